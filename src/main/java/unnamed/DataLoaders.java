package unnamed;

/** The ObjectDefinition records (StackFrame.definitions) under the name the param op reads them by. */
final class DataLoaders {

	private DataLoaders() {
	}

	static final ObjectDefinitionTable definitions = StackFrame.definitions;
}
