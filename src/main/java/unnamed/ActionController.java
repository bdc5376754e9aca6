/*
 * Manages the Action objects that its owning World creates for one Path, tracking progress in a
 * GameWindow state value. setPath moves the state to PATH_SET, prepare (or a twin) moves it to
 * WAITING, and start or play set the blocked flag as a pending start request. Each update call
 * polls the path until it reports LOADED, starts one action when the state is READY and blocked is
 * set, and sweeps finished, failed or foreign actions out of the list. stop and fadeOut either
 * halt actions at once or fade them to zero for later update calls to complete, while dispose and
 * release tear everything down and leave the state RELEASED. Many members are near-identical twins
 * that read or write the same field or repeat the same transition, and the static methods do not
 * touch controller state but work on a ScriptStack, interface components and shared client tables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActionController {
	/**
	 * Lifecycle state; transitions test it both by identity and by the order field of the
	 * GameWindow values.
	 */
	GameWindow state;
	/**
	 * Polled while WAITING; once loaded, it supplies the key, the streamed flag and the data used
	 * to start an action. Null after reset.
	 */
	Path path;
	/**
	 * In this class speed is only stored, reset and returned by its getters; no transition reads
	 * it.
	 */
	float speed;
	/**
	 * Pending start request: set by start or play, cleared when an action starts or when stop ends
	 * the run. prepare and its twins do nothing while it is set.
	 */
	boolean blocked;
	/**
	 * Actions started by this controller; the sweeping loops drop any entry whose getController no
	 * longer returns this.
	 */
	List actions;
	Object attachment;
	/**
	 * Bounds that setPosition stores and getPosition and getListenerAlt return unchanged.
	 */
	Bounds listener;
	/**
	 * In this class rate is only stored, reset and returned by its getters.
	 */
	float rate;
	/**
	 * Target level: passed to Action.start as the start value unless slot holds a pending fade
	 * duration, and the destination of every fadeTo. setPath zeroes it.
	 */
	float distance;
	/**
	 * Stored together with looping and passed to Action.start, so it affects only actions started
	 * afterwards.
	 */
	int timer;
	/**
	 * Creates actions from the path key; a null result leaves the request pending for the next
	 * update. The constructor sets it and nothing else reassigns it.
	 */
	World owner;
	/**
	 * Applied to an action only when that action starts, through setCallback.
	 */
	Callback callback;
	/**
	 * Opaque value behind several identical getters and setters; the state logic never reads it.
	 */
	Object data;
	boolean looping;
	/**
	 * Countdown that refresh advances unless paused; play runs on the call where it reaches zero.
	 */
	int delay;
	boolean paused;
	/**
	 * Passed to Action.start and returned by getCategory and the getCycle methods; reset stores a
	 * fixed constant rather than zero.
	 */
	int cycle;
	/**
	 * Fade duration kept when a fade finds no own action. A positive value makes the next started
	 * action begin at 0 and fade to distance over it.
	 */
	int slot;
	/**
	 * Kept non-negative by the checked setters, defaults to 1 and is passed to Action.start.
	 */
	float scale;

	public void setRate(float rate) {
		this.rate = rate;
	}

	/** Same as setRate(float). */
	public void setRate(float rate, int dummy) {
		this.rate = rate;
	}

	/**
	 * Returns every field to its default and empties the action list without releasing the actions
	 * in it, so dispose and release release them first.
	 */
	void reset(int unused) {
		try {
			this.path = null;
			this.state = GameWindow.INITIAL;
			this.blocked = false;
			this.actions.clear();
			this.attachment = null;
			this.listener = null;
			this.cycle = 1220400461;
			this.looping = false;
			this.timer = 0;
			this.distance = 0.0F;
			this.callback = null;
			this.rate = 0.0F;
			this.speed = 0.0F;
			this.delay = 0;
			this.paused = false;
			this.data = null;
			this.slot = 0;
			this.scale = 1.0F;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.y(" + ')');
		}
	}

	/**
	 * Negative values are ignored, leaving the previous scale in place.
	 */
	public void setScale(float scale) {
		if (scale < 0.0F) {
			return;
		}
		this.scale = scale;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * Sends a finished or freshly pathed controller back to WAITING so update will poll the path
	 * again.
	 */
	public void prepare(byte unused) {
		try {
			if (this.blocked) {
				return;
			}
			// INACTIVE, RELEASED, INITIAL and STOPPING are left unchanged. Any other state whose
			// order lies strictly between PATH_SET and STOPPED counts as an active run and is
			// kept; all remaining states become WAITING.
			if (GameWindow.INACTIVE != this.state && this.state != GameWindow.RELEASED && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
				if (888503789 * this.state.order > 888503789 * GameWindow.PATH_SET.order && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
					return;
				}
				this.state = GameWindow.WAITING;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.k(" + ')');
		}
	}

	public Bounds getPosition(byte unused) {
		return this.listener;
	}

	public void setPayload(Object data) {
		this.data = data;
	}

	/**
	 * Marks the run STOPPED before stopping own actions; foreign actions stay in the list here and
	 * are dropped by the next sweep.
	 */
	public void suspend(byte unused) {
		try {
			Iterator iterator = this.actions.iterator();
			this.state = GameWindow.STOPPED;

			while (iterator.hasNext()) {
				Action action = (Action) iterator.next();
				if (action.getController(-312109132) == this) {
					action.stop((byte) 46);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.u(" + ')');
		}
	}

	/**
	 * Starts in INITIAL with an empty list. prepare and start both ignore INITIAL, so setPath must
	 * come first.
	 */
	public ActionController(World owner) {
		try {
			this.state = GameWindow.INITIAL;
			this.blocked = false;
			this.slot = 0;
			this.scale = 1.0F;
			this.owner = owner;
			this.actions = new ArrayList();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.<init>(" + ')');
		}
	}

	/**
	 * Stores the callback for actions started afterwards; running actions keep the one they were
	 * given.
	 */
	public void setAttenuation(Callback callback, int unused) {
		try {
			this.callback = callback;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.m(" + ')');
		}
	}

	/**
	 * Advances the lifecycle by one step and cleans the action list. It is meant to be called
	 * repeatedly, and each step below depends on the state the previous step left.
	 */
	public void update(byte unused) {
		try {
			if (this.state == GameWindow.WAITING) {
				// Polling repeats on every call until the result is LOADED; any other result keeps
				// WAITING.
				PathResult result = this.path.poll((byte) 110);
				if (PathResult.LOADED == result) {
					this.state = GameWindow.READY;
				}
			}

			if (GameWindow.READY == this.state && true == this.blocked) {
				// A new action is started only when the state is READY and blocked is set, which
				// play sets; a null action from the owner leaves both unchanged for a
				// retry on the next update.
				Action action = this.owner.createAction(this.path.getKey(-990180636), 2055866365);
				if (action != null) {
					// A streamed path supplies no data array, and the action receives an
					// ActionCallback on this controller instead. A pending fade duration in slot
					// makes the action start at 0 rather than at distance.
					boolean streamed = this.path.isStreamed(1555516512);
					ActionCallback streamCallback = new ActionCallback(this);
					if (action.start(streamed ? null : this.path.getData(0, (byte) 17), streamed ? streamCallback : null, this.cycle * 1046647931, -750343393 * this.slot > 0 ? 0.0F : this.distance, false, this.looping, -583628489 * this.timer, this.scale, this, -1691022172)) {
						this.state = GameWindow.RUNNING;
						action.setCallback(this.callback, -1949643633);
						action.fadeTo(this.distance, -750343393 * this.slot, -1609572453);
						action.play(-1566310055);
						this.actions.add(action);
						this.blocked = false;
					} else {
						// Only a REJECTED result ends the run as DONE. Other failures keep READY
						// and blocked, so the next update tries again with a new action, and the
						// unused action is released either way.
						if (action.getResult((byte) 0) == ActionResult.REJECTED) {
							this.state = GameWindow.DONE;
						}

						action.release((byte) 1);
					}
				}
			}

			Iterator iterator = this.actions.iterator();
			// Remains true only if every own action left in the list is finished or failed and,
			// while STOPPING, has level zero.
			boolean allDone = true;

			while (iterator.hasNext()) {
				Action action = (Action) iterator.next();
				// actions owned by another controller are dropped from this list
				if (action.getController(-1608514393) != this) {
					iterator.remove();
					continue;
				}

				// While fading out, an action whose level has reached zero is halted, and any
				// action with a non-zero level keeps the run open.
				if (GameWindow.STOPPING == this.state) {
					if (action.getLevel((byte) -77) == 0.0F) {
						action.halt(614691290);
					} else {
						allDone = false;
					}
				}

				if (!action.isFinished(635623289) && !action.isFailed(-958268381)) {
					allDone = false;
					continue;
				}

				// Finished or failed actions are released and removed in the same pass, so the
				// list never holds them across calls.
				action.release((byte) 1);
				iterator.remove();
			}

			// When the state's order is from RUNNING up to but not including STOPPED, an all-done
			// pass moves STOPPING to STOPPED and any other state to DONE. An empty list also
			// counts as all done.
			if (allDone && 888503789 * this.state.order >= GameWindow.RUNNING.order * 888503789 && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
				if (GameWindow.STOPPING == this.state) {
					this.state = GameWindow.STOPPED;
				} else {
					this.state = GameWindow.DONE;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.w(" + ')');
		}
	}

	public float getFadeEnd(int unused) {
		return this.speed;
	}

	/**
	 * Takes effect only for actions started afterwards, because both values are read only by
	 * Action.start.
	 */
	public void setLooping(boolean looping, int timer) {
		this.looping = looping;
		this.timer = timer * -940475257;
	}

	/** Same as setLooping(boolean, int). */
	public void setLooping(boolean looping, int timer, int dummy) {
		this.setLooping(looping, timer);
	}

	/**
	 * Returns the attachment object, not the World held in owner.
	 */
	public Object getOwner(int unused) {
		try {
			return this.attachment;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.l(" + ')');
		}
	}

	/**
	 * Writes the same data field as setData, setPayload and setContext.
	 */
	public void setKind(Object data, int unused) {
		try {
			this.data = data;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.i(" + ')');
		}
	}

	public Object getKind(byte unused) {
		try {
			return this.data;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.e(" + ')');
		}
	}

	/**
	 * Sets attachment; the World in owner is fixed by the constructor.
	 */
	public void setOwner(Object attachment, byte unused) {
		try {
			this.attachment = attachment;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.t(" + ')');
		}
	}

	/**
	 * getCategory and the getCycle methods read the stored value back, and update passes it to
	 * Action.start.
	 */
	public void setCategory(int cycle, int unused) {
		try {
			this.cycle = cycle * -1220400461;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.z(" + ')');
		}
	}

	public void configureLoop(boolean looping, int timer, byte unused) {
		try {
			this.looping = looping;
			this.timer = timer * -940475257;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.as(" + ')');
		}
	}

	public Path getPath(int unused) {
		try {
			return this.path;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.q(" + ')');
		}
	}

	public void setPosition(Bounds listener, int unused) {
		try {
			this.listener = listener;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.a(" + ')');
		}
	}

	public int getCategory(int unused) {
		try {
			return this.cycle * 1046647931;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.r(" + ')');
		}
	}

	/**
	 * Drives the scheduled start: the countdown set by schedule advances here and triggers play.
	 */
	public void refresh(byte unused) {
		try {
			// The count advances only while it is non-negative and not paused; once negative it
			// stops changing.
			if (this.delay * 982057577 > -1 && !this.paused) {
				this.delay -= -774066727;
			}

			// Checked after the count advances, so play runs on the call where the count reaches
			// zero. A paused count that already stands at zero triggers play on every call.
			if (982057577 * this.delay == 0) {
				this.play((byte) 2);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.ap(" + ')');
		}
	}

	public float readSpeed(int unused) {
		try {
			return this.speed;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.v(" + ')');
		}
	}

	public void setInnerRadius(float rate, int unused) {
		try {
			this.rate = rate;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.b(" + ')');
		}
	}

	public void setOuterRadius(float speed, int unused) {
		try {
			this.speed = speed;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.j(" + ')');
		}
	}

	/**
	 * Replaces both the countdown and the pause flag; refresh does the counting.
	 */
	public void schedule(int delay, boolean paused, byte unused) {
		try {
			this.paused = paused;
			this.delay = delay * -774066727;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.g(" + ')');
		}
	}

	/**
	 * Clears the pause flag as a side effect and reports whether the countdown is non-zero.
	 */
	public boolean isStarted(int unused) {
		try {
			this.paused = false;
			return 0 != 982057577 * this.delay;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.af(" + ')');
		}
	}

	/**
	 * Returns to WAITING and rewinds own actions but leaves blocked unchanged, so update starts a
	 * new action only if a start request is still pending.
	 */
	public void resume(int unused) {
		try {
			Iterator iterator = this.actions.iterator();
			this.state = GameWindow.WAITING;

			while (iterator.hasNext()) {
				Action action = (Action) iterator.next();
				if (action.getController(-1094152180) == this) {
					action.rewind((byte) -47);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.n(" + ')');
		}
	}

	public void setPositional(boolean flag, int unused) {
		try {
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.f(" + ')');
		}

	}

	public float getFadeStart(int unused) {
		return this.rate;
	}

	/**
	 * Same effect as schedule, without exception wrapping.
	 */
	public void setDelayPaused(int delay, boolean paused) {
		this.paused = paused;
		this.delay = delay * -774066727;
	}

	/**
	 * Same defaults as reset; the list object is kept and only emptied.
	 */
	void resetState() {
		this.path = null;
		this.state = GameWindow.INITIAL;
		this.blocked = false;
		this.actions.clear();
		this.attachment = null;
		this.listener = null;
		this.cycle = 1220400461;
		this.looping = false;
		this.timer = 0;
		this.distance = 0.0F;
		this.callback = null;
		this.rate = 0.0F;
		this.speed = 0.0F;
		this.delay = 0;
		this.paused = false;
		this.data = null;
		this.slot = 0;
		this.scale = 1.0F;
	}

	/**
	 * Same defaults as reset; the list object is kept and only emptied.
	 */
	void clearState() {
		this.path = null;
		this.state = GameWindow.INITIAL;
		this.blocked = false;
		this.actions.clear();
		this.attachment = null;
		this.listener = null;
		this.cycle = 1220400461;
		this.looping = false;
		this.timer = 0;
		this.distance = 0.0F;
		this.callback = null;
		this.rate = 0.0F;
		this.speed = 0.0F;
		this.delay = 0;
		this.paused = false;
		this.data = null;
		this.slot = 0;
		this.scale = 1.0F;
	}

	/**
	 * Tears the controller down to RELEASED.
	 */
	public void dispose(int unused) {
		// Any state other than STOPPED or DONE is stopped with zero duration, which halts own
		// actions instead of fading them.
		if (this.state != GameWindow.STOPPED && this.state != GameWindow.DONE) {
			this.stop(0, 849555620);
		}

		Iterator iterator = this.actions.iterator();

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			// Own actions are released but stay in the list until reset empties it; foreign ones
			// are only removed.
			if (action.getController(-1220351032) == this) {
				action.release((byte) 1);
			} else {
				iterator.remove();
			}
		}

		// reset leaves INITIAL, so RELEASED is set after it. prepare and start then ignore the
		// controller.
		this.reset(-1892664512);
		this.state = GameWindow.RELEASED;
	}

	/**
	 * Same transition rules as prepare, without exception wrapping.
	 */
	public void evaluateState(byte unused) {
		if (this.blocked) {
			return;
		}
		if (GameWindow.INACTIVE != this.state && this.state != GameWindow.RELEASED && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
			if (888503789 * this.state.order > 888503789 * GameWindow.PATH_SET.order && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
				return;
			}
			this.state = GameWindow.WAITING;
		}
	}

	/**
	 * Same as resume: WAITING plus a rewind of own actions, with blocked untouched.
	 */
	public void retreat() {
		Iterator iterator = this.actions.iterator();
		this.state = GameWindow.WAITING;

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(-1332609352) == this) {
				action.rewind((byte) -5);
			}
		}
	}

	/**
	 * Same transition rules as prepare.
	 */
	public void checkRetreat() {
		if (this.blocked) {
			return;
		}
		if (GameWindow.INACTIVE != this.state && this.state != GameWindow.RELEASED && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
			if (888503789 * this.state.order > 888503789 * GameWindow.PATH_SET.order && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
				return;
			}
			this.state = GameWindow.WAITING;
		}
	}

	/**
	 * Requests a new action. update acts on the request once the path has loaded.
	 */
	public void start(int unused) {
		if (GameWindow.INACTIVE != this.state && GameWindow.RELEASED != this.state && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
			// The first branch covers every state except WAITING or READY without a pending
			// request.
			if (GameWindow.WAITING != this.state && this.state != GameWindow.READY || false != this.blocked) {
				// A run whose order lies from WAITING up to but not including STOPPED keeps its
				// state. Any other state is sent back to WAITING with a pending request.
				if (this.state.order * 888503789 >= GameWindow.WAITING.order * 888503789 && 888503789 * this.state.order < GameWindow.STOPPED.order * 888503789) {
					return;
				}
				this.state = GameWindow.WAITING;
				this.blocked = true;
				return;
			} else {
				// WAITING or READY without a request only gains one; the state is left for update
				// to advance.
				this.blocked = true;
			}
		}
	}

	/**
	 * Clears distance and moves to PATH_SET without touching actions or blocked; prepare then
	 * moves PATH_SET on to WAITING.
	 */
	public void setPath(Path path, int unused) {
		try {
			this.path = path;
			this.distance = 0.0F;
			this.state = GameWindow.PATH_SET;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.s(" + ')');
		}
	}

	/**
	 * Same as suspend: STOPPED first, then each own action is stopped.
	 */
	public void advanceAll() {
		Iterator iterator = this.actions.iterator();
		this.state = GameWindow.STOPPED;

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(104220882) == this) {
				action.stop((byte) 96);
			}
		}
	}

	/**
	 * Same as suspend: STOPPED first, then each own action is stopped.
	 */
	public void finishAll() {
		Iterator iterator = this.actions.iterator();
		this.state = GameWindow.STOPPED;

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(-1142724849) == this) {
				action.stop((byte) -70);
			}
		}
	}

	public void setRateAlt(float rate) {
		this.rate = rate;
	}

	public void setCallbackOnly(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Same steps and state rules as update, without exception wrapping.
	 */
	public void updateAndSpawn() {
		if (this.state == GameWindow.WAITING) {
			PathResult result = this.path.poll((byte) 119);
			if (PathResult.LOADED == result) {
				this.state = GameWindow.READY;
			}
		}

		if (GameWindow.READY == this.state && true == this.blocked) {
			Action action = this.owner.createAction(this.path.getKey(500205616), 2055866365);
			if (action != null) {
				boolean streamed = this.path.isStreamed(640872750);
				ActionCallback streamCallback = new ActionCallback(this);
				if (action.start(streamed ? null : this.path.getData(0, (byte) 12), streamed ? streamCallback : null, 1046647931 * this.cycle, -750343393 * this.slot > 0 ? 0.0F : this.distance, false, this.looping, this.timer * -583628489, this.scale, this, -1977643355)) {
					this.state = GameWindow.RUNNING;
					action.setCallback(this.callback, 729287968);
					action.fadeTo(this.distance, -750343393 * this.slot, -1599776918);
					action.play(-1508405271);
					this.actions.add(action);
					this.blocked = false;
				} else {
					if (action.getResult((byte) 0) == ActionResult.REJECTED) {
						this.state = GameWindow.DONE;
					}

					action.release((byte) 1);
				}
			}
		}

		Iterator iterator = this.actions.iterator();
		boolean allDone = true;

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(384094954) != this) {
				iterator.remove();
				continue;
			}

			if (GameWindow.STOPPING == this.state) {
				if (action.getLevel((byte) -106) == 0.0F) {
					action.halt(147977034);
				} else {
					allDone = false;
				}
			}

			if (!action.isFinished(787652228) && !action.isFailed(-958268381)) {
				allDone = false;
				continue;
			}

			action.release((byte) 1);
			iterator.remove();
		}

		if (allDone && 888503789 * this.state.order >= GameWindow.RUNNING.order * 888503789 && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
			if (GameWindow.STOPPING == this.state) {
				this.state = GameWindow.STOPPED;
			} else {
				this.state = GameWindow.DONE;
			}
		}
	}

	/**
	 * Same steps and state rules as update, without exception wrapping.
	 */
	public void updateAndSpawnAlt() {
		if (this.state == GameWindow.WAITING) {
			PathResult result = this.path.poll((byte) 21);
			if (PathResult.LOADED == result) {
				this.state = GameWindow.READY;
			}
		}

		if (GameWindow.READY == this.state && true == this.blocked) {
			Action action = this.owner.createAction(this.path.getKey(1154714930), 2055866365);
			if (action != null) {
				boolean streamed = this.path.isStreamed(1038977727);
				ActionCallback streamCallback = new ActionCallback(this);
				if (action.start(streamed ? null : this.path.getData(0, (byte) 74), streamed ? streamCallback : null, this.cycle * 1046647931, -750343393 * this.slot > 0 ? 0.0F : this.distance, false, this.looping, this.timer * -583628489, this.scale, this, -1718341199)) {
					this.state = GameWindow.RUNNING;
					action.setCallback(this.callback, -963485407);
					action.fadeTo(this.distance, -750343393 * this.slot, -1564949538);
					action.play(-1882515227);
					this.actions.add(action);
					this.blocked = false;
				} else {
					if (action.getResult((byte) 0) == ActionResult.REJECTED) {
						this.state = GameWindow.DONE;
					}

					action.release((byte) 1);
				}
			}
		}

		Iterator iterator = this.actions.iterator();
		boolean allDone = true;

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(-7932970) != this) {
				iterator.remove();
				continue;
			}

			if (GameWindow.STOPPING == this.state) {
				if (action.getLevel((byte) 123) == 0.0F) {
					action.halt(1319790364);
				} else {
					allDone = false;
				}
			}

			if (!action.isFinished(-777028636) && !action.isFailed(-958268381)) {
				allDone = false;
				continue;
			}

			action.release((byte) 1);
			iterator.remove();
		}

		if (allDone && 888503789 * this.state.order >= GameWindow.RUNNING.order * 888503789 && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
			if (GameWindow.STOPPING == this.state) {
				this.state = GameWindow.STOPPED;
			} else {
				this.state = GameWindow.DONE;
			}
		}
	}

	/**
	 * Sets a new target level and applies it to running own actions over the given duration.
	 */
	public void fadeVolume(float distance, int duration, int unused) {
		try {
			this.distance = distance;
			int count = 0;
			Iterator iterator = this.actions.iterator();

			while (iterator.hasNext()) {
				Action action = (Action) iterator.next();
				// Foreign actions are dropped as the loop reaches them, so count covers own
				// actions only.
				if (action.getController(-1129840193) == this) {
					action.fadeTo(this.distance, duration, -1943292293);
					++count;
				} else {
					iterator.remove();
				}
			}

			// with no running action the duration is kept for the next start
			if (0 == count) {
				this.slot = -866053921 * duration;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.aw(" + ')');
		}
	}

	public void setAttachmentOnly(Object attachment) {
		this.attachment = attachment;
	}

	public GameWindow getState(int unused) {
		try {
			return this.state;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.x(" + ')');
		}
	}

	public Bounds getListenerAlt(byte unused) {
		try {
			return this.listener;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.c(" + ')');
		}
	}

	/**
	 * Ends the run, at once or through a fade, depending on duration.
	 */
	public void stop(int duration, int unused) {
		try {
			// States at or past STOPPED in order are left alone, so a stop after STOPPED changes
			// nothing.
			if (this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
				// Nothing has started yet, so the state goes straight to STOPPED and any pending
				// request is cleared.
				if (888503789 * this.state.order < 888503789 * GameWindow.RUNNING.order) {
					this.state = GameWindow.STOPPED;
					this.blocked = false;
					return;
				} else {
					Iterator iterator;
					Action action;
					// A zero or negative duration halts each own action immediately.
					if (duration <= 0) {
						iterator = this.actions.iterator();

						while (iterator.hasNext()) {
							action = (Action) iterator.next();
							if (action.getController(-282767222) == this) {
								action.halt(287468759);
							} else {
								iterator.remove();
							}
						}

						this.state = GameWindow.STOPPED;
						this.blocked = false;
					} else {
						// fade out over the given duration instead of stopping at once
						this.state = GameWindow.STOPPING;
						// blocked is left as it is here; update later halts each action whose
						// level has reached zero.
						iterator = this.actions.iterator();

						while (iterator.hasNext()) {
							action = (Action) iterator.next();
							if (action.getController(571915746) == this) {
								action.fadeTo(0.0F, duration, -1408081949);
							} else {
								iterator.remove();
							}
						}
					}

				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.o(" + ')');
		}
	}

	public Object getValue() {
		return this.data;
	}

	public Object getPayload() {
		return this.data;
	}

	public Object getContext() {
		return this.data;
	}

	public Object getItem() {
		return this.data;
	}

	/**
	 * Same stopping rules as stop.
	 */
	public void fadeOut(int duration, int unused) {
		if (this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
			if (888503789 * this.state.order < 888503789 * GameWindow.RUNNING.order) {
				this.state = GameWindow.STOPPED;
				this.blocked = false;
			} else {
				Iterator iterator;
				Action action;
				if (duration <= 0) {
					iterator = this.actions.iterator();

					while (iterator.hasNext()) {
						action = (Action) iterator.next();
						if (action.getController(-1703357569) == this) {
							action.halt(-238458964);
						} else {
							iterator.remove();
						}
					}

					this.state = GameWindow.STOPPED;
					this.blocked = false;
				} else {
					this.state = GameWindow.STOPPING;
					iterator = this.actions.iterator();

					while (iterator.hasNext()) {
						action = (Action) iterator.next();
						if (action.getController(297043431) == this) {
							action.fadeTo(0.0F, duration, -1669211845);
						} else {
							iterator.remove();
						}
					}
				}

			}
		}
	}

	public int getCycleCount() {
		return this.cycle * 1046647931;
	}

	public int getCycleIndex() {
		return this.cycle * 1046647931;
	}

	public int getCycleTotal() {
		return this.cycle * 1046647931;
	}

	public void setCycleAlt(int cycle) {
		this.cycle = cycle * -1220400461;
	}

	public void setTag(Object attachment) {
		this.attachment = attachment;
	}

	public void onFlagChanged(boolean flag) {
	}

	public void onPausedChanged(boolean flag) {
	}

	public Path getModel(int unused) {
		return this.path;
	}

	public void setCycleValue(int cycle) {
		this.cycle = cycle * -1220400461;
	}

	public float getRateA() {
		return this.rate;
	}

	public float getRateB() {
		return this.rate;
	}

	/**
	 * Same transition rules as start, used when the delay counter reaches zero.
	 */
	public void play(byte unused) {
		try {
			if (GameWindow.INACTIVE != this.state && GameWindow.RELEASED != this.state && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
				if (GameWindow.WAITING != this.state && this.state != GameWindow.READY || false != this.blocked) {
					if (this.state.order * 888503789 >= GameWindow.WAITING.order * 888503789 && 888503789 * this.state.order < GameWindow.STOPPED.order * 888503789) {
						return;
					}

					this.state = GameWindow.WAITING;
					this.blocked = true;
					return;
				}

				this.blocked = true;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.d(" + ')');
		}
	}

	/**
	 * Same teardown as dispose.
	 */
	public void release(int unused) {
		try {
			if (this.state != GameWindow.STOPPED && this.state != GameWindow.DONE) {
				this.stop(0, 689877601);
			}

			Iterator iterator = this.actions.iterator();

			while (iterator.hasNext()) {
				Action action = (Action) iterator.next();
				if (action.getController(-1700394553) == this) {
					action.release((byte) 1);
				} else {
					iterator.remove();
				}
			}

			this.reset(-1892664512);
			this.state = GameWindow.RELEASED;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.h(" + ')');
		}
	}

	public float getSpeedA() {
		return this.speed;
	}

	public float getSpeedB() {
		return this.speed;
	}

	/**
	 * Example: fadeTo(0.5f, 40) with two own actions fades both to 0.5 over 40. With none, the
	 * duration is kept in slot, and the next started action begins at 0 and fades to 0.5 over it.
	 */
	public void fadeTo(float distance, int duration, int unused) {
		this.distance = distance;
		int count = 0;
		Iterator iterator = this.actions.iterator();

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(-319051847) == this) {
				action.fadeTo(this.distance, duration, -1117690874);
				++count;
			} else {
				iterator.remove();
			}
		}

		if (0 == count) {
			this.slot = -866053921 * duration;
		}

	}

	public void setRateB(float rate) {
		this.rate = rate;
	}

	public int getCycleTotal2() {
		return this.cycle * 1046647931;
	}

	public void setRateC(float rate) {
		this.rate = rate;
	}

	public void setDelayB(int delay, boolean paused) {
		this.paused = paused;
		this.delay = delay * -774066727;
	}

	/**
	 * Same rule as setScale: negative values are ignored.
	 */
	public void setScaleChecked(float scale, int unused) {
		try {
			if (scale < 0.0F) {
				return;
			}

			this.scale = scale;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.at(" + ')');
		}
	}

	public void setDelayC(int delay, boolean paused) {
		this.paused = paused;
		this.delay = delay * -774066727;
	}

	/**
	 * Same as fadeTo, including keeping the duration in slot when no own action exists.
	 */
	public void setOffsetAlt(float distance, int duration) {
		this.distance = distance;
		int count = 0;
		Iterator iterator = this.actions.iterator();

		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (action.getController(-1083706864) == this) {
				action.fadeTo(this.distance, duration, -1167296486);
				++count;
			} else {
				iterator.remove();
			}
		}

		if (0 == count) {
			this.slot = -866053921 * duration;
		}

	}

	public void setContext(Object data) {
		this.data = data;
	}

	/**
	 * Same as setLooping.
	 */
	public void setLoopingAlt(boolean looping, int timer) {
		this.looping = looping;
		this.timer = timer * -940475257;
	}

	/**
	 * Same transition rules as prepare.
	 */
	public void checkRetreatAlt() {
		if (this.blocked) {
			return;
		}
		if (GameWindow.INACTIVE != this.state && this.state != GameWindow.RELEASED && GameWindow.INITIAL != this.state && GameWindow.STOPPING != this.state) {
			if (888503789 * this.state.order > 888503789 * GameWindow.PATH_SET.order && this.state.order * 888503789 < 888503789 * GameWindow.STOPPED.order) {
				return;
			}
			this.state = GameWindow.WAITING;
		}
	}

	/**
	 * Despite its name, negative values are ignored here as well.
	 */
	public void setScaleUnchecked(float scale) {
		if (scale < 0.0F) {
			return;
		}

		this.scale = scale;
	}

	public float getRateC(int unused) {
		try {
			return this.rate;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.p(" + ')');
		}
	}

	/**
	 * Takes the top int of the script stack as a component id and hands its definition, its
	 * group's cache entry and the stack to Bits.apply.
	 */
	static final void executeScript(ScriptStack stack, byte unused) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// the upper 16 bits select the interface group
			Bits.apply(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) 3);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.cq(" + ')');
		}
	}

	/**
	 * Reads up to five key and value pairs from the script stack and dispatches them with the
	 * current component, selected by flagBool, to AnimationFrame.dispatchByIndex.
	 */
	static final void readPathData(ScriptStack stack, int unused) {
		try {
			Component component = (stack.flagBool ? stack.secondaryData : stack.primaryData).component;
			stack.stackPtr -= 2135894970;
			byte[] keys = null;
			byte[] values = null;
			int index;

			// counts the leading non-negative pairs, at most five
			for (index = 0; index < 10 && stack.intStack[index + stack.stackPtr * -638249911] >= 0; index += 2) {
			}

			// When the first key is negative, keys and values stay null and are passed on as null.
			if (index > 0) {
				keys = new byte[index / 2];
				values = new byte[index / 2];

				// Keys come from even positions and values from the odd position after each key,
				// and the byte casts keep only the low 8 bits. Example: stack values 3, 7, 2, 8,
				// -1 give keys {3, 2} and values {7, 8}.
				for (index -= 2; index >= 0; index -= 2) {
					keys[index / 2] = (byte) stack.intStack[index + stack.stackPtr * -638249911];
					values[index / 2] = (byte) stack.intStack[1 + (index + -638249911 * stack.stackPtr)];
				}
			}

			AnimationFrame.dispatchByIndex(component, keys, values, stack, (byte) -26);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.ku(" + ')');
		}
	}

	/**
	 * Looks up a definition table by the first stack value and maps the second value through it.
	 */
	static final void lookupIndex(ScriptStack stack, int unused) {
		try {
			stack.stackPtr -= 427178994;
			DefinitionData definition = FriendWriter.sharedTable.loadModelWithFlag(stack.intStack[stack.stackPtr * -638249911], -464510786);
			int key = stack.intStack[-638249911 * stack.stackPtr + 1];
			int result = -1;

			// Linear search of primaryKeys; the first match wins, and the matching secondaryKeys
			// entry becomes the result. Example: primaryKeys {5, 9}, secondaryKeys {50, 90} and
			// key 9 give 90, while key 7 gives -1.
			for (int i = 0; i < 719505025 * definition.count; ++i) {
				if (key == definition.primaryKeys[i]) {
					result = definition.secondaryKeys[i];
					break;
				}
			}

			// Writes the result, or -1 when no key matched, back onto the stack.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = result;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.ui(" + ')');
		}
	}

	/**
	 * Reads an id from the stack and writes back the shadowIntensity of the cached entry for that
	 * id.
	 */
	static final void getFieldValue(ScriptStack stack, int unused) {
		try {
			int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = WidgetRegistry.cache.lookup(id, -843152891).shadowIntensity * 327747809;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.adg(" + ')');
		}
	}

	/**
	 * Replaces one of the two client point buffers with a fresh array sized from the stack.
	 */
	static final void allocateClientArray(ScriptStack stack, int unused) {
		try {
			stack.stackPtr -= 427178994;
			int index = stack.intStack[-638249911 * stack.stackPtr];
			int size = stack.intStack[stack.stackPtr * -638249911 + 1];
			// Only indices 0 and 1 are accepted; others leave both buffers unchanged. Example:
			// size 3 allocates 6 rows of 4 ints. A negative size makes the array creation throw,
			// and the wrapper then rethrows it.
			if (index >= 0 && index < 2) {
				client.pointBuffers[index] = new int[size << 1][4];
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.aiw(" + ')');
		}
	}

	/**
	 * Propagates a component's resolved size to its children, its mounted interface and, for the
	 * viewport, to on-screen entities.
	 */
	static void drawEntity(Component[] components, Component component, boolean flag, int unused) {
		try {
			// A non-zero primaryExtent overrides width, and likewise a non-zero secondaryExtent
			// overrides height.
			int width = component.primaryExtent * -1573842821 != 0 ? component.primaryExtent * -1573842821 : component.width * 1081406103;
			int height = component.secondaryExtent * 1228393423 != 0 ? component.secondaryExtent * 1228393423 : component.height * 456184243;
			// Components in the given array and any nested children array are resized against the
			// same box.
			LayoutHelper.resizeChildren(components, component.componentId * 987248831, width, height, flag, (short) 2918);
			if (null != component.children) {
				LayoutHelper.resizeChildren(component.children, component.componentId * 987248831, width, height, flag, (short) 2918);
			}

			// An interface mounted under this component is resized to the same size.
			InterfaceNode interfaceNode = (InterfaceNode) client.interfaceNodes.findNode(component.componentId * 987248831);
			if (interfaceNode != null) {
				SessionManager.resizeInterface(interfaceNode.interfaceId * 213285205, width, height, flag, (byte) 65);
			}

			// Only the viewport component also resizes each active player and each entity reached
			// through contextIds; null players and missing nodes are skipped.
			if (component == client.viewportComponent) {
				int activeCount = EntitySyncManager.activeCount * -2014134379;
				int[] activeIndices = EntitySyncManager.activeIndices;

				int i;
				PlayerEntity player;
				for (i = 0; i < activeCount; ++i) {
					player = client.players[activeIndices[i]];
					if (null != player) {
						player.resize(width, height, flag, (byte) 0);
					}
				}

				for (i = 0; i < client.npcCount * 988537103; ++i) {
					int contextId = client.contextIds[i];
					ContextNode contextNode = (ContextNode) client.contextNodes.findNode(contextId);
					if (contextNode != null) {
						((InterfaceEntity) contextNode.value).resize(width, height, flag, (byte) 0);
					}
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.la(" + ')');
		}
	}

	/**
	 * Stores x minus regionX and y minus regionY, each scaled by its constant, in the FlagSet
	 * target fields. Example: x 3200 with regionX 3136 gives 64 before scaling.
	 */
	public static void setOrigin(int x, int y, int unused) {
		try {
			FlagSet.targetX = (x - FlagSet.regionX) * 1237868897;
			FlagSet.targetY = (y - FlagSet.regionY) * -55646673;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "ps.ea(" + ')');
		}
	}
}
