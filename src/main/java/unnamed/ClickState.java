package unnamed;

/**
 * The component last clicked. It is redrawn and released once client.clickTicks reaches 15.
 */
public class ClickState {
	public static Component widget;
}
