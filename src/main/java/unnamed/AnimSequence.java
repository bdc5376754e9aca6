package unnamed;

/**
 * A model as a renderer holds it: posed, transformed, recoloured and drawn by the renderer that
 * built it, so every operation is left to the renderer's own model class. Angles are in client
 * units (16384 to a turn).
 */
public abstract class AnimSequence {

	/** The capability flags the model was built with. */
	public abstract int getFlags();

	/** Changes the capability flags, for a model about to be modified in place. */
	public abstract void setFlags(int flags);

	/** The key a cache compares against requested flags. */
	public abstract int getKey();

	/** A copy that shares what the flags leave unchanged; the byte selects the copy mode. */
	public abstract AnimSequence copy(byte mode, int flags, boolean shareGeometry);

	/** Readies the model for drawing after its last change. */
	public abstract void prepare();

	public abstract boolean isReady();

	public abstract boolean isAnimated();

	public abstract boolean isAnimating();

	public abstract boolean isFlagged();

	public abstract boolean hasFinished();

	public abstract int getTickCount();

	public abstract int getDelay();

	/** Frees what the renderer holds for this model. */
	public abstract void release();

	public abstract void translate(int x, int y, int z);

	public abstract void rotateX(int angle);

	public abstract void rotateY(int angle);

	public abstract void rotateZ(int angle);

	public abstract void scale(int x, int y, int z);

	/** Places the model's parts and emitters with transform (the transform it is drawn with next). */
	public abstract void applyTransform(Matrix transform);

	/** Moves the model by (x, y, z) and grows it by amount. */
	public abstract void applyOffset(int x, int y, int z, int amount);

	/** Sets the model on the ground: vertex heights follow the tiles below and above. */
	public abstract void placeOnTiles(byte type, int flags, Tile tile, Tile upper, int x, int y, int z);

	/** Joins another model to this one at the given offset, mirrored when flip is set. */
	public abstract void attach(AnimSequence other, int x, int y, int z, boolean flip);

	public abstract void recolor(short from, short to);

	public abstract void retexture(short from, short to);

	public abstract void tint(int hue, int saturation, int lightness, int amount);

	public abstract void setLighting(int ambient, int contrast, int direction);

	public abstract byte[] getAlphas();

	public abstract void applyAlpha(byte alpha, byte[] alphas);

	public abstract ModelPart[] getModelParts();

	public abstract ScriptCommands[] getCommands();

	/** Whether screen point (x, y) falls on the model drawn with transform. */
	public abstract boolean contains(int x, int y, Matrix transform, boolean precise, int padding);

	public abstract int getHeight();

	public abstract int getRadius();

	public abstract int getSize();

	public abstract int getExtent();

	public abstract int getMinX();

	public abstract int getMinY();

	public abstract int getMinZ();

	public abstract int getMaxX();

	public abstract int getMaxY();

	public abstract int getMaxZ();

	/**
	 * Draws the model with transform. state, when given, records the draw for picking; pass is
	 * the render pass.
	 */
	public abstract void render(Matrix transform, ModelDrawState state, int pass);

	/**
	 * Places the model with transform in the frame's scene, the draw of the locs' models; state
	 * (when given) records where it is picked.
	 */
	public abstract void updateBounds(Matrix transform, ModelDrawState state, int pass);

	/** updateBounds under the name the placement builders of scene objects use. */
	public final void applyTransform(Matrix transform, ModelDrawState state, int pass) {
		updateBounds(transform, state, pass);
	}

	/** The name some callers use for render. */
	public final void draw(Matrix transform, ModelDrawState state, int pass) {
		render(transform, state, pass);
	}

	/** getDelay and prepare under the names projectiles use after a draw. */
	public final int getFrame() {
		return getDelay();
	}

	public final void finishRender() {
		prepare();
	}

	/** The names location objects use for release and isReady. */
	public final void reset() {
		release();
	}

	public final boolean isPending() {
		return isReady();
	}

	public final boolean isLoaded() {
		return isReady();
	}

	/** The names scene objects use for contains. */
	public final boolean hitTest(int x, int y, Matrix transform, boolean precise, int padding) {
		return contains(x, y, transform, precise, padding);
	}

	public final boolean containsPoint(int x, int y, Matrix transform, boolean precise, int padding) {
		return contains(x, y, transform, precise, padding);
	}

	/** The name EngineFacade uses for tint. */
	public final void applyTint(int hue, int saturation, int lightness, int amount) {
		tint(hue, saturation, lightness, amount);
	}

	/** The names location objects use for applyOffset. */
	public final void setOffsets(int x, int y, int z, int amount) {
		applyOffset(x, y, z, amount);
	}

	public final void applyOffsets(int x, int y, int z, int amount) {
		applyOffset(x, y, z, amount);
	}

	/**
	 * The ground shadow of this model as it is now: the x/z rectangle its vertices cover. The
	 * shadow passed in is filled again and returned when there is one, so the scene keeps one key.
	 */
	public final GroundShadow createKey(GroundShadow reuse) {
		GroundShadow shadow = reuse != null ? reuse : new GroundShadow();
		shadow.minX = getMinX();
		shadow.maxX = getMaxX();
		shadow.minZ = getMinZ();
		shadow.maxZ = getMaxZ();
		return shadow;
	}

	/** hitTest under the name the location objects use. */
	public final boolean hitTestLookup(int x, int y, Matrix transform, boolean precise, int padding) {
		return hitTest(x, y, transform, precise, padding);
	}

	/** Poses the model at frame index of frames, without blending. */
	public final void setFrame(FrameSet frames, int index) {
		frames.apply(this, index, null, -1, 0, 0, 0, null, null);
	}

	/**
	 * Poses the model at frame index of frames blended toward frame nextIndex of next (null for
	 * none) by elapsed of duration ticks. Transform types in skipTypes (bit per type) are left
	 * out; when labels is not null only transforms on flagged labels are blended.
	 */
	public final void interpolate(FrameSet frames, int index, FrameSet next, int nextIndex, int elapsed, int duration, int skipTypes, boolean[] labels) {
		frames.apply(this, index, next, nextIndex, elapsed, duration, skipTypes, labels, null);
	}

	/**
	 * As interpolate, extraTicks further on (up to the whole duration), and when onlyLabels is
	 * not null only the transforms on labels flagged there.
	 */
	public final void interpolateAt(FrameSet frames, int index, FrameSet next, int nextIndex, int elapsed, int duration, int skipTypes, int extraTicks, boolean[] labels, boolean[] onlyLabels) {
		frames.apply(this, index, next, nextIndex, Math.min(elapsed + extraTicks, duration), duration, skipTypes, labels, onlyLabels);
	}

	/**
	 * Poses the model from two channels at once, each blended toward its next frame as interpolate
	 * does: transforms on labels flagged in mask come from the first channel, the others from the
	 * second (no mask: the first is applied whole, then the second). Transform types in skipTypes
	 * are left out of both.
	 */
	public final void connect(FrameSet frames, int index, FrameSet next, int nextIndex, int elapsed, int duration, FrameSet frames2, int index2, FrameSet next2, int nextIndex2, int elapsed2, int duration2, boolean[] mask, int skipTypes) {
		boolean[] rest = null;
		if (mask != null) {
			rest = new boolean[256];
			for (int label = 0; label < rest.length; label++) {
				rest[label] = label >= mask.length || !mask[label];
			}
		}
		if (frames != null) {
			frames.apply(this, index, next, nextIndex, elapsed, duration, skipTypes, null, mask);
		}
		if (frames2 != null) {
			frames2.apply(this, index2, next2, nextIndex2, elapsed2, duration2, skipTypes, null, rest);
		}
	}

	/** Applies one frame transform (FrameSet types) to the vertices and faces of the given label groups. */
	protected abstract void transformLabels(int type, int[] labels, int dx, int dy, int dz);

	/**
	 * The bounds under the names the pick-box update (ArraySorter4.drawSprite) reads them by, in
	 * the order Overlay.render takes them: the three minimums, the three maximums and the radius.
	 */
	public final int getTranslateX() {
		return getMinX();
	}

	public final int getTranslateY() {
		return getMinY();
	}

	public final int getTranslateZ() {
		return getMinZ();
	}

	public final int getRotateX() {
		return getMaxX();
	}

	public final int getRotateY() {
		return getMaxY();
	}

	public final int getRotateZ() {
		return getMaxZ();
	}

	public final int getScale() {
		return getRadius();
	}
}
