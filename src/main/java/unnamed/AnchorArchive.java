package unnamed;

/**
 * The archive whose loading the ANCHOR step (ScriptHelper): the config archive (EntityType.CONFIG), opened right after the one the QUEUE step before it follows (CONFIG_SOURCE). Set with it in GameFlow.
 */
public class AnchorArchive {

	static ResourceCache2 archive;
}
