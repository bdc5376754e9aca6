package unnamed;

/**
 * The pass run over a loaded interface group after the interface tree changed
 * (ScriptCommands.sendUpdate: value 1 after a sub-interface was opened or closed, 0 for a
 * top-level refresh). Both values redraw the whole tree.
 */
public class ComponentUpdater {

	/**
	 * Marks every component of the array for redraw, going down into layer children and into
	 * the sub-interfaces opened on them (client.interactions), as Clock2.refreshChildren walks them.
	 */
	static void update(Component[] components, int value, int dummy) {
		if (components == null) {
			return;
		}
		for (int index = 0; index < components.length; ++index) {
			Component component = components[index];
			if (component == null) {
				continue;
			}
			NetworkWriter.markDirty(component, dummy);
			if (component.category * -1959794305 == 0) {
				if (component.childDefs != null) {
					update(component.childDefs, value, dummy);
				}
				Interaction interaction = (Interaction) client.interactions.findNode(component.componentId * 987248831);
				if (interaction != null) {
					int group = interaction.resourceId * 213285205;
					if (group >= 0 && group < Component.groupCache.length && Component.groupCache[group] != null) {
						update(Component.groupCache[group].items, value, dummy);
					}
				}
			}
		}
	}
}
