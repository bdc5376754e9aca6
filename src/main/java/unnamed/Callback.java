package unnamed;

/**
 * Works out the channel gains of a playing sound: given its ActionController, writes one gain a
 * channel into gains (0 silent, 1 full). The sound system calls it on every update of a sound
 * that has one; the implementations weigh distance, direction or a fade.
 */
interface Callback {

	void onUpdate(Object source, float[] gains, Object[] state, int unused);
}
