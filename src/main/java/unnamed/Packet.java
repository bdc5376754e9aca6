package unnamed;

/**
 * One file request to the file server: its key (archive << 32 | group), and once the reply has
 * started to arrive, the buffer it fills (padding spare bytes at the end). pending stays true
 * until the whole reply is in.
 */
public class Packet extends CacheNode {
	public Buffer buffer;
	public int padding;
	public volatile boolean pending = true;
}
