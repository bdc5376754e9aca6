/*
 * Decodes sprite data into frame objects and supplies loaders that fetch raw bytes from a
 * ResourceCache2 and pass them to decodeModels. Decoding starts from a trailer short at the end of
 * the bytes: its top bit selects the paletted or direct-colour layout, and its low 15 bits give
 * the frame count. Paletted data keeps frame geometry and a shared palette in a footer before the
 * trailer, with pixel planes starting at offset 0. Direct-colour data puts a small header at
 * offset 0. Every loader returns null when the cache yields no bytes, otherwise the full frame
 * array or its first element.
 */
package unnamed;

public class ModelLoader2 {

	static final int FLAG_H = 0;

	static final int FLAG_Y = 0;

	static final int FLAG_S = 1;

	/**
	 * Decodes all frames of a sprite file; the top bit of the trailing short
	 * selects the format.
	 */
	public static StreamReader[] decodeModels(byte[] bs) {
		Buffer buffer = new Buffer(bs);
		buffer.position = (bs.length - 2) * 273987609;
		int buffersize = buffer.readUnsignedShort(2133226611);
		// The shift leaves only bit 15, so format is 0 or 1; e.g. a trailer of 0x8003 gives format
		// 1 and, after the mask below, 3 frames, while 0x0003 gives paletted data with 3 frames.
		int format = buffersize >> 15;
		buffersize &= Short.MAX_VALUE;
		if (format == 0) {
			// Paletted format
			ScriptListener[] result = new ScriptListener[buffersize];
			for (int i = 0; i < buffersize; ++i)
				result[i] = new ScriptListener();
			// The footer holds width, height and palette size (5 bytes), four shorts per frame (8
			// bytes each) and the 2-byte trailer, hence length - 7 - count * 8; e.g. 100 bytes and
			// 3 frames put it at offset 69.
			buffer.position = ((bs.length - 7 - buffersize * 8) * 273987609);
			int framewidth = buffer.readUnsignedShort(1694047813);
			int frameheight = buffer.readUnsignedShort(2090842667);
			// The stored byte is the palette size minus one, so 0 means 1 entry and 255 means 256.
			int palettesize = (buffer
					.readUnsignedByte(275397242) & 255) + 1;
			// Geometry is stored field by field: every frame's left, then every top, every width
			// and every height.
			for (int canvasid = 0; canvasid < buffersize; ++canvasid)
				result[canvasid].left = buffer.readUnsignedShort(-212556013);
			for (int canvasid = 0; canvasid < buffersize; ++canvasid)
				result[canvasid].top = buffer.readUnsignedShort(165525989);
			for (int canvasid = 0; canvasid < buffersize; ++canvasid)
				result[canvasid].width = buffer.readUnsignedShort(482362758);
			for (int canvasid = 0; canvasid < buffersize; ++canvasid)
				result[canvasid].height = buffer
						.readUnsignedShort(-249564323);
			for (int canvasid = 0; canvasid < buffersize; ++canvasid) {
				ScriptListener canvas = result[canvasid];
				// Right and bottom margins are what remains of the full frame; e.g. frame width
				// 64, width 40 and left 10 give right 14.
				canvas.right = framewidth - canvas.width - canvas.left;
				canvas.bottom = frameheight - canvas.height - canvas.top;
			}
			// The palette sits just before the footer as 3-byte entries for indices 1 upward;
			// entry 0 is not stored.
			buffer.position = ((bs.length - 7 - buffersize * 8
					- (palettesize - 1) * 3) * 273987609);
			int[] palette = new int[palettesize];
			// Slot 0 stays 0, and a stored colour of 0 is turned into 1, so only index 0 yields
			// the value 0.
			for (int index = 1; index < palettesize; ++index) {
				palette[index] = (buffer.readMedium(523321037));
				if (palette[index] == 0)
					palette[index] = 1;
			}
			// All frames share one palette array, so a change to it shows in every frame.
			for (int canvasid = 0; canvasid < buffersize; ++canvasid)
				result[canvasid].palette = palette;
			// Pixel data runs from the start of the bytes, one frame after another in frame order.
			buffer.position = 0;
			for (int canvasid = 0; canvasid < buffersize; ++canvasid) {
				ScriptListener canvas = result[canvasid];
				int pixelcount = canvas.width * canvas.height;
				canvas.pixels = new byte[pixelcount];
				// Bit 0 means the bytes are stored column by column (x outer, y inner) but are
				// still placed into the row-major array; bit 1 means an alpha plane in the same
				// order follows the colour plane.
				int flags = buffer.readUnsignedByte(275397242);
				if ((flags & 2) == 0) {
					if ((flags & 1) == 0) {
						for (int index = 0; index < pixelcount; ++index)
							canvas.pixels[index] = buffer.readByte((byte) 8);
					} else {
						for (int x = 0; x < canvas.width; ++x) {
							for (int y = 0; y < canvas.height; ++y)
								canvas.pixels[x + y * canvas.width] = (buffer
										.readByte((byte) 8));
						}
					}
				} else {
					boolean hasalpha = false;
					canvas.alpha = new byte[pixelcount];
					if ((flags & 1) == 0) {
						for (int index = 0; index < pixelcount; ++index)
							canvas.pixels[index] = (buffer.readByte((byte) 8));
						for (int index = 0; index < pixelcount; ++index) {
							canvas.alpha[index] = (buffer
									.readByte((byte) 8));
							hasalpha |= canvas.alpha[index] != -1;
						}
					} else {
						for (int x = 0; x < canvas.width; ++x) {
							for (int y = 0; y < canvas.height; ++y)
								canvas.pixels[x + y * canvas.width] = (buffer
										.readByte((byte) 8));
						}
						for (int x = 0; x < canvas.width; ++x) {
							for (int y = 0; y < canvas.height; ++y) {
								canvas.alpha[x + y * canvas.width] = (buffer
										.readByte((byte) 8));
								hasalpha |= canvas.alpha[x
										+ y * canvas.width] != -1;
							}
						}
					}
					// An alpha plane made only of 0xFF bytes (-1 as a byte) is dropped.
					if (hasalpha == false)
						canvas.alpha = null;
				}
			}
			return result;
		}
		// Direct-colour format
		PixelSprite[] result = new PixelSprite[buffersize];
		buffer.position = 0;
		// Direct-colour data begins with a type byte, then for type 0 an alpha flag byte and the
		// width and height shared by all frames.
		int sprittype = buffer.readUnsignedByte(275397242);
		if (sprittype == 0) {
			boolean hasalpha = buffer.readUnsignedByte(275397242) == 1;
			int framewidth = buffer.readUnsignedShort(438250044);
			int frameheight = buffer.readUnsignedShort(1602938558);
			for (int index = 0; index < buffersize; ++index) {
				int[] pixels = new int[framewidth * frameheight];
				for (int pixelid = 0; pixelid < framewidth
						* frameheight; ++pixelid) {
					// Each pixel is forced opaque; the resulting value 0xFFFF00FF (-65281) is
					// replaced by 0.
					pixels[pixelid] = (0xFF000000 | buffer.readInt(-1266640553));
					if (pixels[pixelid] == -65281)
						pixels[pixelid] = 0;
				}
				if (hasalpha) {
					for (int pixelid = 0; pixelid < framewidth
							* frameheight; ++pixelid) {
						// With alpha, the top byte is replaced by the next alpha byte; e.g.
						// 0xFF123456 with alpha 0x80 becomes 0x80123456, and a pixel zeroed above
						// becomes alpha << 24.
						pixels[pixelid] &= 16777215;
						pixels[pixelid] = (pixels[pixelid]
								| buffer.readUnsignedByte(275397242) << 24);
					}
				}
				result[index] = new PixelSprite(framewidth, frameheight,
						pixels);
			}
			return result;
		}
		// Type 1 is rejected with UnsupportedOperationException and any other type with a plain
		// RuntimeException.
		if (sprittype == 1)
			throw new UnsupportedOperationException();
		throw new RuntimeException();
	}

	/**
	 * Taking element 0 throws ArrayIndexOutOfBoundsException when the trailer reports zero frames;
	 * the same holds for every loader that returns a single frame.
	 */
	public static StreamReader loadSprite(ResourceCache2 cache,
			int i) {
		byte[] bs = cache.getSingleFileData(i, (short) 7430);
		if (bs == null)
			return null;
		return decodeModels(bs)[0];
	}

	public static StreamReader[] loadSprites(ResourceCache2 cache,
			int i) {
		byte[] bs = cache.getSingleFileData(i, (short) -14237);
		if (bs == null)
			return null;
		return decodeModels(bs);
	}

	public static StreamReader load(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) -24);
		if (bs == null)
			return null;
		return decodeModels(bs)[0];
	}

	public static StreamReader[] loadAllByPair(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) -17);
		if (bs == null)
			return null;
		return decodeModels(bs);
	}

	public static StreamReader loadFirstByGroup(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) 33);
		if (null == bs)
			return null;
		return decodeModels(bs)[0];
	}

	public static StreamReader[] loadAllByGroup(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) 43);
		if (bs == null)
			return null;
		return decodeModels(bs);
	}

	public static StreamReader loadFirstByKey(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) -100);
		if (null == bs)
			return null;
		return decodeModels(bs)[0];
	}

	public static StreamReader[] loadAllByKey(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) -86);
		if (null == bs)
			return null;
		return decodeModels(bs);
	}

	public static StreamReader loadFirstById(ResourceCache2 cache,
			int i) {
		byte[] bs = cache.getSingleFileData(i, (short) -6627);
		if (bs == null)
			return null;
		return decodeModels(bs)[0];
	}

	public static StreamReader[] loadAllById(ResourceCache2 cache,
			int i) {
		byte[] bs = cache.getSingleFileData(i, (short) -10966);
		if (null == bs)
			return null;
		return decodeModels(bs);
	}

	public static StreamReader loadFirstByIndex(ResourceCache2 cache,
			int i, int file) {
		byte[] bs = cache.getFileDataFor(i, file, (byte) -2);
		if (null == bs)
			return null;
		return decodeModels(bs)[0];
	}

	/**
	 * Always throws, so the class is used only through its static methods.
	 */
	ModelLoader2() throws Throwable {
		throw new Error();
	}
}
