package unnamed;

/**
 * A kind of zone update: a change to one tile of the zone the server last set (a location, a
 * ground item, a projectile, a graphic, a sound, a text). A zone batch names each update by its
 * id, the index into {@link #values}.
 */
public class ServerOpcode {
	static final ServerOpcode[] byId = new ServerOpcode[15];

	public static final ServerOpcode LOC_ADD = new ServerOpcode(0);
	public static final ServerOpcode LOC_REMOVE = new ServerOpcode(1);
	public static final ServerOpcode LOC_EVENT = new ServerOpcode(2);
	public static final ServerOpcode GROUND_ITEM_ADD = new ServerOpcode(3);
	public static final ServerOpcode GROUND_ITEM_REMOVE = new ServerOpcode(4);
	public static final ServerOpcode GROUND_ITEM_UPDATE = new ServerOpcode(5);
	public static final ServerOpcode PROJECTILE = new ServerOpcode(6);
	public static final ServerOpcode TILE_GRAPHIC = new ServerOpcode(7);
	public static final ServerOpcode AREA_SOUND = new ServerOpcode(8);
	public static final ServerOpcode GROUND_ITEM_ADD_PRIVATE = new ServerOpcode(9);
	public static final ServerOpcode LOC_ADD_CUSTOM = new ServerOpcode(10);
	public static final ServerOpcode OBJECT_STATE = new ServerOpcode(11);
	public static final ServerOpcode TILE_TEXT = new ServerOpcode(12);
	public static final ServerOpcode PROJECTILE_WIDE = new ServerOpcode(13);
	public static final ServerOpcode AREA_SOUND_EXT = new ServerOpcode(14);

	/* The names the packet dispatcher uses for the same updates. */
	public static final ServerOpcode LOC_DEL = LOC_REMOVE;
	public static final ServerOpcode LOC_ANIM = LOC_EVENT;
	public static final ServerOpcode OBJ_ADD = GROUND_ITEM_ADD;
	public static final ServerOpcode OBJ_DEL = GROUND_ITEM_REMOVE;
	public static final ServerOpcode OBJ_COUNT = GROUND_ITEM_UPDATE;
	public static final ServerOpcode MAP_PROJANIM = PROJECTILE;
	public static final ServerOpcode MAP_ANIM = TILE_GRAPHIC;
	public static final ServerOpcode SOUND_AREA = AREA_SOUND;
	public static final ServerOpcode OBJ_REVEAL = GROUND_ITEM_ADD_PRIVATE;
	public static final ServerOpcode LOC_CUSTOMISE = LOC_ADD_CUSTOM;
	public static final ServerOpcode LOC_PREFETCH = OBJECT_STATE;
	public static final ServerOpcode TEXT_PROJ = TILE_TEXT;
	public static final ServerOpcode MAP_HITMARK = PROJECTILE_WIDE;

	/** Heights of the text icons, in the order of client.textIcons. */
	public static int[] textIconHeights;

	final int id;

	ServerOpcode(int id) {
		this.id = id;
		byId[id] = this;
	}

	/** Every kind, indexed by id. */
	static ServerOpcode[] values(int dummy) {
		return byId.clone();
	}
}
