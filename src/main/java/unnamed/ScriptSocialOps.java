package unnamed;

/**
 * Script instructions on the friends list.
 */
public final class ScriptSocialOps {

	/**
	 * Pops a name and removes it from the friends list, telling the server; friend add is
	 * ModelSprite.runFunction, the instruction before this one.
	 */
	static final void removeFriend(ScriptStack stack, int dummy) {
		String name = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		OrdinalValue.removeByName(name, 0);
	}


	private ScriptSocialOps() {
	}
}
