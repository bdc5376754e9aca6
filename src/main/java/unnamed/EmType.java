package unnamed;

/**
 * The sound channels that effects play on: EFFECT for sound effects, AMBIENT for ambient sound.
 * A channel is the id of its node in the volume tree (EffectManager.registerEffectTypes): EFFECT
 * the sound effect node under SOUND, AMBIENT the node at the head of AMBIENT, so that the effects
 * and area volumes scale them and the sound-mode packet reaches every ambient sound.
 */
public class EmType {
	public static final EmType EFFECT = new EmType(ComponentType.TYPE_THREE.getId(0));
	public static final EmType AMBIENT = new EmType(ComponentType.TYPE_SIX.getId(0));
	final int channel;

	EmType(int channel) {
		this.channel = channel;
	}

	public int getChannel(int dummy) {
		return channel;
	}
}
