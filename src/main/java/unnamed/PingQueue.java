/*
 * Runs a background daemon thread that resolves host names and pings them, one queued request at a
 * time. Callers get a PingRequest from requestPing or queuePing and later read its pingMs field,
 * which the worker writes once the ping ends or fails. The queue is shared between callers and the
 * worker, guarded by synchronizing on the queue object, with notify waking the worker. stop
 * enqueues a sentinel that ends the worker loop, then joins the thread and clears it, after which
 * new requests throw IllegalStateException. The static methods at the end work on a ScriptStack or
 * a pool and touch no queue state.
 */
package unnamed;

import jaclib.ping.Ping;

import java.net.InetAddress;
import java.util.LinkedList;
import java.util.Queue;

public class PingQueue implements Runnable {

	static Component mainComponent;
	/**
	 * Sentinel compared by identity, not equals, so only this exact object ends the worker loop.
	 */
	final Object poisonPill;
	final Queue queue;
	/**
	 * Null once stop has finished; requestPing, queuePing and stop all check it.
	 */
	Thread thread;

	/**
	 * Adding and notifying under the queue's lock keeps the worker from missing the item between
	 * its poll and its wait.
	 */
	void enqueue(Object item, byte unusedArg) {
		try {
			synchronized(this.queue) {
				this.queue.add(item);
				this.queue.notify();
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.h(" + ')');
		}
	}

	/**
	 * The worker starts here, so requests can be queued as soon as the constructor returns; as a
	 * daemon it does not keep the JVM alive.
	 */
	public PingQueue() {
		try {
			this.poisonPill = new Object();
			this.queue = new LinkedList();
			this.thread = new Thread(this);
			this.thread.setDaemon(true);
			this.thread.start();
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.<init>(" + ')');
		}
	}

	@Override
	public void run() {
		try {
			while(true) {
				PingRequest request;
				synchronized(this.queue) {
					Object item;
					// poll returns null on an empty queue; wait releases the lock so enqueue can
					// add, and the loop polls again after any wakeup. Interrupts are swallowed and
					// the thread keeps waiting.
					for(item = this.queue.poll(); item == null; item = this.queue.poll()) {
						try {
							this.queue.wait();
						} catch (InterruptedException ignored) {
							;
						}
					}

					// Items queued after the sentinel are left unprocessed.
					if(this.poisonPill == item) {
						break;
					}

					request = (PingRequest)item;
				}

				// The ping runs outside the lock, so callers can keep enqueuing during slow name
				// lookups.
				int millis;
				try {
					// Only the first four address bytes are used; a failed lookup or ping of any
					// kind falls back to 1000, the same value passed as Ping.y's last argument.
					byte[] address = InetAddress.getByName(request.host).getAddress();
					millis = Ping.y(address[0], address[1], address[2], address[3], 1000L);
				} catch (Throwable ignored) {
					millis = 1000;
				}

				// Stored in the same scaled form as the field's initial value; since pingMs is
				// volatile, the caller sees the write once it leaves that initial value.
				request.pingMs = millis * -1671683739;
			}

		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.run(" + ')');
		}
	}

	public void stopWithFlag(int unusedArg) {
		try {
			if(this.thread == null) {
				return;
			}

			// The sentinel goes behind pending requests, so they finish before join returns.
			this.enqueue(this.poisonPill, (byte) 88);

			try {
				this.thread.join();
			} catch (InterruptedException ignored) {
				;
			}

			this.thread = null;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.s(" + ')');
		}
	}

	void submit(Object item) {
		synchronized(this.queue) {
			this.queue.add(item);
			this.queue.notify();
		}
	}

	/**
	 * The worker loop on the calling thread, returning at the sentinel; while the daemon runs,
	 * both take from the same queue.
	 */
	public void processRequests() {
		while(true) {
			PingRequest request;
			synchronized(this.queue) {
				Object item;
				for(item = this.queue.poll(); item == null; item = this.queue.poll()) {
					try {
						this.queue.wait();
					} catch (InterruptedException ignored) {
						;
					}
				}

				if(this.poisonPill == item) {
					return;
				}

				request = (PingRequest)item;
			}

			int millis;
			try {
				byte[] address = InetAddress.getByName(request.host).getAddress();
				millis = Ping.y(address[0], address[1], address[2], address[3], 1000L);
			} catch (Throwable ignored) {
				millis = 1000;
			}

			request.pingMs = millis * -1671683739;
		}
	}

	public PingRequest queuePing(String host) {
		if(this.thread == null) {
			throw new IllegalStateException("");
		}
		if(host == null) {
			throw new IllegalArgumentException("");
		}
		PingRequest request = new PingRequest(host);
		this.enqueue(request, (byte) 49);
		return request;
	}

	public void stop() {
		if(this.thread == null) {
			return;
		}

		this.enqueue(this.poisonPill, (byte) 88);

		try {
			this.thread.join();
		} catch (InterruptedException ignored) {
			;
		}

		this.thread = null;
	}

	/** requestPing under the names the world list and the stats report use. */
	public PingRequest lookup(String host, int unusedArg) {
		return this.requestPing(host, unusedArg);
	}

	public PingRequest create(String host, int unusedArg) {
		return this.requestPing(host, unusedArg);
	}

	public PingRequest requestPing(String host, int unusedArg) {
		try {
			if(this.thread == null) {
				throw new IllegalStateException("");
			}
			if(host == null) {
				throw new IllegalArgumentException("");
			}
			PingRequest request = new PingRequest(host);
			this.enqueue(request, (byte) 17);
			return request;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.y(" + ')');
		}
	}

	void offer(Object item) {
		synchronized(this.queue) {
			this.queue.add(item);
			this.queue.notify();
		}
	}

	/**
	 * Reads the component from secondaryData when flagBool is set, else from primaryData, and
	 * pushes its cqValue.
	 */
	static final void pushComponentScriptState(ScriptStack stack, int unusedArg) {
		try {
			Component component = (stack.flagBool?stack.secondaryData:stack.primaryData).component;
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.cqValue * -2064117471;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.qa(" + ')');
		}
	}

	/**
	 * Pops two ints, a value and a flag where 1 means true, and puts the formatted string on the
	 * object stack.
	 */
	static final void pushFormatted(ScriptStack stack, int unusedArg) {
		try {
			stack.stackPtr -= 427178994;
			int value = stack.intStack[(stack.stackPtr * -638249911)];
			boolean flag = 1 == stack.intStack[(1 + stack.stackPtr * -638249911)];
			String text = ResultProvider.format(value, flag, 1637090413);
			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = text;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.vn(" + ')');
		}
	}

	static void shutdown(byte unusedArg) {
		try {
			CollisionResolver.scriptPool.clearPool(-508292275);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "vz.d(" + ')');
		}
	}
}
