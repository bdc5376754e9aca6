package unnamed;

/**
 * Fetches groups of the cache archives from the file server. Requests wait in pendingOut (urgent)
 * or pendingOutB until they are written to the server, then in sentOut or sentOutB until their
 * whole reply has been read. failCount counts the connections lost, state says whether the last
 * one failed.
 */
public abstract class FileRequester {
	/** The request being sent: a lead byte and up to eight more. */
	Buffer outBuffer = new Buffer(9);
	/** The five-byte reply header (archive, group) being read. */
	Buffer headerBuffer = new Buffer(5);
	/** The five-byte head of a reply's data (compression, length) being read. */
	Buffer payloadBuffer = new Buffer(5);
	Packet currentPacket;
	RequestQueue pendingOut = new RequestQueue();
	RequestQueue pendingOutB = new RequestQueue();
	RequestQueue sentOut = new RequestQueue();
	RequestQueue sentOutB = new RequestQueue();
	public int failCount;
	public int state;
	byte xorKey;
	int chunkProgress;
	int idleTicks;
	long lastTime;
	int targetX;
	int targetY;

	/** The number of requests not yet written to the server. */
	int queuedRequestCount(int dummy) {
		return pendingOut.size() + pendingOutB.size();
	}

	/** The number of requests written and waiting for their reply. */
	int waitingRequestCount(int dummy) {
		return sentOut.size() + sentOutB.size();
	}

	public abstract boolean processIncoming();
	public abstract boolean processIncomingChecked(byte dummy);
	public abstract void attachConnection(Object socket, boolean flag);
	public abstract void attachConnectionAlt(Object socket, boolean flag);
	public abstract void attachConnectionAlt2(Object socket, boolean flag);
	public abstract void attachConnectionChecked(Object socket, boolean flag, int dummy);
	public abstract void closeConnection();
	public abstract void closeConnectionAlt();
	public abstract void closeConnectionAlt2();
	public abstract void closeConnectionAlt3();
	public abstract void closeConnectionAlt4();
	public abstract void closeConnectionAlt5();
	public abstract void closeConnectionChecked(int dummy);
	public abstract void flushConnectionAlt();
	public abstract void flushConnectionAlt2();
	public abstract void flushConnectionAlt3();
	public abstract void flushConnectionAlt4();
	public abstract void flushConnectionChecked(byte dummy);
	public abstract void sendPing();
	public abstract void sendPingAlt();
	public abstract void sendPingAlt2();
	public abstract void sendPingChecked(byte dummy);
	public abstract void sendStateAlt(boolean flag);
	public abstract void sendStateChecked(boolean flag, short dummy);
	public abstract void sendStateFlag(boolean flag);
	public abstract void sendStateFlagAlt(boolean flag);
	public abstract void sendStateFlagChecked(boolean flag);
	abstract void resetState(int newX, int newY);
	abstract void resetStateAlt(int newX, int newY);
	abstract void resetStateChecked(int newX, int newY, byte dummy);
}
