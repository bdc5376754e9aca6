package unnamed;

/**
 * Drives the SPEECH channel's volume from the player's speech volume setting (overlayMirror),
 * mapped from 0..255 to 0.0..1.0.
 */
class SpeechListener implements TweenDriver {
	final EffectManager owner;

	SpeechListener(EffectManager owner) {
		this.owner = owner;
	}

	@Override
	public float read(short flags) {
		return PlayerData.interfaceManager.overlayMirror.getValue(flags) / 255.0F;
	}
}
