/*
 * Draws a layer sprite tiled horizontally and offset by a scroll amount, so the strip appears to
 * move. Both render and draw compute the same shift from the definition's scroll speed and a
 * setting value, then hand it to drawRepeated; getSharedCache returns a static field.
 */
package unnamed;

public class ScrollingLayer extends LayerRenderer {
	@Override
	void render(int variant, int rand, int groupSize, int groupOffset, int index) {
		try {
			int segments = sprite.getWidth();
			// Taking the remainder by the sprite width keeps the shift's magnitude below one tile.
			int shift = -1649622713 * definition.scrollSpeed * ItemListManager.getSettingValue(
					497036464)
					/ 10 % segments;
			// Starting one tile left and adding shift keeps the right edge fixed: with width 64
			// and shift 36, drawing starts 28 left of variant and the width grows by 28.
			sprite.drawRepeated(shift + (variant - segments), rand, groupSize + segments - shift, groupOffset);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "aly.p(" + ')');
		}
	}

	@Override
	void draw(int rand, int groupSize, int groupOffset, int baseAngle) {
		int segments = sprite.getWidth();
		int shift = -1649622713 * definition.scrollSpeed * ItemListManager.getSettingValue(1438454586)
				/ 10 % segments;
		sprite.drawRepeated(shift + (rand - segments), groupSize, groupOffset + segments - shift, baseAngle);
	}

	ScrollingLayer(ResourceCache2 clickContext, ResourceCache2 faceState, WindowH window) {
		super(clickContext, faceState, window);
	}

	public static NetEvent getSharedCache(byte b) {
		try {
			return NodeIterator2.sharedCache;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "aly.am(" + ')');
		}
	}
}
