/*
 * Builds interface 7 by hand from a full-screen layer and one button inside it, and makes it the
 * root interface. It then gives the mouse one press and records one stat change, so a single
 * InterfaceInput.process pass can be checked against the queues it fills.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

/** The tick's input pass (InterfaceInput) queues the hooks of the root interface's components. */
class ScriptHooksTest {

	/**
	 * Puts group 7 and the id into componentId. ambientLight takes the parent's full component id,
	 * or -1 for none. Each value goes through its field's multiplier.
	 */
	static Component component(int id, int parent, int x, int y, int width, int height) {
		Component component = new Component();
		component.componentId = (7 << 16 | id) * -190367937;
		component.ambientLight = parent * 1628673787;
		component.rotation = x * 1921066721;
		component.lightLevel = y * -852570597;
		component.width = width * 1721347367;
		component.height = height * 1038239099;
		return component;
	}

	/** A press on a button queues its enter and click hooks; a change of the stat it watches, its stat hook. */
	@Test
	void pressAndStatChangeQueueTheHooks() {
		Component layer = component(0, -1, 0, 0, 765, 503);
		// The button spans x 20 to 140 and y 50 to 90 inside the layer, so the press at (30, 60)
		// falls on it.
		Component button = component(1, 7 << 16, 20, 50, 120, 40);
		Object[] enter = { 1 }, click = { 2 }, stat = { 3 };
		button.secondScript = enter;
		button.twelfthScript = click;
		button.eighthScript = stat;
		// The stat hook watches stat 4, the same stat the change recorded below names.
		button.thirdTriggerList = new int[] { 4 };
		Component.groupCache = new ComponentSpec[8];
		Component.groupCache[7] = new ComponentSpec(false, new Component[] { layer, button });
		IntSlotNode.flagTable = new boolean[8];
		IntSlotNode.flagTable[7] = true;
		client.rootInterfaceId = 7 * -2009904901;
		Display.width = 765 * -844119751;
		ScreenMetrics.height = 503 * -879564403;
		Canvas canvas = new Canvas();
		GameState mouse = (GameState) InputState.create(canvas, false);
		client.inputState = mouse;
		mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 30, 60, 0, false));
		mouse.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 60, 1, false, MouseEvent.BUTTON1));
		client.pollPointer();
		client.changedStats[0] = 4;
		client.changedStatCount = 714546475;

		InterfaceInput.process();

		// The press's hooks come out in queue order, enter before click, and the stat hook lands
		// in the separate low-priority queue.
		assertSame(button, client.hoveredWidget);
		assertSame(enter, ((ComponentEvent) client.normalScripts.poll(0)).data);
		assertSame(click, ((ComponentEvent) client.normalScripts.poll(0)).data);
		assertSame(stat, ((ComponentEvent) client.lowPriorityScripts.poll(0)).data);
	}
}
