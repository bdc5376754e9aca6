package unnamed;

/**
 * A store of definitions by id, as ColorProvider.lookupDefinition reaches them through
 * DefinitionLists.
 */
public interface DefinitionList {

	/** The definition with this id. */
	Definition get(int id, int dummy);
}
