package unnamed;

/**
 * The target mode a component started (a spell or item to use on something): the component's id
 * (read componentId * 1646341575) and the cursor its menu entries carry (read sourceId *
 * -891488925, as MessageLog.targetCursor).
 */
public class TargetState {

	static int componentId;

	static int sourceId;
}
