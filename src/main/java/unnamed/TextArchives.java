package unnamed;

/**
 * The text data archive that GameFlow opens; the string tables read from it.
 */
public class TextArchives {
	static ResourceCache2 archive;
}
