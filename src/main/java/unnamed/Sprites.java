package unnamed;

/** The cross sprites drawn where the player clicked: four yellow frames, then four red. */
public class Sprites {

	static WidgetComponent[] crossSprites;
}
