package jaclib.ping;

/**
 * Stand-in for the outside library jaclib (its ICMP service), for this client. A subclass gets
 * the service's reports through the callbacks below while run() goes on, until quit(). Plain Java
 * cannot listen for ICMP, so available() says no (the client then does not start the service)
 * and run() only waits for quit().
 */
public abstract class IcmpService {

	private boolean quit;

	/** Whether the service can run here: never, as plain Java has no raw ICMP access. */
	public static boolean available() {
		return false;
	}

	/** Runs the service on the calling thread until quit() is called. */
	public void run() {
		synchronized (this) {
			while (!quit) {
				try {
					wait();
				} catch (InterruptedException ex) {
					return;
				}
			}
		}
	}

	/** Ends run(). */
	public void quit() {
		synchronized (this) {
			quit = true;
			notifyAll();
		}
	}

	protected abstract void notify(int status);

	protected abstract void notify(int first, int second, int third);

	protected abstract void y(int status);

	protected abstract void s(int first, int second, int third);

	protected abstract void h(int first, int second, int third);

	protected abstract void k(int first, int second, int third);
}
