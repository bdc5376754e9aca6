/*
 * Holds one tile's entry: a value stored as a byte, its offsets and flags, and references to its
 * models, sprites and ground items, linked to further entries through next. The static methods are
 * script-stack helpers and outgoing-packet senders, plus a base64 encoder, a short-array copy and
 * a line-break test.
 */
package unnamed;

public class TileData {

	public byte value;

	short offsetX;

	short offsetY;

	public PathWalker animation;

	public TileData next;

	public AnimationRef sprite;

	public ModelData skin;

	public PathWalker model;

	public ObjectNodePool state;

	short flags;

	/** The ground item pile on the tile (GroundItemPile.refresh); skin is its ground decoration, a loc. */
	CacheRef script;

	public AnimationRef texture;

	short mode;

	public TileData(int rawValue) {
		try {
			// The int is cut to its low eight bits, so 300 is stored as 44.
			value = (byte) rawValue;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.<init>(" + ')');
		}
	}

	static final void executeCommand(ScriptStack state, int arg) {
		try {
			// flagBool chooses whether the secondary or the primary frame supplies the component
			// and spec passed on.
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			CameraState.resetActorState(frame.component, frame.spec, state, -1376896707);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.gs(" + ')');
		}
	}

	static final void dispatchCommand(ScriptStack state, byte arg) {
		try {
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			EffectManager.stackOpB(frame.component, frame.spec, state, 1095641958);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.ip(" + ')');
		}
	}

	static final void invokeTypedCall(ScriptStack state, int arg) {
		try {
			state.stackPtr -= 427178994;
			// Two ints come off the stack together: the first picks the item definition and the
			// second is the parameter id.
			int opcode = state.intStack[-638249911 * state.stackPtr];
			int id = state.intStack[1 + state.stackPtr * -638249911];
			EntryMeta def = EntryRegistry.resourceCache.getDefinition(id, -466052322);
			// The parameter's definition decides which stack receives the result: a string goes on
			// the object stack with def.text as its default, otherwise an int goes on the int
			// stack with a default taken from def.value.
			if (def.isKindSWithByte((byte) 7)) {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = DefinitionCache.itemDefinitions.lookup(opcode, -948818165)
						.getStringParam(id, def.text, (byte) 1);
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = DefinitionCache.itemDefinitions.lookup(opcode, -1615605620)
						.getIntParam(id, -994175043 * def.value, (byte) 12);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.aed(" + ')');
		}
	}

	static final void sendNameRequest(ScriptStack state, int arg) {
		try {
			String name = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
			Connection2 connection = GameStateHandler.getActiveTarget(370255165);
			OutgoingPacket packet = PacketBuilder.create(ActionType.NAME_REQUEST, connection.cipher, (byte) 118);
			// This zero only reserves the size byte that is patched once the body is written.
			packet.buffer.writeByte(0, 1214822155);
			// Taken after the size byte, so the patched size counts the name, the record id and
			// the encoded locals but not the size byte itself.
			int startPos = packet.buffer.position * -633134039;
			packet.buffer.writeString(name, (byte) 57);
			packet.buffer.writeInt(-1702908719 * state.recordRef.id, -1087048696);
			state.recordRef.schema.encode(packet.buffer, state.recordRef.locals, (byte) 5);
			// Patch the size byte with the number of bytes written after it
			packet.buffer.writeSizeByte(-633134039 * packet.buffer.position - startPos, (byte) 10);
			connection.queueChecked(packet, -1903733573);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.aft(" + ')');
		}
	}

	public static short[] copyArray(short[] source, int arg) {
		try {
			// A null source gives null back instead of an empty array.
			if (null == source) {
				return null;
			}
			short[] copy = new short[source.length];
			System.arraycopy(source, 0, copy, 0, source.length);
			return copy;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.s(" + ')');
		}
	}

	public static final void sendMessage(String message, int arg) {
		try {
			// Nothing is sent while there is no clan member list.
			if (Friend.clanMembers == null) {
				return;
			}
			Connection2 connection = GameStateHandler.getActiveTarget(370255165);
			OutgoingPacket packet = PacketBuilder.create(ActionType.MESSAGE, connection.cipher, (byte) 73);
			// The length byte comes from ResourceCache2.textLength and goes before the string
			// itself.
			packet.buffer.writeByte(ResourceCache2.textLength(message, (short) 128), 2027168644);
			packet.buffer.writeString(message, (byte) -18);
			connection.queueChecked(packet, -1903733573);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.mx(" + ')');
		}
	}

	static String encodeBase64(byte[] input, int offset, int length, int arg) {
		try {
			StringBuilder output = new StringBuilder();
			// Each pass turns up to three input bytes into four output characters; only bytes from
			// offset to offset + length - 1 are read.
			for (int index = offset; index < offset + length; index += 3) {
				int byte1 = input[index] & 0xFF;
				output.append(Base64Alphabet.chars[byte1 >>> 2]);
				if (index < offset + length - 1) {
					int byte2 = input[1 + index] & 0xFF;
					output.append(Base64Alphabet.chars[(byte1 & 0x3) << 4 | byte2 >>> 4]);
					if (index < offset + length - 2) {
						int byte3 = input[2 + index] & 0xFF;
						output.append(Base64Alphabet.chars[(byte2 & 0xF) << 2 | byte3 >>> 6]).append(
								Base64Alphabet.chars[byte3 & 0x3F]);
					} else {
						// Two bytes left: three characters and one '='; for 0xFF 0xFF the third
						// index is (0xF << 2) = 60.
						output.append(Base64Alphabet.chars[(byte2 & 0xF) << 2]).append('=');
					}
				} else {
					// One byte left: two characters and "=="; for 0xFF the indices are 63 and (3
					// << 4) = 48.
					output.append(Base64Alphabet.chars[(byte1 & 0x3) << 4]).append('=').append('=');
				}
			}

			return output.toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.h(" + ')');
		}
	}

	static boolean isLineBreak(int ch, int arg) {
		try {
			// True only for the codes 10 and 15; 10 is the line feed.
			return ch == 15 || 10 == ch;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "su.fj(" + ')');
		}
	}
}
