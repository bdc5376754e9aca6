package unnamed;

/**
 * The custom look a location is spawned with (SpellEffect's LOC_ADD_CUSTOM): models that take the
 * place of its definition's, and lists of colour and texture replacements. Any list may be null
 * (not sent). key (LocationSpawn.hashKey, a new one a spawn) tells customised looks apart, so
 * models built with one are not reused for another.
 */
public class Interface {

	final long key;
	final int[] modelIds;
	final short[] recolors;
	final short[] retextures;

	Interface(long key, int[] modelIds, short[] recolors, short[] retextures) {
		this.key = key;
		this.modelIds = modelIds;
		this.recolors = recolors;
		this.retextures = retextures;
	}
}
