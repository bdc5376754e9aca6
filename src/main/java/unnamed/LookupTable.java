package unnamed;

/**
 * An entry of the change log that script triggers watch (a CachedObject, keyed by kind and id),
 * as CombatStance.showInterface marks an interface opened.
 */
interface LookupTable {

	/** Marks the entry changed, so the triggers watching it run once its delay has passed. */
	void open(int dummy);
}
