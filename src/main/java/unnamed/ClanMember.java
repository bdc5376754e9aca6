package unnamed;

/**
 * One member of the clan channel: the account name, the name shown, that name normalised for
 * sorting and lookups, the member's rank and the world they are on. world is kept encoded (set as
 * world * 1243532545).
 */
public class ClanMember {

	String name;
	String displayName;
	String normalizedName;
	int world;
	String worldName;
	byte rank;

	/** In a clan channel's member list: the name shown, as the channel records carry it. */
	String label;
	/** In a clan channel's member list: the member's world; kept encoded (read as index * -1675893073). */
	int index;
	/** In a clan channel's member list: the member's rank byte. */
	byte flags;
	/** The id the server resolved the name to, -1 until a name lookup answers. */
	int resolvedId = -1;
	/** The account the entry is linked to, -1 while unlinked. */
	int linkedId = -1;
}
