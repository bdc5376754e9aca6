/*
 * Builds one GL program from a technique's shader pairs and writes the technique's parameters into
 * it as uniforms. The constructor compiles each non-empty vertex source (title) and fragment
 * source (label), attaches them all to one program, links it and records the link status. The
 * parameter setters find a uniform through locationOf, which caches the location per parameter
 * object, then make the matching glUniform call. In GL, glUniform writes to the program currently
 * in use, so the setters only reach this program while it is the one in use. delete drops the
 * program, unbinds it from the context if needed and clears the cached locations.
 */
package unnamed;

import jaggl.OpenGL;

/**
 * One technique of a shader effect as a GL program. Each entry of the technique's definition
 * pairs a vertex shader source (title) with a fragment shader source (label); the pairs are
 * compiled and linked into one program. The parameter setters write uniforms of this program,
 * found by the parameter's name.
 */
public class GlProgram extends AbstractRenderer {

	/**
	 * delete reads and clears this context's activeProgram; bindSampler saves, changes and
	 * restores its active unit.
	 */
	final GraphicsContext2 context;
	final GlProgramCache cache;
	/** The GL program name; 0 when nothing could be linked or after delete. */
	int programId;
	/** Whether the program linked. */
	boolean linked;
	/** Uniform locations already looked up, by parameter. */
	final java.util.Map<TypedEntry, Integer> locations = new java.util.IdentityHashMap<TypedEntry, Integer>();

	GlProgram(GraphicsContext2 context, GlProgramCache cache, ParamDefinition definition) {
		this.context = context;
		this.cache = cache;
		this.textValue = definition.title;
		// glCreateProgram gives 0 on failure; returning then leaves linked false, so isVisible and
		// isEnabled report false.
		this.programId = OpenGL.glCreateProgram();
		if (this.programId == 0 || definition.entries == null) {
			return;
		}
		// A pair adds zero, one or two shaders: for entries {vertex+fragment, fragment only} the
		// list holds three shaders.
		java.util.List<Integer> shaders = new java.util.ArrayList<Integer>();
		for (ItemPair pair : definition.entries) {
			if (pair.title != null && pair.title.length() > 0) {
				// Compile status is not read here; only the link status read below decides linked.
				shaders.add(compile(35633, pair.title)); // GL_VERTEX_SHADER
			}
			if (pair.label != null && pair.label.length() > 0) {
				shaders.add(compile(35632, pair.label)); // GL_FRAGMENT_SHADER
			}
		}
		for (int shader : shaders) {
			OpenGL.glAttachShader(this.programId, shader);
		}
		OpenGL.glLinkProgram(this.programId);
		int[] status = new int[1];
		OpenGL.glGetProgramiv(this.programId, 35714, status, 0); // GL_LINK_STATUS
		this.linked = status[0] != 0;
		// The shaders are flagged for deletion once linking is done; GL keeps them alive while
		// they are attached, so the linked program still works.
		for (int shader : shaders) {
			OpenGL.glDeleteShader(shader);
		}
	}

	/** Compiles one shader of the given GL type from its source. */
	static int compile(int type, String source) {
		int shader = OpenGL.glCreateShader(type);
		OpenGL.glShaderSource(shader, source);
		OpenGL.glCompileShader(shader);
		return shader;
	}

	/** The location of the parameter's uniform in this program, -1 when it has none. */
	int locationOf(TypedEntry entry) {
		// The map compares keys by identity, so two distinct entries with the same label are each
		// looked up once; a -1 result is cached too, so a missing uniform is not asked for again.
		Integer location = this.locations.get(entry);
		if (location == null) {
			// With no program there is no GL query; -1 is returned, and GL ignores glUniform calls
			// with location -1.
			location = this.programId == 0 ? -1 : OpenGL.glGetUniformLocation(this.programId, entry.label);
			this.locations.put(entry, location);
		}
		return location;
	}

	/** Deletes the GL program; the context forgets it if it was bound. */
	void delete() {
		if (this.programId != 0) {
			// Unbinding first keeps the context from holding a program that is about to be
			// deleted.
			if (this.context.activeProgram == this) {
				OpenGL.glUseProgram(0);
				this.context.activeProgram = null;
			}
			OpenGL.glDeleteProgram(this.programId);
			this.programId = 0;
			this.linked = false;
			// Cached locations belonged to the deleted program and would be wrong for any later
			// one.
			this.locations.clear();
		}
	}

	/** A program can be used once it linked. */
	@Override
	public boolean isVisible() {
		// Both conditions matter: after delete, programId is 0 even though linking had succeeded.
		return this.linked && this.programId != 0;
	}

	@Override
	public boolean isEnabled() {
		return this.isVisible();
	}

	/** Forgets the looked-up uniform locations, so they are found again. */
	@Override
	public void refresh() {
		// The next setter call for each parameter queries glGetUniformLocation again.
		this.locations.clear();
	}

	@Override
	public void dispose() {
		this.delete();
	}

	@Override
	void setScale(TypedEntry entry, float x) {
		// The one-float setters differ only in name; each writes the parameter's uniform as a
		// single float.
		OpenGL.glUniform1f(this.locationOf(entry), x);
	}

	@Override
	void setAlpha(TypedEntry entry, float x) {
		OpenGL.glUniform1f(this.locationOf(entry), x);
	}

	@Override
	void setWidth(TypedEntry entry, float x) {
		OpenGL.glUniform1f(this.locationOf(entry), x);
	}

	@Override
	void setSpeed(TypedEntry entry, float x) {
		OpenGL.glUniform1f(this.locationOf(entry), x);
	}

	@Override
	void setSize(TypedEntry entry, float x, float y) {
		// Two-float setters write a vec2 uniform at the parameter's location.
		OpenGL.glUniform2f(this.locationOf(entry), x, y);
	}

	@Override
	void setPosition(TypedEntry entry, float x, float y) {
		OpenGL.glUniform2f(this.locationOf(entry), x, y);
	}

	@Override
	void setOffset(TypedEntry entry, float x, float y) {
		OpenGL.glUniform2f(this.locationOf(entry), x, y);
	}

	@Override
	void setRotationAngles(TypedEntry entry, float x, float y, float z) {
		// Three-float setters write a vec3 uniform.
		OpenGL.glUniform3f(this.locationOf(entry), x, y, z);
	}

	@Override
	void setColor3(TypedEntry entry, float x, float y, float z) {
		OpenGL.glUniform3f(this.locationOf(entry), x, y, z);
	}

	@Override
	void setClip(TypedEntry entry, float x, float y, float z, float w) {
		// Four-float setters write a vec4 uniform.
		OpenGL.glUniform4f(this.locationOf(entry), x, y, z, w);
	}

	@Override
	void drawRect(TypedEntry entry, float x, float y, float z, float w) {
		OpenGL.glUniform4f(this.locationOf(entry), x, y, z, w);
	}

	@Override
	void setBounds(TypedEntry entry, float x, float y, float z, float w) {
		OpenGL.glUniform4f(this.locationOf(entry), x, y, z, w);
	}

	@Override
	void setColor4(TypedEntry entry, float x, float y, float z, float w) {
		OpenGL.glUniform4f(this.locationOf(entry), x, y, z, w);
	}

	@Override
	void setBlend(int location, float x, float y, float z, float w) {
		// The setters taking an int use a location the caller already has, bypassing the
		// per-parameter cache.
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setViewport(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setFog(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setStencil(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setDepth(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setTint(int location, float x, float y, float z) {
		// The three-float forms with a given location write a vec3.
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void setAmbient(int location, float x, float y, float z) {
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void drawSprite(TypedEntry entry, Matrix matrix) {
		// One 4x4 matrix is sent from matrix.values with transpose false, so GL reads the sixteen
		// floats in column-major order.
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void drawMesh(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void drawTriangle(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void setRotation(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void setTransform(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void drawModel(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void drawQuad(TypedEntry entry, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(this.locationOf(entry), 1, false, matrix.values, 0);
	}

	@Override
	void setCamera(int location, Matrix matrix) {
		// Location-based matrix setters send the same single untransposed 4x4 matrix.
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void pushTransform(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setModelMatrix(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void bindMatrix(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setProjection(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void applyMatrix(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setView(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setNormal(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setLight(int location, Matrix matrix) {
		OpenGL.glUniformMatrix4fv(location, 1, false, matrix.values, 0);
	}

	@Override
	void setValues(TypedEntry entry, float[] values, int count) {
		// count is a float count, sent as count / 4 vec4 elements: count 10 sends two vec4s, and
		// the last two floats are not sent.
		OpenGL.glUniform4fv(this.locationOf(entry), count / 4, values, 0);
	}

	@Override
	void uploadBuffer(TypedEntry entry, float[] values, int count) {
		OpenGL.glUniform4fv(this.locationOf(entry), count / 4, values, 0);
	}

	@Override
	void uploadValues(TypedEntry entry, float[] values, int count) {
		OpenGL.glUniform4fv(this.locationOf(entry), count / 4, values, 0);
	}

	@Override
	void updateBuffer(TypedEntry entry, float[] values, int count) {
		OpenGL.glUniform4fv(this.locationOf(entry), count / 4, values, 0);
	}

	@Override
	void writeValues(int location, float[] values, int count) {
		// Same vec4-array write, with a location the caller supplies.
		OpenGL.glUniform4fv(location, count / 4, values, 0);
	}

	@Override
	void uploadArray(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count / 4, values, 0);
	}

	@Override
	void writeBuffer(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count / 4, values, 0);
	}

	@Override
	void emitFloats(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count / 4, values, 0);
	}

	@Override
	void bindBuffer(TypedEntry entry, int unit, RenderHook hook) {
		// Texture parameters resolve their uniform through the cache, then share bindSampler.
		this.bindSampler(this.locationOf(entry), unit, hook);
	}

	@Override
	void bindTexture(TypedEntry entry, int unit, RenderHook hook) {
		this.bindSampler(this.locationOf(entry), unit, hook);
	}

	/** Binds hook, when it is a texture, to the unit, and points the sampler at that unit. */
	@Override
	void bindSampler(int location, int unit, RenderHook hook) {
		if (hook instanceof GlTexture) {
			// The context's active unit is saved and restored, so binding into the given unit does
			// not change it for later texture binds.
			int previous = this.context.activeUnit;
			this.context.setActiveUnit(unit);
			this.context.bindTexture((GlTexture) hook);
			this.context.setActiveUnit(previous);
		}
		// The sampler uniform is set to the unit even when hook is not a GlTexture; it then
		// samples whatever is already bound on that unit.
		OpenGL.glUniform1i(location, unit);
	}

	@Override
	void bindTarget(int location, int unit, RenderHook hook) {
		// Same as bindSampler, with a location the caller supplies.
		this.bindSampler(location, unit, hook);
	}
}
