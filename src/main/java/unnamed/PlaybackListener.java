/*
 * Declares callbacks for playback events: toggling, playing an animation id, muting, looping,
 * moving and resizing.
 */
package unnamed;

public interface PlaybackListener {

	void onToggle(boolean resetView, int dummy);

	void onPlay(int dummy1, int animId, int dummy2, byte playing);

	void onMute(boolean mute);

	void onLoop(boolean loop);

	void onMove(int dummy1, int dummy2, int dummy3);

	void onResize(int width, int height, int viewSize);
}
