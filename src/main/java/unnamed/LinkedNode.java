package unnamed;

/**
 * Node for an interface opened inside a component. The table key (LinkedNode2.key) is the parent
 * component's id; id is the opened interface, type how it was opened. Interaction and its
 * subclasses carry the target the interface was opened on.
 */
public class LinkedNode extends LinkedNode2 {

	/** Interface id, stored encoded: read as id * 213285205. */
	public final int id;
	/** The same interface id under the names other callers read it by; all are set with id. */
	public final int interfaceId, groupId, resourceId, k, actionId;
	/** How the interface was opened, read as type * 1558061191. */
	public final int type;

	LinkedNode() {
		this(0, 0);
	}

	/**
	 * Takes the plain interface id and type and stores them encoded.
	 */
	public LinkedNode(int id, int type) {
		this.id = interfaceId = groupId = resourceId = k = actionId = id * 753253373;
		this.type = type * -131029705;
	}

	public LinkedNode prev2;
	public LinkedNode next2;

	/**
	 * A null prev2 means the node is not linked, so the call does nothing. A linked node must also
	 * have a non-null next2. Both links are cleared so a second call is a no-op.
	 */
	public void unlinkWithIndex(int dummy) {
		try {
			if (prev2 == null) {
				return;
			}
			prev2.next2 = next2;
			next2.prev2 = prev2;
			next2 = null;
			prev2 = null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agb.h(" + ')');
		}
	}

	public void unlinkSelf() {
		if (prev2 == null) {
			return;
		}
		prev2.next2 = next2;
		next2.prev2 = prev2;
		next2 = null;
		prev2 = null;
	}

	public void unlinkNode() {
		if (prev2 == null) {
			return;
		}
		prev2.next2 = next2;
		next2.prev2 = prev2;
		next2 = null;
		prev2 = null;
	}

	public static void clearStatics(int dummy) {
		try {
			WallState.setActive(true, -92468023);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "agb.dr(" + ')');
		}
	}
}
