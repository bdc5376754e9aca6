/*
 * Decodes an entry definition from a Buffer as a run of opcode-tagged fields that ends at a zero
 * opcode, and holds script operations that act on components and on tracked entities. The three
 * loop readers (readAll, readAllFields, readFieldsLoop) each hand every non-zero opcode to
 * readField, which fills kind, value, visible and text; readFieldOpA and readFieldOpB decode the
 * same opcodes the same way. visible starts true and only opcode 4 clears it.
 */
package unnamed;

public class EntryMeta {
	public int value;
	public boolean visible;
	char kind;
	public String text;

	EntryMeta() {
		try {
			visible = true;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.<init>()");
		}
	}

	void readAll(Buffer src) {
		while (true) {
			int opcode = src.readUnsignedByte(275397242);
			// A zero opcode ends the record; its byte has already been consumed, so the buffer is
			// left just past it.
			if (0 == opcode) {
				break;
			}
			readField(src, opcode, -170634171);
		}
	}

	/**
	 * Opcode 1 sets kind from one signed byte through CharCodec, 2 sets value from an unsigned
	 * short stored through a multiplier, 4 hides the entry and 5 sets text. Any other opcode reads
	 * no bytes and changes nothing.
	 */
	void readField(Buffer src, int opcode, int dummy) {
		try {
			if (1 == opcode) {
				kind = CharCodec.toChar(src.readByte((byte) 8), -2081535977);
			} else if (2 == opcode) {
				value = src.readUnsignedShort((short) 255) * -1621337195;
			} else if (opcode == 4) {
				visible = false;
			} else if (opcode == 5) {
				text = src.readString(-1377205580);
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.s()");
		}
	}

	/**
	 * True only when the decoded kind is 's'; until opcode 1 has been read kind is '\0', so this
	 * is false.
	 */
	public boolean isKindSWithByte(byte dummy) {
		try {
			return 's' == kind;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.h()");
		}
	}

	void readAllFields(Buffer src) {
		while (true) {
			int opcode = src.readUnsignedByte(275397242);
			if (0 == opcode) {
				break;
			}
			readField(src, opcode, -170634171);
		}
	}

	public boolean hasKindS() {
		return 's' == kind;
	}

	void readFieldOpA(Buffer src, int opcode) {
		if (1 == opcode) {
			kind = CharCodec.toChar(src.readByte((byte) 8), -2055656959);
		} else if (2 == opcode) {
			value = src.readUnsignedShort((short) 255) * -1621337195;
		} else if (opcode == 4) {
			visible = false;
		} else if (opcode == 5) {
			text = src.readString(-1377205580);
		}
	}

	void readFieldOpB(Buffer src, int opcode) {
		if (1 == opcode) {
			kind = CharCodec.toChar(src.readByte((byte) 8), -2097903219);
		} else if (2 == opcode) {
			value = src.readUnsignedShort((short) 255) * -1621337195;
		} else if (opcode == 4) {
			visible = false;
		} else if (opcode == 5) {
			text = src.readString(-1377205580);
		}
	}

	void readFieldsLoop(Buffer src, byte dummy) {
		try {
			while (true) {
				int opcode = src.readUnsignedByte(275397242);
				if (0 == opcode) {
					break;
				}
				readField(src, opcode, -170634171);
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.y()");
		}
	}

	public boolean isKindS() {
		return 's' == kind;
	}

	static final void applyScriptOp(ScriptStack stack, byte dummy) {
		try {
			// Pops the component id off the int stack; the bits above 16 pick the group, so id
			// 0x00050003 looks in groupCache slot 5.
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(componentId);
			ComponentSpec group = Component.groupCache[componentId >> 16];
			WidgetCallbacks.invoke(component, group, stack, (byte) 1);
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.cp()");
		}
	}

	static final void notifyEntities(int destPlane, int destLocalX, int destLocalY, int srcPlane, int srcLocalX, int srcLocalY, int speed, short dummy) {
		try {
			// Runs only when the client's var source, read through its multiplier, equals 4;
			// otherwise nothing is notified.
			if (826262731 * client.varSource != 4) {
				return;
			}
			int count = -2014134379 * EntitySyncManager.activeCount;
			int[] ids = EntitySyncManager.activeIndices;
			// First pass: the entries of client.npcs named by the active index list, skipping null
			// slots.
			for (int step = 0; step < count; step++) {
				PlayerEntity actor = client.npcs[ids[step]];
				if (null != actor) {
					actor.playEffectOnGround(destPlane, destLocalX, destLocalY, srcPlane, srcLocalX, srcLocalY, speed, 13123428);
				}
			}
			// Second pass: each tracked id is looked up in trackedTable; ids with no node are
			// skipped, and the value of each found node is cast to Npc.
			for (int step = 0; step < 988537103 * client.npcCount; step++) {
				int id = client.trackedIds[step];
				CacheNode playerWrapper = (CacheNode) client.trackedTable.findNode(id);
				if (null != playerWrapper) {
					Npc actor = (Npc) playerWrapper.value;
					actor.playEffectOnGround(destPlane, destLocalX, destLocalY, srcPlane, srcLocalX, srcLocalY, speed, -425659281);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.jj()");
		}
	}

	static final void resetCaches(ScriptStack script, byte dummy) {
		try {
			ItemUtils.sendPing(1348639589);
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aak.yn()");
		}
	}

}
