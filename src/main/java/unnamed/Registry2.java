package unnamed;

/**
 * The body slots an actor's per-slot tables are sized by (bone masks, facing targets, overlay
 * graphics, per-slot transforms of ObjectDefinition5), read from one file of the defaults archive.
 * The file (FILE) and its layout are this client's own: an unsigned byte slot count, then one
 * unsigned byte per slot naming the body part the slot covers.
 */
public class Registry2 {
	/** The file of the defaults archive holding the slot list. */
	static final int FILE = 6;

	/** The body part of each slot; its length is the slot count. */
	public final int[] slots;

	public Registry2(ResourceCache2 defaults) {
		byte[] data = defaults.getSingleFileData(FILE, (short) 0);
		if (data == null) {
			slots = new int[0];
			return;
		}
		Buffer buffer = new Buffer(data);
		slots = new int[buffer.readUnsignedByte(275397242)];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = buffer.readUnsignedByte(275397242);
		}
	}
}
