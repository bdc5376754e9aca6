package unnamed;

/**
 * Something whose loading a loading step follows: how far it has got, as a percentage (100 once
 * complete), and the kind of step it can be the parent of. ComponentOwnerAdapter reports an
 * archive this way.
 */
public interface ZoneSource {

	/** The percentage loaded. */
	int getCapacityFor(int check);

	/** The same as getCapacityFor. */
	int getSizeLimit();

	/**
	 * The kind of step this can be the parent of (a ZoneStatus, the same values Widget2 keeps as
	 * its WidgetType). Declared as Object until those types exist.
	 */
	Object getDescriptor(int check);

	/** The same as getCapacityFor. */
	int getDefaultSize();

	/** The same as getDescriptor. */
	Object getDefaultDescriptor();

	/** The same as getDescriptor, under the name Widget2 uses. */
	default Object getType(int check) {
		return this.getDescriptor(check);
	}

	/** The same as getCapacityFor, under the name the loading screen uses. */
	default int getProgress(int check) {
		return this.getCapacityFor(check);
	}
}
