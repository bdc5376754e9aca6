package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * An image of the loading screen (image=resource,x,y), drawn at its position; when the screen
 * centres its elements, the position is taken from the centred image.
 */
public class ImageElement extends DrawableElement {

	final LoadingScreen loadingScreen;
	final Image image;

	ImageElement(LoadingScreen loadingScreen, Image image, int x, int y) {
		super(loadingScreen, x, y);
		this.loadingScreen = loadingScreen;
		this.image = image;
	}

	@Override
	void draw(Graphics graphics, int unused) {
		this.render(graphics);
	}

	@Override
	void render(Graphics graphics) {
		int x = this.loadingScreen.alignX(this.image.getWidth(null), (byte) 0) + this.xPos * -132416205;
		int y = this.loadingScreen.alignY(this.image.getHeight(null), (byte) 0) + this.yPos * -975566729;
		graphics.drawImage(this.image, x, y, null);
	}

	@Override
	void renderDirect(Graphics graphics) {
		this.render(graphics);
	}
}
