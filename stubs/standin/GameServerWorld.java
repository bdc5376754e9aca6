package standin;

import java.io.IOException;
import java.util.Arrays;

import unnamed.Buffer;

/**
 * Stand-in: what the game server stand-in sends for the world. The login's last packet
 * (REBUILD_NOTICE) places the local player on START_X, START_Y of plane 0 and names the map
 * around it; then every game tick (600 ms) a player update (PLAYER_UPDATE) and an npc update
 * (NPC_UPDATE) in the bits the client's decoders read (EntitySyncManager.decodeLocalSync,
 * ItemRemover.resetClientState), the first of them carrying the player's appearance and adding
 * one npc (type 0) two tiles east and one north of the player. Only the player moves, a step a
 * tick of the walk GameServerMenus keeps: no game rules.
 */
public class GameServerWorld {

	/** The player's start tile. */
	public static final int START_X = 3200, START_Y = 3200;
	/** The slots of the player list (EntitySyncManager). */
	static final int PLAYERS = 2048;

	/** Whether the first tick (appearance, the npc added) is still to come. */
	boolean first = true;
	/** The plane the player updates have put the player on. */
	int plane;

	/**
	 * Starts the ticks of a session that has entered the game: the camera that follows the player
	 * (SET_LOGIN_STATE 0, camera type 3), then every 600 ms the player and npc updates, until the
	 * connection ends.
	 */
	public static void start(final GameServer.Session session) throws IOException {
		session.send("SET_LOGIN_STATE", new byte[] { 0 });
		Thread ticks = new Thread(new Runnable() {
			public void run() {
				GameServerWorld world = new GameServerWorld();
				try {
					while (true) {
						Thread.sleep(600L);
						session.send("PLAYER_UPDATE", world.playerUpdate(session));
						session.send("NPC_UPDATE", world.npcUpdate());
					}
				} catch (Exception e) {
					System.out.println("gs: world ticks ended: " + e);
				}
			}
		}, "game server ticks");
		ticks.setDaemon(true);
		ticks.start();
	}

	/**
	 * The payload of the login's REBUILD_NOTICE for the local player in slot index: the player's
	 * position and the other slots' regions (PlayerUpdater.readInitial), then the map's centre
	 * chunk x and y (SceneHost.submit).
	 */
	public static byte[] placement(int index) {
		Bits bits = new Bits();
		bits.write(30, START_X << 14 | START_Y);
		for (int i = 1; i < PLAYERS; i++) {
			if (i != index) {
				bits.write(18, 0);
			}
		}
		bits.align();
		bits.write(16, START_X >> 3);
		bits.write(16, START_Y >> 3);
		return bits.bytes();
	}

	/**
	 * The payload of this tick's player update: the local player (in pass 1 or 2 of
	 * Services.rebuildActiveLists) then one skip run over the 2046 empty slots. The first tick
	 * marks the player for an update block (its ushort, mask 1 and the appearance, each byte plus
	 * 128); later ticks move it a step of its walk (GameServerMenus.step) or skip it, or, when the
	 * session's plane has changed, place it on that plane on its tile.
	 */
	public byte[] playerUpdate(GameServer.Session session) {
		Bits bits = new Bits();
		if (first) {
			bits.write(1, 1);
			bits.write(1, 1);
			bits.write(2, 0);
		} else if (plane != session.plane) {
			// The move that places a player at once (EntitySyncManager.applyPlayerMove: type 3, 0,
			// then MoveType.TELEPORT, the plane's change and no offsets in 15 bits): the same tile.
			bits.write(1, 1);
			bits.write(1, 0);
			bits.write(2, 3);
			bits.write(1, 0);
			bits.write(15, 1 << 12 | (session.plane - plane & 3) << 10);
			plane = session.plane;
			System.out.println("gs: player update places \"" + session.name + "\" on " + session.walk[0] + "," + session.walk[1] + ", plane " + plane);
		} else {
			int direction = GameServerMenus.step(session);
			bits.write(1, direction >= 0 ? 1 : 0);
			if (direction >= 0) {
				bits.write(1, 0);
				bits.write(2, 1);
				bits.write(3, direction);
				bits.write(1, 0);
			} else {
				bits.write(2, 0);
			}
		}
		bits.align();
		bits.write(1, 0);
		bits.write(2, 3);
		bits.write(11, PLAYERS - 3);
		bits.align();
		if (first) {
			byte[] look = appearance(session.name);
			bits.write(16, 0);
			bits.write(8, 1);
			bits.write(8, look.length);
			for (byte b : look) {
				bits.write(8, b + 128);
			}
		}
		return bits.bytes();
	}

	/**
	 * The payload of this tick's npc update: the count of npcs known and a bit each (SoundMixer2's
	 * pass), on the first tick the npc added (DisplayMode.processInfoUpdates: index, no update
	 * block, type, plane, 5-bit offsets, placed at once, facing), then the end index 32767. It
	 * ends the first tick.
	 */
	public byte[] npcUpdate() {
		Bits bits = new Bits();
		if (first) {
			bits.write(8, 0);
			bits.write(15, 1);
			bits.write(1, 0);
			bits.write(15, 0);
			bits.write(2, 0);
			bits.write(5, 2);
			bits.write(5, 1);
			bits.write(1, 1);
			bits.write(3, 0);
		} else {
			bits.write(8, 1);
			bits.write(1, 0);
		}
		bits.write(15, 32767);
		bits.align();
		first = false;
		return bits.bytes();
	}

	/**
	 * The appearance block (PlayerEntity.decodeAppearance): the name, no title, size 1, levels,
	 * no team or clan, no sounds, no icons, shown as npc type 0, the ten kit slots empty.
	 */
	static byte[] appearance(String name) {
		Buffer buffer = new Buffer(64 + name.length());
		buffer.writeString(name, 0);
		buffer.writeString("", 0);
		buffer.writeByte(1, 0);
		buffer.writeByte(3, 0);
		buffer.writeByte(3, 0);
		buffer.writeShort(32, 0);
		buffer.writeByte(0, 0);
		buffer.writeByte(0, 0);
		buffer.writeByte(0, 0);
		for (int i = 0; i < 4; i++) {
			buffer.writeShort(65535, 0);
		}
		buffer.writeByte(0, 0);
		buffer.writeShort(0, 0);
		buffer.writeByte(0, 0);
		buffer.writeShort(0, 0);
		for (int i = 0; i < 10; i++) {
			buffer.writeByte(0, 0);
		}
		return PlaceholderCache.written(buffer);
	}

	/** Bits written high first, as BitBuffer.readBits reads them. */
	static class Bits {
		byte[] data = new byte[8192];
		int bit;

		void write(int count, int value) {
			for (int i = count - 1; i >= 0; i--) {
				if ((value >> i & 1) != 0) {
					data[bit >> 3] |= 0x80 >> (bit & 7);
				}
				bit++;
			}
		}

		void align() {
			bit = bit + 7 & ~7;
		}

		byte[] bytes() {
			return Arrays.copyOf(data, bit + 7 >> 3);
		}
	}
}
