package unnamed;

/**
 * Four floats (x, y, z, w) handed to a shader as one vector uniform, such as the water's sun
 * direction with its exponent in w.
 */
public class TransformState {

	public float x;
	public float y;
	public float z;
	public float w;

	public void set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
