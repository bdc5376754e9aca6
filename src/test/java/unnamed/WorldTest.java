package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;
import standin.GameServerWorld;

/**
 * Logged in to the stand-ins, the map the login's REBUILD_NOTICE names is built from the
 * placeholder cache, the player update is read, and the local player stands on the tile sent; the
 * angle wander's second step (yawStep, once set) moves the minimap zoom and leaves the camera's yawOffset.
 */
class WorldTest {

	@Test
	void localPlayerStandsOnTheTileSent() throws Exception {
		InterfaceTest.logIn("Tester");
		InterfaceTest.await(() -> client.sceneLoaded && Globals.localPlayer != null && "Tester".equals(Globals.localPlayer.name));
		InterfaceUpdater base = client.world.getBase(0);
		assertEquals(GameServerWorld.START_X, base.tileX * 1782707565 + Globals.localPlayer.pathX[0]);
		assertEquals(GameServerWorld.START_Y, base.tileY * 195346945 + Globals.localPlayer.pathY[0]);
		client.yawStep = 1205200635; // a step of 1, as the reversal below -22 sets it
		InterfaceTest.await(() -> {
			client.angleWanderTimer = 501 * -1447090333; // past 500: the next frame rolls
			return client.minimapZoom * 1104569181 != 0 || client.yawOffset != 0;
		});
		assertEquals(0, client.yawOffset);
	}

	/** Two tasks queued before the worker first waits are both run, with no later notify. */
	@Test
	void workerRunsEveryQueuedTask() throws Exception {
		AtomicInteger done = new AtomicInteger();
		RequestWorker worker = new RequestWorker() {
			void dispatchJob(Task task, int dummy) {
				done.incrementAndGet();
			}
		};
		worker.enqueue(new Task(TaskKind.CLEAR, null), (short) 0);
		worker.enqueue(new Task(TaskKind.CLEAR, null), (short) 0);
		Thread thread = new Thread(worker);
		thread.setDaemon(true);
		thread.start();
		for (int i = 0; i < 100 && done.get() < 2; i++) {
			Thread.sleep(20);
		}
		assertEquals(2, done.get());
	}
}
