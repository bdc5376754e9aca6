/*
 * Contract for handlers that act on a ScriptTarget through two entry points.
 */
package unnamed;

public interface FrameHandler {
    void apply(ScriptTarget target, byte unused);
    void applyDefault(ScriptTarget target);
}
