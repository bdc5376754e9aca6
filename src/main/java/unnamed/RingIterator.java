/*
 * Walks an EntryRegistry's ring backward: it starts from the node before the sentinel and follows
 * prev links, so nodes come out from last to first. cursor is the next node to hand out and
 * lastReturned the node a removal may unlink. The methods that take an EntryRegistry all repoint
 * owner, move cursor to the tail and clear lastReturned, so one instance can be reused across
 * registries. Once the walk passes the sentinel, next returns null and clears cursor. The class
 * also carries static script helpers that push values onto a ScriptStack, plus small cache actions
 * keyed by id.
 */
package unnamed;

import java.util.Iterator;

public class RingIterator implements Iterator {

	EntryRegistry owner;

	/**
	 * Next node to hand out; it equals owner.sentinel once every node has been passed.
	 */
	LinkedNode2 cursor;

	/**
	 * Null until next or an advance method hands out a node; the removal methods clear it again.
	 */
	LinkedNode2 lastReturned = null;

	public void reset(EntryRegistry owner) {
		this.owner = owner;
		cursor = this.owner.sentinel.prev;
		lastReturned = null;
	}

	/**
	 * Restarts at the tail and returns it, or null when the registry is empty, because
	 * sentinel.prev is then the sentinel itself.
	 */
	public LinkedNode2 nextNode() {
		rewind(1119413858);
		return (LinkedNode2) next();
	}

	public void removeCurrentNode() {
		if (lastReturned == null) {
			throw new IllegalStateException();
		} else {
			// Clearing lastReturned after unlinking means a second removal without another next
			// throws IllegalStateException.
			lastReturned.unlinkIfLinked((byte) 77);
			lastReturned = null;
		}
	}

	public void attachAndReset(EntryRegistry owner, byte unused) {
		try {
			this.owner = owner;
			cursor = this.owner.sentinel.prev;
			lastReturned = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.n(" + ')');
		}
	}

	@Override
	public Object next() {
		try {
			LinkedNode2 node = cursor;
			if (node == owner.sentinel) {
				node = null;
				cursor = null;
			} else {
				// Steps toward the front: with nodes A,B,C successive calls return C, then B, then
				// A, then null.
				cursor = node.prev;
			}
			lastReturned = node;
			return node;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.next(" + ')');
		}
	}

	/**
	 * Keeps the current owner and only moves cursor back to the tail.
	 */
	void rewind(int unused) {
		try {
			cursor = owner.sentinel.prev;
			lastReturned = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.m(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			if (lastReturned == null) {
				throw new IllegalStateException();
			} else {
				lastReturned.unlinkIfLinked((byte) -18);
				lastReturned = null;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.remove(" + ')');
		}
	}

	public RingIterator(EntryRegistry owner) {
		try {
			lastReturned = null;
			this.owner = owner;
			cursor = this.owner.sentinel.prev;
			lastReturned = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.<init>(" + ')');
		}
	}

	/** Attaches to owner and restarts at its tail, as attachAndReset does. */
	public void rewind(EntryRegistry owner, int unused) {
		attachAndReset(owner, (byte) unused);
	}

	/** Restarts at the tail and returns the tail node, as nextNodeB does. */
	public LinkedNode2 first(int unused) {
		return nextNodeB((byte) unused);
	}

	public LinkedNode2 firstNode(int unused) {
		return nextNodeB((byte) unused);
	}

	public boolean hasMore() {
		return cursor != owner.sentinel;
	}

	/**
	 * Unlike nextNode, this wraps any RuntimeException with ExceptionWrapper; the node returned is
	 * the same.
	 */
	public LinkedNode2 nextNodeB(byte unused) {
		try {
			rewind(612000973);
			return (LinkedNode2) next();
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.w(" + ')');
		}
	}
	
	/**
	 * Same backward stepping as next, without the exception wrapping.
	 */
	public Object advance() {
		LinkedNode2 node = cursor;
		if (node == owner.sentinel) {
			node = null;
			cursor = null;
		} else {
			cursor = node.prev;
		}
		lastReturned = node;
		return node;
	}
	
	public void deleteCurrent() {
		if (lastReturned == null) {
			throw new IllegalStateException();
		} else {
			lastReturned.unlinkIfLinked((byte) -2);
			lastReturned = null;
		}
	}

	public void unlinkCurrent() {
		if (lastReturned == null) {
			throw new IllegalStateException();
		} else {
			lastReturned.unlinkIfLinked((byte) 32);
			lastReturned = null;
		}
	}
	
	public boolean hasRemaining() {
		return cursor != owner.sentinel;
	}
	
	public void rebind(EntryRegistry owner) {
		this.owner = owner;
		cursor = this.owner.sentinel.prev;
		lastReturned = null;
	}

	public void restart(EntryRegistry owner) {
		this.owner = owner;
		cursor = this.owner.sentinel.prev;
		lastReturned = null;
	}

	public void rewindTo(EntryRegistry owner) {
		this.owner = owner;
		cursor = this.owner.sentinel.prev;
		lastReturned = null;
	}

	@Override
	public boolean hasNext() {
		try {
			return cursor != owner.sentinel;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.hasNext(" + ')');
		}
	}

	public void attachTo(EntryRegistry owner) {
		this.owner = owner;
		cursor = this.owner.sentinel.prev;
		lastReturned = null;
	}

	public Object advanceNode() {
		LinkedNode2 node = cursor;
		if (node == owner.sentinel) {
			node = null;
			cursor = null;
		} else {
			cursor = node.prev;
		}
		lastReturned = node;
		return node;
	}

	public LinkedNode2 nextNodeC() {
		rewind(-1018153162);
		return (LinkedNode2) next();
	}

	// Pushes the overall progress of the active entries as a percentage.
	static final void writePercent(ScriptStack stack, int unused) {
		try {
			int total = 0;
			int progress = 0;

			// Null slots and entries whose isActive is false add nothing to either sum.
			for(int i = 0; i < DefaultMaterial.entries.length; ++i) {
				if(null != DefaultMaterial.entries[i]
						&& DefaultMaterial.entries[i].isActive(-2009076104)) {
					total += DefaultMaterial.entries[i].getTotal((byte) -10);
					progress += DefaultMaterial.entries[i].getProgress((byte) 63);
				}
			}

			// Integer division truncates, so progress 2 of total 3 pushes 66; a total of 0 pushes
			// 0 instead of dividing.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = total == 0 ? 0
					: progress * 100 / total;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.awm(" + ')');
		}
	}

	static final void pushObjectType(ScriptStack stack, int unused) {
	      try {
	          // Pops an id and pushes one int. The map icon index is pushed when the definition
	          // has an ambient sound; otherwise the current highlight colour if it is
	          // interactable, or else the default colour. The id needs to resolve to a definition,
	          // since its fields are read directly.
	          int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
	          ComponentDef definition = DefinitionCache.itemDefinitions.get(id, -919513301);
	          int value;
	          if(definition.hasAmbientSound) {
	              value = -1290701207 * definition.mapIconIndex;
	          } else if(definition.interactable) {
	              value = StatTable.current.highlightColor * 1913959113;
	          } else {
	              value = StatTable.current.defaultColor * 1043106723;
	          }

	          stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = value;
	      } catch (RuntimeException exception) {
	          throw ExceptionWrapper.wrapException(exception, "xt.aem(" + ')');
	      }
	  }
	
	static void initLoginState(int unused) {
		try {
			// Replaces ModelCache.sharedFactory with a new NetEvent built from a FontType lookup
			// and the current menu selection; the remaining arguments are fixed.
			ModelCache.sharedFactory = new NetEvent(FontType.current.lookup(Constants2.collator,
					-25515507), "", -596182349 * client.menuSelection, 1006, -1, 0L, 0,
					0, true, false, 0L, true);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.o(" + ')');
		}
	}

	static void sendPacket(int id, int amount, int unused) {
		try {
			// Fetches the cached object for 12 and id, resets its state, then stores amount
			// multiplied by a constant; the reset comes first so the new amount is not
			// overwritten.
			CachedObject cached = CacheLocation.getCached(12, id);
			cached.resetState(-1493772543);
			cached.amount = amount * 1859161137;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.ay(" + ')');
		}
	}

	public static void queueMessage(int id, int unused) {
		try {
			// Fetches the cached object for 22 and id and asks it to recycle after a delay.
			CacheLocation.getCached(22, id).recycleAfterDelay((byte) 124);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "xt.af(" + ')');
		}
	}

	/** The set-sprite packet under this name: ComponentSprites.setSprite. */
	static void setComponentSprite(int hash, int sprite, int dummy) {
		ComponentSprites.setSprite(hash, sprite, dummy);
	}
}
