/*
 * Keeps a small static pool of reusable entries, each with an owner Actor, position, timer and
 * frame. obtain takes a pooled entry or makes a new one, and release or recycle clear the owner
 * and return it while the pool is under its cap of 20. It also holds static script and event
 * helpers.
 */
package unnamed;

public class PooledAgr extends LinkedNode4 {

	static ObjectPool2 pool;
	static int poolSize;
	Actor owner;
	int posX;
	int posY;
	int timer;
	int frame;
	
	static void release(PooledAgr entry) {
		// Clearing owner stops a pooled entry from keeping its Actor reachable. Entries offered
		// once the cap is reached are simply not pooled.
		entry.owner = null;
		if (poolSize * -1776934251 < 20) {
			pool.add(entry, -90203709);
			poolSize -= 1331652419;
		}
	}
	
	static PooledAgr obtain() {
		PooledAgr entry = (PooledAgr) pool.poll((byte) 19);
		if (entry != null) {
			// This moves the count by the opposite amount that release and recycle apply.
			poolSize -= -1331652419;
			return entry;
		}
		return new PooledAgr();
	}
	PooledAgr() {
		super();
	}
	static void recycle(PooledAgr entry) {
		entry.owner = null;
		if (poolSize * -1776934251 < 20) {
			pool.add(entry, -90203709);
			poolSize -= 1331652419;
		}
	}
	public static void runScript(PlayerData actor, int scriptId, int arg2,
			Loadable clientRef, int useMode) {
		try {
			ScriptStack stack = ClientLoop.acquireBuffer(1657257721);
			// clientRef is set only around prepareScriptCall and cleared once that call returns
			// normally.
			stack.clientRef = clientRef;
			DefinitionCache2.prepareScriptCall(actor, scriptId, arg2, stack,
					-1690719401);
			stack.clientRef = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "agr.n(" + ')');
		}
	}

	public static void dispatchEvent(int tabId, int defnId) {
		try {
			CacheLocation.getCached(3, tabId).recycleAfterDelay((byte) 44);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "agr.o(" + ')');
		}
	}

	public static String nameOf(NetEvent event, byte mode) {
		try {
			// Returns the empty string when the disabled flag is set or the event is null.
			if (!Constants.disabled && null != event) {
				return event.name;
			}
			return "";
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "agr.ab(" + ')');
		}
	}

	static {
		pool = new ObjectPool2();
		poolSize = 0;
	}
}
