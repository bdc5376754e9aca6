package unnamed;

/**
 * The volume tree of an audio engine (World): FloatTweens by id, each under a parent whose
 * value scales it; flush moves every tween toward its driver's value or its target. The static
 * helper sizes hash tables: a table gets the smallest power of two that holds the wanted count.
 */
public class TweenOwner {

	final World engine;
	/** Integer id to FloatTween; locked on itself. */
	final java.util.HashMap tweens = new java.util.HashMap();

	TweenOwner(World engine) {
		this.engine = engine;
	}

	/**
	 * Adds node id under parentId (no parent when none has that id) with base value scale,
	 * following driver when it is not null. A node already there keeps its place, so the nodes
	 * under it stay linked, and takes the new parent, scale and driver.
	 */
	@SuppressWarnings("unchecked")
	public void applyTween(int id, int parentId, float scale, TweenDriver driver, int dummy) {
		synchronized (this.tweens) {
			FloatTween parent = id == parentId ? null : (FloatTween) this.tweens.get(parentId);
			FloatTween tween = (FloatTween) this.tweens.get(id);
			if (tween == null) {
				this.tweens.put(id, new FloatTween(id, scale, null, this, driver, parent));
			} else {
				tween.parent = parent;
				tween.baseValue = scale;
				tween.driver = driver;
			}
		}
	}

	/** The node id, or null. */
	public FloatTween getTween(int id, int dummy) {
		synchronized (this.tweens) {
			return (FloatTween) this.tweens.get(id);
		}
	}

	public FloatTween lookup(int id, int dummy) {
		return this.getTween(id, dummy);
	}

	public FloatTween find(int id, int dummy) {
		return this.getTween(id, dummy);
	}

	/** Moves every node one step toward its driver's value or its target. */
	public void flush(int dummy) {
		synchronized (this.tweens) {
			for (Object tween : this.tweens.values()) {
				((FloatTween) tween).updateTween();
			}
		}
	}

	/**
	 * The smallest power of two that is at least value, e.g. 100 gives 128 and 64 gives 64. The
	 * second argument is unused.
	 */
	public static int nextPowerOfTwo(int value, int dummy) {
		--value;
		value |= value >>> 1;
		value |= value >>> 2;
		value |= value >>> 4;
		value |= value >>> 8;
		value |= value >>> 16;
		return value + 1;
	}
}
