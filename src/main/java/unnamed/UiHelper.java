package unnamed;

/**
 * The one-int send op (ItemKey.runPopOp) under its name: the value a script hands over for an
 * interface's input goes to the server as StackOps.sendInterfaceKey sends it (only while logged in).
 */
public class UiHelper {

	/** Sends value in an interface input packet (StackOps.sendInterfaceKey). */
	static void process(int value, int dummy) {
		StackOps.sendInterfaceKey(value, dummy);
	}
}
