/*
 * Holds one record of optional numeric fields read from a Buffer as a flag mask followed by only
 * the flagged values, and exposes them through many getters, several of which return the same
 * field. Integer fields are stored as the read value times one constant, and getters multiply by
 * another constant, so any new write must use the same multiplier the decode methods use. The
 * constructor fills defaults through reset; the decode methods overwrite only flagged fields, so
 * call reset, resetFields or clearFields first when earlier values must not carry over. The static
 * initTables fills shared HSL-to-RGB lookup tables once, and two static helpers act on a
 * ScriptStack.
 */
package unnamed;

public class UpdatePacket
{

	/**
	 * Returns startValue, the float read under the second flag, or -1.0F after a reset; the int
	 * argument is not read.
	 */
	public float getScaleX(int unused)
	{
		try {
			return startValue;
		} catch (RuntimeException e) {
			// Any runtime exception is wrapped with a short tag and rethrown, so callers see the
			// wrapper type rather than the raw exception; the same pattern repeats in the other
			// wrapped methods.
			throw ExceptionWrapper.wrapException(e, "vs.k(" + ')');
		}
	}

	/**
	 * Restores every field to its default: floats to -1.0F, link to null, each bone slot to index
	 * -1 and weight 0, and the integer fields to fixed stored constants.
	 */
	void reset(int unused)
	{
		try {
			typeId = -1170477651;
			startValue = -1.0F;
			tilt = -1.0F;
			ratio = -1.0F;
			link = null;
			count = 380645591;
			timer = -1416629333;
			blend = -1.0F;
			level = -1.0F;
			volume = -1.0F;
			variant = 1068969153;
			counter = 313356927;
			depth = -54546479;
			offsetA = 1906170707;
			slot = 349655351;
			sequence = 1067608481;

			// Relies on indices and weights having the same length, which the constructor sets to
			// 3 for both; a shorter weights array would throw here.
			for(int index = 0; index < indices.length; ++index) {
				indices[index] = -1;
				weights[index] = 0.0F;
			}

			version = 702350680;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.y(" + ')');
		}
	}

	// Reads a flag mask, then only the fields whose flags are set; returns false when the mask is empty.
	public boolean decode(Buffer buffer, byte unused)
	{
		try {
			// Mask bits are tested in a fixed order and each set bit consumes its values at that
			// point, so the writer must emit fields in exactly this sequence or every later read
			// is misaligned.
			int mask = buffer.readInt(409240517);
			// With an empty mask only the trailing version int is consumed and no other field is
			// touched, which keeps the buffer position correct for whatever follows.
			if(mask == 0) {
				version = buffer.readInt(1028053615) * -1786565925;
				return false;
			}

			if(0 != (mask & NumberFlag.flagValue1.value * -696866217)) {
				// typeId comes from an unsigned byte, so the value before scaling is in 0..255.
				typeId = buffer.readUnsignedByte((short)255) * 1170477651;
			}

			if(0 != (mask & NumberFlag.flagValue2.value * -696866217)) {
				startValue = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue4.value)) {
				tilt = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & NumberFlag.flagValue8.value * -696866217)) {
				ratio = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & NumberFlag.flagValue16.value * -696866217)) {
				// link is replaced only when this bit is set; otherwise it keeps its earlier
				// Bounds or stays null after a reset.
				link = Bounds.readBounds(buffer);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue32.value)) {
				// count is also read from an unsigned byte, 0..255 before scaling.
				count = buffer.readUnsignedByte((short)255) * -380645591;
			}

			if(0 != (mask & NumberFlag.flagValue64.value * -696866217)) {
				timer = buffer.readInt(102772342) * 1416629333;
			}

			if(0 != (mask & NumberFlag.flagValue128.value * -696866217)) {
				variant = buffer.readInt(-92174738) * -1068969153;
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue256.value)) {
				blend = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue512.value)) {
				level = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue1024.value)) {
				volume = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue2048.value)) {
				// One flag covers five reads as a group: an int, three signed bytes and another
				// int, so these fields always change together.
				counter = buffer.readInt(386946778) * -313356927;
				depth = buffer.readByte((byte) -120) * 54546479;
				offsetA = buffer.readByte((byte) -96) * -1906170707;
				slot = buffer.readByte((byte) -20) * -349655351;
				sequence = buffer.readInt(1556203872) * -1067608481;
			}

			if(0 != (mask & NumberFlag.flagValue4096.value * -696866217)) {
				// Each of the next three flags fills one index/weight pair; a mask with only the
				// 4096 and 16384 bits set updates pairs 0 and 2 and leaves pair 1 as it was.
				indices[0] = buffer.readInt(27033342);
				weights[0] = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue8192.value)) {
				indices[1] = buffer.readInt(1135727559);
				weights[1] = buffer.readFloat((byte) -1);
			}

			if(0 != (mask & -696866217 * NumberFlag.flagValue16384.value)) {
				indices[2] = buffer.readInt(1596339653);
				weights[2] = buffer.readFloat((byte) -1);
			}

			// version is read last whether or not any field was flagged, so both return paths
			// consume it.
			version = buffer.readInt(-391004285) * -1786565925;
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.s(" + ')');
		}
	}

	public int getTint(int unused)
	{
		try {
			// Returns typeId multiplied by the reading constant; after a reset this is whatever
			// the reset constant yields, not a decoded byte.
			return -70909477 * typeId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.h(" + ')');
		}
	}

	/**
	 * Reads the same layout in the same order as decode, but without the try block, so a buffer
	 * failure propagates unwrapped.
	 */
	public boolean readDelta2(Buffer buffer)
	{
		int mask = buffer.readInt(777887631);
		if(mask == 0) {
			version = buffer.readInt(1519072573) * -1786565925;
			return false;
		}

		if(0 != (mask & NumberFlag.flagValue1.value * -696866217)) {
			typeId = buffer.readUnsignedByte((short)255) * 1170477651;
		}

		if(0 != (mask & NumberFlag.flagValue2.value * -696866217)) {
			startValue = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue4.value)) {
			tilt = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue8.value * -696866217)) {
			ratio = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue16.value * -696866217)) {
			link = Bounds.readBounds(buffer);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue32.value)) {
			count = buffer.readUnsignedByte((short)255) * -380645591;
		}

		if(0 != (mask & NumberFlag.flagValue64.value * -696866217)) {
			timer = buffer.readInt(1370662737) * 1416629333;
		}

		if(0 != (mask & NumberFlag.flagValue128.value * -696866217)) {
			variant = buffer.readInt(827877962) * -1068969153;
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue256.value)) {
			blend = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue512.value)) {
			level = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue1024.value)) {
			volume = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue2048.value)) {
			counter = buffer.readInt(1162979886) * -313356927;
			depth = buffer.readByte((byte) -127) * 54546479;
			offsetA = buffer.readByte((byte) -59) * -1906170707;
			slot = buffer.readByte((byte) -7) * -349655351;
			sequence = buffer.readInt(293892310) * -1067608481;
		}

		if(0 != (mask & NumberFlag.flagValue4096.value * -696866217)) {
			indices[0] = buffer.readInt(1357807561);
			weights[0] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue8192.value)) {
			indices[1] = buffer.readInt(1422869035);
			weights[1] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue16384.value)) {
			indices[2] = buffer.readInt(908004001);
			weights[2] = buffer.readFloat((byte) -1);
		}

		version = buffer.readInt(-295400377) * -1786565925;
		return true;
	}

	public float getScaleY(int unused)
	{
		try {
			// Returns tilt, the float read under flag 4; the name does not match the field it
			// returns.
			return tilt;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.d(" + ')');
		}
	}

	public float getScaleZ(int unused)
	{
		try {
			// Returns ratio, read under flag 8, as do getRatio and getRatio2.
			return ratio;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.o(" + ')');
		}
	}

	public int getKind(int unused)
	{
		try {
			// Returns the scaled version value, which every decode call sets, including one with
			// an empty mask.
			return version * -1868644013;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.c(" + ')');
		}
	}

	public int getBrightness(int unused)
	{
		try {
			return 1863859481 * count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.n(" + ')');
		}
	}

	public int getMode(int unused)
	{
		try {
			return timer * 17076477;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.m(" + ')');
		}
	}

	/**
	 * Returns level, read under flag 512; getWeightC and getLevel2 to getLevel5 return the same
	 * field.
	 */
	public float getLevel()
	{
		return level;
	}

	public float getWeightC(short unused)
	{
		try {
			return level;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.x(" + ')');
		}
	}

	public float getWeightA(int unused)
	{
		try {
			return volume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.t(" + ')');
		}
	}

	public int getModelC(int unused)
	{
		try {
			return slot * 1473039225;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.z(" + ')');
		}
	}

	/**
	 * The arrays must exist before reset runs, because its loop reads indices.length and writes
	 * both arrays.
	 */
	public UpdatePacket()
	{
		try {
			indices = new int[3];
			weights = new float[3];
			this.reset(-1759337060);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.<init>(" + ')');
		}
	}

	public int getTypeId()
	{
		return -70909477 * typeId;
	}

	public int getModelB(byte unused)
	{
		try {
			return offsetA * -1021911259;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.r(" + ')');
		}
	}

	public float getLevel4()
	{
		return level;
	}

	/**
	 * index must be 0, 1 or 2; anything else throws an array index exception, which this method
	 * wraps.
	 */
	public float getBoneWeight(int index, int unused)
	{
		try {
			return weights[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.a(" + ')');
		}
	}

	/**
	 * Same index range as getBoneWeight; an unset slot returns -1.
	 */
	public int getBoneIndex(int index, int unused)
	{
		try {
			return indices[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.q(" + ')');
		}
	}

	public int getModelA(int unused)
	{
		try {
			return -1901136177 * depth;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.e(" + ')');
		}
	}

	/**
	 * Unwrapped form of getBoneWeight, so an out-of-range index throws the plain array exception.
	 */
	public float getWeightAt2(int index)
	{
		return this.weights[index];
	}

	/**
	 * Sets the same defaults as reset but without the exception wrapper; clearFields below does
	 * the same.
	 */
	void resetFields()
	{
		this.typeId = -1170477651;
		this.startValue = -1.0F;
		this.tilt = -1.0F;
		this.ratio = -1.0F;
		this.link = null;
		this.count = 380645591;
		this.timer = -1416629333;
		this.blend = -1.0F;
		this.level = -1.0F;
		this.volume = -1.0F;
		this.variant = 1068969153;
		this.counter = 313356927;
		this.depth = -54546479;
		this.offsetA = 1906170707;
		this.slot = 349655351;
		this.sequence = 1067608481;

		for(int index = 0; index < this.indices.length; ++index) {
			this.indices[index] = -1;
			this.weights[index] = 0.0F;
		}

		this.version = 702350680;
	}

	void clearFields()
	{
		this.typeId = -1170477651;
		this.startValue = -1.0F;
		this.tilt = -1.0F;
		this.ratio = -1.0F;
		this.link = null;
		this.count = 380645591;
		this.timer = -1416629333;
		this.blend = -1.0F;
		this.level = -1.0F;
		this.volume = -1.0F;
		this.variant = 1068969153;
		this.counter = 313356927;
		this.depth = -54546479;
		this.offsetA = 1906170707;
		this.slot = 349655351;
		this.sequence = 1067608481;

		for(int index = 0; index < this.indices.length; ++index) {
			this.indices[index] = -1;
			this.weights[index] = 0.0F;
		}

		this.version = 702350680;
	}

	/**
	 * Same layout and order as decode, unwrapped; returns false only for an empty mask.
	 */
	public boolean readDelta(Buffer buffer)
	{
		int mask = buffer.readInt(679047109);
		if(mask == 0) {
			this.version = buffer.readInt(-121019916) * -1786565925;
			return false;
		}

		if(0 != (mask & NumberFlag.flagValue1.value * -696866217)) {
			this.typeId = buffer.readUnsignedByte((short)255) * 1170477651;
		}

		if(0 != (mask & NumberFlag.flagValue2.value * -696866217)) {
			this.startValue = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue4.value)) {
			this.tilt = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue8.value * -696866217)) {
			this.ratio = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue16.value * -696866217)) {
			this.link = Bounds.readBounds(buffer);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue32.value)) {
			this.count = buffer.readUnsignedByte((short)255) * -380645591;
		}

		if(0 != (mask & NumberFlag.flagValue64.value * -696866217)) {
			this.timer = buffer.readInt(2101336718) * 1416629333;
		}

		if(0 != (mask & NumberFlag.flagValue128.value * -696866217)) {
			this.variant = buffer.readInt(1676870380) * -1068969153;
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue256.value)) {
			this.blend = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue512.value)) {
			this.level = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue1024.value)) {
			this.volume = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue2048.value)) {
			this.counter = buffer.readInt(-148558466) * -313356927;
			this.depth = buffer.readByte((byte) -2) * 54546479;
			this.offsetA = buffer.readByte((byte) -38) * -1906170707;
			this.slot = buffer.readByte((byte) -127) * -349655351;
			this.sequence = buffer.readInt(1737730267) * -1067608481;
		}

		if(0 != (mask & NumberFlag.flagValue4096.value * -696866217)) {
			this.indices[0] = buffer.readInt(1006007339);
			this.weights[0] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue8192.value)) {
			this.indices[1] = buffer.readInt(860735203);
			this.weights[1] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue16384.value)) {
			this.indices[2] = buffer.readInt(138541735);
			this.weights[2] = buffer.readFloat((byte) -1);
		}

		this.version = buffer.readInt(1845662282) * -1786565925;
		return true;
	}

	/**
	 * Despite its name, reads only flagged fields exactly like readDelta, so unflagged fields
	 * still keep prior values.
	 */
	public boolean readFull(Buffer buffer)
	{
		int mask = buffer.readInt(1783663348);
		if(mask == 0) {
			this.version = buffer.readInt(518716161) * -1786565925;
			return false;
		}

		if(0 != (mask & NumberFlag.flagValue1.value * -696866217)) {
			this.typeId = buffer.readUnsignedByte((short)255) * 1170477651;
		}

		if(0 != (mask & NumberFlag.flagValue2.value * -696866217)) {
			this.startValue = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue4.value)) {
			this.tilt = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue8.value * -696866217)) {
			this.ratio = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & NumberFlag.flagValue16.value * -696866217)) {
			this.link = Bounds.readBounds(buffer);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue32.value)) {
			this.count = buffer.readUnsignedByte((short)255) * -380645591;
		}

		if(0 != (mask & NumberFlag.flagValue64.value * -696866217)) {
			this.timer = buffer.readInt(1644602019) * 1416629333;
		}

		if(0 != (mask & NumberFlag.flagValue128.value * -696866217)) {
			this.variant = buffer.readInt(276381516) * -1068969153;
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue256.value)) {
			this.blend = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue512.value)) {
			this.level = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue1024.value)) {
			this.volume = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue2048.value)) {
			this.counter = buffer.readInt(1377926019) * -313356927;
			this.depth = buffer.readByte((byte) -126) * 54546479;
			this.offsetA = buffer.readByte((byte) -94) * -1906170707;
			this.slot = buffer.readByte((byte) -53) * -349655351;
			this.sequence = buffer.readInt(825758410) * -1067608481;
		}

		if(0 != (mask & NumberFlag.flagValue4096.value * -696866217)) {
			this.indices[0] = buffer.readInt(2067268574);
			this.weights[0] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue8192.value)) {
			this.indices[1] = buffer.readInt(67506323);
			this.weights[1] = buffer.readFloat((byte) -1);
		}

		if(0 != (mask & -696866217 * NumberFlag.flagValue16384.value)) {
			this.indices[2] = buffer.readInt(1777821982);
			this.weights[2] = buffer.readFloat((byte) -1);
		}

		this.version = buffer.readInt(1478166208) * -1786565925;
		return true;
	}

	public int getVariant2()
	{
		return variant * -888103745;
	}

	/**
	 * Returns the raw bone index with no scaling, since indices are stored exactly as read.
	 */
	public int getIndexAt4(int index)
	{
		return indices[index];
	}

	public int getModelCacheId(int unused)
	{
		try {
			// Returns counter, the first int of the flag-2048 group, scaled back.
			return counter * -1702645119;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.i(" + ')');
		}
	}

	public float getRatio2()
	{
		return ratio;
	}

	public float getRatio()
	{
		return ratio;
	}

	/**
	 * May return null when no Bounds has been read since the last reset.
	 */
	public Bounds getLink()
	{
		return link;
	}

	public Bounds getLink2()
	{
		return link;
	}

	public int getCount()
	{
		return 1863859481 * count;
	}

	public int getTimer2()
	{
		return timer * 17076477;
	}

	public int getTimer()
	{
		return timer * 17076477;
	}

	public float getBlend()
	{
		return blend;
	}

	/**
	 * Same field as getLevel.
	 */
	public float getLevel3()
	{
		return level;
	}

	public int getCounter2()
	{
		return counter * -1702645119;
	}

	public int getIndexAt2(int index)
	{
		return indices[index];
	}

	public float getLevel2()
	{
		return level;
	}

	public float getLevel5()
	{
		return level;
	}

	public float getVolume3()
	{
		return volume;
	}

	public float getVolume()
	{
		return volume;
	}

	public float getVolume2()
	{
		return volume;
	}

	public int getVariant4()
	{
		return variant * -888103745;
	}

	public float getTilt()
	{
		return tilt;
	}

	public int getVariant3()
	{
		return variant * -888103745;
	}

	public int getVariant()
	{
		// Returns variant, read under flag 128, scaled back; getVariant2 to getVariant4 and
		// getMaterialId return the same value.
		return variant * -888103745;
	}

	public float getWeightB(int unused)
	{
		try {
			// Returns blend, the float read under flag 256.
			return blend;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.w(" + ')');
		}
	}

	public int getCounter()
	{
		return counter * -1702645119;
	}

	public int getDepth2()
	{
		return -1901136177 * depth;
	}

	public int getDepth()
	{
		// depth is the first signed byte of the flag-2048 group, scaled back; all five getDepth
		// variants and getModelA are equivalent.
		return -1901136177 * depth;
	}

	public int getDepth4()
	{
		return -1901136177 * depth;
	}

	public int getDepth3()
	{
		return -1901136177 * depth;
	}

	public int getDepth5()
	{
		return -1901136177 * depth;
	}

	public int getSlot()
	{
		// slot is the third signed byte of the flag-2048 group; getModelC returns the same value,
		// and getModelB returns the second byte.
		return slot * 1473039225;
	}

	public Bounds getTranslation(int unused)
	{
		try {
			// Returns the link Bounds, null until a flag-16 read.
			return link;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.u(" + ')');
		}
	}

	public int getIndexAt3(int index)
	{
		return indices[index];
	}

	public int getIndexAt5(int index)
	{
		return indices[index];
	}

	public int getMaterialId(int unused)
	{
		try {
			return variant * -888103745;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.l(" + ')');
		}
	}

	public int getIndexAt(int index)
	{
		return indices[index];
	}

	public float getWeightAt(int index)
	{
		return weights[index];
	}

	public int getModelD(byte unused)
	{
		try {
			// Returns sequence, the last int of the flag-2048 group, scaled back.
			return 581453215 * sequence;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.f(" + ')');
		}
	}

	// Builds the HSL-to-RGB lookup tables (6 bits hue, 3 bits saturation, 7 bits lightness) with a slightly randomized gamma.
	static void initTables(byte unused)
	{
		try {
			// The tables are built only once; later calls return here, so the gamma picked on the
			// first call stays fixed.
			if(null != ColorTables.rgbTable) {
				return;
			}

			// 512 hue/saturation combinations times 128 lightness steps gives 65536 entries, and
			// each entry's index is hueSat * 128 + lightnessStep.
			ColorTables.rgbTable = new int[65536];
			ColorTables.bgrTable = new int[65536];
			// indexed refers to the same array as rgbTable rather than a copy, so writes through
			// either are seen by both.
			ColorTables.indexed = ColorTables.rgbTable;
			// The gamma falls in [0.685, 0.715), so each build has slightly different colours.
			double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
			int index = 0;

			for(int hueSat = 0; hueSat < 512; ++hueSat) {
				// The top six bits pick the hue and the low three bits pick the saturation, each
				// offset by half a step; for example hueSat 19 gives hue bits 2 and saturation
				// bits 3, so hue = 0.0390625 and saturation = 0.4375.
				double hue = 0.0078125D + (double)(hueSat >> 3 & 63) / 64.0D;
				double saturation = 0.0625D + (double)(hueSat & 7) / 8.0D;

				for(int lightnessStep = 0; lightnessStep < 128; ++lightnessStep) {
					// Lightness runs from 0 to 127/128 and never reaches 1, which keeps every
					// channel below 1.
					double lightness = (double)lightnessStep / 128.0D;
					double red = lightness;
					double green = lightness;
					double blue = lightness;
					if(0.0D != saturation) {
						double upper;
						// upper is the HSL upper bound: l(1+s) below half lightness and l+s-ls
						// above it; both stay under 1 because s is at most 0.9375.
						if(lightness < 0.5D) {
							upper = lightness * (saturation + 1.0D);
						} else {
							upper = lightness + saturation - lightness * saturation;
						}

						double lower = 2.0D * lightness - upper;
						// Red and blue use the hue shifted by plus and minus one third, wrapped
						// back into 0..1, while green uses the hue itself.
						double redHue = hue + 0.3333333333333333D;
						if(redHue > 1.0D) {
							--redHue;
						}

						double greenHue = hue;
						double blueHue = hue - 0.3333333333333333D;
						if(blueHue < 0.0D) {
							++blueHue;
						}

						// Each channel is a piecewise ramp: rising from lower to upper over the
						// first sixth, flat at upper up to one half, falling back to lower by two
						// thirds, then lower.
						if(6.0D * redHue < 1.0D) {
							red = lower + (upper - lower) * 6.0D * redHue;
						} else if(2.0D * redHue < 1.0D) {
							red = upper;
						} else if(3.0D * redHue < 2.0D) {
							red = lower + (upper - lower) * (0.6666666666666666D - redHue) * 6.0D;
						} else {
							red = lower;
						}

						if(6.0D * greenHue < 1.0D) {
							green = lower + (upper - lower) * 6.0D * greenHue;
						} else if(2.0D * greenHue < 1.0D) {
							green = upper;
						} else if(3.0D * greenHue < 2.0D) {
							green = lower + (upper - lower) * (0.6666666666666666D - greenHue) * 6.0D;
						} else {
							green = lower;
						}

						if(6.0D * blueHue < 1.0D) {
							blue = lower + (upper - lower) * 6.0D * blueHue;
						} else if(2.0D * blueHue < 1.0D) {
							blue = upper;
						} else if(3.0D * blueHue < 2.0D) {
							blue = lower + (upper - lower) * (0.6666666666666666D - blueHue) * 6.0D;
						} else {
							blue = lower;
						}
					}

					red = Math.pow(red, gamma);
					green = Math.pow(green, gamma);
					blue = Math.pow(blue, gamma);
					// Every channel lies in [0, 1) after the gamma curve, so 256 times it
					// truncates to a byte in 0..255.
					int redByte = (int)(256.0D * red);
					int greenByte = (int)(256.0D * green);
					int blueByte = (int)(256.0D * blue);
					// Packs red, green and blue into the low 24 bits; the mask keeps only those
					// bits.
					int rgb = (redByte << 16) + (greenByte << 8) + blueByte;
					ColorTables.rgbTable[index] = rgb & 16777215;
					// The second table stores the same bytes with red and blue swapped.
					ColorTables.bgrTable[index] = redByte + (blueByte << 16) + (greenByte << 8);
					++index;
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.k(" + ')');
		}
	}

	static final void playSequence(ScriptStack stack, int unused)
	{
		try {
			// Picks the secondary frame when flagBool is set, otherwise the primary one, and hands
			// its component and spec to ClientOpRunner.resetState.
			StackFrame frame = stack.flagBool?stack.secondaryData:stack.primaryData;
			ClientOpRunner.resetState(frame.component, frame.spec, stack, 144703168);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.ez(" + ')');
		}
	}

	static final void recordTick(ScriptStack stack, int unused)
	{
		try {
			// stackPtr is held scaled: it is advanced by a constant, and the scaled cursor id is
			// written into the slot just below the pointer's new scaled value.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1188369537 * client.cursorId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vs.wx(" + ')');
		}
	}

	/**
	 * Stored scaled; read from an unsigned byte under flag 1.
	 */
	int typeId;

	float startValue;

	float tilt;

	float ratio;

	/**
	 * Null after a reset until a flag-16 read supplies a Bounds.
	 */
	Bounds link;

	int count;

	int timer;

	float blend;

	float level;

	float volume;

	int variant;

	/**
	 * counter, depth, offsetA, slot and sequence are written only together, under flag 2048.
	 */
	int counter;

	int depth;

	int offsetA;

	int slot;

	int sequence;

	/**
	 * Parallel to weights: slot i holds the index paired with weights[i], and both have length 3.
	 */
	int[] indices;

	float[] weights;

	/**
	 * Set by every decode call, including one with an empty mask.
	 */
	int version;

	public static boolean hasPassword = false;

}
