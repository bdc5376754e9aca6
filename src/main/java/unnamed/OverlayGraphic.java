package unnamed;

/**
 * A graphic shown on an actor in one scene slot (Actor.overlayGraphics, one entry a slot): an
 * extra model merged into the actor's model, with its own colour replacements.
 */
public class OverlayGraphic {

	/** The model id, -1 for none. */
	int modelId = -1;
	/** Colours replaced (from) and their replacements (to), null for none. */
	short[] recolorFrom;
	short[] recolorTo;

	OverlayGraphic(int modelId, short[] recolorFrom, short[] recolorTo) {
		this.modelId = modelId;
		this.recolorFrom = recolorFrom;
		this.recolorTo = recolorTo;
	}
}
