package unnamed;

/** An opened sub-interface with no target (Interaction), under the name the script ops build it by. */
public class InterfaceSlot extends Interaction {

	public InterfaceSlot(int id, int type) {
		super(id, type);
	}
}
