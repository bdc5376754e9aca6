package unnamed;

/**
 * The entry a running script's subject is linked to (ScriptStack.subject): link sets it, and the
 * linked-name op pushes its name, or an empty string while none is linked.
 */
final class LinkedSubject {

	private NamedEntry<?> linked;

	/** Links the subject to entry; null unlinks it. */
	void link(NamedEntry<?> entry) {
		this.linked = entry;
	}

	NamedEntry getLinked(int dummy) {
		return this.linked;
	}
}
