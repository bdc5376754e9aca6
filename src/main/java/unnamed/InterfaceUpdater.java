package unnamed;

/**
 * A tile position: plane plus tile x and y. The tile coordinates are kept encoded; read them as
 * tileX * 1782707565 and tileY * 195346945.
 */
public class InterfaceUpdater {

	int plane;
	int tileX;
	int tileY;

	/** Bottom-left corner sprite of the loading and message frames; loaded with the frame sprites. */
	static WidgetComponent leftCap;
	/** The definitions GameFlow opens with the EventTag.BORDERLESS archive. */
	static CacheStore cache;
	/** The region switch the console's region command toggles; one for every position. */
	static final RegionSettings settings = new RegionSettings();

	/** The world map overview component: FlagSet.drawOverviewMap in the rectangle x, y, width by height. */
	static void draw(GraphicsContext graphics, int x, int y, int width, int height, int dummy) {
		FlagSet.drawOverviewMap(graphics, x, y, width, height);
	}

	InterfaceUpdater() {
	}

	/** Puts the tile back to plane 0, tile 0 0, where SceneHost starts its base (the game-state reset's call). */
	void refresh(int dummy) {
		this.plane = 0;
		this.tileX = 0;
		this.tileY = 0;
	}

	/**
	 * Takes the tile of a world coordinate: its level, and x and z in whole tiles (512 units to a
	 * tile, as ScriptRunner's packed form).
	 */
	void apply(ScriptRunner position, int dummy) {
		this.plane = position.level * -475943147;
		this.tileX = (position.x * 1172558139 >> 9) * 1300454501;
		this.tileY = (position.z * 1385314993 >> 9) * 257900033;
	}

	/** The tile packed as ScriptRunner reads it: plane in bits 28-29, x in 14-27, y in 0-13. */
	int fetch(int dummy) {
		return (this.plane & 3) << 28 | (this.tileX * 1782707565 & 16383) << 14 | this.tileY * 195346945 & 16383;
	}

	/** The tile from its packed form (see fetch): plane in bits 28-29, x in 14-27, y in 0-13. */
	InterfaceUpdater(int packed) {
		this(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
	}

	InterfaceUpdater(int plane, int x, int y) {
		this.plane = plane;
		this.tileX = x * 1300454501;
		this.tileY = y * 257900033;
	}

	/** A set-hook op's setter: ComponentHooks.setSixteenth. */
	static void processFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSixteenth(component, stack);
	}

	/**
	 * The client loop's first interface step of a game frame: hands the queued status and error
	 * events to their listeners (EventDispatcher3.flushEvents; they wait while not in game).
	 */
	static void update(int dummy) {
		EventDispatcher3.flushEvents();
	}

	/**
	 * The keyboard turn of the camera that follows the scene's focus (camera type 2), once a
	 * tick: the left and right arrows (96, 97) ease client.horizontalVelocity towards a turn of
	 * 24 yaw units a tick, the up and down arrows (98, 99) ease client.verticalVelocity towards 12
	 * pitch units, marking the axis driven so the loop does not halve it; the velocities then turn
	 * the camera, which Definitions.updateCamera clamps.
	 */
	static void updateInput(int dummy) {
		if (KeyHandler.keyboard != null) {
			if (KeyHandler.keyboard.isKeyDown(96, dummy)) {
				client.horizontalVelocity += (-24.0F - client.horizontalVelocity) / 2.0F;
				client.horizontalDragged = true;
			} else if (KeyHandler.keyboard.isKeyDown(97, dummy)) {
				client.horizontalVelocity += (24.0F - client.horizontalVelocity) / 2.0F;
				client.horizontalDragged = true;
			}
			if (KeyHandler.keyboard.isKeyDown(98, dummy)) {
				client.verticalVelocity += (12.0F - client.verticalVelocity) / 2.0F;
				client.verticalDragged = true;
			} else if (KeyHandler.keyboard.isKeyDown(99, dummy)) {
				client.verticalVelocity += (-12.0F - client.verticalVelocity) / 2.0F;
				client.verticalDragged = true;
			}
		}
		client.cameraYaw += client.horizontalVelocity;
		client.cameraPitch += client.verticalVelocity;
		CameraLimits.apply(dummy);
	}

	/**
	 * Location.updateCameraShake under the name the client loop calls each game frame: places the
	 * tooltip and font boxes for the current window mode (fixed, resizable or full).
	 */
	static void updateLayout(int dummy) {
		Location.updateCameraShake((byte) dummy);
	}

	/**
	 * One tick of an item drag (client.dragItem): while the left button is held the drag goes on
	 * (client.dragging; dragStarted once the mouse has left the press point, which
	 * WidgetRenderer.setMenuTarget kept in dragOffsetX and selectedY, by more than 5 pixels); on
	 * release the drag ends and the component is redrawn where it belongs.
	 */
	static void updateDrag(int dummy) {
		Component item = client.dragItem;
		if (item == null) {
			return;
		}
		if (TileSprite.sharedCache.isLoaded(dummy)) {
			client.dragging = true;
			if (!client.dragStarted) {
				int movedX = TileSprite.sharedCache.getMouseX(dummy) - client.dragOffsetX * 732614529;
				int movedY = TileSprite.sharedCache.getMouseY(dummy) - client.selectedY * -1169489931;
				client.dragStarted = movedX > 5 || movedX < -5 || movedY > 5 || movedY < -5;
			}
		} else {
			client.dragging = false;
			client.dragStarted = false;
			client.dragItem = null;
		}
		SceneHelper.invalidate(item, dummy);
	}
}
