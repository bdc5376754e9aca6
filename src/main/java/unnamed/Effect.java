package unnamed;

/**
 * A shader effect read from a Definitions file: its techniques (one program each, built by the
 * toolkit through createRenderer) and its parameters (built through createEntry). One technique
 * is current at a time; the parameter setters write into the current technique.
 */
public abstract class Effect {

	final RenderContext renderContext;
	final Definitions definitions;
	AbstractRenderer[] renderers;
	TypedEntry[] entries;
	/** Index of the current technique, -1 for none; stored as index * 2036565051. */
	int activeIndex;

	Effect(RenderContext context, Definitions definitions) {
		this.renderContext = context;
		this.definitions = definitions;
		this.activeIndex = -2036565051;
		int firstCount = definitions.firstTable.length;
		this.entries = new TypedEntry[firstCount + definitions.secondTable.length];
		for (int i = 0; i < firstCount; i++) {
			this.entries[i] = this.createEntry(definitions.firstTable[i]);
		}
		for (int i = 0; i < definitions.secondTable.length; i++) {
			this.entries[firstCount + i] = this.createEntry(definitions.secondTable[i]);
		}
		this.renderers = new AbstractRenderer[definitions.thirdTable.length];
		for (int i = 0; i < this.renderers.length; i++) {
			this.renderers[i] = this.createRenderer(context, definitions.thirdTable[i]);
		}
	}

	abstract AbstractRenderer createRenderer(RenderContext context, ParamDefinition definition);

	abstract AbstractRenderer newRenderer(RenderContext context, ParamDefinition definition);

	abstract AbstractRenderer makeRenderer(RenderContext context, ParamDefinition definition);

	abstract AbstractRenderer buildRenderer(RenderContext context, ParamDefinition definition);

	abstract TypedEntry createEntry(DataBlock data);

	abstract TypedEntry newEntry(DataBlock data);

	abstract TypedEntry makeEntry(DataBlock data);

	abstract TypedEntry buildEntry(DataBlock data);

	abstract TypedEntry wrapEntry(DataBlock data);

	/** Makes renderer the current technique; false when it cannot be used. */
	public abstract boolean setRenderer(AbstractRenderer renderer);

	public abstract boolean useRenderer(AbstractRenderer renderer);

	public abstract void bind();

	public abstract void unbind();

	public abstract void enable();

	public abstract void disable();

	public abstract void flush();

	public abstract void reset();

	public abstract boolean isBound();

	public abstract boolean isActive();

	abstract void disposeAll();

	abstract void freeAll();

	/**
	 * Drops every technique; the effect has none current afterwards.
	 */
	void releaseAll() {
		this.renderers = new AbstractRenderer[0];
		this.activeIndex = -2036565051;
	}

	public int getCount(int unused) {
		return this.renderers.length;
	}

	public AbstractRenderer getRenderer(int index, int unused) {
		return this.renderers[index];
	}

	/** Position of renderer among the techniques, -1 when it is not one of them. */
	public int indexOf(AbstractRenderer renderer, int unused) {
		for (int i = 0; i < this.renderers.length; i++) {
			if (this.renderers[i] == renderer) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The parameter with the given name, or null when the effect has none.
	 */
	public TypedEntry getUniform(String name, int unused) {
		for (int i = 0; i < this.entries.length; i++) {
			if (this.entries[i] != null && name.equals(this.entries[i].getLabel())) {
				return this.entries[i];
			}
		}
		return null;
	}

	/**
	 * The parameter with the given name; throws NamedNode when the effect has none.
	 */
	public TypedEntry getParameter(String name, byte unused) throws ShaderException {
		TypedEntry entry = this.getUniform(name, 0);
		if (entry == null) {
			throw new NamedNode(name);
		}
		return entry;
	}

	/**
	 * The technique with the given name; throws NamedNode when the effect has none.
	 */
	public AbstractRenderer getTechnique(String name, int unused) throws ShaderException {
		for (int i = 0; i < this.renderers.length; i++) {
			if (name.equals(this.renderers[i].getName())) {
				return this.renderers[i];
			}
		}
		throw new NamedNode(name);
	}

	public void setTechnique(AbstractRenderer technique) {
		this.setRenderer(technique);
	}

	/** Binds the current technique's program for the draws that follow. */
	public void begin() {
		this.bind();
	}

	public void end() {
		this.unbind();
	}

	/** True once a technique is current. */
	public boolean isReady() {
		return this.activeIndex * 1605416179 != -1;
	}

	/** Index of the current technique; each technique has its own slot of uploaded values. */
	public int acquireSlot(int unused) {
		return this.activeIndex * 1605416179;
	}

	/**
	 * Binds texture to texture unit unit of the context and points the sampler parameter entry of
	 * the current technique at that unit.
	 */
	public void setSampler(TypedEntry entry, int unit, SceneNode2 texture, int unused) {
		this.setTexture(entry, unit, texture, unused);
	}

	/** The same as setTexture, under the name the water pass uses. */
	public void setTexture(TypedEntry entry, int unit, SceneNode2 texture, int unused) {
		this.renderContext.setTextureUnit(unit);
		this.renderContext.setTexture(texture);
		AbstractRenderer technique = this.findStage(0);
		if (technique != null) {
			technique.bindTexture(entry, unit, null);
		}
	}

	/** Number of slots, one per technique. */
	public int getUniformCount(int unused) {
		return this.renderers.length;
	}

	/** The current technique, or null when none is current. */
	public AbstractRenderer findStage(int unused) {
		int index = this.activeIndex * 1605416179;
		return index == -1 ? null : this.renderers[index];
	}

	/** The first technique that can be used, or null when none can. */
	public AbstractRenderer createStage(byte unused) {
		for (int i = 0; i < this.renderers.length; i++) {
			if (this.renderers[i].isVisible()) {
				return this.renderers[i];
			}
		}
		return null;
	}

	public void attachStage(AbstractRenderer stage) {
		this.setRenderer(stage);
	}

	/**
	 * Names the effect and its techniques that cannot be used, for error reports.
	 */
	public String getInfoLog(short unused) {
		StringBuilder log = new StringBuilder(String.valueOf(this.definitions.title));
		for (int i = 0; i < this.renderers.length; i++) {
			if (!this.renderers[i].isVisible()) {
				log.append(" ").append(this.renderers[i].getName()).append(": unusable");
			}
		}
		return log.toString();
	}

	public void release() {
		this.releaseAll();
	}

	AbstractRenderer current() {
		return this.renderers[this.activeIndex * 1605416179];
	}

	public void setUniform1f(TypedEntry entry, float x, byte unused) {
		this.current().setScale(entry, x);
	}

	public void setVector2(TypedEntry entry, float x, float y, int unused) {
		this.current().setSize(entry, x, y);
	}

	public void setUniform3f(TypedEntry entry, float x, float y, float z, int unused) {
		this.current().setColor3(entry, x, y, z);
	}

	public void setVector3(TypedEntry entry, Bounds value, int unused) {
		this.current().setColor3(entry, value.x, value.y, value.z);
	}

	public void setVector4(TypedEntry entry, float x, float y, float z, float w, int unused) {
		this.current().setColor4(entry, x, y, z, w);
	}

	/** Sets a four-component uniform from the x, y, z and w of a vector. */
	public void setVector4(TypedEntry entry, TransformState value, int unused) {
		this.current().setColor4(entry, value.x, value.y, value.z, value.w);
	}

	public void setFloatArray(TypedEntry entry, float[] values, byte unused) {
		this.current().setValues(entry, values, values.length);
	}

	public void setUniformMatrix(TypedEntry entry, Matrix matrix, int unused) {
		this.current().setTransform(entry, matrix);
	}

	public void setUniformMatrixTex(TypedEntry entry, Matrix matrix, byte unused) {
		this.current().setTransform(entry, matrix);
	}

	/**
	 * Marks the interface component's model as changed (the kind-4 cached entry for componentId,
	 * as ScriptCallOp.invokeCommand does after the same model ops): the name ToggleState uses.
	 */
	static void play(int componentId, int dummy) {
		CachedObject.invokeKind4(componentId);
	}
}
