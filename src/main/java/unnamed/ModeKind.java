/*
 * Defines six fixed ModeKind constants, ZERO to FIVE, each built from an id, an icon index and
 * flags. The constructor stores the id and icon index multiplied by fixed constants. getTypeId,
 * getTypeIdValue, getTypeIdCopy and typeIdFor all return the stored typeId times one other
 * constant, so they give the same value, and getId forwards to typeIdFor. Static script and
 * startup helpers work on shared caches and a ScriptStack, and rethrow any RuntimeException
 * wrapped by ExceptionReporter with a short tag.
 */
package unnamed;

public class ModeKind implements Ordered {


	final int typeId;
	final static ModeKind TWO;
	public final boolean ignorable;

	public final boolean highlight;

	public final int iconIndex;

	final static ModeKind ONE;

	final static ModeKind ZERO = new ModeKind(0, -1, true, false, true);
	final static ModeKind THREE;
	public static int nextId;

	@Override
	public int getTypeId() {
		return typeId * 3029401;
	}

	/**
	 * Builds a new array on every call, so callers may change it; the order matches allValues.
	 */
	public static ModeKind[] orderedValues() {
		return new ModeKind[] {FOUR, FIVE, TWO, THREE, ZERO, ONE};
	}

	/**
	 * Empties a fixed list of shared caches, stores and pools one after another. The first
	 * RuntimeException stops the sequence and is rethrown wrapped, so the later entries stay as
	 * they were.
	 */
	static final void runStartupTasks(final int n) {
		try {
			DrawCommand.sharedCache.clear((byte) 3);
			LocationCache.sharedRegistry.clear((byte) -61);
			SettingHolderC.settingsCache.reset(1966513561);
			client.resourceManager.getCache(721905473).flush((short) 347);
			ProgressElement.npcDefinitions.release((byte) 82);
			WidgetRegistry.cache.clearAll(-590127501);
			Actor.sequenceStore.clearEntries((byte) -10);
			DefinitionRegistry.sequences.resetEntries(-1941085661);
			Codecs.EntryCodec.reset(-1927054408);
			Services.uiStateHolder.clearCached((byte) 29);
			ConfigDecoder.sharedCache.resetCached(857132218);
			InterfaceUpdater.cache.resetCached(1141242781);
			ObjectDefinition5.scaledStore.resetCached(1086231042);
			ColorProvider.sharedInstance.resetCached(1584057298);
			DefinitionLoader.renderProvider.clear((byte) 1);
			WideIntCounter.sharedTable.resetEntries(-883607040);
			ArchiveTable.cache.resetEntries(2044532469);
			EntryRegistry.resourceCache.clearCache((short) -8910);
			TickRunnable.compositeCache.clearAll();
			NameMatcher.cache.reset(1110423524);
			Registry.cache.clear((byte) 25);
			Clock.cachedWorld.clear((byte) -115);
			ExpiringIntCache.sharedStore.reset(1788915993);
			NodeCache.sharedRef.clear((byte) 0);
			ActionSender.reset((byte) 88);
			Scheduler.reset(-1801733285);
			ScriptOpcodes2.cache.clearPool(-523487779);
			PingQueue.shutdown((byte) 4);
			GameConstants.flushLocked((byte) 45);
			client.primaryPool.discard(1666336365);
			client.secondaryPool.discard(1369945365);
			Constants.imageCache.discard(-1473199548);
			FontHolder.pool.discard(-457677505);
			client.auxPool.discard(-364345926);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "mn.gs(" + ')');
		}
	}

	static {
		// ZERO is set first by its own initializer, which runs before this block. The rest get
		// their values here, FOUR and FIVE by assignment ahead of their declarations below.
		ONE = new ModeKind(1, 0, true, true, true);
		TWO = new ModeKind(2, 1, true, true, false);
		THREE = new ModeKind(3, 8, false, true, true);
		final ModeKind four = new ModeKind(4, 9, false, false, true);
		FOUR = four;
		final ModeKind five = new ModeKind(5, 10, false, true, true);
		FIVE = five;
	}
final static ModeKind FIVE;
final static ModeKind FOUR;

	@Override
	public int getTypeIdValue() {
		return typeId * 3029401;
	}

	ModeKind(final int id, final int iconIndex, final boolean flag, final boolean hasMask, final boolean hasOverlay) {
		try {
			this.typeId = 177998505 * id;
			this.iconIndex = -1341505625 * iconIndex;
			// The fourth argument becomes highlight and the fifth ignorable; TWO, built with (2,
			// 1, true, true, false), gets highlight true and ignorable false.
			this.highlight = hasMask;
			this.ignorable = hasOverlay;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "mn.<init>(" + ')');
		}
	}

	static final void pushStackValue(final ScriptStack stack, final byte signal) {
		try {
			// Advances stackPtr by a fixed step first. It then writes
			// PlayerNameAction.subscriptionEnd, scaled by a constant, at the slot the new pointer
			// gives less one.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1737525275 * PlayerNameAction.subscriptionEnd;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "mn.ats(" + ')');
		}
	}

	@Override
	public int getTypeIdCopy() {
		return typeId * 3029401;
	}

	@Override
	public int typeIdFor(final int discriminated) {
		try {
			return typeId * 3029401;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "mn.s(" + ')');
		}
	}

	public static ModeKind[] allValues() {
		return new ModeKind[] {FOUR, FIVE, TWO, THREE, ZERO, ONE};
	}

	static final void callComponentOp(final ScriptStack stack, final int h$arg) {
		try {
			// flagBool picks the secondary frame, otherwise the primary. That frame's component
			// and spec go to InputHandler3.handleComponentOp with the stack.
			final StackFrame chosen = stack.flagBool ? stack.secondaryData : stack.primaryData;
			InputHandler3.handleComponentOp(chosen.component, chosen.spec, stack, 834197304);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrap(e, "mn.ij(" + ')');
		}
	}

	/** The id (Identifiable), as typeIdFor gives it. */
	@Override
	public int getId(int dummy) {
		return typeIdFor(dummy);
	}
}
