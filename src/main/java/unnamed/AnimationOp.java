package unnamed;

/**
 * A scripted camera animation (SortOrder.createSpotAnimation): moves one camera value (AnimType)
 * from where it stands when the animation starts to target, linearly over duration seconds, then
 * stops. It sits in the camera's actor table (OpHandler.actors) under its id, and is stepped with
 * the camera's other actors. id is kept encoded like SceneActor.key: read it as id * 465562703.
 */
public class AnimationOp extends AnimCodec {

	/** The same encoded value as key. */
	final int id;
	/** The value animated; null (an unknown type id) does nothing and stops at once. */
	AnimType type;
	float target;
	float duration;
	/** The value at the first step, and the time run since then. */
	float start;
	boolean started;
	float elapsed;

	AnimationOp(int id, AnimType type, float target, float duration) {
		super(id);
		this.id = this.key;
		this.type = type;
		this.target = target;
		this.duration = duration;
	}

	/** An animation the server sent: see read. */
	AnimationOp(int id, Buffer buf) {
		super(id);
		this.id = this.key;
		this.read(buf);
	}

	/**
	 * The ANIMATION kind's layout: the AnimType id (byte), the target (float) and the duration in
	 * seconds (float). The animation starts again from where the value stands.
	 */
	@Override
	void read(Buffer buf) {
		this.type = AnimType.forId(buf.readUnsignedByte(275397242));
		this.target = buf.readFloat((byte) -1);
		this.duration = buf.readFloat((byte) -1);
		this.started = false;
		this.elapsed = 0.0F;
	}

	@Override
	void step(float tempo) {
		OpHandler camera = GameContext.camera;
		if (this.type == null || camera == null) {
			this.deactivate((byte) 0);
			return;
		}
		if (!this.started) {
			this.start = this.type.read(camera);
			this.started = true;
		}
		this.elapsed += tempo;
		if (this.duration <= 0.0F || this.elapsed >= this.duration) {
			this.type.write(camera, this.target);
			this.deactivate((byte) 0);
			return;
		}
		this.type.write(camera, this.start + (this.target - this.start) * (this.elapsed / this.duration));
	}

	/** An animation has nothing of its own to draw. */
	@Override
	void draw(MiscUtils utils, Matrix view, Matrix lens) {
	}
}
