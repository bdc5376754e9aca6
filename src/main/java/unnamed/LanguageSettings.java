package unnamed;

public class LanguageSettings {
	/** The language in use, read as languageId * -1568241979. */
	public static int languageId;
}
