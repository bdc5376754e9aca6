package unnamed;

/**
 * A tile position: plane plus tile x and y. The tile coordinates are kept encoded; read them as
 * tileX * 1782707565 and tileY * 195346945.
 */
public class InterfaceUpdater {

	int plane;
	int tileX;
	int tileY;

	/** Bottom-left corner sprite of the loading and message frames; loaded with the frame sprites. */
	static WidgetComponent leftCap;
	/** The definitions GameFlow opens with the EventTag.BORDERLESS archive. */
	static CacheStore cache;
	/** The region switch the console's region command toggles; one for every position. */
	static final RegionSettings settings = new RegionSettings();

	InterfaceUpdater() {
	}

	/** Puts the tile back to plane 0, tile 0 0, where SceneHost starts its base (the game-state reset's call). */
	void refresh(int dummy) {
		this.plane = 0;
		this.tileX = 0;
		this.tileY = 0;
	}

	/**
	 * Takes the tile of a world coordinate: its level, and x and z in whole tiles (512 units to a
	 * tile, as ScriptRunner's packed form).
	 */
	void apply(ScriptRunner position, int dummy) {
		this.plane = position.level * -475943147;
		this.tileX = (position.x * 1172558139 >> 9) * 1300454501;
		this.tileY = (position.z * 1385314993 >> 9) * 257900033;
	}

	/** The tile packed as ScriptRunner reads it: plane in bits 28-29, x in 14-27, y in 0-13. */
	int fetch(int dummy) {
		return (this.plane & 3) << 28 | (this.tileX * 1782707565 & 16383) << 14 | this.tileY * 195346945 & 16383;
	}

	/** The tile from its packed form (see fetch): plane in bits 28-29, x in 14-27, y in 0-13. */
	InterfaceUpdater(int packed) {
		this(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
	}

	InterfaceUpdater(int plane, int x, int y) {
		this.plane = plane;
		this.tileX = x * 1300454501;
		this.tileY = y * 257900033;
	}

	/** A set-hook op's setter: ComponentHooks.setSixteenth. */
	static void processFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSixteenth(component, stack);
	}
}
