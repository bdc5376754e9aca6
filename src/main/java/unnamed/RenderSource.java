package unnamed;

/**
 * The model archive npc and player models are built from, as the interface drawing passes it
 * (DefinitionLoader.modelStore): it tells whether a model's data has come, so a model is built
 * only once all its parts are there.
 */
public class RenderSource {

	final ResourceCache2 archive;

	public RenderSource(ResourceCache2 archive) {
		this.archive = archive;
	}

	/** Whether model id is in the archive (file 0 of its group), asking for it when not. */
	public boolean isReady(int id) {
		if (this.archive == null) {
			return false;
		}
		synchronized (this.archive) {
			return this.archive.isReady(id, 0, 0);
		}
	}

	/** Whether every model of ids is ready (see isReady); true for none. */
	public boolean allReady(int[] ids) {
		if (ids == null) {
			return true;
		}
		for (int id : ids) {
			if (id != -1 && !isReady(id)) {
				return false;
			}
		}
		return true;
	}
}
