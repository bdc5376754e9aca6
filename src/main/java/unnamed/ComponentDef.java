/*
 * Holds one definition record read from an opcode stream and turns it into models, world
 * drawables, 36x32 icons and count text. decodeOpcode fills the fields one opcode at a time,
 * driven by several identical loops that stop at opcode 0, and applyTransform with its wrappers
 * builds a record whose geometry comes from one record and whose names, colours and actions come
 * from another. The model builders and readiness checks pick up to three model ids from fields or
 * from a FrameTransform override, then query, load, merge, move, recolour and retexture them
 * through runtime.modelStore. buildDrawable keeps finished drawables in runtime.modelCache under a
 * key made from cacheKey and the renderer's context id. renderIcon renders the model into a
 * cleared 36x32 area and adds outline, shadow, overlay widgets and count text.
 */
package unnamed;

import java.util.Arrays;

// Most int fields are kept multiplied by an odd constant; every read multiplies by its inverse.
public class ComponentDef implements Definable {
	/**
	 * Second id of the primary model set (opcode 26). The builders test the read value against -1
	 * before loading it.
	 */
	int primaryModelB;

	public int subCategory;

	/**
	 * Replacement texture ids, parallel to textureFrom. Opcode 41 fills both arrays with the same
	 * count, and every retexture loop indexes this array by textureFrom's length.
	 */
	short[] textureTo;

	static final int MODEL_TYPES = 6;

	public int extraValue;

	/**
	 * Widget id that renderIcon builds as the overlay when transformVarbitA's read value is not -1
	 * (opcode 161).
	 */
	public int transformVarbitB;

	/**
	 * Third primary model id (opcode 79). The combined builders look at it only inside the branch
	 * where the second id is set, so it has no effect without primaryModelB.
	 */
	int primaryModelC;

	/**
	 * Key part for runtime.modelCache. It is ORed with the renderer's contextId shifted left 29
	 * bits, so the two parts share no bits only while the read cacheKey stays below 2^29.
	 */
	int cacheKey;

	public int scale;

	/**
	 * Id of the model that renderIcon and buildDrawable load (opcode 1, read as an unsigned byte).
	 * If that load returns null, both methods return null.
	 */
	int baseModelId;

	public String displayName;

	/**
	 * Source colours of the recolour pairs from opcode 40, parallel to recolorTo. When
	 * paletteIndices covers an entry, the target colour comes from RECOLOR_TO instead of
	 * recolorTo.
	 */
	short[] recolorFrom;

	short[] recolorTo;

	/**
	 * Opcode 42's signed bytes. Entry i, masked with 0xff to the range 0 to 255, picks
	 * RECOLOR_TO's colour as the target of recolour pair i, so a byte of -1 picks RECOLOR_TO[255].
	 * Pairs past this array's end fall back to recolorTo.
	 */
	byte[] paletteIndices;

	short[] textureFrom;

	public int renderMode;

	/**
	 * Opcode 44's bitmask expanded into a table. For each bit position up to the highest set bit,
	 * the entry is that bit's rank among the set bits, or -1 when the bit is clear.
	 */
	byte[] inverseMaskA;

	/**
	 * The same kind of table as inverseMaskA, built from opcode 45.
	 */
	byte[] inverseMaskB;

	/**
	 * Base camera distance for renderIcon (opcode 4). The icon multiplies it by 1.5 or 1.04 when
	 * asked, then by 4, to get zoom.
	 */
	public int sizeX;

	/**
	 * Icon pitch (opcode 5). Shifted left 3, it indexes the sine and cosine tables for the camera
	 * offset and gives the final rotation about X.
	 */
	public int rotationZ;

	/**
	 * Icon rotation about the Y axis (opcode 6), shifted left 3 before conversion to radians.
	 */
	public int rotationY;

	/**
	 * Third lighting value (opcode 112). Only when all three lighting axes equal 128 does the
	 * built model keep its lighting. Any other value makes the builders call setLighting, and in
	 * buildDrawable it also sets flag bit 4.
	 */
	int lightingZ;

	/**
	 * Horizontal icon offset (opcode 7). It enters the camera translation multiplied by 4.
	 */
	public int offsetX;

	/**
	 * Icon offset (opcode 8). Multiplied by 4, it is added to both the vertical and the depth term
	 * of the camera translation.
	 */
	public int offsetZ;

	/**
	 * Widget id that renderIcon builds as the overlay when transformVarpB's read value is not -1
	 * (opcode 121).
	 */
	int transformVarpD;

	public int ambientLight;

	/**
	 * Opcode 12's value. BASE copies take it unchanged from the info record, OVERLAY copies divide
	 * it by scaleDivisor, and the other copy modes set it to 0.
	 */
	public int rotation;

	public boolean interactable;

	/**
	 * Shared table of 256 target colours indexed through paletteIndices. It is static, so every
	 * record reads the same table.
	 */
	public static short[] RECOLOR_TO = new short[256];

	/**
	 * Five menu strings. Opcodes 35 to 39 fill slots 0 to 4. OVERLAY and full copies rebuild the
	 * array and always put the lastAction text in slot 4.
	 */
	public String[] menuActions;

	/** Cursor of each ground action (opcodes 142 to 146), -1 for the default; null when none is set. */
	int[] varbitIndices;

	/**
	 * Five slots filled by opcodes 150 to 154, with -1 in slots never set. The array stays null
	 * until one of those opcodes appears, and getVarpIndex then answers -1.
	 */
	int[] varpIndices;

	public static final int MODE_A = 1;

	public static final int MODE_NONE = 0;

	public int rotationX;

	int secondaryModelA;

	int secondaryModelB;

	public int minimapPriority;

	public static final int MODE_B = 2;

	int secondaryModelC;

	static final int MODE_C = 5;

	int secondaryOffsetX;

	int primaryOffsetX;

	int secondaryOffsetY;

	int primaryOffsetY;

	int secondaryOffsetZ;

	int primaryOffsetZ;

	int secondaryHeadModelA;

	int secondaryHeadModelB;

	int primaryHeadModelA;

	int primaryHeadModelB;

	/**
	 * Variant record ids for stack sizes (opcodes 100 to 109), paired by index with
	 * morphThresholds. Both arrays are created with 10 slots on the first such opcode, so unused
	 * slots hold 0.
	 */
	int[] morphIds;

	/**
	 * Minimum quantity for each morphIds entry. A 0 marks an unused slot, which every variant loop
	 * skips.
	 */
	int[] morphThresholds;

	/**
	 * Widget id that renderIcon builds as the overlay when transformVarpA's read value is not -1
	 * (opcode 97).
	 */
	public int transformTemplateA;

	/**
	 * Opcode 98. renderIcon tests it first among the overlay switches, and its overlay is drawn
	 * above the item sprite.
	 */
	public int transformVarpA;

	int primaryModelA;

	/**
	 * Key-value table from opcode 249, holding CacheNode strings or ConfigEntry2 integers. The
	 * typed getters cast whatever node they find, so asking for the wrong type throws
	 * ClassCastException.
	 */
	NodeHashTable params;

	/**
	 * Opcode 122. When its read value is not -1, the transformVarpD overlay is drawn beneath the
	 * item sprite.
	 */
	public int transformVarpB;

	/**
	 * Opcode 162. When its read value is not -1, the transformVarbitB overlay is drawn above the
	 * item sprite.
	 */
	public int transformVarbitA;

	/**
	 * Opcode 164's string. OVERLAY copies use it as the display name in place of displayName.
	 */
	String alternateName;

	/**
	 * Opcode 163. OVERLAY copies divide the info record's rotation by its read value.
	 */
	public int scaleDivisor;

	/**
	 * First lighting value (opcode 110). It sets flag bit 1 in buildDrawable when it differs from
	 * 128.
	 */
	int lightingX;

	/**
	 * Second lighting value (opcode 111). It sets flag bit 2 in buildDrawable when it differs from
	 * 128.
	 */
	int lightingY;

	/**
	 * Signed byte (opcode 113) added to 64 when the model is turned into an icon or a world
	 * drawable.
	 */
	int screenOffsetX;

	public int categoryIndex;

	/**
	 * Signed byte (opcode 114) added to 768 for icons and to 850 for world drawables.
	 */
	int screenOffsetY;

	/**
	 * Shared services: modelStore, modelCache, textSource, renderScale, getDefinition and
	 * buildWidget. The constructor leaves this field null, so it must be assigned before any
	 * build, copy or variant lookup.
	 */
	RenderRuntime runtime;

	/**
	 * Opcode 65 sets it. OVERLAY copies take it from the info record.
	 */
	public boolean castsShadow;

	/**
	 * Five strings that opcodes 30 to 34 write at slot opcode minus 30. Full copies share the info
	 * record's array by reference.
	 */
	public String[] actions;

	/**
	 * Closes the colour tag that the formatCount methods open with StreamBuffer.colorTag.
	 */
	static String COLOR_CLOSE_TAG = "</col>";

	/** Ids of the categories the item belongs to (opcode 132); the menu shows their icons. */
	public int[] iconIds;

	/**
	 * Opcode 134's var int, kept in scaled form.
	 */
	public int weight;

	int transformVarpE;

	/**
	 * Opcode 140. When its read value is not -1 and neither transformVarpA nor transformVarpB is
	 * set, transformVarpE names the overlay, which is drawn beneath the item sprite.
	 */
	public int transformVarpC;

	/** Opcode 43: the name has its own colour, mapIconIndex. */
	public boolean hasAmbientSound;

	public int mapIconIndex;

	/** Opcode 157: the name is shown in the highlight colour on the ground. */
	public boolean hasPriority;

	/**
	 * Opcode 14's value (a var int, -1 by default), the one item field written * -1115014367: the
	 * item field op (ActionController.getFieldValue) pushes it, read * 327747809.
	 */
	public int shadowIntensity;

	// Fills empty pixels of the 36x32 icon whose upper-left neighbour is set (drop shadow).
	void fillEdges(int[] pixels, int color, int dummy) {
		try {
			// Walks from the bottom-right corner upward and leftward, so the upper-left neighbour
			// it reads has not been filled yet in this pass. A forward walk would let each filled
			// pixel feed the next one and streak the shadow diagonally. Row 0 and column 0 are
			// skipped because they have no upper-left neighbour.
			for (int row = 31; row > 0; row--) {
				int rowStart = 36 * row;
				for (int col = 35; col > 0; col--) {
					// Index rowStart + col - 1 - 36 is the pixel one row up and one column left.
					// For example, row 2, column 5 (index 77) reads index 40, which is row 1,
					// column 4.
					if (0 == pixels[rowStart + col] && pixels[rowStart + col - 1 - 36] != 0) {
						pixels[col + rowStart] = color;
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.l(" + (')'));
		}
	}

	void prepare(int dummy) {
		try {
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.y(" + (')'));
		}
	}

	/**
	 * Reads var-int opcodes and hands each one to decodeOpcode, which consumes that opcode's
	 * payload, until an opcode of 0 ends the record. decodeSection, decodeStream and decodeBody
	 * run the same loop without the exception wrapper.
	 */
	void decodeBlock(Buffer buffer, int dummy) {
		try {
			while (true) {
				int opcode = buffer.readVarInt(275397242);
				if (0 == opcode) {
					return;
				}

				this.decodeOpcode(buffer, opcode, (byte) 80);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.s(" + (')'));
		}
	}

	/**
	 * Fills this record from two others. Geometry (model id, size, rotations, offsets) always
	 * comes from modelDef. The recolour and retexture arrays come from modelDef in BASE mode and
	 * from infoDef otherwise, and the name and interactable flag come from infoDef. Arrays are
	 * assigned by reference, so the records share them. OVERLAY and the other non-BASE modes read
	 * this.runtime.textSource, so runtime must be set first. BASE never reads lastAction, so
	 * copyBase can pass null.
	 */
	void applyTransform(CopyMode mode, ComponentDef modelDef, ComponentDef infoDef, FontType lastAction, byte dummy) {
		try {
			this.baseModelId = 1 * modelDef.baseModelId;
			this.sizeX = modelDef.sizeX * 1;
			this.rotationZ = modelDef.rotationZ * 1;
			this.rotationY = 1 * modelDef.rotationY;
			this.rotationX = modelDef.rotationX * 1;
			this.offsetX = modelDef.offsetX * 1;
			this.offsetZ = modelDef.offsetZ * 1;
			ComponentDef colorSource = mode == CopyMode.BASE ? modelDef : infoDef;
			this.recolorFrom = colorSource.recolorFrom;
			this.recolorTo = colorSource.recolorTo;
			this.paletteIndices = colorSource.paletteIndices;
			this.textureFrom = colorSource.textureFrom;
			this.textureTo = colorSource.textureTo;
			this.displayName = infoDef.displayName;
			this.interactable = infoDef.interactable;
			if (CopyMode.BASE == mode) {
				this.rotation = 1 * infoDef.rotation;
				this.renderMode = 874001249;
			} else if (CopyMode.OVERLAY == mode) {
				this.displayName = infoDef.alternateName;
				// The read rotation is divided by the read scaleDivisor in int arithmetic, so
				// Math.floor receives a quotient that is already truncated: rotation 250 with
				// divisor 100 gives 2. A divisor of 0 throws ArithmeticException, which the catch
				// rethrows wrapped.
				this.rotation = (int) Math.floor(infoDef.rotation * -152848825 / (-128301991 * infoDef.scaleDivisor)) * -1712778377;
				this.renderMode = 874001249;
				this.castsShadow = infoDef.castsShadow;
				this.scale = modelDef.scale * 1;
				this.varbitIndices = modelDef.varbitIndices;
				this.varpIndices = modelDef.varpIndices;
				// A fresh five-slot array, so slots 1 to 3 stay null. Slot 0 gets the LABEL text
				// and slot 4 the caller's lastAction text.
				this.menuActions = new String[5];
				this.menuActions[0] = FontType.LABEL.getText(this.runtime.textSource, -25515507);
				this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
			} else {
				// Any mode other than BASE and OVERLAY (SHADED and FULL from the wrappers) resets
				// rotation to 0. It then copies the render mode, light values, both model sets
				// with their offsets, the head model pairs, scale, category, actions and params
				// from infoDef.
				this.rotation = 0;
				this.renderMode = 1 * infoDef.renderMode;
				this.ambientLight = 1 * infoDef.ambientLight;
				this.shadowIntensity = 1 * infoDef.shadowIntensity;
				this.extraValue = infoDef.extraValue * 1;
				this.secondaryModelA = 1 * infoDef.secondaryModelA;
				this.secondaryModelB = infoDef.secondaryModelB * 1;
				this.secondaryModelC = 1 * infoDef.secondaryModelC;
				this.primaryModelA = infoDef.primaryModelA * 1;
				this.primaryModelB = infoDef.primaryModelB * 1;
				this.primaryModelC = 1 * infoDef.primaryModelC;
				this.secondaryOffsetX = 1 * infoDef.secondaryOffsetX;
				this.primaryOffsetX = 1 * infoDef.primaryOffsetX;
				this.secondaryOffsetY = infoDef.secondaryOffsetY * 1;
				this.primaryOffsetY = infoDef.primaryOffsetY * 1;
				this.secondaryOffsetZ = infoDef.secondaryOffsetZ * 1;
				this.primaryOffsetZ = 1 * infoDef.primaryOffsetZ;
				this.secondaryHeadModelA = infoDef.secondaryHeadModelA * 1;
				this.secondaryHeadModelB = 1 * infoDef.secondaryHeadModelB;
				this.primaryHeadModelA = infoDef.primaryHeadModelA * 1;
				this.primaryHeadModelB = infoDef.primaryHeadModelB * 1;
				this.scale = infoDef.scale * 1;
				this.categoryIndex = 1 * infoDef.categoryIndex;
				this.actions = infoDef.actions;
				this.params = infoDef.params;
				// Slots 0 to 3 come from infoDef.menuActions, which then needs at least four
				// entries. They stay null when that array is null, and slot 4 always gets the
				// lastAction text.
				this.menuActions = new String[5];
				if (null != infoDef.menuActions) {
					for (int index = 0; index < 4; index++) {
						this.menuActions[index] = infoDef.menuActions[index];
					}
				}

				this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.k(" + (')'));
		}
	}

	/**
	 * BASE copy: keeps modelDef's colours and takes infoDef's rotation. It passes no lastAction
	 * because that mode never reads one.
	 */
	void copyBase(ComponentDef modelDef, ComponentDef infoDef, int dummy) {
		try {
			this.applyTransform(CopyMode.BASE, modelDef, infoDef, null, (byte) 46);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.d(" + (')'));
		}
	}

	/**
	 * SHADED copy that puts the MITIGATE_M text in menu slot 4.
	 */
	void copyHead(ComponentDef modelDef, ComponentDef infoDef, int dummy) {
		try {
			this.applyTransform(CopyMode.SHADED, modelDef, infoDef, FontType.MITIGATE_M, (byte) -42);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.o(" + (')'));
		}
	}

	/**
	 * Performs the same steps as applyTransform but has no exception wrapper, so a failure
	 * propagates unwrapped.
	 */
	void copyFields(CopyMode mode, ComponentDef modelDef, ComponentDef infoDef, FontType lastAction) {
		this.baseModelId = 1 * modelDef.baseModelId;
		this.sizeX = modelDef.sizeX * 1;
		this.rotationZ = modelDef.rotationZ * 1;
		this.rotationY = 1 * modelDef.rotationY;
		this.rotationX = modelDef.rotationX * 1;
		this.offsetX = modelDef.offsetX * 1;
		this.offsetZ = modelDef.offsetZ * 1;
		ComponentDef colorSource = mode == CopyMode.BASE ? modelDef : infoDef;
		this.recolorFrom = colorSource.recolorFrom;
		this.recolorTo = colorSource.recolorTo;
		this.paletteIndices = colorSource.paletteIndices;
		this.textureFrom = colorSource.textureFrom;
		this.textureTo = colorSource.textureTo;
		this.displayName = infoDef.displayName;
		this.interactable = infoDef.interactable;
		if (CopyMode.BASE == mode) {
			this.rotation = 1 * infoDef.rotation;
			this.renderMode = 874001249;
		} else if (CopyMode.OVERLAY == mode) {
			this.displayName = infoDef.alternateName;
			this.rotation = (int) Math.floor(infoDef.rotation * -152848825 / (-128301991 * infoDef.scaleDivisor)) * -1712778377;
			this.renderMode = 874001249;
			this.castsShadow = infoDef.castsShadow;
			this.scale = modelDef.scale * 1;
			this.varbitIndices = modelDef.varbitIndices;
			this.varpIndices = modelDef.varpIndices;
			this.menuActions = new String[5];
			this.menuActions[0] = FontType.LABEL.getText(this.runtime.textSource, -25515507);
			this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
		} else {
			this.rotation = 0;
			this.renderMode = 1 * infoDef.renderMode;
			this.ambientLight = 1 * infoDef.ambientLight;
			this.shadowIntensity = 1 * infoDef.shadowIntensity;
			this.extraValue = infoDef.extraValue * 1;
			this.secondaryModelA = 1 * infoDef.secondaryModelA;
			this.secondaryModelB = infoDef.secondaryModelB * 1;
			this.secondaryModelC = 1 * infoDef.secondaryModelC;
			this.primaryModelA = infoDef.primaryModelA * 1;
			this.primaryModelB = infoDef.primaryModelB * 1;
			this.primaryModelC = 1 * infoDef.primaryModelC;
			this.secondaryOffsetX = 1 * infoDef.secondaryOffsetX;
			this.primaryOffsetX = 1 * infoDef.primaryOffsetX;
			this.secondaryOffsetY = infoDef.secondaryOffsetY * 1;
			this.primaryOffsetY = infoDef.primaryOffsetY * 1;
			this.secondaryOffsetZ = infoDef.secondaryOffsetZ * 1;
			this.primaryOffsetZ = 1 * infoDef.primaryOffsetZ;
			this.secondaryHeadModelA = infoDef.secondaryHeadModelA * 1;
			this.secondaryHeadModelB = 1 * infoDef.secondaryHeadModelB;
			this.primaryHeadModelA = infoDef.primaryHeadModelA * 1;
			this.primaryHeadModelB = infoDef.primaryHeadModelB * 1;
			this.scale = infoDef.scale * 1;
			this.categoryIndex = 1 * infoDef.categoryIndex;
			this.actions = infoDef.actions;
			this.params = infoDef.params;
			this.menuActions = new String[5];
			if (null != infoDef.menuActions) {
				for (int index = 0; index < 4; index++) {
					this.menuActions[index] = infoDef.menuActions[index];
				}
			}

			this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
		}
	}

	/**
	 * Reports whether the primary set, or the secondary set when primary is false, is loaded in
	 * runtime.modelStore. An override's yOffsets or xOffsets array, when present, replaces the
	 * three stored ids and must hold at least three entries. A first id of -1 means the set is
	 * empty, which counts as ready.
	 */
	public final boolean isModelReady(boolean primary, FrameTransform override) {
		int first;
		int second;
		int third;
		if (primary) {
			if (null != override && null != override.yOffsets) {
				first = override.yOffsets[0];
				second = override.yOffsets[1];
				third = override.yOffsets[2];
			} else {
				first = -419032011 * this.primaryModelA;
				second = -1708007547 * this.primaryModelB;
				third = 1432325675 * this.primaryModelC;
			}
		} else if (null != override && override.xOffsets != null) {
			first = override.xOffsets[0];
			second = override.xOffsets[1];
			third = override.xOffsets[2];
		} else {
			first = this.secondaryModelA * -21677733;
			second = this.secondaryModelB * -179954541;
			third = 192562009 * this.secondaryModelC;
		}

		if (first == -1) {
			return true;
		} else {
			// Every id that is not -1 is queried, even after an earlier one reports not ready. The
			// result is true only when all queried ids are ready.
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(first, 0, (byte) 36)) {
				ready = false;
			}

			if (-1 != second && !this.runtime.modelStore.isReady(second, 0, (byte) 52)) {
				ready = false;
			}

			if (third != -1 && !this.runtime.modelStore.isReady(third, 0, (byte) 112)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * OVERLAY copy that puts the NORMAL text in menu slot 4. copyWithKeepB, copyWithKeepC and
	 * copyWithKeepD do the same.
	 */
	void copyWithKeepA(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.OVERLAY, modelDef, infoDef, FontType.NORMAL, (byte) -62);
	}

	/**
	 * Returns the stack-size variant record for quantity. It returns this record when there are no
	 * variants, when quantity is 1 or less, or when no threshold is reached. Slots are scanned in
	 * index order without stopping, so the last slot whose nonzero threshold is at most quantity
	 * wins: with thresholds {2, 5}, quantity 4 picks slot 0 and quantity 7 picks slot 1.
	 */
	public ComponentDef getVariant(int quantity, int dummy) {
		try {
			if (null != this.morphIds && quantity > 1) {
				int variantId = -1;

				for (int index = 0; index < 10; index++) {
					if (quantity >= this.morphThresholds[index] && this.morphThresholds[index] != 0) {
						variantId = this.morphIds[index];
					}
				}

				if (variantId != -1) {
					return this.runtime.getDefinition(variantId, -826632549);
				}
			}

			return this;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.w(" + (')'));
		}
	}

	/**
	 * Draws this record into a 36x32 ARGB icon and returns its pixels. It returns null when the
	 * model, its drawable or a needed overlay widget is not available. Order of steps: load and
	 * recolour the base model, build and light a drawable, pick an overlay, set projection and
	 * camera from the rotation and offset fields, render into a cleared 36x32 clip, add outline
	 * and shadow, layer overlays and the item sprite, print the count, then capture the pixels and
	 * make black transparent.
	 */
	int[] renderIcon(GraphicsContext renderer, GraphicsContext secondaryRenderer, int quantity, int outlineLevel, int shadowColor, boolean enlarged, int countMode, SpriteDrawer font, AnimationFrame2 appearance, LocationDefinition colors, byte dummy) {
		try {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, this.baseModelId * -1389605723, 0);
			if (model == null) {
				return null;
			} else {
				// Every load path scales models with a version below 13 by 2 before recolouring
				// or combining them.
				if (model.version < 13) {
					model.scale(2);
				}

				if (null != this.recolorFrom) {
					for (int index = 0; index < this.recolorFrom.length; index++) {
						if (null != this.paletteIndices && index < this.paletteIndices.length) {
							model.recolor(this.recolorFrom[index], RECOLOR_TO[this.paletteIndices[index] & 0xff]);
						} else {
							model.recolor(this.recolorFrom[index], this.recolorTo[index]);
						}
					}
				}

				if (null != this.textureFrom) {
					for (int index = 0; index < this.textureFrom.length; index++) {
						model.retexture(this.textureFrom[index], this.textureTo[index]);
					}
				}

				// Appearance recolouring runs after the record's own recolours and acts on their
				// results. For each of 10 slots, it replaces every colour in
				// TextureTables.texturePairs[slot] with the recolorTable entry chosen by
				// appearance.textureIndices[slot]. Pairs whose table is too short for that index
				// are skipped.
				if (appearance != null) {
					for (int slot = 0; slot < 10; slot++) {
						for (int pair = 0; pair < TextureTables.texturePairs[slot].length; pair++) {
							if (appearance.textureIndices[slot] < ColorTables.recolorTable[slot][pair].length) {
								model.recolor(TextureTables.texturePairs[slot][pair], ColorTables.recolorTable[slot][pair][appearance.textureIndices[slot]]);
							}
						}
					}
				}

				// Flag 2048 is always requested. Unlike buildDrawable, which sets one bit per
				// changed axis, this path adds all of bits 1, 2 and 4 as soon as any lighting axis
				// differs from 128.
				int flags = 2048;
				boolean relight = false;
				if (128 != 2092152367 * this.lightingX || 128 != -670479567 * this.lightingY || 128 != this.lightingZ * -1832273577) {
					relight = true;
					flags |= 7;
				}

				AnimSequence drawable = renderer.createModel(model, flags, 64, this.screenOffsetX * 133483363 + 64, -1810901983 * this.screenOffsetY + 768);
				// A drawable that is not ready makes the icon return null before any renderer
				// state has been changed.
				if (!drawable.isReady()) {
					return null;
				} else {
					if (relight) {
						drawable.setLighting(2092152367 * this.lightingX, this.lightingY * -670479567, this.lightingZ * -1832273577);
					}

					Renderable overlay = null;
					// Only the first overlay condition that holds builds a widget, in the order
					// transformVarpA, transformVarpB, transformVarpC, transformVarbitA. The A and
					// varbit overlays use fixed quantity 10, outline 1 and no shadow. The B and C
					// overlays pass the caller's quantity, outline level and shadow colour. A
					// widget that cannot be built makes the whole icon return null.
					if (-1 != this.transformVarpA * -1452733115) {
						overlay = this.runtime.buildWidget(renderer, secondaryRenderer, this.transformTemplateA * 1755950779, 10, 1, 0, true, true, 0, font, appearance, colors, 1885767553);
						if (overlay == null) {
							return null;
						}
					} else if (346712627 * this.transformVarpB != -1) {
						overlay = this.runtime.buildWidget(renderer, secondaryRenderer, -66281655 * this.transformVarpD, quantity, outlineLevel, shadowColor, false, true, 0, font, appearance, colors, 1552080656);
						if (null == overlay) {
							return null;
						}
					} else if (-1 != 68356841 * this.transformVarpC) {
						overlay = this.runtime.buildWidget(renderer, secondaryRenderer, this.transformVarpE * -1501593705, quantity, outlineLevel, shadowColor, false, true, 0, font, appearance, colors, -2099679885);
						if (null == overlay) {
							return null;
						}
					} else if (this.transformVarbitA * 708568309 != -1) {
						overlay = this.runtime.buildWidget(renderer, secondaryRenderer, 224986661 * this.transformVarbitB, 10, 1, 0, true, true, 0, font, appearance, colors, -1239470233);
						if (null == overlay) {
							return null;
						}
					}

					// The distance is the read sizeX, enlarged by 1.5 or by 1.04 for outline level
					// 2, then shifted left 2. With sizeX 2000, enlarged gives 3000 << 2 = 12000,
					// level 2 gives 2080 << 2 = 8320, and otherwise it is 8000.
					int zoom;
					if (enlarged) {
						zoom = (int) (1.5 * (-1678275353 * this.sizeX)) << 2;
					} else if (outlineLevel == 2) {
						zoom = (int) (1.04 * (-1678275353 * this.sizeX)) << 2;
					} else {
						zoom = this.sizeX * -1678275353 << 2;
					}

					// The projection is saved here and put back right after the model render,
					// before any pixels are captured, so later drawing on this renderer uses the
					// caller's projection again.
					Matrix savedMatrix = renderer.getProjection();
					Matrix projection = renderer.createMatrix();
					projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E9F, renderer.getViewport(-771537190).width(), renderer.getViewport(-856414074).height());
					renderer.setProjection(projection);
					renderer.setViewport(0, 0, renderer.getViewport(1312764929).width(), renderer.getViewport(-1766099370).height());
					renderer.setView(new Matrix());
					// Zoom and both light factors get random jitter. Math.random() / 10 lies in
					// [0, 0.1), so each factor lies in [0.95, 1.05).
					renderer.setZoom(0.95F + (float) (Math.random() / 10.0));
					renderer.setLight(16777215, 0.95F + (float) (Math.random() / 10.0), 0.95F + (float) (Math.random() / 10.0), -50.0F, -10.0F, -50.0F);
					Matrix camera = renderer.getTransform();
					// Camera order: rotate about Z by minus rotationX and about Y by rotationY.
					// Then move away by zoom along the direction given by rotationZ (table entries
					// times zoom, shifted right 14), lowered by half the drawable's height and
					// shifted by offsetX and offsetZ. Finally pitch about X by rotationZ. Each
					// angle is its read field shifted left 3 before toRadians.
					camera.rotate(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(-(this.rotationX * 1184578169) << 3));
					camera.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(-1480472171 * this.rotationY << 3));
					camera.translate(-1380580481 * this.offsetX << 2, (zoom * TrigTables.sine[-726652033 * this.rotationZ << 3] >> 14) - drawable.getHeight() / 2 + (-1279534453 * this.offsetZ << 2), (TrigTables.cosine[-726652033 * this.rotationZ << 3] * zoom >> 14) + (-1279534453 * this.offsetZ << 2));
					camera.rotate(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-726652033 * this.rotationZ << 3));
					renderer.setClip(0, 0, 36, 32);
					renderer.setOffset(2, 0);
					// Clearing the area to 0 matters because expandOutline, fillEdges and the
					// final alpha pass all treat 0 as an empty pixel.
					renderer.fillRect(0, 0, 36, 32, 0, 0);
					renderer.setRenderFlags(0, -1, 0);
					drawable.render(camera, null, 1);
					renderer.setProjection(savedMatrix);
					int[] pixels = renderer.captureRegion(0, 0, 36, 32);
					// Level 1 adds a one-pixel outline in the first colour. Level 2 runs a second
					// pass over that result in the second colour, so the outline is two pixels
					// thick with its outer ring in the second colour.
					if (outlineLevel >= 1) {
						pixels = this.expandOutline(pixels, -16777214, (short) 14484);
						if (outlineLevel >= 2) {
							pixels = this.expandOutline(pixels, -1, (short) 10786);
						}
					}

					// The shadow pass runs after the outline, so outline pixels cast shadow too. A
					// shadowColor of 0 skips it.
					if (0 != shadowColor) {
						this.fillEdges(pixels, shadowColor, -1990910858);
					}

					// Overlays from transformVarpB or transformVarpC are drawn before the item
					// sprite, so they sit under it. The transformVarpA and transformVarbitA
					// overlays are drawn after it, on top.
					if (346712627 * this.transformVarpB != -1) {
						overlay.draw(0, 0);
					} else if (68356841 * this.transformVarpC != -1) {
						overlay.draw(0, 0);
					}

					renderer.createSprite(pixels, 0, 36, 36, 32, (short) -5410).draw(0, 0);
					if (-1 != this.transformVarpA * -1452733115) {
						overlay.draw(0, 0);
					}

					if (this.transformVarbitA * 708568309 != -1) {
						overlay.draw(0, 0);
					}

					// Precedence groups this as: countMode 1, or countMode 2 with quantity not -1
					// and either renderMode's read value equal to 1 or quantity not 1. So mode 1
					// always prints the count, and mode 2 with quantity 1 prints it only for that
					// render mode.
					if (1 == countMode || countMode == 2 && (1 == -225070943 * this.renderMode || quantity != 1) && quantity != -1) {
						font.drawSprite(ItemUtils.formatCount(quantity, this.runtime.textSource, colors, -716865313), 0, 9, -256, -16777215, (byte) -39);
					}

					// Captured a second time so the result includes the overlays, the item sprite
					// and the count text, not just the model pixels.
					int[] result = renderer.captureRegion(0, 0, 36, 32);

					// Opaque where any colour is set, fully transparent where black.
					for (int index = 0; index < result.length; index++) {
						if (0 == (result[index] & 0xffffff)) {
							result[index] = 0;
						} else {
							result[index] |= 0xff000000;
						}
					}

					return result;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.x(" + (')'));
		}
	}

	/**
	 * Formats a count as coloured text in three bands. Below 100000 it shows the full number in
	 * the hue colour. Below 10000000 it shows the count divided by 1000 with the THOUSANDS suffix
	 * in the saturation colour. Otherwise it shows the count divided by 1000000 with the MILLIONS
	 * suffix in the lightness colour. Division truncates, so 250999 shows as 250 and 12345678 as
	 * 12, and negative counts fall in the first band.
	 */
	static String formatCountA(int count, ConfigSource texts, LocationDefinition colors) {
		return count < 100000 ? StreamBuffer.colorTag(colors.hue * -274803481, -2066173411) + count + COLOR_CLOSE_TAG : (count < 10000000 ? StreamBuffer.colorTag(1830138863 * colors.saturation, -2033387373) + count / 1000 + FontType.THOUSANDS.getText(texts, -25515507) + COLOR_CLOSE_TAG : StreamBuffer.colorTag(-1956576637 * colors.lightness, -2063831671) + count / 1000000 + FontType.MILLIONS.getText(texts, -25515507) + COLOR_CLOSE_TAG);
	}

	/**
	 * Returns the string stored under key in params, or defaultValue when there is no table or no
	 * entry. The node is cast to CacheNode, so a key that holds an integer entry throws, and the
	 * catch wraps that exception.
	 */
	public String getStringParam(int key, String defaultValue, byte dummy) {
		try {
			if (this.params == null) {
				return defaultValue;
			} else {
				CacheNode node = (CacheNode) this.params.findNode(key);
				return null == node ? defaultValue : (String) node.value;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.c(" + (')'));
		}
	}

	/**
	 * Same lookup as getStringParam without the wrapper.
	 */
	public String getStringParamOr(int key, String defaultValue) {
		if (this.params == null) {
			return defaultValue;
		} else {
			CacheNode node = (CacheNode) this.params.findNode(key);
			return null == node ? defaultValue : (String) node.value;
		}
	}

	/**
	 * Reads one opcode's payload into its field, storing ints in their scaled form. A later opcode
	 * for the same field overwrites the earlier value, except opcode 249, which adds to an
	 * existing params table. An opcode that matches no branch reads nothing, so the next byte is
	 * taken as the following opcode.
	 */
	void decodeOpcode(Buffer buffer, int opcode, byte dummy) {
		try {
			if (1 == opcode) {
				this.baseModelId = buffer.readUByte((byte) -103) * 1597160237;
			} else if (2 == opcode) {
				this.displayName = buffer.readString(-1377205580);
			} else if (4 == opcode) {
				this.sizeX = buffer.readUShort(-293372562) * -516765993;
			} else if (opcode == 5) {
				this.rotationZ = buffer.readUShort(929512817) * -1156868993;
			} else if (6 == opcode) {
				this.rotationY = buffer.readUShort(1755439811) * -1260635715;
			} else if (opcode == 7) {
				this.offsetX = buffer.readUShort(1248080503) * -1654801281;
				// Values above 32767 are negative offsets.
				if (-1380580481 * this.offsetX > 32767) {
					this.offsetX -= -1132527616;
				}
			} else if (opcode == 8) {
				this.offsetZ = buffer.readUShort(1979313967) * 209337635;
				// Same sign handling as opcode 7, tested on the read value.
				if (-1279534453 * this.offsetZ > 32767) {
					this.offsetZ -= 1025703936;
				}
			} else if (opcode == 11) {
				this.renderMode = 874001249;
			} else if (opcode == 12) {
				this.rotation = buffer.readUByteWide((short) 255) * -1712778377;
			} else if (13 == opcode) {
				this.ambientLight = buffer.readVarInt(275397242) * -659663323;
			} else if (14 == opcode) {
				this.shadowIntensity = buffer.readVarInt(275397242) * -1115014367;
			} else if (opcode == 16) {
				this.interactable = true;
			} else if (opcode == 18) {
				this.minimapPriority = buffer.readUShort(1550281988) * -124915965;
			} else if (opcode == 23) {
				this.secondaryModelA = buffer.readUByte((byte) -84) * 737693395;
			} else if (opcode == 24) {
				this.secondaryModelB = buffer.readUByte((byte) -3) * 134439323;
			} else if (opcode == 25) {
				this.primaryModelA = buffer.readUByte((byte) -26) * -245653987;
			} else if (opcode == 26) {
				this.primaryModelB = buffer.readUByte((byte) -30) * -1024245427;
			} else if (27 == opcode) {
				this.extraValue = buffer.readVarInt(275397242) * 1328084913;
			} else if (opcode >= 30 && opcode < 35) {
				// Writes slots 0 to 4 of actions. The array must already exist, because no branch
				// here allocates it.
				this.actions[opcode - 30] = buffer.readString(-1377205580);
			} else if (opcode >= 35 && opcode < 40) {
				// Writes slots 0 to 4 of menuActions, which must already exist for the same
				// reason.
				this.menuActions[opcode - 35] = buffer.readString(-1377205580);
			} else if (40 == opcode) {
				// A count followed by that many pairs of unsigned shorts. The cast to short turns
				// values above 32767 into negative numbers.
				int count = buffer.readVarInt(275397242);
				this.recolorFrom = new short[count];
				this.recolorTo = new short[count];

				for (int index = 0; index < count; index++) {
					this.recolorFrom[index] = (short) buffer.readUShort(316158616);
					this.recolorTo[index] = (short) buffer.readUShort(1622059906);
				}
			} else if (41 == opcode) {
				int count = buffer.readVarInt(275397242);
				this.textureFrom = new short[count];
				this.textureTo = new short[count];

				for (int index = 0; index < count; index++) {
					this.textureFrom[index] = (short) buffer.readUShort(2042648841);
					this.textureTo[index] = (short) buffer.readUShort(1572216207);
				}
			} else if (opcode == 42) {
				// Signed bytes. Readers mask them with 0xff before indexing RECOLOR_TO.
				int count = buffer.readVarInt(275397242);
				this.paletteIndices = new byte[count];

				for (int index = 0; index < count; index++) {
					this.paletteIndices[index] = buffer.readByte((byte) 8);
				}
			} else if (43 == opcode) {
				this.mapIconIndex = buffer.readUByteWide((short) 255) * -1039959591;
				this.hasAmbientSound = true;
			} else if (opcode == 44) {
				// Example: mask 11 (binary 1011) has length 4, and the table becomes {0, 1, -1,
				// 2}. A mask of 0 gives an empty array.
				int mask = buffer.readUShort(445641936);
				int length = 0;

				for (int bits = mask; bits > 0; bits >>= 1) {
					length++;
				}

				// Each set bit gets the next index, unset bits map to -1.
				this.inverseMaskA = new byte[length];
				byte next = 0;

				for (int bit = 0; bit < length; bit++) {
					if ((mask & 1 << bit) > 0) {
						this.inverseMaskA[bit] = next;
						next++;
					} else {
						this.inverseMaskA[bit] = -1;
					}
				}
			} else if (opcode == 45) {
				int mask = buffer.readUShort(531976042);
				int length = 0;

				for (int bits = mask; bits > 0; bits >>= 1) {
					length++;
				}

				this.inverseMaskB = new byte[length];
				byte next = 0;

				for (int bit = 0; bit < length; bit++) {
					if ((mask & 1 << bit) > 0) {
						this.inverseMaskB[bit] = next;
						next++;
					} else {
						this.inverseMaskB[bit] = -1;
					}
				}
			} else if (65 == opcode) {
				this.castsShadow = true;
			} else if (opcode == 78) {
				this.secondaryModelC = buffer.readUByte((byte) -31) * 774624489;
			} else if (79 == opcode) {
				this.primaryModelC = buffer.readUByte((byte) -36) * 762232963;
			} else if (90 == opcode) {
				this.secondaryHeadModelA = buffer.readUByte((byte) -118) * -1289767431;
			} else if (91 == opcode) {
				this.primaryHeadModelA = buffer.readUByte((byte) -65) * 1001287101;
			} else if (opcode == 92) {
				this.secondaryHeadModelB = buffer.readUByte((byte) -1) * 862108165;
			} else if (opcode == 93) {
				this.primaryHeadModelB = buffer.readUByte((byte) -123) * 65882771;
			} else if (94 == opcode) {
				this.scale = buffer.readUShort(1123482658) * -341837807;
			} else if (opcode == 95) {
				this.rotationX = buffer.readUShort(1864155819) * 1757548489;
			} else if (opcode == 96) {
				this.subCategory = buffer.readVarInt(275397242) * -230851715;
			} else if (opcode == 97) {
				this.transformTemplateA = buffer.readUShort(1255005716) * 569927283;
			} else if (opcode == 98) {
				this.transformVarpA = buffer.readUShort(892328049) * -2095743603;
			} else if (opcode >= 100 && opcode < 110) {
				// Both arrays are created together on the first variant opcode, so every later
				// variant opcode and every reader can index both.
				if (null == this.morphIds) {
					this.morphIds = new int[10];
					this.morphThresholds = new int[10];
				}

				// The slot is opcode minus 100, so opcode 103 fills slot 3. Both values are
				// unsigned shorts stored unscaled.
				this.morphIds[opcode - 100] = buffer.readUShort(1266625537);
				this.morphThresholds[opcode - 100] = buffer.readUShort(487891112);
			} else if (110 == opcode) {
				this.lightingX = buffer.readUShort(264176057) * -1156624177;
			} else if (111 == opcode) {
				this.lightingY = buffer.readUShort(203231583) * 1355951569;
			} else if (opcode == 112) {
				this.lightingZ = buffer.readUShort(1757255725) * -895335833;
			} else if (113 == opcode) {
				// Signed byte, so the offset ranges from -128 to 127.
				this.screenOffsetX = buffer.readByte((byte) 8) * 1644367435;
			} else if (114 == opcode) {
				this.screenOffsetY = buffer.readByte((byte) 8) * 1877438309;
			} else if (115 == opcode) {
				this.categoryIndex = buffer.readVarInt(275397242) * 170682191;
			} else if (opcode == 121) {
				this.transformVarpD = buffer.readUShort(290124089) * 2049344249;
			} else if (opcode == 122) {
				this.transformVarpB = buffer.readUShort(757482783) * -1521573637;
			} else if (125 == opcode) {
				// Three signed bytes, each shifted left 2, which multiplies it by 4: a byte of -3
				// gives an offset of -12. The combined builders translate the secondary set by
				// these values.
				this.secondaryOffsetX = (buffer.readByte((byte) 8) << 2) * 1359412483;
				this.secondaryOffsetY = (buffer.readByte((byte) 8) << 2) * 1446548439;
				this.secondaryOffsetZ = (buffer.readByte((byte) 8) << 2) * -92948355;
			} else if (opcode == 126) {
				// The same layout for the primary set.
				this.primaryOffsetX = (buffer.readByte((byte) 8) << 2) * 1667976309;
				this.primaryOffsetY = (buffer.readByte((byte) 8) << 2) * 1042230073;
				this.primaryOffsetZ = (buffer.readByte((byte) 8) << 2) * -1904442519;
			} else if (127 != opcode && 128 != opcode && opcode != 129 && 130 != opcode) {
				if (opcode == 132) {
					int count = buffer.readVarInt(275397242);
					this.iconIds = new int[count];

					for (int index = 0; index < count; index++) {
						this.iconIds[index] = buffer.readUShort(-443804771);
					}
				} else if (opcode == 134) {
					this.weight = buffer.readVarInt(275397242) * 342691423;
				} else if (139 == opcode) {
					this.transformVarpE = buffer.readUShort(65037387) * -1149571033;
				} else if (140 == opcode) {
					this.transformVarpC = buffer.readUShort(1023706979) * 1583115609;
				} else if (opcode >= 142 && opcode < 147) {
					// Six slots, all -1, are created on the first opcode from 142 to 146. Those
					// opcodes reach only slots 0 to 4, so slot 5 always stays -1.
					if (this.varbitIndices == null) {
						this.varbitIndices = new int[6];
						Arrays.fill(this.varbitIndices, -1);
					}

					this.varbitIndices[opcode - 142] = buffer.readUShort(438905569);
				} else if (opcode >= 150 && opcode < 155) {
					// Five slots, all -1, are created on the first opcode from 150 to 154.
					if (null == this.varpIndices) {
						this.varpIndices = new int[5];
						Arrays.fill(this.varpIndices, -1);
					}

					this.varpIndices[opcode - 150] = buffer.readUShort(-407259995);
				} else if (156 != opcode) {
					if (opcode == 157) {
						this.hasPriority = true;
					} else if (opcode == 161) {
						this.transformVarbitB = buffer.readUShort(1647851460) * -1820482131;
					} else if (opcode == 162) {
						this.transformVarbitA = buffer.readUShort(433342941) * -518346915;
					} else if (163 == opcode) {
						this.scaleDivisor = buffer.readUShort(-76823594) * 2030617577;
					} else if (164 == opcode) {
						this.alternateName = buffer.readString(-1377205580);
					} else if (opcode == 165) {
						this.renderMode = 1748002498;
					} else if (opcode == 249) {
						// The table is created only when it does not exist yet, with the next
						// power of two at or above count as capacity. A second opcode 249 adds its
						// entries to the first table.
						int count = buffer.readVarInt(275397242);
						if (this.params == null) {
							int capacity = Power2Util.nextPowerOfTwo(count, 1784102316);
							this.params = new NodeHashTable(capacity);
						}

						for (int index = 0; index < count; index++) {
							// A flag of 1 marks a string value, and any other flag reads an
							// integer. The key is a full 4-byte int.
							boolean isString = buffer.readVarInt(275397242) == 1;
							int key = buffer.readInt(1973829162);
							LinkedNode2 value;
							if (isString) {
								value = new CacheNode(buffer.readString(-1377205580));
							} else {
								value = new ConfigEntry2(buffer.readUByteWide((short) 255));
							}

							this.params.addNode(value, key);
						}
					}
				}
			} else {
				// Opcodes 127 to 130 are read and discarded.
				buffer.readVarInt(275397242);
				buffer.readUShort(-187269730);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.h(" + (')'));
		}
	}

	/**
	 * Loads the primary or secondary head pair into one ModelBuilder, or returns null when the
	 * first id is -1. An override's yDeltas or xDeltas replaces the two ids. Its xScales or
	 * yScales replace recolorTo or textureTo as the targets, while recolorFrom and textureFrom
	 * still give the sources, so those override arrays must be at least as long.
	 */
	public final ModelBuilder buildModel(boolean primary, FrameTransform override, int dummy) {
		try {
			int firstId;
			int secondId;
			if (primary) {
				if (null != override && null != override.yDeltas) {
					firstId = override.yDeltas[0];
					secondId = override.yDeltas[1];
				} else {
					firstId = -1192610411 * this.primaryHeadModelA;
					secondId = this.primaryHeadModelB * 1001350043;
				}
			} else if (null != override && null != override.xDeltas) {
				firstId = override.xDeltas[0];
				secondId = override.xDeltas[1];
			} else {
				firstId = this.secondaryHeadModelA * 1081408585;
				secondId = this.secondaryHeadModelB * 1645806285;
			}

			if (-1 == firstId) {
				return null;
			} else {
				ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
				// The loaded builders are not tested for null here, so both ids must already be
				// loaded. areModelsLoaded reports this for the same id choice.
				if (model.version < 13) {
					model.scale(2);
				}

				if (-1 != secondId) {
					ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
					if (secondModel.version < 13) {
						secondModel.scale(2);
					}

					// The two parts are merged into one builder. With only a first id, the loaded
					// model is used as it is.
					ModelBuilder[] parts = new ModelBuilder[]{model, secondModel};
					model = new ModelBuilder(parts, 2);
				}

				if (null != this.recolorFrom) {
					short[] recolors;
					if (override != null && null != override.xScales) {
						recolors = override.xScales;
					} else {
						recolors = this.recolorTo;
					}

					for (int index = 0; index < this.recolorFrom.length; index++) {
						model.recolor(this.recolorFrom[index], recolors[index]);
					}
				}

				if (null != this.textureFrom) {
					short[] retextures;
					if (override != null && null != override.yScales) {
						retextures = override.yScales;
					} else {
						retextures = this.textureTo;
					}

					for (int index = 0; index < this.textureFrom.length; index++) {
						model.retexture(this.textureFrom[index], retextures[index]);
					}
				}

				return model;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.q(" + (')'));
		}
	}

	/**
	 * Returns -1 when none of opcodes 150 to 154 appeared. Otherwise index must be 0 to 4, or the
	 * array access throws and the catch wraps it.
	 */
	public int getVarpIndex(int index, int dummy) {
		try {
			return null == this.varpIndices ? -1 : this.varpIndices[index];
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.v(" + (')'));
		}
	}

	/**
	 * Integer counterpart of getStringParam. It casts the node to ConfigEntry2 and returns the
	 * read delay field, so a key that holds a string throws.
	 */
	public int getIntParam(int key, int defaultValue, byte dummy) {
		try {
			if (null == this.params) {
				return defaultValue;
			} else {
				ConfigEntry2 node = (ConfigEntry2) this.params.findNode(key);
				return node == null ? defaultValue : 1255006649 * node.delay;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.a(" + (')'));
		}
	}

	/**
	 * Another OVERLAY copy with the NORMAL text in menu slot 4.
	 */
	void copyWithKeepB(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.OVERLAY, modelDef, infoDef, FontType.NORMAL, (byte) -1);
	}

	/**
	 * Returns -1 when no opcode 142 to 146 appeared. Otherwise an index outside 0 to 5 throws, and
	 * the catch wraps it.
	 */
	public int getVarbitIndex(int index, int dummy) {
		try {
			return null == this.varbitIndices ? -1 : this.varbitIndices[index];
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.p(" + (')'));
		}
	}

	// Colours every empty pixel of the 36x32 icon that touches a set pixel.
	int[] expandOutline(int[] pixels, int color, short dummy) {
		try {
			// Writes into a new 1152-pixel (36 by 32) array and reads only the input, so pixels
			// coloured in this pass do not spread further and each pass grows the shape by exactly
			// one pixel. A single set pixel at row 5, column 5 becomes a plus shape of five
			// pixels, with the diagonals left empty.
			int[] result = new int[1152];
			int offset = 0;

			for (int row = 0; row < 32; row++) {
				for (int col = 0; col < 36; col++) {
					int pixel = pixels[offset];
					if (pixel == 0) {
						// Checks left, up, right and down in that order. Each check is guarded so
						// edge pixels never read past their row or the array. Any one set
						// neighbour is enough, since every branch gives the same colour.
						if (col > 0 && 0 != pixels[offset - 1]) {
							pixel = color;
						} else if (row > 0 && pixels[offset - 36] != 0) {
							pixel = color;
						} else if (col < 35 && pixels[offset + 1] != 0) {
							pixel = color;
						} else if (row < 31 && pixels[36 + offset] != 0) {
							pixel = color;
						}
					}

					result[offset++] = pixel;
				}
			}

			return result;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.t(" + (')'));
		}
	}

	void onLoad() {
	}

	/** buildDrawable as a component of model type 4 (an item model, quantity 10) calls it. */
	public final AnimSequence buildLocation(GraphicsContext renderer, int flags, int quantity, AnimationFrame2 appearance, Animator animator, int adjustX, int adjustY, int adjustZ, int adjustAmount, int dummy) {
		return this.buildDrawable(renderer, flags, quantity, appearance, animator, adjustX, adjustY, adjustZ, adjustAmount, dummy);
	}

	/** buildDrawable as an item component (category 6 with an item id, quantity 1) calls it. */
	public final AnimSequence buildModel(GraphicsContext renderer, int flags, int quantity, AnimationFrame2 appearance, Animator animator, int adjustX, int adjustY, int adjustZ, int adjustAmount, int dummy) {
		return this.buildDrawable(renderer, flags, quantity, appearance, animator, adjustX, adjustY, adjustZ, adjustAmount, dummy);
	}

	/**
	 * Returns a world drawable for this record, reusing the one in runtime.modelCache when it
	 * already has every flag that combinedFlags needs. A quantity above 1 that reaches a threshold
	 * delegates to the variant record with quantity 1, so the variant does not morph again. When
	 * an animator or a nonzero adjustAmount is given, the drawable is copied first, so animation
	 * and offset act on the copy. The result is null when the base model fails to load.
	 */
	public final AnimSequence buildDrawable(GraphicsContext renderer, int flags, int quantity, AnimationFrame2 appearance, Animator animator, int adjustX, int adjustY, int adjustZ, int adjustAmount, int dummy) {
		try {
			if (null != this.morphIds && quantity > 1) {
				int variantId = -1;

				for (int index = 0; index < 10; index++) {
					if (quantity >= this.morphThresholds[index] && 0 != this.morphThresholds[index]) {
						variantId = this.morphIds[index];
					}
				}

				if (variantId != -1) {
					return this.runtime.getDefinition(variantId, -1452069083).buildDrawable(renderer, flags, 1, appearance, animator, adjustX, adjustY, adjustZ, adjustAmount, -1148246039);
				}
			}

			int combinedFlags = flags;
			if (null != animator) {
				// The animator's channel flags are ORed in, so the drawable is built and checked
				// for what the animation requires.
				combinedFlags |= animator.getChannelFlags(-21866871);
			}

			AnimSequence drawable;
			// The lookup and the later store both lock modelCache, so threads sharing the runtime
			// do not access it at the same time.
			synchronized (this.runtime.modelCache) {
				drawable = (AnimSequence) this.runtime.modelCache.removeNode(1466593153 * this.cacheKey | -1329256953 * renderer.contextId << 29);
			}

			// A cached drawable that lacks any requested flag is rebuilt, and its own key is
			// merged into combinedFlags first.
			if (drawable == null || renderer.missingFlags(drawable.getKey(), combinedFlags) != 0) {
				if (null != drawable) {
					combinedFlags = renderer.mergeFlags(combinedFlags, drawable.getKey());
				}

				// buildFlags adds capability bits for this record: 0x8000 when it retextures,
				// 0x4000 when it recolours or an appearance is given, and 1, 2 or 4 for each
				// lighting axis that differs from 128. Only combinedFlags is stored on the
				// drawable and compared later.
				int buildFlags = combinedFlags;
				if (null != this.textureFrom) {
					buildFlags |= 0x8000;
				}

				if (null != this.recolorFrom || null != appearance) {
					buildFlags |= 0x4000;
				}

				if (128 != this.lightingX * 2092152367) {
					buildFlags |= 1;
				}

				if (128 != -670479567 * this.lightingY) {
					buildFlags |= 2;
				}

				if (this.lightingZ * -1832273577 != 128) {
					buildFlags |= 4;
				}

				ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, -1389605723 * this.baseModelId, 0);
				if (null == model) {
					return null;
				}

				if (model.version < 13) {
					model.scale(2);
				}

				// Unlike the icon path, this passes runtime.renderScale instead of a fixed 64 and
				// adds screenOffsetY to 850 instead of 768.
				drawable = renderer.createRender(model, buildFlags, -77228267 * this.runtime.renderScale, 64 + 133483363 * this.screenOffsetX, 850 + this.screenOffsetY * -1810901983);
				if (2092152367 * this.lightingX != 128 || 128 != -670479567 * this.lightingY || -1832273577 * this.lightingZ != 128) {
					drawable.setLighting(2092152367 * this.lightingX, this.lightingY * -670479567, -1832273577 * this.lightingZ);
				}

				if (null != this.recolorFrom) {
					for (int index = 0; index < this.recolorFrom.length; index++) {
						if (null != this.paletteIndices && index < this.paletteIndices.length) {
							drawable.recolor(this.recolorFrom[index], RECOLOR_TO[this.paletteIndices[index] & 0xff]);
						} else {
							drawable.recolor(this.recolorFrom[index], this.recolorTo[index]);
						}
					}
				}

				if (this.textureFrom != null) {
					for (int index = 0; index < this.textureFrom.length; index++) {
						drawable.retexture(this.textureFrom[index], this.textureTo[index]);
					}
				}

				if (null != appearance) {
					for (int slot = 0; slot < 10; slot++) {
						for (int pair = 0; pair < TextureTables.texturePairs[slot].length; pair++) {
							if (appearance.textureIndices[slot] < ColorTables.recolorTable[slot][pair].length) {
								drawable.recolor(TextureTables.texturePairs[slot][pair], ColorTables.recolorTable[slot][pair][appearance.textureIndices[slot]]);
							}
						}
					}
				}

				drawable.setFlags(combinedFlags);
				synchronized (this.runtime.modelCache) {
					// Stored under the same key the lookup used, combining cacheKey and the
					// renderer's context id.
					this.runtime.modelCache.put(drawable, this.cacheKey * 1466593153 | renderer.contextId * -1329256953 << 29);
				}
			}

			if (null != animator || 0 != adjustAmount) {
				drawable = drawable.copy((byte) 1, combinedFlags, true);
				if (null != animator) {
					animator.render(drawable, 0, -1261111015);
				}

				if (0 != adjustAmount) {
					drawable.applyOffset(adjustX, adjustY, adjustZ, adjustAmount);
				}
			}

			// The returned drawable carries the caller's flags. When no copy was made, this is the
			// cached object itself, and its flags are changed here.
			drawable.setFlags(flags);
			return drawable;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.m(" + (')'));
		}
	}

	/**
	 * FULL copy that puts the SMALL text in menu slot 4.
	 */
	void copyTop(ComponentDef modelDef, ComponentDef infoDef, int dummy) {
		try {
			this.applyTransform(CopyMode.FULL, modelDef, infoDef, FontType.SMALL, (byte) 8);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.u(" + (')'));
		}
	}

	/**
	 * Same opcode loop as decodeBlock without the wrapper.
	 */
	void decodeSection(Buffer buffer) {
		while (true) {
			int opcode = buffer.readVarInt(275397242);
			if (0 == opcode) {
				return;
			}

			this.decodeOpcode(buffer, opcode, (byte) 77);
		}
	}

	/**
	 * Same one-pixel outline pass as expandOutline without the wrapper.
	 */
	int[] expandOutlineSimple(int[] pixels, int color) {
		int[] result = new int[1152];
		int offset = 0;

		for (int row = 0; row < 32; row++) {
			for (int col = 0; col < 36; col++) {
				int pixel = pixels[offset];
				if (pixel == 0) {
					if (col > 0 && 0 != pixels[offset - 1]) {
						pixel = color;
					} else if (row > 0 && pixels[offset - 36] != 0) {
						pixel = color;
					} else if (col < 35 && pixels[offset + 1] != 0) {
						pixel = color;
					} else if (row < 31 && pixels[36 + offset] != 0) {
						pixel = color;
					}
				}

				result[offset++] = pixel;
			}
		}

		return result;
	}

	/**
	 * Stores each default in scaled form, so reads through the inverse multipliers yield the
	 * defaults. displayName and alternateName start as the four-letter text "null", not as a null
	 * reference. runtime and every array field are left null.
	 */
	ComponentDef() {
		try {
			this.scale = 341837807;
			this.displayName = "null";
			this.sizeX = 1555132336;
			this.rotationZ = 0;
			this.rotationY = 0;
			this.rotationX = 0;
			this.offsetX = 0;
			this.offsetZ = 0;
			this.renderMode = 0;
			this.minimapPriority = 124915965;
			this.rotation = -1712778377;
			this.interactable = false;
			this.ambientLight = 659663323;
			this.shadowIntensity = 1115014367;
			this.extraValue = -1328084913;
			this.secondaryModelA = -737693395;
			this.secondaryModelB = -134439323;
			this.primaryModelA = 245653987;
			this.primaryModelB = 1024245427;
			this.secondaryModelC = -774624489;
			this.primaryModelC = -762232963;
			this.secondaryOffsetX = 0;
			this.primaryOffsetX = 0;
			this.secondaryOffsetY = 0;
			this.primaryOffsetY = 0;
			this.secondaryOffsetZ = 0;
			this.primaryOffsetZ = 0;
			this.secondaryHeadModelA = 1289767431;
			this.secondaryHeadModelB = -862108165;
			this.primaryHeadModelA = -1001287101;
			this.primaryHeadModelB = -65882771;
			this.transformTemplateA = -569927283;
			this.transformVarpA = 2095743603;
			this.transformVarpD = -2049344249;
			this.transformVarpB = 1521573637;
			this.transformVarbitB = 1820482131;
			this.transformVarbitA = 518346915;
			this.alternateName = "null";
			this.scaleDivisor = 0;
			this.lightingX = -2019006592;
			this.lightingY = 1763108992;
			this.lightingZ = 1361130368;
			this.screenOffsetX = 0;
			this.screenOffsetY = 0;
			this.categoryIndex = 0;
			this.castsShadow = false;
			this.subCategory = 0;
			this.weight = 0;
			this.transformVarpE = 1149571033;
			this.transformVarpC = -1583115609;
			this.hasAmbientSound = false;
			this.hasPriority = false;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.<init>(" + (')'));
		}
	}

	/**
	 * Same as buildModel without the wrapper.
	 */
	public final ModelBuilder buildModelPlain(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (null != override && null != override.yDeltas) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = this.secondaryHeadModelB * 1645806285;
		}

		if (-1 == firstId) {
			return null;
		} else {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
			if (model.version < 13) {
				model.scale(2);
			}

			if (-1 != secondId) {
				ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
				if (secondModel.version < 13) {
					secondModel.scale(2);
				}

				ModelBuilder[] parts = new ModelBuilder[]{model, secondModel};
				model = new ModelBuilder(parts, 2);
			}

			if (null != this.recolorFrom) {
				short[] recolors;
				if (override != null && null != override.xScales) {
					recolors = override.xScales;
				} else {
					recolors = this.recolorTo;
				}

				for (int index = 0; index < this.recolorFrom.length; index++) {
					model.recolor(this.recolorFrom[index], recolors[index]);
				}
			}

			if (null != this.textureFrom) {
				short[] retextures;
				if (override != null && null != override.yScales) {
					retextures = override.yScales;
				} else {
					retextures = this.textureTo;
				}

				for (int index = 0; index < this.textureFrom.length; index++) {
					model.retexture(this.textureFrom[index], retextures[index]);
				}
			}

			return model;
		}
	}

	/**
	 * Same steps as applyTransform without the wrapper.
	 */
	void transformFrom(CopyMode mode, ComponentDef modelDef, ComponentDef infoDef, FontType lastAction) {
		this.baseModelId = 1 * modelDef.baseModelId;
		this.sizeX = modelDef.sizeX * 1;
		this.rotationZ = modelDef.rotationZ * 1;
		this.rotationY = 1 * modelDef.rotationY;
		this.rotationX = modelDef.rotationX * 1;
		this.offsetX = modelDef.offsetX * 1;
		this.offsetZ = modelDef.offsetZ * 1;
		ComponentDef colorSource = mode == CopyMode.BASE ? modelDef : infoDef;
		this.recolorFrom = colorSource.recolorFrom;
		this.recolorTo = colorSource.recolorTo;
		this.paletteIndices = colorSource.paletteIndices;
		this.textureFrom = colorSource.textureFrom;
		this.textureTo = colorSource.textureTo;
		this.displayName = infoDef.displayName;
		this.interactable = infoDef.interactable;
		if (CopyMode.BASE == mode) {
			this.rotation = 1 * infoDef.rotation;
			this.renderMode = 874001249;
		} else if (CopyMode.OVERLAY == mode) {
			this.displayName = infoDef.alternateName;
			this.rotation = (int) Math.floor(infoDef.rotation * -152848825 / (-128301991 * infoDef.scaleDivisor)) * -1712778377;
			this.renderMode = 874001249;
			this.castsShadow = infoDef.castsShadow;
			this.scale = modelDef.scale * 1;
			this.varbitIndices = modelDef.varbitIndices;
			this.varpIndices = modelDef.varpIndices;
			this.menuActions = new String[5];
			this.menuActions[0] = FontType.LABEL.getText(this.runtime.textSource, -25515507);
			this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
		} else {
			this.rotation = 0;
			this.renderMode = 1 * infoDef.renderMode;
			this.ambientLight = 1 * infoDef.ambientLight;
			this.shadowIntensity = 1 * infoDef.shadowIntensity;
			this.extraValue = infoDef.extraValue * 1;
			this.secondaryModelA = 1 * infoDef.secondaryModelA;
			this.secondaryModelB = infoDef.secondaryModelB * 1;
			this.secondaryModelC = 1 * infoDef.secondaryModelC;
			this.primaryModelA = infoDef.primaryModelA * 1;
			this.primaryModelB = infoDef.primaryModelB * 1;
			this.primaryModelC = 1 * infoDef.primaryModelC;
			this.secondaryOffsetX = 1 * infoDef.secondaryOffsetX;
			this.primaryOffsetX = 1 * infoDef.primaryOffsetX;
			this.secondaryOffsetY = infoDef.secondaryOffsetY * 1;
			this.primaryOffsetY = infoDef.primaryOffsetY * 1;
			this.secondaryOffsetZ = infoDef.secondaryOffsetZ * 1;
			this.primaryOffsetZ = 1 * infoDef.primaryOffsetZ;
			this.secondaryHeadModelA = infoDef.secondaryHeadModelA * 1;
			this.secondaryHeadModelB = 1 * infoDef.secondaryHeadModelB;
			this.primaryHeadModelA = infoDef.primaryHeadModelA * 1;
			this.primaryHeadModelB = infoDef.primaryHeadModelB * 1;
			this.scale = infoDef.scale * 1;
			this.categoryIndex = 1 * infoDef.categoryIndex;
			this.actions = infoDef.actions;
			this.params = infoDef.params;
			this.menuActions = new String[5];
			if (null != infoDef.menuActions) {
				for (int index = 0; index < 4; index++) {
					this.menuActions[index] = infoDef.menuActions[index];
				}
			}

			this.menuActions[4] = lastAction.getText(this.runtime.textSource, -25515507);
		}
	}

	/**
	 * Same lookup as getIntParam without the wrapper.
	 */
	public int getIntParamD(int key, int defaultValue) {
		if (null == this.params) {
			return defaultValue;
		} else {
			ConfigEntry2 node = (ConfigEntry2) this.params.findNode(key);
			return node == null ? defaultValue : 1255006649 * node.delay;
		}
	}

	/**
	 * BASE copy, like copyBase.
	 */
	void copyBaseAlt(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.BASE, modelDef, infoDef, null, (byte) 43);
	}

	/**
	 * SHADED copy, like copyHead.
	 */
	void copyHeadAlt(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.SHADED, modelDef, infoDef, FontType.MITIGATE_M, (byte) -32);
	}

	/**
	 * BASE copy, like copyBase.
	 */
	void copyBaseBeta(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.BASE, modelDef, infoDef, null, (byte) -48);
	}

	/**
	 * Same opcode loop as decodeBlock without the wrapper.
	 */
	void decodeStream(Buffer buffer) {
		while (true) {
			int opcode = buffer.readVarInt(275397242);
			if (0 == opcode) {
				return;
			}

			this.decodeOpcode(buffer, opcode, (byte) 41);
		}
	}

	/**
	 * OVERLAY copy, like copyWithKeepA.
	 */
	void copyWithKeepD(ComponentDef modelDef, ComponentDef infoDef) {
		this.applyTransform(CopyMode.OVERLAY, modelDef, infoDef, FontType.NORMAL, (byte) 94);
	}

	/**
	 * Same as buildDrawable without the wrapper. A variant that is reached is still built through
	 * buildDrawable.
	 */
	public final AnimSequence buildDrawableAlt(GraphicsContext renderer, int flags, int quantity, AnimationFrame2 appearance, Animator animator, int adjustX, int adjustY, int adjustZ, int adjustAmount) {
		if (null != this.morphIds && quantity > 1) {
			int variantId = -1;

			for (int index = 0; index < 10; index++) {
				if (quantity >= this.morphThresholds[index] && 0 != this.morphThresholds[index]) {
					variantId = this.morphIds[index];
				}
			}

			if (variantId != -1) {
				return this.runtime.getDefinition(variantId, 700382586).buildDrawable(renderer, flags, 1, appearance, animator, adjustX, adjustY, adjustZ, adjustAmount, 554080562);
			}
		}

		int combinedFlags = flags;
		if (null != animator) {
			combinedFlags |= animator.getChannelFlags(-1952158844);
		}

		AnimSequence drawable;
		synchronized (this.runtime.modelCache) {
			drawable = (AnimSequence) this.runtime.modelCache.removeNode(1466593153 * this.cacheKey | -1329256953 * renderer.contextId << 29);
		}

		if (drawable == null || renderer.missingFlags(drawable.getKey(), combinedFlags) != 0) {
			if (null != drawable) {
				combinedFlags = renderer.mergeFlags(combinedFlags, drawable.getKey());
			}

			int buildFlags = combinedFlags;
			if (null != this.textureFrom) {
				buildFlags |= 0x8000;
			}

			if (null != this.recolorFrom || null != appearance) {
				buildFlags |= 0x4000;
			}

			if (128 != this.lightingX * 2092152367) {
				buildFlags |= 1;
			}

			if (128 != -670479567 * this.lightingY) {
				buildFlags |= 2;
			}

			if (this.lightingZ * -1832273577 != 128) {
				buildFlags |= 4;
			}

			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, -1389605723 * this.baseModelId, 0);
			if (null == model) {
				return null;
			}

			if (model.version < 13) {
				model.scale(2);
			}

			drawable = renderer.createRender(model, buildFlags, -77228267 * this.runtime.renderScale, 64 + 133483363 * this.screenOffsetX, 850 + this.screenOffsetY * -1810901983);
			if (2092152367 * this.lightingX != 128 || 128 != -670479567 * this.lightingY || -1832273577 * this.lightingZ != 128) {
				drawable.setLighting(2092152367 * this.lightingX, this.lightingY * -670479567, -1832273577 * this.lightingZ);
			}

			if (null != this.recolorFrom) {
				for (int index = 0; index < this.recolorFrom.length; index++) {
					if (null != this.paletteIndices && index < this.paletteIndices.length) {
						drawable.recolor(this.recolorFrom[index], RECOLOR_TO[this.paletteIndices[index] & 0xff]);
					} else {
						drawable.recolor(this.recolorFrom[index], this.recolorTo[index]);
					}
				}
			}

			if (this.textureFrom != null) {
				for (int index = 0; index < this.textureFrom.length; index++) {
					drawable.retexture(this.textureFrom[index], this.textureTo[index]);
				}
			}

			if (null != appearance) {
				for (int slot = 0; slot < 10; slot++) {
					for (int pair = 0; pair < TextureTables.texturePairs[slot].length; pair++) {
						if (appearance.textureIndices[slot] < ColorTables.recolorTable[slot][pair].length) {
							drawable.recolor(TextureTables.texturePairs[slot][pair], ColorTables.recolorTable[slot][pair][appearance.textureIndices[slot]]);
						}
					}
				}
			}

			drawable.setFlags(combinedFlags);
			synchronized (this.runtime.modelCache) {
				this.runtime.modelCache.put(drawable, this.cacheKey * 1466593153 | renderer.contextId * -1329256953 << 29);
			}
		}

		if (null != animator || 0 != adjustAmount) {
			drawable = drawable.copy((byte) 1, combinedFlags, true);
			if (null != animator) {
				animator.render(drawable, 0, -1261111015);
			}

			if (0 != adjustAmount) {
				drawable.applyOffset(adjustX, adjustY, adjustZ, adjustAmount);
			}
		}

		drawable.setFlags(flags);
		return drawable;
	}

	/**
	 * Same variant selection as getVariant without the wrapper.
	 */
	public ComponentDef getTransform(int quantity) {
		if (null != this.morphIds && quantity > 1) {
			int variantId = -1;

			for (int index = 0; index < 10; index++) {
				if (quantity >= this.morphThresholds[index] && this.morphThresholds[index] != 0) {
					variantId = this.morphIds[index];
				}
			}

			if (variantId != -1) {
				return this.runtime.getDefinition(variantId, 743148288);
			}
		}

		return this;
	}

	/**
	 * Same variant selection as getVariant.
	 */
	public ComponentDef getTransformAlt(int quantity) {
		if (null != this.morphIds && quantity > 1) {
			int variantId = -1;

			for (int index = 0; index < 10; index++) {
				if (quantity >= this.morphThresholds[index] && this.morphThresholds[index] != 0) {
					variantId = this.morphIds[index];
				}
			}

			if (variantId != -1) {
				return this.runtime.getDefinition(variantId, -881353205);
			}
		}

		return this;
	}

	/**
	 * Readiness check for the head pair that buildModel loads, using the same id choice. A first
	 * id of -1 counts as ready, and the second id is queried even when the first is not ready.
	 */
	public final boolean areModelsLoaded(boolean primary, FrameTransform override, short dummy) {
		try {
			int firstId;
			int secondId;
			if (primary) {
				if (override != null && override.yDeltas != null) {
					firstId = override.yDeltas[0];
					secondId = override.yDeltas[1];
				} else {
					firstId = -1192610411 * this.primaryHeadModelA;
					secondId = this.primaryHeadModelB * 1001350043;
				}
			} else if (null != override && null != override.xDeltas) {
				firstId = override.xDeltas[0];
				secondId = override.xDeltas[1];
			} else {
				firstId = this.secondaryHeadModelA * 1081408585;
				secondId = 1645806285 * this.secondaryHeadModelB;
			}

			if (firstId == -1) {
				return true;
			} else {
				boolean ready = true;
				if (!this.runtime.modelStore.isReady(firstId, 0, (byte) 125)) {
					ready = false;
				}

				if (secondId != -1 && !this.runtime.modelStore.isReady(secondId, 0, (byte) 72)) {
					ready = false;
				}

				return ready;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.f(" + (')'));
		}
	}

	/**
	 * Same shadow pass as fillEdges without the wrapper.
	 */
	void fillEdgesRaw(int[] pixels, int color) {
		for (int row = 31; row > 0; row--) {
			int rowStart = 36 * row;
			for (int col = 35; col > 0; col--) {
				if (0 == pixels[rowStart + col] && pixels[rowStart + col - 1 - 36] != 0) {
					pixels[col + rowStart] = color;
				}
			}
		}
	}

	/**
	 * Same three bands as formatCountA.
	 */
	static String formatCountB(int count, ConfigSource texts, LocationDefinition colors) {
		return count < 100000 ? StreamBuffer.colorTag(colors.hue * -274803481, -2118218559) + count + COLOR_CLOSE_TAG : (count < 10000000 ? StreamBuffer.colorTag(1830138863 * colors.saturation, -2116803950) + count / 1000 + FontType.THOUSANDS.getText(texts, -25515507) + COLOR_CLOSE_TAG : StreamBuffer.colorTag(-1956576637 * colors.lightness, -2041811062) + count / 1000000 + FontType.MILLIONS.getText(texts, -25515507) + COLOR_CLOSE_TAG);
	}

	/**
	 * Same three bands as formatCountA.
	 */
	static String formatCountC(int count, ConfigSource texts, LocationDefinition colors) {
		return count < 100000 ? StreamBuffer.colorTag(colors.hue * -274803481, -2049817575) + count + COLOR_CLOSE_TAG : (count < 10000000 ? StreamBuffer.colorTag(1830138863 * colors.saturation, -2074429902) + count / 1000 + FontType.THOUSANDS.getText(texts, -25515507) + COLOR_CLOSE_TAG : StreamBuffer.colorTag(-1956576637 * colors.lightness, -2069177570) + count / 1000000 + FontType.MILLIONS.getText(texts, -25515507) + COLOR_CLOSE_TAG);
	}

	/**
	 * Same three bands as formatCountA.
	 */
	static String formatCountD(int count, ConfigSource texts, LocationDefinition colors) {
		return count < 100000 ? StreamBuffer.colorTag(colors.hue * -274803481, -2131914852) + count + COLOR_CLOSE_TAG : (count < 10000000 ? StreamBuffer.colorTag(1830138863 * colors.saturation, -2134504278) + count / 1000 + FontType.THOUSANDS.getText(texts, -25515507) + COLOR_CLOSE_TAG : StreamBuffer.colorTag(-1956576637 * colors.lightness, -2108483171) + count / 1000000 + FontType.MILLIONS.getText(texts, -25515507) + COLOR_CLOSE_TAG);
	}

	void onUnload() {
	}

	/**
	 * OVERLAY copy, like copyWithKeepA, inside the exception wrapper.
	 */
	void copyWithKeepC(ComponentDef modelDef, ComponentDef infoDef, int dummy) {
		try {
			this.applyTransform(CopyMode.OVERLAY, modelDef, infoDef, FontType.NORMAL, (byte) 30);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.n(" + (')'));
		}
	}

	/**
	 * Builds an opening colour tag from the colour in lower-case hex without zero padding: 0xff00
	 * gives <col=ff00>.
	 */
	static String toColorTag(int color) {
		return "<col=" + Integer.toHexString(color) + ">";
	}

	/**
	 * Same check as isModelReady.
	 */
	public final boolean isReadyA(boolean primary, FrameTransform override) {
		int first;
		int second;
		int third;
		if (primary) {
			if (null != override && null != override.yOffsets) {
				first = override.yOffsets[0];
				second = override.yOffsets[1];
				third = override.yOffsets[2];
			} else {
				first = -419032011 * this.primaryModelA;
				second = -1708007547 * this.primaryModelB;
				third = 1432325675 * this.primaryModelC;
			}
		} else if (null != override && override.xOffsets != null) {
			first = override.xOffsets[0];
			second = override.xOffsets[1];
			third = override.xOffsets[2];
		} else {
			first = this.secondaryModelA * -21677733;
			second = this.secondaryModelB * -179954541;
			third = 192562009 * this.secondaryModelC;
		}

		if (first == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(first, 0, (byte) 50)) {
				ready = false;
			}

			if (-1 != second && !this.runtime.modelStore.isReady(second, 0, (byte) 78)) {
				ready = false;
			}

			if (third != -1 && !this.runtime.modelStore.isReady(third, 0, (byte) 102)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Same check as isModelReady.
	 */
	public final boolean isReadyB(boolean primary, FrameTransform override) {
		int first;
		int second;
		int third;
		if (primary) {
			if (null != override && null != override.yOffsets) {
				first = override.yOffsets[0];
				second = override.yOffsets[1];
				third = override.yOffsets[2];
			} else {
				first = -419032011 * this.primaryModelA;
				second = -1708007547 * this.primaryModelB;
				third = 1432325675 * this.primaryModelC;
			}
		} else if (null != override && override.xOffsets != null) {
			first = override.xOffsets[0];
			second = override.xOffsets[1];
			third = override.xOffsets[2];
		} else {
			first = this.secondaryModelA * -21677733;
			second = this.secondaryModelB * -179954541;
			third = 192562009 * this.secondaryModelC;
		}

		if (first == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(first, 0, (byte) 53)) {
				ready = false;
			}

			if (-1 != second && !this.runtime.modelStore.isReady(second, 0, (byte) 88)) {
				ready = false;
			}

			if (third != -1 && !this.runtime.modelStore.isReady(third, 0, (byte) 27)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Loads the primary or secondary set of up to three ids into one builder. It returns null when
	 * the first id is -1 or fails to load, and the third id is used only when the second is set.
	 * The result is moved by the matching stored offsets, then recoloured and retextured as in
	 * buildModel, with the same override arrays and length rule.
	 */
	public final ModelBuilder buildCombinedModel(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		int thirdId;
		if (primary) {
			if (null != override && override.yOffsets != null) {
				firstId = override.yOffsets[0];
				secondId = override.yOffsets[1];
				thirdId = override.yOffsets[2];
			} else {
				firstId = -419032011 * this.primaryModelA;
				secondId = this.primaryModelB * -1708007547;
				thirdId = 1432325675 * this.primaryModelC;
			}
		} else if (null != override && null != override.xOffsets) {
			firstId = override.xOffsets[0];
			secondId = override.xOffsets[1];
			thirdId = override.xOffsets[2];
		} else {
			firstId = -21677733 * this.secondaryModelA;
			secondId = this.secondaryModelB * -179954541;
			thirdId = this.secondaryModelC * 192562009;
		}

		if (-1 == firstId) {
			return null;
		} else {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
			if (model == null) {
				return null;
			} else {
				if (model.version < 13) {
					model.scale(2);
				}

				if (-1 != secondId) {
					// Only the first load is tested for null, so the second and third ids must
					// already be loaded. isModelReady reports this for the same id choice.
					ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
					if (secondModel.version < 13) {
						secondModel.scale(2);
					}

					ModelBuilder[] parts;
					if (-1 != thirdId) {
						ModelBuilder thirdModel = ModelBuilder.load(this.runtime.modelStore, thirdId, 0);
						if (thirdModel.version < 13) {
							thirdModel.scale(2);
						}

						parts = new ModelBuilder[]{model, secondModel, thirdModel};
						model = new ModelBuilder(parts, 3);
					} else {
						parts = new ModelBuilder[]{model, secondModel};
						model = new ModelBuilder(parts, 2);
					}
				}

				// Opcodes 125 and 126 stored these offsets already multiplied by 4. The translate
				// is skipped when all three are 0.
				if (!primary && (this.secondaryOffsetX * -1603185237 != 0 || 1994330087 * this.secondaryOffsetY != 0 || 0 != this.secondaryOffsetZ * 389775573)) {
					model.translate(this.secondaryOffsetX * -1603185237, 1994330087 * this.secondaryOffsetY, 389775573 * this.secondaryOffsetZ);
				}

				if (primary && (0 != this.primaryOffsetX * 1809785821 || 0 != this.primaryOffsetY * 1359237897 || this.primaryOffsetZ * -1888994087 != 0)) {
					model.translate(1809785821 * this.primaryOffsetX, 1359237897 * this.primaryOffsetY, this.primaryOffsetZ * -1888994087);
				}

				if (null != this.recolorFrom) {
					short[] recolors;
					if (null != override && null != override.xScales) {
						recolors = override.xScales;
					} else {
						recolors = this.recolorTo;
					}

					for (int index = 0; index < this.recolorFrom.length; index++) {
						model.recolor(this.recolorFrom[index], recolors[index]);
					}
				}

				if (null != this.textureFrom) {
					short[] retextures;
					if (null != override && override.yScales != null) {
						retextures = override.yScales;
					} else {
						retextures = this.textureTo;
					}

					for (int index = 0; index < this.textureFrom.length; index++) {
						model.retexture(this.textureFrom[index], retextures[index]);
					}
				}

				return model;
			}
		}
	}

	/**
	 * Same as buildCombinedModel.
	 */
	public final ModelBuilder buildCombinedModelAlt(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		int thirdId;
		if (primary) {
			if (null != override && override.yOffsets != null) {
				firstId = override.yOffsets[0];
				secondId = override.yOffsets[1];
				thirdId = override.yOffsets[2];
			} else {
				firstId = -419032011 * this.primaryModelA;
				secondId = this.primaryModelB * -1708007547;
				thirdId = 1432325675 * this.primaryModelC;
			}
		} else if (null != override && null != override.xOffsets) {
			firstId = override.xOffsets[0];
			secondId = override.xOffsets[1];
			thirdId = override.xOffsets[2];
		} else {
			firstId = -21677733 * this.secondaryModelA;
			secondId = this.secondaryModelB * -179954541;
			thirdId = this.secondaryModelC * 192562009;
		}

		if (-1 == firstId) {
			return null;
		} else {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
			if (model == null) {
				return null;
			} else {
				if (model.version < 13) {
					model.scale(2);
				}

				if (-1 != secondId) {
					ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
					if (secondModel.version < 13) {
						secondModel.scale(2);
					}

					ModelBuilder[] parts;
					if (-1 != thirdId) {
						ModelBuilder thirdModel = ModelBuilder.load(this.runtime.modelStore, thirdId, 0);
						if (thirdModel.version < 13) {
							thirdModel.scale(2);
						}

						parts = new ModelBuilder[]{model, secondModel, thirdModel};
						model = new ModelBuilder(parts, 3);
					} else {
						parts = new ModelBuilder[]{model, secondModel};
						model = new ModelBuilder(parts, 2);
					}
				}

				if (!primary && (this.secondaryOffsetX * -1603185237 != 0 || 1994330087 * this.secondaryOffsetY != 0 || 0 != this.secondaryOffsetZ * 389775573)) {
					model.translate(this.secondaryOffsetX * -1603185237, 1994330087 * this.secondaryOffsetY, 389775573 * this.secondaryOffsetZ);
				}

				if (primary && (0 != this.primaryOffsetX * 1809785821 || 0 != this.primaryOffsetY * 1359237897 || this.primaryOffsetZ * -1888994087 != 0)) {
					model.translate(1809785821 * this.primaryOffsetX, 1359237897 * this.primaryOffsetY, this.primaryOffsetZ * -1888994087);
				}

				if (null != this.recolorFrom) {
					short[] recolors;
					if (null != override && null != override.xScales) {
						recolors = override.xScales;
					} else {
						recolors = this.recolorTo;
					}

					for (int index = 0; index < this.recolorFrom.length; index++) {
						model.recolor(this.recolorFrom[index], recolors[index]);
					}
				}

				if (null != this.textureFrom) {
					short[] retextures;
					if (null != override && override.yScales != null) {
						retextures = override.yScales;
					} else {
						retextures = this.textureTo;
					}

					for (int index = 0; index < this.textureFrom.length; index++) {
						model.retexture(this.textureFrom[index], retextures[index]);
					}
				}

				return model;
			}
		}
	}

	/**
	 * Same check as areModelsLoaded.
	 */
	public final boolean isReadyD(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (override != null && override.yDeltas != null) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = 1645806285 * this.secondaryHeadModelB;
		}

		if (firstId == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(firstId, 0, (byte) 101)) {
				ready = false;
			}

			if (secondId != -1 && !this.runtime.modelStore.isReady(secondId, 0, (byte) 97)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Same check as areModelsLoaded.
	 */
	public final boolean isReadyE(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (override != null && override.yDeltas != null) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = 1645806285 * this.secondaryHeadModelB;
		}

		if (firstId == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(firstId, 0, (byte) 104)) {
				ready = false;
			}

			if (secondId != -1 && !this.runtime.modelStore.isReady(secondId, 0, (byte) 49)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Same check as areModelsLoaded.
	 */
	public final boolean isReadyF(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (override != null && override.yDeltas != null) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = 1645806285 * this.secondaryHeadModelB;
		}

		if (firstId == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(firstId, 0, (byte) 73)) {
				ready = false;
			}

			if (secondId != -1 && !this.runtime.modelStore.isReady(secondId, 0, (byte) 47)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Same check as areModelsLoaded.
	 */
	public final boolean isReadyG(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (override != null && override.yDeltas != null) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = 1645806285 * this.secondaryHeadModelB;
		}

		if (firstId == -1) {
			return true;
		} else {
			boolean ready = true;
			if (!this.runtime.modelStore.isReady(firstId, 0, (byte) 71)) {
				ready = false;
			}

			if (secondId != -1 && !this.runtime.modelStore.isReady(secondId, 0, (byte) 114)) {
				ready = false;
			}

			return ready;
		}
	}

	/**
	 * Same check as isModelReady, inside the exception wrapper.
	 */
	public final boolean isReadyH(boolean primary, FrameTransform override, byte dummy) {
		try {
			int first;
			int second;
			int third;
			if (primary) {
				if (null != override && null != override.yOffsets) {
					first = override.yOffsets[0];
					second = override.yOffsets[1];
					third = override.yOffsets[2];
				} else {
					first = -419032011 * this.primaryModelA;
					second = -1708007547 * this.primaryModelB;
					third = 1432325675 * this.primaryModelC;
				}
			} else if (null != override && override.xOffsets != null) {
				first = override.xOffsets[0];
				second = override.xOffsets[1];
				third = override.xOffsets[2];
			} else {
				first = this.secondaryModelA * -21677733;
				second = this.secondaryModelB * -179954541;
				third = 192562009 * this.secondaryModelC;
			}

			if (first == -1) {
				return true;
			} else {
				boolean ready = true;
				if (!this.runtime.modelStore.isReady(first, 0, (byte) 126)) {
					ready = false;
				}

				if (-1 != second && !this.runtime.modelStore.isReady(second, 0, (byte) 84)) {
					ready = false;
				}

				if (third != -1 && !this.runtime.modelStore.isReady(third, 0, (byte) 28)) {
					ready = false;
				}

				return ready;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.r(" + (')'));
		}
	}

	/**
	 * Same opcode loop as decodeBlock without the wrapper.
	 */
	void decodeBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readVarInt(275397242);
			if (0 == opcode) {
				return;
			}

			this.decodeOpcode(buffer, opcode, (byte) 64);
		}
	}

	/**
	 * Same as buildModel without the wrapper.
	 */
	public final ModelBuilder buildModelSimple(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (null != override && null != override.yDeltas) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = this.secondaryHeadModelB * 1645806285;
		}

		if (-1 == firstId) {
			return null;
		} else {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
			if (model.version < 13) {
				model.scale(2);
			}

			if (-1 != secondId) {
				ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
				if (secondModel.version < 13) {
					secondModel.scale(2);
				}

				ModelBuilder[] parts = new ModelBuilder[]{model, secondModel};
				model = new ModelBuilder(parts, 2);
			}

			if (null != this.recolorFrom) {
				short[] recolors;
				if (override != null && null != override.xScales) {
					recolors = override.xScales;
				} else {
					recolors = this.recolorTo;
				}

				for (int index = 0; index < this.recolorFrom.length; index++) {
					model.recolor(this.recolorFrom[index], recolors[index]);
				}
			}

			if (null != this.textureFrom) {
				short[] retextures;
				if (override != null && null != override.yScales) {
					retextures = override.yScales;
				} else {
					retextures = this.textureTo;
				}

				for (int index = 0; index < this.textureFrom.length; index++) {
					model.retexture(this.textureFrom[index], retextures[index]);
				}
			}

			return model;
		}
	}

	/**
	 * Same lookup as getIntParam without the wrapper.
	 */
	public int getIntParamB(int key, int defaultValue) {
		if (null == this.params) {
			return defaultValue;
		} else {
			ConfigEntry2 node = (ConfigEntry2) this.params.findNode(key);
			return node == null ? defaultValue : 1255006649 * node.delay;
		}
	}

	/**
	 * Same lookup as getIntParam without the wrapper.
	 */
	public int getIntParamC(int key, int defaultValue) {
		if (null == this.params) {
			return defaultValue;
		} else {
			ConfigEntry2 node = (ConfigEntry2) this.params.findNode(key);
			return node == null ? defaultValue : 1255006649 * node.delay;
		}
	}

	/**
	 * Same as buildCombinedModel, inside the exception wrapper.
	 */
	public final ModelBuilder buildCombinedModelTimed(boolean primary, FrameTransform override, int dummy) {
		try {
			int firstId;
			int secondId;
			int thirdId;
			if (primary) {
				if (null != override && override.yOffsets != null) {
					firstId = override.yOffsets[0];
					secondId = override.yOffsets[1];
					thirdId = override.yOffsets[2];
				} else {
					firstId = -419032011 * this.primaryModelA;
					secondId = this.primaryModelB * -1708007547;
					thirdId = 1432325675 * this.primaryModelC;
				}
			} else if (null != override && null != override.xOffsets) {
				firstId = override.xOffsets[0];
				secondId = override.xOffsets[1];
				thirdId = override.xOffsets[2];
			} else {
				firstId = -21677733 * this.secondaryModelA;
				secondId = this.secondaryModelB * -179954541;
				thirdId = this.secondaryModelC * 192562009;
			}

			if (-1 == firstId) {
				return null;
			} else {
				ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
				if (model == null) {
					return null;
				} else {
					if (model.version < 13) {
						model.scale(2);
					}

					if (-1 != secondId) {
						ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
						if (secondModel.version < 13) {
							secondModel.scale(2);
						}

						ModelBuilder[] parts;
						if (-1 != thirdId) {
							ModelBuilder thirdModel = ModelBuilder.load(this.runtime.modelStore, thirdId, 0);
							if (thirdModel.version < 13) {
								thirdModel.scale(2);
							}

							parts = new ModelBuilder[]{model, secondModel, thirdModel};
							model = new ModelBuilder(parts, 3);
						} else {
							parts = new ModelBuilder[]{model, secondModel};
							model = new ModelBuilder(parts, 2);
						}
					}

					if (!primary && (this.secondaryOffsetX * -1603185237 != 0 || 1994330087 * this.secondaryOffsetY != 0 || 0 != this.secondaryOffsetZ * 389775573)) {
						model.translate(this.secondaryOffsetX * -1603185237, 1994330087 * this.secondaryOffsetY, 389775573 * this.secondaryOffsetZ);
					}

					if (primary && (0 != this.primaryOffsetX * 1809785821 || 0 != this.primaryOffsetY * 1359237897 || this.primaryOffsetZ * -1888994087 != 0)) {
						model.translate(1809785821 * this.primaryOffsetX, 1359237897 * this.primaryOffsetY, this.primaryOffsetZ * -1888994087);
					}

					if (null != this.recolorFrom) {
						short[] recolors;
						if (null != override && null != override.xScales) {
							recolors = override.xScales;
						} else {
							recolors = this.recolorTo;
						}

						for (int index = 0; index < this.recolorFrom.length; index++) {
							model.recolor(this.recolorFrom[index], recolors[index]);
						}
					}

					if (null != this.textureFrom) {
						short[] retextures;
						if (null != override && override.yScales != null) {
							retextures = override.yScales;
						} else {
							retextures = this.textureTo;
						}

						for (int index = 0; index < this.textureFrom.length; index++) {
							model.retexture(this.textureFrom[index], retextures[index]);
						}
					}

					return model;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.z(" + (')'));
		}
	}

	/**
	 * Same lookup as getStringParam without the wrapper.
	 */
	public String getStringParamX(int key, String defaultValue) {
		if (this.params == null) {
			return defaultValue;
		} else {
			CacheNode node = (CacheNode) this.params.findNode(key);
			return null == node ? defaultValue : (String) node.value;
		}
	}

	/**
	 * Same lookup as getStringParam without the wrapper.
	 */
	public String getStringParamY(int key, String defaultValue) {
		if (this.params == null) {
			return defaultValue;
		} else {
			CacheNode node = (CacheNode) this.params.findNode(key);
			return null == node ? defaultValue : (String) node.value;
		}
	}

	/**
	 * Same lookup as getStringParam without the wrapper.
	 */
	public String getStringParamZ(int key, String defaultValue) {
		if (this.params == null) {
			return defaultValue;
		} else {
			CacheNode node = (CacheNode) this.params.findNode(key);
			return null == node ? defaultValue : (String) node.value;
		}
	}

	/**
	 * Same as buildModel without the wrapper.
	 */
	public final ModelBuilder buildModelSimpleAlt(boolean primary, FrameTransform override) {
		int firstId;
		int secondId;
		if (primary) {
			if (null != override && null != override.yDeltas) {
				firstId = override.yDeltas[0];
				secondId = override.yDeltas[1];
			} else {
				firstId = -1192610411 * this.primaryHeadModelA;
				secondId = this.primaryHeadModelB * 1001350043;
			}
		} else if (null != override && null != override.xDeltas) {
			firstId = override.xDeltas[0];
			secondId = override.xDeltas[1];
		} else {
			firstId = this.secondaryHeadModelA * 1081408585;
			secondId = this.secondaryHeadModelB * 1645806285;
		}

		if (-1 == firstId) {
			return null;
		} else {
			ModelBuilder model = ModelBuilder.load(this.runtime.modelStore, firstId, 0);
			if (model.version < 13) {
				model.scale(2);
			}

			if (-1 != secondId) {
				ModelBuilder secondModel = ModelBuilder.load(this.runtime.modelStore, secondId, 0);
				if (secondModel.version < 13) {
					secondModel.scale(2);
				}

				ModelBuilder[] parts = new ModelBuilder[]{model, secondModel};
				model = new ModelBuilder(parts, 2);
			}

			if (null != this.recolorFrom) {
				short[] recolors;
				if (override != null && null != override.xScales) {
					recolors = override.xScales;
				} else {
					recolors = this.recolorTo;
				}

				for (int index = 0; index < this.recolorFrom.length; index++) {
					model.recolor(this.recolorFrom[index], recolors[index]);
				}
			}

			if (null != this.textureFrom) {
				short[] retextures;
				if (override != null && null != override.yScales) {
					retextures = override.yScales;
				} else {
					retextures = this.textureTo;
				}

				for (int index = 0; index < this.textureFrom.length; index++) {
					model.retexture(this.textureFrom[index], retextures[index]);
				}
			}

			return model;
		}
	}

	/**
	 * Without bounds checks: when the array exists, an index outside 0 to 5 throws.
	 */
	public int getVarbitIndexOnly(int index) {
		return null == this.varbitIndices ? -1 : this.varbitIndices[index];
	}

	/**
	 * Without bounds checks: when the array exists, an index outside 0 to 4 throws.
	 */
	public int getVarpIndexOnly(int index) {
		return null == this.varpIndices ? -1 : this.varpIndices[index];
	}

	// Picks a coordinate for the given quarter-turn rotation within an 8-wide grid.
	public static int rotateIndex(int x, int y, int rotation, byte dummy) {
		try {
			// Only the low two bits count, so rotation 5 acts like 1 and -1 like 3. With x = 2 and
			// y = 5, turns 0 to 3 give 2, 5, 5 and 2.
			int turn = rotation & 3;
			if (0 == turn) {
				return x;
			} else if (turn == 1) {
				return y;
			} else {
				return 2 == turn ? 7 - x : 7 - y;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "zh.y(" + (')'));
		}
	}

	/** The name the use-on check calls getIntParam by. */
	public int resolveParam(int key, int defaultValue, byte dummy) {
		return this.getIntParam(key, defaultValue, dummy);
	}

	/** Same as resolveParam. */
	public int getParam(int key, int defaultValue, byte dummy) {
		return this.getIntParam(key, defaultValue, dummy);
	}

	/** The cursor of ground action index, or -1 for the default cursor. */
	public int getActionCursor(int index, int dummy) {
		// Unlike getVarbitIndex, this checks bounds, so a negative or too large index gives -1
		// instead of throwing.
		return null == this.varbitIndices || index < 0 || index >= this.varbitIndices.length ? -1 : this.varbitIndices[index];
	}

	/** Same as getActionCursor. */
	public int getActionColor(int index, int dummy) {
		return this.getActionCursor(index, dummy);
	}

	/** Same as resolveParam. */
	public int resolveValue(int key, int defaultValue, byte dummy) {
		return this.getIntParam(key, defaultValue, dummy);
	}
}
