package unnamed;

/**
 * One step of a scripted scene, decoded from a buffer (LruCache.createComponent picks the kind):
 * execute runs it, isReady tells whether what it needs has loaded, dispose lets go of what it
 * made. A step overrides one name of each call; the others lead to it. The no-argument methods
 * are further names the steps give the same calls.
 */
public abstract class InitTasks {

	/** The kind's own fields follow in the buffer; the step reads them. */
	InitTasks(Buffer buffer) {
	}

	/**
	 * The set-hook op pair (active component, popped id) with one setter: stores the popped
	 * listener as the component's targetEnterHandler and marks its listeners changed.
	 */
	static void run(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		component.targetEnterHandler = ComponentHooks.popMarked(component, stack);
	}

	static void runTasks(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		run(component, spec, stack, dummy);
	}

	/** Runs the step. */
	void execute(int dummy) {
		this.run(dummy);
	}

	void run(int dummy) {
		this.halt(dummy);
	}

	/** A step that changes nothing (the base of the chain). */
	void halt(int dummy) {
	}

	/** Lets go of what the step made. */
	void dispose(int dummy) {
		this.release(dummy);
	}

	/** A step that made nothing has nothing to let go of. */
	void release(int dummy) {
	}

	/** Whether what the step needs has loaded; a step that needs nothing is always ready. */
	boolean isReady(int dummy) {
		return true;
	}

	void execute() {
		this.execute(0);
	}

	void perform() {
		this.execute(0);
	}

	void trigger() {
		this.execute(0);
	}

	void activate() {
		this.execute(0);
	}

	void apply() {
		this.execute(0);
	}

	void release() {
		this.dispose(0);
	}

	void remove() {
		this.dispose(0);
	}

	void reset() {
		this.dispose(0);
	}

	void pause() {
		this.dispose(0);
	}

	void finish() {
		this.dispose(0);
	}

	boolean isLoaded() {
		return this.isReady(0);
	}

	boolean isPrepared() {
		return this.isReady(0);
	}

	boolean canExecute() {
		return this.isReady(0);
	}

	/** MapView.refresh under the name SortedList.setViewportScale calls after it moves the world map's centre. */
	static void update(byte dummy) {
		MapView.refresh(dummy);
	}

	/**
	 * The list sort script op (its four popped ints): ItemListManager.sortAllItems by the primary
	 * column and order, then the secondary column (-1 for none) and order.
	 */
	static void spawnEffect(int primary, boolean primaryDesc, int secondary, boolean secondaryDesc, int dummy) {
		ItemListManager.sortAllItems(primary, primaryDesc, secondary, secondaryDesc);
	}
}
