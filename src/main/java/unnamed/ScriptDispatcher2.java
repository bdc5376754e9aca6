package unnamed;

/**
 * One decoded setting or parameter: the index of its slot or key, and its value. The index is kept
 * encoded; read it as index * 289150807.
 */
public class ScriptDispatcher2 {

	int index;
	Object value;
}
