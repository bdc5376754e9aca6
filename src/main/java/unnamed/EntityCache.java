/*
 * Holds a definition decoded from an opcode stream into int fields kept multiplied by constants,
 * and loads up to six entries it refers to into the shared index of cacheData. readFields,
 * readAllFields and readFieldsB read opcodes until a zero byte and pass each one to
 * readFieldDispatch. getEntity and its variants look an id up in cacheData.index and, on a miss,
 * call loadAllEntities once before looking again. Decoding has to happen before lookups, because
 * the six loaded ids come from modelId, animId, hintId, rangeX, mapId and locId. The static
 * methods are separate helpers: handlers that act on a ScriptStack, a movement-animation chooser
 * for an Actor, and a decoder that checks a version byte.
 */
package unnamed;

public class EntityCache {
	public int rangeX;
	static final int DEFAULT_SIZE = 70;
	public int heightIndex;
	public int kindIndex;
	/**
	 * Supplies both the archive that entries are read from and the index they are cached in, keyed
	 * by id; loadEntity, loadEntityChecked and the getEntity methods all share it.
	 */
	NodeDefinitions cacheData;
	/**
	 * No opcode writes stateBits; only the constructor sets it.
	 */
	public int stateBits;
	public int scaleBits;
	/**
	 * Each id field here holds the decoded value multiplied by its reader's constant;
	 * loadAllEntities multiplies it by a second constant, for example -929670011 * modelId, before
	 * passing it on as an id.
	 */
	public int modelId;
	public int animId;
	/**
	 * Set by opcode 11 from an unsigned short, or reset to zero by opcode 4.
	 */
	public int dataIndex;
	public int hintId;
	public int mapId;
	public int locId;
	public static Registry2 sceneCache;
	public static StaticRegistry staticSet;
	/** The model store a player's whole model is built from (DefinitionLoader.modelStore; GameFlow sets both). */
	public static RenderSource kitStore;

	// Reads the property for one opcode; the values are kept scrambled by their multipliers.
	void readField(Buffer buffer, int opcode) {
		// Opcodes 1 and 6 read a short and a byte without storing them, so the bytes that follow
		// still line up with the next opcode.
		if(1 == opcode) {
			buffer.readUnsignedShort(2104185374);
		} else if(2 == opcode) {
			this.heightIndex = buffer.readUnsignedByte(275397242) * -519854685;
		} else if(opcode == 3) {
			this.kindIndex = buffer.readUnsignedByte(275397242) * 2000807575;
		} else if(opcode == 4) {
			// Opcode 4 carries no payload and only resets dataIndex to zero; opcode 11 sets it
			// from the stream instead.
			this.dataIndex = 0;
		} else if(5 == opcode) {
			this.scaleBits = buffer.readUnsignedShort(1668453030) * -1253945027;
		} else if(6 == opcode) {
			buffer.readUnsignedByte(275397242);
		} else if(opcode == 7) {
			// readNullableId feeds the six id fields that loadAllEntities later fetches.
			this.modelId = buffer.readNullableId((byte)-33) * 871054413;
		} else if(8 == opcode) {
			this.animId = buffer.readNullableId((byte)-53) * 425167147;
		} else if(9 == opcode) {
			this.hintId = buffer.readNullableId((byte)-44) * -1491672087;
		} else if(10 == opcode) {
			this.rangeX = buffer.readNullableId((byte)-73) * 1850369889;
		} else if(11 == opcode) {
			this.dataIndex = buffer.readUnsignedShort(302643354) * -1173005777;
		} else if(12 == opcode) {
			this.mapId = buffer.readNullableId((byte)-120) * -799074237;
		} else if(opcode == 13) {
			// Opcodes above 13 match no branch and read no bytes.
			this.locId = buffer.readNullableId((byte)-31) * -59458487;
		}

	}

	// Reads opcodes until the terminating zero.
	void readFields(Buffer buffer, short dummy) {
		// Any RuntimeException raised while reading is rethrown through ExceptionWrapper with a
		// fixed tag naming this method.
		try {
			while(true) {
				int opcode = buffer.readUnsignedByte(275397242);
				if(opcode == 0) {
					return;
				}

				// Every opcode loop in this class goes through readFieldDispatch, not readField,
				// readFieldAlt or readFieldB.
				this.readFieldDispatch(buffer, opcode, (byte)-75);
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.y(").append(')').toString());
		}
	}

	/**
	 * Decodes the same thirteen opcodes into the same fields as readField; only the constants
	 * passed to the Buffer readers differ.
	 */
	void readFieldAlt(Buffer buffer, int opcode) {
		if(1 == opcode) {
			buffer.readUnsignedShort(1530015935);
		} else if(2 == opcode) {
			this.heightIndex = buffer.readUnsignedByte(275397242) * -519854685;
		} else if(opcode == 3) {
			this.kindIndex = buffer.readUnsignedByte(275397242) * 2000807575;
		} else if(opcode == 4) {
			this.dataIndex = 0;
		} else if(5 == opcode) {
			this.scaleBits = buffer.readUnsignedShort(63811705) * -1253945027;
		} else if(6 == opcode) {
			buffer.readUnsignedByte(275397242);
		} else if(opcode == 7) {
			this.modelId = buffer.readNullableId((byte)-94) * 871054413;
		} else if(8 == opcode) {
			this.animId = buffer.readNullableId((byte)-56) * 425167147;
		} else if(9 == opcode) {
			this.hintId = buffer.readNullableId((byte)-61) * -1491672087;
		} else if(10 == opcode) {
			this.rangeX = buffer.readNullableId((byte)-17) * 1850369889;
		} else if(11 == opcode) {
			this.dataIndex = buffer.readUnsignedShort(-10853417) * -1173005777;
		} else if(12 == opcode) {
			this.mapId = buffer.readNullableId((byte)-10) * -799074237;
		} else if(opcode == 13) {
			this.locId = buffer.readNullableId((byte)-128) * -59458487;
		}

	}

	// Loads and caches the entry for the id unless it is negative, already cached or not yet available.
	void loadEntity(GraphicsContext context, int id) {
		// The order of the checks matters: the negative-id and already-cached tests short-circuit
		// before ensureFileLoaded, so the archive is only asked about ids that still need loading.
		// When the file is not available yet, nothing is cached and a later call tries again.
		ResourceCache2 archive = this.cacheData.archive;
		if(id >= 0 && this.cacheData.index.get(id) == null && archive.ensureFileLoaded(id, -1439079481)) {
			StreamReader data = ModelLoader2.loadFirstById(archive, id);
			// The sprite is stored under the id itself, which is the key the getEntity methods
			// look up afterwards.
			this.cacheData.index.put(context.createSprite(data, true), id);
		}

	}

	/**
	 * Same steps as loadEntity, except that failures are wrapped through ExceptionWrapper.
	 */
	void loadEntityChecked(GraphicsContext context, int id, byte dummy) {
		try {
			ResourceCache2 archive = this.cacheData.archive;
			if(id >= 0 && this.cacheData.index.get(id) == null && archive.ensureFileLoaded(id, -1439079481)) {
				StreamReader data = ModelLoader2.loadFirstById(archive, id);
				this.cacheData.index.put(context.createSprite(data, true), id);
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.k(").append(')').toString());
		}
	}

	/**
	 * Multiplies each of the six id fields by its own constant and loads the result; ids that come
	 * out negative, or are already in the index, are skipped inside loadEntityChecked.
	 */
	void loadAllEntities(GraphicsContext context, byte dummy) {
		try {
			this.loadEntityChecked(context, -929670011 * this.modelId, (byte)-20);
			this.loadEntityChecked(context, -290919037 * this.animId, (byte)-85);
			this.loadEntityChecked(context, 1078862937 * this.hintId, (byte)48);
			this.loadEntityChecked(context, this.rangeX * -966624095, (byte)9);
			this.loadEntityChecked(context, this.mapId * 1489761387, (byte)-4);
			this.loadEntityChecked(context, 1244395001 * this.locId, (byte)55);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.d(").append(')').toString());
		}
	}

	/**
	 * Stores the same fields as readField for the same opcodes and wraps any failure with a tag.
	 */
	void readFieldDispatch(Buffer buffer, int opcode, byte dummy) {
		try {
			if(1 == opcode) {
				buffer.readUnsignedShort(1679353600);
			} else if(2 == opcode) {
				this.heightIndex = buffer.readUnsignedByte(275397242) * -519854685;
			} else if(opcode == 3) {
				this.kindIndex = buffer.readUnsignedByte(275397242) * 2000807575;
			} else if(opcode == 4) {
				this.dataIndex = 0;
			} else if(5 == opcode) {
				this.scaleBits = buffer.readUnsignedShort(-381425765) * -1253945027;
			} else if(6 == opcode) {
				buffer.readUnsignedByte(275397242);
			} else if(opcode == 7) {
				this.modelId = buffer.readNullableId((byte)-80) * 871054413;
			} else if(8 == opcode) {
				this.animId = buffer.readNullableId((byte)-98) * 425167147;
			} else if(9 == opcode) {
				this.hintId = buffer.readNullableId((byte)-52) * -1491672087;
			} else if(10 == opcode) {
				this.rangeX = buffer.readNullableId((byte)-86) * 1850369889;
			} else if(11 == opcode) {
				this.dataIndex = buffer.readUnsignedShort(-349603991) * -1173005777;
			} else if(12 == opcode) {
				this.mapId = buffer.readNullableId((byte)-104) * -799074237;
			} else if(opcode == 13) {
				this.locId = buffer.readNullableId((byte)-97) * -59458487;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.s(").append(')').toString());
		}
	}

	// Returns the cached entry, loading all referenced entries once on a miss.
	public WidgetComponent getEntity(GraphicsContext context, int id, byte dummy) {
		try {
			if(id < 0) {
				return null;
			} else {
				WidgetComponent entity = (WidgetComponent)this.cacheData.index.get(id);
				// A miss loads all six referenced ids, not just the requested one, so the second
				// lookup can still give null when id is not among them or its file is not loaded
				// yet.
				if(null == entity) {
					this.loadAllEntities(context, (byte)1);
					entity = (WidgetComponent)this.cacheData.index.get(id);
				}

				return entity;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.h(").append(')').toString());
		}
	}

	/**
	 * Same loop as readFields, but exceptions propagate unwrapped.
	 */
	void readAllFields(Buffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if(opcode == 0) {
				return;
			}

			this.readFieldDispatch(buffer, opcode, (byte)11);
		}
	}

	/**
	 * Another copy of the opcode table in readField, with different reader constants.
	 */
	void readFieldB(Buffer buffer, int opcode) {
		if(1 == opcode) {
			buffer.readUnsignedShort(2104260807);
		} else if(2 == opcode) {
			this.heightIndex = buffer.readUnsignedByte(275397242) * -519854685;
		} else if(opcode == 3) {
			this.kindIndex = buffer.readUnsignedByte(275397242) * 2000807575;
		} else if(opcode == 4) {
			this.dataIndex = 0;
		} else if(5 == opcode) {
			this.scaleBits = buffer.readUnsignedShort(1368011244) * -1253945027;
		} else if(6 == opcode) {
			buffer.readUnsignedByte(275397242);
		} else if(opcode == 7) {
			this.modelId = buffer.readNullableId((byte)-74) * 871054413;
		} else if(8 == opcode) {
			this.animId = buffer.readNullableId((byte)-126) * 425167147;
		} else if(9 == opcode) {
			this.hintId = buffer.readNullableId((byte)-22) * -1491672087;
		} else if(10 == opcode) {
			this.rangeX = buffer.readNullableId((byte)-46) * 1850369889;
		} else if(11 == opcode) {
			this.dataIndex = buffer.readUnsignedShort(1714942420) * -1173005777;
		} else if(12 == opcode) {
			this.mapId = buffer.readNullableId((byte)-109) * -799074237;
		} else if(opcode == 13) {
			this.locId = buffer.readNullableId((byte)-38) * -59458487;
		}

	}

	/**
	 * The defaults for modelId, animId, hintId, rangeX, mapId, locId and dataIndex are each -1
	 * times the constant their reader multiplies by, so they equal what decoding a value of -1
	 * would store; for example, modelId = -871054413 = -1 * 871054413.
	 */
	EntityCache() {
		try {
			this.heightIndex = 581041501;
			this.kindIndex = -895176599;
			this.dataIndex = 1173005777;
			this.stateBits = -1113187471;
			this.scaleBits = -1876805970;
			this.modelId = -871054413;
			this.animId = -425167147;
			this.hintId = 1491672087;
			this.rangeX = -1850369889;
			this.mapId = 799074237;
			this.locId = 59458487;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.<init>(").append(')').toString());
		}
	}

	/**
	 * Same lookup and miss handling as getEntity, without exception wrapping.
	 */
	public WidgetComponent getEntityA(GraphicsContext context, int id) {
		if(id < 0) {
			return null;
		} else {
			WidgetComponent entity = (WidgetComponent)this.cacheData.index.get(id);
			if(null == entity) {
				this.loadAllEntities(context, (byte)1);
				entity = (WidgetComponent)this.cacheData.index.get(id);
			}

			return entity;
		}
	}

	public WidgetComponent getEntityB(GraphicsContext context, int id) {
		if(id < 0) {
			return null;
		} else {
			WidgetComponent entity = (WidgetComponent)this.cacheData.index.get(id);
			if(null == entity) {
				this.loadAllEntities(context, (byte)1);
				entity = (WidgetComponent)this.cacheData.index.get(id);
			}

			return entity;
		}
	}

	/**
	 * Same loop as readAllFields; only the last argument passed to readFieldDispatch differs.
	 */
	void readFieldsB(Buffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if(opcode == 0) {
				return;
			}

			this.readFieldDispatch(buffer, opcode, (byte)10);
		}
	}

	/**
	 * Same six loads as loadAllEntities without the outer wrapping; each call is still wrapped
	 * inside loadEntityChecked.
	 */
	void loadAllEntitiesB(GraphicsContext context) {
		this.loadEntityChecked(context, -929670011 * this.modelId, (byte)8);
		this.loadEntityChecked(context, -290919037 * this.animId, (byte)-59);
		this.loadEntityChecked(context, 1078862937 * this.hintId, (byte)-28);
		this.loadEntityChecked(context, this.rangeX * -966624095, (byte)-55);
		this.loadEntityChecked(context, this.mapId * 1489761387, (byte)3);
		this.loadEntityChecked(context, 1244395001 * this.locId, (byte)7);
	}

	public static Globals[] getTypes(int dummy) {
		try {
			// A new six-element array is built on every call, so a caller that changes it does not
			// affect what other callers get.
			return new Globals[] {Globals.FIRST, Globals.SECOND, Globals.THIRD, Globals.FOURTH, Globals.FIFTH, Globals.SIXTH};
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.y(").append(')').toString());
		}
	}

	static final void execCallInt(ScriptStack stack, int dummy) {
		try {
			// Pops the top int as a component id; componentId >> 16 selects the group cache entry
			// passed along with the definition.
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			ActionCallback.handleComponent(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -911398383);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.ci(").append(')').toString());
		}
	}

	static final void execCallEd(ScriptStack stack, byte dummy) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Same pop and lookup as execCallInt, handed to decodeBooleanFlag instead.
			ClientLoop.decodeBooleanFlag(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -606995427);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.ed(").append(')').toString());
		}
	}

	static final void execSwitchBlock(ScriptStack stack, byte dummy) {
		try {
			// flagBool chooses the active frame: the secondary one when set, otherwise the
			// primary.
			StackFrame frame = stack.flagBool?stack.secondaryData:stack.primaryData;
			InterfaceUpdater.processFrame(frame.component, frame.spec, stack, 1572982167);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.kb(").append(')').toString());
		}
	}

	static final void pushArrayState(ScriptStack stack, byte dummy) {
		try {
			stack.recordRef = new ScriptState();
			// The popped id is stored multiplied, then multiplied by another constant before the
			// script table lookup.
			stack.recordRef.id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] * -2061751247;
			// script, writer and schema all get the same looked-up object.
			stack.recordRef.script = stack.recordRef.writer = stack.recordRef.schema = StackFrame.scriptTable.get(stack.recordRef.id * -1702908719, (byte)0);
			// locals gets one slot for each local that the looked-up script reports.
			stack.recordRef.locals = new int[stack.recordRef.script.getLocalCount(662107141)];
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.aff(").append(')').toString());
		}
	}

	// Picks the movement animation from the actor's sequence by stance, facing and turn direction.
	static void updateMovement(Actor actor, int stance, int angleIndex, int turnDirection, int dummy) {
		try {
			ObjectDefinition5 sequence = actor.getSequence(987292134);
			AnimatorImpl path = actor.movementHandler;
			// The gap between target yaw and the current turn value, masked with & 16383 into
			// 0..16383; zero means the two are equal.
			int yawDelta = 1946017611 * actor.targetYaw - actor.moveTurner.current * -777273159 & 16383;
			// In the walk stance, a zero gap with turnCounter at most 25 keeps the sequence's
			// picked option; otherwise a negative or positive turnDirection chooses tintHue or
			// tintSaturation, each only when it is not -1.
			if(stance == StanceTable.walk.id) {
				if(0 == yawDelta && -902713185 * actor.turnCounter <= 25) {
					// The move is queued again only when the handler is inactive or its current id
					// is not in the sequence, so a matching animation that is already running is
					// not restarted.
					if(!path.active || !sequence.containsIdChecked(path.getSoundId(-759298038), -1538932790)) {
						path.queueMove(sequence.pickOptionWithSeed(-466537061), false, true, -1013879853);
						path.active = path.isReady(-891318163);
					}
				} else if(turnDirection < 0 && -1 != sequence.tintHue * 751709677) {
					path.queueMove(sequence.tintHue * 751709677, false, true, -834196324);
					path.active = false;
				} else if(turnDirection > 0 && -1 != sequence.tintSaturation * -1170836253) {
					path.queueMove(sequence.tintSaturation * -1170836253, false, true, -317103647);
					path.active = false;
				} else if(!path.active || !sequence.containsIdChecked(path.getSoundId(-563691886), -1897258848)) {
					path.queueMove(sequence.pickOptionWithSeed(-466537061), false, true, -1567779892);
					path.active = actor.movementHandler.isReady(-891318163);
				}
			} else if(actor.sequence * -895642771 != -1 && (yawDelta >= 10240 || yawDelta <= 2048)) {
				// The angle falls into four bands: (2048, 6144], [10240, 14336), (6144, 10240) and
				// the rest. For example, angle 4000 in the run stance picks rotationY when that is
				// not -1, and otherwise falls through to offsetY.
				int angle = client.angleTable[angleIndex] - -777273159 * actor.moveTurner.current & 16383;
				if(stance == StanceTable.run.id && sequence.offsetY * -1745904055 != -1) {
					if(angle > 2048 && angle <= 6144 && 1429307739 * sequence.rotationY != -1) {
						path.queueMove(sequence.rotationY * 1429307739, false, true, 346720110);
					} else if(angle >= 10240 && angle < 14336 && -902584607 * sequence.rotationX != -1) {
						path.queueMove(sequence.rotationX * -902584607, false, true, -956597583);
					} else if(angle > 6144 && angle < 10240 && sequence.offsetZ * 693667487 != -1) {
						path.queueMove(sequence.offsetZ * 693667487, false, true, -1871260324);
					} else {
						path.queueMove(sequence.offsetY * -1745904055, false, true, -904453093);
					}
				} else if(StanceTable.turn.id == stance && sequence.widthScale * -2082103165 != -1) {
					if(angle > 2048 && angle <= 6144 && -1 != sequence.offsetX * -1941923055) {
						path.queueMove(-1941923055 * sequence.offsetX, false, true, -463244797);
					} else if(angle >= 10240 && angle < 14336 && sequence.depthScale * -577577533 != -1) {
						path.queueMove(-577577533 * sequence.depthScale, false, true, 533898310);
					} else if(angle > 6144 && angle < 10240 && -1 != 2229057 * sequence.heightScale) {
						path.queueMove(sequence.heightScale * 2229057, false, true, 469681639);
					} else {
						path.queueMove(sequence.widthScale * -2082103165, false, true, 267152657);
					}
				} else if(angle > 2048 && angle <= 6144 && -1 != sequence.contrast * 1140069563) {
					path.queueMove(sequence.contrast * 1140069563, false, true, 182765304);
				} else if(angle >= 10240 && angle < 14336 && -1 != sequence.brightness * 890688401) {
					path.queueMove(890688401 * sequence.brightness, false, true, -1779460982);
				} else if(angle > 6144 && angle < 10240 && sequence.tintLightness * -2092811503 != -1) {
					path.queueMove(sequence.tintLightness * -2092811503, false, true, 801495850);
				} else {
					path.queueMove(sequence.secondaryId * -931406191, false, true, -89062713);
				}

				// Clearing active makes a later walk update with a zero gap queue its option again
				// instead of keeping this move.
				path.active = false;
			} else if(0 == yawDelta && -902713185 * actor.turnCounter <= 25) {
				if(StanceTable.run.id == stance && -1 != -1745904055 * sequence.offsetY) {
					path.queueMove(sequence.offsetY * -1745904055, false, true, -1028449905);
				} else if(StanceTable.turn.id == stance && -1 != sequence.widthScale * -2082103165) {
					path.queueMove(sequence.widthScale * -2082103165, false, true, 676177403);
				} else {
					path.queueMove(sequence.secondaryId * -931406191, false, true, -1302890262);
				}

				path.active = false;
			} else {
				if(StanceTable.run.id == stance && sequence.offsetY * -1745904055 != -1) {
					if(turnDirection < 0 && 652467459 * sequence.diffuseLevel != -1) {
						path.queueMove(sequence.diffuseLevel * 652467459, false, true, -739490834);
					} else if(turnDirection > 0 && -1 != -177648537 * sequence.reflectance) {
						path.queueMove(sequence.reflectance * -177648537, false, true, -2006673060);
					} else {
						path.queueMove(sequence.offsetY * -1745904055, false, true, -964063525);
					}
				} else if(StanceTable.turn.id == stance && sequence.widthScale * -2082103165 != -1) {
					if(turnDirection < 0 && 464776097 * sequence.ambientLevel != -1) {
						path.queueMove(sequence.ambientLevel * 464776097, false, true, -1132063176);
					} else if(turnDirection > 0 && -1 != -587449245 * sequence.specularLevel) {
						path.queueMove(-587449245 * sequence.specularLevel, false, true, -533095799);
					} else {
						path.queueMove(sequence.widthScale * -2082103165, false, true, -274639949);
					}
				} else if(turnDirection < 0 && sequence.shadowLevel * -1418738925 != -1) {
					path.queueMove(sequence.shadowLevel * -1418738925, false, true, -592703885);
				} else if(turnDirection > 0 && -1 != sequence.lightLevel * 1707329331) {
					path.queueMove(sequence.lightLevel * 1707329331, false, true, -1419422381);
				} else {
					path.queueMove(sequence.secondaryId * -931406191, false, true, -1128253238);
				}

				path.active = false;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.ie(").append(')').toString());
		}
	}

	// Accepts only format version 2; an optional bitmask section precedes the slot table.
	public static boolean decode(byte[] data, byte dummy) {
		try {
			Buffer buffer = new Buffer(data);
			// Any version byte other than 2 returns false before anything more is read.
			if(buffer.readUnsignedByte(275397242) != 2) {
				return false;
			} else {
				// Only a flag byte of exactly 1 turns on the bitmask section; any other value
				// skips it, but the byte is read either way.
				boolean hasBitmasks = buffer.readUnsignedByte(275397242) == 1;
				if(hasBitmasks) {
					BitmaskTable.model(buffer, 780316077);
				}

				// The slot table is always read once the version matches, and true is returned
				// after it completes.
				ModelPart.readSlotTable(buffer, (byte)-42);
				return true;
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.s(").append(')').toString());
		}
	}

	static final void runRenderHook(ScriptStack stack, int dummy) {
		try {
			// Uses the component of the frame that flagBool selects, as execSwitchBlock does.
			CacheEntry4.runHook((stack.flagBool?stack.secondaryData:stack.primaryData).component, stack, -1433368842);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, (new StringBuilder()).append("rj.rh(").append(')').toString());
		}
	}
}
