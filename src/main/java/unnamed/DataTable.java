package unnamed;

/** The NPC type loader under the name the NPC update reads it by (set with ProgressElement.npcDefinitions). */
public class DataTable {
	static TextDefinitions npcDefinitions;
}
