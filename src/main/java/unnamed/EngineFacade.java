/*
 * Holds one engine, World, in a static field and routes calls to it: path factories, updates and
 * lookups in its tween graph. One of setupEngine, startEngine or initEngine must run first; until
 * then the engine-backed methods return null or false, or do nothing. The same class also holds
 * script-stack handlers, a decoder that reads a FrameTransform from a Buffer, and drawEntities.
 * drawEntities draws an array of interface components recursively. It passes each container's id,
 * clip rectangle, scroll-adjusted origin and bounds slot down to its children. Each non-trivial
 * method catches RuntimeException and rethrows it through ExceptionWrapper.wrap, tagged with a
 * short method label.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class EngineFacade {
	/**
	 * Stays null until one of the three setup methods assigns it. Each method that reads it checks
	 * for null first, so calls made before setup return null or false, or have no effect.
	 */
	static World engine = null;

	/**
	 * Needs a created engine; otherwise returns null. simple picks a SimplePath, which ignores
	 * hashCache. Otherwise it builds an OverlayHandler, which also gets hashCache. Both receive
	 * the shared engine and the caller's listener.
	 */
	public static Path createModel(ResourceCache2 cache, int index, LoadListener listener, boolean simple, HashCache hashCache) {
		if (engine != null) {
			if (simple) {
				return new SimplePath(cache, index, engine, listener);
			} else {
				return new OverlayHandler(cache, index, engine, listener, hashCache);
			}
		}
		return null;
	}

	/**
	 * Picks the engine class from settings.owner and replaces any engine already held. It behaves
	 * the same as startEngine and initEngine.
	 */
	public static void setupEngine(PlayerSettings settings) {
		if (settings.owner == Strings.soundMixerMode) {
			engine = new SoundMixer(settings);
		} else if (Strings.bitPackerMode == settings.owner) {
			engine = new BitPacker(settings);
		} else {
			// An owner that matches neither mode throws, and the engine stays as it was, because
			// it is assigned only in the two matching branches.
			throw new RuntimeException();
		}
	}

	// Walks each node's parent chain looking for the other node.
	public static boolean isConnected(int fromId, int toId) {
		// Returns false when there is no engine or getTweenGraph returns null, so the lookups
		// below never dereference null.
		if (engine != null && engine.getTweenGraph((byte) 34) != null) {
			// Equal ids count as connected without a lookup.
			if (fromId == toId) {
				return true;
			}
			// Looks up both nodes once, so the walks below can compare nodes by reference.
			FloatTween fromNode = engine.getTweenGraph((byte) -110).getTween(fromId, 812960836);
			FloatTween toNode = engine.getTweenGraph((byte) 27).getTween(toId, 1856197619);
			FloatTween current = fromNode;
			// Climbs from fromNode through getParentChain. It stops with true on reaching toNode,
			// with false if the chain loops back to fromNode, and ends when the chain reaches
			// null.
			while (current != null) {
				current = current.getParentChain(2008831180);
				if (current == toNode) {
					return true;
				}
				// Without this check, a parent chain that forms a ring would loop forever.
				if (fromNode == current) {
					return false;
				}
			}
			// Second walk, from toNode, looking for fromNode, with the same ring guard. This
			// catches the case where fromNode is the ancestor.
			current = toNode;
			while (null != current) {
				current = current.getParentChain(-932998421);
				if (fromNode == current) {
					return true;
				}
				if (toNode == current) {
					return false;
				}
			}
			// Neither chain reached the other node.
			return false;
		}
		return false;
	}

	public static void startEngine(PlayerSettings settings) {
		if (settings.owner == Strings.soundMixerMode) {
			engine = new SoundMixer(settings);
		} else if (Strings.bitPackerMode == settings.owner) {
			engine = new BitPacker(settings);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Advances the engine one step if one exists; before setup it does nothing.
	 */
	public static void updateEngine() {
		if (engine != null) {
			engine.update(990606757);
		}
	}

	/**
	 * Same selection as createModel: null with no engine, SimplePath when simple is set, otherwise
	 * OverlayHandler with the hash cache.
	 */
	public static Path createEntity(ResourceCache2 cache, int index, LoadListener listener, boolean simple, HashCache hashCache) {
		if (engine != null) {
			if (simple) {
				return new SimplePath(cache, index, engine, listener);
			} else {
				return new OverlayHandler(cache, index, engine, listener, hashCache);
			}
		}
		return null;
	}

	public static void initEngine(PlayerSettings settings) {
		if (settings.owner == Strings.soundMixerMode) {
			engine = new SoundMixer(settings);
		} else if (Strings.bitPackerMode == settings.owner) {
			engine = new BitPacker(settings);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Forwards id, target, value and driver to the tween graph's applyTween. It does nothing when
	 * no engine exists.
	 */
	public static void drawTile(int id, int target, float value, TweenDriver driver) {
		if (null != engine) {
			engine.getTweenGraph((byte) 96).applyTween(id, target, value, driver, 1632427717);
		}
	}

	/**
	 * Returns the tween for id from the engine's tween graph, or null when no engine exists.
	 */
	public static FloatTween findNode(int id) {
		if (null != engine) {
			return engine.getTweenGraph((byte) 29).getTween(id, 1168508492);
		}
		return null;
	}

	/**
	 * Same lookup as findNode; null when no engine exists.
	 */
	public static FloatTween lookupNode(int id) {
		if (null != engine) {
			return engine.getTweenGraph((byte) -59).getTween(id, 911806317);
		}
		return null;
	}

	/**
	 * Constructing this class always throws an Error. The catch clause handles only
	 * RuntimeException, so the Error passes through unwrapped.
	 */
	EngineFacade() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "vp.<init>(" + ')');
		}
	}

	/**
	 * Neither argument is read; the call only asks Services.videoDriver to refresh.
	 */
	static final void refreshVideoDriver(ScriptStack stack, int unused) {
		try {
			Services.videoDriver.refresh(-1268923665);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "vp.ut(" + ')');
		}
	}

	// Each flag bit enables one group of values read from the buffer.
	public static FrameTransform decodeFrameTransform(ComponentDef config, Buffer buffer, int unused) {
		// Values are read in a fixed order: flags, offsets, deltas, X scales, Y scales. The writer
		// must use the same order, or each later read is misaligned.
		try {
			FrameTransform transform = new FrameTransform(config);
			// Each of the four low bits turns on one group of values; higher bits are ignored. For
			// example, flags 5 (bits 1 and 4) reads offsets and X scales only.
			int flags = buffer.readUnsignedByte(275397242);
			int hasOffsets = (((flags & 1) != 0)) ? 1 : 0;
			int hasDeltas = (((flags & 2) != 0)) ? 1 : 0;
			int hasScalesX = (((flags & 4) != 0)) ? 1 : 0;
			int hasScalesY = (((flags & 8) != 0)) ? 1 : 0;
			if (hasOffsets != 0) {
				// Entry 0 of each offset array is always read when bit 1 is set. Entries 1 and 2
				// are read only when the config has the matching model values.
				transform.xOffsets[0] = buffer.readTransformValue((byte) -30);
				transform.yOffsets[0] = buffer.readTransformValue((byte) -10);
				// Reads a second offset pair only when either the secondaryModelB or the
				// primaryModelB value is not -1. If both are -1, xOffsets[1] and yOffsets[1] keep
				// whatever FrameTransform set up.
				if (-1 != -179954541 * config.secondaryModelB || -1 != config.primaryModelB * -1708007547) {
					transform.xOffsets[1] = buffer.readTransformValue((byte) -84);
					transform.yOffsets[1] = buffer.readTransformValue((byte) -80);
				}
				// Same rule for the third pair, using the secondaryModelC and primaryModelC
				// values.
				if (192562009 * config.secondaryModelC != -1 || config.primaryModelC * 1432325675 != -1) {
					transform.xOffsets[2] = buffer.readTransformValue((byte) -59);
					transform.yOffsets[2] = buffer.readTransformValue((byte) -88);
				}
			}
			// Deltas have at most two pairs, and the second depends on the head-model B values of
			// the config.
			if (hasDeltas != 0) {
				transform.xDeltas[0] = buffer.readTransformValue((byte) -26);
				transform.yDeltas[0] = buffer.readTransformValue((byte) -45);
				// When both head-model B values are -1, no second delta pair is read.
				if (-1 != config.secondaryHeadModelB * 1645806285 || -1 != config.primaryHeadModelB * 1001350043) {
					transform.xDeltas[1] = buffer.readTransformValue((byte) -12);
					transform.yDeltas[1] = buffer.readTransformValue((byte) -54);
				}
			}
			if (hasScalesX != 0) {
				// One unsigned short packs four 4-bit slot indices, lowest nibble first. For
				// example, 0xF210 gives slots 0, 1, 2 and 15.
				int packedSlots = buffer.readUnsignedShort(1139161806);
				int[] slots = new int[4];
				slots[0] = packedSlots & 15;
				slots[1] = packedSlots >> 4 & 0xF;
				slots[2] = packedSlots >> 8 & 0xF;
				slots[3] = packedSlots >> 12 & 0xF;
				// Each index other than 15 consumes one more unsigned short, which is stored as a
				// short in xScales at that index. 15 means "no value", so 0xF210 reads three
				// shorts into xScales[0], [1] and [2]. An index beyond the array's length throws,
				// and the catch below wraps that exception.
				for (int slot = 0; slot < 4; slot++) {
					if (slots[slot] != 15) {
						transform.xScales[slots[slot]] = (short) buffer.readUnsignedShort(802642679);
					}
				}
			}
			if (hasScalesY != 0) {
				// Y scales use a single byte that holds two nibble indices, so at most two shorts
				// follow.
				int packedSlots = buffer.readUnsignedByte(275397242);
				int[] slots = new int[2];
				slots[0] = packedSlots & 15;
				slots[1] = packedSlots >> 4 & 0xF;
				for (int slot = 0; slot < 2; slot++) {
					if (15 != slots[slot]) {
						transform.yScales[slots[slot]] = (short) buffer.readUnsignedShort(413896871);
					}
				}
			}
			// Groups whose flag bit is clear are left as the FrameTransform constructor set them.
			return transform;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, ("vp.y(" + ')'));
		}
	}

	/**
	 * Script handler: takes one int from the script stack and applies it as an on/off setting. The
	 * unused argument is ignored.
	 */
	static final void applyToggleSetting(ScriptStack stack, int unused) {
		try {
			// Pops the top int from intStack by moving stackPtr down before indexing.
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			boolean enabled = (value == 1);
			// Only the value 1 counts as enabled. Both emoteTable and prayerTable are set to 2
			// when enabled and to 1 for any other value.
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.emoteTable, (enabled ? 2 : 1), -1640797518);
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.prayerTable, (enabled ? 2 : 1), 351570655);
			StateHelper.applySettings((byte) 118);
			TransformMode.sendRequest(-887721064);
			// Runs after the settings are applied and the request is sent, so the pending flag is
			// cleared only once both steps have finished.
			client.settingsPending = false;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "vp.ank(" + ')');
		}
	}

	// Draws the components whose parent is parentId, clipped to the given bounds.
	public static final void drawEntities(Component[] components, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int boundsIndex, boolean propagatedFlag, int unused) {
		// Each component drawn here records its bounds slot and draw cycle. The special header
		// cases below use continue to skip the generic category drawing. Containers recurse with
		// their own clip, so a child can never draw outside its parent's visible area.
		try {
			// Sets the caller's clip first. Branches that change the clip or graphics state
			// restore this rectangle before the next component.
			MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
			for (int index = 0; index < components.length; index++) {
				Component component = components[index];
				// Selects the children of parentId: components whose ambientLight value equals it.
				// When parentId equals the constant -1412584499, client.draggedComponent is also
				// selected.
				if (component != null && (128386099 * component.ambientLight == parentId || (-1412584499 == parentId && client.draggedComponent == component))) {
					int slot;
					// A boundsIndex of -1 claims the next componentBounds entry for this
					// component's rectangle. Any other value reuses the parent's slot, so nested
					// components share one slot.
					if (-1 == boundsIndex) {
						client.componentBounds[-1205232423 * client.componentBoundsCount].setBounds(offsetX + -758997727 * component.rotation, offsetY + 498031635 * component.lightLevel, 1081406103 * component.width, component.height * 456184243);
						// After the count update, slot indexes the entry just filled.
						// componentDrawn and componentDirty are indexed by this slot further down.
						slot = -1205232423 * (client.componentBoundsCount -= 2142952599) - 1;
					} else {
						slot = boundsIndex;
					}
					// Recorded even if the component turns out hidden or fully clipped below.
					component.boundsSlot = slot * -2110104715;
					component.drawCycle = 1401932665 * client.cycle;
					// Hidden components skip everything below, including their children.
					if (!client.isHidden(component)) {
						// A non-zero headerValue triggers a minimap update before any drawing,
						// whatever special case follows.
						if (1782713395 * component.headerValue != 0) {
							StreamFlusher.updateMinimap(component, (byte) -20);
						}
						int x = -758997727 * component.rotation + offsetX;
						int y = 498031635 * component.lightLevel + offsetY;
						int transparency = component.renderStyle * 1757698437;
						// With drag fading on, transparency is capped at 127. This applies to
						// category-0 components and to components whose settings have a non-zero
						// primary value.
						if (client.dragFadeEnabled && (client.getComponentSettings(component).primary * 2109501953 != 0 || 0 == component.category * -1959794305) && transparency > 127) {
							transparency = 127;
						}
						if (component == client.draggedComponent) {
							// The dragged component is not drawn in its normal place when one of
							// these offsetZ conditions holds. Instead, the array and offsets are
							// stored in EnumLookup.components, RenderState.offset and
							// CircularListIterator.queueDepth, and the component is skipped. When
							// parentId is -1412584499, it falls through and is drawn.
							if (-1412584499 != parentId && (Component.hashSeed * -1229994675 == -1585230381 * component.offsetZ || -1830144883 * Component.defaultOffsetZ == component.offsetZ * -1585230381 || (client.getComponentSettings(component).isDraggable(-457776339) && -1585230381 * component.offsetZ != 2017841903 * Component.keySeed))) {
								EnumLookup.components = components;
								RenderState.offset = -1810605075 * offsetX;
								CircularListIterator.queueDepth = offsetY * -1886803351;
								continue;
							}
							// The drag position is the mouse position minus the grab offset,
							// clamped so the whole component stays inside the drag area.
							if (client.dragging && client.dragStarted) {
								int mouseX = TileSprite.sharedCache.getMouseX((byte) 0);
								int mouseY = TileSprite.sharedCache.getMouseY(-895460731);
								int dragX = mouseX - client.dragOffsetX * 732614529;
								int dragY = mouseY - client.selectedY * -1169489931;
								if (dragX < -1290795137 * client.dragAreaX) {
									dragX = client.dragAreaX * -1290795137;
								}
								// For example, a drag area at x 100 with width 200 and a 50-wide
								// component: a dragX of 280 ends at 330, beyond 300, so dragX
								// becomes 250.
								if (dragX + 1081406103 * component.width > -128022801 * client.dragAreaWidth + -1290795137 * client.dragAreaX) {
									dragX = client.dragAreaWidth * -128022801 + -1290795137 * client.dragAreaX - 1081406103 * component.width;
								}
								if (dragY < 1753621725 * client.dragAreaY) {
									dragY = client.dragAreaY * 1753621725;
								}
								if (dragY + 456184243 * component.height > client.dragAreaHeight * -478035569 + client.dragAreaY * 1753621725) {
									dragY = 1753621725 * client.dragAreaY + client.dragAreaHeight * -478035569 - component.height * 456184243;
								}
								// Only draggable components report the clamped rectangle to
								// ClipRenderer.
								if (client.getComponentSettings(component).isDraggable(-308574244)) {
									ClipRenderer.updateDragArea(dragX, dragY, component.width * 1081406103, component.height * 456184243, (byte) -57);
								}
								// Unless offsetZ matches Component.keySeed, the component is drawn
								// at the drag position rather than its layout position.
								if (Component.keySeed * 2017841903 != component.offsetZ * -1585230381) {
									x = dragX;
									y = dragY;
								}
							}
							// A transparency of 128 gives an alpha of 127 in the drawing code
							// below.
							if (Component.defaultOffsetZ * -1830144883 == component.offsetZ * -1585230381) {
								transparency = 128;
							}
						}
						int left;
						int top;
						int right;
						int bottom;
						// Category 2 keeps the parent clip unchanged rather than intersecting it
						// with its own rectangle.
						if (-1959794305 * component.category == 2) {
							left = clipLeft;
							top = clipTop;
							right = clipRight;
							bottom = clipBottom;
						} else {
							int endX = component.width * 1081406103 + x;
							int endY = component.height * 456184243 + y;
							// Category 9 (lines) widens its box by one pixel, so a line ending
							// exactly at x + width or y + height is not clipped off.
							if (-1959794305 * component.category == 9) {
								++endX;
								++endY;
							}
							// Intersects the component box with the parent clip. For example, x
							// 10, width 20 and clipRight 25 give endX 30, so right becomes 25.
							left = x > clipLeft ? x : clipLeft;
							top = y > clipTop ? y : clipTop;
							right = endX < clipRight ? endX : clipRight;
							bottom = endY < clipBottom ? endY : clipBottom;
						}
						// An empty intersection skips the component and all its children.
						if (left < right && top < bottom) {
							if (component.headerValue * 1782713395 != 0) {
								// Scene-view header: draws only while client.sceneVisible. It
								// renders the frame, notifies entities in this slot's area, then
								// restores the target and clip. It skips the generic drawing
								// either way.
								if (1782713395 * component.headerValue == Component.orderSalt * 1824697015 || Component.updateSalt * -302246141 == 1782713395 * component.headerValue) {
									if (client.sceneVisible) {
										MapTile.graphicsContext.flush();
										GameFlow.renderFrame(x, y, component.width * 1081406103, component.height * 456184243, 1782713395 * component.headerValue == -302246141 * Component.updateSalt, 1928164178);
										EntryMeta.notifyEntities(slot, left, top, right, bottom, x, y, (short) -26046);
										MapTile.graphicsContext.restoreTarget();
										MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
										client.componentDrawn[slot] = true;
									}
									// Reached even when the scene is not visible, so these
									// components never fall through to category drawing.
									continue;
								}
								// This header is handled here only when client.varSource is 4. A
								// category-5 component whose buildShape returns null is skipped
								// entirely.
								if (1782713395 * component.headerValue == -150552997 * Component.stateCounter && client.varSource * 826262731 == 4) {
									if (component.category * -1959794305 == 5 && component.buildShape(MapTile.graphicsContext, 1015303602) == null) {
										continue;
									}
									SceneRenderer.drawWorldFrame(MapTile.graphicsContext, component, x, y);
									MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
									continue;
								}
								// Each remaining header match draws through its own handler and
								// then continues. Those components get neither child recursion nor
								// category drawing.
								if (881478145 * Component.eventSalt == 1782713395 * component.headerValue) {
									HoverHandler.draw(MapTile.graphicsContext, x, y, component, (byte) 95);
									continue;
								}
								if (1782713395 * component.headerValue == Component.renderSalt * -1042623691) {
									TooltipHandler.draw(MapTile.graphicsContext, x, y, component, -1635605081 * component.color % 64, (short) -19047);
									continue;
								}
								// If buildShape returns null, nothing is drawn for this header,
								// and the component is still skipped.
								if (1782713395 * component.headerValue == 1322247535 * Component.cycleCounter) {
									if (component.buildShape(MapTile.graphicsContext, 1079923083) == null) {
										continue;
									}
									MapTile.graphicsContext.flush();
									Scene.drawComponent(component, x, y, -123414779);
									MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
									continue;
								}
								// After drawing, this handler marks the slot drawn and restores
								// the clip.
								if (-624814271 * Component.widthSalt == component.headerValue * 1782713395) {
									PanelWidgets.drawFrame(MapTile.graphicsContext, x, y, component.width * 1081406103, 456184243 * component.height, -1475508397);
									client.componentDrawn[slot] = true;
									MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
									continue;
								}
								if (Component.indexSalt * -1473089959 == component.headerValue * 1782713395) {
									InterfaceUpdater.draw(MapTile.graphicsContext, x, y, 1081406103 * component.width, component.height * 456184243, -1517783365);
									client.componentDrawn[slot] = true;
									MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
									continue;
								}
								// Drawn only when stats are enabled or forced; otherwise the
								// component is skipped.
								if (-595778257 * Component.timeStamp == component.headerValue * 1782713395) {
									if (!client.statsEnabled && !client.statsForced) {
										continue;
									}
									ComponentHandler.drawOverlay(x, y, component, (byte) 0);
									client.componentDrawn[slot] = true;
									continue;
								}
							}
							// Category 0 draws its children inside its own clipped rectangle,
							// offset by scrollX and scrollY. The order is array children, then
							// childDefs, then the nested interaction, so each set draws over the
							// previous one.
							if (0 == -1959794305 * component.category) {
								// For this header, the scene is lit and rendered over the whole
								// display before the children draw on top.
								if (component.headerValue * 1782713395 == Component.itemSalt * 1913879501) {
									MapTile.graphicsContext.flush();
									client.scene.getLighting(-1838022091).apply(client.scene, (byte) 6);
									MapTile.graphicsContext.renderScene(x, y, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
								}
								// Children get this component's clipped box as their clip. Their
								// origin is shifted by scrollX and scrollY, and this slot is
								// passed down so they share it.
								drawEntities(components, component.componentId * 987248831, left, top, right, bottom, x - -358932851 * component.scrollX, y - component.scrollY * -1499295235, slot, propagatedFlag, 478766914);
								if (null != component.childDefs) {
									drawEntities(component.childDefs, 987248831 * component.componentId, left, top, right, bottom, x - component.scrollX * -358932851, y - -1499295235 * component.scrollY, slot, propagatedFlag, -1752706263);
								}
								// The nested interaction is looked up by this component's
								// componentId.
								Interaction interaction = (Interaction) client.interactions.findNode(component.componentId * 987248831);
								if (interaction != null) {
									EffectRenderer.drawNested(213285205 * interaction.k, left, top, right, bottom, x - component.scrollX * -358932851, y - component.scrollY * -1499295235, slot, (short) 778);
								}
								if (Component.itemSalt * 1913879501 == component.headerValue * 1782713395) {
									if (MapTile.graphicsContext.isOverlaySupported()) {
										MapTile.graphicsContext.setOverlaySize(component.width * 1081406103, 456184243 * component.height);
										// The overlay is drawn only when the graphics context
										// supports overlays and client.gameState is 6.
										if (6 == 1539617199 * client.gameState) {
											OverlayRenderer.draw(x, y, component.width * 1081406103, component.height * 456184243, -758503171);
										}
									}
									// With client.varSource 1, the container is filled with a
									// colour that fades from the previous ARGB values to the
									// client target values.
									if (1 == 826262731 * client.varSource) {
										int alphaLevel = client.colourAlpha * 675014039;
										int red = 848469027 * client.colourRed;
										int green = client.colourGreen * -1121663263;
										int blue = client.colourBlue * -312433217;
										if (client.cycle < 867921303 * client.colourEndCycle) {
											// progress runs from 0 to 1 between colourStartCycle
											// and colourEndCycle. For example, start 100, end 200
											// and cycle 150 give 0.5, so each channel is halfway.
											// From colourEndCycle on, the target values are used
											// directly.
											float progress = (client.cycle - client.colourStartCycle * 1939553843) * 1.0F / (867921303 * client.colourEndCycle - 1939553843 * client.colourStartCycle);
											alphaLevel = (int) (1959722645 * EntryTable.instanceTotal * (1.0F - progress) + 675014039 * client.colourAlpha * progress);
											red = (int) (client.colourRed * 848469027 * progress + (1.0F - progress) * (-1565676901 * InterfaceRenderer.previousRed));
											green = (int) ((1.0F - progress) * (SlotType.frameCount * -206275905) + progress * (-1121663263 * client.colourGreen));
											blue = (int) (Widget.instanceCount * -2075228087 * (1.0F - progress) + client.colourBlue * -312433217 * progress);
										}
										if (alphaLevel > 0) {
											// Channels are packed as alpha<<24 | red<<16 |
											// green<<8 | blue. A zero or negative alpha skips the
											// fill.
											MapTile.graphicsContext.fillOverlay(left, top, right - left, bottom - top, alphaLevel << 24 | red << 16 | green << 8 | blue, -302770071);
										}
									}
								}
								MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
							}
							// Category drawing below happens only when this slot is dirty or
							// fullRedraw is above 1. Containers above always recurse.
							if (client.componentDirty[slot] || client.fullRedraw * 1612679671 > 1) {
								if (-1959794305 * component.category == 3) {
									// Transparency 0 ORs 0xFF000000 into the colour for a fully
									// opaque draw and passes mode 0. Otherwise alpha is 255 minus
									// the low byte of transparency, packed over the 24-bit colour,
									// with mode 1. For example, transparency 128 gives alpha 127.
									if (0 == transparency) {
										if (component.filled) {
											MapTile.graphicsContext.fillRect(x, y, 1081406103 * component.width, 456184243 * component.height, -16777216 | component.color * -1635605081, 0);
										} else {
											MapTile.graphicsContext.drawRect(x, y, component.width * 1081406103, 456184243 * component.height, -16777216 | -1635605081 * component.color, 0);
										}
									} else if (component.filled) {
										MapTile.graphicsContext.fillRect(x, y, 1081406103 * component.width, 456184243 * component.height, 255 - (transparency & 255) << 24 | component.color * -1635605081 & 16777215, 1);
									} else {
										MapTile.graphicsContext.drawRect(x, y, 1081406103 * component.width, component.height * 456184243, 255 - (transparency & 255) << 24 | component.color * -1635605081 & 16777215, 1);
									}
								} else if (-1959794305 * component.category == 4) {
									// A fully transparent text component is skipped before its
									// font is even loaded.
									int alpha = 255 - (transparency & 255);
									if (0 != alpha) {
										// A missing font draws nothing; it is reported only when
										// Component.lastMiss is set.
										SpriteDrawer font = component.loadAnimFrame(ScriptOpcodes2.fontArchive, client.fontCache, (byte) 8);
										if (null == font) {
											if (Component.lastMiss) {
												NetworkWriter.reportMissingAsset(component, -2146025286);
											}
										} else {
											int color = component.color * -1635605081;
											String text = component.animName;
											// With an item id, the text becomes the item's display
											// name, or "null" when the name is missing.
											if (-1 != 1195253761 * component.id) {
												ComponentDef definition = DefinitionCache.itemDefinitions.get(1195253761 * component.id, 1559394938);
												text = definition.displayName;
												if (text == null) {
													text = "null";
												}
												// A quantity suffix is added when the item's
												// renderMode is 1 or the quantity is not 1. It is
												// never added for quantity -1.
												if ((1 == definition.renderMode * -225070943 || component.itemQuantity * 356859453 != 1) && component.itemQuantity * 356859453 != -1) {
													text = StreamBuffer.colorTag(16748608, 1357006155) + text + StringConstants.colorEnd + " x" + StringUtil.formatGoldAmount(356859453 * component.itemQuantity, 721364210);
												}
											}
											// The pending text component shows the localized
											// string in place of its own text.
											if (component == client.pendingTextComponent) {
												text = FontSet.localizedStrings.get(Constants2.collator, -25515507);
												color = component.color * -1635605081;
											}
											// When clipToBounds is set, text is clipped to the
											// component box, and the parent clip is restored after
											// drawing.
											if (client.clipToBounds) {
												MapTile.graphicsContext.narrowClip(x, y, x + component.width * 1081406103, 456184243 * component.height + y);
											}
											// alphaMask is applied to the colour. It is also
											// passed as the second colour argument when textFlag
											// is set; otherwise -1 is passed.
											int alphaMask = alpha << 24;
											// scatteredText chooses drawFormatted, which takes the
											// text icon tables; otherwise drawText is used with
											// the component's X mode and extra value.
											if (component.scatteredText) {
												font.drawFormatted(text, x, y, 1081406103 * component.width, component.height * 456184243, alphaMask | color, component.textFlag ? alphaMask : -1, 1762356841 * component.textModeY, 676790967 * component.textSpacing, client.textIcons, ServerOpcode.textIconHeights, client.textIconWidths, SortedEntityList.templates, null, 1912902357);
											} else {
												font.drawText(text, x, y, component.width * 1081406103, component.height * 456184243, alphaMask | color, component.textFlag ? alphaMask : -1, component.textModeY * 1762356841, 676790967 * component.textSpacing, 1695497481 * component.textModeX, component.textExtra * -1651973859, SortedEntityList.templates, null, null, 0, 0, 2049702247);
											}
											if (client.clipToBounds) {
												MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
											}
										}
									}
								} else if (5 == -1959794305 * component.category) {
									// A non-negative compositeId draws the composite and skips the
									// sprite path. Its two value arguments are shifted left by 3.
									if (806603907 * component.compositeId >= 0) {
										component.loadCompositeSafe(TickRunnable.compositeCache, NameMatcher.spriteArchive, (byte) 17).render(MapTile.graphicsContext, 0, x, y, 1081406103 * component.width, component.height * 456184243, -1268303157 * component.geValue << 3, component.giValue * 713168749 << 3, 0, 0, 1726080174);
									} else {
										WidgetComponent sprite;
										// Sprite source, in priority order: item sprite by item
										// id, then remote image, then a texture built from the
										// component.
										if (component.id * 1195253761 != -1) {
											AnimationFrame2 appearance = component.modelUsesPlayerLook ? Globals.localPlayer.appearance : null;
											sprite = DefinitionCache.itemDefinitions.getSprite(MapTile.graphicsContext, component.id * 1195253761, component.itemQuantity * 356859453, 1740232885 * component.markerLevel, -16777216 | -187895275 * component.spriteColor, -1626955427 * component.boxLayer, appearance, (byte) 0);
										} else if (component.remoteImageId * -1778331413 != -1) {
											sprite = (WidgetComponent) client.imageCache.get(component.remoteImageId * -1778331413);
											// On a cache miss, a fetch starts only once per image
											// id, tracked in pendingImages. The sprite stays null
											// until the image reaches imageCache.
											if (null == sprite && !client.pendingImages.containsKey(-1778331413 * component.remoteImageId)) {
												try {
													// The URL is baseUrl plus "/img/image_<id>.png?a="
													// plus the adjusted current time.
													client.pendingImages.put(-1778331413 * component.remoteImageId, EntityRenderer.pendingState.fetch(new URL(client.baseUrl + "/img/image_" + component.remoteImageId * -1778331413 + ".png?a=" + Clock.currentTimeAdjusted((byte) -8)), (byte) -50));
												} catch (MalformedURLException urlException) {
													// A malformed URL is reported and not stored as
													// pending, so the fetch is attempted again on a
													// later frame.
													MessageHistory.reportClientError(null, urlException, (byte) 25);
												}
											}
										} else {
											sprite = component.buildTextureC(MapTile.graphicsContext, 2145692804);
										}
										if (null != sprite) {
											int spriteWidth = sprite.getWidth();
											int spriteHeight = sprite.getHeight();
											int spriteAlpha = 255 - (transparency & 255);
											if (0 != spriteAlpha) {
												int rgb;
												// A colour of -1 or 0 becomes white 0xFFFFFF.
												if (-1 == component.color * -1635605081) {
													rgb = 16777215;
												} else {
													rgb = component.color * -1635605081 & 16777215;
													if (rgb == 0) {
														rgb = 16777215;
													}
												}
												int argb = rgb | spriteAlpha << 24;
												// argb is -1 only for opaque white. Any other colour
												// or alpha uses the tinted draw calls.
												int tinted = (((argb != -1)) ? 1 : 0);
												if (component.tiled) {
													MapTile.graphicsContext.narrowClip(x, y, 1081406103 * component.width + x, 456184243 * component.height + y);
													if (0 != component.spriteRotation * 936043) {
														// Tile counts round up, so partial tiles at the edge
														// are drawn and then clipped. For example, width 100
														// with 32-pixel tiles gives (100 + 31) / 32 = 4
														// columns.
														int columns = (component.width * 1081406103 + (spriteWidth - 1)) / spriteWidth;
														int rows = (456184243 * component.height + (spriteHeight - 1)) / spriteHeight;
														for (int column = 0; column < columns; column++) {
															for (int row = 0; row < rows; row++) {
																if (tinted != 0) {
																	// With rotation, each tile is rotated about its own
																	// centre.
																	sprite.drawRotatedTinted(x + column * spriteWidth + spriteWidth / 2.0F, y + spriteHeight * row + spriteHeight / 2.0F, 4096, component.spriteRotation * 936043, 0, argb, 1);
																} else {
																	sprite.drawRotated(spriteWidth / 2.0F + (spriteWidth * column + x), y + spriteHeight * row + spriteHeight / 2.0F, 4096, component.spriteRotation * 936043);
																}
															}
														}
													} else if (tinted != 0) {
														sprite.drawTiledTinted(x, y, component.width * 1081406103, component.height * 456184243, 0, argb, 1);
													} else {
														sprite.drawTiled(x, y, 1081406103 * component.width, component.height * 456184243);
													}
													MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
												} else if (tinted != 0) {
													// A non-tiled rotated sprite rotates about the
													// component centre.
													if (0 != component.spriteRotation * 936043) {
														sprite.drawRotatedTinted(x + component.width * 1081406103 / 2.0F, y + component.height * 456184243 / 2.0F, 1328115712 * component.width / spriteWidth, component.spriteRotation * 936043, 0, argb, 1);
													} else if (spriteWidth == 1081406103 * component.width && spriteHeight == 456184243 * component.height) {
														sprite.drawTinted(x, y, 0, argb, 1);
													} else {
														sprite.drawScaledTinted(x, y, 1081406103 * component.width, component.height * 456184243, 0, argb, 1);
													}
												} else if (component.spriteRotation * 936043 != 0) {
													// The untinted rotated draw passes the sprite centre
													// as the pivot, along with scale values for both
													// axes.
													sprite.drawRotatedScaled(x + 1081406103 * component.width / 2.0F, y + 456184243 * component.height / 2.0F, spriteWidth / 2.0F, spriteHeight / 2.0F, 1328115712 * component.width / spriteWidth, 219885568 * component.height / spriteHeight, 936043 * component.spriteRotation, 1, -1, 1);
												} else if (spriteWidth == 1081406103 * component.width && component.height * 456184243 == spriteHeight) {
													sprite.draw(x, y);
												} else {
													sprite.drawScaled(x, y, component.width * 1081406103, component.height * 456184243);
												}
											}
										} else if (Component.lastMiss) {
											NetworkWriter.reportMissingAsset(component, -2139373342);
										}
									}
								} else if (-1959794305 * component.category == 6) {
									// Flushes pending 2D drawing before the model pass changes the
									// projection and view matrix.
									MapTile.graphicsContext.flush();
									AnimSequence model = null;
									// The base flags are always set; the extra bit is added only
									// when a tint will be applied below.
									int modelFlags = 2048;
									if (component.tintAmount * 21602293 != 0) {
										modelFlags |= 524288;
									}
									int verticalOffset = 0;
									// Item models are built from the variant chosen by quantity.
									if (-1 != component.id * 1195253761) {
										ComponentDef itemDefinition = DefinitionCache.itemDefinitions.get(1195253761 * component.id, -586938633);
										if (itemDefinition != null) {
											model = itemDefinition.getVariant(component.itemQuantity * 356859453, -961148377).buildModel(MapTile.graphicsContext, modelFlags, 1, component.modelUsesPlayerLook ? Globals.localPlayer.appearance : null, component.ownerDef, 0, 0, 0, 0, -2075514985);
											if (model != null) {
												// verticalOffset lifts the model by half its height,
												// so it is drawn centred. For example, a height of
												// 100 gives -50.
												verticalOffset = -model.getHeight() >> 1;
											} else {
												NetworkWriter.reportMissingAsset(component, -2140304648);
											}
										}
									} else if (3 == -1704961163 * component.modelType) {
										// modelType 3 shows a player by index, limited to 0 to
										// 2047. It is shown only for the local player or when the
										// hashed name equals modelParam.
										int playerIndex = -671178209 * component.modelId;
										if (playerIndex >= 0 && playerIndex < 2048) {
											PlayerEntity player = client.players[playerIndex];
											// A non-matching player leaves model null, so nothing
											// is drawn.
											if (player != null && (playerIndex == 1018485129 * client.localPlayerIndex || CacheFileProvider.hashName(player.name, 1839293957) == component.modelParam * 1167980237)) {
												model = component.buildModel(MapTile.graphicsContext, modelFlags, DefinitionLoader.modelStore, SettingHolderC.textureStore, ProgressElement.animationStore, DefinitionCache.itemDefinitions, Actor.sequenceStore, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, component.ownerDef, player.appearance, 373061388);
												if (null == model && Component.lastMiss) {
													NetworkWriter.reportMissingAsset(component, -2141031919);
												}
											}
										}
									} else if (-1704961163 * component.modelType == 5) {
										// modelType 5 uses the player's appearance model. An index
										// of -1 means the local player and skips the name check.
										int playerIndex = component.modelId * -671178209;
										PlayerEntity player = null;
										if (playerIndex >= 0 && playerIndex < 2048) {
											player = client.players[playerIndex];
										} else if (-1 == playerIndex) {
											player = Globals.localPlayer;
										}
										if (null != player && player.appearance != null && (playerIndex == -1 || 1018485129 * client.localPlayerIndex == playerIndex || CacheFileProvider.hashName(player.name, 1988378647) == 1167980237 * component.modelParam)) {
											model = player.appearance.buildModel(MapTile.graphicsContext, modelFlags, DefinitionLoader.modelStore, SettingHolderC.textureStore, ProgressElement.animationStore, DefinitionCache.itemDefinitions, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, component.ownerDef, null, null, null, 0, true, EntityCache.kitStore, (byte) 8);
										}
									} else if (component.modelType * -1704961163 != 8 && component.modelType * -1704961163 != 9) {
										// Other types, except 8 and 9, pass ownerDef only once it
										// reports ready; until then the model is built with a null
										// ownerDef.
										if (component.ownerDef != null && component.ownerDef.isReady(-891318163)) {
											model = component.buildModel(MapTile.graphicsContext, modelFlags, DefinitionLoader.modelStore, SettingHolderC.textureStore, ProgressElement.animationStore, DefinitionCache.itemDefinitions, Actor.sequenceStore, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, component.ownerDef, Globals.localPlayer.appearance, 373061388);
											if (model == null && Component.lastMiss) {
												NetworkWriter.reportMissingAsset(component, -2121272938);
											}
										} else {
											model = component.buildModel(MapTile.graphicsContext, modelFlags, DefinitionLoader.modelStore, SettingHolderC.textureStore, ProgressElement.animationStore, DefinitionCache.itemDefinitions, Actor.sequenceStore, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, null, Globals.localPlayer.appearance, 373061388);
											if (null == model && Component.lastMiss) {
												NetworkWriter.reportMissingAsset(component, -2129142890);
											}
										}
									} else {
										// Types 8 and 9 come from a cached object. Type 9 sets the
										// boolean passed to its buildModel.
										EventDispatcher dispatcher = ObjectCommand.getCachedById(component.modelId * -671178209, false, -1831081055);
										if (dispatcher != null) {
											model = dispatcher.buildModel(MapTile.graphicsContext, modelFlags, component.ownerDef, 1167980237 * component.modelParam, component.modelType * -1704961163 == 9, component.modelUsesPlayerLook ? Globals.localPlayer.appearance : null, (byte) 0);
										}
									}
									// A null model skips every matrix, lighting and state change
									// below.
									if (model != null) {
										if (21602293 * component.tintAmount != 0) {
											model.applyTint(-34919787 * component.tintHue, 21737653 * component.tintSaturation, component.tintLightness * 1207681585, component.tintAmount * 21602293);
										}
										int scaleX;
										// Scale is fixed-point with 9 fractional bits, so 512
										// means the width equals kindValue. For example, width 64
										// and kindValue 32 give 1024. A kindValue of 0 or less
										// keeps 512.
										if (-789117063 * component.kindValue > 0) {
											scaleX = (1081406103 * component.width << 9) / (component.kindValue * -789117063);
										} else {
											scaleX = 512;
										}
										int scaleY;
										if (-1445269645 * component.tileValue > 0) {
											scaleY = (456184243 * component.height << 9) / (-1445269645 * component.tileValue);
										} else {
											scaleY = 512;
										}
										// The model is centred on the component box. Without
										// hasAnimFlag, the centre is shifted by the offsets scaled
										// the same way.
										int centerX = x + 1081406103 * component.width / 2;
										int centerY = y + component.height * 456184243 / 2;
										if (!component.hasAnimFlag) {
											centerX += scaleX * (component.modelOffsetX * 1371408199) >> 9;
											centerY += -2026828503 * component.modelOffsetY * scaleY >> 9;
										}
										// The view matrix is reset, so placement comes only from
										// the projection and modelTransform set below.
										client.viewMatrix.reset();
										MapTile.graphicsContext.setViewMatrix(client.viewMatrix);
										Matrix matrix2 = MapTile.graphicsContext.getProjection();
										// The scene origin is used unless cameraType is 5, which
										// takes the camera's x and y instead. originY also adds
										// modelScale.
										int originX = client.scene.getOriginX(-1110816844);
										int originY = client.scene.getOriginY(40406623) + -882907225 * component.modelScale;
										// chFlag uses the zoomed projection. modelScale is
										// multiplied by 4 (shifted left 2) when hasAnimFlag is
										// clear.
										if (component.chFlag) {
											if (5 == CameraSettings.cameraType * -1264898611) {
												if (component.hasAnimFlag) {
													matrix2.setupZoomed(centerX, centerY, scaleX, scaleY, CameraControl.camera.getX(374539682), CameraControl.camera.getY(-2015764401), Display.width * -685449975, 626229573 * ScreenMetrics.height, component.modelScale * -882907225);
												} else {
													matrix2.setupZoomed(centerX, centerY, scaleX, scaleY, CameraControl.camera.getX(374539682), CameraControl.camera.getY(-2073781176), -685449975 * Display.width, 626229573 * ScreenMetrics.height, -882907225 * component.modelScale << 2);
												}
											} else if (component.hasAnimFlag) {
												matrix2.setupZoomed(centerX, centerY, scaleX, scaleY, originX, originY, Display.width * -685449975, 626229573 * ScreenMetrics.height, -882907225 * component.modelScale);
											} else {
												matrix2.setupZoomed(centerX, centerY, scaleX, scaleY, originX, originY, -685449975 * Display.width, 626229573 * ScreenMetrics.height, -882907225 * component.modelScale << 2);
											}
										} else if (5 == CameraSettings.cameraType * -1264898611) {
											matrix2.setup(centerX, centerY, scaleX, scaleY, CameraControl.camera.getX(374539682), CameraControl.camera.getY(-2072427893), -685449975 * Display.width, ScreenMetrics.height * 626229573);
										} else {
											matrix2.setup(centerX, centerY, scaleX, scaleY, originX, originY, Display.width * -685449975, ScreenMetrics.height * 626229573);
										}
										// Depth mode is set after the projection, and depth
										// testing is disabled only for components that request it;
										// it is turned back on at the end.
										MapTile.graphicsContext.setProjection(matrix2);
										MapTile.graphicsContext.setDepthMode(2, 0);
										if (component.depthTestOff) {
											MapTile.graphicsContext.setDepthTest(false);
										}
										// With hasAnimFlag, rotations are applied X, then Y, then
										// Z, followed by a plain translate by the model offsets.
										if (component.hasAnimFlag) {
											client.modelTransform.setRotation(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-1651372041 * component.modelAngleX));
											client.modelTransform.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(component.modelAngleY * 1966773345));
											client.modelTransform.rotate(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(410500331 * component.modelAngleZ));
											client.modelTransform.translate(component.modelOffsetX * 1371408199, -2026828503 * component.modelOffsetY, -1984321335 * component.modelOffsetZ);
										} else {
											// Without hasAnimFlag, angles are shifted left 3 to
											// index the trig tables. The table products are
											// shifted right 14 after scaling by modelScale × 4,
											// which places the camera distance on the Y and Z
											// axes.
											int zoomY = TrigTables.sine[component.modelAngleX * -1651372041 << 3] * (component.modelScale * -882907225 << 2) >> 14;
											int zoomZ = (component.modelScale * -882907225 << 2) * TrigTables.cosine[component.modelAngleX * -1651372041 << 3] >> 14;
											// The order here is Z, then Y, then the translate,
											// then X, so the X tilt applies after the offset.
											client.modelTransform.setRotation(0.0F, 0.0F, 1.0F, ScaleConverter.toRadians(-(410500331 * component.modelAngleZ) << 3));
											client.modelTransform.rotate(0.0F, 1.0F, 0.0F, ScaleConverter.toRadians(1966773345 * component.modelAngleY << 3));
											client.modelTransform.translate(component.bwCount * -3139207 << 2, (zoomY + (-2064117471 * component.cqValue << 2)) + verticalOffset, zoomZ + (-2064117471 * component.cqValue << 2));
											client.modelTransform.rotate(1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-1651372041 * component.modelAngleX << 3));
										}
										// Draw state is restored after the model is prepared and
										// before rendering, then the clip is set again.
										component.applyMaterials(MapTile.graphicsContext, model, client.modelTransform, client.cycle, (byte) 90);
										MapTile.graphicsContext.restoreTarget();
										MapTile.graphicsContext.setModelRendering(true);
										MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
										if (client.clipToBounds) {
											MapTile.graphicsContext.narrowClip(x, y, component.width * 1081406103 + x, 456184243 * component.height + y);
										}
										// Custom lighting is configured for this model only and
										// reset after rendering. Otherwise the lighting is reset
										// before rendering.
										if (component.customLighting) {
											client.scene.getLighting(-1938023103).configure(-242020655 * component.dhValue / 256.0F, -1138900371 * component.cmValue / 256.0F, -1222575379 * component.dwValue / 256.0F, 893365423 * component.lightIntensity, -457461339 * component.cbValue, component.cvValue * -1693194771, -2143924999 * component.ciValue, -648672159 * component.djValue, (byte) 2);
										} else {
											client.scene.getLighting(-1788735173).reset(-459894788);
										}
										model.render(client.modelTransform, null, 1);
										// The highlight is drawn only outside the zoomed (chFlag)
										// projection.
										if (!component.chFlag && component.highlight != null) {
											MapTile.graphicsContext.drawHighlight(component.highlight.getHandle());
										}
										if (client.clipToBounds) {
											MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
										}
										// Undoes the model-mode changes, so later siblings draw
										// with normal 2D state.
										MapTile.graphicsContext.setModelRendering(false);
										MapTile.graphicsContext.resetState();
										MapTile.graphicsContext.setClip(clipLeft, clipTop, clipRight, clipBottom);
										if (component.customLighting) {
											client.scene.getLighting(-1966319071).reset(-459894788);
										}
										if (component.depthTestOff) {
											MapTile.graphicsContext.setDepthTest(true);
										}
									}
								} else if (9 == component.category * -1959794305) {
									// Only the endpoints are chosen here; the colour is always
									// made opaque.
									int lineStartX;
									int lineStartY;
									int lineEndX;
									int lineEndY;
									// With lineAscending set, the line runs from (x, y + height) to (x +
									// width, y).
									if (component.lineAscending) {
										lineStartX = x;
										lineStartY = component.height * 456184243 + y;
										lineEndX = component.width * 1081406103 + x;
										lineEndY = y;
									} else {
										lineStartX = x;
										lineStartY = y;
										lineEndX = component.width * 1081406103 + x;
										lineEndY = component.height * 456184243 + y;
									}
									// A rotationStep of 1 draws a thin line; any other value is
									// passed as the thickness.
									if (component.rotationStep * 380123173 == 1) {
										MapTile.graphicsContext.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, -16777216 | component.color * -1635605081, 0);
									} else {
										MapTile.graphicsContext.drawThickLine(lineStartX, lineStartY, lineEndX, lineEndY, -16777216 | component.color * -1635605081, component.rotationStep * 380123173, 0);
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException exception) {
			// Any RuntimeException from this call or a nested call is wrapped here. Nested calls
			// wrap first, so an error deep in the tree is wrapped again at each level.
			throw ExceptionWrapper.wrap(exception, "vp.km(" + ')');
		}
	}
}
