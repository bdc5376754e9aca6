/*
 * Abstract base for elements drawn for a LoadingScreen. It keeps the owner and an x and y, each
 * stored multiplied by a fixed constant, and leaves three Graphics drawing methods to subclasses.
 */
package unnamed;

import java.awt.Graphics;

public abstract class DrawableElement {
	DrawableElement(LoadingScreen screen, int x, int y) {
		try {
			this.owner = screen;
			this.xPos = x * 1266468347;
			this.yPos = -344567481 * y;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ik.<init>(" + ')');
		}
	}

	abstract void draw(Graphics graphics, int value);

	abstract void render(Graphics graphics);

	abstract void renderDirect(Graphics graphics);

	/**
	 * The float amount is cast to int before blending, which truncates toward zero, so 0.9 becomes
	 * 0 and -1.7 becomes -1.
	 */
	public static int scaleValue(int first, int second, float amount, byte b) {
		try {
			return ResourceCache2.blendColor(first, second, (int) amount, -821652487);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ik.m(" + ')');
		}
	}

	int xPos;

	int yPos;

	final LoadingScreen owner;
}
