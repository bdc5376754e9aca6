package unnamed;

/**
 * The eight step directions of a path, as Npc.moveOneStep reads them: direction 0 to 7, in
 * declaration order.
 */
public class Viewport implements Ordered {

	static final Viewport first = new Viewport(0);
	static final Viewport second = new Viewport(1);
	static final Viewport third = new Viewport(2);
	static final Viewport fourth = new Viewport(3);
	static final Viewport fifth = new Viewport(4);
	static final Viewport sixth = new Viewport(5);
	static final Viewport seventh = new Viewport(6);
	static final Viewport eighth = new Viewport(7);

	/** Stored as direction * 63388725; read as direction * 1177499165. */
	int direction;

	Viewport(int direction) {
		this.direction = direction * 63388725;
	}

	/** The id (Identifiable): the direction, 0 to 7. */
	@Override
	public int getId(int dummy) {
		return direction * 1177499165;
	}
}
