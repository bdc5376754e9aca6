/*
 * Loads a key/value table from a named archive group, and gathers static helpers for script
 * instructions, friend-name lookup, packet sending, engine selection and writer lookup. load finds
 * the group and reads a key, a value and a flag from each of its files. It stores kept entries in
 * the two parallel arrays keys and values. The script helpers move stackPtr or localPtr before
 * indexing the ScriptStack arrays. Most methods rethrow a RuntimeException through
 * ExceptionWrapper with a short tag.
 */
package unnamed;

public class ArchiveTable {

	public int[] keys;

	public int count;

	public int[] values;

	public static Cache3 cache;

	/**
	 * keys and values are sized from the same stored count, so both always have equal length; load
	 * reads count back the same way as its loop bound.
	 */
	public ArchiveTable(int size) {
		try {
			this.count = (1091234999 * size);
			this.keys = new int[count * -432033529];
			this.values = new int[count * -432033529];
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.<init>(" + ')');
		}
	}

	public static ArchiveTable load(ResourceCache2 archive, String name, boolean includeFlagged) {
		int group = archive.findGroup(name, -1071444153);
		// A missing group yields an empty table rather than null, so callers can use count without
		// a null check.
		if (-1 == group) {
			return new ArchiveTable(0);
		} else {
			int[] fileIds = archive.getFileIds(group, (byte) 17);
			ArchiveTable table = new ArchiveTable(fileIds.length);
			int index = 0;
			int fileIndex = 0;

			// The bound is the live count, which shrinks each time a flagged entry is skipped.
			// Example: with 3 files and the second flagged, count drops to 2, so index stops at 2
			// after the third file while fileIndex reaches 3.
			while (index < table.count * -432033529) {
				Buffer data = new Buffer(archive.getFileDataFor(group, fileIds[fileIndex++], (byte) -13));
				int key = data.readKey((short) 255);
				int value = data.readValue(1731854567);
				int flag = data.readFlag(275397242);
				// entries flagged 1 shrink the table unless they are wanted
				if (!includeFlagged && 1 == flag) {
					table.count -= 1091234999;
				} else {
					table.keys[index] = key;
					table.values[index] = value;
					++index;
				}
			}

			return table;
		}
	}

	static final void pushEntryName(ScriptStack stack, int dummy) {
		try {
			// Takes the friend index from the int stack, then writes either that friend's name or
			// an empty string to the object stack; the empty string is used when selectedMode is
			// zero or the index is not below friendCount.
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			if (client.selectedMode * 2096110063 != 0 && index < -192046327 * client.friendCount) {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = client.friends[index].name;
			} else {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.yo(" + ')');
		}
	}

	public static void selectHandler(PlayerSettings settings, byte dummy) {
		try {
			// owner is compared by reference with the two Strings values; any other owner throws,
			// and the catch wraps it.
			if (settings.owner == Strings.primary) {
				EngineFacade.engine = new SoundMixer(settings);
			} else {
				if (Strings.secondary != settings.owner) {
					throw new RuntimeException();
				}

				EngineFacade.engine = new BitPacker(settings);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.y(" + ')');
		}
	}

	static final void appendChar(ScriptStack stack, int dummy) {
		try {
			String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			int charCode = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// A char code of -1 is rejected with an exception instead of being cast to a char.
			if (charCode == -1) {
				throw new RuntimeException("");
			} else {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = text + (char) charCode;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.act(" + ')');
		}
	}

	public static boolean containsName(String name, short dummy) {
		try {
			if (null == name) {
				return false;
			} else {
				// A friend matches on either its current or its previous name, ignoring case; the
				// first match returns at once.
				for (int i = 0; i < -192046327 * client.friendCount; ++i) {
					Friend friend = client.friends[i];
					if (name.equalsIgnoreCase(friend.name)) {
						return true;
					}

					if (name.equalsIgnoreCase(friend.previousName)) {
						return true;
					}
				}

				return false;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.mf(" + ')');
		}
	}

	public static final void sendStringInt(String text, int value, int dummy) {
		try {
			Connection2 writer = GameStateHandler.getActiveTarget(370255165);
			OutgoingPacket packet = PacketBuilder.build(ActionType.stringIntAction, writer.cipher, (byte) 77);
			// The body order is the size byte, then the int, then the string; queueChecked runs
			// only after all three are written.
			packet.buffer.writeByte(1 + ResourceCache2.textLength(text, (short) 128), -364919054);
			packet.buffer.writeInt(value, (byte) 2);
			packet.buffer.writeString(text, (byte) -62);
			writer.queueChecked(packet, -1903733573);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.mq(" + ')');
		}
	}

	public static NetworkWriter forId(int id, int dummy) {
		try {
			// The id is compared against each writer's stored id in turn; an id matching neither
			// returns null.
			if (id == NetworkWriter.primary.id * 1972868869) {
				return NetworkWriter.primary;
			} else {
				return id == NetworkWriter.secondary.id * 1972868869 ? NetworkWriter.secondary : null;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rm.y(" + ')');
		}
	}
}
