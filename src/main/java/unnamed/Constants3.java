package unnamed;

/**
 * The font archive (EntityType.LOADING_FONTS) under two more names: the one the frame font's
 * metrics come from (OpDispatcher) and the one whose loading the BORDER step follows
 * (ScriptHelper). Set when the archive is opened (GameFlow, stage Y).
 */
public class Constants3 {

	static ResourceCache2 fontArchive;
	static ResourceCache2 archive;

	/*
	 * The step stances an npc update queues (StanceTable step codes): one walked step, the two
	 * steps of a run, and the single step of a run update whose second step is absent, taken at
	 * the same speed. movement is the stance a short npc move (Npc.move without snapping) queues.
	 */
	static final StanceTable WALK = StanceTable.plainStance;
	static final StanceTable RUN = StanceTable.rotatedStance;
	static final StanceTable RUN_SINGLE = StanceTable.rotatedStance;
	static final StanceTable movement = StanceTable.plainStance;
}
