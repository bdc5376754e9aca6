package unnamed;

/**
 * Tells menu entries on a scene object (a loc) by their action code: 2 uses the selected item or
 * spell on it, 3 to 6 and 1001 are its five options and 1002 examines it (the codes the menu
 * builder gives loc entries).
 */
public class FlagTestC {

	/** A loc's map scene sprite on the minimap, under the name ObjectDefinition3 uses (SceneRenderer.drawLocSprite). */
	static void drawMapScene(GraphicsContext graphics, LocDefinition type, int direction, int x, int y, int dummy) {
		SceneRenderer.drawLocSprite(graphics, type, direction, x, y);
	}

	static boolean isCheckedAction(int code, int dummy) {
		return code == 2 || code == 3 || code == 4 || code == 5 || code == 6 || code == 1001 || code == 1002;
	}

	static boolean matches(int code, int dummy) {
		return isCheckedAction(code, dummy);
	}
}
