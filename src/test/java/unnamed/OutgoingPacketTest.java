package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

/** What the player does, built into packets and flushed by the game connection to its socket. */
class OutgoingPacketTest {

	static final int[] SEED = {11, 22, 33, 44};

	/** Flushes the connection's queue through a Connection on a loopback socket; returns what arrives. */
	static byte[] flush(Connection2 connection, int length) throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			connection.sink = new Connection(new Socket(server.getInetAddress(), server.getLocalPort()), 5000);
			try (Socket peer = server.accept()) {
				connection.flush(0);
				connection.sink.flush(0);
				peer.setSoTimeout(5000);
				byte[] got = new byte[length];
				InputStream in = peer.getInputStream();
				for (int done = 0; done < length; ) {
					int n = in.read(got, done, length - done);
					assertTrue(n > 0, "the connection sent " + done + " bytes of " + length);
					done += n;
				}
				return got;
			} finally {
				connection.sink.close(0);
			}
		}
	}

	/**
	 * A walk click on tile (10, 20) of a region based at (3200, 3100): the opcode plus the
	 * connection's cipher key, y + base as a short-add, x + base as a short, the run key as a
	 * byte-add.
	 */
	@Test
	void walkClickIsSentAsTheMovePacket() throws Exception {
		client.connection = new Connection2();
		client.connection.cipher = new StreamCipher(SEED);
		client.regionInfo = new SceneHost(null, null, null, 0, 0);
		client.regionInfo.base = new InterfaceUpdater(0, 3200, 3100);
		KeyHandler.keyboard = InputHandler3.create(new java.awt.Canvas());

		client.connection.send(Constants.createMoveRequest(10, 20, 0), 0);

		int key = new StreamCipher(SEED).nextKey(0);
		int y = 3100 + 20, x = 3200 + 10;
		byte[] expected = {(byte) (PacketType.MOVE_REQUEST.id + key), (byte) (y >> 8), (byte) (y + 128),
				(byte) (x >> 8), (byte) x, (byte) 128};
		assertArrayEquals(expected, flush(client.connection, expected.length));
	}
}
