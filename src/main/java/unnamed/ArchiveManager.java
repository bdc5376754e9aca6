/*
 * Loads and caches archive groups by id from one of two resource loaders, formats numbers through
 * an optional formatter, decodes a sectioned definition table from a buffer, and runs a per-call
 * map update covering zoom, panning, repeating timers and icon hover menus. Group lookups check
 * the shared HashCache first and only read from a loader on a miss. Ids at or above GROUP_FLAG are
 * served by the remote loader and smaller ones by the local loader. Both loaders are fixed at
 * construction, which is also where the version fields are read from them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class ArchiveManager {
	/**
	 * Ids at or above this value select the remote loader, and the low 15 bits (groupId & 32767)
	 * are the file number there, so id 32770 reads remote file 2.
	 */
	static final int	GROUP_FLAG		= 32768;
	final ResourceCache2	remoteLoader;
	public int		primaryVersion		= 0;
	public int		secondaryVersion	= 0;
	static final int	DEFAULT_FLAG		= 1;
	/**
	 * Optional: when it is null, or when it returns null for a value, the value prints as a plain
	 * decimal number.
	 */
	ValueFormatter	formatter		= null;
	final ResourceCache2	localLoader;
	final HashCache	cache			= new HashCache(64);
	public static ClanChannel	ownChannel;

	/**
	 * Returns the formatter's text when a formatter is set and gives non-null text, otherwise
	 * Long.toString, so 1500 becomes "1500". Any RuntimeException is rethrown through
	 * ExceptionWrapper with a fixed label.
	 */
	String formatValue(FormatType type, int[] params, long rawValue) {
		try {
			if (null != formatter) {
				String formatted = formatter.format(type, params, rawValue);
				if (formatted != null) {
					return formatted;
				}
			}
			return Long.toString(rawValue);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yd.s(").append(')').toString());
		}
	}

	/**
	 * Returns the cached group for this id, or reads that file from archive 1 of the loader
	 * GROUP_FLAG selects, decodes it and caches it. A group is built and cached even when the
	 * loader returns no data, in which case it stays undecoded. Remote groups are marked secondary
	 * after decoding.
	 */
	public ArchiveEntry loadGroup(int groupId, byte dummy) {
		try {
			ArchiveEntry group = (ArchiveEntry) cache.take(groupId);
			if (null != group) {
				return group;
			}
			byte[] data;
			if (groupId >= GROUP_FLAG) {
				data = remoteLoader.getFileDataFor(1, groupId & 32767, (byte) 32);
			} else {
				data = localLoader.getFileDataFor(1, groupId, (byte) -46);
			}
			group = new ArchiveEntry();
			group.manager = this;
			if (null != data) {
				group.decode(new Buffer(data), -718834990);
			}
			if (groupId >= GROUP_FLAG) {
				group.markSecondary(1486582689);
			}
			cache.add(group, groupId);
			return group;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yd.y(").append(')').toString());
		}
	}

	/**
	 * Stores the loaders and formatter. Each version field is derived from the file count of
	 * archive 1 of its loader, scaled by a fixed constant, and stays 0 when that loader is null.
	 */
	public ArchiveManager(ConfigSource configSource, ResourceCache2 localLoader, ResourceCache2 remoteLoader, ValueFormatter formatter) {
		try {
			this.localLoader = localLoader;
			this.remoteLoader = remoteLoader;
			this.formatter = formatter;
			if (null != this.localLoader) {
				primaryVersion = this.localLoader.getFileCountOf(1, -974853578) * -492792121;
			}
			if (null != this.remoteLoader) {
				secondaryVersion = this.remoteLoader.getFileCountOf(1, 227055766) * 868724367;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yd.<init>(").append(')').toString());
		}
	}

	/**
	 * Same lookup, loading and caching as loadGroup, without the exception wrapping; both read and
	 * fill the same cache.
	 */
	public ArchiveEntry getGroup(int groupId) {
		ArchiveEntry group = (ArchiveEntry) cache.take(groupId);
		if (null != group) {
			return group;
		}
		byte[] data;
		if (groupId >= GROUP_FLAG) {
			data = remoteLoader.getFileDataFor(1, groupId & 32767, (byte) -3);
		} else {
			data = localLoader.getFileDataFor(1, groupId, (byte) 57);
		}
		group = new ArchiveEntry();
		group.manager = this;
		if (null != data) {
			group.decode(new Buffer(data), -718834990);
		}
		if (groupId >= GROUP_FLAG) {
			group.markSecondary(916889129);
		}
		cache.add(group, groupId);
		return group;
	}

	/**
	 * Same result as formatValue, but exceptions from the formatter propagate unwrapped.
	 */
	String describeValue(FormatType type, int[] params, long rawValue) {
		if (null != formatter) {
			String formatted = formatter.format(type, params, rawValue);
			if (formatted != null) {
				return formatted;
			}
		}
		return Long.toString(rawValue);
	}

	/**
	 * Reads sections until a lone 255 byte ends the table. Each section starts with a category
	 * code, looked up as an EventKind, followed by entries that definitionSource reads until a 255
	 * byte closes the section. Non-null entries are stored by key and null ones are skipped. For
	 * the bytes 3, <entry>, 255, 255, the table gets that entry under category 3 and then ends.
	 */
	static DefinitionTable readDefinitions(Buffer buf, DefinitionSource definitionSource, int dummy) {
		try {
			DefinitionTable definitionList = new DefinitionTable(definitionSource);
			for (;;) {
				int code = buf.readUnsignedByte(275397242);
				if (255 == code) {
					return definitionList;
				}
				EventKind category = (EventKind) EnumLookup.findEnumConstant(EventKind.class, code, (byte) -95);
				// A 255 here ends only the current section; the outer loop then reads either the
				// next category or the table's end marker.
				while (buf.readUnsignedByte(275397242) != 255) {
					// step back over the byte peeked by the loop condition
					buf.position -= 273987609;
					DecodedEntry node = definitionSource.read(buf, category, -231618076);
					if (null != node) {
						definitionList.put(node.key * 289150807, node.value, 1160711040);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yd.y(").append(')').toString());
		}
	}

	/**
	 * Runs one step of the map view per call. It eases zoom toward its target, pans the centre
	 * toward a pending target, counts down the id and tag timers, and updates hover state and menu
	 * options for icons under the mouse at (mouseX, mouseY).
	 */
	static final void updateCamera(int mouseX, int mouseY, int dummy2) {
		try {
			if (FlagSet.zoom < FlagSet.targetZoom) {
				// Zoom grows by a thirtieth of its current value per call, so it eases rather than
				// moving linearly: 3.0 heading toward 4.0 becomes 3.1. The clamp below stops it
				// from overshooting.
				FlagSet.zoom = (float) (FlagSet.zoom + FlagSet.zoom / 30.0);
				if (FlagSet.zoom > FlagSet.targetZoom) {
					FlagSet.zoom = FlagSet.targetZoom;
				}
				MapView.refresh((byte) -25);
				// The level comes from the target, not the current zoom. The cast applies before
				// the shift, so a target of 4.0 gives level 2.
				FlagSet.zoomLevel = (int) FlagSet.targetZoom >> 1;
				FlagSet.zoomTable = ZoomTables.forLevel(FlagSet.zoomLevel, 329086540);
			} else if (FlagSet.zoom > FlagSet.targetZoom) {
				FlagSet.zoom = (float) (FlagSet.zoom - FlagSet.zoom / 30.0);
				if (FlagSet.zoom < FlagSet.targetZoom) {
					FlagSet.zoom = FlagSet.targetZoom;
				}
				MapView.refresh((byte) -68);
				FlagSet.zoomLevel = (int) FlagSet.targetZoom >> 1;
				FlagSet.zoomTable = ZoomTables.forLevel(FlagSet.zoomLevel, 450898221);
			}
			// Panning only runs while both target coordinates are set.
			if (FlagSet.targetX * -1690828127 != -1 && 1704075471 * FlagSet.targetY != -1) {
				int netChange = -1690828127 * FlagSet.targetX - MapViewX.centerX * 369087969;
				if (0 != netChange) {
					// Divides the distance by the smaller of the step limit and the distance
					// itself. With a limit of 10, a gap of 100 moves 10 and a gap of 5 moves 1, so
					// far targets close by a fixed fraction per call and near ones by one unit;
					// the sign of the gap is kept.
					netChange /= Math.min(-324882161 * FlagSet.panStepLimit, Math.abs(netChange));
				}
				int edChange = 1704075471 * FlagSet.targetY - MapViewY.centerY * 20231305;
				if (0 != edChange) {
					edChange /= Math.min(-324882161 * FlagSet.panStepLimit, Math.abs(edChange));
				}
				MapViewX.centerX = (369087969 * MapViewX.centerX + netChange) * -2039009759;
				MapViewY.centerY = -414383687 * (MapViewY.centerY * 20231305 + edChange);
				if (0 == netChange && 0 == edChange) {
					FlagSet.targetX = -1237868897;
					FlagSet.targetY = 55646673;
				}
				MapView.refresh((byte) -108);
			}
			// Each timer entry counts down per call. At zero it is removed when its count is 1 or
			// less and keepTimers is off; otherwise its count drops and its ticks restart from
			// pageTtl. Removal goes through the iterator so the map can change during the walk.
			Iterator previousIterator = FlagSet.idTimers.entrySet().iterator();
			Iterator previousIterator2 = previousIterator;
			for (; previousIterator2.hasNext(); previousIterator2 = previousIterator) {
				Map.Entry entry = (Map.Entry) previousIterator.next();
				ShakeValue shake = (ShakeValue) entry.getValue();
				shake.ticks -= 414748033;
				if (-1323453823 * shake.ticks == 0) {
					if (shake.count * 1228617337 <= 1 && !FlagSet.keepTimers) {
						previousIterator.remove();
					} else {
						shake.count -= 2053198793;
						shake.ticks = 696673723 * FlagSet.pageTtl;
					}
				}
			}
			// The tag timers follow the same countdown rules as the id timers.
			previousIterator = FlagSet.tagTimers.entrySet().iterator();
			previousIterator2 = previousIterator;
			for (; previousIterator2.hasNext(); previousIterator2 = previousIterator) {
				Map.Entry entry = (Map.Entry) previousIterator.next();
				ShakeValue shake = (ShakeValue) entry.getValue();
				shake.ticks -= 414748033;
				if (0 == -1323453823 * shake.ticks) {
					if (shake.count * 1228617337 <= 1 && !FlagSet.keepTimers) {
						previousIterator.remove();
					} else {
						shake.count -= 2053198793;
						shake.ticks = FlagSet.pageTtl * 696673723;
					}
				}
			}
			// Icon hover handling is skipped entirely while flagA is set or no icon list exists.
			if (!FlagSet.flagA && null != MapIcons.list) {
				MapIcon seqNode = (MapIcon) MapIcons.list.first(440889174);
				while (null != seqNode) {
					ObjectDefinition6 sequence = FlagSet.elementTypes.get(seqNode.element.typeId * -2104124841, (byte) 118);
					// Options are added from slot 4 down to slot 0 with action codes 1012 down to
					// 1008, so slot i maps to code 1008 + i.
					if (seqNode.contains(mouseX, mouseY, (byte) -66)) {
						if (null != sequence.options) {
							if (null != sequence.options[4]) {
								MenuOptions.add(sequence.options[4], sequence.label, -1, 1012, -1, -2104124841 * seqNode.element.typeId, sequence.category * 1252264487, 0, true, false, -2104124841 * seqNode.element.typeId, false, -375392880);
							}
							if (null != sequence.options[3]) {
								MenuOptions.add(sequence.options[3], sequence.label, -1, 1011, -1, -2104124841 * seqNode.element.typeId, sequence.category * 1252264487, 0, true, false, seqNode.element.typeId * -2104124841, false, -967570238);
							}
							if (null != sequence.options[2]) {
								MenuOptions.add(sequence.options[2], sequence.label, -1, 1010, -1, -2104124841 * seqNode.element.typeId, sequence.category * 1252264487, 0, true, false, -2104124841 * seqNode.element.typeId, false, -326791744);
							}
							if (null != sequence.options[1]) {
								MenuOptions.add(sequence.options[1], sequence.label, -1, 1009, -1, seqNode.element.typeId * -2104124841, 1252264487 * sequence.category, 0, true, false, seqNode.element.typeId * -2104124841, false, -1823586052);
							}
							if (null != sequence.options[0]) {
								MenuOptions.add(sequence.options[0], sequence.label, -1, 1008, -1, seqNode.element.typeId * -2104124841, sequence.category * 1252264487, 0, true, false, -2104124841 * seqNode.element.typeId, false, -1459547308);
							}
						}
						// On the call where hovering starts, both the start and the repeat events
						// are posted; later calls post only the repeat.
						if (!seqNode.element.hovered) {
							seqNode.element.hovered = true;
							MapEventQueue.post(PlayerData.hoverStart, seqNode.element.typeId * -2104124841, sequence.category * 1252264487, (byte) 35);
						}
						if (seqNode.element.hovered) {
							MapEventQueue.post(PlayerData.hoverRepeat, seqNode.element.typeId * -2104124841, sequence.category * 1252264487, (byte) 115);
						}
					} else if (seqNode.element.hovered) {
						seqNode.element.hovered = false;
						MapEventQueue.post(PlayerData.hoverEnd, -2104124841 * seqNode.element.typeId, 1252264487 * sequence.category, (byte) 50);
					}
					seqNode = (MapIcon) MapIcons.list.next(1895120288);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yd.du(").append(')').toString());
		}
	}
}
