/*
 * Widget2 keeps twenty-five shared instances, each tied to a widget type given at construction,
 * with an index and a parent ZoneSource. The parent may only be set to a source whose reported
 * type is the same object as that owner type. The values methods return fresh arrays of all
 * instances in one fixed order. Static helpers serve a script interpreter: they pop arguments from
 * a ScriptStack and pass a component or value to other handlers, or turn a date into a day number.
 * configure writes layout and asset settings into shared static fields and then marks assets as
 * loaded.
 */
package unnamed;

public class Widget2 {

	/**
	 * Every numeric setting is stored multiplied by its own constant, and extra is unused. Order
	 * matters: the settings and the three cleared references are written before assetsReady runs,
	 * and assetsLoaded is set only after it returns, so an exception there leaves the flag as it
	 * was.
	 */
	public static void configure(WidgetKind kind, ValueType valueType, int offsetX, int scale, int minFrameWidth, int counter, int cacheLimit, int counterSeed, int assetMode, int frameColor, int flagValue, int extra) {
		try {
			OpDispatcher.renderContext = kind;
			OpDispatcher.renderFont = valueType;
			OpDispatcher.offsetX = offsetX * 516638037;
			FrameLayout.offsetY = -724747931 * scale;
			OpDispatcher.minFrameWidth = minFrameWidth * 1673971571;
			ConfigHolder.counter = 1286142701 * counter;
			Constants2.cornerSpriteId = cacheLimit * 577987167;
			FrameConfig.edgeSpriteId = -1696740753 * counterSeed;
			OpDispatcher.assetState = assetMode * 1736450313;
			SpriteRenderer.texturePool = null;
			ServerUtil.edgeSprite = null;
			SceneLocAction.sharedBuffer = null;
			OpDispatcher.frameColor = frameColor * -1641303775;
			Constants.fontId = 2024413195 * flagValue;
			CharTest.assetsReady((byte) 38);
			OpDispatcher.assetsLoaded = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.y(").append(')').toString());
		}
	}

	/**
	 * Fixed at construction; every setParent variant compares the candidate's type to it.
	 */
	final ZoneStatus ownerType;
	/**
	 * Null until a setParent variant succeeds.
	 */
	ZoneSource         parent;
	int                index;

	Widget2(ZoneStatus type) {
		try {
			ownerType = type;
			// Starts at a nonzero stored value; getIndex multiplies before returning it.
			index = 691188689;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.<init>(").append(')').toString());
		}
	}

	public int getIndex(byte b) {
		try {
			return 1071678769 * index;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.s(").append(')').toString());
		}
	}

	/**
	 * The second argument is ignored; every setter stores the index with the same multiplier.
	 */
	public void setIndex(int i, int i1) {
		try {
			index = 691188689 * i;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.h(").append(')').toString());
		}
	}

	public int getIndex() {
		return 1071678769 * index;
	}

	public void setIndex(int i) {
		index = 691188689 * i;
	}

	public void setIndex2(int i) {
		index = 691188689 * i;
	}

	public void setIndex3(int i) {
		index = 691188689 * i;
	}

	public ZoneSource getParent() {
		return parent;
	}

	public ZoneSource getParent(int i) {
		try {
			return parent;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.k(").append(')').toString());
		}
	}

	public void setParent(ZoneSource parent) {
		// The types are compared by identity; on a mismatch, parent keeps its old value. A null
		// argument fails with NullPointerException from the getType call.
		if (parent.getType(-385370040) != ownerType) throw new IllegalArgumentException();
		else this.parent = parent;
	}

	public void setParent2(ZoneSource zoneSource) {
		if (zoneSource.getType(-125024799) != ownerType) throw new IllegalArgumentException();
		else this.parent = zoneSource;
	}

	public void setParent(ZoneSource zoneSource, int i) {
		try {
			// Same check as setParent, except that the IllegalArgumentException is caught by the
			// handler below and rethrown wrapped.
			if (zoneSource.getType(1088903387) != ownerType) throw new IllegalArgumentException();
			else this.parent = zoneSource;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.d(").append(')').toString());
		}
	}

	static final void dispatchCommand(ScriptStack state, byte b) {
		try {
			// The stack's clientRef must be a RenderBatch; any other type fails with
			// ClassCastException, which is wrapped like other failures.
			UpdateTask.pushBoundingBox((RenderBatch) state.clientRef, state, -236698640);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.avp(").append(')').toString());
		}
	}

	static final void applyName(Component player, ComponentSpec spec, ScriptStack state, int i) {
		try {
			// Pops one object; a value that is not a String fails the cast, and a null value fails
			// at equals.
			String string = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
			// The name is replaced and the layout refreshed only when it differs, so setting the
			// same name twice refreshes once.
			if (!string.equals(player.animName)) {
				player.animName = string;
				NetworkWriter.refreshLayout(player, -2139985964);
			}
			// Runs whether or not the name changed: the event fires only when the scaled shapeKey
			// is -1 and spec is not a copy.
			if (-1 == 413723477 * player.shapeKey && !spec.copied) PooledEvents.dispatchEvent(player.componentId * 987248831, -553416317);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.ei(").append(')').toString());
		}
	}

	static final void invokeCommand(ScriptStack state, int i) {
		try {
			// Pops one component hash, as invokeScript in SizeMode does, and passes the component,
			// its group entry and the stack on.
			int code = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			EventFlags.executeSetValue(Component.getDef(code), Component.groupCache[code >> 16], state, 740313707);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.fe(").append(')').toString());
		}
	}

	// Pops day, month and year and pushes the matching day number; years before 1970 are shifted back one day.
	static final void popDate(ScriptStack state, int i) {
		try {
			// Drops three slots at once, since 640768491 is three times 213589497. Day, month and
			// year then sit at consecutive positions from the new top, and the push below reuses
			// the day slot, so two slots fewer remain.
			state.stackPtr -= 640768491;
			int day = state.intStack[-638249911 * state.stackPtr];
			int month = state.intStack[1 + state.stackPtr * -638249911];
			int year = state.intStack[-638249911 * state.stackPtr + 2];
			int utc = MiscUtils.toDayNumber(Tile2.toMillis(0, 0, 12, day, month, year, -9608480));
			if (year < 1970) utc--;
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = utc;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.aqr(").append(')').toString());
		}
	}

	/**
	 * CENTER has type SCROLL and JUMP HOLDER; SMALL, HEADER, KEY, DIALOG and OVERLAY are FIXED,
	 * and the other eighteen are ROOT.
	 */
	public static final Widget2 JUMP;

	public static final Widget2 BORDER;
	public static final Widget2 VIEW;
	public static final Widget2 PANEL;
	public static final Widget2 CENTER;
	public static final Widget2 ANCHOR;
	public static final Widget2 QUEUE;
	public static final Widget2 FRAME;
	public static final Widget2 RECT;
	public static final Widget2 ZONE;
	public static final Widget2 EDGE;
	public static final Widget2 ICON;
	public static final Widget2 LABEL;
	public static final Widget2 TOOLTIP;
	public static final Widget2 EXTRA;
	public static final Widget2 WINDOW;
	public static final Widget2 MENU;
	public static final Widget2 NAV;
	public static final Widget2 UNDER;
	public static final Widget2 OVERLAY;
	public static final Widget2 DIALOG;
	public static final Widget2 KEY;
	public static final Widget2 HEADER;
	public static final Widget2 SMALL;
	/**
	 * Set at its declaration, which runs before the static block below.
	 */
	public static final Widget2 ROOT = new Widget2(WidgetType.ROOT);

	static {
		SMALL = new Widget2(WidgetType.FIXED);
		HEADER = new Widget2(WidgetType.FIXED);
		KEY = new Widget2(WidgetType.FIXED);
		DIALOG = new Widget2(WidgetType.FIXED);
		OVERLAY = new Widget2(WidgetType.FIXED);
		UNDER = new Widget2(WidgetType.ROOT);
		NAV = new Widget2(WidgetType.ROOT);
		MENU = new Widget2(WidgetType.ROOT);
		WINDOW = new Widget2(WidgetType.ROOT);
		EXTRA = new Widget2(WidgetType.ROOT);
		TOOLTIP = new Widget2(WidgetType.ROOT);
		LABEL = new Widget2(WidgetType.ROOT);
		ICON = new Widget2(WidgetType.ROOT);
		EDGE = new Widget2(WidgetType.ROOT);
		RECT = new Widget2(WidgetType.ROOT);
		ZONE = new Widget2(WidgetType.ROOT);
		FRAME = new Widget2(WidgetType.ROOT);
		QUEUE = new Widget2(WidgetType.ROOT);
		ANCHOR = new Widget2(WidgetType.ROOT);
		CENTER = new Widget2(WidgetType.SCROLL);
		PANEL = new Widget2(WidgetType.ROOT);
		VIEW = new Widget2(WidgetType.ROOT);
		BORDER = new Widget2(WidgetType.ROOT);
		JUMP = new Widget2(WidgetType.HOLDER);
	}

	/**
	 * Builds a new array on each call, so a caller may change it freely. ROOT comes first and JUMP
	 * last, and valuesAlt, valuesShort and valuesCopy give the same order.
	 */
	public static Widget2[] values() {
		return new Widget2[] { ROOT, SMALL, HEADER, KEY, DIALOG, OVERLAY, UNDER, NAV, MENU, WINDOW, EXTRA, TOOLTIP, LABEL, ICON, EDGE, RECT, ZONE, FRAME, QUEUE, ANCHOR, CENTER, PANEL, VIEW, BORDER, JUMP };
	}

	public static Widget2[] valuesAlt() {
		return new Widget2[] { ROOT, SMALL, HEADER, KEY, DIALOG, OVERLAY, UNDER, NAV, MENU, WINDOW, EXTRA, TOOLTIP, LABEL, ICON, EDGE, RECT, ZONE, FRAME, QUEUE, ANCHOR, CENTER, PANEL, VIEW, BORDER, JUMP };
	}

	/**
	 * mode is ignored; the only difference from values is that failures are wrapped.
	 */
	public static Widget2[] valuesShort(short mode) {
		try {
			return new Widget2[] { ROOT, Widget2.SMALL, HEADER, KEY, DIALOG, OVERLAY, UNDER, NAV, MENU, WINDOW, EXTRA, TOOLTIP, LABEL, ICON, Widget2.EDGE, RECT, ZONE, FRAME, QUEUE, ANCHOR, CENTER, PANEL, VIEW, BORDER, JUMP };
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("zi.y(").append(')').toString());
		}
	}

	public static Widget2[] valuesCopy() {
		return new Widget2[] { ROOT, SMALL, HEADER, KEY, DIALOG, OVERLAY, UNDER, NAV, MENU, WINDOW, EXTRA, TOOLTIP, LABEL, ICON, EDGE, RECT, ZONE, FRAME, QUEUE, ANCHOR, CENTER, PANEL, VIEW, BORDER, JUMP };
	}
}
