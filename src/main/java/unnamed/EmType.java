package unnamed;

/**
 * The sound channels that effects play on: EFFECT for sound effects, AMBIENT for ambient sound.
 * The channel numbers are this client's own, in declaration order.
 */
public class EmType {
	public static final EmType EFFECT = new EmType(0);
	public static final EmType AMBIENT = new EmType(1);
	final int channel;

	EmType(int channel) {
		this.channel = channel;
	}

	public int getChannel(int dummy) {
		return channel;
	}
}
