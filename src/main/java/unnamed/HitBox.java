package unnamed;

/**
 * The screen area of one world map element, kept while the map is drawn so that the mouse can be
 * tested against it: the rectangle of its sprite and that of its label (each 0 by 0 when the
 * element has none). Right and bottom are one past the last pixel.
 */
public class HitBox extends LinkedNode2 {

	public SceneEntity entity;
	/** Read as spriteLeft * 874710523, spriteRight * 890679109, spriteTop * 995213229, spriteBottom * -88212429. */
	public int spriteLeft;
	public int spriteRight;
	public int spriteTop;
	public int spriteBottom;
	/** Read as labelLeft * -1195359779, labelRight * -1170400611, labelTop * -1160498803, labelBottom * 1445860397. */
	public int labelLeft;
	public int labelRight;
	public int labelTop;
	public int labelBottom;

	public HitBox(SceneEntity entity) {
		this.entity = entity;
	}

	/** Whether (x, y) lies on the sprite or on the label. */
	public boolean contains(int x, int y, int unused) {
		if (x >= spriteLeft * 874710523 && x < spriteRight * 890679109 && y >= spriteTop * 995213229
				&& y < spriteBottom * -88212429) {
			return true;
		}
		return x >= labelLeft * -1195359779 && x < labelRight * -1170400611 && y >= labelTop * -1160498803
				&& y < labelBottom * 1445860397;
	}
}
