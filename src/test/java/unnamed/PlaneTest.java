package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.InterfaceTest.await;

import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;
import standin.GameServerMenus;
import standin.WorldContent;

/**
 * Logged in to the stand-ins, with the ground item on the map, a left click on the loc (its first
 * option) moves the player to plane 1 and a second one back to plane 0; each time the client
 * builds the minimap again for the player's new plane (SceneRenderer.buildMinimap) and goes on.
 */
class PlaneTest {

	/** A left press on the loc on the player's plane, once the pointer on it offers its first option, "Open". */
	static void clickLoc() throws InterruptedException {
		GameState mouse = (GameState) client.inputState;
		int[] at = new int[2];
		await(() -> {
			InterfaceUpdater base = client.world.getBase(0);
			Registry2.drawMarkerAt(Globals.localPlayer.plane, (WorldContent.LOC_X - base.tileX * 1782707565 << 9) + 256,
					(WorldContent.LOC_Y - base.tileY * 195346945 << 9) + 256, 0, 48, false, false, 0);
			at[0] = Constants.anchorX * -1427583213 + (int) client.markerOffsets[0];
			at[1] = Constants.anchorY * -1651792129 + (int) client.markerOffsets[1];
			mouse.mouseMoved(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_MOVED, 0, 0, at[0], at[1], 0, false));
			// The entries the frame gathered under the pointer, the one a left press takes first.
			Object top = Constants.entries.sentinel.next;
			return top instanceof NetEvent && "Open".equals(((NetEvent) top).name);
		});
		mouse.mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, at[0], at[1], 1, false, MouseEvent.BUTTON1));
		mouse.mouseReleased(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, at[0], at[1], 1, false, MouseEvent.BUTTON1));
	}

	/** Whether the player stands on plane and the minimap was built for it. */
	static boolean onPlane(int plane) {
		return Globals.localPlayer.plane == plane && SceneRenderer.currentPlane * 440801259 == plane;
	}

	@Test
	void theLocsOptionChangesThePlaneAndBackWithTheGroundItemOnTheMap() throws Exception {
		InterfaceTest.logIn("Climber");
		await(() -> client.sceneLoaded && Globals.localPlayer != null && "Climber".equals(Globals.localPlayer.name)
				&& client.groundItems.findNode(GameServerMenus.ITEM_Y << 14 | GameServerMenus.ITEM_X) != null);
		clickLoc();
		await(() -> onPlane(1));
		// Plane 1 has no ground: its minimap is blank, with nothing of the screen copied into it.
		for (int pixel : ((CanvasGraphicsContext.SoftwareSprite) Minimap.image).pixels)
			assertEquals(0, pixel & 0xFFFFFF);
		clickLoc();
		await(() -> onPlane(0));
	}
}
