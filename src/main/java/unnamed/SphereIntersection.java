/*
 * Intersects a ray with a sphere by solving |origin + t*direction - center|² = radius² for t, and
 * writes up to two hit points into hits[0] and hits[1]. The five public methods have identical
 * bodies. The constructor throws, so any attempt to instantiate the class fails. The solution
 * takes the quadratic's leading coefficient as 1, which holds only when direction has unit length.
 */
package unnamed;

public class SphereIntersection {
    /**
     * hits must have at least two elements. Example: origin (0,0,-5), direction (0,0,1), center
     * (0,0,0), radius 1. Then offset is (0,0,-5), constant is 24, halfB is -5 and discriminant is
     * 1, giving t = 4 and t = 6, so the hits are (0,0,-1) and (0,0,1).
     */
    public static void intersectSphereE(Bounds origin, Bounds direction, Bounds center, float radius, Bounds[] hits) {
        Bounds offset = Bounds.subtract(origin, center);
        float constant = Bounds.dot(offset, offset) - radius * radius;
        float halfB = Bounds.dot(direction, offset);
        // With b = 2*halfB, this is a quarter of the usual b² - 4ac, so the roots are -halfB ±
        // sqrt(discriminant).
        float discriminant = halfB * halfB - constant;
        // A negative value means the ray's line misses the sphere, so both slots are set to null.
        if (discriminant < 0.0F) {
            Bounds[] hitsAlias = hits;
            hits[1] = null;
            hitsAlias[0] = null;
        } else if (discriminant >= 0.0009765625F) {
            float root = (float) Math.sqrt(discriminant);
            // Each hit is origin plus t times direction. t is never checked for sign, so points
            // behind the origin are returned too.
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), (-halfB - root)));
            hits[1] = Bounds.create();
            hits[1].set(origin);
            hits[1].add(Bounds.scaled(Bounds.copy(direction), (-halfB + root)));
        } else {
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), -halfB));
            hits[1] = null;
        }
    }

    /**
     * Same computation as intersectSphereE.
     */
    public static void intersectSphereB(Bounds origin, Bounds direction, Bounds center, float radius, Bounds[] hits) {
        Bounds offset = Bounds.subtract(origin, center);
        float constant = Bounds.dot(offset, offset) - radius * radius;
        float halfB = Bounds.dot(direction, offset);
        float discriminant = halfB * halfB - constant;
        if (discriminant < 0.0F) {
            Bounds[] hitsAlias = hits;
            hits[1] = null;
            hitsAlias[0] = null;
        } else if (discriminant >= 0.0009765625F) {
            float root = (float) Math.sqrt(discriminant);
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), (-halfB - root)));
            hits[1] = Bounds.create();
            hits[1].set(origin);
            hits[1].add(Bounds.scaled(Bounds.copy(direction), (-halfB + root)));
        } else {
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), -halfB));
            hits[1] = null;
        }
    }

    /**
     * Same computation as intersectSphereE.
     */
    public static void intersectSphereC(Bounds origin, Bounds direction, Bounds center, float radius, Bounds[] hits) {
        Bounds offset = Bounds.subtract(origin, center);
        float constant = Bounds.dot(offset, offset) - radius * radius;
        float halfB = Bounds.dot(direction, offset);
        float discriminant = halfB * halfB - constant;
        if (discriminant < 0.0F) {
            Bounds[] hitsAlias = hits;
            hits[1] = null;
            hitsAlias[0] = null;
        } else if (discriminant >= 0.0009765625F) {
            float root = (float) Math.sqrt(discriminant);
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), (-halfB - root)));
            hits[1] = Bounds.create();
            hits[1].set(origin);
            hits[1].add(Bounds.scaled(Bounds.copy(direction), (-halfB + root)));
        } else {
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), -halfB));
            hits[1] = null;
        }
    }

    /**
     * Throws on any call, so the class is used only through its static methods.
     */
    SphereIntersection() throws Throwable {
        throw new Error();
    }

    /**
     * Same computation as intersectSphereE.
     */
    public static void intersectSphereD(Bounds origin, Bounds direction, Bounds center, float radius, Bounds[] hits) {
        Bounds offset = Bounds.subtract(origin, center);
        float constant = Bounds.dot(offset, offset) - radius * radius;
        float halfB = Bounds.dot(direction, offset);
        float discriminant = halfB * halfB - constant;
        if (discriminant < 0.0F) {
            Bounds[] hitsAlias = hits;
            hits[1] = null;
            hitsAlias[0] = null;
        } else if (discriminant >= 0.0009765625F) {
            float root = (float) Math.sqrt(discriminant);
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), (-halfB - root)));
            hits[1] = Bounds.create();
            hits[1].set(origin);
            hits[1].add(Bounds.scaled(Bounds.copy(direction), (-halfB + root)));
        } else {
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), -halfB));
            hits[1] = null;
        }
    }

    /**
     * Same computation as intersectSphereE.
     */
    public static void intersectSphereA(Bounds origin, Bounds direction, Bounds center, float radius, Bounds[] hits) {
        Bounds offset = Bounds.subtract(origin, center);
        float constant = Bounds.dot(offset, offset) - radius * radius;
        float halfB = Bounds.dot(direction, offset);
        float discriminant = halfB * halfB - constant;
        if (discriminant < 0.0F) {
            Bounds[] hitsAlias = hits;
            hits[1] = null;
            hitsAlias[0] = null;
        } else if (discriminant >= 0.0009765625F) {
            float root = (float) Math.sqrt(discriminant);
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), (-halfB - root)));
            hits[1] = Bounds.create();
            hits[1].set(origin);
            hits[1].add(Bounds.scaled(Bounds.copy(direction), (-halfB + root)));
        } else {
            hits[0] = Bounds.create();
            hits[0].set(origin);
            hits[0].add(Bounds.scaled(Bounds.copy(direction), -halfB));
            hits[1] = null;
        }
    }

}
