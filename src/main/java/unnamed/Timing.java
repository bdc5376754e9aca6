package unnamed;

/**
 * The server time the login reply carries; kept multiplied by -5938490273515835939L and read as
 * currentTime * -889550994380959115L.
 */
public class Timing {
	static long currentTime;
}
