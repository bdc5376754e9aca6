package unnamed;

/** The controller kinds the npc-table update checks (ItemRemover.resetClientState). */
public class LayoutType {

	/** The kind whose controller is bound to a view from the npc table (ActorModel, FlagMode.MODE_1). */
	static final FlagMode alternate = FlagMode.MODE_1;
}
