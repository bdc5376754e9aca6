package unnamed;

/**
 * Collects distinct ids as the keys of a NodeHashTable, for definitions that list the ids they
 * refer to.
 */
public class IdCollector {

	/**
	 * Adds a node keyed by id unless the table holds one for that id already, so each id is
	 * counted once however often it is added.
	 */
	static void addId(int id, NodeHashTable table, int dummy) {
		if (table.findNode(id) == null) {
			table.addNode(new ConfigEntry2(id), id);
		}
	}
}
