package unnamed;

/**
 * A loading step for one outside library's native part (jaclib, jaggl, jagdx, sw3d, hw3d): loaded
 * through the shared NativeLoader the first time its progress is asked. A library that is skipped
 * (jagdx off Windows) or cannot be found counts as done, and isSkipped then says so.
 */
public class NativeLibrary implements ZoneSource {

	/** The library's name as System.loadLibrary takes it. */
	final String name;

	/** Set by skip, or when the library could not be loaded. */
	boolean skipped;

	/** Set once the library has been loaded. */
	boolean loaded;

	NativeLibrary(String name) {
		this.name = name;
	}

	/** Marks the library as not wanted: it is never loaded and reports itself complete. */
	void skip(int dummy) {
		this.skipped = true;
	}

	/** Whether the library was skipped or failed to load. */
	boolean isSkipped(int dummy) {
		return this.skipped;
	}

	/** Loads the library unless already loaded or skipped, and returns 100: the step never waits. */
	@Override
	public int getCapacityFor(int check) {
		if (!this.loaded && !this.skipped) {
			try {
				ModelData.getLoader(check).loadLibrary(this.name, check);
				this.loaded = true;
			} catch (LinkageError | SecurityException e) {
				this.skipped = true;
			}
		}
		return 100;
	}

	@Override
	public int getSizeLimit() {
		return this.getCapacityFor(0);
	}

	@Override
	public int getDefaultSize() {
		return this.getCapacityFor(0);
	}

	/** Always ZoneStatus.FIXED, the kind of the native-library steps. */
	@Override
	public ZoneStatus getDescriptor(int check) {
		return ZoneStatus.FIXED;
	}

	@Override
	public ZoneStatus getDefaultDescriptor() {
		return ZoneStatus.FIXED;
	}
}
