package unnamed;

/**
 * Base of the entries a SortedEntityList keeps (the timed bounds of a hit bar): a Resource, so
 * that an entry sits in the list's NodeList.
 */
public class BaseEntity extends Resource {
}
