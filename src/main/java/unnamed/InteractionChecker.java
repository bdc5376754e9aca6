package unnamed;

/**
 * A bound check run against the key records of this tick (client.records, client.inputFlags of
 * them): RegionPredicate matches a record carrying its tile pair. OrdinalValue.canInteract runs it
 * for the scene action bindings and the menu buttons.
 */
public interface InteractionChecker {
	/** True when one of the first count records matches. */
	boolean matchesAny(Task2 player, DataReader[] readers, int count, InputHandler3 input, byte dummy);

	boolean isMatchAt(Task2 player, DataReader[] readers, int count, InputHandler3 input);

	boolean isMatchWithin(Task2 player, DataReader[] readers, int count, InputHandler3 input);

	/** matchesAny under the name OrdinalValue.canInteract calls. */
	default boolean check(Task2 player, DataReader[] readers, int count, InputHandler3 input, int dummy) {
		return matchesAny(player, readers, count, input, (byte) dummy);
	}
}
