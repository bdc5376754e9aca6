/*
 * Decodes small definition records from storage group 0 into instances cached by id. Each record
 * is an opcode stream ended by opcode 0, and its opcodes set fields and flags. getDefinition and
 * loadDefinition share hashCacheA: a hit returns the cached instance, while a miss reads the bytes
 * through storage (set by setStorage beforehand), decodes them and caches the result. flush
 * empties the cache. The other static methods are separate helpers: script-stack ops that pop and
 * push ints, a tile placement check, targeting setup, sprite loading, a zoom step and a
 * parallel-array quicksort.
 */
package unnamed;

// Integer fields are stored multiplied by a constant and read back through its inverse.
public class ArraySorter2 {

	/**
	 * Source of the record bytes. getDefinition and loadDefinition read through it on every cache
	 * miss, so setStorage must run before the first lookup of an id not yet cached.
	 */
	static ResourceCache2 storage;

	public boolean castsShadow;

	/**
	 * Decoded definitions keyed by id, shared by both lookups and emptied by flush; an instance
	 * added here is handed out as the same object on later hits.
	 */
	static HashCache hashCacheA = new HashCache(64);
	/** hashCacheA under the name SocketEndpoint.loadDefinition uses. */
	static final HashCache definitionCache = hashCacheA;

	public int modelId;

	static final int DEFAULT_GROUP = 0;

	public int ambientLevel;

	public boolean hidden;

	public int offsetValue;

	public int widthScale;

	public int heightScale;

	/**
	 * A miss builds a default instance and decodes into it only if storage returned bytes. Either
	 * way the result is cached, so an id with no file yields a default definition that is not
	 * fetched again until flush.
	 */
	public static ArraySorter2 getDefinition(int id) {
		ArraySorter2 definition = (ArraySorter2) hashCacheA.take(id);
		if (definition != null) {
			return definition;
		}
		byte[] data = storage.getFileDataFor(0, id, (byte) -15);
		definition = new ArraySorter2();
		if (null != data) {
			definition.decodeAll(new Buffer(data), id, 1078331333);
		}
		hashCacheA.add(definition, id);
		return definition;
	}

	/**
	 * Reads opcodes until opcode 0, handing each to decodeOpcode, which consumes that opcode's
	 * payload; the loop stops only at a 0 opcode or an exception. Any RuntimeException is rethrown
	 * wrapped with this method's tag.
	 */
	void decodeAll(Buffer buffer, int id, int unused) {
		try {
			while (true) {
				int opcode = buffer.readSmart(275397242);
				if (0 == opcode) {
					break;
				}
				decodeOpcode(buffer, opcode, id, 1956652851);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.h(" + ')');
		}
	}

	/** Another name for decodeAll. */
	void decode(Buffer buffer, int id, int dummy) {
		decodeAll(buffer, id, dummy);
	}

	/**
	 * Starting values are kept in the same multiplied form as decoded ones, so a field that no
	 * opcode sets reads back as this default; both flags start false.
	 */
	ArraySorter2() {
		try {
			this.modelId = 2073804803;
			this.widthScale = 1771948096;
			this.heightScale = -299992768;
			this.ambientLevel = 1055314162;
			this.offsetValue = 608351799;
			this.castsShadow = false;
			this.hidden = false;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.<init>(" + ')');
		}
	}

	public static void setStorage(ResourceCache2 storage) {
		ArraySorter2.storage = storage;
	}

	void decodeOpcode(Buffer buffer, int opcode, int id, int unused) {
		try {
			if (opcode == 1) {
				// Opcode 1 is an unsigned short model id, stored multiplied. The check below reads
				// it back through 1333990741 and, for a raw 65535, restores the constructor's
				// starting value.
				this.modelId = buffer.readUnsignedShort(-361959049) * -2073804803;
				if (65535 == 1333990741 * modelId) {
					this.modelId = 2073804803;
				}
			} else if (opcode == 2) {
				// Opcode 2 is two unsigned shorts, width then height, each stored one greater than
				// read: a raw 127 becomes 128 before multiplying, and a raw 0 becomes 1.
				this.widthScale = (buffer.readUnsignedShort(980908998) + 1) * -1582926047;
				this.heightScale = (buffer.readUnsignedShort(-270845567) + 1) * 1673034213;
			} else if (opcode == 3) {
				// Opcode 3's payload is stepped past and nothing is stored.
				buffer.skipBytes((byte) 8);
			} else if (opcode == 4) {
				// Opcodes 4 and 5 each read one smart value. Opcodes 6 and 7 read nothing and only
				// set a flag, and any other opcode reads nothing and changes no field.
				this.ambientLevel = buffer.readSmart(275397242) * 527657081;
			} else if (opcode == 5) {
				this.offsetValue = buffer.readSmart(275397242) * 608351799;
			} else if (6 == opcode) {
				this.castsShadow = true;
			} else if (7 == opcode) {
				this.hidden = true;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.k(" + ')');
		}
	}

	/**
	 * Same lookup as getDefinition, with the same cache and storage, so both return the same
	 * cached instance for an id.
	 */
	public static ArraySorter2 loadDefinition(int id) {
		ArraySorter2 definition = (ArraySorter2) hashCacheA.take(id);
		if (definition != null) {
			return definition;
		}
		byte[] data = storage.getFileDataFor(0, id, (byte) -108);
		definition = new ArraySorter2();
		if (null != data) {
			definition.decodeAll(new Buffer(data), id, 674561146);
		}
		hashCacheA.add(definition, id);
		return definition;
	}

	/**
	 * Same opcode-to-field mapping as decodeOpcode but without the exception wrapping, so a
	 * failure surfaces unwrapped.
	 */
	void decodeOpcodeAlt(Buffer buffer, int opcode, int unused) {
		if (opcode == 1) {
			this.modelId = buffer.readUnsignedShort(-298523613) * -2073804803;
			if (65535 == 1333990741 * modelId) {
				this.modelId = 2073804803;
			}
		} else if (opcode == 2) {
			this.widthScale = (buffer.readUnsignedShort(1977791505) + 1) * -1582926047;
			this.heightScale = (buffer.readUnsignedShort(1922312922) + 1) * 1673034213;
		} else if (opcode == 3) {
			buffer.skipBytes((byte) 8);
		} else if (opcode == 4) {
			this.ambientLevel = buffer.readSmart(275397242) * 527657081;
		} else if (opcode == 5) {
			this.offsetValue = buffer.readSmart(275397242) * 608351799;
		} else if (6 == opcode) {
			this.castsShadow = true;
		} else if (7 == opcode) {
			this.hidden = true;
		}
	}

	/**
	 * Looks up to three objects on the tile through the current level. Each one present must pass
	 * Descriptor.checkLocation, and a tile with none of them counts as placeable.
	 */
	static boolean isPlaceable(int x, int y, int z, int unused) {
		try {
			LevelContext level = client.levels.getLevel(-792144677);
			boolean placeable = true;
			Loadable first = ((Loadable) (level.getFirst(x, y, z, (byte) 86)));
			if (null != first) {
				placeable &= Descriptor.checkLocation(first, 962060955);
			}
			// Only the second lookup also takes client.planeIndex.
			Loadable second = ((Loadable) (level.getSecond(x, y, z, client.planeIndex, (byte) -90)));
			if (second != null) {
				placeable &= Descriptor.checkLocation(second, 962060955);
			}
			Loadable third = ((Loadable) (level.getThird(x, y, z, (byte) 1)));
			if (null != third) {
				placeable &= Descriptor.checkLocation(third, 962060955);
			}
			return placeable;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.w(" + ')');
		}
	}

	static final void invokeGroupAction(ScriptStack state, byte unused) {
		try {
			// Pops one int, the component id. Its bits above the low 16 select the group in
			// Component.groupCache, so 0x00050003 selects group 5.
			int componentId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			InitTasks.runTasks(Bits.getBits(componentId, -231795319), Component.groupCache[componentId >> 16], state, -1576643377);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.cr(" + ')');
		}
	}

	static final void pushCharCheck(ScriptStack state, short unused) {
		try {
			// Pops one int and pushes the result back into the same slot. The cast to char keeps
			// only the low 16 bits, so both 65 and 65601 are checked as 'A'.
			int character = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = CharValidator.isValid((char) character, (byte) 35) ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.aco(" + ')');
		}
	}

	static final void pushKeyHeld(ScriptStack state, byte unused) {
		try {
			// Pushes 1 while key code 82 is held and 0 otherwise; either branch grows the stack by
			// one.
			if (KeyHandler.keyboard.isKeyDown(82, 913341587)) {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1;
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.agx(" + ')');
		}
	}

	public static void setTooltip(String text, int offset, int unused) {
		try {
			// The shared tooltip holder is created on first use and reused afterwards, so each
			// call overwrites the previous text and index.
			if (SceneOps.fontCache == null) {
				SceneOps.fontCache = new TooltipData();
			}
			SceneOps.fontCache.text = text;
			// The index is 1099 plus offset, stored multiplied, so offset 1 gives 1100 before
			// multiplying. hashA and hashB are derived from the stored index, so they change
			// whenever offset does.
			SceneOps.fontCache.index = -1513916635 * (1099 + offset);
			SceneOps.fontCache.hashA = 789448000 + SceneOps.fontCache.index * 2104753089;
			SceneOps.fontCache.hashB = 762377360 + SceneOps.fontCache.index * 1089464225;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.h(" + ')');
		}
	}

	/**
	 * A null component is ignored. Otherwise its target-enter handler, if any, is dispatched
	 * first. Then the targeting flags are set and the selection fields are filled from the
	 * component and from x and y, and the component is refreshed last.
	 */
	public static void applyComponentState(Component component, int x, int y, int unused) {
		try {
			if (component == null) {
				return;
			}
			if (component.targetEnterHandler != null) {
				ComponentEvent event = new ComponentEvent();
				event.component = component;
				event.data = component.targetEnterHandler;
				WidgetProfileTable.dispatch(event, (byte) 0);
			}
			// One chained assignment sets all five flags, so they are true together afterwards.
			client.targetMode = client.targetModeActive = client.targetSelected = client.menuOpen = client.spellSelected = true;
			// The selected component (its id), its child slot and its item, and the use cursor,
			// each under the name (and the multiplier) the use entries and packets read.
			SelectionState.selectedComponent = 737182711 * component.componentId;
			client.selectedItemId = -489824523 * component.shapeKey;
			TaskLoop.pendingCount = 834280457 * x;
			ConfigEntry.selectedParam = y * -105681417;
			client.selectedSlot = 1233255567 * component.id;
			MessageLog.targetCursor = component.altLinkIdx * 1331095211;
			client.targetOption = component.targetOption * -2014096691;
			NetworkWriter.refreshComponent(component, -2144320027);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.kw(" + ')');
		}
	}

	/** Another name for applyComponentState: starts targeting from the component. */
	public static void beginTargeting(Component component, int x, int y, int dummy) {
		applyComponentState(component, x, y, dummy);
	}

	public static final void resetZoom(int unused) {
		try {
			if (client.zoomLocked) {
				return;
			}
			// Each unlocked call moves zoomLevel halfway toward -12, so 0 becomes -6 and -8
			// becomes -10. Setting zoomLocked makes later calls return early while it stays true.
			client.zoomLevel += (-12.0F - client.zoomLevel) / 2.0F;
			client.zoomDirty = true;
			client.zoomLocked = true;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.hm(" + ')');
		}
	}

	// Quicksort of keys that moves the parallel values along; null pivots sort first.
	/** Another name for sortParallel. */
	static void storage(String[] keys, short[] values, int low, int high, int dummy) {
		// The dummy is narrowed to a byte, and sortParallel ignores it.
		sortParallel(keys, values, low, high, (byte) dummy);
	}

	/**
	 * Sorts keys[low..high] inclusive in place and swaps values in step, so each value stays with
	 * its key. A null pivot sends every other key to its left, and a null key never moves left of
	 * a non-null pivot, so nulls end up after the other keys.
	 */
	static void sortParallel(String[] keys, short[] values, int low, int high, byte unused) {
		try {
			// Ranges of zero or one element end the recursion.
			if (low < high) {
				// The middle element becomes the pivot and is swapped, with its value, to high, so
				// the loop can scan low to high - 1.
				int middle = (low + high) / 2;
				int store = low;
				String pivot = keys[middle];
				keys[middle] = keys[high];
				keys[high] = pivot;
				short pivotValue = values[middle];
				values[middle] = values[high];
				values[high] = pivotValue;
				for (int index = low; index < high; index++) {
					// Keys below the pivot move to the store side. At odd indices a key equal to
					// the pivot moves too, because compareTo must then be below 1 rather than 0.
					if (pivot == null || null != keys[index] && keys[index].compareTo(pivot) < (index & 1)) {
						String key = keys[index];
						keys[index] = keys[store];
						keys[store] = key;
						short value = values[index];
						values[index] = values[store];
						values[store++] = value;
					}
				}
				// The pivot goes to store, its final place. For keys {c, a, b} the pivot a ends at
				// index 0, and the recursion sorts the empty left range and {b, c}.
				keys[high] = keys[store];
				keys[store] = pivot;
				values[high] = values[store];
				values[store] = pivotValue;
				sortParallel(keys, values, low, store - 1, (byte) -43);
				sortParallel(keys, values, store + 1, high, (byte) 8);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.s(" + ')');
		}
	}

	/**
	 * Fills static sprite arrays, one per sprite group key, in a fixed order. Each array is sized
	 * from what its group returned, so a group with no entries leaves an empty array.
	 */
	public static void loadResources(GraphicsContext graphics, ResourceCache2 resources, int unused) {
		try {
			StreamReader[] firstSprites = ModelLoader2.loadAllByKey(resources, Config.keyA * -349409657, 0);
			Config.hintIcons = new WidgetComponent[firstSprites.length];
			for (int index = 0; index < firstSprites.length; index++) {
				Config.hintIcons[index] = graphics.createSprite(firstSprites[index], true);
			}
			StreamReader[] secondSprites = ModelLoader2.loadAllByKey(resources, 533199141 * Config.keyB, 0);
			ByteBufferReader.textures = new WidgetComponent[secondSprites.length];
			for (int index = 0; index < secondSprites.length; index++) {
				ByteBufferReader.textures[index] = graphics.createSprite(secondSprites[index], true);
			}
			// Config.sprites refers to the same array as ByteBufferReader.textures, not a copy.
			Config.sprites = ByteBufferReader.textures;
			StreamReader[] slotSprites = ModelLoader2.loadAllByKey(resources, -607525791 * Config.keyC, 0);
			DestinationFlag.sprites = new WidgetComponent[slotSprites.length];
			for (int index = 0; index < slotSprites.length; index++) {
				// Before its sprite is made, each entry of this group gets three random offsets.
				// (int)(50.0 * random) is 0 to 49, so each offset lands in -25 to 24.
				slotSprites[index].writeRange(-25 + ((int) (50.0D * Math.random())), -25 + ((int) (Math.random() * 50.0D)), -25 + ((int) (50.0D * Math.random())));
				DestinationFlag.sprites[index] = graphics.createSprite(slotSprites[index], true);
			}
			StreamReader[] testedSprites = ModelLoader2.loadAllByKey(resources, 1850659443 * CrossMarker.spriteGroup, 0);
			Sprites.crossSprites = new WidgetComponent[testedSprites.length];
			for (int index = 0; index < testedSprites.length; index++) {
				Sprites.crossSprites[index] = graphics.createSprite(testedSprites[index], true);
			}
			StreamReader[] modelSprites = ModelLoader2.loadAllByKey(resources, 335413531 * Config.keyD, 0);
			MinimapDots.sprites = new WidgetComponent[modelSprites.length];
			for (int index = 0; index < modelSprites.length; index++) {
				// Same as above but with 24.0 and -12, so each offset lies in -12 to 11; the next
				// group does the same.
				modelSprites[index].writeRange(-12 + ((int) (24.0D * Math.random())), -12 + ((int) (Math.random() * 24.0D)), -12 + ((int) (24.0D * Math.random())));
				MinimapDots.sprites[index] = graphics.createSprite(modelSprites[index], true);
			}
			StreamReader[] templateSprites = ModelLoader2.loadAllByKey(resources, NameIcons.spriteGroup * 217008579, 0);
			SortedEntityList.templates = new WidgetComponent[templateSprites.length];
			for (int index = 0; index < templateSprites.length; index++) {
				templateSprites[index].writeRange(-12 + ((int) (24.0D * Math.random())), -12 + ((int) (Math.random() * 24.0D)), -12 + ((int) (24.0D * Math.random())));
				SortedEntityList.templates[index] = graphics.createSprite(templateSprites[index], true);
			}
			// Two single-image entries follow: the first goes through loadTexture, the second is
			// made into a sprite.
			InputHandler2.primary = graphics.loadTexture(ModelLoader2.loadFirstByKey(resources, Config.keyE * 1688087489, 0), true);
			Config.singleTexture = graphics.createSprite(ModelLoader2.loadFirstByKey(resources, LevelMarkers.otherLevelGroup * 100379717, 0), true);
			StreamReader[] poolSprites = ModelLoader2.loadAllByKey(resources, MapEdge.spriteGroup * 701599627, 0);
			EntryTable.typePool = new WidgetComponent[poolSprites.length];
			for (int index = 0; index < poolSprites.length; index++) {
				EntryTable.typePool[index] = graphics.createSprite(poolSprites[index], true);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.u(" + ')');
		}
	}

	/**
	 * Instruction 363, the title screen's login: pops the password (ClientFlags.password), the name,
	 * and the login id and remember flag, and asks for the login (TextUtils.setPendingLogin).
	 */
	static final void applyPendingLogin(ScriptStack state, byte unused) {
		try {
			// Pops two ints at once (twice the one-int step 213589497) and then two objects one at
			// a time: the top object is the password and the next is the name. Of the ints, the
			// lower slot is the login id and the top slot is the remember flag, which counts as
			// set only when it equals 1.
			state.stackPtr -= 427178994;
			ClientFlags.password = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
			TextUtils.setPendingLogin(state.intStack[state.stackPtr * -638249911], (String) (state.objStack[(state.localPtr -= -169353371) * -1728759187]), 1 == state.intStack[1 + state.stackPtr * -638249911], -1691112615);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "lp.anz(" + ')');
		}
	}


	/** The no-argument flush op (om.ajm): drops the decoded definitions, so each is read again from storage. */
	static void flush(int dummy) {
		// Passes the dummy on to the cache's clear.
		hashCacheA.clear(dummy);
	}
}
