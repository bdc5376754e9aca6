package unnamed;

/**
 * The output buffer of a SoundMixer2, built from the mixer's context.
 */
public class MixerBuffer {

	final AudioContext context;
	final SoundMixer2 mixer;

	MixerBuffer(AudioContext context, SoundMixer2 mixer) {
		this.context = context;
		this.mixer = mixer;
	}
}
