package unnamed;

/**
 * Something that can be brought up to date and released.
 */
public interface Lifecycle {

	void refresh();

	void dispose();
}
