package unnamed;

/**
 * The reflection checks the server has asked for and the client has not answered yet, oldest
 * first.
 */
public class ReflectionHooks {
	public static final EntryRegistry dataStore = new EntryRegistry();
}
