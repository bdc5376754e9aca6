package unnamed;

/**
 * Per-instance override of an item's models and colours. It starts as a copy of the definition's
 * values and a decoder replaces some of them. yOffsets and xOffsets hold the three primary and
 * secondary body model ids, yDeltas and xDeltas the two primary and secondary head model ids,
 * xScales the recolour targets and yScales the retexture targets.
 */
public class FrameTransform {

	public int[] yOffsets;
	public int[] xOffsets;
	public int[] yDeltas;
	public int[] xDeltas;
	public short[] xScales;
	public short[] yScales;

	FrameTransform(ComponentDef def) {
		this.yOffsets = new int[] {-419032011 * def.primaryModelA, -1708007547 * def.primaryModelB, 1432325675 * def.primaryModelC};
		this.xOffsets = new int[] {def.secondaryModelA * -21677733, def.secondaryModelB * -179954541, 192562009 * def.secondaryModelC};
		this.yDeltas = new int[] {-1192610411 * def.primaryHeadModelA, def.primaryHeadModelB * 1001350043};
		this.xDeltas = new int[] {def.secondaryHeadModelA * 1081408585, def.secondaryHeadModelB * 1645806285};
		if (def.recolorTo != null) {
			this.xScales = def.recolorTo.clone();
		}
		if (def.textureTo != null) {
			this.yScales = def.textureTo.clone();
		}
	}

	/**
	 * Whether a recorded input event of this kind is passed on to the game: a press (0 to 2), a
	 * release (3 to 5) or a click (6). Any other kind is dropped.
	 */
	/** isHandled under the name the pointer queue uses (ArraySorter4.processPointerQueue). */
	static boolean accepts(int code, int dummy) {
		return isHandled(code, dummy);
	}

	static boolean isHandled(int code, int dummy) {
		return code >= 0 && code <= 6;
	}
}
