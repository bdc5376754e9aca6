package unnamed;

/**
 * One entry of a MessageHistory (a chat message): a unique id, the cycle it was added in, its two
 * int values, four texts, a value and a last text. MessageLog keeps it in its table by id and in its
 * list in the order added. The int fields are kept encoded; read them with the multipliers the
 * script ops use.
 */
public class Script extends Resource {

	/** Unique among the entries since the log was last cleared; read * 1319502329. */
	int id;
	/** client.cycle when the entry was set; read * -373697319. */
	int cycle;
	/** Read * 193212323. */
	int secondaryId;
	/** Read * -1919177309. */
	int flags;
	String title;
	String subtitle;
	String label;
	String tooltip;
	/** Read * 1022603899. */
	int value;
	String extraText;

	Script(int primary, int secondary, String title, String subtitle, String label, String tooltip, int value, String extraText) {
		this.update(primary, secondary, title, subtitle, label, tooltip, value, extraText, 0);
	}

	/** Gives the entry a new id and the current cycle, and sets its values and texts. */
	void update(int primary, int secondary, String title, String subtitle, String label, String tooltip, int value, String extraText, int dummy) {
		this.id = IndexLookup.nextId(0) * -1420758967;
		this.cycle = client.cycle * 381250409;
		this.secondaryId = primary * -994739189;
		this.flags = secondary * 532082187;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.tooltip = tooltip;
		this.value = value * 293756083;
		this.extraText = extraText;
	}

	/** Takes the entry out of MessageLog's table. */
	void reset(int dummy) {
		this.unlinkIfLinked((byte) 0);
	}

	/** Takes the entry out of MessageLog's list. */
	void clearState(int dummy) {
		this.unlink(0);
	}
}
