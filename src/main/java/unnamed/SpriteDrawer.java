package unnamed;

import java.util.List;

/**
 * A font that draws: its metrics and one glyph sprite per character (by Windows-1252 code), made
 * by a graphics context (GraphicsContext.createFont). Text is drawn on a baseline and may carry
 * the client's markup: {@code <col=rrggbb>} and {@code </col>} change and restore the colour,
 * {@code <shad=rrggbb>}, {@code <shad>} and {@code </shad>} the shadow, {@code <u>}/{@code <u=rrggbb>}
 * and {@code <str>}/{@code <str=rrggbb>} underline and strike through (ended by {@code </u>} and
 * {@code </str>}), {@code <trans=n>} sets the alpha (0 to 255) until {@code </trans>}, {@code <img=n>} draws icon
 * n, {@code <lt>} and {@code <gt>} the angle brackets, and {@code <br>} breaks the line in boxed
 * text. Colours are ARGB; one with no alpha bits is drawn opaque. A shadow of -1 draws none; a
 * shadow falls one pixel down and right.
 *
 * <p>{@link FontRenderer} is the class made; Font and FontMetrics are the names some callers give
 * the same font.
 */
public class SpriteDrawer {

	/**
	 * Where interface scripts find the sprites, fonts and models they name (a CacheFileProvider,
	 * set once the archives are open); defaultLayout and instance are the same loader under the
	 * names other callers use.
	 */
	static SpriteLoader fileProvider;
	static SpriteLoader defaultLayout;
	static SpriteLoader instance;

	/** The font's metrics. */
	final TextMetrics metrics;

	private final GraphicsContext context;

	private final StreamReader[] glyphData;

	/** The glyphs as white sprites with the glyph's shape in their alpha, made on first use. */
	private final WidgetComponent[] glyphs;

	SpriteDrawer(GraphicsContext context, TextMetrics metrics, StreamReader[] glyphData) {
		this.context = context;
		this.metrics = metrics;
		this.glyphData = glyphData;
		this.glyphs = new WidgetComponent[glyphData.length];
	}

	private WidgetComponent glyph(int code) {
		if (code >= this.glyphs.length || this.glyphData[code] == null)
			return null;
		if (this.glyphs[code] == null) {
			StreamReader data = this.glyphData[code];
			int[] pixels = data.getPixels(true);
			for (int i = 0; i < pixels.length; i++)
				pixels[i] = pixels[i] & 0xFF000000 | 0xFFFFFF;
			this.glyphs[code] = this.context.createSprite(pixels, 0, data.getWidth(), data.getWidth(), data.getHeight(), 0);
		}
		return this.glyphs[code];
	}

	private static int opaque(int color) {
		return (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
	}

	private static int parseColor(String hex, int otherwise) {
		try {
			return Integer.parseInt(hex, 16);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** Per-glyph moves for the animated draws, by glyph number along the line; null for none. */
	private int[] glyphOffsetX;
	private int[] glyphOffsetY;
	private int glyphNumber;

	private int drawChar(char c, int x, int y, int color, int shadow) {
		int code = ScriptCommands.encodeCp1252Char(c, 0) & 255;
		WidgetComponent glyph = glyph(code);
		int top = y - this.metrics.ascent * 678879801;
		int number = this.glyphNumber++;
		if (this.glyphOffsetX != null && number < this.glyphOffsetX.length) {
			x += this.glyphOffsetX[number];
			top += this.glyphOffsetY[number];
		}
		if (glyph != null && c != ' ') {
			if (shadow != -1)
				glyph.drawTinted(x + 1, top + 1, 1, opaque(shadow), 0);
			glyph.drawTinted(x, top, 1, opaque(color), 0);
		}
		int width = this.metrics.charWidth(c);
		if (this.underline != -1)
			this.context.drawHorizontalLine(x, y + 1, width, opaque(this.underline), 1);
		if (this.strike != -1)
			this.context.drawHorizontalLine(x, y - this.metrics.ascent * 678879801 / 3, width, opaque(this.strike), 1);
		return width;
	}

	/** While a line is drawn: the colours of its underline and strike-through, -1 for none. */
	private int underline = -1;
	private int strike = -1;

	/** Draws one line of marked-up text with its left end at x on baseline y; returns its width. */
	private int drawLine(String text, int x, int y, int color, int shadow, WidgetComponent[] icons, int[] iconOffsets) {
		this.underline = -1;
		this.strike = -1;
		int start = x;
		int baseColor = color;
		int baseShadow = shadow;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int end = c == '<' ? text.indexOf('>', i + 1) : -1;
			if (end < 0) {
				x += drawChar(c, x, y, color, shadow);
				continue;
			}
			String tag = text.substring(i + 1, end);
			i = end;
			if (tag.equals("lt")) {
				x += drawChar('<', x, y, color, shadow);
			} else if (tag.equals("gt")) {
				x += drawChar('>', x, y, color, shadow);
			} else if (tag.equals("nbsp")) {
				x += drawChar('\u00a0', x, y, color, shadow);
			} else if (tag.equals("shy")) {
				x += drawChar('\u00ad', x, y, color, shadow);
			} else if (tag.equals("times")) {
				x += drawChar('\u00d7', x, y, color, shadow);
			} else if (tag.equals("euro")) {
				x += drawChar('\u20ac', x, y, color, shadow);
			} else if (tag.startsWith("col=")) {
				color = color & 0xFF000000 | parseColor(tag.substring(4), color) & 0xFFFFFF;
			} else if (tag.equals("/col")) {
				color = baseColor;
			} else if (tag.startsWith("shad=")) {
				shadow = 0xFF000000 | parseColor(tag.substring(5), 0);
			} else if (tag.equals("shad")) {
				shadow = 0xFF000000;
			} else if (tag.equals("/shad")) {
				shadow = baseShadow;
			} else if (tag.equals("u")) {
				this.underline = color;
			} else if (tag.startsWith("u=")) {
				this.underline = 0xFF000000 | parseColor(tag.substring(2), 0);
			} else if (tag.equals("/u")) {
				this.underline = -1;
			} else if (tag.equals("str")) {
				this.strike = color;
			} else if (tag.startsWith("str=")) {
				this.strike = 0xFF000000 | parseColor(tag.substring(4), 0);
			} else if (tag.equals("/str")) {
				this.strike = -1;
			} else if (tag.startsWith("trans=")) {
				int alpha;
				try {
					alpha = Integer.parseInt(tag.substring(6));
				} catch (NumberFormatException e) {
					alpha = 255;
				}
				color = Math.max(0, Math.min(255, alpha)) << 24 | color & 0xFFFFFF;
			} else if (tag.equals("/trans")) {
				color = opaque(baseColor) & 0xFF000000 | color & 0xFFFFFF;
			} else if (tag.startsWith("img=") && icons != null) {
				int icon;
				try {
					icon = Integer.parseInt(tag.substring(4));
				} catch (NumberFormatException e) {
					icon = -1;
				}
				if (icon >= 0 && icon < icons.length && icons[icon] != null) {
					WidgetComponent sprite = icons[icon];
					int lift = iconOffsets != null && icon < iconOffsets.length ? iconOffsets[icon] : 0;
					sprite.draw(x, y - sprite.getHeight() + this.metrics.descent * -1240352399 - lift);
					x += sprite.getWidth();
				}
			}
		}
		return x - start;
	}

	/** Draws text with its left end at x on baseline y. */
	void drawString(String text, int x, int y, int color, int shadow, int unused) {
		if (text != null)
			drawLine(text, x, y, color, shadow, null, null);
	}

	/**
	 * Draws a menu row: text at x on baseline y with its img-tag icons. A shadowColor or highlight
	 * other than 0 replaces shadow or color; iconHeights (parallel to icons) is what the row
	 * measure used, the icons being placed by their own heights.
	 */
	void drawString(String text, int x, int y, int color, int shadow, int shadowColor, int highlight,
			WidgetComponent[] icons, int[] iconHeights, int unused) {
		if (text != null)
			drawLine(text, x, y, highlight != 0 ? highlight : color, shadowColor != 0 ? shadowColor : shadow, icons, null);
	}

	/** The same as drawString, under the name some callers use. */
	void drawText(String text, int x, int y, int color, int shadow, int unused) {
		drawString(text, x, y, color, shadow, unused);
	}

	/** The same as drawString, under the name the item icons use for the stack count. */
	void drawSprite(String text, int x, int y, int color, int shadow, int unused) {
		drawString(text, x, y, color, shadow, unused);
	}

	/** Draws text with its right end at x on baseline y. */
	void drawRight(String text, int x, int y, int color, int shadow, int unused) {
		if (text != null)
			drawLine(text, x - this.metrics.getTextWidth(text, 0), y, color, shadow, null, null);
	}

	/** The same as drawRight, under the name some callers use. */
	void drawRightAligned(String text, int x, int y, int color, int shadow, int unused) {
		drawRight(text, x, y, color, shadow, unused);
	}

	/** Draws text centred on x, on baseline y. */
	void drawCentered(String text, int x, int y, int color, int shadow, int unused) {
		if (text != null)
			drawLine(text, x - this.metrics.getTextWidth(text, 0) / 2, y, color, shadow, null, null);
	}

	/**
	 * Draws text in the box at x, y, width by height, wrapped to the box's width: alignX 0 puts
	 * the lines at the left, 1 centres them and 2 puts them at the right; alignY 0 puts the text
	 * at the top, 1 in the middle and 2 at the bottom. Lines are lineSpacing apart (0 for the
	 * font's own spacing). icons are drawn for img tags; iconOffsets, when given, lifts icon n by
	 * iconOffsets[n]. The mask and its position are not applied by this font: callers only pass one
	 * for labels they have already kept inside it. Returns the number of lines.
	 */
	int drawText(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY,
			int lineSpacing, WidgetComponent[] icons, int[] iconOffsets, Object mask, int maskX, int maskY, int unused) {
		if (text == null)
			return 0;
		return drawLines(this.metrics.splitLines(text, width, icons), x, y, width, height, color, shadow, alignX, alignY,
				lineSpacing, icons, iconOffsets);
	}

	/**
	 * drawText in a box showing at most maxLines lines (0 for no limit; the lines after it are
	 * dropped), as text components with a line limit draw. Returns the number of lines drawn.
	 */
	int drawText(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY,
			int lineSpacing, int maxLines, WidgetComponent[] icons, int[] iconOffsets, Object mask, int maskX, int maskY,
			int unused) {
		if (text == null)
			return 0;
		if (maxLines <= 0)
			return drawText(text, x, y, width, height, color, shadow, alignX, alignY, lineSpacing, icons, iconOffsets,
					mask, maskX, maskY, unused);
		List<String> lines = this.metrics.splitLines(text, width, icons);
		if (lines.size() > maxLines)
			lines = lines.subList(0, maxLines);
		return drawLines(lines, x, y, width, height, color, shadow, alignX, alignY, lineSpacing, icons, iconOffsets);
	}

	/**
	 * Text in a box with its glyphs scattered (a text component a script set scatteredText on): laid out as
	 * drawText with the font's line spacing, each glyph n (counted over the whole text) moved by
	 * offsetX[n], offsetY[n]. Where an array is missing or shorter than the text, a fresh one is
	 * filled from random with moves of -1 to 1 pixel, so the text shakes as it is drawn anew.
	 * Returns the number of lines.
	 */
	int drawFormatted(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY,
			java.util.Random random, int[] offsetY, int[] offsetX, WidgetComponent[] icons, int[] iconOffsets, int unused) {
		if (text == null)
			return 0;
		int count = text.length();
		if (offsetX == null || offsetX.length < count) {
			offsetX = new int[count];
			for (int i = 0; i < count; i++)
				offsetX[i] = random == null ? 0 : random.nextInt(3) - 1;
		}
		if (offsetY == null || offsetY.length < count) {
			offsetY = new int[count];
			for (int i = 0; i < count; i++)
				offsetY[i] = random == null ? 0 : random.nextInt(3) - 1;
		}
		List<String> lines = this.metrics.splitLines(text, width, icons);
		this.glyphOffsetX = offsetX;
		this.glyphOffsetY = offsetY;
		this.glyphNumber = 0;
		try {
			return drawLines(lines, x, y, width, height, color, shadow, alignX, alignY, 0, icons, iconOffsets);
		} finally {
			this.glyphOffsetX = null;
			this.glyphOffsetY = null;
		}
	}

	/** Draws lines already split to the box, aligned as drawText does; returns their number. */
	private int drawLines(List<String> lines, int x, int y, int width, int height, int color, int shadow, int alignX,
			int alignY, int lineSpacing, WidgetComponent[] icons, int[] iconOffsets) {
		int ascent = this.metrics.ascent * 678879801;
		int descent = this.metrics.descent * -1240352399;
		if (lineSpacing == 0)
			lineSpacing = this.metrics.lineSpacing * -1681884785;
		int textHeight = ascent + descent + (lines.size() - 1) * lineSpacing;
		int baseline = y + ascent;
		if (alignY == 1)
			baseline += (height - textHeight) / 2;
		else if (alignY == 2)
			baseline += height - textHeight;
		for (String line : lines) {
			int lineWidth = this.metrics.getTextWidth(line, icons, 0);
			int left = x;
			if (alignX == 1)
				left += (width - lineWidth) / 2;
			else if (alignX == 2)
				left += width - lineWidth;
			drawLine(line, left, baseline, color, shadow, icons, iconOffsets);
			baseline += lineSpacing;
		}
		return lines.size();
	}

	/** The same as drawText in a box, under the name some callers use. */
	int layoutText(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY,
			int lineSpacing, WidgetComponent[] icons, int[] iconOffsets, Object mask, int maskX, int maskY, int unused) {
		return drawText(text, x, y, width, height, color, shadow, alignX, alignY, lineSpacing, icons, iconOffsets, mask,
				maskX, maskY, unused);
	}

	/** The same as drawText in a box, under the name some callers use. */
	int drawParagraph(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY,
			int lineSpacing, WidgetComponent[] icons, int[] iconOffsets, Object mask, int maskX, int maskY, int unused) {
		return drawText(text, x, y, width, height, color, shadow, alignX, alignY, lineSpacing, icons, iconOffsets, mask,
				maskX, maskY, unused);
	}

	/** Draws text with its left end at x, each glyph moved by the given offsets. */
	private void drawMoved(String text, int x, int y, int color, int shadow, int[] offsetX, int[] offsetY) {
		this.glyphOffsetX = offsetX;
		this.glyphOffsetY = offsetY;
		this.glyphNumber = 0;
		try {
			drawLine(text, x, y, color, shadow, null, null);
		} finally {
			this.glyphOffsetX = null;
			this.glyphOffsetY = null;
		}
	}

	/** The same as drawString, under the name some callers use. */
	void drawLeft(String text, int x, int y, int color, int shadow, int unused) {
		drawString(text, x, y, color, shadow, unused);
	}

	/**
	 * Draws text centred on x with its glyphs riding a wave that moves with cycle: glyph i is
	 * lifted by 5 * sin(i / 2 + cycle / 5) pixels.
	 */
	void drawAnimated(String text, int x, int y, int color, int shadow, int cycle, int unused) {
		if (text == null)
			return;
		int[] offsetX = new int[text.length()];
		int[] offsetY = new int[text.length()];
		for (int i = 0; i < offsetY.length; i++)
			offsetY[i] = (int) (Math.sin(i / 2.0 + cycle / 5.0) * 5.0);
		drawMoved(text, x - this.metrics.getTextWidth(text, 0) / 2, y, color, shadow, offsetX, offsetY);
	}

	/**
	 * Draws text centred on x with its glyphs waving across and up and down as cycle moves:
	 * glyph i moves by 5 * sin(i / 5 + cycle / 5) across and 5 * sin(i / 3 + cycle / 5) down.
	 */
	void drawAnimatedAlt(String text, int x, int y, int color, int shadow, int cycle, int unused) {
		if (text == null)
			return;
		int[] offsetX = new int[text.length()];
		int[] offsetY = new int[text.length()];
		for (int i = 0; i < offsetY.length; i++) {
			offsetX[i] = (int) (Math.sin(i / 5.0 + cycle / 5.0) * 5.0);
			offsetY[i] = (int) (Math.sin(i / 3.0 + cycle / 5.0) * 5.0);
		}
		drawMoved(text, x - this.metrics.getTextWidth(text, 0) / 2, y, color, shadow, offsetX, offsetY);
	}

	/**
	 * Draws text centred on x, shaking: glyph i is lifted by amplitude * sin(i / 1.5 + cycle),
	 * where the amplitude starts at 7 and falls by one every 8 steps of progress (0 to 150) to 0.
	 */
	void drawWithProgress(String text, int x, int y, int color, int shadow, int cycle, int progress, int unused) {
		if (text == null)
			return;
		double amplitude = Math.max(0, 7 - progress / 8);
		int[] offsetX = new int[text.length()];
		int[] offsetY = new int[text.length()];
		for (int i = 0; i < offsetY.length; i++)
			offsetY[i] = (int) (Math.sin(i / 1.5 + cycle) * amplitude);
		drawMoved(text, x - this.metrics.getTextWidth(text, 0) / 2, y, color, shadow, offsetX, offsetY);
	}

	/**
	 * The default font, made anew with the drawing context in use (ToolkitSetup.refresh) once the
	 * font archives are open; null while there is no context.
	 */
	static SpriteDrawer create(int dummy) {
		ToolkitSetup.refresh(MapTile.graphicsContext, dummy);
		return SpriteDecoder.defaultFont;
	}
}
