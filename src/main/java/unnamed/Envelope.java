package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;

/**
 * The queues and state of a Mixer. Subclasses say how the bytes of one input chunk become output
 * samples, in the format set by configure.
 */
public abstract class Envelope implements Mixer {

	/** Bytes at the start of every input chunk that are not samples. */
	int skip;
	FontSize format;
	PlaybackMode mode;
	int channels;
	MixerCallback callback;
	boolean open;
	/** Set once the null end marker has been queued. */
	boolean ended;
	final LinkedList input = new LinkedList();
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	/** Bytes at the front of output that dequeue has already taken. */
	int taken;

	/** Turns length bytes of input from offset into output samples. */
	abstract byte[] decode(byte[] data, int offset, int length);

	/**
	 * Sets the layout of the input and output: skip bytes before the samples of each chunk, the
	 * sample format, whether the line loops, and the channel count.
	 */
	public void configure(int skip, FontSize format, PlaybackMode mode, int channels) {
		this.skip = skip;
		this.format = format;
		this.mode = mode;
		this.channels = channels;
	}

	@Override
	public void setCallback(MixerCallback callback) {
		this.callback = callback;
	}

	@Override
	public synchronized void configure(boolean silent, int loops, int loopStart, int sustain) {
		resetQueue();
		open = true;
	}

	@Override
	public FontSize getFormat() {
		return format;
	}

	@Override
	public PlaybackMode getBufferSize() {
		return mode;
	}

	@Override
	public synchronized boolean isOpen() {
		return open;
	}

	@Override
	public synchronized MixerStatus getStatus() {
		if (!ended) {
			return MixerStatus.IDLE;
		}
		return input.isEmpty() && available() == 0 ? MixerStatus.END_OF_STREAM : MixerStatus.CLOSED;
	}

	@Override
	public synchronized void enqueue(Buffer chunk) {
		if (ended) {
			return;
		}
		if (chunk == null) {
			ended = true;
		} else {
			input.add(chunk);
		}
	}

	@Override
	public void mix() {
		boolean wanted;
		synchronized (this) {
			while (!input.isEmpty()) {
				Buffer chunk = (Buffer) input.removeFirst();
				int length = chunk.position * -633134039 - skip;
				if (length > 0) {
					byte[] samples = decode(chunk.data, skip, length);
					output.write(samples, 0, samples.length);
				}
			}
			wanted = open && !ended;
		}
		if (wanted && callback != null) {
			callback.inputNeeded();
		}
	}

	int getBytesPerSample() {
		return format.size * -730823863 / 8;
	}

	@Override
	public synchronized int available() {
		return (output.size() - taken) / getBytesPerSample();
	}

	@Override
	public synchronized Buffer dequeue(int count) {
		int length = Math.min(count, available()) * getBytesPerSample();
		if (length <= 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		System.arraycopy(output.toByteArray(), taken, bytes, 0, length);
		taken += length;
		if (taken == output.size()) {
			output.reset();
			taken = 0;
		}
		Buffer chunk = new Buffer(bytes);
		chunk.position = length * 273987609;
		return chunk;
	}

	@Override
	public int getBytesPerFrame() {
		return getBytesPerSample() * channels;
	}

	@Override
	public int toSamples(int frames) {
		return frames * channels;
	}

	@Override
	public int fromSamples(int samples) {
		return samples / channels;
	}

	@Override
	public synchronized void setRepeat(boolean repeat) {
		if (repeat && getStatus() == MixerStatus.END_OF_STREAM) {
			ended = false;
			if (callback != null) {
				callback.inputNeeded();
			}
		}
	}

	@Override
	public synchronized void resetQueue() {
		input.clear();
		output.reset();
		taken = 0;
		ended = false;
		open = false;
	}
}
