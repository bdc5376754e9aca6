package unnamed;

/**
 * The player-part recolouring a player's model takes (SettingHolderC.textureStore): each of the ten
 * parts replaces its model colours (TextureTables.texturePairs) by the colour the player chose
 * (ColorTables.recolorTable), as ComponentDef does for items worn by the player.
 */
public class ScriptState2 {

	/** Recolours model with look's chosen colours; a pair is skipped when the index is outside its list. */
	public void apply(AnimSequence model, AnimationFrame2 look) {
		if (model == null || look == null || TextureTables.texturePairs == null || ColorTables.recolorTable == null) {
			return;
		}
		for (int slot = 0; slot < look.textureIndices.length && slot < TextureTables.texturePairs.length; slot++) {
			short[] pairs = TextureTables.texturePairs[slot];
			if (pairs == null || slot >= ColorTables.recolorTable.length) {
				continue;
			}
			for (int pair = 0; pair < pairs.length && pair < ColorTables.recolorTable[slot].length; pair++) {
				if (look.textureIndices[slot] < ColorTables.recolorTable[slot][pair].length) {
					model.recolor(pairs[pair], ColorTables.recolorTable[slot][pair][look.textureIndices[slot]]);
				}
			}
		}
	}
}
