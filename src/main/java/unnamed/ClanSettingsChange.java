package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A change to a clan's settings record (a Widget: ClanSettingsData, or the full record
 * Task.sharedCache), read like the clan channel update ScriptLoader: a header (the record's owner
 * key and the update's revision), then change records, each a tag and its fields, replayed in
 * stream order. Tag 0 ends the list and an unknown tag throws.
 * <ul>
 * <li>1: item value (slot, value) - Widget.setItemValue</li>
 * <li>2: item pending value (slot, value) - Widget.updateItem</li>
 * <li>3: hide item (slot) - Widget.hideItem</li>
 * <li>4: item shown or not (slot, flag byte) - Widget.setItemVisible</li>
 * <li>5: item offset (slot, offset) - Widget.setItemOffset</li>
 * <li>6: remove entry (slot) - Widget.removeEntry</li>
 * </ul>
 * ClanSettingsDelta adds tag 7, a parameter, which needs the clan variable types to decode.
 */
public class ClanSettingsChange {

	long ownerKey;
	int revision;
	/** The records in stream order: each an int[] {tag, slot, value}, or a DecodedEntry for tag 7. */
	final List<Object> records = new ArrayList<Object>();

	ClanSettingsChange(Buffer buffer) {
		this.decode(buffer);
	}

	/** For subclasses that must set fields before decoding. */
	ClanSettingsChange() {
	}

	void decode(Buffer buffer) {
		this.ownerKey = buffer.readLong(0);
		this.revision = buffer.readInt(0);
		for (int tag = buffer.readUnsignedByte(275397242); tag != 0; tag = buffer.readUnsignedByte(275397242)) {
			this.records.add(this.decodeRecord(tag, buffer));
		}
	}

	/** Reads the fields of one record with this tag. */
	Object decodeRecord(int tag, Buffer buffer) {
		int slot;
		switch (tag) {
		case 1:
		case 2:
		case 5:
			slot = buffer.readUnsignedShort(0);
			return new int[] { tag, slot, buffer.readInt(0) };
		case 3:
		case 6:
			return new int[] { tag, buffer.readUnsignedShort(0), 0 };
		case 4:
			slot = buffer.readUnsignedShort(0);
			return new int[] { tag, slot, buffer.readUnsignedByte(275397242) };
		default:
			throw new RuntimeException("");
		}
	}

	/** Replays the records on settings, then takes the update's revision; nothing when settings is null. */
	void apply(Widget settings, int dummy) {
		if (settings == null)
			return;
		for (Object record : this.records) {
			if (record instanceof DecodedEntry) {
				DecodedEntry param = (DecodedEntry) record;
				settings.paramMap.put(param.key * 289150807, param.value, 917276697);
				continue;
			}
			int[] fields = (int[]) record;
			switch (fields[0]) {
			case 1:
				settings.setItemValue(fields[1], fields[2]);
				break;
			case 2:
				settings.updateItem(fields[1], fields[2], (byte) 0);
				break;
			case 3:
				settings.hideItem(fields[1], 0);
				break;
			case 4:
				settings.setItemVisible(fields[1], fields[2] == 1, 0);
				break;
			case 5:
				settings.setItemOffset(fields[1], fields[2]);
				break;
			case 6:
				settings.removeEntry(fields[1], 0);
				break;
			default:
				break;
			}
		}
		settings.revision = this.revision * -879781705;
	}
}
