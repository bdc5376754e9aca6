package unnamed;

/**
 * One entry of a StateBlock: it reads its own payload from the stream and later applies it to a
 * VarSet. decode and apply are the two operations; the other names that subclasses use for the
 * same read or apply call them, unless a subclass gives its own copy.
 */
public abstract class StateEntry extends LinkedNode2 {
	/** Reads this entry's payload; it must take exactly the bytes written for it. */
	abstract void decode(Buffer buffer, byte unused);

	/** Applies this entry to vars. */
	abstract void apply(VarSet vars, byte unused);

	/** StateBlock's name for decode. */
	void read(Buffer buffer, int unused) {
		decode(buffer, (byte) unused);
	}

	void read(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void parse(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void load(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void unpack(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void readFrom(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void readFromB(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void readFromC(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void readFromD(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void readFromE(Buffer buffer) {
		decode(buffer, (byte) 0);
	}

	void applyTo(VarSet vars) {
		apply(vars, (byte) 0);
	}

	void update(VarSet vars) {
		apply(vars, (byte) 0);
	}

	void exportTo(VarSet vars) {
		apply(vars, (byte) 0);
	}

	void exportToC(VarSet vars) {
		apply(vars, (byte) 0);
	}

	void applyState(VarSet vars) {
		apply(vars, (byte) 0);
	}
}
