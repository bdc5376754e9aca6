package unnamed;

/**
 * Feeds a streamed sound's Action the pieces of its controller's path as they arrive: file n is
 * the path's fragment n, null while it has not come yet.
 */
class ActionCallback implements ArchiveSource {

	final ActionController controller;

	ActionCallback(ActionController controller) {
		this.controller = controller;
	}

	/** Fragment id of the controller's path, or null. */
	public byte[] fetchFileEncrypted(int fileId, byte unused) {
		Path path = this.controller.path;
		if (path == null || !path.hasFragmentAt(fileId, 0)) {
			return null;
		}
		Buffer fragment = path.getFragmentAt(fileId, 0);
		return fragment == null ? null : fragment.data;
	}

	public byte[] fetchFile(int fileId) {
		return this.fetchFileEncrypted(fileId, (byte) 0);
	}

	public byte[] fetchGroup(int groupId) {
		return this.fetchFileEncrypted(groupId, (byte) 0);
	}

	public byte[] fetchIndex(int indexId) {
		return this.fetchFileEncrypted(indexId, (byte) 0);
	}

	public byte[] fetchMeta(int metaId) {
		return this.fetchFileEncrypted(metaId, (byte) 0);
	}

	/**
	 * Ends the toolkit trials (BufferMode): makes the toolkit that won, with the frame rate it
	 * showed, the saved toolkit, saves the preferences and reports the event with its results.
	 */
	static void selectToolkit(ClientEvent event, int toolkit, int fps, int dummy) {
		PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.inventoryTable, toolkit, dummy);
		TransformMode.sendRequest(dummy);
		event.setResult(toolkit, fps, dummy);
		EventDispatcher3.postEvent(event);
	}

	/** A set-hook op's setter: ComponentHooks.setSeventh. */
	static void dispatch(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSeventh(component, stack);
	}

	/** A set-hook op's setter (both forms pass -911398383): ComponentHooks.setTwentyFirst. */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTwentyFirst(component, stack);
	}

	/** execute under the name the popped-id form uses. */
	static void handleComponent(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		execute(component, spec, stack, dummy);
	}
}
