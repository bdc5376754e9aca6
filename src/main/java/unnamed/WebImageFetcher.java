package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads the web images components show (client.pendingImages): each fetch runs on a
 * one-thread pool and its Future gives the image file's bytes, or null when it failed.
 */
public class WebImageFetcher {

	final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "image fetch");
		thread.setDaemon(true);
		return thread;
	});

	/** Starts reading url; the Future gives the bytes read, or null on an IO error. */
	public Future<byte[]> fetch(final URL url, int dummy) {
		return executor.submit(new Callable<byte[]>() {
			@Override
			public byte[] call() {
				try (InputStream in = url.openStream()) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] chunk = new byte[4096];
					for (int n; (n = in.read(chunk)) != -1;) {
						out.write(chunk, 0, n);
					}
					return out.toByteArray();
				} catch (java.io.IOException e) {
					return null;
				}
			}
		});
	}
}
