package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Logged in to the stand-ins, the placeholder npc stands by its type's render set: its movement
 * animator plays the stand sequence, loads its frames from the placeholder cache and steps
 * through them in turn. Two scene frames that differ only in their translation are not the same.
 */
class AnimationTest {

	@Test
	void npcStandSequenceStepsThroughItsFrames() throws Exception {
		InterfaceTest.logIn("Tester");
		InterfaceTest.await(() -> frame() == 0);
		InterfaceTest.await(() -> frame() == 1);
	}

	@Test
	void framesDifferingInTranslationAreNotTheSame() {
		AnimationFrame frame = new AnimationFrame(), other = new AnimationFrame();
		assertTrue(frame.isSameAs(other, 0));
		other.translation.set(10.0F, -60.0F, -50.0F);
		assertFalse(frame.isSameAs(other, 0));
	}

	/** The frame the first npc's movement animator shows of sequence 0, -1 when none is loaded. */
	static int frame() {
		CacheNode node = client.npcCount * 988537103 == 0 ? null : (CacheNode) client.npcTable.findNode(client.npcIndices[0]);
		Animator movement = node == null ? null : ((Npc) node.value).movementHandler;
		return movement != null && movement.getSoundId(0) == 0 && movement.primaryChannel.ready
				? movement.primaryChannel.index * -1525137283 : -1;
	}
}
