package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.InterfaceTest.await;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import standin.LoginContent;

/**
 * The title screen's login against the stand-ins: a press on its button runs the login script
 * (instruction 363) with the fields' texts; an empty password is refused (reply 3) and the title
 * screen stays; with a password the client logs in and leaves the title screen.
 */
class LoginTest {

	/** Waits for condition, pressing the login button every 3 s (its script may still be loading). */
	static void awaitPressing(BooleanSupplier condition) throws InterruptedException {
		int[] tick = { 0 };
		await(() -> {
			boolean done = condition.getAsBoolean();
			if (!done && tick[0]++ % 30 == 0) {
				pressLogin();
			}
			return done;
		});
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
		InterfaceTest.start();
		await(() -> Component.getDef(LoginContent.BUTTON) != null);
		Component.getDef(LoginContent.NAME_FIELD).animName = "player";
		awaitPressing(() -> ClientFlags.lastResponse * 1119868069 == 3);
		await(() -> state() == 9);
		Component.getDef(LoginContent.PASSWORD_FIELD).animName = "secret";
		awaitPressing(() -> state() != 9 && state() != 12);
		assertEquals(2, ClientFlags.lastResponse * 1119868069);
	}
}
