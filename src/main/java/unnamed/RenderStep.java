package unnamed;

/**
 * Scene step kind 20. The scene file is this client's own and nothing beside this decoder reads or
 * writes it, so nothing shows this kind's fields or work: it reads none and changes nothing.
 */
public class RenderStep extends InitTasks {

	RenderStep(Buffer buffer) {
		super(buffer);
	}
}
