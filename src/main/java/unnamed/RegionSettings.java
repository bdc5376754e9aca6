package unnamed;

/**
 * The region switch the console's region command flips (SceneHost.getRegion's settings): one
 * shared switch, on until the command turns it off.
 */
public class RegionSettings {

	/** Whether the region is shown; the console's region command toggles it. */
	boolean enabled = true;
}
