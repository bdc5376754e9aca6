/*
 * Holds a list of typed points read from a Buffer and replays it onto an NpcSpawn. The constructor
 * fills two parallel arrays: a type per point, and its two coordinates packed into one int. Each
 * write method places the spawn at the first point, then copies every point from the last index
 * down into the actor's path arrays, with a stance code chosen by type. Static helpers push values
 * onto a ScriptStack and read a scene segment from a buffer.
 */
package unnamed;

public class PointSequence {
	final int[] packedValues;
	final int[] types;
	static final int TYPE_ZERO = 0;
	static final int TYPE_TWO = 2;
	static int counter;

	void writeChain(NpcSpawn npcSpawn, int plane) {
		// Needs at least one point, because an empty sequence makes this index throw; the spawn is
		// positioned from the first point before the path is filled.
		int location = this.packedValues[0];
		npcSpawn.setPosition(plane, location >>> 16, location & '\uffff',
				(byte) 1);
		Actor actor = npcSpawn.getActor((byte) -50);
		actor.hitCooldown = 0;

		// Points are written last to first. hitCooldown, reset above, is the write index into
		// pathX, pathY and flags, so those arrays need room for every point.
		for (int index = this.types.length - 1; index >= 0; --index) {
			int type = this.types[index];
			int point = this.packedValues[index];
			actor.pathX[1318842943 * actor.hitCooldown] = point >> 16;
			actor.pathY[1318842943 * actor.hitCooldown] = point & '\uffff';
			// Type 0 selects the diagonal stance, type 2 the rotated one, and every other type
			// keeps the plain stance.
			byte stanceCode = StanceTable.plainStance.code;
			if (TYPE_ZERO == type) {
				stanceCode = StanceTable.diagonalStance.code;
			} else if (TYPE_TWO == type) {
				stanceCode = StanceTable.rotatedStance.code;
			}

			actor.flags[1318842943 * actor.hitCooldown] = stanceCode;
			// Because the index advances after each write while the loop runs backwards, slot 0
			// gets the last point and the first point is written last.
			actor.hitCooldown += 2034433471;
		}

	}

	/** writePath under the name the scene's move command (ObjectCommand) calls it by. */
	void apply(NpcSpawn spawn, int plane, int dummy) {
		writePath(spawn, plane, (byte) dummy);
	}

	/**
	 * Same steps as writeChain, but a runtime failure, such as actor arrays too short for the
	 * point count, is rethrown wrapped with a tag for this method.
	 */
	void writePath(NpcSpawn spawn, int plane, byte dummy) {
		try {
			int location = packedValues[0];
			spawn.setPosition(plane, location >>> 16, location & '\uffff',
					(byte) 1);
			Actor actor = spawn.getActor((byte) -66);
			actor.hitCooldown = 0;
			for (int i = types.length - 1; i >= 0; --i) {
				int type = types[i];
				int point = packedValues[i];
				actor.pathX[1318842943 * actor.hitCooldown] = point >> 16;
				actor.pathY[1318842943 * actor.hitCooldown] = point & '\uffff';
				byte stanceCode = StanceTable.plainStance.code;
				if (TYPE_ZERO == type) {
					stanceCode = StanceTable.diagonalStance.code;
				} else if (TYPE_TWO == type) {
					stanceCode = StanceTable.rotatedStance.code;
				}
				actor.flags[1318842943 * actor.hitCooldown] = stanceCode;
				actor.hitCooldown += 2034433471;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ef.y(" + ')');
		}
	}

	PointSequence(Buffer buffer) {
		try {
			// The count read first sizes both arrays, and each point then takes three reads in
			// order: type, high coordinate, low coordinate.
			int count = buffer.readCount((byte) 28);
			this.types = new int[count];
			this.packedValues = new int[count];
			for (int index = 0; index < count; ++index) {
				int type = buffer.readType(275397242);
				this.types[index] = type;
				int high = buffer.readCoordinate(-145031384);
				int low = buffer.readCoordinate(-176198660);
				// Example: high 3200 and low 3201 pack to 3200 * 65536 + 3201 = 209718401; the
				// write methods recover 3200 with a shift by 16 and 3201 with & 0xffff.
				this.packedValues[index] = low + (high << 16);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ef.<init>(" + ')');
		}
	}

	/**
	 * Identical to writeChain, including the reverse fill and the use of hitCooldown as the write
	 * index.
	 */
	void writeSegments(NpcSpawn npcSpawn, int plane) {
		int location = this.packedValues[0];
		npcSpawn.setPosition(plane, location >>> 16, location & '\uffff',
				(byte) 1);
		Actor actor = npcSpawn.getActor((byte) -33);
		actor.hitCooldown = 0;

		for (int index = this.types.length - 1; index >= 0; --index) {
			int type = this.types[index];
			int point = this.packedValues[index];
			actor.pathX[1318842943 * actor.hitCooldown] = point >> 16;
			actor.pathY[1318842943 * actor.hitCooldown] = point & '\uffff';
			byte stanceCode = StanceTable.plainStance.code;
			if (TYPE_ZERO == type) {
				stanceCode = StanceTable.diagonalStance.code;
			} else if (TYPE_TWO == type) {
				stanceCode = StanceTable.rotatedStance.code;
			}

			actor.flags[1318842943 * actor.hitCooldown] = stanceCode;
			actor.hitCooldown += 2034433471;
		}

	}

	/**
	 * Another identical copy of the writeChain steps.
	 */
	void writeSegmentsAt(NpcSpawn npcSpawn, int plane) {
		int location = this.packedValues[0];
		npcSpawn.setPosition(plane, location >>> 16, location & '\uffff',
				(byte) 1);
		Actor actor = npcSpawn.getActor((byte) -122);
		actor.hitCooldown = 0;

		for (int index = this.types.length - 1; index >= 0; --index) {
			int type = this.types[index];
			int point = this.packedValues[index];
			actor.pathX[1318842943 * actor.hitCooldown] = point >> 16;
			actor.pathY[1318842943 * actor.hitCooldown] = point & '\uffff';
			byte stanceCode = StanceTable.plainStance.code;
			if (TYPE_ZERO == type) {
				stanceCode = StanceTable.diagonalStance.code;
			} else if (TYPE_TWO == type) {
				stanceCode = StanceTable.rotatedStance.code;
			}

			actor.flags[1318842943 * actor.hitCooldown] = stanceCode;
			actor.hitCooldown += 2034433471;
		}

	}

	static final void pushItemGroup(ScriptStack scriptstack, byte dummy) {
		try {
			// Pops a parent id and puts back the group id of the registry entry found for it; a
			// null lookup result surfaces as a wrapped exception.
			int parent = scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911];
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = WidgetRegistry.registry.lookup(parent,
					1075665487).groupId * 1743877035;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ef.ael(" + ')');
		}
	}

	static final void pushLoginInfo(ScriptStack scriptstack, int i) {
		try {
			// The air value is read before anything is pushed. The mode index is pushed first and
			// also stored in ModeState.mode, then the air value, so the air value ends on top.
			// Only after both pushes is input flushed, the settings view refreshed, the request
			// sent and loginPending cleared.
			int air = ComponentOwnerAdapter.readAirValue((byte) 53);
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = (ModeState.mode = 2059843045 * PlayerData.interfaceManager.modeSetting.getIndex(904320563)) * 499744749;
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = air;
			InputHandler2.flush((byte) -92);
			client.settingsView.refresh(-2033625055);
			TransformMode.sendRequest(-762123235);
			client.loginPending = false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ef.atg(" + ')');
		}
	}

	public static LayoutConfig readSegment(Buffer buffer, int dummy) {
		try {
			// The image is read before the usage count, so the buffer must hold them in that
			// order; the SceneState is built from the image's fields plus that count.
			LayoutConfig tex = ImageElement.readImage(buffer, -490134893);
			int usageCount = buffer.readInt(268371412);
			return new SceneState(-304102003 * tex.id, tex.scaler, tex.sizer,
					160278393 * tex.posX, -421356579 * tex.posY, usageCount);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "ef.h(" + ')');
		}
	}

	static final void pushSelectedTarget(ScriptStack scriptstack, int dummy) {
		try {
			// Pushes 1 and points handlerData at the channel when one exists; otherwise pushes 0
			// and leaves handlerData untouched.
			if (null != ArchiveManager.ownChannel) {
				scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = 1;
				scriptstack.handlerData = ArchiveManager.ownChannel;
			} else {
				scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = 0;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ef.aah(" + ')');
		}
	}
}
