package unnamed;

/**
 * Draws an ObjectDefinition2 bar: its six bytes are two colours, the filled part's red, green and
 * blue (sizeX, sizeY, sizeZ) and the empty part's (offsetX, offsetY, offsetZ); a one-pixel outline
 * in the text colour is drawn around the bar on full redraws.
 */
public class FourthCategoryWidget extends ProgressBarOverlay {

	final ObjectDefinition2 type;

	FourthCategoryWidget(ResourceCache2 loaderA, ResourceCache2 loaderB, ObjectDefinition2 type) {
		super(loaderA, loaderB, type);
		this.type = type;
	}

	int fillColor() {
		return (this.type.sizeX * 1708902729 & 255) << 16 | (this.type.sizeY * 726615553 & 255) << 8
				| this.type.sizeZ * 983776905 & 255;
	}

	int emptyColor() {
		return (this.type.offsetX * -218625703 & 255) << 16 | (this.type.offsetY * 1634917649 & 255) << 8
				| this.type.offsetZ * 140806973 & 255;
	}

	@Override
	void drawFrame(boolean enabled, int x, int y, short unused) {
		if (enabled) {
			MapTile.graphicsContext.drawRect(x - 1, y - 1, this.barWidth() + 2, this.barHeight() + 2,
					-16777216 | 652304249 * this.config.textColor, 0);
		}
	}

	@Override
	void drawIcon(boolean enabled, int x, int y, int unused) {
		int filled = this.filledWidth();
		MapTile.graphicsContext.fillRect(x, y, filled, this.barHeight(), -16777216 | this.fillColor(), 0);
		MapTile.graphicsContext.fillRect(x + filled, y, this.barWidth() - filled, this.barHeight(), -16777216 | this.emptyColor(), 0);
	}
}
