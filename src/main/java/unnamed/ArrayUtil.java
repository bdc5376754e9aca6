package unnamed;

/**
 * One change record of a clan channel update: it reads its own payload from the stream and later
 * applies it to a ClanChannel. decode and apply are the two operations; read, parse and load are
 * other names for decode and update and applyTo for apply, unless a subclass gives its own copy.
 * copy is a static int-array helper that shares the name.
 */
public abstract class ArrayUtil extends LinkedNode2 {

	/** Reads this record's payload; it must take exactly the bytes written for it. */
	abstract void decode(Buffer buffer, int dummy);

	/** Applies this record to the channel. */
	abstract void apply(ClanChannel channel, int dummy);

	void read(Buffer buffer) {
		decode(buffer, 0);
	}

	void parse(Buffer buffer) {
		decode(buffer, 0);
	}

	void load(Buffer buffer) {
		decode(buffer, 0);
	}

	void update(ClanChannel channel) {
		apply(channel, 0);
	}

	void applyTo(ClanChannel channel) {
		apply(channel, 0);
	}

	/** Copies src[from..to] (both inclusive) into the same indexes of dst; nothing when to < from. */
	public static void copy(int[] src, int[] dst, int from, int to, int dummy) {
		if (to >= from) {
			System.arraycopy(src, from, dst, from, to - from + 1);
		}
	}

	/** Copies count ints from src at from into dst at to. */
	public static void copyRange(int[] src, int from, int[] dst, int to, int count) {
		System.arraycopy(src, from, dst, to, count);
	}
}
