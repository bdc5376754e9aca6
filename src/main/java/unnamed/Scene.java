package unnamed;

/**
 * Static ways into the scene the client shows (client.scene): placing and removing the
 * registered-model keys (ModelKey) of placed models. The add names take the dummy -1359845192,
 * the remove names 1568752275, as their callers pass them.
 */
public class Scene {

	/** The scripted camera whose actors setEntry changes; null for the static uses. */
	final OpHandler camera;

	Scene() {
		this(null);
	}

	Scene(OpHandler camera) {
		this.camera = camera;
	}

	/**
	 * Sets the state entry of the camera's actors: ListEntry.active makes actor key (-1 for all)
	 * run again, stepped at once by tempo seconds (0 for none); another entry stops them.
	 */
	void setEntry(ListEntry entry, int key, float tempo, int dummy) {
		if (this.camera == null || this.camera.actors == null) {
			return;
		}
		for (SceneActor actor : (Iterable<SceneActor>) this.camera.actors) {
			if (key != -1 && actor.key * 465562703 != key) {
				continue;
			}
			if (entry == ListEntry.active) {
				actor.active = true;
				if (tempo != 0.0F) {
					actor.update(tempo, dummy);
				}
			} else {
				actor.deactivate((byte) 0);
			}
		}
	}

	/** Where the display modes come from (MiscUtil.getSupportedDisplayModes). */
	static ByteSource quadSource = new ByteSource();

	/** The level of the scene the client shows, or null before one is built. */
	static LevelContext level() {
		SceneHost host = client.scene;
		return host == null ? null : host.getLevel(0);
	}

	/** Puts a model's key (its ground shadow) on plane at fine (x, z); see LevelContext.addModel. */
	public static void addShadow(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		LevelContext level = level();
		if (level != null)
			level.addModel(key, plane, x, z, planes, dummy);
	}

	/** Takes a key addShadow put down off the scene again. */
	public static void removeShadow(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		LevelContext level = level();
		if (level != null)
			level.removeModel(key, plane, x, z, planes, dummy);
	}

	/** The same as addShadow, under the name SceneObject2 uses when its model appears. */
	public static void playEffect(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		addShadow(key, plane, x, z, planes, dummy);
	}

	/** The same as removeShadow, under the name SceneObject2 uses when its model goes. */
	public static void addEffect(ModelKey key, int plane, int x, int z, boolean[] planes, int dummy) {
		removeShadow(key, plane, x, z, planes, dummy);
	}

	/**
	 * The component above child in the interface tree: its parent within its group, or, for a root
	 * of its group, the component the group is opened in (client.subInterfaces, keyed by that
	 * component's id); null at the top. group is child's group, which holds the parent.
	 */
	static Component nextInGroup(ComponentSpec group, Component child, int dummy) {
		int parentId = child.ambientLight * 128386099;
		if (parentId != -1) {
			if (group != null && group.items != null && (parentId & 0xffff) < group.items.length) {
				return group.items[parentId & 0xffff];
			}
			return Component.getDef(parentId);
		}
		int groupId = child.componentId * 987248831 >>> 16;
		for (Object entry : client.subInterfaces) {
			LinkedNode opened = (LinkedNode) entry;
			if (opened.id * 213285205 == groupId) {
				return Component.getDef((int) (opened.key * 7270181650415791801L));
			}
		}
		return null;
	}

	/** SceneRenderer.drawWorldFrame under the name the interface drawing uses: the minimap component at x, y. */
	static void drawComponent(Component component, int x, int y, int dummy) {
		SceneRenderer.drawWorldFrame(MapTile.graphicsContext, component, x, y);
	}
}
