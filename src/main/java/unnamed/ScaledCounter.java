/*
 * Wraps one experience-style counter whose count, total and offset fields are held in multiplied
 * form and decoded on every read. setCount clamps the raw count, then recalculateTotal derives
 * total from it through the ExperienceTable, choosing one of two lookups by lowDetail. The
 * getLimited and getCapped readers can replace the decoded value with a cap from the table, but
 * only for IntConstant.ZERO when the table is enabled and has a next value. The static methods
 * after the accessors are script and UI handlers that share nothing with the instance state.
 */
package unnamed;

public class ScaledCounter {

	// count, offset and total are stored multiplied by a constant and read back
	// through its modular inverse
	int count;
	/**
	 * Source of caps and level lookups; it is consulted on every capped read and on every
	 * recalculation of total.
	 */
	final ExperienceTable valueSource;
	/**
	 * Picks both the level lookup in recalculateTotal and the scale of caps: when false, the count
	 * cap in setCount and the limit in the count readers are both ten times smaller.
	 */
	final boolean lowDetail;

	int offset;
	int total;

	static final int MAX_LIMIT = 2000000000;

	/**
	 * Returns the decoded count, capped at the table's next value only when type is ZERO and both
	 * table checks pass. Any other type returns the raw decoded count.
	 */
	public int getCappedCount(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(1570848847)) {
				if (valueSource.hasNextExperience(931355221)) {
					int limit = valueSource.getNextExperienceH(-309793995);
					if (!lowDetail) {
						// With lowDetail false, a next value of 12345 becomes 1234, so a decoded
						// count of 2000 is reported as 1234.
						limit /= 10;
					}
					if (count * -1605984161 > limit) {
						return limit;
					}
				}
			}
		}
		return -1605984161 * count;
	}

	/**
	 * The byte argument is ignored; this returns the uncapped decoded count.
	 */
	public int getCount(byte unused) {
		try {
			return -1605984161 * count;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.y(").append(')').toString());
		}
	}

	/**
	 * Same cap logic as getCappedCount; the short argument is ignored.
	 */
	public int getLimitedCount(IntConstant type, short unused2) {
		try {
			if (IntConstant.ZERO == type) {
				if (valueSource.isEnabled(1496172068)) {
					if (valueSource.hasNextExperience(1872837379)) {
						int limit = valueSource.getNextExperienceH(1461426313);
						if (!lowDetail) {
							limit /= 10;
						}
						if (count * -1605984161 > limit) {
							return limit;
						}
					}
				}
			}
			return -1605984161 * count;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.s(").append(')').toString());
		}
	}

	/**
	 * Stores c in encoded form, clamps it, then refreshes total. setCount is therefore the only
	 * shown path that keeps total consistent with count.
	 */
	public void setCount(int c, int unused) {
		try {
			count = 270777247 * c;
			// A negative decoded count is reset to 0, so the stored count is never negative.
			if (count * -1605984161 < 0) {
				count = 0;
			} else if (lowDetail && count * -1605984161 > 2000000000) {
				count = 1768090624;
			} else if (!lowDetail && -1605984161 * count > 200000000) {
				count = 606305792;
			}
			// Must run after the clamp so total is derived from the clamped count, not the
			// requested one.
			recalculateTotal(1786139067);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.h(").append(')').toString());
		}
	}

	public int getTotalA(int unused) {
		try {
			return 1679640245 * total;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.k(").append(')').toString());
		}
	}

	/**
	 * Caps the decoded total at the table's current value under the same ZERO, enabled and
	 * has-next checks the count readers use. Unlike those readers, no division by ten is applied.
	 */
	public int getLimitedTotal(IntConstant type, byte unused2) {
		try {
			if (IntConstant.ZERO == type) {
				if (valueSource.isEnabled(-1364557795)) {
					if (valueSource.hasNextExperience(1696399382)) {
						int cap = valueSource.getCurrentExperience(-1629206486);
						if (1679640245 * total > cap) {
							return cap;
						}
					}
				}
			}
			return total * 1679640245;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.d(").append(')').toString());
		}
	}

	public int getCappedCountB(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(1605788246)) {
				if (valueSource.hasNextExperience(754731946)) {
					int limit = valueSource.getNextExperienceH(-1342441286);
					if (!lowDetail) {
						limit /= 10;
					}
					if (count * -1605984161 > limit) {
						return limit;
					}
				}
			}
		}
		return count * -1605984161;
	}

	/**
	 * Encodes v into offset; the byte argument is ignored. The getOffset readers decode with a
	 * different multiplier.
	 */
	public void setOffsetA(int v, byte unused) {
		try {
			offset = 1837944285 * v;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.u(").append(')').toString());
		}
	}

	/**
	 * Recomputes total from the decoded count. lowDetail true uses getLevelForExperience and false
	 * uses getLevelFromExperience; either result is re-encoded before storing.
	 */
	void recalculateTotal(int unused) {
		try {
			if (lowDetail) {
				total = valueSource.getLevelForExperience(count * -1605984161, -1108051309)
						* 1214773149;
			} else {
				total = valueSource.getLevelFromExperience(-1605984161 * count, 2064151849)
						* 1214773149;
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.n(").append(')').toString());
		}
	}

	public int getTotalB() {
		return 1679640245 * total;
	}

	public int getCountB() {
		return -1605984161 * count;
	}

	public int getCountC() {
		return -1605984161 * count;
	}

	public int getOffset() {
		return offset * 1325920885;
	}

	public int getTotalC() {
		return 1679640245 * total;
	}

	public int getLimitedTotalB(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(382551685)) {
				if (valueSource.hasNextExperience(700276302)) {
					int cap = valueSource.getCurrentExperience(-900490399);
					if (1679640245 * total > cap) {
						return cap;
					}
				}
			}
		}
		return 1679640245 * total;
	}

	public int getTotalD() {
		return total * 1679640245;
	}

	public int getTotalE() {
		return total * 1679640245;
	}

	/**
	 * Starts count at zero and stores fixed encoded starting values for total and offset. Total is
	 * not derived through recalculateTotal until the first setCount.
	 */
	public ScaledCounter(ExperienceTable valueSource, boolean lowDetail) {
		try {
			count = 0;
			total = 1214773149;
			offset = 1837944285;
			this.valueSource = valueSource;
			this.lowDetail = lowDetail;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.<init>(").append(')').toString());
		}
	}

	public int getOffsetB(byte unused) {
		try {
			return 1325920885 * offset;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.o(").append(')').toString());
		}
	}

	public int getLimitedTotalC(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(1537703150)) {
				if (valueSource.hasNextExperience(1122265941)) {
					int cap = valueSource.getCurrentExperience(220714050);
					if (1679640245 * total > cap) {
						return cap;
					}
				}
			}
		}
		return total * 1679640245;
	}

	public int getTotalF() {
		return total * 1679640245;
	}

	public int getLimitedTotalD(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(-587560668)) {
				if (valueSource.hasNextExperience(1506614145)) {
					int cap = valueSource.getCurrentExperience(-335262862);
					if (1679640245 * total > cap) {
						return cap;
					}
				}
			}
		}
		return 1679640245 * total;
	}

	public int getLimitedTotalE(IntConstant type) {
		if (IntConstant.ZERO == type) {
			if (valueSource.isEnabled(-1748270493)) {
				if (valueSource.hasNextExperience(1605429695)) {
					int cap = valueSource.getCurrentExperience(-1394276833);
					if (1679640245 * total > cap) {
						return cap;
					}
				}
			}
		}
		return total * 1679640245;
	}

	public int getOffsetC() {
		return 1325920885 * offset;
	}

	public void setOffsetB(int v) {
		offset = 1837944285 * v;
	}

	public void setOffsetC(int v) {
		offset = 1837944285 * v;
	}

	public void setOffsetD(int v) {
		offset = 1837944285 * v;
	}

	/**
	 * Runs the secondary frame when flagBool is set and the primary frame otherwise, passing that
	 * frame's component and spec along with the stack.
	 */
	static final void executeLoadHook(ScriptStack state, int unused) {
		try {
			StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
			Interpreter3.execute(frame.component, frame.spec, state, -622738596);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.ol(").append(')').toString());
		}
	}

	/**
	 * Pops one int from the script int stack and hands it to CommandRunner.run; stackPtr is
	 * decremented before the read.
	 */
	static final void popAndRun(ScriptStack state, int unused) {
		try {
			CommandRunner.run(state.intStack[(state.stackPtr -= 213589497) * -638249911], 2078060467);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.amr(").append(')').toString());
		}
	}

	/**
	 * Pops an int id, then pops a string from objStack through localPtr, which is separate from
	 * the int stack pointer.
	 */
	static final void executeStringCompare(Component component, ComponentSpec spec, ScriptStack state, int unused) {
		try {
			int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			String text = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
			// only store an override when the text differs from the definition's default
			if (!TextDefinitions.instance.get(id, -2125949944).defaultText.equals(text)) {
				component.setParamStr(id, text, (byte) 26);
			} else {
				component.clearParam(id, (byte) 53);
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.fh(").append(')').toString());
		}
	}

	/**
	 * Pushes onto objStack with the step opposite to the pop in executeStringCompare; the -1
	 * indexes the slot just claimed. With no linked entry, an empty string is pushed so the stack
	 * depth stays the same.
	 */
	static final void pushLinkedName(ScriptStack state, int unused) {
		try {
			NamedEntry entry = state.subject.getLinked(-1769800770);
			if (entry == null) {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
			} else {
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = entry.getName(1819395583);
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.auq(").append(')').toString());
		}
	}

	/**
	 * Stores the index in encoded form and resets both targets to fixed encoded values before
	 * refresh, so refresh sees the new selection.
	 */
	static void setSelectionAndRefresh(int index, byte unused) {
		try {
			SelectionState.selectedIndex = index * -2039009759;
			FlagSet.targetX = -1237868897;
			FlagSet.targetY = 55646673;
			StateRefresher.refresh((byte) -39);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.ei(").append(')').toString());
		}
	}

	/**
	 * The byte argument is ignored; every call returns a new SourceHandle for the given source.
	 */
	static Handle createHandle(DataSource source, byte unused) {
		try {
			return new SourceHandle(source);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, new StringBuilder().append("uo.avx(").append(')').toString());
		}
	}
}
