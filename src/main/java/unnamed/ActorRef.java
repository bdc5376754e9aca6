/*
 * Keeps a route of points read from a buffer and a model loaded by file index, and turns the route
 * into scene entities. The constructor reads the points and tries to load the model. renderPaths
 * and its variants call buildRouteChecked, which walks from each point to the next one tile at a
 * time and creates a TargetEntity on each tile it steps onto inside the scene. They then add those
 * entities to the scene and set loaded. drawOverlay, redrawFrame and redrawPaths take the entities
 * in paths out again, and resetState and the clear methods drop loaded and the model. The static
 * methods at the end serve script-stack operations and a scan of packed placement data.
 */
package unnamed;

import java.awt.Frame;
import java.util.Iterator;
import java.util.LinkedList;

public class ActorRef {
	/**
	 * Number of route points. The constructor stores the read count times 108904731, and every
	 * read in this class multiplies by -807030509, so new code must use the same two factors.
	 */
	final int pointCount;
	/**
	 * Stored as fileId times -1215574873 and always read times -1314055401 before it is passed to
	 * ModelBuilder.load.
	 */
	final int fileIndex;
	/**
	 * Absolute y of each point: the base y plus a per-point offset. It has the same length as xs,
	 * and index i of both arrays is one point.
	 */
	final int[] ys;
	final int[] xs;
	public AnimSequence model;
	/**
	 * TargetEntity objects from the latest route build. It is null until the first build and
	 * replaced by each later one.
	 */
	LinkedList paths;
	/**
	 * Shared by all instances. The setCacheStamp methods store the value times -327802405, and the
	 * model loaders pass it times 1219949139 to createModel.
	 */
	static int cacheStamp;
	public static Frame frame;
	public static SyncBase renderContext;
	/**
	 * Set only by the render methods after their entities are added, and cleared by resetState,
	 * clearState and clearAll.
	 */
	boolean loaded;

	static {
		cacheStamp = 0;
	}

	/**
	 * Returns null when ModelBuilder.load finds no definition for this file index. Definitions
	 * below version 13 are scaled by 2 before context.createModel builds the model with the
	 * current cacheStamp. loadModelChecked and loadModelFromStore follow the same steps.
	 */
	AnimSequence loadModelCached(GraphicsContext context) {
		ModelBuilder def = ModelBuilder.load(client.modelArchive, fileIndex * -1314055401, 0);
		if (null == def) {
			return null;
		}
		if (def.version < 13) {
			def.scale(2);
		}
		return context.createModel(def, 2048, 1219949139 * cacheStamp, 64, 768);
	}

	/**
	 * The constructor and tryLoadModel use this loader, and it rethrows any RuntimeException
	 * wrapped with the tag "qo.y".
	 */
	AnimSequence loadModelChecked(GraphicsContext context, int ignored) {
		try {
			ModelBuilder def = ModelBuilder.load(client.modelArchive, fileIndex * -1314055401, 0);
			if (null == def) {
				return null;
			}
			if (def.version < 13) {
				def.scale(2);
			}
			return context.createModel(def, 2048, 1219949139 * cacheStamp, 64, 768);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.y(" + ')');
		}
	}

	/**
	 * Does nothing when scene is null or there are no points. Each call replaces paths with a new
	 * list, so entities added by an earlier call can no longer be reached by drawOverlay. Remove
	 * them first.
	 */
	public void renderPaths(LevelContext scene) {
		if (scene != null && pointCount * -807030509 > 0) {
			buildRouteChecked(scene, -97417390);
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.addEntity(entity, false, 2025056608);
			}

			// Set even when every stepped tile fell outside the scene and no entity was added.
			loaded = true;
		}
	}

	/**
	 * Performs the same tile walk as buildRouteChecked, without the exception wrapping.
	 */
	void buildRouteFast(LevelContext scene) {
		paths = new LinkedList();
		CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -34);
		InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
		// The walk starts on the first point. The first point is never given an entity, because
		// the loop steps before it adds.
		InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

		// Each pass walks from point index-1 to point index. With one point the loop never runs
		// and paths stays empty. With zero points, the read of xs[0] above would throw, which the
		// count check in the render methods prevents.
		for (int index = 1; index < -807030509 * pointCount; ++index) {
			InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

			// Step one tile at a time towards the next point, adding an entity on each tile inside the scene
			while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
				// x and y each move toward the target on their own. A segment therefore runs
				// diagonally until one axis matches, then straight. The target tile itself is
				// visited, so every later point can get an entity.
				if (1782707565 * current.tileX < 1782707565 * target.tileX) {
					current.tileX += 1300454501;
				} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
					current.tileX -= 1300454501;
				}

				if (195346945 * current.tileY < target.tileY * 195346945) {
					current.tileY += 257900033;
				} else if (current.tileY * 195346945 > target.tileY * 195346945) {
					current.tileY -= 257900033;
				}

				// Reset on every step, so the bridge raise below applies only to the current tile.
				int plane = -1675388377 * ModeKind.nextId;
				// Local coordinates are taken from the scene's base tile. Tiles before the base or
				// past scene.width and scene.length add nothing, but the walk still continues
				// through them.
				int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
				int localY = 195346945 * current.tileY - base.tileY * 195346945;
				if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
					// Each tile spans 512 fine units, and the 256 places the point halfway into
					// it. For example, localX 3 gives 256 + 1536 = 1792.
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					// A tile that collisionMap reports as a bridge tile puts the entity one plane
					// higher.
					if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
						++plane;
					}

					// The value from sampleTileValue is taken on the unraised plane from
					// ModeKind.nextId, not on the raised plane.
					TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -59), fineY);
					paths.add(entity);
				}
			}

			// current already equals target here, so the next segment starts exactly where this
			// one ended.
			current = target;
		}

	}

	/**
	 * All render methods build through this method. It needs pointCount above zero and rethrows
	 * any RuntimeException wrapped with the tag "qo.k".
	 */
	void buildRouteChecked(LevelContext scene, int ignored) {
		try {
			paths = new LinkedList();
			CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -58);
			InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
			InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

			for (int index = 1; index < -807030509 * pointCount; ++index) {
				InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

				while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
					if (1782707565 * current.tileX < 1782707565 * target.tileX) {
						current.tileX += 1300454501;
					} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
						current.tileX -= 1300454501;
					}

					if (195346945 * current.tileY < target.tileY * 195346945) {
						current.tileY += 257900033;
					} else if (current.tileY * 195346945 > target.tileY * 195346945) {
						current.tileY -= 257900033;
					}

					int plane = -1675388377 * ModeKind.nextId;
					int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
					int localY = 195346945 * current.tileY - base.tileY * 195346945;
					if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
						int fineX = 256 + (localX << 9);
						int fineY = 256 + (localY << 9);
						if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
							++plane;
						}

						TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -63), fineY);
						paths.add(entity);
					}
				}

				current = target;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.k(" + ')');
		}
	}

	/**
	 * The buffer holds a count, a base x, a base y, then one x and one y offset per point, each
	 * added to its base. For example, base x 3200 with offset 5 gives 3205. model is null when the
	 * definition could not be loaded; tryLoadModel can retry later.
	 */
	public ActorRef(GraphicsContext context, Buffer buffer, int fileId) {
		try {
			fileIndex = -1215574873 * fileId;
			pointCount = 108904731 * buffer.readCount(872592833);
			xs = new int[pointCount * -807030509];
			ys = new int[-807030509 * pointCount];
			int baseX = buffer.readBaseCoord(901356816);
			int baseY = buffer.readBaseCoord(1708851497);

			for (int index = 0; index < -807030509 * pointCount; ++index) {
				xs[index] = baseX + buffer.readOffset((byte) 8);
				ys[index] = baseY + buffer.readOffset((byte) 8);
			}

			model = loadModelChecked(context, 534568484);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.<init>(" + ')');
		}
	}

	public boolean isLoaded(int ignored) {
		try {
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.u(" + ')');
		}
	}

	/**
	 * Overwrites model on every call, even with null, and reports whether a model is now present.
	 */
	public boolean tryLoadModel(GraphicsContext context, byte ignored) {
		try {
			model = loadModelChecked(context, 1180738430);
			return null != model;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.n(" + ')');
		}
	}

	/** The names the scene draw gives isLoaded, tryLoadModel and renderPathsChecked. */
	public boolean isDisabled(int ignored) {
		return this.isLoaded(ignored);
	}

	public boolean accepts(GraphicsContext context, byte ignored) {
		return this.tryLoadModel(context, ignored);
	}

	public void apply(LevelContext scene, int ignored) {
		this.renderPathsChecked(scene, ignored);
	}

	/**
	 * apply reaches the route build through this method, and it rethrows any RuntimeException
	 * wrapped with the tag "qo.s".
	 */
	public void renderPathsChecked(LevelContext scene, int ignored) {
		try {
			if (scene != null && pointCount * -807030509 > 0) {
				buildRouteChecked(scene, -97417390);
				Iterator iterator = paths.iterator();

				while (iterator.hasNext()) {
					TargetEntity entity = (TargetEntity) iterator.next();
					scene.addEntity(entity, false, -454557391);
				}

				loaded = true;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.s(" + ')');
		}
	}

	/**
	 * Keeps paths, so the entities already in the scene can still be removed after a reset.
	 */
	public void resetState(byte ignored) {
		try {
			loaded = false;
			model = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.o(" + ')');
		}
	}

	AnimSequence loadModelFromStore(GraphicsContext context) {
		ModelBuilder def = ModelBuilder.load(client.modelArchive, fileIndex * -1314055401, 0);
		if (null == def) {
			return null;
		}
		if (def.version < 13) {
			def.scale(2);
		}
		return context.createModel(def, 2048, 1219949139 * cacheStamp, 64, 768);
	}

	/**
	 * Performs the same steps as renderPaths. renderPathsFull, renderPathsLite,
	 * renderPathsDetailed and renderPathsSimple differ only in the last argument passed to
	 * addEntity.
	 */
	public void renderPathsFull(LevelContext scene) {
		if (scene != null && pointCount * -807030509 > 0) {
			buildRouteChecked(scene, -97417390);
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.addEntity(entity, false, -970749606);
			}

			loaded = true;
		}
	}

	public void renderPathsLite(LevelContext scene) {
		if (scene != null && pointCount * -807030509 > 0) {
			buildRouteChecked(scene, -97417390);
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.addEntity(entity, false, -690930631);
			}

			loaded = true;
		}
	}

	public void renderPathsDetailed(LevelContext scene) {
		if (scene != null && pointCount * -807030509 > 0) {
			buildRouteChecked(scene, -97417390);
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.addEntity(entity, false, -1186234246);
			}

			loaded = true;
		}
	}

	public void renderPathsSimple(LevelContext scene) {
		if (scene != null && pointCount * -807030509 > 0) {
			buildRouteChecked(scene, -97417390);
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.addEntity(entity, false, 671476078);
			}

			loaded = true;
		}
	}

	public void remove(LevelContext scene, int unused) {
		drawOverlay(scene);
	}

	/** The same as remove. */
	public void drawOverlay(LevelContext scene) {
		// Does nothing when no route was ever built. Each entity is removed at its plane and its
		// minX and minY, matched through a SameInstanceMatcher built on it. paths itself is left
		// intact.
		if (null != scene && paths != null) {
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.removeEntities(entity.plane, entity.minX, entity.minY, new SameInstanceMatcher(entity), 1209406250);
			}

		}
	}

	/**
	 * Despite its name, it only removes the entities, exactly as drawOverlay does, with a
	 * different last argument to removeEntities.
	 */
	public void redrawFrame(LevelContext scene) {
		if (null != scene && paths != null) {
			Iterator iterator = paths.iterator();

			while (iterator.hasNext()) {
				TargetEntity entity = (TargetEntity) iterator.next();
				scene.removeEntities(entity.plane, entity.minX, entity.minY, new SameInstanceMatcher(entity), -733151012);
			}

		}
	}

	/**
	 * buildRouteSlow, buildRouteWide, buildRouteNarrow and buildRouteDiag perform the same tile
	 * walk as buildRouteChecked, without exception wrapping.
	 */
	void buildRouteSlow(LevelContext scene) {
		paths = new LinkedList();
		CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -127);
		InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
		InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

		for (int index = 1; index < -807030509 * pointCount; ++index) {
			InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

			while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
				if (1782707565 * current.tileX < 1782707565 * target.tileX) {
					current.tileX += 1300454501;
				} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
					current.tileX -= 1300454501;
				}

				if (195346945 * current.tileY < target.tileY * 195346945) {
					current.tileY += 257900033;
				} else if (current.tileY * 195346945 > target.tileY * 195346945) {
					current.tileY -= 257900033;
				}

				int plane = -1675388377 * ModeKind.nextId;
				int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
				int localY = 195346945 * current.tileY - base.tileY * 195346945;
				if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
						++plane;
					}

					TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -99), fineY);
					paths.add(entity);
				}
			}

			current = target;
		}

	}

	/**
	 * All four setters store the same product. Only models created after the change see the new
	 * value.
	 */
	public static void setCacheStamp(int value) {
		cacheStamp = value * -327802405;
	}

	void buildRouteWide(LevelContext scene) {
		paths = new LinkedList();
		CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -56);
		InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
		InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

		for (int index = 1; index < -807030509 * pointCount; ++index) {
			InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

			while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
				if (1782707565 * current.tileX < 1782707565 * target.tileX) {
					current.tileX += 1300454501;
				} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
					current.tileX -= 1300454501;
				}

				if (195346945 * current.tileY < target.tileY * 195346945) {
					current.tileY += 257900033;
				} else if (current.tileY * 195346945 > target.tileY * 195346945) {
					current.tileY -= 257900033;
				}

				int plane = -1675388377 * ModeKind.nextId;
				int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
				int localY = 195346945 * current.tileY - base.tileY * 195346945;
				if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
						++plane;
					}

					TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -55), fineY);
					paths.add(entity);
				}
			}

			current = target;
		}

	}

	void buildRouteNarrow(LevelContext scene) {
		paths = new LinkedList();
		CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -8);
		InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
		InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

		for (int index = 1; index < -807030509 * pointCount; ++index) {
			InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

			while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
				if (1782707565 * current.tileX < 1782707565 * target.tileX) {
					current.tileX += 1300454501;
				} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
					current.tileX -= 1300454501;
				}

				if (195346945 * current.tileY < target.tileY * 195346945) {
					current.tileY += 257900033;
				} else if (current.tileY * 195346945 > target.tileY * 195346945) {
					current.tileY -= 257900033;
				}

				int plane = -1675388377 * ModeKind.nextId;
				int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
				int localY = 195346945 * current.tileY - base.tileY * 195346945;
				if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
						++plane;
					}

					TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -99), fineY);
					paths.add(entity);
				}
			}

			current = target;
		}

	}

	void buildRouteDiag(LevelContext scene) {
		paths = new LinkedList();
		CollisionMap collisionMap = client.sceneManager.getCollisionMap((byte) -39);
		InterfaceUpdater base = client.sceneManager.getBaseTile(1483129142);
		InterfaceUpdater current = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[0], ys[0]);

		for (int index = 1; index < -807030509 * pointCount; ++index) {
			InterfaceUpdater target = new InterfaceUpdater(ModeKind.nextId * -1675388377, xs[index], ys[index]);

			while (1782707565 * current.tileX != 1782707565 * target.tileX || target.tileY * 195346945 != 195346945 * current.tileY) {
				if (1782707565 * current.tileX < 1782707565 * target.tileX) {
					current.tileX += 1300454501;
				} else if (1782707565 * current.tileX > 1782707565 * target.tileX) {
					current.tileX -= 1300454501;
				}

				if (195346945 * current.tileY < target.tileY * 195346945) {
					current.tileY += 257900033;
				} else if (current.tileY * 195346945 > target.tileY * 195346945) {
					current.tileY -= 257900033;
				}

				int plane = -1675388377 * ModeKind.nextId;
				int localX = 1782707565 * current.tileX - 1782707565 * base.tileX;
				int localY = 195346945 * current.tileY - base.tileY * 195346945;
				if (localX >= 0 && localX < 1692769175 * scene.width && localY >= 0 && localY < scene.length * -198710709) {
					int fineX = 256 + (localX << 9);
					int fineY = 256 + (localY << 9);
					if (collisionMap.isBridgeTile(localX, localY, 436650632)) {
						++plane;
					}

					TargetEntity entity = new TargetEntity(scene, this, ModeKind.nextId * -1675388377, plane, fineX, ComponentFactory.sampleTileValue(fineX, fineY, -1675388377 * ModeKind.nextId, (byte) -26), fineY);
					paths.add(entity);
				}
			}

			current = target;
		}

	}

	/**
	 * Removes the entities as drawOverlay does, and rethrows any RuntimeException wrapped with the
	 * tag "qo.h".
	 */
	public void redrawPaths(LevelContext scene, int ignored) {
		try {
			if (null != scene && paths != null) {
				Iterator iterator = paths.iterator();

				while (iterator.hasNext()) {
					TargetEntity entity = (TargetEntity) iterator.next();
					scene.removeEntities(entity.plane, entity.minX, entity.minY, new SameInstanceMatcher(entity), -952523748);
				}

			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.h(" + ')');
		}
	}

	public static void setCacheStampFrom(int value) {
		cacheStamp = value * -327802405;
	}

	public static void setCacheStampNow(int value) {
		cacheStamp = value * -327802405;
	}

	public static void setCacheStampLast(int value) {
		cacheStamp = value * -327802405;
	}

	/**
	 * isReady, isActive, isComplete, isFinished and isAvailable all return loaded, like isLoaded.
	 */
	public boolean isReady() {
		return loaded;
	}

	/**
	 * clearState and clearAll perform the same steps as resetState, without exception wrapping.
	 */
	public void clearState() {
		loaded = false;
		model = null;
	}

	public void clearAll() {
		loaded = false;
		model = null;
	}

	public boolean isActive() {
		return loaded;
	}

	public boolean isComplete() {
		return loaded;
	}

	public boolean isFinished() {
		return loaded;
	}

	public boolean isAvailable() {
		return loaded;
	}

	/**
	 * Pushes 1 when NodePainter.isFlagEnabled reports true for client.gameState, and pushes 0
	 * otherwise.
	 */
	static final void pushMembershipFlag(ScriptStack stack, int ignored) {
		try {
			// A push raises stackPtr and writes into the slot just below the new top; a pop lowers
			// it and reads the slot at the new top.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = NodePainter.isFlagEnabled(1539617199 * client.gameState, (byte) -98) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.ajq(" + ')');
		}
	}

	/**
	 * Pops one value and pushes what mappedOption.resolve returns for it, so the stack depth is
	 * unchanged. At least one value must already be on the stack.
	 */
	static final void pushLookupResult(ScriptStack stack, int ignored) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.mappedOption.resolve(value, (byte) 1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.auv(" + ')');
		}
	}

	// Counts the definitions placed inside the given area that are not ready yet, remembering the last such id
	public static final int findVisibleTiles(CacheStore2 store, byte[] data, int baseX, int baseY, int width, int height, IdHolder pendingId, IdHolder readyContext, int ignored) {
		try {
			int pendingCount = 0;
			Buffer buffer = new Buffer(data);
			// Starting at -1 means a first delta of 1 gives id 0.
			int id = -1;

			while (true) {
				int idDelta = buffer.readIdDelta((byte) -20);
				if (0 == idDelta) {
					return pendingCount;
				}

				id += idDelta;
				int position = 0;
				boolean found = false;

				while (true) {
					// After one placement of an id passes the area test, the rest of its
					// placements are read and thrown away. Each id therefore counts at most once.
					if (found) {
						// Skip the remaining placements of this id
						if (buffer.readPositionDelta((byte) 40) == 0) {
							break;
						}

						// The attributes must still be read so the buffer stays aligned with the
						// next position delta.
						buffer.readAttributes(275397242);
						continue;
					}

					int positionDelta = buffer.readPositionDelta((byte) 27);
					if (positionDelta == 0) {
						break;
					}

					// Deltas are stored one higher because 0 marks the end of the list. position
					// packs localX in bits 6 to 11 and localY in bits 0 to 5. For example, 130
					// gives localX 2 and localY 2.
					position += positionDelta - 1;
					int localY = position & 63;
					int localX = position >> 6 & 63;
					// The low 2 bits give the rotation and the remaining bits give the type. For
					// example, 45 means rotation 1 and type 11.
					int attributes = buffer.readAttributes(275397242);
					int rotation = attributes & 3;
					int type = attributes >> 2;
					int tileX = localX + baseX;
					int tileY = localY + baseY;
					LocDefinition definition = store.loadFloorDef(id, (byte) -91);
					int sizeX;
					int sizeY;
					// Odd rotations turn the object a quarter turn, so its width and length swap.
					if ((rotation & 1) == 0) {
						sizeX = definition.width * 1487040055;
						sizeY = definition.length * 1623952341;
					} else {
						sizeX = definition.length * 1623952341;
						sizeY = definition.width * 1487040055;
					}

					// The object's footprint must reach into the area from 0 up to width and
					// height. Placements whose type matches decorationType count only when the
					// visibility option is nonzero, or the definition's interactType is nonzero,
					// its clipMode is 1, or forceVisible is set.
					if (tileX < width && tileY < height && tileX + sizeX >= 0 && sizeY + tileY >= 0 && (type != ConstantsHolder.decorationType.id * -145363503
							|| PlayerData.interfaceManager.visibilityOption.getValue(1801600589) != 0 || 1775580225 * definition.interactType != 0
							|| -2017581847 * definition.clipMode == 1 || definition.forceVisible)) {
						// pendingId is overwritten on each hit, so it ends holding the last
						// pending id in stream order.
						if (!definition.isLoaded(readyContext, (byte) 4)) {
							pendingId.id = -1649288595 * id;
							++pendingCount;
						}

						found = true;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qo.bw(" + ')');
		}
	}
}
