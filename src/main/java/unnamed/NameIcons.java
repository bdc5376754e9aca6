package unnamed;

/**
 * The id of the "name_icons" sprite group, looked up when the minimap sprites are set up and loaded
 * with them; kept encoded (written times 250408683, read times 217008579).
 */
public class NameIcons {

	static int spriteGroup;
}
