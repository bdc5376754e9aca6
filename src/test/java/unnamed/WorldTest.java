package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;
import standin.GameServerWorld;

/**
 * Logged in to the stand-ins, the map the login's REBUILD_NOTICE names is built from the
 * placeholder cache, the player update is read, and the local player stands on the tile sent.
 */
class WorldTest {

	@Test
	void localPlayerStandsOnTheTileSent() throws Exception {
		InterfaceTest.logIn("Tester");
		InterfaceTest.await(() -> client.sceneLoaded && Globals.localPlayer != null && "Tester".equals(Globals.localPlayer.name));
		InterfaceUpdater base = client.world.getBase(0);
		assertEquals(GameServerWorld.START_X, base.tileX * 1782707565 + Globals.localPlayer.pathX[0]);
		assertEquals(GameServerWorld.START_Y, base.tileY * 195346945 + Globals.localPlayer.pathY[0]);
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
