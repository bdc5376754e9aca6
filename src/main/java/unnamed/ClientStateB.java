package unnamed;

/**
 * Global state that the callers read and write as ClientStateB.x.
 */
public class ClientStateB {
	public static int tileUnit;
}
