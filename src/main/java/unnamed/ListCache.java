package unnamed;

import java.util.Map;

/**
 * The message log's lists (MessageLog) under the names the reconnect reset uses: entries its
 * groups by type, recent its insertion-order list, pending its id table; they are cleared
 * together. count is the reset's own counter of ids handed out since; MessageLog keeps its
 * sequence apart, so the reset leaves that one running.
 */
public class ListCache {

	static final Map entries = MessageLog.groups;
	static final NodeList recent = MessageLog.sentinel;
	static final NodeHashTable pending = MessageLog.cache;
	static int count;
}
