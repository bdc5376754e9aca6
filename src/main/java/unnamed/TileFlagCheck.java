/*
 * Declares boolean tile checks on a SceneObject, one of which also takes a flags int.
 */
package unnamed;

public interface TileFlagCheck {
   boolean canTraverseTo(SceneObject target, int flags);

   boolean isWalkable(SceneObject target);

   boolean isBlocked(SceneObject target);

   boolean isRoofed(SceneObject target);

   boolean isDoorway(SceneObject target);
}
