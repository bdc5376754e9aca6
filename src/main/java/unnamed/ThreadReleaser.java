/*
 * Runs PingWatcher.instance once, swallowing anything it throws, then clears that shared instance.
 * The remaining static methods set a tick rate or push values onto a ScriptStack.
 */
package unnamed;

final class ThreadReleaser implements Runnable {

	public static Cache2 particleStore;

	@Override
	public void run() {
		try {
			try {
				PingWatcher.instance.run();
			} catch (Throwable ignored) {
				;
			}

			PingWatcher.instance = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.run(" + ')');
		}
	}

	/**
	 * The same as run without the exception wrapping.
	 */
	public void clearCallback() {
		try {
			PingWatcher.instance.run();
		} catch (Throwable ignored) {
			;
		}

		PingWatcher.instance = null;
	}

	public static void setTickRate(int rate, byte unusedArg) {
		try {
			// Zero and negative rates fall back to the default TTL.
			if(rate < 1) {
				FlagSet.entryTtl = FlagSet.defaultEntryTtl * -222735521;
			} else {
				FlagSet.entryTtl = rate * 427581901;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.ef(" + ')');
		}
	}

	static final void pushRecord(ScriptStack stack, int unusedArg) {
		try {
			ResourceEntry entry = ResourceCache2.getActiveEntry((byte) 121);
			// Two values are pushed either way, -1 and -1 when no entry is active.
			if(null == entry) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = entry.key * -2104124841;
				// packs kind, level and slot into one coordinate word
				int packed = entry.kind * -1939807957 << 28 | FlagSet.regionX + -1908816353 * entry.level << 14 | FlagSet.regionY + 615708409 * entry.slot;
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = packed;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.ahk(" + ')');
		}
	}

	/**
	 * Negative years are shifted by one, so -1 counts as leap. Before 1582 every fourth year is
	 * leap; from 1582 a century year must also divide by 400, so 1900 gives 0 and 2000 gives 1.
	 */
	static final void isLeapYear(ScriptStack stack, int unusedArg) {
		try {
			int year = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			boolean leap;
			if(year < 0) {
				leap = (year + 1) % 4 == 0;
			} else if(year < 1582) {
				leap = 0 == year % 4;
			} else if(year % 4 != 0) {
				leap = false;
			} else if(0 != year % 100) {
				leap = true;
			} else {
				leap = year % 400 == 0;
			}

			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = leap?1:0;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.aqz(" + ')');
		}
	}

	static final void pushScriptStatus(ScriptStack stack, int unusedArg) {
		try {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.rootInterfaceId * -321158605;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.arq(" + ')');
		}
	}

	/**
	 * Pops two strings from the object stack and pushes their edit distance as an int.
	 */
	static final void compareStrings(ScriptStack stack, byte unusedArg) {
		try {
			stack.localPtr -= -338706742;
			String first = (String)stack.objStack[-1728759187 * stack.localPtr];
			String second = (String)stack.objStack[1 + stack.localPtr * -1728759187];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ClientLoop.editDistance(first, second, -529865783);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vv.adk(" + ')');
		}
	}
}
