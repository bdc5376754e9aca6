/*
 * Moves a camera along with a bound model. bindModel, decode or readFrom supply the model, a local
 * offset and a flip flag. Each update resolves worldPoint from the model's template and hands it,
 * with basePosition and extraOffset, to the owner's renderCamera. apply and drawShadowBase then
 * aim a look-at matrix from the owner's view point at basePosition plus the offset. Readiness
 * checks stay false while basePosition.x is NaN, and the Bounds getters return fresh copies that
 * the caller must release.
 */
package unnamed;

public class ActorModel extends CameraController implements LayoutPanel {
	/**
	 * When true, the local offset is rotated by the model's angle before it is added to a
	 * position.
	 */
	boolean flipped;
	ChunkAccessor model;
	final Bounds localTransform;
	/**
	 * Starts as NaN and is reassigned from the model's resolved template on each update that has a
	 * model.
	 */
	final Bounds worldPoint;
	final Bounds extraOffset;
	final Bounds basePosition;

	public Bounds getBaseTransform(short ignored) {
		return basePosition;
	}

	public void bindModel(ChunkAccessor model, Bounds pos, boolean flip, byte ignored) {
		this.model = model;
		this.localTransform.set(pos);
		this.flipped = flip;
		model.getTemplateAt(-532055416);
	}

	@Override
	public boolean hasPosition() {
		// Float.isNaN is needed because any comparison with NaN is false, so a NaN x cannot be
		// tested with ==.
		return !Float.isNaN(this.basePosition.x);
	}

	@Override
	public void update(float tempo, int ignored) {
		// Without a model the update is skipped entirely, so worldPoint keeps its last value and
		// renderCamera is not called.
		if (this.model == null) {
			return;
		}
		this.worldPoint
				.assign(this.model.getTemplateAt(-712153718).resolve(-1658777705));
		this.owner.renderCamera(false, tempo, this.basePosition, this.owner.getViewAngles(-307770896), this.worldPoint,
				this.extraOffset, 1034321108);
	}

	@Override
	public boolean isReady(byte ignored) {
		return !Float.isNaN(this.basePosition.x);
	}

	@Override
	public void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored) {
		// The view point is copied so the owner's value stays untouched. It is then made relative
		// to the camera origin, with z negated. Example: a view point of (1000, 2000, 50) with
		// camera (960, 1980) becomes (40, 20, -50), and lookAt then receives the eye as (40, -50,
		// 20).
		Bounds viewerPosition = Bounds.copy(this.owner.getViewPoint(119038551));
		viewerPosition.x -= (float) cameraX;
		viewerPosition.y -= (float) cameraY;
		viewerPosition.z *= -1.0f;

		Bounds targetPosition = this.transformAt(1213123756);
		targetPosition.x -= (float) cameraX;
		targetPosition.y -= (float) cameraY;
		targetPosition.z *= -1.0f;

		// y and z are swapped when handed to the matrix
		matrix.lookAt(viewerPosition.x, viewerPosition.z, viewerPosition.y, targetPosition.x, targetPosition.z, targetPosition.y, 0.0f, 1.0f, 0.0f);

		// Both temporaries go back to the pool here; targetPosition came as a new copy from
		// transformAt.
		viewerPosition.release();
		targetPosition.release();
	}

	/**
	 * Returns a new copy of the base position moved by the local transform, which is first rotated by the model angle
	 * when flipped. The caller recycles the result.
	 */
	@Override
	public Bounds transformAt(int ignored) {
		Bounds result = Bounds.copy(this.basePosition);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			// The rotation works on the copy, so localTransform is unchanged and repeated calls
			// give the same result.
			offset.transform(this.model.getAngleAt(1689415673));
		}
		result.add(offset);
		// The offset copy is released at once, while result goes to the caller, who must release
		// it.
		offset.release();
		return result;
	}

	/**
	 * Returns a new copy of the world point moved by the local transform, which is first rotated by the model angle
	 * when flipped. The caller recycles the result.
	 */
	@Override
	public Bounds getWorldPointTransform(int ignored) {
		Bounds result = Bounds.copy(this.worldPoint);
		Bounds transform = Bounds.copy(this.localTransform);
		if (this.flipped) {
			transform.transform(this.model.getAngleAt(1689415673));
		}
		result.add(transform);
		transform.release();
		return result;
	}

	@Override
	public boolean hasPositionSafe() {
		return !Float.isNaN(this.basePosition.x);
	}

	@Override
	public void updateFrameB(float tempo) {
		if (this.model == null) {
			return;
		}
		this.worldPoint.assign(this.model.getTemplateAt(318064037).resolve(-2048675748));
		this.owner.renderCamera(false, tempo, this.basePosition, this.owner.getViewAngles(660124070), this.worldPoint,
				this.extraOffset, 1034321108);
	}

	@Override
	public Bounds getPointWorld() {
		Bounds result = Bounds.copy(this.worldPoint);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			offset.transform(this.model.getAngleAt(1689415673));
		}

		result.add(offset);
		offset.release();
		return result;
	}

	@Override
	public void updateFrameC(float tempo) {
		if (this.model == null) {
			return;
		}
		this.worldPoint.assign(this.model.getTemplateAt(216391793).resolve(-1269294372));
		this.owner.renderCamera(false, tempo, this.basePosition, this.owner.getViewAngles(451404281), this.worldPoint, this.extraOffset,
				1034321108);
	}

	@Override
	public Bounds getBaseWorld() {
		Bounds result = Bounds.copy(this.basePosition);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			offset.transform(this.model.getAngleAt(1689415673));
		}

		result.add(offset);
		offset.release();
		return result;
	}

	@Override
	public Bounds getBaseWorldB() {
		Bounds result = Bounds.copy(this.basePosition);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			offset.transform(this.model.getAngleAt(1689415673));
		}
		result.add(offset);
		offset.release();
		return result;
	}

	@Override
	public void drawShadowBase(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale) {
		// Builds the same eye and target as apply, with the same camera-relative shift, z negation
		// and y/z swap.
		Bounds viewerPosition = Bounds.copy(this.owner.getViewPoint(119038551));
		viewerPosition.x -= (float) cameraX;
		viewerPosition.y -= (float) cameraY;
		viewerPosition.z *= -1.0f;

		Bounds targetPosition = this.transformAt(1626632842);
		targetPosition.x -= (float) cameraX;
		targetPosition.y -= (float) cameraY;
		targetPosition.z *= -1.0f;

		matrix.lookAt(viewerPosition.x, viewerPosition.z, viewerPosition.y, targetPosition.x, targetPosition.z, targetPosition.y, 0.0f, 1.0f, 0.0f);

		viewerPosition.release();
		targetPosition.release();
	}

	@Override
	public Bounds getBaseWorldC() {
		Bounds result = Bounds.copy(this.basePosition);
		Bounds transform = Bounds.copy(this.localTransform);
		if (this.flipped) {
			transform.transform(this.model.getAngleAt(1689415673));
		}
		result.add(transform);
		transform.release();
		return result;
	}

	@Override
	public Bounds getBaseWorldD() {
		Bounds result = Bounds.copy(this.basePosition);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			offset.transform(this.model.getAngleAt(1689415673));
		}
		result.add(offset);
		offset.release();
		return result;
	}

	@Override
	public Bounds getPointWorldB() {
		Bounds result = Bounds.copy(this.worldPoint);
		Bounds offset = Bounds.copy(this.localTransform);
		if (this.flipped) {
			offset.transform(this.model.getAngleAt(1689415673));
		}

		result.add(offset);
		offset.release();
		return result;
	}

	public ActorModel(OpHandler parent) {
		super(parent);
		this.localTransform = new Bounds();
		// NaN marks "no position yet"; hasPosition, isReady and hasPositionSafe report false until
		// x becomes a number.
		this.basePosition = new Bounds(Float.NaN, Float.NaN, Float.NaN);
		this.worldPoint = new Bounds(Float.NaN, Float.NaN, Float.NaN);
		this.extraOffset = new Bounds();
	}

	@Override
	public Bounds getPointWorldC() {
		Bounds result = Bounds.copy(this.worldPoint);
		Bounds transform = Bounds.copy(this.localTransform);
		if (this.flipped) {
			transform.transform(this.model.getAngleAt(1689415673));
		}

		result.add(transform);
		transform.release();
		return result;
	}

	@Override
	public void decode(Buffer source, int ignored) {
		// The fields are read in this order: unsigned byte phase, int index, local transform, flip
		// byte. The writer must emit them in the same order.
		LoadPhase loadPhase = LoadPhase.byId(source.readUnsignedByte(275397242));
		int dataIndex = source.readInt(-301535370);
		this.model = this.owner.getHost(928829498).createStyledView(loadPhase, dataIndex, (byte) 48);
		this.localTransform.decode(source);
		int flipValue = source.readUnsignedByte(275397242);
		// Only a byte of exactly 1 sets flipped; 0, 2 or any other value clears it.
		if (flipValue == 1) {
			this.flipped = true;
		} else {
			this.flipped = false;
		}
	}

	/** rebuildModel under the LayoutPanel name. */
	@Override
	public void refresh(byte ignored) {
		rebuildModel(ignored);
	}

	public void rebuildModel(byte ignored) {
		// The view is recreated from the current model's own item and value, which replaces the
		// model reference. With no model this does nothing.
		if (this.model != null) {
			this.model = this.owner.getHost(647912272).createStyledView(this.model.getItemAt(-21304622),
					this.model.getValueAt(1696467990), (byte) 99);
		}
	}

	@Override
	public void readFrom(Buffer input) {
		// Same layout as decode: byte phase, int template id, local transform, flip byte.
		LoadPhase loadPhase = LoadPhase.byId(input.readUnsignedByte(275397242));

		int templateId = input.readInt(712546701);

		// A model built here replaces any earlier one, even one set by bindModel.
		this.model = this.owner.getHost(929638834).createStyledView(loadPhase, templateId, (byte) 13);

		this.localTransform.decode(input);
		// As in decode, only 1 sets flipped.
		if (input.readUnsignedByte(275397242) == 1) {
			this.flipped = true;
		} else {
			this.flipped = false;
		}
	}

}
