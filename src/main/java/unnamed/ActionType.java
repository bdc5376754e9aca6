package unnamed;

/**
 * The packets the client sends for its actions. They are PacketType's: this class only lets the
 * action code reach them under this name, and is never made itself.
 */
public class ActionType extends PacketType {

	private ActionType() {
		super(-1, 0);
	}
}
