/*
 * Script handlers that read and write a ScriptStack, plus general helpers for integer power,
 * archive-cache creation and component op lookup. Handlers pop arguments from intStack, act on
 * client, camera or network state, and push results back. sendPacketBody builds and queues a
 * length-prefixed packet from a popped value and the stack's record reference. Each method
 * rethrows a RuntimeException through ExceptionWrapper.wrapException with a fixed tag.
 */
package unnamed;

public abstract class ScriptHandlers {

	static String[] stringTable;

	ScriptHandlers() {
		try {
			return;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.<init>(" + ')');
		}
	}

	/**
	 * Pushes the dy field of the active frame's component.
	 */
	static final void pushActorField(ScriptStack stack, int i) {
		try {
			// secondaryData is used when flagBool is set, primaryData otherwise.
			Component component = (stack.flagBool ? stack.secondaryData
					: stack.primaryData).component;
			stack.intStack[(stack.stackPtr += 213589497)
					* -638249911
					- 1] = component.animId * 1051923415;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.qg(" + ')');
		}
	}

	static final void pushSceneWidth(ScriptStack stack, int i) {
		try {
			// Stores handlerData.name into objStack, moving localPtr rather than stackPtr.
			stack.objStack[(stack.localPtr -= 169353371)
					* -1728759187
					- 1] = stack.handlerData.name;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.aaj(" + ')');
		}
	}

	/**
	 * Builds a length-prefixed packet with the popped value and the record
	 * data, then queues it.
	 */
	static final void sendPacketBody(ScriptStack stack, int i) {
		try {
			int value = stack.intStack[(stack.stackPtr
					-= 213589497) * -638249911];
			// Order matters: a zero placeholder is written and start is taken after it, then the
			// value, record id and encoded locals follow, so the prefix written at the end covers
			// only the bytes after start.
			Connection2 writer = GameStateHandler.getActiveTarget(370255165);
			OutgoingPacket packet = PacketBuilder.build(
					ActionType.ACTION_BODY, writer.cipher, (byte) 115);
			packet.buffer.writeValue(0, 75831867);
			int start = (-633134039 * packet.buffer.position);
			packet.buffer.writeValue(value, 368701033);
			packet.buffer.writeShort(stack.recordRef.id * -1702908719,
					-1087048696);
			stack.recordRef.writer.encode(packet.buffer,
					stack.recordRef.locals, (byte) -82);
			packet.buffer
					.writeLengthPrefix(((packet.buffer.position
							* -633134039) - start), (byte) 10);
			writer.queueChecked(packet, -1903733573);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.afu(" + ')');
		}
	}

	/**
	 * Pops a value in thousandths and passes it on as a float.
	 */
	static final void setVolume(ScriptStack stack, byte i)
			throws LogoutException {
		try {
			// Divides by 1000; e.g. 1500 becomes 1.5f.
			float f = (((float) (stack.intStack[(stack.stackPtr
					-= 213589497) * -638249911]))
					/ 1000.0F);
			GameContext.camera.setVolume(f, -1037487426);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.aln(" + ')');
		}
	}

	/**
	 * Integer power by repeated squaring.
	 */
	public static int power(int i, int exponent, int unused) {
		try {
			// Uses repeated squaring: power(3, 5) sets result to 3 while i goes to 9 and then 81
			// as exponent goes 5, 2, 1, and returns 3 * 81 = 243. Exponents of 0 or below return
			// 1, and overflow wraps.
			int result = 1;
			for (; exponent > 1; exponent >>= 1) {
				if ((exponent & 0x1) != 0)
					result *= i;
				i *= i;
			}
			if (exponent == 1)
				return result * i;
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.y(" + ')');
		}
	}

	/**
	 * Creates the archive cache for the entity type and wraps it.
	 */
	public static ResourceCache2 openArchive(EntityType entitytype,
			boolean flag, int i, boolean secondFlag, boolean preload,
			byte b) {
		try {
			// The array is created once, sized by Charsets.getCount, and reused on later calls.
			if (null == DefaultMaterial.archiveCaches)
				DefaultMaterial.archiveCaches = (new ArchiveCache[(Charsets
						.getCount((byte) -34))]);
			// ConfigTable.archiveLoaders is the same array, for the loading stages to poll.
			ConfigTable.archiveLoaders = DefaultMaterial.archiveCaches;
			DefaultMaterial.entries = DefaultMaterial.archiveCaches;
			Position position = null;
			int archiveId = entitytype.getArchiveId(-1363669493);
			// A Position backed by the cache file is used only when a cache file exists and
			// drawPending is false; otherwise null is passed.
			if (null != client.cacheFile && !ItemLabelRenderer.drawPending)
				position = (new Position(archiveId, client.cacheFile,
						RenderConstants.archiveNames[archiveId], 2000000));
			// Any cache already held for this archive id is replaced.
			DefaultMaterial.archiveCaches[archiveId] = (Settings.cameraState
					.create(archiveId, position, MapTile.masterIndex,
							entitytype.getFlags(2044888078), (byte) -80));
			if (preload)
				DefaultMaterial.archiveCaches[archiveId].enablePreload(711701457);
			return new ResourceCache2(DefaultMaterial.archiveCaches[archiveId],
					flag, i);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.fz(" + ')');
		}
	}

	/**
	 * Pops width and height; non-positive values fall back to 256 and 320.
	 */
	static final void setViewportSize(ScriptStack stack, int i) {
		try {
			// Pops width and height together, with width in the lower slot.
			stack.stackPtr -= 427178994;
			// Values are cast to short before the check; e.g. 70000 wraps to 4464 and is kept,
			// while 40000 wraps to -25536 and falls back to 256.
			client.viewportWidth = ((short) (stack.intStack[(stack.stackPtr
					* -638249911)]));
			if (client.viewportWidth <= 0)
				client.viewportWidth = (short) 256;
			client.viewportHeight = ((short) (stack.intStack[((stack.stackPtr
					* -638249911) + 1)]));
			if (client.viewportHeight <= 0)
				client.viewportHeight = (short) 320;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.aqh(" + ')');
		}
	}

	/**
	 * Returns the component's op at index, or -1 if unavailable.
	 */
	static int lookupValue(Component component, int index, short i) {
		try {
			// An unset state bit gives -1 only when opListener is also null.
			if (!client.getComponentSettings(component).isSet(index, -1096263595)
					&& null == component.opListener)
				return -1;
			// An index at or past the end of ops, or a null ops array, gives -1.
			if (null != component.ops
					&& component.ops.length >
						index)
				return component.ops[index];
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dh.mu(" + ')');
		}
	}
}
