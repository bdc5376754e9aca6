/*
 * Holds scale factors and integer placement fields for a drawn element. The methods build copies
 * or overwrite one instance's fields from another. The class also hosts static handlers: one
 * forwards an update request, one applies a popped component id to a component, and one writes a
 * browser cookie.
 */
package unnamed;

public class Transform {

	/**
	 * A menu action that changes an option was sent (MenuEntry2.sendMenuAction): marks every
	 * component bounds slot dirty so the next interface draw shows the change (FlagKind.prepareUpdate).
	 */
	static void scheduleUpdate(int dummy) {
		FlagKind.prepareUpdate(dummy);
	}
	int flags;
	float scaleX;
	float scaleY;
	int angle;
	int offsetY;
	int depth;
	int originX;
	int width;
	int height;
	int offsetX;
	float opacity;

	/**
	 * Builds a new instance through the six-argument constructor from origin, scales, offsets and
	 * depth. Flags, angle, width, height and opacity are not carried over and stay at their
	 * defaults.
	 */
	Transform copy() {
		return new Transform(originX * -1162543567, scaleX, scaleY,
				offsetX * -1045253431, offsetY * 1586572361,
				depth * -384498821);
	}

	Transform(int originX, float scaleX, float scaleY, int offsetX, int offsetY,
			int depth) {
		try {
			// Scales start at 1 and are then overwritten by the arguments.
			this.scaleX = 1.0F;
			this.scaleY = 1.0F;
			this.originX = originX * -1295803695;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.offsetX = offsetX * 1870006137;
			this.offsetY = offsetY * -1904572935;
			this.depth = depth * -318610509;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.<init>(" + ')');
		}
	}

	Transform copyForIndex(int index) {
		try {
			return new Transform(originX * -1162543567, scaleX, scaleY,
					offsetX * -1045253431, offsetY * 1586572361,
					depth * -384498821);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.y(" + ')');
		}
	}

	/**
	 * Copies the same six fields as copy, but assigns them directly instead of going through the
	 * constructor, so no factor is applied. The index argument is not read.
	 */
	void copyFrom(Transform other, int index) {
		try {
			scaleX = other.scaleX;
			scaleY = other.scaleY;
			offsetX = other.offsetX * 1;
			offsetY = 1 * other.offsetY;
			originX = other.originX * 1;
			depth = other.depth * 1;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.s(" + ')');
		}
	}

	Transform copyShallow() {
		return new Transform(originX * -1162543567, scaleX, scaleY,
				offsetX * -1045253431, offsetY * 1586572361,
				depth * -384498821);
	}

	/**
	 * Only the scales and origin are set here. Offsets and depth stay 0.
	 */
	Transform(int flags) {
		try {
			scaleX = 1.0F;
			scaleY = 1.0F;
			originX = flags * -1295803695;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.<init>(" + ')');
		}
	}

	/**
	 * Same direct six-field copy as copyFrom, without the error wrapping.
	 */
	void setFrom(Transform other) {
		scaleX = other.scaleX;
		scaleY = other.scaleY;
		offsetX = other.offsetX * 1;
		offsetY = 1 * other.offsetY;
		originX = other.originX * 1;
		depth = other.depth * 1;
	}

	void setFromOther(Transform other) {
		scaleX = other.scaleX;
		scaleY = other.scaleY;
		offsetX = other.offsetX * 1;
		offsetY = 1 * other.offsetY;
		originX = other.originX * 1;
		depth = other.depth * 1;
	}

	void setFromCopy(Transform other) {
		scaleX = other.scaleX;
		scaleY = other.scaleY;
		offsetX = other.offsetX * 1;
		offsetY = 1 * other.offsetY;
		originX = other.originX * 1;
		depth = other.depth * 1;
	}

	static final void runScriptOp(ScriptStack stack, int index) {
		try {
			// Moves the script stack pointer and reads the int there as a component id.
			int value = stack.intStack[(stack.stackPtr -= 213589497)
					* -638249911];
			// The high 16 bits of the id pick the group cache slot. For example, 0x00030005 uses
			// groupCache[3].
			EntityType2.apply(Component.getDef(value),
					Component.groupCache[value >> 16], stack, -756450638);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.oz(" + ')');
		}
	}

	public static void setDobCookie(byte flag) {
		try {
			// Nothing is written when the current mode is the default instance.
			if (Descriptor.getMode(-856995425) == ClientLoop.defaultInstance)
				return;
			try {
				String domain = HostEnvironment.applet
						.getParameter(ScriptOpcodes2.domainParameter.key);
				// The value is whole days from the adjusted clock, since 86400000 ms is one day,
				// minus a fixed offset.
				int days = (int) (Clock
						.currentTimeAdjusted((byte) -5)
						/ 86400000L) - 11745;
				String cookie = "usrdob=" + days + "; version=1; path=/"
						+ "; domain=" + domain;
				// Runs the assignment in the host page through the applet. Any failure in this
				// block is swallowed, so the method returns quietly.
				BrowserScript.eval(HostEnvironment.applet,
						"document.cookie=\"" + cookie + "\"", -1963901947);
			} catch (Throwable t) {
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "ao.nu(" + ')');
		}
	}
}
