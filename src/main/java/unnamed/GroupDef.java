package unnamed;

/**
 * A sound a scripted scene plays: a group of the sound archive (CameraTilt.soundArchive). The
 * scene is ready only once every such group is there, and leaving the scene without a music fade
 * releases them.
 */
public class GroupDef {

	/** The group of the sound archive. */
	final int group;

	GroupDef(int group) {
		this.group = group;
	}

	/** Whether the group is there, asking for it if not; with no sound archive, nothing waits. */
	public boolean isLoaded(int dummy) {
		ResourceCache2 archive = CameraTilt.soundArchive;
		return archive == null || archive.loadArchive(this.group, 0);
	}

	/** Drops the group's files from memory. */
	public void release(int dummy) {
		ResourceCache2 archive = CameraTilt.soundArchive;
		if (archive != null) {
			archive.clearGroup(this.group);
		}
	}
}
