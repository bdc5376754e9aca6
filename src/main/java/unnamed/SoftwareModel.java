package unnamed;

/**
 * A model of the software toolkit (CanvasGraphicsContext): the builder's geometry kept in arrays,
 * changed in place by the pose and colour calls, and drawn as flat-shaded triangles into the
 * context's surface. Each vertex goes through the object's transform, the view and the
 * projection onto the viewport; faces are drawn from the farthest to the nearest, each in its HSL
 * colour lit by the angle between its normal and the sun (the context's light). Faces with a
 * texture are drawn in their colour. A face alpha of 0 is opaque and 255 clear. Animation frames
 * move the vertices and faces of their label groups (transformLabels). The model has no parts and
 * no particle emitters.
 */
final class SoftwareModel extends AnimSequence {

	final CanvasGraphicsContext context;
	int flags;
	final int key;
	int vertexCount;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	int faceCount;
	int[] faceA;
	int[] faceB;
	int[] faceC;
	short[] faceColor;
	short[] faceTexture;
	byte[] faceAlpha;
	/** Light added to every face (0 to 255 scale, 64 usual) and the spread of the sun's part. */
	int ambient;
	int contrast;
	/** Whether the vertex arrays are shared with a copy, so a change must copy them first. */
	boolean verticesShared;
	/** The label group of each vertex and face (never changed, so shared by copies). */
	int[] vertexLabel;
	int[] faceLabel;
	/** The origin the last frame transform of type 0 set, about which rotations and scales turn. */
	int originX;
	int originY;
	int originZ;

	SoftwareModel(CanvasGraphicsContext context, ModelBuilder builder, int flags, int key, int ambient, int contrast) {
		this.context = context;
		this.flags = flags;
		this.key = key;
		this.ambient = ambient;
		this.contrast = contrast;
		int scale = builder.version < 13 ? 2 : 1;
		this.vertexCount = builder.vertexCount;
		this.vertexX = new int[this.vertexCount];
		this.vertexY = new int[this.vertexCount];
		this.vertexZ = new int[this.vertexCount];
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] = builder.vertexX[i] * scale;
			this.vertexY[i] = builder.vertexY[i] * scale;
			this.vertexZ[i] = builder.vertexZ[i] * scale;
		}
		this.faceCount = builder.faceCount;
		this.faceA = java.util.Arrays.copyOf(builder.faceA, this.faceCount);
		this.faceB = java.util.Arrays.copyOf(builder.faceB, this.faceCount);
		this.faceC = java.util.Arrays.copyOf(builder.faceC, this.faceCount);
		this.faceColor = java.util.Arrays.copyOf(builder.faceColor, this.faceCount);
		this.faceTexture = java.util.Arrays.copyOf(builder.faceTexture, this.faceCount);
		this.faceAlpha = java.util.Arrays.copyOf(builder.faceAlpha, this.faceCount);
		this.vertexLabel = java.util.Arrays.copyOf(builder.vertexLabel, this.vertexCount);
		this.faceLabel = java.util.Arrays.copyOf(builder.faceLabel, this.faceCount);
	}

	/** A copy of other; the vertex arrays are shared when shareGeometry is set. */
	private SoftwareModel(SoftwareModel other, int flags, boolean shareGeometry) {
		this.context = other.context;
		this.flags = flags;
		this.key = other.key;
		this.ambient = other.ambient;
		this.contrast = other.contrast;
		this.vertexCount = other.vertexCount;
		this.verticesShared = shareGeometry;
		other.verticesShared |= shareGeometry;
		this.vertexX = shareGeometry ? other.vertexX : other.vertexX.clone();
		this.vertexY = shareGeometry ? other.vertexY : other.vertexY.clone();
		this.vertexZ = shareGeometry ? other.vertexZ : other.vertexZ.clone();
		this.faceCount = other.faceCount;
		this.faceA = shareGeometry ? other.faceA : other.faceA.clone();
		this.faceB = shareGeometry ? other.faceB : other.faceB.clone();
		this.faceC = shareGeometry ? other.faceC : other.faceC.clone();
		this.faceColor = other.faceColor.clone();
		this.faceTexture = other.faceTexture.clone();
		this.faceAlpha = other.faceAlpha.clone();
		this.vertexLabel = other.vertexLabel;
		this.faceLabel = other.faceLabel;
	}

	@Override
	public int getFlags() {
		return this.flags;
	}

	@Override
	public void setFlags(int flags) {
		this.flags = flags;
	}

	@Override
	public int getKey() {
		return this.key;
	}

	@Override
	public AnimSequence copy(byte mode, int flags, boolean shareGeometry) {
		return new SoftwareModel(this, flags, shareGeometry);
	}

	/** The arrays are drawn as they are, so there is nothing to ready. */
	@Override
	public void prepare() {
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public boolean isAnimating() {
		return false;
	}

	@Override
	public boolean isFlagged() {
		return false;
	}

	@Override
	public boolean hasFinished() {
		return true;
	}

	@Override
	public int getTickCount() {
		return 0;
	}

	@Override
	public int getDelay() {
		return 0;
	}

	/** The model holds only arrays, which go with it. */
	@Override
	public void release() {
	}

	/** Copies the vertex arrays first when they are shared with another model. */
	private void ownVertices() {
		if (!this.verticesShared)
			return;
		this.vertexX = this.vertexX.clone();
		this.vertexY = this.vertexY.clone();
		this.vertexZ = this.vertexZ.clone();
		this.verticesShared = false;
	}

	@Override
	public void translate(int x, int y, int z) {
		this.ownVertices();
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] += x;
			this.vertexY[i] += y;
			this.vertexZ[i] += z;
		}
	}

	private static double radians(int angle) {
		return (angle & 16383) * Math.PI * 2.0 / 16384.0;
	}

	@Override
	public void rotateX(int angle) {
		this.ownVertices();
		double sin = Math.sin(radians(angle));
		double cos = Math.cos(radians(angle));
		for (int i = 0; i < this.vertexCount; i++) {
			int y = this.vertexY[i];
			int z = this.vertexZ[i];
			this.vertexY[i] = (int) Math.round(y * cos - z * sin);
			this.vertexZ[i] = (int) Math.round(y * sin + z * cos);
		}
	}

	@Override
	public void rotateY(int angle) {
		this.ownVertices();
		double sin = Math.sin(radians(angle));
		double cos = Math.cos(radians(angle));
		for (int i = 0; i < this.vertexCount; i++) {
			int x = this.vertexX[i];
			int z = this.vertexZ[i];
			this.vertexX[i] = (int) Math.round(x * cos + z * sin);
			this.vertexZ[i] = (int) Math.round(z * cos - x * sin);
		}
	}

	@Override
	public void rotateZ(int angle) {
		this.ownVertices();
		double sin = Math.sin(radians(angle));
		double cos = Math.cos(radians(angle));
		for (int i = 0; i < this.vertexCount; i++) {
			int x = this.vertexX[i];
			int y = this.vertexY[i];
			this.vertexX[i] = (int) Math.round(x * cos - y * sin);
			this.vertexY[i] = (int) Math.round(x * sin + y * cos);
		}
	}

	/** Scales by x / 128, y / 128 and z / 128 along the axes. */
	@Override
	public void scale(int x, int y, int z) {
		this.ownVertices();
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] = this.vertexX[i] * x / 128;
			this.vertexY[i] = this.vertexY[i] * y / 128;
			this.vertexZ[i] = this.vertexZ[i] * z / 128;
		}
	}

	/**
	 * Places the model's parts and emitters with transform for the effects that follow them (its
	 * callers then draw the model with the same transform, so the vertices stay as they are); this
	 * model has none.
	 */
	@Override
	public void applyTransform(Matrix transform) {
	}

	/** Moves by (x, y, z) after growing by amount: each coordinate times (128 + amount) / 128. */
	@Override
	public void applyOffset(int x, int y, int z, int amount) {
		this.scale(128 + amount, 128 + amount, 128 + amount);
		this.translate(x, y, z);
	}

	/**
	 * Each vertex is raised or lowered by the ground's height under it, relative to the height at
	 * the model's origin (x, z), so the model follows the ground.
	 */
	@Override
	public void placeOnTiles(byte type, int flags, Tile tile, Tile upper, int x, int y, int z) {
		if (tile == null)
			return;
		this.ownVertices();
		int base = tile.sampleBilinearClamped(x, z, 0);
		for (int i = 0; i < this.vertexCount; i++)
			this.vertexY[i] += tile.sampleBilinearClamped(x + this.vertexX[i], z + this.vertexZ[i], 0) - base;
	}

	@Override
	public void attach(AnimSequence other, int x, int y, int z, boolean flip) {
		if (!(other instanceof SoftwareModel))
			return;
		SoftwareModel model = (SoftwareModel) other;
		int firstVertex = this.vertexCount;
		int vertices = this.vertexCount + model.vertexCount;
		this.vertexX = java.util.Arrays.copyOf(this.vertexX, vertices);
		this.vertexY = java.util.Arrays.copyOf(this.vertexY, vertices);
		this.vertexZ = java.util.Arrays.copyOf(this.vertexZ, vertices);
		this.vertexLabel = java.util.Arrays.copyOf(this.vertexLabel, vertices);
		System.arraycopy(model.vertexLabel, 0, this.vertexLabel, firstVertex, model.vertexCount);
		for (int i = 0; i < model.vertexCount; i++) {
			this.vertexX[firstVertex + i] = (flip ? -model.vertexX[i] : model.vertexX[i]) + x;
			this.vertexY[firstVertex + i] = model.vertexY[i] + y;
			this.vertexZ[firstVertex + i] = model.vertexZ[i] + z;
		}
		this.vertexCount = vertices;
		int firstFace = this.faceCount;
		int faces = this.faceCount + model.faceCount;
		this.faceA = java.util.Arrays.copyOf(this.faceA, faces);
		this.faceB = java.util.Arrays.copyOf(this.faceB, faces);
		this.faceC = java.util.Arrays.copyOf(this.faceC, faces);
		this.faceColor = java.util.Arrays.copyOf(this.faceColor, faces);
		this.faceTexture = java.util.Arrays.copyOf(this.faceTexture, faces);
		this.faceAlpha = java.util.Arrays.copyOf(this.faceAlpha, faces);
		this.faceLabel = java.util.Arrays.copyOf(this.faceLabel, faces);
		System.arraycopy(model.faceLabel, 0, this.faceLabel, firstFace, model.faceCount);
		for (int i = 0; i < model.faceCount; i++) {
			int face = firstFace + i;
			// A mirrored copy keeps its faces facing out by swapping two corners.
			this.faceA[face] = firstVertex + model.faceA[i];
			this.faceB[face] = firstVertex + (flip ? model.faceC[i] : model.faceB[i]);
			this.faceC[face] = firstVertex + (flip ? model.faceB[i] : model.faceC[i]);
			this.faceColor[face] = model.faceColor[i];
			this.faceTexture[face] = model.faceTexture[i];
			this.faceAlpha[face] = model.faceAlpha[i];
		}
		this.faceCount = faces;
	}

	@Override
	public void recolor(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceColor[i] == from)
				this.faceColor[i] = to;
		}
	}

	@Override
	public void retexture(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceTexture[i] == from)
				this.faceTexture[i] = to;
		}
	}

	/**
	 * Moves every face's hue, saturation and lightness towards the given ones by amount / 255;
	 * a component of -1 is left as it is.
	 */
	@Override
	public void tint(int hue, int saturation, int lightness, int amount) {
		for (int i = 0; i < this.faceCount; i++) {
			int color = this.faceColor[i] & 0xFFFF;
			int h = color >> 10 & 63;
			int s = color >> 7 & 7;
			int l = color & 127;
			if (hue != -1)
				h += (hue - h) * amount / 255;
			if (saturation != -1)
				s += (saturation - s) * amount / 255;
			if (lightness != -1)
				l += (lightness - l) * amount / 255;
			this.faceColor[i] = (short) ((h & 63) << 10 | (s & 7) << 7 | l & 127);
		}
	}

	/** The direction argument is not used: the sun's direction is the context's light. */
	@Override
	public void setLighting(int ambient, int contrast, int direction) {
		this.ambient = ambient;
		this.contrast = contrast;
	}

	@Override
	public byte[] getAlphas() {
		return this.faceAlpha;
	}

	/**
	 * Makes every face at least as clear as alpha: the clearness of alpha is added to that of
	 * the face's alpha in alphas (its own when alphas is null).
	 */
	@Override
	public void applyAlpha(byte alpha, byte[] alphas) {
		int clear = alpha & 255;
		for (int i = 0; i < this.faceCount; i++) {
			int own = (alphas != null && i < alphas.length ? alphas[i] : this.faceAlpha[i]) & 255;
			this.faceAlpha[i] = (byte) (255 - (255 - own) * (255 - clear) / 255);
		}
	}

	/**
	 * One frame transform (FrameSet) on the vertices whose label is in labels: 0 sets the origin
	 * to their centre moved by (dx, dy, dz), 1 moves them, 2 turns them about the origin by dz
	 * about z, then dx about x, then dy about y, 3 scales them about it by d / 128; 5 makes
	 * the faces of those labels dx clearer (0 to 255).
	 */
	@Override
	protected void transformLabels(int type, int[] labels, int dx, int dy, int dz) {
		boolean[] in = new boolean[256];
		for (int label : labels)
			in[label & 255] = true;
		if (type == FrameSet.ALPHA) {
			for (int i = 0; i < this.faceCount; i++)
				if (in[this.faceLabel[i] & 255])
					this.faceAlpha[i] = (byte) Math.max(0, Math.min(255, (this.faceAlpha[i] & 255) + dx));
			return;
		}
		this.ownVertices();
		double sinZ = Math.sin(radians(dz)), cosZ = Math.cos(radians(dz));
		double sinX = Math.sin(radians(dx)), cosX = Math.cos(radians(dx));
		double sinY = Math.sin(radians(dy)), cosY = Math.cos(radians(dy));
		long sumX = 0, sumY = 0, sumZ = 0;
		int count = 0;
		for (int i = 0; i < this.vertexCount; i++) {
			if (!in[this.vertexLabel[i] & 255])
				continue;
			int x = this.vertexX[i] - this.originX;
			int y = this.vertexY[i] - this.originY;
			int z = this.vertexZ[i] - this.originZ;
			if (type == FrameSet.ORIGIN) {
				sumX += this.vertexX[i];
				sumY += this.vertexY[i];
				sumZ += this.vertexZ[i];
				count++;
			} else if (type == FrameSet.TRANSLATE) {
				this.vertexX[i] += dx;
				this.vertexY[i] += dy;
				this.vertexZ[i] += dz;
			} else if (type == FrameSet.ROTATE) {
				int t = (int) Math.round(x * cosZ - y * sinZ);
				y = (int) Math.round(x * sinZ + y * cosZ);
				x = t;
				t = (int) Math.round(y * cosX - z * sinX);
				z = (int) Math.round(y * sinX + z * cosX);
				y = t;
				t = (int) Math.round(x * cosY + z * sinY);
				z = (int) Math.round(z * cosY - x * sinY);
				this.vertexX[i] = t + this.originX;
				this.vertexY[i] = y + this.originY;
				this.vertexZ[i] = z + this.originZ;
			} else if (type == FrameSet.SCALE) {
				this.vertexX[i] = x * dx / 128 + this.originX;
				this.vertexY[i] = y * dy / 128 + this.originY;
				this.vertexZ[i] = z * dz / 128 + this.originZ;
			}
		}
		if (type == FrameSet.ORIGIN) {
			this.originX = dx + (count == 0 ? 0 : (int) (sumX / count));
			this.originY = dy + (count == 0 ? 0 : (int) (sumY / count));
			this.originZ = dz + (count == 0 ? 0 : (int) (sumZ / count));
		}
	}

	/** None: the model is not built from parts. */
	@Override
	public ModelPart[] getModelParts() {
		return null;
	}

	/** None: the builder's models carry no particle emitters. */
	@Override
	public ScriptCommands[] getCommands() {
		return null;
	}

	// Bounds.

	@Override
	public int getMinX() {
		int min = Integer.MAX_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			min = Math.min(min, this.vertexX[i]);
		return this.vertexCount == 0 ? 0 : min;
	}

	@Override
	public int getMinY() {
		int min = Integer.MAX_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			min = Math.min(min, this.vertexY[i]);
		return this.vertexCount == 0 ? 0 : min;
	}

	@Override
	public int getMinZ() {
		int min = Integer.MAX_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			min = Math.min(min, this.vertexZ[i]);
		return this.vertexCount == 0 ? 0 : min;
	}

	@Override
	public int getMaxX() {
		int max = Integer.MIN_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			max = Math.max(max, this.vertexX[i]);
		return this.vertexCount == 0 ? 0 : max;
	}

	@Override
	public int getMaxY() {
		int max = Integer.MIN_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			max = Math.max(max, this.vertexY[i]);
		return this.vertexCount == 0 ? 0 : max;
	}

	@Override
	public int getMaxZ() {
		int max = Integer.MIN_VALUE;
		for (int i = 0; i < this.vertexCount; i++)
			max = Math.max(max, this.vertexZ[i]);
		return this.vertexCount == 0 ? 0 : max;
	}

	/** How far the model reaches above its origin (y grows downwards). */
	@Override
	public int getHeight() {
		return -this.getMinY();
	}

	/** The farthest vertex from the vertical axis through the origin. */
	@Override
	public int getRadius() {
		long max = 0;
		for (int i = 0; i < this.vertexCount; i++)
			max = Math.max(max, (long) this.vertexX[i] * this.vertexX[i] + (long) this.vertexZ[i] * this.vertexZ[i]);
		return (int) Math.ceil(Math.sqrt(max));
	}

	/** The larger of the model's widths along x and z. */
	@Override
	public int getSize() {
		return Math.max(this.getMaxX() - this.getMinX(), this.getMaxZ() - this.getMinZ());
	}

	/** The farthest vertex from the origin. */
	@Override
	public int getExtent() {
		long max = 0;
		for (int i = 0; i < this.vertexCount; i++)
			max = Math.max(max, (long) this.vertexX[i] * this.vertexX[i] + (long) this.vertexY[i] * this.vertexY[i]
					+ (long) this.vertexZ[i] * this.vertexZ[i]);
		return (int) Math.ceil(Math.sqrt(max));
	}

	// Drawing.

	/**
	 * The vertices placed by transform on the screen, seen through view and projection: x, y and
	 * depth for each, depth negative for a vertex behind the eye.
	 */
	private float[] project(Matrix transform, Matrix view, Matrix projection) {
		CanvasGraphicsContext c = this.context;
		float[] screen = new float[this.vertexCount * 3];
		float[] world = new float[4];
		float[] eye = new float[4];
		float[] clip = new float[4];
		for (int i = 0; i < this.vertexCount; i++) {
			transform.transform(this.vertexX[i], this.vertexY[i], this.vertexZ[i], world);
			view.transform(world[0], world[1], world[2], eye);
			projection.transform(eye[0], eye[1], eye[2], clip);
			float w = clip[3];
			if (w <= 0.0F) {
				screen[i * 3 + 2] = -1.0F;
				continue;
			}
			screen[i * 3] = c.viewportX + (clip[0] / w + 1.0F) * 0.5F * c.viewportWidth + c.offsetX;
			screen[i * 3 + 1] = c.viewportY + (clip[1] / w + 1.0F) * 0.5F * c.viewportHeight + c.offsetY;
			screen[i * 3 + 2] = w;
		}
		return screen;
	}

	/** The RGB of a 16-bit HSL colour (6 bits hue, 3 saturation, 7 lightness) at the given light (1 unchanged). */
	private static int rgb(int hsl, float light) {
		double hue = (hsl >> 10 & 63) / 64.0 + 1 / 128.0;
		double saturation = (hsl >> 7 & 7) / 8.0 + 1 / 16.0;
		double lightness = Math.max(0.0, Math.min(1.0, (hsl & 127) / 128.0 * light));
		double q = lightness < 0.5 ? lightness * (1 + saturation) : lightness + saturation - lightness * saturation;
		double p = 2 * lightness - q;
		int red = (int) (channel(p, q, hue + 1 / 3.0) * 255);
		int green = (int) (channel(p, q, hue) * 255);
		int blue = (int) (channel(p, q, hue - 1 / 3.0) * 255);
		return red << 16 | green << 8 | blue;
	}

	private static double channel(double p, double q, double t) {
		if (t < 0)
			t += 1;
		if (t > 1)
			t -= 1;
		if (t < 1 / 6.0)
			return p + (q - p) * 6 * t;
		if (t < 1 / 2.0)
			return q;
		if (t < 2 / 3.0)
			return p + (q - p) * (2 / 3.0 - t) * 6;
		return p;
	}

	/** How bright face i is: ambient light plus the sun's part by the face's angle to it. */
	private float light(int face) {
		int a = this.faceA[face];
		int b = this.faceB[face];
		int cIndex = this.faceC[face];
		double ux = this.vertexX[b] - this.vertexX[a];
		double uy = this.vertexY[b] - this.vertexY[a];
		double uz = this.vertexZ[b] - this.vertexZ[a];
		double vx = this.vertexX[cIndex] - this.vertexX[a];
		double vy = this.vertexY[cIndex] - this.vertexY[a];
		double vz = this.vertexZ[cIndex] - this.vertexZ[a];
		double nx = uy * vz - uz * vy;
		double ny = uz * vx - ux * vz;
		double nz = ux * vy - uy * vx;
		double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
		float[] sun = this.context.lightDirection;
		double sunLength = Math.sqrt(sun[0] * sun[0] + sun[1] * sun[1] + sun[2] * sun[2]);
		double facing = length == 0 || sunLength == 0 ? 0 : Math.max(0, -(nx * sun[0] + ny * sun[1] + nz * sun[2]) / (length * sunLength));
		float intensity = this.context.lightIntensity <= 0 ? 1.0F : this.context.lightIntensity;
		return (float) (this.ambient / 64.0 * 0.5 + facing * intensity * this.contrast / 768.0);
	}

	/** The box around the model's vertices. */
	BoundingBox bounds() {
		return new BoundingBox(this.getMinX(), this.getMaxX(), this.getMinY(), this.getMaxY(), this.getMinZ(), this.getMaxZ());
	}

	@Override
	public void render(Matrix transform, ModelDrawState state, int pass) {
		if (state != null) {
			state.active = true;
			this.context.placePickArea(transform, state, this.bounds());
		}
		if (this.faceCount == 0)
			return;
		float[] screen = this.project(transform, this.context.view, this.context.projection);
		Integer[] order = new Integer[this.faceCount];
		final float[] depth = new float[this.faceCount];
		int count = 0;
		for (int i = 0; i < this.faceCount; i++) {
			int a = this.faceA[i];
			int b = this.faceB[i];
			int c = this.faceC[i];
			if (screen[a * 3 + 2] <= 0 || screen[b * 3 + 2] <= 0 || screen[c * 3 + 2] <= 0)
				continue;
			if ((this.faceAlpha[i] & 255) == 255)
				continue;
			depth[i] = screen[a * 3 + 2] + screen[b * 3 + 2] + screen[c * 3 + 2];
			order[count++] = i;
		}
		java.util.Arrays.sort(order, 0, count, (first, second) -> Float.compare(depth[second], depth[first]));
		for (int n = 0; n < count; n++) {
			int i = order[n];
			int a = this.faceA[i];
			int b = this.faceB[i];
			int c = this.faceC[i];
			int color = rgb(this.faceColor[i] & 0xFFFF, this.light(i));
			int opacity = 255 - (this.faceAlpha[i] & 255);
			this.fillTriangle(screen[a * 3], screen[a * 3 + 1], screen[b * 3], screen[b * 3 + 1], screen[c * 3],
					screen[c * 3 + 1], opacity << 24 | color);
		}
	}

	/** Places the model for the frame: this toolkit draws it at once, as render. */
	@Override
	public void updateBounds(Matrix transform, ModelDrawState state, int pass) {
		this.render(transform, state, pass);
	}

	/** Fills the triangle, inside the context's clip, with the colour blended by its alpha. */
	private void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int argb) {
		CanvasGraphicsContext c = this.context;
		int top = Math.max(c.clipTop, (int) Math.ceil(Math.min(y1, Math.min(y2, y3)) - 0.5F));
		int bottom = Math.min(c.clipBottom - 1, (int) Math.floor(Math.max(y1, Math.max(y2, y3)) - 0.5F));
		for (int y = top; y <= bottom; y++) {
			float scan = y + 0.5F;
			float left = Float.MAX_VALUE;
			float right = -Float.MAX_VALUE;
			float[][] edges = {{x1, y1, x2, y2}, {x2, y2, x3, y3}, {x3, y3, x1, y1}};
			for (float[] e : edges) {
				if ((e[1] <= scan) != (e[3] <= scan)) {
					float x = e[0] + (scan - e[1]) * (e[2] - e[0]) / (e[3] - e[1]);
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
			}
			if (left > right)
				continue;
			int from = Math.max(c.clipLeft, (int) Math.ceil(left - 0.5F));
			int to = Math.min(c.clipRight - 1, (int) Math.floor(right - 0.5F));
			for (int x = from; x <= to; x++)
				c.plot(x, y, argb, 1);
		}
	}

	/**
	 * Whether the screen point falls on the model drawn with transform: inside one of its
	 * triangles when precise, otherwise inside the rectangle around it grown by padding. The model
	 * is seen through the pick view and projection (setPanelManager, setTarget): after the scene
	 * the toolkit's own projection is the one rebuilt for what is drawn over it.
	 */
	@Override
	public boolean contains(int x, int y, Matrix transform, boolean precise, int padding) {
		float[] screen = this.project(transform, this.context.pickView, this.context.pickProjection);
		if (!precise) {
			float left = Float.MAX_VALUE;
			float right = -Float.MAX_VALUE;
			float top = Float.MAX_VALUE;
			float bottom = -Float.MAX_VALUE;
			for (int i = 0; i < this.vertexCount; i++) {
				if (screen[i * 3 + 2] <= 0)
					continue;
				left = Math.min(left, screen[i * 3]);
				right = Math.max(right, screen[i * 3]);
				top = Math.min(top, screen[i * 3 + 1]);
				bottom = Math.max(bottom, screen[i * 3 + 1]);
			}
			return x >= left - padding && x <= right + padding && y >= top - padding && y <= bottom + padding;
		}
		for (int i = 0; i < this.faceCount; i++) {
			int a = this.faceA[i] * 3;
			int b = this.faceB[i] * 3;
			int c = this.faceC[i] * 3;
			if (screen[a + 2] <= 0 || screen[b + 2] <= 0 || screen[c + 2] <= 0)
				continue;
			float d1 = (x - screen[b]) * (screen[a + 1] - screen[b + 1]) - (screen[a] - screen[b]) * (y - screen[b + 1]);
			float d2 = (x - screen[c]) * (screen[b + 1] - screen[c + 1]) - (screen[b] - screen[c]) * (y - screen[c + 1]);
			float d3 = (x - screen[a]) * (screen[c + 1] - screen[a + 1]) - (screen[c] - screen[a]) * (y - screen[a + 1]);
			boolean negative = d1 < 0 || d2 < 0 || d3 < 0;
			boolean positive = d1 > 0 || d2 > 0 || d3 > 0;
			if (!(negative && positive))
				return true;
		}
		return false;
	}
}
