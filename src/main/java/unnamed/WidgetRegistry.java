package unnamed;

/**
 * One channel of an Animator: the frame sets holding the current frame and the one it blends
 * toward, fetched from the backend for a sequence position, and whether both are loaded. reset
 * marks it for reloading at the next update.
 */
public class WidgetRegistry {

	/** The interfaces open in components, by the parent component's id. */
	static final SubInterfaceRegistry registry = new SubInterfaceRegistry();

	/** The NPC types (ProgressElement.npcDefinitions), as the login reply sets their members flag. */
	static TextDefinitions rootWidget;
	/** The NPC types again, under the name the model detail flag update uses (set with rootWidget). */
	static TextDefinitions widgetMap;
	/** The item definitions (DefinitionCache.itemDefinitions) under the name the cache resets use. */
	static ModelDefinitions cache;

	FrameSet frames;
	/** Frame within frames; read as index * -1525137283. */
	int index;
	FrameSet nextFrames;
	/** Frame within nextFrames; read as nextIndex * -333046885. */
	int nextIndex;
	boolean ready;
	/** Model flags the two frames need (FrameSet.flagsOf); read as flags * 935484653. */
	int flags;

	public void reset(int dummy) {
		this.ready = false;
		this.frames = null;
		this.nextFrames = null;
	}

	/**
	 * Loads the frames for position (and nextPosition, -1 for none) of frameIds, each id a group
	 * << 16 | index. Returns whether they are loaded; once they are, stays ready until reset.
	 */
	public boolean update(SoundBackend backend, SoundData sound, int position, int nextPosition, int[] frameIds, short dummy) {
		if (this.ready) {
			return true;
		}
		int id = frameIds[position];
		this.frames = backend.getFrames(id >>> 16, 0);
		if (this.frames == null) {
			return false;
		}
		this.index = (id & 0xffff) * (int) 2218997973L;
		int flags = this.frames.flagsOf(id & 0xffff);
		this.nextFrames = null;
		if (nextPosition >= 0 && nextPosition < frameIds.length) {
			int next = frameIds[nextPosition];
			this.nextFrames = backend.getFrames(next >>> 16, 0);
			if (this.nextFrames == null) {
				return false;
			}
			this.nextIndex = (next & 0xffff) * (int) 2692469395L;
			flags |= this.nextFrames.flagsOf(next & 0xffff);
		}
		this.nextIndex = this.nextFrames == null ? -1 * (int) 2692469395L : this.nextIndex;
		this.flags = flags * (int) 2922537189L;
		this.ready = true;
		return true;
	}
}
