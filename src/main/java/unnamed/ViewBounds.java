/*
 * Holds bit flags that several checks test, plus static helpers that build and queue outgoing
 * packets and handle one script string operation. sendPeriodicUpdates works in a fixed order on
 * each call. It dispatches pending events and runs two update writers, then sends a batch of input
 * records with time deltas, a throttled view position, a ready-state change, and finally a
 * one-time client info packet. Most methods rewrap any RuntimeException through ErrorWrapper with
 * a fixed tag.
 */
package unnamed;

public abstract class ViewBounds {
	int slot;
	public int flags;
	public int extraFlags;
	static final int FLAG_FOUR = 4;
	static final int FLAG_TWO = 2;
	static final int FLAG_EIGHT = 8;
	static int instanceCount;
	static final int FLAG_ONE = 1;

	/**
	 * Tests bit 8 of the flags value as the code reads it. The argument is not used.
	 */
	public boolean isFlagEight(byte unused) {
		try {
			return 0 != (this.flags * 1828597129 & 8);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.k(" + ')');
		}
	}

	public boolean isFlagOne(int unused) {
		try {
			return 0 != (1828597129 * this.flags & 1);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.y(" + ')');
		}
	}

	public boolean isFlagTwo(int unused) {
		try {
			return 0 != (this.flags * 1828597129 & 2);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.s(" + ')');
		}
	}

	public boolean isFlagFour(short unused) {
		try {
			return 0 != (this.flags * 1828597129 & 4);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.h(" + ')');
		}
	}

	/**
	 * Same bit 4 test as isFlagFour, without the exception wrapping.
	 */
	public boolean isFlagFourSet() {
		return 0 != (this.flags * 1828597129 & FLAG_FOUR);
	}

	public boolean isFlagTwoSet() {
		return 0 != (this.flags * 1828597129 & FLAG_TWO);
	}

	/**
	 * Same test as isFlagTwoSet.
	 */
	public boolean isFlagTwoChecked() {
		return 0 != (this.flags * 1828597129 & FLAG_TWO);
	}

	public static void sendPeriodicUpdates(int unused) {
		try {
			EventTag.dispatchPendingEvents(-792361908);
			ArraySorter4.positionSender.writeUpdates(1149072815);
			ArraySorter4.outgoingQueue.writeUpdates(-1770567275);
			// Records are sent only when at least one is pending. The count goes first, then one
			// byte and one delta per record.
			if(client.inputFlags * 1768137983 > 0) {
				OutgoingPacket packet = PacketBuilder.create(PacketType.recordBatch, client.connection.cipher, (byte) 68);
				packet.buffer.writeShort(-1517382660 * client.inputFlags, -1087048696);

				for(int index = 0; index < client.inputFlags * 1768137983; ++index) {
					DataReader record = client.records[index];
					// The delta is taken from the previous stamp, and the stamp then moves to this
					// record, so each delta chains from the record before it.
					long delta = record.readLongShort((short) 512) - ArraySorter4.stamp * 2523262702918925689L;
					// 16777215 is 2^24 - 1, the largest value in 24 unsigned bits, so any longer
					// gap is sent as that value.
					if(delta > 16777215L) {
						delta = 16777215L;
					}

					ArraySorter4.stamp = record.readLongShort((short) 512) * 934924434218507465L;
					packet.buffer.writeByte(record.readIntAlt(-335939414), 1372329185);
					packet.buffer.writeMedium((int)delta, (byte) -6);
				}

				client.connection.queuePacket(packet, -1903733573);
			}

			// Counts down on each call. A position update can go out only once the count reaches
			// zero, and sending one sets it again, which limits how often positions are sent.
			if(-777575881 * ArraySorter4.tickCount > 0) {
				ArraySorter4.tickCount -= -313248889;
			}

			if(client.positionDirty && ArraySorter4.tickCount * -777575881 <= 0) {
				ArraySorter4.tickCount = -1970010484;
				client.positionDirty = false;
				int x;
				int y;
				// Camera type 5 takes the position from the camera's value when its mode is ON,
				// and sends 0,0 otherwise. Other camera types use the view coordinates. Both paths
				// shift right by 3.
				if(5 == -1264898611 * CameraSettings.cameraType) {
					if(GameContext.camera.getMode((byte) 92) == DisplayMode.ON) {
						PositionValue target = (PositionValue)GameContext.camera.getValue(870965977);
						x = CoordinateUtil.getX(target.position, (byte) 41) >> 3;
						int base = 1024;
						// Example: with base 1024 and a shifted y of 100, (3072 - 100) % 2048 =
						// 924. A shifted y of 0 gives 1024.
						y = (3 * base - (BitmaskTable.getY(target.position, 940702571) >> 3)) % (2 * base);
					} else {
						x = 0;
						y = 0;
					}
				} else {
					x = client.viewX >> 3;
					y = client.viewY >> 3;
				}

				OutgoingPacket positionPacket = PacketBuilder.create(PacketType.viewPosition, client.connection.cipher, (byte) 123);
				positionPacket.buffer.writeShort(x, -1087048696);
				positionPacket.buffer.writeShort(y, -1087048696);
				client.connection.queuePacket(positionPacket, -1903733573);
			}

			// Sent only when the active state changes, as 1 or 0.
			if(WindowState.active != ArraySorter4.ready) {
				ArraySorter4.ready = WindowState.active;
				OutgoingPacket readyPacket = PacketBuilder.create(PacketType.readyState, client.connection.cipher, (byte) 105);
				readyPacket.buffer.writeByte(WindowState.active?1:0, 1072216849);
				client.connection.queuePacket(readyPacket, -1903733573);
			}

			// Sent once, because infoSent stays true afterwards.
			if(!client.infoSent) {
				OutgoingPacket infoPacket = PacketBuilder.create(PacketType.clientInfo, client.connection.cipher, (byte) 78);
				// placeholder for the length, filled in once the data is written
				infoPacket.buffer.writeByte(0, 1728600359);
				// start is taken after the length placeholder, so the written length, which is
				// position minus start, counts only the preference bytes.
				int start = -633134039 * infoPacket.buffer.position;
				Buffer info = PlayerData.interfaceManager.encodePreferences(2146938615);
				infoPacket.buffer.writeBytes(info.data, 0, info.position * -633134039, -1193468852);
				infoPacket.buffer.writeLengthByte(infoPacket.buffer.position * -633134039 - start, (byte) 10);
				client.connection.queuePacket(infoPacket, -1903733573);
				client.infoSent = true;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.u(" + ')');
		}
	}

	public static final void addLinkedPair(AnimSequence lookup, Animator first, Animator second, byte unused) {
		try {
			// Nothing is linked unless both animators are active.
			if(first.isActive(2134181662) && second.isActive(-1079293314)) {
				SoundData firstSound = first.sound;
				SoundData secondSound = second.sound;
				// Passes each animator's primary channel frames and indices, its offset and its
				// current sound entry, then the first sound's attachment data or null, and the OR
				// of both sounds' flags.
				lookup.connect(first.primaryChannel.frames, first.primaryChannel.index * -1525137283, first.primaryChannel.nextFrames, -333046885 * first.primaryChannel.nextIndex, first.offset * 113658995, firstSound.entries[first.position * 220048039], second.primaryChannel.frames, second.primaryChannel.index * -1525137283, second.primaryChannel.nextFrames, second.primaryChannel.nextIndex * -333046885, second.offset * 113658995, secondSound.entries[second.position * 220048039], firstSound.attachment != null?firstSound.attachment.data:null, firstSound.flags | secondSound.flags);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.q(" + ')');
		}
	}

	static final void processStringOperand(Component player, ScriptInstruction instruction, ScriptStack state, byte unused) {
		try {
			// Takes a string from the object stack, updating localPtr as part of the index.
			String text = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
			// When readIntArray returns an array for the text, the last character is dropped
			// before the arguments are built.
			if(Context.readIntArray(text, state, 909079923) != null) {
				text = text.substring(0, text.length() - 1);
			}

			player.cachedArgs = StringFormat.buildArgumentArray(text, state, 1296193206);
			player.parsed = true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.od(" + ')');
		}
	}

	public static boolean isInRange(int value, int unused) {
		try {
			// True for a value from first's id to last's id inclusive, or equal to extra's id. For
			// example, with ids 10, 20 and 50, the values 15 and 50 pass and 30 fails.
			return value >= LayerConfig.first.id * -145363503 && value <= LayerConfig.last.id * -145363503 || value == -145363503 * LayerConfig.extra.id;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.h(" + ')');
		}
	}

	ViewBounds() {
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "ur.<init>(" + ')');
		}
	}
}
