/*
 * RegionRecord holds a region's coordinates, id, dirty flag and a ValueKind state that starts at
 * ZERO. The static methods beside it do not touch those fields: one reads a ScriptState from a
 * Buffer, several script ops push client or interface values onto a ScriptStack, and others set
 * shared state.
 */
package unnamed;

public class RegionRecord {
	int regionX;
	boolean dirty;
	int regionY;
	ValueKind state;
	int regionId;

	RegionRecord() {
		try {
			// The state is never null after construction; it starts at ZERO.
			this.state = ValueKind.ZERO;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.<init>(" + ')');
		}
	}

	/**
	 * Reads a variable-length id and resolves its frame from StackFrame.frames right away, so the
	 * record carries both.
	 */
	public static ScriptState readRecord(Buffer buffer, byte unusedArg) {
		try {
			ScriptState record = new ScriptState();
			record.id = -2061751247 * buffer.readVarInt(870549983);
			record.ref = StackFrame.frames.get(-1702908719 * record.id, (byte) 0);
			return record;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.y(" + ')');
		}
	}

	/**
	 * Booleans go onto the int stack as 1 or 0.
	 */
	static final void pushScriptToggle(ScriptStack stack, byte unusedArg) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.scriptToggle?1:0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.aqq(" + ')');
		}
	}

	static final void pushVisibilityFlag(ScriptStack stack, int unusedArg) {
		try {
			boolean enabled = PlayerData.interfaceManager.visibility.isEnabled(1532661914);
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = enabled?1:0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.atr(" + ')');
		}
	}

	static final void pushComponentWidth(ScriptStack stack, short unusedArg) {
		try {
			// Pops a component id and pushes that component's width in its place, so stack depth
			// is unchanged.
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(componentId);
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.width * 1081406103;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.rx(" + ')');
		}
	}

	/**
	 * The order is fixed here; callers that index into the array depend on it.
	 */
	static SizeMode[] getAllKinds(int unusedArg) {
		try {
			return new SizeMode[]{SizeMode.SIZE_FIT, SizeMode.SIZE_COMPACT, SizeMode.SIZE_GROW, SizeMode.SIZE_LARGE, SizeMode.DEFAULT, SizeMode.SIZE_HUGE, SizeMode.SIZE_AUTO, SizeMode.SIZE_TINY, SizeMode.SIZE_WIDE, SizeMode.SIZE_SHRINK, SizeMode.SIZE_STRETCH, SizeMode.SIZE_XLARGE, SizeMode.SIZE_ZERO, SizeMode.SIZE_BROAD, SizeMode.SIZE_NARROW, SizeMode.SIZE_FULL, SizeMode.SIZE_SMALL, SizeMode.SIZE_MEDIUM};
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.y(" + ')');
		}
	}

	static final void loadSound(int index, byte unusedArg) {
		try {
			// Does nothing unless the group is loaded for this index.
			if(!InterfaceRenderer.isLoadedFor(index, null, (byte) -12)) {
				return;
			}

			Clock2.refreshChildren(Component.groupCache[index].items, -1, (byte) 93);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.ls(" + ')');
		}
	}

	static final void pushBoundsExtent(ScriptStack stack, int unusedArg) {
		try {
			int nodeId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			SceneNode node = ClientConfig.findNode(nodeId);
			// Two values are pushed either way, 0 and 0 for a missing node, so later ops see the
			// same stack depth.
			if(node == null) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
			} else {
				// Width from right minus left, then height from bottom minus top.
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1584372189 * node.boundsRight - node.boundsLeft * 622490223;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1064617539 * node.boundsBottom - node.boundsTop * -571720939;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.ago(" + ')');
		}
	}

	static void setPlayerIndex(int index, byte unusedArg) {
		try {
			// ambient is set before the lock is woken, and the wake happens while holding the
			// lock.
			ModelCache2.ambient = index * 502616711;
			synchronized(ModelCache2.lock) {
				ModelCache2.lock.wake(660242394);
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "w.h(" + ')');
		}
	}
}
