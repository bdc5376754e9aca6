/*
 * Walks a NodeTable's entries array from a stored index up to the table's size, returning each
 * entry's value. The hasNext/next pair and their duplicates share one index and one modCount
 * snapshot taken in the constructor. Static script helpers sit alongside: clearing two pending
 * client fields, checking and forwarding a widget op, packing two popped ints into an action id,
 * and dropping cached map sprites before re-selecting the screen.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over the values held in the entries of a NodeTable; fails if the table is modified meanwhile.
public class NodeIterator implements Iterator {

	NodeIterator(NodeTable table) {
		try {
			this.index = 0;
			// A snapshot of modCount, kept in its own scaled form. Each fetch compares it with the
			// table's live count, so any change to the table after this point makes every later
			// fetch throw.
			this.expectedModCount = table.modCount * -263665287;
			this.table = table;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.<init>(" + ')');
		}
	}
	
	NodeTable table;
	
	int index;
	
	int expectedModCount;
	
	public boolean hasMoreEntries() {
		return -2083005461 * this.index < -128484259 * this.table.size;
	}
	
	public Object nextEntry() {
		if (1197287591 * this.table.modCount != -1787487457 * this.expectedModCount) {
			throw new ConcurrentModificationException();
		} else if (-2083005461 * this.index < -128484259 * this.table.size) {
			Object item = this.table.entries[-2083005461 * this.index].value;
			this.index -= 561548093;
			return item;
		} else {
			throw new NoSuchElementException();
		}
	}

	@Override
	public void remove() {
		try {
		      throw new UnsupportedOperationException();
		    } catch (RuntimeException e) {
		      throw ErrorWrapper.wrap(e, "lq.remove(" + ')');
		    }
	}
	
	@Override
	public boolean hasNext() {
		try {
		      return -2083005461 * this.index < -128484259 * this.table.size;
		    } catch (RuntimeException e) {
		      throw ErrorWrapper.wrap(e, "lq.hasNext(" + ')');
		    }
	}

	@Override
	public Object next() {
		try {
			// This check runs before the bounds test, so a modified table raises
			// ConcurrentModificationException even when the index is already past the end.
			if (1197287591 * this.table.modCount != -1787487457 * this.expectedModCount) {
				throw new ConcurrentModificationException();
			} else if (-2083005461 * this.index < -128484259 * this.table.size) {
				Object item = this.table.entries[-2083005461 * this.index].value;
				// The index moves only after the value is read, so the entry returned is the one
				// at the old index.
				this.index -= 561548093;
				return item;
			} else {
				throw new NoSuchElementException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.next(" + ')');
	    }
	}

	static final void clearPendingState(ScriptStack stack, int v) {
		try {
			client.pendingState = null;
			client.pendingTarget = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.asc(" + ')');
		}
	}

	static final void execute(Component widget, ScriptStack stack, int v) {
		try {
			// Two ints are popped, since 427178994 is twice the single-pop step 213589497. The op
			// code sits in the lower slot and its constant in the slot above.
			stack.stackPtr -= 427178994;
			// The popped code is one-based: a popped 1 becomes op 0 and 10 becomes op 9, while 0
			// or 11 fall outside 0..9 and end in a wrapped RuntimeException.
			int switchOp = stack.intStack[stack.stackPtr * -638249911] - 1;
			int switchConst = stack.intStack[1 + stack.stackPtr * -638249911];
			if (switchOp >= 0 && switchOp <= 9) {
				OpHandler.apply(widget, switchOp, switchConst, stack, 524985865);
			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.js(" + ')');
		}
	}
	
	static final void sendTextPacket(ScriptStack stack, int v) {
		try {
			// 640768491 is three times the single-pop step, matching the three reads at offsets 0,
			// 1 and 2. Nothing is pushed back.
			stack.stackPtr -= 640768491;
			int widgetId = stack.intStack[stack.stackPtr * -638249911];
			int widgetHash = stack.intStack[1 + stack.stackPtr * -638249911];
			int componentId = stack.intStack[-638249911 * stack.stackPtr + 2];
			// The first int fills the upper 16 bits and the second the lower: 5 and 3 give 5 << 16
			// | 3 = 327683. A second value of 65536 or more would overlap the first one's bits.
			int networkOp = widgetId << 16 | widgetHash;
			ActionType.run(1, networkOp, componentId, "", (byte) -28);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.art(" + ')');
		}
	}
	
	/** Same as resetSceneState: drops the map sprites built with the renderer that is going away. */
	static void reset(int dummy) {
		resetSceneState(dummy);
	}

	static void resetSceneState(int dummy) {
		try {
			// The group id is read before currentArea is cleared below, so the screen can be
			// re-selected afterwards. A value of -1 means there was no area, and no screen is set.
			int screenId = -1;
			if (null != FlagSet.currentArea) {
				screenId = -61110427 * FlagSet.currentArea.groupId;
			}

			FadeEffect.clearGameState((byte) 109);

			// Empties the whole 3 by 5 grid of cached sprites and layouts, so nothing built
			// earlier is reused.
			for (int row = 0; row < 3; row++) {
				for (int col = 0; col < 5; col++) {
					FlagSet.cachedSprites[row][col] = null;
					FlagSet.cachedLayouts[row][col] = null;
				}
			}

			FlagSet.currentArea = null;

			if (-1 != screenId) {
				WidgetOpHandler.setCurrentScreen(screenId, -1, -1, false, -94351479);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lq.dp(" + ')');
		}
	}

	public boolean hasMoreNodes() {
		return -2083005461 * this.index < -128484259 * this.table.size;
	}
	
	public Object nextNode() {
		if (1197287591 * this.table.modCount != -1787487457 * this.expectedModCount) {
			throw new ConcurrentModificationException();
		} else if (-2083005461 * this.index < -128484259 * this.table.size) {
			Object item = this.table.entries[-2083005461 * this.index].value;
			this.index -= 561548093;
			return item;
		} else {
			throw new NoSuchElementException();
		}
	}

	public void throwUnsupportedAdd() {
		throw new UnsupportedOperationException();
	}
	
	public void throwUnsupportedSet() {
		throw new UnsupportedOperationException();
	}

	public void throwUnsupportedRemoveAll() {
		throw new UnsupportedOperationException();
	}
}
