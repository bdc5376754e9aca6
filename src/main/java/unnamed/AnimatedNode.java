package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A particle emitter of an animated model, made for one emitting part of the model (ModelPart)
 * and its definition (part.getSpan()). Each step it ages its particles, ends those that have
 * lived sequence.frameCount steps, and while the part is still on the model (not stale) and the
 * model is still being updated it emits one more at its origin. A freshly made model runs
 * frameCount steps at once (AnimationModel.tickNodes), so its emitters start full.
 */
public class AnimatedNode {

	/** The step count of the definition; read as frameCount * 2085831933. */
	static final class Timing {
		int frameCount;
	}

	final AnimationModel owner;
	/** The part the emitter was made for. */
	ModelPart part;
	/** Set while the part is no longer on the model: the emitter only lets its particles end. */
	boolean stale;
	/** Particles alive; read as remaining * -1065891109. */
	int remaining;
	final Timing sequence = new Timing();
	final List<AnimationSlot> particles = new ArrayList<AnimationSlot>();
	long lastTime;

	AnimatedNode(GraphicsContext graphics, ModelPart part, AnimationModel owner, long time) {
		this.owner = owner;
		this.part = part;
		this.lastTime = time;
		this.refresh((byte) 0);
	}

	/** Reads the part's definition again (the step count), when the model has the part again. */
	void refresh(byte dummy) {
		ObjectDefinition3 definition = this.part.getSpan();
		// decorOffset is stored with the inverse of frameCount's read constant: copied as stored.
		this.sequence.frameCount = definition != null ? definition.decorOffset : 0;
	}

	/**
	 * One step at time now, elapsed milliseconds after the last: ages and ends particles, then
	 * emits one unless the model has stopped being updated (settled) or the emitter is stale.
	 */
	void advance(GraphicsContext graphics, long now, int elapsed, boolean settled, int dummy) {
		int lifetime = this.sequence.frameCount * 2085831933;
		for (Iterator<AnimationSlot> it = this.particles.iterator(); it.hasNext();) {
			AnimationSlot particle = it.next();
			if (++particle.age >= lifetime) {
				particle.release();
				if (this.owner.slots[particle.index] == particle)
					this.owner.slots[particle.index] = null;
				it.remove();
			}
		}
		if (!settled && !this.stale && lifetime > 0)
			this.emit();
		this.remaining = this.particles.size() * 1543053651;
		this.lastTime = now;
	}

	/** Puts a new particle at the emitter's origin in the model's first free slot, if any is free. */
	void emit() {
		AnimationSlot[] slots = this.owner.slots;
		for (int tries = 0; tries < slots.length; tries++) {
			int index = this.owner.count;
			this.owner.count = (index + 1) % slots.length;
			if (slots[index] == null) {
				AnimationSlot particle = new AnimationSlot(this, index);
				slots[index] = particle;
				this.particles.add(particle);
				return;
			}
		}
	}

	/** Lists the emitter's live particles in the model's root config, to be drawn with it. */
	void draw(LevelContext level, GraphicsContext graphics, long time) {
		for (AnimationSlot particle : this.particles) {
			if (particle.model != null)
				this.owner.root.config.add(particle, 0);
		}
	}
}
