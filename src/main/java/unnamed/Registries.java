package unnamed;

/**
 * A component's clip mask: the shape of the opaque pixels of its sprite (target) and the sprite's
 * size. The map draws markers masked by it and tests marker corners against it; the size is what
 * the component size script op pushes. Width is read as width * 1304799821, height as
 * height * 522535699. IndexRange is the mask as components build it (base, length and tile are
 * these width, height and target).
 */
public class Registries {
	/** The definitions' name fields by id (the field script op's table). */
	static final FieldTable fieldTable = new FieldTable();

	/**
	 * Reads a definition of IndexRange.entryTable as a field: its name, the text field that no
	 * other script op pushes (three ops push its label).
	 */
	static final class FieldTable {

		/** The name of definition id. */
		RawField get(int id, int dummy) {
			return new RawField(IndexRange.entryTable.getEntry(id, (byte) dummy).name);
		}
	}

	final Target target;
	int width;
	int height;

	Registries(Target target, int width, int height) {
		this.target = target;
		this.width = width * 293576325;
		this.height = height * -403243237;
	}

	/** Whether x, y (relative to the mask's top left corner) lies inside the mask. */
	boolean contains(int x, int y, int dummy) {
		return target.contains(x, y);
	}
}
