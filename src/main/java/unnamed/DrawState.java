package unnamed;

/** The font the client draws with once loading has set up the interfaces (SpriteDrawer.create). */
final class DrawState {

	private DrawState() {
	}

	static SpriteDrawer drawer;
}
