package unnamed;

/**
 * A group of mixer channels; PlayerSettings maps each group to its channel count. The channels of
 * an ordered group are left in place when the mixer steps and re-sorts channels, and a disabled
 * group is skipped by the mixer's worker threads.
 */
public class Priority2 {

	public static final Priority2 DEFAULT = new Priority2(false, false);
	public final boolean ordered;
	public final boolean disabled;

	Priority2(boolean ordered, boolean disabled) {
		this.ordered = ordered;
		this.disabled = disabled;
	}
}
