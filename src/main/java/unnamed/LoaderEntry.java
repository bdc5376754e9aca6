package unnamed;

/**
 * What a scripted scene's entry lets go of when the scene is left without keeping its state
 * (AnimatedSceneEntity.sendLogout walks ArchiveLoader.entries for it).
 */
public interface LoaderEntry {

	/** Lets go of what the entry made. */
	void reset(int dummy);
}
