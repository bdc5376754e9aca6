package unnamed;

/**
 * An interface opened on an item (LINK_ITEM): its open action runs with the item id as the
 * script's argument, under PlayerData.type28 (the trigger after the npc one, unused elsewhere).
 */
public class ItemInteraction extends Interaction {
	final int itemId;

	public ItemInteraction(int id, int type, int itemId) {
		super(id, type);
		this.itemId = itemId;
	}

	@Override
	public boolean tryInteract() {
		if (itemId < 0)
			return false;
		PooledAgr.runScript(PlayerData.type28, this.id * 213285205, itemId, null, 0);
		return true;
	}
}
