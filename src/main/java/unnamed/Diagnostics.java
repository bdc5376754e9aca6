package unnamed;

/** IntSettingNode.setConfigInt under the name the session start uses: records a login reply code. */
public class Diagnostics {

	static void report(int code, byte dummy) {
		IntSettingNode.setConfigInt(code, dummy);
	}
}
