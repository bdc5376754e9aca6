/*
 * Orders Action objects by their getGain value for use as a Comparator, and carries three static
 * script operations. compare, compareWeights and compareWeightsAlt all delegate to compareByScore,
 * while compareScore repeats its logic without error wrapping.
 */
package unnamed;

import java.util.Comparator;

class ScoreComparator2 implements Comparator {

    final SoundMixer mixer;

    public int compareWeights(Object obj1, Object obj2) {
        return this.compareByScore((Action) obj1, (Action) obj2, (byte) 11);
    }

    ScoreComparator2(SoundMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        try {
            return this.compareByScore((Action) obj1, (Action) obj2, (byte) 67);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.compare(").append(')').toString());
        }
    }

    /**
     * Delegates to Object.equals, so two comparators are equal only when they are the same
     * instance.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            return super.equals(obj);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.equals(").append(')').toString());
        }
    }

    // sorts by descending gain
    int compareByScore(Action action1, Action action2, byte unused) {
        try {
            float score1 = action1.getGain((byte) 14);
            float score2 = action2.getGain((byte) 14);
            // Gains of 0.2 for action1 and 0.5 for action2 return 1, placing action2 first. Equal
            // gains give 0, and a NaN gain makes both tests false, which also gives 0.
            if (score2 > score1) {
                return 1;
            } else {
                return score2 < score1 ? -1 : 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.y(").append(')').toString());
        }
    }

    public int compareWeightsAlt(Object obj1, Object obj2) {
        return this.compareByScore((Action) obj1, (Action) obj2, (byte) 127);
    }

    /**
     * Same ordering as compareByScore, but exceptions from getGain propagate unwrapped.
     */
    int compareScore(Action action1, Action action2) {
        float score1 = action1.getGain((byte) 14);
        float score2 = action2.getGain((byte) 14);
        if (score2 > score1) {
            return 1;
        } else {
            return score2 < score1 ? -1 : 0;
        }
    }

    public boolean identityEquals(Object obj) {
        return super.equals(obj);
    }

    static final void pushBodyCount(ScriptStack stack, int unused) {
        try {
            // flagBool picks secondaryData over primaryData. The pushed value is the component's
            // textureId times a fixed constant.
            Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1563503003 * component.textureId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.qb(").append(')').toString());
        }
    }

    /**
     * Pops one int and sets it as the toggle option's value, then sends a request and raises
     * client.optionsChanged.
     */
    static final void handleCloseWindow(ScriptStack stack, int unused) {
        try {
            PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.toggleOption, stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -689555587);
            TransformMode.sendRequest(620350982);
            client.optionsChanged = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.aoy(").append(')').toString());
        }
    }

    static final void pushBooleanResult(ScriptStack stack, byte unused) {
        try {
            // Pushes 1 when modeOption's value is exactly 1, otherwise 0.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.modeOption.getValue(-2113758098) == 1 ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rd.apq(").append(')').toString());
        }
    }
}
