package unnamed;

/** The npc update's first pass under the name ItemRemover.resetClientState calls it by. */
public class InterfaceUpdates {

	/** Reads the moves of the npcs already known (SoundMixer2.decodeLocalPlayerUpdates). */
	static void process(int dummy) {
		SoundMixer2.decodeLocalPlayerUpdates(dummy);
	}
}
