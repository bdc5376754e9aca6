package unnamed;

/** The UI modes (FlagKind) SET_UI_MODE can name. */
final class UiModeTypes {
	private UiModeTypes() {
	}

	static FlagKind[] values(int dummy) {
		return FlagKind.values(dummy);
	}
}
