package unnamed;

/**
 * What the client option op (ComponentFactory.loadClientFlag) does once it turns client.optionFlag
 * on: like the other ops that change an option, it saves the preferences (TransformMode.sendRequest),
 * the one step those ops share; turning it off changes nothing saved.
 */
public class FlagActions {

	/** Saves the preferences now that the option is on (TransformMode.sendRequest). */
	static void activate(int dummy) {
		TransformMode.sendRequest(dummy);
	}
}
