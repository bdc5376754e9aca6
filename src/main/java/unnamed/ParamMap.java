package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Values by id for a set of vars or params (an actor's vars, a component's params), made from the
 * definitions they belong to. An id never set reads as 0, 0L or null. Iterating gives each id
 * with its value as a DecodedEntry.
 */
public class ParamMap implements PathFinder, Iterable<DecodedEntry> {

	/** The definitions the ids belong to (the source they were opened from). */
	final Object definitions;
	final HashMap<Integer, Object> values = new HashMap<Integer, Object>();

	public ParamMap(Object definitions) {
		this.definitions = definitions;
	}

	/** Forgets every value. */
	public void clear(int ignored) {
		values.clear();
	}

	public void put(int id, Object value, int ignored) {
		values.put(id, value);
	}

	/** The same as put, under the name the clan variable update uses. */
	public void set(int id, Object value, int ignored) {
		values.put(id, value);
	}

	@Override
	public int getInt(int id, int ignored) {
		Object value = values.get(id);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public long getLong(int id, byte ignored) {
		Object value = values.get(id);
		return value instanceof Number ? ((Number) value).longValue() : 0L;
	}

	@Override
	public Object getObject(int id, int ignored) {
		return values.get(id);
	}

	@Override
	public void setInt(int id, int value, int ignored) {
		values.put(id, value);
	}

	@Override
	public void setLong(int id, long value) {
		values.put(id, value);
	}

	@Override
	public void setObject(int id, Object value, int ignored) {
		values.put(id, value);
	}

	@Override
	public Iterator<DecodedEntry> iterator() {
		List<DecodedEntry> entries = new ArrayList<DecodedEntry>(values.size());
		for (Map.Entry<Integer, Object> entry : values.entrySet())
			entries.add(new DecodedEntry(entry.getKey(), entry.getValue()));
		return entries.iterator();
	}
}
