package unnamed;

/**
 * Where the client keeps its files on this machine.
 */
public class Chunk {
	/** The user's home directory, or the working directory when the system does not say. */
	public static String userHome = System.getProperty("user.home", ".");
}
