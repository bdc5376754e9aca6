package unnamed;

/**
 * Supplies the value a FloatTween follows (a volume, 0 to 1). The colour-named getters report
 * the same value as read.
 */
public interface TweenDriver {

	default float getRed() {
		return this.read((short) 0);
	}

	default float getGreen() {
		return this.read((short) 0);
	}

	float read(short flags);

	default float getBlue() {
		return this.read((short) 0);
	}

	default float getAlpha() {
		return this.read((short) 0);
	}

	/**
	 * Adds node id under parentId in the engine's volume tree with the given default scale,
	 * following driver when it is not null. The trailing parameter is unused.
	 */
	static void register(int id, int parentId, float scale, TweenDriver driver, int unused) {
		EngineFacade.drawTile(id, parentId, scale, driver);
	}
}
