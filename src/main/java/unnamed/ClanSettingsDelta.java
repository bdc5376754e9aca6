package unnamed;

import java.util.ArrayList;

/**
 * A change to a clan's settings record (a Widget, as ClanSettingsData decodes it): the record's
 * id (long) and the revision it applies to (int), then tagged changes until tag 0, each an
 * operation Widget has: 1 sets a member's value (short slot, int value), 2 sets a member's pending
 * value (short slot, int value), 3 removes a member (short slot), 4 removes a banned entry (short
 * slot), 5 hides a member (short slot), 6 sets a parameter (read by the clan variable types as
 * Widget reads its parameters). Any other tag throws.
 */
public class ClanSettingsDelta {
	final long settingsId;
	final int revision;
	final ArrayList<Object[]> changes = new ArrayList<Object[]>();

	ClanSettingsDelta(Buffer buffer, DefinitionSource variableTypes) {
		settingsId = buffer.readLong((short) 0);
		revision = buffer.readInt((short) 255);
		for (int tag = buffer.readUnsignedByte(275397242); tag != 0; tag = buffer.readUnsignedByte(275397242)) {
			if (tag == 1 || tag == 2) {
				int slot = buffer.readUnsignedShort(0);
				changes.add(new Object[] { tag, slot, buffer.readInt((short) 255) });
			} else if (tag >= 3 && tag <= 5) {
				changes.add(new Object[] { tag, buffer.readUnsignedShort(0) });
			} else if (tag == 6) {
				changes.add(new Object[] { tag, variableTypes.openArchive((byte) 68).decodeParam(buffer, 0) });
			} else {
				throw new RuntimeException("");
			}
		}
	}

	/**
	 * Replays the changes on settings when it is the record named and at the revision the delta
	 * applies to, then steps its revision on; nothing otherwise (no record, or out of step).
	 */
	void apply(Widget settings, int dummy) {
		if (settings == null || settings.getIdValue() != (int) (-9014174977532938395L * (settingsId * 2519200396073902701L))
				|| settings.getRevisionValue(0) != revision) {
			return;
		}
		for (Object[] change : changes) {
			int tag = (Integer) change[0];
			if (tag == 1) {
				settings.setItemValue((Integer) change[1], (Integer) change[2]);
			} else if (tag == 2) {
				settings.updateItem((Integer) change[1], (Integer) change[2], (byte) 0);
			} else if (tag == 3) {
				settings.removeItemAt((Integer) change[1]);
			} else if (tag == 4) {
				settings.removeEntry((Integer) change[1], 0);
			} else if (tag == 5) {
				settings.hideItem((Integer) change[1], 0);
			} else {
				DecodedEntry param = (DecodedEntry) change[1];
				settings.paramMap.put(param.key * 289150807, param.value, 0);
			}
		}
		settings.decrementRevision();
	}
}
