/*
 * Describes a widget placement decoded from a Buffer: alignment, style, origin, size and layer.
 * decode reads the fields in a fixed order and passes them to the constructor. All three type
 * accessors report ScriptCategory.ELEVENTH. The static fields, such as cacheSize, which FontSize
 * uses as the main menu width, are shared state for other classes.
 */
package unnamed;

public class MapTile implements WidgetType {

	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public final int layer;
	public final WidgetKind alignment;
	public final WidgetProfile style;
	public final int originX;
	public final int originY;
	public final int sizeX;
	public final int sizeY;
	public static final int FLAG_ZERO = 0;
	static boolean[][] blocked;
	public static GraphicsContext graphicsContext;
	/** The store of archive 255: each archive's index file as the file server last sent it. */
	static Position masterIndex;
	static int cacheSize;

	public static MapTile decode(Buffer buffer) {
		// Each single byte indexes a lookup array, so a value past the end of the array throws.
		// The read order must match the order in which the data was written.
		WidgetKind alignment = ScriptCommand.getLayers(1973403093)[buffer.readByteValue(275397242)];
		WidgetProfile style = WidgetProfileTable.getProfiles(1345173374)[buffer.readByteValue(275397242)];
		int originX = buffer.readUShortA((byte) -75);
		int originY = buffer.readUShortA((byte) -103);
		int sizeX = buffer.readIntA((byte) -18);
		// sizeY is read as a short, while sizeX is read as an int.
		int sizeY = buffer.readShortValue((short) 255);
		int layer = buffer.readByteValue(275397242);
		return new MapTile(alignment, style, originX, originY, sizeX, sizeY, layer);
	}

	@Override
	public ScriptCategory getTypeForFlag(byte dummy) {
		try {
			return ScriptCategory.ELEVENTH;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lm.s(" + ')');
		}
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.ELEVENTH;
	}

	@Override
	public ScriptCategory getType() {
		return ScriptCategory.ELEVENTH;
	}

	MapTile(WidgetKind alignment, WidgetProfile style, int originX, int originY, int sizeX, int sizeY, int layer) {
		try {
			this.alignment = alignment;
			this.style = style;
			// Each field stores its argument multiplied by a fixed constant, not the raw value.
			this.originX = originX * -80253241;
			this.originY = originY * 1185471447;
			this.sizeX = sizeX * -138603883;
			this.sizeY = sizeY * -643884755;
			this.layer = layer * -621724899;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "lm.<init>(" + ')');
		}
	}
}
