/*
 * Defines a fixed set of marker objects with no fields or behaviour. Each constant is a separate
 * instance, so modes are told apart only by reference, with == or the identity equals inherited
 * from Object.
 */
package unnamed;

/**
 * The 41 modes, MODE_0 to MODE_40; DateFormatter.getModeValues lists them in order.
 */
public class AudioMixer {

	/**
	 * Created in declaration order when the class is first initialized. The objects record no
	 * index or name, so any order among modes comes from how callers list them, not from the
	 * instances themselves.
	 */
	public static final AudioMixer MODE_0 = new AudioMixer();
	public static final AudioMixer MODE_1 = new AudioMixer();
	public static final AudioMixer MODE_2 = new AudioMixer();
	public static final AudioMixer MODE_3 = new AudioMixer();
	public static final AudioMixer MODE_4 = new AudioMixer();
	public static final AudioMixer MODE_5 = new AudioMixer();
	public static final AudioMixer MODE_6 = new AudioMixer();
	public static final AudioMixer MODE_7 = new AudioMixer();
	public static final AudioMixer MODE_8 = new AudioMixer();
	public static final AudioMixer MODE_9 = new AudioMixer();
	public static final AudioMixer MODE_10 = new AudioMixer();
	public static final AudioMixer MODE_11 = new AudioMixer();
	public static final AudioMixer MODE_12 = new AudioMixer();
	public static final AudioMixer MODE_13 = new AudioMixer();
	public static final AudioMixer MODE_14 = new AudioMixer();
	public static final AudioMixer MODE_15 = new AudioMixer();
	public static final AudioMixer MODE_16 = new AudioMixer();
	public static final AudioMixer MODE_17 = new AudioMixer();
	public static final AudioMixer MODE_18 = new AudioMixer();
	public static final AudioMixer MODE_19 = new AudioMixer();
	/**
	 * The number in a constant's name is only a label: two constants with different numbers differ
	 * solely by identity.
	 */
	public static final AudioMixer MODE_20 = new AudioMixer();
	public static final AudioMixer MODE_21 = new AudioMixer();
	public static final AudioMixer MODE_22 = new AudioMixer();
	public static final AudioMixer MODE_23 = new AudioMixer();
	public static final AudioMixer MODE_24 = new AudioMixer();
	public static final AudioMixer MODE_25 = new AudioMixer();
	public static final AudioMixer MODE_26 = new AudioMixer();
	public static final AudioMixer MODE_27 = new AudioMixer();
	public static final AudioMixer MODE_28 = new AudioMixer();
	public static final AudioMixer MODE_29 = new AudioMixer();
	public static final AudioMixer MODE_30 = new AudioMixer();
	public static final AudioMixer MODE_31 = new AudioMixer();
	public static final AudioMixer MODE_32 = new AudioMixer();
	public static final AudioMixer MODE_33 = new AudioMixer();
	public static final AudioMixer MODE_34 = new AudioMixer();
	public static final AudioMixer MODE_35 = new AudioMixer();
	public static final AudioMixer MODE_36 = new AudioMixer();
	public static final AudioMixer MODE_37 = new AudioMixer();
	public static final AudioMixer MODE_38 = new AudioMixer();
	public static final AudioMixer MODE_39 = new AudioMixer();
	/**
	 * The class declares no constructor, so Java gives it a public no-argument one. Any new
	 * AudioMixer() made elsewhere is unequal to every constant here.
	 */
	public static final AudioMixer MODE_40 = new AudioMixer();
}
