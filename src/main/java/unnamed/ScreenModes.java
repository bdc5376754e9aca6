package unnamed;

import java.awt.DisplayMode;

/**
 * Lists the modes a display device offers.
 */
public class ScreenModes {
	/**
	 * Each mode's fields are stored encoded, as ScreenMode's readers expect.
	 */
	static ScreenMode[] list(DisplayDevice device, byte unused) {
		DisplayMode[] modes = device.device.getDisplayModes();
		ScreenMode[] result = new ScreenMode[modes.length];
		for (int i = 0; i < modes.length; ++i) {
			ScreenMode mode = new ScreenMode();
			mode.width = modes[i].getWidth() * 1432246977;
			mode.height = modes[i].getHeight() * -1711142983;
			mode.bitDepth = modes[i].getBitDepth() * -1468392021;
			mode.refreshRate = modes[i].getRefreshRate() * -1572836823;
			result[i] = mode;
		}
		return result;
	}
}
