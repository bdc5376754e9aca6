/*
 * Names functions by numbered tags and calls them through MethodInvoker on the shared
 * ResourceHolder.handle. Thirteen constants carry tags 1 to 13, and four aliases give the ones the
 * client uses their roles. getTag builds each name from an underscore and the stored tag. Every
 * invoke method passes that name, with or without arguments, and the quiet variants drop the
 * result and any Throwable. Static script operations here also read component fields or
 * interpolate values on a ScriptStack.
 */
package unnamed;

public class MusicPlayer {

	static final MusicPlayer TAG_3;
	public static final MusicPlayer TAG_12;
	public static final MusicPlayer TAG_10;
	public static final MusicPlayer TAG_1;
	public static final MusicPlayer TAG_5;
	public static final MusicPlayer TAG_9;
	public static final MusicPlayer TAG_4 = new MusicPlayer(4);
	public static final MusicPlayer TAG_8;
	public static final MusicPlayer TAG_7;
	public static final MusicPlayer TAG_13;
	public static final MusicPlayer TAG_6;
	static final MusicPlayer TAG_2;
	public static final MusicPlayer TAG_11;

	/**
	 * Set once by the constructor's multiplier; getTag and tagString both read it to form the same
	 * name.
	 */
	final int tag;

	static WidgetComponent[] slots;

	static {
		// Static fields initialize in textual order. TAG_4 is built at its declaration before this
		// block, and the aliases declared after the block see every constant already built. Moving
		// the alias declaration above this block would leave those aliases null.
		TAG_12 = new MusicPlayer(12);
		TAG_10 = new MusicPlayer(10);
		TAG_1 = new MusicPlayer(1);
		TAG_5 = new MusicPlayer(5);
		TAG_11 = new MusicPlayer(11);
		TAG_13 = new MusicPlayer(13);
		TAG_8 = new MusicPlayer(8);
		TAG_7 = new MusicPlayer(7);
		TAG_9 = new MusicPlayer(9);
		TAG_6 = new MusicPlayer(6);
		TAG_2 = new MusicPlayer(2);
		TAG_3 = new MusicPlayer(3);
	}

	/**
	 * The page functions the client calls by name: instance for the settings hook and the music
	 * updates, browser for the link window, launcher for the login message and worker when a live
	 * session starts. Each is its own tag, so each names its own function.
	 */
	public static final MusicPlayer instance = TAG_1, browser = TAG_2, launcher = TAG_3, worker = TAG_5;

	/** The function's name (getTag). */
	public String getName(int ignored) {
		return this.getTag(ignored);
	}

	public String getContext(int ignored) {
		return this.getTag(ignored);
	}

	/** Calls the function, discarding its result and any failure (invokeQuietly). */
	public void start(int ignored) {
		this.invokeQuietly(ignored);
	}

	/**
	 * clear and update behave like start: each calls the function without arguments and ignores
	 * any failure.
	 */
	public void clear(int ignored) {
		this.invokeQuietly(ignored);
	}

	public void update(int ignored) {
		this.invokeQuietly(ignored);
	}

	public String getTag(int ignored) {
		try {
			// The name is an underscore followed by the decimal form of the multiplied tag, and a
			// new string is built on each call.
			return "_" + 339861199 * this.tag;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.y(").append(')').toString());
		}
	}

	public void invokeQuietly(int ignored) {
		try {
			try {
				// The inner catch takes Throwable, so errors and exceptions from the invoked
				// function both vanish, and the caller cannot tell success from failure.
				this.invokeSlot(1439515746);
			} catch (Throwable failure) {
				;
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.d(").append(')').toString());
		}

	}

	public Object invokeSlot(int ignored) throws Throwable {
		try {
			// Calls the function named by getTag with no arguments and returns its result.
			// Anything it throws, checked Throwables included, propagates to the caller, while a
			// RuntimeException is wrapped first.
			return MethodInvoker.invoke(ResourceHolder.handle, this.getTag(1825490128), 1915034133);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.h(").append(')').toString());
		}
	}

	public void invokeQuietlyWithArgs(Object[] args, int ignored) {
		try {
			try {
				// Swallows failures like invokeQuietly, but passes args through invokeWithArgs.
				this.invokeWithArgs(args, -1721273165);
			} catch (Throwable failure) {
				;
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.k(").append(')').toString());
		}

	}

	/**
	 * invokeQuietlyNoArgs, invokeQuietly2 and invokeQuietly3 match invokeQuietly except that they
	 * have no outer wrapping layer.
	 */
	public void invokeQuietlyNoArgs() {
		try {
			invokeSlot(1834190137);
		} catch (Throwable ignored) { }
	}

	/**
	 * Builds the same string as getTag, without its try block.
	 */
	public String tagString() {
		return "_" + 339861199 * tag;
	}

	MusicPlayer(int tag) {
		try {
			// The given tag is multiplied before it is stored, and getTag applies its own
			// multiplier when reading it back.
			this.tag = tag * 492595247;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.<init>(").append(')').toString());
		}
	}

	/**
	 * invokeTagged, invokeRaw and invokeAlt each pass args under the tagged name and let any
	 * Throwable reach the caller, without the RuntimeException wrapping of invokeWithArgs.
	 */
	public Object invokeTagged(Object[] args) throws Throwable {
		return MethodInvoker.invokeWith(ResourceHolder.handle, this.getTag(1773784859), args, (byte)16);
	}

	public Object invokeWithArgs(Object[] args, int ignored) throws Throwable {
		try {
			return MethodInvoker.invokeWith(ResourceHolder.handle, this.getTag(1677396590), args, (byte)34);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.s(").append(')').toString());
		}
	}

	public Object invokeRaw(Object[] args) throws Throwable {
		return MethodInvoker.invokeWith(ResourceHolder.handle, this.getTag(1606396765), args, (byte)-36);
	}

	public void invokeQuietly2() {
		try {
			invokeSlot(1769056966);
		} catch (Throwable ignored) { }
	}

	public Object invokeAlt(Object[] args) throws Throwable {
		return MethodInvoker.invokeWith(ResourceHolder.handle, this.getTag(-1783040761), args, (byte)-10);
	}

	public void invokeQuietly3() {
		try {
			invokeSlot(1551659462);
		} catch (Throwable ignored) { }
	}

	static final void pushPrimaryAttribute(ScriptStack stack, byte ignored) {
		try {
			// Takes the component from the frame chosen by flagBool and pushes its renderStyle
			// onto the int stack.
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.renderStyle * 1757698437;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.qh(").append(')').toString());
		}
	}

	static final void pushComponentText(ScriptStack stack, int ignored) {
		try {
			// Pops a component id. Null text is pushed as an empty string, so scripts always get a
			// String.
			Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
			if(null == component.text) {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
			} else {
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = component.text;
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.sb(").append(')').toString());
		}
	}

	// Pops five values and pushes the linear interpolation of from..to at position within start..end
	static final void pushInterpolated(ScriptStack stack, int ignored) {
		try {
			stack.stackPtr -= 1067947485;
			int from = stack.intStack[stack.stackPtr * -638249911];
			int to = stack.intStack[-638249911 * stack.stackPtr + 1];
			int start = stack.intStack[2 + -638249911 * stack.stackPtr];
			int end = stack.intStack[3 + -638249911 * stack.stackPtr];
			int position = stack.intStack[-638249911 * stack.stackPtr + 4];
			// Example: from 0, to 100, start 10, end 20 and position 15 give 0 + 100 * 5 / 10 =
			// 50. A position outside start..end extrapolates. The multiply happens before the
			// divide, so large spans can overflow int. An end equal to start divides by zero, and
			// the resulting ArithmeticException is wrapped.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = from + (to - from) * (position - start) / (end - start);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.abr(").append(')').toString());
		}
	}

	static final void pushSecondaryAttribute(ScriptStack stack, int ignored) {
		try {
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			// Pushes the width of the component chosen by flagBool, as in pushPrimaryAttribute.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.width * 1081406103;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("ma.ps(").append(')').toString());
		}
	}
}
