package unnamed;

/**
 * The groups of the volume tree: ROOT at the top, the sound kinds under it. A group id carries
 * bit 24, as a ComponentType id carries bit 25, so the two kinds of id never meet.
 */
public class ChannelGroup {

	static final ChannelGroup ROOT = new ChannelGroup(0);
	static final ChannelGroup SOUND = new ChannelGroup(1);
	static final ChannelGroup MUSIC = new ChannelGroup(2);
	static final ChannelGroup THEME = new ChannelGroup(3);
	static final ChannelGroup AMBIENT = new ChannelGroup(4);
	static final ChannelGroup SPEECH = new ChannelGroup(5);

	final int value;

	ChannelGroup(int value) {
		this.value = value;
	}

	public int getId(int dummy) {
		return 16777216 | this.value;
	}
}
