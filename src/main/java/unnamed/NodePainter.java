package unnamed;

/**
 * Another name for Constants.drawNamedEntry: draws the row of a menu group (its text, then " >"),
 * in the hover colour while the mouse is on the row. Also holds the run modes under the names
 * some callers use, the game-state tests of the outgoing-packet code, and the menu fade.
 *
 * <p>Game states (client.gameState): 4, 10, 15 and 16 are the lobby states (the ones that use the
 * login connection, ObjectTypeFilter.isCombatType), 6 and 7 the states logged in to the game
 * world (ModelPart enters 6 right before the init packet; a toolkit change moves 6 to 7).
 */
public class NodePainter {

	static final RuntimeMode MODE_LIVE = RuntimeMode.LIVE;
	static final RuntimeMode MODE_BETA = RuntimeMode.BETA;
	static final RuntimeMode MODE_LOCAL = RuntimeMode.LOCAL;
	/** MODE_LIVE: the fixed ports. */
	static final RuntimeMode FIXED = MODE_LIVE;
	/** MODE_LOCAL: ports from the world index. */
	static final RuntimeMode RESIZABLE = MODE_LOCAL;
	/**
	 * MODE_LOCAL: a client run on its own, with no page whose functions the music updates call
	 * (TickRunnable.checkMusicState skips them in this mode).
	 */
	static final RuntimeMode none = MODE_LOCAL;

	/**
	 * Subtracted from the menu highlight's opacity, kept encoded (read as menuAlpha * 986026907).
	 * Nothing in the client writes it, so it stays 0 (like Offsets.fade).
	 */
	static int menuAlpha;
	/** The same fade under the name LinkedNode2 reads; also never written. */
	static int fadeLevel;

	static void drawGroup(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context group,
			FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawNamedEntry(mouseX, mouseY, x, y, width, height, textY, group, font, metrics, color, hoverColor);
	}

	/** drawGroup under the name the flat menu uses. */
	static void draw(int mouseX, int mouseY, int x, int y, int width, int height, int textY, Context group,
			FontRenderer font, ResultProvider metrics, int color, int hoverColor, int dummy) {
		Constants.drawNamedEntry(mouseX, mouseY, x, y, width, height, textY, group, font, metrics, color, hoverColor);
	}

	/**
	 * drawGroup for the grouped menu, which draws with a SpriteDrawer: the group's text at x + 3 on
	 * textY, in hoverColor while the mouse is on the row.
	 */
	static void drawSpecialEntry(int mouseX, int mouseY, int x, int y, int width, int height, int textY,
			ElementQueue group, SpriteDrawer font, ByteBufferReader metrics, int color, int hoverColor, int dummy) {
		if (mouseX > x && mouseX < width + x && mouseY > textY - metrics.ascent * 678879801 - 1
				&& mouseY < textY + metrics.descent * -1240352399) {
			color = hoverColor;
		}
		font.drawString(Util.describe(group, 0), 3 + x, textY, color, 0, 0);
	}

	/** True in the states logged in to the game world (6 and 7). */
	static boolean isPlayingState(int state, int dummy) {
		return state == 6 || state == 7;
	}

	/** isPlayingState under the name TextUtils uses. */
	static boolean isReady(int state, int dummy) {
		return isPlayingState(state, dummy);
	}

	/** True while a server connection is in use: in the lobby states and in the game world. */
	static boolean canPaint(int state, int dummy) {
		return isPlayingState(state, dummy) || ObjectTypeFilter.isCombatType(state, dummy);
	}

	/** True in the lobby states (4, 10, 15 and 16); scripts ask this through pushMembershipFlag. */
	static boolean isFlagEnabled(int state, int dummy) {
		return ObjectTypeFilter.isCombatType(state, dummy);
	}
}
