package unnamed;

/**
 * A model's raw geometry before a toolkit builds it for drawing: vertices, and triangles with a
 * render type, priority, colour (HSL, 16 bits), alpha and texture each. Models of a version below
 * 13 use half-size units and are scaled by 2 before use.
 */
public class ModelBuilder {

	int version;
	int vertexCount;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	int faceCount;
	int[] faceA;
	int[] faceB;
	int[] faceC;
	byte[] faceType;
	byte[] facePriority;
	short[] faceColor;
	byte[] faceAlpha;
	/** -1 for an untextured face. */
	short[] faceTexture;
	/** The label group of each vertex and of each face, as animation frames name them (FrameSet); 0 unless given. */
	int[] vertexLabel;
	int[] faceLabel;

	/**
	 * An empty model with room for the given numbers of vertices and faces; version is that of
	 * the current format.
	 */
	ModelBuilder(int vertexCapacity, int faceCapacity, int textureCapacity) {
		this.version = 13;
		this.vertexX = new int[vertexCapacity];
		this.vertexY = new int[vertexCapacity];
		this.vertexZ = new int[vertexCapacity];
		this.faceA = new int[faceCapacity];
		this.faceB = new int[faceCapacity];
		this.faceC = new int[faceCapacity];
		this.faceType = new byte[faceCapacity];
		this.facePriority = new byte[faceCapacity];
		this.faceColor = new short[faceCapacity];
		this.faceAlpha = new byte[faceCapacity];
		this.faceTexture = new short[faceCapacity];
		this.vertexLabel = new int[vertexCapacity];
		this.faceLabel = new int[faceCapacity];
	}

	/**
	 * The first count of parts merged into one model: their vertices one after another and their
	 * faces pointed at them. Null parts (models not there) are left out; callers scale parts of
	 * an older version before merging, so the merge has the current version.
	 */
	ModelBuilder(ModelBuilder[] parts, int count) {
		this(countVertices(parts, count), countFaces(parts, count), 0);
		for (int p = 0; p < count; p++) {
			ModelBuilder part = parts[p];
			if (part == null) {
				continue;
			}
			int base = this.vertexCount;
			for (int i = 0; i < part.vertexCount; i++) {
				this.vertexX[base + i] = part.vertexX[i];
				this.vertexY[base + i] = part.vertexY[i];
				this.vertexZ[base + i] = part.vertexZ[i];
				this.vertexLabel[base + i] = part.vertexLabel[i];
			}
			this.vertexCount += part.vertexCount;
			for (int i = 0; i < part.faceCount; i++) {
				int face = this.addFace(base + part.faceA[i], base + part.faceB[i], base + part.faceC[i], part.faceType[i],
						part.facePriority[i], part.faceColor[i], part.faceAlpha[i], part.faceTexture[i]);
				this.faceLabel[face] = part.faceLabel[i];
			}
		}
	}

	private static int countVertices(ModelBuilder[] parts, int count) {
		int total = 0;
		for (int p = 0; p < count; p++) {
			if (parts[p] != null) {
				total += parts[p].vertexCount;
			}
		}
		return total;
	}

	private static int countFaces(ModelBuilder[] parts, int count) {
		int total = 0;
		for (int p = 0; p < count; p++) {
			if (parts[p] != null) {
				total += parts[p].faceCount;
			}
		}
		return total;
	}

	/** The same as load, under the name Component uses. */
	static ModelBuilder create(ResourceCache2 archive, int id, int file) {
		return load(archive, id, file);
	}

	/** The same as load, under another name callers use. */
	static ModelBuilder build(ResourceCache2 archive, int id, int file) {
		return load(archive, id, file);
	}

	/** The same as load, under the name some callers use. */
	static ModelBuilder buildModel(ResourceCache2 archive, int id, int file) {
		return load(archive, id, file);
	}

	/**
	 * Reads model id (file file of group id) from archive, or gives null when its data is not
	 * there. The layout is this client's own: an unsigned byte version, unsigned shorts for the
	 * vertex and face counts, then each vertex as three signed shorts (x, y, z), then each face as
	 * three unsigned short vertex indices, a type byte, a priority byte, a colour short, an alpha
	 * byte and a texture short (-1 for none); then, when the data goes on, the label group of each
	 * vertex and then of each face (unsigned bytes), which animation frames move (FrameSet).
	 */
	static ModelBuilder load(ResourceCache2 archive, int id, int file) {
		byte[] data = archive.getFile(id, file, 0);
		if (data == null) {
			return null;
		}
		Buffer buffer = new Buffer(data);
		int version = buffer.readUnsignedByte(0);
		int vertices = buffer.readUnsignedShort(0);
		int faces = buffer.readUnsignedShort(0);
		ModelBuilder model = new ModelBuilder(vertices, faces, 0);
		model.version = version;
		for (int i = 0; i < vertices; i++) {
			model.vertexX[i] = buffer.readShort(0);
			model.vertexY[i] = buffer.readShort(0);
			model.vertexZ[i] = buffer.readShort(0);
		}
		model.vertexCount = vertices;
		for (int i = 0; i < faces; i++) {
			int a = buffer.readUnsignedShort(0);
			int b = buffer.readUnsignedShort(0);
			int c = buffer.readUnsignedShort(0);
			byte type = buffer.readByte(0);
			byte priority = buffer.readByte(0);
			short color = (short) buffer.readShort(0);
			byte alpha = buffer.readByte(0);
			model.addFace(a, b, c, type, priority, color, alpha, (short) buffer.readShort(0));
		}
		if (buffer.position * -633134039 < data.length) {
			for (int i = 0; i < vertices; i++) {
				model.vertexLabel[i] = buffer.readUnsignedByte(0);
			}
			for (int i = 0; i < faces; i++) {
				model.faceLabel[i] = buffer.readUnsignedByte(0);
			}
		}
		return model;
	}

	/**
	 * Adds a vertex, or finds an equal one already added, and returns its index.
	 */
	int addVertex(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			if (this.vertexX[i] == x && this.vertexY[i] == y && this.vertexZ[i] == z) {
				return i;
			}
		}
		this.vertexX[this.vertexCount] = x;
		this.vertexY[this.vertexCount] = y;
		this.vertexZ[this.vertexCount] = z;
		return this.vertexCount++;
	}

	/**
	 * Adds the triangle (a, b, c) of vertex indices and returns its index.
	 */
	int addFace(int a, int b, int c, byte type, byte priority, short color, byte alpha, short texture) {
		int face = this.faceCount;
		this.faceA[face] = a;
		this.faceB[face] = b;
		this.faceC[face] = c;
		this.faceType[face] = type;
		this.facePriority[face] = priority;
		this.faceColor[face] = color;
		this.faceAlpha[face] = alpha;
		this.faceTexture[face] = texture;
		this.faceCount++;
		return face;
	}

	/** Multiplies every vertex coordinate by factor. */
	void scale(int factor) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] *= factor;
			this.vertexY[i] *= factor;
			this.vertexZ[i] *= factor;
		}
	}

	void translate(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] += x;
			this.vertexY[i] += y;
			this.vertexZ[i] += z;
		}
	}

	/** Gives every face of colour from the colour to. */
	void recolor(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceColor[i] == from) {
				this.faceColor[i] = to;
			}
		}
	}

	/** Gives every face with texture from the texture to. */
	void retexture(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceTexture[i] == from) {
				this.faceTexture[i] = to;
			}
		}
	}
}
