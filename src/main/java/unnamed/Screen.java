package unnamed;

/**
 * A loading screen (LoadingScreen, or a sprite animation): its life-cycle calls, its draw call and
 * what the screen switcher (TickRunnable) asks of it. The times are the switcher's clock. The
 * default methods are the names the switcher and the loader list call.
 */
public interface Screen {

	void onStart();

	void onTick(int dummy);

	void onPause();

	int getOpacity();

	void onCreate();

	void onDestroy();

	boolean isFinished(long time);

	int getSpacing();

	boolean isSkippable(long time);

	boolean isCancelable(long time);

	void onResume();

	/** How much of the screen has loaded, in percent; 100 when it can be shown. */
	int getProgressLimit(int dummy);

	/** Draws the screen; force redraws all of it. */
	void render(boolean force, int dummy);

	int getLoadPriority();

	/** How long, in ms, the cross-fade away from this screen lasts (0: none). */
	int getIndent(int dummy);

	/** Whether the screen has what it needs to be shown. */
	boolean isReady(long time);

	/** The screen is being let go after a switch away from it. */
	void onEvent(int dummy);

	int getDelay();

	int getMinWidth();

	int getMinHeight();

	int getMaxProgress();

	void loadAssets(boolean force);

	void reloadAssets(boolean force);

	void onStop();

	default void setVolumeLevel(int dummy) {
		this.onTick(dummy);
	}

	default void setPlaybackState(boolean force, int dummy) {
		this.render(force, dummy);
	}

	default void setSeekPosition(int dummy) {
		this.onEvent(dummy);
	}

	default boolean isSampleReady(long time) {
		return this.isReady(time);
	}

	default int getBufferedCount(int dummy) {
		return this.getIndent(dummy);
	}

	default int getTrackLength(int dummy) {
		return this.getProgressLimit(dummy);
	}
}
