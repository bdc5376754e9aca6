package unnamed;

/** ViewportCalculator.compute under the name the scene drawing uses. */
public class ViewportSetup {

	static void prepare(int x, int y, int width, int height, boolean drawing, int dummy) {
		ViewportCalculator.compute(x, y, width, height, drawing, dummy);
	}
}
