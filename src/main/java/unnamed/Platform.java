package unnamed;

/**
 * Global handles to the platform: the archives and stores, the option settings and the operating system's name.
 */
public class Platform {
	public static ResourceCache2 spriteArchive;
	public static ResourceCache2 archive;
	public static ResourceCache2 fileStore;
	public static ResourceCache2 iconArchive;
	/**
	 * The interface archive that Component.init is given.
	 */
	public static ResourceCache2 store;
	/**
	 * Sets the canvas's cursor.
	 */
	public static MouseRobot shell;

	/** The toolkit in use (PlayerData.interfaceManager.inventoryMirror), for the settings that depend on it. */
	static final ToolkitInUse primarySetting = new ToolkitInUse();

	/** Reads the toolkit in use from the player's settings, 0 while they are not loaded yet. */
	static final class ToolkitInUse {
		int getState(int dummy) {
			ConfigStore store = PlayerData.interfaceManager;
			return store == null || store.inventoryMirror == null ? 0 : store.inventoryMirror.getValue(dummy);
		}
	}

	/** The client mode now in force (ScriptOpcodes3.getCurrentMode; its default while none is set). */
	static ValueType3 getCurrentMode(int dummy) {
		return ScriptOpcodes3.getCurrentMode((byte) dummy);
	}

	/**
	 * Makes the server the login reply named (ItemListManager.currentServer) the one the next
	 * connection goes to (FileUtil.sceneCache, whose index the login block compares with it).
	 */
	static void switchServer(int dummy) {
		FileUtil.sceneCache = ItemListManager.currentServer;
	}

	/**
	 * The world script op with no operands (Clock2.sync, beside the op pushing the current world
	 * index): makes the server last named the one the next connection goes to (switchServer).
	 */
	static void update(int dummy) {
		switchServer(dummy);
	}

	/** The client mode as an option (ModeHolder.currentMode): set once a mode is chosen, its value 0 to 8. */
	static final ModeOption selectedOption = new ModeOption();

	/** Reads ModeHolder.currentMode: isSet while one is chosen, getValue its place in TextUtil.getValueTypes. */
	static final class ModeOption {
		boolean isSet(int dummy) {
			return ModeHolder.currentMode != null;
		}

		int getValue(int dummy) {
			return ModeHolder.currentMode == null ? ValueType3.defaultMode.getValue(dummy) : ModeHolder.currentMode.getValue(dummy);
		}
	}
}
