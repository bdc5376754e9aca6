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

	/**
	 * The ground items of plane changed (the item packets): the scene's pile
	 * object for scene tile (tileX, tileY) is made again from client.groundItems
	 * (GroundItemPile.refresh).
	 */
	static void markRegionDirty(int plane, int tileX, int tileY, int dummy) {
		GroundItemPile.refresh(plane, tileX, tileY);
	}

	/** markRegionDirty under the name the zone-clearing packet uses once it removed a tile's pile. */
	static void clearTile(int plane, int tileX, int tileY, int dummy) {
		GroundItemPile.refresh(plane, tileX, tileY);
	}

	/**
	 * A LayoutConfig as a record holds it, in this client's own layout: the sprite id (int), the
	 * horizontal and vertical anchors (a byte each: 0 start, 1 centre, 2 end) and the x and y
	 * offsets (signed shorts).
	 */
	static LayoutConfig readImage(Buffer buffer, int dummy) {
		int id = buffer.readInt(0);
		int horizontal = buffer.readUnsignedByte(275397242);
		int vertical = buffer.readUnsignedByte(275397242);
		int x = buffer.readShort(0);
		int y = buffer.readShort(0);
		WidgetKind h = horizontal == 1 ? WidgetKind.CENTER : horizontal == 2 ? WidgetKind.END : WidgetKind.START;
		ValueType v = vertical == 1 ? ValueType.CENTER : vertical == 2 ? ValueType.END : ValueType.START;
		return new LayoutConfig(id, h, v, x, y);
	}

	/** Drops the web images components show, fetched and pending, so they are fetched again. */
	static void reset(int dummy) {
		client.imageCache.clear(dummy);
		client.pendingImages.clear();
	}

	/**
	 * The NPCs' movement and animation step of a game tick, the twin of
	 * SoundMixer.updateActiveSounds that passes active on to LoadPhase.updateViewport.
	 */
	static void update(boolean active, int dummy) {
		for (int index = 0; index < client.npcCount * 988537103; ++index) {
			CacheNode node = (CacheNode) client.npcTable.findNode(client.npcIndices[index]);
			if (node != null) {
				LoadPhase.updateViewport((Npc) node.value, active, dummy);
			}
		}
	}

	/**
	 * The refresh-interfaces packet: drops the web images (reset) so they are fetched again, and
	 * marks every redraw slot, so the whole screen is drawn again.
	 */
	static void refreshAll(int dummy) {
		reset(dummy);
		if (client.redrawFlags != null)
			java.util.Arrays.fill(client.redrawFlags, true);
	}
}
