package unnamed;

/**
 * One voice of a SoundMixer2 bank. voiceCount sizes the mixer's per-voice level arrays, which
 * cover both banks of eight; slotCount sizes its table of sample slots.
 */
public class MixerVoice {

	static final int voiceCount = 16;
	static final int slotCount = 64;
	final AudioContext context;

	MixerVoice(AudioContext context) {
		this.context = context;
	}
}
