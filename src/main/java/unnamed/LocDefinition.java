package unnamed;

/**
 * One loc (location object) definition: its size and collision, its models and the shapes they
 * are placed as, its menu options, map icon and map scene, occluder, animations, ambient sound and
 * the locs it turns into. It is decoded from an opcode stream read until a 0 opcode and then
 * finished by postDecode, as SoundData is.
 * <p>
 * The opcode numbering is this client's own: each field that the client uses is read by one
 * opcode, in a plain form (the file server's stand-in writes the same layout).
 */
public class LocDefinition extends TileDefinition {

	public int id;
	public CacheStore2 owner;
	public String name;
	/** Menu options, null entries for none; null when the loc has none. */
	public String[] options;
	/** Options kept aside with options; cleared with them for members-only locs. */
	public String[] fallbackOptions;
	/** Cursor of each option, -1 for the default; null when none is set. */
	public int[] optionCursors;
	public boolean membersOnly;
	/** Model ids, and the shape each one is placed as (null means all are shape 10). */
	public int[] models;
	public int[] modelTypes;
	/** Tiles covered along x and along y. */
	public int width = 1 * -1373722745;
	public int length = 1 * -1124903555;
	public int size;
	/** 0 walks through, 1 blocks walls only, 2 blocks; -1 is a bridge marker. */
	public int solidType = 2 * 409933181;
	/** 0 when the loc cannot be interacted with; -1 until postDecode works it out. */
	public int interactType = -1 * -292496447;
	public int clipMode;
	public int mode;
	public int wallWidth = 64 * -1960979125;
	public boolean castsShadow = true;
	public int occluderHeight;
	public int occluderOffset;
	public boolean forceVisible;
	public int mapIconId = -1 * -507500911;
	public int mapSceneId = -1 * -1926892687;
	public boolean mapSceneRotates;
	public int mapSceneRotation;
	public boolean mirrored;
	public boolean hasOffset;
	public boolean lowDetailHidden;
	public boolean sharesLight;
	/** Whether the loc's models may be kept as shared animated models. */
	public boolean animated;
	public PlayMode shadowMode = PlayMode.ACTIVE;
	public BoundingBox shape;
	/** The locs it turns into, the last entry being the default; null when it does not turn. */
	public int[] transformIds;
	/** Ids of the categories whose icons the menu shows after the name (opcode 51); null for none. */
	public int[] iconIds;
	/** Varbit and varp whose value picks the entry of transformIds; -1 when not set. */
	public int transformVarbit = -1;
	public int transformVarp = -1;
	/** Animation ids to pick from, -1 for none. */
	public int[] animations;
	public boolean needsOption;
	public boolean randomStart;
	public boolean fixedStart;
	public boolean animationOptional;
	public boolean hasRandomAnimation;
	public boolean alwaysAnimate;
	/** Ambient sound id, -1 for none. */
	public int animationId = -1 * 735206777;
	/** Ambient sound ids to pick from, or null. */
	public int[] spawnIndexes;
	public int startHeight;
	public int height;
	public int tickCount;
	public int minLaunchDelay;
	public int maxLaunchDelay;
	public int volumeMax;
	public int volumeMin;
	public boolean resetCounter;
	public int counter;
	/** Int params by key; null when the loc has none. */
	java.util.HashMap<Integer, Integer> params;

	/**
	 * Reads opcodes until a 0 opcode.
	 */
	void decode(Buffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			decodeOpcode(buffer, opcode);
		}
	}

	void decodeOpcode(Buffer buffer, int opcode) {
		if (opcode == 1) {
			name = buffer.readString(-1);
		} else if (opcode == 2) {
			int count = buffer.readUnsignedByte(275397242);
			models = new int[count];
			modelTypes = new int[count];
			for (int i = 0; i < count; i++) {
				models[i] = buffer.readInt(0);
				modelTypes[i] = buffer.readUnsignedByte(275397242);
			}
		} else if (opcode == 3) {
			width = buffer.readUnsignedByte(275397242) * -1373722745;
		} else if (opcode == 4) {
			length = buffer.readUnsignedByte(275397242) * -1124903555;
		} else if (opcode == 5) {
			size = buffer.readUnsignedByte(275397242) * 433225921;
		} else if (opcode == 6) {
			solidType = buffer.readByte(0) * 409933181;
		} else if (opcode == 7) {
			interactType = buffer.readByte(0) * -292496447;
		} else if (opcode == 8) {
			clipMode = buffer.readUnsignedByte(275397242) * 1232925529;
		} else if (opcode == 9) {
			mode = buffer.readUnsignedByte(275397242) * -1952270181;
		} else if (opcode == 10) {
			wallWidth = buffer.readUnsignedByte(275397242) * -1960979125;
		} else if (opcode == 11) {
			castsShadow = false;
		} else if (opcode == 12) {
			occluderHeight = buffer.readUnsignedShort(432401741) * -94351479;
		} else if (opcode == 13) {
			occluderOffset = buffer.readShort(0) * -322820351;
		} else if (opcode == 14) {
			forceVisible = true;
		} else if (opcode == 15) {
			int count = buffer.readUnsignedByte(275397242);
			options = new String[count];
			for (int i = 0; i < count; i++) {
				String option = buffer.readString(-1);
				options[i] = option.isEmpty() ? null : option;
			}
		} else if (opcode == 16) {
			int count = buffer.readUnsignedByte(275397242);
			optionCursors = new int[count];
			for (int i = 0; i < count; i++) {
				optionCursors[i] = buffer.readShort(0);
			}
		} else if (opcode == 17) {
			membersOnly = true;
		} else if (opcode == 18) {
			mapIconId = buffer.readShort(0) * -507500911;
		} else if (opcode == 19) {
			mapSceneId = buffer.readShort(0) * -1926892687;
		} else if (opcode == 20) {
			mapSceneRotates = true;
		} else if (opcode == 21) {
			mapSceneRotation = buffer.readUnsignedByte(275397242) * -879042565;
		} else if (opcode == 22) {
			mirrored = true;
		} else if (opcode == 23) {
			hasOffset = true;
		} else if (opcode == 24) {
			lowDetailHidden = true;
		} else if (opcode == 25) {
			sharesLight = true;
		} else if (opcode == 26) {
			animated = true;
		} else if (opcode == 27) {
			shadowMode = PlayMode.PAUSED;
		} else if (opcode == 28) {
			shape = new BoundingBox(buffer.readShort(0), buffer.readShort(0), buffer.readShort(0),
					buffer.readShort(0), buffer.readUnsignedByte(275397242), buffer.readUnsignedByte(275397242) == 1);
		} else if (opcode == 29) {
			int count = buffer.readUnsignedByte(275397242);
			transformIds = new int[count];
			for (int i = 0; i < count; i++) {
				transformIds[i] = buffer.readShort(0);
			}
		} else if (opcode == 30) {
			int count = buffer.readUnsignedByte(275397242);
			animations = new int[count];
			for (int i = 0; i < count; i++) {
				animations[i] = buffer.readShort(0);
			}
		} else if (opcode == 31) {
			needsOption = true;
		} else if (opcode == 32) {
			randomStart = true;
		} else if (opcode == 33) {
			fixedStart = true;
		} else if (opcode == 34) {
			animationOptional = true;
		} else if (opcode == 35) {
			hasRandomAnimation = true;
		} else if (opcode == 36) {
			alwaysAnimate = true;
		} else if (opcode == 37) {
			animationId = buffer.readShort(0) * 735206777;
		} else if (opcode == 38) {
			int count = buffer.readUnsignedByte(275397242);
			spawnIndexes = new int[count];
			for (int i = 0; i < count; i++) {
				spawnIndexes[i] = buffer.readUnsignedShort(432401741);
			}
		} else if (opcode == 39) {
			startHeight = buffer.readUnsignedByte(275397242) * -413274713;
		} else if (opcode == 40) {
			height = buffer.readUnsignedByte(275397242) * -706420881;
		} else if (opcode == 41) {
			tickCount = buffer.readUnsignedShort(432401741) * -1589571693;
		} else if (opcode == 42) {
			minLaunchDelay = buffer.readUnsignedShort(432401741) * -1548771585;
		} else if (opcode == 43) {
			maxLaunchDelay = buffer.readUnsignedShort(432401741) * 1727504631;
		} else if (opcode == 44) {
			volumeMax = buffer.readUnsignedByte(275397242) * 1358795845;
		} else if (opcode == 45) {
			volumeMin = buffer.readUnsignedByte(275397242) * -302935421;
		} else if (opcode == 46) {
			resetCounter = true;
		} else if (opcode == 47) {
			counter = buffer.readInt(0);
		} else if (opcode == 48) {
			int count = buffer.readUnsignedByte(275397242);
			fallbackOptions = new String[count];
			for (int i = 0; i < count; i++) {
				String option = buffer.readString(-1);
				fallbackOptions[i] = option.isEmpty() ? null : option;
			}
		} else if (opcode == 50) {
			int varbit = buffer.readUnsignedShort(432401741);
			transformVarbit = varbit == 65535 ? -1 : varbit;
			int varp = buffer.readUnsignedShort(432401741);
			transformVarp = varp == 65535 ? -1 : varp;
		} else if (opcode == 49) {
			int count = buffer.readUnsignedByte(275397242);
			params = new java.util.HashMap<Integer, Integer>();
			for (int i = 0; i < count; i++) {
				int key = buffer.readInt(0);
				params.put(key, buffer.readInt(0));
			}
		} else if (opcode == 51) {
			int count = buffer.readUnsignedByte(275397242);
			iconIds = new int[count];
			for (int i = 0; i < count; i++) {
				iconIds[i] = buffer.readUnsignedShort(432401741);
			}
		}
	}

	/**
	 * Called once after decoding, also when there was no data. A loc whose interactType was not
	 * given can be interacted with when it has an option or, with no option list, a model of
	 * shape 10.
	 */
	void postDecode(int dummy) {
		if (interactType * 1775580225 == -1) {
			int value = 0;
			if (options != null) {
				for (String option : options) {
					if (option != null) {
						value = 1;
					}
				}
			} else if (models != null && (modelTypes == null || modelTypes.length > 0 && modelTypes[0] == 10)) {
				value = 1;
			}
			interactType = value * -292496447;
		}
	}

	/**
	 * The loc this one currently turns into: the value of its varbit (or, with none, its varp, or
	 * with neither, its server-set state) indexes transformIds, and a value outside the list takes
	 * the last entry. The variable is looked up through loader and its value read from values, as
	 * ObjectDefinition6.transform does. Returns null when the chosen entry is -1.
	 */
	public LocDefinition transform(SpriteLoader loader, EntryFilter values, int dummy) {
		int value = -1;
		if (transformVarbit != -1) {
			value = values.getTextureValue(loader.getTexture(transformVarbit, -1464182247), 462222695);
		} else if (transformVarp != -1) {
			value = values.getSpriteValue(loader.createSpriteO(EventTag.DEFAULT, transformVarp, -1081999576), (byte) 36);
		} else {
			value = state;
		}
		int id;
		if (value >= 0 && value < transformIds.length - 1) {
			id = transformIds[value];
		} else {
			id = transformIds[transformIds.length - 1];
		}
		return id == -1 ? null : owner.getDefinition(id, 0);
	}

	/** Whether the loc has an animation to play. */
	public boolean hasAnimation(int dummy) {
		if (animations == null) {
			return false;
		}
		for (int animation : animations) {
			if (animation != -1) {
				return true;
			}
		}
		return false;
	}

	/** Whether sequence is one of the loc's animations. */
	public boolean usesSequence(SoundData sequence, byte dummy) {
		if (animations == null || sequence == null) {
			return false;
		}
		for (int animation : animations) {
			if (animation == sequence.id) {
				return true;
			}
		}
		return false;
	}

	/** One of the loc's animations, picked at random; -1 when it has none. */
	public int getAnimation(int dummy) {
		if (animations == null || animations.length == 0) {
			return -1;
		}
		return animations[(int) (Math.random() * animations.length)];
	}

	/** Whether the loc's animation always starts from its first frame. */
	public boolean hasFixedStart(int dummy) {
		return fixedStart;
	}

	/** Whether the loc has an ambient sound. */
	public boolean hasSound(int dummy) {
		return animationId * -109151031 != -1 || spawnIndexes != null;
	}

	/** Whether the loc has a model placed as shape type. */
	public boolean hasModelType(int type, byte dummy) {
		if (modelTypes == null) {
			return models != null && type == 10;
		}
		for (int modelType : modelTypes) {
			if (modelType == type) {
				return true;
			}
		}
		return false;
	}

	/** Whether every model placed as shape (10 when the loc lists no shapes) is ready in the model archive. */
	@Override
	public boolean isReady(int shape, int dummy) {
		if (models == null) {
			return true;
		}
		boolean ready = true;
		for (int i = 0; i < models.length; i++) {
			int type = modelTypes == null || i >= modelTypes.length ? 10 : modelTypes[i];
			if (type == shape) {
				ready &= owner.backupArchive.isFileReady(models[i], 0, 0);
			}
		}
		return ready;
	}

	/** The animation ids the loc picks from, without the empty (-1) ones; null when there are none. */
	@Override
	public int[] getModelIds(int dummy) {
		if (animations == null) {
			return null;
		}
		int count = 0;
		for (int animation : animations) {
			if (animation != -1) {
				count++;
			}
		}
		if (count == 0) {
			return null;
		}
		int[] ids = new int[count];
		count = 0;
		for (int animation : animations) {
			if (animation != -1) {
				ids[count++] = animation;
			}
		}
		return ids;
	}

	/** The cursor of option index, or -1 when the option keeps the default cursor. */
	public int getCursor(int index, int dummy) {
		return optionCursors == null || index < 0 || index >= optionCursors.length ? -1 : optionCursors[index];
	}

	/**
	 * Whether every model of the loc is ready in the owner's model archive (asking for the ones
	 * that are not). The holder is not read.
	 */
	public boolean isLoaded(IdHolder holder, byte dummy) {
		if (models == null) {
			return true;
		}
		boolean ready = true;
		for (int model : models) {
			ready &= owner.backupArchive.isFileReady(model, 0, 0);
		}
		return ready;
	}

	/** The value of int param key, or defaultValue when the loc does not set it. */
	public int getParam(int key, int defaultValue, int dummy) {
		Integer value = params == null ? null : params.get(key);
		return value == null ? defaultValue : value;
	}

	/**
	 * The loc-wide state the server sets (ServerOpcode.OBJECT_STATE): with no transform variable,
	 * transform indexes transformIds by it.
	 */
	public int state;

	/** Sets the loc-wide state the server sends. */
	public void setState(int state, byte dummy) {
		this.state = state;
	}

	/**
	 * The loc's models of shape type merged into one new ModelBuilder, each loaded from the
	 * owner's model archive (kept in the owner's model cache). A loc with no shape list has only
	 * shape 10. Null when it has no model of that shape or one is not loaded yet. A mirrored loc is
	 * flipped along z.
	 */
	ModelBuilder loadModels(int type) {
		if (models == null) {
			return null;
		}
		ModelBuilder[] parts = new ModelBuilder[models.length];
		int count = 0;
		int vertices = 0;
		int faces = 0;
		for (int i = 0; i < models.length; i++) {
			int shape = modelTypes == null || i >= modelTypes.length ? 10 : modelTypes[i];
			if (shape != type) {
				continue;
			}
			ModelBuilder part;
			synchronized (owner.modelCache) {
				part = (ModelBuilder) owner.modelCache.get(models[i]);
			}
			if (part == null) {
				part = ModelBuilder.load(owner.backupArchive, models[i], 0);
				if (part == null) {
					return null;
				}
				synchronized (owner.modelCache) {
					owner.modelCache.add(part, models[i]);
				}
			}
			parts[count++] = part;
			vertices += part.vertexCount;
			faces += part.faceCount;
		}
		if (count == 0) {
			return null;
		}
		ModelBuilder merged = new ModelBuilder(vertices, faces, 0);
		for (int p = 0; p < count; p++) {
			ModelBuilder part = parts[p];
			int base = merged.vertexCount;
			for (int v = 0; v < part.vertexCount; v++) {
				merged.vertexX[base + v] = part.vertexX[v];
				merged.vertexY[base + v] = part.vertexY[v];
				merged.vertexZ[base + v] = mirrored ? -part.vertexZ[v] : part.vertexZ[v];
				merged.vertexLabel[base + v] = part.vertexLabel[v];
			}
			merged.vertexCount = base + part.vertexCount;
			for (int f = 0; f < part.faceCount; f++) {
				// Mirroring reverses the winding, so b and c swap to keep faces facing out.
				int b = base + (mirrored ? part.faceC[f] : part.faceB[f]);
				int c = base + (mirrored ? part.faceB[f] : part.faceC[f]);
				int face = merged.addFace(base + part.faceA[f], b, c, part.faceType[f], part.facePriority[f], part.faceColor[f], part.faceAlpha[f], part.faceTexture[f]);
				merged.faceLabel[face] = part.faceLabel[f];
			}
		}
		return merged;
	}

	/**
	 * The loc's model for shape type turned by rotation (0 to 3 quarter turns; 4 to 7 are the
	 * diagonal shape, a further eighth turn), placed at (x, y, z): a new toolkit model with the
	 * given flags, lit with ambient 64 and contrast 768. When the loc's mode is set (this client's
	 * own use of it) the model follows the ground of tile and upper. Null when the model is not
	 * ready.
	 */
	AnimSequence createModel(GraphicsContext ctx, int flags, int type, int rotation, Tile tile, Tile upper, int x, int y, int z) {
		ModelBuilder builder = loadModels(type);
		if (builder == null) {
			return null;
		}
		AnimSequence model = ctx.createModel(builder, flags, id, 64, 768);
		if (model == null) {
			return null;
		}
		int angle = (rotation & 3) * 4096 + (rotation >> 2 & 1) * 2048;
		if (angle != 0) {
			model.rotateY(angle);
		}
		int contour = mode * 1665297811;
		if (contour != 0 && tile != null) {
			model.placeOnTiles((byte) contour, flags, tile, upper, x, y, z);
		}
		return model;
	}

	/**
	 * The model (first) and its ground shadow (second) for a loc at (x, y, z); see createModel.
	 * This client builds no ground shadows, so second is null. linked and callback are not read.
	 * Null when the model is not ready.
	 */
	public Pair buildModel(GraphicsContext ctx, int flags, int type, int rotation, Tile tile, Tile upper, int x, int y, int z, boolean linked, Object callback, int dummy) {
		AnimSequence model = createModel(ctx, flags, type, rotation, tile, upper, x, y, z);
		return model == null ? null : new ModelResult(model, null);
	}

	/** The same as buildModel, under the name LocationObject uses. */
	public Pair build(GraphicsContext ctx, int flags, int type, int rotation, Tile tile, Tile upper, int x, int y, int z, boolean linked, Object callback, int dummy) {
		return buildModel(ctx, flags, type, rotation, tile, upper, x, y, z, linked, callback, dummy);
	}

	/**
	 * The model and its scene key for a loc at (x, y, z); see createModel. This client builds no
	 * ground shadows, so the key is null. cache and callback are not read. Null when the model is
	 * not ready.
	 */
	public ModelResult getModel(GraphicsContext ctx, int flags, int type, int rotation, Tile tile, Tile upper, int x, int y, int z, boolean cache, Object callback, int dummy) {
		AnimSequence model = createModel(ctx, flags, type, rotation, tile, upper, x, y, z);
		return model == null ? null : new ModelResult(model, null);
	}

	/**
	 * The model for a loc at (x, y, z) as animator's current frame shows it: a copy built with
	 * the animator's flags added, then animated through the animator. Null when not ready.
	 */
	public AnimSequence getAnimatedModel(GraphicsContext ctx, int flags, int type, int rotation, Tile tile, Tile upper, int x, int y, int z, Animator animator, Object callback, int dummy) {
		int animFlags = animator == null ? 0 : animator.getFlags();
		AnimSequence model = createModel(ctx, flags | animFlags, type, rotation, tile, upper, x, y, z);
		if (model != null && animator != null && animator.hasSound(0)) {
			animator.applyTo(model, 0);
		}
		return model;
	}
}
