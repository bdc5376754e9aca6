/*
 * Creates an OpenGL GraphicsContext on an AWT canvas through the jaggl native binding; the class
 * holds only this static factory, and its constructor throws.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

public class GlContextFactory {
	GlContextFactory() throws Throwable {
		throw new Error();
	}

	public static GraphicsContext createContext(Canvas canvas, Cache2 cache2,
			TextureSource audioDevice, ResourceCache2 resourceCache, int i) {
		try {
			GameHost.prepare();
			ModelData.getLoader(-27007684).loadLibrary("jaggl", 1571568721);
			EventHelper.prepareCanvas(canvas, (byte) 3);
			OpenGL gl = new OpenGL();
			long peer = gl.init(canvas, 8, 8, 8, 24, 0, i);
			// A zero peer from init counts as failure, and any non-runtime Throwable is likewise
			// rethrown as a RuntimeException with an empty message.
			if (0L == peer)
				throw new RuntimeException("");
			GlContextImpl context = new GlContextImpl(gl, canvas, peer, cache2,
					audioDevice, resourceCache, i);
			context.initialize();
			return context;
		} catch (RuntimeException exception) {
			throw exception;
		} catch (Throwable exception) {
			throw new RuntimeException("");
		}
	}
}
