package unnamed;

/** The loading-fonts archive (client.fontArchive) under the name the login checksum list uses. */
public class CutsceneStore {

	static ResourceCache2 archive;
}
