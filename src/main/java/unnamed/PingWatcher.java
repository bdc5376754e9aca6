/*
 * A single IcmpService instance that relays each native callback to its registered
 * PlaybackListener objects. start creates the instance only when available() reports true and
 * launches a daemon thread running ThreadReleaser. addListener then appends to the instance's
 * list. stopInstance and releaseInstance both call quit and clear the instance. Callbacks taking
 * one status int become onToggle, true when the status is 0; callbacks taking three ints pass them
 * unchanged to onPlay.
 */
package unnamed;

import jaclib.ping.IcmpService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PingWatcher extends IcmpService {

	/**
	 * volatile makes a newly set or cleared instance visible to other threads without locking.
	 */
	volatile static PingWatcher instance = null;
	static short nextId = 0;
	/**
	 * A plain ArrayList; listeners should be added before callbacks start iterating, since its
	 * iterators fail fast on concurrent change.
	 */
	final List listeners;

	PingWatcher() {
		try {
			this.listeners = new ArrayList();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "aie.<init>(" + ')');
		}
	}

	@Override
	protected void y(int status) {
		// Every listener gets true only for status 0; any other status gives false.
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			PlaybackListener listener = (PlaybackListener) iterator.next();
			listener.onToggle(0 == status, -1572870960);
		}

	}

	@Override
	protected void s(int first, int second, int third) {
		// The three ints reach each listener in the same order they arrived.
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			PlaybackListener listener = (PlaybackListener) iterator.next();
			listener.onPlay(first, second, third, (byte) 15);
		}

	}

	@Override
	protected void h(int first, int second, int third) {
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			PlaybackListener listener = (PlaybackListener) iterator.next();
			listener.onPlay(first, second, third, (byte) 47);
		}

	}

	@Override
	protected void k(int first, int second, int third) {
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			PlaybackListener listener = (PlaybackListener) iterator.next();
			listener.onPlay(first, second, third, (byte) 34);
		}

	}

	public static boolean start() {
		try {
			// Any Throwable from available(), such as a linkage error, makes start return false
			// instead of propagating.
			if (!available()) {
				return false;
			}
		} catch (Throwable ex) {
			return false;
		}
		// A second start while an instance exists throws; stopInstance or releaseInstance must run
		// first.
		if (instance != null) {
			throw new IllegalStateException("");
		}
		instance = new PingWatcher();
		Thread thread = new Thread(new ThreadReleaser());
		thread.setDaemon(true);
		thread.start();
		return true;
	}

	public static void addListener(PlaybackListener listener) {
		// Needs a prior successful start; otherwise throws IllegalStateException.
		if (instance == null) {
			throw new IllegalStateException("");
		} else {
			instance.listeners.add(listener);
		}
	}

	public static void stopInstance() {
		if (instance == null) {
			return;
		}
		try {
			// Failures from quit are swallowed so the instance is cleared regardless.
			instance.quit();
		} catch (Throwable ex) {
		}
		instance = null;
	}

	public static void releaseInstance() {
		if (instance == null) {
			return;
		}
		try {
			instance.quit();
		} catch (Throwable ex) {
		}
		instance = null;
	}

	@Override
	protected void notify(int status) {
		try {
			Iterator iterator = this.listeners.iterator();

			while (iterator.hasNext()) {
				PlaybackListener listener = (PlaybackListener) iterator.next();
				listener.onToggle(0 == status, -2094566942);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "aie.notify(" + ')');
		}
	}

	@Override
	protected void notify(int first, int second, int third) {
		try {
			Iterator iterator = this.listeners.iterator();

			while (iterator.hasNext()) {
				PlaybackListener listener = (PlaybackListener) iterator.next();
				listener.onPlay(first, second, third, (byte) 50);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "aie.notify(" + ')');
		}
	}
}
