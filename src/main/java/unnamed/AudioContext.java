package unnamed;

/**
 * The context a SoundMixer2 and its voices and buffer are built for.
 */
public class AudioContext {
}
