/*
 * Decodes UTF-8 bytes into a String, replacing invalid or unsupported sequences with U+FFFD. Also
 * provides script-stack operations that hand the current frame, a popped packed value or a time
 * conversion on to other classes. The constructor always throws, so only the static members are
 * usable.
 */
package unnamed;

public class ScriptFlags2 {
	public static final int FLAG_7 = 7;

	public static final int FLAG_17 = 17;

	public static final int FLAG_11 = 11;

	public static final int FLAG_0 = 0;

	public static final int FLAG_19 = 19;

	public static final int FLAG_12 = 12;

	public static final int FLAG_14 = 14;

	public static final int FLAG_10 = 10;

	public static final int FLAG_4 = 4;

	public static final int FLAG_15 = 15;

	public static final int FLAG_9 = 9;

	public static final int FLAG_6 = 6;

	public static final int FLAG_8 = 8;

	public static final int FLAG_1 = 1;

	public static final int FLAG_3 = 3;

	public static final int FLAG_18 = 18;

	public static final int FLAG_2 = 2;

	public static final int FLAG_5 = 5;

	public static final int FLAG_16 = 16;

	public static final int FLAG_13 = 13;

	public static String decodeUtf8(byte[] data, int offset, int length, byte check) {
		try {
			// The output never exceeds length chars, because each char consumes at least one byte;
			// count marks how many were filled.
			char[] chars = new char[length];
			int count = 0;
			int pos = offset;

			int end;
			int ch;
			for (end = length + offset; pos < end; chars[count++] = (char) ch) {
				ch = data[pos++] & 255;
				if (ch < 128) {
					// A NUL byte becomes U+FFFD rather than '\0'.
					if (0 == ch) {
						ch = '\ufffd';
					}
				} else if (ch < 192) {
					ch = '\ufffd';
				} else if (ch < 224) {
					// A two-byte lead needs one continuation byte; for example, C3 A9 gives (3 <<
					// 6) | 0x29 = 0xE9. Without it, only the lead is replaced and the next byte is
					// decoded on its own.
					if (pos < end && (data[pos] & 192) == 128) {
						ch = (ch & 31) << 6 | data[pos++] & 63;
						// Overlong forms are rejected: C0 80 decodes to 0, which is below 128, so
						// it becomes U+FFFD.
						if (ch < 128) {
							ch = '\ufffd';
						}
					} else {
						ch = '\ufffd';
					}
				} else if (ch < 240) {
					if (pos + 1 < end && (data[pos] & 192) == 128 && (data[pos + 1] & 192) == 128) {
						ch = (ch & 15) << 12 | (data[pos++] & 63) << 6 | data[pos++] & 63;
						// Three-byte results below 0x800 are overlong and are replaced.
						if (ch < 2048) {
							ch = '\ufffd';
						}
					} else {
						ch = '\ufffd';
					}
				} else if (ch < 248) {
					// Four-byte sequences are consumed but always replaced.
					if (pos + 2 < end && (data[pos] & 192) == 128 && (data[pos + 1] & 192) == 128 && (data[pos + 2] & 192) == 128) {
						ch = (ch & 7) << 18 | (data[pos++] & 63) << 12 | (data[pos++] & 63) << 6 | data[pos++] & 63;
						if (ch >= 65536 && ch <= 1114111) {
							ch = '\ufffd';
						} else {
							ch = '\ufffd';
						}
					} else {
						ch = '\ufffd';
					}
				} else {
					// Lead bytes 0xF8 and above are replaced.
					ch = '\ufffd';
				}
			}

			return new String(chars, 0, count);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.h(" + ')');
		}
	}

	static final void runWidgetCallback(ScriptStack state, int check) {
		try {
			// flagBool picks the secondary frame, otherwise the primary.
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			InteractionQueue.setElementValue(frame.component, frame.spec, state, (byte) 2);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.jx(" + ')');
		}
	}

	static final void dispatchSoundEvent(ScriptStack state, byte check) {
		try {
			int packed = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// The high 16 bits of the popped value index Component.groupCache; for example,
			// 0x00030005 selects groupCache[3]. The whole value also goes to Bits.extractLow.
			GzipInflater.setNameFromStack(Bits.extractLow(packed, -957690076), Component.groupCache[packed >> 16], state, -509558814);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.lw(" + ')');
		}
	}

	static final void runCaptureAction(ScriptStack state, int check) {
		try {
			ArchiveCache.renderObject(state, state.actionData, (byte) -69);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.ako(" + ')');
		}
	}

	static final void pushMinutes(ScriptStack state, byte check) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Replaces the popped value with timeFor's result divided by 60000, truncated toward
			// zero: 150000 gives 2 and 119999 gives 1.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = (int) (Animator.timeFor(value, -1215214543) / 60000L);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.arg(" + ')');
		}
	}

	ScriptFlags2() throws Throwable {
		try {
			// Error is not a RuntimeException, so it escapes the handler and every construction
			// attempt fails.
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nf.<init>(" + ')');
		}
	}
}
