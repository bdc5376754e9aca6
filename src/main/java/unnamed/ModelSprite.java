/*
 * Places a model in the scene from a buffer and manages its lifetime. The constructor reads tile
 * coordinates and a width, asks the video driver for a model there and evaluates its state once.
 * remove and release stop the model, hand it back to the driver and null the field, while halt,
 * reset, pause and finish call play on it. The static methods are script handlers that pop their
 * arguments from a ScriptStack.
 */
package unnamed;

public class ModelSprite extends InitTasks {
	final int       width;
	final int       tileX;
	final int       tileZ;
	final int       tileY;
	ActionController model;

	@Override
	void remove() {
		if (null != model) {
			model.stop(50, -355343351);
			Services.videoDriver.release(model, 373716236);
			// Nulling the field after release makes any later remove or release call do nothing.
			model = null;
		}
	}

	ModelSprite(Buffer buf) {
		super(buf);
		try {
			// The reads come in wire order tileX, tileY, width, tileZ, which differs from the
			// field order; reordering them shifts every later value.
			tileX = buf.readInt(407627333) * 1800995799;
			tileY = buf.readUnsignedByte(275397242) * -343100801;
			width = buf.readUnsignedByte(275397242) * -599451435;
			tileZ = buf.readUnsignedByte(275397242) * -2094155815;
			// createModel may return null; the null checks here and in every other instance method
			// cover that case.
			model = Services.videoDriver.createModel(ModelRef.DEFAULT, this, -1481793561 * tileX, tileZ * -262842263, tileY * -664990337, ComponentType.TYPE_THREE.getId(-1213260634), EventFlags.TYPE_DOUBLE, 0.0F,
					0.0F, null, 0, -22585219 * width, false, -481948130);
			if (null != model) {
				model.evaluateState((byte) 59);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.<init>(").append(')').toString());
		}
	}

	@Override
	void release(int id) {
		try {
			if (null != model) {
				model.stop(50, 385491286);
				Services.videoDriver.release(model, -340704779);
				model = null;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.h(").append(')').toString());
		}
	}

	@Override
	public void halt(int id) {
		try {
			if (null != model) {
				model.play((byte) 2);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.s(").append(')').toString());
		}
	}

	@Override
	public void reset() {
		if (null != model) {
			model.play((byte) 2);
		}

	}

	@Override
	public void pause() {
		if (null != model) {
			model.play((byte) 2);
		}

	}

	@Override
	public void finish() {
		if (null != model) {
			model.play((byte) 2);
		}

	}

	static final void runFunction(ScriptStack stack, int index) {
		try {
			// Pops one object; a value that is not a String throws ClassCastException, which the
			// catch wraps.
			String user = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			FriendWriter.addFriend(user, 2047168891);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.xt(").append(')').toString());
		}
	}

	static final void setSelectedTarget(Component component, ComponentSpec spec, ScriptStack stack, byte btnId) {
		try {
			stack.stackPtr -= 427178994;
			int fileId    = stack.intStack[-638249911 * stack.stackPtr];
			// Pops two ints: fileId comes from the lower slot and subFileId from the slot above
			// it.
			int subFileId = stack.intStack[1 + stack.stackPtr * -638249911];
			// both ids -1 clears the definition
			if (-1 == fileId && subFileId == -1) {
				component.parentDef = null;
			} else {
				// Only the pair -1,-1 clears; a single -1 paired with another id still goes
				// through the lookup.
				component.parentDef = DefinitionLookup.lookup(fileId, subFileId, (byte) -72);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.im(").append(')').toString());
		}
	}

	static final void runBlock(ScriptStack stack, int flags) {
		try {
			// flagBool picks the secondary data's component over the primary one.
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			PlayMode.invokeComponentMethod(component, stack, (byte) 63);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ady.qf(").append(')').toString());
		}
	}

}
