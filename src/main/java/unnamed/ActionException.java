package unnamed;

/**
 * Checked failure passed up from a script host call to the caller that handles it.
 */
public class ActionException extends Exception {
}
