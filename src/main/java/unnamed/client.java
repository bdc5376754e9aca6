package unnamed;

import java.applet.Applet;

/**
 * The applet that is the program. Its static fields hold the state of the running client that the
 * rest of the code reads and writes as client.x.
 */
public class client extends Applet {
	public static int gameState;
	public static int cycle;
	public static int cameraYaw;
	/** cycle under the name the actors' timers read it by. */
	public static int gameCycle;
	public static int cameraYawOffset;
	public static int recentMessageIndex;
	public static int minimapZoom;
	public static int localPlayerIndex;
	/** cycle under the name the projectiles and the colour fade read it by. */
	public static int currentCycle;
	public static NodeHashTable npcTable = new NodeHashTable(16);
	/** The ids of the last 100 messages shown (a ring at recentMessageIndex), so none shows twice. */
	public static long[] recentMessageIds = new long[100];
	public static int npcCount;
	public static float zoomLevel;
	/** The world drawing mode the debug commands 10, 20 and 7 set (0, 1, 2; stored * 1156457743); no reader is left in the source. */
	public static int renderMode;
	/** Offset IntParser adds to the brightness option when it lights the scene. */
	public static BrightnessAdjuster brightnessAdjuster = new BrightnessAdjuster();
	public static boolean debugOverlay;
	/** cycle under the name the models' effects (AnimationModel) are timed by. */
	public static int cycleCounter;
	public static int[] spriteOffsets;
	public static int friendCount;
	public static float[] screenPos = new float[2];
	public static int rootInterfaceId;
	public static ResourceCache2 modelArchive;
	/** The npcs in view by npc index, in update order; the first npcCount * 988537103 are in use. */
	public static int[] npcIndices = new int[32768];
	/** Counts the frames the menu's entries are gathered in, so that an actor is listed once a frame. */
	public static int menuCycle;
	public static int clickX;
	public static int clickY;
	public static int clickCycle;
	public static int clientWidth;
	public static int clientHeight;
	public static int varSource;
	public static int loopCycle;
	public static boolean[] renderedFlags;
	public static int slot;
	public static boolean fullAccess;
	public static int colourAlpha;
	public static int colourRed;
	public static int colourGreen;
	public static int colourBlue;
	public static java.util.Calendar calendar = java.util.Calendar.getInstance();
	public static int overheadCount;
	public static NodeList mapMarkers = new NodeList();
	public static int[] overheadYs = new int[50];
	public static int updateCycle;
	public static boolean filterEnabled;
	public static int[] shakeAmplitude = new int[5];
	public static boolean targetModeActive;
	public static int minPitch;
	/** cycle under the name the hit bars and splats over the actors are timed by. */
	public static int clientCycle;
	public static int selectedSlot;
	public static int selectedItemId;
	public static int interfaceCount;
	/**
	 * The npc nodes of npcTable in the order the npc update added them; the first
	 * interfaceCount * 74471137 slots are in use. An npc index has 15 bits.
	 */
	public static CacheNode[] npcSlots = new CacheNode[32768];
	public static boolean restricted;
	public static int clanCount;
	public static boolean filterExempt;
	public static boolean filterAll;
	public static NodeHashTable interfaceNodes = new NodeHashTable(8);
	public static float cameraPitch;
	public static int staffLevel;
	public static NodeList projectiles = new NodeList();
	public static boolean members;
	public static int viewScaleA;
	public static int viewScaleB;
	public static int viewScaleC;
	public static int viewScaleD;
	public static boolean settingsPending;
	/** interfaceNodes under the name the close and move packets read: the interfaces open in components. */
	public static NodeHashTable subInterfaces = interfaceNodes;
	public static NodeHashTable componentEvents = new NodeHashTable(16);
	public static String[] playerOptions = new String[8];
	public static NodeHashTable tileGraphics = new NodeHashTable(16);
	/** The two camera-path point buffers (rows of four ints, two rows an entry); also pointBuffers and terrainLayers. */
	public static int[][][] regionBounds = new int[2][][];
	public static boolean positionDirty;
	public static int pendingCount;
	public static NodeList playerStates = new NodeList();
	public static int cursorId;
	public static long gcCollectionTime;
	public static int entryIndex;
	public static int cameraOffsetX;
	public static int cameraOffsetY;
	public static int yawOffset;
	public static int colourStartCycle;
	public static int colourEndCycle;
	public static boolean membersWorld;
	public static NodeHashTable groundItems = new NodeHashTable(16);
	public static float kv;
	public static float kn_2;
	public static int dragAreaX;
	public static int dragAreaY;
	/** Per slot of the 100 component rectangles (as componentDirty), whether a scene, map or stats component was drawn into it this frame. */
	public static boolean[] componentDrawn = new boolean[100];
	public static boolean clipToBounds;
	public static int[] overheadHalfWidths = new int[50];
	public static int[] overheadXs = new int[50];
	/** The head icon sprites drawn over npcs and players, by archive << 8 | slot (EntityRenderer). */
	public static HashCache headIconCache = new HashCache(64);
	/** The component pressed with the continue action (menu action 30), null for none; pressedComponent is its other name. */
	public static Component selectedPlayer;
	public static int viewportWidth;
	public static int viewportHeight;
	public static NodeHashTable interfaceTable = npcTable;
	/** npcTable under the name the logout reset empties it by. */
	public static NodeHashTable entityCache = npcTable;
	public static int barRight;
	public static NodeHashTable spawnedObjects = new NodeHashTable(16);
	public static int[] locLayers;
	public static boolean sceneReady;
	public static NodeList clanChanges = new NodeList();
	public static int socialCycle;
	/** The clan variable types the clan settings records read their values with (the definition source's variable stores). */
	public static DefinitionSource clanVarTypes = new DefaultDefinitionSource();
	public static Component pendingComponent;
	/** The ground item piles (groundItems) as the zone-clearing packet and the region rebuild name them. */
	public static NodeHashTable pendingSpawns = groundItems;
	public static java.awt.Frame frame;
	public static int clanMembersCycle;
	/** The last 32 item containers the server changed (a ring; changedInventoryCount counts them all). */
	public static int[] changedInventories = new int[32];
	public static int changedInventoryCount;
	public static int[] playerOptionCursors = new int[8];
	public static int statsCycle;
	public static int cameraZoom;
	public static boolean pendingUpdate;
	public static float[] markerOffsets = new float[2];
	public static long gcSampleTime;
	/** The "use" targeting is under way: targetMode under the name the end of an action reads (TargetMode). */
	public static boolean menuOpen;
	public static int cameraWanderTimer;
	public static int cameraStepX;
	public static int cameraStepY;
	public static int cameraOffsetZ;
	public static int cameraStepZ;
	public static int angleWanderTimer;
	public static int pitchStep;
	public static int yawStep;
	public static String selectedAction;
	public static int defaultCursor;
	public static String loadingConfig;
	/**
	 * The loading bars' colours by colour scheme (client.slot): the bar, its border and its text,
	 * the loading screen's red and white; the world map's loading bar reads them under its names.
	 */
	public static java.awt.Color[] backgroundColors = loadingBarFillColours = loadingBarFillColors = new java.awt.Color[] { new java.awt.Color(140, 17, 17) };
	public static java.awt.Color[] borderColors = loadingBarBorderColours = loadingBarBorderColors = new java.awt.Color[] { new java.awt.Color(140, 17, 17) };
	public static java.awt.Color[] textColors = loadingTextColours = loadingTextColors = new java.awt.Color[] { java.awt.Color.white };
	public static String selectedActionText;
	public static int pendingLoginCount;
	public static boolean safeMode;
	/** Camera shake per axis (5): on, amplitude, speed, cycle, jitter, random; shakeActive is the same array as shakeEnabled. */
	public static boolean[] shakeEnabled = new boolean[5];
	/**
	 * The 3-D view's zoom, half the focal length of its projection in pixels (GameFlow.renderFrame);
	 * nothing in the program changes it, so it stays at 334, the zoom a scripted scene pins the view
	 * to (ArchiveLoader.prepare); read as zoom * 804720967.
	 */
	public static int zoom = 334 * -874690441;
	public static boolean showLoadingMessage;
	public static String targetName;
	public static int gameMode;
	public static int wheelRotation;
	public static int sessionValue;
	public static String referrer;
	public static boolean exempt;
	public static boolean blocked;
	/** The npcs whose update blocks follow in the npc update; pendingUpdateCount * -306042657 in use. */
	public static int[] pendingUpdates = new int[32768];
	public static int pendingUpdateCount;
	public static int originOffset;
	/** subInterfaces under the name the sub-interface link (AbstractComponent.replaceCachedEntry) adds to. */
	public static NodeHashTable linkedNodes = subInterfaces;
	public static boolean optionEnabled;
	public static Component selectedComponent;
	public static boolean settingsChanged;
	public static boolean loginPending;
	/** The friend and ignore lists' state (0 none, 1 loading after RESET_CLAN_LIST, 2 loaded after CLAN_MEMBER_LIST), read as selectedMode * 2096110063. */
	public static int selectedMode;
	public static boolean featureEnabled;
	public static int clanDataCycle;
	/** The scripted scene playing (REBUILD_REGION), -1 for none: the menu waits while one plays; read as regionId * 1421885645. */
	public static int regionId = -2072620037;
	public static int clanChannelCycle;
	public static int[] shakeSpeed = new int[5];
	public static int[] shakeCycle = new int[5];
	public static int clanSettingsCycle;
	public static String clanOwner;
	public static String clanName;
	public static boolean ready;
	public static int horizontalScale;
	public static int verticalScale;
	public static short horizontalZoom;
	public static short verticalZoom;
	public static NodeList overheadTexts = new NodeList();
	public static int[] screenCoords;
	public static boolean targetMode;
	public static boolean zoomLocked;
	public static boolean infoSent;
	public static int cameraAngle;
	public static int frameTime;
	public static boolean horizontalDragged;
	public static boolean verticalDragged;
	public static int loadStartCycle;
	public static int clickTicks;
	public static int levelOffset;
	public static NodeList notices = new NodeList();
	public static boolean saveRequested;
	public static int cameraTargetX;
	public static boolean flagEnabled;
	public static boolean optionFlag;
	public static ChunkAccessor[] loadedViews;
	public static NodeHashTable viewTable = new NodeHashTable(16);
	public static String selectedName;
	public static Component draggedComponent;
	public static int componentBoundsCount;
	public static int dragAreaWidth;
	public static int dragAreaHeight;
	public static java.util.Map pendingImages = new java.util.HashMap();
	/** The web images components show, by image id, once their fetch (pendingImages) is done. */
	public static HashCache imageCache = new HashCache(16);
	/** The ping worker (a daemon thread) that times the world hosts; requestFactory is the same one. */
	public static PingQueue lookupService = new PingQueue(), requestFactory = lookupService;
	public static java.awt.Color[] loadingBarBorderColours;
	public static java.awt.Color[] loadingBarFillColours;
	public static java.awt.Color[] loadingTextColours;
	public static boolean largeFriendLimit;
	public static boolean safeModeArg;
	public static int cameraHeightOffset;
	public static int[] shakeJitter = new int[5];
	/** The drawing context the scene draws the frame into; set with MapTile.graphicsContext. */
	public static GraphicsContext drawList;
	/** The drawing context once a renderer switch has finished setting it up; null before and after release. */
	public static GraphicsContext loadedContext;
	public static int drawDistance;
	public static int fogStart;
	public static int fogEnd;
	public static int fogColor;
	public static int ambient;
	public static NodeList sceneObjects = new NodeList();
	/** The loaded map. Each of these names holds the same SceneHost. */
	/** The game this client runs (its name prefixes the preference files). */
	public static Bits game = Bits.DEFAULT;
	/** npcSlots under the name the npc update check uses. */
	public static CacheNode[] interfaces = npcSlots;
	/** npcSlots under the name the logout reset clears them by. */
	public static CacheNode[] loadedEntries = npcSlots;
	/**
	 * Picks the placed locations (world objects) out of a tile's interactive objects, for the
	 * scene lookups that must not return an actor.
	 */
	public static TileFlagCheck defaultFilter = new ObjectTypeFilter(), sceneObjectFilter = defaultFilter,
			decorFilter = defaultFilter, defaultLocState = defaultFilter;
	/** The font metrics archive (GameFlow opens it), also under the names the world map's font loads pass it by. */
	public static ResourceCache2 fontArchive, fontSprites, toolkit;
	/**
	 * The font metrics archive EngineFacade passes to Component's font loaders (FontLoader.fetch).
	 * fontArchive and fontCache are both the metrics archive (StanceTable.fontArchive), set where
	 * GameFlow opens it; the glyphs come from Platform.spriteArchive.
	 */
	public static ResourceCache2 fontCache;

	/** The font metrics archive (fontCache) under the name the component font ops pass it by. */
	public static ResourceCache2 sessionKey, gameBuffer;
	public static Component activeComponent;
	/** The cache's data file, shared by the archives' stores; null when the cache could not be opened. */
	public static FileHandle cacheFile;
	/**
	 * A component waiting to be flushed (SceneHelper.flushPlayer) the next time a sub-interface is
	 * opened; AbstractComponent.replaceCachedEntry flushes it once and clears it.
	 */
	public static Component pendingPlayer;
	/** The spawned graphics (spawnedObjects) whose entities the trackers follow. */
	@SuppressWarnings("unchecked")
	public static Iterable<ItemCounter> counters = spawnedObjects;
	/** Where the spawned graphics' entities are placed each frame (SceneTracker.getTracker: the shown level). */
	public static final SceneTracker entityManager = new SceneTracker();
	/** The components the screen and the 3d viewport are laid out in (sizes read encoded). */
	public static Component screenSize, viewport;
	/** The screen areas of the components drawn this frame; componentBoundsCount are in use. */
	public static java.awt.Rectangle[] componentBounds = new java.awt.Rectangle[100];
	static {
		// The caches the mode switch (ModeKind) empties with the others.
		primaryPool = new HashCache(8);
		secondaryPool = new HashCache(8);
		auxPool = new HashCache(8);
		for (int i = 0; i < componentBounds.length; i++) {
			componentBounds[i] = new java.awt.Rectangle();
		}
	}
	/** The world as the renderer switch names it (set with client.world). */
	public static SceneHost sceneView;
	/** The world as the projection setup names it: its camera's near and far clip (set with client.world). */
	public static SceneHost options;
	/** The per-target counts scripts read by target index (one per player index). */
	public static final TargetRecord[] targetRecords = new TargetRecord[2048];
	static {
		for (int i = 0; i < targetRecords.length; i++) {
			targetRecords[i] = new TargetRecord();
		}
	}
	public static SceneHost world, scene, worldView, gameScene, sceneManager, interfaceUpdater, sceneMap, tileMap, sceneHolder,
			regionState, regionInfo, mapArea, map, collisions, levels, iu, definitions, locSource, objectDefs, sceneDefs,
			interfaceStore, settingsView, updaterProvider, locationOffsets, resourceManager, cameraTarget;
	/**
	 * Draws an interface group's components from parentId (-1 for its roots) in the clip
	 * rectangle, at offset (x, y), into bounds slot, as EngineFacade.drawEntities does; a non-zero
	 * flags draws them as propagated. The group (spec) is the one the components came from.
	 */
	static void playSceneEffect(ComponentSpec spec, Component[] components, int parentId, int left, int top, int right, int bottom,
			int x, int y, int slot, int flags) {
		dispatchEvent(spec, components, parentId, left, top, right, bottom, x, y, slot, flags);
	}
	/** dispatchEvent under the name Actor's group drawing uses. */
	static void dispatchEvent(ComponentSpec spec, Component[] components, int parentId, int left, int top, int right, int bottom,
			int x, int y, int slot, int flags) {
		EngineFacade.drawEntities(components, parentId, left, top, right, bottom, x, y, slot, flags != 0, 0);
	}

	/** Wakes threads waiting for the world's worker to finish its tasks (RequestWorker). */
	public static final TaskMonitor renderMonitor = new TaskMonitor();

	/** The scene's tile grids for the one-time tile-entity walk in ClientPacketSender. */
	public static final SceneLayers configs = new SceneLayers();
	public static byte[] sessionBytes;
	public static boolean easeApplied;
	public static float easedLevel;
	public static String targetVerb;
	public static int sessionParam;
	public static int sessionOption;
	public static int keyEventCount;
	public static int lastSearchCycle;
	public static boolean lastSearchRequireShadow;
	public static NodeList pendingQueue = new NodeList();
	public static byte[] sessionData;
	public static boolean urlTarget;
	/** The token text the login block carries; empty when none was given. */
	public static String token = "";
	public static int frameMode;
	public static int affiliateId;
	/** The launcher's id text the login block carries; empty when none was given. */
	public static String launcherId = "";
	public static boolean quickChat;
	public static int activeSlot;
	public static int[][] slotBuffers;
	public static int groupIndex;
	public static boolean pitchResetDone;
	public static boolean showHidden;
	/** The sprites of the linked-actor icons by sprite id (ScriptOpcodes.layoutInventorySlot). */
	public static HashCache componentCache = new HashCache(16);
	/** markerOffsets under the name the linked-actor icons read it by (Registry2.drawMarkerAt stores it). */
	public static float[] screenOrigin = markerOffsets;
	/** The ground item piles (groundItems) as the ground item packets' insert names them. */
	public static NodeHashTable tileEntries = groundItems;
	/** The npcs the npc update drops; removedNpcCount * 472365763 in use. */
	public static int[] removedNpcs = new int[32768];
	public static int removedNpcCount;
	public static int clientTime;
	public static boolean preferencesChanged;
	public static int selectedY;
	public static boolean selectionActive;
	public static boolean connected;
	public static boolean connectionLost;
	public static boolean requestPending;
	public static int pendingClicks;
	public static boolean[] dirtyFlags;
	public static boolean useBrowser;
	public static int regionFlag;
	public static int regionVersion;
	public static int[] objectTypesByShape;
	public static int hintCycle;
	public static int varResetCount;
	public static boolean serverFlag;
	public static boolean[] playerOptionPriority = new boolean[8];
	public static boolean[] shakeActive = shakeEnabled;
	public static int[] shakeRandom = new int[5];
	public static int statusValue;
	public static boolean[] redrawFlags;
	public static int[] changedClanVars;
	public static int changedClanVarCount;
	public static int playerWeight;
	/** The last 32 stats the server changed (a ring; changedStatCount counts them all). */
	public static int[] changedStats = new int[32];
	/** The last 32 varps the server set (a ring; changedVarpCount counts them all, plain). */
	public static int[] changedVarps = new int[32];
	public static int changedVarpCount;
	public static int changedStatCount;
	public static int clanVarsCycle;
	public static int privacyLevel;
	public static boolean logoutPending;
	/** The lobby login's state, which a failed game login tests (AbstractRenderer.updateDialogState). */
	public static final LobbyState menuManager = new LobbyState();
	public static int localModelType;
	public static int[][][] pointBuffers = regionBounds, terrainLayers = regionBounds;
	public static Component viewportComponent;
	public static int[] contextIds;
	public static NodeHashTable contextNodes = new NodeHashTable(16);
	public static ResourceSource cameraSource;
	public static NodeHashTable animationNodes = new NodeHashTable(16);
	public static int planeIndex;
	public static int targetOption;
	public static boolean zoomDirty;
	public static int viewX;
	public static int viewY;
	public static boolean inputLocked;
	public static boolean sceneLoading;
	public static boolean redrawRequired;
	public static ResourceCache2 archive;
	public static int idleCount;
	public static boolean tabChanged;
	public static int logoutTick;
	public static boolean fixedMode;
	public static boolean smallMode;
	public static int frameRate;
	public static NodeList stateQueue = new NodeList();
	public static float horizontalVelocity;
	public static float verticalVelocity;
	public static int ticksSinceReceive;
	public static int inputFlags;
	public static boolean loadFinished;
	public static int updateCount;
	public static Component hoveredWidget;
	public static boolean hoverActive;
	public static boolean clickActive;
	public static int menuSelection;
	public static NodeList highPriorityScripts = new NodeList();
	public static NodeList normalScripts = new NodeList();
	public static NodeList lowPriorityScripts = new NodeList();
	public static int hoverTicks;
	public static Component dragItem;
	/** Five counters the in-game tick (ClientLoop.processFrame) steps each cycle. */
	public static int[] timers = new int[5];
	public static long pitchVelocity;
	public static long yawVelocity;
	public static int cameraTargetY;
	public static boolean resetPending;
	public static boolean dynamicLayout;
	public static Component focusedComponent;
	/** Where load and resize hooks queue their events: the low-priority script queue the client loop drains. */
	public static NodeList eventQueue = lowPriorityScripts;
	public static boolean updatesEnabled;
	public static boolean showAllPlanes;
	public static boolean loggedIn;
	public static boolean dragFadeEnabled;
	public static boolean dragging;
	public static boolean dragStarted;
	public static int dragOffsetX;
	public static boolean sceneVisible;
	public static boolean statsEnabled;
	public static boolean statsForced;
	/** The 100 redraw flags, also known as dirtyFlags and redrawFlags (one array). */
	public static boolean[] componentDirty = dirtyFlags = redrawFlags = new boolean[100];
	public static int fullRedraw;
	public static Component pendingTextComponent;
	public static int[] textIconWidths;
	/** The random source scattered text (Component.scatteredText) moves its glyphs by (SpriteDrawer.drawFormatted). */
	public static java.util.Random textIcons = new java.util.Random();
	public static String baseUrl;
	/** The yaw (14-bit) of each eighth of a turn, the direction the movement animations are picked by. */
	public static int[] angleTable = { 0, 2048, 4096, 6144, 8192, 10240, 12288, 14336 };
	/** The most overhead texts queued in a frame (EntityRenderer.drawEntityOverlays), the length of the queue's arrays. */
	public static int overheadLimit = 50 * 1396027983;
	public static int linkCount;
	public static int[] linkSources;
	public static int[] linkTargets;
	public static int textEffectsMode;
	/** The overhead text colours 0 to 5: yellow (the default), red, green, cyan, purple and white; 6 to 11 flash or glow between these. */
	public static int[] overheadColors = { 16776960, 16711680, 65280, 65535, 16711935, 16777215 };
	public static int[] trackedIds;
	public static NodeHashTable trackedTable = new NodeHashTable(16);
	public static int clientValue;
	public static boolean valueSynced;
	public static String selectedTargetText;
	public static int[][] scriptArrays;
	public static int imageCount;
	public static NodeList pendingRemovals = new NodeList();
	public static NodeList pendingEffects = new NodeList();
	public static int currentMode;
	public static int sceneFlag;
	public static boolean showHint;
	public static int loadAnimStart;
	public static int loadAnimDuration;
	public static boolean ds;
	public static boolean sceneLoaded;
	public static int viewportX;
	public static int viewportY;
	public static int stateCycle;
	public static int cycleDelta;
	public static boolean useSettingsHook;
	public static int clientStateA;
	public static int clientStateB;
	public static int scriptSetting;
	/** npcIndices and npcTable under the names the minimap's npc markers read (ItemUtils.drawMinimapMarkers). */
	public static int[] npcKeys = npcIndices;
	public static NodeHashTable npcCache = npcTable;
	public static NodeHashTable nodeTable = new NodeHashTable(16);
	public static NodeHashTable interfaceRoot = new NodeHashTable(16);
	public static boolean dirty;
	public static boolean levelChanged;
	public static boolean deprioritizeStrongerTargets;
	/** playerOptionPriority under the name the player menu reads: options SET_PLAYER_OPTION put below the others. */
	public static boolean[] lowPriorityOptions = playerOptionPriority;
	/** The menu action type of each player option slot (44 to 51, the first to eighth player option). */
	public static int[] playerOptionOpcodes = { 44, 45, 46, 47, 48, 49, 50, 51 };
	public static int keyEventCursor;
	public static boolean webBrowserAllowed;
	public static boolean pathingEnabled;
	public static int lastUpdate;
	public static NodeList updateQueue = new NodeList();
	public static int queuedCount;
	public static java.awt.Color[] loadingBarBorderColors;
	public static java.awt.Color[] loadingBarFillColors;
	public static java.awt.Color[] loadingTextColors;
	public static boolean showDebugInfo;
	/** npcIndices under the name the in-game tick's reset of the npcs (ProgressElement.resetEntities) reads. */
	public static int[] entityKeys = npcIndices;
	/** npcTable under the name that reset reads it by. */
	public static NodeHashTable entityTable = npcTable;
	public static long clientSeed;
	public static boolean loginSent;
	public static int frameWidth;
	public static int frameHeight;
	public static boolean sideLoaded;
	public static boolean highDetail;
	public static boolean verified;
	public static boolean canShowDocuments;
	public static boolean scriptToggle;
	public static int slotCursor;
	public static int slotStep;
	public static int slotX;
	public static int slotY;
	public static int groupCursor;
	public static int windowWidth;
	public static int barTop;
	public static boolean preferencesPending;
	public static String targetAction;
	public static boolean optionsChanged;
	public static boolean cameraDirty;
	public static NodeList drawEvents = new NodeList();
	public static int currentPlane;
	/** The worn items' params, as the worn-item param op reads them. */
	static final ComponentTables componentTables = new ComponentTables();
	public static int buildId;
	public static NodeList pendingSlots = new NodeList();
	public static NodeHashTable interactionNodes = new NodeHashTable(16);
	/** The cross drawn where the player last clicked: 1 yellow (walk), 2 red (an option); 0 none. */
	public static int clickType;
	public static int attackOptionMode;
	public static int shadowColor;
	public static boolean spellSelected;
	public static String selectedSpellAction;
	public static String selectedSpellName;
	/** playerOptions, playerOptionCursors, playerOptionPriority and playerOptionOpcodes under the names the other player menu reads. */
	public static String[] playerActions = playerOptions;
	public static boolean targetSelected;
	public static int[] playerActionDisplays = playerOptionCursors;
	public static Component pressedComponent;
	public static int be;
	public static String[] nl_2;
	public static Component draggedWidget;
	public static boolean renderToggle;
	public static boolean oz_2;
	public static String pb;
	public static String pj_2;
	public static int[] nt;
	public static boolean actionFilterEnabled;
	public static boolean deprioritizeHigherLevels;
	public static boolean[] playerActionPriority = playerOptionPriority;
	public static int[] playerActionTypes = playerOptionOpcodes;
	public static boolean showHiddenOps;
	public static boolean debugFlag;
	public static boolean sceneUpdated;
	public static boolean allLevels;
	public static NodeHashTable itemPiles = new NodeHashTable(16);
	public static boolean clickedFlag;
	public static boolean nw;
	public static boolean[] np_2;
	public static int[] na;
	public static boolean debugMode;
	public static int chatType;
	public static String chatPrefix;
	public static boolean showHiddenActions;
	public static int walkCursor;
	public static boolean allPlanesInteractive;
	public static String selectedText;
	public static int clickTime;
	public static boolean cancelTargetAfterAction;
	/** This tick's mouse events other than moves (Task2), oldest first. */
	public static NodeList pointerEvents = new NodeList();
	public static boolean emptyClickEnabled;
	public static ClientOpRunner[] overheadSources = new ClientOpRunner[50];
	/** The transforms of the drawing: an interface model's placement, the 3-D view's camera and its projection. */
	public static Matrix modelTransform = new Matrix();
	public static Matrix cameraMatrix = new Matrix();
	public static Matrix projection = new Matrix();
	/**
	 * The hint arrows and markers (eight slots) the server sets (SET_HINT_ARROW, SET_HINT_MARKER); the
	 * minimap, the pointer and the entity icons read them; hintMarkers and hints are the same array.
	 */
	public static CollisionResolver[] hintArrows = new CollisionResolver[8];
	/** The routes the server places (by an unsigned-byte slot); also sceneHooks and cachedEntries. */
	public static ActorRef[] lights = new ActorRef[256], sceneHooks = lights, cachedEntries = lights;
	/**
	 * lights under the name the logout reset (PacketReader.resetGameState) clears them by, between
	 * the npcs and the players, as the toolkit release drops the models of the same three arrays.
	 */
	public static ActorRef[] loadedNodes = lights;
	/** subInterfaces under the name the interface drawing and the close of a sub-interface read. */
	public static NodeHashTable interactions = subInterfaces;
	/** interactions under the name the is-open script op uses. */
	public static NodeHashTable pendingList = interactions;
	public static CollisionResolver[] hintMarkers = hintArrows;
	public static DataReader[] records;
	/**
	 * The ObjectDefinition records the record ops index (minX, maxX and maxY read with that
	 * class's multipliers: TextUtil, PanelWidgets and StereoPanner's ops).
	 */
	public static ObjectDefinition[] objectRecords;
	/** records under the name OrdinalValue.canInteract reads. */
	public static DataReader[] interactionContext;
	/** The camera and model transforms of the renderer benchmark (CacheFileProvider.benchmarkFps). */
	public static Matrix cameraVec = new Matrix();
	public static Matrix tmpVec = new Matrix();
	public static Matrix viewMatrix;
	public static CollisionResolver[] hints = hintArrows;
	/**
	 * The players in view by their index in the player update; 2048 slots.
	 */
	public static PlayerEntity[] players = new PlayerEntity[2048];
	/** The same array as players, under the names the player script ops and update loops use. */
	public static PlayerEntity[] npcs = players, actors = players, npc2List = players;
	public static Friend[] friends = new Friend[400];
	public static Friend[] clanEntries = new Friend[400];
	/** clanEntries under the names the list script ops use. */
	public static Friend[] listEntries = clanEntries, slots = clanEntries;
	/** clanEntries under the name the logged-in test op uses (ArchiveCache2.opIsLoggedIn). */
	public static Friend[] sessions = clanEntries;
	/** friends (the ignore list FRIEND_LIST fills, friendCount long) under the name the friend add check uses. */
	public static Friend[] ignoreList = friends;
	public static KeyInput[] keyEvents;
	public static Connection2 connection;
	public static Connection2 serverConnection;
	public static Connection2 gameConnection;
	public static Connection2 session;
	public static Connection2 packetWriter;
	public static Connection2 network;
	public static Connection2 mainWriter;
	public static Connection2 loginWriter;
	public static Connection2 net;
	public static Connection2 inbound;
	public static Connection2[] connections;

	/** players under the name the login reset clears (all 2048 slots). */
	public static PlayerEntity[] slotEntries = players;
	/** The component the target-id script op reads (its id is componentId, read * 987248831); only read, never set. */
	public static Component activeTarget;
	/** Caches the low-memory release empties (HashCache.discard); only read, never set. */
	public static HashCache primaryPool, secondaryPool, auxPool;
	/** The model cache that the renderer switch clears; only read, never set. */
	public static HashCache modelCache;
	/** The sample player stopped on a state change (Action.stop); only read, never set. */
	public static Action audioPlayer;
	/** Cleared by the clear-pending script op; only written (null), nothing tells their type. */
	public static Object pendingState, pendingTarget;
	/** Cleared on logout with Action.memberCount; only written (null), nothing tells its type. */
	public static Object lastTarget;

	/** The preferences (Preferences.current) under the name the reset-to-defaults op saves them by. */
	public static Preferences preferenceStore = Preferences.current;

	/** The keyboard (KeyHandler.keyboard) under the name the login op clears it by. */
	public static InputHandler3 input;
	/** The keyboard input under the name the debug console resets it by; the same object as input. */
	public static InputHandler3 inputHandler;

	/** The mouse input of the canvas (a GameState), made in init. */
	public static InputState inputState;

	/** The thread that runs the main loop; cleared by stop, which ends the loop. */
	volatile Thread loopThread;
	/** When the main loop's next tick is due (ms); FrameTimer.reset moves it to now. */
	static volatile long nextTick;
	/** The tick of the last frame drawn. */
	static int lastDrawCycle;
	/** When the next attempt to open the file server connection may start (ms). */
	static long nextFileServerAttempt;
	/** The file server when the port parameter names one; else the world's endpoint is used. */
	static SocketEndpoint fileServer;

	/**
	 * Runs the client in a window. Each argument name=value answers getParameter(name); the
	 * defaults point at this machine: host (system property client.host, else localhost), world
	 * (client.world, else 1), lang (client.lang, else 0); port (client.port) when set; webport
	 * (client.webport), the code base's port on host, when set (else http's own); width and
	 * height, the applet's size in the window as a page gives it (765 by 503 when not given). The cache
	 * folder is the client.cache property, else .game_cache in the user's home (see openCache).
	 */
	public static void main(String[] args) {
		final java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		params.put("host", System.getProperty("client.host", "localhost"));
		params.put("world", System.getProperty("client.world", "1"));
		params.put("lang", System.getProperty("client.lang", "0"));
		if (System.getProperty("client.port") != null) {
			params.put("port", System.getProperty("client.port"));
		}
		if (System.getProperty("client.webport") != null) {
			params.put("webport", System.getProperty("client.webport"));
		}
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0) {
				params.put(arg.substring(0, eq), arg.substring(eq + 1));
			}
		}
		final client applet = new Client();
		applet.setStub(new java.applet.AppletStub() {
			public boolean isActive() {
				return true;
			}

			public java.net.URL getDocumentBase() {
				return getCodeBase();
			}

			public java.net.URL getCodeBase() {
				try {
					return new java.net.URL("http", params.get("host"), params.containsKey("webport") ? Integer.parseInt(params.get("webport")) : -1, "/");
				} catch (java.net.MalformedURLException e) {
					return null;
				}
			}

			public String getParameter(String name) {
				return params.get(name);
			}

			/** The host's part of the applet context (PageContext). */
			final java.applet.AppletContext context = new PageContext();

			public java.applet.AppletContext getAppletContext() {
				return context;
			}

			public void appletResize(int width, int height) {
			}
		});
		java.awt.Frame window = new java.awt.Frame("client");
		ActorRef.frame = window;
		applet.setPreferredSize(new java.awt.Dimension(Integer.parseInt(params.getOrDefault("width", "765")),
				Integer.parseInt(params.getOrDefault("height", "503"))));
		window.add(applet);
		window.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		window.pack();
		window.setVisible(true);
		applet.init();
		applet.start();
	}

	/** An int parameter, or def when it is missing or not a number. */
	int intParameter(String name, int def) {
		try {
			return Integer.parseInt(getParameter(name).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * Reads the parameters (host, world, port, lang, loader), points the game, lobby and file server
	 * endpoints at host, makes the canvas with its mouse and keyboard, reads the preferences file
	 * (Spell.loadConfig), lays the canvas out in the window mode saved there and makes the file
	 * requester.
	 */
	@Override
	public void init() {
		String host = getParameter("host") != null ? getParameter("host") : "localhost";
		int world = intParameter("world", 1);
		AppletHost.setAppletAndHost(this, host, 0);
		MovementUtils.mainApplet = this;
		openCache();
		NullInputStream.revision = 811 * -1454855099;
		ConfigSource[] languages = ConfigSource.getAll(0);
		int lang = intParameter("lang", 0);
		Constants2.collator = lang >= 0 && lang < languages.length ? languages[lang] : ConfigSource.DEFAULT;
		ModeHolder.selectMode(intParameter("mode", -1));
		ItemListManager.setTooltip(host, world);
		ItemListManager.setFontCache(host, world);
		FileUtil.sceneCache = ItemListManager.tooltip;
		int port = intParameter("port", -1);
		fileServer = port > 0 ? SocketEndpoint.create(host, port) : null;
		loadingConfig = getParameter("loader") != null ? getParameter("loader")
				: "halign=true|valign=true|progress=false,Dialog,14,0xFFFFFF,0,0";
		setLayout(null);
		GameWindow.canvas = new java.awt.Canvas() {
			public void update(java.awt.Graphics g) {
				paint(g);
			}

			public void paint(java.awt.Graphics g) {
				redrawRequired = true;
			}
		};
		GameWindow.canvas.setFocusTraversalKeysEnabled(false);
		GameWindow.canvas.addFocusListener(new java.awt.event.FocusListener() {
			public void focusGained(java.awt.event.FocusEvent event) {
				FocusState.hasFocus = true;
			}

			public void focusLost(java.awt.event.FocusEvent event) {
				FocusState.hasFocus = false;
			}
		});
		add(GameWindow.canvas);
		inputState = InputState.create(GameWindow.canvas, true);
		KeyHandler.keyboard = Descriptor.defaultDescriptor = input = inputHandler = InputHandler3.create(GameWindow.canvas);
		keyEvents = new KeyInput[128];
		interactionContext = records = new DataReader[128];
		try {
			Platform.shell = new MouseRobot();
		} catch (Exception e) {
			Platform.shell = null;
		}
		PlayerData.interfaceManager = Spell.loadConfig(0);
		WindowMode.set(PlayerData.interfaceManager.windowSetting.getValue(1445682207), -1, -1, false, 0);
		UpdateTask.timer = ClientSession.instance = new SocketFileRequester();
		// One game server connection under every name the code reads it by: the login opens it
		// (ProgressElement, as ClientFlags.connection) and the game runs on it.
		connection = serverConnection = gameConnection = session = packetWriter = network = mainWriter = loginWriter = net = inbound = ClientFlags.connection = new Connection2();
		connections = new Connection2[] { connection };
		GameContext.camera = new UpdatingEntity(cameraSource);
	}

	/**
	 * Opens the cache on disk: the folder the client.cache property names, else .<game>_cache in
	 * the user's home (made when missing; the temporary folder when that fails). In it the data
	 * file cache.dat that all archives share, an index file cache.idx<id> an archive
	 * (RenderConstants.archiveNames) and cache.idx255, where each archive's index is kept
	 * (MapTile.masterIndex). Starts the disk worker the archive caches queue their reads and writes
	 * on. When the files can't be opened, cacheFile stays null and the archives load from the
	 * file server alone.
	 */
	static void openCache() {
		java.io.File dir = new java.io.File(System.getProperty("client.cache",
				new java.io.File(Chunk.userHome, "." + game.name + "_cache").getPath()));
		if (!dir.isDirectory() && !dir.mkdirs()) {
			dir = new java.io.File(System.getProperty("java.io.tmpdir"), "." + game.name + "_cache");
			dir.mkdirs();
		}
		SpriteCache2.directory = dir;
		if (dir.isDirectory()) {
			CameraMode.setCacheFile(dir, 0);
		}
		ReflectionRegistry.hookState = new CacheLocation();
		try {
			cacheFile = new FileHandle(new java.io.File(dir, "cache.dat"), "rw", 1L << 30);
			FileHandle[] indexes = new FileHandle[Charsets.getCount(0)];
			for (int id = 0; id < indexes.length; id++) {
				indexes[id] = new FileHandle(new java.io.File(dir, "cache.idx" + id), "rw", 1L << 22);
			}
			RenderConstants.archiveNames = indexes;
			MapTile.masterIndex = new Position(255, cacheFile, new FileHandle(new java.io.File(dir, "cache.idx255"), "rw", 1L << 22),
					2000000);
		} catch (java.io.IOException e) {
			cacheFile = null;
			MapTile.masterIndex = null;
		}
	}

	/**
	 * Lets the disk worker finish the writes queued (for at most 2 s), stops it and closes the
	 * cache's files.
	 */
	static void closeCache() {
		CacheLocation worker = ReflectionRegistry.hookState;
		if (worker != null) {
			for (int i = 0; i < 200 && worker.getPending(0) > 0; i++) {
				ColorTables.sleep(10L);
			}
			worker.stopAndJoin();
		}
		try {
			if (RenderConstants.archiveNames != null) {
				for (FileHandle index : RenderConstants.archiveNames) {
					index.close(0);
				}
			}
			if (MapTile.masterIndex != null) {
				MapTile.masterIndex.indexFile.close(0);
			}
			if (cacheFile != null) {
				cacheFile.close(0);
			}
		} catch (java.io.IOException e) {
		}
	}

	/** Starts the main loop on its own thread. */
	@Override
	public void start() {
		if (loopThread == null) {
			loopThread = new Thread(this::run, "client");
			loopThread.start();
		}
	}

	/** Ends the main loop; start begins it again. */
	@Override
	public void stop() {
		loopThread = null;
	}

	/**
	 * Stops the loading screen thread, the ping worker and the file server connection, and saves
	 * the preferences with the launch setting that the end of loading set to 1 cleared: a start
	 * after a run that did not stop here comes up in safe mode (GameFlow.processStage).
	 */
	@Override
	public void destroy() {
		stop();
		GameFlow.stopLoadThread();
		PlayerData.interfaceManager.set(PlayerData.interfaceManager.achievementTable, 0, 0);
		TransformMode.sendRequest(0);
		lookupService.stop();
		if (UpdateTask.timer != null) {
			UpdateTask.timer.close();
		}
		closeCache();
	}

	/** Lays the canvas out again when the window is resized. */
	@Override
	public void doLayout() {
		if (GameWindow.canvas != null && frame == null) {
			WindowMode.set(WindowMode.current, -1, -1, false, 0);
		}
	}

	@Override
	public void update(java.awt.Graphics g) {
		paint(g);
	}

	@Override
	public void paint(java.awt.Graphics g) {
		redrawRequired = true;
	}

	/**
	 * The main loop: 50 ticks a second, each a tick of game work and a frame. An error ends the
	 * loop after it is reported. Keeps the frames a second (frameRate) and the time the last tick
	 * and frame took (SpriteCache2.frameTime) for the debug overlay.
	 */
	public void run() {
		GameWindow.canvas.requestFocus();
		nextTick = System.currentTimeMillis();
		long second = nextTick;
		int frames = 0;
		while (loopThread == Thread.currentThread()) {
			try {
				long start = System.currentTimeMillis();
				tick();
				drawFrame();
				SpriteCache2.frameTime = (int) (System.currentTimeMillis() - start) * 12747283;
				frames++;
				if (start - second >= 1000L) {
					frameRate = (int) (frames * 1000L / (start - second)) * -1251699451;
					second = start;
					frames = 0;
				}
			} catch (Throwable t) {
				MessageHistory.reportClientError(null, t, (byte) 0);
				t.printStackTrace();
				loopThread = null;
				return;
			}
			nextTick += 20L;
			long wait = nextTick - System.currentTimeMillis();
			if (wait > 0L) {
				ColorTables.sleep(wait);
			} else {
				nextTick = System.currentTimeMillis();
			}
		}
	}

	/**
	 * One tick: polls the mouse (its presses, releases and clicks into pointerEvents; in game the
	 * menu takes them first, FontSize.handleInput), takes the key presses the keyboard queued (into keyEvents, and
	 * records with inputFlags of them for the hotkeys and the key record packet), keeps the file server
	 * connection up, steps the audio engine once it exists and runs the work of the game state
	 * (loading: 0, 2, 8 and 11; in game: 6; the title screen, 9, and the lobby, 16: their
	 * interfaces' input and queued scripts; the lobby and logging out, 14, read their packets as
	 * the game does);
	 * after loading, the sounds are stepped and the game connection kept alive
	 * (PlayerSettings.flushOutgoing), and a login once started (loginStep set) is stepped on every
	 * tick.
	 */
	void tick() {
		clientCycle = currentCycle = cycleCounter = gameCycle = ++cycle;
		pollPointer();
		KeyHandler.keyboard.flush();
		int keys = 0;
		for (DataReader key; keys < keyEvents.length && (key = KeyHandler.keyboard.getNext()) != null; keys++) {
			keyEvents[keys] = new KeyInput(key.readIntAlt(0), key.readCharAt(0), key.readIntSkip(0));
			records[keys] = key;
		}
		keyEventCount = keys * 704125623;
		inputFlags = keys * 826497791;
		keepFileServer();
		EngineFacade.updateEngine();
		int state = gameState * 1539617199;
		if (loading(state)) {
			GameFlow.updateLoading();
			return;
		}
		SessionStarter.startPending(state);
		PlayerSettings.flushOutgoing(false, 0);
		if (ClientFlags.loginStep != 0) {
			ProgressElement.processLoginState((byte) 0);
		}
		InterfaceInput.menuOpen = state == 6 && Constants.disabled;
		if (state == 6) {
			FontSize.handleInput(0);
		}
		if (state == 6 || state == 9 || state == 16) {
			InterfaceInput.process();
		}
		if (state == 6 || state == 14 || state == 16) {
			ClientLoop.processFrame(0);
		}
		if (state == 9 || state == 16) {
			ClientLoop.runQueuedScripts();
		}
	}

	/** Polls the mouse: this tick's presses, releases and clicks (not the moves) into pointerEvents. */
	static void pollPointer() {
		inputState.pollEvent((byte) 0);
		pointerEvents.clear(0);
		for (Task2 event; (event = inputState.getLastBinding()) != null;) {
			if (event.getCode(0) != -1) {
				pointerEvents.add(event, 0);
			}
		}
	}

	/** Whether state is one of the loading states: 0 (the start) and 2, 8 and 11 (isSpecialCode). */
	static boolean loading(int state) {
		return state == 0 || ClientSession.isSpecialCode(state, 0);
	}

	/**
	 * Keeps the file server connection up: the requester writes and reads its requests, the
	 * archives take what came in and ask for what they prefetch (CameraState.syncSlots), and a lost
	 * connection is opened again (at most every 5 s) to host:port when the port parameter is
	 * given, else to the world's endpoint (port 41099 + world, switching to 13099 + world after a
	 * failure); the requester then sends its opening packets itself.
	 */
	static void keepFileServer() {
		SocketFileRequester requester = (SocketFileRequester) UpdateTask.timer;
		requester.isReady();
		if (Settings.cameraState != null) {
			Settings.cameraState.syncSlots();
		}
		if (requester.connection != null || System.currentTimeMillis() < nextFileServerAttempt) {
			return;
		}
		nextFileServerAttempt = System.currentTimeMillis() + 5000L;
		try {
			SocketEndpoint endpoint = fileServer != null ? fileServer : FileUtil.sceneCache.getEndpoint(0);
			requester.sendPacket(SocketOpener.open(endpoint, 5000, 0), gameState * 1539617199 == 6);
		} catch (java.io.IOException e) {
			FileUtil.sceneCache.nextEndpoint(0);
		}
	}

	/**
	 * One frame: while loading, the loading screen's own thread draws; otherwise the open
	 * interfaces are drawn (into component bounds counted from 0 each frame) and shown once a
	 * graphics context exists. cycleDelta is the ticks since the last frame drawn, what the things
	 * drawn advance by.
	 */
	void drawFrame() {
		if (loading(gameState * 1539617199) || MapTile.graphicsContext == null) {
			return;
		}
		cycleDelta = (cycle - lastDrawCycle) * 1529209399;
		lastDrawCycle = cycle;
		if (gameState * 1539617199 == 6 && Globals.localPlayer != null && sceneLoaded) {
			// The minimap is built again once the map or the player's plane has changed.
			DefinitionCache.syncCameraTarget(MapTile.graphicsContext, (byte) 0);
		}
		componentBoundsCount = 0;
		ObjectOp.clearSelectionAndRedraw(0);
		if (gameState * 1539617199 == 6) {
			menuCycle++;
			Constants.dispatchMessage(MapTile.graphicsContext);
			MinimapWalk.gather();
		}
		DebugConsole.draw(MapTile.graphicsContext);
		MapTile.graphicsContext.swapBuffers(0);
		redrawRequired = false;
	}

	/** Whether a component is hidden: its hidden flag, from its definition or a script. */
	static boolean isHidden(Component component) {
		return component.clipFlag;
	}

	/**
	 * The events in force for a component: those the server set for its id and child slot
	 * (componentEvents, keyed (id << 32) + slot), else the ones its definition gives.
	 */
	static ComponentEvents getComponentSettings(Component component) {
		long key = ((long) (component.componentId * 987248831) << 32) + component.shapeKey * 413723477;
		ComponentEvents events = (ComponentEvents) componentEvents.findNode(key);
		return events != null ? events : component.events;
	}

	/**
	 * The script instruction handler that Definitions.execute calls under this class (case 664);
	 * no file holds its work, so it fails as an unknown instruction code does (see MissingInstructions).
	 */
	static void ajp(ScriptStack frame, int dummy) {
		throw new RuntimeException();
	}

	/** Applies a chat setting the server picked: the message filter flags the chat packets test. */
	static void applyChatSetting(ClientSetting setting, int dummy) {
		filterExempt = setting.exempt;
		filterAll = setting.filterAll;
	}
}
