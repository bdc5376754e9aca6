package unnamed;

/**
 * The pool of animated models that have stopped (a ring: ClientState.poolWriteIndex puts back,
 * poolReadIndex takes out, wrapped by the pool-size mask). models, entries and modelPool are the
 * one array, under the names its users read it by; ComponentLookup2.resetClientState makes it.
 */
public class EffectBuffer {
	static AnimationModel[] models;
	static AnimationModel[] entries;
	static AnimationModel[] modelPool;
}
