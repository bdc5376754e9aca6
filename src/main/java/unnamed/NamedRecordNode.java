/*
 * Decodes a labelled record and adds it to a ClanChannel as a new ClanMember. The record holds an
 * optional leading long, nullable text, an int index, a flags byte and a trailing long. The four
 * readers share this layout, and both longs are read only to move past them. update, applyTo and
 * apply each build a fresh ClanMember from text, index and flags and pass it to
 * ClanChannel.addEntry, so each call adds another member rather than changing an existing one. The
 * static clearCaches empties the CachedObject cache and resets its two queues.
 */
package unnamed;

public class NamedRecordNode extends ArrayUtil {

	final ScriptLoader	loader;
	String				text;
	int					index;
	byte				flags;

	NamedRecordNode(ScriptLoader loader) {
	    try {
	        this.loader = loader;
            this.text   = null;			
	    } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amm.<init>(" + ')');
        }
	}

	@Override
	void applyTo(ClanChannel archive) {
		ClanMember entry = new ClanMember();
		// The label may be null, since the readers fill text with readNullableString.
		entry.label      = text;
		entry.index      = (index) * -1100934561;
		entry.flags      = flags;
        archive.addEntry(entry, (byte) -41);
	}

	@Override
	void update(ClanChannel archive) {
		ClanMember entry = new ClanMember();
		entry.label      = text;
		entry.index      = (index) * -1100934561;
		entry.flags      = flags;
		archive.addEntry(entry, (byte) -117);
	}

	@Override
	void read(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		// anything but 255 starts a long: step back and skip it
		if (marker != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 14278);
		}
		this.text  = buffer.readNullableString( -777298303);
		this.index = buffer.readInt( -196480849) * -818411503;
		this.flags = buffer.readByte((byte) 8);
		// The trailing long is read and discarded. Without this read the buffer position would sit
		// before that long for whatever is read next.
		buffer.readLong((short) 13463);
	}

	@Override
	void parse(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		if (marker != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 9514);
		}
		this.text  = buffer.readNullableString( -1614745922);
		this.index = buffer.readInt(2082501555) * -818411503;
		this.flags = buffer.readByte((byte) 8);		
		buffer.readLong((short) 15277);
	}

	@Override
	void apply(ClanChannel archive, int dummy) {
	    try {
	        ClanMember entry = new ClanMember();
	        entry.label      = text;
	        entry.index      = (index) * -1100934561;
	        entry.flags      = flags;
	        archive.addEntry(entry, (byte) -102);
	    } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amm.s(" + ')');
        }
	}

	@Override
	void decode(Buffer buffer, int dummy) {
	    try {
	        int marker = buffer.readUnsignedByte(275397242);
	        if (marker != 255) {
	            buffer.position -= 273987609;
	            buffer.readLong((short) 12518);
	        }
	        this.text  = buffer.readNullableString(-1416065094);
	        this.index = buffer.readInt(-436572416) * -818411503;
	        this.flags = buffer.readByte((byte) 8);			
	        buffer.readLong((short) 11619);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amm.y(" + ')');
	    }	
	}

	@Override
	void load(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		if (marker != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 9324);
		}
		this.text  = buffer.readNullableString(-1118581049);	
		this.index = buffer.readInt(718433461) * -818411503;
		this.flags = buffer.readByte((byte) 8);
		buffer.readLong((short) 31843);
	}
	
	static void clearCaches(short dummy) {
	    try {
	        // All three CachedObject structures are cleared together in this one call.
	        CachedObject.objectCache.clearAll( -1200052285);
            CachedObject.releaseQueue.reset(360488181);
            CachedObject.recycleQueue.reset( -916741759);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amm.s(" + ')');
	    }
    }
}
