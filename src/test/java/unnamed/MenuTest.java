package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The menu: the entries gathered under the pointer, a click taken from the mouse by the menu
 * (client.pollPointer, FontSize.handleInput) and the chosen entry's packet (FadeEffect).
 */
class MenuTest {

	static final int[] SEED = { 5, 6, 7, 8 };
	Canvas canvas = new Canvas();

	@BeforeEach
	void setUp() {
		client.connection = new Connection2();
		client.connection.cipher = new StreamCipher(SEED);
		client.scene = client.regionInfo = new SceneHost(null, null, null, 0, 0);
		client.regionInfo.base = new InterfaceUpdater(0, 3200, 3100);
		KeyHandler.keyboard = InputHandler3.create(canvas);
		client.inputState = InputState.create(canvas, true);
		ModelCache.sharedFactory = new NetEvent("Cancel", "", -1, 1006, -1, 0L, 0, 0, true, false, 0L, true);
		byte[] metrics = new byte[260];
		java.util.Arrays.fill(metrics, 1, 257, (byte) 6);
		metrics[257] = 11;
		metrics[258] = 3;
		ScriptCommand.defaultProvider = new ResultProvider(metrics);
		ScreenMetrics.height = 503 * -879564403;
		Display.width = 765 * -844119751;
		Constants.disabled = false;
		ClientReset.resetAll(0);
	}

	/** A press of button (MouseEvent.BUTTON1 or BUTTON3) at x, y, taken by the menu as a tick takes it. */
	void press(int button, int x, int y) {
		((GameState) client.inputState).mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, button));
		client.pollPointer();
		FontSize.handleInput(0);
	}

	/** An object as loading leaves it, made without the loaded data its constructor reads. */
	static <T> T bare(Class<T> type) throws Exception {
		Class<?> unsafe = Class.forName("sun.misc.Unsafe");
		java.lang.reflect.Field instance = unsafe.getDeclaredField("theUnsafe");
		instance.setAccessible(true);
		return type.cast(unsafe.getMethod("allocateInstance", Class.class).invoke(instance.get(null), type));
	}

	/** The opcode (with its cipher key) and the payload of the first packet the menu sent. */
	byte[] sent(int length) throws Exception {
		return OutgoingPacketTest.flush(client.connection, length, () -> client.connection.flush(0));
	}

	@Test
	void leftClickOnTheGroundSendsTheWalkToThatTile() throws Exception {
		ColorTables.addMenuEntry("Walk here", "", -1, 23, -1, 0L, 10, 20, true, false, 10L << 32 | 20, true, 0);
		press(MouseEvent.BUTTON1, 300, 200);
		int y = 3100 + 20, x = 3200 + 10;
		byte[] expected = { (byte) (PacketType.MOVE_REQUEST.id + new StreamCipher(SEED).nextKey(0)), (byte) (y >> 8), (byte) (y + 128),
				(byte) (x >> 8), (byte) x, (byte) 128 };
		assertArrayEquals(expected, sent(expected.length));
	}

	@Test
	void rightClickOpensTheMenuAndItsRowSendsTheNpcOption() throws Exception {
		SlotSynchronizer.sharedHook = bare(LocationDefinition.class);
		Npc npc = bare(Npc.class);
		npc.pathX = new int[1];
		npc.pathY = new int[1];
		npc.definition = new EntityConfig();
		npc.definition.name = "Npc";
		npc.definition.options = new String[] { "Talk-to", "Trade" };
		npc.index = 7 * -428014451;
		client.npcTable.addNode(new CacheNode(npc), 7);
		ColorTables.addMenuEntry("Walk here", "", -1, 23, -1, 0L, 10, 20, true, false, 10L << 32 | 20, true, 0);
		MenuOps.addNpcEntries(npc, false, 0);
		press(MouseEvent.BUTTON3, 300, 200);
		assertTrue(Constants.disabled, "the menu is open");
		// Rows from the top: Talk-to, Trade, Walk here, Cancel; a row's text sits 31 below the
		// menu's top plus a row's height for each row above it.
		press(MouseEvent.BUTTON1, 300, Constants.menuY * -518370845 + 31 + Constants.columnGap * -1987578803 - 5);
		assertFalse(Constants.disabled, "the menu is closed");
		byte[] expected = { (byte) (PacketType.NPC_SECOND_OPTION.id + new StreamCipher(SEED).nextKey(0)), 0, 7, 0 };
		assertArrayEquals(expected, sent(expected.length));
	}

	@Test
	void optionsOfTwoSlotsOfOneComponentStayTwoRows() throws Exception {
		client.targetMode = false;
		for (int slot = 0; slot < 2; slot++) {
			Component item = bare(Component.class);
			item.componentId = (149 << 16 | 3) * -190367937;
			item.shapeKey = slot * -1727809027;
			item.name = "Coins";
			item.actionNames = new String[] { "Drop" };
			item.events = new ComponentEvents(1 << 1, -1);
			SceneSetup.addMenuOptions(item, 0, 0, 0);
		}
		// Cancel, then the Drop of each slot: the slot is the key's high half, so they do not merge.
		assertEquals(3, Constants.entryCount * -527688465);
	}

	@Test
	void useOfASelectedItemOnAnNpcSendsTheSelection() throws Exception {
		SlotSynchronizer.sharedHook = bare(LocationDefinition.class);
		Component item = bare(Component.class);
		item.componentId = (1 << 16 | 70) * -190367937;
		item.shapeKey = -1 * -1727809027;
		item.id = 5 * 1019338753;
		// What the menu's "Use" (action 25) starts: target mode on npcs (mask bit 2), no param.
		ArraySorter2.applyComponentState(item, 2, -1, 0);
		Npc npc = bare(Npc.class);
		npc.definition = new EntityConfig();
		npc.definition.name = "Npc";
		npc.definition.options = new String[] { "Talk-to" };
		npc.index = 7 * -428014451;
		client.npcTable.addNode(new CacheNode(npc), 7);
		MenuOps.addNpcEntries(npc, false, 0);
		press(MouseEvent.BUTTON1, 300, 200);
		// NPC_USE_SELECTED: run, the npc, the item, the component (little-endian), the slot (-1).
		byte[] expected = { (byte) (PacketType.NPC_USE_SELECTED.id + new StreamCipher(SEED).nextKey(0)), 0, 7, 0, 5, 0, 70, 0, 1, 0,
				127, (byte) 0xff };
		assertArrayEquals(expected, sent(expected.length));
	}
}
