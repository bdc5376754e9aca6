package unnamed;

/**
 * The sound effects that go with the frames of a sequence. Each entry of sounds packs the effect
 * id above bit 8, the loop count in bits 5-7 and the radius in bits 0-4; further ids in the same
 * entry are picked at random in its place. The rate and volume tables are null when not given.
 */
public class SoundSet {

	public int[][] sounds;
	public int[] minRates;
	public int[] maxRates;
	public int[] volumes;
	/** Percent that sounds of other players are scaled by, or -1 to leave them as they are. */
	public int remoteVolumePercent = -1020963549 * -1;

	/**
	 * Reads the sound tables for a sequence of frameCount frames: per frame a count and that many
	 * packed ids, then the rate and volume tables when the flag byte asks for them.
	 */
	void decodeSounds(Buffer buffer, int frameCount) {
		sounds = new int[frameCount][];
		for (int i = 0; i < frameCount; i++) {
			int count = buffer.readUnsignedByte(275397242);
			if (count > 0) {
				sounds[i] = new int[count];
				sounds[i][0] = buffer.readInt(275397242);
				for (int j = 1; j < count; j++) {
					sounds[i][j] = buffer.readUnsignedShort(432401741);
				}
			}
		}
		int flags = buffer.readUnsignedByte(275397242);
		if ((flags & 1) != 0) {
			minRates = new int[frameCount];
			maxRates = new int[frameCount];
			for (int i = 0; i < frameCount; i++) {
				minRates[i] = buffer.readUnsignedShort(432401741);
				maxRates[i] = buffer.readUnsignedShort(432401741);
			}
		}
		if ((flags & 2) != 0) {
			volumes = new int[frameCount];
			for (int i = 0; i < frameCount; i++) {
				volumes[i] = buffer.readUnsignedByte(275397242);
			}
		}
	}
}
