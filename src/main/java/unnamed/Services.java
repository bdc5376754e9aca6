/*
 * Gathers opcode constants, shared static references, script-op helpers and the decoder for
 * per-entity update bits. installRenderers copies its arguments into static fields of other
 * classes. rebuildActiveLists reads four bit-packed passes over the active and inactive id lists
 * in EntitySyncManager, then rebuilds both lists from client.players for the next call. Each
 * method rethrows a RuntimeException wrapped by ExceptionReporter with a short tag.
 */
package unnamed;

public class Services {


	public static final int OP_NINETY_EIGHT = 98;
	public static final int OP_NINETY_NINE = 99;
	public static final int OP_FORTY_ONE = 41;
	public static final int OP_FORTY_FOUR = 44;
	public static final int OP_FORTY_FIVE = 45;
	public static final int OP_FORTY_SIX = 46;
	public static final int OP_FORTY_TWO = 42;
	public static final int OP_FORTY_THREE = 43;
public static final int OP_ZERO = 0;
	public static final int OP_ONE = 1;
	public static final int OP_TWO = 2;

	public static final int OP_THREE = 3;
	public static final int OP_FOUR = 4;
	public static final int OP_FIVE = 5;
	public static final int OP_SIX = 6;
	public static final int OP_SEVEN = 7;
	public static final int OP_NINE = 9;
	public static final int OP_SEVENTEEN = 17;
	public static final int OP_EIGHTEEN = 18;
	public static final int OP_NINETEEN = 19;
	public static final int OP_TWENTY = 20;
	public static final int OP_TWENTY_TWO = 22;
	public static final int OP_TWENTY_THREE = 23;
	public static final int OP_TWENTY_FOUR = 24;
	public static final int OP_TWENTY_FIVE = 25;

	public static EffectManager videoDriver;
	/** videoDriver under the name the tween-target script op uses (set with it). */
	public static EffectManager primary;

	public static void installRenderers(final ResourceCache2 resourceCache, final Cache2 cache, final TextureSource audioDevice, final int ignored) {
		try {
			// The same resourceCache goes into both OutgoingPacket and ModelRegistry.
			OutgoingPacket.resourceCache = resourceCache;
			ModelRegistry.cache = resourceCache;
			ModelCache3.shared = cache;
			TextureRegistry.device = audioDevice;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.y(" + ')');
		}
	}

	public static DefaultCacheStore uiStateHolder;
	/** The player variables' store (the same object as uiStateHolder): definitions by id and the reading of values. */
	public static UiStateHolder variableTypes, variables;
	/** Reads the keyed values of the entity update blocks. */
	public static final EntryReader eventReader = new EntryReader();

	Services() throws Throwable {
		try {
			// Error is not a RuntimeException, so it escapes the catch unwrapped and no instance
			// can be created.
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.<init>(" + ')');
		}
	}

	/**
	 * Passes run in this order: active with flag bit 0 clear, active with bit 0 set, inactive with
	 * bit 0 set, inactive with bit 0 clear. In each pass a 1 bit means an update for that entity.
	 * A 0 bit is followed by a run length read by PacketReader.readModeLevel; that entity and the
	 * next that many matching entities read no further bits and get flag bit 1 set. For example, a
	 * run of 2 read at entity A marks A and the next two matching entities.
	 */
	static final void rebuildActiveLists(final BitBuffer buffer, final int prevCount) {
		try {
			buffer.markPosition(1164786542);

			int skip = 0;

			for (int i = 0; i < -2014134379 * EntitySyncManager.activeCount; i++) {
				final int id1 = EntitySyncManager.activeIndices[i];

				if ((EntitySyncManager.updateFlags[id1] & 1) == 0) {
					if (skip > 0) {
						skip--;
						EntitySyncManager.updateFlags[id1] |= 2;
					} else if (0 == buffer.readBits(1, (byte) 13)) {
						skip = PacketReader.readModeLevel(buffer, -518370845);
						EntitySyncManager.updateFlags[id1] |= 2;
					} else {
						SizeKind.applyMovement(buffer, id1, -1668486276);
					}
				}
			}

			buffer.alignToByte(-639688981);

			// A run that outlasts its pass throws, so a skip count never carries into the next
			// pass.
			if (skip != 0) {
				throw new RuntimeException();
			} else {
				buffer.markPosition(-389941635);

				for (int i = 0; i < EntitySyncManager.activeCount * -2014134379; i++) {
					final int id1 = EntitySyncManager.activeIndices[i];

					if (0 != (EntitySyncManager.updateFlags[id1] & 1)) {
						if (skip > 0) {
							skip--;
							EntitySyncManager.updateFlags[id1] |= 2;
						} else if (buffer.readBits(1, (byte) 81) == 0) {
							skip = PacketReader.readModeLevel(buffer, -518370845);
							EntitySyncManager.updateFlags[id1] |= 2;
						} else {
							SizeKind.applyMovement(buffer, id1, -1065818835);
						}
					}
				}

				buffer.alignToByte(-639688981);

				if (0 != skip) {
					throw new RuntimeException();
				} else {
					buffer.markPosition(435219076);

					for (int i = 0; i < -1035539999 * EntitySyncManager.inactiveCount; i++) {
						final int id3 = EntitySyncManager.inactiveIndices[i];

						if ((EntitySyncManager.updateFlags[id3] & 1) != 0) {
							if (skip > 0) {
								skip--;
								EntitySyncManager.updateFlags[id3] |= 2;
							} else if (buffer.readBits(1, (byte) 120) == 0) {
								skip = PacketReader.readModeLevel(buffer, -518370845);
								EntitySyncManager.updateFlags[id3] |= 2;
							} else if (FlagChecker.applyUpdate(buffer, id3, 1810262115)) {
								EntitySyncManager.updateFlags[id3] |= 2;
							}
						}
					}

					buffer.alignToByte(-639688981);

					if (skip != 0) {
						throw new RuntimeException();
					} else {
						buffer.markPosition(2115897463);

						for (int i = 0; i < EntitySyncManager.inactiveCount * -1035539999; i++) {
							final int id3 = EntitySyncManager.inactiveIndices[i];

							if (0 == (EntitySyncManager.updateFlags[id3] & 1)) {
								if (skip > 0) {
									skip--;
									EntitySyncManager.updateFlags[id3] |= 2;
								} else if (buffer.readBits(1, (byte) 65) == 0) {
									skip = PacketReader.readModeLevel(buffer, -518370845);
									EntitySyncManager.updateFlags[id3] |= 2;
								} else if (FlagChecker.applyUpdate(buffer, id3, 2073619606)) {
									EntitySyncManager.updateFlags[id3] |= 2;
								}
							}
						}

						buffer.alignToByte(-639688981);

						if (0 != skip) {
							throw new RuntimeException();
						} else {
							// Both lists are rebuilt from scratch over ids 1 to 2047, so id 0 is
							// never listed.
							EntitySyncManager.activeCount = EntitySyncManager.inactiveCount = 0;

							for (int n = 1; n < 2048; n++) {
								// Shifting right moves this call's bit 1 into bit 0 and drops the
								// old bit 0. An entity skipped now therefore falls in the
								// bit-0-set passes next time.
								EntitySyncManager.updateFlags[n] >>= 1;

								if (null != client.players[n]) {
									// Ids with a player object go to the active list and all
									// others to the inactive list. Each count is advanced before
									// it gives the slot.
									EntitySyncManager.activeIndices[(EntitySyncManager.activeCount += 1294898109) * -2014134379 - 1] = n;
								} else {
									EntitySyncManager.inactiveIndices[(EntitySyncManager.inactiveCount -= 1568990687) * -1035539999 - 1] = n;
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.h(" + ')');
		}
	}

static final void callWidgetHandler(final ScriptStack stack, final int m$arg) {
		try {
			// stack.flagBool selects whether the call's target and
			// argument come from the primary or the secondary StackFrame.
			final StackFrame origin = stack.flagBool ? stack.secondaryData : stack.primaryData;
			IntConstant.applyBoundsCount(origin.component, origin.spec, stack, 132128343);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.dg(" + ')');
		}
	}

	static final void invokeScriptOp(final ScriptStack stack, final int r$arg) {
		try {
			// The popped value is a packed component uid; its high 16
			// bits index the group cache.
			final int compound = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			ObjectDefinition3.scriptOpText(
				Component.getDef(compound),
				Component.groupCache[compound >> 16],
				stack,
				-1062457571
			);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.mm(" + ')');
		}
	}

	static final void conditionalAdvance(final ScriptStack stack, @SuppressWarnings("unused") final byte ignored) {
		try {
			// Steps subDepth back by a fixed amount, then compares the long at that depth with the
			// next one. Only when the first is not greater is frameSeed advanced, by the
			// auxIntStack entry read at frameSeed and scaled by a constant.
			stack.subDepth -= -115486534;

			if (stack.longValues[stack.subDepth * 1069820917] <= stack.longValues[1069820917 * stack.subDepth + 1]) {
				stack.frameSeed += stack.auxIntStack[stack.frameSeed * 373923557] * 1790177005;
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "ml.ba(" + ')');
		}
	}
}
