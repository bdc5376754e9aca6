package unnamed;

import java.awt.Container;

/**
 * The container the client's picture sits in, for drawing around it: the window the client was
 * started in (ActorRef.frame), or the applet itself when it runs in a page.
 */
public class Frames {

	static Container getFrame(int dummy) {
		if (ActorRef.frame != null)
			return ActorRef.frame;
		return MovementUtils.mainApplet;
	}
}
