package unnamed;

/**
 * Another name for StringConstants, whose separator ("->") joins a selected action and its target.
 */
public class TextConstants extends StringConstants {
}
