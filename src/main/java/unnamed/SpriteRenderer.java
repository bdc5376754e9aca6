/*
 * Queues item sprites that a first draw attempt could not produce and draws them later.
 * queueSprite and queueSpriteAlt call tryDraw and, when it returns null, store the same parameters
 * in renderQueue as a BoundingBox and mark the component dirty. The flush methods drain the queue
 * through drawDeferred: with render setting 0 they draw directly onto the given context with the
 * default font, and otherwise through an offscreen surface built on first use and freed by
 * clearSurface. The file also holds script-stack handlers and character and shade helpers.
 */
package unnamed;

import java.awt.Canvas;

/**
 * The static instances are distinct identities compared by reference; an instance has no state of
 * its own.
 *
 * Holds components whose first draw did not complete, plus one lazily built offscreen surface and
 * sprite drawer that are shared by every flush method here.
 */
public class SpriteRenderer {
    public static final SpriteRenderer TRACK = new SpriteRenderer();
    public static final SpriteRenderer OVERLAY = new SpriteRenderer();
    public static final SpriteRenderer LOCAL = new SpriteRenderer();
    public static final SpriteRenderer POSITIONAL = new SpriteRenderer();
    public static final SpriteRenderer EFFECT = new SpriteRenderer();
    public static final SpriteRenderer ambientLoop = new SpriteRenderer();
    public static final SpriteRenderer ambientOneShot = new SpriteRenderer();
    public static final SpriteRenderer mixer = new SpriteRenderer();
    public static final SpriteRenderer modeMain = new SpriteRenderer();
    public static final SpriteRenderer modeNone = new SpriteRenderer();
    static final SpriteRenderer modeAlt = new SpriteRenderer();
    static final SpriteRenderer modeGhost = new SpriteRenderer();
    static final SpriteRenderer modeFallback = new SpriteRenderer();

    SpriteRenderer() {
    }

    /**
     * Releases an interface group whose fully-loaded flag was just cleared (Component.markUnloaded),
     * so its components are read again on next use.
     */
    static void unmark(int group, int unused) {
        Component.unloadGroup(group);
    }

    /**
     * Pops three ints at once and passes them to playLocal in stack order, deepest first.
     */
    static final void invokeSprite(ScriptStack state, int i) {
        try {
            state.stackPtr -= 640768491;
            int first = state.intStack[state.stackPtr * -638249911];
            int second = state.intStack[state.stackPtr * -638249911 + 1];
            int third = state.intStack[state.stackPtr * -638249911 + 2];
            Services.videoDriver.playLocal(first, second, third, (byte) 80);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eh.uw(" + ')');
        }
    }

    /**
     * Flushes renderQueue like drawQueuedSprites, but chooses its path from renderOption and keeps
     * its offscreen surface in Overlay.offscreen and Overlay.offscreenTarget, which clearSurface
     * does not release.
     */
    static void drawSprites(GraphicsContext frame, byte b) {
        try {
            if (SpriteRenderer.renderQueue.size((byte) -120) == 0) {
                return;
            }
            if (PlayerData.interfaceManager.renderOption.getValue(-67420005) == 0) {
                for (BoundingBox mark = (BoundingBox) SpriteRenderer.renderQueue.first(-1127639981); null != mark; mark = (BoundingBox) SpriteRenderer.renderQueue.next(1522015238)) {
                    DefinitionCache.itemDefinitions.drawDeferred(frame, frame, 1143057005 * mark.minX, 1581179739 * mark.minY, mark.maxX * -1608180723, mark.maxY * -1473998007, false, false, -1290944819 * mark.layer, SpriteDecoder.defaultFont, mark.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, 1740449009);
                    // Each entry is unlinked once drawn, so a later flush does not draw it again.
                    mark.unlink((byte) 36);
                }
                // Only the direct path calls enableAllRightsClicked.
                WidgetDescriptor.enableAllRightsClicked(-1686915404);
            } else {
                // Built once, then reused by later flushes.
                if (Overlay.offscreen == null) {
                    Canvas canvas = new Canvas();
                    canvas.setSize(36, 32);
                    Overlay.offscreen = ColorComponents.create(0, canvas, ThreadReleaser.particleStore, EventFlags.menuHandler, IdHolder.sharedCache, 0, -327613928);
                    Overlay.offscreenTarget = Overlay.offscreen.createDrawer(ConnectionState.find(StanceTable.spriteArchive, -1485723011 * RenderContext.p11FullId, 0, 948925947), ModelLoader2.loadAllByKey(StanceTable.fontArchive, RenderContext.p11FullId * -1485723011, 0), true);
                }
                for (BoundingBox mark = (BoundingBox) SpriteRenderer.renderQueue.first(-1509015807); null != mark; mark = (BoundingBox) SpriteRenderer.renderQueue.next(461312343)) {
                    DefinitionCache.itemDefinitions.drawDeferred(Overlay.offscreen, frame, 1143057005 * mark.minX, mark.minY * 1581179739, mark.maxX * -1608180723, -1473998007 * mark.maxY, false, false, mark.layer * -1290944819, Overlay.offscreenTarget, mark.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, 867576988);
                    mark.unlink((byte) -25);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eh.s(" + ')');
        }

    }

	/**
	 * Drawer made from surface on the first offscreen flush; it is set and cleared together with
	 * surface.
	 */
	static SpriteDrawer sprite;
	static GraphicsContext surface;
	/**
	 * Pending draws, added by the queue methods and drained by every flush method, drawSprites
	 * included.
	 */
	static EntryRegistry renderQueue = new EntryRegistry();
	static StreamReader texturePool;

	// A component that could not be drawn right away is queued for a later pass.
	static void queueSprite(GraphicsContext ctx, Component c) {
		// The top eight bits of spriteColor are set both for this attempt and for the queued copy,
		// so a retry draws with the same value.
		boolean deferred = (DefinitionCache.itemDefinitions.tryDraw(ctx, c.id * 1195253761, c.itemQuantity * 356859453, c.markerLevel * 1740232885, 0xff000000 | c.spriteColor * -187895275, -1626955427 * c.boxLayer, c.boxVisible ? Globals.localPlayer.appearance : null, (byte) 0) == null);
		if (deferred) {
			renderQueue.add(new BoundingBox(1195253761 * c.id, c.itemQuantity * 356859453, c.markerLevel * 1740232885, 0xff000000 | c.spriteColor * -187895275, -1626955427 * c.boxLayer, c.boxVisible), (byte) -33);
			// Only deferred components are marked dirty; a first draw that succeeds leaves the
			// component untouched.
			NetworkWriter.markDirty(c, -2124473320);
		}
	}

	/**
	 * Same as queueSprite.
	 */
	static void queueSpriteAlt(GraphicsContext ctx, Component c) {
		boolean deferred = (DefinitionCache.itemDefinitions.tryDraw(ctx, c.id * 1195253761, c.itemQuantity * 356859453, c.markerLevel * 1740232885, 0xff000000 | c.spriteColor * -187895275, c.boxLayer * -1626955427, c.boxVisible ? Globals.localPlayer.appearance : null, (byte) 0) == null);
		if (deferred) {
			renderQueue.add(new BoundingBox(1195253761 * c.id, c.itemQuantity * 356859453, c.markerLevel * 1740232885, 0xff000000 | c.spriteColor * -187895275, c.boxLayer * -1626955427, c.boxVisible), (byte) -1);
			NetworkWriter.markDirty(c, -2126613921);
		}
	}

	/**
	 * An empty queue returns before the setting is read. Setting 0 draws each entry onto ctx with
	 * SpriteDecoder.defaultFont and then calls enableAllRightsClicked; any other value draws
	 * through the shared offscreen surface into ctx with sprite. Each drawn entry is unlinked.
	 */
	static void drawQueuedSprites(GraphicsContext ctx) {
		int queuedCount = renderQueue.size((byte) -124);

		if (queuedCount == 0) return;

		int mode = PlayerData.interfaceManager.renderSetting.getValue(-1082932898);

		if (mode == 0) {
			BoundingBox entry = (BoundingBox) renderQueue.first(1574985947);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(ctx, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, -1290944819 * entry.layer, SpriteDecoder.defaultFont, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, -796223313);
				entry.unlink((byte) 16);
				entry = (BoundingBox) renderQueue.next(2053149705);
			}

			WidgetDescriptor.enableAllRightsClicked(-1801683727);
		} else {
			// The surface and its drawer are built together on a 36 by 32 canvas from the sprite
			// and font archives at Config.currentIndex, and reused until clearSurface.
			if (surface == null) {
				Canvas canvas = new Canvas();
				canvas.setSize(36, 32);
				surface = ColorComponents.createScene(0, canvas, ThreadReleaser.particleStore, EventFlags.menuHandler, IdHolder.sharedCache, 0, 72610114);
				sprite = surface.createDrawer(ConnectionState.loadData(StanceTable.spriteArchive, Config.currentIndex * -1485723011, 0, 1345066381), ModelLoader2.loadAllByKey(StanceTable.fontArchive, Config.currentIndex * -1485723011, 0), true);
			}

			BoundingBox entry = (BoundingBox) renderQueue.first(-1199057574);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(surface, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, entry.layer * -1290944819, sprite, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, -36946539);
				entry.unlink((byte) -47);
				entry = (BoundingBox) renderQueue.next(1885890524);
			}
		}
	}

	/**
	 * Same flush as drawQueuedSprites.
	 */
	static void drawQueuedSpritesAlt(GraphicsContext ctx) {
		int queuedCount = renderQueue.size((byte) -103);

		if (queuedCount == 0) return;

		int mode = PlayerData.interfaceManager.renderSetting.getValue(-1217595765);

		if (mode == 0) {
			BoundingBox entry = (BoundingBox) renderQueue.first(878058561);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(ctx, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, -1290944819 * entry.layer, SpriteDecoder.defaultFont, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, -961795902);
				entry.unlink((byte) -84);
				entry = (BoundingBox) renderQueue.next(2130493898);
			}

			WidgetDescriptor.enableAllRightsClicked(-1453337849);
		} else {
			if (surface == null) {
				Canvas canvas = new Canvas();
				canvas.setSize(36, 32);
				surface = ColorComponents.createScene(0, canvas, ThreadReleaser.particleStore, EventFlags.menuHandler, IdHolder.sharedCache, 0, 682260461);
				sprite = surface.createDrawer(ConnectionState.loadData(StanceTable.spriteArchive, Config.currentIndex * -1485723011, 0, 1970822509), ModelLoader2.loadAllByKey(StanceTable.fontArchive, Config.currentIndex * -1485723011, 0), true);
			}

			BoundingBox entry = (BoundingBox) renderQueue.first(-1642200316);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(surface, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, entry.layer * -1290944819, sprite, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, 1370885885);
				entry.unlink((byte) 34);
				entry = (BoundingBox) renderQueue.next(1939091021);
			}
		}
	}

	/**
	 * Same flush as drawQueuedSprites.
	 */
	static void drawQueuedOverlays(GraphicsContext ctx) {
		int queuedCount = renderQueue.size((byte) -16);

		if (queuedCount == 0) return;

		int mode = PlayerData.interfaceManager.renderSetting.getValue(-88643646);

		if (mode == 0) {
			BoundingBox entry = (BoundingBox) renderQueue.first(-748481192);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(ctx, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, -1290944819 * entry.layer, SpriteDecoder.defaultFont, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, -2008276952);
				entry.unlink((byte) -62);
				entry = (BoundingBox) renderQueue.next(283701276);
			}

			WidgetDescriptor.enableAllRightsClicked(-1941635447);
		} else {
			if (surface == null) {
				Canvas canvas = new Canvas();
				canvas.setSize(36, 32);
				surface = ColorComponents.createScene(0, canvas, ThreadReleaser.particleStore, EventFlags.menuHandler, IdHolder.sharedCache, 0, -706300173);
				sprite = surface.createDrawer(ConnectionState.loadData(StanceTable.spriteArchive, Config.currentIndex * -1485723011, 0, 523993979), ModelLoader2.loadAllByKey(StanceTable.fontArchive, Config.currentIndex * -1485723011, 0), true);
			}

			BoundingBox entry = (BoundingBox) renderQueue.first(-849674716);
			while (null != entry) {
				DefinitionCache.itemDefinitions.drawDeferred(surface, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, entry.layer * -1290944819, sprite, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, 1419286036);
				entry.unlink((byte) 6);
				entry = (BoundingBox) renderQueue.next(1252436532);
			}
		}
	}

	/**
	 * Releases the offscreen surface and drops its drawer, so the next flush with a non-zero
	 * setting builds both again; with no surface it does nothing.
	 */
	static void clearSurface() {
		if (surface != null) {
			surface.release(-1682438814);
			surface = null;
			sprite = null;
		}

	}

	/**
	 * Same flush as drawQueuedSprites.
	 */
	static void drawQueuedLabels(GraphicsContext ctx) {
		int queuedCount = renderQueue.size((byte) -47);
		if (queuedCount == 0) return;
		int mode = PlayerData.interfaceManager.renderSetting.getValue(-455235616);

		if (mode == 0) {
			BoundingBox entry = (BoundingBox) renderQueue.first(1728851743);
			while (entry != null) {
				DefinitionCache.itemDefinitions.drawDeferred(ctx, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, entry.layer * -1290944819, SpriteDecoder.defaultFont, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, -1916502417);
				entry.unlink((byte) 17);
				entry = (BoundingBox) renderQueue.next(409414274);
			}
			WidgetDescriptor.enableAllRightsClicked(-1911449292);
		} else {
			if (surface == null) {
				Canvas canvas = new Canvas();
				canvas.setSize(36, 32);
				surface = ColorComponents.createScene(0, canvas, ThreadReleaser.particleStore, EventFlags.menuHandler, IdHolder.sharedCache, 0, 606266903);
				sprite = surface.createDrawer(ConnectionState.loadData(StanceTable.spriteArchive, Config.currentIndex * -1485723011, 0, 1474894068), ModelLoader2.loadAllByKey(StanceTable.fontArchive, Config.currentIndex * -1485723011, 0), true);
			}

			BoundingBox entry = (BoundingBox) renderQueue.first(1719430976);
			while (entry != null) {
				DefinitionCache.itemDefinitions.drawDeferred(surface, ctx, entry.minX * 1143057005, entry.minY * 1581179739, entry.maxX * -1608180723, entry.maxY * -1473998007, false, false, entry.layer * -1290944819, sprite, entry.visible ? Globals.localPlayer.appearance : null, SlotSynchronizer.sharedHook, 150915848);
				entry.unlink((byte) 47);
				entry = (BoundingBox) renderQueue.next(1411573542);
			}
		}
	}

	/**
	 * Same as clearSurface.
	 */
	static void clearSurfaceCache() {
		if (surface != null) {
			surface.release(-1682438814);
			surface = null;
			sprite = null;
		}
	}

	/**
	 * Returns the char code times 16, plus 1 for a capital after folding it to lower case; for
	 * example, 'a' (97) gives 1552 and 'A' gives 1553. Under SPANISH, ñ in either case gives 1762
	 * instead.
	 */
	static int lowerCaseIndex(char c, ConfigSource cs, int dummy) {
		try {
			int i = c << 4;
			if (Character.isUpperCase(c) || Character.isTitleCase(c)) {
				c = Character.toLowerCase(c);
				i = (c << 4) + 1;
			}

			if ('ñ' == c && ConfigSource.SPANISH == cs) i = 1762;

			return i;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "g.k(" + ')');
		}
	}

	/**
	 * -2 returns 12345678, and -1 returns shadeFac clamped to 2..126. Any other input keeps bits 7
	 * to 15 and replaces the low 7 bits with (low * shadeFac) >> 7 clamped to 2..126. Example:
	 * shadeIn 0x1240 (low bits 64) with shadeFac 64 gives 32, and the result is 0x1220.
	 */
	public static final int scaleShade(int shadeIn, int shadeFac, int unused) {
		try {
			if (-2 == shadeIn) return 12345678;

			if (shadeIn == -1) {
				if (shadeFac < 2) shadeFac = 2;
				else if (shadeFac > 126) shadeFac = 126;

				return shadeFac;
			} else {
				// Scale the low 7 bits and keep the upper bits unchanged.
				int i = (shadeIn & 127) * shadeFac >> 7;

				if (i < 2) i = 2;
				else if (i > 126) i = 126;

				// The 65408 mask also clears every bit above 15 of shadeIn.
				return (shadeIn & 65408) + i;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "g.t(" + ')');
		}
	}

	/**
	 * Pops one int and hands it to ArchiveIndex2.applyValue.
	 */
	static final void popAndApply(ScriptStack script, byte unused) {
		try {
			int value = script.intStack[-638249911 * (script.stackPtr -= 213589497)];
			ArchiveIndex2.applyValue(value, (byte) 66);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "g.ahl(" + ')');
		}
	}

	/**
	 * Pushes client.currentMode when it reads 5 to 9 inclusive, and 0 otherwise.
	 */
	static final void pushCurrentMode(ScriptStack script, int unused) {
		try {
			int mode = client.currentMode * -1954853917;

			if (mode >= 5 && client.currentMode * -1954853917 <= 9) {
				script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = client.currentMode * -1954853917;
			} else {
				script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "g.vx(" + ')');
		}
	}

	/**
	 * Pushes two values: the current slot's value onto intStack, and the current string, or ""
	 * when there is none, onto objStack, which is indexed through localPtr rather than stackPtr.
	 */
	static final void pushStringValue(ScriptStack script, int dummy) {
		try {
			PacketReader reader = MiscUtil.getCurrentSlot(1192850637);
			String s = StringSource.getCurrent(-459854590);
			if (null == s) {
				s = "";
			}

			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = reader.getValueFor(-1198917236);
			script.objStack[(script.localPtr -= 169353371) * -1728759187 - 1] = s;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "g.amt(" + ')');
		}
	}
}
