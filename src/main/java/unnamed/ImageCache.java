package unnamed;

/**
 * The images a game session holds by slot (client.imageCount of them in use), which the session
 * reset empties outside the loading states. No code fills a slot yet.
 */
public class ImageCache {

	static WidgetComponent[] images = new WidgetComponent[0];
}
