package unnamed;

/**
 * The script triggers of world map element events: the five menu options of an element, and the
 * mouse entering, moving over and leaving it. Each runs the element's script for the trigger
 * (see MapEvents).
 */
final class MapEventType {

	static final PlayerData option1 = PlayerData.type10;
	static final PlayerData option2 = PlayerData.type11;
	static final PlayerData option3 = PlayerData.type12;
	static final PlayerData option4 = PlayerData.type13;
	static final PlayerData option5 = PlayerData.type14;
	static final PlayerData hoverStart = PlayerData.type15;
	static final PlayerData hoverMove = PlayerData.type16;
	static final PlayerData hoverEnd = PlayerData.type17;

	private MapEventType() {
	}
}
