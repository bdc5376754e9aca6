package unnamed;

/**
 * The loading stages in order (Spell.values, the list GameFlow.stages is made from), so a stage's
 * id is its place here; ObjectNodePool.advanceSelection steps to the next one.
 */
public class PresetTable {

	static final Spell[] presets = Spell.values((byte) 0);
}
