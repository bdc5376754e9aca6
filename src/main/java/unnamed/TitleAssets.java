package unnamed;

/** The title screen's background sprite; null when it is not loaded. */
public class TitleAssets {

	static WidgetComponent background;
}
