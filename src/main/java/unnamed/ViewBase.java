package unnamed;

public abstract class ViewBase {
	public abstract void onOpen();

	public abstract void onClose();

	public abstract void onUpdate();

	public abstract void onDraw();

	public abstract void onResize(int width, int height);

	public abstract void onClick(int x, int y);

	/**
	 * Each view owns its own queue, pendingA and pendingB, all created before any subclass
	 * constructor code runs.
	 */
	ViewBase(RenderContext host) {
		pendingA = new Matrix();
		pendingB = new Matrix();
		this.host = host;
	}

	public final Matrix queue = new Matrix();

	protected RenderContext host;

	public int flags;

	public SoundPlayer sound;

	public Tooltip tooltip;

	public SceneNode2 left;

	public SceneNode2 right;

	public final Matrix pendingA;

	public final Matrix pendingB;
}
