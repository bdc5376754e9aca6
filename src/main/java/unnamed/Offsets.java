package unnamed;

/** How far the loading-screen images have faded out; read as fade * -1375242321. */
public class Offsets {
	public static int fade;
}
