/*
 * Declares an abstract Resource that holds a Timed owner and an int index, and leaves every status
 * and value getter for subclasses to supply.
 */
package unnamed;

public abstract class AbstractQuery extends Resource {
	final Timed owner;
	final int index;

	abstract boolean isReady();

	AbstractQuery(Timed owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	abstract boolean isFinished();

	abstract Object getValue();

	abstract Object getResult();

	abstract Object getKey();

	abstract boolean isCancelled();

	abstract boolean isRunning();

	abstract boolean isComplete();

	abstract Object getSource();
}
