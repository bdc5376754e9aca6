/*
 * Holds a registry field and static helpers that share the script stack and the map view. Two
 * handlers read ints from a ScriptStack, look up a value and write it back. One helper tests an
 * action code against a fixed set. The frame drawer paints either a loading bar or the scaled
 * scene, with an optional fps and memory readout.
 */
package unnamed;

public class PanelWidgets extends LinkedNode2 {
	public EntryRegistry cache;
	PanelWidgets() {
		// Failures are rethrown through ExceptionWrapper with a tag for this class and member, the
		// pattern most methods here follow.
		try {
			this.cache = new EntryRegistry();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e,
					"ags.<init>(" + ')');
		}
	}

	static final void pushLookup(ScriptStack stack, byte dummy) {
		try {
			// The pointer is lowered first so both ints are read at the new position; the write
			// below raises it again and stores the result just beneath it.
			stack.stackPtr -= 427178994;
			int first = stack.intStack[stack.stackPtr * -638249911];
			int second = stack.intStack[1 + -638249911 * stack.stackPtr];
			// Looks up a definition by the first int and its parameter by the second, then stores
			// that parameter's scaled value.
			int value = DataLoaders.definitions.get(first, (byte) 0).getParam(second, 385568861).value * -70477081;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ags.afy(" + ')');
		}
	}
	/** Takes the pile out of the ground item table, as when its last item is gone. */
	void clear(int dummy) {
		this.unlinkIfLinked((byte) 0);
	}

	/** Same as isMenuKey: the menu action codes of interface components. */
	static boolean isPanelAction(int key, int dummy) {
		return isMenuKey(key, dummy);
	}

	static boolean isMenuKey(int key, int dummy) {
		try {
			// True for exactly five codes: 25, 30, 57, 58 and 1007; any other value gives false.
			return 57 == key || key == 58 || key == 1007 || key == 25
					|| 30 == key;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ags.bn(" + ')');
		}
	}
	static void drawFrame(GraphicsContext gc, int x, int y, int width,
			int height, int dummy) {
		try {
			// setClip takes corner coordinates, so x=10 with width=100 gives a right edge of 110.
			gc.setClip(x, y, x + width, height + y);
			LoadPhase.updateLoadState(gc, null, (byte) 0);
			// Still loading: draw the progress bar instead of the scene
			if (1856473399 * FlagSet.loadStage < 100) {
				int padding = 20;
				// For x=0, width=800 and height=600, centerX is 400 and loadBarY is 300-18-20=262,
				// so the caption sits at 282.
				int centerX = width / 2 + x;
				int loadBarY = height / 2 + y - 18 - padding;
				gc.fillRect(x, y, width, height, -16777216, 0);
				gc.drawRect(centerX - 152, loadBarY, 304, 34, client.loadingBarBorderColors[-1494453257 * client.slot].getRGB(), 0);
				// The fill is inset two pixels inside the 304-wide border, and its width grows
				// with the load stage.
				gc.fillRect(centerX - 150, loadBarY + 2, FlagSet.loadStage * 1274452901, 30, client.loadingBarFillColors[-1494453257 * client.slot].getRGB(), 0);
				Renderer.loadingFont.drawCentered(FontType.loadingText.get(
										Constants2.collator, -25515507), centerX,
								padding + loadBarY, client.loadingTextColors[client.slot * -1494453257].getRGB(),
						-1, -1391867595);
			} else {
				// The world rectangle spans width/zoom on each side of the map centre, so width
				// 800 at zoom 2 gives 400 each way.
				int left = MapViewX.centerX * 369087969
						- (int) (width / FlagSet.zoom);
				int bottom = MapViewY.centerY
						* 20231305 + (int) (height / FlagSet.zoom);
				int right = MapViewX.centerX * 369087969
						+ (int) (width / FlagSet.zoom);
				int top = MapViewY.centerY * 20231305
						- (int) (height / FlagSet.zoom);
				// The left and top edges and the doubled spans are also kept in shared statics for
				// other code to read.
				TileBlockCheck.sharedCounter = 1645149305 * (MapViewX.centerX * 369087969
						- (int) (width / FlagSet.zoom));
				FriendWriter.counter = -1580676237 * (MapViewY.centerY
						* 20231305 - (int) (height / FlagSet.zoom));
				ScriptConstants.counter = (int) (2 * width / FlagSet.zoom)
						* -1648144515;
				ViewHeight.height = (int) (height * 2 / FlagSet.zoom) * -1967452263;
				FlagSet.activeView = FlagSet.mainView;
				// Region offsets shift the world rectangle; the screen rectangle is one pixel
				// taller than the frame.
				FlagSet.setViewport(
						left + FlagSet.regionX,
						bottom + FlagSet.regionY, right + FlagSet.regionX,
						top + FlagSet.regionY, x,
						y, width + x, y + height + 1);
				FlagSet
						.drawScene(
								gc,
								!FlagSet.flagB, !FlagSet.flagC, client.fullAccess,
								false);
				SceneUpdateCommand.drawOverlay(gc, FlagSet.createOverlay(gc),
								0, 0, (byte) -55);
				if (client.showDebugInfo) {
					int textX = x + width - 5;
					int textY = y + height - 8;
					ScriptOps.handler.drawRight(
							"Fps: " + client.frameRate * -904794163 + " ("
									+ SpriteCache2.frameTime
									* 953915419 + " ms)",
							textX, textY, 16776960, -1, (byte) 53);
					textY -= 15;
					Runtime runtime = Runtime.getRuntime();
					// Used heap is total minus free memory, in kilobytes.
					int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
					int color = 16776960;
					// Show memory usage in red above 64 MB
					if (usedKb > 65536) {
						color = 16711680;
					}
					ScriptOps.handler.drawRight("Mem:" + usedKb
									+ "k", textX, textY, color, -1, (byte) 45);
					textY -= 15;
				}

				FlagSet.mainView.tick(
								5, -1411003428);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ags.dq(" + ')');
		}
	}
	static final void pushItemValue(ScriptStack stack, int dummy) {
		// Reads the index at the lowered pointer, then raises it and writes the record's scaled
		// minX into the slot below, in place of the index.
		try {
			int index = stack.intStack[-638249911
					* (stack.stackPtr -= 213589497)];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1358152415 * client.objectRecords[index].minX;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ags.abl(" + ')');
		}
	}
}
