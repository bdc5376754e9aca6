package unnamed;

/** The trade filter mode the server last sent; kept encoded (written as mode * -1365817245). */
public class TradeFilter {
	public static int mode;
}
