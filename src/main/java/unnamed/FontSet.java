package unnamed;

/** Interface text in each language, under the names more callers use: the same as {@link FontType}. */
public class FontSet extends FontType {

	FontSet(String english) {
		super(english);
	}

	/** The same as get, under the name some callers use. */
	String getFont(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	/** The loading stages' texts: checking the cache against the server, then loading. */
	static final FontSet CI_SET = new FontSet("Checking for updates");
	static final FontSet CM_SET = new FontSet("Loading");
	/** The title of the right-click menu. */
	static final FontSet fonts = new FontSet("Choose Option");
	static final FontSet titleText = new FontSet("Choose Option");
	static final FontSet menuTitle = new FontSet("Choose Option");
	/** The walk option added on the ground under the pointer. */
	static final FontSet strings = new FontSet("Walk here");
	static final FontSet attackOption = new FontSet("Attack");
	static final FontSet selfLabel = new FontSet("Yourself");
	static final FontSet modeLevelLabel = new FontSet("level-");
	static final FontSet levelLabel = new FontSet("combat: ");
	static final FontSet skillLabel = new FontSet("skill: ");
	/** Shown in the debug console when a command fails. */
	static final FontSet messages = new FontSet("That command could not be run.");
	/** Shown in place of the text of an interface text that waits for its value. */
	static final FontSet localizedStrings = new FontSet("Please wait...");
}
