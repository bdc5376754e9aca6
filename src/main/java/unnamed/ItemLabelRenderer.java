/*
 * Draws a labelled text panel for one widget. It looks up a three-string record by the widget's
 * id, places a box relative to the client size, optionally fills it and draws a rule, then stacks
 * the name, value and type text down the box. The four draw callbacks share that same body, and
 * the four readiness checks all answer from the provider's loaded state. Two static helpers push
 * client values onto a script stack.
 */
package unnamed;

public class ItemLabelRenderer implements ViewListener {

	@Override
	public void drawLabels(boolean aStatics, byte aActive) {
		try {
			// A null record means there is nothing to draw, so the whole panel, box included, is
			// skipped.
			StringTriple aTriple = provider.lookup(-604198241 * config.id, (byte) -61);
			if (aTriple != null) {
				// Position is the widget's own offset plus a layout offset that config.kind and
				// config.profile compute from the box size and the client width or height.
				int aX = -898827405 * config.sizeX + config.kind.computeOffsetWithFlag(-1340148241 * config.offsetX, -236519795 * client.clientWidth, (short) 17903);
				int aY = -509263399 * config.sizeY + config.profile.getY(-1848373761 * config.offsetY, 1623403015 * client.clientHeight, -719213580);
				// The fill and the rule below are drawn only when config.visible is set; the text
				// is drawn either way.
				if (config.visible) {
					MapTile.graphicsContext.fillRect(aX, aY, -1340148241 * config.offsetX, -1848373761 * config.offsetY, 1318542549 * config.blue, 0);
				}
				// The layout result is used as a line count at 12 pixels per line: a name that
				// wraps to two lines moves aY down 24, then 8 more pixels of gap sit above the
				// rule.
				aY = aY + 12 * measureText(Renderer.font, aTriple.name, aX, aY, 5, 649571909);
				aY += 8;
				if (config.visible) {
					// The rule runs from aX to aX plus the box width minus one, so it covers
					// exactly the box width in pixels.
					MapTile.graphicsContext.drawHLine(aX, aY, aX + -1340148241 * config.offsetX - 1, aY, 1318542549 * config.blue, 0);
				}
				// This adds one pixel for the rule itself, so the value text starts just under it;
				// the type text follows after a further 5-pixel gap.
				aY++;
				aY += 12 * measureText(Renderer.font, aTriple.value, aX, aY, 5, 649571909);
				aY += 5;
				aY += 12 * measureText(Renderer.font, aTriple.type, aX, aY, 5, 649571909);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.s(" + ')');
		}
	}

	@Override
	public boolean isReady(byte aActive) {
		try {
			return provider.isLoaded((byte) 2);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.h(" + ')');
		}
	}

	@Override
	public void onTick(short aIterator) {
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.y(" + ')');
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public boolean isEnabled() {
		return provider.isLoaded((byte) -68);
	}

	@Override
	public void drawShadows(boolean aScope) {
		// The layout is the same as drawLabels, but any runtime exception passes through
		// unwrapped.
		StringTriple aTriple = provider.lookup(-604198241 * config.id, (byte) -16);
		if (aTriple != null) {
			int aX = -898827405 * config.sizeX + config.kind.computeOffsetWithFlag(-1340148241 * config.offsetX, -236519795 * client.clientWidth, (short) 8957);
			int aY = -509263399 * config.sizeY + config.profile.getY(-1848373761 * config.offsetY, 1623403015 * client.clientHeight, -2143439127);
			if (config.visible) {
				MapTile.graphicsContext.fillRect(aX, aY, -1340148241 * config.offsetX, -1848373761 * config.offsetY, 1318542549 * config.blue, 0);
			}
			aY = aY + 12 * measureText(Renderer.font, aTriple.name, aX, aY, 5, 649571909);
			aY += 8;
			if (config.visible) {
				MapTile.graphicsContext.drawHLine(aX, aY, aX + -1340148241 * config.offsetX - 1, aY, 1318542549 * config.blue, 0);
			}
			aY++;
			aY += 12 * measureText(Renderer.font, aTriple.value, aX, aY, 5, 649571909);
			aY += 5;
			aY += 12 * measureText(Renderer.font, aTriple.type, aX, aY, 5, 649571909);
		}
	}

	@Override
	public boolean isActive() {
		return provider.isLoaded((byte) -89);
	}

	/**
	 * Both fields are final, so a renderer stays tied to one provider and one widget for its
	 * lifetime.
	 */
	ItemLabelRenderer(Charsets aProvider, WidgetDescriptor aConfig) {
		try {
			config = aConfig;
			provider = aProvider;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.<init>(" + ')');
		}
	}

	@Override
	public void drawBorders(boolean aHorizontal) {
		StringTriple aTriple = provider.lookup(-604198241 * config.id, (byte) -81);
		if (aTriple != null) {
			int aX = -898827405 * config.sizeX + config.kind.computeOffsetWithFlag(-1340148241 * config.offsetX, -236519795 * client.clientWidth, (short) 14339);
			int aY = -509263399 * config.sizeY + config.profile.getY(-1848373761 * config.offsetY, 1623403015 * client.clientHeight, -1304564930);
			if (config.visible) {
				MapTile.graphicsContext.fillRect(aX, aY, -1340148241 * config.offsetX, -1848373761 * config.offsetY, 1318542549 * config.blue, 0);
			}
			aY = aY + 12 * measureText(Renderer.font, aTriple.name, aX, aY, 5, 649571909);
			aY += 8;
			if (config.visible) {
				MapTile.graphicsContext.drawHLine(aX, aY, aX + -1340148241 * config.offsetX - 1, aY, 1318542549 * config.blue, 0);
			}
			aY++;
			aY += 12 * measureText(Renderer.font, aTriple.value, aX, aY, 5, 649571909);
			aY += 5;
			aY += 12 * measureText(Renderer.font, aTriple.type, aX, aY, 5, 649571909);
		}
	}

	@Override
	public void drawSlots(boolean aTraversal) {
		StringTriple aTriple = provider.lookup(-604198241 * config.id, (byte) -86);
		if (aTriple != null) {
			int aX = -898827405 * config.sizeX + config.kind.computeOffsetWithFlag(-1340148241 * config.offsetX, -236519795 * client.clientWidth, (short) 3009);
			int aY = -509263399 * config.sizeY + config.profile.getY(-1848373761 * config.offsetY, 1623403015 * client.clientHeight, 392881511);
			if (config.visible) {
				MapTile.graphicsContext.fillRect(aX, aY, -1340148241 * config.offsetX, -1848373761 * config.offsetY, 1318542549 * config.blue, 0);
			}
			aY = aY + 12 * measureText(Renderer.font, aTriple.name, aX, aY, 5, 649571909);
			aY += 8;
			if (config.visible) {
				MapTile.graphicsContext.drawHLine(aX, aY, aX + -1340148241 * config.offsetX - 1, aY, 1318542549 * config.blue, 0);
			}
			aY++;
			aY += 12 * measureText(Renderer.font, aTriple.value, aX, aY, 5, 649571909);
			aY += 5;
			aY += 12 * measureText(Renderer.font, aTriple.type, aX, aY, 5, 649571909);
		}
	}

	@Override
	public boolean isVisible() {
		return provider.isLoaded((byte) -46);
	}

	int measureLine(SpriteDrawer aFont, String aText, int aX, int aY, int aShadow) {
		return aFont.layoutText(aText, aX + aShadow, aY + aShadow, -1340148241 * config.offsetX - aShadow * 2, -1848373761 * config.offsetY - aShadow * 2, config.red * 179967825, config.green * -161162113, 0, 0, 0, null, null, null, 0, 0, -1979676557);
	}

	/**
	 * The text area is inset by aShadow on every side: the origin moves in by aShadow and width
	 * and height shrink by twice that. With 5, a 100-pixel-wide box leaves a 90-pixel text column
	 * starting 5 pixels in. The config's red and green fields are passed straight through.
	 */
	int measureText(SpriteDrawer aFont, String aText, int aX, int aY, int aShadow, int f) {
		try {
			return aFont.layoutText(aText, aX + aShadow, aY + aShadow, -1340148241 * config.offsetX - aShadow * 2, -1848373761 * config.offsetY - aShadow * 2, config.red * 179967825, config.green * -161162113, 0, 0, 0, null, null, null, 0, 0, -2135936316);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.x(" + ')');
		}
	}

	final Charsets provider;

	final WidgetDescriptor config;

	static boolean drawPending;

	static final void pushEffectValue(ScriptStack aStack, int aPad) {
		try {
			// The stack pointer is updated before the index is computed, so the value is written
			// to the slot just under the updated pointer, which is the new top.
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = TileSprite.sharedCache.fetchValue(-1454653627);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.wm(" + ')');
		}
	}

	static final void pushClientState(ScriptStack aStack, int aContext) {
		try {
			// The values are pushed in order, so clientStateB ends on top and a caller popping
			// twice gets B before A.
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = client.clientStateA;
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = client.clientStateB;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "in.aqe(" + ')');
		}
	}

}
