package unnamed;

/**
 * A rotation held as a unit quaternion (x, y, z, w). Short-lived rotations come from obtain and go
 * back with release, which keeps them in a small pool.
 */
public class Matrix4 {

	static Matrix4[] pool = new Matrix4[0];
	static int poolSize;
	static int poolCapacity = 64;

	public float x;
	public float y;
	public float z;
	public float w;

	public Matrix4() {
		this.identity();
	}

	/** The rotation given by yaw, pitch and roll in radians, as setEuler builds it. */
	public Matrix4(float yaw, float pitch, float roll) {
		this.setEuler(yaw, pitch, roll);
	}

	/**
	 * An identity rotation, from the pool when it holds one.
	 */
	public static Matrix4 obtain() {
		synchronized (Matrix4.class) {
			if (poolSize == 0) {
				return new Matrix4();
			}
			Matrix4 rotation = pool[--poolSize];
			pool[poolSize] = null;
			rotation.identity();
			return rotation;
		}
	}

	/**
	 * Hands the rotation back to the pool; the caller must not use it afterwards.
	 */
	public void release() {
		synchronized (Matrix4.class) {
			if (poolSize < poolCapacity) {
				if (pool.length == poolSize) {
					Matrix4[] grown = new Matrix4[Math.min(poolCapacity, poolSize * 2 + 8)];
					System.arraycopy(pool, 0, grown, 0, poolSize);
					pool = grown;
				}
				pool[poolSize++] = this;
			}
		}
	}

	public void identity() {
		this.x = 0.0F;
		this.y = 0.0F;
		this.z = 0.0F;
		this.w = 1.0F;
	}

	public void set(Matrix4 other) {
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
		this.w = other.w;
	}

	/**
	 * A rotation of angle radians around the axis (x, y, z), which must be of unit length.
	 */
	public void setAxisAngle(float x, float y, float z, float angle) {
		float sin = (float) Math.sin(angle * 0.5F);
		this.x = x * sin;
		this.y = y * sin;
		this.z = z * sin;
		this.w = (float) Math.cos(angle * 0.5F);
	}

	public void setAxisAngle(Bounds axis, float angle) {
		this.setAxisAngle(axis.x, axis.y, axis.z, angle);
	}

	/** The same as setAxisAngle, under the name some callers use. */
	public void setAxisRotation(Bounds axis, float angle) {
		this.setAxisAngle(axis, angle);
	}

	/**
	 * Yaw around Y, then pitch around X, then roll around Z, all in radians.
	 */
	public void setEuler(float yaw, float pitch, float roll) {
		float cy = (float) Math.cos(yaw * 0.5F);
		float sy = (float) Math.sin(yaw * 0.5F);
		float cp = (float) Math.cos(pitch * 0.5F);
		float sp = (float) Math.sin(pitch * 0.5F);
		float cr = (float) Math.cos(roll * 0.5F);
		float sr = (float) Math.sin(roll * 0.5F);
		this.x = cy * sp * cr + sy * cp * sr;
		this.y = sy * cp * cr - cy * sp * sr;
		this.z = cy * cp * sr - sy * sp * cr;
		this.w = cy * cp * cr + sy * sp * sr;
	}

	/**
	 * Appends other: the result rotates by this rotation first, then by other.
	 */
	public void multiply(Matrix4 other) {
		float x = other.w * this.x + other.x * this.w + other.y * this.z - other.z * this.y;
		float y = other.w * this.y - other.x * this.z + other.y * this.w + other.z * this.x;
		float z = other.w * this.z + other.x * this.y - other.y * this.x + other.z * this.w;
		float w = other.w * this.w - other.x * this.x - other.y * this.y - other.z * this.z;
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/**
	 * Turns the rotation into its inverse (the conjugate, as the quaternion is of unit length).
	 */
	public void invert() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z + "," + this.w;
	}
}
