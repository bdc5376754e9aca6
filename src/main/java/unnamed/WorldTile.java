/*
 * Holds a plane and four coordinates, each stored multiplied by a constant and never changed after
 * construction. hashCode and every packing accessor return only the scaled plane, so all tiles on
 * one plane share a hash. equals is not overridden, so equality stays identity. Two static script
 * ops are also here: one pops a setting value, applies it and saves preferences, and the other
 * sets a widget flag from the stack.
 */
package unnamed;

public class WorldTile {
	final int	plane;
	final int	localX;
	final int	localY;
	final int	offsetX;
	final int	offsetY;
	public static int totalCount;

	/**
	 * Every getPacked variant returns the same scaled plane and ignores the coordinates.
	 */
	public int getPackedValue() {
		return plane * 1456610343;
	}

	@Override
	public int hashCode() {
		try {
			return plane * 1456610343;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yf.hashCode(").append(')').toString());
		}
	}

	public int getPacked() {
		return plane * 1456610343;
	}

	WorldTile(int plane, int localX, int localY, int globalX, int globalY) {
		try {
			this.plane = -767454313 * plane;
			this.localX = localX * 980285809;
			this.localY = -84787969 * localY;
			this.offsetX = globalX * -951251837;
			this.offsetY = globalY * 1278862755;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yf.<init>(").append(')').toString());
		}
	}

	public int getPackedHash() {
		return plane * 1456610343;
	}

	public int getPackedKey() {
		return plane * 1456610343;
	}

	public int getPackedCode() {
		return plane * 1456610343;
	}

	static final void applySettings(ScriptStack stack, int dummy) {
		try {
			// Pops one int and stores it into the interface manager's current slot before applying
			// and saving.
			PlayerData.interfaceManager.set(PlayerData.interfaceManager.current, stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -406391096);
			SettingsApplier.apply(PlayerData.interfaceManager.source.value(-1706447499), false, (byte) 54);
			PreferenceStore.save(-330035356);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yf.ang(").append(')').toString());
		}
	}

	static final void setBooleanState(Component widget, ComponentSpec componentSpec, ScriptStack stack, int dummy) {
		try {
			// Only a popped value of exactly 1 enables the widget; 0, 2 or -1 all disable it. The
			// widget is then marked dirty.
			widget.enabled = (1 == stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
			NetworkWriter.markDirty(widget, -2126929513);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yf.ff(").append(')').toString());
		}
	}
}
