package unnamed;

/**
 * What TerrainData2.updateSelectedSlot switches a sequence on by slot values (DrawEvent.target
 * has this type too). Holds the in-game test the packet senders use.
 */
public class WidgetContext {

	/** True in the states logged in to the game world (6 and 7), as NodePainter.isPlayingState. */
	static boolean isInGame(int state, byte dummy) {
		return NodePainter.isPlayingState(state, dummy);
	}
}
