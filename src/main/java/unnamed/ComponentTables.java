package unnamed;

/**
 * The params of what the local player wears, as the worn-item param op (ScriptOps.pushAppearance)
 * reads them: the item in an equipment slot (PlayerEntity.items, set by applyItems), then its
 * params (ComponentDef), with the param's default when the slot is empty.
 */
public class ComponentTables {

	/** The worn items' table; there is one kind, the local player's equipment. */
	ComponentTables forKind(int dummy) {
		return this;
	}

	/** The params of the item in equipment slot slot. */
	SlotParams forSlot(int slot, int dummy) {
		PlayerEntity player = Globals.localPlayer;
		int id = -1;
		if (player != null && player.items != null && slot >= 0 && slot < player.items.length) {
			id = player.items[slot];
		}
		ComponentDef item = id >= 0 && DefinitionCache.itemDefinitions != null ? DefinitionCache.itemDefinitions.lookup(id, dummy) : null;
		return new SlotParams(item);
	}

	/** One slot's item params; every default comes back when the slot holds no item. */
	static final class SlotParams {
		final ComponentDef item;

		SlotParams(ComponentDef item) {
			this.item = item;
		}

		/** The string param key, or defaultValue. */
		String getText(int key, String defaultValue, int dummy) {
			return item == null ? defaultValue : item.getStringParam(key, defaultValue, (byte) dummy);
		}

		/** The int param key, or defaultValue. */
		int getValue(int key, int defaultValue, int dummy) {
			return item == null ? defaultValue : item.getIntParam(key, defaultValue, (byte) dummy);
		}
	}
}
