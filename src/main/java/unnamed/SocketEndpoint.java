/*
 * Holds a host and port and opens plain java.net.Socket connections to them; the static factories
 * build a DefaultSocketEndpoint and fill both fields. The port is stored multiplied by a constant
 * and each connect method multiplies it by another before use, so it should be written through the
 * factories. The same class also carries a cache-first definition loader and a script operation
 * that compares a string with Config.activeName.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public abstract class SocketEndpoint {
	int port;
	String host;


	public abstract Socket openConnection() throws IOException;

	Socket connect() throws IOException {
		// The Socket constructor resolves the host and connects before returning, blocking the
		// caller; failures surface as IOException.
		return new Socket(this.host, this.port * -1464182247);
	}

	Socket connectWithTimeout(int unused) throws IOException {
		try {
			return new Socket(this.host, this.port * -1464182247);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yt.h(" + ')');
		}
	}

	public abstract Socket openSocketWithRetry(byte arg0) throws IOException;

	public abstract Socket openSocketFallback() throws IOException;

	Socket connectNow() throws IOException {
		return new Socket(this.host, this.port * -1464182247);
	}

	public abstract Socket openSocket() throws IOException;

	public static SocketEndpoint create(String host, int port) {
		SocketEndpoint endpoint = new DefaultSocketEndpoint();
		endpoint.host = host;
		endpoint.port = port * 1245340201;
		return endpoint;
	}

	public static SocketEndpoint createEndpoint(String host, int port) {
		SocketEndpoint endpoint = new DefaultSocketEndpoint();
		endpoint.host = host;
		endpoint.port = port * 1245340201;
		return endpoint;
	}

	Socket connectAgain() throws IOException {
		return new Socket(this.host, this.port * -1464182247);
	}

	Socket connectSecure() throws IOException {
		return new Socket(this.host, this.port * -1464182247);
	}

	Socket connectQuiet() throws IOException {
		return new Socket(this.host, this.port * -1464182247);
	}

	public abstract Socket openSocketAsync() throws IOException;

	SocketEndpoint() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yt.<init>(" + ')');
		}
	}

	Socket connectRaw() throws IOException {
		return new Socket(this.host, this.port * -1464182247);
	}

	public static ArraySorter2 loadDefinition(int id, int unused) {
		try {
			ArraySorter2 cached = (ArraySorter2) ArraySorter2.definitionCache.get(id);
			if (null != cached)
				return cached;

			// On a miss the file is read from group 0; a null result still produces an undecoded
			// definition, which is cached so the id is not read again.
			byte[] data = ArraySorter2.storage.getFile(0, id, (byte) 23);
			ArraySorter2 definition = new ArraySorter2();
			if (null != data)
				definition.decode(new Buffer(data), id, 1725295911);

			ArraySorter2.definitionCache.put(definition, id);
			return definition;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yt.s(" + ')');
		}
	}

	static final void checkDevName(ScriptStack stack, int unused) {
		try {
			String target = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			// A null activeName always pushes 0; otherwise the match ignores case, so "abc" and
			// "ABC" both push 1.
			if (null != Config.activeName && Config.activeName.equalsIgnoreCase(target))
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
			else
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yt.wc(" + ')');
		}
	}

	public static int getRevision(byte unused) {
		try {
			return GameFlow.cycleTime * 721302227;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "yt.l(" + ')');
		}
	}

}
