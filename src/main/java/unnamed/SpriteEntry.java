package unnamed;

/**
 * One cached entry of a sprite/frame-set cache: its id and the raw payload read from the archive.
 * It counts as loaded once a payload has been decoded into it.
 */
public class SpriteEntry {
	/** Id under which the entry is cached (-1 when created without one). */
	public final int id;
	/** The payload bytes, null until decoded. */
	public byte[] data;

	public SpriteEntry() {
		this(-1);
	}

	public SpriteEntry(int id) {
		this.id = id;
	}

	/** Copies the rest of the buffer, from its current position, into this entry. */
	public void decode(Buffer buffer, int dummy) {
		int start = buffer.position * -633134039;
		byte[] payload = new byte[Math.max(0, buffer.data.length - start)];
		buffer.readBytes(payload, 0, payload.length, 0);
		this.data = payload;
	}

	/** Whether a payload has been decoded into this entry. */
	public boolean isLoaded(int dummy) {
		return data != null;
	}
}
