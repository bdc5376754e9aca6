/*
 * Holds static script opcodes that take arguments from a ScriptStack, act on components, strings
 * or cached objects, and write results back, plus a helper that sorts parallel arrays by key. Each
 * rethrows a RuntimeException through ErrorWrapper with its own tag.
 */
package unnamed;

public class ScriptOpcodes4 {
	
	/**
	 * Always throws Error, which the RuntimeException catch does not intercept, so no instance can
	 * be built.
	 */
	ScriptOpcodes4() throws Throwable {
		try 
		{
			throw new Error();
		} 
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.<init>(" + ')' );
		}
	}

	
	static final void runScriptOp(ScriptStack state, byte stub ) {
		try 
		{
			int index = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(index);
			// The high 16 bits of the index pick the groupCache entry; an index of 0x00050003, for
			// example, uses group 5.
			HintManager.resetState(component, Component.groupCache[index >> 16], state, -1814247290);
			
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.kn(" + ')' );
		}
	}

	
	static final void pushItemCount( ScriptStack state, int i) {
		
		try 
		{
		
			Component component = Component.getDef(state.intStack[(state.stackPtr -= 213589497) * -638249911]);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.modelAngleZ * 410500331;
		
		}
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.sg(" + ')' );
		}
	}

	
	static final void concatStrings( ScriptStack scriptState, byte stub ) {
		try {
			// Lowers localPtr by twice the single-string step (2 × -169353371 = -338706742), so
			// two strings are read, at the new base and base + 1; their collated comparison result
			// is written to intStack.
			scriptState.localPtr -= -338706742;
			scriptState.intStack[(scriptState.stackPtr += 213589497) * -638249911 - 1] = ScriptHelper.compareCollated(
					(String)scriptState.objStack[-1728759187 * scriptState.localPtr],
					(String)scriptState.objStack[scriptState.localPtr * -1728759187 + 1],
					Constants2.collator,
					-569185250);
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.acr(" + ')' );
		}
	}

	
	
	static final void invokeOp(Component arithmetic, ScriptStack state, int i ) {
		try 
		{
			// Lowers stackPtr by three times the single-int step (3 × 213589497 = 640768491), so
			// three ints are read at once: index, left and right.
			state.stackPtr -= 640768491;
			int index = state.intStack[-638249911 * state.stackPtr] - 1;
			int left = state.intStack[1 + state.stackPtr * -638249911];
			int right = state.intStack[state.stackPtr * -638249911 + 2];
			// The index arrives one-based and must be 1 to 10; after subtracting one, 3 becomes 2,
			// while 0 or 11 throws here and is then wrapped.
			if( index < 0 || index > 9 ) {
				throw new RuntimeException();
			} else {
				EventTag.setArrayValues( arithmetic, index, left, right, state, 1886974608 );
			}
			
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.kd(" + ')' );
		}
		
	}

	
	
	public static void sortByKeys( String[] keys, int[] values, int stub ) {
		try 
		{
			// Sorts the whole range from 0 to keys.length - 1; an empty array gives an end index
			// of -1.
			ClientCommandSender.sortByKey( keys, values, 0, keys.length - 1, (byte) 0 );
		} 
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.h(" + ')' );
		}
	}

	
	static void setPacketFields( int id, int charged, int index, int i ) {
		try {
			// Fetches the cached object of kind 11 for this id and resets it first, so amount and
			// level are written after the reset.
			CachedObject cachedData = CacheLocation.getCached( 11, id );
			cachedData.resetState( -1709375794 );
			cachedData.amount = charged * 1859161137;
			cachedData.level = index * 807777803;
		}
		
		catch( RuntimeException e )
		{
			throw ErrorWrapper.wrapException( e, "rt.ao(" + ')' );
		}
		
	}
	
	
	
	
}
