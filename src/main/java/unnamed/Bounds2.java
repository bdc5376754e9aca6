/*
 * Holds four integer edges, each stored as the argument times its own fixed multiplier. The
 * constructor and all three setters apply identical multipliers, so any of them can reinitialise
 * an instance with the same result. The static flushBounds helper passes a script state's action
 * data to UpdateTask.pushBoundingBox.
 */
package unnamed;

public class Bounds2 extends BaseEntity {

    public int right;
    public int left;
    public int top;
    public int bottom;

    /**
     * Stores the same values the constructor would store for the same four arguments.
     */
    void setBoundsChecked(int left, int top, int right, int bottom, byte flag) {
        this.left = left * 795859223;
        this.top = top * 382691261;
        this.right = right * -387395367;
        this.bottom = -448760613 * bottom;
    }

    Bounds2(int left, int top, int right, int bottom) {
        this.left = left * 795859223;
        this.top = top * 382691261;
        this.right = right * -387395367;
        this.bottom = -448760613 * bottom;
    }

    void assignBounds(int left, int top, int right, int bottom) {
        this.left = left * 795859223;
        this.top = top * 382691261;
        this.right = right * -387395367;
        this.bottom = -448760613 * bottom;
    }

    void resetBounds(int left, int top, int right, int bottom) {
        this.left = left * 795859223;
        this.top = top * 382691261;
        this.right = right * -387395367;
        this.bottom = -448760613 * bottom;
    }

    static final void flushBounds(ScriptStack scriptState, int flag) {
        try {
            // A RuntimeException from the push is rethrown through ErrorReporter.wrap with a fixed
            // label, so the caller sees the wrapped form.
            UpdateTask.pushBoundingBox(scriptState.actionData, scriptState, -1209474014);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agm.avy(").append(')').toString());
        }
    }
}
