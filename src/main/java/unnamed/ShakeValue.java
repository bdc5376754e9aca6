package unnamed;

/**
 * One flash or pulse timer of FlagSet: the ticks left in the current round (read as
 * ticks * -1323453823) and the rounds left (read as count * 1228617337).
 */
public class ShakeValue {
	int ticks;
	int count;
}
