package unnamed;

/**
 * An interface opened on an item (LINK_ITEM), by the item's id. Its open action runs the
 * interface's script, or, when the interface has none, the item's (the item id is the fallback
 * script key); with no item (-1) there is nothing to run and it reports false.
 */
public class ItemInteraction extends Interaction {

	final int itemId;

	public ItemInteraction(int id, int type, int itemId) {
		super(id, type);
		this.itemId = itemId;
	}

	@Override
	public boolean tryInteract() {
		if (this.itemId < 0 || this.itemId == 65535)
			return false;
		ScriptStack stack = ClientLoop.acquireBuffer(0);
		DefinitionCache2.prepareScriptCall(PlayerData.itemInterface, this.id * 213285205, this.itemId, stack, 0);
		return true;
	}
}
