package unnamed;

/**
 * The clan variable types: the variable store of the clan domain (EventTag.BORDERLESS, id 6, the
 * store GameFlow makes as InterfaceUpdater.cache). The clan var packets build their variable
 * domain from it and decode each sent value with it.
 */
public class NpcType {

	/** The clan variables' store; GameFlow sets it with the other variable stores. */
	public static CacheStore clanVariableTypes;
}
