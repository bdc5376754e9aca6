package unnamed;

/**
 * Wave tables shared by the tone synthesiser.
 */
public class WaveTables {

	/**
	 * The 2048-entry noise wave, built on the first synthesiser construction.
	 */
	static int[] noise;
}
