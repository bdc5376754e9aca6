package unnamed;

// Context menu handling: building the menu entries, dispatching pending clicks and working out menu layout.
public class Constants {
	public static boolean disabled;
	/**
	 * Equal to the 31 written out in the row anchors below; changing this constant does not move
	 * them.
	 */
	static final int MENU_TOP_OFFSET = 31;
	public static int cooldown;
	static int pendingAction;
	public static int entryCount;
	static EntryRegistry secondaryItems;
	static int columnGap = -888780720;
	public static boolean compactMode;
	static EntryRegistry primaryItems;
	static int menuY;
	static boolean inMenuMode;
	static final int NONE = 0;
	static CircularList nodeList;
	static HashCache imageCache;
	static EntryRegistry entries;
	static int randomOffset;
	static ElementQueue menuTarget;
	static final int MENU_WIDTH_LIMIT = 506;
	public static int selectedIndex;

	static void buildMenuEntries() {
		if (client.gameTick * 1421885645 >= 0) {
			return;
		}
		ByteBufferReader fontMetrics = DataBlock.resolveCache(1364100021);

		if (!disabled) {
			// Grouped mode turns on when the entry count reaches selectedIndex (a value of -1
			// turns this test off), or when the flat menu would be taller than the screen.
			// Example: header 22, row gap 15 and 40 entries gives 622, which is over a 600-pixel
			// screen.
			inMenuMode = -1 != -1335050803 * selectedIndex && cooldown * -1832000897 >= -1335050803 * selectedIndex || (compactMode ? 26 : 22) + -1987578803 * columnGap * (cooldown * -1832000897) > ScreenMetrics.height * 626229573;
		}
		primaryItems.reset((byte) 2);
		secondaryItems.reset((byte) 2);

		NetEvent curEntry;
		// Only ops below 1000 are moved into the two registries; ops of 1000 or more are left
		// where they are.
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
		// Primary is copied back before secondary; swapping these two calls changes the order the
		// groups come back in.
		primaryItems.copyFrom(entries, -670967408);
		secondaryItems.copyFrom(entries, -414878789);
		// These shortcuts point at fixed positions after the list head. The count checks make sure
		// head.next.next exists before it is read; with 0 or 1 entries all three are cleared.
		if (cooldown * -1832000897 > 1) {
			if (DataBlock.checkFlag(-1695760408) && cooldown * -1832000897 > 2) {
				NodeIterator2.sharedCache = (NetEvent) entries.head.next.next;
			} else {
				NodeIterator2.sharedCache = (NetEvent) entries.head.next;
			}
			ComponentSpec.sharedRef = (NetEvent) entries.head.next;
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
		PlayerState localPlayer = (PlayerState) client.focusedWidget.getHandler(292375053);
		int mouseX;
		int mouseY;
		if (localPlayer != null) {
			mouseX = localPlayer.getPlayerX(-1700434653);
			mouseY = localPlayer.getPlayerY((byte) 80);
		} else {
			mouseX = TileSprite.sharedCache.getX((byte) 0);
			mouseY = TileSprite.sharedCache.getY(-1812309964);
		}
		if (disabled) {
			if (OrdinalValue.canInteract(StatTable.bindings.keyA, localPlayer, (byte) 54)) {
				// The sub-menu rectangle is tested first, so where it overlaps the main menu, the
				// sub-menu gets the click.
				if (menuTarget != null && mouseX >= 1078180067 * FileHandle.openCount && mouseX <= FileHandle.openCount * 1078180067 + -1142460285 * SceneNode2.nextId && mouseY >= -2027854215 * Renderer2.anchorRow && mouseY <= Renderer2.anchorRow * -2027854215 + Priority.instanceCounter * 522876303) {
					int selected = -1;
					// There is no break, so if hit bands overlap, the last matching row wins.
					for (int i = 0; i < menuTarget.size * 1023182265; ++i) {
						if (compactMode) {
							int localPadding = 20 + Renderer2.anchorRow * -2027854215 + fontMetrics.ascent * 678879801 + 1;
							int textAnchorY = i * (-1987578803 * columnGap) + localPadding;
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + -1240352399 * fontMetrics.descent) {
								selected = i;
							}
						} else {
							int textAnchorY = 31 + Renderer2.anchorRow * -2027854215 + -1987578803 * columnGap * i;
							// A row is hit from 13 pixels above its anchor to 3 below, both ends
							// excluded. Example: top 100, gap 15, row 2 has its anchor at 161 and
							// is hit for y 149-163.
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
					// The selection is cleared after any press inside the sub-menu, even one
					// between rows.
					DefinitionRegistry.clearSelection(1615852305);
				} else if (mouseX >= WindowX.menuX * 1815632573 && mouseX <= 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361 && mouseY >= -518370845 * menuY && mouseY <= menuY * -518370845 + 81235759 * WindowH.menuHeight) {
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
								int textAnchorY = 31 + menuY * -518370845 + -1987578803 * columnGap * i;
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
									FadeEffect.handleInteraction((NetEvent) ((Resource) entryList.entries.value).payload, mouseX, mouseY, 1227783348);
									DefinitionRegistry.clearSelection(1615852305);
									return;
								}
								++index;
							}
						}
					} else {
						int selected = -1;
						for (int i = 0; i < cooldown * -1832000897; ++i) {
							if (compactMode) {
								int localPad = 678879801 * fontMetrics.ascent + menuY * -518370845 + 20 + 1;
								// Rows are counted from the bottom: with 3 entries, entry 0 uses
								// slot 2, the lowest row, matching the order RingIterator walks
								// entries.
								int textAnchorY = (-1832000897 * cooldown - 1 - i) * (columnGap * -1987578803) + localPad;
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < fontMetrics.descent * -1240352399 + textAnchorY) {
									selected = i;
								}
							} else {
								int textAnchorY = -1987578803 * columnGap * (-1832000897 * cooldown - 1 - i) + menuY * -518370845 + 31;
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
						DefinitionRegistry.clearSelection(1615852305);
					}
				}
			} else {
				boolean shouldDeselect = true;
				if (menuTarget != null) {
					// Moving more than 10 pixels outside the sub-menu closes it; staying inside
					// keeps it open and skips the main-menu check.
					if (mouseX < FileHandle.openCount * 1078180067 - 10 || mouseX > FileHandle.openCount * 1078180067 + -1142460285 * SceneNode2.nextId + 10 || mouseY < -2027854215 * Renderer2.anchorRow - 10 || mouseY > Renderer2.anchorRow * -2027854215 + 522876303 * Priority.instanceCounter + 10) {
						ClientReset.resetMenu(-2117408165);
					} else {
						shouldDeselect = false;
					}
				}
				if (shouldDeselect) {
					// Same 10-pixel margin around the main menu; leaving it clears the selection.
					if (mouseX >= 1815632573 * WindowX.menuX - 10 && mouseX <= 10 + (1815632573 * WindowX.menuX + 71114361 * MapTile.cacheSize) && mouseY >= menuY * -518370845 - 10 && mouseY <= 10 + (menuY * -518370845 + 81235759 * WindowH.menuHeight)) {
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
									int textAnchorY = 31 + menuY * -518370845 + columnGap * -1987578803 * i;
									if (mouseY > textAnchorY - 13 && mouseY < textAnchorY + 3) {
										selected = i;
										// popupX receives the top edge of the hovered row, which
										// is where the sub-menu is placed.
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
										// Groups holding a single entry open no sub-menu.
										if (entryList.size * 1023182265 > 1) {
											ScriptRecord.dispatch(entryList, popupX, -641055156);
										}
										break;
									}
									++index;
								}
							}
						}
					} else {
						DefinitionRegistry.clearSelection(1615852305);
					}
				}
			}
		} else {
			boolean groundClick = OrdinalValue.canInteract(StatTable.bindings.keyB, localPlayer, (byte) 54);
			boolean inventoryClick = OrdinalValue.canInteract(StatTable.bindings.keyC, localPlayer, (byte) 54);
			boolean itemClick = OrdinalValue.canInteract(StatTable.bindings.keyD, localPlayer, (byte) 54);
			// Ground or inventory clicks are treated as item clicks while loginPhase is 1 with
			// more than two entries, or while a login is pending.
			if ((groundClick || inventoryClick) && (1 == client.loginPhase * -125194013 && -1832000897 * cooldown > 2 || MapRegionAction.isLoginPending(1562329649))) {
				itemClick = true;
			}
			if (itemClick && cooldown * -1832000897 > 0) {
				// Queued straight away only when no op is pending; otherwise it is stored in
				// pendingAction for a dispatchPending method to run later.
				if (client.pendingOp == null && 0 == client.pendingCount * 32386897) {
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
					// True whenever an op is pending or pendingCount is positive; the click is
					// then stored rather than run.
					boolean isParticle = client.pendingOp == null && 32386897 * client.pendingCount <= 0 ? false : true;
					if (isParticle) {
						pendingAction = 2007866663;
						ScriptCommand.textures = NodeIterator2.sharedCache;
					} else {
						FadeEffect.handleInteraction(NodeIterator2.sharedCache, mouseX, mouseY, 1026500870);
					}
				} else if (client.clickedFlag) {
					ClientCommands.showPrompt(-1000693696);
				}
			}
			// Once nothing is pending, any stored action is dropped. A deferral is only set while
			// something is pending, so this clears only stale state.
			if (null == client.pendingOp && client.pendingCount * 32386897 == 0) {
				pendingAction = 0;
				ScriptCommand.textures = null;
			}
		}
	}

	static long packInteractionId(Loadable item, int x, int y) {
		long castShadowBit = 4194304L;
		long isSecondaryBit = Long.MIN_VALUE;
		LocDefinition itemComp = client.objectDefs.getLoader(721905473).getDefinition(item.getSize((byte) -106), (byte) -56);
		// The low bits are packed as an int and only then widened to long
		long interactionId = x | y << 7 | item.lookup(-490052578) << 14 | item.getIndex((byte) 68) << 20 | 1073741824;
		if (itemComp.solid * 1775580225 == 0) {
			interactionId |= isSecondaryBit;
		}

		if (itemComp.shadow * 1665297811 == 1) {
			interactionId |= castShadowBit;
		}

		// Size goes into bits 32 and up, above the int-packed part; the flags set above sit at
		// bits 22 and 63.
		interactionId |= (long) item.getSize((byte) 4) << 32;
		return interactionId;
	}

	/**
	 * Runs the deferred action: 1 sends it to the stored entry, 2 queues it at the mouse position.
	 * The state is reset afterwards, so each deferral runs at most once.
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

	static void dispatchPendingHover(int mouseX, int mouseY) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, mouseX, mouseY, 1230271498);
		} else if (pendingAction * -1636695401 == 2) {
			MenuActions.queueAction(mouseX, mouseY, 1231218378);
		}
		pendingAction = 0;
		ScriptCommand.textures = null;
	}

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
	 * Both ops below 1000: true unless only the secondary op is a trade op. Otherwise true
	 * whenever secondaryOp is 1000 or more, and false when only primaryOp is.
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
	 * Each icon found takes the next ChatIcons slot, starting at Config.iconIndex. Example: start
	 * 5 and two icons give " <img=5> <img=6>". Vars with respawnDelay -1, or with no icon data,
	 * use no slot. The start is not advanced here, so a second call writes over the same slots.
	 */
	static String buildIconTags(int[] varIds) {
		StringBuilder result = new StringBuilder();
		int iconCounter = -1467489097 * Config.iconIndex;

		for (int i = 0; i < varIds.length; ++i) {
			ExceptionWrapper varDef = IndexRange.varDefinitions.getVarDef(varIds[i], (byte) 2);
			if (-1 != 218529993 * varDef.respawnDelay) {
				// Icons are cached by respawnDelay, so each one is loaded from the archive only
				// once.
				TypeDescriptor icon = (TypeDescriptor) imageCache.take(varDef.respawnDelay * 218529993);
				if (icon == null) {
					StreamReader iconData = ModelLoader2.loadFirstByKey(Platform.iconArchive, 218529993 * varDef.respawnDelay, 0);
					if (null != iconData) {
						icon = MapTile.dcCache.createIcon(iconData, true);
						imageCache.add(icon, varDef.respawnDelay * 218529993);
					}
				}

				if (icon != null) {
					ChatIcons.icons[iconCounter] = icon;
					result.append(" <img=").append(iconCounter).append(">");
					++iconCounter;
				}
			}
		}
		return result.toString();
	}

	static boolean isSpecialEntrySelected() {
		if (ComponentSpec.sharedRef == null) {
			return false;
		}
		// Counts of 2000 or more are lowered in place, so this check changes the entry as well as
		// reading it.
		if (ComponentSpec.sharedRef.count * 642285985 >= 2000) {
			ComponentSpec.sharedRef.count -= 388273616;
		}
		if (642285985 * ComponentSpec.sharedRef.count == 1007) {
			return true;
		}
		return false;
	}

	static int getHoveredTargetId() {
		// Returns -1 whenever an op is pending. With the menu closed, the target comes from
		// SizeKind.cache or NodeIterator2.sharedCache, depending on bindings.enabled.
		if (client.pendingOp == null) {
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
					// Edges are excluded here, while buildMenuEntries includes them, so a pointer
					// on the border hovers nothing.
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
								int textAnchorY = -518370845 * menuY + 31 + -1987578803 * columnGap * (-1832000897 * cooldown - 1 - i);
								// Unlike the click path, the hit band here comes from the font
								// ascent and descent rather than the fixed 13 and 3.
								if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < textAnchorY + fontMetrics.descent * -1240352399) {
									selected = i;
								}
							}
						}

						if (selected != -1) {
							int index = 0;
							RingIterator ring = new RingIterator(entries);
							for (NetEvent entry = (NetEvent) ring.nextNodeB((byte) 126); null != entry; entry = (NetEvent) ring.next()) {
								// Post-increment: the compare uses the index before it is bumped.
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
							int textAnchorY = columnGap * -1987578803 * i + (31 + -518370845 * menuY);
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
								return ((NetEvent) ((Resource) entryList.entries.value).payload).cols * -718202771;
							}
						}
					}
				} else if (null != menuTarget && mouseX > 1078180067 * FileHandle.openCount && mouseX < 1078180067 * FileHandle.openCount + -1142460285 * SceneNode2.nextId) {
					int selected = -1;

					for (int i = 0; i < menuTarget.size * 1023182265; ++i) {
						if (compactMode) {
							int textAnchorY = 20 + -2027854215 * Renderer2.anchorRow + 678879801 * fontMetrics.ascent + 1 + i * (columnGap * -1987578803);
							if (mouseY > textAnchorY - 678879801 * fontMetrics.ascent - 1 && mouseY < -1240352399 * fontMetrics.descent + textAnchorY) {
								selected = i;
							}
						} else {
							int textAnchorY = 31 + -2027854215 * Renderer2.anchorRow + columnGap * -1987578803 * i;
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

	static void layoutMenu3(int targetX, int targetY) {
		// When the current flags are ready, layout always runs; otherwise one entry, or the
		// matching two-entry debug case, skips it.
		if (ClientFlags.current.ready)
			;
		else if (-1832000897 * cooldown == 1) {
			return;
		} else if (HashCache.debugEnabled && cooldown * -1832000897 == 2 && ComponentSpec.sharedRef.name.equals(FontType.entryText.getName(Constants2.collator, -25515507))) {
			return;
		}

		ByteBufferReader fontMetrics = DataBlock.resolveCache(-231948381);
		int menuWidthPx = fontMetrics.measureText(FontType.headerText.getName(Constants2.collator, -25515507), 400045042);
		int menuHeightPx;
		if (!inMenuMode) {
			for (NetEvent entry = (NetEvent) entries.first(-459582938); null != entry; entry = (NetEvent) entries.next(551295323)) {
				int width = ClientState.measureItem(entry, fontMetrics, (byte) -124);
				if (width > menuWidthPx) {
					menuWidthPx = width;
				}
			}

			menuWidthPx += 8;
			menuHeightPx = 21 + -1832000897 * cooldown * (-1987578803 * columnGap);
			WindowH.menuHeight = -536209457 * (-1832000897 * cooldown * (-1987578803 * columnGap) + (compactMode ? 26 : 22));
		} else {
			for (ElementQueue entryList = (ElementQueue) nodeList.getFirst((byte) -115); entryList != null; entryList = (ElementQueue) nodeList.cursorNext((byte) 85)) {
				if (1 == entryList.size * 1023182265) {
					NetEvent entry = (NetEvent) ((Resource) entryList.entries.value).payload;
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
			WindowH.menuHeight = ((compactMode ? 26 : 22) + columnGap * -1987578803 * (entryCount * -527688465)) * -536209457;
		}

		// Width is the widest of the header and the items, plus 8 and then 10.
		menuWidthPx += 10;
		// Centred on targetX, then kept inside the view. Example: target 300, width 120, view 320:
		// 240 becomes 200.
		int centeredX = targetX - menuWidthPx / 2;
		int menuX;
		if (menuWidthPx + centeredX > -685449975 * Display.viewWidth) {
			menuX = Display.viewWidth * -685449975 - menuWidthPx;
		} else {
			menuX = centeredX;
		}

		if (menuX < 0) {
			menuX = 0;
		}

		int menuY = targetY;
		// The menu opens at targetY and is moved up only as far as needed to fit on screen, never
		// above 0.
		if (menuHeightPx + targetY > ScreenMetrics.height * 626229573) {
			menuY = ScreenMetrics.height * 626229573 - menuHeightPx;
		}

		if (menuY < 0) {
			menuY = 0;
		}

		WindowX.menuX = -1177882475 * menuX;
		Constants.menuY = -1564785717 * menuY;
		MapTile.cacheSize = 249228233 * menuWidthPx;
		// A fresh random value from 0 to 23 is taken before scaling, on each layout.
		randomOffset = (int) (Math.random() * 24.0) * 1239773345;
		// Laying out the menu marks it open, which sends the next buildMenuEntries call down the
		// open-menu path.
		disabled = true;
	}

	static boolean isMenuSeparatorOp(int op) {
		// Ops 8-13 and 1003 count as separators; 8 is also one of the secondary-group ops.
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

}
