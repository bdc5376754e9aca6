package unnamed;

/**
 * One sequence definition: the frames to step through, how many ticks each one lasts, how the
 * end of the sequence loops, and the sound effects of its frames (see SoundSet). It is decoded
 * from an opcode stream and then finished by finish, which fills in what the stream left out.
 */
public class SoundData extends SoundSet {

	/** When set, every sequence resyncs its channels on each step, as tickAlways does for one. */
	public static boolean forceTick = false;
	public int id;
	public DefinitionCache2 cache;
	/** Frame ids: the archive group in the high 16 bits and the file in the low 16 bits. */
	public int[] frames;
	public int[] frameDurations;
	/** Frames of the second channel, or null when there is none. */
	public int[] secondaryFrames;
	/** Flags by label, passed along when two frames are blended; null when none were given. */
	public boolean[] attributes;
	/** frameDurations under the name the two-channel blend (ViewBounds) reads; set by finish. */
	public int[] entries;
	/** The label flags (attributes) as a mask, when there are any; set by finish. */
	public LabelMask attachment;
	/** Transform types (bit per FrameSet type) left out when blended with another sequence. */
	public int flags = 0;
	/** The number of frames at the end that repeat; 0 when nothing loops. */
	public int loopFrames = 0;
	/** How many loop passes run before the sequence finishes. */
	public int maxLoops = -1130147663 * 99;
	/** Higher wins when two sequences compete for one actor. */
	public int priority = -723945373 * 5;
	/** When set, every tick resyncs the channels, not only frame changes. */
	public boolean tickAlways = false;
	/**
	 * What restarting the same sequence does: 0 leaves it running, 1 restarts it, 2 clears the
	 * repeat count.
	 */
	public int replayMode = 526437153 * 2;
	/** What moving does to the sequence: 1 cancels it when its actor starts to move. */
	public int state = 0;
	/** The length of one pass through the frames in ticks, the sum of the frame durations. */
	public int value = 0;

	/**
	 * Reads opcodes until a 0 opcode.
	 */
	void decode(Buffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			decodeOpcode(buffer, opcode);
		}
	}

	void decodeOpcode(Buffer buffer, int opcode) {
		if (opcode == 1) {
			int count = buffer.readUnsignedShort(432401741);
			frameDurations = new int[count];
			for (int i = 0; i < count; i++) {
				frameDurations[i] = buffer.readUnsignedShort(432401741);
			}
			frames = new int[count];
			for (int i = 0; i < count; i++) {
				frames[i] = buffer.readUnsignedShort(432401741);
			}
			for (int i = 0; i < count; i++) {
				frames[i] += buffer.readUnsignedShort(432401741) << 16;
			}
		} else if (opcode == 2) {
			loopFrames = buffer.readUnsignedShort(432401741) * 196225309;
		} else if (opcode == 3) {
			attributes = new boolean[256];
			int count = buffer.readUnsignedByte(275397242);
			for (int i = 0; i < count; i++) {
				attributes[buffer.readUnsignedByte(275397242)] = true;
			}
		} else if (opcode == 4) {
			tickAlways = true;
		} else if (opcode == 5) {
			priority = buffer.readUnsignedByte(275397242) * -723945373;
		} else if (opcode == 6) {
			int count = buffer.readUnsignedShort(432401741);
			secondaryFrames = new int[count];
			for (int i = 0; i < count; i++) {
				secondaryFrames[i] = buffer.readUnsignedShort(432401741) << 16
						| buffer.readUnsignedShort(432401741);
			}
		} else if (opcode == 7) {
			maxLoops = buffer.readUnsignedByte(275397242) * -1130147663;
		} else if (opcode == 8) {
			replayMode = buffer.readUnsignedByte(275397242) * 526437153;
		} else if (opcode == 9) {
			decodeSounds(buffer, buffer.readUnsignedShort(432401741));
		} else if (opcode == 10) {
			remoteVolumePercent = buffer.readUnsignedByte(275397242) * -1020963549;
		} else if (opcode == 11) {
			state = buffer.readUnsignedByte(275397242) * 1262775851;
		} else if (opcode == 249) {
			// The params table, in the layout the other definitions use (ComponentDef).
			int count = buffer.readVarInt(275397242);
			if (params == null) {
				params = new NodeHashTable(Power2Util.nextPowerOfTwo(count, 1784102316));
			}
			for (int index = 0; index < count; index++) {
				boolean isString = buffer.readVarInt(275397242) == 1;
				int key = buffer.readInt(1973829162);
				params.addNode(isString ? new CacheNode(buffer.readString(-1377205580)) : new ConfigEntry2(buffer.readUByteWide((short) 255)), key);
			}
		}
	}

	/** The sequence's params by key (opcode 249), or null when it has none. */
	public NodeHashTable params;

	/** The string param key, or defaultValue when the sequence does not set it. */
	public String formatTextField(int key, String defaultValue, int dummy) {
		CacheNode node = params == null ? null : (CacheNode) params.findNode(key);
		return node == null ? defaultValue : (String) node.value;
	}

	/** The int param key, or defaultValue when the sequence does not set it. */
	public int getFieldValue(int key, int defaultValue, int dummy) {
		ConfigEntry2 node = params == null ? null : (ConfigEntry2) params.findNode(key);
		return node == null ? defaultValue : 1255006649 * node.delay;
	}

	/**
	 * Called once after decoding, also when there was no data (frames then stay null). Frames
	 * without durations last one tick each, and a loop longer than the sequence is cut to its
	 * length.
	 */
	void finish(int dummy) {
		if (frames == null) {
			return;
		}
		if (frameDurations == null || frameDurations.length != frames.length) {
			frameDurations = new int[frames.length];
			java.util.Arrays.fill(frameDurations, 1);
		}
		if (secondaryFrames != null && secondaryFrames.length != frames.length) {
			secondaryFrames = null;
		}
		if (loopFrames * 804774197 > frames.length || loopFrames * 804774197 < 0) {
			loopFrames = frames.length * 196225309;
		}
		int length = 0;
		for (int duration : frameDurations) {
			length += duration;
		}
		value = length * 503947325;
		entries = frameDurations;
		attachment = attributes != null ? new LabelMask(attributes) : null;
	}

	/** A sequence's labels that its channel owns when it is blended with another. */
	public static class LabelMask {
		/** Flags by label. */
		public final boolean[] data;

		LabelMask(boolean[] data) {
			this.data = data;
		}
	}

	/**
	 * Whether the frame sets of every frame, on both channels, are loaded. Each one not loaded yet
	 * is requested from the cache, so callers ask again on a later tick until this returns true.
	 */
	public boolean isReady(int dummy) {
		boolean ready = true;
		if (frames != null) {
			for (int frame : frames) {
				if (cache.getSpriteOrNull(frame >>> 16, 0) == null) {
					ready = false;
				}
			}
		}
		if (secondaryFrames != null) {
			for (int frame : secondaryFrames) {
				if (cache.getSpriteOrNull(frame >>> 16, 0) == null) {
					ready = false;
				}
			}
		}
		return ready;
	}
}
