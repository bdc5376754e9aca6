package unnamed;

/**
 * Holds a title and three arrays read from one byte buffer. Layout as read by load and decode: a
 * version that must be 4, the title, three counts, then that many ht entries, that many ht entries
 * again, then the ga entries, in that order.
 */
public class Definitions {
	static final int VERSION_TYPE = 2;
	String title;
	/**
	 * Equals the literal 4 that load and decode check. Those checks do not read this field, so a
	 * format change must edit all three places together.
	 */
	static final int EXPECTED_VERSION = 4;
	ht[] firstTable;
	ht[] secondTable;
	ga[] thirdTable;
	static final int FLAG_LIMIT = 256;
	static int cachedTick;

	/**
	 * Runtime failures inside load are already passed to vj.s with gc.y(). Here the result goes
	 * through vj.s again with gc.<init>(). A version mismatch arrives as ake, which is not caught.
	 */
	public Definitions(byte[] data) throws ake {
		try {
			load(data, -619302312);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.<init>(" + ')');
		}
	}

	/**
	 * Same reads as decode, but any RuntimeException is handed to vj.s with the tag gc.y(). ake is
	 * checked and is not caught here.
	 */
	void load(byte[] data, int dummy) throws ake {
		try {
			gk buffer = new gk(data);
			int version = buffer.y((byte) -128);
			// Checked before any field is written, so a mismatch leaves title and all three arrays
			// as they were.
			if (version != 4) {
				throw new ake(this, version, 4);
			}

			this.title = buffer.s((byte) 4);
			// All three counts come before any entry, so every array is sized before the first
			// entry is read. A zero count gives an empty array and its loop is skipped. A negative
			// count throws NegativeArraySizeException, which here reaches vj.s.
			this.firstTable = new ht[buffer.y((byte) -128)];
			this.secondTable = new ht[buffer.y((byte) -128)];
			this.thirdTable = new ga[buffer.y((byte) -128)];
			int i = 0;
			// Each slot gets a new ht before its read. If a read throws partway, title and the
			// arrays already assigned keep their new values, and the unread slots stay null.
			while (i < this.firstTable.length) {
				this.firstTable[i] = new ht();
				this.firstTable[i].y(buffer, (byte) 92);
				i++;
			}

			i = 0;
			while (i < this.secondTable.length) {
				this.secondTable[i] = new ht();
				this.secondTable[i].y(buffer, (byte) 28);
				i++;
			}

			i = 0;
			// ga entries are read last, after both ht arrays; swapping loop order would misread
			// the buffer.
			while (i < this.thirdTable.length) {
				this.thirdTable[i] = new ga();
				this.thirdTable[i].y(buffer, -146751131);
				i++;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "gc.y(" + ')');
		}
	}

	/**
	 * Reads the same layout as load but with no catch, so any RuntimeException,
	 * NegativeArraySizeException included, reaches the caller as thrown. A failure partway leaves
	 * the same partly replaced state as in load.
	 */
	void decode(byte[] data) throws ake {
		gk buffer = new gk(data);
		int version = buffer.y((byte) -128);
		// As in load, nothing is written before this check.
		if (version != 4) {
			throw new ake(this, version, 4);
		}
		this.title = buffer.s((byte) 108);
		this.firstTable = new ht[buffer.y((byte) -128)];
		this.secondTable = new ht[buffer.y((byte) -128)];
		this.thirdTable = new ga[buffer.y((byte) -128)];
		int i = 0;
		while (i < this.firstTable.length) {
			this.firstTable[i] = new ht();
			this.firstTable[i].y(buffer, (byte) -117);
			i++;
		}

		i = 0;
		while (i < this.secondTable.length) {
			this.secondTable[i] = new ht();
			this.secondTable[i].y(buffer, (byte) -34);
			i++;
		}

		i = 0;
		while (i < this.thirdTable.length) {
			this.thirdTable[i] = new ga();
			this.thirdTable[i].y(buffer, -146751131);
			i++;
		}
	}

	/**
	 * Acts only when h.am * 1634011697 equals exactly 100 under 32-bit wraparound. It then stores
	 * 1737930420 in h.am. Any other value returns with no write.
	 */
	public static void reset(byte dummy) {
		try {
			if (100 != h.am * 1634011697) {
				return;
			}
			h.am = 1737930420;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.u(" + ')');
		}
	}

	/**
	 * Turns two adjacent int slots into one 1/0 result; opcode 447 in execute routes here.
	 */
	static void compare(wa frame, byte dummy) {
		try {
			// The index is frame.n * -638249911. The slots at index - 2 and index - 1 are read,
			// and the 1 or 0 result overwrites the index - 2 slot. The index - 1 slot is not
			// cleared.
			frame.u[frame.n * -638249911 - 2] = (gg.hf
					.y(frame.u[-638249911 * frame.n - 2], (byte) 2).x(sj.dz,
					frame.u[-638249911 * frame.n - 1], -585030402) ? 1 : 0);
			// 213589497 * -638249911 wraps to 1 in 32-bit arithmetic, so this subtraction lowers
			// frame.n * -638249911 by exactly one. Both reads above must run before this line,
			// because afterwards the same expression names different slots.
			frame.n -= 213589497;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.m(" + ')');
		}
	}

	/**
	 * Returns e.u_2, or xg.y in its place when e.u_2 is null.
	 */
	public static xg getActiveOrDefault(byte dummy) {
		try {
			if (e.u_2 == null) {
				return xg.y;
			}
			return e.u_2;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.w(" + ')');
		}
	}

	// Dispatches a script instruction to its handler by opcode.
	final static void execute(qb command, wa frame, byte b)
			throws akq, akp {
		// Only RuntimeException is caught, so the checked akq and akp from handlers reach the
		// caller as thrown.
		try {
			// The switch key is command.art * 2084383715, not the raw field. Codes 137, 232, 270,
			// 319 and 901 have no case. They, and any value outside 0 .. 1162, fall to the default
			// and throw.
			switch (command.art * 2084383715) {
			case 0:
				hb.pr(frame, -388146959);
				break;
			case 1:
				yp.aju(frame, 71951688);
				break;
			case 2:
				hp.wv(frame, (byte) 71);
				break;
			case 3:
				x.zw(frame, (short) -29581);
				break;
			case 4:
				el.ws(frame, -2018978955);
				break;
			case 5:
				ps.ui(frame, 175251167);
				break;
			case 6:
				qc.arr(frame, -621791289);
				break;
			case 7:
				aaj.adh(frame, (byte) 98);
				break;
			case 8:
				vb.nf(frame, (byte) 44);
				break;
			case 9:
				amr.amp(frame, (byte) -49);
				break;
			case 10:
				qm.kk(frame, 468896035);
				break;
			case 11:
				wf.ln(frame, 663219923);
				break;
			case 12:
				zi.fe(frame, -1504247129);
				break;
			case 13:
				eb.avd(frame, -1479674691);
				break;
			case 14:
				dw.ahv(frame, (byte) 75);
				break;
			case 15:
				ph.ny(frame, (short) -2104);
				break;
			case 16:
				xi.q(frame, (byte) 116);
				break;
			case 17:
				sr.ou(frame, -1603822883);
				break;
			case 18:
				aby.px(frame, -767079671);
				break;
			case 19:
				da.fp(frame, -886458496);
				break;
			case 20:
				pu.bi(frame, -1840481390);
				break;
			case 21:
				hy.rk(frame, -1152712465);
				break;
			case 22:
				mi.aks(frame, -1162543567);
				break;
			case 23:
				oi.aeb(frame, (short) 28237);
				break;
			case 24:
				g.vx(frame, 658705631);
				break;
			case 25:
				aco.hk(frame, 1990876197);
				break;
			case 26:
				ch.ajh(frame, (byte) -56);
				break;
			case 27:
				le.alo(frame, (short) 28680);
				break;
			case 28:
				um.avv(frame, (byte) 0);
				break;
			case 29:
				yv.ana(frame, 1798305684);
				break;
			case 30:
				rj.ci(frame, 263435081);
				break;
			case 31:
				vp.ut(frame, 901867970);
				break;
			case 32:
				vt.tr(frame, (byte) 3);
				break;
			case 33:
				ue.cs(frame, (byte) 4);
				break;
			case 34:
				um.lb(frame, 622567574);
				break;
			case 35:
				qp.bd(frame, -647273454);
				break;
			case 36:
				pg.arn(frame, -1123804268);
				break;
			case 37:
				fe.so(frame, (byte) -79);
				break;
			case 38:
				fr.rs(frame, 2052936069);
				break;
			case 39:
				aat.hi(frame, 1956391520);
				break;
			case 40:
				pb.c(frame, -1305439623);
				break;
			case 41:
				ii.ans(frame, (byte) -10);
				break;
			case 42:
				h.auh(frame, (byte) 101);
				break;
			case 43:
				aks.anm(frame, (byte) -50);
				break;
			case 44:
				mq.alz(frame, (byte) -70);
				break;
			case 45:
				df.uj(frame, 1483565422);
				break;
			case 46:
				akn.li(frame, 191312465);
				break;
			case 47:
				ir.vl(frame, 149003655);
				break;
			case 48:
				sd.tq(frame, 839155243);
				break;
			case 49:
				oo.dz(frame, -1396518472);
				break;
			case 50:
				vv.arq(frame, -1989007303);
				break;
			case 51:
				tc.ahg(frame, -344382470);
				break;
			case 52:
				vz.vn(frame, 1447341451);
				break;
			case 53:
				adn.yq(frame, 417932266);
				break;
			case 54:
				ox.adm(frame, -1666874835);
				break;
			case 55:
				ps.aiw(frame, 1801559485);
				break;
			case 56:
				fs.akm(frame, (short) -6791);
				break;
			case 57:
				ec.pj(frame, -2133178225);
				break;
			case 58:
				in.aqe(frame, -1464646928);
				break;
			case 59:
				ep.ano(frame, -2116445057);
				break;
			case 60:
				je.afn(frame, 1406544808);
				break;
			case 61:
				of.us(frame, 1924141948);
				break;
			case 62:
				fa.abg(frame, (byte) -121);
				break;
			case 63:
				xk.ir(frame, 1357910889);
				break;
			case 64:
				acc.ain(frame, -570185431);
				break;
			case 65:
				lo.zf(frame, 1806760285);
				break;
			case 66:
				ri.uz(frame, -1442531092);
				break;
			case 67:
				fg.ex(frame, -1361360780);
				break;
			case 68:
				ajs.pp(frame, (byte) -59);
				break;
			case 69:
				vl.aol(frame, (byte) 24);
				break;
			case 70:
				hd.abd(frame, 1659366209);
				break;
			case 71:
				sm.agt(frame, 1992057209);
				break;
			case 72:
				pn.avh(frame, -153915432);
				break;
			case 73:
				lg.acm(frame, -1610106718);
				break;
			case 74:
				uo.amr(frame, -411488801);
				break;
			case 75:
				dh.afu(frame, -1708069127);
				break;
			case 76:
				sl.ca(frame, 741696619);
				break;
			case 77:
				ci.fg(frame, (byte) 1);
				break;
			case 78:
				ln.sx(frame, 1927211017);
				break;
			case 79:
				wh.ary(frame, (byte) 50);
				break;
			case 80:
				ags.abl(frame, 802762924);
				break;
			case 81:
				kn.all(frame, -1928024428);
				break;
			case 82:
				g.amt(frame, -939840387);
				break;
			case 83:
				hf.ais(frame, -1530942625);
				break;
			case 84:
				s.agl(frame, (byte) -115);
				break;
			case 85:
				rm.act(frame, -2034000066);
				break;
			case 86:
				qb.vp(frame, (byte) -95);
				break;
			case 87:
				wh.abm(frame, 1161906480);
				break;
			case 88:
				lt.aoo(frame, -2080661491);
				break;
			case 89:
				ln.ash(frame, 1448155368);
				break;
			case 90:
				se.aqb(frame, 699820552);
				break;
			case 91:
				rp.bs(frame, 1567919842);
				break;
			case 92:
				zv.any(frame, 1015928561);
				break;
			case 93:
				rd.qb(frame, 1496486651);
				break;
			case 94:
				ee.jc(frame, (byte) 68);
				break;
			case 95:
				hz.ea(frame, (byte) 0);
				break;
			case 96:
				xj.qn(frame, 994675866);
				break;
			case 97:
				of.vd(frame, -1567311172);
				break;
			case 98:
				unnamed.b.avk(frame, 687773441);
				break;
			case 99:
				rr.rv(frame, (byte) 29);
				break;
			case 100:
				mh.ajo(frame, (byte) 46);
				break;
			case 101:
				ud.adv(frame, (byte) 0);
				break;
			case 102:
				vr.ajc(frame, (byte) -77);
				break;
			case 103:
				tr.ase(frame, -289785518);
				break;
			case 104:
				of.qp(frame, -1057667961);
				break;
			case 105:
				fp.agd(frame, (byte) -108);
				break;
			case 106:
				sh.avt(frame, 792373610);
				break;
			case 107:
				hb.ani(frame, 1547096749);
				break;
			case 108:
				mc.ave(frame, 1940288015);
				break;
			case 109:
				he.e(frame, 513882918);
				break;
			case 110:
				amq.aqd(frame, (byte) 53);
				break;
			case 111:
				um.aqf(frame, 65280);
				break;
			case 112:
				lz.xn(frame, 503171601);
				break;
			case 113:
				ij.ak(frame, -1255381708);
				break;
			case 114:
				zv.aug(frame, -989760554);
				break;
			case 115:
				ua.abi(frame, -737174266);
				break;
			case 116:
				mq.abo(frame, 2016842302);
				break;
			case 117:
				tc.aqp(frame, 1448750258);
				break;
			case 118:
				vt.apn(frame, -1243817506);
				break;
			case 119:
				hq.atk(frame, (byte) 68);
				break;
			case 120:
				ph.afg(frame, (byte) 52);
				break;
			case 121:
				gq.aca(frame, -205441605);
				break;
			case 122:
				adz.amy(frame, (byte) 0);
				break;
			case 123:
				pg.aux(frame, -2141106461);
				break;
			case 124:
				ags.afy(frame, (byte) -121);
				break;
			case 125:
				hs.ahy(frame, -613910189);
				break;
			case 126:
				oz.apt(frame, (byte) 114);
				break;
			case 127:
				wi.aql(frame, 805443213);
				break;
			case 128:
				eq.fo(frame, (short) 10182);
				break;
			case 129:
				fe.afa(frame, (short) 32767);
				break;
			case 130:
				lt.apu(frame, -16506741);
				break;
			case 131:
				i.au(frame, 1598506715);
				break;
			case 132:
				od.mu(frame, (byte) -34);
				break;
			case 133:
				jp.ass(frame, (byte) -101);
				break;
			case 134:
				db.aex(frame, -1045589947);
				break;
			case 135:
				q.apa(frame, (byte) -101);
				break;
			case 136:
				oi.aei(frame, 113546532);
				break;
			case 138:
				rj.ed(frame, (byte) 0);
				break;
			case 139:
				nl.h(frame, 215720552);
				break;
			case 140:
				qw.yp(frame, 1942207723);
				break;
			case 141:
				lv.do__2(frame, -2097040019);
				break;
			case 142:
				dw.jv(frame, -1051395117);
				break;
			case 143:
				ps.adg(frame, 857707289);
				break;
			case 144:
				hj.nx(frame, -661063418);
				break;
			case 145:
				cn.ahz(frame, (byte) -67);
				break;
			case 146:
				aaq.yc(frame, (byte) 126);
				break;
			case 147:
				je.ars(frame, 146184540);
				break;
			case 148:
				dh.aaj(frame, -718566307);
				break;
			case 149:
				hc.aox(frame, -494470550);
				break;
			case 150:
				dz.oc(frame, 2088165582);
				break;
			case 151:
				dk.ahq(frame, 1609022153);
				break;
			case 152:
				ld.zp(frame, (byte) 86);
				break;
			case 153:
				gg.afh(frame, 302474552);
				break;
			case 154:
				tw.akr(frame, 1436735169);
				break;
			case 155:
				jl.uy(frame, 732372492);
				break;
			case 156:
				yq.xh(frame, (byte) 0);
				break;
			case 157:
				ga.gc(frame, -251313429);
				break;
			case 158:
				up.sn(frame, -1640531527);
				break;
			case 159:
				an.cz(frame, 1121212283);
				break;
			case 160:
				ic.zo(frame, -606992225);
				break;
			case 161:
				nn.wf(frame, -1053040201);
				break;
			case 162:
				ft.pn(frame, -1812216978);
				break;
			case 163:
				ff.tk(frame, 939620871);
				break;
			case 164:
				uh.yx(frame, (short) 22423);
				break;
			case 165:
				ta.abu(frame, -1956857915);
				break;
			case 166:
				oq.ro(frame, 121072874);
				break;
			case 167:
				da.auo(frame, (byte) 61);
				break;
			case 168:
				h.sp(frame, 1714887511);
				break;
			case 169:
				lp.cr(frame, (byte) 1);
				break;
			case 170:
				pw.aaa(frame, (byte) -97);
				break;
			case 171:
				gz.alj(frame, 1789923483);
				break;
			case 172:
				ep.apk(frame, -932189232);
				break;
			case 173:
				zk.ig(frame, (byte) -70);
				break;
			case 174:
				aco.tg(frame, 2086824930);
				break;
			case 175:
				aao.age(frame, 1205085592);
				break;
			case 176:
				ay.ul(frame, (byte) 2);
				break;
			case 177:
				y.ab(frame, (short) -27670);
				break;
			case 178:
				aog.afo(frame, (byte) -42);
				break;
			case 179:
				mr.aep(frame, (short) 160);
				break;
			case 180:
				aau.we(frame, (short) -17132);
				break;
			case 181:
				ue.bq(frame, 1637455551);
				break;
			case 182:
				rn.lg(frame, -1487881798);
				break;
			case 183:
				id.re(frame, -1987062812);
				break;
			case 184:
				lf.aiy(frame, 496614336);
				break;
			case 185:
				a.gh(frame, (byte) 13);
				break;
			case 186:
				tg.anw(frame, -1558640932);
				break;
			case 187:
				zg.aja(frame, (byte) 0);
				break;
			case 188:
				yg.uf(frame, -725087185);
				break;
			case 189:
				yp.akv(frame, -1483090092);
				break;
			case 190:
				vg.yk(frame, 550925333);
				break;
			case 191:
				bf.bf(frame, -1784078948);
				break;
			case 192:
				ht.aqa(frame, 1633715341);
				break;
			case 193:
				qu.agm(frame, 1910610067);
				break;
			case 194:
				aak.yn(frame, (byte) -43);
				break;
			case 195:
				rn.l(frame, 1201246652);
				break;
			case 196:
				os.amc(frame, 2145288822);
				break;
			case 197:
				ln.akq(frame, (byte) -36);
				break;
			case 198:
				ux.aun(frame, -315405034);
				break;
			case 199:
				fn.ahr(frame, (byte) -105);
				break;
			case 200:
				gs.ajt(frame, 1534994950);
				break;
			case 201:
				ud.yh(frame, 771394219);
				break;
			case 202:
				zv.adc(frame, (byte) 1);
				break;
			case 203:
				tl.aaw(frame, 1987365178);
				break;
			case 204:
				dz.awl(frame, 1624993345);
				break;
			case 205:
				pj.agy(frame, -350292709);
				break;
			case 206:
				xf.uv(frame, (byte) 119);
				break;
			case 207:
				iy.sy(frame, -61110427);
				break;
			case 208:
				dw.aes(frame, -1860507185);
				break;
			case 209:
				gs.awp(frame, (byte) 1);
				break;
			case 210:
				wf.jn(frame, 2072879106);
				break;
			case 211:
				sm.awk(frame, -329527117);
				break;
			case 212:
				pw.aeu(frame, -634349096);
				break;
			case 213:
				lz.afp(frame, (byte) 1);
				break;
			case 214:
				uc.aul(frame, 1006951338);
				break;
			case 215:
				y.zy(frame, -996953207);
				break;
			case 216:
				px.ju(frame, -1907470302);
				break;
			case 217:
				ij.bl(frame, (byte) 0);
				break;
			case 218:
				fv.hp(frame, 1530879495);
				break;
			case 219:
				rt.kn(frame, (byte) -89);
				break;
			case 220:
				ha.oa(frame, -2143447428);
				break;
			case 221:
				ij.asf(frame, 273987609);
				break;
			case 222:
				ht.ajb(frame, -172497437);
				break;
			case 223:
				m.cg(frame, (byte) -121);
				break;
			case 224:
				ahc.xc(frame, (byte) -39);
				break;
			case 225:
				rt.sg(frame, -1367917768);
				break;
			case 226:
				ie.amo(frame, (short) 7681);
				break;
			case 227:
				aam.aor(frame, (byte) 0);
				break;
			case 228:
				ev.zg(frame, 81796548);
				break;
			case 229:
				gk.df(frame, 1910393386);
				break;
			case 230:
				vl.rj(frame, -1268895027);
				break;
			case 231:
				aw.id(frame, -819961622);
				break;
			case 233:
				mn.ats(frame, (byte) 25);
				break;
			case 234:
				ul.awu(frame, (byte) 1);
				break;
			case 235:
				tu.sq(frame, (byte) -96);
				break;
			case 236:
				pw.mk(frame, (byte) -61);
				break;
			case 237:
				ch.lm(frame, (byte) 24);
				break;
			case 238:
				at.afd(frame, 1981524506);
				break;
			case 239:
				aba.ds(frame, 322812247);
				break;
			case 240:
				tq.ahj(frame, 1071901714);
				break;
			case 241:
				zo.ac(frame, -1509165767);
				break;
			case 242:
				ap.rz(frame, -1588360999);
				break;
			case 243:
				f.si(frame, (byte) 71);
				break;
			case 244:
				kp.adx(frame, (byte) 58);
				break;
			case 245:
				is.aqk(frame, (byte) -19);
				break;
			case 246:
				an.asm(frame, 554954584);
				break;
			case 247:
				ahj.anl(frame, 762857645);
				break;
			case 248:
				tz.akz(frame, 111062297);
				break;
			case 249:
				qc.fa(frame, -1502587456);
				break;
			case 250:
				qv.awf(frame, -1855122880);
				break;
			case 251:
				agv.ahb(frame, -1557803048);
				break;
			case 252:
				ds.ahs(frame, (byte) -61);
				break;
			case 253:
				ek.se(frame, 1070091274);
				break;
			case 254:
				mq.ann(frame, 1771139167);
				break;
			case 255:
				nt.arl(frame, -266116226);
				break;
			case 256:
				xt.awm(frame, 1334391879);
				break;
			case 257:
				ep.atu(frame, -2048153131);
				break;
			case 258:
				om.ajm(frame, 196877656);
				break;
			case 259:
				ih.ahx(frame, (byte) 19);
				break;
			case 260:
				o.aan(frame, (byte) 8);
				break;
			case 261:
				sm.nc(frame, 275864673);
				break;
			case 262:
				jz.um(frame, -1659815090);
				break;
			case 263:
				wy.aki(frame, 457895503);
				break;
			case 264:
				xl.atm(frame, (byte) 13);
				break;
			case 265:
				p.un(frame, 488633971);
				break;
			case 266:
				dw.amv(frame, -766821495);
				break;
			case 267:
				an.auw(frame, (byte) -40);
				break;
			case 268:
				r.aj(frame, -1301117729);
				break;
			case 269:
				fz.asj(frame, (byte) 61);
				break;
			case 271:
				vs.wx(frame, -547789441);
				break;
			case 272:
				dz.akx(frame, (short) 29486);
				break;
			case 273:
				je.aic(frame, -502834427);
				break;
			case 274:
				uu.ty(frame, 1030125950);
				break;
			case 275:
				wy.ajx(frame, (byte) 1);
				break;
			case 276:
				mi.rg(frame, -693716093);
				break;
			case 277:
				aeq.amg(frame, (byte) 82);
				break;
			case 278:
				qb.lf(frame, 1821488969);
				break;
			case 279:
				m.bk(frame, -410108994);
				break;
			case 280:
				ey.apz(frame, -1667504595);
				break;
			case 281:
				ajp.gi(frame, (short) 32197);
				break;
			case 282:
				uz.og(frame, (short) -10563);
				break;
			case 283:
				py.xa(frame, 353510527);
				break;
			case 284:
				ld.lr(frame, -1780153519);
				break;
			case 285:
				md.ta(frame, (byte) -83);
				break;
			case 286:
				se.amf(frame, 903080537);
				break;
			case 287:
				ps.ku(frame, 964332793);
				break;
			case 288:
				nt.dn(frame, -50504212);
				break;
			case 289:
				rn.vj(frame, 1273045410);
				break;
			case 290:
				hz.adq(frame, 65280);
				break;
			case 291:
				qw.atz(frame, -1597729669);
				break;
			case 292:
				hy.aji(frame, -1961664351);
				break;
			case 293:
				cg.le(frame, (byte) -39);
				break;
			case 294:
				mf.aqt(frame, 1984531885);
				break;
			case 295:
				mc.wk(frame, -2101973248);
				break;
			case 296:
				qf.j(frame, (byte) 12);
				break;
			case 297:
				agm.avy(frame, 1496302012);
				break;
			case 298:
				lo.eh(frame, (byte) 104);
				break;
			case 299:
				is.ahd(frame, 2061252592);
				break;
			case 300:
				dp.awq(frame, (byte) 1);
				break;
			case 301:
				ru.mw(frame, (byte) 24);
				break;
			case 302:
				lx.g(frame, 772111106);
				break;
			case 303:
				hl.atv(frame, 1851778108);
				break;
			case 304:
				gk.io(frame, 53675136);
				break;
			case 305:
				su.ip(frame, (byte) 4);
				break;
			case 306:
				ot.ma(frame, (byte) 2);
				break;
			case 307:
				w.aqq(frame, (byte) -28);
				break;
			case 308:
				un.aeg(frame, 23607869);
				break;
			case 309:
				lq.asc(frame, -874978181);
				break;
			case 310:
				tk.abt(frame, 1401542261);
				break;
			case 311:
				y.ate(frame, -2072655672);
				break;
			case 312:
				nz.adb(frame, 1557565351);
				break;
			case 313:
				uc.adi(frame, 16777215);
				break;
			case 314:
				dd.aav(frame, -189285240);
				break;
			case 315:
				mx.k(frame, 2032318001);
				break;
			case 316:
				az.ahn(frame, 136322527);
				break;
			case 317:
				ig.tu(frame, (byte) -91);
				break;
			case 318:
				ij.vf(frame, 1444592783);
				break;
			case 320:
				ev.i(frame, -778463341);
				break;
			case 321:
				cv.apd(frame, -586467562);
				break;
			case 322:
				ft.acc(frame, 506361161);
				break;
			case 323:
				lb.ax(frame, 930421081);
				break;
			case 324:
				tl.bo(frame, -2146600794);
				break;
			case 325:
				ok.nu(frame, -885024604);
				break;
			case 326:
				ls.asx(frame, -871278999);
				break;
			case 327:
				cr.alt(frame, 420898551);
				break;
			case 328:
				ex.by(frame, -772605504);
				break;
			case 329:
				gu.ail(frame, -2084950477);
				break;
			case 330:
				ajo.ue(frame, -800812217);
				break;
			case 331:
				ph.arf(frame, -1613669097);
				break;
			case 332:
				vg.gx(frame, -1664439362);
				break;
			case 333:
				ua.ard(frame, (byte) 16);
				break;
			case 334:
				md.agu(frame, -1869081570);
				break;
			case 335:
				// Opcodes 335 and 847 both call aaj.bt and differ only in the leading true or
				// false.
				aaj.bt(true, frame, (byte) 24);
				break;
			case 336:
				pz.tx(frame, 247252320);
				break;
			case 337:
				cn.kr(frame, 1129142445);
				break;
			case 338:
				agn.aqn(frame, 1442808620);
				break;
			case 339:
				ht.atn(frame, (short) -18842);
				break;
			case 340:
				afb.apl(frame, -1382792787);
				break;
			case 341:
				tm.ale(frame, 1902675331);
				break;
			case 342:
				yc.afz(frame, -16777216);
				break;
			case 343:
				rr.atd(frame, -340507288);
				break;
			case 344:
				vx.vc(frame, (byte) -68);
				break;
			case 345:
				ahh.arv(frame, 796675515);
				break;
			case 346:
				pv.qe(frame, (byte) -82);
				break;
			case 347:
				sy.ajf(frame, (byte) -81);
				break;
			case 348:
				fg.yv(frame, -204576077);
				break;
			case 349:
				vk.apr(frame, -473506047);
				break;
			case 350:
				aib.vs(frame, -1254393444);
				break;
			case 351:
				adh.gv(frame, -255248249);
				break;
			case 352:
				h.cy(frame, -1539742644);
				break;
			case 353:
				vf.yf(frame, (byte) -69);
				break;
			case 354:
				e.apm(frame, 916353015);
				break;
			case 355:
				se.cu(frame, (byte) -62);
				break;
			case 356:
				aam.abn(frame, -2137525835);
				break;
			case 357:
				tw.afj(frame, -845836587);
				break;
			case 358:
				pb.adn(frame, -1998336997);
				break;
			case 359:
				cj.mc(frame, -1935893957);
				break;
			case 360:
				tm.arj(frame, -1444357124);
				break;
			case 361:
				sd.abf(frame, -1064807665);
				break;
			case 362:
				on.vy(frame, 776708442);
				break;
			case 363:
				lp.anz(frame, (byte) 26);
				break;
			case 364:
				ni.oi(frame, (byte) 1);
				break;
			case 365:
				xt.aem(frame, -295025652);
				break;
			case 366:
				vv.ahk(frame, 1481098195);
				break;
			case 367:
				iy.avj(frame, (byte) 98);
				break;
			case 368:
				zj.ht(frame, -1728759187);
				break;
			case 369:
				ox.aoi(frame, -297444438);
				break;
			case 370:
				rx.ar(frame, (byte) 97);
				break;
			case 371:
				tg.kh(frame, (byte) 54);
				break;
			case 372:
				ot.agw(frame, (byte) 0);
				break;
			case 373:
				yp.abc(frame, 2133241242);
				break;
			case 374:
				rz.nt(frame, -1056297841);
				break;
			case 375:
				pu.ahw(frame, -1841798096);
				break;
			case 376:
				mh.amx(frame, (byte) -46);
				break;
			case 377:
				as.abj(frame, -414008234);
				break;
			case 378:
				gb.ve(frame, -1646736345);
				break;
			case 379:
				ha.rn(frame, (short) 256);
				break;
			case 380:
				dd.alg(frame, 997301411);
				break;
			case 381:
				qv.als(frame, -1591461311);
				break;
			case 382:
				qs.avr(frame, (byte) 2);
				break;
			case 383:
				z.atp(frame, -792436524);
				break;
			case 384:
				ab.alk(frame, (byte) -94);
				break;
			case 385:
				l.abq(frame, -1471607789);
				break;
			case 386:
				vn.eu(frame, -1367077756);
				break;
			case 387:
				vn.fu(frame, (byte) 107);
				break;
			case 388:
				hf.apj(frame, (byte) 100);
				break;
			case 389:
				db.amz(frame, 1634456213);
				break;
			case 390:
				cv.abh(frame, (byte) 85);
				break;
			case 391:
				so.abp(frame, (short) 9171);
				break;
			case 392:
				fd.akn(frame, 59329539);
				break;
			case 393:
				uz.ql(frame, -1252018275);
				break;
			case 394:
				sv.ux(frame, -1706141661);
				break;
			case 395:
				jr.vv(frame, (byte) 51);
				break;
			case 396:
				vq.aot(frame, 1768596715);
				break;
			case 397:
				ady.xt(frame, 1597907381);
				break;
			case 398:
				l.aac(frame, (byte) 84);
				break;
			case 399:
				mi.aiu(frame, 1685875787);
				break;
			case 400:
				gq.arb(frame, 1599886489);
				break;
			case 401:
				gr.aqi(frame, 64164027);
				break;
			case 402:
				rv.b(frame, 801431194);
				break;
			case 403:
				av.alp(frame, 369606585);
				break;
			case 404:
				adn.bn(frame, (byte) 0);
				break;
			case 405:
				ab.arw(frame, -1871405697);
				break;
			case 406:
				ig.acd(frame, (byte) 89);
				break;
			case 407:
				to.abs(frame, (byte) 77);
				break;
			case 408:
				la.x(frame, 2051984268);
				break;
			case 409:
				oz.ce(frame, -2054580366);
				break;
			case 410:
				yl.fm(frame, (byte) 1);
				break;
			case 411:
				id.tz(frame, 225631027);
				break;
			case 412:
				cr.bg(frame, (byte) 102);
				break;
			case 413:
				hb.aoz(frame, -638249911);
				break;
			case 414:
				ha.wz(frame, -1416030911);
				break;
			case 415:
				sd.pb(frame, (byte) 29);
				break;
			case 416:
				ahg.ry(frame, (short) 28606);
				break;
			case 417:
				qy.anu(frame, (short) 24746);
				break;
			case 418:
				un.aty(frame, (byte) -128);
				break;
			case 419:
				agi.rc(frame, 1510117342);
				break;
			case 420:
				es.aup(frame, 294218904);
				break;
			case 421:
				y.d(frame, 46580230);
				break;
			case 422:
				hx.anf(frame, (byte) -64);
				break;
			case 423:
				bf.ajv(frame, 1414523940);
				break;
			case 424:
				np.afq(frame, 2067761849);
				break;
			case 425:
				qe.awe(frame, -16777216);
				break;
			case 426:
				ace.es(frame, -1345808423);
				break;
			case 427:
				av.asu(frame, -224007998);
				break;
			case 428:
				ei.ug(frame, 574002740);
				break;
			case 429:
				nf.arg(frame, (byte) 90);
				break;
			case 430:
				uz.mz(frame, -751150303);
				break;
			case 431:
				zo.aoa(frame, 1873065511);
				break;
			case 432:
				ci.rm(frame, (byte) -13);
				break;
			case 433:
				oc.awy(frame, -1214380783);
				break;
			case 434:
				pm.ala(frame, 413723477);
				break;
			case 435:
				vz.qa(frame, -638249911);
				break;
			case 436:
				vk.acg(frame, (byte) -58);
				break;
			case 437:
				ub.akh(frame, (byte) 7);
				break;
			case 438:
				unnamed.b.ahp(frame, 620671939);
				break;
			case 439:
				xl.c(frame, (byte) 0);
				break;
			case 440:
				rx.ss(frame, (byte) -81);
				break;
			case 441:
				w.atr(frame, 145406347);
				break;
			case 442:
				hk.lq(frame, 1106326704);
				break;
			case 443:
				lr.te(frame, (byte) 124);
				break;
			case 444:
				qh.aek(frame, -169200990);
				break;
			case 445:
				ajp.agh(frame, -537952347);
				break;
			case 446:
				ot.me(frame, (byte) 1);
				break;
			case 447:
				// Handled by compare in this class.
				compare(frame, (byte) -91);
				break;
			case 448:
				tg.apv(frame, -1807502493);
				break;
			case 449:
				vl.sc(frame, -572448817);
				break;
			case 450:
				zb.uq(frame, -1202200176);
				break;
			case 451:
				aao.ap(frame, -858040492);
				break;
			case 452:
				nn.ali(frame, -1898555949);
				break;
			case 453:
				hs.ajr(frame, (byte) 63);
				break;
			case 454:
				rj.kb(frame, (byte) 46);
				break;
			case 455:
				iv.amj(frame, (byte) -5);
				break;
			case 456:
				jr.nz(frame, -348735218);
				break;
			case 457:
				uy.alm(frame, (byte) 55);
				break;
			case 458:
				vq.mg(frame, (short) -505);
				break;
			case 459:
				kb.tj(frame, (byte) -22);
				break;
			case 460:
				gb.ahi(frame, 1901788057);
				break;
			case 461:
				tb.asg(frame, (short) 1000);
				break;
			case 462:
				aav.anr(frame, 1155418041);
				break;
			case 463:
				di.zm(frame, (byte) 37);
				break;
			case 464:
				ds.p(frame, 1292671410);
				break;
			case 465:
				oh.xz(frame, 1702848500);
				break;
			case 466:
				go.kj(frame, 1985279045);
				break;
			case 467:
				mc.ady(frame, -1758789361);
				break;
			case 468:
				sw.fi(frame, 558996657);
				break;
			case 469:
				ia.go(frame, -1817584854);
				break;
			case 470:
				lb.xi(frame, -1215564615);
				break;
			case 471:
				cm.arx(frame, (byte) -73);
				break;
			case 472:
				el.zc(frame, (byte) -128);
				break;
			case 473:
				add.ajd(frame, 1798396292);
				break;
			case 474:
				gz.ti(frame, -887038437);
				break;
			case 475:
				ama.ae(frame, -1295263099);
				break;
			case 476:
				aj.sw(frame, -482550363);
				break;
			case 477:
				mf.aey(frame, 1600788831);
				break;
			case 478:
				vi.p(frame, (byte) -124);
				break;
			case 479:
				ua.ahe(frame, 1073408803);
				break;
			case 480:
				od.acp(frame, -1811676416);
				break;
			case 481:
				ds.fy(frame, (byte) -56);
				break;
			case 482:
				rl.asa(frame, 514484600);
				break;
			case 483:
				u.ati(frame, (byte) 2);
				break;
			case 484:
				qh.ahu(frame, (byte) 43);
				break;
			case 485:
				ig.mt(frame, -1224132423);
				break;
			case 486:
				fq.hz(frame, (byte) -75);
				break;
			case 487:
				lg.asq(frame, -1109136182);
				break;
			case 488:
				gw.lv(frame, -60460670);
				break;
			case 489:
				iv.nr(frame, (byte) 0);
				break;
			case 490:
				ml.ba(frame, (byte) 83);
				break;
			case 491:
				hu.v(frame, -2007514443);
				break;
			case 492:
				ab.mh(frame, 1313272006);
				break;
			case 493:
				pg.aiq(frame, -78839000);
				break;
			case 494:
				vi.iw(frame, (byte) 99);
				break;
			case 495:
				abq.at(frame, 297209599);
				break;
			case 496:
				wk.abz(frame, (byte) 1);
				break;
			case 497:
				sm.ra(frame, -608318606);
				break;
			case 498:
				oo.amb(frame, -1274310206);
				break;
			case 499:
				pv.vg(frame, 532720101);
				break;
			case 500:
				h.aly(frame, 34844);
				break;
			case 501:
				anm.ho(frame, 1941254158);
				break;
			case 502:
				hg.za(frame, -771271535);
				break;
			case 503:
				u.ait(frame, 2066415504);
				break;
			case 504:
				ie.aab(frame, 829738247);
				break;
			case 505:
				to.uu(frame, -1567378541);
				break;
			case 506:
				acc.vi(frame, 2031492942);
				break;
			case 507:
				dz.oo(frame, (byte) 102);
				break;
			case 508:
				af.afx(frame, (byte) -78);
				break;
			case 509:
				hu.aip(frame, -721734321);
				break;
			case 510:
				lp.aco(frame, (short) -27966);
				break;
			case 511:
				ci.ajs(frame, 1965254907);
				break;
			case 512:
				y.anq(frame, -911242529);
				break;
			case 513:
				ajl.abb(frame, 1156571579);
				break;
			case 514:
				mx.o(frame, 310373145);
				break;
			case 515:
				ig.hj(frame, (byte) -67);
				break;
			case 516:
				ru.wi(frame, -1128150585);
				break;
			case 517:
				afu.fn(frame, 213589497);
				break;
			case 518:
				kp.ald(frame, (byte) -105);
				break;
			case 519:
				ta.ama(frame, -553377107);
				break;
			case 520:
				ahn.aby(frame, -1532734149);
				break;
			case 521:
				sr.acs(frame, -187047833);
				break;
			case 522:
				m.aif(frame, 1808217120);
				break;
			case 523:
				rj.aff(frame, (byte) 115);
				break;
			case 524:
				iv.sd(frame, 1897952244);
				break;
			case 525:
				nf.jx(frame, -1432965994);
				break;
			case 526:
				ajq.jw(frame, (byte) 21);
				break;
			case 527:
				j.yi(frame, (byte) 0);
				break;
			case 528:
				ml.dg(frame, -1332863264);
				break;
			case 529:
				el.aen(frame, -234142792);
				break;
			case 530:
				as.pu(frame, 1320615541);
				break;
			case 531:
				df.zb(frame, 4280605);
				break;
			case 532:
				ly.aig(frame, (byte) -55);
				break;
			case 533:
				rp.wj(frame, (byte) -76);
				break;
			case 534:
				to.aaf(frame, 1605024845);
				break;
			case 535:
				gr.xl(frame, (byte) 16);
				break;
			case 536:
				lb.aqv(frame, 1569440795);
				break;
			case 537:
				ls.kc(frame, 1993178446);
				break;
			case 538:
				m.aad(frame, (byte) -93);
				break;
			case 539:
				gy.avg(frame, (byte) 23);
				break;
			case 540:
				tv.aua(frame, 41628315);
				break;
			case 541:
				va.ath(frame, (byte) 68);
				break;
			case 542:
				tx.tc(frame, 96976518);
				break;
			case 543:
				ww.avw(frame, (byte) -27);
				break;
			case 544:
				tw.awr(frame, 873427347);
				break;
			case 545:
				zf.amd(frame, (byte) 1);
				break;
			case 546:
				dh.aqh(frame, -547561734);
				break;
			case 547:
				tq.wh(frame, 1126013304);
				break;
			case 548:
				aki.ic(frame, 940652636);
				break;
			case 549:
				ye.bu(frame, (byte) 40);
				break;
			case 550:
				px.adl(frame, -1244227516);
				break;
			case 551:
				kn.vt(frame, (byte) -66);
				break;
			case 552:
				qx.qt(frame, (byte) -60);
				break;
			case 553:
				ay.aw(frame, 2138552483);
				break;
			case 554:
				sv.wl(frame, (byte) 48);
				break;
			case 555:
				uk.asi(frame, (short) 9403);
				break;
			case 556:
				as.qd(frame, (byte) -1);
				break;
			case 557:
				lu.ct(frame, -116185330);
				break;
			case 558:
				ti.el(frame, (byte) -81);
				break;
			case 559:
				s.ajk(frame, -1038834551);
				break;
			case 560:
				rt.acr(frame, (byte) 13);
				break;
			case 561:
				dj.zd(frame, 702113053);
				break;
			case 562:
				q.akb(frame, -1014415897);
				break;
			case 563:
				hs.bc(frame, (byte) 127);
				break;
			case 564:
				na.vo(frame, 73000629);
				break;
			case 565:
				pj.aeh(frame, -1026006107);
				break;
			case 566:
				tm.auj(frame, (byte) 44);
				break;
			case 567:
				hy.a(frame, (byte) 8);
				break;
			case 568:
				afm.aeq(frame, 376054225);
				break;
			case 569:
				ht.ww(frame, -527167009);
				break;
			case 570:
				vo.xx(frame, (byte) -52);
				break;
			case 571:
				hz.aci(frame, 1442708145);
				break;
			case 572:
				et.jy(frame, 886675828);
				break;
			case 573:
				wc.qo(frame, 1669463330);
				break;
			case 574:
				um.afb(frame, (byte) 41);
				break;
			case 575:
				dj.wg(frame, (byte) -127);
				break;
			case 576:
				ou.vm(frame, 238084432);
				break;
			case 577:
				fq.ox(frame, 493382771);
				break;
			case 578:
				i.nn(frame, -1959794305);
				break;
			case 579:
				k.jl(frame, -2010438085);
				break;
			case 580:
				rr.fz(frame, -1959746737);
				break;
			case 581:
				dw.alv(frame, -6956948);
				break;
			case 582:
				uw.anb(frame, -656477657);
				break;
			case 583:
				anx.aii(frame, -843101211);
				break;
			case 584:
				ig.ajz(frame, -325186675);
				break;
			case 585:
				kb.or(frame, (byte) -80);
				break;
			case 586:
				rv.xm(frame, -1070611589);
				break;
			case 587:
				fi.aru(frame, 1174430877);
				break;
			case 588:
				hc.de(frame, (byte) -63);
				break;
			case 589:
				yn.yu(frame, (short) 30780);
				break;
			case 590:
				oe.tp(frame, 16711935);
				break;
			case 591:
				lw.vk(frame, -598645710);
				break;
			case 592:
				ee.aro(frame, -1661348975);
				break;
			case 593:
				yp.nv(frame, (byte) 59);
				break;
			case 594:
				dp.aom(frame, (byte) 6);
				break;
			case 595:
				ih.alu(frame, (byte) -99);
				break;
			case 596:
				ta.pk(frame, 420909247);
				break;
			case 597:
				ly.ib(frame, -1316684024);
				break;
			case 598:
				so.sk(frame, (byte) 4);
				break;
			case 599:
				rh.aba(frame, -1899816315);
				break;
			case 600:
				dj.alh(frame, 956473455);
				break;
			case 601:
				cj.tt(frame, -1754379142);
				break;
			case 602:
				vv.aqz(frame, -603962403);
				break;
			case 603:
				dd.akk(frame, 942944632);
				break;
			case 604:
				lt.aef(frame, -1646140683);
				break;
			case 605:
				an.ly(frame, (byte) 51);
				break;
			case 606:
				ak.t(frame, -1109565928);
				break;
			case 607:
				gv.br(frame, (byte) 1);
				break;
			case 608:
				xq.arm(frame, (byte) -59);
				break;
			case 609:
				ma.abr(frame, -1098787214);
				break;
			case 610:
				dx.arp(frame, (byte) -125);
				break;
			case 611:
				ed.anx(frame, (byte) 1);
				break;
			case 612:
				wi.arh(frame, -1611828405);
				break;
			case 613:
				aj.af(frame, -2078166955);
				break;
			case 614:
				hs.gg(frame, (short) 30161);
				break;
			case 615:
				ef.ael(frame, (byte) 1);
				break;
			case 616:
				er.st(frame, (byte) 14);
				break;
			case 617:
				rq.wq(frame, -16777216);
				break;
			case 618:
				pu.j(frame, (byte) 90);
				break;
			case 619:
				og.fw(frame, 2068819023);
				break;
			case 620:
				gk.adw(frame, 1520417938);
				break;
			case 621:
				og.aum(frame, 803922637);
				break;
			case 622:
				ahx.ph(frame, 1505105881);
				break;
			case 623:
				aja.xe(frame, 796961941);
				break;
			case 624:
				oh.aph(frame, (byte) 53);
				break;
			case 625:
				sm.arz(frame, -525173292);
				break;
			case 626:
				adh.fx(frame, 1918689527);
				break;
			case 627:
				ij.akw(frame, (short) 4141);
				break;
			case 628:
				et.pz(frame, -2115077648);
				break;
			case 629:
				xh.aof(frame, 1906895334);
				break;
			case 630:
				ra.rt(frame, -1373337267);
				break;
			case 631:
				os.sh(frame, -1484640214);
				break;
			case 632:
				ir.awz(frame, (byte) 2);
				break;
			case 633:
				abq.ub(frame, -1921022386);
				break;
			case 634:
				rf.qi(frame, (byte) -94);
				break;
			case 635:
				ak.an(frame, 1599706439);
				break;
			case 636:
				iy.sf(frame, (byte) 86);
				break;
			case 637:
				agv.bj(frame, 1463776794);
				break;
			case 638:
				agl.lp(frame, 1944809320);
				break;
			case 639:
				px.apb(frame, (byte) 16);
				break;
			case 640:
				akf.eb(frame, (byte) 40);
				break;
			case 641:
				ai.are(frame, (byte) 2);
				break;
			case 642:
				fg.yt(frame, -525016595);
				break;
			case 643:
				hb.agg(frame, -1223133440);
				break;
			case 644:
				ago.a(frame, 1998979816);
				break;
			case 645:
				am.atw(frame, (byte) -108);
				break;
			case 646:
				lh.tn(frame, -685449975);
				break;
			case 647:
				rl.xy(frame, -1862921136);
				break;
			case 648:
				zg.agn(frame, (short) -1581);
				break;
			case 649:
				hd.aq(frame, (byte) 16);
				break;
			case 650:
				lz.add(frame, -966889697);
				break;
			case 651:
				jh.atf(frame, (short) -2971);
				break;
			case 652:
				xk.to(frame, -2133193837);
				break;
			case 653:
				tx.qx(frame, -169353371);
				break;
			case 654:
				pm.alf(frame, 859242586);
				break;
			case 655:
				jh.wt(frame, -1457577558);
				break;
			case 656:
				fn.cm(frame, 379926850);
				break;
			case 657:
				tm.zk(frame, -673236621);
				break;
			case 658:
				ac.aqy(frame, (short) 16057);
				break;
			case 659:
				fe.dp(frame, (byte) -98);
				break;
			case 660:
				db.sz(frame, 487325714);
				break;
			case 661:
				ab.aai(frame, 563419893);
				break;
			case 662:
				zz.tm(frame, 607453547);
				break;
			case 663:
				wi.anv(frame, -2078361309);
				break;
			case 664:
				client.ajp(frame, (byte) 66);
				break;
			case 665:
				wo.jm(frame, (byte) 34);
				break;
			case 666:
				vi.akt(frame, (byte) 55);
				break;
			case 667:
				wi.wu(frame, 369827011);
				break;
			case 668:
				tt.auu(frame, (byte) 117);
				break;
			case 669:
				ux.agk(frame, -1824093118);
				break;
			case 670:
				fa.aje(frame, 775264537);
				break;
			case 671:
				rh.auz(frame, 1190007498);
				break;
			case 672:
				dj.avn(frame, 16711680);
				break;
			case 673:
				sr.ji(frame, 1796662383);
				break;
			case 674:
				si.oq(frame, -1466211057);
				break;
			case 675:
				ahh.hl(frame, -1563612277);
				break;
			case 676:
				zs.ahc(frame, (byte) 1);
				break;
			case 677:
				sv.cb(frame, -1167871749);
				break;
			case 678:
				lj.ur(frame, (byte) -16);
				break;
			case 679:
				sv.is(frame, (byte) 93);
				break;
			case 680:
				w.ago(frame, -1211155705);
				break;
			case 681:
				s.afi(frame, (short) 256);
				break;
			case 682:
				g.ahl(frame, (byte) 79);
				break;
			case 683:
				vw.aat(frame, 792859108);
				break;
			case 684:
				lx.mp(frame, 517635429);
				break;
			case 685:
				of.asd(frame, -1188724406);
				break;
			case 686:
				qf.apf(frame, (byte) 26);
				break;
			case 687:
				lv.ach(frame, (byte) 0);
				break;
			case 688:
				wb.aay(frame, (byte) 62);
				break;
			case 689:
				mn.ij(frame, -266974644);
				break;
			case 690:
				dc.aec(frame, 213589497);
				break;
			case 691:
				fk.aia(frame, (byte) -31);
				break;
			case 692:
				ya.hr(frame, (byte) 11);
				break;
			case 693:
				ps.cq(frame, (byte) 6);
				break;
			case 694:
				gy.ao(frame, -133212609);
				break;
			case 695:
				tr.ke(frame, -1341505625);
				break;
			case 696:
				qf.adt(frame, (byte) 66);
				break;
			case 697:
				jp.zj(frame, 1700065766);
				break;
			case 698:
				ec.ada(frame, -2124901281);
				break;
			case 699:
				afk.akc(frame, -2099865555);
				break;
			case 700:
				yc.hy(frame, (byte) 1);
				break;
			case 701:
				wu.aue(frame, -1798333532);
				break;
			case 702:
				ri.wa(frame, 2015952312);
				break;
			case 703:
				pd.aqg(frame, -1370257334);
				break;
			case 704:
				acp.kf(frame, (byte) -9);
				break;
			case 705:
				ed.afw(frame, (byte) -48);
				break;
			case 706:
				te.apy(frame, -1710692508);
				break;
			case 707:
				dh.qg(frame, 2109310278);
				break;
			case 708:
				sw.apg(frame, (byte) -54);
				break;
			case 709:
				aki.vz(frame, (byte) 100);
				break;
			case 710:
				to.jh(frame, 1709716289);
				break;
			case 711:
				adx.uh(frame, (byte) 42);
				break;
			case 712:
				lx.rb(frame, (byte) -115);
				break;
			case 713:
				vf.ads(frame, 2102256190);
				break;
			case 714:
				tt.apx(frame, (short) 854);
				break;
			case 715:
				rd.apq(frame, (byte) 16);
				break;
			case 716:
				nf.lw(frame, (byte) -48);
				break;
			case 717:
				sq.xq(frame, (short) 9475);
				break;
			case 718:
				hr.tb(frame, -1259221087);
				break;
			case 719:
				sw.avq(frame, (byte) 92);
				break;
			case 720:
				i.w(frame, 1158688924);
				break;
			case 721:
				hz.am(frame, -1874302271);
				break;
			case 722:
				sp.yr(frame, 627206709);
				break;
			case 723:
				nn.agf(frame, 1141740455);
				break;
			case 724:
				np.bv(frame, -1689476852);
				break;
			case 725:
				qy.lu(frame, (byte) -47);
				break;
			case 726:
				ug.aal(frame, 1103399419);
				break;
			case 727:
				ie.apc(frame, -1391665113);
				break;
			case 728:
				cr.bb(frame, -973700416);
				break;
			case 729:
				wc.avz(frame, 1375234046);
				break;
			case 730:
				zl.avb(frame, (byte) -41);
				break;
			case 731:
				ga.aax(frame, 1119609965);
				break;
			case 732:
				vp.ank(frame, 1731597179);
				break;
			case 733:
				tv.ne(frame, (byte) 13);
				break;
			case 734:
				qu.vw(frame, -411354117);
				break;
			case 735:
				ux.jp(frame, -1276881337);
				break;
			case 736:
				rr.aub(frame, (byte) 37);
				break;
			case 737:
				qo.ajq(frame, -1514913917);
				break;
			case 738:
				lt.aur(frame, 551077095);
				break;
			case 739:
				dw.avm(frame, -1703641309);
				break;
			case 740:
				kb.iv(frame, 2071333417);
				break;
			case 741:
				yt.wc(frame, -1794850864);
				break;
			case 742:
				og.xr(frame, 1742420999);
				break;
			case 743:
				agl.v(frame, (byte) 45);
				break;
			case 744:
				fg.yl(frame, (byte) -47);
				break;
			case 745:
				anc.of(frame, 1835712242);
				break;
			case 746:
				hf.jb(frame, -66020187);
				break;
			case 747:
				k.vq(frame, 1425241615);
				break;
			case 748:
				jh.acq(frame, 1797361430);
				break;
			case 749:
				so.yy(frame, -1916113573);
				break;
			case 750:
				mg.qu(frame, -572448817);
				break;
			case 751:
				qm.aqm(frame, 1732823436);
				break;
			case 752:
				fw.oe(frame, 927583173);
				break;
			case 753:
				as.ane(frame, -55150255);
				break;
			case 754:
				od.zi(frame, 262181160);
				break;
			case 755:
				se.ey(frame, 329706641);
				break;
			case 756:
				lv.po(frame, (byte) 74);
				break;
			case 757:
				su.gs(frame, 85882303);
				break;
			case 758:
				cr.wb(frame, 360834611);
				break;
			case 759:
				aby.qj(frame, 56196887);
				break;
			case 760:
				ok.th(frame, -1418397795);
				break;
			case 761:
				y.ace(frame, 1646517033);
				break;
			case 762:
				ev.ix(frame, -585683282);
				break;
			case 763:
				ed.sv(frame, -2023103180);
				break;
			case 764:
				pr.asp(frame, -85055805);
				break;
			case 765:
				um.aoc(frame, 1278799567);
				break;
			case 766:
				tk.acw(frame, -858682996);
				break;
			case 767:
				tj.ye(frame, 748328714);
				break;
			case 768:
				ll.ack(frame, -2009217029);
				break;
			case 769:
				o.avo(frame, -1308086165);
				break;
			case 770:
				um.ad(frame, -2104111149);
				break;
			case 771:
				wu.va(frame, (byte) 0);
				break;
			case 772:
				eg.auy(frame, 906253802);
				break;
			case 773:
				dw.az(frame, (byte) 50);
				break;
			case 774:
				gp.sj(frame, (byte) 4);
				break;
			case 775:
				al.gq(frame, 1899284172);
				break;
			case 776:
				ek.apo(frame, 1334277730);
				break;
			case 777:
				rf.iz(frame, 1483645553);
				break;
			case 778:
				ajl.alr(frame, (byte) -56);
				break;
			case 779:
				lb.alw(frame, 981009031);
				break;
			case 780:
				of.asz(frame, -1818075710);
				break;
			case 781:
				ErrorWrapper.pushPlatformValue(frame, -1955224747);
				break;
			case 782:
				jk.aim(frame, (byte) -51);
				break;
			case 783:
				da.al(frame, 1560405282);
				break;
			case 784:
				cr.lz(frame, -201707962);
				break;
			case 785:
				hi.vr(frame, 2026429065);
				break;
			case 786:
				hh.atj(frame, 1948408585);
				break;
			case 787:
				sk.aut(frame, (byte) 126);
				break;
			case 788:
				aaw.fj(frame, 1698735049);
				break;
			case 789:
				xg.aml(frame, (byte) 1);
				break;
			case 790:
				hn.akf(frame, (byte) -61);
				break;
			case 791:
				sj.acu(frame, -1894726304);
				break;
			case 792:
				ajj.qv(frame, -1554478789);
				break;
			case 793:
				zi.avp(frame, (byte) 0);
				break;
			case 794:
				s.ato(frame, 2072942027);
				break;
			case 795:
				oo.ze(frame, 999562972);
				break;
			case 796:
				gt.aas(frame, 550005713);
				break;
			case 797:
				ot.aps(frame, 2097049760);
				break;
			case 798:
				ahb.zr(frame, (byte) -10);
				break;
			case 799:
				fw.aik(frame, (byte) 1);
				break;
			case 800:
				on.asn(frame, -881469668);
				break;
			case 801:
				gv.aog(frame, -1147305674);
				break;
			case 802:
				sr.aam(frame, 1632756647);
				break;
			case 803:
				aar.zv(frame, -1513179213);
				break;
			case 804:
				na.yw(frame, (byte) 87);
				break;
			case 805:
				vl.gf(frame, 1957095445);
				break;
			case 806:
				lp.agx(frame, (byte) 36);
				break;
			case 807:
				l.aud(frame, (byte) -55);
				break;
			case 808:
				ee.agc(frame, (byte) 33);
				break;
			case 809:
				zd.mf(frame, 1002088067);
				break;
			case 810:
				at.aix(frame, 934747756);
				break;
			case 811:
				ij.aga(frame, 65280);
				break;
			case 812:
				cg.tl(frame, (short) -6395);
				break;
			case 813:
				akc.ant(frame, (byte) 7);
				break;
			case 814:
				lj.ask(frame, (byte) 66);
				break;
			case 815:
				vl.zx(frame, (byte) 87);
				break;
			case 816:
				uz.er(frame, (byte) -35);
				break;
			case 817:
				if_.mn(frame, 1299642894);
				break;
			case 818:
				lj.hg(frame, -1019671601);
				break;
			case 819:
				ih.aej(frame, 872420375);
				break;
			case 820:
				ahq.oh(frame, (short) 8793);
				break;
			case 821:
				wb.xv(frame, 2143643891);
				break;
			case 822:
				mr.ake(frame, (byte) 78);
				break;
			case 823:
				iw.acx(frame, -175374844);
				break;
			case 824:
				adk.xp(frame, -2034527921);
				break;
			case 825:
				vg.ara(frame, (byte) 2);
				break;
			case 826:
				vc.xf(frame, -1938853000);
				break;
			case 827:
				su.aed(frame, 2137138767);
				break;
			case 828:
				fa.aau(frame, 538398441);
				break;
			case 829:
				oa.abx(frame, -1949206386);
				break;
			case 830:
				s.b(frame, 1350741162);
				break;
			case 831:
				es.aiz(frame, (short) 249);
				break;
			case 832:
				if_.wd(frame, 1361686726);
				break;
			case 833:
				au.s(frame, 1426803874);
				break;
			case 834:
				ii.dq(frame, -1336316524);
				break;
			case 835:
				oq.acl(frame, (short) -657);
				break;
			case 836:
				aak.cp(frame, (byte) -1);
				break;
			case 837:
				tw.fb(frame, -1327581654);
				break;
			case 838:
				cu.aee(frame, (byte) 85);
				break;
			case 839:
				ly.afe(frame, (byte) 93);
				break;
			case 840:
				ahu.aou(frame, 1319035532);
				break;
			case 841:
				fp.uk(frame, (byte) 28);
				break;
			case 842:
				ob.av(frame, (byte) 63);
				break;
			case 843:
				tj.uo(frame, (byte) -8);
				break;
			case 844:
				jt.ata(frame, (short) 11023);
				break;
			case 845:
				vt.afr(frame, -1179959446);
				break;
			case 846:
				id.sm(frame, 2096807962);
				break;
			case 847:
				// Same call as opcode 335 but with false.
				aaj.bt(false, frame, (byte) 24);
				break;
			case 848:
				ee.abk(frame, -1396062817);
				break;
			case 849:
				vi.aer(frame, (short) 6211);
				break;
			case 850:
				gg.alc(frame, 1173095796);
				break;
			case 851:
				gk.aaq(frame, 1995089990);
				break;
			case 852:
				cg.dm(frame, (short) 255);
				break;
			case 853:
				ek.asl(frame, -1911464520);
				break;
			case 854:
				rf.aso(frame, (byte) 0);
				break;
			case 855:
				fh.f(frame, -1421016294);
				break;
			case 856:
				n.ai(frame, (byte) 1);
				break;
			case 857:
				vo.on(frame, (byte) -21);
				break;
			case 858:
				es.aky(frame, 743160600);
				break;
			case 859:
				me.afs(frame, 370995252);
				break;
			case 860:
				en.aid(frame, (short) 997);
				break;
			case 861:
				lv.gt(frame, (short) -8978);
				break;
			case 862:
				fd.zt(frame, (byte) 1);
				break;
			case 863:
				ij.dk(frame, -1834485269);
				break;
			case 864:
				rr.ahm(frame, -1896257167);
				break;
			case 865:
				rv.aod(frame, (byte) 117);
				break;
			case 866:
				wk.ams(frame, -1000857333);
				break;
			case 867:
				pv.gw(frame, -779202170);
				break;
			case 868:
				dw.avc(frame, -994730115);
				break;
			case 869:
				iw.nq(frame, (short) -4878);
				break;
			case 870:
				wq.afk(frame, 1085429178);
				break;
			case 871:
				vk.dl(frame, -2076579271);
				break;
			case 872:
				aeb.aae(frame, 1942407111);
				break;
			case 873:
				rq.aws(frame, (byte) 1);
				break;
			case 874:
				fp.aqc(frame, 1756337982);
				break;
			case 875:
				vr.ud(frame, (byte) 21);
				break;
			case 876:
				wi.vu(frame, (byte) 36);
				break;
			case 877:
				no.ec(frame, -1038375974);
				break;
			case 878:
				lq.art(frame, -25515507);
				break;
			case 879:
				le.ms(frame, -1970165747);
				break;
			case 880:
				d.anc(frame, 475617001);
				break;
			case 881:
				ajm.asv(frame, -1872324631);
				break;
			case 882:
				go.gd(frame, (short) 21441);
				break;
			case 883:
				aeg.zz(frame, (byte) -19);
				break;
			case 884:
				id.td(frame, -2015494913);
				break;
			case 885:
				mh.agr(frame, (byte) 76);
				break;
			case 886:
				ni.ob(frame, (byte) 103);
				break;
			case 887:
				vs.ez(frame, 2129720488);
				break;
			case 888:
				ErrorWrapper.pushLookupValue(frame, 1944211362);
				break;
			case 889:
				qu.oy(frame, -137794761);
				break;
			case 890:
				nf.ako(frame, -709394555);
				break;
			case 891:
				gd.ch(frame, (byte) -16);
				break;
			case 892:
				ru.yz(frame, -316099093);
				break;
			case 893:
				zj.amh(frame, (byte) -39);
				break;
			case 894:
				aj.yb(frame, (byte) 121);
				break;
			case 895:
				ob.atc(frame, (byte) 89);
				break;
			case 896:
				eg.agv(frame, -1182726940);
				break;
			case 897:
				ee.gm(frame, 824946866);
				break;
			case 898:
				qy.awb(frame, 883384337);
				break;
			case 899:
				nl.wp(frame, 1922549793);
				break;
			case 900:
				na.ys(frame, -1409136775);
				break;
			case 902:
				dh.aln(frame, (byte) 0);
				break;
			case 903:
				ua.aak(frame, (byte) 0);
				break;
			case 904:
				n.je(frame, 1339557959);
				break;
			case 905:
				jp.ami(frame, -780774788);
				break;
			case 906:
				uv.aao(frame, (byte) 100);
				break;
			case 907:
				n.wy(frame, 1261439686);
				break;
			case 908:
				lx.xj(frame, (byte) 54);
				break;
			case 909:
				qj.auc(frame, 1850332580);
				break;
			case 910:
				aht.ia(frame, (short) 7950);
				break;
			case 911:
				xz.bp(frame, (byte) -22);
				break;
			case 912:
				gb.dt(frame, 296543577);
				break;
			case 913:
				aew.xo(frame, (byte) 3);
				break;
			case 914:
				eh.uw(frame, -2129282963);
				break;
			case 915:
				gf.abe(frame, (byte) 120);
				break;
			case 916:
				tc.ik(frame, (byte) -6);
				break;
			case 917:
				qx.gk(frame, -1596747400);
				break;
			case 918:
				hl.db(frame, -564367074);
				break;
			case 919:
				kp.qr(frame, -2101889143);
				break;
			case 920:
				rb.aib(frame, -1202008463);
				break;
			case 921:
				vg.il(frame, 1430120452);
				break;
			case 922:
				ln.acv(frame, -1192965594);
				break;
			case 923:
				rj.rh(frame, 1651206299);
				break;
			case 924:
				ajb.aoq(frame, 1883774330);
				break;
			case 925:
				lr.ado(frame, (short) 255);
				break;
			case 926:
				av.aoj(frame, -11715692);
				break;
			case 927:
				se.hu(frame, (byte) 74);
				break;
			case 928:
				oa.aqs(frame, 2096383589);
				break;
			case 929:
				rp.km(frame, 85969182);
				break;
			case 930:
				lb.gu(frame, -1230064974);
				break;
			case 931:
				iv.ev(frame, -1227354598);
				break;
			case 932:
				ph.pa(frame, 1223276436);
				break;
			case 933:
				aar.avf(frame, -189041111);
				break;
			case 934:
				uo.auq(frame, -791239022);
				break;
			case 935:
				ii.ags(frame, (byte) 0);
				break;
			case 936:
				ls.zq(frame, (byte) 3);
				break;
			case 937:
				tu.hh(frame, 1606186791);
				break;
			case 938:
				adt.aok(frame, 1565450527);
				break;
			case 939:
				og.agb(frame, -175188817);
				break;
			case 940:
				tl.eq(frame, (byte) 0);
				break;
			case 941:
				gb.asr(frame, 1347781306);
				break;
			case 942:
				at.uc(frame, -1036677989);
				break;
			case 943:
				ma.ps(frame, -1953922096);
				break;
			case 944:
				ok.avl(frame, -95178343);
				break;
			case 945:
				eq.hn(frame, (byte) 0);
				break;
			case 946:
				tu.xg(frame, -1140805369);
				break;
			case 947:
				fe.tf(frame, (byte) 73);
				break;
			case 948:
				// Opcodes 948 and 1014 both call nl.bx with true and false respectively, and each
				// passes its own trailing int.
				nl.bx(true, frame, 646869793);
				break;
			case 949:
				tr.adu(frame, 1712107535);
				break;
			case 950:
				hd.app(frame, (byte) -81);
				break;
			case 951:
				akc.afm(frame, 72856762);
				break;
			case 952:
				gg.afl(frame, 2105805844);
				break;
			case 953:
				ady.qf(frame, 1809435175);
				break;
			case 954:
				fe.qc(frame, (byte) 60);
				break;
			case 955:
				ea.nw(frame, -1910569384);
				break;
			case 956:
				ie.adz(frame, (byte) 24);
				break;
			case 957:
				agp.aht(frame, (byte) -45);
				break;
			case 958:
				ou.ajl(frame, -55289983);
				break;
			case 959:
				ul.atb(frame, -1672988671);
				break;
			case 960:
				ru.arc(frame, -1395805392);
				break;
			case 961:
				hd.cc(frame, -714290184);
				break;
			case 962:
				adg.ape(frame, (byte) 54);
				break;
			case 963:
				od.hb(frame, 1630333001);
				break;
			case 964:
				hm.alx(frame, (byte) 0);
				break;
			case 965:
				zi.aqr(frame, 1133353767);
				break;
			case 966:
				ee.lh(frame, -1068752965);
				break;
			case 967:
				tm.aet(frame, (short) 23902);
				break;
			case 968:
				gy.agj(frame, -1746034451);
				break;
			case 969:
				pr.aeo(frame, -935035903);
				break;
			case 970:
				s.aon(frame, -652460598);
				break;
			case 971:
				dd.ame(frame, (byte) -126);
				break;
			case 972:
				rh.ah(frame, (byte) 1);
				break;
			case 973:
				gw.auk(frame, -516666169);
				break;
			case 974:
				oe.ajg(frame, 1383339660);
				break;
			case 975:
				si.n(frame, 717861398);
				break;
			case 976:
				su.aft(frame, 65535);
				break;
			case 977:
				yf.ang(frame, 1241634233);
				break;
			case 978:
				je.hq(frame, -119105088);
				break;
			case 979:
				w.rx(frame, (short) 11335);
				break;
			case 980:
				fo.afv(frame, (byte) 2);
				break;
			case 981:
				fs.aij(frame, 980709606);
				break;
			case 982:
				l.amu(frame, (short) -18000);
				break;
			case 983:
				tt.it(frame, 2135517429);
				break;
			case 984:
				sw.acz(frame, 899250927);
				break;
			case 985:
				fz.aie(frame, 2086597828);
				break;
			case 986:
				gk.awd(frame, -1534277378);
				break;
			case 987:
				ap.abw(frame, -1338747509);
				break;
			case 988:
				ol.ast(frame, 1859161137);
				break;
			case 989:
				lv.aop(frame, (byte) -44);
				break;
			case 990:
				cb.aea(frame, -1787621703);
				break;
			case 991:
				da.sa(frame, (short) -10593);
				break;
			case 992:
				pm.aov(frame, (byte) 63);
				break;
			case 993:
				dx.gb(frame, 636764820);
				break;
			case 994:
				iu.adf(frame, (byte) 95);
				break;
			case 995:
				dp.aar(frame, -651842490);
				break;
			case 996:
				ga.agz(frame, 2064097237);
				break;
			case 997:
				ir.adr(frame, 843541829);
				break;
			case 998:
				sh.mv(frame, (byte) -108);
				break;
			case 999:
				ok.rr(frame, 1402268259);
				break;
			case 1000:
				aje.su(frame, 16777215);
				break;
			case 1001:
				qo.auv(frame, 426330048);
				break;
			case 1002:
				oi.ajy(frame, -250941773);
				break;
			case 1003:
				sb.ark(frame, (byte) 2);
				break;
			case 1004:
				aba.ym(frame, -1786990093);
				break;
			case 1005:
				jr.aag(frame, 1520448531);
				break;
			case 1006:
				fb.fk(frame, (byte) 11);
				break;
			case 1007:
				ch.kz(frame, (short) 7681);
				break;
			case 1008:
				ha.amq(frame, 240802640);
				break;
			case 1009:
				adq.wr(frame, (byte) 14);
				break;
			case 1010:
				sc.ari(frame, (byte) 1);
				break;
			case 1011:
				hq.aos(frame, -592010502);
				break;
			case 1012:
				pr.hf(frame, 449570516);
				break;
			case 1013:
				qt.auf(frame, 827068171);
				break;
			case 1014:
				nl.bx(false, frame, -477129081);
				break;
			case 1015:
				ri.ck(frame, 2064880393);
				break;
			case 1016:
				or.nj(frame, (byte) -1);
				break;
			case 1017:
				fw.yd(frame, (byte) -2);
				break;
			case 1018:
				ry.aus(frame, -2056307828);
				break;
			case 1019:
				ef.aah(frame, -215096977);
				break;
			case 1020:
				ve.akl(frame, 1840117044);
				break;
			case 1021:
				ls.avu(frame, -1004801727);
				break;
			case 1022:
				yu.aa(frame, (byte) 106);
				break;
			case 1023:
				wy.up(frame, -628306178);
				break;
			case 1024:
				vt.yj(frame, (byte) -79);
				break;
			case 1025:
				aje.dy(frame, 1614357387);
				break;
			case 1026:
				ii.aqo(frame, 1482431207);
				break;
			case 1027:
				es.kt(frame, 213589497);
				break;
			case 1028:
				oe.iu(frame, 505391445);
				break;
			case 1029:
				gg.dd(frame, 1402004915);
				break;
			case 1030:
				ant.ava(frame, -1257889449);
				break;
			case 1031:
				vh.aiv(frame, (byte) 1);
				break;
			case 1032:
				agh.kv(frame, -729512491);
				break;
			case 1033:
				xl.jk(frame, -704014553);
				break;
			case 1034:
				fn.aui(frame, (short) 339);
				break;
			case 1035:
				wd.ahh(frame, (byte) -30);
				break;
			case 1036:
				lf.np(frame, 1922954525);
				break;
			case 1037:
				fj.ade(frame, 2082970521);
				break;
			case 1038:
				qm.amw(frame, (short) -13054);
				break;
			case 1039:
				afb.aoe(frame, -1720706494);
				break;
			case 1040:
				acg.aha(frame, (byte) -74);
				break;
			case 1041:
				tu.dh(frame, 1099133308);
				break;
			case 1042:
				sc.oj(frame, (byte) 0);
				break;
			case 1043:
				tp.r(frame, (byte) -73);
				break;
			case 1044:
				fj.xb(frame, (byte) 0);
				break;
			case 1045:
				cj.aoh(frame, 732001203);
				break;
			case 1046:
				pz.zs(frame, -227150539);
				break;
			case 1047:
				ig.qw(frame, 1016326090);
				break;
			case 1048:
				fv.ua(frame, -218932639);
				break;
			case 1049:
				gs.pg(frame, 1228694755);
				break;
			case 1050:
				sj.asw(frame, (byte) 0);
				break;
			case 1051:
				sf.aap(frame, -1284419971);
				break;
			case 1052:
				rx.atx(frame, -463599267);
				break;
			case 1053:
				aay.akj(frame, 2121929922);
				break;
			case 1054:
				wq.ru(frame, 672107415);
				break;
			case 1055:
				je.agp(frame, 13860206);
				break;
			case 1056:
				ry.alq(frame, 1391124288);
				break;
			case 1057:
				tl.jg(frame, 1865674994);
				break;
			case 1058:
				pb.acn(frame, (byte) -73);
				break;
			case 1059:
				ajy.ya(frame, -2060816766);
				break;
			case 1060:
				sj.aih(frame, (byte) -8);
				break;
			case 1061:
				vk.qy(frame, (byte) -34);
				break;
			case 1062:
				ls.tw(frame, -2033420374);
				break;
			case 1063:
				uq.zh(frame, (byte) 4);
				break;
			case 1064:
				pg.y(frame, (short) 11091);
				break;
			case 1065:
				hy.xu(frame, (short) 21811);
				break;
			case 1066:
				au.gl(frame, (byte) -124);
				break;
			case 1067:
				rd.aoy(frame, -1346796839);
				break;
			case 1068:
				vf.ajj(frame, (byte) 51);
				break;
			case 1069:
				ak.ns(frame, (byte) 9);
				break;
			case 1070:
				ig.rl(frame, -1690728125);
				break;
			case 1071:
				cn.anp(frame, (byte) 4);
				break;
			case 1072:
				hj.afc(frame, -204378853);
				break;
			case 1073:
				sx.aaz(frame, -1000261567);
				break;
			case 1074:
				ou.agi(frame, 1795071386);
				break;
			case 1075:
				go.adj(frame, (byte) 16);
				break;
			case 1076:
				da.aev(frame, 1196192664);
				break;
			case 1077:
				gf.xs(frame, 1386858794);
				break;
			case 1078:
				um.gp(frame, 678052372);
				break;
			case 1079:
				zk.zl(frame, -1083386593);
				break;
			case 1080:
				ai.xd(frame, -647168830);
				break;
			case 1081:
				zz.aez(frame, (byte) 4);
				break;
			case 1082:
				ul.xk(frame, (byte) 61);
				break;
			case 1083:
				gs.aow(frame, (short) -9851);
				break;
			case 1084:
				pa.ajn(frame, (byte) 26);
				break;
			case 1085:
				dc.asy(frame, 1883232534);
				break;
			case 1086:
				ie.aqu(frame, (byte) -89);
				break;
			case 1087:
				wu.tv(frame, 2093301364);
				break;
			case 1088:
				ot.fv(frame, -2025925350);
				break;
			case 1089:
				hz.wo(frame, 1644819472);
				break;
			case 1090:
				x.pf(frame, (byte) 0);
				break;
			case 1091:
				ff.vh(frame, (byte) 40);
				break;
			case 1092:
				uw.rw(frame, -1759660055);
				break;
			case 1093:
				le.ajw(frame, 1522275400);
				break;
			case 1094:
				acv.yg(frame, -1634611842);
				break;
			case 1095:
				pg.acb(frame, -69818);
				break;
			case 1096:
				cg.acj(frame, (byte) -50);
				break;
			case 1097:
				ov.py(frame, 757507569);
				break;
			case 1098:
				jp.zu(frame, (byte) -22);
				break;
			case 1099:
				in.wm(frame, -1901592428);
				break;
			case 1100:
				yi.aob(frame, -2067839762);
				break;
			case 1101:
				mq.akd(frame, (byte) 77);
				break;
			case 1102:
				kb.xw(frame, (short) 771);
				break;
			case 1103:
				we.eg(frame, -198624312);
				break;
			case 1104:
				ma.qh(frame, (byte) 24);
				break;
			case 1105:
				mr.qm(frame, (byte) -104);
				break;
			case 1106:
				al.acf(frame, -1284232715);
				break;
			case 1107:
				jl.anj(frame, -1886580717);
				break;
			case 1108:
				adf.amk(frame, 647530192);
				break;
			case 1109:
				apk.aqx(frame, -1936844434);
				break;
			case 1110:
				ht.abv(frame, (byte) 12);
				break;
			case 1111:
				adx.kw(frame, 1883300191);
				break;
			case 1112:
				aoc.amn(frame, (short) -14886);
				break;
			case 1113:
				hd.ts(frame, (byte) 1);
				break;
			case 1114:
				ti.aio(frame, -1716148082);
				break;
			case 1115:
				hq.asb(frame, -1891517258);
				break;
			case 1116:
				ng.as(frame, (byte) 1);
				break;
			case 1117:
				oz.agq(frame, (byte) -98);
				break;
			case 1118:
				uh.sl(frame, 345606656);
				break;
			case 1119:
				cg.cf(frame, (byte) 0);
				break;
			case 1120:
				wf.qz(frame, 1438496900);
				break;
			case 1121:
				ao.oz(frame, 211809501);
				break;
			case 1122:
				sc.atq(frame, 1686377481);
				break;
			case 1123:
				fy.vb(frame, -13976782);
				break;
			case 1124:
				ma.sb(frame, -506330595);
				break;
			case 1125:
				gp.adp(frame, 926816516);
				break;
			case 1126:
				hf.air(frame, -418126423);
				break;
			case 1127:
				tf.aqw(frame, 817564333);
				break;
			case 1128:
				jt.api(frame, -1436180821);
				break;
			case 1129:
				uo.ol(frame, 418317984);
				break;
			case 1130:
				xk.att(frame, 1490330189);
				break;
			case 1131:
				qf.he(frame, -243195551);
				break;
			case 1132:
				lx.avi(frame, 16711935);
				break;
			case 1133:
				j.z(frame, -1670269632);
				break;
			case 1134:
				ef.atg(frame, -1088811926);
				break;
			case 1135:
				tl.mi(frame, (byte) 15);
				break;
			case 1136:
				ox.ft(frame, (byte) 75);
				break;
			case 1137:
				gk.bz(frame, 395021421);
				break;
			case 1138:
				hr.ky(frame, 1900515899);
				break;
			case 1139:
				le.ay(frame, 890327838);
				break;
			case 1140:
				hv.apw(frame, 540800);
				break;
			case 1141:
				qc.pw(frame, 179649286);
				break;
			case 1142:
				sj.ef(frame, (byte) 10);
				break;
			case 1143:
				rr.acy(frame, (short) -15063);
				break;
			case 1144:
				pz.anh(frame, (byte) 113);
				break;
			case 1145:
				wm.ahf(frame, 803063001);
				break;
			case 1146:
				rm.yo(frame, -1275321425);
				break;
			case 1147:
				ml.mm(frame, -425624660);
				break;
			case 1148:
				dp.akg(frame, -1885331848);
				break;
			case 1149:
				agc.ek(frame, -1926849891);
				break;
			case 1150:
				dj.zn(frame, -1231100894);
				break;
			case 1151:
				agh.ag(frame, (short) 247);
				break;
			case 1152:
				ai.amm(frame, -1971227123);
				break;
			case 1153:
				jl.and(frame, (byte) 38);
				break;
			case 1154:
				ajh.na(frame, -266691048);
				break;
			case 1155:
				tb.u(frame, -1976787811);
				break;
			case 1156:
				vv.adk(frame, (byte) 85);
				break;
			case 1157:
				pr.akp(frame, (byte) 16);
				break;
			case 1158:
				vk.atl(frame, 302009088);
				break;
			case 1159:
				ln.aew(frame, (byte) 1);
				break;
			case 1160:
				gb.awn(frame, 1160598418);
				break;
			case 1161:
				uc.alb(frame, (short) 393);
				break;
			case 1162:
				qh.wn(frame, -1842109274);
				break;
			default:
				// This bare RuntimeException is caught just below and passed to vj.s with the tag
				// gc.q(), like any runtime failure thrown inside a handler.
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "gc.q(" + ')');
		}
	}

	// Clamps pitch, wraps yaw and eases the zoom towards the terrain around the camera.
	final static void updateCamera(int i) {
		try {
			// The two checks pin client.kv to [1080, 2864]. A NaN fails both comparisons and
			// passes through unchanged.
			if (client.kv < 1080.0F) {
				client.kv = 1080.0F;
			}

			if (client.kv > 2864.0F) {
				client.kv = 2864.0F;
			}

			// Subtracting in a loop keeps a finite result in [0, 16384): 20000 becomes 3616. A NaN
			// fails both loop tests and stays NaN.
			while (client.kn_2 >= 16384.0F) {
				client.kn_2 -= 16384.0F;
			}

			// Adds back whole 16384 periods for negative input: -100 becomes 16284.
			while (client.kn_2 < 0.0F) {
				client.kn_2 += 16384.0F;
			}

			// Both lookups happen once, before the scan. sceneData is dereferenced inside the loop
			// and collision is called there, neither with a null check.
			ou collision = client.iu.e((byte) -3);
			sw sceneData = client.iu.l(1734835949);
			// >> 9 is a floor division by 512: 5120 gives 10 and 5119 gives 9. A negative product
			// stays negative, and the > 3 check below then rejects it.
			int tileX = (982734573 * oz.li) >> 9;
			int tileY = (407922475 * ij.lj) >> 9;
			// Takes the scaled coordinates before the >> 9, unlike tileX and tileY.
			int cameraGroundHeight = iy.jx(982734573 * oz.li, 407922475 * ij.lj,
					mn.nx * -1675388377, (byte) -15);
			// Starts at 0, so negative deltas never count. If the window check fails or no tile
			// supplies data, zoom comes out 0 and is raised to the 262144 floor.
			int maxDelta = 0;

			// The strict bounds keep the 9 by 9 window, tileX - 4 to tileX + 4, inside 0 .. o() -
			// 1: tileX must be at least 4 and at most o() - 5. The same holds for tileY against
			// u(). Near any edge the whole scan is skipped, not clipped.
			if (tileX > 3 && tileY > 3 && tileX < client.iu.o(930708000) - 4
					&& tileY < client.iu.u(-1674525520) - 4) {
				for (int x = tileX - 4; x <= tileX + 4; x++) {
					for (int y = tileY - 4; y <= tileY + 4; y++) {
						// The plane is recomputed from the product on every tile, so a bump on one
						// tile does not carry to the next.
						int plane = mn.nx * -1675388377;
						// The < 3 guard keeps the plane at 3 or below after the increment.
						if (plane < 3 && collision.h(x, y, 436650632)) {
							plane++;
						}

						int baseHeight = 0;
						// A null result leaves baseHeight at 0; the tile is still checked below.
						byte[][] heights = client.iu.i(plane, -611135322);
						if (null != heights) {
							// Multiplication binds tighter than <<, so this is (8 * value) << 2,
							// that is value * 32. The & 0xff reads the byte as 0 .. 255, which
							// gives 0 .. 8160. Example: byte 10 gives 320, and byte -1 gives 8160.
							baseHeight = (8 * (heights[x][y] & 0xff) << 2);
						}

						// Tiles with no sceneData.e entry for this plane are skipped and cannot
						// raise maxDelta.
						if (sceneData.e != null && sceneData.e[plane] != null) {
							// The value from m() minus baseHeight is subtracted from
							// cameraGroundHeight. Only a result above the current maxDelta
							// replaces it.
							int delta = cameraGroundHeight
									- (sceneData.e[plane].m(x, y, 1411453287) - baseHeight);
							if (delta > maxDelta) {
								maxDelta = delta;
							}
						}
					}
				}
			}

			// The >> 2 happens before the multiply, so the low two bits of maxDelta are dropped.
			// Example: maxDelta 1000 gives 250 * 1536 = 384000. Any maxDelta below 684 lands under
			// 262144 and is raised to it. A maxDelta of 2048 or more reaches the 786432 cap.
			int zoom = 1536 * (maxDelta >> 2);
			if (zoom > 786432) {
				zoom = 786432;
			}

			if (zoom < 262144) {
				zoom = 262144;
			}

			// Both checks use the product client.lm_2 * 42430027, not the raw field. Because
			// 42430027 * -1623889053 wraps to 1 in 32-bit int arithmetic, adding k * -1623889053
			// to client.lm_2 raises that product by exactly k. Rising, the zoom closes 1/24 of the
			// gap each call. Example: product 262144 with target 786432 gives a step of 524288 /
			// 24 = 21845.
			if (zoom > client.lm_2 * 42430027) {
				// Keep the division inside the parentheses. Multiplying by -1623889053 first would
				// wrap, and the one-for-one step on the product would no longer hold.
				client.lm_2 += (-1623889053 * (((zoom - (client.lm_2 * 42430027))) / 24));
			} else if (zoom < client.lm_2 * 42430027) {
				// Falling, the zoom closes 1/80 of the gap, so it shrinks more slowly than it
				// grows. The division runs before the multiply, and Java truncates toward zero: a
				// gap of -524288 gives -6553, not -6553.6. A gap smaller than 80 here, or smaller
				// than 24 when rising, gives a step of 0, so the product can stop short of the
				// target.
				client.lm_2 += (zoom - (42430027 * client.lm_2)) / 80 * -1623889053;
			}

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.ho(" + ')');
		}
	}
}
