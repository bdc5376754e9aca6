package unnamed;

/**
 * A message queued by a script to fire at a later game cycle. The int fields are kept encoded
 * (set as value times the multiplier the queueing code uses).
 */
public class QueuedMessage extends Resource {

	int type;
	int value;
	int group;
	int slot;
	int count;
	int triggerCycle;
	String text;
}
