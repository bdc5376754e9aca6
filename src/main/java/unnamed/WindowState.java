/*
 * Two window states, DEFAULT and FULLSCREEN, built by an empty constructor, alongside static
 * helpers: full-screen Frame creation on a DisplayDevice, a pass over animated entities, and
 * script ops that set a component's text or push a login flag.
 */
package unnamed;

import java.awt.Frame;

public class WindowState {
	public static boolean active;

	static final WindowState	DEFAULT		= new WindowState(0);

	static final WindowState	FULLSCREEN	= new WindowState(1);

	WindowState(int unused) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hv.<init>(" + ')');
		}
	}

	/** ObjectDef.applyTarget (the component's model render mode) under the name the fixed-mode ops use. */
	static void opSetText(Component component, ComponentSpec spec, ScriptStack state, WidgetRenderer mode, int dummy) {
		ObjectDef.applyTarget(component, spec, state, mode, dummy);
	}

	/**
	 * When Context.parseArgs returns arguments, the last character of the top objStack string is
	 * dropped before formatting. The formatted text and the arguments are then stored on the
	 * component, and textChanged is set.
	 */
	static final void opSetText(Component player, ScriptInstruction instruction, ScriptStack state, int unused) {
		try {
			String text = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
			int[] args = Context.parseArgs(text, state, 909079923);
			if (null != args) {
				text = text.substring(0, text.length() - 1);
			}

			player.firstSpareScript = StringFormat.format(text, state, 145575394);
			player.spareTriggerList = args;
			player.textChanged = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hv.my(" + ')');
		}
	}

	/**
	 * A refreshRate of 0 triggers a search of ScreenModes.list for modes matching width, height
	 * and, unless bitDepth is 0, the bit depth, keeping the highest rate; with matches at 60 and
	 * 75 it picks 75. A missing list or no match returns null, and a non-zero rate is used as
	 * given.
	 */
	public static java.awt.Frame createFrame(DisplayDevice device, int width, int height, int refreshRate, int bitDepth, byte unused) {
		try {
			if (refreshRate == 0) {
				ScreenMode[] modes = ScreenModes.list(device, (byte) -51);
				if (null == modes) {
					return null;
				}

				boolean found = false;
				for (int index = 0; index < modes.length; ++index) {
					if (width == modes[index].width * -813615807 && -338964855 * modes[index].height == height && (bitDepth == 0 || bitDepth == -1987578621 * modes[index].bitDepth) && (!found || 530633241 * modes[index].refreshRate > refreshRate)) {
						refreshRate = modes[index].refreshRate * 530633241;
						found = true;
					}
				}

				if (!found) {
					return null;
				}
			}

			java.awt.Frame frame = new Frame("Northwind Full Screen");
			frame.setResizable(false);
			device.enterFullScreen(frame, width, height, refreshRate, bitDepth, (byte) -1);
			return frame;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hv.s(" + ')');
		}
	}

	/** flushPendingAudio under the name the client loop calls each frame. */
	static final void update(short unused) {
		flushPendingAudio(unused);
	}

	/**
	 * Advances every entity by one step; once an entity's queue is empty, its node is unlinked and
	 * its model reset.
	 */
	static final void flushPendingAudio(short unused) {
		try {
			for (CacheNode node : (Iterable<CacheNode>) client.animationNodes) {
				AnimatedEntity entity = (AnimatedEntity) node.value;
				entity.setAnimOffset(1, -843614314);
				if (entity.isQueueEmpty((byte) 2)) {
					node.unlink((byte) -73);
					entity.resetModel((byte) 55);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hv.jh(" + ')');
		}
	}

	/**
	 * Pushes 1 only when the login setting's value is exactly 1, otherwise 0.
	 */
	static final void opGetLoginFlag(ScriptStack state, int unused) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.loginSetting.getValue(1520658467) == 1 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hv.apw(" + ')');
		}
	}
}
