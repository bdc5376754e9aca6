package unnamed;

/** The height of each chat icon, parallel to ScriptDispatcher2.sprites; the same array as MapTileFetcher.scratchInts once the icons are set. */
public class NetworkHandler {

	static int[] defaultStyle;
}
