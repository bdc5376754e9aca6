package unnamed;

/**
 * An NPC type: size, models' placement and shadow, movement, map icon, sounds and the table of
 * types it turns into by a varbit or varp (transforms, the last entry being the default).
 */
public class EntityConfig {

	/** Whether pointer events are recorded (InputState.enabled): ArraySorter4.runDeferred tests it. */
	static boolean isEnabled(int dummy) {
		return InputState.enabled;
	}


	public String name;
	/** Menu options, null entries for none. */
	public String[] options;
	public int[] models;
	public short[] recolors;
	public short[] retextures;
	public int combatLevel;
	/** 0 lists the combat options with the others, 1 adds them after, other values leave them out. */
	public int optionMode;
	/** Colour of the combat option; read as combatColor * 1378976843. */
	public int combatColor;
	/** Colour of each option, -1 for the default; null when none is set. */
	public int[] optionColors;
	public boolean visibleInMenu = true;
	/** Whether the type stands in for a player's own appearance. */
	public boolean replacesPlayer;
	public int size = -2074155303;
	public int width;
	/**
	 * The render set (ObjectDefinition5: the stand, walk and turn sequences) the NPC moves by,
	 * Npc.getSequenceIndex; -1 for none. Read as height * -408166051.
	 */
	public int height = 489194763;
	public int overheadHeight = 752115327;
	public int hitPadding;
	public int fadeDuration;
	public int moveSpeed = 2109056743;
	public int turnSpeed;
	public int clickMode = 775988175;
	public int mapIconId = -1248597151;
	public boolean flagged;
	public boolean visible = true;
	public boolean minimapVisible = true;
	public boolean jitters;
	public boolean castsShadow = true;
	public short shadowModelId = -1;
	public byte shadowModelScale;
	public short shadowColour1;
	public short shadowColour2;
	public byte shadowAlpha1;
	public byte shadowAlpha2;
	public int[] iconArchives;
	public short[] iconSprites;
	public int[] indexMap;
	public short[] slots;
	public int idleSound = -890558641;
	public int walkSound = 981323765;
	public int runSound = -398757011;
	public int crawlSound = -616617517;
	public int soundDistance;
	public int fadeDistance;
	public int retain;
	public int volumeMax;
	public int volumeMin;
	public int[] transforms;
	/** Ids of the categories whose icons the menu shows after the name (opcode 12); null for none. */
	public int[] iconIds;
	/** Varbit and varp whose value picks the entry of transforms; -1 when not set. */
	public int transformVarbit = -1;
	public int transformVarp = -1;
	/** The box drawn and hit-tested in place of the models, null for none. */
	public BoundingBox shape;
	/** Int and string params by key, null when the type has none. */
	NodeHashTable params;

	/**
	 * Whether the type has an ambient sound of its own (idle, walk, run or crawl).
	 */
	public boolean isActive(int dummy) {
		return idleSound * 901410897 != -1 || walkSound * -1270424669 != -1 || runSound * -947490405 != -1
				|| crawlSound * 457435557 != -1;
	}

	/**
	 * The colour of option index, or -1 when the option keeps the default colour.
	 */
	public int getOptionPriority(int index, int dummy) {
		return optionColors == null || index < 0 || index >= optionColors.length ? -1 : optionColors[index];
	}

	/** Whether the type has an ambient sound, as isActive; the name the NPC update uses. */
	public boolean isSolid(int dummy) {
		return isActive(dummy);
	}

	/** The int param under key, or defaultValue when the type has none under it. */
	public int getIntParam(int key, int defaultValue, int dummy) {
		if (params == null) {
			return defaultValue;
		}
		ConfigEntry2 entry = (ConfigEntry2) params.findNode(key);
		return entry == null ? defaultValue : entry.delay * 1255006649;
	}

	/** The same as getIntParam. */
	public int getConfigValue(int key, int defaultValue, int dummy) {
		return getIntParam(key, defaultValue, dummy);
	}

	/**
	 * The type this one currently turns into: the value of its varbit (or, with none, its varp)
	 * indexes transforms, and a value outside the list takes the last entry. The variable is looked
	 * up through loader and its value read from values, as LocDefinition.transform does. Returns
	 * null when the chosen entry is -1.
	 */
	public EntityConfig transform(SpriteLoader loader, EntryFilter values, int dummy) {
		int value = -1;
		if (transformVarbit != -1) {
			value = values.getTextureValue(loader.getTexture(transformVarbit, -1464182247), 462222695);
		} else if (transformVarp != -1) {
			value = values.getSpriteValue(loader.createSpriteO(EventTag.DEFAULT, transformVarp, -1081999576), (byte) 36);
		}
		int id;
		if (value >= 0 && value < transforms.length - 1) {
			id = transforms[value];
		} else {
			id = transforms[transforms.length - 1];
		}
		return id == -1 ? null : ProgressElement.npcDefinitions.get(id, 0);
	}

	/** The same as transform. */
	public EntityConfig resolveOverride(SpriteLoader loader, EntryFilter values, int dummy) {
		return transform(loader, values, dummy);
	}

	/** The loader the type came from. */
	TextDefinitions owner;
	/** The colours and textures recolors and retextures replace, in the same order. */
	public short[] recolorSources;
	public short[] retextureSources;

	/**
	 * Reads opcodes until a 0 opcode. The layout is this client's own (no decoder in the client
	 * shows it): 1 name (string); 2 options (byte count, strings, empty for none); 3 models (byte
	 * count, ints); 4 recolours (byte count, then per entry the colour replaced and recolors' entry); 5 retextures (the same); 6
	 * combat level (short); 7 size (byte); 8 transforms (short varbit, short varp, 65535 for none,
	 * byte count, shorts, 65535 for -1); 9 hidden from the menu; 10 casts no shadow; 11 map icon
	 * (short, 65535 for none); 12 category icon ids (byte count, shorts); 13 render set (short).
	 */
	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				name = buffer.readString(-1);
			} else if (opcode == 2) {
				int count = buffer.readUnsignedByte(275397242);
				options = new String[count];
				for (int i = 0; i < count; i++) {
					String option = buffer.readString(-1);
					options[i] = option.isEmpty() ? null : option;
				}
			} else if (opcode == 3) {
				int count = buffer.readUnsignedByte(275397242);
				models = new int[count];
				for (int i = 0; i < count; i++) {
					models[i] = buffer.readInt(0);
				}
			} else if (opcode == 4 || opcode == 5) {
				int count = buffer.readUnsignedByte(275397242);
				short[] from = new short[count];
				short[] to = new short[count];
				for (int i = 0; i < count; i++) {
					from[i] = (short) buffer.readUnsignedShort(432401741);
					to[i] = (short) buffer.readUnsignedShort(432401741);
				}
				if (opcode == 4) {
					recolorSources = from;
					recolors = to;
				} else {
					retextureSources = from;
					retextures = to;
				}
			} else if (opcode == 6) {
				combatLevel = buffer.readUnsignedShort(432401741) * 302186645;
			} else if (opcode == 7) {
				size = buffer.readUnsignedByte(275397242) * -2074155303;
			} else if (opcode == 8) {
				int varbit = buffer.readUnsignedShort(432401741);
				transformVarbit = varbit == 65535 ? -1 : varbit;
				int varp = buffer.readUnsignedShort(432401741);
				transformVarp = varp == 65535 ? -1 : varp;
				int count = buffer.readUnsignedByte(275397242);
				transforms = new int[count];
				for (int i = 0; i < count; i++) {
					int id = buffer.readUnsignedShort(432401741);
					transforms[i] = id == 65535 ? -1 : id;
				}
			} else if (opcode == 9) {
				visibleInMenu = false;
			} else if (opcode == 10) {
				castsShadow = false;
			} else if (opcode == 11) {
				int icon = buffer.readUnsignedShort(432401741);
				mapIconId = (icon == 65535 ? -1 : icon) * 1248597151;
			} else if (opcode == 12) {
				int count = buffer.readUnsignedByte(275397242);
				iconIds = new int[count];
				for (int i = 0; i < count; i++) {
					iconIds[i] = buffer.readUnsignedShort(432401741);
				}
			} else if (opcode == 13) {
				height = buffer.readUnsignedShort(432401741) * -489194763;
			}
		}
	}

	/**
	 * The NPC's model this frame. With transforms, the type it currently turns into builds it
	 * (null when that is none). override, when set, replaces the models and the recolour targets.
	 * The models are loaded from the NPC model archive and merged, each overlay graphic's model
	 * added; the colours and textures are replaced; the toolkit builds the result with flags and
	 * the animators' flags, lit with ambient 64 and contrast 768 as locs are, then shows animator's
	 * and movement's frames. caustics, facingTargets, yaw, padding and cached are read by the
	 * caller's slot and placement code, not here. Null when a model is not loaded yet.
	 */
	public AnimSequence getModel(GraphicsContext graphics, int flags, RenderSettings caustics, SpriteLoader loader,
			EntryFilter values, Animator animator, Animator movement, OverlayGraphic[] overlays, int[] facingTargets,
			int yaw, ModelOverride override, int padding, boolean cached, int dummy) {
		EntityConfig type = transforms != null ? transform(loader, values, dummy) : this;
		if (type == null) {
			return null;
		}
		int[] ids = override != null && override.models != null ? override.models : type.models;
		if (ids == null || ids.length == 0) {
			return null;
		}
		int overlayCount = 0;
		if (overlays != null) {
			for (OverlayGraphic overlay : overlays) {
				if (overlay != null && overlay.modelId != -1) {
					overlayCount++;
				}
			}
		}
		ResourceCache2 archive = (type.owner != null ? type.owner : ProgressElement.npcDefinitions).modelArchive;
		ModelBuilder[] parts = new ModelBuilder[ids.length + overlayCount];
		int count = 0;
		synchronized (archive) {
			for (int id : ids) {
				ModelBuilder part = ModelBuilder.load(archive, id, 0);
				if (part == null) {
					return null;
				}
				parts[count++] = part;
			}
			if (overlayCount > 0) {
				for (OverlayGraphic overlay : overlays) {
					if (overlay == null || overlay.modelId == -1) {
						continue;
					}
					ModelBuilder part = ModelBuilder.load(archive, overlay.modelId, 0);
					if (part == null) {
						return null;
					}
					if (overlay.recolorFrom != null && overlay.recolorTo != null) {
						for (int i = 0; i < overlay.recolorFrom.length && i < overlay.recolorTo.length; i++) {
							part.recolor(overlay.recolorFrom[i], overlay.recolorTo[i]);
						}
					}
					parts[count++] = part;
				}
			}
		}
		ModelBuilder merged = new ModelBuilder(parts, count);
		short[] colourTo = override != null && override.recolors != null ? override.recolors : type.recolors;
		if (type.recolorSources != null && colourTo != null) {
			for (int i = 0; i < type.recolorSources.length && i < colourTo.length; i++) {
				merged.recolor(type.recolorSources[i], colourTo[i]);
			}
		}
		short[] textureTo = override != null && override.retextures != null ? override.retextures : type.retextures;
		if (type.retextureSources != null && textureTo != null) {
			for (int i = 0; i < type.retextureSources.length && i < textureTo.length; i++) {
				merged.retexture(type.retextureSources[i], textureTo[i]);
			}
		}
		int animFlags = (animator == null ? 0 : animator.getFlags()) | (movement == null ? 0 : movement.getFlags());
		AnimSequence model = graphics.createModel(merged, flags | animFlags, ids[0], 64, 768);
		if (model == null) {
			return null;
		}
		if (animator != null && animator.hasSound(0)) {
			animator.applyTo(model, 0);
		}
		if (movement != null && movement.hasSound(0)) {
			movement.applyTo(model, 0);
		}
		return model;
	}

	/**
	 * The type's model as a component shows it (model type 2): getModel with no movement, overlay
	 * or turn, override holding the component's replacements.
	 */
	public AnimSequence build(GraphicsContext graphics, int flags, SpriteLoader loader, EntryFilter values,
			Animator animator, ModelOverride override, int dummy) {
		return getModel(graphics, flags, RenderSettings.defaults, loader, values, animator, null, null, null, 0,
				override, 0, false, dummy);
	}

	/**
	 * The full form of build (component model type 6, and a player shown as this type): null until
	 * every model of the type it turns into (or of override) is ready in source, then getModel,
	 * turned by yaw (2048 a turn) when not 0.
	 */
	public AnimSequence buildAlt(GraphicsContext graphics, int flags, RenderSource source, SpriteLoader loader,
			EntryFilter values, Animator animator, Animator movement, OverlayGraphic[] overlays, int[] facingTargets,
			int yaw, ModelOverride override, int dummy) {
		if (source != null) {
			EntityConfig type = transforms != null ? transform(loader, values, dummy) : this;
			if (type == null) {
				return null;
			}
			if (!source.allReady(override != null && override.models != null ? override.models : type.models)) {
				return null;
			}
		}
		AnimSequence model = getModel(graphics, flags, RenderSettings.defaults, loader, values, animator, movement,
				overlays, facingTargets, yaw, override, 0, false, dummy);
		if (model != null && (yaw & 0x7ff) != 0) {
			model.rotateY(yaw & 0x7ff);
		}
		return model;
	}
}
