/*
 * Runs an in-client text console: an array of 500 timestamped lines with the newest at index 0, an
 * input line with a cursor, recall of earlier commands, and numeric debug commands. Text enters
 * through appendConsoleText, which splits it on newlines, stamps each piece with the hour, minute
 * and second, shifts older lines down and copies each new line to LogFile.stream while that stream
 * is open. draw later paints these lines, and submitInput echoes typed commands with a "--> "
 * marker that loadHistoryEntry and maskLoginPassword look for. All state is static and shared:
 * appendConsoleText calls Model.init while consoleLines is null, and draw paints nothing until a
 * reset method has set initialized. Several methods appear two to five times with the same body,
 * so keep the copies in step when changing one; a few login and logout helpers sit alongside.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class DebugConsole {

	/**
	 * Holds a scaled value: the static block sets a constant, and processArgs stores the position
	 * after the pause argument times a constant.
	 */
	static int pauseTicks;
	/**
	 * Read through its multiplier, this is the index of the first line draw paints.
	 * appendConsoleText changes it only while it reads positive and the buffer is not yet full.
	 */
	static int scrollOffset = 0;
	/**
	 * The text being typed. draw shows it after "--> ", processArgs and setInputText fill it,
	 * submitInput trims and sends it, and loadHistoryEntry replaces it with an earlier command.
	 */
	static String inputBuffer = "";
	/**
	 * Console lines, newest at index 0. The init methods fill all 500 slots with empty strings, so
	 * code that scans every slot, such as loadHistoryEntry, meets no null.
	 */
	static String[] consoleLines;
	/**
	 * Read through its multiplier, this picks which earlier "--> " line loadHistoryEntry recalls;
	 * zero or less clears the input instead. submitInput sets it back to zero.
	 */
	static int historyPosition = 0;
	/**
	 * Cursor position inside inputBuffer, held scaled. draw measures that many characters after
	 * the four-character "--> " to place the cursor, and setInputText and the non-clearing branch
	 * of submitInput put it at the end of the text.
	 */
	static int inputLength = 0;
	/**
	 * The reset methods set this to zero, which makes draw's height product zero, so the console
	 * starts from fully closed each time it is opened.
	 */
	static int historyIndex = 0;
	/**
	 * draw returns at once while this is false. The three reset methods set it when canContinue
	 * allows, and clearInitialized sets it back to false.
	 */
	static boolean initialized = false;
	static final String successLabel = "Success";
	static final String failureLabel = "Failure";
	static final String separatorChars = "\\/.:, _-+[]~@";
	/**
	 * Count of filled lines, held scaled. It bounds the shift loop in appendConsoleText and the
	 * paint loop in draw.
	 */
	static int lineCount = 0;
	/**
	 * draw uses this as the largest height in pixels. It does not size the line array, which holds
	 * 500.
	 */
	static final int maxLines = 350;

	static {
		pauseTicks = 1891483665;
	}

	/**
	 * Closes the console log stream if one is open and ignores a failing close. It then drops the
	 * reference in every case, so appendConsoleText stops writing to the stream.
	 */
	static void closeLogWriter() {
		if (LogFile.stream != null) {
			try {
				LogFile.stream.close();
			} catch (IOException ioexception) {
			}
		}
		LogFile.stream = null;
	}

	/**
	 * With more than one argument, scans for the first argument starting with "pause" and stops
	 * there; each argument before it overwrites inputBuffer. With exactly one argument, appends it
	 * to inputBuffer instead. An empty array goes to the else branch and throws there on args[0].
	 */
	static void processArgs(String[] args) {
		if (args.length > 1) {
			for (int i = 0; i < args.length; ++i) {
				if (args[i].startsWith("pause")) {
					// Used when no number can be read after the word.
					int pauseSeconds = 5;

					try {
						// Skips the five letters and one separator character, so "pause 10" or
						// "pause:10" gives 10. A bare "pause" makes substring(6) throw and
						// "pauseX" parses an empty string; both exceptions are swallowed, so the
						// wait stays at 5.
						pauseSeconds = Integer.parseInt(args[i].substring(6));
					} catch (Exception exception) {
					}

					DebugConsole.appendConsoleText("Pausing for " + pauseSeconds + " seconds...");
					// Keeps the whole argument array, and in pauseTicks the position just after
					// this argument, in scaled form.
					MinimapMode.names = args;
					pauseTicks = -1891483665 * (i + 1);
					// Multiplying by 1000 turns seconds into milliseconds, the unit Clock.now also
					// hands to new Date in appendConsoleText. For example, "pause 10" puts the
					// resume time 10000 ms after now, then the result is scaled.
					CommandTimer.resumeAt = (pauseSeconds * 1000 + Clock.now((byte) -21)) * -6589208678181969881L;
					// Arguments after the pause are not handled in this call.
					return;
				}

				// Each earlier argument replaces the buffer, so only the last one before the
				// pause, or the last overall, is left.
				inputBuffer = args[i];
				FrameFlags.update(false, -879041441);
			}
		} else {
			// Unlike the loop, this branch keeps any text already typed. inputLength grows by the
			// argument's length in scaled form, so the cursor moves to the end of the appended
			// text.
			inputBuffer = inputBuffer + args[0];
			inputLength += args[0].length() * -1718366009;
		}
	}

	/** Whether the console may open: loading is over, so the fonts its line heights come from are there. */
	static boolean canContinue() {
		return !client.loading(client.gameState * 1539617199);
	}

	/**
	 * Runs one numeric debug command; codes not listed do nothing. Codes 1 and 29 throw before the
	 * try, and as Errors they would pass the Exception catch anyway, so they always reach the
	 * caller. Any Exception from the other commands is caught and reported as one localized error
	 * line.
	 */
	static void dispatchDebugCommand(int cmd) {
		if (cmd == 1) {
			throw new Error();
		}
		if (cmd == 29) {
			throw new OutOfMemoryError();
		}
		try {
			if (cmd == 4) {
				CacheFlusher.flush(73359423);
			} else if (11 == cmd) {
				DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
			} else if (cmd == 9) {
				// Code 9 flips the enabled flag on the current region's settings; running it twice
				// restores the flag.
				RegionSettings object = client.world.getRegion(1087877009).settings;
				object.enabled = !object.enabled;
			} else if (cmd == 8) {
				HashCache.debugEnabled = true;
			} else if (cmd == 6) {
				HashCache.debugEnabled = false;
			} else if (cmd == 22) {
				client.inputHandler.reset((byte) -99);
			} else if (28 == cmd) {
				// Codes 28 and 17 call MemoryUtil.prepare, request ten collections, then print
				// used heap in KiB as (total - free) / 1024. For example, 512 MiB total with 200
				// MiB free prints 319488.
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (17 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
				// Code 17 prints the used heap before and after Caches.clearAll, with the same ten
				// collections around the clear, so the two numbers can be compared.
				Caches.clearAll((byte) 1);
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (14 == cmd) {
				// Prints the same text that the successLabel and failureLabel constants hold,
				// chosen by whether the cached request is ready.
				DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.isReady(-705897405) ? "Success" : "Failure");
			} else if (3 == cmd) {
				Audio.mixer.reset((byte) 40);
			} else if (cmd == 13) {
				UpdateTask.timer.clearKeys(-1398904470);
			} else if (23 == cmd) {
				UpdateTask.timer.pressKey((byte) 32);
			} else if (cmd == 25) {
				// Code 25 moves the window to the fixed point (50, 50). Code 5 moves it to the
				// scaled windowWidth and barTop values.
				client.frame.setLocation(50, 50);
			} else if (5 == cmd) {
				client.frame.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
			} else if (cmd == 21) {
				AnimatorImpl.refresh(-667777340);
			} else if (cmd == 2) {
				// Code 2 stamps the world's sync time with the current clock, scaled, and marks a
				// sync as pending before the refresh.
				client.world.syncTime = -7547187997025936577L * Clock.now((byte) 43);
				client.world.syncPending = true;
				AnimatorImpl.refresh(-698347621);
			} else if (16 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				// The cast binds before the shift, so the coordinate is truncated and then divided
				// by 512 with rounding down. For example, x = 3200 gives 6.
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText(position + " " + y);
			} else if (24 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				// Code 24 prints a value from the local player's plane at the shifted x and y,
				// using the player's index to pick the plane.
				DebugConsole.appendConsoleText("" + client.world.getScene(-2134012598).planes[Globals.localPlayer.index].valueAt(position, y, 1411453287));
			} else if (cmd == 27) {
				// Code 27 prints size and capacity of three component caches, one pair per line.
				DebugConsole.appendConsoleText(Component.primaryCache.size(-1632874214) + " " + Component.primaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.secondaryCache.size(-1387218992) + " " + Component.secondaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.cacheTiny.size(0) + " " + Component.cacheTiny.capacity(0));
			} else if (15 == cmd) {
				FadeEffect.resetSession(false, -660325700);
			} else if (26 == cmd) {
				// Code 26 flips the overlay flag, hands the new value to the map tile graphics
				// context, and saves preferences so the setting is stored.
				client.debugOverlay = !client.debugOverlay;
				MapTile.graphicsContext.setEnabled(client.debugOverlay);
				Preferences.save(-189716522);
			} else if (10 == cmd) {
				// Codes 10, 20 and 7 each set a different render mode and then refresh the world
				// so the new mode takes effect.
				client.renderMode = 0;
				client.world.refresh(-2033625055);
			} else if (20 == cmd) {
				client.renderMode = 1156457743;
				client.world.refresh(-2033625055);
			} else if (cmd == 7) {
				client.renderMode = -1982051810;
				client.world.refresh(-2033625055);
			}
		} catch (Exception e) {
			DebugConsole.appendConsoleText(Localization.errorStrings.get(Constants2.collator, -25515507));
		}
	}

	/**
	 * Draws the open console over the top of the screen: it slides down to maxLines pixels as
	 * historyIndex counts up to 102 (Mode.processKeyboardInput), the input line in the bold font
	 * (frameCounter high) at its foot with the cursor at inputLength, and above it the lines in the
	 * plain font (lineOffset apart), newest lowest, scrolled back by scrollOffset.
	 */
	static void draw(GraphicsContext graphics) {
		if (!initialized || graphics == null || Renderer.font == null || Renderer.largeFont == null) {
			return;
		}
		int width = Display.width * -685449975;
		// Both the screen height and historyIndex are capped before the multiply. For example, a
		// 600-pixel screen with historyIndex reading 51 gives min(350, 600) * 51 / 102 = 175
		// pixels.
		int height = Math.min(maxLines, ScreenMetrics.height * 626229573) * Math.min(102, historyIndex * 1109337153) / 102;
		// The input row takes frameCounter pixels at the foot of the console, and its top edge is
		// drawn as a white line.
		int inputTop = height - ScriptOpcodes.frameCounter * 394161491;
		// 0xc0000000 is black with alpha 0xc0, so the game stays partly visible behind the
		// console.
		graphics.fillRect(0, 0, width, height, 0xc0000000, 1);
		graphics.drawHorizontalLine(0, inputTop, width, 0xffffffff, 0);
		String input = "--> " + inputBuffer;
		Renderer.largeFont.drawText(input, 10, height - 5, 0xffffffff, -1, 0);
		// The leading 4 covers the "--> " prompt. The cursor sits after the measured width of the
		// prompt plus inputLength characters, offset by the same 10-pixel margin as the text.
		int cursor = 10 + Renderer.largeFont.metrics.getTextWidth(input.substring(0, 4 + inputLength * 52556023), 0);
		graphics.drawVerticalLine(cursor, inputTop + 2, height - inputTop - 4, 0xffffffff, 0);
		int y = inputTop - 5;
		// Paints upward from just above the input row, starting at scrollOffset. It stops when the
		// filled lines run out or y leaves the top of the screen, so lines that do not fit are
		// skipped and not clipped.
		for (int line = scrollOffset * -1858023713; line < lineCount * -1576770049 && y > 0; line++) {
			Renderer.font.drawText(consoleLines[line], 10, y, 0xffffffff, -1, 0);
			y -= ConsoleMetrics.lineOffset * -1398635179;
		}
	}

	/**
	 * Opens the console only once canContinue reports loading is over. It builds the lines first
	 * if none exist and resets historyIndex so the slide-in restarts.
	 */
	static void resetConsoleIfReady() {
		if (canContinue()) {
			if (null == consoleLines) {
				Model.init(-1025437560);
			}
			initialized = true;
			historyIndex = 0;
		}
	}

	/**
	 * Same body as resetConsoleIfReady; only the argument passed to Model.init differs.
	 */
	static void resetConsoleOnce() {
		if (canContinue()) {
			if (null == consoleLines) {
				Model.init(-815496433);
			}
			initialized = true;
			historyIndex = 0;
		}
	}

	/**
	 * Sets the input row height that draw reads from frameCounter and the line step from
	 * lineOffset, allocates 500 empty lines and logs the localized info text. consoleLines is
	 * assigned before that append, so appendConsoleText does not call Model.init again.
	 */
	static void initConsoleLines() {
		ScriptOpcodes.frameCounter = 1273001155 * ScriptCommand.sprites.base + (536395190 + 1836917163 * ScriptCommand.sprites.extra);
		ConsoleMetrics.lineOffset = -1231904774 + (1945576365 * Config.active.extra + 1921919317 * Config.active.base);
		consoleLines = new String[500];
		for (int i = 0; i < consoleLines.length; i++) {
			consoleLines[i] = "";
		}
		DebugConsole.appendConsoleText(Localization.infoStrings.get(Constants2.collator, -25515507));
	}

	/**
	 * Replaces the typed text and places the cursor at its end in scaled form; earlier history
	 * browsing position is left unchanged.
	 */
	public static void setInputText(String text) {
		DebugConsole.inputBuffer = text;
		inputLength = DebugConsole.inputBuffer.length() * -1718366009;
	}

	static void initConsoleState() {
		ScriptOpcodes.frameCounter = 1273001155 * ScriptCommand.sprites.base + (536395190 + 1836917163 * ScriptCommand.sprites.extra);
		ConsoleMetrics.lineOffset = -1231904774 + (1945576365 * Config.active.extra + 1921919317 * Config.active.base);
		consoleLines = new String[500];
		for (int i = 0; i < consoleLines.length; i++) {
			consoleLines[i] = "";
		}
		DebugConsole.appendConsoleText(Localization.infoStrings.get(Constants2.collator, -25515507));
	}

	// Replaces everything after the user name of a "directlogin" command with asterisks.
	static String maskLoginPassword(String input) {
		String prefix = null;
		// A "--> " prefix, as in lines echoed by submitInput, is split off so the directlogin
		// check sees the command itself, and it is put back before returning.
		int idx = input.indexOf("--> ");
		if (idx >= 0) {
			prefix = input.substring(0, idx + 4);
			input = input.substring(4 + idx);
		}
		if (input.startsWith("directlogin ")) {
			// The search starts after "directlogin ", so it finds the space that ends the user
			// name. For example, "directlogin bob secret" finds index 15 and returns "directlogin
			// bob ******", one asterisk per hidden character. With no second space the input comes
			// back unchanged.
			int passwordIdx = input.indexOf(" ", "directlogin ".length());
			if (passwordIdx >= 0) {
				int len = input.length();
				input = input.substring(0, passwordIdx) + " ";
				for (int i = passwordIdx + 1; i < len; i++) {
					input += "*";
				}
			}
		}
		if (null != prefix) {
			return prefix + input;
		}
		return input;
	}

	/**
	 * Same body as closeLogWriter.
	 */
	static void closeLogStream() {
		if (LogFile.stream != null) {
			try {
				LogFile.stream.close();
			} catch (IOException ioexception) {
			}
		}
		LogFile.stream = null;
	}

	/**
	 * Stops draw from painting and then calls WidgetDescriptor.enableAllRightsClicked.
	 */
	static void clearInitialized() {
		initialized = false;
		WidgetDescriptor.enableAllRightsClicked(-1353537122);
	}

	static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Same codes and effects as dispatchDebugCommand; only the extra numeric arguments passed to
	 * the called methods differ.
	 */
	static void dispatchDebugCommandAlt1(int cmd) {
		if (cmd == 1) {
			throw new Error();
		}
		if (cmd == 29) {
			throw new OutOfMemoryError();
		}
		try {
			if (cmd == 4) {
				CacheFlusher.flush(2017009985);
			} else if (11 == cmd) {
				DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
			} else if (cmd == 9) {
				RegionSettings object = client.world.getRegion(-100564535).settings;
				object.enabled = !object.enabled;
			} else if (cmd == 8) {
				HashCache.debugEnabled = true;
			} else if (cmd == 6) {
				HashCache.debugEnabled = false;
			} else if (cmd == 22) {
				client.inputHandler.reset((byte) 83);
			} else if (28 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (17 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
				Caches.clearAll((byte) 1);
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (14 == cmd) {
				DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.isReady(-705897405) ? "Success" : "Failure");
			} else if (3 == cmd) {
				Audio.mixer.reset((byte) -9);
			} else if (cmd == 13) {
				UpdateTask.timer.clearKeys(-1398904470);
			} else if (23 == cmd) {
				UpdateTask.timer.pressKey((byte) -40);
			} else if (cmd == 25) {
				client.frame.setLocation(50, 50);
			} else if (5 == cmd) {
				client.frame.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
			} else if (cmd == 21) {
				AnimatorImpl.refresh(-637281862);
			} else if (cmd == 2) {
				client.world.syncTime = -7547187997025936577L * Clock.now((byte) 85);
				client.world.syncPending = true;
				AnimatorImpl.refresh(-1024169201);
			} else if (16 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText(position + " " + y);
			} else if (24 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText("" + client.world.getScene(-1243260453).planes[Globals.localPlayer.index].valueAt(position, y, 1411453287));
			} else if (cmd == 27) {
				DebugConsole.appendConsoleText(Component.primaryCache.size(-1488503335) + " " + Component.primaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.secondaryCache.size(-875448440) + " " + Component.secondaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.cacheTiny.size(0) + " " + Component.cacheTiny.capacity(0));
			} else if (15 == cmd) {
				FadeEffect.resetSession(false, -2125152259);
			} else if (26 == cmd) {
				client.debugOverlay = !client.debugOverlay;
				MapTile.graphicsContext.setEnabled(client.debugOverlay);
				Preferences.save(656456094);
			} else if (10 == cmd) {
				client.renderMode = 0;
				client.world.refresh(-2033625055);
			} else if (20 == cmd) {
				client.renderMode = 1156457743;
				client.world.refresh(-2033625055);
			} else if (cmd == 7) {
				client.renderMode = -1982051810;
				client.world.refresh(-2033625055);
			}
		} catch (Exception e) {
			DebugConsole.appendConsoleText(Localization.errorStrings.get(Constants2.collator, -25515507));
		}
	}

	/**
	 * Same body as resetConsoleIfReady; only the argument passed to Model.init differs.
	 */
	static void resetConsole() {
		if (canContinue()) {
			if (null == consoleLines) {
				Model.init(-1322483909);
			}
			initialized = true;
			historyIndex = 0;
		}
	}

	/**
	 * Same codes and effects as dispatchDebugCommand; only the extra numeric arguments passed to
	 * the called methods differ.
	 */
	static void dispatchDebugCommandAlt2(int cmd) {
		if (cmd == 1) {
			throw new Error();
		}
		if (cmd == 29) {
			throw new OutOfMemoryError();
		}
		try {
			if (cmd == 4) {
				CacheFlusher.flush(-1096319738);
			} else if (11 == cmd) {
				DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
			} else if (cmd == 9) {
				RegionSettings object = client.world.getRegion(-676956075).settings;
				object.enabled = !object.enabled;
			} else if (cmd == 8) {
				HashCache.debugEnabled = true;
			} else if (cmd == 6) {
				HashCache.debugEnabled = false;
			} else if (cmd == 22) {
				client.inputHandler.reset((byte) -46);
			} else if (28 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (17 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
				Caches.clearAll((byte) 1);
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (14 == cmd) {
				DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.isReady(-705897405) ? "Success" : "Failure");
			} else if (3 == cmd) {
				Audio.mixer.reset((byte) -1);
			} else if (cmd == 13) {
				UpdateTask.timer.clearKeys(-1398904470);
			} else if (23 == cmd) {
				UpdateTask.timer.pressKey((byte) 42);
			} else if (cmd == 25) {
				client.frame.setLocation(50, 50);
			} else if (5 == cmd) {
				client.frame.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
			} else if (cmd == 21) {
				AnimatorImpl.refresh(-1395232387);
			} else if (cmd == 2) {
				client.world.syncTime = -7547187997025936577L * Clock.now((byte) -91);
				client.world.syncPending = true;
				AnimatorImpl.refresh(-787047274);
			} else if (16 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText(position + " " + y);
			} else if (24 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText("" + client.world.getScene(-610796173).planes[Globals.localPlayer.index].valueAt(position, y, 1411453287));
			} else if (cmd == 27) {
				DebugConsole.appendConsoleText(Component.primaryCache.size(-746125111) + " " + Component.primaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.secondaryCache.size(-1509987385) + " " + Component.secondaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.cacheTiny.size(0) + " " + Component.cacheTiny.capacity(0));
			} else if (15 == cmd) {
				FadeEffect.resetSession(false, -647115091);
			} else if (26 == cmd) {
				client.debugOverlay = !client.debugOverlay;
				MapTile.graphicsContext.setEnabled(client.debugOverlay);
				Preferences.save(564293617);
			} else if (10 == cmd) {
				client.renderMode = 0;
				client.world.refresh(-2033625055);
			} else if (20 == cmd) {
				client.renderMode = 1156457743;
				client.world.refresh(-2033625055);
			} else if (cmd == 7) {
				client.renderMode = -1982051810;
				client.world.refresh(-2033625055);
			}
		} catch (Exception e) {
			DebugConsole.appendConsoleText(Localization.errorStrings.get(Constants2.collator, -25515507));
		}
	}

	/**
	 * Whitespace-only input ends as an empty buffer with the cursor at zero and is neither echoed
	 * nor sent. Otherwise the text is echoed with the "--> " marker that history recall counts,
	 * then handed to EventFactory.submit. The flag decides whether the buffer is cleared or kept
	 * with the cursor at its end.
	 */
	static void submitInput(boolean isSendingMessageToClient) {
		inputBuffer = inputBuffer.trim();
		// Each submission ends history browsing, so the next recall starts again from the newest
		// command.
		historyPosition = 0;
		if (inputBuffer.length() == 0) {
			inputLength = 0;
		} else {
			DebugConsole.appendConsoleText("--> " + inputBuffer);
			EventFactory.submit(inputBuffer, false, isSendingMessageToClient, 492956201);
			if (!isSendingMessageToClient) {
				inputLength = 0;
				inputBuffer = "";
			} else {
				inputLength = inputBuffer.length() * -1718366009;
			}

		}
	}

	/**
	 * Adds text as one or more timestamped lines, calling Model.init first if the array does not
	 * exist yet. The calendar set here is the shared client.calendar, so its time is changed for
	 * every other user of it.
	 */
	public static void appendConsoleText(String text) {
		if (consoleLines == null) {
			Model.init(-1635131584);
		}

		client.calendar.setTime(new Date(Clock.now((byte) 27)));

		int year = client.calendar.get(Calendar.HOUR_OF_DAY);
		int second = client.calendar.get(Calendar.MINUTE);
		int thrid = client.calendar.get(Calendar.SECOND);
		// The divide-by-ten and remainder pairs zero-pad each field to two digits. For example,
		// 9:05:03 becomes "09:05:03"; the first part is a String, so the rest is joined as text.
		String time = Integer.toString(year / 10) + year % 10 + (":") + second / 10 + (second) % 10 + (":") + thrid / 10 + (thrid) % 10;

		// Each newline-separated piece becomes its own console line, and later pieces end up above
		// earlier ones.
		String[] tempConsoleLines = StringSplitter.split(text, '\n', 328926049);
		for (int i = 0; i < tempConsoleLines.length; i++) {

			// Shifts every filled line down one slot, copying from the end backward so no line is
			// overwritten before it has been moved.
			for (int j = -1576770049 * lineCount; j > 0; j--) {
				consoleLines[j] = consoleLines[j - 1];
			}

			consoleLines[0] = time + ": " + tempConsoleLines[i];

			// Each line is also written to the log with a trailing newline. A failing write is
			// ignored, so logging problems never stop the console.
			if (LogFile.stream != null) {
				try {
					LogFile.stream.write(GameWindow.encodeCp1252(consoleLines[0] + 

							"\n", 1919959709));

				} catch (IOException ex) {
				}
			}

			// The count and the scroll offset are changed only while the count reads below
			// consoleLines.length - 1. The scroll offset is changed only while it reads positive.
			if (lineCount * -1576770049 < consoleLines.length - 1) {
				lineCount -= 1386767873;

				if (scrollOffset * -1858023713 > 0) {
					scrollOffset -= 80843489;
				}
			}
		}
	}

	/**
	 * Same body as appendConsoleText; only the arguments passed to Model.init, Clock.now,
	 * StringSplitter.split and encodeCp1252 differ.
	 */
	public static void appendConsoleTextAlt(String text) {
		if (consoleLines == null) {
			Model.init(-1202371347);
		}

		client.calendar.setTime(new Date(Clock.now((byte) 24)));

		int year = client.calendar.get(Calendar.HOUR_OF_DAY);
		int second = client.calendar.get(Calendar.MINUTE);
		int thrid = client.calendar.get(Calendar.SECOND);
		String time = Integer.toString(year / 10) + year % 10 + (":") + second / 10 + (second) % 10 + (":") + thrid / 10 + (thrid) % 10;

		String[] tempConsoleLines = StringSplitter.split(text, '\n', 805802922);
		for (int i = 0; i < tempConsoleLines.length; i++) {

			for (int j = -1576770049 * lineCount; j > 0; j--) {
				consoleLines[j] = consoleLines[j - 1];
			}

			consoleLines[0] = time + ": " + tempConsoleLines[i];

			if (LogFile.stream != null) {
				try {
					LogFile.stream.write(GameWindow.encodeCp1252(consoleLines[0] + 

							"\n", -979812530));

				} catch (IOException ex) {
				}
			}

			if (lineCount * -1576770049 < consoleLines.length - 1) {
				lineCount -= 1386767873;

				if (scrollOffset * -1858023713 > 0) {
					scrollOffset -= 80843489;
				}
			}
		}
	}

	/**
	 * Same body as maskLoginPassword.
	 */
	static String maskLoginPasswordCopy(String input) {
		String prefix = null;
		int idx = input.indexOf("--> ");
		if (idx >= 0) {
			prefix = input.substring(0, idx + 4);
			input = input.substring(4 + idx);
		}
		if (input.startsWith("directlogin ")) {
			int passwordIdx = input.indexOf(" ", "directlogin ".length());
			if (passwordIdx >= 0) {
				int len = input.length();
				input = input.substring(0, passwordIdx) + " ";
				for (int i = passwordIdx + 1; i < len; i++) {
					input += "*";
				}
			}
		}
		if (null != prefix) {
			return prefix + input;
		}
		return input;
	}

	/**
	 * Same body as initConsoleLines.
	 */
	static void initConsoleBuffers() {
		ScriptOpcodes.frameCounter = 1273001155 * ScriptCommand.sprites.base + (536395190 + 1836917163 * ScriptCommand.sprites.extra);
		ConsoleMetrics.lineOffset = -1231904774 + (1945576365 * Config.active.extra + 1921919317 * Config.active.base);
		consoleLines = new String[500];
		for (int i = 0; i < consoleLines.length; i++) {
			consoleLines[i] = "";
		}
		DebugConsole.appendConsoleText(Localization.infoStrings.get(Constants2.collator, -25515507));
	}

	static void doNothing() {
	}

	/**
	 * Same codes and effects as dispatchDebugCommand; only the extra numeric arguments passed to
	 * the called methods differ.
	 */
	static void dispatchDebugCommandAlt3(int cmd) {
		if (cmd == 1) {
			throw new Error();
		}
		if (cmd == 29) {
			throw new OutOfMemoryError();
		}
		try {
			if (cmd == 4) {
				CacheFlusher.flush(-1804556316);
			} else if (11 == cmd) {
				DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
			} else if (cmd == 9) {
				RegionSettings object = client.world.getRegion(-88370948).settings;
				object.enabled = !object.enabled;
			} else if (cmd == 8) {
				HashCache.debugEnabled = true;
			} else if (cmd == 6) {
				HashCache.debugEnabled = false;
			} else if (cmd == 22) {
				client.inputHandler.reset((byte) 30);
			} else if (28 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (17 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
				Caches.clearAll((byte) 1);
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (14 == cmd) {
				DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.isReady(-705897405) ? "Success" : "Failure");
			} else if (3 == cmd) {
				Audio.mixer.reset((byte) 22);
			} else if (cmd == 13) {
				UpdateTask.timer.clearKeys(-1398904470);
			} else if (23 == cmd) {
				UpdateTask.timer.pressKey((byte) 4);
			} else if (cmd == 25) {
				client.frame.setLocation(50, 50);
			} else if (5 == cmd) {
				client.frame.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
			} else if (cmd == 21) {
				AnimatorImpl.refresh(-1687202577);
			} else if (cmd == 2) {
				client.world.syncTime = -7547187997025936577L * Clock.now((byte) 112);
				client.world.syncPending = true;
				AnimatorImpl.refresh(-527142361);
			} else if (16 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText(position + " " + y);
			} else if (24 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText("" + client.world.getScene(-1616254880).planes[Globals.localPlayer.index].valueAt(position, y, 1411453287));
			} else if (cmd == 27) {
				DebugConsole.appendConsoleText(Component.primaryCache.size(-1150038888) + " " + Component.primaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.secondaryCache.size(-946067234) + " " + Component.secondaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.cacheTiny.size(0) + " " + Component.cacheTiny.capacity(0));
			} else if (15 == cmd) {
				FadeEffect.resetSession(false, -2138862530);
			} else if (26 == cmd) {
				client.debugOverlay = !client.debugOverlay;
				MapTile.graphicsContext.setEnabled(client.debugOverlay);
				Preferences.save(-311885844);
			} else if (10 == cmd) {
				client.renderMode = 0;
				client.world.refresh(-2033625055);
			} else if (20 == cmd) {
				client.renderMode = 1156457743;
				client.world.refresh(-2033625055);
			} else if (cmd == 7) {
				client.renderMode = -1982051810;
				client.world.refresh(-2033625055);
			}
		} catch (Exception e) {
			DebugConsole.appendConsoleText(Localization.errorStrings.get(Constants2.collator, -25515507));
		}
	}

	/**
	 * Counts lines holding "--> " from index 0, the newest, so position 1 recalls the latest
	 * submitted command. If fewer such lines exist than the position asks for, the buffer is left
	 * as it was.
	 */
	static void loadHistoryEntry() {
		if (224860473 * historyPosition > 0) {
			int counter = 0;
			for (int i = 0; i < consoleLines.length; i++) {
				if (consoleLines[i].indexOf("--> ") != -1) {
					counter += 1;
					if (counter == historyPosition * 224860473) {
						// 62 is the character code of '>', and the + 2 also skips the space after
						// it. For example, "12:00:01: --> help" yields "help".
						inputBuffer = consoleLines[i].substring(consoleLines[i].indexOf(62) + 2);
						return;
					}


				}
			}
		} else {
			inputBuffer = "";
		}
	}

	/**
	 * Same codes and effects as dispatchDebugCommand; only the extra numeric arguments passed to
	 * the called methods differ.
	 */
	static void dispatchDebugCommandAlt4(int cmd) {
		if (cmd == 1) {
			throw new Error();
		}
		if (cmd == 29) {
			throw new OutOfMemoryError();
		}
		try {
			if (cmd == 4) {
				CacheFlusher.flush(9618728);
			} else if (11 == cmd) {
				DebugConsole.appendConsoleText("" + client.frameRate * -904794163);
			} else if (cmd == 9) {
				RegionSettings object = client.world.getRegion(1770617679).settings;
				object.enabled = !object.enabled;
			} else if (cmd == 8) {
				HashCache.debugEnabled = true;
			} else if (cmd == 6) {
				HashCache.debugEnabled = false;
			} else if (cmd == 22) {
				client.inputHandler.reset((byte) -63);
			} else if (28 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (17 == cmd) {
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				Runtime runtime = Runtime.getRuntime();
				int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
				Caches.clearAll((byte) 1);
				MemoryUtil.prepare(-1876216761);

				for (int k = 0; k < 10; ++k) {
					System.gc();
				}

				used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				DebugConsole.appendConsoleText("" + used);
			} else if (14 == cmd) {
				DebugConsole.appendConsoleText(ClientCommandSender.cachedRequest.isReady(-705897405) ? "Success" : "Failure");
			} else if (3 == cmd) {
				Audio.mixer.reset((byte) -40);
			} else if (cmd == 13) {
				UpdateTask.timer.clearKeys(-1398904470);
			} else if (23 == cmd) {
				UpdateTask.timer.pressKey((byte) 2);
			} else if (cmd == 25) {
				client.frame.setLocation(50, 50);
			} else if (5 == cmd) {
				client.frame.setLocation(client.windowWidth * 1883890927, client.barTop * 1192937433);
			} else if (cmd == 21) {
				AnimatorImpl.refresh(-1709357105);
			} else if (cmd == 2) {
				client.world.syncTime = -7547187997025936577L * Clock.now((byte) -11);
				client.world.syncPending = true;
				AnimatorImpl.refresh(-2080254312);
			} else if (16 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText(position + " " + y);
			} else if (24 == cmd) {
				Bounds bounds = Globals.localPlayer.getPlacement().bounds;
				int position = (int) bounds.x >> 9;
				int y = (int) bounds.y >> 9;
				DebugConsole.appendConsoleText("" + client.world.getScene(1268980321).planes[Globals.localPlayer.index].valueAt(position, y, 1411453287));
			} else if (cmd == 27) {
				DebugConsole.appendConsoleText(Component.primaryCache.size(-1180359472) + " " + Component.primaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.secondaryCache.size(-1144701935) + " " + Component.secondaryCache.capacity(-794624256));
				DebugConsole.appendConsoleText(Component.cacheTiny.size(0) + " " + Component.cacheTiny.capacity(0));
			} else if (15 == cmd) {
				FadeEffect.resetSession(false, -568204267);
			} else if (26 == cmd) {
				client.debugOverlay = !client.debugOverlay;
				MapTile.graphicsContext.setEnabled(client.debugOverlay);
				Preferences.save(1608788763);

			} else if (10 == cmd) {
				client.renderMode = 0;
				client.world.refresh(-2033625055);
			} else if (20 == cmd) {
				client.renderMode = 1156457743;
				client.world.refresh(-2033625055);
			} else if (cmd == 7) {
				client.renderMode = -1982051810;
				client.world.refresh(-2033625055);
			}
		} catch (Exception e) {
			DebugConsole.appendConsoleText(Localization.errorStrings.get(Constants2.collator, -25515507));
		}
	}

	/**
	 * Construction always fails: the Error thrown is not a RuntimeException, so the catch does not
	 * take it and the Error reaches the caller.
	 */
	DebugConsole() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "am.<init>(" + ')');
		}
	}

	static void handleLogin() {
		// When the loading mode is 1 (regions build on the request worker), the clear is queued to
		// the worker as ClientOpRunner queues its rebuilds. Otherwise the world is cleared here.
		if (PlayerData.interfaceManager.loadingMode.getValue(2050472749) == 1) {
			PlayerSettings.globalState.enqueue(new Task(TaskKind.CLEAR, null), (short) -1004);
		} else {
			client.world.refresh(-2033625055);
			// Only the direct path clears the buffer pool, and only after the world refresh.
			Buffer.clearPool(1539617199);
		}
	}

	/**
	 * Saves first, then runs Cleanup, refreshes the world and resets timers, and only then clears
	 * loggedIn and asks the server to end the session. Any RuntimeException is wrapped with the
	 * tag "am.atw()" and rethrown.
	 */
	static final void performLogout(ScriptStack state, byte filler) {
		try {
			Saver.save(true, (byte) 18);
			Cleanup.run((byte) -93);
			client.world.refresh(-2033625055);
			TimeUtil.resetTimers(108647846);
			client.loggedIn = false;
			// The server is asked to end the session (state 14 sends DISCONNECT); its LOGOUT or
			// LOGOUT_TO_LOBBY reply ends it on the client.
			GameStateHandler.changeState(14, 0);
			SessionManager.sendDisconnectRequest();
			ConnectionState2.flush(0); // nothing flushes the game connection in state 14
		} catch (RuntimeException loginException) {
			throw ErrorWrapper.wrap(loginException, "am.atw(" + ')');
		}
	}

	/** The same as CachedObject.pollFreeObject, whose free list and pool this took from. */
	static CachedObject takeFromPool(byte b) {
		return CachedObject.pollFreeObject();
	}
}
