package unnamed;

/**
 * A particle effector of an animated model, made for one effect command of the model
 * (ScriptCommands) and its definition. Effects of type 1 are also kept in the shared queue
 * (ClientState.effectQueue), at most 32 of them, until they are stopped.
 */
public class EffectInstance {
	/** The command the effect was made for. */
	final ScriptCommands source;
	final AnimationModel owner;
	/** The command's definition, read again by refresh. */
	Definition definition;
	/** Whether the effect is in the shared queue. */
	boolean queued;
	/** Set once the effect has been stopped on its model (it no longer acts). */
	boolean removed;

	EffectInstance(ScriptCommands source, AnimationModel owner) {
		this.source = source;
		this.owner = owner;
		this.definition = source.resolvePlane(0);
	}

	/** Reads the command's definition again, when the model has the command again. */
	void refresh(byte dummy) {
		this.removed = false;
		this.definition = this.source.resolvePlane(0);
	}

	/** Whether the effect is in the shared queue. */
	boolean isQueued(int dummy) {
		return this.queued;
	}

	/**
	 * The first call ends the effect on its model; a later call, once it has ended, takes it out
	 * of the shared queue (the model's update counts the queue down after that second call).
	 */
	void stop(byte dummy) {
		if (!this.removed)
			this.removed = true;
		else if (this.queued)
			ClientState.effectQueue.remove(this);
	}
}
