package unnamed;

/** The slot the client plays in: the server it is connected to (FileUtil.sceneCache), whose number the active-slot script op pushes. */
final class DefinitionArchive {

	private DefinitionArchive() {
	}

	static TooltipData getActiveSlot(byte dummy) {
		return FileUtil.sceneCache;
	}
}
