/*
 * Holds the state of one camera: a replaceable controller and view, a table of scene actors,
 * limits and offsets for two camera paths, two look targets, orbit values, a near and far range,
 * and view angles. Each frame, update advances the controller, then the view, then every actor.
 * Once both controller and view report ready, draw applies them, sets the lens and renders the
 * actors. The setters are gated by isActive, which pairs the fixed viewMode with the changeable
 * state; the Bounds setters also need the projection's usesBounds flag, and a failed gate throws
 * LogoutException. Static script ops at the end move values between a ScriptStack and components,
 * and setupCamera builds a scripted camera through these setters.
 */
package unnamed;

/**
 * Many members come as pairs or larger groups doing the same steps: one form rethrows runtime
 * exceptions through ExceptionWrapper.wrapException with a fixed tag string, another does the work
 * without that wrapping.
 */
public abstract class OpHandler {
	/**
	 * Both flags are true after reset and change only through setFlags or setFlags2 while the
	 * handler is active.
	 */
	boolean rotateEnabled;
	boolean zoomEnabled;
	/**
	 * Stored already multiplied by a constant in setSlot; renderCamera multiplies it by a second
	 * constant before handing it to the COLLISION and STEERING helpers. reset sets it to 0.
	 */
	int slot;
	/**
	 * Passed next to slot to the COLLISION and STEERING helpers; 1 after reset until setSlot
	 * changes it.
	 */
	float zoomScale;
	/**
	 * Final and allocated once, so every setter copies into this same object with set, and a
	 * reference taken from getFocusOffset sees later changes.
	 */
	final Bounds focusOffset;
	/**
	 * renderCamera passes eyeOffset when alternate is true and focusOffset when it is false; reset
	 * puts both at 100 on every axis.
	 */
	final Bounds eyeOffset;
	/**
	 * 0.05 after reset; setSmoothing and its script-op aliases write it without a range check.
	 */
	float smoothing;
	/**
	 * Limit of the primary path, positive infinity on every axis after reset; renderCamera uses
	 * maxBound in its place when alternate is true.
	 */
	final Bounds position;
	final Bounds maxBound;
	/**
	 * Read only by the STEERING_ALT branch of renderCamera: lookTarget with lookSpeed for the
	 * primary path, lookTargetSmooth with lookTargetSpeed for the alternate one.
	 */
	float lookSpeed;
	float lookTargetSpeed;
	final Bounds lookTarget;
	final Bounds lookTargetSmooth;
	/**
	 * ZERO selects a perspective lens in draw; any other value selects an orthographic one.
	 */
	PointerMode mode;
	/**
	 * Together with viewMode this decides isActive; createController and createView also refuse a
	 * PRIMARY state unless forced.
	 */
	ControlState state;
	/**
	 * Chooses the helper renderCamera calls and, through usesBounds, which setter family is
	 * allowed: the Bounds setters need it true, the look-target setters need it false.
	 */
	LoginScreen projection;
	FlagMode cameraKind;
	CameraController controller;
	DisplayMode viewKind;
	CurveBase view;
	/**
	 * Fixed at construction, so only state can move the handler in or out of the active pairs.
	 */
	final WindowState viewMode;
	/**
	 * 1f / 0f is positive infinity; reset and setupCamera write the same expression directly.
	 */
	public static final float INFINITY = 1f / 0f;
	/**
	 * Keyed by a scaled actor.key on insertion; emptied by reset and the clearActors variants.
	 */
	NodeHashTable actors;
	float minRange;
	/**
	 * Same values that setRange falls back to when given a bound below 1.
	 */
	static final int DEFAULT_MIN_RANGE = 50;
	float maxRange;
	static final int DEFAULT_MAX_RANGE = 10000;
	/**
	 * distance, height and tilt start at 5120, 10 and 1 in the constructor, are not touched by
	 * reset, and are restored to those values by resetOrbit.
	 */
	float distance;
	final float zoomStep;
	final float defaultDistance;
	float height;
	final float defaultTilt;
	float tilt;
	/**
	 * Passed to lens.setPerspective in draw; reset sets both to 1.5707964, which is pi/2 in float.
	 * These are separate from the angles getYaw and getPitch compute from the view and controller
	 * points.
	 */
	float yawAngle;
	float pitchAngle;
	final ResourceSource host;
	/**
	 * Stored scaled: draw multiplies it by a constant before passing it to setOrthographic.
	 */
	int rotation;

	/**
	 * The per-frame step under the name the file provider's camera code calls it by.
	 */
	public void applyCamera(float f, int[][][] heights, CollisionMap collisionMap, int plane, int layer, int i) {
		// Forwards every argument unchanged, so its behaviour is exactly update's.
		update(f, heights, collisionMap, plane, layer, i);
	}

	public void update(float f, int[][][] heights, CollisionMap collisionMap, int plane, int layer, int i) {
		// The order is fixed: the controller advances first, then the view draws its layer from
		// the heights and collision map, then each actor updates with the same f. A null
		// controller or view is skipped; an empty actor table does nothing.
		try {
			if (controller != null)
				controller.update(f, -1961136644);
			if (null != view)
				view.drawLayer(f, heights, collisionMap, plane, layer, (byte) 33);
			for (SceneActor actor : (Iterable<SceneActor>) actors) {
				actor.update(f, -308072822);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.s(").append(')').toString());
		}
	}

	public void reset(boolean allowSecondary, byte i) {
		try {
			// Dropping both controller and view together with their kinds makes isReady false, so
			// draw does nothing until both are created again.
			mode = PointerMode.ZERO;
			cameraKind = null;
			controller = null;
			viewKind = null;
			view = null;
			// A SECONDARY state needs allowSecondary and a viewMode other than DEFAULT. Example:
			// the constructor passes true, so a DEFAULT handler starts PRIMARY and a FULLSCREEN
			// one starts SECONDARY, and isActive holds for both.
			if (WindowState.DEFAULT != viewMode && allowSecondary)
				state = ControlState.SECONDARY;
			else
				state = ControlState.PRIMARY;
			// With this default projection, whether the Bounds setters or the look-target setters
			// are allowed depends on STEERING's usesBounds value.
			projection = LoginScreen.STEERING;
			focusOffset.set(100.0F, 100.0F, 100.0F);
			eyeOffset.set(100.0F, 100.0F, 100.0F);
			smoothing = 0.05F;
			// Infinity on all three axes leaves both path limits unbounded until a setter narrows
			// them.
			position.set(1f / 0f, 1f / 0f, 1f / 0f);
			maxBound.set(1f / 0f, 1f / 0f, 1f / 0f);
			lookTarget.set(1.0F, 1.0F, 1.0F);
			lookTargetSmooth.set(1.0F, 1.0F, 1.0F);
			lookSpeed = 1.1F;
			lookTargetSpeed = 1.1F;
			// Same values as DEFAULT_MIN_RANGE and DEFAULT_MAX_RANGE, and the fallbacks setRange
			// uses.
			minRange = 50.0F;
			maxRange = 10000.0F;
			pitchAngle = 1.5707964F;
			yawAngle = 1.5707964F;
			rotation = -943250597;
			rotateEnabled = true;
			zoomEnabled = true;
			slot = 0;
			zoomScale = 1.0F;
			// The table is emptied in place rather than replaced, so it is the same object
			// afterwards.
			actors.clearAll(-108316048);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.y(").append(')').toString());
		}
	}

	public Bounds getEyeOffset(byte i) {
		try {
			return eyeOffset;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ag(").append(')').toString());
		}
	}

	public void renderCamera(boolean alternate, float f, Bounds current, Matrix4 orientation, Bounds result, Bounds target, int i) {
		try {
			// COLLISION and STEERING receive the position and focusOffset pair, or maxBound and
			// eyeOffset when alternate, plus the scaled slot, zoomScale, distance and height; only
			// STEERING also gets orientation. STEERING_ALT receives the chosen look target and
			// speed with distance and tilt. Any other projection leaves result untouched.
			if (LoginScreen.COLLISION == projection)
				CollisionResolver.resolveCollision(f, current, result, target, alternate ? maxBound : position, alternate ? eyeOffset : focusOffset, 1522456427 * slot, zoomScale, distance, height, 521347944);
			else if (LoginScreen.STEERING == projection)
				EntityRenderer.updateSteering(f, current, orientation, result, target, alternate ? maxBound : position, alternate ? eyeOffset : focusOffset, slot * 1522456427, zoomScale, distance, height, -1065642623);
			else if (projection == LoginScreen.STEERING_ALT)
				RenderConstants.updateSteeringAlt(f, current, orientation, result, target, alternate ? lookTargetSmooth : lookTarget, alternate ? lookTargetSpeed : lookSpeed, distance, tilt, 1605478094);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.h(").append(')').toString());
		}
	}

	public void setState(ControlState state, byte i) {
		try {
			// No isActive check here, so this setter is what moves a handler between PRIMARY and
			// SECONDARY.
			this.state = state;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.k(").append(')').toString());
		}
	}

	public CameraController createController(FlagMode kind, boolean force, byte i) throws LogoutException {
		try {
			// A PRIMARY state refuses a new controller unless force is set; SECONDARY, or any
			// other state, goes ahead without force.
			if (ControlState.PRIMARY == state && !force)
				throw new LogoutException();
			// cameraKind is recorded before the match. A kind outside these seven still changes
			// it, while controller keeps its previous object, which is then returned.
			cameraKind = kind;
			// Each new controller is given this handler, so it can read the shared bounds, offsets
			// and angles.
			if (kind == FlagMode.MODE_1)
				controller = new ActorModel(this);
			else if (FlagMode.MODE_3 == kind)
				controller = new TransformComponent(this);
			else if (FlagMode.MODE_0 == kind)
				controller = new StaticController(this);
			else if (FlagMode.MODE_2 == kind)
				controller = new TrackingController(this);
			else if (kind == FlagMode.MODE_4)
				controller = new OrbitController(this);
			else if (FlagMode.MODE_5 == kind)
				controller = new PathController(this);
			else if (kind == FlagMode.MODE_6)
				controller = new ScriptedController(this);
			return controller;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.d(").append(')').toString());
		}
	}

	public CurveBase createView(DisplayMode kind, boolean force, byte i) throws LogoutException {
		try {
			// Same gate as createController: only a PRIMARY state without force throws.
			if (ControlState.PRIMARY == state && !force)
				throw new LogoutException();
			// As in createController, viewKind changes even when kind matches none of the five
			// values, and the previous view is returned.
			viewKind = kind;
			if (DisplayMode.ON == kind)
				view = new ConstantCurve(this);
			else if (DisplayMode.OFF == kind)
				view = new ScriptedCurve(this);
			else if (DisplayMode.MEDIUM_DETAIL == kind)
				view = new LinearCurve(this);
			else if (kind == DisplayMode.LOW_DETAIL)
				view = new FloatCurve(this);
			else if (kind == DisplayMode.HIGH_DETAIL)
				view = new PathCurve(this);
			return view;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.o(").append(')').toString());
		}
	}

	boolean isActive(int i) {
		try {
			// Only two pairs count as active: DEFAULT with PRIMARY, and FULLSCREEN with SECONDARY.
			// Example: FULLSCREEN with PRIMARY is inactive, so every gated setter throws
			// LogoutException.
			if (WindowState.DEFAULT == viewMode && state == ControlState.PRIMARY)
				return true;
			if (viewMode == WindowState.FULLSCREEN && state == ControlState.SECONDARY)
				return true;
			return false;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.u(").append(')').toString());
		}
	}

	public void checkActive(float f, int i) throws LogoutException {
		try {
			// The only effect is turning an inactive handler into a LogoutException; no field
			// changes.
			if (!isActive(1605416179))
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.n(").append(')').toString());
		}
	}

	public double[] getViewData(byte i) {
		try {
			// A missing or invisible view gives null, so callers must check before reading the
			// array.
			if (view != null && view.isVisible(1587330673))
				return view.getMatrix((byte) 26);
			return null;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.am(").append(')').toString());
		}
	}

	public void addActor(SceneActor actor) {
		// The table key is actor.key multiplied by a fixed constant, not the raw key.
		actors.addNode(actor, 465562703 * actor.key);
	}

	/** The id the last scripted actor was given (nextId). */
	int lastActorId;

	/** A new id for a scripted actor: one above the last given. */
	public int nextId(int dummy) {
		// Pre-increment, so after construction, with lastActorId at 0, the first id given is 1.
		return ++lastActorId;
	}

	/** createController under the name the camera-kind script op uses (it passes force). */
	public CameraController open(FlagMode kind, boolean force, int dummy) throws LogoutException {
		return createController(kind, force, (byte) dummy);
	}

	/** addActor under the name the camera animation op uses. */
	public void add(SceneActor actor, int dummy) {
		addActor(actor);
	}

	public void setPosition(Bounds value, byte i) throws LogoutException {
		try {
			// Both checks must pass, the handler active and the projection's usesBounds true;
			// otherwise LogoutException is thrown and position keeps its value.
			if (isActive(1605416179) && projection.usesBounds)
				position.set(value);
			else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.x(").append(')').toString());
		}
	}

	public void setMaxBound(Bounds value, int i) throws LogoutException {
		try {
			if (isActive(1605416179) && projection.usesBounds)
				maxBound.set(value);
			else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.t(").append(')').toString());
		}
	}

	public void setOrbit(float distance, float height, float tilt, int i) throws LogoutException {
		try {
			// No range checks: any floats, including zero or negative ones, are stored once the
			// handler is active.
			if (!isActive(1605416179))
				throw new LogoutException();
			this.distance = distance;
			this.height = height;
			this.tilt = tilt;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.l(").append(')').toString());
		}
	}

	public Bounds getControllerPoint() {
		// Null when there is no controller or it is not ready yet; getYaw and getPitch then fall
		// back to their defaults.
		if (null != controller && controller.isReady((byte) -22))
			return controller.getPoint(1936094822);
		return null;
	}

	public void setFocusOffset(Bounds value, byte i) throws LogoutException {
		try {
			if (isActive(1605416179) && projection.usesBounds)
				focusOffset.set(value);
			else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.e(").append(')').toString());
		}
	}

	float getYawOffset(int i) {
		try {
			// Constant 0, used as the third Euler angle by the getViewAngles variants.
			return 0.0F;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ax(").append(')').toString());
		}
	}

	public void setLookTargetSpeed(Bounds value, float speed, int i) throws LogoutException {
		try {
			// The opposite gate to the Bounds setters: the projection's usesBounds must be false.
			// Both targets and both speeds get the same values, so the primary and alternate paths
			// start equal.
			if (isActive(1605416179) && !projection.usesBounds) {
				lookTarget.set(value);
				lookTargetSmooth.set(value);
				lookSpeed = speed;
				lookTargetSpeed = speed;
			} else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.z(").append(')').toString());
		}
	}

	public float getMaxRange2() {
		return maxRange;
	}

	public void setLookTargetSmooth(Bounds value, float speed, int i) throws LogoutException {
		try {
			// Changes only the alternate path's target and speed; lookTarget and lookSpeed keep
			// their values.
			if (isActive(1605416179) && !projection.usesBounds) {
				lookTargetSmooth.set(value);
				lookTargetSpeed = speed;
			} else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.q(").append(')').toString());
		}
	}

	public void setState(ControlState state) {
		this.state = state;
	}

	public void setAngles(float yaw, float pitch, int i) throws LogoutException {
		try {
			if (!isActive(1605416179))
				throw new LogoutException();
			yawAngle = yaw;
			pitchAngle = pitch;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.c(").append(')').toString());
		}
	}

	public void setFlags(boolean rotate, boolean zoom, int i) throws LogoutException {
		try {
			if (!isActive(1605416179))
				throw new LogoutException();
			rotateEnabled = rotate;
			zoomEnabled = zoom;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.p(").append(')').toString());
		}
	}

	public void setSlot(int slotValue, float scale, int i) throws LogoutException {
		try {
			// The slot is stored multiplied by a constant, and zoomScale is set with it only when
			// the gate passes.
			if (isActive(1605416179) && projection.usesBounds) {
				slot = -351036093 * slotValue;
				zoomScale = scale;
			} else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.v(").append(')').toString());
		}
	}

	public Matrix4 getViewAngles3() {
		Matrix4 angles = Matrix4.obtain();
		// Each call takes a matrix from Matrix4.obtain and fills it from the current yaw, pitch
		// and the zero offset.
		angles.setEuler(getYaw((byte) -75), getPitch(-1161339683), getYawOffset(-221855836));
		return angles;
	}

	public void clearActors2() {
		actors.clearAll(797605383);
	}

	public SceneActor getActor2(int key, int i) {
		try {
			// The raw key is passed to findNode; a missing entry gives null after the cast.
			return (SceneActor) actors.findNode(key);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.g(").append(')').toString());
		}
	}

	public void clearActors3() {
		actors.clearAll(719469437);
	}

	boolean isActiveState() {
		if (WindowState.DEFAULT == viewMode && state == ControlState.PRIMARY)
			return true;
		if (viewMode == WindowState.FULLSCREEN && state == ControlState.SECONDARY)
			return true;
		return false;
	}

	public void draw(MiscUtils utils, Matrix viewMatrix, Matrix lens, int x, int y, int i) {
		try {
			// Nothing is drawn unless both controller and view exist and report ready and visible,
			// so neither is dereferenced while null.
			if (isReady((byte) 11)) {
				// The controller writes into viewMatrix using the view's scale before the view
				// paints at the same x and y.
				controller.apply(utils, viewMatrix, x, y, view.getScale((byte) 10), (byte) 45);
				view.paintAt(utils, x, y, (byte) -7);
				// Perspective takes the near and far range plus the two view angles; orthographic
				// takes the range and the rescaled rotation.
				if (mode == PointerMode.ZERO)
					lens.setPerspective(minRange, maxRange, yawAngle, pitchAngle);
				else
					lens.setOrthographic(minRange, maxRange, -1992447969 * rotation);
				// Actors render after the lens is set, so each one sees this frame's lens and view
				// matrix.
				for (SceneActor actor : (Iterable<SceneActor>) actors)
					actor.render(utils, viewMatrix, lens, 2084828582);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.aw(").append(')').toString());
		}
	}

	public void setSlot2(int slotValue, float scale) throws LogoutException {
		// Same checks and effect as setSlot, without the exception wrapping.
		if (isActive(1605416179) && projection.usesBounds) {
			slot = -351036093 * slotValue;
			zoomScale = scale;
		} else
			throw new LogoutException();
	}

	public CurveBase getView(int i) {
		try {
			return view;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.at(").append(')').toString());
		}
	}

	public CameraController getController(byte i) {
		try {
			return controller;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.av(").append(')').toString());
		}
	}

	public ResourceSource getHost(int i) {
		try {
			return host;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ac(").append(')').toString());
		}
	}

	public FlagMode getCameraKind(int i) {
		try {
			return cameraKind;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.al(").append(')').toString());
		}
	}

	public float getPitch2() {
		// Same computation as getPitch, without the exception wrapping.
		Bounds viewPoint = getViewPoint(119038551);
		Bounds controllerPoint = getControllerPoint(2111614528);
		float f = 0.0F;
		if (null != viewPoint && null != controllerPoint) {
			Bounds delta = Bounds.subtract(controllerPoint, viewPoint);
			float horizontal = ((float) Math.sqrt((double) (delta.x * delta.x + delta.z * delta.z)));
			f = (float) Math.atan2((double) (-delta.y), (double) horizontal);
			viewPoint.release();
			controllerPoint.release();
		}
		return f;
	}

	public float getYawAngle(int i) {
		try {
			return yawAngle;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.an(").append(')').toString());
		}
	}

	public float getMinRange2() {
		return minRange;
	}

	public void addActor2(SceneActor actor) {
		actors.addNode(actor, 465562703 * actor.key);
	}

	public float getPitch(int i) {
		try {
			Bounds viewPoint = getViewPoint(119038551);
			Bounds controllerPoint = getControllerPoint(2138324198);
			float f = 0.0F;
			if (null != viewPoint && null != controllerPoint) {
				// The delta is controller point minus view point. Example: delta (3, -5, 4) gives
				// horizontal 5 and atan2(5, 5) = pi/4, a positive pitch when the controller
				// point's y is less than the view point's.
				Bounds delta = Bounds.subtract(controllerPoint, viewPoint);
				float horizontal = ((float) Math.sqrt((double) (delta.x * delta.x + delta.z * delta.z)));
				f = (float) Math.atan2((double) (-delta.y), (double) horizontal);
				// The points are released only after both were read; when either is missing, 0 is
				// returned.
				viewPoint.release();
				controllerPoint.release();
			}
			return f;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ab(").append(')').toString());
		}
	}

	public void setEyeOffset(Bounds value, int i) throws LogoutException {
		try {
			// Same gate and effect as setPosition, for the alternate path's offset.
			if (isActive(1605416179) && projection.usesBounds)
				eyeOffset.set(value);
			else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.r(").append(')').toString());
		}
	}

	public void setState2(ControlState state) {
		this.state = state;
	}

	public Matrix4 getViewAngles(int i) {
		try {
			Matrix4 angles = Matrix4.obtain();
			// Pitch comes from the live points, not from pitchAngle; with no points it is 0 and
			// the yaw is pi.
			angles.setEuler(getYaw((byte) 59), getPitch(-1161339683), getYawOffset(-769413057));
			return angles;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.az(").append(')').toString());
		}
	}

	public Bounds getPosition(byte i) {
		try {
			return position;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ae(").append(')').toString());
		}
	}

	public Bounds getControllerPoint4() {
		if (null != controller && controller.isReady((byte) -53))
			return controller.getPoint(2032234174);
		return null;
	}

	public float getSmoothing(short i) {
		try {
			return smoothing;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ay(").append(')').toString());
		}
	}

	public void setSmoothing(float f, int i) throws LogoutException {
		try {
			// Only the active check applies; the value is stored without bounds.
			if (!isActive(1605416179))
				throw new LogoutException();
			smoothing = f;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.m(").append(')').toString());
		}
	}

	public void renderCameraUnchecked(boolean alternate, float f, Bounds current, Matrix4 orientation, Bounds result, Bounds target) {
		// Same dispatch as renderCamera, without the exception wrapping.
		if (LoginScreen.COLLISION == projection)
			CollisionResolver.resolveCollision(f, current, result, target, alternate ? maxBound : position, alternate ? eyeOffset : focusOffset, 1522456427 * slot, zoomScale, distance, height, 521347944);
		else if (LoginScreen.STEERING == projection)
			EntityRenderer.updateSteering(f, current, orientation, result, target, alternate ? maxBound : position, alternate ? eyeOffset : focusOffset, slot * 1522456427, zoomScale, distance, height, -1065642623);
		else if (projection == LoginScreen.STEERING_ALT)
			RenderConstants.updateSteeringAlt(f, current, orientation, result, target, alternate ? lookTargetSmooth : lookTarget, alternate ? lookTargetSpeed : lookSpeed, distance, tilt, -1936603948);
	}

	public float getMinRange(int i) {
		try {
			return minRange;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.aa(").append(')').toString());
		}
	}

	public float getMaxRange(int i) {
		try {
			return maxRange;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ar(").append(')').toString());
		}
	}

	public void draw2(MiscUtils utils, Matrix viewMatrix, Matrix lens, int x, int y) {
		if (isReady((byte) 4)) {
			controller.apply(utils, viewMatrix, x, y, view.getScale((byte) 10), (byte) 61);
			view.paintAt(utils, x, y, (byte) 10);
			if (mode == PointerMode.ZERO)
				lens.setPerspective(minRange, maxRange, yawAngle, pitchAngle);
			else
				lens.setOrthographic(minRange, maxRange, -1992447969 * rotation);
			for (SceneActor actor : (Iterable<SceneActor>) actors)
				actor.render(utils, viewMatrix, lens, 1751658994);
		}
	}

	public boolean isRotateEnabled(int i) {
		try {
			return rotateEnabled;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.au(").append(')').toString());
		}
	}

	public boolean isZoomEnabled(int i) {
		try {
			return zoomEnabled;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.aq(").append(')').toString());
		}
	}

	public void updateUnchecked(float f, int[][][] heights, CollisionMap collisionMap, int plane, int layer) {
		// Same fixed order as update: controller, then view, then actors.
		if (controller != null)
			controller.update(f, -1961136644);
		if (null != view)
			view.drawLayer(f, heights, collisionMap, plane, layer, (byte) 123);
		for (SceneActor actor : (Iterable<SceneActor>) actors)
			actor.update(f, -1669839188);
	}

	public Bounds getMaxBound(int i) {
		try {
			return maxBound;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ao(").append(')').toString());
		}
	}

	public Bounds getViewPoint(int i) {
		try {
			// The view's tile point, given only while a view exists and is visible; null
			// otherwise.
			if (null != view && view.isVisible(1837049464))
				return view.getTile(843865506);
			return null;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ai(").append(')').toString());
		}
	}

	public void deactivateActor(int key) {
		// A key with no entry is ignored; a found actor is deactivated but stays in the table.
		SceneActor actor = (SceneActor) actors.findNode(key);
		if (actor != null)
			actor.deactivate((byte) -33);
	}

	public CameraController createController(FlagMode kind, boolean force) throws LogoutException {
		// Same rules as the wrapped createController: a PRIMARY state needs force, and an
		// unmatched kind keeps the old controller.
		if (ControlState.PRIMARY == state && !force)
			throw new LogoutException();
		cameraKind = kind;
		if (kind == FlagMode.MODE_1)
			controller = new ActorModel(this);
		else if (FlagMode.MODE_3 == kind)
			controller = new TransformComponent(this);
		else if (FlagMode.MODE_0 == kind)
			controller = new StaticController(this);
		else if (FlagMode.MODE_2 == kind)
			controller = new TrackingController(this);
		else if (kind == FlagMode.MODE_4)
			controller = new OrbitController(this);
		else if (FlagMode.MODE_5 == kind)
			controller = new PathController(this);
		else if (kind == FlagMode.MODE_6)
			controller = new ScriptedController(this);
		return controller;
	}

	public float getMaxRange3() {
		return maxRange;
	}

	public void checkActive(float f) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
	}

	public void setSmoothing(float f) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		smoothing = f;
	}

	public void setProjection(LoginScreen projection) throws LogoutException {
		// Only the active check is made. The new projection decides which setter family later
		// calls may use.
		if (!isActive(1605416179))
			throw new LogoutException();
		this.projection = projection;
	}

	public void setPosition(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			position.set(value);
		else
			throw new LogoutException();
	}

	public void setPosition2(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			position.set(value);
		else
			throw new LogoutException();
	}

	public void setLookTarget(Bounds value, float speed, int i) throws LogoutException {
		try {
			// Same gate as setLookTargetSpeed, but only the primary target and speed change.
			if (isActive(1605416179) && !projection.usesBounds) {
				lookTarget.set(value);
				lookSpeed = speed;
			} else
				throw new LogoutException();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.f(").append(')').toString());
		}
	}

	public void setMaxBound2(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			maxBound.set(value);
		else
			throw new LogoutException();
	}

	public void setMaxBound(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			maxBound.set(value);
		else
			throw new LogoutException();
	}

	public void setOrbit(float distance, float height, float tilt) throws LogoutException {
		// Same as setOrbit without the exception wrapping.
		if (!isActive(1605416179))
			throw new LogoutException();
		this.distance = distance;
		this.height = height;
		this.tilt = tilt;
	}

	public void deactivateActor(int key, byte i) {
		try {
			SceneActor actor = (SceneActor) actors.findNode(key);
			if (actor != null)
				actor.deactivate((byte) 60);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.j(").append(')').toString());
		}
	}

	public void setOrbit4(float distance, float height, float tilt) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		this.distance = distance;
		this.height = height;
		this.tilt = tilt;
	}

	public void setRange(float min, float max, int i) throws LogoutException {
		try {
			if (!isActive(1605416179))
				throw new LogoutException();
			// A bound below 1, including 0 and negative values, falls back to its default.
			// Example: (0, 0) becomes (50, 10000), while (0, 30) becomes (50, 30) and then fails
			// the next check.
			if (min < 1.0F)
				min = 50.0F;
			if (max < 1.0F)
				max = 10000.0F;
			// Equal or inverted ranges are refused before any assignment, so both fields keep
			// their old values.
			if (min >= max)
				throw new LogoutException();
			minRange = min;
			maxRange = max;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.a(").append(')').toString());
		}
	}

	public void setSlot(int slotValue, float scale) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds) {
			slot = -351036093 * slotValue;
			zoomScale = scale;
		} else
			throw new LogoutException();
	}

	public void resetOrbit() throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		// Restores the constructor's values, the same as defaultDistance, the starting height and
		// defaultTilt.
		distance = 5120.0F;
		height = 10.0F;
		tilt = 1.0F;
	}

	public void setFocusOffset(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			focusOffset.set(value);
		else
			throw new LogoutException();
	}

	public void setEyeOffset(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			eyeOffset.set(value);
		else
			throw new LogoutException();
	}

	public void setLookTargetSpeed(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTarget.set(value);
			lookTargetSmooth.set(value);
			lookSpeed = speed;
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void setLookTargetSpeed2(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTarget.set(value);
			lookTargetSmooth.set(value);
			lookSpeed = speed;
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public SceneActor getActor3(int key) {
		return (SceneActor) actors.findNode(key);
	}

	public void setLookTarget2(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTarget.set(value);
			lookSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void setLookTargetSmooth2(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTargetSmooth.set(value);
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public Bounds getMaxBound() {
		return maxBound;
	}

	public void setLookTargetSmooth3(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTargetSmooth.set(value);
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void setLookTargetSmooth(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTargetSmooth.set(value);
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void setRange2(float min, float max) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		if (min < 1.0F)
			min = 50.0F;
		if (max < 1.0F)
			max = 10000.0F;
		if (min >= max)
			throw new LogoutException();
		minRange = min;
		maxRange = max;
	}

	public void setRange(float min, float max) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		if (min < 1.0F)
			min = 50.0F;
		if (max < 1.0F)
			max = 10000.0F;
		if (min >= max)
			throw new LogoutException();
		minRange = min;
		maxRange = max;
	}

	public void setAngles(float yaw, float pitch) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		yawAngle = yaw;
		pitchAngle = pitch;
	}

	public void setFlags(boolean rotate, boolean zoom) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		rotateEnabled = rotate;
		zoomEnabled = zoom;
	}

	public void addActor(SceneActor actor, int i) {
		try {
			// Same key scaling as addActor.
			actors.addNode(actor, 465562703 * actor.key);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.b(").append(')').toString());
		}
	}

	public Bounds getFocusOffset(int i) {
		try {
			return focusOffset;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ah(").append(')').toString());
		}
	}

	public Bounds getViewPoint() {
		if (null != view && view.isVisible(1988369048))
			return view.getTile(2137133497);
		return null;
	}

	public void setFlags2(boolean rotate, boolean zoom) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		rotateEnabled = rotate;
		zoomEnabled = zoom;
	}

	public void resetOrbit2() throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		distance = 5120.0F;
		height = 10.0F;
		tilt = 1.0F;
	}

	public void deactivateActor2(int key) {
		SceneActor actor = (SceneActor) actors.findNode(key);
		if (actor != null)
			actor.deactivate((byte) 40);
	}

	public Bounds getControllerPoint(int i) {
		try {
			if (null != controller && controller.isReady((byte) -13))
				return controller.getPoint(1716859413);
			return null;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ak(").append(')').toString());
		}
	}

	public boolean isZoomEnabled3() {
		return zoomEnabled;
	}

	public SceneActor getActor(int key) {
		return (SceneActor) actors.findNode(key);
	}

	public float getYawAngle2() {
		return yawAngle;
	}

	public float getYaw(byte i) {
		try {
			Bounds viewPoint = getViewPoint(119038551);
			Bounds controllerPoint = getControllerPoint(2113675596);
			float f = 0.0F;
			if (null != viewPoint && controllerPoint != null) {
				// The view point minus the controller point, with y cleared so only the x and z
				// plane counts.
				Bounds delta = Bounds.subtract(viewPoint, controllerPoint);
				delta.y = 0.0F;
				f = (float) Math.atan2((double) delta.z, (double) delta.x);
				viewPoint.release();
				controllerPoint.release();
			}
			// With no points, f stays 0 and the result is pi. Example: delta x 0, z 1 gives
			// atan2(1, 0) = pi/2 and a yaw of pi/2; delta x 1, z 0 gives a yaw of pi.
			return (float) (3.141592653589793 - (double) f);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ad(").append(')').toString());
		}
	}

	public void setLookTarget(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTarget.set(value);
			lookSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void setOrbit2(float distance, float height, float tilt) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		this.distance = distance;
		this.height = height;
		this.tilt = tilt;
	}

	public boolean isReady() {
		// Both objects are required: a controller with no view, or a view with no controller, is
		// never ready.
		if (null != controller && view != null) {
			if (!controller.isReady((byte) -117))
				return false;
			if (!view.isVisible(1739533994))
				return false;
			return true;
		}
		return false;
	}

	public void draw(MiscUtils utils, Matrix viewMatrix, Matrix lens, int x, int y) {
		if (isReady((byte) -64)) {
			controller.apply(utils, viewMatrix, x, y, view.getScale((byte) 10), (byte) 72);
			view.paintAt(utils, x, y, (byte) 20);
			if (mode == PointerMode.ZERO)
				lens.setPerspective(minRange, maxRange, yawAngle, pitchAngle);
			else
				lens.setOrthographic(minRange, maxRange, -1992447969 * rotation);
			for (SceneActor actor : (Iterable<SceneActor>) actors)
				actor.render(utils, viewMatrix, lens, -1781194332);
		}
	}

	public SceneActor getActor4(int key) {
		return (SceneActor) actors.findNode(key);
	}

	public CurveBase getView() {
		return view;
	}

	public CurveBase getView2() {
		return view;
	}

	public CurveBase getView3() {
		return view;
	}

	public CameraController getController() {
		return controller;
	}

	public ResourceSource getHost2() {
		return host;
	}

	public ResourceSource getHost3() {
		return host;
	}

	public ResourceSource getHost() {
		return host;
	}

	public DisplayMode getViewKind() {
		return viewKind;
	}

	public void setLookTargetSmooth4(Bounds value, float speed) throws LogoutException {
		if (isActive(1605416179) && !projection.usesBounds) {
			lookTargetSmooth.set(value);
			lookTargetSpeed = speed;
		} else
			throw new LogoutException();
	}

	public void clearActors(int i) {
		try {
			// Empties the same table in place, as reset does.
			actors.clearAll(-462796694);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.af(").append(')').toString());
		}
	}

	public double[] getViewArray() {
		if (view != null && view.isVisible(1652745224))
			return view.getMatrix((byte) 118);
		return null;
	}

	OpHandler(WindowState viewMode, ResourceSource host) {
		try {
			// The final Bounds fields and the actor table must exist before reset runs, because
			// reset writes into them.
			focusOffset = new Bounds();
			eyeOffset = new Bounds();
			position = new Bounds();
			maxBound = new Bounds();
			defaultDistance = 5120.0F;
			zoomStep = 10.0F;
			defaultTilt = 1.0F;
			// Orbit values are set only here and in resetOrbit; reset leaves them alone.
			distance = 5120.0F;
			height = 10.0F;
			tilt = 1.0F;
			lookTarget = new Bounds();
			lookTargetSmooth = new Bounds();
			slot = 0;
			zoomScale = 1.0F;
			// The table starts with 8 buckets.
			actors = new NodeHashTable(8);
			this.viewMode = viewMode;
			this.host = host;
			// Passing true lets a non-DEFAULT viewMode start SECONDARY, which with FULLSCREEN
			// makes the new handler active.
			reset(true, (byte) -1);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.<init>(").append(')').toString());
		}
	}

	public Bounds getControllerPoint2() {
		if (null != controller && controller.isReady((byte) -72))
			return controller.getPoint(1342837431);
		return null;
	}

	public Bounds getControllerPoint3() {
		if (null != controller && controller.isReady((byte) 24))
			return controller.getPoint(1293157812);
		return null;
	}

	public Bounds getControllerPoint5() {
		if (null != controller && controller.isReady((byte) 22))
			return controller.getPoint(1778149964);
		return null;
	}

	public float getMinRange() {
		return minRange;
	}

	public void resetOrbit(int i) throws LogoutException {
		try {
			if (!isActive(1605416179))
				throw new LogoutException();
			distance = 5120.0F;
			height = 10.0F;
			tilt = 1.0F;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.i(").append(')').toString());
		}
	}

	public float getPitch3() {
		Bounds viewPoint = getViewPoint(119038551);
		Bounds controllerPoint = getControllerPoint(2127835955);
		float f = 0.0F;
		if (null != viewPoint && null != controllerPoint) {
			Bounds delta = Bounds.subtract(controllerPoint, viewPoint);
			float horizontal = ((float) Math.sqrt((double) (delta.x * delta.x + delta.z * delta.z)));
			f = (float) Math.atan2((double) (-delta.y), (double) horizontal);
			viewPoint.release();
			controllerPoint.release();
		}
		return f;
	}

	float getPitchOffset() {
		// Constant 0, alongside getYawOffset.
		return 0.0F;
	}

	public void setOrbit3(float distance, float height, float tilt) throws LogoutException {
		if (!isActive(1605416179))
			throw new LogoutException();
		this.distance = distance;
		this.height = height;
		this.tilt = tilt;
	}

	public Matrix4 getViewAngles2() {
		Matrix4 angles = Matrix4.obtain();
		angles.setEuler(getYaw((byte) -44), getPitch(-1161339683), getYawOffset(-142567372));
		return angles;
	}

	public Matrix4 getViewAngles3Alt() {
		Matrix4 angles = Matrix4.obtain();
		angles.setEuler(getYaw((byte) -18), getPitch(-1161339683), getYawOffset(-1492414444));
		return angles;
	}

	public Bounds getPosition() {
		return position;
	}

	public float getMaxRange() {
		return maxRange;
	}

	public Bounds getEyeOffset2() {
		return eyeOffset;
	}

	public Bounds getEyeOffset() {
		return eyeOffset;
	}

	public void clearActors() {
		actors.clearAll(501087647);
	}

	public boolean isRotateEnabled2() {
		return rotateEnabled;
	}

	public float getMaxRange4() {
		return maxRange;
	}

	public DisplayMode getViewKind(byte i) {
		try {
			return viewKind;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.aj(").append(')').toString());
		}
	}

	public boolean isZoomEnabled2() {
		return zoomEnabled;
	}

	public void setMaxBound3(Bounds value) throws LogoutException {
		if (isActive(1605416179) && projection.usesBounds)
			maxBound.set(value);
		else
			throw new LogoutException();
	}

	public void setProjection(LoginScreen projection, byte i) throws LogoutException {
		try {
			// Same as setProjection without the wrapping; an inactive handler keeps its
			// projection.
			if (!isActive(1605416179))
				throw new LogoutException();
			this.projection = projection;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.w(").append(')').toString());
		}
	}

	public float getYawAngle() {
		return yawAngle;
	}

	public boolean isRotateEnabled5() {
		return rotateEnabled;
	}

	public ControlState getState(int i) {
		try {
			return state;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.as(").append(')').toString());
		}
	}

	public boolean isRotateEnabled() {
		return rotateEnabled;
	}

	public boolean isRotateEnabled4() {
		return rotateEnabled;
	}

	public boolean isRotateEnabled3() {
		return rotateEnabled;
	}

	public boolean isZoomEnabled() {
		return zoomEnabled;
	}

	public boolean isReady(byte i) {
		try {
			if (null != controller && view != null) {
				// Same checks as isReady, with runtime exceptions wrapped.
				if (!controller.isReady((byte) 84))
					return false;
				if (!view.isVisible(1583167081))
					return false;
				return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ap(").append(')').toString());
		}
	}

	public Bounds getViewPoint2() {
		if (null != view && view.isVisible(2147009521))
			return view.getTile(631595020);
		return null;
	}

	public boolean isZoomEnabled4() {
		return zoomEnabled;
	}

	static final void runScriptOp1(ScriptStack stack, int i) {
		try {
			// The stack pointer is stepped down by its fixed step and the int read at the scaled
			// pointer is taken as a component id. Its bits above 16 select the group: id 327683 (5
			// << 16 | 3) uses Component.groupCache[5].
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			WidgetRenderer.setTextOwner(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1161896484);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.mt(").append(')').toString());
		}
	}

	static final void pushDisplayName(ScriptStack stack, int i) {
		try {
			// The component comes from secondaryData when flagBool is set, and from primaryData
			// otherwise.
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			// A null resourceName is written as an empty string, so the object slot receives a
			// String rather than null.
			if (component.resourceName == null)
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = "";
			else
				stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = component.resourceName;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.qw(").append(')').toString());
		}
	}

	static final void popAndCall(ScriptStack stack, byte i) {
		try {
			// The slot's object is cast to String before being passed on, so a non-String value
			// fails with ClassCastException, wrapped below.
			TextCommands.execute((String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187], -1515743431);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.tu(").append(')').toString());
		}
	}

	static final void pushZero(ScriptStack stack, int i) {
		try {
			// The pointer is stepped up first, and 0 is written to the slot just below the new
			// scaled pointer.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.ajz(").append(')').toString());
		}
	}

	public static void linkBefore(LinkedNode4 node, LinkedNode4 anchor, byte i) {
		try {
			// A node still linked somewhere is unlinked first, so it is never in two places at
			// once.
			if (node.prev != null)
				node.unlink(1607011988);
			// node ends up directly after anchor: prev is anchor, next is anchor's old next, and
			// both neighbours are pointed back at node. anchor.next must be non-null, or the last
			// step throws.
			node.prev = anchor;
			node.next = anchor.next;
			node.prev.next = node;
			node.next.prev = node;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.k(").append(')').toString());
		}
	}

	static void setupCamera(ScriptRunner script, int i) {
		try {
			// One new UpdatingEntity, built from client.cameraSource, is shared by
			// SceneSetup.loader, WorldCamera.instance and CameraScript.active.
			SceneSetup.loader = WorldCamera.instance = CameraScript.active = new UpdatingEntity(client.cameraSource);
			// Setting SECONDARY first means the unforced createView and createController below
			// pass the state check.
			SceneSetup.loader.setState(ControlState.SECONDARY, (byte) -32);
			try {
				// DisplayMode.OFF makes createView build a ScriptedCurve, which is what this cast
				// expects; MODE_3 builds a TransformComponent, which the next cast treats as an
				// OrientationController.
				ScriptedCurve curve = (ScriptedCurve) SceneSetup.loader.createView(DisplayMode.OFF, false, (byte) -83);
				OrientationController orientationController = (OrientationController) SceneSetup.loader.createController(FlagMode.MODE_3, false, (byte) 62);
				curve.setScript(script, 390788888);
				orientationController.setOrientation(new Matrix4(0.0F, 0.0F, 0.0F), -632553647);
				// These Bounds setters need the entity active and a projection with usesBounds
				// true. The first one that fails throws LogoutException, the rest are skipped, and
				// the catch below discards it.
				SceneSetup.loader.setEyeOffset(Bounds.of(99999.0F, 99999.0F, 99999.0F), 88014449);
				SceneSetup.loader.setMaxBound(Bounds.of(1f / 0f, 1f / 0f, 1f / 0f), 1687261828);
				SceneSetup.loader.setFocusOffset(Bounds.of(99999.0F, 99999.0F, 99999.0F), (byte) -26);
				SceneSetup.loader.setPosition(Bounds.of(1f / 0f, 1f / 0f, 1f / 0f), (byte) -106);
			} catch (LogoutException ignored) {
			}
			// Runs whether or not the block above finished; the base coordinates are stored scaled
			// by fixed constants, and initialized is set after them.
			SceneSetup.baseX = 261005969 * TileSprite.sharedCache.getBaseX((byte) 0);
			SceneSetup.baseY = 1052687425 * TileSprite.sharedCache.getBaseY(-1298181465);
			SceneSetup.initialized = true;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.y(").append(')').toString());
		}
	}

	static final void apply(Component component, int index, int value, ScriptStack stack, int i) {
		try {
			// The five arrays are created together, each with 11 entries, and only when a positive
			// value arrives; a non-positive value on a component without them returns at once.
			if (component.slotValues == null) {
				if (value <= 0)
					return;
				component.byteGroups = new byte[11][];
				component.secondaryBytes = new byte[11][];
				component.layerIndex = new int[11];
				component.shapeData = new int[11];
				component.slotValues = new int[11];
			}
			// index must lie in 0..10, or ArrayIndexOutOfBoundsException is thrown and wrapped
			// below.
			component.slotValues[index] = value;
			// hasLayer is recomputed on every call. A positive value sets it; a non-positive one
			// clears it unless some slot still has a byte group or a positive value. Example: with
			// slot 10 at 7, setting slot 2 to 0 leaves hasLayer true.
			if (value <= 0) {
				component.hasLayer = false;
				for (int slotIndex = 0; slotIndex < component.byteGroups.length; slotIndex++) {
					if (null != component.byteGroups[slotIndex] || component.slotValues[slotIndex] > 0) {
						component.hasLayer = true;
						break;
					}
				}
			} else
				component.hasLayer = true;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.jq(").append(')').toString());
		}
	}

	static final void pushItemCount(ScriptStack stack, int i) {
		try {
			// The pointer is stepped down to read a component id, then stepped back up, so the
			// result overwrites the id's slot.
			Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
			// The pushed value is the component's scrollY multiplied by a constant.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.scrollY * -1499295235;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.rl(").append(')').toString());
		}
	}

	static final void pushAnd(ScriptStack stack, byte i) {
		try {
			// The double step equals two single steps (2 × 213589497 = 427178994), so the operands
			// are read from the scaled pointer and the slot after it. The single step up then
			// writes the result where the first operand was.
			stack.stackPtr -= 427178994;
			int left = stack.intStack[-638249911 * stack.stackPtr];
			int right = stack.intStack[-638249911 * stack.stackPtr + 1];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = left & right;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.acd(").append(')').toString());
		}
	}

	static final void runScriptOp2(ScriptStack stack, byte i) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Same id handling as runScriptOp1, but the component and its group go to
			// ResourceLoader.setPosition.
			ResourceLoader.setPosition(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -2061717365);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, new StringBuilder().append("ig.hj(").append(')').toString());
		}
	}

	/**
	 * The scene renderer the model-placing script op draws through. SceneRenderer is static-only
	 * (its constructor throws), so there is no instance: the op's placeModel call is static.
	 */
	public Object getSceneRenderer(int dummy) {
		return null;
	}

	/** The kind of the current view (getViewKind), under the camera script ops' names. */
	public DisplayMode getMode(int i) {
		return viewKind;
	}

	/** Same as getMode. */
	public DisplayMode getDisplayMode(int i) {
		return viewKind;
	}

	/** The kind of the current controller (getCameraKind). */
	public FlagMode getFlagMode(int i) {
		return cameraKind;
	}

	/** The current view (getView), under the camera script ops' names. */
	public CurveBase getCamera(int i) {
		return view;
	}

	/** Same as getCamera. */
	public CurveBase getValue(int i) {
		return view;
	}

	/** The current controller (getController), under the camera script ops' name. */
	public CameraController getModel(int i) {
		return controller;
	}

	/** The view (getView), under the name the npc-table update reads it by to refresh it (ModePanel). */
	public CurveBase getPanel(int i) {
		return view;
	}

	/** The controller's kind (getCameraKind), as the npc-table update compares it with LayoutType.alternate. */
	public FlagMode getLayout(int i) {
		return cameraKind;
	}

	/** The controller (getController), as the npc-table update refreshes it (LayoutPanel). */
	public CameraController getLayoutPanel(byte i) {
		return controller;
	}

	/** setSmoothing under the name of the script op that gives it in thousandths (ScriptHandlers.setVolume), as the other one-float ops do. */
	public void setVolume(float f, int i) throws LogoutException {
		setSmoothing(f, i);
	}

	/** The orbit reset (resetOrbit), the one no-argument camera op no other script op names (MessageException.runDefaultHandler). */
	public void close(int i) throws LogoutException {
		resetOrbit(i);
	}

	/*
	 * The names the camera script ops use: the limit of the position path (an axis of infinity
	 * has none) with the time the camera takes to settle, in seconds, and the same for the limit
	 * of the alternate path.
	 */
	public void setBounds(Bounds value, int i) throws LogoutException {
		// i is narrowed to byte; the call fails under the same active and usesBounds checks as
		// setPosition.
		setPosition(value, (byte) i);
	}

	public void setDuration(float seconds, int i) throws LogoutException {
		setSmoothing(seconds, i);
	}

	public void moveTo(Bounds value, int i) throws LogoutException {
		setMaxBound(value, i);
	}

	public void setTransitionTime(float seconds, int i) throws LogoutException {
		setSmoothing(seconds, i);
	}

	/** getController with the int dummy some script ops pass. */
	public CameraController getController(int i) {
		return getController((byte) i);
	}

	/** setAngles under the name the field-of-view script op uses: the horizontal and vertical angles of view, in radians. */
	public void setFov(float fovX, float fovY, int i) throws LogoutException {
		setAngles(fovX, fovY, i);
	}

	/**
	 * The same pair under the names of the op that gives one limit for all three axes
	 * (WidgetKind.pushDrawCall): the limit of the alternate path, as moveTo, and the settle time.
	 */
	public void register(Bounds value, int i) throws LogoutException {
		setMaxBound(value, i);
	}

	/**
	 * The op that gives one extent for all three axes and the settle time (ScriptRunner2.sendRequest,
	 * which sets the time through setDelay): of the two Bounds setters no other op names (focus and
	 * eye offsets), the focus offset.
	 */
	public void enqueue(Bounds value, int i) throws LogoutException {
		setFocusOffset(value, (byte) i);
	}

	public void setDelay(float seconds, int i) throws LogoutException {
		setSmoothing(seconds, i);
	}

	/**
	 * The limit of the alternate path (setMaxBound, as moveTo) and the settle time (setSmoothing)
	 * in one call, as the op that gives the limit per axis passes them (the single-extent op,
	 * WidgetKind.pushDrawCall, sets the same pair).
	 */
	public void moveTo(Bounds value, float seconds, int i) throws LogoutException {
		// The limit is set first, so if its check throws, smoothing keeps its old value.
		setMaxBound(value, i);
		setSmoothing(seconds, i);
	}

	/** The camera's module of kind kind (see Module). */
	Module getModule(int kind) {
		// A new Module is built on each call, tied to this handler.
		return new Module(this, kind);
	}

	/** The camera's actors as a Scene (Scene.setEntry). */
	Object getScene(int dummy) {
		// A new Scene wrapping this handler is built on each call.
		return new Scene(this);
	}
}
