/*
 * Keeps a placed location's animation and drawn model in step with its definition. The constructor
 * stores the definition id, shape and rotation, decides once whether the model may enter the
 * level's model cache, and starts an animation through resetPath. resolveModel, and the methods
 * that take the same steps, reloads and transforms the definition each call. It restarts the
 * animation when the definition id changes, advances the animators through updateRoute, then
 * builds an animated model or reuses or builds a static one kept in cachedModel. When caching is
 * allowed, the model key is removed and re-added in the LevelContext at this floor and position;
 * busy records that it is registered, and releaseModel takes it out.
 */
package unnamed;

// Tracks the animation state and the cached model of a placed scene object.
public class EntityMover {
	/**
	 * Source of every LocDefinition lookup; each lookup passes packedId through the same
	 * multiplier.
	 */
	CacheStore2 loader;
	/**
	 * Definition id in multiplied form, written once by the constructor.
	 */
	int packedId;
	int level;
	/**
	 * When true, enabled is false, so the model never enters the level cache, and the tile below
	 * comes from altTiles[0] instead of the next floor.
	 */
	boolean hasPair;
	RenderBatch world;
	/**
	 * Animator that is advanced and used to build animated models; replaced by pendingRoute once
	 * that one's delay runs out.
	 */
	Animator route;
	/**
	 * Queued animator started with a delay by setPath and similar methods; null when nothing is
	 * queued.
	 */
	Animator pendingRoute;
	/**
	 * Animation overlay acquired on demand by drawModel and drawModelAt; a new one is acquired
	 * once it is disposed.
	 */
	AnimationModel overlay;
	/**
	 * Key currently registered in the LevelContext; non-null means a removeModel call is still
	 * owed.
	 */
	GroundShadow cachedKey;
	/**
	 * Four-slot array passed with cachedKey to addModel and removeModel; allocated lazily for
	 * animated models and set to null for static ones.
	 */
	boolean[] flags;
	/**
	 * Static model reused while the definition id is unchanged and it already carries every
	 * requested flag; cleared whenever a new animation starts.
	 */
	AnimSequence cachedModel;
	/**
	 * Definition id seen by the last resolve, in multiplied form; set to a fixed constant when the
	 * definition resolves to null.
	 */
	int lastTick;
	/**
	 * True while an explicitly requested animation plays; while it is set, a change of definition
	 * id does not force resetPath.
	 */
	boolean waiting;
	/**
	 * Cycle of the last animator advance, in multiplied form; updateRoute subtracts it from
	 * client.cycle to get the elapsed time.
	 */
	int lastUpdate;
	/**
	 * Index into ctx.tiles and the plane used for addModel and removeModel.
	 */
	byte floor;
	int size;
	/**
	 * Model delay taken from the last built model, in multiplied form; read back through getDelay.
	 */
	int delay;
	/**
	 * Fixed at construction: the frame supports animation, the definition is animated and hasPair
	 * is false; caching needs this to be true.
	 */
	boolean enabled;
	/**
	 * True while the model key is registered in the level cache; while set, caching is refused, so
	 * a cache-only resolve returns null.
	 */
	boolean busy;
	/**
	 * Passed into every model build; changing it drops cachedModel.
	 */
	Interface callback;

	/**
	 * Returns the untransformed definition, without applying varbit or varp transforms.
	 */
	LocDefinition currentLoc() {
		return loader.loadFloorDef(packedId * 761370493, (byte) -13);
	}

	/**
	 * Takes the same steps as releaseModel, without the exception wrapping.
	 */
	void clearSpriteAlt(GraphicsContext frame) {
		if (null != cachedKey) {
			// The position is truncated to int because the level keys models by whole coordinates.
			Bounds pos = world.getTransform().position;
			LevelContext ctx = client.scene.getLevel(406574050);
			ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, flags, 1568752275);
			// Both fields are cleared so that a second release does not remove the key again, and
			// the next cached build starts a fresh key.
			flags = null;
			cachedKey = null;
			return;
		}
	}

	void clearSprite(GraphicsContext frame) {
		if (null != cachedKey) {
			Bounds pos = world.getTransform().position;
			LevelContext ctx = client.scene.getLevel(1386836454);
			ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, flags, 1568752275);
			flags = null;
			cachedKey = null;
		}
	}

	/**
	 * Returns enabled, the construction-time flag, and nothing else.
	 */
	boolean isPaused() {
		return enabled;
	}

	boolean canCacheModel() {
		return enabled;
	}

	boolean supportsModelCache() {
		return enabled;
	}

	/**
	 * Untransformed definition; any RuntimeException is rethrown wrapped by ErrorReporter with a
	 * fixed tag.
	 */
	LocDefinition loadModelLoc(byte dummy) {
		try {
			return loader.loadFloorDef(packedId * 761370493, (byte) -104);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.d(").append(')').toString());
		}
	}

	/**
	 * Starts an animation: a given target plays as is, while -1 makes the definition choose. For
	 * example, target 42 skips the lookup and plays 42 with the caller's speed and moveType.
	 */
	void resetPath(boolean reset, int target, int moveType, int speed, int dummy) {
		try {
			int dest = target;
			boolean isJump = false;
			// Only -1 looks up the definition; any other target keeps the caller's moveType.
			if (dest == -1) {
				LocDefinition raw = loader.loadFloorDef(packedId * 761370493, (byte) -40);
				LocDefinition def = raw;
				// Transforms pick the variant chosen by the current variables, read from altVars
				// when client.varSource is 1.
				if (def.transformIds != null) {
					def = def.transform(ScriptConstants.defaultVars, client.varSource * 826262731 == 1 ? ArchiveLoader.altVars
							: ScriptConstants.defaultVars, -2122808858);
				}
				// A transform can yield null; then nothing is played and route is left as it was.
				if (null == def) {
					return;
				}
				// raw is nulled when no transform took place, so the fallback below only runs when
				// the transformed variant differs from the base.
				if (def == raw) {
					raw = null;
				}
				if (def.hasAnimation(489288497)) {
					// Definitions with needsOption animate only when animationOption reads 1.
					if (false == def.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) -26) == 1) {
						// On a reset, an animation the definition already uses is left running
						// instead of restarting.
						if (true == reset && route.isActive(-891318163) && def.usesSequence(route.getSequence(-1292760367), (byte) 20)) {
							return;
						}
						// The random start applies only when the definition id differs from the
						// last one resolved, so a repeated reset of the same object does not jump.
						if (145689103 * lastTick != def.id * 1838535337) {
							isJump = def.randomStart;
						}
						dest = def.getAnimation(1729836209);
						// A fixed start plays with moveType 0; otherwise 1.
						if (def.hasFixedStart(2124634701)) {
							moveType = 0;
						} else {
							moveType = 1;
						}
					}
				} else {
					// Falls back to the base definition's animation when the transformed variant
					// has none, with the same option gate and reset check.
					if (null != raw && raw.hasAnimation(555184436) && (false == raw.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) 28) == 1)) {
						if (true == reset && route.isActive(-891318163) && raw.usesSequence(route.getSequence(-1272150943), (byte) 33)) {
							return;
						}
						if (def.id * 1838535337 != 145689103 * lastTick) {
							isJump = raw.randomStart;
						}
						dest = raw.getAnimation(1729836209);
						if (raw.hasFixedStart(2097515708)) {
							moveType = 0;
						} else {
							moveType = 1;
						}
					}
				}
			}
			// With no animation found, playRandom(-1, false) is called. A real start records the
			// cycle and clears busy and cachedModel, so the next resolve rebuilds and re-registers
			// the model.
			if (dest == -1) {
				route.playRandom(-1, false);
			} else {
				route.play(dest, speed, moveType, isJump, -308039320);
				lastUpdate = 1758871519 * client.cycle;
				busy = false;
				cachedModel = null;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.t(").append(')').toString());
		}
	}

	boolean isEnabled(int dummy) {
		try {
			return enabled;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.n(").append(')').toString());
		}
	}

	/**
	 * A positive speed queues target as a delayed pendingRoute that updateRoute later swaps in;
	 * zero or less plays it at once with waiting set. Any earlier queued route is discarded first.
	 */
	public void setPath(int target, int speed) {
		pendingRoute = null;
		if (speed > 0) {
			pendingRoute = new AnimatorImpl(world, false);
			pendingRoute.play(target, speed, 1, false, 477880395);
		} else {
			waiting = true;
			resetPath(false, target, 1, 0, 1592133101);
		}
	}

	/**
	 * Negated delay, read through getDelay.
	 */
	int negDelay() {
		return -getDelay(-1400715293);
	}

	int negDelayAlt2() {
		return -getDelay(-1326331706);
	}

	/**
	 * cachedModel is cleared because static models are built with the callback, so the next
	 * resolve must rebuild.
	 */
	void setCallback(Interface callback, short dummy) {
		try {
			this.callback = callback;
			cachedModel = null;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.h(").append(')').toString());
		}
	}

	/**
	 * Removes the registered key at this object's floor and position, then forgets it; does
	 * nothing when no key is held.
	 */
	void releaseModel(GraphicsContext frame, byte dummy) {
		try {
			if (null != cachedKey) {
				Bounds pos = world.getTransform().position;
				LevelContext ctx = client.scene.getLevel(-1893593762);
				ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, flags, 1568752275);
				flags = null;
				cachedKey = null;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.w(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as resolveModel, without the exception wrapping.
	 */
	final AnimSequence loadModelAlt2(GraphicsContext frame, int flags, boolean cache, boolean allowCache) {
		LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -120);
		if (null != loc.transformIds) {
			loc = loc.transform(ScriptConstants.defaultVars, 826262731 * client.varSource == 1 ? ArchiveLoader.altVars
					: ScriptConstants.defaultVars, -461956401);
		}
		if (null == loc) {
			releaseModel(frame, (byte) 51);
			lastTick = -1335665903;
			return null;
		}
		if (!waiting && loc.id * 1838535337 != lastTick * 145689103) {
			resetPath(true, -1, 0, 0, 648587460);
			busy = false;
			cachedModel = null;
		}
		updateRoute(world, (byte) 93);
		if (allowCache) {
			allowCache &= (enabled & !busy & PlayerData.interfaceManager.modelCacheOption.getValue(1351747456) != 0);
		}
		if (cache && !allowCache) {
			lastTick = loc.id * -808456249;
			return null;
		}
		Bounds pos = world.getTransform().position;
		LevelContext ctx = client.scene.getLevel(991255886);
		if (allowCache) {
			ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, 1568752275);
			busy = false;
		}
		Tile tile = ctx.tiles[floor];
		Tile below;
		if (hasPair) {
			below = ctx.altTiles[0];
		} else {
			if (floor < 3) {
				below = ctx.tiles[1 + floor];
			} else {
				below = null;
			}
		}
		AnimSequence model = null;
		if (route.isActive(-891318163)) {
			if (allowCache) {
				flags |= 0x40000;
			}
			model = loc.getAnimatedModel(frame, flags, 11 != -1230526843 * size ? size * -1230526843
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : -928787819 * level, tile, below,
					(int) pos.x, tile.getHeight((int) pos.x, (int) pos.z, -495806542), (int) pos.z, route, callback, -1749567822);
			if (null != model) {
				if (allowCache) {
					if (null == this.flags) {
						this.flags = new boolean[4];
					}
					cachedKey = model.createKey(cachedKey);
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				delay = 0;
			}
			cachedModel = null;
		} else if (cachedModel != null && (cachedModel.getFlags() & flags) == flags && loc.id * 1838535337 == 145689103 * lastTick) {
			model = cachedModel;
		} else {
			if (cachedModel != null) {
				flags |= cachedModel.getFlags();
			}
			ModelResult result = loc.getModel(frame, flags, -1230526843 * size != 11 ? -1230526843 * size
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : level * -928787819, tile, below,
					(int) pos.x,
					tile.getHeight((int) pos.x, (int) pos.z, -828246418), (int) pos.z, allowCache, callback, -562650057);
			if (null != result) {
				cachedModel = model = (AnimSequence) result.model;
				if (allowCache) {
					cachedKey = (GroundShadow) result.key;
					this.flags = null;
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				cachedModel = null;
				delay = 0;
			}
		}
		lastTick = loc.id * -808456249;
		return model;
	}

	/**
	 * Animates the overlay for a drawn model and places it on this object's floor with mode, idx,
	 * x and y.
	 */
	void drawModelAt(GraphicsContext frame, AnimSequence model, Matrix mat, int mode, int idx, int x, int y, boolean flip, int dummy) {
		try {
			ModelPart[] bones = model.getModelParts();
			ScriptCommands[] cmds = model.getCommands();
			// An overlay is only acquired when none is live and the model has parts or commands to
			// drive it.
			if ((null == overlay || overlay.disposed) && (bones != null || cmds != null)) {
				LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -93);
				if (null != loc.transformIds) {
					loc = loc.transform(ScriptConstants.defaultVars, 1 == client.varSource * 826262731 ? ArchiveLoader.altVars
							: ScriptConstants.defaultVars, -13909921);
				}
				// A transform that resolves to null leaves the overlay unset, so the model is not
				// drawn through it.
				if (null != loc) {
					overlay = AnimationModel.acquire(client.cycle, true);
				}
			}
			if (null != overlay) {
				model.applyTransform(mat);
				// flip feeds the bones and commands to the overlay; otherwise only its time is
				// moved to the current cycle.
				if (flip) {
					overlay.updateA(frame, client.cycle, bones, cmds, false);
				} else {
					overlay.setTime(client.cycle);
				}
				overlay.setLayer(floor, mode, idx, x, y);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.u(").append(')').toString());
		}
	}

	/**
	 * Builds a new array on each call holding ZERO, ONE and TWO in that order.
	 */
	public static PointerMode[] getTypes(byte dummy) {
		try {
			return (new PointerMode[] {PointerMode.ZERO, PointerMode.ONE, PointerMode.TWO});
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.y(").append(')').toString());
		}
	}

	/**
	 * Advances the queued route and then the current one by the cycles elapsed since lastUpdate.
	 */
	void updateRoute(RenderBatch scenery, byte dummy) {
		try {
			if (null != pendingRoute) {
				if (pendingRoute.isActive(-891318163)) {
					// While the queued route still has delay left, it only counts down and the
					// current route keeps playing.
					pendingRoute.advance(client.cycle - -206947297 * lastUpdate, (byte) 65);
					boolean delayed = pendingRoute.hasDelay((byte) 1);
					// the queued route takes over once its delay has run out
					if (!delayed) {
						route = pendingRoute;
						pendingRoute = null;
						waiting = true;
						lastUpdate = 1758871519 * client.cycle;
						// Returns early so the swapped-in route is not advanced in the same call;
						// lastUpdate was already refreshed above.
						return;
					}
				}
			}
			if (route.isActive(-891318163)) {
				boolean complete = route.advance(client.cycle - lastUpdate * -206947297, (byte) 64);
				if (complete) {
					// When modelCacheOption is 2, a completed cycle clears busy so that the next
					// resolve may re-register the moving model.
					if (PlayerData.interfaceManager.modelCacheOption.getValue(-671285956) == 2) {
						busy = false;
					}
					// Once the animation has fully finished, it is reset, the explicit request
					// ends, and the definition picks what plays next.
					if (route.isFinished(1908624407)) {
						route.reset(-1, -1414460635);
						waiting = false;
						resetPath(false, -1, 0, 0, -1493442230);
					}
				}
			} else {
				// An idle route is handed back to the definition's own animation.
				resetPath(false, -1, 0, 0, -478736262);
			}
			// Recorded after advancing, so the next call advances only by the cycles since this
			// one.
			lastUpdate = client.cycle * 1758871519;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.x(").append(')').toString());
		}
	}

	/**
	 * Negated delay, read through getDelay.
	 */
	int negDelayAlt() {
		return -getDelay(-1522466060);
	}

	/**
	 * Negated delay, wrapped like the other entry points.
	 */
	int negDelayOffset(int dummy) {
		try {
			return -getDelay(-616020347);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.k(").append(')').toString());
		}
	}

	/**
	 * Asks resolveModel for flag 262144, which is 0x40000, with cache and allowCache set. It
	 * therefore only registers the model in the level cache and discards the result; when caching
	 * is refused, it stops right after updating the route.
	 */
	void loadModel(GraphicsContext frame, int dummy) {
		try {
			resolveModel(frame, 262144, true, true, -1114906092);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.m(").append(')').toString());
		}
	}

	/**
	 * Same cache-only request as loadModel, without the wrapping.
	 */
	void cacheModel(GraphicsContext frame) {
		resolveModel(frame, 262144, true, true, -355924615);
	}

	/**
	 * Same cache-only request as loadModel.
	 */
	void cacheModelAlt(GraphicsContext frame) {
		resolveModel(frame, 262144, true, true, 428193622);
	}

	/**
	 * Same cache-only request as loadModel.
	 */
	void cacheModelAlt2(GraphicsContext frame) {
		resolveModel(frame, 262144, true, true, 785802683);
	}

	/**
	 * Takes the same steps as resetPath, with offset playing the part of moveType.
	 */
	void moveAlt2(boolean reset, int target, int offset, int speed) {
		int dest = target;
		boolean isJump = false;
		if (dest == -1) {
			LocDefinition raw = loader.loadFloorDef(packedId * 761370493, (byte) -51);
			LocDefinition def = raw;
			if (def.transformIds != null) {
				def = def.transform(ScriptConstants.defaultVars, client.varSource * 826262731 == 1 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, 601395455);
			}
			if (null == def) {
				return;
			}
			if (def == raw) {
				raw = null;
			}
			if (def.hasAnimation(417269791)) {
				if (false == def.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) 57) == 1) {
					if (true == reset && route.isActive(-891318163) && def.usesSequence(route.getSequence(-608830081), (byte) 58)) {
						return;
					}
					if (145689103 * lastTick != def.id * 1838535337) {
						isJump = def.randomStart;
					}
					dest = def.getAnimation(1729836209);
					if (def.hasFixedStart(2107459889)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			} else {
				if (null != raw && raw.hasAnimation(1789704765) && (false == raw.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) -38) == 1)) {
					if (true == reset && route.isActive(-891318163) && raw.usesSequence(route.getSequence(-434165454), (byte) 65)) {
						return;
					}
					if (def.id * 1838535337 != 145689103 * lastTick) {
						isJump = raw.randomStart;
					}
					dest = raw.getAnimation(1729836209);
					if (raw.hasFixedStart(2142651165)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			}
		}
		if (dest == -1) {
			route.playRandom(-1, false);
		} else {
			route.play(dest, speed, offset, isJump, -1338593332);
			lastUpdate = 1758871519 * client.cycle;
			busy = false;
			cachedModel = null;
		}
	}

	/**
	 * The continue action (menu action 30) on component hash, child slot: sends the SET_VALUE
	 * packet with the slot (short) and the component hash (int), as sendPacket lays it out.
	 */
	public static void select(int hash, int slot, int dummy) {
		sendPacket(slot, hash, dummy);
	}

	/** select under the name the other copy of the menu code uses. */
	public static void setHover(int hash, int slot, int dummy) {
		select(hash, slot, dummy);
	}

	/**
	 * Builds a SET_VALUE packet under the connection's cipher, then writes objId as a short
	 * followed by typeId as an int. This field order is the order on the wire.
	 */
	public static void sendPacket(int objId, int typeId, int targetAux) {
		try {
			OutgoingPacket pkt = PacketBuilder.create(ActionType.SET_VALUE, client.connection.cipher, (byte) 105);
			pkt.buffer.writeShort(objId, 65535);
			pkt.buffer.writeInt(typeId, -2142444591);
			client.connection.send(pkt, -1903733573);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.kj(").append(')').toString());
		}
	}

	EntityMover(GraphicsContext frame, CacheStore2 loader, LocDefinition loc, int s, int level, int floor,
			RenderBatch scenery, boolean hasPair, int animation, int animationDelay) {
		try {
			// hasPair is assigned for real further down, before enabled reads it.
			this.hasPair = false;
			lastTick = -1335665903;
			delay = 0;
			waiting = false;
			busy = false;
			this.loader = loader;
			this.packedId = 445482909 * loc.id;
			size = s * 348414541;
			this.level = -1807914819 * level;
			world = scenery;
			// waiting holds only when an explicit animation is given, and only then is
			// animationDelay passed as the speed.
			waiting = animation != -1;
			this.floor = (byte) floor;
			this.hasPair = hasPair;
			// Decided once; nothing else in this class changes enabled.
			enabled = frame.supportsAnimation() && loc.animated && !this.hasPair;
			// route must exist before resetPath, which reads it when choosing an animation.
			route = new AnimatorImpl(scenery, false);
			resetPath(false, animation, 1, waiting ? animationDelay : 0, 912356019);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.<init>(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as resetPath, with offset playing the part of moveType.
	 */
	void moveAlt(boolean reset, int target, int offset, int speed) {
		int dest = target;
		boolean isJump = false;
		if (dest == -1) {
			LocDefinition raw = loader.loadFloorDef(packedId * 761370493, (byte) -66);
			LocDefinition def = raw;
			if (def.transformIds != null) {
				def = def.transform(ScriptConstants.defaultVars, client.varSource * 826262731 == 1 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, -462939210);
			}
			if (null == def) {
				return;
			}
			if (def == raw) {
				raw = null;
			}
			if (def.hasAnimation(1783981692)) {
				if (false == def.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) 86) == 1) {
					if (true == reset && route.isActive(-891318163) && def.usesSequence(route.getSequence(-285574799), (byte) 68)) {
						return;
					}
					if (145689103 * lastTick != def.id * 1838535337) {
						isJump = def.randomStart;
					}
					dest = def.getAnimation(1729836209);
					if (def.hasFixedStart(2019094746)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			} else {
				if (null != raw && raw.hasAnimation(1052773753) && (false == raw.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) 27) == 1)) {
					if (true == reset && route.isActive(-891318163) && raw.usesSequence(route.getSequence(-1570700113), (byte) 58)) {
						return;
					}
					if (def.id * 1838535337 != 145689103 * lastTick) {
						isJump = raw.randomStart;
					}
					dest = raw.getAnimation(1729836209);
					if (raw.hasFixedStart(2113767968)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			}
		}
		if (dest == -1) {
			route.playRandom(-1, false);
		} else {
			route.play(dest, speed, offset, isJump, -2042716755);
			lastUpdate = 1758871519 * client.cycle;
			busy = false;
			cachedModel = null;
		}
	}

	/**
	 * Takes the same steps as resolveModel, without the exception wrapping.
	 */
	final AnimSequence loadModelAlt(GraphicsContext frame, int flags, boolean cache, boolean allowCache) {
		LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -83);
		if (null != loc.transformIds) {
			loc = loc.transform(ScriptConstants.defaultVars, 826262731 * client.varSource == 1 ? ArchiveLoader.altVars
					: ScriptConstants.defaultVars, 2022516499);
		}
		if (null == loc) {
			releaseModel(frame, (byte) 17);
			lastTick = -1335665903;
			return null;
		}
		if (!waiting && loc.id * 1838535337 != lastTick * 145689103) {
			resetPath(true, -1, 0, 0, 258940936);
			busy = false;
			cachedModel = null;
		}
		updateRoute(world, (byte) 109);
		if (allowCache) {
			allowCache &= (enabled & !busy & PlayerData.interfaceManager.modelCacheOption.getValue(410255927) != 0);
		}
		if (cache && !allowCache) {
			lastTick = loc.id * -808456249;
			return null;
		}
		Bounds pos = world.getTransform().position;
		LevelContext ctx = client.scene.getLevel(-344613066);
		if (allowCache) {
			ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, 1568752275);
			busy = false;
		}
		Tile tile = ctx.tiles[floor];
		Tile below;
		if (hasPair) {
			below = ctx.altTiles[0];
		} else {
			if (floor < 3) {
				below = ctx.tiles[1 + floor];
			} else {
				below = null;
			}
		}
		AnimSequence model = null;
		if (route.isActive(-891318163)) {
			if (allowCache) {
				flags |= 0x40000;
			}
			model = loc.getAnimatedModel(frame, flags, 11 != -1230526843 * size ? size * -1230526843
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : -928787819 * level, tile, below,
					(int) pos.x, tile.getHeight((int) pos.x, (int) pos.z, -1848779169), (int) pos.z, route, callback,
					-2108874102);
			if (null != model) {
				if (allowCache) {
					if (null == this.flags) {
						this.flags = new boolean[4];
					}
					cachedKey = model.createKey(cachedKey);
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				delay = 0;
			}
			cachedModel = null;
		} else if (cachedModel != null && (cachedModel.getFlags() & flags) == flags && loc.id * 1838535337 == 145689103 * lastTick) {
			model = cachedModel;
		} else {
			if (cachedModel != null) {
				flags |= cachedModel.getFlags();
			}
			ModelResult result = loc.getModel(frame, flags, -1230526843 * size != 11 ? -1230526843 * size
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : level * -928787819, tile, below,
					(int) pos.x,
					tile.getHeight((int) pos.x, (int) pos.z, -1221852224), (int) pos.z, allowCache, callback, -562650057);
			if (null != result) {
				cachedModel = model = (AnimSequence) result.model;
				if (allowCache) {
					cachedKey = (GroundShadow) result.key;
					this.flags = null;
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				cachedModel = null;
				delay = 0;
			}
		}
		lastTick = loc.id * -808456249;
		return model;
	}

	/**
	 * Behaves like setPath, with prevDelay as the queue delay; RuntimeExceptions are wrapped.
	 */
	public void queueMove(int prevSeq, int prevDelay, short dummy) {
		try {
			pendingRoute = null;
			if (prevDelay > 0) {
				pendingRoute = new AnimatorImpl(world, false);
				pendingRoute.play(prevSeq, prevDelay, 1, false, -287992484);
			} else {
				waiting = true;
				resetPath(false, prevSeq, 1, 0, 2034741166);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.y(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as updateRoute, without the wrapping.
	 */
	void refreshRoute(RenderBatch scenery) {
		if (null != pendingRoute) {
			if (pendingRoute.isActive(-891318163)) {
				pendingRoute.advance(client.cycle - -206947297 * lastUpdate, (byte) 21);
				boolean delayed = pendingRoute.hasDelay((byte) 1);
				if (!delayed) {
					route = pendingRoute;
					pendingRoute = null;
					waiting = true;
					lastUpdate = 1758871519 * client.cycle;
					return;
				}
			}
		}
		if (route.isActive(-891318163)) {
			boolean complete = route.advance(client.cycle - lastUpdate * -206947297, (byte) 106);
			if (complete) {
				if (PlayerData.interfaceManager.modelCacheOption.getValue(-935877734) == 2) {
					busy = false;
				}
				if (route.isFinished(1940316246)) {
					route.reset(-1, -982429464);
					waiting = false;
					resetPath(false, -1, 0, 0, 810392822);
				}
			}
		} else {
			resetPath(false, -1, 0, 0, -1996832745);
		}
		lastUpdate = client.cycle * 1758871519;
	}

	/**
	 * Takes the same steps as resolveModel, without the exception wrapping.
	 */
	final AnimSequence loadModelNow(GraphicsContext frame, int flags, boolean cache, boolean allowCache) {
		LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -21);
		if (null != loc.transformIds) {
			loc = loc.transform(ScriptConstants.defaultVars, 826262731 * client.varSource == 1 ? ArchiveLoader.altVars
					: ScriptConstants.defaultVars, -338984514);
		}
		if (null == loc) {
			releaseModel(frame, (byte) 59);
			lastTick = -1335665903;
			return null;
		}
		if (!waiting && loc.id * 1838535337 != lastTick * 145689103) {
			resetPath(true, -1, 0, 0, 720713526);
			busy = false;
			cachedModel = null;
		}
		updateRoute(world, (byte) 86);
		if (allowCache) {
			allowCache &= (enabled & !busy & PlayerData.interfaceManager.modelCacheOption.getValue(-1698231982) != 0);
		}
		if (cache && !allowCache) {
			lastTick = loc.id * -808456249;
			return null;
		}
		Bounds pos = world.getTransform().position;
		LevelContext ctx = client.scene.getLevel(1680365190);
		if (allowCache) {
			ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, 1568752275);
			busy = false;
		}
		Tile tile = ctx.tiles[floor];
		Tile below;
		if (hasPair) {
			below = ctx.altTiles[0];
		} else {
			if (floor < 3) {
				below = ctx.tiles[1 + floor];
			} else {
				below = null;
			}
		}
		AnimSequence model = null;
		if (route.isActive(-891318163)) {
			if (allowCache) {
				flags |= 0x40000;
			}
			model = loc.getAnimatedModel(frame, flags, 11 != -1230526843 * size ? size * -1230526843
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : -928787819 * level, tile, below,
					(int) pos.x, tile.getHeight((int) pos.x, (int) pos.z, -91145003), (int) pos.z, route, callback,
					-1039009075);
			if (null != model) {
				if (allowCache) {
					if (null == this.flags) {
						this.flags = new boolean[4];
					}
					cachedKey = model.createKey(cachedKey);
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				delay = 0;
			}
			cachedModel = null;
		} else if (cachedModel != null && (cachedModel.getFlags() & flags) == flags && loc.id * 1838535337 == 145689103 * lastTick) {
			model = cachedModel;
		} else {
			if (cachedModel != null) {
				flags |= cachedModel.getFlags();
			}
			ModelResult result = loc.getModel(frame, flags, -1230526843 * size != 11 ? -1230526843 * size
					: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : level * -928787819, tile, below,
					(int) pos.x,
					tile.getHeight((int) pos.x, (int) pos.z, -719796603), (int) pos.z, allowCache, callback, -562650057);
			if (null != result) {
				cachedModel = model = (AnimSequence) result.model;
				if (allowCache) {
					cachedKey = (GroundShadow) result.key;
					this.flags = null;
					ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
					busy = true;
				}
				delay = 1841262669 * model.getDelay();
				model.prepare();
			} else {
				this.flags = null;
				cachedKey = null;
				cachedModel = null;
				delay = 0;
			}
		}
		lastTick = loc.id * -808456249;
		return model;
	}

	/**
	 * Behaves like drawModelAt, but passes the start and end coordinates to setLayer.
	 */
	void drawModel(GraphicsContext frame, AnimSequence model, Matrix mat, int startX, int startY, int endX, int endY, boolean flip) {
		ModelPart[] bones = model.getModelParts();
		ScriptCommands[] cmds = model.getCommands();
		if ((null == overlay || overlay.disposed) && (bones != null || cmds != null)) {
			LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -24);
			if (null != loc.transformIds) {
				loc = loc.transform(ScriptConstants.defaultVars, 1 == client.varSource * 826262731 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, 1552850305);
			}
			if (null != loc) {
				overlay = AnimationModel.acquire(client.cycle, true);
			}
		}
		if (null != overlay) {
			model.applyTransform(mat);
			if (flip) {
				overlay.updateA(frame, client.cycle, bones, cmds, false);
			} else {
				overlay.setTime(client.cycle);
			}
			overlay.setLayer(floor, startX, startY, endX, endY);
		}
	}

	/**
	 * Behaves like setPath, with moveType serving as the queue delay.
	 */
	public void requestPath(int target, int moveType) {
		pendingRoute = null;
		if (moveType > 0) {
			pendingRoute = new AnimatorImpl(world, false);
			pendingRoute.play(target, moveType, 1, false, 168169211);
		} else {
			waiting = true;
			resetPath(false, target, 1, 0, -1642937600);
		}
	}

	/**
	 * Behaves like setPath, with moveType serving as the queue delay.
	 */
	public void assignPath(int target, int moveType) {
		pendingRoute = null;
		if (moveType > 0) {
			pendingRoute = new AnimatorImpl(world, false);
			pendingRoute.play(target, moveType, 1, false, -2096332184);
		} else {
			waiting = true;
			resetPath(false, target, 1, 0, 1491973300);
		}
	}

	/**
	 * Reads the stored delay through its multiplier; every negDelay method builds on this.
	 */
	int getDelay(int dummy) {
		try {
			return delay * -1773582203;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.s(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as resetPath, with offset playing the part of moveType.
	 */
	void stepPath(boolean reset, int target, int offset, int speed) {
		int dest = target;
		boolean isJump = false;
		if (dest == -1) {
			LocDefinition raw = loader.loadFloorDef(packedId * 761370493, (byte) -111);
			LocDefinition def = raw;
			if (def.transformIds != null) {
				def = def.transform(ScriptConstants.defaultVars, client.varSource * 826262731 == 1 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, 1680611206);
			}
			if (null == def) {
				return;
			}
			if (def == raw) {
				raw = null;
			}
			if (def.hasAnimation(467003407)) {
				if (false == def.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) -82) == 1) {
					if (true == reset && route.isActive(-891318163) && def.usesSequence(route.getSequence(-1145424180), (byte) 46)) {
						return;
					}
					if (145689103 * lastTick != def.id * 1838535337) {
						isJump = def.randomStart;
					}
					dest = def.getAnimation(1729836209);
					if (def.hasFixedStart(2051191373)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			} else {
				if (null != raw && raw.hasAnimation(1446617662) && (false == raw.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) -46) == 1)) {
					if (true == reset && route.isActive(-891318163) && raw.usesSequence(route.getSequence(-1326259786), (byte) 43)) {
						return;
					}
					if (def.id * 1838535337 != 145689103 * lastTick) {
						isJump = raw.randomStart;
					}
					dest = raw.getAnimation(1729836209);
					if (raw.hasFixedStart(2011736913)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			}
		}
		if (dest == -1) {
			route.playRandom(-1, false);
		} else {
			route.play(dest, speed, offset, isJump, -1658073356);
			lastUpdate = 1758871519 * client.cycle;
			busy = false;
			cachedModel = null;
		}
	}

	/**
	 * Pops the top object-stack entry by lowering localPtr first and reading at the new position,
	 * then hands the string to CommandHandler.handle. A non-String entry fails the cast and is
	 * rethrown wrapped.
	 */
	static final void popStringOp(ScriptStack state, int dummy) {
		try {
			state.localPtr -= -169353371;
			String value = (String) state.objStack[state.localPtr * -1728759187];
			CommandHandler.handle(value, true, -2118756317);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.yp(").append(')').toString());
		}
	}

	/**
	 * Returns the model to draw this frame, or null when the definition resolves to null, when no
	 * model could be built, or when cache is set but caching is refused.
	 */
	final AnimSequence resolveModel(GraphicsContext frame, int flags, boolean cache, boolean allowCache, int dummy) {
		try {
			LocDefinition loc = loader.loadFloorDef(packedId * 761370493, (byte) -28);
			if (null != loc.transformIds) {
				loc = loc.transform(ScriptConstants.defaultVars, 826262731 * client.varSource == 1 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, -1872026195);
			}
			// With no definition, any registered model is removed and lastTick is set to its fixed
			// reset value, so the next real definition counts as changed.
			if (null == loc) {
				releaseModel(frame, (byte) 98);
				lastTick = -1335665903;
				return null;
			}
			// A new definition id restarts its animation unless an explicit one is playing, and
			// drops the stale static model.
			if (!waiting && loc.id * 1838535337 != lastTick * 145689103) {
				resetPath(true, -1, 0, 0, -527525273);
				busy = false;
				cachedModel = null;
			}
			// The route is advanced before building, so the animated model reflects the current
			// frame.
			updateRoute(world, (byte) 29);
			if (allowCache) {
				// Caching needs enabled, no key already registered, and modelCacheOption not 0; a
				// false allowCache is never turned on here.
				allowCache &= (enabled & !busy & PlayerData.interfaceManager.modelCacheOption.getValue(-534789124) != 0);
			}
			// A cache-only call that cannot cache still records the id, so the change check above
			// does not fire again.
			if (cache && !allowCache) {
				lastTick = loc.id * -808456249;
				return null;
			}
			Bounds pos = world.getTransform().position;
			LevelContext ctx = client.scene.getLevel(1215651585);
			if (allowCache) {
				// The old key is taken out before a new one is added at the same floor and
				// position; busy is set again only on success.
				ctx.removeModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, 1568752275);
				busy = false;
			}
			Tile tile = ctx.tiles[floor];
			Tile below;
			if (hasPair) {
				below = ctx.altTiles[0];
			} else {
				// For example, floor 1 takes tiles[2] as the tile above, while floor 3 has none
				// and passes null.
				if (floor < 3) {
					below = ctx.tiles[1 + floor];
				} else {
					below = null;
				}
			}
			AnimSequence model = null;
			if (route.isActive(-891318163)) {
				// Cached animated models are built with the extra 0x40000 flag.
				if (allowCache) {
					flags |= 0x40000;
				}
				// shape 11 is built as shape 10 with its rotation offset by 4
				model = loc.getAnimatedModel(frame, flags, 11 != -1230526843 * size ? size * -1230526843
						: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : -928787819 * level, tile, below,
						(int) pos.x, tile.getHeight((int) pos.x, (int) pos.z, -2125760082), (int) pos.z, route, callback,
						-1819231445);
				if (null != model) {
					// Animated models register the key derived from the model, reusing the
					// previous key object, together with a lazily made flags array.
					if (allowCache) {
						if (null == this.flags) {
							this.flags = new boolean[4];
						}
						cachedKey = model.createKey(cachedKey);
						ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
						busy = true;
					}
					delay = 1841262669 * model.getDelay();
					model.prepare();
				} else {
					// A failed build forgets the key and zeroes the delay, so getDelay reports 0.
					this.flags = null;
					cachedKey = null;
					delay = 0;
				}
				// Animated frames never keep a static model, so stopping the animation forces a
				// fresh static build.
				cachedModel = null;
			} else if (cachedModel != null && (cachedModel.getFlags() & flags) == flags && loc.id * 1838535337 == 145689103 * lastTick) {
				model = cachedModel;
			} else {
				// When rebuilding, the old flags are kept. For example, a request for 0x4 over a
				// cached 0x3 builds with 0x7, so earlier callers still find what they need.
				if (cachedModel != null) {
					flags |= cachedModel.getFlags();
				}
				ModelResult result = loc.getModel(frame, flags, -1230526843 * size != 11 ? -1230526843 * size
						: 10, 11 == size * -1230526843 ? 4 + level * -928787819 : level * -928787819, tile, below,
						(int) pos.x,
						tile.getHeight((int) pos.x, (int) pos.z, -1693420218), (int) pos.z, allowCache, callback, -562650057);
				if (null != result) {
					cachedModel = model = (AnimSequence) result.model;
					if (allowCache) {
						// Static builds take their key from the result and register it with a null
						// flags array.
						cachedKey = (GroundShadow) result.key;
						this.flags = null;
						ctx.addModel(cachedKey, floor, (int) pos.x, (int) pos.z, this.flags, -1359845192);
						busy = true;
					}
					delay = 1841262669 * model.getDelay();
					model.prepare();
				} else {
					// On failure, everything cached is cleared, so the next call tries a full
					// build again.
					this.flags = null;
					cachedKey = null;
					cachedModel = null;
					delay = 0;
				}
			}
			// Recorded on every path that reaches here, so the next call can tell whether the
			// definition changed.
			lastTick = loc.id * -808456249;
			return model;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.o(").append(')').toString());
		}
	}

	/**
	 * Raises stackPtr first, then writes at the new top: 1 when toggleOption is set, otherwise 0.
	 */
	static final void pushBooleanOp(ScriptStack state, int dummy) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.toggleOption.isSet((byte) 64) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("qw.atz(").append(')').toString());
		}
	}

	/**
	 * Takes the same steps as resetPath, with offset playing the part of moveType.
	 */
	void moveAlt3(boolean reset, int target, int offset, int speed) {
		int dest = target;
		boolean isJump = false;
		if (dest == -1) {
			LocDefinition raw = loader.loadFloorDef(packedId * 761370493, (byte) -32);
			LocDefinition def = raw;
			if (def.transformIds != null) {
				def = def.transform(ScriptConstants.defaultVars, client.varSource * 826262731 == 1 ? ArchiveLoader.altVars
						: ScriptConstants.defaultVars, -2036567910);
			}
			if (null == def) {
				return;
			}
			if (def == raw) {
				raw = null;
			}
			if (def.hasAnimation(1413495630)) {
				if (false == def.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) -2) == 1) {
					if (true == reset && route.isActive(-891318163) && def.usesSequence(route.getSequence(-1795755170), (byte) 49)) {
						return;
					}
					if (145689103 * lastTick != def.id * 1838535337) {
						isJump = def.randomStart;
					}
					dest = def.getAnimation(1729836209);
					if (def.hasFixedStart(2145558098)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			} else {
				if (null != raw && raw.hasAnimation(1229120270) && (false == raw.needsOption || PlayerData.interfaceManager.animationOption.getValue((byte) 6) == 1)) {
					if (true == reset && route.isActive(-891318163) && raw.usesSequence(route.getSequence(-1019577266), (byte) 87)) {
						return;
					}
					if (def.id * 1838535337 != 145689103 * lastTick) {
						isJump = raw.randomStart;
					}
					dest = raw.getAnimation(1729836209);
					if (raw.hasFixedStart(2111641897)) {
						offset = 0;
					} else {
						offset = 1;
					}
				}
			}
		}
		if (dest == -1) {
			route.playRandom(-1, false);
		} else {
			route.play(dest, speed, offset, isJump, 686089673);
			lastUpdate = 1758871519 * client.cycle;
			busy = false;
			cachedModel = null;
		}
	}
}
