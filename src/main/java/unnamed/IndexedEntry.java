package unnamed;

/** Something with a slot index (ChannelType: its id), used to index a slot-value array. */
interface IndexedEntry {
	int getIndex(int dummy);
}
