/*
 * Orders ScoredItem objects by descending float score and holds static handlers that work on a
 * ScriptStack's int stack. The Object entry points cast their arguments and pass them to the same
 * score test. The checked variants rethrow runtime failures through ErrorReporter.wrap with a
 * short tag. The script handlers take arguments off the int stack, call into shared client state,
 * and some write results back.
 */
package unnamed;

import java.util.Comparator;

class ScoreComparator implements Comparator {

    final ScoreRanking outer;

    public static ResourceCache2 sharedFont;

    static int tick;

    /**
     * The casts happen outside any try, so a non-ScoredItem argument throws an unwrapped
     * ClassCastException.
     */
    public int compareObjects(Object a, Object b) {
        return this.compareByScore((ScoredItem) a, (ScoredItem) b, 1050473315);
    }

    // Orders by descending score
    int compareByScore(ScoredItem a, ScoredItem b, int unused) {
        try {
            float scoreA = a.getScore((byte) 14);
            float scoreB = b.getScore((byte) 14);
            // Plain > and < tests, so ties return 0, and a NaN score on either side also returns
            // 0. Example: a scores 2.5 and b scores 4.0, so scoreB > scoreA gives 1 and b sorts
            // ahead of a.
            if (scoreB > scoreA) {
                return 1;
            } else if (scoreB < scoreA) {
                return -1;
            } else {
                return 0;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.y(" + ')');
        }
    }

    @Override
    public int compare(Object a, Object b) {
        try {
            // The casts are inside the try here, so a non-ScoredItem argument surfaces as a
            // wrapped ClassCastException tagged with this method.
            return this.compareByScore((ScoredItem) a, (ScoredItem) b, 1050473315);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.compare(" + ')');
        }
    }

    @Override
    public boolean equals(Object other) {
        try {
            // The superclass is Object, so this is identity: it is true only for this same
            // instance.
            return super.equals(other);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.equals(" + ')');
        }
    }

    ScoreComparator(ScoreRanking initOuter) {
        this.outer = initOuter;
    }

    /**
     * Same descending-score test as compareByScore, without exception wrapping; compareWeight and
     * compareValues below repeat it.
     */
    int compareEnergy(ScoredItem a, ScoredItem b) {
        float scoreA = a.getScore((byte) 14);
        float scoreB = b.getScore((byte) 14);
        if (scoreB > scoreA) {
            return 1;
        } else if (scoreB < scoreA) {
            return -1;
        } else {
            return 0;
        }
    }

    int compareWeight(ScoredItem a, ScoredItem b) {
        float scoreA = a.getScore((byte) 14);
        float scoreB = b.getScore((byte) 14);
        if (scoreB > scoreA) {
            return 1;
        } else if (scoreB < scoreA) {
            return -1;
        } else {
            return 0;
        }
    }

    int compareValues(ScoredItem a, ScoredItem b) {
        float scoreA = a.getScore((byte) 14);
        float scoreB = b.getScore((byte) 14);
        if (scoreB > scoreA) {
            return 1;
        } else if (scoreB < scoreA) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Delegates like compareObjects, with the casts outside any wrapping try.
     */
    public int compareEntries(Object a, Object b) {
        return this.compareByScore((ScoredItem) a, (ScoredItem) b, 1050473315);
    }

    /**
     * Identity comparison through Object.equals, without the wrapping that equals adds.
     */
    public boolean matchesObject(Object element) {
        return super.equals(element);
    }

    // Pushes the two located coordinates, or -1 twice when they are unavailable
    static final void pushScriptResult(ScriptStack state, byte unused) {
        try {
            // The value read off the stack packs two 14-bit fields, bits 14 to 27 and bits 0 to
            // 13. Example: 81927 is (5 << 14) | 7, giving 5 and 7.
            int packed = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            SceneNode node = ResourceCache.getStaticMeta(1032377265);
            // Every branch writes exactly two entries, so callers see the same stack depth whether
            // or not a result is found.
            if (null != node) {
                // When forEachHit succeeds, entries 1 and 2 of BufferPool.coords are the values
                // written back.
                if (node.forEachHit(packed >> 14 & 16383, packed & 16383, BufferPool.coords, -1129292897)) {
                    state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = BufferPool.coords[1];
                    state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = BufferPool.coords[2];
                } else {
                    state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1;
                    state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1;
                }
            } else {
                state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1;
                state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.ahz(" + ')');
        }
    }

    static final void resetClientFlag(ScriptStack state, byte unused) {
        try {
            // Takes one int off the stack and stores it in the interface manager's prayerTable.
            // The preference save comes after the change, and settingsPending is cleared last.
            PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.prayerTable, state.intStack[(state.stackPtr -= 213589497) * -638249911], -2134843504);
            PreferenceStore.save(-1841304442);
            client.settingsPending = false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.anp(" + ')');
        }
    }

    public static String formatInt(int value, boolean signed, int unused) {
        try {
            // Only a signed request for a non-negative value goes through
            // DisplayMode.toRadixString in base 10. Negative values and unsigned requests use
            // Integer.toString, so formatInt(-5, true, 0) yields "-5".
            return signed && value >= 0 ? DisplayMode.toRadixString(value, 10, signed, (byte) 98) : Integer.toString(value);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.n(" + ')');
        }
    }

    static final void runScript(ScriptStack state, int unused) {
        try {
            // flagBool selects secondaryData over primaryData, and that data's component is run
            // with this same stack.
            ScriptRunner.run((state.flagBool ? state.secondaryData : state.primaryData).component, state, 1387272643);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cn.kr(" + ')');
        }
    }
}
