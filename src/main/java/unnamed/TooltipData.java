package unnamed;

/**
 * A server to connect to: its address (text) and number (index). index is kept encoded (set as
 * -1513916635 * (n + 1099)), and the two ports hashA and hashB are worked out from it whenever it
 * is set: hashA reads back as 40000 plus the number.
 */
public class TooltipData {

	String text;
	int index;
	int hashA;
	int hashB;
	/** Whether connections go to the second port (hashB, read as hashB * -1172661875). */
	boolean useSecondPort;

	/** The server number (index decoded), which the active-slot script op pushes. */
	int getSlotId(int dummy) {
		return this.index * -1511273299;
	}

	/** The main port, 40000 plus the server number. The argument is unused. */
	int getPort(int dummy) {
		return this.hashA * 1695972333;
	}

	/** Where to connect: the address on the port in use. The argument is unused. */
	SocketEndpoint getEndpoint(int dummy) {
		return SocketEndpoint.create(this.text, this.useSecondPort ? this.hashB * -1172661875 : this.hashA * 1695972333);
	}

	/** Switches to the other port, for the next attempt after a failed connection. */
	void nextEndpoint(int dummy) {
		this.useSecondPort = !this.useSecondPort;
	}

	/**
	 * Whether other names another server than this one (another number or address), so that the
	 * next connection has to switch to it. The argument is unused.
	 */
	boolean supports(TooltipData other, int dummy) {
		return other != null && (other.index != this.index || !String.valueOf(other.text).equals(String.valueOf(this.text)));
	}

	/** Goes back to the main port. */
	void clear(int dummy) {
		this.useSecondPort = false;
	}

	/**
	 * The letter a character sorts as, for comparing names: a ligature gives its first letter (its
	 * second comes from Mode.foldLatinChar) and an accented Latin letter its base letter, so "É"
	 * sorts with "E". Under SPANISH "ñ" keeps its own place. The trailing argument is unused.
	 */
	static char normalize(char c, ConfigSource language, int dummy) {
		switch (c) {
		case '\u00c6':
			return 'A';
		case '\u00e6':
			return 'a';
		case '\u00df':
			return 's';
		case '\u0152':
			return 'O';
		case '\u0153':
			return 'o';
		default:
			break;
		}
		if (c < '\u00c0' || c > '\u017f' || (language == ConfigSource.SPANISH && (c == '\u00f1' || c == '\u00d1'))) {
			return c;
		}
		String base = java.text.Normalizer.normalize(String.valueOf(c), java.text.Normalizer.Form.NFD);
		char first = base.charAt(0);
		return first < 128 && Character.isLetter(first) ? first : c;
	}
}
