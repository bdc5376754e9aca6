package unnamed;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * The applet context client.main gives the applet, doing the host's part of it: showDocument
 * opens the page in the machine's browser (java.awt.Desktop) where it can, and otherwise prints
 * its address. The client calls nothing else on it; the other members find nothing.
 */
final class PageContext implements AppletContext {

	/** Opens url (in the window target names) with Desktop, else prints the address. */
	public void showDocument(URL url, String target) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(url.toURI());
				System.out.println("page opened (" + target + "): " + url);
				return;
			}
		} catch (Exception e) {
			// no browser to hand the page to: the address is printed below
		}
		System.out.println("open page (" + target + "): " + url);
	}

	/** Opens url in the current window. */
	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	/** No sound clips: null. */
	public AudioClip getAudioClip(URL url) {
		return null;
	}

	/** No images: null. */
	public Image getImage(URL url) {
		return null;
	}

	/** No other applets: null. */
	public Applet getApplet(String name) {
		return null;
	}

	/** No other applets: none. */
	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	/** No status bar: does nothing. */
	public void showStatus(String status) {
	}

	/** No streams kept: does nothing. */
	public void setStream(String key, InputStream stream) {
	}

	/** No streams kept: null. */
	public InputStream getStream(String key) {
		return null;
	}

	/** No streams kept: none. */
	public Iterator<String> getStreamKeys() {
		return Collections.<String>emptyList().iterator();
	}
}
