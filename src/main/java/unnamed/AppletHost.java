/*
 * Publishes an applet and host string to other classes through static fields, and holds three
 * integer dimensions plus a byte array fixed at construction.
 */
package unnamed;

import java.applet.Applet;

public class AppletHost {

	final int widthValue;

	final int heightValue;

	final int depthValue;

	public static void setAppletAndHost(Applet applet, String host, int check) {
		try {
			// Both targets are static, so each call replaces the applet and host for every reader
			// of those fields.
			HostEnvironment.applet = applet;
			BoxRenderer.host = host;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nb.y(" + ')');
		}
	}

	AppletHost(int width, int height, int depth, int reserved, byte[] data) {
		try {
			// Each dimension is stored multiplied by a fixed constant rather than as passed, and
			// the caller's array is kept by reference.
			this.widthValue = width * 1861778841;
			this.heightValue = height * -481415841;
			this.depthValue = 1818387543 * depth;
			this.data = data;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrapException(ex, "nb.<init>(" + ')');
		}
	}

	public static int counter;

	final byte[] data;
}
