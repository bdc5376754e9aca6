/*
 * Loads ScriptOwner objects from Strings.archive, parses the bytes with PingRequest.readFrom and
 * keeps them in one shared NodeCache, which is checked before every archive read. loadModel keys
 * the cache by the raw id. loadModelForTile builds a key from an id and the player's index, then
 * falls back through two more keys. Parse failures surface as a RuntimeException carrying the key.
 * The class also holds script handlers for component operations, chat, group item counts and
 * component arguments, plus a radix integer parser.
 */
package unnamed;

public class ModelLoader3 {
	static NodeCache modelCache = new NodeCache(128);

	public static void clearCache() {
		modelCache.reset((byte)80);
	}

	static ScriptOwner loadModel(int id) {
		ScriptOwner cached = (ScriptOwner)modelCache.getNode(id);
		if (cached != null) {
			return cached;
		} else {
			byte[] data = Strings.archive.readFile(id, 0, (byte)31);
			// Entries of zero or one byte are treated as absent: null is returned and nothing is
			// cached, so the next call reads the archive again.
			if (data != null && data.length > 1) {
				ScriptOwner model;
				try {
					model = PingRequest.readFrom(data, -170554916);
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage() + " " + id);
				}

				modelCache.putNode(model, id);
				return model;
			} else {
				return null;
			}
		}
	}

	static ScriptOwner decodeModel(byte[] data) {
		// Parses straight from the bytes with SpriteDrawer.instance, bypassing the cache.
		return new ScriptOwner(new Buffer(data), SpriteDrawer.instance);
	}

	// Tries the specific key first, then the fallback key, then the default key for the owner.
	static ScriptOwner loadModelForTile(PlayerData player, int id, int fallbackId) {
		// The id fills the bits from 10 upward and is ORed with the scaled player index; the cache
		// key is that value shifted left 16 into a long.
		int key = id << 10 | player.index * 2050169553;
		ScriptOwner cached = (ScriptOwner)modelCache.getNode((long)key << 16);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = Strings.archive.readGroup(Strings.archive.findGroup(key, 2113584332), (short)-14416);
			// Only a missing group (null) moves on to the fallback key; a group of zero or one
			// byte ends the search with null.
			if (data != null) {
				if (data.length <= 1) {
					return null;
				} else {
					ScriptOwner model;
					try {
						model = PingRequest.readFrom(data, 1652729834);
					} catch (Exception e) {
						throw new RuntimeException(e.getMessage() + " " + key);
					}

					// The model is bound to the player before caching, so later cache hits return
					// it with that player already set.
					model.state = player;
					modelCache.putNode(model, (long)key << 16);
					return model;
				}
			} else {
				// Addition binds before the shift, so fallbackId 3 gives (3 + 65536) << 10 =
				// 67111936 before the player index is ORed in.
				key = fallbackId + 65536 << 10 | player.index * 2050169553;
				ScriptOwner model = (ScriptOwner)modelCache.getNode((long)key << 16);
				if (null != model) {
					return model;
				} else {
					byte[] fallbackData = Strings.archive.readGroup(Strings.archive.findGroup(key, 2126260548), (short)-14135);
					if (fallbackData != null) {
						if (fallbackData.length <= 1) {
							return null;
						} else {
							try {
								model = PingRequest.readFrom(fallbackData, 225518009);
							} catch (Exception e) {
								throw new RuntimeException(e.getMessage() + " " + key);
							}

							model.state = player;
							modelCache.putNode(model, (long)key << 16);
							return model;
						}
					} else {
						// 0x3fffc00 equals 65535 << 10, the same upper bits the first key formula
						// yields for an id of 65535.
						key = 0x3fffc00 | player.index * 2050169553;
						ScriptOwner defaultModel = (ScriptOwner) modelCache.getNode((long)key << 16);
						if (defaultModel != null) {
							return defaultModel;
						} else {
							byte[] defaultData = Strings.archive.readGroup(Strings.archive.findGroup(key, 2094194784), (short)4581);
							if (null != defaultData) {
								if (defaultData.length <= 1) {
									return null;
								} else {
									try {
										defaultModel = PingRequest.readFrom(defaultData, 1664770680);
									} catch (Exception e) {
										throw new RuntimeException(e.getMessage() + " " + key);
									}

									defaultModel.state = player;
									modelCache.putNode(defaultModel, (long)key << 16);
									return defaultModel;
								}
							} else {
								return null;
							}
						}
					}
				}
			}
		}
	}

	ModelLoader3() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.<init>(" + ')');
		}
	}

	static final void dispatchWidget(ScriptStack stack, int unused) {
		try {
			// secondaryData is used when flagBool is set and primaryData otherwise; its component
			// and spec go to AnimationFrame2.runComponentOp.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			AnimationFrame2.runComponentOp(frame.component, frame.spec, stack, (byte) 1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.gx(" + ')');
		}
	}

	/** parseIntRadix under the name Widget.indexOfChar uses (it parses in the radix it is given). */
	static int findChar(CharSequence input, int radix, boolean negativeZero, int unused) {
		return parseIntRadix(input, radix, negativeZero, unused);
	}

	static int parseIntRadix(CharSequence input, int radix, boolean negativeZero, int unused) {
		try {
			// A radix outside 2..36 raises IllegalArgumentException carrying the radix as text.
			// Every exception, including NumberFormatException, leaves wrapped by
			// ExceptionWrapper.
			if (radix >= 2 && radix <= 36) {
				boolean hasMinus = false;
				boolean isNotEmpty = false;
				int result = 0;
				int length = input.length();
				for (int index = 0; index < length; ++index) {
					int digit = input.charAt(index);
					// Only the first character may be a sign. A '-' makes every digit negative. A
					// '+' is skipped only when negativeZero is true; otherwise it fails the digit
					// check.
					if (index == 0) {
						if (45 == digit) {
							hasMinus = true;
							continue;
						}
						if (digit == 43 && negativeZero) {
							continue;
						}
					}
					// Both letter cases map to 10 through 35, so 'A' and 'a' are both 10; any
					// digit not below the radix is then rejected.
					if (digit >= 48 && digit <= 57) {
						digit -= 48;
					} else if (digit >= 65 && digit <= 90) {
						digit -= 55;
					} else {
						if (digit < 97 || digit > 122) {
							throw new NumberFormatException();
						}
						digit -= 87;
					}
					if (digit >= radix) {
						throw new NumberFormatException();
					}
					// Accumulating negative digits lets the int minimum parse. "-2147483648"
					// reaches -2147483640 + -8 = -2147483648, whose /10 equals the previous
					// -214748364, so it is accepted. "2147483648" wraps to -2147483648, whose /10
					// differs from 214748364, so it throws.
					if (hasMinus) {
						digit = -digit;
					}
					int next = digit + result * radix;
					if (next / radix != result) {
						throw new NumberFormatException();
					}
					result = next;
					isNotEmpty = true;
				}
				// An empty input, or a lone '-' or '+', has no digits and throws
				// NumberFormatException.
				if (!isNotEmpty) {
					throw new NumberFormatException();
				} else {
					return result;
				}
			} else {
				throw new IllegalArgumentException("" + radix);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.u(" + ')');
		}
	}

	public static NextReconnectTime[] getKinds(int unused) {
		try {
			// Returns a new 19-element array, ordered FIRST to NINETEENTH, on each call.
			return new NextReconnectTime[]{NextReconnectTime.FIRST, NextReconnectTime.SECOND, NextReconnectTime.THIRD, NextReconnectTime.FOURTH, NextReconnectTime.FIFTH, NextReconnectTime.SIXTH, NextReconnectTime.SEVENTH, NextReconnectTime.EIGHTH, NextReconnectTime.NINTH, NextReconnectTime.TENTH, NextReconnectTime.ELEVENTH, NextReconnectTime.TWELFTH, NextReconnectTime.THIRTEENTH, NextReconnectTime.FOURTEENTH, NextReconnectTime.FIFTEENTH, NextReconnectTime.SIXTEENTH, NextReconnectTime.SEVENTEENTH, NextReconnectTime.EIGHTEENTH, NextReconnectTime.NINETEENTH};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.y(" + ')');
		}
	}

	static final void dispatchWidgetAlt(ScriptStack stack, int unused) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ScriptCommands.runComponentCommand(frame.component, frame.spec, stack, -1747790660);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.il(" + ')');
		}
	}

	static final void sendChat(ScriptStack stack, int unused) {
		try {
			String message = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			RegionWriter.sendChatMessage(message, -244457768);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.yk(" + ')');
		}
	}

	static final void getDefinitionLength(ScriptStack stack, byte unused) {
		try {
			int groupId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Pushes 0 for an empty cache slot instead of failing; otherwise pushes the slot's
			// item count.
			if (Component.groupCache[groupId] == null) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Component.groupCache[groupId].items.length;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.ara(" + ')');
		}

	}

	static final void setTextArgument(Component component, ComponentSpec spec, ScriptStack stack, byte unused) {
		try {
			String text = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			// When ElementQueue.matchTrailer returns non-null, the last character is dropped
			// before the arguments are built, so a 5-character string becomes its first 4.
			if (ElementQueue.matchTrailer(text, stack, 909079923) != null) {
				text = text.substring(0, text.length() - 1);
			}
			component.scriptArguments = GameConstants.buildArgumentArray(text, stack, 622882099);
			component.parsed = true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "vg.mr(" + ')');
		}
	}
}
