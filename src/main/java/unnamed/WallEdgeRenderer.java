/*
 * Draws a framed box or a progress bar for a timer overlay. Four of the draw overrides paint the
 * box: an outer rectangle in the border colour, then an inner rectangle in colour 0 over it. The
 * other three paint a bar whose filled part is computeSpeedPercentFor × width / 10000 in the fill
 * colour, with the rest in colour 0. Static helpers enqueue a request, store a frame value on a
 * script stack, list the TransformMode values and forward drawGroup.
 */
package unnamed;

/**
 * Draws a bordered box, or a bar whose filled part is proportional to a value
 * out of 10000.
 */
public class WallEdgeRenderer extends AbstractTimerOverlay {

    public static int sequence;

    /** A value of the lobby login reply (ProgressElement); written * 1834824207, read as lastLoginAddress * 1699839215. */
    static int lastLoginAddress;

    /**
     * The outer rectangle spans x-2 to x+width+2 and y to y+height+2; the inner one is one pixel
     * smaller on each side. At (100,20) with size 50×10, x 98–152 is filled and then x 99–151,
     * leaving a 1-pixel border. The inner rectangle must be drawn second.
     */
    @Override
    void drawFrame(boolean flag, int x, int y, short guard) {
        try {
            MapTile.graphicsContext.fillRect(x - 2, y, config.width * 1292495785 + 4, 2 + config.height * 721905473, -133786265 * ((WallState) config).borderColor, 0);
            MapTile.graphicsContext.fillRect(x - 1, y + 1, 1292495785 * config.width + 2, 721905473 * config.height, 0, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aeg.x(" + ')');
        }
    }

    @Override
    void drawCursor(boolean flag, int x, int y) {
        MapTile.graphicsContext.fillRect(x - 2, y, config.width * 1292495785 + 4, 2 + config.height * 721905473, -133786265 * ((WallState) config).borderColor, 0);
        MapTile.graphicsContext.fillRect(x - 1, y + 1, 1292495785 * config.width + 2, 721905473 * config.height, 0, 0);
    }

    @Override
    void drawLabel(boolean flag, int x, int y) {
        // The multiplication comes before the division, so the truncation happens only once: 2500
        // on an 80-wide bar fills 20 pixels and leaves 60. Percent values must stay from 0 to
        // 10000, or the remaining width goes negative.
        int filledWidth = computeSpeedPercentFor(-1496642719) * (config.width * 1292495785) / 10000;
        MapTile.graphicsContext.fillRectAlt(x, y + 2, filledWidth, 721905473 * config.height - 2, -77711559 * ((WallState) config).fillColor, 0);
        MapTile.graphicsContext.fillRectAlt(filledWidth + x, y + 2, 1292495785 * config.width - filledWidth, 721905473 * config.height - 2, 0, 0);
    }

    @Override
    void drawIcon(boolean flag, int x, int y, int guard) {
        try {
            int filledWidth = computeSpeedPercentFor(176181377) * (config.width * 1292495785) / 10000;
            MapTile.graphicsContext.fillRectAlt(x, y + 2, filledWidth, 721905473 * config.height - 2, -77711559 * ((WallState) config).fillColor, 0);
            MapTile.graphicsContext.fillRectAlt(filledWidth + x, y + 2, 1292495785 * config.width - filledWidth, 721905473 * config.height - 2, 0, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aeg.t(" + ')');
        }
    }

    @Override
    void drawBorder(boolean flag, int x, int y) {
        int filledWidth = computeSpeedPercentFor(-1668891226) * (config.width * 1292495785) / 10000;
        MapTile.graphicsContext.fillRectAlt(x, y + 2, filledWidth, 721905473 * config.height - 2, -77711559 * ((WallState) config).fillColor, 0);
        MapTile.graphicsContext.fillRectAlt(filledWidth + x, y + 2, 1292495785 * config.width - filledWidth, 721905473 * config.height - 2, 0, 0);
    }

    @Override
    void drawBackdrop(boolean flag, int x, int y) {
        MapTile.graphicsContext.fillRect(x - 2, y, config.width * 1292495785 + 4, 2 + config.height * 721905473, -133786265 * ((WallState) config).borderColor, 0);
        MapTile.graphicsContext.fillRect(x - 1, y + 1, 1292495785 * config.width + 2, 721905473 * config.height, 0, 0);
    }

    WallEdgeRenderer(ResourceCache2 firstCache, ResourceCache2 secondCache, WallState state) {
        super(firstCache, secondCache, state);
    }

    @Override
    void drawGlow(boolean flag, int x, int y) {
        MapTile.graphicsContext.fillRect(x - 2, y, config.width * 1292495785 + 4, 2 + config.height * 721905473, -133786265 * ((WallState) config).borderColor, 0);
        MapTile.graphicsContext.fillRect(x - 1, y + 1, 1292495785 * config.width + 2, 721905473 * config.height, 0, 0);
    }

    /**
     * The request is wrapped in a ClientCommandSender before it is queued.
     */
    public static void enqueueRequest(RequestData request, byte guard) {
        try {
            EventQueue2.enqueue(new ClientCommandSender(request), 754664121);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aeg.h(" + ')');
        }
    }

    static final void pushFieldValue(ScriptStack state, byte guard) {
        try {
            // The pointer is adjusted first because the store index is computed from the updated
            // value; the value goes into the slot just below it.
            state.localPtr -= 169353371;
            state.objStack[state.localPtr * -1728759187 - 1] = state.frameData.value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aeg.zz(" + ')');
        }
    }

    static TransformMode[] getSupportedModes(int guard) {
        try {
            // A new array is built on each call, so a caller can change it without affecting other
            // callers.
            return new TransformMode[]{TransformMode.NONE, TransformMode.RELATIVE, TransformMode.ABSOLUTE};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aeg.y(" + ')');
        }
    }

    /** NodePainter.drawGroup (a grouped menu row) under the name the plain menu (ScriptHelper) calls it by. */
    static void drawGroup(int mouseX, int mouseY, int x, int y, int width, int height, int textY, ElementQueue group,
            FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
        NodePainter.drawGroup(mouseX, mouseY, x, y, width, height, textY, group, font, metrics, color, hoverColor, dummy);
    }
}
