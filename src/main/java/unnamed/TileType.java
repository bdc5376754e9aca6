package unnamed;

/**
 * The shape of a location, by id 0 to 22, and the scene layer it goes in (category): 0 wall, 1
 * wall decoration, 2 interactive, 3 floor decoration. Read id as id * -145363503 and category as
 * category * -94692511.
 */
public class TileType implements Ordered {

	final int id;
	final int category;
	/** The id under the name some callers use (read the same way, value * -145363503). */
	final int value;

	TileType(int id, int category) {
		this.id = id * 1138592561;
		this.category = category * 1901119649;
		this.value = this.id;
	}

	/** The id (Identifiable): the shape id 0 to 22. */
	@Override
	public int getId(int dummy) {
		return id * -145363503;
	}
}
