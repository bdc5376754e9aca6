package unnamed;

/**
 * Archives shared by the loading screen: the one the frame font sprite comes from (OpDispatcher)
 * and the one whose loading the BORDER step follows (ScriptHelper). Set when the archives are
 * opened.
 */
public class Constants3 {

	static ResourceCache2 fontArchive;
	static ResourceCache2 archive;
}
