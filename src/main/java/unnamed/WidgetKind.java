/*
 * Positions an item along one axis with three shared instances, START, CENTER and END, compared by
 * identity. Each offset method uses the larger of Display.width and the available space, and
 * returns 0, space minus size, or half of that. The remaining static methods are script operations
 * that pop arguments from a ScriptStack and push a result or start a side effect.
 */
package unnamed;

public class WidgetKind {

	static final WidgetKind END;
	static final WidgetKind CENTER;
	/**
	 * START is created here and CENTER and END in the static block. Any other instance gets an
	 * offset of 0.
	 */
	static final WidgetKind START = new WidgetKind();

	public int computeOffset(int size, int available) {
		// With a display width of 800, available space of 600 and a size of 200, space is 800, so
		// END gives 600 and CENTER gives 300. A size larger than space gives a negative offset.
		int space = Display.width * -685449975 > available?Display.width * -685449975:available;
		return this == START?0:(END == this?space - size:(CENTER == this?(space - size) / 2:0));
	}

	public int computeOffsetWithFlag(int size, int available, short dummy) {
		try {
			int space = Display.width * -685449975 > available?Display.width * -685449975:available;
			return this == START?0:(END == this?space - size:(CENTER == this?(space - size) / 2:0));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.s(" + ')');
		}
	}

	WidgetKind() {
	}

	/** Same offset as computeOffset(int, int); LayoutConfig's callers pass a dummy. */
	public int computeOffset(int size, int available, int dummy) {
		return computeOffset(size, available);
	}

	/** Same offset as computeOffset(int, int), under the name ViewportTracker uses. */
	public int scale(int size, int available, int dummy) {
		return computeOffset(size, available);
	}

	public int computeOffsetLimited(int size, int available) {
		int space = Display.width * -685449975 > available?Display.width * -685449975:available;
		return this == START?0:(END == this?space - size:(CENTER == this?(space - size) / 2:0));
	}

	static final void pushTextMetric(ScriptStack state, byte dummy) {
		try {
			// Pops the sequence id and the entry id together as two adjacent ints.
			state.stackPtr -= 427178994;
			int sequenceId = state.intStack[state.stackPtr * -638249911];
			int entryId = state.intStack[1 + state.stackPtr * -638249911];
			EntryMeta meta = EntryRegistry.resourceCache.getDefinition(entryId, -514762356);
			// Entries of kind S push a formatted text onto the object stack, and all others push
			// an int field value onto the int stack.
			if(meta.isKindSWithByte((byte) -51)) {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = Actor.sequenceStore.getSequenceFor(sequenceId, 73578494).formatTextField(entryId, meta.text, (byte) 1);
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Actor.sequenceStore.getSequenceFor(sequenceId, -1935872098).getFieldValue(entryId, -994175043 * meta.value, 328138862);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.aew(" + ')');
		}
	}

	public static int scaleShade(int color, int factor, byte dummy) {
		try {
			// The low 7 bits are scaled by factor/128 and clamped to 2..126, and bits 7 to 15 are
			// kept. For color 4660 and factor 64: 52 times 64 shifted right by 7 gives 26, and
			// 4608 plus 26 gives 4634.
			int shade = (color & 127) * factor >> 7;
			if (shade < 2) {
				shade = 2;
			} else if (shade > 126) {
				shade = 126;
			}

			return (color & 65408) + shade;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.o(" + ')');
		}
	}

	static final void pushIsCached(ScriptStack state, int dummy) {
		try {
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Pushes 1 when the id is present in pendingList and 0 otherwise.
			if((Interaction)client.pendingList.getById(id) != null) {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1;
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.sx(" + ')');
		}
	}

	static final void pushIsAlphabetic(ScriptStack state, int dummy) {
		try {
			int character = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// The cast to char keeps only the low 16 bits of the popped int.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Display.isAlphabeticChar((char)character, -1279404673) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.acv(" + ')');
		}
	}

	static final void pushDrawCall(ScriptStack state, byte dummy) throws LogoutException {
		try {
			state.stackPtr -= 427178994;
			int extent = state.intStack[-638249911 * state.stackPtr];
			int delay = state.intStack[1 + -638249911 * state.stackPtr];
			// The same extent is used for all three axes, and delay is given in milliseconds, so
			// 1500 becomes 1.5 seconds.
			Bounds bounds = Bounds.of(extent, extent, extent);
			// -1 means no limit
			if(-1.0F == bounds.x) {
				bounds.x = Float.POSITIVE_INFINITY;
			}

			if(-1.0F == bounds.y) {
				bounds.y = Float.POSITIVE_INFINITY;
			}

			if(bounds.z == -1.0F) {
				bounds.z = Float.POSITIVE_INFINITY;
			}

			GameContext.camera.register(bounds, 1655048185);
			GameContext.camera.setDelay((float)delay / 1000.0F, -1836759254);
			// Bounds is released only after the camera has registered it.
			bounds.release();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.akq(" + ')');
		}
	}

	static final void pushSendMessage(ScriptStack state, int dummy) {
		try {
			state.stackPtr -= 640768491;
			// The first int is shifted left by 16 and combined with the second. For example, 5 and
			// 3 give 327683, which is dispatched as action 10 with an empty string.
			ActionType.dispatch(10, state.intStack[-638249911 * state.stackPtr] << 16 | state.intStack[state.stackPtr * -638249911 + 1], state.intStack[2 + -638249911 * state.stackPtr], "", (byte) 13);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ln.ash(" + ')');
		}
	}

	static {
		// CENTER and END are created here.
		CENTER = new WidgetKind();
		END = new WidgetKind();
	}
}
