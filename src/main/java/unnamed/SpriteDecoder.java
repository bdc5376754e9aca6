/*
 * Serves images as packed ARGB int arrays or RGBA float arrays for the ImageStore interface,
 * reading an id's encoded image bytes from the colour archive and decoding them with ImageIO.
 * Every pixel getter goes through loadDecodedPixels, which returns null when the archive gives no
 * data or decoding throws IOException. The opaque variants then treat black as transparent. The
 * float variants merge an optional image with the same id from the alpha archive as a per-pixel
 * brightness scale. The readiness checks look at both archives, and three static helpers turn a
 * BufferedImage into packed ARGB ints.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SpriteDecoder implements ImageStore {

    public static FontRenderer defaultFont;

    /**
     * Optional per-id intensity images; an id with no file here is read as intensity zero by the
     * float loaders.
     */
    ResourceCache2 alphaSource;
    /**
     * Encoded colour images, looked up by the same id as alphaSource; every pixel result starts
     * from this archive.
     */
    ResourceCache2 colorSource;

    public static ResourceCache2 gameFont;

    static int tileLevel;

    public SpriteDecoder(ResourceCache2 colorSource, ResourceCache2 alphaSource) {
        try {
            this.colorSource = colorSource;
            this.alphaSource = alphaSource;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.<init>(" + ')');
        }
    }

    /**
     * Needs the colour file loaded, and also the alpha file when alphaSource.ensureSingleFile
     * returns true for this slot.
     */
    @Override
    public boolean isTextureReady(int slot, CombatStance context, float brightness, int width, int height, boolean flag, int extra) {
        try {
            // Starts true so that a slot for which ensureSingleFile returns false depends only on
            // the colour file.
            boolean ready = true;
            if(this.alphaSource.ensureSingleFile(slot, (byte) 17)) {
                ready = this.alphaSource.ensureFileLoaded(slot, -1439079481);
            }

            // The non-short-circuit & means the colour archive's ensureFileLoaded is called even
            // when the alpha check has already failed.
            return ready & this.colorSource.ensureFileLoaded(slot, -1439079481);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.y(" + ')');
        }
    }

    /**
     * Returns the decoded pixels with each pixel's alpha rewritten in place, so black becomes the
     * transparent colour; null passes through unchanged.
     */
    int[] loadOpaquePixels(int id, byte unused) {
        try {
            int[] pixels = this.loadDecodedPixels(id, (byte) 10);
            if(pixels == null) {
                return null;
            } else {
                for(int i = 0; i < pixels.length; ++i) {
                    // Any non-zero RGB gets alpha 255 (0x00123456 becomes 0xFF123456), while pure
                    // black loses its alpha (0xFF000000 becomes 0).
                    if(0 != (pixels[i] & 16777215)) {
                        pixels[i] |= -16777216;
                    } else {
                        pixels[i] &= 16777215;
                    }
                }

                return pixels;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.s(" + ')');
        }
    }

    /**
     * Does nothing; no decoded images are kept between calls, so there is nothing to clear.
     */
    @Override
    public void reset(int unused) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.d(" + ')');
        }
    }

    /**
     * Returns the decoded pixels unchanged, with alpha taken from the image itself.
     */
    @Override
    public int[] getPixels(int pattern, float brightness, int width, int height, boolean flag) {
        return this.loadDecodedPixels(pattern, (byte) 63);
    }

    // Type 10 is TYPE_BYTE_GRAY; type 0 is read as grey/alpha sample pairs
    public static int[] toArgbPixels(BufferedImage image) {
        int[] colors;
        // Types other than grey and custom go through getRGB, which gives default-sRGB ARGB ints
        // in row order, since the scansize equals the width.
        if(image.getType() != 10 && image.getType() != 0) {
            colors = image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[]) null, 0, image.getWidth());
        } else {
            colors = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[]) null);
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            if(image.getType() == 10) {
                for(int i = 0; i < pixels.length; ++i) {
                    // The grey sample v goes into red, green and blue, and subtracting 16777216
                    // sets alpha to 255: v = 0x80 gives 0x808080 - 0x1000000 = 0xFF808080.
                    pixels[i] = colors[i] + (colors[i] << 8) + (colors[i] << 16) - 16777216;
                }
            } else {
                for(int i = 0; i < pixels.length; ++i) {
                    int src = i * 2;
                    // Reads two samples per pixel, the first copied into red, green and blue and
                    // the second shifted into alpha: grey 0x40 with alpha 0xC0 gives 0xC0404040.
                    pixels[i] = (colors[src] << 16) + (colors[src] << 8) + (colors[1 + src] << 24) + colors[src];
                }
            }

            colors = pixels;
        }

        return colors;
    }

    /**
     * Black-keyed pixels from loadOpaquePixels.
     */
    @Override
    public int[] getOpaquePixels(int pattern, float brightness, int width, int height, boolean flag, int extra) {
        try {
            return this.loadOpaquePixels(pattern, (byte) 52);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.o(" + ')');
        }
    }

    @Override
    public int[] getRawPixels(int pattern, float brightness, int width, int height, boolean flag, int extra) {
        try {
            return this.loadDecodedPixels(pattern, (byte) -65);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.u(" + ')');
        }
    }

    /**
     * RGBA floats from loadFloatPixels.
     */
    @Override
    public float[] getColourComponents(int pattern, float brightness, int width, int height, boolean flag, int extra) {
        try {
            return this.loadFloatPixels(pattern, -707745011);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.n(" + ')');
        }
    }

    /**
     * An IOException from ImageIO is passed on to the caller; loadDecodedPixels turns it into
     * null.
     */
    int[] decodeImage(byte[] data, int unused) throws IOException {
        try {
            BufferedImage buf = ImageIO.read(new ByteArrayInputStream(data));
            return ImageUtil.toPixels(buf, -1114743917);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.m(" + ')');
        }
    }

    /**
     * Same test as isTextureReady, including the & that always calls the colour archive's check.
     */
    @Override
    public boolean isReady(int slot, CombatStance context, float brightness, int width, int height, boolean flag) {
        boolean ready = true;
        if(this.alphaSource.ensureSingleFile(slot, (byte) 126)) {
            ready = this.alphaSource.ensureFileLoaded(slot, -1439079481);
        }

        return ready & this.colorSource.ensureFileLoaded(slot, -1439079481);
    }

    /**
     * Same black-keying as loadOpaquePixels, with no error wrapping.
     */
    int[] loadOpaqueTexture(int id) {
        int[] pixels = this.loadDecodedPixels(id, (byte) 10);
        if(pixels == null) {
            return null;
        } else {
            for(int i = 0; i < pixels.length; ++i) {
                if(0 != (pixels[i] & 16777215)) {
                    pixels[i] |= -16777216;
                } else {
                    pixels[i] &= 16777215;
                }
            }

            return pixels;
        }
    }

    /**
     * Same black-keying as loadOpaquePixels, with no error wrapping.
     */
    int[] loadOpaqueSprite(int id) {
        int[] pixels = this.loadDecodedPixels(id, (byte) 5);
        if(pixels == null) {
            return null;
        } else {
            for(int i = 0; i < pixels.length; ++i) {
                if(0 != (pixels[i] & 16777215)) {
                    pixels[i] |= -16777216;
                } else {
                    pixels[i] &= 16777215;
                }
            }

            return pixels;
        }
    }

    /**
     * Same black-keying as loadOpaquePixels, with no error wrapping.
     */
    int[] loadOpaqueTile(int id) {
        int[] pixels = this.loadDecodedPixels(id, (byte) 7);
        if(pixels == null) {
            return null;
        } else {
            for(int i = 0; i < pixels.length; ++i) {
                if(0 != (pixels[i] & 16777215)) {
                    pixels[i] |= -16777216;
                } else {
                    pixels[i] &= 16777215;
                }
            }

            return pixels;
        }
    }

    /**
     * The single source of decoded pixels for every getter: null when the colour archive gives no
     * data for the id, or when decoding throws IOException.
     */
    int[] loadDecodedPixels(int id, byte unused) {
        try {
            byte[] data = this.colorSource.getSingleFileData(id, (short) -15622);
            if(data == null) {
                return null;
            } else {
                try {
                    return this.decodeImage(data, -1871261047);
                } catch (IOException ex) {
                    return null;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.h(" + ')');
        }
    }

    /**
     * Same RGBA float result as getColourComponents.
     */
    @Override
    public float[] getFloatPixels(int pattern, float brightness, int width, int height, boolean flag) {
        return this.loadFloatPixels(pattern, -707745011);
    }

    /**
     * Same conversion as toArgbPixels.
     */
    public static int[] toPixelArray(BufferedImage image) {
        int[] colors;
        if(image.getType() != 10 && image.getType() != 0) {
            colors = image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[]) null, 0, image.getWidth());
        } else {
            colors = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[]) null);
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            if(image.getType() == 10) {
                for(int i = 0; i < pixels.length; ++i) {
                    pixels[i] = colors[i] + (colors[i] << 8) + (colors[i] << 16) - 16777216;
                }
            } else {
                for(int i = 0; i < pixels.length; ++i) {
                    int src = i * 2;
                    pixels[i] = (colors[src] << 16) + (colors[src] << 8) + (colors[1 + src] << 24) + colors[src];
                }
            }

            colors = pixels;
        }

        return colors;
    }

    /**
     * Has no effect.
     */
    @Override
    public void flush() {
    }

    /**
     * Has no effect.
     */
    @Override
    public void dispose() {
    }

    /**
     * Returns the decoded pixels unchanged.
     */
    @Override
    public int[] getSpritePixels(int pattern, float brightness, int width, int height, boolean flag) {
        return this.loadDecodedPixels(pattern, (byte) -17);
    }

    /**
     * Returns the decoded pixels unchanged.
     */
    @Override
    public int[] getTexturePixels(int pattern, float brightness, int width, int height, boolean flag) {
        return this.loadDecodedPixels(pattern, (byte) 14);
    }

    /**
     * Same merge as loadFloatPixels, without wrapping RuntimeExceptions.
     */
    float[] loadFloatPixelsMasked(int pattern) {
        int[] basePixels = this.loadDecodedPixels(pattern, (byte) 94);
        if(null == basePixels) {
            return null;
        } else {
            int[] alphaPixels = null;
            if(this.alphaSource.ensureSingleFile(pattern, (byte) 75)) {
                byte[] data = this.alphaSource.getSingleFileData(pattern, (short) 6082);
                if(data != null) {
                    try {
                        alphaPixels = this.decodeImage(data, -1025739895);
                        for(int i = 0; i < alphaPixels.length; ++i) {
                            alphaPixels[i] &= 4095;
                        }
                    } catch (IOException ex) {
                        ;
                    }
                }
            }

            if(null == alphaPixels) {
                alphaPixels = new int[basePixels.length];
            }

            float[] result = new float[basePixels.length * 4];
            int out = 0;

            for(int i = 0; i < basePixels.length; ++i) {
                int argb = basePixels[i];
                int alpha = argb >>> 24;
                int red = (argb & 16711680) >> 16;
                int green = (argb & 65280) >> 8;
                int blue = argb & 255;
                float scale = 1.0F + 31.0F * (float) alphaPixels[i] / 4096.0F;
                result[out++] = scale * (float) red / 255.0F;
                result[out++] = scale * (float) green / 255.0F;
                result[out++] = scale * (float) blue / 255.0F;
                result[out++] = (float) alpha / 255.0F;
            }

            return result;
        }
    }

    /**
     * Same merge as loadFloatPixels, without wrapping RuntimeExceptions.
     */
    float[] loadFloatPixelsAlt(int pattern) {
        int[] basePixels = this.loadDecodedPixels(pattern, (byte) 58);
        if(null == basePixels) {
            return null;
        } else {
            int[] alphaPixels = null;
            if(this.alphaSource.ensureSingleFile(pattern, (byte) 21)) {
                byte[] data = this.alphaSource.getSingleFileData(pattern, (short) -6560);
                if(data != null) {
                    try {
                        alphaPixels = this.decodeImage(data, -1940952695);
                        for(int i = 0; i < alphaPixels.length; ++i) {
                            alphaPixels[i] &= 4095;
                        }
                    } catch (IOException ex) {
                        ;
                    }
                }
            }

            if(null == alphaPixels) {
                alphaPixels = new int[basePixels.length];
            }

            float[] result = new float[basePixels.length * 4];
            int out = 0;

            for(int i = 0; i < basePixels.length; ++i) {
                int argb = basePixels[i];
                int alpha = argb >>> 24;
                int red = (argb & 16711680) >> 16;
                int green = (argb & 65280) >> 8;
                int blue = argb & 255;
                float scale = 1.0F + 31.0F * (float) alphaPixels[i] / 4096.0F;
                result[out++] = scale * (float) red / 255.0F;
                result[out++] = scale * (float) green / 255.0F;
                result[out++] = scale * (float) blue / 255.0F;
                result[out++] = (float) alpha / 255.0F;
            }

            return result;
        }
    }

    /**
     * Same decode as decodeImage, without wrapping RuntimeExceptions.
     */
    int[] decodeBytes(byte[] data) throws IOException {
        BufferedImage buf = ImageIO.read(new ByteArrayInputStream(data));
        return ImageUtil.toPixels(buf, -940234255);
    }

    /**
     * Same lookup and decode as loadDecodedPixels, without wrapping RuntimeExceptions.
     */
    int[] loadRawPixels(int pattern) {
        byte[] data = this.colorSource.getSingleFileData(pattern, (short) 15965);
        if(data == null) {
            return null;
        } else {
            try {
                return this.decodeImage(data, -1836950956);
            } catch (IOException ex) {
                return null;
            }
        }
    }

    /**
     * Black-keyed pixels, the same as getOpaquePixels.
     */
    @Override
    public int[] getSolidPixels(int pattern, float brightness, int width, int height, boolean flag) {
        return this.loadOpaquePixels(pattern, (byte) 70);
    }

    /**
     * Same conversion as toArgbPixels.
     */
    public static int[] convertPixels(BufferedImage image) {
        int[] colors;
        if(image.getType() != 10 && image.getType() != 0) {
            colors = image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[]) null, 0, image.getWidth());
        } else {
            colors = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[]) null);
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            if(image.getType() == 10) {
                for(int i = 0; i < pixels.length; ++i) {
                    pixels[i] = colors[i] + (colors[i] << 8) + (colors[i] << 16) - 16777216;
                }
            } else {
                for(int i = 0; i < pixels.length; ++i) {
                    int src = i * 2;
                    pixels[i] = (colors[src] << 16) + (colors[src] << 8) + (colors[1 + src] << 24) + colors[src];
                }
            }

            colors = pixels;
        }

        return colors;
    }

    // Colour channels are scaled up by the 12-bit intensity read from the alpha archive
    float[] loadFloatPixels(int pattern, int unused) {
        try {
            int[] basePixels = this.loadDecodedPixels(pattern, (byte) 45);
            if(null == basePixels) {
                return null;
            } else {
                int[] alphaPixels = null;
                // The alpha image is optional; when ensureSingleFile returns false, data is null,
                // or decoding fails, every intensity stays zero.
                if(this.alphaSource.ensureSingleFile(pattern, (byte) 1)) {
                    // The alpha image must have at least as many pixels as the colour image, or
                    // indexing it below throws ArrayIndexOutOfBoundsException, which is wrapped.
                    byte[] data = this.alphaSource.getSingleFileData(pattern, (short) 18020);
                    if(data != null) {
                        try {
                            alphaPixels = this.decodeImage(data, -1740447205);
                            for(int i = 0; i < alphaPixels.length; ++i) {
                                // Keeps the low 12 bits, so intensity is 0 to 4095; a grey 0x80
                                // pixel (0xFF808080) gives 0x080, which is 128.
                                alphaPixels[i] &= 4095;
                            }
                        } catch (IOException ex) {
                            // A failed alpha decode is ignored, and the colour image is still
                            // returned at plain brightness.
                            ;
                        }
                    }
                }

                if(null == alphaPixels) {
                    // Zero intensity gives a scale of exactly 1, so the result is just the colour
                    // normalised to 0..1.
                    alphaPixels = new int[basePixels.length];
                }

                // Four floats per pixel, in red, green, blue, alpha order.
                float[] result = new float[basePixels.length * 4];
                int out = 0;

                for(int i = 0; i < basePixels.length; ++i) {
                    int argb = basePixels[i];
                    int alpha = argb >>> 24;
                    int red = (argb & 16711680) >> 16;
                    int green = (argb & 65280) >> 8;
                    int blue = argb & 255;
                    // Scale runs from 1.0 at intensity 0 to just under 32 at 4095; intensity 128
                    // gives 1 + 31 * 128 / 4096 = 1.96875, so full red becomes about 1.97.
                    float scale = 1.0F + 31.0F * (float) alphaPixels[i] / 4096.0F;
                    result[out++] = scale * (float) red / 255.0F;
                    result[out++] = scale * (float) green / 255.0F;
                    result[out++] = scale * (float) blue / 255.0F;
                    // Alpha is only normalised, never scaled, so it stays within 0..1.
                    result[out++] = (float) alpha / 255.0F;
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.k(" + ')');
        }
    }

    /**
     * Moves the script's int stack pointer down and reads the value at the new top index and the
     * two after it, then calls ActionType.perform with action 4 and an empty string.
     */
    static final void sendPlayerAction(ScriptStack state, byte unused) {
        try {
            state.stackPtr -= 640768491;
            // Packs the first value above the second as first << 16 | second, for example 5 and 3
            // give 327683; a second value outside 0..65535 would spill into the high bits.
            ActionType.perform(4, state.intStack[-638249911 * state.stackPtr] << 16 | state.intStack[1 + state.stackPtr * -638249911], state.intStack[-638249911 * state.stackPtr + 2], "", (byte) 55);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cm.arx(" + ')');
        }
    }
}
