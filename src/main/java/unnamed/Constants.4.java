package unnamed;

public class Constants {

	public static boolean disabled;
	static int anchorX;
	static ane menuTarget;
	static boolean inMenuMode;
	static int pendingAction;
	public static int cooldown;
	static xd entries;
	static yv entityHashTable;
	static et fallbackTable;
	static xu nodeList;
	static int anchorY;
	static int columnGap = -888780720;
	public static boolean compactMode;
	static int randomOffset;
	public static int entryCount;
	static int menuY;

	/**
	 * Opens the menu centred horizontally on x, starting at y.
	 * <p>
	 * Sizes the box to the widest entry, clamps it to the screen bounds and
	 * writes the final coordinates into the static layout fields.
	 */
	static void layoutMenu2(int x, int y) {
		if (!aby.hk.i) {
			if (-1832000897 * cooldown == 1) {
				return;
			}
			if (et.bs && cooldown * -1832000897 == 2 && gy.r.n.equals(zk.ew.y(yy.bp, -25515507))) {
				return;
			}
		}
		zz provider = ht.t(-351792737);
		int maxWidth = provider.o(zk.ei.y(yy.bp, -25515507), 1372231807);
		int height;
		if (!Constants.inMenuMode) {
			for (ami entry = (ami) Constants.entries.w(544661240); null != entry; entry = (ami) Constants.entries.i(2104347397)) {
				int entryWidth = uy.bj(entry, provider, (byte) -76);
				if (entryWidth > maxWidth) {
					maxWidth = entryWidth;
				}
			}
			maxWidth += 8;
			// Height is 21 plus one row gap per entry, or per group in the branch below.
			height = 21 + -1832000897 * Constants.cooldown * (-1987578803 * Constants.columnGap);
			ala.aw = -536209457 * (-1832000897 * Constants.cooldown * (-1987578803 * Constants.columnGap) + (Constants.compactMode ? 26 : 22));
		} else {
			for (ane element = (ane) Constants.nodeList.m((byte) -120); element != null; element = (ane) Constants.nodeList.x((byte) 19)) {
				int entryWidth;
				if (1 == element.m * 1023182265) {
					entryWidth = uy.bj((ami) ((ahm) element.n.y).d, provider, (byte) -76);
				} else {
					entryWidth = ds.bi(element, provider, (byte) -105);
				}
				if (entryWidth > maxWidth) {
					maxWidth = entryWidth;
				}
			}
			maxWidth += 8;
			height = 21 + Constants.columnGap * -1987578803 * (Constants.entryCount * -527688465);
			ala.aw = ((Constants.compactMode ? 26 : 22) + Constants.columnGap * -1987578803 * (Constants.entryCount * -527688465)) * -536209457;
		}
		maxWidth += 10;
		// Centres the box on x and adds 18 to the widest entry. For example, a widest entry of 100
		// gives a width of 118 and left = x - 59. The right edge is clamped before the left, so a
		// box wider than the screen ends up pinned at 0.
		int left = x - maxWidth / 2;
		if (maxWidth + left > -685449975 * wc.l) {
			left = -685449975 * wc.l - maxWidth;
		}
		if (left < 0) {
			left = 0;
		}
		int top = y;
		// Same order for the top. If the box is taller than the screen, it starts at 0 and runs
		// off the bottom.
		if (height + top > amd.i * 626229573) {
			top = amd.i * 626229573 - height;
		}
		if (top < 0) {
			top = 0;
		}
		akl.g = -1177882475 * left;
		Constants.menuY = -1564785717 * top;
		lm.ap = maxWidth * 249228233;
		// Picks a value from 0 to 23 before scaling.
		Constants.randomOffset = (int) (Math.random() * 24.0) * 1239773345;
		// Set last. layoutMenuFor and queueMenuAction both check this flag.
		Constants.disabled = true;
	}

	static void layoutMenuFor(ane element, int x) {
		// Runs only while the main menu is open.
		if (!Constants.disabled) {
			return;
		}
		zz provider = ht.t(-750160847);
		int maxWidth = 0;
		for (ami entry = (ami) element.n.m((byte) -77); null != entry; entry = (ami) element.n.x((byte) 59)) {
			int entryWidth = uy.bj(entry, provider, (byte) -55);
			if (entryWidth > maxWidth) {
				maxWidth = entryWidth;
			}
		}
		maxWidth += 8;
		int height = element.m * 1023182265 * (Constants.columnGap * -1987578803) + 21;
		ox.ac = ((Constants.compactMode ? 26 : 22) + 1023182265 * element.m * (-1987578803 * Constants.columnGap)) * 1908083055;
		// Places the sub-box just past the main box's right edge. If that overflows, it moves to
		// end at the main box's left edge.
		int left = 71114361 * lm.ap + 1815632573 * akl.g;
		if (left + maxWidth > -685449975 * wc.l) {
			left = 1815632573 * akl.g - maxWidth;
		}
		if (left < 0) {
			left = 0;
		}
		int top = x - (Constants.compactMode ? 1 + (20 + provider.k * 678879801) : 31) + provider.k * 678879801 + 1;
		if (height + top > amd.i * 626229573) {
			top = amd.i * 626229573 - height;
		}
		if (top < 0) {
			top = 0;
		}
		yz.as = 71519435 * left;
		r.at = 585376713 * top;
		ql.av = -17801685 * maxWidth;
		Constants.menuTarget = element;
	}

	static zz resolveMetrics() {
		zz metrics;
		if (Constants.compactMode) {
			// The cached metrics are used only in compact mode and only when both are set. After
			// resetCachedState this falls back to cc.r.
			if (null != hd.bd && aft.bc != null) {
				metrics = aft.bc;
			} else {
				metrics = cc.r;
			}
		} else {
			metrics = cc.r;
		}
		// columnGap is recomputed from whichever metrics were picked, on every call.
		Constants.columnGap = -1386906699 * metrics.d + metrics.k * 156355485;
		return metrics;
	}

	static float findLineBlockFraction(float x1, float y1, float z1, float x2, float y2, float z2, int steps) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		float prevX = 0.0F;
		float prevY = 0.0F;
		float prevZ = 0.0F;
		sw level = client.iu.l(755334619);
		// Samples about eleven points along the segment in steps of 0.1. It returns the first t
		// whose height test passes, or -1 when none does.
		for (float t = 0.0F; t < 1.1F; t += 0.1F) {
			float x = t * dx + x1;
			float y = y1 + dy * t;
			float z = t * dz + z1;
			// Shifting by 9 gives 512 world units per tile. Row and column 0 are skipped by the
			// bounds test below.
			int tileX = (int) x >> 9;
			int tileZ = (int) z >> 9;
			if (tileX > 0 && tileZ > 0 && tileX < client.iu.o(803181743) && tileZ < client.iu.u(-2129540759)) {
				int plane = ((alx) xk.nu).i;
				// Only raises the plane while it is below 3, so the index never goes past plane 3.
				if (plane < 3 && (client.iu.e((byte) -16).u[1][tileX][tileZ] & 2) != 0) {
					plane++;
				}
				if (level.z[plane].u((int) x, (int) z, 228916095) < y) {
					if (steps >= 2) {
						// Recurses on the last 0.1 interval with one step fewer. The sub-result is
						// scaled by 0.1 and added to that interval's start.
						return t - 0.1F + afh.bp(prevX, prevY, prevZ, x, y, z, steps - 1, (short) -8702) * 0.1F;
					}
					return t;
				}
			}
			prevX = x;
			prevY = y;
			prevZ = z;
		}
		return -1.0F;
	}

	public static void closeMenu() {
		wm.i(1764419682);
		// Cleared before the redraw of the old bounds, so the area is redrawn with the menu shut.
		Constants.disabled = false;
		qx.kq(akl.g * 1815632573, Constants.menuY * -518370845, 71114361 * lm.ap, 81235759 * ala.aw, (byte) -85);
		yg.e = null;
		ti.z = null;
	}

	static void insertEntry(ane element) {
		int found = 0;
		element.as(1843486765);
		// Only the first matching node receives the element. With no match, it is appended at the
		// end.
		for (ane other = (ane) nodeList.m((byte) -128); other != null; other = (ane) nodeList.x((byte) -28)) {
			if (iv.bv(element.y((byte) 22), other.y((byte) 74), -1489925776)) {
				sh.u(element, other, -109132860);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.s(element, (byte) 72);
		}
	}

	static void dismissMenu() {
		if (null == Constants.menuTarget) {
			return;
		}
		// Clears the target first. A second call then does nothing.
		Constants.menuTarget = null;
		qx.kq(1078180067 * yz.as, -2027854215 * r.at, ql.av * -1142460285, 522876303 * ox.ac, (byte) -86);
	}

	static void queueMenuAction(String text, String target, int typeId, int param1, int param2, long key, int x, int y,
			boolean flag1, boolean flag2, long key2, boolean flag3) {
		// Silently dropped while the menu is open or once 506 entries are reached. A typeId of -1
		// falls back to the client default.
		if (!Constants.disabled && -1832000897 * Constants.cooldown < 506) {
			int id = -1 != typeId ? typeId : -596182349 * client.ox_2;
			wq.r(new ami(text, target, id, param1, param2, key, x, y, flag1, flag2, key2, flag3), -766916021);
			return;
		}
	}

	static void queueMenuActionLegacy(String text, String target, int typeId, int param1, int param2, long key, int x,
			int y, boolean flag1, boolean flag2, long key2, boolean flag3) {
		if (!Constants.disabled && -1832000897 * Constants.cooldown < 506) {
			int id = -1 != typeId ? typeId : -596182349 * client.ox_2;
			wq.r(new ami(text, target, id, param1, param2, key, x, y, flag1, flag2, key2, flag3), -766916021);
			return;
		}
	}

	static void addEntry(ami entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.s(entry, (byte) 34);
		// Every added entry moves the counter by one step. The limits of 404 and 506 elsewhere are
		// checked against this counter.
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ane element;
		if (!entry.z && !"".equals(entry.u)) {
			long hash = entry.r * 3762602883376521041L;
			// Walks every node stored under this hash until one has the same text. Different texts
			// can share a hash, so the text check is needed.
			for (element = (ane) Constants.entityHashTable.y(hash); null != element && !element.u.equals(entry.u); element = (ane) Constants.entityHashTable.s(1967271503)) {
				;
			}
			if (null == element) {
				element = (ane) Constants.fallbackTable.s(hash);
				// A fallback node is reused only when its text matches. Otherwise a new group is
				// made under the same hash.
				if (null != element && !element.u.equals(entry.u)) {
					element = null;
				}
				if (element == null) {
					element = new ane(entry.u);
				}
				Constants.entityHashTable.n(element, hash);
				// entryCount grows only when a new group is registered. Entries that join an
				// existing group leave it unchanged.
				Constants.entryCount += 961974799;
			}
		} else {
			// Entries flagged z, or with empty text, are never merged. Each one gets its own
			// group.
			element = new ane(entry.u);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 938019870)) {
			aht.z(element, -1926636610);
		}
	}

	/**
	 * Same steps as addEntry. Keep the four copies in step.
	 */
	static void addEntryAlt(ami entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.s(entry, (byte) -17);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ane element;
		if (!entry.z && !"".equals(entry.u)) {
			long hash = entry.r * 3762602883376521041L;
			for (element = (ane) Constants.entityHashTable.y(hash); null != element && !element.u.equals(entry.u); element = (ane) Constants.entityHashTable.s(-1302366477)) {
				;
			}
			if (null == element) {
				element = (ane) Constants.fallbackTable.s(hash);
				if (null != element && !element.u.equals(entry.u)) {
					element = null;
				}
				if (element == null) {
					element = new ane(entry.u);
				}
				Constants.entityHashTable.n(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ane(entry.u);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 571268280)) {
			aht.z(element, -1332392957);
		}
	}

	static void addEntryAltTwo(ami entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.s(entry, (byte) 56);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ane element;
		if (!entry.z && !"".equals(entry.u)) {
			long hash = entry.r * 3762602883376521041L;
			for (element = (ane) Constants.entityHashTable.y(hash); null != element && !element.u.equals(entry.u); element = (ane) Constants.entityHashTable.s(1230841045)) {
				;
			}
			if (null == element) {
				element = (ane) Constants.fallbackTable.s(hash);
				if (null != element && !element.u.equals(entry.u)) {
					element = null;
				}
				if (element == null) {
					element = new ane(entry.u);
				}
				Constants.entityHashTable.n(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ane(entry.u);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 2130719682)) {
			aht.z(element, -1744913638);
		}
	}

	static void addEntryAltThree(ami entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.s(entry, (byte) -36);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ane element;
		if (!entry.z && !"".equals(entry.u)) {
			long hash = entry.r * 3762602883376521041L;
			for (element = (ane) Constants.entityHashTable.y(hash); null != element && !element.u.equals(entry.u); element = (ane) Constants.entityHashTable.s(80680092)) {
				;
			}
			if (null == element) {
				element = (ane) Constants.fallbackTable.s(hash);
				if (null != element && !element.u.equals(entry.u)) {
					element = null;
				}
				if (element == null) {
					element = new ane(entry.u);
				}
				Constants.entityHashTable.n(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ane(entry.u);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 1505406036)) {
			aht.z(element, -1033554830);
		}
	}

	static boolean isSpecialOp(int op) {
		return op == 59 || op == 2 || op == 8 || 17 == op || 15 == op || op == 16 || 58 == op;
	}

	static void placeEntry(ane element) {
		int found = 0;
		element.as(1858143216);
		for (ane other = (ane) nodeList.m((byte) -7); other != null; other = (ane) nodeList.x((byte) 64)) {
			if (iv.bv(element.y((byte) 56), other.y((byte) 88), 2026544144)) {
				sh.u(element, other, 1652843128);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.s(element, (byte) -48);
		}
	}

	static void placeEntryAlt(ane element) {
		int found = 0;
		element.as(2134052908);
		for (ane other = (ane) nodeList.m((byte) -68); other != null; other = (ane) nodeList.x((byte) 108)) {
			if (iv.bv(element.y((byte) 126), other.y((byte) 80), 374727571)) {
				sh.u(element, other, 1327152106);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.s(element, (byte) -33);
		}
	}

	static void placeEntryAltTwo(ane element) {
		int found = 0;
		element.as(2106506394);
		for (ane other = (ane) nodeList.m((byte) -127); other != null; other = (ane) nodeList.x((byte) 53)) {
			if (iv.bv(element.y((byte) 24), other.y((byte) 56), 1069126049)) {
				sh.u(element, other, 1337599453);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.s(element, (byte) 17);
		}
	}

	static void refreshTargetHighlight(adg actor) {
		if (actor instanceof alp) {
			alp npc = (alp) actor;
			if (npc.cw != null) {
				// The second argument is true when the actor is on a different plane from the
				// local player. NPCs with a null cw are skipped.
				mg.bd(npc, npc.i != ((alx) xk.nu).i, 1293279280);
			}
		} else if (actor instanceof alx) {
			alx player = (alx) actor;
			au.bc(player, player.i != ((alx) xk.nu).i, (byte) 18);
		}
	}

	public static void resetCachedState() {
		ro.bu = null;
		jl.bf = null;
		fj.bi = null;
		fy.bj = null;
		uu.bz = null;
		vh.bn = null;
		tt.bg = null;
		wr.br = null;
		hd.bd = null;
		aft.bc = null;
	}

	public static String getDisplayName2(ami entry) {
		if (!Constants.disabled && null != entry) {
			// Returns u unless u is null or empty and q is non-empty. It returns "" while the menu
			// is open or when the entry is null.
			if (null != entry.u && entry.u.length() != 0 || null == entry.q || entry.q.length() <= 0) {
				return entry.u;
			}
			return entry.q;
		}
		return "";
	}

	static void addPlayerOptions(alx player, boolean flag) {
		// Adds nothing once 404 entries are reached. This leaves room below the 506 cap.
		if (cooldown * -1832000897 >= 404) {
			return;
		}
		if (xk.nu == player) {
			if (client.oz_2 && (rh.oy * 1155936825 & 0x10) != 0) {
				hi.e(client.pb, client.pj_2 + " " + s.d + " " + wb.s(16777215, 1357006155) + zk.ee.y(yy.bp, -25515507), hb.pd * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * player.i_2, false, -318221169);
			}
			return;
		}
		String text;
		if (player.cz * 1956497167 == 0) {
			int hasOption = 1;
			// When both players have a limit, the option is shown plainly if their level gap
			// exceeds the smaller limit.
			if (-1 != xk.nu.cu * 938212315 && -1 != player.cu * 938212315) {
				int limit = xk.nu.cu * 938212315 < 938212315 * player.cu ? xk.nu.cu * 938212315 : player.cu * 938212315;
				int diff = xk.nu.ch * 1229925087 - player.ch * 1229925087;
				if (diff < 0) {
					diff = -diff;
				}
				if (diff > limit) {
					hasOption = 0;
				}
			}
			String label = wh.s == client.be ? zk.ep.y(yy.bp, -25515507) : zk.ec.y(yy.bp, -25515507);
			if (player.ch * 1229925087 >= player.cn * 1913543377) {
				text = player.hl(true, -456723221) + (hasOption != 0 ? ok.bs(player.ch * 1229925087, 1229925087 * xk.nu.ch, (byte) 102) : wb.s(16777215, 1357006155)) + s.h + label + player.ch * 1229925087 + s.k;
			} else {
				text = player.hl(true, 2113534782) + (hasOption != 0 ? ok.bs(player.ch * 1229925087, 1229925087 * xk.nu.ch, (byte) 121) : wb.s(16777215, 1357006155)) + s.h + label + player.ch * 1229925087 + "+" + (1913543377 * player.cn - player.ch * 1229925087) + s.k;
			}
		} else if (player.cz * 1956497167 == -1) {
			text = player.hl(true, -110539341);
		} else {
			text = player.hl(true, 1175052177) + s.h + zk.ey.y(yy.bp, -25515507) + player.cz * 1956497167 + s.k;
		}
		// hasOption is reused here. From this point it means the definition overrides the name.
		int hasOption = 0;
		if (-1 != -680289991 * player.ce.m) {
			ya definition = adq.ht.y(player.ce.m * -680289991, 1543881625);
			if (definition.bk) {
				hasOption = 1;
				text = adq.ht.y(-680289991 * player.ce.m, 2123061289).o;
				if (0 != definition.af * 2085079741) {
					String label = client.be == wh.s ? zk.ep.y(yy.bp, -25515507) : zk.ec.y(yy.bp, -25515507);
					text = text + ok.bs(2085079741 * definition.af, xk.nu.ch * 1229925087, (byte) 56) + s.h + label + definition.af * 2085079741 + s.k;
				}
			}
		}
		if (client.oz_2 && !flag && 0 != (1155936825 * rh.oy & 8)) {
			hi.e(client.pb, client.pj_2 + " " + s.d + " " + wb.s(16777215, 1357006155) + text, -891488925 * hb.pd, 15, -1, 2141871685 * player.i_2, 0, 0, true, false, player.i_2 * 2141871685, false, -37296340);
		}
		if (!flag) {
			// Goes from slot 7 down to 0, so the order entries are added follows that.
			for (int slot = 7; slot >= 0; slot--) {
				if (client.nl_2[slot] != null) {
					int bonus = 0;
					if (client.be == wh.y && client.nl_2[slot].equalsIgnoreCase(zk.ez.y(yy.bp, -25515507))) {
						// Each rule below can overwrite the bonus set before it. The matching-cg
						// rule decides whenever both values are non-zero.
						if (client.nw && 1229925087 * player.ch > xk.nu.ch * 1229925087) {
							bonus = 2000;
						}
						if (xk.nu.cg * 430022023 != 0 && 430022023 * player.cg != 0) {
							if (430022023 * xk.nu.cg == player.cg * 430022023) {
								bonus = 2000;
							} else {
								bonus = 0;
							}
						} else if (player.dw) {
							bonus = 2000;
						}
					} else if (client.np_2[slot]) {
						bonus = 2000;
					}
					short priority = (short) (client.na[slot] + bonus);
					int typeId = client.nt[slot] != -1 ? client.nt[slot] : client.oi_2 * 1563391175;
					int color = hasOption != 0 ? 16776960 : 16777215;
					hi.e(client.nl_2[slot], wb.s(color, 1357006155) + text, typeId, priority, -1, player.i_2 * 2141871685, 0, 0, true, false, 2141871685 * player.i_2, false, 748096840);
				}
			}
		} else if (hasOption == 0) {
			hi.e(wb.s(13421772, 1357006155) + text, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * player.i_2, false, -75042088);
		}
		if (!flag && hasOption == 0) {
			// Only the first entry with type 23 gets the new name.
			for (ami entry = (ami) Constants.entries.w(1074724110); entry != null; entry = (ami) Constants.entries.i(884265958)) {
				if (642285985 * entry.f == 23) {
					entry.q = wb.s(16777215, 1357006155) + text;
					return;
				}
			}
			return;
		}
	}

	static int measureEntryWidth(ami entry, zz provider) {
		String text = yj.bu(entry, 1357006155);
		int[] chars = cu.aa(entry, -1983124072);
		if (null != chars) {
			text = text + vj.bz(chars, 719410695);
		}
		int width = provider.u(text, ni.be, -1214986264);
		// Adds room for the icon plus a 4-pixel gap.
		if (entry.e) {
			width += o.af.h() + 4;
		}
		return width;
	}

	static void setAnchor(int x, int y) {
		anchorX = -279620837 * x;
		anchorY = y * 1686329599;
	}

	static boolean isInteractable(td checker, ahl state) {
		return checker != null && checker.y(state, client.eg_2, client.ed_2 * 1768137983, ld.ey, (byte) 4);
	}

	static long buildHashKey(qr loadable, int x, int y) {
		long bit = 4194304L;
		long flagBit = Long.MIN_VALUE;
		tj def = client.iu.z(721905473).y(loadable.y((byte) -117), (byte) -83);
		// Packs the key: x from bit 0, y from bit 7, s() from bit 14, h() from bit 20, bit 30
		// always set, and y() above bit 32. x and y must stay below 128 and h() below 4, or the
		// fields overlap each other and the bit-22 flag. For example, x=5 and y=3 give 5 | 384 =
		// 389 in the low bits.
		long hash = x | y << 7 | loadable.s(528900291) << 14 | loadable.h((byte) 49) << 20 | 0x40000000;
		if (1775580225 * def.p == 0) {
			hash |= flagBit;
		}
		if (def.bu * 1665297811 == 1) {
			hash |= bit;
		}
		return hash | (long) loadable.y((byte) -6) << 32;
	}

}
