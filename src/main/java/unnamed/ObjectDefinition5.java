/*
 * Holds one definition record decoded from an opcode stream and answers queries about it.
 * decodeOpcodes, decodeFields and decodeLoop read unsigned-byte opcodes until a 0 and hand each
 * one to decodeField, which sets fields from the payload; opcodes 57 and 58 go on to
 * decodeOwnField. The per-slot arrays (transformData, textureIds, vertexData, hitDelayTable) are
 * sized from owner.slotConfig.slots.length, so owner must be set before any of those opcodes is
 * decoded. The pick methods return primaryId or a weighted random entry of optionIds, the
 * serialize methods gather ids through a NodeHashTable, and the buildTransforms methods turn
 * transformData into Matrix objects kept in one shared cache.
 */
package unnamed;

import java.util.List;

public class ObjectDefinition5 {
	public int widthScale;
	public int primaryId;
	public int[] optionIds;
	public int tintLightness;
	public int ambientLevel;
	public int animFrameY;
	public int tintSaturation;
	public int originY;
	/**
	 * Supplies the slot count through slotConfig.slots.length. Opcodes 27, 55, 56 and 57 read it
	 * when they allocate their arrays, so a null owner at that point throws a
	 * NullPointerException.
	 */
	DefinitionOwner owner;
	/**
	 * The largest turn step per slot (bone) for an actor using this definition, 0 or a missing
	 * table for the default 256; set by opcode 57 (slot byte, unsigned short), this client's own.
	 */
	public int[] hitDelayTable;
	/** Whether actors using this definition get a ground shadow; opcode 58 clears it (own layout). */
	public boolean hasShadow = true;
	public int heightScale;
	public int contrast;
	public int offsetY;
	public int offsetZ;
	public int rotationX;
	public int rotationY;
	public int tintHue;
	public int shadowDistance;
	public int depthScale;
	public int offsetX;
	public boolean visible;
	public int specularLevel;
	public int diffuseLevel;
	public int reflectance;
	public int sizeScale;
	public int lightLevel;
	/**
	 * Running sum of the weights read by opcode 52, kept in multiplied form. The pick methods read
	 * it back as the exclusive upper bound of the random roll.
	 */
	int totalWeight;
	/**
	 * Filled by the first buildTransforms-style call and returned unchanged after that. Nothing
	 * shown clears it, so later changes to transformData do not reach callers once it exists.
	 */
	Matrix[] transformCache;
	public int originX;
	/**
	 * One entry per slot: six signed shorts from opcode 27, holding translation x, y, z and then
	 * rotation x, y, z. Slots that no opcode names stay null.
	 */
	public int[][] transformData;
	/**
	 * One int per slot from opcode 55. Slots that are never named keep Java's default of 0.
	 */
	public int[] textureIds;
	/**
	 * One three-short entry per slot from opcode 56. Slots that are never named stay null.
	 */
	public int[][] vertexData;
	public int lodDistance;
	/**
	 * Parallel to optionIds, one unsigned byte per entry. The pick loops walk both arrays with the
	 * same index.
	 */
	public int[] optionWeights;
	/**
	 * Bytes read by opcode 28. The value 255 is stored as -1, so the array never holds 255.
	 */
	public int[] recolorTargets;
	public int animSpeed;
	public int animFrameX;
	public int sizeOffset;
	public int animFrameZ;
	public int ambientBoost;
	public int fadeTime;
	public int clipNear;
	public int clipFar;
	public int shadowLevel;
	public int secondaryId;
	public int brightness;
    public static ResourceCache2 definitionArchive;
    public static CacheStore scaledStore;

	/**
	 * Adds primaryId, each entry of optionIds and twenty further fields to a fresh 16-bucket
	 * NodeHashTable through IdCollector.addId. It then copies every node key into an int array.
	 * The array has one slot per node the table holds after all the adds, and its order is the
	 * table's iteration order, not field order.
	 */
	public int[] serialize(byte unused) {
		try {
			NodeHashTable table = new NodeHashTable(16);
			// Every field is read through the multiplier shown before it is added, so the table
			// receives working values rather than the stored ones. optionIds entries are plain
			// values and need no multiplier.
			IdCollector.addId(-1083386593 * primaryId, table, 849232309);
			if(this.optionIds != null) {
				int[] options = this.optionIds;
				for(int idx = 0; idx < options.length; idx++) {
					IdCollector.addId(options[idx], table, 1910483591);
				}
			}
			IdCollector.addId(751709677 * tintHue, table, 925989994);
			IdCollector.addId(tintSaturation * -1170836253, table, 2034912067);
			IdCollector.addId(-931406191 * secondaryId, table, 1056570823);
			IdCollector.addId(tintLightness * -2092811503, table, 922642447);
			IdCollector.addId(brightness * 890688401, table, 750678158);
			IdCollector.addId(contrast * 1140069563, table, 1053400896);
			IdCollector.addId(-1745904055 * offsetY, table, 1725733716);
			IdCollector.addId(693667487 * offsetZ, table, 1976045609);
			IdCollector.addId(-902584607 * this.rotationX, table, 1788200345);
			IdCollector.addId(this.rotationY * 1429307739, table, 1269515398);
			IdCollector.addId(widthScale * -2082103165, table, 1160209753);
			IdCollector.addId(heightScale * 2229057, table, 839992542);
			IdCollector.addId(depthScale * -577577533, table, 1075153765);
			IdCollector.addId(-1941923055 * offsetX, table, 1747604112);
			IdCollector.addId(ambientLevel * 464776097, table, 1561056975);
			IdCollector.addId(specularLevel * -587449245, table, 961349453);
			IdCollector.addId(diffuseLevel * 652467459, table, 1967074472);
			IdCollector.addId(reflectance * -177648537, table, 809943960);
			IdCollector.addId(this.shadowLevel * -1418738925, table, 1097452488);
			IdCollector.addId(1707329331 * lightLevel, table, 686156585);
			// Sizing the array from countNodes lets the loop below fill it exactly. A table that
			// reports more nodes than it iterates would leave zeros at the end.
			int[] ids = new int[table.countNodes(1309221962)];
			int pos = 0;
			for(LinkedNode2 node : (Iterable<LinkedNode2>)table) {
				// Node keys are longs. Each key is multiplied back and narrowed to int.
				ids[pos++] = (int)(node.key * 7270181650415791801L);
			}
			return ids;
		} catch(RuntimeException e) {
			// Any RuntimeException is rethrown through ErrorHandler.wrapException with a short tag
			// string attached.
			throw ErrorHandler.wrapException(e, "sq.o(" + ')');
		}
	}

	/**
	 * Consumes one opcode record from buf. The 0 opcode ends it, and every other opcode's payload
	 * is read by decodeField. An opcode that decodeField does not handle reads no payload, so the
	 * byte after it is taken as the next opcode.
	 */
	void decodeOpcodes(Buffer buf, int unused) {
		try {
			while(true) {
				int opcode = buf.readUnsignedByte(275397242);
				if(opcode == 0) {
					return;
				}
				decodeField(buf, opcode, -1277301566);
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.y(" + ')');
		}
	}

	/**
	 * Reads the payload for one opcode and stores it. Most opcodes read an unsigned short or int
	 * and keep it in multiplied form. Opcodes 43 and 44 read and discard an int, so the stream
	 * stays aligned. Opcode 53 carries no payload and only clears visible.
	 */
	void decodeField(Buffer buf, int opcode, int unused) {
		try {
			if(1 == opcode) {
				// Opcode 1 carries two unsigned shorts, and their order in the stream is primaryId
				// first, then secondaryId.
				primaryId = buf.readUnsignedShort((byte) -112) * -1413978401;
				secondaryId = buf.readUnsignedShort((byte) -26) * 1246470769;
			} else if(opcode == 2) {
				widthScale = buf.readUnsignedShort((byte) -35) * -347623893;
			} else if(opcode == 3) {
				heightScale = buf.readUnsignedShort((byte) -3) * -1416327999;
			} else if(opcode == 4) {
				depthScale = buf.readUnsignedShort((byte) -123) * 738917099;
			} else if(5 == opcode) {
				offsetX = buf.readUnsignedShort((byte) -35) * -2099530255;
			} else if(6 == opcode) {
				offsetY = buf.readUnsignedShort((byte) -95) * -1305299975;
			} else if(7 == opcode) {
				offsetZ = buf.readUnsignedShort((byte) -17) * -1140517537;
			} else if(8 == opcode) {
				this.rotationX = buf.readUnsignedShort((byte) -26) * 1936727329;
			} else if(opcode == 9) {
				this.rotationY = buf.readUnsignedShort((byte) -39) * 1565705939;
			} else if(opcode == 26) {
				// Each byte is multiplied by 4 before the short cast. The largest byte, 255, gives
				// 1020, which fits in a short, so the cast never truncates: a byte of 200 becomes
				// 800.
				sizeOffset = (short)(buf.readUnsignedByte(275397242) * 4) * -530624603;
				sizeScale = (short)(buf.readUnsignedByte(275397242) * 4) * 170918031;
			} else if(27 == opcode) {
				if(transformData == null) {
					// The outer array is allocated on the first opcode 27 and kept for later ones.
					// Each later opcode 27 fills one more slot.
					transformData = new int[owner.slotConfig.slots.length][];
				}
				// A slot index of slot count or more throws ArrayIndexOutOfBoundsException, which
				// the catch below wraps.
				int index = buf.readUnsignedByte(275397242);
				transformData[index] = new int[6];
				for(int idx = 0; idx < 6; idx++) {
					transformData[index][idx] = buf.readSignedShort((byte) -8);
				}
			} else if(28 == opcode) {
				// Opcode 28 layout: a count byte followed by that many bytes. A count of 0 leaves
				// an empty array rather than null.
				int count = buf.readUnsignedByte(275397242);
				this.recolorTargets = new int[count];
				for(int idx = 0; idx < count; idx++) {
					this.recolorTargets[idx] = buf.readUnsignedByte(275397242);
					// 255 is turned into -1. For example, the bytes [4, 255] are stored as [4,
					// -1].
					if(this.recolorTargets[idx] == 255) {
						this.recolorTargets[idx] = -1;
					}
				}
			} else if(29 == opcode) {
				animSpeed = buf.readUnsignedByte(275397242) * -1406728455;
			} else if(30 == opcode) {
				animFrameX = buf.readInt(-374869967) * -219172947;
			} else if(opcode == 31) {
				animFrameY = buf.readUnsignedByte(275397242) * 469835973;
			} else if(32 == opcode) {
				animFrameZ = buf.readInt(281368707) * 986699147;
			} else if(opcode == 33) {
				ambientBoost = buf.readSignedShort((byte) -120) * 1709436465;
			} else if(34 == opcode) {
				fadeTime = buf.readUnsignedByte(275397242) * 827475911;
			} else if(opcode == 35) {
				clipNear = buf.readInt(102725799) * 567526115;
			} else if(36 == opcode) {
				clipFar = buf.readSignedShort((byte) -25) * -1326494283;
			} else if(opcode == 37) {
				lodDistance = buf.readUnsignedByte(275397242) * -287779655;
			} else if(opcode == 38) {
				tintHue = buf.readUnsignedShort((byte) -121) * 1344223205;
			} else if(39 == opcode) {
				tintSaturation = buf.readUnsignedShort((byte) -29) * -1963298613;
			} else if(40 == opcode) {
				tintLightness = buf.readUnsignedShort((byte) -128) * -1225910799;
			} else if(opcode == 41) {
				brightness = buf.readUnsignedShort((byte) -124) * 1705659761;
			} else if(42 == opcode) {
				contrast = buf.readUnsignedShort((byte) -76) * 515706995;
			} else if(opcode == 43) {
				// The int is read only to step past its four bytes. Skipping this read would make
				// every later opcode in the record misparse.
				buf.readInt(113448309);
			} else if(opcode == 44) {
				buf.readInt(1415890188);
			} else if(opcode == 45) {
				shadowDistance = buf.readInt(173091605) * -1796926093;
			} else if(opcode == 46) {
				ambientLevel = buf.readUnsignedShort((byte) -30) * 1014544481;
			} else if(47 == opcode) {
				specularLevel = buf.readUnsignedShort((byte) -28) * 186656075;
			} else if(48 == opcode) {
				diffuseLevel = buf.readUnsignedShort((byte) -15) * -1371310677;
			} else if(opcode == 49) {
				reflectance = buf.readUnsignedShort((byte) -20) * 1580928855;
			} else if(50 == opcode) {
				shadowLevel = buf.readUnsignedShort((byte) -44) * 1590722331;
			} else if(opcode == 51) {
				lightLevel = buf.readUnsignedShort((byte) -34) * -2003727365;
			} else if(52 == opcode) {
				// Opcode 52 layout: a count byte, then that many pairs of an unsigned-short id and
				// a weight byte. Each call replaces both arrays and adds each weight to
				// totalWeight.
				int count = buf.readUnsignedByte(275397242);
				optionIds = new int[count];
				optionWeights = new int[count];
				for(int idx = 0; idx < count; idx++) {
					optionIds[idx] = buf.readUnsignedShort((byte) -87);
					int weight = buf.readUnsignedByte(275397242);
					optionWeights[idx] = weight;
					totalWeight += weight * -866728829;
				}
			} else if(53 == opcode) {
				visible = false;
			} else if(54 == opcode) {
				// Each byte is shifted left by 6, that is multiplied by 64. A byte of 2 gives 128
				// and a byte of 255 gives 16320.
				originX = (buf.readUnsignedByte(275397242) << 6) * 300692603;
				originY = (buf.readUnsignedByte(275397242) << 6) * -1432115695;
			} else if(55 == opcode) {
				if(textureIds == null) {
					textureIds = new int[owner.slotConfig.slots.length];
				}
				int index = buf.readUnsignedByte(275397242);
				// Opcode 55 reads a slot index byte and then a full int for that slot.
				textureIds[index] = buf.readInt(1121107633);
			} else if(56 == opcode) {
				if(null == vertexData) {
					vertexData = new int[owner.slotConfig.slots.length][];
				}
				int index = buf.readUnsignedByte(275397242);
				// Opcode 56 reads a slot index byte and then three signed shorts for that slot.
				vertexData[index] = new int[3];
				for(int idx = 0; idx < 3; idx++) {
					vertexData[index][idx] = buf.readSignedShort((byte) -17);
				}
			} else if(opcode == 57 || opcode == 58) {
				// Only 57 and 58 are forwarded, so decodeOwnField never sees any other opcode from
				// here.
				decodeOwnField(buf, opcode);
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.s(" + ')');
		}
	}

	/**
	 * Returns primaryId when it does not read as -1. Otherwise, if optionIds is set, it picks an
	 * entry at random with chance proportional to its weight. With neither set it returns -1.
	 */
	public int pickOptionWithSeed(int unused) {
		try {
			if(primaryId * -1083386593 != -1) {
				return -1083386593 * primaryId;
			} else if(optionIds != null) {
				// Math.random() is in [0,1), so roll falls in [0, totalWeight). It relies on the
				// weights summing to totalWeight, which keeps the loop within the arrays.
				int roll = (int)(Math.random() * (totalWeight * -1912952277));
				int idx = 0;
				// Subtracts weights until roll is below the current one. For weights [2,5,3] and
				// roll 6: 6≥2 leaves 4 at index 1, then 4<5 stops and returns optionIds[1]. Rolls
				// 0–1 pick index 0, rolls 2–6 pick index 1 and rolls 7–9 pick index 2.
				for(; roll >= optionWeights[idx]; roll -= optionWeights[idx], idx++) {
					// keep subtracting
				}
				return optionIds[idx];
			} else {
				return -1;
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.h(" + ')');
		}
	}

	/**
	 * Sets defaults before any decoding. Fields that decodeField writes with a multiplier get
	 * their defaults in stored form. The other numeric fields start at 0, visible starts true, and
	 * the option arrays start null with totalWeight at 0.
	 */
	ObjectDefinition5() {
		try {
			primaryId = 1413978401;
			optionIds = null;
			optionWeights = null;
			totalWeight = 0;
			tintHue = -1344223205;
			tintSaturation = 1963298613;
			secondaryId = -1246470769;
			tintLightness = 1225910799;
			brightness = -1705659761;
			contrast = -515706995;
			offsetY = 1305299975;
			offsetZ = 1140517537;
			rotationX = -1936727329;
			this.rotationY = -1565705939;
			widthScale = 347623893;
			heightScale = 1416327999;
			depthScale = -738917099;
			offsetX = 2099530255;
			ambientLevel = -1014544481;
			specularLevel = -186656075;
			diffuseLevel = 1371310677;
			reflectance = -1580928855;
			shadowLevel = -1590722331;
			lightLevel = 2003727365;
			sizeOffset = 0;
			sizeScale = 0;
			originX = 0;
			originY = 0;
			animSpeed = 0;
			animFrameX = 0;
			animFrameY = 0;
			animFrameZ = 0;
			ambientBoost = 0;
			fadeTime = 0;
			clipNear = 0;
			clipFar = 0;
			lodDistance = 287779655;
			shadowDistance = 1796926093;
			visible = true;
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.<init>(" + ')');
		}
	}

	/**
	 * Builds one Matrix per slot from transformData and caches the array in transformCache. A
	 * second call returns the same array object. It returns null while no opcode 27 has been
	 * decoded.
	 */
	public Matrix[] buildTransformsShort(short unused) {
		try {
			if(null != transformCache) {
				return transformCache;
			} else if(transformData == null) {
				return null;
			} else {
				transformCache = new Matrix[transformData.length];
				for(int idx = 0; idx < transformData.length; idx++) {
					int tx = 0;
					int ty = 0;
					int tz = 0;
					int rx = 0;
					int ry = 0;
					int rz = 0;
					// A slot with no data keeps all six values at 0, so it is handled the same as
					// an all-zero entry.
					if(null != transformData[idx]) {
						tx = transformData[idx][0];
						ty = transformData[idx][1];
						tz = transformData[idx][2];
						// The rotation values are shifted left by 3 before conversion. A stored 16
						// becomes 128, and ScaleConverter.toRadians receives that scaled value.
						rx = transformData[idx][3] << 3;
						ry = transformData[idx][4] << 3;
						rz = transformData[idx][5] << 3;
					}
					// A slot whose six values are all 0 gets no Matrix, and its entry in the cache
					// stays null. Callers must check each element for null.
					if(tx != 0 || ty != 0 || 0 != tz || 0 != rx || 0 != ry || rz != 0) {
						Matrix matrix = transformCache[idx] = new Matrix();
						// The rotations are applied about z, then x, then y, and the translation
						// comes last. Rotations do not commute, so reordering these calls changes
						// the resulting transform.
						if(rz != 0) {
							matrix.rotate(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(rz));
						}
						if(rx != 0) {
							matrix.rotate(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(rx));
						}
						if(0 != ry) {
							matrix.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(ry));
						}
						matrix.translate(tx, ty, tz);
					}
				}
				return transformCache;
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.d(" + ')');
		}
	}

	/**
	 * The same selection as pickOptionWithSeed, without wrapping the exception.
	 */
	public int pickRandomOption() {
		if(primaryId * -1083386593 != -1) {
			return -1083386593 * primaryId;
		} else if(optionIds != null) {
			// The roll and the loop below match pickOptionWithSeed, including its reliance on the
			// weights summing to totalWeight.
			int roll = (int)(Math.random() * (totalWeight * -1912952277));
			int idx = 0;
			for(; roll >= optionWeights[idx]; roll -= optionWeights[idx], idx++) {
				// keep subtracting
			}
			return optionIds[idx];
		} else {
			return -1;
		}
	}

	/**
	 * Adds an empty LinkedNode2 under id unless id is -1 or the table already has a node for it.
	 * Repeated calls with the same id therefore leave one node.
	 */
	static final void ensureSlot(int id, NodeHashTable table) {
		if(id == -1) {
			return;
		}
		if(table.findNode(id) != null) {
			return;
		}
		table.addNode(new LinkedNode2(), id);
	}

	/**
	 * Same loop as decodeOpcodes, stopping at opcode 0, but a RuntimeException propagates
	 * unwrapped.
	 */
	void decodeFields(Buffer buf) {
		while(true) {
			int opcode = buf.readUnsignedByte(275397242);
			if(opcode == 0) {
				return;
			}
			decodeField(buf, opcode, -1409687272);
		}
	}

	/**
	 * Takes an opcode the caller has already read and applies the same payload layout as
	 * decodeField, without wrapping exceptions. The loops shown call decodeField, not this method.
	 */
	void decodeOne(Buffer buf, int opcode) {
		if(1 == opcode) {
			primaryId = buf.readUnsignedShort((byte) -41) * -1413978401;
			secondaryId = buf.readUnsignedShort((byte) -44) * 1246470769;
		} else if(opcode == 2) {
			widthScale = buf.readUnsignedShort((byte) -3) * -347623893;
		} else if(opcode == 3) {
			heightScale = buf.readUnsignedShort((byte) -92) * -1416327999;
		} else if(opcode == 4) {
			depthScale = buf.readUnsignedShort((byte) -116) * 738917099;
		} else if(5 == opcode) {
			offsetX = buf.readUnsignedShort((byte) -47) * -2099530255;
		} else if(6 == opcode) {
			offsetY = buf.readUnsignedShort((byte) -100) * -1305299975;
		} else if(7 == opcode) {
			offsetZ = buf.readUnsignedShort((byte) -65) * -1140517537;
		} else if(8 == opcode) {
			this.rotationX = buf.readUnsignedShort((byte) -117) * 1936727329;
		} else if(opcode == 9) {
			rotationY = buf.readUnsignedShort((byte) -100) * 1565705939;
		} else if(opcode == 26) {
			sizeOffset = (short)(buf.readUnsignedByte(275397242) * 4) * -530624603;
			sizeScale = (short)(buf.readUnsignedByte(275397242) * 4) * 170918031;
		} else if(27 == opcode) {
			if(transformData == null) {
				// Allocated on first use, as in decodeField. Slot indexes must stay below
				// owner.slotConfig.slots.length.
				transformData = new int[owner.slotConfig.slots.length][];
			}
			int index = buf.readUnsignedByte(275397242);
			transformData[index] = new int[6];
			for(int idx = 0; idx < 6; idx++) {
				transformData[index][idx] = buf.readSignedShort((byte) -128);
			}
		} else if(28 == opcode) {
			int count = buf.readUnsignedByte(275397242);
			this.recolorTargets = new int[count];
			for(int idx = 0; idx < count; idx++) {
				this.recolorTargets[idx] = buf.readUnsignedByte(275397242);
				if(this.recolorTargets[idx] == 255) {
					// As in decodeField, 255 becomes -1.
					this.recolorTargets[idx] = -1;
				}
			}
		} else if(29 == opcode) {
			animSpeed = buf.readUnsignedByte(275397242) * -1406728455;
		} else if(30 == opcode) {
			animFrameX = buf.readInt(15360079) * -219172947;
		} else if(opcode == 31) {
			animFrameY = buf.readUnsignedByte(275397242) * 469835973;
		} else if(32 == opcode) {
			animFrameZ = buf.readInt(323275674) * 986699147;
		} else if(opcode == 33) {
			ambientBoost = buf.readSignedShort((byte) -107) * 1709436465;
		} else if(34 == opcode) {
			fadeTime = buf.readUnsignedByte(275397242) * 827475911;
		} else if(opcode == 35) {
			clipNear = buf.readInt(-361262408) * 567526115;
		} else if(36 == opcode) {
			clipFar = buf.readSignedShort((byte) -10) * -1326494283;
		} else if(opcode == 37) {
			lodDistance = buf.readUnsignedByte(275397242) * -287779655;
		} else if(opcode == 38) {
			tintHue = buf.readUnsignedShort((byte) -113) * 1344223205;
		} else if(39 == opcode) {
			tintSaturation = buf.readUnsignedShort((byte) -27) * -1963298613;
		} else if(40 == opcode) {
			tintLightness = buf.readUnsignedShort((byte) -112) * -1225910799;
		} else if(opcode == 41) {
			brightness = buf.readUnsignedShort((byte) -29) * 1705659761;
		} else if(42 == opcode) {
			contrast = buf.readUnsignedShort((byte) -11) * 515706995;
		} else if(opcode == 43) {
			// Discarded read that keeps the stream aligned for the next opcode.
			buf.readInt(-42388462);
		} else if(opcode == 44) {
			buf.readInt(1803405948);
		} else if(opcode == 45) {
			shadowDistance = buf.readInt(-326643962) * -1796926093;
		} else if(opcode == 46) {
			ambientLevel = buf.readUnsignedShort((byte) -7) * 1014544481;
		} else if(47 == opcode) {
			specularLevel = buf.readUnsignedShort((byte) -89) * 186656075;
		} else if(48 == opcode) {
			diffuseLevel = buf.readUnsignedShort((byte) -75) * -1371310677;
		} else if(opcode == 49) {
			reflectance = buf.readUnsignedShort((byte) -127) * 1580928855;
		} else if(50 == opcode) {
			shadowLevel = buf.readUnsignedShort((byte) -56) * 1590722331;
		} else if(opcode == 51) {
			lightLevel = buf.readUnsignedShort((byte) -107) * -2003727365;
		} else if(52 == opcode) {
			// Replaces the option arrays and adds each weight to totalWeight. The weights must be
			// non-negative bytes for the pick loops to stay in bounds.
			int count = buf.readUnsignedByte(275397242);
			optionIds = new int[count];
			optionWeights = new int[count];
			for(int idx = 0; idx < count; idx++) {
				optionIds[idx] = buf.readUnsignedShort((byte) -102);
				int weight = buf.readUnsignedByte(275397242);
				optionWeights[idx] = weight;
				totalWeight += weight * -866728829;
			}
		} else if(53 == opcode) {
			visible = false;
		} else if(54 == opcode) {
			originX = (buf.readUnsignedByte(275397242) << 6) * 300692603;
			originY = (buf.readUnsignedByte(275397242) << 6) * -1432115695;
		} else if(55 == opcode) {
			if(textureIds == null) {
				textureIds = new int[owner.slotConfig.slots.length];
			}
			int index = buf.readUnsignedByte(275397242);
			textureIds[index] = buf.readInt(600077410);
		} else if(56 == opcode) {
			if(null == vertexData) {
				vertexData = new int[owner.slotConfig.slots.length][];
			}
			int index = buf.readUnsignedByte(275397242);
			vertexData[index] = new int[3];
			for(int idx = 0; idx < 3; idx++) {
				vertexData[index][idx] = buf.readSignedShort((byte) -33);
			}
		} else if(opcode == 57 || opcode == 58) {
			decodeOwnField(buf, opcode);
		}
	}

	/** Opcodes 57 (a slot's turn step) and 58 (no ground shadow), this client's own. */
	void decodeOwnField(Buffer buf, int opcode) {
		if(opcode == 57) {
			// The table is created on the first opcode 57, with one entry per slot. Slots never
			// named keep 0.
			if(hitDelayTable == null) {
				hitDelayTable = new int[owner.slotConfig.slots.length];
			}
			// A slot index byte, then an unsigned short for that slot. An index at or past the
			// slot count throws ArrayIndexOutOfBoundsException.
			int index = buf.readUnsignedByte(275397242);
			hitDelayTable[index] = buf.readUnsignedShort((byte) -17);
		} else {
			// Reached for opcode 58, the only other opcode the callers shown forward here. It
			// reads no payload.
			hasShadow = false;
		}
	}

	/**
	 * Same selection as pickOptionWithSeed: primaryId when it does not read as -1, otherwise a
	 * weighted pick from optionIds, otherwise -1.
	 */
	public int randomOptionId() {
		if(primaryId * -1083386593 != -1) {
			return -1083386593 * primaryId;
		} else if(optionIds != null) {
			int roll = (int)(Math.random() * (totalWeight * -1912952277));
			int idx = 0;
			for(; roll >= optionWeights[idx]; roll -= optionWeights[idx], idx++) {
				// keep subtracting
			}
			return optionIds[idx];
		} else {
			return -1;
		}
	}

	/**
	 * Another copy of the same weighted selection. Each call draws a fresh Math.random() value, so
	 * repeated calls can return different ids.
	 */
	public int randomOptionIdAlt() {
		if(primaryId * -1083386593 != -1) {
			return -1083386593 * primaryId;
		} else if(optionIds != null) {
			int roll = (int)(Math.random() * (totalWeight * -1912952277));
			int idx = 0;
			for(; roll >= optionWeights[idx]; roll -= optionWeights[idx], idx++) {
				// keep subtracting
			}
			return optionIds[idx];
		} else {
			return -1;
		}
	}

	/**
	 * Reports whether id equals primaryId or any entry of optionIds, using a linear scan. An id of
	 * -1 always gives false, even when a stored value is -1.
	 */
	public boolean containsIdChecked(int id, int unused) {
		try {
			if(id == -1) {
				return false;
			} else if(primaryId * -1083386593 == id) {
				return true;
			} else if(optionIds != null) {
				// The scan stops at the first match, so duplicate entries in optionIds have no
				// effect.
				for(int idx = 0; idx < optionIds.length; idx++) {
					if(optionIds[idx] == id) {
						return true;
					}
				}
				return false;
			} else {
				return false;
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.k(" + ')');
		}
	}

	/**
	 * Same check as containsIdChecked, but a RuntimeException propagates unwrapped.
	 */
	public boolean containsId(int id) {
		if(id == -1) {
			return false;
		} else if(primaryId * -1083386593 == id) {
			return true;
		} else if(optionIds != null) {
			for(int idx = 0; idx < optionIds.length; idx++) {
				if(optionIds[idx] == id) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Another opcode loop identical to decodeFields. It ends only on a 0 byte, so a stream without
	 * one runs until a read fails.
	 */
	void decodeLoop(Buffer buf) {
		while(true) {
			int opcode = buf.readUnsignedByte(275397242);
			if(opcode == 0) {
				return;
			}
			decodeField(buf, opcode, -1804101671);
		}
	}

	/**
	 * Shares transformCache with buildTransformsShort and buildTransformsCopy. Whichever of them
	 * runs first builds the array, and all three return that same object afterwards.
	 */
	public Matrix[] buildTransforms() {
		if(null != transformCache) {
			return transformCache;
		} else if(transformData == null) {
			return null;
		} else {
			transformCache = new Matrix[transformData.length];
			for(int idx = 0; idx < transformData.length; idx++) {
				int tx = 0;
				int ty = 0;
				int tz = 0;
				int rx = 0;
				int ry = 0;
				int rz = 0;
				if(null != transformData[idx]) {
					tx = transformData[idx][0];
					ty = transformData[idx][1];
					tz = transformData[idx][2];
					rx = transformData[idx][3] << 3;
					ry = transformData[idx][4] << 3;
					rz = transformData[idx][5] << 3;
				}
				if(tx != 0 || ty != 0 || 0 != tz || 0 != rx || 0 != ry || rz != 0) {
					Matrix matrix = transformCache[idx] = new Matrix();
					if(rz != 0) {
						matrix.rotate(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(rz));
					}
					if(rx != 0) {
						matrix.rotate(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(rx));
					}
					if(0 != ry) {
						matrix.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(ry));
					}
					matrix.translate(tx, ty, tz);
				}
			}
			return transformCache;
		}
	}

	/**
	 * Despite the name, it returns the shared cached array itself. Callers that modify its
	 * elements affect every other caller.
	 */
	public Matrix[] buildTransformsCopy() {
		if(null != transformCache) {
			return transformCache;
		} else if(transformData == null) {
			return null;
		} else {
			transformCache = new Matrix[transformData.length];
			for(int idx = 0; idx < transformData.length; idx++) {
				int tx = 0;
				int ty = 0;
				int tz = 0;
				int rx = 0;
				int ry = 0;
				int rz = 0;
				if(null != transformData[idx]) {
					tx = transformData[idx][0];
					ty = transformData[idx][1];
					tz = transformData[idx][2];
					rx = transformData[idx][3] << 3;
					ry = transformData[idx][4] << 3;
					rz = transformData[idx][5] << 3;
				}
				if(tx != 0 || ty != 0 || 0 != tz || 0 != rx || 0 != ry || rz != 0) {
					Matrix matrix = transformCache[idx] = new Matrix();
					if(rz != 0) {
						matrix.rotate(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(rz));
					}
					if(rx != 0) {
						matrix.rotate(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(rx));
					}
					if(0 != ry) {
						matrix.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(ry));
					}
					matrix.translate(tx, ty, tz);
				}
			}
			return transformCache;
		}
	}

	/**
	 * Same collection as serialize, without the exception wrapper. Each call builds a fresh table,
	 * so no ids carry over from earlier calls.
	 */
	public int[] serializeCompact() {
		NodeHashTable table = new NodeHashTable(16);
		IdCollector.addId(-1083386593 * primaryId, table, 1111724694);
		if(this.optionIds != null) {
			int[] options = this.optionIds;
			for(int idx = 0; idx < options.length; idx++) {
				IdCollector.addId(options[idx], table, 848934439);
			}
		}
		IdCollector.addId(751709677 * tintHue, table, 1340384424);
		IdCollector.addId(tintSaturation * -1170836253, table, 1133586396);
		IdCollector.addId(-931406191 * secondaryId, table, 1810849081);
		IdCollector.addId(tintLightness * -2092811503, table, 1123512913);
		IdCollector.addId(brightness * 890688401, table, 763592364);
		IdCollector.addId(contrast * 1140069563, table, 1877780783);
		IdCollector.addId(-1745904055 * offsetY, table, 1571273930);
		IdCollector.addId(693667487 * offsetZ, table, 1537345313);
		IdCollector.addId(-902584607 * this.rotationX, table, 886718709);
		IdCollector.addId(rotationY * 1429307739, table, 1315576019);
		IdCollector.addId(widthScale * -2082103165, table, 1004122065);
		IdCollector.addId(heightScale * 2229057, table, 955263207);
		IdCollector.addId(depthScale * -577577533, table, 846824626);
		IdCollector.addId(-1941923055 * offsetX, table, 1377146047);
		IdCollector.addId(ambientLevel * 464776097, table, 1180893231);
		IdCollector.addId(specularLevel * -587449245, table, 1463169599);
		IdCollector.addId(diffuseLevel * 652467459, table, 1847625126);
		IdCollector.addId(reflectance * -177648537, table, 1727252128);
		IdCollector.addId(shadowLevel * -1418738925, table, 1099254543);
		IdCollector.addId(1707329331 * lightLevel, table, 1031715730);
		int[] ids = new int[table.countNodes(1163127268)];
		int pos = 0;
		for(LinkedNode2 node : (Iterable<LinkedNode2>)table) {
			ids[pos++] = (int)(node.key * 7270181650415791801L);
		}
		return ids;
	}

	/**
	 * Identical collection to serializeCompact. The result depends only on the current field
	 * values at the time of the call.
	 */
	public int[] serializeFull() {
		NodeHashTable table = new NodeHashTable(16);
		IdCollector.addId(-1083386593 * primaryId, table, 1140094948);
		if(this.optionIds != null) {
			int[] options = this.optionIds;
			for(int idx = 0; idx < options.length; idx++) {
				IdCollector.addId(options[idx], table, 903701961);
			}
		}
		IdCollector.addId(751709677 * tintHue, table, 1298433720);
		IdCollector.addId(tintSaturation * -1170836253, table, 1466770134);
		IdCollector.addId(-931406191 * secondaryId, table, 884818262);
		IdCollector.addId(tintLightness * -2092811503, table, 2076872508);
		IdCollector.addId(brightness * 890688401, table, 814887913);
		IdCollector.addId(contrast * 1140069563, table, 1836847518);
		IdCollector.addId(-1745904055 * offsetY, table, 1770987641);
		IdCollector.addId(693667487 * offsetZ, table, 1752912873);
		IdCollector.addId(-902584607 * this.rotationX, table, 1321334196);
		IdCollector.addId(rotationY * 1429307739, table, 1852304067);
		IdCollector.addId(widthScale * -2082103165, table, 1111773982);
		IdCollector.addId(heightScale * 2229057, table, 1327864488);
		IdCollector.addId(depthScale * -577577533, table, 1550029803);
		IdCollector.addId(-1941923055 * offsetX, table, 1712695379);
		IdCollector.addId(ambientLevel * 464776097, table, 692893927);
		IdCollector.addId(specularLevel * -587449245, table, 958025548);
		IdCollector.addId(diffuseLevel * 652467459, table, 1040137367);
		IdCollector.addId(reflectance * -177648537, table, 1789984757);
		IdCollector.addId(shadowLevel * -1418738925, table, 1469980504);
		IdCollector.addId(1707329331 * lightLevel, table, 721743981);
		int[] ids = new int[table.countNodes(926400690)];
		int pos = 0;
		for(LinkedNode2 node : (Iterable<LinkedNode2>)table) {
			ids[pos++] = (int)(node.key * 7270181650415791801L);
		}
		return ids;
	}

	/**
	 * Identical collection to serializeCompact. Fields added later to the serialize methods must
	 * be added to each copy to keep them consistent.
	 */
	public int[] serializeDelta() {
		NodeHashTable table = new NodeHashTable(16);
		IdCollector.addId(-1083386593 * primaryId, table, 1602550279);
		if(this.optionIds != null) {
			int[] options = this.optionIds;
			for(int idx = 0; idx < options.length; idx++) {
				IdCollector.addId(options[idx], table, 2118104468);
			}
		}
		IdCollector.addId(751709677 * tintHue, table, 1476187160);
		IdCollector.addId(tintSaturation * -1170836253, table, 1953333739);
		IdCollector.addId(-931406191 * secondaryId, table, 1826047410);
		IdCollector.addId(tintLightness * -2092811503, table, 990705704);
		IdCollector.addId(brightness * 890688401, table, 2065766284);
		IdCollector.addId(contrast * 1140069563, table, 2133926468);
		IdCollector.addId(-1745904055 * offsetY, table, 1479106742);
		IdCollector.addId(693667487 * offsetZ, table, 1687783256);
		IdCollector.addId(-902584607 * this.rotationX, table, 1113547788);
		IdCollector.addId(rotationY * 1429307739, table, 635998827);
		IdCollector.addId(widthScale * -2082103165, table, 1392951270);
		IdCollector.addId(heightScale * 2229057, table, 1313442764);
		IdCollector.addId(depthScale * -577577533, table, 1922270656);
		IdCollector.addId(-1941923055 * offsetX, table, 1816282268);
		IdCollector.addId(ambientLevel * 464776097, table, 1442200120);
		IdCollector.addId(specularLevel * -587449245, table, 1452345505);
		IdCollector.addId(diffuseLevel * 652467459, table, 1884655533);
		IdCollector.addId(reflectance * -177648537, table, 684735388);
		IdCollector.addId(shadowLevel * -1418738925, table, 1766068408);
		IdCollector.addId(1707329331 * lightLevel, table, 1753401680);
		int[] ids = new int[table.countNodes(1475353308)];
		int pos = 0;
		for(LinkedNode2 node : (Iterable<LinkedNode2>)table) {
			ids[pos++] = (int)(node.key * 7270181650415791801L);
		}
		return ids;
	}

	/**
	 * Identical collection to serializeCompact, returning the keys in table iteration order.
	 */
	public int[] serializeLegacy() {
		NodeHashTable table = new NodeHashTable(16);
		IdCollector.addId(-1083386593 * primaryId, table, 1954467172);
		if(this.optionIds != null) {
			int[] options = this.optionIds;
			for(int idx = 0; idx < options.length; idx++) {
				IdCollector.addId(options[idx], table, 1723975052);
			}
		}
		IdCollector.addId(751709677 * tintHue, table, 1943908671);
		IdCollector.addId(tintSaturation * -1170836253, table, 1235394777);
		IdCollector.addId(-931406191 * secondaryId, table, 1543358148);
		IdCollector.addId(tintLightness * -2092811503, table, 1106773895);
		IdCollector.addId(brightness * 890688401, table, 1054326705);
		IdCollector.addId(contrast * 1140069563, table, 630275187);
		IdCollector.addId(-1745904055 * offsetY, table, 1198665937);
		IdCollector.addId(693667487 * offsetZ, table, 1659326154);
		IdCollector.addId(-902584607 * this.rotationX, table, 1756998396);
		IdCollector.addId(rotationY * 1429307739, table, 1328346340);
		IdCollector.addId(widthScale * -2082103165, table, 1135143907);
		IdCollector.addId(heightScale * 2229057, table, 636027249);
		IdCollector.addId(depthScale * -577577533, table, 1670632739);
		IdCollector.addId(-1941923055 * offsetX, table, 2082204016);
		IdCollector.addId(ambientLevel * 464776097, table, 707598745);
		IdCollector.addId(specularLevel * -587449245, table, 1026262946);
		IdCollector.addId(diffuseLevel * 652467459, table, 700954993);
		IdCollector.addId(reflectance * -177648537, table, 1832957981);
		IdCollector.addId(shadowLevel * -1418738925, table, 675700497);
		IdCollector.addId(1707329331 * lightLevel, table, 1547625315);
		int[] ids = new int[table.countNodes(2029082591)];
		int pos = 0;
		for(LinkedNode2 node : (Iterable<LinkedNode2>)table) {
			ids[pos++] = (int)(node.key * 7270181650415791801L);
		}
		return ids;
	}

	/**
	 * Replaces ClientState.nodeCache with a new 8-bucket table and zeroes ClientState.nodeCount.
	 * It then calls reset on every model in ClientState.activeModels.
	 */
	public static void resetCaches(byte unused) {
		try {
			ClientState.nodeCache = new NodeHashTable(8);
			ClientState.nodeCount = 0;
			for(AnimationModel model : (List<AnimationModel>)ClientState.activeModels) {
				model.reset();
			}
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.k(" + ')');
		}
	}

	static final void sendScriptMessage(ScriptStack stack, short unused) {
		try {
			// Moves both stack pointers back first, then reads at the new positions. The values
			// taken are the string at the new object pointer and three consecutive ints starting
			// at the new int pointer.
			stack.localPtr -= -169353371;
			stack.stackPtr -= 640768491;
			String name = (String)stack.objStack[-1728759187 * stack.localPtr];
			// Each int counts as set only when it equals exactly 1. Any other value, including 2
			// or -1, gives 0.
			int bit0 = 1 == stack.intStack[stack.stackPtr * -638249911] ? 1 : 0;
			int bit1 = 1 == stack.intStack[-638249911 * stack.stackPtr + 1] ? 1 : 0;
			int bit2 = 1 == stack.intStack[stack.stackPtr * -638249911 + 2] ? 1 : 0;
			// Builds the packet with the connection's cipher. The name and the flags are written
			// in a fixed order the receiver depends on.
			OutgoingPacket packet = PacketBuilder.create(ActionType.nameWithFlags, client.serverConnection.cipher, (byte) 67);
			packet.buffer.writeByte(ResourceCache2.textLength(name, (short) 128) + 1, -1087048696);
			packet.buffer.writeString(name, (byte) 2);
			// Packs the three flags into bits 1, 2 and 4. For ints (1, 0, 1) the byte is 1|4 = 5,
			// and for (0, 1, 1) it is 2|4 = 6.
			int flagBits = 0;
			if(bit0 != 0) {
				flagBits |= 1;
			}
			if(bit1 != 0) {
				flagBits |= 2;
			}
			if(bit2 != 0) {
				flagBits |= 4;
			}
			packet.buffer.writeByte(flagBits, 1995035050);
			client.serverConnection.sendPacket(packet, -1903733573);
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.xq(" + ')');
		}
	}

	/**
	 * Does nothing until Constants.pendingTarget is set. It then points ctx at that target and
	 * panel manager and sets the clip and viewport from the anchor and view size.
	 */
	static void applyCameraBounds(GraphicsContext ctx, byte unused) {
		try {
			if(null == Constants.pendingTarget) {
				return;
			}
			ctx.setTarget(Constants.pendingTarget);
			ctx.setPanelManager(Constants.panelManager);
			// The clip takes corner coordinates, so its last two arguments are anchor plus size.
			// For anchor (10,20) and size 100×50 the clip is (10,20,110,70).
			ctx.setClip(-1427583213 * Constants.anchorX, -1651792129 * Constants.anchorY, Constants.anchorX * -1427583213 + Constants.viewWidth * 1344824069, -1651792129 * Constants.anchorY + -413605255 * Constants.viewHeight);
			// The viewport takes origin and size. For the same numbers it receives (10,20,100,50).
			ctx.setViewport(Constants.anchorX * -1427583213, -1651792129 * Constants.anchorY, 1344824069 * Constants.viewWidth, -413605255 * Constants.viewHeight);
		} catch(RuntimeException e) {
			throw ErrorHandler.wrapException(e, "sq.a(" + ')');
		}
	}
}
