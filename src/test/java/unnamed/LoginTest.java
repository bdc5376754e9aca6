package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import standin.FileServer;
import standin.GameServer;
import standin.LoginContent;
import standin.PlaceholderContent;

/**
 * The title screen's login against the stand-ins: a press on its button runs the login script
 * (instruction 363) with the fields' texts; an empty password is refused (reply 3) and the title
 * screen stays; with a password the client logs in and leaves the title screen.
 */
class LoginTest {

	/** Waits for condition, pressing the login button every 3 s when press is set (its script may still be loading). */
	static void await(boolean press, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 120000L;
		for (int tick = 0; !condition.getAsBoolean() && System.currentTimeMillis() < deadline; tick++) {
			if (press && tick % 30 == 0) {
				pressLogin();
			}
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	static int state() {
		return client.gameState * 1539617199;
	}

	/** A left press on the title screen's login button, as the mouse gives it. */
	static void pressLogin() {
		int x = LoginContent.BUTTON_X + 10, y = LoginContent.BUTTON_Y + 10;
		GameState mouse = (GameState) client.inputState;
		mouse.mouseMoved(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
		mouse.mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
		mouse.mouseReleased(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void titleScreenLoginIsRefusedWithoutPasswordAndGoesInWithOne() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		int world = 900 + new java.util.Random().nextInt(500);
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		GameServer.start("localhost", world);
		System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
		client.main(new String[] { "port=" + server.port(), "world=" + world });
		await(false, () -> state() == 9 && Component.getDef(LoginContent.BUTTON) != null);
		Component.getDef(LoginContent.NAME_FIELD).animName = "player";
		await(true, () -> ClientFlags.lastResponse * 1119868069 == 3);
		await(false, () -> state() == 9);
		Component.getDef(LoginContent.PASSWORD_FIELD).animName = "secret";
		await(true, () -> state() != 9 && state() != 12);
		assertEquals(2, ClientFlags.lastResponse * 1119868069);
	}
}
