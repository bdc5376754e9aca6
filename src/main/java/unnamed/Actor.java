/*
 * Keeps the shared state of a scene actor and turns it into render models: hit slots, a hit-splat
 * queue, overhead speech, body turning, terrain tilt, five extra animation slots and one effect
 * sequence that loads lazily. Integer fields are stored scaled and read through the multiplier
 * shown at each use, so new code must copy those exact constants. In a frame, updateBounds sets
 * the tile box that computeFacing and updateModels read. computeFacing sets the tilt that
 * buildSlotModels passes into slot models, and updateModels merges those models into modelBuilder.
 * Effect and sound methods first call hasLoadedSequence and do nothing, or only set flags, until
 * the pending sequence is loaded. Many methods appear several times with the same body; some wrap
 * runtime errors with a tag and some do not.
 */
package unnamed;

public abstract class Actor extends SceneObject implements ChunkAccessor {

	/**
	 * Amount shown by each hit slot, indexed in step with hitSources, hitTypes, hitDelays and
	 * hitTimes. addHit's priority mode 1 replaces the slot with the smallest amount.
	 */
	public int[] hitAmounts;
	public int moveTick;

	/** Slot in the client's actor list; read as index * 2141871685. */
	public int index;

	/** The actor's slot (index), the id a script compares with the player index the server names (client.cameraZoom). */
	public int getTargetId(int dummy) {
		return this.index * 2141871685;
	}
	/** Menu cycle in which the actor was last given menu options; read * 1818196209. */
	public int lastMenuCycle;
	public boolean isVisible;

	/**
	 * Colour tint: hue, saturation and luminance shifts, applied while isMoving is set, with
	 * lastAnimType as its strength. Start and end are client cycles, read as
	 * tintStartTick * -1770473133 and tintEndTick * 1959086325.
	 */
	public byte tintHue;
	public byte tintSaturation;
	public byte tintLuminance;
	public int tintStartTick;
	public int tintEndTick;

	/**
	 * Forced movement: from (forceStartX, forceStartY) to (forceEndX, forceEndY) in tiles, between
	 * client cycles forceStartTick and forceEndTick, facing forceDirection. forceMoveStep counts the
	 * steps taken.
	 */
	public int forceStartX;
	public int forceStartY;
	public int forceEndX;
	public int forceEndY;
	public int forceStartTick;
	public int forceEndTick;
	public int forceDirection;
	public int forceMoveStep;

	/**
	 * Width in tiles, stored scaled; getSize and setSize convert it both ways.
	 */
	public int size;

	/**
	 * Sized by the constructor's bufferSize, like pathX and pathY.
	 */
	public byte[] flags;

	public int turnSpeed;

	/**
	 * Stored health. A read value of -32768 is a sentinel that every health getter here reports as
	 * 0.
	 */
	int health;
	/**
	 * Read by the overhead-height methods: -32768 there means a default height of 200, and any
	 * other value is negated to give the height.
	 */
	int attackSpeed;

	public int animFrame;

	public int maxHealth;

	public int poseIndex;

	/**
	 * Terrain tilt along the footprint's height axis, set by computeFacing and passed to
	 * SequenceDefinition.getModel for slot models. buildSlotModels has a parameter of the same
	 * name, so there it is read as this.yawAngle.
	 */
	int yawAngle;
	/**
	 * Terrain tilt along the footprint's width axis, set by computeFacing and passed to getModel
	 * with yawAngle and bobOffset.
	 */
	int pitchAngle;

	/**
	 * Footprint size in tiles, used by updateBounds to build the tile box; getRadius and its
	 * copies read it and setRadius writes it.
	 */
	int radius;
	int stance;
	/**
	 * Overhead text holder, created by the first setSpeech and then reused; a null title means
	 * there is no text to show or count down.
	 */
	ClientOpRunner speech;
	/**
	 * Round-robin cursor into the hit slots. It is kept between addHit calls, wrapped by the slot
	 * count and reset to 0 when every slot has expired.
	 */
	public byte hitQueueIndex;
	/**
	 * Type of each hit slot; a negative type has no definition and so no priority mode or extra
	 * time.
	 */
	public int[] hitSources;
	/**
	 * Effect sequence loaded for pendingSeqId. It is null until loadSequence succeeds and again
	 * after clearSequence.
	 */
	public ComponentSpec loadedSequence;
	/**
	 * Cycle at which each hit slot expires. A slot whose time is at or before the given cycle
	 * counts as free in addHit.
	 */
	public int[] hitTimes;
	public int pendingHitCount;
	/**
	 * Holds the maxDuration argument addHit received for each slot.
	 */
	public int[] hitDelays;

	/**
	 * Splat groups, one per EntityCache entry, kept ordered by heightIndex and capped in length by
	 * queueHitSplat.
	 */
	public ObjectPool2 hitQueue;
	boolean modelLoaded;
	/**
	 * Per-scene-slot table built by applyBoneMasks, -1 where no mask bit named the slot; null
	 * after a call with null indices.
	 */
	public int[] jointMasks;
	public int[] pendingRoute;
	public AnimatorImpl movementHandler;
	/** The movement animator under the names the sound and projectile code use. */
	public final AnimatorImpl animation;
	public final AnimatorImpl cursor;
	public Animator pathHandler;
	/**
	 * Five extra animation slots; slot n renders into models[n + 1].
	 */
	public AnimSlot[] animSlots;

	static final int slotCount = 5;

	public byte priority;

	public int idleAnim;
	public int walkAnim;

	public byte emoteFlag;

	public boolean isActive;

	public byte moveState;

	public byte lastAnimType;

	/**
	 * Six entries. buildSlotModels writes entries 1 to 5, one per slot, and leaves null for an
	 * idle slot; it never writes index 0.
	 */
	public AnimSequence[] models;

	int animDelay;
	public int destX;
	public final OverlayGraphic[] overlayGraphics;

	/**
	 * Own yaw for bones that turn apart from the body, -1 for a bone that follows it.
	 * updateBoneTurn sets this to null again once the last bone is released.
	 */
	public int[] facingTargets;

	static final int queueLimit = 20;

	public int moveBudget;
	/**
	 * Bank interpolator: updateTurning steps it toward the sequence's clipFar while turning and
	 * back to 0 afterwards, and applyRotation rolls the model by it.
	 */
	public Interpolator turnX;
	/**
	 * Body yaw interpolator that updateTurning steps toward targetYaw each call.
	 */
	public Interpolator moveTurner;
	public int lastMoveTick;
	/**
	 * The entity this actor faces: an NPC index below 32768, otherwise 32768 plus a player index;
	 * -1 for none. Read as sequence * -895642771.
	 */
	public int sequence;
	/** The actor a script's condition test is about: the actor itself. */
	public final Actor subject = this;
	public int hitCooldown;

	/**
	 * Sized by bufferSize at construction, like pathY and flags.
	 */
	public int[] pathX;
	public int[] pathY;
	public int[] hitTypes;

	/**
	 * Yaw the body should reach, stored scaled. faceDirection and turnToward set it and
	 * updateTurning chases it.
	 */
	public int targetYaw;
	/**
	 * Vertical offset from computeFacing: half the lower diagonal sum of ground samples minus the
	 * actor's y.
	 */
	int bobOffset;

	/**
	 * Lean interpolator stepped by updateTurning; applyRotation pitches the model by it.
	 */
	public Interpolator rotationX;
	/**
	 * Combined render model. updateModels takes a new one when it is null or disposed, and
	 * notifyModelsChanged marks it dirty.
	 */
	public AnimationModel modelBuilder;
	/**
	 * Reported by isMovingCheck and isLocked.
	 */
	boolean isMoving;

	int hitTimer;

	public final PathFinder pathFinder;
	/**
	 * Id of the sequence wanted for effects and sounds, -1 for none; hasLoadedSequence loads it
	 * lazily.
	 */
	int pendingSeqId;
	/**
	 * Id of the sequence held in loadedSequence; loadSequence compares against it to skip reloads.
	 */
	public int currentSeqId;
	/**
	 * Moved by a fixed stored step on each updateTurning call that changes yaw, and reset to 0 on
	 * a still step.
	 */
	public int turnCounter;
	public FieldAccessor animHandler;
	/**
	 * Definitions looked up by a sequence's animationId, supplying the replay mode and priority
	 * that updateSlot checks.
	 */
	public static DefinitionCache2 sequenceStore;

	// Expands each mask's bits into a per-slot table; slots left unset stay -1.
	public void applyBoneMasks(int[] indices, int[] masks) {
		// The table is allocated once, at the scene slot count, and reused on later calls; null
		// indices clear it and end the call.
		if (jointMasks == null && indices != null) {
			jointMasks = new int[EntityCache.sceneCache.slots.length];
		} else if (indices == null) {
			jointMasks = null;
			return;
		}
		// Every slot resets to -1 first, so assignments from an earlier call do not linger.
		for (int idx = 0; idx < jointMasks.length; idx++) {
			jointMasks[idx] = -1;
		}
		// Bit b of masks[i] assigns indices[i] to slot b, and later pairs overwrite earlier ones.
		// Example with four slots, indices {7, 9} and masks {5, 2}: slots 0 and 2 get 7, slot 1
		// gets 9, and slot 3 stays -1. masks must be at least as long as indices.
		for (int idx = 0; idx < indices.length; idx++) {
			int mask = masks[idx];
			int bit = 0;
			// Each mask is scanned for as many bits as there are slots. Because >>= copies the
			// sign bit down, a negative mask also sets every slot past bit 31.
			while (bit < jointMasks.length) {
				if (0 != (mask & 1)) {
					jointMasks[bit] = indices[idx];
				}
				bit++;
				mask >>= 1;
			}
		}
	}

	Actor(LevelContext level, InputSource input) {
		this(level, 10, input);
	}

	@Override
	public int getHealthWithArg(int hp) {
		try {
			// -32768 marks no health value and comes back as 0; any other read value is returned
			// as it is.
			if (-32768 == health * -1795985975)
				return 0;
			return -1795985975 * health;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bd(" + ')');
		}
	}

	public abstract boolean isTransient();

	@Override
	public int getOverheadHeight(short stance) {
		try {
			int overhead;
			// With no sequence index, getSequence gives DefaultDefinitions.EMPTY, so the lookup
			// below still has a definition to read.
			ObjectDefinition5 seq = getSequence(987292134);
			// The height comes from the sequence's shadowDistance when that is not -1, otherwise
			// from attackSpeed. Example: a read attackSpeed of -300 gives 300, and a tile skin
			// heightOffset of 40 then makes 340.
			if (seq.shadowDistance * 1783895995 != -1) {
				overhead = seq.shadowDistance * 1783895995;
			} else if (attackSpeed * -670934467 == -32768) {
				overhead = 200;
			} else {
				overhead = -(attackSpeed * -670934467);
			}
			Placement placement = getPlacement();
			// Shifting right by 9 turns local x and z into tile indices, at 512 units per tile.
			int xIdx = (int) placement.stats.x >> 9;
			int zIdx = (int) placement.stats.z >> 9;
			// Only tiles at least one in from each map edge are read, so the sceneTiles lookup
			// stays inside the area. Outside that band, with no scene, or with no tile skin, the
			// bare height is returned.
			if (scene != null && xIdx >= 1 && zIdx >= 1
					&& xIdx <= client.interfaceUpdater.getSizeX(1479480441) - 1
					&& zIdx <= client.interfaceUpdater.getSizeY(-1904492096) - 1) {
				TileData tile = scene.sceneTiles[this.plane][xIdx][zIdx];
				if (tile != null && tile.skin != null) {
					return tile.skin.heightOffset + overhead;
				}
			}
			return overhead;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bs(" + ')');
		}
	}

	abstract int getSequenceIndex(int arg);

	/**
	 * Builds the combined model. With clear false, it transforms every non-null sequence, gathers
	 * their model parts and commands, merges each kind into one array and hands both to
	 * modelBuilder at the current cycle. With clear true, it only moves the existing builder to
	 * the current cycle.
	 */
	void updateModels(GraphicsContext graphics, AnimSequence[] seqTarget, Matrix transform,
			boolean clear) {
		if (!clear) {
			int nonNullParts = 0;
			int totalParts = 0;
			int nonNullCmds = 0;
			int totalCmds = 0;
			int lastPartIdx = -1;
			int lastCmdIdx = -1;
			ModelPart[][] partArrays = new ModelPart[seqTarget.length][];
			ScriptCommands[][] cmdArrays = new ScriptCommands[seqTarget.length][];
			// Null sequences are skipped. lastPartIdx and lastCmdIdx remember the last source, so
			// that a single source can be passed without copying.
			for (int idx = 0; idx < seqTarget.length; idx++) {
				if (null != seqTarget[idx]) {
					seqTarget[idx].applyTransform(transform);
					partArrays[idx] = seqTarget[idx].getModelParts();
					cmdArrays[idx] = seqTarget[idx].getCommands();
					if (partArrays[idx] != null) {
						lastPartIdx = idx;
						nonNullParts++;
						totalParts += partArrays[idx].length;
					}
					if (null != cmdArrays[idx]) {
						lastCmdIdx = idx;
						nonNullCmds++;
						totalCmds += cmdArrays[idx].length;
					}
				}
			}
			// A builder is taken only when there is something to show, so an actor with nothing
			// stays without one; a disposed builder is replaced rather than reused.
			if ((null == modelBuilder || modelBuilder.disposed)
					&& (nonNullParts > 0 || nonNullCmds > 0)) {
				modelBuilder = AnimationModel.acquire(client.cycleCounter, true);
			}
			if (null != modelBuilder) {
				Object skinTable = null;
				ModelPart[] mergedParts;
				// With exactly one source, its array is passed as it is; otherwise a new array
				// holds every source in sequence order. Example: sources of 2, none and 3 parts
				// give a 5-entry array, with the first source at 0..1 and the third at 2..4. With
				// no sources the array is empty.
				if (1 == nonNullParts) {
					mergedParts = partArrays[lastPartIdx];
				} else {
					mergedParts = new ModelPart[totalParts];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (partArrays[idx] != null) {
							System.arraycopy(partArrays[idx], 0, mergedParts, offset,
									partArrays[idx].length);
							offset += partArrays[idx].length;
						}
					}
				}
				Object modifierData = null;
				ScriptCommands[] mergedCmds;
				// Commands are merged by the same rule as parts, counted separately, so parts from
				// one source and commands from another are both kept.
				if (1 == nonNullCmds) {
					mergedCmds = cmdArrays[lastCmdIdx];
				} else {
					mergedCmds = new ScriptCommands[totalCmds];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (cmdArrays[idx] != null) {
							System.arraycopy(cmdArrays[idx], 0, mergedCmds, offset,
									cmdArrays[idx].length);
							offset += cmdArrays[idx].length;
						}
					}
				}
				// Reaching this point sets modelLoaded, whether or not any source had parts.
				modelBuilder.updateA(graphics, client.cycleCounter, mergedParts, mergedCmds, false);
				modelLoaded = true;
			}
		} else if (modelBuilder != null) {
			modelBuilder.setTime(client.cycleCounter);
		}
		// The layer uses plane and the tile box from updateBounds, so updateBounds must run for
		// the current position first. The layer is set on both the build path and the clear path.
		if (modelBuilder != null) {
			modelBuilder.setLayer(this.plane, minX, maxX, minY, maxY);
		}
	}

	/**
	 * World position: the base from client.interfaceUpdater's current definition, scaled by the
	 * constants shown, is added to local x and z, and y is copied as it is.
	 */
	public ScriptRunner getWorldLocation() {
		Bounds placement = getPlacement().stats;
		InterfaceUpdater cameraOffsets = client.interfaceUpdater
				.getDefinition(1483129142);
		int worldX = (int) placement.x + -2081760768 * cameraOffsets.tileX;
		int worldY = (int) placement.y;
		int worldZ = cameraOffsets.tileY * 1233388032
				+ (int) placement.z;
		return new ScriptRunner(this.plane, worldX, worldY, worldZ);
	}

	@Override
	boolean isInCombat(int depth) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bc(" + ')');
		}
	}

	/**
	 * Sets the yaw the body should turn to. Unless useTarget is true, the call is ignored when the
	 * sequence has no animSpeed and moveBudget is 0, the case where updateTurning has no rate to
	 * turn at.
	 */
	public void faceDirection(int direction, boolean useTarget, int attached) {
		try {
			ObjectDefinition5 seq = getSequence(987292134);
			if (!useTarget && -1490494647 * seq.animSpeed == 0
					&& 0 == moveBudget * 1553258815)
				return;
			// The direction is kept to 14 bits, so 16500 becomes 116, and the same target is
			// handed to moveTurner.
			targetYaw = -303943069 * (direction & 0x3fff);
			moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.l(" + ')');
		}
	}

	/**
	 * Fills models[1..5] from the five animation slots, using the body definition anim. The
	 * yawAngle parameter is the body facing and hides the field of that name; only the getModel
	 * branch reads the field, as this.yawAngle.
	 */
	void buildSlotModels(GraphicsContext graphics, ObjectDefinition5 anim,
			int modelType, int heightOffset, int widthOffset, int yawAngle) {
		for (int idx = 0; idx < animSlots.length; idx++) {
			// Each slot index maps to a fixed byte passed to the model calls: 0 to 2, 1 to 5, 2 to
			// 1, 3 to 7 and 4 to 8. Any other index would pass 0.
			int modelOffset = 0;
			if (0 == idx) {
				modelOffset = 2;
			} else if (idx == 1) {
				modelOffset = 5;
			} else if (2 == idx) {
				modelOffset = 1;
			} else if (3 == idx) {
				modelOffset = 7;
			} else if (idx == 4) {
				modelOffset = 8;
			}
			AnimSlot slot = animSlots[idx];
			// A slot takes part only when it has a sequence and its animator reports no delay; any
			// other slot has its model entry cleared.
			if (slot.seqId * 1344488753 != -1 && !slot.animator.hasDelay((byte) 1)) {
				SequenceDefinition seqDef = DefinitionRegistry.sequences.get(
						1344488753 * slot.seqId, 2106868206);
				int adjustedType = modelType;
				// Flags for angle, height and transform use are ORed into the model type. The 7
				// mask holds the bits of both 5 and 2, so a transform slot always carries all
				// three.
				if (slot.angleOffset * -1516660535 != 0) {
					adjustedType |= 5;
				}
				if (-165865067 * slot.heightOffset != 0) {
					adjustedType |= 2;
				}
				if (slot.transformIndex * 211025073 >= 0) {
					adjustedType |= 7;
				}
				// A slot whose transform index names an entry in the body definition's
				// transformData gets a plain model, moved to that entry's offset. Every other slot
				// gets a model posed with the terrain tilt.
				if (211025073 * slot.transformIndex >= 0
						&& anim.transformData != null
						&& null != anim.transformData[slot.transformIndex * 211025073]) {
					AnimSequence[] slotModels = this.models;
					AnimSequence modelPart = seqDef.getModelSimple(graphics,
							adjustedType, slot.animator, (byte) modelOffset, -677169299);
					slotModels[idx + 1] = modelPart;
					AnimSequence modelPart2 = modelPart;
					if (null != modelPart2) {
						int offsetResult = 0;
						int offsetY = 0;
						int offsetZ = 0;
						// The offset is the sum of the transformData and vertexData rows for the
						// slot's transform index, each row giving x, y and z in that order.
						if (anim.transformData != null
								&& anim.transformData[slot.transformIndex * 211025073] != null) {
							offsetResult += anim.transformData[211025073
									* slot.transformIndex][0];
							offsetY += anim.transformData[211025073
									* slot.transformIndex][1];
							offsetZ += anim.transformData[211025073
									* slot.transformIndex][2];
						}
						if (null != anim.vertexData
								&& anim.vertexData[slot.transformIndex * 211025073] != null) {
							offsetResult += anim.vertexData[slot.transformIndex
									* 211025073][0];
							offsetY += anim.vertexData[211025073
									* slot.transformIndex][1];
							offsetZ += anim.vertexData[slot.transformIndex
									* 211025073][2];
						}
						// A horizontal offset turns with the slot's facing relative to the body:
						// facingTargets replaces the body yaw when that bone has its own yaw, and
						// the slot's angleOffset is added. Example: a bone at 4096 with the body
						// at 0 and no angleOffset rotates the model and its offset by 4096 of
						// 16384.
						if (offsetZ != 0 || offsetResult != 0) {
							int targetAngle = yawAngle;
							if (null != facingTargets
									&& facingTargets[slot.transformIndex * 211025073] != -1) {
								targetAngle = facingTargets[slot.transformIndex
										* 211025073];
							}
							int finalAngle = targetAngle + slot.angleOffset
									* -859420672 - yawAngle & 0x3fff;
							if (finalAngle != 0) {
								modelPart2.rotateY(finalAngle);
							}
							// The trig tables are fixed-point, so each product is shifted right by
							// 14 to return to world units.
							int sinAngle = TrigTables.sine[finalAngle];
							int cosAngle = TrigTables.cosine[finalAngle];
							int rotatedX = offsetZ * sinAngle + cosAngle
									* offsetResult >> 14;
							offsetZ = offsetZ * cosAngle - sinAngle
									* offsetResult >> 14;
							offsetResult = rotatedX;
						}
						modelPart2.translate(offsetResult, offsetY, offsetZ);
						// A height offset lifts the model by four units per step: a height of 10
						// becomes a y translation of -40.
						if (0 != slot.heightOffset * -165865067) {
							modelPart2.translate(0,
									-(-165865067 * slot.heightOffset) << 2, 0);
						}
					}
				} else {
					// Without a transform entry, the sequence builds the model with the slot's
					// angle offset and the terrain yaw, pitch and bob that computeFacing stored.
					AnimSequence[] slotModels = this.models;
					AnimSequence modelPart = seqDef.getModel(graphics,
							adjustedType, -859420672 * slot.angleOffset,
							this.yawAngle * -1662580069, 1329132015 * pitchAngle,
							bobOffset * -1065186139, slot.animator, (byte) modelOffset,
							-1872851550);
					slotModels[1 + idx] = modelPart;
					AnimSequence modelPart2 = modelPart;
					if (null != modelPart2 && 0 != slot.heightOffset * -165865067) {
						modelPart2.translate(0,
								-(-165865067 * slot.heightOffset) << 2, 0);
					}
				}
			} else {
				this.models[1 + idx] = null;
			}
		}
	}

	/**
	 * Starts, keeps or refuses a sequence in one animation slot, then records the slot's transform
	 * index, height offset and angle offset and tells its animator. With newSeqId -1, every check
	 * is skipped and the slot's sequence is cleared, with sound event -1.
	 */
	public final void updateSlot(int newSeqId, int slotOverride,
			int fadeInTime, int fadeOutTime, boolean immediate,
			int targetSlot, byte unused) {
		try {
			AnimSlot slot = animSlots[targetSlot];
			int currentSeqId = 1344488753 * slot.seqId;
			if (-1 != newSeqId && -1 != currentSeqId) {
				// Restarting the same flagged sequence with an animationId works by kind: kind 0 keeps
				// it running untouched, kind 2 clears its repeats and keeps it, and other kinds
				// restart it.
				if (newSeqId == currentSeqId) {
					SequenceDefinition seqDef = DefinitionRegistry.sequences
							.get(newSeqId, 2127520517);
					if (seqDef.flagged && seqDef.animationId * 808300199 != -1) {
						int soundResult = sequenceStore.get(
								seqDef.animationId * 808300199, -1238341673).replayMode * 2079750369;
						if (soundResult == 0) {
							return;
						}
						if (2 == soundResult) {
							slot.animator.clearRepeats(678964516);
							return;
						}
					}
				} else {
					SequenceDefinition newDef = DefinitionRegistry.sequences
							.get(newSeqId, 2139316658);
					SequenceDefinition oldDef = DefinitionRegistry.sequences
							.get(currentSeqId, 2144648697);
					if (808300199 * newDef.animationId != -1
							&& -1 != oldDef.animationId * 808300199) {
						SoundData newSound = sequenceStore.get(
								newDef.animationId * 808300199, 607043049);
						SoundData oldSound = sequenceStore.get(
								oldDef.animationId * 808300199, -368384181);
						// A different sequence with lower priority than the current one is
						// refused, while equal priority replaces it. The check runs only when both
						// sequences have an animationId.
						if (-378746549 * newSound.priority < oldSound.priority * -378746549) {
							return;
						}
					}
				}
			}
			// Mode passed to playSound: 0 by default, 2 for a sequence that is not flagged, and 1
			// whenever immediate is set, which wins over 2.
			int targetMode = 0;
			if (-1 != newSeqId && !DefinitionRegistry.sequences.get(newSeqId, 2129328091).flagged) {
				targetMode = 2;
			}
			if (-1 != newSeqId && immediate) {
				targetMode = 1;
			}
			// fadeOutTime is stored as the slot's transformIndex and fadeInTime as its
			// angleOffset; buildSlotModels reads them under those names.
			slot.seqId = newSeqId * 725087185;
			slot.transformIndex = 1221643345 * fadeOutTime;
			// slotOverride packs two values: the high 16 bits become the height offset and the low
			// 16 bits go to playSound. Example: 0x000A0005 gives height 10 and passes 5.
			slot.heightOffset = 594438589 * (slotOverride >> 16);
			slot.angleOffset = 1331560825 * fadeInTime;
			int soundEvent = -1;
			if (-1 != newSeqId) {
				// The sound event is the new sequence's animationId, or -1 when the slot is being
				// cleared.
				int soundLevel = DefinitionRegistry.sequences.get(newSeqId, 2109415200).animationId;
				soundEvent = 808300199 * soundLevel;
			}
			slot.animator.playSound(soundEvent, slotOverride & 0xffff, targetMode, false, -925878778);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.f(" + ')');
		}
	}

	/**
	 * Zeroes hitCooldown and pendingHitCount. resetHitAccumulator, resetHitCounters2 and
	 * resetHitCounters3b do the same without error wrapping.
	 */
	public final void resetHitCounters(byte unused) {
		try {
			hitCooldown = 0;
			pendingHitCount = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.q(" + ')');
		}
	}

	/**
	 * addHit under the name the cutscene's hit command (SceneUpdateCommand) uses: a hitsplat of
	 * type and amount with a secondary type and amount (-1 for none), at cycle, after delay.
	 */
	public final void setArea(int type, int amount, int secondaryType, int secondaryAmount, int cycle, int delay, int dummy) {
		addHit(type, amount, secondaryType, secondaryAmount, cycle, delay, dummy);
	}

	// Picks a hit slot: round-robin among expired slots, otherwise by the definition's priority mode.
	public final void addHit(int spellId, int effectId, int hitType,
			int maxDuration, int duration, int currentTime, int delay) {
		try {
			// allSlotsReady ends true when every slot expires at or before the given cycle
			// (duration), and allSlotsBusy ends true when every slot expires after it. With no
			// slots, both stay true.
			boolean allSlotsReady = true;
			boolean allSlotsBusy = true;
			for (int idx = 0; idx < -1934569259 * SlotSynchronizer.sharedHook.tableSize; idx++) {
				if (hitTimes[idx] > duration) {
					allSlotsReady = false;
				} else {
					allSlotsBusy = false;
				}
			}
			int targetSlot = -1;
			int priorityMode = -1;
			int priorityTime = 0;
			// A non-negative type looks up its definition: scale gives the priority mode, and
			// animationId gives extra cycles added to the expiry time. A negative type has no mode
			// and adds nothing.
			if (spellId >= 0) {
				ObjectDefinition4 effectDef = ExpiringIntCache.sharedStore
						.get(spellId, -35605792);
				priorityMode = -1436129967 * effectDef.scale;
				priorityTime = -1015807599 * effectDef.animationId;
			}
			// At least one slot has expired. If all have, the cursor restarts at 0. The cursor
			// then advances once per slot tried and takes the first expired slot. Example with
			// expiry times {10, 50, 5, 60}, cycle 20 and cursor 1: slot 1 is still live, slot 2 is
			// taken, and the cursor ends at 3.
			if (allSlotsBusy == false) {
				if (allSlotsReady != false) {
					this.hitQueueIndex = 0;
				}
				for (int idx = 0; idx < SlotSynchronizer.sharedHook.tableSize
						* -1934569259; idx++) {
					byte currentIdx = this.hitQueueIndex;
					this.hitQueueIndex = (byte) ((1 + this.hitQueueIndex) % (-1934569259 * SlotSynchronizer.sharedHook.tableSize));
					if (hitTimes[currentIdx] <= duration) {
						targetSlot = currentIdx;
						break;
					}
				}
			} else {
				// Every slot is still live, so without a mode the hit is dropped. Mode 0 replaces
				// the slot that expires soonest. Mode 1 replaces the slot with the smallest
				// amount, and drops the hit when that amount is not below the new one. Any other
				// mode replaces slot 0.
				if (priorityMode == -1) {
					return;
				}
				targetSlot = 0;
				int bestValue = 0;
				if (priorityMode == 0) {
					bestValue = hitTimes[0];
				} else if (priorityMode == 1) {
					bestValue = hitAmounts[0];
				}
				for (int idx = 1; idx < -1934569259 * SlotSynchronizer.sharedHook.tableSize; idx++) {
					if (priorityMode == 0) {
						if (hitTimes[idx] < bestValue) {
							targetSlot = idx;
							bestValue = hitTimes[idx];
						}
					} else if (priorityMode == 1) {
						if (hitAmounts[idx] < bestValue) {
							targetSlot = idx;
							bestValue = hitAmounts[idx];
						}
					}
				}
				if (priorityMode == 1 && bestValue >= effectId) {
					return;
				}
			}
			if (targetSlot < 0) {
				return;
			}
			// The five hit arrays are written together, so one slot index always describes a
			// single hit.
			hitSources[targetSlot] = spellId;
			hitAmounts[targetSlot] = effectId;
			hitTypes[targetSlot] = hitType;
			hitDelays[targetSlot] = maxDuration;
			// Expiry is cycle plus delay plus the definition's extra time; for example, cycle 20,
			// delay 5 and extra 30 give 55.
			hitTimes[targetSlot] = duration + currentTime + priorityTime;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.a(" + ')');
		}
	}

	/**
	 * Adds or updates the splat group for one entity in hitQueue. An existing group for the entity
	 * takes the new values in place. Otherwise a new group is inserted by heightIndex, and a full
	 * queue makes room by evicting the group whose kindIndex is highest and above the newcomer's.
	 */
	public final void queueHitSplat(int entityId, int hitValue,
			int hitType, int currentTime, int maxDuration, int duration, int delay) {
		try {
			EntityCache entityCache = NodeCache.sharedRef.get(entityId, -681985055);

			// During the walk, previousEntry tracks the last group whose heightIndex does not
			// exceed the newcomer's, and maxPriorityEntry the group with the highest kindIndex
			// strictly above the newcomer's.
			SortedEntityList previousEntry = null;
			SortedEntityList maxPriorityEntry = null;
			int maxPriority = entityCache.kindIndex * -597952217;
			int listSize = 0;

			SortedEntityList current = (SortedEntityList) hitQueue.getHead(-2071621664);

			while (null != current) {
				listSize++;
				if (entityCache == current.world) {
					// The value stored is hitValue plus currentTime; the same sum is used for a
					// new group below.
					current.insertOrUpdate(hitValue + currentTime, maxDuration,
							duration, hitType, (byte) -121);
					return;
				}
				if (-1007503861 * current.world.heightIndex <= -1007503861
						* entityCache.heightIndex) {
					previousEntry = current;
				}
				if (-597952217 * current.world.kindIndex > maxPriority) {
					maxPriorityEntry = current;
					maxPriority = -597952217 * current.world.kindIndex;
				}
				current = (SortedEntityList) hitQueue.getNext((short) 23913);
			}

			// The cap is SlotSynchronizer's opacity, read through its multiplier. When the queue
			// is full and no group outranks the newcomer by kindIndex, the newcomer is refused.
			// Example with a cap of 4 and kindIndex values {1, 3, 2, 5}: a newcomer of 4 evicts
			// the 5, while a newcomer of 6 is dropped.
			if (null == maxPriorityEntry && listSize >= -69907629
					* SlotSynchronizer.sharedHook.opacity) {
				return;
			}

			SortedEntityList newEntry = new SortedEntityList(entityCache);

			// With no group at or below its heightIndex, the new group goes in through addNode;
			// otherwise OpHandler.linkBefore places it relative to previousEntry.
			if (previousEntry == null) {
				hitQueue.addNode(newEntry, (byte) 42);
			} else {
				OpHandler.linkBefore(newEntry, previousEntry, (byte) -104);
			}

			newEntry.insertOrUpdate(hitValue + currentTime, maxDuration,
					duration, hitType, (byte) -82);

			// Eviction comes after insertion, so the queue stays at the cap. maxPriorityEntry is
			// not null here, because the full queue with no higher group returned above.
			if (listSize >= SlotSynchronizer.sharedHook.opacity * -69907629) {
				maxPriorityEntry.remove(1054468257);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.c(" + ')');
		}
	}

	/**
	 * Removes the first group for the entity; when the entity has no group, the queue is left as
	 * it is.
	 */
	public final void removeHitSplat(int entityId, int unused) {
		try {
			EntityCache entityCache = NodeCache.sharedRef.get(
					entityId, -681985055);
			SortedEntityList current = (SortedEntityList) hitQueue
					.getHead(465650036);
			while (null != current) {
				if (entityCache == current.world) {
					current.remove(1313684846);
					return;
				}
				current = (SortedEntityList) hitQueue.getNext((short) -16890);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.p(" + ')');
		}
	}

	/**
	 * While speech has a title, each call lowers speech.depth by a fixed stored step and drops the
	 * title once depth reads 0. With no speech or no title it does nothing.
	 */
	public void decrementSeqDelay() {
		if (speech != null && speech.title != null) {
			speech.depth -= -444421061;
			if (-2127606541 * speech.depth == 0) {
				speech.title = null;
			}
		}
	}

	@Override
	public int getHealth() {
		// Same sentinel rule as getHealthWithArg: -32768 reads as 0.
		if (-32768 == health * -1795985975)
			return 0;
		return -1795985975 * health;
	}

	/** The sprite of this actor's linked-actor icon (ScriptOpcodes.layoutInventorySlot), -1 for none; an npc's is its map icon (Npc). */
	int getSpriteId(byte dummy) {
		return -1;
	}

	/** The actor's size in tiles (getRadius), which the linked-actor icon layout scales by 256. */
	int getAngle(byte dummy) {
		return this.getRadius(dummy);
	}

	public int getRadius(byte unused) {
		try {
			return -1409028257 * radius;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.b(" + ')');
		}
	}

	@Override
	public void updateBounds(byte unused) {
		try {
			// The box covers the footprint: (radius - 1) * 256 + 240 units on each side of the
			// centre, converted to tiles by >> 9. Example: radius 1 at x 1000 gives 240, so minX =
			// 760 >> 9 = 1 and maxX = 1240 >> 9 = 2.
			int radiusPixels = (-1409028257 * radius - 1 << 8) + 240;
			Bounds placement = getPlacement().stats;
			// minY and maxY come from z, the second ground axis, and all four bounds are narrowed
			// to short.
			minX = (short) ((int) placement.x - radiusPixels >> 9);
			minY = (short) ((int) placement.z - radiusPixels >> 9);
			maxX = (short) ((int) placement.x + radiusPixels >> 9);
			maxY = (short) (radiusPixels + (int) placement.z >> 9);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.by(" + ')');
		}
	}

	void applyRotation(AnimSequence model, short flag) {
		try {
			// Both lean values come from the interpolators that updateTurning steps; nothing is
			// done when both are 0.
			int pitch = rotationX.current * -777273159;
			int bank = turnX.current * -777273159;
			if (0 != pitch || 0 != bank) {
				// The model is lifted by half its height, pitched and banked, then put back, so
				// the rotation pivots at half height instead of at the model origin.
				int height = model.getHeight() / 2;
				model.translate(0, -height, 0);
				model.rotateX(pitch & 0x3fff);
				model.rotateZ(bank & 0x3fff);
				model.translate(0, height, 0);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.j(" + ')');
		}
	}

	/**
	 * Same steps as buildSlotModels, producing models[1..5] the same way, with runtime errors
	 * wrapped under their own tag.
	 */
	void buildSlotModelsB(GraphicsContext graphics, ObjectDefinition5 anim,
			int modelType, int heightOffset, int widthOffset, int yawAngle,
			int unused) {
		try {
			for (int idx = 0; idx < animSlots.length; idx++) {
				int modelOffset = 0;
				if (0 == idx) {
					modelOffset = 2;
				} else if (idx == 1) {
					modelOffset = 5;
				} else if (2 == idx) {
					modelOffset = 1;
				} else if (3 == idx) {
					modelOffset = 7;
				} else if (idx == 4) {
					modelOffset = 8;
				}
				AnimSlot slot = animSlots[idx];
				if (slot.seqId * 1344488753 != -1 && !slot.animator.hasDelay((byte) 1)) {
					SequenceDefinition seqDef = DefinitionRegistry.sequences.get(
							1344488753 * slot.seqId, 2141578723);
					int adjustedType = modelType;
					if (slot.angleOffset * -1516660535 != 0) {
						adjustedType |= 5;
					}
					if (-165865067 * slot.heightOffset != 0) {
						adjustedType |= 2;
					}
					if (slot.transformIndex * 211025073 >= 0) {
						adjustedType |= 7;
					}
					if (211025073 * slot.transformIndex >= 0
							&& anim.transformData != null
							&& null != anim.transformData[slot.transformIndex
									* 211025073]) {
						AnimSequence[] slotModels = this.models;
						AnimSequence modelPart = seqDef.getModelSimple(
								graphics, adjustedType, slot.animator,
								(byte) modelOffset, -1212981955);
						slotModels[idx + 1] = modelPart;
						AnimSequence modelPart2 = modelPart;
						if (null != modelPart2) {
							int offsetResult = 0;
							int offsetY = 0;
							int offsetZ = 0;
							if (anim.transformData != null
									&& anim.transformData[slot.transformIndex
											* 211025073] != null) {
								offsetResult += anim.transformData[211025073
										* slot.transformIndex][0];
								offsetY += anim.transformData[211025073
										* slot.transformIndex][1];
								offsetZ += anim.transformData[211025073
										* slot.transformIndex][2];
							}
							if (null != anim.vertexData
									&& anim.vertexData[slot.transformIndex
											* 211025073] != null) {
								offsetResult += anim.vertexData[slot.transformIndex
										* 211025073][0];
								offsetY += anim.vertexData[211025073
										* slot.transformIndex][1];
								offsetZ += anim.vertexData[slot.transformIndex
										* 211025073][2];
							}
							if (offsetZ != 0 || offsetResult != 0) {
								int targetAngle = yawAngle;
								if (null != facingTargets
										&& facingTargets[slot.transformIndex
												* 211025073] != -1) {
									targetAngle = facingTargets[slot.transformIndex
											* 211025073];
								}
								int finalAngle = targetAngle + slot.angleOffset
										* -859420672 - yawAngle & 0x3fff;
								if (finalAngle != 0) {
									modelPart2.rotateY(finalAngle);
								}
								int sinAngle = TrigTables.sine[finalAngle];
								int cosAngle = TrigTables.cosine[finalAngle];
								int rotatedX = offsetZ * sinAngle + cosAngle
										* offsetResult >> 14;
								offsetZ = offsetZ * cosAngle - sinAngle
										* offsetResult >> 14;
								offsetResult = rotatedX;
							}
							modelPart2.translate(offsetResult, offsetY, offsetZ);
							if (0 != slot.heightOffset * -165865067) {
								modelPart2.translate(
										0,
										-(-165865067 * slot.heightOffset) << 2,
										0);
							}
						}
					} else {
						AnimSequence[] slotModels = this.models;
						AnimSequence modelPart = seqDef.getModel(graphics,
								adjustedType, -859420672 * slot.angleOffset,
								this.yawAngle * -1662580069, 1329132015 * pitchAngle,
								bobOffset * -1065186139, slot.animator,
								(byte) modelOffset, -1720989148);
						slotModels[1 + idx] = modelPart;
						AnimSequence modelPart2 = modelPart;
						if (null != modelPart2
								&& 0 != slot.heightOffset * -165865067) {
							modelPart2
									.translate(
											0,
											-(-165865067 * slot.heightOffset) << 2,
											0);
						}
					}
				} else {
					this.models[1 + idx] = null;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bq(" + ')');
		}
	}

	// Samples the four corners of the footprint to derive tilt angles and a vertical offset.
	void computeFacing(int angle, int width, int height,
			int pitchLimitMax, int pitchLimitMin, byte unused) {
		try {
			Bounds actorStats = getPlacement().stats;
			// The footprint centre in tiles comes from the box updateBounds last set, so
			// updateBounds must run first.
			int centerX = maxX + minX >> 1;
			int centerY = maxY + minY >> 1;
			// angle indexes the trig tables directly and must lie within them; products are
			// shifted right by 14 because the tables are fixed-point.
			int sin = TrigTables.sine[angle];
			int cos = TrigTables.cosine[angle];
			// Four corners of a width-by-height rectangle centred on the actor are rotated by
			// angle and sampled. The names map corners (-w/2, -h/2), (w/2, -h/2), (-w/2, h/2) and
			// (w/2, h/2) to left, right, top and bottom.
			int hw = -width / 2;
			int hh = -height / 2;
			int offX = cos * hw + hh * sin >> 14;
			int offZ = cos * hh - sin * hw >> 14;
			int depthLeft = TileBlockCheck.resolveTileFlag(
					offX + (int) actorStats.x, offZ + (int) actorStats.z,
					centerX, centerY, this.plane, 459065453);
			hw = width / 2;
			hh = -height / 2;
			offX = cos * hw + sin * hh >> 14;
			offZ = hh * cos - hw * sin >> 14;
			int depthRight = TileBlockCheck.resolveTileFlag(
					offX + (int) actorStats.x, offZ + (int) actorStats.z,
					centerX, centerY, this.plane, 459065453);
			hw = -width / 2;
			hh = height / 2;
			offX = cos * hw + hh * sin >> 14;
			offZ = cos * hh - hw * sin >> 14;
			int depthTop = TileBlockCheck.resolveTileFlag(
					offX + (int) actorStats.x, offZ + (int) actorStats.z,
					centerX, centerY, this.plane, 459065453);
			hw = width / 2;
			hh = height / 2;
			offX = cos * hw + sin * hh >> 14;
			offZ = hh * cos - hw * sin >> 14;
			int depthBottom = TileBlockCheck.resolveTileFlag(
					offX + (int) actorStats.x, offZ + (int) actorStats.z,
					centerX, centerY, this.plane, 459065453);
			// The lower value of each pair is kept: leftRight and topBottom are the two edges
			// across the height axis, and topLeft and rightBottom the two edges across the width
			// axis.
			int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
			int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
			int rightBottom = depthRight < depthBottom ? depthRight
					: depthBottom;
			int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
			// atan2 of the edge difference over the rectangle length gives the tilt, scaled by the
			// constant and masked to 0..16383. Equal edges give 0, meaning no tilt.
			yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
					* 1317325715;
			pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
					* -23438065;
			// A non-zero limit caps the tilt both ways: a value above 8192 stands for a negative
			// tilt and is raised to at least 16384 - limit, and a smaller value is cut to limit.
			// Example with limit 1000: 2000 becomes 1000, 15000 becomes 15384, and 16000 stays.
			if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
				int limit = 16384 - pitchLimitMax;
				if (-1662580069 * yawAngle > 8192) {
					if (yawAngle * -1662580069 < limit) {
						yawAngle = limit * 1317325715;
					}
				} else if (-1662580069 * yawAngle > pitchLimitMax) {
					yawAngle = pitchLimitMax * 1317325715;
				}
			}
			// The pitch cap works the same way, with pitchLimitMin as its limit.
			if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
				int limit = 16384 - pitchLimitMin;
				if (pitchAngle * 1329132015 > 8192) {
					if (pitchAngle * 1329132015 < limit) {
						pitchAngle = limit * -23438065;
					}
				} else if (1329132015 * pitchAngle > pitchLimitMin) {
					pitchAngle = -23438065 * pitchLimitMin;
				}
			}
			// bobOffset takes the lower diagonal sum, halves it and subtracts the actor's y.
			// Example: bottom 100 and left 120 sum to 220, top 90 and right 110 sum to 200, so at
			// y 80 the result is (200 >> 1) - 80 = 20.
			bobOffset = (depthBottom + depthLeft) * 913472301;
			if (depthTop + depthRight < bobOffset * -1065186139) {
				bobOffset = (depthRight + depthTop) * 913472301;
			}
			bobOffset = 913472301
					* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bv(" + ')');
		}
	}

	/**
	 * Definition for the sequence index the subclass reports, or DefaultDefinitions.EMPTY when
	 * that index is -1; the int argument does not affect the result.
	 */
	public ObjectDefinition5 getSequence(int arg) {
		try {
			int currentId = getSequenceIndex(1135673252);
			if (currentId == -1) {
				return DefaultDefinitions.EMPTY;
			} else {
				return DefinitionLoader.definitions.get(currentId, -2072208356);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.be(" + ')');
		}
	}

	/**
	 * Chooses the effect sequence to load later. When the previous pending id is not the loaded
	 * one, the loaded sequence is released first. The new id is loaded only on the next
	 * hasLoadedSequence call.
	 */
	public void setPendingSeq(int id, int clearFlag) {
		try {
			if (pendingSeqId * -290295635 != -540105709
					* currentSeqId) {
				clearSequence((short) -2248);
			}
			pendingSeqId = id * -252153051;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cq(" + ')');
		}
	}

	public abstract int getMoveSpeed(byte mode);

	/** The per-cycle overhead text countdown (decrementSeqTimer), under the name the entity loop uses. */
	public void resetState(short unused) {
		decrementSeqTimer(unused);
	}

	/**
	 * Same countdown as decrementSeqDelay, with runtime errors wrapped.
	 */
	public void decrementSeqTimer(short unused) {
		try {
			if (speech != null && speech.title != null) {
				speech.depth -= -444421061;
				if (-2127606541 * speech.depth == 0) {
					speech.title = null;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bm(" + ')');
		}
	}

	public abstract boolean isReady(int arg);

	/**
	 * True when a sequence is pending and loadSequence has it ready; a pending id of -1 gives
	 * false without any load attempt. The effect and sound methods call this before they use
	 * loadedSequence.
	 */
	boolean hasLoadedSequence(int level) {
		try {
			if (-1 == -290295635 * pendingSeqId) {
				return false;
			}
			return loadSequence(pendingSeqId * -290295635, -889211043);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cy(" + ')');
		}
	}

	/** updateSlot under the name the scripted scene's graphic command uses. */
	public final void draw(int newSeqId, int slotOverride, int fadeInTime, int fadeOutTime, boolean immediate,
			int targetSlot, byte unused) {
		updateSlot(newSeqId, slotOverride, fadeInTime, fadeOutTime, immediate, targetSlot, unused);
	}

	/**
	 * Stores overhead text with its size and height. priority sets speech.index, and depth is set
	 * from that index through the multiplier shown; decrementSeqDelay later counts depth down to
	 * clear the text.
	 */
	public void setSpeech(String text, int size, int delay, int priority,
			int adjustable) {
		try {
			// The holder is created once and reused, so new text replaces the old title and its
			// countdown.
			if (null == speech) {
				speech = new ClientOpRunner();
			}
			speech.title = text;
			speech.size = 953432451 * size;
			speech.height = 12830257 * delay;
			speech.depth = (speech.index = 509728409 * priority) * 393503219;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bw(" + ')');
		}
	}

	public final void resetHitAccumulator() {
		hitCooldown = 0;
		pendingHitCount = 0;
	}

	/**
	 * Same body as applyBoneMasks: the table is rebuilt from the index and mask pairs, with
	 * unnamed slots set to -1.
	 */
	public void applyBoneMasksB(int[] indices, int[] masks) {
		if (jointMasks == null && indices != null) {
			jointMasks = new int[EntityCache.sceneCache.slots.length];
		} else if (indices == null) {
			jointMasks = null;
			return;
		}
		for (int idx = 0; idx < jointMasks.length; idx++) {
			jointMasks[idx] = -1;
		}
		for (int idx = 0; idx < indices.length; idx++) {
			int mask = masks[idx];
			int bit = 0;
			while (bit < jointMasks.length) {
				if (0 != (mask & 1)) {
					jointMasks[bit] = indices[idx];
				}
				bit++;
				mask >>= 1;
			}
		}
	}

	/**
	 * Makes seqId the loaded sequence; an id that is already current returns true with no work.
	 * Otherwise PacketWriter4.loadDefinition is asked for it. A null result means it is not
	 * available yet and gives false, so callers try again on a later call. On success currentSeqId
	 * is updated and the items are registered with ObjectPool2.
	 */
	boolean loadSequence(int seqId, int index) {
		try {
			if (seqId == currentSeqId * -540105709) {
				return true;
			}
			loadedSequence = PacketWriter4.loadDefinition(seqId, null, null, true, (byte) 8);
			if (loadedSequence == null) {
				return false;
			} else {
				currentSeqId = -1036335589 * seqId;
				ObjectPool2.registerSequence(loadedSequence.items, -645410486);
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cw(" + ')');
		}
	}

	public abstract ClientOpRunner getSequenceInfo(int index);

	/**
	 * Plays the loaded sequence's active items at the given position and angles through
	 * client.playSceneEffect; while the sequence is not ready it does nothing.
	 */
	public void playSequenceEffect(int x, int y, int z, int height,
			int pitch, int yaw, int a, int b, int unused) {
		try {
			if (!hasLoadedSequence(-452930780))
				return;
			client.playSceneEffect(loadedSequence,
					loadedSequence.getActiveItems((byte) 0), -1, x, y, z,
					height, pitch, yaw, a, b);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cf(" + ')');
		}
	}

	/**
	 * Draws the loaded sequence's active items through EngineFacade.drawEntities. While the
	 * sequence is not ready, it sets client.renderedFlags for slotId instead, or the first 100
	 * flags when slotId is -1; slotId must then lie within that array.
	 */
	public void playEffectOnGround(int slotId, int x, int y, int z,
			int slotReference, int pitch, int yaw, int unused) {
		try {
			if (!hasLoadedSequence(-452930780)) {
				if (-1 != slotId) {
					client.renderedFlags[slotId] = true;
				} else {
					for (int idx = 0; idx < 100; idx++) {
						client.renderedFlags[idx] = true;
					}
				}
			} else {
				EngineFacade.drawEntities(loadedSequence.getActiveItems((byte) 0),
						-1, x, y, z, slotReference, pitch, yaw, slotId,
						false, 473098966);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cd(" + ')');
		}
	}

	/**
	 * Queues a sound from the loaded sequence's items with the given id, type and looping flag;
	 * while the sequence is not ready it does nothing.
	 */
	public void playSoundAt(int soundId, int soundType, boolean looping,
			byte unused) {
		try {
			if (!hasLoadedSequence(-452930780))
				return;
			PacketWriter4.queueSequenceSound(loadedSequence.items, -1,
					soundId, soundType, looping, (short) 2918);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.cs(" + ')');
		}
	}

	/** playSoundAt under the name the viewport's resize uses: lays out the actor's interface. */
	public void resize(int width, int height, boolean notify, byte unused) {
		playSoundAt(width, height, notify, unused);
	}

	public abstract int getSequenceDelay(short direction);

	/**
	 * Marks the combined model dirty; an actor with no builder is left alone.
	 */
	void notifyModelsChanged() {
		if (null != modelBuilder) {
			modelBuilder.markDirtyA();
		}
	}

	/**
	 * Same world position as getWorldLocation: local x and z plus the scaled base, y unchanged,
	 * with errors wrapped.
	 */
	public ScriptRunner computeWorldLocation(int value) {
		try {
			Bounds placement = getPlacement().stats;
			InterfaceUpdater cameraOffsets = client.interfaceUpdater
					.getDefinition(1483129142);
			int worldX = (int) placement.x + -2081760768 * cameraOffsets.tileX;
			int worldY = (int) placement.y;
			int worldZ = cameraOffsets.tileY * 1233388032
					+ (int) placement.z;
			return new ScriptRunner(this.plane, worldX, worldY, worldZ);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.ck(" + ')');
		}
	}

	@Override
	protected void finalize() {
		try {
			// When the collector finalizes the actor, its builder gets the same markDirtyA call
			// that notifyModelsChanged makes.
			if (null != modelBuilder) {
				modelBuilder.markDirtyA();
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.finalize(" + ')');
		}
	}

	/**
	 * Same call as notifyModelsChanged.
	 */
	void notifyModelsChanged2() {
		if (null != modelBuilder) {
			modelBuilder.markDirtyA();
		}
	}

	/** Width of the actor in tiles. */
	public int getSize(int unused) {
		return this.size * -2141871685;
	}

	/**
	 * Same read as getRadius: the footprint size in tiles.
	 */
	public int getSizeRadius() {
		return -1409028257 * radius;
	}

	@Override
	boolean isDead() {
		return false;
	}

	@Override
	public int getCurrentHealth() {
		// Same sentinel rule as getHealth.
		if (-32768 == health * -1795985975)
			return 0;
		return -1795985975 * health;
	}

	/**
	 * Hit arrays are sized from the slot count at construction, while addHit loops over the
	 * current count, so the two must agree. bufferSize sets the length of pathX, pathY and
	 * flags, and the short constructor passes 10.
	 */
	Actor(LevelContext level, int bufferSize, InputSource ctx) {
		// The superclass starts with zeroed placement values; the actor's own state is set below.
		super(level, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, (byte) 0);
		try {
			this.size = 428014451;
			this.radius = 2111188127;
			this.health = -507281408;
			this.attackSpeed = 964001792;
			this.isActive = true;
			this.animFrame = 0;
			this.maxHealth = -477657105;
			this.poseIndex = 0;
			this.stance = 0;
			this.hitQueueIndex = 0;
			this.hitSources = new int[-1934569259
					* SlotSynchronizer.sharedHook.tableSize];
			this.hitAmounts = new int[SlotSynchronizer.sharedHook.tableSize
					* -1934569259];
			this.hitTimes = new int[SlotSynchronizer.sharedHook.tableSize
					* -1934569259];
			this.hitTypes = new int[-1934569259
					* SlotSynchronizer.sharedHook.tableSize];
			this.hitDelays = new int[-1934569259
					* SlotSynchronizer.sharedHook.tableSize];
			// Each actor owns its own hit-splat queue, which starts empty.
			this.hitQueue = new ObjectPool2();
			this.sequence = 85168539;
			this.pendingRoute = null;
			// animation and cursor refer to the same object as movementHandler, so a change made
			// through any of the three is seen through all; pathHandler is a separate animator.
			this.movementHandler = new AnimatorImpl(this, false);
			this.animation = this.cursor = this.movementHandler;
			this.pathHandler = new AnimatorImpl(this, false);
			this.idleAnim = -1412690651;
			this.walkAnim = 519101603;
			this.lastAnimType = 0;
			this.hitTimer = 2033541059;
			this.animDelay = 0;
			this.destX = 0;
			this.turnCounter = 0;
			this.moveBudget = -1718173952;
			this.moveTurner = new Interpolator();
			this.rotationX = new Interpolator();
			this.turnX = new Interpolator();
			this.hitCooldown = 0;
			this.moveTick = 0;
			this.pendingHitCount = 0;
			this.lastMoveTick = 0;
			this.modelLoaded = false;
			this.isMoving = false;
			// Matches the value clearSequence stores, so a new actor starts in the same state as
			// after clearSequence.
			this.currentSeqId = 1036335589;
			this.pendingSeqId = 252153051;
			this.animHandler = new ObjectStoreAdapter(this);
			this.pathX = new int[bufferSize];
			this.pathY = new int[bufferSize];
			this.flags = new byte[bufferSize];
			// Six model entries: index 0 plus one for each of the five slots, matching
			// buildSlotModels' idx + 1.
			this.models = new AnimSequence[6];
			this.animSlots = new AnimSlot[slotCount];
			// Every slot gets an AnimSlot here, so slot code never finds a null slot.
			for (int idx = 0; idx < slotCount; idx++) {
				this.animSlots[idx] = new AnimSlot(this);
			}
			// Sized by the scene cache's slot count, the same length used for jointMasks and
			// facingTargets.
			this.overlayGraphics = new OverlayGraphic[EntityCache.sceneCache.slots.length];
			// The path finder is a ParamMap built from the input source passed in.
			this.pathFinder = new ParamMap(ctx);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.<init>(" + ')');
		}
	}

	/**
	 * Same as loadSequence: true when already loaded or when loading succeeds, false while the
	 * definition is not available; errors are not wrapped.
	 */
	boolean selectSequence(int id) {
		if (id == currentSeqId * -540105709) {
			return true;
		} else {
			loadedSequence = PacketWriter4.loadDefinition(id, null, null, true, (byte) 8);
			if (loadedSequence == null) {
				return false;
			} else {
				currentSeqId = -1036335589 * id;
				ObjectPool2.registerSequence(loadedSequence.items, -1178688343);
				return true;
			}
		}
	}

	/**
	 * Same steps as computeFacing, setting yawAngle, pitchAngle and bobOffset from four ground
	 * samples, without error wrapping.
	 */
	void computeFacingB(int angle, int width, int height, int pitchLimitMax,
			int pitchLimitMin) {
		Bounds actorStats = getPlacement().stats;
		int centerX = maxX + minX >> 1;
		int centerY = maxY + minY >> 1;
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		int hw = -width / 2;
		int hh = -height / 2;
		int offX = cos * hw + hh * sin >> 14;
		int offZ = cos * hh - sin * hw >> 14;
		int depthLeft = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = -height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthRight = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = -width / 2;
		hh = height / 2;
		offX = cos * hw + hh * sin >> 14;
		offZ = cos * hh - hw * sin >> 14;
		int depthTop = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthBottom = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
		int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
		int rightBottom = depthRight < depthBottom ? depthRight : depthBottom;
		int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
		yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
				* 1317325715;
		pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
				* -23438065;
		if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
			int limit = 16384 - pitchLimitMax;
			if (-1662580069 * yawAngle > 8192) {
				if (yawAngle * -1662580069 < limit) {
					yawAngle = limit * 1317325715;
				}
			} else if (-1662580069 * yawAngle > pitchLimitMax) {
				yawAngle = pitchLimitMax * 1317325715;
			}
		}
		if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
			int limit = 16384 - pitchLimitMin;
			if (pitchAngle * 1329132015 > 8192) {
				if (pitchAngle * 1329132015 < limit) {
					pitchAngle = limit * -23438065;
				}
			} else if (1329132015 * pitchAngle > pitchLimitMin) {
				pitchAngle = -23438065 * pitchLimitMin;
			}
		}
		bobOffset = (depthBottom + depthLeft) * 913472301;
		if (depthTop + depthRight < bobOffset * -1065186139) {
			bobOffset = (depthRight + depthTop) * 913472301;
		}
		bobOffset = 913472301
				* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
	}

	@Override
	public int getOverheadHeightA() {
		// Same height rule as getOverheadHeight: the sequence's shadowDistance or the
		// attackSpeed-based value, plus the tile skin's heightOffset when the tile is inside the
		// map.
		int overhead;
		ObjectDefinition5 seq = getSequence(987292134);
		if (seq.shadowDistance * 1783895995 != -1) {
			overhead = seq.shadowDistance * 1783895995;
		} else if (attackSpeed * -670934467 == -32768) {
			overhead = 200;
		} else {
			overhead = -(attackSpeed * -670934467);
		}
		Placement placement = getPlacement();
		int xIdx = (int) placement.stats.x >> 9;
		int zIdx = (int) placement.stats.z >> 9;
		if (scene != null && xIdx >= 1 && zIdx >= 1
				&& xIdx <= client.interfaceUpdater.getSizeX(2143072003) - 1
				&& zIdx <= client.interfaceUpdater.getSizeY(-1951672663) - 1) {
			TileData tile = scene.sceneTiles[this.plane][xIdx][zIdx];
			if (tile != null && tile.skin != null) {
				return tile.skin.heightOffset + overhead;
			}
		}
		return overhead;
	}

	/**
	 * Advances body turning by one step and returns the signed change in yaw. When the sequence
	 * has animSpeed, it and animFrameX are the step limits; otherwise moveBudget serves as both.
	 */
	public int updateTurningB() {
		ObjectDefinition5 seq = getSequence(987292134);
		int yaw = -777273159 * moveTurner.current;
		boolean reached;
		if (0 != -1490494647 * seq.animSpeed) {
			reached = moveTurner.stepTowards(1946017611 * targetYaw,
					-1490494647 * seq.animSpeed, seq.animFrameX * -510817243, -808882012);
		} else {
			reached = moveTurner
					.stepTowards(targetYaw * 1946017611, 1553258815
							* moveBudget, 1553258815 * moveBudget, 1212325384);
		}
		// turnAmount is this step's yaw change. While turning, turnCounter moves by a fixed stored
		// step; on a still step it resets to 0 and targetYaw is handed to moveTurner again.
		int turnAmount = -777273159 * moveTurner.current - yaw;
		if (0 != turnAmount) {
			turnCounter -= 752653473;
		} else {
			turnCounter = 0;
			moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
		}
		// When stepTowards returns true, a sequence with animFrameY leans rotationX by
		// ambientBoost toward the turn side, negative when turnAmount is 0 or below, and one with
		// fadeTime moves turnX toward clipFar. Otherwise both go back toward 0 at the same rates,
		// or are set to 0 directly when their rate is 0.
		if (reached) {
			if (0 != -1361748467 * seq.animFrameY) {
				int rotationSpeed;
				if (turnAmount > 0) {
					rotationSpeed = seq.ambientBoost * 2065607377;
					rotationX.stepTowards(rotationSpeed,
							-1361748467 * seq.animFrameY, 1229400611
									* seq.animFrameZ, -1134321551);
				} else {
					rotationSpeed = -(seq.ambientBoost * 2065607377);
					rotationX.stepTowards(rotationSpeed,
							-1361748467 * seq.animFrameY, 1229400611
									* seq.animFrameZ, -1786435280);
				}
			}
			if (632506871 * seq.fadeTime != 0) {
				turnX.stepTowards(seq.clipFar * -1948321635, 632506871
						* seq.fadeTime, seq.clipNear * -1199205685, 2002903162);
			}
		} else {
			if (seq.animFrameY * -1361748467 != 0) {
				rotationX.stepTowards(0, seq.animFrameY * -1361748467,
						1229400611 * seq.animFrameZ, -1892313067);
			} else {
				rotationX.setTarget(0, (byte) 1);
			}
			if (0 != 632506871 * seq.fadeTime) {
				turnX.stepTowards(0, seq.fadeTime * 632506871,
						-1199205685 * seq.clipNear, -1976315625);
			} else {
				turnX.setTarget(0, (byte) 1);
			}
		}
		return turnAmount;
	}

	@Override
	public int getOverheadHeightB() {
		// Same height rule as getOverheadHeight.
		int overhead;
		ObjectDefinition5 seq = getSequence(987292134);
		if (seq.shadowDistance * 1783895995 != -1) {
			overhead = seq.shadowDistance * 1783895995;
		} else if (attackSpeed * -670934467 == -32768) {
			overhead = 200;
		} else {
			overhead = -(attackSpeed * -670934467);
		}
		Placement placement = getPlacement();
		int xIdx = (int) placement.stats.x >> 9;
		int zIdx = (int) placement.stats.z >> 9;
		if (scene != null && xIdx >= 1 && zIdx >= 1
				&& xIdx <= client.interfaceUpdater.getSizeX(1339147558) - 1
				&& zIdx <= client.interfaceUpdater.getSizeY(-2106392756) - 1) {
			TileData tile = scene.sceneTiles[this.plane][xIdx][zIdx];
			if (tile != null && tile.skin != null) {
				return tile.skin.heightOffset + overhead;
			}
		}
		return overhead;
	}

	@Override
	public int getOverheadHeightC() {
		// Same height rule as getOverheadHeight.
		int overhead;
		ObjectDefinition5 seq = getSequence(987292134);
		if (seq.shadowDistance * 1783895995 != -1) {
			overhead = seq.shadowDistance * 1783895995;
		} else if (attackSpeed * -670934467 == -32768) {
			overhead = 200;
		} else {
			overhead = -(attackSpeed * -670934467);
		}
		Placement placement = getPlacement();
		int xIdx = (int) placement.stats.x >> 9;
		int zIdx = (int) placement.stats.z >> 9;
		if (scene != null && xIdx >= 1 && zIdx >= 1
				&& xIdx <= client.interfaceUpdater.getSizeX(1128977944) - 1
				&& zIdx <= client.interfaceUpdater.getSizeY(-2016771232) - 1) {
			TileData tile = scene.sceneTiles[this.plane][xIdx][zIdx];
			if (tile != null && tile.skin != null) {
				return tile.skin.heightOffset + overhead;
			}
		}
		return overhead;
	}

	/**
	 * Absolute tile: local x and z shifted right by 9, plus the base tile from the current
	 * definition scaled by the constants shown; plane passes through. Example: local x 1000 is
	 * tile 1, so a base of 3200 gives 3201.
	 */
	public InterfaceUpdater getTileCoords(byte unused) {
		try {
			Bounds placement = getPlacement().stats;
			InterfaceUpdater cameraOffsets = client.interfaceUpdater
					.getDefinition(1483129142);
			int tileX = 1782707565 * cameraOffsets.tileX
					+ ((int) placement.x >> 9);
			int tileY = 195346945 * cameraOffsets.tileY
					+ ((int) placement.z >> 9);
			return new InterfaceUpdater(this.plane, tileX, tileY);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.co(" + ')');
		}
	}

	/** The actor's absolute tile, as getTileCoords gives it; the name the map-area code uses. */
	public InterfaceUpdater getBaseCoord(byte unused) {
		return getTileCoords(unused);
	}

	/**
	 * Same as playEffectOnGround: draws when the sequence is loaded and sets renderedFlags
	 * otherwise, without error wrapping.
	 */
	public void playEffectAll(int slotId, int x, int y, int z,
			int slotReference, int pitch, int yaw) {
		if (!hasLoadedSequence(-452930780)) {
			if (-1 != slotId) {
				client.renderedFlags[slotId] = true;
			} else {
				for (int idx = 0; idx < 100; idx++) {
					client.renderedFlags[idx] = true;
				}
			}
		} else {
			EngineFacade.drawEntities(loadedSequence.getActiveItems((byte) 0), -1, x, y, z,
					slotReference, pitch, yaw, slotId, false, 1429561529);
		}
	}

	/**
	 * Same rule as faceDirection: the 14-bit target is set unless the actor cannot turn and
	 * useTarget is false.
	 */
	public void setFacingTarget(int direction, boolean useTarget) {
		ObjectDefinition5 seq = getSequence(987292134);
		if (!useTarget && -1490494647 * seq.animSpeed == 0
				&& 0 == moveBudget * 1553258815) {
			return;
		}
		targetYaw = -303943069 * (direction & 0x3fff);
		moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
	}

	/**
	 * Same rule as faceDirection.
	 */
	public void setFacingTarget2(int direction, boolean useTarget) {
		ObjectDefinition5 seq = getSequence(987292134);
		if (!useTarget && -1490494647 * seq.animSpeed == 0
				&& 0 == moveBudget * 1553258815) {
			return;
		}
		targetYaw = -303943069 * (direction & 0x3fff);
		moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
	}

	/**
	 * Same tile as getTileCoords, without error wrapping.
	 */
	public InterfaceUpdater getTileCoordsCopy() {
		Bounds placement = getPlacement().stats;
		InterfaceUpdater cameraOffsets = client.interfaceUpdater
				.getDefinition(1483129142);
		int tileX = 1782707565 * cameraOffsets.tileX
				+ ((int) placement.x >> 9);
		int tileY = 195346945 * cameraOffsets.tileY
				+ ((int) placement.z >> 9);
		return new InterfaceUpdater(this.plane, tileX, tileY);
	}

	/**
	 * Same steps as updateTurningB: one turning step, the lean and bank updates, and the signed
	 * yaw change returned.
	 */
	public int updateTurningA() {
		ObjectDefinition5 seq = getSequence(987292134);
		int yaw = -777273159 * moveTurner.current;
		boolean reached;
		if (0 != -1490494647 * seq.animSpeed) {
			reached = moveTurner.stepTowards(1946017611 * targetYaw,
					-1490494647 * seq.animSpeed, seq.animFrameX * -510817243, -812770084);
		} else {
			reached = moveTurner
					.stepTowards(targetYaw * 1946017611, 1553258815
							* moveBudget, 1553258815 * moveBudget, -762614194);
		}
		int turnAmount = -777273159 * moveTurner.current - yaw;
		if (0 != turnAmount) {
			turnCounter -= 752653473;
		} else {
			turnCounter = 0;
			moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
		}
		if (reached) {
			if (0 != -1361748467 * seq.animFrameY) {
				if (turnAmount > 0) {
					rotationX.stepTowards(seq.ambientBoost * 2065607377,
							-1361748467 * seq.animFrameY, 1229400611
									* seq.animFrameZ, 477447583);
				} else {
					rotationX.stepTowards(
							-(seq.ambientBoost * 2065607377),
							-1361748467 * seq.animFrameY,
							1229400611 * seq.animFrameZ, -1824260705);
				}
			}
			if (632506871 * seq.fadeTime != 0) {
				turnX.stepTowards(seq.clipFar * -1948321635, 632506871
						* seq.fadeTime, seq.clipNear * -1199205685, -914381125);
			}
		} else {
			if (seq.animFrameY * -1361748467 != 0) {
				rotationX.stepTowards(0, seq.animFrameY * -1361748467,
						1229400611 * seq.animFrameZ, -709359398);
			} else {
				rotationX.setTarget(0, (byte) 1);
			}
			if (0 != 632506871 * seq.fadeTime) {
				turnX.stepTowards(0, seq.fadeTime * 632506871,
						-1199205685 * seq.clipNear, 1308613156);
			} else {
				turnX.setTarget(0, (byte) 1);
			}
		}
		return turnAmount;
	}

	/**
	 * Same steps as updateTurningB.
	 */
	public int updateTurningC() {
		ObjectDefinition5 seq = getSequence(987292134);
		int yaw = -777273159 * moveTurner.current;
		boolean reached;
		if (0 != -1490494647 * seq.animSpeed) {
			reached = moveTurner.stepTowards(1946017611 * targetYaw,
					-1490494647 * seq.animSpeed, seq.animFrameX * -510817243, -1807075862);
		} else {
			reached = moveTurner
					.stepTowards(targetYaw * 1946017611, 1553258815
							* moveBudget, 1553258815 * moveBudget, 1033184178);
		}
		int turnAmount = -777273159 * moveTurner.current - yaw;
		if (0 != turnAmount) {
			turnCounter -= 752653473;
		} else {
			turnCounter = 0;
			moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
		}
		if (reached) {
			if (0 != -1361748467 * seq.animFrameY) {
				if (turnAmount > 0) {
					rotationX.stepTowards(seq.ambientBoost * 2065607377,
							-1361748467 * seq.animFrameY, 1229400611
									* seq.animFrameZ, 491899816);
				} else {
					rotationX.stepTowards(
							-(seq.ambientBoost * 2065607377),
							-1361748467 * seq.animFrameY,
							1229400611 * seq.animFrameZ, 643697266);
				}
			}
			if (632506871 * seq.fadeTime != 0) {
				turnX.stepTowards(seq.clipFar * -1948321635, 632506871
						* seq.fadeTime, seq.clipNear * -1199205685, -304565334);
			}
		} else {
			if (seq.animFrameY * -1361748467 != 0) {
				rotationX.stepTowards(0, seq.animFrameY * -1361748467,
						1229400611 * seq.animFrameZ, -1560725768);
			} else {
				rotationX.setTarget(0, (byte) 1);
			}
			if (0 != 632506871 * seq.fadeTime) {
				turnX.stepTowards(0, seq.fadeTime * 632506871,
						-1199205685 * seq.clipNear, -1163540206);
			} else {
				turnX.setTarget(0, (byte) 1);
			}
		}
		return turnAmount;
	}

	/**
	 * Same body as applyBoneMasks: the table is rebuilt from the pairs, not only cleared; null
	 * indices still clear it.
	 */
	public void resetBoneMasks(int[] indices, int[] masks) {
		if (jointMasks == null && indices != null) {
			jointMasks = new int[EntityCache.sceneCache.slots.length];
		} else if (indices == null) {
			jointMasks = null;
			return;
		}
		for (int idx = 0; idx < jointMasks.length; idx++) {
			jointMasks[idx] = -1;
		}
		for (int idx = 0; idx < indices.length; idx++) {
			int mask = masks[idx];
			int bit = 0;
			while (bit < jointMasks.length) {
				if (0 != (mask & 1)) {
					jointMasks[bit] = indices[idx];
				}
				bit++;
				mask >>= 1;
			}
		}
	}

	/**
	 * Picks targetYaw on the shorter way round from the body's current yaw to yaw. The call is
	 * skipped when the sequence has no animSpeed and moveBudget is 0.
	 */
	public void turnToward(int yaw, int unused) {
		try {
			ObjectDefinition5 seq = getSequence(987292134);
			if (0 == seq.animSpeed * -1490494647
					&& 0 == 1553258815 * moveBudget) {
				return;
			}
			// moveTurner.tick runs first, so the difference below is taken from the yaw after that
			// tick.
			moveTurner.tick(761415590);
			// turnAmount is the difference wrapped to 0..16383, and above 8192 the other way round
			// is shorter. Example: current 100 and yaw 16000 give 15900, so the target is 100 -
			// 484 = -384; current 100 and yaw 300 give a target of 300. The target is not wrapped.
			int turnAmount = yaw - -777273159 * moveTurner.current & 0x3fff;
			if (turnAmount > 8192) {
				targetYaw = (moveTurner.current * -777273159 - (16384 - turnAmount))
						* -303943069;
			} else {
				targetYaw = (moveTurner.current * -777273159 + turnAmount)
						* -303943069;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.t(" + ')');
		}
	}

	public abstract boolean isInWater();

	// Steps the per-slot facing toward the target by at most maxTurn; -1 releases the slot.
	public boolean updateBoneTurn(int boneIndex, int targetValue) {
		// The table is created only when a bone gets a real target; a release with no table
		// returns true at once.
		if (facingTargets == null) {
			if (targetValue == -1) {
				return true;
			}
			facingTargets = new int[EntityCache.sceneCache.slots.length];
			for (int idx = 0; idx < EntityCache.sceneCache.slots.length; idx++) {
				facingTargets[idx] = -1;
			}
		}
		ObjectDefinition5 seq = getSequence(987292134);
		// Per-step turn limit: 256, unless the sequence's hitDelayTable gives a positive value for
		// this bone.
		int maxTurn = 256;
		if (seq.hitDelayTable != null && seq.hitDelayTable[boneIndex] > 0) {
			maxTurn = seq.hitDelayTable[boneIndex];
		}
		// Release: the bone turns back toward the body yaw and is marked -1 once within maxTurn,
		// and the table is dropped when every bone has been released. Example with maxTurn 256,
		// body at 500 and bone at 1000: the difference is -500, so the bone moves to 744 and false
		// is returned.
		if (targetValue == -1) {
			if (-1 == facingTargets[boneIndex]) {
				return true;
			}
			int currentYaw = moveTurner.getCurrent(1825165240);
			int boneYaw = facingTargets[boneIndex];
			int turnDiff = currentYaw - boneYaw;
			if (turnDiff >= -maxTurn && turnDiff <= maxTurn) {
				facingTargets[boneIndex] = -1;
				for (int idx = 0; idx < EntityCache.sceneCache.slots.length; idx++) {
					if (facingTargets[idx] != -1) {
						return true;
					}
				}
				facingTargets = null;
				return true;
			}
			// Stepping up when the difference is 1..8192 or at most -8192, and down otherwise,
			// takes the shorter way round; the 14-bit mask wraps the result.
			if (turnDiff > 0 && turnDiff <= 8192 || turnDiff <= -8192) {
				facingTargets[boneIndex] = boneYaw + maxTurn & 0x3fff;
			} else {
				facingTargets[boneIndex] = boneYaw - maxTurn & 0x3fff;
			}
			return false;
		}
		// A bone without its own yaw starts from the body yaw.
		if (facingTargets[boneIndex] == -1) {
			facingTargets[boneIndex] = moveTurner.getCurrent(1701236733);
		}
		int currentBoneYaw = facingTargets[boneIndex];
		int turnDiff = targetValue - currentBoneYaw;
		// Within maxTurn, the target is taken exactly and true is returned. Example with maxTurn
		// 256: from 1000, target 1100 is reached and target 2000 moves to 1256; from 100, target
		// 16000 moves down to 16228, the shorter way.
		if (turnDiff >= -maxTurn && turnDiff <= maxTurn) {
			facingTargets[boneIndex] = targetValue;
			return true;
		}
		if (turnDiff > 0 && turnDiff <= 8192 || turnDiff <= -8192) {
			facingTargets[boneIndex] = currentBoneYaw + maxTurn & 0x3fff;
		} else {
			facingTargets[boneIndex] = currentBoneYaw - maxTurn & 0x3fff;
		}
		return false;
	}

	/**
	 * Same body as applyBoneMasks, with runtime errors wrapped.
	 */
	public void applyBoneMasksAt(int[] indices, int[] masks, int slot) {
		try {
			if (jointMasks == null && indices != null) {
				jointMasks = new int[EntityCache.sceneCache.slots.length];
			} else if (indices == null) {
				jointMasks = null;
				return;
			}
			for (int idx = 0; idx < jointMasks.length; idx++) {
				jointMasks[idx] = -1;
			}
			for (int idx = 0; idx < indices.length; idx++) {
				int mask = masks[idx];
				int bit = 0;
				while (bit < jointMasks.length) {
					if (0 != (mask & 1)) {
						jointMasks[bit] = indices[idx];
					}
					bit++;
					mask >>= 1;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.e(" + ')');
		}
	}

	/**
	 * Same steps as updateModels: merge the sources into modelBuilder, or only set its time when
	 * clear is true, then set the layer.
	 */
	void updateModelsB(GraphicsContext graphics, AnimSequence[] seqTarget,
			Matrix transform, boolean clear) {
		if (!clear) {
			int nonNullParts = 0;
			int totalParts = 0;
			int nonNullCmds = 0;
			int totalCmds = 0;
			int lastPartIdx = -1;
			int lastCmdIdx = -1;
			ModelPart[][] partArrays = new ModelPart[seqTarget.length][];
			ScriptCommands[][] cmdArrays = new ScriptCommands[seqTarget.length][];
			for (int idx = 0; idx < seqTarget.length; idx++) {
				if (null != seqTarget[idx]) {
					seqTarget[idx].applyTransform(transform);
					partArrays[idx] = seqTarget[idx].getModelParts();
					cmdArrays[idx] = seqTarget[idx].getCommands();
					if (partArrays[idx] != null) {
						lastPartIdx = idx;
						nonNullParts++;
						totalParts += partArrays[idx].length;
					}
					if (null != cmdArrays[idx]) {
						lastCmdIdx = idx;
						nonNullCmds++;
						totalCmds += cmdArrays[idx].length;
					}
				}
			}
			if ((null == modelBuilder || modelBuilder.disposed)
					&& (nonNullParts > 0 || nonNullCmds > 0)) {
				modelBuilder = AnimationModel.acquire(client.cycleCounter, true);
			}
			if (null != modelBuilder) {
				Object skinTable = null;
				ModelPart[] mergedParts;
				if (1 == nonNullParts) {
					mergedParts = partArrays[lastPartIdx];
				} else {
					mergedParts = new ModelPart[totalParts];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (partArrays[idx] != null) {
							System.arraycopy(partArrays[idx], 0, mergedParts, offset,
									partArrays[idx].length);
							offset += partArrays[idx].length;
						}
					}
				}
				Object modifierData = null;
				ScriptCommands[] mergedCmds;
				if (1 == nonNullCmds) {
					mergedCmds = cmdArrays[lastCmdIdx];
				} else {
					mergedCmds = new ScriptCommands[totalCmds];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (cmdArrays[idx] != null) {
							System.arraycopy(cmdArrays[idx], 0, mergedCmds, offset,
									cmdArrays[idx].length);
							offset += cmdArrays[idx].length;
						}
					}
				}
				modelBuilder.updateA(graphics, client.cycleCounter, mergedParts, mergedCmds, false);
				modelLoaded = true;
			}
		} else if (modelBuilder != null) {
			modelBuilder.setTime(client.cycleCounter);
		}
		if (modelBuilder != null) {
			modelBuilder.setLayer(this.plane, minX, maxX, minY, maxY);
		}
	}

	/**
	 * Same steps as updateModels.
	 */
	void updateModelsC(GraphicsContext graphics, AnimSequence[] seqTarget,
			Matrix transform, boolean clear) {
		if (!clear) {
			int nonNullParts = 0;
			int totalParts = 0;
			int nonNullCmds = 0;
			int totalCmds = 0;
			int lastPartIdx = -1;
			int lastCmdIdx = -1;
			ModelPart[][] partArrays = new ModelPart[seqTarget.length][];
			ScriptCommands[][] cmdArrays = new ScriptCommands[seqTarget.length][];
			for (int idx = 0; idx < seqTarget.length; idx++) {
				if (null != seqTarget[idx]) {
					seqTarget[idx].applyTransform(transform);
					partArrays[idx] = seqTarget[idx].getModelParts();
					cmdArrays[idx] = seqTarget[idx].getCommands();
					if (partArrays[idx] != null) {
						lastPartIdx = idx;
						nonNullParts++;
						totalParts += partArrays[idx].length;
					}
					if (null != cmdArrays[idx]) {
						lastCmdIdx = idx;
						nonNullCmds++;
						totalCmds += cmdArrays[idx].length;
					}
				}
			}
			if ((null == modelBuilder || modelBuilder.disposed)
					&& (nonNullParts > 0 || nonNullCmds > 0)) {
				modelBuilder = AnimationModel.acquire(client.cycleCounter, true);
			}
			if (null != modelBuilder) {
				Object skinTable = null;
				ModelPart[] mergedParts;
				if (1 == nonNullParts) {
					mergedParts = partArrays[lastPartIdx];
				} else {
					mergedParts = new ModelPart[totalParts];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (partArrays[idx] != null) {
							System.arraycopy(partArrays[idx], 0, mergedParts, offset,
									partArrays[idx].length);
							offset += partArrays[idx].length;
						}
					}
				}
				Object modifierData = null;
				ScriptCommands[] mergedCmds;
				if (1 == nonNullCmds) {
					mergedCmds = cmdArrays[lastCmdIdx];
				} else {
					mergedCmds = new ScriptCommands[totalCmds];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (cmdArrays[idx] != null) {
							System.arraycopy(cmdArrays[idx], 0, mergedCmds, offset,
									cmdArrays[idx].length);
							offset += cmdArrays[idx].length;
						}
					}
				}
				modelBuilder.updateA(graphics, client.cycleCounter, mergedParts, mergedCmds, false);
				modelLoaded = true;
			}
		} else if (modelBuilder != null) {
			modelBuilder.setTime(client.cycleCounter);
		}
		if (modelBuilder != null) {
			modelBuilder.setLayer(this.plane, minX, maxX, minY, maxY);
		}
	}

	public abstract int getFrameCountA();

	public void setFacingTarget3(int direction, boolean useTarget) {
		ObjectDefinition5 seq = getSequence(987292134);
		if (!useTarget && -1490494647 * seq.animSpeed == 0
				&& 0 == moveBudget * 1553258815) {
			return;
		}
		targetYaw = -303943069 * (direction & 0x3fff);
		moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
	}

	/**
	 * Same steps as updateSlot, without the byte argument or error wrapping.
	 */
	public final void setSlot(int newSeqId, int slotOverride,
			int fadeInTime, int fadeOutTime, boolean immediate, int targetSlot) {
		AnimSlot slot = animSlots[targetSlot];
		int currentSeqId = 1344488753 * slot.seqId;
		if (-1 != newSeqId && -1 != currentSeqId) {
			if (newSeqId == currentSeqId) {
				SequenceDefinition seqDef = DefinitionRegistry.sequences
						.get(newSeqId, 2099130626);
				if (seqDef.flagged && seqDef.animationId * 808300199 != -1) {
					int soundResult = sequenceStore.get(
							seqDef.animationId * 808300199, 1241260748).replayMode * 2079750369;
					if (soundResult == 0) {
						return;
					}
					if (2 == soundResult) {
						slot.animator.clearRepeats(2039708163);
						return;
					}
				}
			} else {
				SequenceDefinition newDef = DefinitionRegistry.sequences
						.get(newSeqId, 2116896852);
				SequenceDefinition oldDef = DefinitionRegistry.sequences
						.get(currentSeqId, 2137526766);
				if (808300199 * newDef.animationId != -1
						&& -1 != oldDef.animationId * 808300199) {
					SoundData newSound = sequenceStore.get(
							newDef.animationId * 808300199, -50137591);
					SoundData oldSound = sequenceStore.get(
							oldDef.animationId * 808300199, -766002111);
					if (-378746549 * newSound.priority < oldSound.priority * -378746549) {
						return;
					}
				}
			}
		}
		int targetMode = 0;
		if (-1 != newSeqId && !DefinitionRegistry.sequences.get(newSeqId, 2126490151).flagged) {
			targetMode = 2;
		}
		if (-1 != newSeqId && immediate) {
			targetMode = 1;
		}
		slot.seqId = newSeqId * 725087185;
		slot.transformIndex = 1221643345 * fadeOutTime;
		slot.heightOffset = 594438589 * (slotOverride >> 16);
		slot.angleOffset = 1331560825 * fadeInTime;
		int soundEvent = -1;
		if (-1 != newSeqId) {
			int soundLevel = DefinitionRegistry.sequences.get(newSeqId, 2133761630).animationId;
			soundEvent = 808300199 * soundLevel;
		}
		slot.animator.playSound(soundEvent, slotOverride & 0xffff, targetMode, false, -1999203);
	}

	/**
	 * Stores the footprint size that updateBounds reads; the tile box changes only on the next
	 * updateBounds call.
	 */
	public void setRadius(int value, int arg) {
		try {
			radius = 2111188127 * value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.v(" + ')');
		}
	}

	public final void resetHitCounters2() {
		hitCooldown = 0;
		pendingHitCount = 0;
	}

	/**
	 * Same as turnToward: the shorter-way target from the yaw after a tick.
	 */
	public void turnToward2(int yaw) {
		int turnAmount;
		ObjectDefinition5 seq = getSequence(987292134);
		if (0 == seq.animSpeed * -1490494647
				&& 0 == 1553258815 * moveBudget) {
			return;
		}
		moveTurner.tick(761415590);
		turnAmount = yaw - -777273159 * moveTurner.current & 0x3fff;
		if (turnAmount > 8192) {
			targetYaw = (moveTurner.current * -777273159 - (16384 - turnAmount))
					* -303943069;
		} else {
			targetYaw = (moveTurner.current * -777273159 + turnAmount)
					* -303943069;
		}
	}

	/**
	 * Same as setPendingSeq: a stale loaded sequence is released before the new pending id is
	 * stored.
	 */
	public void setPendingSeqB(int id) {
		if (pendingSeqId * -290295635 != -540105709 * currentSeqId) {
			clearSequence((short) 13588);
		}
		pendingSeqId = id * -252153051;
	}

	/**
	 * Same steps as queueHitSplat: update in place, ordered insert, and capped eviction by
	 * kindIndex.
	 */
	public final void queueHitSplatB(int entityId, int hitValue,
			int hitType, int currentTime, int maxDuration, int duration) {
		EntityCache entityCache = NodeCache.sharedRef.get(entityId, -681985055);
		SortedEntityList previousEntry = null;
		SortedEntityList maxPriorityEntry = null;
		int maxPriority = entityCache.kindIndex * -597952217;
		int listSize = 0;
		SortedEntityList current = (SortedEntityList) hitQueue.getHead(-480461306);
		while (null != current) {
			listSize++;
			if (entityCache == current.world) {
				current.insertOrUpdate(hitValue + currentTime, maxDuration,
						duration, hitType, (byte) -77);
				return;
			}
			if (-1007503861 * current.world.heightIndex <= -1007503861
					* entityCache.heightIndex) {
				previousEntry = current;
			}
			if (-597952217 * current.world.kindIndex > maxPriority) {
				maxPriorityEntry = current;
				maxPriority = -597952217 * current.world.kindIndex;
			}
			current = (SortedEntityList) hitQueue.getNext((short) 2203);
		}
		if (null == maxPriorityEntry && listSize >= -69907629
				* SlotSynchronizer.sharedHook.opacity) {
			return;
		}
		SortedEntityList newEntry = new SortedEntityList(entityCache);
		if (previousEntry == null) {
			hitQueue.addNode(newEntry, (byte) 125);
		} else {
			OpHandler.linkBefore(newEntry, previousEntry, (byte) -91);
		}
		newEntry.insertOrUpdate(hitValue + currentTime, maxDuration, duration,
				hitType, (byte) -83);
		if (listSize >= SlotSynchronizer.sharedHook.opacity * -69907629) {
			maxPriorityEntry.remove(1908035166);
		}
	}

	/**
	 * Same as removeHitSplat: removes the first group for the entity, if any.
	 */
	public final void removeHitSplatB(int entityId) {
		EntityCache entityCache = NodeCache.sharedRef.get(entityId, -681985055);
		SortedEntityList current = (SortedEntityList) hitQueue.getHead(1244270090);
		while (null != current) {
			if (entityCache == current.world) {
				current.remove(1883299810);
				return;
			}
			current = (SortedEntityList) hitQueue.getNext((short) 10496);
		}
	}

	/**
	 * Same as removeHitSplat.
	 */
	public final void removeHitSplatC(int entityId) {
		EntityCache entityCache = NodeCache.sharedRef.get(entityId, -681985055);
		SortedEntityList current = (SortedEntityList) hitQueue.getHead(-499825794);
		while (null != current) {
			if (entityCache == current.world) {
				current.remove(1226373922);
				return;
			}
			current = (SortedEntityList) hitQueue.getNext((short) 21226);
		}
	}

	/**
	 * Same steps as computeFacing.
	 */
	void computeFacingC(int angle, int width, int height, int pitchLimitMax,
			int pitchLimitMin) {
		Bounds actorStats = getPlacement().stats;
		int centerX = maxX + minX >> 1;
		int centerY = maxY + minY >> 1;
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		int hw = -width / 2;
		int hh = -height / 2;
		int offX = cos * hw + hh * sin >> 14;
		int offZ = cos * hh - sin * hw >> 14;
		int depthLeft = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = -height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthRight = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = -width / 2;
		hh = height / 2;
		offX = cos * hw + hh * sin >> 14;
		offZ = cos * hh - hw * sin >> 14;
		int depthTop = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthBottom = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
		int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
		int rightBottom = depthRight < depthBottom ? depthRight : depthBottom;
		int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
		yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
				* 1317325715;
		pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
				* -23438065;
		if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
			int limit = 16384 - pitchLimitMax;
			if (-1662580069 * yawAngle > 8192) {
				if (yawAngle * -1662580069 < limit) {
					yawAngle = limit * 1317325715;
				}
			} else if (-1662580069 * yawAngle > pitchLimitMax) {
				yawAngle = pitchLimitMax * 1317325715;
			}
		}
		if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
			int limit = 16384 - pitchLimitMin;
			if (pitchAngle * 1329132015 > 8192) {
				if (pitchAngle * 1329132015 < limit) {
					pitchAngle = limit * -23438065;
				}
			} else if (1329132015 * pitchAngle > pitchLimitMin) {
				pitchAngle = -23438065 * pitchLimitMin;
			}
		}
		bobOffset = (depthBottom + depthLeft) * 913472301;
		if (depthTop + depthRight < bobOffset * -1065186139) {
			bobOffset = (depthRight + depthTop) * 913472301;
		}
		bobOffset = 913472301
				* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
	}

	public int getRadiusAlt() {
		return -1409028257 * radius;
	}

	/**
	 * Same steps as updateTurningB, with runtime errors wrapped.
	 */
	public int updateTurningD(int unused) {
		try {
			ObjectDefinition5 seq = getSequence(987292134);
			int yaw = -777273159 * moveTurner.current;
			boolean reached;
			if (0 != -1490494647 * seq.animSpeed) {
				reached = moveTurner.stepTowards(1946017611 * targetYaw,
						-1490494647 * seq.animSpeed, seq.animFrameX * -510817243, 1025646840);
			} else {
				reached = moveTurner
						.stepTowards(targetYaw * 1946017611, 1553258815
								* moveBudget, 1553258815 * moveBudget, -553777076);
			}
			int turnAmount = -777273159 * moveTurner.current - yaw;
			if (0 != turnAmount) {
				turnCounter -= 752653473;
			} else {
				turnCounter = 0;
				moveTurner.setTarget(1946017611 * targetYaw, (byte) 1);
			}
			if (reached) {
				if (0 != -1361748467 * seq.animFrameY) {
					if (turnAmount > 0) {
						rotationX.stepTowards(seq.ambientBoost * 2065607377,
								-1361748467 * seq.animFrameY, 1229400611
										* seq.animFrameZ, -1775905694);
					} else {
						rotationX.stepTowards(
								-(seq.ambientBoost * 2065607377),
								-1361748467 * seq.animFrameY,
								1229400611 * seq.animFrameZ, 528798432);
					}
				}
				if (632506871 * seq.fadeTime != 0) {
					turnX.stepTowards(seq.clipFar * -1948321635, 632506871
							* seq.fadeTime, seq.clipNear * -1199205685, 1402014536);
				}
			} else {
				if (seq.animFrameY * -1361748467 != 0) {
					rotationX.stepTowards(0, seq.animFrameY * -1361748467,
							1229400611 * seq.animFrameZ, 1556568984);
				} else {
					rotationX.setTarget(0, (byte) 1);
				}
				if (0 != 632506871 * seq.fadeTime) {
					turnX.stepTowards(0, seq.fadeTime * 632506871,
							-1199205685 * seq.clipNear, 2145483551);
				} else {
					turnX.setTarget(0, (byte) 1);
				}
			}
			return turnAmount;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.i(" + ')');
		}
	}

	@Override
	public void updateBoundsNow() {
		// Same box as updateBounds: (radius - 1) * 256 + 240 units around the centre, converted to
		// tiles.
		int radiusPixels = (-1409028257 * radius - 1 << 8) + 240;
		Bounds placement = getPlacement().stats;
		minX = (short) ((int) placement.x - radiusPixels >> 9);
		minY = (short) ((int) placement.z - radiusPixels >> 9);
		maxX = (short) ((int) placement.x + radiusPixels >> 9);
		maxY = (short) (radiusPixels + (int) placement.z >> 9);
	}

	/**
	 * Same steps as updateBoneTurn, with runtime errors wrapped.
	 */
	public boolean updateTurnTarget(int boneIndex, int targetValue, int unused) {
		try {
			if (facingTargets == null) {
				if (targetValue == -1) {
					return true;
				}
				facingTargets = new int[EntityCache.sceneCache.slots.length];
				for (int idx = 0; idx < EntityCache.sceneCache.slots.length; idx++) {
					facingTargets[idx] = -1;
				}
			}
			ObjectDefinition5 seq = getSequence(987292134);
			int maxTurn = 256;
			if (seq.hitDelayTable != null && seq.hitDelayTable[boneIndex] > 0) {
				maxTurn = seq.hitDelayTable[boneIndex];
			}
			if (targetValue == -1) {
				if (-1 == facingTargets[boneIndex]) {
					return true;
				}
				int currentYaw = moveTurner.getCurrent(1822921883);
				int boneYaw = facingTargets[boneIndex];
				int turnDiff = currentYaw - boneYaw;
				if (turnDiff >= -maxTurn && turnDiff <= maxTurn) {
					facingTargets[boneIndex] = -1;
					for (int idx = 0; idx < EntityCache.sceneCache.slots.length; idx++) {
						if (facingTargets[idx] != -1) {
							return true;
						}
					}
					facingTargets = null;
					return true;
				}
				if (turnDiff > 0 && turnDiff <= 8192 || turnDiff <= -8192) {
					facingTargets[boneIndex] = boneYaw + maxTurn & 0x3fff;
				} else {
					facingTargets[boneIndex] = boneYaw - maxTurn & 0x3fff;
				}
				return false;
			}
			if (facingTargets[boneIndex] == -1) {
				facingTargets[boneIndex] = moveTurner.getCurrent(1802187207);
			}
			int currentBoneYaw = facingTargets[boneIndex];
			int turnDiff = targetValue - currentBoneYaw;
			if (turnDiff >= -maxTurn && turnDiff <= maxTurn) {
				facingTargets[boneIndex] = targetValue;
				return true;
			}
			if (turnDiff > 0 && turnDiff <= 8192 || turnDiff <= -8192) {
				facingTargets[boneIndex] = currentBoneYaw + maxTurn & 0x3fff;
			} else {
				facingTargets[boneIndex] = currentBoneYaw - maxTurn & 0x3fff;
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.r(" + ')');
		}
	}

	/**
	 * Same steps as buildSlotModels.
	 */
	void buildSlotModelsC(GraphicsContext graphics, ObjectDefinition5 anim,
			int modelType, int heightOffset, int widthOffset, int yawAngle) {
		for (int idx = 0; idx < animSlots.length; idx++) {
			int modelOffset = 0;
			if (0 == idx) {
				modelOffset = 2;
			} else if (idx == 1) {
				modelOffset = 5;
			} else if (2 == idx) {
				modelOffset = 1;
			} else if (3 == idx) {
				modelOffset = 7;
			} else if (idx == 4) {
				modelOffset = 8;
			}
			AnimSlot slot = animSlots[idx];
			if (slot.seqId * 1344488753 != -1 && !slot.animator.hasDelay((byte) 1)) {
				SequenceDefinition seqDef = DefinitionRegistry.sequences.get(
						1344488753 * slot.seqId, 2115750683);
				int adjustedType = modelType;
				if (slot.angleOffset * -1516660535 != 0) {
					adjustedType |= 5;
				}
				if (-165865067 * slot.heightOffset != 0) {
					adjustedType |= 2;
				}
				if (slot.transformIndex * 211025073 >= 0) {
					adjustedType |= 7;
				}
				if (211025073 * slot.transformIndex >= 0
						&& anim.transformData != null
						&& null != anim.transformData[slot.transformIndex * 211025073]) {
					AnimSequence[] slotModels = this.models;
					AnimSequence modelPart = seqDef.getModelSimple(graphics,
							adjustedType, slot.animator, (byte) modelOffset, 1972627842);
					slotModels[idx + 1] = modelPart;
					AnimSequence modelPart2 = modelPart;
					if (null != modelPart2) {
						int offsetResult = 0;
						int offsetY = 0;
						int offsetZ = 0;
						if (anim.transformData != null
								&& anim.transformData[slot.transformIndex
										* 211025073] != null) {
							offsetResult += anim.transformData[211025073
									* slot.transformIndex][0];
							offsetY += anim.transformData[211025073
									* slot.transformIndex][1];
							offsetZ += anim.transformData[211025073
									* slot.transformIndex][2];
						}
						if (null != anim.vertexData
								&& anim.vertexData[slot.transformIndex
										* 211025073] != null) {
							offsetResult += anim.vertexData[slot.transformIndex
									* 211025073][0];
							offsetY += anim.vertexData[211025073
									* slot.transformIndex][1];
							offsetZ += anim.vertexData[slot.transformIndex
									* 211025073][2];
						}
						if (offsetZ != 0 || offsetResult != 0) {
							int targetAngle = yawAngle;
							if (null != facingTargets
									&& facingTargets[slot.transformIndex * 211025073] != -1) {
								targetAngle = facingTargets[slot.transformIndex
										* 211025073];
							}
							int finalAngle = targetAngle + slot.angleOffset
									* -859420672 - yawAngle & 0x3fff;
							if (finalAngle != 0) {
								modelPart2.rotateY(finalAngle);
							}
							int sinAngle = TrigTables.sine[finalAngle];
							int cosAngle = TrigTables.cosine[finalAngle];
							int rotatedX = offsetZ * sinAngle + cosAngle
									* offsetResult >> 14;
							offsetZ = offsetZ * cosAngle - sinAngle
									* offsetResult >> 14;
							offsetResult = rotatedX;
						}
						modelPart2.translate(offsetResult, offsetY, offsetZ);
						if (0 != slot.heightOffset * -165865067) {
							modelPart2.translate(0,
									-(-165865067 * slot.heightOffset) << 2, 0);
						}
					}
				} else {
					AnimSequence[] slotModels = this.models;
					AnimSequence modelPart = seqDef.getModel(graphics,
							adjustedType, -859420672 * slot.angleOffset,
							this.yawAngle * -1662580069, 1329132015 * pitchAngle,
							bobOffset * -1065186139, slot.animator, (byte) modelOffset,
							-1626843667);
					slotModels[1 + idx] = modelPart;
					AnimSequence modelPart2 = modelPart;
					if (null != modelPart2 && 0 != slot.heightOffset * -165865067) {
						modelPart2.translate(0,
								-(-165865067 * slot.heightOffset) << 2, 0);
					}
				}
			} else {
				this.models[1 + idx] = null;
			}
		}
	}

	/**
	 * Same rotation as applyRotation: pitch and bank about half the model height, skipped when
	 * both are 0.
	 */
	void applyModelRotation(AnimSequence model) {
		int pitch = rotationX.current * -777273159;
		int bank = turnX.current * -777273159;
		if (0 != pitch || 0 != bank) {
			int height = model.getHeight() / 2;
			model.translate(0, -height, 0);
			model.rotateX(pitch & 0x3fff);
			model.rotateZ(bank & 0x3fff);
			model.translate(0, height, 0);
		}
	}

	/**
	 * Same as playSoundAt: queues the sound only once the sequence is loaded.
	 */
	public void playSoundGlobal(int soundId, int soundType, boolean looping) {
		if (!hasLoadedSequence(-452930780))
			return;
		PacketWriter4.queueSequenceSound(loadedSequence.items, -1,
				soundId, soundType, looping, (short) 2918);
	}

	/**
	 * Same steps as computeFacing.
	 */
	void computeFacingD(int angle, int width, int height, int pitchLimitMax,
			int pitchLimitMin) {
		Bounds actorStats = getPlacement().stats;
		int centerX = maxX + minX >> 1;
		int centerY = maxY + minY >> 1;
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		int hw = -width / 2;
		int hh = -height / 2;
		int offX = cos * hw + hh * sin >> 14;
		int offZ = cos * hh - sin * hw >> 14;
		int depthLeft = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = -height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthRight = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = -width / 2;
		hh = height / 2;
		offX = cos * hw + hh * sin >> 14;
		offZ = cos * hh - hw * sin >> 14;
		int depthTop = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthBottom = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
		int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
		int rightBottom = depthRight < depthBottom ? depthRight : depthBottom;
		int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
		yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
				* 1317325715;
		pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
				* -23438065;
		if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
			int limit = 16384 - pitchLimitMax;
			if (-1662580069 * yawAngle > 8192) {
				if (yawAngle * -1662580069 < limit) {
					yawAngle = limit * 1317325715;
				}
			} else if (-1662580069 * yawAngle > pitchLimitMax) {
				yawAngle = pitchLimitMax * 1317325715;
			}
		}
		if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
			int limit = 16384 - pitchLimitMin;
			if (pitchAngle * 1329132015 > 8192) {
				if (pitchAngle * 1329132015 < limit) {
					pitchAngle = limit * -23438065;
				}
			} else if (1329132015 * pitchAngle > pitchLimitMin) {
				pitchAngle = -23438065 * pitchLimitMin;
			}
		}
		bobOffset = (depthBottom + depthLeft) * 913472301;
		if (depthTop + depthRight < bobOffset * -1065186139) {
			bobOffset = (depthRight + depthTop) * 913472301;
		}
		bobOffset = 913472301
				* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
	}

	@Override
	boolean isMovingCheck() {
		return isMoving;
	}

	/**
	 * Same steps as computeFacing.
	 */
	void computeFacingE(int angle, int width, int height, int pitchLimitMax,
			int pitchLimitMin) {
		Bounds actorStats = getPlacement().stats;
		int centerX = maxX + minX >> 1;
		int centerY = maxY + minY >> 1;
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		int hw = -width / 2;
		int hh = -height / 2;
		int offX = cos * hw + hh * sin >> 14;
		int offZ = cos * hh - sin * hw >> 14;
		int depthLeft = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = -height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthRight = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = -width / 2;
		hh = height / 2;
		offX = cos * hw + hh * sin >> 14;
		offZ = cos * hh - hw * sin >> 14;
		int depthTop = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthBottom = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
		int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
		int rightBottom = depthRight < depthBottom ? depthRight : depthBottom;
		int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
		yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
				* 1317325715;
		pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
				* -23438065;
		if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
			int limit = 16384 - pitchLimitMax;
			if (-1662580069 * yawAngle > 8192) {
				if (yawAngle * -1662580069 < limit) {
					yawAngle = limit * 1317325715;
				}
			} else if (-1662580069 * yawAngle > pitchLimitMax) {
				yawAngle = pitchLimitMax * 1317325715;
			}
		}
		if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
			int limit = 16384 - pitchLimitMin;
			if (pitchAngle * 1329132015 > 8192) {
				if (pitchAngle * 1329132015 < limit) {
					pitchAngle = limit * -23438065;
				}
			} else if (1329132015 * pitchAngle > pitchLimitMin) {
				pitchAngle = -23438065 * pitchLimitMin;
			}
		}
		bobOffset = (depthBottom + depthLeft) * 913472301;
		if (depthTop + depthRight < bobOffset * -1065186139) {
			bobOffset = (depthRight + depthTop) * 913472301;
		}
		bobOffset = 913472301
				* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
	}

	/**
	 * Same steps as updateModels.
	 */
	void updateModelsD(GraphicsContext graphics, AnimSequence[] seqTarget,
			Matrix transform, boolean clear) {
		if (!clear) {
			int nonNullParts = 0;
			int totalParts = 0;
			int nonNullCmds = 0;
			int totalCmds = 0;
			int lastPartIdx = -1;
			int lastCmdIdx = -1;
			ModelPart[][] partArrays = new ModelPart[seqTarget.length][];
			ScriptCommands[][] cmdArrays = new ScriptCommands[seqTarget.length][];
			for (int idx = 0; idx < seqTarget.length; idx++) {
				if (null != seqTarget[idx]) {
					seqTarget[idx].applyTransform(transform);
					partArrays[idx] = seqTarget[idx].getModelParts();
					cmdArrays[idx] = seqTarget[idx].getCommands();
					if (partArrays[idx] != null) {
						lastPartIdx = idx;
						nonNullParts++;
						totalParts += partArrays[idx].length;
					}
					if (null != cmdArrays[idx]) {
						lastCmdIdx = idx;
						nonNullCmds++;
						totalCmds += cmdArrays[idx].length;
					}
				}
			}
			if ((null == modelBuilder || modelBuilder.disposed)
					&& (nonNullParts > 0 || nonNullCmds > 0)) {
				modelBuilder = AnimationModel.acquire(client.cycleCounter, true);
			}
			if (null != modelBuilder) {
				Object skinTable = null;
				ModelPart[] mergedParts;
				if (1 == nonNullParts) {
					mergedParts = partArrays[lastPartIdx];
				} else {
					mergedParts = new ModelPart[totalParts];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (partArrays[idx] != null) {
							System.arraycopy(partArrays[idx], 0, mergedParts, offset,
									partArrays[idx].length);
							offset += partArrays[idx].length;
						}
					}
				}
				Object modifierData = null;
				ScriptCommands[] mergedCmds;
				if (1 == nonNullCmds) {
					mergedCmds = cmdArrays[lastCmdIdx];
				} else {
					mergedCmds = new ScriptCommands[totalCmds];
					int offset = 0;
					for (int idx = 0; idx < seqTarget.length; idx++) {
						if (cmdArrays[idx] != null) {
							System.arraycopy(cmdArrays[idx], 0, mergedCmds, offset,
									cmdArrays[idx].length);
							offset += cmdArrays[idx].length;
						}
					}
				}
				modelBuilder.updateA(graphics, client.cycleCounter, mergedParts, mergedCmds, false);
				modelLoaded = true;
			}
		} else if (modelBuilder != null) {
			modelBuilder.setTime(client.cycleCounter);
		}
		if (modelBuilder != null) {
			modelBuilder.setLayer(this.plane, minX, maxX, minY, maxY);
		}
	}

	/**
	 * Same lookup as getSequence: DefaultDefinitions.EMPTY for index -1, otherwise the loaded
	 * definition.
	 */
	public ObjectDefinition5 getCurrentSequence() {
		int currentSeq = getSequenceIndex(-1520288905);
		if (currentSeq == -1) {
			return DefaultDefinitions.EMPTY;
		}
		return DefinitionLoader.definitions.get(currentSeq, -2072208356);
	}

	/**
	 * Same lookup as getSequence.
	 */
	public ObjectDefinition5 getCurrentSequence2() {
		int currentSeq = getSequenceIndex(543799578);
		if (currentSeq == -1) {
			return DefaultDefinitions.EMPTY;
		}
		return DefinitionLoader.definitions.get(currentSeq, -2072208356);
	}

	/**
	 * Same lookup as getSequence.
	 */
	public ObjectDefinition5 getCurrentSequence3() {
		int currentSeq = getSequenceIndex(1613414394);
		if (currentSeq == -1) {
			return DefaultDefinitions.EMPTY;
		}
		return DefinitionLoader.definitions.get(currentSeq, -2072208356);
	}

	/**
	 * Same lookup as getSequence.
	 */
	public ObjectDefinition5 getCurrentSequence4() {
		int currentSeq = getSequenceIndex(1178981896);
		if (currentSeq == -1) {
			return DefaultDefinitions.EMPTY;
		}
		return DefinitionLoader.definitions.get(currentSeq, -2072208356);
	}

	abstract int getSequenceSlots();

	abstract int getSequenceFrames();

	public abstract int getFrameCount();

	/**
	 * Same as hasLoadedSequence: false with nothing pending, otherwise the result of loadSequence.
	 */
	boolean hasSequence() {
		if (-1 == -290295635 * pendingSeqId) {
			return false;
		}
		return loadSequence(pendingSeqId * -290295635, -889211043);
	}

	/**
	 * Same steps as updateModels, with runtime errors wrapped.
	 */
	void updateModelsE(GraphicsContext graphics, AnimSequence[] seqTarget,
			Matrix transform, boolean clear, int arg) {
		try {
			if (!clear) {
				int nonNullParts = 0;
				int totalParts = 0;
				int nonNullCmds = 0;
				int totalCmds = 0;
				int lastPartIdx = -1;
				int lastCmdIdx = -1;
				ModelPart[][] partArrays = new ModelPart[seqTarget.length][];
				ScriptCommands[][] cmdArrays = new ScriptCommands[seqTarget.length][];
				for (int idx = 0; idx < seqTarget.length; idx++) {
					if (null != seqTarget[idx]) {
						seqTarget[idx].applyTransform(transform);
						partArrays[idx] = seqTarget[idx].getModelParts();
						cmdArrays[idx] = seqTarget[idx].getCommands();
						if (partArrays[idx] != null) {
							lastPartIdx = idx;
							nonNullParts++;
							totalParts += partArrays[idx].length;
						}
						if (null != cmdArrays[idx]) {
							lastCmdIdx = idx;
							nonNullCmds++;
							totalCmds += cmdArrays[idx].length;
						}
					}
				}
				if ((null == modelBuilder || modelBuilder.disposed)
						&& (nonNullParts > 0 || nonNullCmds > 0)) {
					modelBuilder = AnimationModel.acquire(client.cycleCounter, true);
				}
				if (null != modelBuilder) {
					Object skinTable = null;
					ModelPart[] mergedParts;
					if (1 == nonNullParts) {
						mergedParts = partArrays[lastPartIdx];
					} else {
						mergedParts = new ModelPart[totalParts];
						int offset = 0;
						for (int idx = 0; idx < seqTarget.length; idx++) {
							if (partArrays[idx] != null) {
								System.arraycopy(partArrays[idx], 0, mergedParts, offset,
										partArrays[idx].length);
								offset += partArrays[idx].length;
							}
						}
					}
					Object modifierData = null;
					ScriptCommands[] mergedCmds;
					if (1 == nonNullCmds) {
						mergedCmds = cmdArrays[lastCmdIdx];
					} else {
						mergedCmds = new ScriptCommands[totalCmds];
						int offset = 0;
						for (int idx = 0; idx < seqTarget.length; idx++) {
							if (cmdArrays[idx] != null) {
								System.arraycopy(cmdArrays[idx], 0, mergedCmds, offset,
										cmdArrays[idx].length);
								offset += cmdArrays[idx].length;
							}
						}
					}
					modelBuilder.updateA(graphics, client.cycleCounter, mergedParts, mergedCmds, false);
					modelLoaded = true;
				}
			} else if (modelBuilder != null) {
				modelBuilder.setTime(client.cycleCounter);
			}
			if (modelBuilder != null) {
				modelBuilder.setLayer(this.plane, minX, maxX, minY, maxY);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.z(" + ')');
		}
	}

	/**
	 * Same countdown as decrementSeqDelay.
	 */
	public void decrementSeqDelay2() {
		if (speech != null && speech.title != null) {
			speech.depth -= -444421061;
			if (-2127606541 * speech.depth == 0) {
				speech.title = null;
			}
		}
	}

	public abstract boolean isMoved();

	public int getRadiusOther() {
		return -1409028257 * radius;
	}

	@Override
	boolean isLocked(int arg) {
		try {
			return isMoving;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.bh(" + ')');
		}
	}

	public abstract ClientOpRunner getSequenceDef();

	/**
	 * Same steps as computeFacing.
	 */
	void computeFacingF(int angle, int width, int height, int pitchLimitMax,
			int pitchLimitMin) {
		Bounds actorStats = getPlacement().stats;
		int centerX = maxX + minX >> 1;
		int centerY = maxY + minY >> 1;
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		int hw = -width / 2;
		int hh = -height / 2;
		int offX = cos * hw + hh * sin >> 14;
		int offZ = cos * hh - sin * hw >> 14;
		int depthLeft = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = -height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthRight = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = -width / 2;
		hh = height / 2;
		offX = cos * hw + hh * sin >> 14;
		offZ = cos * hh - hw * sin >> 14;
		int depthTop = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		hw = width / 2;
		hh = height / 2;
		offX = cos * hw + sin * hh >> 14;
		offZ = hh * cos - hw * sin >> 14;
		int depthBottom = TileBlockCheck.resolveTileFlag(
				offX + (int) actorStats.x, offZ + (int) actorStats.z, centerX,
				centerY, this.plane, 459065453);
		int leftRight = depthLeft < depthRight ? depthLeft : depthRight;
		int topBottom = depthTop < depthBottom ? depthTop : depthBottom;
		int rightBottom = depthRight < depthBottom ? depthRight : depthBottom;
		int topLeft = depthLeft < depthTop ? depthLeft : depthTop;
		yawAngle = ((int) (Math.atan2(leftRight - topBottom, height) * 2607.5945876176133) & 0x3fff)
				* 1317325715;
		pitchAngle = ((int) (Math.atan2(topLeft - rightBottom, width) * 2607.5945876176133) & 0x3fff)
				* -23438065;
		if (0 != yawAngle * -1662580069 && pitchLimitMax != 0) {
			int limit = 16384 - pitchLimitMax;
			if (-1662580069 * yawAngle > 8192) {
				if (yawAngle * -1662580069 < limit) {
					yawAngle = limit * 1317325715;
				}
			} else if (-1662580069 * yawAngle > pitchLimitMax) {
				yawAngle = pitchLimitMax * 1317325715;
			}
		}
		if (0 != pitchAngle * 1329132015 && 0 != pitchLimitMin) {
			int limit = 16384 - pitchLimitMin;
			if (pitchAngle * 1329132015 > 8192) {
				if (pitchAngle * 1329132015 < limit) {
					pitchAngle = limit * -23438065;
				}
			} else if (1329132015 * pitchAngle > pitchLimitMin) {
				pitchAngle = -23438065 * pitchLimitMin;
			}
		}
		bobOffset = (depthBottom + depthLeft) * 913472301;
		if (depthTop + depthRight < bobOffset * -1065186139) {
			bobOffset = (depthRight + depthTop) * 913472301;
		}
		bobOffset = 913472301
				* ((-1065186139 * bobOffset >> 1) - (int) actorStats.y);
	}

	/**
	 * Releases the loaded sequence: its id goes to EntryHeader.remove, loadedSequence is dropped
	 * and currentSeqId is reset to the constructor's value, so the next hasLoadedSequence loads
	 * again. When nothing is loaded it does nothing.
	 */
	void clearSequence(short arg) {
		try {
			if (currentSeqId * -540105709 != -1) {
				EntryHeader.remove(-540105709 * currentSeqId, (short) 19494);
				loadedSequence = null;
				currentSeqId = 1036335589;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.ca(" + ')');
		}
	}

	/**
	 * Same steps as updateSlot, without error wrapping.
	 */
	public final void setSlotSequence(int newSeqId, int slotOverride,
			int fadeInTime, int fadeOutTime, boolean immediate, int targetSlot) {
		AnimSlot slot = animSlots[targetSlot];
		int currentSeqId = 1344488753 * slot.seqId;
		if (-1 != newSeqId && -1 != currentSeqId) {
			if (newSeqId == currentSeqId) {
				SequenceDefinition seqDef = DefinitionRegistry.sequences
						.get(newSeqId, 2093009945);
				if (seqDef.flagged && seqDef.animationId * 808300199 != -1) {
					int soundResult = sequenceStore.get(
							seqDef.animationId * 808300199, -1931041940).replayMode * 2079750369;
					if (soundResult == 0) {
						return;
					}
					if (2 == soundResult) {
						slot.animator.clearRepeats(-686488340);
						return;
					}
				}
			} else {
				SequenceDefinition newDef = DefinitionRegistry.sequences
						.get(newSeqId, 2127477378);
				SequenceDefinition oldDef = DefinitionRegistry.sequences
						.get(currentSeqId, 2132042613);
				if (808300199 * newDef.animationId != -1
						&& -1 != oldDef.animationId * 808300199) {
					SoundData newSound = sequenceStore.get(
							newDef.animationId * 808300199, 593395519);
					SoundData oldSound = sequenceStore.get(
							oldDef.animationId * 808300199, 1431469594);
					if (-378746549 * newSound.priority < oldSound.priority * -378746549) {
						return;
					}
				}
			}
		}
		int targetMode = 0;
		if (-1 != newSeqId && !DefinitionRegistry.sequences.get(newSeqId, 2104826439).flagged) {
			targetMode = 2;
		}
		if (-1 != newSeqId && immediate) {
			targetMode = 1;
		}
		slot.seqId = newSeqId * 725087185;
		slot.transformIndex = 1221643345 * fadeOutTime;
		slot.heightOffset = 594438589 * (slotOverride >> 16);
		slot.angleOffset = 1331560825 * fadeInTime;
		int soundEvent = -1;
		if (-1 != newSeqId) {
			int soundLevel = DefinitionRegistry.sequences.get(newSeqId, 2135086437).animationId;
			soundEvent = 808300199 * soundLevel;
		}
		slot.animator.playSound(soundEvent, slotOverride & 0xffff, targetMode, false, 658232964);
	}

	/**
	 * Same countdown as decrementSeqDelay.
	 */
	public void decrementSeqDelay3() {
		if (speech != null && speech.title != null) {
			speech.depth -= -444421061;
			if (-2127606541 * speech.depth == 0) {
				speech.title = null;
			}
		}
	}

	/**
	 * Same as loadSequence.
	 */
	boolean loadSequenceA(int seqId) {
		if (seqId == currentSeqId * -540105709) {
			return true;
		} else {
			loadedSequence = PacketWriter4.loadDefinition(seqId, null, null, true, (byte) 8);
			if (loadedSequence == null) {
				return false;
			} else {
				currentSeqId = -1036335589 * seqId;
				ObjectPool2.registerSequence(loadedSequence.items, -487175716);
				return true;
			}
		}
	}

	/**
	 * Same as loadSequence.
	 */
	boolean loadSequenceB(int seqId) {
		if (seqId == currentSeqId * -540105709) {
			return true;
		} else {
			loadedSequence = PacketWriter4.loadDefinition(seqId, null, null, true, (byte) 8);
			if (loadedSequence == null) {
				return false;
			} else {
				currentSeqId = -1036335589 * seqId;
				ObjectPool2.registerSequence(loadedSequence.items, -1830406712);
				return true;
			}
		}
	}

	/**
	 * Same as hasLoadedSequence.
	 */
	boolean hasSequenceB() {
		if (-1 == -290295635 * pendingSeqId) {
			return false;
		}
		return loadSequence(pendingSeqId * -290295635, -889211043);
	}

	/**
	 * Same as clearSequence, without error wrapping.
	 */
	void clearSequenceB() {
		if (currentSeqId * -540105709 != -1) {
			EntryHeader.remove(-540105709 * currentSeqId, (short) 893);
			loadedSequence = null;
			currentSeqId = 1036335589;
		}
	}

	/**
	 * Same as playEffectOnGround.
	 */
	public void playEffectAtD(int slotId, int x, int y, int z,
			int slotReference, int pitch, int yaw) {
		if (!hasLoadedSequence(-452930780)) {
			if (-1 != slotId) {
				client.renderedFlags[slotId] = true;
			} else {
				for (int idx = 0; idx < 100; idx++) {
					client.renderedFlags[idx] = true;
				}
			}
		} else {
			EngineFacade.drawEntities(loadedSequence.getActiveItems((byte) 0),
					-1, x, y, z, slotReference, pitch, yaw, slotId, false,
					155498742);
		}
	}

	/**
	 * Same as playEffectOnGround.
	 */
	public void playEffectAtC(int slotId, int x, int y, int z,
			int slotReference, int pitch, int yaw) {
		if (!hasLoadedSequence(-452930780)) {
			if (-1 != slotId) {
				client.renderedFlags[slotId] = true;
			} else {
				for (int idx = 0; idx < 100; idx++) {
					client.renderedFlags[idx] = true;
				}
			}
		} else {
			EngineFacade.drawEntities(loadedSequence.getActiveItems((byte) 0),
					-1, x, y, z, slotReference, pitch, yaw, slotId, false,
					358910633);
		}
	}

	/**
	 * Same world position as getWorldLocation.
	 */
	public ScriptRunner getWorldLocationCopy() {
		Bounds placement = getPlacement().stats;
		InterfaceUpdater cameraOffsets = client.interfaceUpdater
				.getDefinition(1483129142);
		int worldX = (int) placement.x + -2081760768 * cameraOffsets.tileX;
		int worldY = (int) placement.y;
		int worldZ = cameraOffsets.tileY * 1233388032
				+ (int) placement.z;
		return new ScriptRunner(this.plane, worldX, worldY, worldZ);
	}

	/**
	 * Same as playEffectOnGround.
	 */
	public void playEffectAtE(int slotId, int x, int y, int z,
			int slotReference, int pitch, int yaw) {
		if (!hasLoadedSequence(-452930780)) {
			if (-1 != slotId) {
				client.renderedFlags[slotId] = true;
			} else {
				for (int idx = 0; idx < 100; idx++) {
					client.renderedFlags[idx] = true;
				}
			}
		} else {
			EngineFacade.drawEntities(loadedSequence.getActiveItems((byte) 0),
					-1, x, y, z, slotReference, pitch, yaw, slotId, false,
					173871667);
		}
	}

	/**
	 * Same slot choice as addHit, without the trailing argument or error wrapping.
	 */
	public final void addHitOrdered(int spellId, int effectId, int hitType,
			int maxDuration, int duration, int currentTime) {
		boolean allSlotsReady = true;
		boolean allSlotsBusy = true;
		for (int idx = 0; idx < -1934569259 * SlotSynchronizer.sharedHook.tableSize; idx++) {
			if (hitTimes[idx] > duration) {
				allSlotsReady = false;
			} else {
				allSlotsBusy = false;
			}
		}
		int targetSlot = -1;
		int priorityMode = -1;
		int priorityTime = 0;
		if (spellId >= 0) {
			ObjectDefinition4 effectDef = ExpiringIntCache.sharedStore
					.get(spellId, -35605792);
			priorityMode = -1436129967 * effectDef.scale;
			priorityTime = -1015807599 * effectDef.animationId;
		}
		if (allSlotsBusy == false) {
			if (allSlotsReady != false) {
				this.hitQueueIndex = 0;
			}
			for (int idx = 0; idx < SlotSynchronizer.sharedHook.tableSize
					* -1934569259; idx++) {
				byte currentIdx = this.hitQueueIndex;
				this.hitQueueIndex = (byte) ((1 + this.hitQueueIndex) % (-1934569259 * SlotSynchronizer.sharedHook.tableSize));
				if (hitTimes[currentIdx] <= duration) {
					targetSlot = currentIdx;
					break;
				}
			}
		} else {
			if (priorityMode == -1) {
				return;
			}
			targetSlot = 0;
			int bestValue = 0;
			if (priorityMode == 0) {
				bestValue = hitTimes[0];
			} else if (priorityMode == 1) {
				bestValue = hitAmounts[0];
			}
			for (int idx = 1; idx < -1934569259 * SlotSynchronizer.sharedHook.tableSize; idx++) {
				if (priorityMode == 0) {
					if (hitTimes[idx] < bestValue) {
						targetSlot = idx;
						bestValue = hitTimes[idx];
					}
				} else if (priorityMode == 1) {
					if (hitAmounts[idx] < bestValue) {
						targetSlot = idx;
						bestValue = hitAmounts[idx];
					}
				}
			}
			if (priorityMode == 1 && bestValue >= effectId) {
				return;
			}
		}
		if (targetSlot < 0) {
			return;
		}
		hitSources[targetSlot] = spellId;
		hitAmounts[targetSlot] = effectId;
		hitTypes[targetSlot] = hitType;
		hitDelays[targetSlot] = maxDuration;
		hitTimes[targetSlot] = duration + currentTime + priorityTime;
	}

	/**
	 * Same as playSoundAt.
	 */
	public void playSoundGlobal2(int soundId, int soundType, boolean looping) {
		if (!hasLoadedSequence(-452930780))
			return;
		PacketWriter4.queueSequenceSound(loadedSequence.items, -1,
				soundId, soundType, looping, (short) 2918);
	}

	/**
	 * Same as setSpeech, without the trailing argument or error wrapping.
	 */
	public void setSpeechText(String text, int size, int delay, int priority) {
		if (null == speech) {
			speech = new ClientOpRunner();
		}
		speech.title = text;
		speech.size = 953432451 * size;
		speech.height = 12830257 * delay;
		speech.depth = (speech.index = 509728409 * priority) * 393503219;
	}

	public final void resetHitCounters3b() {
		hitCooldown = 0;
		pendingHitCount = 0;
	}

	/**
	 * Same tile as getTileCoords.
	 */
	public InterfaceUpdater getTileCoordsB() {
		Bounds placement = getPlacement().stats;
		InterfaceUpdater cameraOffsets = client.interfaceUpdater
				.getDefinition(1483129142);
		int tileX = 1782707565 * cameraOffsets.tileX
				+ ((int) placement.x >> 9);
		int tileY = 195346945 * cameraOffsets.tileY
				+ ((int) placement.z >> 9);
		return new InterfaceUpdater(this.plane, tileX, tileY);
	}

	@Override
	public int getOverheadHeightD() {
		// Same height rule as getOverheadHeight.
		int overhead;
		ObjectDefinition5 seq = getSequence(987292134);
		if (seq.shadowDistance * 1783895995 != -1) {
			overhead = seq.shadowDistance * 1783895995;
		} else if (attackSpeed * -670934467 == -32768) {
			overhead = 200;
		} else {
			overhead = -(attackSpeed * -670934467);
		}
		Placement placement = getPlacement();
		int xIdx = (int) placement.stats.x >> 9;
		int zIdx = (int) placement.stats.z >> 9;
		if (scene != null && xIdx >= 1 && zIdx >= 1
				&& xIdx <= client.interfaceUpdater.getSizeX(1406147526) - 1
				&& zIdx <= client.interfaceUpdater.getSizeY(-1573406884) - 1) {
			TileData tile = scene.sceneTiles[this.plane][xIdx][zIdx];
			if (tile != null && tile.skin != null) {
				return tile.skin.heightOffset + overhead;
			}
		}
		return overhead;
	}

	@Override
	public boolean isBusy() {
		return false;
	}

	/**
	 * Same world position as getWorldLocation.
	 */
	public ScriptRunner getWorldLocationCopy2() {
		Bounds placement = getPlacement().stats;
		InterfaceUpdater cameraOffsets = client.interfaceUpdater
				.getDefinition(1483129142);
		int worldX = (int) placement.x + -2081760768 * cameraOffsets.tileX;
		int worldY = (int) placement.y;
		int worldZ = cameraOffsets.tileY * 1233388032
				+ (int) placement.z;
		return new ScriptRunner(this.plane, worldX, worldY, worldZ);
	}

	/**
	 * Script helper that pushes 1 onto the int stack when the interface state's isSet check
	 * returns 1, and 0 otherwise.
	 */
	static final void pushSeqBoolean(ScriptStack stack, byte arg) {
		try {
			// stackPtr advances by its stored step before the index is read, so the value lands in
			// the new top slot.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.interfaceState
					.isSet((byte) 84) == 1 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "adg.ape(" + ')');
		}
	}

	/** Puts the actor at (x, y, z) in world units. */
	public void setPosition(int x, float y, int z) {
		// The position is applied through setTranslation instead of by writing the placement's
		// bounds, and the temporary from Bounds.copy is released afterwards.
		Bounds target = Bounds.copy(getPlacement().stats);
		target.set(x, y, z);
		setTranslation(target);
		target.release();
	}

	/** Drops the queued steps, as resetHitCounters does; the name LoadPhase uses. */
	public final void resetMovement(byte unused) {
		resetHitCounters(unused);
	}

	/** Turns the actor to the rotation given (a quaternion); the caller keeps the matrix. */
	public void setOrientation(Matrix4 rotation) {
		getPlacement().values.set(rotation);
	}

	/** Sets the actor's width in tiles, as getSize reads it. */
	public void setSize(int size, int unused) {
		this.size = size * 428014451;
	}

	// Names Npc overrides: its pick model, drawing and hit test (members of the RenderBatch
	// rings), hit padding and selectability. These are the defaults for players.

	/** The separate pick model; players have none (null). */
	public ModelData2 buildModelSimple(GraphicsContext graphics) {
		return null;
	}

	/** buildModelSimple with the dummy the model code passes. */
	public ModelData2 buildModel(GraphicsContext graphics, int dummy) {
		return this.buildModelSimple(graphics);
	}

	/** Draws the actor and returns its pick entry, as RenderBatch.createInteraction does. */
	CollisionPool renderSimple(GraphicsContext graphics) {
		return this.createInteraction(graphics, 0);
	}

	/** Prepares the actor's model for the frame, as RenderBatch.onPlace does. */
	void renderFull(GraphicsContext graphics) {
		this.onPlace(graphics, 0);
	}

	/** Whether the screen point hits the drawn actor, as RenderBatch.hitTest does. */
	boolean containsPoint(GraphicsContext graphics, int x, int y) {
		return this.hitTest(graphics, x, y, 0);
	}

	/** The update a scene actor does not support, as throwUnsupportedUpdate. */
	void updateUnsupported() {
		this.throwUnsupportedUpdate(0);
	}

	/** Extra padding around the actor's hit area: none for players (npcs take their type's). */
	int getFrameSteps() {
		return 0;
	}

	/** getFrameSteps under the name the hit splat code uses. */
	int getHitSplatOffset() {
		return this.getFrameSteps();
	}

	/** getFrameSteps under the name the model code uses. */
	int getPathStepsAlt() {
		return this.getFrameSteps();
	}

	/** getFrameSteps with a dummy. */
	int getFrameStepsAt(int dummy) {
		return this.getFrameSteps();
	}

	/** Whether the actor can be picked; players always can (an npc not when its transform is none). */
	public boolean isSelectable2() {
		return true;
	}

	/** isSelectable2 under another name. */
	public boolean isSelectable3() {
		return this.isSelectable2();
	}

	/** isSelectable2 with a dummy. */
	public boolean hasSelectableTarget(int dummy) {
		return this.isSelectable2();
	}
}
