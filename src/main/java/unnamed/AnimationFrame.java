/*
 * Holds one frame's render settings: tint, three scales, a translation, brightness, mode,
 * material, three weights, a model, opacity, three offsets, intensity and up to three weighted
 * bone slots. A frame is filled in one of four ways: from a buffer (readFull for the flagged
 * fields, then one of the model readers), from an UpdatePacket where only non-sentinel values
 * overwrite, from fixed defaults, or by blending two other frames with a factor t. Tint and the
 * three scales are only taken from input when the skill-table level is 1 and the graphics context
 * reports lighting support; otherwise they fall back to defaults. The class also carries static
 * helpers that pop and push script-stack values, rebuild the graphics context in loadWorld,
 * convert byte containers, and write a sequence of archive checksums.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AnimationFrame {

	/**
	 * offsetX, offsetY and offsetZ, with opacity and intensity, are never read from a buffer in
	 * this class. They start at 0, 1, 0 and 1 in both constructors and in the reset methods. Only
	 * the copy methods, the blend methods and direct assignment change them.
	 */
	float offsetX;
	float scaleX;

	/**
	 * The frame's model. The buffer and packet readers replace it through IntParser.loadModel, the
	 * reset methods set it to Constants2.defaultModel, and the blend methods may leave it as it
	 * was when both inputs share the same model.
	 */
	Model model;

	float scaleZ;
	int tint;
	int brightness;
	float scaleY;
	LocDefinition material;
	float weightA;
	float weightB;
	float weightC;
	/**
	 * mode, like tint and brightness, is stored as the read value times a constant. Every reader
	 * applies the constant on the way in, and every reader of the field applies the matching
	 * constant used in interpolate and isSameAs before comparing or blending.
	 */
	int mode;
	float opacity;

	/**
	 * The copy methods write into this existing Bounds with set(), so the source's object is not
	 * shared. readFull and the reset methods replace it with a new Bounds.of instance instead.
	 */
	Bounds translation;
	float offsetY;
	float offsetZ;
	float intensity;
	/**
	 * Three parallel bone slots. An index of -1 marks an empty slot, and its weight is kept at 0
	 * by the reset and blend paths. Both arrays are created once in the constructors and then only
	 * written element by element.
	 */
	int[] boneIndices;
	float[] boneWeights;
	/** The sky box (readModel): its model's cache id, the colour packed from its three sizes, and its last value as flags; -1 id for none. */
	int skyboxId = -1;
	int skyboxColor;
	int skyboxFlags;

	/**
	 * Reads five values in order: an unsigned short id, three signed shorts and a final unsigned
	 * short. It loads the model from them and records them as the sky box fields. The last value
	 * is also published to the static TerrainData2.lastZoneId, so it is shared with every other
	 * reader that does the same.
	 */
	public void readModel(Buffer buf, IntParser parser) {
		int cacheId = buf.readUnsignedShort(2062514145);
		int modelA = buf.readShort((byte) -28);
		int modelB = buf.readShort((byte) -13);
		int modelC = buf.readShort((byte) -104);
		int modelD = buf.readUnsignedShort(1350494254);
		TerrainData2.lastZoneId = modelD * 282009611;
		model = parser.loadModel(cacheId, modelA, modelB, modelC, -1171809835);
		skyboxId = cacheId;
		// Packs the low byte of each of the three shorts into one RGB int. For example, modelA
		// 0x12, modelB 0x34 and modelC 0x56 give 0x123456. A negative short such as -1 contributes
		// 0xFF in its byte because of the mask.
		skyboxColor = modelA << 16 & 0xff0000 | modelB << 8 & 0xff00 | modelC & 0xff;
		skyboxFlags = modelD;
	}

	/**
	 * Builds a frame straight from a buffer. Only the fields readFull writes are decoded. model
	 * stays null and weightA, weightB and weightC stay 0, unless a model or weight reader is
	 * called afterwards.
	 */
	public AnimationFrame(Buffer buf, IntParser materialParser) {
		try {
			// These fields are set here because readFull never writes them.
			opacity = 1.0F;
			offsetX = 0.0F;
			offsetY = 1.0F;
			offsetZ = 0.0F;
			intensity = 1.0F;
			boneIndices = new int[] { -1, -1, -1 };
			boneWeights = new float[] { 0.0F, 0.0F, 0.0F };
			// Must run after the bone arrays exist. readFull itself does not touch the bones, but
			// later callers such as readBone and copyFrom index into these arrays.
			readFull(buf, materialParser, (byte) 12);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.<init>(" + ')');
		}
	}

	/**
	 * Restores every blendable field to its default, as clearState and resetAll do. Field order
	 * does not matter here. The sky box fields and the animationId/start/length fields are left
	 * unchanged.
	 */
	void resetDefaults(byte b) {
		try {
			tint = -437328995;
			// A fresh Bounds is assigned rather than set() on the old one, so a translation
			// obtained from this frame earlier keeps its values.
			translation = Bounds.of(-50.0F, -60.0F, -50.0F);
			scaleX = 1.1523438F;
			scaleY = 0.69921875F;
			scaleZ = 1.2F;
			brightness = -2055140568;
			mode = 0;
			material = DefaultMaterial.instance;
			weightA = 1.0F;
			weightB = 0.25F;
			weightC = 1.0F;
			model = Constants2.defaultModel;
			opacity = 1.0F;
			offsetX = 0.0F;
			offsetY = 1.0F;
			offsetZ = 0.0F;
			intensity = 1.0F;
			// The local aliases all point at the same arrays. The net effect is that all three
			// slots become -1 with weight 0, the empty-bone state the blend methods test for.
			int[] boneIndices = this.boneIndices;
			int[] boneIndices2 = this.boneIndices;
			this.boneIndices[2] = -1;
			boneIndices2[1] = -1;
			boneIndices[0] = -1;
			float[] boneWeights = this.boneWeights;
			float[] boneWeights2 = this.boneWeights;
			this.boneWeights[2] = 0.0F;
			boneWeights2[1] = 0.0F;
			boneWeights[0] = 0.0F;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.y(" + ')');
		}
	}

	/**
	 * Makes this frame an exact copy of frame, including the sky box fields that copyValues and
	 * copyPlain skip. translation must already be non-null here because it is filled through
	 * set(). Bone values are copied element by element, so the two frames never share arrays.
	 */
	void copyFrom(AnimationFrame frame, byte b) {
		try {
			tint = frame.tint * 1;
			scaleX = frame.scaleX;
			scaleY = frame.scaleY;
			scaleZ = frame.scaleZ;
			// Copies into the existing Bounds instead of sharing frame.translation, so later edits
			// to either frame stay separate.
			translation.set(frame.translation);
			brightness = frame.brightness * 1;
			mode = frame.mode * 1;
			material = frame.material;
			weightA = frame.weightA;
			weightB = frame.weightB;
			weightC = frame.weightC;
			model = frame.model;
			opacity = frame.opacity;
			offsetX = frame.offsetX;
			offsetY = frame.offsetY;
			offsetZ = frame.offsetZ;
			intensity = frame.intensity;
			// These three fields are copied only by this method, not by copyValues or copyPlain.
			skyboxId = frame.skyboxId;
			skyboxColor = frame.skyboxColor;
			skyboxFlags = frame.skyboxFlags;
			boneIndices[0] = frame.boneIndices[0];
			boneIndices[1] = frame.boneIndices[1];
			boneIndices[2] = frame.boneIndices[2];
			boneWeights[0] = frame.boneWeights[0];
			boneWeights[1] = frame.boneWeights[1];
			boneWeights[2] = frame.boneWeights[2];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.s(" + ')');
		}
	}

	/**
	 * Reads three floats from the buffer into weightA, weightB and weightC, in that order. opcode
	 * is unused. readWeightsOnly and readScaling do the same read without the exception wrapping.
	 */
	public void readWeights(Buffer buf, int opcode) {
		try {
			weightA = buf.readFloat((byte) -1);
			weightB = buf.readFloat((byte) -1);
			weightC = buf.readFloat((byte) -1);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.d(" + ')');
		}
	}

	/**
	 * Sets this frame to the blend of a and b at factor t: t = 0 gives a's values, t = 1 gives
	 * b's. Numeric fields are interpolated linearly. Tint and brightness go through
	 * MathUtil.blendColours with t scaled to 0..255, so t = 0.5 passes 127.5. interpolatePlain,
	 * blend and blendAll repeat the same steps without the exception wrapping.
	 */
	void interpolate(GraphicsContext gfx, AnimationFrame a, AnimationFrame b, float t, byte b2) {
		try {
			// tint is multiplied by the read-side constant before blending and by the store-side
			// constant after, so the colour blend works on the same value the other methods
			// compare.
			tint = MathUtil.blendColours(a.tint * 1009927499, b.tint * 1009927499, t * 255.0F, (byte) 0) * 2098273379;
			scaleY = a.scaleY + (b.scaleY - a.scaleY) * t;
			scaleZ = a.scaleZ + (b.scaleZ - a.scaleZ) * t;
			scaleX = a.scaleX + (b.scaleX - a.scaleX) * t;
			weightC = a.weightC + (b.weightC - a.weightC) * t;
			weightA = a.weightA + (b.weightA - a.weightA) * t;
			weightB = a.weightB + (b.weightB - a.weightB) * t;
			brightness = MathUtil.blendColours(-1281586959 * a.brightness, -1281586959 * b.brightness, t * 255.0F, (byte) 0) * 1384736785;
			// Mode is blended as a float and truncated by the int cast. For example, modes 2 and 5
			// at t = 0.5 give 3.5, which becomes 3 before the store constant is applied.
			mode = (int) (-1969930127 * a.mode + (-1969930127 * b.mode - -1969930127 * a.mode) * t) * -1809940335;
			// When both frames share a material, this field is not assigned and keeps whatever
			// this frame already held. When they differ, GraphicsContext.blendMaterials gets the
			// current material as its last argument.
			if (a.material != b.material) {
				material = gfx.blendMaterials(a.material, b.material, t, material);
			}
			// The model is only reassigned when the two differ. In that case one side's model is
			// kept and given a fade. For t = 0.25 the fade amount passed is (int)63.75 = 63.
			if (a.model != b.model) {
				// If a has no model, b's model is used with 0 as setFade's second argument.
				// Otherwise a's model is kept with 255 as the second argument, even when b has a
				// different non-null model.
				if (a.model == null) {
					model = b.model;
					if (null != model) {
						model.setFade((int) (255.0F * t), 0, -1978852376);
					}
				} else {
					model = a.model;
					if (null != model) {
						model.setFade((int) (255.0F * t), 255, -1913484057);
					}
				}
			}

			opacity = a.opacity + (b.opacity - a.opacity) * t;
			offsetX = a.offsetX + t * (b.offsetX - a.offsetX);
			offsetY = a.offsetY + t * (b.offsetY - a.offsetY);
			offsetZ = a.offsetZ + t * (b.offsetZ - a.offsetZ);
			intensity = a.intensity + (b.intensity - a.intensity) * t;
			// The summed bone weights of each frame are interpolated to decide the branch. If the
			// blended total is exactly 0, for example when both frames have only zero weights, all
			// slots are cleared.
			float sumA = a.boneWeights[2] + (a.boneWeights[1] + a.boneWeights[0]);
			float sumB = b.boneWeights[1] + b.boneWeights[0] + b.boneWeights[2];
			float totalWeight = sumA + t * (sumB - sumA);
			if (totalWeight == 0.0F) {
				int[] boneIndices = this.boneIndices;
				int[] boneIndices2 = this.boneIndices;
				this.boneIndices[2] = -1;
				boneIndices2[1] = -1;
				boneIndices[0] = -1;
				float[] boneWeights = this.boneWeights;
				float[] boneWeights2 = this.boneWeights;
				this.boneWeights[2] = 0.0F;
				boneWeights2[1] = 0.0F;
				boneWeights[0] = 0.0F;
			} else if (a.boneIndices[0] == -1
					&& -1 == a.boneIndices[1]
					&& a.boneIndices[2] == -1) {
				// Only b has bones: b's slots are taken with their weights scaled by t. For
				// example, t = 0.25 turns a b weight of 0.8 into 0.2, and any -1 slot gets weight
				// 0.
				for (int i = 0; i < 3; ++i) {
					boneIndices[i] = b.boneIndices[i];
					if (-1 == boneIndices[i]) {
						boneWeights[i] = 0.0F;
					} else {
						boneWeights[i] = t * b.boneWeights[i];
					}
				}
			} else if (-1 == b.boneIndices[0]
					&& b.boneIndices[1] == -1
					&& -1 == b.boneIndices[2]) {
				// Only a has bones: a's slots are kept with their weights scaled by 1 - t, so they
				// fade out as t approaches 1.
				for (int i = 0; i < 3; ++i) {
					boneIndices[i] = a.boneIndices[i];
					if (-1 == boneIndices[i]) {
						boneWeights[i] = 0.0F;
					} else {
						boneWeights[i] = (1.0F - t) * a.boneWeights[i];
					}
				}
			} else {
				// merge both bone sets; if more than three remain, keep the three heaviest
				// and rescale them to the combined weight
				float oneMinusT = 1.0F - t;
				// The merge uses up to six slots: up to three from a, each weighted by 1 - t,
				// followed by any of b's bones that a lacks.
				int idx = 0;
				// Six entries are enough because each frame contributes at most three bones.
				int[] trackedIndices = { -1, -1, -1, -1, -1, -1 };
				float[] trackedWeights = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
				for (int i = 0; i < 3; ++i) {
					if (a.boneIndices[i] > -1) {
						trackedIndices[idx] = a.boneIndices[i];
						trackedWeights[idx++] = a.boneWeights[i] * oneMinusT;
					}
				}
				// baseSlot marks where a's entries end. Bones from b are matched only against
				// slots below it, so b's own entries are never merged with each other.
				int baseSlot = idx;
				for (int i = 0; i < 3; ++i) {
					if (b.boneIndices[i] > -1) {
						float contribution = b.boneWeights[i] * t;
						// On a match, b's weight is added to a's entry. If the last of a's entries
						// is reached without a match, b's bone is appended at idx. Example at t =
						// 0.5: a = {3: 0.6, 5: 0.4} gives [3: 0.3, 5: 0.2]. Then b's bone 5 with
						// weight 1.0 adds 0.5 to give 5: 0.7, and b's bone 7 with weight 0.4 is
						// appended as 7: 0.2.
						for (int j = 0; j < baseSlot; ++j) {
							if (trackedIndices[j] == b.boneIndices[i]) {
								trackedWeights[j] += contribution;
								break;
							}
							if (baseSlot - 1 == j) {
								trackedIndices[idx] = b.boneIndices[i];
								trackedWeights[idx++] = contribution;
							}
						}
					}
				}
				// With more than three tracked bones, the first three after sorting slots 0..idx-1
				// are kept and rescaled so their sum equals the full sum. For example, a total of
				// 1.0 with kept weights 0.3, 0.25 and 0.2 gives a scale of 1.0 / 0.75 ≈ 1.333.
				if (idx > 3) {
					float totalBefore = 0.0F;
					float top3 = 0.0F;
					for (int i = 0; i < idx; ++i) {
						totalBefore += trackedWeights[i];
					}
					// Weights and indices are passed together, so each index moves with its
					// weight.
					ArraySorter.sort(trackedWeights, trackedIndices, 0,
							idx - 1, 1096546752);
					for (int i = 0; i < 3; ++i) {
						top3 += trackedWeights[i];
					}
					float scale = totalBefore / top3;
					for (int i = 0; i < 3; ++i) {
						trackedWeights[i] *= scale;
					}
				}
				// Slots beyond the merged count still hold their initial -1 and 0, so a frame with
				// fewer than three merged bones ends with empty trailing slots.
				for (int i = 0; i < 3; ++i) {
					boneIndices[i] = trackedIndices[i];
					boneWeights[i] = trackedWeights[i];
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.h(" + ')');
		}
	}

	/**
	 * Overlays an UpdatePacket onto this frame. Each field is replaced only when the packet's
	 * getter returns something other than its "unset" value: -1 for ints, -1.0F for floats, null
	 * for the translation. Fields the packet leaves unset keep their current values.
	 * applyUpdateFlagged, applyUpdateAlt and applyUpdateAlt2 follow the same steps.
	 */
	void applyUpdate(IntParser materialParser, UpdatePacket packet) {
		// Tint and the scales are accepted only under the same skill-level and lighting check that
		// readFull uses. Otherwise the packet's values for them are ignored and the current values
		// stay.
		if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
				&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
			// Packet values are plain, so the store constant is applied here, as the buffer
			// readers do.
			if (packet.getTint(-622522239) != -1) {
				tint = packet.getTint(-622522239) * 2098273379;
			}
			if (packet.getScaleX(2130827111) != -1.0F) {
				scaleX = packet.getScaleX(2129465294);
			}
			if (packet.getScaleY(-1787850186) != -1.0F) {
				scaleY = packet.getScaleY(2043575003);
			}
			if (packet.getScaleZ(1019703731) != -1.0F) {
				scaleZ = packet.getScaleZ(1978909621);
			}
		}
		// Copied with set() into the existing Bounds, so the packet's object is not kept.
		if (packet.getTranslation(1014170898) != null) {
			translation.set(packet.getTranslation(275155613));
		}
		if (packet.getBrightness(-1871505496) != -1) {
			brightness = packet.getBrightness(-1702438591) * 1384736785;
		}
		if (packet.getMode(-2118998016) != -1) {
			mode = packet.getMode(-2118998016) * -1809940335;
		}
		if (packet.getWeightB(1856391422) != -1.0F) {
			weightB = packet.getWeightB(453211394);
		}
		if (packet.getWeightC((short) -5004) != -1.0F) {
			weightC = packet.getWeightC((short) 15054);
		}
		if (packet.getWeightA(1337533902) != -1.0F) {
			weightA = packet.getWeightA(-1937214249);
		}
		if (packet.getMaterialId(1928413363) != -1) {
			material = materialParser.getMaterial(packet.getMaterialId(1762948755), (byte) -53);
		}
		// A model change needs all five model values. The fifth also overwrites the static
		// TerrainData2.lastZoneId before the model is loaded.
		if (packet.getModelCacheId(-1338500232) != -1) {
			int cacheId = packet.getModelCacheId(-584379336);
			int modelA = packet.getModelA(502421235);
			int modelB = packet.getModelB((byte) 79);
			int modelC = packet.getModelC(1083707071);
			int modelD = packet.getModelD((byte) 1);
			TerrainData2.lastZoneId = modelD * 282009611;
			model = materialParser.loadModel(cacheId, modelA, modelB, modelC,
					-389560002);
		}
		// Each bone slot is replaced only when its packet index is not -1, and its weight is taken
		// with it. A slot the packet leaves at -1 keeps its old bone; the packet cannot clear it.
		if (packet.getBoneIndex(0, 960898136) != -1) {
			boneIndices[0] = packet.getBoneIndex(0, -562560847);
			boneWeights[0] = packet.getBoneWeight(0, -621542867);
		}
		if (packet.getBoneIndex(1, 1766370305) != -1) {
			boneIndices[1] = packet.getBoneIndex(1, -691673318);
			boneWeights[1] = packet.getBoneWeight(1, 380891145);
		}
		if (packet.getBoneIndex(2, 1165003435) != -1) {
			boneIndices[2] = packet.getBoneIndex(2, 1295197380);
			boneWeights[2] = packet.getBoneWeight(2, 321784451);
		}
	}

	/**
	 * Reads bone slot 0 from the buffer through readBone. opcode is unused.
	 */
	public void readFirstBone(Buffer buf, int opcode) {
		try {
			readBone(buf, 0, -1195649102);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.o(" + ')');
		}
	}

	/**
	 * Reads an unsigned short bone index, then a float weight, into the given slot. The index is
	 * therefore never -1 when it comes from a buffer. A slot outside 0..2 throws
	 * ArrayIndexOutOfBoundsException, which gets wrapped.
	 */
	void readBone(Buffer buf, int slot, int opcode) {
		try {
			boneIndices[slot] = buf.readUnsignedShort(1917147306);
			boneWeights[slot] = buf.readFloat((byte) -1);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.u(" + ')');
		}
	}

	/**
	 * Reads the same five-value model record as readModel and loads the model. It does not record
	 * the sky box fields. The final value still overwrites TerrainData2.lastZoneId.
	 */
	public void readState(Buffer buf, IntParser materialParser, byte b) {
		try {
			int cacheId = buf.readUnsignedShort(823418370);
			int modelA = buf.readShort((byte) -71);
			int modelB = buf.readShort((byte) -98);
			int modelC = buf.readShort((byte) -22);
			int modelD = buf.readUnsignedShort(-453439364);
			TerrainData2.lastZoneId = modelD * 282009611;
			model = materialParser.loadModel(cacheId, modelA, modelB, modelC,
					-1554444592);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.n(" + ')');
		}
	}

	/**
	 * Copies every blendable field from source, the same set copyFrom copies minus the three sky
	 * box fields. translation must be non-null because it is written with set().
	 */
	void copyValues(AnimationFrame source) {
		tint = source.tint * 1;
		scaleX = source.scaleX;
		scaleY = source.scaleY;
		scaleZ = source.scaleZ;
		translation.set(source.translation);
		brightness = source.brightness * 1;
		mode = source.mode * 1;
		material = source.material;
		weightA = source.weightA;
		weightB = source.weightB;
		weightC = source.weightC;
		model = source.model;
		opacity = source.opacity;
		offsetX = source.offsetX;
		offsetY = source.offsetY;
		offsetZ = source.offsetZ;
		intensity = source.intensity;
		boneIndices[0] = source.boneIndices[0];
		boneIndices[1] = source.boneIndices[1];
		boneIndices[2] = source.boneIndices[2];
		boneWeights[0] = source.boneWeights[0];
		boneWeights[1] = source.boneWeights[1];
		boneWeights[2] = source.boneWeights[2];
	}

	/**
	 * Same overlay as applyUpdate, with any RuntimeException wrapped. opcode is unused.
	 */
	void applyUpdateFlagged(IntParser materialParser, UpdatePacket packet, int opcode) {
		try {
			if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
					&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
				if (packet.getTint(-622522239) != -1) {
					tint = packet.getTint(-622522239) * 2098273379;
				}
				if (packet.getScaleX(2132471667) != -1.0F) {
					scaleX = packet.getScaleX(2112610855);
				}
				if (packet.getScaleY(-1290463433) != -1.0F) {
					scaleY = packet.getScaleY(-1150681544);
				}
				if (packet.getScaleZ(606144315) != -1.0F) {
					scaleZ = packet.getScaleZ(788796586);
				}
			}
			if (packet.getTranslation(2029515343) != null) {
				translation.set(packet.getTranslation(1155160485));
			}
			if (packet.getBrightness(-1819845877) != -1) {
				brightness = packet.getBrightness(-1559402785) * 1384736785;
			}
			if (packet.getMode(-2118998016) != -1) {
				mode = packet.getMode(-2118998016) * -1809940335;
			}
			if (packet.getWeightB(498635928) != -1.0F) {
				weightB = packet.getWeightB(1522746025);
			}
			if (packet.getWeightC((short) 1443) != -1.0F) {
				weightC = packet.getWeightC((short) 16077);
			}
			if (packet.getWeightA(-761294328) != -1.0F) {
				weightA = packet.getWeightA(-1928670695);
			}
			if (packet.getMaterialId(1110584101) != -1) {
				material = materialParser.getMaterial(packet.getMaterialId(1438885381), (byte) -95);
			}
			if (packet.getModelCacheId(738912268) != -1) {
				int cacheId = packet.getModelCacheId(-2071351822);
				int modelA = packet.getModelA(967702271);
				int modelB = packet.getModelB((byte) 35);
				int modelC = packet.getModelC(1083707071);
				int modelD = packet.getModelD((byte) 1);
				TerrainData2.lastZoneId = modelD * 282009611;
				model = materialParser.loadModel(cacheId, modelA, modelB, modelC,
						-1252494520);
			}
			if (packet.getBoneIndex(0, -1928403431) != -1) {
				boneIndices[0] = packet.getBoneIndex(0, 832130828);
				boneWeights[0] = packet.getBoneWeight(0, -325930192);
			}
			if (packet.getBoneIndex(1, 1681771098) != -1) {
				boneIndices[1] = packet.getBoneIndex(1, -102486689);
				boneWeights[1] = packet.getBoneWeight(1, -1206145840);
			}
			if (packet.getBoneIndex(2, -188745808) != -1) {
				boneIndices[2] = packet.getBoneIndex(2, -1809916229);
				boneWeights[2] = packet.getBoneWeight(2, -1032521469);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.w(" + ')');
		}
	}

	/**
	 * Returns brightness multiplied by the same constant that interpolate and isSameAs apply
	 * before using the field. getBrightnessRaw and getBrightnessValue return the same product.
	 */
	public int getBrightness(byte b) {
		try {
			return -1281586959 * brightness;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.x(" + ')');
		}
	}

	/**
	 * Returns the current model without copying it. This is null for a frame built from a buffer
	 * until a model reader has run.
	 */
	public Model getModel(int opcode) {
		try {
			return model;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.t(" + ')');
		}
	}

	/**
	 * Applies the same defaults as resetDefaults, without the exception wrapping.
	 */
	void clearState() {
		tint = -437328995;
		translation = Bounds.of(-50.0F, -60.0F, -50.0F);
		scaleX = 1.1523438F;
		scaleY = 0.69921875F;
		scaleZ = 1.2F;
		brightness = -2055140568;
		mode = 0;
		material = DefaultMaterial.instance;
		weightA = 1.0F;
		weightB = 0.25F;
		weightC = 1.0F;
		model = Constants2.defaultModel;
		opacity = 1.0F;
		offsetX = 0.0F;
		offsetY = 1.0F;
		offsetZ = 0.0F;
		intensity = 1.0F;
		int[] boneIndices = this.boneIndices;
		int[] boneIndices2 = this.boneIndices;
		this.boneIndices[2] = -1;
		boneIndices2[1] = -1;
		boneIndices[0] = -1;
		float[] boneWeights = this.boneWeights;
		float[] boneWeights2 = this.boneWeights;
		this.boneWeights[2] = 0.0F;
		boneWeights2[1] = 0.0F;
		boneWeights[0] = 0.0F;
	}

	/**
	 * Returns the same model reference as getModel.
	 */
	public Model getModelRef() {
		return model;
	}

	/**
	 * Same field-by-field copy as copyValues. The sky box fields are not copied.
	 */
	void copyPlain(AnimationFrame source) {
		tint = source.tint * 1;
		scaleX = source.scaleX;
		scaleY = source.scaleY;
		scaleZ = source.scaleZ;
		translation.set(source.translation);
		brightness = source.brightness * 1;
		mode = source.mode * 1;
		material = source.material;
		weightA = source.weightA;
		weightB = source.weightB;
		weightC = source.weightC;
		model = source.model;
		opacity = source.opacity;
		offsetX = source.offsetX;
		offsetY = source.offsetY;
		offsetZ = source.offsetZ;
		intensity = source.intensity;
		boneIndices[0] = source.boneIndices[0];
		boneIndices[1] = source.boneIndices[1];
		boneIndices[2] = source.boneIndices[2];
		boneWeights[0] = source.boneWeights[0];
		boneWeights[1] = source.boneWeights[1];
		boneWeights[2] = source.boneWeights[2];
	}

	/**
	 * Same defaults as resetDefaults and clearState.
	 */
	void resetAll() {
		tint = -437328995;
		translation = Bounds.of(-50.0F, -60.0F, -50.0F);
		scaleX = 1.1523438F;
		scaleY = 0.69921875F;
		scaleZ = 1.2F;
		brightness = -2055140568;
		mode = 0;
		material = DefaultMaterial.instance;
		weightA = 1.0F;
		weightB = 0.25F;
		weightC = 1.0F;
		model = Constants2.defaultModel;
		opacity = 1.0F;
		offsetX = 0.0F;
		offsetY = 1.0F;
		offsetZ = 0.0F;
		intensity = 1.0F;
		int[] boneIndices = this.boneIndices;
		int[] boneIndices2 = this.boneIndices;
		this.boneIndices[2] = -1;
		boneIndices2[1] = -1;
		boneIndices[0] = -1;
		float[] boneWeights = this.boneWeights;
		float[] boneWeights2 = this.boneWeights;
		this.boneWeights[2] = 0.0F;
		boneWeights2[1] = 0.0F;
		boneWeights[0] = 0.0F;
	}

	/**
	 * Reads weightA, weightB and weightC as three consecutive floats.
	 */
	public void readWeightsOnly(Buffer buf) {
		weightA = buf.readFloat((byte) -1);
		weightB = buf.readFloat((byte) -1);
		weightC = buf.readFloat((byte) -1);
	}

	/**
	 * Same blend of a and b at factor t as interpolate, including the three bone-slot cases and
	 * the six-slot merge.
	 */
	void interpolatePlain(GraphicsContext gfx, AnimationFrame a,
			AnimationFrame b, float t) {
		tint = MathUtil.blendColours(a.tint * 1009927499, b.tint * 1009927499, t * 255.0F,
				(byte) 0) * 2098273379;
		scaleY = a.scaleY + (b.scaleY - a.scaleY) * t;
		scaleZ = a.scaleZ + (b.scaleZ - a.scaleZ) * t;
		scaleX = a.scaleX + (b.scaleX - a.scaleX) * t;
		weightC = a.weightC + (b.weightC - a.weightC) * t;
		weightA = a.weightA + (b.weightA - a.weightA) * t;
		weightB = a.weightB + (b.weightB - a.weightB) * t;
		brightness = MathUtil.blendColours(-1281586959 * a.brightness, -1281586959 * b.brightness, t * 255.0F, (byte) 0) * 1384736785;
		mode = (int) (-1969930127 * a.mode + (-1969930127 * b.mode - -1969930127 * a.mode) * t) * -1809940335;
		if (a.material != b.material) {
			material = gfx.blendMaterials(a.material, b.material, t, material);
		}
		if (a.model != b.model) {
			if (a.model == null) {
				model = b.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 0, -2101936314);
				}
			} else {
				model = a.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 255,-2046773087);
				}
			}
		}
		opacity = a.opacity + (b.opacity - a.opacity) * t;
		offsetX = a.offsetX + t * (b.offsetX - a.offsetX);
		offsetY = a.offsetY + t * (b.offsetY - a.offsetY);
		offsetZ = a.offsetZ + t * (b.offsetZ - a.offsetZ);
		intensity = a.intensity + (b.intensity - a.intensity) * t;
		float sumA = a.boneWeights[2] + (a.boneWeights[1] + a.boneWeights[0]);
		float sumB = b.boneWeights[1] + b.boneWeights[0] + b.boneWeights[2];
		float totalWeight = sumA + t * (sumB - sumA);
		if (totalWeight == 0.0F) {
			int[] boneIndices = this.boneIndices;
			int[] boneIndices2 = this.boneIndices;
			this.boneIndices[2] = -1;
			boneIndices2[1] = -1;
			boneIndices[0] = -1;
			float[] boneWeights = this.boneWeights;
			float[] boneWeights2 = this.boneWeights;
			this.boneWeights[2] = 0.0F;
			boneWeights2[1] = 0.0F;
			boneWeights[0] = 0.0F;
		} else if (a.boneIndices[0] == -1
				&& -1 == a.boneIndices[1]
				&& a.boneIndices[2] == -1) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = b.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = t * b.boneWeights[i];
				}
			}
		} else if (-1 == b.boneIndices[0]
				&& b.boneIndices[1] == -1
				&& -1 == b.boneIndices[2]) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = a.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = (1.0F - t) * a.boneWeights[i];
				}
			}
		} else {
			// merge both bone sets; if more than three remain, keep the three heaviest
			// and rescale them to the combined weight
			float oneMinusT = 1.0F - t;
			int idx = 0;
			int[] trackedIndices = { -1, -1, -1, -1, -1, -1 };
			float[] trackedWeights = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
			for (int i = 0; i < 3; ++i) {
				if (a.boneIndices[i] > -1) {
					trackedIndices[idx] = a.boneIndices[i];
					trackedWeights[idx++] = a.boneWeights[i] * oneMinusT;
				}
			}
			int baseSlot = idx;
			for (int i = 0; i < 3; ++i) {
				if (b.boneIndices[i] > -1) {
					float contribution = b.boneWeights[i] * t;
					for (int j = 0; j < baseSlot; ++j) {
						if (trackedIndices[j] == b.boneIndices[i]) {
							trackedWeights[j] += contribution;
							break;
						}
						if (baseSlot - 1 == j) {
							trackedIndices[idx] = b.boneIndices[i];
							trackedWeights[idx++] = contribution;
						}
					}
				}
			}
			if (idx > 3) {
				float totalBefore = 0.0F;
				float top3 = 0.0F;
				for (int i = 0; i < idx; ++i) {
					totalBefore += trackedWeights[i];
				}
				ArraySorter.sort(trackedWeights, trackedIndices, 0, idx - 1,
						1081696278);
				for (int i = 0; i < 3; ++i) {
					top3 += trackedWeights[i];
				}
				float scale = totalBefore / top3;
				for (int i = 0; i < 3; ++i) {
					trackedWeights[i] *= scale;
				}
			}
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = trackedIndices[i];
				boneWeights[i] = trackedWeights[i];
			}
		}
	}

	/**
	 * Returns the same model reference as getModel.
	 */
	public Model getModelHandle() {
		return model;
	}

	/**
	 * Same brightness product as getBrightness.
	 */
	public int getBrightnessRaw() {
		return -1281586959 * brightness;
	}

	/**
	 * Reads the three weights exactly as readWeightsOnly does.
	 */
	public void readScaling(Buffer buf) {
		weightA = buf.readFloat((byte) -1);
		weightB = buf.readFloat((byte) -1);
		weightC = buf.readFloat((byte) -1);
	}

	/**
	 * Reads a flags word, then for each flagged field its value, in this fixed order: tint,
	 * scaleX, scaleY, scaleZ, translation, brightness, mode, material. Each unflagged field gets
	 * its default, so the method fully defines these eight fields. It never touches weights,
	 * model, bones, opacity, offsets or intensity.
	 */
	public void readFull(Buffer buf, IntParser materialParser, byte b) {
		try {
			int flags = buf.readFlags(275397242);
			// The scale and tint values in the stream are consumed in both branches. When the
			// check fails they are read and discarded, which keeps the following translation,
			// brightness, mode and material aligned in the buffer.
			if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
					&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
				// Each FrameFlags mask is multiplied by the same constant before the AND, so the
				// bit tested is whatever that product yields.
				if (0 != (flags & -696866217 * FrameFlags.tint.mask)) {
					tint = buf.readRgb((short) 255) * 2098273379;
				} else {
					tint = -437328995;
				}
				if ((flags & -696866217 * FrameFlags.scaleX.mask) != 0) {
					// Scales are fixed-point with eight fractional bits. A stored 384 gives 1.5
					// and 256 gives 1.0, and the unsigned short caps the result just below 256.
					scaleX = buf.readUnsignedShort(199412209) / 256.0F;
				} else {
					scaleX = 1.1523438F;
				}
				if (0 != (flags & FrameFlags.scaleY.mask * -696866217)) {
					scaleY = buf.readUnsignedShort(1430957653) / 256.0F;
				} else {
					scaleY = 0.69921875F;
				}
				if ((flags & -696866217 * FrameFlags.scaleZ.mask) != 0) {
					scaleZ = buf.readUnsignedShort(-274729799) / 256.0F;
				} else {
					scaleZ = 1.2F;
				}
			} else {
				// Reads and discards the flagged values. The order must match the branch above.
				if ((flags & -696866217 * FrameFlags.tint.mask) != 0) {
					buf.readRgb((short) 255);
				}
				if ((flags & FrameFlags.scaleX.mask * -696866217) != 0) {
					buf.readUnsignedShort(2066073140);
				}
				if (0 != (flags & -696866217 * FrameFlags.scaleY.mask)) {
					buf.readUnsignedShort(-109788768);
				}
				if (0 != (flags & FrameFlags.scaleZ.mask * -696866217)) {
					buf.readUnsignedShort(457771560);
				}
				// The defaults used whenever tint and scales are not taken from the stream.
				tint = -437328995;
				scaleZ = 1.2F;
				scaleY = 0.69921875F;
				scaleX = 1.1523438F;
			}
			// The three signed shorts are read in argument order, left to right, and passed to
			// Bounds.of. Without the flag a fresh default Bounds is built.
			if ((flags & FrameFlags.translation.mask * -696866217) != 0) {
				translation = Bounds.of(buf.readShort((byte) -86),
					buf.readShort((byte) -19), buf.readShort((byte) -41));
			} else {
				translation = Bounds.of(-50.0F, -60.0F, -50.0F);
			}
			// Brightness is read in the same RGB form as tint.
			if ((flags & -696866217 * FrameFlags.brightness.mask) != 0) {
				brightness = buf.readRgb((short) 255) * 1384736785;
			} else {
				brightness = -2055140568;
			}
			// Without the flag, mode is 0, which is also the zero product.
			if (0 != (flags & -696866217 * FrameFlags.mode.mask)) {
				mode = buf.readUnsignedShort(1839568848) * -1809940335;
			} else {
				mode = 0;
			}
			// A flagged material is looked up by an unsigned short id through the parser.
			// Otherwise the shared DefaultMaterial.instance is used.
			if (0 != (flags & FrameFlags.material.mask * -696866217)) {
				material = materialParser.getMaterial(buf.readUnsignedShort(1954740736), (byte) -109);
			} else {
				material = DefaultMaterial.instance;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.k(" + ')');
		}
	}

	/**
	 * Same blend as interpolate, without the exception wrapping.
	 */
	void blend(GraphicsContext gfx, AnimationFrame a, AnimationFrame b,
			float t) {
		tint = MathUtil.blendColours(a.tint * 1009927499, b.tint * 1009927499, t * 255.0F,
				(byte) 0) * 2098273379;
		scaleY = a.scaleY + (b.scaleY - a.scaleY) * t;
		scaleZ = a.scaleZ + (b.scaleZ - a.scaleZ) * t;
		scaleX = a.scaleX + (b.scaleX - a.scaleX) * t;
		weightC = a.weightC + (b.weightC - a.weightC) * t;
		weightA = a.weightA + (b.weightA - a.weightA) * t;
		weightB = a.weightB + (b.weightB - a.weightB) * t;
		brightness = MathUtil.blendColours(-1281586959 * a.brightness, -1281586959 * b.brightness, t * 255.0F, (byte) 0) * 1384736785;
		mode = (int) (-1969930127 * a.mode + (-1969930127 * b.mode - -1969930127 * a.mode) * t) * -1809940335;
		if (a.material != b.material) {
			material = gfx.blendMaterials(a.material, b.material, t, material);
		}
		if (a.model != b.model) {
			if (a.model == null) {
				model = b.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 0,-2088331985);
				}
			} else {
				model = a.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 255, -1801539637);
				}
			}
		}
		opacity = a.opacity + (b.opacity - a.opacity) * t;
		offsetX = a.offsetX + t * (b.offsetX - a.offsetX);
		offsetY = a.offsetY + t * (b.offsetY - a.offsetY);
		offsetZ = a.offsetZ + t * (b.offsetZ - a.offsetZ);
		intensity = a.intensity + (b.intensity - a.intensity) * t;
		float sumA = a.boneWeights[2] + (a.boneWeights[1] + a.boneWeights[0]);
		float sumB = b.boneWeights[1] + b.boneWeights[0] + b.boneWeights[2];
		float totalWeight = sumA + t * (sumB - sumA);
		if (totalWeight == 0.0F) {
			int[] boneIndices = this.boneIndices;
			int[] boneIndices2 = this.boneIndices;
			this.boneIndices[2] = -1;
			boneIndices2[1] = -1;
			boneIndices[0] = -1;
			float[] boneWeights = this.boneWeights;
			float[] boneWeights2 = this.boneWeights;
			this.boneWeights[2] = 0.0F;
			boneWeights2[1] = 0.0F;
			boneWeights[0] = 0.0F;
		} else if (a.boneIndices[0] == -1
				&& -1 == a.boneIndices[1]
				&& a.boneIndices[2] == -1) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = b.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = t * b.boneWeights[i];
				}
			}
		} else if (-1 == b.boneIndices[0]
				&& b.boneIndices[1] == -1
				&& -1 == b.boneIndices[2]) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = a.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = (1.0F - t) * a.boneWeights[i];
				}
			}
		} else {
			// merge both bone sets; if more than three remain, keep the three heaviest
			// and rescale them to the combined weight
			float oneMinusT = 1.0F - t;
			int idx = 0;
			int[] trackedIndices = { -1, -1, -1, -1, -1, -1 };
			float[] trackedWeights = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
			for (int i = 0; i < 3; ++i) {
				if (a.boneIndices[i] > -1) {
					trackedIndices[idx] = a.boneIndices[i];
					trackedWeights[idx++] = a.boneWeights[i] * oneMinusT;
				}
			}
			int baseSlot = idx;
			for (int i = 0; i < 3; ++i) {
				if (b.boneIndices[i] > -1) {
					float contribution = b.boneWeights[i] * t;
					for (int j = 0; j < baseSlot; ++j) {
						if (trackedIndices[j] == b.boneIndices[i]) {
							trackedWeights[j] += contribution;
							break;
						}
						if (baseSlot - 1 == j) {
							trackedIndices[idx] = b.boneIndices[i];
							trackedWeights[idx++] = contribution;
						}
					}
				}
			}
			if (idx > 3) {
				float totalBefore = 0.0F;
				float top3 = 0.0F;
				for (int i = 0; i < idx; ++i) {
					totalBefore += trackedWeights[i];
				}
				ArraySorter.sort(trackedWeights, trackedIndices, 0, idx - 1,
						1644177545);
				for (int i = 0; i < 3; ++i) {
					top3 += trackedWeights[i];
				}
				float scale = totalBefore / top3;
				for (int i = 0; i < 3; ++i) {
					trackedWeights[i] *= scale;
				}
			}
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = trackedIndices[i];
				boneWeights[i] = trackedWeights[i];
			}
		}
	}

	/**
	 * Reads the five-value model record and loads the model. It also sets TerrainData2.lastZoneId
	 * but not the sky box fields.
	 */
	public void readModelData(Buffer buf, IntParser materialParser) {
		int cacheId = buf.readUnsignedShort(903137228);
		int modelA = buf.readShort((byte) -29);
		int modelB = buf.readShort((byte) -53);
		int modelC = buf.readShort((byte) -42);
		int modelD = buf.readUnsignedShort(2080048015);
		TerrainData2.lastZoneId = modelD * 282009611;
		model = materialParser.loadModel(cacheId, modelA, modelB, modelC, -1605669898);
	}

	/**
	 * Same read and load as readModelData.
	 */
	public void readModelDataAlt(Buffer buf, IntParser materialParser) {
		int cacheId = buf.readUnsignedShort(1964747686);
		int modelA = buf.readShort((byte) -44);
		int modelB = buf.readShort((byte) -26);
		int modelC = buf.readShort((byte) -96);
		int modelD = buf.readUnsignedShort(1667875655);
		TerrainData2.lastZoneId = modelD * 282009611;
		model = materialParser.loadModel(cacheId, modelA, modelB, modelC, -514499819);
	}

	/**
	 * Same blend as interpolate and blend.
	 */
	void blendAll(GraphicsContext gfx, AnimationFrame a, AnimationFrame b,
			float t) {
		tint = MathUtil.blendColours(a.tint * 1009927499, b.tint * 1009927499, t * 255.0F, (byte)0) * 2098273379;
		scaleY = a.scaleY + (b.scaleY - a.scaleY) * t;
		scaleZ = a.scaleZ + (b.scaleZ - a.scaleZ) * t;
		scaleX = a.scaleX + (b.scaleX - a.scaleX) * t;
		weightC = a.weightC + (b.weightC - a.weightC) * t;
		weightA = a.weightA + (b.weightA - a.weightA) * t;
		weightB = a.weightB + (b.weightB - a.weightB) * t;
		brightness = MathUtil.blendColours(-1281586959 * a.brightness, -1281586959 * b.brightness, t * 255.0F, (byte)0) * 1384736785;
		mode = (int) (-1969930127 * a.mode + (-1969930127 * b.mode - -1969930127 * a.mode) * t) * -1809940335;
		if (a.material != b.material) {
			material = gfx.blendMaterials(a.material, b.material, t, material);
		}
		if (a.model != b.model) {
			if (a.model == null) {
				model = b.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 0, -1941031274);
				}
			} else {
				model = a.model;
				if (null != model) {
					model.setFade((int) (255.0F * t), 255, -2116609865);
				}
			}
		}

		opacity = a.opacity + (b.opacity - a.opacity) * t;
		offsetX = a.offsetX + t * (b.offsetX - a.offsetX);
		offsetY = a.offsetY + t * (b.offsetY - a.offsetY);
		offsetZ = a.offsetZ + t * (b.offsetZ - a.offsetZ);
		intensity = a.intensity + (b.intensity - a.intensity) * t;
		float sumA = a.boneWeights[2] + (a.boneWeights[1] + a.boneWeights[0]);
		float sumB = b.boneWeights[1] + b.boneWeights[0] + b.boneWeights[2];
		float totalWeight = sumA + t * (sumB - sumA);
		if (totalWeight == 0.0F) {
			int[] boneIndices = this.boneIndices;
			int[] boneIndices2 = this.boneIndices;
			this.boneIndices[2] = -1;
			boneIndices2[1] = -1;
			boneIndices[0] = -1;
			float[] boneWeights = this.boneWeights;
			float[] boneWeights2 = this.boneWeights;
			this.boneWeights[2] = 0.0F;
			boneWeights2[1] = 0.0F;
			boneWeights[0] = 0.0F;
		} else if (a.boneIndices[0] == -1
				&& -1 == a.boneIndices[1]
				&& a.boneIndices[2] == -1) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = b.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = t * b.boneWeights[i];
				}
			}
		} else if (-1 == b.boneIndices[0]
				&& b.boneIndices[1] == -1
				&& -1 == b.boneIndices[2]) {
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = a.boneIndices[i];
				if (-1 == boneIndices[i]) {
					boneWeights[i] = 0.0F;
				} else {
					boneWeights[i] = (1.0F - t) * a.boneWeights[i];
				}
			}
		} else {
			// merge both bone sets; if more than three remain, keep the three heaviest
			// and rescale them to the combined weight
			float oneMinusT = 1.0F - t;
			int idx = 0;
			int[] trackedIndices = { -1, -1, -1, -1, -1, -1 };
			float[] trackedWeights = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
			for (int i = 0; i < 3; ++i) {
				if (a.boneIndices[i] > -1) {
					trackedIndices[idx] = a.boneIndices[i];
					trackedWeights[idx++] = a.boneWeights[i] * oneMinusT;
				}
			}
			int baseSlot = idx;
			for (int i = 0; i < 3; ++i) {
				if (b.boneIndices[i] > -1) {
					float contribution = b.boneWeights[i] * t;
					for (int j = 0; j < baseSlot; ++j) {
						if (trackedIndices[j] == b.boneIndices[i]) {
							trackedWeights[j] += contribution;
							break;
						}
						if (baseSlot - 1 == j) {
							trackedIndices[idx] = b.boneIndices[i];
							trackedWeights[idx++] = contribution;
						}
					}
				}
			}
			if (idx > 3) {
				float totalBefore = 0.0F;
				float top3 = 0.0F;
				for (int i = 0; i < idx; ++i) {
					totalBefore += trackedWeights[i];
				}
				ArraySorter.sort(trackedWeights, trackedIndices, 0, idx - 1,
						-1173704291);
				for (int i = 0; i < 3; ++i) {
					top3 += trackedWeights[i];
				}
				float scale = totalBefore / top3;
				for (int i = 0; i < 3; ++i) {
					trackedWeights[i] *= scale;
				}
			}
			for (int i = 0; i < 3; ++i) {
				boneIndices[i] = trackedIndices[i];
				boneWeights[i] = trackedWeights[i];
			}
		}
	}

	/**
	 * Same packet overlay as applyUpdate.
	 */
	void applyUpdateAlt(IntParser materialParser, UpdatePacket packet) {
		if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
				&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
			if (packet.getTint(-622522239) != -1) {
				tint = packet.getTint(-622522239) * 2098273379;
			}
			if (packet.getScaleX(2118361339) != -1.0F) {
				scaleX = packet.getScaleX(2104404985);
			}
			if (packet.getScaleY(1579211048) != -1.0F) {
				scaleY = packet.getScaleY(-1332283689);
			}
			if (packet.getScaleZ(911238029) != -1.0F) {
				scaleZ = packet.getScaleZ(756386580);
			}
		}
		if (packet.getTranslation(1169005680) != null) {
			translation.set(packet.getTranslation(1093248547));
		}
		if (packet.getBrightness(-1677112216) != -1) {
			brightness = packet.getBrightness(-1830198562) * 1384736785;
		}
		if (packet.getMode(-2118998016) != -1) {
			mode = packet.getMode(-2118998016) * -1809940335;
		}
		if (packet.getWeightB(457416625) != -1.0F) {
			weightB = packet.getWeightB(502211945);
		}
		if (packet.getWeightC((short) -6539) != -1.0F) {
			weightC = packet.getWeightC((short) -10402);
		}
		if (packet.getWeightA(-778937327) != -1.0F) {
			weightA = packet.getWeightA(160401368);
		}
		if (packet.getMaterialId(1291768302) != -1) {
			material = materialParser.getMaterial(packet.getMaterialId(668015546), (byte) -52);
		}
		if (packet.getModelCacheId(26775397) != -1) {
			int cacheId = packet.getModelCacheId(2044314743);
			int modelA = packet.getModelA(1010823125);
			int modelB = packet.getModelB((byte) 44);
			int modelC = packet.getModelC(1083707071);
			int modelD = packet.getModelD((byte) 1);
			TerrainData2.lastZoneId = modelD * 282009611;
			model = materialParser.loadModel(cacheId, modelA, modelB, modelC,
					856437197);
		}
		if (packet.getBoneIndex(0, -681829291) != -1) {
			boneIndices[0] = packet.getBoneIndex(0, -383835309);
			boneWeights[0] = packet.getBoneWeight(0, -385152568);
		}
		if (packet.getBoneIndex(1, -1788133652) != -1) {
			boneIndices[1] = packet.getBoneIndex(1, 689787816);
			boneWeights[1] = packet.getBoneWeight(1, -93343623);
		}
		if (packet.getBoneIndex(2, 1905943327) != -1) {
			boneIndices[2] = packet.getBoneIndex(2, -830264888);
			boneWeights[2] = packet.getBoneWeight(2, -1448704517);
		}
	}

	/**
	 * Same packet overlay as applyUpdate.
	 */
	void applyUpdateAlt2(IntParser materialParser, UpdatePacket packet) {
		if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
				&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
			if (packet.getTint(-622522239) != -1) {
				tint = packet.getTint(-622522239) * 2098273379;
			}
			if (packet.getScaleX(2121308258) != -1.0F) {
				scaleX = packet.getScaleX(2133343586);
			}
			if (packet.getScaleY(755835800) != -1.0F) {
				scaleY = packet.getScaleY(-858282439);
			}
			if (packet.getScaleZ(1963467099) != -1.0F) {
				scaleZ = packet.getScaleZ(1310003296);
			}
		}
		if (packet.getTranslation(1547331184) != null) {
			translation.set(packet.getTranslation(1724032518));
		}
		if (packet.getBrightness(-1495107851) != -1) {
			brightness = packet.getBrightness(-1549865275) * 1384736785;
		}
		if (packet.getMode(-2118998016) != -1) {
			mode = packet.getMode(-2118998016) * -1809940335;
		}
		if (packet.getWeightB(86408455) != -1.0F) {
			weightB = packet.getWeightB(622857366);
		}
		if (packet.getWeightC((short) -9150) != -1.0F) {
			weightC = packet.getWeightC((short) 10663);
		}
		if (packet.getWeightA(265227699) != -1.0F) {
			weightA = packet.getWeightA(593151856);
		}
		if (packet.getMaterialId(1687054554) != -1) {
			material = materialParser.getMaterial(packet.getMaterialId(399089955), (byte) -5);
		}
		if (packet.getModelCacheId(1421731747) != -1) {
			int cacheId = packet.getModelCacheId(1141255237);
			int modelA = packet.getModelA(1157181435);
			int modelB = packet.getModelB((byte) 52);
			int modelC = packet.getModelC(1083707071);
			int modelD = packet.getModelD((byte) 1);
			TerrainData2.lastZoneId = modelD * 282009611;
			model = materialParser.loadModel(cacheId, modelA, modelB, modelC,
					682661172);
		}
		if (packet.getBoneIndex(0, -1678531330) != -1) {
			boneIndices[0] = packet.getBoneIndex(0, 1571025184);
			boneWeights[0] = packet.getBoneWeight(0, 431901279);
		}
		if (packet.getBoneIndex(1, 1165102091) != -1) {
			boneIndices[1] = packet.getBoneIndex(1, 311308480);
			boneWeights[1] = packet.getBoneWeight(1, -1392124491);
		}
		if (packet.getBoneIndex(2, -1918501266) != -1) {
			boneIndices[2] = packet.getBoneIndex(2, -1069191113);
			boneWeights[2] = packet.getBoneWeight(2, -315168385);
		}
	}

	/**
	 * As a loading-screen frame (the frames of an AnimationArchive group): the animation shown, the
	 * time it starts and how long it lasts. Read as animationId * 1598703047, start * 1058646793
	 * and length * -2089812645.
	 */
	int animationId;
	int start;
	int length;

	/**
	 * Builds a frame that only carries the animationId, start and length values, each stored times
	 * its own constant. The bone arrays are not created, so the blend, copy and bone-reading
	 * methods would fail on such a frame.
	 */
	AnimationFrame(int animationId, int start, int length) {
		this.animationId = animationId * 1617947639;
		this.start = start * -563260615;
		this.length = length * 283634387;
	}

	/**
	 * Builds a default frame. The bone arrays must be created before resetDefaults runs, because
	 * it writes into them rather than allocating them.
	 */
	public AnimationFrame() {
		try {
			opacity = 1.0F;
			offsetX = 0.0F;
			offsetY = 1.0F;
			offsetZ = 0.0F;
			intensity = 1.0F;
			boneIndices = new int[] { -1, -1, -1 };
			boneWeights = new float[] { 0.0F, 0.0F, 0.0F };
			// Fills tint, scales, translation, brightness, mode, material, weights and model with
			// their defaults. The sky box id stays -1.
			resetDefaults((byte) 55);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.<init>(" + ')');
		}
	}

	/**
	 * Same brightness product as getBrightness.
	 */
	public int getBrightnessValue() {
		return -1281586959 * brightness;
	}

	/**
	 * Same flagged read as readFull, without the exception wrapping. The same stream order and
	 * discard rule apply.
	 */
	public void readFullAlt(Buffer buf, IntParser materialParser) {
		int flags = buf.readFlags(275397242);
		if (((PlayerData.interfaceManager.skillTable.getLevel(1317775567) == 1)
				&& (MapTile.graphicsContext.getLightingSupport() > 0))) {
			if (0 != (flags & -696866217 * FrameFlags.tint.mask)) {
				tint = buf.readRgb((short) 255) * 2098273379;
			} else {
				tint = -437328995;
			}
			if ((flags & -696866217 * FrameFlags.scaleX.mask) != 0) {
				scaleX = buf.readUnsignedShort(1571048498) / 256.0F;
			} else {
				scaleX = 1.1523438F;
			}
			if (0 != (flags & FrameFlags.scaleY.mask * -696866217)) {
				scaleY = buf.readUnsignedShort(-483217541) / 256.0F;
			} else {
				scaleY = 0.69921875F;
			}
			if ((flags & -696866217 * FrameFlags.scaleZ.mask) != 0) {
				scaleZ = buf.readUnsignedShort(1060723651) / 256.0F;
			} else {
				scaleZ = 1.2F;
			}
		} else {
			if ((flags & -696866217 * FrameFlags.tint.mask) != 0) {
				buf.readRgb((short) 255);
			}
			if ((flags & FrameFlags.scaleX.mask * -696866217) != 0) {
				buf.readUnsignedShort(1166125317);
			}
			if (0 != (flags & -696866217 * FrameFlags.scaleY.mask)) {
				buf.readUnsignedShort(560436530);
			}
			if (0 != (flags & FrameFlags.scaleZ.mask * -696866217)) {
				buf.readUnsignedShort(1715320232);
			}
			tint = -437328995;
			scaleZ = 1.2F;
			scaleY = 0.69921875F;
			scaleX = 1.1523438F;
		}
		if ((flags & FrameFlags.translation.mask * -696866217) != 0) {
			translation = Bounds.of(buf.readShort((byte) -68),
					buf.readShort((byte) -51), buf.readShort((byte) -104));
		} else {
			translation = Bounds.of(-50.0F, -60.0F, -50.0F);
		}
		if ((flags & -696866217 * FrameFlags.brightness.mask) != 0) {
			brightness = buf.readRgb((short) 255) * 1384736785;
		} else {
			brightness = -2055140568;
		}
		if (0 != (flags & -696866217 * FrameFlags.mode.mask)) {
			mode = buf.readUnsignedShort(112525095) * -1809940335;
		} else {
			mode = 0;
		}
		if (0 != (flags & FrameFlags.material.mask * -696866217)) {
			material = materialParser.getMaterial(buf.readUnsignedShort(1957572313), (byte) -82);
		} else {
			material = DefaultMaterial.instance;
		}
	}

	/**
	 * Returns true only when every blendable field matches: primitives with ==, translation
	 * through Bounds.matches, material and model by reference, and bones slot by slot. Float ==
	 * means two NaN values never match, while 0.0 and -0.0 do. The sky box and
	 * animationId/start/length fields are not compared. opcode is unused.
	 */
	boolean isSameAs(AnimationFrame frame, int opcode) {
		try {
			return tint * 1009927499 == 1009927499 * frame.tint && translation.matches(frame.translation)
					&& frame.scaleX == scaleX && frame.scaleY == scaleY && scaleZ == frame.scaleZ
					&& weightB == frame.weightB && weightA == frame.weightA && frame.weightC == weightC
					&& -1281586959 * frame.brightness == -1281586959 * brightness
					&& -1969930127 * mode == frame.mode * -1969930127 && frame.material == material
					&& model == frame.model && opacity == frame.opacity && offsetX == frame.offsetX
					&& frame.offsetY == offsetY && offsetZ == frame.offsetZ && frame.intensity == intensity
					&& boneIndices[0] == frame.boneIndices[0]
					&& boneIndices[1] == frame.boneIndices[1]
					&& frame.boneIndices[2] == boneIndices[2]
					&& boneWeights[0] == frame.boneWeights[0]
					&& frame.boneWeights[1] == boneWeights[1]
					&& frame.boneWeights[2] == boneWeights[2];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.m(" + ')');
		}
	}

	/**
	 * Script handler. It pops a value and then a one-based index from the int stack, and writes
	 * the value into the component's array holder at index - 1. The component's modelType product
	 * must be 6, or it throws.
	 */
	static final void setArrayIntValue(Component component,
			ScriptStack stack, int opcode) {
		try {
			// The first pop is the value on top of the stack, so the script pushes the index
			// before the value.
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// The index is one-based in the script. For example, a popped 1 becomes slot 0.
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] - 1;
			if (component.modelType * -1704961163 != 6) {
				throw new RuntimeException("");
			}
			EntityConfig entry = ProgressElement.entries.get(-671178209
					* component.modelId, 1028092322);
			// The holder is created lazily from the looked-up entry on first use and reused
			// afterwards.
			if (null == component.holder) {
				component.holder = new ArrayHolder(entry, true);
			}
			// The stamp is refreshed before the bounds check, so an out-of-range index still
			// updates it before throwing.
			component.holder.stamp = Clock2.now(-1570316918) * 1300111060571089531L;
			// The index must lie within the entry's slot count. Otherwise the exception carries
			// the zero-based index as its message.
			if (index < 0 || index >= entry.slots.length) {
				throw new RuntimeException("" + index);
			}
			// The changed component is then passed to NetworkWriter.markChanged.
			component.holder.values[index] = value;
			NetworkWriter.markChanged(component, -2128451651);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.rp(" + ')');
		}
	}

	/**
	 * Script handler. It pops a flag, where any nonzero value means true, then an id, and stores
	 * the result of FrameFlags.formatValue for them in the object stack at the slot computed from
	 * localPtr.
	 */
	static final void pushVarpValue(ScriptStack stack, byte b) {
		try {
			boolean persist = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] != 0;
			int varpId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = FrameFlags
				.formatValue(varpId, 0, persist, Constants2.defaultContext, 780087821);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.adv(" + ')');
		}
	}

	/**
	 * Returns the bytes of a byte[] or a ByteBuffer. null gives null. Any other type throws
	 * IllegalArgumentException, which is then wrapped.
	 */
	public static byte[] toByteArray(Object obj, boolean clone, byte flags) {
		try {
			if (null == obj) {
				return null;
			} else if (obj instanceof byte[]) {
				byte[] orig = (byte[]) obj;
				// A byte array is returned as is unless clone is set, in which case a full-length
				// copy is returned.
				return clone ? Arrays.copyOf(orig, orig.length) : orig;
			} else if (obj instanceof ByteBuffer) {
				// A ByteBuffer always yields a new array whatever clone says. Its size is the
				// buffer's capacity, read from position 0.
				ByteBuffer buffer = (ByteBuffer) obj;
				byte[] arr = new byte[buffer.capacity()];
				// The position is reset to 0 first so the whole buffer is read. After the get, the
				// position stays at the end of the copied bytes.
				buffer.position(0);
				buffer.get(arr);
				return arr;
			} else {
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.s(" + ')');
		}
	}

	/**
	 * Pushes Constants.stateValue, times its constant, onto the int stack. stackPtr is advanced
	 * first and the slot just below the new pointer is written.
	 */
	static final void pushConstant(ScriptStack stack, int opcode) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (Constants.stateValue * -422264199);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.yh(" + ')');
		}
	}

	/**
	 * Rebuilds the main graphics context for playMode and shows sceneName as a label while it
	 * does. If building a non-zero mode fails, it reports the error, stores 0 as the mode, and
	 * retries with the mode that was previously stored. In both the success and the fallback path
	 * it then applies the mode, scene and renderer settings.
	 */
	public static void loadWorld(int playMode, String sceneName,
			boolean keepRunning, int opcode) {
		try {
			// Mode 0 skips the temporary context and the memory-pool setup, and draws the label
			// directly on the new context.
			if (0 != playMode) {
				GraphicsContext gfx = null;
				// A temporary mode-0 context draws the label while the real context is built. It
				// is released right after drawing so it does not overlap the new one.
				if (null != sceneName) {
					gfx = ColorComponents.createScene(0, GameWindow.canvas,
							ThreadReleaser.particleStore, EventFlags.menuHandler,
							IdHolder.sharedCache, 0, 942489783);
					gfx.configure(1, 0);
					ResultProvider provider = ConnectionState.load(
							CameraTilt.soundArchive, RenderContext.p12FullId * -1568241979, 0, 1634427202);
					SpriteDrawer spriteAnim = gfx.prepareScene(provider, ComponentLoader.loadAll(
							MaterialArchives.archive, -1568241979 * RenderContext.p12FullId, 0), true);
					SceneOps.prepare((short) 28190);
					GameStateHandler.drawLabel(sceneName, true, gfx, spriteAnim, provider, -495844743);
					// If release throws, gfx stays non-null. The finally block below then tries to
					// release it once more.
					try {
						gfx.release(-1682438814);
						gfx = null;
					} catch (Throwable throwable) {
					}
				}
				try {
					// Caches are cleared and a collection is requested before the new context is
					// created.
					MemoryCleaner.clear((byte) -70);
					System.gc();
					// The new context is stored in both MapTile.graphicsContext and
					// client.drawList. The bufferSetting amount is doubled before being passed.
					MapTile.graphicsContext = client.drawList = ColorComponents.createScene(
							playMode,
							GameWindow.canvas,
							ThreadReleaser.particleStore,
							EventFlags.menuHandler,
							IdHolder.sharedCache,
							PlayerData.interfaceManager.bufferSetting.getAmount((short) -22619) * 2,
							-1346820245);
					// mipLevels only selects between the two pool sizes. It starts at 1, so if
					// reading the system specs throws, the larger pool is used. With 256 or less
					// from the memory product, the smaller pool is chosen.
					if (MapTile.graphicsContext.usesMemoryPool()) {
						int mipLevels = 1;
						try {
							if (SystemInfo.specs.memoryMb * 339511229 > 256) {
								mipLevels = 1;
							} else {
								mipLevels = 0;
							}
						} catch (Throwable throwable) {
						}
						MemoryPool alloc;
						if (0 != mipLevels) {
							alloc = MapTile.graphicsContext
								.createMemoryPool(146800640);
						} else {
							alloc = MapTile.graphicsContext
								.createMemoryPool(104857600);
						}
						MapTile.graphicsContext.setMemoryPool(alloc);
					}
				} catch (Throwable throwable) {
					// Only modes 1 and 3 have an error to report. Other modes fall through
					// silently.
					switch (playMode) {
						case 1:
							ErrorReporter.report(RendererError.modeOneFailed, (byte) 4);
							break;
						case 3:
							ErrorReporter.report(RendererError.modeThreeFailed, (byte) 4);
							break;
						default:
							break;
					}
					// A RendererException also resets multisampling and buffer settings to 0
					// before the retry.
					if (throwable instanceof RendererException) {
						PlayerData.interfaceManager.multisampling.setLevel(0, -1565714229);
						PlayerData.interfaceManager.bufferSetting
							.setLevel(0, 2130046092);
					}
					// The previous mode is read before 0 is stored, so the retry below uses the
					// value that was in place before this call.
					int prevDisplay = PlayerData.interfaceManager.inventoryMirror
						.getMode(-1953953865);
					PlayerData.interfaceManager.setValue(
						PlayerData.interfaceManager.inventoryMirror, 0, -988653489);
					if (gfx != null) {
						try {
							gfx.release(-1682438814);
							gfx = null;
						} catch (Throwable t) {
						}
					}
					MemoryCleaner.clear((byte) -5);
					System.gc();
					// The recursive call completes the whole setup. The return skips the steps
					// below in this invocation, though the finally block still runs.
					loadWorld(prevDisplay, sceneName, keepRunning, -36709713);
					return;
				} finally {
					// Covers any path where the temporary context was not already released and
					// cleared.
					if (null != gfx) {
						try {
							gfx.release(-1682438814);
						} catch (Throwable throwable) {
						}
					}
				}
			} else {
				MapTile.graphicsContext = client.drawList = ColorComponents.createScene(
						0,
						GameWindow.canvas,
						ThreadReleaser.particleStore,
						EventFlags.menuHandler,
						IdHolder.sharedCache,
						PlayerData.interfaceManager.bufferSetting.getAmount((short) -28655) * 2,
						-153199369);
				if (sceneName != null) {
					MapTile.graphicsContext.configure(1, 0);
					ResultProvider provider = ConnectionState.load(
							CameraTilt.soundArchive, RenderContext.p12FullId * -1568241979, 0, 2019622313);
					SpriteDrawer spriteAnim = MapTile.graphicsContext.prepareScene(provider,
							ComponentLoader.loadAll(MaterialArchives.archive, -1568241979
									* RenderContext.p12FullId, 0), true);
					SceneOps.prepare((short) -373);
					GameStateHandler.drawLabel(sceneName, true, MapTile.graphicsContext,
							spriteAnim, provider, -495844743);
				}
			}
			// The toggle is applied with the opposite of keepRunning, either before storing
			// playMode (when keepRunning is true) or after it (when false). So the order of the
			// toggle and setValue depends on keepRunning.
			if (keepRunning) {
				PlayerData.interfaceManager.applyToggle(PlayerData.interfaceManager.inventoryMirror, !keepRunning,
					1904334459);
			}
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.inventoryMirror, playMode, -812275899);
			if (!keepRunning) {
				PlayerData.interfaceManager.applyToggle(PlayerData.interfaceManager.inventoryMirror, !keepRunning,
					1904334459);
			}
			// These steps run for every mode once the new context exists: release the animation
			// cache, set the draw distance and light limit, and reset and reactivate the scene
			// view.
			AnimationArchive.releaseCache(363610938);
			MapTile.graphicsContext.setDrawDistance(20000);
			MapTile.graphicsContext.setMaxLights(32);
			client.sceneView.reset(-1482905210);
			// Renderer options are only applied to an accelerated context. They are driven by
			// whether the sync setting's mode is 1.
			if (MapTile.graphicsContext.isAccelerated()) {
				RendererOptions.apply((PlayerData.interfaceManager.syncSetting
					.getMode(-636398228)) == 1, (byte) 100);
			}
			client.sceneView.setActive(true, -764388904);
			client.sceneView.getViewport(-2073050127).invalidate(1583773022);
			ViewportUpdater.update(-673652890);
			client.sceneLoading = false;
			client.redrawRequired = true;
			MaterialCache.current = null;
			// Records the finished context and clears MaterialCache.current so material lookups
			// start fresh against it.
			client.loadedContext = MapTile.graphicsContext;
			MapTile.graphicsContext.setDepthRange(0.0F, 1.0F);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.fh(" + ')');
		}
	}

	/**
	 * Script handler. It pops a one-based handler number and runs that handler on the component
	 * with the given key and mouse state.
	 */
	static final void dispatchByIndex(Component component,
			byte[] keystate, byte[] mousestate, ScriptStack stack,
			byte opcode) {
		try {
			int handlerIndex = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] - 1;
			// After subtracting 1, the index must be 0..9. A script value of 1..10 is accepted,
			// and anything else throws.
			if (0 > handlerIndex || handlerIndex > 9) {
				throw new RuntimeException();
			}
			ScriptRunner.runHandler(component, handlerIndex, keystate,
					mousestate, stack, (byte) 38);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.ko(" + ')');
		}
	}

	/**
	 * Writes archive checksums as ints to outputBuffer in a fixed order that the reader must
	 * follow. There are 35 ints normally and 33 when ClientMode.restricted is set. The two
	 * restricted-only values are omitted rather than replaced, so every later value shifts back
	 * one position.
	 */
	static void registerInterfaces(BitBuffer outputBuffer, int opcode) {
		try {
			outputBuffer.writeInt(
					TickRunnable.fontBank.getChecksum((short) 17545),
					-686676225);
			outputBuffer.writeInt(ModeType.fontAtlas.getChecksum((short) -2029),
					1252374229);
			outputBuffer.writeInt(ObjectDefinition5.definitionArchive.getChecksum((short) -16904),
					1371186202);
			outputBuffer.writeInt(Base64Alphabet.interfaceArchive.getChecksum((short) 12393),
					-745255969);
			outputBuffer.writeInt(CacheArchives.frameArchive.getChecksum((short) -12034),
					1195149541);
			outputBuffer.writeInt(client.modelArchive.getChecksum((short) 21394),
					1449456116);
			outputBuffer.writeInt(MaterialArchives.archive.getChecksum((short) 24489),
					1190399559);
			outputBuffer.writeInt(StringArchives.archive.getChecksum((short) -15272),
					-168041041);
			outputBuffer.writeInt(CacheArchives.binaryArchive.getChecksum((short) 12564),
					1196204031);
			outputBuffer.writeInt(Strings.archive.getChecksum((short) -5087),
					-1031104441);
			outputBuffer.writeInt(CameraTilt.soundArchive.getChecksum((short) -15670),
					924883732);
			// Omitted in restricted mode; the next value then takes its place in the sequence.
			if (!ClientMode.restricted) {
				outputBuffer.writeInt(ObjectDefinition4.fileStore.getChecksum((short) 6818),
						413117508);
			}
			outputBuffer.writeInt(NullDescriptor.mapArchive.getChecksum((short) 1794),
					426904818);
			outputBuffer.writeInt(ResourceCache.defaultArchive.getChecksum((short) -3731),
					-312653888);
			outputBuffer.writeInt(StringEntry.textArchive.getChecksum((short) -23407),
					284393986);
			outputBuffer.writeInt(LocationDefinition.archive.getChecksum((short) -13355),
					2090969814);
			outputBuffer.writeInt(PacketBuilder.sequenceArchive.getChecksum((short) -31402),
					847825066);
			outputBuffer.writeInt(ScoreComparator.sharedFont.getChecksum((short) 4163),
					140401114);
			outputBuffer.writeInt(SceneDatabase.archive.getChecksum((short) 174),
					1062214310);
			outputBuffer.writeInt(
					SpriteDecoder.gameFont.getChecksum((short) 14135),
					-866368542);
			outputBuffer.writeInt(TextArchives.archive.getChecksum((short) 12771),
					1409097438);
			outputBuffer.writeInt(EventTag.fontCache.getChecksum((short) 14246),
					442418091);
			outputBuffer.writeInt(LaunchConfig.particleArchive.getChecksum((short) 5878),
					224272235);
			outputBuffer.writeInt(ConfigSource.archive.getChecksum((short) 8373),
					-17156573);
			outputBuffer.writeInt(ConfigArchive.store.getChecksum((short) 1186),
					1288501762);
			outputBuffer.writeInt(CacheHolder.extraArchive.getChecksum((short) -18543),
					1907957347);
			outputBuffer.writeInt(
					ExtraArchives.store.getChecksum((short) -1629), 559388029);
			outputBuffer.writeInt(
					IdHolder.sharedCache.getChecksum((short) 17769), 1239364789);
			outputBuffer.writeInt(WorldMapStore.computeChecksum((byte) 51),
					1484503570);
			outputBuffer.writeInt(LoadingStore.computeChecksum((byte) -4),
					-819273825);
			outputBuffer.writeInt(
					ObjectList.archive.getChecksum((short) 7512), -713198666);
			outputBuffer.writeInt(
					CutsceneStore.archive.getChecksum((short) 16257), -787381383);
			// Two literal zeros always fill these positions, whatever the mode.
			outputBuffer.writeInt(0, -555616064);
			outputBuffer.writeInt(0, -998672199);
			if (!ClientMode.restricted) {
				outputBuffer.writeInt(
						NativeStore.archive.getChecksum((short) 1830), 1188257467);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "ud.aw(" + ')');
		}
	}
}
