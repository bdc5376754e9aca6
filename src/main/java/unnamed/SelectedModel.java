package unnamed;

/**
 * Marks a source of definitions that a selection can be made from.
 */
public interface SelectedModel {
}
