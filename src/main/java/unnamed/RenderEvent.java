package unnamed;

/**
 * A task posted to the world as an event (RequestWorker.submitEvent): it is run by the world's
 * worker like any other task.
 */
public class RenderEvent extends Task {

	public RenderEvent(TaskKind kind, Object payload) {
		super(kind, payload);
	}
}
