package unnamed;

/** One text field of a definition of IndexRange.entryTable, as the field script op (MenuEntry.pushFieldValue) pushes it. */
public class RawField {

	/** The text, null when the definition has none. */
	final String value;

	RawField(String value) {
		this.value = value;
	}
}
