/*
 * Holds six shared BufferMode constants for the numbers 0 to 5, each stored in its field as the
 * number times a fixed multiplier, plus two static routines. buildRenderFlags runs up to three
 * toolkit probes in a fixed order. Each probe switches an interface option, sends a request and
 * benchmarks. Outcomes and failures go into a ClientEvent as flag bits and results, then one
 * toolkit is chosen. clearSession drops scene state, caches and entity model references, then
 * releases graphicsContext and clears it.
 */
package unnamed;

public class BufferMode {

	final int value;
	static final BufferMode zeroMode;
	static final BufferMode fiveMode;
	static final BufferMode oneMode;
	static final BufferMode twoMode;
	static final BufferMode fourMode;
	static final BufferMode threeMode;

	static {
		threeMode = new BufferMode(3);
		fiveMode = new BufferMode(5);
		oneMode = new BufferMode(1);
		twoMode = new BufferMode(2);
		zeroMode = new BufferMode(0);
		fourMode = new BufferMode(4);
	}

	BufferMode(int i) {
		try {
			this.value = i * 349517831;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "po.<init>(" + ')');
		}
	}

	/**
	 * Each probe sets the option on inventoryTable to a toolkit number (3, then 5, then 1), sends
	 * a request and calls benchmarkFps with that number. It counts as working only if
	 * inventoryMirror then reads back the same number. An exception during a probe sets that
	 * probe's failure flag (4096, 32768 or 2048) instead.
	 */
	static ClientEvent buildRenderFlags(short i) {
		try {
			ClientEvent clientEvent = new ClientEvent();
			int spareCount = 0;
			int tryWindowsRenderer = 0;
			int spareFlag = 0;
			int tryDefaultRenderer;
			int tryAlternateRenderer;
			// The windows toolkit is tried only when the OS name starts with "win".
			if (SystemInfo.osName.startsWith("win")) {
				tryWindowsRenderer = 1;
				tryDefaultRenderer = 1;
				tryAlternateRenderer = 1;
			} else
				tryAlternateRenderer = tryDefaultRenderer = 1;
			// Each disabled setting both records a flag bit (16, 32 or 16384) and switches off the
			// matching probe.
			if (ModeFlags.defaultRendererDisabled) {
				clientEvent.addFlag(16, -733466991);
				tryDefaultRenderer = 0;
			}
			if (ModeFlags.windowsRendererDisabled) {
				clientEvent.addFlag(32, 1598787905);
				tryWindowsRenderer = 0;
			}
			if (ModeFlags.alternateRendererDisabled) {
				clientEvent.addFlag(16384, 1875526069);
				tryAlternateRenderer = 0;
			}
			// When the default and windows probes are both off, the event is posted and returned
			// with no benchmark at all; the alternate probe alone never keeps the method going.
			if (tryDefaultRenderer == 0 && tryWindowsRenderer == 0) {
				EventDispatcher3.postEvent(clientEvent);
				return clientEvent;
			}
			// -1 marks a probe that was not run or that threw before its benchmark returned.
			int defaultFps = -1;
			int windowsFps = -1;
			int alternateFps = -1;
			if (tryWindowsRenderer != 0) {
				try {
					PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.inventoryTable, 3,
							-381382098);
					TransformMode.sendRequest(856828129);
					windowsFps = CacheFileProvider.benchmarkFps(3, 1000, (byte) -46);
					if (PlayerData.interfaceManager.inventoryMirror.getValue(-1216989329) == 3) {
						clientEvent.addFlag(4, 1584321676);
						TimerState timer = MapTile.graphicsContext.getDriverInfo();
						// Only the low 48 bits of this product are kept for the driver comparisons
						// below.
						long version = 439581230248980559L * timer.driverVersion
								& 0xffffffffffffL;
						// 4098 and 4318 are the PCI vendor ids 0x1002 and 0x10de
						switch (timer.vendorId * 2066926589) {
						case 4098:
							boolean firstVendorDriverOk = version >= 60129613779L;
							// The windows probe runs before the default probe so that an old
							// driver here can switch the default probe off, recording 512 (or 256
							// in the next case).
							tryDefaultRenderer &= firstVendorDriverOk ? 1 : 0;
							if (!firstVendorDriverOk)
								clientEvent.addFlag(512, -1889157891);
							break;
						case 4318:
							boolean secondVendorDriverOk = version >= 64425238954L;
							tryDefaultRenderer &= secondVendorDriverOk ? 1 : 0;
							if (!secondVendorDriverOk)
								clientEvent.addFlag(256, 272254213);
							break;
						}
					}
				} catch (Exception exception) {
					clientEvent.addFlag(4096, 641589411);
				}
			}
			if (tryAlternateRenderer != 0) {
				try {
					PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.inventoryTable,
							5, 1713016853);
					TransformMode.sendRequest(1833763628);
					alternateFps = CacheFileProvider.benchmarkFps(5, 1000, (byte) -93);
					if (PlayerData.interfaceManager.inventoryMirror.getValue(880173584) == 5)
						clientEvent.addFlag(8192, 905543772);
				} catch (Exception exception) {
					clientEvent.addFlag(32768, 590079135);
				}
			}
			if (tryDefaultRenderer != 0) {
				try {
					PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.inventoryTable,
							1, 1028065608);
					TransformMode.sendRequest(-947914264);
					defaultFps = CacheFileProvider.benchmarkFps(1, 1000, (byte) 101);
					if (PlayerData.interfaceManager.inventoryMirror.getValue(-1206752973) == 1)
						clientEvent.addFlag(2, 948707397);
				} catch (Exception exception) {
					clientEvent.addFlag(2048, 643643147);
				}
			}
			// The option is put back to 0 after the probes, whether or not any of them succeeded.
			PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.inventoryTable, 0,
					139666852);
			// If neither the default nor the windows probe produced a score, the event is posted
			// without any results or toolkit choice.
			if (-1 == defaultFps && windowsFps == -1) {
				EventDispatcher3.postEvent(clientEvent);
				return clientEvent;
			}
			clientEvent.setResult(3, windowsFps, -589056164);
			clientEvent.setResult(1, defaultFps, -501391323);
			clientEvent.setResult(5, alternateFps, -1810207796);
			// The windows score is weighted by 1.3, so 100 becomes 130 and beats a default of 120.
			// A windows score of -1 stays -1, because (int) -1.3F truncates to -1. alternateFps is
			// recorded but never compared.
			int scaledWindowsFps = (int) (windowsFps * 1.3F);
			// Toolkit 3 wins when both scores exceed 100000 or the weighted windows score is
			// higher. With defaultFps at -1, any weighted windows score of 0 or more wins and is
			// passed on.
			if (scaledWindowsFps > 100000 && defaultFps > 100000 || scaledWindowsFps > defaultFps)
				ActionCallback.selectToolkit(clientEvent, 3,
						defaultFps == -1 ? scaledWindowsFps : defaultFps, 253721175);
			else
				ActionCallback.selectToolkit(clientEvent, 1,
						-1 == scaledWindowsFps ? defaultFps : scaledWindowsFps, 253721175);
			return clientEvent;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "po.k(" + ')');
		}
	}

	/**
	 * Does nothing when graphicsContext is null. Setting it to null last makes a second call a no-op.
	 */
	static void clearSession(byte i) {
		try {
			if (null != MapTile.graphicsContext) {
				// Scene entities, pools, caches and subsystems are reset while graphicsContext
				// still exists; it is released only after all of them.
				client.scene.clearEntities((byte) 16);
				Buffer.clearPool(1539617199);
				DefinitionCache.clearAll(1162389059);
				MinimapMode.reset((byte) -78);
				client.scene.reset(true, -737587348);
				ScriptOpcodes2.reset(-1127023360);
				SceneCache.clear(-673652890);
				FadeEffect.reset(false, -1771483679);
				StatTable.reset(1372434710);
				NodeIterator.reset(-261721303);
				CursorManager.reset(-83163708);
				// Model references on cached entries, all 2048 player slots and active NPCs are
				// dropped before the model cache and graphicsContext are destroyed.
				for (int entryIndex = 0; entryIndex < client.cachedEntries.length; entryIndex++) {
					if (client.cachedEntries[entryIndex] != null)
						client.cachedEntries[entryIndex].model = null;
				}
				for (int playerIndex = 0; playerIndex < 2048; playerIndex++) {
					PlayerEntity definition = client.players[playerIndex];
					if (null != definition) {
						for (int modelIndex = 0; modelIndex < definition.models.length; modelIndex++)
							definition.models[modelIndex] = null;
					}
				}
				// Only slots below the active count are walked, and each slot's value is read
				// directly, so every slot in that range must be non-null.
				for (int npcIndex = 0; npcIndex < client.interfaceCount * 74471137; npcIndex++) {
					Npc definition = (Npc) client.npcSlots[npcIndex].value;
					if (null != definition) {
						for (int modelIndex = 0; modelIndex < definition.models.length; modelIndex++)
							definition.models[modelIndex] = null;
					}
				}
				client.modelCache.clear(1259895795);
				MapTile.graphicsContext.release(-1682438814);
				MapTile.graphicsContext = client.drawList = null;
				client.loadedContext = null;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "po.fk(" + ')');
		}
	}
}
