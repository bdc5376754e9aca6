package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * One output of the sound mixer at a fixed sample rate. Streams (PacketWriter3 rings of 16-bit
 * samples, high byte first) are attached with start and detached with stop; at the end of each mix
 * cycle the samples they hold are summed and written to the sound device. Without a device the
 * samples are taken at the output's rate all the same, so the rings drain as they would in play.
 */
public class Codec {
	final float sampleRate;
	final List streams = new ArrayList();
	final int[] mix;
	final byte[] out;
	SourceDataLine line;
	long lastCycle = System.nanoTime();

	Codec(SoundMixer mixer, float sampleRate, int size) {
		this.sampleRate = sampleRate;
		this.mix = new int[size / 2];
		this.out = new byte[size];
		try {
			AudioFormat format = new AudioFormat(sampleRate, 16, 1, true, true);
			this.line = AudioSystem.getSourceDataLine(format);
			this.line.open(format, size * 2);
			this.line.start();
		} catch (Exception | LinkageError e) {
			this.line = null;
		}
	}

	void start(PacketWriter3 stream, int dummy) {
		if (!this.streams.contains(stream)) {
			this.streams.add(stream);
		}
	}

	void stop(PacketWriter3 stream, int dummy) {
		this.streams.remove(stream);
	}

	void beginCycle(int dummy) {
		Arrays.fill(this.mix, 0);
	}

	/** Takes as many samples as the device can take now (or as the elapsed time holds) from every stream. */
	synchronized void endCycle(int dummy) {
		long now = System.nanoTime();
		int frames = this.line != null ? this.line.available() / 2
				: (int) ((now - this.lastCycle) * (double) this.sampleRate / 1.0E9D);
		this.lastCycle = now;
		frames = Math.min(frames, this.mix.length);
		for (Object item : this.streams) {
			PacketWriter3 stream = (PacketWriter3) item;
			int held = (stream.buffer.length - stream.getBitCount(0)) / 2;
			for (int i = 0; i < Math.min(held, frames); i++) {
				this.mix[i] += (stream.buffer[stream.mark] << 8) | (stream.buffer[stream.mark + 1] & 0xff);
				stream.mark = (stream.mark + 2) % stream.buffer.length;
				stream.bitCount += 2 * -1958194463;
			}
		}
		for (int i = 0; i < frames; i++) {
			int sample = Math.max(-32768, Math.min(32767, this.mix[i]));
			this.out[2 * i] = (byte) (sample >> 8);
			this.out[2 * i + 1] = (byte) sample;
		}
		if (this.line != null && frames > 0) {
			this.line.write(this.out, 0, 2 * frames);
		}
	}
}
