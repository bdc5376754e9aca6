package unnamed;

import java.util.ArrayList;
import java.util.List;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * One sound output of the SoundMixer at a fixed sample rate (44100 or 22050 Hz), which every stream
 * whose rate lies nearest plays through. A stream is a PacketWriter3: a ring of 16-bit signed
 * little-endian samples (byte pairs), two channels interleaved, that its channel fills (the
 * layout that Action.applyGain scales and the mixer's two-channel Envelope puts out). The
 * mixer's pump thread calls beginCycle and endCycle around each round of channel writes; endCycle
 * mixes what the started streams hold into the output line and frees that room in their rings.
 * Callers take this object's lock around start, stop and the ring writes.
 *
 * Without a usable sound device (no line of this format, or a headless machine) the streams are
 * still drained at the output's rate, so channels keep their timing and never block on a full
 * ring.
 */
public class Codec {

	/** The output's sample rate (Hz). */
	final float sampleRate;
	final SoundMixer mixer;
	/** The output line's buffer size in bytes. */
	final int lineBytes;
	/** The streams playing through this output. */
	final List<PacketWriter3> streams = new ArrayList<>();
	/** The output line; null until opened, or when no line can be had. */
	SourceDataLine line;
	boolean lineTried;
	/** The mix of one cycle, one int per sample. */
	int[] mix = new int[0];
	/** When the last cycle ended, for draining without a line (ns; 0 before the first). */
	long lastCycle;

	Codec(SoundMixer mixer, float sampleRate, int lineBytes) {
		this.mixer = mixer;
		this.sampleRate = sampleRate;
		this.lineBytes = lineBytes;
	}

	/** Makes writer play through this output. */
	public void start(PacketWriter3 writer, int dummy) {
		if (!this.streams.contains(writer)) {
			this.streams.add(writer);
		}
	}

	/** Stops writer playing; what its ring still holds stays there. */
	public void stop(PacketWriter3 writer, int dummy) {
		this.streams.remove(writer);
	}

	/** Opens the output line on first use. */
	public synchronized void beginCycle(int dummy) {
		if (!this.lineTried) {
			this.lineTried = true;
			try {
				AudioFormat format = new AudioFormat(this.sampleRate, 16, 2, true, false);
				SourceDataLine opened = AudioSystem.getSourceDataLine(format);
				opened.open(format, this.lineBytes);
				opened.start();
				this.line = opened;
			} catch (Exception | LinkageError e) {
				this.line = null;
			}
		}
	}

	/**
	 * Mixes as many samples as the line takes now (or, without a line, as many as played since
	 * the last cycle) from every started stream, writes them out, and frees their room.
	 */
	public synchronized void endCycle(int dummy) {
		int samples;
		long now = System.nanoTime();
		if (this.line != null) {
			samples = this.line.available() / 2;
		} else {
			samples = this.lastCycle == 0L ? 0 : 2 * (int) ((now - this.lastCycle) * (double) this.sampleRate / 1.0E9);
		}
		this.lastCycle = now;
		samples = Math.min(samples, this.lineBytes / 2) & ~1;
		if (samples <= 0) {
			return;
		}
		if (this.mix.length < samples) {
			this.mix = new int[samples];
		}
		java.util.Arrays.fill(this.mix, 0, samples, 0);
		for (PacketWriter3 writer : this.streams) {
			this.drain(writer, samples);
		}
		if (this.line != null) {
			byte[] out = new byte[samples * 2];
			for (int i = 0; i < samples; i++) {
				int value = Math.max(-32768, Math.min(32767, this.mix[i]));
				out[2 * i] = (byte) value;
				out[2 * i + 1] = (byte) (value >> 8);
			}
			this.line.write(out, 0, out.length);
		}
	}

	/** Adds up to samples queued samples of writer to the mix and frees their room in its ring. */
	void drain(PacketWriter3 writer, int samples) {
		byte[] ring = writer.buffer;
		int queued = (ring.length - writer.getBitCount(0)) / 2;
		int count = Math.min(queued, samples);
		int pos = writer.mark;
		for (int i = 0; i < count; i++) {
			this.mix[i] += (short) ((ring[pos + 1] << 8) | (ring[pos] & 0xff));
			pos = (pos + 2) % ring.length;
		}
		writer.mark = pos;
		// bitCount holds the free bytes (read as bitCount * -1709674207); each sample freed adds
		// two.
		writer.bitCount += count * 2 * -1958194463;
	}
}
