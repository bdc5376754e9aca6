package unnamed;

/**
 * The rules a player name is checked against before it is compared or stored: for now only its
 * longest allowed length, counted after leading and trailing separators are trimmed
 * (SequenceDefinition.sanitizeName).
 */
public class NameRules {

	final int maxLength;

	NameRules(int maxLength) {
		this.maxLength = maxLength;
	}
}
