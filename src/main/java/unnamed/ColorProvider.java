/*
 * Supplies four colour channel values and several static helpers. The four TweenDriver reads each
 * take an integer from the interface manager's settings and divide it by 255, so a setting of 255
 * gives 1.0 and 128 gives about 0.502. decodeImage turns encoded image bytes into a sprite through
 * the AWT toolkit. The other statics work on a ScriptStack's int slots or forward a lookup to a
 * shared table.
 */
package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;

class ColorProvider implements TweenDriver {
	final EffectManager owner;
	public static CacheStore sharedInstance;

	ColorProvider(EffectManager owner) {
		this.owner = owner;
	}

	@Override
	public float read(short ignored) {
		try {
			// Float division keeps the fraction, and the result is not clamped, so a value above
			// 255 gives more than 1.0.
			return PlayerData.interfaceManager.setting.getValue(66351759) / 255.0F;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.y(" + ')');
		}
	}

	@Override
	public float getGreen() {
		return PlayerData.interfaceManager.setting.getValue(652978256) / 255.0F;
	}

	@Override
	public float getBlue() {
		return PlayerData.interfaceManager.setting.getValue(1026774614) / 255.0F;
	}

	@Override
	public float getAlpha() {
		return PlayerData.interfaceManager.setting.getValue(-1197317200) / 255.0F;
	}

	/** decodeImage under the name the sprite loader calls. */
	static WidgetComponent decode(byte[] data, byte ignored) {
		return decodeImage(data, ignored);
	}

	static WidgetComponent decodeImage(byte[] data, byte ignored) {
		try {
			// Null input becomes a RuntimeException, which the outer catch wraps like any other
			// decode failure.
			if (null == data) {
				throw new RuntimeException("");
			} else {
				// retries until loading is not interrupted
				while (true) {
					try {
						Image image = Toolkit.getDefaultToolkit().createImage(data);
						MediaTracker tracker = new MediaTracker(GameWindow.canvas);
						tracker.addImage(image, 0);
						// waitForAll blocks until the image has loaded or failed. An interrupt
						// here or in grabPixels lands in the catch below, and the whole decode
						// restarts with a fresh image and tracker.
						tracker.waitForAll();
						int width = image.getWidth(GameWindow.canvas);
						int height = image.getHeight(GameWindow.canvas);
						// A load error or a negative size ends the decode with an exception
						// instead of a sprite.
						if (tracker.isErrorAny() || width < 0 || height < 0) {
							throw new RuntimeException("");
						}

						int[] pixels = new int[width * height];
						// The scan width equals the image width, so pixel (x, y) lands at index y
						// * width + x.
						PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
						grabber.grabPixels();
						return MapTile.graphicsContext.createSprite(pixels, 0, width, width, height, (short) -27220);
					} catch (InterruptedException interrupted) {
						;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.d(" + ')');
		}
	}

	static final void invokeTcMethod(ScriptStack stack, int ignored) {
		try {
			// Takes the id from the top int slot. The pointer steps back up on the next line, so
			// the looked-up value replaces the id and the stack depth is unchanged.
			int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.lookup(id, (byte) -12).getValue(-1677354485);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.zg(" + ')');
		}
	}

	public static Definition lookupDefinition(int listIndex, int id, byte ignored) {
		try {
			return (DefinitionLists.lists.get(listIndex)).get(id, (short) 255);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.o(" + ')');
		}
	}

	static void loadArrayElement(ScriptStack stack, int ignored) {
		try {
			// The slot below the top holds the entry id and the top slot holds the row index.
			// Column 1 of that row overwrites the id, and the pointer then drops the index slot.
			stack.intStack[stack.stackPtr * -638249911 - 2] = IndexRange.entryTable.lookup(stack.intStack[-638249911 * stack.stackPtr - 2], (byte) 2).statRequirements[stack.intStack[stack.stackPtr * -638249911 - 1]][1];
			stack.stackPtr -= 213589497;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.i(" + ')');
		}
	}

	static final void renderWidget(ScriptStack stack, int ignored) {
		try {
			// flagBool chooses which frame the call acts on: the secondary frame when set,
			// otherwise the primary.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ModelSprite.setSelectedTarget(frame.component, frame.spec, stack, (byte) -81);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ev.ix(" + ')');
		}
	}

	/** The log entry key of type id (MessageLog.lookupEntry), or null when that type has none. */
	static Script lookupHz(int id, int key, byte dummy) {
		return MessageLog.groups.get(id) == null ? null : MessageLog.lookupEntry(id, key);
	}
}
