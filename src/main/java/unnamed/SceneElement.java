package unnamed;

/**
 * One path of a scripted scene as its archive holds it (ArchiveLoader's element section, kept in
 * SceneHelper.elements): a PointSequence, which the scene's move commands walk a spawn along.
 */
public class SceneElement extends PointSequence {

	SceneElement(Buffer buffer) {
		super(buffer);
	}
}
