package unnamed;

/**
 * A clan chat channel as the server sends it in full: its name and its members in the order the
 * server keeps them. Change records (add, update, remove) are then applied to it by index. count
 * is kept encoded: read it as count * 2114082395.
 */
public class ClanChannel {
	/** The channel's name, shown with each message said in it. */
	String name;
	/** The members, the first count slots in use. */
	ClanMember[] entries;
	int count;
	/** The lowest rank allowed to talk in the channel (scripts read it as is). */
	byte index;
	/** The lowest rank allowed to kick members (scripts read it as is). */
	byte sceneId;

	/**
	 * Decodes a full channel: a flag byte (bit 0: a long id leads the channel and each member),
	 * the name, the talk and kick rank bytes, an unsigned short member count, then per member the same record an add change
	 * carries: the nullable name, an int world, the rank byte and a trailing long.
	 */
	ClanChannel(Buffer buffer) {
		int flags = buffer.readUnsignedByte(275397242);
		boolean withIds = (flags & 1) != 0;
		if (withIds) {
			buffer.readLong(0);
		}
		this.name = buffer.readString(-1377205580);
		this.index = buffer.readByte(0);
		this.sceneId = buffer.readByte(0);
		int size = buffer.readUnsignedShort(0);
		this.entries = new ClanMember[size];
		for (int i = 0; i < size; i++) {
			ClanMember member = new ClanMember();
			if (withIds) {
				buffer.readLong(0);
			}
			member.label = buffer.readNullableString(0);
			member.name = member.label;
			member.index = buffer.readInt(0) * -2100481969;
			member.flags = buffer.readByte(0);
			buffer.readLong(0);
			this.entries[i] = member;
		}
		this.count = size * -410064429;
	}

	/** Appends a member, growing the array when it is full. */
	void addEntry(ClanMember member, int dummy) {
		int size = this.count * 2114082395;
		if (this.entries == null) {
			this.entries = new ClanMember[8];
		} else if (size >= this.entries.length) {
			ClanMember[] grown = new ClanMember[this.entries.length * 2 + 1];
			System.arraycopy(this.entries, 0, grown, 0, size);
			this.entries = grown;
		}
		this.entries[size] = member;
		this.count = (size + 1) * -410064429;
	}

	/** Removes the member at index; later members move down one slot. */
	void removeAt(int index, int dummy) {
		int size = this.count * 2114082395;
		if (index < 0 || index >= size) {
			return;
		}
		System.arraycopy(this.entries, index + 1, this.entries, index, size - index - 1);
		this.entries[--size] = null;
		this.count = size * -410064429;
	}
}
