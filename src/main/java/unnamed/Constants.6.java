package unnamed;

public class Constants {

	public static int cooldown;

	static int viewWidth;

	static int viewHeight;

	static int columnGap = -888780720;

	static int randomOffset;

	public static boolean disabled;

	static int menuY;

	static GameDefs entries;

	static Matrix2 panelManager;

	static NodeList nodeList;

	public static boolean compactMode;

	static Context menuTarget;

	static Matrix pendingTarget;

	static boolean inMenuMode;

	static int pendingState;

	/**
	 * Returns false when no shared reference is set. Otherwise the count is stepped down once it
	 * reads 2000 or more, and the result is true only when it then reads exactly 1007.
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
	 * Checks run in a fixed order, so a type passing several tests gets the earliest category.
	 * disabled is checked before null, so a null item still gets 6 while disabled.
	 */
	public static int getItemCategory(ItemDef item) {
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
	 * Returns an empty string when disabled, when the item is null, or when it has no icon ids.
	 */
	public static String getItemDescription(ItemDef item) {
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
	 * The first call allocates pendingTarget; later calls copy into the same instance, so holders
	 * of that reference see the update.
	 */
	static void queueDragTarget(Matrix2 panel, Matrix target, int width, int height) {
		if (null == pendingTarget) {
			pendingTarget = new Matrix(target);
		} else {
			pendingTarget.set(target);
		}

		panelManager.apply(panel);
		viewWidth = width * 2105405901;
		viewHeight = 519301065 * height;
	}

	/**
	 * Same as queueDragTarget: pendingTarget is reused once it exists.
	 */
	static void queueDropTarget(Matrix2 panel, Matrix target, int width, int height) {
		if (null == pendingTarget) {
			pendingTarget = new Matrix(target);
		} else {
			pendingTarget.set(target);
		}

		panelManager.apply(panel);
		viewWidth = width * 2105405901;
		viewHeight = 519301065 * height;
	}

	static void drawInventoryItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, ItemDef item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		// The bounds are strict, so the mouse exactly on the left or right edge does not
		// highlight. The band runs from one pixel above the ascent to the descent below the
		// baseline, and only visible items highlight.
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, -1059919296);
		}

		// Text starts 3 pixels in; the extra icon below goes 5 pixels past the label's end, at the
		// top of the ascent.
		font.drawString(label, 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(5 + x + metrics.measureLength(label, 1365161983), textY - 678879801 * metrics.ascent);
		}

	}

	// Picks the menu drawer that matches the current layout mode.
	static void drawMenu(GraphicsContext graphics) {
		if (!compactMode) {
			MenuDrawer.drawStandard(graphics, (byte) 1);
		} else {
			CompactMenuDrawer.drawCompact(graphics, 1786507509);
		}
	}

	/**
	 * Same layout choice as drawMenu.
	 */
	static void drawMenuAlt(GraphicsContext graphics) {
		if (!compactMode) {
			MenuDrawer.drawStandard(graphics, (byte) 1);
		} else {
			CompactMenuDrawer.drawCompact(graphics, 1863693513);
		}
	}

	/**
	 * Must match what the draw methods render. The label includes the icon string, and an enabled
	 * item adds the extra icon's width plus 4 pixels.
	 */
	static int getItemLabelWidth(ItemDef item, ResultProvider metrics) {
		String label = ItemNames.getName(item, 1357006155);
		int[] iconIds = Cache.getIconIds(item, -1983124072);
		if (null != iconIds) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 352079068);
		}

		int width = metrics.getTextWidth(label, Constants2.drawFlags, -1214986264);
		if (item.enabled) {
			width += RenderContext.icon.getWidth() + 4;
		}

		return width;
	}

	/**
	 * Nulling these sprites makes the title bar methods reload them, since they rebuild only when
	 * the tile or left-cap sprite is null.
	 */
	public static void clearFrameSprites() {
		SpriteA.defaultSprite = null;
		SpriteB.rightCap = null;
		SpriteArray.cachedTable = null;
		FrameTop.sprite = null;
		FrameBottom.sprite = null;
		FrameLeft.sprite = null;
		FrameRight.sprite = null;
		FrameTopLeft.sprite = null;
		FrameTopRight.sprite = null;
		FrameBottomLeft.sprite = null;
	}

	// Reads the icon ids from the definition the item refers to, resolving variants where present.
	static int[] lookupIconIds(ItemDef item) {
		int[] iconIds = null;
		if (FlagTestB.matches(item.count * 642285985, -1491528708)) {
			iconIds = Definitions.table.get((int) (item.key * 308859166507067737L), -496397891).iconIds;
		} else if (-1 != 1836006501 * item.definitionId) {
			iconIds = Definitions.table.get(1836006501 * item.definitionId, 271909681).iconIds;
		} else if (FlagTestD.matches(642285985 * item.count, -415503489)) {
			TableEntry entry = (TableEntry) client.entityTable.get((int) (item.key * 308859166507067737L));
			if (null != entry) {
				EntityDefinition definition = ((EntityHolder) entry.value).definition;
				if (null != definition.variants) {
					// resolveVariant can return null, which is why the definition is checked again
					// before its icon ids are read.
					definition = definition.resolveVariant(VariableState.current, VariableState.current, -875421833);
				}

				if (null != definition) {
					iconIds = definition.iconIds;
				}
			}
		} else if (FlagTestC.matches(item.count * 642285985, -1891023510)) {
			// The scene id is the upper 32 bits of the key with the sign bit masked off, so it is
			// never negative. For example, a high word of 0x00000005 gives id 5.
			SceneDefinition sceneDef = client.sceneDefs.getLoader(721905473).get((int) (308859166507067737L * item.key >>> 32 & 0x7fffffffL), (byte) -118);
			if (null != sceneDef.variants) {
				sceneDef = sceneDef.resolveVariant(VariableState.current, VariableState.current, -136755386);
			}

			if (sceneDef != null) {
				iconIds = sceneDef.iconIds;
			}
		}

		return iconIds;
	}

	/**
	 * Same hit test and layout as drawInventoryItem; keep them in step.
	 */
	static void drawSidebarItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, ItemDef item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, -850837650);
		}

		font.drawString(label, 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(5 + x + metrics.measureLength(label, 1304436721), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Same hit test and layout as drawInventoryItem; keep them in step.
	 */
	static void drawBackpackItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, ItemDef item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 1008128491);
		}

		font.drawString(label, x + 3, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(x + 5 + metrics.measureLength(label, 1581206278), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Same hit test and layout as drawInventoryItem; keep them in step.
	 */
	static void drawTradeItem(int mouseX, int mouseY, int x, int y, int width, int height, int textY, ItemDef item, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < x + width && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + -1240352399 * metrics.descent && item.visible) {
			color = hoverColor;
		}

		int[] iconIds = Cache.getIconIds(item, -1983124072);
		String label = ItemNames.getName(item, 1357006155);
		if (iconIds != null) {
			label = label + ErrorWrapper.buildChatIconString(iconIds, 1408409873);
		}

		font.drawString(label, x + 3, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
		if (item.enabled) {
			RenderContext.icon.draw(x + 5 + metrics.measureLength(label, 1424697715), textY - 678879801 * metrics.ascent);
		}

	}

	/**
	 * Like the item drawers but without the visibility check or the trailing icon; the label comes
	 * from Util.describe.
	 */
	static void drawNamedEntry(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < width + x && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + metrics.descent * -1240352399) {
			color = hoverColor;
		}

		font.drawString(Util.describe(entry, -1894262010), 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
	}

	static void drawNamedEntryAlt(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context entry, FontRenderer font, ResultProvider metrics, int color, int hoverColor) {
		if (mouseX > x && mouseX < width + x && mouseY > textY - metrics.ascent * 678879801 - 1 && mouseY < textY + metrics.descent * -1240352399) {
			color = hoverColor;
		}

		font.drawString(Util.describe(entry, -1797639373), 3 + x, textY, color, 0, client.shadowColor, ColorSet.highlight, Constants2.drawFlags, NetworkHandler.defaultStyle, (byte) 0);
	}

	/**
	 * Draws the open menu: a flat item list, or grouped entries plus an optional submenu when
	 * inMenuMode is set.
	 */
	static void drawMenuEntries(GraphicsContext graphics) {
		int textColor = -10660793;
		// The frame and header go first, so the entries draw on top of them. The header text sits
		// 14 pixels below the top.
		BoxRenderer.draw(graphics, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, textColor, -16777216, (byte) 1);
		Canvas2.renderer.drawText(FontSet.fonts.getFont(DefaultModel.fontKey, -25515507), 1815632573 * WindowX.x + 3, 14 + menuY * -518370845, textColor, -1, (byte) -45);
		int mouseX = EnvironmentVars.sharedCache.getMaxWidth((byte) 0);
		int mouseY = EnvironmentVars.sharedCache.getMaxHeight(-1675513273);
		int index;
		ItemDef item;
		if (!inMenuMode) {
			index = 0;

			for (item = (ItemDef) entries.getFirst(1030753261); item != null; item = (ItemDef) entries.getNext(2110808872)) {
				// Lines run bottom-up: the first entry lands on row cooldown-1 and each later one
				// moves a row higher. For example, with a cooldown of 3 the rows are 2, 1 and 0,
				// with row 0 starting 31 pixels below the menu top.
				int lineY = 31 + -518370845 * menuY + columnGap * -1987578803 * (-1832000897 * cooldown - 1 - index);
				ItemPainter.paint(mouseX, mouseY, WindowX.x * 1815632573, -518370845 * menuY, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -108);
				++index;
			}
		} else {
			index = 0;

			for (Context entry = (Context) nodeList.getFirst((byte) -24); null != entry; entry = (Context) nodeList.cursorNext((byte) 84)) {
				// In menu mode, lines count top-down from 31 pixels below the menu top.
				int lineY = -518370845 * menuY + 31 + index * (columnGap * -1987578803);
				// A group holding one entry is drawn as its single item; larger groups go through
				// NodePainter.
				if (1023182265 * entry.size == 1) {
					ItemPainter.paint(mouseX, mouseY, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, (ItemDef) ((ItemHolder) entry.entries.value).item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -114);
				} else {
					NodePainter.draw(mouseX, mouseY, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, entry, Canvas2.renderer, BaseTransform.sprites, -1, -256, (short) -25100);
				}

				++index;
			}

			// The submenu is drawn after the main list, so it paints over it. Its lines count
			// top-down from its own top.
			if (null != menuTarget) {
				BoxRenderer.draw(graphics, 1078180067 * FileHandle.openCount, -2027854215 * SubMenuTop.y, -1142460285 * SceneNode.nextId, 522876303 * Priority.instanceCounter, textColor, -16777216, (byte) 1);
				Canvas2.renderer.drawText(menuTarget.title, 3 + 1078180067 * FileHandle.openCount, 14 + -2027854215 * SubMenuTop.y, textColor, -1, (byte) -109);
				index = 0;

				for (item = (ItemDef) menuTarget.entries.getFirst((byte) -58); null != item; item = (ItemDef) menuTarget.entries.cursorNext((byte) -4)) {
					int lineY = 31 + SubMenuTop.y * -2027854215 + columnGap * -1987578803 * index;
					ItemPainter.paint(mouseX, mouseY, 1078180067 * FileHandle.openCount, SubMenuTop.y * -2027854215, -1142460285 * SceneNode.nextId, 522876303 * Priority.instanceCounter, lineY, item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -60);
					++index;
				}
			}
		}

	}

	/**
	 * Same layout as drawMenuEntries; changes to row placement must be made in both.
	 */
	static void drawMenuEntriesAlt(GraphicsContext graphics) {
		int textColor = -10660793;
		BoxRenderer.draw(graphics, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, textColor, -16777216, (byte) 1);
		Canvas2.renderer.drawText(FontSet.fonts.getFont(DefaultModel.fontKey, -25515507), 1815632573 * WindowX.x + 3, 14 + menuY * -518370845, textColor, -1, (byte) -56);
		int mouseX = EnvironmentVars.sharedCache.getMaxWidth((byte) 0);
		int mouseY = EnvironmentVars.sharedCache.getMaxHeight(-1546825472);
		int index;
		ItemDef item;
		if (!inMenuMode) {
			index = 0;

			for (item = (ItemDef) entries.getFirst(1782657410); item != null; item = (ItemDef) entries.getNext(232050182)) {
				int lineY = 31 + -518370845 * menuY + columnGap * -1987578803 * (-1832000897 * cooldown - 1 - index);
				ItemPainter.paint(mouseX, mouseY, WindowX.x * 1815632573, -518370845 * menuY, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -109);
				++index;
			}
		} else {
			index = 0;

			for (Context entry = (Context) nodeList.getFirst((byte) -121); null != entry; entry = (Context) nodeList.cursorNext((byte) 22)) {
				int lineY = -518370845 * menuY + 31 + index * (columnGap * -1987578803);
				if (1023182265 * entry.size == 1) {
					ItemPainter.paint(mouseX, mouseY, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, (ItemDef) ((ItemHolder) entry.entries.value).item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -128);
				} else {
					NodePainter.draw(mouseX, mouseY, 1815632573 * WindowX.x, menuY * -518370845, 71114361 * WidgetManager.cacheSize, 81235759 * WindowH.height, lineY, entry, Canvas2.renderer, BaseTransform.sprites, -1, -256, (short) -5452);
				}

				++index;
			}

			if (null != menuTarget) {
				BoxRenderer.draw(graphics, 1078180067 * FileHandle.openCount, -2027854215 * SubMenuTop.y, -1142460285 * SceneNode.nextId, 522876303 * Priority.instanceCounter, textColor, -16777216, (byte) 1);
				Canvas2.renderer.drawText(menuTarget.title, 3 + 1078180067 * FileHandle.openCount, 14 + -2027854215 * SubMenuTop.y, textColor, -1, (byte) -120);
				index = 0;

				for (item = (ItemDef) menuTarget.entries.getFirst((byte) -110); null != item; item = (ItemDef) menuTarget.entries.cursorNext((byte) -19)) {
					int lineY = 31 + SubMenuTop.y * -2027854215 + columnGap * -1987578803 * index;
					ItemPainter.paint(mouseX, mouseY, 1078180067 * FileHandle.openCount, SubMenuTop.y * -2027854215, -1142460285 * SceneNode.nextId, 522876303 * Priority.instanceCounter, lineY, item, Canvas2.renderer, BaseTransform.sprites, -1, -256, (byte) -65);
					++index;
				}
			}
		}

	}

	static void drawTitleBar(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		// Alpha shrinks by the fade and the offset. It is clamped at 0 below but not clamped above
		// 255.
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		// The sprites are built only once both archive groups report ready. Until then the title
		// strip is a flat fill, and this is retried on every call.
		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (ArchiveIndex.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && ArchiveIndex.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(ArchiveIndex.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				ComponentDef capImage = ComponentLoader.load(ArchiveIndex.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
				SpriteA.defaultSprite = graphics.createSprite(capImage, true);
				capImage.release();
				SpriteB.rightCap = graphics.createSprite(capImage, true);
			} else {
				graphics.fillRect(x, y, width, titleHeight, alpha << 24 | ShadeColors.baseRgb * 1790754179, 1);
			}
		}

		if (null != SpriteArray.cachedTable && SpriteA.defaultSprite != null) {
			// Caps sit at both ends and whole tiles fill the middle; integer division drops any
			// partial tile. For example, a width of 200 with a 10-pixel cap and 16-pixel tiles
			// gives 11 tiles, spanning x+10 to x+186.
			int tileCount = (width - SpriteA.defaultSprite.getWidth() * 2) / SpriteArray.cachedTable.getWidth();

			for (int tile = 0; tile < tileCount; ++tile) {
				SpriteArray.cachedTable.draw(x + SpriteA.defaultSprite.getWidth() + tile * SpriteArray.cachedTable.getWidth(), y);
			}

			// Caps are drawn after the tiles, so they cover any tile overlap at the ends.
			SpriteA.defaultSprite.draw(x, y);
			SpriteB.rightCap.draw(width + x - SpriteB.rightCap.getWidth(), y);
		}

		// The baseline centres the ascent in a 20-pixel strip. For example, an ascent of 12 puts
		// it at y+16. OR-ing 0xff000000 forces the text colour opaque.
		font.drawText(title, x + 3, y + 678879801 * metrics.ascent + (20 - metrics.ascent * 678879801) / 2, Connection2.bytesTotal * -1695501425 | 0xff000000, -1, (byte) -72);
		// The body below the title strip uses the same alpha in its top byte, so it fades with the
		// header.
		graphics.fillRect(x, titleHeight + y, width, height - titleHeight, alpha << 24 | 1790754179 * ShadeColors.baseRgb, 1);
	}

	static void drawTitleBarWide(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (ArchiveIndex.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && ArchiveIndex.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(ArchiveIndex.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				ComponentDef capImage = ComponentLoader.load(ArchiveIndex.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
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

	static void drawTitleBarNarrow(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (ArchiveIndex.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && ArchiveIndex.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(ArchiveIndex.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				ComponentDef capImage = ComponentLoader.load(ArchiveIndex.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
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

	static void drawTitleBarPlain(GraphicsContext graphics, int x, int y, int width, int height, int titleHeight, FontRenderer font, ResultProvider metrics, String title) {
		int alpha = 255 - Offsets.fade * -1375242321 - randomOffset * 1131967329;
		if (alpha < 0) {
			alpha = 0;
		}

		if (null == SpriteArray.cachedTable || null == SpriteA.defaultSprite) {
			if (ArchiveIndex.spriteArchive.isGroupReady(AnimTypeLookup.primaryGroup * -344848057, -1439079481) && ArchiveIndex.spriteArchive.isGroupReady(FlagSlot.secondaryGroup * -1197064153, -1439079481)) {
				SpriteArray.cachedTable = graphics.createSprite(ComponentLoader.load(ArchiveIndex.spriteArchive, AnimTypeLookup.primaryGroup * -344848057, 0), true);
				ComponentDef capImage = ComponentLoader.load(ArchiveIndex.spriteArchive, FlagSlot.secondaryGroup * -1197064153, 0);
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
	 * The border spans the full box, with a 16-pixel strip at y+1. The inner box starts at y+18
	 * and ends at y+height-1, leaving a one-pixel row at y+17 and a one-pixel bottom edge.
	 */
	static void drawBorderBox(GraphicsContext graphics, int x, int y, int width, int height, int borderColor, int fillColor) {
		graphics.drawBox(x, y, width, height, borderColor, 713428041);
		graphics.drawBox(x + 1, 1 + y, width - 2, 16, fillColor, 1825957444);
		graphics.drawInnerBox(x + 1, y + 18, width - 2, height - 19, fillColor, -457788712);
	}

}
