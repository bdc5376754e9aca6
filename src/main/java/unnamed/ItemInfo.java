package unnamed;

/**
 * Details of one entry that scripts can read: its id, three values and its texts. The int fields
 * are kept encoded; read them with the multipliers the script ops use.
 */
public class ItemInfo {

	int id;
	int primaryValue;
	int secondaryValue;
	int tertiaryValue;
	String name;
	String label;
	String tooltip;
	String caption;
	String note;
}
