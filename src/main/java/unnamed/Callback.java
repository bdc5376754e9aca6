package unnamed;

/**
 * Works out the gains of a playing sound's output channels (StereoPanner from the listener's
 * position, FadeEffect from a fade, SteeringCalculator from forces) each time the channel updates:
 * source is what the sound is attached to, gains gets one value per channel.
 */
public interface Callback {

	void onUpdate(Object source, float[] gains, Object[] state, int dummy);

	/** onUpdate under the names the implementations give it. */
	default void computeStereoPan(Object source, float[] gains, Object[] state) {
		this.onUpdate(source, gains, state, 0);
	}

	default void applyFade(Object source, float[] gains, Object[] state) {
		this.onUpdate(source, gains, state, 0);
	}

	default void computeForcesSimple(Object source, float[] gains, Object[] state) {
		this.onUpdate(source, gains, state, 0);
	}
}
