package unnamed;

/**
 * A camera value moved through several targets one after another (the PACKED kind): each segment
 * moves it linearly from where it stands to its target over its duration, then the next starts.
 */
public class AnimPacked extends AnimCodec {

	AnimType type;
	float[] targets;
	float[] durations;
	int segment;
	float start;
	boolean started;
	float elapsed;

	AnimPacked(int id, Buffer buf) {
		super(id);
		this.read(buf);
	}

	/**
	 * The layout: the AnimType id (byte), the segment count (byte), then per segment its target
	 * (float) and duration in seconds (float). The path starts again from its first segment.
	 */
	@Override
	void read(Buffer buf) {
		this.type = AnimType.forId(buf.readUnsignedByte(275397242));
		int count = buf.readUnsignedByte(275397242);
		this.targets = new float[count];
		this.durations = new float[count];
		for (int i = 0; i < count; i++) {
			this.targets[i] = buf.readFloat((byte) -1);
			this.durations[i] = buf.readFloat((byte) -1);
		}
		this.segment = 0;
		this.started = false;
		this.elapsed = 0.0F;
	}

	@Override
	void step(float tempo) {
		OpHandler camera = GameContext.camera;
		if (this.type == null || camera == null || this.segment >= this.targets.length) {
			this.deactivate((byte) 0);
			return;
		}
		if (!this.started) {
			this.start = this.type.read(camera);
			this.started = true;
		}
		this.elapsed += tempo;
		float target = this.targets[this.segment];
		float duration = this.durations[this.segment];
		if (duration <= 0.0F || this.elapsed >= duration) {
			this.type.write(camera, target);
			this.segment++;
			this.started = false;
			this.elapsed = 0.0F;
			return;
		}
		this.type.write(camera, this.start + (target - this.start) * (this.elapsed / duration));
	}

	/** A path has nothing of its own to draw. */
	@Override
	void draw(MiscUtils utils, Matrix view, Matrix lens) {
	}
}
