package unnamed;

/**
 * The player's variables (Cache) together with the definitions that name them: the store of the
 * player's varp definitions, the varbit definitions, and the number of stats. It is the
 * SpriteLoader that definitions' transform and script ops pass along with the values, so the
 * same object answers which variable an id names and what it holds.
 */
public class CacheReference extends Cache implements SpriteLoader, StatSource {

	/** The player's varp definitions (its kind is varps.name). */
	final ModeStore varps;

	/** The varbit definitions. */
	final LocationCache varbits;

	/** The number of stats the player has. */
	final int statCount;

	/** The player's stats, by stat id, as the server sends them. */
	public final PlayerStat[] skills;

	/** skills under the name the logout reset (RequestWorker.resetGameState) refills. */
	public final PlayerStat[] slots;

	/** When each stat last changed (ClanInfo.statHandler), rebuilt after the reset refills the stats. */
	public final StatChanges lookup = ClanInfo.statHandler;

	public CacheReference(ModeStore varps, LocationCache varbits, int statCount) {
		this.varps = varps;
		this.varbits = varbits;
		this.statCount = statCount;
		this.skills = new PlayerStat[statCount];
		this.slots = this.skills;
		for (int i = 0; i < statCount; i++) {
			this.skills[i] = new PlayerStat();
		}
	}

	/** The varbit definition of this id; the dummy is unused. */
	@Override
	public ColorDecoder getTexture(int id, int dummy) {
		return this.varbits.get(id, 2020697303);
	}

	/** The varp definition of this kind and id: the player's store for its own kind, else the kind's store. */
	@Override
	public ScriptCommand loadSprite(EventTag kind, int id, int dummy) {
		InputSource store = kind == this.varps.name ? this.varps : (InputSource) ModeType.cache.get(kind);
		return store.getSprite(id, -2106085606);
	}

	/** The value of the player's varp with this id (its definition from the player's store). */
	public int lookup(int varpId, int dummy) {
		return this.resolveVarp(this.varps.getSprite(varpId, dummy), (byte) 0);
	}

	/** The level of this stat, as the server last sent it. */
	@Override
	public int getIndex(int stat, int dummy) {
		return this.skills[stat].level;
	}

	/** The value of the player's varbit with this id (the varp bits its definition names). */
	public int resolve(int varbitId, int dummy) {
		return this.indexOfKey(this.getTexture(varbitId, dummy), dummy);
	}
}
