package unnamed;

/**
 * An entry of a Widget's entry list (MenuEntry2 is the kind the widget decoder builds), as the
 * entry-removal record (MapEntryOp) handles it: taken from the list, then released.
 */
public abstract class MapEntry {

	/** Drops what the entry holds, once it is off its widget's list. */
	abstract void release(int dummy);
}
