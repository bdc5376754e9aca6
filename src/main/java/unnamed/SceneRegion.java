/*
 * Builds and edits one scene region from cache data. The decode methods read a terrain stream of
 * opcodes into animation frames, sound emitters, per-level blocked-tile grids and chunk states.
 * The location loaders read delta-coded location lists and hand each surviving placement to
 * placeTileObject, which sizes the footprint, averages the ground height under it, and routes wall
 * kinds to placeLocOfType, wall decorations to placeLocation and the rest into the floor or
 * interactive layers with shadows and occluders. Roof placements set tileFlags bit 4, which
 * buildOccluders merges into occluder boxes before it sets tileFlags to null, so roof placement
 * must come first. The static count methods walk the same list format only to report ids whose
 * definitions fail isLoaded, and the remove methods undo one placement together with its sound
 * marker and occluders.
 */
package unnamed;

import java.awt.Canvas;

/**
 * Region state such as scene, sizeX, sizeY, planeCount, tileHeights, tileFlags, blockedFlags,
 * chunkStates, decorEnabled and locked is not declared here and comes from EventDispatcher2 or its
 * supertypes. Sizes and several definition fields are always multiplied by a fixed constant at the
 * point of use, and the comments below speak of the resulting products.
 */
public class SceneRegion extends EventDispatcher2 {

	/**
	 * When true, placeTileObject and addTileObject skip wall types whose solidType product is not
	 * 1 and roof types whose solidType product is 0, so only solid walls and roofs reach the
	 * scene.
	 */
	static boolean restrictWalls = false;
	/**
	 * When true, a definition whose solidType product is -1 counts as solidType 1 for straight
	 * walls and wall corners, so those also get wall occluders; the diagonal wall branch and the
	 * removal methods do not read it.
	 */
	static boolean bridgeOverride = false;
	/**
	 * Layer codes accepted by getLocAtType and the remove methods; any other value finds nothing,
	 * so removal with it does nothing.
	 */
	static final int LAYER_WALL = 0;
	static final int LAYER_WALL_DECORATION = 1;
	static final int LAYER_INTERACTIVE = 2;
	static final int LAYER_FLOOR_DECORATION = 3;
	/**
	 * Unit steps per rotation 0 to 3 that push an offset wall decoration off its wall: rotation 0
	 * gives (1, 0), 1 gives (0, -1), 2 gives (-1, 0) and 3 gives (0, 1).
	 */
	static final int[] offsetX = { 1, 0, -1, 0 };
	static final int[] offsetY = { 0, -1, 0, 1 };
	/**
	 * Diagonal steps per rotation for diagonal decorations: rotation 0 gives (1, -1), 1 gives (-1,
	 * -1), 2 gives (-1, 1) and 3 gives (1, 1). A rotation outside 0 to 3 indexes past the array
	 * and throws.
	 */
	static final int[] diagOffsetX = { 1, -1, -1, 1 };
	static final int[] diagOffsetY = { -1, -1, 1, 1 };
	/**
	 * Definition source: placement, removal and the offset lookups fetch a LocDefinition from it
	 * through loadFloorDef.
	 */
	CacheStore2 tiles;
	/**
	 * Lowest level placed so far, kept in scaled form: the placement methods compare a level with
	 * this value times 1671721793 and store level times -873849663, so in the code here it only
	 * moves down.
	 */
	int minDirtyLevel = -611770717;
	/**
	 * Passed into every AnimationFrame read by the decode methods, and told through setChunkFrame
	 * which frame each chunk uses.
	 */
	IntParser overlayLoader;

	/**
	 * Places a wall decoration of one of five decoration types at tile (x, y) and returns true, or
	 * returns false for any other type so the caller knows nothing was added. Static (solo) pieces
	 * become WallDecorationModel objects that register with the graphics context when they ask to;
	 * animated ones become WallDecorationEntity objects carrying extraA and extraB. The last
	 * parameter is not read.
	 */
	boolean placeLocation(GraphicsContext graphicsContext, int type, int rotation, boolean solo, LocDefinition def,
			int extraA, int extraB, int plane, int renderPlane, int px, int height, int py, int x, int y, int unused) {
		try {
			// Straight decoration sits flush on the wall: zero push and the plain rotation.
			if (type == ConstantsHolder.WALL_DECOR_STRAIGHT.id * -145363503) {
				WallDecorationRef decoration;
				if (solo) {
					WallDecorationModel model = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, 0, 0, type, rotation);
					if (model.needsRegistration((byte) 0)) {
						model.register(graphicsContext, (byte) 84);
					}
					decoration = model;
				} else {
					decoration = new WallDecorationEntity(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							height, py, this.locked, 0, 0, type, rotation, extraA, extraB);
				}
				// The second slot stays null; only the two-sided diagonal type fills both
				// decoration slots.
				scene.addWallDecoration(plane, x, y, decoration, null, 1639723455);
				return true;
			}
			// Offset decoration is pushed out from the wall by offset fine units along the
			// rotation's unit step.
			if (type == -145363503 * ConstantsHolder.WALL_DECOR_OFFSET.id) {
				// Default push when the tile has no wall; it equals what a wall whose width
				// product is 64 would give, 64 + 1.
				int offset = 65;
				Loadable wall = (Loadable) scene.getWall(plane, x, y, (byte) 32);
				if (null != wall) {
					// The wall's getSize value keys the definition lookup, and the push is that
					// definition's wall width plus one. Example: width 16 gives 17, and rotation 1
					// turns it into (0, -17) through offsetX and offsetY.
					offset = tiles.loadFloorDef(wall.getSize((byte) -36), (byte) -8).wallWidth * 151325795 + 1;
				}
				WallDecorationRef decoration;
				if (solo) {
					WallDecorationModel model = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, offsetX[rotation] * offset,
							offsetY[rotation] * offset, type, rotation);
					if (model.needsRegistration((byte) 0)) {
						model.register(graphicsContext, (byte) 65);
					}
					decoration = model;
				} else {
					decoration = new WallDecorationEntity(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							height, py, this.locked, offsetX[rotation] * offset, offset * offsetY[rotation], type,
							rotation, extraA, extraB);
				}
				scene.addWallDecoration(plane, x, y, decoration, null, 1449818219);
				return true;
			}
			// Diagonal offset decoration: the push uses half the wall width and the diagonal step
			// table, and the rotation is passed on as rotation + 4, giving values 4 to 7.
			if (type == -145363503 * ConstantsHolder.WALL_DECOR_DIAGONAL_OFFSET.id) {
				// Default push with no wall, matching 64 / 2 + 1.
				int offset = 33;
				Loadable wall = (Loadable) scene.getWall(plane, x, y, (byte) 58);
				if (null != wall) {
					// Half the width plus one, with integer division. Example: width 16 gives 9,
					// so rotation 2 yields (-9, 9) from diagOffsetX and diagOffsetY; width 15
					// gives 7 + 1 = 8.
					offset = tiles.loadFloorDef(wall.getSize((byte) -39), (byte) -29).wallWidth * 151325795 / 2 + 1;
				}
				WallDecorationRef decoration;
				if (solo) {
					WallDecorationModel model = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, diagOffsetX[rotation] * offset,
							diagOffsetY[rotation] * offset, type, rotation + 4);
					if (model.needsRegistration((byte) 0)) {
						model.register(graphicsContext, (byte) -4);
					}
					decoration = model;
				} else {
					decoration = new WallDecorationEntity(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							height, py, this.locked, offset * diagOffsetX[rotation], diagOffsetY[rotation] * offset,
							type, rotation + 4, extraA, extraB);
				}
				scene.addWallDecoration(plane, x, y, decoration, null, 346789639);
				return true;
			}
			// Diagonal decoration with no push, turned half way round from the given rotation.
			if (ConstantsHolder.WALL_DECOR_DIAGONAL.id * -145363503 == type) {
				// Addition binds before &, so this is (2 + rotation) & 3: rotation 1 gives 3 and
				// rotation 3 gives 1, a half turn kept in 0 to 3, then passed on with 4 added.
				int facing = 2 + rotation & 3;
				WallDecorationRef decoration;
				if (solo) {
					WallDecorationModel model = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, 0, 0, type, facing + 4);
					if (model.needsRegistration((byte) 0)) {
						model.register(graphicsContext, (byte) -2);
					}
					decoration = model;
				} else {
					decoration = new WallDecorationEntity(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							height, py, this.locked, 0, 0, type, facing + 4, extraA, extraB);
				}
				scene.addWallDecoration(plane, x, y, decoration, null, -771237455);
				return true;
			}
			// Two-sided diagonal decoration: an outer piece pushed out like the diagonal offset
			// type plus an inner piece at zero push facing the half-turned direction, both stored
			// on the same tile.
			if (type == ConstantsHolder.WALL_DECOR_DIAGONAL_BOTH.id * -145363503) {
				// Same half turn as above: rotation 0 gives facing 2, passed on as 6, while the
				// outer piece keeps rotation + 4.
				int facing = rotation + 2 & 3;
				int offset = 33;
				Loadable wall = (Loadable) scene.getWall(plane, x, y, (byte) 18);
				if (null != wall) {
					offset = tiles.loadFloorDef(wall.getSize((byte) -65), (byte) -123).wallWidth * 151325795 / 2 + 1;
				}
				WallDecorationRef outer;
				WallDecorationRef inner;
				if (solo) {
					WallDecorationModel outerModel = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, offset * diagOffsetX[rotation],
							offset * diagOffsetY[rotation], type, rotation + 4);
					WallDecorationModel innerModel = new WallDecorationModel(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, 0, 0, type, facing + 4);
					// Each static piece checks needsRegistration on its own, so one piece may
					// register while the other does not.
					if (outerModel.needsRegistration((byte) 0)) {
						outerModel.register(graphicsContext, (byte) -1);
					}
					if (innerModel.needsRegistration((byte) 0)) {
						innerModel.register(graphicsContext, (byte) 71);
					}
					outer = outerModel;
					inner = innerModel;
				} else {
					WallDecorationEntity outerEntity = new WallDecorationEntity(scene, graphicsContext, tiles, def,
							plane, renderPlane, px, height, py, this.locked, offset * diagOffsetX[rotation],
							offset * diagOffsetY[rotation], type, 4 + rotation, extraA, extraB);
					WallDecorationEntity innerEntity = new WallDecorationEntity(scene, graphicsContext, tiles, def,
							plane, renderPlane, px, height, py, this.locked, 0, 0, type, facing + 4, extraA, extraB);
					outer = outerEntity;
					inner = innerEntity;
				}
				scene.addWallDecoration(plane, x, y, outer, inner, 1913790182);
				return true;
			}
			// No decoration type matched, so the scene is left unchanged.
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.cd(").append(')').toString());
		}
	}

	/**
	 * Finishes scene setup: prepares the scene, marks bridge tiles, and unless skipOccluders is
	 * set merges roof-flagged tiles into rectangular occluders. On a normal return it sets
	 * tileFlags to null, so every placement that writes roof flags must happen before this call.
	 * The last parameter is unused.
	 */
	public final void buildOccluders(GraphicsContext graphicsContext, boolean skipOccluders, int unused) {
		try {
			// prepare runs before any bridge or occluder work and also when occluders are skipped.
			scene.prepare();
			if (!skipOccluders) {
				// Bridges need a level above the ground, so a region with one level skips this
				// scan.
				if (1862639257 * planeCount > 1) {
					for (int x = 0; x < -778463341 * sizeX; x++) {
						for (int y = 0; y < -572448817 * this.sizeY; y++) {
							// Flag value 2 in the level-1 settings marks a bridge tile, which the
							// scene is given by tile coordinates.
							if ((regionSettings.flags[1][x][y] & 2) == 2) {
								scene.setBridge(x, y, 1113360229);
							}
						}
					}
				}
				// merge neighbouring tiles flagged with 4 into occluder boxes of up to 11 tiles per side
				for (int plane = 0; plane < 1862639257 * planeCount; plane++) {
					// Scanning y outer and x inner grows each box from the lowest-y, then lowest-x
					// flagged tile met; the bounds are inclusive, so the row and column at the
					// size limits are read too.
					for (int y = 0; y <= this.sizeY * -572448817; y++) {
						for (int x = 0; x <= sizeX * -778463341; x++) {
							// Tiles merged into a box had bit 4 cleared, so each flagged tile
							// joins at most one box.
							if ((tileFlags[plane][x][y] & 4) != 0) {
								int minX = x;
								int maxX = x;
								int minY = y;
								int maxY = y;
								// Grow the column down and then up while the neighbour is flagged;
								// the maxY - minY < 10 test caps the column at 11 tiles.
								for (; minY > 0 && (tileFlags[plane][x][minY - 1] & 4) != 0 && maxY - minY < 10; minY--) {}
								for (; maxY < this.sizeY * -572448817 && (tileFlags[plane][x][maxY + 1] & 4) != 0
										&& maxY - minY < 10; maxY++) {}
								// Widen left one whole column at a time: column minX - 1 must be
								// flagged on every row from minY to maxY, otherwise growth stops;
								// the same test caps the width at 11 tiles.
								expandLeft: while (minX > 0 && maxX - minX < 10) {
									int row = minY;
									while (true) {
										if (row > maxY) {
											minX--;
											continue expandLeft;
										}
										if (0 == (tileFlags[plane][minX - 1][row] & 4)) {
											break;
										}
										row++;
									}
									break;
								}
								// Widen right under the same rule, testing column maxX + 1 on
								// every row of the box.
								expandRight: while (maxX < sizeX * -778463341 && maxX - minX < 10) {
									int row = minY;
									while (true) {
										if (row > maxY) {
											maxX++;
											continue expandRight;
										}
										if (0 == (tileFlags[plane][1 + maxX][row] & 4)) {
											break;
										}
										row++;
									}
									break;
								}
								// Boxes smaller than four tiles are dropped and keep their flags.
								// Example: tiles x 5 to 7, y 5 to 6 give a 3 by 2 box, area 6,
								// which is kept; a lone 1 by 3 strip has area 3 and is left alone.
								if ((maxX - minX + 1) * (1 + (maxY - minY)) >= 4) {
									int height = this.tileHeights[plane][minX][minY];
									// Tile edges become fine units at 512 per tile: the example
									// box spans x 2560 to 4096 and y 2560 to 3584. Both height
									// arguments take the height at the box's low corner.
									scene.occluders.addOccluder(4, plane, minX << 9, 512 + (maxX << 9), minY << 9,
											512 + (maxY << 9), height, height);
									// Clearing bit 4 across the box stops later scan positions
									// from building overlapping occluders out of the same tiles.
									for (int clearX = minX; clearX <= maxX; clearX++) {
										for (int clearY = minY; clearY <= maxY; clearY++) {
											tileFlags[plane][clearX][clearY] &= ~4;
										}
									}
								}
							}
						}
					}
				}
				// Runs once, after boxes for all levels have been added.
				scene.occluders.finishOccluders();
			}
			// Released whether or not occluders were built, so code that writes roof flags into
			// tileFlags must not run after this.
			tileFlags = (byte[][][]) null;
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.co(").append(')').toString());
		}
	}

	/**
	 * Hands level count, size and lock state to EventDispatcher2 with the default theme and
	 * lighting, then keeps the definition store and the loader used for animation frames.
	 */
	public SceneRegion(SceneHost host, CacheStore2 tiles, int regionPlanes, int regionWidth, int regionLength,
			boolean regionLocked, SceneConfig config, IntParser overlayLoader) {
		super(host, regionPlanes, regionWidth, regionLength, regionLocked, SceneTheme.DEFAULT,
				SceneLighting.DEFAULT, config);
		try {
			this.tiles = tiles;
			this.overlayLoader = overlayLoader;
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e,
					new StringBuilder().append("afv.<init>(").append(')').toString());
		}
	}

	/**
	 * Decodes one 64 by 64 tile terrain block whose origin is (absoluteX, absoluteY) in region
	 * tiles. It reads opcodes until the buffer ends, collecting one animation frame, sound
	 * emitters, blocked-tile grids for four levels and a collision flag, then applies the frame
	 * and flag to the 8 by 8 chunks the block covers. A locked region reads nothing; the last
	 * parameter is unused.
	 */
	public final void decodeRegion(GraphicsContext graphicsContext, Buffer src, int absoluteX, int absoluteY,
			byte unused) {
		try {
			// A locked region leaves the buffer where it is and changes no state.
			if (this.locked) {
				return;
			}
			src.position -= 2103066424;
			int blockedFlagsSeen = 0;
			// One frame is shared by opcodes 0, 2, 3 and 128 in this block and created lazily, so
			// a block with none of them leaves each chunk's frame as it was.
			AnimationFrame frame = null;
			boolean collisionFlag = false;

			// The stream has no length prefix per opcode, so each branch must consume exactly its
			// own bytes for the next opcode byte to be read correctly.
			while (src.position * -633134039 < src.data.length) {
				int opcode = src.readUnsignedByte(275397242);
				if (opcode == 0) {
					// Opcode 0 reads a full frame: built from the stream the first time, otherwise
					// read into the existing frame.
					if (null == frame) {
						frame = new AnimationFrame(src, this.overlayLoader);
					} else {
						frame.readFull(src, this.overlayLoader, (byte) 12);
					}
				} else if (opcode == 1) {
					// Opcode 1 is a count byte followed by that many emitters read back to back; a
					// count of 0 reads nothing more.
					int synthCount = src.readUnsignedByte(275397242);
					if (synthCount > 0) {
						for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
							// The constructor reads the emitter from src, and the preset-31 id
							// below is read whatever the effects level, so the stream stays
							// aligned even when emitters are discarded.
							ToneSynth tonesynth = new ToneSynth(graphicsContext, scene.clock * -566954261, src, 2);
							// When the preset field equals 31, an unsigned short follows naming an
							// ObjectDef whose ranges and delays are set on the emitter.
							if (31 == -1727872957 * tonesynth.preset) {
								ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(749940158),
										241128882);
								tonesynth.setRanges(-307272545 * objectDef.rangeMin,
										1259535567 * objectDef.rangeMax, -585667043 * objectDef.delayMin,
										objectDef.delayMax * 1017685915, -369128615);
							}
							// With the effects level at 0 the emitter is read and dropped.
							if (graphicsContext.getEffectsLevel() > 0) {
								MotionTracker tracker = tonesynth.tracker;
								// Emitter offsets are fine units at 512 per tile, so the block
								// origin is shifted left by 9. Example: absoluteX 64 and an offset
								// of 1300 give 34068, tile 66.
								int posX = tracker.getX(-342069094) + (absoluteX << 9);
								int posY = tracker.getY(-1776550384) + (absoluteY << 9);
								int tileXpos = posX >> 9;
								int tileYpos = posY >> 9;
								// Emitters whose tile falls outside the region are dropped rather
								// than clamped.
								if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < sizeX * -778463341
										&& tileYpos < -572448817 * this.sizeY) {
									// Height is taken from tileHeights on the level given by the
									// emitter's flags product, minus the tracker's own height
									// offset.
									tracker.setPosition(posX,
											this.tileHeights[tonesynth.flags * -1247304427][tileXpos][tileYpos]
													- tracker.getHeightOffset(1701663321),
											posY, -610702580);
									scene.addSoundEmitter(tonesynth, -681486272);
								}
							}
						}
					}
				} else if (opcode == 2) {
					// Opcodes 2, 3 and 128 each fill one part of the frame, creating an empty
					// frame first if none exists yet.
					if (frame == null) {
						frame = new AnimationFrame();
					}

					frame.readFirstBone(src, 1283856312);
				} else if (3 == opcode) {
					if (frame == null) {
						frame = new AnimationFrame();
					}

					frame.readWeights(src, -1710855125);
				} else if (opcode == 128) {
					if (null == frame) {
						frame = new AnimationFrame();
					}

					frame.readState(src, this.overlayLoader, (byte) -14);
				} else if (opcode == 129) {
					// Opcode 129 holds one mode byte per level 0 to 3; the level array and each
					// level grid are created on first use.
					if (this.blockedFlags == null) {
						this.blockedFlags = new byte[4][][];
					}

					for (int idx = 0; idx < 4; idx++) {
						// Mode 0 clears the block's 64 by 64 area on that level if a grid exists;
						// mode 1 reads a grid; mode 2 copies the level below; any other value, or
						// mode 0 with no grid, reads nothing more.
						byte forAll = src.readByte((byte) 8);
						if (0 == forAll && null != this.blockedFlags[idx]) {
							int startX = absoluteX;
							int endX = absoluteX + 64;
							int startY = absoluteY;
							int endY = 64 + absoluteY;
							// Clamp the block to the region. Example: absoluteX -8 gives startX 0
							// and endX 56, so only the part inside the region is cleared.
							if (startX < 0) {
								startX = 0;
							} else if (startX >= sizeX * -778463341) {
								startX = sizeX * -778463341;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= sizeX * -778463341) {
								endX = -778463341 * sizeX;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = -572448817 * this.sizeY;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									this.blockedFlags[idx][gridX][gridY] = 0;
								}
							}
						} else if (1 == forAll) {
							if (this.blockedFlags[idx] == null) {
								// Grids are one larger than the region on each axis.
								this.blockedFlags[idx] = new byte[sizeX * -778463341 + 1][this.sizeY * -572448817
										+ 1];
							}

							// Mode 1 reads 16 by 16 = 256 bytes, one per 4 by 4 tile cell,
							// including cells outside the region, which keeps the stream aligned.
							for (int opX = 0; opX < 64; opX += 4) {
								for (int opY = 0; opY < 64; opY += 4) {
									byte forInner = src.readByte((byte) 8);
									for (int x = opX + absoluteX; x < 4 + (opX + absoluteX); x++) {
										for (int y = absoluteY + opY; y < absoluteY + opY + 4; y++) {
											// Only tiles inside the region are written; the rest
											// of the cell's value is discarded.
											if (x >= 0 && x < sizeX * -778463341 && y >= 0
													&& y < this.sizeY * -572448817) {
												this.blockedFlags[idx][x][y] = forInner;
											}
										}
									}
								}
							}
						} else if (forAll == 2) {
							if (null == this.blockedFlags[idx]) {
								this.blockedFlags[idx] = new byte[1 + sizeX * -778463341][-572448817 * this.sizeY
										+ 1];
							}

							// Level 0 has no level below, so mode 2 there only makes sure the grid
							// exists.
							if (idx > 0) {
								int startX = absoluteX;
								int endX = absoluteX + 64;
								int startY = absoluteY;
								int endY = absoluteY + 64;
								if (startX < 0) {
									startX = 0;
								} else if (startX >= -778463341 * sizeX) {
									startX = -778463341 * sizeX;
								}

								if (endX < 0) {
									endX = 0;
								} else if (endX >= sizeX * -778463341) {
									endX = sizeX * -778463341;
								}

								if (startY < 0) {
									startY = 0;
								} else if (startY >= this.sizeY * -572448817) {
									startY = this.sizeY * -572448817;
								}

								if (endY < 0) {
									endY = 0;
								} else if (endY >= -572448817 * this.sizeY) {
									endY = this.sizeY * -572448817;
								}

								for (int gridX = startX; gridX < endX; gridX++) {
									for (int gridY = startY; gridY < endY; gridY++) {
										// Copies the clamped block area from the grid one level
										// down.
										blockedFlags[idx][gridX][gridY] = blockedFlags[idx - 1][gridX][gridY];
									}
								}
							}
						}
					}

					// Records that blocked-tile data came with this block, which skips the
					// clearing pass after the loop.
					blockedFlagsSeen = 1;
				} else {
					// 130 is the only other accepted opcode; anything else throws
					// IllegalStateException, leaving whatever earlier opcodes already wrote.
					if (130 != opcode) {
						throw new IllegalStateException("");
					}

					// Opcode 130 has no payload; its presence sets the collision flag for each
					// chunk of the block.
					collisionFlag = true;
				}
			}

			// A 64-tile block covers 8 by 8 chunks of 8 tiles. Example: absoluteX 64 gives chunkX
			// 8 to 15; chunks at or past the region size divided by 8 are skipped.
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {
					int chunkX = (absoluteX >> 3) + x;
					int chunkY = (absoluteY >> 3) + y;
					if (chunkX >= 0 && chunkX < sizeX * -778463341 >> 3 && chunkY >= 0
							&& chunkY < this.sizeY * -572448817 >> 3) {
						if (null != frame) {
							this.overlayLoader.setChunkFrame(chunkX, chunkY, frame, -1039735302);
						}

						// Each in-region chunk gets the flag, so a block without opcode 130 sets
						// it to false.
						this.chunkStates.set(chunkX, chunkY, collisionFlag, (byte) 4);
					}
				}
			}

			// Runs only when no opcode 129 arrived in this block and the level array exists; it
			// zeroes a 16 by 16 window starting at absoluteX / 4, absoluteY / 4 on each existing
			// level grid, limited to indices below 26.
			if (blockedFlagsSeen == 0 && this.blockedFlags != null) {
				for (int idx = 0; idx < 4; idx++) {
					if (null != this.blockedFlags[idx]) {
						for (int opX = 0; opX < 16; opX++) {
							for (int opY = 0; opY < 16; opY++) {
								int x = (absoluteX >> 2) + opX;
								int y = (absoluteY >> 2) + opY;
								if (x >= 0 && x < 26 && y >= 0 && y < 26) {
									this.blockedFlags[idx][x][y] = 0;
								}
							}
						}
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.bo(").append(')').toString());
		}
	}

	/**
	 * Reads a location list and keeps only placements on targetPlane that fall inside the 8 by 8
	 * source chunk at (localX, localY), rotating each into the destination chunk at (absoluteX,
	 * absoluteY). Survivors go to placeTileObject on level plane. The list ends at an id delta of
	 * 0; the last parameter is unused.
	 */
	public final void loadLocations(GraphicsContext graphicsContext, byte[] src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation, int unused) {
		try {
			Buffer buffer = new Buffer(src);
			// Ids are delta coded from -1: a first delta of 1 means id 0, and each later delta is
			// added to the previous id.
			int locId = -1;
			while (true) {
				int idDelta = buffer.readLargeSmart((byte) 97);
				// A zero delta ends the whole list.
				if (idDelta == 0) {
					return;
				}
				locId += idDelta;
				// Positions are delta coded too, restarting from 0 for each id; a stored value v
				// adds v - 1, so 1 repeats the previous position.
				int packedInfo = 0;

				while (true) {
					int readVal = buffer.readSmart((byte) 55);
					// A zero position value ends this id's placements.
					if (0 == readVal) {
						break;
					}

					// packed position: y in bits 0-5, x in bits 6-11, plane above
					packedInfo += readVal - 1;
					int tileY = packedInfo & 0x3F;
					int tileX = packedInfo >> 6 & 0x3F;
					int tilePlane = packedInfo >> 12;
					// One attribute byte follows each position: type in the high six bits and
					// rotation in the low two. Example: 42 gives type 10 and rotation 2.
					int modifierInfo = buffer.readUnsignedByte(275397242);
					int modifierType = modifierInfo >> 2;
					int modifierRotation = modifierInfo & 0x3;
					// Only placements on the requested level inside the 8 by 8 window go on; the
					// rest are read and skipped.
					if (tilePlane == targetPlane && tileX >= localX && tileX < 8 + localX && tileY >= localY
							&& tileY < 8 + localY) {
						LocDefinition def = tiles.loadFloorDef(locId, (byte) -20);
						int width;
						int height;
						// Odd rotations swap the footprint. Example: width 2 and length 3 at
						// rotation 1 become 3 wide and 2 high.
						if (0 == (modifierRotation & 1)) {
							width = 1487040055 * def.width;
							height = def.length * 1623952341;
						} else {
							width = 1623952341 * def.length;
							height = def.width * 1487040055;
						}

						// Only the position inside its chunk (tileX & 7) is rotated and then added
						// to the destination origin; the helpers also receive the unswapped size
						// and the placement's own rotation.
						int finalX = absoluteX + TileRotator.rotateX(tileX & 7, tileY & 7, rotation,
								1487040055 * def.width, def.length * 1623952341, modifierRotation, 844191226);
						int finalY = absoluteY + CoordRotator.rotateY(tileX & 7, tileY & 7, rotation,
								1487040055 * def.width, def.length * 1623952341, modifierRotation, -255238303);
						// The footprint must overlap the region, and every type except the two
						// centrepiece types must also start off the outermost row and column.
						if (finalX < sizeX * -778463341 && finalY < -572448817 * this.sizeY && width + finalX > 0
								&& finalY + height > 0
								&& (-145363503 * ConstantsHolder.CENTREPIECE.id == modifierType
										|| modifierType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
										|| finalX > 0 && finalY > 0 && finalX < sizeX * -778463341 - 1
												&& finalY < -572448817 * this.sizeY - 1)) {
							// The same level fills both level arguments, and the placement
							// rotation is added to the chunk rotation mod 4. Example: chunk
							// rotation 3 plus 2 gives 1. extraA -1 keeps the location eligible for
							// a static model.
							this.placeTileObject(graphicsContext, plane, plane, finalX, finalY, locId,
									rotation + modifierRotation & 3, modifierType, -1, 0, (byte) 8);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.cw(").append(')').toString());
		}
	}

	/**
	 * Places a whole location list at (baseX, baseY) with no window and no rotation, taking each
	 * placement's level from its packed position; the bounds rule matches loadLocations.
	 */
	public final void loadLocationsSimple(GraphicsContext graphicsContext, byte[] src, int baseX, int baseY) {
		Buffer buffer = new Buffer(src);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) -17);
			if (idDelta == 0) {
				return;
			}
			locId += idDelta;
			int packedInfo = 0;

			while (true) {
				int readVal = buffer.readSmart((byte) 79);
				if (0 == readVal) {
					break;
				}

				packedInfo += readVal - 1;
				int chunkY = packedInfo & 0x3F;
				int chunkX = packedInfo >> 6 & 0x3F;
				int chunkPlane = packedInfo >> 12;
				int modifierInfo = buffer.readUnsignedByte(275397242);
				int spawnType = modifierInfo >> 2;
				int spawnRotation = modifierInfo & 0x3;
				// The packed x and y are added to the base directly. Example: base (64, 128) with
				// x 5 and y 7 gives tile (69, 135).
				int tileX = baseX + chunkX;
				int tileY = baseY + chunkY;
				LocDefinition def = tiles.loadFloorDef(locId, (byte) -105);
				int spanX;
				int spanY;
				if ((spawnRotation & 1) == 0) {
					spanX = def.width * 1487040055;
					spanY = 1623952341 * def.length;
				} else {
					spanX = def.length * 1623952341;
					spanY = 1487040055 * def.width;
				}

				if (tileX < -778463341 * sizeX && tileY < -572448817 * this.sizeY && tileX + spanX > 0
						&& spanY + tileY > 0
						&& (spawnType == ConstantsHolder.CENTREPIECE.id * -145363503
								|| spawnType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
								|| tileX > 0 && tileY > 0 && tileX < sizeX * -778463341 - 1
										&& tileY < -572448817 * this.sizeY - 1)) {
					// The packed level fills both level arguments, and the rotation is the
					// placement's own.
					this.placeTileObject(graphicsContext, chunkPlane, chunkPlane, tileX, tileY, locId,
							spawnRotation, spawnType, -1, 0, (byte) 8);
				}
			}
		}
	}

	/**
	 * Places the five wall kinds (straight, diagonal corner, corner, square corner, diagonal) and
	 * returns true, or false for any other type so placeTileObject tries placeLocation next.
	 * Static pieces become SceneLocation or SceneObject2, animated ones WorldObject or
	 * SceneObjectAlt. Side effects are shadows of strength 50 on tile corner points and, on
	 * unlocked regions, wall occluders; the last parameter is unused.
	 */
	boolean placeLocOfType(GraphicsContext graphicsContext, int type, int rotation, boolean solo, LocDefinition def,
			int extraA, int extraB, int plane, int renderPlane, int px, int height, int py, int x, int y,
			boolean decor, Tile tile, int sizeW, int sizeH, byte unused) {
		try {
			if (type == -145363503 * ConstantsHolder.WALL_STRAIGHT.id) {
				// Occluders need a solidType product of 1; bridgeOverride also lets -1 through.
				int flagVal = def.solidType * 234736597;
				if (bridgeOverride && 234736597 * def.solidType == -1) {
					flagVal = 1;
				}
				AnimationRef animation;
				if (solo) {
					SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, height, py, this.locked, type, rotation, decor);
					if (sceneLoc.needsRegistration((byte) 0)) {
						sceneLoc.register(graphicsContext, (byte) 1);
					}
					animation = sceneLoc;
				} else {
					animation = new WorldObject(scene, graphicsContext, tiles, def, plane, renderPlane, px, height,
							py, this.locked, type, rotation, extraA, extraB);
				}
				scene.addWall(plane, x, y, animation, null, -2139613431);
				// Each rotation shades the two corner points along one edge and adds an occluder
				// on that edge: rotation 0 type 1 at (x, y), 1 type 2 at (x, y + 1), 2 type 1 at
				// (x + 1, y), 3 type 2 at (x, y). Rotations 1 and 2 negate the occluder offset.
				if (rotation == 0) {
					if (decorEnabled && def.castsShadow) {
						tile.setShadow(x, y, 50);
						tile.setShadow(x, 1 + y, 50);
					}
					// Locked regions get no occluders, here or in the other wall branches.
					if (1 == flagVal && !this.locked) {
						scene.occluders.addWallOccluder(1, plane, x, y, def.occluderHeight * 706401977,
								def.occluderOffset * 2116999425);
					}
				} else if (1 == rotation) {
					if (decorEnabled && def.castsShadow) {
						tile.setShadow(x, y + 1, 50);
						tile.setShadow(1 + x, y + 1, 50);
					}
					if (flagVal == 1 && !this.locked) {
						scene.occluders.addWallOccluder(2, plane, x, 1 + y, def.occluderHeight * 706401977,
								-(2116999425 * def.occluderOffset));
					}
				} else if (rotation == 2) {
					if (decorEnabled && def.castsShadow) {
						tile.setShadow(1 + x, y, 50);
						tile.setShadow(x + 1, y + 1, 50);
					}
					if (flagVal == 1 && !this.locked) {
						scene.occluders.addWallOccluder(1, plane, 1 + x, y, 706401977 * def.occluderHeight,
								-(2116999425 * def.occluderOffset));
					}
				} else if (3 == rotation) {
					if (decorEnabled && def.castsShadow) {
						tile.setShadow(x, y, 50);
						tile.setShadow(1 + x, y, 50);
					}
					if (1 == flagVal && !this.locked) {
						scene.occluders.addWallOccluder(2, plane, x, y, def.occluderHeight * 706401977,
								2116999425 * def.occluderOffset);
					}
				}
				// A wall width product other than 64 is handed to the scene for this tile; 64
				// needs no call.
				if (def.wallWidth * 151325795 != 64) {
					scene.setWallDecorationOffset(plane, x, y, 151325795 * def.wallWidth, 915359261);
				}
				return true;
			}
			// Diagonal corner: one piece, one shaded corner point chosen by rotation, and no
			// occluder.
			if (type == ConstantsHolder.WALL_DIAGONAL_CORNER.id * -145363503) {
				AnimationRef animation;
				if (solo) {
					SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, height, py, this.locked, type, rotation, decor);
					if (sceneLoc.needsRegistration((byte) 0)) {
						sceneLoc.register(graphicsContext, (byte) -92);
					}
					animation = sceneLoc;
				} else {
					animation = new WorldObject(scene, graphicsContext, tiles, def, plane, renderPlane, px, height,
							py, this.locked, type, rotation, extraA, extraB);
				}
				scene.addWall(plane, x, y, animation, null, -2147464749);
				if (def.castsShadow && decorEnabled) {
					if (0 == rotation) {
						tile.setShadow(x, y + 1, 50);
					} else if (1 == rotation) {
						tile.setShadow(x + 1, y + 1, 50);
					} else if (rotation == 2) {
						tile.setShadow(1 + x, y, 50);
					} else if (rotation == 3) {
						tile.setShadow(x, y, 50);
					}
				}
				return true;
			}
			// Wall corner: two pieces on one tile, the first at rotation + 4 and the second at the
			// next rotation.
			if (type == -145363503 * ConstantsHolder.WALL_CORNER.id) {
				// Read as (1 + rotation) & 3; example: rotation 3 gives 0.
				int turn = 1 + rotation & 3;
				AnimationRef first;
				AnimationRef second;
				if (solo) {
					SceneLocation firstLoc = new SceneLocation(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, height, py, this.locked, type, rotation + 4, decor);
					SceneLocation secondLoc = new SceneLocation(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, height, py, this.locked, type, turn, decor);
					if (firstLoc.needsRegistration((byte) 0)) {
						firstLoc.register(graphicsContext, (byte) -63);
					}
					if (secondLoc.needsRegistration((byte) 0)) {
						secondLoc.register(graphicsContext, (byte) -21);
					}
					first = firstLoc;
					second = secondLoc;
				} else {
					first = new WorldObject(scene, graphicsContext, tiles, def, plane, renderPlane, px, height, py,
							this.locked, type, rotation + 4, extraA, extraB);
					second = new WorldObject(scene, graphicsContext, tiles, def, plane, renderPlane, px, height, py,
							this.locked, type, turn, extraA, extraB);
				}
				scene.addWall(plane, x, y, first, second, -2143099619);
				// Two occluders per rotation, one of each type, both with the offset as stored.
				if ((def.solidType * 234736597 == 1 || bridgeOverride && 234736597 * def.solidType == -1)
						&& !this.locked) {
					if (rotation == 0) {
						scene.occluders.addWallOccluder(1, plane, x, y, 706401977 * def.occluderHeight,
								def.occluderOffset * 2116999425);
						scene.occluders.addWallOccluder(2, plane, x, y + 1, def.occluderHeight * 706401977,
								def.occluderOffset * 2116999425);
					} else if (rotation == 1) {
						scene.occluders.addWallOccluder(1, plane, x + 1, y, def.occluderHeight * 706401977,
								def.occluderOffset * 2116999425);
						scene.occluders.addWallOccluder(2, plane, x, y + 1, 706401977 * def.occluderHeight,
								2116999425 * def.occluderOffset);
					} else if (2 == rotation) {
						scene.occluders.addWallOccluder(1, plane, x + 1, y, 706401977 * def.occluderHeight,
								def.occluderOffset * 2116999425);
						scene.occluders.addWallOccluder(2, plane, x, y, 706401977 * def.occluderHeight,
								2116999425 * def.occluderOffset);
					} else if (3 == rotation) {
						scene.occluders.addWallOccluder(1, plane, x, y, 706401977 * def.occluderHeight,
								2116999425 * def.occluderOffset);
						scene.occluders.addWallOccluder(2, plane, x, y, 706401977 * def.occluderHeight,
								2116999425 * def.occluderOffset);
					}
				}
				if (151325795 * def.wallWidth != 64) {
					scene.setWallDecorationOffset(plane, x, y, 151325795 * def.wallWidth, 915359261);
				}
				return true;
			}
			// Square corner: like the diagonal corner, a single piece with one shaded corner point
			// and no occluder.
			if (type == ConstantsHolder.WALL_SQUARE_CORNER.id * -145363503) {
				AnimationRef animation;
				if (solo) {
					SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, height, py, this.locked, type, rotation, decor);
					if (sceneLoc.needsRegistration((byte) 0)) {
						sceneLoc.register(graphicsContext, (byte) 4);
					}
					animation = sceneLoc;
				} else {
					animation = new WorldObject(scene, graphicsContext, tiles, def, plane, renderPlane, px, height,
							py, this.locked, type, rotation, extraA, extraB);
				}
				scene.addWall(plane, x, y, animation, null, -2128924003);
				if (def.castsShadow && decorEnabled) {
					if (rotation == 0) {
						tile.setShadow(x, 1 + y, 50);
					} else if (rotation == 1) {
						tile.setShadow(1 + x, 1 + y, 50);
					} else if (2 == rotation) {
						tile.setShadow(1 + x, y, 50);
					} else if (3 == rotation) {
						tile.setShadow(x, y, 50);
					}
				}
				return true;
			}
			// The diagonal wall goes into the interactive layer rather than the wall slot. The
			// static version covers only tile (x, y), while the animated one spans sizeW by sizeH
			// tiles.
			if (type == -145363503 * ConstantsHolder.WALL_DIAGONAL.id) {
				SceneObject sceneObj;
				if (solo) {
					SceneObject2 animScene = new SceneObject2(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, height, py, this.locked, x, x, y, y, type, rotation, decor, true);
					if (animScene.needsRegistration((byte) 0)) {
						animScene.register(graphicsContext, (byte) -57);
					}
					sceneObj = animScene;
				} else {
					sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, plane, renderPlane, px, height,
							py, this.locked, x, sizeW + x - 1, y, y + sizeH - 1, type, rotation, extraA, extraB, true);
				}
				scene.addInteractive(sceneObj, false, -230769990);
				// Even rotations use occluder type 8 and odd ones 16, with zero offset;
				// bridgeOverride is not consulted here.
				if (1 == 234736597 * def.solidType && !this.locked) {
					int occluderType;
					if (0 == (rotation & 1)) {
						occluderType = 8;
					} else {
						occluderType = 16;
					}
					scene.occluders.addWallOccluder(occluderType, plane, x, y, def.occluderHeight * 706401977, 0);
				}
				if (151325795 * def.wallWidth != 64) {
					scene.setWallDecorationOffset(plane, x, y, def.wallWidth * 151325795, 915359261);
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.cf(").append(')').toString());
		}
	}

	/**
	 * Fetches the object in one of the four layers at a tile, cast to Loadable; a type outside 0
	 * to 3 or an empty slot gives null. The last parameter is unused.
	 */
	Loadable getLocAtType(int plane, int type, int x, int y, int unused) {
		try {
			Loadable loc = null;
			if (type == LAYER_WALL) {
				loc = (Loadable) this.scene.getWall(plane, x, y, (byte) 52);
			}
			if (LAYER_WALL_DECORATION == type) {
				loc = (Loadable) this.scene.getWallDecoration(plane, x, y, -430153211);
			}
			if (LAYER_INTERACTIVE == type) {
				loc = (Loadable) this.scene.getInteractive(plane, x, y, client.defaultFilter, (byte) -72);
			}
			if (LAYER_FLOOR_DECORATION == type) {
				loc = (Loadable) this.scene.getFloorDecoration(plane, x, y, (byte) 1);
			}
			return loc;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.ce(").append(')').toString());
		}
	}

	/**
	 * Removes whatever sits in the given layer at a tile and undoes placement side effects: the
	 * sound marker, graphics registration and the occluders added for straight walls and diagonal
	 * walls. An empty slot means nothing happens. The last parameter is unused.
	 */
	void removeLocation(GraphicsContext graphicsContext, int plane, int type, int x, int y, short unused) {
		try {
			Loadable inst = this.getLocAtType(plane, type, x, y, -1498658189);
			if (null != inst) {
				// The object's getSize value keys the definition lookup; lookup is later compared
				// with a type constant and getIndex is used like a rotation.
				LocDefinition def = tiles.loadFloorDef(inst.getSize((byte) -47), (byte) -48);
				int s = inst.lookup(1611881891);
				int h = inst.getIndex((byte) 100);
				// Definitions with sound get their marker removed, the same hasSound test that
				// made placement spawn one.
				if (def.hasSound(1087873182)) {
					ObjectMarker.remove(plane, x, y, def, 1917726044);
				}
				// Objects that ask for registration are unregistered before the scene slot is
				// cleared.
				if (inst.needsRegistration((byte) 0)) {
					inst.unregister(graphicsContext, -268023319);
				}
				if (type == LAYER_WALL) {
					this.scene.removeWall(plane, x, y, (byte) 18);
					this.scene.resetWall(plane, x, y, 325310364);
					// Occluders come off at the same edge the straight-wall branch put them for
					// that rotation, and only for a solidType product of 1.
					if (234736597 * def.solidType == 1) {
						if (0 == h) {
							this.scene.occluders.removeWallOccluder(1, plane, x, y);
						} else if (1 == h) {
							this.scene.occluders.removeWallOccluder(2, plane, x, y + 1);
						} else if (2 == h) {
							this.scene.occluders.removeWallOccluder(1, plane, x + 1, y);
						} else if (h == 3) {
							this.scene.occluders.removeWallOccluder(2, plane, x, y);
						}
					}
				} else if (type == LAYER_WALL_DECORATION) {
					this.scene.removeWallDecoration(plane, x, y, -2132648327);
					this.scene.resetWallDecoration(plane, x, y, -1237726498);
				} else if (LAYER_INTERACTIVE == type) {
					this.scene.removeInteractive(plane, x, y, client.defaultFilter, 241910768);
					// A diagonal wall lives in the interactive layer, so its type-8 or type-16
					// occluder is removed here, chosen by the rotation's low bit as at placement.
					if (-145363503 * ConstantsHolder.WALL_DIAGONAL.id == s) {
						if ((h & 1) == 0) {
							this.scene.occluders.removeWallOccluder(8, plane, x, y);
						} else {
							this.scene.occluders.removeWallOccluder(16, plane, x, y);
						}
					}
				} else if (type == LAYER_FLOOR_DECORATION) {
					this.scene.removeFloorDecoration(plane, x, y, (short) 8448);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.cs(").append(')').toString());
		}
	}

	/**
	 * Same decoding, window filter, rotation and bounds rule as loadLocations, without the
	 * exception wrapper.
	 */
	public final void loadLocationsAt(GraphicsContext graphicsContext, byte[] src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation) {
		Buffer buffer = new Buffer(src);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) 20);
			if (idDelta == 0) {
				return;
			}
			locId += idDelta;
			int packedInfo = 0;

			while (true) {
				int readVal = buffer.readSmart((byte) 102);
				if (0 == readVal) {
					break;
				}

				packedInfo += readVal - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int tilePlane = packedInfo >> 12;
				int modifierInfo = buffer.readUnsignedByte(275397242);
				int modifierType = modifierInfo >> 2;
				int modifierRotation = modifierInfo & 0x3;
				if (tilePlane == targetPlane && tileX >= localX && tileX < 8 + localX && tileY >= localY
						&& tileY < 8 + localY) {
					LocDefinition def = tiles.loadFloorDef(locId, (byte) -17);
					int width;
					int height;
					if (0 == (modifierRotation & 1)) {
						width = 1487040055 * def.width;
						height = def.length * 1623952341;
					} else {
						width = 1623952341 * def.length;
						height = def.width * 1487040055;
					}

					int finalX = absoluteX + TileRotator.rotateX(tileX & 7, tileY & 7, rotation,
							1487040055 * def.width, def.length * 1623952341, modifierRotation, 1029559780);
					int finalY = absoluteY + CoordRotator.rotateY(tileX & 7, tileY & 7, rotation,
							1487040055 * def.width, def.length * 1623952341, modifierRotation, -125723688);
					if (finalX < sizeX * -778463341 && finalY < -572448817 * this.sizeY && width + finalX > 0
							&& finalY + height > 0
							&& (-145363503 * ConstantsHolder.CENTREPIECE.id == modifierType
									|| modifierType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
									|| finalX > 0 && finalY > 0 && finalX < sizeX * -778463341 - 1
											&& finalY < -572448817 * this.sizeY - 1)) {
						this.placeTileObject(graphicsContext, plane, plane, finalX, finalY, locId,
								rotation + modifierRotation & 3, modifierType, -1, 0, (byte) 8);
					}
				}
			}
		}
	}

	/**
	 * Counts the ids in a location list that have at least one placement whose footprint, after
	 * adding baseX and baseY, overlaps the area below maxX and maxY, that pass the
	 * floor-decoration filter, and whose definition fails isLoaded with targetFilter. Each such id
	 * is also written, scaled, to target.id, so after the call it holds the last one counted.
	 * Levels in the packed positions are ignored.
	 */
	public static final int collectLocs(CacheStore2 store, byte[] regionData, int baseX, int baseY, int maxX,
			int maxY, IdHolder target, IdHolder targetFilter) {
		int count = 0;
		Buffer buffer = new Buffer(regionData);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) -13);
			if (0 == idDelta) {
				return count;
			}
			locId += idDelta;
			int packedInfo = 0;
			// Set once an id has a qualifying placement; later placements of that id are only read
			// past.
			boolean counted = false;

			while (true) {
				if (counted) {
					// skip the remaining placements of a location already handled
					if (buffer.readSmart((byte) 34) == 0) {
						break;
					}
					// The attribute byte is read only to move the buffer on to the next position
					// value.
					buffer.readUnsignedByte(275397242);
					continue;
				}
				int step = buffer.readSmart((byte) 31);
				if (step == 0) {
					break;
				}
				packedInfo += step - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int attributes = buffer.readUnsignedByte(275397242);
				int modifierRotation = attributes & 3;
				int modifierType = attributes >> 2;
				int finalX = tileX + baseX;
				int finalY = baseY + tileY;
				LocDefinition def = store.loadFloorDef(locId, (byte) -44);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = def.length * 1623952341;
				} else {
					width = 1623952341 * def.length;
					height = def.width * 1487040055;
				}

				// Bounds use >= 0, so a footprint ending exactly at 0 counts here while the
				// placement loaders require > 0. Floor decorations count only when ground
				// decorations are on, or the definition is interactive, uses clip mode 1 or is
				// forced visible, the same test placeTileObject applies.
				if (finalX < maxX && finalY < maxY && finalX + width >= 0 && height + finalY >= 0
						&& (modifierType != ConstantsHolder.FLOOR_DECORATION.id * -145363503
								|| PlayerData.interfaceManager.groundDecorations.getValue(862383707) != 0
								|| 1775580225 * def.interactType != 0 || -2017581847 * def.clipMode == 1
								|| def.forceVisible)) {
					// Loaded definitions still mark the id as handled, so its other placements are
					// skipped without a count.
					if (!def.isLoaded(targetFilter, (byte) 4)) {
						target.id = locId * -1649288595;
						count++;
					}
					counted = true;
				}
			}
		}
	}

	/**
	 * Decodes a 64 by 64 terrain block as decodeRegion does, without exception wrapping: frame,
	 * emitters, blocked grids and collision flag for the 8 by 8 chunks at (absoluteX, absoluteY).
	 */
	public final void decodeTerrainA(GraphicsContext graphicsContext, Buffer src, int absoluteX, int absoluteY) {
		if (this.locked) {
			return;
		}
		src.position -= 2103066424;
		int blockedFlagsSeen = 0;
		AnimationFrame frame = null;
		boolean collisionFlag = false;

		// Opcodes must fill the buffer exactly; an unknown one throws IllegalStateException.
		while (src.position * -633134039 < src.data.length) {
			int opcode = src.readUnsignedByte(275397242);
			if (opcode == 0) {
				if (null == frame) {
					frame = new AnimationFrame(src, this.overlayLoader);
				} else {
					frame.readFull(src, this.overlayLoader, (byte) 12);
				}
			} else if (opcode == 1) {
				int synthCount = src.readUnsignedByte(275397242);
				if (synthCount > 0) {
					for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
						// Emitter bytes, including the preset-31 id, are consumed whatever the
						// effects level, keeping later opcodes aligned.
						ToneSynth tonesynth = new ToneSynth(graphicsContext, scene.clock * -566954261, src, 2);
						if (31 == -1727872957 * tonesynth.preset) {
							ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(424396185),
									-2002701993);
							tonesynth.setRanges(-307272545 * objectDef.rangeMin, 1259535567 * objectDef.rangeMax,
									-585667043 * objectDef.delayMin, objectDef.delayMax * 1017685915, 1847968418);
						}
						if (graphicsContext.getEffectsLevel() > 0) {
							MotionTracker tracker = tonesynth.tracker;
							int subX = tracker.getX(-1422785796) + (absoluteX << 9);
							int subY = tracker.getY(-522857728) + (absoluteY << 9);
							int tileXpos = subX >> 9;
							int tileYpos = subY >> 9;
							if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < sizeX * -778463341
									&& tileYpos < -572448817 * this.sizeY) {
								tracker.setPosition(subX,
										this.tileHeights[tonesynth.flags * -1247304427][tileXpos][tileYpos]
												- tracker.getHeightOffset(718364316),
										subY, -1051746035);
								scene.addSoundEmitter(tonesynth, -306578496);
							}
						}
					}
				}
			} else if (opcode == 2) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readFirstBone(src, -135391996);
			} else if (3 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readWeights(src, -819159545);
			} else if (opcode == 128) {
				if (null == frame) {
					frame = new AnimationFrame();
				}

				frame.readState(src, this.overlayLoader, (byte) 11);
			} else if (opcode == 129) {
				if (this.blockedFlags == null) {
					this.blockedFlags = new byte[4][][];
				}

				// Four mode bytes follow opcode 129, one per level: 0 clears, 1 reads 256 cell
				// bytes, 2 copies the level below, other values do nothing.
				for (int idx = 0; idx < 4; idx++) {
					byte forAll = src.readByte((byte) 8);
					if (0 == forAll && null != this.blockedFlags[idx]) {
						int startX = absoluteX;
						int endX = absoluteX + 64;
						int startY = absoluteY;
						int endY = 64 + absoluteY;
						if (startX < 0) {
							startX = 0;
						} else if (startX >= sizeX * -778463341) {
							startX = sizeX * -778463341;
						}

						if (endX < 0) {
							endX = 0;
						} else if (endX >= sizeX * -778463341) {
							endX = -778463341 * sizeX;
						}

						if (startY < 0) {
							startY = 0;
						} else if (startY >= this.sizeY * -572448817) {
							startY = this.sizeY * -572448817;
						}

						if (endY < 0) {
							endY = 0;
						} else if (endY >= -572448817 * this.sizeY) {
							endY = -572448817 * this.sizeY;
						}

						for (int gridX = startX; gridX < endX; gridX++) {
							for (int gridY = startY; gridY < endY; gridY++) {
								this.blockedFlags[idx][gridX][gridY] = 0;
							}
						}
					} else if (1 == forAll) {
						if (this.blockedFlags[idx] == null) {
							this.blockedFlags[idx] = new byte[sizeX * -778463341 + 1][this.sizeY * -572448817 + 1];
						}

						// Each of the 256 bytes sets a 4 by 4 tile cell, clipped to the region;
						// out-of-region cells are still read.
						for (int opX = 0; opX < 64; opX += 4) {
							for (int opY = 0; opY < 64; opY += 4) {
								byte forInner = src.readByte((byte) 8);
								for (int x = opX + absoluteX; x < 4 + (opX + absoluteX); x++) {
									for (int y = absoluteY + opY; y < absoluteY + opY + 4; y++) {
										if (x >= 0 && x < sizeX * -778463341 && y >= 0
												&& y < this.sizeY * -572448817) {
											this.blockedFlags[idx][x][y] = forInner;
										}
									}
								}
							}
						}
					} else if (forAll == 2) {
						if (null == this.blockedFlags[idx]) {
							this.blockedFlags[idx] = new byte[1 + sizeX * -778463341][-572448817 * this.sizeY + 1];
						}

						// Level 0 has no level below to copy from.
						if (idx > 0) {
							int startX = absoluteX;
							int endX = absoluteX + 64;
							int startY = absoluteY;
							int endY = absoluteY + 64;
							if (startX < 0) {
								startX = 0;
							} else if (startX >= -778463341 * sizeX) {
								startX = -778463341 * sizeX;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= sizeX * -778463341) {
								endX = sizeX * -778463341;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = this.sizeY * -572448817;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									blockedFlags[idx][gridX][gridY] = blockedFlags[idx - 1][gridX][gridY];
								}
							}
						}
					}
				}

				// Marks that this block carried blocked-tile data, so the clearing pass below is
				// skipped.
				blockedFlagsSeen = 1;
			} else {
				if (130 != opcode) {
					throw new IllegalStateException("");
				}

				collisionFlag = true;
			}
		}

		// The frame and collision flag go to each in-region chunk of the 8 by 8 block; example:
		// absoluteY 128 gives chunkY 16 to 23.
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				int chunkX = (absoluteX >> 3) + x;
				int chunkY = (absoluteY >> 3) + y;
				if (chunkX >= 0 && chunkX < sizeX * -778463341 >> 3 && chunkY >= 0
						&& chunkY < this.sizeY * -572448817 >> 3) {
					if (null != frame) {
						this.overlayLoader.setChunkFrame(chunkX, chunkY, frame, -1971121207);
					}

					this.chunkStates.set(chunkX, chunkY, collisionFlag, (byte) 4);
				}
			}
		}

		// Runs only when this block had no opcode 129 and the level array exists.
		if (blockedFlagsSeen == 0 && this.blockedFlags != null) {
			for (int idx = 0; idx < 4; idx++) {
				if (null != this.blockedFlags[idx]) {
					for (int opX = 0; opX < 16; opX++) {
						for (int opY = 0; opY < 16; opY++) {
							int x = (absoluteX >> 2) + opX;
							int y = (absoluteY >> 2) + opY;
							if (x >= 0 && x < 26 && y >= 0 && y < 26) {
								this.blockedFlags[idx][x][y] = 0;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same opcode decoding and chunk updates as decodeTerrainA.
	 */
	public final void decodeTerrainB(GraphicsContext graphicsContext, Buffer src, int absoluteX, int absoluteY) {
		if (this.locked) {
			return;
		}
		src.position -= 2103066424;
		int blockedFlagsSeen = 0;
		AnimationFrame frame = null;
		boolean collisionFlag = false;

		// Loops until the buffer is used up; each opcode branch reads exactly its payload.
		while (src.position * -633134039 < src.data.length) {
			int opcode = src.readUnsignedByte(275397242);
			if (opcode == 0) {
				if (null == frame) {
					frame = new AnimationFrame(src, this.overlayLoader);
				} else {
					frame.readFull(src, this.overlayLoader, (byte) 12);
				}
			} else if (opcode == 1) {
				int synthCount = src.readUnsignedByte(275397242);
				if (synthCount > 0) {
					for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
						// The emitter is read whole before any effects check so later opcodes line
						// up.
						ToneSynth tonesynth = new ToneSynth(graphicsContext, scene.clock * -566954261, src, 2);
						if (31 == -1727872957 * tonesynth.preset) {
							ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(1209866296),
									-588209733);
							tonesynth.setRanges(-307272545 * objectDef.rangeMin, 1259535567 * objectDef.rangeMax,
									-585667043 * objectDef.delayMin, objectDef.delayMax * 1017685915, 487667763);
						}
						if (graphicsContext.getEffectsLevel() > 0) {
							MotionTracker tracker = tonesynth.tracker;
							int subX = tracker.getX(-233228618) + (absoluteX << 9);
							int subY = tracker.getY(-1524987501) + (absoluteY << 9);
							int tileXpos = subX >> 9;
							int tileYpos = subY >> 9;
							if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < sizeX * -778463341
									&& tileYpos < -572448817 * this.sizeY) {
								tracker.setPosition(subX,
										this.tileHeights[tonesynth.flags * -1247304427][tileXpos][tileYpos]
												- tracker.getHeightOffset(747176318),
										subY, -484748373);
								scene.addSoundEmitter(tonesynth, 201661833);
							}
						}
					}
				}
			} else if (opcode == 2) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readFirstBone(src, -32556975);
			} else if (3 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readWeights(src, -1939893833);
			} else if (opcode == 128) {
				if (null == frame) {
					frame = new AnimationFrame();
				}

				frame.readState(src, this.overlayLoader, (byte) -114);
			} else if (opcode == 129) {
				if (this.blockedFlags == null) {
					this.blockedFlags = new byte[4][][];
				}

				// Modes per level as in decodeRegion: clear, read 256 cells, or copy from the
				// level below.
				for (int idx = 0; idx < 4; idx++) {
					byte forAll = src.readByte((byte) 8);
					if (0 == forAll && null != this.blockedFlags[idx]) {
						int startX = absoluteX;
						int endX = absoluteX + 64;
						int startY = absoluteY;
						int endY = 64 + absoluteY;
						if (startX < 0) {
							startX = 0;
						} else if (startX >= sizeX * -778463341) {
							startX = sizeX * -778463341;
						}

						if (endX < 0) {
							endX = 0;
						} else if (endX >= sizeX * -778463341) {
							endX = -778463341 * sizeX;
						}

						if (startY < 0) {
							startY = 0;
						} else if (startY >= this.sizeY * -572448817) {
							startY = this.sizeY * -572448817;
						}

						if (endY < 0) {
							endY = 0;
						} else if (endY >= -572448817 * this.sizeY) {
							endY = -572448817 * this.sizeY;
						}

						for (int gridX = startX; gridX < endX; gridX++) {
							for (int gridY = startY; gridY < endY; gridY++) {
								this.blockedFlags[idx][gridX][gridY] = 0;
							}
						}
					} else if (1 == forAll) {
						if (this.blockedFlags[idx] == null) {
							this.blockedFlags[idx] = new byte[sizeX * -778463341 + 1][this.sizeY * -572448817 + 1];
						}

						// 256 cell bytes are read whatever part of the block lies inside the
						// region.
						for (int opX = 0; opX < 64; opX += 4) {
							for (int opY = 0; opY < 64; opY += 4) {
								byte forInner = src.readByte((byte) 8);
								for (int x = opX + absoluteX; x < 4 + (opX + absoluteX); x++) {
									for (int y = absoluteY + opY; y < absoluteY + opY + 4; y++) {
										if (x >= 0 && x < sizeX * -778463341 && y >= 0
												&& y < this.sizeY * -572448817) {
											this.blockedFlags[idx][x][y] = forInner;
										}
									}
								}
							}
						}
					} else if (forAll == 2) {
						if (null == this.blockedFlags[idx]) {
							this.blockedFlags[idx] = new byte[1 + sizeX * -778463341][-572448817 * this.sizeY + 1];
						}

						// Copying needs a level below, so level 0 only gets its grid created.
						if (idx > 0) {
							int startX = absoluteX;
							int endX = absoluteX + 64;
							int startY = absoluteY;
							int endY = absoluteY + 64;
							if (startX < 0) {
								startX = 0;
							} else if (startX >= -778463341 * sizeX) {
								startX = -778463341 * sizeX;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= sizeX * -778463341) {
								endX = sizeX * -778463341;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = this.sizeY * -572448817;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									blockedFlags[idx][gridX][gridY] = blockedFlags[idx - 1][gridX][gridY];
								}
							}
						}
					}
				}

				blockedFlagsSeen = 1;
			} else {
				if (130 != opcode) {
					throw new IllegalStateException("");
				}

				collisionFlag = true;
			}
		}

		// Frame and collision flag are applied per chunk, skipping chunks outside the region.
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				int chunkX = (absoluteX >> 3) + x;
				int chunkY = (absoluteY >> 3) + y;
				if (chunkX >= 0 && chunkX < sizeX * -778463341 >> 3 && chunkY >= 0
						&& chunkY < this.sizeY * -572448817 >> 3) {
					if (null != frame) {
						this.overlayLoader.setChunkFrame(chunkX, chunkY, frame, -1728244437);
					}

					this.chunkStates.set(chunkX, chunkY, collisionFlag, (byte) 4);
				}
			}
		}

		if (blockedFlagsSeen == 0 && this.blockedFlags != null) {
			for (int idx = 0; idx < 4; idx++) {
				if (null != this.blockedFlags[idx]) {
					for (int opX = 0; opX < 16; opX++) {
						for (int opY = 0; opY < 16; opY++) {
							int x = (absoluteX >> 2) + opX;
							int y = (absoluteY >> 2) + opY;
							if (x >= 0 && x < 26 && y >= 0 && y < 26) {
								this.blockedFlags[idx][x][y] = 0;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Decodes a 64 by 64 source block but keeps only the 8 by 8 chunk at (localX, localY) inside
	 * it, rotating its content by rotation into the destination chunk whose origin is (absoluteX,
	 * absoluteY). Emitters must lie on targetPlane, blocked cells are written into the grid for
	 * plane, and the frame and collision flag go to the single destination chunk.
	 */
	public final void decodeTerrainC(GraphicsContext graphicsContext, Buffer src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation) {
		if (this.locked) {
			return;
		}
		src.position -= 2103066424;
		int blockedFlagsSeen = 0;
		AnimationFrame frame = null;
		boolean collisionFlag = false;

		// Chunk origin inside the 64-tile source block. Example: localX 13 gives 13 & 7 = 5 and
		// origin 40.
		int localOriginX = 8 * (localX & 7);
		int localOriginY = 8 * (localY & 7);

		while (-633134039 * src.position < src.data.length) {
			int opcode = src.readUnsignedByte(275397242);
			if (opcode == 0) {
				if (null == frame) {
					frame = new AnimationFrame(src, this.overlayLoader);
				} else {
					frame.readFull(src, this.overlayLoader, (byte) 12);
				}
			} else if (opcode == 1) {
				int synthCount = src.readUnsignedByte(275397242);
				if (synthCount > 0) {
					for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
						ToneSynth tonesynth = new ToneSynth(graphicsContext, -566954261 * scene.clock, src, 2);
						if (31 == tonesynth.preset * -1727872957) {
							ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(1154179733),
									418715625);
							tonesynth.setRanges(objectDef.rangeMin * -307272545, objectDef.rangeMax * 1259535567,
									objectDef.delayMin * -585667043, objectDef.delayMax * 1017685915, 335469284);
						}
						if (graphicsContext.getEffectsLevel() > 0) {
							MotionTracker tracker = tonesynth.tracker;
							// Tile position of the emitter inside the source block, before any
							// rotation, used only for the window test.
							int visualTileX = tracker.getX(-1793900059) >> 9;
							int visualTileY = tracker.getY(-1276296121) >> 9;
							// Filtered by level and by the source chunk window, both before
							// rotation.
							if (targetPlane == -1247304427 * tonesynth.flags && visualTileX >= localOriginX
									&& visualTileX < localOriginX + 8 && visualTileY >= localOriginY
									&& visualTileY < localOriginY + 8) {
								// Fine offsets masked with 0xFFF stay within 4096 units, one
								// 8-tile chunk at 512 per tile; the rotated offset is added to the
								// destination origin in fine units.
								int subX = (absoluteX << 9) + Noise.rotateFineX(tracker.getX(-1702534566) & 0xFFF,
										tracker.getY(-977478144) & 0xFFF, rotation, (byte) -1);
								int subY = (absoluteY << 9) + Clock2.rotateFineY(tracker.getX(-933300336) & 0xFFF,
										tracker.getY(-628440855) & 0xFFF, rotation, 1950107515);
								int tileXpos = subX >> 9;
								int tileYpos = subY >> 9;
								if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < -778463341 * sizeX
										&& tileYpos < -572448817 * this.sizeY) {
									// Height comes from the targetPlane heights, not from the
									// emitter's own flags.
									tracker.setPosition(subX,
											this.tileHeights[targetPlane][tileXpos][tileYpos]
													- tracker.getHeightOffset(-112662276),
											subY, -1854568602);
									scene.addSoundEmitter(tonesynth, -1048416757);
								}
							}
						}
					}
				}
			} else if (2 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readFirstBone(src, 2113704682);
			} else if (3 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readWeights(src, -1512687674);
			} else if (opcode == 128) {
				if (null == frame) {
					frame = new AnimationFrame();
				}

				frame.readState(src, this.overlayLoader, (byte) -50);
			} else if (129 == opcode) {
				if (this.blockedFlags == null) {
					this.blockedFlags = new byte[4][][];
				}

				// All four mode bytes are read, but only levels up to targetPlane change anything,
				// and they all write into the grid for plane.
				for (int idx = 0; idx < 4; idx++) {
					byte forAll = src.readByte((byte) 8);
					// Mode 0 clears an area starting at the destination origin in the plane grid,
					// clamped to the region.
					if (0 == forAll && null != this.blockedFlags[plane]) {
						if (idx <= targetPlane) {
							int startX = absoluteX;
							int endX = 7 + absoluteX;
							int startY = absoluteY;
							int endY = 7 + absoluteY;
							if (startX < 0) {
								startX = 0;
							} else if (startX >= -778463341 * sizeX) {
								startX = -778463341 * sizeX;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= -778463341 * sizeX) {
								endX = -778463341 * sizeX;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = this.sizeY * -572448817;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									this.blockedFlags[plane][gridX][gridY] = 0;
								}
							}
						}
					} else if (1 == forAll) {
						if (null == this.blockedFlags[plane]) {
							this.blockedFlags[plane] = new byte[1 + sizeX * -778463341][1 + -572448817 * this.sizeY];
						}

						// All 256 cell bytes are read for every level, including levels above
						// targetPlane, to keep the stream aligned.
						for (int opX = 0; opX < 64; opX += 4) {
							for (int opY = 0; opY < 64; opY += 4) {
								byte forInner = src.readByte((byte) 8);
								if (idx <= targetPlane) {
									for (int x = opX; x < 4 + opX; x++) {
										for (int y = opY; y < 4 + opY; y++) {
											// Only tiles inside the source chunk window are kept;
											// each is rotated within its chunk and offset by the
											// destination origin, then checked against the region.
											if (x >= localOriginX && x < 8 + localOriginX && y >= localOriginY
													&& y < 8 + localOriginY) {
												int originX = absoluteX
														+ ComponentDef.rotateIndex(x & 7, y & 7, rotation, (byte) 17);
												int originY = absoluteY
														+ Cache2.rotateIndexY(x & 7, y & 7, rotation, (byte) 55);
												if (originX >= 0 && originX < -778463341 * sizeX && originY >= 0
														&& originY < this.sizeY * -572448817) {
													this.blockedFlags[plane][originX][originY] = forInner;
													// Set only when a cell is actually written, unlike
													// the whole-block decoders, which set it on any
													// opcode 129.
													blockedFlagsSeen = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				// Opcode 130 is the only other accepted value; anything else throws.
				if (130 != opcode) {
					throw new IllegalStateException("");
				}

				collisionFlag = true;
			}
		}

		// Only the destination chunk receives the frame and the collision flag.
		if (null != frame) {
			this.overlayLoader.setChunkFrame(absoluteX >> 3, absoluteY >> 3, frame, -346287226);
		}

		this.chunkStates.set(absoluteX >> 3, absoluteY >> 3, collisionFlag, (byte) 4);
		// With no written cell and an existing plane grid, the grid is zeroed from the destination
		// origin.
		if (blockedFlagsSeen == 0 && this.blockedFlags != null && null != this.blockedFlags[plane]) {
			int endX = absoluteX + 7;
			int endY = 7 + absoluteY;

			for (int gridX = absoluteX; gridX < endX; gridX++) {
				for (int gridY = absoluteY; gridY < endY; gridY++) {
					this.blockedFlags[plane][gridX][gridY] = 0;
				}
			}
		}
	}

	/**
	 * Same per-chunk decoding as decodeTerrainC: source window, rotation into the destination
	 * chunk, and the plane grid for blocked cells.
	 */
	public final void decodeTerrainD(GraphicsContext graphicsContext, Buffer src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation) {
		if (this.locked) {
			return;
		}
		src.position -= 2103066424;
		int blockedFlagsSeen = 0;
		AnimationFrame frame = null;
		boolean collisionFlag = false;

		// Example: localY 6 gives origin 48 inside the source block.
		int localOriginX = 8 * (localX & 7);
		int localOriginY = 8 * (localY & 7);

		while (-633134039 * src.position < src.data.length) {
			int opcode = src.readUnsignedByte(275397242);
			if (opcode == 0) {
				if (null == frame) {
					frame = new AnimationFrame(src, this.overlayLoader);
				} else {
					frame.readFull(src, this.overlayLoader, (byte) 12);
				}
			} else if (opcode == 1) {
				int synthCount = src.readUnsignedByte(275397242);
				if (synthCount > 0) {
					for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
						ToneSynth tonesynth = new ToneSynth(graphicsContext, -566954261 * scene.clock, src, 2);
						if (31 == tonesynth.preset * -1727872957) {
							ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(251708737),
									-427997242);
							tonesynth.setRanges(objectDef.rangeMin * -307272545, objectDef.rangeMax * 1259535567,
									objectDef.delayMin * -585667043, objectDef.delayMax * 1017685915, -1140970359);
						}
						if (graphicsContext.getEffectsLevel() > 0) {
							MotionTracker tracker = tonesynth.tracker;
							int visualTileX = tracker.getX(478525379) >> 9;
							int visualTileY = tracker.getY(-1628449334) >> 9;
							// Emitters must be on targetPlane and inside the source chunk before
							// rotation.
							if (targetPlane == -1247304427 * tonesynth.flags && visualTileX >= localOriginX
									&& visualTileX < localOriginX + 8 && visualTileY >= localOriginY
									&& visualTileY < localOriginY + 8) {
								int subX = (absoluteX << 9) + Noise.rotateFineX(tracker.getX(-1904579590) & 0xFFF,
										tracker.getY(-852651561) & 0xFFF, rotation, (byte) -1);
								int subY = (absoluteY << 9) + Clock2.rotateFineY(tracker.getX(972197415) & 0xFFF,
										tracker.getY(-1687500206) & 0xFFF, rotation, 506625447);
								int tileXpos = subX >> 9;
								int tileYpos = subY >> 9;
								if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < -778463341 * sizeX
										&& tileYpos < -572448817 * this.sizeY) {
									tracker.setPosition(subX,
											this.tileHeights[targetPlane][tileXpos][tileYpos]
													- tracker.getHeightOffset(1476934040),
											subY, -1735857909);
									scene.addSoundEmitter(tonesynth, 693581150);
								}
							}
						}
					}
				}
			} else if (2 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readFirstBone(src, -2122112548);
			} else if (3 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readWeights(src, 652922028);
			} else if (opcode == 128) {
				if (null == frame) {
					frame = new AnimationFrame();
				}

				frame.readState(src, this.overlayLoader, (byte) -28);
			} else if (129 == opcode) {
				if (this.blockedFlags == null) {
					this.blockedFlags = new byte[4][][];
				}

				// Mode bytes for all four levels are read; only levels up to targetPlane write
				// into the plane grid.
				for (int idx = 0; idx < 4; idx++) {
					byte forAll = src.readByte((byte) 8);
					if (0 == forAll && null != this.blockedFlags[plane]) {
						if (idx <= targetPlane) {
							int startX = absoluteX;
							int endX = 7 + absoluteX;
							int startY = absoluteY;
							int endY = 7 + absoluteY;
							if (startX < 0) {
								startX = 0;
							} else if (startX >= -778463341 * sizeX) {
								startX = -778463341 * sizeX;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= -778463341 * sizeX) {
								endX = -778463341 * sizeX;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = this.sizeY * -572448817;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									this.blockedFlags[plane][gridX][gridY] = 0;
								}
							}
						}
					} else if (1 == forAll) {
						if (null == this.blockedFlags[plane]) {
							this.blockedFlags[plane] = new byte[1 + sizeX * -778463341][1 + -572448817 * this.sizeY];
						}

						for (int opX = 0; opX < 64; opX += 4) {
							for (int opY = 0; opY < 64; opY += 4) {
								byte forInner = src.readByte((byte) 8);
								// Cell bytes for levels above targetPlane are read and ignored.
								if (idx <= targetPlane) {
									for (int x = opX; x < 4 + opX; x++) {
										for (int y = opY; y < 4 + opY; y++) {
											if (x >= localOriginX && x < 8 + localOriginX && y >= localOriginY
													&& y < 8 + localOriginY) {
												int originX = absoluteX
														+ ComponentDef.rotateIndex(x & 7, y & 7, rotation, (byte) -19);
												int originY = absoluteY
														+ Cache2.rotateIndexY(x & 7, y & 7, rotation, (byte) 57);
												if (originX >= 0 && originX < -778463341 * sizeX && originY >= 0
														&& originY < this.sizeY * -572448817) {
													this.blockedFlags[plane][originX][originY] = forInner;
													// Records that the plane grid received data, which
													// skips the clearing step at the end.
													blockedFlagsSeen = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				if (130 != opcode) {
					throw new IllegalStateException("");
				}

				collisionFlag = true;
			}
		}

		// A frame, if any opcode built one, belongs to the one destination chunk.
		if (null != frame) {
			this.overlayLoader.setChunkFrame(absoluteX >> 3, absoluteY >> 3, frame, -345738982);
		}

		this.chunkStates.set(absoluteX >> 3, absoluteY >> 3, collisionFlag, (byte) 4);
		if (blockedFlagsSeen == 0 && this.blockedFlags != null && null != this.blockedFlags[plane]) {
			int endX = absoluteX + 7;
			int endY = 7 + absoluteY;

			for (int gridX = absoluteX; gridX < endX; gridX++) {
				for (int gridY = absoluteY; gridY < endY; gridY++) {
					this.blockedFlags[plane][gridX][gridY] = 0;
				}
			}
		}
	}

	/**
	 * Same per-chunk decoding as decodeTerrainC and decodeTerrainD.
	 */
	public final void decodeTerrainE(GraphicsContext graphicsContext, Buffer src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation) {
		if (this.locked) {
			return;
		}
		src.position -= 2103066424;
		int blockedFlagsSeen = 0;
		AnimationFrame frame = null;
		boolean collisionFlag = false;

		// Window origin in the source block; localX and localY are reduced mod 8 first, so 8 and 0
		// pick the same chunk.
		int localOriginX = 8 * (localX & 7);
		int localOriginY = 8 * (localY & 7);

		while (-633134039 * src.position < src.data.length) {
			int opcode = src.readUnsignedByte(275397242);
			if (opcode == 0) {
				if (null == frame) {
					frame = new AnimationFrame(src, this.overlayLoader);
				} else {
					frame.readFull(src, this.overlayLoader, (byte) 12);
				}
			} else if (opcode == 1) {
				int synthCount = src.readUnsignedByte(275397242);
				if (synthCount > 0) {
					for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
						ToneSynth tonesynth = new ToneSynth(graphicsContext, -566954261 * scene.clock, src, 2);
						if (31 == tonesynth.preset * -1727872957) {
							ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(1414777528),
									-1025979412);
							tonesynth.setRanges(objectDef.rangeMin * -307272545, objectDef.rangeMax * 1259535567,
									objectDef.delayMin * -585667043, objectDef.delayMax * 1017685915, 1715109445);
						}
						if (graphicsContext.getEffectsLevel() > 0) {
							MotionTracker tracker = tonesynth.tracker;
							int visualTileX = tracker.getX(-29922943) >> 9;
							int visualTileY = tracker.getY(-264986990) >> 9;
							// Source level and window are checked before the position is rotated.
							if (targetPlane == -1247304427 * tonesynth.flags && visualTileX >= localOriginX
									&& visualTileX < localOriginX + 8 && visualTileY >= localOriginY
									&& visualTileY < localOriginY + 8) {
								int subX = (absoluteX << 9) + Noise.rotateFineX(tracker.getX(488483365) & 0xFFF,
										tracker.getY(-1816147165) & 0xFFF, rotation, (byte) -1);
								int subY = (absoluteY << 9) + Clock2.rotateFineY(tracker.getX(1935400506) & 0xFFF,
										tracker.getY(-500343182) & 0xFFF, rotation, 988244424);
								int tileXpos = subX >> 9;
								int tileYpos = subY >> 9;
								if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < -778463341 * sizeX
										&& tileYpos < -572448817 * this.sizeY) {
									tracker.setPosition(subX,
											this.tileHeights[targetPlane][tileXpos][tileYpos]
													- tracker.getHeightOffset(512168298),
											subY, -1829067430);
									scene.addSoundEmitter(tonesynth, 14008443);
								}
							}
						}
					}
				}
			} else if (2 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readFirstBone(src, 1019335253);
			} else if (3 == opcode) {
				if (frame == null) {
					frame = new AnimationFrame();
				}

				frame.readWeights(src, 2126945204);
			} else if (opcode == 128) {
				if (null == frame) {
					frame = new AnimationFrame();
				}

				frame.readState(src, this.overlayLoader, (byte) -99);
			} else if (129 == opcode) {
				if (this.blockedFlags == null) {
					this.blockedFlags = new byte[4][][];
				}

				// Each level's mode byte is read even when that level cannot write.
				for (int idx = 0; idx < 4; idx++) {
					byte forAll = src.readByte((byte) 8);
					if (0 == forAll && null != this.blockedFlags[plane]) {
						if (idx <= targetPlane) {
							int startX = absoluteX;
							int endX = 7 + absoluteX;
							int startY = absoluteY;
							int endY = 7 + absoluteY;
							if (startX < 0) {
								startX = 0;
							} else if (startX >= -778463341 * sizeX) {
								startX = -778463341 * sizeX;
							}

							if (endX < 0) {
								endX = 0;
							} else if (endX >= -778463341 * sizeX) {
								endX = -778463341 * sizeX;
							}

							if (startY < 0) {
								startY = 0;
							} else if (startY >= this.sizeY * -572448817) {
								startY = this.sizeY * -572448817;
							}

							if (endY < 0) {
								endY = 0;
							} else if (endY >= -572448817 * this.sizeY) {
								endY = this.sizeY * -572448817;
							}

							for (int gridX = startX; gridX < endX; gridX++) {
								for (int gridY = startY; gridY < endY; gridY++) {
									this.blockedFlags[plane][gridX][gridY] = 0;
								}
							}
						}
					} else if (1 == forAll) {
						if (null == this.blockedFlags[plane]) {
							this.blockedFlags[plane] = new byte[1 + sizeX * -778463341][1 + -572448817 * this.sizeY];
						}

						for (int opX = 0; opX < 64; opX += 4) {
							for (int opY = 0; opY < 64; opY += 4) {
								byte forInner = src.readByte((byte) 8);
								// Bytes are consumed first so skipping a level does not misalign
								// the stream.
								if (idx <= targetPlane) {
									for (int x = opX; x < 4 + opX; x++) {
										for (int y = opY; y < 4 + opY; y++) {
											if (x >= localOriginX && x < 8 + localOriginX && y >= localOriginY
													&& y < 8 + localOriginY) {
												int originX = absoluteX
														+ ComponentDef.rotateIndex(x & 7, y & 7, rotation, (byte) -5);
												int originY = absoluteY
														+ Cache2.rotateIndexY(x & 7, y & 7, rotation, (byte) -6);
												if (originX >= 0 && originX < -778463341 * sizeX && originY >= 0
														&& originY < this.sizeY * -572448817) {
													this.blockedFlags[plane][originX][originY] = forInner;
													blockedFlagsSeen = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				if (130 != opcode) {
					throw new IllegalStateException("");
				}

				collisionFlag = true;
			}
		}

		// Frame and collision flag apply to the destination chunk alone.
		if (null != frame) {
			this.overlayLoader.setChunkFrame(absoluteX >> 3, absoluteY >> 3, frame, -1951468470);
		}

		this.chunkStates.set(absoluteX >> 3, absoluteY >> 3, collisionFlag, (byte) 4);
		if (blockedFlagsSeen == 0 && this.blockedFlags != null && null != this.blockedFlags[plane]) {
			int endX = absoluteX + 7;
			int endY = 7 + absoluteY;

			for (int gridX = absoluteX; gridX < endX; gridX++) {
				for (int gridY = absoluteY; gridY < endY; gridY++) {
					this.blockedFlags[plane][gridX][gridY] = 0;
				}
			}
		}
	}

	/**
	 * Asks the definition whether it has a model for the type after folding variants: type 11 is
	 * asked as 10 and types 5 to 8 as 4; other types pass through unchanged.
	 */
	static final boolean isWalkableType(CacheStore2 store, int id, int type) {
		LocDefinition def = store.loadFloorDef(id, (byte) -15);
		// Example: type 11 becomes 10.
		if (11 == type) {
			type = 10;
		}

		// Example: type 7 is checked as 4, while type 9 stays 9.
		if (type >= 5 && type <= 8) {
			type = 4;
		}

		return def.hasModelType(type, (byte) 9);
	}

	/**
	 * Same counting rule as collectLocs: ids with an in-range, unfiltered placement whose
	 * definition fails isLoaded, the last of them left in target.id.
	 */
	public static final int countLocsInRange(CacheStore2 store, byte[] regionData, int baseX, int baseY, int maxX,
			int maxY, IdHolder target, IdHolder targetFilter) {
		int count = 0;
		Buffer buffer = new Buffer(regionData);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) 52);
			if (0 == idDelta) {
				return count;
			}
			locId += idDelta;
			int packedInfo = 0;
			boolean counted = false;

			// Once an id is handled, its remaining placements are read past, a smart and an
			// attribute byte each.
			while (true) {
				if (counted) {
					if (buffer.readSmart((byte) 35) == 0) {
						break;
					}
					buffer.readUnsignedByte(275397242);
					continue;
				}
				int step = buffer.readSmart((byte) 112);
				if (step == 0) {
					break;
				}
				packedInfo += step - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int attributes = buffer.readUnsignedByte(275397242);
				int modifierRotation = attributes & 3;
				int modifierType = attributes >> 2;
				int finalX = tileX + baseX;
				int finalY = baseY + tileY;
				LocDefinition def = store.loadFloorDef(locId, (byte) -4);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = def.length * 1623952341;
				} else {
					width = 1623952341 * def.length;
					height = def.width * 1487040055;
				}

				// Footprint overlap test plus the floor-decoration filter, matching collectLocs.
				if (finalX < maxX && finalY < maxY && finalX + width >= 0 && height + finalY >= 0
						&& (modifierType != ConstantsHolder.FLOOR_DECORATION.id * -145363503
								|| PlayerData.interfaceManager.groundDecorations.getValue(1771935474) != 0
								|| 1775580225 * def.interactType != 0 || -2017581847 * def.clipMode == 1
								|| def.forceVisible)) {
					// Only definitions failing isLoaded are counted; loaded ones still end the
					// id's checks.
					if (!def.isLoaded(targetFilter, (byte) 4)) {
						target.id = locId * -1649288595;
						count++;
					}
					counted = true;
				}
			}
		}
	}

	/**
	 * Same per-chunk decoding as decodeTerrainC, with exceptions wrapped; the last parameter is
	 * unused.
	 */
	public final void decodeTerrainF(GraphicsContext graphicsContext, Buffer src, int plane, int absoluteX,
			int absoluteY, int targetPlane, int localX, int localY, int rotation, byte unused) {
		try {
			if (this.locked) {
				return;
			}
			src.position -= 2103066424;
			int blockedFlagsSeen = 0;
			AnimationFrame frame = null;
			boolean collisionFlag = false;

			// Example: localX 7 and localY 15 give origins 56 and 56.
			int localOriginX = 8 * (localX & 7);
			int localOriginY = 8 * (localY & 7);

			while (-633134039 * src.position < src.data.length) {
				int opcode = src.readUnsignedByte(275397242);
				if (opcode == 0) {
					if (null == frame) {
						frame = new AnimationFrame(src, this.overlayLoader);
					} else {
						frame.readFull(src, this.overlayLoader, (byte) 12);
					}
				} else if (opcode == 1) {
					int synthCount = src.readUnsignedByte(275397242);
					if (synthCount > 0) {
						for (int synthIdx = 0; synthIdx < synthCount; synthIdx++) {
							ToneSynth tonesynth = new ToneSynth(graphicsContext, -566954261 * scene.clock, src, 2);
							if (31 == tonesynth.preset * -1727872957) {
								ObjectDef objectDef = Registry.objectDefs.get(src.readUnsignedShort(1086817186),
										-176961143);
								tonesynth.setRanges(objectDef.rangeMin * -307272545,
										objectDef.rangeMax * 1259535567, objectDef.delayMin * -585667043,
										objectDef.delayMax * 1017685915, -716760046);
							}
							if (graphicsContext.getEffectsLevel() > 0) {
								MotionTracker tracker = tonesynth.tracker;
								int visualTileX = tracker.getX(-652639436) >> 9;
								int visualTileY = tracker.getY(-332171701) >> 9;
								// Emitters outside targetPlane or the source chunk are read but
								// not added.
								if (targetPlane == -1247304427 * tonesynth.flags && visualTileX >= localOriginX
										&& visualTileX < localOriginX + 8 && visualTileY >= localOriginY
										&& visualTileY < localOriginY + 8) {
									int subX = (absoluteX << 9) + Noise.rotateFineX(
											tracker.getX(-1801500434) & 0xFFF, tracker.getY(-2111644664) & 0xFFF,
											rotation, (byte) -1);
									int subY = (absoluteY << 9) + Clock2.rotateFineY(
											tracker.getX(-205914558) & 0xFFF, tracker.getY(-830325210) & 0xFFF,
											rotation, 627380524);
									int tileXpos = subX >> 9;
									int tileYpos = subY >> 9;
									if (tileXpos >= 0 && tileYpos >= 0 && tileXpos < -778463341 * sizeX
											&& tileYpos < -572448817 * this.sizeY) {
										tracker.setPosition(subX,
												this.tileHeights[targetPlane][tileXpos][tileYpos]
														- tracker.getHeightOffset(-495075318),
												subY, -431732368);
										scene.addSoundEmitter(tonesynth, -1246918335);
									}
								}
							}
						}
					}
				} else if (2 == opcode) {
					if (frame == null) {
						frame = new AnimationFrame();
					}

					frame.readFirstBone(src, 2057628993);
				} else if (3 == opcode) {
					if (frame == null) {
						frame = new AnimationFrame();
					}

					frame.readWeights(src, 928527317);
				} else if (opcode == 128) {
					if (null == frame) {
						frame = new AnimationFrame();
					}

					frame.readState(src, this.overlayLoader, (byte) 38);
				} else if (129 == opcode) {
					if (this.blockedFlags == null) {
						this.blockedFlags = new byte[4][][];
					}

					// One mode byte per level, always read; writes go to the plane grid only for
					// levels up to targetPlane.
					for (int idx = 0; idx < 4; idx++) {
						byte forAll = src.readByte((byte) 8);
						if (0 == forAll && null != this.blockedFlags[plane]) {
							if (idx <= targetPlane) {
								int startX = absoluteX;
								int endX = 7 + absoluteX;
								int startY = absoluteY;
								int endY = 7 + absoluteY;
								if (startX < 0) {
									startX = 0;
								} else if (startX >= -778463341 * sizeX) {
									startX = -778463341 * sizeX;
								}

								if (endX < 0) {
									endX = 0;
								} else if (endX >= -778463341 * sizeX) {
									endX = -778463341 * sizeX;
								}

								if (startY < 0) {
									startY = 0;
								} else if (startY >= this.sizeY * -572448817) {
									startY = this.sizeY * -572448817;
								}

								if (endY < 0) {
									endY = 0;
								} else if (endY >= -572448817 * this.sizeY) {
									endY = this.sizeY * -572448817;
								}

								for (int gridX = startX; gridX < endX; gridX++) {
									for (int gridY = startY; gridY < endY; gridY++) {
										this.blockedFlags[plane][gridX][gridY] = 0;
									}
								}
							}
						} else if (1 == forAll) {
							if (null == this.blockedFlags[plane]) {
								this.blockedFlags[plane] = new byte[1 + sizeX * -778463341][1
										+ -572448817 * this.sizeY];
							}

							for (int opX = 0; opX < 64; opX += 4) {
								for (int opY = 0; opY < 64; opY += 4) {
									byte forInner = src.readByte((byte) 8);
									// The 256 cell bytes are consumed before this level test, so
									// skipped levels stay aligned.
									if (idx <= targetPlane) {
										for (int x = opX; x < 4 + opX; x++) {
											for (int y = opY; y < 4 + opY; y++) {
												if (x >= localOriginX && x < 8 + localOriginX && y >= localOriginY
														&& y < 8 + localOriginY) {
													int originX = absoluteX + ComponentDef.rotateIndex(x & 7, y & 7,
															rotation, (byte) -39);
													int originY = absoluteY
															+ Cache2.rotateIndexY(x & 7, y & 7, rotation, (byte) -82);
													if (originX >= 0 && originX < -778463341 * sizeX && originY >= 0
															&& originY < this.sizeY * -572448817) {
														this.blockedFlags[plane][originX][originY] = forInner;
														blockedFlagsSeen = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					if (130 != opcode) {
						throw new IllegalStateException("");
					}

					collisionFlag = true;
				}
			}

			// The destination chunk receives the frame when one was built.
			if (null != frame) {
				this.overlayLoader.setChunkFrame(absoluteX >> 3, absoluteY >> 3, frame, -1826107575);
			}

			this.chunkStates.set(absoluteX >> 3, absoluteY >> 3, collisionFlag, (byte) 4);
			if (blockedFlagsSeen == 0 && this.blockedFlags != null && null != this.blockedFlags[plane]) {
				int endX = absoluteX + 7;
				int endY = 7 + absoluteY;

				for (int gridX = absoluteX; gridX < endX; gridX++) {
					for (int gridY = absoluteY; gridY < endY; gridY++) {
						this.blockedFlags[plane][gridX][gridY] = 0;
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			// Wrapped with this method's own tag string.
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.bl(").append(')').toString());
		}
	}

	/**
	 * Same counting rule as collectLocs and countLocsInRange.
	 */
	public static final int countLocsNear(CacheStore2 store, byte[] regionData, int baseX, int baseY, int maxX,
			int maxY, IdHolder target, IdHolder targetFilter) {
		int count = 0;
		Buffer buffer = new Buffer(regionData);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) 73);
			if (0 == idDelta) {
				return count;
			}
			locId += idDelta;
			int packedInfo = 0;
			boolean counted = false;

			// A handled id's remaining placements are skipped without definition lookups.
			while (true) {
				if (counted) {
					if (buffer.readSmart((byte) 86) == 0) {
						break;
					}
					buffer.readUnsignedByte(275397242);
					continue;
				}
				int step = buffer.readSmart((byte) 96);
				if (step == 0) {
					break;
				}
				packedInfo += step - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int attributes = buffer.readUnsignedByte(275397242);
				int modifierRotation = attributes & 3;
				int modifierType = attributes >> 2;
				int finalX = tileX + baseX;
				int finalY = baseY + tileY;
				LocDefinition def = store.loadFloorDef(locId, (byte) -80);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = def.length * 1623952341;
				} else {
					width = 1623952341 * def.length;
					height = def.width * 1487040055;
				}

				if (finalX < maxX && finalY < maxY && finalX + width >= 0 && height + finalY >= 0
						&& (modifierType != ConstantsHolder.FLOOR_DECORATION.id * -145363503
								|| PlayerData.interfaceManager.groundDecorations.getValue(1997795784) != 0
								|| 1775580225 * def.interactType != 0 || -2017581847 * def.clipMode == 1
								|| def.forceVisible)) {
					// The last unloaded id seen is left in target.id.
					if (!def.isLoaded(targetFilter, (byte) 4)) {
						target.id = locId * -1649288595;
						count++;
					}
					counted = true;
				}
			}
		}
	}

	/**
	 * Same counting rule as collectLocs.
	 */
	public static final int countLocsBounded(CacheStore2 store, byte[] regionData, int baseX, int baseY, int maxX,
			int maxY, IdHolder target, IdHolder targetFilter) {
		int count = 0;
		Buffer buffer = new Buffer(regionData);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) -32);
			if (0 == idDelta) {
				return count;
			}
			locId += idDelta;
			int packedInfo = 0;
			boolean counted = false;

			while (true) {
				// Skipping reads pairs until the zero terminator for this id.
				if (counted) {
					if (buffer.readSmart((byte) 123) == 0) {
						break;
					}
					buffer.readUnsignedByte(275397242);
					continue;
				}
				int step = buffer.readSmart((byte) 77);
				if (step == 0) {
					break;
				}
				packedInfo += step - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int attributes = buffer.readUnsignedByte(275397242);
				int modifierRotation = attributes & 3;
				int modifierType = attributes >> 2;
				int finalX = tileX + baseX;
				int finalY = baseY + tileY;
				LocDefinition def = store.loadFloorDef(locId, (byte) -83);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = def.length * 1623952341;
				} else {
					width = 1623952341 * def.length;
					height = def.width * 1487040055;
				}

				// Same overlap test and floor-decoration filter as the other count methods.
				if (finalX < maxX && finalY < maxY && finalX + width >= 0 && height + finalY >= 0
						&& (modifierType != ConstantsHolder.FLOOR_DECORATION.id * -145363503
								|| PlayerData.interfaceManager.groundDecorations.getValue(784693852) != 0
								|| 1775580225 * def.interactType != 0 || -2017581847 * def.clipMode == 1
								|| def.forceVisible)) {
					if (!def.isLoaded(targetFilter, (byte) 4)) {
						target.id = locId * -1649288595;
						count++;
					}
					counted = true;
				}
			}
		}
	}

	/**
	 * Same type folding and model check as isWalkableType.
	 */
	static final boolean isWalkableTypeB(CacheStore2 store, int id, int type) {
		LocDefinition def = store.loadFloorDef(id, (byte) -78);
		if (11 == type) {
			type = 10;
		}

		if (type >= 5 && type <= 8) {
			type = 4;
		}

		return def.hasModelType(type, (byte) 9);
	}

	/**
	 * Same as loadLocationsSimple with exceptions wrapped; the last parameter is unused.
	 */
	public final void loadLocationsRaw(GraphicsContext graphicsContext, byte[] src, int baseX, int baseY,
			byte unused) {
		try {
			Buffer buffer = new Buffer(src);
			int locId = -1;
			while (true) {
				int idDelta = buffer.readLargeSmart((byte) 67);
				if (idDelta == 0) {
					return;
				}
				locId += idDelta;
				int packedInfo = 0;

				while (true) {
					int readVal = buffer.readSmart((byte) 47);
					if (0 == readVal) {
						break;
					}
					packedInfo += readVal - 1;
					int chunkY = packedInfo & 0x3F;
					int chunkX = packedInfo >> 6 & 0x3F;
					int chunkPlane = packedInfo >> 12;
					int modifierInfo = buffer.readUnsignedByte(275397242);
					int modifierType = modifierInfo >> 2;
					int modifierRotation = modifierInfo & 0x3;
					int tileX = baseX + chunkX;
					int tileY = baseY + chunkY;
					LocDefinition def = tiles.loadFloorDef(locId, (byte) -114);
					int width;
					int height;
					if ((modifierRotation & 1) == 0) {
						width = def.width * 1487040055;
						height = 1623952341 * def.length;
					} else {
						width = def.length * 1623952341;
						height = 1487040055 * def.width;
					}

					// Overlap with the region, plus the border rule for non-centrepiece types.
					if (tileX < -778463341 * sizeX && tileY < -572448817 * this.sizeY && tileX + width > 0
							&& height + tileY > 0
							&& (modifierType == ConstantsHolder.CENTREPIECE.id * -145363503
									|| modifierType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
									|| tileX > 0 && tileY > 0 && tileX < sizeX * -778463341 - 1
											&& tileY < -572448817 * this.sizeY - 1)) {
						this.placeTileObject(graphicsContext, chunkPlane, chunkPlane, tileX, tileY, locId,
								modifierRotation, modifierType, -1, 0, (byte) 8);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.cy(").append(')').toString());
		}
	}

	/**
	 * Same type folding and model check as isWalkableType.
	 */
	static final boolean isWalkableTypeC(CacheStore2 store, int id, int type) {
		LocDefinition def = store.loadFloorDef(id, (byte) -56);
		if (11 == type) {
			type = 10;
		}

		if (type >= 5 && type <= 8) {
			type = 4;
		}

		return def.hasModelType(type, (byte) 9);
	}

	/**
	 * Same counting rule as collectLocs.
	 */
	public static final int countLocsAlt(CacheStore2 store, byte[] regionData, int baseX, int baseY, int maxX,
			int maxY, IdHolder target, IdHolder targetFilter) {
		int count = 0;
		Buffer buffer = new Buffer(regionData);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) -41);
			if (0 == idDelta) {
				return count;
			}
			locId += idDelta;
			int packedInfo = 0;
			boolean counted = false;

			while (true) {
				if (counted) {
					if (buffer.readSmart((byte) 102) == 0) {
						break;
					}
					buffer.readUnsignedByte(275397242);
					continue;
				}
				int step = buffer.readSmart((byte) 11);
				if (step == 0) {
					break;
				}
				packedInfo += step - 1;
				int tileY = packedInfo & 0x3F;
				int tileX = packedInfo >> 6 & 0x3F;
				int attributes = buffer.readUnsignedByte(275397242);
				int modifierRotation = attributes & 3;
				int modifierType = attributes >> 2;
				int finalX = tileX + baseX;
				int finalY = baseY + tileY;
				LocDefinition def = store.loadFloorDef(locId, (byte) -25);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = def.length * 1623952341;
				} else {
					width = 1623952341 * def.length;
					height = def.width * 1487040055;
				}

				// Same overlap test and floor-decoration filter as the other count methods.
				if (finalX < maxX && finalY < maxY && finalX + width >= 0 && height + finalY >= 0
						&& (modifierType != ConstantsHolder.FLOOR_DECORATION.id * -145363503
								|| PlayerData.interfaceManager.groundDecorations.getValue(1865458280) != 0
								|| 1775580225 * def.interactType != 0 || -2017581847 * def.clipMode == 1
								|| def.forceVisible)) {
					if (!def.isLoaded(targetFilter, (byte) 4)) {
						target.id = locId * -1649288595;
						count++;
					}
					counted = true;
				}
			}
		}
	}

	/**
	 * Same as loadLocationsSimple: base offset, the placement's own level and rotation, no window.
	 */
	public final void loadLocationsAlt(GraphicsContext graphicsContext, byte[] src, int baseX, int baseY) {
		Buffer buffer = new Buffer(src);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) 43);
			if (idDelta == 0) {
				return;
			}
			locId += idDelta;
			int packedInfo = 0;

			while (true) {
				int readVal = buffer.readSmart((byte) 86);
				if (0 == readVal) {
					break;
				}

				packedInfo += readVal - 1;
				int chunkY = packedInfo & 0x3F;
				int chunkX = packedInfo >> 6 & 0x3F;
				int chunkPlane = packedInfo >> 12;
				int modifierInfo = buffer.readUnsignedByte(275397242);
				int modifierType = modifierInfo >> 2;
				int modifierRotation = modifierInfo & 0x3;
				int tileX = baseX + chunkX;
				int tileY = baseY + chunkY;
				LocDefinition def = tiles.loadFloorDef(locId, (byte) -50);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = 1623952341 * def.length;
				} else {
					width = def.length * 1623952341;
					height = 1487040055 * def.width;
				}

				// A 2 by 2 location at tile (0, 5) fails this test unless it is a centrepiece,
				// because its start lies on the outer column.
				if (tileX < -778463341 * sizeX && tileY < -572448817 * this.sizeY && tileX + width > 0
						&& height + tileY > 0
						&& (modifierType == ConstantsHolder.CENTREPIECE.id * -145363503
								|| modifierType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
								|| tileX > 0 && tileY > 0 && tileX < sizeX * -778463341 - 1
										&& tileY < -572448817 * this.sizeY - 1)) {
					this.placeTileObject(graphicsContext, chunkPlane, chunkPlane, tileX, tileY, locId,
							modifierRotation, modifierType, -1, 0, (byte) 8);
				}
			}
		}
	}

	/**
	 * Places one location of a given id, type and rotation at tile (x, y): renderPlane picks the
	 * height map and plane the scene level. It sizes the footprint, averages the ground height
	 * under its centre, then routes floor decorations, wall kinds, wall decorations and the
	 * remaining interactive and roof types to their scene layers. extraA of -1 permits a static
	 * model; other values and extraB go to the animated constructors. The last parameter is
	 * unused.
	 */
	final void placeTileObject(GraphicsContext graphicsContext, int renderPlane, int plane, int x, int y, int id,
			int rotation, int type, int extraA, int extraB, byte unused) {
		try {
			// Tracks the lowest level that received a location.
			if (plane < this.minDirtyLevel * 1671721793) {
				this.minDirtyLevel = -873849663 * plane;
			}

			LocDefinition def = tiles.loadFloorDef(id, (byte) -93);
			// With the detail-objects setting at 0, definitions flagged lowDetailHidden are
			// skipped before anything else, including the sound marker.
			if (PlayerData.interfaceManager.detailObjects.getValue(1508279346) == 0 && def.lowDetailHidden) {
				return;
			}
			int sizeW;
			int sizeH;
			// Rotations 1 and 3 swap width and length, as the list readers do.
			if (rotation != 1 && 3 != rotation) {
				sizeW = 1487040055 * def.width;
				sizeH = 1623952341 * def.length;
			} else {
				sizeW = def.length * 1623952341;
				sizeH = def.width * 1487040055;
			}

			int x0;
			int x1;
			// Picks the centre tiles to sample height from. Example: sizeW 3 at x 10 gives x0 11
			// and x1 12; sizeW 2 gives 11 and 11. When the footprint would pass the region edge, x
			// and x + 1 are used instead.
			if (sizeW + x <= sizeX * -778463341) {
				x0 = (sizeW >> 1) + x;
				x1 = (sizeW + 1 >> 1) + x;
			} else {
				x0 = x;
				x1 = 1 + x;
			}

			int y0;
			int y1;
			if (y + sizeH <= -572448817 * this.sizeY) {
				y0 = (sizeH >> 1) + y;
				y1 = y + (1 + sizeH >> 1);
			} else {
				y0 = y;
				y1 = y + 1;
			}

			Tile tile1 = scene.heightMaps[renderPlane];
			int finalHeight;
			// Non-centrepiece types average getHeight at the four samples, centrepieces
			// getBaseHeight; the sum is shifted right by 2. Example: 100, 104, 96 and 100 give 400
			// >> 2 = 100.
			if (type != -145363503 * ConstantsHolder.CENTREPIECE.id
					&& type != -145363503 * ConstantsHolder.CENTREPIECE_DIAGONAL.id) {
				finalHeight = tile1.getHeight(x0, y0, 1411453287) + tile1.getHeight(x1, y0, 1411453287)
						+ tile1.getHeight(x0, y1, 1411453287) + tile1.getHeight(x1, y1, 1411453287) >> 2;
			} else {
				finalHeight = tile1.getBaseHeight(x0, y0, (byte) -46) + tile1.getBaseHeight(x1, y0, (byte) -112)
						+ tile1.getBaseHeight(x0, y1, (byte) -126) + tile1.getBaseHeight(x1, y1, (byte) -91) >> 2;
			}

			// Centre of the footprint in fine units at 512 per tile. Example: x 10 with sizeW 2
			// gives 512 + 5120 = 5632, the edge between tiles 10 and 11.
			int px = (sizeW << 8) + (x << 9);
			int py = (sizeH << 8) + (y << 9);
			// Passed only to the static constructors; locked regions and definitions without
			// sharesLight get false.
			boolean decor = this.decorEnabled && !this.locked && def.sharesLight;
			// Definitions with sound spawn a marker here; the removal methods call
			// ObjectMarker.remove under the same hasSound test.
			if (def.hasSound(1087873182)) {
				Location.spawnObject(plane, x, y, rotation, def, null, null, 1269869128);
			}

			// a location without animation or transforms can use a static model
			boolean solo = -1 == extraA && (!def.hasAnimation(1100086825) || def.animationOptional
					&& PlayerData.interfaceManager.animations.getValue((byte) 48) == 0) && null == def.transformIds
					&& !def.hasRandomAnimation && !def.alwaysAnimate;
			// With restrictWalls on, non-solid walls and roofs with solidType 0 are dropped, after
			// the sound marker has already been spawned.
			if (restrictWalls && (UiRefresher.isWallType(type, -1982679151) && 234736597 * def.solidType != 1
					|| ViewportFitter.isRoofType(type, 1811316348) && def.solidType * 234736597 == 0)) {
				return;
			}
			// Floor decorations are filtered by the ground-decorations setting unless interactive,
			// clip mode 1 or forced visible, the same test the count methods use.
			if (ConstantsHolder.FLOOR_DECORATION.id * -145363503 == type) {
				if (PlayerData.interfaceManager.groundDecorations.getValue(1594763690) == 0
						&& 0 == def.interactType * 1775580225 && def.clipMode * -2017581847 != 1
						&& !def.forceVisible) {
					return;
				}

				ModelData model;
				if (solo) {
					LocationObject sceneLoc = new LocationObject(scene, graphicsContext, tiles, def, plane,
							renderPlane, px, finalHeight, py, this.locked, rotation, decor);
					if (sceneLoc.needsRegistration((byte) 0)) {
						sceneLoc.register(graphicsContext, (byte) -21);
					}
					model = sceneLoc;
				} else {
					model = new ModelDataAlt(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							finalHeight, py, this.locked, rotation, extraA, extraB);
				}
				this.scene.addFloorDecoration(plane, x, y, model, 2101807041);
				return;
			}
			// Types that are neither centrepieces nor roof or interactive types go first to the
			// wall placer, then to the decoration placer; a type neither accepts is dropped with
			// nothing added.
			if (type != ConstantsHolder.CENTREPIECE.id * -145363503
					&& type != ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503) {
				if (!ViewportFitter.isRoofType(type, -1283082950)
						&& !DialogManager.isInteractiveType(type, 1219179590)) {
					if (this.placeLocOfType(graphicsContext, type, rotation, solo, def, extraA, extraB, plane,
							renderPlane, px, finalHeight, py, x, y, decor, tile1, sizeW, sizeH, (byte) 4)) {
						return;
					}

					if (this.placeLocation(graphicsContext, type, rotation, solo, def, extraA, extraB, plane,
							renderPlane, px, finalHeight, py, x, y, -2144200063)) {
						return;
					}
					return;
				}

				// Roof and interactive types become a single interactive object spanning the
				// footprint.
				SceneObject sceneObj;
				if (solo) {
					SceneObject2 animScene = new SceneObject2(scene, graphicsContext, tiles, def, plane, renderPlane,
							px, finalHeight, py, this.locked, x, sizeW + x - 1, y, y + sizeH - 1, type, rotation,
							decor, true);
					if (animScene.needsRegistration((byte) 0)) {
						animScene.register(graphicsContext, (byte) -26);
					}
					sceneObj = animScene;
				} else {
					sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, plane, renderPlane, px,
							finalHeight, py, this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, extraA,
							extraB, true);
				}

				scene.addInteractive(sceneObj, false, -1409768297);
				// On unlocked regions with decoration on, a solid non-flat roof above level 0 sets
				// tileFlags bit 4 at its origin tile, which buildOccluders later merges into
				// occluders.
				if (this.decorEnabled && !this.locked && ViewportFitter.isRoofType(type, -1057075420)
						&& -145363503 * ConstantsHolder.ROOF_FLAT.id != type && plane > 0
						&& 0 != 234736597 * def.solidType) {
					this.tileFlags[plane][x][y] |= 4;
				}
				return;
			}

			// Centrepieces: the static version reports its own shadow span, while the animated one
			// uses 15.
			Loadable registered = null;
			int span;
			SceneObject sceneObj;
			if (solo) {
				SceneObject2 animSceneObj = new SceneObject2(scene, graphicsContext, tiles, def, plane, renderPlane,
						px, finalHeight, py, this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, decor,
						PlayMode.PAUSED != def.shadowMode);
				span = animSceneObj.getTileSpan(-1968367975);
				sceneObj = animSceneObj;
				registered = animSceneObj;
			} else {
				sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, plane, renderPlane, px,
						finalHeight, py, this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, extraA,
						extraB, PlayMode.PAUSED != def.shadowMode);
				span = 15;
			}

			// Registration and shadows happen only if the scene accepted the object, so a rejected
			// centrepiece is neither registered nor shaded.
			if (scene.addInteractive(sceneObj, false, -1865486356)) {
				if (registered != null && registered.needsRegistration((byte) 0)) {
					registered.register(graphicsContext, (byte) 51);
				}

				if (def.castsShadow && this.decorEnabled) {
					// Shadow strength is capped at 30 and applied to each corner point of the
					// footprint, (sizeW + 1) by (sizeH + 1) points, so a 2 by 2 object shades 9
					// points.
					if (span > 30) {
						span = 30;
					}

					for (int dx = 0; dx <= sizeW; dx++) {
						for (int dy = 0; dy <= sizeH; dy++) {
							tile1.setShadow(dx + x, y + dy, span);
						}
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.ca(").append(')').toString());
		}
	}

	/**
	 * Same removal as removeLocation without the wrapper: sound marker, registration, layer slot
	 * and occluders.
	 */
	void clearLocation(GraphicsContext graphicsContext, int plane, int type, int x, int y) {
		Loadable inst = this.getLocAtType(plane, type, x, y, -1498658189);
		if (null != inst) {
			LocDefinition def = tiles.loadFloorDef(inst.getSize((byte) -42), (byte) -63);
			int s = inst.lookup(-442267786);
			int h = inst.getIndex((byte) -21);
			// The marker is removed only under the same hasSound test that spawned it.
			if (def.hasSound(1087873182)) {
				ObjectMarker.remove(plane, x, y, def, -1075193613);
			}

			if (inst.needsRegistration((byte) 0)) {
				inst.unregister(graphicsContext, 2065967108);
			}

			// Straight-wall occluders come off at the edge matching the stored rotation, for a
			// solidType product of 1.
			if (type == LAYER_WALL) {
				this.scene.removeWall(plane, x, y, (byte) 11);
				this.scene.resetWall(plane, x, y, 325310364);
				if (234736597 * def.solidType == 1) {
					if (0 == h) {
						this.scene.occluders.removeWallOccluder(1, plane, x, y);
					} else if (1 == h) {
						this.scene.occluders.removeWallOccluder(2, plane, x, y + 1);
					} else if (2 == h) {
						this.scene.occluders.removeWallOccluder(1, plane, x + 1, y);
					} else if (h == 3) {
						this.scene.occluders.removeWallOccluder(2, plane, x, y);
					}
				}
			} else if (type == LAYER_WALL_DECORATION) {
				this.scene.removeWallDecoration(plane, x, y, 1683211841);
				this.scene.resetWallDecoration(plane, x, y, 927639256);
			} else if (LAYER_INTERACTIVE == type) {
				this.scene.removeInteractive(plane, x, y, client.defaultFilter, 1067260033);
				// A diagonal wall's occluder type follows the rotation's low bit: 8 for even, 16
				// for odd.
				if (-145363503 * ConstantsHolder.WALL_DIAGONAL.id == s) {
					if ((h & 1) == 0) {
						this.scene.occluders.removeWallOccluder(8, plane, x, y);
					} else {
						this.scene.occluders.removeWallOccluder(16, plane, x, y);
					}
				}
			} else if (type == LAYER_FLOOR_DECORATION) {
				this.scene.removeFloorDecoration(plane, x, y, (short) 8448);
			}
		}
	}

	/**
	 * Same placement as placeTileObject with the level roles named differently: flagLevel is the
	 * scene level and the one checked for minDirtyLevel and roof flags, while plane picks the
	 * height map and fills the second level slot of each constructor.
	 */
	final void addTileObject(GraphicsContext graphicsContext, int plane, int flagLevel, int x, int y, int id,
			int rotation, int type, int extraA, int extraB) {
		// Example: with the lowest level so far at 2, placing on level 1 lowers it to 1, and
		// placing on 3 leaves it.
		if (flagLevel < this.minDirtyLevel * 1671721793) {
			this.minDirtyLevel = -873849663 * flagLevel;
		}

		LocDefinition def = tiles.loadFloorDef(id, (byte) -123);
		// Low-detail locations are skipped when the detail-objects setting is 0.
		if (PlayerData.interfaceManager.detailObjects.getValue(-961221445) == 0 && def.lowDetailHidden) {
			return;
		}
		int sizeW;
		int sizeH;
		if (rotation != 1 && 3 != rotation) {
			sizeW = 1487040055 * def.width;
			sizeH = 1623952341 * def.length;
		} else {
			sizeW = def.length * 1623952341;
			sizeH = def.width * 1487040055;
		}

		int x0;
		int x1;
		// Centre-tile choice as in placeTileObject: footprints running past the region edge sample
		// x and x + 1.
		if (sizeW + x <= sizeX * -778463341) {
			x0 = (sizeW >> 1) + x;
			x1 = (sizeW + 1 >> 1) + x;
		} else {
			x0 = x;
			x1 = 1 + x;
		}

		int y0;
		int y1;
		if (y + sizeH <= -572448817 * this.sizeY) {
			y0 = (sizeH >> 1) + y;
			y1 = y + (1 + sizeH >> 1);
		} else {
			y0 = y;
			y1 = y + 1;
		}

		// plane here picks the height map, the role renderPlane has in placeTileObject.
		Tile tile1 = scene.heightMaps[plane];
		int finalHeight;
		if (type != -145363503 * ConstantsHolder.CENTREPIECE.id
				&& type != -145363503 * ConstantsHolder.CENTREPIECE_DIAGONAL.id) {
			// Four-sample average with a right shift of 2, using base heights for centrepieces.
			finalHeight = tile1.getHeight(x0, y0, 1411453287) + tile1.getHeight(x1, y0, 1411453287)
					+ tile1.getHeight(x0, y1, 1411453287) + tile1.getHeight(x1, y1, 1411453287) >> 2;
		} else {
			finalHeight = tile1.getBaseHeight(x0, y0, (byte) -8) + tile1.getBaseHeight(x1, y0, (byte) -80)
					+ tile1.getBaseHeight(x0, y1, (byte) -68) + tile1.getBaseHeight(x1, y1, (byte) -22) >> 2;
		}

		int px = (sizeW << 8) + (x << 9);
		int py = (sizeH << 8) + (y << 9);
		boolean decor = this.decorEnabled && !this.locked && def.sharesLight;
		if (def.hasSound(1087873182)) {
			Location.spawnObject(flagLevel, x, y, rotation, def, null, null, 1601696019);
		}

		// A static model is allowed only when extraA is -1, the definition has no animation or an
		// optional one with animations off, no transforms, no random animation and no
		// always-animate flag.
		boolean solo = -1 == extraA && (!def.hasAnimation(2081434024) || def.animationOptional
				&& PlayerData.interfaceManager.animations.getValue((byte) 2) == 0) && null == def.transformIds
				&& !def.hasRandomAnimation && !def.alwaysAnimate;
		if (restrictWalls && (UiRefresher.isWallType(type, -700619561) && 234736597 * def.solidType != 1
				|| ViewportFitter.isRoofType(type, -1761212430) && def.solidType * 234736597 == 0)) {
			return;
		}
		// Floor decorations go to the floor layer on flagLevel after the ground-decoration filter.
		if (ConstantsHolder.FLOOR_DECORATION.id * -145363503 == type) {
			if (PlayerData.interfaceManager.groundDecorations.getValue(2031805137) == 0
					&& 0 == def.interactType * 1775580225 && def.clipMode * -2017581847 != 1
					&& !def.forceVisible) {
				return;
			}

			ModelData model;
			if (solo) {
				LocationObject sceneLoc = new LocationObject(scene, graphicsContext, tiles, def, flagLevel, plane, px,
						finalHeight, py, this.locked, rotation, decor);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) 61);
				}
				model = sceneLoc;
			} else {
				model = new ModelDataAlt(scene, graphicsContext, tiles, def, flagLevel, plane, px, finalHeight, py,
						this.locked, rotation, extraA, extraB);
			}
			this.scene.addFloorDecoration(flagLevel, x, y, model, -180760622);
			return;
		}
		if (type != ConstantsHolder.CENTREPIECE.id * -145363503
				&& type != ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503) {
			// Wall kinds and wall decorations are tried in that order; other non-centrepiece types
			// fall through to the interactive branch.
			if (!ViewportFitter.isRoofType(type, 1096594342) && !DialogManager.isInteractiveType(type, 326744526)) {
				if (this.placeLocOfType(graphicsContext, type, rotation, solo, def, extraA, extraB, flagLevel, plane,
						px, finalHeight, py, x, y, decor, tile1, sizeW, sizeH, (byte) 42)) {
					return;
				}

				if (this.placeLocation(graphicsContext, type, rotation, solo, def, extraA, extraB, flagLevel, plane,
						px, finalHeight, py, x, y, 1634615395)) {
					return;
				}
				return;
			}

			SceneObject sceneObj;
			if (solo) {
				SceneObject2 animScene = new SceneObject2(scene, graphicsContext, tiles, def, flagLevel, plane, px,
						finalHeight, py, this.locked, x, sizeW + x - 1, y, y + sizeH - 1, type, rotation, decor,
						true);
				if (animScene.needsRegistration((byte) 0)) {
					animScene.register(graphicsContext, (byte) 50);
				}
				sceneObj = animScene;
			} else {
				sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, flagLevel, plane, px, finalHeight,
						py, this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, extraA, extraB, true);
			}

			scene.addInteractive(sceneObj, false, -2105906529);
			// Roof flag for buildOccluders, set on flagLevel at the origin tile only.
			if (this.decorEnabled && !this.locked && ViewportFitter.isRoofType(type, -1338299329)
					&& -145363503 * ConstantsHolder.ROOF_FLAT.id != type && flagLevel > 0
					&& 0 != 234736597 * def.solidType) {
				this.tileFlags[flagLevel][x][y] |= 4;
			}
			return;
		}

		// Centrepieces register and shade only after the scene accepts them.
		Loadable registered = null;
		int span;
		SceneObject sceneObj;
		if (solo) {
			SceneObject2 animSceneObj = new SceneObject2(scene, graphicsContext, tiles, def, flagLevel, plane, px,
					finalHeight, py, this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, decor,
					PlayMode.PAUSED != def.shadowMode);
			span = animSceneObj.getTileSpan(-1968367975);
			sceneObj = animSceneObj;
			registered = animSceneObj;
		} else {
			sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, flagLevel, plane, px, finalHeight, py,
					this.locked, x, sizeW + x - 1, y, sizeH + y - 1, type, rotation, extraA, extraB,
					PlayMode.PAUSED != def.shadowMode);
			span = 15;
		}

		// A false return from addInteractive skips registration and shadows.
		if (scene.addInteractive(sceneObj, false, -1318850341)) {
			if (registered != null && registered.needsRegistration((byte) 0)) {
				registered.register(graphicsContext, (byte) 30);
			}

			if (def.castsShadow && this.decorEnabled) {
				// Shadow strength never exceeds 30, whatever span the static object reports.
				if (span > 30) {
					span = 30;
				}

				for (int dx = 0; dx <= sizeW; dx++) {
					for (int dy = 0; dy <= sizeH; dy++) {
						tile1.setShadow(dx + x, y + dy, span);
					}
				}
			}
		}
	}

	/**
	 * Wall placer with the same five branches as placeLocOfType but other parameter roles: the
	 * parameter named plane holds the type, originX is the scene level and originY the second
	 * level, shiftA, shiftB and extra sit where placeLocOfType passes px, height and py, and subX
	 * and subY are the animated extras. animated set to true picks the constructors that solo
	 * picks elsewhere. Returns false for non-wall types.
	 */
	boolean placeWallObject(GraphicsContext graphicsContext, int plane, int rotation, boolean animated,
			LocDefinition def, int subX, int subY, int originX, int originY, int shiftA, int shiftB, int extra, int x,
			int y, boolean solid, Tile tile1, int sizeW, int sizeH) {
		// The type test reads the parameter named plane.
		if (plane == -145363503 * ConstantsHolder.WALL_STRAIGHT.id) {
			int flagVal = def.solidType * 234736597;
			if (SceneRegion.bridgeOverride && 234736597 * def.solidType == -1) {
				flagVal = 1;
			}
			AnimationRef animation;
			if (animated) {
				SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, originX, originY,
						shiftA, shiftB, extra, this.locked, plane, rotation, solid);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) -39);
				}
				animation = sceneLoc;
			} else {
				animation = new WorldObject(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB,
						extra, this.locked, plane, rotation, subX, subY);
			}
			// addWall receives originX as the level, and shadows go to tile1 at (x, y).
			scene.addWall(originX, x, y, animation, null, -2140349483);
			// Same per-rotation shadow and occluder edges as the straight branch of
			// placeLocOfType, on level originX.
			if (rotation == 0) {
				if (this.decorEnabled && def.castsShadow) {
					tile1.setShadow(x, y, 50);
					tile1.setShadow(x, 1 + y, 50);
				}

				if (1 == flagVal && !this.locked) {
					scene.occluders.addWallOccluder(1, originX, x, y, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
				}
			} else if (1 == rotation) {
				if (this.decorEnabled && def.castsShadow) {
					tile1.setShadow(x, y + 1, 50);
					tile1.setShadow(1 + x, y + 1, 50);
				}

				if (flagVal == 1 && !this.locked) {
					scene.occluders.addWallOccluder(2, originX, x, 1 + y, def.occluderHeight * 706401977,
							-(2116999425 * def.occluderOffset));
				}
			} else if (rotation == 2) {
				if (this.decorEnabled && def.castsShadow) {
					tile1.setShadow(1 + x, y, 50);
					tile1.setShadow(x + 1, y + 1, 50);
				}

				if (flagVal == 1 && !this.locked) {
					scene.occluders.addWallOccluder(1, originX, 1 + x, y, 706401977 * def.occluderHeight,
							-(2116999425 * def.occluderOffset));
				}
			} else if (3 == rotation) {
				if (this.decorEnabled && def.castsShadow) {
					tile1.setShadow(x, y, 50);
					tile1.setShadow(1 + x, y, 50);
				}

				if (1 == flagVal && !this.locked) {
					scene.occluders.addWallOccluder(2, originX, x, y, def.occluderHeight * 706401977,
							2116999425 * def.occluderOffset);
				}
			}

			if (def.wallWidth * 151325795 != 64) {
				scene.setWallDecorationOffset(originX, x, y, 151325795 * def.wallWidth, 915359261);
			}

			return true;
		} else if (plane == ConstantsHolder.WALL_DIAGONAL_CORNER.id * -145363503) {
			AnimationRef animation;
			if (animated) {
				SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, originX, originY,
						shiftA, shiftB, extra, this.locked, plane, rotation, solid);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) -44);
				}
				animation = sceneLoc;
			} else {
				animation = new WorldObject(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB,
						extra, this.locked, plane, rotation, subX, subY);
			}

			scene.addWall(originX, x, y, animation, null, -2129163374);
			if (def.castsShadow && this.decorEnabled) {
				if (0 == rotation) {
					tile1.setShadow(x, y + 1, 50);
				} else if (1 == rotation) {
					tile1.setShadow(x + 1, y + 1, 50);
				} else if (rotation == 2) {
					tile1.setShadow(1 + x, y, 50);
				} else if (rotation == 3) {
					tile1.setShadow(x, y, 50);
				}
			}

			return true;
		} else if (plane == -145363503 * ConstantsHolder.WALL_CORNER.id) {
			int turn = 1 + rotation & 3;
			AnimationRef anim1;
			AnimationRef anim2;
			if (animated) {
				SceneLocation sceneLoc1 = new SceneLocation(scene, graphicsContext, tiles, def, originX, originY,
						shiftA, shiftB, extra, this.locked, plane, rotation + 4, solid);
				SceneLocation locB = new SceneLocation(scene, graphicsContext, tiles, def, originX, originY, shiftA,
						shiftB, extra, this.locked, plane, turn, solid);
				if (sceneLoc1.needsRegistration((byte) 0)) {
					sceneLoc1.register(graphicsContext, (byte) -27);
				}

				if (locB.needsRegistration((byte) 0)) {
					locB.register(graphicsContext, (byte) 44);
				}
				anim1 = sceneLoc1;
				anim2 = locB;
			} else {
				anim1 = new WorldObject(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB, extra,
						this.locked, plane, rotation + 4, subX, subY);
				anim2 = new WorldObject(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB, extra,
						this.locked, plane, turn, subX, subY);
			}
			scene.addWall(originX, x, y, anim1, anim2, -2138237848);
			// Two occluders per rotation when solid or bridge-overridden and the region is
			// unlocked.
			if ((def.solidType * 234736597 == 1 || SceneRegion.bridgeOverride && 234736597 * def.solidType == -1)
					&& !this.locked) {
				if (rotation == 0) {
					scene.occluders.addWallOccluder(1, originX, x, y, 706401977 * def.occluderHeight,
							def.occluderOffset * 2116999425);
					scene.occluders.addWallOccluder(2, originX, x, y + 1, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
				} else if (rotation == 1) {
					scene.occluders.addWallOccluder(1, originX, x + 1, y, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
					scene.occluders.addWallOccluder(2, originX, x, y + 1, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				} else if (2 == rotation) {
					scene.occluders.addWallOccluder(1, originX, x + 1, y, 706401977 * def.occluderHeight,
							def.occluderOffset * 2116999425);
					scene.occluders.addWallOccluder(2, originX, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				} else if (3 == rotation) {
					scene.occluders.addWallOccluder(1, originX, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
					scene.occluders.addWallOccluder(2, originX, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				}
			}

			if (151325795 * def.wallWidth != 64) {
				scene.setWallDecorationOffset(originX, x, y, 151325795 * def.wallWidth, 915359261);
			}

			return true;
		} else if (plane == ConstantsHolder.WALL_SQUARE_CORNER.id * -145363503) {
			AnimationRef animation;
			if (animated) {
				SceneLocation sceneLoc = new SceneLocation(scene, graphicsContext, tiles, def, originX, originY,
						shiftA, shiftB, extra, this.locked, plane, rotation, solid);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) 16);
				}
				animation = sceneLoc;
			} else {
				animation = new WorldObject(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB,
						extra, this.locked, plane, rotation, subX, subY);
			}

			scene.addWall(originX, x, y, animation, null, -2137189107);
			if (def.castsShadow && this.decorEnabled) {
				if (rotation == 0) {
					tile1.setShadow(x, 1 + y, 50);
				} else if (rotation == 1) {
					tile1.setShadow(1 + x, 1 + y, 50);
				} else if (2 == rotation) {
					tile1.setShadow(1 + x, y, 50);
				} else if (3 == rotation) {
					tile1.setShadow(x, y, 50);
				}
			}

			return true;
		} else if (plane == -145363503 * ConstantsHolder.WALL_DIAGONAL.id) {
			SceneObject sceneObj;
			if (animated) {
				SceneObject2 animScene = new SceneObject2(scene, graphicsContext, tiles, def, originX, originY,
						shiftA, shiftB, extra, this.locked, x, x, y, y, plane, rotation, solid, true);
				if (animScene.needsRegistration((byte) 0)) {
					animScene.register(graphicsContext, (byte) 11);
				}
				sceneObj = animScene;
			} else {
				sceneObj = new SceneObjectAlt(scene, graphicsContext, tiles, def, originX, originY, shiftA, shiftB,
						extra, this.locked, x, sizeW + x - 1, y, y + sizeH - 1, plane, rotation, subX, subY, true);
			}
			scene.addInteractive(sceneObj, false, -1847199377);
			if (1 == 234736597 * def.solidType && !this.locked) {
				int occluderType;
				if (0 == (rotation & 1)) {
					occluderType = 8;
				} else {
					occluderType = 16;
				}

				// Occluder type 8 for even rotations, 16 for odd, with zero offset.
				scene.occluders.addWallOccluder(occluderType, originX, x, y, def.occluderHeight * 706401977, 0);
			}

			if (151325795 * def.wallWidth != 64) {
				scene.setWallDecorationOffset(originX, x, y, def.wallWidth * 151325795, 915359261);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same five wall branches and return rule as placeLocOfType, with the same parameter roles and
	 * no exception wrapping.
	 */
	boolean placeDecorObject(GraphicsContext graphicsContext, int type, int rotation, boolean solo,
			LocDefinition def, int extraA, int extraB, int plane, int renderPlane, int px, int height, int py, int x,
			int y, boolean decor, Tile tile, int sizeW, int sizeH) {
		// Straight wall: occluder only for a solidType product of 1, or -1 under bridgeOverride.
		if (type == -145363503 * ConstantsHolder.WALL_STRAIGHT.id) {
			int flagVal = def.solidType * 234736597;
			if (SceneRegion.bridgeOverride && 234736597 * def.solidType == -1) {
				flagVal = 1;
			}

			AnimationRef animation;
			if (solo) {
				SceneLocation sceneLoc = new SceneLocation(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, type, rotation, decor);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) -50);
				}

				animation = sceneLoc;
			} else {
				animation = new WorldObject(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px,
						height, py, this.locked, type, rotation, extraA, extraB);
			}

			this.scene.addWall(plane, x, y, animation, null, -2141596184);
			if (rotation == 0) {
				if (this.decorEnabled && def.castsShadow) {
					tile.setShadow(x, y, 50);
					tile.setShadow(x, 1 + y, 50);
				}

				if (1 == flagVal && !this.locked) {
					this.scene.occluders.addWallOccluder(1, plane, x, y, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
				}
			} else if (1 == rotation) {
				if (this.decorEnabled && def.castsShadow) {
					tile.setShadow(x, y + 1, 50);
					tile.setShadow(1 + x, y + 1, 50);
				}

				if (flagVal == 1 && !this.locked) {
					this.scene.occluders.addWallOccluder(2, plane, x, 1 + y, def.occluderHeight * 706401977,
							-(2116999425 * def.occluderOffset));
				}
			} else if (rotation == 2) {
				if (this.decorEnabled && def.castsShadow) {
					tile.setShadow(1 + x, y, 50);
					tile.setShadow(x + 1, y + 1, 50);
				}

				if (flagVal == 1 && !this.locked) {
					this.scene.occluders.addWallOccluder(1, plane, 1 + x, y, 706401977 * def.occluderHeight,
							-(2116999425 * def.occluderOffset));
				}
			} else if (3 == rotation) {
				if (this.decorEnabled && def.castsShadow) {
					tile.setShadow(x, y, 50);
					tile.setShadow(1 + x, y, 50);
				}

				if (1 == flagVal && !this.locked) {
					this.scene.occluders.addWallOccluder(2, plane, x, y, def.occluderHeight * 706401977,
							2116999425 * def.occluderOffset);
				}
			}

			if (def.wallWidth * 151325795 != 64) {
				this.scene.setWallDecorationOffset(plane, x, y, 151325795 * def.wallWidth, 915359261);
			}

			return true;
		} else if (type == ConstantsHolder.WALL_DIAGONAL_CORNER.id * -145363503) {
			AnimationRef animation;
			if (solo) {
				SceneLocation sceneLoc = new SceneLocation(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, type, rotation, decor);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) -73);
				}

				animation = sceneLoc;
			} else {
				animation = new WorldObject(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px,
						height, py, this.locked, type, rotation, extraA, extraB);
			}

			this.scene.addWall(plane, x, y, animation, null, -2144568148);
			if (def.castsShadow && this.decorEnabled) {
				if (0 == rotation) {
					tile.setShadow(x, y + 1, 50);
				} else if (1 == rotation) {
					tile.setShadow(x + 1, y + 1, 50);
				} else if (rotation == 2) {
					tile.setShadow(1 + x, y, 50);
				} else if (rotation == 3) {
					tile.setShadow(x, y, 50);
				}
			}

			return true;
		} else if (type == -145363503 * ConstantsHolder.WALL_CORNER.id) {
			int turn = 1 + rotation & 3;
			AnimationRef first;
			AnimationRef second;
			if (solo) {
				SceneLocation firstLoc = new SceneLocation(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, type, rotation + 4, decor);
				SceneLocation secondLoc = new SceneLocation(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, type, turn, decor);
				if (firstLoc.needsRegistration((byte) 0)) {
					firstLoc.register(graphicsContext, (byte) 51);
				}

				if (secondLoc.needsRegistration((byte) 0)) {
					secondLoc.register(graphicsContext, (byte) 103);
				}

				first = firstLoc;
				second = secondLoc;
			} else {
				first = new WorldObject(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px, height,
						py, this.locked, type, rotation + 4, extraA, extraB);
				second = new WorldObject(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px, height,
						py, this.locked, type, turn, extraA, extraB);
			}

			this.scene.addWall(plane, x, y, first, second, -2136404660);
			// Occluders for both edges of the corner, chosen by rotation.
			if ((def.solidType * 234736597 == 1 || SceneRegion.bridgeOverride && 234736597 * def.solidType == -1)
					&& !this.locked) {
				if (rotation == 0) {
					this.scene.occluders.addWallOccluder(1, plane, x, y, 706401977 * def.occluderHeight,
							def.occluderOffset * 2116999425);
					this.scene.occluders.addWallOccluder(2, plane, x, y + 1, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
				} else if (rotation == 1) {
					this.scene.occluders.addWallOccluder(1, plane, x + 1, y, def.occluderHeight * 706401977,
							def.occluderOffset * 2116999425);
					this.scene.occluders.addWallOccluder(2, plane, x, y + 1, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				} else if (2 == rotation) {
					this.scene.occluders.addWallOccluder(1, plane, x + 1, y, 706401977 * def.occluderHeight,
							def.occluderOffset * 2116999425);
					this.scene.occluders.addWallOccluder(2, plane, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				} else if (3 == rotation) {
					this.scene.occluders.addWallOccluder(1, plane, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
					this.scene.occluders.addWallOccluder(2, plane, x, y, 706401977 * def.occluderHeight,
							2116999425 * def.occluderOffset);
				}
			}

			if (151325795 * def.wallWidth != 64) {
				this.scene.setWallDecorationOffset(plane, x, y, 151325795 * def.wallWidth, 915359261);
			}

			return true;
		} else if (type == ConstantsHolder.WALL_SQUARE_CORNER.id * -145363503) {
			AnimationRef animation;
			if (solo) {
				SceneLocation sceneLoc = new SceneLocation(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, type, rotation, decor);
				if (sceneLoc.needsRegistration((byte) 0)) {
					sceneLoc.register(graphicsContext, (byte) -73);
				}

				animation = sceneLoc;
			} else {
				animation = new WorldObject(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px,
						height, py, this.locked, type, rotation, extraA, extraB);
			}

			this.scene.addWall(plane, x, y, animation, null, -2127409526);
			if (def.castsShadow && this.decorEnabled) {
				if (rotation == 0) {
					tile.setShadow(x, 1 + y, 50);
				} else if (rotation == 1) {
					tile.setShadow(1 + x, 1 + y, 50);
				} else if (2 == rotation) {
					tile.setShadow(1 + x, y, 50);
				} else if (3 == rotation) {
					tile.setShadow(x, y, 50);
				}
			}

			return true;
		} else if (type == -145363503 * ConstantsHolder.WALL_DIAGONAL.id) {
			SceneObject sceneObj;
			if (solo) {
				SceneObject2 animScene = new SceneObject2(this.scene, graphicsContext, this.tiles, def, plane,
						renderPlane, px, height, py, this.locked, x, x, y, y, type, rotation, decor, true);
				if (animScene.needsRegistration((byte) 0)) {
					animScene.register(graphicsContext, (byte) 35);
				}

				sceneObj = animScene;
			} else {
				sceneObj = new SceneObjectAlt(this.scene, graphicsContext, this.tiles, def, plane, renderPlane, px,
						height, py, this.locked, x, sizeW + x - 1, y, y + sizeH - 1, type, rotation, extraA, extraB,
						true);
			}

			this.scene.addInteractive(sceneObj, false, 651318510);
			if (1 == 234736597 * def.solidType && !this.locked) {
				int occluderType;
				if (0 == (rotation & 1)) {
					occluderType = 8;
				} else {
					occluderType = 16;
				}

				this.scene.occluders.addWallOccluder(occluderType, plane, x, y, def.occluderHeight * 706401977, 0);
			}

			// Non-default wall widths are handed to the scene for the tile.
			if (151325795 * def.wallWidth != 64) {
				this.scene.setWallDecorationOffset(plane, x, y, def.wallWidth * 151325795, 915359261);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same as loadLocationsSimple: each placement at base plus packed position, on its own level.
	 */
	public final void loadLocationsB(GraphicsContext graphicsContext, byte[] src, int baseX, int baseY) {
		Buffer buffer = new Buffer(src);
		int locId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart((byte) -63);
			if (idDelta == 0) {
				return;
			}
			locId += idDelta;
			int packedInfo = 0;

			while (true) {
				int readVal = buffer.readSmart((byte) 58);
				if (0 == readVal) {
					break;
				}

				packedInfo += readVal - 1;
				int chunkY = packedInfo & 0x3F;
				int chunkX = packedInfo >> 6 & 0x3F;
				int chunkPlane = packedInfo >> 12;
				int modifierInfo = buffer.readUnsignedByte(275397242);
				int modifierType = modifierInfo >> 2;
				int modifierRotation = modifierInfo & 0x3;
				int tileX = baseX + chunkX;
				int tileY = baseY + chunkY;
				LocDefinition def = tiles.loadFloorDef(locId, (byte) -54);
				int width;
				int height;
				if ((modifierRotation & 1) == 0) {
					width = def.width * 1487040055;
					height = 1623952341 * def.length;
				} else {
					width = def.length * 1623952341;
					height = 1487040055 * def.width;
				}

				// Footprint overlap test plus the one-tile border rule for non-centrepiece types.
				if (tileX < -778463341 * sizeX && tileY < -572448817 * this.sizeY && tileX + width > 0
						&& height + tileY > 0
						&& (modifierType == ConstantsHolder.CENTREPIECE.id * -145363503
								|| modifierType == ConstantsHolder.CENTREPIECE_DIAGONAL.id * -145363503
								|| tileX > 0 && tileY > 0 && tileX < sizeX * -778463341 - 1
										&& tileY < -572448817 * this.sizeY - 1)) {
					this.placeTileObject(graphicsContext, chunkPlane, chunkPlane, tileX, tileY, locId,
							modifierRotation, modifierType, -1, 0, (byte) 8);
				}
			}
		}
	}

	/**
	 * Same removal as removeLocation and clearLocation, without the wrapper.
	 */
	void clearLocationAlt(GraphicsContext graphicsContext, int plane, int type, int x, int y) {
		Loadable inst = this.getLocAtType(plane, type, x, y, -1498658189);
		if (null != inst) {
			LocDefinition def = tiles.loadFloorDef(inst.getSize((byte) -68), (byte) -47);
			int s = inst.lookup(-931952174);
			int h = inst.getIndex((byte) -70);
			if (def.hasSound(1087873182)) {
				ObjectMarker.remove(plane, x, y, def, -179540947);
			}

			if (inst.needsRegistration((byte) 0)) {
				inst.unregister(graphicsContext, -697644409);
			}

			if (type == LAYER_WALL) {
				this.scene.removeWall(plane, x, y, (byte) 98);
				this.scene.resetWall(plane, x, y, 325310364);
				// Occluder removal for straight walls only when the solidType product is 1.
				if (234736597 * def.solidType == 1) {
					if (0 == h) {
						this.scene.occluders.removeWallOccluder(1, plane, x, y);
					} else if (1 == h) {
						this.scene.occluders.removeWallOccluder(2, plane, x, y + 1);
					} else if (2 == h) {
						this.scene.occluders.removeWallOccluder(1, plane, x + 1, y);
					} else if (h == 3) {
						this.scene.occluders.removeWallOccluder(2, plane, x, y);
					}
				}
			} else if (type == LAYER_WALL_DECORATION) {
				this.scene.removeWallDecoration(plane, x, y, -260845665);
				this.scene.resetWallDecoration(plane, x, y, -244675733);
			} else if (LAYER_INTERACTIVE == type) {
				this.scene.removeInteractive(plane, x, y, client.defaultFilter, 1003681862);
				// Diagonal walls are matched by comparing lookup with the diagonal wall type
				// constant.
				if (-145363503 * ConstantsHolder.WALL_DIAGONAL.id == s) {
					if ((h & 1) == 0) {
						this.scene.occluders.removeWallOccluder(8, plane, x, y);
					} else {
						this.scene.occluders.removeWallOccluder(16, plane, x, y);
					}
				}
			} else if (type == LAYER_FLOOR_DECORATION) {
				this.scene.removeFloorDecoration(plane, x, y, (short) 8448);
			}
		}
	}

	/** The location of the kind on the tile: the same as getLocAtType. */
	Loadable getLocAt(int plane, int type, int x, int y, int unused) {
		return getLocAtType(plane, type, x, y, unused);
	}

	/**
	 * Same layer lookup as getLocAtType without the unused argument; other type values give null.
	 */
	Loadable getLocAt(int plane, int type, int x, int y) {
		Loadable loc = null;
		if (type == LAYER_WALL) {
			loc = (Loadable) this.scene.getWall(plane, x, y, (byte) 118);
		}

		if (LAYER_WALL_DECORATION == type) {
			loc = (Loadable) this.scene.getWallDecoration(plane, x, y, 843335718);
		}

		if (LAYER_INTERACTIVE == type) {
			loc = (Loadable) this.scene.getInteractive(plane, x, y, client.defaultFilter, (byte) -60);
		}

		if (LAYER_FLOOR_DECORATION == type) {
			loc = (Loadable) this.scene.getFloorDecoration(plane, x, y, (byte) 1);
		}

		return loc;
	}

	/**
	 * Always builds the software toolkit for the canvas at the given size.
	 */
	static GraphicsContext createRenderer(Object target, Canvas canvas, int width, int height,
			int unused) {
		try {
			// The canvas goes before target and the third argument is null; a RuntimeException
			// comes back wrapped.
			return new CanvasGraphicsContext(canvas, target, null, width, height);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("afv.z(").append(')').toString());
		}
	}

	/** Takes the location of the given kind off the tile, as the server's loc changes ask. */
	public void setLocState(GraphicsContext graphicsContext, int plane, int type, int x, int y, short unused) {
		// Delegates to removeLocation with the same arguments, so its marker, registration and
		// occluder clean-up apply.
		removeLocation(graphicsContext, plane, type, x, y, unused);
	}

	/** Places a location the server added: placeTileObject. */
	public void addLoc(GraphicsContext graphicsContext, int renderPlane, int plane, int x, int y, int id, int rotation,
			int type, int extraA, int extraB, byte unused) {
		// Arguments pass through unchanged, so renderPlane picks the height map and plane the
		// scene level.
		placeTileObject(graphicsContext, renderPlane, plane, x, y, id, rotation, type, extraA, extraB, unused);
	}
}
