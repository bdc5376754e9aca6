package unnamed;

/**
 * The value type of a variable (ScriptCommand.owner, opcode 3 of its definition): the stack its
 * values live on (an EventKind, whose code is the id here), the Java class its stored values
 * must have, and the value a variable reads as before anything sets it. UNSET stands for a
 * variable with no type of its own; no id resolves to it, and the resolvers give -1 for it.
 */
public class WidgetDef implements Identifiable {

	static final WidgetDef INT = new WidgetDef(EventKind.INT, Integer.class, Integer.valueOf(0));
	static final WidgetDef LONG = new WidgetDef(EventKind.LONG, Long.class, Long.valueOf(0L));
	static final WidgetDef OBJECT = new WidgetDef(EventKind.OBJECT, String.class, null);
	static final WidgetDef UNSET = new WidgetDef(EventKind.INT, Integer.class, Integer.valueOf(-1));

	/** The player's variables that are saved and sent (GameFlow creates it at startup). */
	static SlotSynchronizer slotSync;

	final EventKind base;
	/** The class a stored value must be an instance of. */
	final Class type;
	final Object defaultValue;

	WidgetDef(EventKind base, Class type, Object defaultValue) {
		this.base = base;
		this.type = type;
		this.defaultValue = defaultValue;
	}

	/** The types an id can resolve to, for LoginScreen.resolve; a new array on every call. */
	static WidgetDef[] getDefinition(byte dummy) {
		return new WidgetDef[] { INT, LONG, OBJECT };
	}

	/** The value a variable of this type holds before it is set. */
	public Object getValue(byte dummy) {
		return this.defaultValue;
	}

	/** The same as getValue, under the name ScriptCallOp uses. */
	public Object resolveOwnerValue(byte dummy) {
		return this.getValue(dummy);
	}

	/** The type description whose type field is the class of stored values (this type itself). */
	public WidgetDef getFieldType(int dummy) {
		return this;
	}

	@Override
	public int getId(int dummy) {
		return this.base.getId(0);
	}

	/**
	 * A model packet: the two model angles and the zoom (modelAngleX, modelAngleY, modelScale,
	 * decoded for category 6) of the component named by the hash; the component is redrawn.
	 */
	static void setModel(int hash, int angleX, int angleY, int scale, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.modelAngleX = angleX * -2019597881;
		component.modelAngleY = angleY * 2060914593;
		component.modelScale = scale * -841854953;
		NetworkWriter.refreshComponent(component, dummy);
	}

	/** The renderer reset RESET_RENDERER runs. */
	static final RendererReset renderer = new RendererReset();
}
