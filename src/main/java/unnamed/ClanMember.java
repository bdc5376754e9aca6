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
}
