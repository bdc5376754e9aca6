package unnamed;

/**
 * One section of a SceneNode area: a rectangle of world tiles on one level (source), and the
 * rectangle of map space it is drawn at (left, top, right, bottom, all inclusive). The map
 * rectangle fields are kept encoded, as SceneNode reads them. Also holds the string split helper.
 */
public class StringSplitter extends LinkedNode2 {
	int level;
	int sourceLeft;
	int sourceTop;
	int sourceRight;
	int sourceBottom;
	/** Read as left * -152094599. */
	public int left;
	/** Read as top * 327442539. */
	public int top;
	/** Read as right * -1672286473. */
	public int right;
	/** Read as bottom * 1776756551. */
	public int bottom;

	StringSplitter(int level, int sourceLeft, int sourceTop, int sourceRight, int sourceBottom, int left, int top,
			int right, int bottom) {
		this.level = level;
		this.sourceLeft = sourceLeft;
		this.sourceTop = sourceTop;
		this.sourceRight = sourceRight;
		this.sourceBottom = sourceBottom;
		this.left = left * 1659482569;
		this.top = top * 972115011;
		this.right = right * -1694223673;
		this.bottom = bottom * 1497911927;
	}

	/** True when the world tile lies in the source rectangle. */
	boolean contains(int x, int y, int unused) {
		return x >= sourceLeft && x <= sourceRight && y >= sourceTop && y <= sourceBottom;
	}

	/** True when the level matches and the world tile lies in the source rectangle. */
	boolean hitDepth(int level, int x, int y, int unused) {
		return this.level == level && contains(x, y, unused);
	}

	/** True when the map point lies in the map rectangle. */
	boolean hit(int x, int y, int unused) {
		return x >= left * -152094599 && x <= right * -1672286473 && y >= top * 327442539
				&& y <= bottom * 1776756551;
	}

	/** Maps a world tile of the source rectangle to map space: out gets level, x and y. */
	void collect(int x, int y, int[] out, int unused) {
		out[0] = level;
		out[1] = x - sourceLeft + left * -152094599;
		out[2] = y - sourceTop + top * 327442539;
	}

	/** Maps a point of the map rectangle back to the world: out gets level, x and y. */
	void apply(int x, int y, int[] out, int unused) {
		out[0] = level;
		out[1] = x - left * -152094599 + sourceLeft;
		out[2] = y - top * 327442539 + sourceTop;
	}

	/** Splits text at every separator; n separators give n + 1 pieces, empty ones included. */
	public static String[] split(String text, char separator, int unused) {
		int count = 1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				count++;
			}
		}
		String[] pieces = new String[count];
		int piece = 0;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				pieces[piece++] = text.substring(start, i);
				start = i + 1;
			}
		}
		pieces[piece] = text.substring(start);
		return pieces;
	}
}
