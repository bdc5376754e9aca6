package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The type-1 particle effects of all models, each with the key (plane) it was queued under. */
public class EffectQueue {
	final List<EffectInstance> effects = new ArrayList<EffectInstance>();
	final List<Integer> keys = new ArrayList<Integer>();

	void enqueue(EffectInstance effect, int key) {
		if (effect.queued)
			return;
		this.effects.add(effect);
		this.keys.add(key);
		effect.queued = true;
	}

	void remove(EffectInstance effect) {
		int index = this.effects.indexOf(effect);
		if (index >= 0) {
			this.effects.remove(index);
			this.keys.remove(index);
		}
		effect.queued = false;
	}

	int size() {
		return this.effects.size();
	}
}
