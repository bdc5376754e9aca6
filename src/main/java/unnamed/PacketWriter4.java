package unnamed;

/**
 * Loads interface groups for the code that shows them.
 */
public class PacketWriter4 {

	/** The interface group {@code group} (Component.decodeGroup), or null until it is loaded. */
	static ComponentSpec loadDefinition(int group, int[] keys, ComponentSpec existing, boolean copied, int dummy) {
		return Component.decodeGroup(group, keys, existing, copied);
	}

	/**
	 * Lays out the components of one interface whose parent is parentId (-1 for the roots) in a
	 * parent of width by height: each gets its size (KindType.adjustDimensions) and then its
	 * position (NameMatcher2.computeLayout), and a container (category 0) lays out its own children
	 * and the interfaces opened in it (ActionController.drawEntity). notify queues the layout
	 * events of components whose size changed.
	 */
	static void queueSequenceSound(Component[] components, int parentId, int width, int height, boolean notify, int dummy) {
		for (int index = 0; index < components.length; ++index) {
			Component component = components[index];
			if (component == null || component.ambientLight * 128386099 != parentId)
				continue;
			KindType.adjustDimensions(component, width, height, notify, 0);
			NameMatcher2.computeLayout(component, width, height, (byte) 0);
			if (component.category * -1959794305 == 0)
				ActionController.drawEntity(components, component, notify, 0);
		}
	}

	/** Walks one scene tile grid and re-indexes its loadable entities (ClientPacketSender.resetTileEntities). */
	static void writePacket(TileData[][][] tiles, int dummy) {
		ClientPacketSender.resetTileEntities(tiles);
	}
}
