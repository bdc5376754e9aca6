package unnamed;

/**
 * A menu button check: matches the tick's pointer event (client.pointerEvents' first) when its
 * kind is one of codes (Task2: 0 left press, 1 middle press, 2 right press).
 */
public class ButtonPress implements InteractionChecker {
	/** The event kinds that match. */
	final int[] codes;

	ButtonPress(int... codes) {
		this.codes = codes;
	}

	@Override
	public boolean matchesAny(Task2 event, DataReader[] readers, int count, InputHandler3 input, byte dummy) {
		return isMatchAt(event, readers, count, input);
	}

	@Override
	public boolean isMatchAt(Task2 event, DataReader[] readers, int count, InputHandler3 input) {
		if (event != null) {
			for (int code : codes) {
				if (event.getCode(0) == code) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isMatchWithin(Task2 event, DataReader[] readers, int count, InputHandler3 input) {
		return isMatchAt(event, readers, count, input);
	}
}
