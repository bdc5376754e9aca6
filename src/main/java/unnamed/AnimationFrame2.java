package unnamed;

/**
 * A player's look, as the appearance block of a player update gives it: the colour chosen for each
 * of the ten recolourable parts, and the NPC type the player is shown as instead (transformId).
 * The models an interface builds of the player take their colours from it.
 */
public class AnimationFrame2 {

	/** Colour index of each recolourable part, looked up in ColorTables.recolorTable. */
	public final int[] textureIndices = new int[10];
	/** NPC type the player appears as, -1 for none; read as transformId * -680289991. */
	public int transformId;

	public AnimationFrame2() {
		this.transformId = -1 * 2046657801;
	}

	/** Sets the NPC type the player appears as, -1 for none. */
	public void setTransform(int npcId) {
		this.transformId = npcId * 2046657801;
	}

	/**
	 * Runs the script of a trigger (PlayerData) for key and fallbackKey (-1 for none) at once, as
	 * PooledAgr.runScript does, with no object bound to it.
	 */
	static void fireEvent(PlayerData trigger, int key, int fallbackKey, byte dummy) {
		PooledAgr.runScript(trigger, key, fallbackKey, null, dummy);
	}

	/** A set-hook op's setter (popped-id form): ComponentHooks.setTenthSpare. */
	static void applyUnary(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTenthSpare(component, stack);
	}

	/** The active-component form of applyUnary's op. */
	static void runComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTenthSpare(component, stack);
	}
}
