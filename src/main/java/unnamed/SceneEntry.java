package unnamed;

/**
 * One timed entry of a scripted scene (ArchiveLoader.entries, in time order): once the scene has
 * run for its time, in client cycles, the client loop runs its steps in order. In the archive an
 * entry is its time (an unsigned short), a step count (a byte) and the steps, each decoded by
 * LruCache.createComponent.
 */
public class SceneEntry implements LoaderEntry {

	/** client.viewScaleA before the scene: ArchiveLoader.prepare saves it and reset puts it back. */
	static int savedViewScaleA;

	/** The entry's place in ArchiveLoader.entries. */
	final int index;
	/** Cycles from the scene's start; read as time * -1093734789. */
	int time;
	/** The steps, in the order they run; a kind with no step decodes to null and is passed over. */
	final InitTasks[] steps;

	SceneEntry(Buffer buffer, int index) {
		this.index = index;
		this.time = buffer.readUnsignedShort(0) * 376029363;
		int count = buffer.readUnsignedByte(275397242);
		this.steps = new InitTasks[count];
		for (int n = 0; n < count; n++) {
			this.steps[n] = LruCache.createComponent(buffer, 0);
		}
	}

	/** Whether what every step needs has loaded. */
	boolean isLoaded(int dummy) {
		for (InitTasks step : this.steps) {
			if (step != null && !step.isReady(dummy)) {
				return false;
			}
		}
		return true;
	}

	/** Runs the steps in order. */
	void run(int dummy) {
		for (InitTasks step : this.steps) {
			if (step != null) {
				step.execute(dummy);
			}
		}
	}

	/**
	 * The scene's actor in the slot of this entry's index (RenderConstants.spawns), or null when
	 * that slot is empty or missing: a projectile of a scene names its target by slot, and
	 * SceneProjectile reads it through ArchiveLoader.entries.
	 */
	Actor load(int dummy) {
		NpcSpawn[] spawns = RenderConstants.spawns;
		if (spawns == null || this.index >= spawns.length || spawns[this.index] == null) {
			return null;
		}
		return spawns[this.index].getActor((byte) dummy);
	}

	/** Lets go of what the steps made (each step's dispose), as leaving the scene asks. */
	@Override
	public void reset(int dummy) {
		for (InitTasks step : this.steps) {
			if (step != null) {
				step.dispose(dummy);
			}
		}
	}
}
