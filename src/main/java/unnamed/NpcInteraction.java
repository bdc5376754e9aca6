package unnamed;

/**
 * An interface opened on an npc (LINK_NPC), by the npc's index in client.npcTable. Like
 * IndexedInteraction does for a player, its open action runs the interface's script with the npc
 * as the script's actor while the npc is there, and reports false once it is gone.
 */
public class NpcInteraction extends Interaction {

	/** The npc's index, kept encoded: read as index * -934870947. */
	final int index;

	public NpcInteraction(int id, int type, int index) {
		super(id, type);
		this.index = index * 499176437;
	}

	@Override
	public boolean tryInteract() {
		CacheNode node = (CacheNode) client.npcTable.findNode(this.index * -934870947);
		if (node == null || !(node.value instanceof Actor))
			return false;
		ScriptStack stack = ClientLoop.acquireBuffer(0);
		stack.actionData = (Actor) node.value;
		DefinitionCache2.prepareScriptCall(PlayerData.npcInterface, this.id * 213285205, -1, stack, 0);
		stack.actionData = null;
		return true;
	}
}
