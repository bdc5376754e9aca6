package unnamed;

/**
 * The attenuation of a sound set on a wall decoration: its gain falls linearly from 1 at the inner
 * radius to 0 at the outer one, by the distance on the ground plane (height ignored, as the
 * decoration hangs above the floor), and both channels get the same gain.
 */
class DecorCallback implements Callback {
	final EffectManager effectManager;

	DecorCallback(EffectManager effectManager) {
		this.effectManager = effectManager;
	}

	@Override
	public void onUpdate(Object source, float[] gains, Object[] state, int dummy) {
		ActionController controller = (ActionController) source;
		Bounds position = controller.getListenerAlt((byte) 0);
		float innerRadius = controller.getRateC(-1548104869);
		float outerRadius = controller.readSpeed(1721962600);
		Bounds offset = Bounds.subtract(position, this.effectManager.getOffset((byte) 0));
		float distance = (float) Math.sqrt(offset.x * offset.x + offset.z * offset.z);
		float gain;
		if (distance <= innerRadius) {
			gain = 1.0F;
		} else if (distance >= outerRadius) {
			gain = 0.0F;
		} else {
			gain = 1.0F - (distance - innerRadius) / (outerRadius - innerRadius);
		}
		gains[0] = gain;
		gains[1] = gain;
	}
}
