/*
 * Holds two ToggleState constants built from 1 and 0, plus static handlers that read from or write
 * to a ScriptStack. Push handlers advance stackPtr first and write one slot below the new top; pop
 * handlers move it back and read the slot they land on. The three dispatch methods take the
 * secondary frame when flagBool is set and the primary frame otherwise, and pass its component and
 * spec on.
 */
package unnamed;

public class ToggleState {

	final int value;
	public final static ToggleState ENABLED = new ToggleState(1);
	final static ToggleState DISABLED = new ToggleState(0);

	ToggleState(int value) {
		try {
			this.value = value * 147942935;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.<init>(" + ')');
		}
	}

	static final void pushZero(ScriptStack stack, byte unused) {
		try {
			// Pushes 0 into the newly reserved top slot.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.agw(" + ')');
		}
	}

	static final void pushDefault(ScriptStack stack, int unused) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.activePanel.getValue(-1230294406);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.aps(" + ')');
		}
	}

	static final void dispatchWidgetA(ScriptStack stack, byte unused) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ComponentScripts.applyScriptOp(frame.component, frame.spec, stack, -1969924510);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.me(" + ')');
		}
	}

	public static final void throttleClient(int unused) {
		try {
			// easeApplied makes this one-shot: later calls return at once while the flag stays
			// set. For example, 16 becomes 20 once and then stays there.
			if(client.easeApplied) return;
			// Moves the level halfway toward 24
			client.easedLevel += (24.0F - client.easedLevel) / 2.0F;
			client.levelChanged = true;
			client.easeApplied = true;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.hl(" + ')');
		}
	}

	static final void dispatchWidgetB(ScriptStack stack, byte unused) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ClientFlags.applyComponentOp(frame.component, frame.spec, stack, 2100770787);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.ma(" + ')');
		}
	}

	static final void runScript(ScriptStack stack, int unused) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ClientSession.runScriptOp(frame.component, frame.spec, stack, (byte) 0);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.fv(" + ')');
		}
	}

	static final void updateObjectState(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Nothing changes when the popped value matches the current stored id. Otherwise, -1
			// drops ownerDef and any other value plays on the existing or a new OwnerDefinition.
			// After that the id is stored scaled and the component is refreshed.
			if(value != -382372137 * component.modelExtraId) {
				if(-1 != value) {
					if(component.ownerDef == null) component.ownerDef = new OwnerDefinition();
					component.ownerDef.play(value, -702470959);
				} else component.ownerDef = null;
				component.modelExtraId = 2135416039 * value;
				NetworkWriter.refreshComponent(component, -2133849733);
			}
			// Runs on every call, whether or not the id changed: when the shape key is -1 and the
			// spec was not copied, an effect plays for the component id.
			if(component.shapeKey * 413723477 == -1 && !spec.copied) Effect.play(987248831 * component.componentId, (byte) 54);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ot.dv(" + ')');
		}
	}
}
