package unnamed;

/**
 * The mouse and keys on the open interfaces, once a tick of the title screen (state 9), the lobby
 * (state 16) and the game (state 6): walks the root interface and its sub-interfaces as EngineFacade.drawEntities
 * lays them out (x and y are rotation and lightLevel from the parent's corner less its scroll,
 * scrollX and scrollY; a layer's children are its group's components under its id, its
 * childDefs and the interface client.interactions links to it), finds the components under the
 * mouse, puts the options of the topmost one in the menu (Constants.addChatMessage, after the
 * menu's "cancel" entry) and queues the hooks the components' definitions decode,
 * taken in the decoder's order: second and third the mouse entering and leaving, ninth the timer,
 * eleventh each tick with the mouse on it, twelfth a left press on it, thirteenth each tick the
 * button stays down on it, fourteenth the release and sixteenth each tick of a drag from it. The
 * tick's mouse events are client.pointerEvents (the menu's clicks are FontSize.handleInput's); the
 * world map (content type 1400) held with the left button is dragged (FlagSet.dragMap). The
 * hooks paired with the trigger lists (as resetDynamic pairs them) run when what they watch
 * changes: seventh with the second list on the item containers the server changed
 * (client.changedInventories), eighth with the third on its stats (client.changedStats); a hook
 * with no list runs on any change.
 */
final class InterfaceInput {

	private InterfaceInput() {
	}

	/** The component pressed with the left button and still held, null for none. */
	static Component held;

	/**
	 * Whether the topmost component under the mouse at the last pass is a 3-D view (content type
	 * 1337 or 1403, what EngineFacade draws the scene in): only then does the frame gather the
	 * scene's entries (ConfigGlobals); client.hoveredWidget is cleared by the client loop first.
	 */
	static boolean overScene;

	/**
	 * Whether the menu was open when this tick's presses came (client.tick notes it before
	 * FontSize.handleInput): the menu takes them, a row or a press away that closes it, so no
	 * component under it is pressed.
	 */
	static boolean menuOpen;

	/** How many stat, container and varp changes the passes have taken (client.changedStatCount, changedInventoryCount, changedVarpCount). */
	static int statsTaken, inventoriesTaken, varpsTaken;

	/**
	 * The stats, the item containers and the varps changed since the last pass; null when none.
	 * The sixth hook, with the first trigger list, watches the varps the server set
	 * (client.changedVarps).
	 */
	static int[] stats, inventories, varps;

	/** The tick's pass: reads this tick's mouse events and walks the root interface. */
	static void process() {
		int mouseX = TileSprite.sharedCache.getMouseX(0);
		int mouseY = TileSprite.sharedCache.getMouseY(0);
		boolean pressed = false;
		boolean released = false;
		for (Task2 event = (Task2) client.pointerEvents.first(0); event != null; event = (Task2) client.pointerEvents.next(0)) {
			int button = event.getCode(0);
			pressed |= button == 0 && !menuOpen;
			released |= button == 3;
			if (button == 0 || button == 3) {
				mouseX = event.getX(0);
				mouseY = event.getY((byte) 0);
			}
		}
		if (!Constants.disabled) {
			ClientReset.resetAll(0);
		}
		client.hoveredWidget = null;
		int statCount = client.changedStatCount * 633911683, inventoryCount = client.changedInventoryCount * -1191755065;
		stats = changes(client.changedStats, statsTaken, statCount);
		inventories = changes(client.changedInventories, inventoriesTaken, inventoryCount);
		varps = changes(client.changedVarps, varpsTaken, client.changedVarpCount);
		varpsTaken = client.changedVarpCount;
		statsTaken = statCount;
		inventoriesTaken = inventoryCount;
		int root = client.rootInterfaceId * -321158605;
		if (root != -1 && Component.groupCache != null && InterfaceLoader.load(root, null, 0)) {
			walk(Component.groupCache[root].items, -1, 0, 0, Display.width * -685449975, ScreenMetrics.height * 626229573, 0, 0, mouseX, mouseY,
					pressed);
		}
		int type = client.hoveredWidget == null ? 0 : client.hoveredWidget.headerValue * 1782713395;
		overScene = type == Component.orderSalt * 1824697015 || type == Component.updateSalt * -302246141;
		if (client.hoveredWidget != null && !Constants.disabled) {
			Constants.addChatMessage(client.hoveredWidget, 0, 0);
		}
		// In the game FontSize.handleInput has chosen the default entry, what a left press takes and the
		// hover text shows, from all the entries the last frame gathered (the 3-D view's and minimap's too).
		if (client.gameState * 1539617199 != 6) {
			NodeIterator2.sharedCache = Constants.cooldown * -1832000897 > 1 ? (NetEvent) Constants.entries.sentinel.next : null;
		}
		if (held != null) {
			if (held.headerValue * 1782713395 == Component.widthSalt * -624814271 && FlagSet.currentArea != null)
				FlagSet.dragMap(mouseX, mouseY, pressed);
			queue(held, released ? held.fourteenthScript : held.thirteenthScript, client.normalScripts);
			if (released) {
				held = null;
				client.draggedComponent = null;
			} else if (client.draggedComponent == held) {
				queue(held, held.sixteenthScript, client.normalScripts);
			}
		}
	}

	/**
	 * Walks the components of one parent (parentId, -1 for an interface's roots) with the clip
	 * and offset of drawEntities; a component under the mouse becomes client.hoveredWidget (the
	 * last one walked is the topmost, as drawn).
	 */
	static void walk(Component[] components, int parentId, int left, int top, int right, int bottom, int offsetX, int offsetY, int mouseX,
			int mouseY, boolean pressed) {
		for (Component component : components) {
			if (component == null || component.ambientLight * 128386099 != parentId || client.isHidden(component)) {
				continue;
			}
			int x = component.rotation * -758997727 + offsetX;
			int y = component.lightLevel * 498031635 + offsetY;
			int l = Math.max(x, left), t = Math.max(y, top);
			int r = Math.min(x + component.width * 1081406103, right), b = Math.min(y + component.height * 456184243, bottom);
			boolean over = mouseX >= l && mouseX < r && mouseY >= t && mouseY < b;
			queue(component, component.ninthScript, client.lowPriorityScripts);
			queue(component, watched(component.sixthScript, component.firstTriggerList, varps), client.lowPriorityScripts);
			InterfaceKeys.queue(component);
			queue(component, watched(component.seventhScript, component.secondTriggerList, inventories), client.lowPriorityScripts);
			queue(component, watched(component.eighthScript, component.thirdTriggerList, stats), client.lowPriorityScripts);
			if (over != component.hovered) {
				component.hovered = over;
				queue(component, over ? component.secondScript : component.thirdScript, client.normalScripts);
			}
			if (over) {
				client.hoveredWidget = component;
				queue(component, component.eleventhScript, client.normalScripts);
				if (pressed) {
					held = component;
					client.pressedComponent = component;
					queue(component, component.twelfthScript, client.normalScripts);
					if (component.sixteenthScript != null) {
						client.draggedComponent = component;
					}
				}
			}
			if (component.category * -1959794305 == 0) {
				int id = component.componentId * 987248831;
				int innerX = x - component.scrollX * -358932851, innerY = y - component.scrollY * -1499295235;
				walk(components, id, l, t, r, b, innerX, innerY, mouseX, mouseY, pressed);
				if (component.childDefs != null) {
					walk(component.childDefs, id, l, t, r, b, innerX, innerY, mouseX, mouseY, pressed);
				}
				Interaction sub = (Interaction) client.interactions.findNode(id);
				int group = sub == null ? -1 : sub.k * 213285205;
				if (group != -1 && InterfaceLoader.load(group, null, 0)) {
					walk(Component.groupCache[group].items, -1, l, t, r, b, innerX, innerY, mouseX, mouseY, pressed);
				}
			}
		}
	}

	/** The ids a ring holds from change taken to change count (the last 32 at most), null for none. */
	static int[] changes(int[] ring, int taken, int count) {
		if (count == taken) {
			return null;
		}
		int[] ids = new int[Math.min(count - taken, 32)];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ring[count - ids.length + i & 0x1f];
		}
		return ids;
	}

	/** hook when one of the changed ids is in triggers (any, with no triggers), else null. */
	static Object[] watched(Object[] hook, int[] triggers, int[] changed) {
		if (hook == null || changed == null || triggers == null) {
			return changed == null ? null : hook;
		}
		for (int id : changed) {
			for (int trigger : triggers) {
				if (id == trigger) {
					return hook;
				}
			}
		}
		return null;
	}

	/** Queues a component's hook (handler and arguments) on queue; a null hook queues nothing. */
	static void queue(Component component, Object[] hook, NodeList queue) {
		if (hook == null) {
			return;
		}
		ComponentEvent event = new ComponentEvent();
		event.component = component;
		event.data = hook;
		queue.add(event, (byte) -14);
	}
}
