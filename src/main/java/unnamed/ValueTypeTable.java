package unnamed;

/**
 * The value types of variables by id (WidgetDef INT, LONG, OBJECT), as the script op that pushes
 * a type's initial value looks them up (StackFrame.registry).
 */
public class ValueTypeTable {

	/**
	 * The type of id; an id that resolves to none gives WidgetDef.UNSET, the type the resolvers
	 * give -1 for.
	 */
	public WidgetDef lookup(int id, int dummy) {
		WidgetDef type = LoginScreen.resolve(WidgetDef.getDefinition((byte) 1), id, dummy);
		return type == null ? WidgetDef.UNSET : type;
	}
}
