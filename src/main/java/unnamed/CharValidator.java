package unnamed;

/**
 * Which characters may appear in a player name: ASCII letters and digits, the Latin-1 letters
 * (192 to 255 without the signs 215 and 247), the ligatures \u0152 and \u0153 that
 * Mode.foldLatinChar folds, and the separators of MovementUtils.isSeparatorChar.
 */
public class CharValidator {

	static boolean isValid(char c, int dummy) {
		return OutgoingQueue.isAlphanumeric(c, (byte) 0) || MovementUtils.isSeparatorChar(c, 0)
				|| c >= 192 && c <= 255 && c != 215 && c != 247 || c == '\u0152' || c == '\u0153';
	}
}
