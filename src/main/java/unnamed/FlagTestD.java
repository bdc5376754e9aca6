package unnamed;
/**
 * The NPC test of the menu entry type checks (the fourth of FlagTestA to FlagTestD): matches is
 * PlayMode.isPlayAction, the codes the menu builder gives NPC entries.
 */
public class FlagTestD {
	static boolean matches(int code, int dummy) {
		return PlayMode.isPlayAction(code, dummy);
	}
}
