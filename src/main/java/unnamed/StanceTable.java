package unnamed;

/**
 * A movement stance of an actor, and the table of them. An actor's frame stance (standing,
 * walking, running, turning) picks its movement animation; the stance code of each queued step
 * (crawling, walking, running) sets how fast the step is taken. The numbers are this client's own:
 * a stance's id, frame, code and index are the same number in the widths their readers use.
 * The table also keeps the archives the loading screen and the sprites are read from.
 */
public class StanceTable {

	public static final StanceTable standard = new StanceTable(0);
	public static final StanceTable walk = new StanceTable(1);
	public static final StanceTable run = new StanceTable(2);
	public static final StanceTable turn = new StanceTable(3);

	/** Step codes: a diagonal point is crawled, a plain one walked, a rotated one run. */
	public static final StanceTable diagonalStance = new StanceTable(0);
	public static final StanceTable plainStance = new StanceTable(1);
	public static final StanceTable rotatedStance = new StanceTable(2);
	/** The step code every player slot starts with, the same as MoveType.DEFAULT's. */
	public static final StanceTable defaultStance = new StanceTable(MoveType.DEFAULT.code);
	/** The move type that places an entity at once. */
	public static final MoveType teleportType = MoveType.TELEPORT;

	/** The loading screen's font archive, and the sprite archive the sprites and map icons use. */
	public static ResourceCache2 fontArchive;
	/** The font metrics archive (fontArchive) as the text-measuring script op names it; set with it. */
	public static ResourceCache2 defaultSet;
	public static ResourceCache2 spriteArchive;
	public static ResourceCache2 iconArchive;

	public final int id;
	public final int frame;
	public final byte code;
	public final byte index;
	/** The same as code, under the name the npc move callers use. */
	public final byte type;

	StanceTable(int value) {
		this.id = value;
		this.frame = value;
		this.code = (byte) value;
		this.index = (byte) value;
		this.type = (byte) value;
	}
}
