package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The record layouts (RecordSchema) by record id, read from the config archive on first use and
 * kept; a missing file gives an empty layout, which is kept too.
 */
public class RecordSchemaTable {
	private final Map<Integer, RecordSchema> schemas = new HashMap<Integer, RecordSchema>();

	/** The layout of record id (never null). */
	public synchronized RecordSchema lookup(int id, int dummy) {
		RecordSchema schema = schemas.get(id);
		if (schema == null) {
			byte[] data = ConfigArchive.store == null ? null : ConfigArchive.store.getFile(RecordSchema.GROUP, id, 0);
			schema = new RecordSchema(data);
			schemas.put(id, schema);
		}
		return schema;
	}
}
