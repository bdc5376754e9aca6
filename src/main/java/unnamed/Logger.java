package unnamed;

/**
 * Another name for GameContext, the holder of the script-driven camera.
 */
public class Logger extends GameContext {
}
