/*
 * Draws one line of loading-screen status text, chosen by the context's layer: a label, a
 * percentage or a status string. When progress stops changing for over ten seconds on a
 * non-percentage layer, a detail id is appended in brackets. Text is drawn with a painter built
 * from two resource caches indexed by the context's sizeX. The readiness checks require both
 * caches to have that file, and onTick or reset must build the painter before any draw call,
 * because it starts null. The four draw callbacks share one body and one stall timer.
 */
package unnamed;

public class StatusTextRenderer implements ViewListener {

	@Override
	public boolean isActive() {
		// Neither check short-circuits, so ensureFileLoaded is called on both caches every time,
		// even when the first has already failed.
		boolean aActive = true;
		if (!firstFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aActive = false;
		}
		if (!secondFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aActive = false;
		}
		return aActive;
	}

	@Override
	public boolean isEnabled() {
		// This gives the same answer as isActive: true only if both caches have the file.
		boolean aEvent = true;
		if (!firstFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aEvent = false;
		}
		if (!secondFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aEvent = false;
		}
		return aEvent;
	}

	@Override
	public boolean isVisible() {
		boolean aReady = true;
		if (!firstFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aReady = false;
		}
		if (!secondFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
			aReady = false;
		}
		return aReady;
	}

	@Override
	public void drawBorders(boolean aItem) {
		// Layout offsets are computed for a box size of 0 against the client width and height,
		// then added to the context's origin.
		int aX = -1227558153 * context.originX + context.alignment.computeOffsetWithFlag(0, client.clientWidth * -236519795, (short) -9465);
		int aY = context.originY * 1333741543 + context.style.resolve(0, client.clientHeight * 1623403015, -1231905120);
		String aMessage;
		// Layer 0 shows the label, 1 the percentage with a % sign and 2 the status; any other
		// layer gives an empty string, which still goes through the stall check.
		switch (-1704239307 * context.layer) {
			default: {
				aMessage = "";
				break;
			}
			case 0: {
				aMessage = Strings.loadingScreen.getLabel((byte) 100);
				break;
			}
			case 1: {
				aMessage = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
				break;
			}
			case 2: {
				aMessage = Strings.loadingScreen.getStatus(963688305);
				break;
			}
		}
		int aCount = Strings.loadingScreen.getPercent((byte) 0);
		// The stall timer restarts when it has not started yet (a negative stored value), when the
		// percentage is 0, or when the percentage differs from the last seen value. It therefore
		// measures the time since progress last moved.
		if (-4678025553265991833L * lastTimestamp < 0L || aCount == 0 || -732086365 * lastCount != aCount) {
			lastTimestamp = 227448935247662167L * Clock.currentTimeAdjusted((byte) -13);
			lastCount = 1989995531 * aCount;
		}
		// After more than 10,000 ms with no change, non-percentage layers append the detail id. A
		// percentage stuck at 40 from time t gets the suffix from t + 10,001 ms on, and a move to
		// 41 clears it on the next draw. At 0% the timer restarts on every draw, so no suffix ever
		// shows.
		if (-1704239307 * context.layer != 1 && Clock.currentTimeAdjusted((byte) -20) - -4678025553265991833L * lastTimestamp > 10000L) {
			aMessage += " (" + Strings.loadingScreen.getDetail(238859133).id * 987981499 + ")";
		}
		painter.drawText(aMessage, aX, aY, context.sizeY * -1820877147, -1, -1392256637);
	}

	@Override
	public void drawShadows(boolean aRenderLayout) {
		// drawShadows repeats drawBorders step for step and shares the same lastTimestamp and
		// lastCount.
		int aX = -1227558153 * context.originX + context.alignment.computeOffsetWithFlag(0, client.clientWidth * -236519795, (short) 5466);
		int aY = context.originY * 1333741543 + context.style.resolve(0, client.clientHeight * 1623403015, -52327405);
		String aMessage;
		switch (-1704239307 * context.layer) {
			default: {
				aMessage = "";
				break;
			}
			case 0: {
				aMessage = Strings.loadingScreen.getLabel((byte) 94);
				break;
			}
			case 1: {
				aMessage = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
				break;
			}
			case 2: {
				aMessage = Strings.loadingScreen.getStatus(963688305);
				break;
			}
		}
		int aCount = Strings.loadingScreen.getPercent((byte) 0);
		if (-4678025553265991833L * lastTimestamp < 0L || aCount == 0 || -732086365 * lastCount != aCount) {
			lastTimestamp = 227448935247662167L * Clock.currentTimeAdjusted((byte) -50);
			lastCount = 1989995531 * aCount;
		}
		if (-1704239307 * context.layer != 1 && Clock.currentTimeAdjusted((byte) 56) - -4678025553265991833L * lastTimestamp > 10000L) {
			aMessage += " (" + Strings.loadingScreen.getDetail(1283728857).id * 987981499 + ")";
		}
		painter.drawText(aMessage, aX, aY, context.sizeY * -1820877147, -1, -1345376613);
	}

	@Override
	public void drawSlots(boolean aTraversal) {
		int aX = -1227558153 * context.originX + context.alignment.computeOffsetWithFlag(0, client.clientWidth * -236519795, (short) -27566);
		int aY = context.originY * 1333741543 + context.style.resolve(0, client.clientHeight * 1623403015, -645056386);
		String aMessage;
		switch (-1704239307 * context.layer) {
			default: {
				aMessage = "";
				break;
			}
			case 0: {
				aMessage = Strings.loadingScreen.getLabel((byte) 110);
				break;
			}
			case 1: {
				aMessage = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
				break;
			}
			case 2: {
				aMessage = Strings.loadingScreen.getStatus(963688305);
				break;
			}
		}
		int aCount = Strings.loadingScreen.getPercent((byte) 0);
		if (-4678025553265991833L * lastTimestamp < 0L || aCount == 0 || -732086365 * lastCount != aCount) {
			lastTimestamp = 227448935247662167L * Clock.currentTimeAdjusted((byte) -3);
			lastCount = 1989995531 * aCount;
		}
		if (-1704239307 * context.layer != 1 && Clock.currentTimeAdjusted((byte) 89) - -4678025553265991833L * lastTimestamp > 10000L) {
			aMessage += " (" + Strings.loadingScreen.getDetail(1876562985).id * 987981499 + ")";
		}
		painter.drawText(aMessage, aX, aY, context.sizeY * -1820877147, -1, -1426565966);
	}

	@Override
	public void drawLabels(boolean aViewAngle, byte aState) {
		try {
			int aX = -1227558153 * context.originX + context.alignment.computeOffsetWithFlag(0, client.clientWidth * -236519795, (short) 4570);
			int aY = context.originY * 1333741543 + context.style.resolve(0, client.clientHeight * 1623403015, -1365195677);
			String aMessage;
			switch (-1704239307 * context.layer) {
				default: {
					aMessage = "";
					break;
				}
				case 0: {
					aMessage = Strings.loadingScreen.getLabel((byte) 64);
					break;
				}
				case 1: {
					aMessage = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
					break;
				}
				case 2: {
					aMessage = Strings.loadingScreen.getStatus(963688305);
					break;
				}
			}
			int aCount = Strings.loadingScreen.getPercent((byte) 0);
			if (-4678025553265991833L * lastTimestamp < 0L || aCount == 0 || -732086365 * lastCount != aCount) {
				lastTimestamp = 227448935247662167L * Clock.currentTimeAdjusted((byte) -26);
				lastCount = 1989995531 * aCount;
			}
			if (-1704239307 * context.layer != 1 && Clock.currentTimeAdjusted((byte) 37) - -4678025553265991833L * lastTimestamp > 10000L) {
				aMessage += " (" + Strings.loadingScreen.getDetail(-282825626).id * 987981499 + ")";
			}
			painter.drawText(aMessage, aX, aY, context.sizeY * -1820877147, -1, -216719690);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.s(" + ')');
		}
	}

	@Override
	public void onTick(short aSky) {
		try {
			// Builds the painter from the second cache's archive and the first cache's entries for
			// the same id. reset does the same, so each tick replaces the painter.
			ByteBufferReader aSource = CameraMode.loadArchive(secondFont, -2047203139 * context.sizeX, (byte) 81);
			painter = MapTile.graphicsContext.createPainter(aSource, ModelLoader2.loadAllById(firstFont, -2047203139 * context.sizeX), true);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.y(" + ')');
		}
	}

	@Override
	public boolean isReady(byte aIndexModulo) {
		try {
			boolean aActive = true;
			if (!firstFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
				aActive = false;
			}
			if (!secondFont.ensureFileLoaded(-2047203139 * context.sizeX, -1439079481)) {
				aActive = false;
			}
			return aActive;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.h(" + ')');
		}
	}

	@Override
	public void reset() {
		ByteBufferReader aSource = CameraMode.loadArchive(secondFont, -2047203139 * context.sizeX, (byte) 115);
		painter = MapTile.graphicsContext.createPainter(aSource, ModelLoader2.loadAllById(firstFont, -2047203139 * context.sizeX), true);
	}

	/**
	 * This field is shared by all four draw callbacks, so several draw calls per frame share one
	 * stall timer.
	 */
	long lastTimestamp;

	final MapTile context;

	/**
	 * This stays null until onTick or reset runs, and every draw method dereferences it.
	 */
	SpriteDrawer painter;

	final ResourceCache2 firstFont;

	final ResourceCache2 secondFont;

	int lastCount;

	/**
	 * The constructor keeps the two caches and the context; the painter is not built here.
	 */
	StatusTextRenderer(ResourceCache2 aFirstFont, ResourceCache2 aSecondFont, MapTile aContext) {
		try {
			lastTimestamp = -227448935247662167L;
			firstFont = aFirstFont;
			secondFont = aSecondFont;
			context = aContext;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.<init>(" + ')');
		}
	}

	static final void pushLocalizedString(ScriptStack aStack, byte aBuf) {
		try {
			// Pushes a value from the interface manager's emote table; nothing is popped.
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.emoteTable.getText((short) 195);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.aqk(" + ')');
		}
	}

	static void resetCaches(int aDefType) {
		try {
			// Empties all 2048 entity slots: the active count goes to 0, the three per-slot
			// references go to null and each stance goes to the default stance's index. Each array
			// must hold at least 2048 entries.
			EntitySyncManager.activeCount = 0;
			for (int aId = 0; aId < 2048; aId++) {
				EntitySyncManager.playerData[aId] = null;
				EntitySyncManager.extraData[aId] = null;
				EntitySyncManager.stanceFlags[aId] = StanceTable.defaultStance.index;
				EntitySyncManager.pendingSpawns[aId] = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.m(" + ')');
		}
	}

	static void performWorldSetup(int aRows, String aTag, boolean aOffset, int aConfig) {
		try {
			// Runs resets and loads in a fixed order: the handler table is initialised before the
			// build id is registered on it, and the graphics context is refreshed before sprites
			// are loaded into it.
			EntityType.init(-170793042);
			BufferMode.clearSession((byte) -22);
			FrameTimer.reset(-1621109758);
			AnimationFrame.loadWorld(aRows, aTag, aOffset, -829750005);
			ScriptOpcodes2.handlers.init(673644465);
			ScriptOpcodes2.handlers.register(client.buildId, (byte) 21);
			ToolkitSetup.refresh(MapTile.graphicsContext, (byte) -56);
			SpriteSetup.load(MapTile.graphicsContext, Platform.spriteArchive, -158116670);
			DefinitionCache.resetSelection(-37992476);
			Tile.setSprites(SortedEntityList.templates, 1450702413);
			WidgetDescriptor.enableAllRightsClicked(-1726180145);
			ThreadedStreamBuffer.applyInputModifiers(-2093165520);
			// Then moves on from the current game state: 9 goes to 19, 16 to 4, 15 to 10, 6 to 7
			// and 14 to 13. States 8 and 11 reset the cursor, 7 calls the input handler, and any
			// other state is left as it is.
			if (9 == client.gameState * 1539617199) {
				GameStateHandler.changeState(19, -902254094);
			} else if (client.gameState * 1539617199 == 16) {
				GameStateHandler.changeState(4, -520916762);
			} else if (15 == 1539617199 * client.gameState) {
				GameStateHandler.changeState(10, -2113319642);
			} else if (client.gameState * 1539617199 == 6) {
				GameStateHandler.changeState(7, -1952605511);
			} else if (8 == client.gameState * 1539617199 || 11 == client.gameState * 1539617199) {
				CursorManager.reset(307818030);
			} else if (1539617199 * client.gameState == 14) {
				GameStateHandler.changeState(13, -2138722444);
			} else if (1539617199 * client.gameState == 7) {
				InputHandler3.handle(false, (byte) -27);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.fy(" + ')');
		}
	}

	static final void runInitHook(ScriptStack aStack, int aContext) {
		try {
			// The stack argument is not touched; only LinkedNode's statics are cleared.
			LinkedNode.clearStatics(-2018145226);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "is.ahd(" + ')');
		}
	}

}
