package unnamed;

/**
 * One cached entry of a sprite/frame-set cache: its id and the raw payload read from the archive,
 * or the frames read for it. It counts as loaded once either is there (isLoaded).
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

	/** The frames of an entry of the sequence store's frame set cache (DefinitionCache2.getFrames). */
	public FrameSet frames;

	/**
	 * Whether a payload or frames have been decoded into this entry. An entry made with an id is
	 * the sequence store's: it reads its group of the frame archive the store was opened with
	 * (Config.configArchive) as soon as all the group's files are there.
	 */
	public boolean isLoaded(int dummy) {
		if (data == null && frames == null && id >= 0 && Config.configArchive != null) {
			frames = FrameSet.load(Config.configArchive, id);
		}
		return data != null || frames != null;
	}
}
