package unnamed;

/**
 * The archive whose loading the ROOT step (ScriptHelper): the interface archive (EntityType.INTERFACES), the lowest-numbered archive no other step follows, for the first step. Set with it in GameFlow.
 */
public class RootArchive {

	static ResourceCache2 archive;
}
