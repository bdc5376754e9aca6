package unnamed;

/**
 * Draws an EighthCategoryType bar as blocks: a block is filled once the progress reaches its right
 * edge. With fewer than one block, or blocks narrower than a pixel, the bar is one block.
 */
public class EighthCategoryWidget extends ProgressBarOverlay {

	final EighthCategoryType type;

	EighthCategoryWidget(ResourceCache2 loaderA, ResourceCache2 loaderB, EighthCategoryType type) {
		super(loaderA, loaderB, type);
		this.type = type;
	}

	@Override
	void drawFrame(boolean enabled, int x, int y, short unused) {
		if (enabled) {
			this.drawBlocks(x, y, 0);
		}
	}

	@Override
	void drawIcon(boolean enabled, int x, int y, int unused) {
		this.drawBlocks(x, y, this.filledWidth());
	}

	/** Draws every block, filled where its right edge is within filled pixels of x. */
	void drawBlocks(int x, int y, int filled) {
		int count = this.type.segments;
		int gap = this.type.gap < 0 ? 0 : this.type.gap;
		int width = this.barWidth();
		if (count < 1 || (width - gap * (count - 1)) / count < 1) {
			count = 1;
			gap = 0;
		}
		int block = (width - gap * (count - 1)) / count;
		for (int i = 0; i < count; i++) {
			int left = i * (block + gap);
			// The last block takes what the division left over, so the blocks end at the bar's end.
			int right = i == count - 1 ? width : left + block;
			int color = right <= filled ? this.type.fillColor : this.type.emptyColor;
			MapTile.graphicsContext.fillRect(x + left, y, right - left, this.barHeight(), -16777216 | color, 0);
		}
	}
}
