/*
 * Turns a sound source's position into left and right channel gains. Each call takes the point
 * from the ActionController passed as source and adds the EffectManager's offset. From that it
 * derives a distance gain, which falls linearly from 1 at the inner radius to 0 at the outer
 * radius. It then derives a pan from the angle between the camera yaw and the source direction,
 * and writes the results to gains[0] and gains[1]. The remaining static helpers read from and push
 * onto a ScriptStack.
 */
package unnamed;

import java.awt.Font;

class StereoPanner implements Callback {
	/**
	 * Supplies the offset added to the source position before distance and angle are measured.
	 */
	final EffectManager effectManager;
	static Font font;

	@Override
	public void computeStereoPan(Object source, float[] gains, Object[] state) {
		ActionController controller = (ActionController) source;
		Bounds centre = controller.getListenerAlt((byte) -77);
		float innerRadius = controller.getRateC(-1548104869);
		float outerRadius = controller.readSpeed(1721962600);
		Bounds offsetCenter = Bounds.add(centre, effectManager
				.getOffset((byte) 61));
		float volume = 0.0F;
		float magnitude = offsetCenter.length();
		if (magnitude >= outerRadius) {
			volume = 0.0F;
		}

		float gain;
		if (magnitude <= innerRadius) {
			gain = 1.0F;
		} else {
			// Example: inner 100, outer 500 and distance 300 give range 1/400 and gain 1 - 200/400
			// = 0.5; the clamp keeps distances past the outer radius at 0.
			float range = 1.0F / (outerRadius - innerRadius);
			gain = 1.0F - (magnitude - innerRadius) * range;
			if (gain < 0.0 || gain > 1.0) {
				gain = Math.min(Math.max(gain, 0.0F), 1.0F);
			}
		}

		// A source with zero x and z keeps this centre value 8192, which yields pan 0.5 and equal
		// gains.
		int leftRight = 8192;
		float pan = 0.0F;
		// For camera type 5, after the multiplier, the yaw comes as a float from the camera object
		// and is scaled by the same radian factor as the source direction.
		if (5 == -1264898611 * CameraSettings.cameraType) {
			float viewAngle = GameContext.camera.getYaw((byte) -29);
			if (offsetCenter.x != 0.0F || 0.0F != offsetCenter.z) {
				// 2607.5945876176133 is 16384 / 2π, so angles are measured on a 16384-step circle,
				// which the & 16383 below wraps.
				int offsetAngle = (int) (2607.5945876176133 * (-1.0F
						* viewAngle));
				int objectAngle = (int) (Math.atan2(offsetCenter.x,
						offsetCenter.z) * 2607.5945876176133);
				// Subtraction binds tighter than &, so the whole difference wraps into 0..16383
				// and is then folded so angle ends in 0..8192.
				int angle = offsetAngle - objectAngle - 4096 & 16383;
				if (angle > 8192) {
					angle = 16384 - angle;
				}

				// direction grows linearly from 8192 at zero distance to 16384 at 4096 and beyond;
				// for example, a distance of 2048 gives 12288.
				int direction;
				if (magnitude <= 0.0F) {
					direction = 8192;
				} else if (magnitude >= 4096.0F) {
					direction = 16384;
				} else {
					direction = (int) (8192.0F + magnitude * 8192.0F
							/ 4096.0F);
				}

				// With direction 12288, angle 0 gives 2048, angle 4096 gives 6144 + 2048 = 8192
				// (centre) and angle 8192 gives 14336; at direction 8192 the range narrows to
				// 4096..12288, so nearer sources pan less.
				leftRight = direction * angle / 8192 + (16384 - direction >> 1);
			}

			// 6.1035156E-5 is 1/16384, so pan runs from 0 to 1.
			pan = 6.1035156E-5F * leftRight;
		} else {
			if (0.0F != offsetCenter.x || offsetCenter.z != 0.0F) {
				// In this mode the view angle comes from CameraState.yaw without the
				// radian scaling.
				int offsetAngle = -(CameraState.yaw * -170634171);
				int objectAngle = (int) (Math.atan2(offsetCenter.x,
						offsetCenter.z) * 2607.5945876176133);
				int angle = offsetAngle - objectAngle - 4096 & 16383;
				if (angle > 8192) {
					angle = 16384 - angle;
				}

				int direction;
				if (magnitude <= 0.0F) {
					direction = 8192;
				} else if (magnitude >= 4096.0F) {
					direction = 16384;
				} else {
					direction = (int) (8192.0F * magnitude / 4096.0F
							+ 8192.0F);
				}

				leftRight = (16384 - direction >> 1) + angle * direction / 8192;
			}

			pan = leftRight * 6.1035156E-5F;
		}

		// For pan in 0..1 the squares of the two factors add to 2, so total power stays constant
		// as pan moves; pan 0.5 gives both channels exactly gain, while pan 0 gives the left gain
		// times root 2 and the right 0.
		gains[0] = (float) (leftRight < 0 ? gain : gain * Math.sqrt(2.0F * (1.0F
				- pan)));
		gains[1] = (float) (leftRight < 0 ? -gain : gain * Math.sqrt(2.0F
				* pan));
	}

	StereoPanner(EffectManager effectmanager) {
		effectManager = effectmanager;
	}

	/**
	 * Same computation as computeStereoPan, with runtime failures rethrown wrapped under this
	 * method's tag.
	 */
	@Override
	public void onUpdate(Object source, float[] gains, Object[] state,
			int dummy2) {
		try {
			ActionController controller = (ActionController) source;
			Bounds centre = controller.getListenerAlt((byte) -79);
			float innerRadius = controller.getRateC(-1548104869);
			float outerRadius = controller.readSpeed(946945120);
			Bounds offsetCenter = Bounds.add(centre, effectManager
					.getOffset((byte) 74));
			float volume = 0.0F;
			float magnitude = offsetCenter.length();
			if (magnitude >= outerRadius) {
				volume = 0.0F;
			}

			float gain;
			if (magnitude <= innerRadius) {
				gain = 1.0F;
			} else {
				float range = 1.0F / (outerRadius - innerRadius);
				gain = 1.0F - (magnitude - innerRadius) * range;
				if (gain < 0.0 || gain > 1.0) {
					gain = Math.min(Math.max(gain, 0.0F), 1.0F);
				}
			}

			int leftRight = 8192;
			float pan = 0.0F;
			if (5 == -1264898611 * CameraSettings.cameraType) {
				float viewAngle = GameContext.camera.getYaw((byte) -65);
				if (offsetCenter.x != 0.0F || 0.0F != offsetCenter.z) {
					int offsetAngle = (int) (2607.5945876176133 * (-1.0F
							* viewAngle));
					int objectAngle = (int) (Math.atan2(offsetCenter.x,
							offsetCenter.z)
							* 2607.5945876176133);
					int angle = offsetAngle - objectAngle - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int direction;
					if (magnitude <= 0.0F) {
						direction = 8192;
					} else if (magnitude >= 4096.0F) {
						direction = 16384;
					} else {
						direction = (int) (8192.0F + magnitude * 8192.0F
								/ 4096.0F);
					}

					leftRight = direction * angle / 8192 + (16384 - direction >> 1);
				}

				pan = 6.1035156E-5F * leftRight;
			} else {
				if (0.0F != offsetCenter.x || offsetCenter.z != 0.0F) {
					int offsetAngle = -(CameraState.yaw * -170634171);
					int objectAngle = (int) (Math.atan2(offsetCenter.x,
							offsetCenter.z)
							* 2607.5945876176133);
					int angle = offsetAngle - objectAngle - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int direction;
					if (magnitude <= 0.0F) {
						direction = 8192;
					} else if (magnitude >= 4096.0F) {
						direction = 16384;
					} else {
						direction = (int) (8192.0F * magnitude / 4096.0F
								+ 8192.0F);
					}

					leftRight = (16384 - direction >> 1) + angle * direction / 8192;
				}

				pan = leftRight * 6.1035156E-5F;
			}

			gains[0] = (float) (leftRight < 0 ? gain
					: gain * Math.sqrt(2.0F * (1.0F - pan)));
			gains[1] = (float) (leftRight < 0 ? -gain
					: gain * Math.sqrt(2.0F * pan));
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.y(" + ')');
		}
	}

	static final void runFontOp(ScriptStack scriptstack, int i) {
		try {
			int objID = scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911];
			// The high 16 bits of the popped id select the group cache entry, while the whole id
			// goes to Component.getDef.
			Player.applyFont(Component.getDef(objID),
					Component.groupCache[objID >> 16], scriptstack, (byte) 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.lh(" + ')');
		}
	}

	static final void pushCurrentValues(ScriptStack scriptstack, byte i) {
		try {
			// The view width is pushed before the view height, so readers
			// take them in that order.
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = -1211440683
					* ScriptConstants.counter;
			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911 - 1] = 1834538153
					* ViewHeight.height;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.agc(" + ')');
		}
	}

	static final void pushSlotIndex(ScriptStack scriptstack, int i) {
		try {
			// The result is the pending slot count, plus one when rootInterfaceId after its
			// multiplier isn't -1; for example, 3 pending with a root interface pushes 4.
			int currentSlot = client.pendingSlots.count(1045990306);
			if (-1 != client.rootInterfaceId * -321158605) {
				++currentSlot;
			}

			scriptstack.intStack[(scriptstack.stackPtr += 213589497) * -638249911
					- 1] = currentSlot;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.aro(" + ')');
		}
	}

	public static String decodeBytes(byte[] bytes, int dummy) {
		try {
			// Converts the whole array through TileData.encodeBase64; a null array throws and is
			// rethrown wrapped.
			return TileData.encodeBase64(bytes, 0, bytes.length, -1946065874);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.s(" + ')');
		}
	}

	static final void pushArrayField(ScriptStack scriptstack, int dummy) {
		try {
			// The popped value indexes client.objectRecords directly, so an out-of-range index or
			// missing record throws and is wrapped.
			int target = scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911];
			scriptstack.intStack[(scriptstack.stackPtr += 213589497)
					* -638249911 - 1] = client.objectRecords[target].maxX * 328766607;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ee.abk(" + ')');
		}
	}

	static final void runCountOp(ScriptStack scriptstack, byte dummy) {
		try {
			// flagBool chooses the secondary frame over the primary one, and that frame's
			// component and spec go to ScriptHelper.applyCount.
			StackFrame frame = scriptstack.flagBool
					? scriptstack.secondaryData
					: scriptstack.primaryData;
			ScriptHelper.applyCount(frame.component, frame.spec, scriptstack, 2141845121);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"ee.jc(" + ')');
		}
	}

	static final void runUnaryOp(ScriptStack scriptstack, int i) {
		try {
			int target = scriptstack.intStack[(scriptstack.stackPtr -= 213589497) * -638249911];
			// Same id split as the font op: the whole id picks the definition, and its high 16
			// bits pick the group cache entry.
			AnimationFrame2.applyUnary(Component.getDef(target), Component.groupCache[target >> 16], scriptstack, (byte) 1);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "ee.gm(" + ')');
		}
	}
}
