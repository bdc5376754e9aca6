/*
 * Holds a change record that removes one item record from a widget, plus static helpers: a
 * preferences-file opener, script-stack ops and a redraw of the root interface. The constructor
 * reads the item index as an unsigned short. apply and applyDefault fetch the SceneObject3 at that
 * index and then remove it. The script ops pop their arguments from a ScriptStack and either push
 * one int or pass the values on to another class.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class ObjectOp implements FrameHandler {

	final EventHelper owner;

	final int index;

	ObjectOp(EventHelper owner, Buffer buffer) {
		try {
			this.owner = owner;
			// The index is an unsigned short kept multiplied by 273196993; each use multiplies it
			// by -1960351679.
			index = buffer.readUnsignedShort(951597606) * 273196993;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("fn.<init>(" + ')'));
		}
	}

	@Override
	public void apply(Widget widget, byte ignored) {
		try {
			// The record is looked up before removeItem; if getItem yields null, the getSeed call
			// throws before anything is removed.
			SceneObject3 event = widget
					.getItem(index * -1960351679, (byte) -16);
			event.getSeed((byte) -99);
			event.getNameValue(1414487416);
			widget.removeItem(-1960351679 * index, (byte) -1);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper
					.wrapException(runtimeexception, ("fn.y(" + ')'));
		}
	}

	@Override
	public void applyDefault(Widget widget) {
		SceneObject3 event = widget
				.getItem(index * -1960351679, (byte) -59);
		event.getSeed((byte) -61);
		event.getNameValue(1187189148);
		widget.removeItem(-1960351679 * index, (byte) -91);
	}

	// Prefers the local preferences file, then the legacy one in the home folder, else creates the local one.
	public static FileHandle openPreferencesFile(String preferenceFileName,
			String platformPrefix, boolean osType,
			int ignored) {
		try {
			// First choice is preferences plus the name plus .dat in SpriteCache2.directory. If
			// that file exists but cannot be opened, the IOException is dropped and the next
			// candidate is tried.
			File primaryFile = new File(SpriteCache2.directory,
					("preferences" + preferenceFileName) + ".dat");

			if (primaryFile.exists()) {
				try {
					return new FileHandle(primaryFile, "rw", 10000L);
				} catch (IOException ioexception) {
				}
			}

			String suffix = "";
			// A scaled build type of 33 adds _rc and 34 adds _wip; any other value adds no suffix.
			// Example: name "2" with build 33 gives a legacy file name ending in
			// _preferences2_rc.dat.
			if (33 == 729814025 * OffscreenBuffer.buildType) {
				suffix = "_rc";
			} else if (34 == OffscreenBuffer.buildType * 729814025) {
				suffix = "_wip";
			}

			File legacyFile = new File(Chunk.userHome,
					("examplesoft_" + platformPrefix) + "_preferences"
							+ preferenceFileName + suffix + ".dat");

			// The legacy file in Chunk.userHome is only tried when osType is false.
			if (!osType && legacyFile.exists()) {
				try {
					return new FileHandle(legacyFile, "rw", 10000L);
				} catch (IOException ioexception_11_) {
				}
			}

			try {
				// The primary path is opened again as the last resort. An IOException here becomes
				// a RuntimeException and is wrapped, so the method never returns null.
				return new FileHandle(primaryFile, "rw", 10000L);
			} catch (IOException ioexception_10_) {
				throw new RuntimeException();
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper
					.wrapException(runtimeexception, ("fn.n(" + ')'));
		}
	}

	static final void invokeWidgetOp(ScriptStack frame, int ignored) {
		try {
			// flagBool selects secondaryData over primaryData; the chosen frame's component and
			// spec go to ActionCallback.execute together with this stack.
			StackFrame values = (frame.flagBool ? frame.secondaryData
					: frame.primaryData);
			ActionCallback.execute(values.component, values.spec, frame, -911398383);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("fn.cm(" + ')'));
		}
	}

	static final void intToStringOp(ScriptStack frame,
			short ignored) {
		try {
			// Pops one int and pushes the PlayerData.interfaceManager.values entry for it into the
			// same slot.
			frame.stackPtr -= 213589497;
			int number = frame.intStack[-638249911 * frame.stackPtr];
			frame.stackPtr += 213589497;
			frame.intStack[-638249911 * frame.stackPtr - 1] = (PlayerData.interfaceManager.values
					.get(number, (byte) 94));
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("fn.aui(" + ')'));
		}
	}

	static final void clearSelectionAndRedraw(int ignored) {
		try {
			// The component list is reset first so the scan starts empty; scan then fills
			// EnumLookup.components for the root interface over the whole display area.
			EnumLookup.components = null;
			ComponentScanner.scan(client.rootInterfaceId * -321158605, 0, 0,
					Display.width * -685449975,
					ScreenMetrics.height * 626229573, 0, 0, -1, (short) 778);

			// Nothing is drawn when the scan found no components. The active-slot argument is -1
			// when the active component is the main one, otherwise it is that component's bounds
			// slot.
			if (null != EnumLookup.components) {
				EngineFacade.drawEntities(EnumLookup.components, -1412584499, 0, 0,
						Display.width * -685449975,
						ScreenMetrics.height * 626229573,
						RenderState.offset * 1884961253,
						CircularListIterator.queueDepth * 601261529,
						client.activeComponent == PingQueue.mainComponent ? -1
								: client.activeComponent.boundsSlot * -191013667,
						true, -743958502);
				// Cleared again so that later scans do not see these components.
				EnumLookup.components = null;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper
					.wrapException(runtimeexception, ("fn.ka(" + ')'));
		}
	}

	static final void decodePackedCoords(ScriptStack frame,
			byte ignored) {
		try {
			frame.stackPtr -= 213589497;
			int packed = frame.intStack[-638249911 * frame.stackPtr];
			// Splits the popped int into two 14-bit fields, high then low, with lowMask 16383.
			// Example: packed 49157, which is 3 << 14 | 5, gives setOrigin(3, 5); bits above 27
			// are removed by the mask.
			int tileShift = 14;
			int lowMask = (1 << tileShift) - 1;
			ActionController.setOrigin(packed >> tileShift & lowMask, packed & lowMask,
					-1523928715);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					("fn.ahr(" + ')'));
		}
	}
}
