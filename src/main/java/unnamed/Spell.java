/*
 * Defines eighteen fixed Spell stages, ids 0 to 17, built once in the static block, each holding
 * two FontSet values, a start and an end percent, and two flags. The values helpers return them in
 * id order. The rest of the class holds unrelated static helpers: a preferences loader that falls
 * back to a default ConfigStore, a bordered text box drawer, and script operations that pop and
 * push operands on a ScriptStack.
 */
package unnamed;

import java.io.IOException;

public class Spell {
	static final Spell spellDefY;

	/**
	 * FontSet of the stage's start; it differs from targetType in none of the defined stages.
	 */
	final FontSet type;

	static final Spell spellDefZ;

	static final Spell spellDefW;

	static final Spell spellDefK;

	static final Spell spellDefO;

	final boolean members;

	/**
	 * Stored as the constructor argument times a constant, not as given, so compare only values
	 * read the same way.
	 */
	public final int id;

	static final Spell spellDefU;

	static final Spell spellDefN;

	static final Spell spellDefM;

	static final Spell spellDefA;

	static final Spell spellDefX;

	static final Spell spellDefS;

	static final Spell spellDefL;

	static final Spell spellDefI;

	static final Spell spellDefH;

	final int startPercent;

	final int endPercent;

	static final Spell spellDefT;

	final FontSet targetType;

	static final Spell spellDefE;

	static final Spell spellDefF;

	/**
	 * True only for spellDefU and spellDefW, the two stages spanning wide ranges (5 to 98 and 0 to
	 * 92).
	 */
	final boolean flagJ;

	static final Spell spellDefR;

	/**
	 * The stage from which the loading thread is no longer the only one drawing (spellDefZ stops
	 * it); before it, TickRunnable keeps the drawing surface in step with the canvas
	 * (ConfigCheck.handleOutdated). Set after the stages are made.
	 */
	static final Spell minimum;

	static {
		// Ids run 0 to 17 in declaration order. Ids 0 to 8 use CI_SET with percents rising from 2
		// to 100. Ids 9 to 17 use CM_SET and start again from 0. A single level gives start equal
		// to end.
		spellDefY = new Spell(0, FontSet.CI_SET, 2);
		spellDefS = new Spell(1, FontSet.CI_SET, FontSet.CI_SET, 2, 3);
		spellDefH = new Spell(2, FontSet.CI_SET, 3);
		spellDefK = new Spell(3, FontSet.CI_SET, FontSet.CI_SET, 3, 4);
		spellDefA = new Spell(4, FontSet.CI_SET, 4);
		spellDefO = new Spell(5, FontSet.CI_SET, FontSet.CI_SET, 4, 5);
		spellDefU = new Spell(6, FontSet.CI_SET, FontSet.CI_SET, 5, 98, true, true);
		spellDefN = new Spell(7, FontSet.CI_SET, 99);
		spellDefM = new Spell(8, FontSet.CI_SET, 100);
		spellDefW = new Spell(9, FontSet.CM_SET, FontSet.CM_SET, 0, 92, true, true);
		spellDefX = new Spell(10, FontSet.CM_SET, FontSet.CM_SET, 92, 93);
		spellDefT = new Spell(11, FontSet.CM_SET, FontSet.CM_SET, 94, 95);
		spellDefL = new Spell(12, FontSet.CM_SET, FontSet.CM_SET, 96, 97);
		spellDefI = new Spell(13, FontSet.CM_SET, 97);
		spellDefE = new Spell(14, FontSet.CM_SET, 97);
		spellDefR = new Spell(15, FontSet.CM_SET, 100);
		spellDefZ = new Spell(16, FontSet.CM_SET, 100);
		spellDefF = new Spell(17, FontSet.CM_SET, 100);
		minimum = spellDefZ;
	}

	/**
	 * Uses one FontSet for both ends and one level for both percents, with members true and flagJ
	 * false.
	 */
	Spell(int id, FontSet fontSet, int level) {
		this(id, fontSet, fontSet, level, level, true, false);
	}

	/**
	 * Builds a new array on each call, so callers may change it; index equals each stage's id
	 * argument. The byte argument is ignored.
	 */
	static Spell[] values(byte b) {
		try {
			return new Spell[] { spellDefY, spellDefS, spellDefH, spellDefK, spellDefA, spellDefO, spellDefU, spellDefN,
					spellDefM, spellDefW, spellDefX, spellDefT, spellDefL, spellDefI, spellDefE, spellDefR, spellDefZ,
					spellDefF };
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.y(" + ')');
		}
	}

	Spell(int id, FontSet type, FontSet targetType, int start, int end) {
		this(id, type, targetType, start, end, true, false);
	}

	/**
	 * Starts from a default ConfigStore so that a missing, short or unreadable file still yields a
	 * usable config.
	 */
	static ConfigStore loadConfig(int i) {
		try {
			FileHandle file = null;
			ConfigStore config = new ConfigStore(client.game, 0);
			load: {
				try {
					byte[] data;
					read: {
						// Whatever fails after this point, file stays set and is closed below; if
						// opening itself throws, file stays null.
						file = ObjectOp.openPreferencesFile("", client.game.name, false, 1113290810);
						data = new byte[(int) file.getLength((byte) 68)];
						int offset = 0;

						// Reads until the buffer is full, since readSpan may return fewer bytes.
						// For example, with a length of 10 and a first read of 6, offset becomes 6
						// and the next call asks for 4.
						while (true) {
							if (offset >= data.length) {
								break read;
							}

							int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
							if (bytesRead == -1) {
								// A -1 before the buffer is full means the file ended early; the
								// catch below keeps the default config.
								throw new IOException();
							}

							offset += bytesRead;
						}
					}

					// Replaces the default only after every byte has been read.
					config = new ConfigStore(new Buffer(data), client.game, 0);
				} catch (Exception e) {
					break load;
				}
				break load;
			}

			// Close errors are swallowed so the loaded or default config is still returned.
			try {
				if (null != file) {
					file.close(-1324122527);
				}
			} catch (Exception e) {
				;
			}

			return config;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.y(" + ')');
		}
	}

	/**
	 * Same contents and order as values; valuesH and valuesK below are identical.
	 */
	static Spell[] valuesS() {
		return new Spell[] { spellDefY, spellDefS, spellDefH, spellDefK, spellDefA, spellDefO, spellDefU, spellDefN,
				spellDefM, spellDefW, spellDefX, spellDefT, spellDefL, spellDefI, spellDefE, spellDefR, spellDefZ,
				spellDefF };
	}

	static Spell[] valuesH() {
		return new Spell[] { spellDefY, spellDefS, spellDefH, spellDefK, spellDefA, spellDefO, spellDefU, spellDefN,
				spellDefM, spellDefW, spellDefX, spellDefT, spellDefL, spellDefI, spellDefE, spellDefR, spellDefZ,
				spellDefF };
	}

	Spell(int id, FontSet type, FontSet targetType, int start, int end, boolean members, boolean flagJ) {
		try {
			// id, startPercent and endPercent are each stored multiplied by a constant; reading
			// them raw does not give the argument back.
			this.id = 1326837363 * id;
			this.type = type;
			this.targetType = targetType;
			this.startPercent = start * -273883285;
			this.endPercent = 492741643 * end;
			this.members = members;
			this.flagJ = flagJ;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.<init>(" + ')');
		}
	}

	static Spell[] valuesK() {
		return new Spell[] { spellDefY, spellDefS, spellDefH, spellDefK, spellDefA, spellDefO, spellDefU, spellDefN,
				spellDefM, spellDefW, spellDefX, spellDefT, spellDefL, spellDefI, spellDefE, spellDefR, spellDefZ,
				spellDefF };
	}

	public static void checkActive(byte b) {
		try {
			// Does nothing unless the scaled gameState equals 9.
			if (9 != 1539617199 * client.gameState) {
				return;
			}

			// Switches to state 5 only when both isNotMember and isLoaded return false.
			if (!Priority.isNotMember((byte) 0) && !Cache3.isLoaded(40412185)) {
				GameStateHandler.changeState(5, -142046825);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.y(" + ')');
		}
	}

	static final void opDrawWidget(ScriptStack stack, byte b) {
		try {
			// flagBool chooses secondaryData over primaryData as the source of the component and
			// spec.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			SceneLocation.popCoordinates(frame.component, frame.spec, stack, (byte) -98);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.bl(" + ')');
		}
	}

	static final void opComponentCamera(ScriptStack stack, int i) {
		try {
			// Pops one int as a component id; its top 16 bits select the group. For example,
			// 0x00030005 gives groupCache[3].
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Mode.readCameraPacket(Component.getDef(componentId),
					Component.groupCache[componentId >> 16], stack, (short) 12058);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.dk(" + ')');
		}
	}

	static final void opSetBoolFlag(Component component, ComponentSpec spec, ScriptStack stack, int i) {
		try {
			// Pops one int; only exactly 1 sets flagV, and any other value clears it.
			component.flagV = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1;
			// Called after the flag change so the component is refreshed with the new value.
			NetworkWriter.invalidate(component, -2141370165);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.ej(" + ')');
		}
	}

	static final void opThrowError(ScriptStack stack, int i) {
		try {
			// Always fails; the wrapper adds the "ij.aga" tag to the rethrown exception.
			throw new RuntimeException("");
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.aga(" + ')');
		}
	}

	static final void opResetState(ScriptStack stack, short s) {
		try {
			ImageElement.reset(-636281786);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.akw(" + ')');
		}
	}

	static void drawSpellIcon(GraphicsContext graphics, RenderOptions options, ObjectDefinition6 style, int x, int y,
			int height, int width, int selected) {
		try {
			// The box starts 5 pixels left of the text and is 10 wider, with its top 2 below y.
			// For y 10 and height 20, boxY is 12 and the box height is 10 + 20 - 12 + 1 = 19.
			int boxX = x - 5;
			int boxY = 2 + y;
			if (-1637255077 * style.backgroundColour != 0) {
				graphics.fillRect(boxX, boxY, width + 10, y + height - boxY + 1, -1637255077 * style.backgroundColour,
						-257131787);
			}

			// Drawn after the fill so the border lies on top of it; a zero colour skips either
			// part.
			if (style.borderColour * 737337005 != 0) {
				graphics.drawRect(boxX, boxY, width + 10, y + height - boxY + 1, 737337005 * style.borderColour, 460497254);
			}

			int color = style.textColour * 2139819215;
			// The hover colour applies only when hoverTextColour is not -1. The alpha byte is forced to
			// full when drawing.
			if (options.hovered && -1 != 17940401 * style.hoverTextColour) {
				color = style.hoverTextColour * 17940401;
			}

			Fonts.defaultFont.drawParagraph(style.name, x, y, width, height, 0xff000000 | color,
					FlagSet.current.value * 1930598257, 1, 0, 0, null, null, null, 0, 0, -1897434050);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.dm(" + ')');
		}
	}

	static final void opFlushFrame(ScriptStack stack, int i) {
		try {
			FrameControl.flush(-1411297500);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.asf(" + ')');
		}
	}

	static final void opPushString(ScriptStack stack, int i) {
		try {
			// The count for this frame comes from auxIntStack at frameSeed.
			int count = stack.auxIntStack[373923557 * stack.frameSeed];
			stack.localPtr -= -169353371 * count;
			// Joins count entries of objStack, starting at the lowered localPtr.
			String joined = ClientState.concat(stack.objStack, stack.localPtr * -1728759187, count, 1163131462);
			// Moves localPtr again and writes the joined string into the slot just below it.
			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = joined;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.ak(" + ')');
		}
	}

	static final void opCompareInts(ScriptStack stack, int i) {
		try {
			// Lowers the pointer by twice the single pop step, so two ints are popped at once.
			stack.stackPtr -= 427178994;
			int first = stack.intStack[-638249911 * stack.stackPtr];
			int second = stack.intStack[-638249911 * stack.stackPtr + 1];
			// Writes the compare result into the first operand's slot, so the net change is one
			// int.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = CursorUtil.compare(first, second, true,
					-810657679);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ij.vf(" + ')');
		}
	}

	public static int counter;
}
