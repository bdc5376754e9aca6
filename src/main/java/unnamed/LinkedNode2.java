/*
 * Serves as a node for a doubly linked list that carries a long key. A node counts as linked
 * exactly when next is non-null: the four unlink methods take the same steps, and the five linked
 * tests make the same check. The class also hosts static script handlers that pop arguments from a
 * ScriptStack and push results back. It also has a menu painter that hit-tests the mouse against
 * each row before drawing highlights, borders and text, and a fixed slot-number membership test.
 * The handlers and the painter work on static state held in other classes, not on node fields.
 */
package unnamed;

public class LinkedNode2 {
	public LinkedNode2 prev;
	public long key;
	public LinkedNode2 next;

	public boolean hasNext(int ignored) {
		try {
			if (null == this.next) {
				return false;
			} else {
				return true;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.q(" + ')');
		}
	}

	/**
	 * A node with null next is treated as detached and left alone, so repeated calls do nothing.
	 * When next is set, prev must also be non-null or the neighbour update throws. The neighbours
	 * are joined first, and then this node's links are cleared so every linked test reports false.
	 */
	public void unlinkIfLinked(byte ignored) {
		try {
			if (this.next == null) {
				return;
			}

			this.next.prev = this.prev;
			this.prev.next = this.next;
			this.prev = null;
			this.next = null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.f(" + ')');
		}
	}

	/**
	 * Same steps as unlinkIfLinked, but any exception from a missing prev escapes unwrapped.
	 */
	public void unlink(int ignored) {
		if (this.next == null)
			return;
		this.next.prev = this.prev;
		this.prev.next = this.next;
		this.prev = null;
		this.next = null;
	}

	public void unlinkSelf() {
		if (this.next == null)
			return;
		this.next.prev = this.prev;
		this.prev.next = this.next;
		this.prev = null;
		this.next = null;
	}

	public void unlinkFromList() {
		if (this.next == null)
			return;
		this.next.prev = this.prev;
		this.prev.next = this.next;
		this.prev = null;
		this.next = null;
	}

	/**
	 * Linked state rests only on next. A node with prev set but next null still reports false.
	 */
	public boolean isLinked() {
		if (null == next) {
			return false;
		} else
			return true;
	}

	public boolean isLinked(int ignored) {
		return next != null;
	}

	/** Same test as isLinked: false once the node was taken out of its table. */
	public boolean isValid(int ignored) {
		return next != null;
	}

	public boolean isInList() {
		if (null == this.next) {
			return false;
		} else {
			return true;
		}
	}

	static void executeStackOp(ScriptStack state, byte ignored) {
		try {
			// Pops two ints in one step by dropping the pointer by two single-pop steps: domainId
			// sits at the new top and paramId in the slot just above it.
			state.stackPtr -= 427178994;
			int domainId = state.intStack[state.stackPtr * -638249911];
			int paramId = state.intStack[state.stackPtr * -638249911 + 1];
			// The parameter definition decides the result type: a string-kind parameter yields a
			// string on objStack, and any other kind yields an int on intStack.
			EntryMeta param = EntryRegistry.resourceCache.getDefinition(paramId, -1883782444);
			if (param.isKindSWithByte((byte) -3)) {
				String text = param.text;
				// A domainId of -1 means no entry is consulted and the parameter's own default is
				// pushed. Otherwise the entry for domainId is asked for paramId, with that default
				// passed as the fallback.
				if (-1 == domainId) {
					state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = text;
				} else {
					state.objStack[(state.localPtr -= 169353371) * -1728759187
							- 1] = IndexRange.entryTable.getEntry(domainId, (byte) 2).getStringParamDefault(paramId, text, 1982816674);
				}
			} else {
				int intValue = param.value * -994175043;
				if (-1 == domainId) {
					state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = intValue;
				} else {
					state.intStack[(state.stackPtr += 213589497)
							* -638249911 - 1] = IndexRange.entryTable.getEntry(domainId, (byte) 2).getIntParamChecked(paramId, intValue, (byte) -113);
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.j(" + ')');
		}
	}

	static final void pushSoundEffect(ScriptStack state, int ignored) {
		try {
			// secondaryData is used when flagBool is set and primaryData otherwise. The chosen
			// frame supplies the component and spec passed to applyTarget.
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			// Pops one int: exactly 1 selects BETA, and any other value, such as 0 or 2, selects
			// GAMMA.
			ObjectDef.applyTarget(frame.component, frame.spec, state,
					(state.intStack[(state.stackPtr -= 213589497) * -638249911] == 1 ? 1 : 0) != 0
							? Direction.BETA
							: Direction.GAMMA,
					(byte) 16);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.he(" + ')');
		}
	}

	static final void pushItemAmount(ScriptStack state, byte ignored) {
		try {
			// The item id is popped and the result is pushed into the same slot, so stack depth is
			// unchanged. The pushed value is the item definition's rotation field.
			int itemId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			state.intStack[(state.stackPtr += 213589497) * -638249911
					- 1] = DefinitionCache.itemDefinitions.get(itemId, 1830582066).rotation * -152848825;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.adt(" + ')');
		}
	}

	static final void pushPlayerFlag(ScriptStack state, byte ignored) {
		try {
			// Pushes only, so the stack grows by one.
			state.intStack[(state.stackPtr += 213589497)
					* -638249911 - 1] = PlayerData.interfaceManager.settings.getFlag((byte) 98);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.apf(" + ')');
		}
	}

	static void drawMinimapOverlay(GraphicsContext context, int ignored) {
		try {
			// These locals feed the font-loading branch and the flat-list text pass. The other
			// passes reread the same fields directly.
			int menuX = 1815632573 * WindowX.menuX;
			int menuY = -518370845 * Constants.menuY;
			int menuWidth = 71114361 * MapTile.cacheSize;
			int menuHeight = 81235759 * WindowH.height - 3;
			int titleHeight = 20;
			// Load the menu font on first use; once it is available, reposition the menu and stop here
			if (ResourceCache3.sharedIndex == null || null == SpriteI.sharedBuffer) {
				ResourceCache3.sharedIndex = ScriptOpcodes2.fontLoader.loadFont(client.fontArchive,
						TextUtil.sharedCount * -70558467, true, true, 127398569);
				SpriteI.sharedBuffer = ScriptOpcodes2.fontLoader.loadMetrics(client.fontArchive, -70558467 * TextUtil.sharedCount, 2025093764);
				// On the call where both load, the menu is re-laid out and nothing is drawn until
				// the next call. Example: menuX 100, width 200, screen 350 gives newX 200; 200 +
				// 200 > 350, so newX becomes 150. A menu wider than the screen is clamped to 0.
				if (ResourceCache3.sharedIndex != null && null != SpriteI.sharedBuffer) {
					SettingHolderF.refreshLayout(1615852305);
					int newX = menuX + menuWidth / 2;
					if (newX + menuWidth > Display.width * -685449975) {
						newX = Display.width * -685449975 - menuWidth;
					}

					if (newX < 0) {
						newX = 0;
					}

					Constants.layoutMenu(newX, -518370845 * Constants.menuY);
					return;
				}
			}

			// If loading has not yet produced both the font and its metrics, defaultFont is used
			// so the menu still draws.
			FontRenderer font;
			if (null != ResourceCache3.sharedIndex && null != SpriteI.sharedBuffer) {
				font = ResourceCache3.sharedIndex;
			} else {
				font = SpriteDecoder.defaultFont;
			}

			ResultProvider metrics = DataBlock.resolveCache(-629836059);
			Constants.drawTitleBar(context, 1815632573 * WindowX.menuX, Constants.menuY * -518370845, 71114361 * MapTile.cacheSize,
					WindowH.height * 81235759, titleHeight, font, metrics, FontSet.menuTitle.resolve(Constants2.collator, -25515507));
			// Example: 255 - 200 - 100 = -45, which is clamped to 0 (fully transparent). The
			// result fills the top byte of the ARGB highlight colour.
			int alpha = 255 - NodePainter.fadeLevel * 986026907 - 1131967329 * Constants.randomOffset;
			if (alpha < 0) {
				alpha = 0;
			}

			int mouseX = TileSprite.sharedCache.getMouseX((byte) 0);
			int mouseY = TileSprite.sharedCache.getMouseY(-1270288434);
			NetEvent item;
			// Highlight the row under the mouse
			if (!Constants.inMenuMode) {
				int index = 0;

				for (item = (NetEvent) Constants.entries.peekFirst(1170597); item != null; item = (NetEvent) Constants.entries
						.peekNext(1031604271)) {
					int rowY = Constants.columnGap
							* -1987578803 * (-1832000897 * Constants.cooldown - 1 - index)
							+ (titleHeight + menuY) + 1 + metrics.ascent * 678879801;
					// The hit test uses strict bounds: x strictly inside the menu width, and y
					// from one pixel above the ascent line down to the descent below the baseline.
					// Entries that are not visible are never highlighted.
					if (mouseX > 1815632573 * WindowX.menuX && mouseX < WindowX.menuX * 1815632573 + 71114361 * MapTile.cacheSize
							&& mouseY > rowY - metrics.ascent * 678879801 - 1 && mouseY < rowY + -1240352399 * metrics.descent
							&& item.visible) {
						context.fillRect(1815632573 * WindowX.menuX, rowY - 678879801 * metrics.ascent,
								71114361 * MapTile.cacheSize, -1987578803 * Constants.columnGap,
								alpha << 24 | MenuStyle.highlightColor * -1015530003, 1);
					}

					++index;
				}
			} else {
				int index = 0;

				// Grouped mode places rows top-down, with row = index.
				for (Context group = (Context) Constants.nodeList.first((byte) -41); null != group; group = (Context) Constants.nodeList
						.next((byte) -60)) {
					int rowY = -1987578803 * Constants.columnGap * index + (titleHeight + menuY) + 1 + 678879801 * metrics.ascent;
					// A group row highlights under the mouse when the group holds more than one
					// entry, or when its first entry, read from head.next, is visible.
					if (mouseX > WindowX.menuX * 1815632573
							&& mouseX < WindowX.menuX * 1815632573 + 71114361 * MapTile.cacheSize
							&& mouseY > rowY - 678879801 * metrics.ascent - 1 && mouseY < rowY + -1240352399 * metrics.descent
							&& 1023182265 * group.size > 1
							|| mouseX > WindowX.menuX * 1815632573
									&& mouseX < WindowX.menuX * 1815632573 + 71114361 * MapTile.cacheSize
									&& mouseY > rowY - 678879801 * metrics.ascent - 1 && mouseY < rowY + -1240352399 * metrics.descent
									&& ((NetEvent) group.entries.head.next).visible) {
						context.fillRect(WindowX.menuX * 1815632573, rowY - 678879801 * metrics.ascent, 71114361 * MapTile.cacheSize,
								Constants.columnGap * -1987578803, alpha << 24 | MenuStyle.highlightColor * -1015530003, 1);
					}

					++index;
				}

				// A submenu is painted only while menuTarget is set, with its own bounds, title,
				// highlights and border. Its border is drawn before the main menu's.
				if (null != Constants.menuTarget) {
					Constants.drawTitleBar(context, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId,
							522876303 * Priority.instanceCounter, titleHeight, font, metrics, Constants.menuTarget.name);
					item = (NetEvent) Constants.menuTarget.entries.first((byte) -33);

					for (int subIndex = 0; item != null; item = (NetEvent) Constants.menuTarget.entries.next((byte) -4)) {
						int rowY = 1 + (titleHeight + -2027854215 * SubMenuBounds.top + metrics.ascent * 678879801)
								+ subIndex * (-1987578803 * Constants.columnGap);
						if (mouseX > 1078180067 * FileHandle.openCount
								&& mouseX < 1078180067 * FileHandle.openCount + -1142460285 * SceneNode2.nextId
								&& mouseY > rowY - 678879801 * metrics.ascent - 1 && mouseY < rowY + -1240352399 * metrics.descent
								&& item.visible) {
							context.fillRect(1078180067 * FileHandle.openCount, rowY - metrics.ascent * 678879801, SceneNode2.nextId * -1142460285,
									-1987578803 * Constants.columnGap, alpha << 24 | MenuStyle.highlightColor * -1015530003, 1);
						}

						++subIndex;
					}

					MenuBorder.draw(context, FileHandle.openCount * 1078180067, SubMenuBounds.top * -2027854215, SceneNode2.nextId * -1142460285,
							522876303 * Priority.instanceCounter, titleHeight, (byte) 16);
				}
			}

			// Text is drawn after all highlights and borders, so it sits on top of them.
			MenuBorder.draw(context, 1815632573 * WindowX.menuX, -518370845 * Constants.menuY, 71114361 * MapTile.cacheSize,
					WindowH.height * 81235759, titleHeight, (byte) 16);
			// Draw the row texts
			if (!Constants.inMenuMode) {
				int index = 0;

				for (item = (NetEvent) Constants.entries.peekFirst(-683476144); null != item; item = (NetEvent) Constants.entries
						.peekNext(1875519000)) {
					ItemPainter.drawEntry(mouseX, mouseY, menuX, menuY, menuWidth, menuHeight,
							titleHeight + menuY + metrics.ascent * 678879801
									+ (-1832000897 * Constants.cooldown - 1 - index) * (-1987578803 * Constants.columnGap) + 1,
							item, font, metrics, Connection2.bytesTotal * -1695501425 | 0xff000000,
							-958743957 * Constants.pendingInputCount | 0xff000000, (byte) -7);
					++index;
				}
			} else {
				int index = 0;

				for (Context group = (Context) Constants.nodeList.first((byte) -124); group != null; group = (Context) Constants.nodeList
						.next((byte) -54)) {
					int rowY = 1 + (titleHeight + -518370845 * Constants.menuY + metrics.ascent * 678879801)
							+ Constants.columnGap * -1987578803 * index;
					// A group of exactly one entry draws as a plain row, and larger groups go
					// through drawGroup.
					if (1 == group.size * 1023182265) {
						ItemPainter.drawEntry(mouseX, mouseY, 1815632573 * WindowX.menuX, Constants.menuY * -518370845,
								MapTile.cacheSize * 71114361, WindowH.height * 81235759, rowY,
								(NetEvent) group.entries.head.next, font, metrics,
								Connection2.bytesTotal * -1695501425 | 0xff000000,
								Constants.pendingInputCount * -958743957 | 0xff000000, (byte) -13);
					} else {
						NodePainter.drawGroup(mouseX, mouseY, 1815632573 * WindowX.menuX, -518370845 * Constants.menuY,
								MapTile.cacheSize * 71114361, WindowH.height * 81235759, rowY, group, font, metrics,
								-1695501425 * Connection2.bytesTotal | 0xff000000,
								-958743957 * Constants.pendingInputCount | 0xff000000, (short) -15481);
					}

					++index;
				}

				// Submenu text is drawn last, with rows top-down from the submenu's own top.
				if (null != Constants.menuTarget) {
					int subIndex = 0;

					for (item = (NetEvent) Constants.menuTarget.entries.first((byte) -68); null != item; item = (NetEvent) Constants.menuTarget.entries
							.next((byte) 7)) {
						int rowY = subIndex * (-1987578803 * Constants.columnGap) + (titleHeight + -2027854215 * SubMenuBounds.top
								+ metrics.ascent * 678879801 + 1);
						ItemPainter.drawEntry(mouseX, mouseY, FileHandle.openCount * 1078180067, SubMenuBounds.top * -2027854215,
								-1142460285 * SceneNode2.nextId, Priority.instanceCounter * 522876303, rowY, item, font,
								metrics, Connection2.bytesTotal * -1695501425 | 0xff000000,
								Constants.pendingInputCount * -958743957 | 0xff000000, (byte) -52);
						++subIndex;
					}
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.ba(" + ')');
		}
	}

	/**
	 * True for exactly six slot values: 5, 9, 12, 13, 14 and 18. Every other value, including
	 * negatives, gives false.
	 */
	static boolean isPrayerSlot(int slot, byte ignored) {
		try {
			return 9 == slot || slot == 12 || slot == 18 || 14 == slot || slot == 5 || slot == 13;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qf.fg(" + ')');
		}
	}
}
