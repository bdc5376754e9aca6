package unnamed;

/** The pick entries of a scene's last frame (LevelContext.sceneEntries), as the hover scan names them. */
public class EntityList extends SortedList {

	EntityList() {
		super(false);
	}
}
