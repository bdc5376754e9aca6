package unnamed;

/**
 * The base type of a script value: which stack it lives on and how it is read from a buffer.
 * ScriptOwner reads the type byte of a typed constant (0 an int, 2 a long, 3 a string), variable
 * definitions carry one (VmOperations picks the int, long or object stack by it), and entry lists
 * name one before their entries. The code is kept encoded; read it as code * 1965584145.
 */
public enum EventKind implements KeyedEnum, Identifiable {
	INT(0),
	LONG(2),
	OBJECT(3);

	final int code;

	EventKind(int code) {
		this.code = code * -1455791631;
	}

	/** The kinds in declaration order; a new array on every call. */
	static EventKind[] values(byte dummy) {
		return new EventKind[] { INT, LONG, OBJECT };
	}

	/** Same as values(byte), under the name ScriptOwner uses. */
	static EventKind[] kinds(byte dummy) {
		return values((byte) 0);
	}

	/** The code, under the name EnumLookup.findEnumConstant keys by. */
	public int getKey(int dummy) {
		return code * 1965584145;
	}

	@Override
	public int getId(int dummy) {
		return code * 1965584145;
	}

	/**
	 * The component text-position op (if form in OpUtil.opStaticCall): its body is
	 * MapUpdater.pushTilePoint, the uncalled (component, stack) helper whose tag follows the op's.
	 */
	static void handleComponent(Component component, ScriptStack stack, int dummy) {
		MapUpdater.pushTilePoint(component, stack, (byte) 0);
	}

	/**
	 * Keeps the camera and projection the scene was drawn with, and the view's size, for mapping
	 * the pointer back into the scene: Constants.queueDragTarget under the name the scene drawing
	 * uses.
	 */
	static void updateProjection(Matrix camera, Matrix projection, int width, int height, int dummy) {
		Constants.queueDragTarget(camera, projection, width, height);
	}
}
