/*
 * Holds one definition record decoded from an opcode stream and turns it into models, a resolved
 * variant definition, or display text. The read loops pull opcodes from a Buffer until a zero byte
 * and hand each one to readOpcode, which fills the fields; the constructor's defaults stand for
 * any opcode that never appears. The model getters look up one of four keys in the owner loader's
 * modelCache. On a miss they call loadMissingModels, which fills the cache for all four keys at
 * once, and then repeat the lookup. resolveChild uses the child table from opcodes 17 and 18 to
 * pick another definition through the owner, and the format methods substitute a scaled number
 * into the name.
 */
package unnamed;

public class ObjectDefinition4 {
	public boolean hasOverride;
	public int color;
	public int mapIcon;
	public int width;
	public int sizeX;
	public int sizeY;
	public int modelId;
	public int animationId;
	public static final int UNSET = -1;
	public static final int FLAG_ENABLED = 1 << 0;
	public int secondaryModelId;
	public int rotation;
	public int scale;
	public static final int DEFAULT_VALUE = 0;
	public int[] childIds;
	String name;
	static final int WHITE_COLOR = 0xFFFFFF;

	int textScale;
	static final int DEFAULT_SIZE = 70;

	int varpId;
	int quaternaryModelKey;
	int secondaryModelKey;
	int varbitId;
	/**
	 * Model keys for the four cache slots; a key whose read value is negative means no model, and
	 * every getter and loader returns null or skips the slot in that case.
	 */
	int primaryModelKey;
	int tertiaryModelKey;
	int scaleDivisor;
	/**
	 * Loader that owns this definition and supplies modelCache, modelStore and getDefinition, so
	 * it must be set before any model getter or resolveChild runs.
	 */
	ObjectDefinitionLoader owner;
	public static ResourceCache2 fileStore;
	/** The update store the archive caches may also fetch from (none unless one is set). */
	public static MapTileFetcher fontCache;

	/**
	 * Returns the model for primaryModelKey, or null when the key reads negative or the model is
	 * neither cached nor available in the store after loadMissingModels.
	 */
	public WidgetComponent getPrimaryModel(GraphicsContext gfx) {
		if (primaryModelKey * 998578405 < 0) {
			return null;
		}

		WidgetComponent model = (WidgetComponent) owner.modelCache.get(998578405 * primaryModelKey);

		if (null == model) {
			// A miss loads every missing key, not just this one, so later getters for the other
			// slots may find their models already cached.
			loadMissingModels(gfx, 1012332869);
			model = (WidgetComponent) owner.modelCache.get(primaryModelKey * 998578405);
		}

		return model;
	}

	/**
	 * Reads opcodes until a zero byte ends the record; the terminator is consumed, so the buffer
	 * is left just after it. Any runtime failure is rewrapped with this method's tag.
	 */
	void readBody(Buffer buf, int arg1) {
		try {
			for (;;) {
				int type = buf.readUnsignedByte(275397242);
				if (0 == type) {
					break;
				}

				readOpcode(buf, type, 51663966);
			}

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.y(").append(')')
					.toString());
		}
	}

	/**
	 * Decodes one opcode's payload into fields; opcodes with no branch here, such as 15 or
	 * anything above 20, read no bytes and change nothing.
	 */
	void readOpcode(Buffer buf, int type, int arg2) {
		try {
			if (type == 1) {
				// Each field is stored scaled: written with one constant multiplier here and read
				// elsewhere with another, so a new opcode or read must reuse the pair already used
				// for that field.
				modelId = buf.readBigSmart((byte) -85) * 779098169;
			} else if (type == 2) {
				secondaryModelId = buf.readMediumInt(-1183691542) * 297698207;
				// Opcode 2 is the only place hasOverride becomes true; the constructor leaves it
				// false.
				hasOverride = true;
			} else if (type == 3) {
				primaryModelKey = buf.readBigSmart((byte) -42) * -1083382547;
			} else if (4 == type) {
				secondaryModelKey = buf.readBigSmart((byte) -102) * -1195231155;
			} else if (type == 5) {
				quaternaryModelKey = buf.readBigSmart((byte) -121) * -570063753;
			} else if (type == 6) {
				tertiaryModelKey = buf.readBigSmart((byte) -87) * -1821059797;
			} else if (7 == type) {
				mapIcon = buf.readInt((byte) -100) * 1796412279;
			} else if (8 == type) {
				name = buf.readString((byte) 1);
			} else if (9 == type) {
				animationId = buf.readUnsignedShort(989924554) * -292626575;
			} else if (type == 10) {
				color = buf.readInt((byte) -99) * -747055779;
			} else if (11 == type) {
				// Opcode 11 carries no payload and resets rotation to zero, replacing the
				// constructor's default.
				rotation = 0;
			} else if (12 == type) {
				scale = buf.readUnsignedByte(275397242) * 1254359985;
			} else if (13 == type) {
				width = buf.readInt((byte) -14) * 1732826069;
			} else if (type == 14) {
				rotation = buf.readUnsignedShort(1588378162) * 2142282495;
			} else if (16 == type) {
				sizeX = buf.readInt((byte) -82) * -609253175;
				sizeY = buf.readInt((byte) -11) * -916385521;
			} else if (17 == type || type == 18) {
				varbitId = buf.readUnsignedShort(104467625) * 477934753;
				// A raw 65535 means no varbit, and the field is reset to the same stored value the
				// constructor gives it.
				if (65535 == -1311363231 * varbitId) {
					varbitId = -477934753;
				}

				varpId = buf.readUnsignedShort(753753352) * 832084465;
				// Same 65535 rule for the varp id.
				if (65535 == 1165702929 * varpId) {
					varpId = -832084465;
				}

				// Opcode 17 has no fallback, so the last slot becomes -1 and resolveChild returns
				// null for any index outside the child range.
				int default_value = -1;
				if (type == 18) {
					default_value = buf.readUnsignedShort(1679215524);
					if (default_value == 65535) {
						default_value = -1;
					}
				}

				int childCount = buf.readUnsignedByte(275397242);
				// Sized count plus two, holding count plus one read ids and the fallback slot. For
				// a count of 2 the array has 4 entries: indices 0 to 2 come from the stream and
				// index 3 holds the fallback.
				childIds = new int[2 + childCount];

				for (int childIndex = 0; childIndex <= childCount; childIndex++) {
					childIds[childIndex] = buf.readUnsignedShort(2011716546);
					// A raw 65535 becomes -1, which resolveChild turns into a null result.
					if (childIds[childIndex] == 65535) {
						childIds[childIndex] = -1;
					}
				}

				// the last slot holds the fallback child
				childIds[childCount + 1] = default_value;
			} else if (19 == type) {
				textScale = buf.readUnsignedShort(970670610) * 275148349;
			} else if (type == 20) {
				scaleDivisor = buf.readUnsignedShort(2015637716) * -743721951;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.s(").append(')')
					.toString());
		}
	}
	/**
	 * Picks the definition this one stands for under the current variable state. With no child
	 * table it returns itself. Otherwise it reads a varbit, or else a varp, through gfx and
	 * converts it to an index through loader. It then returns the child at that index via the
	 * owner, or the fallback in the last slot.
	 */
	public final ObjectDefinition4 resolveChild(SpriteLoader gfx, EntryFilter loader, int arg2) {
		try {
			int index = -1;
			if (null == childIds) {
				return this;
			}

			// Without both lookups no state can be read, so a definition with children resolves to
			// null rather than to its fallback.
			if (null == gfx || null == loader) {
				return null;
			}

			// The varbit takes precedence; the varp is consulted only when no varbit is set.
			if (-1 != -1311363231 * varbitId) {
				ColorDecoder varSet = gfx.getTexture(-1311363231 * varbitId, -1464182247);

				// If the lookup yields nothing, index stays -1 and the fallback slot below is
				// used.
				if (varSet != null) {
					index = loader.resolveVarbit(varSet, 1388942382);
				}
			} else if (-1 != 1165702929 * varpId) {
				ScriptCommand varDef = gfx.createSpriteO(EventTag.DEFAULT, 1165702929 * varpId, -1081999576);

				if (null != varDef) {
					index = loader.resolveVarp(varDef, (byte) 67);
				}
			}

			// Valid indices stop before the last slot, so the fallback is never picked by index.
			// With childIds of length 4, indices 0 to 2 select a child, while 3 or -1 fall through
			// to the fallback.
			if (index >= 0 && index < childIds.length - 1) {
				// A child id of -1 at a valid index yields null without falling back.
				if (-1 == childIds[index]) {
					return null;
				}
				return owner.getDefinition(childIds[index], -35605792);
			}

			int defaultId = childIds[childIds.length - 1];
			if (-1 != defaultId) {
				return owner.getDefinition(defaultId, -35605792);
			}

			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.h(").append(')')
					.toString());
		}
	}

	/**
	 * Builds display text from name by replacing every "%1" with val times textScale divided by
	 * scaleDivisor (read values), formatted by ScoreComparator.formatInt.
	 */
	public String formatText(int val) {
		String text = this.name;
		// Integer arithmetic: the multiplication wraps on int overflow, the division truncates
		// toward zero, and a divisor reading zero throws ArithmeticException. For example, val 5
		// with a scale of 3 and a divisor of 2 gives 15 / 2 = 7.
		int scaledVal = val * (textScale * 2088311061) / (scaleDivisor * 829476833);
		while (true) {
			// Searches from the start on each pass, so "Take %1 of %1" gets both placeholders
			// replaced, one per iteration.
			int index = text.indexOf("%1");
			if (index < 0) {
				break;
			}
			text = new StringBuilder().append(text.substring(0, index)).append(ScoreComparator.formatInt(scaledVal, false, -256711663)).append(text.substring(index + 2)).toString();
		}
		return text;
	}

	/**
	 * Same lookup as getPrimaryModel, with failures rewrapped under this method's tag.
	 */
	public WidgetComponent getPrimaryModelChecked(GraphicsContext gfx, int arg2) {
		try {
			if (primaryModelKey * 998578405 < 0) {
				return null;
			}

			WidgetComponent model = (WidgetComponent) owner.modelCache.get(998578405 * primaryModelKey);

			if (null == model) {
				loadMissingModels(gfx, 1980783274);
				model = (WidgetComponent) owner.modelCache.get(primaryModelKey * 998578405);
			}

			return model;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.d(").append(')').toString());
		}
	}

	/**
	 * Reads the quaternaryModelKey slot; returns null when that key reads negative or the model
	 * cannot be loaded.
	 */
	public WidgetComponent getSecondaryModel(GraphicsContext gfx, byte arg2) {
		try {
			if (quaternaryModelKey * 1599706439 < 0) {
				return null;
			}

			WidgetComponent model = (WidgetComponent) owner.modelCache.get(quaternaryModelKey * 1599706439);

			if (model == null) {
				loadMissingModels(gfx, -119861159);

				model = (WidgetComponent) owner.modelCache.get(1599706439 * quaternaryModelKey);
			}

			return model;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.o(").append(')')
					.toString());
		}
	}

	/**
	 * Same substitution and scaling as formatText.
	 */
	public String formatDescription(int val) {
		String text = this.name;
		int scaledVal = val * (textScale * 2088311061) / (scaleDivisor * 829476833);
		while (true) {
			int index = text.indexOf("%1");
			if (index < 0) {
				break;
			}
			text = new StringBuilder().append(text.substring(0, index)).append(ScoreComparator.formatInt(scaledVal, false, -256711663)).append(text.substring(index + 2)).toString();
		}
		return text;
	}

	/**
	 * Reads the tertiaryModelKey slot; returns null when that key reads negative or the model
	 * stays unavailable after loadMissingModels.
	 */
	public WidgetComponent getQuaternaryModel(GraphicsContext gfx, int arg2) {
		try {
			if (96813443 * tertiaryModelKey < 0) {
				return null;
			}

			WidgetComponent model = (WidgetComponent) owner.modelCache.get(96813443 * tertiaryModelKey);

			if (null == model) {
				loadMissingModels(gfx, -236480393);
				model = (WidgetComponent) owner.modelCache.get(96813443 * tertiaryModelKey);
			}

			return model;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.n(").append(')')
					.toString());
		}
	}
	/**
	 * Loads the models that are not cached yet but available in the store.
	 *
	 * @param gfx
	 *            The graphics context
	 */
	void loadMissingModels(GraphicsContext gfx, int i) {
		try {
			// A slot is loaded only when its key reads non-negative, it is not already cached, and
			// modelStore reports the file available. Slots failing any check are skipped silently,
			// so the getters can still return null afterwards. Slots are handled in the order
			// primary, quaternary, secondary, tertiary, and each model is built by
			// gfx.createSprite and stored under its key.
			ResourceCache2 remoteFS = owner.modelStore;

			if (998578405 * primaryModelKey >= 0
					&& owner.modelCache.get(primaryModelKey * 998578405) == null
					&& remoteFS.isFileAvailable(primaryModelKey * 998578405, -1439079481)) {
				StreamReader str = ModelLoader2.loadFirstById(remoteFS,
						primaryModelKey * 998578405);
				WidgetComponent model = gfx.createSprite(str, true);

				owner.modelCache.put(model, primaryModelKey * 998578405);
			}

			if (1599706439 * quaternaryModelKey >= 0
					&& owner.modelCache.get(quaternaryModelKey * 1599706439) == null
					&& remoteFS.isFileAvailable(quaternaryModelKey * 1599706439, -1439079481)) {
				StreamReader str = ModelLoader2.loadFirstById(remoteFS,
						1599706439 * quaternaryModelKey);
				WidgetComponent model = gfx.createSprite(str, true);

				owner.modelCache.put(model, quaternaryModelKey * 1599706439);
			}

			if (1809563781 * secondaryModelKey >= 0
					&& owner.modelCache.get(1809563781 * secondaryModelKey) == null
					&& remoteFS.isFileAvailable(secondaryModelKey * 1809563781, -1439079481)) {
				StreamReader str = ModelLoader2.loadFirstById(remoteFS,
						1809563781 * secondaryModelKey);
				WidgetComponent model = gfx.createSprite(str, true);

				owner.modelCache.put(model, 1809563781 * secondaryModelKey);
			}

			if (96813443 * tertiaryModelKey >= 0
					&& owner.modelCache.get(96813443 * tertiaryModelKey) == null
					&& remoteFS.isFileAvailable(96813443 * tertiaryModelKey, -1439079481)) {
				StreamReader str = ModelLoader2.loadFirstById(remoteFS,
						tertiaryModelKey * 96813443);
				WidgetComponent model = gfx.createSprite(str, true);

				owner.modelCache.put(model, tertiaryModelKey * 96813443);
			}

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sb.m(").append(')').toString());
		}
	}

	/**
	 * Same zero-terminated opcode loop as readBody, without the exception wrapping.
	 */
	void readProperties(Buffer buf) {
		while (true) {
			int type = buf.readUnsignedByte(275397242);
			if (0 == type) {
				return;
			}

			this.readOpcode(buf, type, 4164846);
		}
	}

	/**
	 * Same loop as readProperties.
	 */
	void readAdditional(Buffer buf) {
		while (true) {
			int type = buf.readUnsignedByte(275397242);
			if (0 == type) {
				return;
			}

			this.readOpcode(buf, type, -402602959);
		}
	}

	/**
	 * Reads the secondaryModelKey slot with the same cache-then-load pattern; returns null when
	 * the key reads negative or loading does not supply the model.
	 */
	public WidgetComponent getSecondaryModelAlt(GraphicsContext gfx) {
		if (this.secondaryModelKey * 1809563781 < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			if (null == model) {
				this.loadMissingModels(gfx, 150072880);
				model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Same substitution as formatText, but it overwrites val with the scaled value and returns
	 * from inside the loop once no "%1" remains.
	 */
	public String formatLabel(int val) {
		String text = this.name;
		val = val * (this.textScale * 2088311061) / (829476833 * this.scaleDivisor);

		while (true) {
			int index = text.indexOf("%1");
			if (index < 0) {
				return text;
			}

			text = text.substring(0, index) + ScoreComparator.formatInt(val, false, -256711663) + text.substring(2 + index);
		}
	}

	/**
	 * Same as formatLabel.
	 */
	public String formatTitle(int val) {
		String text = this.name;
		val = val * (this.textScale * 2088311061) / (829476833 * this.scaleDivisor);

		while (true) {
			int index = text.indexOf("%1");
			if (index < 0) {
				return text;
			}

			text = text.substring(0, index) + ScoreComparator.formatInt(val, false, -256711663) + text.substring(2 + index);
		}
	}

	/**
	 * Same four-slot load as loadMissingModels, without rewrapping runtime failures.
	 */
	void loadModelsNoCheck(GraphicsContext gfx) {
		ResourceCache2 remoteFS = owner.modelStore;
		if (this.primaryModelKey * 998578405 >= 0 && owner.modelCache.get(this.primaryModelKey * 998578405) == null && remoteFS.isFileAvailable(this.primaryModelKey * 998578405, -1439079481)) {
			StreamReader primaryStream = ModelLoader2.loadFirstById(remoteFS, this.primaryModelKey * 998578405);
			WidgetComponent primaryModel = gfx.createSprite(primaryStream, true);
			owner.modelCache.put(primaryModel, this.primaryModelKey * 998578405);
		}

		if (1599706439 * this.quaternaryModelKey >= 0 && owner.modelCache.get(this.quaternaryModelKey * 1599706439) == null && remoteFS.isFileAvailable(this.quaternaryModelKey * 1599706439, -1439079481)) {
			StreamReader quaternaryStream = ModelLoader2.loadFirstById(remoteFS, 1599706439 * this.quaternaryModelKey);
			WidgetComponent quaternaryModel = gfx.createSprite(quaternaryStream, true);
			owner.modelCache.put(quaternaryModel, this.quaternaryModelKey * 1599706439);
		}

		if (1809563781 * this.secondaryModelKey >= 0 && owner.modelCache.get(1809563781 * this.secondaryModelKey) == null && remoteFS.isFileAvailable(1809563781 * this.secondaryModelKey, -1439079481)) {
			StreamReader secondaryStream = ModelLoader2.loadFirstById(remoteFS, 1809563781 * this.secondaryModelKey);
			WidgetComponent secondaryModel = gfx.createSprite(secondaryStream, true);
			owner.modelCache.put(secondaryModel, 1809563781 * this.secondaryModelKey);
		}

		if (96813443 * this.tertiaryModelKey >= 0 && owner.modelCache.get(96813443 * this.tertiaryModelKey) == null && remoteFS.isFileAvailable(96813443 * this.tertiaryModelKey, -1439079481)) {
			StreamReader tertiaryStream = ModelLoader2.loadFirstById(remoteFS, 96813443 * this.tertiaryModelKey);
			WidgetComponent tertiaryModel = gfx.createSprite(tertiaryStream, true);
			owner.modelCache.put(tertiaryModel, 96813443 * this.tertiaryModelKey);
		}
	}

	/**
	 * Same as formatLabel.
	 */
	public String formatHint(int val) {
		String text = this.name;
		val = val * (this.textScale * 2088311061) / (829476833 * this.scaleDivisor);

		while (true) {
			int index = text.indexOf("%1");
			if (index < 0) {
				return text;
			}

			text = text.substring(0, index) + ScoreComparator.formatInt(val, false, -256711663) + text.substring(2 + index);
		}
	}

	/**
	 * Same as getSecondaryModel, reading the quaternaryModelKey slot.
	 */
	public WidgetComponent getSecondaryModelLazy(GraphicsContext gfx) {
		if (this.quaternaryModelKey * 1599706439 < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(1599706439 * this.quaternaryModelKey);
			if (model == null) {
				this.loadMissingModels(gfx, 283696089);
				model = (WidgetComponent) owner.modelCache.get(1599706439 * this.quaternaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Reads the secondaryModelKey slot, like getSecondaryModelAlt.
	 */
	public WidgetComponent getTertiaryModel(GraphicsContext gfx) {
		if (1809563781 * this.secondaryModelKey < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			if (model == null) {
				this.loadMissingModels(gfx, -1204431884);
				model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Reads the secondaryModelKey slot, with failures rewrapped under this method's tag.
	 */
	public WidgetComponent getTertiaryModelChecked(GraphicsContext gfx, byte arg2) {
		try {
			if (1809563781 * this.secondaryModelKey < 0) {
				return null;
			} else {
				WidgetComponent model = (WidgetComponent) owner.modelCache
					.get(1809563781 * this.secondaryModelKey);
				if (model == null) {
					this.loadMissingModels(gfx, 737685716);
					model = (WidgetComponent) owner.modelCache
						.get(1809563781 * this.secondaryModelKey);
				}

				return model;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sb.u(" + ')');
		}
	}

	/**
	 * Same as getPrimaryModel without the exception wrapping.
	 */
	public WidgetComponent getPrimaryModelLazy(GraphicsContext gfx) {
		if (998578405 * this.primaryModelKey < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(998578405 * this.primaryModelKey);
			if (null == model) {
				this.loadMissingModels(gfx, 1776757451);
				model = (WidgetComponent) owner.modelCache.get(998578405 * this.primaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Reads the quaternaryModelKey slot, like getSecondaryModel.
	 */
	public WidgetComponent getSecondaryModelCached(GraphicsContext gfx) {
		if (this.quaternaryModelKey * 1599706439 < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(1599706439 * this.quaternaryModelKey);
			if (model == null) {
				this.loadMissingModels(gfx, -454906830);
				model = (WidgetComponent) owner.modelCache.get(1599706439 * this.quaternaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Reads the secondaryModelKey slot, like getSecondaryModelAlt.
	 */
	public WidgetComponent getTertiaryModelLazy(GraphicsContext gfx) {
		if (this.secondaryModelKey * 1809563781 < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			if (model == null) {
				this.loadMissingModels(gfx, 37908807);
				model = (WidgetComponent) owner.modelCache.get(1809563781 * this.secondaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Same loop as readProperties.
	 */
	void readExtras(Buffer buf) {
		while (true) {
			int type = buf.readUnsignedByte(275397242);
			if (0 == type) {
				return;
			}

			this.readOpcode(buf, type, 706676724);
		}
	}

	/**
	 * Same as formatLabel, with failures rewrapped under this method's tag.
	 */
	public String formatWithScale(int val, short arg1) {
		try {
			String text = this.name;
			val = val * (this.textScale * 2088311061) / (829476833 * this.scaleDivisor);

			while (true) {
				int index = text.indexOf("%1");
				if (index < 0) {
					return text;
				}

				text = text.substring(0, index) + ScoreComparator.formatInt(val, false, -256711663) + text.substring(2 + index);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sb.k(" + ')');
		}
	}

	/**
	 * Reads the tertiaryModelKey slot, like getQuaternaryModel, without the exception wrapping.
	 */
	public WidgetComponent getQuaternaryModelLazy(GraphicsContext gfx) {
		if (this.tertiaryModelKey * 96813443 < 0) {
			return null;
		} else {
			WidgetComponent model = (WidgetComponent) owner.modelCache.get(96813443 * this.tertiaryModelKey);
			if (null == model) {
				this.loadMissingModels(gfx, -1470647231);
				model = (WidgetComponent) owner.modelCache.get(96813443 * this.tertiaryModelKey);
			}

			return model;
		}
	}

	/**
	 * Sets each field to its stored default. varbitId and varpId start at the same stored values
	 * that opcodes 17 and 18 write for a raw 65535, and name starts empty so the format methods
	 * work even without opcode 8.
	 */
	ObjectDefinition4() {
		try {
			this.hasOverride = false;
			this.modelId = -779098169;
			this.secondaryModelId = -1925088159;
			this.animationId = 990976230;
			this.primaryModelKey = 1083382547;
			this.quaternaryModelKey = 570063753;
			this.secondaryModelKey = 1195231155;
			this.tertiaryModelKey = 1821059797;
			this.mapIcon = 0;
			this.color = 0;
			this.rotation = -2142282495;
			this.name = "";
			this.scale = -1254359985;
			this.width = 0;
			this.sizeX = 0;
			this.sizeY = 0;
			this.varbitId = -477934753;
			this.varpId = -832084465;
			this.textScale = 275148349;
			this.scaleDivisor = -743721951;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sb.<init>(" + ')');
		}
	}

	/**
	 * Script handler that passes four int-stack arguments to InitTasks.spawnEffect: the first and
	 * third as ints, and the second and fourth as booleans that are true only when the slot holds
	 * 1.
	 */
	static final void opSpawnEffect(ScriptStack stack, byte arg1) {
		try {
			// The stack pointer moves down first, so the arguments are read at the new position
			// and its next three slots; they are popped, not just read.
			stack.stackPtr -= 854357988;
			InitTasks.spawnEffect(stack.intStack[stack.stackPtr * -638249911], 1 == stack.intStack[-638249911 * stack.stackPtr + 1], stack.intStack[-638249911 * stack.stackPtr + 2], 1 == stack.intStack[-638249911 * stack.stackPtr + 3], 1982885165);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sb.ark(" + ')');
		}
	}

}
