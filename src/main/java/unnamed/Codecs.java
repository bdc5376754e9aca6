package unnamed;

/**
 * One entry of the archive group ModelCache3 reads (GameConstants.BitField_29): the parts and
 * settings of one SceneNode2. The layout is this client's own, served by this project's file
 * server stand-in, and is the plainest the builders need: a signed int type id (-1 for none), an
 * unsigned byte part count followed by that many int model ids, a signed byte index of the primary
 * part (-1 for none), an unsigned byte render mode (SlotType value), and an int model id. An entry
 * whose file is missing keeps the defaults: no parts, type -1, no primary part, render mode
 * SlotType.NONE, model -1.
 *
 * The class also holds EntryCodec, the store of the RESIZABLE variable kind (the one SlotSynchronizer
 * saves and restores), made by GameFlow with the other kinds.
 */
public class Codecs {

	/** The variables of the RESIZABLE kind, read and written by SlotSynchronizer. */
	public static CacheStore EntryCodec;

	/** The model ids of the parts, in order; null when the entry has none. */
	public int[] partIds;
	/** Read as typeId * -312104003. */
	public int typeId = -1 * 155346837;
	/** The primary part's index; read as variantId * -2061115745. */
	public int variantId = -1 * 1913240927;
	/** The render mode handed to SceneNode2. */
	public SlotType options = SlotType.NONE;
	/** The model id; read as weight * -1801733285. */
	public int weight = -1 * -1504314157;

	/** Reads the layout above from the start of buffer. */
	public void decode(Buffer buffer, int dummy) {
		this.typeId = buffer.readInt(0) * 155346837;
		int count = buffer.readUnsignedByte(0);
		if (count > 0) {
			this.partIds = new int[count];
			for (int i = 0; i < count; i++) {
				this.partIds[i] = buffer.readInt(0);
			}
		}
		this.variantId = buffer.readByte(0) * 1913240927;
		int mode = buffer.readUnsignedByte(0);
		this.options = mode == 0 ? SlotType.NONE : mode == 1 ? SlotType.ONE : new SlotType(mode);
		this.weight = buffer.readInt(0) * -1504314157;
	}

	/**
	 * The popped-id component op next to the model override setters (ViewportTracker.configureSprite
	 * and AnimationFrame.setArrayIntValue, whose tags it sits among): drops the component's
	 * override, so its npc or player model shows the type's own look again, and marks it changed as
	 * those setters do. It reads nothing more from the stack.
	 */
	static void run(Component component, ScriptStack stack, int dummy) {
		component.holder = null;
		NetworkWriter.markChanged(component, dummy);
	}
}
