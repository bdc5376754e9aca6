/*
 * Keeps a time reading that never runs backwards and holds static helpers for script commands that
 * take their arguments from a ScriptStack. Each time method reads the system clock, folds any
 * backward jump into ClockDrift.offset and stores the new reading in lastTickTime, so callers
 * share that state and see readings that don't decrease. The single-letter-style wrappers all
 * forward to currentTimeAdjusted. The script helpers pop their inputs from intStack, look up
 * component or item data, and push results back onto a stack.
 */
package unnamed;

public final class Clock
{
	public static GameState2 cachedWorld;
    /**
     * Holds the previous reading in scaled form; it is written on every call and read back on the
     * next one.
     */
    static long lastTickTime;

    /**
     * Returns the current time, adding the accumulated drift whenever the
     * system clock has gone backwards since the previous call.
     */
    public static final synchronized long currentTimeAdjusted(byte arg)
    {
        try
        {
            long currentTime = System.currentTimeMillis();
            if(currentTime < -6893487255362081423L * Clock.lastTickTime)
            {
            	ClockDrift.offset += -2943220551599711763L * (Clock.lastTickTime * -6893487255362081423L - currentTime);
            }
            Clock.lastTickTime = currentTime * -9149281388542348399L;
            return currentTime + -2050344247482569755L * ClockDrift.offset;
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "go.y(" + ')');
        }
    }

    /**
     * Does the same work as currentTimeAdjusted but without wrapping exceptions; it updates the
     * same shared drift and last-reading state.
     */
    public static final synchronized long currentTimeMillisSynced()
    {
        long currentTime = System.currentTimeMillis();
        if(currentTime < -6893487255362081423L * Clock.lastTickTime)
        {
        	ClockDrift.offset += -2943220551599711763L * (Clock.lastTickTime * -6893487255362081423L - currentTime);
        }
        Clock.lastTickTime = -9149281388542348399L * currentTime;
        return currentTime + -2050344247482569755L * ClockDrift.offset;
    }
    
    
    
    /**
     * Each of these wrappers ignores nothing of its own and simply returns currentTimeAdjusted for
     * the given argument.
     */
    public static long now(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    public static long millis(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    public static long update(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    public static long currentTime(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    public static long offset(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    public static long sync(byte arg)
    {
        return currentTimeAdjusted(arg);
    }

    static final void runScriptCommandWithArg(ScriptStack ss, short global5_from_ds)
    {
        try
        {
        	// Pops one int, a packed id whose upper bits (id >> 16) select the group in
        	// Component.groupCache.
        	int global5_from = ss.intStack[-638249911 * (ss.stackPtr -= 213589497)];
            CameraState.resetActorState(Bits.lookupComponent(global5_from, 358715267), Component.groupCache[global5_from >> 16], ss, -601743184);
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "go.gd(" + ')');
        }
    }

    static final void runScriptCommandKj(ScriptStack ss, int arg1)
    {
        try
        {
            // Pops one int, resolves it to a component and runs the component command on it.
            ScriptOpcodes2.runComponentCommand(Bits.lookupComponent(ss.intStack[-638249911 * (ss.stackPtr -= 213589497)], -2009700313), ss, 1708422368);
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "go.kj(" + ')');
        }
    }
    
    Clock() throws Throwable
    {
        // Throwing here stops the class from being instantiated.
        throw new Error();
    }
    
    static final void pushStringArgument(ScriptStack ss, byte arg)
    {
        try
        {
        	// The step is twice the single-pop step, so two ints are popped: the item id here and
        	// the action slot just above it.
        	int global5_from_ds = ss.intStack[-638249911 * (ss.stackPtr -= 427178994)];
            int arg1 = ss.intStack[-638249911 * ss.stackPtr + 1];
            ComponentDef arg2 = DefinitionCache.itemDefinitions.get(global5_from_ds, -1455204983);
            // Only slots 1 to 5 map to actions[0..4]; an out-of-range slot or a null action pushes
            // an empty string instead.
            if (arg1 >= 1 && arg1 <= 5 && arg2.actions[arg1 - 1] != null) {
                ss.objStack[(ss.localPtr -= 169353371) * -1728759187 - 1] = arg2.actions[arg1 - 1];
            } else {
                ss.objStack[(ss.localPtr -= 169353371) * -1728759187 - 1] = "";
            }
        }
        catch (RuntimeException e)
        {
            throw ClientErrors.wrap(e, "go.adj(" + ')');
        }
    }
}
