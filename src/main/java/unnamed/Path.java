package unnamed;

/**
 * A sound resource being fetched for playback: its whole data, loaded from an archive, and the
 * fragments it is streamed in when a fragment store holds them. {@link OverlayHandler} is the
 * streamed kind, {@link SimplePath} the kind without a store. The short names callers use (getId,
 * has, get, append and so on) are defaults over the full ones.
 */
public interface Path {

	PathResult getState();

	void loadData(byte ignored);

	ActionController newRequest(byte ignored);

	PathResult getStateCopy(byte ignored);

	boolean isPending(int ignored);

	byte[] getDataTouched(int ignored);

	int getDataLength(int ignored);

	Priority2 getPriority(int ignored);

	int getDataSize();

	Buffer getFragmentAt(int index, int ignored);

	boolean hasFragmentAt(int index, int ignored);

	int getFragmentCount(int ignored);

	boolean hasFragmentIndex(int index);

	boolean isEmptyComplete(int ignored);

	void reloadData();

	int countFragments();

	void reloadDataAlt();

	ActionController newRequestP();

	ActionController newRequestV();

	ActionController newRequestB();

	void appendFragment(Buffer fragment, byte ignored);

	PathResult getStateAf();

	boolean isReady();

	PathResult getStateJ();

	void setComplete(boolean complete, int ignored);

	int getDataSizeAl();

	int getEntryId(int ignored);

	Priority2 getPriorityAj();

	boolean isStored(int ignored);

	byte[] getDataOnRead(int ignoredInt, byte ignoredByte);

	int getEntryIdAk();

	void reloadIfNeeded();

	Priority2 getPriorityAi();

	Buffer getFragmentAx(int index);

	boolean hasStore();

	boolean hasStoreAe();

	boolean hasStoreAo();

	int getDataSizeAlt();

	void setCompleteAa(boolean complete);

	void setCompleteAg(boolean complete);

	void addFragment(Buffer fragment);

	boolean isEmptyAr();

	boolean isEmptyAn();

	boolean isEmptyAu();

	void appendFragmentAd(Buffer fragment);

	boolean hasFragmentBu(int index);

	boolean hasFragmentBf(int index);

	int getEntryIdAm();

	/** The entry id: the same as getEntryId. */
	default int getId(int dummy) {
		return getEntryId(dummy);
	}

	/** The priority the engine picks the sound's channel by (World.createAction). */
	default Priority2 getKey(int dummy) {
		return getPriority(dummy);
	}

	/** The byte size of the whole data, 0 before it is loaded. */
	default int getSize(int dummy) {
		return getDataLength(dummy);
	}

	/** The load state: the same as getStateCopy. */
	default PathResult poll(byte dummy) {
		return getStateCopy(dummy);
	}

	/** Fetches the data while it is still loading: the same as loadData. */
	default void update(byte dummy) {
		loadData(dummy);
	}

	default ActionController createController(byte dummy) {
		return newRequest(dummy);
	}

	default byte[] getData(int index, byte dummy) {
		return getDataOnRead(index, dummy);
	}

	/** Whether the fragments are kept in a store, so playback streams them: the same as isStored. */
	default boolean isStreamed(int dummy) {
		return isStored(dummy);
	}

	default boolean isStreaming(int dummy) {
		return isStored(dummy);
	}

	/** Whether this is the kind without a fragment store: the same as isPending. */
	default boolean isSecondary(int dummy) {
		return isPending(dummy);
	}

	default boolean has(int index, int dummy) {
		return hasFragmentAt(index, dummy);
	}

	default Buffer get(int index, int dummy) {
		return getFragmentAt(index, dummy);
	}

	default void append(Buffer fragment, byte dummy) {
		appendFragment(fragment, dummy);
	}

	default int size(int dummy) {
		return getFragmentCount(dummy);
	}

	/** Whether every fragment has arrived: the same as isEmptyComplete. */
	default boolean isDrained(int dummy) {
		return isEmptyComplete(dummy);
	}

	default void setDrained(boolean drained, int dummy) {
		setComplete(drained, dummy);
	}
}
