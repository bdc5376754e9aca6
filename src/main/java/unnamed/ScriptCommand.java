/*
 * Holds an entry with a tag, an id, a priority state, an active flag and an owning widget
 * definition, read from a Buffer as varint opcodes until a 0. Each opcode is looked up among the
 * shared opcode types. A match is handled here: it sets the state, the owner or the active flag,
 * or skips a field. An opcode with no match goes to the subclass through readPayload. The static
 * members draw an entry sprite on a tile and build the INIT packet queued on a session.
 */
package unnamed;

public abstract class ScriptCommand implements Decodable {

	public final EventTag definition;
	public final int id;

	public Priority state;
	public boolean active;
	public WidgetDef owner;
	static ResultProvider sprites;
	static HashCache configCache;
	/** The font metrics the menu is measured with outside compact mode (and as its fallback). */
	static ResultProvider defaultProvider;
	/** The menu entry picked for the next mouse action; null when none is pending. */
	static NetEvent textures;

	/**
	 * True only when both definition and owner are set; here owner is set only when decoding
	 * reaches opcode code 3.
	 */
	boolean isLoaded(int dummy) {
		try {
			return this.definition == null || null == this.owner ? false : true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.h(" + ')');
		}
	}

	abstract void readOpcode(Buffer buffer, int opcode);

	abstract void readPayload(Buffer buffer, int opcode, byte dummy);

	/**
	 * Reads until a 0 varint and switches on the resolved type's code (-671041437 *
	 * definition.opcode), not on the number read. A code of 4, a code outside the listed cases, or
	 * an owner id that resolves to nothing throws IllegalStateException. The buffer is then left
	 * part-read, and fields set before the failure keep their new values.
	 */
	@Override
	public void decode(Buffer buffer) {
		while (true) {
			int opcode = buffer.readVarInt(275397242);
			if (0 == opcode) {
				return;
			}

			Opcode definition = LoginScreen.resolve(EffectManager.getTypes((short) -29195), opcode, 1119375420);
			if (null != definition) {
				switch (-671041437 * definition.opcode) {
					case 0:
						state = LoginScreen.resolve(Priority.values(), buffer.readVarInt(275397242), 1346975221);
						break;
					case 1:
						buffer.skip((byte) 1);
						break;
					case 2:
						LoginScreen.resolve(Connection2.getModes((byte) -3), buffer.readVarInt(275397242), 1951357916);
						break;
					case 3:
						int packetType = buffer.readVarInt(275397242);
						owner = LoginScreen.resolve(WidgetDef.getDefinition((byte) 1), packetType, 2025591344);
						if (null == owner) {
							throw new IllegalStateException("");
						}
						break;
					case 5:
						break;
					case 6:
						// Opcode code 6 is the only place in this class that clears the flag the
						// constructor sets to true.
						active = false;
						break;
					default:
						throw new IllegalStateException("");
				}
			} else {
				// The subclass must consume exactly its own bytes, or the next varint read here
				// starts in the wrong place.
				this.readPayload(buffer, opcode, (byte) -26);
			}
		}
	}

	/**
	 * Asks the definition tag to resolve a name for this entry; a null definition fails, and the
	 * failure is rethrown through ErrorWrapper.
	 */
	public Object getState(int dummy) {
		try {
			return definition.resolveName(this, (byte) 24);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.k(" + ')');
		}
	}

	/**
	 * Starts with state NONE and active true, which decoding may override; the id is stored
	 * multiplied by a constant rather than as given.
	 */
	ScriptCommand(EventTag definition, int id) {
		try {
			this.state = Priority.NONE;
			this.active = true;
			this.definition = definition;
			this.id = id * -1205939379;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.<init>(" + ')');
		}
	}

	/**
	 * The same opcode loop as decode. Any runtime failure, including the IllegalStateException for
	 * an unknown code, is rethrown through ErrorWrapper with this method's tag.
	 */
	@Override
	public void decodeFrom(Buffer buffer, int index) {
		try {
			while (true) {
				int opcode = buffer.readVarInt(275397242);
				if (0 == opcode) {
					return;
				}

				Opcode definition = LoginScreen.resolve(EffectManager.getTypes((short) -14595), opcode, 1576687456);
				if (null != definition) {
					switch (-671041437 * definition.opcode) {
						case 0:
							state = LoginScreen.resolve(Priority.values(), buffer.readVarInt(275397242), 765299415);
							break;
						case 1:
							buffer.skip((byte) 1);
							break;
						case 2:
							LoginScreen.resolve(Connection2.getModes((byte) 5), buffer.readVarInt(275397242), 1213752430);
							break;
						case 3:
							int packetType = buffer.readVarInt(275397242);
							owner = LoginScreen.resolve(WidgetDef.getDefinition((byte) 1), packetType, 861112375);
							if (null == owner) {
								throw new IllegalStateException("");
							}
							break;
						case 5:
							break;
						case 6:
							active = false;
							break;
						default:
							throw new IllegalStateException("");
					}
				} else {
					this.readPayload(buffer, opcode, (byte) 58);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.y(" + ')');
		}
	}

	abstract void readData(Buffer buffer, int param);

	/**
	 * A third copy of the loop, unwrapped like decode; a change to the opcode handling has to be
	 * made in all three.
	 */
	public void decodeLoop(Buffer buffer) {
		while (true) {
			int opcode = buffer.readVarInt(275397242);
			if (0 == opcode) {
				return;
			}

			Opcode definition = LoginScreen.resolve(EffectManager.getTypes((short) -32145), opcode, 1604873169);
			if (null != definition) {
				switch (-671041437 * definition.opcode) {
					case 0:
						state = LoginScreen.resolve(Priority.values(), buffer.readVarInt(275397242), 1547538048);
						break;
					case 1:
						buffer.skip((byte) 1);
						break;
					case 2:
						LoginScreen.resolve(Connection2.getModes((byte) -13), buffer.readVarInt(275397242), 1192622807);
						break;
					case 3:
						int packetType = buffer.readVarInt(275397242);
						owner = LoginScreen.resolve(WidgetDef.getDefinition((byte) 1), packetType, 1801447676);
						if (null == owner) {
							throw new IllegalStateException("");
						}
						break;
					case 5:
						break;
					case 6:
						active = false;
						break;
					default:
						throw new IllegalStateException("");
				}
			} else {
				this.readPayload(buffer, opcode, (byte) -9);
			}
		}
	}

	/**
	 * isReadyA, isReadyB and isReadyC each repeat isLoaded's test without the exception wrapping.
	 */
	boolean isReadyA() {
		return this.definition != null && null != this.owner;
	}

	boolean isReadyB() {
		return this.definition != null && null != this.owner;
	}

	boolean isReadyC() {
		return this.definition != null && null != this.owner;
	}

	/**
	 * getState without the exception wrapping.
	 */
	public Object getData() {
		return definition.resolveName(this, (byte) 24);
	}

	static void drawEntry(Component component, Tile2 tile, int startX, int startY, int zoomX, int zoomY, WidgetComponent typeDescriptor, int easing) {
		try {
			Renderer.drawSpriteAtTile(component, tile, startX, startY, zoomX, zoomY, typeDescriptor, 100.0D, TransformMode.ABSOLUTE, SlotKind.FIRST, -1917695008);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.a(" + ')');
		}
	}

	/** The name WidgetDescriptor's decoder uses for getLayers. */
	public static WidgetKind[] values(int index) {
		return getLayers(index);
	}

	/**
	 * Builds a new three-element array on each call, so a caller that changes it affects no one
	 * else.
	 */
	public static WidgetKind[] getLayers(int index) {
		try {
			return new WidgetKind[] {WidgetKind.START, WidgetKind.CENTER, WidgetKind.END};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.y(" + ')');
		}
	}

	/**
	 * Writes one placeholder byte and takes start after it. writeLengthByte then gets only the
	 * length of the string, the two ints and the settings string. For example, with start at 10
	 * and the body ending at 40, it gets 30. Moving writes before start is taken changes that
	 * count.
	 */
	static void sendInit(Connection2 session, int dummy) {
		try {
			OutgoingPacket packet = PacketBuilder.build(ActionType.INIT, session.cipher, (byte) 118);
			packet.buffer.writeByte(0, 0);
			int start = packet.buffer.position * -633134039;
			packet.buffer.writeString(StringUtil2.encode(-1962441146), 8422727);
			packet.buffer.writeInt(-685449975 * Display.width, -1087048696);
			packet.buffer.writeInt(626229573 * ScreenMetrics.height, -1087048696);
			packet.buffer.writeString(Integer.toString(PlayerData.interfaceManager.settings.getValue((short) -20003)), 1536042014);
			packet.buffer.writeLengthByte(packet.buffer.position * -633134039 - start, 0);
			session.queueChecked(packet, -1903733573);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "cc.ge(" + ')');
		}
	}

	/**
	 * The last step of the logout reset (RequestWorker.resetGameState): sendInit on the session, as
	 * the reconnect reset (ModelPart.resetClientState) ends with it once the session is cleared.
	 */
	static void reinitialize(Connection2 session, int dummy) {
		sendInit(session, dummy);
	}
}
