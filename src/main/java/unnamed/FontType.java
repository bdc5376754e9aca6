package unnamed;

/**
 * A piece of interface text in each of the client's languages (ConfigSource): menu options and
 * titles, labels, messages and number suffixes. Only the English text is written out; the other
 * languages show it too. FontSet holds more of these under the names its callers use.
 *
 * <p>The texts follow from what the callers do with them: the option a menu entry is compared
 * against, the message shown in the chat box, the suffix put after a number.
 */
public class FontType {

	/** The text by language id; English (0) is always there. */
	final String[] texts;

	FontType(String english) {
		this.texts = new String[] {english};
	}

	/** The text in the given language; English when there is none for it. */
	String get(ConfigSource language, int unused) {
		int id = language == null ? 0 : language.getId(0);
		return id >= 0 && id < this.texts.length && this.texts[id] != null ? this.texts[id] : this.texts[0];
	}

	/** The same as get, under the names other callers use. */
	String getText(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String localize(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String translate(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String getName(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String lookup(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String resolve(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String load(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String format(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	String forLanguage(ConfigSource language, int unused) {
		return this.get(language, unused);
	}

	// Menu options and titles.

	/** The option that attacks another player. */
	static final FontType primaryCombatAction = new FontType("Attack");
	/** The other combat option on players. */
	static final FontType secondaryCombatAction = new FontType("Fight");
	/** The option that attacks an npc. */
	static final FontType combatOptionText = new FontType("Attack");
	/** The other combat option on npcs. */
	static final FontType secondaryCombatText = new FontType("Fight");
	/** The walk option added on the ground under the pointer. */
	static final FontType devOptionText = new FontType("Walk here");
	static final FontType secondaryEntry = new FontType("Walk here");
	static final FontType entryText = new FontType("Walk here");
	/** The last menu option, which closes the menu. */
	static final FontType defaultEntry = new FontType("Cancel");
	static final FontType current = new FontType("Cancel");
	/** The title of the right-click menu. */
	static final FontType headerText = new FontType("Choose Option");
	static final FontType titleText = new FontType("Choose Option");
	static final FontType menuTitleText = new FontType("Choose Option");
	/** The option of an interface button that has no option text of its own. */
	static final FontType textSource = new FontType("Continue");
	/** The sixth option every loc of the default kind has. */
	static final FontType defaultType = new FontType("Examine");
	/** Using something on one's own player. */
	static final FontType selfLabel = new FontType("Yourself");

	// Item options: the first option of a copied item, and the last option (slot 4) each kind of
	// copy gets (ComponentDef.applyTransform: OVERLAY copies get LABEL and NORMAL, SHADED copies
	// MITIGATE_M, FULL copies, which also take the wearable models, SMALL).

	static final FontType LABEL = new FontType("Use");
	static final FontType NORMAL = new FontType("Drop");
	/** The third ground option of every item. */
	static final FontType TAKE = new FontType("Take");
	static final FontType SMALL = new FontType("Discard");
	static final FontType MITIGATE_M = new FontType("Destroy");

	// Labels put before a level in menu entries, as in "name (level-3)".

	static final FontType levelLabel = new FontType("level-");
	static final FontType combatLevelLabel = new FontType("combat: ");
	static final FontType levelText = new FontType("level-");
	static final FontType alternateLevelText = new FontType("combat: ");
	static final FontType skillLabel = new FontType("skill: ");

	// Suffixes of shortened numbers: thousands and millions.

	static final FontType THOUSANDS = new FontType("K");
	static final FontType KILO_SUFFIX = new FontType("K");
	static final FontType thousandsSuffix = new FontType("K");
	static final FontType MILLIONS = new FontType("M");
	static final FontType MEGA_SUFFIX = new FontType("M");
	static final FontType millionsSuffix = new FontType("M");

	// Messages.

	/** Shown while the client switches panels or toolkits. */
	static final FontType localized = new FontType("Loading - please wait.");
	static final FontType loadingMessage = new FontType("Loading - please wait.");
	/** The loading bar's text. */
	static final FontType loadingText = new FontType("Loading - please wait.");
	/** Put before a name that was not found. */
	static final FontType notFoundMessage = new FontType("Unable to find ");
	/** The first line of the debug console. */
	static final FontType active = new FontType("Debug console: enter a command.");
	static final FontType friendListFull = new FontType("Your friend list is full. Max of 100 for free users, and 200 for members.");
	static final FontType friendListFullMembers = new FontType("Your friend list is full. Max of 200 for members.");
	/** Put after a name. */
	static final FontType alreadyOnFriendList = new FontType(" is already on your friend list.");
	/** Put before and after a name. */
	static final FontType removeFromIgnorePrefix = new FontType("Please remove ");
	static final FontType removeFromIgnoreSuffix = new FontType(" from your ignore list first.");
	static final FontType cannotAddSelf = new FontType("You cannot add yourself to your own friend list.");

	/** The same as GameFlow.processStage: one poll of the loading stage, giving its percentage. */
	static int pollProgress(int unused) {
		return GameFlow.processStage();
	}

	/** MapText.drawEdgeMarker under the name the map element pass uses. */
	static void drawEntry(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int dummy) {
		MapText.drawEdgeMarker(gfx, entity, def, dummy);
	}
}
