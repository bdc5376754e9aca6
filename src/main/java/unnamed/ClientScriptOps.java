/*
 * Script instruction handlers that take their operands off a ScriptStack and push any result back.
 * One looks up a clan member name by slot, and one strips angle-bracket tags from a string. Two
 * set a component field and then pass the component to NetworkWriter.refresh, and one calls clear
 * on MusicPlayer.instance. Each catches RuntimeException and rethrows it through
 * ExceptionWrapper.wrapException with a short tag, and the class also holds numeric constants.
 */
package unnamed;

public class ClientScriptOps {
	public static final float zoomScale = 1.1523438F;
	public static final int zeroValue = 0;
	public static final int minusFifty = -50;
	public static final int defaultDepth = 2816;
	public static final float lineSpacing = 1.2F;
	public static final int offsetY = -50;
	public static final int offsetX = -60;
	public static final int defaultColour = 0xC8C0A8;
	public static final int whiteColour = 0xFFFFFF;
	static final int timeoutMillis = 5000;
	public static final int secondDepth = 2816;
	public static final float smallScale = 0.69921875F;
	public static final int thirdDepth = 2816;

	/**
	 * Construction always fails: the Error it throws is not a RuntimeException, so the catch below
	 * does not wrap it and it propagates to the caller.
	 */
	ClientScriptOps() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.<init>(" + ')');
		}
	}

	static final void pushSlotName(ScriptStack stack, byte unused) {
		try {
			int slot = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// A name is pushed only when the member array exists and the slot is below the scaled
			// member count; otherwise an empty string is pushed, so the script always gets exactly
			// one string back.
			if (null != Friend.clanMembers && slot < Action.memberCount * 1590901689) {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = Friend.clanMembers[slot].name;
			} else {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.yf(" + ')');
		}

	}

	// Removes everything between '<' and '>' markers from the popped string.
	static final void stripTags(ScriptStack stack, int unused) {
		try {
			String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			// The output can never be longer than the input, so the input length is used as the
			// capacity.
			StringBuilder builder = new StringBuilder(text.length());
			boolean inTag = false;
			// "a<b>c" gives "ac". A stray '>' is dropped and only ends tag mode, so "a>b" gives
			// "ab". An unclosed '<' drops the rest, so "x<y" gives "x".
			for (int index = 0; index < text.length(); ++index) {
				char ch = text.charAt(index);
				if (ch == '<') {
					inTag = true;
				} else if ('>' == ch) {
					inTag = false;
				} else if (!inTag) {
					builder.append(ch);
				}
			}

			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = builder.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.ads(" + ')');
		}
	}

	static final void setDisplayFlag(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
		try {
			// Only the value 1 sets the flag; 0, 2 or -1 all clear it.
			component.displayFlag = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1;
			NetworkWriter.refresh(component, -2127878397);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.dj(" + ')');
		}
	}

	static final void clearPending(ScriptStack stack, byte unused) {
		try {
			MusicPlayer.instance.clear(-2012157889);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.ajj(" + ')');
		}
	}

	static final void setCycleCount(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
		try {
			component.markerLevel = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] * -1156950627;
			NetworkWriter.refresh(component, -2124930340);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vf.ee(" + ')');
		}
	}
}
