/*
 * Opens a URL connection with a 10-second connect timeout and a 60-second read timeout, and wraps
 * the result in a StreamBuffer together with the fetcher, callback and URL. call, fetchStream and
 * fetchStreamAlt all take these same steps, but only call wraps runtime exceptions. A failed
 * connect is not thrown: it records a time on the fetcher and passes a null stream instead.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public class StreamOpener implements Callable {

	URL url;
	CacheBuffer callback;
	final MapTileFetcher fetcher;
	StreamOpener(MapTileFetcher fetcher, URL url, CacheBuffer callback) {
		try {
			this.fetcher = fetcher;
			this.url = url;
			this.callback = callback;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ow.<init>(" + ')');
		}
	}

	@Override
	public Object call() throws Exception {
		try {
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			boolean connected = true;
			try {
				connection.connect();
			} catch(IOException e) {
				// Stores the adjusted clock time, scaled, as the fetcher's lastRequestTime, then
				// continues with a null stream.
				fetcher.lastRequestTime = Clock.currentTimeAdjusted((byte) -12) * -6237342552680711645L;
				connected = false;
			}
			// getInputStream is reached only after a successful connect. An IOException from it
			// still propagates, as a checked exception, out of call.
			return new StreamBuffer(fetcher, connected ? connection.getInputStream() : null, callback, url);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ow.call(" + ')');
		}
	}

	public Object fetchStream() throws Exception {
		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(60000);
		boolean success = true;
		try {
			connection.connect();
		} catch(IOException e) {
			fetcher.lastRequestTime = Clock.currentTimeAdjusted((byte) 38) * -6237342552680711645L;
			success = false;
		}
		return new StreamBuffer(fetcher, success ? connection.getInputStream() : null, callback, url);
	}

	public Object fetchStreamAlt() throws Exception {
		URLConnection connection = url.openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(60000);
		boolean ok = true;
		try {
			connection.connect();
		} catch(IOException e) {
			fetcher.lastRequestTime = Clock.currentTimeAdjusted((byte) 14) * -6237342552680711645L;
			ok = false;
		}
		return new StreamBuffer(fetcher, ok ? connection.getInputStream() : null, callback, url);
	}
}
