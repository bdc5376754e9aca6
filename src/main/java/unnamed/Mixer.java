package unnamed;

/**
 * Turns the chunks an Action queues into samples for its output line. Input is queued with
 * enqueue (a null marks its end), decoded by mix, and taken out again with dequeue. Counts of
 * samples hold one value per channel; toSamples and fromSamples convert to and from frames and
 * bytes.
 */
public interface Mixer {

	/** Sets the callback that is told when more input is wanted. */
	void setCallback(MixerCallback callback);

	/** Opens the stream for one load. The loop values are those of the loaded track. */
	void configure(boolean silent, int loops, int loopStart, int sustain);

	/** The sample format of the output. */
	FontSize getFormat();

	/** Whether the output line plays once or loops. */
	PlaybackMode getBufferSize();

	/** True once configure has opened the stream and until resetQueue. */
	boolean isOpen();

	MixerStatus getStatus();

	/** Queues one chunk of input, whose bytes are those up to its position; null ends the input. */
	void enqueue(Buffer chunk);

	/** Decodes all queued input into output samples. */
	void mix();

	/** The number of decoded samples waiting to be taken. */
	int available();

	/** Takes up to count samples of output, or returns null when none are waiting. */
	Buffer dequeue(int count);

	/** Bytes per frame: one sample for each channel. */
	int getBytesPerFrame();

	/** The number of samples in a number of frames. */
	int toSamples(int frames);

	/** The number of frames in a number of samples, times the bytes per frame it is given as. */
	int fromSamples(int samples);

	/** With true, a stream at its end takes input again for another pass. */
	void setRepeat(boolean repeat);

	/** Drops all input and output and closes the stream. */
	void resetQueue();
}
