package unnamed;

/**
 * Which audio engine a PlayerSettings asks for: the software mixer (SoundMixer) or the packed
 * stream engine (BitPacker). The values are matched by reference.
 */
public final class EngineKind {

	final String name;

	EngineKind(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
