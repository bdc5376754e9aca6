package unnamed;

/**
 * A script call the client builds up to send: the script's id and the values of its locals. The
 * id is kept encoded; read it as id * -1702908719.
 */
public class ScriptState {

	int id;
	int[] locals;
	/** The record's layout; writer and schema are the names the send ops read it by. */
	RecordSchema script;
	RecordSchema writer;
	RecordSchema schema;
	/** The same layout, under the name the record decoder (RegionRecord.readRecord) sets it by. */
	RecordSchema ref;
}
