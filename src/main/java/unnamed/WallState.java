package unnamed;

/**
 * Descriptor of a bordered progress bar on the loading screen: the frame colour and the colour of
 * the filled part (WallEdgeRenderer draws it). Read borderColor * -133786265 and
 * fillColor * -77711559. Also holds the unread message count the login reply carries
 * (unreadMessages * 907523397).
 */
public class WallState extends Descriptor {

	public static int unreadMessages;

	public final int borderColor;

	public final int fillColor;

	WallState(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int width,
			int height, int textOffsetY, int fontId, int textColor, int borderColor, int fillColor) {
		super(horizontalAnchor, verticalAnchor, offsetX, offsetY, width, height, textOffsetY, fontId, textColor);
		this.borderColor = borderColor * 412399191;
		this.fillColor = fillColor * -971405559;
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.SECOND;
	}

	@Override
	public ScriptCategory getSecondaryType() {
		return ScriptCategory.SECOND;
	}

	@Override
	public ScriptCategory getTertiaryType(byte dummy) {
		return ScriptCategory.SECOND;
	}

	/** Whether the scene is drawn; the init hook op turns it on (setActive). */
	static boolean sceneActive;

	static void setActive(boolean active, int dummy) {
		sceneActive = active;
	}
}
