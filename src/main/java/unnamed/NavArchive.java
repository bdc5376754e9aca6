package unnamed;

/**
 * The archive whose loading the NAV step (ScriptHelper): the particle archive (EntityType.PARTICLES), of the archives no other step follows the one left once ZONE, ANCHOR, PANEL and ROOT take theirs by load order. Set with it in GameFlow.
 */
public class NavArchive {

	static ResourceCache2 archive;
}
