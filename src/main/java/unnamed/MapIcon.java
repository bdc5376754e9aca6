package unnamed;

/**
 * A world map element as it was last drawn on screen (in MapIcons.list): the element, and the
 * rectangle its icon covers, left, top, width and height in screen pixels.
 */
public class MapIcon extends LinkedNode2 {
	public SceneEntity element;
	public int left;
	public int top;
	public int width;
	public int height;

	public MapIcon(SceneEntity element, int left, int top, int width, int height) {
		this.element = element;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/** Whether screen point x, y lies on the icon. */
	public boolean contains(int x, int y, int dummy) {
		return x >= this.left && y >= this.top && x < this.left + this.width && y < this.top + this.height;
	}
}
