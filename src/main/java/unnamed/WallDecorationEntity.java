package unnamed;

/**
 * A wall decoration whose model is animated: the scene places one where the loc has an
 * animation (a static one is a WallDecorationModel).
 */
public class WallDecorationEntity extends AnimatedSceneEntity {

	public WallDecorationEntity(LevelContext scene, GraphicsContext context, CacheStore2 store, LocDefinition def,
			int plane, int renderPlane, int x, int y, int z, boolean opaque, int offsetX, int offsetZ, int type,
			int rotation, int animationId, int startFrame) {
		super(scene, context, store, def, plane, renderPlane, x, y, z, opaque, offsetX, offsetZ, type, rotation,
				animationId, startFrame);
	}
}
