/*
 * Holds a part record with an id, width units and three span values fixed at construction, plus
 * mutable level, state and index fields and a parent link. Its definition is fetched from
 * ConfigSource by id. The class also hosts static helpers: a platform library name builder, a
 * reader that fills ranks in SceneDatabase.objectTable, a full client-state reset, and several
 * script handlers that pop from and push to ScriptStack.intStack. Most methods catch
 * RuntimeException and rethrow it through ExceptionWrapper.wrapException with a fixed tag string.
 */
package unnamed;

public class ModelPart {

	public int levelL;

	public int levelM;

	public int flagsE;

	public int stateW;

	public int stateX;

	public int stateT;

	public final int spanK;

	public final int spanD;

	public final int spanO;

	/**
	 * Kind is the only constructor value that copyWith carries over unchanged.
	 */
	final byte kind;

	public int indexI;

	public ModelPart parent;

	public int indexN;

	public int stateR;

	public final int widthUnits;

	public final int id;

	/**
	 * Same lookup as getSpanFor, but a RuntimeException here propagates unwrapped.
	 */
	public ObjectDefinition3 getSpan() {
		return ConfigSource.getDefinition(710244463 * id, (byte) -2);
	}

	public ObjectDefinition3 getSpanFor(short i) {
		try {
			return ConfigSource.getDefinition(710244463 * id, (byte) -5);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.y(" + ')');
		}
	}

	/**
	 * Creates a part with the same id and kind and the given values.
	 */
	ModelPart copyWith(int widthUnits, int spanK, int spanD, int spanO, int i) {
		try {
			// Only id and kind come from this part; the width and spans are the caller's new
			// values.
			return new ModelPart(id * 710244463, widthUnits, spanK, spanD, spanO, kind);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.s(" + ')');
		}
	}

	ModelPart(int id, int widthUnits, int spanK, int spanD, int spanO,
			byte kind) {
		try {
			// Values are stored multiplied by encoding constants.
			this.id = id * 198370959;
			this.widthUnits = widthUnits * 418023477;
			this.spanK = 1450850271 * spanK;
			this.spanD = 584759895 * spanD;
			this.spanO = spanO * -135389949;
			this.kind = kind;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.<init>(" + ')');
		}
	}

	/**
	 * Returns the native library file name for the current OS, or null.
	 */
	static String platformLibraryName(String string, int i) {
		try {
			// Checks are case-sensitive prefixes tried in order; e.g. "foo" gives "foo.dll" when
			// osName starts with "win" and "libfoo.so" when it starts with "linux". A name
			// matching none, including an upper-case one, gives null.
			if (SystemInfo.osName.startsWith("win"))
				return string + ".dll";
			if (SystemInfo.osName.startsWith("linux"))
				return "lib" + string + ".so";
			if (SystemInfo.osName.startsWith("mac"))
				return "lib" + string + ".dylib";
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.w(" + ')');
		}
	}

	/**
	 * Reads index/value pairs; 65535 stands for -1.
	 */
	static void readSlotTable(Buffer buffer, byte i) {
		try {
			// The entry count comes from LoadPhase.count, not from the buffer, so it must match
			// the data.
			for (int entry = 0; entry < LoadPhase.count * -94703353; entry++) {
				int index = buffer.readIndex((byte) 73);
				int value = (buffer.readUnsignedShort(412830946));
				if (value == 65535)
					value = -1;
				// An entry whose slot is empty is still read, which keeps later entries aligned in
				// the buffer.
				if (null != SceneDatabase.objectTable[index])
					SceneDatabase.objectTable[index].rank = (-1625250793
							* value);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.k(" + ')');
		}
	}

	static final void pushSceneRef(ScriptStack stack, int i) {
		try {
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = stack.handlerData.sceneId;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.aav(" + ')');
		}
	}

	static final void refreshLayout(ScriptStack stack, int i) {
		try {
			// The stack is not touched; only the camera pitch is reset.
			ScriptCallOp.resetCameraPitch(1976952086);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.akk(" + ')');
		}
	}

	/** isEnabled under the name the main loop uses: whether the scripted scene camera is set up. */
	static boolean isBusy(short i) {
		return isEnabled(i);
	}

	static boolean isEnabled(short i) {
		try {
			// Reports SceneSetup.initialized as it stands; nothing here sets it.
			return SceneSetup.initialized;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.h(" + ')');
		}
	}

	/**
	 * Clears session, player and scene state.
	 */
	static void resetClientState(byte i) {
		try {
			// The connection is reset first, then its input position, pending request, frame,
			// queue, reader and counters are cleared.
			client.connection.reset(-928640281);
			client.connection.inBuffer.position = 0;
			client.connection.pendingRequest = null;
			client.connection.pendingFrame = null;
			client.connection.pendingQueue = null;
			client.connection.reader = null;
			client.connection.discardCount = 0;
			client.connection.pendingBytes = 0;
			client.pendingClicks = 0;
			Config.resetAll(300970704);
			ModelData.clear(-1949743024);
			// All 2048 player slots are cleared, along with the local player reference below.
			for (int index = 0; index < 2048; index++)
				client.players[index] = null;
			Globals.localPlayer = null;
			// NPC entries are kept, but each one below interfaceCount gets a new sequence value.
			for (int index = 0; index < 74471137 * client.interfaceCount; index++) {
				Actor actor = ((Actor) (client.npcSlots[index].value));
				if (null != actor)
					actor.sequence = 85168539;
			}
			Registry2.reset(-152786663);
			SequenceDefinition.setLoginState(
					(MessageKey.nextKey(-1638362674)), 451521341);
			// The state change to 6 comes after the login state is set and before the dirty flags
			// and init message.
			GameStateHandler.changeState(6, -768898966);
			for (int index = 0; index < 100; index++)
				client.dirtyFlags[index] = true;
			// The init message is sent on the connection cleared above.
			ScriptCommand.sendInit(client.connection, -849616251);
			ConnectionState.request = null;
			NextReconnectTime.timestamp = 0L;
			AudioHost.stopAll((byte) 4);
			WidgetDef.slotSync.reset(-1614363180);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.ac(" + ')');
		}
	}

	/**
	 * Pushes 0 and the camera angle towards the nearest sphere hit.
	 */
	static final void pushCameraAngle(ScriptStack stack, int i) {
		try {
			// Pops a height offset; the work runs only when the display mode is ON and the flag
			// mode is MODE_1, otherwise the method throws.
			int offset = stack.intStack[(stack.stackPtr -= 213589497)
					* -638249911];
			if (GameContext.camera.getDisplayMode((byte) 95) == DisplayMode.ON
					&& (GameContext.camera
							.getFlagMode(1679504072) == FlagMode.MODE_1)) {
				CameraNode camera = ((CameraNode) (GameContext.camera
						.getCamera(870965977)));
				ActorModel model = ((ActorModel) (GameContext.camera
						.getModel((byte) 1)));
				Bounds origin = camera.getBounds(1780230756);
				Bounds raised = Bounds.copy(origin);
				// The probe point is the camera position raised by the offset on z; the ray runs
				// from the model transform towards it.
				raised.z += offset;
				Bounds direction = Bounds
						.combine(model.transformAt(1571409988),
								raised);
				direction.normalize();
				// The sphere radius is the length of the camera's target vector; results land in
				// the shared BufferPool.hits array.
				float radius = camera.getTarget(-870033069).magnitude();
				SphereIntersection.intersectSphereB(
						model.transformAt(1791437694), direction,
						origin, radius, BufferPool.hits);
				if (null == BufferPool.hits[0])
					throw new RuntimeException("");
				Bounds hit = null;
				// With one hit, that hit is used; with two, the hit farther from the model
				// transform is taken, and hits[0] on a tie.
				if (null == BufferPool.hits[1])
					hit = BufferPool.hits[0];
				else {
					float firstDistance = (Bounds
							.combine(model.transformAt(1649231073),
									(BufferPool.hits[0]))
							.magnitude());
					float secondDistance = (Bounds
							.combine(model.transformAt(1955960772),
									(BufferPool.hits[1]))
							.magnitude());
					if (firstDistance < secondDistance)
						hit = BufferPool.hits[1];
					else
						hit = BufferPool.hits[0];
				}
				// The angle comes from the x and y offsets between camera and hit; e.g. pi/2
				// radians scales to 4096, and the mask keeps results in 0..16383.
				float angle = ComponentType
						.computeAngle(origin.x - hit.x,
								(origin.y - hit.y), (short) 6195);
				// Two values are pushed: 0 first, then the angle.
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911
						- 1] = 0;
				// Radians to 14-bit angle units (16384 / 2 pi).
				stack.intStack[(stack.stackPtr += 213589497)
						* -638249911
						- 1] = ((int) (2607.5945876176133 * angle) & 0x3fff);
			} else
				throw new RuntimeException();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.alg(" + ')');
		}
	}

	static final void pushBranchResult(ScriptStack stack, byte i) {
		try {
			boolean enabled = (stack.intStack[(stack.stackPtr
					-= 213589497) * -638249911]) == 1;
			if (enabled)
				SequenceDefinition.setLoginState(5, -1214275730);
			else
				SequenceDefinition.setLoginState(3, -779524512);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dd.ame(" + ')');
		}
	}
}
