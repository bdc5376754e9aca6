/*
 * Decodes a zero-terminated opcode stream into model ids, five equip slot ids, recolour and
 * retexture pairs and two bitmask index tables, then checks and builds models from those ids.
 * Every file check and load goes through cache.secondaryStore and synchronizes on it, so all these
 * methods share that one lock. The readiness methods call ensureFileLoadedAt for each referenced
 * id. The builder methods load the same ids as ModelBuilder parts, scale older versions, merge the
 * parts and apply the colour and texture swaps. The class also holds static script-stack handlers
 * and a component cache pruning helper.
 */
package unnamed;

public class LoadoutSet implements Definable {
	/**
	 * Returns true only when each filled equip slot (not -1) has its file loaded. The loop does
	 * not stop at the first miss, so ensureFileLoadedAt is called for every filled slot on each
	 * check.
	 */
	public boolean isAllLoaded() {
		boolean loaded = true;
		synchronized (cache.secondaryStore) {
			for (int slot = 0; slot < 5; ++slot) {
				if (equipIds[slot] != -1
						&& !cache.secondaryStore.ensureFileLoadedAt(equipIds[slot], 0, (byte) 57)) {
					loaded = false;
				}
			}
		}

		return loaded;
	}

	/**
	 * Together with slotsB these cover the numbers 0 to 15 exactly once, with 14 here and 15 at
	 * the end of slotsB.
	 */
	public static final int[] slotsA = new int[] { 0, 1, 2, 3, 4, 5, 6, 14 };

	public static final int[] slotsB = new int[] { 7, 8, 9, 10, 11, 12, 13, 15 };

	/**
	 * A zero opcode ends the stream. The loop body is empty: its update clause passes each
	 * non-zero opcode to readOpcode, which consumes that opcode's operands so that the next read
	 * lands on the next opcode.
	 */
	void readStream(Buffer buffer, int i) {
		try {
			int opcode;
			for (; (opcode = buffer.readUnsignedByte(275397242)) != 0; this.readOpcode(buffer, opcode, (byte) 1)) {
				;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.y(" + ')');
		}
	}

	/**
	 * Opcode 1 consumes one byte and keeps nothing. Opcode 3 and any opcode not matched below
	 * consume no operands at all.
	 */
	void readOpcode(Buffer buffer, int opcode, byte b) {
		try {
			if (opcode == 1) {
				buffer.readUnsignedByte(275397242);
			} else {
				int value;
				int index;
				int bits;
				int adv;
				if (2 == opcode) {
					// A count byte is followed by that many big-smart ids. A count of zero leaves
					// an empty array, not null, so the model checks pass trivially and the
					// builders take their merge path with no parts.
					value = buffer.readUnsignedByte(275397242);
					this.modelIds = new int[value];

					for (index = 0; index < value; ++index) {
						this.modelIds[index] = buffer.readBigSmart((byte) -36);
					}
				} else if (3 != opcode) {
					if (40 == opcode) {
						// The from and to values are read interleaved, and both arrays get the
						// same length. The builders rely on this when they index recolorTo with
						// recolorFrom's index.
						value = buffer.readUnsignedByte(275397242);
						this.recolorFrom = new short[value];
						this.recolorTo = new short[value];

						for (index = 0; index < value; ++index) {
							this.recolorFrom[index] = (short) buffer.readUnsignedShort(-115450154);
							this.recolorTo[index] = (short) buffer.readUnsignedShort(1513256511);
						}
					} else if (opcode == 41) {
						// Same layout as opcode 40, filling the retexture pairs.
						value = buffer.readUnsignedByte(275397242);
						this.altTextureFrom = new short[value];
						this.altTextureTo = new short[value];

						for (index = 0; index < value; ++index) {
							this.altTextureFrom[index] = (short) buffer.readUnsignedShort(2127787249);
							this.altTextureTo[index] = (short) buffer.readUnsignedShort(108806419);
						}
					} else {
						int remaining;
						if (opcode == 44) {
							// The mask is an unsigned short, so the table built from it has at
							// most 16 entries and every running index fits in a byte.
							value = buffer.readUnsignedShort(1628137684);
							index = 0;

							// index ends as the bit length of value: 0 gives 0, 11 (binary 1011)
							// gives 4, and 0xFFFF gives 16.
							for (remaining = value; remaining > 0; remaining >>= 1) {
								++index;
							}

							this.maskA = new byte[index];
							bits = 0;

							// Each set bit gets the next running index and each clear bit gets -1.
							// For 11 this gives bit0 0, bit1 1, bit2 -1 and bit3 2, so maskA is
							// {0, 1, -1, 2}.
							for (adv = 0; adv < index; ++adv) {
								if ((value & 1 << adv) > 0) {
									this.maskA[adv] = (byte) bits;
									++bits;
								} else {
									this.maskA[adv] = -1;
								}
							}
						} else if (opcode == 45) {
							// Same bit decoding as opcode 44, written to maskB.
							value = buffer.readUnsignedShort(1452759401);
							index = 0;

							for (remaining = value; remaining > 0; remaining >>= 1) {
								++index;
							}

							this.maskB = new byte[index];
							bits = 0;

							for (adv = 0; adv < index; ++adv) {
								if ((value & 1 << adv) > 0) {
									this.maskB[adv] = (byte) bits;
									++bits;
								} else {
									this.maskB[adv] = -1;
								}
							}
						} else if (opcode >= 60 && opcode < 70) {
							// The opcode minus 60 picks the equip slot, so opcode 62 stores its
							// big-smart id in equipIds[2].
							this.equipIds[opcode - 60] = buffer.readBigSmart((byte) -25);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.s(" + ')');
		}
	}

	/**
	 * Same check as isAllLoaded. A RuntimeException is rethrown through ExceptionWrapper with a
	 * method tag.
	 */
	public boolean isReady(int i) {
		try {
			boolean loaded = true;
			synchronized (cache.secondaryStore) {
				for (int slot = 0; slot < 5; ++slot) {
					if (equipIds[slot] != -1
							&& !cache.secondaryStore.ensureFileLoadedAt(equipIds[slot], 0, (byte) 58)) {
						loaded = false;
					}
				}
			}

			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.d(" + ')');
		}
	}

	/**
	 * Same decoding as readOpcode, but without the ExceptionWrapper catch, so a failure surfaces
	 * as the raw RuntimeException.
	 */
	void readOpcodeDirect(Buffer buffer, int opcode) {
		if (opcode == 1) {
			buffer.readUnsignedByte(275397242);
		} else {
			int value;
			int index;
			int bits;
			int adv;
			if (2 == opcode) {
				value = buffer.readUnsignedByte(275397242);
				this.modelIds = new int[value];

				for (index = 0; index < value; ++index) {
					this.modelIds[index] = buffer.readBigSmart((byte) -69);
				}
			} else if (3 != opcode) {
				if (40 == opcode) {
					value = buffer.readUnsignedByte(275397242);
					this.recolorFrom = new short[value];
					this.recolorTo = new short[value];

					for (index = 0; index < value; ++index) {
						this.recolorFrom[index] = (short) buffer.readUnsignedShort(894911379);
						this.recolorTo[index] = (short) buffer.readUnsignedShort(-14947973);
					}
				} else if (opcode == 41) {
					value = buffer.readUnsignedByte(275397242);
					this.altTextureFrom = new short[value];
					this.altTextureTo = new short[value];

					for (index = 0; index < value; ++index) {
						this.altTextureFrom[index] = (short) buffer.readUnsignedShort(1767933635);
						this.altTextureTo[index] = (short) buffer.readUnsignedShort(20193319);
					}
				} else {
					int remaining;
					if (opcode == 44) {
						value = buffer.readUnsignedShort(1976212778);
						index = 0;

						// Bit-length count as in readOpcode. For example, 6 (binary 110) gives a
						// length of 3, and the loop below then fills {-1, 0, 1}.
						for (remaining = value; remaining > 0; remaining >>= 1) {
							++index;
						}

						this.maskA = new byte[index];
						bits = 0;

						for (adv = 0; adv < index; ++adv) {
							if ((value & 1 << adv) > 0) {
								this.maskA[adv] = (byte) bits;
								++bits;
							} else {
								this.maskA[adv] = -1;
							}
						}
					} else if (opcode == 45) {
						value = buffer.readUnsignedShort(-182335948);
						index = 0;

						for (remaining = value; remaining > 0; remaining >>= 1) {
							++index;
						}

						this.maskB = new byte[index];
						bits = 0;

						for (adv = 0; adv < index; ++adv) {
							if ((value & 1 << adv) > 0) {
								this.maskB[adv] = (byte) bits;
								++bits;
							} else {
								this.maskB[adv] = -1;
							}
						}
					} else if (opcode >= 60 && opcode < 70) {
						this.equipIds[opcode - 60] = buffer.readBigSmart((byte) -87);
					}
				}
			}
		}
	}

	/**
	 * When no opcode 2 was read, this counts as loaded. Otherwise every model id is requested with
	 * no early exit, and the result is true only if all of them were loaded.
	 */
	public boolean isModelsLoaded(int i) {
		try {
			if (null == this.modelIds) {
				return true;
			} else {
				boolean loaded = true;
				synchronized (cache.secondaryStore) {
					for (int index = 0; index < this.modelIds.length; ++index) {
						if (!cache.secondaryStore.ensureFileLoadedAt(modelIds[index], 0, (byte) 93)) {
							loaded = false;
						}
					}
				}

				return loaded;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.h(" + ')');
		}
	}

	/**
	 * Builds a model from the equip slots rather than from modelIds. Filled slots are compacted to
	 * the front of parts, and count records how many there are.
	 */
	public ModelBuilder buildModel(int i) {
		try {
			ModelBuilder[] parts = new ModelBuilder[5];
			int count = 0;
			int index;
			synchronized (this.cache.secondaryStore) {
				for (index = 0; index < 5; ++index) {
					// For equipIds {-1, 12, -1, 7, -1}, parts[0] is loaded from id 12 and parts[1]
					// from id 7, and count ends at 2.
					if (this.equipIds[index] != -1) {
						parts[count++] = ModelBuilder.load(this.cache.secondaryStore, this.equipIds[index], 0);
					}
				}
			}

			// Entries from count onward stay null, hence the null check. Parts whose version is
			// below 13 are scaled by 2 before merging.
			for (index = 0; index < 5; ++index) {
				if (null != parts[index] && parts[index].version < 13) {
					parts[index].scale(2);
				}
			}

			// The merged builder is created even when count is 0, so this method never returns
			// null itself.
			ModelBuilder model = new ModelBuilder(parts, count);
			int colorIndex;
			// Recolours run before retextures. Each swap uses the same index into the paired from
			// and to arrays filled by opcodes 40 and 41.
			if (this.recolorFrom != null) {
				for (colorIndex = 0; colorIndex < this.recolorFrom.length; ++colorIndex) {
					model.recolor(this.recolorFrom[colorIndex], this.recolorTo[colorIndex]);
				}
			}

			if (this.altTextureFrom != null) {
				for (colorIndex = 0; colorIndex < this.altTextureFrom.length; ++colorIndex) {
					model.retexture(this.altTextureFrom[colorIndex], this.altTextureTo[colorIndex]);
				}
			}

			return model;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.o(" + ')');
		}
	}

	/**
	 * Same check and result as isAllLoaded.
	 */
	public boolean isEquipReady() {
		boolean loaded = true;
		synchronized (this.cache.secondaryStore) {
			for (int slot = 0; slot < 5; ++slot) {
				if (this.equipIds[slot] != -1 && !this.cache.secondaryStore.ensureFileLoadedAt(this.equipIds[slot], 0,
						(byte) 86)) {
					loaded = false;
				}
			}
		}

		return loaded;
	}

	/**
	 * Returns null when no model ids were read. Otherwise it loads each id under the store lock,
	 * scales parts below version 13 by 2, and applies the colour and texture swaps.
	 */
	public ModelBuilder buildModelDefault() {
		if (null == this.modelIds) {
			return null;
		} else {
			ModelBuilder[] parts = new ModelBuilder[this.modelIds.length];
			int index;
			synchronized (this.cache.secondaryStore) {
				for (index = 0; index < this.modelIds.length; ++index) {
					parts[index] = ModelBuilder.load(this.cache.secondaryStore, this.modelIds[index], 0);
				}
			}

			for (index = 0; index < this.modelIds.length; ++index) {
				if (parts[index].version < 13) {
					parts[index].scale(2);
				}
			}

			ModelBuilder model;
			// A single part becomes the model itself rather than being merged, so the swaps below
			// change that loaded ModelBuilder instance. With zero or several ids, a new merged
			// builder is made instead.
			if (1 == parts.length) {
				model = parts[0];
			} else {
				model = new ModelBuilder(parts, parts.length);
			}

			if (null == model) {
				return null;
			} else {
				int colorIndex;
				if (null != this.recolorFrom) {
					for (colorIndex = 0; colorIndex < this.recolorFrom.length; ++colorIndex) {
						model.recolor(this.recolorFrom[colorIndex], this.recolorTo[colorIndex]);
					}
				}

				if (this.altTextureFrom != null) {
					for (colorIndex = 0; colorIndex < this.altTextureFrom.length; ++colorIndex) {
						model.retexture(this.altTextureFrom[colorIndex], this.altTextureTo[colorIndex]);
					}
				}

				return model;
			}
		}
	}

	/**
	 * Same check and result as isModelsLoaded, without the exception wrapping.
	 */
	public boolean areModelsLoaded() {
		if (null == this.modelIds) {
			return true;
		} else {
			boolean loaded = true;
			synchronized (this.cache.secondaryStore) {
				for (int index = 0; index < this.modelIds.length; ++index) {
					if (!this.cache.secondaryStore.ensureFileLoadedAt(this.modelIds[index], 0, (byte) 51)) {
						loaded = false;
					}
				}
			}

			return loaded;
		}
	}

	/**
	 * Same check and result as isModelsLoaded.
	 */
	public boolean areModelsReady() {
		if (null == this.modelIds) {
			return true;
		} else {
			boolean loaded = true;
			synchronized (this.cache.secondaryStore) {
				for (int index = 0; index < this.modelIds.length; ++index) {
					if (!this.cache.secondaryStore.ensureFileLoadedAt(this.modelIds[index], 0, (byte) 66)) {
						loaded = false;
					}
				}
			}

			return loaded;
		}
	}

	/**
	 * Same steps and results as buildModelDefault.
	 */
	public ModelBuilder buildDefaultModel() {
		if (null == this.modelIds) {
			return null;
		} else {
			ModelBuilder[] parts = new ModelBuilder[this.modelIds.length];
			int index;
			synchronized (this.cache.secondaryStore) {
				for (index = 0; index < this.modelIds.length; ++index) {
					parts[index] = ModelBuilder.load(this.cache.secondaryStore, this.modelIds[index], 0);
				}
			}

			for (index = 0; index < this.modelIds.length; ++index) {
				if (parts[index].version < 13) {
					parts[index].scale(2);
				}
			}

			ModelBuilder model;
			if (1 == parts.length) {
				model = parts[0];
			} else {
				model = new ModelBuilder(parts, parts.length);
			}

			if (null == model) {
				return null;
			} else {
				int colorIndex;
				if (null != this.recolorFrom) {
					for (colorIndex = 0; colorIndex < this.recolorFrom.length; ++colorIndex) {
						model.recolor(this.recolorFrom[colorIndex], this.recolorTo[colorIndex]);
					}
				}

				if (this.altTextureFrom != null) {
					for (colorIndex = 0; colorIndex < this.altTextureFrom.length; ++colorIndex) {
						model.retexture(this.altTextureFrom[colorIndex], this.altTextureTo[colorIndex]);
					}
				}

				return model;
			}
		}
	}

	/**
	 * Same steps and results as buildModelDefault.
	 */
	public ModelBuilder buildAltModel() {
		if (null == this.modelIds) {
			return null;
		} else {
			ModelBuilder[] parts = new ModelBuilder[this.modelIds.length];
			int index;
			synchronized (this.cache.secondaryStore) {
				for (index = 0; index < this.modelIds.length; ++index) {
					parts[index] = ModelBuilder.load(this.cache.secondaryStore, this.modelIds[index], 0);
				}
			}

			for (index = 0; index < this.modelIds.length; ++index) {
				if (parts[index].version < 13) {
					parts[index].scale(2);
				}
			}

			ModelBuilder model;
			if (1 == parts.length) {
				model = parts[0];
			} else {
				model = new ModelBuilder(parts, parts.length);
			}

			if (null == model) {
				return null;
			} else {
				int colorIndex;
				if (null != this.recolorFrom) {
					for (colorIndex = 0; colorIndex < this.recolorFrom.length; ++colorIndex) {
						model.recolor(this.recolorFrom[colorIndex], this.recolorTo[colorIndex]);
					}
				}

				if (this.altTextureFrom != null) {
					for (colorIndex = 0; colorIndex < this.altTextureFrom.length; ++colorIndex) {
						model.retexture(this.altTextureFrom[colorIndex], this.altTextureTo[colorIndex]);
					}
				}

				return model;
			}
		}
	}

	/**
	 * All five equip slots start at -1, the empty marker that the slot checks and buildModel skip.
	 * The other arrays stay null until their opcodes are read, and cache must be assigned before
	 * any check or build, since each one locks on its secondaryStore.
	 */
	LoadoutSet() {
		try {
			this.equipIds = new int[] { -1, -1, -1, -1, -1 };
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.<init>(" + ')');
		}
	}

	/**
	 * Same steps and results as buildModelDefault, with a RuntimeException rethrown through
	 * ExceptionWrapper.
	 */
	public ModelBuilder buildAllModels(byte b) {
		try {
			if (null == this.modelIds) {
				return null;
			} else {
				ModelBuilder[] parts = new ModelBuilder[this.modelIds.length];
				int index;
				synchronized (this.cache.secondaryStore) {
					for (index = 0; index < this.modelIds.length; ++index) {
						parts[index] = ModelBuilder.load(this.cache.secondaryStore, this.modelIds[index], 0);
					}
				}

				for (index = 0; index < this.modelIds.length; ++index) {
					if (parts[index].version < 13) {
						parts[index].scale(2);
					}
				}

				ModelBuilder model;
				if (1 == parts.length) {
					model = parts[0];
				} else {
					model = new ModelBuilder(parts, parts.length);
				}

				if (null == model) {
					return null;
				} else {
					int colorIndex;
					if (null != this.recolorFrom) {
						for (colorIndex = 0; colorIndex < this.recolorFrom.length; ++colorIndex) {
							model.recolor(this.recolorFrom[colorIndex], this.recolorTo[colorIndex]);
						}
					}

					if (this.altTextureFrom != null) {
						for (colorIndex = 0; colorIndex < this.altTextureFrom.length; ++colorIndex) {
							model.retexture(this.altTextureFrom[colorIndex], this.altTextureTo[colorIndex]);
						}
					}

					return model;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.k(" + ')');
		}
	}

	/**
	 * Same check and result as isModelsLoaded.
	 */
	public boolean areAllModelsReady() {
		if (null == this.modelIds) {
			return true;
		} else {
			boolean loaded = true;
			synchronized (this.cache.secondaryStore) {
				for (int index = 0; index < this.modelIds.length; ++index) {
					if (!this.cache.secondaryStore.ensureFileLoadedAt(this.modelIds[index], 0, (byte) 70)) {
						loaded = false;
					}
				}
			}

			return loaded;
		}
	}

	/**
	 * Same check and result as isAllLoaded.
	 */
	public boolean hasAllEquip() {
		boolean loaded = true;
		synchronized (this.cache.secondaryStore) {
			for (int slot = 0; slot < 5; ++slot) {
				if (this.equipIds[slot] != -1 && !this.cache.secondaryStore.ensureFileLoadedAt(this.equipIds[slot], 0,
						(byte) 66)) {
					loaded = false;
				}
			}
		}

		return loaded;
	}

	/**
	 * Reads a component id from the int stack. Its high 16 bits select the groupCache entry, so id
	 * 327683 (0x50003) uses group 5.
	 */
	static final void opPushModelSlot(ScriptStack stack, int i) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			ToggleState.updateObjectState(Component.getDef(componentId),
					Component.groupCache[componentId >> 16], stack, -1755565066);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.dq(" + ')');
		}
	}

	/**
	 * Takes one int from the script stack and passes it to FlagSetter.setFlag.
	 */
	static final void opSetFlag(ScriptStack stack, byte b) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			FlagSetter.setFlag(value, -1740100611);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.ags(" + ')');
		}
	}

	static final void opPushPlayerPos(ScriptStack stack, int i) {
		try {
			// Runs before the pushes. client.viewportWidth is pushed first, then client.viewportHeight.
			ViewportCalculator.compute(0, 0, client.screenSize.width * 1081406103,
					client.screenSize.height * 456184243, false, -1712880441);
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.viewportWidth * 481549637;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.viewportHeight * 1159813013;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.aqo(" + ')');
		}
	}

	/**
	 * Prunes the four component caches with the same size argument, in the order large, medium,
	 * tiny, small.
	 */
	public static void clearCaches(int size, int i) {
		try {
			Component.cacheLarge.prune(size, -1411003428);
			Component.cacheMedium.prune(size, -1411003428);
			Component.cacheTiny.prune(size, -1411003428);
			Component.cacheSmall.prune(size, -1411003428);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.a(" + ')');
		}
	}

	/**
	 * Pushes client.featureEnabled onto the int stack as 1 or 0.
	 */
	static final void opPushFeatureEnabled(ScriptStack stack, byte b) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.featureEnabled ? 1 : 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ii.ans(" + ')');
		}
	}

	/**
	 * Model file ids from opcode 2. Null means none were defined, which the model checks treat as
	 * loaded and the model builders answer with null.
	 */
	int[] modelIds;

	/**
	 * Five equip ids set by opcodes 60 and up, where -1 marks an empty slot.
	 */
	int[] equipIds;

	/**
	 * recolorFrom[i] is swapped for recolorTo[i]. Both arrays are created together by opcode 40.
	 */
	short[] recolorFrom;

	short[] recolorTo;

	/**
	 * altTextureFrom[i] is swapped for altTextureTo[i]. Both arrays are created together by opcode
	 * 41.
	 */
	short[] altTextureFrom;

	short[] altTextureTo;

	/**
	 * For each bit position of the opcode 44 mask, this holds the running index among the set
	 * bits, or -1 where the bit is clear.
	 */
	byte[] maskA;

	/**
	 * Same table as maskA, built from the opcode 45 mask.
	 */
	byte[] maskB;

	static int count;

	/**
	 * Its secondaryStore supplies every file here and also serves as the lock for each load and
	 * check.
	 */
	ResourceLoader cache;
}
