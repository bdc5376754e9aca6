/*
 * Factory for ChunkAccessor views of a LoadPhase. One variant takes an alignment int; the other
 * takes a style int and a byte.
 */
package unnamed;

public interface ResourceSource {

	ChunkAccessor createView(LoadPhase aDefinition, int aAlignment);

	ChunkAccessor createStyledView(LoadPhase aDefinition, int aStyle, byte aTab);

}
