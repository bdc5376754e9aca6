package unnamed;

/**
 * The RESIZABLE mode of EventTag, built through the marker constructor; it resolves values as
 * EventTag does.
 */
final class ExclusiveEventTag extends EventTag {

	ExclusiveEventTag(GameConstants label, int id, boolean primaryFlag, boolean secondaryFlag) {
		super(label, id, primaryFlag, secondaryFlag, null);
	}
}
