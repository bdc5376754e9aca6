/*
 * Holds two arbitrary objects and gives them value semantics: equality compares each component
 * with null allowed, the hash combines both, and the text form joins them with a comma. Several
 * extra methods repeat the same hash, equality and text logic under other names.
 */
package unnamed;

public class Pair {
	
	public Object second;
	public Object first;
	
	
	public String toDisplayString() {
		return this.first + ", " + this.second;
	}
	
	@Override
	public String toString() {
		// A null component prints as null, so new Pair(1, null) shows as "1, null".
		return this.first + ", " + this.second;
	}
	
	
	public int hashKey() {
		// Null components add 0; otherwise the second is weighted by 31, so a first hashing to 2
		// and a second hashing to 3 give 2 + 93 = 95, and swapping the components usually changes
		// the result.
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}
	
	@Override
	public int hashCode() {
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}
	
	public String toLogString() {
		return this.first + ", " + this.second;
	}
	
	
	public int keyHash() {
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}
	
	
	public int pairHash() {
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}
	
	public int fieldHash() {
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}
	
	public int valueHash() {
		int hashcode = 0;

		if (this.first != null)
			hashcode = hashcode + this.first.hashCode();

		if (this.second != null)
			hashcode = hashcode + 31 * this.second.hashCode();

		return hashcode;
	}

	
	
	public String toShortString() {
		return this.first + ", " + this.second;
	}
	
	public Pair(Object start, Object end) {
		this.first = start;
		this.second = end;
	}

	/**
	 * Components compare with their own equals, two null components match, and instanceof admits
	 * subclasses; equal pairs therefore hash equally under hashCode.
	 */
	@Override
	public boolean equals(Object source) {
		if (source == null) {
			return false;
		}

		if (!(source instanceof Pair)) {
			return false;
		}
		Pair other = (Pair) source;

		if (this.first == null) {
			if (other.first != null)
				return false;
		} else if (!this.first.equals(other.first))
			return false;

		if (this.second == null) {
			if (other.second != null)
				return false;
		} else if (!this.second.equals(other.second))
			return false;

		return true;
	}
	
	public boolean isEqualTo(Object source) {
		if (source == null) {
			return false;
		}

		if (!(source instanceof Pair)) {
			return false;
		}
		Pair other = (Pair) source;

		if (this.first == null) {
			if (other.first != null)
				return false;
		} else if (!this.first.equals(other.first))
			return false;

		if (this.second == null) {
			if (other.second != null)
				return false;
		} else if (!this.second.equals(other.second))
			return false;

		return true;
	}




}
