package unnamed;

/**
 * The ObjectDefinition records by id (StackFrame.definitions): the one array the record ops read,
 * client.objectRecords; null for an id outside it.
 */
final class ObjectDefinitionTable {

	ObjectDefinition lookup(int id, int dummy) {
		ObjectDefinition[] records = client.objectRecords;
		return records != null && id >= 0 && id < records.length ? records[id] : null;
	}

	/** The same as lookup. */
	ObjectDefinition get(int id, int dummy) {
		return this.lookup(id, dummy);
	}
}
