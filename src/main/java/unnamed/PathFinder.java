package unnamed;

/**
 * The values an actor keeps for its vars, by var id: ints, longs and other objects
 * ({@link ParamMap} holds them). Script field accessors read and write an actor's vars through
 * it.
 */
public interface PathFinder {

	int getInt(int id, int ignored);

	long getLong(int id, byte ignored);

	Object getObject(int id, int ignored);

	void setInt(int id, int value, int ignored);

	void setLong(int id, long value);

	void setObject(int id, Object value, int ignored);
}
