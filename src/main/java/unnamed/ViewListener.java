package unnamed;

/**
 * A part of the client's view that is told of each tick and asked to draw its layers.
 */
public interface ViewListener {

	void drawLabels(boolean enabled, byte unused);

	boolean isReady(byte unused);

	void onTick(short unused);

	void reset();

	boolean isEnabled();

	void drawShadows(boolean enabled);

	boolean isActive();

	void drawBorders(boolean enabled);

	void drawSlots(boolean enabled);

	boolean isVisible();

	/** The names ViewportTracker gives the calls above. */
	default void createView(short unused) {
		this.onTick(unused);
	}

	default void updateView(boolean enabled, byte unused) {
		this.drawLabels(enabled, unused);
	}

	default boolean isEnabled(byte unused) {
		return this.isReady(unused);
	}

	default boolean isReady() {
		return this.isEnabled();
	}

	default void recreateView() {
		this.reset();
	}

	default void applyLayout(boolean enabled) {
		this.drawShadows(enabled);
	}

	default void applyScaling(boolean enabled) {
		this.drawBorders(enabled);
	}

	default void layoutView(boolean enabled) {
		this.drawSlots(enabled);
	}
}
