/*
 * Holds five shared size instances created in the static block, plus static helpers: a per-frame
 * menu input handler and several script operations that pop arguments from a ScriptStack and push
 * results. handleInput reads and writes state shared through Constants, NodeIterator2,
 * ComponentSpec, SizeKind and ScriptCommand. It first sorts the entries into two lists and picks
 * default click targets. It then sends the pointer event either to the open menu or to the button
 * handlers. Every method rethrows a RuntimeException through ExceptionWrapper with a tag string
 * naming the method.
 */
package unnamed;

public class FontSize {

	public final int size;
	static final FontSize hugeSize;
	public static final FontSize largeSize;
	public static final FontSize mediumSize;
	public static final FontSize defaultSize;
	public static final FontSize smallSize;

	FontSize(int value) {
		try {
			// size holds the argument multiplied by a fixed constant, so it does not read back as
			// the value passed in.
			this.size = value * -805314823;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.<init>(" + ')');
		}
	}

	/**
	 * Builds a new two-element array on each call, ONE followed by NONE; the int argument is not
	 * used.
	 */
	static SlotType[] getTypes(int dummy) {
		try {
			return new SlotType[]{SlotType.ONE, SlotType.NONE};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.y(" + ')');
		}
	}

	/**
	 * Rebuilds both entry lists and the click defaults, then handles the button state. Returns at
	 * once while client.regionId is zero or more.
	 */
	static void handleInput(int dummy) {
		try {
			if(client.regionId * 1421885645 >= 0) {
				return;
			}

			// metrics supplies the padding and lineHeight used by the compact-mode row layout
			// further down.
			ResultProvider metrics = DataBlock.resolveCache(307084628);
			// While the menu is closed, inMenuMode is recomputed. It is true when a selected index
			// other than -1 lies within the cooldown count, or when a header of 26 (compact) or 22
			// plus one columnGap per cooldown entry would be taller than the screen.
			if(!Constants.disabled) {
				Constants.inMenuMode = -1 != Constants.selectedIndex * -1335050803 && -1832000897 * Constants.cooldown >= Constants.selectedIndex * -1335050803 || (Constants.compactMode?26:22) + Constants.columnGap * -1987578803 * (Constants.cooldown * -1832000897) > ScreenMetrics.height * 626229573;
			}

			// Both lists are emptied first so that entries sorted on an earlier call do not remain
			// in them.
			Constants.primaryItems.clear((byte)2);
			Constants.secondaryItems.clear((byte)2);

			for(NetEvent entry = (NetEvent)Constants.entries.firstEntry(35691792); null != entry; entry = (NetEvent)Constants.entries.nextEntry(1291962318)) {
				// The count is read before refreshCount runs, so the sorting below uses the value
				// from before the refresh.
				int count = entry.count * 642285985;
				// Entries with a count of 1000 or more are skipped and end up in neither list.
				if(count < 1000) {
					entry.refreshCount((byte)-56);
					// Counts 2, 8, 15, 16, 17, 58 and 59 go to secondaryItems, and every other
					// count under 1000 goes to primaryItems. For example, a count of 8 goes to
					// secondary and a count of 3 goes to primary.
					if(59 != count && 2 != count && count != 8 && count != 17 && count != 15 && count != 16 && count != 58) {
						Constants.primaryItems.addPrimary(entry, (byte)-35);
					} else {
						Constants.secondaryItems.addPrimary(entry, (byte)-17);
					}
				}
			}

			Constants.primaryItems.rebuildPrimary(Constants.entries, -29959424);
			Constants.secondaryItems.rebuildPrimary(Constants.entries, 144860304);
			// Default targets are taken from the head of entries only when the cooldown value is
			// above 1; otherwise all three are cleared. With cooldown 3 and checkFlag true, the
			// primary default is the second entry, sharedRef is the first entry and SizeKind.cache
			// is the second entry.
			if(Constants.cooldown * -1832000897 > 1) {
				if(DataBlock.checkFlag(-1224247624) && Constants.cooldown * -1832000897 > 2) {
					NodeIterator2.sharedCache = (NetEvent)Constants.entries.sentinel.next.next;
				} else {
					NodeIterator2.sharedCache = (NetEvent)Constants.entries.sentinel.next;
				}

				ComponentSpec.sharedRef = (NetEvent)Constants.entries.sentinel.next;
				if(Constants.cooldown * -1832000897 > 2) {
					SizeKind.cache = (NetEvent)ComponentSpec.sharedRef.next;
				} else {
					SizeKind.cache = null;
				}
			} else {
				NodeIterator2.sharedCache = null;
				ComponentSpec.sharedRef = null;
				SizeKind.cache = null;
			}

			// When no pointer event is queued, the position falls back to the defaults of
			// TileSprite.sharedCache, and the null state is still passed to canInteract.
			Task2 state = (Task2)client.pointerEvents.peek(483841929);

			int mouseX;
			int mouseY;
			if(state != null) {
				mouseX = state.getX(-1700434653);
				mouseY = state.getY((byte)61);
			} else {
				mouseX = TileSprite.sharedCache.getDefaultX((byte)0);
				mouseY = TileSprite.sharedCache.getDefaultY(-1843860368);
			}

			if(Constants.disabled) {
				// the menu is open: a click picks a row of the submenu or of the main menu
				if(OrdinalValue.canInteract(StatTable.buttons.menuSelect, state, (byte)54)) {
					// The click must land inside the submenu rectangle: x from openCount to
					// openCount plus nextId, and y from top to top plus instanceCounter.
					if(Constants.menuTarget != null && mouseX >= FileHandle.openCount * 1078180067 && mouseX <= SceneNode2.nextId * -1142460285 + 1078180067 * FileHandle.openCount && mouseY >= SubMenuBounds.top * -2027854215 && mouseY <= SubMenuBounds.top * -2027854215 + Priority.instanceCounter * 522876303) {
						int selected = -1;

						// There is no break here, so when rows overlap the last matching row wins.
						// In normal mode a row with baseline 150 is hit for mouseY from 138 to
						// 152, because both bounds are exclusive.
						for(int row = 0; row < Constants.menuTarget.size * 1023182265; ++row) {
							if(Constants.compactMode) {
								int rowY = row * (-1987578803 * Constants.columnGap) + (-2027854215 * SubMenuBounds.top + 20 + metrics.padding * 678879801 + 1);
								if(mouseY > rowY - 678879801 * metrics.padding - 1 && mouseY < -1240352399 * metrics.lineHeight + rowY) {
									selected = row;
								}
							} else {
								int rowY = Constants.MENU_TOP_OFFSET + SubMenuBounds.top * -2027854215 + -1987578803 * Constants.columnGap * row;
								if(mouseY > rowY - 13 && mouseY < rowY + 3) {
									selected = row;
								}
							}
						}

						if(-1 != selected) {
							int index = 0;
							CircularListIterator iterator = new CircularListIterator(Constants.menuTarget.entries);

							// The selected row number is matched against the position of an entry
							// in menuTarget.entries, counted from zero.
							for(NetEvent entry = (NetEvent)iterator.firstNode((byte)36); null != entry; entry = (NetEvent)iterator.next()) {
								if(selected == index) {
									DrawCall.drawAtCoords(entry, mouseX, mouseY, 1385622927);
									break;
								}

								++index;
							}
						}

						// resetState runs whether or not a row was hit, so any click inside the
						// submenu rectangle closes the menu.
						Constants.resetState();
					} else if(mouseX >= WindowX.menuX * 1815632573 && mouseX <= 1815632573 * WindowX.menuX + MapTile.cacheSize * 71114361 && mouseY >= -518370845 * Constants.menuY && mouseY <= Constants.menuY * -518370845 + WindowH.height * 81235759) {
						// In grouped mode each row stands for a group in nodeList, and the first
						// matching row is taken.
						if(Constants.inMenuMode) {
							int selected = -1;

							for(int row = 0; row < Constants.entryCount * -527688465; ++row) {
								if(Constants.compactMode) {
									int rowY = Constants.columnGap * -1987578803 * row + (1 + (20 + Constants.menuY * -518370845 + 678879801 * metrics.padding));
									if(mouseY > rowY - metrics.padding * 678879801 - 1 && mouseY < rowY + metrics.lineHeight * -1240352399) {
										selected = row;
										break;
									}
								} else {
									int rowY = row * (Constants.columnGap * -1987578803) + (Constants.menuY * -518370845 + Constants.MENU_TOP_OFFSET);
									if(mouseY > rowY - 13 && mouseY < rowY + 3) {
										selected = row;
										break;
									}
								}
							}

							if(selected != -1) {
								int index = 0;
								CircularListIterator iterator = new CircularListIterator(Constants.nodeList);

								for(ElementQueue group = (ElementQueue)iterator.firstNode((byte)21); group != null; group = (ElementQueue)iterator.next()) {
									if(index == selected) {
										// A group is activated through its first entry, which is
										// the node after the queue head.
										DrawCall.drawAtCoords((NetEvent)(group.entries.head).next, mouseX, mouseY, 1338839846);
										Constants.resetState();
										return;
									}

									++index;
								}

								return;
							}

							return;
						}

						// rows are listed from the last entry upwards
						int selected = -1;

						// Row r is placed at slot cooldown minus 1 minus r. With a cooldown of 4,
						// row 0 sits in slot 3 and row 3 sits in slot 0.
						for(int row = 0; row < -1832000897 * Constants.cooldown; ++row) {
							if(Constants.compactMode) {
								int rowY = 678879801 * metrics.padding + (-518370845 * Constants.menuY + 20) + 1 + (-1832000897 * Constants.cooldown - 1 - row) * (Constants.columnGap * -1987578803);
								if(mouseY > rowY - 678879801 * metrics.padding - 1 && mouseY < metrics.lineHeight * -1240352399 + rowY) {
									selected = row;
								}
							} else {
								int rowY = -1987578803 * Constants.columnGap * (-1832000897 * Constants.cooldown - 1 - row) + (Constants.menuY * -518370845 + Constants.MENU_TOP_OFFSET);
								if(mouseY > rowY - 13 && mouseY < rowY + 3) {
									selected = row;
								}
							}
						}

						if(selected != -1) {
							int index = 0;
							// The RingIterator walks entries from the first one, so index counts
							// up in step with the row numbers above.
							RingIterator iterator = new RingIterator(Constants.entries);

							for(NetEvent entry = (NetEvent)iterator.firstNode((byte)126); null != entry; entry = (NetEvent)iterator.next()) {
								if(index == selected) {
									DrawCall.drawAtCoords(entry, mouseX, mouseY, 1596982216);
									break;
								}

								++index;
							}
						}

						// A click inside the main menu rectangle resets the state whether or not a
						// row matched. A click outside both rectangles leaves the menu open.
						Constants.resetState();
					}
				} else {
					// With no click, the submenu and menu bounds are widened by 10 pixels on each
					// side. Leaving the submenu margin closes the submenu.
					boolean insideSubmenu = false;
					if(Constants.menuTarget != null) {
						if(mouseX >= FileHandle.openCount * 1078180067 - 10 && mouseX <= SceneNode2.nextId * -1142460285 + FileHandle.openCount * 1078180067 + 10 && mouseY >= SubMenuBounds.top * -2027854215 - 10 && mouseY <= Priority.instanceCounter * 522876303 + SubMenuBounds.top * -2027854215 + 10) {
							insideSubmenu = true;
						} else {
							// After leaving the submenu margin, insideSubmenu stays false, so the
							// main menu check below still runs in the same call.
							Constants.dismissMenu();
						}
					}

					if(!insideSubmenu) {
						// Hovering a grouped row opens a submenu at rowTop, the top edge of that
						// row, but only when the group has more than one entry. In normal mode a
						// baseline of 150 gives a rowTop of 137.
						if(mouseX >= WindowX.menuX * 1815632573 - 10 && mouseX <= 10 + (MapTile.cacheSize * 71114361 + 1815632573 * WindowX.menuX) && mouseY >= Constants.menuY * -518370845 - 10 && mouseY <= 10 + (81235759 * WindowH.height + Constants.menuY * -518370845)) {
							if(Constants.inMenuMode) {
								int selected = -1;
								int rowTop = -1;

								for(int row = 0; row < -527688465 * Constants.entryCount; ++row) {
									if(Constants.compactMode) {
										int rowY = 1 + (20 + -518370845 * Constants.menuY + metrics.padding * 678879801) + -1987578803 * Constants.columnGap * row;
										if(mouseY > rowY - metrics.padding * 678879801 - 1 && mouseY < rowY + metrics.lineHeight * -1240352399) {
											selected = row;
											rowTop = rowY - metrics.padding * 678879801 - 1;
											break;
										}
									} else {
										int rowY = Constants.menuY * -518370845 + Constants.MENU_TOP_OFFSET + -1987578803 * Constants.columnGap * row;
										if(mouseY > rowY - 13 && mouseY < rowY + 3) {
											selected = row;
											rowTop = rowY - 13;
											break;
										}
									}
								}

								if(-1 != selected) {
									int index = 0;
									CircularListIterator iterator = new CircularListIterator(Constants.nodeList);

									for(ElementQueue group = (ElementQueue)iterator.firstNode((byte)-53); group != null; group = (ElementQueue)iterator.next()) {
										if(selected == index) {
											if(1023182265 * group.size > 1) {
												Constants.layoutMenuFor(group, rowTop);
											}
											return;
										}

										++index;
									}

									return;
								}

								return;
							}
						} else {
							// The pointer has moved beyond the 10-pixel margin of the main menu,
							// so the menu state is reset.
							Constants.resetState();
						}
					}
				}
			} else {
				boolean primaryPressed = OrdinalValue.canInteract(StatTable.buttons.primaryAction, state, (byte)54);
				boolean secondaryPressed = OrdinalValue.canInteract(StatTable.buttons.secondaryAction, state, (byte)54);
				boolean menuPressed = OrdinalValue.canInteract(StatTable.buttons.openMenu, state, (byte)54);
				// A primary or secondary press is treated as a menu press when sceneFlag is 1 and
				// the cooldown value is above 2, or while a login is pending.
				if((primaryPressed || secondaryPressed) && (1 == client.sceneFlag * -125194013 && -1832000897 * Constants.cooldown > 2 || MapRegionAction.isLoginPending(1742228021))) {
					menuPressed = true;
				}

				// The menu opens only when there is at least one entry. While a widget is dragged
				// or logins are pending, the press is stored in pendingAction instead.
				if(menuPressed && Constants.cooldown * -1832000897 > 0) {
					if(client.draggedWidget == null && 0 == 32386897 * client.pendingLoginCount) {
						MenuInput.handleClick(mouseX, mouseY, 1530268614);
					} else {
						Constants.pendingAction = -279233970;
					}
				} else if(secondaryPressed) {
					if(null != SizeKind.cache) {
						DrawCall.drawAtCoords(SizeKind.cache, mouseX, mouseY, 1424199578);
					}
				} else if(primaryPressed) {
					if(null != NodeIterator2.sharedCache) {
						// While a drag or a pending login blocks the action, it is deferred:
						// pendingAction is set and the target is stored in ScriptCommand.textures.
						if(client.draggedWidget != null || 32386897 * client.pendingLoginCount > 0) {
							Constants.pendingAction = 2007866663;
							ScriptCommand.textures = NodeIterator2.sharedCache;
						} else {
							DrawCall.drawAtCoords(NodeIterator2.sharedCache, mouseX, mouseY, 866661209);
						}
					} else if(client.showHint) {
						ClientActions.openHint(-733767152);
					}
				}

				// This runs after the branches above, so a deferred action survives only while a
				// drag or pending login still holds.
				if(null == client.draggedWidget && 0 == client.pendingLoginCount * 32386897) {
					Constants.pendingAction = 0;
					ScriptCommand.textures = null;
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.u(" + ')');
		}
	}

	static final void pushItemName(ScriptStack state, byte dummy) {
		try {
			// Pops the item id from the int stack and looks up its definition in the archive
			// cache.
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ObjectDefinition6 definition = ArchiveTable.cache.lookup(id, (byte)6);
			// A null name is pushed as an empty string, so the object stack always receives a
			// String.
			if(null == definition.name) {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
			} else {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = definition.name;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.ask(" + ')');
		}
	}

	static final void setInputText(Component component, ComponentSpec spec, ScriptStack state, byte dummy) {
		try {
			// Pops the text from the object stack. If readIntArray returns non-null, the last
			// character is cut off; for an empty string that substring call throws.
			String text = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
			if(ElementQueue.readIntArray(text, state, 909079923) != null) {
				text = text.substring(0, text.length() - 1);
			}

			component.cachedArgs = GameConstants.buildArgumentArray(text, state, 1598984865);
			// parsed is set only after cachedArgs has been assigned.
			component.parsed = true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.nl(" + ')');
		}
	}

	static final void runScript(ScriptStack state, int dummy) {
		try {
			// flagBool decides whether secondaryData or primaryData supplies the frame's component
			// and spec.
			StackFrame frame = state.flagBool?state.secondaryData:state.primaryData;
			ColorDecoder.decodeColor(frame.component, frame.spec, state, 1091211788);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.hg(" + ')');
		}
	}

	static final void setBounds(ScriptStack state, byte dummy) {
		try {
			// Two ints are popped together: width from the lower slot and height from the slot
			// above it.
			state.stackPtr -= 427178994;
			int width = state.intStack[state.stackPtr * -638249911];
			int height = state.intStack[state.stackPtr * -638249911 + 1];
			Services.videoDriver.resize(width, height, 1996044772);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lj.ur(" + ')');
		}
	}

	static {
		// defaultSize and smallSize both hold 8, and largeSize and mediumSize both hold 16. They
		// are separate instances with equal sizes.
		defaultSize = new FontSize(8);
		largeSize = new FontSize(16);
		smallSize = new FontSize(8);
		mediumSize = new FontSize(16);
		hugeSize = new FontSize(32);
	}
}
