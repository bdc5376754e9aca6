package unnamed;

/**
 * Loads interface groups for the code that shows them.
 */
public class PacketWriter4 {

	/** The interface group {@code group} (Component.decodeGroup), or null until it is loaded. */
	static ComponentSpec loadDefinition(int group, int[] keys, ComponentSpec existing, boolean copied, int dummy) {
		return Component.decodeGroup(group, keys, existing, copied);
	}
}
