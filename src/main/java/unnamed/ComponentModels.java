package unnamed;

/**
 * ScriptLoader (a clan channel update) under the name the CLAN_CHANNEL_DELTA packet handler uses,
 * and the server's setting of the model an interface component shows.
 */
public class ComponentModels extends ScriptLoader {

	ComponentModels(Buffer buffer) {
		super(buffer);
	}

	/**
	 * Makes the component with this packed id (group << 16 | child) show a model: the model type
	 * (Component.modelType), the id and the type's extra value (modelParam). The component is
	 * redrawn only when one of them changes; an unknown component is ignored.
	 */
	static void setModel(int packedId, int type, int id, int extra, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null) {
			return;
		}
		if (type != component.modelType * -1704961163 || id != component.modelId * -671178209 || extra != component.modelParam * 1167980237) {
			component.modelType = type * -1161339683;
			component.modelId = id * -626239009;
			component.modelParam = extra * -320412155;
			NetworkWriter.refreshComponent(component, dummy);
		}
	}
}
