package unnamed;

/**
 * The component a script runs against, with its spec. A script stack keeps two of these and
 * picks one by its flag.
 */
public class StackFrame {
	/** The ObjectDefinition records the definition lookup op reads. */
	static final ObjectDefinitionTable definitions = new ObjectDefinitionTable();

	/** Size of the packet being read; read with * 2073113645. */
	static int payloadSize;

	/** Set once the text archives are open. */
	static ArchiveManager archiveManager;
	/** The quick chat phrases (SequenceState.phrases) under the name the quick chat ops of EntityCache use. */
	static final QuickChatPhrases scriptTable = SequenceState.phrases;
	/** scriptTable under the name the message decoder uses. */
	static final QuickChatPhrases frames = scriptTable;
	/** The variable value types by id (the op pushing a type's initial value). */
	static final ValueTypeTable registry = new ValueTypeTable();

	public Component component;
	public ComponentSpec spec;

	/**
	 * Makes child childIndex of component id (-1 for the component itself) the frame's active
	 * component, with its interface group; returns whether it exists. The frame is left as it was
	 * when it does not.
	 */
	boolean checkVisible(int id, int childIndex, int dummy) {
		Component found = Component.getChild(id, childIndex);
		if (found == null)
			return false;
		this.component = found;
		this.spec = Component.groupCache[id >> 16];
		return true;
	}

	/**
	 * The script condition test on an actor: whether subject plays sequence id in animation slot
	 * slot, or with slot -1 in any of its slots.
	 */
	boolean testCondition(Actor subject, int id, int slot, int dummy) {
		if (subject == null || subject.animSlots == null) {
			return false;
		}
		for (int i = 0; i < subject.animSlots.length; i++) {
			if ((slot == -1 || slot == i) && subject.animSlots[i] != null && subject.animSlots[i].seqId * 1344488753 == id) {
				return true;
			}
		}
		return false;
	}
}
