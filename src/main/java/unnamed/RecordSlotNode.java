/*
 * Decodes an update to one existing ClanMember: a slot int, a flags byte, an index int, a skipped
 * long and a string. update, applyTo and apply look up archive.entries at that slot and overwrite
 * its flags, index and label in place. The slot must lie inside the entries array, or the lookup
 * throws ArrayIndexOutOfBoundsException. A null entry at that slot makes the field writes throw
 * NullPointerException.
 */
package unnamed;

public class RecordSlotNode extends ArrayUtil {

	final ScriptLoader	loader;
	static int			sharedCount;
	String				text;
	byte				flags;
	int					index;
	int					slot;

	@Override
	void load(Buffer buffer) {
		this.slot  = buffer.readInt(912863766) * -1834369703;
		this.flags = buffer.readByte((byte) 8);
		this.index = buffer.readInt(133586570) * 169970947;
		// The long sits between the index and the text and is read only to reach the string.
		buffer.readLong((short) 20857);
		this.text  = buffer.readString(-1377205580);
	}

	@Override
	void update(ClanChannel archive) {
		// No new ClanMember is made, unlike in NamedRecordNode; anything else holding this entry
		// sees the changed fields.
		ClanMember entry = archive.entries[24165097 * this.slot];
		entry.flags      = this.flags;
		entry.index      = 1253937093 * this.index;
		entry.label      = this.text;
	}

	RecordSlotNode(ScriptLoader loader) {
		try {
		    this.loader = loader;
            this.slot   = 1834369703;			
		} catch (RuntimeException ex) {
		    throw ExceptionWrapper.wrapException(ex, "amt.<init>(" + ')');
		}
	}

	@Override
	void decode(Buffer buffer, int dummy) {
	    try {
	        this.slot  = buffer.readInt(595858515) * -1834369703;
	        this.flags = buffer.readByte((byte) 8);
	        this.index = buffer.readInt(566158099) * 169970947;
	        buffer.readLong((short) 17959);
	        this.text  = buffer.readString(-1377205580);
	    } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amt.y(" + ')');
        }
	}

	@Override
	void applyTo(ClanChannel archive) {
		ClanMember entry = archive.entries[this.slot * 24165097];
		entry.flags      = this.flags;
		entry.index      = 1253937093 * this.index;
		entry.label      = this.text;
	}

	@Override
	void parse(Buffer buffer) {
		this.slot  = buffer.readInt(1339292976) * -1834369703;
		this.flags = buffer.readByte((byte) 8);
		this.index = buffer.readInt(1818893453) * 169970947;
		buffer.readLong((short) 20536);
		this.text  = buffer.readString(-1377205580);
	}

	@Override
	void read(Buffer buffer) {
		this.slot  = buffer.readInt(1055503389) * -1834369703;
		this.flags = buffer.readByte((byte) 8);
		this.index = buffer.readInt(1094781123) * 169970947;
		buffer.readLong((short) 19554);
		this.text  = buffer.readString(-1377205580);
	}

	@Override
	void apply(ClanChannel archive, int dummy) {
	    try {
	        ClanMember entry = archive.entries[slot * 24165097];
	        entry.flags      = this.flags;
	        entry.index      = 1253937093 * this.index;
	        entry.label      = this.text;			
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amt.s(" + ')');
	    }
	}
}
