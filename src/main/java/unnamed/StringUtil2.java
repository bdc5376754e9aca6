package unnamed;

/**
 * A table of the config archive that GameFlow opens with the other config tables (kept as
 * StringArchives.stringTable), and the length limit of NameRules.
 */
public class StringUtil2 {

	final ResourceCache2 archive;

	StringUtil2(ResourceCache2 archive) {
		this.archive = archive;
	}

	/** The longest name the rules allow. */
	static int getMaxLength(NameRules rules, int dummy) {
		return rules.maxLength;
	}

	/** The client settings text the init packet starts with (CharMapper.settingsString, as the login packet sends it). */
	static String encode(int dummy) {
		return CharMapper.settingsString;
	}
}
