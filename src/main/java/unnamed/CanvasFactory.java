/*
 * Two static methods each build a new CanvasGraphicsContext from the same four arguments; the
 * constructor throws an Error, so no instance is made.
 */
package unnamed;

import java.awt.Canvas;

public class CanvasFactory {

    CanvasFactory() throws Throwable {
        throw new Error();
    }

    public static GraphicsContext createGraphics(Canvas canvas, Cache2 host, TextureSource sink, int mode) {
        return new CanvasGraphicsContext(canvas, host, sink, mode);
    }

    public static GraphicsContext create(Canvas canvas, Cache2 host, TextureSource sink, int mode) {
        return new CanvasGraphicsContext(canvas, host, sink, mode);
    }
}
