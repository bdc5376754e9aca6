package unnamed;

/**
 * A scene object that can be open or shut, such as a door.
 */
public interface Interactive {
	boolean isOpen(byte flag);
}
