package unnamed;

/**
 * One keyed value read by an EntryDecoder; key is read as key * 289150807.
 */
public class DecodedEntry {
	public int key;
	public Object value;

	public DecodedEntry(int key, Object value) {
		this.key = key * -735263641;
		this.value = value;
	}
}
