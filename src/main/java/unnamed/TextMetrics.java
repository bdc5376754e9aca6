package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * The metrics of one font, read from the font metrics file: each character's advance, the ascent
 * and descent, and the spacing of lines. It measures, wraps and hit-tests text written in the
 * client's markup, where {@code <br>} breaks the line, {@code <img=n>} draws icon n in place,
 * {@code <lt>} and {@code <gt>} stand for the angle brackets, and other tags (colours, shadows)
 * take no room. The matching drawable font comes from GraphicsContext.createFont.
 *
 * <p>The file is a format byte (0), the 256 advances (one unsigned byte each, by Windows-1252
 * code), then the ascent and the descent (unsigned bytes) and an optional line spacing byte; a
 * missing or zero spacing means ascent plus descent.
 *
 * <p>ByteBufferReader and ResultProvider are the names other callers give the same metrics.
 *
 * <p>Fields are stored encoded, as their callers read them. The ascent is also read as padding, k,
 * secondary and base, and the descent as lineHeight, d, primary and extra; each name holds the
 * same value.
 */
public class TextMetrics {

	/** Stored as ascent * 661810185 (read * 678879801). */
	int ascent;
	int padding;
	int k;
	int secondary;
	int base;

	/** Stored as descent * 322037649 (read * -1240352399). */
	int descent;
	int lineHeight;
	int d;
	int primary;
	int extra;

	/** Distance between baselines; stored as spacing * 660374895 (read * -1681884785). */
	int lineSpacing;

	private final int[] advances = new int[256];
	private final int ascentValue;
	private final int descentValue;
	private final int spacingValue;

	TextMetrics(byte[] data) {
		if (data[0] != 0)
			throw new IllegalArgumentException("font metrics format " + data[0]);
		for (int i = 0; i < 256; i++)
			this.advances[i] = data[1 + i] & 255;
		this.ascentValue = data[257] & 255;
		this.descentValue = data[258] & 255;
		int spacing = data.length > 259 ? data[259] & 255 : 0;
		this.spacingValue = spacing != 0 ? spacing : this.ascentValue + this.descentValue;
		this.ascent = this.padding = this.k = this.secondary = this.base = this.ascentValue * 661810185;
		this.descent = this.lineHeight = this.d = this.primary = this.extra = this.descentValue * 322037649;
		this.lineSpacing = this.spacingValue * 660374895;
	}

	/** The advance of one character. */
	int charWidth(char c) {
		return this.advances[ScriptCommands.encodeCp1252Char(c, 0) & 255];
	}

	/**
	 * The room a tag's body (between the brackets) takes: a character for the entities, the
	 * icon's width for img, nothing for the rest.
	 */
	private int tagWidth(String tag, WidgetComponent[] icons) {
		if (tag.equals("lt"))
			return charWidth('<');
		if (tag.equals("gt"))
			return charWidth('>');
		if (tag.equals("nbsp"))
			return charWidth('\u00a0');
		if (tag.equals("shy"))
			return charWidth('\u00ad');
		if (tag.equals("times"))
			return charWidth('\u00d7');
		if (tag.equals("euro"))
			return charWidth('\u20ac');
		if (tag.startsWith("img=") && icons != null) {
			try {
				int icon = Integer.parseInt(tag.substring(4));
				if (icon >= 0 && icon < icons.length && icons[icon] != null)
					return icons[icon].getWidth();
			} catch (NumberFormatException ignored) {
				// not an icon tag after all: it takes no room
			}
		}
		return 0;
	}

	/** Whether a tag body stands for one drawn glyph (an entity or an icon). */
	private static boolean isGlyphTag(String tag) {
		return tag.equals("lt") || tag.equals("gt") || tag.equals("nbsp") || tag.equals("shy") || tag.equals("times")
				|| tag.equals("euro") || tag.startsWith("img=");
	}

	/**
	 * The glyphs of one line: for each, where it starts in the line and its width. Tags that
	 * take no room make no glyph.
	 */
	private List<int[]> glyphs(String line, WidgetComponent[] icons) {
		List<int[]> out = new ArrayList<int[]>();
		int x = 0;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			int width;
			if (c == '<') {
				int end = line.indexOf('>', i + 1);
				if (end < 0) {
					width = charWidth(c);
				} else {
					String tag = line.substring(i + 1, end);
					i = end;
					if (!isGlyphTag(tag))
						continue;
					width = tagWidth(tag, icons);
				}
			} else {
				width = charWidth(c);
			}
			out.add(new int[] {x, width});
			x += width;
		}
		return out;
	}

	/** The width of text on one line, breaks ignored; icons are drawn for img tags. */
	int getTextWidth(String text, WidgetComponent[] icons, int unused) {
		if (text == null)
			return 0;
		int width = 0;
		for (int[] glyph : glyphs(text.replace("<br>", ""), icons))
			width += glyph[1];
		return width;
	}

	/** The width of text on one line, with no icons. */
	int getTextWidth(String text, int unused) {
		return getTextWidth(text, (WidgetComponent[]) null, unused);
	}

	/** The same as getTextWidth, under the name some callers use. */
	int measureWidth(String text, int unused) {
		return getTextWidth(text, unused);
	}

	/** The same as getTextWidth, under the name some callers use. */
	int measureLength(String text, int unused) {
		return getTextWidth(text, unused);
	}

	/** The same as getTextWidth with icons, under the name some callers use. */
	int decodeText(String text, WidgetComponent[] icons, int unused) {
		return getTextWidth(text, icons, unused);
	}

	/**
	 * The lines text takes: broken at each br tag, and between words where a line would grow
	 * past maxWidth (0 for no limit). A single word wider than maxWidth keeps a line of its own.
	 */
	List<String> splitLines(String text, int maxWidth, WidgetComponent[] icons) {
		List<String> lines = new ArrayList<String>();
		if (text == null)
			return lines;
		for (String paragraph : text.split("<br>", -1)) {
			if (maxWidth <= 0) {
				lines.add(paragraph);
				continue;
			}
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ", -1)) {
				String joined = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && getTextWidth(joined, icons, 0) > maxWidth) {
					lines.add(line.toString());
					line.setLength(0);
					line.append(word);
				} else {
					line.setLength(0);
					line.append(joined);
				}
			}
			lines.add(line.toString());
		}
		return lines;
	}

	/** The widest line of text wrapped to maxWidth. */
	int measureWidth(String text, int maxWidth, WidgetComponent[] icons, int unused) {
		int widest = 0;
		for (String line : splitLines(text, maxWidth, icons))
			widest = Math.max(widest, getTextWidth(line, icons, 0));
		return widest;
	}

	/** The same as measureWidth with a maximum width, under the name some callers use. */
	int getTextWidth(String text, int maxWidth, WidgetComponent[] icons, int unused) {
		return measureWidth(text, maxWidth, icons, unused);
	}

	/** How many lines text takes wrapped to maxWidth. */
	int countLines(String text, int maxWidth, WidgetComponent[] icons, int unused) {
		return splitLines(text, maxWidth, icons).size();
	}

	/**
	 * The height of text wrapped to maxWidth, lineSpacing apart (0 for the font's own spacing):
	 * the first line's ascent and descent plus the spacing for each further line.
	 */
	int getTextHeight(String text, int maxWidth, int lineSpacing, WidgetComponent[] icons, int unused) {
		if (lineSpacing == 0)
			lineSpacing = this.spacingValue;
		int lines = countLines(text, maxWidth, icons, unused);
		return this.ascentValue + this.descentValue + (lines - 1) * lineSpacing;
	}

	/** The same as getTextHeight, under the name some callers use. */
	int measureHeight(String text, int maxWidth, int lineSpacing, WidgetComponent[] icons, int unused) {
		return getTextHeight(text, maxWidth, lineSpacing, icons, unused);
	}

	/** Where a line of the given width starts in a box width wide: align 0 left, 1 centred, 2 right. */
	private static int alignOffset(int lineWidth, int width, int align) {
		if (align == 1)
			return (width - lineWidth) / 2;
		if (align == 2)
			return width - lineWidth;
		return 0;
	}

	/**
	 * Where glyph index (counting glyphs from the start of text, over all lines) is drawn when
	 * text is wrapped to width with the given alignment: x from the box's left edge, y the top of
	 * its line. An index past the end gives the point after the last glyph.
	 */
	Point resolvePoint(String text, int width, int align, int index, WidgetComponent[] icons, int unused) {
		List<String> lines = splitLines(text, width, icons);
		int y = 0;
		int x = 0;
		for (String line : lines) {
			List<int[]> glyphs = glyphs(line, icons);
			int lineWidth = getTextWidth(line, icons, 0);
			int start = alignOffset(lineWidth, width, align);
			if (index < glyphs.size())
				return new Point(start + glyphs.get(index)[0], y);
			index -= glyphs.size();
			x = start + lineWidth;
			y += this.spacingValue;
		}
		return new Point(x, Math.max(0, y - this.spacingValue));
	}

	/**
	 * The glyph index (as resolvePoint counts them) at x, y in text wrapped to width with the
	 * given alignment: the nearest glyph of the line under y; -1 for text with no glyphs.
	 */
	int read(String text, int width, int align, int x, int y, WidgetComponent[] icons, byte unused) {
		List<String> lines = splitLines(text, width, icons);
		if (lines.isEmpty())
			return -1;
		int row = Math.max(0, Math.min(lines.size() - 1, y / Math.max(1, this.spacingValue)));
		int index = 0;
		for (int i = 0; i < row; i++)
			index += glyphs(lines.get(i), icons).size();
		String line = lines.get(row);
		List<int[]> glyphs = glyphs(line, icons);
		if (glyphs.isEmpty())
			return index == 0 && row == 0 ? -1 : index - 1;
		int start = alignOffset(getTextWidth(line, icons, 0), width, align);
		for (int i = 0; i < glyphs.size(); i++) {
			int[] glyph = glyphs.get(i);
			if (x < start + glyph[0] + glyph[1])
				return index + i;
		}
		return index + glyphs.size() - 1;
	}
}
