package unnamed;

/**
 * Other names for Buffer.CP1252_HIGH: the characters Windows-1252 bytes 128 to 159 stand for
 * ('\0' where a byte has none).
 */
public class ClockState {
	static final char[] CHARS = Buffer.CP1252_HIGH;
	static final char[] allowedChars = Buffer.CP1252_HIGH;
}
