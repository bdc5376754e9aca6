package unnamed;

/**
 * State change for StateBlock tag 2: replaces the four setting bytes of a VarSet (modeA, modeB,
 * modeC and flagD). No writer of this stream exists in the client; the layout is the plainest
 * one that fits: the four bytes in that order. Also holds the archive of text strings
 * (EntityType.TEXTS) that GameFlow opens while loading.
 */
public class StringEntry extends StateEntry {

	public static ResourceCache2 textArchive;

	final StateBlock block;
	byte modeA;
	byte modeB;
	byte modeC;
	byte flagD;

	StringEntry(StateBlock block) {
		this.block = block;
	}

	@Override
	void decode(Buffer buffer, byte unused) {
		modeA = buffer.readByte(0);
		modeB = buffer.readByte(0);
		modeC = buffer.readByte(0);
		flagD = buffer.readByte(0);
	}

	@Override
	void apply(VarSet vars, byte unused) {
		vars.modeA = modeA;
		vars.modeB = modeB;
		vars.modeC = modeC;
		vars.flagD = flagD;
	}
}
