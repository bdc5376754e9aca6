/*
 * Draws a background that is either a generated texture sprite, tiled across a screen rectangle,
 * or a rotated 3D model, and then draws its sorted visible child parts on top. A layout pass runs
 * when the update key changes. It rebuilds the visible-child list, prepares the children, builds
 * the model once its cache entry is loaded, and then detaches the linked node and runs the same
 * pass on it. Linking records a starting fade, the fade methods move it toward a target, and the
 * render methods split a 0-255 transparency between this node and its linked node so the two
 * blend. Static setters install the model cache, entry cache and texture source that loading and
 * drawing read. Integer fields are stored scaled: writes multiply by one constant and reads by
 * another, so new code should use the same constant pairs.
 */
package unnamed;

/**
 * The static provider fields set here live in other classes and are shared by every instance, so
 * each node loads and draws with whatever was installed last.
 */
public class SceneNode2 implements Model {

    /** Width of the open sub-menu; read it as nextId * -1142460285. */
    static int nextId;

    /** Copy of the model's alpha data, reused whenever a new transparency is applied. */
    byte[] cachedData;

    /** Cached sprite built from the generated texture pixels. */
    WidgetComponent cachedSprite;

    /** Colours of the first and last generated pixels, used for the bands above and below the sprite. */
    int topColor;

    /**
     * Stored scaled like topColor and read with 1489471967; drawNode paints the band below the
     * sprite only when the top (alpha) byte of that value is non-zero.
     */
    int bottomColor;

    /** The 3D model used for rendering this node. */
    AnimSequence model;

    /** The primary child model part used for layout calculations. */
    SkyPart primaryChild;

    /** Last transparency applied to the model. */
    int lightMask;

    /**
     * Type entry id, stored scaled and read as typeId * -335647405. When it reads -1, renderNode
     * fills the area with an opaque colour and drawNode uses a plain fill instead of a generated
     * sprite.
     */
    final int typeId;

    /** Key used to detect when sort order needs recalculating. */
    int layoutKey;

    /** Current linking state. */
    boolean linked;

    /**
     * X offset for child anchoring.
     */
    final int anchorX;

    /**
     * Y offset for child anchoring.
     */
    final int anchorY;

    /**
     * Z offset for child anchoring.
     */
    final int anchorZ;

    /**
     * SlotType.ONE tiles the sprite in one horizontal row with colour bands above and below it;
     * any other value tiles it in both directions with no bands.
     */
    final SlotType renderMode;

    /** All child model parts. */
    SkyPart[] children;

    /** Number of visible children. */
    int visibleCount;

    /** Linked node (null if none). */
    SceneNode2 parent;

    /** Whether layout has been invalidated and needs recalculation. */
    boolean dirty = true;

    /**
     * Current fade level.
     */
    int fade;

    /**
     * Fade level taken over when linking.
     */
    int savedFade;

    /**
     * Sprite size (in pixels). Used for texture generation.
     */
    int size;

    /**
     * Model ID for ModelCache lookups.
     */
    int modelId;

    /**
     * Maximum allowed size for sprite texture generation (in pixels).
     */
    static final int MAX_SIZE = 512;

    /** Array of visible (non-empty) children for efficient traversal. */
    SkyPart[] visibleChildren;

    static int sharedValue;

    /**
     * Installs the model cache read by the model loaders, the entry cache read by drawNode, and
     * the texture source that generates sprites; these must be set before a layout or draw pass
     * needs them.
     */
    public static void setProviders(ResourceCache2 provider, Cache2 shared, TextureSource device) {
        ModelRegistry.cache = provider;
        ModelCache3.shared = shared;
        TextureRegistry.device = device;
    }

    /**
     * Performs the same three assignments as setProviders.
     */
    public static void bindProviders(ResourceCache2 provider, Cache2 shared, TextureSource device) {
        ModelRegistry.cache = provider;
        ModelCache3.shared = shared;
        TextureRegistry.device = device;
    }

    /**
     * Performs the same three assignments as setProviders.
     */
    public static void initProviders(ResourceCache2 provider, Cache2 shared, TextureSource device) {
        ModelRegistry.cache = provider;
        ModelCache3.shared = shared;
        TextureRegistry.device = device;
    }

    /**
     * Performs the same three assignments as setProviders.
     */
    public static void attachProviders(ResourceCache2 provider, Cache2 shared, TextureSource device) {
        ModelRegistry.cache = provider;
        ModelCache3.shared = shared;
        TextureRegistry.device = device;
    }

    /**
     * Sets this node's parent, transitioning it to a linked state.
     * <p>
     * When linking, the node calculates its saved fade value from its own fade
     * level, or from the new parent's fade level if only the parent is linked.
     *
     * @param newParent The new parent node (may be {@code null})
     */
    public void attachTo(SceneNode2 newParent, int dummy) {
        try {
            // An already linked node takes its current fade as the new start, so a fresh link
            // continues from the fade reached so far instead of jumping.
            if (this.linked) {
                this.savedFade = fade * 1349637655;
            } else if (null != newParent && newParent.linked) {
                // Only the new parent is linked: the start is derived from the parent's fade,
                // subtracted from a constant, so this node picks up from the parent's progress.
                this.savedFade = 215687813 - 1349637655 * newParent.fade;
            } else {
                // Neither side is linked, so the fade starts from zero.
                this.savedFade = 0;
            }

            this.linked = true;
            this.parent = newParent;
            // fade is reset to 0, so until a fade method runs, renderNode gives this node
            // transparency 0.
            this.fade = 0;
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown wrapped with a tag for this method; every wrapping
            // try block in the class works the same way.
            throw ExceptionWrapper.wrapException(e, "ql.k(" + ')');
        }
    }

    static boolean isFlagType(int type, int dummy) {
        try {
            // True for the values 9, 16, 15 and 6 only; any other value, including a negative one,
            // gives false.
            return type == 9 || type == 16 || 15 == type || 6 == type;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.fl(" + ')');
        }
    }

    /**
     * Sets the fade level by interpolating from the saved fade towards a target.
     *
     * @param factor The interpolation factor (0-255)
     * @param target The target fade value
     */
    public void applyFade(int factor, int target, int dummy) {
        try {
            if (!this.linked) {
                // no early exit: the fade is recomputed either way
            }

            // Integer linear interpolation: start + factor * (target - start) / 255, with the
            // start read from savedFade. Factor 0 keeps the start and factor 255 reaches the
            // target. For example, start 0, target 255 and factor 128 give 128 * 255 / 255 = 128.
            // The division truncates toward zero.
            this.fade = 1056404285 * (-872102221 * this.savedFade + factor * (target - -872102221 * this.savedFade) / 255);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.h(" + ')');
        }
    }

    /**
     * Runs one layout pass for updateKey and returns true if any visible child reported ready. The
     * child list is rebuilt only when the key differs from the stored one. The prepare loop runs
     * whenever dirty is set, so children that were not ready are retried on later calls with the
     * same key.
     */
    public boolean updateLayout(GraphicsContext gfxCtx, int updateKey, int useModel) {
        if (layoutKey * -165100333 != updateKey) {
            layoutKey = 1594110811 * updateKey;
            // The sprite size is whatever NodeIterator2.highestOneBit returns for the key, clamped
            // into 1..MAX_SIZE. A result of 700 becomes 512, and 0 or a negative result becomes 1.
            int size = (NodeIterator2.highestOneBit(updateKey, 2012117936));
            if (size > 512) {
                size = 512;
            }

            if (0 >= size) {
                size = 1;
            }

            // A size change discards the cached sprite so drawNode regenerates it at the new size;
            // an unchanged size keeps the existing sprite.
            if (this.size * -1685457833 != size) {
                this.size = 2013280103 * size;
                this.cachedSprite = null;
            }

            if (null != this.children) {
                this.visibleCount = 0;
                // Sort keys go into a parallel array that quickSortPairs reorders together with
                // visibleChildren, so both must use the same index for each child.
                int[] depthKeys = new int[this.children.length];

                SkyPart part;
                for (int i = 0; i < this.children.length; i++) {
                    part = this.children[i];
                    // Each child decides its own visibility from the anchor and the new key.
                    // Visible children are packed at the front of visibleChildren; slots past the
                    // count keep stale entries from earlier passes and are never read.
                    if (part.isVisible(this.anchorX * 984385693, this.anchorY * 577721277,
                            this.anchorZ * -370904975, -165100333 * this.layoutKey)) {
                        depthKeys[this.visibleCount * 80590347] = part.sortKey;
                        // The key above is stored at the count read before the add, and the child
                        // at the count read after it minus one, which keeps a child and its key at
                        // the same position.
                        this.visibleChildren[(this.visibleCount += 772842915) * 80590347 - 1] = part;
                    }
                }

                // The sort covers indices 0 to count - 1. drawNode and the prepare loop both walk
                // this sorted order from the last index down.
                MiscUtils.quickSortPairs(depthKeys, this.visibleChildren, 0, this.visibleCount * 80590347 - 1, 1470748635);
            }

            // A new key always forces the prepare loop below, even when there is no child list.
            this.dirty = true;
        }

        boolean updated = false;
        if (this.dirty) {
            this.dirty = false;

            // Children are prepared from last to first. Any child returning false keeps dirty set
            // for a retry on the next call, and any child returning true makes the method return
            // true.
            for (int i = this.visibleCount * 80590347 - 1; i >= 0; --i) {
                boolean ready = this.visibleChildren[i].prepare(gfxCtx, this.primaryChild);
                this.dirty |= !ready;
                updated |= ready;
            }
        }

        // The model is dropped when useModel is 0 or the context cannot render models, so drawNode
        // falls back to the sprite path. Otherwise a missing model is built when its id reads
        // non-negative; createModel leaves it null until the cache entry is loaded.
        if (0 == useModel || !gfxCtx.supportsModels()) {
            this.model = null;
        } else if (null == this.model && 1606195519 * this.modelId >= 0) {
            this.createModel(gfxCtx, (byte) -114);
        }

        // The linked node is detached before its own pass, which clears its parent and fade, so
        // its branch call stops there instead of following further links. The self check keeps a
        // node linked to itself from recursing.
        if (this.parent != null && this.parent != this) {
            this.parent.detach(1288442054);
            updated |= this.parent.updateLayoutBranch(gfxCtx, updateKey, useModel, (byte) -107);
        }

        return updated;
    }

    /**
     * Clears the linked state and resets all link-related data.
     */
    public void detach(int dummy) {
        try {
            // Clears the link but leaves savedFade, which the next attach recomputes anyway.
            // clearLink, clearState, clear and reset perform the same three writes.
            this.linked = false;
            this.parent = null;
            this.fade = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.d(" + ')');
        }
    }

    public boolean isLinkedChecked(int dummy) {
        try {
            // Returns the same field as isActive, hasLink, isEnabled and isLinked.
            return this.linked;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.o(" + ')');
        }
    }

    public SceneNode2 getParentChecked(int dummy) {
        try {
            // Returns the linked node or null, the same field returned by getParent, getParentLink
            // and getLinkedParent.
            return this.parent;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.u(" + ')');
        }
    }

    /**
     * Updates this node, then detaches the linked node and updates it as well.
     *
     * @param gfxCtx    The graphics context
     * @param updateKey The expected layout key
     * @param useModel  Non-zero if a model may be created
     * @return {@code true} if any node in the chain was updated, {@code false}
     * otherwise
     */
    public boolean updateLayoutBranch(GraphicsContext gfxCtx, int updateKey, int useModel, byte dummy) {
        try {
            // Same pass as updateLayout, inside a wrapping try. The layout methods use this one
            // for the linked node; because that node was just detached, its own linked-node step
            // finds no parent and is skipped.
            boolean updated = false;
            if (this.layoutKey * -165100333 != updateKey) {
                this.layoutKey = 1594110811 * updateKey;

                int chunkSize = NodeIterator2.highestOneBit(updateKey, 2012117936);
                if (chunkSize > 512)
                    chunkSize = 512;

                if (0 >= chunkSize)
                    chunkSize = 1;

                if (-1685457833 * this.size != chunkSize) {
                    this.size = 2013280103 * chunkSize;
                    this.cachedSprite = null;
                }

                if (null != this.children) {
                    this.visibleCount = 0;
                    int[] sortIndices = new int[this.children.length];

                    for (int i = 0; i < this.children.length; i++) {
                        SkyPart child = this.children[i];
                        if (child.isVisible(this.anchorX * 984385693, this.anchorY * 577721277, this.anchorZ * -370904975,
                                this.layoutKey * -165100333)) {
                            sortIndices[this.visibleCount * 80590347] = child.sortKey;
                            this.visibleChildren[(this.visibleCount += 772842915) * 80590347 - 1] = child;
                        }
                    }

                    MiscUtils.quickSortPairs(sortIndices, this.visibleChildren, 0,
                            this.visibleCount * 80590347 - 1, 1470748635);
                }

                this.dirty = true;
            }

            if (this.dirty) {
                this.dirty = false;

                for (int i = this.visibleCount * 80590347 - 1; i >= 0; --i) {
                    boolean ready = this.visibleChildren[i].prepare(gfxCtx, this.primaryChild);
                    this.dirty |= !ready;
                    updated |= ready;
                }
            }

            if (0 == useModel || !gfxCtx.supportsModels()) {
                this.model = null;
            } else if (null == this.model && 1606195519 * this.modelId >= 0) {
                this.createModel(gfxCtx, (byte) -104);
            }

            if (this.parent != null && this.parent != this) {
                this.parent.detach(951531996);
                updated |= this.parent.updateLayoutBranch(gfxCtx, updateKey, useModel, (byte) -11);
            }

            return updated;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.n(" + ')');
        }
    }

    void loadModel(GraphicsContext gfxCtx) {
        try {
            // The model is built only when the cache entry for modelId is loaded; otherwise model
            // keeps its value and a later layout pass tries again.
            if (ModelRegistry.cache.isEntryLoaded(1606195519 * this.modelId, -525393318)) {
                gfxCtx.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = gfxCtx.buildRenderModel(ModelBuilder.buildModel(ModelRegistry.cache, 1606195519 * this.modelId, 0),
                        1099776, 0, 255, 1);

                // The alphas are copied into cachedData, which drawModel passes to applyAlpha on
                // each transparency change; a model with no alpha array leaves cachedData null.
                byte[] data = this.model.getAlphas();
                if (null == data) {
                    this.cachedData = null;
                } else {
                    this.cachedData = new byte[data.length];
                    System.arraycopy(data, 0, this.cachedData, 0, data.length);
                }
            }
        } catch (Exception e) {
            // loading failures are ignored
        }
    }

    void prepareModel(GraphicsContext gfxCtx) {
        try {
            // Same loading steps as loadModel, with failures absorbed the same way.
            if (ModelRegistry.cache.isEntryLoaded(1606195519 * this.modelId, 1125358955)) {
                gfxCtx.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = gfxCtx.buildRenderModel(ModelBuilder.buildModel(ModelRegistry.cache, 1606195519 * this.modelId, 0),
                        1099776, 0, 255, 1);

                byte[] data = this.model.getAlphas();
                if (null == data) {
                    this.cachedData = null;
                } else {
                    this.cachedData = new byte[data.length];
                    System.arraycopy(data, 0, this.cachedData, 0, data.length);
                }
            }
        } catch (Exception e) {
            // loading failures are ignored
        }
    }

    public void clearLink() {
        // Same three writes as detach.
        this.linked = false;
        this.parent = null;
        this.fade = 0;
    }

    public void clearState() {
        // Same three writes as detach.
        this.linked = false;
        this.parent = null;
        this.fade = 0;
    }

    public boolean isActive() {
        // Returns the same value as isLinkedChecked.
        return this.linked;
    }

    /**
     * Renders this node and its linked node (if any) with fade blending.
     * <p>
     * The fade level determines the blend ratio between the two nodes.
     */
    public void renderPair(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height,
                           int pitch, int yaw, int roll, int color, boolean clear, boolean fixedDepth) {
        // Same steps as renderNode without the wrapping try.
        int transparency = 0;
        if (this.linked) {
            transparency = this.fade * -141919211;
        }

        if (null != this.parent) {
            SceneNode2 first;
            SceneNode2 second;
            // The pair is drawn in hashCode order, smallest first. When the linked node goes
            // first, transparency is flipped, so this node still gets t and the linked node gets
            // 255 - t. For example, t 64 gives this node 64 and the linked node 191.
            if (this.hashCode() <= this.parent.hashCode()) {
                first = this;
                second = this.parent;
            } else {
                first = this.parent;
                second = this;
                transparency = 255 - transparency;
            }

            first.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, clear, fixedDepth, transparency, 1849376233);
            // The second draw never clears, so it blends over the first one.
            second.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, false, fixedDepth, 255 - transparency, 21284542);
        } else {
            // With no linked node and no type entry, the area is first filled opaque; OR-ing with
            // -16777216 sets the top (alpha) byte to all ones.
            if (-1 == typeId * -335647405)
                gfxCtx.fillRect(screenWidth, screenHeight, width, height, color | -16777216, 0);

            this.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, clear, fixedDepth, transparency, 353748189);
        }

    }

    public SceneNode2(int typeId, SkyPart[] children, int primaryIdx, int anchorX, int anchorY, int anchorZ,
                      SlotType renderMode, int modelId) {
        try {
            this.layoutKey = -1594110811;
            this.dirty = true;
            // Anchors, typeId and modelId are stored scaled; the layout and draw code reads each
            // one back with its own multiplier.
            this.anchorX = anchorX * 1148075445;
            this.anchorY = -81264747 * anchorY;
            this.anchorZ = 1451839633 * anchorZ;
            this.typeId = -1350803749 * typeId;
            this.children = children;
            this.renderMode = renderMode;
            if (null != this.children) {
                this.visibleChildren = new SkyPart[children.length];
                // A negative primaryIdx means there is no primary child; a non-negative index must
                // lie within children, or the array access throws and the constructor rethrows it
                // wrapped.
                this.primaryChild = primaryIdx >= 0 ? children[primaryIdx] : null;
            } else {
                this.visibleChildren = null;
                this.primaryChild = null;
            }

            this.modelId = 51500735 * modelId;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.<init>(" + ')');
        }
    }

    void ensureModel(GraphicsContext gfxCtx) {
        try {
            // Same loading steps as loadModel.
            if (ModelRegistry.cache.isEntryLoaded(1606195519 * this.modelId, 1017609248)) {
                gfxCtx.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = gfxCtx
                        .buildRenderModel(ModelBuilder.buildModel(ModelRegistry.cache, this.modelId * 1606195519, 0), 1099776, 0, 255, 1);

                byte[] data = this.model.getAlphas();
                if (null == data) {
                    this.cachedData = null;
                } else {
                    this.cachedData = new byte[data.length];
                    System.arraycopy(data, 0, this.cachedData, 0, data.length);
                }
            }
        } catch (Exception e) {
            // loading failures are ignored
        }
    }

    void drawTransformed(GraphicsContext gfxCtx, int pitch, int yaw, int roll, int transparency) {
        // Same steps as drawModel without the wrapping try.
        Matrix savedTransform = gfxCtx.getTransform();
        Matrix rotation = new Matrix();
        rotation.setTranslation(0.0F, 0.0F, 0.0F);
        rotation.rotate(0.0F, -1.0F, 0.0F, ScaleConverter.toRadians(-yaw & 16383));
        rotation.rotate(-1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-pitch & 16383));
        rotation.rotate(0.0F, 0.0F, -1.0F, ScaleConverter.toRadians(-roll & 16383));
        gfxCtx.setTransform(rotation);
        Matrix modelTransform = new Matrix();
        if (transparency != lightMask * -395312327) {
            model.applyAlpha((byte) transparency, cachedData);
            lightMask = -2061501687 * transparency;
        }

        model.render(modelTransform, null, 0);
        gfxCtx.setTransform(savedTransform);
    }

    public boolean hasLink() {
        // Returns the same value as isLinkedChecked.
        return this.linked;
    }

    public SceneNode2 getParent() {
        // Returns the same field as getParentChecked.
        return this.parent;
    }

    public SceneNode2 getParentLink() {
        // Returns the same field as getParentChecked.
        return this.parent;
    }

    public SceneNode2 getLinkedParent() {
        // Returns the same field as getParentChecked.
        return this.parent;
    }

    public boolean isEnabled() {
        // Returns the same value as isLinkedChecked.
        return this.linked;
    }

    public boolean updateLayoutChain(GraphicsContext gfxCtx, int updateKey, int useModel) {
        // Same layout pass as updateLayout; the linked node is again handled through
        // updateLayoutBranch.
        if (-165100333 * layoutKey != updateKey) {
            layoutKey = 1594110811 * updateKey;
            int chunkSize = (NodeIterator2.highestOneBit(updateKey, 2012117936));
            if (chunkSize > 512)
                chunkSize = 512;

            if (0 >= chunkSize)
                chunkSize = 1;

            if (-1685457833 * size != chunkSize) {
                size = 2013280103 * chunkSize;
                cachedSprite = null;
            }

            if (null != children) {
                visibleCount = 0;
                int[] sortIndices = new int[children.length];

                for (int i = 0; i < children.length; i++) {
                    SkyPart child = children[i];
                    if (child.isVisible(anchorX * 984385693, anchorY * 577721277, anchorZ * -370904975,
                            layoutKey * -165100333)) {
                        sortIndices[visibleCount * 80590347] = child.sortKey;
                        visibleChildren[(visibleCount += 772842915) * 80590347 - 1] = child;
                    }
                }

                MiscUtils.quickSortPairs(sortIndices, this.visibleChildren, 0, visibleCount * 80590347 - 1, 1470748635);
            }

            dirty = true;
        }

        boolean updated = false;
        if (dirty) {
            dirty = false;

            for (int i = visibleCount * 80590347 - 1; i >= 0; --i) {
                boolean ready = visibleChildren[i].prepare(gfxCtx, primaryChild);
                dirty |= !ready;
                updated |= ready;
            }
        }

        if (0 == useModel || !gfxCtx.supportsModels())
            model = null;
        else if (null == model && modelId * 1606195519 >= 0)
            createModel(gfxCtx, (byte) -119);

        if (parent != null && parent != this) {
            parent.detach(992435240);
            updated |= parent.updateLayoutBranch(gfxCtx, updateKey, useModel, (byte) -41);
        }

        return updated;
    }

    public void interpolateFade(int factor, int target) {
        // Same interpolation as applyFade, with the same non-blocking linked check.
        if (!linked) {
            // no early exit: the fade is recomputed either way
        }
        this.fade = 1056404285 * (-872102221 * this.savedFade + factor * (target - -872102221 * this.savedFade) / 255);
    }

    /**
     * Updates the cached layout state for this node, then detaches the linked
     * node and updates it as well.
     *
     * @param gfxCtx    The graphics context
     * @param updateKey The new layout key
     * @param useModel  Non-zero if a model may be created
     * @return {@code true} if this node or any node in its branch was updated,
     * {@code false} otherwise
     */
    public boolean updateLayoutTree(GraphicsContext gfxCtx, int updateKey, int useModel) {
        boolean updated = false;
        // Same layout pass as updateLayout, written with a different local name for the prepare
        // result.
        if (layoutKey * -165100333 != updateKey) {
            layoutKey = 1594110811 * updateKey;

            int chunkSize = (NodeIterator2.highestOneBit(updateKey, 2012117936));
            if (chunkSize > 512)
                chunkSize = 512;

            if (0 >= chunkSize)
                chunkSize = 1;

            if (-1685457833 * size != chunkSize) {
                size = 2013280103 * chunkSize;
                cachedSprite = null;
            }

            if (null != children) {
                visibleCount = 0;
                int[] sortIndices = new int[children.length];

                for (int i = 0; i < children.length; i++) {
                    SkyPart child = children[i];
                    if (child.isVisible(anchorX * 984385693, anchorY * 577721277, anchorZ * -370904975,
                            layoutKey * -165100333)) {
                        sortIndices[visibleCount * 80590347] = child.sortKey;
                        visibleChildren[(visibleCount += 772842915) * 80590347 - 1] = child;
                    }
                }

                MiscUtils.quickSortPairs(sortIndices, visibleChildren, 0, visibleCount * 80590347 - 1, 1470748635);
            }

            dirty = true;
        }

        if (dirty) {
            dirty = false;

            for (int i = visibleCount * 80590347 - 1; i >= 0; --i) {
                boolean updatedPart = visibleChildren[i].prepare(gfxCtx, primaryChild);
                dirty |= !updatedPart;
                updated |= updatedPart;
            }
        }

        if (0 == useModel || !gfxCtx.supportsModels())
            model = null;
        else if (null == model && modelId * 1606195519 >= 0)
            createModel(gfxCtx, (byte) -69);

        if (parent != null && parent != this) {
            parent.detach(1175224864);
            updated |= parent.updateLayoutBranch(gfxCtx, updateKey, useModel, (byte) -66);
        }

        return updated;
    }

    public boolean isLinked() {
        // Returns the same value as isLinkedChecked.
        return this.linked;
    }

    public void setParent(SceneNode2 newParent) {
        // Same start-fade choice and link writes as attachTo, without the wrapping try.
        if (this.linked) {
            this.savedFade = fade * 1349637655;
        } else if (null != newParent && newParent.linked) {
            this.savedFade = 215687813 - 1349637655 * newParent.fade;
        } else {
            this.savedFade = 0;
        }

        this.linked = true;
        this.parent = newParent;
        this.fade = 0;
    }

    void drawTransformedCopy(GraphicsContext gfxCtx, int pitch, int yaw, int roll, int transparency) {
        // Same steps as drawModel without the wrapping try.
        Matrix savedTransform = gfxCtx.getTransform();
        Matrix rotation = new Matrix();
        rotation.setTranslation(0.0F, 0.0F, 0.0F);
        rotation.rotate(0.0F, -1.0F, 0.0F, ScaleConverter.toRadians(-yaw & 16383));
        rotation.rotate(-1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-pitch & 16383));
        rotation.rotate(0.0F, 0.0F, -1.0F, ScaleConverter.toRadians(-roll & 16383));
        gfxCtx.setTransform(rotation);
        Matrix modelTransform = new Matrix();
        if (transparency != lightMask * -395312327) {
            model.applyAlpha((byte) transparency, cachedData);
            lightMask = -2061501687 * transparency;
        }

        model.render(modelTransform, null, 0);
        gfxCtx.setTransform(savedTransform);
    }

    /**
     * Renders the 3D model rotated by the given angles.
     *
     * @param gfxCtx       Graphics context
     * @param pitch        Rotation angle around the X axis
     * @param yaw          Rotation angle around the Y axis
     * @param roll         Rotation angle around the Z axis
     * @param transparency Transparency applied to the model
     */
    void drawModel(GraphicsContext gfxCtx, int pitch, int yaw, int roll, int transparency, short dummy) {
        try {
            // The transform is saved here and restored after render, so the rotation applies only
            // to this model.
            Matrix savedTransform = gfxCtx.getTransform();
            Matrix rotation = new Matrix();
            rotation.setTranslation(0.0F, 0.0F, 0.0F);
            // Each angle is negated and masked with 16383 before conversion, which maps any int
            // into 0..16383; for example, yaw 100 becomes 16284. The rotations are applied about
            // -Y (yaw), then -X (pitch), then -Z (roll).
            rotation.rotate(0.0F, -1.0F, 0.0F, ScaleConverter.toRadians(-yaw & 16383));
            rotation.rotate(-1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-pitch & 16383));
            rotation.rotate(0.0F, 0.0F, -1.0F, ScaleConverter.toRadians(-roll & 16383));
            gfxCtx.setTransform(rotation);
            Matrix modelTransform = new Matrix();
            // applyAlpha runs only when transparency differs from the last value applied, which
            // lightMask holds, so repeated draws at the same level skip it.
            if (transparency != lightMask * -395312327) {
                model.applyAlpha((byte) transparency, cachedData);
                lightMask = -2061501687 * transparency;
            }

            model.render(modelTransform, null, 0);
            gfxCtx.setTransform(savedTransform);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.l(" + ')');
        }
    }

    public void clear() {
        // Same three writes as detach.
        this.linked = false;
        this.parent = null;
        this.fade = 0;
    }

    public void reset() {
        // Same three writes as detach.
        this.linked = false;
        this.parent = null;
        this.fade = 0;
    }

    /**
     * Renders this node with no roll, clearing the background and without fixed depth.
     */
    public void renderWithoutFlags(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width,
                                   int height, int pitch, int yaw, int roll, int color, int dummy) {
        try {
            // Calls renderNode with roll forced to 0 whatever the caller passed, clear set to true
            // and fixedDepth set to false.
            this.renderNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, 0, color, true, false, 1536513334);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.w(" + ')');
        }
    }

    public void renderDefault(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height,
                              int pitch, int yaw, int roll, int color) {
        // Same call as renderWithoutFlags, without the wrapping try.
        this.renderNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, 0, color, true, false, 1963725667);
    }

    /**
     * Renders this node and its linked node (if any) with fade blending.
     */
    public void renderNode(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height,
                           int pitch, int yaw, int roll, int color, boolean clear, boolean fixedDepth, int dummy) {
        try {
            int transparency = 0;
            // Only a linked node takes its fade as transparency; an unlinked node uses 0, which
            // drawNode turns into full opacity 255.
            if (this.linked) {
                transparency = this.fade * -141919211;
            }

            if (null != this.parent) {
                SceneNode2 first;
                SceneNode2 second;
                if (this.hashCode() <= this.parent.hashCode()) {
                    first = this;
                    second = this.parent;
                } else {
                    first = this.parent;
                    second = this;
                    transparency = 255 - transparency;
                }

                // The first node may clear as the caller asked; the second always draws with clear
                // false and transparency 255 minus the first's, so it blends over the first.
                first.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, clear, fixedDepth, transparency, 1137226383);
                second.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, false, fixedDepth, 255 - transparency, -255726390);
            } else {
                if (-1 == typeId * -335647405)
                    gfxCtx.fillRect(screenWidth, screenHeight, width, height, color | -16777216, 0);

                this.drawNode(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, clear, fixedDepth, transparency, 74511106);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.x(" + ')');
        }
    }

    /**
     * Renders the content of this node with alpha blending applied.
     * <p>
     * Without a model, a sprite is generated from the node's type and tiled
     * across the area; with a model, the model is drawn rotated. The visible
     * children are drawn afterwards.
     *
     * @param gfxCtx       The graphics context
     * @param clear        Whether to clear the background
     * @param fixedDepth   Whether to draw the model with a depth-flattened projection
     * @param transparency The blend level (0-255)
     */
    void drawNode(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height, int pitch,
                  int yaw, int roll, int color, boolean clear, boolean fixedDepth, int transparency, int dummy) {
        try {
            // opacity is the complement of transparency: transparency 0 gives 255 and transparency
            // 255 gives 0.
            int opacity = 255 - transparency;
            // State is pushed here and popped at the end, so clear-mode and other state changes
            // end with this draw.
            gfxCtx.pushState();
            if (null == this.model) {
                gfxCtx.setClearMode(2, 0);
                // On the sprite path the spin is added to yaw and wrapped into 0..16383, which
                // moves the sprite sideways.
                yaw = spin + yaw & 16383;
                // A sprite needs a type entry and a non-zero size. Size reads 0 until a layout
                // pass has set it, so a draw before any layout takes the plain fill below.
                if (-1 != -335647405 * typeId && 0 != size * -1685457833) {
                    PlayerState2 playerState = ModelCache3.shared.getEntry(typeId * -335647405, -1340120783);
                    // The sprite is generated once and then reused until a layout pass changes
                    // size and nulls it. If canGenerate returns false, cachedSprite stays null and
                    // generation is retried on the next draw.
                    if (null == this.cachedSprite) {
                        // A sourceType of TWO selects the alternate style and generator; either
                        // generator is asked for a size-by-size texture from the entry's seed.
                        boolean alternate = SizeKind.TWO == playerState.sourceType;
                        if (TextureRegistry.device.canGenerate(playerState.seed * 1893344845,
                                alternate ? TextureStyle.ALTERNATE : TextureStyle.DEFAULT, 0.7F, -1685457833 * size,
                                size * -1685457833, false, 1369892087)) {
                            int[] pixels = alternate ? TextureRegistry.device.generateAlternate(1893344845 * playerState.seed, 0.7F, -1685457833 * size,
                                    -1685457833 * this.size, false, 855834172)
                                    : TextureRegistry.device.generateDefault(playerState.seed * 1893344845, 0.7F, -1685457833 * size,
                                    -1685457833 * this.size, false, 2089625764);
                            // The first and last generated pixels are kept as the colours of the
                            // bands above and below the sprite.
                            this.topColor = 866195283 * pixels[0];
                            this.bottomColor = 2075095583 * pixels[pixels.length - 1];
                            this.cachedSprite = gfxCtx.createSprite(pixels, 0, playerState.energy * -1369021445,
                                    -1369021445 * playerState.energy, playerState.energy * -1369021445, (short) -19569);
                        }
                    }

                    // only a fully opaque default texture is drawn without blending
                    boolean translucent = 255 != opacity || SizeKind.TWO == playerState.sourceType;
                    // The background is filled with color only when the caller asked to clear and
                    // the sprite will be drawn blended.
                    if (translucent && clear) {
                        gfxCtx.fillRect(screenWidth, screenHeight, width, height, color, 0);
                    }

                    if (null != this.cachedSprite) {
                        // pitch moves the sprite by height * pitch / -4096 vertically; yaw moves
                        // it by height * yaw / 4096 from a centred start. For example, width 300,
                        // height 100 and yaw 8192 give 100 + 200 = 300, and the loops below bring
                        // this down to 100.
                        int offsetY = height * pitch / -4096;
                        int offsetX = (width - height) / 2 + height * yaw / 4096;

                        // The two loops bring offsetX into 0..height; the first stops at a value
                        // equal to height, so height itself can remain.
                        while (offsetX > height) {
                            offsetX -= height;
                        }

                        while (offsetX < 0) {
                            offsetX += height;
                        }

                        if (SlotType.ONE == this.renderMode) {
                            // Tiles start one tile to the left of offsetX, so the left edge is
                            // covered, and continue while tileX is below width.
                            for (int tileX = offsetX - height; tileX < width; tileX += height) {
                                this.cachedSprite.drawScaled(screenWidth + tileX, screenHeight + offsetY, height, height, 0,
                                        opacity << 24 | 16777215, translucent ? 1 : 0);
                            }

                            // A band is painted only when its colour's top byte is non-zero. The
                            // upper band runs from row 0 down to one row past the sprite's top
                            // edge.
                            if (0 != (-16777216 & this.topColor * 606422235)) {
                                gfxCtx.fillRectBlended(0, 0, width, offsetY + screenHeight + 1, 606422235 * this.topColor, 2034241066);
                            }

                            if (0 != (this.bottomColor * 1489471967 & -16777216)) {
                                // The lower band starts at the sprite's bottom edge. Its height,
                                // height - (offsetY + screenHeight + height), simplifies to
                                // -(offsetY + screenHeight); for example, offsetY -25 and
                                // screenHeight 0 give 25.
                                gfxCtx.fillRectBlended(0, offsetY + screenHeight + height, width, height - (offsetY + screenHeight + height),
                                        1489471967 * this.bottomColor, -259875323);
                            }
                        } else {
                            // In the two-way mode offsetY is also wrapped into 0..height, so the
                            // grid repeats vertically and no bands are drawn.
                            while (offsetY > height) {
                                offsetY -= height;
                            }

                            while (offsetY < 0) {
                                offsetY += height;
                            }

                            for (int tileX = offsetX - height; tileX < width; tileX += height) {
                                // Rows start one tile above offsetY and continue while tileY is
                                // below height.
                                for (int tileY = offsetY - height; tileY < height; tileY += height) {
                                    this.cachedSprite.drawScaled(screenWidth + tileX, screenHeight + tileY, height, height, 0,
                                            opacity << 24 | 16777215, translucent ? 1 : 0);
                                }
                            }
                        }
                    }
                } else {
                    // With no type entry or no size, the area is filled with color at this draw's
                    // opacity; the last argument is 0 when clearing and 1 otherwise.
                    gfxCtx.fillRect(screenWidth, screenHeight, width, height, opacity << 24 | color, clear ? 0 : 1);
                }
            } else if (fixedDepth) {
                // Two projections are fetched: one is edited and set for this draw, and the other
                // is set again afterwards.
                Matrix projection = gfxCtx.getProjection();
                Matrix savedProjection = gfxCtx.getProjection();
                // Entries 3, 7, 11 and 15 are copied into 2, 6, 10 and 14, producing the
                // flattened-depth projection named in the method's doc.
                projection.values[2] = projection.values[3];
                projection.values[6] = projection.values[7];
                projection.values[10] = projection.values[11];
                projection.values[14] = projection.values[15];
                gfxCtx.setProjection(projection);
                this.drawModel(gfxCtx, pitch, yaw, roll, transparency, (short) -28179);
                gfxCtx.setProjection(savedProjection);
            } else {
                if (clear) {
                    // Clear mode 3 with color is set only when the caller asked to clear; mode 2
                    // is set again before the method returns.
                    gfxCtx.setClearMode(3, color);
                }

                this.drawModel(gfxCtx, pitch, yaw, roll, transparency, (short) -4620);
            }

            // Children are drawn after the sprite or model, from the end of the sorted list to the
            // front, with this node's anchor and opacity.
            for (int i = visibleCount * 80590347 - 1; i >= 0; --i) {
                visibleChildren[i].draw(gfxCtx, screenWidth, screenHeight, width, height, pitch, yaw,
                        anchorX * 984385693, anchorY * 577721277, anchorZ * -370904975, opacity);
            }

            // The clear mode is set back to 2 before the pushed state is popped.
            gfxCtx.setClearMode(2, 0);
            gfxCtx.popState();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.t(" + ')');
        }
    }

    void drawTransformedAlt(GraphicsContext gfxCtx, int pitch, int yaw, int roll, int transparency) {
        // Same steps as drawModel without the wrapping try.
        Matrix savedTransform = gfxCtx.getTransform();
        Matrix rotation = new Matrix();
        rotation.setTranslation(0.0F, 0.0F, 0.0F);
        rotation.rotate(0.0F, -1.0F, 0.0F, ScaleConverter.toRadians(-yaw & 16383));
        rotation.rotate(-1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-pitch & 16383));
        rotation.rotate(0.0F, 0.0F, -1.0F, ScaleConverter.toRadians(-roll & 16383));
        gfxCtx.setTransform(rotation);
        Matrix modelTransform = new Matrix();
        if (transparency != this.lightMask * -395312327) {
            this.model.applyAlpha((byte) transparency, this.cachedData);
            this.lightMask = -2061501687 * transparency;
        }

        this.model.render(modelTransform, null, 0);
        gfxCtx.setTransform(savedTransform);
    }

    void createModel(GraphicsContext gfxCtx, byte dummy) {
        try {
            try {
                // This is the loader the layout passes call. The inner catch absorbs loading
                // failures, so a missing or broken entry leaves model unset unless it was assigned
                // before the failure, and the next layout pass calls this again.
                if (ModelRegistry.cache.isEntryLoaded(1606195519 * this.modelId, -1773272162)) {
                    gfxCtx.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                    this.model = gfxCtx.buildRenderModel(ModelBuilder.buildModel(ModelRegistry.cache, 1606195519 * this.modelId, 0),
                            1099776, 0, 255, 1);

                    byte[] data = this.model.getAlphas();
                    if (null == data) {
                        this.cachedData = null;
                    } else {
                        this.cachedData = new byte[data.length];
                        System.arraycopy(data, 0, this.cachedData, 0, data.length);
                    }
                }
            } catch (Exception e) {
                // loading failures are ignored
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.m(" + ')');
        }
    }

    void fetchModel(GraphicsContext gfxCtx) {
        try {
            // Same loading steps as loadModel.
            if (ModelRegistry.cache.isEntryLoaded(1606195519 * this.modelId, -161692254)) {
                gfxCtx.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                this.model = gfxCtx.buildRenderModel(ModelBuilder.buildModel(ModelRegistry.cache, 1606195519 * this.modelId, 0),
                        1099776, 0, 255, 1);

                byte[] data = this.model.getAlphas();
                if (null == data) {
                    this.cachedData = null;
                } else {
                    this.cachedData = new byte[data.length];
                    System.arraycopy(data, 0, this.cachedData, 0, data.length);
                }
            }
        } catch (Exception e) {
            // loading failures are ignored
        }
    }

    public static void sortIndexed(int[] indices, Object[] entries, int dummy) {
        try {
            // Sorts the two arrays as pairs over the full length of indices, so entries must be at
            // least as long as indices; an empty indices array passes -1 as the upper bound.
            MiscUtils.quickSortPairs(indices, entries, 0, indices.length - 1, 1470748635);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.x(" + ')');
        }
    }

    static void initTables(int dummy) {
        try {
            // The frame counter and line offset are derived from the extra and base fields of the
            // sprite settings and the active config.
            ScriptOpcodes.frameCounter = 536395190 + ScriptCommand.sprites.extra * 1836917163
                    + 1273001155 * ScriptCommand.sprites.base;
            ConsoleMetrics.lineOffset = -1231904774 + Config.active.extra * 1945576365 + 1921919317 * Config.active.base;
            DebugConsole.consoleLines = new String[500];

            // All 500 console lines are set to empty strings before the active font's text is
            // appended, so no line is null when appendConsoleText runs.
            for (int i = 0; i < DebugConsole.consoleLines.length; ++i) {
                DebugConsole.consoleLines[i] = "";
            }

            DebugConsole.appendConsoleText(FontType.active.getText(Constants2.collator, -25515507));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.h(" + ')');
        }
    }

    static final void flushPending(int dummy) {
        try {
            // For each counter, the tracker is updated with the counter's source entity when a
            // tracker exists and hasQueue returns true; getTracker is called again to make the
            // update.
            for (ItemCounter counter : client.counters) {
                AnimatedEntity entity = counter.source;
                if (client.entityManager.getTracker(583786659) != null && entity.hasQueue((byte) -74))
                    client.entityManager.getTracker(-850465099).update(entity, true, -853948234);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ql.jl(" + ')');
        }
    }


    /** renderWithoutFlags under the name the interface drawing uses for a sky box component. */
    public void render(GraphicsContext gfxCtx, int spin, int screenWidth, int screenHeight, int width, int height,
                       int pitch, int yaw, int roll, int color, int dummy) {
        // renderWithoutFlags replaces the roll passed here with 0.
        this.renderWithoutFlags(gfxCtx, spin, screenWidth, screenHeight, width, height, pitch, yaw, roll, color, dummy);
    }
}
