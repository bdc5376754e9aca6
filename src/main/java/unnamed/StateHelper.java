package unnamed;

/**
 * The display-setting op's apply step: the settings it sets (emoteTable, the pointerMap flag) reach
 * the subsystems through ThreadedStreamBuffer.applyInputModifiers, as GraphicsSettings.apply does.
 */
public class StateHelper {

	/** Hands the changed settings to every subsystem (ThreadedStreamBuffer.applyInputModifiers). */
	static void applySettings(int dummy) {
		ThreadedStreamBuffer.applyInputModifiers(dummy);
	}
}
