package unnamed;

/**
 * The host the scripts' host calls go to (current): it keeps the three values the last call
 * handed it, in stack order, for the host side to read. A call the host refuses is an
 * ActionException, which stops the calling script (ScriptRunner.run).
 */
public class ScriptHost {

	static ScriptHost current = new ScriptHost();

	int first;
	int second;
	int third;
	/** How many calls the host has taken. */
	int calls;

	/** Takes the three values of one host call; refused (ActionException) once the host is closed. */
	void update(int first, int second, int third, int dummy) throws ActionException {
		if (this != current)
			throw new ActionException();
		this.first = first;
		this.second = second;
		this.third = third;
		this.calls++;
	}
}
