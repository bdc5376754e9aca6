/*
 * Walks an ExperienceTable array front to back, and also holds client-script handlers and two
 * small predicates. The cursor index is stored multiplied by a constant. Each advance adds an
 * encoded step and returns the element one below the decoded new index, and each has-more check
 * compares the decoded index with the array length. Removal and replacement methods always throw
 * UnsupportedOperationException. The static handlers read a ScriptStack and forward to other parts
 * of the client.
 */
package unnamed;

import java.util.Iterator;

public class ObjectArrayIterator implements Iterator {

	/**
	 * The caller's own array, not a copy, so later changes to it show up during iteration.
	 */
	ExperienceTable[] elements;

	int index;

	static int sharedCounter;

	public static short[] tileColors;

	/**
	 * The same advance as next, but without the exception wrapper.
	 */
	public Object advanceElement() {
		return this.elements[(this.index += 1564362251) * 2111804835 - 1];
	}

	public boolean hasMoreElements() {
		return this.index * 2111804835 < this.elements.length;
	}

	@Override
	public Object next() {
		try {
			// Past the end the array access fails and the exception leaves through
			// ExceptionWrapper, so check hasNext first.
			return this.elements[(this.index += 1564362251) * 2111804835 - 1];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.next(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			throw new UnsupportedOperationException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.remove(" + ')');
		}
	}

	public boolean hasRemaining() {
		return this.index * 2111804835 < this.elements.length;
	}

	ObjectArrayIterator(ExperienceTable[] elements) {
		try {
			this.elements = elements;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.<init>(" + ')');
		}
	}

	public void insertElement() {
		throw new UnsupportedOperationException();
	}

	public Object nextElement() {
		return this.elements[(this.index += 1564362251) * 2111804835 - 1];
	}

	public void setElement() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		try {
			return this.index * 2111804835 < this.elements.length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.hasNext(" + ')');
		}
	}

	public void removeElement() {
		throw new UnsupportedOperationException();
	}

	/**
	 * True only for 0 and 2; 1 or 3, for example, gives false.
	 */
	public static boolean isWalkingMode(int mode, short unused) {
		try {
			return 0 == mode || 2 == mode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.k(" + ')');
		}
	}

	/** isWalkingMode under the name RangeState tests the selected option's value by. */
	public static boolean isValid(int mode, short unused) {
		return isWalkingMode(mode, unused);
	}

	static final void runScriptWidget(ScriptStack stack, int unused) {
		try {
			// flagBool picks the secondary frame over the primary one, and the chosen frame's
			// component and spec go to the script.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ScriptDispatcher2.invokeScript(frame.component, frame.spec, false, 0, stack, (byte) -24);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.gp(" + ')');
		}
	}

	static final void runWidgetEvent(ScriptStack stack, int unused) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			SettingHolderC.handleWidgetEvent(frame.component, frame.spec, stack, -1915185485);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.lb(" + ')');
		}
	}

	static final void pushLookupResult(ScriptStack stack, byte unused) {
		try {
			// One decrement of three push steps (3 × 213589497) releases three int slots, read in
			// order as definition id, entry id and argument.
			stack.stackPtr -= 640768491;
			int definitionId = stack.intStack[stack.stackPtr * -638249911];
			int entryId = stack.intStack[1 + -638249911 * stack.stackPtr];
			int argument = stack.intStack[2 + -638249911 * stack.stackPtr];
			ObjectDefinition definition = StackFrame.definitions.lookup(definitionId, (byte) 0);
			// A nonzero error code on the entry aborts with an empty-message exception before
			// anything is pushed, leaving the stack three slots lower.
			if (definition.getEntry(entryId, 385568861).errorCode * -70477081 != 0) {
				throw new RuntimeException("");
			}
			// The single push puts the result in the slot where the definition id was.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = definition.resolve(entryId, argument, -2029769620);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.afb(" + ')');
		}
	}

	static final void setDisplayMode(ScriptStack stack, int unused) {
		try {
			// Any nonzero popped int is stored as 1 and zero as 0, and this happens before
			// sendRequest runs.
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.inventoryMirror, stack.intStack[(stack.stackPtr -= 213589497) * -638249911] != 0 ? 1 : 0, -2125351250);
			TransformMode.sendRequest(115885235);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.aoc(" + ')');
		}
	}

	static final void pushSettingValue(ScriptStack stack, int unused) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.valueHolder.getValue((byte) -33);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.aqf(" + ')');
		}
	}

	static final void sendNamedMessage(ScriptStack stack, byte unused) {
		try {
			int target = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Twice the single-object step that popStackFrame uses, so two strings are popped; the
			// stack stays popped even when the length checks return early.
			stack.localPtr -= -338706742;
			String first = (String) stack.objStack[-1728759187 * stack.localPtr];
			String second = (String) stack.objStack[1 + stack.localPtr * -1728759187];
			// Each string is checked on its own, and one over 500 characters drops the message
			// silently; exactly 500 is still sent.
			if (first.length() > 500) {
				return;
			}
			if (second.length() > 500) {
				return;
			}
			EntityType.sendMessageTo(target, first, second, -867550790);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.avv(" + ')');
		}
	}

	static final void popStackFrame(ScriptStack stack, int unused) {
		try {
			// Drops one object slot without reading it, the same step sendStringPacket uses to pop
			// its string.
			stack.localPtr -= -169353371;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.ad(" + ')');
		}
	}

	static boolean isLocationAllowed(Loadable loadable, int unused) {
		try {
			LocDefinition location = client.locSource.getSection(721905473).getEntry(loadable.getSize((byte) -10), (byte) -21);
			// A definition with no map scene (-1) allows the location without any table lookup.
			if (-1 == location.mapSceneId * 1903848849) {
				return true;
			}
			MapScene host = WideIntCounter.sharedTable.lookup(location.mapSceneId * 1903848849, 1437825152);
			// A sprite id of -1 also allows the location. Only otherwise does isLoaded decide.
			if (host.spriteId * 1584087437 == -1) {
				return true;
			}
			return host.isLoaded(-1528160130);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "um.x(" + ')');
		}
	}
}
