/*
 * Decodes a location's settings from an opcode stream into public fields, and also holds
 * client-script handlers that act on client-wide state. The constructor fills defaults, fetches
 * one file from the given cache and runs decodeBody over it. decodeTable and decodeOptions run the
 * same loop without the exception wrapper. Each loop reads a smart opcode, stops at 0 and sets
 * fields per opcode, so a later opcode overwrites an earlier one. Every int field the decoder sets
 * holds the read value multiplied by a fixed constant, so it is never the raw number. The static
 * methods pop arguments from, or push results onto, a ScriptStack.
 */
package unnamed;

public class LocationDefinition {

	static final int DEFAULT_TABLE_SIZE = 4;

	static final int ANIMATION_OPCODE = 7;

	static final int FRAME_SLOT_COUNT = 4;

	static final int PARAMETER_TABLE_SIZE = 4;

	public static ResourceCache2 archive;

	static String sourceLabel;

	public int modelIndex;

	/**
	 * Parallel to parameterOffsets: every allocation site creates both arrays together with the
	 * same length, through opcode 3, opcode 1 or the fallback.
	 */
	public int[] parameterIds;

	/**
	 * False unless opcode 16 appears; nothing in the decoder clears it again.
	 */
	public boolean hidden;

	/**
	 * Opcode 20 fills this together with shadowIntensity and it stays -1 otherwise; the unsigned
	 * short is narrowed, so 40000 reads back as -25536 and 65535 as -1.
	 */
	public short overlayId;

	/**
	 * Set whenever the parameter arrays are allocated; opcode 3 derives the length of both arrays
	 * from it.
	 */
	public int tableSize;

	/**
	 * Frame lists indexed [group][slot], 10 by 4, built only by opcode 7 and null before it; a -1
	 * entry stands for 65535 in the stream.
	 */
	public short[][][] animationFrames;

	public int animationStart;

	public int lightness;

	public int clipDistance;

	public int rotationSpeed;

	public int lightLevel;

	public int frameSpeed;

	public int height;

	public boolean interactable;

	public int priority;

	public int saturation;

	/** Most entries one actor hit list keeps (4 by default); kept encoded, read as maxTimedEntries * -2063752627. */
	public int maxTimedEntries;

	public int[] parameterOffsets;

	public byte shadowIntensity;

	/**
	 * One frame id per group and slot from opcode 7, -1 where the stream held 65535; null until
	 * that opcode is read.
	 */
	public short[][] frameIds;

	public int animationDuration;

	public int opacity;

	public int hue;

	/**
	 * The constructor sets this, solid and interactable to true; opcodes 4, 8 and 10 only clear
	 * them, and nothing in the decoder sets them back.
	 */
	public boolean visible;

	public boolean solid;

	/**
	 * Opcode 22, off by default. When on, menus open whatever the click cooldown, and NPCs report
	 * themselves ready, in water, moved and transient; i is the same flag under another name.
	 */
	public boolean active;
	public boolean i;

	/**
	 * Relies on the constructor's defaults, since opcodes absent from the stream leave fields
	 * untouched. An opcode outside 1 to 22 matches no branch and reads no bytes, so the byte after
	 * it is taken as the next opcode.
	 */
	void decodeTable(Buffer buffer) {
		boolean hasParameters = false;
		for (; ; ) {
			int opcode = buffer.readSmart(275397242);
			if (0 == opcode) {
				break;
			}
			if (opcode == 1) {
				// The default four-slot arrays are made only when none exist; if opcode 3 already
				// sized them, that length is kept and the loop reads one byte pair per slot, two
				// pairs for a two-slot table.
				if (null == this.parameterIds) {
					this.tableSize = -1390960140;
					this.parameterIds = new int[4];
					this.parameterOffsets = new int[4];
				}
				// Bytes are interleaved, id then offset for each slot, not all ids first.
				for (int index = 0; index < this.parameterIds.length; ++index) {
					this.parameterIds[index] = buffer.readSignedByte((byte) -38);
					this.parameterOffsets[index] = buffer.readSignedByte((byte) -50);
				}
				hasParameters = true;
			} else if (2 == opcode) {
				this.modelIndex = buffer.readShort((byte) -8) * 612925313;
			} else if (opcode == 3) {
				// Replaces both arrays with fresh zero-filled ones and discards anything opcode 1
				// read earlier; hasParameters stays true, so the fallback below will not refill
				// them.
				this.tableSize = 726001789 * buffer.readSmart(275397242);
				this.parameterIds = new int[-1934569259 * this.tableSize];
				this.parameterOffsets = new int[-1934569259 * this.tableSize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.frameSpeed = -414163827 * buffer.readUShort(514735498);
			} else if (opcode == 6) {
				this.rotationSpeed = -1390968253 * buffer.readUShort(1628722529);
			} else if (opcode == 7) {
				// Always 10 groups by 4 slots; each slot is a frame id, a count, then that many
				// frames, so a slot of 65535, 2, 10, 65535 yields id -1 and frames {10, -1}.
				this.frameIds = new short[10][4];
				this.animationFrames = new short[10][4][];
				for (int group = 0; group < 10; ++group) {
					for (int slot = 0; slot < 4; ++slot) {
						int value = buffer.readUShortNullable(1012815152);
						if (value == 65535) {
							value = -1;
						}
						this.frameIds[group][slot] = (short) value;
						value = buffer.readUShortNullable(1556950880);
						// The count sets the array length directly, so a count of 0 gives an empty
						// array, not null.
						this.animationFrames[group][slot] = new short[value];
						for (int frameIndex = 0; frameIndex < value; ++frameIndex) {
							int frame = buffer.readUShortNullable(-328842162);
							if (frame == 65535) {
								frame = -1;
							}
							this.animationFrames[group][slot][frameIndex] = (short) frame;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (9 == opcode) {
				this.clipDistance = buffer.readSmart(275397242) * 1979196523;
			} else if (10 == opcode) {
				this.interactable = false;
			} else if (11 == opcode) {
				this.height = buffer.readSmart(275397242) * 806313735;
			} else if (opcode == 12) {
				// Both values come from the same opcode, so the stream cannot set one without the
				// other.
				this.animationStart = buffer.readUShortNullable(181296383) * -50541677;
				this.animationDuration = buffer.readUShortNullable(1341152431) * -676368153;
			} else if (opcode == 13) {
				this.opacity = buffer.readSmart(275397242) * -271372069;
			} else if (14 == opcode) {
				this.maxTimedEntries = buffer.readSmart(275397242) * 1741710981;
			} else if (opcode == 15) {
				this.lightLevel = buffer.readSmart(275397242) * 215631485;
			} else if (16 == opcode) {
				this.hidden = true;
			} else if (17 == opcode) {
				this.hue = buffer.readUByteDefault((short) 255) * -655163689;
			} else if (opcode == 18) {
				this.saturation = buffer.readUByteDefault((short) 255) * 17029903;
			} else if (opcode == 19) {
				this.lightness = buffer.readUByteDefault((short) 255) * -813376469;
			} else if (20 == opcode) {
				this.overlayId = (short) buffer.readUShortNullable(1315786754);
				// The cast to byte keeps only the low 8 bits of the smart, so 300 becomes 44.
				this.shadowIntensity = (byte) buffer.readSmart(275397242);
			} else if (21 == opcode) {
				this.priority = buffer.readSmart(275397242) * 103992097;
			} else if (opcode == 22) {
				this.active = this.i = true;
			}
		}
		// without opcode 1 the parameter table falls back to its defaults
		if (!hasParameters) {
			// If opcode 3 sized the arrays, that length is kept and the fallback fills every slot
			// of it.
			if (null == this.parameterIds) {
				this.tableSize = -1390960140;
				this.parameterIds = new int[4];
				this.parameterOffsets = new int[4];
			}
			for (int index = 0; index < this.parameterIds.length; ++index) {
				this.parameterIds[index] = 0;
				// Offsets rise from 0 in steps of 20, giving 0, 20, 40, 60 for the default four
				// slots.
				this.parameterOffsets[index] = index * 20;
			}
		}
	}

	/**
	 * The same opcode loop as decodeTable, and the one the constructor calls; the int argument is
	 * never read, and any RuntimeException is rethrown through ExceptionWrapper with a fixed
	 * label.
	 */
	void decodeBody(Buffer buffer, int unused) {
		try {
			boolean hasParameters = false;
			for (; ; ) {
				int opcode = buffer.readSmart(275397242);
				if (0 == opcode) {
					break;
				}
				if (opcode == 1) {
					if (null == this.parameterIds) {
						this.tableSize = -1390960140;
						this.parameterIds = new int[4];
						this.parameterOffsets = new int[4];
					}
					for (int index = 0; index < this.parameterIds.length; ++index) {
						this.parameterIds[index] = buffer.readSignedByte((byte) -48);
						this.parameterOffsets[index] = buffer.readSignedByte((byte) -87);
					}
					hasParameters = true;
				} else if (2 == opcode) {
					this.modelIndex = buffer.readShort((byte) -10) * 612925313;
				} else if (opcode == 3) {
					// As in decodeTable, opcode 3 after opcode 1 throws away the values opcode 1
					// read.
					this.tableSize = 726001789 * buffer.readSmart(275397242);
					this.parameterIds = new int[-1934569259 * this.tableSize];
					this.parameterOffsets = new int[-1934569259 * this.tableSize];
				} else if (4 == opcode) {
					this.visible = false;
				} else if (5 == opcode) {
					this.frameSpeed = -414163827 * buffer.readUShort(-743614293);
				} else if (opcode == 6) {
					this.rotationSpeed = -1390968253 * buffer.readUShort(-1886987882);
				} else if (opcode == 7) {
					this.frameIds = new short[10][4];
					this.animationFrames = new short[10][4][];
					for (int group = 0; group < 10; ++group) {
						for (int slot = 0; slot < 4; ++slot) {
							int value = buffer.readUShortNullable(1968880229);
							if (value == 65535) {
								value = -1;
							}
							this.frameIds[group][slot] = (short) value;
							value = buffer.readUShortNullable(1156121526);
							this.animationFrames[group][slot] = new short[value];
							for (int frameIndex = 0; frameIndex < value; ++frameIndex) {
								int frame = buffer.readUShortNullable(2061773569);
								if (frame == 65535) {
									frame = -1;
								}
								this.animationFrames[group][slot][frameIndex] = (short) frame;
							}
						}
					}
				} else if (8 == opcode) {
					this.solid = false;
				} else if (9 == opcode) {
					this.clipDistance = buffer.readSmart(275397242) * 1979196523;
				} else if (10 == opcode) {
					this.interactable = false;
				} else if (11 == opcode) {
					this.height = buffer.readSmart(275397242) * 806313735;
				} else if (opcode == 12) {
					this.animationStart = buffer.readUShortNullable(334150387) * -50541677;
					this.animationDuration = buffer.readUShortNullable(1562739032) * -676368153;
				} else if (opcode == 13) {
					this.opacity = buffer.readSmart(275397242) * -271372069;
				} else if (14 == opcode) {
					this.maxTimedEntries = buffer.readSmart(275397242) * 1741710981;
				} else if (opcode == 15) {
					this.lightLevel = buffer.readSmart(275397242) * 215631485;
				} else if (16 == opcode) {
					this.hidden = true;
				} else if (17 == opcode) {
					this.hue = buffer.readUByteDefault((short) 255) * -655163689;
				} else if (opcode == 18) {
					this.saturation = buffer.readUByteDefault((short) 255) * 17029903;
				} else if (opcode == 19) {
					this.lightness = buffer.readUByteDefault((short) 255) * -813376469;
				} else if (20 == opcode) {
					this.overlayId = (short) buffer.readUShortNullable(-378472638);
					this.shadowIntensity = (byte) buffer.readSmart(275397242);
				} else if (21 == opcode) {
					this.priority = buffer.readSmart(275397242) * 103992097;
				} else if (opcode == 22) {
					this.active = this.i = true;
				}
			}
			// without opcode 1 the parameter table falls back to its defaults
			if (!hasParameters) {
				if (null == this.parameterIds) {
					this.tableSize = -1390960140;
					this.parameterIds = new int[4];
					this.parameterOffsets = new int[4];
				}
				for (int index = 0; index < this.parameterIds.length; ++index) {
					this.parameterIds[index] = 0;
					this.parameterOffsets[index] = index * 20;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.y(" + ')');
		}
	}

	/**
	 * Defaults have to be in place before decodeBody, because fields the stream never names keep
	 * these values.
	 */
	public LocationDefinition(ResourceCache2 cache) {
		try {
			this.tableSize = -1390960140;
			// Null arrays let the first opcode 1, or the fallback, allocate the default four
			// slots.
			this.parameterIds = null;
			this.parameterOffsets = null;
			this.maxTimedEntries = -1623090668;
			this.opacity = -1085488276;
			this.lightLevel = 1509420395;
			this.modelIndex = -612925313;
			this.frameSpeed = 414163827;
			this.rotationSpeed = 1390968253;
			this.visible = true;
			// -1 is also what a stream value of 65535 narrows to in opcode 20, so absent and 65535
			// look the same.
			this.overlayId = -1;
			this.shadowIntensity = 0;
			this.priority = 1809275108;
			this.solid = true;
			this.clipDistance = -336574250;
			this.interactable = true;
			this.height = -1876026091;
			this.animationStart = 50541677;
			this.animationDuration = 676368153;
			this.hue = -469686016;
			this.saturation = 234628337;
			this.lightness = 431811200;
			// The whole single file fetched here is the stream that decodeBody reads.
			byte[] data = cache.getSingleFileData(ArchiveIndices.flags.index * 1168737199, (short) 11415);
			this.decodeBody(new Buffer(data), -949181442);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.<init>(" + ')');
		}
	}

	/**
	 * A third copy of the loop, with no exception wrapper; an opcode added to one copy is unknown
	 * to the other two.
	 */
	void decodeOptions(Buffer buffer) {
		boolean hasParameters = false;
		for (; ; ) {
			int opcode = buffer.readSmart(275397242);
			if (0 == opcode) {
				break;
			}
			if (opcode == 1) {
				if (null == this.parameterIds) {
					this.tableSize = -1390960140;
					this.parameterIds = new int[4];
					this.parameterOffsets = new int[4];
				}
				for (int index = 0; index < this.parameterIds.length; ++index) {
					this.parameterIds[index] = buffer.readSignedByte((byte) -42);
					this.parameterOffsets[index] = buffer.readSignedByte((byte) -79);
				}
				hasParameters = true;
			} else if (2 == opcode) {
				this.modelIndex = buffer.readShort((byte) -34) * 612925313;
			} else if (opcode == 3) {
				this.tableSize = 726001789 * buffer.readSmart(275397242);
				this.parameterIds = new int[-1934569259 * this.tableSize];
				this.parameterOffsets = new int[-1934569259 * this.tableSize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.frameSpeed = -414163827 * buffer.readUShort(815799955);
			} else if (opcode == 6) {
				this.rotationSpeed = -1390968253 * buffer.readUShort(-1167852168);
			} else if (opcode == 7) {
				this.frameIds = new short[10][4];
				this.animationFrames = new short[10][4][];
				for (int group = 0; group < 10; ++group) {
					for (int slot = 0; slot < 4; ++slot) {
						int value = buffer.readUShortNullable(2129723331);
						if (value == 65535) {
							value = -1;
						}
						this.frameIds[group][slot] = (short) value;
						value = buffer.readUShortNullable(1950620299);
						this.animationFrames[group][slot] = new short[value];
						for (int frameIndex = 0; frameIndex < value; ++frameIndex) {
							int frame = buffer.readUShortNullable(1594795701);
							if (frame == 65535) {
								frame = -1;
							}
							this.animationFrames[group][slot][frameIndex] = (short) frame;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (9 == opcode) {
				this.clipDistance = buffer.readSmart(275397242) * 1979196523;
			} else if (10 == opcode) {
				this.interactable = false;
			} else if (11 == opcode) {
				this.height = buffer.readSmart(275397242) * 806313735;
			} else if (opcode == 12) {
				this.animationStart = buffer.readUShortNullable(53163549) * -50541677;
				this.animationDuration = buffer.readUShortNullable(1672048764) * -676368153;
			} else if (opcode == 13) {
				this.opacity = buffer.readSmart(275397242) * -271372069;
			} else if (14 == opcode) {
				this.maxTimedEntries = buffer.readSmart(275397242) * 1741710981;
			} else if (opcode == 15) {
				this.lightLevel = buffer.readSmart(275397242) * 215631485;
			} else if (16 == opcode) {
				this.hidden = true;
			} else if (17 == opcode) {
				this.hue = buffer.readUByteDefault((short) 255) * -655163689;
			} else if (opcode == 18) {
				this.saturation = buffer.readUByteDefault((short) 255) * 17029903;
			} else if (opcode == 19) {
				this.lightness = buffer.readUByteDefault((short) 255) * -813376469;
			} else if (20 == opcode) {
				this.overlayId = (short) buffer.readUShortNullable(-408351702);
				this.shadowIntensity = (byte) buffer.readSmart(275397242);
			} else if (21 == opcode) {
				this.priority = buffer.readSmart(275397242) * 103992097;
			} else if (opcode == 22) {
				this.active = this.i = true;
			}
		}
		// without opcode 1 the parameter table falls back to its defaults
		if (!hasParameters) {
			if (null == this.parameterIds) {
				this.tableSize = -1390960140;
				this.parameterIds = new int[4];
				this.parameterOffsets = new int[4];
			}
			for (int index = 0; index < this.parameterIds.length; ++index) {
				this.parameterIds[index] = 0;
				this.parameterOffsets[index] = index * 20;
			}
		}
	}

	/**
	 * Pops one string and sends it in a SEND_STRING packet as an int computed by
	 * ResourceCache2.textLength, followed by the string itself. localPtr is lowered first, so the
	 * slot read is the old top.
	 */
	static final void sendStringPacket(ScriptStack stack, byte unused) {
		try {
			String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			OutgoingPacket packet = PacketBuilder.create(ActionType.SEND_STRING, client.network.cipher, (byte) 61);
			packet.buffer.writeInt(ResourceCache2.textLength(text, (short) 128), 1472078296);
			packet.buffer.writeString(text, (byte) -78);
			client.network.sendPacket(packet, -1903733573);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.xk(" + ')');
		}
	}

	/**
	 * Pushes 1 if the interface settings report enabled and 0 otherwise; stackPtr is raised first
	 * and the value goes one below the new pointer, into the slot just claimed.
	 */
	static final void pushBooleanSetting(ScriptStack stack, int unused) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.settings.isEnabled((byte) 0) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.atb(" + ')');
		}
	}

	public static String getWebHost(int unused) {
		try {
			// The int argument is ignored; the host is resolved with the fixed prefix "www".
			return AnimTypeLookup.resolveHost("www", false, 943195699);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.nj(" + ')');
		}
	}

	/**
	 * Calls LoadPhase.updateViewport for each NPC listed in EntitySyncManager's active indices and
	 * skips empty slots; the count is read once, so the loop covers the list as it stood on entry.
	 */
	static final void refreshLinkedWidgets(int unused) {
		try {
			int count = -2014134379 * EntitySyncManager.activeCount;
			int[] indices = EntitySyncManager.activeIndices;
			for (int index = 0; index < count; ++index) {
				PlayerEntity npc = client.npcs[indices[index]];
				if (null != npc) {
					LoadPhase.updateViewport(npc, false, 38459039);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.hu(" + ')');
		}
	}

	static final void resetCameraShake(ScriptStack stack, byte unused) {
		try {
			// Ignores the stack and sets the update cycle rate from FlagSet.defaultPageTtl.
			UpdateTask.setCycleRate(FlagSet.defaultPageTtl * -1248844155, 485531558);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ul.awu(" + ')');
		}
	}
}
