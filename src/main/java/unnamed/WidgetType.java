package unnamed;

/**
 * A widget definition that a ComponentFactory can build a Widget for. Its script category picks
 * the kind of Widget. Implementations give the category under one of the names below; each of
 * the others returns the same category.
 */
public interface WidgetType {

	/** The loading-step kinds (ZoneStatus) under the names Widget2 uses. */
	ZoneStatus ROOT = ZoneStatus.ROOT;
	ZoneStatus FIXED = ZoneStatus.FIXED;
	ZoneStatus SCROLL = ZoneStatus.SCROLL;
	ZoneStatus HOLDER = ZoneStatus.HOLDER;

	default ScriptCategory getCategory(byte dummy) {
		return getType();
	}

	default ScriptCategory getType() {
		return getCategory((byte) 0);
	}

	default ScriptCategory getTypeForFlag(byte dummy) {
		return getCategory(dummy);
	}

	default ScriptCategory getPrimaryType() {
		return getCategory((byte) 0);
	}

	default ScriptCategory resolveCategory() {
		return getCategory((byte) 0);
	}

	default ScriptCategory lookupCategory() {
		return getCategory((byte) 0);
	}
}
