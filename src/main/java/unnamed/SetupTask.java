package unnamed;

/**
 * Scene step kind 10. The scene file is this client's own and nothing beside this decoder reads or
 * writes it, so nothing shows this kind's fields or work: it reads none and changes nothing.
 */
public class SetupTask extends InitTasks {

	SetupTask(Buffer buffer) {
		super(buffer);
	}
}
