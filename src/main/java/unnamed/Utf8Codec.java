package unnamed;

public final class Utf8Codec {
	
	public static WidgetComponent sharedCodec;

	/**
	 * Writes UTF-8 encoded data.
	 */
	public static int putUtf8(byte[] dst, int position, CharSequence src) {
		// Each char is encoded alone, so a surrogate pair becomes two 3-byte sequences; utf8Length
		// gives the exact room needed, as dst is not bounds-checked.
		int start = position;
		final int len = src.length();
		for (int i = 0; i < len; i++) {
			char ch = src.charAt(i);
			// U+0000 takes the 1-byte path, unlike decodeUtf8, which maps a 0 byte to U+FFFD.
			if (ch <= 0x7F) {
				dst[position++] = (byte) ch;
			} else if (ch <= 0x7FF) {
				dst[position++] = (byte) (0xC0 | (ch >> 6));
				dst[position++] = (byte) (0x80 | (ch & 0x3F));
			} else {
				// A char above 0x7FF fits in 16 bits, so ch >> 12 is at most 0xF. Example: U+20AC
				// gives E2 82 AC.
				dst[position++] = (byte) (0xE0 | (ch >> 12));
				dst[position++] = (byte) (0x80 | ((ch >> 6) & 0x3F));
				dst[position++] = (byte) (0x80 | (ch & 0x3F));
			}
		}
		// Returns bytes written, not the new position; an empty input returns 0.
		return position - start;
	}

	/**
	 * Returns the number of bytes needed to encode the given characters as UTF-8.
	 */
	public static int utf8Length(CharSequence str) {
		// Must match the branches of putUtf8 exactly, or a buffer sized from this result will
		// overflow.
		int len = 0;
		final int strLen = str.length();
		for (int i = 0; i < strLen; i++) {
			char ch = str.charAt(i);
			if (ch <= 0x7F) {
				len++;
			} else if (ch <= 0x7FF) {
				len += 2;
			} else {
				len += 3;
			}
		}
		return len;
	}

	/**
	 * Writes UTF-8 encoded data.
	 */
	public static int writeUtf8(byte[] dst, int position, CharSequence src) {
		int start = position;
		final int len = src.length();
		for (int i = 0; i < len; i++) {
			char ch = src.charAt(i);
			if (ch <= 0x7F) {
				dst[position++] = (byte) ch;
			} else if (ch <= 0x7FF) {
				dst[position++] = (byte) (0xC0 | (ch >> 6));
				dst[position++] = (byte) (0x80 | (ch & 0x3F));
			} else {
				dst[position++] = (byte) (0xE0 | (ch >> 12));
				dst[position++] = (byte) (0x80 | ((ch >> 6) & 0x3F));
				dst[position++] = (byte) (0x80 | (ch & 0x3F));
			}
		}
		return position - start;
	}

	/**
	 * Returns the number of bytes needed to encode the given characters as UTF-8.
	 */
	public static int utf8Size(CharSequence str) {
		int len = 0;
		final int strLen = str.length();
		for (int i = 0; i < strLen; i++) {
			char ch = str.charAt(i);
			if (ch <= 0x7F) {
				len++;
			} else if (ch <= 0x7FF) {
				len += 2;
			} else {
				len += 3;
			}
		}
		return len;
	}

	/**
	 * Encodes a string in UTF-8 format and writes the output to a byte array region.
	 */
	public static int encodeUtf8(byte[] buf, int position, CharSequence src) {
		int start = position;
		final int len = src.length();
		for (int i = 0; i < len; i++) {
			char ch = src.charAt(i);
			if (ch <= 0x7F) {
				buf[position++] = (byte) ch;
			} else if (ch <= 0x7FF) {
				// 2-byte sequence: 110xxxxx 10xxxxxx
				buf[position++] = (byte) (0xC0 | (ch >> 6));
				buf[position++] = (byte) (0x80 | (ch & 0x3F));
			} else {
				// 3-byte sequence: 1110xxxx 10xxxxxx 10xxxxxx
				buf[position++] = (byte) (0xE0 | (ch >> 12));
				buf[position++] = (byte) (0x80 | ((ch >> 6) & 0x3F));
				buf[position++] = (byte) (0x80 | (ch & 0x3F));
			}
		}
		return position - start;
	}

	/**
	 * Throwing here stops instances from being built, even through reflection on this
	 * package-private constructor.
	 */
	Utf8Codec() throws Throwable {
		throw new Error();
	}

	/**
	 * Decodes UTF-8 encoded bytes in the given byte array region into a string.
	 */
	public static String decodeUtf8(byte[] src, int off, int len) {
		// Each input byte yields at most one char, so len chars is always enough; the unused tail
		// is trimmed in the return line.
		char[] dst = new char[len];
		int position = 0;
		for (int i = off, lim = off + len; i < lim; ) {
			// first byte determines sequence length
			int b = src[i++] & 0xff;
			char c;
			if (b < 0x80) {
				// 1-byte sequence
				c = (b == 0) ? 0xFFFD : (char) b;
			} else if (b < 0xC0) {
				// 0x80-0xBF are continuation bytes
				c = 0xFFFD;
			} else if (b < 0xE0) {
				// 0xC0-0xDF starts a 2-byte sequence
				if (i < lim && ((src[i] & 0xC0) == 0x80)) {
					c = (char) ((b & 0x1F) << 6 | (src[i++] & 0x3F));
					// Overlong forms are rejected. Example: C0 80 would give 0, which is below
					// 0x80.
					if (c < 0x80) {
						c = 0xFFFD;
					}
				} else {
					c = 0xFFFD;
				}
			} else if (b < 0xF0) {
				// Both continuation bytes are checked before either is consumed, so a truncated
				// sequence uses only its lead byte and the following bytes are decoded on their
				// own.
				if ((1 + i < lim)
						&& ((0x80 == (src[i] & 0xC0)) && ((src[1 + i] & 0xC0) == 0x80))) {
					c = (char) ((b & 0xF) << 12 | (src[i++] & 0x3F) << 6 |
							(src[i++] & 0x3F));
					if (c < 0x800)
						c = 0xFFFD;
				} else
					c = 0xFFFD;
			} else if (b < 0xf8) {
				// 4-byte sequence: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
				if ((2 + i < lim) && ((src[i] & 0xC0) == 0x80) &&
						((src[i + 1] & 0xC0) == 0x80) && ((0x80 == (src[i + 2] & 0xC0)))) {
					int x = (b & 0x7) << 18 | (src[i++] & 0x3F) << 12 | (src[i++] & 0x3F) << 6 |
							(src[i++] & 0x3F);
					if (x < 0x10000 || x > 0x10ffff)
						c = 0xFFFD;
					else {
						// Even a valid 4-byte code point is replaced, because one char cannot hold
						// it and no surrogate pair is produced.
						c = 0xFFFD;
					}
				} else
					c = 0xFFFD;
			} else {
				// the input is not valid UTF-8
				c = 0xFFFD;
			}
			dst[position++] = c;
		}
		return new String(dst, 0, position);
	}
	static final void pushFlagByOpcode(ScriptStack stack, byte dummy) {
		try {
			// The index is popped before branching, and each branch pushes once, so the stack
			// depth is unchanged on success.
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			if (0 == index) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = FlagSet.flagA ? 1 : 0;
			} else if (index == 1) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = FlagSet.flagB ? 1 : 0;
			} else {
				if (index != 2) {
					// Only indices 0, 1 and 2 are accepted; any other value ends up wrapped by the
					// catch below.
					throw new RuntimeException();
				}

				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = FlagSet.flagC ? 1 : 0;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vh.aiv(" + ')');
		}
	}
}
