package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyed values a player update block carries (key, value) for one entity. A block either
 * replaces the whole set (clear, then put) or adds to it.
 */
public class AttributeTable {

	final Map<Integer, Object> values = new HashMap<>();

	/** Drops every value. */
	public void clear(int unused) {
		values.clear();
	}

	/** Sets the value of key, replacing any it had. */
	public void put(int key, Object value, int unused) {
		values.put(key, value);
	}

	/** The name the NPC update uses for put. */
	public void set(int key, Object value, int unused) {
		put(key, value, unused);
	}

	/** The value of key, null when there is none. */
	public Object get(int key) {
		return values.get(key);
	}

	/** The int value of key for the script stack: -1 when there is none or it is not a number. */
	public int get(int key, int dummy) {
		Object value = values.get(key);
		return value instanceof Number ? ((Number) value).intValue() : -1;
	}

	/** How many keyed values the table holds. */
	public int getCount(int dummy) {
		return values.size();
	}

	/** get(key, dummy) under the name the player-value script op uses. */
	public int find(int key, int dummy) {
		return this.get(key, dummy);
	}

	/** The name the second player update copy uses for clear. */
	public void clearOps(int unused) {
		clear(unused);
	}

	/** The name the second player update copy uses for put. */
	public void addOp(int key, Object value, int unused) {
		put(key, value, unused);
	}
}
