package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayDeque;

/**
 * Stand-in: the file server. It serves the placeholder cache over the protocol the client's
 * SocketFileRequester speaks. The client sends 6-byte messages: 01 (urgent) or 00 (prefetch) with
 * the index byte and the group int; 06 opening a connection; 02 / 03 (logged in or out); 04 with
 * the key that every byte sent after it is xored with; 07. Each reply is the group's packed
 * container in blocks of at most 512 bytes, each starting with the 5-byte header (the index
 * byte, then the group int, its top bit set in a reply to a prefetch). It prints each request it
 * serves.
 */
public class FileServer implements Runnable {

	final ServerSocket socket;
	final PlaceholderCache cache;

	/** Listens on port (of this machine; 0 for any free one) for the client, serving cache. */
	public FileServer(int port, PlaceholderCache cache) throws IOException {
		this.socket = new ServerSocket(port);
		this.cache = cache;
	}

	/** Starts the server on a daemon thread and returns it. */
	public static FileServer start(int port, PlaceholderCache cache) throws IOException {
		FileServer server = new FileServer(port, cache);
		Thread thread = new Thread(server, "file server");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	/** The port it listens on. */
	public int port() {
		return socket.getLocalPort();
	}

	/** Takes connections, each served on a thread of its own. */
	public void run() {
		while (!socket.isClosed()) {
			try {
				final Socket client = socket.accept();
				Thread thread = new Thread(new Runnable() {
					public void run() {
						serve(client);
					}
				}, "file server connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * Reads the client's messages and answers its requests on a second thread, urgent ones before
	 * prefetches, each kind in the order asked.
	 */
	void serve(Socket client) {
		System.out.println("fs: connection from " + client.getRemoteSocketAddress());
		final ArrayDeque<int[]> urgent = new ArrayDeque<int[]>();
		final ArrayDeque<int[]> prefetch = new ArrayDeque<int[]>();
		final byte[] key = new byte[1];
		try {
			DataInputStream in = new DataInputStream(client.getInputStream());
			final OutputStream out = client.getOutputStream();
			Thread writer = new Thread(new Runnable() {
				public void run() {
					try {
						while (true) {
							int[] request;
							synchronized (urgent) {
								while (urgent.isEmpty() && prefetch.isEmpty() && !client.isClosed()) {
									urgent.wait(1000);
								}
								if (client.isClosed()) {
									return;
								}
								request = urgent.isEmpty() ? prefetch.poll() : urgent.poll();
							}
							reply(out, request[0], request[1], request[2] == 0, key[0]);
						}
					} catch (Exception e) {
						closeQuietly(client);
					}
				}
			}, "file server replies");
			writer.setDaemon(true);
			writer.start();
			byte[] message = new byte[6];
			while (true) {
				in.readFully(message);
				int op = message[0] & 0xff;
				int index = message[1] & 0xff;
				int group = ((message[2] & 0xff) << 24) | ((message[3] & 0xff) << 16) | ((message[4] & 0xff) << 8) | (message[5] & 0xff);
				if (op == 0 || op == 1) {
					synchronized (urgent) {
						(op == 1 ? urgent : prefetch).add(new int[] { index, group, op });
						urgent.notify();
					}
				} else if (op == 4) {
					key[0] = message[1];
					System.out.println("fs: xor key " + (key[0] & 0xff));
				} else {
					System.out.println("fs: message " + op + (op == 2 ? " (logged in)" : op == 3 ? " (logged out)" : ""));
				}
			}
		} catch (IOException e) {
			closeQuietly(client);
			System.out.println("fs: connection closed");
		}
	}

	/** Sends one group, or prints that the cache has none. */
	void reply(OutputStream out, int index, int group, boolean prefetch, byte key) throws IOException {
		byte[] data = cache.get(index, group);
		System.out.println("fs: " + (prefetch ? "prefetch " : "urgent ") + index + "/" + group + (data == null ? " - not in the cache" : " (" + data.length + " bytes)"));
		if (data == null) {
			return;
		}
		int header = prefetch ? group | 0x80000000 : group;
		byte[] block = new byte[512];
		for (int offset = 0; offset < data.length;) {
			int length = Math.min(507, data.length - offset);
			block[0] = (byte) index;
			block[1] = (byte) (header >> 24);
			block[2] = (byte) (header >> 16);
			block[3] = (byte) (header >> 8);
			block[4] = (byte) header;
			System.arraycopy(data, offset, block, 5, length);
			for (int i = 0; i < 5 + length; i++) {
				block[i] ^= key;
			}
			out.write(block, 0, 5 + length);
			offset += length;
		}
		out.flush();
	}

	static void closeQuietly(Socket socket) {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
