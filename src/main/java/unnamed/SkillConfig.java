package unnamed;

/**
 * The player's stats as the config archive lists them (ModeFlags.configTable): how many there
 * are, which sizes the stat table the server's stat updates fill (CacheReference.skills). The
 * file (FILE) and its layout are this client's own: an unsigned byte stat count.
 */
public class SkillConfig {
	/** The file of the config archive holding the stat count. */
	static final int FILE = 7;

	/** How many stats the player has; 0 while the file is missing. */
	final int count;

	SkillConfig(ResourceCache2 archive) {
		byte[] data = archive.getSingleFileData(FILE, (short) 0);
		this.count = data == null || data.length == 0 ? 0 : new Buffer(data).readUnsignedByte(275397242);
	}

	/** How many stats the player has. The argument is ignored. */
	int getEntries(int dummy) {
		return this.count;
	}

	/**
	 * The stat at this index of the table, as the logout reset recreates each stat from it
	 * (RequestWorker.resetGameState): its id, which is its index; -1 outside the table.
	 */
	int get(int index, int dummy) {
		return index >= 0 && index < this.count ? index : -1;
	}
}
