/*
 * Three origin coordinates, zero by default or copied from another Point3.
 */
package unnamed;

public class Point3 {

	int originX;
	int originY;
	int originZ;

	Point3() {
	}

	Point3(Point3 point) {
		this.originX = point.originX;
		this.originY = point.originY;
		this.originZ = point.originZ;
	}
}
