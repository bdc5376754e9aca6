/*
 * Flies an effect projectile from a spawn point to a target point so that it arrives at endCycle,
 * and before launch it can instead ride along on a tracked actor. Until the flight starts, the
 * follow methods (moveTowardsTarget and its three twins) put the projectile on the actor's tile
 * height plus a rotated part offset. moveTo then works out the horizontal direction, vertical
 * speed and acceleration from the ticks left. The step methods apply those values and set the
 * finished flag, which makes every follow method return at once. The draw, render and prepare
 * methods build the model from the effect definition and feed any particle emitters to a lazily
 * created renderer.
 */
package unnamed;

public class SceneProjectile extends SceneObject {

	/**
	 * Last cycle of the flight, taken from the travelTime argument; moveTo measures the time left
	 * as this value plus one minus the current tick.
	 */
	public final int endCycle;
	public final int targetIndex;
	public final int heightOffset;
	public final int startCycle;
	final int partIndex;
	/**
	 * Subtracted from the sampled tile height each time the projectile is put on the ground or on
	 * its actor, so it sits this far from the surface.
	 */
	final int zOffset;
	final int typeId;
	/**
	 * After its read multiplier, -1 gives a straight-line vertical path; any other value sets the
	 * launch slope in moveTo and gives a constant-acceleration arc in the step methods.
	 */
	final int arcAngle;
	/**
	 * Horizontal distance moved toward the target by each moveTo call made before the flight
	 * starts.
	 */
	final int moveSpeed;
	/**
	 * After its read multiplier, 0 means no actor to follow. In varSource mode 1 it is a one-based
	 * index into ArchiveLoader.entries. Otherwise a negative value names a player, for example -3
	 * gives player 2, and a positive value is a one-based NPC table key, for example 7 gives key
	 * 6.
	 */
	final int targetId;
	/**
	 * When true, every position change sets y from the tile height instead of from verticalSpeed
	 * and acceleration.
	 */
	final boolean snapToGround;
	final Animator animator;
	/**
	 * Copied from the model after each draw or render, and returned by isAnimationDone and
	 * hasActiveAnimation.
	 */
	boolean animating;
	/**
	 * Starts false. The first movement step sets it true, after which the follow methods do
	 * nothing and moveTo no longer moves the projectile or resets verticalSpeed.
	 */
	boolean finished;
	/**
	 * Model frame saved by the last draw, render or prepare, with a multiplier applied when stored
	 * and another when read.
	 */
	int animationState;
	int hitPoints;
	/**
	 * Particle renderer; null until updateParticles finds a model with emitters or effectors.
	 */
	AnimationModel modelRenderer;
	/**
	 * Per-time-unit x and z velocity set by moveTo; both stay 0 until moveTo runs, so stepping
	 * before then leaves x and z unchanged.
	 */
	double dirX;
	double dirY;
	/**
	 * Horizontal speed, the length of (dirX, dirY); the step methods use it with verticalSpeed to
	 * get the pitch.
	 */
	double speed;
	double acceleration;
	double verticalSpeed;

	public SceneProjectile(LevelContext levelContext, int typeId, int level, int startTick, int worldX, int worldY, int heightOffset, int spawnTick, int travelTime, int arcAngle, int moveSpeed, int targetId, int flags, int renderLayer, boolean snapToGround, int partIndex, int hitPoints) {
		// The starting height is the ground height (ComponentFactory.sampleTileValue) at the spawn point minus heightOffset. The tile range
		// starts as the single tile worldX >> 9, worldY >> 9 (x 1300 gives tile 2).
		super(levelContext, level, startTick, worldX, ComponentFactory.sampleTileValue(worldX,
			worldY, level, (byte) -124) - heightOffset,
			worldY, worldX >> 9, worldX >> 9, worldY >> 9, worldY >> 9,
			false, (byte) 0);
		try {
			this.finished = false;
			this.animationState = 0;
			this.animating = false;
			this.hitPoints = 0;
			// Each argument is stored with a fixed multiplier applied, and each read below applies
			// its own multiplier, so these fields must not be used raw.
			this.typeId = typeId * 589251059;
			this.startCycle = -1189900681 * spawnTick;
			this.endCycle = -1351829415 * travelTime;
			this.arcAngle = -871839533 * arcAngle;
			this.moveSpeed = moveSpeed * 2133532219;
			this.targetId = -997204739 * targetId;
			this.targetIndex = -1928690117 * flags;
			this.zOffset = heightOffset * 1758149761;
			this.heightOffset = 727759095 * renderLayer;
			this.snapToGround = snapToGround;
			this.finished = false;
			this.partIndex = 110125991 * partIndex;
			this.hitPoints = hitPoints * 1499324687;
			// The effect definition for typeId supplies the animation that the new animator starts
			// playing at once.
			int animId = DefinitionRegistry.effects
					.lookup(1114324795 * this.typeId, 2129475924).animationId * 808300199;
			this.animator = new AnimatorImpl(this, false);
			this.animator.play(animId, -1229689963);
			setState(1, -1916282858);
		} catch (RuntimeException e) {
			// Any runtime error is rethrown wrapped, together with a tag for this method.
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.<init>(").append(')').toString());
		}
	}

	/**
	 * One flight step of length time. x and z move by dirX and dirY times time. y follows the
	 * ground, or the parabola y += v·t + ½·a·t² followed by v += a·t, or the line y += v·t. For
	 * example v = -2, a = 0.5 and t = 4 give y += -8 + 4 = -4 and leave v at 0. The model is then
	 * pitched by atan2(verticalSpeed, speed) and turned by atan2(dirX, dirY) − π.
	 */
	public final void advanceMovementStep(int time) {
		this.finished = true;
		// Changes are made on a copy so that setPlacement applies position and rotation together.
		Placement placement = new Placement(this.getPlacement());
		Bounds bounds = placement.stats;
		bounds.x = (float) (bounds.x + dirX * (double) (time));
		bounds = placement.stats;
		bounds.z = (float) (bounds.z + dirY * (double) time);
		if (snapToGround) {
			placement.stats.y = ComponentFactory.sampleTileValue((int) placement.stats.x, (int) placement.stats.z, plane,
				(byte) -60) - 1667302273 * this.zOffset;
		} else if (-1 != arcAngle * 2026557275) {
			bounds = placement.stats;
			bounds.y = (float) (bounds.y + (verticalSpeed * time
				+ time * (0.5D * acceleration) * time));
			// The velocity is updated after y, so the position uses the velocity from the start of
			// the step; this is exact under constant acceleration.
			verticalSpeed += acceleration * time;
		} else {
			bounds = placement.stats;
			bounds.y = (float) ((double) bounds.y + verticalSpeed
				* time);
		}
		// The pitch comes from the updated verticalSpeed, so the model points along the path as it
		// is at the end of the step.
		placement.values.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(
			verticalSpeed, speed));
		// The temporary matrix comes from a pool and goes back after the multiply, so it must not
		// be kept.
		Matrix4 tempMatrix = Matrix4.obtain();
		tempMatrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(dirX,
			dirY) - (float) Math.PI);
		placement.values.multiply(tempMatrix);
		tempMatrix.release();
		setPlacement(placement);
		// The animation advances one step per call whatever time is; when the animator reports it
		// has finished, playback is reset so the effect loops.
		if (animator.advance(1, (byte) 46)
			&& animator.isFinished(2080457048)) {
			animator.resetPlayback((short) 2420);
		}
	}

	/**
	 * Does the same step as advanceMovementStep; the two bodies differ only in the constants
	 * passed to the helpers.
	 */
	public final void advanceMovement(int time) {
		this.finished = true;
		Placement placement = new Placement(this.getPlacement());
		Bounds bounds = placement.stats;
		bounds.x = (float) (bounds.x + dirX * (double) (time));
		bounds = placement.stats;
		bounds.z = (float) (bounds.z + dirY * (double) time);
		if (snapToGround) {
			placement.stats.y = ComponentFactory.sampleTileValue((int) placement.stats.x, (int) placement.stats.z, plane,
				(byte) -49) - 1667302273 * this.zOffset;
		} else if (-1 != arcAngle * 2026557275) {
			bounds = placement.stats;
			bounds.y = (float) (bounds.y + (verticalSpeed * time
				+ time * (0.5D * acceleration) * time));
			verticalSpeed += acceleration * time;
		} else {
			bounds = placement.stats;
			bounds.y = (float) ((double) bounds.y + verticalSpeed
				* time);
		}
		placement.values.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(
			verticalSpeed, speed));
		Matrix4 tempMatrix = Matrix4.obtain();
		tempMatrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(dirX,
			dirY) - (float) Math.PI);
		placement.values.multiply(tempMatrix);
		tempMatrix.release();
		this.setPlacement(placement);
		if (animator.advance(1, (byte) 47) && animator.isFinished(2047208000)) {
			animator.resetPlayback((short) 730);
		}
	}

	@Override
	public int getFrame() {
		return 759349471 * animationState;
	}

	/**
	 * Before launch, puts the projectile on the actor named by targetId: at the actor's x and z,
	 * at tile height minus zOffset, and then moved by the actor's part offset if partIndex is 0 or
	 * more. Nothing happens if no actor is found.
	 */
	public void moveTowardsTarget() {
		if (finished) {
			return;
		}
		if (1942757461 * targetId != 0) {
			Actor actor = null;
			if (826262731 * client.varSource == 1) {
				actor = (ArchiveLoader.entries[-1 + targetId * 1942757461])
					.load((byte) -121);
			} else if (targetId * 1942757461 < 0) {
				// Undoes the negative player encoding, for example targetId -5 gives index 4.
				int index = -(targetId * 1942757461) - 1;
				// The local player is taken from Globals instead of from the players array.
				if (index == client.localPlayerIndex * 1018485129) {
					actor = Globals.localPlayer;
				} else {
					actor = client.players[index];
				}
			} else {
				int index = -1 + targetId * 1942757461;
				// A key with no table node leaves actor null, so the position is not touched this
				// call.
				CacheNode node = (CacheNode) (client.npcTable).findNode(index);
				if (null != node) {
					actor = (Actor) node.value;
				}
			}
			if (actor != null) {
				Bounds bounds = (actor.getPlacement()).stats;
				setPosition(bounds.x,
					ComponentFactory.sampleTileValue((int) bounds.x,
						(int) bounds.z, plane,
						(byte) -116)
							- 1667302273 * zOffset,
					bounds.z);
				// A negative partIndex keeps the projectile at the actor's origin and adds no
				// offset.
				if (partIndex * -728624105 >= 0) {
					ObjectDefinition5 definition = actor
						.getSequence(987292134);
					int deltaX = 0;
					int deltaZ = 0;
					// The offset adds the x and z entries of both transformData and vertexData for
					// this part; either one may be missing without error.
					if (definition.transformData != null
						&& null != definition.transformData[partIndex
							* -728624105]) {
						deltaX += definition.transformData[partIndex
							* -728624105][0];
						deltaZ += definition.transformData[partIndex
							* -728624105][2];
					}
					if (null != definition.vertexData
						&& definition.vertexData[partIndex
							* -728624105] != null) {
						deltaX += definition.vertexData[partIndex
							* -728624105][0];
						deltaZ += definition.vertexData[partIndex
							* -728624105][2];
					}
					if (0 != deltaX || 0 != deltaZ) {
						int yaw = actor.moveTurner
							.getYaw(2137152232);
						// A facingTargets entry of -1, or a missing array, leaves no turn, and the
						// offset is used unrotated.
						int targetYaw = yaw;
						if (actor.facingTargets != null
							&& -1 != (actor.facingTargets[-728624105
								* partIndex])) {
							targetYaw = (actor.facingTargets[-728624105
								* partIndex]);
						}
						// rotate the part offset by the actor's turn
						int angle = (targetYaw - yaw) & 16383;
						// The mask keeps the table index between 0 and 16383; for example
						// targetYaw 100 and yaw 200 give -100 & 16383 = 16284.
						int sin = TrigTables.sine[angle];
						int cos = TrigTables.cosine[angle];
						// The products are shifted right by 14 to scale the table values back down
						// to tile units.
						int rotatedX = deltaX * cos + deltaZ * sin >> 14;
						int rotatedZ = deltaZ * cos - sin * deltaX >> 14;
						int offsetX = rotatedX;
						// The offset goes on top of the position just set, through a copied Bounds
						// that is released once setStats has taken it.
						Bounds bounds1 = Bounds
							.copyOf((getPlacement()).stats);
						bounds1.x += (float) offsetX;
						bounds1.z += (float) rotatedZ;
						setStats(bounds1);
						bounds1.release();
					}
				}
			}
		}
	}

	/**
	 * Same logic as moveTowardsTarget, except that runtime errors are wrapped with a tag for this
	 * method.
	 */
	public void moveWithTarget(int unused) {
		try {
			if (finished) {
				return;
			}
			if (1942757461 * targetId != 0) {
				Actor actor = null;
				if (826262731 * client.varSource == 1) {
					actor = (ArchiveLoader.entries[-1 + targetId * 1942757461])
						.load((byte) -100);
				} else if (targetId * 1942757461 < 0) {
					int index = -(targetId * 1942757461) - 1;
					if (index == client.localPlayerIndex * 1018485129) {
						actor = Globals.localPlayer;
					} else {
						actor = client.players[index];
					}
				} else {
					int index = -1 + targetId * 1942757461;
					CacheNode node = (CacheNode) (client.npcTable).findNode(index);
					if (null != node) {
						actor = (Actor) node.value;
					}
				}
				if (actor != null) {
					Bounds bounds = (actor.getPlacement()).stats;
					setPosition(bounds.x,
						ComponentFactory.sampleTileValue((int) bounds.x,
							(int) bounds.z, plane,
							(byte) -108)
								- 1667302273 * zOffset,
						bounds.z);
					if (partIndex * -728624105 >= 0) {
						ObjectDefinition5 definition = actor
							.getSequence(987292134);
						int deltaX = 0;
						int deltaZ = 0;
						if (definition.transformData != null
							&& null != definition.transformData[partIndex
								* -728624105]) {
							deltaX += definition.transformData[partIndex
								* -728624105][0];
							deltaZ += definition.transformData[partIndex
								* -728624105][2];
						}
						if (null != definition.vertexData
							&& definition.vertexData[partIndex
								* -728624105] != null) {
							deltaX += definition.vertexData[partIndex
								* -728624105][0];
							deltaZ += definition.vertexData[partIndex
								* -728624105][2];
						}
						if (0 != deltaX || 0 != deltaZ) {
							int yaw = actor.moveTurner
								.getYaw(1900415659);
							int targetYaw = yaw;
							if (actor.facingTargets != null
								&& -1 != (actor.facingTargets[-728624105
									* partIndex])) {
								targetYaw = (actor.facingTargets[-728624105
									* partIndex]);
							}
							// rotate the part offset by the actor's turn
							int angle = (targetYaw - yaw) & 16383;
							int sin = TrigTables.sine[angle];
							int cos = TrigTables.cosine[angle];
							int rotatedX = deltaX * cos + deltaZ * sin >> 14;
							int rotatedZ = deltaZ * cos - sin * deltaX >> 14;
							int offsetX = rotatedX;
							Bounds bounds1 = Bounds
								.copyOf((this.getPlacement()).stats);
							bounds1.x += (float) offsetX;
							bounds1.z += (float) rotatedZ;
							this.setStats(bounds1);
							bounds1.release();
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.h(").append(')').toString());
		}
	}

	/**
	 * Same logic as moveTowardsTarget; only the constants passed to the helpers differ.
	 */
	public void moveAlongTarget() {
		if (finished) {
			return;
		}
		if (1942757461 * targetId != 0) {
			Actor actor = null;
			if (826262731 * client.varSource == 1) {
				actor = (ArchiveLoader.entries[-1 + targetId * 1942757461])
					.load((byte) -107);
			} else if (targetId * 1942757461 < 0) {
				int index = -(targetId * 1942757461) - 1;
				if (index == client.localPlayerIndex * 1018485129) {
					actor = Globals.localPlayer;
				} else {
					actor = client.players[index];
				}
			} else {
				int index = -1 + targetId * 1942757461;
				CacheNode node = (CacheNode) (client.npcTable).findNode(index);
				if (null != node) {
					actor = (Actor) node.value;
				}
			}
			if (actor != null) {
				Bounds bounds = (actor.getPlacement()).stats;
				setPosition(bounds.x,
					ComponentFactory.sampleTileValue((int) bounds.x,
						(int) bounds.z, plane,
						(byte) -21)
							- 1667302273 * zOffset,
					bounds.z);
				if (partIndex * -728624105 >= 0) {
					ObjectDefinition5 definition = actor
						.getSequence(987292134);
					int deltaX = 0;
					int deltaZ = 0;
					if (definition.transformData != null
						&& null != definition.transformData[partIndex
							* -728624105]) {
						deltaX += definition.transformData[partIndex
							* -728624105][0];
						deltaZ += definition.transformData[partIndex
							* -728624105][2];
					}
					if (null != definition.vertexData
						&& definition.vertexData[partIndex
							* -728624105] != null) {
						deltaX += definition.vertexData[partIndex
							* -728624105][0];
						deltaZ += definition.vertexData[partIndex
							* -728624105][2];
					}
					if (0 != deltaX || 0 != deltaZ) {
						int yaw = actor.moveTurner
							.getYaw(1763992435);
						int targetYaw = yaw;
						if (actor.facingTargets != null
							&& -1 != (actor.facingTargets[-728624105
								* partIndex])) {
							targetYaw = (actor.facingTargets[-728624105
								* partIndex]);
						}
						// rotate the part offset by the actor's turn
						int angle = (targetYaw - yaw) & 16383;
						int sin = TrigTables.sine[angle];
						int cos = TrigTables.cosine[angle];
						int rotatedX = deltaX * cos + deltaZ * sin >> 14;
						int rotatedZ = deltaZ * cos - sin * deltaX >> 14;
						int offsetX = rotatedX;
						Bounds bounds1 = Bounds
							.copyOf((this.getPlacement()).stats);
						bounds1.x += (float) offsetX;
						bounds1.z += (float) rotatedZ;
						this.setStats(bounds1);
						bounds1.release();
					}
				}
			}
		}
	}

	/**
	 * Same logic as moveTowardsTarget; only the constants passed to the helpers differ.
	 */
	public void followTargetOffset() {
		if (finished) {
			return;
		}
		if (1942757461 * targetId != 0) {
			Actor actor = null;
			if (826262731 * client.varSource == 1) {
				actor = (ArchiveLoader.entries[-1 + targetId * 1942757461])
					.load((byte) -35);
			} else if (targetId * 1942757461 < 0) {
				int index = -(targetId * 1942757461) - 1;
				if (index == client.localPlayerIndex * 1018485129) {
					actor = Globals.localPlayer;
				} else {
					actor = client.players[index];
				}
			} else {
				int index = -1 + targetId * 1942757461;
				CacheNode node = (CacheNode) (client.npcTable).findNode(index);
				if (null != node) {
					actor = (Actor) node.value;
				}
			}
			if (actor != null) {
				Bounds bounds = (actor.getPlacement()).stats;
				setPosition(bounds.x,
					ComponentFactory.sampleTileValue((int) bounds.x,
						(int) bounds.z, plane,
						(byte) -66)
							- 1667302273 * zOffset,
					bounds.z);
				if (partIndex * -728624105 >= 0) {
					ObjectDefinition5 definition = actor
						.getSequence(987292134);
					int deltaX = 0;
					int deltaZ = 0;
					if (definition.transformData != null
						&& null != definition.transformData[partIndex
							* -728624105]) {
						deltaX += definition.transformData[partIndex
							* -728624105][0];
						deltaZ += definition.transformData[partIndex
							* -728624105][2];
					}
					if (null != definition.vertexData
						&& definition.vertexData[partIndex
							* -728624105] != null) {
						deltaX += definition.vertexData[partIndex
							* -728624105][0];
						deltaZ += definition.vertexData[partIndex
							* -728624105][2];
					}
					if (0 != deltaX || 0 != deltaZ) {
						int yaw = actor.moveTurner
							.getYaw(1711578830);
						int targetYaw = yaw;
						if (actor.facingTargets != null
							&& -1 != (actor.facingTargets[-728624105
								* partIndex])) {
							targetYaw = (actor.facingTargets[-728624105
								* partIndex]);
						}
						// rotate the part offset by the actor's turn
						int angle = (targetYaw - yaw) & 16383;
						int sin = TrigTables.sine[angle];
						int cos = TrigTables.cosine[angle];
						int rotatedX = deltaX * cos + deltaZ * sin >> 14;
						int rotatedZ = deltaZ * cos - sin * deltaX >> 14;
						int offsetX = rotatedX;
						Bounds bounds1 = Bounds
							.copyOf((this.getPlacement()).stats);
						bounds1.x += (float) offsetX;
						bounds1.z += (float) rotatedZ;
						this.setStats(bounds1);
						bounds1.release();
					}
				}
			}
		}
	}

	@Override
	boolean isAnimationDone(int unused) {
		try {
			return animating;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.bh(").append(')').toString());
		}
	}

	/**
	 * Same step as advanceMovementStep, with runtime errors wrapped with a tag for this method.
	 */
	public final void stepMovement(int time, int unused) {
		try {
			finished = true;
			Placement placement = new Placement(this.getPlacement());
			Bounds bounds = placement.stats;
			bounds.x = (float) ((double) bounds.x + dirX * (double) (time));
			bounds = placement.stats;
			bounds.z = (float) ((double) bounds.z + dirY * (double) time);
			if (snapToGround) {
				placement.stats.y = ComponentFactory.sampleTileValue((int) placement.stats.x, (int) placement.stats.z, plane,
					(byte) -38) - 1667302273 * zOffset;
			} else if (-1 != arcAngle * 2026557275) {
				bounds = placement.stats;
				bounds.y = (float) ((double) bounds.y
					+ (verticalSpeed * (double) time + (double) time
						* (0.5D * acceleration) * (double) time));
				verticalSpeed += acceleration * (double) time;
			} else {
				bounds = placement.stats;
				bounds.y = (float) ((double) bounds.y
					+ verticalSpeed * (double) time);
			}
			placement.values.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(
				verticalSpeed, speed));
			Matrix4 tempMatrix = Matrix4.obtain();
			tempMatrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(dirX,
				dirY) - (float) Math.PI);
			placement.values.multiply(tempMatrix);
			tempMatrix.release();
			setPlacement(placement);
			if (animator.advance(1, (byte) 117)
				&& animator.isFinished(1860070336)) {
				animator.resetPlayback((short) 7195);
			}
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.k(").append(')').toString());
		}
	}

	/**
	 * Works out the flight toward (targetX, targetZ, targetHeight) so that it ends when
	 * currentTick reaches endCycle. Before launch it first moves the projectile moveSpeed toward
	 * the target. The speeds are recomputed on each call, so calling it again re-aims the
	 * projectile from wherever it is.
	 */
	public final void moveTo(int targetX, int targetZ, int targetHeight, int currentTick, int unused) {
		try {
			Bounds bounds = Bounds.copy(getPlacement().stats);
			if (!finished) {
				float deltaX = targetX - bounds.x;
				float deltaZ = targetZ - bounds.z;
				// At (0,0) aiming at (300,400) the distance is 500, so a moveSpeed of 10 moves the
				// projectile to (6,8).
				float dist = (float) Math
					.sqrt(deltaX * deltaX + deltaZ * deltaZ);
				// A distance of zero skips the move; otherwise the division would give NaN.
				if (0.0F != dist) {
					bounds.x += deltaX * (-294909197 * moveSpeed) / dist;
					bounds.z += -294909197 * moveSpeed * deltaZ / dist;
				}
				if (snapToGround) {
					bounds.y = ComponentFactory.sampleTileValue(
						(int) bounds.x,
						(int) bounds.z,
						plane,
						(byte) -99)
							- zOffset * 1667302273;
				}
				setStats(bounds);
			}
			// For example endCycle 100 and currentTick 91 give 10 time units, and a 500-unit gap
			// in x then gives dirX 50. currentTick must stay at or below endCycle for this value
			// to be positive.
			double remainingTime = -1185476631 * endCycle + 1 - currentTick;
			dirX = (targetX - bounds.x) / remainingTime;
			dirY = (targetZ - bounds.z) / remainingTime;
			speed = Math.sqrt(dirX * dirX + dirY * dirY);
			if (arcAngle * 2026557275 != -1) {
				if (!finished) {
					// launch slope from the arc angle
					verticalSpeed = -speed * Math.tan(0.02454369 * (arcAngle
						* 2026557275));
				}
				// a is chosen so that y + v·T + ½·a·T² equals targetHeight. For example y 0,
				// targetHeight 100, T 10 and v -20 give a = 2·(100 + 200)/100 = 6, and then -200 +
				// 300 = 100.
				acceleration = (2.0D * (targetHeight - bounds.y - remainingTime
					* verticalSpeed)) / (remainingTime * remainingTime);
			} else {
				// Without an arc, the height changes evenly, covering the whole gap in the time
				// left.
				verticalSpeed = (targetHeight - bounds.y) / remainingTime;
			}
			bounds.release();
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.s(").append(')').toString());
		}
	}

	@Override
	public Overlay createSprite(GraphicsContext graphicsContext, int unused) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.ff(").append(')').toString());
		}
	}

	@Override
	boolean canPlace(GraphicsContext graphicsContext, int x,
			int y) {
		// canPlace, canMove, isBlocking, blocksMovement, isObstacle and isStationary all return
		// false for this object.
		return false;
	}

	@Override
	boolean canMove(GraphicsContext graphicsContext, int x, int y,
			byte unused) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fs(").append(')').toString());
		}
	}

	@Override
	boolean isBlocking() {
		return false;
	}

	@Override
	public int getFrameIndex() {
		// Gives the frame saved by the last draw, render or prepare; getFrame and getCurrentFrame
		// return the same value.
		return 759349471 * animationState;
	}

	final boolean isReady() {
		return false;
	}

	public int getHitPoints(int unused) {
		try {
			// Gives back the hitPoints constructor argument through its read multiplier;
			// currentHitPoints returns the same value.
			return -671027729 * hitPoints;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.y(").append(')').toString());
		}
	}

	/**
	 * Marks the particle renderer dirty if there is one; release does the same.
	 */
	public void releaseOverlay(int unused) {
		try {
			if (null != modelRenderer) {
				modelRenderer.setDirty();
			}
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.u(").append(')').toString());
		}
	}

	/**
	 * Same step as advanceMovementStep.
	 */
	public final void updateMovement(int time) {
		this.finished = true;
		Placement placement = new Placement(this.getPlacement());
		Bounds bounds = placement.stats;
		bounds.x = (float) (bounds.x + dirX * (double) (time));
		bounds = placement.stats;
		bounds.z = (float) (bounds.z + dirY * (double) time);
		if (snapToGround) {
			placement.stats.y = ComponentFactory.sampleTileValue((int) placement.stats.x, (int) placement.stats.z, plane,
				(byte) -119) - 1667302273 * this.zOffset;
		} else if (-1 != arcAngle * 2026557275) {
			bounds = placement.stats;
			bounds.y = (float) (bounds.y + (verticalSpeed * time
				+ time * (0.5D * acceleration) * time));
			verticalSpeed += acceleration * time;
		} else {
			bounds = placement.stats;
			bounds.y = (float) ((double) bounds.y + verticalSpeed
				* time);
		}
		placement.values.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(
			verticalSpeed, speed));
		Matrix4 tempMatrix = Matrix4.obtain();
		tempMatrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(dirX,
			dirY) - (float) Math.PI);
		placement.values.multiply(tempMatrix);
		tempMatrix.release();
		setPlacement(placement);
		if (animator.advance(1, (byte) 14) && animator.isFinished(1854039886)) {
			animator.resetPlayback((short) -2516);
		}
	}

	/**
	 * Builds the model from the effect definition for typeId using this animator, so the model
	 * shows the animator's current frame; getModel and fetchModel do the same.
	 */
	AnimSequence loadModel(GraphicsContext graphicsContext, int modelFlags) {
		return DefinitionRegistry.effects.lookup(1114324795 * typeId, 2133035094)
			.createModel(graphicsContext, modelFlags, animator, (byte) 2, 377554521);
	}

	AnimSequence getModel(GraphicsContext graphicsContext, int modelFlags, int unused) {
		try {
			return DefinitionRegistry.effects.lookup(1114324795 * typeId, 2118793433)
				.createModel(graphicsContext, modelFlags, animator, (byte) 2, -443357222);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.d(").append(')').toString());
		}
	}

	AnimSequence fetchModel(GraphicsContext graphicsContext, int modelFlags) {
		return DefinitionRegistry.effects.lookup(1114324795 * typeId, 2145194016)
			.createModel(graphicsContext, modelFlags, animator, (byte) 2, 192472991);
	}

	@Override
	boolean blocksMovement(int unused) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.bc(").append(')').toString());
		}
	}

	@Override
	boolean isObstacle() {
		return false;
	}

	@Override
	boolean hasActiveAnimation() {
		return animating;
	}

	@Override
	public int getCurrentFrame(int unused) {
		try {
			return 759349471 * animationState;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.bd(").append(')').toString());
		}
	}

	public int currentHitPoints() {
		return -671027729 * hitPoints;
	}

	@Override
	CollisionPool draw(GraphicsContext graphicsContext, int unused) {
		try {
			AnimSequence model = getModel(graphicsContext, 2048, -1065554440);
			if (null == model) {
				return null;
			}
			Matrix transform = getTransform();
			// Particles are updated before drawing; updateParticles applies the transform to the
			// model, and model.draw then uses it.
			updateParticles(graphicsContext, model, transform, 1975185127);
			CollisionPool result = RenderBuilder.acquirePooled(false, -1519857151);
			model.draw(transform, renderTargets[0], 0);
			if (null != modelRenderer) {
				graphicsContext.addEffect(modelRenderer.getSyncedRoot());
			}
			// Animating state and frame are read back from the model after drawing, which is what
			// getFrame and isAnimationDone later report.
			animating = model.isAnimating();
			model.finishRender();
			animationState = model.getFrame() * 405863199;
			return result;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fu(").append(')').toString());
		}
	}

	@Override
	CollisionPool render(GraphicsContext graphicsContext) {
		AnimSequence model = getModel(graphicsContext, 2048, -1065554440);
		if (null == model) {
			return null;
		}
		Matrix transform = getTransform();
		updateParticles(graphicsContext, model, transform, 1626009751);
		CollisionPool result = RenderBuilder.acquirePooled(false, -1325315732);
		model.draw(transform, renderTargets[0], 0);
		if (null != modelRenderer) {
			graphicsContext.addEffect(modelRenderer.getSyncedRoot());
		}
		animating = model.isAnimating();
		model.finishRender();
		animationState = model.getFrame() * 405863199;
		return result;
	}

	@Override
	void updateTileBounds(byte unused) {
		try {
			Bounds bounds = getPlacement().stats;
			minX = maxX = (short) (int) (bounds.x / 512.0F);
			minY = maxY = (short) (int) (bounds.z / 512.0F);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.by(").append(')').toString());
		}
	}

	@Override
	void recalculateTileBounds() {
		Bounds bounds = getPlacement().stats;
		minX = maxX = (short) (int) (bounds.x / 512.0F);
		minY = maxY = (short) (int) (bounds.z / 512.0F);
	}

	@Override
	public Overlay createOverlay(GraphicsContext graphicsContext) {
		return null;
	}

	@Override
	final boolean isStationary(int unused) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fw(").append(')').toString());
		}
	}

	@Override
	final void attachTo(GraphicsContext graphicsContext, RenderBatch node, int x, int y, int z, boolean flag, byte unused) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fv(").append(')').toString());
		}
	}

	@Override
	final void attach(GraphicsContext graphicsContext, RenderBatch node, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void detach(int unused) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fq(").append(')').toString());
		}
	}

	@Override
	final void detachAll() {
		throw new IllegalStateException();
	}

	@Override
	void prepareModel(GraphicsContext graphicsContext) {
		AnimSequence model = getModel(graphicsContext, 0, -1065554440);
		if (model == null) {
			return;
		}
		Matrix transform = getTransform();
		animationState = model.getFrame() * 405863199;
		model.finishRender();
		updateParticles(graphicsContext, model, transform, 1943398334);
	}

	@Override
	void preloadModel(GraphicsContext graphicsContext, int unused) {
		try {
			AnimSequence model = getModel(graphicsContext, 0, -1065554440);
			if (model == null) {
				return;
			}
			Matrix transform = getTransform();
			animationState = model.getFrame() * 405863199;
			model.finishRender();
			updateParticles(graphicsContext, model, transform, -558404344);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.fi(").append(')').toString());
		}
	}

	/**
	 * Applies the transform to the model, then passes its emitters and effectors to the particle
	 * renderer for the current cycle. The renderer's bounds come from the plane and tile range as
	 * they stand, so they lag if the tile range has not been updated.
	 */
	void updateParticles(GraphicsContext graphicsContext, AnimSequence model, Matrix transform, int unused) {
		try {
			model.applyTransform(transform);
			ModelPart[] emitters = model.getModelParts();
			ScriptCommands[] effectors = model.getCommands();
			// a new renderer is made when none is live and the model has emitters or effectors
			if ((null == modelRenderer || modelRenderer.disposed) && (null != emitters || effectors != null)) {
				modelRenderer = AnimationModel.acquire(client.cycleCounter, true);
			}
			if (null != modelRenderer) {
				modelRenderer.updateA(graphicsContext, client.cycleCounter, emitters, effectors, false);
				modelRenderer.setBounds(plane, minX, maxX, minY, maxY);
			}
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("app.o(").append(')').toString());
		}
	}

	/**
	 * Same as updateParticles, without error wrapping.
	 */
	void refreshParticles(GraphicsContext graphicsContext, AnimSequence model, Matrix transform) {
		model.applyTransform(transform);
		ModelPart[] emitters = model.getModelParts();
		ScriptCommands[] effectors = model.getCommands();
		if ((null == modelRenderer || modelRenderer.disposed) && (null != emitters || effectors != null)) {
			modelRenderer = AnimationModel.acquire(client.cycleCounter, true);
		}
		if (null != modelRenderer) {
			modelRenderer.updateA(graphicsContext, client.cycleCounter, emitters, effectors, false);
			modelRenderer.setBounds(plane, minX, maxX, minY, maxY);
		}
	}

	public void release() {
		if (null != modelRenderer) {
			modelRenderer.setDirty();
		}
	}


	/** Holds the projectile on the actor it leaves from until its flight starts: moveWithTarget. */
	public void prepare(int unused) {
		moveWithTarget(unused);
	}

	/** Aims the flight at x, z and height, arriving at endCycle: moveTo. */
	public void setTarget(int x, int z, int height, int cycle, int unused) {
		// cycle becomes currentTick in moveTo, so the time left is endCycle + 1 − cycle.
		moveTo(x, z, height, cycle, unused);
	}

	/** Moves the projectile on by time: stepMovement. */
	public void advance(int time, int unused) {
		// Also sets the finished flag, after which prepare no longer moves the projectile.
		stepMovement(time, unused);
	}

	/** Lets go of the projectile's model once it has expired: releaseOverlay. */
	public void destroy(int unused) {
		releaseOverlay(unused);
	}
}
