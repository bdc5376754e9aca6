package unnamed;

/**
 * The animation frames of one archive group, as a sequence names them (frame id = group << 16 |
 * index, see SoundData.frames). Each frame is a list of transforms, each moving the vertices of
 * some label groups of a model: type 0 sets the origin (the centre of the labels), 1 translates,
 * 2 rotates about the origin (angles in client units), 3 scales about it (128 = unchanged), 5
 * changes the alpha of the labels' faces. A frame file is: a flag byte (bit 0: the frame may be
 * blended toward the next one), a transform count byte, then per transform its type byte, a
 * label count byte, the labels (bytes) and dx, dy, dz (signed shorts).
 */
public class FrameSet {

	public static final int ORIGIN = 0;
	public static final int TRANSLATE = 1;
	public static final int ROTATE = 2;
	public static final int SCALE = 3;
	public static final int ALPHA = 5;
	/** Model flags a frame needs: vertices that move, and face alpha that changes. */
	public static final int FLAG_VERTICES = 0x7;
	public static final int FLAG_ALPHA = 0x100;

	/** The archive group these frames came from. */
	public final int groupId;
	final boolean[] tweened;
	final int[][] types;
	final int[][][] labels;
	final int[][] dx;
	final int[][] dy;
	final int[][] dz;

	/** Decodes the frames from the files of the group, in file order; a null file is an empty frame. */
	public FrameSet(int groupId, byte[][] files) {
		this.groupId = groupId;
		int count = files.length;
		this.tweened = new boolean[count];
		this.types = new int[count][];
		this.labels = new int[count][][];
		this.dx = new int[count][];
		this.dy = new int[count][];
		this.dz = new int[count][];
		for (int frame = 0; frame < count; frame++) {
			if (files[frame] == null) {
				this.types[frame] = new int[0];
				this.labels[frame] = new int[0][];
				this.dx[frame] = this.dy[frame] = this.dz[frame] = new int[0];
				continue;
			}
			Buffer buffer = new Buffer(files[frame]);
			this.tweened[frame] = (buffer.readUnsignedByte(0) & 1) != 0;
			int transforms = buffer.readUnsignedByte(0);
			this.types[frame] = new int[transforms];
			this.labels[frame] = new int[transforms][];
			this.dx[frame] = new int[transforms];
			this.dy[frame] = new int[transforms];
			this.dz[frame] = new int[transforms];
			for (int i = 0; i < transforms; i++) {
				this.types[frame][i] = buffer.readUnsignedByte(0);
				int[] group = new int[buffer.readUnsignedByte(0)];
				for (int l = 0; l < group.length; l++) {
					group[l] = buffer.readUnsignedByte(0);
				}
				this.labels[frame][i] = group;
				this.dx[frame][i] = buffer.readShort(0);
				this.dy[frame][i] = buffer.readShort(0);
				this.dz[frame][i] = buffer.readShort(0);
			}
		}
	}

	/** The frames of group groupId of archive, or null while a file of the group is not there. */
	static FrameSet load(ResourceCache2 archive, int groupId) {
		int[] ids = archive.getFileIds(groupId);
		if (ids == null) {
			return null;
		}
		byte[][] files = new byte[ids.length == 0 ? 0 : ids[ids.length - 1] + 1][];
		for (int id : ids) {
			if ((files[id] = archive.getFile(groupId, id, 0)) == null) {
				return null;
			}
		}
		return new FrameSet(groupId, files);
	}

	public int size() {
		return this.types.length;
	}

	/** Whether frame index may be blended toward the next frame. */
	public boolean isTweened(int index) {
		return this.tweened[index];
	}

	/** The model flags frame index needs (FLAG_VERTICES, FLAG_ALPHA). */
	public int flagsOf(int index) {
		int flags = 0;
		for (int type : this.types[index]) {
			flags |= type == ALPHA ? FLAG_ALPHA : FLAG_VERTICES;
		}
		return flags;
	}

	/**
	 * Applies frame index to model, blended toward frame nextIndex of next by step / steps (next
	 * null or untweened frames: no blending). Transform types in skipTypes (bit per type) are left
	 * out; a transform whose labels are all unflagged in blendLabels (when not null) is not blended;
	 * only transforms touching a label flagged in onlyLabels (when not null) are applied.
	 */
	void apply(AnimSequence model, int index, FrameSet next, int nextIndex, int step, int steps, int skipTypes, boolean[] blendLabels, boolean[] onlyLabels) {
		boolean blend = next != null && steps > 0 && this.tweened[index];
		for (int i = 0; i < this.types[index].length; i++) {
			int type = this.types[index][i];
			int[] group = this.labels[index][i];
			if ((skipTypes & 1 << type) != 0 || (onlyLabels != null && !FrameSet.any(group, onlyLabels))) {
				continue;
			}
			int x = this.dx[index][i];
			int y = this.dy[index][i];
			int z = this.dz[index][i];
			int j = blend && (blendLabels == null || FrameSet.any(group, blendLabels)) ? next.find(nextIndex, type, group) : -1;
			if (j >= 0) {
				x += (next.dx[nextIndex][j] - x) * step / steps;
				y += (next.dy[nextIndex][j] - y) * step / steps;
				z += (next.dz[nextIndex][j] - z) * step / steps;
			}
			model.transformLabels(type, group, x, y, z);
		}
	}

	/** The transform of frame index with this type and labels, or -1. */
	int find(int index, int type, int[] group) {
		for (int i = 0; i < this.types[index].length; i++) {
			if (this.types[index][i] == type && java.util.Arrays.equals(this.labels[index][i], group)) {
				return i;
			}
		}
		return -1;
	}

	static boolean any(int[] group, boolean[] flags) {
		for (int label : group) {
			if (label < flags.length && flags[label]) {
				return true;
			}
		}
		return false;
	}
}
