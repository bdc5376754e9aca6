package unnamed;

/**
 * Represents a widget's configuration and definition data.
 */
public class WidgetDescriptor implements WidgetType {

	/** Identifier for this widget configuration */
	public final int id;

	/** Type/category of this widget */
	public final WidgetKind kind;

	/** Component layout category this widget belongs to */
	public final WidgetProfile profile;

	public final int sizeX;

	public final int sizeY;

	public final int offsetX;

	public final int offsetY;

	public final int red;

	public final int green;

	public final int blue;

	public final boolean visible;

	public static int counter;

	/** A count the login response gives, pushed by a script op; read as messageCount * -351261109. */
	public static int messageCount;

	/**
	 * Creates a new Widget configuration.
	 *
	 * @param widgetId Identifier
	 * @param type Widget type/category
	 * @param dimCat Component category
	 * @param width Width
	 * @param height Height
	 * @param xPos X position
	 * @param yPos Y position
	 * @param r Red component
	 * @param g Green component
	 * @param b Blue component
	 * @param isVisible Visibility flag
	 */
	WidgetDescriptor(int widgetId, WidgetKind type, WidgetProfile dimCat,
					 int width, int height, int xPos, int yPos, int r, int g, int b,
					 boolean isVisible) {
		try {
			// Each field is stored in an encoded form; readers decode it with a matching constant.
			this.id = widgetId * -2025590433;
			this.kind = type;
			this.profile = dimCat;
			this.sizeX = width * 410755515;
			this.sizeY = height * 463154793;
			this.offsetX = xPos * -2083989233;
			this.offsetY = yPos * -2056785409;
			this.red = r * -1781427791;
			this.green = g * -91298945;
			this.blue = b * -1595999107;
			this.visible = isVisible;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lu.<init>(" + ')');
		}
	}

	/**
	 * Reads a widget configuration from a buffer: id, kind index, profile index,
	 * width, height, x, y, red, green, blue and the visibility flag.
	 *
	 * @param buf Buffer containing widget configuration data
	 * @return Parsed Widget configuration
	 */
	public static WidgetDescriptor decodeFromBuffer(Buffer buf) {
		int id = buf.readByteValue(275397242);
		// The kind and profile bytes index arrays of values, so an out-of-range byte throws
		// ArrayIndexOutOfBoundsException.
		WidgetKind type = ScriptCommand.values(1973403093)[buf.readByteValue(275397242)];
		WidgetProfile dimCat = WidgetProfileTable.values(1107237843)[buf.readByteValue(275397242)];
		// Fields must be read in this exact order because the buffer gives no tags.
		int width = buf.readSizeValue((byte) -10);
		int height = buf.readSizeValue((byte) -113);
		int xPos = buf.readOffsetValue(1489704704);
		int yPos = buf.readOffsetValue(400623535);
		int r = buf.readChannelValue((short) 255);
		int g = buf.readChannelValue((short) 255);
		int b = buf.readChannelValue((short) 255);
		// Only the byte 1 counts as visible; every other value means hidden.
		boolean visible = 1 == buf.readByteValue(275397242);
		return new WidgetDescriptor(id, type, dimCat, width, height, xPos, yPos, r, g, b, visible);
	}

	@Override
	public ScriptCategory getCategory(byte dummy) {
		try {
			// Every descriptor reports the same category whatever its contents.
			return ScriptCategory.FIFTH;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lu.s(" + ')');
		}
	}

	@Override
	public ScriptCategory resolveCategory() {
		return ScriptCategory.FIFTH;
	}

	/**
	 * Reads exactly the same layout as decodeFromBuffer.
	 */
	public static WidgetDescriptor decodeLegacy(Buffer buf) {
		int id = buf.readByteValue(275397242);
		WidgetKind type = ScriptCommand.values(1973403093)[buf.readByteValue(275397242)];
		WidgetProfile dimCat = WidgetProfileTable.values(-1068018736)[buf.readByteValue(275397242)];
		int width = buf.readSizeValue((byte) -5);
		int height = buf.readSizeValue((byte) -23);
		int xPos = buf.readOffsetValue(645702698);
		int yPos = buf.readOffsetValue(1863615412);
		int r = buf.readChannelValue((short) 255);
		int g = buf.readChannelValue((short) 255);
		int b = buf.readChannelValue((short) 255);
		boolean visible = 1 == buf.readByteValue(275397242);
		return new WidgetDescriptor(id, type, dimCat, width, height, xPos, yPos, r, g, b, visible);
	}

	@Override
	public ScriptCategory lookupCategory() {
		return ScriptCategory.FIFTH;
	}

	/**
	 * Invokes a widget callback.
	 */
	static final void runWidgetCallback(ScriptStack stack, int v) {
		try {
			// Uses the active frame's component and spec as the callback target.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			WidgetCallbacks.invoke(frame.component,
				frame.spec, stack, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lu.ct(" + ')');
		}
	}

	/**
	 * Marks the 100 component bounds slots dirty (client.componentDirty), so all are drawn again.
	 */
	public static void enableAllRightsClicked(int dummy) {
		try {
			// Sets indices 0 to 99; a shorter array would throw.
			for (int i = 0; i < 100; i++) {
				client.componentDirty[i] = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lu.ly(" + ')');
		}
	}

	/**
	 * Pops a value into the component and refreshes it.
	 */
	static final void pushDpValue(Component target, ComponentSpec def, ScriptStack stack, int v) {
		try {
			stack.stackPtr -= 213589497;
			int params = stack.intStack[stack.stackPtr * -638249911];
			// The popped value is stored in encoded form before the component is refreshed.
			target.textExtra = params * -805377739;
			NetworkWriter.refresh(target, -2130980554);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lu.fq(" + ')');
		}
	}


	/** enableAllRightsClicked under the name the minimap drawing uses after its pass. */
	public static void refresh(int dummy) {
		enableAllRightsClicked(dummy);
	}
}
