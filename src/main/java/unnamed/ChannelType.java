package unnamed;

/**
 * The channels that ModelOffsetHandler.getSupportedTypes lists, in that order; each is known by
 * its place in the list (0 to 4).
 */
public class ChannelType implements Identifiable, IndexedEntry {
	public static final ChannelType PUBLIC = new ChannelType(0);
	public static final ChannelType PRIVATE = new ChannelType(1);
	public static final ChannelType CLAN = new ChannelType(2);
	public static final ChannelType TRADE = new ChannelType(3);
	public static final ChannelType GROUP = new ChannelType(4);
	final int id;

	ChannelType(int id) {
		this.id = id;
	}

	@Override
	public int getId(int dummy) {
		return id;
	}

	/** The id (getId), under the name slot lookups use. */
	@Override
	public int getIndex(int dummy) {
		return id;
	}
}
