package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One loading screen of the loading-screen archive (AnimationArchive.loadAnimation): its elements,
 * each a WidgetType that ComponentFactory turns into something drawn, in drawing order.
 * Layout: an unsigned byte element count, then per element an unsigned byte kind (its index in
 * ScriptCategory.allValues(), the list the archive header names) and that kind's fields. The fifth,
 * fourth and eleventh kinds are read by their own decoders (WidgetDescriptor.decodeFromBuffer,
 * ObjectDefinition2.readFrom, MapTile.decode); the fields of the others are this client's own
 * layout, the one its file server stand-in writes (see each read below).
 */
public class AnimationData {

	/** The screen's elements in drawing order. */
	public final List<WidgetType> elements = new ArrayList<WidgetType>();

	public void decode(Buffer buffer, int dummy) {
		ScriptCategory[] kinds = ScriptCategory.allValues();
		int count = buffer.readUnsignedByte(275397242);
		for (int i = 0; i < count; i++) {
			ScriptCategory kind = kinds[buffer.readUnsignedByte(275397242)];
			elements.add(readElement(kind, buffer));
		}
	}

	/** Reads one element of this kind. */
	static WidgetType readElement(ScriptCategory kind, Buffer buffer) {
		if (kind == ScriptCategory.FIRST) {
			// The fill colour.
			return new FirstCategoryType(buffer.readInt(0));
		}
		if (kind == ScriptCategory.FIFTH) {
			return WidgetDescriptor.decodeFromBuffer(buffer);
		}
		if (kind == ScriptCategory.FOURTH) {
			return ObjectDefinition2.readFrom(buffer);
		}
		if (kind == ScriptCategory.ELEVENTH) {
			return MapTile.decode(buffer);
		}
		if (kind == ScriptCategory.SIXTH) {
			// Anchors, offsets, then the sprite id.
			WidgetKind horizontal = ScriptCommand.values(0)[buffer.readUnsignedByte(275397242)];
			ValueType vertical = (ValueType) WidgetProfileTable.values(0)[buffer.readUnsignedByte(275397242)];
			int x = buffer.readShort(0);
			int y = buffer.readShort(0);
			return new SixthCategoryType(horizontal, vertical, x, y, buffer.readInt(0));
		}
		if (kind == ScriptCategory.SEVENTH) {
			return new SeventhCategoryType(buffer.readInt(0));
		}
		if (kind == ScriptCategory.NINTH) {
			return new TypeTag(buffer.readInt(0));
		}
		Base base = readBase(buffer);
		if (kind == ScriptCategory.SECOND) {
			// Border colour, fill colour.
			return new WallState(base.horizontal, base.vertical, base.x, base.y,
					base.width, base.height, base.textOffsetY, base.fontId,
					base.textColor, buffer.readInt(0), buffer.readInt(0));
		}
		if (kind == ScriptCategory.THIRD) {
			// Fill colour, back colour.
			return new ThirdCategoryType(base.horizontal, base.vertical, base.x, base.y,
					base.width, base.height, base.textOffsetY, base.fontId,
					base.textColor, buffer.readInt(0), buffer.readInt(0));
		}
		if (kind == ScriptCategory.EIGHTH) {
			// Segment count, gap (unsigned bytes), fill colour, empty colour.
			int segments = buffer.readUnsignedByte(275397242);
			int gap = buffer.readUnsignedByte(275397242);
			return new EighthCategoryType(base.horizontal, base.vertical, base.x, base.y,
					base.width, base.height, base.textOffsetY, base.fontId,
					base.textColor, segments, gap, buffer.readInt(0), buffer.readInt(0));
		}
		if (kind == ScriptCategory.TENTH) {
			// Start colour, end colour.
			return new TenthCategoryType(base.horizontal, base.vertical, base.x, base.y,
					base.width, base.height, base.textOffsetY, base.fontId,
					base.textColor, buffer.readInt(0), buffer.readInt(0));
		}
		throw new IllegalStateException("element kind");
	}

	/**
	 * The placement and text fields every bar and box kind starts with: the horizontal and vertical
	 * anchor (unsigned byte indexes), x and y offset (shorts), width and height (unsigned shorts),
	 * the text's y offset (short), font id and text colour (ints).
	 */
	static Base readBase(Buffer buffer) {
		Base base = new Base();
		base.horizontal = ScriptCommand.values(0)[buffer.readUnsignedByte(275397242)];
		base.vertical = (ValueType) WidgetProfileTable.values(0)[buffer.readUnsignedByte(275397242)];
		base.x = buffer.readShort(0);
		base.y = buffer.readShort(0);
		base.width = buffer.readUnsignedShort(0);
		base.height = buffer.readUnsignedShort(0);
		base.textOffsetY = buffer.readShort(0);
		base.fontId = buffer.readInt(0);
		base.textColor = buffer.readInt(0);
		return base;
	}

	/** The fields readBase reads, plain. */
	static final class Base {
		WidgetKind horizontal;
		ValueType vertical;
		int x;
		int y;
		int width;
		int height;
		int textOffsetY;
		int fontId;
		int textColor;
	}
}
