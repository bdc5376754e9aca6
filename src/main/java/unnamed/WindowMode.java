package unnamed;

import java.awt.Container;

/**
 * How the canvas is shown: 1 at the fixed size 765 x 503 in the middle of the window, 2 filling
 * the window, 3 full screen at width x height (when that screen mode can't be had, it fills the
 * window instead). The margins around the canvas are what SceneOps.drawLetterbox fills, and the
 * root interface, when one is open, lays out for the canvas's size.
 */
public class WindowMode {
	/** The mode in force. */
	static int current = 1;

	/** Shows the canvas in mode; remember stores the mode as the window setting. */
	public static void set(int mode, int width, int height, boolean remember, int dummy) {
		java.awt.Canvas canvas = GameWindow.canvas;
		if (client.frame != null) {
			new DisplayDevice().device.setFullScreenWindow(null);
			client.frame.remove(canvas);
			client.frame.dispose();
			client.frame = null;
			MovementUtils.mainApplet.add(canvas);
		}
		if (mode == 3) {
			java.awt.Frame frame = WindowState.createFrame(new DisplayDevice(), width, height, 0, 0, (byte) 0);
			if (frame != null) {
				client.frame = frame;
				MovementUtils.mainApplet.remove(canvas);
				frame.setLayout(null);
				frame.add(canvas);
				frame.setVisible(true);
			} else {
				mode = 2;
			}
		}
		Container host = client.frame != null ? client.frame : MovementUtils.mainApplet;
		int hostWidth = client.frame != null ? width : host.getWidth();
		int hostHeight = client.frame != null ? height : host.getHeight();
		int canvasWidth = mode == 1 ? Math.min(765, hostWidth) : hostWidth;
		int canvasHeight = mode == 1 ? Math.min(503, hostHeight) : hostHeight;
		int left = (hostWidth - canvasWidth) / 2;
		int top = (hostHeight - canvasHeight) / 2;
		canvas.setBounds(left, top, canvasWidth, canvasHeight);
		client.windowWidth = left * 963234319;
		client.barTop = top * 568805481;
		client.barRight = hostWidth * 55834353;
		WindowInfo.windowHeight = hostHeight * 1388033515;
		Display.width = canvasWidth * -844119751;
		ScreenMetrics.height = canvasHeight * -879564403;
		client.clientWidth = canvasWidth * 1046213701;
		client.clientHeight = canvasHeight * -187554889;
		if (MapTile.graphicsContext != null) {
			MapTile.graphicsContext.resize(canvas, canvasWidth, canvasHeight, 0);
		}
		current = mode;
		int root = client.rootInterfaceId * -321158605;
		if (root >= 0 && IntSlotNode.flagTable != null && IntSlotNode.flagTable[root]) {
			// The open root interface lays out again for the canvas's new size.
			ItemActionSlot.sendAccountFlag(false, 0);
		}
		if (remember) {
			PlayerData.interfaceManager.set(PlayerData.interfaceManager.windowSetting, mode, 0);
		}
	}
}
