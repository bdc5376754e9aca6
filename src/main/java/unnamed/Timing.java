package unnamed;

/**
 * The server time the login reply carries; kept multiplied by -5938490273515835939L and read as
 * currentTime * -889550994380959115L.
 */
public class Timing {
	static long currentTime;

	/**
	 * The length of one client tick in ns: client.run ticks every 20 ms, so
	 * ActionPacketSender.nanosPerTick gives 50 ticks a second. Kept multiplied by
	 * 3295613092425258461L and read as tickLength * -3345536400218740107L.
	 */
	static long tickLength = 20000000L * 3295613092425258461L;
}
