package unnamed;

/**
 * The player of the sounds of a ViewBase.
 */
public class SoundPlayer {
}
