package unnamed;

/**
 * One frame of sprite data as decoded from the sprite archive: a drawn area inside padding to the
 * frame's edges. The paletted ({@link ScriptListener}) and direct-colour ({@link PixelSprite})
 * formats extend it; it can only be extended inside this package because the constructor is
 * package-private.
 */
public abstract class StreamReader {
    /** Height of the drawn area, padding excluded. */
    public abstract int readByte();

    /** Padding left of the drawn area. */
    public abstract int readUnsignedByte();

    /** Padding above the drawn area. */
    public abstract int readVarInt();

    /** Colours the transparent pixels next to opaque ones (left, right, above or below) with the given RGB colour. */
    public abstract void seekTo(int offset);

    /** Grows the drawn area by the given number of transparent pixels on each side, out of the padding where there is some. */
    public abstract void setMarker(int marker);

    /** Draws a shadow of the given ARGB colour one pixel down and right of the opaque pixels. */
    public abstract void writeByte(int value);

    /** The same as flipHorizontal, under the name some callers use. */
    public void flush() {
        flipHorizontal();
    }

    /** The same as flipVertical, under the name some callers use. */
    public void close() {
        flipVertical();
    }

    /**
     * The constructor is package-private, which limits subclasses to this package.
     */
    StreamReader() {
    }

    /** Adds red, green and blue to every opaque pixel's colour, each kept within 0 to 255. */
    public abstract void writeRange(int start, int end, int value);

    /** Width of the drawn area, padding excluded. */
    public abstract int peek();

    /** The same as getWidth, under the name some callers use. */
    public int sizeHint() {
        return getWidth();
    }

    /** The drawn area as ARGB pixels, row-major over peek() by readByte(); true keeps alpha. */
    public abstract int[] toArray(boolean flag);

    /** The ARGB colour at (x, y) of the drawn area; 0 where it is transparent. */
    public abstract int compareRange(int start, int end);

    /** The same as getHeight, under the name some callers use. */
    public int generation() {
        return getHeight();
    }

    /** The frame's full width, padding included. */
    public abstract int getWidth();

    /** The frame's full height, padding included. */
    public abstract int getHeight();

    /** The frame as ARGB pixels, row-major over getWidth() by getHeight(); true keeps alpha. */
    public abstract int[] getPixels(boolean withAlpha);

    /** Turns the sprite a quarter turn; four turns give it back as it was. */
    public abstract void rotate();

    /** Mirrors the sprite left to right, padding included. */
    public abstract void flipHorizontal();

    /** Mirrors the sprite top to bottom, padding included. */
    public abstract void flipVertical();

    public void flipHorizontally() {
        flipHorizontal();
    }

    public void mirror() {
        flipHorizontal();
    }

    /** The same as flipHorizontal, under the name the title bar callers use (the right cap is the mirrored left cap). */
    public void release() {
        flipHorizontal();
    }

    public void flipVertically() {
        flipVertical();
    }
}
