package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads the outside libraries' native parts (jaggl, jagdx, jaclib) from the library path, each once.
 * A library that cannot be found throws the UnsatisfiedLinkError, which the renderer's factory turns
 * into a failure so that another renderer is tried.
 */
public class NativeLoader {

	/** The libraries already loaded. */
	private final Set<String> loaded = new HashSet<>();

	/** Loads the named library with System.loadLibrary unless it is loaded already. */
	synchronized void loadLibrary(String name, int dummy) {
		if (!this.loaded.contains(name)) {
			System.loadLibrary(name);
			this.loaded.add(name);
		}
	}

	/** Whether the named library has been loaded (a renderer that needs it is usable). */
	synchronized boolean contains(String name, int dummy) {
		return this.loaded.contains(name);
	}
}
