package unnamed;

/**
 * InitTasks under the name some scene steps extend, with the names they give its calls:
 * performFirst runs the step (the others are copies), isBlocked tells whether it is ready.
 */
public abstract class RenderFlags extends InitTasks {

	RenderFlags(Buffer buffer) {
		super(buffer);
	}

	@Override
	void halt(int dummy) {
		this.performFirst(dummy);
	}

	/** A step that changes nothing. */
	void performFirst(int dummy) {
	}

	void performSecond() {
		this.execute(0);
	}

	void performThird() {
		this.execute(0);
	}

	void performFourth() {
		this.execute(0);
	}

	@Override
	boolean isReady(int dummy) {
		return this.isBlocked(dummy);
	}

	/** Whether what the step needs has loaded; a step that needs nothing is always ready. */
	boolean isBlocked(int dummy) {
		return true;
	}

	boolean isAvailable() {
		return this.isReady(0);
	}

	boolean isVisible() {
		return this.isReady(0);
	}

	boolean isEnabled() {
		return this.isReady(0);
	}

	/** ViewUpdater.refreshView under the name the world map loader uses after a zoom change. */
	static void clearFlags(int dummy) {
		ViewUpdater.refreshView(dummy);
	}
}
