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
	/** The elements' drawers, in drawing order; built by onTick. */
	List<ViewListener> layers;

	SpriteScreen(AnimationData data, int fadeTime, int showTime, ComponentFactory factory) {
		this.data = data;
		this.fadeTime = fadeTime;
		this.showTime = showTime;
		this.factory = factory;
	}

	/** Builds the drawers of the elements the first time; each then loads what it draws. */
	@Override
	public void onTick(int dummy) {
		if (this.layers == null) {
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
		}
		for (ViewListener layer : this.layers) {
			if (layer.isReady((byte) 0)) {
				layer.onTick((short) dummy);
			}
		}
	}

	/** The share of the elements whose files are in, in percent. */
	@Override
	public int getProgressLimit(int dummy) {
		if (this.layers == null) {
			this.onTick(dummy);
		}
		if (this.layers.isEmpty()) {
			return 100;
		}
		int ready = 0;
		for (ViewListener layer : this.layers) {
			if (layer.isReady((byte) 0)) {
				ready++;
			}
		}
		if (ready == this.layers.size()) {
			// Everything is in: let each element take what it draws.
			for (ViewListener layer : this.layers) {
				layer.onTick((short) dummy);
			}
		}
		return ready * 100 / this.layers.size();
	}

	@Override
	public void render(boolean force, int dummy) {
		if (this.layers == null) {
			return;
		}
		for (ViewListener layer : this.layers) {
			layer.drawLabels(force, (byte) 0);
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
		this.onTick(0);
	}
}
