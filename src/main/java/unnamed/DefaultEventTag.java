package unnamed;

/**
 * A mode of EventTag built through the marker constructor; it resolves values as EventTag does.
 * DEFAULT, FULLSCREEN and WINDOWED are of this kind.
 */
class DefaultEventTag extends EventTag {

	DefaultEventTag(GameConstants label, int id, boolean primaryFlag, boolean secondaryFlag) {
		super(label, id, primaryFlag, secondaryFlag, null);
	}
}
