package unnamed;

/**
 * An update to a clan channel: a header (the channel's key and update number) and the change
 * records read after it, replayed in stream order on a ClanChannel. Tag 1 adds a member
 * (NamedRecordNode), tag 2 overwrites one (RecordSlotNode), tag 3 removes one (IntSettingNode);
 * tag 0 ends the list and any other tag throws.
 */
public class ScriptLoader {

	long channelKey;
	int updateNumber;
	final EntryRegistry records = new EntryRegistry();

	ScriptLoader(Buffer buffer) {
		decode(buffer);
	}

	void decode(Buffer buffer) {
		channelKey = buffer.readLong((short) 0);
		updateNumber = buffer.readInt((short) 255);
		for (int tag = buffer.readUnsignedByte(275397242); tag != 0; tag = buffer.readUnsignedByte(275397242)) {
			ArrayUtil record;
			if (tag == 1) {
				record = new NamedRecordNode(this);
			} else if (tag == 2) {
				record = new RecordSlotNode(this);
			} else if (tag == 3) {
				record = new IntSettingNode(this);
			} else {
				throw new RuntimeException("");
			}
			record.decode(buffer, 0);
			records.add(record, 0);
		}
	}

	/** Replays the records on channel; nothing when channel is null (no channel of that kind). */
	void apply(ClanChannel channel, int dummy) {
		if (channel == null) {
			return;
		}
		for (ArrayUtil record = (ArrayUtil) records.first(0); record != null; record = (ArrayUtil) records.next(0)) {
			record.apply(channel, 0);
		}
	}
}
