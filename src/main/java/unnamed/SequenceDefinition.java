package unnamed;

/**
 * A graphic (spot animation) type, loaded and cached by an IndexedCache under cacheKey: its model,
 * scale, rotation, recolours and retextures, and the sequence that animates it. Opcode 10 marks a
 * graphic whose sequence plays on as it is (flagged, animated, chained and resetOnStart are that
 * one flag under the names its readers use).
 */
public class SequenceDefinition {
	
	static final int FLAGS_DEFAULT = 8224;//8224
	/** The sequence that animates it, -1 for none; read as animationId * 808300199. */
	public int animationId;
	public boolean animated;
	public boolean chained;
	public boolean resetOnStart;
	int modelId;
	int contrast;
	int scaleX;
	int scaleY;
	int orientation;
	int ambient;
	short[] recolourFrom;
	short[] recolourTo;
	short[] textureFrom;
	short[] textureTo;
	byte[] objectIndexes;
	byte[] faceIndexes;
	int flagOffset;
	byte modelType;
	boolean flagged;
	IndexedCache context;
	int cacheKey;

	final AnimSequence buildModel(GraphicsContext graphics, int flags, boolean customized, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, int rotation, int extraA, int extraB, int extraC, Animator animator,
			byte shade, short tag) {
		try {
			int flagBits = flags;
			boolean transformed = customized & 0 != modelType;
			if (animator != null)
				flagBits |= animator.getChannelFlags(-1465373598);
			if (151149597 * scaleY != 128)
				flagBits |= 2;
			if (128 != 728123623 * scaleX || 0 != this.orientation * 318063939 || 0 != rotation)
				flagBits |= 5;
			if (transformed)
				flagBits |= 7;
			AnimSequence cached;
			// the cache key combines the stored key with the graphics context id
			synchronized (context.modelCache) {
				cached = (AnimSequence) context.modelCache.take(cacheKey * 234621577 | -1329256953 * graphics.contextId << 29);
			}
			if (cached == null || graphics.missingFlags(cached.getFlags(), flagBits) != 0) {
				if (cached != null)
					flagBits = graphics.mergeFlags(flagBits, cached.getFlags());
				int cacheFlags = flagBits;
				if (recolourFrom != null) {
					cacheFlags |= 0x4000;
				}
				if (null != textureFrom) {
					cacheFlags |= 0x8000;
				}
				ModelBuilder builder = ModelBuilder.load(context.modelArchive, 38721023 * modelId, 0);
				if (builder == null)
					return null;
				if (builder.version < 13)
					builder.scale(2);
				cached = graphics.createModel(builder, cacheFlags, -662999065 * context.detailLevel, 64 + 1077121919 * ambient, contrast * -1128377101 + 850);
				if (null != recolourFrom) {
					for (int j = 0; j < recolourFrom.length; j++) {
						cached.recolor(recolourFrom[j], recolourTo[j]);
					}
				}
				if (null != textureFrom) {
					for (int j = 0; j < textureFrom.length; j++) {
						cached.retexture(textureFrom[j], textureTo[j]);
					}
				}
				cached.setFlags(flagBits);
				synchronized (context.modelCache) {
					context.modelCache.put(cached, cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
				}
			}
			AnimSequence instance = cached.copy(shade, flagBits, true);
			if (null != animator) {
				animator.render(instance, 0, -1261111015);
			}
			if (128 != 728123623 * scaleX || 151149597 * scaleY != 128)
				instance.scale(728123623 * scaleX, scaleY * 151149597, scaleX * 728123623);
			if (this.orientation * 318063939 != 0) {
				if (90 == this.orientation * 318063939) {
					rotation += 4096;
				}
				if (180 == 318063939 * this.orientation) {
					rotation += 8192;
				}
				if (270 == this.orientation * 318063939) {
					rotation += 12288;
				}
			}
			if (rotation != 0)
				instance.rotateY(rotation & 0x3fff);
			if (transformed) {
				if (null != tileA) {
					instance.placeOnTiles(modelType, 253842911 * flagOffset, tileA, tileB, offsetA, offsetB, offsetC);
				} else {
					if (0 != extraA)
						instance.rotateX(extraA);
					if (0 != extraB)
						instance.rotateZ(extraB);
					if (0 != extraC)
						instance.translate(0, extraC, 0);
				}
			}
			instance.setFlags(flags);
			return instance;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.o(" + ')');
		}
	}

	final AnimSequence buildModelAlt(GraphicsContext graphics, int flags, boolean custom, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, int rotation, int extraA, int extraB, int extraC, Animator animator, byte shade) {
		int flagBits = flags;
		boolean transformed = custom & 0 != this.modelType;
		if (animator != null) {
			flagBits |= animator.getChannelFlags(-1665816451);
		}

		if (this.scaleY * 151149597 != 128) {
			flagBits |= 2;
		}

		if (this.scaleX * 728123623 != 128 || this.orientation * 318063939 != 0 || rotation != 0) {
			flagBits |= 5;
		}

		if (transformed) {
			flagBits |= 7;
		}

		AnimSequence cached;
		synchronized (this.context.modelCache) {
			cached = (AnimSequence) this.context.modelCache.take(this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
		}

		if (cached == null || graphics.missingFlags(cached.getFlags(), flagBits) != 0) {
			if (cached != null) {
				flagBits = graphics.mergeFlags(flagBits, cached.getFlags());
			}

			int cacheFlags = flagBits;
			if (this.recolourFrom != null) {
				cacheFlags = flagBits | 16384;
			}

			if (null != this.textureFrom) {
				cacheFlags |= 32768;
			}

			ModelBuilder builder = ModelBuilder.load(this.context.modelArchive, this.modelId * 38721023, 0);
			if (builder == null) {
				return null;
			}

			if (builder.version < 13) {
				builder.scale(2);
			}

			cached = graphics.createModel(builder, cacheFlags, this.context.detailLevel * -662999065, 64 + this.ambient * 1077121919, 850 + this.contrast * -1128377101);
			if (null != this.recolourFrom) {
				for (int j = 0; j < this.recolourFrom.length; ++j) {
					cached.recolor(this.recolourFrom[j], this.recolourTo[j]);
				}
			}

			if (null != this.textureFrom) {
				for (int j = 0; j < this.textureFrom.length; ++j) {
					cached.retexture(this.textureFrom[j], this.textureTo[j]);
				}
			}

			cached.setFlags(flagBits);
			synchronized (this.context.modelCache) {
				this.context.modelCache.put(cached, this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
			}
		}

		AnimSequence instance = cached.copy(shade, flagBits, true);
		if (null != animator) {
			animator.render(instance, 0, -1261111015);
		}

		if (128 != 728123623 * this.scaleX || this.scaleY * 151149597 != 128) {
			instance.scale(this.scaleX * 728123623, 151149597 * this.scaleY, this.scaleX * 728123623);
		}

		if (this.orientation * 318063939 != 0) {
			if (90 == this.orientation * 318063939) {
				rotation += 4096;
			}

			if (180 == 318063939 * this.orientation) {
				rotation += 8192;
			}

			if (270 == this.orientation * 318063939) {
				rotation += 12288;
			}
		}

		if (rotation != 0) {
			instance.rotateY(rotation & 16383);
		}

		if (transformed) {
			if (null != tileA) {
				instance.placeOnTiles(this.modelType, this.flagOffset * 253842911, tileA, tileB, offsetA, offsetB, offsetC);
			} else {
				if (0 != extraA) {
					instance.rotateX(extraA);
				}

				if (0 != extraB) {
					instance.rotateZ(extraB);
				}

				if (0 != extraC) {
					instance.translate(0, extraC, 0);
				}
			}
		}

		instance.setFlags(flags);
		return instance;
	}

	final AnimSequence buildModelCopy(GraphicsContext graphics, int flags, boolean custom, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, int rotation, int extraA, int extraB, int extraC, Animator animator, byte shade) {
		int flagBits = flags;
		boolean transformed = custom & 0 != this.modelType;
		if (animator != null) {
			flagBits |= animator.getChannelFlags(1021673352);
		}

		if (this.scaleY * 151149597 != 128) {
			flagBits |= 2;
		}

		if (this.scaleX * 728123623 != 128 || this.orientation * 318063939 != 0 || rotation != 0) {
			flagBits |= 5;
		}

		if (transformed) {
			flagBits |= 7;
		}

		AnimSequence cached;
		synchronized (this.context.modelCache) {
			cached = (AnimSequence) this.context.modelCache.take(this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
		}

		if (cached == null || graphics.missingFlags(cached.getFlags(), flagBits) != 0) {
			if (cached != null) {
				flagBits = graphics.mergeFlags(flagBits, cached.getFlags());
			}

			int cacheFlags = flagBits;
			if (this.recolourFrom != null) {
				cacheFlags = flagBits | 16384;
			}

			if (null != this.textureFrom) {
				cacheFlags |= 32768;
			}

			ModelBuilder builder = ModelBuilder.load(this.context.modelArchive, this.modelId * 38721023, 0);
			if (builder == null) {
				return null;
			}

			if (builder.version < 13) {
				builder.scale(2);
			}

			cached = graphics.createModel(builder, cacheFlags, this.context.detailLevel * -662999065, 64 + this.ambient * 1077121919, 850 + this.contrast * -1128377101);
			if (null != this.recolourFrom) {
				for (int j = 0; j < this.recolourFrom.length; ++j) {
					cached.recolor(this.recolourFrom[j], this.recolourTo[j]);
				}
			}

			if (null != this.textureFrom) {
				for (int j = 0; j < this.textureFrom.length; ++j) {
					cached.retexture(this.textureFrom[j], this.textureTo[j]);
				}
			}

			cached.setFlags(flagBits);
			synchronized (this.context.modelCache) {
				this.context.modelCache.put(cached, this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
			}
		}

		AnimSequence instance = cached.copy(shade, flagBits, true);
		if (null != animator) {
			animator.render(instance, 0, -1261111015);
		}

		if (128 != this.scaleX * 728123623 || this.scaleY * 151149597 != 128) {
			instance.scale(728123623 * this.scaleX, 151149597 * this.scaleY, this.scaleX * 728123623);
		}

		if (this.orientation * 318063939 != 0) {
			if (90 == this.orientation * 318063939) {
				rotation += 4096;
			}

			if (180 == this.orientation * 318063939) {
				rotation += 8192;
			}

			if (270 == this.orientation * 318063939) {
				rotation += 12288;
			}
		}

		if (rotation != 0) {
			instance.rotateY(rotation & 16383);
		}

		if (transformed) {
			if (null != tileA) {
				instance.placeOnTiles(this.modelType, this.flagOffset * 253842911, tileA, tileB, offsetA, offsetB, offsetC);
			} else {
				if (0 != extraA) {
					instance.rotateX(extraA);
				}

				if (0 != extraB) {
					instance.rotateZ(extraB);
				}

				if (0 != extraC) {
					instance.translate(0, extraC, 0);
				}
			}
		}

		instance.setFlags(flags);
		return instance;
	}

	final AnimSequence buildModelDup(GraphicsContext graphics, int flags, boolean custom, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, int rotation, int extraA, int extraB, int extraC, Animator animator, byte shade) {
		int flagBits = flags;
		boolean transformed = custom & 0 != this.modelType;
		if (animator != null) {
			flagBits |= animator.getChannelFlags(-279909810);
		}

		if (this.scaleY * 151149597 != 128) {
			flagBits |= 2;
		}

		if (this.scaleX * 728123623 != 128 || this.orientation * 318063939 != 0 || rotation != 0) {
			flagBits |= 5;
		}

		if (transformed) {
			flagBits |= 7;
		}

		AnimSequence cached;
		synchronized (this.context.modelCache) {
			cached = (AnimSequence) this.context.modelCache.take(this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
		}

		if (cached == null || graphics.missingFlags(cached.getFlags(), flagBits) != 0) {
			if (cached != null) {
				flagBits = graphics.mergeFlags(flagBits, cached.getFlags());
			}

			int cacheFlags = flagBits;
			if (this.recolourFrom != null) {
				cacheFlags = flagBits | 16384;
			}

			if (null != this.textureFrom) {
				cacheFlags |= 32768;
			}

			ModelBuilder builder = ModelBuilder.load(this.context.modelArchive, this.modelId * 38721023, 0);
			if (builder == null) {
				return null;
			}

			if (builder.version < 13) {
				builder.scale(2);
			}

			cached = graphics.createModel(builder, cacheFlags, this.context.detailLevel * -662999065, 64 + this.ambient * 1077121919, 850 + this.contrast * -1128377101);
			if (null != this.recolourFrom) {
				for (int j = 0; j < this.recolourFrom.length; ++j) {
					cached.recolor(this.recolourFrom[j], this.recolourTo[j]);
				}
			}

			if (null != this.textureFrom) {
				for (int j = 0; j < this.textureFrom.length; ++j) {
					cached.retexture(this.textureFrom[j], this.textureTo[j]);
				}
			}

			cached.setFlags(flagBits);
			synchronized (this.context.modelCache) {
				this.context.modelCache.put(cached, this.cacheKey * 234621577 | graphics.contextId * -1329256953 << 29);
			}
		}

		AnimSequence instance = cached.copy(shade, flagBits, true);
		if (null != animator) {
			animator.render(instance, 0, -1261111015);
		}

		if (128 != this.scaleX * 728123623 || this.scaleY * 151149597 != 128) {
			instance.scale(728123623 * this.scaleX, 151149597 * this.scaleY, this.scaleX * 728123623);
		}

		if (this.orientation * 318063939 != 0) {
			if (90 == this.orientation * 318063939) {
				rotation += 4096;
			}

			if (180 == this.orientation * 318063939) {
				rotation += 8192;
			}

			if (270 == this.orientation * 318063939) {
				rotation += 12288;
			}
		}

		if (rotation != 0) {
			instance.rotateY(rotation & 16383);
		}

		if (transformed) {
			if (null != tileA) {
				instance.placeOnTiles(this.modelType, this.flagOffset * 253842911, tileA, tileB, offsetA, offsetB, offsetC);
			} else {
				if (0 != extraA) {
					instance.rotateX(extraA);
				}

				if (0 != extraB) {
					instance.rotateZ(extraB);
				}

				if (0 != extraC) {
					instance.translate(0, extraC, 0);
				}
			}
		}

		instance.setFlags(flags);
		return instance;
	}
	public final AnimSequence getModel(GraphicsContext graphics, int flags, int rotation, int x, int y, int z, Animator animator, byte alpha, int tag) {
		try {
			if (3 != modelType)
				return buildModel(graphics, flags, false, null, null, 0, 0, 0, rotation, 0, 0, 0, animator, alpha, (short) -13835);
			return buildModel(graphics, flags, true, null, null, 0, 0, 0, rotation, x, y, z, animator, alpha, (short) -20014);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.k(" + ')');
		}
	}

	/** getModelSimple under the name the projectiles use. */
	public final AnimSequence createModel(GraphicsContext graphics, int flags, Animator animator, byte alpha, int dummy) {
		return getModelSimple(graphics, flags, animator, alpha, dummy);
	}

	public final AnimSequence getModelSimple(GraphicsContext graphics, int flags, Animator animator, byte alpha, int dummy) {
		try {
			return this.buildModel(graphics, flags, false, null, null, 0, 0, 0, 0, 0, 0, 0, animator, alpha, (short) -8485);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.h(" + ')');
		}
	}

	public final AnimSequence build(GraphicsContext graphics, int flags, int rotation, Tile tileA, Tile tileB, int i1, int i2, int i3, Animator animator, byte shade, int tag) {
		try {
			return buildModel(graphics, flags, true, tileA, tileB, i1, i2, i3, rotation, 0, 0, 0, animator, shade, (short) -27492);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.d(" + ')');
		}
	}

	public final AnimSequence getModelAnimatedAlt(GraphicsContext graphics, int flags, int rotation, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, Animator animator, byte alpha) {
		return this.buildModel(graphics, flags, true, tileA, tileB, offsetA, offsetB, offsetC, rotation, 0, 0, 0, animator, alpha, (short) -14992);
	}

	public final AnimSequence getModelWithAnim(GraphicsContext graphics, int flags, int rotation, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, Animator animator, byte alpha) {
		return this.buildModel(graphics, flags, true, tileA, tileB, offsetA, offsetB, offsetC, rotation, 0, 0, 0, animator, alpha, (short) 913);
	}

	public final AnimSequence getModelPlaced(GraphicsContext graphics, int flags, int rotation, int x, int y, int z, Animator animator, byte alpha) {
		return 3 != this.modelType ? buildModel(graphics, flags, false, null, null, 0, 0, 0, rotation, 0, 0, 0, animator, alpha, (short) -22447) : this.buildModel(graphics, flags, true, null, null, 0, 0, 0, rotation, x, y, z, animator, alpha, (short) -16796);
	}

	public final AnimSequence getModelRotated(GraphicsContext graphics, int flags, int rotation, int x, int y, int z, Animator animator, byte alpha) {
		return 3 != this.modelType ? this.buildModel(graphics, flags, false, null, null, 0, 0, 0, rotation, 0, 0, 0, animator, alpha, (short) -26007) : this.buildModel(graphics, flags, true, null, null, 0, 0, 0, rotation, x, y, z, animator, alpha, (short) -25319);
	}

	public final AnimSequence getRecolouredModel(GraphicsContext graphics, int flags, int rotation, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, Animator animator, byte alpha) {
		return this.buildModel(graphics, flags, true, tileA, tileB, offsetA, offsetB, offsetC, rotation, 0, 0, 0, animator, alpha, (short) -16655);
	}

	public final AnimSequence getModelOriented(GraphicsContext graphics, int flags, int rotation, int x, int y, int z, Animator animator, byte alpha) {
		if (3 != modelType)
			return buildModel(graphics, flags, false, null, null, 0, 0, 0, rotation, 0, 0, 0, animator, alpha, (short) -31612);
		return buildModel(graphics, flags, true, null, null, 0, 0, 0, rotation, x, y, z, animator, alpha, (short) -18505);
	}

	public final AnimSequence getModelFlipped(GraphicsContext graphics, int flags, int rotation, int x, int y, int z, Animator animator, byte alpha) {
		if (3 != modelType)
			return buildModel(graphics, flags, false, null, null, 0, 0, 0, rotation, 0, 0, 0, animator, alpha, (short) -10338);
		return buildModel(graphics, flags, true, null, null, 0, 0, 0, rotation, x, y, z, animator, alpha, (short) -31990);
	}
	
	public final AnimSequence getTexturedModel(GraphicsContext graphics, int flags, int rotation, Tile tileA, Tile tileB, int offsetA, int offsetB, int offsetC, Animator animator, byte alpha) {
		return this.buildModel(graphics, flags, true, tileA, tileB, offsetA, offsetB, offsetC, rotation, 0, 0, 0, animator, alpha, (short) -6526);
	}

	void readOpcodes(Buffer buffer, int tag) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(275397242);
				if (0 == opcode)
					return;
				readOpcode(buffer, opcode, (short) -11606);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.y(" + ')');
		}
	}

	void readObjectData(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (0 == opcode)
				break;
			readOpcode(buffer, opcode, (short) -3384);
		}
	}
	
	void readModelBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (0 == opcode)
				break;
			readOpcode(buffer, opcode, (short) -15315);
		}
	}
	
	void readTextureBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (0 == opcode)
				break;
			readOpcode(buffer, opcode, (short) 21291);
		}
	}
	void readFlagsBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (0 == opcode)
				break;
			readOpcode(buffer, opcode, (short) 4648);
		}
	}
	SequenceDefinition() {
		try {
			animationId = 716105449;
			scaleX = -2061145216;
			scaleY = 396565120;
			orientation = 0;
			ambient = 0;
			contrast = 0;
			flagged = false;
			modelType = 0;
			flagOffset = 877091297;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.<init>(" + ')');
		}
	}
	public final boolean isModelLoadedAt(int ignored) {
		try {
			if (modelId * 38721023 == -1)
				return true;
			return context.modelArchive.isFileReady(modelId * 38721023, 0, (byte) 99);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.u(" + ')');
		}
	}

	public final boolean isModelLoaded() {
		if (modelId * 38721023 == -1)
			return true;
		return context.modelArchive.isFileReady(modelId * 38721023, 0, (byte) 76);
	}


	public final boolean isModelReady() {
		if (modelId * 38721023 == -1)
			return true;
		return context.modelArchive.isFileReady(modelId * 38721023, 0, (byte) 39);
	}

	public final boolean isModelAvailable() {
		if (modelId * 38721023 == -1)
			return true;
		return context.modelArchive.isFileReady(modelId * 38721023, 0, (byte) 102);
	}

	public final boolean isModelPresent() {
		if (modelId * 38721023 == -1)
			return true;
		return context.modelArchive.isFileReady(modelId * 38721023, 0, (byte) 84);
	}

	void readExtraBody(Buffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (0 == opcode)
				break;
			readOpcode(buffer, opcode, (short) -5193);
		}
	}

	public static final void setLoginState(int tag, int ignored) {
		try {
			for (int index = 0; index < 5; index++)
				client.shakeEnabled[index] = false;
			client.lastUpdate = -1994127307;
			client.statsCycle = 1721202003;
			SpriteDecoder.tileLevel = 0;
			ClientStateB.tileUnit = 0;
			CameraStateB.targetY = 2067634949;
			CameraState.threadPriority = 2121564999;
			CameraSettings.cameraType = tag * 1779795717;
			if (-1264898611 * CameraSettings.cameraType != 5)
			{
				SessionClock.lastTimestamp = 0L;
				LoginState.active = false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.hj(" + ')');
		}
	}

	void readOpcode(Buffer buffer, int opcode, short tag) {
		try {
			if (opcode == 1)
				modelId = buffer.readSmartId((byte) -100) * 1254959615;
			else if (2 == opcode)
				animationId = buffer.readSmartId((byte) -27) * -716105449;
			else if (opcode == 4)
				scaleX = buffer.readUnsignedShort(-102927726) * 1695173335;
			else if (opcode == 5)
				scaleY = buffer.readUnsignedShort(-101663599) * -1540405707;
			else if (opcode == 6)
				orientation = buffer.readUnsignedShort(1350872034) * 981233515;
			else if (opcode == 7)
				ambient = buffer.readUnsignedByte(275397242) * -17814401;
			else if (opcode == 8)
				contrast = buffer.readUnsignedByte(275397242) * -669064133;
			else if (opcode == 10)
				flagged = animated = chained = resetOnStart = true;
			else if (opcode == 9) {
				modelType = 3;
				flagOffset = -1948736544;
			} else if (opcode == 15) {
				modelType = 3;
				flagOffset = buffer.readUnsignedShort(-20930383) * -877091297;
			} else if (16 == opcode) {
				modelType = 3;
				flagOffset = buffer.readShort((short) 255) * -877091297;
			} else if (40 == opcode) {
				int count = buffer.readUnsignedByte(275397242);
				recolourFrom = new short[count];
				recolourTo = new short[count];
				for (int index = 0; index < count; index++) {
					recolourFrom[index] = (short) buffer.readUnsignedShort(-487432108);
					recolourTo[index] = (short) buffer.readUnsignedShort(1400800348);
				}
			} else if (opcode == 41) {
				int count = buffer.readUnsignedByte(275397242);
				textureFrom = new short[count];
				textureTo = new short[count];
				for (int index = 0; index < count; index++) {
					textureFrom[index] = (short) buffer.readUnsignedShort(854312594);
					textureTo[index] = (short) buffer.readUnsignedShort(108092966);
				}
			} else if (44 == opcode) {
				// each set bit of the mask gets the next index, unset bits get -1
				int mask = buffer.readUnsignedShort(994940774);
				int bitCount = 0;
				for (int bit = mask; bit > 0; bit >>= 1)
					bitCount++;
				objectIndexes = new byte[bitCount];
				byte index = 0;
				for (int bit = 0; bit < bitCount; bit++) {
					if ((mask & 1 << bit) > 0) {
						objectIndexes[bit] = index;
						index++;
					} else
						objectIndexes[bit] = (byte) -1;
				}
			} else if (opcode == 45) {
				int mask = buffer.readUnsignedShort(-463963985);
				int bitCount = 0;
				for (int bit = mask; bit > 0; bit >>= 1)
					bitCount++;
				faceIndexes = new byte[bitCount];
				byte index = 0;
				for (int bit = 0; bit < bitCount; bit++) {
					if ((mask & 1 << bit) > 0) {
						faceIndexes[bit] = index;
						index++;
					} else
						faceIndexes[bit] = (byte) -1;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "wg.s(" + ')');
		}
	}

	void decodeOpcode(Buffer buffer, int opcode) {
		if (opcode == 1)
			modelId = buffer.readSmartId((byte) -55) * 1254959615;
		else if (2 == opcode)
			animationId = buffer.readSmartId((byte) -107) * -716105449;
		else if (opcode == 4)
			scaleX = buffer.readUnsignedShort(1393071556) * 1695173335;
		else if (opcode == 5)
			scaleY = buffer.readUnsignedShort(629525298) * -1540405707;
		else if (opcode == 6)
			orientation = buffer.readUnsignedShort(-106890855) * 981233515;
		else if (opcode == 7)
			ambient = buffer.readUnsignedByte(275397242) * -17814401;
		else if (opcode == 8)
			contrast = buffer.readUnsignedByte(275397242) * -669064133;
		else if (opcode == 10)
			flagged = animated = chained = resetOnStart = true;
		else if (opcode == 9) {
			modelType = 3;
			flagOffset = -1948736544;
		} else if (opcode == 15) {
			modelType = 3;
			flagOffset = buffer.readUnsignedShort(-3341466) * -877091297;
		} else if (16 == opcode) {
			modelType = 3;
			flagOffset = buffer.readShort((short) 255) * -877091297;
		} else if (40 == opcode) {
			int count = buffer.readUnsignedByte(275397242);
			recolourFrom = new short[count];
			recolourTo = new short[count];
			for (int index = 0; index < count; index++) {
				recolourFrom[index] = (short) buffer.readUnsignedShort(1048590215);
				recolourTo[index] = (short) buffer.readUnsignedShort(1696527880);
			}
		} else if (opcode == 41) {
			int count = buffer.readUnsignedByte(275397242);
			textureFrom = new short[count];
			textureTo = new short[count];
			for (int index = 0; index < count; index++) {
				textureFrom[index] = (short) buffer.readUnsignedShort(987006001);
				textureTo[index] = (short) buffer.readUnsignedShort(1799698710);
			}
		} else if (44 == opcode) {
			int mask = buffer.readUnsignedShort(267887735);
			int bitCount = 0;
			for (int bit = mask; bit > 0; bit >>= 1)
				bitCount++;
			objectIndexes = new byte[bitCount];
			byte index = 0;
			for (int bit = 0; bit < bitCount; bit++) {
				if ((mask & 1 << bit) > 0) {
					objectIndexes[bit] = index;
					index++;
				} else
					objectIndexes[bit] = (byte) -1;
			}
		} else if (opcode == 45) {
			int mask = buffer.readUnsignedShort(1530825662);
			int bitCount = 0;
			for (int bit = mask; bit > 0; bit >>= 1)
				bitCount++;
			faceIndexes = new byte[bitCount];
			byte index = 0;
			for (int bit = 0; bit < bitCount; bit++) {
				if ((mask & 1 << bit) > 0) {
					faceIndexes[bit] = index;
					index++;
				} else
					faceIndexes[bit] = (byte) -1;
			}
		}
	}

    public static String sanitizeName(CharSequence name, NameRules nameRules, int tag) {
        try {
            if (name == null) {
                return null;
            } else {
                int start = 0;

                int end;
                char mapped;
                for(end = name.length(); start < end && MovementUtils.isSeparatorChar(name.charAt(start), 1112665081); ++start) {
                    ;
                }

                while(end > start && MovementUtils.isSeparatorChar(name.charAt(end - 1), 711588381)) {
                    --end;
                }

                int length = end - start;
                if (length >= 1 && length <= StringUtil2.getMaxLength(nameRules, 185720488)) {
                    StringBuilder builder = new StringBuilder(length);

                    for(int index = start; index < end; ++index) {
                        char current = name.charAt(index);
                        if (CharValidator.isValid(current, 2024989218)) {
                            mapped = CharMapper.normalize(current, 805566271);
                            if ('\u0000' != mapped) {
                                builder.append(mapped);
                            }
                        }
                    }

                    if (builder.length() == 0) {
                        return null;
                    } else {
                        return builder.toString();
                    }
                } else {
                    return null;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wg.k(" + ')');
        }
    }
}
