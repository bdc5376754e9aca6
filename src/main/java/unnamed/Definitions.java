/*
 * Parses a versioned binary record into a title and three tables, runs the opcode dispatch for a
 * script stack, and adjusts global camera values. load and decode read one layout from a single
 * Buffer: a version byte that must be 4, a string, three count bytes, then every entry of each
 * table in turn; the constructor runs load. execute turns an instruction's encoded field into an
 * opcode and calls exactly one static handler for it, passing the same ScriptStack each time;
 * compare is one of those handlers and works on the frame's int stack. reset, getActiveOrDefault
 * and updateCamera read or write static client fields and never touch the parsed tables. Every
 * method except decode catches RuntimeException and rethrows it through ErrorWrapper.wrapException
 * with its own short tag.
 */
package unnamed;

public class Definitions implements MissingInstructions {
	static final int VERSION_TYPE = 2;
	/**
	 * Set from the string that comes right after the version byte, so it is written only once the
	 * version check has passed.
	 */
	String title;
	/**
	 * Holds the same value as the literal 4 that load and decode test the leading byte against;
	 * those checks use the literal, so changing this field alone changes nothing they accept.
	 */
	static final int EXPECTED_VERSION = 4;
	/**
	 * Its length is the first of the three count bytes, and each slot gets a new DataBlock filled
	 * from the buffer; a count of zero gives an empty array, not null.
	 */
	DataBlock[] firstTable;
	/**
	 * Sized by the second count byte, which the stream holds before any entry of the first table,
	 * and filled only after every first-table entry has been read.
	 */
	DataBlock[] secondTable;
	/**
	 * Sized by the third count byte; its ParamDefinition entries are the last thing read, so they
	 * start wherever the final second-table entry stopped.
	 */
	ParamDefinition[] thirdTable;
	static final int FLAG_LIMIT = 256;
	static int cachedTick;

	/**
	 * Builds the object by handing the whole array to load; a version other than 4 surfaces as
	 * ake, and a RuntimeException that load lets through is rewrapped here with the tag
	 * gc.<init>().
	 */
	public Definitions(byte[] data) throws ake {
		try {
			// The second argument is a fixed constant and is the same on every construction.
			load(data, -619302312);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "gc.<init>(" + ')');
		}
	}

	/**
	 * Reads the fields in stream order and returns normally only once all three tables are full.
	 * If a read fails partway, fields written before the failure keep their new values and the
	 * array being filled holds null in every slot from the failed index on, because each field is
	 * assigned as soon as its value is read rather than at the end.
	 */
	void load(byte[] data, int dummy) throws ake {
		try {
			// Every read below advances this one Buffer, so the order of the calls is the byte
			// layout of the record; moving a read changes how every later byte is interpreted.
			Buffer buffer = new Buffer(data);
			// The first byte is the version. It is checked before anything else so that a record
			// in another format is rejected before any field of this object changes.
			int version = buffer.readUnsignedByte((byte) -128);
			if (version != 4) {
				// Example: a leading byte of 3 throws ake built from this object, the value 3 and
				// the expected 4; title and the three tables keep whatever they held before the
				// call.
				throw new ake(this, version, 4);
			}

			// The title is read right after the version byte; how many bytes it consumes is
			// decided by Buffer.readString, and the three counts start just after it.
			this.title = buffer.readString((byte) 4);
			// All three counts are read back to back here, before any entry. Example: after the
			// title the bytes 2, 0, 1 give firstTable two slots, secondTable none and thirdTable
			// one, and the reads that follow take two DataBlocks and then one ParamDefinition.
			this.firstTable = new DataBlock[buffer.readUnsignedByte((byte) -128)];
			this.secondTable = new DataBlock[buffer.readUnsignedByte((byte) -128)];
			this.thirdTable = new ParamDefinition[buffer.readUnsignedByte((byte) -128)];
			int i = 0;
			// Slots are filled in index order from the current buffer position. Each
			// DataBlock.read consumes its own bytes and the next entry starts where it stopped, so
			// one entry that reads too many or too few bytes shifts every later entry and table.
			while (i < this.firstTable.length) {
				// A fresh DataBlock goes into the slot before reading, so each slot owns its
				// object and no two slots share one.
				this.firstTable[i] = new DataBlock();
				this.firstTable[i].read(buffer, (byte) 92);
				i++;
			}

			// The counter is reset and reused for the second table; a zero count skips the loop at
			// once and leaves secondTable empty.
			i = 0;
			while (i < this.secondTable.length) {
				this.secondTable[i] = new DataBlock();
				this.secondTable[i].read(buffer, (byte) 28);
				i++;
			}

			// The third table is read last with ParamDefinition.readDefinitionWithFlags, which
			// takes the same constant here as in decode.
			i = 0;
			while (i < this.thirdTable.length) {
				this.thirdTable[i] = new ParamDefinition();
				this.thirdTable[i].readDefinitionWithFlags(buffer, -146751131);
				i++;
			}

		} catch (RuntimeException e) {
			// Covers failures from Buffer and from the entry readers, such as reading past the end
			// of data; the rethrown exception carries the tag gc.y(), and fields already written
			// stay written, as described at the top of this method.
			throw ErrorWrapper.wrapException(e, "gc.y(" + ')');
		}
	}

	/**
	 * Parses the same layout as load, field for field and in the same order. It differs in the
	 * constants passed to readString and to DataBlock.read, and in having no try block, so a
	 * RuntimeException from Buffer or an entry reader reaches the caller unwrapped.
	 */
	void decode(byte[] data) throws ake {
		Buffer buffer = new Buffer(data);
		int version = buffer.readUnsignedByte((byte) -128);
		// The version check again comes before any write, so a mismatch throws ake with this, the
		// read value and 4, and leaves the object unchanged.
		if (version != 4) {
			throw new ake(this, version, 4);
		}
		// The constant given to readString is 108 here, where load passes 4; the bytes the two
		// methods consume are set by Buffer.
		this.title = buffer.readString((byte) 108);
		// As in load, the three count bytes are consumed together before any table entry.
		this.firstTable = new DataBlock[buffer.readUnsignedByte((byte) -128)];
		this.secondTable = new DataBlock[buffer.readUnsignedByte((byte) -128)];
		this.thirdTable = new ParamDefinition[buffer.readUnsignedByte((byte) -128)];
		int i = 0;
		// Entries are read in index order, each from a new DataBlock; a partial failure leaves the
		// remaining slots null, and nothing here catches the exception.
		while (i < this.firstTable.length) {
			this.firstTable[i] = new DataBlock();
			this.firstTable[i].read(buffer, (byte) -117);
			i++;
		}

		i = 0;
		// The second table starts exactly where the last first-table entry stopped; the index
		// counter is shared with the other two loops and reset before each.
		while (i < this.secondTable.length) {
			this.secondTable[i] = new DataBlock();
			this.secondTable[i].read(buffer, (byte) -34);
			i++;
		}

		i = 0;
		while (i < this.thirdTable.length) {
			this.thirdTable[i] = new ParamDefinition();
			// The ParamDefinition entries come last, read with the same constant load uses.
			this.thirdTable[i].readDefinitionWithFlags(buffer, -146751131);
			i++;
		}
	}

	/**
	 * Acts only when ClientFlags.loginStep * 1634011697 equals exactly 100 under 32-bit wraparound. It then stores
	 * 1737930420 in ClientFlags.loginStep. Any other value returns with no write.
	 */
	public static void reset(byte dummy) {
		try {
			// The field is tested only through its product with 1634011697, so every raw value
			// whose product wraps to 100 triggers the write and every other value leaves the field
			// untouched.
			if (100 != ClientFlags.loginStep * 1634011697) {
				return;
			}
			ClientFlags.loginStep = 1737930420;
		} catch (RuntimeException runtimeexception) {
			// A RuntimeException from reading or writing ClientFlags.loginStep is rethrown wrapped
			// with the tag gc.u().
			throw ErrorWrapper.wrapException(runtimeexception, "gc.u(" + ')');
		}
	}

	/**
	 * Script handler reached from case 447 of execute. It takes the top two int stack values,
	 * looks up an entry by the lower one, asks that entry about the upper one, and leaves 1 or 0
	 * in place of the pair. Example: with a logical stack size of 5 it reads slots 3 and 4, writes
	 * the result into slot 3, and the size becomes 4.
	 */
	static void compare(ScriptStack frame, byte dummy) {
		try {
			// The index is frame.stackPtr * -638249911. The slots at index - 2 and index - 1 are read,
			// and the 1 or 0 result overwrites the index - 2 slot. The index - 1 slot is not
			// cleared.
			frame.intStack[frame.stackPtr * -638249911 - 2] = (IndexRange.entryTable
					.getEntry(frame.intStack[-638249911 * frame.stackPtr - 2], (byte) 2).checkRequiredItem(ObjectNodePool.cacheRef,
					frame.intStack[-638249911 * frame.stackPtr - 1], -585030402) ? 1 : 0);
			// 213589497 * -638249911 wraps to 1 in 32-bit arithmetic, so this subtraction lowers
			// frame.stackPtr * -638249911 by exactly one. Both reads above must run before this line,
			// because afterwards the same expression names different slots.
			frame.stackPtr -= 213589497;
		} catch (RuntimeException runtimeexception) {
			// If the stack holds fewer than two values the array index goes below zero, and
			// getEntry or checkRequiredItem may also throw; in every such case the failure happens
			// before the decrement, so stackPtr is unchanged when the wrapped exception with tag
			// gc.m() leaves.
			throw ErrorWrapper.wrapException(runtimeexception, "gc.m(" + ')');
		}
	}

	/**
	 * Returns SessionManager.connState, or ConnectionState.IDLE in its place when it is null.
	 */
	public static ConnectionState getActiveOrDefault(byte dummy) {
		try {
			// When connState is null the constant ConnectionState.IDLE is returned in its place,
			// so a caller never receives null from this method, whatever state the session holds.
			if (SessionManager.connState == null) {
				return ConnectionState.IDLE;
			}
			return SessionManager.connState;
		} catch (RuntimeException runtimeexception) {
			// The tag gc.w() marks exceptions raised while reading SessionManager.connState.
			throw ErrorWrapper.wrapException(runtimeexception, "gc.w(" + ')');
		}
	}

	// Dispatches a script instruction to its handler by opcode.
	final static void execute(ObjectKind command, ScriptStack frame, byte b)
			throws LogoutException, ActionException {
		// Only RuntimeException is caught, so the checked LogoutException and ActionException from
		// handlers reach the caller as thrown.
		try {
			// The opcode is the int product of command.art and 2084383715, with 32-bit wraparound;
			// the same art value therefore always picks the same case. Every case gets the same
			// frame, and the second argument of each call is a constant fixed at that call site.
			switch (command.art * 2084383715) {
			// Each case calls exactly one handler and ends in break, so there is no fall-through
			// and one instruction never runs two handlers; any value a handler returns is
			// discarded.
			case 0:
				MessageLog.pushComponentValue(frame, -388146959);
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
				BrowserLauncher.pushWorldIndex(frame, -2018978955);
				break;
			case 5:
				ActionController.lookupIndex(frame, 175251167);
				break;
			case 6:
				Clock2.sync(frame, -621791289);
				break;
			case 7:
				StringUtil.encodeBase36(frame, (byte) 98);
				break;
			case 8:
				vb.nf(frame, (byte) 44);
				break;
			case 9:
				IntStringSlotNode.pushScriptValue(frame, (byte) -49);
				break;
			case 10:
				ComponentTargetOps.ccHandleComponentOp(frame, 468896035);
				break;
			case 11:
				ScriptOpcodes.invokeNativeAt(frame, 663219923);
				break;
			case 12:
				Widget2.invokeCommand(frame, -1504247129);
				break;
			case 13:
				TerrainData2.resetWidgetState(frame, -1479674691);
				break;
			case 14:
				CombatStance.pushRect(frame, (byte) 75);
				break;
			case 15:
				ComponentTargetOps.ifSetStringFromStackFlagged(frame, (short) -2104);
				break;
			case 16:
				xi.q(frame, (byte) 116);
				break;
			case 17:
				sr.ou(frame, -1603822883);
				break;
			case 18:
				SlotSynchronizer.pushValue(frame, -767079671);
				break;
			case 19:
				ScriptOps.drawFrame(frame, -886458496);
				break;
			case 20:
				GameWindow.jumpIfZero(frame, -1840481390);
				break;
			case 21:
				ScriptOpHandler.invokeWithValue(frame, -1152712465);
				break;
			case 22:
				mi.aks(frame, -1162543567);
				break;
			case 23:
				ArchiveCache.isFlagSet(frame, (short) 28237);
				break;
			case 24:
				SpriteRenderer.pushCurrentMode(frame, 658705631);
				break;
			case 25:
				ComponentTargetOps.ccOpSetText(frame, 1990876197);
				break;
			case 26:
				ch.ajh(frame, (byte) -56);
				break;
			case 27:
				le.alo(frame, (short) 28680);
				break;
			case 28:
				ObjectArrayIterator.sendNamedMessage(frame, (byte) 0);
				break;
			case 29:
				NodeHashTable.resetClientState(frame, 1798305684);
				break;
			case 30:
				EntityCache.execCallInt(frame, 263435081);
				break;
			case 31:
				EngineFacade.refreshVideoDriver(frame, 901867970);
				break;
			case 32:
				vt.tr(frame, (byte) 3);
				break;
			case 33:
				ue.cs(frame, (byte) 4);
				break;
			case 34:
				ObjectArrayIterator.runWidgetEvent(frame, 622567574);
				break;
			case 35:
				LinkedNode4.invokeScript(frame, -647273454);
				break;
			case 36:
				pg.arn(frame, -1123804268);
				break;
			case 37:
				SceneOps.opLogString(frame, (byte) -79);
				break;
			case 38:
				Widget.runScriptInstruction(frame, 2052936069);
				break;
			case 39:
				aat.hi(frame, 1956391520);
				break;
			case 40:
				pb.c(frame, -1305439623);
				break;
			case 41:
				LoadoutSet.opPushFeatureEnabled(frame, (byte) -10);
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
				ComponentTargetOps.ccComponentScriptExecute(frame, 191312465);
				break;
			case 47:
				MiscUtils.pushTextResult(frame, 149003655);
				break;
			case 48:
				ArchiveCache2.opSetTimer(frame, 839155243);
				break;
			case 49:
				EventTag.executeCallback(frame, -1396518472);
				break;
			case 50:
				ThreadReleaser.pushScriptStatus(frame, -1989007303);
				break;
			case 51:
				ObjectDefinition6.executePushBool(frame, -344382470);
				break;
			case 52:
				PingQueue.pushFormatted(frame, 1447341451);
				break;
			case 53:
				adn.yq(frame, 417932266);
				break;
			case 54:
				Priority.toLowerChar(frame, -1666874835);
				break;
			case 55:
				ActionController.allocateClientArray(frame, 1801559485);
				break;
			case 56:
				MenuEntry2.runScriptOp(frame, (short) -6791);
				break;
			case 57:
				IndexLookup.runScriptOp(frame, -2133178225);
				break;
			case 58:
				ItemLabelRenderer.pushClientState(frame, -1464646928);
				break;
			case 59:
				ep.ano(frame, -2116445057);
				break;
			case 60:
				je.afn(frame, 1406544808);
				break;
			case 61:
				ResourceCache2.pushServerTime(frame, 1924141948);
				break;
			case 62:
				PacketWriter.opMultiply(frame, (byte) -121);
				break;
			case 63:
				xk.ir(frame, 1357910889);
				break;
			case 64:
				acc.ain(frame, -570185431);
				break;
			case 65:
				ColorDecoder.pushSessionValue(frame, 1806760285);
				break;
			case 66:
				ri.uz(frame, -1442531092);
				break;
			case 67:
				ModelOffsetHandler.opCallWithIndex(frame, -1361360780);
				break;
			case 68:
				ComponentTargetOps.ccGetHeight(frame, (byte) -59);
				break;
			case 69:
				MapUpdater.setActiveTab(frame, (byte) 24);
				break;
			case 70:
				ResourceCache3.opPercentOf(frame, 1659366209);
				break;
			case 71:
				ToneSynth.pushMinusOne(frame, 1992057209);
				break;
			case 72:
				StreamFlusher.pushDisplayName(frame, -153915432);
				break;
			case 73:
				ScriptStringOps.escape(frame, -1610106718);
				break;
			case 74:
				ScaledCounter.popAndRun(frame, -411488801);
				break;
			case 75:
				ScriptHandlers.sendPacketBody(frame, -1708069127);
				break;
			case 76:
				DefinitionCache2.executeScriptOp(frame, 741696619);
				break;
			case 77:
				ComponentTargetOps.ifAnimTypeLookupRender(frame, (byte) 1);
				break;
			case 78:
				WidgetKind.pushIsCached(frame, 1927211017);
				break;
			case 79:
				wh.ary(frame, (byte) 50);
				break;
			case 80:
				PanelWidgets.pushItemValue(frame, 802762924);
				break;
			case 81:
				kn.all(frame, -1928024428);
				break;
			case 82:
				SpriteRenderer.pushStringValue(frame, -939840387);
				break;
			case 83:
				hf.ais(frame, -1530942625);
				break;
			case 84:
				s.agl(frame, (byte) -115);
				break;
			case 85:
				ArchiveTable.appendChar(frame, -2034000066);
				break;
			case 86:
				ObjectKind.pushDefaultValue(frame, (byte) -95);
				break;
			case 87:
				wh.abm(frame, 1161906480);
				break;
			case 88:
				FloatTween.discardInt(frame, -2080661491);
				break;
			case 89:
				WidgetKind.pushSendMessage(frame, 1448155368);
				break;
			case 90:
				ClientCommandSender.scriptPushMembershipFlag(frame, 699820552);
				break;
			case 91:
				rp.bs(frame, 1567919842);
				break;
			case 92:
				zv.any(frame, 1015928561);
				break;
			case 93:
				ScoreComparator2.pushBodyCount(frame, 1496486651);
				break;
			case 94:
				StereoPanner.runCountOp(frame, (byte) 68);
				break;
			case 95:
				MessageHistory.drawMinimap(frame, (byte) 0);
				break;
			case 96:
				ComponentTargetOps.ccGetEntrySize(frame, 994675866);
				break;
			case 97:
				ResourceCache2.pushNodeValue(frame, -1567311172);
				break;
			case 98:
				EntityRenderer.opTestCondition(frame, 687773441);
				break;
			case 99:
				AsyncCircularOutput.pushComponentField(frame, (byte) 29);
				break;
			case 100:
				mh.ajo(frame, (byte) 46);
				break;
			case 101:
				AnimationFrame.pushVarpValue(frame, (byte) 0);
				break;
			case 102:
				ArraySorter4.popStack(frame, (byte) -77);
				break;
			case 103:
				tr.ase(frame, -289785518);
				break;
			case 104:
				ResourceCache2.runFileQueue(frame, -1057667961);
				break;
			case 105:
				fp.agd(frame, (byte) -108);
				break;
			case 106:
				PhysicsUtil.scriptPushPairValues(frame, 792373610);
				break;
			case 107:
				MessageLog.pushIsNotMember(frame, 1547096749);
				break;
			case 108:
				mc.ave(frame, 1940288015);
				break;
			case 109:
				PointerMode.execCheckSetting(frame, 513882918);
				break;
			case 110:
				QuadIntSlotNode.pushZero(frame, (byte) 53);
				break;
			case 111:
				ObjectArrayIterator.pushSettingValue(frame, 65280);
				break;
			case 112:
				ItemUtils.callStringOp(frame, 503171601);
				break;
			case 113:
				Spell.opPushString(frame, -1255381708);
				break;
			case 114:
				zv.aug(frame, -989760554);
				break;
			case 115:
				ScriptMathOps.power(frame, -737174266);
				break;
			case 116:
				mq.abo(frame, 2016842302);
				break;
			case 117:
				ObjectDefinition6.executeStackPush(frame, 1448750258);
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
				UpdatingEntity.pushLocalValue(frame, (byte) 0);
				break;
			case 123:
				pg.aux(frame, -2141106461);
				break;
			case 124:
				PanelWidgets.pushLookup(frame, (byte) -121);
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
				ComponentTargetOps.ifPushDpValue(frame, (short) 10182);
				break;
			case 129:
				SceneOps.opGetArrayLength(frame, (short) 32767);
				break;
			case 130:
				FloatTween.pushPlayerStat(frame, -16506741);
				break;
			case 131:
				ObjectTypeFilter.jumpIfEqual(frame, 1598506715);
				break;
			case 132:
				CacheIndex.runScriptMb(frame, (byte) -34);
				break;
			case 133:
				jp.ass(frame, (byte) -101);
				break;
			case 134:
				OpcodeLookup.resetCounter(frame, -1045589947);
				break;
			case 135:
				LruIntCache.pushLookup(frame, (byte) -101);
				break;
			case 136:
				ArchiveCache.getIntProp(frame, 113546532);
				break;
			// There is no case 137, so an instruction whose opcode is 137 goes to default and
			// throws.
			case 138:
				EntityCache.execCallEd(frame, (byte) 0);
				break;
			case 139:
				nl.h(frame, 215720552);
				break;
			case 140:
				EntityMover.popStringOp(frame, 1942207723);
				break;
			case 141:
				ScriptCategory.runDoAction(frame, -2097040019);
				break;
			case 142:
				CombatStance.dispatchWidget(frame, -1051395117);
				break;
			case 143:
				ActionController.getFieldValue(frame, 857707289);
				break;
			case 144:
				ComponentTargetOps.ccOpStringAssign(frame, -661063418);
				break;
			case 145:
				ScoreComparator.pushScriptResult(frame, (byte) -67);
				break;
			case 146:
				aaq.yc(frame, (byte) 126);
				break;
			case 147:
				je.ars(frame, 146184540);
				break;
			case 148:
				ScriptHandlers.pushSceneWidth(frame, -718566307);
				break;
			case 149:
				FlagMode.applyToggleFromStack(frame, -494470550);
				break;
			case 150:
				CameraMode.dispatchEvent(frame, 2088165582);
				break;
			case 151:
				Location.applyHover(frame, 1609022153);
				break;
			case 152:
				ld.zp(frame, (byte) 86);
				break;
			case 153:
				IndexRange.pushDefinitionValue(frame, 302474552);
				break;
			case 154:
				RegionPredicate.setCameraFov(frame, 1436735169);
				break;
			case 155:
				jl.uy(frame, 732372492);
				break;
			case 156:
				yq.xh(frame, (byte) 0);
				break;
			case 157:
				ParamDefinition.dispatchWidgetAction(frame, -251313429);
				break;
			case 158:
				ConfigDecoder.pushLocationOf(frame, -1640531527);
				break;
			case 159:
				ComponentTargetOps.ccPopStackTask(frame, 1121212283);
				break;
			case 160:
				LoadingScreen.evaluateCondition(frame, -606992225);
				break;
			case 161:
				nn.wf(frame, -1053040201);
				break;
			case 162:
				SlotOpA.pushItemValue(frame, -1812216978);
				break;
			case 163:
				CommandHandler.sendNameRequest(frame, 939620871);
				break;
			case 164:
				uh.yx(frame, (short) 22423);
				break;
			case 165:
				ta.abu(frame, -1956857915);
				break;
			case 166:
				MapTileFetcher.pushFieldValue(frame, 121072874);
				break;
			case 167:
				ScriptOps.pushBooleanSetting(frame, (byte) 61);
				break;
			case 168:
				h.sp(frame, 1714887511);
				break;
			case 169:
				ArraySorter2.invokeGroupAction(frame, (byte) 1);
				break;
			case 170:
				RequestWorker.runScriptActionOp(frame, (byte) -97);
				break;
			case 171:
				SortOrder.createSpotAnimation(frame, 1789923483);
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
				PlayerData.pushState(frame, 1205085592);
				break;
			case 176:
				SoundMixer2.applyMathOpcode(frame, (byte) 2);
				break;
			case 177:
				ScriptBranchOps.discardInt(frame, (short) -27670);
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
				PacketWriter3.lookupWidget(frame, -1487881798);
				break;
			case 183:
				StringTriple.executeCommand(frame, -1987062812);
				break;
			case 184:
				lf.aiy(frame, 496614336);
				break;
			case 185:
				SceneSetup.drawWidget(frame, (byte) 13);
				break;
			case 186:
				TransformMode.pushStoredValue(frame, -1558640932);
				break;
			case 187:
				zg.aja(frame, (byte) 0);
				break;
			case 188:
				NodeIterator2.drawTexturedQuad(frame, -725087185);
				break;
			case 189:
				yp.akv(frame, -1483090092);
				break;
			case 190:
				ModelLoader3.sendChat(frame, 550925333);
				break;
			case 191:
				bf.bf(frame, -1784078948);
				break;
			case 192:
				DataBlock.opPushState(frame, 1633715341);
				break;
			case 193:
				qu.agm(frame, 1910610067);
				break;
			case 194:
				EntryMeta.resetCaches(frame, (byte) -43);
				break;
			case 195:
				PacketWriter3.pushArrayElement(frame, 1201246652);
				break;
			case 196:
				ClientSession.pushLookup(frame, 2145288822);
				break;
			case 197:
				WidgetKind.pushDrawCall(frame, (byte) -36);
				break;
			case 198:
				IntParser.execOpValue(frame, -315405034);
				break;
			case 199:
				ObjectOp.decodePackedCoords(frame, (byte) -105);
				break;
			case 200:
				GcMonitor.pushFileExists(frame, 1534994950);
				break;
			case 201:
				AnimationFrame.pushConstant(frame, 771394219);
				break;
			case 202:
				zv.adc(frame, (byte) 1);
				break;
			case 203:
				BufferConstants.invokeWithArgs(frame, 1987365178);
				break;
			case 204:
				CameraMode.discardStackSlot(frame, 1624993345);
				break;
			case 205:
				pj.agy(frame, -350292709);
				break;
			case 206:
				xf.uv(frame, (byte) 119);
				break;
			case 207:
				ComponentFactory.pushPrimaryAttribute(frame, -61110427);
				break;
			case 208:
				CombatStance.pushAnnotation(frame, -1860507185);
				break;
			case 209:
				GcMonitor.dispatchValue(frame, (byte) 1);
				break;
			case 210:
				ScriptOpcodes.invokeScriptAction(frame, 2072879106);
				break;
			case 211:
				ToneSynth.pushStackValues(frame, -329527117);
				break;
			case 212:
				RequestWorker.pushItemInfo(frame, -634349096);
				break;
			case 213:
				ItemUtils.pushArrayElement(frame, (byte) 1);
				break;
			case 214:
				uc.aul(frame, 1006951338);
				break;
			case 215:
				y.zy(frame, -996953207);
				break;
			case 216:
				Task.executeScriptLookupOp(frame, -1907470302);
				break;
			case 217:
				Spell.opDrawWidget(frame, (byte) 0);
				break;
			case 218:
				EntryOp.openInterfaceOp(frame, 1530879495);
				break;
			case 219:
				ScriptOpcodes4.runScriptOp(frame, (byte) -89);
				break;
			case 220:
				ValueKind2.runComponentScript(frame, -2143447428);
				break;
			case 221:
				Spell.opFlushFrame(frame, 273987609);
				break;
			case 222:
				DataBlock.opTrace(frame, -172497437);
				break;
			case 223:
				DefaultDefinitionSource.executeScript(frame, (byte) -121);
				break;
			case 224:
				ahc.xc(frame, (byte) -39);
				break;
			case 225:
				ScriptOpcodes4.pushItemCount(frame, -1367917768);
				break;
			case 226:
				TickRunnable.opCallConfig(frame, (short) 7681);
				break;
			case 227:
				EventLogger.selectTab(frame, (byte) 0);
				break;
			case 228:
				ColorProvider.invokeTcMethod(frame, 81796548);
				break;
			case 229:
				ComponentTargetOps.ccReadCameraPacket(frame, 1910393386);
				break;
			case 230:
				MapUpdater.pushAnimation(frame, -1268895027);
				break;
			case 231:
				RenderBuilder.dispatchWidgetAction(frame, -819961622);
				break;
			// There is no case 232; opcode 232 goes to default like any other opcode without a
			// case.
			case 233:
				ModeKind.pushStackValue(frame, (byte) 25);
				break;
			case 234:
				LocationDefinition.resetCameraShake(frame, (byte) 1);
				break;
			case 235:
				PlayMode.pushInterfaceValue(frame, (byte) -96);
				break;
			case 236:
				RequestWorker.runScriptWidgetOp(frame, (byte) -61);
				break;
			case 237:
				ComponentTargetOps.ifHandleWidgetEvent(frame, (byte) 24);
				break;
			case 238:
				OpDispatcher.applyUnaryOp(frame, 1981524506);
				break;
			case 239:
				ScriptBlockCodec.executeDraw(frame, 322812247);
				break;
			case 240:
				tq.ahj(frame, 1071901714);
				break;
			case 241:
				ScriptBranchOps.branchIfGreaterOrEqual(frame, -1509165767);
				break;
			case 242:
				ap.rz(frame, -1588360999);
				break;
			case 243:
				ComponentTargetOps.ifGetChildIndex(frame, (byte) 71);
				break;
			case 244:
				kp.adx(frame, (byte) 58);
				break;
			case 245:
				StatusTextRenderer.pushLocalizedString(frame, (byte) -19);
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
				Clock2.runSetBoolFlag(frame, -1502587456);
				break;
			case 250:
				qv.awf(frame, -1855122880);
				break;
			case 251:
				SceneLocation.popAndHighlight(frame, -1557803048);
				break;
			case 252:
				ItemKey.runPopOp(frame, (byte) -61);
				break;
			case 253:
				ColorChannels.pushWidgetBounds(frame, 1070091274);
				break;
			case 254:
				mq.ann(frame, 1771139167);
				break;
			case 255:
				nt.arl(frame, -266116226);
				break;
			case 256:
				RingIterator.writePercent(frame, 1334391879);
				break;
			case 257:
				ep.atu(frame, -2048153131);
				break;
			case 258:
				StreamBuffer.flushQueue(frame, 196877656);
				break;
			case 259:
				ih.ahx(frame, (byte) 19);
				break;
			case 260:
				o.aan(frame, (byte) 8);
				break;
			case 261:
				ToneSynth.popAndDispatch(frame, 275864673);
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
				ScriptMathOps.coordLow(frame, 488633971);
				break;
			case 266:
				CombatStance.pushBuildVersion(frame, -766821495);
				break;
			case 267:
				an.auw(frame, (byte) -40);
				break;
			case 268:
				ScriptBranchOps.storeIntLocal(frame, -1301117729);
				break;
			case 269:
				ValueKind.pushIsConnected(frame, (byte) 61);
				break;
			// Case 270 is absent, so opcode 270 lands in default and fails.
			case 271:
				UpdatePacket.recordTick(frame, -547789441);
				break;
			case 272:
				CameraMode.focusCamera(frame, (short) 29486);
				break;
			case 273:
				je.aic(frame, -502834427);
				break;
			case 274:
				PathResult.drawModelPart(frame, 1030125950);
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
				ObjectKind.runScriptOp(frame, 1821488969);
				break;
			case 279:
				DefaultDefinitionSource.runScriptCallB(frame, -410108994);
				break;
			case 280:
				ey.apz(frame, -1667504595);
				break;
			case 281:
				ComponentTargetOps.ifSetParam(frame, (short) 32197);
				break;
			case 282:
				uz.og(frame, (short) -10563);
				break;
			case 283:
				EnumLookup.pushEnumIntValue(frame, 353510527);
				break;
			case 284:
				ComponentTargetOps.ifInputHandlerExecute(frame, -1780153519);
				break;
			case 285:
				md.ta(frame, (byte) -83);
				break;
			case 286:
				ClientCommandSender.scriptFlushBuffer(frame, 903080537);
				break;
			case 287:
				ActionController.readPathData(frame, 964332793);
				break;
			case 288:
				ComponentTargetOps.ifActionCallbackDispatch(frame, -50504212);
				break;
			case 289:
				PacketWriter3.pushClientFlag(frame, 1273045410);
				break;
			case 290:
				MessageHistory.pushFlagOf(frame, 65280);
				break;
			case 291:
				EntityMover.pushBooleanOp(frame, -1597729669);
				break;
			case 292:
				ScriptOpHandler.pushClientFlag(frame, -1961664351);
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
				LinkedNode2.executeStackOp(frame, (byte) 12);
				break;
			case 297:
				Bounds2.flushBounds(frame, 1496302012);
				break;
			case 298:
				ColorDecoder.runTargetOp(frame, (byte) 104);
				break;
			case 299:
				StatusTextRenderer.runInitHook(frame, 2061252592);
				break;
			case 300:
				dp.awq(frame, (byte) 1);
				break;
			case 301:
				ComponentTargetOps.ifApplyScriptOp(frame, (byte) 24);
				break;
			case 302:
				ScriptBranchOps.branchIfEqual(frame, 772111106);
				break;
			case 303:
				hl.atv(frame, 1851778108);
				break;
			case 304:
				gk.io(frame, 53675136);
				break;
			case 305:
				TileData.dispatchCommand(frame, (byte) 4);
				break;
			case 306:
				ToggleState.dispatchWidgetB(frame, (byte) 2);
				break;
			case 307:
				RegionRecord.pushScriptToggle(frame, (byte) -28);
				break;
			case 308:
				un.aeg(frame, 23607869);
				break;
			case 309:
				NodeIterator.clearPendingState(frame, -874978181);
				break;
			case 310:
				SlotKind.pushRandom(frame, 1401542261);
				break;
			case 311:
				y.ate(frame, -2072655672);
				break;
			case 312:
				CameraState.substringOp(frame, 1557565351);
				break;
			case 313:
				ScriptStringOps.indexOfChar(frame, 16777215);
				break;
			case 314:
				ModelPart.pushSceneRef(frame, -189285240);
				break;
			case 315:
				ScriptUtils.pushIncrementedInt(frame, 2032318001);
				break;
			case 316:
				AbstractComponent.pushRegionOwnerIds(frame, 136322527);
				break;
			case 317:
				OpHandler.popAndCall(frame, (byte) -91);
				break;
			case 318:
				Spell.opCompareInts(frame, 1444592783);
				break;
			// No case exists for 319; that opcode goes to default.
			case 320:
				ColorProvider.loadArrayElement(frame, -778463341);
				break;
			case 321:
				TextUtil.pushMembershipFlag(frame, -586467562);
				break;
			case 322:
				SlotOpA.pushCharTest(frame, 506361161);
				break;
			case 323:
				lb.ax(frame, 930421081);
				break;
			case 324:
				BufferConstants.dispatchInterface(frame, -2146600794);
				break;
			case 325:
				ComponentTargetOps.ifModeFlagsExecute(frame, -885024604);
				break;
			case 326:
				ObjectDefinition3.scriptOpInfo(frame, -871278999);
				break;
			case 327:
				cr.alt(frame, 420898551);
				break;
			case 328:
				ex.by(frame, -772605504);
				break;
			case 329:
				NameMatcher2.sendChatCommand(frame, -2084950477);
				break;
			case 330:
				ajo.ue(frame, -800812217);
				break;
			case 331:
				ph.arf(frame, -1613669097);
				break;
			case 332:
				ModelLoader3.dispatchWidget(frame, -1664439362);
				break;
			case 333:
				ua.ard(frame, (byte) 16);
				break;
			case 334:
				md.agu(frame, -1869081570);
				break;
			case 335:
				// Opcodes 335 and 847 both call StringUtil.setComponentEnabled with the same frame
				// and constant; only the leading boolean differs, true here and false at 847.
				StringUtil.setComponentEnabled(true, frame, (byte) 24);
				break;
			case 336:
				pz.tx(frame, 247252320);
				break;
			case 337:
				ScoreComparator.runScript(frame, 1129142445);
				break;
			case 338:
				SceneObject2.pushTransparentColor(frame, 1442808620);
				break;
			case 339:
				DataBlock.opFlushIfReady(frame, (short) -18842);
				break;
			case 340:
				afb.apl(frame, -1382792787);
				break;
			case 341:
				Mode.applyCameraTransform(frame, 1902675331);
				break;
			case 342:
				DefinitionCache.pushArrayLength(frame, -16777216);
				break;
			case 343:
				AsyncCircularOutput.pushBooleanCheck(frame, -340507288);
				break;
			case 344:
				PingRequest.pushScriptSetting(frame, (byte) -68);
				break;
			case 345:
				ahh.arv(frame, 796675515);
				break;
			case 346:
				ObjectDefinition.pushComponentValue(frame, (byte) -82);
				break;
			case 347:
				ShadeParams.sendSystemMessage(frame, (byte) -81);
				break;
			case 348:
				ModelOffsetHandler.opGetSlotValue(frame, -204576077);
				break;
			case 349:
				EntryTable.pushMembershipFlag(frame, -473506047);
				break;
			case 350:
				ToggleSlot.pushIntersect(frame, -1254393444);
				break;
			case 351:
				SceneLocAction.runFrameUpdateA(frame, -255248249);
				break;
			case 352:
				ComponentTargetOps.ccApplyBits(frame, -1539742644);
				break;
			case 353:
				ClientScriptOps.pushSlotName(frame, (byte) -69);
				break;
			case 354:
				SessionManager.pushOptionValue(frame, 916353015);
				break;
			case 355:
				ClientCommandSender.scriptSendMessage(frame, (byte) -62);
				break;
			case 356:
				EventLogger.remainderOp(frame, -2137525835);
				break;
			case 357:
				RegionPredicate.pushSpriteProperty(frame, -845836587);
				break;
			case 358:
				pb.adn(frame, -1998336997);
				break;
			case 359:
				ScriptCommands.executeCommand(frame, -1935893957);
				break;
			case 360:
				Mode.pushItemCount(frame, -1444357124);
				break;
			case 361:
				ArchiveCache2.opIsLoggedIn(frame, -1064807665);
				break;
			case 362:
				SortKeyComparator.pushClientFlag(frame, 776708442);
				break;
			case 363:
				ArraySorter2.applyPendingLogin(frame, (byte) 26);
				break;
			case 364:
				ni.oi(frame, (byte) 1);
				break;
			case 365:
				RingIterator.pushObjectType(frame, -295025652);
				break;
			case 366:
				ThreadReleaser.pushRecord(frame, 1481098195);
				break;
			case 367:
				ComponentFactory.loadClientFlag(frame, (byte) 98);
				break;
			case 368:
				SizeMode.invokeScript(frame, -1728759187);
				break;
			case 369:
				Priority.handleLogout(frame, -297444438);
				break;
			case 370:
				InputHandler3.storeLocalArray(frame, (byte) 97);
				break;
			case 371:
				TransformMode.popAndInvoke(frame, (byte) 54);
				break;
			case 372:
				ToggleState.pushZero(frame, (byte) 0);
				break;
			case 373:
				yp.abc(frame, 2133241242);
				break;
			case 374:
				ComponentTargetOps.ccApplyToComponent(frame, -1056297841);
				break;
			case 375:
				GameWindow.pushIsFull(frame, -1841798096);
				break;
			case 376:
				mh.amx(frame, (byte) -46);
				break;
			case 377:
				EntitySyncManager.opAddInts(frame, -414008234);
				break;
			case 378:
				GameConstants.pushEvaluated(frame, -1646736345);
				break;
			case 379:
				ValueKind2.handleActiveComponent(frame, (short) 256);
				break;
			case 380:
				ModelPart.pushCameraAngle(frame, 997301411);
				break;
			case 381:
				qv.als(frame, -1591461311);
				break;
			case 382:
				ClientOpRunner.pushNonNullFlag(frame, (byte) 2);
				break;
			case 383:
				z.atp(frame, -792436524);
				break;
			case 384:
				Connection2.placeObject(frame, (byte) -94);
				break;
			case 385:
				Constants.opBitClear(frame, -1471607789);
				break;
			case 386:
				IdHolder.runSubScript(frame, -1367077756);
				break;
			case 387:
				IdHolder.runScriptLookup(frame, (byte) 107);
				break;
			case 388:
				hf.apj(frame, (byte) 100);
				break;
			case 389:
				OpcodeLookup.pushConstantValue(frame, 1634456213);
				break;
			case 390:
				TextUtil.pushRecordValue(frame, (byte) 85);
				break;
			case 391:
				ScriptMathOps.subtract(frame, (short) 9171);
				break;
			case 392:
				EffectManager.setMapTarget(frame, 59329539);
				break;
			case 393:
				ComponentTargetOps.ccGetBwCount(frame, -1252018275);
				break;
			case 394:
				EventDispatcher3.extractBits(frame, -1706141661);
				break;
			case 395:
				VarSet.pushClientFlag(frame, (byte) 51);
				break;
			case 396:
				FormatType.setSoundState(frame, 1768596715);
				break;
			case 397:
				ModelSprite.runFunction(frame, 1597907381);
				break;
			case 398:
				Constants.opLoadGlobal(frame, (byte) 84);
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
				InputState.pushLocalIndex(frame, 801431194);
				break;
			case 403:
				SceneRenderer.vmCameraMove(frame, 369606585);
				break;
			case 404:
				adn.bn(frame, (byte) 0);
				break;
			case 405:
				Connection2.sendMessage(frame, -1871405697);
				break;
			case 406:
				OpHandler.pushAnd(frame, (byte) 89);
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
				ComponentTargetOps.ccDispatcherDispatch(frame, (byte) 1);
				break;
			case 411:
				StringTriple.callVoidService(frame, 225631027);
				break;
			case 412:
				cr.bg(frame, (byte) 102);
				break;
			case 413:
				MessageLog.checkAndResetState(frame, -638249911);
				break;
			case 414:
				ValueKind2.applyDefaultMode(frame, -1416030911);
				break;
			case 415:
				ArchiveCache2.opOpenInterface(frame, (byte) 29);
				break;
			case 416:
				ComponentTargetOps.ifGetRotation(frame, (short) 28606);
				break;
			case 417:
				qy.anu(frame, (short) 24746);
				break;
			case 418:
				un.aty(frame, (byte) -128);
				break;
			case 419:
				ComponentTargetOps.ifGetBfValue(frame, 1510117342);
				break;
			case 420:
				es.aup(frame, 294218904);
				break;
			case 421:
				y.d(frame, 46580230);
				break;
			case 422:
				MinimapMode.opLogout(frame, (byte) -64);
				break;
			case 423:
				bf.ajv(frame, 1414523940);
				break;
			case 424:
				np.afq(frame, 2067761849);
				break;
			case 425:
				ClientLoop.copyBytesFromBuffer(frame, -16777216);
				break;
			case 426:
				ComponentTargetOps.ifHandleFrame(frame, -1345808423);
				break;
			case 427:
				SceneRenderer.vmGetStat(frame, -224007998);
				break;
			case 428:
				ArchiveLoader.pushField(frame, 574002740);
				break;
			case 429:
				ScriptFlags2.pushMinutes(frame, (byte) 90);
				break;
			case 430:
				ComponentTargetOps.ifFrameOpsRunOnFrame(frame, -751150303);
				break;
			case 431:
				zo.aoa(frame, 1873065511);
				break;
			case 432:
				ComponentTargetOps.ccSetArrayIntValue(frame, (byte) -13);
				break;
			case 433:
				CacheLocation.handleCommand(frame, -1214380783);
				break;
			case 434:
				pm.ala(frame, 413723477);
				break;
			case 435:
				PingQueue.pushComponentScriptState(frame, -638249911);
				break;
			case 436:
				EntryTable.pushRandomPower(frame, (byte) -58);
				break;
			case 437:
				ub.akh(frame, (byte) 7);
				break;
			case 438:
				EntityRenderer.handleSetFlag(frame, 620671939);
				break;
			case 439:
				xl.c(frame, (byte) 0);
				break;
			case 440:
				InputHandler3.pushItemId(frame, (byte) -81);
				break;
			case 441:
				RegionRecord.pushVisibilityFlag(frame, 145406347);
				break;
			case 442:
				ComponentTargetOps.ccApplyFont(frame, 1106326704);
				break;
			case 443:
				WidgetOpHandler.executeWidgetOp(frame, (byte) 124);
				break;
			case 444:
				GlobalHolder.sendWidgetAction(frame, -169200990);
				break;
			case 445:
				ajp.agh(frame, -537952347);
				break;
			case 446:
				ToggleState.dispatchWidgetA(frame, (byte) 1);
				break;
			case 447:
				// Runs this class's compare, which consumes two int stack values and leaves one 1
				// or 0 result, so the logical stack size drops by exactly one.
				compare(frame, (byte) -91);
				break;
			case 448:
				TransformMode.pushSettingFlag(frame, -1807502493);
				break;
			case 449:
				MapUpdater.runScript(frame, -572448817);
				break;
			case 450:
				zb.uq(frame, -1202200176);
				break;
			case 451:
				PlayerData.jumpIfGreater(frame, -858040492);
				break;
			case 452:
				nn.ali(frame, -1898555949);
				break;
			case 453:
				hs.ajr(frame, (byte) 63);
				break;
			case 454:
				EntityCache.execSwitchBlock(frame, (byte) 46);
				break;
			case 455:
				ViewportFitter.pushAnimationId(frame, (byte) -5);
				break;
			case 456:
				VarSet.runTargetOp(frame, -348735218);
				break;
			case 457:
				uy.alm(frame, (byte) 55);
				break;
			case 458:
				FormatType.runPlugin(frame, (short) -505);
				break;
			case 459:
				kb.tj(frame, (byte) -22);
				break;
			case 460:
				GameConstants.setFlagFromStack(frame, 1901788057);
				break;
			case 461:
				tb.asg(frame, (short) 1000);
				break;
			case 462:
				UrlEncoder.resetClientState(frame, 1155418041);
				break;
			case 463:
				PlayerState2.pushResult(frame, (byte) 37);
				break;
			case 464:
				ItemKey.compareOp(frame, 1292671410);
				break;
			case 465:
				oh.xz(frame, 1702848500);
				break;
			case 466:
				Clock.runScriptCommandKj(frame, 1985279045);
				break;
			case 467:
				mc.ady(frame, -1758789361);
				break;
			case 468:
				ComponentTargetOps.ccSetBooleanState(frame, 558996657);
				break;
			case 469:
				ResourceLoader.renderFrame(frame, -1817584854);
				break;
			case 470:
				lb.xi(frame, -1215564615);
				break;
			case 471:
				SpriteDecoder.sendPlayerAction(frame, (byte) -73);
				break;
			case 472:
				BrowserLauncher.pushVarValue(frame, (byte) -128);
				break;
			case 473:
				RenderOp.applyMapState(frame, 1798396292);
				break;
			case 474:
				SortOrder.applyVideoSetting(frame, -887038437);
				break;
			case 475:
				StringLongEntry.pushArrayElement(frame, -1295263099);
				break;
			case 476:
				CollisionResolver.pushDefinitionField(frame, -482550363);
				break;
			case 477:
				mf.aey(frame, 1600788831);
				break;
			case 478:
				VmOperations.dispatchComponentOp(frame, (byte) -124);
				break;
			case 479:
				ua.ahe(frame, 1073408803);
				break;
			case 480:
				CacheIndex.isValidChar(frame, -1811676416);
				break;
			case 481:
				ItemKey.opRenderFrame(frame, (byte) -56);
				break;
			case 482:
				SlotType.pushOsValue(frame, 514484600);
				break;
			case 483:
				u.ati(frame, (byte) 2);
				break;
			case 484:
				GlobalHolder.setSceneCoords(frame, (byte) 43);
				break;
			case 485:
				OpHandler.runScriptOp1(frame, -1224132423);
				break;
			case 486:
				ComponentTargetOps.ifDispatchHandlerFalse1(frame, (byte) -75);
				break;
			case 487:
				lg.asq(frame, -1109136182);
				break;
			case 488:
				WidgetRenderer.applyMenuState(frame, -60460670);
				break;
			case 489:
				ViewportFitter.runScript(frame, (byte) 0);
				break;
			case 490:
				Services.conditionalAdvance(frame, (byte) 83);
				break;
			case 491:
				DisplayMode.opLoadLocal(frame, -2007514443);
				break;
			case 492:
				Connection2.dispatchLookup(frame, 1313272006);
				break;
			case 493:
				pg.aiq(frame, -78839000);
				break;
			case 494:
				VmOperations.dispatchSlotOp(frame, (byte) 99);
				break;
			case 495:
				abq.at(frame, 297209599);
				break;
			case 496:
				ScriptMathOps.setBit(frame, (byte) 1);
				break;
			case 497:
				ToneSynth.runScriptOp(frame, -608318606);
				break;
			case 498:
				EventTag.printScriptString(frame, -1274310206);
				break;
			case 499:
				ObjectDefinition.pushMenuOpen(frame, 532720101);
				break;
			case 500:
				h.aly(frame, 34844);
				break;
			case 501:
				ComponentTargetOps.ifDecodeColor(frame, 1941254158);
				break;
			case 502:
				hg.za(frame, -771271535);
				break;
			case 503:
				u.ait(frame, 2066415504);
				break;
			case 504:
				TickRunnable.opLoadArrayValue(frame, 829738247);
				break;
			case 505:
				to.uu(frame, -1567378541);
				break;
			case 506:
				acc.vi(frame, 2031492942);
				break;
			case 507:
				CameraMode.dispatchAction(frame, (byte) 102);
				break;
			case 508:
				af.afx(frame, (byte) -78);
				break;
			case 509:
				DisplayMode.opGetRevision(frame, -721734321);
				break;
			case 510:
				ArraySorter2.pushCharCheck(frame, (short) -27966);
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
				ScriptUtils.pushDecrementedInt(frame, 310373145);
				break;
			case 515:
				OpHandler.runScriptOp2(frame, (byte) -67);
				break;
			case 516:
				ru.wi(frame, -1128150585);
				break;
			case 517:
				ArchiveCache.fetchTask(frame, 213589497);
				break;
			case 518:
				kp.ald(frame, (byte) -105);
				break;
			case 519:
				ta.ama(frame, -553377107);
				break;
			case 520:
				ScriptMathOps.randomInclusive(frame, -1532734149);
				break;
			case 521:
				ScriptStringOps.formatDay(frame, -187047833);
				break;
			case 522:
				DefaultDefinitionSource.pushDisplayName(frame, 1808217120);
				break;
			case 523:
				EntityCache.pushArrayState(frame, (byte) 115);
				break;
			case 524:
				ViewportFitter.pushComponentValue(frame, 1897952244);
				break;
			case 525:
				ScriptFlags2.runWidgetCallback(frame, -1432965994);
				break;
			case 526:
				ajq.jw(frame, (byte) 21);
				break;
			case 527:
				j.yi(frame, (byte) 0);
				break;
			case 528:
				Services.callWidgetHandler(frame, -1332863264);
				break;
			case 529:
				BrowserLauncher.sendPrivateMessage(frame, -234142792);
				break;
			case 530:
				EntitySyncManager.opGetCounter(frame, 1320615541);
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
				ObjectDefinition3.scriptOpLookup(frame, 1993178446);
				break;
			case 538:
				DefaultDefinitionSource.pushFieldA(frame, (byte) -93);
				break;
			case 539:
				ComponentSpec.pushIsActiveTarget(frame, (byte) 23);
				break;
			case 540:
				ScriptOps3.pushParamValue(frame, 41628315);
				break;
			case 541:
				va.ath(frame, (byte) 68);
				break;
			case 542:
				CacheStore2.pushMinimapMark(frame, 96976518);
				break;
			case 543:
				ww.avw(frame, (byte) -27);
				break;
			case 544:
				RegionPredicate.resetCamera(frame, 873427347);
				break;
			case 545:
				zf.amd(frame, (byte) 1);
				break;
			case 546:
				ScriptHandlers.setViewportSize(frame, -547561734);
				break;
			case 547:
				tq.wh(frame, 1126013304);
				break;
			case 548:
				ComponentTargetOps.ifHandleComponentOp3(frame, 940652636);
				break;
			case 549:
				ScriptBranchOps.branchIfLongGreaterOrEqual(frame, (byte) 40);
				break;
			case 550:
				Task.pushObjectId(frame, -1244227516);
				break;
			case 551:
				kn.vt(frame, (byte) -66);
				break;
			case 552:
				RangeState.pushStackCount(frame, (byte) -60);
				break;
			case 553:
				SoundMixer2.popFrameState(frame, 2138552483);
				break;
			case 554:
				EventDispatcher3.pushSystemValue(frame, (byte) 48);
				break;
			case 555:
				uk.asi(frame, (short) 9403);
				break;
			case 556:
				EntitySyncManager.opCallField(frame, (byte) -1);
				break;
			case 557:
				WidgetDescriptor.runWidgetCallback(frame, -116185330);
				break;
			case 558:
				SizeKind.dispatchCommand(frame, (byte) -81);
				break;
			case 559:
				s.ajk(frame, -1038834551);
				break;
			case 560:
				ScriptOpcodes4.concatStrings(frame, (byte) 13);
				break;
			case 561:
				GameStateHandler.pushFrameWidth(frame, 702113053);
				break;
			case 562:
				LruIntCache.pushModeCheck(frame, -1014415897);
				break;
			case 563:
				hs.bc(frame, (byte) 127);
				break;
			case 564:
				ComponentOwnerAdapter.popIntStack(frame, 73000629);
				break;
			case 565:
				pj.aeh(frame, -1026006107);
				break;
			case 566:
				Mode.pushStringOption(frame, (byte) 44);
				break;
			case 567:
				ScriptOpHandler.pushLocalVar(frame, (byte) 8);
				break;
			case 568:
				ScriptCallOp.lookupStackValue(frame, 376054225);
				break;
			case 569:
				DataBlock.opCombine(frame, -527167009);
				break;
			case 570:
				PlayerSettings.checkEntry(frame, (byte) -52);
				break;
			case 571:
				MessageHistory.pushStringFromId(frame, 1442708145);
				break;
			case 572:
				HashCache.invokeScript(frame, 886675828);
				break;
			case 573:
				ComponentTargetOps.ccEventKindHandle(frame, 1669463330);
				break;
			case 574:
				ObjectArrayIterator.pushLookupResult(frame, (byte) 41);
				break;
			case 575:
				GameStateHandler.pushFlag(frame, (byte) -127);
				break;
			case 576:
				CollisionMap.pushModelId(frame, 238084432);
				break;
			case 577:
				fq.ox(frame, 493382771);
				break;
			case 578:
				ObjectTypeFilter.pushAdjusted(frame, -1959794305);
				break;
			case 579:
				ComponentTargetOps.ccSetStringFromStack(frame, -2010438085);
				break;
			case 580:
				AsyncCircularOutput.invokeCallback(frame, -1959746737);
				break;
			case 581:
				CombatStance.enableClientFlag(frame, -6956948);
				break;
			case 582:
				uw.anb(frame, -656477657);
				break;
			case 583:
				ObjectInteraction.notifyIfEnabled(frame, -843101211);
				break;
			case 584:
				OpHandler.pushZero(frame, -325186675);
				break;
			case 585:
				ScriptMathOps.min(frame, (byte) -80);
				break;
			case 586:
				InputState.runCallback(frame, -1070611589);
				break;
			case 587:
				SceneObject3.stringEqualsOp(frame, 1174430877);
				break;
			case 588:
				FlagMode.runMenuActionFromStack(frame, (byte) -63);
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
				StereoPanner.pushSlotIndex(frame, -1661348975);
				break;
			case 593:
				ComponentTargetOps.ccHandleComponent(frame, (byte) 59);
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
				ComponentTargetOps.ifRunComponentCommand(frame, -1316684024);
				break;
			case 598:
				ComponentTargetOps.ifGetSpriteRotation(frame, (byte) 4);
				break;
			case 599:
				TaskLoop.opDivide(frame, -1899816315);
				break;
			case 600:
				GameStateHandler.pushScreenSize(frame, 956473455);
				break;
			case 601:
				ScriptCommands.openPanel(frame, -1754379142);
				break;
			case 602:
				ThreadReleaser.isLeapYear(frame, -603962403);
				break;
			case 603:
				ModelPart.refreshLayout(frame, 942944632);
				break;
			case 604:
				FloatTween.checkTypeFlag(frame, -1646140683);
				break;
			case 605:
				an.ly(frame, (byte) 51);
				break;
			case 606:
				ak.t(frame, -1109565928);
				break;
			case 607:
				AbstractRenderer.checkWidgetVisible(frame, (byte) 1);
				break;
			case 608:
				ScriptOperand.pushEventInfo(frame, (byte) -59);
				break;
			case 609:
				MusicPlayer.pushInterpolated(frame, -1098787214);
				break;
			case 610:
				ScriptFlags.checkLoginState(frame, (byte) -125);
				break;
			case 611:
				NodeCache.clearLoginState(frame, (byte) 1);
				break;
			case 612:
				wi.arh(frame, -1611828405);
				break;
			case 613:
				CollisionResolver.jumpIfLessThan(frame, -2078166955);
				break;
			case 614:
				ComponentTargetOps.ccComponentIntOpsApply(frame, (short) 30161);
				break;
			case 615:
				PointSequence.pushItemGroup(frame, (byte) 1);
				break;
			case 616:
				ComponentTargetOps.ifGetModelId(frame, (byte) 14);
				break;
			case 617:
				UpdateTask.pushWidgetValue(frame, -16777216);
				break;
			case 618:
				GameWindow.branchIfNotEqual(frame, (byte) 90);
				break;
			case 619:
				StackOps.scriptSetState(frame, 2068819023);
				break;
			case 620:
				gk.adw(frame, 1520417938);
				break;
			case 621:
				StackOps.pushFlagCheck(frame, 803922637);
				break;
			case 622:
				ScriptRunner.pushFieldValue(frame, 1505105881);
				break;
			case 623:
				BinarySwitch.scriptArrayLength(frame, 796961941);
				break;
			case 624:
				oh.aph(frame, (byte) 53);
				break;
			case 625:
				ToneSynth.popStackArray(frame, -525173292);
				break;
			case 626:
				SceneLocAction.runFrameUpdateB(frame, 1918689527);
				break;
			case 627:
				Spell.opResetState(frame, (short) 4141);
				break;
			case 628:
				HashCache.pushCeValue(frame, -2115077648);
				break;
			case 629:
				xh.aof(frame, 1906895334);
				break;
			case 630:
				ra.rt(frame, -1373337267);
				break;
			case 631:
				ClientSession.dispatchOp(frame, -1484640214);
				break;
			case 632:
				MiscUtils.popStackFrame(frame, (byte) 2);
				break;
			case 633:
				abq.ub(frame, -1921022386);
				break;
			case 634:
				OpUtil.opStaticCall(frame, (byte) -94);
				break;
			case 635:
				ScriptBranchOps.branchIfLongNotEqual(frame, 1599706439);
				break;
			case 636:
				ComponentFactory.pushSecondaryAttribute(frame, (byte) 86);
				break;
			case 637:
				SceneLocation.popAndSpawnEffect(frame, 1463776794);
				break;
			case 638:
				MotionTracker.stepFrame(frame, 1944809320);
				break;
			case 639:
				Task.pushClockValue(frame, (byte) 16);
				break;
			case 640:
				ComponentTargetOps.ccApplyName(frame, (byte) 40);
				break;
			case 641:
				MiscUtil.sendEvent(frame, (byte) 2);
				break;
			case 642:
				ModelOffsetHandler.opGetPlayerFlag(frame, -525016595);
				break;
			case 643:
				MessageLog.resetInstanceCount(frame, -1223133440);
				break;
			case 644:
				ago.a(frame, 1998979816);
				break;
			case 645:
				DebugConsole.performLogout(frame, (byte) -108);
				break;
			case 646:
				lh.tn(frame, -685449975);
				break;
			case 647:
				SlotType.pushClientFlag(frame, -1862921136);
				break;
			case 648:
				zg.agn(frame, (short) -1581);
				break;
			case 649:
				ResourceCache3.branchIfLess(frame, (byte) 16);
				break;
			case 650:
				ItemUtils.add(frame, -966889697);
				break;
			case 651:
				jh.atf(frame, (short) -2971);
				break;
			case 652:
				xk.to(frame, -2133193837);
				break;
			case 653:
				CacheStore2.pushParamString(frame, -169353371);
				break;
			case 654:
				pm.alf(frame, 859242586);
				break;
			case 655:
				jh.wt(frame, -1457577558);
				break;
			case 656:
				ObjectOp.invokeWidgetOp(frame, 379926850);
				break;
			case 657:
				Mode.pushItemValid(frame, -673236621);
				break;
			case 658:
				ClientPacketSender.writeMinutesSinceEpoch(frame, (short) 16057);
				break;
			case 659:
				SceneOps.opInvokeWidget(frame, (byte) -98);
				break;
			case 660:
				OpcodeLookup.pushTypeSize(frame, 487325714);
				break;
			case 661:
				Connection2.pushStatField(frame, 563419893);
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
				TextUtils.runScriptCommand(frame, (byte) 34);
				break;
			case 666:
				VmOperations.setCameraTarget(frame, (byte) 55);
				break;
			case 667:
				wi.wu(frame, 369827011);
				break;
			case 668:
				tt.auu(frame, (byte) 117);
				break;
			case 669:
				IntParser.execOpBool(frame, -1824093118);
				break;
			case 670:
				PacketWriter.opCallStringFunction(frame, 775264537);
				break;
			case 671:
				TaskLoop.opPushDialogOpen(frame, 1190007498);
				break;
			case 672:
				GameStateHandler.pushSceneValue(frame, 16711680);
				break;
			case 673:
				ComponentTargetOps.ifScriptOpsExecute(frame, 1796662383);
				break;
			case 674:
				si.oq(frame, -1466211057);
				break;
			case 675:
				ComponentTargetOps.ifUpdateActorState(frame, -1563612277);
				break;
			case 676:
				zs.ahc(frame, (byte) 1);
				break;
			case 677:
				EventDispatcher3.playSound(frame, -1167871749);
				break;
			case 678:
				FontSize.setBounds(frame, (byte) -16);
				break;
			case 679:
				EventDispatcher3.processInterface(frame, (byte) 93);
				break;
			case 680:
				RegionRecord.pushBoundsExtent(frame, -1211155705);
				break;
			case 681:
				s.afi(frame, (short) 256);
				break;
			case 682:
				SpriteRenderer.popAndApply(frame, (byte) 79);
				break;
			case 683:
				ArraySorts.pushFieldValue(frame, 792859108);
				break;
			case 684:
				lx.mp(frame, 517635429);
				break;
			case 685:
				ResourceCache2.pushTimeValues(frame, -1188724406);
				break;
			case 686:
				LinkedNode2.pushPlayerFlag(frame, (byte) 26);
				break;
			case 687:
				ScriptCategory.pushMax(frame, (byte) 0);
				break;
			case 688:
				wb.aay(frame, (byte) 62);
				break;
			case 689:
				ModeKind.callComponentOp(frame, -266974644);
				break;
			case 690:
				dc.aec(frame, 213589497);
				break;
			case 691:
				TileOp.checkNonNegativeOp(frame, (byte) -31);
				break;
			case 692:
				ya.hr(frame, (byte) 11);
				break;
			case 693:
				ActionController.executeScript(frame, (byte) 6);
				break;
			case 694:
				ComponentSpec.storeArrayElement(frame, -133212609);
				break;
			case 695:
				ComponentTargetOps.ifScriptRunnerRun(frame, -1341505625);
				break;
			case 696:
				LinkedNode2.pushItemAmount(frame, (byte) 66);
				break;
			case 697:
				jp.zj(frame, 1700065766);
				break;
			case 698:
				IndexLookup.toUpperCaseOp(frame, -2124901281);
				break;
			case 699:
				afk.akc(frame, -2099865555);
				break;
			case 700:
				DefinitionCache.runWidgetScript(frame, (byte) 1);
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
				NodeCache.pushClientValue(frame, (byte) -48);
				break;
			case 706:
				te.apy(frame, -1710692508);
				break;
			case 707:
				ScriptHandlers.pushActorField(frame, 2109310278);
				break;
			case 708:
				sw.apg(frame, (byte) -54);
				break;
			case 709:
				aki.vz(frame, (byte) 100);
				break;
			case 710:
				BoundedIntCounter.dispatchStackOp(frame, 1709716289);
				break;
			case 711:
				MapRegionAction.applyStackOp(frame, (byte) 42);
				break;
			case 712:
				ComponentTargetOps.ifGetColor(frame, (byte) -115);
				break;
			case 713:
				ClientScriptOps.stripTags(frame, 2102256190);
				break;
			case 714:
				tt.apx(frame, (short) 854);
				break;
			case 715:
				ScoreComparator2.pushBooleanResult(frame, (byte) 16);
				break;
			case 716:
				ScriptFlags2.dispatchSoundEvent(frame, (byte) -48);
				break;
			case 717:
				ObjectDefinition5.sendScriptMessage(frame, (short) 9475);
				break;
			case 718:
				hr.tb(frame, -1259221087);
				break;
			case 719:
				sw.avq(frame, (byte) 92);
				break;
			case 720:
				ObjectTypeFilter.pushGroupId(frame, 1158688924);
				break;
			case 721:
				MessageHistory.storeStringLocal(frame, -1874302271);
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
				ComponentTargetOps.ccLoadWidget(frame, (byte) -47);
				break;
			case 726:
				ug.aal(frame, 1103399419);
				break;
			case 727:
				TickRunnable.opPushBoolean(frame, -1391665113);
				break;
			case 728:
				ScriptBranchOps.branchIfLongGreater(frame, -973700416);
				break;
			case 729:
				wc.avz(frame, 1375234046);
				break;
			case 730:
				ScriptUtils2.pushWidth(frame, (byte) -41);
				break;
			case 731:
				ParamDefinition.pushSelectedWidget(frame, 1119609965);
				break;
			case 732:
				EngineFacade.applyToggleSetting(frame, 1731597179);
				break;
			case 733:
				ScriptOps3.runSelectScript(frame, (byte) 13);
				break;
			case 734:
				qu.vw(frame, -411354117);
				break;
			case 735:
				IntParser.execOpGet(frame, -1276881337);
				break;
			case 736:
				AsyncCircularOutput.pushLookupResult(frame, (byte) 37);
				break;
			case 737:
				ActorRef.pushMembershipFlag(frame, -1514913917);
				break;
			case 738:
				FloatTween.pushLookupResult(frame, 551077095);
				break;
			case 739:
				CombatStance.pushActiveId(frame, -1703641309);
				break;
			case 740:
				ComponentTargetOps.ccInterfaceRendererHandle(frame, 2071333417);
				break;
			case 741:
				SocketEndpoint.checkDevName(frame, -1794850864);
				break;
			case 742:
				StackOps.scriptLookupArray(frame, 1742420999);
				break;
			case 743:
				MotionTracker.updateFlag(frame, (byte) 45);
				break;
			case 744:
				ModelOffsetHandler.opStripPrefix(frame, (byte) -47);
				break;
			case 745:
				SceneNode.executeCommand(frame, 1835712242);
				break;
			case 746:
				hf.jb(frame, -66020187);
				break;
			case 747:
				k.vq(frame, 1425241615);
				break;
			case 748:
				ScriptMathOps.or(frame, 1797361430);
				break;
			case 749:
				so.yy(frame, -1916113573);
				break;
			case 750:
				ComponentTargetOps.ccGetModelAngleZ(frame, -572448817);
				break;
			case 751:
				qm.aqm(frame, 1732823436);
				break;
			case 752:
				RegionWriter.dispatchOp(frame, 927583173);
				break;
			case 753:
				EntitySyncManager.opIsClientLoaded(frame, -55150255);
				break;
			case 754:
				CacheIndex.convertChar(frame, 262181160);
				break;
			case 755:
				ClientCommandSender.scriptRunWidget(frame, 329706641);
				break;
			case 756:
				ScriptCategory.applyOverlay(frame, (byte) 74);
				break;
			case 757:
				TileData.executeCommand(frame, 85882303);
				break;
			case 758:
				cr.wb(frame, 360834611);
				break;
			case 759:
				SlotSynchronizer.pushConditionalValue(frame, 56196887);
				break;
			case 760:
				ok.th(frame, -1418397795);
				break;
			case 761:
				y.ace(frame, 1646517033);
				break;
			case 762:
				ColorProvider.renderWidget(frame, -585683282);
				break;
			case 763:
				NodeCache.pushWidgetField(frame, -2023103180);
				break;
			case 764:
				ScriptRunner2.sendMessage(frame, -85055805);
				break;
			case 765:
				ObjectArrayIterator.setDisplayMode(frame, 1278799567);
				break;
			case 766:
				SlotKind.pushBitwiseNot(frame, -858682996);
				break;
			case 767:
				tj.ye(frame, 748328714);
				break;
			case 768:
				TypeTag.toLowerCaseOp(frame, -2009217029);
				break;
			case 769:
				o.avo(frame, -1308086165);
				break;
			case 770:
				ObjectArrayIterator.popStackFrame(frame, -2104111149);
				break;
			case 771:
				wu.va(frame, (byte) 0);
				break;
			case 772:
				ItemRemover.opGetSetting(frame, 906253802);
				break;
			case 773:
				CombatStance.initRowArray(frame, (byte) 50);
				break;
			case 774:
				ItemPair.pushItemCost(frame, (byte) 4);
				break;
			case 775:
				ComponentTargetOps.ifDispatchHandlerTrue2(frame, 1899284172);
				break;
			case 776:
				ColorChannels.pushOptionValue(frame, 1334277730);
				break;
			case 777:
				OpUtil.opExecuteScript(frame, 1483645553);
				break;
			case 778:
				ajl.alr(frame, (byte) -56);
				break;
			case 779:
				lb.alw(frame, 981009031);
				break;
			case 780:
				ResourceCache2.pushBoolFlag(frame, -1818075710);
				break;
			case 781:
				ErrorWrapper.pushPlatformValue(frame, -1955224747);
				break;
			case 782:
				StateBlock.pushLoadedFlag(frame, (byte) -51);
				break;
			case 783:
				ScriptOps.pushLocal(frame, 1560405282);
				break;
			case 784:
				ComponentTargetOps.ccSetNameFromStack(frame, -201707962);
				break;
			case 785:
				hi.vr(frame, 2026429065);
				break;
			case 786:
				hh.atj(frame, 1948408585);
				break;
			case 787:
				ActionPacketSender.scriptGetPlayerAttr(frame, (byte) 126);
				break;
			case 788:
				ModelCache.dispatchOpcode(frame, 1698735049);
				break;
			case 789:
				xg.aml(frame, (byte) 1);
				break;
			case 790:
				hn.akf(frame, (byte) -61);
				break;
			case 791:
				ObjectNodePool.scriptIntToString(frame, -1894726304);
				break;
			case 792:
				ajj.qv(frame, -1554478789);
				break;
			case 793:
				Widget2.dispatchCommand(frame, (byte) 0);
				break;
			case 794:
				s.ato(frame, 2072942027);
				break;
			case 795:
				EventTag.pushListSize(frame, 999562972);
				break;
			case 796:
				DateFormatter.pushTimeFlag(frame, 550005713);
				break;
			case 797:
				ToggleState.pushDefault(frame, 2097049760);
				break;
			case 798:
				ahb.zr(frame, (byte) -10);
				break;
			case 799:
				RegionWriter.pushCacheCount(frame, (byte) 1);
				break;
			case 800:
				SortKeyComparator.pushRecordField(frame, -881469668);
				break;
			case 801:
				AbstractRenderer.sendLogoutSignal(frame, -1147305674);
				break;
			case 802:
				sr.aam(frame, 1632756647);
				break;
			case 803:
				aar.zv(frame, -1513179213);
				break;
			case 804:
				ComponentOwnerAdapter.pushStatValue(frame, (byte) 87);
				break;
			case 805:
				MapUpdater.pushValue(frame, 1957095445);
				break;
			case 806:
				ArraySorter2.pushKeyHeld(frame, (byte) 36);
				break;
			case 807:
				Constants.opLookupSetting(frame, (byte) -55);
				break;
			case 808:
				StereoPanner.pushCurrentValues(frame, (byte) 33);
				break;
			case 809:
				ComponentTargetOps.ccWidgetOpsExecute(frame, 1002088067);
				break;
			case 810:
				OpDispatcher.printStackTop(frame, 934747756);
				break;
			case 811:
				Spell.opThrowError(frame, 65280);
				break;
			case 812:
				cg.tl(frame, (short) -6395);
				break;
			case 813:
				akc.ant(frame, (byte) 7);
				break;
			case 814:
				FontSize.pushItemName(frame, (byte) 66);
				break;
			case 815:
				MapUpdater.pushWidgetValue(frame, (byte) 87);
				break;
			case 816:
				ComponentTargetOps.ifRunWidgetOp(frame, (byte) -35);
				break;
			case 817:
				LoadPhase.opCallWithArg(frame, 1299642894);
				break;
			case 818:
				FontSize.runScript(frame, -1019671601);
				break;
			case 819:
				ih.aej(frame, 872420375);
				break;
			case 820:
				ComponentTargetOps.ifSetPageFromStack(frame, (short) 8793);
				break;
			case 821:
				ScriptSocialOps.removeFriend(frame, 2143643891);
				break;
			case 822:
				mr.ake(frame, (byte) 78);
				break;
			case 823:
				CacheFileProvider.swapStrings(frame, -175374844);
				break;
			case 824:
				PlayerNameAction.pushUsernames(frame, -2034527921);
				break;
			case 825:
				ModelLoader3.getDefinitionLength(frame, (byte) 2);
				break;
			case 826:
				EntityDefinition.pushArrayLength(frame, -1938853000);
				break;
			case 827:
				TileData.invokeTypedCall(frame, 2137138767);
				break;
			case 828:
				PacketWriter.opLoadStaticArray(frame, 538398441);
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
				LoadPhase.opPushClientValue(frame, 1361686726);
				break;
			case 833:
				MenuEntry.pushFieldValue(frame, 1426803874);
				break;
			case 834:
				LoadoutSet.opPushModelSlot(frame, -1336316524);
				break;
			case 835:
				MapTileFetcher.pushStaticValue(frame, (short) -657);
				break;
			case 836:
				EntryMeta.applyScriptOp(frame, (byte) -1);
				break;
			case 837:
				RegionPredicate.runCloseInterface(frame, -1327581654);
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
				ScriptBranchOps.branchIfLessOrEqual(frame, (byte) 63);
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
				StringTriple.pushFieldValue(frame, 2096807962);
				break;
			case 847:
				// Counterpart of case 335, with false as the leading argument and all else the
				// same.
				StringUtil.setComponentEnabled(false, frame, (byte) 24);
				break;
			case 848:
				StereoPanner.pushArrayField(frame, -1396062817);
				break;
			case 849:
				VmOperations.invokeTypedOp(frame, (short) 6211);
				break;
			case 850:
				IndexRange.applyFlags(frame, 1173095796);
				break;
			case 851:
				gk.aaq(frame, 1995089990);
				break;
			case 852:
				ComponentTargetOps.ifCacheStoreInvoke(frame, (short) 255);
				break;
			case 853:
				ColorChannels.openWidget(frame, -1911464520);
				break;
			case 854:
				OpUtil.pushConstant(frame, (byte) 0);
				break;
			case 855:
				LinkedNodeHandler.opCheckFlag(frame, -1421016294);
				break;
			case 856:
				ComponentLookup2.pushIndexedObject(frame, (byte) 1);
				break;
			case 857:
				PlayerSettings.runOnCallback(frame, (byte) -21);
				break;
			case 858:
				es.aky(frame, 743160600);
				break;
			case 859:
				ItemSearchOps.find(frame, 370995252);
				break;
			case 860:
				FadeEffect.pushArrayLength(frame, (short) 997);
				break;
			case 861:
				ScriptCategory.invokeComponentHandler(frame, (short) -8978);
				break;
			case 862:
				EffectManager.stackOpA(frame, (byte) 1);
				break;
			case 863:
				Spell.opComponentCamera(frame, -1834485269);
				break;
			case 864:
				AsyncCircularOutput.applyRegion(frame, -1896257167);
				break;
			case 865:
				InputState.resetClient(frame, (byte) 117);
				break;
			case 866:
				wk.ams(frame, -1000857333);
				break;
			case 867:
				ObjectDefinition.executeScriptIntOp(frame, -779202170);
				break;
			case 868:
				CombatStance.pushStringResult(frame, -994730115);
				break;
			case 869:
				CacheFileProvider.dispatchClick(frame, (short) -4878);
				break;
			case 870:
				WidgetEventDispatcher.lookupCharCode(frame, 1085429178);
				break;
			case 871:
				EntryTable.dispatchEventOp(frame, -2076579271);
				break;
			case 872:
				aeb.aae(frame, 1942407111);
				break;
			case 873:
				UpdateTask.pushTrue(frame, (byte) 1);
				break;
			case 874:
				fp.aqc(frame, 1756337982);
				break;
			case 875:
				ArraySorter4.shiftStackRight28(frame, (byte) 21);
				break;
			case 876:
				wi.vu(frame, (byte) 36);
				break;
			case 877:
				ComponentTargetOps.ifFrameOpsRunFrame(frame, -1038375974);
				break;
			case 878:
				NodeIterator.sendTextPacket(frame, -25515507);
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
				Clock.runScriptCommandWithArg(frame, (short) 21441);
				break;
			case 883:
				WallEdgeRenderer.pushFieldValue(frame, (byte) -19);
				break;
			case 884:
				StringTriple.sendStringPacket(frame, -2015494913);
				break;
			case 885:
				mh.agr(frame, (byte) 76);
				break;
			case 886:
				ni.ob(frame, (byte) 103);
				break;
			case 887:
				UpdatePacket.playSequence(frame, 2129720488);
				break;
			case 888:
				ErrorWrapper.pushLookupValue(frame, 1944211362);
				break;
			case 889:
				ComponentTargetOps.ifOverlayApply(frame, -137794761);
				break;
			case 890:
				ScriptFlags2.runCaptureAction(frame, -709394555);
				break;
			case 891:
				Component.renderOverlay(frame, (byte) -16);
				break;
			case 892:
				ru.yz(frame, -316099093);
				break;
			case 893:
				SizeMode.resetFlag(frame, (byte) -39);
				break;
			case 894:
				CollisionResolver.pushNullCheck(frame, (byte) 121);
				break;
			case 895:
				ob.atc(frame, (byte) 89);
				break;
			case 896:
				ItemRemover.pushFlag(frame, -1182726940);
				break;
			case 897:
				StereoPanner.runUnaryOp(frame, 824946866);
				break;
			case 898:
				qy.awb(frame, 883384337);
				break;
			case 899:
				nl.wp(frame, 1922549793);
				break;
			case 900:
				ComponentOwnerAdapter.pushPlayerName(frame, -1409136775);
				break;
			// There is no case 901; that opcode goes to default.
			case 902:
				ScriptHandlers.setVolume(frame, (byte) 0);
				break;
			case 903:
				ua.aak(frame, (byte) 0);
				break;
			case 904:
				ComponentLookup2.runScriptOnComponent(frame, 1339557959);
				break;
			case 905:
				jp.ami(frame, -780774788);
				break;
			case 906:
				ExperienceTable.pushCurrentExperience(frame, (byte) 100);
				break;
			case 907:
				ComponentLookup2.pushEnabledFlags(frame, 1261439686);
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
				ComponentTargetOps.ifApplyFrameState(frame, (byte) -22);
				break;
			case 912:
				GameConstants.dispatchObject(frame, 296543577);
				break;
			case 913:
				aew.xo(frame, (byte) 3);
				break;
			case 914:
				SpriteRenderer.invokeSprite(frame, -2129282963);
				break;
			case 915:
				ScriptOps2.pushSlotState(frame, (byte) 120);
				break;
			case 916:
				ObjectDefinition6.executeModelOp(frame, (byte) -6);
				break;
			case 917:
				ComponentTargetOps.ccDispatchHandlerFalse2(frame, -1596747400);
				break;
			case 918:
				ComponentTargetOps.ccSetDisplayFlag(frame, -564367074);
				break;
			case 919:
				kp.qr(frame, -2101889143);
				break;
			case 920:
				rb.aib(frame, -1202008463);
				break;
			case 921:
				ModelLoader3.dispatchWidgetAlt(frame, 1430120452);
				break;
			case 922:
				WidgetKind.pushIsAlphabetic(frame, -1192965594);
				break;
			case 923:
				EntityCache.runRenderHook(frame, 1651206299);
				break;
			case 924:
				FlagSwitch.pushSettingState(frame, 1883774330);
				break;
			case 925:
				WidgetOpHandler.stringIndexOf(frame, (short) 255);
				break;
			case 926:
				SceneRenderer.vmResetClient(frame, -11715692);
				break;
			case 927:
				ClientCommandSender.scriptSendCommand(frame, (byte) 74);
				break;
			case 928:
				oa.aqs(frame, 2096383589);
				break;
			case 929:
				rp.km(frame, 85969182);
				break;
			case 930:
				ComponentTargetOps.ifApplyFromStack(frame, -1230064974);
				break;
			case 931:
				ViewportFitter.dispatchEvent(frame, -1227354598);
				break;
			case 932:
				ph.pa(frame, 1223276436);
				break;
			case 933:
				aar.avf(frame, -189041111);
				break;
			case 934:
				ScaledCounter.pushLinkedName(frame, -791239022);
				break;
			case 935:
				LoadoutSet.opSetFlag(frame, (byte) 0);
				break;
			case 936:
				ObjectDefinition3.scriptOpTime(frame, (byte) 3);
				break;
			case 937:
				PlayMode.doPlayerScript(frame, 1606186791);
				break;
			case 938:
				ClientStateSync.closeInterface(frame, 1565450527);
				break;
			case 939:
				StackOps.noopScript(frame, -175188817);
				break;
			case 940:
				BufferConstants.runOnWidget(frame, (byte) 0);
				break;
			case 941:
				GameConstants.pushOptionEnabled(frame, 1347781306);
				break;
			case 942:
				OpDispatcher.popAndInvoke(frame, -1036677989);
				break;
			case 943:
				MusicPlayer.pushSecondaryAttribute(frame, -1953922096);
				break;
			case 944:
				ok.avl(frame, -95178343);
				break;
			case 945:
				eq.hn(frame, (byte) 0);
				break;
			case 946:
				PlayMode.pushArrayElement(frame, -1140805369);
				break;
			case 947:
				SceneOps.opDispatchCommand(frame, (byte) 73);
				break;
			case 948:
				// Opcodes 948 and 1014 both call nl.bx with this frame; the leading argument is
				// true here and false at 1014, and the trailing constants differ.
				nl.bx(true, frame, 646869793);
				break;
			case 949:
				ScriptStringOps.length(frame, 1712107535);
				break;
			case 950:
				ResourceCache3.pushPlayerValue(frame, (byte) -81);
				break;
			case 951:
				akc.afm(frame, 72856762);
				break;
			case 952:
				IndexRange.pushDefinitionElement(frame, 2105805844);
				break;
			case 953:
				ModelSprite.runBlock(frame, 1809435175);
				break;
			case 954:
				SceneOps.opGetFieldValue(frame, (byte) 60);
				break;
			case 955:
				SteeringCalculator.processRotateTarget(frame, -1910569384);
				break;
			case 956:
				TickRunnable.opLoadItemField(frame, (byte) 24);
				break;
			case 957:
				agp.aht(frame, (byte) -45);
				break;
			case 958:
				CollisionMap.runDialogue(frame, -55289983);
				break;
			case 959:
				LocationDefinition.pushBooleanSetting(frame, -1672988671);
				break;
			case 960:
				ru.arc(frame, -1395805392);
				break;
			case 961:
				ResourceCache3.runInterfaceOp(frame, -714290184);
				break;
			case 962:
				Actor.pushSeqBoolean(frame, (byte) 54);
				break;
			case 963:
				CacheIndex.runScriptGa(frame, 1630333001);
				break;
			case 964:
				hm.alx(frame, (byte) 0);
				break;
			case 965:
				Widget2.popDate(frame, 1133353767);
				break;
			case 966:
				StereoPanner.runFontOp(frame, -1068752965);
				break;
			case 967:
				Mode.sendSessionInfo(frame, (short) 23902);
				break;
			case 968:
				ComponentSpec.openScreenFromStack(frame, -1746034451);
				break;
			case 969:
				ScriptRunner2.pushSkillLevel(frame, -935035903);
				break;
			case 970:
				s.aon(frame, -652460598);
				break;
			case 971:
				ModelPart.pushBranchResult(frame, (byte) -126);
				break;
			case 972:
				TaskLoop.opLoadLongVar(frame, (byte) 1);
				break;
			case 973:
				WidgetRenderer.pushBuildNumber(frame, -516666169);
				break;
			case 974:
				oe.ajg(frame, 1383339660);
				break;
			case 975:
				si.n(frame, 717861398);
				break;
			case 976:
				TileData.sendNameRequest(frame, 65535);
				break;
			case 977:
				WorldTile.applySettings(frame, 1241634233);
				break;
			case 978:
				je.hq(frame, -119105088);
				break;
			case 979:
				RegionRecord.pushComponentWidth(frame, (short) 11335);
				break;
			case 980:
				fo.afv(frame, (byte) 2);
				break;
			case 981:
				MenuEntry2.setMapRegions(frame, 980709606);
				break;
			case 982:
				Constants.opIsState5(frame, (short) -18000);
				break;
			case 983:
				tt.it(frame, 2135517429);
				break;
			case 984:
				ScriptStringOps.append(frame, 899250927);
				break;
			case 985:
				ValueKind.openLinkFromStack(frame, 2086597828);
				break;
			case 986:
				gk.awd(frame, -1534277378);
				break;
			case 987:
				ap.abw(frame, -1338747509);
				break;
			case 988:
				ScriptHelper.pushSelectedOption(frame, 1859161137);
				break;
			case 989:
				ScriptCategory.discardTop(frame, (byte) -44);
				break;
			case 990:
				Tile.pickDominantSprite(frame, -1787621703);
				break;
			case 991:
				ScriptOps.pushTypeField(frame, (short) -10593);
				break;
			case 992:
				pm.aov(frame, (byte) 63);
				break;
			case 993:
				ScriptFlags.pushFlagsToStack(frame, 636764820);
				break;
			case 994:
				ViewportTracker.pushStringResult(frame, (byte) 95);
				break;
			case 995:
				dp.aar(frame, -651842490);
				break;
			case 996:
				ParamDefinition.pushTwoNulls(frame, 2064097237);
				break;
			case 997:
				MiscUtils.pushHeightScale(frame, 843541829);
				break;
			case 998:
				PhysicsUtil.scriptPlaySound(frame, (byte) -108);
				break;
			case 999:
				ComponentTargetOps.ifGetLightLevel(frame, 1402268259);
				break;
			case 1000:
				FlagState.pushStackField(frame, 16777215);
				break;
			case 1001:
				ActorRef.pushLookupResult(frame, 426330048);
				break;
			case 1002:
				ArchiveCache.clearCaches(frame, -250941773);
				break;
			case 1003:
				ObjectDefinition4.opSpawnEffect(frame, (byte) 2);
				break;
			case 1004:
				ScriptBlockCodec.isCurrentPlayerIndex(frame, -1786990093);
				break;
			case 1005:
				VarSet.pushVarSetSize(frame, 1520448531);
				break;
			case 1006:
				ColorComponents.opInvokeScript(frame, (byte) 11);
				break;
			case 1007:
				ComponentTargetOps.ifProcessFrame(frame, (short) 7681);
				break;
			case 1008:
				ValueKind2.pushCurrentModeValue(frame, 240802640);
				break;
			case 1009:
				ProgressElement.writeClientValue(frame, (byte) 14);
				break;
			case 1010:
				MovementUtils.opGetPrefix(frame, (byte) 1);
				break;
			case 1011:
				hq.aos(frame, -592010502);
				break;
			case 1012:
				ScriptRunner2.runWidgetScript(frame, 449570516);
				break;
			case 1013:
				qt.auf(frame, 827068171);
				break;
			case 1014:
				// Counterpart of case 948, passing false first.
				nl.bx(false, frame, -477129081);
				break;
			case 1015:
				ComponentTargetOps.ifScriptHelperInvoke(frame, 2064880393);
				break;
			case 1016:
				LruCache.runScript(frame, (byte) -1);
				break;
			case 1017:
				RegionWriter.pushPlayerFlag(frame, (byte) -2);
				break;
			case 1018:
				ry.aus(frame, -2056307828);
				break;
			case 1019:
				PointSequence.pushSelectedTarget(frame, -215096977);
				break;
			case 1020:
				NumberFlag.requestLogout(frame, 1840117044);
				break;
			case 1021:
				ObjectDefinition3.scriptOpChatCount(frame, -1004801727);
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
				FlagState.dispatchStackOp(frame, 1614357387);
				break;
			case 1026:
				LoadoutSet.opPushPlayerPos(frame, 1482431207);
				break;
			case 1027:
				ComponentTargetOps.ccRunComponentCommand(frame, 213589497);
				break;
			case 1028:
				oe.iu(frame, 505391445);
				break;
			case 1029:
				IndexRange.executeScript(frame, 1402004915);
				break;
			case 1030:
				ant.ava(frame, -1257889449);
				break;
			case 1031:
				Utf8Codec.pushFlagByOpcode(frame, (byte) 1);
				break;
			case 1032:
				ComponentTargetOps.ccHintResetState(frame, -729512491);
				break;
			case 1033:
				ComponentTargetOps.ifRunWithFrame(frame, -704014553);
				break;
			case 1034:
				ObjectOp.intToStringOp(frame, (short) 339);
				break;
			case 1035:
				wd.ahh(frame, (byte) -30);
				break;
			case 1036:
				lf.np(frame, 1922954525);
				break;
			case 1037:
				MapEntryOp.getWidgetFieldOp(frame, 2082970521);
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
				PlayMode.runWidgetUpdate(frame, 1099133308);
				break;
			case 1042:
				MovementUtils.opRunWidgetScript(frame, (byte) 0);
				break;
			case 1043:
				tp.r(frame, (byte) -73);
				break;
			case 1044:
				MapEntryOp.pushClientFlagOp(frame, (byte) 0);
				break;
			case 1045:
				ScriptCommands.resetLoginState(frame, 732001203);
				break;
			case 1046:
				pz.zs(frame, -227150539);
				break;
			case 1047:
				OpHandler.pushDisplayName(frame, 1016326090);
				break;
			case 1048:
				EntryOp.pushClientValue(frame, -218932639);
				break;
			case 1049:
				GcMonitor.pushFieldValue(frame, 1228694755);
				break;
			case 1050:
				ObjectNodePool.scriptFlushLines(frame, (byte) 0);
				break;
			case 1051:
				CollisionPool.scriptSetMembership(frame, -1284419971);
				break;
			case 1052:
				InputHandler3.pushBooleanSetting(frame, -463599267);
				break;
			case 1053:
				LocationCache.openLinkWindow(frame, 2121929922);
				break;
			case 1054:
				WidgetEventDispatcher.executeIntrinsic(frame, 672107415);
				break;
			case 1055:
				je.agp(frame, 13860206);
				break;
			case 1056:
				ry.alq(frame, 1391124288);
				break;
			case 1057:
				BufferConstants.runScriptIf(frame, 1865674994);
				break;
			case 1058:
				pb.acn(frame, (byte) -73);
				break;
			case 1059:
				ajy.ya(frame, -2060816766);
				break;
			case 1060:
				ObjectNodePool.scriptPushRegionCoords(frame, (byte) -8);
				break;
			case 1061:
				EntryTable.pushRegionY(frame, (byte) -34);
				break;
			case 1062:
				ObjectDefinition3.scriptOpApply(frame, -2033420374);
				break;
			case 1063:
				SceneDatabase.pushEqualsTcCheck(frame, (byte) 4);
				break;
			case 1064:
				pg.y(frame, (short) 11091);
				break;
			case 1065:
				ScriptOpHandler.callStringFunction(frame, (short) 21811);
				break;
			case 1066:
				MenuEntry.handleStackInvoke(frame, (byte) -124);
				break;
			case 1067:
				ScoreComparator2.handleCloseWindow(frame, -1346796839);
				break;
			case 1068:
				ClientScriptOps.clearPending(frame, (byte) 51);
				break;
			case 1069:
				ComponentTargetOps.ccSetStringOperand(frame, (byte) 9);
				break;
			case 1070:
				OpHandler.pushItemCount(frame, -1690728125);
				break;
			case 1071:
				ScoreComparator.resetClientFlag(frame, (byte) 4);
				break;
			case 1072:
				ItemSearchOps.next(frame, -204378853);
				break;
			case 1073:
				FlagsDecoder.pushPlayerField(frame, -1000261567);
				break;
			case 1074:
				CollisionMap.discardStack(frame, 1795071386);
				break;
			case 1075:
				Clock.pushStringArgument(frame, (byte) 16);
				break;
			case 1076:
				ScriptOps.pushAppearance(frame, 1196192664);
				break;
			case 1077:
				ScriptOps2.pushNpcStat(frame, 1386858794);
				break;
			case 1078:
				ObjectArrayIterator.runScriptWidget(frame, 678052372);
				break;
			case 1079:
				zk.zl(frame, -1083386593);
				break;
			case 1080:
				MiscUtil.pushSlotValue(frame, -647168830);
				break;
			case 1081:
				zz.aez(frame, (byte) 4);
				break;
			case 1082:
				LocationDefinition.sendStringPacket(frame, (byte) 61);
				break;
			case 1083:
				GcMonitor.sendSystemCall(frame, (short) -9851);
				break;
			case 1084:
				Action.throttle(frame, (byte) 26);
				break;
			case 1085:
				dc.asy(frame, 1883232534);
				break;
			case 1086:
				TickRunnable.opPushZero(frame, (byte) -89);
				break;
			case 1087:
				wu.tv(frame, 2093301364);
				break;
			case 1088:
				ToggleState.runScript(frame, -2025925350);
				break;
			case 1089:
				MessageHistory.pushSkillLevel(frame, 1644819472);
				break;
			case 1090:
				ComponentTargetOps.ccGetLayer(frame, (byte) 0);
				break;
			case 1091:
				CommandHandler.opGetBuildVersion(frame, (byte) 40);
				break;
			case 1092:
				ComponentTargetOps.ifWidgetActionsHandle(frame, -1759660055);
				break;
			case 1093:
				le.ajw(frame, 1522275400);
				break;
			case 1094:
				acv.yg(frame, -1634611842);
				break;
			case 1095:
				ScriptMathOps.scale(frame, -69818);
				break;
			case 1096:
				ScriptMathOps.root(frame, (byte) -50);
				break;
			case 1097:
				ComponentTargetOps.ccGetAnimName(frame, 757507569);
				break;
			case 1098:
				jp.zu(frame, (byte) -22);
				break;
			case 1099:
				ItemLabelRenderer.pushEffectValue(frame, -1901592428);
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
				ComponentTargetOps.ccDecodeBooleanFlag(frame, -198624312);
				break;
			case 1104:
				MusicPlayer.pushPrimaryAttribute(frame, (byte) 24);
				break;
			case 1105:
				ComponentTargetOps.ccGetModelAngleX(frame, (byte) -104);
				break;
			case 1106:
				ScriptStringOps.appendNumber(frame, -1284232715);
				break;
			case 1107:
				jl.anj(frame, -1886580717);
				break;
			case 1108:
				TileBlockCheck.invokeScriptCall(frame, 647530192);
				break;
			case 1109:
				apk.aqx(frame, -1936844434);
				break;
			case 1110:
				DataBlock.opTestBit(frame, (byte) 12);
				break;
			case 1111:
				MapRegionAction.runScriptFromStack(frame, 1883300191);
				break;
			case 1112:
				MessageException.runDefaultHandler(frame, (short) -14886);
				break;
			case 1113:
				ResourceCache3.sendMessage(frame, (byte) 1);
				break;
			case 1114:
				SizeKind.assertValid(frame, -1716148082);
				break;
			case 1115:
				hq.asb(frame, -1891517258);
				break;
			case 1116:
				ScriptConstants.pushVarpComputed(frame, (byte) 1);
				break;
			case 1117:
				oz.agq(frame, (byte) -98);
				break;
			case 1118:
				uh.sl(frame, 345606656);
				break;
			case 1119:
				ComponentTargetOps.ccRunCallback(frame, (byte) 0);
				break;
			case 1120:
				ScriptOpcodes.pushWidgetCount(frame, 1438496900);
				break;
			case 1121:
				Transform.runScriptOp(frame, 211809501);
				break;
			case 1122:
				MovementUtils.opPushMembership(frame, 1686377481);
				break;
			case 1123:
				OrdinalValue.pushPooledOffset(frame, -13976782);
				break;
			case 1124:
				MusicPlayer.pushComponentText(frame, -506330595);
				break;
			case 1125:
				ItemPair.pushNotedItemId(frame, 926816516);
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
				ScaledCounter.executeLoadHook(frame, 418317984);
				break;
			case 1130:
				xk.att(frame, 1490330189);
				break;
			case 1131:
				LinkedNode2.pushSoundEffect(frame, -243195551);
				break;
			case 1132:
				lx.avi(frame, 16711935);
				break;
			case 1133:
				j.z(frame, -1670269632);
				break;
			case 1134:
				PointSequence.pushLoginInfo(frame, -1088811926);
				break;
			case 1135:
				BufferConstants.runWidgetHandler(frame, (byte) 15);
				break;
			case 1136:
				Priority.renderText(frame, (byte) 75);
				break;
			case 1137:
				gk.bz(frame, 395021421);
				break;
			case 1138:
				ComponentTargetOps.ifDispatchByIndex(frame, 1900515899);
				break;
			case 1139:
				le.ay(frame, 890327838);
				break;
			case 1140:
				WindowState.opGetLoginFlag(frame, 540800);
				break;
			case 1141:
				Clock2.pushGameValue(frame, 179649286);
				break;
			case 1142:
				ObjectNodePool.scriptOpenMenu(frame, (byte) 10);
				break;
			case 1143:
				AsyncCircularOutput.appendFormattedInt(frame, (short) -15063);
				break;
			case 1144:
				pz.anh(frame, (byte) 113);
				break;
			case 1145:
				wm.ahf(frame, 803063001);
				break;
			case 1146:
				ArchiveTable.pushEntryName(frame, -1275321425);
				break;
			case 1147:
				Services.invokeScriptOp(frame, -425624660);
				break;
			case 1148:
				dp.akg(frame, -1885331848);
				break;
			case 1149:
				TileData2.runCommand(frame, -1926849891);
				break;
			case 1150:
				GameStateHandler.pushSum(frame, -1231100894);
				break;
			case 1151:
				ScriptBranchOps.pushLongLocal(frame, (short) 247);
				break;
			case 1152:
				MiscUtil.invokeStringBool(frame, -1971227123);
				break;
			case 1153:
				jl.and(frame, (byte) 38);
				break;
			case 1154:
				BitState.pushStackValue(frame, -266691048);
				break;
			case 1155:
				tb.u(frame, -1976787811);
				break;
			case 1156:
				ThreadReleaser.compareStrings(frame, (byte) 85);
				break;
			case 1157:
				ScriptRunner2.sendRequest(frame, (byte) 16);
				break;
			case 1158:
				EntryTable.setModeFlags(frame, 302009088);
				break;
			case 1159:
				WidgetKind.pushTextMetric(frame, (byte) 1);
				break;
			case 1160:
				GameConstants.applyPopped(frame, 1160598418);
				break;
			case 1161:
				uc.alb(frame, (short) 393);
				break;
			case 1162:
				// 1162 is the highest opcode with a case; any larger value, and any negative one,
				// goes to default.
				GlobalHolder.pushVarpValue(frame, -1842109274);
				break;
			default:
				// Opcodes with no case, such as 137, 232, 270, 319 and 901, throw a bare
				// RuntimeException here, and the catch below wraps it.
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			// Handler failures and the default case leave with the same tag gc.q(), so the wrapped
			// exception alone does not show whether the opcode was unknown or a handler failed.
			throw ErrorWrapper.wrapException(e, "gc.q(" + ')');
		}
	}

	// Clamps pitch, wraps yaw and eases the minimum pitch towards the terrain around the camera.
	final static void updateCamera(int i) {
		try {
			// The two checks pin client.cameraPitch to [1080, 2864]. A NaN fails both comparisons and
			// passes through unchanged.
			if (client.cameraPitch < 1080.0F) {
				client.cameraPitch = 1080.0F;
			}

			if (client.cameraPitch > 2864.0F) {
				client.cameraPitch = 2864.0F;
			}

			// Brings yaw into [0, 16384). Example: 20000 becomes 3616 after one pass, and exactly
			// 16384 becomes 0 because the test is >=. A NaN fails both loop tests and passes
			// through unchanged.
			while (client.cameraYaw >= 16384.0F) {
				client.cameraYaw -= 16384.0F;
			}

			// Example: -100 becomes 16284 after one pass. Values already in range skip both loops.
			while (client.cameraYaw < 0.0F) {
				client.cameraYaw += 16384.0F;
			}

			// Collision settings and terrain are fetched once and reused for every tile in the
			// scan; collision is read only when the window check below passes.
			CollisionMap collision = client.iu.getTileSettings((byte) -3);
			LevelContext sceneData = client.iu.getTerrain(1734835949);
			// A shift of 9 divides by 512, so each tile spans 512 units of the decoded focus
			// coordinate. Example: a decoded focusX of 3000 gives tileX 5. The shift rounds
			// negative values down.
			int tileX = (982734573 * CameraFocus.focusX) >> 9;
			int tileY = (407922475 * CameraTarget.focusY) >> 9;
			// Sampled from the full decoded focus coordinates rather than the tile indexes, on the
			// plane given by ModeKind.nextId * -1675388377, the same plane the scan starts from
			// before any bridge adjustment.
			int cameraGroundHeight = ComponentFactory.sampleTileValue(982734573 * CameraFocus.focusX, 407922475 * CameraTarget.focusY,
					ModeKind.nextId * -1675388377, (byte) -15);
			// Starts at 0, so negative deltas never count. If the window check fails or no tile
			// supplies data, targetPitch comes out 0 and is raised to the 262144 floor.
			int maxDelta = 0;

			// tileX > 3 and tileX < width - 4 keep tileX - 4 at least 0 and tileX + 4 at most
			// width - 1, and the tileY tests do the same against the length, so every x and y
			// below stays inside the grid.
			if (tileX > 3 && tileY > 3 && tileX < client.iu.getWidth(930708000) - 4
					&& tileY < client.iu.getLength(-1674525520) - 4) {
				// Scans the 9 by 9 block of 81 tiles centred on the focus tile, both ends
				// inclusive.
				for (int x = tileX - 4; x <= tileX + 4; x++) {
					for (int y = tileY - 4; y <= tileY + 4; y++) {
						// The plane is recomputed for each tile, so a bridge bump on one tile
						// never carries over to the next.
						int plane = ModeKind.nextId * -1675388377;
						// A bridge tile reads from the plane above, but only while the plane is
						// below 3. Example: plane 0 becomes 1, while plane 3 stays 3 even on a
						// bridge.
						if (plane < 3 && collision.isBridgeTile(x, y, 436650632)) {
							plane++;
						}

						// A missing heights array for this plane leaves baseHeight at 0, so the
						// tile's own height is then used unadjusted.
						int baseHeight = 0;
						byte[][] heights = client.iu.i(plane, -611135322);
						if (null != heights) {
							// Multiplication binds tighter than the shift, so the value is the
							// unsigned byte times 32. Example: a stored byte of 10 gives 80 << 2 =
							// 320; the mask makes the range 0 to 8160 instead of letting negative
							// bytes through.
							baseHeight = (8 * (heights[x][y] & 0xff) << 2);
						}

						// A plane with no altTiles layer adds nothing, so only tiles with data can
						// raise maxDelta.
						if (sceneData.altTiles != null && sceneData.altTiles[plane] != null) {
							// The delta is the focus ground height minus the tile's base height
							// less its offset. Example: ground 1000, base 900 and offset 320 give
							// 1000 - 580 = 420.
							int delta = cameraGroundHeight
									- (sceneData.altTiles[plane].getBaseHeight(x, y, 1411453287) - baseHeight);
							if (delta > maxDelta) {
								maxDelta = delta;
							}
						}
					}
				}
			}

			// maxDelta is quartered first, rounding down, then scaled by 1536. Example: maxDelta
			// 400 gives 100 * 1536 = 153600, which the floor below lifts to 262144; maxDelta 2048
			// gives 512 * 1536 = 786432, exactly the cap.
			int targetPitch = 1536 * (maxDelta >> 2);
			// Any maxDelta of 2052 or more, whose quarter is 513 or more, gives a product above
			// 786432 and is cut to it.
			if (targetPitch > 786432) {
				targetPitch = 786432;
			}

			// A maxDelta of 683 or less, with a quarter of 170 or less, gives at most 261120 and
			// is raised here, so targetPitch always leaves this step within [262144, 786432].
			if (targetPitch < 262144) {
				targetPitch = 262144;
			}

			// Both checks use the product client.minPitch * 42430027, not the raw field. Because
			// 42430027 * -1623889053 wraps to 1 in 32-bit int arithmetic, adding k * -1623889053
			// to client.minPitch raises that product by exactly k. Rising, it closes 1/24 of the
			// gap each call. Example: product 262144 with target 786432 gives a step of 524288 /
			// 24 = 21845.
			if (targetPitch > client.minPitch * 42430027) {
				client.minPitch += (-1623889053 * (((targetPitch - (client.minPitch * 42430027))) / 24));
			} else if (targetPitch < client.minPitch * 42430027) {
				// Falling, minPitch closes 1/80 of the gap, so it shrinks more slowly than it
				// grows. The division runs before the multiply, and Java truncates toward zero: a
				// gap of -524288 gives -6553, not -6553.6. A gap smaller than 80 here, or smaller
				// than 24 when rising, gives a step of 0, so the product can stop short of the
				// target.
				client.minPitch += (targetPitch - (42430027 * client.minPitch)) / 80 * -1623889053;
			}

		} catch (RuntimeException runtimeexception) {
			// The tag gc.ho() marks failures from the scene queries, the height arrays and the
			// tile sampling; fields already written, such as the clamped pitch and wrapped yaw,
			// keep their new values.
			throw ErrorWrapper.wrapException(runtimeexception, "gc.ho(" + ')');
		}
	}
}
