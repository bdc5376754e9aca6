package unnamed;

/**
 * A vector of three floats (a position, an offset, a velocity or per-axis limits). Short-lived
 * vectors come from create/of/copy and go back with release, which keeps them in a small pool.
 */
public class Bounds {

	static Bounds[] pool = new Bounds[0];
	static int poolSize;
	static int poolCapacity = 256;

	public float x;
	public float y;
	public float z;

	public Bounds() {
	}

	public Bounds(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * A zeroed vector, from the pool when it holds one.
	 */
	public static Bounds create() {
		synchronized (Bounds.class) {
			if (poolSize == 0) {
				return new Bounds();
			}
			Bounds vector = pool[--poolSize];
			pool[poolSize] = null;
			vector.zero();
			return vector;
		}
	}

	public static Bounds of(float x, float y, float z) {
		Bounds vector = create();
		vector.set(x, y, z);
		return vector;
	}

	public static Bounds copy(Bounds other) {
		Bounds vector = create();
		vector.set(other);
		return vector;
	}

	/**
	 * Hands the vector back to the pool; the caller must not use it afterwards.
	 */
	public void release() {
		synchronized (Bounds.class) {
			if (poolSize < poolCapacity) {
				if (pool.length == poolSize) {
					Bounds[] grown = new Bounds[Math.min(poolCapacity, poolSize * 2 + 16)];
					System.arraycopy(pool, 0, grown, 0, poolSize);
					pool = grown;
				}
				pool[poolSize++] = this;
			}
		}
	}

	public static Bounds readBounds(Buffer buffer) {
		Bounds vector = create();
		vector.decode(buffer);
		return vector;
	}

	public void decode(Buffer buffer) {
		this.x = buffer.readFloat((byte) -1);
		this.y = buffer.readFloat((byte) -1);
		this.z = buffer.readFloat((byte) -1);
	}

	public void set(Bounds other) {
		this.set(other.x, other.y, other.z);
	}

	/** The same as set, under the name some callers use. */
	public void assign(Bounds other) {
		this.set(other);
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void zero() {
		this.x = 0.0F;
		this.y = 0.0F;
		this.z = 0.0F;
	}

	public boolean matches(Bounds other) {
		return this.x == other.x && this.y == other.y && this.z == other.z;
	}

	public void add(Bounds other) {
		this.x += other.x;
		this.y += other.y;
		this.z += other.z;
	}

	public void addScaled(Bounds other, float factor) {
		this.x += other.x * factor;
		this.y += other.y * factor;
		this.z += other.z * factor;
	}

	public void scale(float factor) {
		this.x *= factor;
		this.y *= factor;
		this.z *= factor;
	}

	public void scale(float x, float y, float z) {
		this.x *= x;
		this.y *= y;
		this.z *= z;
	}

	public void abs() {
		this.x = Math.abs(this.x);
		this.y = Math.abs(this.y);
		this.z = Math.abs(this.z);
	}

	/**
	 * Moves this vector toward target by the fraction weight (0 keeps it, 1 takes target).
	 */
	public void blend(Bounds target, float weight) {
		this.x += (target.x - this.x) * weight;
		this.y += (target.y - this.y) * weight;
		this.z += (target.z - this.z) * weight;
	}

	public float length() {
		return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	/**
	 * Scales to unit length; a zero vector stays zero.
	 */
	public void normalize() {
		float length = this.length();
		if (length != 0.0F) {
			this.scale(1.0F / length);
		}
	}

	/**
	 * Shortens the vector to maxLength when it is longer.
	 */
	public void clampLength(float maxLength) {
		float length = this.length();
		if (length > maxLength && length != 0.0F) {
			this.scale(maxLength / length);
		}
	}

	/**
	 * Treats this as a point: multiplies it by the column-major matrix, translation included.
	 */
	public void multiply(Matrix matrix) {
		float[] m = matrix.values;
		float x = this.x;
		float y = this.y;
		float z = this.z;
		this.x = m[0] * x + m[4] * y + m[8] * z + m[12];
		this.y = m[1] * x + m[5] * y + m[9] * z + m[13];
		this.z = m[2] * x + m[6] * y + m[10] * z + m[14];
	}

	/**
	 * Rotates the vector by the rotation (q * v * q^-1).
	 */
	public void transform(Matrix4 rotation) {
		float qx = rotation.x;
		float qy = rotation.y;
		float qz = rotation.z;
		float qw = rotation.w;
		// t = 2 * (q.xyz x v); v' = v + w * t + q.xyz x t
		float tx = 2.0F * (qy * this.z - qz * this.y);
		float ty = 2.0F * (qz * this.x - qx * this.z);
		float tz = 2.0F * (qx * this.y - qy * this.x);
		this.x += qw * tx + (qy * tz - qz * ty);
		this.y += qw * ty + (qz * tx - qx * tz);
		this.z += qw * tz + (qx * ty - qy * tx);
	}

	public static Bounds add(Bounds a, Bounds b) {
		return of(a.x + b.x, a.y + b.y, a.z + b.z);
	}

	public static Bounds subtract(Bounds a, Bounds b) {
		return of(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	/** The same as subtract (a minus b, from the pool), under the name some callers use. */
	public static Bounds combine(Bounds a, Bounds b) {
		return subtract(a, b);
	}

	/** The same as copy, under the name some callers use. */
	public static Bounds copyOf(Bounds other) {
		return copy(other);
	}

	/** The same as length, under the name some callers use. */
	public float magnitude() {
		return length();
	}

	public static Bounds multiply(Bounds a, Bounds b) {
		return of(a.x * b.x, a.y * b.y, a.z * b.z);
	}

	public static Bounds divide(Bounds a, Bounds b) {
		return of(a.x / b.x, a.y / b.y, a.z / b.z);
	}

	public static Bounds scaled(Bounds a, float factor) {
		return of(a.x * factor, a.y * factor, a.z * factor);
	}

	public static Bounds normalized(Bounds a) {
		Bounds vector = copy(a);
		vector.normalize();
		return vector;
	}

	public static float dot(Bounds a, Bounds b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z;
	}
}
