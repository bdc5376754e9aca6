/*
 * Holds the state that viewport implementations share: projection and view matrices, node lists,
 * queues, matrix buffers and cursor fields. Rendering and configuration are left to subclasses
 * through abstract methods. The only logic here is the zoom presets, which set scale and offset
 * from a preset number.
 */
package unnamed;

public abstract class AbstractViewport {
    protected Scene sceneState;
    protected float scale;
    protected float offset;
    /**
     * Sixteen floats each, enough for a 4×4 matrix. Both arrays are public and not final, so
     * callers can write into them or replace them.
     */
    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    /**
     * The lists and Bounds fields are final, so their contents can change but the objects are
     * never replaced.
     */
    public final NodeList primaryList = new NodeList();
    public final Bounds activeHandles = new Bounds();
    public final NodeList secondaryList = new NodeList();
    public final Bounds indexQueue = new Bounds();
    public final Bounds pendingEvents = new Bounds();
    public ViewportListener listener;
    public ViewportHandler handler;
    public int state;
    public final Bounds renderQueue = new Bounds();
    public final Bounds timerQueue = new Bounds();
    public final Bounds pendingCommands = new Bounds();
    /**
     * Two Matrix objects created once per viewport, alongside the abstract methods that take a
     * Matrix argument.
     */
    public final Matrix buffer = new Matrix();
    public final Matrix tempBuffer = new Matrix();
    public final Bounds sharedQueue = new Bounds();

    public abstract void drawBuffer(Matrix matrix);
    public abstract void setMode(int mode);
    public abstract void setVisible(boolean visible);
    public abstract void setEnabled(boolean enabled);
    public abstract void setColor(int color);
    public abstract void setLocked(boolean locked);
    public abstract void setRotation(int rotation);
    public abstract void begin();
    public abstract void stop();
    public abstract void setStep(int step);
    public abstract void setWidth(int width);
    public abstract void reset();
    public abstract void setHeight(int height);
    public abstract void setDepth(int depth);
    public abstract void setSpeed(int speed);
    public abstract void setTimeout(int timeout);
    public abstract void setCount(int count);
    public abstract void setPriority(int priority);

    /**
     * Stores the scene; as the only constructor, every subclass must pass one through.
     */
    AbstractViewport(Scene sceneState)
    {
        this.sceneState = sceneState;
    }

    public abstract void applyBuffer(Matrix matrix);

    public abstract void flush();
    public abstract void finish();

    static final int PADDING = 4;
    public int activeIndex;
    public int cursorX;
    public int cursorY;

    public abstract void processBuffer(Matrix matrix);

    public abstract void setIndex(int index);
    public abstract void setAlpha(int alpha);

    public abstract void setOpacity(int opacity);
    public abstract void setLayer(int layer);

    /**
     * Preset 1 gives scale 32, 2 gives 4 and 3 gives 1, each with offset 0. Any other value, such
     * as 0 or 4, leaves both fields unchanged.
     */
    public void applyZoomPreset(byte preset) {
        switch (preset) {
            case 1:
                this.scale = 32.0f;
                this.offset = 0.0f;
                break;
            case 2:
                this.scale = 4.0f;
                this.offset = 0.0f;
                break;
            case 3:
                this.scale = 1.0f;
                this.offset = 0.0f;
                break;
        }
    }

    /**
     * Same mapping as applyZoomPreset. A new viewport has scale and offset 0 until one of these
     * runs with 1 to 3.
     */
    public void applyFallbackZoom(byte preset) {
        switch (preset) {
            case 1:
                this.scale = 32.0f;
                this.offset = 0.0f;
                break;
            case 2:
                this.scale = 4.0f;
                this.offset = 0.0f;
                break;
            case 3:
                this.scale = 1.0f;
                this.offset = 0.0f;
                break;
        }
    }

    /**
     * Same mapping again; all three methods write the same two fields, so the last call wins.
     */
    public void applyDefaultZoom(byte preset) {
        switch (preset) {
            case 1:
                this.scale = 32.0f;
                this.offset = 0.0f;
                break;
            case 2:
                this.scale = 4.0f;
                this.offset = 0.0f;
                break;
            case 3:
                this.scale = 1.0f;
                this.offset = 0.0f;
                break;
        }
    }
}
