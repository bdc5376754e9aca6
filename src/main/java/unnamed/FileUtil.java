/*
 * Reads the leading bytes of a file into an array, treating a file shorter than the requested
 * length as normal, and turns an actor toward what it should face before its turning step runs.
 * The array-returning wrappers call readPrefix and map any IOException to null. The facing routine
 * looks up an entity target first, then a type-specific pending target, and returns the result of
 * actor.updateTurningD.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtil {

	public static TooltipData sceneCache;


	/**
	 * Reads up to len bytes from a file into a buffer; stops silently at EOF
	 */
	static void readPrefix(File file, byte[] buf, int len) throws IOException {
		// On EOF the bytes already read stay in buf and the rest of the range keeps its old
		// contents; other IOExceptions reach the caller.
		DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			din.readFully(buf, 0, len);
		} catch (EOFException e) {
			// File is shorter than len — not an error for our purposes
		}
		din.close();
	}


	/**
	 * Construction always fails: an Error is not a RuntimeException, so the handler never runs and
	 * the Error itself propagates.
	 */
	FileUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yr.<init>(" + ')'); //$NON-NLS-1$
		}
	}

	static void loadPrefix(File file, byte[] buf, int len) throws IOException {
		DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			din.readFully(buf, 0, len);
		} catch (EOFException e) {
			// File is shorter than len — not an error for our purposes
		}
		din.close();
	}

	static void fillBuffer(File file, byte[] buf, int len) throws IOException {
		DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			din.readFully(buf, 0, len);
		} catch (EOFException e) {
			// File is shorter than len — not an error for our purposes
		}
		din.close();
	}

	static void readHeader(File file, byte[] buf, int len) throws IOException {
		DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			din.readFully(buf, 0, len);
		} catch (EOFException e) {
			// File is shorter than len — not an error for our purposes
		}
		din.close();
	}

	static byte[] readFileBytes(File file, int len) {
		try {
			// The fresh array starts zeroed, so a 10-byte file read with len 16 yields its 10
			// bytes followed by six zeros; a missing file yields null.
			byte[] buf = new byte[len];
			readPrefix(file, buf, len);
			return buf;
		} catch (IOException e) {
			return null;
		}
	}

	static byte[] readFileChunk(File file, int len) {
		try {
			byte[] buf = new byte[len];
			readPrefix(file, buf, len);
			return buf;
		} catch (IOException e) {
			return null;
		}
	}

	static final int updateFacing(Actor actor, byte unused) {
		try {
			if (actor.moveBudget * 1553258815 == 0)
				return 0;
			if (-895642771 * actor.sequence != -1) {
				Actor target = null;
				// Below 32768 the value is an NPC-table key; from 32768 up it indexes
				// client.players after subtracting 32768, so 32770 selects players[2].
				if (actor.sequence * -895642771 < 32768) {
					CacheNode node = (CacheNode) client.npcTable.findNode(actor.sequence * -895642771);
					if (null != node)
						target = (Actor) node.value;
				} else if (actor.sequence * -895642771 >= 32768)
					target = client.players[(actor.sequence * -895642771 - 32768)];
				if (null != target) {
					Bounds bounds = Bounds.subtract(actor.getTransform().position, target.getTransform().position);
					int dx = (int) bounds.x;
					int dy = (int) bounds.y;
					// Radians times 2607.59 (16384 / 2π) map a full turn onto 16384 steps, and the
					// mask folds negative angles into that range; dx 1 with dy 0 gives 4096.
					if (0 != dx || 0 != dy)
						actor.turnToward((int) (Math.atan2(dx, dy) * 2607.5945876176133) & 0x3fff, -1240352399);
				}
			}

			if (actor instanceof PlayerEntity) {
				PlayerEntity npc2 = (PlayerEntity) actor;
				// The pending target is applied only when hitCooldown reads zero or moveTick is
				// positive, and the field is overwritten after the turn.
				if (-1974616169 * npc2.facingTarget != -1 && (npc2.hitCooldown * 1318842943 == 0 || npc2.moveTick * 139765615 > 0)) {
					npc2.turnToward(-1974616169 * npc2.facingTarget, -1240352399);
					npc2.facingTarget = 1492078553;
				}
			} else if (actor instanceof Npc) {
				Npc npc = (Npc) actor;
				if (-1 != npc.idleSeq * 1992057209 && (0 == npc.hitCooldown * 1318842943 || 139765615 * npc.moveTick > 0)) {
					Bounds dest = npc.getTransform().position;
					InterfaceUpdater updater = client.world.getBase(1483129142);
					int dx = (int) dest.x - (-1134462720 * npc.idleSeq - updater.tileX * 1106603264 - 1106603264 * updater.tileX);
					int dy = (int) dest.y - (-1656867072 * npc.fallbackSeq - updater.tileY * -1530789632 - -1530789632 * updater.tileY);
					if (dx != 0 || dy != 0)
						npc.turnToward((int) (Math.atan2(dx, dy) * 2607.5945876176133) & 0x3fff, -1240352399);
					npc.idleSeq = 1028835127;
				}
			}

			// Every path that gets past the first check ends here, whether or not a new direction
			// was set.
			return actor.updateTurningD(16711680);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yr.if(" + ')');
		}
	}

}
