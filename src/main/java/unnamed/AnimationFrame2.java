package unnamed;

/**
 * A player's look, as the appearance block of a player update gives it: the colour chosen for each
 * of the ten recolourable parts, and the NPC type the player is shown as instead (transformId).
 * The models an interface builds of the player take their colours from it.
 */
public class AnimationFrame2 {

	/** Colour index of each recolourable part, looked up in ColorTables.recolorTable. */
	public final int[] textureIndices = new int[10];
	/** NPC type the player appears as, -1 for none; read as transformId * -680289991. */
	public int transformId;

	public AnimationFrame2() {
		this.transformId = -1 * 2046657801;
	}

	/** Sets the NPC type the player appears as, -1 for none. */
	public void setTransform(int npcId) {
		this.transformId = npcId * 2046657801;
	}

	/**
	 * Runs the script of a trigger (PlayerData) for key and fallbackKey (-1 for none) at once, as
	 * PooledAgr.runScript does, with no object bound to it.
	 */
	static void fireEvent(PlayerData trigger, int key, int fallbackKey, byte dummy) {
		PooledAgr.runScript(trigger, key, fallbackKey, null, dummy);
	}

	/** A set-hook op's setter (popped-id form): ComponentHooks.setTenthSpare. */
	static void applyUnary(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTenthSpare(component, stack);
	}

	/** The active-component form of applyUnary's op. */
	static void runComponentOp(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTenthSpare(component, stack);
	}

	/** The model buildModel kept (cached form), and the key (type, flags, colours) it was built for. */
	private AnimSequence keptModel;
	private long keptKey;

	/** The NPC type the look shows, through provider; null without a transform. */
	private EntityConfig shownType(ModelProvider provider) {
		int npcId = this.transformId * -680289991;
		if (npcId == -1 || provider == null) {
			return null;
		}
		return provider.findBuilder(npcId, 0);
	}

	/**
	 * The player's model as a component shows it (model type 3): the NPC type the look shows built
	 * in its component form (EntityConfig.build), recoloured with the player's colours by state.
	 * Null without a transform or while a model is not loaded.
	 */
	public AnimSequence buildFrame(GraphicsContext graphics, int flags, ScriptState2 state, ModelProvider provider,
			ModelDefinitions items, SpriteLoader loader, EntryFilter values, Animator animator, int dummy) {
		EntityConfig type = shownType(provider);
		if (type == null) {
			return null;
		}
		AnimSequence model = type.build(graphics, flags | 0x4000, loader, values, animator, null, 0);
		if (model != null && state != null) {
			state.apply(model, this);
		}
		return model;
	}

	/**
	 * Model type 7: the player's colours on NPC type typeId (the high half of the component's model
	 * id) built in its component form from ProgressElement.npcDefinitions; the animator is rendered
	 * onto it with value (the low half) as Animator.render's value, and it is turned by yaw (the
	 * component's modelParam, 2048 a turn). Null while a model is not loaded.
	 */
	public AnimSequence buildFrameAlt(GraphicsContext graphics, int flags, ScriptState2 state, DefinitionCache2 sounds,
			Animator animator, int typeId, int value, int yaw, int dummy) {
		if (ProgressElement.npcDefinitions == null) {
			return null;
		}
		EntityConfig type = ProgressElement.npcDefinitions.get(typeId, 0);
		if (type == null) {
			return null;
		}
		AnimSequence model = type.build(graphics, flags | 0x4000, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, null, null, 0);
		if (model == null) {
			return null;
		}
		if (state != null) {
			state.apply(model, this);
		}
		if (animator != null) {
			animator.render(model, value, 0);
		}
		if ((yaw & 0x7ff) != 0) {
			model.rotateY(yaw & 0x7ff);
		}
		return model;
	}

	/**
	 * The player's whole model (component model type 5): the NPC type the look shows in its full
	 * form (EntityConfig.buildAlt over kits, else source), recoloured by state, with the animators
	 * shown on it. With cached, the unanimated model is kept on the look and reused while the type,
	 * flags and colours stay the same; the animators then work on a copy. Null without a transform
	 * or while a model is not loaded.
	 */
	public AnimSequence buildModel(GraphicsContext graphics, int flags, RenderSource source, ScriptState2 state,
			ModelProvider provider, ModelDefinitions items, SpriteLoader loader, EntryFilter values, Animator animator,
			Animator movement, OverlayGraphic[] overlays, int[] facingTargets, int yaw, boolean cached, RenderSource kits,
			int dummy) {
		EntityConfig type = shownType(provider);
		if (type == null) {
			return null;
		}
		RenderSource models = kits != null ? kits : source;
		if (!cached) {
			AnimSequence model = type.buildAlt(graphics, flags | 0x4000, models, loader, values, animator, movement, overlays, facingTargets, yaw, null, 0);
			if (model != null && state != null) {
				state.apply(model, this);
			}
			return model;
		}
		long key = (long) (this.transformId * -680289991) << 32 ^ (long) flags << 8 ^ java.util.Arrays.hashCode(this.textureIndices);
		if (this.keptModel == null || this.keptKey != key) {
			AnimSequence model = type.buildAlt(graphics, flags | 0x4000, models, loader, values, null, null, overlays, facingTargets, 0, null, 0);
			if (model == null) {
				return null;
			}
			if (state != null) {
				state.apply(model, this);
			}
			this.keptModel = model;
			this.keptKey = key;
		}
		int animFlags = (animator == null ? 0 : animator.getFlags()) | (movement == null ? 0 : movement.getFlags());
		AnimSequence model = this.keptModel.copy((byte) 1, flags | animFlags, true);
		if (animator != null && animator.hasSound(0)) {
			animator.applyTo(model, 0);
		}
		if (movement != null && movement.hasSound(0)) {
			movement.applyTo(model, 0);
		}
		if ((yaw & 0x7ff) != 0) {
			model.rotateY(yaw & 0x7ff);
		}
		return model;
	}
}
