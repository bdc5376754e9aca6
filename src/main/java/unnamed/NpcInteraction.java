package unnamed;

/**
 * An interface opened on an npc (LINK_NPC): its open action runs on the npc with this index
 * (client.npcTable) while the npc is there, as IndexedInteraction runs its action on a player;
 * the npc trigger is taken as PlayerData.type27, the one next to the player (25) and object (26)
 * triggers that no other interaction uses.
 */
public class NpcInteraction extends Interaction {
	final int npcIndex;

	public NpcInteraction(int id, int type, int npcIndex) {
		super(id, type);
		this.npcIndex = npcIndex;
	}

	@Override
	public boolean tryInteract() {
		CacheNode node = (CacheNode) client.npcTable.findNode(npcIndex);
		if (node == null || node.value == null)
			return false;
		ScriptStack stack = ClientLoop.acquireBuffer(0);
		stack.actionData = (Actor) node.value;
		DefinitionCache2.prepareScriptCall(PlayerData.type27, this.id * 213285205, -1, stack, 0);
		stack.actionData = null;
		return true;
	}
}
