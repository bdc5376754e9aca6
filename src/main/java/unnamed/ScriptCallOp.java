/*
 * A script event tag whose label, area and tooltip resolvers all return the command owner's
 * resolved value, or -1 when the owner is the WidgetDef.UNSET sentinel. Three static helpers ease
 * the camera pitch, replace a script stack id with a sequence value, and recycle a cached entry.
 */
package unnamed;

final class ScriptCallOp extends EventTag {

	@Override
	Object resolveLabel(ScriptCommand command) {
		// An identity comparison with the sentinel, made before the owner is dereferenced. The -1
		// result is boxed to an Integer.
		if (WidgetDef.UNSET == command.owner) {
			return -1;
		}
		return command.owner.resolveOwnerValue((byte) 114);
	}

	@Override
	Object resolveForArea(ScriptCommand command, byte dummy) {
		try {
			if (WidgetDef.UNSET == command.owner) {
				return -1;
			}
			return command.owner.resolveOwnerValue((byte) 92);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afm.d(" + ')');
		}
	}

	@Override
	Object resolveTooltip(ScriptCommand command) {
		if (WidgetDef.UNSET == command.owner) {
			return -1;
		}
		return command.owner.resolveOwnerValue((byte) 116);
	}

	ScriptCallOp(GameConstants constants, int id, boolean primary, boolean secondary) {
		super(constants, id, primary, secondary, null);
	}

	public static final void resetCameraPitch(int dummy) {
		try {
			if (client.pitchResetDone) {
				return;
			}
			// Moves the pitch halfway toward -24, only once: from pitch 0 the result is -12. The
			// flag blocks later calls until something clears it.
			client.cameraPitch += (-24.0F - client.cameraPitch) / 2.0F;
			client.cameraDirty = true;
			client.pitchResetDone = true;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afm.hh(" + ')');
		}
	}

	static final void lookupStackValue(ScriptStack stack, int dummy) {
		try {
			// stackPtr is lowered and then raised by the same amount, so it ends unchanged. The id
			// that was read is replaced in place by the looked-up entry's value times a constant.
			int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Actor.sequenceStore.lookup(id,
					585779132).value * -994576619;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afm.aeq(" + ')');
		}
	}

	public static void invokeCommand(int id, byte dummy) {
		try {
			// Fetches the entry with this id from group 4 of the cache.
			CacheLocation.getCached(4, id).recycleAfterDelay((byte) 122);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afm.n(" + ')');
		}
	}
}
