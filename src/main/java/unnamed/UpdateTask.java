/*
 * Drives sound playback in a loop that runs until the mixer reports stopping. Each pass takes the
 * mixer's channel map, steps every action of each enabled channel once, then sleeps for 10 ms. The
 * first exception ends the loop and is reported and printed. The class also holds static script
 * operations on a ScriptStack, a cached sprite loader, a cycle-rate setter and a factory for the
 * AWT renderer.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;

class UpdateTask implements Runnable {
	/**
	 * Mixer whose stopping flag ends the loop and whose channel map supplies the actions to step.
	 */
	final SoundMixer mixer;
	
	static int threadCount;

	/**
	 * The connection to the file server: the index loader reads through it, and the loading screen
	 * waits on its pending requests.
	 */
	public static ClientSession timer;

	UpdateTask(SoundMixer mixer) {
		this.mixer = mixer;
	}

	@Override
	public void run() {
		try {
			try {
				while (!this.mixer.stopping) {
					// The map is fetched anew each pass, so channels added or disabled between
					// passes take effect on the next pass.
					HashMap channels = this.mixer.getChannelMapLocked(-136756148);
					Iterator iterator = channels.keySet().iterator();

					while (iterator.hasNext()) {
						Priority2 channel = (Priority2) iterator.next();
						// Disabled channels keep their actions but are not stepped.
						if (!channel.disabled) {
							Action[] actions = (Action[]) channels.get(channel);

							for (int i = 0; i < actions.length; ++i) {
								Action action = actions[i];
								action.stepTrackTwo(1126466358);
							}
						}
					}

					// The pause keeps the loop from spinning.
					ColorTables.sleep(10L);
				}
			} catch (Exception e) {
				MessageHistory.reportClientError((String) null, e, (byte) 57);
				e.printStackTrace();
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.run(" + ')');
		}
	}

	static final void pushBoundingBox(RenderBatch batch, ScriptStack stack, int dummy) {
		try {
			// Counts visible boxes; while the count is zero, the first visible box seeds all four
			// bounds.
			int found = 0;
			int minX = 0;
			int minY = 0;
			int maxX = 0;
			int maxY = 0;
			if (null != batch.boxes) {
				for (int i = 0; i < batch.boxes.length; ++i) {
					ProjectedBox box = batch.boxes[i];
					if (box.visible) {
						int left;
						int right;
						// Orders each pair of ends and widens them by the radius on both sides.
						// For example, x1 10, x2 4 and radius 2 give left 2 and right 12.
						if (box.x2 < box.x1) {
							left = box.x2 - box.radius;
							right = box.x1 + box.radius;
						} else {
							left = box.x1 - box.radius;
							right = box.radius + box.x2;
						}

						int top;
						int bottom;
						if (box.y2 < box.y1) {
							top = box.y2 - box.radius;
							bottom = box.radius + box.y1;
						} else {
							top = box.y1 - box.radius;
							bottom = box.radius + box.y2;
						}

						if (0 == found || left < minX) {
							minX = left;
						}

						if (0 == found || top < minY) {
							minY = top;
						}

						if (0 == found || right > maxX) {
							maxX = right;
						}

						if (0 == found || bottom > maxY) {
							maxY = bottom;
						}

						++found;
					}
				}
			}

			// Five values are pushed in all: 1 or 0 for whether any box was visible, then minX,
			// minY, maxX and maxY. The bounds stay 0 when no box was visible, including when boxes
			// is null.
			if (found > 0) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
			}

			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = minX;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = minY;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = maxX;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = maxY;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.avs(" + ')');
		}
	}

	static final void pushTrue(ScriptStack stack, byte dummy) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.aws(" + ')');
		}
	}

	static final void pushWidgetValue(ScriptStack stack, int dummy) {
		try {
			// Moves the pointer down and reads the four slots at and above it: expected key type,
			// expected value type, enum id and key.
			stack.stackPtr -= 854357988;
			int expectedKeyType = stack.intStack[stack.stackPtr * -638249911];
			int expectedValueType = stack.intStack[-638249911 * stack.stackPtr + 1];
			int id = stack.intStack[2 + -638249911 * stack.stackPtr];
			int key = stack.intStack[3 + stack.stackPtr * -638249911];
			EnumDefinition data = Registry.definitions.get(id, 273005555);
			// Both types must match the definition, or the call fails with the id and key in the
			// message.
			if (data.keyType == expectedKeyType && data.valueType == expectedValueType) {
				// type 115 ('s') holds strings, every other type ints
				if (115 == expectedValueType) {
					stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = data.getString(key, 1545360300);
				} else {
					stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = data.getInt(key, 1417936464);
				}

			} else {
				throw new RuntimeException(id + " " + key);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.wq(" + ')');
		}
	}

	public static void setCycleRate(int rate, int dummy) {
		try {
			// Zero or negative rates fall back to the default. For example, rate 0 uses
			// defaultPageTtl, while rate 5 is kept.
			if (rate < 1) {
				FlagSet.pageTtl = 1978422079 * FlagSet.defaultPageTtl;
			} else {
				FlagSet.pageTtl = rate * 1548462067;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.eu(" + ')');
		}
	}

	public static WidgetComponent loadSprite(ResourceCache2 archive, int id, int dummy) {
		try {
			// Looks the sprite up by id. On a miss it is built once, either by the legacy path or
			// by decoding the archive file, and stored under the id for later calls.
			WidgetComponent descriptor = (WidgetComponent) InputHandler3.cache.get(id);
			if (descriptor == null) {
				if (PacketWriter3.legacyMode) {
					descriptor = MapTile.graphicsContext.createSprite(ModelLoader2.loadFirstById(archive, id), true);
				} else {
					descriptor = ColorProvider.decode(archive.getSingleFileData(id, (short) 11333), (byte) -117);
				}

				InputHandler3.cache.put(descriptor, id);
			}

			return descriptor;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.s(" + ')');
		}
	}

	public static InputHandler3 createRenderer(Component component, int dummy) {
		try {
			return new AwtRenderer(component);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rq.y(" + ')');
		}
	}

	/**
	 * Runs the same loop as run without the outer wrapping, so the caller's thread does the
	 * stepping until the mixer stops or an exception ends it.
	 */
	public void runUpdateLoop() {
		try {
			while (!mixer.stopping) {
				HashMap channels = mixer.getChannelMapLocked(298660909);
				Iterator iterator = channels.keySet().iterator();

				while (iterator.hasNext()) {
					Priority2 channel = (Priority2) iterator.next();
					if (!channel.disabled) {
						Action[] actions = (Action[]) channels.get(channel);

						for (int i = 0; i < actions.length; ++i) {
							Action action = actions[i];
							action.stepTrackTwo(936577603);
						}
					}
				}

				ColorTables.sleep(10L);
			}
		} catch (Exception e) {
			MessageHistory.reportClientError((String) null, e, (byte) -100);
			e.printStackTrace();
		}
	}
}
