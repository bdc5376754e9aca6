package unnamed;

/**
 * An entity the viewport lays out again when it is resized (the NPCs of client.contextNodes):
 * resize lays out its interface in the new width and height (Actor.resize).
 */
public interface InterfaceEntity {
	void resize(int width, int height, boolean notify, byte unused);
}
