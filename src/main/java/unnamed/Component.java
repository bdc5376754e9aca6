/*
 * Holds one interface component's decoded definition plus the script hooks set at run time, and
 * statically manages the per-group component cache and four shared render caches. init sizes
 * groupCache and IntSlotNode.flagTable, loadGroup fills a group through StatTable.load, and
 * decodeGroup creates each Component, sets its componentId and calls decode; getDef then resolves
 * ids whose top 16 bits pick the group. The model, texture, shape and composite loaders each look
 * up one cache under a key packed from fields, and most report lookup failure through lastMiss.
 * Int fields are held scaled, written through one multiplier and read through another, so new code
 * must reuse each field's pair.
 */
package unnamed;

public class Component {
    /**
     * One-byte arrays, one per slot of the 11-slot table decode reads, each holding the second
     * plain byte of that slot's entry; null when the component's slot table is empty, and slots
     * the table doesn't name stay null.
     */
    public byte[][] secondaryBytes;
    /**
     * Replacement colours paired by index with colorFrom; the pair setters allocate both arrays
     * together with maxColors entries, so they share one length, and the model builders feed both
     * into the cache CRC and into recolor.
     */
    short[] colorTo;
    /** Drag render mode 2 (the dragged component is drawn elsewhere, not in place); see defaultOffsetZ. */
    public static int hashSeed;
    /** Drag render mode 3 (the component keeps its layout position while dragged); see defaultOffsetZ. */
    public static int keySeed;
    public int width;
    public int height;
    public boolean filled;
    public boolean tiled;
    public boolean boxVisible;
    public boolean lineAscending;
    public boolean chFlag;
    public boolean depthTestOff;
    public boolean customLighting;
    public boolean dirty;
    public boolean displayFlag;
    public boolean scatteredText;
    public boolean enabled;
    public boolean flagV;
    /** A yes/no setting scripts give the component (ClientLoop.decodeBooleanFlag, ops 1103 and its if_ form). */
    public boolean flag;
    public boolean flagged;
    public boolean modelUsesPlayerLook;
    public boolean hasListener;
    public boolean iconUsesPlayerLook;
    public boolean listenersChanged;
    /**
     * Hooks two script ops set (EntitySyncManager): the load listener, which is also the first
     * hook list the decoder reads, and the click listener, with the click hook's trigger ids.
     */
    public Object[] loadListener, clickListener;
    /** Whether the mouse was on the component at the last input pass (InterfaceInput). */
    public boolean hovered;
    /**
     * Runtime-only hooks (handler and arguments) with no decoded slot: scriptHook is queued when
     * the component is resized (KindType), scriptData when a selected item is used on it. The
     * set-hook ops EventDispatcher2.dispatch and EntityType2.apply set them (ComponentHooks).
     */
    public Object[] scriptHook, scriptData;
    public int[] clickTriggers;
    /**
     * A value the server sets for a range of an interface's children (ClientOpRunner) and scripts
     * read back (Mode); read as flags * 1888339813.
     */
    public int flags;
    public boolean nameChanged;
    public boolean textChanged;
    public String text;
    public String name;
    public String label;
    public String continueText;
    /** A script hook's arguments (set with dirty by its set op, ScriptOpcodes). */
    public Object[] displayText;
    public int resolvedOffset;
    public int resolvedLayer;
    public int bkType;
    public int cyLight;
    public int scrollX;
    public int bmModelId;
    public int boxLayer;
    public int bwCount;
    public int cbValue;
    public int ciValue;
    public int tintAmount;
    public int tintHue;
    public int cmValue;
    public int scrollY;
    public int tintSaturation;
    public int cqValue;
    public int tintLightness;
    public int cvValue;
    public int dhValue;
    public int djValue;
    public int dwValue;
    public int boundsSlot;
    public int geValue;
    public int giValue;
    public int itemQuantity;
    /** Id of the remote image the component shows, -1 for none; read as remoteImageId * -1778331413. */
    public int remoteImageId;
    public int heightDivisor;
    public int drawCycle;
    public int id;
    public int lightIntensity;
    public int selectId;
    public int targetOption;
    public int widthDivisor;
    public Object[] cachedObjects;
    public int offsetZ;
    public static int stateCounter;
    public static int cycleCounter;
    public int color;
    public Object[] cachedModels;
    public static int timeStamp;
    public static int lookupSalt;
    public int sizeY;
    public boolean hasTypeFlag;
    public Animator ownerDef;
    public String debugName;
    /**
     * Upper bound on colour and texture replacement pairs: every pair setter ignores an index of 5
     * or more and allocates its arrays with exactly this many entries, so unused trailing pairs
     * hold 0 and still take part in the model CRC.
     */
    public static final int maxColors = 5;
    /**
     * One ComponentSpec per group of Platform.store, indexed by component id >> 16; init,
     * allocateGroups and resetGroups replace the whole array, which drops every loaded group, and
     * a null slot means the group hasn't been loaded or was unloaded.
     */
    public static ComponentSpec[] groupCache;
    /**
     * The store ModelBuilder.create reads model data from when modelType is 1; init sets it, so
     * model building needs init to have run first.
     */
    static ResourceCache2 contextStore;
    /**
     * Sprite textures built by buildTexture and its copies, keyed on the texture settings and
     * charged by pixel count times 4 through insert; the static block creates it with 6000000 and
     * 200.
     */
    public static HashCache cacheLarge;
    public static int indexSalt;
    /**
     * Composite scene nodes from loadComposite, keyed on the four 16-bit composite parts; created
     * with size 4.
     */
    static HashCache cacheSmall;
    /**
     * Built modelType 1 models, keyed on context, model type, model id and the recolour CRC;
     * setPhase and its copies clear it because those models were built with the previous
     * LinkedNode4.counter.
     */
    public static HashCache cacheMedium;
    /**
     * The two caches the console's cache-size command prints: cacheLarge (the sprite textures,
     * charged by size) and cacheMedium (the built models), under the names it uses.
     */
    public static HashCache primaryCache, secondaryCache;
    /**
     * Shared result flag of the latest model, texture or font load: set false (or straight to the
     * lookup result) at the start, then true when a lookup the load depends on returned null. It
     * stays false for nulls that come from the component itself, such as modelType 0, modelId -1
     * or a missing frame, so callers can tell "nothing to draw" from "source not available". Being
     * static, it must be read right after the call it describes.
     */
    public static boolean lastMiss;
    /**
     * Read by decode only when the category byte has its top bit 0x80 set; otherwise decode leaves
     * it as it was.
     */
    public String sourceName;
    public String nameText;
    public boolean spriteFlushed;
    /**
     * decodeGroup writes (file + (group << 16)) through multiplier -190367937, and the code reads
     * it as 987248831 * componentId. decode uses the high 16 bits of the read value for
     * ambientLight, so this field must be set before decode runs.
     */
    public int componentId = 190367937;
    /**
     * The component's kind: decode reads an extra block of fields only for kinds 0, 3, 4, 5, 6 and
     * 9, after clearing the 0x80 source-name bit from the byte.
     */
    public int category;
    public int secondaryExtent;
    public boolean hasAnimFlag;
    public byte wallFlag;
    /**
     * The 19th hook list decode reads, counting firstScript as the first; resetDynamic clears it
     * with the others.
     */
    public Object[] cachedRects;
    /**
     * The 17th hook list decode reads; resetDynamic clears it with the others.
     */
    public Object[] cachedAdd;
    public boolean flagSolid;
    public int reservedOps;
    public int blockOffset;
    public int blockLayer;
    public int rotation;
    public int lightLevel;
    public static int updateSalt;
    public Component[] childDefs;
    public byte interactType;
    public static int drawSalt;
    public int ambientLight;
    /**
     * Bit 0x1 of the flags byte that follows ambientLight in decode, read for every layout.
     */
    public boolean clipFlag;
    public int colorCount;
    /**
     * Read as an unsigned short only when SyncBase.test accepts the settings mask; 65535 stores
     * the constructor default instead, the same rule as altLinkIdx.
     */
    public int altAnimIdx;
    /**
     * Read only for layouts with version >= 0; 65535 stores the constructor default instead.
     */
    public int scaleIndex;
    public int sizeZ;
    public int offsetX;
    public int contourLevel;
    /**
     * primaryExtent and secondaryExtent are read as unsigned shorts only in the category 0 block;
     * components of other categories keep 0.
     */
    public int primaryExtent;
    public static int itemSalt;
    public static int widthSalt;
    /**
     * Second of the five trigger-id lists decode reads last; resetDynamic nulls it and zeroes
     * secondTriggerCount together.
     */
    public int[] secondTriggerList;
    public int wallKind;
    public int rotationStep;
    /**
     * The 20th hook list decode reads; resetDynamic clears it with the others.
     */
    public Object[] cachedSounds;
    public int usageCount;
    public int priority;
    public boolean spriteLowBit;
    public int markerLevel;
    /**
     * Category 5 colour: when non-zero, buildTexture writes it into the image with alpha
     * 0xFF000000 and, if markerLevel is 0, sets marker 1; it also fills the texture key from bit
     * 40 upward.
     */
    public int spriteColor;
    /**
     * Category 5 byte compared with 1; buildTexture closes the reader when it is set, and it
     * occupies bit 38 of the texture key.
     */
    public boolean spriteClosed;
    public int renderStyle;
    /**
     * Bit 0x2 of the category 5 flags byte; it occupies bit 35 of the texture key.
     */
    public boolean spriteHighBit;
    /**
     * Defaults to true and is read only when version >= 3, so components in older layouts keep
     * true.
     */
    public boolean extendedFlag;
    /**
     * Chooses the build path in buildModel: 1 builds from contextStore and caches, 2 and 6 go
     * through provider, 3 and 7 through the passed frame, 4 through runtime's location; 0 and any
     * other value give null. decode for category 6 assigns it the same constant the constructor
     * uses.
     */
    public int modelType;
    /**
     * Model source id for buildModel; type 7 splits its read value into a high and a low 16-bit
     * half.
     */
    public int modelId;
    /**
     * Passed on only by type 7 model builds, after the two halves of modelId.
     */
    public int modelParam;
    public static final int maxShift = 2;
    public int extraCount;
    /**
     * Drag render mode 0, the default for offsetZ: drawn at the drag position, half transparent.
     * sizeSalt, hashSeed and keySeed hold modes 1 to 3, all kept encoded.
     */
    public static int defaultOffsetZ = 0;
    public int modelAngleX;
    public int modelAngleY;
    public int textSpacing;
    /**
     * Read only in the category 6 block and only when kindFlag is non-zero.
     */
    public int kindValue;
    public int modelOffsetY;
    public int modelOffsetZ;
    public static final int maxSides = 4;
    public int modelAngleZ;
    /**
     * Read only in the category 6 block and only when tileFlag is non-zero.
     */
    public int tileValue;
    public boolean modelSecondaryFlag;
    public boolean modelTertiaryFlag;
    /**
     * Clip shapes from buildShape and its copies, keyed on componentId and shapeKey and checked
     * against the current textureId; created with size 8.
     */
    static HashCache cacheTiny;
    /**
     * Colours to replace in a modelType 1 model, paired with colorTo; null means none, while
     * non-null adds 0x4000 to the build flags and feeds the cache CRC.
     */
    short[] colorFrom;
    public Object[] cachedInts;
    public WidgetRenderer modelLoader;
    /**
     * Texture replacements paired with recolorFrom for retexture; like the colour pairs they are
     * capped at maxColors, and their presence adds 0x8000 to the build flags.
     */
    short[] recolorTo;
    public int layoutWidth;
    public int layoutHeight;
    public int layoutX;
    public Object[] ninthSpareScript;
    public boolean renderedFlag;
    public int layoutY;
    /**
     * Category 5 image id, read as a signed short: the image in ScriptRunner.template that
     * buildTexture and buildShape load, and the revision a cached clip shape must match to be
     * reused.
     */
    public int textureId;
    public int viewX;
    /**
     * Lower 32 bits of the clip shape cache key, beside componentId in the upper 32.
     */
    public int shapeKey = 1727809027;
    public int viewY;
    public Object[] thirteenthScript;
    public int baseAlpha;
    public int lineSpacing;
    /**
     * Category 4 font id, read as a big-endian int; loadAnim and loadModel pass it to the
     * FontLoader.
     */
    public int animId;
    public int borderWidth;
    /**
     * Category 4 text, read as a C string; the constructor starts it as the empty string.
     */
    public String animName;
    public int textModeX;
    public int textModeY;
    public Object[] twentyFirstScript;
    public static final int maxChannels = 5;
    public int textExtra;
    public static int eventSalt;
    /**
     * Pairs the settings mask with the linked id decode resolves; the constructor starts it at
     * ComponentEvents.EMPTY so components that were never decoded still have an instance.
     */
    public ComponentEvents events;
    /**
     * Set by decode when any slot entry's first byte is non-zero; decode never sets it back to
     * false.
     */
    public boolean hasLayer;
    /**
     * First plain byte of each slot entry, as one-element arrays indexed by slot like layerIndex.
     */
    public byte[][] byteGroups;
    public static int sizeSalt = 364674079;
    /**
     * Per slot, the 12-bit value of its entry, -1 when the value is 4095; entries for slots the
     * table skips stay 0.
     */
    public int[] layerIndex;
    public int[] shapeData;
    public int spriteRotation;
    public static final int maxLayers = 1;
    public int fourthTriggerCount;
    public Object[] ninthScript;
    public static final int maxDepth = 8;
    public String resourceName;
    /**
     * Unsigned short read right after the category byte and any source name.
     */
    public int headerValue = 0;
    public String actionName;
    /**
     * Sparse op table indexed by op slot: decode pre-fills slots with no op with -1, and setOpAt
     * does the same for the gap when it grows an existing array.
     */
    public int[] ops;
    public int linkedIndex;
    public Component parentDef;
    /** The height mode KindType.adjustDimensions lays the component out by (0 absolute, 1 parent less blockLayer, 2 a 1/16384 fraction, 4 aspect). */
    public byte tileFlag;
    /**
     * Reset to 0 together with firstTriggerList by resetDynamic and by the constructor.
     */
    public int firstTriggerCount;
    public boolean textFlag;
    short[] recolorFrom;
    /**
     * Set true by readObjectArray whenever it returns a non-empty hook list; nothing here sets it
     * back to false.
     */
    public boolean parsed;
    public Object[] firstScript;
    public int fillOpacity;
    public Object[] fourteenthScript;
    public Object[] fifteenthScript;
    public Object[] sixteenthScript;
    public Object[] secondScript;
    public Object[] twelfthScript;
    public Object[] thirdScript;
    public Object[] twelfthSpareScript;
    /** The hook run when target mode is entered on this component (ArraySorter2.applyComponentState); set by InitTasks.run. */
    public Object[] targetEnterHandler;
    public Object[] eighteenthScript;
    public Object[] fifthScript;
    public Object[] fourthScript;
    public Object[] sixthScript;
    /**
     * First of the five trigger-id lists that end the decoded data, each a count byte then signed
     * shorts, null when the count is 0.
     */
    public int[] firstTriggerList;
    public Object[] seventhScript;
    /**
     * Allocated with 11 entries alongside the other slot arrays when the slot table is non-empty;
     * decode itself writes none of its entries.
     */
    public int[] slotValues;
    public Object[] eighthScript;
    public int[] thirdTriggerList;
    public static int orderSalt;
    public int[] fourthTriggerList;
    /**
     * resetDynamic and clearDynamic put back the same value the constructor stores.
     */
    public int resetStamp;
    public int[] fifthTriggerList;
    public Object[] firstSpareScript;
    /**
     * Script listeners (handler and arguments, as GameConstants.buildArgumentArray builds them)
     * that the script ops FontSize.setInputText, WidgetRenderer.setTextOwner and
     * ViewBounds.processStringOperand store; opListener is the op listener, whose presence makes
     * the component's ops show in the menu even when not enabled.
     */
    public Object[] cachedArgs;
    public Object[] formatArguments;
    public Object[] opListener;
    /**
     * Hook argument arrays three more runtime-only script ops set (Priority.setDisplayName,
     * OverlayHandler.apply and ComponentLookup2.applyStringArgument): like the spare hooks, no
     * decoded slot holds them, and resetDynamic clears them with the others.
     */
    public Object[] cachedZ, cachedArguments, listenerArgs;
    /** The argument array ModelLoader3.setTextArgument builds, runtime-only like the three above. */
    public Object[] scriptArguments;
    public int[] spareTriggerList;
    public int frameIndex;
    public boolean layoutFlag;
    public Object[] eleventhScript;
    public int frameTime;
    public Object[] secondSpareScript;
    public Object[] thirdSpareScript;
    public Object[] fourthSpareScript;
    public int modelScale;
    public Object[] sixthSpareScript;
    public Object[] seventhSpareScript;
    public Object[] eighthSpareScript;
    /** The width mode KindType.adjustDimensions lays the component out by (as tileFlag, with blockOffset). */
    public byte kindFlag;
    public static int renderSalt;
    public Object[] tenthSpareScript;
    public int hoverColor;
    public int transparency;
    public Object[] eleventhSpareScript;
    public int modelOffsetX;
    /**
     * Params by key, a NodeHashTable with 16 buckets created on first use: int params as
     * ConfigEntry2 whose delay holds the scaled value, string params as CacheNode; null until
     * decode or a setter adds an entry.
     */
    NodeHashTable paramMap;
    public int cycleStamp;
    public int cycleOffset;
    /**
     * Menu action strings by index, from decode (up to 15, the low nibble of the count byte) or
     * from the action setters, which grow the array on demand.
     */
    public String[] actionNames;
    public int queueSize;
    public boolean pendingFlag;
    /**
     * Composite source id; a read value of -1 means none, in which case loadComposite returns null
     * without touching cacheSmall.
     */
    public int compositeId;
    public int dragState;
    public int dragX;
    /**
     * compositeHigh, compositeMid and compositeLow are the other three 16-bit parts of the
     * composite cache key and build request.
     */
    public int compositeHigh;
    public int compositeMid;
    public int compositeLow;
    public int targetIndex;
    public int modelExtraId;
    /**
     * Defaults to true and is read only when version >= 2; loadAnim and loadAnimFrame pass it to
     * loader.fetch.
     */
    public boolean fetchFlag;
    /**
     * Child components by index, as getChild and its copies return them.
     */
    public Component[] children;
    public int altLinkIdx;
    public boolean markedFlag;
    public boolean dirtyFlag;
    public Object[] tenthScript;
    public int secondTriggerCount;
    public int thirdTriggerCount;
    public Object[] fifthSpareScript;
    public int fifthTriggerCount;
    public int spareTriggerCount;
    public int updateStamp;
    public int refreshStamp;
    public int[] extraInts;
    /**
     * Reused by applyMaterials across calls; a new one is acquired only when this is null or
     * disposed.
     */
    public AnimationModel highlight;
    /**
     * Passed to the provider builders for modelType 2 and 6.
     */
    public ArrayHolder holder;
    
    /**
     * Returns the composite scene node, building it on a cache miss: null when compositeId reads
     * -1, otherwise the node in cacheSmall under a key from the four parts, or, when absent,
     * whatever cache.buildModelChecked returns, which is then stored under that key.
     * loadCompositeSafe runs the same steps inside the RuntimeException wrapper.
     */
    public SceneNode2 loadComposite(final ModelCache3 cache, final ResourceCache3 resources) {
        if (-1 == this.compositeId * 806603907) {
            return null;
        }
        // four 16-bit parts packed into one cache key
        final long key = (this.compositeHigh * 2033767339 & 0xFFFFL) << 48 | (this.compositeMid * 1342730083 & 0xFFFFL) << 32 | (this.compositeLow * 324029131 & 0xFFFFL) << 16 | this.compositeId * 806603907 & 0xFFFFL;
        SceneNode2 node = (SceneNode2)Component.cacheSmall.take(key);
        if (node == null) {
            node = cache.buildModelChecked(this.compositeId * 806603907, this.compositeHigh * 2033767339, this.compositeMid * 1342730083, this.compositeLow * 324029131, resources, -2109653240);
            Component.cacheSmall.add(node, key);
        }
        return node;
    }
    
    /**
     * Reads one component definition in a fixed order: version, category, shared header, a block
     * chosen by category, settings mask, slot table, resource name, actions and ops, action name,
     * three bytes and name text, linked ids, scale index, params, 21 hook lists and 5 trigger
     * lists. Each read advances the buffer, so adding, dropping or reordering one shifts
     * everything after it. componentId must already be set. A RuntimeException is rethrown through
     * ExceptionWrapper with a fixed label; decodeAlt reads the same layout unwrapped.
     */
    void decode(final Buffer buffer, final int opaque) {
        try {
            int version = buffer.readUnsignedByte(275397242);
            // Version 255 marks the older layout and becomes -1, so the later version >= 0 checks
            // skip the fields it lacks and the category 0 block reads hasTypeFlag from a byte of
            // its own instead.
            if (version == 255) {
                version = -1;
            }
            this.category = buffer.readUnsignedByte(275397242) * 1366677119;
            // The category byte's top bit announces a source name after it: byte 0x85 gives
            // category 5 and reads sourceName, while 0x05 gives category 5 and reads no name.
            if ((-1959794305 * this.category & 0x80) != 0x0) {
                this.category = (-1959794305 * this.category & 0x7F) * 1366677119;
                this.sourceName = buffer.readCString(-1377205580);
            }
            this.headerValue = buffer.readUnsignedShort(793046432) * -908079365;
            this.sizeZ = buffer.readSignedByte((byte)-72) * 560392429;
            this.wallKind = buffer.readSignedByte((byte)-92) * 2113339473;
            this.blockOffset = buffer.readUnsignedShort(700201091) * 819325953;
            this.blockLayer = buffer.readUnsignedShort(1628765389) * -2109739887;
            // kindFlag and tileFlag are the width and height modes, and they also decide below
            // whether a category 6 component reads kindValue and tileValue.
            this.kindFlag = buffer.readByte((byte)8);
            this.tileFlag = buffer.readByte((byte)8);
            this.interactType = buffer.readByte((byte)8);
            this.wallFlag = buffer.readByte((byte)8);
            this.ambientLight = buffer.readUnsignedShort(758845235) * 1628673787;
            // 65535 means no value and stores the constructor's default; any other value is added
            // to the high 16 bits of the read componentId, so with componentId 0x00030007 a value
            // of 12 becomes 0x0003000C. This is why decodeGroup sets componentId before calling
            // decode.
            if (128386099 * this.ambientLight == 65535) {
                this.ambientLight = -1628673787;
            }
            else {
                this.ambientLight = (128386099 * this.ambientLight + (987248831 * this.componentId & 0xFFFF0000)) * 1628673787;
            }
            // Bit 0x1 sets clipFlag for every layout; bit 0x2 sets hasTypeFlag only when version
            // >= 0.
            final int flags1 = buffer.readUnsignedByte(275397242);
            this.clipFlag = ((flags1 & 0x1) != 0x0);
            if (version >= 0) {
                this.hasTypeFlag = ((flags1 & 0x2) != 0x0);
            }
            // Category 0 adds two extents and, in the older layout only, a separate byte compared
            // with 1 for hasTypeFlag.
            if (-1959794305 * this.category == 0) {
                this.primaryExtent = buffer.readUnsignedShort(978450720) * -1941680461;
                this.secondaryExtent = buffer.readUnsignedShort(1162918875) * 444685103;
                if (version < 0) {
                    this.hasTypeFlag = (buffer.readUnsignedByte(275397242) == 1);
                }
            }
            // Category 5 carries the image settings buildTexture and buildShape use: image id,
            // rotation, a flags byte, render style, marker level, colour, the close and flush
            // switches, a second colour and, from version 3, extendedFlag.
            if (-1959794305 * this.category == 5) {
                this.textureId = buffer.readShort((short)255) * -1868502163;
                this.spriteRotation = buffer.readUnsignedShort(-58721299) * 1128014915;
                final int flags2 = buffer.readUnsignedByte(275397242);
                this.spriteLowBit = ((flags2 & 0x1) != 0x0);
                this.spriteHighBit = (0x0 != (flags2 & 0x2));
                this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
                this.markerLevel = buffer.readUnsignedByte(275397242) * -1156950627;
                this.spriteColor = buffer.readShort((short)255) * -1787671235;
                this.spriteClosed = (buffer.readUnsignedByte(275397242) == 1);
                this.spriteFlushed = (buffer.readUnsignedByte(275397242) == 1);
                this.color = buffer.readShort((short)255) * -1193037289;
                if (version >= 3) {
                    this.extendedFlag = (buffer.readUnsignedByte(275397242) == 1);
                }
            }
            // Category 6 switches modelType to the constructor's value, then reads model id and a
            // flags byte. Bit 0x1 selects a transform layout without Z offset and with scale as an
            // unsigned short; otherwise bit 0x2 selects one with a Z offset and a signed-byte
            // scale; with neither bit no transform fields are read and the defaults stay.
            // modelExtraId follows in every case.
            if (this.category * -1959794305 == 6) {
                this.modelType = -1161339683;
                this.modelId = buffer.readIntBig((byte)-46) * -626239009;
                final int flags3 = buffer.readUnsignedByte(275397242);
                final int extended = ((flags3 & 0x1) == 0x1) ? 1 : 0;
                this.hasAnimFlag = ((flags3 & 0x2) == 0x2);
                this.modelSecondaryFlag = (0x4 == (flags3 & 0x4));
                this.modelTertiaryFlag = (0x8 == (flags3 & 0x8));
                if (extended != 0) {
                    this.modelOffsetX = buffer.readSignedByte((byte)-128) * -743738761;
                    this.modelOffsetY = buffer.readSignedByte((byte)-36) * 480763673;
                    this.modelAngleX = buffer.readUnsignedShort(1462974155) * -2019597881;
                    this.modelAngleY = buffer.readUnsignedShort(1960250699) * 2060914593;
                    this.modelAngleZ = buffer.readUnsignedShort(1980803312) * -674821181;
                    this.modelScale = buffer.readUnsignedShort(1698096030) * -841854953;
                }
                else if (this.hasAnimFlag) {
                    this.modelOffsetX = buffer.readSignedByte((byte)-97) * -743738761;
                    this.modelOffsetY = buffer.readSignedByte((byte)-50) * 480763673;
                    this.modelOffsetZ = buffer.readSignedByte((byte)-32) * -1953828487;
                    this.modelAngleX = buffer.readUnsignedShort(-172919876) * -2019597881;
                    this.modelAngleY = buffer.readUnsignedShort(1397867139) * 2060914593;
                    this.modelAngleZ = buffer.readUnsignedShort(957105461) * -674821181;
                    this.modelScale = buffer.readSignedByte((byte)-58) * -841854953;
                }
                this.modelExtraId = buffer.readIntBig((byte)-6) * 2135416039;
                if (this.kindFlag != 0) {
                    this.kindValue = buffer.readUnsignedShort(-303477241) * -2040417591;
                }
                if (this.tileFlag != 0) {
                    this.tileValue = buffer.readUnsignedShort(313975130) * -1168323141;
                }
            }
            // Category 4 holds text: font id, fetchFlag from version 2, the string, two mode
            // bytes, spacing, a flag byte compared with 1, colour, render style and, from version
            // 0, textExtra.
            if (4 == this.category * -1959794305) {
                this.animId = buffer.readIntBig((byte)-50) * 1942786023;
                if (version >= 2) {
                    this.fetchFlag = (buffer.readUnsignedByte(275397242) == 1);
                }
                this.animName = buffer.readCString(-1377205580);
                this.textModeX = buffer.readUnsignedByte(275397242) * -412917447;
                this.textModeY = buffer.readUnsignedByte(275397242) * 548995545;
                this.textSpacing = buffer.readUnsignedByte(275397242) * -1908966649;
                this.textFlag = (buffer.readUnsignedByte(275397242) == 1);
                this.color = buffer.readShort((short)255) * -1193037289;
                this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
                if (version >= 0) {
                    this.textExtra = buffer.readUnsignedByte(275397242) * -805377739;
                }
            }
            // Categories 3 and 9 each carry a colour and a flag byte compared with 1; category 3
            // adds a render style after them, category 9 a rotation step before them.
            if (this.category * -1959794305 == 3) {
                this.color = buffer.readShort((short)255) * -1193037289;
                this.filled = (buffer.readUnsignedByte(275397242) == 1);
                this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
            }
            if (9 == -1959794305 * this.category) {
                this.rotationStep = buffer.readUnsignedByte(275397242) * -293526611;
                this.color = buffer.readShort((short)255) * -1193037289;
                this.flagSolid = (buffer.readUnsignedByte(275397242) == 1);
            }
            // Kept in a local because it gates the linked-id shorts below and goes into events
            // only once linkedId is known.
            final int settingsMask = buffer.readSmartInt(-1198083592);
            // Slot table: each entry starts with a header byte whose high nibble is the slot plus
            // one and whose low nibble joins the next byte as a 12-bit value, followed by two
            // plain bytes; a zero header ends it. Header 0x23 then 0x45 gives slot 1 and value
            // 0x345. The four slot arrays are allocated only when the first header is non-zero, so
            // they stay null for an empty table.
            int slotHeader = buffer.readUnsignedByte(275397242);
            if (0 != slotHeader) {
                this.byteGroups = new byte[11][];
                this.secondaryBytes = new byte[11][];
                this.layerIndex = new int[11];
                this.slotValues = new int[11];
                while (slotHeader != 0) {
                    final int slot = (slotHeader >> 4) - 1;
                    int value = (slotHeader << 8 | buffer.readUnsignedByte(275397242)) & 0xFFF;
                    // 4095, the all-ones 12-bit value, is stored as -1.
                    if (value == 4095) {
                        value = -1;
                    }
                    final byte firstByte = buffer.readByte((byte)8);
                    if (0 != firstByte) {
                        this.hasLayer = true;
                    }
                    final byte secondByte = buffer.readByte((byte)8);
                    this.layerIndex[slot] = value;
                    this.byteGroups[slot] = new byte[] { firstByte };
                    this.secondaryBytes[slot] = new byte[] { secondByte };
                    slotHeader = buffer.readUnsignedByte(275397242);
                }
            }
            this.resourceName = buffer.readCString(-1377205580);
            // One byte carries both counts, actions in the low nibble and ops in the high one, so
            // 0x23 gives 3 action names and 2 ops. Only the first two op entries are read, each a
            // slot byte and an unsigned short.
            final int countByte = buffer.readUnsignedByte(275397242);
            final int actionCount = countByte & 0xF;
            final int opCount = countByte >> 4;
            if (actionCount > 0) {
                this.actionNames = new String[actionCount];
                for (int index = 0; index < actionCount; ++index) {
                    this.actionNames[index] = buffer.readCString(-1377205580);
                }
            }
            // The array is sized from the first slot and pre-filled with -1, so the second entry's
            // slot must be no higher than the first's; the data lists the higher slot first.
            if (opCount > 0) {
                final int opIndex = buffer.readUnsignedByte(275397242);
                this.ops = new int[1 + opIndex];
                for (int index = 0; index < this.ops.length; ++index) {
                    this.ops[index] = -1;
                }
                this.ops[opIndex] = buffer.readUnsignedShort(455346138);
            }
            if (opCount > 1) {
                final int opIndex = buffer.readUnsignedByte(275397242);
                this.ops[opIndex] = buffer.readUnsignedShort(1800945171);
            }
            // An empty string becomes null, so callers test actionName for null rather than for
            // emptiness.
            this.actionName = buffer.readCString(-1377205580);
            if (this.actionName.equals("")) {
                this.actionName = null;
            }
            this.sizeY = buffer.readUnsignedByte(275397242) * 1271047965;
            this.offsetX = buffer.readUnsignedByte(275397242) * -221093259;
            this.offsetZ = buffer.readUnsignedByte(275397242) * 1756074587;
            this.nameText = buffer.readCString(-1377205580);
            // Stays -1 unless SyncBase.test accepts the mask; then linkedId, altLinkIdx and
            // altAnimIdx are read together, each with 65535 meaning none.
            int linkedId = -1;
            if (SyncBase.test(settingsMask, 601148749) != 0) {
                linkedId = buffer.readUnsignedShort(930934489);
                if (65535 == linkedId) {
                    linkedId = -1;
                }
                this.altLinkIdx = buffer.readUnsignedShort(518587625) * 1521117409;
                if (65535 == 38853409 * this.altLinkIdx) {
                    this.altLinkIdx = -1521117409;
                }
                this.altAnimIdx = buffer.readUnsignedShort(-257574) * 1400620135;
                if (65535 == 75306839 * this.altAnimIdx) {
                    this.altAnimIdx = -1400620135;
                }
            }
            if (version >= 0) {
                this.scaleIndex = buffer.readUnsignedShort(-200954531) * -631920149;
                if (65535 == this.scaleIndex * -88590653) {
                    this.scaleIndex = 631920149;
                }
            }
            // events pairs the mask with the linked id resolved above, -1 when absent.
            this.events = new ComponentEvents(settingsMask, linkedId);
            // From version 0 on, int params (smart key, signed short) then string params (smart
            // key, string) go into paramMap, which is created only when at least one param is
            // present.
            if (version >= 0) {
                final int intParamCount = buffer.readUnsignedByte(275397242);
                for (int index = 0; index < intParamCount; ++index) {
                    final int key = buffer.readSmartInt(410341410);
                    final int value = buffer.readShort((short)255);
                    if (this.paramMap == null) {
                        this.paramMap = new NodeHashTable(16);
                    }
                    this.paramMap.addNode(new ConfigEntry2(value), key);
                }
                final int stringParamCount = buffer.readUnsignedByte(275397242);
                for (int index = 0; index < stringParamCount; ++index) {
                    final int key = buffer.readSmartInt(1814072568);
                    final String text = buffer.readString((byte)1);
                    if (this.paramMap == null) {
                        this.paramMap = new NodeHashTable(16);
                    }
                    this.paramMap.addNode(new CacheNode(text), key);
                }
            }
            // The 21 hook lists follow in fixed order, the 11th only from version 0; loadListener
            // and firstScript start out as the same array, but a later assignment to one field
            // leaves the other pointing at the decoded list.
            this.loadListener = this.firstScript = this.readObjectArray(buffer, (byte)11);
            this.secondScript = this.readObjectArray(buffer, (byte)(-31));
            this.thirdScript = this.readObjectArray(buffer, (byte)107);
            this.fourthScript = this.readObjectArray(buffer, (byte)(-5));
            this.fifthScript = this.readObjectArray(buffer, (byte)52);
            this.sixthScript = this.readObjectArray(buffer, (byte)(-35));
            this.seventhScript = this.readObjectArray(buffer, (byte)(-48));
            this.eighthScript = this.readObjectArray(buffer, (byte)69);
            this.ninthScript = this.readObjectArray(buffer, (byte)22);
            this.tenthScript = this.readObjectArray(buffer, (byte)(-8));
            if (version >= 0) {
                this.eleventhScript = this.readObjectArray(buffer, (byte)(-12));
            }
            this.twelfthScript = this.readObjectArray(buffer, (byte)(-4));
            this.thirteenthScript = this.readObjectArray(buffer, (byte)(-27));
            this.fourteenthScript = this.readObjectArray(buffer, (byte)11);
            this.fifteenthScript = this.readObjectArray(buffer, (byte)15);
            this.sixteenthScript = this.readObjectArray(buffer, (byte)112);
            this.cachedAdd = this.readObjectArray(buffer, (byte)(-16));
            this.eighteenthScript = this.readObjectArray(buffer, (byte)(-6));
            this.cachedRects = this.readObjectArray(buffer, (byte)24);
            this.cachedSounds = this.readObjectArray(buffer, (byte)23);
            this.twentyFirstScript = this.readObjectArray(buffer, (byte)35);
            // Five trigger-id lists close the data; each count byte of 0 gives null.
            this.firstTriggerList = this.readIntArray(buffer, (short)262);
            this.secondTriggerList = this.readIntArray(buffer, (short)262);
            this.thirdTriggerList = this.readIntArray(buffer, (short)262);
            this.fourthTriggerList = this.readIntArray(buffer, (short)262);
            this.fifthTriggerList = this.readIntArray(buffer, (short)262);
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.m(").append(')').toString());
        }
    }
    
    /**
     * Reads one hook list: a count byte (0 gives null), then per entry a kind byte, 0 for a signed
     * short boxed as Integer and 1 for a C string. An entry of any other kind reads nothing more
     * and leaves its slot null. Returning a non-empty list also sets parsed.
     */
    Object[] readObjectArray(final Buffer buffer, final byte opaque) {
        try {
            final int count = buffer.readUnsignedByte(275397242);
            if (count == 0) {
                return null;
            }
            final Object[] values = new Object[count];
            for (int index = 0; index < count; ++index) {
                final int kind = buffer.readUnsignedByte(275397242);
                if (0 == kind) {
                    values[index] = new Integer(buffer.readShort((short)255));
                }
                else if (kind == 1) {
                    values[index] = buffer.readCString(-1377205580);
                }
            }
            this.parsed = true;
            return values;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.w(").append(')').toString());
        }
    }
    
    /**
     * Reads a count byte and that many signed shorts; a count of 0 gives null rather than an empty
     * array, so callers check for null. parseIntArray, loadIntArray and decodeIntArray do the same
     * without the wrapper.
     */
    int[] readIntArray(final Buffer buffer, final short opaque) {
        try {
            final int count = buffer.readUnsignedByte(275397242);
            if (count == 0) {
                return null;
            }
            final int[] values = new int[count];
            for (int index = 0; index < count; ++index) {
                values[index] = buffer.readShort((short)255);
            }
            return values;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.x(").append(')').toString());
        }
    }
    
    /**
     * Fetches the component's font through loader with animId and fetchFlag, and sets lastMiss to
     * whether the result was null; loadAnimFrame does the same inside the wrapper.
     */
    public SpriteDrawer loadAnim(final FontLoader loader, final ResourceCache2 decoder) {
        final SpriteDrawer drawer = (SpriteDrawer)loader.fetch(decoder, this.animId * 1051923415, false, this.fetchFlag, 486702387);
        Component.lastMiss = (drawer == null);
        return drawer;
    }
    
    public SpriteDrawer loadAnimFrame(final FontLoader loader, final ResourceCache2 decoder, final byte opaque) {
        try {
            final SpriteDrawer drawer = (SpriteDrawer)loader.fetch(decoder, this.animId * 1051923415, false, this.fetchFlag, -1858950866);
            Component.lastMiss = (drawer == null);
            return drawer;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.l(").append(')').toString());
        }
    }
    
    /**
     * Empties all four render caches at once; clearAllCaches does the same.
     */
    public static void clearCaches() {
        Component.cacheLarge.clear(1305942841);
        Component.cacheMedium.clear(-2003777162);
        Component.cacheTiny.clear(800989313);
        Component.cacheSmall.clear(-1377587837);
    }
    
    /**
     * Builds or fetches the component's model for ctx, the path chosen by modelType. Type 1 is the
     * only one cached here, in cacheMedium; the other types go to their builder on each call. null
     * comes back with lastMiss false for type 0, type 1 without a model id, types 3 and 7 without
     * a frame, or an unknown type, and with lastMiss true when a builder returns nothing.
     * createModel and makeModel repeat this without the wrapper.
     */
    public AnimSequence buildModel(final GraphicsContext ctx, int flags, final RenderSource source, final ScriptState2 state, final ModelProvider provider, final ModelDefinitions runtime, final DefinitionCache2 cache, final SpriteLoader spriteLoader, final EntryFilter filter, final Animator animator, final AnimationFrame2 frame, final int opaque) {
        try {
            Component.lastMiss = false;
            if (0 == -1704961163 * this.modelType) {
                return null;
            }
            if (this.modelType * -1704961163 == 1 && -1 == -671178209 * this.modelId) {
                return null;
            }
            if (-1704961163 * this.modelType == 1) {
                // The caller's flags are kept so the returned model is reset to them at the end,
                // while the build itself uses the wider set with the animator's channel flags and
                // the recolour bits.
                final int originalFlags = flags;
                if (animator != null) {
                    flags |= animator.getChannelFlags(-1544032350);
                }
                // CRC over the colour replacements, part of the cache key
                long crc = -1L;
                // Each replacement pair feeds four bytes into a table-driven CRC starting from -1:
                // source high, source low, target high, target low. The pair setters allocate
                // maxColors entries, so unused pairs feed zeros too, and the same pairs in the
                // same slots give the same key.
                final long[] crcTable = Buffer.crcTable;
                if (null != this.colorFrom) {
                    for (int index = 0; index < this.colorFrom.length; ++index) {
                        long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.colorFrom[index] >> 8) & 0xFFL)];
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorFrom[index]) & 0xFFL)]);
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index] >> 8) & 0xFFL)]);
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index]) & 0xFFL)]);
                        crc = step;
                    }
                    // Added only when colour pairs exist, as 0x8000 is for texture pairs below;
                    // both bits are part of what missingFlags checks against a cached model.
                    flags |= 0x4000;
                }
                if (null != this.recolorFrom) {
                    for (int index = 0; index < this.recolorFrom.length; ++index) {
                        long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.recolorFrom[index] >> 8) & 0xFFL)];
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorFrom[index]) & 0xFFL)]);
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index] >> 8) & 0xFFL)]);
                        step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index]) & 0xFFL)]);
                        crc = step;
                    }
                    flags |= 0x8000;
                }
                // Context id from bit 59, model type from bit 55, model id from bit 38, then the
                // low 38 bits of the CRC: context 1, type 1 and model 100 give (1 << 59) | (1 <<
                // 55) | (100 << 38) | (crc & 0x3FFFFFFFFF). Models that differ only in their
                // replacement pairs get separate entries.
                final long cacheKey = (long)(ctx.contextId * -1329256953) << 59 | (long)(this.modelType * -1704961163) << 55 | (long)(this.modelId * -671178209) << 38 | (crc & 0x3FFFFFFFFFL);
                AnimSequence model = (AnimSequence)Component.cacheMedium.take(cacheKey);
                // A cached model is reused only if missingFlags reports that it covers the
                // requested flags. Otherwise the flags are merged with the cached ones, so the
                // rebuilt model replaces the old entry and still serves earlier callers.
                if (null == model || ctx.missingFlags(model.getKey(), flags) != 0) {
                    if (null != model) {
                        flags = ctx.mergeFlags(flags, model.getKey());
                    }
                    // A null builder means contextStore couldn't supply the model; lastMiss is set
                    // and nothing is cached, so a later call tries again.
                    final ModelBuilder builder = ModelBuilder.create(Component.contextStore, this.modelId * -671178209, 0);
                    if (builder == null) {
                        Component.lastMiss = true;
                        return null;
                    }
                    // Builders below version 13 are scaled by 2 before the
                    // drawable is created.
                    if (builder.version < 13) {
                        builder.scale(2);
                    }
                    // LinkedNode4.counter, the phase setPhase stores, goes into the build, which
                    // is why setPhase clears this cache.
                    model = ctx.createModel(builder, flags, 2132443935 * LinkedNode4.counter, 64, 768);
                    // Recolours and retextures are applied before caching, so the cached model
                    // already carries them and a hit needs no further work.
                    if (null != this.colorFrom) {
                        for (int index = 0; index < this.colorFrom.length; ++index) {
                            model.recolor(this.colorFrom[index], this.colorTo[index]);
                        }
                    }
                    if (this.recolorFrom != null) {
                        for (int index = 0; index < this.recolorFrom.length; ++index) {
                            model.retexture(this.recolorFrom[index], this.recolorTo[index]);
                        }
                    }
                    Component.cacheMedium.add(model, cacheKey);
                }
                // With an animator, the cached model is copied and the copy animated, so the
                // cached one stays as built for later callers.
                if (animator != null) {
                    model = model.copy((byte)1, flags, true);
                    animator.render(model, 0, -1261111015);
                }
                model.setFlags(originalFlags);
                return model;
            }
            else if (-1704961163 * this.modelType == 2) {
                // Type 2 asks provider for a builder by model id and builds with the sprite
                // loader, filter, animator and holder; nothing is cached here.
                final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 2050370793).build(ctx, flags, spriteLoader, filter, animator, this.holder, -1570425308);
                if (null == model) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else if (3 == this.modelType * -1704961163) {
                // Types 3 and 7 depend on the passed frame; without one they return null and leave
                // lastMiss false.
                if (frame == null) {
                    return null;
                }
                final AnimSequence model = frame.buildFrame(ctx, flags, state, provider, runtime, spriteLoader, filter, animator, (byte)2);
                if (model == null) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else if (4 == this.modelType * -1704961163) {
                // Type 4 builds a location model from runtime by model id, passing the frame and
                // animator.
                final AnimSequence model = runtime.findLoc(this.modelId * -671178209, -509139641).buildLocation(ctx, flags, 10, frame, animator, 0, 0, 0, 0, -463184807);
                if (model == null) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else if (-1704961163 * this.modelType == 6) {
                // Type 6 uses the same provider builder as type 2 but its alternate build, which
                // also takes the render source.
                final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 784885356).buildAlt(ctx, flags, source, spriteLoader, filter, animator, null, null, null, 0, this.holder, (short)1484);
                if (model == null) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else {
                if (this.modelType * -1704961163 == 7) {
                    if (frame == null) {
                        return null;
                    }
                    // Type 7 splits the read modelId into halves: 0x00020005 passes 2 and 5, with
                    // modelParam after them.
                    final AnimSequence model = frame.buildFrameAlt(ctx, flags, state, cache, animator, this.modelId * -671178209 >>> 16, -671178209 * this.modelId & 0xFFFF, this.modelParam * 1167980237, (short)21740);
                    if (model == null) {
                        Component.lastMiss = true;
                        return null;
                    }
                    return model;
                }
                else {
                    return null;
                }
            }
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.e(").append(')').toString());
        }
    }
    
    /**
     * Applies matrix to anim, then keeps the highlight effect in step with the model's parts and
     * commands for this cycle. A new AnimationModel is acquired only when there is none or the old
     * one is disposed and anim has parts or commands; an existing one is updated even when anim
     * has neither.
     */
    public void applyMaterials(final GraphicsContext ctx, final AnimSequence anim, final Matrix matrix, final int cycle, final byte opaque) {
        try {
            anim.applyTransform(matrix);
            final ModelPart[] parts = anim.getModelParts();
            final ScriptCommands[] commands = anim.getCommands();
            if ((null == this.highlight || this.highlight.disposed) && (parts != null || null != commands)) {
                this.highlight = AnimationModel.acquire(cycle, false);
            }
            if (this.highlight != null) {
                this.highlight.updateA(ctx, cycle, parts, commands, false);
            }
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.r(").append(')').toString());
        }
    }
    
    /**
     * Same steps as loadComposite inside the RuntimeException wrapper.
     */
    public SceneNode2 loadCompositeSafe(final ModelCache3 cache, final ResourceCache3 resources, final byte opaque) {
        try {
            if (-1 == this.compositeId * 806603907) {
                return null;
            }
            final long key = (this.compositeHigh * 2033767339 & 0xFFFFL) << 48 | (this.compositeMid * 1342730083 & 0xFFFFL) << 32 | (this.compositeLow * 324029131 & 0xFFFFL) << 16 | this.compositeId * 806603907 & 0xFFFFL;
            SceneNode2 node = (SceneNode2)Component.cacheSmall.take(key);
            if (node == null) {
                node = cache.buildModelChecked(this.compositeId * 806603907, this.compositeHigh * 2033767339, this.compositeMid * 1342730083, this.compositeLow * 324029131, resources, -2140049894);
                Component.cacheSmall.add(node, key);
            }
            return node;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.z(").append(')').toString());
        }
    }
    
    /**
     * Drops the hook lists decode read and those scripts set at run time, zeroes the six trigger
     * counts together with their lists, and restores resetStamp to the constructor value. Layout,
     * params, actions, ops and colour pairs stay as they are. clearDynamic does the same
     * unwrapped, so a hook field added to one belongs in both.
     */
    public void resetDynamic(final int opaque) {
        try {
            this.firstScript = null;
            this.thirteenthScript = null;
            this.fourteenthScript = null;
            this.fifteenthScript = null;
            this.sixteenthScript = null;
            this.secondScript = null;
            this.twelfthScript = null;
            this.thirdScript = null;
            this.cachedAdd = null;
            this.eighteenthScript = null;
            this.fifthScript = null;
            this.fourthScript = null;
            this.sixthScript = null;
            this.firstTriggerList = null;
            this.firstTriggerCount = 0;
            this.seventhScript = null;
            this.secondTriggerList = null;
            this.secondTriggerCount = 0;
            this.eighthScript = null;
            this.thirdTriggerList = null;
            this.thirdTriggerCount = 0;
            this.cachedSounds = null;
            this.fourthTriggerList = null;
            this.fourthTriggerCount = 0;
            this.twentyFirstScript = null;
            this.fifthTriggerList = null;
            this.fifthTriggerCount = 0;
            this.firstSpareScript = null;
            this.spareTriggerList = null;
            this.spareTriggerCount = 0;
            this.ninthScript = null;
            this.tenthScript = null;
            this.eleventhScript = null;
            this.cachedRects = null;
            this.secondSpareScript = null;
            this.thirdSpareScript = null;
            this.fourthSpareScript = null;
            this.fifthSpareScript = null;
            this.sixthSpareScript = null;
            this.cachedZ = null;
            this.cachedArguments = null;
            this.listenerArgs = null;
            this.scriptArguments = null;
            // The runtime-only listeners the script ops set (no decoded slot holds them).
            this.loadListener = null;
            this.clickListener = null;
            this.clickTriggers = null;
            this.scriptHook = null;
            this.scriptData = null;
            this.targetEnterHandler = null;
            this.displayText = null;
            this.cachedArgs = null;
            this.formatArguments = null;
            this.opListener = null;
            this.seventhSpareScript = null;
            this.eighthSpareScript = null;
            this.cachedInts = null;
            this.ninthSpareScript = null;
            this.tenthSpareScript = null;
            this.cachedModels = null;
            this.cachedObjects = null;
            this.eleventhSpareScript = null;
            this.twelfthSpareScript = null;
            this.resetStamp = -1439563615;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.v(").append(')').toString());
        }
    }
    
    /**
     * Stores action at index, growing actionNames to exactly index + 1 entries when it is null or
     * too short; existing names are copied and any gap stays null. With 2 names and index 4, the
     * array grows to 5 and slots 2 and 3 are null. setActionNoCatch, storeAction, assignAction,
     * writeAction and placeAction do the same without the wrapper.
     */
    public void setActionAt(final int index, final String action, final int opaque) {
        try {
            if (this.actionNames == null || this.actionNames.length <= index) {
                final String[] grown = new String[index + 1];
                if (null != this.actionNames) {
                    for (int i = 0; i < this.actionNames.length; ++i) {
                        grown[i] = this.actionNames[i];
                    }
                }
                this.actionNames = grown;
            }
            this.actionNames[index] = action;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.b(").append(')').toString());
        }
    }
    
    /**
     * Stores an op at index, growing ops to index + 1 entries when needed; when an array existed,
     * its entries are copied and the slots between its old end and index become -1. With length 2
     * and index 5, slots 2 to 4 become -1 and slot 5 gets value. putOp does the same without the
     * wrapper.
     */
    public void setOpAt(final int index, final int value, final int opaque) {
        try {
            if (this.ops == null || this.ops.length <= index) {
                final int[] grown = new int[1 + index];
                if (this.ops != null) {
                    for (int i = 0; i < this.ops.length; ++i) {
                        grown[i] = this.ops[i];
                    }
                    for (int length = this.ops.length; length < index; ++length) {
                        grown[length] = -1;
                    }
                }
                this.ops = grown;
            }
            this.ops[index] = value;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.j(").append(')').toString());
        }
    }
    
    /** The name the minimap and hint arrow code uses for buildShape: the component's clip mask. */
    /** getClipMask for the drawing context in use, as the component-size op asks it (ComponentTargetOps). */
    public IndexRange getEntry(WidgetManager context, int opaque) {
        return this.getClipMask(context.context(), opaque);
    }

    /**
     * Forwards to buildShape; getEntry reaches it through the manager's context.
     */
    public IndexRange getClipMask(final GraphicsContext ctx, final int opaque) {
        return this.buildShape(ctx, opaque);
    }

    /**
     * Returns this component's clip shape from cacheTiny or builds it from the image textureId
     * names. A cached shape counts only while its revision equals the current textureId; otherwise
     * it is removed and rebuilt. Building scans each row for its first and last non-empty column,
     * hands per-row offsets and lengths to ctx.createTileCache, and caches the result. null comes
     * back, uncached, when the image or tile can't be made, and lastMiss is left alone.
     * createShape, makeShape, loadShape and fetchShape repeat it.
     */
    public IndexRange buildShape(final GraphicsContext ctx, final int opaque) {
        try {
            // componentId fills the upper 32 bits and shapeKey the lower 32, so each component has
            // one slot, and a textureId change is caught by the revision check rather than the
            // key.
            final long key = (long)(this.componentId * 987248831) << 32 | 413723477 * this.shapeKey & 0xFFFFFFFFL;
            IndexRange cached = (IndexRange)Component.cacheTiny.take(key);
            if (null != cached) {
                if (this.textureId * -1563503003 != cached.revision * -1383178807) {
                    Component.cacheTiny.removeKey(key);
                    cached = null;
                }
                if (null != cached) {
                    return cached;
                }
            }
            final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
            if (reader == null) {
                return null;
            }
            final int width = reader.sizeHint();
            final int height = reader.generation();
            final int[] offsets = new int[height];
            final int[] lengths = new int[height];
            // first and last non-empty column of each row
            for (int row = 0; row < reader.readByte(); ++row) {
                // start 0 and end at the row width are the defaults, so a row with nothing set
                // spans the whole width. For a row of width 10 whose set columns are 3 to 6, start
                // is 3, end is 7 and the length 4.
                int start = 0;
                int end = reader.peek();
                for (int column = 0; column < reader.peek(); ++column) {
                    if (reader.compareRange(column, row) != 0) {
                        start = column;
                        break;
                    }
                }
                // The backward scan stops at start, so it never looks left of the first set
                // column.
                for (int column = reader.peek() - 1; column >= start; --column) {
                    if (reader.compareRange(column, row) != 0) {
                        end = column + 1;
                        break;
                    }
                }
                // The row index and start column are each shifted by a value the reader supplies
                // before being stored.
                offsets[row + reader.readVarInt()] = start + reader.readUnsignedByte();
                lengths[row + reader.readVarInt()] = end - start;
            }
            final Tile2 tile = ctx.createTileCache(width, height, offsets, lengths);
            if (tile == null) {
                return null;
            }
            // textureId is stored as the shape's revision so a later lookup can tell the image
            // changed.
            final IndexRange shape = new IndexRange(width, height, lengths, offsets, tile, this.textureId * -1563503003);
            Component.cacheTiny.add(shape, key);
            return shape;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.g(").append(')').toString());
        }
    }
    
    /**
     * Same steps as buildShape without the wrapper.
     */
    public IndexRange createShape(final GraphicsContext ctx) {
        final long key = (long)(this.componentId * 987248831) << 32 | 413723477 * this.shapeKey & 0xFFFFFFFFL;
        IndexRange cached = (IndexRange)Component.cacheTiny.take(key);
        if (null != cached) {
            if (this.textureId * -1563503003 != cached.revision * -1383178807) {
                Component.cacheTiny.removeKey(key);
                cached = null;
            }
            if (null != cached) {
                return cached;
            }
        }
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            return null;
        }
        final int width = reader.sizeHint();
        final int height = reader.generation();
        final int[] offsets = new int[height];
        final int[] lengths = new int[height];
        for (int row = 0; row < reader.readByte(); ++row) {
            int start = 0;
            int end = reader.peek();
            for (int column = 0; column < reader.peek(); ++column) {
                if (reader.compareRange(column, row) != 0) {
                    start = column;
                    break;
                }
            }
            for (int column = reader.peek() - 1; column >= start; --column) {
                if (reader.compareRange(column, row) != 0) {
                    end = column + 1;
                    break;
                }
            }
            offsets[row + reader.readVarInt()] = start + reader.readUnsignedByte();
            lengths[row + reader.readVarInt()] = end - start;
        }
        final Tile2 tile = ctx.createTileCache(width, height, offsets, lengths);
        if (tile == null) {
            return null;
        }
        final IndexRange shape = new IndexRange(width, height, lengths, offsets, tile, this.textureId * -1563503003);
        Component.cacheTiny.add(shape, key);
        return shape;
    }
    
    /**
     * Returns the string param under key, or fallback when there is no param map or no entry. The
     * entry is cast to CacheNode, so key must belong to a string param. paramString and
     * lookupParamString are unwrapped copies.
     */
    public String getParamString(final int key, final String fallback, final int opaque) {
        try {
            if (this.paramMap == null) {
                return fallback;
            }
            final CacheNode node = (CacheNode)this.paramMap.findNode(key);
            if (node == null) {
                return fallback;
            }
            return (String)node.value;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.ap(").append(')').toString());
        }
    }
    
    /**
     * Sets an int param: creates paramMap with the first entry, adds a new ConfigEntry2 for a new
     * key, or rewrites the existing entry's delay in place, written through 1452135561 and read
     * back through 1255006649 by getParamInt. putParamInt, storeParamInt and writeParamInt are
     * unwrapped copies.
     */
    public void setParamInt(final int key, final int value, final int opaque) {
        try {
            if (this.paramMap == null) {
                this.paramMap = new NodeHashTable(16);
                this.paramMap.addNode(new ConfigEntry2(value), key);
                return;
            }
            final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
            if (null == entry) {
                this.paramMap.addNode(new ConfigEntry2(value), key);
            }
            else {
                entry.delay = value * 1452135561;
            }
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.aw(").append(')').toString());
        }
    }
    
    /**
     * Same as setActionAt without the wrapper.
     */
    public void setActionNoCatch(final int index, final String action) {
        if (this.actionNames == null || this.actionNames.length <= index) {
            final String[] grown = new String[index + 1];
            if (null != this.actionNames) {
                for (int i = 0; i < this.actionNames.length; ++i) {
                    grown[i] = this.actionNames[i];
                }
            }
            this.actionNames = grown;
        }
        this.actionNames[index] = action;
    }
    
    /**
     * Unlinks the param under key; nothing happens when there is no map or no entry. removeParam,
     * dropParam, deleteParam and unsetParam are unwrapped copies.
     */
    public void clearParam(final int key, final byte opaque) {
        try {
            if (null != this.paramMap) {
                final LinkedNode2 node = this.paramMap.findNode(key);
                if (node != null) {
                    node.unlinkIfLinked((byte)3);
                }
            }
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.at(").append(')').toString());
        }
    }
    
    /**
     * Sets colour pair index: indexes of maxColors or more are ignored without notice, and the
     * first call allocates both arrays together so they share one length and unset pairs stay 0. A
     * change shows in built models through a new CRC key, so no cache entry needs clearing.
     * putColorPair, storeColorPair and writeColorPair are unwrapped copies.
     */
    public void setColorPair(final int index, final short from, final short to, final byte opaque) {
        try {
            if (index >= Component.maxColors) {
                return;
            }
            if (this.colorFrom == null) {
                this.colorFrom = new short[Component.maxColors];
                this.colorTo = new short[Component.maxColors];
            }
            this.colorFrom[index] = from;
            this.colorTo[index] = to;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.av(").append(')').toString());
        }
    }
    
    /**
     * The texture-pair form of setColorPair, on recolorFrom and recolorTo; putRecolorPair,
     * storeRecolorPair, writeRecolorPair and placeRecolorPair are unwrapped copies.
     */
    public void setRecolorPair(final int index, final short from, final short to, final int opaque) {
        try {
            if (index >= Component.maxColors) {
                return;
            }
            if (null == this.recolorFrom) {
                this.recolorFrom = new short[Component.maxColors];
                this.recolorTo = new short[Component.maxColors];
            }
            this.recolorFrom[index] = from;
            this.recolorTo[index] = to;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.ac(").append(')').toString());
        }
    }
    
    /**
     * Sets a string param by unlinking any old node under key and adding a new CacheNode, rather
     * than changing the old one in place. putParamString and storeParamString are unwrapped
     * copies.
     */
    public void setParamStr(final int key, final String value, final byte opaque) {
        try {
            if (this.paramMap == null) {
                this.paramMap = new NodeHashTable(16);
                this.paramMap.addNode(new CacheNode(value), key);
                return;
            }
            final CacheNode node = (CacheNode)this.paramMap.findNode(key);
            if (node != null) {
                node.unlinkIfLinked((byte)60);
            }
            this.paramMap.addNode(new CacheNode(value), key);
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.as(").append(')').toString());
        }
    }
    
    /**
     * Sets the component, model and image stores and sizes groupCache and IntSlotNode.flagTable
     * from the component store; it must run before any group is loaded or looked up, since those
     * steps index both arrays.
     */
    public static void init(final ResourceCache2 componentStore, final ResourceCache2 modelStore, final ResourceCache2 imageStore, final ResourceCache2 extraStore) {
        Platform.store = componentStore;
        Component.contextStore = modelStore;
        ScriptRunner.template = imageStore;
        Component.groupCache = new ComponentSpec[Platform.store.getGroupSize(2073705967)];
        IntSlotNode.flagTable = new boolean[Platform.store.getGroupSize(2094028415)];
    }
    
    /**
     * Resolves a component id whose top 16 bits pick the group, so 0x00050003 is in group 5. A
     * loaded item is returned at once; otherwise InterfaceRenderer.ensureLoaded is asked for the
     * group, and null comes back when it reports failure. getDefSafe is identical.
     */
    public static Component getDef(final int id) {
        final int group = id >> 16;
        if (Component.groupCache[group] != null && Component.groupCache[group].getItemAt(id, (byte)1) != null || InterfaceRenderer.ensureLoaded(group, null, (byte)(-1))) {
            return Component.groupCache[group].getItemAt(id, (byte)1);
        }
        return null;
    }
    
    public static Component getDefSafe(final int id) {
        final int group = id >> 16;
        if (Component.groupCache[group] != null && Component.groupCache[group].getItemAt(id, (byte)1) != null || InterfaceRenderer.ensureLoaded(group, null, (byte)(-56))) {
            return Component.groupCache[group].getItemAt(id, (byte)1);
        }
        return null;
    }
    
    /**
     * Returns the group's spec, or null when it isn't loaded; groupOf and findGroup are copies.
     */
    public static ComponentSpec getGroup(final int id) {
        return Component.groupCache[id >> 16];
    }
    
    public static ComponentSpec groupOf(final int id) {
        return Component.groupCache[id >> 16];
    }
    
    public void putRecolorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (null == this.recolorFrom) {
            this.recolorFrom = new short[Component.maxColors];
            this.recolorTo = new short[Component.maxColors];
        }
        this.recolorFrom[index] = from;
        this.recolorTo[index] = to;
    }
    
    /**
     * Same as buildModel without the wrapper.
     */
    public AnimSequence createModel(final GraphicsContext ctx, int flags, final RenderSource source, final ScriptState2 state, final ModelProvider provider, final ModelDefinitions runtime, final DefinitionCache2 cache, final SpriteLoader spriteLoader, final EntryFilter filter, final Animator animator, final AnimationFrame2 frame) {
        Component.lastMiss = false;
        if (0 == -1704961163 * this.modelType) {
            return null;
        }
        if (this.modelType * -1704961163 == 1 && -1 == -671178209 * this.modelId) {
            return null;
        }
        if (-1704961163 * this.modelType == 1) {
            final int originalFlags = flags;
            if (animator != null) {
                flags |= animator.getChannelFlags(-427362920);
            }
            long crc = -1L;
            final long[] crcTable = Buffer.crcTable;
            if (null != this.colorFrom) {
                for (int index = 0; index < this.colorFrom.length; ++index) {
                    long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.colorFrom[index] >> 8) & 0xFFL)];
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorFrom[index]) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index] >> 8) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index]) & 0xFFL)]);
                    crc = step;
                }
                flags |= 0x4000;
            }
            if (null != this.recolorFrom) {
                for (int index = 0; index < this.recolorFrom.length; ++index) {
                    long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.recolorFrom[index] >> 8) & 0xFFL)];
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorFrom[index]) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index] >> 8) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index]) & 0xFFL)]);
                    crc = step;
                }
                flags |= 0x8000;
            }
            final long cacheKey = (long)(ctx.contextId * -1329256953) << 59 | (long)(this.modelType * -1704961163) << 55 | (long)(this.modelId * -671178209) << 38 | (crc & 0x3FFFFFFFFFL);
            AnimSequence model = (AnimSequence)Component.cacheMedium.take(cacheKey);
            if (null == model || ctx.missingFlags(model.getKey(), flags) != 0) {
                if (null != model) {
                    flags = ctx.mergeFlags(flags, model.getKey());
                }
                final ModelBuilder builder = ModelBuilder.create(Component.contextStore, this.modelId * -671178209, 0);
                if (builder == null) {
                    Component.lastMiss = true;
                    return null;
                }
                if (builder.version < 13) {
                    builder.scale(2);
                }
                model = ctx.createModel(builder, flags, 2132443935 * LinkedNode4.counter, 64, 768);
                if (null != this.colorFrom) {
                    for (int index = 0; index < this.colorFrom.length; ++index) {
                        model.recolor(this.colorFrom[index], this.colorTo[index]);
                    }
                }
                if (this.recolorFrom != null) {
                    for (int index = 0; index < this.recolorFrom.length; ++index) {
                        model.retexture(this.recolorFrom[index], this.recolorTo[index]);
                    }
                }
                Component.cacheMedium.add(model, cacheKey);
            }
            if (animator != null) {
                model = model.copy((byte)1, flags, true);
                animator.render(model, 0, -1261111015);
            }
            model.setFlags(originalFlags);
            return model;
        }
        if (-1704961163 * this.modelType == 2) {
            final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 690182148).build(ctx, flags, spriteLoader, filter, animator, this.holder, -1589480342);
            if (null == model) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (3 == this.modelType * -1704961163) {
            if (frame == null) {
                return null;
            }
            final AnimSequence model = frame.buildFrame(ctx, flags, state, provider, runtime, spriteLoader, filter, animator, (byte)2);
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (4 == this.modelType * -1704961163) {
            final AnimSequence model = runtime.findLoc(this.modelId * -671178209, -722019375).buildLocation(ctx, flags, 10, frame, animator, 0, 0, 0, 0, 619715009);
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (-1704961163 * this.modelType == 6) {
            final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 1097838966).buildAlt(ctx, flags, source, spriteLoader, filter, animator, null, null, null, 0, this.holder, (short)(-12452));
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else {
            if (this.modelType * -1704961163 == 7) {
                if (frame == null) {
                    return null;
                }
                final AnimSequence model = frame.buildFrameAlt(ctx, flags, state, cache, animator, this.modelId * -671178209 >>> 16, -671178209 * this.modelId & 0xFFFF, this.modelParam * 1167980237, (short)32120);
                if (model == null) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else {
                return null;
            }
        }
    }
    
    /**
     * Trims all four render caches; shrinkCaches, compactCaches and pruneCaches are copies.
     */
    public static void trimCaches() {
        Component.cacheLarge.trim(-1192515817);
        Component.cacheMedium.trim(-1215637977);
        Component.cacheTiny.trim(-350883546);
        Component.cacheSmall.trim(1866885993);
    }
    
    /**
     * childIndex -1 returns the component itself; otherwise the child at that index, or null when
     * the component or its children array is null or the index is at or past the end. childOf and
     * findChild are copies.
     */
    public static Component getChild(final int id, final int childIndex) {
        final Component component = Component.getDef(id);
        if (-1 == childIndex) {
            return component;
        }
        if (null != component && null != component.children && childIndex < component.children.length) {
            return component.children[childIndex];
        }
        return null;
    }
    
    /**
     * Loads a group once: a set flagTable entry returns true at once; otherwise StatTable.load
     * gets the existing spec, its result replaces it, and only a non-null result marks the group.
     * A false return leaves the group unmarked, so the next call tries again. loadGroup is
     * identical.
     */
    public static boolean ensureGroup(final int group, final int[] keys) {
        if (IntSlotNode.flagTable[group]) {
            return true;
        }
        Component.groupCache[group] = StatTable.load(group, keys, Component.groupCache[group], false, (byte)8);
        if (null == Component.groupCache[group]) {
            return false;
        }
        IntSlotNode.flagTable[group] = true;
        return true;
    }
    
    public static Component childOf(final int id, final int childIndex) {
        final Component component = Component.getDef(id);
        if (-1 == childIndex) {
            return component;
        }
        if (null != component && null != component.children && childIndex < component.children.length) {
            return component.children[childIndex];
        }
        return null;
    }
    
    /**
     * Decodes the files of a group into a ComponentSpec, returning null when the store doesn't
     * have the group yet. An existing spec keeps its items array, so components already decoded
     * survive and only null slots are filled; files whose data is null stay null for a later call.
     * Each new component gets componentId before decode, which reads it. readGroup is a copy.
     */
    public static ComponentSpec decodeGroup(final int group, final int[] keys, final ComponentSpec existing, final boolean copied) {
        if (!Platform.store.isEntryLoaded(group, -705834768)) {
            return null;
        }
        final int fileCount = Platform.store.getFileCountOf(group, -879782346);
        Component[] items;
        if (0 == fileCount) {
            items = new Component[0];
        }
        else if (existing == null) {
            items = new Component[fileCount];
        }
        else {
            items = existing.items;
        }
        ComponentSpec spec;
        if (null == existing) {
            spec = new ComponentSpec(copied, items);
        }
        else {
            spec = existing;
            spec.items = items;
            spec.copied = copied;
        }
        for (int file = 0; file < fileCount; ++file) {
            if (null == spec.items[file]) {
                final byte[] data = Platform.store.getFileData(group, file, keys, (byte)(-12));
                if (data != null) {
                    final Component component = spec.items[file] = new Component();
                    component.componentId = (file + (group << 16)) * -190367937;
                    component.decode(new Buffer(data), -490805087);
                }
            }
        }
        return spec;
    }
    
    /**
     * Drops a group from the store and groupCache; -1 is ignored, and groups marked in flagTable
     * are kept, so their mark must be cleared by markUnloaded or clearLoaded before they can go.
     */
    public static void unloadGroup(final int group) {
        if (-1 == group) {
            return;
        }
        if (IntSlotNode.flagTable[group]) {
            return;
        }
        Platform.store.clearEntry(group, -565677810);
        Component.groupCache[group] = null;
    }
    
    /**
     * Clears the group's loaded mark, so loadGroup loads it again and unloadGroup may drop it, and
     * passes the group to SpriteRenderer.unmark; clearLoaded is a copy.
     */
    public static void markUnloaded(final int group) {
        IntSlotNode.flagTable[group] = false;
        SpriteRenderer.unmark(group, (short)20841);
    }
    
    public static void clearLoaded(final int group) {
        IntSlotNode.flagTable[group] = false;
        SpriteRenderer.unmark(group, (short)32567);
    }
    
    /**
     * Stores the phase counter and clears cacheMedium, whose models were built with the previous
     * counter; applyPhase, changePhase and updatePhase are copies.
     */
    public static void setPhase(final int phase) {
        LinkedNode4.counter = phase * -827901729;
        Component.cacheMedium.clear(2114922123);
    }
    
    /**
     * Same layout and steps as decode without the wrapper; a change to one must go into the other,
     * or components read by each would come out different.
     */
    void decodeAlt(final Buffer buffer) {
        int version = buffer.readUnsignedByte(275397242);
        if (version == 255) {
            version = -1;
        }
        this.category = buffer.readUnsignedByte(275397242) * 1366677119;
        if ((-1959794305 * this.category & 0x80) != 0x0) {
            this.category = (-1959794305 * this.category & 0x7F) * 1366677119;
            this.sourceName = buffer.readCString(-1377205580);
        }
        this.headerValue = buffer.readUnsignedShort(515322405) * -908079365;
        this.sizeZ = buffer.readSignedByte((byte)(-3)) * 560392429;
        this.wallKind = buffer.readSignedByte((byte)(-112)) * 2113339473;
        this.blockOffset = buffer.readUnsignedShort(823669605) * 819325953;
        this.blockLayer = buffer.readUnsignedShort(2106626843) * -2109739887;
        this.kindFlag = buffer.readByte((byte)8);
        this.tileFlag = buffer.readByte((byte)8);
        this.interactType = buffer.readByte((byte)8);
        this.wallFlag = buffer.readByte((byte)8);
        this.ambientLight = buffer.readUnsignedShort(-267348215) * 1628673787;
        if (128386099 * this.ambientLight == 65535) {
            this.ambientLight = -1628673787;
        }
        else {
            this.ambientLight = (128386099 * this.ambientLight + (987248831 * this.componentId & 0xFFFF0000)) * 1628673787;
        }
        final int flags1 = buffer.readUnsignedByte(275397242);
        this.clipFlag = ((flags1 & 0x1) != 0x0);
        if (version >= 0) {
            this.hasTypeFlag = ((flags1 & 0x2) != 0x0);
        }
        if (-1959794305 * this.category == 0) {
            this.primaryExtent = buffer.readUnsignedShort(136023624) * -1941680461;
            this.secondaryExtent = buffer.readUnsignedShort(1148405612) * 444685103;
            if (version < 0) {
                this.hasTypeFlag = (buffer.readUnsignedByte(275397242) == 1);
            }
        }
        if (-1959794305 * this.category == 5) {
            this.textureId = buffer.readShort((short)255) * -1868502163;
            this.spriteRotation = buffer.readUnsignedShort(1890778938) * 1128014915;
            final int flags2 = buffer.readUnsignedByte(275397242);
            this.spriteLowBit = ((flags2 & 0x1) != 0x0);
            this.spriteHighBit = (0x0 != (flags2 & 0x2));
            this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
            this.markerLevel = buffer.readUnsignedByte(275397242) * -1156950627;
            this.spriteColor = buffer.readShort((short)255) * -1787671235;
            this.spriteClosed = (buffer.readUnsignedByte(275397242) == 1);
            this.spriteFlushed = (buffer.readUnsignedByte(275397242) == 1);
            this.color = buffer.readShort((short)255) * -1193037289;
            if (version >= 3) {
                this.extendedFlag = (buffer.readUnsignedByte(275397242) == 1);
            }
        }
        if (this.category * -1959794305 == 6) {
            this.modelType = -1161339683;
            this.modelId = buffer.readIntBig((byte)-66) * -626239009;
            final int flags3 = buffer.readUnsignedByte(275397242);
            final int extended = ((flags3 & 0x1) == 0x1) ? 1 : 0;
            this.hasAnimFlag = ((flags3 & 0x2) == 0x2);
            this.modelSecondaryFlag = (0x4 == (flags3 & 0x4));
            this.modelTertiaryFlag = (0x8 == (flags3 & 0x8));
            if (extended != 0) {
                this.modelOffsetX = buffer.readSignedByte((byte)-92) * -743738761;
                this.modelOffsetY = buffer.readSignedByte((byte)-67) * 480763673;
                this.modelAngleX = buffer.readUnsignedShort(985811086) * -2019597881;
                this.modelAngleY = buffer.readUnsignedShort(-83102146) * 2060914593;
                this.modelAngleZ = buffer.readUnsignedShort(1451757514) * -674821181;
                this.modelScale = buffer.readUnsignedShort(468304562) * -841854953;
            }
            else if (this.hasAnimFlag) {
                this.modelOffsetX = buffer.readSignedByte((byte)-97) * -743738761;
                this.modelOffsetY = buffer.readSignedByte((byte)-109) * 480763673;
                this.modelOffsetZ = buffer.readSignedByte((byte)-22) * -1953828487;
                this.modelAngleX = buffer.readUnsignedShort(674724921) * -2019597881;
                this.modelAngleY = buffer.readUnsignedShort(239272576) * 2060914593;
                this.modelAngleZ = buffer.readUnsignedShort(241341171) * -674821181;
                this.modelScale = buffer.readSignedByte((byte)-2) * -841854953;
            }
            this.modelExtraId = buffer.readIntBig((byte)-26) * 2135416039;
            if (this.kindFlag != 0) {
                this.kindValue = buffer.readUnsignedShort(-19954026) * -2040417591;
            }
            if (this.tileFlag != 0) {
                this.tileValue = buffer.readUnsignedShort(553696254) * -1168323141;
            }
        }
        if (4 == this.category * -1959794305) {
            this.animId = buffer.readIntBig((byte)-68) * 1942786023;
            if (version >= 2) {
                this.fetchFlag = (buffer.readUnsignedByte(275397242) == 1);
            }
            this.animName = buffer.readCString(-1377205580);
            this.textModeX = buffer.readUnsignedByte(275397242) * -412917447;
            this.textModeY = buffer.readUnsignedByte(275397242) * 548995545;
            this.textSpacing = buffer.readUnsignedByte(275397242) * -1908966649;
            this.textFlag = (buffer.readUnsignedByte(275397242) == 1);
            this.color = buffer.readShort((short)255) * -1193037289;
            this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
            if (version >= 0) {
                this.textExtra = buffer.readUnsignedByte(275397242) * -805377739;
            }
        }
        if (this.category * -1959794305 == 3) {
            this.color = buffer.readShort((short)255) * -1193037289;
            this.filled = (buffer.readUnsignedByte(275397242) == 1);
            this.renderStyle = buffer.readUnsignedByte(275397242) * -1642612915;
        }
        if (9 == -1959794305 * this.category) {
            this.rotationStep = buffer.readUnsignedByte(275397242) * -293526611;
            this.color = buffer.readShort((short)255) * -1193037289;
            this.flagSolid = (buffer.readUnsignedByte(275397242) == 1);
        }
        final int settingsMask = buffer.readSmartInt(471076049);
        int slotHeader = buffer.readUnsignedByte(275397242);
        if (0 != slotHeader) {
            this.byteGroups = new byte[11][];
            this.secondaryBytes = new byte[11][];
            this.layerIndex = new int[11];
            this.slotValues = new int[11];
            while (slotHeader != 0) {
                final int slot = (slotHeader >> 4) - 1;
                int value = (slotHeader << 8 | buffer.readUnsignedByte(275397242)) & 0xFFF;
                if (value == 4095) {
                    value = -1;
                }
                final byte firstByte = buffer.readByte((byte)8);
                if (0 != firstByte) {
                    this.hasLayer = true;
                }
                final byte secondByte = buffer.readByte((byte)8);
                this.layerIndex[slot] = value;
                this.byteGroups[slot] = new byte[] { firstByte };
                this.secondaryBytes[slot] = new byte[] { secondByte };
                slotHeader = buffer.readUnsignedByte(275397242);
            }
        }
        this.resourceName = buffer.readCString(-1377205580);
        final int countByte = buffer.readUnsignedByte(275397242);
        final int actionCount = countByte & 0xF;
        final int opCount = countByte >> 4;
        if (actionCount > 0) {
            this.actionNames = new String[actionCount];
            for (int index = 0; index < actionCount; ++index) {
                this.actionNames[index] = buffer.readCString(-1377205580);
            }
        }
        if (opCount > 0) {
            final int opIndex = buffer.readUnsignedByte(275397242);
            this.ops = new int[1 + opIndex];
            for (int index = 0; index < this.ops.length; ++index) {
                this.ops[index] = -1;
            }
            this.ops[opIndex] = buffer.readUnsignedShort(1163809632);
        }
        if (opCount > 1) {
            final int opIndex = buffer.readUnsignedByte(275397242);
            this.ops[opIndex] = buffer.readUnsignedShort(-386218475);
        }
        this.actionName = buffer.readCString(-1377205580);
        if (this.actionName.equals("")) {
            this.actionName = null;
        }
        this.sizeY = buffer.readUnsignedByte(275397242) * 1271047965;
        this.offsetX = buffer.readUnsignedByte(275397242) * -221093259;
        this.offsetZ = buffer.readUnsignedByte(275397242) * 1756074587;
        this.nameText = buffer.readCString(-1377205580);
        int linkedId = -1;
        if (SyncBase.test(settingsMask, 466938603) != 0) {
            linkedId = buffer.readUnsignedShort(1409278504);
            if (65535 == linkedId) {
                linkedId = -1;
            }
            this.altLinkIdx = buffer.readUnsignedShort(127216158) * 1521117409;
            if (65535 == 38853409 * this.altLinkIdx) {
                this.altLinkIdx = -1521117409;
            }
            this.altAnimIdx = buffer.readUnsignedShort(614019752) * 1400620135;
            if (65535 == 75306839 * this.altAnimIdx) {
                this.altAnimIdx = -1400620135;
            }
        }
        if (version >= 0) {
            this.scaleIndex = buffer.readUnsignedShort(-191293552) * -631920149;
            if (65535 == this.scaleIndex * -88590653) {
                this.scaleIndex = 631920149;
            }
        }
        this.events = new ComponentEvents(settingsMask, linkedId);
        if (version >= 0) {
            final int intParamCount = buffer.readUnsignedByte(275397242);
            for (int index = 0; index < intParamCount; ++index) {
                final int key = buffer.readSmartInt(698128803);
                final int value = buffer.readShort((short)255);
                if (this.paramMap == null) {
                    this.paramMap = new NodeHashTable(16);
                }
                this.paramMap.addNode(new ConfigEntry2(value), key);
            }
            final int stringParamCount = buffer.readUnsignedByte(275397242);
            for (int index = 0; index < stringParamCount; ++index) {
                final int key = buffer.readSmartInt(-1463243036);
                final String text = buffer.readString((byte)1);
                if (this.paramMap == null) {
                    this.paramMap = new NodeHashTable(16);
                }
                this.paramMap.addNode(new CacheNode(text), key);
            }
        }
        this.loadListener = this.firstScript = this.readObjectArray(buffer, (byte)(-72));
        this.secondScript = this.readObjectArray(buffer, (byte)6);
        this.thirdScript = this.readObjectArray(buffer, (byte)3);
        this.fourthScript = this.readObjectArray(buffer, (byte)(-3));
        this.fifthScript = this.readObjectArray(buffer, (byte)64);
        this.sixthScript = this.readObjectArray(buffer, (byte)(-17));
        this.seventhScript = this.readObjectArray(buffer, (byte)26);
        this.eighthScript = this.readObjectArray(buffer, (byte)(-14));
        this.ninthScript = this.readObjectArray(buffer, (byte)(-21));
        this.tenthScript = this.readObjectArray(buffer, (byte)5);
        if (version >= 0) {
            this.eleventhScript = this.readObjectArray(buffer, (byte)44);
        }
        this.twelfthScript = this.readObjectArray(buffer, (byte)(-40));
        this.thirteenthScript = this.readObjectArray(buffer, (byte)(-41));
        this.fourteenthScript = this.readObjectArray(buffer, (byte)78);
        this.fifteenthScript = this.readObjectArray(buffer, (byte)15);
        this.sixteenthScript = this.readObjectArray(buffer, (byte)54);
        this.cachedAdd = this.readObjectArray(buffer, (byte)(-33));
        this.eighteenthScript = this.readObjectArray(buffer, (byte)(-95));
        this.cachedRects = this.readObjectArray(buffer, (byte)87);
        this.cachedSounds = this.readObjectArray(buffer, (byte)(-36));
        this.twentyFirstScript = this.readObjectArray(buffer, (byte)96);
        this.firstTriggerList = this.readIntArray(buffer, (short)262);
        this.secondTriggerList = this.readIntArray(buffer, (short)262);
        this.thirdTriggerList = this.readIntArray(buffer, (short)262);
        this.fourthTriggerList = this.readIntArray(buffer, (short)262);
        this.fifthTriggerList = this.readIntArray(buffer, (short)262);
    }
    
    int[] parseIntArray(final Buffer buffer) {
        final int count = buffer.readUnsignedByte(275397242);
        if (count == 0) {
            return null;
        }
        final int[] values = new int[count];
        for (int index = 0; index < count; ++index) {
            values[index] = buffer.readShort((short)255);
        }
        return values;
    }
    
    int[] loadIntArray(final Buffer buffer) {
        final int count = buffer.readUnsignedByte(275397242);
        if (count == 0) {
            return null;
        }
        final int[] values = new int[count];
        for (int index = 0; index < count; ++index) {
            values[index] = buffer.readShort((short)255);
        }
        return values;
    }
    
    public WidgetComponent buildTextureC(final GraphicsContext ctx, final int opaque) {
        return this.buildTexture(ctx);
    }

    /** The sprite texture, as buildTextureC; see above for the cache key. */
    public WidgetComponent buildTexture(final GraphicsContext ctx) {
        Component.lastMiss = false;
        // The key adds textureId to the switch bits: spriteHighBit at 35, markerLevel from 36,
        // spriteClosed at 38, spriteFlushed at 39 and spriteColor from 40. textureId 12 with
        // markerLevel 1 and everything else off gives 12 + (1 << 36).
        final long key = ((this.spriteClosed ? 1L : 0L) << 38) + (((long)(this.markerLevel * 1740232885) << 36) + (-1563503003 * this.textureId + ((this.spriteHighBit ? 1L : 0L) << 35))) + ((this.spriteFlushed ? 1L : 0L) << 39) + ((long)(-187895275 * this.spriteColor) << 40);
        final WidgetComponent cached = (WidgetComponent)Component.cacheLarge.take(key);
        if (cached != null) {
            return cached;
        }
        // A missing image sets lastMiss and caches nothing, so a later call tries again.
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            Component.lastMiss = true;
            return null;
        }
        // The reader is adjusted in this order before the sprite is made: close, flush, marker,
        // seeks, colour; the cached sprite already has all of them applied.
        if (this.spriteClosed) {
            reader.close();
        }
        if (this.spriteFlushed) {
            reader.flush();
        }
        // A positive markerLevel is used as the marker; at level 0 a non-zero spriteColor still
        // sets marker 1.
        if (this.markerLevel * 1740232885 > 0) {
            reader.setMarker(this.markerLevel * 1740232885);
        }
        else if (0 != this.spriteColor * -187895275) {
            reader.setMarker(1);
        }
        // Level 1 seeks to 1; level 2 or more seeks to 1 and then to 16777215.
        if (this.markerLevel * 1740232885 >= 1) {
            reader.seekTo(1);
        }
        if (this.markerLevel * 1740232885 >= 2) {
            reader.seekTo(16777215);
        }
        if (0 != this.spriteColor * -187895275) {
            reader.writeByte(0xFF000000 | this.spriteColor * -187895275);
        }
        final WidgetComponent texture = ctx.createSprite(reader, true);
        // Charged at width times height times 4, so a 32 by 32 sprite counts 4096.
        Component.cacheLarge.insert(texture, key, texture.getHeight() * texture.getWidth() * 4, 1235707286);
        return texture;
    }
    
    /**
     * Same steps as buildTexture; loadTexture is the wrapped copy.
     */
    public WidgetComponent createTexture(final GraphicsContext ctx) {
        Component.lastMiss = false;
        final long key = ((this.spriteClosed ? 1L : 0L) << 38) + (((long)(this.markerLevel * 1740232885) << 36) + (-1563503003 * this.textureId + ((this.spriteHighBit ? 1L : 0L) << 35))) + ((this.spriteFlushed ? 1L : 0L) << 39) + ((long)(-187895275 * this.spriteColor) << 40);
        final WidgetComponent cached = (WidgetComponent)Component.cacheLarge.take(key);
        if (cached != null) {
            return cached;
        }
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            Component.lastMiss = true;
            return null;
        }
        if (this.spriteClosed) {
            reader.close();
        }
        if (this.spriteFlushed) {
            reader.flush();
        }
        if (this.markerLevel * 1740232885 > 0) {
            reader.setMarker(this.markerLevel * 1740232885);
        }
        else if (0 != this.spriteColor * -187895275) {
            reader.setMarker(1);
        }
        if (this.markerLevel * 1740232885 >= 1) {
            reader.seekTo(1);
        }
        if (this.markerLevel * 1740232885 >= 2) {
            reader.seekTo(16777215);
        }
        if (0 != this.spriteColor * -187895275) {
            reader.writeByte(0xFF000000 | this.spriteColor * -187895275);
        }
        final WidgetComponent texture = ctx.createSprite(reader, true);
        Component.cacheLarge.insert(texture, key, texture.getHeight() * texture.getWidth() * 4, -1966659920);
        return texture;
    }
    
    /** The metrics of the component's font (loadModel), under the name the text-size ops use. */
    public ResultProvider resolveProvider(final FontLoader loader, final ResourceCache2 archive, final int dummy) {
        return this.loadModel(loader, archive, dummy);
    }

    /** The component's font (animId) from loader, its metrics from decoder; resolveProvider is the same. */
    public ResultProvider loadModel(final FontLoader loader, final ResourceCache2 decoder, final int opaque) {
        try {
            // The result comes from loader under animId with decoder; lastMiss records whether it
            // was null.
            final ResultProvider result = loader.lookupAt(decoder, 1051923415 * this.animId, 1905485713);
            Component.lastMiss = (null == result);
            return result;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.i(").append(')').toString());
        }
    }
    
    public void putParamString(final int key, final String value) {
        if (this.paramMap == null) {
            this.paramMap = new NodeHashTable(16);
            this.paramMap.addNode(new CacheNode(value), key);
            return;
        }
        final CacheNode node = (CacheNode)this.paramMap.findNode(key);
        if (node != null) {
            node.unlinkIfLinked((byte)16);
        }
        this.paramMap.addNode(new CacheNode(value), key);
    }
    
    /**
     * Same as buildModel without the wrapper.
     */
    public AnimSequence makeModel(final GraphicsContext ctx, int flags, final RenderSource source, final ScriptState2 state, final ModelProvider provider, final ModelDefinitions runtime, final DefinitionCache2 cache, final SpriteLoader spriteLoader, final EntryFilter filter, final Animator animator, final AnimationFrame2 frame) {
        Component.lastMiss = false;
        if (0 == -1704961163 * this.modelType) {
            return null;
        }
        if (this.modelType * -1704961163 == 1 && -1 == -671178209 * this.modelId) {
            return null;
        }
        if (-1704961163 * this.modelType == 1) {
            final int originalFlags = flags;
            if (animator != null) {
                flags |= animator.getChannelFlags(1539205755);
            }
            long crc = -1L;
            final long[] crcTable = Buffer.crcTable;
            if (null != this.colorFrom) {
                for (int index = 0; index < this.colorFrom.length; ++index) {
                    long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.colorFrom[index] >> 8) & 0xFFL)];
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorFrom[index]) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index] >> 8) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.colorTo[index]) & 0xFFL)]);
                    crc = step;
                }
                flags |= 0x4000;
            }
            if (null != this.recolorFrom) {
                for (int index = 0; index < this.recolorFrom.length; ++index) {
                    long step = crc >>> 8 ^ crcTable[(int)((crc ^ this.recolorFrom[index] >> 8) & 0xFFL)];
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorFrom[index]) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index] >> 8) & 0xFFL)]);
                    step = (step >>> 8 ^ crcTable[(int)((step ^ this.recolorTo[index]) & 0xFFL)]);
                    crc = step;
                }
                flags |= 0x8000;
            }
            final long cacheKey = (long)(ctx.contextId * -1329256953) << 59 | (long)(this.modelType * -1704961163) << 55 | (long)(this.modelId * -671178209) << 38 | (crc & 0x3FFFFFFFFFL);
            AnimSequence model = (AnimSequence)Component.cacheMedium.take(cacheKey);
            if (null == model || ctx.missingFlags(model.getKey(), flags) != 0) {
                if (null != model) {
                    flags = ctx.mergeFlags(flags, model.getKey());
                }
                final ModelBuilder builder = ModelBuilder.create(Component.contextStore, this.modelId * -671178209, 0);
                if (builder == null) {
                    Component.lastMiss = true;
                    return null;
                }
                if (builder.version < 13) {
                    builder.scale(2);
                }
                model = ctx.createModel(builder, flags, 2132443935 * LinkedNode4.counter, 64, 768);
                if (null != this.colorFrom) {
                    for (int index = 0; index < this.colorFrom.length; ++index) {
                        model.recolor(this.colorFrom[index], this.colorTo[index]);
                    }
                }
                if (this.recolorFrom != null) {
                    for (int index = 0; index < this.recolorFrom.length; ++index) {
                        model.retexture(this.recolorFrom[index], this.recolorTo[index]);
                    }
                }
                Component.cacheMedium.add(model, cacheKey);
            }
            if (animator != null) {
                model = model.copy((byte)1, flags, true);
                animator.render(model, 0, -1261111015);
            }
            model.setFlags(originalFlags);
            return model;
        }
        else if (-1704961163 * this.modelType == 2) {
            final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 1644251939).build(ctx, flags, spriteLoader, filter, animator, this.holder, -1654691061);
            if (null == model) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (3 == this.modelType * -1704961163) {
            if (frame == null) {
                return null;
            }
            final AnimSequence model = frame.buildFrame(ctx, flags, state, provider, runtime, spriteLoader, filter, animator, (byte)2);
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (4 == this.modelType * -1704961163) {
            final AnimSequence model = runtime.findLoc(this.modelId * -671178209, -1575644454).buildLocation(ctx, flags, 10, frame, animator, 0, 0, 0, 0, -1543066513);
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else if (-1704961163 * this.modelType == 6) {
            final AnimSequence model = provider.findBuilder(this.modelId * -671178209, 777427371).buildAlt(ctx, flags, source, spriteLoader, filter, animator, null, null, null, 0, this.holder, (short)(-28010));
            if (model == null) {
                Component.lastMiss = true;
                return null;
            }
            return model;
        }
        else {
            if (this.modelType * -1704961163 == 7) {
                if (frame == null) {
                    return null;
                }
                final AnimSequence model = frame.buildFrameAlt(ctx, flags, state, cache, animator, this.modelId * -671178209 >>> 16, -671178209 * this.modelId & 0xFFFF, this.modelParam * 1167980237, (short)17047);
                if (model == null) {
                    Component.lastMiss = true;
                    return null;
                }
                return model;
            }
            else {
                return null;
            }
        }
    }
    
    /**
     * Same as resetDynamic without the wrapper.
     */
    public void clearDynamic() {
        this.firstScript = null;
        this.thirteenthScript = null;
        this.fourteenthScript = null;
        this.fifteenthScript = null;
        this.sixteenthScript = null;
        this.secondScript = null;
        this.twelfthScript = null;
        this.thirdScript = null;
        this.cachedAdd = null;
        this.eighteenthScript = null;
        this.fifthScript = null;
        this.fourthScript = null;
        this.sixthScript = null;
        this.firstTriggerList = null;
        this.firstTriggerCount = 0;
        this.seventhScript = null;
        this.secondTriggerList = null;
        this.secondTriggerCount = 0;
        this.eighthScript = null;
        this.thirdTriggerList = null;
        this.thirdTriggerCount = 0;
        this.cachedSounds = null;
        this.fourthTriggerList = null;
        this.fourthTriggerCount = 0;
        this.twentyFirstScript = null;
        this.fifthTriggerList = null;
        this.fifthTriggerCount = 0;
        this.firstSpareScript = null;
        this.spareTriggerList = null;
        this.spareTriggerCount = 0;
        this.ninthScript = null;
        this.tenthScript = null;
        this.eleventhScript = null;
        this.cachedRects = null;
        this.secondSpareScript = null;
        this.thirdSpareScript = null;
        this.fourthSpareScript = null;
        this.fifthSpareScript = null;
        this.sixthSpareScript = null;
        this.cachedZ = null;
        this.cachedArguments = null;
        this.listenerArgs = null;
        this.scriptArguments = null;
        this.loadListener = null;
        this.clickListener = null;
        this.clickTriggers = null;
        this.scriptHook = null;
        this.scriptData = null;
        this.targetEnterHandler = null;
        this.displayText = null;
        this.cachedArgs = null;
        this.formatArguments = null;
        this.opListener = null;
        this.seventhSpareScript = null;
        this.eighthSpareScript = null;
        this.cachedInts = null;
        this.ninthSpareScript = null;
        this.tenthSpareScript = null;
        this.cachedModels = null;
        this.cachedObjects = null;
        this.eleventhSpareScript = null;
        this.twelfthSpareScript = null;
        this.resetStamp = -1439563615;
    }
    
    public static boolean loadGroup(final int group, final int[] keys) {
        if (IntSlotNode.flagTable[group]) {
            return true;
        }
        Component.groupCache[group] = StatTable.load(group, keys, Component.groupCache[group], false, (byte)8);
        if (null == Component.groupCache[group]) {
            return false;
        }
        IntSlotNode.flagTable[group] = true;
        return true;
    }
    
    public static void applyPhase(final int phase) {
        LinkedNode4.counter = phase * -827901729;
        Component.cacheMedium.clear(1330604912);
    }
    
    public static void changePhase(final int phase) {
        LinkedNode4.counter = phase * -827901729;
        Component.cacheMedium.clear(-703941573);
    }
    
    public static void updatePhase(final int phase) {
        LinkedNode4.counter = phase * -827901729;
        Component.cacheMedium.clear(1311415000);
    }
    
    public static void shrinkCaches() {
        Component.cacheLarge.trim(-331042197);
        Component.cacheMedium.trim(-1276279297);
        Component.cacheTiny.trim(-1421321856);
        Component.cacheSmall.trim(-1858535886);
    }
    
    public static void clearAllCaches() {
        Component.cacheLarge.clear(-1844459235);
        Component.cacheMedium.clear(-2089433970);
        Component.cacheTiny.clear(1988570615);
        Component.cacheSmall.clear(1663783885);
    }
    
    int[] decodeIntArray(final Buffer buffer) {
        final int count = buffer.readUnsignedByte(275397242);
        if (count == 0) {
            return null;
        }
        final int[] values = new int[count];
        for (int index = 0; index < count; ++index) {
            values[index] = buffer.readShort((short)255);
        }
        return values;
    }
    
    /**
     * Passes threshold to expire on all four render caches; dropId and evictId are copies.
     */
    public static void expireId(final int threshold) {
        Component.cacheLarge.expire(threshold, -1411003428);
        Component.cacheMedium.expire(threshold, -1411003428);
        Component.cacheTiny.expire(threshold, -1411003428);
        Component.cacheSmall.expire(threshold, -1411003428);
    }
    
    public static void dropId(final int threshold) {
        Component.cacheLarge.expire(threshold, -1411003428);
        Component.cacheMedium.expire(threshold, -1411003428);
        Component.cacheTiny.expire(threshold, -1411003428);
        Component.cacheSmall.expire(threshold, -1411003428);
    }
    
    /**
     * Returns the int param under key, or fallback when there is no map or no entry; the stored
     * delay is read back through 1255006649. The cast requires key to belong to an int param.
     * paramInt, lookupParamInt, fetchParamInt and findParamInt are unwrapped copies.
     */
    public int getParamInt(final int key, final int fallback, final int opaque) {
        try {
            if (this.paramMap == null) {
                return fallback;
            }
            final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
            if (null == entry) {
                return fallback;
            }
            return entry.delay * 1255006649;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.af(").append(')').toString());
        }
    }
    
    /**
     * Same as decodeGroup.
     */
    public static ComponentSpec readGroup(final int group, final int[] keys, final ComponentSpec existing, final boolean copied) {
        if (!Platform.store.isEntryLoaded(group, 372941176)) {
            return null;
        }
        final int fileCount = Platform.store.getFileCountOf(group, 77816782);
        Component[] items;
        if (0 == fileCount) {
            items = new Component[0];
        }
        else if (existing == null) {
            items = new Component[fileCount];
        }
        else {
            items = existing.items;
        }
        ComponentSpec spec;
        if (null == existing) {
            spec = new ComponentSpec(copied, items);
        }
        else {
            spec = existing;
            spec.items = items;
            spec.copied = copied;
        }
        for (int file = 0; file < fileCount; ++file) {
            if (null == spec.items[file]) {
                final byte[] data = Platform.store.getFileData(group, file, keys, (byte)(-8));
                if (data != null) {
                    final Component component = spec.items[file] = new Component();
                    component.componentId = (file + (group << 16)) * -190367937;
                    component.decode(new Buffer(data), -490805087);
                }
            }
        }
        return spec;
    }
    
    public static void compactCaches() {
        Component.cacheLarge.trim(-784440370);
        Component.cacheMedium.trim(2048730848);
        Component.cacheTiny.trim(-83939922);
        Component.cacheSmall.trim(44380132);
    }
    
    public void storeAction(final int index, final String action) {
        if (this.actionNames == null || this.actionNames.length <= index) {
            final String[] grown = new String[index + 1];
            if (null != this.actionNames) {
                for (int i = 0; i < this.actionNames.length; ++i) {
                    grown[i] = this.actionNames[i];
                }
            }
            this.actionNames = grown;
        }
        this.actionNames[index] = action;
    }
    
    public static void pruneCaches() {
        Component.cacheLarge.trim(1655113737);
        Component.cacheMedium.trim(943306415);
        Component.cacheTiny.trim(238362329);
        Component.cacheSmall.trim(1477033217);
    }
    
    /**
     * Re-sizes groupCache and flagTable from the store as init does, discarding every loaded group
     * and mark; resetGroups is a copy.
     */
    public static void allocateGroups() {
        Component.groupCache = new ComponentSpec[Platform.store.getGroupSize(-1731432721)];
        IntSlotNode.flagTable = new boolean[Platform.store.getGroupSize(-2025486757)];
    }
    
    /** getParamInt under the name SceneSetup uses. */
    public int getAttribute(final int key, final int fallback, final int opaque) {
        return this.getParamInt(key, fallback, opaque);
    }

    public int paramInt(final int key, final int fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            return fallback;
        }
        return entry.delay * 1255006649;
    }
    
    public static ComponentSpec findGroup(final int id) {
        return Component.groupCache[id >> 16];
    }
    
    public void assignAction(final int index, final String action) {
        if (this.actionNames == null || this.actionNames.length <= index) {
            final String[] grown = new String[index + 1];
            if (null != this.actionNames) {
                for (int i = 0; i < this.actionNames.length; ++i) {
                    grown[i] = this.actionNames[i];
                }
            }
            this.actionNames = grown;
        }
        this.actionNames[index] = action;
    }
    
    /**
     * Same as buildTexture inside the wrapper.
     */
    public WidgetComponent loadTexture(final GraphicsContext ctx, final int opaque) {
        try {
            Component.lastMiss = false;
            final long key = ((this.spriteClosed ? 1L : 0L) << 38) + (((long)(this.markerLevel * 1740232885) << 36) + (-1563503003 * this.textureId + ((this.spriteHighBit ? 1L : 0L) << 35))) + ((this.spriteFlushed ? 1L : 0L) << 39) + ((long)(-187895275 * this.spriteColor) << 40);
            final WidgetComponent cached = (WidgetComponent)Component.cacheLarge.take(key);
            if (cached != null) {
                return cached;
            }
            final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
            if (reader == null) {
                Component.lastMiss = true;
                return null;
            }
            if (this.spriteClosed) {
                reader.close();
            }
            if (this.spriteFlushed) {
                reader.flush();
            }
            if (this.markerLevel * 1740232885 > 0) {
                reader.setMarker(this.markerLevel * 1740232885);
            }
            else if (0 != this.spriteColor * -187895275) {
                reader.setMarker(1);
            }
            if (this.markerLevel * 1740232885 >= 1) {
                reader.seekTo(1);
            }
            if (this.markerLevel * 1740232885 >= 2) {
                reader.seekTo(16777215);
            }
            if (0 != this.spriteColor * -187895275) {
                reader.writeByte(0xFF000000 | this.spriteColor * -187895275);
            }
            final WidgetComponent texture = ctx.createSprite(reader, true);
            Component.cacheLarge.insert(texture, key, texture.getHeight() * texture.getWidth() * 4, 1028681719);
            return texture;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.t(").append(')').toString());
        }
    }
    
    public void writeAction(final int index, final String action) {
        if (this.actionNames == null || this.actionNames.length <= index) {
            final String[] grown = new String[index + 1];
            if (null != this.actionNames) {
                for (int i = 0; i < this.actionNames.length; ++i) {
                    grown[i] = this.actionNames[i];
                }
            }
            this.actionNames = grown;
        }
        this.actionNames[index] = action;
    }
    
    /**
     * Sets the defaults a component keeps for anything decode doesn't read; many are stored
     * scaled, so ambientLight, altLinkIdx, altAnimIdx and scaleIndex start at the same constants
     * decode stores for 65535.
     */
    public Component() {
        this.interactType = 0;
        this.wallFlag = 0;
        this.kindFlag = 0;
        this.tileFlag = 0;
        this.sizeZ = 0;
        this.wallKind = 0;
        this.blockOffset = 0;
        this.blockLayer = 0;
        this.rotation = 0;
        this.lightLevel = 0;
        this.width = 0;
        this.priority = 0;
        this.baseAlpha = 2039106027;
        this.transparency = 845669899;
        this.ambientLight = -1628673787;
        this.clipFlag = false;
        this.altLinkIdx = -1521117409;
        this.altAnimIdx = -1400620135;
        this.scaleIndex = 631920149;
        this.hasTypeFlag = false;
        this.borderWidth = 0;
        this.contourLevel = 0;
        this.primaryExtent = 0;
        this.secondaryExtent = 0;
        this.color = 0;
        this.filled = false;
        this.renderStyle = 0;
        this.rotationStep = -293526611;
        this.flagSolid = false;
        this.textureId = 1868502163;
        this.spriteRotation = 0;
        this.spriteLowBit = false;
        this.markerLevel = 0;
        this.spriteColor = 0;
        this.spriteHighBit = false;
        this.extendedFlag = true;
        this.modelType = -1161339683;
        this.modelParam = 320412155;
        this.extraCount = 0;
        this.queueSize = 0;
        this.modelAngleX = 0;
        this.modelAngleY = 0;
        this.modelAngleZ = 0;
        this.modelOffsetX = 0;
        this.modelOffsetY = 0;
        this.modelOffsetZ = 0;
        this.modelScale = 1713850620;
        this.kindValue = 0;
        this.tileValue = 0;
        this.modelSecondaryFlag = false;
        this.modelTertiaryFlag = false;
        this.usageCount = 350582250;
        this.renderedFlag = false;
        this.animId = -1942786023;
        this.fetchFlag = true;
        this.animName = "";
        this.textModeX = 0;
        this.textModeY = 0;
        this.textSpacing = 0;
        this.textFlag = false;
        this.textExtra = 0;
        this.layoutFlag = false;
        this.events = ComponentEvents.EMPTY;
        this.hasLayer = false;
        this.resourceName = "";
        this.linkedIndex = -778493523;
        this.parentDef = null;
        this.sizeY = 0;
        this.offsetX = 0;
        // offsetZ starts from defaultOffsetZ through its own multiplier, so a change to
        // defaultOffsetZ affects only components built afterwards.
        this.offsetZ = 761796639 * Component.defaultOffsetZ;
        this.nameText = "";
        this.parsed = false;
        this.cycleStamp = -1019338753;
        this.cycleOffset = 0;
        this.debugName = null;
        this.pendingFlag = false;
        this.compositeId = -1301013035;
        this.remoteImageId = -585324483;
        this.modelExtraId = -2135416039;
        this.markedFlag = false;
        this.dirtyFlag = false;
        this.resetStamp = -1439563615;
        this.firstTriggerCount = 0;
        this.secondTriggerCount = 0;
        this.thirdTriggerCount = 0;
        this.fourthTriggerCount = 0;
        this.fifthTriggerCount = 0;
        this.spareTriggerCount = 0;
        this.updateStamp = 2110104715;
        this.refreshStamp = -1401932665;
    }
    
    public static Component findChild(final int id, final int childIndex) {
        final Component component = Component.getDef(id);
        if (-1 == childIndex) {
            return component;
        }
        if (null != component && null != component.children && childIndex < component.children.length) {
            return component.children[childIndex];
        }
        return null;
    }
    
    public int lookupParamInt(final int key, final int fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            return fallback;
        }
        return entry.delay * 1255006649;
    }
    
    public IndexRange makeShape(final GraphicsContext ctx) {
        final long key = (long)(this.componentId * 987248831) << 32 | 413723477 * this.shapeKey & 0xFFFFFFFFL;
        IndexRange cached = (IndexRange)Component.cacheTiny.take(key);
        if (null != cached) {
            if (this.textureId * -1563503003 != cached.revision * -1383178807) {
                Component.cacheTiny.removeKey(key);
                cached = null;
            }
            if (null != cached) {
                return cached;
            }
        }
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            return null;
        }
        final int width = reader.sizeHint();
        final int height = reader.generation();
        final int[] offsets = new int[height];
        final int[] lengths = new int[height];
        for (int row = 0; row < reader.readByte(); ++row) {
            int start = 0;
            int end = reader.peek();
            for (int column = 0; column < reader.peek(); ++column) {
                if (reader.compareRange(column, row) != 0) {
                    start = column;
                    break;
                }
            }
            for (int column = reader.peek() - 1; column >= start; --column) {
                if (reader.compareRange(column, row) != 0) {
                    end = column + 1;
                    break;
                }
            }
            offsets[row + reader.readVarInt()] = start + reader.readUnsignedByte();
            lengths[row + reader.readVarInt()] = end - start;
        }
        final Tile2 tile = ctx.createTileCache(width, height, offsets, lengths);
        if (tile == null) {
            return null;
        }
        final IndexRange shape = new IndexRange(width, height, lengths, offsets, tile, this.textureId * -1563503003);
        Component.cacheTiny.add(shape, key);
        return shape;
    }
    
    public IndexRange loadShape(final GraphicsContext ctx) {
        final long key = (long)(this.componentId * 987248831) << 32 | 413723477 * this.shapeKey & 0xFFFFFFFFL;
        IndexRange cached = (IndexRange)Component.cacheTiny.take(key);
        if (null != cached) {
            if (this.textureId * -1563503003 != cached.revision * -1383178807) {
                Component.cacheTiny.removeKey(key);
                cached = null;
            }
            if (null != cached) {
                return cached;
            }
        }
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            return null;
        }
        final int width = reader.sizeHint();
        final int height = reader.generation();
        final int[] offsets = new int[height];
        final int[] lengths = new int[height];
        for (int row = 0; row < reader.readByte(); ++row) {
            int start = 0;
            int end = reader.peek();
            for (int column = 0; column < reader.peek(); ++column) {
                if (reader.compareRange(column, row) != 0) {
                    start = column;
                    break;
                }
            }
            for (int column = reader.peek() - 1; column >= start; --column) {
                if (reader.compareRange(column, row) != 0) {
                    end = column + 1;
                    break;
                }
            }
            offsets[row + reader.readVarInt()] = start + reader.readUnsignedByte();
            lengths[row + reader.readVarInt()] = end - start;
        }
        final Tile2 tile = ctx.createTileCache(width, height, offsets, lengths);
        if (tile == null) {
            return null;
        }
        final IndexRange shape = new IndexRange(width, height, lengths, offsets, tile, this.textureId * -1563503003);
        Component.cacheTiny.add(shape, key);
        return shape;
    }
    
    public IndexRange fetchShape(final GraphicsContext ctx) {
        final long key = (long)(this.componentId * 987248831) << 32 | 413723477 * this.shapeKey & 0xFFFFFFFFL;
        IndexRange cached = (IndexRange)Component.cacheTiny.take(key);
        if (null != cached) {
            if (this.textureId * -1563503003 != cached.revision * -1383178807) {
                Component.cacheTiny.removeKey(key);
                cached = null;
            }
            if (null != cached) {
                return cached;
            }
        }
        final StreamReader reader = ModelLoader2.loadFirstByKey(ScriptRunner.template, this.textureId * -1563503003, 0);
        if (reader == null) {
            return null;
        }
        final int width = reader.sizeHint();
        final int height = reader.generation();
        final int[] offsets = new int[height];
        final int[] lengths = new int[height];
        for (int row = 0; row < reader.readByte(); ++row) {
            int start = 0;
            int end = reader.peek();
            for (int column = 0; column < reader.peek(); ++column) {
                if (reader.compareRange(column, row) != 0) {
                    start = column;
                    break;
                }
            }
            for (int column = reader.peek() - 1; column >= start; --column) {
                if (reader.compareRange(column, row) != 0) {
                    end = column + 1;
                    break;
                }
            }
            offsets[row + reader.readVarInt()] = start + reader.readUnsignedByte();
            lengths[row + reader.readVarInt()] = end - start;
        }
        final Tile2 tile = ctx.createTileCache(width, height, offsets, lengths);
        if (tile == null) {
            return null;
        }
        final IndexRange shape = new IndexRange(width, height, lengths, offsets, tile, this.textureId * -1563503003);
        Component.cacheTiny.add(shape, key);
        return shape;
    }
    
    public void storeRecolorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (null == this.recolorFrom) {
            this.recolorFrom = new short[Component.maxColors];
            this.recolorTo = new short[Component.maxColors];
        }
        this.recolorFrom[index] = from;
        this.recolorTo[index] = to;
    }
    
    public static void resetGroups() {
        Component.groupCache = new ComponentSpec[Platform.store.getGroupSize(-1981550422)];
        IntSlotNode.flagTable = new boolean[Platform.store.getGroupSize(1745520894)];
    }
    
    public void putOp(final int index, final int value) {
        if (this.ops == null || this.ops.length <= index) {
            final int[] grown = new int[1 + index];
            if (this.ops != null) {
                for (int i = 0; i < this.ops.length; ++i) {
                    grown[i] = this.ops[i];
                }
                for (int length = this.ops.length; length < index; ++length) {
                    grown[length] = -1;
                }
            }
            this.ops = grown;
        }
        this.ops[index] = value;
    }
    
    public void placeAction(final int index, final String action) {
        if (this.actionNames == null || this.actionNames.length <= index) {
            final String[] grown = new String[index + 1];
            if (null != this.actionNames) {
                for (int i = 0; i < this.actionNames.length; ++i) {
                    grown[i] = this.actionNames[i];
                }
            }
            this.actionNames = grown;
        }
        this.actionNames[index] = action;
    }
    
    public String paramString(final int key, final String fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final CacheNode node = (CacheNode)this.paramMap.findNode(key);
        if (node == null) {
            return fallback;
        }
        return (String)node.value;
    }
    
    public String lookupParamString(final int key, final String fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final CacheNode node = (CacheNode)this.paramMap.findNode(key);
        if (node == null) {
            return fallback;
        }
        return (String)node.value;
    }
    
    public void putParamInt(final int key, final int value) {
        if (this.paramMap == null) {
            this.paramMap = new NodeHashTable(16);
            this.paramMap.addNode(new ConfigEntry2(value), key);
            return;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            this.paramMap.addNode(new ConfigEntry2(value), key);
        }
        else {
            entry.delay = value * 1452135561;
        }
    }
    
    public void storeParamInt(final int key, final int value) {
        if (this.paramMap == null) {
            this.paramMap = new NodeHashTable(16);
            this.paramMap.addNode(new ConfigEntry2(value), key);
            return;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            this.paramMap.addNode(new ConfigEntry2(value), key);
        }
        else {
            entry.delay = value * 1452135561;
        }
    }
    
    public void writeParamInt(final int key, final int value) {
        if (this.paramMap == null) {
            this.paramMap = new NodeHashTable(16);
            this.paramMap.addNode(new ConfigEntry2(value), key);
            return;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            this.paramMap.addNode(new ConfigEntry2(value), key);
        }
        else {
            entry.delay = value * 1452135561;
        }
    }
    
    public void storeParamString(final int key, final String value) {
        if (this.paramMap == null) {
            this.paramMap = new NodeHashTable(16);
            this.paramMap.addNode(new CacheNode(value), key);
            return;
        }
        final CacheNode node = (CacheNode)this.paramMap.findNode(key);
        if (node != null) {
            node.unlinkIfLinked((byte)(-78));
        }
        this.paramMap.addNode(new CacheNode(value), key);
    }
    
    public static void evictId(final int threshold) {
        Component.cacheLarge.expire(threshold, -1411003428);
        Component.cacheMedium.expire(threshold, -1411003428);
        Component.cacheTiny.expire(threshold, -1411003428);
        Component.cacheSmall.expire(threshold, -1411003428);
    }
    
    public void removeParam(final int key) {
        if (null != this.paramMap) {
            final LinkedNode2 node = this.paramMap.findNode(key);
            if (node != null) {
                node.unlinkIfLinked((byte)62);
            }
        }
    }
    
    public void dropParam(final int key) {
        if (null != this.paramMap) {
            final LinkedNode2 node = this.paramMap.findNode(key);
            if (node != null) {
                node.unlinkIfLinked((byte)25);
            }
        }
    }
    
    public void deleteParam(final int key) {
        if (null != this.paramMap) {
            final LinkedNode2 node = this.paramMap.findNode(key);
            if (node != null) {
                node.unlinkIfLinked((byte)74);
            }
        }
    }
    
    public void unsetParam(final int key) {
        if (null != this.paramMap) {
            final LinkedNode2 node = this.paramMap.findNode(key);
            if (node != null) {
                node.unlinkIfLinked((byte)(-14));
            }
        }
    }
    
    public void putColorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (this.colorFrom == null) {
            this.colorFrom = new short[Component.maxColors];
            this.colorTo = new short[Component.maxColors];
        }
        this.colorFrom[index] = from;
        this.colorTo[index] = to;
    }
    
    public void storeColorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (this.colorFrom == null) {
            this.colorFrom = new short[Component.maxColors];
            this.colorTo = new short[Component.maxColors];
        }
        this.colorFrom[index] = from;
        this.colorTo[index] = to;
    }
    
    public void writeColorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (this.colorFrom == null) {
            this.colorFrom = new short[Component.maxColors];
            this.colorTo = new short[Component.maxColors];
        }
        this.colorFrom[index] = from;
        this.colorTo[index] = to;
    }
    
    public int fetchParamInt(final int key, final int fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            return fallback;
        }
        return entry.delay * 1255006649;
    }
    
    public void writeRecolorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (null == this.recolorFrom) {
            this.recolorFrom = new short[Component.maxColors];
            this.recolorTo = new short[Component.maxColors];
        }
        this.recolorFrom[index] = from;
        this.recolorTo[index] = to;
    }
    
    public int findParamInt(final int key, final int fallback) {
        if (this.paramMap == null) {
            return fallback;
        }
        final ConfigEntry2 entry = (ConfigEntry2)this.paramMap.findNode(key);
        if (null == entry) {
            return fallback;
        }
        return entry.delay * 1255006649;
    }
    
    public void placeRecolorPair(final int index, final short from, final short to) {
        if (index >= Component.maxColors) {
            return;
        }
        if (null == this.recolorFrom) {
            this.recolorFrom = new short[Component.maxColors];
            this.recolorTo = new short[Component.maxColors];
        }
        this.recolorFrom[index] = from;
        this.recolorTo[index] = to;
    }
    
    /**
     * Installs hook as GlobalHolder.instance once; a second call throws IllegalStateException,
     * rethrown through the wrapper, so the installed hook stays in place.
     */
    public static void setProvider(final ClientHook hook, final int opaque) {
        try {
            if (GlobalHolder.instance != null) {
                throw new IllegalStateException("");
            }
            GlobalHolder.instance = hook;
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.y(").append(')').toString());
        }
    }
    
    /**
     * Takes the secondary frame when stack.flagBool is set and the primary one otherwise, and runs
     * ScriptHelper.invoke with that frame's component and spec on the stack.
     */
    static final void renderOverlay(final ScriptStack stack, final byte opaque) {
        try {
            final StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            ScriptHelper.invoke(frame.component, frame.spec, stack, (byte)(-83));
        }
        catch (RuntimeException e1) {
            throw ExceptionWrapper.wrapException(e1, new StringBuilder().append("gd.ch(").append(')').toString());
        }
    }
    
    static {
        // Start values of the scaled static counters and salts, set before any component is built.
        Component.hashSeed = 1717171978;
        Component.keySeed = -676015059;
        Component.drawSalt = -706517224;
        Component.orderSalt = -2086822001;
        Component.updateSalt = -875859415;
        Component.stateCounter = -908064562;
        Component.cycleCounter = -261574923;
        Component.widthSalt = 426008440;
        Component.indexSalt = -692278239;
        Component.timeStamp = 1583557907;
        Component.lookupSalt = 1032788026;
        Component.itemSalt = 1573630587;
        Component.eventSalt = -1385626240;
        Component.renderSalt = -530823523;
        // cacheLarge is built with 6000000 and 200, the others with 8, 4 and 50 (tiny, small,
        // medium); primaryCache and secondaryCache are the same objects as cacheLarge and
        // cacheMedium, not copies.
        Component.cacheLarge = new HashCache(6000000, 200);
        Component.cacheTiny = new HashCache(8);
        Component.cacheSmall = new HashCache(4);
        Component.cacheMedium = new HashCache(50);
        Component.primaryCache = Component.cacheLarge;
        Component.secondaryCache = Component.cacheMedium;
        Component.lastMiss = false;
    }
}
