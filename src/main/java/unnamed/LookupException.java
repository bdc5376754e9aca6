package unnamed;

/**
 * Checked failure passed up from a value decoder to the caller that handles it.
 */
public class LookupException extends Exception {
}
