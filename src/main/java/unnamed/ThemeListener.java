package unnamed;

/**
 * Drives the THEME channel's volume from the player's theme volume setting (pointsTable, which
 * records older than version 21 take from the music volume), mapped from 0..255 to 0.0..1.0.
 */
class ThemeListener implements TweenDriver {
	final EffectManager owner;

	ThemeListener(EffectManager owner) {
		this.owner = owner;
	}

	@Override
	public float read(short flags) {
		return PlayerData.interfaceManager.pointsTable.getValue(flags) / 255.0F;
	}
}
