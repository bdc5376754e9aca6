package unnamed;

/**
 * One stretch of a camera path: a polyline of points, each with a value (such as a zoom) that is
 * interpolated along the way. Positions along it are distances from its first point.
 */
public class CurveSegment {

	final double[][] points;
	final float[] values;
	/** Distance from the first point to each point. */
	final float[] offsets;

	CurveSegment(double[][] points, float[] values) {
		this.points = points;
		this.values = values;
		this.offsets = new float[points.length];
		for (int i = 1; i < points.length; i++) {
			double dx = points[i][0] - points[i - 1][0];
			double dy = points[i][1] - points[i - 1][1];
			double dz = points[i][2] - points[i - 1][2];
			offsets[i] = offsets[i - 1] + (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		}
	}

	/** Reads a point count (one byte), then x, y, z and value of each point as floats. */
	static CurveSegment decode(Buffer buffer) {
		int count = buffer.readUnsignedByte(0);
		double[][] points = new double[count][3];
		float[] values = new float[count];
		for (int i = 0; i < count; i++) {
			points[i][0] = buffer.readFloat(0);
			points[i][1] = buffer.readFloat(0);
			points[i][2] = buffer.readFloat(0);
			values[i] = buffer.readFloat(0);
		}
		return new CurveSegment(points, values);
	}

	/** Length of the whole polyline. */
	public float length() {
		return offsets.length == 0 ? 0.0F : offsets[offsets.length - 1];
	}

	/** Index of the point that starts the piece holding distance, and the fraction along it. */
	private int pieceAt(float distance) {
		int i = 0;
		while (i < offsets.length - 2 && distance > offsets[i + 1])
			i++;
		return i;
	}

	private float fractionAt(int piece, float distance) {
		float span = offsets[piece + 1] - offsets[piece];
		if (span <= 0.0F)
			return 0.0F;
		float t = (distance - offsets[piece]) / span;
		return t < 0.0F ? 0.0F : t > 1.0F ? 1.0F : t;
	}

	/** The point at distance along the path, clamped to its ends. */
	public double[] pointAt(float distance) {
		if (points.length == 0)
			return new double[3];
		if (points.length == 1)
			return points[0].clone();
		int piece = pieceAt(distance);
		float t = fractionAt(piece, distance);
		double[] a = points[piece];
		double[] b = points[piece + 1];
		return new double[] { a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t, a[2] + (b[2] - a[2]) * t };
	}

	/** The value at distance along the path, clamped to its ends. */
	public float valueAt(float distance) {
		if (values.length == 0)
			return 0.0F;
		if (values.length == 1)
			return values[0];
		int piece = pieceAt(distance);
		float t = fractionAt(piece, distance);
		return values[piece] + (values[piece + 1] - values[piece]) * t;
	}
}
