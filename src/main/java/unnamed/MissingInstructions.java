/*
 * Holds a set of named references, all to one object whose handler methods do nothing but throw.
 * Every field of the interface is implicitly public static final and is set to Handlers.NONE, so
 * going through any field reaches the same methods. Each method takes a ScriptStack and an int (bx
 * also takes a leading boolean). None of them reads its arguments; each throws a new
 * RuntimeException with no message, so no call returns normally and no stack or shared state
 * changes before the throw. Handlers keeps no state of its own, so calls from any thread behave
 * alike.
 */
package unnamed;

/**
 * The instruction handlers that {@link Definitions#execute} calls under short class names (yp, hp,
 * x and the rest) that no file of this program holds, and whose work nothing else in the code
 * tells: no catch tag, twin or uncalled body matches them. Each short name stands for the one
 * {@link Handlers}, whose handlers fail as a code with no case does: they throw, and execute wraps
 * the failure under its own tag.
 */
interface MissingInstructions {
	/**
	 * Interface fields are implicitly public static final, so none of these references can be
	 * reassigned. They are not compile-time constants, so the first read of any of them
	 * initializes the interface, which in turn initializes Handlers and creates NONE. Some names
	 * appear only here and not among the methods below, such as aat and aau.
	 */
	Handlers aaq = Handlers.NONE, aar = Handlers.NONE, aat = Handlers.NONE, aau = Handlers.NONE, abq = Handlers.NONE, acc = Handlers.NONE, acg = Handlers.NONE, aco = Handlers.NONE;
	/**
	 * Every field holds the same object, so a test such as aaq == zz is true. Reaching a handler
	 * through one field rather than another changes nothing about what the call does.
	 */
	Handlers acp = Handlers.NONE, acv = Handlers.NONE, adn = Handlers.NONE, aeb = Handlers.NONE, aeq = Handlers.NONE, aew = Handlers.NONE, af = Handlers.NONE, afb = Handlers.NONE;
	Handlers afk = Handlers.NONE, ago = Handlers.NONE, agp = Handlers.NONE, ahb = Handlers.NONE, ahc = Handlers.NONE, ahh = Handlers.NONE, ahj = Handlers.NONE, aht = Handlers.NONE;
	Handlers ahu = Handlers.NONE, ajj = Handlers.NONE, ajl = Handlers.NONE, ajm = Handlers.NONE, ajo = Handlers.NONE, ajp = Handlers.NONE, ajq = Handlers.NONE, ajy = Handlers.NONE;
	Handlers ak = Handlers.NONE, akc = Handlers.NONE, aki = Handlers.NONE, aks = Handlers.NONE, an = Handlers.NONE, ant = Handlers.NONE, aog = Handlers.NONE, ap = Handlers.NONE;
	/**
	 * A field's name and a method's name are not tied together by anything in the code. For
	 * example, d has a same-named method below while cg has none; which body runs depends only on
	 * the method a caller names.
	 */
	Handlers apk = Handlers.NONE, bf = Handlers.NONE, cg = Handlers.NONE, ch = Handlers.NONE, ci = Handlers.NONE, cr = Handlers.NONE, cu = Handlers.NONE, d = Handlers.NONE;
	Handlers dc = Handlers.NONE, df = Handlers.NONE, dp = Handlers.NONE, ep = Handlers.NONE, eq = Handlers.NONE, es = Handlers.NONE, ex = Handlers.NONE, ey = Handlers.NONE;
	Handlers fo = Handlers.NONE, fp = Handlers.NONE, fq = Handlers.NONE, gk = Handlers.NONE, gq = Handlers.NONE, gr = Handlers.NONE, h = Handlers.NONE, hf = Handlers.NONE;
	/**
	 * Of the names on this line, hi, hn and hq are also method names below, while hp, hf and hg
	 * are not. Because every field points at NONE, any of them can still reach any method.
	 */
	Handlers hg = Handlers.NONE, hh = Handlers.NONE, hi = Handlers.NONE, hl = Handlers.NONE, hm = Handlers.NONE, hn = Handlers.NONE, hp = Handlers.NONE, hq = Handlers.NONE;
	Handlers hr = Handlers.NONE, hs = Handlers.NONE, ih = Handlers.NONE, j = Handlers.NONE, je = Handlers.NONE, jh = Handlers.NONE, jl = Handlers.NONE, jp = Handlers.NONE;
	Handlers jt = Handlers.NONE, jz = Handlers.NONE, k = Handlers.NONE, kb = Handlers.NONE, kn = Handlers.NONE, kp = Handlers.NONE, la = Handlers.NONE, lb = Handlers.NONE;
	Handlers ld = Handlers.NONE, le = Handlers.NONE, lf = Handlers.NONE, lg = Handlers.NONE, lh = Handlers.NONE, lw = Handlers.NONE, lx = Handlers.NONE, ly = Handlers.NONE;
	Handlers mc = Handlers.NONE, md = Handlers.NONE, mf = Handlers.NONE, mh = Handlers.NONE, mi = Handlers.NONE, mq = Handlers.NONE, mr = Handlers.NONE, ni = Handlers.NONE;
	/**
	 * The names run in lexical order across these lines, so a name can be found from its letters
	 * alone. A new entry placed in that order keeps the list searchable.
	 */
	Handlers nl = Handlers.NONE, nn = Handlers.NONE, np = Handlers.NONE, nt = Handlers.NONE, o = Handlers.NONE, oa = Handlers.NONE, ob = Handlers.NONE, oe = Handlers.NONE;
	Handlers oh = Handlers.NONE, ok = Handlers.NONE, oz = Handlers.NONE, pb = Handlers.NONE, pd = Handlers.NONE, pg = Handlers.NONE, ph = Handlers.NONE, pj = Handlers.NONE;
	Handlers pm = Handlers.NONE, pz = Handlers.NONE, qj = Handlers.NONE, qm = Handlers.NONE, qt = Handlers.NONE, qu = Handlers.NONE, qv = Handlers.NONE, qy = Handlers.NONE;
	Handlers ra = Handlers.NONE, rb = Handlers.NONE, ri = Handlers.NONE, rp = Handlers.NONE, ru = Handlers.NONE, ry = Handlers.NONE, s = Handlers.NONE, si = Handlers.NONE;
	Handlers so = Handlers.NONE, sp = Handlers.NONE, sr = Handlers.NONE, sw = Handlers.NONE, ta = Handlers.NONE, tb = Handlers.NONE, te = Handlers.NONE, tf = Handlers.NONE;
	Handlers tj = Handlers.NONE, to = Handlers.NONE, tp = Handlers.NONE, tq = Handlers.NONE, tr = Handlers.NONE, tt = Handlers.NONE, tz = Handlers.NONE, u = Handlers.NONE;
	Handlers ua = Handlers.NONE, ub = Handlers.NONE, uc = Handlers.NONE, ue = Handlers.NONE, ug = Handlers.NONE, uh = Handlers.NONE, uk = Handlers.NONE, un = Handlers.NONE;
	Handlers uw = Handlers.NONE, uy = Handlers.NONE, uz = Handlers.NONE, va = Handlers.NONE, vb = Handlers.NONE, vt = Handlers.NONE, wb = Handlers.NONE, wc = Handlers.NONE;
	Handlers wd = Handlers.NONE, wh = Handlers.NONE, wi = Handlers.NONE, wk = Handlers.NONE, wm = Handlers.NONE, wu = Handlers.NONE, ww = Handlers.NONE, wy = Handlers.NONE;
	Handlers x = Handlers.NONE, xf = Handlers.NONE, xg = Handlers.NONE, xh = Handlers.NONE, xi = Handlers.NONE, xk = Handlers.NONE, xl = Handlers.NONE, y = Handlers.NONE;
	Handlers ya = Handlers.NONE, yi = Handlers.NONE, yn = Handlers.NONE, yp = Handlers.NONE, yq = Handlers.NONE, yu = Handlers.NONE, z = Handlers.NONE, zb = Handlers.NONE;
	/**
	 * Adding a name here means one more field set to Handlers.NONE like the rest. That needs no
	 * change to Handlers, because every field already reaches all its methods.
	 */
	Handlers zf = Handlers.NONE, zg = Handlers.NONE, zk = Handlers.NONE, zo = Handlers.NONE, zs = Handlers.NONE, zv = Handlers.NONE, zz = Handlers.NONE;

	/** The handlers themselves: each fails as an unknown instruction code does. */
	final class Handlers {
		/**
		 * NONE is the object every field above refers to, created once when Handlers is
		 * initialized. Handlers is final, so no subclass can override these methods to change what
		 * they do; different behaviour needs a different class. Handlers has no instance fields,
		 * so this instance and any other behave identically.
		 */
		static final Handlers NONE = new Handlers();

		/**
		 * Neither argument is read. A null frame therefore still produces this plain
		 * RuntimeException, not a NullPointerException.
		 */
		void a(ScriptStack frame, int dummy) {
			// The exception has no message and no cause, so its stack trace is the only sign of
			// which handler ran. RuntimeException is unchecked, so neither this method nor its
			// callers need a throws clause. The throw comes before any work, so the frame is left
			// exactly as it was passed in.
			throw new RuntimeException();
		}

		/**
		 * The int argument is never read. Passing 0, -1 or any other value ends in the same throw.
		 */
		void aa(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aae(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aaf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aak(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aal(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aam(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aan(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * aaq is one of the names shared by a field and a method. A call of aaq.aaq(frame, 0)
		 * reaches this body and throws.
		 */
		void aaq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aar(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aay(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void abx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aca(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ace(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void acn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void adc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void adn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void adw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void adx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ady(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aec(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aee(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aeg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aeh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aej(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aep(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aey(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aez(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afe(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void afx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agd(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void agy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aha(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahe(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aht(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ahy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aib(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aic(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aig(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ain(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aiq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void air(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ais(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ait(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aiu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aiy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aiz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aja(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aju(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ajx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akd(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ake(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aki(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aks(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aky(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void akz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ala(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ald(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ali(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * all, like and further down, is an ordinary identifier in Java and not a keyword, so the
		 * declaration compiles as written.
		 */
		void all(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void als(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aly(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void alz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ama(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void amd(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void amg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ami(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aml(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ams(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void amw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void amx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * and is a legal method name for the same reason. Calling it behaves like every other
		 * handler here.
		 */
		void and(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ann(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ano(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ant(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void anv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void any(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aoa(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aob(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aoe(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aof(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aom(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aon(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aos(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aou(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aov(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aph(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void api(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void apz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aql(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aqx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ard(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ars(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void arv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ary(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ase(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ass(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void asy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void at(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ata(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ate(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ath(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ati(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atj(ScriptStack frame, int dummy) {
			// A new exception object is created on every call, and nothing is cached between
			// calls. Two calls in a row therefore give two distinct exceptions, each with its own
			// stack trace.
			throw new RuntimeException();
		}

		void atk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ato(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void att(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void atv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aty(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void auc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aue(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void auf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aug(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void auh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aul(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aup(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aus(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void auu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void auw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void aux(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ava(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ave(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void avz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void awb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void awd(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void awf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void awq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ax(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ay(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * These methods have no access modifier, so they are package-private even though Handlers
		 * itself is implicitly public inside the interface. Only code in package unnamed can call
		 * them.
		 */
		void b(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * Unlike its neighbours, bx takes a leading boolean before the frame, so a caller must
		 * pass three arguments in this order. The boolean is ignored like the others, so true and
		 * false both end in the same throw.
		 */
		void bx(boolean flag, ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void by(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void bz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void c(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ce(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void cs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void d(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void h(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void hi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void hn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void hq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void hr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ia(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ig(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void io(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ir(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void it(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void iu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void jb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void jw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void kf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void km(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void le(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ly(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void mp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ms(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void n(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void nf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void np(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ob(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void og(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void oi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void oq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ou(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ox(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void pa(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void pk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void q(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void qr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void qv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void r(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void rg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void rt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void rz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void sl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void sp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void t(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ta(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void th(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tm(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tn(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void to(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void tx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		/**
		 * Constructing a RuntimeException fills in its stack trace, so the cost of each call grows
		 * with the depth of the calling stack, even though the method body does nothing else.
		 */
		void u(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ub(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ue(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void um(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void up(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void uz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void va(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void vz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wa(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void we(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wf(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wk(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wt(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void wv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void x(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xh(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xo(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void xz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void y(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ya(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yc(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void ye(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yg(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yi(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yq(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yx(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yy(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void yz(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void z(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void za(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zb(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zj(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zl(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zp(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zr(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zs(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zu(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zv(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zw(ScriptStack frame, int dummy) {
			throw new RuntimeException();
		}

		void zy(ScriptStack frame, int dummy) {
			// The method list ends here, in the same lexical order as the fields. A new handler
			// would take the (ScriptStack, int) shape shared by all but bx, unless its caller
			// passes more arguments, as bx's does.
			throw new RuntimeException();
		}
	}
}
