/*
 * Holds the state of an audio mixer: cursors, gain and envelope values, filter matrices, two banks
 * of eight voices, and a MixerBuffer built over the AudioContext. The constructor sets defaults
 * and allocates every array, and three methods replace mixerBuffer with a new one over the same
 * context. The class also carries static helpers that work on client state: a script stack
 * operation, an ordered insert into per-tile entry lists, a bit-level decoder for the npc index
 * list, and the return from a script call frame.
 */
package unnamed;

public class SoundMixer2 {

	int[] sampleBuffer;

	Runnable completionTask;

	static final float maxColorValue = 255.0F;

	boolean enabled;

	float decayFactor;

	float retainFactor;

	int writeCursor;

	int readCursor;

	boolean paused;

	int loopStart;

	int loopEnd;

	MixerVoice[] primaryVoices;

	Matrix lowPassState;

	MixerVoice[] secondaryVoices;

	MixerBuffer mixerBuffer;

	Matrix reverbState;

	float[] prevLevels;

	Matrix highPassState;

	float[] levels;

	AudioContext context;

	float[] smoothedLevels;

	int[] channelIds;

	float[] targetLevels;

	float[] outputBuffer;

	int[] pitchShift;

	int[] volumeSteps;

	int[] sampleHistory;

	int[] sampleTimes;

	boolean active;

	float gainA;

	float gainB;

	float gainC;

	float gainD;

	float masterGain;

	Matrix echoState;

	float echoFeedback;

	Matrix delayState;

	int[] delayTaps;

	float wetLevel;

	float[] panValues;

	float[] envelopeA;

	float[] envelopeB;

	float[] envelopeC;

	int streamCount;

	float[] envelopeD;

	float[] envelopeE;

	/**
	 * Replaces mixerBuffer with a new MixerBuffer over the current context, dropping the old one,
	 * as recreateMixerBuffer and resetMixerBuffer also do.
	 */
	void createMixerBuffer(int i) {
		try {
			mixerBuffer = new MixerBuffer(context, this);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.y(" + ')');
		}
	}

	void recreateMixerBuffer() {
		mixerBuffer = new MixerBuffer(context, this);
	}

	void setCompletionTaskWithFlag(Runnable task, short i) {
		try {
			this.completionTask = task;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.s(" + ')');
		}
	}

	void resetMixerBuffer() {
		mixerBuffer = new MixerBuffer(context, this);
	}

	SoundMixer2(AudioContext context) {
		try {
			decayFactor = 0.85F;
			// retainFactor is computed from decayFactor, so the two add up to 1: 1.0 - 0.85 gives
			// 0.15, within float rounding.
			retainFactor = 1.0F - decayFactor;
			writeCursor = 0;
			readCursor = 0;
			paused = false;
			loopStart = 0;
			loopEnd = 0;
			active = true;
			lowPassState = new Matrix();
			delayState = new Matrix();
			reverbState = new Matrix();
			echoState = new Matrix();
			highPassState = new Matrix();
			// These five arrays have one entry for each of MixerVoice.voiceCount, independent of
			// the eight voices per bank allocated below.
			channelIds = new int[MixerVoice.voiceCount];
			levels = new float[MixerVoice.voiceCount];
			smoothedLevels = new float[MixerVoice.voiceCount];
			prevLevels = new float[MixerVoice.voiceCount];
			targetLevels = new float[MixerVoice.voiceCount];
			delayTaps = new int[8];
			pitchShift = new int[8];
			volumeSteps = new int[8];
			sampleHistory = new int[10000];
			sampleTimes = new int[10000];
			masterGain = 1.0F;
			wetLevel = 0.0F;
			echoFeedback = 1.0F;
			panValues = new float[2];
			primaryVoices = new MixerVoice[8];
			secondaryVoices = new MixerVoice[8];
			envelopeA = new float[64];
			envelopeB = new float[64];
			envelopeD = new float[64];
			outputBuffer = new float[64];
			envelopeC = new float[64];
			envelopeE = new float[3];
			// context must be stored before the voices are built, because they are given
			// this.context rather than the parameter. MixerBuffer receives this while the voices
			// and sampleBuffer are still unset.
			this.context = context;
			mixerBuffer = new MixerBuffer(context, this);
			for (int i = 0; i < 8; i++) {
				primaryVoices[i] = new MixerVoice(this.context);
				secondaryVoices[i] = new MixerVoice(this.context);
			}
			sampleBuffer = new int[MixerVoice.slotCount];
			// Every sampleBuffer slot starts at -1 rather than the default 0.
			for (int i = 0; i < MixerVoice.slotCount; i++)
				sampleBuffer[i] = -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.<init>(" + ')');
		}
	}

	void setCompletionTask(Runnable runnable) {
		completionTask = runnable;
	}

	static final void applyMathOpcode(ScriptStack state, byte i) {
		try {
			// Pops one value and pushes what cacheRef resolves it to, so the stack depth is
			// unchanged.
			int value = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = ScriptConstants.cacheRef
					.resolve(value, -1017639604);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.ul(" + ')');
		}
	}

	// Keeps the entries of a tile ordered by descending weight.
	static void insertSortedEntry(int plane, int lowCoord, int highCoord,
			IndexedValue node, int unused) {
		try {
			// The key uses the packed position layout: plane from bit 28, highCoord in bits 14-27
			// and lowCoord in bits 0-13, computed as an int and then widened.
			long l = plane << 28 | highCoord << 14 | lowCoord;
			FlagTestA fta = ((FlagTestA) client.tileEntries.findNode(l));
			if (null == fta) {
				fta = new FlagTestA();
				client.tileEntries.addNode(fta, l);
				fta.cache.append(node, (byte) -35);
			} else {
				// An entry's weight is its definition's rotation value, multiplied by one plus the
				// entry's priority when renderMode is 1.
				ComponentDef config = DefinitionCache.itemDefinitions.get(
						-1933387767 * node.index, 1126639530);
				int priority = -152848825 * config.rotation;
				if (1 == -225070943 * config.renderMode)
					priority *= 1 + -688398815 * node.priority;
				for (IndexedValue node2 = (IndexedValue) fta.cache
						.first(-1808167976); node2 != null; node2 = (IndexedValue) fta.cache
						.next(425958103)) {
					ComponentDef config2 = DefinitionCache.itemDefinitions
							.get(-1933387767 * node2.index, -759292017);
					int priority2 = -152848825 * config2.rotation;
					if (1 == -225070943 * config2.renderMode)
						priority2 *= 1 + -688398815 * node2.priority;
					// The new entry goes before the first entry with a strictly lower weight, so
					// it lands after any equal weights. With weights 50 and 20, a new 30 goes
					// between them, and a new 10 is appended.
					if (priority > priority2) {
						NodeSorter.insertBefore(node, node2, 2126955596);
						return;
					}
				}
				fta.cache.append(node, (byte) -36);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.jg(" + ')');
		}
	}

	static final void decodeLocalPlayerUpdates(int i) {
		try {
			BitBuffer buffer = client.connection.inBuffer;
			buffer.markPosition(-364136326);
			int count = buffer.readBits(8, (byte) 104);
			// Entries beyond the received count are dropped
			if (count < client.npcCount * 988537103) {
				// Indices from count up to the old npcCount are appended to removedNpcs.
				for (int n = count; (n < client.npcCount * 988537103); n++)
					client.removedNpcs[(client.removedNpcCount += 133907947) * 472365763
							- 1] = client.npcIndices[n];
			}
			// A received count above the current npcCount is rejected with a RuntimeException.
			if (count > client.npcCount * 988537103)
				throw new RuntimeException();
			// npcIndices is rebuilt in place from the start. The write for entry n lands at a
			// position no greater than n, so each index is read before it can be overwritten.
			client.npcCount = 0;
			for (int n = 0; n < count; n++) {
				int index = client.npcIndices[n];
				Npc npc = (Npc) ((CacheNode) client.npcTable
						.findNode(index)).value;
				// One bit of 0 keeps the entry unchanged. Otherwise two bits select 0 (kept and
				// flagged for update), 1 (one walk step from a 3-bit direction), 2 (two run steps
				// or one single run step) or 3 (removed and not kept). Types 1 and 2 end with one
				// bit that flags an update.
				if (0 == buffer.readBits(1, (byte) 26)) {
					client.npcIndices[(client.npcCount -= 1095569937) * 988537103 - 1] = index;
					npc.lastUpdateCycle = client.updateCycle * -1580254797;
				} else {
					int moveType = buffer.readBits(2, (byte) 57);
					if (0 == moveType) {
						client.npcIndices[(client.npcCount -= 1095569937) * 988537103 - 1] = index;
						npc.lastUpdateCycle = (client.updateCycle
								* -1580254797);
						client.pendingUpdates[(client.pendingUpdateCount += 664507167) * -306042657
								- 1] = index;
					} else if (1 == moveType) {
						client.npcIndices[(client.npcCount -= 1095569937) * 988537103 - 1] = index;
						npc.lastUpdateCycle = (client.updateCycle
								* -1580254797);
						npc
								.stepByDirection(
										LoginScreen
												.resolveEnum(
														WalkDirectionTable
																.byCode((byte) 10),
														buffer
																.readBits(
																		3,
																		(byte) 96),
														1569578107), Constants3.WALK.id,
										2132331543);
						if (1 == buffer.readBits(1, (byte) 99))
							client.pendingUpdates[(client.pendingUpdateCount += 664507167) * -306042657
									- 1] = index;
					} else if (moveType == 2) {
						client.npcIndices[(client.npcCount -= 1095569937) * 988537103 - 1] = index;
						npc.lastUpdateCycle = (client.updateCycle
								* -1580254797);
						if (buffer.readBits(1, (byte) 92) == 1) {
							npc.stepByDirection(LoginScreen
									.resolveEnum(WalkDirectionTable
											.byCode((byte) 49), buffer
											.readBits(3, (byte) 77), 1835234472), Constants3.RUN.id, -933331402);
							npc.stepByDirection(LoginScreen
									.resolveEnum(WalkDirectionTable
											.byCode((byte) 80), buffer
											.readBits(3, (byte) 21), 843892351), Constants3.RUN.id, 1960326715);
						} else
							npc.stepByDirection(LoginScreen
									.resolveEnum(WalkDirectionTable
											.byCode((byte) 14), buffer
											.readBits(3, (byte) 19), 1443174553), Constants3.RUN_SINGLE.id, -1287646858);
						if (1 == buffer.readBits(1, (byte) 87))
							client.pendingUpdates[(client.pendingUpdateCount += 664507167) * -306042657
									- 1] = index;
					} else if (moveType == 3)
						client.removedNpcs[(client.removedNpcCount += 133907947) * 472365763
								- 1] = index;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.ky(" + ')');
		}
	}

	static final void popFrameState(ScriptStack state, int i) {
		try {
			// With no active call frame there is nothing to restore, and the state is left as it
			// is.
			if (-171049251 * state.callDepth == 0)
				return;
			VmOperations frame = (state.intStacks[(state.callDepth -= -1253324427)
					* -171049251]);
			// streamRef must be restored first, because blockStack and auxIntStack are read from
			// it.
			state.streamRef = frame.owner;
			state.blockStack = state.streamRef.typeTable;
			state.auxIntStack = state.streamRef.valueInts;
			state.frameSeed = 1100116131 * frame.cursor;
			state.intLocals = frame.intValues;
			state.objectLocals = frame.objectValues;
			state.longStack = frame.longValues;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ay.aw(" + ')');
		}
	}
}
