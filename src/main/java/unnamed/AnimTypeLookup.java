package unnamed;

/** The sprite group of the title bar's middle tile; stored as id * 1609355383 (read * -344848057), set with FlagSlot.secondaryGroup. */
public class AnimTypeLookup {

	static int primaryGroup;

	/** AnimType.forId under the name the camera animation op uses. */
	static AnimType forId(int id, int dummy) {
		return AnimType.forId(id);
	}

	/** A set-hook op's setter: ComponentHooks.setFourth. */
	static void render(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setFourth(component, stack);
	}

	/**
	 * The address of the site's sub host (sub in place of the first label of the code base's host,
	 * its port kept), with a closing slash; callers append a path.
	 */
	static String resolveHost(String sub, boolean secure, int dummy) {
		java.net.URL base = HostEnvironment.applet.getCodeBase();
		String host = base.getHost();
		int dot = host.indexOf('.');
		String name = dot < 0 ? host : sub + host.substring(dot);
		String port = base.getPort() == -1 ? "" : ":" + base.getPort();
		return (secure ? "https://" : "http://") + name + port + "/";
	}
}
