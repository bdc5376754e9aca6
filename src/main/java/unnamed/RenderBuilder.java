/*
 * Decodes per-entity update blocks from a network buffer into a PlayerEntity. It also holds a
 * pooled-object acquirer and a script operation that hands the active frame's widget data on.
 * readUpdateBlocks tests each bit of a mask and, for each set bit, reads that block's fields from
 * the shared buffer cursor, so where each block starts depends on every block read before it. Each
 * short constant holds the number in its name, and the constructor always throws, so the class
 * cannot be instantiated.
 */
package unnamed;

public class RenderBuilder {

	static final short messageType59 = (short) 59;

	static final short messageType3 = (short) 3;

	static final short messageType46 = (short) 46;

	static final short messageType5 = (short) 5;

	static final short messageType6 = (short) 6;

	static final short messageType8 = (short) 8;

	static final short messageType22 = (short) 22;

	static final short messageType2 = (short) 2;

	static final short messageType11 = (short) 11;

	static final short messageType1002 = (short) 1002;

	static final short messageType4 = (short) 4;

	static final short messageType15 = (short) 15;

	static final short messageType1008 = (short) 1008;

	static final short messageType17 = (short) 17;

	static final short messageType18 = (short) 18;

	static final short messageType12 = (short) 12;

	static final short messageType20 = (short) 20;

	static final short messageType21 = (short) 21;

	static final short messageType16 = (short) 16;

	static final short messageType19 = (short) 19;

	static final short messageType25 = (short) 25;

	static final short messageType30 = (short) 30;

	static final short messageType44 = (short) 44;

	static final short messageType13 = (short) 13;

	static final short messageType1011 = (short) 1011;

	static final short messageType47 = (short) 47;

	static final short messageType48 = (short) 48;

	static final short messageType49 = (short) 49;

	static final short messageType50 = (short) 50;

	static final short messageType51 = (short) 51;

	static final short messageType52 = (short) 52;

	static final short messageType9 = (short) 9;

	static final short messageType23 = (short) 23;

	static final short messageType45 = (short) 45;

	static final short messageType57 = (short) 57;

	static final short messageType10 = (short) 10;

	static final short messageType1001 = (short) 1001;

	static final short messageType60 = (short) 60;

	static final short messageType1003 = (short) 1003;

	static final short messageType1004 = (short) 1004;

	static final short messageType1006 = (short) 1006;

	static final short messageType1007 = (short) 1007;

	static final short messageType53 = (short) 53;

	static final short messageType1009 = (short) 1009;

	static final short messageType1010 = (short) 1010;

	static final short messageType58 = (short) 58;

	static final short messageType1012 = (short) 1012;

	RenderBuilder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "aw.<init>(" + ')');
		}
	}

	// Each set bit of the mask selects one update block; blocks are read in a fixed order.
	static final void readUpdateBlocks(BitBuffer buffer, int index, PlayerEntity npc, int mask, int unused) {
		try {
			// Tint block: hue, saturation and luminance, then a value stored as lastAnimType, then
			// start and end ticks given as offsets from client.gameCycle.
			if ((mask & 0x100000) != 0) {
				npc.tintHue = buffer.readNegatedByte((byte) 8);
				npc.tintSaturation = buffer.readNegatedByte((byte) 8);
				npc.tintLuminance = buffer.readSByte((byte) 21);
				npc.lastAnimType = (byte) buffer.readSmartCount(275397242);
				npc.tintStartTick = (client.gameCycle + buffer.readUShortB(1223449351)) * 1412690651;
				npc.tintEndTick = (client.gameCycle + buffer.readUShortB(1182940134)) * -519101603;
			}
			// Chat text followed by a flag byte. Bit 0 of the flags decides whether the line also
			// goes to MessageDispatcher, while say is called in every case.
			if (0 != (mask & 0x10000)) {
				String string = buffer.readStringValue(-1377205580);
				int flags = buffer.readUByteA((byte) 41);
				if ((flags & 1) != 0)
					MessageDispatcher.showMessage(2, flags,
							npc.getDisplayName(true, -1322066459),
							npc.getName(false, (byte) 76), npc.accountName, string,
							(byte) 4);
				npc.say(string, 0, 0, (byte) 14);
			}
			if ((mask & 0x20000) != 0)
				npc.hidden = buffer.readUByteB((byte) -50) == 1;
			// Four signed bytes are read first, then one unsigned byte while the applyTint
			// arguments are evaluated, so the trailing byte comes after the array in the stream.
			if ((mask & 0x10) != 0) {
				int values[] = new int[4];
				for (int i = 0; i < 4; i++)
					values[i] = buffer.readByteC((byte) -59);
				TintApplier.applyTint(npc, values, buffer.readUByteA((byte) 76), false,
						1930658366);
			}
			// Three parallel arrays of length count are filled entry by entry, so each entry's
			// three fields sit next to each other in the stream; a count of zero gives empty
			// arrays.
			if (0 != (mask & 0x4000)) {
				int count = buffer.readUByteB((byte) -42);
				int[] signedValues = new int[count];
				int[] byteValues = new int[count];
				int[] shortValues = new int[count];
				for (int i = 0; i < count; i++) {
					signedValues[i] = buffer.readByteC((byte) -9);
					byteValues[i] = buffer.readUByteB((byte) 1);
					shortValues[i] = buffer.readUShortC((byte) -96);
				}
				PathApplier.applyPath(npc, signedValues, byteValues, shortValues, -1817080106);
			}
			// The packed value holds three fields: bits 0-2, bits 3-6 (15 meaning -1) and bit 7 as
			// a flag. For 250 these are 2, -1 and true. The four other updateSlot blocks use the
			// same layout and differ only in their read methods and the slot number passed.
			if ((mask & 0x400) != 0) {
				int id = buffer.readUShortE(357143764);
				int value = buffer.readUShortF((short) 17392);
				// An id of 65535, the largest unsigned short, stands for no id and becomes -1.
				if (id == 65535)
					id = -1;
				int packed = buffer.readSmartCount(275397242);
				int lowBits = packed & 0x7;
				int midBits = packed >> 3 & 0xf;
				if (15 == midBits)
					midBits = -1;
				int highBit = packed >> 7 & 0x1;
				npc.updateSlot(id, value, lowBits, midBits, 1 == highBit, 2, (byte) -122);
			}
			// This block clears pendingOps before adding entries, unlike the 0x80000 block below,
			// which appends to the existing entries.
			if ((mask & 0x400000) != 0) {
				npc.pendingOps.clearOps(-2100671409);
				// Entry count is read directly from the data as an unsigned byte
				buffer.position += 547975218;
				int count = buffer.data[(buffer.position += 273987609) * -633134039 - 1] & 0xff;
				for (int i = 0; i < count; i++) {
					int code = buffer.readUByteA((byte) 68);
					// Each entry's code is mapped to an EventKind, and eventReader reads the value
					// for that kind from the same buffer; the decoded key and value are added as
					// one op.
					EventKind op = (LoginScreen
							.resolveEnum(EventKind.values((byte) -117), code,
									2078109149));
					DecodedEntry result = (Services.eventReader.read(buffer, op,
							-1545311182));
					npc.pendingOps.addOp(result.key * 289150807,
							result.value, -1897579247);
				}
			}
			// The raw block is copied into its own Buffer and kept in CacheArrays.rawBlobs under
			// index before the entity decodes it. The 0x1 block does the same with rawBlobsB and a
			// smart-sized length.
			if ((mask & 0x1000) != 0) {
				int length = buffer.readUByteB((byte) -65);
				byte[] bytes = new byte[length];
				Buffer blob = new Buffer(bytes);
				buffer.readBytes(bytes, 0, length, 1298340228);
				CacheArrays.rawBlobs[index] = blob;
				npc.decodeExtra(blob, 1533088513);
			}
			if (0 != (mask & 0x8)) {
				int id = buffer.readUShortC((byte) 18);
				if (65535 == id)
					id = -1;
				npc.sequence = id * -85168539;
			}
			if (0 != (mask & 0x20)) {
				npc.facingTarget = buffer.readUShortC((byte) -13) * -1492078553;
				// When hitCooldown is zero, the entity turns at once and facingTarget is reset;
				// otherwise the new value stays in facingTarget.
				if ((0 == (npc.hitCooldown * 1318842943))) {
					npc.turnToward((npc.facingTarget * -1974616169), -1240352399);
					npc.facingTarget = 1492078553;
				}
			}
			// Forced movement: the start and end offsets are made absolute by adding pathX[0] and
			// pathY[0], the two ticks are made absolute by adding client.gameCycle, and
			// forceMoveStep restarts at 0.
			if ((mask & 0x40) != 0) {
				npc.forceStartX = buffer.readUShortA((byte) 8) * 1257873011;
				npc.forceStartY = buffer.readUShortG(-552757221) * 1415097049;
				npc.forceEndX = buffer.readUShortA((byte) 8) * -731813073;
				npc.forceEndY = buffer.readSByte((byte) 38) * 30975153;
				npc.forceStartTick = (buffer.readUShortD(2143649287) + client.gameCycle) * -532123981;
				npc.forceEndTick = (buffer.readUShortC((byte) 48) + client.gameCycle) * -1850084789;
				npc.forceDirection = buffer.readUShortC((byte) -23) * -1399095159;
				npc.forceStartX += npc.pathX[0] * 1257873011;
				npc.forceStartY += npc.pathY[0] * 1415097049;
				npc.forceEndX += npc.pathX[0] * -731813073;
				npc.forceEndY += npc.pathY[0] * 30975153;
				npc.hitCooldown = 2034433471;
				npc.forceMoveStep = 0;
			}
			if ((mask & 0x1) != 0) {
				int length = buffer.readSmartCount(275397242);
				byte[] bytes = new byte[length];
				Buffer blob = new Buffer(bytes);
				buffer.readBytesB(bytes, 0, length, 881501146);
				CacheArrays.rawBlobsB[index] = blob;
				npc.decodeAppearance(blob, -1545083867);
			}
			if (0 != (mask & 0x80)) {
				int id = buffer.readUShortB(32424008);
				int value = buffer.readUShortH(-568174854);
				if (65535 == id)
					id = -1;
				int packed = buffer.readUByteB((byte) -25);
				int lowBits = packed & 0x7;
				int midBits = packed >> 3 & 0xf;
				if (midBits == 15)
					midBits = -1;
				int highBit = packed >> 7 & 0x1;
				npc.updateSlot(id, value, lowBits, midBits, (highBit == 1), 0,
						(byte) -66);
			}
			if (0 != (mask & 0x2000)) {
				int id = buffer.readUShortB(1764125353);
				int value = buffer.readUShortH(-1725143587);
				if (id == 65535)
					id = -1;
				int packed = buffer.readUByteB((byte) 4);
				int lowBits = packed & 0x7;
				int midBits = packed >> 3 & 0xf;
				if (midBits == 15)
					midBits = -1;
				int highBit = packed >> 7 & 0x1;
				npc.updateSlot(id, value, lowBits, midBits, (highBit == 1), 1,
						(byte) -104);
			}
			if ((mask & 0x200) != 0) {
				npc.renderMode = LoginScreen.resolveEnum(
						RenderMode.cloneValues(1173754995),
						buffer.readUByteA((byte) 37), 1365501628);
				// If resolveEnum gives null for the code, renderMode falls back to
				// RenderMode.ZERO, so this block never leaves it null.
				if (null == npc.renderMode)
					npc.renderMode = RenderMode.ZERO;
			}
			if (0 != (mask & 0x2)) {
				int animCount = buffer.readSmartCount(275397242);
				if (animCount > 0) {
					for (int n = 0; n < animCount; n++) {
						int value = -1;
						int altValue = -1;
						int altKind = -1;
						// A kind of 32767 starts an extended entry with a second kind and value
						// pair. A kind of 32766 means no kind (-1), with the value in an unsigned
						// byte. Any other kind is followed by one smart value, and a delay follows
						// in every form.
						int kind = buffer.readSmartA((byte) 26);
						if (32767 == kind) {
							kind = buffer.readSmartA((byte) 103);
							value = buffer.readSmartA((byte) 95);
							altKind = buffer.readSmartA((byte) 47);
							altValue = buffer.readSmartA((byte) 81);
						} else if (kind != 32766)
							value = buffer.readSmartA((byte) 99);
						else {
							kind = -1;
							value = buffer.readUByteB((byte) 2);
						}
						int delay = buffer.readSmartA((byte) 100);
						npc.addHit(kind, value, altKind, altValue,
								client.gameCycle, delay, 366151648);
					}
				}
				int hitCount = buffer.readSmallCount((short) 452);
				if (hitCount > 0) {
					for (int n = 0; n < hitCount; n++) {
						int entryId = buffer.readSmartA((byte) 92);
						int duration = buffer.readSmartA((byte) 88);
						// 32767 marks removal of the entry
						if (32767 != duration) {
							int delay = buffer.readSmartA((byte) 32);
							int startValue = buffer.readSmallCount((short) 452);
							// The end value is read only for a positive duration; with a duration
							// of zero it equals the start value.
							int endValue = duration > 0 ? buffer.readUByteA((byte) 102)
									: startValue;
							npc.queueHitSplat(entryId, client.gameCycle,
									duration, delay, startValue, endValue,
									-59192122);
						} else
							npc.removeHitSplat(entryId, -1734610021);
					}
				}
			}
			if ((mask & 0x80000) != 0) {
				buffer.position += 547975218;
				int count = buffer.data[(buffer.position += 273987609) * -633134039 - 1] & 0xff;
				for (int n = 0; n < count; n++) {
					int code = buffer.readSmartCount(275397242);
					EventKind op = LoginScreen
							.resolveEnum(
									EventKind.values((byte) 42), code,
									1324807704);
					DecodedEntry result = (Services.eventReader.read(buffer, op,
							-2142798101));
					npc.pendingOps.addOp(289150807 * result.key,
							result.value, -2014295984);
				}
			}
			if ((mask & 0x40000) != 0) {
				int id = buffer.readUShortD(-656698730);
				int value = buffer.readUShortI((short) 255);
				if (65535 == id)
					id = -1;
				int packed = buffer.readUByteB((byte) -105);
				int lowBits = packed & 0x7;
				int midBits = packed >> 3 & 0xf;
				if (15 == midBits)
					midBits = -1;
				int highBit = packed >> 7 & 0x1;
				npc.updateSlot(id, value, lowBits, midBits, 1 == highBit, 4,
						(byte) -68);
			}
			if (0 != (mask & 0x200000)) {
				int count = buffer.readSmallCount((short) 452);
				int[] ids = new int[count];
				int[] values = new int[count];
				for (int n = 0; n < count; n++) {
					// A first short of 0xC001 followed by 0x0005 gives the id 0xC0010005, while
					// any first short without both top bits set is the whole id.
					int high = buffer.readUShortB(924364575);
					// Both top bits set: the id continues in a second short
					if (49152 == (high & 0xc000))
						ids[n] = high << 16 | buffer.readUShortE(444266544);
					else
						ids[n] = high;
					values[n] = buffer.readUShortC((byte) -2);
				}
				npc.applyItems(ids, values, 1405239934);
			}
			if (0 != (mask & 0x8000)) {
				String string = buffer.readStringValue(-1377205580);
				// Unlike the 0x10000 block, the text reaches MessageDispatcher only when the
				// entity is the local player.
				if (Globals.localPlayer == npc)
					MessageDispatcher.showMessage(
							2, 0,
							npc.getDisplayName(true, -1357116766),
							npc.getName(false, (byte) 26), npc.accountName, string,
							(byte) 4);
				npc.say(string, 0, 0, (byte) 14);
			}
			if ((mask & 0x800000) != 0) {
				int id = buffer.readUShortC((byte) -86);
				int value = buffer.readUShortF((short) 3854);
				if (65535 == id)
					id = -1;
				int packed = buffer.readSmallCount((short) 452);
				int lowBits = packed & 0x7;
				int midBits = packed >> 3 & 0xf;
				if (midBits == 15)
					midBits = -1;
				int highBit = packed >> 7 & 0x1;
				npc.updateSlot(id, value, lowBits, midBits, 1 == highBit, 3,
						(byte) -100);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "aw.n(" + ')');
		}
	}

	// Reuses a pooled instance when one is available.
	public static CollisionPool acquirePooled(boolean flag, int i) {
		try {
			// The pool stays locked for both the empty check and the pop, so two threads cannot
			// take the same instance. flag is written in both branches because a pooled instance
			// keeps whatever flag it had before.
			CollisionPool result;
			synchronized (CollisionPool.pool) {
				CollisionPool instance;
				if (CollisionPool.pool.isEmpty())
					instance = new CollisionPool();
				else
					instance = ((CollisionPool) CollisionPool.pool.pop());
				instance.flag = flag;
				result = instance;
			}
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "aw.y(" + ')');
		}
	}

	static final void dispatchWidgetAction(ScriptStack state, int i) {
		try {
			// flagBool picks which of the two frames supplies the component and spec.
			StackFrame frame = (state.flagBool ? state.secondaryData
					: state.primaryData);
			AbstractRenderer.setEntryCount(frame.component,
					frame.spec, state, -1780102262);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "aw.id(" + ')');
		}
	}
}
