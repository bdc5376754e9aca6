package unnamed;

/**
 * The two region-build task kinds the login response queues its first region with: REGION when
 * the pending packet is the normal rebuild (TaskKind.REBUILD), NORMAL for the other one
 * (TaskKind.RECONNECT), as ClientOpRunner queues the same two packets.
 */
public class SettingHolderC {
	static final TaskKind REGION = TaskKind.REBUILD;
	static final TaskKind NORMAL = TaskKind.RECONNECT;
	/** The scene mode that drops map updates (SceneHost.getMode); see SceneMode. */
	static final SceneMode DISABLED = SceneMode.DISABLED;

	/** A set-hook op's setter: ComponentHooks.setFifth. */
	static void handleWidgetEvent(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFifth(component, stack);
	}

	/** The icon definitions (CameraControl.iconDefinitions) under the name the cache resets use. */
	static IconDefinitions settingsCache;
	/** The player-part recolouring the interface's player models take. */
	static final ScriptState2 textureStore = new ScriptState2();
}
