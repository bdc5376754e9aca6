package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import standin.ChatContent;
import standin.FileServer;
import standin.GameServer;
import standin.PlaceholderContent;

/**
 * Logged in to the stand-ins, a friend added (the friend add instruction's FriendWriter.addFriend)
 * comes back from the server into the friend list, offline; a private message sent to the
 * player's own name (instruction 529) comes back as received and as sent.
 */
class SocialTest {

	@Test
	void friendAddedAndPrivateMessageToSelf() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		int world = 300 + new java.util.Random().nextInt(500);
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		GameServer.start("localhost", world);
		System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
		client.main(new String[] { "port=" + server.port(), "world=" + world });
		InterfaceTest.await(() -> client.gameState * 1539617199 == 9);
		SessionStarter.start(false, false, "test", "password", -1L);
		LoginScreen.setLoginMode(284, 0);
		InterfaceTest.await(() -> ChatContent.WELCOME.equals(ChatTest.newest(0)) && Globals.localPlayer.name != null);
		FriendWriter.addFriend("Nobody", 0);
		InterfaceTest.await(() -> client.clanCount * -1023281093 == 1);
		assertEquals("Nobody", client.clanEntries[0].name);
		assertEquals(0, client.clanEntries[0].world * -121593785);
		ScriptStack stack = new ScriptStack();
		stack.objStack[0] = "test";
		stack.objStack[1] = "Hi me";
		stack.localPtr = 2 * -169353371;
		stack.intStack[0] = 1;
		stack.stackPtr = 2 * 213589497;
		BrowserLauncher.sendPrivateMessage(stack, 0);
		InterfaceTest.await(() -> "Hi me".equals(ChatTest.newest(3)) && "Hi me".equals(ChatTest.newest(6)));
	}
}
