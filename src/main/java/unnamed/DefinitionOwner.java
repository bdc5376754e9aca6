package unnamed;

/** What an ObjectDefinition5 is decoded for: the body slots its per-slot tables are sized by. */
public class DefinitionOwner {
	final Registry2 slotConfig;

	public DefinitionOwner(Registry2 slotConfig) {
		this.slotConfig = slotConfig;
	}
}
