package unnamed;

/** Builds the synth's noise wave table (WaveTables.noise) on first need. */
public class WaveTableLoader {

	/** Builds the table (ToneSynth.rebuildWaveTable). */
	static void load(int dummy) {
		ToneSynth.rebuildWaveTable();
	}
}
