package unnamed;

/**
 * Definition stores reached through this name: the cursors (ColorDecoder's set-cursor op).
 */
final class DefinitionLoaders {

	private DefinitionLoaders() {
	}

	/** The cursor definitions. */
	static final CursorTypes cursors = new CursorTypes();

	/** The NPC definitions (ProgressElement.npcDefinitions; set beside it in GameFlow). */
	static TextDefinitions npcDefinitions;
}
