/*
 * Static helpers with no shared state: a paired quicksort, day numbering from milliseconds, a
 * heading angle from a rotation matrix, a display refresh, and script-stack operations that pop
 * and push values.
 */
package unnamed;

import java.awt.Dimension;

public class MiscUtils {

	// Sorts the int keys in place and moves the paired values along with them.
	public static void quickSortPairs(int[] aIndices, Object[] aValues, int aFrom, int aTo, int p) {
		try {
			// Bounds are inclusive, so a range with aFrom >= aTo (empty or one element) ends the
			// recursion; to sort a whole array, pass 0 and length - 1.
			if (aFrom < aTo) {
				int aMid = (aFrom + aTo) / 2;
				int aP = aFrom;
				// The middle entry is the pivot and is parked at aTo, so the loop scans
				// aFrom..aTo-1 and the pivot is swapped into its final slot afterwards.
				int aPivotValue = aIndices[aMid];
				aIndices[aMid] = aIndices[aTo];
				aIndices[aTo] = aPivotValue;
				Object aPivotItem = aValues[aMid];
				aValues[aMid] = aValues[aTo];
				aValues[aTo] = aPivotItem;
				// Keys equal to the pivot go left at odd aI (key < pivot + 1) and stay right at
				// even aI, which spreads duplicates over both sides. With pivot 7, a 7 at aI = 3
				// moves left and a 7 at aI = 4 stays. For a pivot of Integer.MAX_VALUE, pivot + 1
				// would overflow, so the mask is 0 there.
				int aMask = Integer.MAX_VALUE == aPivotValue ? 0 : 1;
				for (int aI = aFrom; aI < aTo; aI++) {
					if (aIndices[aI] < aPivotValue + (aI & aMask)) {
						int aT = aIndices[aI];
						aIndices[aI] = aIndices[aP];
						aIndices[aP] = aT;
						Object aItem = aValues[aI];
						aValues[aI] = aValues[aP];
						aValues[aP++] = aItem;
					}
				}
				aIndices[aTo] = aIndices[aP];
				aIndices[aP] = aPivotValue;
				aValues[aTo] = aValues[aP];
				aValues[aP] = aPivotItem;
				quickSortPairs(aIndices, aValues, aFrom, aP - 1, 1470748635);
				quickSortPairs(aIndices, aValues, 1 + aP, aTo, 1470748635);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.t(" + ')');
		}
	}

	public int xCoord;

	public int zCoord;

	public int yCoord;

	static final void pushHeightScale(ScriptStack aStack, int frame) {
		try {
			int aMode = aStack.intStack[(aStack.stackPtr -= 213589497) * -638249911];
			ComponentDef aConfig = DefinitionCache.itemDefinitions.lookup(aMode, -84476864);
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = -128301991 * aConfig.scaleDivisor;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.adr(" + ')');
		}
	}

	public static int toDayNumber(long aMillis) {
		try {
			// Integer division by 86,400,000, the milliseconds in a day, gives whole days; the
			// result is cast to int, then a fixed day count is subtracted.
			return (int) (aMillis / 86400000L) - 11745;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.d(" + ')');
		}
	}

	public static float computeAngle(Matrix4 aRot, int aColor) {
		try {
			Bounds aTmp = Bounds.of(0.0F, 0.0F, 1.0F);
			aTmp.transform(aRot);
			double aAngle = Math.atan2(aTmp.x, aTmp.z);
			aTmp.normalize();
			if (aAngle < 0.0D) {
				// atan2 returns a value in (-π, π]; negative results gain 2π so the result lies in
				// [0, 2π), for example -π/2 becomes 3π/2.
				aAngle = aAngle + 3.141592653589793D + 3.141592653589793D;
			}
			return (float) aAngle;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.k(" + ')');
		}
	}

	static final void popStackFrame(ScriptStack aStack, byte aDevice) {
		try {
			aStack.stackPtr -= 213589497;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.awz(" + ')');
		}
	}

	static void refreshDisplay(int aConfig) {
		try {
			// When the graphics context is ready, it is attached, resized to the canvas's current
			// size and detached in that order; otherwise a dialog is shown. Rights are re-enabled
			// in both cases.
			if (MapTile.graphicsContext.isReady()) {
				MapTile.graphicsContext.attach(GameWindow.canvas, (byte) 104);
				FrameTimer.reset(1565989621);
				Dimension aSize = GameWindow.canvas.getSize();
				MapTile.graphicsContext.resize(GameWindow.canvas, aSize.width, aSize.height, -890303680);
				MapTile.graphicsContext.detach(GameWindow.canvas, (short) 4415);
			} else {
				DialogManager.showDialog(PlayerData.interfaceManager.labels.getLabel(685093318), false, (byte) 54);
			}
			WidgetDescriptor.enableAllRightsClicked(-1594897902);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.gt(" + ')');
		}
	}

	static final void pushTextResult(ScriptStack aStack, int aModel) {
		try {
			InterfaceUpdater aMapper = new InterfaceUpdater();
			aMapper.apply((ScriptRunner) aStack.objStack[(aStack.localPtr -= -169353371) * -1728759187], (byte) -67);
			aStack.intStack[(aStack.stackPtr += 213589497) * -638249911 - 1] = aMapper.fetch(1505353729);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ir.vl(" + ')');
		}
	}

}
