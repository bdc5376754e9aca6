/*
 * Gives a placed scene object a tile position and a cached path, and answers tile checks for it.
 * Its position is turned into tile coordinates by shifting the translation right by the scene's
 * tile shift. Four boolean overrides read that tile from scene.visibleTiles, and three others ask
 * scene.occlusion. The three path methods share pathDirty, pathLength and pathBuffer. The first of
 * them to run picks a tile, may move it one step according to wallFlags, and calls buildPath once.
 * Every later call copies the cached entries.
 */
package unnamed;

public abstract class PathWalker extends RenderBatch {
	/**
	 * The direction constants are distinct powers of two, so the table masks can combine them,
	 * while wallFlags is compared to each one by equality.
	 */
	public static final int DIR_SOUTH_EAST = 64;
	public static final int DIR_NORTH = 2;
	public static final int DIR_EAST = 4;
	public static final int DIR_SOUTH = 8;
	public static final int DIR_NORTH_WEST = 16;
	/**
	 * Written only as buildPath's result times one constant and read only times another, so any
	 * new assignment must follow the same pattern.
	 */
	int pathLength;
	/** Set until the path is first built; the cached path is used afterwards. */
	boolean pathDirty = true;
	public static final int DIR_WEST = 1;
	public static final int DIR_NORTH_EAST = 32;

	// Direction masks for each position relative to the base tile (3x3 grid)
	static final int[] WALL_DIR_LOOKUP_TABLE = new int[] {
			19, 55, 38,
			155, 255, 110,
			137, 205, 76
	};

	/**
	 * Narrowed to a short from the constructor's flags. If it shares no bit with the table mask,
	 * it must equal exactly one direction constant whose bound holds, or the path step throws.
	 */
	public short wallFlags;

	public static final int DIR_SOUTH_WEST = 128;

	/**
	 * Four slots, created null by the constructor, then filled by buildPath and copied out by the
	 * path methods.
	 */
	MotionTracker[] pathBuffer;

	@Override
	boolean canStep(int value) {
		try {
			Bounds position = this.getTransform().translation;
			return scene.visibleTiles[((int) position.x >> -566954261 * scene.tileShift) - scene.baseTileX * 203496809 + scene.visibleRadius * 1839550487][((int)
					position.y >> scene.tileShift * -566954261) - scene.baseTileY * -443662443 + scene.visibleRadius * 1839550487];
		} catch (RuntimeException e) {
			// Wrapping tags the failure with this method's short name before rethrowing.
			throw ErrorWrapper.wrapException(e, "ang.go(" + ')');
		}
	}

	@Override
	boolean canStepTo(GraphicsContext context) {
		Bounds position = this.getTransform().translation;
		return scene.occlusion.isVisible(this, this.plane, (int) position.x >> scene.tileShift * -566954261, (int) position.y >> scene.tileShift * -566954261);
	}

	@Override
	boolean canReachTo(GraphicsContext context, int value) {
		try {
			Bounds position = this.getTransform().translation;
			return scene.occlusion.isVisible(this, this.plane, (int) position.x >> scene.tileShift * -566954261, (int) position.y >> scene.tileShift * -566954261);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ang.gt(" + ')');
		}
	}

	@Override
	boolean canMoveTo(GraphicsContext context) {
		Bounds position = this.getTransform().translation;
		return this.scene.occlusion.isVisible(this, this.plane, (int) position.x >> scene.tileShift * -566954261, (int) position.y >> scene.tileShift * -566954261);
	}

	@Override
	int computePath(MotionTracker[] path) {
		int step;
		if (this.pathDirty) {
			Bounds position = this.getTransform().translation;
			// A right shift floors, so negative positions map to negative tile numbers rather than
			// rounding toward zero.
			int wallX = (int) position.x >> -566954261 * scene.tileShift;
			int wallY = (int) position.y >> scene.tileShift * -566954261;

			// The column part is 0 when wallX is below the base X, 1 when equal and 2 when above.
			// The row adds 0 when wallY is above the base Y, 3 when equal and 6 when below.
			// Example: equal X and lower Y give 1 + 6 = 7.
			int tableIndex = 0;
			if (scene.baseTileX * 203496809 == wallX) {
				tableIndex++;
			} else if (scene.baseTileX * 203496809 < wallX) {
				tableIndex += 2;
			}

			if (wallY == -443662443 * scene.baseTileY) {
				tableIndex += 3;
			} else if (-443662443 * scene.baseTileY > wallY) {
				tableIndex += 6;
			}

			int directionMask = WALL_DIR_LOOKUP_TABLE[tableIndex];
			// The tile moves one step only when wallFlags shares no bit with the mask. Example:
			// index 7 gives mask 205. With wallFlags 4, 4 & 205 = 4, so the tile stays. With
			// wallFlags 2, 2 & 205 = 0, so wallY is incremented if it is within maxTileY.
			if (0 == (wallFlags & directionMask)) {
				if (wallFlags == DIR_WEST && wallX > 0) {
					wallX--;
				} else if (wallFlags == DIR_EAST && wallX <= 1692769175 * scene.maxTileX) {
					wallX++;
				} else if (DIR_SOUTH == wallFlags && wallY > 0) {
					wallY--;
				} else if (DIR_NORTH == wallFlags && wallY <= scene.maxTileY * -198710709) {
					wallY++;
				} else if (DIR_NORTH_WEST == wallFlags && wallX > 0 && wallY <= -198710709 * scene.maxTileY) {
					wallX--;
					wallY++;
				} else if (DIR_NORTH_EAST == wallFlags && wallX <= scene.maxTileX * 1692769175 && wallY <= -198710709 * scene.maxTileY) {
					wallX++;
					wallY++;
				} else if (DIR_SOUTH_WEST == wallFlags && wallX > 0 && wallY > 0) {
					wallX--;
					wallY--;
				} else if (DIR_SOUTH_EAST != wallFlags || wallX > scene.maxTileX * 1692769175 || wallY <= 0) {
					throw new RuntimeException("");
				} else {
					wallX++;
					wallY--;
				}
			}

			// The flag is cleared only after buildPath returns, so if it throws, the next call
			// recomputes the tile and tries again.
			pathLength = buildPath(wallX, wallY, pathBuffer, 1643084221) * 2028772937;
			this.pathDirty = false;
		}

		// Copies references, so the caller's array and pathBuffer point to the same MotionTracker
		// objects.
		for (step = 0; step < pathLength * 432387065; ++step) {
			path[step] = pathBuffer[step];
		}

		return pathLength * 432387065;
	}

	@Override
	int computePathFast(MotionTracker[] path) {
		int step;
		if (pathDirty) {
			Bounds position = this.getTransform().translation;
			int wallX = (int) position.x >> -566954261 * scene.tileShift;
			int wallY = (int) position.y >> scene.tileShift * -566954261;

			int tableIndex = 0;
			if (scene.baseTileX * 203496809 == wallX) {
				tableIndex++;
			} else if (scene.baseTileX * 203496809 < wallX) {
				tableIndex += 2;
			}

			if (wallY == -443662443 * scene.baseTileY) {
				tableIndex += 3;
			} else if (-443662443 * scene.baseTileY > wallY) {
				tableIndex += 6;
			}

			int directionMask = WALL_DIR_LOOKUP_TABLE[tableIndex];
			if (0 == (wallFlags & directionMask)) {
				if (wallFlags == DIR_WEST && wallX > 0) {
					wallX--;
				} else if (wallFlags == DIR_EAST && wallX <= 1692769175 * scene.maxTileX) {
					wallX++;
				} else if (DIR_SOUTH == wallFlags && wallY > 0) {
					wallY--;
				} else if (DIR_NORTH == wallFlags && wallY <= scene.maxTileY * -198710709) {
					wallY++;
				} else if (DIR_NORTH_WEST == wallFlags && wallX > 0 && wallY <= -198710709 * scene.maxTileY) {
					wallX--;
					wallY++;
				} else if (DIR_NORTH_EAST == wallFlags && wallX <= scene.maxTileX * 1692769175 && wallY <= -198710709 * scene.maxTileY) {
					wallX++;
					wallY++;
				} else if (DIR_SOUTH_WEST == wallFlags && wallX > 0 && wallY > 0) {
					wallX--;
					wallY--;
				} else if (DIR_SOUTH_EAST != wallFlags || wallX > scene.maxTileX * 1692769175 || wallY <= 0) {
					throw new RuntimeException("");
				} else {
					wallX++;
					wallY--;
				}
			}

			pathLength = buildPath(wallX, wallY, pathBuffer, 564915990) * 2028772937;
			pathDirty = false;
		}

		for (step = 0; step < pathLength * 432387065; ++step) {
			path[step] = pathBuffer[step];
		}

		return pathLength * 432387065;
	}

	@Override
	int computePathBuffered(MotionTracker[] path, byte value) {
		try {
			int step;
			if (pathDirty) {
				Bounds position = this.getTransform().translation;
				int wallX = (int) position.x >> -566954261 * scene.tileShift;
				int wallY = (int) position.y >> scene.tileShift * -566954261;

				int tableIndex = 0;
				if (scene.baseTileX * 203496809 == wallX) {
					tableIndex++;
				} else if (scene.baseTileX * 203496809 < wallX) {
					tableIndex += 2;
				}

				if (wallY == -443662443 * scene.baseTileY) {
					tableIndex += 3;
				} else if (-443662443 * scene.baseTileY > wallY) {
					tableIndex += 6;
				}

				int directionMask = WALL_DIR_LOOKUP_TABLE[tableIndex];
				if (0 == (wallFlags & directionMask)) {
					if (wallFlags == DIR_WEST && wallX > 0) {
						wallX--;
					} else if (wallFlags == DIR_EAST && wallX <= 1692769175 * scene.maxTileX) {
						wallX++;
					} else if (DIR_SOUTH == wallFlags && wallY > 0) {
						wallY--;
					} else if (DIR_NORTH == wallFlags && wallY <= scene.maxTileY * -198710709) {
						wallY++;
					} else if (DIR_NORTH_WEST == wallFlags && wallX > 0 && wallY <= -198710709 * scene.maxTileY) {
						wallX--;
						wallY++;
					} else if (DIR_NORTH_EAST == wallFlags && wallX <= scene.maxTileX * 1692769175 && wallY <= -198710709 * scene.maxTileY) {
						wallX++;
						wallY++;
					} else if (DIR_SOUTH_WEST == wallFlags && wallX > 0 && wallY > 0) {
						wallX--;
						wallY--;
					} else if (DIR_SOUTH_EAST != wallFlags || wallX > scene.maxTileX * 1692769175 || wallY <= 0) {
						throw new RuntimeException("");
					} else {
						wallX++;
						wallY--;
					}
				}

				pathLength = buildPath(wallX, wallY, pathBuffer, 1511742435) * 2028772937;
				pathDirty = false;
			}

			for (step = 0; step < pathLength * 432387065; ++step) {
				path[step] = pathBuffer[step];
			}

			return pathLength * 432387065;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ang.gz(" + ')');
		}
	}

	/**
	 * floorLevel and plane are narrowed to bytes and flags to a short, so their high bits are
	 * dropped. The translation comes from x, y and z.
	 */
	PathWalker(LevelContext levelContext, int x, int y, int z, int floorLevel, int plane, int flags) {
		super(levelContext);
		try {
			this.pathLength = 0;
			// The path methods copy buildPath's results through this fixed four-slot buffer.
			this.pathBuffer = new MotionTracker[4];

			this.level = (byte) floorLevel;
			this.plane = (byte) plane;

			this.wallFlags = (short) flags;
			this.setTranslation(new Bounds(x, y, z));

			for (int slot = 0; slot < 4; ++slot) {
				this.pathBuffer[slot] = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ang.<init>(" + ')');
		}
	}

	@Override
	boolean isWalkableHere() {
		Bounds position = this.getTransform().translation;
		return scene.visibleTiles[((int) position.x >> -566954261 * scene.tileShift) - scene.baseTileX * 203496809 + scene.visibleRadius * 1839550487][((int)
				position.y >> scene.tileShift * -566954261) - scene.baseTileY * -443662443 + scene.visibleRadius * 1839550487];
	}

	@Override
	boolean isStandable() {
		Bounds position = this.getTransform().translation;
		return scene.visibleTiles[((int) position.x >> -566954261 * scene.tileShift) - scene.baseTileX * 203496809 + scene.visibleRadius * 1839550487][((int)
				position.y >> scene.tileShift * -566954261) - scene.baseTileY * -443662443 + scene.visibleRadius * 1839550487];
	}

	@Override
	boolean isPassable() {
		Bounds position = this.getTransform().translation;
		return scene.visibleTiles[((int) position.x >> -566954261 * scene.tileShift) - scene.baseTileX * 203496809 + scene.visibleRadius * 1839550487][((int)
				position.y >> scene.tileShift * -566954261) - scene.baseTileY * -443662443 + scene.visibleRadius * 1839550487];
	}

	@Override
	boolean isTraversable() {
		Bounds position = this.getTransform().translation;
		return scene.visibleTiles[((int) position.x >> -566954261 * scene.tileShift) - scene.baseTileX * 203496809 + scene.visibleRadius * 1839550487][((int)
				position.y >> scene.tileShift * -566954261) - scene.baseTileY * -443662443 + scene.visibleRadius * 1839550487];
	}

	/**
	 * Ignores spec, stack and value; it only calls resetDynamic on component and wraps any
	 * failure.
	 */
	static final void resetState(Component component, ComponentSpec spec, ScriptStack stack, int value) {
		try {
			component.resetDynamic(-999342405);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ang.kp(" + ')');
		}
	}

	/** The placement (position and rotation): the same as getPlacement. */
	Placement getLocation() {
		return getPlacement();
	}

	/** The placement as a matrix: the same as getTransform. */
	PlacementMatrix getMatrix() {
		return getTransform();
	}

	/** A one-tile object's tile does not change (the last name of its group in RenderBatch). */
	@Override
	void recalculateTileBounds() {
	}
}
