package unnamed;

/**
 * The offset that locations with an offset move their model by: x, y, z and a fourth value w.
 * Read them as offsetX * 1632710857, offsetY * 912004423, offsetZ * 1381200135 and
 * offsetW * 862184521.
 */
public class LocationOffset {

	public int offsetX;
	public int offsetY;
	public int offsetZ;
	public int offsetW;

	public LocationOffset(int x, int y, int z, int w) {
		this.offsetX = x * -1091442311;
		this.offsetY = y * 1085998199;
		this.offsetZ = z * -1486148425;
		this.offsetW = w * -322613767;
	}

	/**
	 * The set-hook op whose two forms (active component: runScript, popped id: applyOffset) name
	 * this class: the eighth spare hook (SpareHooks.setEighth), a spare hook no other op
	 * sets.
	 */
	static void runScript(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setEighth(component, stack);
	}

	static void applyOffset(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		runScript(component, spec, stack, dummy);
	}
}
