package unnamed;

/**
 * An audio engine (SoundMixer is the one that plays): it opens the output streams sounds are
 * written to, hands out a free channel for a priority, and keeps the volume tree, a TweenOwner
 * of FloatTweens by id that the channels read their gain from. The stream handles are the
 * engine's own objects.
 */
public abstract class World {

	/** The free bytes of stream (space it can take now). */
	public abstract int queuedSamples(Object stream, int dummy);

	public abstract Action acquireFreeChannel(Priority2 priority);

	public abstract void shutdown(byte dummy);

	/** Opens an output stream; null when it cannot be opened. */
	public abstract Object openStream(int bufferCount, int sampleRate, FontSize size, PlaybackMode mode, int volume,
			float pitch, byte dummy);

	/** The volume tree. */
	public abstract TweenOwner getMixerSink(byte dummy);

	public abstract Object openStreamNow(int bufferCount, int sampleRate, FontSize size, PlaybackMode mode,
			int volume, float pitch);

	abstract Object createNullSource(FloatTween tween, int dummy);

	public abstract void writeSamples(Object stream, byte[] data, int offset, int length, int dummy);

	public abstract void writeSamplesNoCheck(Object stream, byte[] data, int offset, int length);

	public abstract void stopAll();

	public abstract void flushPending();

	public abstract void flushPendingB();

	public abstract int getStreamPosition(Object stream);

	/** One tick: the volume tree moves on and the channels step their tracks. */
	public abstract void flushAll(int dummy);

	public abstract void pauseStream(Object stream);

	public abstract void resumeStream(Object stream, byte dummy);

	public abstract void writeBuffer(Object stream, byte[] data, int offset, int length);

	public abstract void pushBuffer(Object stream, byte[] data, int offset, int length);

	/** Stops a stream opened by openStream. */
	public abstract void releaseStream(Object stream);

	public abstract Action findFreeChannel(Priority2 priority);

	public abstract Action findFreeChannelSynced(Priority2 priority, int dummy);

	abstract Object createEmptySourceP(FloatTween tween);

	abstract Object createEmptySourceV(FloatTween tween);

	public abstract TweenOwner getPrimarySink();

	public abstract TweenOwner getOutputSink();

	public abstract void stopAllAndJoin();

	public abstract void flushQueued();

	/** The volume tree under the names its readers use. */
	public TweenOwner getTweenTable(int dummy) {
		return this.getMixerSink((byte) 0);
	}

	public TweenOwner getTweenGraph(int dummy) {
		return this.getMixerSink((byte) 0);
	}

	public TweenOwner getSoundTable(int dummy) {
		return this.getMixerSink((byte) 0);
	}

	/** openStream under the name the channels use. */
	public Object openLine(int bufferCount, int sampleRate, FontSize size, PlaybackMode mode, int volume, float pitch,
			int dummy) {
		return this.openStream(bufferCount, sampleRate, size, mode, volume, pitch, (byte) dummy);
	}

	/** queuedSamples under the name the channels use. */
	public int availableBytes(Object stream, int dummy) {
		return this.queuedSamples(stream, dummy);
	}

	/** releaseStream under the name the channels use. */
	public void closeLine(Object stream, int dummy) {
		this.releaseStream(stream);
	}

	/** writeSamples under the name the channels use. */
	public void writeLine(Object stream, byte[] data, int offset, int length, int dummy) {
		this.writeSamples(stream, data, offset, length, dummy);
	}

	/** A free channel for priority (the key of a sound's path), or null when all are busy. */
	public Action createAction(Priority2 priority, int dummy) {
		return this.findFreeChannelSynced(priority, dummy);
	}

	/** The engine's tick (flushAll). */
	public void update(int dummy) {
		this.flushAll(dummy);
	}

	/** Moves the volume tree on without stepping the channels. */
	public void refresh(int dummy) {
		TweenOwner tweens = this.getMixerSink((byte) 0);
		if (tweens != null) {
			tweens.flush(dummy);
		}
	}
}
