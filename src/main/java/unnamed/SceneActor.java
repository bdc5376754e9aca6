package unnamed;

/**
 * Something placed in a scripted camera's scene ({@link OpHandler#actors}), keyed by an id the
 * scripts use: each frame it is stepped, then drawn with the camera's view and lens, until it is
 * deactivated. key is kept encoded; read it as key * 465562703.
 */
public abstract class SceneActor extends LinkedNode2 {

	int key;
	boolean active = true;

	SceneActor(int key) {
		this.key = key * 802138799;
	}

	/** Steps the actor by the frame's tempo. */
	abstract void step(float tempo);

	/** Draws the actor through the view matrix and lens. */
	abstract void draw(MiscUtils utils, Matrix view, Matrix lens);

	/** Reads the actor's state from a camera update (the data after its kind byte). */
	abstract void read(Buffer buf);

	/** The actor's new state from a camera update (read); it runs again if it had stopped. */
	public void update(Buffer buf, int dummy) {
		read(buf);
		active = true;
	}

	public void update(float tempo, int ignored) {
		if (active)
			step(tempo);
	}

	public void render(MiscUtils utils, Matrix view, Matrix lens, int ignored) {
		if (active)
			draw(utils, view, lens);
	}

	/** Stops the actor: it is neither stepped nor drawn again. */
	public void deactivate(byte ignored) {
		active = false;
	}
}
