/*
 * Holds an optional timestamp, a nullable name and a count, which it reads from a Buffer and
 * passes to a VarSet. The five readers (unpack, read, decode, parse, load) share one layout. A
 * marker byte of 255 means no timestamp follows and the field keeps its prior value. Any other
 * marker moves the position back and a long is read, then a nullable string and an int. update,
 * apply and applyTo each pass the three fields to VarSet.addEntry. The static sendRequest packs
 * two ints into one long key for a CacheLocation lookup.
 */
package unnamed;

import java.io.File;

public class FileSlotNode extends StateEntry {

	final StateBlock	block;	
	static File			cacheFile;
	String				name;
	/**
	 * The constructor sets this to a fixed starting value, and every reader keeps it when the
	 * marker is 255, so a missing timestamp leaves the earlier value in place.
	 */
	long				timestamp;
	int					count;

	FileSlotNode(StateBlock block) {
	    try {
	        this.block     = block;	
	        this.timestamp = -3907960691344310465L;
	        this.name      = null;
	        this.count     = 0;
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amp.<init>(" + ')');
	    }
	}

	@Override
	void update(VarSet varSet) {
		// update, apply and applyTo send the same timestamp, name and count; only the final int
		// argument differs between them.
		varSet.addEntry(this.timestamp * 4438527775016488769L, this.name, count * -567958535, -95812110);
	}

	@Override
	void apply(VarSet varSet, byte dummy) {
	    try {
	        varSet.addEntry(this.timestamp * 4438527775016488769L, this.name, count * -567958535, -786701472);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amp.s(" + ')');
	    }
	}

	@Override
	void unpack(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		// anything but 255 starts the timestamp: step back and read it
		if (marker != 255) {
			buffer.position -= 273987609;
			this.timestamp = buffer.readLong((short) 21131) * 3907960691344310465L;
		}
		// Read with readNullableString, so an entry may carry a null name through to addEntry.
		this.name  = buffer.readNullableString(-399314770);
		count      = buffer.readInt(228453888) * 580496969;
	}

	@Override
	void read(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		if (marker != 255) {
			buffer.position -= 273987609;
			this.timestamp = buffer.readLong((short) 12031) * 3907960691344310465L;
		}
		this.name = buffer.readNullableString(614201505);
		count     = buffer.readInt(1008468054) * 580496969;
	}

	@Override
	void decode(Buffer buffer, byte dummy) {
	    try {
	        int marker = buffer.readUnsignedByte(275397242);
	        if (marker != 255) {
	            buffer.position -= 273987609;
	            this.timestamp = buffer.readLong((short) 21994) * 3907960691344310465L;
	        }
	        this.name = buffer.readNullableString(328277083);
	        count     = buffer.readInt(719685522) * 580496969;			
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "amp.y(" + ')');
	    }
	}

	@Override
	void applyTo(VarSet varSet) {
		varSet.addEntry(this.timestamp * 4438527775016488769L, this.name, count * -567958535, 1671959651);
	}

	@Override
	void parse(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		if (marker != 255) {
			buffer.position -= 273987609;
			this.timestamp = buffer.readLong((short) 17172) * 3907960691344310465L;
		}
		this.name = buffer.readNullableString(-2140921714);
		count     = buffer.readInt(-282132926) * 580496969;
	}

	@Override
	void load(Buffer buffer) {
		int marker = buffer.readUnsignedByte(275397242);
		if (marker != 255) {
			buffer.position -= 273987609;
			this.timestamp = buffer.readLong((short) 32195) * 3907960691344310465L;
		}
		this.name = buffer.readNullableString( -1413152353);
		count     = buffer.readInt(1732806936) * 580496969;
	}
    public static void sendRequest(int low, int high, byte dummy) {
        try {
            // The low int is masked to 32 unsigned bits before the OR so its sign bits do not fill
            // the high half: low = -1, high = 0 gives key 4294967295 rather than -1.
            CacheLocation.getCached(17, (long) high << 32 | (low & 0xFFFFFFFFL)).recycleAfterDelay((byte) 58);			
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "amp.aw(" + ')');
        }
    }
}
