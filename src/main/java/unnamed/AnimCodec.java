package unnamed;

/**
 * A camera actor the server sends (UpdatingEntity's actor list, made by ScriptOps.createCodec by
 * its kind): its state is read from the update and read again from each later update of its id.
 * The layouts are this client's own: floats as Buffer.readFloat reads them.
 */
public abstract class AnimCodec extends SceneActor {

	AnimCodec(int key) {
		super(key);
	}
}
