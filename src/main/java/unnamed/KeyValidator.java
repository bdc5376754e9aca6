package unnamed;

/** Runs a CacheKey check against this tick's key records, as OrdinalValue.canInteract does. */
public class KeyValidator {
	static boolean check(CacheKey key, Task2 state, int dummy) {
		return OrdinalValue.canInteract(key, state, (byte) dummy);
	}
}
