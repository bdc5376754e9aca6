package unnamed;

/**
 * Pairs a Matrix4 with Bounds. Every instance allocates its own pair in its constructors.
 */
public class Placement {

	public Matrix4 values;

	public Bounds stats;

	/** The same Bounds as stats, under the names some callers use. */
	public final Bounds position;

	/**
	 * The position on the ground plane, as its readers take it: x, the position's z (the ground's
	 * second axis) as y, and its height as z; ground() brings it up to date.
	 */
	public final Bounds bounds = new Bounds();

	public final Bounds origin;

	/**
	 * Writes into this instance's existing objects rather than taking other's references. Same
	 * body as assign.
	 */
	public void copyFrom(Placement other) {
		this.values.set(other.values);
		this.stats.set(other.stats);
	}

	public Placement() {
		this.values = new Matrix4();
		this.stats = new Bounds();
		this.position = this.stats;
		this.origin = this.stats;
	}

	/** Brings bounds up to date with the position (see bounds); returns this placement. */
	public Placement ground() {
		this.bounds.set(this.stats.x, this.stats.z, this.stats.y);
		return this;
	}

	/**
	 * Composes rather than copies: multiplies by other's matrix, transforms this bounds by it,
	 * then adds other's bounds untransformed. The copy and clone variants below share this exact
	 * body.
	 */
	public final void copyStateFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}

	public final void copyPositionFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}

	public final void copyValuesFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}

	@Override
	public String toString() {
		return "[" + this.values.toString() + "|" + this.stats.toString() + "]";
	}

	public String describeShort() {
		return "[" + this.values.toString() + "|" + this.stats.toString() + "]";
	}

	/**
	 * Allocates its own objects first, because assign writes into them.
	 */
	public Placement(Placement other) {
		this.values = new Matrix4();
		this.stats = new Bounds();
		this.position = this.stats;
		this.origin = this.stats;
		this.assign(other);
	}

	public String describeLong() {
		return "[" + this.values.toString() + "|" + this.stats.toString() + "]";
	}

	/**
	 * Identity and zeroed bounds. The transform then runs with the identity matrix. Same body as
	 * clearAll.
	 */
	public final void resetAll() {
		this.values.identity();
		this.stats.zero();
		this.stats.transform(this.values);
	}

	public String describeCompact() {
		return "[" + this.values.toString() + "|" + this.stats.toString() + "]";
	}

	public final void copyBufferFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}

	public void assign(Placement other) {
		this.values.set(other.values);
		this.stats.set(other.stats);
	}

	public final void clearAll() {
		this.values.identity();
		this.stats.zero();
		this.stats.transform(this.values);
	}

	public final void copyAllFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}

	public final void cloneFrom(Placement other) {
		this.values.multiply(other.values);
		this.stats.transform(other.values);
		this.stats.add(other.stats);
	}
}
