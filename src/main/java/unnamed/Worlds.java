package unnamed;

/**
 * The world the client plays on (current): its number, the "world" parameter the client was
 * started with (ItemListManager.setTooltip). id is kept encoded: read as id * 1318842943.
 */
public class Worlds {

	static final Worlds current = new Worlds();

	int id;
}
