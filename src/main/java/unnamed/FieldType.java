package unnamed;

/**
 * The type of a typed field (DataBlock): GameWindow.fieldTypes lists them and a field's type byte
 * indexes that list. Only an OBJECT field carries a subtype and flags.
 */
public class FieldType {
    public static final FieldType INT = new FieldType();
    public static final FieldType LONG = new FieldType();
    public static final FieldType OBJECT = new FieldType();
}
