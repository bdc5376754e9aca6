package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A loading screen made from one frame of the loading animations (GameFlow.loaders): the elements
 * of its AnimationData, each turned into something drawn by the ComponentFactory. fadeTime (the
 * frame's start) is how long the cross-fade away from it lasts and showTime (the frame's length)
 * how long it is shown before the next screen may take its place, both in ms.
 */
public class SpriteScreen implements Screen {

	final AnimationData data;
	final int fadeTime;
	final int showTime;
	final ComponentFactory factory;
	/** The elements' drawers, in drawing order, built on first use; loaded[i] once drawer i took what it draws. */
	List<ViewListener> layers;
	boolean[] loaded;

	SpriteScreen(AnimationData data, int fadeTime, int showTime, ComponentFactory factory) {
		this.data = data;
		this.fadeTime = fadeTime;
		this.showTime = showTime;
		this.factory = factory;
	}

	/** Builds the drawers of the elements (ComponentFactory.createWidget) the first time. */
	void build() {
		if (this.layers != null) {
			return;
		}
		List<ViewListener> built = new ArrayList<ViewListener>();
		if (this.data != null) {
			for (WidgetType element : this.data.elements) {
				ViewListener layer = this.factory.createWidget(element);
				if (layer != null) {
					built.add(layer);
				}
			}
		}
		this.layers = built;
		this.loaded = new boolean[built.size()];
	}

	/**
	 * Lets each drawer whose files are in take what it draws (ViewListener.onTick), once, while a
	 * drawing context is up; returns how many have.
	 */
	int loadReady(int dummy) {
		this.build();
		int count = 0;
		for (int i = 0; i < this.layers.size(); i++) {
			if (!this.loaded[i] && MapTile.graphicsContext != null && this.layers.get(i).isReady((byte) 0)) {
				this.layers.get(i).onTick((short) dummy);
				this.loaded[i] = true;
			}
			if (this.loaded[i]) {
				count++;
			}
		}
		return count;
	}

	@Override
	public void onTick(int dummy) {
		this.loadReady(dummy);
	}

	/** The share of the elements that are loaded, in percent. */
	@Override
	public int getProgressLimit(int dummy) {
		int count = this.loadReady(dummy);
		return this.layers.isEmpty() ? 100 : count * 100 / this.layers.size();
	}

	/** Draws the loaded elements in order. */
	@Override
	public void render(boolean force, int dummy) {
		// The loading thread draws while the loader asks for progress: work on one snapshot.
		List<ViewListener> layers = this.layers;
		boolean[] loaded = this.loaded;
		if (layers == null || loaded == null) {
			return;
		}
		for (int i = 0; i < layers.size() && i < loaded.length; i++) {
			if (loaded[i]) {
				layers.get(i).drawLabels(force, (byte) 0);
			}
		}
	}

	@Override
	public int getIndent(int dummy) {
		return this.fadeTime;
	}

	/** Shown for showTime ms since the switcher put it up at time. */
	@Override
	public boolean isReady(long time) {
		return Clock.currentTimeAdjusted((byte) 0) - time >= this.showTime;
	}

	/** Let go after a switch away from it: the drawers are built anew if it is shown again. */
	@Override
	public void onEvent(int dummy) {
		this.layers = null;
		this.loaded = null;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public boolean isFinished(long time) {
		return this.isReady(time);
	}

	@Override
	public int getSpacing() {
		return 0;
	}

	@Override
	public boolean isSkippable(long time) {
		return this.isReady(time);
	}

	@Override
	public boolean isCancelable(long time) {
		return true;
	}

	@Override
	public int getLoadPriority() {
		return 0;
	}

	@Override
	public int getDelay() {
		return this.showTime;
	}

	@Override
	public int getMinWidth() {
		return 0;
	}

	@Override
	public int getMinHeight() {
		return 0;
	}

	@Override
	public int getMaxProgress() {
		return 100;
	}

	@Override
	public void loadAssets(boolean force) {
		this.onTick(0);
	}

	@Override
	public void reloadAssets(boolean force) {
		this.layers = null;
		this.loaded = null;
		this.onTick(0);
	}
}
