/*
 * Defines one constant per server packet type, holding its opcode and payload size, and registers
 * each one in byId as it is built so that a received opcode can be looked up. The constants are
 * created in declaration order during class initialisation, after byId already exists. Both fields
 * are stored multiplied by a constant and read back by multiplying with that constant's inverse
 * under int overflow. Each id from 0 to 180 is used by exactly one constant.
 */
package unnamed;

/**
 * A type of packet the server sends, by name. Its id is the opcode on the wire (the index into
 * {@link Opcodes#values}); its size is the payload length, or -1 when a one-byte length follows
 * the opcode and -2 when a two-byte length follows.
 */
public class Container {
	/** Every type, indexed by id; filled as the constants below are built. */
	static final Container[] byId = new Container[181];

	/**
	 * A fixed size such as 10 means exactly that many payload bytes follow the opcode, with no
	 * length field.
	 */
	public static final Container OPEN_INTERFACE = new Container(0, 10);
	/**
	 * The payload length arrives as two bytes after the opcode, so the reader learns the size only
	 * when the packet arrives.
	 */
	public static final Container CLAN_MEMBER_LIST = new Container(1, -2);
	public static final Container FILE_DATA = new Container(2, -2);
	/** The private chat filter (ClientState.chatMode, a StaticRegistry code). */
	public static final Container SET_CHAT_MODE = new Container(3, 1);
	public static final Container LINK_TILE = new Container(4, 29);
	public static final Container SET_COMPONENT_ITEM = new Container(5, 6);
	/**
	 * Size 0: the opcode alone makes up the whole message.
	 */
	public static final Container RESET_ANIMATIONS = new Container(6, 0);
	public static final Container CHECKED_TRAILER = new Container(7, -2);
	public static final Container DISPLACE_CHECK = new Container(8, 8);
	public static final Container PRIVATE_MESSAGE = new Container(9, -1);
	public static final Container LOGOUT_TO_LOBBY = new Container(10, 0);
	public static final Container ZONE_LOC_ADD = new Container(11, 4);
	public static final Container SCENE_UPDATE = new Container(12, -2);
	public static final Container PLAY_TRACK = new Container(13, 2);
	/**
	 * Two bytes shorter than ZONE_LOC_ADD's four.
	 */
	public static final Container ZONE_LOC_DEL = new Container(14, 2);
	public static final Container CLAN_SETTINGS_FULL = new Container(15, -2);
	public static final Container CLOSE_SUB_INTERFACE = new Container(16, 4);
	/**
	 * Carries a two-byte length, like the other variable-size batch and list packets.
	 */
	public static final Container ZONE_BATCH = new Container(17, -2);
	public static final Container SET_TRACKED_A = new Container(18, 4);
	public static final Container REFRESH_INTERFACES = new Container(19, 0);
	public static final Container ZONE_LOC_ANIM = new Container(20, 5);
	public static final Container SET_COMPONENT_SPRITE = new Container(21, 6);
	public static final Container LINK_SUB_INTERFACE = new Container(22, 24);
	/**
	 * Another zero-size packet, signalled by its opcode alone.
	 */
	public static final Container HALT = new Container(23, 0);
	public static final Container SET_LOGIN_STATE = new Container(24, 1);
	public static final Container PLAY_JINGLE = new Container(25, 2);
	/**
	 * Four bytes longer than LINK_TILE's 29.
	 */
	public static final Container LINK_TILE_AREA = new Container(26, 33);
	public static final Container SET_ZONE = new Container(27, 3);
	public static final Container CLEAR_ZONE = new Container(28, 3);
	public static final Container OPEN_URL_CHECKED = new Container(29, -2);
	public static final Container PLAY_AREA_SOUND = new Container(30, 13);
	public static final Container KICK = new Container(31, -1);
	public static final Container SET_SETTING = new Container(32, 1);
	public static final Container SET_LIGHT = new Container(33, -1);
	public static final Container FRIENDS_CHAT_MESSAGE = new Container(34, -1);
	public static final Container REBUILD_REGION = new Container(35, -2);
	public static final Container SET_COMPONENT_POSITION = new Container(36, 9);
	public static final Container SPAWN_LOC = new Container(37, 10);
	public static final Container ZONE_OBJ_ADD = new Container(38, 7);
	public static final Container SET_NPC_RECOLOR = new Container(39, 9);
	/**
	 * Four bytes shorter than ZONE_OBJ_ADD's seven.
	 */
	public static final Container ZONE_OBJ_DEL = new Container(40, 3);
	public static final Container UNLOCK_MINIMAP = new Container(41, 0);
	public static final Container SET_COMPONENT_HIDDEN = new Container(42, 5);
	public static final Container CLAN_MESSAGE = new Container(43, -1);
	public static final Container RESIZE_COMPONENT = new Container(44, 4);
	public static final Container RESET_CLAN_LIST = new Container(45, 0);
	public static final Container STOP_TRACK = new Container(46, 2);
	public static final Container SET_COMPONENT_SCROLL = new Container(47, 3);
	public static final Container RESET_RENDERER = new Container(48, 0);
	public static final Container SET_TRACK_VOLUME = new Container(49, 2);
	public static final Container OPEN_URL = new Container(50, -2);
	public static final Container SET_COMPONENT_MODEL_A = new Container(51, 8);
	public static final Container SET_LOGIN_MODE = new Container(52, 2);
	public static final Container SET_COMPONENT_ANIMATION = new Container(53, 8);
	public static final Container SET_COMPONENT_MODEL_B = new Container(54, 8);
	public static final Container CLAN_DATA = new Container(55, -2);
	public static final Container SET_NPC_COLORS = new Container(56, 19);
	public static final Container SET_CHAT_FILTER = new Container(57, 3);
	public static final Container SET_HINT_ARROW = new Container(58, -1);
	public static final Container SET_COMPONENT_PLAYER_MODEL = new Container(59, 4);
	public static final Container SET_COMPONENT_PLAYER_HEAD = new Container(60, 4);
	public static final Container SPAWN_PROJECTILE = new Container(61, 23);
	public static final Container CLAN_MEMBER_UPDATE = new Container(62, -1);
	public static final Container SET_COMPONENT_VALUE_A = new Container(63, 3);
	public static final Container SET_VARBIT_SMALL = new Container(64, 6);
	public static final Container SET_EVENTS_PRIMARY = new Container(65, 12);
	public static final Container SET_COMPONENT_MODEL_C = new Container(66, 10);
	public static final Container QUICK_CHAT_ECHO = new Container(67, -1);
	public static final Container FADE_TRACK = new Container(68, 4);
	public static final Container SET_TRACKED_B = new Container(69, 4);
	public static final Container LOCK_MINIMAP = new Container(70, 0);
	/**
	 * Its payload length is known only from the two-byte length that precedes it.
	 */
	public static final Container RUN_CLIENT_SCRIPT = new Container(71, -2);
	public static final Container ZONE_OBJ_COUNT = new Container(72, 7);
	public static final Container SET_COMPONENT_COLOR = new Container(73, 8);
	public static final Container SET_MAP_FLAG = new Container(74, 4);
	public static final Container SET_COMPONENT_TEXT_A = new Container(75, -1);
	public static final Container PLAY_EFFECT_A = new Container(76, 6);
	public static final Container LINK_NPC = new Container(77, 25);
	public static final Container ZONE_MAP_PROJANIM = new Container(78, 18);
	public static final Container CLAN_SETTINGS_UPDATE = new Container(79, -2);
	public static final Container LINK_ITEM = new Container(80, 26);
	public static final Container INVENTORY_FULL = new Container(81, -2);
	/**
	 * Zero size, so no values travel with it.
	 */
	public static final Container RESET_VARS = new Container(82, 0);
	public static final Container ZONE_MAP_ANIM = new Container(83, 10);
	public static final Container FRIEND_LIST = new Container(84, -2);
	public static final Container CLAN_CHANNEL_DELTA = new Container(85, -2);
	public static final Container SET_COMPONENT_ANGLE = new Container(86, 8);
	public static final Container PLAY_EFFECT_B = new Container(87, 8);
	public static final Container GAME_MESSAGE = new Container(88, -1);
	public static final Container SET_COMPONENT_MODEL_D = new Container(89, 10);
	public static final Container FRIENDS_CHAT_QUICK_MESSAGE = new Container(90, -1);
	public static final Container SET_COMPONENT_FONT = new Container(91, 8);
	public static final Container SET_COMPONENT_FLAGS = new Container(92, -2);
	public static final Container SET_SERVER_FLAG = new Container(93, 1);
	public static final Container GROUP_MESSAGE = new Container(94, -1);
	public static final Container SET_EVENTS_SECONDARY = new Container(95, 10);
	public static final Container PLAY_EFFECT_C = new Container(96, 10);
	public static final Container INVENTORY_CLEAR = new Container(97, 3);
	public static final Container ZONE_SOUND_AREA = new Container(98, 8);
	public static final Container SET_PLAYER_OPTION = new Container(99, -1);
	public static final Container REFRESH_LOGIN_STATE = new Container(100, 0);
	public static final Container CAMERA_SHAKE = new Container(101, 6);
	public static final Container CLAN_SETTINGS_RESET = new Container(102, -2);
	public static final Container CLAN_CHANNEL_FULL = new Container(103, -2);
	public static final Container SET_CHAT_SETTING = new Container(104, 1);
	public static final Container RECONNECT = new Container(105, 0);
	public static final Container SET_STATUS = new Container(106, 1);
	public static final Container SET_COMPONENT_TARGET = new Container(107, 3);
	public static final Container SET_COMPONENT_TOOLTIP = new Container(108, -1);
	public static final Container ZONE_OBJ_REVEAL = new Container(109, 7);
	public static final Container PRIVATE_MESSAGE_ECHO = new Container(110, -1);
	public static final Container CLAN_QUICK_MESSAGE = new Container(111, -1);
	public static final Container PLAY_TRACK_AT = new Container(112, 3);
	/**
	 * Differs from SET_VARP_LARGE (139) only in its size, 3 bytes against 6.
	 */
	public static final Container SET_VARP_SMALL = new Container(113, 3);
	public static final Container CROSSFADE_TRACK = new Container(114, 6);
	public static final Container INVENTORY_PARTIAL = new Container(115, -2);
	public static final Container OPEN_TOP_LEVEL = new Container(116, 19);
	public static final Container REBUILD_NOTICE = new Container(117, -2);
	public static final Container SET_DISPLAY_MODE = new Container(118, 1);
	public static final Container PUBLIC_CHAT = new Container(119, -1);
	public static final Container RESET_SOUND = new Container(120, 0);
	public static final Container OPEN_EXTERNAL = new Container(121, -1);
	public static final Container REFRESH_TOP_LEVEL = new Container(122, 0);
	public static final Container CLAN_VARS_RESET = new Container(123, 0);
	public static final Container SET_COMPONENT_VALUE_B = new Container(124, 8);
	/**
	 * Zero size, like LOGOUT_TO_LOBBY (10).
	 */
	public static final Container LOGOUT = new Container(125, 0);
	public static final Container SET_COMPONENT_SPRITE_B = new Container(126, 6);
	public static final Container LOCAL_APPEARANCE = new Container(127, -2);
	public static final Container IGNORED = new Container(128, -1);
	public static final Container START_TASK = new Container(129, 4);
	public static final Container CLAN_FULL = new Container(130, -2);
	public static final Container CLAN_SETTINGS_DELTA = new Container(131, -2);
	public static final Container CLAN_VAR_UPDATE = new Container(132, -2);
	public static final Container SET_RUN_ENERGY = new Container(133, 2);
	public static final Container CLAN_VARS_CLEAR = new Container(134, 0);
	public static final Container OPEN_LINK = new Container(135, -1);
	public static final Container SET_WEIGHT = new Container(136, 1);
	public static final Container SET_COMPONENT_MODEL_E = new Container(137, 10);
	public static final Container PLAY_EFFECT_D = new Container(138, 8);
	/**
	 * Twice the payload of SET_VARP_SMALL.
	 */
	public static final Container SET_VARP_LARGE = new Container(139, 6);
	public static final Container ZONE_LOC_CUSTOMISE = new Container(140, -1);
	public static final Container ZONE_LOC_PREFETCH = new Container(141, -1);
	public static final Container GROUP_QUICK_MESSAGE = new Container(142, -1);
	public static final Container CLAN_SYSTEM_MESSAGE = new Container(143, -1);
	public static final Container UPDATE_STAT = new Container(144, 6);
	public static final Container SET_COMPONENT_OBJECT = new Container(145, 10);
	public static final Container SET_COMPONENT_VISIBLE = new Container(146, 5);
	/** Despite its name, the two chat settings that instruction 967 sends back around the private chat filter (client.sessionOption, sessionParam). */
	public static final Container SET_MINIMAP_STATE = new Container(147, 2);
	public static final Container DATA_BLOB = new Container(148, -2);
	public static final Container SET_CONTEXT_TEXT = new Container(149, -1);
	public static final Container SET_OVERRIDE = new Container(150, 8);
	public static final Container CLAN_SETTINGS_CHANGE = new Container(151, -2);
	public static final Container SET_CAMERA_ZOOM = new Container(152, 2);
	public static final Container SET_LOBBY_SERVER = new Container(153, -1);
	public static final Container NOTIFY = new Container(154, -1);
	public static final Container SET_INPUT_ENABLED = new Container(155, 1);
	public static final Container SET_HINT_MARKER = new Container(156, -1);
	public static final Container QUEUE_TRACK = new Container(157, 3);
	public static final Container CLAN_VARS_PARTIAL = new Container(158, -2);
	public static final Container SET_PRIVACY = new Container(159, 2);
	public static final Container RECONNECT_NOTICE = new Container(160, -2);
	public static final Container STOP_EFFECT = new Container(161, 2);
	/** Despite its name, the minimap's state (SceneRenderer.cameraMode: 2 and 5 hide the map). */
	public static final Container SET_TRADE_FILTER = new Container(162, 1);
	public static final Container SET_COMPONENT_TEXT_B = new Container(163, -1);
	public static final Container SET_COMPONENT_VALUE_C = new Container(164, 6);
	public static final Container ZONE_TEXT_PROJ = new Container(165, -1);
	public static final Container SET_SOUND_MODE = new Container(166, 0);
	public static final Container SET_VARBIT_LARGE = new Container(167, 4);
	public static final Container SET_COMPONENT_INDEX = new Container(168, 5);
	public static final Container SET_UI_MODE = new Container(169, 1);
	public static final Container SET_COMPONENT_SCROLL_B = new Container(170, 6);
	public static final Container ZONE_MAP_HITMARK = new Container(171, 21);
	public static final Container SET_GAME_SERVER = new Container(172, -1);
	public static final Container SET_COMPONENT_MODEL_F = new Container(173, 10);
	public static final Container SPOT_ANIM = new Container(174, 12);
	public static final Container MOVE_SUB_INTERFACE = new Container(175, 8);
	public static final Container PRIVATE_QUICK_MESSAGE = new Container(176, -1);
	public static final Container SET_COMPONENT_SETTING = new Container(177, 8);
	/** The player update: the moves and update blocks of the players in view (EntitySyncManager.decodeLocalSync). */
	public static final Container PLAYER_UPDATE = new Container(178, -2);
	/** The npc update with 5-bit offsets for npcs added (ItemRemover.resetClientState). */
	public static final Container NPC_UPDATE = new Container(179, -2);
	/** The npc update with 8-bit offsets for npcs added (the large view). */
	public static final Container NPC_UPDATE_LARGE = new Container(180, -2);

	/** The opcode, read as {@code id * -758503171}. */
	int id;
	/** The payload size or length sentinel, read as {@code size * 1162360657}. */
	int size;

	/**
	 * Stores id and size in encoded form. The pairs 751907925 and -758503171, and -495488591 and
	 * 1162360657, each multiply to 1 modulo 2^32, so reading with the other multiplier returns the
	 * plain value: id 1 is stored as 751907925 and read back as 1, and id 0 is stored as 0.
	 */
	Container(int id, int size) {
		this.id = id * 751907925;
		this.size = size * -495488591;
		// Indexed with the plain id, not the encoded one; a second constant with the same id would
		// replace the first in this slot.
		byId[id] = this;
	}
}
