/*
 * Decodes a byte stream of opcode-tagged fields into two colours, a head model id, two flag
 * values, two animation ids and a 3 by 5 table of model colours. The constructor fetches the bytes
 * and hands them to the checked decode loop; the other three loops parse the same format the same
 * way. It also hosts static helpers for a script stack, a readiness check and cached widget text
 * and values, which share no state with the decoded fields.
 */
package unnamed;

public class ConfigDecoder {

	public int primaryColor;
	public int secondaryColor;
	/**
	 * Filled by opcodes of 100 and above: the low three bits of the opcode minus 100 pick the row
	 * and the remaining bits pick the column.
	 */
	public int[][] modelColors;
	public int headModelId;
	public int renderFlags;
	public int extraFlags;
	public int standAnim;
	public int walkAnim;
	public static final int OP_END = 0;
	public static final int OP_ONE = 1;
	public static final int OP_TWO = 2;
	static final int OP_THREE = 3;
	public static final int OP_SECONDARY = 1;
	public static final int OP_FOUR = 4;
	public static final int OP_FIVE = 5;
	public static final int OP_SIX = 3;
	public static final int OP_SEVEN = 3;
	public static final int OP_ZERO = 0;
	public static final int OP_MODEL_COUNT = 2;

	static final int COLOR_OFFSET = 100;

	public static CacheStore sharedCache;

	public ConfigDecoder(ResourceCache2 cache) {
		try {
			// Allocated before decoding because colour opcodes write straight into this table.
			modelColors = new int[3][5];
			// Fetches one whole file from the config archive, whose id is read through a
			// multiplier, and decodes it at once so the fields are set when construction returns.
			byte[] data = cache.getSingleFileData(
					1168737199 * ArchiveIndices.config.id, (short) -5783);
			decodeFieldsChecked(new Buffer(data), (byte) 20);
		} catch (RuntimeException e) {
			// Any runtime failure during the fetch or decode is rethrown wrapped with a tag naming
			// this constructor.
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.<init>(").append(')').toString());
		}
	}

	/**
	 * Reads one opcode byte at a time until opcode 0. Each known opcode reads its payload and
	 * overwrites its field, so a repeated opcode keeps only its last value. Opcodes 8 to 99 read
	 * no payload, so the following byte is taken as the next opcode.
	 */
	void decodeFields(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}

			if (opcode == 1) {
				// Stored after multiplying by a per-field constant; every write to this field in
				// these loops uses the same constant.
				this.primaryColor = buffer.readUnsignedShort(
						(short) 255) * -1406918913;
			} else if (2 == opcode) {
				this.secondaryColor = buffer.readUnsignedShort(
						(short) 255) * -1633829239;
			} else if (opcode == 3) {
				this.headModelId = buffer.readUnsignedShort(
						(short) 255) * -1414351675;
			} else if (4 == opcode) {
				this.renderFlags = buffer.readUnsignedByte(275397242)
						* 1736676221;
			} else if (opcode == 5) {
				this.extraFlags = buffer.readUnsignedByte(275397242) * 1796436985;
			} else if (6 == opcode) {
				this.standAnim = buffer.readUnsignedShort(
						(short) 255) * 196050089;
			} else if (7 == opcode) {
				this.walkAnim = buffer.readUnsignedShort(
						(short) 255) * 1331251601;
			} else if (opcode >= 100) {
				// The mask below is 2^3 - 1 = 7. Example: opcode 110 becomes 10, 10 & 7 = 2 and 10
				// >> 3 = 1, so the int read lands in modelColors[2][1].
				opcode -= 100;
				this.modelColors[(opcode & (int) (Math.pow(2.0, 3.0) - 1.0))][
						opcode >> 3] = buffer.readInt(2107320485);
			}
		}
	}

	/**
	 * Same parse as decodeFields, with runtime failures wrapped and tagged; the constructor uses
	 * this one.
	 */
	void decodeFieldsChecked(Buffer buffer, byte unused) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(275397242);
				if (opcode == 0) {
					return;
				}

				if (opcode == 1) {
					this.primaryColor = buffer.readUnsignedShort(
							(short) 255) * -1406918913;
				} else if (2 == opcode) {
					this.secondaryColor = buffer.readUnsignedShort(
							(short) 255) * -1633829239;
				} else if (opcode == 3) {
					this.headModelId = buffer.readUnsignedShort(
							(short) 255) * -1414351675;
				} else if (4 == opcode) {
					this.renderFlags = buffer.readUnsignedByte(275397242)
							* 1736676221;
				} else if (opcode == 5) {
					this.extraFlags = buffer.readUnsignedByte(275397242) * 1796436985;
				} else if (6 == opcode) {
					this.standAnim = buffer.readUnsignedShort(
							(short) 255) * 196050089;
				} else if (7 == opcode) {
					this.walkAnim = buffer.readUnsignedShort(
							(short) 255) * 1331251601;
				} else if (opcode >= 100) {
					opcode -= 100;
					this.modelColors[(opcode & (int) (Math.pow(2.0, 3.0) - 1.0))][
							opcode >> 3] = buffer.readInt(-13044704);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.y(").append(')').toString());
		}
	}

	/**
	 * Same parse as decodeFields without wrapping; decodeFieldsC below is identical.
	 */
	void decodeFieldsB(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}

			if (opcode == 1) {
				this.primaryColor = buffer.readUnsignedShort(
						(short) 255) * -1406918913;
			} else if (2 == opcode) {
				this.secondaryColor = buffer.readUnsignedShort(
						(short) 255) * -1633829239;
			} else if (opcode == 3) {
				this.headModelId = buffer.readUnsignedShort(
						(short) 255) * -1414351675;
			} else if (4 == opcode) {
				this.renderFlags = buffer.readUnsignedByte(275397242)
						* 1736676221;
			} else if (opcode == 5) {
				this.extraFlags = buffer.readUnsignedByte(275397242) * 1796436985;
			} else if (6 == opcode) {
				this.standAnim = buffer.readUnsignedShort(
						(short) 255) * 196050089;
			} else if (7 == opcode) {
				this.walkAnim = buffer.readUnsignedShort(
						(short) 255) * 1331251601;
			} else if (opcode >= 100) {
				opcode -= 100;
				this.modelColors[(opcode & (int) (Math.pow(2.0, 3.0) - 1.0))][
						opcode >> 3] = buffer.readInt(-472902039);
			}
		}
	}

	void decodeFieldsC(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}

			if (opcode == 1) {
				this.primaryColor = buffer.readUnsignedShort(
						(short) 255) * -1406918913;
			} else if (2 == opcode) {
				this.secondaryColor = buffer.readUnsignedShort(
						(short) 255) * -1633829239;
			} else if (opcode == 3) {
				this.headModelId = buffer.readUnsignedShort(
						(short) 255) * -1414351675;
			} else if (4 == opcode) {
				this.renderFlags = buffer.readUnsignedByte(275397242)
						* 1736676221;
			} else if (opcode == 5) {
				this.extraFlags = buffer.readUnsignedByte(275397242) * 1796436985;
			} else if (6 == opcode) {
				this.standAnim = buffer.readUnsignedShort(
						(short) 255) * 196050089;
			} else if (7 == opcode) {
				this.walkAnim = buffer.readUnsignedShort(
						(short) 255) * 1331251601;
			} else if (opcode >= 100) {
				opcode -= 100;
				this.modelColors[(opcode & (int) (Math.pow(2.0, 3.0) - 1.0))][
						opcode >> 3] = buffer.readInt(61623145);
			}
		}
	}

	/**
	 * Replaces the top int on the script stack with the animId of the component it names. The
	 * pointer moves down to read the id and back up, so the result goes into the same slot and the
	 * stack depth is unchanged.
	 */
	static final void pushLocationOf(ScriptStack state, int unused) {
		try {
			Component component = Component.getDef(
					state.intStack[(state.stackPtr -= 213589497) * -638249911]);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.animId * 1051923415;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.sn(").append(')').toString());
		}
	}

	/**
	 * Returns true only when the game state reads as 9 and both Priority.isNotMember and
	 * ConnectionState2.isIdle return false; every other combination returns false.
	 */
	static boolean isReadyState(byte unused) {
		try {
			if (client.gameState * 1539617199 != 9) {
				return false;
			} else {
				if (!Priority.isNotMember((byte) 0)) {
					if (!ConnectionState2.isIdle(1594153826)) {
						return true;
					}
				}

				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.al(").append(')').toString());
		}
	}

	/**
	 * Looks up the kind-2 cached object for the id, resets its state, then sets its label to the
	 * given text.
	 */
	static void setWidgetText(int id, String text, short unused) {
		try {
			CachedObject cached = CacheLocation.getCached(2, id);
			cached.resetState(-1574068435);
			cached.label = text;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.al(").append(')').toString());
		}
	}

	/**
	 * Same steps as setWidgetText, but for the kind-7 cached object, storing the int through the
	 * amount field's multiplier.
	 */
	static void setWidgetValue(int id, int value, int unused) {
		try {
			CachedObject cached = CacheLocation.getCached(7, id);
			cached.resetState(444520276);
			cached.amount = value * 1859161137;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("up.ad(").append(')').toString());
		}
	}
}
