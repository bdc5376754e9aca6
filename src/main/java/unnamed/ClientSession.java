package unnamed;

/**
 * Holds four queues in two pairs. pendingOut and sentOut are counted together against
 * LIMIT_HIGH (100). pendingOutB and sentOutB are counted together against MIN_THRESHOLD
 * (20).
 */
public abstract class ClientSession {

	NodeList pendingOut;
	final static int LIMIT_HIGH = 100;
	public volatile int state;
	final static int BUFFER_SIZE = 512;
	final static int SLOT_COUNT_A = 5;
	final static int  slotCountB = 5;
	long lastTime;
	NodeList sentOut;
	final static int MIN_THRESHOLD = 20;
	NodeList sentOutB;
	int chunkProgress;
	Buffer headerBuffer;
	Buffer outBuffer;
	byte xorKey;
	public volatile int targetX;
	public volatile int failCount;
	final static int RETRY_LIMIT = 3;
	public volatile int targetY;
	Buffer payloadBuffer;
	NodeList pendingOutB;
	int idleTicks;
	CacheFile currentPacket;
	public abstract void processInput(boolean isConnected,short dummy);

	public abstract void flushOutput(byte unused);

	/**
	 * Every queue and buffer is created here, so the count methods can call size on them without
	 * null checks. A RuntimeException is passed to ExceptionWrapper.wrapException with a tag, and
	 * the result is thrown.
	 */
	ClientSession() {
		try {
			pendingOut = new NodeList();
			sentOut = new NodeList();
			pendingOutB = new NodeList();
			sentOutB = new NodeList();
			outBuffer = new Buffer(6);
			xorKey = (byte) 0;
			state = 0;
			failCount = 0;
			targetX = 1775625045;
			targetY = 1512066721;
			payloadBuffer = new Buffer(5);
			headerBuffer = new Buffer(5);
			idleTicks = 0;
			currentPacket = null;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.<init>(" + ')');
		}
	}

	public int getTotalCount() {
		return pendingOut.size((byte) 1) + sentOut.size((byte) 1);
	}

	public abstract void resetState();

	/**
	 * Counts the pendingOut and sentOut pair. getTotalCount and getAvailableCount return
	 * the same sum, and every LIMIT_HIGH check goes through this method.
	 */
	public int getPrimaryCount(short unused) {
		try {
			return pendingOut.size((byte) 1) + sentOut.size((byte) 1);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.d(" + ')');
		}
	}

	abstract void writeHeader(int length, int type, byte unused);

	public boolean hasBacklog(int unused) {
		try {
			return getSecondaryCount((byte) 9) >= MIN_THRESHOLD;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.s(" + ')');
		}
	}

	public abstract void enqueue(Object priority, boolean data,int value);

	public abstract void flushAll();

	public abstract boolean isReady();

	public abstract void onConnect();

	public boolean hasEnoughPrimary(int unused) {
		try {
			return getPrimaryCount((short) 31028) >= LIMIT_HIGH;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.h(" + ')');
		}
	}

	/**
	 * Queues a new entry on pendingOut when data is true, otherwise on pendingOutB. The type
	 * is sign-extended before the add, so a negative type takes one from the high word: primary 1
	 * with type -1 gives 4294967295.
	 */
	CacheFile createEntry(int primary, int type, byte priority, boolean data) {
		// The key packs both ints into one long, high word first
		long combined = (long) type + ((long) primary << 32);
		CacheFile packet = new CacheFile();
		packet.key = -5832193759489278115L * combined;
		packet.kind = priority;
		packet.dirty = data;
		if(data) {
			// The limit is checked before the add, so a full pair throws and the entry is never
			// queued. Through this path the pair stays at or below 100.
			if(getPrimaryCount((short) 15057) >= LIMIT_HIGH) throw new RuntimeException();
			pendingOut.addTail(packet, (byte) 36);
		} else {
			// The same rule applies to the outgoing and incoming pair, which stays at or below 20.
			if(getSecondaryCount((byte) 9) >= MIN_THRESHOLD) throw new RuntimeException();
			pendingOutB.addTail(packet, (byte) -19);
		}
		return packet;
	}

	/**
	 * Same as createEntry apart from the tag bytes passed to addTail.
	 */
	CacheFile createEntryAlt(int primary, int type, byte priority, boolean data) {
		long combined = (long) type + ((long) primary << 32);
		CacheFile packet = new CacheFile();
		packet.key = -5832193759489278115L * combined;
		packet.kind = priority;
		packet.dirty = data;
		if(data) {
			if(getPrimaryCount((short) 3576) >= LIMIT_HIGH) throw new RuntimeException();
			pendingOut.addTail(packet, (byte) -19);
		} else {
			if(getSecondaryCount((byte) 9) >= MIN_THRESHOLD) throw new RuntimeException();
			pendingOutB.addTail(packet, (byte) -116);
		}
		return packet;
	}

	public boolean isAvailable() {
		return getSecondaryCount((byte) 9) >= MIN_THRESHOLD;
	}

	public boolean isSecondaryReady() {
		return getSecondaryCount((byte) 9) >= MIN_THRESHOLD;
	}

	abstract void handleEvent(int priority, int type);

	public boolean isPrimaryReady() {
		return getPrimaryCount((short) 6486) >= LIMIT_HIGH;
	}

	public boolean isPrimaryFull() {
		return getPrimaryCount((short) 4306) >= LIMIT_HIGH;
	}

	public boolean hasPrimaryCapacity() {
		return getPrimaryCount((short) 22419) >= LIMIT_HIGH;
	}

	/**
	 * Sums pendingOutB and sentOutB. hasBacklog, isAvailable, isSecondaryReady and the
	 * non-primary create paths compare this sum with MIN_THRESHOLD.
	 */
	int getSecondaryCount(byte unused) {
		try {
			return pendingOutB.size((byte) 1) + sentOutB.size((byte) 1);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.k(" + ')');
		}
	}

	/**
	 * Tests the primary pair against LIMIT_HIGH, the same check as isPrimaryFull.
	 */
	public boolean hasSecondaryAvailable() {
		return getPrimaryCount((short) 15802) >= LIMIT_HIGH;
	}
	public abstract void stop();
	abstract void onResize(int height, int width);
	public abstract void setMode(boolean isInnerLargePriority);
	public abstract void sendPacket(Object in, boolean isInnerLargePriority);
	public abstract void sendMessage(Object in, boolean isInnerLargePriority);
	public abstract void sendCommand(Object in, boolean isInnerLargePriority);
	public abstract void clearQueue(byte unused);

	public abstract void pause();

	public abstract void resume();

	public int getAvailableCount() {
		return pendingOut.size((byte) 1) + sentOut.size((byte) 1);
	}

	public abstract void close();

	public abstract boolean tryLock(byte unused);
	public abstract void startSession();
	public abstract void finish();
	public abstract void skip();
	public abstract void handshake();

	/**
	 * The type goes in the high word and the payload in the low. The limits match createEntry, and
	 * a full queue's RuntimeException is rethrown through ExceptionWrapper.
	 */
	CacheFile createPacket(int type, int payload, byte header, boolean config, int unused) {
		try {
			long combined = (long) payload + ((long) type << 32);
			CacheFile packet = new CacheFile();
			packet.key = -5832193759489278115L * combined;
			packet.kind = header;
			packet.dirty = config;
			if(config) {
				if(getPrimaryCount((short) 32529) >= LIMIT_HIGH) throw new RuntimeException();
				pendingOut.addTail(packet, (byte) -7);
			} else {
				if(getSecondaryCount((byte) 9) >= MIN_THRESHOLD) throw new RuntimeException();
				pendingOutB.addTail(packet, (byte) -18);
			}
			return packet;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.y(" + ')');
		}
	}

	public abstract void disconnect();
	public abstract void setTimeout(int timeoutMs);
	public abstract void drain();
	public abstract void setDebug(boolean isInnerLargePriority);
	public abstract void setEnabled(boolean isInnerLargePriority);

	/** setEnabled with a dummy trailing parameter, as some callers write it. */
	public void setEnabled(boolean enabled, int dummy) {
		this.setEnabled(enabled);
	}

	/** The first value of the last connection error (see handleEvent). */
	public int current(int unused) {
		return targetX * 1060175363;
	}

	public int getTickValue(int unused) {
		return current(unused);
	}

	/** The second value of the last connection error. */
	public int previous(int unused) {
		return targetY * 336652959;
	}

	public int getTimerValue(int unused) {
		return previous(unused);
	}

	/** The file server session in use (UpdateTask.timer), set in client.init. */
	static ClientSession instance;

	/** pending under the name the session-value script op reads it by. */
	public int getValue(int unused) {
		return pending(unused);
	}

	/** The requests not yet answered, in both queue pairs. */
	public int pending(int unused) {
		return getPrimaryCount((short) 0) + getSecondaryCount((byte) 0);
	}

	/** Debug command: drops the connection (setTimeout closes it). */
	public void clearKeys(int unused) {
		setTimeout(unused);
	}

	public void enable(int unused) {
		setTimeout(unused);
	}

	/** Debug command: sends the server request 7 (see clearQueue). */
	public void pressKey(int unused) {
		clearQueue((byte) unused);
	}

	public void disable(int unused) {
		clearQueue((byte) unused);
	}
	public abstract void setVisible(boolean isSecondaryVisible);
	/**
	 * ready is set only after both resets return, so a throwing reset leaves ready unchanged.
	 */
	public static void initConfig(byte unused) {
		try {
			ArraySorter4.positionSender.reset(-36248001);
			ArraySorter4.outgoingQueue.reset(-36248001);
			ArraySorter4.stamp = -934924434218507465L;
			ArraySorter4.ready = true;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.h(" + ')');
		}
	}

	static boolean isSpecialCode(int code, int unused) {
		try {
			// True only for 2, 8 and 11.
			return 2 == code || 8 == code || 11 == code;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.fn(" + ')');
		}
	}

	static final void runScriptOp(Component component, ComponentSpec spec, ScriptStack stack, byte unused) {
		try {
			// Pops two ints off the script stack
			stack.stackPtr -= 427178994;
			// The lower of the two popped slots goes to cfValue and the next one up goes to cdMax.
			component.modelOffsetX = stack.intStack[stack.stackPtr * -638249911] * -743738761;
			component.modelOffsetY = stack.intStack[stack.stackPtr * -638249911 + 1] * 480763673;
			// The refresh runs only after both fields are set.
			NetworkWriter.refreshComponent(component, -2146856348);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.fs(" + ')');
		}
	}

	static final void pushLookup(ScriptStack stack, int unused) {
		try {
			// Pushes one int, the slot id of the active slot.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = DefinitionArchive.getActiveSlot((byte) 83).getSlotId(-512285849);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.amc(" + ')');
		}
	}

	static final void dispatchOp(ScriptStack stack, int unused) {
		try {
			ResourceLoader.pushHasEntry(stack, -762177103);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "os.sh(" + ')');
		}
	}
}
