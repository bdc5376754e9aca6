package unnamed;

public class UiTimer {
	/** Time of the last UI tick; written as time * -7685902370555844443L, read with its inverse. */
	public static long lastTime;
}
