package unnamed;

/**
 * An offset added to the brightness the player chose (IntParser: 0.7 + level * 0.1 + offset), so
 * a scene can be lit brighter or darker than the option says without changing it.
 */
public class BrightnessAdjuster {

	float offset;

	/** The offset added to the chosen brightness; 0 until setOffset is called. */
	float getOffset(byte dummy) {
		return offset;
	}

	void setOffset(float offset) {
		this.offset = offset;
	}
}
