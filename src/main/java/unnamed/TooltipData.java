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

	/** Goes back to the main port. */
	void clear(int dummy) {
		this.useSecondPort = false;
	}
}
