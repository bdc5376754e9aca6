/*
 * Represents an NPC whose name, heights, move speed, tint, shadow and click rules come from its
 * EntityConfig, or from the config's transform result when it has transforms. Each frame a builder
 * (hitTest2 and its copies drawCharacter, drawCharacterCached and drawCharacterSimple) fills
 * models[0] from the config plus the slot models, and the caller then draws them (renderModel,
 * renderSimple, renderIdle, renderFull) or hit-tests them (containsScreenPoint, containsPoint)
 * before setting every models entry back to null. Tile movement goes through pathX, pathY and
 * flags, with the count of older steps held in hitCooldown. moveOneStep and stepByDirection push a
 * neighbouring tile onto that queue. teleportTo, moveTo, warpTo and relocate either queue a nearby
 * tile or clear the queue and snap the placement. Many methods come in pairs with identical
 * bodies, one of which re-throws any RuntimeException through ErrorReporter.wrap with a tag, so a
 * change to one body must be copied to its twins.
 */
package unnamed;

/**
 * Actor driven by an EntityConfig. It adds six key/value slots, a random per-instance tint, and a
 * queue of tile steps (pathX, pathY, flags) with index 0 as the newest.
 */
public class Npc extends Actor implements InterfaceEntity {

    /**
     * Set to null by applyDefinition and replaceDefinition when their replaceOverlay argument is
     * true; no other method in this class writes it.
     */
    public SlotOverrides overlay;
    /**
     * The NPC type, null until one is applied. The renderers, the hit tests and getSpriteId check
     * it for null, but the height, speed, flag and selectable getters dereference it directly, so
     * they throw while it is null.
     */
    public EntityConfig definition;
    /**
     * Six keys paired by index with slotValues; setSlot and setSlotPair write both at once. An
     * index outside 0..5 throws ArrayIndexOutOfBoundsException, which the wrapped accessors pass
     * through ErrorReporter.wrap.
     */
    int slotKeys[];
    int slotValues[];
    /**
     * Holds the value randomizeOffsets draws, times 1552142193; the render methods pass jitterRot
     * * 1260458385 as the fourth tint argument when the type's jitters flag is set.
     */
    int jitterRot;
    /**
     * Copied from definition.name by applyDefinition and replaceDefinition when replaceName is
     * true; a null config leaves the old name in place.
     */
    public String name;
    /**
     * Set to -1128963231 times the type's combatLevel when a type is applied with replaceSequence
     * true.
     */
    public int seqId;
    /**
     * Passed to definition.getModel by every model builder as its model-override argument.
     */
    public ModelOverride model;
    /**
     * When 657304873 * overrideHeight is not -1, that product is what getSequenceSlots,
     * getSequenceFrames and getSequenceIndex return, ahead of any height in the type.
     */
    public int overrideHeight;
    /**
     * Both assigned only by the constructors within this class.
     */
    public int fallbackSeq;
    public int idleSeq;
    /** Client cycle of the last update for this NPC; read as lastUpdateCycle * 427957627. */
    public int lastUpdateCycle;
    public static int globalCount = -2089134829;
    public static int globalIndex = -79170695;
    /**
     * Per-instance tint inputs drawn by randomizeOffsets: X from 32 to 35, Y from 3 to 4, Z from
     * 16 to 18. Each is stored times its own multiplier and read back through a different one in
     * renderModel and renderSimple.
     */
    int jitterZ;
    int jitterX;
    int jitterY;
    /** Draw state of each model, with one more after them for the shadow. */
    ModelDrawState[] drawStates;
    /** Whether the last draw showed a shadow or an animating model. */
    boolean busy;
    /** Variables the update blocks set for this NPC. */
    public final AttributeTable variables = new AttributeTable();

    /**
     * Returns the type's flagged value, which the render methods pass to CollisionPool.acquire. It
     * throws, wrapped, if definition is null.
     */
    boolean isFlagSet(byte unused) {
        try {
            return this.definition.flagged;
        } catch (RuntimeException e) {
            // Any RuntimeException is re-thrown through ErrorReporter.wrap, tagged with this
            // method's short name, so the failure can be traced to it. The same pattern repeats in
            // every wrapped method below.
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hw(").append(')').toString());
        }
    }

    /**
     * Both constructors do the same setup apart from the super call; keep them in step.
     * randomizeOffsets reads PlayerData.interfaceManager, which must therefore exist before any Npc is built.
     */
    public Npc(LevelContext context, int id) {
        // Hands the shared ConfigDecoder cache to Actor. The second constructor differs only in
        // omitting id.
        super(context, id, ConfigDecoder.sharedCache);
        try {
            // The start values are stored in the multiplied form that the getters read back.
            // overrideHeight, for one, is compared as 657304873 * overrideHeight against -1.
            this.idleSeq = 1028835127;
            this.fallbackSeq = -885839751;
            this.overrideHeight = 1473954023;
            // Both slot arrays have a fixed length of six. No method here resizes them.
            this.slotKeys = new int[6];
            this.slotValues = new int[6];
            // Runs after the slot arrays exist, so that each new Npc draws its own random tint
            // before first use.
            this.randomizeOffsets(1647403551);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.<init>(").append(')').toString());
        }
    }

    @Override
    final boolean isHidden() {
        return false;
    }

    /**
     * Starts the fade that the model builders apply. A non-zero animDelay makes them recompute the
     * alpha each draw from the cycles elapsed since hitTimer, until the type's fadeDuration has
     * passed.
     */
    public void resetStartTick(byte unused) {
        try {
            this.animDelay = -387524807;
            // Records the current client.gameCycle. The builders read it back as hitTimer *
            // 1245640469.
            this.hitTimer = -2033541059 * client.gameCycle;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hi(").append(')').toString());
        }
    }

    @Override
    final boolean isSolid(int unused) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fw(").append(')').toString());
        }
    }

    /**
     * Applies config and replaces name, sequence and overlay, as setDefinitionSimple does.
     */
    public void setDefinition(EntityConfig config, int unused) {
        try {
            this.applyDefinition(config, true, true, true, 699591191);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hs(").append(')').toString());
        }
    }

    /**
     * Installs a new type. Each of the three flags chooses whether the name, the seqId and the
     * overlay are replaced. replaceDefinition and both setDefinition overloads share this body or
     * call it.
     */
    public void applyDefinition(EntityConfig config, boolean replaceName, boolean replaceSequence, boolean replaceOverlay, int unused) {
        try {
            // The check runs before definition is overwritten, so the comparison still sees the
            // old type. SequenceRegistry.invalidate is called only when the type really changes,
            // Constants.disabled is set, and Cache.isTracked accepts this NPC's index.
            if (config != this.definition && Constants.disabled && Cache.isTracked(this.index * 2141871685, -559199093)) {
                SequenceRegistry.invalidate(1615852305);
            }

            // A null config is stored as given. The flags are then ignored, and the renderers and
            // hit tests return early or false until a type is set again.
            this.definition = config;
            if (null != this.definition) {
                if (replaceName) {
                    this.name = this.definition.name;
                }

                if (replaceSequence) {
                    this.seqId = -1128963231 * this.definition.combatLevel;
                }

                if (replaceOverlay) {
                    this.overlay = null;
                }
            }

            // Resets modelBuilder on every call, including when config is null or is the same type
            // as before.
            if (this.modelBuilder != null) {
                modelBuilder.reset();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hr(").append(')').toString());
        }
    }

    @Override
    public ModelData2 buildModel(GraphicsContext graphics, int unused) {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.ff(").append(')').toString());
        }
    }

    /**
     * Draws one frame. hitTest2 with flags 526336 builds the models first, and a missing type or
     * missing main model returns null. Then the ground offset is eased, an optional shadow is
     * drawn, every model is drawn, and the models array is cleared. The result is a CollisionPool
     * from CollisionPool.acquire(isFlagSet), or null. renderSimple repeats this body without the
     * wrapper.
     */
    @Override
    CollisionPool renderModel(GraphicsContext graphics,
                              int unused) {
        try {
            if (null != this.definition && this.hitTest2(graphics, 526336, (byte) 74)) {
                Matrix transform = this.getTransform();
                Placement placement = this.getPlacement();
                Matrix renderTransform = graphics.createMatrix();
                int yaw = this.moveTurner.getYaw(1923561314);
                // Shifting the placement's x and z right by 9 turns position units into tile
                // indexes, 512 units per tile. For example, x = 2560 gives tile 5. A position
                // outside sceneTiles throws.
                TileData tile = this.scene.sceneTiles[this.plane][(int)placement.stats.x >> 9][(int)placement.stats.z >> 9];
                // Ease the ground offset towards the tile's surface height
                if (null != tile && null != tile.skin) {
                    // The stance, read as stance * -749304521, moves a tenth of the remaining
                    // distance towards the tile's surface height on each frame. Example: with
                    // stance 100 and surface 40, the difference is 60 and the new stance is 100 -
                    // 6 = 94.
                    int difference = stance * -749304521 - tile.skin.surfaceHeight;
                    this.stance = -42057593 * (int)(stance * -749304521 - (float)difference / 10.0F);
                } else {
                    // With no tile or no skin, the same one-tenth easing heads towards zero. A
                    // stance of 100 becomes 90.
                    this.stance = (int)(-749304521 * stance - -749304521 * stance / 10.0F) * -42057593;
                }

                renderTransform.copy(transform);
                renderTransform.translate(0.0F, (float)(-20 - stance * -749304521), 0.0F);
                // The returned ObjectDefinition5 supplies hasShadow here. In the builders it also
                // supplies the size and origin overrides.
                ObjectDefinition5 objectDef = this.getSequence(987292134);
                // With transforms, the transformed type supplies shape and castsShadow. The model
                // tint, the shadow colours and the shadow size still come from this.definition.
                EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 592492584) : this.definition;
                // A type with a shape takes the shape path. The shape is drawn with drawShape, and
                // models and shadow use render(transform, null, 0) instead of draw with a
                // per-model draw state.
                boolean isHitSplat = activeDefinition.shape != null;
                // busy becomes true below if a shadow is drawn or any model reports isAnimating.
                this.busy = false;
                CollisionPool result = null;
                // A shadow is drawn only when the groundShadows setting is 1, the active type
                // casts shadows, and the sequence's hasShadow is set.
                if (PlayerData.interfaceManager.groundShadows.getValue((byte) -40) == 1 && activeDefinition.castsShadow && objectDef.hasShadow) {
                    // Here pathHandler counts only when it is active and hasDelay returns true.
                    // movementHandler is picked when it is active and either its active field is
                    // false or there is no animator, and it takes precedence in the loader calls.
                    Animator animator = this.pathHandler.isActive(-891318163) && this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
                    AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || null == animator) ? this.movementHandler : null;
                    // The shared hook supplies the default shadow model and scale. A type with
                    // shadowModelId above -1 replaces both.
                    short shadowModel = SlotSynchronizer.sharedHook.overlayId;
                    byte shadowScale = SlotSynchronizer.sharedHook.shadowIntensity;
                    if(this.definition.shadowModelId > -1) {
                        shadowModel = this.definition.shadowModelId;
                        shadowScale = this.definition.shadowModelScale;
                    }
                    AnimSequence shadow;
                    // A shadow model is loaded only when there is an id and the detail level is 1.
                    // In every other case ModelLoaderB builds one from the type's size and its two
                    // colours and alphas.
                    if (shadowModel > -1 && PlayerData.interfaceManager.detail.getLevel(1264328761) == 1) {
                        shadow = ModelLoaderA.loadModel(graphics, yaw, yawAngle * -1662580069, pitchAngle * 1329132015, bobOffset * -1065186139, this.models[0], shadowModel, shadowScale, null != pathState ? pathState : animator, -1376548586);
                    } else {
                        // The masks keep the low 16 bits of each colour and the low 8 bits of each
                        // alpha, so sign-extended values reach the loader as 0..65535 and 0..255.
                        shadow = ModelLoaderB.buildModel(graphics, yaw, yawAngle * -1662580069, pitchAngle * 1329132015, -1065186139 * bobOffset, 385169769 * this.definition.size, this.models[0], this.definition.shadowColour1 & '\uffff', this.definition.shadowColour2 & '\uffff', this.definition.shadowAlpha1 & 255, this.definition.shadowAlpha2 & 255, null != pathState ? pathState : animator, -1715771994);
                    }

                    if (shadow != null) {
                        // The pool is acquired as soon as a shadow exists. The later acquire is
                        // skipped because result is no longer null.
                        result = CollisionPool.acquire(this.isFlagSet((byte) 44));
                        this.busy = true;
                        // Depth writes are off only around the shadow draw, and they are turned
                        // back on before any model is drawn.
                        graphics.setDepthWrite(false);
                        if (isHitSplat) {
                            shadow.render(renderTransform, null, 0);
                        } else {
                            // The shadow uses the extra draw state at index models.length, so the
                            // array must hold at least models.length + 1 entries. Example: with 3
                            // models it needs 4.
                            if (this.drawStates == null || this.drawStates.length < 1 + this.models.length) {
                                this.ensureDrawStates(1 + this.models.length, -2018691153);
                            }

                            shadow.draw(renderTransform, this.drawStates[this.models.length], 0);
                        }

                        graphics.setDepthWrite(true);
                    }
                }

                if (isHitSplat) {
                    // On the shape path the draw states are replaced whenever the array is null or
                    // longer than one, leaving the single state that drawShape uses.
                    if (this.drawStates == null || this.drawStates.length > 1) {
                        this.ensureDrawStates(1, -2138637518);
                    }

                    graphics.drawShape(renderTransform, this.drawStates[0], activeDefinition.shape);
                } else if (null == this.drawStates || this.drawStates.length < this.models.length) {
                    this.ensureDrawStates(this.models.length, -1967424217);
                }

                if (result == null) {
                    result = CollisionPool.acquire(this.isFlagSet((byte) -65));
                }

                // Runs with false as its flag, unlike renderIdle, which passes modelLoaded.
                this.updateModelsE(graphics, this.models, renderTransform, false, 978080812);

                for(int index = 0; index < this.models.length; ++index) {
                    if (null != this.models[index]) {
                        // The random tint is applied only when the type's jitters flag is set. It
                        // is applied to every non-null model, not just the main one.
                        if (this.definition.jitters) {
                            this.models[index].tint(this.jitterX * 1562320553, -1956246273 * this.jitterY, this.jitterZ * 1836662461, this.jitterRot * 1260458385);
                        }

                        if (isHitSplat) {
                            this.models[index].render(renderTransform, null, 0);
                        } else {
                            this.models[index].draw(renderTransform, this.drawStates[index], 0);
                        }
                    } else if (!isHitSplat) {
                        this.drawStates[index].active = false;
                    }
                }

                // The modelBuilder's synced root is added as an effect after the models are drawn.
                if (this.modelBuilder != null) {
                    graphics.addEffect(this.modelBuilder.getSyncedRoot());
                }

                // Every slot is cleared after its isAnimating result is folded into busy, so the
                // next frame must rebuild the models through hitTest2.
                for(int index = 0; index < this.models.length; ++index) {
                    if (this.models[index] != null) {
                        this.busy |= this.models[index].isAnimating();
                    }

                    this.models[index] = null;
                }

                // Records client.loopCycle as of the last completed draw (EntityRenderer draws overheads of actors drawn this cycle).
                this.turnSpeed = -1650924587 * client.loopCycle;
                return result;
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fu(").append(')').toString());
        }
    }

    /**
     * Pushes the tile next to the newest queued step onto the front of the queue, in the direction
     * viewport.direction * 1177499165, with the given flag. Any chained animation that has
     * finished is stopped first. stepByDirection is the wrapped copy of this body.
     */
    public final void moveOneStep(Viewport viewport, int flag) {
        int stepX = this.pathX[0];
        int stepY = this.pathY[0];
        // Directions map to steps: 0 is (+1,+1), 1 is (-1,0), 2 is (-1,+1), 3 is (0,+1), 4 is
        // (+1,-1), 5 is (-1,-1), 6 is (0,-1) and 7 is (+1,0). Any other value queues the same tile
        // again. Example: from (10,20), direction 2 queues (9,21).
        switch(viewport.direction * 1177499165) {
            case 0:
                ++stepX;
                ++stepY;
                break;
            case 1:
                --stepX;
                break;
            case 2:
                --stepX;
                ++stepY;
                break;
            case 3:
                ++stepY;
                break;
            case 4:
                ++stepX;
                --stepY;
                break;
            case 5:
                --stepX;
                --stepY;
                break;
            case 6:
                --stepY;
                break;
            case 7:
                ++stepX;
        }

        // When the path animation is active and its sequence state is 1, pendingRoute is dropped
        // and the animation is stopped by playing -1. This happens before the new step is queued.
        if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short)-26947).state * -574431101 == 1) {
            this.pendingRoute = null;
            this.pathHandler.play(-1, -2002947501);
        }

        // Each animation slot with a sequence is checked. A chained sequence whose linked
        // animation is in state 1 has its animator stopped, and its seqId is set back to the
        // stored idle value.
        for(int slot = 0; slot < this.animSlots.length; ++slot) {
            if (-1 != 1344488753 * this.animSlots[slot].seqId) {
                SequenceDefinition sequence = DefinitionRegistry.sequences.get(1344488753 * this.animSlots[slot].seqId, 2139998942);
                if (sequence.chained && 808300199 * sequence.animationId != -1 && Actor.sequenceStore.get(808300199 * sequence.animationId, -657247612).state * -574431101 == 1) {
                    this.animSlots[slot].animator.play(-1, -759840528);
                    this.animSlots[slot].seqId = -725087185;
                }
            }
        }

        // The queue grows by one per call until it reaches pathX.length - 1. After that the
        // length stays fixed and the shift below drops the oldest entry. Example: with arrays of
        // length 10 and 9 steps queued, the count stays at 9 and entry 8 overwrites entry 9.
        if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
            this.hitCooldown += 2034433471;
        }

        // Copies from the highest index down to 1, so each entry moves before it is overwritten.
        // Copying upwards would spread entry 0 through the whole queue.
        for(int step = 1318842943 * this.hitCooldown; step > 0; --step) {
            this.pathX[step] = this.pathX[step - 1];
            this.pathY[step] = this.pathY[step - 1];
            this.flags[step] = this.flags[step - 1];
        }

        this.pathX[0] = stepX;
        this.pathY[0] = stepY;
        // The flag is cut to a byte, so only its low 8 bits are stored.
        this.flags[0] = (byte)flag;
    }

    /**
     * Same step as moveOneStep, with failures wrapped by ErrorReporter. The two bodies must be
     * changed together.
     */
    public final void stepByDirection(Viewport viewport,
                                      int flag,
                                      int unused) {
        try {
            int stepX = this.pathX[0];
            int stepY = this.pathY[0];
            switch (viewport.direction * 1177499165) {
                case 0:
                    ++stepX;
                    ++stepY;
                    break;
                case 1:
                    --stepX;
                    break;
                case 2:
                    --stepX;
                    ++stepY;
                    break;
                case 3:
                    ++stepY;
                    break;
                case 4:
                    ++stepX;
                    --stepY;
                    break;
                case 5:
                    --stepX;
                    --stepY;
                    break;
                case 6:
                    --stepY;
                    break;
                case 7:
                    ++stepX;
            }

            if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short)-727).state * -574431101 == 1) {
                this.pendingRoute = null;
                this.pathHandler.play(-1, -2023947772);
            }

            for(int slot = 0; slot < this.animSlots.length; ++slot) {
                if (-1 != 1344488753 * this.animSlots[slot].seqId) {
                    SequenceDefinition sequence = DefinitionRegistry.sequences.get(1344488753 * this.animSlots[slot].seqId, 2143763105);
                    if (sequence.chained && 808300199 * sequence.animationId != -1 && Actor.sequenceStore.get(808300199 * sequence.animationId, -108880235).state * -574431101 == 1) {
                        this.animSlots[slot].animator.play(-1, -1449247390);
                        this.animSlots[slot].seqId = -725087185;
                    }
                }
            }

            if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
                this.hitCooldown += 2034433471;
            }

            for(int step = 1318842943 * this.hitCooldown; step > 0; --step) {
                this.pathX[step] = this.pathX[step - 1];
                this.pathY[step] = this.pathY[step - 1];
                this.flags[step] = this.flags[step - 1];
            }

            this.pathX[0] = stepX;
            this.pathY[0] = stepY;
            this.flags[0] = (byte)flag;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hm(").append(')').toString());
        }
    }

    @Override
    final void drawCharacterUnsupported(GraphicsContext graphics, RenderBatch renderer, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    /**
     * The IllegalStateException is itself a RuntimeException, so the catch below wraps it, and
     * callers always receive the wrapped form.
     */
    @Override
    final void throwUnsupportedUpdate(int unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fq(").append(')').toString());
        }
    }

    /**
     * Returns the key stored by setSlot or setSlotPair. Slots run from 0 to 5.
     */
    public int getSlotKey(int slot, byte unused) {
        try {
            return this.slotKeys[slot];
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.ho(").append(')').toString());
        }
    }

    public int getSlotValue(int slot, int unused) {
        try {
            return this.slotValues[slot];
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hg(").append(')').toString());
        }
    }

    /**
     * Writes the key and value of one slot together. setSlotPair is the same without the wrapper.
     */
    public void setSlot(int slot, int key, int value, int unused) {
        try {
            this.slotKeys[slot] = key;
            this.slotValues[slot] = value;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hx(").append(')').toString());
        }
    }
    public void setSlotPair(int slot, int key, int value) {
        this.slotKeys[slot] = key;
        this.slotValues[slot] = value;
    }
    /**
     * Reads the shared hook's active flag, so every NPC gives the same answer. isInWater, isMoved
     * and isTransient return the same value.
     */
    @Override
    public boolean isReady(int unused) {
        try {
            return SlotSynchronizer.sharedHook.active;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.bo(").append(')').toString());
        }
    }

    /**
     * Draws the already loaded models, or builds them first through hitTest2 with flags 0, offset
     * 5 units on Y. It returns without drawing when no type is set or the build fails. renderFull
     * is the unwrapped copy.
     */
    @Override
    void renderIdle(GraphicsContext graphics, int unused) {
        try {
            if (this.definition != null) {
                // Because of the short circuit, hitTest2 runs only when modelLoaded is false. With
                // modelLoaded true, whatever models holds is drawn as it is.
                if (!this.modelLoaded && !this.hitTest2(graphics, 0, (byte) 122)) {
                    return;
                }

                Matrix transform = graphics.createMatrix();
                transform.copy(this.getTransform());
                transform.translate(0.0F, -5.0F, 0.0F);
                this.updateModelsE(graphics, this.models, transform, this.modelLoaded, 863244466);

                // Clears the models so the next frame does not reuse this frame's models.
                for(int index = 0; index < this.models.length; ++index) {
                    this.models[index] = null;
                }

            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fi(").append(')').toString());
        }
    }

    public final boolean isDefined() {
        return this.definition != null;
    }

    /**
     * The fourth setSpeech argument is the shared hook's clipDistance, read through 2089379907,
     * times ActionPacketSender.nanosPerTick. showOverheadText is the wrapped copy.
     */
    public void showOverheadText2(String message, int colour, int effectType) {
        this.setSpeech(message, colour, effectType, 2089379907 * SlotSynchronizer.sharedHook.clipDistance * ActionPacketSender.nanosPerTick(-1994915217), 76641349);
    }

    /**
     * False only when the type has transforms and they resolve to null. A type without transforms
     * is always selectable. isSelectable3 and hasSelectableTarget share this rule.
     */
    @Override
    public boolean isSelectable2() {
        if (this.definition.transforms != null && this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -315016222) == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns a fresh Bounds from Bounds.create on each call. getVectorAt does the same.
     */
    @Override
    public Bounds getPosition() {
        return Bounds.create();
    }

    /**
     * Only the yaw is set, from moveTurner.current through ScaleConverter.toRadians. The other two
     * Euler angles are zero. getAngle is the unwrapped copy.
     */
    @Override
    public Matrix4 getAngleAt(int unused) {
        try {
            Matrix4 rotation = Matrix4.obtain();
            rotation.setEuler(ScaleConverter.toRadians(-777273159 * this.moveTurner.current), 0.0F, 0.0F);
            return rotation;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.k(").append(')').toString());
        }
    }

    @Override
    public Bounds getVectorAt(int unused) {
        try {
            return Bounds.create();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.d(").append(')').toString());
        }
    }

    /**
     * Builds a world position from the placement: the origin tile x (times -2081760768) is added
     * to x, y is negated, and the origin tile y (times 1233388032) is added to z. getTemplate is
     * the unwrapped copy.
     */
    @Override
    public ScriptRunner getTemplateAt(int unused) {
        try {
            InterfaceUpdater origin = client.world.getOrigin(1483129142);
            return OrdinalValue.of(this.plane, -2081760768 * origin.tileX + (int)this.getPlacement().position.x, -((int)this.getPlacement().position.y), (int)this.getPlacement().position.z + 1233388032 * origin.tileY, (byte)1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.h(").append(')').toString());
        }
    }

    /**
     * Returns speech, or null when speech exists but has no title. A null speech also gives null.
     * getSequenceDef has the same body.
     */
    @Override
    public ClientOpRunner getSequenceInfo(int unused) {
        try {
            return this.speech != null && null == this.speech.title ? null : this.speech;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.bl(").append(')').toString());
        }
    }
    @Override
    public LoadPhase getItemAt(int unused) {
        try {
            return LoadPhase.HIGH;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.y(").append(')').toString());
        }
    }

    @Override
    public ClientOpRunner getSequenceDef() {
        return this.speech != null && null == this.speech.title ? null : this.speech;
    }

    /** The npc's map icon sprite (its definition's mapIconId), -1 for none. */
    @Override
    int getSpriteId(byte dummy) {
        return this.definition == null ? -1 : this.definition.mapIconId * -1834984847;
    }

    @Override
    public Matrix4 getAngle() {
        Matrix4 rotation = Matrix4.obtain();
        rotation.setEuler(ScaleConverter.toRadians(-777273159 * this.moveTurner.current), 0.0F, 0.0F);
        return rotation;
    }

    /**
     * Returns the index through the 2141871685 multiplier. getSize, getValueAt and
     * applyDefinition's tracking check read the same value.
     */
    @Override
    public int getCount() {
        return this.index * 2141871685;
    }

    /**
     * Height precedence: overrideHeight first when it is not -1, then the transformed type's
     * height when that is not -1, then the base type's height. Example: override -1, transformed
     * height -1, base 2 gives 2. getSequenceFrames and getSequenceIndex repeat this rule.
     */
    @Override
    int getSequenceSlots() {
        if (-1 != 657304873 * this.overrideHeight) {
            return overrideHeight * 657304873;
        } else {
            if (null != this.definition.transforms) {
                EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1641545778);
                if (activeDefinition != null && activeDefinition.height * -408166051 != -1) {
                    return activeDefinition.height * -408166051;
                }
            }

            return definition.height * -408166051;
        }
    }

    @Override
    int getSequenceFrames() {
        if (-1 != 657304873 * this.overrideHeight) {
            return overrideHeight * 657304873;
        } else {
            if (null != this.definition.transforms) {
                EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -608063777);
                if (activeDefinition != null && activeDefinition.height * -408166051 != -1) {
                    return activeDefinition.height * -408166051;
                }
            }

            return definition.height * -408166051;
        }
    }

    @Override
    int getSequenceIndex(int unused) {
        try {
            if (-1 != 657304873 * this.overrideHeight) {
                return overrideHeight * 657304873;
            } else {
                if (null != this.definition.transforms) {
                    EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 414796961);
                    if (activeDefinition != null && activeDefinition.height * -408166051 != -1) {
                        return activeDefinition.height * -408166051;
                    }
                }

                return definition.height * -408166051;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.bp(").append(')').toString());
        }
    }

    /**
     * One more than the index value getCount returns. getFrameCountA is the same.
     */
    @Override
    public int getSequenceDelay(short unused) {
        try {
            return 1 + this.index * 2141871685;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.ce(").append(')').toString());
        }
    }

    public void showOverheadText(String message, int colour, int effectType, int unused) {
        try {
            this.setSpeech(message, colour, effectType, 2089379907 * SlotSynchronizer.sharedHook.clipDistance * ActionPacketSender.nanosPerTick(-1867825684), -1360843511);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hj(").append(')').toString());
        }
    }

    /**
     * isFlagSetA, isFlagSetB, isFlagSetC and this method all return the type's flagged value
     * without a null check.
     */
    boolean isFlagSetD() {
        return this.definition.flagged;
    }

    @Override
    public boolean isSelectable3() {
        if (definition.transforms != null && this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1229947746) == null) {
            return false;
        }
        return true;
    }
    @Override
    public boolean isInWater() {
        return SlotSynchronizer.sharedHook.active;
    }

    /**
     * Math.random is below 1, so each cast floor picks one of the listed counts. Math.random() * 4
     * gives 0..3, so X lies in 32..35, Y in 3..4 and Z in 16..18. rerollOffsets repeats this body.
     */
    void randomizeOffsets(int unused) {
        try {
            this.jitterX = (32 + (int)(Math.random() * 4.0D)) * 496919961;
            this.jitterY = (3 + (int)(Math.random() * 2.0D)) * -2098138369;
            this.jitterZ = (16 + (int)(Math.random() * 3.0D)) * -1382142827;
            // At detail level 1 the rotation value is drawn from 0..5. At any other level it is
            // drawn from 0..11.
            if (PlayerData.interfaceManager.detail.getLevel(-191259066) == 1) {
                this.jitterRot = (int)(Math.random() * 6.0D) * 1552142193;
            } else {
                this.jitterRot = (int)(Math.random() * 12.0D) * 1552142193;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hq(").append(')').toString());
        }
    }

    public final boolean hasDefinition(int unused) {
        try {
            return this.definition != null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hh(").append(')').toString());
        }
    }

    /**
     * Places the NPC on a tile. plane and level are both set, and level is raised by one when the
     * tile is elevated. Animations that block movement are stopped. A near target with move false
     * is queued as a step, and anything else clears the queue and snaps the placement. moveTo,
     * warpTo and relocate share this body.
     */
    public void teleportTo(int plane, int x, int y, boolean move, int height) {
        this.plane = this.level = (byte)plane;
        if (client.world.getTileFlags((byte) -65).isElevated(x, y, 436650632)) {
            ++this.level;
        }

        if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short)-4228).state * -574431101 == 1) {
            this.pendingRoute = null;
            this.pathHandler.play(-1, -1226937603);
        }

        for(int slot = 0; slot < this.animSlots.length; ++slot) {
            if (1344488753 * this.animSlots[slot].seqId != -1) {
                SequenceDefinition sequence = DefinitionRegistry.sequences.get(this.animSlots[slot].seqId * 1344488753, 2097194794);
                if (sequence.chained && -1 != 808300199 * sequence.animationId && Actor.sequenceStore.get(sequence.animationId * 808300199, 132518545).state * -574431101 == 1) {
                    this.animSlots[slot].animator.play(-1, -414198126);
                    this.animSlots[slot].seqId = -725087185;
                }
            }
        }

        // A nearby destination is queued as a step instead of snapping
        if (!move) {
            int deltaX = x - this.pathX[0];
            int deltaY = y - this.pathY[0];
            // Near means within 8 tiles on both axes of the newest queued step. Example: from
            // (100,100), a target of (108,93) is queued, while (109,100) snaps.
            if (deltaX >= -8 && deltaX <= 8 && deltaY >= -8 && deltaY <= 8) {
                if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
                    this.hitCooldown += 2034433471;
                }

                for(int step = 1318842943 * this.hitCooldown; step > 0; --step) {
                    this.pathX[step] = this.pathX[step - 1];
                    this.pathY[step] = this.pathY[step - 1];
                    this.flags[step] = this.flags[step - 1];
                }

                this.pathX[0] = x;
                this.pathY[0] = y;
                // The step's flag is taken from Constants3.movement.type rather than from a caller
                // argument.
                this.flags[0] = Constants3.movement.type;
                return;
            }
        }

        // A snap empties the queue and resets the hit and move counters, leaving the new tile as
        // entry 0.
        this.hitCooldown = 0;
        this.pendingHitCount = 0;
        this.moveTick = 0;
        this.pathX[0] = x;
        this.pathY[0] = y;
        // The copy is released once setTranslation has used it, so target must not be read after
        // that release.
        Bounds target = Bounds.copy(this.getPlacement().position);
        // Tile times 512 plus height times 256 offsets the NPC by half a tile per unit of height.
        // Example: tile 10 with height 1 gives 5120 + 256 = 5376.
        target.x = (pathX[0] << 9) + (height << 8);
        target.z = (pathY[0] << 9) + (height << 8);
        this.setTranslation(target);
        target.release();
        // modelBuilder is reset only on a snap; a queued step keeps it.
        if (null != this.modelBuilder) {
            modelBuilder.reset();
        }

    }

    @Override
    public boolean isMoved() {
        return SlotSynchronizer.sharedHook.active;
    }

    @Override
    public int getSize() {
        return 2141871685 * this.index;
    }

    /**
     * Returns the transformed type's moveSpeed unless that is -1 or the transform is null, and
     * otherwise the base type's speed. getFrameCount has the same body.
     */
    @Override
    public int getMoveSpeed(byte unused) {
        try {
            if (null != this.definition.transforms) {
                EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 621427854);
                if (activeDefinition != null && activeDefinition.moveSpeed * 994964265 != -1) {
                    return activeDefinition.moveSpeed * 994964265;
                }
            }

            return 994964265 * this.definition.moveSpeed;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.bk(").append(')').toString());
        }
    }

    /**
     * Tries the transformed type's overheadHeight, then the base type's, and falls back to Actor's
     * getOverheadHeight when the base value is -1. Variants A through D repeat this without the
     * wrapper.
     */
    @Override
    public int getOverheadHeight(short unused) {
        try {
            if (this.definition.transforms != null) {
                EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1562658627);
                if (activeDefinition != null && activeDefinition.overheadHeight * 1750507137 != -1) {
                    return 1750507137 * activeDefinition.overheadHeight;
                }
            }

            return 1750507137 * this.definition.overheadHeight != -1 ? this.definition.overheadHeight * 1750507137 : super.getOverheadHeight((short)914);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.bs(").append(')').toString());
        }
    }

    @Override
    public int getOverheadHeightA() {
        if (this.definition.transforms != null) {
            EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1343507429);
            if (activeDefinition != null && activeDefinition.overheadHeight * 1750507137 != -1) {
                return 1750507137 * activeDefinition.overheadHeight;
            }
        }

        return 1750507137 * this.definition.overheadHeight != -1 ? this.definition.overheadHeight * 1750507137 : super.getOverheadHeight((short)-5410);
    }

    @Override
    public boolean hasSelectableTarget(int unused) {
        try {
            if (this.definition.transforms != null && this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -413978747) == null) {
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.gr(").append(')').toString());
        }
    }

    @Override
    public ModelData2 buildModelSimple(GraphicsContext graphics) {
        return null;
    }

    /**
     * Unwrapped copy of renderModel. Any change to one must be made to the other.
     */
    @Override
    CollisionPool renderSimple(GraphicsContext graphics) {
        if (null != this.definition && this.hitTest2(graphics, 526336, (byte) 45)) {
            Matrix transform = this.getTransform();
            Placement placement = this.getPlacement();
            Matrix renderTransform = graphics.createMatrix();
            int yaw = this.moveTurner.getYaw(1842245265);
            TileData tile = this.scene.sceneTiles[this.plane][(int)placement.stats.x >> 9][(int)placement.stats.z >> 9];
            if (null != tile && null != tile.skin) {
                int difference = stance * -749304521 - tile.skin.surfaceHeight;
                this.stance = -42057593 * (int)(stance * -749304521 - (float)difference / 10.0F);
            } else {
                this.stance = (int)(-749304521 * stance - -749304521 * stance / 10.0F) * -42057593;
            }

            renderTransform.copy(transform);
            renderTransform.translate(0.0F, (float)(-20 - stance * -749304521), 0.0F);
            ObjectDefinition5 objectDef = this.getSequence(987292134);
            EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -699515153) : this.definition;
            boolean isHitSplat = activeDefinition.shape != null;
            this.busy = false;
            CollisionPool result = null;
            if (PlayerData.interfaceManager.groundShadows.getValue((byte) 72) == 1 && activeDefinition.castsShadow && objectDef.hasShadow) {
                Animator animator = this.pathHandler.isActive(-891318163) && this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
                AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || null == animator) ? this.movementHandler : null;
                short shadowModel = SlotSynchronizer.sharedHook.overlayId;
                byte shadowScale = SlotSynchronizer.sharedHook.shadowIntensity;
                if (this.definition.shadowModelId > -1) {
                    shadowModel = this.definition.shadowModelId;
                    shadowScale = this.definition.shadowModelScale;
                }
                AnimSequence shadow;
                if (shadowModel > -1 && PlayerData.interfaceManager.detail.getLevel(1376112480) == 1) {
                    shadow = ModelLoaderA.loadModel(graphics, yaw, yawAngle * -1662580069, pitchAngle * 1329132015, bobOffset * -1065186139, this.models[0], shadowModel, shadowScale, null != pathState ? pathState : animator, -1706743057);
                } else {
                    shadow = ModelLoaderB.buildModel(graphics, yaw, yawAngle * -1662580069, pitchAngle * 1329132015, -1065186139 * bobOffset, 385169769 * this.definition.size, this.models[0], this.definition.shadowColour1 & '\uffff', this.definition.shadowColour2 & '\uffff', this.definition.shadowAlpha1 & 255, this.definition.shadowAlpha2 & 255, null != pathState ? pathState : animator, -1715771994);
                }

                if (shadow != null) {
                    result = CollisionPool.acquire(this.isFlagSet((byte) 83));
                    this.busy = true;
                    graphics.setDepthWrite(false);
                    if (isHitSplat) {
                        shadow.render(renderTransform, null, 0);
                    } else {
                        if (this.drawStates == null || this.drawStates.length < 1 + this.models.length) {
                            this.ensureDrawStates(1 + this.models.length, -2092808866);
                        }

                        shadow.draw(renderTransform, this.drawStates[this.models.length], 0);
                    }

                    graphics.setDepthWrite(true);
                }
            }

            if (isHitSplat) {
                if (this.drawStates == null || this.drawStates.length > 1) {
                    this.ensureDrawStates(1, -2005241770);
                }

                graphics.drawShape(renderTransform, this.drawStates[0], activeDefinition.shape);
            } else if (null == this.drawStates || this.drawStates.length < this.models.length) {
                this.ensureDrawStates(this.models.length, -2088375191);
            }

            if (result == null) {
                result = CollisionPool.acquire(this.isFlagSet((byte) 5));
            }

            this.updateModelsE(graphics, this.models, renderTransform, false, 1428186546);

            for (int index = 0; index < this.models.length; ++index) {
                if (null != this.models[index]) {
                    if (this.definition.jitters) {
                        this.models[index].tint(this.jitterX * 1562320553, -1956246273 * this.jitterY, this.jitterZ * 1836662461, this.jitterRot * 1260458385);
                    }

                    if (isHitSplat) {
                        this.models[index].render(renderTransform, null, 0);
                    } else {
                        this.models[index].draw(renderTransform, this.drawStates[index], 0);
                    }
                } else if (!isHitSplat) {
                    this.drawStates[index].active = false;
                }
            }

            if (this.modelBuilder != null) {
                graphics.addEffect(this.modelBuilder.getSyncedRoot());
            }

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    this.busy |= this.models[index].isAnimating();
                }

                this.models[index] = null;
            }

            this.turnSpeed = -1650924587 * client.loopCycle;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Unwrapped copy of renderIdle.
     */
    @Override
    void renderFull(GraphicsContext graphics) {
        if (this.definition != null) {
            if (!this.modelLoaded && !this.hitTest2(graphics, 0, (byte) 73)) {
                return;
            }

            Matrix transform = graphics.createMatrix();
            transform.copy(this.getTransform());
            transform.translate(0.0F, -5.0F, 0.0F);
            this.updateModelsE(graphics, this.models, transform, this.modelLoaded, 1573566281);

            for (int index = 0; index < this.models.length; ++index) {
                this.models[index] = null;
            }

        }
    }

    @Override
    public int getFrameCount() {
        if (null != this.definition.transforms) {
            EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 683211680);
            if (activeDefinition != null && activeDefinition.moveSpeed * 994964265 != -1) {
                return activeDefinition.moveSpeed * 994964265;
            }
        }

        return 994964265 * this.definition.moveSpeed;
    }

    @Override
    public int getFrameCountA() {
        return 1 + this.index * 2141871685;
    }

    /**
     * Returns the type's hitPadding, or 0 with no type. getHitSplatOffset, getPathStepsAlt and
     * getFrameStepsAt return the same value.
     */
    @Override
    int getFrameSteps() {
        return this.definition == null ? 0 : 816256233 * this.definition.hitPadding;
    }

    @Override
    int getHitSplatOffset() {
        return this.definition == null ? 0 : 816256233 * this.definition.hitPadding;
    }

    @Override
    public ScriptRunner getTemplate() {
        InterfaceUpdater origin = client.world.getOrigin(1483129142);
        return OrdinalValue.of(this.plane, origin.tileX * -2081760768 + (int)this.getPlacement().position.x, -(int)this.getPlacement().position.y, (int)this.getPlacement().position.z + 1233388032 * origin.tileY, (byte)1);
    }

    @Override
    public int getOverheadHeightB() {
        if (this.definition.transforms != null) {
            EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -730875524);
            if (activeDefinition != null && activeDefinition.overheadHeight * 1750507137 != -1) {
                return 1750507137 * activeDefinition.overheadHeight;
            }
        }

        return 1750507137 * this.definition.overheadHeight != -1 ? this.definition.overheadHeight * 1750507137 : super.getOverheadHeight((short)-18269);
    }

    @Override
    public int getOverheadHeightC() {
        if (this.definition.transforms != null) {
            EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1278895991);
            if (activeDefinition != null && activeDefinition.overheadHeight * 1750507137 != -1) {
                return 1750507137 * activeDefinition.overheadHeight;
            }
        }

        return 1750507137 * this.definition.overheadHeight != -1 ? this.definition.overheadHeight * 1750507137 : super.getOverheadHeight((short)-10365);
    }

    @Override
    int getPathStepsAlt() {
        return this.definition == null ? 0 : 816256233 * this.definition.hitPadding;
    }

    /** The same as getPathStepsAlt (the type's hit padding), with the dummy the model code passes. */
    int getPathSteps(int unused) {
        return getPathStepsAlt();
    }

    @Override
    public LoadPhase getPrimary() {
        return LoadPhase.HIGH;
    }

    /** applyDefinition under the name the NPC update block uses (ResourceCache2). */
    public void setDefinition(EntityConfig config, boolean replaceName, boolean replaceSequence, boolean replaceOverlay, int unused) {
        this.applyDefinition(config, replaceName, replaceSequence, replaceOverlay, unused);
    }

    /**
     * Same as setDefinition(config, unused): every flag true.
     */
    public void setDefinitionSimple(EntityConfig config) {
        this.applyDefinition(config, true, true, true, -747877055);
    }

    @Override
    public int getOverheadHeightD() {
        if (this.definition.transforms != null) {
            EntityConfig activeDefinition = this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1430424566);
            if (activeDefinition != null && activeDefinition.overheadHeight * 1750507137 != -1) {
                return 1750507137 * activeDefinition.overheadHeight;
            }
        }

        return 1750507137 * this.definition.overheadHeight != -1 ? this.definition.overheadHeight * 1750507137 : super.getOverheadHeight((short)-1676);
    }

    /**
     * Builds models[0] from the type and then the slot models, returning false when no main model
     * loads. It adds bit 0x7 for size or clip overrides, bit 0x80000 during the tint window, and
     * bit 0x100 while fading. drawCharacterCached, drawCharacterSimple and the wrapped hitTest2
     * share this body.
     */
    boolean drawCharacter(GraphicsContext graphics, int flags) {
        // The caller's flags are kept so that buildSlotModelsB gets them without the bits this
        // method adds.
        int originalFlags = flags;
        ObjectDefinition5 objectDef = this.getSequence(987292134);
        // Unlike the shadow selection in renderModel, pathHandler is used here when it is active
        // and hasDelay returns false.
        Animator animator = this.pathHandler.isActive(-891318163) && !this.pathHandler.hasDelay((byte)1) ? this.pathHandler : null;
        AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || animator == null) ? this.movementHandler : null;
        int rotXClamped = objectDef.sizeOffset * 772997165;
        int rotYClamped = objectDef.sizeScale * -361685393;
        // Any non-zero size offset, size scale, ambient boost or far clip in the sequence's
        // ObjectDefinition5 turns on the low three flag bits.
        if (0 != rotXClamped || rotYClamped != 0 || 0 != 2065607377 * objectDef.ambientBoost || 0 != -1948321635 * objectDef.clipFar) {
            flags |= 0x7;
        }

        // isMoving holds while lastAnimType is non-zero and gameCycle is inside the window from
        // idleAnim, inclusive, to walkAnim, exclusive. It sets flag 0x80000 and the tint below.
        boolean isMoving = this.lastAnimType != 0 && client.gameCycle >= -1770473133 * this.idleAnim && client.gameCycle < 1959086325 * this.walkAnim;
        if (isMoving) {
            flags |= 0x80000;
        }

        boolean Hitted = false;

        // While animDelay is non-zero the fade alpha is recomputed on each draw. Example:
        // fadeDuration 50, hitTimer 1000 and gameCycle 1025 give 255 - 25*255/50 = 255 - 127 =
        // 128. Once the cycle reaches 1050, or the transform is null, animDelay returns to 0 and
        // the fade ends.
        if (0 != 2076713463 * this.animDelay) {
            EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1896251936) : this.definition;
            if (activeDefinition != null && client.gameCycle < 1245640469 * this.hitTimer + activeDefinition.fadeDuration * 1998433599) {
                this.animDelay = (255 - (client.gameCycle - hitTimer * 1245640469) * 255 / (activeDefinition.fadeDuration * 1998433599)) * 537456583;
                Hitted = true;
            } else {
                this.animDelay = 0;
            }
        }

        if (Hitted) {
            flags |= 0x100;
        }

        int yaw = this.moveTurner.getYaw(1818981518);
        // The main model is stored in models[0] and also kept locally. getPathSteps passes the
        // type's hitPadding into getModel.
        AnimSequence mainModel = this.models[0] = this.definition.getModel(graphics, flags, RenderSettings.defaults, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, animator, pathState, this.overlayGraphics, this.facingTargets, yaw, this.model, this.getPathSteps(-103250140), false,
            -1774533119);

        // On failure models[0] is left null and no slot models are built.
        if (mainModel == null) {
            return false;
        } else {
            // Height and top are taken from the main model before prepare and rotation change
            // it.
            this.health = mainModel.getHeight() * 1954954361;
            this.attackSpeed = mainModel.getMinY() * -1925739243;
            // prepare and applyRotation run before computeFacing, so the facing uses the rotated
            // main model.
            mainModel.prepare();
            this.applyRotation(mainModel, (short) 11606);

            // With no size override, computeFacing gets the size shifted left by 9 as both extents
            // and a zero origin. Example: size 2 gives 1024 by 1024.
            if (0 == rotXClamped && 0 == rotYClamped) {
                this.computeFacing(yaw, this.getSize((byte) 1) << 9, this.getSize((byte) 1) << 9, 0, 0, (byte) 1);
            } else {
                // With an override, the sequence's extents and origin are used, and the tilt and
                // bob offsets are applied to models[0] only when they are non-zero.
                this.computeFacing(yaw, rotXClamped, rotYClamped, -577271117 * objectDef.originX, objectDef.originY * 2083785457, (byte) 1);
                if (-1662580069 * yawAngle != 0) {
                    this.models[0].rotateX(-1662580069 * yawAngle);
                }

                if (0 != 1329132015 * pitchAngle) {
                    this.models[0].rotateZ(1329132015 * pitchAngle);
                }

                if (-1065186139 * bobOffset != 0) {
                    this.models[0].translate(0, -1065186139 * bobOffset, 0);
                }
            }

            if (isMoving) {
                // The tint's fourth argument keeps only the low 8 bits of lastAnimType.
                mainModel.tint(this.tintHue, this.tintSaturation, this.tintLuminance, this.lastAnimType & 255);
            }

            if (Hitted) {
                // The alpha lies in 0..255 and is cast to a byte, so values above 127 reach
                // applyAlpha as negative bytes.
                mainModel.applyAlpha((byte) (2076713463 * this.animDelay), null);
            }

            // The slot models get the caller's original flags, not the ones with the fade, tint
            // and size bits.
            this.buildSlotModelsB(graphics, objectDef, originalFlags, rotXClamped, rotYClamped, yaw, -450163461);
            return true;
        }
    }

    /**
     * Identical to drawCharacter. Keep the two bodies in step.
     */
    boolean drawCharacterCached(GraphicsContext graphics, int flags) {
        int originalFlags = flags;
        ObjectDefinition5 objectDef = this.getSequence(987292134);
        Animator animator = this.pathHandler.isActive(-891318163) && !this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
        AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || animator == null) ? this.movementHandler : null;
        int rotXClamped = objectDef.sizeOffset * 772997165;
        int rotYClamped = objectDef.sizeScale * -361685393;
        if (0 != rotXClamped || rotYClamped != 0 || 0 != 2065607377 * objectDef.ambientBoost || 0 != -1948321635 * objectDef.clipFar) {
            flags |= 0x7;
        }

        boolean isMoving = this.lastAnimType != 0 && client.gameCycle >= -1770473133 * this.idleAnim && client.gameCycle < 1959086325 * this.walkAnim;
        if (isMoving) {
            flags |= 0x80000;
        }

        boolean Hitted = false;

        if (0 != 2076713463 * this.animDelay) {
            EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 472369076) : this.definition;
            if (activeDefinition != null && client.gameCycle < 1245640469 * this.hitTimer + activeDefinition.fadeDuration * 1998433599) {
                this.animDelay = (255 - (client.gameCycle - hitTimer * 1245640469) * 255 / (activeDefinition.fadeDuration * 1998433599)) * 537456583;
                Hitted = true;
            } else {
                this.animDelay = 0;
            }
        }

        if (Hitted) {
            flags |= 0x100;
        }

        int yaw = this.moveTurner.getYaw(1712211752);
        AnimSequence mainModel = this.models[0] = this.definition.getModel(graphics, flags, RenderSettings.defaults, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, animator, pathState, this.overlayGraphics, this.facingTargets, yaw, this.model, this.getPathSteps(-1362574715), false,
            -1827553836);

        if (mainModel == null) {
            return false;
        } else {
            this.health = mainModel.getHeight() * 1954954361;
            this.attackSpeed = mainModel.getMinY() * -1925739243;
            mainModel.prepare();
            this.applyRotation(mainModel, (short) -20223);

            if (0 == rotXClamped && 0 == rotYClamped) {
                this.computeFacing(yaw, this.getSize((byte) 1) << 9, this.getSize((byte) 1) << 9, 0, 0, (byte) 1);
            } else {
                this.computeFacing(yaw, rotXClamped, rotYClamped, -577271117 * objectDef.originX, objectDef.originY * 2083785457, (byte) 1);
                if (-1662580069 * yawAngle != 0) {
                    this.models[0].rotateX(-1662580069 * yawAngle);
                }

                if (0 != 1329132015 * pitchAngle) {
                    this.models[0].rotateZ(1329132015 * pitchAngle);
                }

                if (-1065186139 * bobOffset != 0) {
                    this.models[0].translate(0, -1065186139 * bobOffset, 0);
                }
            }

            if (isMoving) {
                mainModel.tint(this.tintHue, this.tintSaturation, this.tintLuminance, this.lastAnimType & 255);
            }

            if (Hitted) {
                mainModel.applyAlpha((byte) (2076713463 * this.animDelay), null);
            }

            this.buildSlotModelsB(graphics, objectDef, originalFlags, rotXClamped, rotYClamped, yaw, 1212815984);
            return true;
        }
    }

    /**
     * Identical to drawCharacter. Keep the two bodies in step.
     */
    boolean drawCharacterSimple(GraphicsContext graphics, int flags) {
        int originalFlags = flags;
        ObjectDefinition5 objectDef = this.getSequence(987292134);
        Animator animator = this.pathHandler.isActive(-891318163) && !this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
        AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || animator == null) ? this.movementHandler : null;
        int rotXClamped = objectDef.sizeOffset * 772997165;
        int rotYClamped = objectDef.sizeScale * -361685393;
        if (0 != rotXClamped || rotYClamped != 0 || 0 != 2065607377 * objectDef.ambientBoost || 0 != -1948321635 * objectDef.clipFar) {
            flags |= 0x7;
        }

        boolean isMoving = this.lastAnimType != 0 && client.gameCycle >= -1770473133 * this.idleAnim && client.gameCycle < 1959086325 * this.walkAnim;
        if (isMoving) {
            flags |= 0x80000;
        }

        boolean Hitted = false;

        if (0 != 2076713463 * this.animDelay) {
            EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 626021035) : this.definition;
            if (activeDefinition != null && client.gameCycle < 1245640469 * this.hitTimer + activeDefinition.fadeDuration * 1998433599) {
                this.animDelay = (255 - (client.gameCycle - hitTimer * 1245640469) * 255 / (activeDefinition.fadeDuration * 1998433599)) * 537456583;
                Hitted = true;
            } else {
                this.animDelay = 0;
            }
        }

        if (Hitted) {
            flags |= 0x100;
        }

        int yaw = this.moveTurner.getYaw(1941111696);
        AnimSequence mainModel = this.models[0] = this.definition.getModel(graphics, flags, RenderSettings.defaults, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, animator, pathState, this.overlayGraphics, this.facingTargets, yaw, this.model, this.getPathSteps(-284751044), false,
            -1999931370);

        if (mainModel == null) {
            return false;
        } else {
            this.health = mainModel.getHeight() * 1954954361;
            this.attackSpeed = mainModel.getMinY() * -1925739243;
            mainModel.prepare();
            this.applyRotation(mainModel, (short) -1905);

            if (0 == rotXClamped && 0 == rotYClamped) {
                this.computeFacing(yaw, this.getSize((byte) 1) << 9, this.getSize((byte) 1) << 9, 0, 0, (byte) 1);
            } else {
                this.computeFacing(yaw, rotXClamped, rotYClamped, -577271117 * objectDef.originX, objectDef.originY * 2083785457, (byte) 1);
                if (-1662580069 * yawAngle != 0) {
                    this.models[0].rotateX(-1662580069 * yawAngle);
                }

                if (0 != 1329132015 * pitchAngle) {
                    this.models[0].rotateZ(1329132015 * pitchAngle);
                }

                if (-1065186139 * bobOffset != 0) {
                    this.models[0].translate(0, -1065186139 * bobOffset, 0);
                }
            }

            if (isMoving) {
                mainModel.tint(this.tintHue, this.tintSaturation, this.tintLuminance, this.lastAnimType & 255);
            }

            if (Hitted) {
                mainModel.applyAlpha((byte) (2076713463 * this.animDelay), null);
            }

            this.buildSlotModelsB(graphics, objectDef, originalFlags, rotXClamped, rotYClamped, yaw, 1934700199);
            return true;
        }
    }

    /**
     * Returns the stored value for a slot in 0..5 without wrapping. getSlotValue2 is the same.
     */
    public int getSlotValueAt(int slot) {
        return this.slotValues[slot];
    }

    @Override
    public int getValueAt(int unused) {
        try {
            return this.index * 2141871685;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.s(").append(')').toString());
        }
    }

    public final boolean isDefinitionLoaded() {
        return this.definition != null;
    }

    public int getSlotValue2(int slot) {
        return this.slotValues[slot];
    }

    /**
     * Same setup as the first constructor, differing only in the super call that omits an id.
     */
    public Npc(LevelContext context) {
        super(context, ConfigDecoder.sharedCache);
        try {
            this.idleSeq = 1028835127;
            this.fallbackSeq = -885839751;
            this.overrideHeight = 1473954023;
            this.slotKeys = new int[6];
            this.slotValues = new int[6];
            this.randomizeOffsets(1334163065);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.<init>(").append(')').toString());
        }
    }

    /**
     * Wrapped copy of teleportTo.
     */
    public void moveTo(int plane, int x, int y, boolean move, int height, int unused) {
        try {
            this.plane = this.level = (byte) plane;
            if (client.world.getTileFlags((byte) -78).isElevated(x, y, 436650632)) {
                ++this.level;
            }

            if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short) -27466).state * -574431101 == 1) {
                this.pendingRoute = null;
                this.pathHandler.play(-1, -1780779863);
            }

            for (int slot = 0; slot < this.animSlots.length; ++slot) {
                if (1344488753 * this.animSlots[slot].seqId != -1) {
                    SequenceDefinition sequence = DefinitionRegistry.sequences.get(this.animSlots[slot].seqId * 1344488753, 2096052191);
                    if (sequence.chained && -1 != 808300199 * sequence.animationId && Actor.sequenceStore.get(sequence.animationId * 808300199, -815912401).state * -574431101 == 1) {
                        this.animSlots[slot].animator.play(-1, -1408206017);
                        this.animSlots[slot].seqId = -725087185;
                    }
                }
            }

            if (!move) {
                int deltaX = x - this.pathX[0];
                int deltaY = y - this.pathY[0];
                if (deltaX >= -8 && deltaX <= 8 && deltaY >= -8 && deltaY <= 8) {
                    if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
                        this.hitCooldown += 2034433471;
                    }

                    for (int step = 1318842943 * this.hitCooldown; step > 0; --step) {
                        this.pathX[step] = this.pathX[step - 1];
                        this.pathY[step] = this.pathY[step - 1];
                        this.flags[step] = this.flags[step - 1];
                    }

                    this.pathX[0] = x;
                    this.pathY[0] = y;
                    this.flags[0] = Constants3.movement.type;
                    return;
                }
            }

            this.hitCooldown = 0;
            this.pendingHitCount = 0;
            this.moveTick = 0;
            this.pathX[0] = x;
            this.pathY[0] = y;
            Bounds target = Bounds.copy(this.getPlacement().position);
            target.x = (pathX[0] << 9) + (height << 8);
            target.z = (pathY[0] << 9) + (height << 8);
            this.setTranslation(target);
            target.release();
            if (null != this.modelBuilder) {
                modelBuilder.reset();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hl(").append(')').toString());
        }
    }

    /**
     * Same body as teleportTo.
     */
    public void warpTo(int plane, int x, int y, boolean move, int height) {
        this.plane = this.level = (byte) plane;
        if (client.world.getTileFlags((byte) -64).isElevated(x, y, 436650632)) {
            ++this.level;
        }

        if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short) -11854).state * -574431101 == 1) {
            this.pendingRoute = null;
            this.pathHandler.play(-1, -1740032130);
        }

        for (int slot = 0; slot < this.animSlots.length; ++slot) {
            if (1344488753 * this.animSlots[slot].seqId != -1) {
                SequenceDefinition sequence = DefinitionRegistry.sequences.get(this.animSlots[slot].seqId * 1344488753, 2113870417);
                if (sequence.chained && -1 != 808300199 * sequence.animationId && Actor.sequenceStore.get(sequence.animationId * 808300199, 1305846677).state * -574431101 == 1) {
                    this.animSlots[slot].animator.play(-1, -1727492669);
                    this.animSlots[slot].seqId = -725087185;
                }
            }
        }

        if (!move) {
            int deltaX = x - this.pathX[0];
            int deltaY = y - this.pathY[0];
            if (deltaX >= -8 && deltaX <= 8 && deltaY >= -8 && deltaY <= 8) {
                if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
                    this.hitCooldown += 2034433471;
                }

                for (int step = 1318842943 * this.hitCooldown; step > 0; --step) {
                    this.pathX[step] = this.pathX[step - 1];
                    this.pathY[step] = this.pathY[step - 1];
                    this.flags[step] = this.flags[step - 1];
                }

                this.pathX[0] = x;
                this.pathY[0] = y;
                this.flags[0] = Constants3.movement.type;
                return;
            }
        }

        this.hitCooldown = 0;
        this.pendingHitCount = 0;
        this.moveTick = 0;
        this.pathX[0] = x;
        this.pathY[0] = y;
        Bounds target = Bounds.copy(this.getPlacement().position);
        target.x = (pathX[0] << 9) + (height << 8);
        target.z = (pathY[0] << 9) + (height << 8);
        this.setTranslation(target);
        target.release();
        if (null != this.modelBuilder) {
            modelBuilder.reset();
        }
    }

    /**
     * Same body as teleportTo.
     */
    public void relocate(int plane, int x, int y, boolean move, int height) {
        this.plane = this.level = (byte) plane;
        if (client.world.getTileFlags((byte) -52).isElevated(x, y, 436650632)) {
            ++this.level;
        }

        if (this.pathHandler.isActive(-891318163) && this.pathHandler.getSequence((short) -7210).state * -574431101 == 1) {
            this.pendingRoute = null;
            this.pathHandler.play(-1, -483267477);
        }

        for (int slot = 0; slot < this.animSlots.length; ++slot) {
            if (1344488753 * this.animSlots[slot].seqId != -1) {
                SequenceDefinition sequence = DefinitionRegistry.sequences.get(this.animSlots[slot].seqId * 1344488753, 2097069632);
                if (sequence.chained && -1 != 808300199 * sequence.animationId && Actor.sequenceStore.get(sequence.animationId * 808300199, -1308600473).state * -574431101 == 1) {
                    this.animSlots[slot].animator.play(-1, -2030760759);
                    this.animSlots[slot].seqId = -725087185;
                }
            }
        }

        if (!move) {
            int deltaX = x - this.pathX[0];
            int deltaY = y - this.pathY[0];
            if (deltaX >= -8 && deltaX <= 8 && deltaY >= -8 && deltaY <= 8) {
                if (1318842943 * this.hitCooldown < this.pathX.length - 1) {
                    this.hitCooldown += 2034433471;
                }

                for (int step = 1318842943 * this.hitCooldown; step > 0; --step) {
                    this.pathX[step] = this.pathX[step - 1];
                    this.pathY[step] = this.pathY[step - 1];
                    this.flags[step] = this.flags[step - 1];
                }

                this.pathX[0] = x;
                this.pathY[0] = y;
                this.flags[0] = Constants3.movement.type;
                return;
            }
        }

        this.hitCooldown = 0;
        this.pendingHitCount = 0;
        this.moveTick = 0;
        this.pathX[0] = x;
        this.pathY[0] = y;
        Bounds target = Bounds.copy(this.getPlacement().position);
        target.x = (pathX[0] << 9) + (height << 8);
        target.z = (pathY[0] << 9) + (height << 8);
        this.setTranslation(target);
        target.release();
        if (null != this.modelBuilder) {
            modelBuilder.reset();
        }
    }

    @Override
    int getFrameStepsAt(int unused) {
        try {
            if (this.definition == null) {
                return 0;
            }
            return this.definition.hitPadding * 816256233;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fk(").append(')').toString());
        }
    }

    @Override
    public boolean isTransient() {
        return SlotSynchronizer.sharedHook.active;
    }

    /**
     * A type with a shape is tested with graphics.hitShape on this.definition.shape, not on a
     * transformed type. Otherwise hitTest2 with flags 131072 builds the models, each is tested in
     * turn, and the test stops at the first hit. containsPoint is the unwrapped copy.
     */
    @Override
    boolean containsScreenPoint(GraphicsContext graphics, int x, int y, byte unused) {
        try {
            if (this.definition == null) {
                return false;
            }
            if (null != this.definition.shape) {
                return graphics.hitShape(x, y, this.getTransform(), this.definition.shape, 1493344209);
            }
            if (!this.hitTest2(graphics, 131072, (byte) 36)) {
                return false;
            }
            Matrix transform = this.getTransform();
            boolean hit = false;
            for (int index = 0; index < this.models.length; index++) {
                if (null != this.models[index]) {
                    // The test is precise when hitPadding is above zero. Otherwise a clickMode of
                    // -1 makes it precise only for size-1 types, and any other clickMode makes it
                    // precise only when clickMode is 1. Example: clickMode -1 with size 2 is not
                    // precise.
                    boolean precise = this.definition.hitPadding * 816256233 > 0
                            || (this.definition.clickMode * 1384021201 == -1 ? 385169769 * this.definition.size == 1 : 1 == this.definition.clickMode * 1384021201);
                    if (this.models[index].contains(x, y, transform, precise, this.definition.hitPadding * 816256233)) {
                        hit = true;
                        break;
                    }
                }
            }
            // Every model is cleared even after an early hit, so the next frame rebuilds them.
            for (int index = 0; index < this.models.length; index++) {
                this.models[index] = null;
            }
            return hit;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fs(").append(')').toString());
        }
    }

    /**
     * Unwrapped copy of containsScreenPoint.
     */
    @Override
    boolean containsPoint(GraphicsContext graphics, int x, int y) {
        if (this.definition == null) {
            return false;
        }
        if (null != this.definition.shape) {
            return graphics.hitShape(x, y, this.getTransform(), this.definition.shape, 81209288);
        }
        if (!this.hitTest2(graphics, 131072, (byte) 92)) {
            return false;
        }
        Matrix transform = this.getTransform();
        boolean hit = false;
        for (int index = 0; index < this.models.length; index++) {
            if (null != this.models[index]) {
                boolean precise = this.definition.hitPadding * 816256233 > 0
                        || (this.definition.clickMode * 1384021201 == -1 ? 385169769 * this.definition.size == 1 : 1 == this.definition.clickMode * 1384021201);
                if (this.models[index].contains(x, y, transform, precise, this.definition.hitPadding * 816256233)) {
                    hit = true;
                    break;
                }
            }
        }
        for (int index = 0; index < this.models.length; index++) {
            this.models[index] = null;
        }
        return hit;
    }

    @Override
    final void updateUnsupported() {
        throw new IllegalStateException();
    }

    @Override
    final void drawCharacterUnsupportedAt(GraphicsContext graphics, RenderBatch renderer, int x, int y, int z, boolean flag, byte unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.fv(").append(')').toString());
        }
    }

    /**
     * Same as resetStartTick: starts the fade from the current game cycle.
     */
    public void restartTimer() {
        this.animDelay = -387524807;
        this.hitTimer = -2033541059 * client.gameCycle;
    }

    /**
     * Same ranges as randomizeOffsets, and like it reads PlayerData.interfaceManager.
     */
    void rerollOffsets() {
        this.jitterX = (32 + (int) (Math.random() * 4.0D)) * 496919961;
        this.jitterY = (3 + (int) (Math.random() * 2.0D)) * -2098138369;
        this.jitterZ = (16 + (int) (Math.random() * 3.0D)) * -1382142827;
        if (PlayerData.interfaceManager.detail.getLevel(-1137013068) == 1) {
            this.jitterRot = (int) (Math.random() * 6.0D) * 1552142193;
        } else {
            this.jitterRot = (int) (Math.random() * 12.0D) * 1552142193;
        }
    }

    boolean isFlagSetA() {
        return this.definition.flagged;
    }

    boolean isFlagSetB() {
        return this.definition.flagged;
    }

    boolean isFlagSetC() {
        return this.definition.flagged;
    }

    /**
     * Unwrapped copy of applyDefinition.
     */
    public void replaceDefinition(EntityConfig config, boolean replaceName, boolean replaceSequence, boolean replaceOverlay) {
        if (config != this.definition && Constants.disabled && Cache.isTracked(this.index * 2141871685, -479590866)) {
            SequenceRegistry.invalidate(1615852305);
        }

        this.definition = config;
        if (null != this.definition) {
            if (replaceName) {
                this.name = this.definition.name;
            }

            if (replaceSequence) {
                this.seqId = -1128963231 * this.definition.combatLevel;
            }

            if (replaceOverlay) {
                this.overlay = null;
            }
        }

        if (this.modelBuilder != null) {
            modelBuilder.reset();
        }
    }

    /**
     * Wrapped model builder with the same body as drawCharacter. renderModel and renderSimple pass
     * flags 526336, renderIdle and renderFull pass 0, and the hit tests pass 131072.
     */
    boolean hitTest2(GraphicsContext graphics, int flags, byte unused) {
        try {
            int originalFlags = flags;
            ObjectDefinition5 objectDef = this.getSequence(987292134);
            Animator animator = this.pathHandler.isActive(-891318163) && !this.pathHandler.hasDelay((byte) 1) ? this.pathHandler : null;
            AnimatorImpl pathState = this.movementHandler.isActive(-891318163) && (!this.movementHandler.active || animator == null) ? this.movementHandler : null;
            int rotXClamped = objectDef.sizeOffset * 772997165;
            int rotYClamped = objectDef.sizeScale * -361685393;
            if (0 != rotXClamped || rotYClamped != 0 || 0 != 2065607377 * objectDef.ambientBoost || 0 != -1948321635 * objectDef.clipFar) {
                flags |= 0x7;
            }

            boolean isMoving = this.lastAnimType != 0 && client.gameCycle >= -1770473133 * this.idleAnim && client.gameCycle < 1959086325 * this.walkAnim;
            if (isMoving) {
                flags |= 0x80000;
            }

            boolean Hitted = false;

            if (0 != 2076713463 * this.animDelay) {
                EntityConfig activeDefinition = null != this.definition.transforms ? this.definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -758774326) : this.definition;
                if (activeDefinition != null && client.gameCycle < 1245640469 * this.hitTimer + activeDefinition.fadeDuration * 1998433599) {
                    this.animDelay = (255 - (client.gameCycle - hitTimer * 1245640469) * 255 / (activeDefinition.fadeDuration * 1998433599)) * 537456583;
                    Hitted = true;
                } else {
                    this.animDelay = 0;
                }
            }

            if (Hitted) {
                flags |= 0x100;
            }

            int yaw = this.moveTurner.getYaw(1974511202);
            AnimSequence mainModel = this.models[0] = this.definition.getModel(graphics, flags, RenderSettings.defaults, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, animator, pathState, this.overlayGraphics, this.facingTargets, yaw, this.model, this.getPathSteps(-568786797), false,
                -2048444705);

            if (mainModel == null) {
                return false;
            } else {
                this.health = mainModel.getHeight() * 1954954361;
                this.attackSpeed = mainModel.getMinY() * -1925739243;
                mainModel.prepare();
                this.applyRotation(mainModel, (short) 5306);

                if (0 == rotXClamped && 0 == rotYClamped) {
                    this.computeFacing(yaw, this.getSize((byte) 1) << 9, this.getSize((byte) 1) << 9, 0, 0, (byte) 1);
                } else {
                    this.computeFacing(yaw, rotXClamped, rotYClamped, -577271117 * objectDef.originX, objectDef.originY * 2083785457, (byte) 1);
                    if (-1662580069 * yawAngle != 0) {
                        this.models[0].rotateX(-1662580069 * yawAngle);
                    }

                    if (0 != 1329132015 * this.pitchAngle) {
                        this.models[0].rotateZ(1329132015 * this.pitchAngle);
                    }

                    if (-1065186139 * bobOffset != 0) {
                        this.models[0].translate(0, -1065186139 * bobOffset, 0);
                    }
                }

                if (isMoving) {
                    mainModel.tint(this.tintHue, this.tintSaturation, this.tintLuminance, this.lastAnimType & 255);
                }

                if (Hitted) {
                    mainModel.applyAlpha((byte) (2076713463 * this.animDelay), null);
                }

                this.buildSlotModelsB(graphics, objectDef, originalFlags, rotXClamped, rotYClamped, yaw, 61297407);
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("alp.hn(").append(')').toString());
        }
    }

    /** Replaces drawStates with count fresh states, which are the NPC's pick areas (setPickAreaCount). */
    void ensureDrawStates(int count, int unused) {
        this.setPickAreaCount(count, unused);
        // After this assignment drawStates and lights refer to the same array object, so changes
        // through either field are seen through the other.
        this.drawStates = this.lights;
    }

    /** Whether the NPC has a type to be drawn by. */
    public boolean isActive(int unused) {
        return this.definition != null;
    }

    /** The NPC's placement as a matrix: getTransform under the name the minimap code uses. */
    public PlacementMatrix getLocator() {
        return this.getTransform();
    }

    /** Fills the joint table from the update block's values and slot masks, as applyBoneMasksAt. */
    public void setLayers(int[] values, int[] masks, int unused) {
        this.applyBoneMasksAt(values, masks, unused);
    }

    /** Width in tiles, which moveTo centres the NPC by. */
    public int getMoveType(byte unused) {
        return this.getSize(0);
    }

	/**
	 * Drops the queued steps (resetHitCounters) of an NPC the update has just added, so that it
	 * stands on the tile it was placed on instead of walking there.
	 */
	public final void resetPath(byte unused) {
		this.resetHitCounters(unused);
	}
}
