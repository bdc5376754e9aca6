package unnamed;

/** A store that hands out the decoded DefinitionData of an id, caching what it loads (ModelCache). */
public interface ModelSource {

	/** The record of this id; an empty one when the store has no file for it. */
	DefinitionData loadModel(int id);
}
