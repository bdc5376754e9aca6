/*
 * Runs per-frame actor work: steering a position toward a target under per-axis acceleration
 * limits, drawing every overlay shown above actors in the 3D viewport, a few script-stack
 * handlers, and sending a state notification to the server. drawEntityOverlays works in three
 * passes that share client arrays. The actor pass records overhead text positions into
 * client.overhead* and draws health bars, head icons, hint icons and hit splats. The link pass
 * runs for client.linkSources/linkTargets, and the final pass spreads and draws the recorded
 * overhead text. Each method wraps any RuntimeException through ErrorWrapper.wrapException with a
 * short tag before rethrowing it.
 */
package unnamed;

public class EntityRenderer {
	public static String statusText;

	static void clearPending() {
	}

	static WebImageFetcher pendingState = new WebImageFetcher();

	EntityRenderer() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.<init>(" + ')');
		}
	}

	static void reset() {
	}

	static void release() {
	}

	/**
	 * Advances position by one step of dt toward target, and updates velocity in place. Each local
	 * axis of matrix's frame is handled on its own: it speeds up toward the target until the
	 * stopping distance v*v/(2a) exceeds the remaining distance, then brakes toward zero. The
	 * caller's matrix is inverted in place as a side effect. Position snaps to target when the
	 * inputs fall outside the limits.
	 */
	public static void updateSteering(float dt, Bounds position, Matrix4 matrix, Bounds target, Bounds velocity, Bounds maxAccel, Bounds maxLimit, float speedLimit, float accelScale, float maxV, float minV, int mode) {
		try {
			// When already at the target the call returns early, so position, velocity and matrix
			// are all left untouched.
			if (target.matches(position))
				return;
			Bounds origin = Bounds.of(0.0F, 0.0F, 0.0F);
			// Copying the difference keeps transform() from touching target or position; the
			// offset is then expressed in matrix's frame.
			Bounds targetWorld = Bounds.copy(Bounds.subtract(target,
					position));
			targetWorld.transform(matrix);
			Bounds translation = Bounds.subtract(targetWorld, origin);
			// Despite its name, speed is the length of the local offset, that is the remaining
			// distance to the target.
			float speed = translation.length();
			// A positive speedLimit scales the acceleration with distance. The copy keeps the
			// caller's maxAccel unchanged. Example: accelScale 2, distance 10 and speedLimit 5
			// scale every axis by 4.
			if (speedLimit > 0.0F) {
				maxAccel = Bounds.copy(maxAccel);
				maxAccel.scale(accelScale * (speed / speedLimit));
			}
			// Snaps to the target and stops when x acceleration is infinite, position is NaN, or
			// the distance lies outside [minV, maxV]. Per-axis steering cannot run in these cases.
			if (Float.POSITIVE_INFINITY == maxAccel.x || Float.isNaN(position.x)
					|| speed > maxV || speed < minV) {
				position.set(target);
				velocity.zero();
			} else {
				// Inverting first lets the three unit axes below map to the local frame's basis
				// directions. The dot products then project the world velocity onto those
				// directions.
				matrix.invert();
				Bounds right = Bounds.of(1.0F, 0.0F, 0.0F);
				Bounds up = Bounds.of(0.0F, 1.0F, 0.0F);
				Bounds forward = Bounds.of(0.0F, 0.0F, 1.0F);
				right.transform(matrix);
				up.transform(matrix);
				forward.transform(matrix);
				Bounds localVelocity = Bounds.of(
						Bounds.dot(right, velocity), Bounds.dot(up,
								velocity), Bounds.dot(forward, velocity));
				Bounds vel = Bounds.copy(localVelocity);
				vel.abs();
				// Stopping distance per axis, v*v/(2a). Example: local speed 4 and acceleration 2
				// give 16/4 = 4 units.
				Bounds dynamicLimit = Bounds.divide(Bounds.multiply(vel,
						vel), Bounds.scaled(maxAccel, 2.0F));
				Bounds translationNormalized = Bounds.copy(translation);
				translationNormalized.abs();
				// accel holds the new local velocity rather than an acceleration; each axis is
				// adjusted in turn below.
				Bounds accel = Bounds.copy(localVelocity);
				// When the stopping distance exceeds the distance left, speed is reduced by
				// dt*maxAccel without crossing zero. Otherwise, while below maxLimit, the axis
				// speeds up toward the target, clamped to plus or minus maxLimit. At or above
				// maxLimit it coasts. Example: offset 3, speed 4 and acceleration 2 give stopping
				// distance 4 > 3, so this axis brakes.
				if (dynamicLimit.x > translationNormalized.x) {
					if (translation.x < 0.0F) {
						accel.x += dt * maxAccel.x;
						if (accel.x > 0.0F)
							accel.x = 0.0F;
					} else {
						accel.x -= dt * maxAccel.x;
						if (accel.x < 0.0F)
							accel.x = 0.0F;
					}
				} else if (vel.x < maxLimit.x) {
					if (translation.x < 0.0F) {
						accel.x -= dt * maxAccel.x;
						if (accel.x < -maxLimit.x)
							accel.x = -maxLimit.x;
					} else {
						accel.x += dt * maxAccel.x;
						if (accel.x > maxLimit.x)
							accel.x = maxLimit.x;
					}
				}
				// Same braking or accelerating rule as x, applied to the y axis with maxAccel.y
				// and maxLimit.y.
				if (dynamicLimit.y > translationNormalized.y) {
					if (translation.y < 0.0F) {
						accel.y += dt * maxAccel.y;
						if (accel.y > 0.0F)
							accel.y = 0.0F;
					} else {
						accel.y -= dt * maxAccel.y;
						if (accel.y < 0.0F)
							accel.y = 0.0F;
					}
				} else if (vel.y < maxLimit.y) {
					if (translation.y < 0.0F) {
						accel.y -= dt * maxAccel.y;
						if (accel.y < -maxLimit.y)
							accel.y = -maxLimit.y;
					} else {
						accel.y += dt * maxAccel.y;
						if (accel.y > maxLimit.y)
							accel.y = maxLimit.y;
					}
				}
				// Same rule again for the z axis.
				if (dynamicLimit.z > translationNormalized.z) {
					if (translation.z < 0.0F) {
						accel.z += dt * maxAccel.z;
						if (accel.z > 0.0F)
							accel.z = 0.0F;
					} else {
						accel.z -= dt * maxAccel.z;
						if (accel.z < 0.0F)
							accel.z = 0.0F;
					}
				} else if (vel.z < maxLimit.z) {
					if (translation.z < 0.0F) {
						accel.z -= dt * maxAccel.z;
						if (accel.z < -maxLimit.z)
							accel.z = -maxLimit.z;
					} else {
						accel.z += dt * maxAccel.z;
						if (accel.z > maxLimit.z)
							accel.z = maxLimit.z;
					}
				}
				// Rebuilds a world-space velocity from the three local components along the basis
				// directions found above.
				Bounds change = Bounds.scaled(right, accel.x);
				change.addScaled(up, accel.y);
				change.addScaled(forward, accel.z);
				// The blended velocity, and not change itself, is what moves the position by
				// velocity*dt on the next line.
				velocity.blend(change, 0.8F);
				position.add(Bounds.scaled(velocity, dt));
				vel.release();
				accel.release();
				translationNormalized.release();
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.y(" + ')');
		}
	}

	/**
	 * Draws overlays for every visible actor inside the viewport given by x, y, width and height.
	 * drawy starts just above the projected head and moves upward by each layer drawn, so bars,
	 * head icons, hint icons and text stack without overlapping. The overhead-text arrays are
	 * filled in the actor loop and read only in the final loop.
	 */
	static final void drawEntityOverlays(int x, int y, int width, int height,
			int extraX, int extraY, int reserved) {
		try {
			// Number of local players; in the player and npc layout, entity indices below it are
			// players and the rest are npcs at entityIndex - localCount.
			int localCount = -2014134379 * EntitySyncManager.activeCount;
			int[] indices = EntitySyncManager.activeIndices;
			client.overheadCount = 0;
			int entityCount;
			// When the scaled varSource equals 1, actors come from RenderConstants.spawns.
			// Otherwise the loop covers the players first and then the npcs.
			if (1 == client.varSource * 826262731)
				entityCount = RenderConstants.spawns.length;
			else
				entityCount = 988537103 * client.npcCount + localCount;
			Actor actor;
			for (int entityIndex = 0; entityIndex < entityCount; entityIndex++) {
				EntityConfig config = null;
				if (1 == 826262731 * client.varSource) {
					NpcSpawn spawn = RenderConstants.spawns[entityIndex];
					// Spawns that are hidden, or whose actor's turnSpeed value does not match the
					// current loopCycle, are not drawn.
					if (!spawn.visible)
						continue;
					actor = spawn.getActor((byte) -80);
					if (1350171139 * actor.turnSpeed != client.loopCycle * 1727376767)
						continue;
					if (spawn.configIndex * -743033099 >= 0) {
						config = ((Npc) actor).definition;
						// An npc definition with transforms is swapped for its transformed form. A
						// null result skips the actor entirely.
						if (null != config.transforms) {
							config = config.transform(ObjectNodePool.cacheRef,
									ObjectNodePool.cacheRef, -863264862);
							if (config == null)
								continue;
						}
					}
				} else {
					if (entityIndex < localCount) {
						actor = client.players[indices[entityIndex]];
					} else {
						actor = (Actor) ((CacheNode) client.npcTable
								.findNode(client.npcIndices[entityIndex - localCount])).value;
						config = ((Npc) actor).definition;
						if (config.transforms != null) {
							config = config.transform(ObjectNodePool.cacheRef,
									ObjectNodePool.cacheRef, -320520310);
							if (config == null)
								continue;
						}
					}
					// Because && binds tighter than ||, an actor is skipped when poseIndex is
					// negative. It is also skipped when it is both out of step with loopCycle and
					// on a different plane from the local player.
					if (actor.poseIndex * -723880007 < 0
							|| 1727376767 * client.loopCycle != actor.turnSpeed * 1350171139
							&& actor.plane != Globals.localPlayer.plane)
						continue;
				}
				// Projects the actor's overhead point into client.screenPos. A negative x there
				// means no usable screen point, and the actor is skipped.
				FlagMode.computeScreenPosition(actor, actor.getOverheadHeight((short) -18097), false, (byte) -56);
				if (client.screenPos[0] < 0.0F)
					continue;
				// Records overhead text for the last pass: half its pixel width, screen x and y,
				// and its source. Recording stops once overheadCount reaches overheadLimit.
				if (actor.isReady(-1009484734)) {
					ClientOpRunner source = actor.getSequenceInfo(-1057232402);
					if (null != source && client.overheadCount * 279682813 < 625484975 * client.overheadLimit) {
						client.overheadHalfWidths[client.overheadCount * 279682813] = ScriptCommand.sprites
								.getTextWidth(source.getTitle(2098373894),
										1649154129) / 2;
						client.overheadXs[client.overheadCount * 279682813] = (int) client.screenPos[0];
						client.overheadYs[client.overheadCount * 279682813] = (int) client.screenPos[1];
						client.overheadSources[client.overheadCount * 279682813] = source;
						client.overheadCount -= 1264980395;
					}
				}
				// Starting y sits one font ascent above the projected point, in viewport
				// coordinates.
				int drawy = (int) (y + client.screenPos[1]) - ScriptCommand.sprites.ascent * 678879801;
				boolean flag = false;
				// Health bars are drawn only for actors whose isActive is false. Each queued bar
				// is drawn if it has a state at clientCycle. A bar with no state is removed when
				// containsKey reports it.
				if (!actor.isActive && !actor.hitQueue.isEmpty(-279060684)) {
					for (SortedEntityList bar = (SortedEntityList) actor.hitQueue.first(917105368); null != bar; bar = (SortedEntityList) actor.hitQueue.next((short) -22410)) {
						Bounds2 barState = bar.findAt(client.clientCycle, 1679245424);
						if (null != barState) {
							EntityCache c = bar.world;
							PlayerEntity player = actor instanceof PlayerEntity ? (PlayerEntity) actor : null;
							WidgetComponent leftModel;
							WidgetComponent rightModel;
							// The background and fill sprite pair is chosen by player kind; npcs
							// use the same pair as ValueKind.ZERO players.
							if (player == null
									|| ValueKind.ZERO == player.kind) {
								leftModel = c
										.getEntity(
												MapTile.graphicsContext,
												-290919037 * c.animId, (byte) 126);
								rightModel = c
										.getEntity(
												MapTile.graphicsContext,
												-929670011 * c.modelId, (byte) 84);
							} else if (player.kind == ValueKind.TWO) {
								leftModel = c
										.getEntity(
												MapTile.graphicsContext,
												-966624095 * c.rangeX, (byte) 39);
								rightModel = c
										.getEntity(
												MapTile.graphicsContext,
												1078862937 * c.hintId, (byte) 56);
							} else {
								leftModel = c
										.getEntity(
												MapTile.graphicsContext,
												c.locId * 1244395001, (byte) 56);
								rightModel = c
										.getEntity(
												MapTile.graphicsContext,
												c.mapId * 1489761387, (byte) 117);
							}
							if (null != leftModel
									&& null != rightModel) {
								int alphaMask = 255;
								int inIndex = -1;
								
								// Cycles elapsed since this bar state began.
								int widthsum = client.clientCycle - 356183719 * barState.left;

								int maxWidth = rightModel.getWidth() * (barState.right * 1760472937) / 255;
								int actualWidth;
								// Within the transition time, the fill width moves from the start
								// fraction toward the end fraction of the full width, with elapsed
								// rounded down to a multiple of the step. A zero step keeps the
								// width at the start fraction. Example: full width 30, start 255,
								// end 0, duration 10, step 2, elapsed 5 gives factor 4 and width
								// 30 + 4*(0-30)/10 = 18.
								if (673343315 * barState.bottom > widthsum) {
									int factor = c.stateBits * 1666532753 == 0 ? 0 : (widthsum /
											(c.stateBits * 1666532753) * (1666532753 * c.stateBits));
									int base = rightModel.getWidth()
											* (barState.top * 1285131157)
											/ 255;
									actualWidth = base
											+ (factor * (maxWidth - base))
											/ (barState.bottom * 673343315);
								} else {
									// After the transition the width stays at its final value.
									// widthsum is reused as the time left in the display window.
									// When dataIndex is non-negative, alpha is that remaining time
									// times 256 over the fade span, so the bar fades out.
									actualWidth = maxWidth;
									widthsum = (c.scaleBits * 997592597)
											+ (barState.bottom * 673343315)
											- widthsum;
									if (864300239 * c.dataIndex >= 0)
										alphaMask = (widthsum << 8)
												/ (c.scaleBits * 997592597
														- c.dataIndex
														* 864300239);
								}
								// A bar with a nonzero end fraction always keeps at least 2 pixels
								// of fill visible.
								if (barState.right * 1760472937 > 0 && actualWidth < 2)
									actualWidth = 2;
								int barHeight = leftModel.getHeight();
								int drawx = (int) (client.screenPos[0]
										+ x
										- (leftModel.getWidth() >> 1));
								drawy -= barHeight;
								// The background sprite is drawn whole. The clip is then narrowed
								// to actualWidth so the fill sprite shows only its filled part.
								// Alpha from 0 to 254 goes into the top byte of a white tint; any
								// other value draws opaque.
								if (alphaMask >= 0 && alphaMask < 255) {
									int maskedAlphaMask = alphaMask << 24;
									int color = maskedAlphaMask | 0xffffff;
									leftModel.drawTinted(drawx, drawy, 0, color, 1);
									MapTile.graphicsContext.setClip(drawx, drawy, drawx
											+ actualWidth, drawy + barHeight);
									rightModel.drawTinted(drawx, drawy, 0, color, 1);
								} else {
									leftModel.draw(drawx, drawy);
									MapTile.graphicsContext.setClip(drawx, drawy, (drawx
											+ actualWidth), drawy + barHeight);
									rightModel.draw(drawx, drawy);
								}
								// Restores the clip to the full viewport so later layers are not
								// cut off at the bar's width.
								MapTile.graphicsContext.restoreClip(x, y, x + width, height
										+ y);
								drawy -= 2;
								flag = true;
							}
						} else if (bar.containsKey(-830112515))
							bar.remove(811709540);
					}
				}
				// Without a drawn bar, drawy still moves up by sharedHook.lightLevel plus 2, so
				// icons sit at the same height either way.
				if (flag == false)
					drawy -= 538829525 * SlotSynchronizer.sharedHook.lightLevel + 2;
				// Head icons. A null config means the actor is taken as a PlayerEntity, with its
				// own icon arrays; npcs use their definition or overlay arrays.
				if (!actor.isActive) {
					if (null == config) {
						PlayerEntity npc2 = (PlayerEntity) actor;
						for (int iconIndex = 0; iconIndex < npc2.iconSprites.length; iconIndex++) {
							if (npc2.iconSprites[iconIndex] >= 0) {
								Object placeholder = null;
								int slotIndex = npc2.iconSprites[iconIndex];
								int headIdx = npc2.iconArchives[iconIndex];
								// Cache key packs archive and slot as archive<<8 | slot. Example:
								// archive 3 and slot 2 give key 770. Sprites are created once on a
								// cache miss and stored under that key.
								long headKey = headIdx << 8 | slotIndex;
								WidgetComponent icon = (WidgetComponent) client.headIconCache
										.lookup(headKey);
								if (icon == null) {
									StreamReader[] sprites = ModelLoader2
											.loadAllByKey(Platform.spriteArchive, headIdx, 0);
									// An archive that is not loaded skips only this icon; the
									// remaining icons are still tried.
									if (sprites == null)
										continue;
									icon = MapTile.graphicsContext.createSprite(
											sprites[slotIndex], true);
									client.headIconCache.store(icon, headKey);
								}
								if (icon != null) {
									drawy -= icon.getHeight();
									// Player icons sit 12 pixels left of the screen x, while npc
									// icons below are centred by half their width.
									icon.draw((int) (client.screenPos[0] + x
											- 12.0F), drawy);
									drawy -= 2;
								}
							}
						}
					} else {
						Npc npc = (Npc) actor;
						// An npc's overlay supplies both icon arrays when present, otherwise its
						// definition does.
						int[] cth = null != npc.overlay ? npc.overlay.iconArchives : npc.definition.iconArchives;
						short[] ctb = null != npc.overlay ? npc.overlay.iconSprites : npc.definition.iconSprites;

						if (ctb != null && null != cth) {
							for (int iconIndex = 0; iconIndex < ctb.length; iconIndex++) {
								if (ctb[iconIndex] >= 0 && cth[iconIndex] >= 0) {
									Object placeholder = null;
									long l = cth[iconIndex] << 8 | ctb[iconIndex];
									WidgetComponent icon = (WidgetComponent) client.headIconCache
											.lookup(l);
									if (icon == null) {
										StreamReader[] sprites = ModelLoader2
												.loadAllByKey(Platform.spriteArchive,
														cth[iconIndex], 0);
										if (sprites == null)
											continue;
										icon = MapTile.graphicsContext.createSprite(
												sprites[ctb[iconIndex]], true);
										client.headIconCache.store(icon, l);
									}
									if (null != icon) {
										drawy -= icon.getHeight();
										icon.draw((int) (x + client.screenPos[0] - (icon
												.getWidth() >> 1)), drawy);
										drawy -= 2;
									}
								}
							}
						}
					}
				}
				// For PlayerEntity actors, hints of type 10 match against indices[]. For others, type 1
				// matches against npcIndices. The tallest matching icon decides how far drawy
				// moves.
				if (actor instanceof PlayerEntity) {
					if (entityIndex >= 0) {
						int maxHeight = 0;
						CollisionResolver[] hints = client.hints;
						for (int hintIndex = 0; hintIndex < hints.length; hintIndex++) {
							CollisionResolver hint = hints[hintIndex];
							if (null != hint
									&& 10 == hint.type * -1108051309
									&& indices[entityIndex] == 1930381581 * hint.targetIndex) {

								// Every matching icon is drawn at the same drawy, so they overlap.
								// drawy moves only once, by the tallest icon.
								WidgetComponent icon = Config.hintIcons[1674331701 * hint.sprite];
								if (icon.getHeight() > maxHeight) {
									maxHeight = icon.getHeight();
								}
								icon.draw((int) (x + client.screenPos[0] - 12.0F), drawy
										- icon.getHeight());
							}
						}
						if (maxHeight > 0)
							drawy -= 2 + maxHeight;
					}
				} else {
					int maxHeight = 0;
					CollisionResolver[] hints = client.hints;
					for (int hintIndex = 0; hintIndex < hints.length; hintIndex++) {
						CollisionResolver hint = hints[hintIndex];
						if (null != hint
								&& -1108051309 * hint.type == 1
								&& client.npcIndices[entityIndex - localCount]
										== 1930381581 * hint.targetIndex) {
							WidgetComponent icon = Config.hintIcons[hint.sprite * 1674331701];
							if (icon.getHeight() > maxHeight)
								maxHeight = icon.getHeight();
							boolean bool;
							// A targetExtra of 0 means the icon is always shown. Otherwise it shows
							// for the first half of each period. For example, a tick value of 20
							// and targetExtra 2 give halfPeriod 20*1000/2/2 = 5000.
							if (0 == hint.targetExtra * 1508759429)
								bool = true;
							else {
								int halfPeriod = ActionPacketSender.nanosPerTick(-1153499687)
										* 1000 / (1508759429 * hint.targetExtra) / 2;
								bool = client.clientCycle % (halfPeriod * 2) < halfPeriod;
							}
							if (bool)
								icon.draw((int) (x + client.screenPos[0] - 12.0F),
										drawy - icon.getHeight());
						}
					}
					if (maxHeight > 0)
						drawy -= 2 + maxHeight;
				}
				// Hit splats, one per slot up to sharedHook.tableSize. With a source id, a slot
				// whose readyTime has passed is expired and skipped. Without one, a negative
				// readyTime marks an empty slot.
				for (int splatIndex = 0; splatIndex < -1934569259
						* SlotSynchronizer.sharedHook.tableSize; splatIndex++) {
					int readyTime = actor.hitTimes[splatIndex];
					int id = actor.hitSources[splatIndex];
					ObjectDefinition4 def1 = null;
					int deltayms = 0;
					if (id >= 0) {
						if (readyTime <= client.clientCycle)
							continue;

						def1 = (ExpiringIntCache.sharedStore.getDefinition(
								actor.hitSources[splatIndex],
								-35605792));
						if (null != def1 && null != def1.childIds) {
							def1 = def1.resolveChild(
									ObjectNodePool.cacheRef,
									ObjectNodePool.cacheRef, -1228958381);

							// A source whose child cannot be resolved clears its slot, so it is
							// not looked up again.
							if (null == def1) {
								actor.hitTimes[splatIndex] = -1;
								continue;
							}
						}
						// deltayms is the splat's display duration in cycles, taken from the
						// resolved definition.
						deltayms = (-1015807599 * def1.animationId);
					} else if (readyTime < 0)
						continue;
					int id2 = actor.hitTypes[splatIndex];
					ObjectDefinition4 def2 = null;
					if (id2 >= 0) {
						def2 = (ExpiringIntCache.sharedStore.getDefinition(
								id2, -35605792));
						if (def2 != null && def2.childIds != null)
							def2 = def2.resolveChild(
									ObjectNodePool.cacheRef,
									ObjectNodePool.cacheRef, -349706854);
					}
					// A splat shows only during the last deltayms cycles before readyTime.
					// Example: readyTime 100 and duration 30 show it from cycle 70 through 99.
					if (readyTime - deltayms > client.clientCycle)
						continue;
					if (def1 == null) {
						// A slot whose source id is negative but whose readyTime is non-negative
						// is cleared here rather than drawn.
						actor.hitTimes[splatIndex] = -1;
					} else {
						// Splats anchor at half the overhead height, shifted by per-slot x and y
						// offsets from sharedHook.
						FlagMode.computeScreenPosition(actor,
								actor.getOverheadHeight((short) -27818) / 2,
								false, (byte) 3);
						if (client.screenPos[0] > -1.0F) {
							client.screenPos[0] += SlotSynchronizer.sharedHook.parameterIds[splatIndex];
							client.screenPos[1] += SlotSynchronizer.sharedHook.parameterOffsets[splatIndex];
							WidgetComponent leftBase1 = null;
							WidgetComponent leftFill1 = null;
							WidgetComponent leftBase2 = null;
							WidgetComponent leftFill2 = null;

							int leftBaseW1 = 0;
							int leftFillW1 = 0;
							int leftBaseW2 = 0;
							int leftFillW2 = 0;

							int leftBaseH1 = 0;
							int leftFillH1 = 0;
							int leftBaseH2 = 0;
							int leftFillH2 = 0;

							WidgetComponent rightBase1 = null;
							WidgetComponent rightFill1 = null;
							WidgetComponent rightBase2 = null;
							WidgetComponent rightFill2 = null;

							int rightBaseW1 = 0;
							int rightFillW1 = 0;
							int rightBaseW2 = 0;
							int rightFillW2 = 0;

							int rightBaseH1 = 0;
							int rightFillH1 = 0;
							int rightBaseH2 = 0;
							int rightFillH2 = 0;

							// Each definition gives up to four sprites. readOffsets writes into
							// the shared client.spriteOffsets buffer, so element 0 must be read
							// right after each call, before the next call overwrites it.
							rightBase1 = def1.getPrimaryModelChecked(MapTile.graphicsContext, 398397860);
							if (rightBase1 != null) {
								rightBaseW1 = rightBase1.getWidth();
								rightBase1
										.readOffsets(client.spriteOffsets);
								rightBaseH1 = client.spriteOffsets[0];
							}
							rightFill1 = def1.getSecondaryModel(MapTile.graphicsContext, (byte) -41);
							if (null != rightFill1) {
								rightFillW1 = rightFill1.getWidth();
								rightFill1
										.readOffsets(client.spriteOffsets);
								rightFillH1 = client.spriteOffsets[0];
							}
							rightBase2 = def1
									.getTertiaryModelChecked(MapTile.graphicsContext, (byte) -81);
							if (null != rightBase2) {
								rightBaseW2 = rightBase2.getWidth();
								rightBase2
										.readOffsets(client.spriteOffsets);
								rightBaseH2 = client.spriteOffsets[0];
							}
							rightFill2 = def1.getQuaternaryModel(MapTile.graphicsContext, -476930135);
							if (rightFill2 != null) {
								rightFillW2 = rightFill2.getWidth();
								rightFill2
										.readOffsets(client.spriteOffsets);
								rightFillH2 = client.spriteOffsets[0];
							}
							if (null != def2) {
								leftBase1 = def2.getPrimaryModelChecked(MapTile.graphicsContext, 1652697670);
								if (null != leftBase1) {
									leftBaseW1 = leftBase1.getWidth();
									leftBase1
											.readOffsets(client.spriteOffsets);
									leftBaseH1 = client.spriteOffsets[0];
								}
								leftFill1 = def2.getSecondaryModel(MapTile.graphicsContext, (byte) 21);
								if (null != leftFill1) {
									leftFillW1 = leftFill1.getWidth();
									leftFill1
											.readOffsets(client.spriteOffsets);
									leftFillH1 = client.spriteOffsets[0];
								}
								leftBase2 = def2
										.getTertiaryModelChecked(MapTile.graphicsContext, (byte) -30);
								if (null != leftBase2) {
									leftBaseW2 = leftBase2.getWidth();
									leftBase2
											.readOffsets(client.spriteOffsets);
									leftBaseH2 = client.spriteOffsets[0];
								}
								leftFill2 = def2.getQuaternaryModel(MapTile.graphicsContext, 147190601);
								if (null != leftFill2) {
									leftFillW2 = leftFill2.getWidth();
									leftFill2
											.readOffsets(client.spriteOffsets);
									leftFillH2 = client.spriteOffsets[0];
								}
							}
							// Fonts and metrics fall back to the defaults and are replaced only
							// when both load for the definition's font id.
							FontRenderer rightFont = SpriteDecoder.defaultFont;
							FontRenderer leftFont = SpriteDecoder.defaultFont;

							ResultProvider rightFormatter = Config.defaultMetrics;
							ResultProvider leftFormatter = Config.defaultMetrics;

							int rightFontId = -1387506167 * def1.modelId;
							if (rightFontId >= 0) {
								FontRenderer font = ScriptOpcodes2.fontLoader.loadFont(
												client.fontArchive, rightFontId,
												true, def1.hasOverride,
												1896309508);
								ResultProvider provider = ScriptOpcodes2.fontLoader.loadMetrics(client.fontArchive,
												rightFontId, 1913569693);
								if (null != font && null != provider) {
									rightFont = font;
									rightFormatter = provider;
								}
							}
							if (null != def2) {
								int leftFontId = -1387506167 * def2.modelId;
								if (leftFontId >= 0) {
									FontRenderer font = ScriptOpcodes2.fontLoader.loadFont(
													client.fontArchive, leftFontId,
													true, def2.hasOverride,
													-2072631308);
									ResultProvider provider = ScriptOpcodes2.fontLoader.loadMetrics(
													client.fontArchive, leftFontId,
													2085020673);
									if (font != null && provider != null) {
										leftFont = font;
										leftFormatter = provider;
									}
								}
							}
							String rightText = null;
							String leftText = null;
							int leftTextWidth = 0;
							int rightTextWidth = 0;
							// The right text formats hitAmounts and the optional left text formats
							// hitDelays. Each width is measured with the metrics that belong to
							// its font.
							rightText = def1.formatWithScale(
									actor.hitAmounts[splatIndex],
									(short) 4077);
							rightTextWidth = rightFormatter.measureWidth(rightText,
									829465889);
							if (def2 != null) {
								leftText = def2.formatWithScale(
										actor.hitDelays[splatIndex],
										(short) 17006);
								leftTextWidth = leftFormatter.measureWidth(leftText,
										2101522955);
							}
							int fullTilesLeft = 0;

							int fullTipplesRight = 0;
							// Fill tiles needed to cover the text: width / tileWidth + 1. Example:
							// 23-pixel text on 8-pixel tiles needs 3 tiles, 24 pixels in all.
							if (rightFillW1 > 0)
								fullTilesLeft = rightTextWidth / rightFillW1 + 1;

							if (null != def2 && leftFillW1 > 0)
								fullTipplesRight = 1 + leftTextWidth / leftFillW1;
							// Lays out the pieces left to right in cursorX: base1, a 2-pixel gap,
							// base2, the tiled fill, then fill2. The optional left group follows
							// after another gap in the same order. Despite their names,
							// rightFill1End is where rightBase2 starts and rightFill2End is where
							// the fill tiles start.
							int cursorX = 0;
							int rightBase1End = cursorX;
							if (rightBaseW1 > 0)
								cursorX += rightBaseW1;

							cursorX += 2;
							int rightFill1End = cursorX;
							if (rightBaseW2 > 0)
								cursorX += rightBaseW2;

							int rightFill2End = cursorX;
							int rightTextStart = cursorX;
							int rightTileFill1End;
							if (rightFillW1 > 0) {
								rightTileFill1End = rightFillW1 * fullTilesLeft;
								cursorX += rightTileFill1End;

								// Centres the text inside the tiles. Example: 24 pixels of tiles
								// and 23 pixels of text give offset 1/2 = 0.
								rightTextStart += (rightTileFill1End - rightTextWidth)
										/ 2;
							} else
								cursorX += rightTextWidth;
							int rightTextEnd = cursorX;
							if (rightFillW2 > 0)
								cursorX += rightFillW2;

							int leftBase1End = 0;
							int leftFill1End = 0;

							int leftBase2End = 0;
							int leftFill2End = 0;

							int leftTextStart = 0;
							if (null != def2) {
								cursorX += 2;
								leftBase1End = cursorX;
								if (leftBaseW1 > 0)
									cursorX += leftBaseW1;

								cursorX += 2;
								leftFill1End = cursorX;
								if (leftBaseW2 > 0)
									cursorX += leftBaseW2;

								leftBase2End = cursorX;
								leftTextStart = cursorX;
								if (leftFillW1 > 0) {
									int tiledWidth = fullTipplesRight
											* leftFillW1;
									cursorX += tiledWidth;

									leftTextStart += (tiledWidth - leftTextWidth)
											/ 2;
								} else
									cursorX += leftTextWidth;

								leftFill2End = cursorX;
								if (leftFillW2 > 0)
									cursorX += leftFillW2;

							}
							// Over the splat's life, xDelta goes from 0 up to mapIcon and yDelta
							// from 0 down to -color. Example: mapIcon 10, duration 30 and 15 ticks
							// left give xDelta 10 - 10*15/30 = 5.
							int ticksLeft = actor.hitTimes[splatIndex] - client.clientCycle;
							int xDelta = (853128775 * def1.mapIcon - 853128775
									* def1.mapIcon * ticksLeft
									/ (def1.animationId * -1015807599));
							int yDelta = (ticksLeft * (1500522229 * def1.color)
									/ (def1.animationId * -1015807599)
									+ -(1500522229 * def1.color));

							// Centres the total laid-out width cursorX on the projected x.
							int drawx = (int) (xDelta + (client.screenPos[0] + x
									- (cursorX >> 1)));
							int baseY = (int) (client.screenPos[1] + y
									- 12.0F + yDelta);
							// Text baseline is 15 pixels below baseY, plus each definition's own
							// vertical offset.
							int ty = -351023747 * def1.width + (15 + baseY);

							int leftTextY = 0;
							if (def2 != null)
								leftTextY = (def2.width * -351023747 + (15 + baseY));

							int alphaMask = 255;
							// With a non-negative fade start, alpha is ticksLeft*256 / (duration -
							// fadeStart). Example: duration 30 and fade 20 give 256 (opaque) at 10
							// ticks left and 128 at 5 ticks left.
							if (-41526017 * def1.rotation >= 0)
								alphaMask = ((ticksLeft << 8) / (-1015807599
										* def1.animationId - (def1.rotation * -41526017)));

							// Tinted draws carry the fade alpha. The text colour is the definition
							// colour ORed with the same alpha byte; the opaque branch uses a full
							// alpha byte instead.
							if (alphaMask >= 0 && alphaMask < 255) {
								int maskedAlphaMask = alphaMask << 24;
								int color = maskedAlphaMask | 0xffffff;

								if (rightBase1 != null)
									rightBase1.drawTinted(drawx + rightBase1End - rightBaseH1, baseY, 0, color, 1);

								if (null != rightBase2)
									rightBase2.drawTinted(rightFill1End + drawx - rightBaseH2 + -1898245767 * def1.sizeX,
													(baseY + -1935163921 * def1.sizeY), 0, color, 1);
								if (rightFill1 != null) {
									for (int tile = 0; tile < fullTilesLeft; tile++)
										rightFill1.drawTinted(rightFill2End + drawx
														- rightFillH1 + rightFillW1 * tile + -1898245767 * def1.sizeX,
												(baseY + -1935163921 * def1.sizeY), 0, color, 1);
								}
								if (rightFill2 != null)
									rightFill2.drawTinted(rightTextEnd + drawx - rightFillH2 + -1898245767 * def1.sizeX,
													baseY + -1935163921 * def1.sizeY, 0, color, 1);

								rightFont.drawString(rightText, drawx + rightTextStart, ty, (-1268656033 * def1.secondaryModelId | maskedAlphaMask), 0, (byte) -4);
								if (def2 != null) {
									if (leftBase1 != null)
										leftBase1.drawTinted(drawx + leftBase1End - leftBaseH1, baseY, 0, color, 1);

									if (leftBase2 != null)
										leftBase2.drawTinted(drawx + leftFill1End - leftBaseH2 + -1898245767 * def2.sizeX,
														baseY + -1935163921 * def2.sizeY, 0, color, 1);
									if (leftFill1 != null) {
										for (int tile = 0; tile < fullTipplesRight; tile++)
											leftFill1.drawTinted(drawx + leftBase2End - leftFillH1 + leftFillW1 * tile + -1898245767 * def2.sizeX,
															baseY + -1935163921 * def2.sizeY, 0, color, 1);
									}
									if (null != leftFill2)
										leftFill2.drawTinted(leftFill2End + drawx - leftFillH2 + -1898245767 * def2.sizeX,
														baseY + -1935163921 * def2.sizeY, 0, color, 1);
									leftFont.drawString(leftText, drawx + leftTextStart, leftTextY, -1268656033 * def2.secondaryModelId | maskedAlphaMask, 0, (byte) -102);
								}
							} else {
								if (rightBase1 != null)
									rightBase1.draw(rightBase1End + drawx - rightBaseH1, baseY);

								if (null != rightBase2)
									rightBase2.draw((rightFill1End + drawx - rightBaseH2 + -1898245767 * def1.sizeX),
													-1935163921 * def1.sizeY + baseY);

								if (null != rightFill1) {
									for (int tile = 0; tile < fullTilesLeft; tile++)
										rightFill1.draw(rightFill2End + drawx
														- rightFillH1 + rightFillW1 * tile + -1898245767 * def1.sizeX,
												baseY + -1935163921 * def1.sizeY);
								}
								if (null != rightFill2)
									rightFill2.draw(rightTextEnd + drawx - rightFillH2 + -1898245767 * def1.sizeX,
													-1935163921 * def1.sizeY + baseY);

								rightFont.drawString(rightText, drawx + rightTextStart, ty, (-1268656033 * def1.secondaryModelId | 255 << 24), 0, (byte) -104);
								if (def2 != null) {
									if (null != leftBase1)
										leftBase1.draw(leftBase1End + drawx - leftBaseH1, baseY);

									if (leftBase2 != null)
										leftBase2.draw(leftFill1End + drawx - leftBaseH2 + -1898245767 * def2.sizeX,
														baseY + -1935163921 * def2.sizeY);
									if (null != leftFill1) {
										for (int tile = 0; tile < fullTipplesRight; tile++)
											leftFill1.draw(leftBase2End + drawx
															- leftFillH1 + leftFillW1 * tile + -1898245767 * def2.sizeX,
													(-1935163921 * def2.sizeY + baseY));

									}
									if (leftFill2 != null)
										leftFill2.draw(leftFill2End + drawx - leftFillH2 + def2.sizeX * -1898245767, def2.sizeY * -1935163921 + baseY);
									leftFont.drawString(leftText, drawx + leftTextStart, leftTextY, -1268656033 * def2.secondaryModelId | 255 << 24, 0, (byte) -76);
								}
							}
						}
					}
				}
			}
			// Links pair two actors; ids below 2048 index client.players, and larger ids look up
			// npcTable with 2048 subtracted.
			for (int linkIndex = 0; linkIndex < -76870747 * client.linkCount; linkIndex++) {
				int idNumber1 = client.linkSources[linkIndex];
				Actor firstActor;
				if (idNumber1 < 2048)
					firstActor = client.players[idNumber1];
				else
					firstActor = (Actor) ((CacheNode) client.npcTable.findNode(idNumber1 - 2048))
							.value;

				int idNumber2 = client.linkTargets[linkIndex];
				Actor secondActor;
				if (idNumber2 < 2048)
					secondActor = client.players[idNumber2];
				else
					secondActor = (Actor) ((CacheNode) client.npcTable
							.findNode(idNumber2 - 2048)).value;

				// The compound assignment writes back to firstActor.animFrame on every call, so
				// this state changes every time the overlays are drawn.
				ScriptOpcodes.layoutInventorySlot(firstActor, secondActor, (firstActor.animFrame -= -1021708833) * 1323828767, x, y, width, height, extraX, extraY, (short) 1001);
			}
			// One text line height plus 2 pixels, the vertical spacing used to separate overhead
			// texts.
			int altitude = ScriptCommand.sprites.ascent * 678879801 + ScriptCommand.sprites.descent * -1240352399 + 2;

			for (int popupIA = 0; popupIA < client.overheadCount * 279682813; popupIA++) {
				int xPos = client.overheadXs[popupIA];
				int yPos = client.overheadYs[popupIA];
				int popupWidth = client.overheadHalfWidths[popupIA];
				// move this text up until it no longer overlaps an earlier one
				boolean misplaced = true;
				while (misplaced) {
					misplaced = false;
					for (int popupIB = 0; popupIB < popupIA; popupIB++) {
						// Two texts collide when their vertical bands lie within altitude of each
						// other and their horizontal extents overlap. Moves go only upward, to one
						// altitude above the earlier text, and the scan restarts because a move
						// can create a new overlap.
						if (yPos + 2 > client.overheadYs[popupIB]
								- altitude
								&& yPos - altitude < client.overheadYs[popupIB]
										+ 2
								&& xPos - popupWidth < client.overheadXs[popupIB]
										+ client.overheadHalfWidths[popupIB]
								&& xPos + popupWidth > (client.overheadXs[popupIB]
										- client.overheadHalfWidths[popupIB])
								&& client.overheadYs[popupIB] - altitude < yPos) {
							yPos = client.overheadYs[popupIB] - altitude;
							misplaced = true;
						}
					}
				}
				// Storing the settled y lets later texts test against the moved position.
				client.overheadYs[popupIA] = yPos;
				String text = client.overheadSources[popupIA].getTitle(2000385187);
				// Only textEffectsMode 0 applies colours and effects; any other mode draws every
				// text plainly in one fixed colour.
				if (-773126633 * client.textEffectsMode == 0) {
					int color = 16776960;
					// Colour ids below 6 pick from client.overheadColors. Ids 6 to 8 switch
					// between two fixed colours every 10 loop cycles.
					int colorID = client.overheadSources[popupIA].getSize(18915285);
					if (colorID < 6)
						color = client.overheadColors[colorID];
					if (colorID == 6)
						color = (client.loopCycle * 1727376767 % 20) < 10 ? 16711680
								: 16776960;

					if (colorID == 7)
						color = client.loopCycle * 1727376767 % 20 < 10 ? 255
								: 65535;

					if (8 == colorID)
						color = 1727376767 * client.loopCycle % 20 < 10 ? 45056
								: 8454016;

					if (9 == colorID) {
						// progress runs from 0 to 150 as depth falls relative to index. Example:
						// depth 75 of index 150 gives 75. The colour is set by a separate formula
						// in each 50-unit band.
						int progress = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150
								/ client.overheadSources[popupIA].getIndex(-593588658));
						if (progress < 50)
							color = 16711680 + 1280 * progress;
						else if (progress < 100)
							color = 16776960 - 327680 * (progress - 50);

						else if (progress < 150)
							color = 65280 + 5 * (progress - 100);

					}
					if (10 == colorID) {
						int progress = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150
								/ client.overheadSources[popupIA].getIndex(-1650728206));
						if (progress < 50)
							color = 16711680 + 5 * progress;
						else if (progress < 100)
							color = 16711935 - 327680 * (progress - 50);

						else if (progress < 150)
							color = 255 + 327680 * (progress - 100) - 5
									* (progress - 100);

					}
					if (colorID == 11) {
						int progress = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150
								/ client.overheadSources[popupIA].getIndex(1422193217));

						if (progress < 50)
							color = 16777215 - progress * 327685;
						else if (progress < 100)
							color = 65280 + 327685 * (progress - 50);
						else if (progress < 150)
							color = 16777215 - 327680 * (progress - 100);

					}
					// The colour is forced fully opaque whatever the id chose.
					color |= 255 << 24;
					// The mode picks the draw style: 0 centred, 1 and 2 animated by loopCycle, 3
					// driven by progress, 4 scrolling, 5 sliding vertically.
					int mode = client.overheadSources[popupIA].getHeight((byte) 1);
					if (mode == 0)
						Renderer.overheadFont.drawCentered(text, x + xPos, y + yPos, color, -16777216, -484215865);

					if (mode == 1)
						Renderer.overheadFont.drawAnimated(text, x + xPos, yPos + y, color, -16777216, client.loopCycle * 1727376767, -2065014692);

					if (mode == 2)
						Renderer.overheadFont.drawAnimatedAlt(text, x + xPos, yPos + y, color, -16777216, 1727376767 * client.loopCycle, (byte) -44);

					if (3 == mode) {
						int progress = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150
								/ client.overheadSources[popupIA].getIndex(-511533701));
						Renderer.overheadFont.drawWithProgress(text, x + xPos, y + yPos, color, -16777216, client.loopCycle * 1727376767, progress, -1111832156);
					}
					if (4 == mode) {
						int scroll = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150 / client.overheadSources[popupIA]
								.getIndex(-355890460));
						// Scroll maps progress onto the text width plus 100 pixels. Example: a
						// 60-pixel text at progress 75 scrolls 160*75/150 = 80, and the clip
						// limits it to a 100-pixel window around xPos.
						scroll = (ScriptCommand.sprites.getTextWidth(text, 1485575015) + 100)
								* scroll / 150;

						MapTile.graphicsContext.setClip(xPos + x - 50, y, (50 + (xPos + x)), y
								+ height);
						Renderer.overheadFont.drawLeft(text, xPos + x + 50 - scroll, yPos + y, color, -16777216, (byte) -6);
						MapTile.graphicsContext.restoreClip(x, y, width + x, height + y);
					}
					if (5 == mode) {
						int progress = (150
								- (client.overheadSources[popupIA].getDepth(-1961722384))
								* 150 / client.overheadSources[popupIA]
								.getIndex(-1181072586));
						// Offset runs from -25 to -1 during the first 25 units and from 1 to 25
						// after 125, and is 0 in between. The clip confines the text to its line,
						// so it slides in and out.
						int offsetY = 0;
						if (progress < 25)
							offsetY = progress - 25;
						else if (progress > 125)
							offsetY = progress - 125;

						int lineHeight = (ScriptCommand.sprites.ascent * 678879801 + (-1240352399 * ScriptCommand.sprites.descent));
						MapTile.graphicsContext.setClip(x, y + yPos - lineHeight - 1, width + x, y
								+ yPos + 5);
						Renderer.overheadFont.drawCentered(text, x + xPos, yPos + y + offsetY, color, -16777216, -1710739431);
						MapTile.graphicsContext.restoreClip(x, y, x + width, height + y);
					}
				} else
					Renderer.overheadFont.drawCentered(text, xPos + x, yPos + y, -256, -16777216, -441076501);

			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.ja(" + ')');
		}
	}

	/**
	 * Pops a target id and a flag from the script int stack. A flag of 1 adds target to
	 * FlagSet.blockedNpcs when absent; any other flag removes it when present. When the set is
	 * null, the values are still consumed.
	 */
	static final void handleSetFlag(ScriptStack stack, int arg) {
		try {
			// Moves the pointer back so the two operands read below sit at the new top of the
			// stack.
			stack.stackPtr -= 427178994;
			int target = stack.intStack[stack.stackPtr * -638249911];
			// Only an exact 1 counts as true; any other value clears the entry.
			boolean flag = (1 == (stack.intStack[1 + -638249911
					* stack.stackPtr]) ? true : false);
			if (FlagSet.blockedNpcs != null) {
				LinkedNode2 node = FlagSet.blockedNpcs
						.findNode(target);
				if (null != node && flag == false) {
					node.unlink((byte) 16);
				} else if (null == node && flag != false) {
					LinkedNode2 newNode = new LinkedNode2();
					FlagSet.blockedNpcs.addNode(newNode, target);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.ahp(" + ')');
		}
	}

	/**
	 * Pops a condition id, tests it against actionData.subject using secondaryData when flagBool
	 * is set and primaryData otherwise, and pushes 1 or 0.
	 */
	static final void opTestCondition(ScriptStack stack, int arg) {
		try {
			int conditionId = stack.intStack[(stack.stackPtr -= 213589497)
					* -638249911];
			StackFrame data;
			if (stack.flagBool)
				data = stack.secondaryData;
			else
				data = stack.primaryData;
			// Restoring the pointer and writing to the slot below it replaces the popped id with
			// the result, so the stack depth is unchanged.
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911 - 1] = (data.testCondition(stack.actionData.subject,
					conditionId, -1, (byte) 0) ? 1 : 0);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.avk(" + ')');
		}
	}

	/**
	 * Acts only when the scaled gameState equals 14. It sends a STATE_NOTIFY packet through the
	 * connection's cipher, sets the auth state to PENDING and clears FriendWriter.lastName.
	 */
	public static void transitionToState(int targetState) {
		try {
			if (14 != 1539617199 * client.gameState)
				return;

			OutgoingPacket packet = PacketBuilder.create(ActionType.STATE_NOTIFY,
					client.connection.cipher, (byte) 73);

			client.connection.send(packet, -1903733573);
			SessionManager.authState = AuthState.PENDING;
			FriendWriter.lastName = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "b.o(" + ')');
		}
	}
}
