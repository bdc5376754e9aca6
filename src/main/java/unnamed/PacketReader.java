/*
 * Defines five fixed instances, each wrapping an int. The int is stored multiplied by one constant
 * and read back, through getValue, getValueFor, getLevel, getRank and getId, multiplied by
 * another. Each array getter builds a new array of the same five in the same order. The class also
 * hosts unrelated static helpers: reading a variable-width number from a bit stream, clearing
 * client-wide game state, and starting a session from stored session data.
 */
package unnamed;

import java.util.Map;

public class PacketReader implements Ordered {

	public static final PacketReader CLOSED = new PacketReader(-2);

	public static final PacketReader OPEN = new PacketReader(-3);

	public static final PacketReader LOGIN = new PacketReader(2);

	public static final PacketReader FULL = new PacketReader(3);

	static final PacketReader FAST = new PacketReader(4);

	/**
	 * Holds the constructor argument multiplied by a constant; every getter multiplies it by the
	 * same second constant before returning it.
	 */
	final int value;

	@Override
	public int getValue() {
		return value * 1763089405;
	}

	@Override
	public int getValueFor(int type) {
		try {
			return (value * 1763089405);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,"xr.s(" + ')');
		}
	}

	PacketReader(int value) {
		try {
			this.value = value * 848599381;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,"xr.<init>(" + ')');
		}
	}

	@Override
	public int getLevel() {
		return 1763089405 * value;
	}

	/**
	 * A new array is built on every call, so a caller may change it without affecting later calls;
	 * the order is FULL, CLOSED, OPEN, FAST, LOGIN, not the order of the wrapped numbers.
	 */
	public static PacketReader[] getAllModes() {
		return new PacketReader[] { FULL, CLOSED, OPEN, FAST, LOGIN };
	}

	public static Map cache;

	public static int clientCount;

	public static ResourceCache2 fontAtlas;

	@Override
	public int getRank() {
		return 1763089405 * value;
	}

	public static PacketReader[] getModeList() {
		return new PacketReader[] { FULL, CLOSED, OPEN, FAST, LOGIN };
	}

	public static PacketReader[] getModeArray() {
		return new PacketReader[] { FULL, CLOSED, OPEN, FAST, LOGIN };
	}

	public static PacketReader[] getModeSet() {
		return new PacketReader[] { FULL, CLOSED, OPEN, FAST, LOGIN };
	}

	public static PacketReader[] getModeCopy() {
		return new PacketReader[] { FULL, CLOSED, OPEN, FAST, LOGIN };
	}

	// A 2-bit selector picks how many bits the following value uses.
	static int readModeLevel(BitBuffer buffer, int baseQuality) {
		try {
			// Selector 0 gives 0 with no further bits, 1 reads 5 bits, 2 reads 8 and 3 reads 11.
			// For example, selector 2 followed by an 8-bit field holding 5 returns 5 after 10 bits
			// in all. baseQuality is never read.
			int selector = buffer.readBits(2, (byte) 9);
			int level;

			if(selector == 0) {
				level = 0;
			} else if(1 == selector) {
				level = buffer.readBits(5, (byte) 45);
			} else if(2 == selector) {
				level = buffer.readBits(8, (byte) 12);
			} else {
				level = buffer.readBits(11, (byte) 74);
			}

			return level;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xr.k(" + ')');
		}
	}

	static final void resetGameState(byte unused) {
		try {
			// Audio and the entity cache are reset before any slot array is cleared.
			AudioHost.reset((byte) 4);
			client.entityCache.reset(-2045533449);

			for(int i = 0; i < client.loadedEntries.length; ++i) {
				client.loadedEntries[i] = null;
			}
			// The npc slots and list are empty now, so their counts start again (as activeCount does for the players).
			client.interfaceCount = client.npcCount = 0;

			for(int i = 0; i < client.loadedNodes.length; ++i) {
				client.loadedNodes[i] = null;
			}

			StatusTextRenderer.resetCaches(-1951180991);

			// Clears a fixed 2048 entries, so slotEntries needs at least that length.
			for(int i = 0; i < 2048; ++i) {
				client.slotEntries[i] = null;
			}

			client.clanCount = 0;
			client.pendingQueue.clear(-617211663);
			client.pendingCount = 0;
			client.updateQueue.clear(-247670511);
			// The hooks the game's interfaces queued go with them: their groups are unloaded.
			client.highPriorityScripts.clear(0);
			client.normalScripts.clear(0);
			client.lowPriorityScripts.clear(0);
			// Login state is set from the default message key before the shared handles below are
			// dropped.
			SequenceDefinition.setLoginState(MessageKey.defaultKey(487298),679899835);
			client.queuedCount = 0;
			ObjectNodePool.cacheRef.nodeTable.purge((byte) 125);
			TaskLoop.sharedHandler = null;
			TargetedAction.sharedLoader = null;
			ArchiveManager.ownChannel = null;
			ClanChannels.guestChannel = null;
			Task.sharedCache = null;
			ConnectionState.request = null;
			NextReconnectTime.timestamp = 0L;
			// Constants and the login screen are reset last, after every queue and handle has been
			// cleared.
			Constants.resetState();
			LoginScreen.reset(-859332896);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xr.gg(" + ')');
		}
	}

	static boolean loadLoginSession(int unused) {
		try {
			ClientFlags.loginMode = -620389064;
			ClientFlags.state = client.gameState;
			if(null != client.sessionData) {
				// Without sessionData the id and key already in ClientFlags are used unchanged.
				Buffer sessionBuffer = new Buffer(client.sessionData);
				ClientFlags.sessionId = sessionBuffer.readLong((short) 13821) * 6841912736121339151L;
				ClientFlags.sessionKey = sessionBuffer.readLong((short) 25234) * 9040360539161516005L;
			}

			// The sign test and the startSession call both use the stored id multiplied by the
			// same constant. A negative result sets config 35 and reports failure; otherwise the
			// result of startSession is returned.
			if(ClientFlags.sessionId * -6027725599990378001L < 0L) {
				IntSettingNode.setConfigInt(35, (byte) -8);
				return false;
			} else {
				return NameMatcher.startSession(false, true, "", "", -6027725599990378001L
						* ClientFlags.sessionId);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xr.e(" + ')');
		}
	}

	/** The id (Identifiable), as getValueFor gives it. */
	@Override
	public int getId(int dummy) {
		return getValueFor(dummy);
	}
}
