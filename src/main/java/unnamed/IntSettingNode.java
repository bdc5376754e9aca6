/*
 * Holds one int read from a Buffer and uses it to remove an entry from a ClanChannel. Each reader
 * (parse, read, load, decode) takes the int, reads one unsigned byte and drops it, then reads a
 * marker byte. Unless the marker is 255, the position is moved back and a long is read and thrown
 * away, so only the int is kept. update, applyTo and apply all pass the stored value to
 * ClanChannel.removeAt. The static setConfigInt is separate and writes into ClientFlags.
 */
package unnamed;

public class IntSettingNode extends ArrayUtil {

	final ScriptLoader	loader;

	int	value;

	@Override
	void parse(Buffer buffer) {
		this.value = buffer.readInt(2057444137) * -1178614979;
		// This byte is read only to advance past it; its value is not kept.
		buffer.readUnsignedByte(275397242);
		int c	   = buffer.readUnsignedByte(275397242);
		// anything but 255 starts a long: step back and skip it
		if (c != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 9101);
		}
	}

	@Override
	void read(Buffer buffer) {
		this.value = buffer.readInt(307137840) * -1178614979;
		buffer.readUnsignedByte(275397242);
		int c	   = buffer.readUnsignedByte(275397242);		
		if (c != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 32194);
		}
	}

	@Override
	void update(ClanChannel index) {
		index.removeAt(2113448981 * this.value, -555875328);
	}

	@Override
	void applyTo(ClanChannel index) {
		index.removeAt(2113448981 * this.value, -2079544045);
	}

	@Override
	void apply(ClanChannel index, int dummy) {
	    try {
	        index.removeAt(2113448981 * this.value, -2070241452);
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "aml.s(" + ')');
	    }
	}

	@Override
	void load(Buffer buffer) {
		this.value = buffer.readInt( -201682471) * -1178614979;		
		buffer.readUnsignedByte(275397242);
		int c	   = buffer.readUnsignedByte(275397242);
		if (c != 255) {
			buffer.position -= 273987609;
			buffer.readLong((short) 20179);
		}
	}

	@Override
	void decode(Buffer buffer, int dummy) {
	    try {
	        this.value = buffer.readInt(1811494892) * -1178614979;
	        buffer.readUnsignedByte(275397242);
	        int c      = buffer.readUnsignedByte(275397242);
	        if (c != 255) {
	            buffer.position -= 273987609;
	            buffer.readLong((short) 15554);
	        }
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "aml.y(" + ')');
	    }
	}
	
	static void setConfigInt(int amount, byte dummy) {
    try {
        // Only two login modes take the amount: mode 104 stores it as lastResponse and mode 284 as
        // lastStep; any other mode leaves ClientFlags unchanged.
        if (104 == 1962276139 * ClientFlags.loginMode) {
            ClientFlags.lastResponse = (amount) * 1501819693;
        } else if (284 == ClientFlags.loginMode * 1962276139) {
            ClientFlags.lastStep = (amount) * 1355597137;				
        }
    } catch (RuntimeException ex) {
        throw ExceptionWrapper.wrapException(ex, "aml.af(" + ')');
    }
}
	
	IntSettingNode(ScriptLoader loader) {
	    try {
	        this.loader = loader;
	        this.value  = 1178614979;			
	    } catch (RuntimeException ex) {
	        throw ExceptionWrapper.wrapException(ex, "aml.<init>(" + ')');
	    }
	}
}
