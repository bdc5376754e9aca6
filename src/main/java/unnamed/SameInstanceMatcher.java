/*
 * Matches scene objects by identity: all five TileFlagCheck methods return true only for the very
 * object passed to the constructor. A static helper picks the active font and metrics from two
 * tables, by a mode row (0–2) and a zoom column (0–4).
 */
package unnamed;

public class SameInstanceMatcher implements TileFlagCheck {
	final SceneObject target;

	@Override
	public boolean isWalkable(SceneObject candidate) {
		// This is a reference comparison, not equals, so an equal but distinct object does not
		// match.
		return candidate == this.target;
	}

	@Override
	public boolean canTraverseTo(SceneObject candidate, int ignored) {
		try {
			return candidate == this.target;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qk.y(" + ')');
		}
	}

	@Override
	public boolean isBlocked(SceneObject candidate) {
		return candidate == this.target;
	}

	@Override
	public boolean isDoorway(SceneObject candidate) {
		return candidate == this.target;
	}

	@Override
	public boolean isRoofed(SceneObject candidate) {
		return candidate == this.target;
	}

	SameInstanceMatcher(SceneObject target) {
		try {
			this.target = target;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qk.<init>(" + ')');
		}
	}

	static void selectGraphicsSettings(int mode, int ignored) {
		try {
			int row;
			// Modes 0, 1 and 2 map straight to rows 0, 1 and 2. Any other mode returns with
			// nothing changed.
			if (mode == 0) {
				row = 0;
			} else if (mode == 1) {
				row = 1;
			} else {
				if (2 != mode) {
					return;
				}

				row = 2;
			}

			// Map the scale factor to a column; unsupported values leave the settings unchanged
			int column;
			// Example: targetZoom 5.0 or 2.5 returns early, while 8.0 and 12.0 both pick column 4.
			if (FlagSet.targetZoom == 2.0D) {
				column = 0;
			} else if (FlagSet.targetZoom == 3.0D) {
				column = 1;
			} else if (FlagSet.targetZoom == 4.0D) {
				column = 2;
			} else if (6.0D == FlagSet.targetZoom) {
				column = 3;
			} else {
				if (!(FlagSet.targetZoom >= 8.0D)) {
					return;
				}

				column = 4;
			}

			// Font and metrics are taken from the same cell, so they stay paired.
			TypeTag.activeFont = FlagSet.cachedSprites[row][column];
			FontState.activeMetrics = FlagSet.cachedLayouts[row][column];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception, "qk.dc(" + ')');
		}
	}
}
