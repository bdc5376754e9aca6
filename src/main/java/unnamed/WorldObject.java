/*
 * Places one object in the scene and answers its render, hit-test and numeric queries by handing
 * them to an EntityMover that the constructor builds with a back reference to this node. A full
 * build resolves a model, takes a collision pool picked by the stationary flag, draws the model
 * over a one-tile span, then stores a snapshot that later full builds update in place. The lighter
 * scene passes only draw, leaving the snapshot and the visible flag alone. Hit tests use the
 * definition's shape when it has one and the model otherwise. Static helpers pick a one-bit
 * orientation mask and load a few named ids into shared static fields.
 */
package unnamed;

/**
 * Scene node for a placed world object. Drawing, hit tests and most numeric queries go through the
 * EntityMover in state. The cached Model3 and the visible flag are refreshed on every full
 * build.
 */
public class WorldObject extends PathWalker implements Interactive, AnimationRef, Loadable {

    /**
     * Null until the first full build that resolves a model; from then on the same object is
     * updated in place, so getModel and getModelFor can return null before that.
     */
    Overlay model;
    /**
     * Starts true in the constructor; each full build that resolves a model resets it to whether
     * the model is animated or an overlay exists, so a still object without an overlay reads false
     * after its first build.
     */
    boolean visible;
    /**
     * True only when the definition's interact type, as scaled, is nonzero and the object was not
     * built as dynamic; it selects the kind of pooled collision object a full build takes.
     */
    boolean stationary;
    /**
     * Single bits 0 to 3, one for each of the four orientations.
     */
    static final int[] lowMasks;
    /**
     * Single bits 4 to 7, the same orientations shifted up four places.
     */
    static final int[] highMasks;
    /**
     * Holds the model, overlay, definition and numeric values that nearly every method here reads.
     */
    public EntityMover state;

    public void writeState(Interface colorLookup) {
        // Each writeState variant hands the lookup to the same setCallback call and differs only
        // in the short it passes.
        state.setCallback(colorLookup, (short) -29862);
    }

    @Override
    boolean canMerge(int y) {
        return false;
    }

    @Override
    public int getCount() {
        return this.state.packedId * 761370493;
    }

    @Override
    final void onReset() {
        // This node does not support a reset; any call fails at once.
        throw new IllegalStateException();
    }

    @Override
    public int getDepth(int y) {
        try {
            // Shares its source with getLevel and getHeightLevel, so all three always agree.
            return this.state.getDelay(-582871782);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.bd(").append(')').toString());
        }
    }

    @Override
    public boolean isReady() {
        return this.state.isEnabled(1679257456);
    }

    @Override
    CollisionPool buildModelFull(GraphicsContext frame, int flag) {
        try {
            // A null result means nothing could be resolved, and the method returns before taking
            // a pool, drawing or touching the visible flag or the cached model.
            AnimSequence lookup = this.state.resolveModel(frame, 2048, false, true, -1867355455);
            if (lookup == null)
                return null;
            Matrix matrix2
                = this.getTransform();
            Placement location2
                = this.getLocation();
            // The pool is taken before drawing and is what the method returns on success.
            CollisionPool pool
                = RenderBuilder.acquirePooled(this.stationary, -2062052763);
            // world coordinates to tile coordinates
            int tileX = (int) location2.stats.x >> 9;
            // A shift by 9 divides by 512 and rounds toward negative infinity, so x = 1536 gives
            // tile 3 and x = 1535 gives tile 2.
            int tileZ = (int) location2.stats.z >> 9;
            // Each tile value is passed twice, as the low and high end of the span, so the model
            // covers exactly the tile it stands on.
            this.state.drawModelAt(frame, lookup, matrix2, tileX, tileX, tileZ, tileZ, true, -43700037);
            LocDefinition defs = this.state.loadModelLoc((byte) 73);
            // With a shape, the model is drawn with no slot and the shape goes into the first
            // render slot; without one, the model itself fills that slot.
            if (defs.shape != null) {
                lookup.draw(matrix2, null, 0);
                frame.drawShape(matrix2, renderSlots[0], defs.shape);
            } else
                lookup.draw(matrix2, renderSlots[0], 0);
            // The overlay root is added as an effect on every build, so one that exists is redrawn
            // each time.
            if (this.state.overlay != null)
                frame.addEffect(this.state.overlay.getSyncedRoot());
            this.visible = lookup.isAnimated() || null != this.state.overlay;
            // The snapshot is made once and then refreshed in place at the current position, so
            // callers holding the returned object see the updates.
            boolean bool = null == this.model;
            if (bool)
                this.model = CacheStore2.createSnapshot((int) location2.stats.x, (int) location2.stats.y, (int) location2.stats.z,
                        lookup, -1582755363);
            else
                ArraySorter4.drawSprite(this.model, (int) location2.stats.x, (int) location2.stats.y, (int) location2.stats.z,
                        lookup, -1766541870);
            return pool;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.fu(").append(')').toString());
        }
    }

    @Override
    void addToScene(GraphicsContext frame, int flag) {
        try {
            // Resolves with other arguments than the full build, and its draw call passes false
            // for the last flag; no pool, snapshot or visibility change is involved.
            AnimSequence lookup = this.state.resolveModel(frame, 262144, true, true, -1609526660);
            if (null != lookup) {
                Matrix matrix2
                    = this.getTransform();
                Placement location2
                    = this.getLocation();
                int tileX = (int) location2.stats.x >> 9;
                int tileZ = (int) location2.stats.z >> 9;
                this.state.drawModelAt(frame, lookup, matrix2, tileX, tileX, tileZ, tileZ, false, -43700037);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.fi(").append(')').toString());
        }
    }

    @Override
    boolean isPassable(GraphicsContext frame, int x, int y, byte flag) {
        try {
            LocDefinition defs = this.state.loadModelLoc((byte) 121);
            // A shape in the definition takes precedence, and the model is not resolved at all in
            // that case.
            if (defs.shape != null)
                return frame.hitTestShape(x, y, this.getTransform(), defs.shape, 553935913);
            else {
                AnimSequence lookup = this.state.resolveModel(frame, 131072, false, false, 820324883);
                // An object whose model cannot be resolved is never hit.
                if (lookup == null)
                    return false;
                else
                    return lookup.hitTest(x, y, this.getTransform(), false, 0);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.fs(").append(')').toString());
        }
    }

    @Override
    public Overlay getModel(GraphicsContext frame) {
        return this.model;
    }

    @Override
    final void onShapeAdded(GraphicsContext frame, RenderBatch slot, int x, int y, int z, boolean enabled, byte flag) {
        try {
            // The throw is wrapped like any other failure here, so the caller sees the wrapped
            // form and not a bare IllegalStateException.
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.fv(").append(')').toString());
        }
    }

    @Override
    final void onLayerChanged(int layer) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.fq(").append(')').toString());
        }
    }

    @Override
    public int getSize(byte flag) {
        try {
            // Returns the same scaled packedId as getCount, getWidth and getX.
            return this.state.packedId * 761370493;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.y(").append(')').toString());
        }
    }

    @Override
    public int getOffsetX(short flag) {
        try {
            return this.state.negDelayOffset(1380697319);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.bs(").append(')').toString());
        }
    }

    @Override
    public int getIndex(byte flag) {
        try {
            // Returns the same scaled level as getOffset.
            return this.state.level * -928787819;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.h(").append(')').toString());
        }
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public void readFrom(GraphicsContext frame) {
        // readFrom, load and writeTo all make the same loadModel call on state; decode and encode
        // make the matching releaseModel call.
        this.state.loadModel(frame, -765789174);
    }

    public void writeStateAt(Interface colorLookup, int flag) {
        try {
            this.state.setCallback(colorLookup, (short) -24799);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.bq(").append(')').toString());
        }
    }

    @Override
    public void load(GraphicsContext frame, byte flag) {
        try {
            this.state.loadModel(frame, -319947920);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.u(").append(')').toString());
        }
    }

    @Override
    public void decode(GraphicsContext frame, int flag) {
        try {
            this.state.releaseModel(frame, (byte) 88);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.n(").append(')').toString());
        }
    }

    @Override
    public int getLevel() {
        return this.state.getDelay(-1783657665);
    }

    @Override
    public void close() {
    }

    @Override
    boolean isVisible(int flag) {
        return this.visible;
    }

    @Override
    public int getWidth() {
        return this.state.packedId * 761370493;
    }

    @Override
    public int getX() {
        return this.state.packedId * 761370493;
    }

    @Override
    public int getOffset() {
        return this.state.level * -928787819;
    }

    @Override
    public void reset() {
    }

    public WorldObject(LevelContext world, GraphicsContext frame, CacheStore2 modelFactory, LocDefinition def, int level, int plane, int x,
                       int y, int z, boolean dynamic, int type, int rotation, int extraValue, int extraFlags) {
        // The super call runs before the try, so failures inside it are not wrapped with this
        // constructor's label.
        super(world, x, y, z, level, plane, MathHelper.combine(type, rotation, -611743607));
        try {
            // Set before state exists so that the object counts as visible until its first full
            // build.
            this.visible = true;
            // Passing this gives the mover a reference to a node that has not finished its
            // constructor, so stationary and the render flags are still unset while the mover is
            // built.
            this.state = new EntityMover(frame, modelFactory, def, type, rotation, plane, this, dynamic, extraValue, extraFlags);
            // Example: a definition whose scaled interact type is nonzero gives true when dynamic
            // is false and false when dynamic is true.
            this.stationary = def.interactType * 1775580225 != 0 && !dynamic;
            this.setRenderFlags(1, -2088911608);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.<init>(").append(')').toString());
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Overlay getModelFor(GraphicsContext frame, int flag) {
        return this.model;
    }

    @Override
    final boolean isHidden(int flag) {
        return false;
    }

    @Override
    public int getHeightLevel() {
        return this.state.getDelay(-2058960034);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void encode(GraphicsContext frame) {
        this.state.releaseModel(frame, (byte) 25);
    }

    @Override
    boolean isLocked() {
        return false;
    }

    @Override
    boolean isCastingShadow() {
        return false;
    }

    @Override
    public int getPlaneLevel() {
        // getOffsetX, getPlaneLevel, getBaseLevel, getTopLevel and getMinLevel all return this one
        // value.
        return this.state.negDelayOffset(1380697319);
    }

    @Override
    final boolean isTransparent() {
        return false;
    }

    @Override
    public boolean isOpen(byte flag) {
        return true;
    }

    @Override
    public void writeTo(GraphicsContext frame) {
        this.state.loadModel(frame, 2125207573);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getBaseLevel() {
        return this.state.negDelayOffset(1380697319);
    }

    @Override
    public int getTopLevel() {
        return this.state.negDelayOffset(1380697319);
    }

    @Override
    public int getMinLevel() {
        return this.state.negDelayOffset(1380697319);
    }

    static {
        // Filled in the static initializer so that the mask helpers can index both arrays as soon
        // as the class loads.
        lowMasks = new int[]{1, 2, 4, 8};
        highMasks = new int[]{16, 32, 64, 128};
    }

    @Override
    CollisionPool buildModelAt(GraphicsContext frame) {
        // Follows the same steps as buildModelFull, but without the try block, so failures pass up
        // unwrapped.
        AnimSequence lookup = this.state.resolveModel(frame, 2048, false, true, 266187595);
        if (lookup == null)
            return null;
        Matrix matrix2
            = this.getTransform();
        Placement location2
            = this.getLocation();
        CollisionPool pool
            = RenderBuilder.acquirePooled(this.stationary, -1264610783);
        int tileX = (int) location2.stats.x >> 9;
        int tileZ = (int) location2.stats.z >> 9;
        this.state.drawModelAt(frame, lookup, matrix2, tileX, tileX, tileZ, tileZ, true, -43700037);
        LocDefinition defs = this.state.loadModelLoc((byte) 89);
        if (defs.shape != null) {
            lookup.draw(matrix2, null, 0);
            frame.drawShape(matrix2, renderSlots[0], defs.shape);
        } else
            lookup.draw(matrix2, renderSlots[0], 0);
        if (this.state.overlay != null)
            frame.addEffect(this.state.overlay.getSyncedRoot());
        this.visible = lookup.isAnimated() || null != this.state.overlay;
        boolean bool = null == this.model;
        if (bool)
            this.model = CacheStore2.createSnapshot((int) location2.stats.x, (int) location2.stats.y, (int) location2.stats.z,
                                                     lookup, -1582755363);
        else
            ArraySorter4.drawSprite(this.model, (int) location2.stats.x, (int) location2.stats.y, (int) location2.stats.z,
                                    lookup, -465479634);
        return pool;
    }

    @Override
    void addToSceneNoMerge(GraphicsContext frame) {
        // Same steps as addToScene, without the wrapping of failures.
        AnimSequence lookup = this.state.resolveModel(frame, 262144, true, true, -374626299);
        if (null != lookup) {
            Matrix matrix2
                = this.getTransform();
            Placement location2
                = this.getLocation();
            int tileX = (int) location2.stats.x >> 9;
            int tileZ = (int) location2.stats.z >> 9;
            this.state.drawModelAt(frame, lookup, matrix2, tileX, tileX, tileZ, tileZ, false, -43700037);
        }
    }

    @Override
    boolean canPlace(GraphicsContext frame, int x, int y) {
        // Same rule as isPassable: shape first, then model, and false when no model resolves.
        LocDefinition defs = this.state.loadModelLoc((byte) 34);
        if (defs.shape != null)
            return frame.hitTestShape(x, y, this.getTransform(), defs.shape, -1204877718);
        else {
            AnimSequence lookup = this.state.resolveModel(frame, 131072, false, false, -2135769731);
            if (lookup == null)
                return false;
            else
                return lookup.hitTest(x, y, this.getTransform(), false, 0);
        }
    }

    @Override
    public boolean isDirty() {
        return this.state.isEnabled(1679257456);
    }

    @Override
    final void onShapeRemoved(GraphicsContext frame, RenderBatch slot, int x, int y, int z, boolean enabled) {
        // Like the other shape and layer callbacks, this one always fails for this node.
        throw new IllegalStateException();
    }

    public void writeStateLeft(Interface colorLookup) {
        this.state.setCallback(colorLookup, (short) -29857);
    }

    @Override
    public int getPosition() {
        // getPosition, getLength and lookup all return this same scaled size.
        return this.state.size * -1230526843;
    }

    @Override
    public int getLength() {
        return this.state.size * -1230526843;
    }

    @Override
    public int lookup(int flag) {
        try {
            return this.state.size * -1230526843;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.s(").append(')').toString());
        }
    }

    @Override
    public boolean isEnabled(byte flag) {
        try {
            return this.state.isEnabled(1679257456);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.d(").append(')').toString());
        }
    }

    // the two listed layer types use the upper four mask bits, all others the lower four
    static int pickMaskBits(int type, int orientation) {
        // The type is compared with each layer's id after the same scaling; only a match with
        // primary or secondary selects the high bits.
        if (-145363503 * LayerConfig.primary.id == type || type == -145363503 * LayerConfig.secondary.id)
            return highMasks[orientation & 3];
        else
            return lowMasks[orientation & 3];
    }

    /**
     * Same computation as pickMaskBits, with the same results for all inputs.
     */
    static int pickMaskBitsB(int type, int orientation) {
        if (-145363503 * LayerConfig.primary.id == type || type == -145363503 * LayerConfig.secondary.id)
            return highMasks[orientation & 3];
        else
            return lowMasks[orientation & 3];
    }

    /**
     * Same computation as pickMaskBits.
     */
    static int pickMaskBitsC(int type, int orientation) {
        if (-145363503 * LayerConfig.primary.id == type || type == -145363503 * LayerConfig.secondary.id)
            return highMasks[orientation & 3];
        else
            return lowMasks[orientation & 3];
    }

    /**
     * Same computation as pickMaskBits.
     */
    static int pickMaskBitsD(int type, int orientation) {
        if (-145363503 * LayerConfig.primary.id == type || type == -145363503 * LayerConfig.secondary.id)
            return highMasks[orientation & 3];
        else
            return lowMasks[orientation & 3];
    }

    @Override
    public void clear() {
    }

    public void writeStateRight(Interface colorLookup) {
        this.state.setCallback(colorLookup, (short) -17269);
    }

    @Override
    boolean hasPendingUpdate() {
        // Reports the same flag as isVisible, so an update is pending only while the last full
        // build left the object visible.
        return this.visible;
    }

    public static void loadConfig(ResourceCache2 Stream, int i) {
        try {
            // Each id is looked up by name and scaled before it is stored in its static field.
            RenderContext.p11FullId = Stream.lookupId("p11_full", -1071444153) * -1773887787;
            // Copies the scaled p11 value, so it must come after the line above; moving it earlier
            // would copy the old value.
            Config.currentIndex = RenderContext.p11FullId;
            RenderContext.p12FullId = Stream.lookupId("p12_full", -1071444153) * -1234106355;
            RenderContext.b12FullId = Stream.lookupId("b12_full", -1071444153) * 106981407;
            // Uses the same lookup name as the line above but scales it by its own factor before
            // storing it.
            TextUtil.sharedCount = Stream.lookupId("b12_full", -1071444153) * -2054381483;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agk.y(").append(')').toString());
        }
    }

}
