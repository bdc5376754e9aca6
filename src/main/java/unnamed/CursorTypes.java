package unnamed;

/**
 * The cursor definitions (CursorType), one file each in their group of the definition archive,
 * kept once decoded. The group, GameConstants.BitField_33, is this client's own choice; the
 * archives are the ones GameFlow opens (ObjectDefinition5.definitionArchive for the definitions,
 * Platform.spriteArchive for their sprites).
 */
public class CursorTypes {

	/** The group of the definition archive holding one file per cursor. */
	static final GameConstants GROUP = GameConstants.BitField_33;

	final HashCache cursors = new HashCache(16);

	/** The cursor with this id, decoded on first use (empty while the archive is not open). */
	public CursorType get(int id, int dummy) {
		CursorType cursor;
		synchronized (this) {
			cursor = (CursorType) this.cursors.take(id);
		}
		if (cursor != null) {
			return cursor;
		}
		ResourceCache2 archive = ObjectDefinition5.definitionArchive;
		byte[] data = null;
		if (archive != null) {
			synchronized (archive) {
				data = archive.getFile(GROUP.code * 1870690309, id, 0);
			}
		}
		cursor = new CursorType(Platform.spriteArchive);
		if (data != null) {
			cursor.decode(new Buffer(data), 0);
		}
		synchronized (this) {
			this.cursors.add(cursor, id);
		}
		return cursor;
	}
}
