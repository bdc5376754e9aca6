package unnamed;

/**
 * The component under the mouse this cycle, and the one hovered before; both are cleared at the
 * start of each cycle and on reset.
 */
public class HoverState {
	public static Component widget;
	public static Component current;
}
