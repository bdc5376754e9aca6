package unnamed;

/**
 * pingMs is written by the PingQueue worker and read by the requester. It is volatile so the
 * result is seen without locking, and it keeps its no-result value until the worker writes.
 */
public final class PingRequest {
	// scaled encoding of -1: no result yet
	public volatile int pingMs = 1671683739;
	volatile String host;

	/**
	 * The same as MessageLog.getLinkedIndex: -1 when the id is not cached or its entry is the last
	 * one, otherwise the id of the next entry.
	 */
	public static int lookupPing(int id, int unusedArg) {
		try {
			Script node = (Script)MessageLog.cache.findNode(id);
			if(node == null) {
				return -1;
			} else {
				return node.next == MessageLog.sentinel.sentinel?-1:1319502329 * ((Script)node.next).id;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vx.w(" + ')');
		}
	}

	PingRequest(String host) {
		try {
			this.host = host;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vx.<init>(" + ')');
		}
	}

	static ScriptOwner readFrom(byte[] data, int unusedArg) {
		try {
			return new ScriptOwner(new Buffer(data), SpriteDrawer.defaultLayout);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vx.k(" + ')');
		}
	}

	static final void pushScriptSetting(ScriptStack stack, byte unusedArg) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.scriptSetting * 2038145019;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vx.vc(" + ')');
		}
	}
}
