package unnamed;

/**
 * The definition source an ObjectDefinition reads its trailing entry lists with (readObjectList
 * and ArchiveManager.readDefinitions): decodeEntry is its name for DefinitionSource.read.
 */
public interface EntryDecoder extends DefinitionSource {

	/** Reads one entry of a list of this kind (DefinitionSource.read). */
	default DecodedEntry decodeEntry(Buffer buffer, EventKind kind, int dummy) {
		return this.read(buffer, kind, dummy);
	}
}
