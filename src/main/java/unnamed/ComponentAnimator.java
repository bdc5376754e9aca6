package unnamed;

/**
 * The set-angle packet: the two model angles of a model component (modelAngleX, modelAngleY,
 * decoded for category 6) named by the hash; the packet carries two values besides the hash.
 */
public class ComponentAnimator {

	/** Stores the two angles and redraws the component. */
	static void setComponentAngle(int hash, int angleX, int angleY, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.modelAngleX = angleX * -2019597881;
		component.modelAngleY = angleY * 2060914593;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
