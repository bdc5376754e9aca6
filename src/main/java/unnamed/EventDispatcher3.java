/*
 * Funnels client activity into EventQueue2. Each post method wraps its input (a ready event, an
 * error report, an action code, a selection payload or a coordinate triple) and pushes it with its
 * own tag constant. Tone listeners wait in a bounded pending list filled by enqueue, and they only
 * get progress calls when flushEvents runs in game state 6 or 7 with a live session. The class
 * also holds script-stack handlers that read or write the ScriptStack int stack. It also holds
 * buildLitModel, which caches a three-ring disc mesh keyed by size and tints and fits a copy over
 * a base model.
 */
package unnamed;

import java.util.LinkedList;

public class EventDispatcher3 {

	/**
	 * FIFO of ToneListener objects shared by enqueue, which adds, and flushEvents, which drains;
	 * it is a raw LinkedList, so reads are cast and no locking is done here.
	 */
	static LinkedList pending = new LinkedList();

	/**
	 * Pushes the caller's event unchanged; postEventAlt differs only in the tag constant passed to
	 * EventQueue2.push.
	 */
	public static void postEvent(ClientEvent event) {
		EventQueue2.push(event, -4626694);
	}

	public static void postEventAlt(ClientEvent event) {
		EventQueue2.push(event, -161313242);
	}

	/**
	 * postError, postWarning, postFault, postIssue and postException build identical ErrorEvent
	 * objects and differ only in the tag passed to push.
	 */
	public static void postError(BinaryFlag status, String message, int reported, Throwable thrown) {
		EventQueue2.push(new ErrorEvent(status, message, reported, thrown), 630749072);
	}

	/**
	 * Wraps a bare int in an ActionPacketSender so it travels through the same queue as the other
	 * events.
	 */
	public static void postCode(int actionValue) {
		EventQueue2.push(new ActionPacketSender(actionValue), 776744719);
	}

	public static void postCodeAlt(int actionValue) {
		EventQueue2.push(new ActionPacketSender(actionValue), -1475238048);
	}

	public static void postSelection(RequestData payload) {
		EventQueue2.push(new ClientCommandSender(payload), 545094618);
	}

	/**
	 * Reads the client cycle, the UpdateTask timer's fail count, state, current and previous
	 * readings and a hook-state snapshot when the method is called, so the event carries context
	 * from this call rather than from when it is later processed.
	 */
	public static void postLocation(int x, int y, int level) {
		EventQueue2.push(
				new LocationEvent(x, y, level, 1699137283 * client.cycle, -2080496045 * UpdateTask.timer.failCount, -2097256613
						* UpdateTask.timer.state, UpdateTask.timer.current(388407603), UpdateTask.timer.previous(-1296800936),
						ReflectionRegistry.hookState.snapshot(1974895737)), 1432037303);
	}

	public static void postWarning(BinaryFlag status, String message, int reported, Throwable thrown) {
		EventQueue2.push(new ErrorEvent(status, message, reported, thrown), -72564930);
	}

	public static void postLocationAlt(int x, int y, int level) {
		EventQueue2.push(
				new LocationEvent(x, y, level, 1699137283 * client.cycle, -2080496045 * UpdateTask.timer.failCount, -2097256613
						* UpdateTask.timer.state, UpdateTask.timer.current(388407603), UpdateTask.timer.previous(2010034203),
						ReflectionRegistry.hookState.snapshot(1974895737)), -1863393442);
	}

	/**
	 * Instantiation always throws an Error; every member of the class is static.
	 */
	EventDispatcher3() throws Throwable {
		throw new Error();
	}

	public static void postLocationB(int x, int y, int level) {
		EventQueue2.push(
				new LocationEvent(x, y, level, 1699137283 * client.cycle, -2080496045 * UpdateTask.timer.failCount, -2097256613
						* UpdateTask.timer.state, UpdateTask.timer.current(388407603), UpdateTask.timer.previous(1966011114),
						ReflectionRegistry.hookState.snapshot(1974895737)), 2117155950);
	}

	public static void postFault(BinaryFlag status, String message, int reported, Throwable thrown) {
		EventQueue2.push(new ErrorEvent(status, message, reported, thrown), 336762139);
	}

	public static void postIssue(BinaryFlag status, String message, int reported, Throwable thrown) {
		EventQueue2.push(new ErrorEvent(status, message, reported, thrown), 1515942822);
	}

	public static void postException(BinaryFlag status, String message, int reported, Throwable thrown) {
		EventQueue2.push(new ErrorEvent(status, message, reported, thrown), 903035391);
	}

	/**
	 * Drops the oldest entries from the head until at most ten remain, then appends, so the list
	 * never holds more than eleven; with eleven queued, one is removed and the new listener
	 * becomes the eleventh.
	 */
	static void enqueue(ToneListener listener) {
		while (pending.size() > 10) {
			pending.remove();
		}

		pending.add(listener);
	}

	public static void flushEvents() {
		// Outside game states 6 and 7, or when there is no session, nothing is drained; listeners
		// stay queued and are subject to enqueue's cap.
		if (client.gameState * 1539617199 == 6 || client.gameState * 1539617199 == 7) {
			if (client.session == null) {
				return;
			}

			// Polls until the list is empty, notifying listeners in the order they were enqueued;
			// each is removed before its callback runs.
			while (true) {
				ToneListener listener = (ToneListener) pending.poll();
				if (listener == null) {
					break;
				}

				listener.onProgress(1929982400);
			}
		}

	}

	/**
	 * Advances the stack pointer, then stores the current LevelContext value in the slot just
	 * below the new pointer, which is the new top.
	 */
	static final void pushSystemValue(ScriptStack state, byte arg) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = LevelContext.currentValue((byte) -20);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sv.wl(" + ')');
		}
	}

	/**
	 * Replaces the top int with bits 14 to 27 of itself; the pointer is lowered to read the value
	 * and raised again to write into the same slot, so for example (5 << 14) | 3 yields 5.
	 */
	static final void extractBits(ScriptStack state, int arg) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = value >> 14 & 0x3FFF;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sv.ux(" + ')');
		}
	}

	/**
	 * Pops a component id; its high 16 bits (value >> 16) select the Component.groupCache entry
	 * passed along with the definition.
	 */
	static final void processInterface(ScriptStack state, byte arg) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			InterfaceRenderer
					.handle(Component.getDef(value), Component.groupCache[value >> 16], state, 1558466318);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sv.is(" + ')');
		}
	}

	/**
	 * Uses the secondary frame when flagBool is set and the primary frame otherwise, then hands
	 * its component and spec to InitTasks.run.
	 */
	static final void playSound(ScriptStack state, int arg) {
		try {
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			InitTasks.run(frame.component, frame.spec, state, -1576643377);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sv.cb(" + ')');
		}
	}

	/**
	 * Returns null for a null base model. Otherwise it fetches or builds a flat three-ring disc
	 * model, copies it, stretches the copy over the base model's X and Z extents, lets the mount
	 * act on it if one is given, then rotates and lifts it.
	 */
	public static AnimSequence buildLitModel(GraphicsContext graphics3D, int extra, int yaw, int roll, int pitch, int size,
			AnimSequence baseModel, int tintC, int tintD, int tintA, int tintB, Animator mount, int arg) {
		try {
			if (baseModel == null) {
				return null;
			}
			int flags = 2055;
			if (null != mount) {
				// With a mount, the mount's channel flags are added and bit 512 is cleared from
				// the requested flags.
				flags = (flags | mount.getChannelFlags(1140526969)) & ~512;
			}
			// Packs tintD, tintC, tintB, tintA and size into one long so each combination gets its
			// own cache entry.
			long cacheKey = ((long) tintD << 48) + (((long) tintC << 32) + (size + ((tintA << 16) + (tintB << 24))));
			AnimSequence cachedModel;
			synchronized (ModelCache2.cache) {
				cachedModel = (AnimSequence) ModelCache2.cache.get(cacheKey);
			}
			// A cached model is reused only when missingFlags reports nothing absent; otherwise
			// the mesh is rebuilt with the union of the old and requested flags, so the
			// replacement serves both.
			if (null == cachedModel || graphics3D.missingFlags(cachedModel.getFlags(), flags) != 0) {
				if (null != cachedModel) {
					flags = graphics3D.mergeFlags(flags, cachedModel.getFlags());
				}
				int latCount;
				// Segments per ring grow by three per size step: size 1 gives 9, size 4 gives 18,
				// and any other size, such as 0 or 5, gives 21.
				if (1 == size) {
					latCount = 9;
				} else if (2 == size) {
					latCount = 12;
				} else if (3 == size) {
					latCount = 15;
				} else if (size == 4) {
					latCount = 18;
				} else {
					latCount = 21;
				}
				int tierCount = 3;
				int[] tierRadii = new int[] { 64, 96, 128 };
				// One apex plus three rings; the faces are one fan ring plus two triangles per
				// segment for each outer ring, so 5 × latCount in total, e.g. 28 vertices and 45
				// faces for size 1.
				int vertexCount = 1 + tierCount * latCount;
				int triCount = tierCount * (2 * latCount) - latCount;
				ModelBuilder mesh = new ModelBuilder(vertexCount, triCount, 0);
				int apexIndex = mesh.addVertex(0, 0, 0);
				int[][] ringVertices = new int[tierCount][latCount];
				for (int tier = 0; tier < tierCount; tier++) {
					int radiusX = tierRadii[tier];
					int radiusZ = tierRadii[tier];
					for (int k = 0; k < latCount; k++) {
						// Angles run from 0 to below 16384 in equal steps, 1820 per step when
						// latCount is 9; trig values are fixed point, so the product is shifted
						// right by 14 to get a coordinate within the ring radius.
						int angle = (k << 14) / latCount;
						int circleX = radiusX * TrigTables.sine[angle] >> 14;
						int circleZ = radiusZ * TrigTables.cosine[angle] >> 14;
						ringVertices[tier][k] = mesh.addVertex(circleX, 0, circleZ);
					}
				}
				for (int tier = 0; tier < tierCount; tier++) {
					// The blend weights for the three rings are 42, 128 and 213 out of 256, so
					// shade moves from tintA toward tintB, and colour from tintC toward tintD,
					// going outward.
					int blend = (tier * 256 + 128) / tierCount;
					int inv = 256 - blend;
					byte shade = (byte) ((blend * tintB + tintA * inv) >> 8);
					// The three bit fields (masks 127, 896 and 64512) are interpolated separately
					// and masked after weighting, so a carry from one field cannot spill into the
					// next.
					short colour = (short) ((((inv * (tintC & 896) + (tintD & 896) * blend) & 229376) >> 8)
							+ (((inv * (tintC & 64512) + (tintD & 64512) * blend) & 16515072) >> 8)
							+ (((inv * (tintC & 127) + (tintD & 127) * blend) & 32512) >> 8));
					for (int k = 0; k < latCount; k++) {
						// The inner ring is a fan from the apex; the modulo wraps the last segment
						// back to the ring's first vertex.
						if (0 == tier) {
							mesh.addFace(apexIndex, ringVertices[0][(k + 1) % latCount], ringVertices[0][k], (byte) 1,
									(byte) -1, colour, shade, (short) -1);
						} else {
							// Each outer segment is a quad between the previous ring and this one,
							// split into two triangles.
							mesh.addFace(ringVertices[tier - 1][k], ringVertices[tier - 1][(k + 1) % latCount],
									ringVertices[tier][(k + 1) % latCount], (byte) 1, (byte) -1, colour, shade,
									(short) -1);
							mesh.addFace(ringVertices[tier - 1][k], ringVertices[tier][(k + 1) % latCount],
									ringVertices[tier][k], (byte) 1, (byte) -1, colour, shade, (short) -1);
						}
					}
				}
				cachedModel = graphics3D.createModel(mesh, flags, ModelCache2.ambient * -1140141257, 64, 768);
				synchronized (ModelCache2.cache) {
					ModelCache2.cache.put(cachedModel, cacheKey);
				}
			}
			// Despite their names, these hold the base model's X min, X max, Z min and Z max;
			// half-spans become the scale, midpoints become the translation, and Y is scaled by
			// 128.
			int scaleX = baseModel.getMinX();
			int scaleY = baseModel.getMaxX();
			int scaleZ = baseModel.getMinZ();
			int baseHeight = baseModel.getMaxZ();
			AnimSequence variant;
			if (null != mount) {
				variant = cachedModel.copy((byte) 3, flags, true);
				variant.scale((scaleY - scaleX) >> 1, 128, (baseHeight - scaleZ) >> 1);
				variant.translate((scaleY + scaleX) >> 1, 0, (scaleZ + baseHeight) >> 1);
				mount.applyTo(variant, 581502404);
			} else {
				variant = cachedModel.copy((byte) 3, flags, true);
				variant.scale((scaleY - scaleX) >> 1, 128, (baseHeight - scaleZ) >> 1);
				variant.translate((scaleY + scaleX) >> 1, 0, (scaleZ + baseHeight) >> 1);
			}
			// Each transform is skipped when its value is zero; pitch moves the copy along Y
			// rather than rotating it.
			if (yaw != 0) {
				variant.rotateY(yaw);
			}
			if (0 != roll) {
				variant.rotateZ(roll);
			}
			if (pitch != 0) {
				variant.translate(0, pitch, 0);
			}
			return variant;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sv.y(" + ')');
		}
	}
}
