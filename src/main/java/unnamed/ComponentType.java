/*
 * Defines ten fixed component types numbered 0 to 9, each storing its number in scaled form. The
 * five getters compute the same result: the stored number recovered and combined with bit 25
 * (33554432) by OR. computeAngle is a separate helper that returns the direction of a vector as an
 * angle in radians from 0 up to 2*PI.
 */
package unnamed;

public class ComponentType {

    static final ComponentType TYPE_TWO = new ComponentType(2);

    static final ComponentType TYPE_SIX = new ComponentType(6);

    public static final ComponentType TYPE_THREE = new ComponentType(3);

    static final ComponentType TYPE_EIGHT = new ComponentType(8);

    public static final ComponentType TYPE_NINE = new ComponentType(9);

    static final ComponentType TYPE_ONE = new ComponentType(1);

    static final ComponentType TYPE_SEVEN = new ComponentType(7);

    // Stored scaled by a constant; multiplying by -650671913 recovers the original value.
    final int value;

    static final ComponentType TYPE_FOUR = new ComponentType(4);

    static final ComponentType TYPE_FIVE = new ComponentType(5);

    static final ComponentType TYPE_ZERO = new ComponentType(0);

    ComponentType(int value) {
        try {
            this.value = value * 768207591;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "em.<init>(" + ')');
        }
    }

    public int getId(int dummy) {
        try {
            return 33554432 | -650671913 * this.value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "em.y(" + ')');
        }
    }

    public int getFlagMask() {
        return 33554432 | -650671913 * this.value;
    }

    public int getMaskValue() {
        return 33554432 | -650671913 * this.value;
    }

    public int getMaskCode() {
        return 33554432 | -650671913 * this.value;
    }

    public int getMaskId() {
        return 33554432 | -650671913 * this.value;
    }

    public static float computeAngle(float y, float x, short dummy) {
        try {
            // Arguments follow Math.atan2 order, y before x.
            double angle = Math.atan2(y, x);
            // Shift negative angles into the range [0, 2*PI).
            if (angle < 0.0D) {
                // For example, y = -1 and x = 0 give -PI/2, which becomes 3*PI/2, about 4.712; NaN
                // fails the test and is returned unchanged.
                angle = angle + 3.141592653589793D + 3.141592653589793D;
            }

            return (float) angle;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "em.h(" + ')');
        }
    }
}
