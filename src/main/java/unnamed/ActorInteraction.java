package unnamed;

/** The glyph sprites of the font the loading messages are boxed in; loaded on first use (OpDispatcher). */
public class ActorInteraction {
	static StreamReader[] listeners;
}
