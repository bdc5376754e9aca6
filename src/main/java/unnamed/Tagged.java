package unnamed;

/**
 * Marks the script instruction kinds (ObjectKind). No caller reaches a kind through this type, so
 * it declares no members.
 */
public interface Tagged {
}
