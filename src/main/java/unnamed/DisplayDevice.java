package unnamed;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * The screen the client can take over for full-screen play: the default screen device of the
 * local graphics environment.
 */
public class DisplayDevice {
	final GraphicsDevice device;

	DisplayDevice() {
		this.device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}

	/**
	 * Makes frame the full-screen window and switches the screen to the given mode. A bitDepth or
	 * refreshRate of 0 keeps the current mode's value.
	 */
	void enterFullScreen(Frame frame, int width, int height, int refreshRate, int bitDepth, byte unused) {
		DisplayMode current = this.device.getDisplayMode();
		if (bitDepth == 0) {
			bitDepth = current.getBitDepth();
		}
		if (refreshRate == 0) {
			refreshRate = current.getRefreshRate();
		}
		frame.setUndecorated(true);
		frame.enableInputMethods(false);
		this.device.setFullScreenWindow(frame);
		if (this.device.isDisplayChangeSupported()) {
			this.device.setDisplayMode(new DisplayMode(width, height, bitDepth, refreshRate));
		}
	}

	/** Gives the screen back: no window is full screen any more and the screen's mode is restored. */
	void release(int unused) {
		this.device.setFullScreenWindow(null);
	}
}
