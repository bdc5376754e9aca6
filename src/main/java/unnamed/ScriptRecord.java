package unnamed;

/**
 * Something found by id in a linear scan (ScriptOpcodes3.findByOpcodeId): the client modes
 * (ValueType3) are these, their id being their place, read as id * 2070741335.
 */
public class ScriptRecord {
	int id;
}
