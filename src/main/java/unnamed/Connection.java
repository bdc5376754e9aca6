package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * An open socket to a server: incoming bytes are buffered by a reader thread, outgoing bytes are
 * queued and written by a writer thread, so no call here blocks on the network.
 */
public class Connection {
	Socket socket;
	ThreadedStreamBuffer input;
	AsyncCircularOutput output;

	Connection(Socket socket, int bufferSize) throws IOException {
		this.socket = socket;
		socket.setTcpNoDelay(true);
		this.input = new ThreadedStreamBuffer(socket.getInputStream(), bufferSize);
		this.output = new AsyncCircularOutput(socket.getOutputStream(), 5000);
	}

	/** True once count bytes are buffered; throws once the socket has failed or closed. */
	public boolean hasAvailable(int count, byte dummy) throws IOException {
		return input.awaitAvailable(count);
	}

	/** The number of bytes buffered. */
	public int available(short dummy) throws IOException {
		return input.available((byte) 0);
	}

	/** Reads length bytes into data at offset, waiting for any not yet buffered. */
	public void read(byte[] data, int offset, int length, int dummy) throws IOException {
		while (length > 0) {
			int count = input.read(data, offset, length);
			if (count <= 0) {
				Thread.yield();
				continue;
			}
			offset += count;
			length -= count;
		}
	}

	/** Queues length bytes of data from offset for sending. */
	public void write(byte[] data, int offset, int length, int dummy) throws IOException {
		output.enqueue(data, offset, length);
	}

	/** Wakes the writer thread, so that queued bytes go out now. */
	public void flush(int dummy) {
		synchronized (output) {
			output.notifyAll();
		}
	}

	/**
	 * Lets the writer send what is queued, closes the socket (which ends the reader's blocking
	 * read) and stops the reader.
	 */
	public void close(int dummy) {
		output.shutdown((byte) 0);
		try {
			socket.close();
		} catch (IOException e) {
		}
		input.close();
	}
}
