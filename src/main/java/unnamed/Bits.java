package unnamed;

/**
 * Component lookups by packed id (group << 16 | file), under the names the script ops use. Each
 * is Component.getDef: a cached component is returned directly, otherwise its group is loaded
 * first, and the result is null when loading fails. The trailing int is unused.
 */
public class Bits {

	static Component getComponent(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component lookup(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component lookupComponent(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component findPlayer(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component fromId(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component getBits(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component extract(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component extractLow(int id, int dummy) {
		return Component.getDef(id);
	}
}
