package unnamed;

/**
 * The server's updates to item containers (EventDispatcher): a container is made on its first
 * update and grows to the slots the server names.
 */
public class Inventories {

	/** The container, made empty when there is none yet. */
	static EventDispatcher get(int id, boolean flag) {
		long key = EventDispatcher.keyFor(id, flag);
		EventDispatcher container = (EventDispatcher) EventDispatcher.cache.get(key);
		if (container == null) {
			container = new EventDispatcher();
			EventDispatcher.cache.put(container, key);
		}
		return container;
	}

	/** Puts itemId (-1 for none) and amount into slot of the container. */
	static void setSlot(int id, int slot, int itemId, int amount, boolean flag, int dummy) {
		EventDispatcher container = get(id, flag);
		container.ensureSlot(slot);
		container.ids[slot] = itemId;
		container.counts[slot] = amount;
	}

	/** Empties every slot of the container, before the server refills it in full. */
	static void clear(int id, boolean flag, int dummy) {
		EventDispatcher container = get(id, flag);
		java.util.Arrays.fill(container.ids, -1);
		java.util.Arrays.fill(container.counts, 0);
	}
}
