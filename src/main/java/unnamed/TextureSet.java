package unnamed;

/** Sprites made from the tested sprite group at load, one a frame. */
public class TextureSet {

	static WidgetComponent[] testedA;
}
