/*
 * Runs a sound output that owns fixed pools of Action channels keyed by Priority2, two Codec
 * outputs at 44100 Hz and 22050 Hz, and two threads that the constructor starts once everything
 * else is built. A stream is a PacketWriter3 bound to the codec whose rate is nearest sampleRate
 * times pitch, and every start, stop, write or position query on a stream holds that codec's
 * monitor. Channel claiming and the stop sequences lock channelMap, while the flush passes step,
 * reorder and end channels without that lock. Stopping ends every busy channel, polls until all
 * are IDLE, raises stopping and joins both threads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SoundMixer extends World {

	/**
	 * Sink built around this mixer; getMixerSink, getPrimarySink and getOutputSink all return this
	 * same object, and the flush passes flush it first when present.
	 */
	TweenOwner mixerSink;
	/**
	 * Maps each Priority2 from the settings to an Action array whose length comes from the
	 * settings value; arrays are filled in the constructor, and flush passes may reorder their
	 * slots.
	 */
	HashMap channelMap;
	/**
	 * Volatile, so the true written after the channel drain in the stop methods is visible to
	 * other threads.
	 */
	volatile boolean stopping;
	Runnable mixRunnable;
	Runnable pumpRunnable;
	Thread pumpThread;
	/**
	 * Holds the Codec outputs in insertion order; the nearest-rate searches walk it front to back.
	 */
	List buffers;
	static final float SCALE = 2.0F;
	Thread mixThread;

	@Override
	public int queuedSamples(Object stream, int dummy) {
		try {
			// A null or foreign stream object yields 0 rather than an exception.
			if (stream != null && stream instanceof PacketWriter3) {
				PacketWriter3 writer = (PacketWriter3) stream;
				// The bit count is read under the codec's monitor, the same lock that guards
				// writes and start/stop on this writer.
				synchronized (writer.codec) {
					return writer.getBitCount(-1984382119);
				}
			} else {
				return 0;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.d(" + ')');
		}
	}

	public SoundMixer(PlayerSettings playerSettings) {
		super();
		try {
			this.stopping = false;
			this.buffers = new ArrayList();
			this.pumpRunnable = new TaskLoop(this);
			this.mixRunnable = new UpdateTask(this);
			this.mixerSink = new TweenOwner(this);
			this.channelMap = new HashMap();
			// First pass only creates arrays of the configured size for each priority key; the
			// value is unboxed from Integer, so a missing or non-Integer value would fail here.
			Iterator iterator = playerSettings.settings.keySet().iterator();

			Priority2 priority;
			while (iterator.hasNext()) {
				priority = (Priority2) iterator.next();
				this.channelMap.put(priority,
						new Action[(Integer) playerSettings.settings.get(priority)]);
			}

			// Second pass fills every slot with its own Action and its own GainEnvelope, so no
			// envelope is shared between channels.
			iterator = this.channelMap.keySet().iterator();

			while (iterator.hasNext()) {
				priority = (Priority2) iterator.next();
				Action[] channels = (Action[]) this.channelMap.get(priority);

				for (int index = 0; index < channels.length; ++index) {
					Envelope envelope = new GainEnvelope(2.0F);
					envelope.configure(0, FontSize.mediumSize,
							PlaybackMode.ONE_SHOT, 2);
					channels[index] = new Action(priority, 8192, 3, envelope, this);
				}
			}

			Codec highRate = new Codec(this, 44100.0F, '耀');
			Codec lowRate = new Codec(this, 22050.0F, 16384);
			// Order matters for ties: findBufferForRate keeps the earlier codec when two are
			// equally near, so the 44100 Hz codec wins a tie.
			this.buffers.add(highRate);
			this.buffers.add(lowRate);
			// Both threads run at priority 10, Thread.MAX_PRIORITY, and are started last so the
			// map, buffers and sink are fully built before they run.
			this.mixThread = new Thread(this.mixRunnable);
			this.pumpThread = new Thread(this.pumpRunnable);
			this.mixThread.setPriority(10);
			this.pumpThread.setPriority(10);
			this.mixThread.start();
			this.pumpThread.start();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afn.<init>(" + ')');
		}
	}

	@Override
	public Action acquireFreeChannel(Priority2 priority) {
		// Holding channelMap makes the IDLE check and activate one step, so two callers cannot
		// claim the same channel.
		synchronized (this.channelMap) {
			Action[] channels = (Action[]) this.channelMap.get(priority);
			// An unknown priority or a pool with no IDLE channel gives null; otherwise the
			// lowest-index IDLE channel is activated and returned.
			if (null == channels) {
				return null;
			} else {
				for (int index = 0; index < channels.length; ++index) {
					Action channel = channels[index];
					ActionResult state = channel.getState((byte) 0);
					if (ActionResult.IDLE == state) {
						channel.activate((byte) 1);
						return channel;
					}
				}

				return null;
			}
		}
	}

	@Override
	public void shutdown(byte dummy) {
		try {
			HashMap map = this.getChannelMapLocked(1881064337);
			boolean done = false;
			// Phase one, under the map lock: every non-IDLE channel gets endTrack and then
			// terminate.
			synchronized (map) {
				Iterator iterator = map.keySet().iterator();

				while (iterator.hasNext()) {
					Priority2 priority = (Priority2) iterator.next();
					Action[] channels = (Action[]) map.get(priority);

					for (int index = 0; index < channels.length; ++index) {
						if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
							channels[index].endTrack(1222376587);
							channels[index].terminate((byte) 1);
						}
					}
				}
			}

			// Phase two polls until a full pass finds every channel IDLE, stepping each busy one;
			// the lock is dropped between passes and held only for the scan.
			while (!done) {
				done = true;
				synchronized (map) {
					Iterator iterator = map.keySet().iterator();

					while (iterator.hasNext()) {
						Priority2 priority = (Priority2) iterator.next();
						Action[] channels = (Action[]) map.get(priority);

						for (int index = 0; index < channels.length; ++index) {
							if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
								channels[index].stepTrack(861083868);
								done = false;
							}
						}
					}
				}

				// Waits 10 ms per pass via ColorTables.sleep, outside the lock, so other threads
				// can take channelMap meanwhile.
				ColorTables.sleep(10L);
			}

			// The flag is raised only after every channel is IDLE, and both threads are joined
			// after it.
			this.stopping = true;

			try {
				this.mixThread.join();
			} catch (InterruptedException ex) {
				// An interrupted join is printed and skipped, so the method goes on to the next
				// thread instead of failing.
				ex.printStackTrace();
			}

			try {
				this.pumpThread.join();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.m(" + ')');
		}
	}

	Codec findBufferForRate(float targetRate, int dummy) {
		try {
			// bestRate starts negative so the first codec is always taken; after that only a
			// strictly smaller distance replaces it.
			float bestRate = -1.0F;
			float bestDistance = 3.4028235E38F;
			Codec best = null;
			Iterator iterator = this.buffers.iterator();

			while (iterator.hasNext()) {
				Codec codec = (Codec) iterator.next();
				float rate = codec.sampleRate;
				// Example: target 11025 gives distances 33075 and 11025, so 22050 Hz wins; target
				// 33075 is 11025 from both and the earlier 44100 Hz codec stays. An empty list
				// returns null.
				float distance = Math.abs(rate - targetRate);
				if (bestRate < 0.0F || distance < bestDistance) {
					bestRate = rate;
					bestDistance = distance;
					best = codec;
				}
			}

			return best;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.aw(" + ')');
		}
	}

	@Override
	public Object openStream(int bufferCount, int sampleRate, FontSize size, PlaybackMode mode, int volume, float pitch,
			byte dummy) {

		try {
			// The effective rate is the sample rate scaled by pitch, e.g. 22050 at pitch 2.0 is
			// 44100 and picks the 44100 Hz codec.
			Codec codec = findBufferForRate(pitch * (float) sampleRate, 1515519680);
			// A bufferCount below 2 is raised to 2; the boolean is true for mediumSize or
			// smallSize, and the last flag is true only for LOOPING mode.
			PacketWriter3 writer = new PacketWriter3(this, codec, volume,
					(float) sampleRate * pitch, size.size * -730823863,
							bufferCount < 2 ? 2 : bufferCount, size == FontSize.mediumSize || size == FontSize.smallSize,
									PlaybackMode.LOOPING == mode);
			// The writer is started on its codec under that codec's monitor before it is returned
			// to the caller.
			synchronized (writer.codec) {
				writer.codec.start(writer, (byte) -11);
			}

			return writer;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.s(" + ')');
		}
	}

	HashMap getChannelMapView() {
		return this.channelMap;
	}

	@Override
	public TweenOwner getMixerSink(byte dummy) {
		try {
			return this.mixerSink;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.n(" + ')');
		}
	}

	@Override
	public Object openStreamNow(int bufferCount, int sampleRate, FontSize size, PlaybackMode mode, int volume,
			float pitch) {
		// Same construction as openStream; only the byte passed to codec.start differs.
		Codec codec = findBufferForRate(pitch * (float) sampleRate, 1026885998);
		PacketWriter3 writer = new PacketWriter3(this, codec, volume,
				(float) sampleRate * pitch, size.size * -730823863, bufferCount < 2 ? 2
						: bufferCount, size == FontSize.mediumSize || size == FontSize.smallSize,
				PlaybackMode.LOOPING == mode);
		synchronized (writer.codec) {
			writer.codec.start(writer, (byte) 1);
			return writer;
		}
	}

	@Override
	Object createNullSource(FloatTween tween, int dummy) {
		try {
			return null;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.u(" + ')');
		}
	}

	@Override
	public void writeSamples(Object stream, byte[] data, int offset, int length, int dummy) {
		try {
			if (null != stream && stream instanceof PacketWriter3) {
				PacketWriter3 writer = (PacketWriter3) stream;
				// Writes the data slice under the codec lock; a null or non-PacketWriter3 stream
				// is ignored without error.
				synchronized (writer.codec) {
					writer.writeBytesChecked(data, offset, length, (byte) 8);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.k(" + ')');
		}
	}

	@Override
	public void writeSamplesNoCheck(Object stream, byte[] data, int offset, int length) {
		if (null != stream && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Same locked write as writeSamples, without the RuntimeException wrapping.
				writer.writeBytesChecked(data, offset, length, (byte) 8);
			}
		}

	}

	@Override
	public void stopAll() {
		// Same two-phase end, poll and join sequence as shutdown.
		HashMap map = this.getChannelMapLocked(-601876038);
		boolean done = false;
		synchronized (map) {
			Iterator iterator = map.keySet().iterator();

			while (iterator.hasNext()) {
				Priority2 priority = (Priority2) iterator.next();
				Action[] channels = (Action[]) map.get(priority);

				for (int index = 0; index < channels.length; ++index) {
					if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
						channels[index].endTrack(-1642191318);
						channels[index].terminate((byte) 1);
					}
				}
			}
		}

		while (!done) {
			done = true;
			synchronized (map) {
				Iterator iterator = map.keySet().iterator();

				while (iterator.hasNext()) {
					Priority2 priority = (Priority2) iterator.next();
					Action[] channels = (Action[]) map.get(priority);

					for (int index = 0; index < channels.length; ++index) {
						if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
							channels[index].stepTrack(861083868);
							done = false;
						}
					}
				}
			}

			ColorTables.sleep(10L);
		}

		this.stopping = true;

		try {
			this.mixThread.join();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

		try {
			this.pumpThread.join();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void flushPending() {
		// The sink is flushed first, before any channel is stepped.
		if (this.mixerSink != null) {
			this.mixerSink.flush((byte) 110);
		}

		Iterator iterator = this.channelMap.keySet().iterator();

		while (iterator.hasNext()) {
			Priority2 priority = (Priority2) iterator.next();
			Action[] channels = (Action[]) this.channelMap.get(priority);
			// For unordered priorities every channel is stepped, and the pool is sorted with
			// ScoreComparator2 only if at least one channel reports muted.
			if (!priority.ordered) {
				boolean muted = false;

				for (int index = 0; index < channels.length; ++index) {
					channels[index].stepTrack(861083868);
					muted |= channels[index].isMuted(-1292057959);
				}

				if (muted) {
					Arrays.sort(channels, new ScoreComparator2(this));
				}
			}

			int reserved = 6;
			boolean done = false;
			// Assumes each pool has at least one channel, since the first read is at index length
			// - 1.
			int slot = channels.length - 1;

			// Walks back from the last slot while gain is negative, ending PLAYING, FADING or
			// PENDING channels; it stops at the first slot with gain zero or more, and slot is
			// still decremented past that slot.
			while (!done) {
				float gain = channels[slot].getGain((byte) 14);
				ActionResult state = channels[slot].getState((byte) 0);
				if ((double) gain < 0.0D) {
					if (state == ActionResult.PLAYING || state == ActionResult.FADING
							|| state == ActionResult.PENDING) {
						channels[slot].endTrack(1427192685);
					}
				} else {
					done = true;
				}

				--slot;
				if (slot < 0) {
					done = true;
				}
			}

			// Example, 8 slots with 7 and 6 negative and 5 not: slot ends at 4, the limit is 8 - 6
			// = 2, so PLAYING channels in slots 4, 3 and 2 are ended; if every slot is negative,
			// slot is -1 and nothing runs.
			if (slot >= channels.length - reserved) {
				while (slot >= channels.length - reserved) {
					if (channels[slot].getState((byte) 0) == ActionResult.PLAYING) {
						channels[slot].endTrack(-544881776);
					}

					--slot;
				}
			}
		}

	}

	@Override
	public void flushPendingB() {
		// Same pass as flushPending: flush the sink, step and reorder unordered pools, then trim
		// from the end.
		if (this.mixerSink != null) {
			this.mixerSink.flush((byte) 75);
		}

		Iterator iterator = this.channelMap.keySet().iterator();

		while (iterator.hasNext()) {
			Priority2 priority = (Priority2) iterator.next();
			Action[] channels = (Action[]) this.channelMap.get(priority);
			if (!priority.ordered) {
				boolean muted = false;

				for (int index = 0; index < channels.length; ++index) {
					channels[index].stepTrack(861083868);
					muted |= channels[index].isMuted(-2068233177);
				}

				if (muted) {
					Arrays.sort(channels, new ScoreComparator2(this));
				}
			}

			int reserved = 6;
			boolean done = false;
			int slot = channels.length - 1;

			while (!done) {
				float gain = channels[slot].getGain((byte) 14);
				ActionResult state = channels[slot].getState((byte) 0);
				if ((double) gain < 0.0D) {
					if (state == ActionResult.PLAYING || state == ActionResult.FADING
							|| state == ActionResult.PENDING) {
						channels[slot].endTrack(1161256590);
					}
				} else {
					done = true;
				}

				--slot;
				if (slot < 0) {
					done = true;
				}
			}

			if (slot >= channels.length - reserved) {
				while (slot >= channels.length - reserved) {
					if (channels[slot].getState((byte) 0) == ActionResult.PLAYING) {
						channels[slot].endTrack(-768882575);
					}

					--slot;
				}
			}
		}

	}

	@Override
	public int getStreamPosition(Object stream) {
		if (stream != null && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Same locked bit-count read as queuedSamples; null or foreign streams give 0.
				return writer.getBitCount(-1297355417);
			}
		} else {
			return 0;
		}
	}

	@Override
	public void flushAll(int dummy) {
		try {
			// Same pass as flushPending, with RuntimeExceptions wrapped.
			if (this.mixerSink != null) {
				this.mixerSink.flush((byte) 95);
			}

			Iterator iterator = this.channelMap.keySet().iterator();

			while (iterator.hasNext()) {
				Priority2 priority = (Priority2) iterator.next();
				Action[] channels = (Action[]) this.channelMap.get(priority);
				if (!priority.ordered) {
					boolean muted = false;

					for (int index = 0; index < channels.length; ++index) {
						channels[index].stepTrack(861083868);
						muted |= channels[index].isMuted(564474628);
					}

					if (muted) {
						Arrays.sort(channels, new ScoreComparator2(this));
					}
				}

				int reserved = 6;
				boolean done = false;
				int slot = channels.length - 1;

				while (!done) {
					float gain = channels[slot].getGain((byte) 14);
					ActionResult state = channels[slot].getState((byte) 0);
					if ((double) gain < 0.0D) {
						if (state == ActionResult.PLAYING || state == ActionResult.FADING
								|| state == ActionResult.PENDING) {
							channels[slot].endTrack(-930508667);
						}
					} else {
						done = true;
					}

					--slot;
					if (slot < 0) {
						done = true;
					}
				}

				if (slot >= channels.length - reserved) {
					while (slot >= channels.length - reserved) {
						if (channels[slot].getState((byte) 0) == ActionResult.PLAYING) {
							channels[slot].endTrack(-999471514);
						}

						--slot;
					}
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.y(" + ')');
		}
	}

	@Override
	public void pauseStream(Object stream) {
		if (stream != null && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Stops the writer on its codec under that codec's lock; non-writers are ignored.
				writer.codec.stop(writer, (byte) -75);
			}
		}

	}

	@Override
	public void resumeStream(Object stream, byte dummy) {
		try {
			if (stream != null && stream instanceof PacketWriter3) {
				PacketWriter3 writer = (PacketWriter3) stream;
				synchronized (writer.codec) {
					// Restarts the writer with the same codec.start call openStream uses.
					writer.codec.start(writer, (byte) -11);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.h(" + ')');
		}
	}

	@Override
	public void writeBuffer(Object stream, byte[] data, int offset, int length) {
		if (null != stream && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Same locked write as writeSamples.
				writer.writeBytesChecked(data, offset, length, (byte) 8);
			}
		}

	}

	@Override
	public void pushBuffer(Object stream, byte[] data, int offset, int length) {
		if (null != stream && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Same locked write as writeSamples.
				writer.writeBytesChecked(data, offset, length, (byte) 8);
			}
		}

	}

	@Override
	public void releaseStream(Object stream) {
		if (stream != null && stream instanceof PacketWriter3) {
			PacketWriter3 writer = (PacketWriter3) stream;
			synchronized (writer.codec) {
				// Stops the writer on its codec under its lock, the same call pauseStream makes
				// with a different byte.
				writer.codec.stop(writer, (byte) -47);
			}
		}

	}

	@Override
	public Action findFreeChannel(Priority2 priority) {
		// Same locked claim of the lowest-index IDLE channel as acquireFreeChannel.
		synchronized (this.channelMap) {
			Action[] channels = (Action[]) this.channelMap.get(priority);
			if (null == channels) {
				return null;
			} else {
				for (int index = 0; index < channels.length; ++index) {
					Action channel = channels[index];
					ActionResult state = channel.getState((byte) 0);
					if (ActionResult.IDLE == state) {
						channel.activate((byte) 1);
						return channel;
					}
				}

				return null;
			}
		}
	}

	@Override
	public Action findFreeChannelSynced(Priority2 priority, int dummy) {
		try {
			// Same locked claim as acquireFreeChannel, with RuntimeExceptions wrapped.
			synchronized (this.channelMap) {
				Action[] channels = (Action[]) this.channelMap.get(priority);
				if (null == channels) {
					return null;
				} else {
					for (int index = 0; index < channels.length; ++index) {
						Action channel = channels[index];
						ActionResult state = channel.getState((byte) 0);
						if (ActionResult.IDLE == state) {
							channel.activate((byte) 1);
							return channel;
						}
					}

					return null;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afn.o(" + ')');
		}
	}

	@Override
	Object createEmptySourceP(FloatTween tween) {
		return null;
	}

	@Override
	Object createEmptySourceV(FloatTween tween) {
		return null;
	}

	@Override
	public TweenOwner getPrimarySink() {
		return this.mixerSink;
	}

	@Override
	public TweenOwner getOutputSink() {
		return this.mixerSink;
	}

	HashMap getChannelMapLocked(int dummy) {
		try {
			// Returns the live map, not a copy; the stop methods synchronize on the returned
			// object.
			return this.channelMap;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afn.ap(" + ')');
		}
	}

	@Override
	public void stopAllAndJoin() {
		// Same two-phase end, poll and join sequence as shutdown.
		HashMap map = this.getChannelMapLocked(-1442670479);
		boolean done = false;
		synchronized (map) {
			Iterator iterator = map.keySet().iterator();

			while (iterator.hasNext()) {
				Priority2 priority = (Priority2) iterator.next();
				Action[] channels = (Action[]) map.get(priority);

				for (int index = 0; index < channels.length; ++index) {
					if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
						channels[index].endTrack(1062790640);
						channels[index].terminate((byte) 1);
					}
				}
			}
		}

		while (!done) {
			done = true;
			synchronized (map) {
				Iterator iterator = map.keySet().iterator();

				while (iterator.hasNext()) {
					Priority2 priority = (Priority2) iterator.next();
					Action[] channels = (Action[]) map.get(priority);

					for (int index = 0; index < channels.length; ++index) {
						if (channels[index].getState((byte) 0) != ActionResult.IDLE) {
							channels[index].stepTrack(861083868);
							done = false;
						}
					}
				}
			}

			ColorTables.sleep(10L);
		}

		this.stopping = true;

		try {
			this.mixThread.join();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

		try {
			this.pumpThread.join();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

	}

	HashMap channelsSnapshot() {
		// Returns the live field, not a copy, so later changes to the pools show through.
		return this.channelMap;
	}

	@Override
	public void flushQueued() {
		// Same pass as flushPending.
		if (this.mixerSink != null) {
			this.mixerSink.flush((byte) 109);
		}

		Iterator iterator = this.channelMap.keySet().iterator();

		while (iterator.hasNext()) {
			Priority2 priority = (Priority2) iterator.next();
			Action[] channels = (Action[]) this.channelMap.get(priority);
			if (!priority.ordered) {
				boolean muted = false;

				for (int index = 0; index < channels.length; ++index) {
					channels[index].stepTrack(861083868);
					muted |= channels[index].isMuted(1429352205);
				}

				if (muted) {
					Arrays.sort(channels, new ScoreComparator2(this));
				}
			}

			int reserved = 6;
			boolean done = false;
			int slot = channels.length - 1;

			while (!done) {
				float gain = channels[slot].getGain((byte) 14);
				ActionResult state = channels[slot].getState((byte) 0);
				if ((double) gain < 0.0D) {
					if (state == ActionResult.PLAYING || state == ActionResult.FADING
							|| state == ActionResult.PENDING) {
						channels[slot].endTrack(-1134547566);
					}
				} else {
					done = true;
				}

				--slot;
				if (slot < 0) {
					done = true;
				}
			}

			if (slot >= channels.length - reserved) {
				while (slot >= channels.length - reserved) {
					if (channels[slot].getState((byte) 0) == ActionResult.PLAYING) {
						channels[slot].endTrack(975377644);
					}

					--slot;
				}
			}
		}

	}

	HashMap channelTable() {
		return this.channelMap;
	}

	Codec findClosestBuffer(float targetRate) {
		// Same nearest-rate search as findBufferForRate, with ties kept by the earlier codec.
		float bestRate = -1.0F;
		float bestDistance = 3.4028235E38F;
		Codec best = null;
		Iterator iterator = this.buffers.iterator();

		while (iterator.hasNext()) {
			Codec codec = (Codec) iterator.next();
			float rate = codec.sampleRate;
			float distance = Math.abs(rate - targetRate);
			if (bestRate < 0.0F || distance < bestDistance) {
				bestRate = rate;
				bestDistance = distance;
				best = codec;
			}
		}

		return best;
	}

	Codec locateClosestBuffer(float targetRate) {
		// Same nearest-rate search as findBufferForRate.
		float bestRate = -1.0F;
		float bestDistance = 3.4028235E38F;
		Codec best = null;
		Iterator iterator = this.buffers.iterator();

		while (iterator.hasNext()) {
			Codec codec = (Codec) iterator.next();
			float rate = codec.sampleRate;
			float distance = Math.abs(rate - targetRate);
			if (bestRate < 0.0F || distance < bestDistance) {
				bestRate = rate;
				bestDistance = distance;
				best = codec;
			}
		}

		return best;
	}

	static final void updateActiveSounds(int dummy) {
		try {
			// Walks the first client.npcCount times a fixed multiplier entries of npcIndices and
			// updates each Npc found in npcTable with false; an index with no node is skipped.
			for (int index = 0; index < client.npcCount * 988537103; ++index) {
				int actorIndex = client.npcIndices[index];
				CacheNode node = (CacheNode) client.npcTable.findNode(actorIndex);
				if (null != node) {
					LoadPhase.updateViewport((Npc) node.value, false, -521769664);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afn.hk(" + ')');
		}
	}
}
