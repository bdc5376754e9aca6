package unnamed;

/** Colour of the highlighted row of an open menu; read as highlightColor * -1015530003. */
public class MenuStyle {
	public static int highlightColor;
}
