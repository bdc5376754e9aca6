package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import standin.FileServer;
import standin.GameServer;
import standin.InterfaceContent;
import standin.PlaceholderContent;

/**
 * Logged in to the stand-ins, the client shows the root interface the server opens, filled by its
 * scripts from the variable and the item container the server sends; a click on its button sends
 * IF_BUTTON1; over the 3-D view the hover text names the scene's entry under the pointer.
 */
class InterfaceTest {

	static void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 120000L;
		boolean met; // asked once a round: the frame may change what it reads between two asks
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertTrue(met);
	}

	static Component component(int file) {
		ComponentSpec group = Component.groupCache == null ? null : Component.groupCache[GameServer.rootInterface];
		return group == null || group.items.length <= file ? null : group.items[file];
	}

	/** Moves the pointer to x, y again until a frame has taken it onto component (one move can be lost). */
	static void hover(Component component, int x, int y) throws InterruptedException {
		GameState mouse = (GameState) client.inputState;
		await(() -> {
			if (client.hoveredWidget != component)
				mouse.mouseMoved(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
			return client.hoveredWidget == component;
		});
	}

	/** Starts the stand-ins and the client on a world of its own and waits for the title screen. */
	static void start() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		int world = 300 + new java.util.Random().nextInt(500);
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		GameServer.start("localhost", world);
		System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
		client.main(new String[] { "port=" + server.port(), "world=" + world });
		await(() -> client.gameState * 1539617199 == 9);
	}

	/** Starts as start does and starts the game login as name. */
	static void logIn(String name) throws Exception {
		start();
		SessionStarter.start(false, false, name, "password", -1L);
		LoginScreen.setLoginMode(284, 0);
	}

	@Test
	void serverSendsReachTheInterfaceAndItsButtonAnswers() throws Exception {
		logIn("test");
		await(() -> client.gameState * 1539617199 == 6 && client.rootInterfaceId * -321158605 == GameServer.rootInterface);
		BlockingQueue<Integer> buttons = new ArrayBlockingQueue<Integer>(4);
		GameServer.on("IF_BUTTON1", (session, payload) -> buttons.add(payload.readInt(0)));

		await(() -> component(5) != null && "Variable: 1".equals(component(5).animName));
		await(() -> component(4).id * 1195253761 == InterfaceContent.ITEM);
		Component button = component(InterfaceContent.BUTTON);
		// The menu takes a press with the entries gathered under the pointer before it.
		hover(button, 80, 70);
		await(() -> { // asked once: a frame may clear the entry between two asks
			NetEvent entry = Constants.getCurrentMessage();
			return entry != null && "Press".equals(entry.name);
		});
		((GameState) client.inputState).mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 80, 70, 1, false, MouseEvent.BUTTON1));
		assertEquals(GameServer.rootInterface << 16 | InterfaceContent.BUTTON, buttons.poll(30, TimeUnit.SECONDS));
		await(() -> button.color * -1635605081 == 0xc00000);
		// On the 3-D view the frame gathers the ground's walk; the next tick makes it the hover entry.
		await(() -> {
			((GameState) client.inputState).mouseMoved(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_MOVED, 0, 0, 250, 420, 0, false));
			Object top = Constants.entries.sentinel.next;
			return top instanceof NetEvent && "Walk here".equals(((NetEvent) top).name);
		});
		int cycle = client.cycle;
		await(() -> client.cycle > cycle + 1);
		NetEvent entry = Constants.getCurrentMessage();
		assertEquals("Walk here", entry == null ? null : entry.name);
	}
}
