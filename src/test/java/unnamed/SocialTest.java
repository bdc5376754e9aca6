package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import standin.ChatContent;

/**
 * Logged in to the stand-ins, a friend added (the friend add instruction's FriendWriter.addFriend)
 * comes back from the server into the friend list, offline; a private message sent to the
 * player's own name (instruction 529) comes back as received and as sent; a friends chat message
 * (TileData.sendMessage, in the channel the stand-in puts the player in) comes back to the player.
 */
class SocialTest {

	@Test
	void friendAddedAndPrivateMessageToSelf() throws Exception {
		InterfaceTest.logIn("test");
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
		TileData.sendMessage("Hi all", 0);
		InterfaceTest.await(() -> "Hi all".equals(ChatTest.newest(9)));
	}
}
