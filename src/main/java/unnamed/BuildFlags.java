package unnamed;

public class BuildFlags {
	/** True for the lite client, which skips the optional archives. */
	public static boolean lite;
}
