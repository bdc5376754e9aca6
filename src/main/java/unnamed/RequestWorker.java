/*
 * Runs rendering work on its own thread: producers add Task objects to a shared list and notify,
 * and run loops forever, each pass taking one task and driving the renderer through it.
 * dispatchJob clears the renderer for a CLEAR task or submits any other one, steps it until done,
 * then finishes and notifies the render monitor. The volatile running flag tells other threads
 * whether a task is mid-dispatch. Static script-stack ops and a full client-state reset sit
 * alongside.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Single consumer thread. Producers append tasks to the pending list under its lock and notify,
 * and run() takes one task at a time, waiting only while the list is empty.
 */
public class RequestWorker implements Runnable {
	/**
	 * Also the monitor for wait/notify; each add and poll happens while holding its lock.
	 */
	LinkedList pending;

	/**
	 * The setters replace this without locking, so a swap takes effect at the next dispatchJob
	 * that reads the field.
	 */
	Renderer renderer;

	/**
	 * Volatile so isRunning and isBusy on other threads see the worker's latest write; true only
	 * for the span of dispatchJob.
	 */
	volatile boolean running = false;

	/**
	 * Waits for a notify only when the list is empty, then takes at most one task. An interrupt
	 * just ends the wait, and an empty list then does nothing.
	 */
	void takeAndProcess() {
		Object unusedRef = null;
		Task task;
		synchronized(this.pending) {
			try {
				if(this.pending.isEmpty()) {
					this.pending.wait();
				}
			}
			catch(InterruptedException ex) {
			}

			task = (Task)this.pending.pollFirst();
		}

		// The task runs outside the lock, so producers can keep adding while it renders.
		try {
			if(task != null) {
				this.running = true;
				this.dispatchJob(task, -507560391);
			}
		} catch (Exception ex) {
			// An Exception from one task ends only this pass, not run's loop, and finally still
			// clears running.
			return;
		} finally {
			this.running = false;
		}
	}

	/**
	 * Creating the worker starts no thread; run must be called on one.
	 */
	public RequestWorker() {
		this.pending = new LinkedList();
		this.renderer = new Renderer(true);
	}

	/**
	 * Adding and notifying under the same lock means a worker that found the list empty and is
	 * waiting wakes for this task.
	 */
	public void enqueue(Task task, short dummy) {
		try {
			synchronized(this.pending) {
				this.pending.add(task);
				this.pending.notify();
			}
		}
		catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.s(" + ')');
		}
	}

	/**
	 * False can also mean a task is queued but not yet taken.
	 */
	public boolean isRunning(int dummy) {
		try {
			return this.running;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.h(" + ')');
		}
	}

	/** isModeOneThreeFive under the name BinarySwitch tests the toolkit setting by. */
	public static boolean check(int mode, int dummy) {
		return isModeOneThreeFive(mode, dummy);
	}

	public Renderer getRenderer(int dummy) {
		try {
			return this.renderer;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.k(" + ')');
		}
	}

	/**
	 * processNextJob returns after each task or empty wakeup; only a RuntimeException that escapes
	 * it ends this loop, and it leaves wrapped.
	 */
	@Override
	public void run() {
		try {
			while(true) {
				this.processNextJob(-1047034919);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.run(" + ')');
		}
	}

	public Renderer getScene() {
		return this.renderer;
	}

	void setRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	/** The world this worker builds (its renderer), under the name the settings code uses. */
	public SceneHost getStore(int dummy) {
		return this.renderer;
	}

	/** getStore under the name the login reply uses. */
	public SceneHost getScene(int dummy) {
		return getStore(dummy);
	}

	/** Gives this worker's world the store its map locations come from. */
	public void setStore(CacheStore2 store, int dummy) {
		this.renderer.setMapStore(store, dummy);
	}

	/**
	 * A CLEAR task still goes through the step loop, finish and notifyDone like any other, so this
	 * call blocks the worker for the whole job.
	 */
	void dispatchJob(Task task, int dummy) {
		try {
			if(TaskKind.CLEAR == task.kind) {
				this.renderer.clear(-2033625055);
			} else {
				this.renderer.submit(task, -1543526284);
			}

			// The loop has no body; each processStep call does part of the work and returns true
			// once the job is done.
			for(boolean done = this.renderer.processStep(1638454539); !done; done = this.renderer.processStep(-336769746)) {
			}

			this.renderer.finish(-1953350436);
			client.renderMonitor.notifyDone(-1923198324);
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.u(" + ')');
		}
	}

	/**
	 * Same endless loop as run, without wrapping an escaping exception.
	 */
	public void processLoop() {
		while(true) {
			this.processNextJob(-1012211124);
		}
	}

	/**
	 * Events go straight to the renderer from the calling thread, not through the pending list, so
	 * they are not ordered with queued tasks.
	 */
	public void submitEvent(RenderEvent event) {
		this.renderer.postEvent(event, 773209970);
	}

	/**
	 * Same as enqueue without the error wrapping; addTask and pushJob are identical.
	 */
	public void addJob(Task task) {
		synchronized(this.pending) {
			this.pending.add(task);
			this.pending.notify();
		}
	}

	public boolean isBusy() {
		return this.running;
	}

	public void addTask(Task task) {
		synchronized(this.pending) {
			this.pending.add(task);
			this.pending.notify();
		}
	}

	public void postEvent(RenderEvent event, short dummy) {
		try {
			this.renderer.postEvent(event, -1286634386);
		}
		catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.y(" + ')');
		}
	}

	public Renderer getView() {
		return this.renderer;
	}

	void setScene(Renderer renderer) {
		this.renderer = renderer;
	}

	public Renderer getDisplay() {
		return this.renderer;
	}

	public void pushJob(Task task) {
		synchronized(this.pending) {
			this.pending.add(task);
			this.pending.notify();
		}
	}

	void processNextJob(int dummy) {
		try {
			Object unusedRef = null;
			Task task;
			synchronized(this.pending) {
				try {
					// If, not while: a wakeup that finds the list still empty falls through, and
					// pollFirst then returns null, which the null check turns into an idle pass.
					if(this.pending.isEmpty()) {
						this.pending.wait();
					}
				}
				catch(InterruptedException ex) {
				}

				task = (Task)this.pending.pollFirst();
			}

			try {
				if(task != null) {
					this.running = true;
					this.dispatchJob(task, -507560391);
				}
			} catch (Exception ex) {
				return;
			} finally {
				this.running = false;
			}
		}
		catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.o(" + ')');
		}
	}

	void assignRenderer(Renderer renderer, int dummy) {
		try {
			this.renderer = renderer;
		}
		catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.d(" + ')');
		}
	}

	/**
	 * The same take-and-dispatch pass as takeAndProcess and processNextJob.
	 */
	void processOnce() {
		Object unusedRef = null;
		Task task;
		synchronized(this.pending) {
			try {
				if(this.pending.isEmpty()) {
					this.pending.wait();
				}
			}
			catch(InterruptedException ex) {
			}

			task = (Task)this.pending.pollFirst();
		}

		try {
			if(task != null) {
				this.running = true;
				this.dispatchJob(task, -507560391);
			}
		} catch (Exception ex) {
			return;
		} finally {
			this.running = false;
		}
	}

	/**
	 * Returns connection and client state to a blank start: the connection is reset and drops its
	 * buffered frame, queue and request, counters go to zero and selection, hover and focus are
	 * cleared before the slots are rebuilt.
	 */
	static void resetGameState(int dummy) {
		try {
			client.connection.reset(-928640281);
			client.connection.inBuffer.position = 0;
			client.connection.pendingFrame = null;
			client.connection.pendingQueue = null;
			client.connection.pendingRequest = null;
			client.connection.pendingBytes = 0;
			client.pendingCount = 0;
			EntitySyncManager.clearCachedLists((short) 20562);
			client.loopCycle = 0;
			client.cursorId = 0;
			client.idleCount = 0;
			client.lastTarget = null;
			Action.memberCount = 0;
			SelectionState.current = null;
			HoverState.current = null;
			FocusState.current = null;
			StateReset.clear((byte)-22);

			int i;
			SlotState slot;
			for(i = 0; i < ScriptConstants.registry.slots.length; ++i) {
				// Each index gets a fresh SlotState from ModeFlags.source with primary and
				// secondary both set to 0.
				slot = new SlotState(ModeFlags.source.get(i, (byte)71), false);
				slot.setPrimary(0, -1580964618);
				slot.setSecondary(0, (byte)-42);
				ScriptConstants.registry.slots[i] = slot;
			}

			// Runs after every slot is replaced, so the lookup is built from the new SlotState
			// objects.
			ScriptConstants.registry.lookup.rebuild((byte)53);
			CacheReset.clearAll((short)4627);
			ScriptCommand.reinitialize(client.connection, -280717855);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.as(" + ')');
		}
	}

	/**
	 * Sets the model type, takes the model id from the int stack, and dispatches event 16 for the
	 * component only when the shapeKey check gives -1 and the instruction is not a copy.
	 */
	static final void updateActorState(Component component, ScriptInstruction instruction, ScriptStack state, int dummy) {
		try {
			component.modelType = -1511731119;
			component.modelId = state.intStack[(state.stackPtr -= 213589497) * -638249911] * -626239009;
			if(413723477 * component.shapeKey == -1 && !instruction.copied) {
				PooledAgr.dispatchEvent(987248831 * component.componentId, 16);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.hm(" + ')');
		}
	}

	/**
	 * Takes one id, then pushes four ints and five strings about that MessageLog node, with a null
	 * field pushed as an empty string; a missing node pushes the same layout (-1, zeros, empty
	 * strings), so a script reads the same count either way.
	 */
	static final void pushItemInfo(ScriptStack state, int dummy) {
		try {
			state.stackPtr -= 213589497;
			int infoId = state.intStack[state.stackPtr * -638249911];
			Script info = MessageLog.getNodeAt(infoId);
			if(null != info) {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = info.cycle * -373697319;
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = info.secondaryId * 193212323;
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = info.flags * -1919177309;
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = info.title != null?info.title:"";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = info.subtitle != null?info.subtitle:"";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = info.label != null?info.label:"";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = info.tooltip != null?info.tooltip:"";
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = info.value * 1022603899;
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = info.extraText != null?info.extraText:"";
			} else {
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1;
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
				state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
				state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.aeu(" + ')');
		}
	}

	static final void runScriptWidgetOp(ScriptStack state, byte dummy) {
		try {
			// flagBool picks whether the secondary or primary frame supplies the component and
			// spec.
			StackFrame frame = (state.flagBool?state.secondaryData:state.primaryData);
			FrameOps.runOnFrame(frame.component, frame.spec, state, (byte)14);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.mk(" + ')');
		}
	}

	public static boolean isModeOneThreeFive(int mode, int dummy) {
		try {
			// True for exactly 1, 3 and 5; for example 0 or 2 gives false.
			return mode == 1 || 3 == mode || mode == 5;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.h(" + ')');
		}
	}

	static final void runScriptActionOp(ScriptStack state, byte dummy) {
		try {
			int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			ScriptActions.perform(value, 460416577);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "pw.aaa(" + ')');
		}
	}
}
