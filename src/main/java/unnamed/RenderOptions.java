package unnamed;

/**
 * How one menu entry is drawn this frame: hovered picks the style's hover text colour
 * (Spell.drawSpellIcon).
 */
public class RenderOptions {

	public boolean hovered;

	RenderOptions(boolean hovered) {
		this.hovered = hovered;
	}
}
