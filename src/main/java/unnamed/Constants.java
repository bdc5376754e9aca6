package unnamed;

import java.util.List;

public class Constants {
	public static boolean disabled;
	static final int mapIconLimit = 404;
	static final int fogLayer = 3;
	static final int MENU_TOP_OFFSET = 31;
	static final int hashPrime = 31;
	static int anchorX;
	static Matrix panelManager;
	static ElementQueue menuTarget;
	static final int primaryLayer = 2;
	static final int secondaryLayer = 1;
	static boolean inMenuMode;
	static int pendingAction;
	public static int cooldown;
	static final int edgeStyle = 2;
	static EntryRegistry entries;
	static NodeHashTable entityHashTable;
	static final int outlineWidth = 5;
	public static final int iconGap = 7;
	static EntryRegistry secondaryItems;
	static HashCache fallbackTable;
	static CircularList nodeList;
	static Component cursorSprite;
	static int clickStampA;
	static int clickStampB;
	static final int frameWidth = 506;
	static int anchorY;
	static int columnGap = -888780720;
	static int viewHeight;
	static Matrix2 pendingTarget;
	static Matrix2 outbound;
	public static int pendingInputCount;
	public static boolean compactMode;
	static EntryRegistry primaryItems;
	static int randomOffset;
	public static int selectedIndex;
	static HashCache imageCache;
	static float[] projectedPoint;
	static final int modeOff = 0;
	static final int modeOn = 1;
	static final int baseIndex = 0;
	static int viewWidth;
	public static int pendingUpdates;
	static int lastFrame;
	public static final int iconPadding = 4;
	static final int iconSpacing = 6;
	static final int iconMargin = 8;

	static {
		disabled = false;
		inMenuMode = false;
		menuTarget = null;
		pendingAction = 0;
		cooldown = 0;
		pendingUpdates = 0;
		entries = new EntryRegistry();
		entityHashTable = new NodeHashTable(16);
		nodeList = new CircularList();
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
		outbound = new Matrix2();
		panelManager = new Matrix();
		compactMode = false;
		randomOffset = 0;
		selectedIndex = -842954501;
		imageCache = new HashCache(8);
		projectedPoint = new float[4];
	}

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
	 * Frame sprites are loaded once, only when every needed sprite group is in the archive. Until
	 * then each call retries and draws nothing.
	 */
	static void drawTiledFrame(GraphicsContext context, int x, int y, int width, int height, int headerHeight) {
		if ((SpriteE.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.bottomLeftCorner)
				&& Platform.spriteArchive.containsGroup(AppletHost.counter * -419577151, -1439079481)
				&& Platform.spriteArchive.containsGroup(1923814259 * DefinitionCache2.sharedCounter, -1439079481)
				&& Platform.spriteArchive.containsGroup(SortOrder.counter * 771914047, -1439079481)) {
			StreamReader stream = ModelLoader2.load(Platform.spriteArchive, 1923814259 * DefinitionCache2.sharedCounter, 0);
			OrdinalValue.activeConfig = context.createSprite(stream, true);
			// Each mirrored stream is decoded a second time, so each left-side sprite gets a
			// right-side copy of the same size.
			stream.mirror();
			SpriteD.sharedContext = context.createSprite(stream, true);
			SpriteE.sharedCodec = context.createSprite(ModelLoader2.load(Platform.spriteArchive, AppletHost.counter * -419577151, 0), true);
			stream = ModelLoader2.load(Platform.spriteArchive, 771914047 * SortOrder.counter, 0);
			InterfaceUpdater.bottomLeftCorner = context.createSprite(stream, true);
			stream.mirror();
			SpriteG.bottomRightCorner = context.createSprite(stream, true);
		}

		if (SpriteE.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.bottomLeftCorner) {
			// Edge tiles are whole sprites, so any remainder is left bare. With a width of 100,
			// corners 16 wide and an edge sprite 10 wide, (100 - 32) / 10 = 6 tiles, leaving 8
			// pixels uncovered.
			int count = (width - InterfaceUpdater.bottomLeftCorner.getWidth() * 2) / SpriteE.sharedCodec.getWidth();

			for (int i = 0; i < count; ++i) {
				SpriteE.sharedCodec.draw(x + InterfaceUpdater.bottomLeftCorner.getWidth() + i * SpriteE.sharedCodec.getWidth(),
						height + y - SpriteE.sharedCodec.getHeight());
			}

			// Side tiles start below the header and stop above the bottom corners. Rows on both
			// sides step by the left sprite's height.
			count = (height - headerHeight - InterfaceUpdater.bottomLeftCorner.getHeight()) / OrdinalValue.activeConfig.getHeight();

			for (int i = 0; i < count; ++i) {
				OrdinalValue.activeConfig.draw(x, y + headerHeight + i * OrdinalValue.activeConfig.getHeight());
				SpriteD.sharedContext.draw(x + width - SpriteD.sharedContext.getWidth(),
						headerHeight + y + i * OrdinalValue.activeConfig.getHeight());
			}

			InterfaceUpdater.bottomLeftCorner.draw(x, height + y - InterfaceUpdater.bottomLeftCorner.getHeight());
			// The right corner is placed using the left corner's size, because it is the mirrored
			// copy of the same image.
			SpriteG.bottomRightCorner.draw(width + x - InterfaceUpdater.bottomLeftCorner.getWidth(),
					height + y - InterfaceUpdater.bottomLeftCorner.getHeight());
		}

	}

	/**
	 * These are the opcodes given to ground item menu entries in drawHoverTargets2: slots 0 to 4
	 * give 18 to 22, slot 5 gives 1004, and 17 is using the selected item on one.
	 */
	static boolean isMenuActionCode(int code) {
		return 18 == code || 19 == code || 20 == code || 21 == code || code == 22 || 1004 == code || code == 17;
	}

	/**
	 * Unlinks the event, then releases the queue that owned it if releaseChecked agrees. Unlocked
	 * events are found through the hash table by deadline key and title. Locked ones are found by
	 * scanning nodeList.
	 */
	static void removeEntity(NetEvent event) {
		if (!disabled) {
			event.unlink((byte) 9);
			cooldown -= -1674846849;
			if (!event.locked) {
				long key = 3762602883376521041L * event.deadline;

				ElementQueue queue;
				// Several queues can share a key, so the chain is walked until one with the
				// event's title turns up.
				for (queue = (ElementQueue) entityHashTable.get(key); null != queue
						&& !queue.name.equals(event.title); queue = (ElementQueue) entityHashTable.getNext(645793483)) {
					;
				}

				if (queue != null && queue.releaseChecked(event, 252976234)) {
					Interaction.release(queue, -1735139664);
				}
			} else {
				// Queues with the same name can repeat in the list, so membership is checked, and
				// the scan stops only at the queue that actually holds the event.
				for (ElementQueue element = (ElementQueue) nodeList.first((byte) -81); null != element; element = (ElementQueue) nodeList
						.next((byte) 27)) {
					if (element.name.equals(event.title)) {
						boolean found = false;

						NetEvent node;
						for (node = (NetEvent) element.entries.first((byte) -84); null != node; node = (NetEvent) element.entries
								.next((byte) 54)) {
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
	 * Builds the right-click menu under the pointer: a walk or target entry for the tile hit, then
	 * entries for each scene entity the pointer is over. Nothing is added when either coordinate
	 * is negative or no target matrix is set.
	 */
	static void drawHoverTargets2(GraphicsContext ctx, int mouseX, int mouseY) {
		if (mouseX >= 0 && mouseY >= 0 && null != pendingTarget) {
			InterfaceUpdater base = client.worldView.getBase(1483129142);
			Matrix2 matrix = ctx.createMatrix();
			ObjectDefinition5.setup(ctx, (byte) -20);
			// Inverting the combined matrix maps screen points back into world space.
			matrix.copy(panelManager);
			matrix.multiply(pendingTarget);
			matrix.invert();
			int relX = mouseX - -1427583213 * anchorX;
			int relY = mouseY - -1651792129 * anchorY;
			if (client.worldView.getRenderScene(1680294162) != null) {
				if (!client.targetModeActive || (1155936825 * TaskLoop.targetFlags & 0x40) != 0) {
					int hoverX = -1;
					int hoverY = -1;
					// Pointer position relative to the view, mapped to the -1..1 range. For
					// example, x 200 in a view 400 wide gives 0.
					float ndcX = relX * 2.0F / (1344824069 * viewWidth) - 1.0F;
					float ndcY = relY * 2.0F / (-413605255 * viewHeight) - 1.0F;
					// The same screen point is unprojected at depth -1 and depth 1, giving the two
					// ends of the pick ray. Each result is divided by w.
					matrix.transform(ndcX, ndcY, -1.0F, projectedPoint);
					float nearX = projectedPoint[0] / projectedPoint[3];
					float nearY = projectedPoint[1] / projectedPoint[3];
					float nearZ = projectedPoint[2] / projectedPoint[3];
					matrix.transform(ndcX, ndcY, 1.0F, projectedPoint);
					float farX = projectedPoint[0] / projectedPoint[3];
					float farY = projectedPoint[1] / projectedPoint[3];
					float farZ = projectedPoint[2] / projectedPoint[3];
					// A fraction of 0 or less means the ray hit nothing, and the tile stays -1 so
					// no tile entry is added.
					float fraction = CollisionResolver.intersectRay(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -7713);
					if (fraction > 0.0F) {
						float dirX = farX - nearX;
						float dirZ = farZ - nearZ;
						int worldX = (int) (nearX + dirX * fraction);
						int worldZ = (int) (dirZ * fraction + nearZ);
						// World units are 512 per tile. Adding (size - 1) << 8 lines up multi-tile
						// actors before the shift. For example, size 2 adds 256, so x 1000 becomes
						// 1256 >> 9 = tile 2.
						hoverX = worldX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
						hoverY = worldZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
						int plane = ((PlayerEntity) Globals.localPlayer).plane;
						if (plane < 3 && (client.worldView.getTileData((byte) -91).tileFlags[1][worldX >> 9][worldZ >> 9] & 2) != 0) {
							plane++;
						}
					}

					if (-1 != hoverX && -1 != hoverY) {
						// Bit 0x40 of targetFlags allows using the selected action on a tile. If
						// the selected widget can no longer be found, target mode is cancelled
						// instead.
						if (client.targetModeActive && 0 != (TaskLoop.targetFlags * 1155936825 & 0x40)) {
							if (null != WidgetLookup.find(783069049 * SelectedWidget.parentId,
									1714577121 * client.selectedChildIndex, (byte) -85)) {
								ColorTables.addMenuEntry(client.selectedAction, " " + StringConstants.separator + " ",
										-891488925 * MessageLog.selectionCursor, 59, -1, 0L, hoverX, hoverY, true, false,
										hoverX << 32 | hoverY, true, 1457163090);
							} else {
								TargetMode.cancel(-2053081346);
							}
						} else {
							if (HashCache.extraOptionEnabled) {
								ColorTables.addMenuEntry(FontSet.strings.get(DefaultModel.optionKey, -25515507), "", -1, 60,
										-1, 0L, hoverX, hoverY, true, false, hoverX << 32 | hoverY, true, -884333995);
							}

							ColorTables.addMenuEntry(OverlayHandler.moveText, "", -975250753 * client.moveCursor, 23, -1,
									0L, hoverX, hoverY, true, false, hoverX << 32 | hoverY, true, -1701898824);
						}
					}
				}

				SortedList sorted = client.worldView.getRenderScene(45707082).sceneEntries;
				int pointerX = mouseX;
				int pointerY = mouseY;
				// Entities on other planes are skipped unless all planes are shown. So are
				// entities whose shape does not contain the pointer.
				for (CollisionPool pending : (List<CollisionPool>) sorted.items) {
					if (!client.showAllPlanes
							&& ((RenderBatch) pending.entity).plane != ((PlayerEntity) Globals.localPlayer).plane
							|| !pending.contains(ctx, pointerX, pointerY, 624497887)) {
						continue;
					}

					int offsetX = 0;
					int offsetY = 0;
					int baseTileX;
					int baseTileY;
					if (pending.entity instanceof SceneObject) {
						baseTileX = ((SceneObject) pending.entity).tileX;
						baseTileY = ((SceneObject) pending.entity).tileY;
					} else {
						Bounds bounds = pending.entity.getTransform().position;
						baseTileX = (int) bounds.x >> 9;
						baseTileY = (int) bounds.y >> 9;
					}

					if (pending.entity instanceof PlayerEntity) {
						PlayerEntity npc = (PlayerEntity) pending.entity;
						int s1Size = npc.getSize((byte) 1);
						Bounds npcBounds = npc.getTransform().position;
						// Only an actor standing centred on its footprint gets its stack
						// collected: even sizes must be at a tile corner (x and y & 0x1ff == 0),
						// odd sizes at a tile centre (== 256).
						if (0 == (s1Size & 1) && 0 == ((int) npcBounds.x & 0x1ff) && 0 == ((int) npcBounds.y & 0x1ff)
								|| 1 == (s1Size & 1) && ((int) npcBounds.x & 0x1ff) == 256
										&& 256 == ((int) npcBounds.y & 0x1ff)) {
							// minX and minY are the footprint's lower corner. Another actor is
							// added only if its whole footprint fits inside, measured in tiles
							// from that corner.
							int minX = (int) npcBounds.x - (npc.getSize((byte) 1) - 1 << 8);
							int minY = (int) npcBounds.y - (npc.getSize((byte) 1) - 1 << 8);
							for (int j = 0; j < client.npcCount * 988537103; j++) {
								CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[j]);
								if (null != node) {
									Npc other = (Npc) node.value;
									// lastMenuCycle stamps an actor once it has entries this
									// cycle, so an actor under several overlapping shapes is
									// listed only once.
									if (client.menuCycle != 1818196209 * other.lastMenuCycle && other.isVisible) {
										Bounds otherBounds = other.getTransform().position;
										int otherX = (int) otherBounds.x - (385169769 * other.definition.size - 1 << 8);
										int otherY = (int) otherBounds.y - (other.definition.size * 385169769 - 1 << 8);
										if (otherX >= minX
												&& 385169769 * other.definition.size <= npc.getSize((byte) 1) - (otherX - minX >> 9)
												&& otherY >= minY
												&& 385169769 * other.definition.size <= npc.getSize((byte) 1) - (otherY - minY >> 9)) {
											MenuOps.appendEntries(other,
													((RenderBatch) pending.entity).plane != ((PlayerEntity) Globals.localPlayer).plane,
													651140684);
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
												((PlayerEntity) Globals.localPlayer).plane != ((RenderBatch) pending.entity).plane,
												(byte) 58);
										other.lastMenuCycle = client.menuCycle * 477657105;
									}
								}
							}
						}

						// Already listed through another actor's stack this cycle.
						if (client.menuCycle == 1818196209 * npc.lastMenuCycle) {
							continue;
						}

						MenuEntry.appendEntries(npc, ((RenderBatch) pending.entity).plane != ((PlayerEntity) Globals.localPlayer).plane,
								(byte) 64);
						npc.lastMenuCycle = client.menuCycle * 477657105;
					}

					if (pending.entity instanceof Npc) {
						Npc npc = (Npc) pending.entity;
						if (null != npc.definition) {
							Bounds npcBounds = npc.getTransform().position;
							// Same stacking rule as above, using the definition's size. A null
							// definition skips this entity entirely.
							if (0 == (385169769 * npc.definition.size & 1) && 0 == ((int) npcBounds.x & 0x1ff)
									&& 0 == ((int) npcBounds.y & 0x1ff)
									|| (npc.definition.size * 385169769 & 1) == 1 && 256 == ((int) npcBounds.x & 0x1ff)
											&& ((int) npcBounds.y & 0x1ff) == 256) {
								int minX = (int) npcBounds.x - (385169769 * npc.definition.size - 1 << 8);
								int minY = (int) npcBounds.y - (npc.definition.size * 385169769 - 1 << 8);
								for (int j = 0; j < client.npcCount * 988537103; j++) {
									CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[j]);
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
														((PlayerEntity) Globals.localPlayer).plane != ((RenderBatch) pending.entity).plane,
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
													((RenderBatch) pending.entity).plane != ((PlayerEntity) Globals.localPlayer).plane,
													(byte) -6);
											other.lastMenuCycle = 477657105 * client.menuCycle;
										}
									}
								}
							}

							if (client.menuCycle == npc.lastMenuCycle * 1818196209) {
								continue;
							}

							MenuOps.appendEntries(npc, ((PlayerEntity) Globals.localPlayer).plane != ((RenderBatch) pending.entity).plane,
									1986144200);
							npc.lastMenuCycle = 477657105 * client.menuCycle;
						}
					}

					if (pending.entity instanceof ItemPileEntity) {
						// Tile coordinates are made absolute by adding the world view base.
						int sceneX = 1782707565 * base.baseX + baseTileX;
						int sceneY = 195346945 * base.baseY + baseTileY;
						PanelWidgets widgets1 = (PanelWidgets) client.groundItems
								.get(((RenderBatch) pending.entity).plane << 28 | sceneY << 14 | sceneX);
						if (widgets1 != null) {
							// The position within the pile goes with each entry, so items sharing
							// one tile can be told apart.
							int index = 0;
							IndexedValue entry1 = (IndexedValue) widgets1.cache.first(-1520015732);

							while (null != entry1) {
								ComponentConfig config = WidgetRegistry.itemDefinitions.get(-1933387767 * entry1.index,
										1978401989);
								int labelColor;
								// Label colour order: the item's own colour first, then the
								// highlight colour, then the default.
								if (config.hasCustomColor) {
									labelColor = config.customColor * -1290701207;
								} else if (config.highlighted) {
									labelColor = StatTable.current.highlightColor * 1913959113;
								} else {
									labelColor = StatTable.current.defaultColor * 1043106723;
								}

								if (client.targetModeActive
										&& ((PlayerEntity) Globals.localPlayer).plane == ((RenderBatch) pending.entity).plane) {
									FieldSet set = -1439079481 * ConfigEntry.selectedKey != -1
											? EntryRegistry.configs.get(ConfigEntry.selectedKey * -1439079481, -67236305)
											: null;
									// Bit 1 allows targeting items. When a config key is selected,
									// an item whose resolved value already equals the config value
									// gets no entry.
									if ((1155936825 * TaskLoop.targetFlags & 1) != 0
											&& (null == set || config.resolveValue(ConfigEntry.selectedKey * -1439079481,
													set.value * -994175043, (byte) 12) != -994175043 * set.value)) {
										ColorTables.addMenuEntry(client.selectedAction,
												client.selectedName + " " + StringConstants.separator + " "
														+ ArchiveSource.colorTag(labelColor, 1357006155) + config.name,
												MessageLog.selectionCursor * -891488925, 17, -1, -1933387767 * entry1.index,
												baseTileX, baseTileY, true, false, index, false, -2121282545);
									}
								}

								if (((PlayerEntity) Globals.localPlayer).plane == ((RenderBatch) pending.entity).plane) {
									String[] actions = config.groundActions;

									// Slots are added from last to first, so slot 0 is added last.
									for (int slot = actions.length - 1; slot >= 0; slot--) {
										if (null != actions[slot]) {
											int opcode = 0;
											int flags = client.defaultCursor * 1563391175;
											// Slots 0 to 5 map to opcodes 18 to 22 and 1004. A
											// higher slot keeps opcode 0.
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

											// A slot-specific cursor from getVarbitIndex replaces
											// the default cursor unless it is -1.
											int vb = config.getVarbitIndex(slot, -1786366941);
											if (vb != -1) {
												flags = vb;
											}

											ColorTables.addMenuEntry(actions[slot],
													ArchiveSource.colorTag(labelColor, 1357006155) + config.name, flags,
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

					if (pending.entity instanceof Loadable) {
						Loadable loadable = (Loadable) pending.entity;
						LocDefinition loc = client.worldView.getLocLoader(721905473).get(loadable.getSize((byte) -119),
								(byte) -49);
						// Locs with transforms are resolved to their current form. A null result
						// means nothing is shown, so the entity is skipped.
						if (loc.transforms != null) {
							loc = loc.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1514637803);
						}

						if (null == loc) {
							continue;
						}

						if (client.targetModeActive
								&& ((PlayerEntity) Globals.localPlayer).plane == ((RenderBatch) pending.entity).plane) {
							FieldSet set = -1 != ConfigEntry.selectedKey * -1439079481
									? EntryRegistry.configs.get(ConfigEntry.selectedKey * -1439079481, -925326767)
									: null;
							// Bit 4 allows targeting locs, with the same config-value exclusion as
							// for items.
							if (0 != (TaskLoop.targetFlags * 1155936825 & 4)
									&& (null == set || loc.resolveValue(-1439079481 * ConfigEntry.selectedKey,
											set.value * -994175043, 658014215) != -994175043 * set.value)) {
								ColorTables.addMenuEntry(client.selectedAction,
										client.selectedName + " " + StringConstants.separator + " "
												+ ArchiveSource.colorTag(65535, 1357006155) + loc.name,
										MessageLog.selectionCursor * -891488925, 2, -1,
										Position.packKey(loadable, baseTileX, baseTileY, -16777216), baseTileX, baseTileY,
										true, false, loadable.hashCode(), false, -708277150);
							}
						}

						if (((PlayerEntity) Globals.localPlayer).plane == ((RenderBatch) pending.entity).plane) {
							String[] actions = loc.actions;
							if (actions != null) {
								// Slots are added from last to first. Slots 0 to 5 map to opcodes
								// 3 to 6, 1001 and 1002, and a higher slot keeps 0.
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

										// The loc's cursor for this slot replaces the default
										// unless it is -1. The value passed on is this cursor, not
										// a colour.
										int flags = loc.getCursor(i, -566962552);
										if (-1 != flags) {
											labelColor = flags;
										}

										ColorTables.addMenuEntry(actions[i],
												ArchiveSource.colorTag(65535, 1357006155) + loc.name, labelColor, opcode,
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
}
