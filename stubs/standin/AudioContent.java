package standin;

import unnamed.Buffer;

/**
 * Stand-in content: the one music track and the one sound effect of the placeholder cache, each a
 * short sine tone in the plainest form the client's sound channel (Action.load) reads: the magic
 * "JAGA", five ints (loop start, sustain, sample rate, the output stream's buffer count, the
 * number of samples), one (length, key) pair per sample, then the sample data, which the
 * channel's mixer (GainEnvelope) takes as it is: 16-bit little-endian, two channels interleaved.
 * A track is a group of the track archive (16), an effect a group of the sound archive (15).
 */
public class AudioContent {

	/** The archive the music tracks are in (EntityType.FILE_STORE). */
	public static final int TRACK_INDEX = 16;
	/** The archive the sound effects are in (EntityType.SOUNDS). */
	public static final int EFFECT_INDEX = 15;
	/** The track's id (its group); not 0, the id of the theme track before a script names one. */
	public static final int TRACK = 1;
	/** The effect's id (its group). */
	public static final int EFFECT = 1;
	/** The sample rate: that of the mixer's low-rate output, so no rate is converted. */
	static final int RATE = 22050;

	/** The track: one second of a 440 Hz tone. */
	public static byte[] track() {
		return tone(440, RATE);
	}

	/** The effect: a quarter second of an 880 Hz tone. */
	public static byte[] effect() {
		return tone(880, RATE / 4);
	}

	/** A sound of one sample: frames frames of a sine tone of the given frequency, both channels alike. */
	static byte[] tone(int frequency, int frames) {
		int length = frames * 4;
		Buffer out = new Buffer(4 + 20 + 8 + length);
		out.writeBytes(new byte[] { 'J', 'A', 'G', 'A' }, 0, 4, 0);
		out.writeInt(0, 0);
		out.writeInt(0, 0);
		out.writeInt(RATE, 0);
		out.writeInt(2, 0);
		out.writeInt(1, 0);
		out.writeInt(length, 0);
		out.writeInt(0, 0);
		for (int i = 0; i < frames; i++) {
			int value = (int) (8000 * Math.sin(2 * Math.PI * frequency * i / RATE));
			out.writeShortLE(value, 0);
			out.writeShortLE(value, 0);
		}
		return out.data;
	}
}
