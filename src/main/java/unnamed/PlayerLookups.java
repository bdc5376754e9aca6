package unnamed;

/**
 * The local player's keyed values as two script ops read them (Client.lookups): table gives the
 * value of a key (AttributeTable.find, as FloatTween.pushLookupResult reads it), flags whether the
 * player has any keyed values yet. Both read the local player of the moment.
 */
final class PlayerLookups {

	final Table table = new Table();
	final Flag flags = new Flag();

	/** The value of a key of the local player's keyed values; -1 when there is none or no local player. */
	static final class Table {
		int lookup(int key, int dummy) {
			PlayerEntity player = Globals.localPlayer;
			return player == null ? -1 : player.table.find(key, dummy);
		}
	}

	/** Whether the local player has keyed values. */
	static final class Flag {
		boolean test(int dummy) {
			PlayerEntity player = Globals.localPlayer;
			return player != null && player.table.getCount(dummy) > 0;
		}
	}
}
