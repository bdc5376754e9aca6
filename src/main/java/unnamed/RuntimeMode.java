package unnamed;

/**
 * Which servers the client talks to. In MODE_LIVE the game and lobby ports are the fixed ones;
 * in the other modes they are worked out from the world index (hashA/hashB of TooltipData), the
 * client does not switch servers after login in MODE_LOCAL (nor in MODE_BETA for staff of level
 * 2 or more), and only MODE_LIVE starts the music worker at login. NodePainter.FIXED and
 * NodePainter.RESIZABLE are further names for MODE_LIVE and MODE_LOCAL.
 */
public class RuntimeMode {

	static final RuntimeMode LIVE = new RuntimeMode("live", 0, 32);
	static final RuntimeMode BETA = new RuntimeMode("beta", 1, 33);
	static final RuntimeMode LOCAL = new RuntimeMode("local", 2, 34);

	/**
	 * The mode in force. The servers this client is run against are the stand-ins on this
	 * machine, so it starts in LOCAL.
	 */
	static RuntimeMode current = LOCAL;

	final String name;
	final int id;
	/**
	 * The build type (OffscreenBuffer.buildType): a release candidate (BETA) is 33 and a work in
	 * progress (LOCAL) 34; their preferences files in the home folder get the suffixes _rc and
	 * _wip.
	 */
	final int buildType;

	RuntimeMode(String name, int id, int buildType) {
		this.name = name;
		this.id = id;
		this.buildType = buildType;
	}

	/** True when other is this mode. */
	boolean matches(RuntimeMode other, int dummy) {
		return this == other;
	}
}
