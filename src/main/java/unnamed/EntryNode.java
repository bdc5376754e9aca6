package unnamed;

/**
 * Base of the named, typed entries (TypedEntry) a shader effect lists; it adds no state of its own.
 */
public abstract class EntryNode {
}
