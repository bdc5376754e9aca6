package unnamed;

/**
 * What an interface slot is laid out against: a sprite, a transform and an angle, and a
 * sequence switched by slot values. Holds the in-game test the packet senders use.
 */
public class WidgetContext {

	/** True in the states logged in to the game world (6 and 7), as NodePainter.isPlayingState. */
	static boolean isInGame(int state, byte dummy) {
		return NodePainter.isPlayingState(state, dummy);
	}
}
