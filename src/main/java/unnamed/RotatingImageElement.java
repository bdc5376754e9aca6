package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

/**
 * A spinning image of the loading screen (rotatingimage=resource,x,y,speed): placed as an
 * ImageElement is, and turned about its centre by speed degrees more on every draw.
 */
public class RotatingImageElement extends DrawableElement {

	final LoadingScreen loadingScreen;
	final Image image;
	/** Degrees added to the angle on each draw. */
	final float speed;
	/** The angle of the last draw, in degrees. */
	float angle;

	RotatingImageElement(LoadingScreen loadingScreen, Image image, int x, int y, float speed) {
		super(loadingScreen, x, y);
		this.loadingScreen = loadingScreen;
		this.image = image;
		this.speed = speed;
	}

	@Override
	void draw(Graphics graphics, int unused) {
		this.render(graphics);
	}

	@Override
	void render(Graphics graphics) {
		int width = this.image.getWidth(null);
		int height = this.image.getHeight(null);
		int x = this.loadingScreen.alignX(width, (byte) 0) + this.xPos * -132416205;
		int y = this.loadingScreen.alignY(height, (byte) 0) + this.yPos * -975566729;
		this.angle = (this.angle + this.speed) % 360.0F;
		if (!(graphics instanceof Graphics2D)) {
			graphics.drawImage(this.image, x, y, null);
			return;
		}
		Graphics2D graphics2d = (Graphics2D) graphics;
		AffineTransform saved = graphics2d.getTransform();
		graphics2d.rotate(Math.toRadians(this.angle), x + width / 2.0, y + height / 2.0);
		graphics2d.drawImage(this.image, x, y, null);
		graphics2d.setTransform(saved);
	}

	@Override
	void renderDirect(Graphics graphics) {
		this.render(graphics);
	}
}
