/*
 * Decodes camera update blocks from a Buffer into inherited camera state. A leading mask byte
 * drives the order. Bit 0 sets the control state, and bits 3 and 4 each carry a kind byte that
 * replaces the controller or view when it differs. Bit 7 brings a 32-bit word whose bits pick
 * which camera fields follow, and bits 5 and 6 let the current controller and view decode their
 * own bytes last. readUpdate, readUpdateWithLength and readUpdateBlock run that same sequence,
 * then check the bytes consumed against the caller's length. A counter steps for four methods, and
 * the rest forward to inherited members under other names.
 */
package unnamed;

import java.util.Iterator;

public class UpdatingEntity extends OpHandler {
	/**
	 * Shared by nextValue, nextSeed, nextIndex and nextCounter, so a call to any one of them
	 * advances the sequence the others see.
	 */
	int counter;

	public UpdatingEntity(ResourceSource loader) {
		super(WindowState.FULLSCREEN, loader);
		try {
			counter = 0;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("adz.<init>(").append(')').toString());
		}
	}

	public void readUpdate(Buffer buf, int updateLength) {
		// The start is taken before the mask byte, so updateLength counts the mask too; with mask
		// 8 the block is the mask plus one kind byte, so updateLength must be 2.
		int offset = buf.position * -633134039;
		int mask   = buf.readUnsignedByte(275397242);
		// Bit 0 is applied on every update whether it is set or clear, so each block restates the
		// control state.
		setState(ControlState.forValue(mask & 1, 417680192), (byte) -123);
		if (0 != (mask & 8)) {
			FlagMode cameraKind = FlagMode.byIndex(buf.readUnsignedByte(275397242));
			// A kind equal to the current one leaves the existing controller and its state alone.
			// A LogoutException from building a new one is printed and decoding carries on, so the
			// kind byte stays consumed.
			if (cameraKind != this.cameraKind) {
				try {
					createController(cameraKind, true, (byte) 46);
				} catch (LogoutException logoutexception) {
					logoutexception.printStackTrace();
				}
			}
		}

		if (0 != (mask & 16)) {
			DisplayMode viewKind = OpcodeLookup.forId(buf.readUnsignedByte(275397242), (byte) 81);
			// Same rule as the controller: only a different kind builds a new view, and a
			// LogoutException is printed rather than stopping the decode.
			if (this.viewKind != viewKind) {
				try {
					createView(viewKind, true, (byte) -43);
				} catch (LogoutException logoutexception) {
					logoutexception.printStackTrace();
				}
			}
		}

		if (1 == (mask >> 7 & 1)) {
			// Each set bit adds its fields in the fixed order below. The buffer is read
			// sequentially, so these checks must keep this order to line up with the bytes.
			int maskBits = buf.readInt(1801262018);
			if ((maskBits >> -426332405 * ValueKind2.VALUE_0.code & 1) == 1) {
				focusOffset.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_1.code & 1)) {
				eyeOffset.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_2.code & 1)) {
				// position and maxBound decode their own bytes from buf; their length is decided
				// by those decode methods.
				position.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_3.code & 1)) {
				maxBound.decode(buf);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_4.code & 1) == 1) {
				minRange = buf.readFloat((byte) -1);
				maxRange = buf.readFloat((byte) -1);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_5.code & 1) == 1) {
				yawAngle = buf.readFloat((byte) -1);
				pitchAngle = buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_6.code & 1)) {
				mode = MinimapMode.fromCode(buf.readUnsignedByte(275397242), 1006751171);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_7.code & 1)) {
				// The byte after the short is read and dropped so the position stays in step with
				// the data.
				rotation = buf.readShort(456220174) * 1529336799;
				buf.readUnsignedByte(275397242);
			}

			if (1 == (maskBits >> ValueKind2.VALUE_8.code * -426332405 & 1)) {
				int config = buf.readUnsignedByte(275397242);
				// config 3 enables both, 1 only rotation, 2 only zoom; higher bits have no effect.
				rotateEnabled = (config & 1) == 1;
				zoomEnabled = (config & 2) == 2;
			}

			if (1 == (maskBits >> ValueKind2.VALUE_9.code * -426332405 & 1)) {
				// Each entry is an update byte and an actor id byte. A zero update deactivates
				// that id and reads nothing more. Any other value reads a kind byte, then lets
				// either the matching actor or a new codec read the rest.
				int actorsLength = buf.readUnsignedByte(275397242);
				for (int actorIndex = 0; actorIndex < actorsLength; ++actorIndex) {
					int actorUpdate = buf.readUnsignedByte(275397242);
					int actorId = buf.readUnsignedByte(275397242);
					if (0 == actorUpdate) {
						deactivateActor(actorId, (byte) 15);
					} else {
						NetworkWriter actorKind = ArchiveTable.forId(buf.readUnsignedByte(275397242), 1533500006);
						boolean addNewActor = true;
						Iterator<SceneActor> actorsIter = actors.iterator();

						while (actorsIter.hasNext()) {
							SceneActor actor = actorsIter.next();
							// The first actor with a matching key takes the update; the kind byte
							// read above matters only when no actor matches and a new one is
							// built.
							if (actorId == 465562703 * actor.key) {
								actor.update(buf, -2139377819);
								addNewActor = false;
								break;
							}
						}

						if (addNewActor) {
							addActor(ScriptOps.createCodec(actorId, actorKind, buf, (byte) -82), -1579436496);
						}
					}
				}
			}

			if (1 == (maskBits >> ValueKind2.VALUE_10.code * -426332405 & 1)) {
				// slot and zoomScale travel together: an int then a float.
				slot = buf.readInt(1553033686) * -351036093;
				zoomScale = buf.readFloat((byte) -1);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_11.code & 1) == 1) {
				projection = ViewportTracker.findByIndex(buf.readUnsignedByte(275397242), 1886470972);
			}

			if ((maskBits >> ValueKind2.VALUE_12.code * -426332405 & 1) == 1) {
				// Two vector decodes then two floats, in that order.
				lookTarget.decode(buf);
				lookTargetSmooth.decode(buf);
				lookSpeed = buf.readFloat((byte) -1);
				lookTargetSpeed = buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_13.code & 1)) {
				// Read only to move past the value; nothing keeps it.
				buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_14.code & 1)) {
				smoothing = buf.readFloat((byte) -1);
			}
		}

		// Runs after bit 7's fields, so it uses the controller bit 3 may have just created; with
		// no controller the bit is not acted on.
		if (null != controller && 1 == (mask >> 5 & 1)) {
			controller.decode(buf, -2141693076);
		}

		if (null != view && (mask >> 6 & 1) == 1) {
			view.decode(buf, -1997149291);
		}

		// the bytes consumed must match the announced length
		if (updateLength != buf.position * -633134039 - offset) {
			// The message gives consumed then expected, so "5,4" means one byte more was read than
			// announced.
			throw new RuntimeException(-633134039 * buf.position - offset + "," + updateLength);
		}
	}

	public void readUpdateWithLength(Buffer buf, int updateLength, int packetId) {
		try {
			// Same decoding as readUpdate, except that any RuntimeException, the length mismatch
			// included, leaves through ErrorReporter.wrap.
			int offset = buf.position * -633134039;
			int mask   = buf.readUnsignedByte(275397242);
			setState(ControlState.forValue(mask & 1, 417680192), (byte) 0);
			if (0 != (mask & 8)) {
				FlagMode cameraKind = FlagMode.byIndex(buf.readUnsignedByte(275397242));
				if (cameraKind != this.cameraKind) {
					try {
						createController(cameraKind, true, (byte) 88);
					} catch (LogoutException logoutexception) {
						logoutexception.printStackTrace();
					}
				}
			}

			if (0 != (mask & 16)) {
				DisplayMode viewKind = OpcodeLookup.forId(buf.readUnsignedByte(275397242), (byte) 65);
				if (this.viewKind != viewKind) {
					try {
						createView(viewKind, true, (byte) -94);
					} catch (LogoutException logoutexception) {
						logoutexception.printStackTrace();
					}
				}
			}

			if (1 == (mask >> 7 & 1)) {
				int maskBits = buf.readInt(886037902);
				if ((maskBits >> -426332405 * ValueKind2.VALUE_0.code & 1) == 1) {
					focusOffset.decode(buf);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_1.code & 1)) {
					eyeOffset.decode(buf);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_2.code & 1)) {
					position.decode(buf);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_3.code & 1)) {
					maxBound.decode(buf);
				}

				if ((maskBits >> -426332405 * ValueKind2.VALUE_4.code & 1) == 1) {
					minRange = buf.readFloat((byte) -1);
					maxRange = buf.readFloat((byte) -1);
				}

				if ((maskBits >> -426332405 * ValueKind2.VALUE_5.code & 1) == 1) {
					yawAngle = buf.readFloat((byte) -1);
					pitchAngle = buf.readFloat((byte) -1);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_6.code & 1)) {
					mode = MinimapMode.fromCode(buf.readUnsignedByte(275397242), 1435577741);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_7.code & 1)) {
					rotation = buf.readShort(145512490) * 1529336799;
					buf.readUnsignedByte(275397242);
				}

				if (1 == (maskBits >> ValueKind2.VALUE_8.code * -426332405 & 1)) {
					int config = buf.readUnsignedByte(275397242);
					rotateEnabled = (config & 1) == 1;
					zoomEnabled = (config & 2) == 2;
				}

				if (1 == (maskBits >> ValueKind2.VALUE_9.code * -426332405 & 1)) {
					int actorsLength = buf.readUnsignedByte(275397242);
					for (int actorIndex = 0; actorIndex < actorsLength; ++actorIndex) {
						int actorUpdate = buf.readUnsignedByte(275397242);
						int actorId = buf.readUnsignedByte(275397242);
						if (0 == actorUpdate) {
							deactivateActor(actorId, (byte) 76);
						} else {
							NetworkWriter actorKind = ArchiveTable.forId(buf.readUnsignedByte(275397242), 1739554461);
							boolean addNewActor = true;
							Iterator<SceneActor> actorsIter = actors.iterator();

							while (actorsIter.hasNext()) {
								SceneActor actor = actorsIter.next();
								if (actorId == 465562703 * actor.key) {
									actor.update(buf, -268009584);
									addNewActor = false;
									break;
								}
							}

							if (addNewActor) {
								addActor(ScriptOps.createCodec(actorId, actorKind, buf, (byte) -30), -865826598);
							}
						}
					}
				}

				if (1 == (maskBits >> ValueKind2.VALUE_10.code * -426332405 & 1)) {
					slot = buf.readInt(810166392) * -351036093;
					zoomScale = buf.readFloat((byte) -1);
				}

				if ((maskBits >> -426332405 * ValueKind2.VALUE_11.code & 1) == 1) {
					projection = ViewportTracker.findByIndex(buf.readUnsignedByte(275397242), 1968146928);
				}

				if ((maskBits >> ValueKind2.VALUE_12.code * -426332405 & 1) == 1) {
					lookTarget.decode(buf);
					lookTargetSmooth.decode(buf);
					lookSpeed = buf.readFloat((byte) -1);
					lookTargetSpeed = buf.readFloat((byte) -1);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_13.code & 1)) {
					buf.readFloat((byte) -1);
				}

				if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_14.code & 1)) {
					smoothing = buf.readFloat((byte) -1);
				}
			}

			if (null != controller && 1 == (mask >> 5 & 1)) {
				controller.decode(buf, -2141693076);
			}

			if (null != view && (mask >> 6 & 1) == 1) {
				view.decode(buf, -1464600596);
			}

			// the bytes consumed must match the announced length
			if (updateLength != buf.position * -633134039 - offset) {
				throw new RuntimeException(-633134039 * buf.position - offset + "," + updateLength);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("adz.ee(").append(')').toString());
		}
	}

	// cycles through 0..125
	public int nextValue() {
		// Adds a step and then wraps to 0 on reaching 126, so the value returned is never 126.
		counter += 66058413;
		if (126 == counter * 322710309) {
			counter = 0;
		}

		return 322710309 * counter;
	}

	public int nextSeed() {
		// Same step on the same counter as nextValue.
		counter += 66058413;
		if (126 == counter * 322710309) {
			counter = 0;
		}

		return 322710309 * counter;
	}

	public int nextIndex() {
		// Same step on the same counter as nextValue.
		counter += 66058413;
		if (126 == counter * 322710309) {
			counter = 0;
		}

		return 322710309 * counter;
	}

	public int nextCounter(int count) {
		try {
			// Same step on the same counter as nextValue; unlike the other three, a failure here
			// is wrapped.
			counter += 66058413;
			if (126 == counter * 322710309) {
				counter = 0;
			}

			return 322710309 * counter;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("adz.ea(").append(')').toString());
		}
	}

	public void readUpdateBlock(Buffer buf, int updateLength) {
		// Same sequence as readUpdate, with no wrapping of failures; a change to the block layout
		// has to be made in all three decoders to keep them consistent.
		int offset = buf.position * -633134039;
		int mask   = buf.readUnsignedByte(275397242);
		setState(ControlState.forValue(mask & 1, 417680192), (byte) 7);
		if (0 != (mask & 8)) {
			FlagMode cameraKind = FlagMode.byIndex(buf.readUnsignedByte(275397242));
			if (cameraKind != this.cameraKind) {
				try {
					createController(cameraKind, true, (byte) 90);
				} catch (LogoutException logoutexception) {
					logoutexception.printStackTrace();
				}
			}
		}

		if (0 != (mask & 16)) {
			DisplayMode viewKind = OpcodeLookup.forId(buf.readUnsignedByte(275397242), (byte) 51);
			if (this.viewKind != viewKind) {
				try {
					createView(viewKind, true, (byte) -81);
				} catch (LogoutException logoutexception) {
					logoutexception.printStackTrace();
				}
			}
		}

		if (1 == (mask >> 7 & 1)) {
			int maskBits = buf.readInt(-233309067);
			if ((maskBits >> -426332405 * ValueKind2.VALUE_0.code & 1) == 1) {
				focusOffset.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_1.code & 1)) {
				eyeOffset.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_2.code & 1)) {
				position.decode(buf);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_3.code & 1)) {
				maxBound.decode(buf);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_4.code & 1) == 1) {
				minRange = buf.readFloat((byte) -1);
				maxRange = buf.readFloat((byte) -1);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_5.code & 1) == 1) {
				yawAngle = buf.readFloat((byte) -1);
				pitchAngle = buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_6.code & 1)) {
				mode = MinimapMode.fromCode(buf.readUnsignedByte(275397242), 1191168952);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_7.code & 1)) {
				rotation = buf.readShort(-1599936431) * 1529336799;
				buf.readUnsignedByte(275397242);
			}

			if (1 == (maskBits >> ValueKind2.VALUE_8.code * -426332405 & 1)) {
				int config = buf.readUnsignedByte(275397242);
				rotateEnabled = (config & 1) == 1;
				zoomEnabled = (config & 2) == 2;
			}

			if (1 == (maskBits >> ValueKind2.VALUE_9.code * -426332405 & 1)) {
				int actorsLength = buf.readUnsignedByte(275397242);
				for (int actorIndex = 0; actorIndex < actorsLength; ++actorIndex) {
					int actorUpdate = buf.readUnsignedByte(275397242);
					int actorId = buf.readUnsignedByte(275397242);
					if (0 == actorUpdate) {
						deactivateActor(actorId, (byte) 101);
					} else {
						NetworkWriter actorKind = ArchiveTable.forId(buf.readUnsignedByte(275397242), 1584887582);
						boolean addNewActor = true;
						Iterator<SceneActor> actorsIter = actors.iterator();

						while (actorsIter.hasNext()) {
							SceneActor actor = actorsIter.next();
							if (actorId == 465562703 * actor.key) {
								actor.update(buf, -359221835);
								addNewActor = false;
								break;
							}
						}

						if (addNewActor) {
							addActor(ScriptOps.createCodec(actorId, actorKind, buf, (byte) -100), -886767008);
						}
					}
				}
			}

			if (1 == (maskBits >> ValueKind2.VALUE_10.code * -426332405 & 1)) {
				slot = buf.readInt(1148529005) * -351036093;
				zoomScale = buf.readFloat((byte) -1);
			}

			if ((maskBits >> -426332405 * ValueKind2.VALUE_11.code & 1) == 1) {
				projection = ViewportTracker.findByIndex(buf.readUnsignedByte(275397242), 2069208924);
			}

			if ((maskBits >> ValueKind2.VALUE_12.code * -426332405 & 1) == 1) {
				lookTarget.decode(buf);
				lookTargetSmooth.decode(buf);
				lookSpeed = buf.readFloat((byte) -1);
				lookTargetSpeed = buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_13.code & 1)) {
				buf.readFloat((byte) -1);
			}

			if (1 == (maskBits >> -426332405 * ValueKind2.VALUE_14.code & 1)) {
				smoothing = buf.readFloat((byte) -1);
			}
		}

		if (null != controller && 1 == (mask >> 5 & 1)) {
			controller.decode(buf, -2141693076);
		}

		if (null != view && (mask >> 6 & 1) == 1) {
			view.decode(buf, -2092521941);
		}

		// the bytes consumed must match the announced length
		if (updateLength != buf.position * -633134039 - offset) {
			throw new RuntimeException(-633134039 * buf.position - offset + "," + updateLength);
		}
	}

	static final void pushLocalValue(ScriptStack stack, byte fileId) {
		try {
			// Grows the int stack by one and writes into the new top slot, pushing
			// ClientFlags.lastStep for the script.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1173988273 * ClientFlags.lastStep;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("adz.amy(").append(')').toString());
		}
	}

	/*
	 * The names the scene setup uses for the camera's bounds setters: the eye offset, the maximum
	 * bound, the focus offset and the position.
	 */
	public void setMaxBounds(Bounds value, int i) throws LogoutException {
		// A LogoutException from this setter reaches the caller instead of being printed.
		setEyeOffset(value, i);
	}

	public void setMaxLimits(Bounds value, int i) throws LogoutException {
		setMaxBound(value, i);
	}

	public void setClipBounds(Bounds value, byte i) throws LogoutException {
		setFocusOffset(value, i);
	}

	public void setClipLimits(Bounds value, byte i) throws LogoutException {
		setPosition(value, i);
	}

	/** The view, the controller, the angles and draw, under the names the camera callers use. */
	public CurveBase lookupNode(int i) {
		return getView(i);
	}

	public CameraController lookupController(byte i) {
		return getController(i);
	}

	public void setFieldOfView(float yaw, float pitch, int i) throws LogoutException {
		setAngles(yaw, pitch, i);
	}

	public void applyCamera(MiscUtils utils, Matrix viewMatrix, Matrix lens, int x, int y, int i) {
		draw(utils, viewMatrix, lens, x, y, i);
	}

	/** createController under the name the scene setup uses. */
	public CameraController createComponent(FlagMode kind, boolean force, byte i) throws LogoutException {
		// The decoders catch LogoutException from createController and keep reading; this passes
		// it to the caller instead.
		return createController(kind, force, i);
	}
}
