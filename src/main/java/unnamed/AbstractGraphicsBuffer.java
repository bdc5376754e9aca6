package unnamed;

/**
 * The part of a GraphicsContext that the map's light emitters (ToneSynth) use: making the light
 * they drive.
 */
public abstract class AbstractGraphicsBuffer {

	/**
	 * A light at (x, y, z) reaching radius, of the given colour, at the given intensity; its level
	 * then follows the emitter's waveform.
	 */
	MotionTracker createTracker(int x, int y, int z, int radius, int color, float intensity) {
		return new MotionTracker(x, y, z, radius, color, intensity);
	}
}
