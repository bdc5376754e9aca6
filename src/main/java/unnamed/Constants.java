/*
 * Builds, lays out, draws and dispatches the click menu, and keeps the static state it shares with
 * a 3D viewport. Menu rows are NetEvent entries in entries, grouped by title into ElementQueue
 * nodes that live in entityHashTable and nodeList. The hover methods add entries by unprojecting
 * the mouse through panelManager or matrix and pendingTarget, then testing the ground tile,
 * actors, ground-item piles and locs under the cursor. Each frame, buildMenuEntries or handleInput
 * reorders the entries, picks the default ones and routes clicks; a layoutMenu method sizes the
 * box and sets disabled, the draw methods paint it, and resetState or closeMenu clears it.
 * dispatchAction turns the chosen entry's action code into an outgoing packet.
 */
package unnamed;

import java.util.List;

/**
 * Shared state for the 3D viewport and for building the hover menu from it. The anchor is the
 * view's top-left corner in screen pixels, and viewWidth and viewHeight are its size.
 * pendingTarget and matrix are the projection and view last handed to the graphics context.
 */
// Context menu handling: building the menu entries, dispatching pending clicks and working out menu layout.
public class Constants {
	/**
	 * The layoutMenu methods set this to true once a menu box is placed, and resetState and
	 * closeMenu set it back to false. While it is true, the click path hit-tests the open box
	 * instead of firing default actions, removeEntity and queueMenuAction do nothing, and the name
	 * and type getters return empty strings or 6.
	 */
	public static boolean disabled;
	/** Whether every world of the world list has its ping (LoginScreen.update sets it). */
	static boolean ready;
	static final int mapIconLimit = 404;
	static final int fogLayer = 3;
	/** How far below the menu's top its first row's text anchor lies; the row anchors add it. */
	static final int MENU_TOP_OFFSET = 31;
	static final int hashPrime = 31;
	/**
	 * Left edge of the viewport. setAnchor writes it as x * -279620837, and it is read as anchorX
	 * * -1427583213 when the hover code makes the mouse view-relative and when applyViewport sets
	 * the clip and viewport.
	 */
	static int anchorX;
	/**
	 * View half of the unprojection. queueDragTarget and queueDropTarget copy their panel matrix
	 * here, and drawHoverTargets2 and drawHoverTargets multiply it by pendingTarget and invert the
	 * product.
	 */
	static Matrix panelManager;
	/**
	 * Group whose submenu is open, or null. layoutMenuFor sets it and dismissMenu and
	 * clearPendingRequest clear it. While it is set, the click, hover and draw code also use the
	 * submenu box held in FileHandle.openCount, SubMenuBounds.top, SceneNode2.nextId and
	 * Priority.instanceCounter.
	 */
	static ElementQueue menuTarget;
	static final int primaryLayer = 2;
	static final int secondaryLayer = 1;
	/**
	 * Chooses between two layouts: the flat one, with one row per entry in entries, and the
	 * grouped one, with one row per ElementQueue in nodeList plus submenus. It is recomputed only
	 * while no box is placed, so it stays fixed for as long as a menu is open.
	 */
	static boolean inMenuMode;
	/**
	 * A click held back while a widget is being dragged or a login count is pending. The open-menu
	 * branch and the default-action branch store different values; the dispatchPending methods act
	 * on the decoded values 1 and 2 and then reset this field to 0.
	 */
	static int pendingAction;
	/**
	 * Number of entries in entries, read as cooldown * -1832000897. The addEntry methods apply one
	 * step and the removal methods apply its negation, so each undoes the other. Row positions,
	 * menu height and the 404 and 506 entry limits all read it.
	 */
	public static int cooldown;
	static final int edgeStyle = 2;
	/**
	 * Every menu entry, reached through first/next or through its sentinel. buildMenuEntries and
	 * handleInput reorder it each frame. In the flat layout, a row's index is the entry's position
	 * in this list.
	 */
	static EntryRegistry entries;
	/**
	 * Title groups keyed by entry.deadline * 3762602883376521041L. Entries with equal keys but
	 * different titles can share a chain, so each lookup walks it with removeNode until it finds a
	 * group whose name equals the title.
	 */
	static NodeHashTable entityHashTable;
	static final int outlineWidth = 5;
	public static final int iconGap = 7;
	/**
	 * Scratch registry used by the per-frame sort. It holds the entries with the seven targeted
	 * codes that isSpecialOp lists, while primaryItems holds every other entry under 1000.
	 */
	static EntryRegistry secondaryItems;
	/**
	 * Groups that addEntry may reuse when entityHashTable has none for a key. A group taken from
	 * here is kept only if its name equals the entry's title; otherwise a new group is built.
	 */
	static HashCache fallbackTable;
	/**
	 * Groups in row order for the grouped layout. insertEntry and the placeEntry methods link a
	 * group next to the first group that compareLevels matches, or add it at the tail.
	 */
	static NodeList nodeList;
	static Component cursorSprite;
	static int clickStampA;
	static int clickStampB;
	static final int frameWidth = 506;
	static int anchorY;
	/**
	 * Row height in pixels, read as columnGap * -1987578803. resolveMetrics sets it from the
	 * active font metrics, and every row position, hit band and menu height multiplies by it.
	 */
	static int columnGap = -888780720;
	/**
	 * Viewport height. queueDragTarget and queueDropTarget write it as height * 519301065, and it
	 * is read as viewHeight * -413605255 to turn mouse y into normalized device y.
	 */
	static int viewHeight;
	/**
	 * Projection handed in by queueDragTarget or queueDropTarget, null until the first call. Every
	 * hover and viewport method returns early while it is null. After the first call the same
	 * object is kept and overwritten with copy.
	 */
	static Matrix pendingTarget;
	/**
	 * Accumulating matrix: sendOutbound multiplies it in place by each matrix it is given.
	 */
	static Matrix outbound;
	public static int pendingInputCount;
	public static boolean compactMode;
	/**
	 * Scratch registry for the per-frame sort. Entries under 1000 that are not targeted codes wait
	 * here, then go back to entries ahead of the secondaryItems group.
	 */
	static EntryRegistry primaryItems;
	/**
	 * The layout methods set this to a random value below 24, stored times 1239773345. The
	 * title-bar code reads it times 1131967329 and subtracts it from 255 along with the fade to
	 * get the panel alpha, clamping at 0.
	 */
	static int randomOffset;
	/**
	 * Entry count at which the grouped layout is chosen, read as selectedIndex * -1335050803. A
	 * decoded -1 turns this rule off, leaving only the screen-height rule.
	 */
	public static int selectedIndex;
	/**
	 * Icon sprites keyed by the decoded respawnDelay of a var definition. The icon-tag builders
	 * try take first, load from the archive only on a miss, and add what they load.
	 */
	static HashCache imageCache;
	/**
	 * Scratch homogeneous point (x, y, z, w) that Matrix.transform writes during unprojection. The
	 * hover code divides the first three values by the fourth.
	 */
	static float[] projectedPoint;
	static final int modeOff = 0;
	static final int modeOn = 1;
	static final int baseIndex = 0;
	/**
	 * Viewport width, written as width * 2105405901 and read as viewWidth * 1344824069. It turns
	 * mouse x into normalized device x.
	 */
	static int viewWidth;
	/** The projectiles in flight (client.projectiles), under the name the session reset empties them by. */
	public static NodeList pendingUpdates;
	static int lastFrame;
	public static final int iconPadding = 4;
	static final int iconSpacing = 6;
	static final int iconMargin = 8;

	static {
		// Starts with no box placed, no submenu group, no deferred action and no entries counted.
		disabled = false;
		inMenuMode = false;
		menuTarget = null;
		pendingAction = 0;
		cooldown = 0;
		pendingUpdates = client.projectiles;
		entries = new EntryRegistry();
		entityHashTable = new NodeHashTable(16);
		nodeList = new NodeList();
		primaryItems = new EntryRegistry();
		secondaryItems = new EntryRegistry();
		fallbackTable = new HashCache(30);
		cursorSprite = null;
		clickStampA = -1365770935;
		clickStampB = -592071293;
		anchorX = 279620837;
		anchorY = -1686329599;
		viewWidth = 0;
		viewHeight = 0;
		pendingTarget = null;
		// outbound and panelManager start as fresh matrices. pendingTarget stays null until the
		// first queue call, and the hover and viewport methods test for that before doing
		// anything.
		outbound = new Matrix();
		panelManager = new Matrix();
		compactMode = false;
		randomOffset = 0;
		selectedIndex = -842954501;
		imageCache = new HashCache(8);
		projectedPoint = new float[4];
	}

	/**
	 * Walks every entry and passes those whose decoded action code PanelWidgets.isMenuKey accepts
	 * to CharMapper.handle. The cursor advances with entries.next after each call, so the walk
	 * continues from the list's own position.
	 */
	static void flushRemovedNodes() {
		NetEvent event = (NetEvent) entries.first(227804310);

		while (event != null) {
			if (PanelWidgets.isMenuKey(642285985 * event.count, -1728759187)) {
				CharMapper.handle(event, (short) 18775);
			}

			event = (NetEvent) entries.next(1433351679);
		}

	}

	/**
	 * Draws a sprite border around a box, leaving its top headerHeight pixels clear. The five
	 * sprites are loaded on first use, once the three sprite-archive groups exist. The first group
	 * gives the left side piece; mirror() is then called on the same stream before the right side
	 * piece is read. The third group gives the two bottom corners in the same way.
	 */
	static void drawTiledFrame(GraphicsContext context, int x, int y, int width, int height, int headerHeight) {
		if ((Utf8Codec.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.leftCap)
				&& Platform.spriteArchive.containsGroup(AppletHost.counter * -419577151, -1439079481)
				&& Platform.spriteArchive.containsGroup(1923814259 * DefinitionCache2.sharedCounter, -1439079481)
				&& Platform.spriteArchive.containsGroup(SortOrder.counter * 771914047, -1439079481)) {
			StreamReader stream = ModelLoader2.load(Platform.spriteArchive, 1923814259 * DefinitionCache2.sharedCounter, 0);
			OrdinalValue.activeConfig = context.createSprite(stream, true);
			stream.mirror();
			PathResult.sharedContext = context.createSprite(stream, true);
			Utf8Codec.sharedCodec = context.createSprite(ModelLoader2.load(Platform.spriteArchive, AppletHost.counter * -419577151, 0), true);
			stream = ModelLoader2.load(Platform.spriteArchive, 771914047 * SortOrder.counter, 0);
			InterfaceUpdater.leftCap = context.createSprite(stream, true);
			stream.mirror();
			SpriteG.bottomRightCorner = context.createSprite(stream, true);
		}

		// Only the bottom edge, left side and left corner are tested here; the right side and
		// right corner are created in the same block as their partners.
		if (Utf8Codec.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.leftCap) {
			// Bottom-edge tiles fill the space between the two corners, and any remainder is left
			// undrawn. Width 200, corner width 10 and tile width 30 give (200 - 20) / 30 = 6
			// tiles, starting at x + 10.
			int count = (width - InterfaceUpdater.leftCap.getWidth() * 2) / Utf8Codec.sharedCodec.getWidth();

			for (int i = 0; i < count; ++i) {
				Utf8Codec.sharedCodec.draw(x + InterfaceUpdater.leftCap.getWidth() + i * Utf8Codec.sharedCodec.getWidth(),
						height + y - Utf8Codec.sharedCodec.getHeight());
			}

			// Side pieces run from headerHeight down to the bottom corner. Height 150, header 20,
			// corner height 10 and piece height 20 give (150 - 20 - 10) / 20 = 6 rows on each
			// side.
			count = (height - headerHeight - InterfaceUpdater.leftCap.getHeight()) / OrdinalValue.activeConfig.getHeight();

			for (int i = 0; i < count; ++i) {
				OrdinalValue.activeConfig.draw(x, y + headerHeight + i * OrdinalValue.activeConfig.getHeight());
				PathResult.sharedContext.draw(x + width - PathResult.sharedContext.getWidth(),
						headerHeight + y + i * OrdinalValue.activeConfig.getHeight());
			}

			// Both corners sit flush with the bottom; the right corner is positioned using the
			// left corner's width.
			InterfaceUpdater.leftCap.draw(x, height + y - InterfaceUpdater.leftCap.getHeight());
			SpriteG.bottomRightCorner.draw(width + x - InterfaceUpdater.leftCap.getWidth(),
					height + y - InterfaceUpdater.leftCap.getHeight());
		}

	}

	/**
	 * True for the ground-item codes the hover builders assign: 18 to 22 and 1004 for option slots
	 * 0 to 5, and 17 for the targeted-use entry.
	 */
	static boolean isMenuActionCode(int code) {
		return 18 == code || 19 == code || 20 == code || 21 == code || code == 22 || 1004 == code || code == 17;
	}

	/**
	 * Undoes addEntry for one entry, but only while no menu box is placed. It unlinks the entry,
	 * steps the count back, finds the entry's group and calls Interaction.release when
	 * releaseChecked reports true.
	 */
	static void removeEntity(NetEvent event) {
		if (!disabled) {
			event.unlink((byte) 9);
			// This step is the opposite of the one addEntry applies, so the decoded count drops
			// back.
			cooldown -= -1674846849;
			// Unlocked entries were filed in entityHashTable under the deadline key, so their
			// group is found by hash. Locked ones never went into the hash table, so nodeList is
			// scanned by name and then by entry identity.
			if (!event.locked) {
				long key = 3762602883376521041L * event.deadline;

				ElementQueue queue;
				// removeNode steps through groups sharing the key until one whose name equals the
				// title turns up, or the chain runs out and queue becomes null.
				for (queue = (ElementQueue) entityHashTable.findNode(key); null != queue
						&& !queue.name.equals(event.title); queue = (ElementQueue) entityHashTable.removeNode(645793483)) {
					;
				}

				if (queue != null && queue.releaseChecked(event, 252976234)) {
					Interaction.release(queue, -1735139664);
				}
			} else {
				for (ElementQueue element = (ElementQueue) nodeList.first((byte) -81); null != element; element = (ElementQueue) nodeList
						.next((byte) 27)) {
					if (element.name.equals(event.title)) {
						boolean found = false;

						NetEvent node;
						for (node = (NetEvent) element.entries.first((byte) -84); null != node; node = (NetEvent) element.entries
								.next((byte) 54)) {
							// Several groups can share a name, so identity of the entry decides.
							// The method returns as soon as the entry is found in one of them.
							if (node == event) {
								found = true;
								if (element.releaseChecked(event, 905580394)) {
									Interaction.release(element, -1406912917);
								}
								break;
							}
						}

						if (found) {
							return;
						}
					}
				}
			}

		}
	}

	/**
	 * Each of these six methods reads one setting of StatTable.current through
	 * DefinitionCache.isEnabled. Two read detailFlag, three read effectsFlag and one reads
	 * cacheFlag; only the trailing int argument tells apart the methods that share a field.
	 */
	static boolean isLowDetailEnabled() {
		return DefinitionCache.isEnabled(StatTable.current.detailFlag, -1709683046);
	}

	static boolean isHighDetailEnabled() {
		return DefinitionCache.isEnabled(StatTable.current.detailFlag, -974004491);
	}

	static boolean isShadowsEnabled() {
		return DefinitionCache.isEnabled(StatTable.current.effectsFlag, -52846070);
	}

	static boolean isFogEnabled() {
		return DefinitionCache.isEnabled(StatTable.current.effectsFlag, -831475438);
	}

	static boolean isOverlayCaching() {
		return DefinitionCache.isEnabled(StatTable.current.cacheFlag, -1821630715);
	}

	static boolean isWaterEnabled() {
		return DefinitionCache.isEnabled(StatTable.current.effectsFlag, -453765369);
	}

	/**
	 * Adds menu entries for whatever lies under the mouse in the 3D view. First comes a walk or
	 * targeted-use entry on the ground tile the mouse ray hits. Then come entries for each scene
	 * renderable the mouse is over, handled by kind: players, NPCs, ground-item piles and locs.
	 */
	static void drawHoverTargets2(GraphicsContext ctx, int mouseX, int mouseY) {
		// Negative coordinates mean the mouse is outside the view, and without a queued projection
		// there is nothing to unproject.
		if (mouseX >= 0 && mouseY >= 0 && null != pendingTarget) {
			InterfaceUpdater base = client.worldView.getBase(1483129142);
			// The product panelManager × pendingTarget, inverted, maps normalized device
			// coordinates back to scene coordinates. applyCameraBounds runs on the context before
			// the matrix is filled.
			Matrix matrix = ctx.createMatrix();
			ObjectDefinition5.applyCameraBounds(ctx, (byte) -20);
			matrix.copy(panelManager);
			matrix.multiply(pendingTarget);
			matrix.invert();
			// Mouse position relative to the viewport's top-left corner: mouse (300, 200) with
			// anchor (100, 50) gives (200, 150).
			int relX = mouseX - -1427583213 * anchorX;
			int relY = mouseY - -1651792129 * anchorY;
			if (client.worldView.getRenderScene(1680294162) != null) {
				// The ground entry is skipped only while a target is selected and bit 0x40 of the
				// decoded TaskLoop.pendingCount is clear; that is the same bit tested below before
				// the tile-use entry is offered.
				if (!client.targetModeActive || (1155936825 * TaskLoop.pendingCount & 0x40) != 0) {
					int hoverX = -1;
					int hoverY = -1;
					// Maps pixels to the range -1 to 1. In a 512-pixel-wide view, relX 128 gives
					// 128 * 2 / 512 - 1 = -0.5, and relX 0 and 512 give -1 and 1.
					float ndcX = relX * 2.0F / (1344824069 * viewWidth) - 1.0F;
					float ndcY = relY * 2.0F / (-413605255 * viewHeight) - 1.0F;
					// The same screen point is unprojected at depth -1 and at depth 1, and each
					// result is divided by w, giving the two ends of the mouse ray.
					matrix.transform(ndcX, ndcY, -1.0F, projectedPoint);
					float nearX = projectedPoint[0] / projectedPoint[3];
					float nearY = projectedPoint[1] / projectedPoint[3];
					float nearZ = projectedPoint[2] / projectedPoint[3];
					matrix.transform(ndcX, ndcY, 1.0F, projectedPoint);
					float farX = projectedPoint[0] / projectedPoint[3];
					float farY = projectedPoint[1] / projectedPoint[3];
					float farZ = projectedPoint[2] / projectedPoint[3];
					// A positive result is used as the fraction along the near-to-far segment
					// where the ray meets the ground. Zero or below leaves both tiles at -1, and
					// no ground entry is added.
					float fraction = CollisionResolver.intersectRay(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -7713);
					if (fraction > 0.0F) {
						float dirX = farX - nearX;
						float dirZ = farZ - nearZ;
						int worldX = (int) (nearX + dirX * fraction);
						int worldZ = (int) (dirZ * fraction + nearZ);
						// Scene units are 512 per tile, and the local player's size moves the
						// point 256 units per extra tile before the shift. Size 1 at worldX 1300
						// gives 1300 >> 9 = 2; size 2 gives (1300 + 256) >> 9 = 3.
						hoverX = worldX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
						hoverY = worldZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
						int plane = Globals.localPlayer.plane;
						if (plane < 3 && (client.worldView.getTileData((byte) -91).flags[1][worldX >> 9][worldZ >> 9] & 2) != 0) {
							plane++;
						}
					}

					if (-1 != hoverX && -1 != hoverY) {
						// With a target selected and tiles allowed, the targeted tile entry (code
						// 59) is offered only while the selected component still exists; otherwise
						// target mode is cancelled.
						if (client.targetModeActive && 0 != (TaskLoop.pendingCount * 1155936825 & 0x40)) {
							if (null != Component.getChild(783069049 * SelectionState.selectedComponent,
									1714577121 * client.selectedItemId)) {
								ColorTables.addMenuEntry(client.selectedAction, " " + StringConstants.separator + " ",
										-891488925 * MessageLog.targetCursor, 59, -1, 0L, hoverX, hoverY, true, false,
										(long) hoverX << 32 | hoverY, true, 1457163090);
							} else {
								TargetMode.cancel(-2053081346);
							}
						} else {
							// The debug entry (code 60) is added before the walk entry (code 23).
							// Both carry key2 = tile x in the high 32 bits and tile y in the low
							// bits, so (50, 60) gives 50 * 2^32 + 60.
							if (HashCache.debugEnabled) {
								ColorTables.addMenuEntry(FontSet.strings.get(Constants2.collator, -25515507), "", -1, 60,
										-1, 0L, hoverX, hoverY, true, false, (long) hoverX << 32 | hoverY, true, -884333995);
							}

							ColorTables.addMenuEntry(LoadTimer.contextText, "", -975250753 * client.walkCursor, 23, -1,
									0L, hoverX, hoverY, true, false, (long) hoverX << 32 | hoverY, true, -1701898824);
						}
					}
				}

				// Second pass over every renderable in the scene list, whether or not a tile was
				// hit above.
				SortedList sorted = client.worldView.getRenderScene(45707082).sceneEntries;
				int pointerX = mouseX;
				int pointerY = mouseY;
				for (CollisionPool pending : (List<CollisionPool>) sorted.items) {
					// Reads as (showAllPlanes is off and the renderable is on another plane) or
					// (it is not under the pointer); either condition skips it.
					if (!client.showAllPlanes
							&& pending.collisionMap.plane != Globals.localPlayer.plane
							|| !pending.isBlockedAt(ctx, pointerX, pointerY, 624497887)) {
						continue;
					}

					int offsetX = 0;
					int offsetY = 0;
					int baseTileX;
					int baseTileY;
					// Scene objects carry their own minimum tile; any other renderable takes its
					// tile from its position shifted right by 9.
					if (pending.collisionMap instanceof SceneObject) {
						baseTileX = ((SceneObject) pending.collisionMap).minX;
						baseTileY = ((SceneObject) pending.collisionMap).minY;
					} else {
						Bounds bounds = pending.collisionMap.getTransform().position;
						baseTileX = (int) bounds.x >> 9;
						baseTileY = (int) bounds.y >> 9;
					}

					// When this player stands exactly on the tile grid, every visible NPC and
					// player whose footprint lies wholly inside its own also gets entries, listed
					// before the player's own entries.
					if (pending.collisionMap instanceof PlayerEntity) {
						PlayerEntity npc = (PlayerEntity) pending.collisionMap;
						int s1Size = npc.getSize((byte) 1);
						Bounds npcBounds = npc.getTransform().position;
						// Grid test: an even size must sit on a tile corner (x and y multiples of
						// 512), and an odd size on a tile centre (both 256 past a multiple of
						// 512).
						if (0 == (s1Size & 1) && 0 == ((int) npcBounds.x & 0x1ff) && 0 == ((int) npcBounds.y & 0x1ff)
								|| 1 == (s1Size & 1) && ((int) npcBounds.x & 0x1ff) == 256
										&& 256 == ((int) npcBounds.y & 0x1ff)) {
							// Centre of the lowest tile covered: size 3 at x 1792 gives 1792 - 512
							// = 1280. Other actors are reduced the same way, so both sides compare
							// like with like.
							int minX = (int) npcBounds.x - (npc.getSize((byte) 1) - 1 << 8);
							int minY = (int) npcBounds.y - (npc.getSize((byte) 1) - 1 << 8);
							for (int j = 0; j < client.npcCount * 988537103; j++) {
								CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[j]);
								if (null != node) {
									Npc other = (Npc) node.value;
									if (client.menuCycle != 1818196209 * other.lastMenuCycle && other.isVisible) {
										Bounds otherBounds = other.getTransform().position;
										int otherX = (int) otherBounds.x - (385169769 * other.definition.size - 1 << 8);
										int otherY = (int) otherBounds.y - (other.definition.size * 385169769 - 1 << 8);
										// Containment test on lowest-tile centres. Take this actor
										// at size 2 with minX 768 and another of size 1 at 1280:
										// (1280 - 768) >> 9 = 1 and 1 <= 2 - 1, so it fits. At
										// 1792 the shift gives 2, and 1 <= 0 fails.
										if (otherX >= minX
												&& 385169769 * other.definition.size <= npc.getSize((byte) 1) - (otherX - minX >> 9)
												&& otherY >= minY
												&& 385169769 * other.definition.size <= npc.getSize((byte) 1) - (otherY - minY >> 9)) {
											MenuOps.appendEntries(other,
													pending.collisionMap.plane != Globals.localPlayer.plane,
													651140684);
											// Stamping lastMenuCycle with the current menu cycle
											// stops the same actor from being listed twice in one
											// cycle, whether it is reached through a footprint or
											// as a renderable of its own.
											other.lastMenuCycle = 477657105 * client.menuCycle;
										}
									}
								}
							}

							int count = -2014134379 * EntitySyncManager.activeCount;
							int[] indices = EntitySyncManager.activeIndices;
							for (int i = 0; i < count; i++) {
								PlayerEntity other = client.actors[indices[i]];
								if (null != other && 1818196209 * other.lastMenuCycle != client.menuCycle && other != npc
										&& other.isVisible) {
									Bounds otherBounds = other.getTransform().position;
									int otherX = (int) otherBounds.x - (other.getSize((byte) 1) - 1 << 8);
									int otherY = (int) otherBounds.y - (other.getSize((byte) 1) - 1 << 8);
									if (otherX >= minX && other.getSize((byte) 1) <= npc.getSize((byte) 1) - (otherX - minX >> 9)
											&& otherY >= minY
											&& other.getSize((byte) 1) <= npc.getSize((byte) 1) - (otherY - minY >> 9)) {
										MenuEntry.appendEntries(other,
												Globals.localPlayer.plane != pending.collisionMap.plane,
												(byte) 58);
										other.lastMenuCycle = client.menuCycle * 477657105;
									}
								}
							}
						}

						// This player was already listed this cycle through another actor's
						// footprint, so its own entries are not added again.
						if (client.menuCycle == 1818196209 * npc.lastMenuCycle) {
							continue;
						}

						MenuEntry.appendEntries(npc, pending.collisionMap.plane != Globals.localPlayer.plane,
								(byte) 64);
						npc.lastMenuCycle = client.menuCycle * 477657105;
					}

					// NPCs go through the same steps using definition.size. An NPC without a
					// definition adds nothing.
					if (pending.collisionMap instanceof Npc) {
						Npc npc = (Npc) pending.collisionMap;
						if (null != npc.definition) {
							Bounds npcBounds = npc.getTransform().position;
							if (0 == (385169769 * npc.definition.size & 1) && 0 == ((int) npcBounds.x & 0x1ff)
									&& 0 == ((int) npcBounds.y & 0x1ff)
									|| (npc.definition.size * 385169769 & 1) == 1 && 256 == ((int) npcBounds.x & 0x1ff)
											&& ((int) npcBounds.y & 0x1ff) == 256) {
								int minX = (int) npcBounds.x - (385169769 * npc.definition.size - 1 << 8);
								int minY = (int) npcBounds.y - (npc.definition.size * 385169769 - 1 << 8);
								for (int j = 0; j < client.npcCount * 988537103; j++) {
									CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[j]);
									if (node != null) {
										Npc other = (Npc) node.value;
										if (client.menuCycle != other.lastMenuCycle * 1818196209 && npc != other
												&& other.isVisible) {
											Bounds otherBounds = other.getTransform().position;
											int otherX = (int) otherBounds.x - (385169769 * other.definition.size - 1 << 8);
											int otherY = (int) otherBounds.y - (385169769 * other.definition.size - 1 << 8);
											if (otherX >= minX
													&& other.definition.size * 385169769 <= 385169769 * npc.definition.size
															- (otherX - minX >> 9)
													&& otherY >= minY
													&& other.definition.size * 385169769 <= npc.definition.size * 385169769
															- (otherY - minY >> 9)) {
												MenuOps.appendEntries(other,
														Globals.localPlayer.plane != pending.collisionMap.plane,
														1383108564);
												other.lastMenuCycle = 477657105 * client.menuCycle;
											}
										}
									}
								}

								int count = EntitySyncManager.activeCount * -2014134379;
								int[] indices = EntitySyncManager.activeIndices;
								for (int i = 0; i < count; i++) {
									PlayerEntity other = client.actors[indices[i]];
									if (other != null && 1818196209 * other.lastMenuCycle != client.menuCycle
											&& other.isVisible) {
										Bounds otherBounds = other.getTransform().position;
										int otherX = (int) otherBounds.x - (other.getSize((byte) 1) - 1 << 8);
										int otherY = (int) otherBounds.y - (other.getSize((byte) 1) - 1 << 8);
										if (otherX >= minX
												&& other.getSize((byte) 1) <= 385169769 * npc.definition.size - (otherX - minX >> 9)
												&& otherY >= minY
												&& other.getSize((byte) 1) <= npc.definition.size * 385169769 - (otherY - minY >> 9)) {
											MenuEntry.appendEntries(other,
													pending.collisionMap.plane != Globals.localPlayer.plane,
													(byte) -6);
											other.lastMenuCycle = 477657105 * client.menuCycle;
										}
									}
								}
							}

							if (client.menuCycle == npc.lastMenuCycle * 1818196209) {
								continue;
							}

							MenuOps.appendEntries(npc, Globals.localPlayer.plane != pending.collisionMap.plane,
									1986144200);
							npc.lastMenuCycle = 477657105 * client.menuCycle;
						}
					}

					// Ground items are looked up by a packed key, plane << 28 | sceneY << 14 |
					// sceneX, where scene coordinates add the base tile. Plane 1, sceneY 3200 and
					// sceneX 3100 give 268435456 + 52428800 + 3100 = 320867356.
					if (pending.collisionMap instanceof ItemPileEntity) {
						int sceneX = 1782707565 * base.tileX + baseTileX;
						int sceneY = 195346945 * base.tileY + baseTileY;
						PanelWidgets widgets1 = (PanelWidgets) client.groundItems
								.get(pending.collisionMap.plane << 28 | sceneY << 14 | sceneX);
						if (widgets1 != null) {
							// index counts the items in the pile and is passed as key2, so entries
							// for items of the same kind in one pile carry different keys.
							int index = 0;
							IndexedValue entry1 = (IndexedValue) widgets1.cache.first(-1520015732);

							while (null != entry1) {
								ComponentDef config = DefinitionCache.itemDefinitions.get(-1933387767 * entry1.index,
										1978401989);
								int labelColor;
								// Name colour: an item with hasAmbientSound uses its own stored
								// value, a hasPriority item uses the highlight colour, and any
								// other item uses the default colour.
								if (config.hasAmbientSound) {
									labelColor = config.mapIconIndex * -1290701207;
								} else if (config.hasPriority) {
									labelColor = StatTable.current.highlightColor * 1913959113;
								} else {
									labelColor = StatTable.current.defaultColor * 1043106723;
								}

								if (client.targetModeActive
										&& Globals.localPlayer.plane == pending.collisionMap.plane) {
									// The targeted item entry (code 17) needs bit 1 of the decoded
									// pendingCount. When a param is selected, the item's value for
									// it, read with the param's default as fallback, must also
									// differ from that default.
									EntryMeta set = -1439079481 * ConfigEntry.selectedParam != -1
											? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -67236305)
											: null;
									if ((1155936825 * TaskLoop.pendingCount & 1) != 0
											&& (null == set || config.resolveValue(ConfigEntry.selectedParam * -1439079481,
													set.value * -994175043, (byte) 12) != -994175043 * set.value)) {
										ColorTables.addMenuEntry(client.selectedAction,
												client.selectedName + " " + StringConstants.separator + " "
														+ StreamBuffer.colorTag(labelColor, 1357006155) + config.displayName,
												MessageLog.targetCursor * -891488925, 17, -1, -1933387767 * entry1.index,
												baseTileX, baseTileY, true, false, index, false, -2121282545);
									}
								}

								// Options are read from the last slot down to slot 0, and only on
								// the local player's plane. Slots 0 to 5 become codes 18 to 22 and
								// 1004; a slot beyond 5 keeps code 0.
								if (Globals.localPlayer.plane == pending.collisionMap.plane) {
									String[] actions = config.actions;

									for (int slot = actions.length - 1; slot >= 0; slot--) {
										if (null != actions[slot]) {
											int opcode = 0;
											int flags = client.defaultCursor * 1563391175;
											if (0 == slot) {
												opcode = 18;
											}

											if (slot == 1) {
												opcode = 19;
											}

											if (2 == slot) {
												opcode = 20;
											}

											if (slot == 3) {
												opcode = 21;
											}

											if (4 == slot) {
												opcode = 22;
											}

											if (5 == slot) {
												opcode = 1004;
											}

											// -1 means the slot has no cursor of its own; any
											// other value replaces client.defaultCursor.
											int vb = config.getVarbitIndex(slot, -1786366941);
											if (vb != -1) {
												flags = vb;
											}

											ColorTables.addMenuEntry(actions[slot],
													StreamBuffer.colorTag(labelColor, 1357006155) + config.displayName, flags,
													opcode, -1, entry1.index * -1933387767, baseTileX, baseTileY, true,
													false, index, false, 696802415);
										}
									}
								}

								entry1 = (IndexedValue) widgets1.cache.next(1517631677);
								++index;
							}
						}
					}

					// Locs: the definition is fetched through getSize, and a definition with
					// transformIds is replaced by its current variant. That variant can be null,
					// which skips the renderable.
					if (pending.collisionMap instanceof Loadable) {
						Loadable loadable = (Loadable) pending.collisionMap;
						LocDefinition loc = client.worldView.getLocLoader(721905473).get(loadable.getSize((byte) -119),
								(byte) -49);
						if (loc.transformIds != null) {
							loc = loc.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1514637803);
						}

						if (null == loc) {
							continue;
						}

						if (client.targetModeActive
								&& Globals.localPlayer.plane == pending.collisionMap.plane) {
							// Same param rule as for ground items, gated by bit 4 and using code
							// 2. The key comes from Position.packKey applied to the loc and its
							// base tile.
							EntryMeta set = -1 != ConfigEntry.selectedParam * -1439079481
									? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -925326767)
									: null;
							if (0 != (TaskLoop.pendingCount * 1155936825 & 4)
									&& (null == set || loc.getParam(-1439079481 * ConfigEntry.selectedParam,
											set.value * -994175043, 658014215) != -994175043 * set.value)) {
								ColorTables.addMenuEntry(client.selectedAction,
										client.selectedName + " " + StringConstants.separator + " "
												+ StreamBuffer.colorTag(65535, 1357006155) + loc.name,
										MessageLog.targetCursor * -891488925, 2, -1,
										Position.packKey(loadable, baseTileX, baseTileY, -16777216), baseTileX, baseTileY,
										true, false, loadable.hashCode(), false, -708277150);
							}
						}

						if (Globals.localPlayer.plane == pending.collisionMap.plane) {
							String[] actions = loc.options;
							if (actions != null) {
								// Loc options map slots 0 to 5 to codes 3, 4, 5, 6, 1001 and 1002,
								// and getCursor returning -1 keeps the default cursor.
								for (int i = actions.length - 1; i >= 0; --i) {
									if (actions[i] != null) {
										int opcode = 0;
										int labelColor = 1563391175 * client.defaultCursor;
										if (0 == i) {
											opcode = 3;
										}

										if (1 == i) {
											opcode = 4;
										}

										if (i == 2) {
											opcode = 5;
										}

										if (3 == i) {
											opcode = 6;
										}

										if (i == 4) {
											opcode = 1001;
										}

										if (5 == i) {
											opcode = 1002;
										}

										int flags = loc.getCursor(i, -566962552);
										if (-1 != flags) {
											labelColor = flags;
										}

										ColorTables.addMenuEntry(actions[i],
												StreamBuffer.colorTag(65535, 1357006155) + loc.name, labelColor, opcode,
												-1, Position.packKey(loadable, baseTileX, baseTileY, -16777216), baseTileX,
												baseTileY, true, false, loadable.hashCode(), false, -1032008445);
									}
								}
							}
						}
					}
				}
			}
			return;
		}
	}

    static Matrix matrix;
    static int state;
    /** The value script op 201 (AnimationFrame.pushConstant) pushes, read * -422264199; written * 640813001. */
    static int stateValue;
    static float[] pointBuffer;
    static final int EIGHT = 8;

    /**
     * Hands the queued projection and the view matrix to the context and limits drawing to the
     * viewport rectangle. setClip receives the right and bottom edges, while setViewport receives
     * width and height: anchor (10, 20) with size 500 x 300 gives clip 10, 20, 510, 320 and
     * viewport 10, 20, 500, 300.
     */
    static void applyViewport(GraphicsContext gc) {
        if (null == pendingTarget) {
            return;
        }
        gc.setProjection(pendingTarget);
        gc.setView(matrix);
        gc.setClip(-1427583213 * anchorX, -1651792129 * anchorY, anchorX * -1427583213 + viewWidth * 1344824069, -1651792129 * anchorY + -413605255 * viewHeight);
        gc.setViewport(anchorX * -1427583213, -1651792129 * anchorY, 1344824069 * viewWidth, -413605255 * viewHeight);
    }

    /**
     * isCheckPassed, isDisplayed and the isFilter methods all ask DefinitionCache.checkEntry about
     * StatTable.settings.entryId; they differ only in the trailing int argument.
     */
    static boolean isCheckPassed() {
        return DefinitionCache.checkEntry(StatTable.settings.entryId, -849115390);
    }

    /**
     * isSoundReady and isSoundReadyAlt make the same OrdinalValue.canInteract call, passing no
     * pointer event.
     */
    static boolean isSoundReady(InteractionChecker sounds) {
        return OrdinalValue.canInteract(sounds, null, (byte) 54);
    }

    static boolean isSoundReadyAlt(InteractionChecker sounds) {
        return OrdinalValue.canInteract(sounds, null, (byte) 54);
    }

    /**
     * Stores a fresh entry with code 1006 in ModelCache.sharedFactory. It is labelled with
     * defaultEntry's text and uses the decoded client.menuSelection as its type id.
     */
    static void resetEvent() {
        ModelCache.sharedFactory = new NetEvent(FontType.defaultEntry.getText(Constants2.collator, -25515507), "", -596182349 * client.menuSelection, 1006, -1, 0L, 0, 0, true, false, 0L, true);
    }

    /**
     * Runs the same ground-then-renderables pass as drawHoverTargets2. It reads client.world,
     * unprojects through Constants.matrix instead of panelManager, uses pointBuffer as scratch,
     * and adds entries through ColorTables.addEntry, MenuOps.addNpcEntries and
     * MenuEntry.addPlayerEntries.
     */
    static void processHoverAt(GraphicsContext gc, int x, int y) {
        if (x < 0 || y < 0 || null == Constants.pendingTarget) {
            return;
        }
        InterfaceUpdater iface = client.world.getBase(1483129142);
        Matrix matrix2 = gc.getScratchMatrix();
        ObjectDefinition5.applyCameraBounds(gc, (byte) -17);
        // The context's matrix is overwritten with Constants.matrix × pendingTarget and inverted,
        // so whatever it held before does not matter.
        matrix2.copy(Constants.matrix);
        matrix2.multiply(Constants.pendingTarget);
        matrix2.invert();
        int localX = x - Constants.anchorX * -1427583213;
        int localY = y - Constants.anchorY * -1651792129;
        if (client.world.getScene(133379362) != null) {
            // The ground entry runs unless a target is selected and bit 0x40 of the decoded
            // pendingCount is clear.
            if (!client.targetSelected || (TaskLoop.pendingCount * 1155936825 & 0x40) != 0) {
                int tileX = -1;
                int tileY = -1;
                float ndcX = localX * 2.0F / (1344824069 * viewWidth) - 1.0F;
                float ndcY = localY * 2.0F / (viewHeight * -413605255) - 1.0F;
                // Unproject the cursor onto the near and the far plane
                matrix2.transform(ndcX, ndcY, -1.0F, pointBuffer);
                float nearX = pointBuffer[0] / pointBuffer[3];
                float nearY = pointBuffer[1] / pointBuffer[3];
                float nearZ = pointBuffer[2] / pointBuffer[3];
                matrix2.transform(ndcX, ndcY, 1.0F, pointBuffer);
                float farX = pointBuffer[0] / pointBuffer[3];
                float farY = pointBuffer[1] / pointBuffer[3];
                float farZ = pointBuffer[2] / pointBuffer[3];
                float hit = RayCaster.intersect(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -29492);
                if (hit > 0.0F) {
                    float deltaX = farX - nearX;
                    float deltaZ = farZ - nearZ;
                    int hitX = (int) (nearX + deltaX * hit);
                    int hitZ = (int) (deltaZ * hit + nearZ);
                    // Tile from scene units at 512 per tile, moved 256 units per extra tile of the
                    // local player's size; hitZ 2050 with size 1 gives 2050 >> 9 = 4.
                    tileX = hitX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    tileY = hitZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    int level = Globals.localPlayer.level;
                    if (level < 3 && (client.world.getTileData((byte) -17).flags[1][hitX >> 9][hitZ >> 9] & 2) != 0) {
                        level++;
                    }
                }
                if (-1 != tileX && -1 != tileY) {
                    // Targeted tile entry (code 59) while the selected component exists; otherwise
                    // Selection.clear drops the selection.
                    if (client.targetSelected && 0 != (TaskLoop.pendingCount * 1155936825 & 0x40)) {
                        if (null != Component.getChild(783069049 * SelectionState.selectedComponent, 1714577121 * client.selectedItemId)) {
                            ColorTables.addEntry(client.targetVerb, " " + StringConstants.separator + " ", MessageLog.targetCursor * -891488925, 59, -1, 0L, tileX, tileY, true, false, (long) tileX << 32 | tileY, true, -78848179);
                        } else {
                            Selection.clear(-2031156591);
                        }
                    } else {
                        if (HashCache.debugEnabled) {
                            ColorTables.addEntry(FontType.secondaryEntry.getText(Constants2.collator, -25515507), "", -1, 60, -1, 0L, tileX, tileY, true, false, (long) tileX << 32 | tileY, true, -252771054);
                        }
                        ColorTables.addEntry(LoadTimer.contextText, "", -975250753 * client.walkCursor, 23, -1, 0L, tileX, tileY, true, false, (long) tileX << 32 | tileY, true, 1030541228);
                    }
                }
            }
            EntityList list = client.world.getScene(-982784788).hovered;
            int hoverX = x;
            int hoverY = y;
            for (CollisionPool collision : (List<CollisionPool>) list.items) {
                // A renderable is skipped when it is on another level while allLevels is off, or
                // when isBlockedAt says the mouse is not over it.
                if (!client.allLevels && collision.collisionMap.level != Globals.localPlayer.level || !collision.isBlockedAt(gc, hoverX, hoverY, 624497887)) {
                    continue;
                }
                int offsetX = 0;
                int offsetY = 0;
                int entityTileX;
                int entityTileY;
                if (collision.collisionMap instanceof SceneObject) {
                    entityTileX = ((SceneObject) collision.collisionMap).minX;
                    entityTileY = ((SceneObject) collision.collisionMap).minY;
                } else {
                    Bounds position = collision.collisionMap.getTransform().position;
                    entityTileX = (int) position.x >> 9;
                    entityTileY = (int) position.y >> 9;
                }
                if (collision.collisionMap instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) collision.collisionMap;
                    int size = player.getSize((byte) 1);
                    Bounds position = player.getTransform().position;
                    // Entities standing entirely under this one get their menu entries too
                    if (0 == (size & 1) && 0 == ((int) position.x & 0x1ff) && 0 == ((int) position.y & 0x1ff) || 1 == (size & 1) && ((int) position.x & 0x1ff) == 256 && 256 == ((int) position.y & 0x1ff)) {
                        int minX = (int) position.x - (player.getSize((byte) 1) - 1 << 8);
                        int minY = (int) position.y - (player.getSize((byte) 1) - 1 << 8);
                        // NPCs come from npcTable via the first npcCount (decoded) slots of
                        // npcIndices, and a missing node is skipped.
                        for (int npcIndex = 0; npcIndex < client.npcCount * 988537103; npcIndex++) {
                            CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[npcIndex]);
                            if (null != node) {
                                Npc npc = (Npc) node.value;
                                if (client.cycle != 1818196209 * npc.lastMenuCycle && npc.isVisible) {
                                    Bounds npcPosition = npc.getTransform().position;
                                    int npcX = (int) npcPosition.x - (385169769 * npc.definition.size - 1 << 8);
                                    int npcY = (int) npcPosition.y - (npc.definition.size * 385169769 - 1 << 8);
                                    if (npcX >= minX && 385169769 * npc.definition.size <= player.getSize((byte) 1) - (npcX - minX >> 9) && npcY >= minY && 385169769 * npc.definition.size <= player.getSize((byte) 1) - (npcY - minY >> 9)) {
                                        MenuOps.addNpcEntries(npc, collision.collisionMap.level != Globals.localPlayer.level, 2096876126);
                                        npc.lastMenuCycle = 477657105 * client.cycle;
                                    }
                                }
                            }
                        }
                        // Players come from EntitySyncManager's active index list; the hovered
                        // player itself is excluded by identity.
                        int playerCount = -2014134379 * EntitySyncManager.activeCount;
                        int[] playerIndices = EntitySyncManager.activeIndices;
                        for (int playerIndex = 0; playerIndex < playerCount; playerIndex++) {
                            PlayerEntity other = client.players[playerIndices[playerIndex]];
                            if (null != other && 1818196209 * other.lastMenuCycle != client.cycle && other != player && other.isVisible) {
                                Bounds otherPosition = other.getTransform().position;
                                int otherX = (int) otherPosition.x - (other.getSize((byte) 1) - 1 << 8);
                                int otherY = (int) otherPosition.y - (other.getSize((byte) 1) - 1 << 8);
                                if (otherX >= minX && other.getSize((byte) 1) <= player.getSize((byte) 1) - (otherX - minX >> 9) && otherY >= minY && other.getSize((byte) 1) <= player.getSize((byte) 1) - (otherY - minY >> 9)) {
                                    MenuEntry.addPlayerEntries(other, Globals.localPlayer.level != collision.collisionMap.level, (byte) -106);
                                    other.lastMenuCycle = client.cycle * 477657105;
                                }
                            }
                        }
                    }
                    // This player was already listed this cycle as part of another actor's
                    // footprint.
                    if (client.cycle == 1818196209 * player.lastMenuCycle) {
                        continue;
                    }
                    MenuEntry.addPlayerEntries(player, collision.collisionMap.level != Globals.localPlayer.level, (byte) -59);
                    player.lastMenuCycle = client.cycle * 477657105;
                }
                if (collision.collisionMap instanceof Npc) {
                    Npc p = (Npc) collision.collisionMap;
                    if (null != p.definition) {
                        Bounds position = p.getTransform().position;
                        if (0 == (385169769 * p.definition.size & 1) && 0 == ((int) position.x & 0x1ff) && 0 == ((int) position.y & 0x1ff) || (p.definition.size * 385169769 & 1) == 1 && 256 == ((int) position.x & 0x1ff) && ((int) position.y & 0x1ff) == 256) {
                            int minX = (int) position.x - (385169769 * p.definition.size - 1 << 8);
                            int minY = (int) position.y - (p.definition.size * 385169769 - 1 << 8);
                            for (int npcIndex = 0; npcIndex < client.npcCount * 988537103; npcIndex++) {
                                CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[npcIndex]);
                                if (node != null) {
                                    Npc npc = (Npc) node.value;
                                    // p != npc keeps the hovered NPC out of its own footprint
                                    // scan. The player scan below needs no such test, because it
                                    // only visits players.
                                    if (client.cycle != npc.lastMenuCycle * 1818196209 && p != npc && npc.isVisible) {
                                        Bounds npcPosition = npc.getTransform().position;
                                        int npcX = (int) npcPosition.x - (385169769 * npc.definition.size - 1 << 8);
                                        int npcY = (int) npcPosition.y - (385169769 * npc.definition.size - 1 << 8);
                                        if (npcX >= minX && npc.definition.size * 385169769 <= 385169769 * p.definition.size - (npcX - minX >> 9) && npcY >= minY && npc.definition.size * 385169769 <= p.definition.size * 385169769 - (npcY - minY >> 9)) {
                                            MenuOps.addNpcEntries(npc, Globals.localPlayer.level != collision.collisionMap.level, 1470543043);
                                            npc.lastMenuCycle = 477657105 * client.cycle;
                                        }
                                    }
                                }
                            }
                            int playerCount = EntitySyncManager.activeCount * -2014134379;
                            int[] playerIndices = EntitySyncManager.activeIndices;
                            for (int playerIndex = 0; playerIndex < playerCount; playerIndex++) {
                                PlayerEntity other = client.players[playerIndices[playerIndex]];
                                if (other != null && 1818196209 * other.lastMenuCycle != client.cycle && other.isVisible) {
                                    Bounds otherPosition = other.getTransform().position;
                                    int otherX = (int) otherPosition.x - (other.getSize((byte) 1) - 1 << 8);
                                    int otherY = (int) otherPosition.y - (other.getSize((byte) 1) - 1 << 8);
                                    if (otherX >= minX && other.getSize((byte) 1) <= 385169769 * p.definition.size - (otherX - minX >> 9) && otherY >= minY && other.getSize((byte) 1) <= p.definition.size * 385169769 - (otherY - minY >> 9)) {
                                        MenuEntry.addPlayerEntries(other, collision.collisionMap.level != Globals.localPlayer.level, (byte) 65);
                                        other.lastMenuCycle = 477657105 * client.cycle;
                                    }
                                }
                            }
                        }
                        if (client.cycle == p.lastMenuCycle * 1818196209) {
                            continue;
                        }
                        MenuOps.addNpcEntries(p, Globals.localPlayer.level != collision.collisionMap.level, 1462914781);
                        p.lastMenuCycle = 477657105 * client.cycle;
                    }
                }
                // Item piles are found by the packed level << 28 | sceneY << 14 | sceneX key, with
                // the base tile added to the renderable's tile.
                if (collision.collisionMap instanceof ItemPile) {
                    int sceneX = 1782707565 * iface.tileX + entityTileX;
                    int sceneY = 195346945 * iface.tileY + entityTileY;
                    PanelWidgets pile = (PanelWidgets) client.itemPiles.get(collision.collisionMap.level << 28 | sceneY << 14 | sceneX);
                    if (pile != null) {
                        int index = 0;
                        IndexedValue item = (IndexedValue) pile.cache.first(631432181);
                        while (null != item) {
                            ComponentDef config = DefinitionCache.itemDefinitions.get(-1933387767 * item.index, -2083997760);
                            int nameColor;
                            if (config.hasAmbientSound) {
                                nameColor = config.mapIconIndex * -1290701207;
                            } else if (config.hasPriority) {
                                nameColor = StatTable.settings.highlightColor * 1913959113;
                            } else {
                                nameColor = StatTable.settings.defaultColor * 1043106723;
                            }
                            // The targeted item entry needs a selected target, the same level, bit
                            // 1 of the decoded pendingCount and, when a param is selected, a value
                            // for it that differs from its default.
                            if (client.targetSelected && Globals.localPlayer.level == collision.collisionMap.level) {
                                EntryMeta aak1 = null;
                                if (-1 != ConfigEntry.selectedParam * -1439079481) {
                                    aak1 = EntryRegistry.resourceCache.getDefinition(-1439079481 * ConfigEntry.selectedParam, -702757187);
                                }
                                if ((TaskLoop.pendingCount * 1155936825 & 1) != 0) {
                                    if (null == aak1 || config.resolveParam(ConfigEntry.selectedParam * -1439079481, aak1.value * -994175043, (byte) 12) != -994175043 * aak1.value) {
                                        ColorTables.addEntry(client.targetVerb, client.selectedName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(nameColor, 1357006155) + config.displayName, MessageLog.targetCursor * -891488925, 17, -1, -1933387767 * item.index, entityTileX, entityTileY, true, false, index, false, -1682092179);
                                    }
                                }
                            }
                            if (Globals.localPlayer.level == collision.collisionMap.level) {
                                String[] actions = config.actions;
                                // Options run from the last slot to slot 0. Slots 0 to 5 map to
                                // codes 18 to 22 and 1004, and getActionColor returning -1 keeps
                                // the default cursor.
                                for (int actionIndex = actions.length - 1; actionIndex >= 0; actionIndex--) {
                                    if (null != actions[actionIndex]) {
                                        int opcode = 0;
                                        int color = client.defaultCursor * 1563391175;
                                        if (0 == actionIndex) {
                                            opcode = 18;
                                        }
                                        if (actionIndex == 1) {
                                            opcode = 19;
                                        }
                                        if (2 == actionIndex) {
                                            opcode = 20;
                                        }
                                        if (actionIndex == 3) {
                                            opcode = 21;
                                        }
                                        if (4 == actionIndex) {
                                            opcode = 22;
                                        }
                                        if (5 == actionIndex) {
                                            opcode = 1004;
                                        }
                                        int actionColor = config.getActionColor(actionIndex, -1241534210);
                                        if (actionColor != -1) {
                                            color = actionColor;
                                        }
                                        ColorTables.addEntry(actions[actionIndex], StreamBuffer.colorTag(nameColor, 1357006155) + config.displayName, color, opcode, -1, item.index * -1933387767, entityTileX, entityTileY, true, false, index, false, 1816266058);
                                    }
                                }
                            }
                            item = (IndexedValue) pile.cache.next(2053311922);
                            index++;
                        }
                    }
                }
                if (collision.collisionMap instanceof Loadable) {
                    Loadable loadable = (Loadable) collision.collisionMap;
                    // A loc definition with transformIds is replaced by its current variant, and a
                    // null variant skips this renderable.
                    LocDefinition definition = client.world.getDefinitions(721905473).get(loadable.getId((byte) -109), (byte) -117);
                    if (definition.transformIds != null) {
                        definition = definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -783067731);
                    }
                    if (null == definition) {
                        continue;
                    }
                    if (client.targetSelected && Globals.localPlayer.level == collision.collisionMap.level) {
                        EntryMeta aak1 = null;
                        if (-1 != ConfigEntry.selectedParam * -1439079481) {
                            aak1 = EntryRegistry.resourceCache.getDefinition(-1439079481 * ConfigEntry.selectedParam, -83934906);
                        }
                        // The targeted loc entry uses code 2 and needs bit 4 of the decoded
                        // pendingCount, plus the same param rule as for items.
                        if (0 != (TaskLoop.pendingCount * 1155936825 & 4)) {
                            if (null == aak1 || definition.getParam(-1439079481 * ConfigEntry.selectedParam, aak1.value * -994175043, 821625447) != -994175043 * aak1.value) {
                                ColorTables.addEntry(client.targetVerb, client.selectedName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(65535, 1357006155) + definition.name, MessageLog.targetCursor * -891488925, 2, -1, Position.packTag(loadable, entityTileX, entityTileY, -16777216), entityTileX, entityTileY, true, false, loadable.hashCode(), false, 1122458157);
                            }
                        }
                    }
                    if (Globals.localPlayer.level == collision.collisionMap.level) {
                        String[] actions = definition.options;
                        if (actions != null) {
                            // Loc options map slots 0 to 5 to codes 3 to 6, 1001 and 1002.
                            for (int actionIndex = actions.length - 1; actionIndex >= 0; actionIndex--) {
                                if (actions[actionIndex] != null) {
                                    int opcode = 0;
                                    int color = 1563391175 * client.defaultCursor;
                                    if (0 == actionIndex) {
                                        opcode = 3;
                                    }
                                    if (1 == actionIndex) {
                                        opcode = 4;
                                    }
                                    if (actionIndex == 2) {
                                        opcode = 5;
                                    }
                                    if (3 == actionIndex) {
                                        opcode = 6;
                                    }
                                    if (actionIndex == 4) {
                                        opcode = 1001;
                                    }
                                    if (5 == actionIndex) {
                                        opcode = 1002;
                                    }
                                    int actionColor = definition.getCursor(actionIndex, -566962552);
                                    if (-1 != actionColor) {
                                        color = actionColor;
                                    }
                                    ColorTables.addEntry(actions[actionIndex], StreamBuffer.colorTag(65535, 1357006155) + definition.name, color, opcode, -1, Position.packTag(loadable, entityTileX, entityTileY, -16777216), entityTileX, entityTileY, true, false, loadable.hashCode(), false, 900333788);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

	/**
	 * Number of title groups, bumped each time addEntry creates one, and used as the row count in
	 * the grouped layout.
	 */
	public static int entryCount;
	/**
	 * Top of the main menu box, written as top * -1564785717 by the layout methods and read as
	 * menuY * -518370845.
	 */
	static int menuY;
	/** Id of the font the frame is drawn with; stored as id * 2024413195. */
	static int fontId;
	static final int NONE = 0;
	static final int MENU_WIDTH_LIMIT = 506;

	/**
	 * Per-frame menu step: reorders the entries, picks the default entries, then handles clicks.
	 * While a box is placed, it hit-tests the box rows; otherwise it runs or defers the default
	 * action, or opens the menu.
	 */
	static void buildMenuEntries() {
		// Nothing happens while the decoded client.regionId is 0 or above.
		if (client.regionId * 1421885645 >= 0) {
			return;
		}
		// Font metrics for the compact-mode hit bands, which use ascent and descent.
		ByteBufferReader fontMetrics = DataBlock.resolveCache(1364100021);

		if (!disabled) {
			// Grouped mode is chosen when the count reaches selectedIndex, or when the flat box
			// would be taller than the screen. With the non-compact base 22 and gap 15, 40 entries
			// need 22 + 600 = 622, which beats a 600-pixel screen.
			inMenuMode = -1 != -1335050803 * selectedIndex && cooldown * -1832000897 >= -1335050803 * selectedIndex || (compactMode ? 26 : 22) + -1987578803 * columnGap * (cooldown * -1832000897) > ScreenMetrics.height * 626229573;
		}
		// Stable reorder: entries with codes of 1000 or more stay where they are. Every other
		// entry is taken out and sorted into one of two registries, which are then passed back to
		// entries, primary first and the targeted codes last.
		primaryItems.reset((byte) 2);
		secondaryItems.reset((byte) 2);

		NetEvent curEntry;
		for (curEntry = (NetEvent) entries.first(-557298442); curEntry != null; curEntry = (NetEvent) entries.next(687817618)) {
			int op = 642285985 * curEntry.count;
			if (op < 1_000) {
				curEntry.markUsed((byte) 42);
				if (59 == op || 2 == op || op == 8 || op == 17 || op == 15 || op == 16 || op == 58) {
					secondaryItems.add(curEntry, (byte) 90);
				} else {
					primaryItems.add(curEntry, (byte) 0);
				}
			}
		}
		primaryItems.copyFrom(entries, -670967408);
		secondaryItems.copyFrom(entries, -414878789);
		// With more than one entry, sharedRef is the first entry after the sentinel,
		// SizeKind.cache is the next one when there are more than two, and the default entry is
		// the first entry, or the second when DataBlock.checkFlag holds and there are more than
		// two. With one entry or none, all three are null.
		if (cooldown * -1832000897 > 1) {
			if (DataBlock.checkFlag(-1695760408) && cooldown * -1832000897 > 2) {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.next.next;
			} else {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.next;
			}
			ComponentSpec.sharedRef = (NetEvent) entries.sentinel.next;
			if (cooldown * -1832000897 > 2) {
				SizeKind.cache = (NetEvent) ComponentSpec.sharedRef.next;
			} else {
				SizeKind.cache = null;
			}
		} else {
			NodeIterator2.sharedCache = null;
			ComponentSpec.sharedRef = null;
			SizeKind.cache = null;
		}
		// A queued pointer event supplies the click position; with none queued, the current mouse
		// position is used.
		Task2 localPlayer = (Task2) client.pointerEvents.peek(292375053);
		int mouseX;
		int mouseY;
		if (localPlayer != null) {
			mouseX = localPlayer.getPlayerX(-1700434653);
			mouseY = localPlayer.getPlayerY((byte) 80);
		} else {
			mouseX = TileSprite.sharedCache.getX((byte) 0);
			mouseY = TileSprite.sharedCache.getY(-1812309964);
		}
		// A box is placed, so clicks are resolved against its rows instead of firing defaults.
		if (disabled) {
			if (OrdinalValue.canInteract(StatTable.bindings.keyA, localPlayer, (byte) 54)) {
				// Submenu first: a press inside its box picks a row. The loop does not break, so
				// if bands overlap the last matching row wins.
				if (menuTarget != null && mouseX >= 1078180067 * FileHandle.openCount && mouseX <= FileHandle.openCount * 1078180067 + -1142460285 * SceneNode2.nextId && mouseY >= -2027854215 * SubMenuBounds.top && mouseY <= SubMenuBounds.top * -2027854215 + Priority.instanceCounter * 522876303) {
					int selected = -1;
					for (int i = 0; i < menuTarget.size * 1023182265; ++i) {
						if (compactMode) {
							// Compact row anchor = top + 20 + ascent + 1 + i * gap, hit when
							// anchor - ascent - 1 < y < anchor + descent. With top 100, ascent 11,
							// descent 3 and gap 16, row 0 has anchor 132 and band 120 < y < 135.
							int localPadding = 20 + SubMenuBounds.top * -2027854215 + fontMetrics.ascent * 678879801 + 1;
							int textAnchorY = i * (-1987578803 * columnGap) + localPadding;
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + -1240352399 * fontMetrics.descent) {
								selected = i;
							}
						} else {
							// Non-compact row anchor = top + 31 + gap * i with band anchor - 13 <
							// y < anchor + 3. With top 100 and gap 15, row 2 has anchor 160 and
							// band 147 < y < 163.
							int textAnchorY = MENU_TOP_OFFSET + SubMenuBounds.top * -2027854215 + -1987578803 * columnGap * i;
							if (mouseY > textAnchorY - 13 && mouseY < textAnchorY + 3) {
								selected = i;
							}
						}
					}

					if (-1 != selected) {
						int index = 0;
						CircularListIterator iterator = new CircularListIterator(menuTarget.entries);
						for (NetEvent entry = (NetEvent) iterator.nextNodeB((byte) 14); null != entry; entry = (NetEvent) iterator.next()) {
							if (selected == index) {
								FadeEffect.handleInteraction(entry, mouseX, mouseY, 901296126);
								break;
							}
							++index;
						}
					}
					// The menu closes after a press inside the submenu, whether or not a row was
					// hit.
					Constants.resetState();
				} else if (mouseX >= WindowX.menuX * 1815632573 && mouseX <= 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361 && mouseY >= -518370845 * menuY && mouseY <= menuY * -518370845 + 81235759 * WindowH.height) {
					// Grouped layout: a hit row runs the first entry of its group and closes the
					// menu. A press between rows leaves the menu open.
					if (inMenuMode) {
						int selected = -1;
						for (int i = 0; i < entryCount * -527688465; ++i) {
							if (compactMode) {
								int localPad = 20 + -518370845 * menuY + 678879801 * fontMetrics.ascent + 1;
								int textAnchorY = i * (columnGap * -1987578803) + localPad;
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + -1240352399 * fontMetrics.descent) {
									selected = i;
									break;
								}
							} else {
								int textAnchorY = MENU_TOP_OFFSET + menuY * -518370845 + -1987578803 * columnGap * i;
								if (mouseY > textAnchorY - 13 && mouseY < textAnchorY + 3) {
									selected = i;
									break;
								}
							}
						}
						if (selected != -1) {
							int index = 0;
							CircularListIterator iterator = new CircularListIterator(nodeList);
							for (ElementQueue entryList = (ElementQueue) iterator.nextNodeB((byte) 20); entryList != null; entryList = (ElementQueue) iterator.next()) {
								if (index == selected) {
									FadeEffect.handleInteraction((NetEvent) entryList.entries.value.next, mouseX, mouseY, 1227783348);
									Constants.resetState();
									return;
								}
								++index;
							}
						}
					} else {
						// Flat layout rows are numbered from the bottom, with entry i drawn at row
						// count - 1 - i. With three entries, top 100 and gap 15, entry 0 has
						// anchor 161 and entry 2 has anchor 131.
						int selected = -1;
						for (int i = 0; i < cooldown * -1832000897; ++i) {
							if (compactMode) {
								int localPad = 678879801 * fontMetrics.ascent + menuY * -518370845 + 20 + 1;
								int textAnchorY = (-1832000897 * cooldown - 1 - i) * (columnGap * -1987578803) + localPad;
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < fontMetrics.descent * -1240352399 + textAnchorY) {
									selected = i;
								}
							} else {
								int textAnchorY = -1987578803 * columnGap * (-1832000897 * cooldown - 1 - i) + menuY * -518370845 + MENU_TOP_OFFSET;
								if (mouseY > textAnchorY - 13 && mouseY < textAnchorY + 3) {
									selected = i;
								}
							}
						}
						if (selected != -1) {
							int index = 0;
							RingIterator ring = new RingIterator(entries);
							for (NetEvent entry = (NetEvent) ring.nextNodeB((byte) 126); null != entry; entry = (NetEvent) ring.next()) {
								if (index == selected) {
									FadeEffect.handleInteraction(entry, mouseX, mouseY, 1959337085);
									break;
								}
								++index;
							}

						}
						// Any press inside the flat box closes the menu after the chosen entry, if
						// any, runs.
						Constants.resetState();
					}
				}
			} else {
				// No press: the mouse only moves. Leaving the open submenu by more than 10 pixels
				// dismisses it; staying inside keeps it and skips the main-box checks.
				boolean shouldDeselect = true;
				if (menuTarget != null) {
					if (mouseX < FileHandle.openCount * 1078180067 - 10 || mouseX > FileHandle.openCount * 1078180067 + -1142460285 * SceneNode2.nextId + 10 || mouseY < -2027854215 * SubMenuBounds.top - 10 || mouseY > SubMenuBounds.top * -2027854215 + 522876303 * Priority.instanceCounter + 10) {
						dismissMenu();
					} else {
						shouldDeselect = false;
					}
				}
				if (shouldDeselect) {
					// The main box also has a 10-pixel margin. In grouped mode, hovering a group
					// row that holds more than one entry opens its submenu at that row's top edge.
					if (mouseX >= 1815632573 * WindowX.menuX - 10 && mouseX <= 10 + (1815632573 * WindowX.menuX + 71114361 * MapTile.cacheSize) && mouseY >= menuY * -518370845 - 10 && mouseY <= 10 + (menuY * -518370845 + 81235759 * WindowH.height)) {
						if (inMenuMode) {
							int selected = -1;
							int popupX = -1;
							for (int i = 0; i < -527688465 * entryCount; ++i) {
								if (compactMode) {
									int localPad = 20 + -518370845 * menuY + fontMetrics.ascent * 678879801 + 1;
									int textAnchorY = localPad + columnGap * -1987578803 * i;
									if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < -1240352399 * fontMetrics.descent + textAnchorY) {
										selected = i;
										popupX = textAnchorY - 678879801 * fontMetrics.ascent - 1;
										break;
									}
								} else {
									int textAnchorY = MENU_TOP_OFFSET + menuY * -518370845 + columnGap * -1987578803 * i;
									if (mouseY > textAnchorY - 13 && mouseY < textAnchorY + 3) {
										selected = i;
										popupX = textAnchorY - 13;
										break;
									}
								}
							}

							if (-1 != selected) {
								int index = 0;
								CircularListIterator iterator = new CircularListIterator(nodeList);
								for (ElementQueue entryList = (ElementQueue) iterator.nextNodeB((byte) -47); entryList != null; entryList = (ElementQueue) iterator.next()) {
									if (selected == index) {
										if (entryList.size * 1023182265 > 1) {
											Constants.layoutMenuFor(entryList, popupX);
										}
										break;
									}
									++index;
								}
							}
						}
					} else {
						// Moving more than 10 pixels outside the main box closes the whole menu.
						Constants.resetState();
					}
				}
			}
		} else {
			// No box placed: three bindings decide between opening the menu, running the second
			// default entry, and running the default entry.
			boolean groundClick = OrdinalValue.canInteract(StatTable.bindings.keyB, localPlayer, (byte) 54);
			boolean inventoryClick = OrdinalValue.canInteract(StatTable.bindings.keyC, localPlayer, (byte) 54);
			boolean itemClick = OrdinalValue.canInteract(StatTable.bindings.keyD, localPlayer, (byte) 54);
			// Under the decoded sceneFlag 1 with more than two entries, or while a login is
			// pending, either action binding opens the menu instead.
			if ((groundClick || inventoryClick) && (1 == client.sceneFlag * -125194013 && -1832000897 * cooldown > 2 || MapRegionAction.isLoginPending(1562329649))) {
				itemClick = true;
			}
			// Opening is deferred while a widget is dragged or a login count is pending; the
			// deferred value is later handled by a dispatchPending method.
			if (itemClick && cooldown * -1832000897 > 0) {
				if (client.draggedWidget == null && 0 == client.pendingLoginCount * 32386897) {
					MenuActions.queueAction(mouseX, mouseY, 739895725);
				} else {
					pendingAction = -279233970;
				}
			} else if (inventoryClick) {
				if (null != SizeKind.cache) {
					FadeEffect.handleInteraction(SizeKind.cache, mouseX, mouseY, 1723594175);
				}
			} else if (groundClick) {
				if (null != NodeIterator2.sharedCache) {
					// During a drag or a pending login, the default entry is saved in
					// ScriptCommand.textures to run later instead of now.
					boolean isParticle = client.draggedWidget == null && 32386897 * client.pendingLoginCount <= 0 ? false : true;
					if (isParticle) {
						pendingAction = 2007866663;
						ScriptCommand.textures = NodeIterator2.sharedCache;
					} else {
						FadeEffect.handleInteraction(NodeIterator2.sharedCache, mouseX, mouseY, 1026500870);
					}
				} else if (client.clickedFlag) {
					// With no default entry, a click on a set clickedFlag shows the prompt
					// instead.
					ClientCommands.showPrompt(-1000693696);
				}
			}
			// Once nothing blocks, any deferred click is dropped. Deferred state therefore
			// survives only while a drag or login count is still active.
			if (null == client.draggedWidget && client.pendingLoginCount * 32386897 == 0) {
				pendingAction = 0;
				ScriptCommand.textures = null;
			}
		}
	}

	/**
	 * Packs a loc into one long: x in bits 0 to 6, y from bit 7, the looked-up shape from bit 14,
	 * the index from bit 20, and bit 30 always set. Bit 63 is set when interactType is 0, bit 22
	 * when mode is 1, and the id goes in the high 32 bits.
	 */
	static long packInteractionId(Loadable item, int x, int y) {
		long castShadowBit = 4194304L;
		long isSecondaryBit = Long.MIN_VALUE;
		LocDefinition itemComp = client.objectDefs.getLoader(721905473).getDefinition(item.getSize((byte) -106), (byte) -56);
		// The low bits are packed as an int and only then widened to long
		long interactionId = x | y << 7 | item.lookup(-490052578) << 14 | item.getIndex((byte) 68) << 20 | 1073741824;
		// x 5, y 3, lookup 10 and index 2 give 5 | 384 | 163840 | 2097152 | 1073741824 =
		// 1076003205 before the flag bits and the id are added.
		if (itemComp.interactType * 1775580225 == 0) {
			interactionId |= isSecondaryBit;
		}

		if (itemComp.mode * 1665297811 == 1) {
			interactionId |= castShadowBit;
		}

		interactionId |= (long) item.getSize((byte) 4) << 32;
		return interactionId;
	}

	/**
	 * Runs a deferred click at the given position: a decoded 1 runs the saved entry, and a decoded
	 * 2 queues the menu action there. Both cases clear the deferred state afterwards.
	 */
	static void dispatchPendingClick2(int mouseX, int mouseY) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, mouseX, mouseY, 960496847);
		} else if (pendingAction * -1636695401 == 2) {
			MenuActions.queueAction(mouseX, mouseY, 1153024642);
		}
		pendingAction = 0;
		ScriptCommand.textures = null;
	}

	/**
	 * Same deferred-click handling as dispatchPendingClick2, differing only in the trailing int
	 * arguments.
	 */
	static void dispatchPendingHover(int mouseX, int mouseY) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, mouseX, mouseY, 1230271498);
		} else if (pendingAction * -1636695401 == 2) {
			MenuActions.queueAction(mouseX, mouseY, 1231218378);
		}
		pendingAction = 0;
		ScriptCommand.textures = null;
	}

	/**
	 * Same deferred-click handling again; both fields are cleared even when nothing ran.
	 */
	static void dispatchPendingUse(int mouseX, int mouseY) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, mouseX, mouseY, 1527275513);
		} else if (pendingAction * -1636695401 == 2) {
			MenuActions.queueAction(mouseX, mouseY, 1129830742);
		}
		pendingAction = 0;
		ScriptCommand.textures = null;
	}

	/**
	 * Ordering test on two action codes. Codes of 1000 and above rank against codes below it, and
	 * within the low range trade ops decide. So (5, 1005) gives true, (1005, 5) false, and (1005,
	 * 1005) true.
	 */
	static boolean shouldSwapOrder2(int primaryOp, int secondaryOp) {
		if (secondaryOp >= 1_000 && primaryOp < 1_000) {
			return true;
		} else if (secondaryOp < 1_000 && primaryOp < 1_000) {
			if (NetworkWriter.isTradeOp(primaryOp, -379666416)) {
				return true;
			} else if (NetworkWriter.isTradeOp(secondaryOp, 381011611)) {
				return false;
			} else {
				return true;
			}
		} else if (secondaryOp >= 1_000 && primaryOp >= 1_000) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each icon found takes the next ChatIcons slot, starting at Config.iconCount. Example: start
	 * 5 and two icons give " <img=5> <img=6>". Vars with respawnDelay -1, or with no icon data,
	 * use no slot. The start is not advanced here, so a second call writes over the same slots.
	 */
	static String buildIconTags(int[] varIds) {
		// Tags are numbered from the decoded Config.iconCount, so they land after the fixed icons
		// that setImages installed.
		StringBuilder result = new StringBuilder();
		int iconCounter = -1467489097 * Config.iconCount;

		for (int i = 0; i < varIds.length; ++i) {
			ExceptionWrapper varDef = IndexRange.entryTable.getVarDef(varIds[i], (byte) 2);
			if (-1 != 218529993 * varDef.respawnDelay) {
				WidgetComponent icon = (WidgetComponent) imageCache.take(varDef.respawnDelay * 218529993);
				if (icon == null) {
					StreamReader iconData = ModelLoader2.loadFirstByKey(Platform.iconArchive, 218529993 * varDef.respawnDelay, 0);
					if (null != iconData) {
						icon = MapTile.graphicsContext.createIcon(iconData, true);
						imageCache.add(icon, varDef.respawnDelay * 218529993);
					}
				}

				if (icon != null) {
					// Written into ScriptDispatcher2.sprites so the text renderer can resolve
					// "<img=n>" to this sprite.
					ScriptDispatcher2.sprites[iconCounter] = icon;
					result.append(" <img=").append(iconCounter).append(">");
					++iconCounter;
				}
			}
		}
		return result.toString();
	}

	/**
	 * True when the first sorted entry is code 1007. A code of 2000 or more first has a stored
	 * step subtracted from sharedRef.count, so the entry itself is changed.
	 */
	static boolean isSpecialEntrySelected() {
		if (ComponentSpec.sharedRef == null) {
			return false;
		}
		if (ComponentSpec.sharedRef.count * 642285985 >= 2000) {
			ComponentSpec.sharedRef.count -= 388273616;
		}
		if (642285985 * ComponentSpec.sharedRef.count == 1007) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the decoded cols of the entry the mouse points at, or -1. During a drag it is always
	 * -1. With no box placed it uses the default entry, or the second entry when
	 * StatTable.bindings.enabled is set.
	 */
	static int getHoveredTargetId() {
		if (client.draggedWidget == null) {
			if (!disabled) {
				if (StatTable.bindings.enabled) {
					if (null != SizeKind.cache) {
						return SizeKind.cache.cols * -718202771;
					}
				} else if (null != NodeIterator2.sharedCache) {
					return -718202771 * NodeIterator2.sharedCache.cols;
				}
			} else {
				ByteBufferReader fontMetrics = DataBlock.resolveCache(1938203521);
				int mouseX = TileSprite.sharedCache.getX((byte) 0);
				int mouseY = TileSprite.sharedCache.getY(-1518459622);
				if (!inMenuMode) {
					// With the box open, the flat layout is hit-tested with bottom-up row numbers.
					// Here both layouts use the ascent/descent band, not the -13/+3 band the click
					// path uses.
					if (mouseX > WindowX.menuX * 1815632573 && mouseX < 71114361 * MapTile.cacheSize + 1815632573 * WindowX.menuX) {
						int selected = -1;
						for (int i = 0; i < -1832000897 * cooldown; ++i) {
							if (compactMode) {
								int localPad = menuY * -518370845 + 20 + 678879801 * fontMetrics.ascent + 1;
								int textAnchorY = localPad + (cooldown * -1832000897 - 1 - i) * (columnGap * -1987578803);
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + fontMetrics.descent * -1240352399) {
									selected = i;
								}
							} else {
								int textAnchorY = -518370845 * menuY + MENU_TOP_OFFSET + -1987578803 * columnGap * (-1832000897 * cooldown - 1 - i);
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + fontMetrics.descent * -1240352399) {
									selected = i;
								}
							}
						}

						if (selected != -1) {
							int index = 0;
							RingIterator ring = new RingIterator(entries);
							for (NetEvent entry = (NetEvent) ring.nextNodeB((byte) 126); null != entry; entry = (NetEvent) ring.next()) {
								// index++ is compared before it is incremented, so the entry at
								// list position selected is returned.
								if (index++ == selected) {
									return entry.cols * -718202771;
								}
							}
						}
					}
				} else if (mouseX > WindowX.menuX * 1815632573 && mouseX < 1815632573 * WindowX.menuX + 71114361 * MapTile.cacheSize) {
					int selected = -1;

					for (int i = 0; i < entryCount * -527688465; ++i) {
						if (compactMode) {
							int textAnchorY = 20 + -518370845 * menuY + 678879801 * fontMetrics.ascent + 1 + i * (-1987578803 * columnGap);
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < -1240352399 * fontMetrics.descent + textAnchorY) {
								selected = i;
							}
						} else {
							int textAnchorY = columnGap * -1987578803 * i + (MENU_TOP_OFFSET + -518370845 * menuY);
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + fontMetrics.descent * -1240352399) {
								selected = i;
							}
						}
					}

					if (-1 != selected) {
						int index = 0;
						CircularListIterator iterator = new CircularListIterator(nodeList);
						for (ElementQueue entryList = (ElementQueue) iterator.nextNodeB((byte) 105); entryList != null; entryList = (ElementQueue) iterator.next()) {
							if (index++ == selected) {
								return ((NetEvent) entryList.entries.value.next).cols * -718202771;
							}
						}
					}
				} else if (null != menuTarget && mouseX > 1078180067 * FileHandle.openCount && mouseX < 1078180067 * FileHandle.openCount + -1142460285 * SceneNode2.nextId) {
					int selected = -1;

					for (int i = 0; i < menuTarget.size * 1023182265; ++i) {
						if (compactMode) {
							int textAnchorY = 20 + -2027854215 * SubMenuBounds.top + 678879801 * fontMetrics.ascent + 1 + i * (columnGap * -1987578803);
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < -1240352399 * fontMetrics.descent + textAnchorY) {
								selected = i;
							}
						} else {
							int textAnchorY = MENU_TOP_OFFSET + -2027854215 * SubMenuBounds.top + columnGap * -1987578803 * i;
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + fontMetrics.descent * -1240352399) {
								selected = i;
							}
						}
					}

					if (-1 != selected) {
						int index = 0;
						CircularListIterator iterator = new CircularListIterator(menuTarget.entries);
						for (NetEvent entry = (NetEvent) iterator.nextNodeB((byte) -83); null != entry; entry = (NetEvent) iterator.next()) {
							if (index++ == selected) {
								return -718202771 * entry.cols;
							}
						}
					}
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Places the menu box around (targetX, targetY) and sets disabled. It does not open with a
	 * single entry, or in debug mode with exactly two entries when the first is the debug entry.
	 * Both checks are skipped while SlotSynchronizer.sharedHook.active is set.
	 */
	static void layoutMenu3(int targetX, int targetY) {
		if (SlotSynchronizer.sharedHook.active)
			;
		else if (-1832000897 * cooldown == 1) {
			return;
		} else if (HashCache.debugEnabled && cooldown * -1832000897 == 2 && ComponentSpec.sharedRef.name.equals(FontType.entryText.getName(Constants2.collator, -25515507))) {
			return;
		}

		ResultProvider fontMetrics = DataBlock.resolveCache(-231948381);
		// The width starts from the header text, so the box is never narrower than its title.
		int menuWidthPx = fontMetrics.measureText(FontType.headerText.getName(Constants2.collator, -25515507), 400045042);
		int menuHeightPx;
		if (!inMenuMode) {
			for (NetEvent entry = (NetEvent) entries.first(-459582938); null != entry; entry = (NetEvent) entries.next(551295323)) {
				int width = ClientState.measureItem(entry, fontMetrics, (byte) -124);
				// In the flat layout, every entry is measured by ClientState.measureItem.
				if (width > menuWidthPx) {
					menuWidthPx = width;
				}
			}

			menuWidthPx += 8;
			// The clamp height is 21 + rows * gap, while the stored box height uses a base of 22,
			// or 26 in compact mode; the draw and hit code read the stored value.
			menuHeightPx = 21 + -1832000897 * cooldown * (-1987578803 * columnGap);
			WindowH.height = -536209457 * (-1832000897 * cooldown * (-1987578803 * columnGap) + (compactMode ? 26 : 22));
		} else {
			for (ElementQueue entryList = (ElementQueue) nodeList.getFirst((byte) -115); entryList != null; entryList = (ElementQueue) nodeList.cursorNext((byte) 85)) {
				// A group with one entry is measured as that entry; a larger group is measured by
				// ItemKey.resolveIndex as a single row.
				if (1 == entryList.size * 1023182265) {
					NetEvent entry = (NetEvent) entryList.entries.value.next;
					int width = ClientState.measureItem(entry, fontMetrics, (byte) -25);
					if (width > menuWidthPx) {
						menuWidthPx = width;
					}
				} else {
					int width = ItemKey.resolveIndex(entryList, fontMetrics, (byte) -59);
					if (width > menuWidthPx) {
						menuWidthPx = width;
					}
				}
			}

			menuWidthPx += 8;
			menuHeightPx = 21 + columnGap * -1987578803 * (entryCount * -527688465);
			WindowH.height = ((compactMode ? 26 : 22) + columnGap * -1987578803 * (entryCount * -527688465)) * -536209457;
		}

		// Padding: 8 after the widest row, then 10 more. A widest row of 120 gives a box 138 wide.
		menuWidthPx += 10;
		// Centred on targetX, then pulled left if it runs off the right edge and pinned at 0.
		// Width 150 at x 700 on a 765-wide display gives 625, then 765 - 150 = 615.
		int centeredX = targetX - menuWidthPx / 2;
		int menuX;
		if (menuWidthPx + centeredX > -685449975 * Display.width) {
			menuX = Display.width * -685449975 - menuWidthPx;
		} else {
			menuX = centeredX;
		}

		if (menuX < 0) {
			menuX = 0;
		}

		int menuY = targetY;
		// The top starts at targetY and moves up if the box would run off the bottom. Four rows at
		// gap 15 need 81 pixels, so y 550 on a 600-high screen gives 519.
		if (menuHeightPx + targetY > ScreenMetrics.height * 626229573) {
			menuY = ScreenMetrics.height * 626229573 - menuHeightPx;
		}

		if (menuY < 0) {
			menuY = 0;
		}

		WindowX.menuX = -1177882475 * menuX;
		Constants.menuY = -1564785717 * menuY;
		MapTile.cacheSize = 249228233 * menuWidthPx;
		// A new random offset below 24 is drawn each time a box opens; the title-bar alpha
		// subtracts it.
		randomOffset = (int) (Math.random() * 24.0) * 1239773345;
		disabled = true;
	}

	/**
	 * True for the NPC codes: 9 to 13 and 1003 for option slots 0 to 5, and 8 for the targeted-use
	 * entry.
	 */
	static boolean isMenuSeparatorOp(int op) {
		if (9 != op && 10 != op && 11 != op && 12 != op && 13 != op && 1003 != op) {
			if (op == 8) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Opens the menu centred horizontally on x, starting at y.
	 * <p>
	 * Sizes the box to the widest entry, clamps it to the screen bounds and
	 * writes the final coordinates into the static layout fields.
	 */
	static void layoutMenu2(int x, int y) {
		// The single-entry and debug-pair checks are skipped while sharedHook.i is set.
		if (!SlotSynchronizer.sharedHook.i) {
			if (-1832000897 * cooldown == 1) {
				return;
			}
			if (HashCache.debugEnabled && cooldown * -1832000897 == 2 && ComponentSpec.sharedRef.name.equals(FontType.devOptionText.get(Constants2.collator, -25515507))) {
				return;
			}
		}
		ResultProvider provider = DataBlock.resolveCache(-351792737);
		// The start width is the title text measured through provider.o.
		int maxWidth = provider.o(FontType.titleText.get(Constants2.collator, -25515507), 1372231807);
		int height;
		if (!Constants.inMenuMode) {
			for (NetEvent entry = (NetEvent) Constants.entries.first(544661240); null != entry; entry = (NetEvent) Constants.entries.next(2104347397)) {
				int entryWidth = ClientState.measureEntryWidth(entry, provider, (byte) -76);
				if (entryWidth > maxWidth) {
					maxWidth = entryWidth;
				}
			}
			maxWidth += 8;
			height = 21 + -1832000897 * Constants.cooldown * (-1987578803 * Constants.columnGap);
			WindowH.height = -536209457 * (-1832000897 * Constants.cooldown * (-1987578803 * Constants.columnGap) + (Constants.compactMode ? 26 : 22));
		} else {
			for (ElementQueue element = (ElementQueue) Constants.nodeList.getFirst((byte) -120); element != null; element = (ElementQueue) Constants.nodeList.cursorNext((byte) 19)) {
				int entryWidth;
				if (1 == element.size * 1023182265) {
					// A group with exactly one entry is measured as that entry, and larger groups
					// are measured as one row by ItemKey.resolveIndex.
					entryWidth = ClientState.measureEntryWidth((NetEvent) element.entries.y.next, provider, (byte) -76);
				} else {
					entryWidth = ItemKey.resolveIndex(element, provider, (byte) -105);
				}
				if (entryWidth > maxWidth) {
					maxWidth = entryWidth;
				}
			}
			maxWidth += 8;
			height = 21 + Constants.columnGap * -1987578803 * (Constants.entryCount * -527688465);
			WindowH.height = ((Constants.compactMode ? 26 : 22) + Constants.columnGap * -1987578803 * (Constants.entryCount * -527688465)) * -536209457;
		}
		maxWidth += 10;
		// Same placement as layoutMenu3: centred on x, kept on screen horizontally, top at y
		// unless the box would overflow the screen bottom.
		int left = x - maxWidth / 2;
		if (maxWidth + left > -685449975 * Display.width) {
			left = -685449975 * Display.width - maxWidth;
		}
		if (left < 0) {
			left = 0;
		}
		int top = y;
		if (height + top > ScreenMetrics.height * 626229573) {
			top = ScreenMetrics.height * 626229573 - height;
		}
		if (top < 0) {
			top = 0;
		}
		// Positions and width are stored scaled, and randomOffset is redrawn for the title-bar
		// alpha.
		WindowX.menuX = -1177882475 * left;
		Constants.menuY = -1564785717 * top;
		MapTile.cacheSize = maxWidth * 249228233;
		Constants.randomOffset = (int) (Math.random() * 24.0) * 1239773345;
		Constants.disabled = true;
	}

	/**
	 * Opens the submenu for a group beside the main box. The parameter x is the hovered row's top
	 * edge in pixels. It does nothing unless a box is already placed.
	 */
	static void layoutMenuFor(ElementQueue element, int x) {
		if (!Constants.disabled) {
			return;
		}
		ResultProvider provider = DataBlock.resolveCache(-750160847);
		int maxWidth = 0;
		for (NetEvent entry = (NetEvent) element.entries.getFirst((byte) -77); null != entry; entry = (NetEvent) element.entries.cursorNext((byte) 59)) {
			int entryWidth = ClientState.measureEntryWidth(entry, provider, (byte) -55);
			if (entryWidth > maxWidth) {
				maxWidth = entryWidth;
			}
		}
		// Width is the widest entry plus 8; the main box adds a further 10.
		maxWidth += 8;
		int height = element.size * 1023182265 * (Constants.columnGap * -1987578803) + 21;
		Priority.instanceCounter = ((Constants.compactMode ? 26 : 22) + 1023182265 * element.size * (-1987578803 * Constants.columnGap)) * 1908083055;
		// The submenu goes to the right of the main box. If that runs off the screen, it goes to
		// the left of the main box instead, and it is pinned at 0 if still negative.
		int left = 71114361 * MapTile.cacheSize + 1815632573 * WindowX.menuX;
		if (left + maxWidth > -685449975 * Display.width) {
			left = 1815632573 * WindowX.menuX - maxWidth;
		}
		if (left < 0) {
			left = 0;
		}
		// In compact mode this gives top = rowTop - 20, so the submenu's first anchor, top + 21 +
		// ascent, matches the hovered row's anchor. With rowTop 120 and ascent 11, top is 100 and
		// the first anchor is 132.
		int top = x - (Constants.compactMode ? 1 + (20 + provider.k * 678879801) : 31) + provider.k * 678879801 + 1;
		// Moved up when the submenu would run off the screen bottom, then pinned at 0.
		if (height + top > ScreenMetrics.height * 626229573) {
			top = ScreenMetrics.height * 626229573 - height;
		}
		if (top < 0) {
			top = 0;
		}
		FileHandle.openCount = 71519435 * left;
		SubMenuBounds.top = 585376713 * top;
		SceneNode2.nextId = -17801685 * maxWidth;
		// Setting menuTarget last makes the draw and click code start using the submenu bounds
		// stored just above.
		Constants.menuTarget = element;
	}

	static ResultProvider resolveMetrics() {
		ResultProvider metrics;
		if (Constants.compactMode) {
			// The cached metrics are used only in compact mode and only when both are set. After
			// resetCachedState this falls back to ScriptCommand.defaultProvider.
			if (null != ResourceCache3.sharedIndex && SpriteI.sharedBuffer != null) {
				metrics = SpriteI.sharedBuffer;
			} else {
				metrics = ScriptCommand.defaultProvider;
			}
		} else {
			metrics = ScriptCommand.defaultProvider;
		}
		// The row gap is rebuilt from the chosen metrics' d and k fields each call, so a font
		// change moves every row.
		Constants.columnGap = -1386906699 * metrics.d + metrics.k * 156355485;
		return metrics;
	}

	/**
	 * Steps along a segment in tenths and returns the fraction at which it first passes the
	 * terrain height, or -1. Only samples inside the map (tile above 0 and below width or length)
	 * are tested.
	 */
	static float findLineBlockFraction(float x1, float y1, float z1, float x2, float y2, float z2, int steps) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		float prevX = 0.0F;
		float prevY = 0.0F;
		float prevZ = 0.0F;
		LevelContext level = client.iu.getTerrain(755334619);
		// The loop samples about eleven points from t = 0 to t = 1 using float steps of 0.1.
		for (float t = 0.0F; t < 1.1F; t += 0.1F) {
			float x = t * dx + x1;
			float y = y1 + dy * t;
			float z = t * dz + z1;
			int tileX = (int) x >> 9;
			int tileZ = (int) z >> 9;
			if (tileX > 0 && tileZ > 0 && tileX < client.iu.getWidth(803181743) && tileZ < client.iu.getLength(-2129540759)) {
				// The height map one level up is used where the tile has bit 2 set in the level-1
				// flags, while the player is below level 3.
				int plane = Globals.localPlayer.plane;
				if (plane < 3 && (client.iu.getTileSettings((byte) -16).flags[1][tileX][tileZ] & 2) != 0) {
					plane++;
				}
				if (level.heightMaps[plane].sampleBilinear((int) x, (int) z, 228916095) < y) {
					// With steps of 2 or more, refineTrace searches between the previous sample
					// and this one; its result is scaled to that tenth. A hit at 0.4 with a
					// refined 0.5 gives 0.3 + 0.05 = 0.35.
					if (steps >= 2) {
						return t - 0.1F + BitPacker.refineTrace(prevX, prevY, prevZ, x, y, z, steps - 1, (short) -8702) * 0.1F;
					}
					return t;
				}
			}
			prevX = x;
			prevY = y;
			prevZ = z;
		}
		return -1.0F;
	}

	/**
	 * Closes the menu: resets client state, clears disabled, marks the old box area for redraw,
	 * and drops the default entries so no stale default fires.
	 */
	public static void closeMenu() {
		ClientReset.resetAll(1764419682);
		Constants.disabled = false;
		RegionInvalidator.invalidate(WindowX.menuX * 1815632573, Constants.menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, (byte) -85);
		NodeIterator2.sharedCache = null;
		SizeKind.cache = null;
	}

	/**
	 * Puts a group into nodeList next to the first group whose level compareLevels matches, or
	 * appends it when there is none.
	 */
	static void insertEntry(ElementQueue element) {
		int found = 0;
		element.as(1843486765);
		for (ElementQueue other = (ElementQueue) nodeList.getFirst((byte) -128); other != null; other = (ElementQueue) nodeList.cursorNext((byte) -28)) {
			if (ViewportFitter.compareLevels(element.y((byte) 22), other.y((byte) 74), -1489925776)) {
				PhysicsUtil.linkNodes(element, other, -109132860);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.addTail(element, (byte) 72);
		}
	}

	/**
	 * Closes only the submenu and marks its area for redraw; the main box stays open.
	 */
	static void dismissMenu() {
		if (null == Constants.menuTarget) {
			return;
		}
		Constants.menuTarget = null;
		RegionInvalidator.invalidate(1078180067 * FileHandle.openCount, -2027854215 * SubMenuBounds.top, SceneNode2.nextId * -1142460285, 522876303 * Priority.instanceCounter, (byte) -86);
	}

	/**
	 * Builds an entry and hands it to WidgetEventDispatcher.updatePlayerEntry, but only while no
	 * box is placed and fewer than 506 entries exist. A typeId of -1 is replaced by the decoded
	 * client.menuSelection.
	 */
	static void queueMenuAction(String text, String target, int typeId, int param1, int param2, long key, int x, int y,
			boolean flag1, boolean flag2, long key2, boolean flag3) {
		if (!Constants.disabled && -1832000897 * Constants.cooldown < 506) {
			int id = -1 != typeId ? typeId : -596182349 * client.menuSelection;
			WidgetEventDispatcher.updatePlayerEntry(new NetEvent(text, target, id, param1, param2, key, x, y, flag1, flag2, key2, flag3), -766916021);
			return;
		}
	}

	/**
	 * Same as queueMenuAction, with the same limits and typeId fallback.
	 */
	static void queueMenuActionLegacy(String text, String target, int typeId, int param1, int param2, long key, int x,
			int y, boolean flag1, boolean flag2, long key2, boolean flag3) {
		if (!Constants.disabled && -1832000897 * Constants.cooldown < 506) {
			int id = -1 != typeId ? typeId : -596182349 * client.menuSelection;
			WidgetEventDispatcher.updatePlayerEntry(new NetEvent(text, target, id, param1, param2, key, x, y, flag1, flag2, key2, flag3), -766916021);
			return;
		}
	}

	/**
	 * Adds one entry and files it under a title group. A null entry is ignored. Unlocked entries
	 * with a title share a group keyed by the deadline hash; locked or untitled entries each get a
	 * new group. Each new group bumps entryCount, so two "Guard" entries with the same deadline
	 * add two entries but only one group.
	 */
	static void addEntry(NetEvent entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.addLast(entry, (byte) 34);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ElementQueue element;
		if (!entry.locked && !"".equals(entry.title)) {
			long hash = entry.deadline * 3762602883376521041L;
			// The hash chain is walked with removeNode until a group named after the title is
			// found.
			for (element = (ElementQueue) Constants.entityHashTable.findNode(hash); null != element && !element.name.equals(entry.title); element = (ElementQueue) Constants.entityHashTable.removeNode(1967271503)) {
				;
			}
			if (null == element) {
				// A cached group is reused only when its name matches; otherwise a new group is
				// created and registered under the hash.
				element = (ElementQueue) Constants.fallbackTable.take(hash);
				if (null != element && !element.name.equals(entry.title)) {
					element = null;
				}
				if (element == null) {
					element = new ElementQueue(entry.title);
				}
				Constants.entityHashTable.addNode(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ElementQueue(entry.title);
			Constants.entryCount += 961974799;
		}
		// When the group's s call reports true, Interaction.process is called on the group.
		if (element.s(entry, 938019870)) {
			Interaction.process(element, -1926636610);
		}
	}

	/**
	 * Follows addEntry step for step; only the trailing int arguments passed to the list and group
	 * calls differ.
	 */
	static void addEntryAlt(NetEvent entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.addLast(entry, (byte) -17);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ElementQueue element;
		if (!entry.locked && !"".equals(entry.title)) {
			long hash = entry.deadline * 3762602883376521041L;
			for (element = (ElementQueue) Constants.entityHashTable.findNode(hash); null != element && !element.name.equals(entry.title); element = (ElementQueue) Constants.entityHashTable.removeNode(-1302366477)) {
				;
			}
			if (null == element) {
				element = (ElementQueue) Constants.fallbackTable.take(hash);
				if (null != element && !element.name.equals(entry.title)) {
					element = null;
				}
				if (element == null) {
					element = new ElementQueue(entry.title);
				}
				Constants.entityHashTable.addNode(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ElementQueue(entry.title);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 571268280)) {
			Interaction.process(element, -1332392957);
		}
	}

	/**
	 * Follows addEntry step for step, with its own trailing int arguments.
	 */
	static void addEntryAltTwo(NetEvent entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.addLast(entry, (byte) 56);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ElementQueue element;
		if (!entry.locked && !"".equals(entry.title)) {
			long hash = entry.deadline * 3762602883376521041L;
			for (element = (ElementQueue) Constants.entityHashTable.findNode(hash); null != element && !element.name.equals(entry.title); element = (ElementQueue) Constants.entityHashTable.removeNode(1230841045)) {
				;
			}
			if (null == element) {
				element = (ElementQueue) Constants.fallbackTable.take(hash);
				if (null != element && !element.name.equals(entry.title)) {
					element = null;
				}
				if (element == null) {
					element = new ElementQueue(entry.title);
				}
				Constants.entityHashTable.addNode(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ElementQueue(entry.title);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 2130719682)) {
			Interaction.process(element, -1744913638);
		}
	}

	/**
	 * Follows addEntry step for step, with its own trailing int arguments.
	 */
	static void addEntryAltThree(NetEvent entry) {
		if (null == entry) {
			return;
		}
		Constants.entries.addLast(entry, (byte) -36);
		Constants.cooldown -= 1674846849;
		Object previous = null;
		ElementQueue element;
		if (!entry.locked && !"".equals(entry.title)) {
			long hash = entry.deadline * 3762602883376521041L;
			for (element = (ElementQueue) Constants.entityHashTable.findNode(hash); null != element && !element.name.equals(entry.title); element = (ElementQueue) Constants.entityHashTable.removeNode(80680092)) {
				;
			}
			if (null == element) {
				element = (ElementQueue) Constants.fallbackTable.take(hash);
				if (null != element && !element.name.equals(entry.title)) {
					element = null;
				}
				if (element == null) {
					element = new ElementQueue(entry.title);
				}
				Constants.entityHashTable.addNode(element, hash);
				Constants.entryCount += 961974799;
			}
		} else {
			element = new ElementQueue(entry.title);
			Constants.entryCount += 961974799;
		}
		if (element.s(entry, 1505406036)) {
			Interaction.process(element, -1033554830);
		}
	}

	/**
	 * The seven codes this file gives to entries added while a target is selected: tile 59, loc 2,
	 * NPC 8, ground item 17, player 15, self 16 and component 58. The sort moves these to the end
	 * of entries.
	 */
	static boolean isSpecialOp(int op) {
		return op == 59 || op == 2 || op == 8 || 17 == op || 15 == op || op == 16 || 58 == op;
	}

	/**
	 * Same placement rule as insertEntry: beside the first group with a matching level, else at
	 * the tail.
	 */
	static void placeEntry(ElementQueue element) {
		int found = 0;
		element.as(1858143216);
		for (ElementQueue other = (ElementQueue) nodeList.getFirst((byte) -7); other != null; other = (ElementQueue) nodeList.cursorNext((byte) 64)) {
			if (ViewportFitter.compareLevels(element.y((byte) 56), other.y((byte) 88), 2026544144)) {
				PhysicsUtil.linkNodes(element, other, 1652843128);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.addTail(element, (byte) -48);
		}
	}

	/**
	 * Same placement rule as insertEntry.
	 */
	static void placeEntryAlt(ElementQueue element) {
		int found = 0;
		element.as(2134052908);
		for (ElementQueue other = (ElementQueue) nodeList.getFirst((byte) -68); other != null; other = (ElementQueue) nodeList.cursorNext((byte) 108)) {
			if (ViewportFitter.compareLevels(element.y((byte) 126), other.y((byte) 80), 374727571)) {
				PhysicsUtil.linkNodes(element, other, 1327152106);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.addTail(element, (byte) -33);
		}
	}

	/**
	 * Same placement rule as insertEntry.
	 */
	static void placeEntryAltTwo(ElementQueue element) {
		int found = 0;
		element.as(2106506394);
		for (ElementQueue other = (ElementQueue) nodeList.getFirst((byte) -127); other != null; other = (ElementQueue) nodeList.cursorNext((byte) 53)) {
			if (ViewportFitter.compareLevels(element.y((byte) 24), other.y((byte) 56), 1069126049)) {
				PhysicsUtil.linkNodes(element, other, 1337599453);
				found = 1;
				break;
			}
		}
		if (found == 0) {
			nodeList.addTail(element, (byte) 17);
		}
	}

	/**
	 * Adds one actor's entries outside the hover pass. The flag is true when the actor is on a
	 * different plane from the local player; an NPC without a definition adds nothing.
	 */
	static void refreshTargetHighlight(Actor actor) {
		if (actor instanceof Npc) {
			Npc npc = (Npc) actor;
			if (npc.definition != null) {
				MenuOps.appendEntries(npc, npc.plane != Globals.localPlayer.plane, 1293279280);
			}
		} else if (actor instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) actor;
			MenuEntry.buildMenuEntries(player, player.plane != Globals.localPlayer.plane, (byte) 18);
		}
	}

	/**
	 * Drops the cached frame sprites and menu fonts so the draw methods load them again.
	 * Afterwards resolveMetrics falls back to the default provider until drawMenu reloads the
	 * fonts.
	 */
	public static void resetCachedState() {
		SpriteA.defaultSprite = null;
		SpriteB.cachedSprite = null;
		MapEntryOp.cachedTable = null;
		OrdinalValue.activeConfig = null;
		PathResult.sharedContext = null;
		Utf8Codec.sharedCodec = null;
		InterfaceUpdater.leftCap = null;
		Base64Alphabet.sharedAlphabet = null;
		ResourceCache3.sharedIndex = null;
		SpriteI.sharedBuffer = null;
	}

	/**
	 * Returns title unless it is null or empty and label is non-empty, in which case label is
	 * returned. Title "" with label "Guard" gives "Guard"; a null title with an empty label gives
	 * null; an open box or a null entry gives "".
	 */
	public static String getDisplayName2(NetEvent entry) {
		if (!Constants.disabled && null != entry) {
			if (null != entry.title && entry.title.length() != 0 || null == entry.label || entry.label.length() <= 0) {
				return entry.title;
			}
			return entry.label;
		}
		return "";
	}

	/**
	 * Adds a player's menu entries, up to 404 entries in all. For the local player, only the
	 * targeted self entry (code 16) is added, gated by bit 0x10.
	 */
	static void addPlayerOptions(PlayerEntity player, boolean flag) {
		if (cooldown * -1832000897 >= 404) {
			return;
		}
		if (Globals.localPlayer == player) {
			if (client.targetModeActive && (TaskLoop.pendingCount * 1155936825 & 0x10) != 0) {
				ColorTables.addEntry(client.targetVerb, client.targetName + " " + StringConstants.targetSeparator + " " + StreamBuffer.colorTag(16777215, 1357006155) + FontSet.selfLabel.get(Constants2.collator, -25515507), MessageLog.targetCursor * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * player.index, false, -318221169);
			}
			return;
		}
		String text;
		// With skillTotal 0 the name shows the combat level. It is coloured by level difference
		// while the gap is within the smaller of the two decoded combatRanges, and white
		// otherwise. Level 60 with maximum 65 shows as 60+5.
		if (player.skillTotal * 1956497167 == 0) {
			int hasOption = 1;
			if (-1 != Globals.localPlayer.combatRange * 938212315 && -1 != player.combatRange * 938212315) {
				int limit = Globals.localPlayer.combatRange * 938212315 < 938212315 * player.combatRange ? Globals.localPlayer.combatRange * 938212315 : player.combatRange * 938212315;
				int diff = Globals.localPlayer.combatLevel * 1229925087 - player.combatLevel * 1229925087;
				if (diff < 0) {
					diff = -diff;
				}
				if (diff > limit) {
					hasOption = 0;
				}
			}
			String label = Bits.levelLabelMode == client.gameMode ? FontSet.modeLevelLabel.get(Constants2.collator, -25515507) : FontSet.levelLabel.get(Constants2.collator, -25515507);
			if (player.combatLevel * 1229925087 >= player.maxCombatLevel * 1913543377) {
				text = player.getDisplayName(true, -456723221) + (hasOption != 0 ? CharMapper.levelColorTag(player.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte) 102) : StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + label + player.combatLevel * 1229925087 + StringConstants.levelClose;
			} else {
				text = player.getDisplayName(true, 2113534782) + (hasOption != 0 ? CharMapper.levelColorTag(player.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte) 121) : StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + label + player.combatLevel * 1229925087 + "+" + (1913543377 * player.maxCombatLevel - player.combatLevel * 1229925087) + StringConstants.levelClose;
			}
		} else if (player.skillTotal * 1956497167 == -1) {
			text = player.getDisplayName(true, -110539341);
		} else {
			text = player.getDisplayName(true, 1175052177) + StringConstants.levelOpen + FontSet.skillLabel.get(Constants2.collator, -25515507) + player.skillTotal * 1956497167 + StringConstants.levelClose;
		}
		int hasOption = 0;
		// A player wearing an NPC appearance that replacesPlayer is named after that NPC. The flag
		// then switches the options to yellow names and skips the walk-label update below.
		if (-1 != -680289991 * player.appearance.transformId) {
			EntityConfig definition = ProgressElement.npcDefinitions.get(player.appearance.transformId * -680289991, 1543881625);
			if (definition.replacesPlayer) {
				hasOption = 1;
				text = ProgressElement.npcDefinitions.get(-680289991 * player.appearance.transformId, 2123061289).name;
				if (0 != definition.combatLevel * 2085079741) {
					String label = client.gameMode == Bits.levelLabelMode ? FontSet.modeLevelLabel.get(Constants2.collator, -25515507) : FontSet.levelLabel.get(Constants2.collator, -25515507);
					text = text + CharMapper.levelColorTag(2085079741 * definition.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte) 56) + StringConstants.levelOpen + label + definition.combatLevel * 2085079741 + StringConstants.levelClose;
				}
			}
		}
		// Targeted-use entry on the player (code 15), needing bit 8 of the decoded pendingCount
		// and flag false.
		if (client.targetModeActive && !flag && 0 != (1155936825 * TaskLoop.pendingCount & 8)) {
			ColorTables.addEntry(client.targetVerb, client.targetName + " " + StringConstants.targetSeparator + " " + StreamBuffer.colorTag(16777215, 1357006155) + text, -891488925 * MessageLog.targetCursor, 15, -1, 2141871685 * player.index, 0, 0, true, false, player.index * 2141871685, false, -37296340);
		}
		if (!flag) {
			// Player options run from slot 7 down to 0, and each option's priority is its opcode
			// plus any 2000 offset.
			for (int slot = 7; slot >= 0; slot--) {
				if (client.playerOptions[slot] != null) {
					int bonus = 0;
					// In the combat-dependent mode, an attack option gets the 2000 offset against
					// higher-level players when that setting is on. Team numbers then decide: the
					// same team gives 2000 and a different team resets the offset to 0. Without
					// teams, a deprioritized player gives 2000.
					if (client.gameMode == Bits.combatDependentMode && client.playerOptions[slot].equalsIgnoreCase(FontSet.attackOption.get(Constants2.collator, -25515507))) {
						if (client.deprioritizeStrongerTargets && 1229925087 * player.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
							bonus = 2000;
						}
						if (Globals.localPlayer.team * 430022023 != 0 && 430022023 * player.team != 0) {
							if (430022023 * Globals.localPlayer.team == player.team * 430022023) {
								bonus = 2000;
							} else {
								bonus = 0;
							}
						} else if (player.deprioritized) {
							bonus = 2000;
						}
					} else if (client.lowPriorityOptions[slot]) {
						bonus = 2000;
					}
					// The sum is cast to short, so opcode 1 with the offset becomes 2001.
					short priority = (short) (client.playerOptionOpcodes[slot] + bonus);
					int typeId = client.playerOptionCursors[slot] != -1 ? client.playerOptionCursors[slot] : client.defaultCursor * 1563391175;
					int color = hasOption != 0 ? 16776960 : 16777215;
					ColorTables.addEntry(client.playerOptions[slot], StreamBuffer.colorTag(color, 1357006155) + text, typeId, priority, -1, player.index * 2141871685, 0, 0, true, false, 2141871685 * player.index, false, 748096840);
				}
			}
		} else if (hasOption == 0) {
			// With flag true and no NPC appearance, only a grey name entry is added, with no
			// action.
			ColorTables.addEntry(StreamBuffer.colorTag(13421772, 1357006155) + text, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * player.index, false, -75042088);
		}
		if (!flag && hasOption == 0) {
			// The walk entry (code 23) takes the player's name as its label, and only the first
			// such entry found is changed.
			for (NetEvent entry = (NetEvent) Constants.entries.first(1074724110); entry != null; entry = (NetEvent) Constants.entries.next(884265958)) {
				if (642285985 * entry.count == 23) {
					entry.label = StreamBuffer.colorTag(16777215, 1357006155) + text;
					return;
				}
			}
			return;
		}
	}

	/**
	 * Width of an entry's text plus its inline icons. An enabled entry also reserves room for the
	 * icon and 4 pixels, so text 80 with a 10-pixel icon gives 94.
	 */
	static int measureEntryWidth(NetEvent entry, ResultProvider provider) {
		String text = ItemNames.getName(entry, 1357006155);
		int[] chars = Cache.getIconIds(entry, -1983124072);
		if (null != chars) {
			text = text + ErrorWrapper.buildChatIconString(chars, 719410695);
		}
		int width = provider.measure(text, ScriptDispatcher2.iconSprites, -1214986264);
		if (entry.enabled) {
			width += RenderContext.icon.getWidth() + 4;
		}
		return width;
	}

	/**
	 * Stores the viewport's top-left corner, scaled so that the hover code's read-back multipliers
	 * give x and y again.
	 */
	static void setAnchor(int x, int y) {
		anchorX = -279620837 * x;
		anchorY = y * 1686329599;
	}

	/**
	 * A null checker always gives false; otherwise the check runs against the client's interaction
	 * context and the decoded input flags.
	 */
	static boolean isInteractable(InteractionChecker checker, Task2 state) {
		return checker != null && checker.check(state, client.interactionContext, client.inputFlags * 1768137983, Descriptor.defaultDescriptor, (byte) 4);
	}

	/**
	 * Same bit layout as packInteractionId, but built from getShape, getOrientation and getId: x,
	 * y << 7, shape << 14, orientation << 20 and bit 30, then bit 63, bit 22 and the id in the
	 * high word.
	 */
	static long buildHashKey(Loc loadable, int x, int y) {
		long bit = 4194304L;
		long flagBit = Long.MIN_VALUE;
		LocDefinition def = client.iu.getLoader(721905473).getDefinition(loadable.getId(-117), (byte) -83);
		long hash = x | y << 7 | loadable.getShape(528900291) << 14 | loadable.getOrientation(49) << 20 | 0x40000000;
		if (1775580225 * def.interactType == 0) {
			hash |= flagBit;
		}
		if (def.mode * 1665297811 == 1) {
			hash |= bit;
		}
		return hash | (long) loadable.getId(-6) << 32;
	}

 /**
  * Adds a component's menu entries in this order: targeted use (58), ops 9 to 5 (code 1007), the
  * select option (25), ops 4 to 0 (code 57), then the default option (30). Each entry carries key2
  * = shapeKey in the high 32 bits and componentId in the low bits.
  */
 static void  addChatMessage(Component component, int reserved1, int reserved2) {
  String text;
  if(client.targetModeActive) {
   EntryMeta meta = -1 != ConfigEntry.selectedParam * -1439079481 ? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -1466689961) : null;
   if(client.getComponentSettings(component).isTargetable(1766219936) && (TaskLoop.pendingCount * 1155936825 & 0x20) != 0 && (null == meta || component.getParamInt(-1439079481 * ConfigEntry.selectedParam, meta.value * -994175043, 1995363519) != meta.value * -994175043)) {
    // The mask keeps a negative componentId from widening into the high half: shapeKey 3 with
    // componentId -1 gives 0x3FFFFFFFF instead of all ones.
    ColorTables.insertMenuEntry(client.targetAction, client.targetName + " " + StringConstants.separator + " " + component.resourceName, MessageLog.targetCursor * -891488925, 58, component.id * 1195253761, 0L, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (413723477 * component.shapeKey) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, 723619693);
   }

  }
  // Ops travel as action + 1 in the key, so ops 0 to 9 arrive at the widget handler as 1 to 10.
  for(int action = 9; action >= 5; --action) {
   text = ScriptOps3.getOptionLabel(component, action, -78412450);
   if(text != null) {
    ColorTables.insertMenuEntry(text, component.resourceName, ScriptHandlers.lookupValue(component, action, (short)27598), 1007, 1195253761 * component.id, action + 1, 413723477 * component.shapeKey, 987248831 * component.componentId, true, false, (long) (413723477 * component.shapeKey) << 32 | 987248831 * component.componentId & 0xFFFFFFFFL, false, -1409976172);
   }
  }

  text = ScriptConstants.getDisplayName(component, -1010990266);
  if(text != null) {
   ColorTables.insertMenuEntry(text, component.resourceName, -1261365797 * component.selectId, 25, 1195253761 * component.id, 0L, 413723477 * component.shapeKey, 987248831 * component.componentId, true, false, (long) (413723477 * component.shapeKey) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, 1670602224);
  }

  for(int action = 4; action >= 0; --action) {
   String label = ScriptOps3.getOptionLabel(component, action, 1906208810);
   if(null != label) {
    ColorTables.insertMenuEntry(label, component.resourceName, ScriptHandlers.lookupValue(component, action, (short)2438), 57, component.id * 1195253761, action + 1, 413723477 * component.shapeKey, 987248831 * component.componentId, true, false, (long) (413723477 * component.shapeKey) << 32 | 987248831 * component.componentId & 0xFFFFFFFFL, false, 1697181916);
   }
  }

  // Adds the default option only when the component's settings allow it. Its label is actionName
  // when set, and the text source's entry otherwise.
  if(client.getComponentSettings(component).hasDefaultOption(-1148145615)) {
   if(null != component.actionName) {
    ColorTables.insertMenuEntry(component.actionName, "", -1, 30, component.id * 1195253761, 0L, component.shapeKey * 413723477, 987248831 * component.componentId, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -941243642);
   } else {
    text = FontType.textSource.resolve(Constants2.collator, -25515507);
    ColorTables.insertMenuEntry(text, "", -1, 30, 1195253761 * component.id, 0L, 413723477 * component.shapeKey, 987248831 * component.componentId, true, false, (long) (component.shapeKey * 413723477) << 32 | 987248831 * component.componentId & 0xFFFFFFFFL, false, 385742511);
   }
  }

 }

 /**
  * Removes one entry from its group while no box is placed, using markHandled and
  * Interaction.discard where removeEntity uses unlink and release.
  */
 static void removeMessage(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) -42);
  Constants.cooldown -= -1674846849;
  // break queue_search leaves the whole if/else as soon as the entry has been found in a group,
  // which ends the method.
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(-914545505);
   }
   if (queue != null && queue.releaseChecked(event, -1878184938)) {
    Interaction.discard(queue, -1109732624);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -26);
   while (null != queue) {
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -52);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, -365547102)) {
        Interaction.discard(queue, -2133975935);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) -47);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) -36);
   }
  }

 }

 /**
  * Same removal as removeMessage, differing only in the trailing int arguments.
  */
 static void removeMessageEntry(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) -82);
  Constants.cooldown -= -1674846849;
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(1989838478);
   }
   if (queue != null && queue.releaseChecked(event, -765698976)) {
    Interaction.discard(queue, -932091241);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -109);
   while (null != queue) {
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -32);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, 1346755864)) {
        Interaction.discard(queue, -1386549020);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) -26);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) 50);
   }
  }

 }

 /**
  * Same removal as removeMessage, differing only in the trailing int arguments.
  */
 static void removeMessageNode(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) 86);
  Constants.cooldown -= -1674846849;
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(-65575845);
   }
   if (queue != null && queue.releaseChecked(event, -619299719)) {
    Interaction.discard(queue, -1364639772);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -91);
   while (null != queue) {
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -27);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, 1348407903)) {
        Interaction.discard(queue, -958833358);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) 50);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) 39);
   }
  }

 }

 /**
  * Construction always throws. The thrown Error is not a RuntimeException, so it passes the
  * handler unchanged, and the class is used only through its static members.
  */
 Constants() throws Throwable {
  try {
   throw new Error();
  } catch (RuntimeException exception) {
   throw ExceptionWrapper.wrapException(exception, "l.<init>(" + ')');
  }
 }

 /**
  * Ordering test like shouldSwapOrder2 that uses isLowPriority. It is true when only right is 1000
  * or more, or when both are; among two low codes, a low-priority left wins and otherwise the
  * result is true unless right is low-priority.
  */
 static boolean shouldSwapOrder(int left, int right) {
  if(right >= 1000 && left < 1000) {
   return true;
  } else if(right < 1000 && left < 1000) {
   if(NetworkWriter.isLowPriority(left, 1222043343)) {
    return true;
   } else {
    return !NetworkWriter.isLowPriority(right, -1915352535);
   }
  } else {
   return right >= 1000 && left >= 1000;
  }
 }

 // Steps along the segment in tenths and returns the fraction at which it first dips below the terrain
 static float traceHeight(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
  float dx = x2 - x1;
  float dy = y2 - y1;
  float dz = z2 - z1;
  float prevX = 0.0F;
  float prevY = 0.0F;
  float prevZ = 0.0F;
  LevelContext terrain = client.worldView.getTerrain(-1327551091);

  for(float step = 0.0F; step < 1.1F; step += 0.1F) {
   float x = x1 + dx * step;
   float y = y1 + dy * step;
   float z = z1 + dz * step;
   int tileX = (int)x >> 9;
   int tileZ = (int)z >> 9;
   // Samples off the map or on its outer row and column are skipped, and the trace carries on.
   if(tileX > 0 && tileZ > 0 && tileX < client.worldView.getWidth(1515875121) && tileZ < client.worldView.getLength(-2115744579)) {
    int plane = LocalState.localPlayer.plane;
    // A level-1 tile flag with bit 2 set moves the height test one level up, while below level 3.
    if(plane < 3 && (client.worldView.getTileSettings((byte) -9).flags[1][tileX][tileZ] & 2) != 0) {
     ++plane;
    }

    if(terrain.heightMaps[plane].sampleBilinear((int)x, (int)z, -335734553) < y) {
     if(depth >= 2) {
      // The refinement covers only the tenth between the previous sample and this one. A hit at
      // step 0.6 with a refined 0.25 returns 0.5 + 0.025 = 0.525.
      return step - 0.1F + BitPacker.refineTrace(prevX, prevY, prevZ, x, y, z, depth - 1, (short) -18456) * 0.1F;
     }

     return step;
    }
   }

   prevX = x;
   prevY = y;
   prevZ = z;
  }

  return -1.0F;
 }

 /**
  * True when some entry has a play-action code and its decoded timeValue equals hash. The int is
  * widened to long for the comparison.
  */
 public static boolean isFriendHash(int hash) {
  for (NetEvent e = (NetEvent) Constants.entries
      .first(967343972);
      null != e;
      e = (NetEvent) Constants.entries.next(922212057)) {
   if (PlayMode.isPlayAction(642285985 * e.count, 1817795488) && e.timeValue * 308859166507067737L == hash) {
    return true;
   }
  }
  return false;
 }

 /**
  * Passes every entry whose decoded code PanelWidgets.isPanelAction accepts to
  * CharMapper.handleEntry.
  */
 static void processPendingMessages() {
  for (NetEvent event = (NetEvent) Constants.entries.first
   (842101425); event != null; event = (NetEvent) Constants.entries.next
   (1089956480)) {
   if (PanelWidgets.isPanelAction(642285985 * event.count,
    -1728759187)) {
    CharMapper.handleEntry(
     event, (short) 25531);
   }
  }

 }

 /**
  * True while at least one entry exists.
  */
 static boolean hasCooldown() {
  return cooldown * -1832000897 > 0;
 }

 /**
  * Uses the UI dispatcher while a box is placed and the default one otherwise.
  */
 static void dispatchMessage(GraphicsContext context) {
  if (disabled) {
   PacketWriter3.dispatchUi(context, -1226356401);
  } else {
   ConfigGlobals.dispatchDefault(context, (byte) -39);
  }
 }

 /**
  * Same reset as resetCachedState: the frame sprites and menu fonts are reloaded on next use.
  */
 public static void clearCaches() {
  SpriteA.defaultSprite = null;
  SpriteB.cachedSprite = null;
  MapEntryOp.cachedTable = null;
  OrdinalValue.activeConfig = null;
  PathResult.sharedContext = null;
  Utf8Codec.sharedCodec = null;
  InterfaceUpdater.leftCap = null;
  Base64Alphabet.sharedAlphabet = null;
  ResourceCache3.sharedIndex = null;
  SpriteI.sharedBuffer = null;
 }

 /**
  * Same steps as closeMenu: the box area is marked for redraw and the default entries are dropped.
  */
 public static void resetState() {
  ClientReset.resetAll(-597813108);
  disabled = false;
  RegionInvalidator.invalidate(WindowX.menuX * 1815632573, menuY * -518370845, MapTile.cacheSize * 71114361, WindowH.height * 81235759, (byte) -49);
  NodeIterator2.sharedCache = null;
  SizeKind.cache = null;
 }

 /**
  * Runs a deferred click. A decoded 1 runs the saved entry, and a decoded 2 goes to
  * DropTarget.handleDrop instead of opening the menu; the deferred state is cleared either way.
  */
 static void flushPendingAction(int x, int y) {
  if(1 == pendingAction * -1636695401) {
    FadeEffect.handleInteraction(ScriptCommand.textures, x, y, 1066332739);
  } else if(pendingAction * -1636695401 == 2) {
   DropTarget.handleDrop(x, y, 971748753);
  }

  pendingAction = 0;
  ScriptCommand.textures = null;
 }

 public static void clearBuffer() {
  ProgressElement.reset((byte) 0);
  ScriptDispatcher2.iconSprites = null;
 }

 /**
  * Installs the fixed chat icons and leaves ten slots after them for icons added at run time. Five
  * images give arrays of 15: widths for slots 0 to 4, and 12 for slots 5 to 14.
  */
 public static void setImages(WidgetComponent[] images) {
  Config.iconCount = images.length * 1820604679;
  ScriptDispatcher2.iconSprites = new WidgetComponent[10 + Config.iconCount * -1467489097];
  MapTileFetcher.scratchInts = new int[-1467489097 * Config.iconCount + 10];
  System.arraycopy(images, 0, ScriptDispatcher2.iconSprites, 0, -1467489097 * Config.iconCount);

  int i;
  for(i = 0; i < -1467489097 * Config.iconCount; ++i) {
   MapTileFetcher.scratchInts[i] = ScriptDispatcher2.iconSprites[i].measure();
  }

  for(i = -1467489097 * Config.iconCount; i < ScriptDispatcher2.iconSprites.length; ++i) {
   MapTileFetcher.scratchInts[i] = 12;
  }
  // The width table is shared with the text renderer as its default style.
  NetworkHandler.defaultStyle = MapTileFetcher.scratchInts;

 }

 static boolean isDisplayed() {
  return DefinitionCache.checkEntry(StatTable.settings.entryId, -870667920);
 }

 static void setCursorPosition(int x, int y) {
  Constants.anchorX = -279620837 * x;
  Constants.anchorY = y * 1686329599;
 }

 static void resetCursorPosition(int x, int y) {
  Constants.anchorX = -279620837 * x;
  Constants.anchorY = y * 1686329599;
 }

 /**
  * Builds " <img=n>" tags like buildIconTags, but loads from the sprite archive and writes into
  * ScriptDispatcher2.iconSprites. A var with a decoded respawnDelay of -1, or with nothing to
  * load, adds no tag.
  */
 static String buildIconString(int[] ids) {
  StringBuilder builder = new StringBuilder();
  int index = Config.iconCount * -1467489097;
  for (int i = 0; i < ids.length; i++) {
   ExceptionWrapper info = IndexRange.entryTable.get(ids[i], (byte) 2);
   if (-1 != info.respawnDelay * 218529993) {
    WidgetComponent icon = (WidgetComponent) imageCache
     .take(info.respawnDelay * 218529993);
    if (icon == null) {
     StreamReader reader = ModelLoader2.loadFirstByKey(Platform.spriteArchive,
      info.respawnDelay * 218529993, 0);
     if (null != reader) {
      icon = MapTile.graphicsContext.decodeSprite(reader, true);
      imageCache
       .add(
        icon,
        info.respawnDelay * 218529993);
     }
    }
    if (icon != null) {
     // Slot numbers continue from the decoded Config.iconCount; setImages sized this array with
     // ten spare slots past that point.
     ScriptDispatcher2.iconSprites[index] = icon;
     builder.append(" <img=").append(index).append(">");
     index++;
    }
   }
  }
  return builder.toString();
 }

 /**
  * True when some open-menu entry with a component code (58, 1007, 25, 57 or 30) points at the
  * component packedId names. The group is the high 16 bits and the child the low 16, so 0x00050003
  * means group 5, child 3. The result is false while no box is placed.
  */
 public static boolean isTargetInRange(int packedId, int slot) {
  if(!disabled) {
   return false;
  } else {
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].items[child] != null) {
    Component target = Component.groupCache[group].items[child];
    LinkedNode2 node;
    // With slot -1 on a category-0 component, each matching entry's component and the ones
    // following it in its group are compared by componentId.
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-481445401); null != node; node = Constants.entries.next(688062921)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = Component.getDef(551461245 * event.height); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.componentId >> 16], candidate, -419019274)) {
        if(987248831 * target.componentId == candidate.componentId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     // Otherwise the entry's tag must equal slot, and its height must equal the target's
     // componentId.
     for(node = Constants.entries.first(2021604229); null != node; node = Constants.entries.next(1221968009)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.componentId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 /**
  * Same test as isTargetInRange, differing only in the trailing int arguments.
  */
 public static boolean isTargetInRangeAlt(int packedId, int slot) {
  if(!disabled) {
   return false;
  } else {
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].items[child] != null) {
    Component target = Component.groupCache[group].items[child];
    LinkedNode2 node;
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-408393424); null != node; node = Constants.entries.next(2029899735)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = Component.getDef(551461245 * event.height); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.componentId >> 16], candidate, -230964119)) {
        if(987248831 * target.componentId == candidate.componentId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     for(node = Constants.entries.first(-2009029593); null != node; node = Constants.entries.next(396130836)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.componentId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 /**
  * Same test as isTargetInRange, differing only in the trailing int arguments.
  */
 public static boolean isTargetInRangeAltTwo(int packedId, int slot) {
  if(!disabled) {
   return false;
  } else {
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].items[child] != null) {
    Component target = Component.groupCache[group].items[child];
    LinkedNode2 node;
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-889281823); null != node; node = Constants.entries.next(297755576)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = Component.getDef(551461245 * event.height); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.componentId >> 16], candidate, -988771060)) {
        if(987248831 * target.componentId == candidate.componentId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     for(node = Constants.entries.first(2050260630); null != node; node = Constants.entries.next(425792756)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.componentId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 /**
  * The current default entry, chosen by the per-frame sort.
  */
 public static NetEvent getCurrentMessage() {
  return NodeIterator2.sharedCache;
 }

 /**
  * Same trace as traceHeight: tenths along the segment, a level raised on flagged tiles, optional
  * refinement, and -1 when nothing is crossed.
  */
 static float traceHeightAlt(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
  float dx = x2 - x1;
  float dy = y2 - y1;
  float dz = z2 - z1;
  float prevX = 0.0F;
  float prevY = 0.0F;
  float prevZ = 0.0F;
  LevelContext terrain = client.worldView.getTerrain(286450448);
  for(float step = 0.0F; step < 1.1F; step += 0.1F) {
   float x = x1 + dx * step;
   float y = y1 + dy * step;
   float z = z1 + dz * step;
   int tileX = (int)x >> 9;
   int tileZ = (int)z >> 9;
   if(tileX > 0 && tileZ > 0 && tileX < client.worldView.getWidth(1817071611) && tileZ < client.worldView.getLength(-1614405159)) {
    int plane = LocalState.localPlayer.plane;
    if(plane < 3 && (client.worldView.getTileSettings((byte) -76).flags[1][tileX][tileZ] & 2) != 0) {
     ++plane;
    }

    if(terrain.heightMaps[plane].sampleBilinear((int)x, (int)z, -1275057469) < y) {
     if(depth >= 2) {
      return step - 0.1F + BitPacker.refineTrace(prevX, prevY, prevZ, x, y, z, depth - 1, (short) -6508) * 0.1F;
     }

     return step;
    }
   }
   prevX = x;
   prevY = y;
   prevZ = z;
  }

  return -1.0F;
 }

 /**
  * Builds a move packet to local tile (x, y). Only modes 0 and 1 choose a packet type. Scene y is
  * written first, then scene x, then the modifier state; the camera target is set to the local
  * tile with smoothing off.
  */
 static OutgoingPacket createMenuPacket(int x, int y, int mode) {
  OutgoingPacket packet = null;
  if (mode == 0) {
   packet = PacketBuilder.create(ActionType.moveStandard, client.connection.cipher, (byte) 67);
  }
  if (1 == mode) {
   packet = PacketBuilder.create(ActionType.moveAlternate, client.connection.cipher, (byte) 80);
  }
  InterfaceUpdater view = client.worldView.getBase(1483129142);
  // Scene coordinates add the region's base tile: base (3072, 3200) with local (10, 20) sends y
  // 3220 and x 3082.
  packet.buffer.putShortMixed(view.tileY * 195346945 + y, (byte) 1);
  packet.buffer.putShort(x + 1782707565 * view.tileX, -1087048696);
  packet.buffer.putByteMixed(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -64);
  SceneRenderer.cameraX = x * 540018819;
  SceneRenderer.cameraY = -1453681537 * y;
  SceneRenderer.cameraSmoothing = false;
  LruIntCache.triggerEvent(1970481089);
  return packet;
 }

 /**
  * Multiplies outbound in place, so successive calls accumulate.
  */
 static void sendOutbound(Matrix matrix) {
  outbound.multiply(matrix);
 }

 /**
  * Group row label: the group name, a white colour tag, then " >".
  */
 static String formatPrefixedName(ElementQueue queue) {
  return queue.name
   + StreamBuffer.colorTag(16777215, 1357006155) + " >";
 }

 /**
  * Same rule as getDisplayName2: title unless it is null or empty and label has text, with ""
  * while a box is placed or for null.
  */
 public static String getMessageName(NetEvent event) {
  if (disabled) {
   return "";
  }
  if (null == event) {
   return "";
  }
  if (null != event.title && event.title.length() != 0 || null == event.label
      || event.label.length() <= 0) {
   return event.title;
  }
  return event.label;
 }

 static boolean hasCooldownAlt() {
  return cooldown * -1832000897 > 0;
 }

 public static String getMessageNameAlt(NetEvent event) {
  if (disabled) {
   return "";
  }
  if (null == event) {
   return "";
  }
  if (null != event.title && event.title.length() != 0 || null == event.label
      || event.label.length() <= 0) {
   return event.title;
  }
  return event.label;
 }

 /**
  * Sorts an entry into a kind number: 6 while a box is placed, 0 for null, then 1, 2, 3, 4 and 7
  * by the first matching code test, 8 for code 16, and 5 otherwise. The tests run in order, so a
  * code matching two tests gets the earlier number.
  */
 public static int getMessageType(NetEvent event) {
  if (disabled) {
   return 6;
  }
  if (null == event) {
   return 0;
  }
  int count = 642285985 * event.count;
  if (PanelWidgets.isPanelAction(count, -1728759187)) {
   return 1;
  }
  if (FlagTestB.isFlaggedAction(count, 1010518840)) {
   return 2;
  }
  if (FlagTestC.isCheckedAction(count, -1911515973)) {
   return 3;
  }
  if (PlayMode.isPlayAction(count, -510246994)) {
   return 4;
  }
  if (RenderConstants.isRenderAction(count, -141655911)) {
   return 7;
  }
  if (count == 16) {
   return 8;
  }
  return 5;
 }

 /**
  * Same classification as getMessageType, differing only in the trailing int arguments.
  */
 public static int getMessageTypeAlt(NetEvent event) {
  if (disabled) {
   return 6;
  }
  if (null == event) {
   return 0;
  }
  int count = 642285985 * event.count;
  if (PanelWidgets.isPanelAction(count, -1728759187)) {
   return 1;
  }
  if (FlagTestB.isFlaggedAction(count, -288778103)) {
   return 2;
  }
  if (FlagTestC.isCheckedAction(count, -1969279307)) {
   return 3;
  }
  if (PlayMode.isPlayAction(count, 995492054)) {
   return 4;
  }
  if (RenderConstants.isRenderAction(count, 2124171328)) {
   return 7;
  }
  if (count == 16) {
   return 8;
  }
  return 5;
 }

	static int pendingState;

	/**
	 * Same as isSpecialEntrySelected: a high code on sharedRef is stepped down in place, then it
	 * is true only for code 1007.
	 */
	static boolean tickCountdown() {
		if (null == ComponentSpec.sharedRef) {
			return false;
		} else {
			if (ComponentSpec.sharedRef.count * 642285985 >= 2000) {
				ComponentSpec.sharedRef.count -= 388273616;
			}

			if (ComponentSpec.sharedRef.count * 642285985 == 1007) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Kind number by the FlagTest and ArchiveLoader tests in order: 6 while open, 0 for null, 8
	 * for code 16, and 5 when nothing matches.
	 */
	public static int getItemCategory(NetEvent item) {
		if (disabled) {
			return 6;
		}

		if (null == item) {
			return 0;
		}

		int type = item.count * 642285985;
		if (FlagTestA.matches(type, -1728759187)) {
			return 1;
		}

		if (FlagTestB.matches(type, 283724697)) {
			return 2;
		}

		if (FlagTestC.matches(type, -639453704)) {
			return 3;
		}

		if (FlagTestD.matches(type, 241418994)) {
			return 4;
		}

		if (ArchiveLoader.matches(type, -647284650)) {
			return 7;
		}

		if (type == 16) {
			return 8;
		}

		return 5;
	}

	/**
	 * The inline icon tags for an entry, or "" when a box is placed, the entry is null, or it has
	 * no icons.
	 */
	public static String getItemDescription(NetEvent item) {
		if (disabled || null == item) {
			return "";
		} else {
			int[] iconIds = Cache.getIconIds(item, -1983124072);
			if (iconIds == null) {
				return "";
			} else {
				return ErrorWrapper.buildChatIconString(iconIds, -735312608);
			}
		}
	}

	/**
	 * Stores the projection and view that the hover code will unproject through. pendingTarget is
	 * allocated on the first call and overwritten afterwards.
	 */
	static void queueDragTarget(Matrix panel, Matrix target, int width, int height) {
		if (null == pendingTarget) {
			pendingTarget = new Matrix(target);
		} else {
			pendingTarget.copy(target);
		}

		panelManager.copy(panel);
		viewWidth = width * 2105405901;
		viewHeight = 519301065 * height;
	}

	/**
	 * Same storage as queueDragTarget.
	 */
	static void queueDropTarget(Matrix panel, Matrix target, int width, int height) {
		if (null == pendingTarget) {
			pendingTarget = new Matrix(target);
		} else {
			pendingTarget.copy(target);
		}

		panelManager.copy(panel);
		viewWidth = width * 2105405901;
		viewHeight = 519301065 * height;
	}

	/**
	 * Draws one entry's text row. The hover colour is used when the mouse is strictly inside the
	 * box width and the row's ascent/descent band, and only for visible entries.
	 */
	static void drawInventoryItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, -1059919296);
		}

		// Text starts 3 pixels in from the box edge.
		font.drawString(label, 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			// An enabled entry gets an icon 5 pixels in plus the text width: x 100 and text 60
			// place it at 165, with its top at textY - ascent.
			RenderContext.icon.draw(5 + x + metrics.measureLength(label, 1365161983), textY - 678879801 * metrics.ascent);
		}

	}

	// Picks the menu drawer that matches the current layout mode.
	static void drawMenuForMode(GraphicsContext graphics) {
		if (!compactMode) {
			ScriptHelper.drawItemList(graphics, (byte) 1);
		} else {
			LinkedNode2.drawMinimapOverlay(graphics, 1786507509);
		}
	}

	/**
	 * Same layout choice as drawMenuForMode.
	 */
	static void drawMenuAlt(GraphicsContext graphics) {
		if (!compactMode) {
			ScriptHelper.drawItemList(graphics, (byte) 1);
		} else {
			LinkedNode2.drawMinimapOverlay(graphics, 1863693513);
		}
	}

	/**
	 * Width of the label with its inline icons, plus the icon and 4 pixels for enabled entries.
	 */
	static int getItemLabelWidth(NetEvent item, ResultProvider metrics) {
		String label = ItemNames.getName(item, 1357006155);
		int[] iconIds = Cache.getIconIds(item, -1983124072);
		if (null != iconIds) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 352079068);
		}

		int width = metrics.getTextWidth(label, ScriptDispatcher2.sprites, -1214986264);
		if (item.enabled) {
			width += RenderContext.icon.getWidth() + 4;
		}

		return width;
	}

	/**
	 * Drops the title-bar and frame sprites and the menu fonts so the draw methods reload them.
	 */
	public static void clearFrameSprites() {
		SpriteA.defaultSprite = null;
		SpriteB.rightCap = null;
		SpriteArray.cachedTable = null;
		OrdinalValue.activeConfig = null;
		PathResult.sharedContext = null;
		Utf8Codec.sharedCodec = null;
		InterfaceUpdater.leftCap = null;
		SpriteG.bottomRightCorner = null;
		ResourceCache3.sharedIndex = null;
		SpriteI.sharedBuffer = null;
	}

	// Reads the icon ids from the definition the item refers to, resolving variants where present.
	static int[] lookupIconIds(NetEvent item) {
		// Takes icon ids from the first definition that applies: an item by timeValue, an item by
		// extent when extent is not -1, an NPC found in entityTable, or a loc. The result is null
		// when none applies.
		int[] iconIds = null;
		if (FlagTestB.matches(item.count * 642285985, -1491528708)) {
			iconIds = DefinitionCache.itemDefinitions.get((int) (item.timeValue * 308859166507067737L), -496397891).iconIds;
		} else if (-1 != 1836006501 * item.extent) {
			iconIds = DefinitionCache.itemDefinitions.get(1836006501 * item.extent, 271909681).iconIds;
		} else if (FlagTestD.matches(642285985 * item.count, -415503489)) {
			CacheNode entry = (CacheNode) client.entityTable.findNode((int) (item.timeValue * 308859166507067737L));
			if (null != entry) {
				EntityConfig definition = ((Npc) entry.value).definition;
				if (null != definition.transforms) {
					definition = definition.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -875421833);
				}

				if (null != definition) {
					iconIds = definition.iconIds;
				}
			}
		} else if (FlagTestC.matches(item.count * 642285985, -1891023510)) {
			// The loc id is the high 32 bits of the decoded timeValue with the sign bit cleared,
			// so (1234L << 32) | x gives 1234.
			LocDefinition sceneDef = client.sceneDefs.getLoader(721905473).get((int) (308859166507067737L * item.timeValue >>> 32 & 0x7fffffffL), (byte) -118);
			if (null != sceneDef.transformIds) {
				sceneDef = sceneDef.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -136755386);
			}

			if (sceneDef != null) {
				iconIds = sceneDef.iconIds;
			}
		}

		return iconIds;
	}

	/**
	 * Same drawing as drawInventoryItem.
	 */
	static void drawSidebarItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, -850837650);
		}

		font.drawString(label, 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(5 + x + metrics.measureLength(label, 1304436721), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Same drawing as drawInventoryItem.
	 */
	static void drawBackpackItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 1008128491);
		}

		font.drawString(label, x + 3, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(x + 5 + metrics.measureLength(label, 1581206278), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Same drawing as drawInventoryItem.
	 */
	static void drawTradeItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, NetEvent item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 1408409873);
		}

		font.drawString(label, x + 3, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(x + 5 + metrics.measureLength(label, 1424697715), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Draws a group row's description text. Unlike the entry rows there is no visible test, and no
	 * icon is drawn.
	 */
	static void drawNamedEntry(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < width + x && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + metrics.descent * -1240352399) {
			color = hoverColor;
		}

		font.drawString(Util.describe(entry, -1894262010), 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
	}

	/**
	 * Same as drawNamedEntry.
	 */
	static void drawNamedEntryAlt(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < width + x && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + metrics.descent * -1240352399) {
			color = hoverColor;
		}

		font.drawString(Util.describe(entry, -1797639373), 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, ScriptDispatcher2.sprites, NetworkHandler.defaultStyle, (byte) 0);
	}

	/**
	 * Draws the non-compact menu: box and header, then the rows, then the open submenu on top.
	 * Flat rows are numbered from the bottom, so the first entry in the list lands on the lowest
	 * row.
	 */
	static void drawMenuEntries(GraphicsContext graphics) {
		int textColor = -10660793;
		BoxRenderer.draw(graphics, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, textColor, -16777216, (byte) 1);
		Canvas2.renderer.drawText(FontSet.fonts.getFont(Constants2.collator, -25515507), 1815632573 * WindowX.menuX + 3, 14 + menuY * -518370845, textColor, -1, (byte) -45);
		int mouseX = TileSprite.sharedCache.getMaxWidth((byte) 0);
		int mouseY = TileSprite.sharedCache.getMaxHeight(-1675513273);
		int index;
		NetEvent item;
		if (!inMenuMode) {
			index = 0;

			for (item = (NetEvent) entries.getFirst(1030753261); item != null; item = (NetEvent) entries.getNext(2110808872)) {
				// Row anchor = 31 + menuY + gap * (count - 1 - index): with three entries, menuY
				// 100 and gap 15, index 0 sits at 161 and index 2 at 131.
				int lineY = MENU_TOP_OFFSET + -518370845 * menuY + columnGap * -1987578803 * (-1832000897 * cooldown - 1 - index);
				ItemPainter.paint(mouseX, mouseY, WindowX.menuX * 1815632573, -518370845 * menuY, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, item, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -108);
				++index;
			}
		} else {
			index = 0;

			for (Context entry = (Context) nodeList.getFirst((byte) -24); null != entry; entry = (Context) nodeList.cursorNext((byte) 84)) {
				int lineY = -518370845 * menuY + MENU_TOP_OFFSET + index * (columnGap * -1987578803);
				// A one-entry group is drawn as its entry; larger groups go through NodePainter as
				// one row.
				if (1023182265 * entry.size == 1) {
					ItemPainter.paint(mouseX, mouseY, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, (NetEvent) entry.entries.value.next, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -114);
				} else {
					NodePainter.draw(mouseX, mouseY, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, entry, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (short) -25100);
				}

				++index;
			}

			// The submenu's box and header are drawn after the main rows, so it covers anything
			// below it.
			if (null != menuTarget) {
				BoxRenderer.draw(graphics, 1078180067 * FileHandle.openCount, -2027854215 * SubMenuBounds.top, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, textColor, -16777216, (byte) 1);
				Canvas2.renderer.drawText(menuTarget.name, 3 + 1078180067 * FileHandle.openCount, 14 + -2027854215 * SubMenuBounds.top, textColor, -1, (byte) -109);
				index = 0;

				for (item = (NetEvent) menuTarget.entries.getFirst((byte) -58); null != item; item = (NetEvent) menuTarget.entries.cursorNext((byte) -4)) {
					int lineY = MENU_TOP_OFFSET + SubMenuBounds.top * -2027854215 + columnGap * -1987578803 * index;
					ItemPainter.paint(mouseX, mouseY, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, lineY, item, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -60);
					++index;
				}
			}
		}

	}

	/**
	 * Same drawing as drawMenuEntries, differing only in the trailing int arguments.
	 */
	static void drawMenuEntriesAlt(GraphicsContext graphics) {
		int textColor = -10660793;
		BoxRenderer.draw(graphics, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, textColor, -16777216, (byte) 1);
		Canvas2.renderer.drawText(FontSet.fonts.getFont(Constants2.collator, -25515507), 1815632573 * WindowX.menuX + 3, 14 + menuY * -518370845, textColor, -1, (byte) -56);
		int mouseX = TileSprite.sharedCache.getMaxWidth((byte) 0);
		int mouseY = TileSprite.sharedCache.getMaxHeight(-1546825472);
		int index;
		NetEvent item;
		if (!inMenuMode) {
			index = 0;

			for (item = (NetEvent) entries.getFirst(1782657410); item != null; item = (NetEvent) entries.getNext(232050182)) {
				int lineY = MENU_TOP_OFFSET + -518370845 * menuY + columnGap * -1987578803 * (-1832000897 * cooldown - 1 - index);
				ItemPainter.paint(mouseX, mouseY, WindowX.menuX * 1815632573, -518370845 * menuY, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, item, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -109);
				++index;
			}
		} else {
			index = 0;

			for (Context entry = (Context) nodeList.getFirst((byte) -121); null != entry; entry = (Context) nodeList.cursorNext((byte) 22)) {
				int lineY = -518370845 * menuY + MENU_TOP_OFFSET + index * (columnGap * -1987578803);
				if (1023182265 * entry.size == 1) {
					ItemPainter.paint(mouseX, mouseY, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, (NetEvent) entry.entries.value.next, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -128);
				} else {
					NodePainter.draw(mouseX, mouseY, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, lineY, entry, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (short) -5452);
				}

				++index;
			}

			if (null != menuTarget) {
				BoxRenderer.draw(graphics, 1078180067 * FileHandle.openCount, -2027854215 * SubMenuBounds.top, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, textColor, -16777216, (byte) 1);
				Canvas2.renderer.drawText(menuTarget.name, 3 + 1078180067 * FileHandle.openCount, 14 + -2027854215 * SubMenuBounds.top, textColor, -1, (byte) -120);
				index = 0;

				for (item = (NetEvent) menuTarget.entries.getFirst((byte) -110); null != item; item = (NetEvent) menuTarget.entries.cursorNext((byte) -19)) {
					int lineY = MENU_TOP_OFFSET + SubMenuBounds.top * -2027854215 + columnGap * -1987578803 * index;
					ItemPainter.paint(mouseX, mouseY, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, lineY, item, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte) -65);
					++index;
				}
			}
		}

	}

	/**
	 * Draws a translucent panel with a sprite title bar. Alpha is 255 minus the decoded fade and
	 * offset, floored at 0, and goes into the top byte of the fill colour.
	 */
	static void drawTitleBar(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		// The title sprites load once both archive groups are ready. Until then the title strip is
		// a plain fill.
		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (Platform.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && Platform.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(Platform.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				StreamReader capImage = ComponentLoader.load(Platform.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
				SpriteA.defaultSprite = graphics.createSprite(capImage, true);
				// release() runs between the two reads of one stream, and the second sprite
				// becomes the right cap.
				capImage.release();
				SpriteB.rightCap = graphics.createSprite(capImage, true);
			} else {
				graphics.fillRect(x, y, width, titleHeight, alpha << 24 | ShadeColors.baseRgb * 1790754179, 1);
			}
		}

		if (null != SpriteArray.cachedTable && SpriteA.defaultSprite != null) {
			// Middle tiles fill the space between the caps: width 300, cap 20 and tile 40 give
			// (300 - 40) / 40 = 6 tiles.
			int tileCount = (width - SpriteA.defaultSprite.getWidth() * 2) / SpriteArray.cachedTable.getWidth();

			for (int tile = 0; tile < tileCount; ++tile) {
				SpriteArray.cachedTable.draw(x + SpriteA.defaultSprite.getWidth() + tile * SpriteArray.cachedTable.getWidth(), y);
			}

			SpriteA.defaultSprite.draw(x, y);
			SpriteB.rightCap.draw(width + x - SpriteB.rightCap.getWidth(), y);
		}

		// The title is centred in a 20-pixel strip: ascent 12 puts the baseline at y + 12 + (20 -
		// 12) / 2 = y + 16.
		font.drawText(title, x + 3, y + 678879801 * metrics.ascent + (20 - metrics.ascent * 678879801) / 2, Connection2.bytesTotal * -1695501425 | 0xff000000, -1, (byte) -72);
		// The body below the title is filled with the same translucent colour.
		graphics.fillRect(x, titleHeight + y, width, height - titleHeight, alpha << 24 | 1790754179 * ShadeColors.baseRgb, 1);
	}

	/**
	 * Same drawing as drawTitleBar.
	 */
	static void drawTitleBarWide(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (Platform.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && Platform.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(Platform.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				StreamReader capImage = ComponentLoader.load(Platform.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
				SpriteA.defaultSprite = graphics.createSprite(capImage, true);
				capImage.release();
				SpriteB.rightCap = graphics.createSprite(capImage, true);
			} else {
				graphics.fillRect(x, y, width, titleHeight, alpha << 24 | ShadeColors.baseRgb * 1790754179, 1);
			}
		}

		if (null != SpriteArray.cachedTable && SpriteA.defaultSprite != null) {
			int tileCount = (width - SpriteA.defaultSprite.getWidth() * 2) / SpriteArray.cachedTable.getWidth();

			for (int tile = 0; tile < tileCount; ++tile) {
				SpriteArray.cachedTable.draw(x + SpriteA.defaultSprite.getWidth() + tile * SpriteArray.cachedTable.getWidth(), y);
			}

			SpriteA.defaultSprite.draw(x, y);
			SpriteB.rightCap.draw(width + x - SpriteB.rightCap.getWidth(), y);
		}

		font.drawText(title, x + 3, y + 678879801 * metrics.ascent + (20 - metrics.ascent * 678879801) / 2, Connection2.bytesTotal * -1695501425 | 0xff000000, -1, (byte) -83);
		graphics.fillRect(x, titleHeight + y, width, height - titleHeight, alpha << 24 | 1790754179 * ShadeColors.baseRgb, 1);
	}

	/**
	 * Same drawing as drawTitleBar.
	 */
	static void drawTitleBarNarrow(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (Platform.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && Platform.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(Platform.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				StreamReader capImage = ComponentLoader.load(Platform.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
				SpriteA.defaultSprite = graphics.createSprite(capImage, true);
				capImage.release();
				SpriteB.rightCap = graphics.createSprite(capImage, true);
			} else {
				graphics.fillRect(x, y, width, titleHeight, alpha << 24 | ShadeColors.baseRgb * 1790754179, 1);
			}
		}

		if (null != SpriteArray.cachedTable && SpriteA.defaultSprite != null) {
			int tileCount = (width - SpriteA.defaultSprite.getWidth() * 2) / SpriteArray.cachedTable.getWidth();

			for (int tile = 0; tile < tileCount; ++tile) {
				SpriteArray.cachedTable.draw(x + SpriteA.defaultSprite.getWidth() + tile * SpriteArray.cachedTable.getWidth(), y);
			}

			SpriteA.defaultSprite.draw(x, y);
			SpriteB.rightCap.draw(width + x - SpriteB.rightCap.getWidth(), y);
		}

		font.drawText(title, x + 3, y + 678879801 * metrics.ascent + (20 - metrics.ascent * 678879801) / 2, Connection2.bytesTotal * -1695501425 | 0xff000000, -1, (byte) -21);
		graphics.fillRect(x, titleHeight + y, width, height - titleHeight, alpha << 24 | 1790754179 * ShadeColors.baseRgb, 1);
	}

	/**
	 * Same drawing as drawTitleBar.
	 */
	static void drawTitleBarPlain(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (Platform.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && Platform.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(Platform.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				StreamReader capImage = ComponentLoader.load(Platform.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
				SpriteA.defaultSprite = graphics.createSprite(capImage, true);
				capImage.release();
				SpriteB.rightCap = graphics.createSprite(capImage, true);
			} else {
				graphics.fillRect(x, y, width, titleHeight, alpha << 24 | ShadeColors.baseRgb * 1790754179, 1);
			}
		}

		if (null != SpriteArray.cachedTable && SpriteA.defaultSprite != null) {
			int tileCount = (width - SpriteA.defaultSprite.getWidth() * 2) / SpriteArray.cachedTable.getWidth();

			for (int tile = 0; tile < tileCount; ++tile) {
				SpriteArray.cachedTable.draw(x + SpriteA.defaultSprite.getWidth() + tile * SpriteArray.cachedTable.getWidth(), y);
			}

			SpriteA.defaultSprite.draw(x, y);
			SpriteB.rightCap.draw(width + x - SpriteB.rightCap.getWidth(), y);
		}

		font.drawText(title, x + 3, y + 678879801 * metrics.ascent + (20 - metrics.ascent * 678879801) / 2, Connection2.bytesTotal * -1695501425 | 0xff000000, -1, (byte) -104);
		graphics.fillRect(x, titleHeight + y, width, height - titleHeight, alpha << 24 | 1790754179 * ShadeColors.baseRgb, 1);
	}

	/**
	 * Outer box, then a 16-pixel title box starting 1 pixel in, then an inner box from y + 18
	 * covering the remaining height - 19 pixels.
	 */
	static void drawBorderBox(GraphicsContext graphics, int x, int y, int width, int height, int borderColor, int fillColor) {
		graphics.drawBox(x, y, width, height, borderColor, 713428041);
		graphics.drawBox(x + 1, 1 + y, width - 2, 16, fillColor, 1825957444);
		graphics.drawInnerBox(x + 1, y + 18, width - 2, height - 19, fillColor, -457788712);
	}

    static final int groundLayerId = 5;

    static void drawSpriteFrame(GraphicsContext canvas, int x, int y, int width, int height, int inset) {
        // Load the border sprites once all three archive files are available.
        if ((Utf8Codec.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.leftCap)
                && Platform.archive.ensureFileLoaded(AppletHost.counter * -419577151, -1439079481)
                && Platform.archive.ensureFileLoaded(DefinitionCache2.sharedCounter * 1923814259, -1439079481)
                && Platform.archive.ensureFileLoaded(SortOrder.counter * 771914047, -1439079481)) {
            // The first file holds two sprites read back to back with a flush between them, and
            // the third file does the same for the two caps. Each pair is assigned in one block,
            // so the draw check below does not test PathResult.sharedContext or SpriteG.rightCap.
            StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 1923814259 * DefinitionCache2.sharedCounter, 0);
            OrdinalValue.activeConfig = canvas.createSprite(reader, true);
            reader.flush();
            PathResult.sharedContext = canvas.createSprite(reader, true);
            Utf8Codec.sharedCodec = canvas.createSprite(ModelLoader2.loadFirstByKey(Platform.archive, AppletHost.counter * -419577151, 0), true);
            StreamReader reader2 = ModelLoader2.loadFirstByKey(Platform.archive, 771914047 * SortOrder.counter, 0);
            InterfaceUpdater.leftCap = canvas.createSprite(reader2, true);
            reader2.flush();
            SpriteG.rightCap = canvas.createSprite(reader2, true);
        }
        if (Utf8Codec.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.leftCap) {
            // Bottom tiles between the corners: width 200, corner 10 and tile 30 give 6 tiles,
            // with the last 0 pixels left over.
            int columns = (width - InterfaceUpdater.leftCap.getWidth() * 2) / Utf8Codec.sharedCodec.getWidth();
            for (int col = 0; col < columns; col++) {
                Utf8Codec.sharedCodec.draw(x + InterfaceUpdater.leftCap.getWidth() + col * Utf8Codec.sharedCodec.getWidth(),
                        height + y - Utf8Codec.sharedCodec.getHeight());
            }
            // Side rows between inset and the corner: height 150, inset 20, corner 10 and piece 20
            // give 6 rows per side.
            int rows = (height - inset - InterfaceUpdater.leftCap.getHeight()) / OrdinalValue.activeConfig.getHeight();
            for (int row = 0; row < rows; row++) {
                OrdinalValue.activeConfig.draw(x, y + inset + row * OrdinalValue.activeConfig.getHeight());
                PathResult.sharedContext.draw(x + width - PathResult.sharedContext.getWidth(),
                        inset + y + row * OrdinalValue.activeConfig.getHeight());
            }
            InterfaceUpdater.leftCap.draw(x, height + y - InterfaceUpdater.leftCap.getHeight());
            SpriteG.rightCap.draw(width + x - InterfaceUpdater.leftCap.getWidth(),
                    height + y - InterfaceUpdater.leftCap.getHeight());
        }
    }

    /**
     * Same drawing as drawSpriteFrame.
     */
    static void drawSpriteBorder(GraphicsContext graphics, int x, int y, int width, int height, int inset) {
        if ((Utf8Codec.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.leftCap)
                && Platform.archive.ensureFileLoaded(AppletHost.counter * -419577151, -1439079481)
                && Platform.archive.ensureFileLoaded(DefinitionCache2.sharedCounter * 1923814259, -1439079481)
                && Platform.archive.ensureFileLoaded(SortOrder.counter * 771914047, -1439079481)) {
            StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 1923814259 * DefinitionCache2.sharedCounter, 0);
            OrdinalValue.activeConfig = graphics.createSprite(reader, true);
            reader.flush();
            PathResult.sharedContext = graphics.createSprite(reader, true);
            Utf8Codec.sharedCodec = graphics.createSprite(ModelLoader2.loadFirstByKey(Platform.archive, AppletHost.counter * -419577151, 0), true);
            StreamReader reader2 = ModelLoader2.loadFirstByKey(Platform.archive, 771914047 * SortOrder.counter, 0);
            InterfaceUpdater.leftCap = graphics.createSprite(reader2, true);
            reader2.flush();
            SpriteG.rightCap = graphics.createSprite(reader2, true);
        }
        if (Utf8Codec.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.leftCap) {
            int columns = (width - InterfaceUpdater.leftCap.getWidth() * 2) / Utf8Codec.sharedCodec.getWidth();
            for (int col = 0; col < columns; col++) {
                Utf8Codec.sharedCodec.draw(x + InterfaceUpdater.leftCap.getWidth() + col * Utf8Codec.sharedCodec.getWidth(),
                        height + y - Utf8Codec.sharedCodec.getHeight());
            }
            int rows = (height - inset - InterfaceUpdater.leftCap.getHeight()) / OrdinalValue.activeConfig.getHeight();
            for (int row = 0; row < rows; row++) {
                OrdinalValue.activeConfig.draw(x, y + inset + row * OrdinalValue.activeConfig.getHeight());
                PathResult.sharedContext.draw(x + width - PathResult.sharedContext.getWidth(),
                        inset + y + row * OrdinalValue.activeConfig.getHeight());
            }
            InterfaceUpdater.leftCap.draw(x, height + y - InterfaceUpdater.leftCap.getHeight());
            SpriteG.rightCap.draw(width + x - InterfaceUpdater.leftCap.getWidth(),
                    height + y - InterfaceUpdater.leftCap.getHeight());
        }
    }

    static boolean isFilterOn() {
        return DefinitionCache.checkEntry(StatTable.settings.entryId, -1436366607);
    }

    /**
     * Group row label: the group name followed by a white tag and " >".
     */
    static String buildEntryLabel(ElementQueue node) {
        return node.name + StreamBuffer.colorTag(16777215, 1357006155) + " >";
    }

    /**
     * Draws the compact menu with sprite title bars and borders, highlighting the row under the
     * mouse before drawing any text.
     */
    static void drawMenu(GraphicsContext canvas) {
        int left = 1815632573 * WindowX.menuX;
        int top = -518370845 * menuY;
        int width = 71114361 * MapTile.cacheSize;
        int height = 81235759 * WindowH.height - 3;
        int fontHeight = 20;
        // If the menu fonts are missing, they are loaded here. When both arrive, the menu is
        // closed and reopened through MenuPanel.setPosition at the old centre x and top, and
        // nothing is drawn this frame, so the layout is redone with the new font.
        if (ResourceCache3.sharedIndex == null || null == SpriteI.sharedBuffer) {
            ResourceCache3.sharedIndex = ScriptOpcodes2.fontLoader.loadFont(client.fontArchive,
                    TextUtil.sharedCount * -70558467, true, true, 1119928701);
            SpriteI.sharedBuffer = ScriptOpcodes2.fontLoader.loadFontPlain(client.fontArchive, -70558467 * TextUtil.sharedCount, 1929214611);
            if (ResourceCache3.sharedIndex != null && null != SpriteI.sharedBuffer) {
                Constants.resetState();
                // The centre x is kept on screen: left 600 with width 150 gives 675, and 675 + 150
                // > 765 moves it to 615.
                int centerX = left + width / 2;
                if (centerX + width > Display.width * -685449975) {
                    centerX = Display.width * -685449975 - width;
                }
                if (centerX < 0) {
                    centerX = 0;
                }
                MenuPanel.setPosition(centerX, -518370845 * menuY, 1018980110);
                return;
            }
        }
        FontRenderer font;
        if (null != ResourceCache3.sharedIndex && null != SpriteI.sharedBuffer) {
            font = ResourceCache3.sharedIndex;
        } else {
            font = SpriteDecoder.defaultFont;
        }
        ResultProvider metrics = DataBlock.resolveCache(-993526937);
        drawTitleBar(canvas, 1815632573 * WindowX.menuX, menuY * -518370845, 71114361 * MapTile.cacheSize, WindowH.height * 81235759,
                fontHeight, font, metrics, FontType.menuTitleText.localize(Constants2.collator, -25515507));
        // Highlight alpha: 255 minus the decoded menu alpha and offset, floored at 0.
        int alpha = 255 - NodePainter.menuAlpha * 986026907 - 1131967329 * randomOffset;
        if (alpha < 0) {
            alpha = 0;
        }
        int mouseX = TileSprite.sharedCache.readMouseX((byte) 0);
        int mouseY = TileSprite.sharedCache.readMouseY(-814385839);
        // Highlight the row under the mouse.
        if (!inMenuMode) {
            int index = 0;
            for (NetEvent message = (NetEvent) entries.first(-1543655115); message != null; message = (NetEvent) entries.next(1307352362)) {
                // Flat rows are numbered from the bottom: anchor = top + 20 + ascent + 1 + gap *
                // (count - 1 - index).
                int rowY = -1987578803 * columnGap * (-1832000897 * cooldown - 1 - index) + (metrics.ascent * 678879801 + (fontHeight + top) + 1);
                if (mouseX > 1815632573 * WindowX.menuX && mouseX < 71114361 * MapTile.cacheSize + 1815632573 * WindowX.menuX
                        && mouseY > rowY - 678879801 * metrics.ascent - 1
                        && mouseY < rowY + -1240352399 * metrics.lineHeight && message.visible) {
                    canvas.fillRect(1815632573 * WindowX.menuX, rowY - 678879801 * metrics.ascent, 71114361 * MapTile.cacheSize,
                            -1987578803 * columnGap, alpha << 24 | -1015530003 * MenuStyle.highlightColor, 1);
                }
                index++;
            }
        } else {
            int index = 0;
            for (ElementQueue element = (ElementQueue) nodeList
                    .getFirst((byte) -99); element != null; element = (ElementQueue) nodeList.cursorNext((byte) -34)) {
                int rowY = -1987578803 * columnGap * index + (678879801 * metrics.ascent + (fontHeight + top) + 1);
                if (mouseX > WindowX.menuX * 1815632573 && mouseX < 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361
                        && mouseY > rowY - metrics.ascent * 678879801 - 1
                        && mouseY < rowY + -1240352399 * metrics.lineHeight
                        && (1023182265 * element.size > 1 || ((NetEvent) element.entries.sentinel.next).visible)) {
                    canvas.fillRect(WindowX.menuX * 1815632573, rowY - metrics.ascent * 678879801, 71114361 * MapTile.cacheSize,
                            columnGap * -1987578803, alpha << 24 | MenuStyle.highlightColor * -1015530003, 1);
                }
                index++;
            }
            if (null != menuTarget) {
                drawTitleBar(canvas, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId,
                        522876303 * Priority.instanceCounter, fontHeight, font, metrics, menuTarget.name);
                int rowIndex = 0;
                for (NetEvent message = (NetEvent) menuTarget.entries
                        .getFirst((byte) -104); message != null; message = (NetEvent) menuTarget.entries.cursorNext((byte) 17)) {
                    int rowY2 = 1 + (fontHeight + -2027854215 * SubMenuBounds.top + metrics.ascent * 678879801) + rowIndex * (-1987578803 * columnGap);
                    if (mouseX > 1078180067 * FileHandle.openCount
                            && mouseX < -1142460285 * SceneNode2.nextId + 1078180067 * FileHandle.openCount
                            && mouseY > rowY2 - 678879801 * metrics.ascent - 1
                            && mouseY < rowY2 + -1240352399 * metrics.lineHeight && message.visible) {
                        canvas.fillRect(1078180067 * FileHandle.openCount, rowY2 - metrics.ascent * 678879801, SceneNode2.nextId * -1142460285,
                                -1987578803 * columnGap, alpha << 24 | -1015530003 * MenuStyle.highlightColor, 1);
                    }
                    rowIndex++;
                }
                MenuBorder.draw(canvas, FileHandle.openCount * 1078180067, SubMenuBounds.top * -2027854215,
                        SceneNode2.nextId * -1142460285, 522876303 * Priority.instanceCounter, fontHeight, (byte) 16);
            }
        }
        // The main border is drawn after the submenu and its border.
        MenuBorder.draw(canvas, 1815632573 * WindowX.menuX, -518370845 * menuY, 71114361 * MapTile.cacheSize, WindowH.height * 81235759, fontHeight,
                (byte) 16);
        // Draw the entry texts.
        if (!inMenuMode) {
            int index = 0;
            NetEvent messagex;
            for (messagex = (NetEvent) entries.first(1765006800); null != messagex; messagex = (NetEvent) entries.next(2086438915)) {
                // The text height passed is the stored box height minus 3, and the normal and
                // hover colours get full alpha.
                ItemPainter.paintItem(mouseX, mouseY, left, top, width, height,
                        1 + (fontHeight + top + metrics.ascent * 678879801) + (-1832000897 * cooldown - 1 - index) * (-1987578803 * columnGap),
                        messagex, font, metrics, Connection2.bytesTotal * -1695501425 | 0xFF000000, -958743957 * pendingInputCount | 0xFF000000,
                        (byte) -83);
                index++;
            }
        } else {
            int index = 0;
            for (ElementQueue element = (ElementQueue) nodeList
                    .getFirst((byte) -52); element != null; element = (ElementQueue) nodeList.cursorNext((byte) 11)) {
                int rowY = 1 + (fontHeight + -518370845 * menuY + metrics.ascent * 678879801) + columnGap * -1987578803 * index;
                if (1 == element.size * 1023182265) {
                    ItemPainter.paintItem(mouseX, mouseY, 1815632573 * WindowX.menuX, menuY * -518370845, MapTile.cacheSize * 71114361,
                            WindowH.height * 81235759, rowY, (NetEvent) element.entries.sentinel.next, font, metrics,
                            Connection2.bytesTotal * -1695501425 | 0xFF000000, pendingInputCount * -958743957 | 0xFF000000, (byte) -63);
                } else {
                    NodePainter.drawSpecialEntry(mouseX, mouseY, 1815632573 * WindowX.menuX, -518370845 * menuY,
                            MapTile.cacheSize * 71114361, WindowH.height * 81235759, rowY, element, font, metrics,
                            -1695501425 * Connection2.bytesTotal | 0xFF000000, -958743957 * pendingInputCount | 0xFF000000, (short) -21480);
                }
                index++;
            }
            if (null != menuTarget) {
                int rowIndex = 0;
                for (NetEvent message = (NetEvent) menuTarget.entries
                        .getFirst((byte) -122); null != message; message = (NetEvent) menuTarget.entries.cursorNext((byte) -83)) {
                    int rowY2 = rowIndex * (-1987578803 * columnGap)
                            + (fontHeight + -2027854215 * SubMenuBounds.top + metrics.ascent * 678879801 + 1);
                    ItemPainter.paintItem(mouseX, mouseY, FileHandle.openCount * 1078180067, SubMenuBounds.top * -2027854215,
                            -1142460285 * SceneNode2.nextId, Priority.instanceCounter * 522876303, rowY2, message, font, metrics,
                            Connection2.bytesTotal * -1695501425 | 0xFF000000, pendingInputCount * -958743957 | 0xFF000000, (byte) -79);
                    rowIndex++;
                }
            }
        }
    }

    static String buildEntryTitle(ElementQueue node) {
        return node.name + StreamBuffer.colorTag(16777215, 1357006155) + " >";
    }

    /**
     * Width of a group row's description, inline icons included.
     */
    static int measureEntryWidth(ElementQueue node, ByteBufferReader font) {
        return font.measure(LocationObject.describe(node, -656452686), ScriptDispatcher2.iconSprites, -1214986264);
    }

    static boolean isFilterOff() {
        return DefinitionCache.checkEntry(StatTable.settings.entryId, -583265005);
    }

    /**
     * Kind number by the key tests in order: 6 while open, 0 for null, 8 for code 16, 5 otherwise.
     */
    public static int getMessageType2(NetEvent message) {
        if (disabled) {
            return 6;
        }
        if (null == message) {
            return 0;
        }
        int code = message.count * 642285985;
        if (PanelWidgets.isMenuKey(code, -1728759187)) {
            return 1;
        }
        if (TargetKeys.isTargetKey(code, -85564583)) {
            return 2;
        }
        if (SpecialKeys.isSpecialKey(code, -1778097129)) {
            return 3;
        }
        if (MessageKinds.isMessageType(code, 1584676325)) {
            return 4;
        }
        if (PrivateKeys.isPrivateKey(code, 317514465)) {
            return 7;
        }
        if (code == 16) {
            return 8;
        }
        return 5;
    }

    static boolean isFilterHidden() {
        return DefinitionCache.checkEntry(StatTable.settings.entryId, -1772227409);
    }

    /**
     * Builds " <img=n>" tags from the general archive into iconSprites, numbering from the decoded
     * Config.iconCount; vars with a decoded respawnDelay of -1 are skipped.
     */
    static String formatIconList(int[] spriteIds) {
        StringBuilder builder = new StringBuilder();
        int iconIndex = Config.iconCount * -1467489097;
        for (int i = 0; i < spriteIds.length; i++) {
            ErrorWrapper wrapper = IndexRange.entryTable.getEntry(spriteIds[i], (byte) 2);
            if (-1 != 218529993 * wrapper.respawnDelay) {
                WidgetComponent icon = (WidgetComponent) imageCache.take(wrapper.respawnDelay * 218529993);
                if (icon == null) {
                    StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 218529993 * wrapper.respawnDelay, 0);
                    if (null != reader) {
                        icon = MapTile.graphicsContext.loadSprite(reader, true);
                        imageCache.add(icon, wrapper.respawnDelay * 218529993);
                    }
                }
                if (icon != null) {
                    ScriptDispatcher2.iconSprites[iconIndex] = icon;
                    builder.append(" <img=").append(iconIndex).append(">");
                    iconIndex++;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Title if it has text, else label if it has text, else title as it is, which may be null or
     * "". The result is "" while open or for null.
     */
    public static String getDisplayName3(NetEvent message) {
        if (disabled || null == message) {
            return "";
        }
        if (null != message.title && message.title.length() != 0) {
            return message.title;
        }
        if (null != message.label && message.label.length() > 0) {
            return message.label;
        }
        return message.title;
    }

    /**
     * Same tag building as formatIconList.
     */
    static String formatIconText(int[] spriteIds) {
        StringBuilder builder = new StringBuilder();
        int iconIndex = Config.iconCount * -1467489097;
        for (int i = 0; i < spriteIds.length; i++) {
            ErrorWrapper wrapper = IndexRange.entryTable.getEntry(spriteIds[i], (byte) 2);
            if (-1 != 218529993 * wrapper.respawnDelay) {
                WidgetComponent icon = (WidgetComponent) imageCache.take(wrapper.respawnDelay * 218529993);
                if (icon == null) {
                    StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 218529993 * wrapper.respawnDelay, 0);
                    if (null != reader) {
                        icon = MapTile.graphicsContext.loadSprite(reader, true);
                        imageCache.add(icon, wrapper.respawnDelay * 218529993);
                    }
                }
                if (icon != null) {
                    ScriptDispatcher2.iconSprites[iconIndex] = icon;
                    builder.append(" <img=").append(iconIndex).append(">");
                    iconIndex++;
                }
            }
        }
        return builder.toString();
    }

    public static NetEvent getDefaultEntry() {
        return NodeIterator2.sharedCache;
    }

    /**
     * The ground-item codes: 18 to 22, 1004 and the targeted 17.
     */
    static boolean isTradeChatType(int type) {
        return 18 == type || 19 == type || 20 == type || 21 == type || type == 22 || 1004 == type
                || type == 17;
    }

    // Packs tile coordinates, object data and flags into a single key.
    static long packInteractionKey(Loadable loadable, int tileX, int tileY) {
        // Bits: x from 0, y from 7, shape from 14, index from 20, bit 30 always, bit 63 when
        // interactType is 0, bit 22 when mode is 1, and the id in the high word.
        long shadowBit = 4194304L;
        long blockBit = Long.MIN_VALUE;
        LocDefinition def = client.definitions.getSection(721905473).get(loadable.getSize((byte) -113), (byte) -65);
        long packed = tileX | tileY << 7 | loadable.lookup(-2016159468) << 14 | loadable.getIndex((byte) -37) << 20 | 1073741824;
        if (1775580225 * def.interactType == 0) {
            packed |= blockBit;
        }
        if (1665297811 * def.mode == 1) {
            packed |= shadowBit;
        }
        return packed | (long) loadable.getSize((byte) -16) << 32;
    }

    /**
     * Same code set as isTradeChatType.
     */
    static boolean isGroupChatType(int type) {
        return 18 == type || 19 == type || 20 == type || 21 == type || type == 22 || 1004 == type
                || type == 17;
    }

    /**
     * The NPC codes: 9 to 13, 1003 and the targeted 8.
     */
    static boolean isSpecialMenuType(int type) {
        return 9 == type || 10 == type || 11 == type || 12 == type || type == 13 || 1003 == type
                || type == 8;
    }

    /**
     * Builds a move-style packet to local (localX, localY) for sides 0 and 1. It writes scene y,
     * scene x and the modifier flag, and points the camera at the local tile with smoothing off.
     */
    static OutgoingPacket createTargetedRequest(int localX, int localY, int side) {
        OutgoingPacket packet = null;
        if (side == 0) {
            packet = PacketBuilder.build(ActionType.packetTypeA, client.net.cipher, (byte) 113);
        }
        if (1 == side) {
            packet = PacketBuilder.build(ActionType.packetTypeB, client.net.cipher, (byte) 124);
        }
        InterfaceUpdater iface = client.definitions.getInterface(1483129142);
        packet.buffer.writeByte(iface.tileY * 195346945 + localY, (byte) 1);
        packet.buffer.writeInt(localX + 1782707565 * iface.tileX, -1087048696);
        packet.buffer.writeBoolean(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -121);
        SceneRenderer.cameraX = localX * 540018819;
        SceneRenderer.cameraY = -1453681537 * localY;
        SceneRenderer.cameraSmoothing = false;
        LruIntCache.triggerEvent(1925870622);
        return packet;
    }

    /**
     * The player option codes 44 to 53 plus 15, the targeted player entry, matching the player
     * branches of dispatchAction.
     */
    static boolean isDialogueType(int type) {
        return type == 44 || type == 45 || type == 46 || 47 == type || 48 == type || 49 == type
                || type == 50 || type == 51 || 52 == type || type == 53 || 15 == type;
    }

    /**
     * The loc codes: 3 to 6, 1001, 1002 and the targeted 2.
     */
    static boolean isOptionType(int type) {
        return 3 == type || type == 4 || 5 == type || type == 6 || 1001 == type || type == 1002
                || 2 == type;
    }

    static boolean isSecondaryOptionType(int type) {
        return 3 == type || type == 4 || 5 == type || type == 6 || 1001 == type || type == 1002
                || 2 == type;
    }

    /**
     * Adds an NPC's entries, up to 404 entries in all. An NPC with transforms uses its resolved
     * override and that name, and adds nothing if the override is null or hidden from the menu.
     */
    static void addPlayerMenuEntries2(Npc npc, boolean strictMode) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        EntityConfig config = npc.definition;
        String entityName = npc.name;
        if (null != config.transforms) {
            config = config.resolveOverride(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 750419422);
            if (null == config) {
                return;
            }
            entityName = config.name;
        }
        if (!config.visibleInMenu) {
            return;
        }
        // A nonzero decoded seqId is shown as a level tag coloured by its difference from the
        // local player's combat level.
        if (0 != 1649475805 * npc.seqId) {
            String label = ClientMode.active == client.currentMode
                    ? FontType.levelText.localize(Constants2.collator, -25515507)
                    : FontType.alternateLevelText.localize(Constants2.collator, -25515507);
            entityName = entityName + CharMapper.formatLevel(npc.seqId * 1649475805, Globals.localPlayer.combatLevel * 1229925087, (byte) 112)
                    + StringConstants.openTag + label + npc.seqId * 1649475805 + StringConstants.closeTag;
        }
        // Targeted-use entry (code 8) in debug mode, needing bit 2 and the param rule: absent
        // param, or a value unlike its default.
        if (client.debugMode && !strictMode) {
            EntryMeta entry = -1 != -1439079481 * ConfigEntry.selectedParam
                    ? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -395261387)
                    : null;
            if (0 != (TaskLoop.pendingCount * 1155936825 & 2) && (null == entry
                    || config.getConfigValue(ConfigEntry.selectedParam * -1439079481, entry.value * -994175043,
                    -1490307617) != entry.value * -994175043)) {
                ColorTables.addMessage(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.nameSeparator + " "
                                + StreamBuffer.colorTag(16776960, 1357006155) + entityName,
                        MessageLog.targetCursor * -891488925, 8, -1, 2141871685 * npc.index, 0, 0, true,
                        false, npc.index * 2141871685, false, -293103169);
            }
        }
        if (!strictMode) {
            String[] options = config.options;
            // With filterEnabled, the option list is replaced by filterNames' result, which may be
            // null.
            if (client.filterEnabled) {
                options = ConstantsHolder.filterNames(options, -2059495758);
            }
            if (options != null) {
                for (int i = options.length - 1; i >= 0; i--) {
                    if (null != options[i] && (0 == config.optionMode || !options[i].equalsIgnoreCase(FontType.combatOptionText
                            .localize(Constants2.collator,
                                    -25515507)) && !options[i].equalsIgnoreCase(FontType.secondaryCombatText.localize(Constants2.collator, -25515507)))) {
                        int menuType = 0;
                        int color = client.defaultCursor * 1563391175;
                        if (i == 0) {
                            menuType = 9;
                        }
                        if (1 == i) {
                            menuType = 10;
                        }
                        if (2 == i) {
                            menuType = 11;
                        }
                        if (i == 3) {
                            menuType = 12;
                        }
                        if (i == 4) {
                            menuType = 13;
                        }
                        if (i == 5) {
                            menuType = 1003;
                        }
                        int priorityOverride = config.getOptionPriority(i, -869493507);
                        if (-1 != priorityOverride) {
                            color = priorityOverride;
                        }
                        ColorTables.addMessage(options[i], StreamBuffer.colorTag(16776960, 1357006155) + entityName,
                                options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                        ? 1378976843 * config.combatColor : color,
                                menuType, -1, npc.index * 2141871685, 0, 0, true, false, npc.index * 2141871685,
                                false, -1117322881);
                    }
                }
                // Mode 1 re-adds the two combat options that the first loop skipped, in forward
                // order, with 2000 added to their code when the NPC's level is higher.
                if (config.optionMode == 1) {
                    for (int i = 0; i < options.length; i++) {
                        if (options[i] != null && (options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                || options[i].equalsIgnoreCase(FontType.secondaryCombatText.localize(Constants2.collator, -25515507)))) {
                            int bonus = 0;
                            if (1649475805 * npc.seqId > 1229925087 * Globals.localPlayer.combatLevel) {
                                bonus = 2000;
                            }
                            short typeCode = 0;
                            int color = 1563391175 * client.defaultCursor;
                            if (0 == i) {
                                typeCode = 9;
                            }
                            if (1 == i) {
                                typeCode = 10;
                            }
                            if (i == 2) {
                                typeCode = 11;
                            }
                            if (3 == i) {
                                typeCode = 12;
                            }
                            if (i == 4) {
                                typeCode = 13;
                            }
                            if (i == 5) {
                                typeCode = 1003;
                            }
                            // Only slots 0 to 5 carry a code, so a combat option in a higher slot
                            // keeps code 0 and no offset.
                            if (0 != typeCode) {
                                typeCode += bonus;
                            }
                            int priorityOverride = config.getOptionPriority(i, -822579705);
                            if (-1 != priorityOverride) {
                                color = priorityOverride;
                            }
                            ColorTables.addMessage(options[i], StreamBuffer.colorTag(16776960, 1357006155) + entityName,
                                    options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                            ? 1378976843 * config.combatColor : color,
                                    typeCode, -1, npc.index * 2141871685, 0, 0, true, false,
                                    2141871685 * npc.index, false, 862897602);
                        }
                    }
                }
            }
        }
    }

    static void addPlayerMenuEntries(Npc player, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        // Resolves transforms first; a null result or an NPC hidden from the menu adds nothing.
        EntityConfig playerKey = player.definition;
        String playerName = player.name;
        if (null != playerKey.transforms) {
            playerKey = playerKey
                    .transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 249418912);
            if (null == playerKey) {
                return;
            }
            playerName = playerKey.name;
        }
        if (!playerKey.visibleInMenu) {
            return;
        }
        // A nonzero decoded seqId appends a level tag: seqId 45 against a local level of 40 shows
        // as 45, coloured by that gap of 5.
        if (0 != 1649475805 * player.seqId) {
            String levelDiff;
            if (Bits.levelLabelMode == client.attackOptionMode) {
                levelDiff = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelDiff = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            playerName += CharMapper.levelColorTag(player.seqId * 1649475805,
                    Globals.localPlayer.combatLevel * 1229925087, (byte) 104) + StringConstants.levelOpen + levelDiff
                    + player.seqId * 1649475805 + StringConstants.levelClose;
        }
        // Targeted-use entry (code 8) while a spell is selected and ctrl is up, gated by bit 2 and
        // the param rule.
        if (client.spellSelected && !isCtrlDown) {
            EntryMeta paramInfo = -1 != -1439079481 * ConfigEntry.selectedParam ? EntryRegistry.resourceCache
                    .getDefinition(ConfigEntry.selectedParam * -1439079481, -1257439091) : null;
            if (0 != (TaskLoop.pendingCount * 1155936825 & 2)
                    && (null == paramInfo || playerKey.getIntParam(
                    ConfigEntry.selectedParam * -1439079481, paramInfo.value * -994175043, -1116300036)
                    != paramInfo.value * -994175043)) {
                ColorTables.insertMenuEntry(client.selectedSpellAction,
                        client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource
                                .colorTag(16776960, 1357006155) + playerName,
                        MessageLog.targetCursor * -891488925, 8, -1,
                        2141871685 * player.index, 0, 0, true, false, player.index * 2141871685,
                        false, 614067429);
            }
        }
        if (!isCtrlDown) {
            String[] actions = playerKey.options;
            // With the action filter on, the list is replaced by filterActions' result, which may
            // be null.
            if (client.actionFilterEnabled) {
                actions = ConstantsHolder.filterActions(actions, -846639151);
            }
            if (actions != null) {
                for (int n = actions.length - 1; n >= 0; --n) {
                    // When optionMode is nonzero, the primary and secondary combat actions
                    // are skipped here and added by the second loop below. With a mode other than
                    // 0 and 1, they are not added at all.
                    if (null != actions[n] &&
                            (0 == playerKey.optionMode || !actions[n].equalsIgnoreCase(
                                    FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                            && !actions[n].equalsIgnoreCase(
                                    FontType.secondaryCombatAction.get(Constants2.collator, -25515507))
                    )) {
                        int actCat = 0;
                        int dispColor = client.defaultCursor * 1563391175;
                        if (n == 0) {
                            actCat = 9;
                        }
                        if (1 == n) {
                            actCat = 10;
                        }
                        if (2 == n) {
                            actCat = 11;
                        }
                        if (n == 3) {
                            actCat = 12;
                        }
                        if (n == 4) {
                            actCat = 13;
                        }
                        if (n == 5) {
                            actCat = 1003;
                        }
                        // A display value of -1 means the default colour is kept. The primary
                        // combat action always uses combatColor instead.
                        int dispType = playerKey.getOptionPriority(n, -678056423);
                        if (-1 != dispType) {
                            dispColor = dispType;
                        }
                        ColorTables.insertMenuEntry(actions[n],
                                StreamBuffer.colorTag(16776960, 1357006155) + playerName,
                                actions[n].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        ? 1378976843 * playerKey.combatColor
                                        : dispColor, actCat, -1, player.index * 2141871685, 0, 0,
                                true, false, player.index * 2141871685, false, 1091712746);
                    }
                }
                if (playerKey.optionMode == 1) {
                    for (int n = 0; n < actions.length; ++n) {
                        if (actions[n] != null && (
                                actions[n].equalsIgnoreCase(
                                        FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        || actions[n].equalsIgnoreCase(
                                        FontType.secondaryCombatAction.get(Constants2.collator, -25515507)))) {
                            // Entries against stronger targets are pushed down the menu
                            int isPlayer = 0;
                            if (1649475805 * player.seqId > 1229925087 * Globals.localPlayer.combatLevel) {
                                isPlayer = 2000;
                            }
                            short actCat = 0;
                            int dispColor = 1563391175 * client.defaultCursor;
                            if (0 == n) {
                                actCat = 9;
                            }
                            if (1 == n) {
                                actCat = 10;
                            }
                            if (n == 2) {
                                actCat = 11;
                            }
                            if (3 == n) {
                                actCat = 12;
                            }
                            if (n == 4) {
                                actCat = 13;
                            }
                            if (n == 5) {
                                actCat = 1003;
                            }
                            if (0 != actCat) {
                                actCat += isPlayer;
                            }

                            int dispType = playerKey.getOptionPriority(n, -2121244936);
                            if (-1 != dispType) {
                                dispColor = dispType;
                            }
                            ColorTables.insertMenuEntry(actions[n],
                                    StreamBuffer.colorTag(16776960, 1357006155) + playerName,
                                    actions[n].equalsIgnoreCase(
                                            FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                            ? 1378976843 * playerKey.combatColor
                                            : dispColor, actCat, -1, player.index * 2141871685, 0,
                                    0, true, false, 2141871685 * player.index, false, -604537301);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same entries as addPlayerMenuEntries, differing only in the trailing int arguments.
     */
    static void addPlayerMenuActions(Npc player, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        EntityConfig playerKey = player.definition;
        String playerName = player.name;
        if (null != playerKey.transforms) {
            playerKey = playerKey
                    .transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 509575996);
            if (null == playerKey) {
                return;
            }
            playerName = playerKey.name;
        }
        if (!playerKey.visibleInMenu) {
            return;
        }
        if (0 != 1649475805 * player.seqId) {
            String levelDiff;
            if (Bits.levelLabelMode == client.attackOptionMode) {
                levelDiff = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelDiff = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            playerName += CharMapper.levelColorTag(player.seqId * 1649475805,
                    Globals.localPlayer.combatLevel * 1229925087, (byte) 59) + StringConstants.levelOpen + levelDiff
                    + player.seqId * 1649475805 + StringConstants.levelClose;
        }
        if (client.spellSelected && !isCtrlDown) {
            EntryMeta paramInfo = -1 != -1439079481 * ConfigEntry.selectedParam ? EntryRegistry.resourceCache
                    .getDefinition(ConfigEntry.selectedParam * -1439079481, -652386980) : null;
            if (0 != (TaskLoop.pendingCount * 1155936825 & 2)
                    && (null == paramInfo || playerKey.getIntParam(
                    ConfigEntry.selectedParam * -1439079481, paramInfo.value * -994175043, 1596539081)
                    != paramInfo.value * -994175043)) {
                ColorTables.insertMenuEntry(client.selectedSpellAction,
                        client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource
                                .colorTag(16776960, 1357006155) + playerName,
                        MessageLog.targetCursor * -891488925, 8, -1,
                        2141871685 * player.index, 0, 0, true, false, player.index * 2141871685,
                        false, -35349457);
            }
        }
        if (!isCtrlDown) {
            String[] actions = playerKey.options;
            if (client.actionFilterEnabled) {
                actions = ConstantsHolder.filterActions(actions, -723773698);
            }
            if (actions != null) {
                // Runs from the last action down to index 0, so index 0 is inserted last. With a
                // nonzero optionMode, the combat actions are left to the loop below.
                for (int n = actions.length - 1; n >= 0; --n) {
                    if (null != actions[n] &&
                            (0 == playerKey.optionMode || !actions[n].equalsIgnoreCase(
                                    FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                            && !actions[n].equalsIgnoreCase(
                                    FontType.secondaryCombatAction.get(Constants2.collator, -25515507))
                    )) {
                        int actCat = 0;
                        int dispColor = client.defaultCursor * 1563391175;
                        if (n == 0) {
                            actCat = 9;
                        }
                        if (1 == n) {
                            actCat = 10;
                        }
                        if (2 == n) {
                            actCat = 11;
                        }
                        if (n == 3) {
                            actCat = 12;
                        }
                        if (n == 4) {
                            actCat = 13;
                        }
                        if (n == 5) {
                            actCat = 1003;
                        }
                        int dispType = playerKey.getOptionPriority(n, -288247084);
                        if (-1 != dispType) {
                            dispColor = dispType;
                        }
                        ColorTables.insertMenuEntry(actions[n],
                                StreamBuffer.colorTag(16776960, 1357006155) + playerName,
                                actions[n].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        ? 1378976843 * playerKey.combatColor
                                        : dispColor, actCat, -1, player.index * 2141871685, 0, 0,
                                true, false, player.index * 2141871685, false, 998739979);
                    }
                }
                if (playerKey.optionMode == 1) {
                    for (int n = 0; n < actions.length; ++n) {
                        if (actions[n] != null && (
                                actions[n].equalsIgnoreCase(
                                        FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        || actions[n].equalsIgnoreCase(
                                        FontType.secondaryCombatAction.get(Constants2.collator, -25515507)))) {
                            // Entries against stronger targets are pushed down the menu
                            int isPlayer = 0;
                            if (1649475805 * player.seqId > 1229925087 * Globals.localPlayer.combatLevel) {
                                isPlayer = 2000;
                            }
                            short actCat = 0;
                            int dispColor = 1563391175 * client.defaultCursor;
                            if (0 == n) {
                                actCat = 9;
                            }
                            if (1 == n) {
                                actCat = 10;
                            }
                            if (n == 2) {
                                actCat = 11;
                            }
                            if (3 == n) {
                                actCat = 12;
                            }
                            if (n == 4) {
                                actCat = 13;
                            }
                            if (n == 5) {
                                actCat = 1003;
                            }
                            if (0 != actCat) {
                                actCat += isPlayer;
                            }

                            int dispType = playerKey.getOptionPriority(n, -513959693);
                            if (-1 != dispType) {
                                dispColor = dispType;
                            }
                            ColorTables.insertMenuEntry(actions[n],
                                    StreamBuffer.colorTag(16776960, 1357006155) + playerName,
                                    actions[n].equalsIgnoreCase(
                                            FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                            ? 1378976843 * playerKey.combatColor
                                            : dispColor, actCat, -1, player.index * 2141871685, 0,
                                    0, true, false, 2141871685 * player.index, false, 331306113);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a player's entries through insertMenuEntry, up to 404 entries in all. For the local
     * player only the targeted self entry (code 16, bit 16) is added.
     */
    static void buildActorMenu(PlayerEntity target, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        if (Globals.localPlayer == target) {
            if (client.spellSelected && (TaskLoop.pendingCount * 1155936825 & 16) != 0) {
                ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(16777215, 1357006155) + FontType.selfLabel.get(Constants2.collator, -25515507), MessageLog.targetCursor * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * target.index, false, -34155912);
            }

            return;
        }

        String displayName;
        // skillTotal 0 shows the combat level, with "+n" when below the maximum: 60 of 65 shows
        // 60+5. -1 shows the bare name, and any other value shows the skill total.
        if (target.skillTotal * 1956497167 == 0) {
            boolean inLevelRange = true;
            // The level colour applies only while the gap is within the smaller of the two decoded
            // combatRanges; outside it the name is white.
            if (-1 != Globals.localPlayer.combatRange * 938212315 && -1 != target.combatRange * 938212315) {
                int range = Globals.localPlayer.combatRange * 938212315 < 938212315 * target.combatRange ? Globals.localPlayer.combatRange * 938212315 : target.combatRange * 938212315;
                int levelGap = Globals.localPlayer.combatLevel * 1229925087 - target.combatLevel * 1229925087;
                if (levelGap < 0) {
                    levelGap = -levelGap;
                }

                if (levelGap > range) {
                    inLevelRange = false;
                }
            }

            String levelLabel;
            if (Bits.levelLabelMode == client.attackOptionMode) {
                levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            if (target.combatLevel * 1229925087 >= target.maxCombatLevel * 1913543377) {
                displayName = target.getDisplayName(true, 617277175) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)54):StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + StringConstants.levelClose;
            } else {
                displayName = target.getDisplayName(true, 1411721720) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)80):StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + "+" + (1913543377 * target.maxCombatLevel - target.combatLevel * 1229925087) + StringConstants.levelClose;
            }
        } else if (target.skillTotal * 1956497167 == -1) {
            displayName = target.getDisplayName(true, -1277441836);
        } else {
            displayName = target.getDisplayName(true, -1282912988) + StringConstants.levelOpen + FontType.skillLabel.get(Constants2.collator, -25515507) + target.skillTotal * 1956497167 + StringConstants.levelClose;
        }

        boolean isTransformed = false;
        // An NPC appearance that replacesPlayer renames the entry after the NPC and turns the name
        // yellow.
        if (-1 != -680289991 * target.appearance.transformId) {
            EntityConfig transformConfig = ProgressElement.npcDefinitions.get(target.appearance.transformId * -680289991, 678989926);
            if (transformConfig.replacesPlayer) {
                isTransformed = true;
                displayName = ProgressElement.npcDefinitions.get(-680289991 * target.appearance.transformId, 1026366393).name;
                if (0 != transformConfig.combatLevel * 2085079741) {
                    String levelLabel;
                    if (client.attackOptionMode == Bits.levelLabelMode) {
                        levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
                    } else {
                        levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
                    }

                    displayName = displayName + CharMapper.levelColorTag(2085079741 * transformConfig.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte)34) + StringConstants.levelOpen + levelLabel + transformConfig.combatLevel * 2085079741 + StringConstants.levelClose;
                }
            }
        }

        // Targeted-use entry (code 15) while a spell is selected, with ctrl up and bit 8 set.
        if (client.spellSelected && !isCtrlDown && 0 != (1155936825 * TaskLoop.pendingCount & 8)) {
            ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(16777215, 1357006155) + displayName, -891488925 * MessageLog.targetCursor, 15, -1, 2141871685 * target.index, 0, 0, true, false, target.index * 2141871685, false, -2115540333);
        }

        if (!isCtrlDown) {
            for (int i = 7; i >= 0; --i) {
                if (client.playerActions[i] != null) {
                    // Entries with an offset of 2000 are pushed down the menu
                    int priorityOffset = 0;
                    if (client.attackOptionMode == Bits.combatDependentMode && client.playerActions[i].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))) {
                        if (client.deprioritizeHigherLevels && 1229925087 * target.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
                            priorityOffset = 2000;
                        }

                        if (Globals.localPlayer.team * 430022023 != 0 && 430022023 * target.team != 0) {
                            if (430022023 * Globals.localPlayer.team == target.team * 430022023) {
                                priorityOffset = 2000;
                            } else {
                                priorityOffset = 0;
                            }
                        } else if (target.isClanMember) {
                            priorityOffset = 2000;
                        }
                    } else if (client.playerActionPriority[i]) {
                        priorityOffset = 2000;
                    }

                    String action = client.playerActions[i];
                    // Cast to short after adding the offset, so opcode 3 becomes 2003.
                    short menuType = (short) (client.playerActionTypes[i] + priorityOffset);
                    int displayColor;
                    if (client.playerActionDisplays[i] != -1) {
                        displayColor = client.playerActionDisplays[i];
                    } else {
                        displayColor = client.defaultCursor * 1563391175;
                    }

                    int nameColor = 16777215;
                    if (isTransformed) {
                        nameColor = 16776960;
                    }

                    ColorTables.insertMenuEntry(action, StreamBuffer.colorTag(nameColor, 1357006155) + displayName, displayColor, menuType, -1, target.index * 2141871685, 0, 0, true, false, 2141871685 * target.index, false, -1776373733);
                }
            }
        } else if (!isTransformed) {
            // With ctrl down, only a grey name entry without an action is added, and not for a
            // transformed player.
            ColorTables.insertMenuEntry(StreamBuffer.colorTag(13421772, 1357006155) + displayName, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * target.index, false, 1739636071);
        }

        if (!isCtrlDown && !isTransformed) {
            NetEvent entry;
            // The first walk entry (code 23) takes the player's name as its label.
            for (entry = (NetEvent) entries.first(-499111627); entry != null; entry = (NetEvent) entries.next(665355800)) {
                if (642285985 * entry.count == 23) {
                    entry.label = StreamBuffer.colorTag(16777215, 1357006155) + displayName;
                    break;
                }
            }
        }

    }

    /**
     * Builds a walk packet to local (x, y) for types 0 and 1. It writes scene y, scene x and the
     * modifier flag, then points the camera at the tile with smoothing off.
     */
    static OutgoingPacket buildSelectPacket(int x, int y, int type) {
        OutgoingPacket packet = null;
        if (type == 0) {
            packet = PacketBuilder.create(ActionType.walkPrimary, client.packetWriter.cipher, (byte)102);
        }

        if (1 == type) {
            packet = PacketBuilder.create(ActionType.walkSecondary, client.packetWriter.cipher, (byte)122);
        }

        InterfaceUpdater base = client.worldView.getBase(1483129142);
        packet.buffer.writeShortA(y + base.tileY * 195346945, (byte)1);
        packet.buffer.writeShort(x + 1782707565 * base.tileX, -1087048696);
        packet.buffer.writeByteC(ClientEvent.isModifierDown((byte)0)?1:0, (byte)-35);
        SceneRenderer.cameraX = x * 540018819;
        SceneRenderer.cameraY = -1453681537 * y;
        SceneRenderer.cameraSmoothing = false;
        LruIntCache.clearSelection(2055223024);
        return packet;
    }

    /**
     * Same entries as buildActorMenu, differing only in the trailing int arguments.
     */
    static void buildActorMenuAlt(PlayerEntity target, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        if (Globals.localPlayer == target) {
            if (client.spellSelected && (TaskLoop.pendingCount * 1155936825 & 16) != 0) {
                ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(16777215, 1357006155) + FontType.selfLabel.get(Constants2.collator, -25515507), MessageLog.targetCursor * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * target.index, false, -553870292);
            }

            return;
        }

        String displayName;
        if (target.skillTotal * 1956497167 == 0) {
            boolean inLevelRange = true;
            if (-1 != Globals.localPlayer.combatRange * 938212315 && -1 != target.combatRange * 938212315) {
                int range = Globals.localPlayer.combatRange * 938212315 < 938212315 * target.combatRange ? Globals.localPlayer.combatRange * 938212315 : target.combatRange * 938212315;
                int levelGap = Globals.localPlayer.combatLevel * 1229925087 - target.combatLevel * 1229925087;
                if (levelGap < 0) {
                    levelGap = -levelGap;
                }

                if (levelGap > range) {
                    inLevelRange = false;
                }
            }

            String levelLabel;
            if (Bits.levelLabelMode == client.attackOptionMode) {
                levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            if (target.combatLevel * 1229925087 >= target.maxCombatLevel * 1913543377) {
                displayName = target.getDisplayName(true, -2119237377) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)117):StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + StringConstants.levelClose;
            } else {
                displayName = target.getDisplayName(true, 1063181638) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)125):StreamBuffer.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + "+" + (1913543377 * target.maxCombatLevel - target.combatLevel * 1229925087) + StringConstants.levelClose;
            }
        } else if (target.skillTotal * 1956497167 == -1) {
            displayName = target.getDisplayName(true, 1595459649);
        } else {
            displayName = target.getDisplayName(true, 1122078767) + StringConstants.levelOpen + FontType.skillLabel.get(Constants2.collator, -25515507) + target.skillTotal * 1956497167 + StringConstants.levelClose;
        }

        boolean isTransformed = false;
        if (-1 != -680289991 * target.appearance.transformId) {
            EntityConfig transformConfig = ProgressElement.npcDefinitions.get(target.appearance.transformId * -680289991, 817513276);
            if (transformConfig.replacesPlayer) {
                isTransformed = true;
                displayName = ProgressElement.npcDefinitions.get(-680289991 * target.appearance.transformId, 1883090601).name;
                if (0 != transformConfig.combatLevel * 2085079741) {
                    String levelLabel;
                    if (client.attackOptionMode == Bits.levelLabelMode) {
                        levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
                    } else {
                        levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
                    }

                    displayName = displayName + CharMapper.levelColorTag(2085079741 * transformConfig.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte)63) + StringConstants.levelOpen + levelLabel + transformConfig.combatLevel * 2085079741 + StringConstants.levelClose;
                }
            }
        }

        if (client.spellSelected && !isCtrlDown && 0 != (1155936825 * TaskLoop.pendingCount & 8)) {
            ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(16777215, 1357006155) + displayName, -891488925 * MessageLog.targetCursor, 15, -1, 2141871685 * target.index, 0, 0, true, false, target.index * 2141871685, false, 1574006364);
        }

        if (!isCtrlDown) {
            for (int i = 7; i >= 0; --i) {
                if (client.playerActions[i] != null) {
                    // Entries with an offset of 2000 are pushed down the menu
                    int priorityOffset = 0;
                    if (client.attackOptionMode == Bits.combatDependentMode && client.playerActions[i].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))) {
                        if (client.deprioritizeHigherLevels && 1229925087 * target.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
                            priorityOffset = 2000;
                        }

                        if (Globals.localPlayer.team * 430022023 != 0 && 430022023 * target.team != 0) {
                            if (430022023 * Globals.localPlayer.team == target.team * 430022023) {
                                priorityOffset = 2000;
                            } else {
                                priorityOffset = 0;
                            }
                        } else if (target.isClanMember) {
                            priorityOffset = 2000;
                        }
                    } else if (client.playerActionPriority[i]) {
                        priorityOffset = 2000;
                    }

                    String action = client.playerActions[i];
                    short menuType = (short) (client.playerActionTypes[i] + priorityOffset);
                    int displayColor;
                    if (client.playerActionDisplays[i] != -1) {
                        displayColor = client.playerActionDisplays[i];
                    } else {
                        displayColor = client.defaultCursor * 1563391175;
                    }

                    int nameColor = 16777215;
                    if (isTransformed) {
                        nameColor = 16776960;
                    }

                    ColorTables.insertMenuEntry(action, StreamBuffer.colorTag(nameColor, 1357006155) + displayName, displayColor, menuType, -1, target.index * 2141871685, 0, 0, true, false, 2141871685 * target.index, false, -2022549230);
                }
            }
        } else if (!isTransformed) {
            ColorTables.insertMenuEntry(StreamBuffer.colorTag(13421772, 1357006155) + displayName, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * target.index, false, -2055135526);
        }

        if (!isCtrlDown && !isTransformed) {
            NetEvent entry;
            for (entry = (NetEvent) entries.first(331678526); entry != null; entry = (NetEvent) entries.next(739481175)) {
                if (642285985 * entry.count == 23) {
                    entry.label = StreamBuffer.colorTag(16777215, 1357006155) + displayName;
                    break;
                }
            }
        }

    }

    /**
     * Returns null when the action is disabled and opListener is null. Otherwise it returns the
     * action name if one exists at this index and is not blank after trimming. Failing that, it
     * returns "Hidden-" plus the index when hidden actions are shown, or null.
     */
    static String getWidgetOptionText(Component widget, int index) {
        return (!client.getComponentSettings(widget).isActionEnabled(index, -855345763) && null == widget.opListener) ? null:
               (null != widget.actionNames && widget.actionNames.length > index && null != widget.actionNames[index] && widget.actionNames[index].trim().length() != 0
                ? widget.actionNames[index]
                : (client.showHiddenActions ? "Hidden-" + index: null));
    }

    /**
     * With the op enabled or a listener present: the name when it is non-blank after trimming,
     * else "Hidden-" + index when showHiddenOps is on, else null. "  " at index 2 gives "Hidden-2"
     * or null.
     */
    static String getActionText(Component component, int opIndex) {
        if (client.getComponentSettings(component).isSet(opIndex, -743028621) || null != component.opListener) {
            if (null != component.actionNames && component.actionNames.length > opIndex && null != component.actionNames[opIndex] && component.actionNames[opIndex].trim().length() != 0) {
                return component.actionNames[opIndex];
            }
            return client.showHiddenOps ? "Hidden-" + opIndex : null;
        }
        return null;
    }
    /**
     * Same rule as getActionText.
     */
    static String getOptionText(Component component, int opIndex) {
        if (client.getComponentSettings(component).isSet(opIndex, -1236778649) || null != component.opListener) {
            if (null != component.actionNames && component.actionNames.length > opIndex && null != component.actionNames[opIndex] && component.actionNames[opIndex].trim().length() != 0) {
                return component.actionNames[opIndex];
            }
            return client.showHiddenOps ? "Hidden-" + opIndex : null;
        }
        return null;
    }
    static void layoutMenu(int x, int y) {
        // Without braces, the else pairs with the inner if. So both the single-entry and
        // debug-pair checks run only when sharedHook.active is false.
        if (!SlotSynchronizer.sharedHook.active)
            if (-1832000897 * Constants.cooldown == 1)
                return;
            else if (HashCache.debugEnabled && Constants.cooldown * -1832000897 == 2 && (ComponentSpec.sharedRef.name.equals(FontType.devOptionText.get(Constants2.collator, -25515507))))
                return;

        ResultProvider measurer = DataBlock.resolveCache(2049819467);
        // Width starts from the title text, then grows to the widest row.
        int itemWidth = measurer.getTextWidth(FontType.titleText.get(Constants2.collator, -25515507), 616525738);

        int menuHeight;
        if (!inMenuMode) {
            NetEvent entry = (NetEvent) entries.first(122504628);
            for (; null != entry; entry = (NetEvent) entries.next(1617143283)) {
                int itemWidth2 = ClientState.measureEntryWidth(entry, measurer, (byte) -49);
                if (itemWidth2 > itemWidth) {
                    itemWidth = itemWidth2;
                }
            }
            itemWidth += 8;
            menuHeight = 21 + Constants.cooldown * -1832000897 * (-1987578803 * columnGap);
            WindowH.height = -536209457 * (Constants.cooldown * -1832000897 * (-1987578803 * columnGap) + (compactMode ? 26 : 22));

        } else {
            int itemWidth2;
            for (ElementQueue targetNode = (ElementQueue) nodeList.getFirst((byte) -90); null != targetNode; targetNode = (ElementQueue) nodeList.cursorNext((byte) 48)) {
                if (1 == targetNode.size * 1023182265) {
                    itemWidth2 = ClientState.measureEntryWidth((NetEvent) targetNode.entries.head.next, measurer, (byte) -2);
                } else {
                    itemWidth2 = ItemKey.resolveIndex(targetNode, measurer, (byte) -8);
                }
                if (itemWidth2 > itemWidth) {
                    itemWidth = itemWidth2;
                }
            }
            itemWidth += 8;
            menuHeight = 21 + columnGap * -1987578803 * (-527688465 * entryCount);
            WindowH.height = ((compactMode ? 26 : 22) + columnGap * -1987578803 * (entryCount * -527688465)) * -536209457;
        }

        // 8 and then 10 pixels of padding, then the box is centred on x and kept on screen; the
        // top starts at y and is moved up if the box would overflow.
        itemWidth += 10;
        int left = x - (itemWidth / 2);
        if (itemWidth + left > -685449975 * Display.width) {
            left = Display.width * -685449975 - itemWidth;
        }
        if (left < 0) {
            left = 0;
        }

        int top = y;
        if (menuHeight + top > ScreenMetrics.height * 626229573) {
            top = ScreenMetrics.height * 626229573 - menuHeight;
        }
        if (top < 0) {
            top = 0;
        }

        WindowX.menuX = -1177882475 * left;
        menuY = -1564785717 * top;
        MapTile.cacheSize = itemWidth * 249228233;
        randomOffset = (int) (Math.random() * 24.0) * 1239773345;
        disabled = true;
    }
    /**
     * Third hover pass, same steps as drawHoverTargets2. It reads client.scene, gates on
     * allPlanesInteractive, and adds players through MenuEntry.buildMenuEntries.
     */
    static void drawHoverTargets(GraphicsContext context, int mouseX, int mouseY) {
        if ((mouseX < 0) || (mouseY < 0) || null == pendingTarget) {
            return;
        }
        InterfaceUpdater baseOffsets = client.scene.getBase(1483129142);
        Matrix projection = context.createMatrix();
        ObjectDefinition5.applyCameraBounds(context, (byte) -88);
        projection.copy(panelManager);
        projection.multiply(pendingTarget);
        projection.invert();

        int viewX = mouseX - anchorX * -1427583213;
        int viewY = mouseY - -1651792129 * anchorY;

        if (client.scene.getGraph(-1316926671) != null) {
            // The ground entry is built unless a target is selected and bit 0x40 is clear.
            if (!(client.targetMode && ((1155936825 * TaskLoop.pendingCount) & 0x40) == 0)) {
                int targetTileX = -1;
                int targetTileY = -1;

                // Unproject the cursor at the near and far planes and intersect that ray with the terrain
                float ndcX = ((float) viewX * 2.0F) / (1344824069 * viewWidth) - 1.0F;
                float ndcY = ((float) viewY * 2.0F) / (-413605255 * viewHeight) - 1.0F;
                projection.transform(ndcX, ndcY, -1.0F, projectedPoint);
                float nearX = projectedPoint[0] / projectedPoint[3];
                float nearY = projectedPoint[1] / projectedPoint[3];
                float nearZ = projectedPoint[2] / projectedPoint[3];
                projection.transform(ndcX, ndcY, 1.0F, projectedPoint);
                float farX = projectedPoint[0] / projectedPoint[3];
                float farY = projectedPoint[1] / projectedPoint[3];
                float farZ = projectedPoint[2] / projectedPoint[3];
                float hit = BitPacker.intersectTerrain(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -32096);
                if (hit > 0.0F) {
                    float deltaX = farX - nearX;
                    float deltaZ = farZ - nearZ;
                    int hitX = (int) (nearX + deltaX * hit);
                    int hitZ = (int) (nearZ + deltaZ * hit);
                    // 512 units per tile, offset by 256 per extra tile of the local player's size:
                    // hitX 3000 with size 2 gives 3256 >> 9 = 6.
                    targetTileX = hitX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    targetTileY = hitZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;

                    int plane = Globals.localPlayer.plane;
                    if (plane < 3 && (client.scene.getTileData((byte) -108).flags[1][hitX >> 9][hitZ >> 9] & 2) != 0) {
                        ++plane;
                    }
                }

                if (-1 != targetTileX && -1 != targetTileY) {
                    // With tiles allowed as targets, the tile-use entry is added only while the
                    // selected component still resolves; otherwise the target selection is reset.
                    if (client.targetMode && 0 != (TaskLoop.pendingCount * 1155936825 & 0x40)) {
                        if (null != InterfaceLookup.getComponent(783069049 * LoadoutSet.count, 1714577121 * client.selectedItemId, (byte) -99)) {
                            ColorTables.addMenuEntry(client.targetVerb, " " + StringConstants.separator + " ", -891488925 * MessageLog.targetCursor, 59, -1, 0L, targetTileX, targetTileY, true, false, (long) targetTileX << 32 | targetTileY, true, -1816036952);
                        } else {
                            TargetSelection.reset(-1683126747);
                        }
                    } else {
                        if (HashCache.debugEnabled) {
                            ColorTables.addMenuEntry(FontType.devOptionText.get(Constants2.collator, -25515507), "", -1, 60, -1, 0L, targetTileX, targetTileY, true, false, (long) targetTileX << 32 | targetTileY, true, 647023151);
                        }
                        ColorTables.addMenuEntry(LoadTimer.contextText, "", -975250753 * client.walkCursor, 23, -1, 0L, targetTileX, targetTileY, true, false, (long) targetTileX << 32 | targetTileY, true, 131333776);
                    }
                }
            }

            SortedList sortedList = client.scene.getGraph(534345825).renderables;

            int mouseInWorldX = mouseX;
            int mouseInWorldY = mouseY;
            for (CollisionPool entry : (List<CollisionPool>) sortedList.items) {
                if (!client.allPlanesInteractive && entry.collisionMap.plane != Globals.localPlayer.plane || !entry.isBlockedAt(context, mouseInWorldX, mouseInWorldY, 624497887)) {
                    continue;
                }

                int posX = 0;
                int posY = 0;
                int tileX;
                int tileY;
                // Scene objects carry tile coordinates. Every other renderable derives them from
                // its position on the ground (x, and its z as y) shifted right by 9.
                if (!(entry.collisionMap instanceof SceneObject)) {
                    Bounds position = entry.collisionMap.getTransform().bounds;
                    tileX = (int) position.x >> 9;
                    tileY = (int) position.y >> 9;
                } else {
                    tileX = ((SceneObject) entry.collisionMap).minX;
                    tileY = ((SceneObject) entry.collisionMap).minY;
                }

                if (entry.collisionMap instanceof PlayerEntity) {
                    PlayerEntity self = (PlayerEntity) entry.collisionMap;
                    int size = self.getSize((byte) 1);
                    Bounds selfBounds = self.getTransform().position;
                    // When centred on its tiles, also list every actor standing wholly on the tiles this one covers
                    if (0 == (size & 1) && 0 == ((int) selfBounds.x & 511)
                            && 0 == ((int) selfBounds.y & 511) || 1 == (size & 1) && ((int) selfBounds.x & 511) == 256
                            && 256 == ((int) selfBounds.y & 511)) {
                        // Lowest-tile centre of this actor: size 2 at 1024 gives 768. Other actors
                        // are reduced the same way before the containment test.
                        int spaceToLeft = (int) selfBounds.x - (self.getSize((byte) 1) - 1 << 8);
                        int spaceToBottom = (int) selfBounds.y - (self.getSize((byte) 1) - 1 << 8);

                        for (int index = 0; index < client.npcCount * 988537103; ++index) {
                            CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[index]);
                            if (null != node) {
                                Npc someNpc = (Npc) node.value;
                                if (client.menuCycle != 1818196209 * someNpc.lastMenuCycle && someNpc.isVisible) {
                                    Bounds someNpcBounds = someNpc.getTransform().position;
                                    int otherLeft = (int) someNpcBounds.x - (385169769 * someNpc.definition.size - 1 << 8);
                                    int otherBottom = (int) someNpcBounds.y - (someNpc.definition.size * 385169769 - 1 << 8);
                                    if (otherLeft >= spaceToLeft && 385169769 * someNpc.definition.size <= self.getSize((byte) 1)
                                            - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && 385169769 * someNpc.definition.size <= self
                                            .getSize((byte) 1) - (otherBottom - spaceToBottom >> 9)) {
                                        MenuOps.addNpcEntries(someNpc, entry.collisionMap.plane != Globals.localPlayer.plane, 1945763801);
                                        someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                    }
                                }
                            }
                        }

                        int activeCount = -2014134379 * EntitySyncManager.activeCount;
                        int[] updatedIds = EntitySyncManager.activeIndices;
                        for (int index = 0; index < activeCount; ++index) {
                            PlayerEntity someNpc = client.actors[updatedIds[index]];
                            if (null != someNpc && 1818196209 * someNpc.lastMenuCycle != client.menuCycle && someNpc != self && someNpc.isVisible) {
                                Bounds someNpcBounds = someNpc.getTransform().position;
                                int otherLeft = (int) someNpcBounds.x - (someNpc.getSize((byte) 1) - 1 << 8);
                                int otherBottom = (int) someNpcBounds.y - (someNpc.getSize((byte) 1) - 1 << 8);
                                if (otherLeft >= spaceToLeft && someNpc.getSize((byte) 1) <= self.getSize((byte) 1)
                                        - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.getSize((byte) 1) <= self
                                        .getSize((byte) 1) - (otherBottom - spaceToBottom >> 9)) {
                                    MenuEntry.buildMenuEntries(someNpc, Globals.localPlayer.plane != entry.collisionMap.plane, (byte) -32);
                                    someNpc.lastMenuCycle = client.menuCycle * 477657105;
                                }
                            }
                        }
                    }

                    // This player was already listed through another actor's footprint this cycle.
                    if (client.menuCycle == 1818196209 * self.lastMenuCycle) {
                        continue;
                    } else {
                        MenuEntry.buildMenuEntries(self, entry.collisionMap.plane != Globals.localPlayer.plane, (byte) 57);
                        self.lastMenuCycle = client.menuCycle * 477657105;
                    }
                }
                if (entry.collisionMap instanceof Npc) {
                    Npc npc = (Npc) entry.collisionMap;
                    if (null != npc.definition) {
                        Bounds selfBounds = npc.getTransform().position;
                        // An even-sized NPC must sit on a tile corner, and an odd-sized one on a
                        // tile centre.
                        if ((0 == (385169769 * npc.definition.size & 1)) &&
                                0 == ((int) selfBounds.x & 0x1ff)
                                && 0 == ((int) selfBounds.y & 0x1ff) || (npc.definition.size * 385169769 & 1) == 1
                                && 256 == ((int) selfBounds.x & 0x1ff) && ((int) selfBounds.y & 0x1ff) == 256) {
                            int spaceToLeft = (int) selfBounds.x - (385169769 * npc.definition.size - 1 << 8);
                            int spaceToBottom = (int) selfBounds.y - (npc.definition.size * 385169769 - 1 << 8);

                            for (int index = 0; index < client.npcCount * 988537103; ++index) {
                                CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[index]);
                                if (node != null) {
                                    Npc someNpc = (Npc) node.value;
                                    if (client.menuCycle != someNpc.lastMenuCycle * 1818196209 && npc != someNpc && someNpc.isVisible) {
                                        Bounds someNpcBounds = someNpc.getTransform().position;
                                        int otherLeft = (int) someNpcBounds.x - (385169769 * someNpc.definition.size - 1 << 8);
                                        int otherBottom = (int) someNpcBounds.y - (385169769 * someNpc.definition.size - 1 << 8);
                                        if (otherLeft >= spaceToLeft && someNpc.definition.size * 385169769 <= 385169769 * npc.definition.size
                                                - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.definition.size * 385169769 <= npc.definition.size
                                                * 385169769 - (otherBottom - spaceToBottom >> 9)) {
                                            MenuOps.addNpcEntries(someNpc, Globals.localPlayer.plane != entry.collisionMap.plane, 1354187779);
                                            someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                        }
                                    }
                                }
                            }

                            int activeCount = EntitySyncManager.activeCount * -2014134379;
                            int[] updatedIds = EntitySyncManager.activeIndices;
                            for (int index = 0; index < activeCount; ++index) {
                                PlayerEntity someNpc = client.actors[updatedIds[index]];
                                if (someNpc != null && 1818196209 * someNpc.lastMenuCycle != client.menuCycle && someNpc.isVisible) {
                                    Bounds someNpcBounds = someNpc.getTransform().position;
                                    int otherLeft = (int) someNpcBounds.x - (someNpc.getSize((byte) 1) - 1 << 8);
                                    int otherBottom = (int) someNpcBounds.y - (someNpc.getSize((byte) 1) - 1 << 8);
                                    if (otherLeft >= spaceToLeft && someNpc.getSize((byte) 1) <= 385169769 * npc.definition.size
                                            - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.getSize((byte) 1) <= npc.definition.size
                                            * 385169769 - (otherBottom - spaceToBottom >> 9)) {
                                        MenuEntry.buildMenuEntries(someNpc, entry.collisionMap.plane != Globals.localPlayer.plane, (byte) -93);
                                        someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                    }
                                }
                            }
                        }

                        if (client.menuCycle == npc.lastMenuCycle * 1818196209) {
                            continue;
                        }

                        MenuOps.addNpcEntries(npc, Globals.localPlayer.plane != entry.collisionMap.plane, 1592994562);
                        npc.lastMenuCycle = 477657105 * client.menuCycle;
                    }
                }

                if (entry.collisionMap instanceof GroundItemPile) {
                    int regionX = 1782707565 * baseOffsets.tileX + tileX;
                    int regionY = 195346945 * baseOffsets.tileY + tileY;
                    int regionKey = entry.collisionMap.plane << 28 | regionY << 14 | regionX;           // 1-2 bits for plane, 14 for Y, 14 for X
                    PanelWidgets pile = (PanelWidgets) client.groundItems.findNode(regionKey);
                    if (pile != null) {
                        int itemIndex = 0;
                        IndexedValue item = (IndexedValue) pile.cache.first(-616461990);
                        while (null != item) {
                            ComponentDef def = DefinitionCache.itemDefinitions.get(-1933387767 * item.index, -338477587);
                            int nameColor;
                            if (def.hasAmbientSound) {
                                nameColor = def.mapIconIndex * -1290701207;
                            } else if (def.hasPriority) {
                                nameColor = StatTable.current.highlightColor * 1913959113;
                            } else {
                                nameColor = StatTable.current.defaultColor * 1043106723;
                            }

                            if (client.targetMode && Globals.localPlayer.plane == entry.collisionMap.plane) {
                                // Targeted item entry (code 17) under bit 1 when the item's value
                                // for the selected param is not its default.
                                EntryMeta selectedCursor = -1439079481 * ConfigEntry.selectedParam != -1 ? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -77110880) : null;
                                if (0 != (1155936825 * TaskLoop.pendingCount & 0x1)) {
                                    if (null == selectedCursor || def.getParam(ConfigEntry.selectedParam * -1439079481, selectedCursor.value * -994175043, (byte) 12) != -994175043 * selectedCursor.value) {
                                        ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(nameColor, 1357006155) + def.displayName, MessageLog.targetCursor * -891488925, 17, -1, -1933387767 * item.index, tileX, tileY, true, false, itemIndex, false, 1015116584);
                                    }
                                }
                            }

                            if (Globals.localPlayer.plane == entry.collisionMap.plane) {
                                String[] actions = def.actions;
                                // Slots 0 to 5 get codes 18 to 22 and 1004. The variable named
                                // color holds that code, and cursor holds the display cursor.
                                for (int actionIndex = actions.length - 1; actionIndex >= 0; --actionIndex) {
                                    if (null != actions[actionIndex]) {
                                        int color = 0;
                                        int cursor = 1563391175 * client.defaultCursor;
                                        if (0 == actionIndex) {
                                            color = 18;
                                        }

                                        if (actionIndex == 1) {
                                            color = 19;
                                        }

                                        if (2 == actionIndex) {
                                            color = 20;
                                        }

                                        if (actionIndex == 3) {
                                            color = 21;
                                        }

                                        if (4 == actionIndex) {
                                            color = 22;
                                        }

                                        if (5 == actionIndex) {
                                            color = 1004;
                                        }

                                        int overrideOffset = def.getActionCursor(actionIndex, -1457250363);
                                        if (overrideOffset != -1) {
                                            cursor = overrideOffset;
                                        }

                                        ColorTables.addMenuEntry(actions[actionIndex], StreamBuffer.colorTag(nameColor, 1357006155) + def.displayName, cursor, color, -1, item.index * -1933387767, tileX, tileY, true, false, itemIndex, false, 38084016);
                                    }
                                }
                            }

                            item = (IndexedValue) pile.cache.next(1430063680);
                            ++itemIndex;
                        }
                    }
                }

                if (entry.collisionMap instanceof Loadable) {
                    Loadable loadable = (Loadable) entry.collisionMap;
                    // The loc definition comes from getId, and variants are resolved through
                    // transformIds; a null variant skips it.
                    LocDefinition def = client.scene.getLocLoader(721905473).get(loadable.getId((byte) 1), (byte) -19);
                    if (def.transformIds != null) {
                        def = def.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -470409563);
                    }

                    if (null == def) {
                        continue;
                    }

                    if (client.targetMode && Globals.localPlayer.plane == entry.collisionMap.plane) {
                        EntryMeta selectedCursor = -1 != ConfigEntry.selectedParam * -1439079481 ? EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -1876231541) : null;
                        if (0 != (TaskLoop.pendingCount * 1155936825 & 0x4) && (null == selectedCursor || def.getParam(-1439079481 * ConfigEntry.selectedParam, selectedCursor.value * -994175043, 566632814) != -994175043 * selectedCursor.value)) {
                            ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.separator + " " + StreamBuffer.colorTag(65535, 1357006155) + def.name, MessageLog.targetCursor * -891488925, 2, -1, Position.packTag(loadable, tileX, tileY, -16777216), tileX, tileY, true, false, loadable.hashCode(), false, -65881836);
                        }
                    }

                    if (Globals.localPlayer.plane == entry.collisionMap.plane) {
                        String[] actions = def.options;
                        if (actions != null) {
                            for (int actionIndex = actions.length - 1; actionIndex >= 0; --actionIndex) {
                                if (actions[actionIndex] != null) {
                                    int opcode = 0;
                                    int cursor = 1563391175 * client.defaultCursor;
                                    if (0 == actionIndex) {
                                        opcode = 3;
                                    }

                                    if (1 == actionIndex) {
                                        opcode = 4;
                                    }

                                    if (actionIndex == 2) {
                                        opcode = 5;
                                    }

                                    if (3 == actionIndex) {
                                        opcode = 6;
                                    }

                                    if (actionIndex == 4) {
                                        opcode = 1001;
                                    }

                                    if (5 == actionIndex) {
                                        opcode = 1002;
                                    }

                                    int overrideOffset = def.getCursor(actionIndex, -566962552);
                                    if (-1 != overrideOffset) {
                                        cursor = overrideOffset;
                                    }

                                    ColorTables.addMenuEntry(actions[actionIndex], StreamBuffer.colorTag(65535, 1357006155) + def.name, cursor, opcode, -1, Position.packTag(loadable, tileX, tileY, -16777216), tileX, tileY, true, false, loadable.hashCode(), false, -1121049143);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

	// Runs the chosen menu action: builds and sends the packet that matches its action code.
	static void dispatchAction(NetEvent event, int x, int y) {
		// A null event or the list's sentinel does nothing at all, including the cleanup
		// steps at the end.
		if (null != event && event != entries.sentinel) {
			// tag and height are the local tile x and y for scene actions; timeInt is the low 32
			// bits of the decoded key, and timeLong is the full key.
			int tag = event.tag * -1466327625;
			int height = event.height * 551461245;
			int code = event.count * 642285985;
			int timeInt = (int) (308859166507067737L * event.timeValue);
			long timeLong = event.timeValue * 308859166507067737L;
			// Codes from 2000 up are the same actions shifted by 2000
			if (code >= 2000) {
				code -= 2000;
			}
			// The base tile converts local tiles to scene coordinates for every packet below.
			InterfaceUpdater npcType = client.regionInfo.getBase(1483129142);
			// Codes 1008 to 1012 go to ConfigStore and then fall through; no branch below handles
			// them.
			if (code == 1008 || code == 1009 || 1010 == code
					|| 1011 == code || code == 1012) {
				ConfigStore.handleAction(code, timeInt, tag, -1560098453);
			}

			PacketType action1 = null;
			if (code == 3) {
				action1 = PacketType.ACTION_3;
			} else if (code == 4) {
				action1 = PacketType.ACTION_4;
			} else if (5 == code) {
				action1 = PacketType.ACTION_5;
			} else if (code == 6) {
				action1 = PacketType.ACTION_6;
			} else if (code == 1001) {
				action1 = PacketType.ACTION_1001;
			} else if (code == 1002) {
				action1 = PacketType.ACTION_1002;
			}

			// Loc options send the loc id from the key's high 32 bits with the sign bit cleared,
			// scene y, the modifier flag and scene x. Each sending branch records the click
			// position and type before sending.
			if (action1 != null) {
				client.clickX = 443624699 * x;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder
						.create(action1, client.connection.cipher, (byte) 98);
				packet.buffer.writeIntLE((int) (timeLong >>> 32) & 0x7fffffff, 65535);
				packet.buffer.writeShortAdd(npcType.tileY * 195346945 + height, (byte) 1);
				packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -144683341);
				packet.buffer.writeShortAdd(1782707565 * npcType.tileX + tag, (byte) 1);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -620847029);
			}
			// Component select: enters targeting on that component and stores its name, with
			// "Null" when there is none. It returns early, so the cleanup steps at the end are
			// skipped.
			if (code == 25) {
				Component component = Component.getChild(height, tag);
				if (null != component) {
					TargetMode.cancel(-1290291377);
					ComponentEvents info = client.getComponentSettings(component);
					ArraySorter2.beginTargeting(component, info.getOpMask((byte) -29),
							-1548104869 * info.secondary, -1888722514);
					client.selectedName = ScriptConstants.getSelectedName(component, -307369753);
					if (client.selectedName == null) {
						client.selectedName = "Null";
					}
					client.selectedText = component.label
							+ StreamBuffer.colorTag(16777215, 1357006155);
				}
				return;
			}
			PacketType action2 = null;
			if (44 == code) {
				action2 = PacketType.ACTION_44;
			} else if (code == 45) {
				action2 = PacketType.ACTION_45;
			} else if (code == 46) {
				action2 = PacketType.ACTION_46;
			} else if (code == 47) {
				action2 = PacketType.ACTION_47;
			} else if (code == 48) {
				action2 = PacketType.ACTION_48;
			} else if (code == 49) {
				action2 = PacketType.ACTION_49;
			} else if (50 == code) {
				action2 = PacketType.ACTION_50;
			} else if (code == 51) {
				action2 = PacketType.ACTION_51;
			} else if (code == 52) {
				action2 = PacketType.ACTION_52;
			} else if (code == 53) {
				action2 = PacketType.ACTION_53;
			}

			if (null != action2) {
				// Player options look up the player by key in npc2List; a missing player sends
				// nothing.
				PlayerEntity npc2 = client.npc2List[timeInt];
				if (npc2 != null) {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder
							.create(action2, client.connection.cipher, (byte) 112);
					packet.buffer.writeShortAdd(timeInt, (byte) 1);
					packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, 177561028);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(npc2.pathX[0], npc2.pathY[0], -192451450);
				}
			}
			PacketType action3 = null;
			if (code == 9) {
				action3 = PacketType.ACTION_9;
			} else if (10 == code) {
				action3 = PacketType.ACTION_10;
			} else if (11 == code) {
				action3 = PacketType.ACTION_11;
			} else if (code == 12) {
				action3 = PacketType.ACTION_12;
			} else if (code == 13) {
				action3 = PacketType.ACTION_13;
			} else if (code == 1003) {
				action3 = PacketType.ACTION_1003;
			}
			// NPC options look up the NPC by key in npcTable; a missing NPC sends nothing.
			if (action3 != null) {
				CacheNode cacheNode = (CacheNode) client.npcTable
						.findNode(timeInt);
				if (null != cacheNode) {
					Npc npc = (Npc) cacheNode.value;
					client.clickX = 443624699 * x;
					client.clickY = -301363015 * y;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder
							.create(action3, client.connection.cipher, (byte) 126);
					packet.buffer.writeShort(timeInt, -1087048696);
					packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, 772741616);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(npc.pathX[0], npc.pathY[0], -255249704);
				}
			}
			// NPC use: sends the NPC, the selected slot, the component and the item ids.
			if (code == 8) {
				CacheNode cacheNode = (CacheNode) client.npcTable
						.findNode(timeInt);
				if (cacheNode != null) {
					Npc npc = (Npc) cacheNode.value;
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_8,
							client.connection.cipher, (byte) 59);
					packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -95);
					packet.buffer.writeShortLE(timeInt, -638249911);
					packet.buffer.writeShortLE(client.selectedSlot * -221281681, -638249911);
					packet.buffer.writeIntLE(783069049 * SelectionState.selectedComponent, 65535);
					packet.buffer.writeShortLEAdd(1714577121 * client.selectedItemId, -2126905459);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(npc.pathX[0], npc.pathY[0], -1199506601);
				}
			}
			// Loc use: sends the selected slot, the component, scene x, the loc id, scene y, the
			// item and the modifier flag.
			if (code == 2) {
				client.clickX = x * 443624699;
				client.clickY = -301363015 * y;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_2,
						client.connection.cipher, (byte) 95);
				packet.buffer.writeShort(-221281681 * client.selectedSlot, -1087048696);
				packet.buffer.writeIntMiddle(783069049 * SelectionState.selectedComponent, -247901189);
				packet.buffer.writeShortLE(tag + npcType.tileX * 1782707565, -638249911);
				packet.buffer.writeInt((int) (timeLong >>> 32) & 0x7fffffff, 1120251162);
				packet.buffer.writeShortAdd(height + 195346945 * npcType.tileY, (byte) 1);
				packet.buffer.writeShortAdd(client.selectedItemId * 1714577121, (byte) 1);
				packet.buffer.writeByteNeg(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -1078502689);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -1088444978);
			}
			if (58 == code) {
				Component component = Component.getChild(height, tag);
				if (component != null) {
					KindType.sendEntityUpdate(component, -36046623);
				}
			}
			// Ground-item options send the modifier flag, the item id from the key, scene y and
			// scene x.
			PacketType action4 = null;
			if (18 == code) {
				action4 = PacketType.ACTION_18;
			} else if (19 == code) {
				action4 = PacketType.ACTION_19;
			} else if (20 == code) {
				action4 = PacketType.ACTION_20;
			} else if (code == 21) {
				action4 = PacketType.ACTION_21;
			} else if (22 == code) {
				action4 = PacketType.ACTION_22;
			} else if (code == 1004) {
				action4 = PacketType.ACTION_1004;
			}
			if (null != action4) {
				client.clickX = x * 443624699;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder
						.create(action4, client.connection.cipher, (byte) 80);
				packet.buffer.writeByteNeg(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -1465994716);
				packet.buffer.writeShortLEAdd(timeInt, -2099410373);
				packet.buffer.writeShortLE(height + npcType.tileY * 195346945, -638249911);
				packet.buffer.writeShortLEAdd(npcType.tileX * 1782707565 + tag, -2116618953);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -479944060);
			}
			// Code 60: when the decoded staffLevel is above 0 and GcMonitor is active, the local
			// player is moved directly; otherwise a tile packet is sent.
			if (60 == code) {
				if (1612811801 * client.staffLevel > 0
						&& GcMonitor.isActive((byte) -102)) {
					Pathfinder.walkTo(
							Globals.localPlayer.index,
							tag + 1782707565 * npcType.tileX, npcType.tileY
									* 195346945 + height, 1090118276);
				} else {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = -1283576047;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_60,
							client.connection.cipher, (byte) 72);
					packet.buffer.writeShortLE(height + 195346945 * npcType.tileY, -638249911);
					packet.buffer.writeShortAdd(npcType.tileX * 1782707565 + tag, (byte) 1);
					client.connection.send(packet, -1903733573);
				}
			}
			// Code 30 only acts when no component is already pressed; it records the pressed
			// component and marks it for redraw.
			if (code == 30 && client.pressedComponent == null) {
				EntityMover.setHover(height, tag, 203801215);
				client.pressedComponent = Component.getChild(height, tag);
				if (null != client.pressedComponent) {
					NetworkWriter.invalidate(client.pressedComponent, -2136656922);
				}
			}
			// Walk: a key of 1 appends extra camera and position data to the move packet, while
			// other keys record the click position instead.
			if (23 == code) {
				if (1612811801 * client.staffLevel > 0
						&& GcMonitor.isActive((byte) -40)) {
					Pathfinder.walkTo(
							Globals.localPlayer.index,
							tag + npcType.tileX * 1782707565, height
									+ 195346945 * npcType.tileY, 1090118276);
				} else {
					OutgoingPacket packet = ToneSynth.buildMove(tag, height,
							timeInt, -523105382);
					if (timeInt == 1) {
						packet.buffer.writeByte(-1, 1899244618);
						packet.buffer.writeByte(-1, -140228455);
						packet.buffer.writeShort(client.clickTime, -1087048696);
						packet.buffer.writeByte(57, 1616121501);
						packet.buffer.writeByte(648025595 * client.cameraYawOffset, 1372315050);
						packet.buffer.writeByte(1104569181 * client.minimapZoom, 109460798);
						packet.buffer.writeByte(89, 1669859399);
						Bounds bounds = Globals.localPlayer.getTransform().bounds;
						packet.buffer.writeShort((int) bounds.x, -1087048696);
						packet.buffer.writeShort((int) bounds.y, -1087048696);
						packet.buffer.writeByte(63, -34003752);
					} else {
						client.clickX = x * 443624699;
						client.clickY = y * -301363015;
						client.clickType = -1283576047;
						client.clickCycle = 0;
					}
					client.connection.send(packet, -1903733573);
					Header.onActionSent(tag, height, 167643361);
				}
			}
			if (17 == code) {
				client.clickX = x * 443624699;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_17,
						client.connection.cipher, (byte) 89);
				packet.buffer.writeShort(tag + npcType.tileX * 1782707565, -1087048696);
				packet.buffer.writeInt(SelectionState.selectedComponent * 783069049, 88716555);
				packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
				packet.buffer.writeShortLE(height + 195346945 * npcType.tileY, -638249911);
				packet.buffer.writeShortAdd(timeInt, (byte) 1);
				packet.buffer.writeShortLE(client.selectedItemId * 1714577121, -638249911);
				packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -1708351773);
			}
			if (code == 59) {
				client.clickX = x * 443624699;
				client.clickY = -301363015 * y;
				client.clickType = -1283576047;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_59,
						client.connection.cipher, (byte) 123);
				packet.buffer.writeInt(783069049 * SelectionState.selectedComponent, 824304048);
				packet.buffer.writeShortLEAdd(height + npcType.tileY * 195346945, -2140357392);
				packet.buffer.writeShortLEAdd(client.selectedItemId * 1714577121, -2133636863);
				packet.buffer.writeShort(1782707565 * npcType.tileX + tag, -1087048696);
				packet.buffer.writeShortLE(client.selectedSlot * -221281681, -638249911);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -387062171);
			}
			if (code == 15) {
				PlayerEntity npc2 = client.npc2List[timeInt];
				if (null != npc2) {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_15,
							client.connection.cipher, (byte) 86);
					packet.buffer.writeIntLE(783069049 * SelectionState.selectedComponent, 65535);
					packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
					packet.buffer.writeShort(timeInt, -1087048696);
					packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
					packet.buffer.writeShort(client.selectedItemId * 1714577121, -1087048696);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(npc2.pathX[0], npc2.pathY[0], -91549384);
				}
			}
			// Widget ops (57 and 1007) go to performWidgetAction with the op number from the key,
			// the component id and the slot tag.
			if (57 == code || code == 1007) {
				ActionType.performWidgetAction(timeInt, height, tag, event.title,
						(byte) 2);
			}
			// Same packet as action 15, aimed at the local player
			if (code == 16) {
				client.clickX = 443624699 * x;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_15,
						client.connection.cipher, (byte) 84);
				packet.buffer.writeIntLE(783069049 * SelectionState.selectedComponent, 65535);
				packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
				packet.buffer.writeShort(2141871685
						* Globals.localPlayer.index,
						-1087048696);
				packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
				packet.buffer.writeShort(1714577121 * client.selectedItemId, -1087048696);
				client.connection.send(packet, -1903733573);
			}
			// Cleanup after the action: target mode ends when configured, and a held widget is
			// marked for redraw once its decoded click ticks reach 0.
			if (client.cancelTargetAfterAction) {
				TargetMode.cancel(-1719671318);
			}
			if (null != ClickState.widget && client.clickTicks * -146682055 == 0) {
				NetworkWriter.invalidate(ClickState.widget, -2121544700);
			}
		}
	}

	// Builds a move packet for mode 0 or 1; any other mode leaves the packet null
	static OutgoingPacket createMoveRequest(int x, int y, int mode) {
		OutgoingPacket packet = null;
		if (mode == 0) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST, client.connection.cipher, (byte) 66);
		}
		if (1 == mode) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST_ALT, client.connection.cipher, (byte) 98);
		}
		InterfaceUpdater npcType = client.regionInfo.getBase(1483129142);
		// Scene y is written first, then scene x, then the modifier flag; the camera is pointed at
		// the local tile with smoothing off.
		packet.buffer.writeShortAdd(npcType.tileY * 195346945 + y, (byte) 1);
		packet.buffer.writeShort(x + 1782707565 * npcType.tileX, -1087048696);
		packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -125);
		SceneRenderer.cameraX = x * 540018819;
		SceneRenderer.cameraY = -1453681537 * y;
		SceneRenderer.cameraSmoothing = false;
		LruIntCache.triggerEvent(1718647595);

		return packet;
	}

	/**
	 * Same packet as createMoveRequest, differing only in the trailing int arguments.
	 */
	static OutgoingPacket createMoveRequestAlt(int x, int y, int mode) {
		OutgoingPacket packet = null;
		if (mode == 0) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST, client.connection.cipher, (byte) 95);
		}
		if (1 == mode) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST_ALT, client.connection.cipher, (byte) 107);
		}
		InterfaceUpdater npcType = client.regionInfo.getBase(1483129142);
		packet.buffer.writeShortAdd(npcType.tileY * 195346945 + y, (byte) 1);
		packet.buffer.writeShort(x + 1782707565 * npcType.tileX, -1087048696);
		packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -69);
		SceneRenderer.cameraX = x * 540018819;
		SceneRenderer.cameraY = -1453681537 * y;
		SceneRenderer.cameraSmoothing = false;
		LruIntCache.triggerEvent(2107591543);

		return packet;
	}

	// Colour tag from red (target far above) through yellow (equal) to green (far below)
	static String levelDiffColor(int from, int to) {
		// diff = to - from. From 70 to 58 gives -12, the first band (16711680); from 40 to 45
		// gives 5, which falls in the > 3 band (8453888); a diff of 0 gives 16776960.
		int diff = to - from;
		if (diff < -9) {
			return StreamBuffer.colorTag(16711680, 1357006155);
		}
		if (diff < -6) {
			return StreamBuffer.colorTag(16723968, 1357006155);
		}
		if (diff < -3) {
			return StreamBuffer.colorTag(16740352, 1357006155);
		}
		if (diff < 0) {
			return StreamBuffer.colorTag(16756736, 1357006155);
		}

		if (diff > 9) {
			return StreamBuffer.colorTag(65280, 1357006155);
		}
		if (diff > 6) {
			return StreamBuffer.colorTag(4259584, 1357006155);
		}
		if (diff > 3) {
			return StreamBuffer.colorTag(8453888, 1357006155);
		}
		if (diff > 0) {
			return StreamBuffer.colorTag(12648192, 1357006155);
		}

		return StreamBuffer.colorTag(16776960, 1357006155);
	}

	/**
	 * Closes the submenu and asks MenuRenderer to redraw its area.
	 */
	static void clearPendingRequest() {
		if (null == menuTarget) {
			return;
		}
		menuTarget = null;
		MenuRenderer.redraw(1078180067 * FileHandle.openCount, -2027854215 * SubMenuBounds.top, SceneNode2.nextId * -1142460285, 522876303 * Priority.instanceCounter, (byte) -50);
	}

    // Integer fields are kept scaled by fixed multipliers and are decoded where they are read.
    static void handleInput() {
		// Same per-frame flow as buildMenuEntries. It sorts with unlink, clear and transferTo, and
		// opens the menu through ContextMenu.open.
		if (client.regionId * 1421885645 >= 0) {
			return;
		}
		ByteBufferReader reader = DataBlock.resolveCache(937334125);
		if (!disabled) {
			// Grouped mode is chosen when the entry count reaches the decoded selectedIndex, or
			// when the flat box would be taller than the screen.
			inMenuMode = -1 != selectedIndex * -1335050803 && cooldown * -1832000897 >= -1335050803 * selectedIndex
					|| (compactMode ? 26 : 22) + columnGap * -1987578803 * (cooldown * -1832000897) > ScreenMetrics.height * 626229573;
		}
		primaryItems.clear((byte) 2);
		secondaryItems.clear((byte) 2);
		for (NetEvent entry = (NetEvent) entries.first(1362541748); entry != null; entry = (NetEvent) entries.next(1750477797)) {
			int type = 642285985 * entry.count;
			// Codes of 1000 and above stay in place; the rest are unlinked and re-added with the
			// targeted codes last.
			if (type < 1000) {
				entry.unlink((byte) 14);
				if (59 != type && 2 != type && 8 != type && 17 != type && 15 != type && 16 != type && 58 != type) {
					primaryItems.add(entry, (byte) -28);
				} else {
					secondaryItems.add(entry, (byte) 44);
				}
			}
		}
		primaryItems.transferTo(entries, 1189932260);
		secondaryItems.transferTo(entries, -804092318);
		// With two or more entries, the defaults come from the front of the sorted list; with
		// fewer, there are none.
		if (cooldown * -1832000897 > 1) {
			if (DataBlock.isEnabled(-1218271725) && cooldown * -1832000897 > 2) {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.next.next;
			} else {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.next;
			}
			ComponentSpec.sharedRef = (NetEvent) entries.sentinel.next;
			if (cooldown * -1832000897 > 2) {
				SizeKind.cache = (NetEvent) ComponentSpec.sharedRef.next;
			} else {
				SizeKind.cache = null;
			}
		} else {
			NodeIterator2.sharedCache = null;
			ComponentSpec.sharedRef = null;
			SizeKind.cache = null;
		}
		Task2 event = (Task2) client.pointerEvents.peek(626824683);
		int mouseX;
		int mouseY;
		if (event != null) {
			mouseX = event.getX(-1700434653);
			mouseY = event.getY((byte) 46);
		} else {
			mouseX = TileSprite.sharedCache.getMouseX((byte) 0);
			mouseY = TileSprite.sharedCache.getMouseY(-1901541736);
		}
		if (disabled) {
			if (OrdinalValue.canInteract(StatTable.buttons.menuSelect, event, (byte) 54)) {
				if (menuTarget != null
						&& mouseX >= FileHandle.openCount * 1078180067
						&& mouseX <= 1078180067 * FileHandle.openCount + SceneNode2.nextId * -1142460285
						&& mouseY >= -2027854215 * SubMenuBounds.top
						&& mouseY <= -2027854215 * SubMenuBounds.top + Priority.instanceCounter * 522876303) {
					int hovered = -1;
					// Submenu hit test with no break, so the last matching row wins.
					for (int x = 0; x < menuTarget.size * 1023182265; x++) {
						if (compactMode) {
							int n = -2027854215 * SubMenuBounds.top + 20 + reader.ascent * 678879801 + 1
									+ x * (-1987578803 * columnGap);
							if (mouseY > n - 678879801 * reader.ascent - 1 && mouseY < n + -1240352399 * reader.descent) {
								hovered = x;
							}
						} else {
							int n = MENU_TOP_OFFSET + -2027854215 * SubMenuBounds.top + -1987578803 * columnGap * x;
							if (mouseY > n - 13 && mouseY < n + 3) {
								hovered = x;
							}
						}
					}
					if (-1 != hovered) {
						int x = 0;
						CircularListIterator iterator = new CircularListIterator(menuTarget.entries);
						for (NetEvent entry = (NetEvent) iterator.first((byte) -29); null != entry; entry = (NetEvent) iterator
								.next()) {
							if (hovered == x) {
								FadeEffect.handleInteraction(entry, mouseX, mouseY, 1219887050);
								break;
							}
							x++;
						}
					}
					// The menu closes after any press inside the submenu.
					Constants.resetState();
				} else if (mouseX >= WindowX.menuX * 1815632573
						&& mouseX <= 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361
						&& mouseY >= -518370845 * menuY && mouseY <= menuY * -518370845 + WindowH.height * 81235759) {
					if (inMenuMode) {
						int hovered = -1;
						for (int x = 0; x < entryCount * -527688465; x++) {
							if (compactMode) {
								int n = menuY * -518370845 + 20 + 678879801 * reader.ascent + 1
										+ columnGap * -1987578803 * x;
								if (mouseY > n - reader.ascent * 678879801 - 1 && mouseY < n + reader.descent * -1240352399) {
									hovered = x;
									break;
								}
							} else {
								int n = menuY * -518370845 + MENU_TOP_OFFSET + x * (columnGap * -1987578803);
								if (mouseY > n - 13 && mouseY < n + 3) {
									hovered = x;
									break;
								}
							}
						}
						if (hovered != -1) {
							int x = 0;
							CircularListIterator iterator = new CircularListIterator(nodeList);
							for (ElementQueue queue = (ElementQueue) iterator.first((byte) -49); queue != null; queue = (ElementQueue) iterator
									.next()) {
								if (x == hovered) {
									FadeEffect.handleInteraction((NetEvent) queue.entries.head.next, mouseX,
											mouseY, 1185515590);
									// A grouped row runs its group's first entry and closes the
									// menu. A press between rows keeps it open.
									Constants.resetState();
									return;
								}
								x++;
							}
						}
					} else {
						int hovered = -1;
						for (int x = 0; x < cooldown * -1832000897; x++) {
							if (compactMode) {
								int n = 678879801 * reader.ascent + menuY * -518370845 + 20 + 1
										+ (cooldown * -1832000897 - 1 - x) * (columnGap * -1987578803);
								if (mouseY > n - 678879801 * reader.ascent - 1 && mouseY < n + reader.descent * -1240352399) {
									hovered = x;
								}
							} else {
								int n = menuY * -518370845 + MENU_TOP_OFFSET
										+ columnGap * -1987578803 * (cooldown * -1832000897 - 1 - x);
								if (mouseY > n - 13 && mouseY < n + 3) {
									hovered = x;
								}
							}
						}
						if (hovered != -1) {
							int x = 0;
							RingIterator iterator = new RingIterator(entries);
							for (NetEvent entry = (NetEvent) iterator.first((byte) 126); null != entry; entry = (NetEvent) iterator
									.next()) {
								if (x == hovered) {
									FadeEffect.handleInteraction(entry, mouseX, mouseY, 1736560093);
									break;
								}
								x++;
							}
						}
						Constants.resetState();
					}
				}
			} else {
				// insideSubMenu is 1 while the mouse is within 10 pixels of the open submenu;
				// leaving that margin dismisses the submenu.
				int insideSubMenu = 0;
				if (menuTarget != null) {
					if (mouseX >= FileHandle.openCount * 1078180067 - 10
							&& mouseX <= SceneNode2.nextId * -1142460285 + FileHandle.openCount * 1078180067 + 10
							&& mouseY >= SubMenuBounds.top * -2027854215 - 10
							&& mouseY <= Priority.instanceCounter * 522876303 + SubMenuBounds.top * -2027854215 + 10) {
						insideSubMenu = 1;
					} else {
						dismissMenu();
					}
				}
				if (0 == insideSubMenu) {
					if (mouseX >= 1815632573 * WindowX.menuX - 10
							&& mouseX <= 10 + (71114361 * MapTile.cacheSize + WindowX.menuX * 1815632573)
							&& mouseY >= menuY * -518370845 - 10
							&& mouseY <= 10 + (81235759 * WindowH.height + menuY * -518370845)) {
						if (inMenuMode) {
							int hovered = -1;
							int rowTop = -1;
							for (int x = 0; x < -527688465 * entryCount; x++) {
								if (compactMode) {
									int n = menuY * -518370845 + 20 + 678879801 * reader.ascent
											+ 1 + -1987578803 * columnGap * x;
									if (mouseY > n - reader.ascent * 678879801 - 1 && mouseY < n + reader.descent * -1240352399) {
										rowTop = n - reader.ascent * 678879801 - 1;
										hovered = x;
										break;
									}
								} else {
									int n = menuY * -518370845 + MENU_TOP_OFFSET + -1987578803 * columnGap * x;
									if (mouseY > n - 13 && mouseY < n + 3) {
										rowTop = n - 13;
										hovered = x;
										break;
									}
								}
							}
							if (-1 != hovered) {
								int x = 0;
								CircularListIterator iterator = new CircularListIterator(nodeList);
								for (ElementQueue queue = (ElementQueue) iterator.first((byte) 99); queue != null; queue = (ElementQueue) iterator
										.next()) {
									if (hovered == x) {
										if (1023182265 * queue.size > 1) {
											Constants.layoutMenuFor(queue, rowTop);
										}
										// This returns after finding the hovered row, whether or
										// not a submenu opened.
										return;
									}
									x++;
								}
							}
						}
					} else {
						Constants.resetState();
					}
				}
			}
		} else {
			boolean primaryPressed = OrdinalValue.canInteract(StatTable.buttons.primaryAction, event, (byte) 54);
			boolean secondaryPressed = OrdinalValue.canInteract(StatTable.buttons.secondaryAction, event, (byte) 54);
			boolean menuPressed = OrdinalValue.canInteract(StatTable.buttons.openMenu, event, (byte) 54);
			// Either action binding opens the menu under the decoded sceneFlag 1 with more than
			// two entries, or while a login is pending.
			if ((primaryPressed || secondaryPressed) && (1 == client.sceneFlag * -125194013 && cooldown * -1832000897 > 2
					|| MapRegionAction.isLoginPending(1545744262))) {
				menuPressed = true;
			}
			if (menuPressed && cooldown * -1832000897 > 0) {
				if (null != client.draggedWidget || 0 != client.pendingLoginCount * 32386897) {
					pendingAction = -279233970;
				} else {
					ContextMenu.open(mouseX, mouseY, 1493453540);
				}
			} else if (secondaryPressed) {
				if (null != SizeKind.cache) {
					FadeEffect.handleInteraction(SizeKind.cache, mouseX, mouseY, 1289961069);
				}
			} else if (primaryPressed) {
				if (null != NodeIterator2.sharedCache) {
					boolean deferred = !(null == client.draggedWidget && client.pendingLoginCount * 32386897 <= 0);
					if (deferred) {
						pendingAction = 2007866663;
						ScriptCommand.textures = NodeIterator2.sharedCache;
					} else {
						FadeEffect.handleInteraction(NodeIterator2.sharedCache, mouseX, mouseY, 1202623308);
					}
				} else if (client.emptyClickEnabled) {
					ClickHandler.handleEmptyClick(-1753808157);
				}
			}
			// Deferred clicks are dropped once no drag or login count blocks them.
			if (null == client.draggedWidget && client.pendingLoginCount * 32386897 == 0) {
				pendingAction = 0;
				ScriptCommand.textures = null;
			}
		}
	}
    
    // Builds "<img=n>" tags for the icons of the given ids, caching each loaded icon.
    static String buildChatImageTags(int[] ids) {
		StringBuilder builder = new StringBuilder();
		// Numbering starts after the fixed icons, and each loaded icon takes the next slot in
		// ScriptDispatcher2.sprites.
		int iconIndex = -1467489097 * Config.iconCount;
		for (int x = 0; x < ids.length; x++) {
			ExceptionWrapper definition = IndexRange.entryTable.get(ids[x], (byte) 2);
			if (-1 != 218529993 * definition.respawnDelay) {
				WidgetComponent icon = (WidgetComponent) imageCache.take(
						definition.respawnDelay * 218529993);
				if (icon == null) {
					StreamReader sprite = ModelLoader2.load(Platform.spriteArchive, 218529993 * definition.respawnDelay, 0);
					if (null != sprite) {
						icon = MapTile.graphicsContext.createIcon(sprite, true);
						imageCache.put(icon, definition.respawnDelay * 218529993);
					}
				}
				if (icon != null) {
					ScriptDispatcher2.sprites[iconIndex] = icon;
					builder.append(" <img=").append(iconIndex).append(">");
					iconIndex++;
				}
			}
		}
		return builder.toString();
	}
    
    /**
     * Runs a deferred click: a decoded 1 runs the saved entry and a decoded 2 opens the context
     * menu at (x, y). Both fields are cleared afterwards.
     */
    static void dispatchPendingClick(int x, int y) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, x, y, 1975937073);
		} else if (pendingAction * -1636695401 == 2) {
			ContextMenu.open(x, y, 742572804);
		}
		pendingAction = 0;
		ScriptCommand.textures = null;
	}
    
    /**
     * The entry's name field, or "" while a box is placed or for null.
     */
    public static String getDisplayName(NetEvent entry) {
		if (!disabled && null != entry) {
			return entry.name;
		} else {
			return "";
		}
	}
    
    /**
     * Non-compact mode draws through ScriptHelper.drawItemList, and compact mode through
     * LinkedNode2.drawMinimapOverlay.
     */
    static void handleWidgetInput(GraphicsContext graphics) {
		if (!compactMode) {
			ScriptHelper.drawItemList(graphics, (byte) 1);
		} else {
			LinkedNode2.drawMinimapOverlay(graphics, 946744317);
		}
	}
    
    /**
     * Same as getDisplayName: name, or "".
     */
    public static String getLabelText(NetEvent entry) {
		if (!disabled && null != entry) {
			return entry.name;
		} else {
			return "";
		}
	}
    
    static String getLevelDiffColour(int ownLevel, int otherLevel) {
		// diff = otherLevel - ownLevel. Own 50 with other 38 gives -12 and 16711680; own 50 with
		// other 57 gives 7 and 4259584.
		int diff = otherLevel - ownLevel;
		if (diff < -9) {
			return StreamBuffer.colorTag(16711680, 1357006155);
		} else if (diff < -6) {
			return StreamBuffer.colorTag(16723968, 1357006155);
		} else if (diff < -3) {
			return StreamBuffer.colorTag(16740352, 1357006155);
		} else if (diff < 0) {
			return StreamBuffer.colorTag(16756736, 1357006155);
		} else if (diff > 9) {
			return StreamBuffer.colorTag(65280, 1357006155);
		} else if (diff > 6) {
			return StreamBuffer.colorTag(4259584, 1357006155);
		} else if (diff > 3) {
			return StreamBuffer.colorTag(8453888, 1357006155);
		} else {
			return diff > 0 ? StreamBuffer.colorTag(12648192, 1357006155) : StreamBuffer.colorTag(16776960, 1357006155);
		}
	}
    
    // Modes 1 and 29 deliberately throw errors; the others run diagnostics and print their results.
    static void runDebugCommand(int debug_mode, int dummy) {
		// Error and OutOfMemoryError are not RuntimeExceptions, so the outer handler lets them
		// propagate unwrapped. Failures in the other modes are caught inside and print a message.
		try {
			int count;
			if (debug_mode == 1) {
				throw new Error();
			} else if (debug_mode == 29) {
				throw new OutOfMemoryError();
			} else {
                try {
					if (debug_mode == 4) {
						DebugTools.run(-1538331341);
					} else if (11 == debug_mode) {
						DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
					} else if (debug_mode == 9) {
						RegionSettings settings = client.world.getRegion(-86378278).settings;
						settings.enabled = !settings.enabled;
					} else if (debug_mode == 8) {
						client.debugFlag = true;
					} else if (debug_mode == 6) {
						client.debugFlag = false;
					} else if (debug_mode == 22) {
						InputState.reset((byte) -90);
					} else if (28 == debug_mode) {
						ModeKind.runStartupTasks(-1876216761);

						// Ten gc calls run before measuring. Used memory is (total - free) / 1024,
						// so 200000000 total with 50000000 free prints 146484.
						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						Runtime runtime = Runtime.getRuntime();
						int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						DebugConsole.appendConsoleText("" + usedKb);
					} else if (17 == debug_mode) {
						// Mode 17 prints used memory, calls FlagsDecoder.discard, collects garbage
						// again and prints it once more, so the two numbers can be compared.
						ModeKind.runStartupTasks(-1876216761);

						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						Runtime runtime = Runtime.getRuntime();
						count = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						DebugConsole.appendConsoleText("" + count);
                        FlagsDecoder.discard((byte) 1);
                        ModeKind.runStartupTasks(-1876216761);

						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						int usedKbAfter = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						DebugConsole.appendConsoleText("" + usedKbAfter);
					} else if (14 == debug_mode) {
						DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.perform(-705897405) ? "Success" : "Failure");
					} else if (3 == debug_mode) {
						Audio.mixer.reset((byte) 94);
					} else if (debug_mode == 13) {
						UpdateTask.timer.enable(-1398904470);
					} else if (23 == debug_mode) {
						UpdateTask.timer.disable((byte) 73);
					} else if (debug_mode == 25) {
						// Mode 25 moves the canvas to (50, 50); mode 5 moves it to the stored
						// window position.
						GameWindow.canvas.setLocation(50, 50);
					} else if (5 == debug_mode) {
						GameWindow.canvas.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
					} else if (debug_mode == 21) {
						AnimatorImpl.refresh(-495814928);
					} else if (debug_mode == 2) {
						client.world.syncTime = Clock.currentTimeAdjusted((byte) 107) * -7547187997025936577L;
						client.world.syncPending = true;
                        AnimatorImpl.refresh(-2052062369);
					} else if (16 == debug_mode) {
						Bounds position = Globals.localPlayer.getTransform().position;
						DebugConsole.appendConsoleText(((int) position.x >> 9) + " " + ((int) position.y >> 9));
					} else if (24 == debug_mode) {
						Bounds position = Globals.localPlayer.getTransform().position;
						DebugConsole.appendConsoleText("" + client.world.getScene(1106371160).planes[Globals.localPlayer.plane].valueAt(
								(int) position.x >> 9, (int) position.y >> 9, 1411453287));
					} else if (debug_mode == 27) {
						DebugConsole.appendConsoleText(Component.primaryCache.size(-2038498772) + " " + Component.primaryCache.capacity(-794624256));
						DebugConsole.appendConsoleText(Component.secondaryCache.size(-1187902516) + " " + Component.secondaryCache.capacity(-794624256));
						DebugConsole.appendConsoleText(
								DefinitionCache.itemDefinitions.modelCache.size(-794624256) + " " + DefinitionCache.itemDefinitions.modelCache.capacity(-794624256));
					} else if (15 == debug_mode) {
						FadeEffect.resetSession(false, -1946747142);
					} else if (26 == debug_mode) {
						// Toggles the render flag, applies it to the graphics context and saves
						// the preferences.
						client.renderToggle = !client.renderToggle;
						MapTile.graphicsContext.setEnabled(client.renderToggle);
                        Preferences.save(1583343515);
                    } else if (10 == debug_mode) {
						// Modes 10, 20 and 7 each set a different render mode, then refresh the
						// world.
						client.renderMode = 0;
						client.world.refresh(-2033625055);
					} else if (20 == debug_mode) {
						client.renderMode = 1156457743;
						client.world.refresh(-2033625055);
					} else if (debug_mode == 7) {
						client.renderMode = -1982051810;
						client.world.refresh(-2033625055);
					}
				} catch (Exception e) {
					DebugConsole.appendConsoleText(FontSet.messages.get(Constants2.collator, -25515507));
				}

			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.z(" + ')');
		}
	}
    
    public static void openBrowserUrl(String url, boolean appendSid, boolean debug, byte unused) {
		try {
			// Opens the URL with the target name "openjs".
			Cache2.openUrl(url, appendSid, "openjs", debug, 626229573);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.s(" + ')');
		}
	}
    
    static final void opLoadGlobal(ScriptStack stack, byte dummy) {
		try {
			// Pops the index: the stored stack pointer moves down by its step and the slot at the
			// new top is read. The pointer then moves back up, and the value goes into the same
			// slot, so the depth is unchanged.
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[-638249911 * (stack.stackPtr += 213589497) - 1] = stack.script.globals[index].value;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.aac(" + ')');
		}
	}
    
    static final void opBitClear(ScriptStack stack, int dummy) {
		try {
			// Moves down by twice the single step used elsewhere, so two values are popped: the
			// value, then the bit number above it.
			stack.stackPtr -= 427178994;
			int value = stack.intStack[-638249911 * stack.stackPtr];
			int bit = stack.intStack[-638249911 * stack.stackPtr + 1];
			// -1 - (1 << bit) equals ~(1 << bit), so only that bit is cleared: value 13 (1101)
			// with bit 2 gives 9 (1001). Java uses only the low 5 bits of the shift count.
			stack.intStack[-638249911 * (stack.stackPtr += 213589497) - 1] = value & (-1 - (1 << bit));
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.abq(" + ')');
		}
	}
    
    static final void opIsState5(ScriptStack stack, short dummy) {
		try {
			// Pushes 1 when the decoded camera type is 5, otherwise 0.
			stack.intStack[-638249911 * (stack.stackPtr += 213589497) - 1] = -1264898611 * CameraSettings.cameraType == 5
					? 1
					: 0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.amu(" + ')');
		}
	}
    
    static final void opLookupSetting(ScriptStack stack, byte dummy) {
		try {
			int key = stack.intStack[-638249911
					* (stack.stackPtr -= 213589497)];
			// Pops a key and pushes the interface manager's setting for it in the same slot.
			stack.intStack[-638249911 * (stack.stackPtr += 213589497) - 1] = PlayerData.interfaceManager.settings.get(key,
					(byte) 12);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.aud(" + ')');
		}
	}

	/** FlagSet.drawEntityList under the name the map panels use: draws the elements over the map. */
	static void drawOverlays(GraphicsContext gfx, EntryRegistry entries, int padX, int padY, int dummy) {
		FlagSet.drawEntityList(gfx, entries, padX, padY);
	}
}
