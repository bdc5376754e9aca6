package unnamed;

import java.awt.Canvas;

/**
 * The states an ActionController passes through, in order: the order field ranks them.
 */
public class GameWindow {
	public static final GameWindow WAITING;
	public static final GameWindow READY;
	public static final GameWindow RUNNING;
	public static final GameWindow STOPPING;
	public static final GameWindow STOPPED;
	public static final GameWindow DONE;
	static final GameWindow RELEASED;
	public static final GameWindow INACTIVE;
	public static final GameWindow PATH_SET;
	/**
	 * Created in its declaration, so it exists before the static block builds the other states.
	 */
	static final GameWindow INITIAL = new GameWindow(0);
	public final int order;

	static {
		PATH_SET = new GameWindow(1);
		WAITING = new GameWindow(2);
		READY = new GameWindow(3);
		RUNNING = new GameWindow(4);
		STOPPING = new GameWindow(5);
		STOPPED = new GameWindow(6);
		DONE = new GameWindow(7);
		RELEASED = new GameWindow(8);
		INACTIVE = new GameWindow(9);
	}

	/**
	 * Other names the callers use for some of the states.
	 */
	public static final GameWindow QUEUED = PATH_SET;
	public static final GameWindow LOADING = WAITING;
	public static final GameWindow PLAYING = RUNNING;
	public static final GameWindow FADING = STOPPING;
	public static final GameWindow stopped = STOPPED;
	public static final GameWindow FINISHED = DONE;
	public static final GameWindow finished = DONE;
	public static final GameWindow FREE = RELEASED;

	public static Canvas canvas;

	GameWindow(int i) {
		try {
			this.order = 1311533029 * i;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.<init>(" + ')');
		}
	}

	static final void jumpIfZero(ScriptStack stack, int i) {
		try {
			// The branch offset is read from the aux stack and added only when the popped value is
			// 0.
			if (stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 0)
				stack.frameSeed += stack.auxIntStack[stack.frameSeed * 373923557]
						* 1790177005;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.bi(" + ')');
		}
	}

	static final void setTrimmedText(Component component, ComponentSpec spec,
			ScriptStack stack, int i) {
		try {
			String string = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			// When readIntArray returns non-null, the last character is dropped first. An empty
			// string would throw here.
			if (null != ElementQueue.readIntArray(string, stack, 909079923))
				string = string.substring(0, string.length() - 1);
			component.cachedInts = GameConstants.buildHook(string, stack, 542572509);
			component.parsed = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.ng(" + ')');
		}
	}

	static final void pushIsFull(ScriptStack stack, int i) {
		try {
			// Pushes 1 only when the load stage is exactly 100.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1856473399 * FlagSet.loadStage == 100 ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.ahw(" + ')');
		}
	}

	/**
	 * The result always has one byte per char. Chars 1..127 and 160..255 are copied directly,
	 * listed others get their byte from the chain, and the rest, including NUL, become '?' (63).
	 * For example, "A€" gives {65, -128}.
	 */
	public static byte[] encodeCp1252(CharSequence charSequence, int i) {
		try {
			int length = charSequence.length();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				char c = charSequence.charAt(index);
				if ((c <= 0 || c >= 128) && (c < 160 || c > 255))
					if ('\u20ac' == c)
						bytes[index] = (byte) -128;
					else if (c == 8218)
						bytes[index] = (byte) -126;
					else if ('\u0192' == c)
						bytes[index] = (byte) -125;
					else if ('\u201e' == c)
						bytes[index] = (byte) -124;
					else if (c == 8230)
						bytes[index] = (byte) -123;
					else if (c == 8224)
						bytes[index] = (byte) -122;
					else if ('\u2021' == c)
						bytes[index] = (byte) -121;
					else if (c == 710)
						bytes[index] = (byte) -120;
					else if (c == 8240)
						bytes[index] = (byte) -119;
					else if (c == 352)
						bytes[index] = (byte) -118;
					else if (c == 8249)
						bytes[index] = (byte) -117;
					else if ('\u0152' == c)
						bytes[index] = (byte) -116;
					else if (c == 381)
						bytes[index] = (byte) -114;
					else if ('\u2018' == c)
						bytes[index] = (byte) -111;
					else if (c == 8217)
						bytes[index] = (byte) -110;
					else if (c == 8220)
						bytes[index] = (byte) -109;
					else if (c == 8221)
						bytes[index] = (byte) -108;
					else if ('\u2022' == c)
						bytes[index] = (byte) -107;
					else if (c == 8211)
						bytes[index] = (byte) -106;
					else if ('\u2014' == c)
						bytes[index] = (byte) -105;
					else if ('\u02dc' == c)
						bytes[index] = (byte) -104;
					else if (c == 8482)
						bytes[index] = (byte) -103;
					else if ('\u0161' == c)
						bytes[index] = (byte) -102;
					else if ('\u203a' == c)
						bytes[index] = (byte) -101;
					else if ('\u0153' == c)
						bytes[index] = (byte) -100;
					else if ('\u017e' == c)
						bytes[index] = (byte) -98;
					else if (c == 376)
						bytes[index] = (byte) -97;
					else
						bytes[index] = (byte) 63;
				else
					bytes[index] = (byte) c;
			}
			return bytes;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.d(" + ')');
		}
	}

	/**
	 * Builds a new array on each call, in a fixed order.
	 */
	static ScriptOps2[] getTypes(int i) {
		try {
			return (new ScriptOps2[] { ScriptOps2.y, ScriptOps2.s,
					ScriptOps2.h_2, ScriptOps2.k_2, ScriptOps2.d,
					ScriptOps2.o, ScriptOps2.u, ScriptOps2.n, ScriptOps2.m,
					ScriptOps2.w, ScriptOps2.x, ScriptOps2.t, ScriptOps2.l,
					ScriptOps2.i, ScriptOps2.e, ScriptOps2.r, ScriptOps2.z,
					ScriptOps2.f, ScriptOps2.q, ScriptOps2.a, ScriptOps2.c,
					ScriptOps2.p, ScriptOps2.v, ScriptOps2.b, ScriptOps2.j,
					ScriptOps2.g, ScriptOps2.af, ScriptOps2.ap,
					ScriptOps2.aw, ScriptOps2.as, ScriptOps2.at,
					ScriptOps2.av, ScriptOps2.ac, ScriptOps2.al,
					ScriptOps2.aj, ScriptOps2.ai, ScriptOps2.am,
					ScriptOps2.ak, ScriptOps2.ab, ScriptOps2.ad,
					ScriptOps2.ax, ScriptOps2.az, ScriptOps2.ae,
					ScriptOps2.ao, ScriptOps2.ay, ScriptOps2.ah,
					ScriptOps2.ag, ScriptOps2.aa, ScriptOps2.ar,
					ScriptOps2.an, ScriptOps2.au, ScriptOps2.aq,
					ScriptOps2.bb, ScriptOps2.ba, ScriptOps2.bu,
					ScriptOps2.bf, ScriptOps2.bi, ScriptOps2.bj,
					ScriptOps2.bz, ScriptOps2.bn, ScriptOps2.bg,
					ScriptOps2.br, ScriptOps2.bt, ScriptOps2.bx,
					ScriptOps2.bd, ScriptOps2.bc, ScriptOps2.bh,
					ScriptOps2.bs, ScriptOps2.by, ScriptOps2.bq,
					ScriptOps2.bv, ScriptOps2.be, ScriptOps2.bp,
					ScriptOps2.bk, ScriptOps2.bm, ScriptOps2.bo,
					ScriptOps2.bl, ScriptOps2.bw, ScriptOps2.cq,
					ScriptOps2.cy, ScriptOps2.cw, ScriptOps2.ca,
					ScriptOps2.cf, ScriptOps2.cd, ScriptOps2.cs,
					ScriptOps2.ce, ScriptOps2.co, ScriptOps2.ck,
					ScriptOps2.ch, ScriptOps2.cn, ScriptOps2.cu,
					ScriptOps2.cz, ScriptOps2.cx, ScriptOps2.cc,
					ScriptOps2.cg, ScriptOps2.cl, ScriptOps2.cp,
					ScriptOps2.ct, ScriptOps2.cj, ScriptOps2.cr,
					ScriptOps2.cb, ScriptOps2.cv, ScriptOps2.ci,
					ScriptOps2.cm, ScriptOps2.dw, ScriptOps2.dh,
					ScriptOps2.dg, ScriptOps2.dj_2, ScriptOps2.dy,
					ScriptOps2.db, ScriptOps2.di, ScriptOps2.de,
					ScriptOps2.do__2, ScriptOps2.da, ScriptOps2.dn,
					ScriptOps2.dp, ScriptOps2.dv, ScriptOps2.dq,
					ScriptOps2.dd, ScriptOps2.dx, ScriptOps2.dl,
					ScriptOps2.ds, ScriptOps2.dc, ScriptOps2.dm,
					ScriptOps2.dz });
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.y(" + ')');
		}
	}

	static final void branchIfNotEqual(ScriptStack stack, byte i) {
		try {
			// Two values are taken from the stack, and the jump happens only when they differ.
			stack.stackPtr -= 427178994;
			if (stack.intStack[stack.stackPtr * -638249911] != stack.intStack[1 + stack.stackPtr
					* -638249911])
				stack.frameSeed += 1790177005 * stack.auxIntStack[373923557 * stack.frameSeed];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "pu.j(" + ')');
		}
	}
}
