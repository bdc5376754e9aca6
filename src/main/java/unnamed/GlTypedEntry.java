package unnamed;

/**
 * A parameter of a GL shader effect: a uniform found by the parameter's name in the effect's
 * current program.
 */
public class GlTypedEntry extends TypedEntry {

	final GlProgramCache cache;

	GlTypedEntry(GlProgramCache cache, DataBlock data) {
		super(data);
		this.cache = cache;
	}

	/** The uniform's location in the current program, -1 when there is none. */
	@Override
	public int getSlot(int unused) {
		GlProgram program = this.cache.currentProgram;
		return program == null ? -1 : program.locationOf(this);
	}

	/** The number of the effect's programs that have this uniform. */
	@Override
	public int getCount(int unused) {
		int count = 0;
		for (int i = 0; i < this.cache.getCount(0); i++) {
			if (((GlProgram) this.cache.getRenderer(i, 0)).locationOf(this) != -1) {
				count++;
			}
		}
		return count;
	}

	/** Whether the current program has this uniform; isFlagged, isMatch and isSet ask the same. */
	@Override
	public boolean isReady(int unused) {
		return this.getSlot(0) != -1;
	}

	@Override
	public boolean isFlagged(int unused) {
		return this.isReady(0);
	}

	@Override
	public boolean isMatch(int unused) {
		return this.isReady(0);
	}

	@Override
	public boolean isSet(int unused) {
		return this.isReady(0);
	}
}
