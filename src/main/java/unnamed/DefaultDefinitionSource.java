/*
 * Implements DefinitionSource by handing back shared objects held in static fields of other
 * classes. The InputSource getters return Services.uiStateHolder or ColorProvider.sharedInstance,
 * the LocationCache getters return CalendarHolder.locationCache, and the DefaultMaterial getters
 * return ModeFlags.DEFAULT_MATERIAL. Parameters named ignored are never read. The static helpers
 * test ids, sleep the thread and run small script operations on a ScriptStack. Many methods wrap a
 * RuntimeException through ErrorReporter.wrap with a short tag before rethrowing it.
 */
package unnamed;

final class DefaultDefinitionSource implements DefinitionSource {

	@Override
	public InputSource getFileStore(int ignored) {
		try {
			// getFileStore, getFileStoreB and openFile all return this one static holder, so
			// nothing is created here and whatever the field holds, null included, is returned as
			// is.
			return Services.uiStateHolder;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.y(").append(')').toString());
		}
	}

	@Override
	public InputSource getFileStoreB() {
		return Services.uiStateHolder;
	}

	@Override
	public InputSource getFileStoreC(byte ignored) {
		try {
			// getFileStoreC, getFileStoreD and openArchive share ColorProvider.sharedInstance in
			// the same way.
			return ColorProvider.sharedInstance;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.s(").append(')').toString());
		}
	}

	@Override
	public InputSource getFileStoreD() {
		return ColorProvider.sharedInstance;
	}

	@Override
	public LocationCache getGroup(int ignored) {
		try {
			// All three group getters return the same static locationCache.
			return CalendarHolder.locationCache;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.h(").append(')').toString());
		}
	}

	@Override
	public LocationCache getGroupB() {
		return CalendarHolder.locationCache;
	}

	@Override
	public LocationCache getGroupC() {
		return CalendarHolder.locationCache;
	}

	@Override
	public InputSource openArchive() {
		return ColorProvider.sharedInstance;
	}

	@Override
	public InputSource openFile() {
		return Services.uiStateHolder;
	}

	@Override
	public DefaultMaterial defaultMaterial() {
		// Every DefaultMaterial getter in this class, whatever its name or argument, yields this
		// one constant.
		return ModeFlags.DEFAULT_MATERIAL;
	}

	@Override
	public DefaultMaterial getIndexB() {
		return ModeFlags.DEFAULT_MATERIAL;
	}

	@Override
	public DefaultMaterial altMaterial(int ignored) {
		try {
			return ModeFlags.DEFAULT_MATERIAL;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.k(").append(')').toString());
		}
	}

	@Override
	public DefaultMaterial fallbackMaterial() {
		return ModeFlags.DEFAULT_MATERIAL;
	}

	@Override
	public DefaultMaterial sentinelMaterial() {
		return ModeFlags.DEFAULT_MATERIAL;
	}

	@Override
	public DefaultMaterial emptyMaterial() {
		return ModeFlags.DEFAULT_MATERIAL;
	}

	public static boolean isSpecialId(int id, int ignored) {
		try {
			// True for exactly seven ids: 5, 9, 12, 13, 14, 18 and 19. Any other value, zero and
			// negatives included, gives false; for example 12 matches and 11 does not.
			return id == 9 || id == 19 || id == 12 || id == 18 || 14 == id || 5 == id || id == 13;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.fr(").append(')').toString());
		}
	}

	static final void sleepMillis(long millis) {
		try {
			try {
				// An interrupt is swallowed, so the call can return before millis has passed, with
				// the thread's interrupt status cleared by Thread.sleep. A negative millis makes
				// Thread.sleep throw IllegalArgumentException, which the outer catch wraps.
				Thread.sleep(millis);
			} catch (InterruptedException interrupted) {
				;
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.s(").append(')').toString());
		}

	}

	static final void executeScript(ScriptStack stack, byte ignored) {
		try {
			// flagBool picks the frame whose component and spec the operation acts on:
			// secondaryData when set, primaryData otherwise.
			StackFrame identity = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ConfigStore.runScriptOp(identity.component, identity.spec, stack, (byte)-48);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.cg(").append(')').toString());
		}
	}

	static final void pushFieldA(ScriptStack stack, byte ignored) {
		try {
			// Grows the int stack and stores the frame's freeIndex, read through its multiplier,
			// in the new top slot.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = stack.frameData.freeIndex * 669924643;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.aad(").append(')').toString());
		}
	}

	static final void pushDisplayName(ScriptStack stack, int ignored) {
		try {
			String name = null;
			// With no layoutRef, or when it gives null, an empty string is pushed, so the object
			// stack never gets null from here.
			if(FlagMode.layoutRef != null) {
				name = FlagMode.layoutRef.getDisplayName(1181477618);
			}

			if(name == null) {
				name = "";
			}

			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = name;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.aif(").append(')').toString());
		}
	}

	static final void runScriptCallB(ScriptStack stack, int ignored) {
		try {
			StackFrame identity = stack.flagBool ? stack.secondaryData : stack.primaryData;
			// Uses the same frame choice as executeScript, but hands the component, spec and stack
			// to ArraySorts.applyFrameState instead.
			ArraySorts.applyFrameState(identity.component, identity.spec, stack, -908654992);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("m.bk(").append(')').toString());
		}
	}
}
