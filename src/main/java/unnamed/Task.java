/*
 * Task pairs a TaskKind with a payload for RequestWorker's list; static script-stack ops that read
 * a component, the clock or an item definition sit alongside.
 */
package unnamed;

public class Task {
	Object payload;

	TaskKind kind;

	public static Widget sharedCache;

	/**
	 * The kind decides how dispatchJob handles the task; payload is not read in this class.
	 */
	public Task(TaskKind kind, Object payload) {
		try {
			this.kind = kind;
			this.payload = payload;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "px.<init>(" + ')');
		}
	}

	static final void executeScriptLookupOp(ScriptStack state, int dummy) {
		try {
			int packedId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// The full packed id goes to getDef while packedId >> 16 picks the group; for example
			// 327683 (5 * 65536 + 3) gives group 5.
			ScriptHelper.applyCount(Component.getDef(packedId), Component.groupCache[packedId >> 16], state, 2141845121);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "px.ju(" + ')');
		}
	}

	static final void pushClockValue(ScriptStack state, byte dummy) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = TimeSource.instance.clock.currentTime(-2143893899);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "px.apb(" + ')');
		}
	}

	static final void pushObjectId(ScriptStack state, int dummy) {
		try {
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ComponentDef definition = DefinitionCache.itemDefinitions.get(id, -1426648909);
			// When transformVarpA reads as -1 and the template is non-negative, the template id is
			// pushed instead of the id; for example id 10 with template 4 pushes 4, and with
			// template -1 pushes 10.
			if(-1452733115 * definition.transformVarpA == -1 && definition.transformTemplateA * 1755950779 >= 0) {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = definition.transformTemplateA * 1755950779;
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = id;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "px.adl(" + ')');
		}
	}
}
