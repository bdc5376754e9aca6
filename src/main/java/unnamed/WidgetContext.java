package unnamed;

/**
 * What TerrainData2.updateSelectedSlot switches a sequence on by slot values (DrawEvent.target
 * has this type too). Holds the in-game test the packet senders use.
 */
public class WidgetContext {

	/** The value of each slot (by ChannelType id); null when the context has none. */
	int[] slotValues;
	/** The sequence switched by slot value. */
	Animator sequence;
	/** The tick the sequence last switched (encoded as its writer stores it), and the current tick. */
	int changeTick;
	int currentTick;

	/** True in the states logged in to the game world (6 and 7), as NodePainter.isPlayingState. */
	static boolean isInGame(int state, byte dummy) {
		return NodePainter.isPlayingState(state, dummy);
	}
}
