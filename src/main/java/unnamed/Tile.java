/*
 * Holds a grid of corner heights for rows by columns tiles, whose size is a power of two, and
 * turns world coordinates into heights. It offers raw lookups, lookups clamped to the grid, and
 * bilinear blends of the four corners around a point. One kind of blend returns zero outside the
 * grid; the other clamps its corners. Drawing, object placement, flag marking and region data are
 * left to subclasses. The static helpers draw a minimap marker that becomes an edge arrow when off
 * the map, run a script op that pushes an object definition's heaviest option, and install a
 * sprite table with its type codes.
 */
package unnamed;

public abstract class Tile {

	/**
	 * Every read in this class goes through -380154329 * rows and 1384547331 * columns, and these
	 * values bound the x and y indices.
	 */
	public final int rows;
	public final int columns;
	/**
	 * Read as 1357006155 * tileShift and -622522239 * tileSize; the constructor makes tileSize
	 * equal 1 << tileShift, so tileSize - 1 masks the offset inside a tile.
	 */
	public final int tileShift;
	public final int tileSize;
	/**
	 * Indexed [x][y]. The unclamped samplers read one index past the tile, so for them the grid
	 * needs rows + 1 by columns + 1 entries.
	 */
	public final int[][] heights;
	public static client gameClient;
	/** The machine the client runs on (the native setup and the display error reports). */
	public static HostSystem owner = new HostSystem();
	/** Shading of each tile corner, 0 for none; made on first use. */
	public byte[][] shadows;

	public abstract void renderTile(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void markVisible(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	/**
	 * Clamps each index into the grid before reading, so any int is accepted. With 10 rows, x = -5
	 * reads row 0 and x = 40 reads row 9.
	 */
	public final int heightClamped(int x, int y) {
		return this.heights[Math.min(-380154329 * this.rows - 1, Math.max(0, x))][Math.min(this.columns * 1384547331 - 1, Math.max(0, y))];
	}

	public abstract boolean isPlaceable(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract boolean checkPlaceable(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract void flagArea(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	public abstract void applyFlags(int x, int y, int z, int startX, int startY, int endX, int endY, boolean[][] mask);

	/**
	 * Splits x and y into a tile index, by arithmetic shift so negatives stay negative and fall
	 * outside, and an in-tile offset from the low bits. It returns 0 outside the grid and blends
	 * along x first, then along y. Example with tileSize 128: x = 300 gives tile 2 and offset 44.
	 * Heights 0 and 128 on that row then blend to (0 * 84 + 128 * 44) >> 7 = 44.
	 */
	public final int sampleBilinear(int x, int y, int z) {
		try {
			int tileX = x >> this.tileShift * 1357006155;
			int tileY = y >> this.tileShift * 1357006155;
			if (tileX >= 0 && tileY >= 0 && tileX <= -380154329 * this.rows - 1 && tileY <= this.columns * 1384547331 - 1) {
				int fx = x & -622522239 * this.tileSize - 1;
				int fy = y & -622522239 * this.tileSize - 1;
				// Blends along x at tileY; the next line does the same at tileY + 1, and the
				// return blends those two by fy. Each shift by tileShift divides by tileSize.
				int topLeft = this.heights[tileX][tileY] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][tileY] >> this.tileShift * 1357006155;
				int bottomLeft = this.heights[tileX][1 + tileY] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][1 + tileY] >> this.tileShift * 1357006155;
				return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
			} else {
				return 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.u(" + ')');
		}
	}

	/**
	 * Never indexes outside the grid because the corner indices are clamped. On the last row or
	 * column the second corner equals the first, so the height stays level out to the far edge
	 * instead of dropping to 0 as in sampleBilinear. The offsets still come from the unclamped
	 * coordinates.
	 */
	public final int sampleBilinearClamped(int x, int y, int z) {
		try {
			int tileX = x >> this.tileShift * 1357006155;
			int tileY = y >> this.tileShift * 1357006155;
			int x0 = Math.min(-380154329 * this.rows - 1, Math.max(0, tileX));
			int y0 = Math.min(this.columns * 1384547331 - 1, Math.max(0, tileY));
			int x1 = Math.min(-380154329 * this.rows - 1, x0 + 1);
			int y1 = Math.min(this.columns * 1384547331 - 1, y0 + 1);
			int fx = x & -622522239 * this.tileSize - 1;
			int fy = y & -622522239 * this.tileSize - 1;
			int topLeft = this.heights[x0][y0] * (-622522239 * this.tileSize - fx) + this.heights[x1][y0] * fx >> this.tileShift * 1357006155;
			int bottomLeft = this.heights[x0][y1] * (-622522239 * this.tileSize - fx) + this.heights[x1][y1] * fx >> this.tileShift * 1357006155;
			return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.n(" + ')');
		}
	}

	/**
	 * Reads the stored corner with no bounds check; an index outside heights throws, and the
	 * failure is rethrown through ErrorWrapper.
	 */
	public final int getBaseHeight(int x, int y, int z) {
		try {
			return this.heights[x][y];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.m(" + ')');
		}
	}

	/**
	 * The same clamped read as heightClamped, with errors rethrown through ErrorWrapper.
	 */
	public final int heightClampedByte(int x, int y, byte dummy) {
		try {
			return this.heights[Math.min(-380154329 * this.rows - 1, Math.max(0, x))][Math.min(this.columns * 1384547331 - 1, Math.max(0, y))];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.w(" + ')');
		}
	}

	/**
	 * The same clamped blend as sampleBilinearClamped, without wrapping. interpolateClampedA and
	 * interpolateClampedB repeat it, so a change to the formula belongs in all four.
	 */
	public final int interpolateHeight(int x, int y) {
		int tileX = x >> this.tileShift * 1357006155;
		int tileY = y >> this.tileShift * 1357006155;
		int x0 = Math.min(-380154329 * this.rows - 1, Math.max(0, tileX));
		int y0 = Math.min(this.columns * 1384547331 - 1, Math.max(0, tileY));
		int x1 = Math.min(-380154329 * this.rows - 1, x0 + 1);
		int y1 = Math.min(this.columns * 1384547331 - 1, y0 + 1);
		int fx = x & -622522239 * this.tileSize - 1;
		int fy = y & -622522239 * this.tileSize - 1;
		int topLeft = this.heights[x0][y0] * (-622522239 * this.tileSize - fx) + this.heights[x1][y0] * fx >> this.tileShift * 1357006155;
		int bottomLeft = this.heights[x0][y1] * (-622522239 * this.tileSize - fx) + this.heights[x1][y1] * fx >> this.tileShift * 1357006155;
		return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
	}

	public abstract void addLocation(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract void removeLocation(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract void drawOverlay(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors, int[] textures, ItemKey key, boolean clip);

	public abstract void addDecor(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract void reset();

	public abstract void paintLayer(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void paintShadow(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void paintFloor(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void paintWall(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void paintDecor(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colors, int[] textures, ItemKey key, boolean clip);

	public abstract void clearCache();

	public abstract void flush();

	public abstract void release();

	public abstract void applyRegion(MotionTracker tracker, int[] values);

	public abstract void clearState();

	public abstract void dispose();

	public abstract void setVisibleArea(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	public abstract void paintSprite(int x, int y, int[] xs, int[] ys, int[] zs, int[] faceA, int[] faceB, int[] faceC, int[] colorA, int[] colorB, int[] colorC, int[] textures, int[] scales, ItemKey key, boolean clip);

	public abstract void markBlocked(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	public abstract void markWalkable(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	public abstract void markWater(int x, int y, int z, boolean[][] mask, boolean flag, int size);

	public abstract void markCollision(int x, int y, int z, int startX, int startY, int endX, int endY, boolean[][] mask);

	public abstract void addItem(PlacedObject object, int x, int y, int z, int size, boolean flag);

	public abstract boolean hasItem(PlacedObject object, int x, int y, int z, int size, boolean flag);

	/**
	 * Rounds size down to a power of two. Size 100 halves six times (50, 25, 12, 6, 3, 1), giving
	 * shift 6 and tileSize 64. A size of 1 or less gives shift 0 and tileSize 1. heights is kept
	 * as given, not copied.
	 */
	Tile(int rows, int columns, int size, int[][] heights) {
		try {
			this.rows = -894484073 * rows;
			this.columns = columns * -1632680277;
			int shift = 0;

			// shift ends up as log2 of the size, rounded down
			for (int value = size; value > 1; value >>= 1) {
				++shift;
			}

			this.tileSize = 1863004033 * (1 << shift);
			this.tileShift = shift * -153019293;
			this.heights = heights;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.<init>(" + ')');
		}
	}

	public abstract void placeItem(PlacedObject object, int x, int y, int z, int size, boolean flag);

	/**
	 * Raw read with no clamping; getHeight with three arguments, valueAt, getHeightRaw,
	 * getHeightAlt and getHeightAlt2 read the same cell.
	 */
	public final int getHeight(int x, int y) {
		return this.heights[x][y];
	}

	/** Height at tile corner x, y: the same as getBaseHeight. */
	public final int getHeight(int x, int y, int dummy) {
		return this.heights[x][y];
	}

	public final int valueAt(int x, int y, int dummy) {
		return this.heights[x][y];
	}

	public abstract void readRegion(MotionTracker tracker, int[] values);

	public abstract void writeRegion(MotionTracker tracker, int[] values);

	public abstract void setLevel(int x, int y, int value);

	public abstract void prepare();

	public abstract PlacedObject getObject(int x, int y, PlacedObject object);

	/**
	 * The same zero-outside blend as sampleBilinear without wrapping; sampleBilinearShifted
	 * repeats it.
	 */
	public final int sampleBilinearOffset(int x, int y) {
		int tileX = x >> this.tileShift * 1357006155;
		int tileY = y >> this.tileShift * 1357006155;
		if (tileX >= 0 && tileY >= 0 && tileX <= -380154329 * this.rows - 1 && tileY <= this.columns * 1384547331 - 1) {
			int fx = x & -622522239 * this.tileSize - 1;
			int fy = y & -622522239 * this.tileSize - 1;
			int topLeft = this.heights[tileX][tileY] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][tileY] >> this.tileShift * 1357006155;
			int bottomLeft = this.heights[tileX][1 + tileY] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][1 + tileY] >> this.tileShift * 1357006155;
			return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
		} else {
			return 0;
		}
	}

	public final int sampleBilinearShifted(int x, int y) {
		int tileX = x >> this.tileShift * 1357006155;
		int tileY = y >> this.tileShift * 1357006155;
		if (tileX >= 0 && tileY >= 0 && tileX <= -380154329 * this.rows - 1 && tileY <= this.columns * 1384547331 - 1) {
			int fx = x & -622522239 * this.tileSize - 1;
			int fy = y & -622522239 * this.tileSize - 1;
			int topLeft = this.heights[tileX][tileY] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][tileY] >> this.tileShift * 1357006155;
			int bottomLeft = this.heights[tileX][tileY + 1] * (-622522239 * this.tileSize - fx) + fx * this.heights[1 + tileX][1 + tileY] >> this.tileShift * 1357006155;
			return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
		} else {
			return 0;
		}
	}

	public final int interpolateClampedA(int x, int y) {
		int tileX = x >> this.tileShift * 1357006155;
		int tileY = y >> this.tileShift * 1357006155;
		int x0 = Math.min(-380154329 * this.rows - 1, Math.max(0, tileX));
		int y0 = Math.min(this.columns * 1384547331 - 1, Math.max(0, tileY));
		int x1 = Math.min(-380154329 * this.rows - 1, x0 + 1);
		int y1 = Math.min(this.columns * 1384547331 - 1, y0 + 1);
		int fx = x & -622522239 * this.tileSize - 1;
		int fy = y & -622522239 * this.tileSize - 1;
		int topLeft = this.heights[x0][y0] * (-622522239 * this.tileSize - fx) + this.heights[x1][y0] * fx >> this.tileShift * 1357006155;
		int bottomLeft = this.heights[x0][y1] * (-622522239 * this.tileSize - fx) + this.heights[x1][y1] * fx >> this.tileShift * 1357006155;
		return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
	}

	public final int interpolateClampedB(int x, int y) {
		int tileX = x >> this.tileShift * 1357006155;
		int tileY = y >> this.tileShift * 1357006155;
		int x0 = Math.min(-380154329 * this.rows - 1, Math.max(0, tileX));
		int y0 = Math.min(this.columns * 1384547331 - 1, Math.max(0, tileY));
		int x1 = Math.min(-380154329 * this.rows - 1, x0 + 1);
		int y1 = Math.min(this.columns * 1384547331 - 1, y0 + 1);
		int fx = x & -622522239 * this.tileSize - 1;
		int fy = y & -622522239 * this.tileSize - 1;
		int topLeft = this.heights[x0][y0] * (-622522239 * this.tileSize - fx) + this.heights[x1][y0] * fx >> this.tileShift * 1357006155;
		int bottomLeft = this.heights[x0][y1] * (-622522239 * this.tileSize - fx) + this.heights[x1][y1] * fx >> this.tileShift * 1357006155;
		return topLeft * (-622522239 * this.tileSize - fy) + bottomLeft * fy >> this.tileShift * 1357006155;
	}

	public abstract void setPlane(int x, int y, int value);

	public final int getHeightRaw(int x, int y) {
		return this.heights[x][y];
	}

	public abstract PlacedObject getPlaced(int x, int y, PlacedObject object);

	public final int getHeightAlt(int x, int y) {
		return this.heights[x][y];
	}

	public final int getHeightAlt2(int x, int y) {
		return this.heights[x][y];
	}

	/**
	 * The same clamped read as heightClamped; clampedHeightB repeats it.
	 */
	public final int clampedHeightA(int x, int y) {
		return this.heights[Math.min(-380154329 * this.rows - 1, Math.max(0, x))][Math.min(this.columns * 1384547331 - 1, Math.max(0, y))];
	}

	public final int clampedHeightB(int x, int y) {
		return this.heights[Math.min(-380154329 * this.rows - 1, Math.max(0, x))][Math.min(this.columns * 1384547331 - 1, Math.max(0, y))];
	}

	public abstract void setColor(int x, int y, int value);

	/**
	 * Draws a marker for an offset from the minimap centre and does nothing when mapX squared plus
	 * mapY squared exceeds maxDistSq. The offset is rotated by the camera angle and the sprite's
	 * bottom centre is placed on the result. If it would leave range or the canvas, it becomes a
	 * rotated arrow on the edge; otherwise it is drawn in place, masked to range when one is
	 * given.
	 */
	static void drawHintArrow(Component canvas, Registries range, int offsetX, int offsetY, int mapX, int mapY, int spriteId, long maxDistSq) {
		try {
			if ((long) (mapY * mapY + mapX * mapX) <= maxDistSq) {
				int cameraAngle;
				if (5 == -1264898611 * CameraSettings.cameraType) {
					// In this mode the angle follows the camera's yaw (radians to 16384ths).
					cameraAngle = (int) (GameContext.camera.getYaw((byte) -28) * 2607.5945876176133D) + client.cameraYaw * 648025595 & 16383;
				} else if (4 == CameraSettings.cameraType * -1264898611) {
					// Mode 4 uses cameraAngle alone, and below its sine and cosine keep full size
					// instead of shrinking with zoom.
					cameraAngle = client.cameraAngle & 16383;
				} else {
					cameraAngle = client.cameraAngle + client.cameraYaw * 648025595 & 16383;
				}

				// The mask with 16383 keeps every angle in 0..16383, whatever the sum before it.
				int sinValue = TrigTables.sine[cameraAngle];
				int cosValue = TrigTables.cosine[cameraAngle];
				if (CameraSettings.cameraType * -1264898611 != 4) {
					// Scales both factors by 256 / (zoom + 256), where zoom is 1104569181 *
					// client.minimapZoom. A zoom of 0 leaves them unchanged and 256 halves them.
					sinValue = sinValue * 256 / (1104569181 * client.minimapZoom + 256);
					cosValue = cosValue * 256 / (256 + client.minimapZoom * 1104569181);
				}

				// rotate the offset into minimap space
				int minimapX = sinValue * mapY + mapX * cosValue >> 14;
				int minimapY = cosValue * mapY - sinValue * mapX >> 14;
				WidgetComponent descriptor = ByteBufferReader.textures[spriteId];
				int spriteWidth = descriptor.width();
				int spriteHeight = descriptor.height();
				// posX centres the sprite on the point; posY puts its bottom edge there, with a
				// positive minimapY moving it up the screen.
				int posX = minimapX + canvas.width * 1081406103 / 2 - spriteWidth / 2;
				int maxX = posX + spriteWidth;
				int posY = canvas.height * 456184243 / 2 + -minimapY - spriteHeight;
				int maxY = posY + spriteHeight;
				boolean isOutOfBounds;
				if (range != null) {
					isOutOfBounds = !range.contains(posX, posY, -105) || !range.contains(maxX, posY, -21) || !range.contains(posX, maxY, 8) || !range.contains(maxX, maxY, 111);
				} else {
					// With no range the canvas is the limit. The sprite may reach a whole sprite
					// height beyond the top and half a width beyond either side, but counts as out
					// once its bottom reaches the canvas height.
					int marginY = spriteHeight;
					int marginX = spriteWidth / 2;
					isOutOfBounds = posY <= -marginY || maxY >= canvas.height * 456184243 || posX <= -marginX || maxX >= marginX + canvas.width * 1081406103;
				}

				double angle;
				double absAngle;
				if (isOutOfBounds) {
					// marker lies outside: draw it at the edge, pointing towards it
					angle = Math.atan2((double) minimapX, (double) minimapY);
					absAngle = Math.atan2((double) Math.abs(minimapX), (double) Math.abs(minimapY));
					// cornerAngle points at the canvas corner. A marker closer to vertical than
					// that leaves through the top or bottom and is measured against half the
					// height; any other marker is measured against half the width.
					double cornerAngle = Math.atan2((double) (canvas.width * 1081406103 / 2), (double) (canvas.height * 456184243 / 2));
					double edgeAngle = angle;
					int halfExtent = 0;
					if (absAngle < cornerAngle) {
						edgeAngle = 1.5707963267948966D - angle;
						halfExtent = canvas.height * 456184243 / 2;
					} else {
						halfExtent = canvas.width * 1081406103 / 2;
					}

					// The distance from the centre to the edge along the marker's direction is
					// halfExtent / sin(edgeAngle), since sin of a right angle is 1. On a canvas
					// 200 wide and 100 high, a marker straight up gives angle 0, edgeAngle pi/2
					// and a distance of 50.
					int value = Math.abs((int) (-((double) halfExtent * Math.sin(1.5707963267948966D) / Math.sin(edgeAngle))));
					// Drawn at the canvas centre plus the offsets, at that distance, with half the
					// sprite's size passed along and -angle mapped from a full turn onto 0..65535.
					EntryTable.typePool[spriteId].drawScaled(0.0F + (canvas.width * 1081406103 / 2.0F + offsetX), canvas.height * 456184243 / 2.0F + offsetY - 0.0F, EntryTable.typePool[spriteId].getSize() / 2.0F, value, 4096, (int) (-angle / 6.283185307179586D * 65535.0D));
				} else if (null != range) {
					descriptor.drawMasked(posX + offsetX, posY + offsetY, range.target, offsetX, offsetY);
				} else {
					descriptor.draw(offsetX + posX, offsetY + posY);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.q(" + ')');
		}
	}

	/**
	 * Pops an object id off the script int stack and pushes one value back, so the depth is
	 * unchanged. With options present it pushes the option whose weight is largest. Only a
	 * strictly larger weight replaces the pick, so the earliest wins a tie: weights 3, 7, 7 push
	 * the id at index 1. optionWeights must be at least as long as optionIds.
	 */
	static final void pickDominantSprite(ScriptStack scriptState, int dummy) {
		try {
			int objectId = scriptState.intStack[(scriptState.stackPtr -= 213589497) * -638249911];
			ObjectDefinition5 objectDef = DefinitionLoader.objectDefs.get(objectId, -2072208356);
			// push the option with the highest weight, or the primary id when there are no options
			if (null != objectDef.optionIds && objectDef.optionIds.length > 0) {
				int maxIndex = 0;
				int maxValue = objectDef.optionWeights[0];

				for (int i = 1; i < objectDef.optionIds.length; ++i) {
					if (objectDef.optionWeights[i] > maxValue) {
						maxIndex = i;
						maxValue = objectDef.optionWeights[i];
					}
				}

				scriptState.intStack[(scriptState.stackPtr += 213589497) * -638249911 - 1] = objectDef.optionIds[maxIndex];
			} else {
				scriptState.intStack[(scriptState.stackPtr += 213589497) * -638249911 - 1] = -1083386593 * objectDef.primaryId;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.aea(" + ')');
		}
	}

	/**
	 * Replaces the sprite table with a copy ten slots longer than sprites and fills an int array
	 * of the same length with type codes. NetworkHandler.defaultStyle is set to that same array
	 * object, not a copy, so later writes to MapTileFetcher.scratchInts show through it. An empty
	 * sprites array gives ten slots, all set to 12.
	 */
	public static void setSprites(WidgetComponent[] sprites, int dummy) {
		try {
			Config.iconCount = 1820604679 * sprites.length;
			ScriptDispatcher2.sprites = new WidgetComponent[10 + Config.iconCount * -1467489097];
			MapTileFetcher.scratchInts = new int[-1467489097 * Config.iconCount + 10];
			System.arraycopy(sprites, 0, ScriptDispatcher2.sprites, 0, -1467489097 * Config.iconCount);

			for (int i = 0; i < -1467489097 * Config.iconCount; ++i) {
				MapTileFetcher.scratchInts[i] = ScriptDispatcher2.sprites[i].getTypeCode();
			}

			// the spare slots get the default code 12
			for (int i = -1467489097 * Config.iconCount; i < ScriptDispatcher2.sprites.length; ++i) {
				MapTileFetcher.scratchInts[i] = 12;
			}
			NetworkHandler.defaultStyle = MapTileFetcher.scratchInts;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cb.av(" + ')');
		}
	}

	/** Sets the shading of the tile corner x, y. */
	public void setShadow(int x, int y, int strength) {
		// Created on the first call with the dimensions of heights, taking the column count from
		// heights[0].
		if (this.shadows == null) {
			this.shadows = new byte[this.heights.length][this.heights[0].length];
		}
		// Only the low 8 bits are kept: 200 is stored as -56, and 300 as 44.
		this.shadows[x][y] = (byte) strength;
	}

	/**
	 * Draws the ground of tiles startX..endX by startY..endY from above, for the minimap, with
	 * the tile at startX, startY at screen x, y and each tile scale / 256 pixels wide; tiles
	 * whose entry in visible (indexed from startX, startY) is false are skipped.
	 */
	public abstract void drawMinimap(int x, int y, int scale, int startX, int startY, int endX, int endY,
			boolean[][] visible);

	/** drawMinimap under the name the scene renderer uses. */
	public final void renderMinimap(int x, int y, int scale, int startX, int startY, int endX, int endY,
			boolean[][] visible) {
		drawMinimap(x, y, scale, startX, startY, endX, endY, visible);
	}

	/** The bounding shape of a model drawn at the given position: the same as CacheStore2.createSnapshot. */
	static Overlay createOverlay(int x, int y, int z, AnimSequence model, int dummy) {
		return CacheStore2.createSnapshot(x, y, z, model, dummy);
	}
}
