package unnamed;

public class Constants {
    public static boolean disabled = false;
    static final int MENU_TOP_OFFSET = 31;
    static ElementQueue menuTarget;
    static boolean inMenuMode;
    static int pendingAction = 0;
    public static int cooldown;
    static EntryRegistry entries;
    static EntryRegistry secondaryItems;
    static CircularList nodeList;
    static final int MENU_WIDTH_LIMIT = 506;
    static int columnGap = -888780720;
    public static boolean compactMode;
    static EntryRegistry primaryItems;
    public static int selectedIndex;
    static HashCache imageCache;
    static final int NONE = 0;
    public static int entryCount;
    static int menuY;
    
    // Integer fields are kept scaled by fixed multipliers and are decoded where they are read.
    static void handleInput() {
		// Any menu block whose decoded value is not negative suspends all menu handling for this
		// call, including the entry sorting below.
		if (client.menuBlock * 1421885645 >= 0) {
			return;
		}
		ByteBufferReader reader = DataBlock.resolveCache(937334125);
		// inMenuMode is only recomputed while disabled is clear, so it stays fixed while the
		// branch below resolves presses against the rows it chose.
		if (!disabled) {
			// Grouped rows are used when selectedIndex is set and within the entry count, or when
			// the flat list would not fit. That list is a 26 or 22 pixel header plus one column
			// gap per entry. For example, 22 + 15 * 40 = 622 overflows a viewport 600 pixels high.
			inMenuMode = -1 != selectedIndex * -1335050803 && cooldown * -1832000897 >= -1335050803 * selectedIndex
					|| (compactMode ? 26 : 22) + columnGap * -1987578803 * (cooldown * -1832000897) > Viewport.height * 626229573;
		}
		// Only entries with type below 1000 are moved. The listed types go to the secondary group,
		// and transferring the primary group first keeps the two groups apart in the list.
		primaryItems.clear((byte) 2);
		secondaryItems.clear((byte) 2);
		for (NetEvent entry = (NetEvent) entries.first(1362541748); entry != null; entry = (NetEvent) entries.next(1750477797)) {
			int type = 642285985 * entry.opcode;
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
		// With at most one entry, no shortcut is kept, so a primary press can only reach the
		// empty-click handler.
		if (cooldown * -1832000897 > 1) {
			// The primary shortcut skips the first node only when the flag is on and at least
			// three entries exist, so the second node is always there.
			if (DataBlock.isEnabled(-1218271725) && cooldown * -1832000897 > 2) {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.nextNode.nextNode;
			} else {
				NodeIterator2.sharedCache = (NetEvent) entries.sentinel.nextNode;
			}
			ComponentSpec.sharedRef = (NetEvent) entries.sentinel.nextNode;
			if (cooldown * -1832000897 > 2) {
				SizeKind.cache = (NetEvent) ComponentSpec.sharedRef.nextNode;
			} else {
				SizeKind.cache = null;
			}
		} else {
			NodeIterator2.sharedCache = null;
			ComponentSpec.sharedRef = null;
			SizeKind.cache = null;
		}
		PlayerState event = (PlayerState) client.pointerEvents.peek(626824683);
		int mouseX;
		int mouseY;
		// A queued pointer event's own position is used, so the press is tested where it happened
		// rather than where the mouse is now.
		if (event != null) {
			mouseX = event.getX(-1700434653);
			mouseY = event.getY((byte) 46);
		} else {
			mouseX = TileSprite.sharedCache.getMouseX((byte) 0);
			mouseY = TileSprite.sharedCache.getMouseY(-1901541736);
		}
		if (disabled) {
			if (OrdinalValue.isPressed(PacketWriter4.keys.selectKey, event, (byte) 54)) {
				if (menuTarget != null
						&& mouseX >= RandomAccessStore.subMenuX * 1078180067
						&& mouseX <= 1078180067 * RandomAccessStore.subMenuX + LayoutState.subMenuWidth * -1142460285
						&& mouseY >= -2027854215 * Renderer2.subMenuY
						&& mouseY <= -2027854215 * Renderer2.subMenuY + Priority.subMenuHeight * 522876303) {
					int hovered = -1;
					// There is no break, so the last matching row wins. Rows are at least a gap
					// apart, so normally only one matches.
					for (int x = 0; x < menuTarget.size * 1023182265; x++) {
						if (compactMode) {
							// In compact mode n is the row's baseline. For example, subMenuY 100,
							// ascent 11 and gap 14 put row 1 at 100+20+11+1+14 = 146, and that row
							// is hit strictly between 134 and 146 plus the descent.
							int n = -2027854215 * Renderer2.subMenuY + 20 + reader.ascent * 678879801 + 1
									+ x * (-1987578803 * columnGap);
							if (mouseY > n - 678879801 * reader.ascent - 1 && mouseY < n + -1240352399 * reader.descent) {
								hovered = x;
							}
						} else {
							// The row baseline is 31 below the top, and a hit lies strictly
							// between 13 above and 3 below. For example, top 100, gap 15 and x 2
							// give n 161, which accepts y from 149 to 163.
							int n = 31 + -2027854215 * Renderer2.subMenuY + -1987578803 * columnGap * x;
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
					// A press inside the sub-menu closes the menu even when it fell between rows.
					DefinitionRegistry.closeMenu(1615852305);
				} else if (mouseX >= WindowX.menuX * 1815632573
						&& mouseX <= 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361
						&& mouseY >= -518370845 * menuY && mouseY <= menuY * -518370845 + WindowH.menuHeight * 81235759) {
					// Presses outside both menus do nothing. In grouped mode a press that hits no
					// row leaves the menu open.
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
								int n = menuY * -518370845 + 31 + x * (columnGap * -1987578803);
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
									// A grouped row acts on the first entry of its group. The
									// return skips the close below because the menu is already
									// closed.
									FadeEffect.handleInteraction((NetEvent) ((Resource) queue.entries.head).item, mouseX,
											mouseY, 1185515590);
									DefinitionRegistry.closeMenu(1615852305);
									return;
								}
								x++;
							}
						}
					} else {
						int hovered = -1;
						// The flat list is drawn in reverse, so entry x sits at row count-1-x.
						// With 4 entries, entry 0 is the bottom row.
						for (int x = 0; x < cooldown * -1832000897; x++) {
							if (compactMode) {
								int n = 678879801 * reader.ascent + menuY * -518370845 + 20 + 1
										+ (cooldown * -1832000897 - 1 - x) * (columnGap * -1987578803);
								if (mouseY > n - 678879801 * reader.ascent - 1 && mouseY < n + reader.descent * -1240352399) {
									hovered = x;
								}
							} else {
								int n = menuY * -518370845 + 31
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
						DefinitionRegistry.closeMenu(1615852305);
					}
				}
			} else {
				// With no press, only hover is tracked, using a 10 pixel margin around each menu.
				// Leaving the sub-menu's margin closes only the sub-menu.
				int insideSubMenu = 0;
				if (menuTarget != null) {
					if (mouseX >= RandomAccessStore.subMenuX * 1078180067 - 10
							&& mouseX <= LayoutState.subMenuWidth * -1142460285 + RandomAccessStore.subMenuX * 1078180067 + 10
							&& mouseY >= Renderer2.subMenuY * -2027854215 - 10
							&& mouseY <= Priority.subMenuHeight * 522876303 + Renderer2.subMenuY * -2027854215 + 10) {
						insideSubMenu = 1;
					} else {
						ClientReset.closeSubMenu(-1327009547);
					}
				}
				if (0 == insideSubMenu) {
					if (mouseX >= 1815632573 * WindowX.menuX - 10
							&& mouseX <= 10 + (71114361 * MapTile.cacheSize + WindowX.menuX * 1815632573)
							&& mouseY >= menuY * -518370845 - 10
							&& mouseY <= 10 + (81235759 * WindowH.menuHeight + menuY * -518370845)) {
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
									int n = menuY * -518370845 + 31 + -1987578803 * columnGap * x;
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
										// A group opens a sub-menu only if it holds more than one
										// entry. The return also ends the call for single-entry
										// groups.
										if (1023182265 * queue.size > 1) {
											ScriptRecord.openSubMenu(queue, rowTop, 612177615);
										}
										return;
									}
									x++;
								}
							}
						}
					} else {
						// Moving beyond the main menu's margin closes the whole menu.
						DefinitionRegistry.closeMenu(1615852305);
					}
				}
			}
		} else {
			boolean primaryPressed = OrdinalValue.isPressed(PacketWriter4.keys.primaryKey, event, (byte) 54);
			boolean secondaryPressed = OrdinalValue.isPressed(PacketWriter4.keys.secondaryKey, event, (byte) 54);
			boolean menuPressed = OrdinalValue.isPressed(PacketWriter4.keys.menuKey, event, (byte) 54);
			// A primary or secondary press opens the menu instead when click mode 1 applies with
			// more than two entries, or when shouldOpenMenu says so.
			if ((primaryPressed || secondaryPressed) && (1 == client.clickMode * -125194013 && cooldown * -1832000897 > 2
					|| MapRegionAction.shouldOpenMenu(1545744262))) {
				menuPressed = true;
			}
			if (menuPressed && cooldown * -1832000897 > 0) {
				// While a widget is dragged or a drag is counting, the action is only recorded so
				// that it does not interrupt the drag.
				if (null != client.draggedWidget || 0 != client.dragCounter * 32386897) {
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
					boolean deferred = !(null == client.draggedWidget && client.dragCounter * 32386897 <= 0);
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
			// A recorded action survives only while a drag is active. The first call without one
			// drops it.
			if (null == client.draggedWidget && client.dragCounter * 32386897 == 0) {
				pendingAction = 0;
				ScriptCommand.textures = null;
			}
		}
	}
    
    // Builds "<img=n>" tags for the icons of the given ids, caching each loaded icon.
    static String buildChatImageTags(int[] ids) {
		StringBuilder builder = new StringBuilder();
		// The index advances only when an icon is placed, so tags are numbered without gaps. For
		// example, start 5 and two ids with icons give " <img=5> <img=6>".
		int iconIndex = -1467489097 * Config.firstIconIndex;
		for (int x = 0; x < ids.length; x++) {
			ExceptionWrapper definition = IndexRange.definitions.get(ids[x], (byte) 2);
			// Ids whose definition has icon -1 add nothing.
			if (-1 != 218529993 * definition.iconId) {
				TypeDescriptor icon = (TypeDescriptor) imageCache.get(
						definition.iconId * 218529993);
				if (icon == null) {
					StreamReader sprite = ModelLoader2.load(Platform.spriteArchive, 218529993 * definition.iconId, 0);
					// A sprite that fails to load is not cached, so the load is tried again on the
					// next call.
					if (null != sprite) {
						icon = MapTile.dcCache.createIcon(sprite, true);
						imageCache.put(icon, definition.iconId * 218529993);
					}
				}
				if (icon != null) {
					ScriptDispatcher2.icons[iconIndex] = icon;
					builder.append(" <img=").append(iconIndex).append(">");
					iconIndex++;
				}
			}
		}
		return builder.toString();
	}
    
    static void dispatchPendingClick(int x, int y) {
		if (1 == -1636695401 * pendingAction) {
			FadeEffect.handleInteraction(ScriptCommand.textures, x, y, 1975937073);
		} else if (pendingAction * -1636695401 == 2) {
			ContextMenu.open(x, y, 742572804);
		}
		// This is cleared on every call, so a recorded action runs at most once.
		pendingAction = 0;
		ScriptCommand.textures = null;
	}
    
    public static String getDisplayName(NetEvent entry) {
		// Returns "" while disabled is set or when entry is null.
		if (!disabled && null != entry) {
			return entry.name;
		} else {
			return "";
		}
	}
    
    static void handleWidgetInput(GraphicsContext graphics) {
		if (!compactMode) {
			ScriptHelper.drawItemList(graphics, (byte) 1);
		} else {
			LinkedNode3.drawMinimapOverlay(graphics, 946744317);
		}
	}
    
    public static String getLabelText(NetEvent entry) {
		if (!disabled && null != entry) {
			return entry.name;
		} else {
			return "";
		}
	}
    
    static String getLevelDiffColour(int ownLevel, int otherLevel) {
		// diff is the other level minus the own level. Negative diffs fall in bands below -9,
		// -7..-9, -4..-6 and -1..-3, and positive diffs in bands 1..3, 4..6, 7..9 and above 9.
		// Zero gets its own tag. For example, own 70 and other 62 give -8, the second band.
		int diff = otherLevel - ownLevel;
		if (diff < -9) {
			return ConfigSource.colorTag(16711680, 1357006155);
		} else if (diff < -6) {
			return ConfigSource.colorTag(16723968, 1357006155);
		} else if (diff < -3) {
			return ConfigSource.colorTag(16740352, 1357006155);
		} else if (diff < 0) {
			return ConfigSource.colorTag(16756736, 1357006155);
		} else if (diff > 9) {
			return ConfigSource.colorTag(65280, 1357006155);
		} else if (diff > 6) {
			return ConfigSource.colorTag(4259584, 1357006155);
		} else if (diff > 3) {
			return ConfigSource.colorTag(8453888, 1357006155);
		} else {
			return diff > 0 ? ConfigSource.colorTag(12648192, 1357006155) : ConfigSource.colorTag(16776960, 1357006155);
		}
	}
    
    // Modes 1 and 29 deliberately throw errors; the others run diagnostics and print their results.
    static void runDebugCommand(int debug_mode, int dummy) {
		try {
			int count;
			// Error and OutOfMemoryError are not Exceptions, so they pass both catch blocks and
			// leave this method.
			if (debug_mode == 1) {
				throw new Error();
			} else if (debug_mode == 29) {
				throw new OutOfMemoryError();
			} else {
                try {
					if (debug_mode == 4) {
						DebugTools.run(-1538331341);
					} else if (11 == debug_mode) {
						Console.print("" + SpriteCache2.frameRate * -904794163, 349241981);
					} else if (debug_mode == 9) {
						RegionSettings settings = client.world.getRegion(-86378278).settings;
						settings.enabled = !settings.enabled;
					} else if (debug_mode == 8) {
						client.debugFlag = true;
					} else if (debug_mode == 6) {
						client.debugFlag = false;
					} else if (debug_mode == 22) {
						client.debugTarget.reset((byte) -90);
					} else if (28 == debug_mode) {
						ModeKind.runStartupTasks(-1876216761);

						// Collecting ten times lets the used-memory figure settle before it is
						// read.
						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						Runtime runtime = Runtime.getRuntime();
						// Used memory is total minus free, in KB. For example, 268435456 -
						// 134217728 bytes gives 131072.
						int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						Console.print("" + usedKb, 349241981);
					} else if (17 == debug_mode) {
						ModeKind.runStartupTasks(-1876216761);

						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						Runtime runtime = Runtime.getRuntime();
						count = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						Console.print("" + count, 349241981);
                        // Mode 17 prints usage before and after the discard so the two figures can
                        // be compared.
                        FlagsDecoder.discard((byte) 1);
                        ModeKind.runStartupTasks(-1876216761);

						for (count = 0; count < 10; ++count) {
							System.gc();
						}

						int usedKbAfter = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
						Console.print("" + usedKbAfter, 349241981);
					} else if (14 == debug_mode) {
						Console.print(ClientCommandSender.cachedRequest.perform(-705897405) ? "Success" : "Failure",
								349241981);
					} else if (3 == debug_mode) {
						FileUtil.sceneCache.flush((byte) 94);
					} else if (debug_mode == 13) {
						UpdateTask.timer.enable(-1398904470);
					} else if (23 == debug_mode) {
						UpdateTask.timer.disable((byte) 73);
					} else if (debug_mode == 25) {
						GameWindow.canvas.setLocation(50, 50);
					} else if (5 == debug_mode) {
						GameWindow.canvas.setLocation(SpriteCache2.windowX * 1883890927, SpriteCache2.windowY * 1192937433);
					} else if (debug_mode == 21) {
						AnimatorImpl.restart(-495814928);
					} else if (debug_mode == 2) {
						client.world.syncTime = Clock.currentTimeAdjusted((byte) 107) * -7547187997025936577L;
						client.world.syncPending = true;
                        AnimatorImpl.restart(-2052062369);
					} else if (16 == debug_mode) {
						Bounds position = Globals.localPlayer.getTransform().position;
						// The shift divides each coordinate by 512. For example, 5120 prints as
						// 10.
						Console.print(((int) position.x >> 9) + " " + ((int) position.y >> 9), 349241981);
					} else if (24 == debug_mode) {
						Bounds position = Globals.localPlayer.getTransform().position;
						Console.print("" + client.world.getRegion(1106371160).planes[((PlayerEntity) Globals.localPlayer).plane].valueAt(
								(int) position.x >> 9, (int) position.y >> 9, 1411453287), 349241981);
					} else if (debug_mode == 27) {
						Console.print(Component.primaryCache.size(-2038498772) + " " + Component.primaryCache.capacity(-794624256),
								349241981);
						Console.print(Component.secondaryCache.size(-1187902516) + " " + Component.secondaryCache.capacity(-794624256),
								349241981);
						Console.print(
								DefinitionCache.models.store.count() + " " + DefinitionCache.models.store.limit(),
								349241981);
					} else if (15 == debug_mode) {
						FadeEffect.resetSession(false, -1946747142);
					} else if (26 == debug_mode) {
						client.renderToggle = !client.renderToggle;
						MapTile.dcCache.setEnabled(client.renderToggle);
                        Preferences.save(1583343515);
                    } else if (10 == debug_mode) {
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
					Console.print(FontSet.messages.get(Constants2.collator, -25515507), 349241981);
				}

			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.z(" + ')');
		}
	}
    
    public static void openBrowserUrl(String url, boolean appendSid, boolean debug, byte unused) {
		try {
			Cache2.openUrl(url, appendSid, "openjs", debug, 626229573);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.s(" + ')');
		}
	}
    
    static final void opLoadGlobal(ScriptStack stack, byte dummy) {
		try {
			// The index is popped and its value is pushed back into the same slot, so the stack
			// size is unchanged overall.
			int index = stack.intStack[(stack.intStackSize -= 213589497) * -638249911];
			stack.intStack[-638249911 * (stack.intStackSize += 213589497) - 1] = stack.script.globals[index].value;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.aac(" + ')');
		}
	}
    
    static final void opBitClear(ScriptStack stack, int dummy) {
		try {
			// 427178994 is twice 213589497, so this drops two slots at once before one is pushed
			// back.
			stack.intStackSize -= 427178994;
			int value = stack.intStack[-638249911 * stack.intStackSize];
			int bit = stack.intStack[-638249911 * stack.intStackSize + 1];
			// -1 - (1 << bit) equals ~(1 << bit). For example, value 13 with bit 2 gives 9. Java
			// masks the shift count to five bits, so bit 33 clears bit 1.
			stack.intStack[-638249911 * (stack.intStackSize += 213589497) - 1] = value & (-1 - (1 << bit));
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.abq(" + ')');
		}
	}
    
    static final void opIsState5(ScriptStack stack, short dummy) {
		try {
			// Pushes 1 when the decoded tag is 5, otherwise 0.
			stack.intStack[-638249911 * (stack.intStackSize += 213589497) - 1] = -1264898611 * SceneObjectAction.sharedTag == 5
					? 1
					: 0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.amu(" + ')');
		}
	}
    
    static final void opLookupSetting(ScriptStack stack, byte dummy) {
		try {
			// Pops the key and pushes the looked-up setting into the same slot.
			int key = stack.intStack[-638249911
					* (stack.intStackSize -= 213589497)];
			stack.intStack[-638249911 * (stack.intStackSize += 213589497) - 1] = PlayerData.interfaceManager.settings.get(key,
					(byte) 12);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "l.aud(" + ')');
		}
	}
}
