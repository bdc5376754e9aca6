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
}
