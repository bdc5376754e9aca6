package unnamed;

/**
 * A 4x4 float matrix in column-major order: values[12..14] hold the translation. Used for world,
 * view and projection transforms.
 */
public class Matrix {

	/** Never to be changed. */
	public static final Matrix IDENTITY = new Matrix();

	public float[] values = new float[16];

	public Matrix() {
		this.reset();
	}

	public Matrix(Matrix other) {
		this.copy(other);
	}

	public void reset() {
		for (int i = 0; i < 16; i++) {
			this.values[i] = 0.0F;
		}
		this.values[0] = 1.0F;
		this.values[5] = 1.0F;
		this.values[10] = 1.0F;
		this.values[15] = 1.0F;
	}

	/** The same as copy, under the name the texture-matrix callers use. */
	public void load(Matrix other) {
		this.copy(other);
	}

	/** The same as copy, under the name other callers use. */
	public void set(Matrix other) {
		this.copy(other);
	}

	public void copy(Matrix other) {
		System.arraycopy(other.values, 0, this.values, 0, 16);
	}

	/**
	 * The rotation of the placement's quaternion followed by its translation.
	 */
	public void setFrom(Placement placement) {
		Matrix4 q = placement.values;
		float x = q.x;
		float y = q.y;
		float z = q.z;
		float w = q.w;
		float[] m = this.values;
		m[0] = 1.0F - 2.0F * (y * y + z * z);
		m[1] = 2.0F * (x * y + w * z);
		m[2] = 2.0F * (x * z - w * y);
		m[3] = 0.0F;
		m[4] = 2.0F * (x * y - w * z);
		m[5] = 1.0F - 2.0F * (x * x + z * z);
		m[6] = 2.0F * (y * z + w * x);
		m[7] = 0.0F;
		m[8] = 2.0F * (x * z + w * y);
		m[9] = 2.0F * (y * z - w * x);
		m[10] = 1.0F - 2.0F * (x * x + y * y);
		m[11] = 0.0F;
		m[12] = placement.stats.x;
		m[13] = placement.stats.y;
		m[14] = placement.stats.z;
		m[15] = 1.0F;
	}

	/**
	 * Moves the result of the transform by (x, y, z).
	 */
	public void translate(float x, float y, float z) {
		float[] m = this.values;
		m[12] += x;
		m[13] += y;
		m[14] += z;
	}

	public void setTranslation(float x, float y, float z) {
		this.values[12] = x;
		this.values[13] = y;
		this.values[14] = z;
	}

	/** Makes this a translation by (x, y, z) and nothing else. */
	public void setPosition(int x, int y, int z) {
		this.reset();
		this.setTranslation(x, y, z);
	}

	/** setPosition under the name the renderer benchmark uses. */
	public void set(int x, int y, int z) {
		this.setPosition(x, y, z);
	}

	public void setTranslation(float[] translation) {
		this.setTranslation(translation[0], translation[1], translation[2]);
	}

	/**
	 * Writes the translation into the first three elements of out.
	 */
	public void extractTranslation(float[] out) {
		out[0] = this.values[12];
		out[1] = this.values[13];
		out[2] = this.values[14];
	}

	public void setScale(float x, float y, float z, float w) {
		this.reset();
		this.values[0] = x;
		this.values[5] = y;
		this.values[10] = z;
		this.values[15] = w;
	}

	/**
	 * A rotation of angle radians around the unit axis (x, y, z), with no translation.
	 */
	public void setRotation(float x, float y, float z, float angle) {
		float c = (float) Math.cos(angle);
		float s = (float) Math.sin(angle);
		float t = 1.0F - c;
		float[] m = this.values;
		m[0] = t * x * x + c;
		m[1] = t * x * y + s * z;
		m[2] = t * x * z - s * y;
		m[3] = 0.0F;
		m[4] = t * x * y - s * z;
		m[5] = t * y * y + c;
		m[6] = t * y * z + s * x;
		m[7] = 0.0F;
		m[8] = t * x * z + s * y;
		m[9] = t * y * z - s * x;
		m[10] = t * z * z + c;
		m[11] = 0.0F;
		m[12] = 0.0F;
		m[13] = 0.0F;
		m[14] = 0.0F;
		m[15] = 1.0F;
	}

	/**
	 * Follows this transform with a rotation of angle radians around the unit axis (x, y, z).
	 */
	public void rotate(float x, float y, float z, float angle) {
		Matrix rotation = new Matrix();
		rotation.setRotation(x, y, z, angle);
		this.multiply(rotation);
	}

	/**
	 * Follows this transform with other: this = other * this.
	 */
	public void multiply(Matrix other) {
		this.multiply(this, other);
	}

	/**
	 * Sets this to first followed by then (then * first); either may be this matrix.
	 */
	public void multiply(Matrix first, Matrix then) {
		float[] a = then.values;
		float[] b = first.values;
		float[] r = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				r[col * 4 + row] = a[row] * b[col * 4] + a[4 + row] * b[col * 4 + 1] + a[8 + row] * b[col * 4 + 2] + a[12 + row] * b[col * 4 + 3];
			}
		}
		System.arraycopy(r, 0, this.values, 0, 16);
	}

	/**
	 * A view transform from the eye at (eyeX, eyeY, eyeZ) toward the target, with the given up
	 * direction: the view looks down +z, x to the right and y up.
	 */
	public void lookAt(float eyeX, float eyeY, float eyeZ, float targetX, float targetY, float targetZ, float upX, float upY, float upZ) {
		float fx = targetX - eyeX;
		float fy = targetY - eyeY;
		float fz = targetZ - eyeZ;
		float length = (float) Math.sqrt(fx * fx + fy * fy + fz * fz);
		if (length != 0.0F) {
			fx /= length;
			fy /= length;
			fz /= length;
		}
		// side = up x forward
		float sx = upY * fz - upZ * fy;
		float sy = upZ * fx - upX * fz;
		float sz = upX * fy - upY * fx;
		length = (float) Math.sqrt(sx * sx + sy * sy + sz * sz);
		if (length != 0.0F) {
			sx /= length;
			sy /= length;
			sz /= length;
		}
		// true up = forward x side
		float ux = fy * sz - fz * sy;
		float uy = fz * sx - fx * sz;
		float uz = fx * sy - fy * sx;
		float[] m = this.values;
		m[0] = sx;
		m[4] = sy;
		m[8] = sz;
		m[1] = ux;
		m[5] = uy;
		m[9] = uz;
		m[2] = fx;
		m[6] = fy;
		m[10] = fz;
		m[3] = 0.0F;
		m[7] = 0.0F;
		m[11] = 0.0F;
		m[12] = -(sx * eyeX + sy * eyeY + sz * eyeZ);
		m[13] = -(ux * eyeX + uy * eyeY + uz * eyeZ);
		m[14] = -(fx * eyeX + fy * eyeY + fz * eyeZ);
		m[15] = 1.0F;
	}

	public void transpose() {
		float[] m = this.values;
		for (int col = 0; col < 4; col++) {
			for (int row = col + 1; row < 4; row++) {
				float v = m[col * 4 + row];
				m[col * 4 + row] = m[row * 4 + col];
				m[row * 4 + col] = v;
			}
		}
	}

	/**
	 * Inverts the matrix in place (cofactors over the determinant); a singular matrix is left as
	 * it is.
	 */
	public void invert() {
		float[] m = this.values;
		float[] inv = new float[16];
		inv[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14] + m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
		inv[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14] - m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
		inv[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13] + m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
		inv[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13] - m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
		inv[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14] - m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
		inv[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14] + m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
		inv[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13] - m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
		inv[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13] + m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
		inv[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14] + m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
		inv[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14] - m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
		inv[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13] + m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
		inv[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13] - m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
		inv[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10] - m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
		inv[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10] + m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
		inv[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9] - m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
		inv[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9] + m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
		float det = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
		if (det == 0.0F) {
			return;
		}
		for (int i = 0; i < 16; i++) {
			m[i] = inv[i] / det;
		}
	}

	/**
	 * A perspective projection looking down +z: depth maps near..far to -1..1 and w takes z.
	 * fovX and fovY are the full view angles in radians.
	 */
	public void setPerspective(float near, float far, float fovX, float fovY) {
		float[] m = this.values;
		for (int i = 0; i < 16; i++) {
			m[i] = 0.0F;
		}
		m[0] = (float) (1.0D / Math.tan(fovX * 0.5D));
		m[5] = (float) (1.0D / Math.tan(fovY * 0.5D));
		m[10] = (far + near) / (far - near);
		m[11] = 1.0F;
		m[14] = -2.0F * far * near / (far - near);
	}

	/**
	 * A perspective projection for a viewport of width x height pixels looking down +z: a point
	 * (x, y, z) lands on pixel (centerX + focalX * x / z, centerY + focalY * y / z), and depth
	 * maps near..far to -1..1.
	 */
	public void setPerspective(float centerX, float centerY, float focalX, float focalY, float near, float far, int width, int height) {
		float[] m = this.values;
		for (int i = 0; i < 16; i++) {
			m[i] = 0.0F;
		}
		m[0] = 2.0F * focalX / width;
		m[8] = 2.0F * centerX / width - 1.0F;
		m[5] = 2.0F * focalY / height;
		m[9] = 2.0F * centerY / height - 1.0F;
		m[10] = (far + near) / (far - near);
		m[11] = 1.0F;
		m[14] = -2.0F * far * near / (far - near);
	}

	/**
	 * The pixel-viewport setPerspective under the name the projection setup (MovementUtils)
	 * uses: centre, focal lengths, then near and far clip, then the viewport size.
	 */
	public void drawArea(float centerX, float centerY, float focalX, float focalY, int near, int far, int width, int height) {
		this.setPerspective(centerX, centerY, focalX, focalY, near, far, width, height);
	}

	/** The same as the pixel-viewport setPerspective, under the name some callers use. */
	public void setup(int centerX, int centerY, int focalX, int focalY, int near, int far, int width, int height) {
		this.setPerspective(centerX, centerY, focalX, focalY, near, far, width, height);
	}

	/**
	 * An orthographic projection for a viewport of width x height pixels: a point (x, y, z) lands
	 * on pixel (centerX + focalX * x / scale, centerY + focalY * y / scale) whatever its depth, and
	 * depth maps near..far to -1..1.
	 */
	public void setupZoomed(int centerX, int centerY, int focalX, int focalY, int near, int far, int width, int height, int scale) {
		float[] m = this.values;
		for (int i = 0; i < 16; i++) {
			m[i] = 0.0F;
		}
		m[0] = 2.0F * focalX / ((float) scale * width);
		m[12] = 2.0F * centerX / width - 1.0F;
		m[5] = 2.0F * focalY / ((float) scale * height);
		m[13] = 2.0F * centerY / height - 1.0F;
		m[10] = 2.0F / (far - near);
		m[14] = -(far + near) / (float) (far - near);
		m[15] = 1.0F;
	}

	/**
	 * An orthographic projection: x and y are divided by scale, depth maps near..far to -1..1.
	 */
	public void setOrthographic(float near, float far, int scale) {
		float[] m = this.values;
		for (int i = 0; i < 16; i++) {
			m[i] = 0.0F;
		}
		m[0] = 1.0F / scale;
		m[5] = 1.0F / scale;
		m[10] = 2.0F / (far - near);
		m[14] = -(far + near) / (far - near);
		m[15] = 1.0F;
	}

	/**
	 * Transforms the point (x, y, z, 1); out receives x, y, z and w.
	 */
	public void transform(float x, float y, float z, float[] out) {
		float[] m = this.values;
		float rx = m[0] * x + m[4] * y + m[8] * z + m[12];
		float ry = m[1] * x + m[5] * y + m[9] * z + m[13];
		float rz = m[2] * x + m[6] * y + m[10] * z + m[14];
		float rw = m[3] * x + m[7] * y + m[11] * z + m[15];
		out[0] = rx;
		out[1] = ry;
		out[2] = rz;
		if (out.length > 3) {
			out[3] = rw;
		}
	}

	/**
	 * Rotates and scales the direction in place; the translation is not applied.
	 */
	public void transformVector(float[] v) {
		float[] m = this.values;
		float x = v[0];
		float y = v[1];
		float z = v[2];
		v[0] = m[0] * x + m[4] * y + m[8] * z;
		v[1] = m[1] * x + m[5] * y + m[9] * z;
		v[2] = m[2] * x + m[6] * y + m[10] * z;
	}
}
