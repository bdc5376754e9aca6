package unnamed;

import static unnamed.InterfaceTest.await;

import org.junit.jupiter.api.Test;

/**
 * Logged out (the Log out button: the player's logout, instruction 645) and in again within one
 * client, the client reaches the game again with the player and the npc the server sends.
 */
class RelogTest {

	static boolean inGame() {
		CacheNode npc = client.npcCount * 988537103 == 1 ? (CacheNode) client.npcTable.findNode(client.npcIndices[0]) : null;
		return client.gameState * 1539617199 == 6 && Globals.localPlayer != null && "Again".equals(Globals.localPlayer.name)
				&& npc != null;
	}

	@Test
	void secondLoginReachesTheGame() throws Exception {
		InterfaceTest.logIn("Again");
		await(RelogTest::inGame);
		ChatTest.click(40, 470, 135); // the Log out button (GameServerLobby.LOGOUT_BUTTON): its script runs 645
		await(() -> client.gameState * 1539617199 == 9);
		SessionStarter.start(false, false, "Again", "password", -1L);
		LoginScreen.setLoginMode(284, 0);
		await(RelogTest::inGame);
	}
}
