/*
 * Holds VM script operations that pop operands from a ScriptStack, look up a handler, provider or
 * map area, and then either push a result or set camera targets. dispatchComponentOp picks its
 * operand stack from the frame's kind: int, long or object. Each operation rethrows any
 * RuntimeException wrapped with its own tag.
 */
package unnamed;

public class VmOperations {

	ScriptOwner owner;

	int cursor;

	int[] intValues;

	Object[] objectValues;

	long[] longValues;

	VmOperations() {
		this.cursor = -1350617903;
	}

	static final void dispatchComponentOp(ScriptStack vmState, byte dummy) {
		try {
			ScriptCommand frame = (ScriptCommand) vmState.streamRef.valueObjects[373923557 * vmState.frameSeed];
			// A zero aux value at the frame slot selects namedMap, and any other value selects
			// cacheMap. Both are keyed by the frame's definition.
			FieldAccessor handler = (FieldAccessor) (vmState.auxIntStack[vmState.frameSeed * 373923557] == 0 ? vmState.namedMap.get(frame.definition) : vmState.cacheMap.get(frame.definition));
			EventKind type = frame.owner.base;
			if (EventKind.INT == type) {
				if (EventTag.WATCHED == frame.definition) {
					// Watched definitions are logged before the handler runs, for int and object
					// frames but not long ones.
					EventLogger.onIntCommand(frame, -2005092205);
				}

				handler.handleInt(frame, vmState.intStack[(vmState.stackPtr -= 213589497) * -638249911], 1988987602);
			} else if (type == EventKind.LONG) {
				handler.handleLong(frame, vmState.longValues[(vmState.subDepth -= 2089740381) * 1069820917]);
			} else {
				if (type != EventKind.OBJECT) {
					// A kind other than INT, LONG or OBJECT throws, and the catch below rethrows
					// it wrapped.
					throw new RuntimeException();
				}

				if (frame.definition == EventTag.WATCHED) {
					EventLogger.sendObjectUpdate(frame, 704487639);
				}

				handler.handleObject(frame, vmState.objStack[(vmState.localPtr -= -169353371) * -1728759187], -310277213);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vi.p(" + ')');
		}
	}

	static final void dispatchSlotOp(ScriptStack vmState, byte dummy) {
		try {
			int arg = vmState.intStack[(vmState.stackPtr -= 213589497) * -638249911];
			// Same shape as the event dispatch: the popped value's bits from 16 up choose the
			// group in groupCache.
			EffectManager.stackOpB(Component.getDef(arg), Component.groupCache[arg >> 16], vmState, 1450817133);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vi.iw(" + ')');
		}
	}

	static final void setCameraTarget(ScriptStack vmState, byte dummy) {
		try {
			int word = vmState.intStack[(vmState.stackPtr -= 213589497) * -638249911];
			// -1 clears the target; any other value is a packed tile coordinate
			if (word != -1) {
				// Bits 14 to 27 hold x and the low 14 bits hold y. For example, (3200 << 14) |
				// 3200 decodes to x = 3200 and y = 3200.
				int x = word >> 14 & 16383;
				int y = word & 16383;
				InterfaceUpdater updater = client.mapArea.getBase(1483129142);
				// Converts x to a position relative to the map area's base tile. Below the base it
				// becomes 0, and at or past the width it becomes the width itself.
				if (x - updater.tileX * 1782707565 < 0) {
					x = 0;
				} else if (x - updater.tileX * 1782707565 >= client.mapArea.getWidth(1448691952)) {
					x = client.mapArea.getWidth(1527171192);
				} else {
					x -= updater.tileX * 1782707565;
				}

				if (y - updater.tileY * 195346945 < 0) {
					y = 0;
				} else if (y - updater.tileY * 195346945 >= client.mapArea.getHeight(-1523804304)) {
					y = client.mapArea.getHeight(-1777442571);
				} else {
					y -= updater.tileY * 195346945;
				}

				// Each tile spans 512 units, and 256 centres the target in its tile. Local x = 10
				// gives 10 * 512 + 256 = 5376 before scaling.
				CameraState.targetX = (256 + (x << 9)) * -2121564999;
				CameraStateB.targetY = (256 + (y << 9)) * -2067634949;
			} else {
				// A cleared target stores fixed constants in both fields.
				CameraState.targetX = 2121564999;
				CameraStateB.targetY = 2067634949;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vi.akt(" + ')');
		}
	}

	static final void invokeTypedOp(ScriptStack vmState, short dummy) {
		try {
			vmState.stackPtr -= 427178994;
			int typeId = vmState.intStack[-638249911 * vmState.stackPtr];
			int opId = vmState.intStack[vmState.stackPtr * -638249911 + 1];
			EntryMeta sig = EntryRegistry.resourceCache.getDefinition(opId, -1072744038);
			// Kind S signatures push an object built from the signature text. All others push an
			// int from the provider, using the signature's value.
			if (sig.isKindSWithByte((byte) -37)) {
				vmState.objStack[(vmState.localPtr -= 169353371) * -1728759187 - 1] = OpDispatcher.providers.get(typeId, 654227636).getObjectValue(opId, sig.text, (byte) 14);
			} else {
				vmState.intStack[(vmState.stackPtr += 213589497) * -638249911 - 1] = OpDispatcher.providers.get(typeId, 427282827).getIntValue(opId, sig.value * -994175043, 691664498);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "vi.aer(" + ')');
		}
	}

}
