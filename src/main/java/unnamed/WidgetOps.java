package unnamed;

/**
 * The name the two forms of one set-hook script op give their setter: ComponentHooks.setThirteenth.
 */
public class WidgetOps extends InitTasks {

	/** The component the step shows or hides (its packed id); for the static helpers below, none. */
	final int componentId;
	/** Kind 5 shows the component, kind 7 hides it (LruCache.createComponent). */
	final boolean show;

	/** Scene step kinds 5 and 7: a packed component id; shows or hides that component. */
	WidgetOps(Buffer buffer, boolean show) {
		super(buffer);
		this.componentId = buffer.readInt(0);
		this.show = show;
	}

	@Override
	void execute(int dummy) {
		ComponentVisibility.setHidden(this.componentId, !this.show, dummy);
	}


	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setThirteenth(component, stack);
	}

	/**
	 * The server's loc animation: the loc of the layer on tile x, y of the plane plays sequence
	 * anim (after delay, EntityMover.setPath) when its shape and rotation are the ones sent. Edge
	 * tiles, a missing loc, another shape or rotation, and a loc without an animator are ignored.
	 */
	static void sendTile(int plane, int x, int y, int layer, int shape, int rotation, int anim, int delay, int dummy) {
		if (x < 1 || y < 1 || x > client.gameScene.getSceneWidth(dummy) - 2 || y > client.gameScene.getSceneHeight(dummy) - 2) {
			return;
		}
		if (client.gameScene.getLevelContext(dummy) == null) {
			return;
		}
		Loadable loc = client.gameScene.getLocManager(dummy).getLocAt(plane, layer, x, y, dummy);
		if (loc == null || loc.getShape(dummy) != shape || loc.getOrientation(dummy) != rotation) {
			return;
		}
		EntityMover mover = null;
		if (loc instanceof SceneObjectAlt) {
			mover = ((SceneObjectAlt) loc).renderState;
		} else if (loc instanceof ModelDataAlt) {
			mover = ((ModelDataAlt) loc).renderState;
		} else if (loc instanceof WorldObject) {
			mover = ((WorldObject) loc).state;
		} else if (loc instanceof AnimatedSceneEntity) {
			mover = ((AnimatedSceneEntity) loc).renderState;
		}
		if (mover != null) {
			mover.setPath(anim, delay);
		}
	}

	/** sendTile with the tile first: the scripted loc animation (ItemActionSlot). */
	static void applyToObject(int x, int y, int plane, int layer, int shape, int rotation, int anim, int delay, int dummy) {
		sendTile(plane, x, y, layer, shape, rotation, anim, delay, dummy);
	}

	/**
	 * The loc spawn packet: places loc id (shape, rotation, layer kind type) on local tile (x, y)
	 * of plane, as the stored loc changes do (LocationSpawn.queueSpawn, no flags); the packet's
	 * extra byte is passed as the loc's extra value.
	 */
	static void spawnObject(int plane, int x, int y, int type, int shape, int rotation, int id, int extra, int dummy) {
		LocationSpawn.queueSpawn(plane, type, x, y, id, rotation, shape, -1, extra);
	}
}
