package unnamed;

/**
 * A wall decoration with no animation of its own (the scene places one where the loc has no
 * animation to run): it is drawn through the same model mover as an animated one, started with
 * no sequence, and registers its model with the level once placed.
 */
public class WallDecorationModel extends AnimatedSceneEntity {

	public WallDecorationModel(LevelContext scene, GraphicsContext context, CacheStore2 store, LocDefinition def,
			int plane, int renderPlane, int x, int y, int z, boolean opaque, int offsetX, int offsetZ, int type,
			int rotation) {
		super(scene, context, store, def, plane, renderPlane, x, y, z, opaque, offsetX, offsetZ, type, rotation, -1,
				0);
	}
}
