/*
 * Marker subtype of FrameHandler that declares no members of its own.
 */
package unnamed;

public interface OpHandler2 extends FrameHandler {
}
