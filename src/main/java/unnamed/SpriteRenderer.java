package unnamed;

import java.awt.Canvas;

/**
 * The static instances are distinct identities compared by reference; the class has no state of
 * its own.
 */
public class SpriteRenderer {
    static final SpriteRenderer modePrimary = new SpriteRenderer();
    static final SpriteRenderer modeSecondary = new SpriteRenderer();
    static final SpriteRenderer modeHover = new SpriteRenderer();
    static final SpriteRenderer modeSelected = new SpriteRenderer();
    static final SpriteRenderer modeDisabled = new SpriteRenderer();
    static final SpriteRenderer modeShadow = new SpriteRenderer();
    static final SpriteRenderer modeFill = new SpriteRenderer();
    static final SpriteRenderer modeOutline = new SpriteRenderer();
    public static final SpriteRenderer modeMain = new SpriteRenderer();
    public static final SpriteRenderer modeNone = new SpriteRenderer();
    static final SpriteRenderer modeAlt = new SpriteRenderer();
    static final SpriteRenderer modeGhost = new SpriteRenderer();
    static final SpriteRenderer modeFallback = new SpriteRenderer();

    SpriteRenderer() {
    }

    static final void invokeSprite(ScriptState state, int i) {
        try {
            // Pops three ints at once: the stored size is lowered by three encoded steps, and the
            // values are read bottom to top from the new depth.
            state.intStackSize -= 640768491;
            int first = state.intStack[state.intStackSize * -638249911];
            int second = state.intStack[state.intStackSize * -638249911 + 1];
            int third = state.intStack[state.intStackSize * -638249911 + 2];
            Services.engine.apply(first, second, third, (byte) 80);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eh.uw(" + ')');
        }
    }

    /**
     * Draws and then unlinks each queued overlay box, so the queue is empty after a call; an empty
     * queue returns at once.
     */
    static void drawSprites(FrameContext frame, byte b) {
        try {
            if (Overlay.queue.size((byte) -120) == 0) {
                return;
            }
            // With render option 0 boxes draw straight to the frame; any other value routes them
            // through a lazily created offscreen surface.
            if (ClientState.settings.renderOption.getValue(-67420005) == 0) {
                for (BoundingBox mark = (BoundingBox) Overlay.queue.first(-1127639981); null != mark; mark = (BoundingBox) Overlay.queue.next(1522015238)) {
                    WidgetRegistry.renderer.draw(frame, frame, 1143057005 * mark.minX, 1581179739 * mark.minY, mark.maxX * -1608180723, mark.maxY * -1473998007, false, false, -1290944819 * mark.layer, RenderTargets.primary, mark.visible ? ClientSettings.current.highlight : null, RenderStyle.current, 1740449009);
                    // Unlinking inside the loop relies on next() still working after the current
                    // node is removed.
                    mark.unlink((byte) 36);
                }
                WidgetDescriptor.flush(-1686915404);
            } else {
                // The offscreen surface and its target are created once, on first use, and reused
                // by later calls.
                if (Overlay.offscreen == null) {
                    Canvas canvas = new Canvas();
                    canvas.setSize(36, 32);
                    Overlay.offscreen = ColorComponents.create(0, canvas, RenderConfig.mode, EventFlags.drawDepth, GraphicsConfig.options, 0, -327613928);
                    Overlay.offscreenTarget = Overlay.offscreen.createTarget(ConnectionState.find(ModelSources.primary, -1485723011 * ScreenScale.factor, 0, 948925947), ComponentLoader.load(ArchiveIndex.sprites, ScreenScale.factor * -1485723011, 0), true);
                }
                for (BoundingBox mark = (BoundingBox) Overlay.queue.first(-1509015807); null != mark; mark = (BoundingBox) Overlay.queue.next(461312343)) {
                    WidgetRegistry.renderer.draw(Overlay.offscreen, frame, 1143057005 * mark.minX, mark.minY * 1581179739, mark.maxX * -1608180723, -1473998007 * mark.maxY, false, false, mark.layer * -1290944819, Overlay.offscreenTarget, mark.visible ? ClientSettings.current.highlight : null, RenderStyle.current, 867576988);
                    mark.unlink((byte) -25);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eh.s(" + ')');
        }

    }
}
