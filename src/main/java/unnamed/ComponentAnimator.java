package unnamed;

/**
 * The server's set-angle packet on a model component given by its packed id: the model's two view
 * angles (modelAngleX, modelAngleY, as the definition decodes them), keeping its scale, and the
 * component is refreshed.
 */
public class ComponentAnimator {

	static void setComponentAngle(int packedId, int angleX, int angleY, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.modelAngleX = angleX * -2019597881;
		component.modelAngleY = angleY * 2060914593;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
