package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

/** What the player does, built into packets and flushed by the game connection to its socket. */
class OutgoingPacketTest {

	static final int[] SEED = {11, 22, 33, 44};

	interface Step {
		void run() throws Exception;
	}

	/** Runs flushes with a Connection on a loopback socket as the connection's sink; returns what arrives. */
	static byte[] flush(Connection2 connection, int length, Step flushes) throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			connection.sink = new Connection(new Socket(server.getInetAddress(), server.getLocalPort()), 5000);
			try (Socket peer = server.accept()) {
				flushes.run();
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
	 * 400 button actions (5 bytes each) overfill one 1700-byte write: the first drain sends the
	 * 340 packets that fit whole, the next the rest, in order, each opcode with the next key.
	 */
	@Test
	void queueLongerThanOneWriteGoesOutWholeOverTwoDrains() throws Exception {
		Connection2 connection = client.gameConnection = new Connection2();
		connection.cipher = new StreamCipher(SEED);
		for (int i = 0; i < 400; i++) {
			new ActionPacketSender(i).send();
		}
		byte[] got = flush(connection, 2000, () -> {
			connection.drainToSink(0);
			assertEquals(300, connection.pendingCount * 1254446759);
			connection.drainToSink(0);
			assertEquals(0, connection.pendingCount * 1254446759);
		});
		StreamCipher server = new StreamCipher(SEED);
		Buffer in = new Buffer(got);
		for (int i = 0; i < 400; i++) {
			assertEquals(PacketType.codeCommand.id, in.readUnsignedByte(0) - server.nextKey(0) & 0xff);
			assertEquals(i, in.readInt(0));
		}
	}

	static int twiceCalls;

	/** The method the reflection checks below call. */
	static int twice(int value) {
		twiceCalls++;
		return value * 2;
	}

	/** Reads a check calling twice(int) with argument serialized, writes its reply; returns it past the status byte. */
	static Buffer reflectionReply(Object argument, int status) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(argument);
		}
		Buffer check = new Buffer(100 + bytes.size());
		check.writeByte(1, 0);
		check.writeInt(7, 0);
		check.writeByte(3, 0);
		check.writeString("unnamed.OutgoingPacketTest", 0);
		check.writeString("twice", 0);
		check.writeByte(1, 0);
		check.writeString("int", 0);
		check.writeString("int", 0);
		check.writeInt(bytes.size(), 0);
		check.writeBytes(bytes.toByteArray(), 0, bytes.size(), 0);
		check.position = 0;
		FriendWriter.readReflectionData(check, 0, (byte) 0);
		Buffer reply = new Buffer(100);
		PacketEncoder.encode(reply, 0);
		reply.position = 0;
		assertEquals(7, reply.readInt(0));
		assertEquals(status, (byte) reply.readUnsignedByte(0));
		return reply;
	}

	/** A reflection check's call reads an int argument; one serialized as another class is refused with -11, uncalled. */
	@Test
	void reflectionCallReadsOnlyItsParameterType() throws Exception {
		assertEquals(42L, reflectionReply(21, 1).readLong(0));
		reflectionReply(new ArrayList<Integer>(), -11);
		assertEquals(1, twiceCalls);
	}
}
