package unnamed;

/**
 * Script instructions for the item name search: find runs OverlayHandler.searchItemsByName, next
 * reads its results one at a time.
 */
public final class ItemSearchOps {

	/**
	 * Pops a name fragment and a flag, searches the item names and pushes the match count.
	 */
	static final void find(ScriptStack stack, int dummy) {
		String needle = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
		// Only exactly 1 limits the search to items that cast a shadow.
		boolean requireShadow = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1;
		OverlayHandler.searchItemsByName(needle, requireShadow, 0);
		// -1 when the search stopped at its 250-match cap.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ColorChannels.instanceCount * 1142726541;
	}

	/**
	 * Pushes the next item id of the last search, or -1 once all have been read. resetInstanceCount
	 * starts the reading over.
	 */
	static final void next(ScriptStack stack, int dummy) {
		if (ObjectArrayIterator.tileColors != null
				&& ObjectDefinition6.instanceCount < ColorChannels.instanceCount * 1142726541) {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ObjectArrayIterator.tileColors[ObjectDefinition6.instanceCount++] & 0xffff;
		} else {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
		}
	}


	private ItemSearchOps() {
	}
}
