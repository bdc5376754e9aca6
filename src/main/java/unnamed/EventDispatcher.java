package unnamed;

/**
 * One item container (an inventory) as the server keeps it in step: the item id and the amount
 * of each slot, -1 and 0 for an empty slot. Containers sit in cache keyed by their id, with the
 * sign bit set for the other set of containers the server's flag picks (see
 * ObjectCommand.getCachedById).
 */
public class EventDispatcher extends LinkedNode2 {

	/** KindType.fromIndex under the name the scene step decoder (LruCache.createComponent) uses: the step kind with this id, null for none. */
	static KindType forId(int id, int dummy) {
		return KindType.fromIndex(id);
	}


	static NodeHashTable cache = new NodeHashTable(32);

	/** The queued client events under the name the loading screen sends them by (EventDispatcher3.flushEvents). */
	static final QueuedEvents shared = new QueuedEvents();

	/** Sends the queued client events. */
	static final class QueuedEvents {
		void flush(int dummy) {
			EventDispatcher3.flushEvents();
		}
	}

	int[] ids = { -1 };
	int[] counts = { 0 };

	/** The key a container is cached under. */
	static long keyFor(int id, boolean flag) {
		return id | (flag ? Integer.MIN_VALUE : 0);
	}

	/** Grows the slots to hold index, new slots empty. */
	void ensureSlot(int index) {
		if (index < this.ids.length) {
			return;
		}
		int[] grownIds = new int[index + 1];
		int[] grownCounts = new int[index + 1];
		java.util.Arrays.fill(grownIds, -1);
		System.arraycopy(this.ids, 0, grownIds, 0, this.ids.length);
		System.arraycopy(this.counts, 0, grownCounts, 0, this.counts.length);
		this.ids = grownIds;
		this.counts = grownCounts;
	}

	/** The cache modifier flags NodeList.setTimer stores, read interval * 1382243985. */
	static int interval;

	/** The container view the modifier change refreshes. */
	static final EventDispatcher instance = new EventDispatcher();

	/** The modifier flags this view last took from interval. */
	int modifierFlags;

	/** Takes the stored modifier flags. */
	void refresh(int dummy) {
		this.modifierFlags = interval * 1382243985;
	}

	/**
	 * The model a component of model type 8 or 9 shows: the head model the item in slot wears
	 * (ComponentDef.buildModel; type 8 the primary set, type 9, other, the secondary), null for an
	 * empty slot, an item without one, or while its models are not loaded. It is built with flags
	 * and the animator's flags, lit as component models are, recoloured with appearance's colours
	 * (SettingHolderC.textureStore) when given, and the animator is shown on it.
	 */
	AnimSequence buildModel(GraphicsContext graphics, int flags, Animator animator, int slot, boolean other, AnimationFrame2 appearance, int dummy) {
		if (slot < 0 || slot >= this.ids.length || this.ids[slot] == -1 || DefinitionCache.itemDefinitions == null) {
			return null;
		}
		ComponentDef item = DefinitionCache.itemDefinitions.get(this.ids[slot], 0);
		if (item == null) {
			return null;
		}
		boolean primary = !other;
		if (!item.areModelsLoaded(primary, null, (short) 0)) {
			return null;
		}
		ModelBuilder builder = item.buildModel(primary, null, 0);
		if (builder == null) {
			return null;
		}
		if (animator != null) {
			flags |= animator.getFlags();
		}
		if (appearance != null) {
			flags |= 0x4000;
		}
		AnimSequence model = graphics.createModel(builder, flags, this.ids[slot], 64, 768);
		if (model == null) {
			return null;
		}
		if (appearance != null) {
			SettingHolderC.textureStore.apply(model, appearance);
		}
		if (animator != null) {
			animator.render(model, 0, 0);
		}
		return model;
	}
}
