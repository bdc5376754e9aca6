package unnamed;

/**
 * One archive of the file store: its archive id and the priority its loader asks the file server
 * for it with. The ids are this client's own, 0 to 33 in the order the loading stages open the
 * archives; the loading-screen archives (the first four) come first and have priority 1, the
 * others 0. FIRST to THIRTY_FOURTH are the same archives by id, as ClientLoop.buildTypeTable
 * lists them.
 */
public class EntityType {

	public static final EntityType LOADING_SPRITES_LEGACY = new EntityType(0, 1);
	public static final EntityType LOADING_SPRITES = new EntityType(1, 1);
	public static final EntityType LOADING_ANIMATIONS = new EntityType(2, 1);
	public static final EntityType LOADING_FONTS = new EntityType(3, 1);
	public static final EntityType SPRITES = new EntityType(4, 0);
	public static final EntityType FONT_BANK = new EntityType(5, 0);
	public static final EntityType FONT_ATLAS = new EntityType(6, 0);
	public static final EntityType DEFINITIONS = new EntityType(7, 0);
	public static final EntityType INTERFACES = new EntityType(8, 0);
	public static final EntityType FRAMES = new EntityType(9, 0);
	public static final EntityType MODELS = new EntityType(10, 0);
	public static final EntityType MATERIALS = new EntityType(11, 0);
	public static final EntityType STRINGS = new EntityType(12, 0);
	public static final EntityType BINARY = new EntityType(13, 0);
	public static final EntityType MISC = new EntityType(14, 0);
	public static final EntityType SOUNDS = new EntityType(15, 0);
	public static final EntityType FILE_STORE = new EntityType(16, 0);
	public static final EntityType MAPS = new EntityType(17, 0);
	public static final EntityType DEFAULT_ARCHIVE = new EntityType(18, 0);
	public static final EntityType TEXTS = new EntityType(19, 0);
	public static final EntityType LOCATIONS = new EntityType(20, 0);
	public static final EntityType SEQUENCES = new EntityType(21, 0);
	public static final EntityType SHARED_FONT = new EntityType(22, 0);
	public static final EntityType SCENE_DATABASE = new EntityType(23, 0);
	public static final EntityType GAME_FONT = new EntityType(24, 0);
	public static final EntityType TEXT_DATA = new EntityType(25, 0);
	public static final EntityType FONT_CACHE = new EntityType(26, 0);
	public static final EntityType PARTICLES = new EntityType(27, 0);
	public static final EntityType CONFIG_SOURCE = new EntityType(28, 0);
	public static final EntityType CONFIG = new EntityType(29, 0);
	public static final EntityType EXTRA = new EntityType(30, 0);
	public static final EntityType EXTRA_DATA = new EntityType(31, 0);
	public static final EntityType REQUESTS = new EntityType(32, 0);
	public static final EntityType SHARED_CACHE = new EntityType(33, 0);

	public static final EntityType FIRST = LOADING_SPRITES_LEGACY;
	public static final EntityType SECOND = LOADING_SPRITES;
	public static final EntityType THIRD = LOADING_ANIMATIONS;
	public static final EntityType FOURTH = LOADING_FONTS;
	public static final EntityType FIFTH = SPRITES;
	public static final EntityType SIXTH = FONT_BANK;
	public static final EntityType SEVENTH = FONT_ATLAS;
	public static final EntityType EIGHTH = DEFINITIONS;
	public static final EntityType NINTH = INTERFACES;
	public static final EntityType TENTH = FRAMES;
	public static final EntityType ELEVENTH = MODELS;
	public static final EntityType TWELFTH = MATERIALS;
	public static final EntityType THIRTEENTH = STRINGS;
	public static final EntityType FOURTEENTH = BINARY;
	public static final EntityType FIFTEENTH = MISC;
	public static final EntityType SIXTEENTH = SOUNDS;
	public static final EntityType SEVENTEENTH = FILE_STORE;
	public static final EntityType EIGHTEENTH = MAPS;
	public static final EntityType NINETEENTH = DEFAULT_ARCHIVE;
	public static final EntityType TWENTIETH = TEXTS;
	public static final EntityType TWENTY_FIRST = LOCATIONS;
	public static final EntityType TWENTY_SECOND = SEQUENCES;
	public static final EntityType TWENTY_THIRD = SHARED_FONT;
	public static final EntityType TWENTY_FOURTH = SCENE_DATABASE;
	public static final EntityType TWENTY_FIFTH = GAME_FONT;
	public static final EntityType TWENTY_SIXTH = TEXT_DATA;
	public static final EntityType TWENTY_SEVENTH = FONT_CACHE;
	public static final EntityType TWENTY_EIGHTH = PARTICLES;
	public static final EntityType TWENTY_NINTH = CONFIG_SOURCE;
	public static final EntityType THIRTIETH = CONFIG;
	public static final EntityType THIRTY_FIRST = EXTRA;
	public static final EntityType THIRTY_SECOND = EXTRA_DATA;
	public static final EntityType THIRTY_THIRD = REQUESTS;
	public static final EntityType THIRTY_FOURTH = SHARED_CACHE;

	final int archiveId;
	final int flags;

	EntityType(int archiveId, int flags) {
		this.archiveId = archiveId;
		this.flags = flags;
	}

	/** The archive id: the slot of its cache and of its loader. */
	public int getArchiveId(int unused) {
		return this.archiveId;
	}

	public int getIndex(int unused) {
		return this.archiveId;
	}

	/**
	 * Whether the archive's cache may also take files from the update store (CameraState.fileStore):
	 * flags 1, the loading-screen archives.
	 */
	public boolean getFlags(int unused) {
		return this.flags != 0;
	}

	/**
	 * Before the graphics toolkit changes: drops the sprites and fonts made with the old context
	 * (Constants.clearCaches), so they are made again with the new one.
	 */
	static void init(int dummy) {
		Constants.clearCaches();
	}

	/** Sends the script's message to target: a size byte, the target id, then the two strings. */
	static void sendMessageTo(int target, String first, String second, int dummy) {
		Connection2 writer = GameStateHandler.getActiveTarget(370255165);
		OutgoingPacket packet = PacketBuilder.build(PacketType.NAMED_MESSAGE, writer.cipher, (byte) 77);
		packet.buffer.writeByte(4 + ResourceCache2.textLength(first, (short) 128) + ResourceCache2.textLength(second, (short) 128), -364919054);
		packet.buffer.writeInt(target, (byte) 2);
		packet.buffer.writeString(first, (byte) -62);
		packet.buffer.writeString(second, (byte) -62);
		writer.queueChecked(packet, -1903733573);
	}
}
