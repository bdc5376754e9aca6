package unnamed;

/**
 * A deque of LinkedNode4s in a ring around sentinel: sentinel.next is the head and sentinel.prev
 * the tail. A node sits in one deque at a time; adding a linked node moves it.
 */
public class ObjectPool2 {
	final LinkedNode4 sentinel = new LinkedNode4();
	LinkedNode4 cursor;

	public ObjectPool2() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}

	/** Appends node at the tail. */
	public void add(LinkedNode4 node, int unused) {
		if (node.prev != null) {
			node.unlink(0);
		}
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public void addNode(LinkedNode4 node, int unused) {
		add(node, unused);
	}

	/** Removes and returns the head, or null when empty. */
	public LinkedNode4 poll(int unused) {
		LinkedNode4 node = sentinel.next;
		if (node == sentinel) {
			return null;
		}
		node.unlink(0);
		return node;
	}

	public boolean isEmpty(int unused) {
		return sentinel.next == sentinel;
	}

	/** Returns the head, or null when empty, and sets the cursor that next continues from. */
	public LinkedNode4 first(int unused) {
		LinkedNode4 node = sentinel.next;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}

	public LinkedNode4 next(int unused) {
		LinkedNode4 node = cursor;
		if (node == sentinel || node == null) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}

	public LinkedNode4 getHead(int unused) {
		return first(unused);
	}

	public LinkedNode4 getNext(int unused) {
		return next(unused);
	}

	/**
	 * A component group was loaded for an actor (Actor.loadSequence): each of its components
	 * with a load listener gets that listener queued on client.eventQueue, as the other hook
	 * events are.
	 */
	static void registerSequence(Component[] items, int dummy) {
		if (items == null) {
			return;
		}
		for (Component component : items) {
			if (component != null && component.loadListener != null) {
				ComponentEvent event = new ComponentEvent();
				event.component = component;
				event.data = component.loadListener;
				client.eventQueue.add(event, (byte) -14);
			}
		}
	}
}
