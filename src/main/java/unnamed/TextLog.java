package unnamed;

/** The message history (MessageLog) under the name the clear-history script op uses. */
public class TextLog {

	/** Drops every message of every type (MessageLog.resetAll). */
	static void flush(int dummy) {
		MessageLog.resetAll();
	}
}
