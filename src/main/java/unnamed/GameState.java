/*
 * Collects mouse input from an AWT component and hands it to the game in per-frame batches. The
 * listener callbacks record the latest pointer position and the held-button mask into pending
 * fields, and append event records to backQueue. A poll (update, reset, clearPressed or pollEvent)
 * copies the pending values into the current fields and swaps the two queues. After that swap,
 * frontQueue holds the records gathered since the previous poll, and getLastBinding or
 * getKeyBinding drains them. Detaching removes the listeners, zeroes every field and drops both
 * queues. A static drawShape routine renders a definition's rotated outline, icon and label onto a
 * widget.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class GameState extends InputState implements MouseListener, MouseMotionListener,
		MouseWheelListener {
	/**
	 * Component whose listeners are registered; null when detached, and detach treats null as
	 * "nothing to remove".
	 */
	Component component;
	/**
	 * Queue consumers read from; after a poll it holds the records that were queued before that
	 * swap.
	 */
	EntryRegistry frontQueue;
	/**
	 * Queue that listener callbacks and the queue methods append to until the next poll swaps it
	 * to the front.
	 */
	EntryRegistry backQueue;
	/**
	 * Pointer position last written by updatePosition or recordPosition; it reaches currentX and
	 * currentY only at the next poll.
	 */
	int pendingX;
	int pendingY;
	/**
	 * Buttons currently held, built from the mask constants by mousePressed and cleared by
	 * mouseReleased.
	 */
	int buttonMask;
	/**
	 * Position snapshot taken at the last poll, so reads stay stable for a whole frame even while
	 * the pointer moves.
	 */
	int currentX;
	int currentY;
	/**
	 * Snapshot of the held-button mask taken at the last poll, tested by isActive, isKeyDown and
	 * the other button queries.
	 */
	int stateFlags;
	static final int BUTTON_LEFT_MASK = 1;
	static final int BUTTON_MIDDLE_MASK = 2;
	static final int BUTTON_RIGHT_MASK = 4;
	/**
	 * When true, each position update also queues a type -1 move record; otherwise moves only
	 * update the pending position.
	 */
	boolean reportEvents;
	static Spell mouseHandlerHolder;

	@Override
	public void update() {
		// Listener callbacks are synchronized on this object too, so a press or move cannot land
		// between copying the mask and swapping the queues.
		synchronized (this) {
			currentX = pendingX * 954672745;
			currentY = pendingY * 540647527;
			stateFlags = buttonMask * 946960347;
			// Swap the queues so that newly recorded events become readable
			EntryRegistry queue = frontQueue;
			frontQueue = backQueue;
			backQueue = queue;
			// After the swap, the back queue is the one consumers were reading; clearing it drops
			// records left unread so they are not delivered again.
			backQueue.clear((byte) 2);
		}
	}

	@Override
	public void reset() {
		// Same snapshot-and-swap steps as update.
		synchronized (this) {
			currentX = pendingX * 954672745;
			currentY = pendingY * 540647527;
			stateFlags = buttonMask * 946960347;
			EntryRegistry queue = frontQueue;
			frontQueue = backQueue;
			backQueue = queue;
			backQueue.clear((byte) 2);
		}
	}

	@Override
	public void clearPressed() {
		// Same snapshot-and-swap steps as update.
		synchronized (this) {
			currentX = pendingX * 954672745;
			currentY = pendingY * 540647527;
			stateFlags = buttonMask * 946960347;
			EntryRegistry queue = frontQueue;
			frontQueue = backQueue;
			backQueue = queue;
			backQueue.clear((byte) 2);
		}
	}

	@Override
	public boolean isActive() {
		// True when the left-button bit is set in the snapshot.
		return (stateFlags * -1838561475 & BUTTON_LEFT_MASK) != 0;
	}

	@Override
	public boolean isClicked() {
		return (stateFlags * -1838561475 & BUTTON_RIGHT_MASK) != 0;
	}

	@Override
	public boolean isReleased() {
		return (stateFlags * -1838561475 & BUTTON_RIGHT_MASK) != 0;
	}

	@Override
	public boolean isTyping() {
		// Tests the middle-button bit of the snapshot.
		return 0 != (-1838561475 * stateFlags & BUTTON_MIDDLE_MASK);
	}

	@Override
	public boolean isDragging() {
		return 0 != (-1838561475 * stateFlags & BUTTON_MIDDLE_MASK);
	}

	@Override
	public boolean isPressed() {
		return (stateFlags * -1838561475 & BUTTON_RIGHT_MASK) != 0;
	}

	@Override
	public int getLastKey() {
		return currentX * -255419237;
	}

	@Override
	public int getWheel() {
		return currentX * -255419237;
	}

	@Override
	public Task2 getLastBinding() {
		// Removes the head of the front queue, which holds only records queued before the last
		// poll; it needs an attached instance, because detach sets the queues to null.
		return (Task2) frontQueue.removeFirst(44753553);
	}

	@Override
	public void clearLast() {
		// Releases the component and clears all state, not just one record.
		detach(-698147076);
	}

	@Override
	public int getClickCount() {
		return currentX * -255419237;
	}

	@Override
	public int getMouseX() {
		return currentX * -255419237;
	}

	@Override
	public int getMouseY(byte flag) {
		try {
			return currentY * -2025436923;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.n("
					+ ')'));
		}
	}

	@Override
	public int getModifiers() {
		return currentY * -2025436923;
	}

	@Override
	public boolean isMouseDown(int button) {
		try {
			return ((stateFlags * -1838561475 & BUTTON_RIGHT_MASK) != 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.o("
					+ ')'));
		}
	}

	@Override
	public int getState(int index) {
		try {
			return currentY * -2025436923;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.m("
					+ ')'));
		}
	}

	void attachComponent(Component component, int token) {
		try {
			// Removes the listeners from any component already attached, so reattaching never
			// leaves this registered on two components.
			detach(-534855349);
			// detach sets both queues to null, so they are recreated empty here; queues created by
			// the constructor are kept.
			if (frontQueue == null) {
				frontQueue = new EntryRegistry();
				backQueue = new EntryRegistry();
			}
			this.component = component;
			// All three listener kinds are registered, matching the three removals in detach.
			this.component.addMouseListener(this);
			this.component.addMouseMotionListener(this);
			this.component.addMouseWheelListener(this);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.al("
					+ ')'));
		}
	}

	void attachTo(Component component) {
		detach(-839433617);
		if (frontQueue == null) {
			frontQueue = new EntryRegistry();
			backQueue = new EntryRegistry();
		}
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void detach(int token) {
		try {
			// Already detached: nothing is removed and the state is left as it is.
			if (component == null) {
				return;
			}
			// Listeners are removed before the fields are zeroed, so the reset values are not
			// overwritten by a callback on this component.
			component.removeMouseWheelListener(this);
			component.removeMouseMotionListener(this);
			component.removeMouseListener(this);
			component = null;
			stateFlags = 0;
			currentY = 0;
			currentX = 0;
			buttonMask = 0;
			pendingY = 0;
			pendingX = 0;
			// With the queues set to null, the poll methods and the queue readers cannot be used
			// until one of the attach methods recreates them.
			frontQueue = null;
			backQueue = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.aj("
					+ ')'));
		}
	}

	void updatePosition(int x, int y, int token) {
		try {
			// Only the pending position changes here; readers see it after the next poll.
			pendingX = 1651206299 * x;
			pendingY = 226750891 * y;
			if (reportEvents) {
				// A move record carries type -1 and a click count of 0.
				enqueueEvent(-1, x, y, 0, -1493411839);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.am("
					+ ')'));
		}
	}

	void enqueueEvent(int type, int x, int y, int clickCount, int token) {
		try {
			// Builds the record from the pool, stamped with the time from Clock.
			MouseEventRecord event = ComponentLookup2.obtainPooledNode(
					type, x, y, Clock.currentTimeAdjusted((byte) 21),
					clickCount, (byte) 8);
			// Records always go to the back queue; consumers see them only after the next poll
			// swaps the queues.
			backQueue.addLast(event, (byte) 66);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.ai("
					+ ')'));
		}
	}

	@Override
	public boolean isKeyHeld(int key) {
		try {
			return ((stateFlags * -1838561475 & BUTTON_LEFT_MASK) != 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.k("
					+ ')'));
		}
	}

	@Override
	public void setFocus(short focus) {
		try {
			// Any focus change fully detaches this input source.
			detach(-251691986);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.x("
					+ ')'));
		}
	}

	@Override
	public boolean isKeyDown(int key) {
		try {
			return (0 != (-1838561475 * stateFlags & BUTTON_MIDDLE_MASK));
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.d("
					+ ')'));
		}
	}

	@Override
	public synchronized void mouseWheelMoved(MouseWheelEvent event) {
		try {
			// Wheel records are type 6, and the wheel rotation travels in the click-count slot.
			enqueueEvent(6, event.getX(), event.getY(),
					event.getWheelRotation(), -1647361075);
			event.consume();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseWheelMoved(" + ')'));
		}
	}

	@Override
	public synchronized void mouseClicked(MouseEvent event) {
		try {
			// Clicks queue nothing, because presses and releases are already recorded; a popup
			// trigger is only consumed.
			if (event.isPopupTrigger()) {
				event.consume();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseClicked(" + ')'));
		}
	}

	int buttonFromEvent(MouseEvent event, byte flag) {
		try {
			// AWT button numbers 1, 2 and 3 map to the left, middle and right mask bits.
			if (event.getButton() == 1) {
				// A button-1 event with the meta modifier down counts as a right press.
				if (event.isMetaDown()) {
					return BUTTON_RIGHT_MASK;
				}
				return BUTTON_LEFT_MASK;
			}
			if (event.getButton() == 2) {
				return BUTTON_MIDDLE_MASK;
			}
			if (event.getButton() == 3) {
				return BUTTON_RIGHT_MASK;
			}
			// Other buttons give 0: a press with 0 queues nothing and leaves the mask unchanged,
			// while a release with 0 matches no held bit and so releases every held button.
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, ("aik.ak("
					+ ')'));
		}
	}

	@Override
	public synchronized void mousePressed(MouseEvent event) {
		try {
			int button = buttonFromEvent(event, (byte) -14);
			// Press record types are 0 for left, 2 for right and 1 for middle.
			if (button == BUTTON_LEFT_MASK) {
				enqueueEvent(0, event.getX(), event.getY(),
						event.getClickCount(), -1304061549);
			} else if (BUTTON_RIGHT_MASK == button) {
				enqueueEvent(2, event.getX(), event.getY(),
						event.getClickCount(), -1971395328);
			} else if (BUTTON_MIDDLE_MASK == button) {
				enqueueEvent(1, event.getX(), event.getY(),
						event.getClickCount(), -1460681017);
			}
			// The pressed bit is ORed into the held mask, so several buttons can be held at once.
			buttonMask = (buttonMask * -1241002961 | button) * -478872881;
			if (event.isPopupTrigger()) {
				event.consume();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mousePressed(" + ')'));
		}
	}

	@Override
	public synchronized void mouseReleased(MouseEvent event) {
		try {
			int button = buttonFromEvent(event, (byte) -32);
			// A release of a button not seen as pressed releases all held buttons
			if (0 == (-1241002961 * buttonMask & button)) {
				button = buttonMask * -1241002961;
			}
			// Example: with left and right held (mask 5), a middle release (2) matches nothing, so
			// button becomes 5, records of type 3 and 5 are queued, and the mask is cleared.
			if (0 != (button & BUTTON_LEFT_MASK)) {
				enqueueEvent(3, event.getX(), event.getY(),
						event.getClickCount(), -1390580861);
			}
			if ((button & BUTTON_RIGHT_MASK) != 0) {
				enqueueEvent(5, event.getX(), event.getY(),
						event.getClickCount(), -1467950795);
			}
			if (0 != (button & BUTTON_MIDDLE_MASK)) {
				enqueueEvent(4, event.getX(), event.getY(),
						event.getClickCount(), -1646717432);
			}
			// Only the released bits are cleared; other held buttons stay set.
			buttonMask = ((-478872881 * (-1241002961 * buttonMask & (~button))));
			if (event.isPopupTrigger()) {
				event.consume();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseReleased(" + ')'));
		}
	}

	@Override
	public synchronized void mouseEntered(MouseEvent event) {
		try {
			// Entering or leaving the component only updates the position; the held buttons are
			// untouched.
			updatePosition(event.getX(), event.getY(), -1367122896);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseEntered(" + ')'));
		}
	}

	@Override
	public synchronized void mouseExited(MouseEvent event) {
		try {
			updatePosition(event.getX(), event.getY(), -1789458479);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseExited(" + ')'));
		}
	}

	@Override
	public synchronized void pollEvent(byte flag) {
		try {
			// Same snapshot-and-swap steps as update, but locked through the synchronized method.
			currentX = pendingX * 954672745;
			currentY = pendingY * 540647527;
			stateFlags = buttonMask * 946960347;
			EntryRegistry queue = frontQueue;
			frontQueue = backQueue;
			backQueue = queue;
			backQueue.clear((byte) 2);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.h(" + ')'));
		}
	}

	@Override
	public synchronized void mouseMoved(MouseEvent event) {
		try {
			updatePosition(event.getX(), event.getY(), -2111898089);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseMoved(" + ')'));
		}
	}

	@Override
	public synchronized void mouseDragged(MouseEvent event) {
		try {
			// Drags update the position only; the held state comes from the earlier mousePressed.
			updatePosition(event.getX(), event.getY(), -1372486354);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.mouseDragged(" + ')'));
		}
	}

	void queueEventAt(int type, int x, int y, int clickCount) {
		// Same record-building steps as enqueueEvent, without the exception wrapping.
		MouseEventRecord event = ComponentLookup2.obtainPooledNode(
				type, x, y, Clock.currentTimeAdjusted((byte) 66),
				clickCount, (byte) -19);
		backQueue.addLast(event, (byte) 20);
	}

	void queueEventDirect(int type, int x, int y, int clickCount) {
		MouseEventRecord event = ComponentLookup2.obtainPooledNode(
				type, x, y, Clock.currentTimeAdjusted((byte) -23),
				clickCount, (byte) 16);
		backQueue.addLast(event, (byte) 28);
	}

	void recordPosition(int x, int y) {
		// Same steps as updatePosition.
		pendingX = x * 1651206299;
		pendingY = 226750891 * y;
		if (reportEvents) {
			enqueueEvent(-1, x, y, 0, -1606110128);
		}
	}

	/**
	 * Draws one definition in widget space: a rotated polygon fill and outline, then an optional
	 * icon and label. The graphics calls take the clipped variants when tile is non-null.
	 */
	static void drawShape(GraphicsContext graphics, Tile2 tile, unnamed.Component widget, int viewportX, int viewportY, int cameraX, int cameraY, int shapeId, byte token) {
		try {
			// Looks up the definition by shapeId; a null result draws nothing.
			ObjectDefinition6 definition = ArchiveTable.cache.getDefinition(shapeId, (byte) 64);
			// When the definition has transforms and its trigger matches, the transformed
			// definition replaces it for all drawing below.
			if (null != definition && null != definition.transforms
					&& definition.matchesTrigger(
							ObjectNodePool.cacheRef,
							ObjectNodePool.cacheRef, 2052852288)) {
				definition = definition
						.transform(ObjectNodePool.cacheRef,
								ObjectNodePool.cacheRef, (byte) 6);
			}
			// Only targetable definitions whose trigger matches are drawn at all.
			if (null != definition && definition.targetable
					&& definition.matchesTrigger(
							ObjectNodePool.cacheRef,
							ObjectNodePool.cacheRef, 1691415223)) {
				if (definition.rangePairs != null) {
					int[] coords = new int[definition.rangePairs.length];
					// rangePairs holds x,y pairs; each coordinate is scaled by 4 and offset by
					// cameraX or cameraY before rotation.
					for (int i = 0; i < coords.length / 2; i++) {
						// Rotation angle as an index into the 16384-entry trigonometric tables
						int tempInt = (-1264898611 * CameraSettings.cameraType == 5) ? (((int) (GameContext.camera
								.getYaw((byte) -73) * 2607.5945876176133) + client.cameraYawOffset * 648025595) & 0x3fff)
								: (-1264898611 * CameraSettings.cameraType == 4) ? (client.cameraYaw & 0x3fff)
										: (client.cameraYawOffset * 648025595 + client.cameraYaw) & 0x3fff;
						// The table values are indexed by the masked angle, so any yaw sum wraps
						// into 0..16383.
						int sine = TrigTables.sine[tempInt];
						int cosine = TrigTables.cosine[tempInt];
						if (CameraSettings.cameraType * -1264898611 != 4) {
							// Outside camera type 4, both factors shrink by 256/(256+zoom); for
							// example, a zoom term of 256 halves every rotated offset.
							sine = (sine * 256) / (256 + 1104569181 * client.minimapZoom);
							cosine = (cosine * 256) / (256 + 1104569181 * client.minimapZoom);
						}
						// Rotates the point and shifts it by 14 bits, which divides the products
						// by 16384, then centres it on the widget; y is subtracted so that up is
						// drawn toward the top of the screen.
						coords[2 * i] = (((cameraX + definition.rangePairs[2 * i] * 4)
								* cosine + (cameraY + definition.rangePairs[i * 2 + 1] * 4)
								* sine) >> 14)
								+ (viewportX + widget.width * 1081406103 / 2);
						coords[2 * i + 1] = viewportY
								+ widget.height * 456184243 / 2
								- (((cameraY + definition.rangePairs[2 * i + 1] * 4)
										* cosine - (cameraX + definition.rangePairs[2 * i] * 4)
										* sine) >> 14);
					}
					// The fill is drawn only when the widget yields an index range for it.
					IndexRange range = widget.buildShape(graphics, 1878978405);
					if (range != null) {
						PolygonRenderer.fillPolygon(graphics, coords,
								definition.sizeOffset * -1506745817,
								range.starts, range.lengths);
					}
					// A positive rotX term selects styled lines; the else branches draw plain
					// lines.
					if (definition.rotX * -557432389 > 0) {
						for (int i = 0; i < coords.length / 2 - 1; i++) {
							int x1 = coords[i * 2];
							int y1 = coords[2 * i + 1];
							int x2 = coords[2 * (1 + i)];
							int y2 = coords[1 + 2 * (1 + i)];
							int temp;
							// Each edge's endpoints are reordered left to right, or top to bottom
							// when vertical, so an edge is passed in the same order whatever the
							// winding.
							if (x2 < x1) {
								temp = x1;
								x1 = x2;
								x2 = temp;
								temp = y1;
								y1 = y2;
								y2 = temp;
							} else if (x2 == x1 && y2 < y1) {
								temp = y1;
								y1 = y2;
								y2 = temp;
							}
							if (null != tile) {
								graphics.drawStyledLineClipped(x1, y1, x2, y2,
										definition.extras[definition.data[i] & 0xff],
										1, tile, viewportX, viewportY,
										definition.rotX * -557432389,
										definition.rotY * 2020459033,
										1221878971 * definition.rotZ);
							} else {
								graphics.drawStyledLine(x1, y1, x2, y2,
										definition.extras[definition.data[i] & 0xff],
										1, -557432389 * definition.rotX,
										2020459033 * definition.rotY,
										definition.rotZ * 1221878971);
							}
						}
						// Closing edge from the last point back to the first, coloured by data's
						// last entry.
						int x1 = coords[coords.length - 2];
						int y1 = coords[-1 + coords.length];
						int x2 = coords[0];
						int y2 = coords[1];
						int temp;
						if (x2 < x1) {
							temp = x1;
							x1 = x2;
							x2 = temp;
							temp = y1;
							y1 = y2;
							y2 = temp;
						} else if (x2 == x1 && y2 < y1) {
							temp = y1;
							y1 = y2;
							y2 = temp;
						}
						if (null != tile) {
							graphics.drawStyledLineClipped(x1, y1, x2, y2,
									definition.extras[definition.data[definition.data.length - 1] & 0xff],
									1, tile, viewportX, viewportY,
									definition.rotX * -557432389,
									2020459033 * definition.rotY,
									definition.rotZ * 1221878971);
						} else {
							graphics.drawStyledLine(x1, y1, x2, y2,
									definition.extras[definition.data[definition.data.length - 1] & 0xff],
									1, -557432389 * definition.rotX,
									definition.rotY * 2020459033,
									1221878971 * definition.rotZ);
						}
					} else if (tile != null) {
						for (int i = 0; i < coords.length / 2 - 1; i++) {
							graphics.drawLineClipped(coords[2 * i],
									coords[2 * i + 1], coords[2 * (1 + i)],
									coords[1 + 2 * (1 + i)],
									definition.extras[definition.data[i] & 0xff],
									1, tile, viewportX, viewportY);
						}
						graphics.drawLineClipped(coords[coords.length - 2],
								coords[coords.length - 1], coords[0],
								coords[1],
								definition.extras[definition.data[definition.data.length - 1] & 0xff],
								1, tile, viewportX, viewportY);
					} else {
						for (int i = 0; i < coords.length / 2 - 1; i++) {
							graphics.drawLine(coords[2 * i], coords[2 * i + 1],
									coords[2 * (1 + i)],
									coords[1 + 2 * (1 + i)],
									definition.extras[definition.data[i] & 0xff],
									1);
						}
						graphics.drawLine(coords[coords.length - 2],
								coords[coords.length - 1], coords[0],
								coords[1],
								definition.extras[definition.data[definition.data.length - 1] & 0xff],
								1);
					}
				}
				// The icon drawn here also sets the label offset below.
				WidgetComponent model = null;
				if (-1 != -2042884675 * definition.spriteId) {
					model = definition.getSprite(graphics, false,
							-1569915312);
					if (null != model) {
						Renderer.drawModelIcon(widget, tile, viewportX, viewportY,
								cameraX, cameraY, model, (483822953 * definition.minimapLevel > 0) ? (definition.minimapLevel * 483822953)
										: -39552799
												* SlotSynchronizer.sharedHook.priority,
								definition.horizontalAlign,
								definition.verticalAlign, -1917695008);
					}
				}
				if (null != definition.name) {
					int offset = 0;
					if (null != model) {
						// Without an icon, the label offset stays 0.
						offset = model.getHeight();
					}
					SpriteDrawer font = SpriteDecoder.defaultFont;
					ByteBufferReader sprites = Config.defaultSprites;
					// Label size 1 selects the medium font and sprites, 2 the large pair; any
					// other value keeps the defaults.
					if (837131987 * definition.labelSize == 1) {
						font = ScriptOps.handler;
						sprites = Config.mediumSprites;
					}
					if (2 == 837131987 * definition.labelSize) {
						font = Renderer.largeFont;
						sprites = ScriptCommand.sprites;
					}
					ErrorEvent.drawLabel(widget, tile, viewportX, viewportY,
							cameraX, cameraY, offset, definition.name,
							font, sprites, definition.textColour * 2139819215,
							288502712);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.f(" + ')'));
		}
	}

	/**
	 * The queues are created before attachComponent runs. Its detach call returns early here
	 * because component is still null, so the queues are kept. reportEvents is set only after
	 * attaching, so move events delivered before that point are not queued.
	 */
	GameState(Component component, boolean reportEvents) {
		try {
			frontQueue = new EntryRegistry();
			backQueue = new EntryRegistry();
			attachComponent(component, 1502221521);
			this.reportEvents = reportEvents;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"aik.<init>(" + ')');
		}
	}

	/**
	 * Same steps as detach, without the exception wrapping.
	 */
	void clearComponent() {
		if (component == null) {
			return;
		}
		component.removeMouseWheelListener(this);
		component.removeMouseMotionListener(this);
		component.removeMouseListener(this);
		component = null;
		stateFlags = 0;
		currentY = 0;
		currentX = 0;
		buttonMask = 0;
		pendingY = 0;
		pendingX = 0;
		frontQueue = null;
		backQueue = null;
	}

	/**
	 * Same steps as detach.
	 */
	void releaseComponent() {
		if (component == null) {
			return;
		}
		component.removeMouseWheelListener(this);
		component.removeMouseMotionListener(this);
		component.removeMouseListener(this);
		component = null;
		stateFlags = 0;
		currentY = 0;
		currentX = 0;
		buttonMask = 0;
		pendingY = 0;
		pendingX = 0;
		frontQueue = null;
		backQueue = null;
	}

	/**
	 * Same steps as attachTo.
	 */
	void attachListeners(Component component) {
		detach(481992854);
		if (frontQueue == null) {
			frontQueue = new EntryRegistry();
			backQueue = new EntryRegistry();
		}
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void attachListenersAlt(Component component) {
		detach(-1833759875);
		if (frontQueue == null) {
			frontQueue = new EntryRegistry();
			backQueue = new EntryRegistry();
		}
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void attachListenersB(Component component) {
		detach(-75434624);
		if (frontQueue == null) {
			frontQueue = new EntryRegistry();
			backQueue = new EntryRegistry();
		}
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void recordPositionAlt(int x, int y) {
		pendingX = x * 1651206299;
		pendingY = 226750891 * y;
		if (reportEvents) {
			enqueueEvent(-1, x, y, 0, -1512924679);
		}
	}

	/**
	 * Same button mapping as buttonFromEvent.
	 */
	int getButtonMask(MouseEvent event) {
		if (event.getButton() == 1) {
			if (event.isMetaDown()) {
				return BUTTON_RIGHT_MASK;
			}
			return BUTTON_LEFT_MASK;
		}
		if (event.getButton() == 2) {
			return BUTTON_MIDDLE_MASK;
		}
		if (event.getButton() == 3) {
			return BUTTON_RIGHT_MASK;
		}
		return 0;
	}

	@Override
	public Task2 getKeyBinding(int index) {
		try {
			// Same as getLastBinding; the index is not used.
			return (Task2) frontQueue.removeFirst(44753553);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("aik.w(" + ')'));
		}
	}

	int getButtonMaskAlt(MouseEvent event) {
		if (event.getButton() == 1) {
			if (event.isMetaDown()) {
				return BUTTON_RIGHT_MASK;
			}
			return BUTTON_LEFT_MASK;
		}
		if (event.getButton() == 2) {
			return BUTTON_MIDDLE_MASK;
		}
		if (event.getButton() == 3) {
			return BUTTON_RIGHT_MASK;
		}
		return 0;
	}

}
