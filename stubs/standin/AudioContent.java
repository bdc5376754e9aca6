package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in content: the one music track and the one sound effect of the placeholder cache, each a
 * short sine tone in the plainest form the client's sound channel (Action.load) reads: the magic
 * "JAGA", five ints (loop start, sustain, sample rate, the output stream's buffer count, the
 * number of samples), one (length, key) pair per sample, then the sample data, which the
 * channel's mixer (GainEnvelope) takes as it is: 16-bit little-endian, two channels interleaved.
 * A track is a group of the track archive (16), an effect a group of the sound archive (15). The
 * game server plays the track once the player is in the game and the effect at each walk request.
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

	/** Puts the track and the effect in the placeholder cache. */
	public static void put(PlaceholderCache cache) {
		cache.put(TRACK_INDEX, TRACK, track());
		cache.put(EFFECT_INDEX, EFFECT, effect());
	}

	/**
	 * For the game server, once the player is in the game: plays the track (PLAY_TRACK: the id,
	 * little-endian, low byte + 128).
	 */
	public static void enterGame(GameServer.Session session) throws IOException {
		Buffer track = new Buffer(2);
		track.writeShortLEAdd(TRACK, 0);
		session.send("PLAY_TRACK", track);
	}

	/* Each walk request is answered with the effect (registered once, for every session). */
	static {
		GameServer.on("MOVE_REQUEST", AudioContent::playEffect);
		GameServer.on("MOVE_REQUEST_ALT", AudioContent::playEffect);
	}

	/**
	 * PLAY_EFFECT_C: the effect's id, 0 loops (once), no delay between repeats, level 255, rate
	 * 255 (its own speed), no delay before it starts.
	 */
	static void playEffect(GameServer.Session session, Buffer walk) throws IOException {
		Buffer effect = new Buffer(10);
		effect.writeShort(EFFECT, 0);
		effect.writeByte(0, 0);
		effect.writeShort(0, 0);
		effect.writeByte(255, 0);
		effect.writeShort(255, 0);
		effect.writeShort(0, 0);
		session.send("PLAY_EFFECT_C", effect);
	}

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
