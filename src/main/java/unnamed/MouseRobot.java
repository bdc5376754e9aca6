/*
 * Wraps an AWT Robot that moves the system pointer, and sets or clears a custom cursor image on a
 * component.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;

public class MouseRobot {

	Robot robot;

	public void setcustomcursor(Component component, int[] pixels, int width, int height, Point hotspot) {
		try {
			if (null != pixels) {
				// Type 2 is TYPE_INT_ARGB. Pixels are read row by row with stride width, so the
				// array needs at least width*height entries.
				BufferedImage image = new BufferedImage(width, height, 2);
				image.setRGB(0, 0, width, height, pixels, 0, width);
				component.setCursor(component.getToolkit().createCustomCursor(image, hotspot, null));
			} else {
				// A null cursor makes the component inherit its parent's cursor.
				component.setCursor(null);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qg.setcustomcursor(" + ')');
		}
	}

	public MouseRobot() throws Exception {

		try {
			// new Robot can throw AWTException. That is not a RuntimeException, so it leaves
			// through the throws clause unwrapped.
			robot = new Robot();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qg.<init>(" + ')');
		}
	}

	public void movemouse(int x, int y) {

		try {
			robot.mouseMove(x, y);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qg.movemouse(" + ')');
		}
	}
}
