/*
 * Stores shading parameters for a four-cornered area and turns a caught throwable into a one-line
 * stack summary. The constructor keeps each corner's three coordinates in parallel four-slot
 * arrays, derives a shifted bounding range from corners A and C, and leaves three further
 * four-slot arrays zeroed for later filling. Each method catches RuntimeException and rethrows it
 * through ErrorTracer.wrap with a short tag, so failures carry where they came from.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class ShadeParams {

	public static final int SIZE_SMALL = 2;

	final short[] weights;

	final byte shift;

	public static final int SIZE_TINY = 1;

	final short[] fadeA;

	public static final int SIZE_LARGE = 4;

	final byte baseShift;

	public static final int SIZE_XLARGE = 8;

	public static final int SIZE_HUGE = 16;

	final short minX;

	final short maxY;

	final short[] fadeB;

	final int[] levelsB;

	final short maxX;

	final short minY;

	final int[] levelsC;

	final int[] levelsA;

	ShadeParams(LevelContext level, int baseShiftValue, int shiftValue, int cornerAX, int cornerBX, int cornerCX,
			int cornerDX, int cornerAY, int cornerBY, int cornerCY, int cornerDY, int cornerAZ, int cornerBZ,
			int cornerCZ, int cornerDZ) {
		try {
			this.baseShift = (byte) baseShiftValue;
			this.shift = (byte) shiftValue;
			this.levelsA = new int[4];
			this.levelsB = new int[4];
			this.levelsC = new int[4];
			// Slot i of levelsA, levelsB and levelsC holds the X, Y and Z of one corner, in the
			// order A, B, C, D.
			this.levelsA[0] = cornerAX;
			this.levelsA[1] = cornerBX;
			this.levelsA[2] = cornerCX;
			this.levelsA[3] = cornerDX;
			this.levelsB[0] = cornerAY;
			this.levelsB[1] = cornerBY;
			this.levelsB[2] = cornerCY;
			this.levelsB[3] = cornerDY;
			this.levelsC[0] = cornerAZ;
			this.levelsC[1] = cornerBZ;
			this.levelsC[2] = cornerCZ;
			this.levelsC[3] = cornerDZ;
			// Only corners A and C feed the bounds, shifted right by an amount taken from
			// level.scaleShift, so the result is in coarser units than the raw corners.
			this.minX = (short) (cornerAX >> level.scaleShift * -566954261);
			this.maxX = (short) (cornerCX >> -566954261 * level.scaleShift);
			this.minY = (short) (cornerAZ >> -566954261 * level.scaleShift);
			this.maxY = (short) (cornerCZ >> -566954261 * level.scaleShift);
			// These three arrays start as all zeros; nothing here fills them.
			this.fadeA = new short[4];
			this.weights = new short[4];
			this.fadeB = new short[4];
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sy.<init>(" + ')');
		}
	}

	static TextureKind[] typesForKind(int arg) {
		try {
			// Ignores its argument and builds a new three-element array on each call, so callers
			// may change it freely.
			return new TextureKind[] { TextureKind.PRIMARY, TextureKind.SECONDARY, TextureKind.TERTIARY };
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sy.y(" + ')');
		}
	}

	static final void sendSystemMessage(ScriptStack state, byte arg) {
		try {
			SequenceDefinition.setLoginState(MessageKey.current(2055351983), 1176334353);
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sy.ajf(" + ')');
		}
	}

	static String formatStackTrace(Throwable thrown, byte arg) throws IOException {
		try {
			String prefix;
			// A WrappedException adds its message and " | " to the front and is unwrapped, so the
			// trace printed is that of the exception it carries.
			if (thrown instanceof WrappedException) {
				WrappedException wrapped = (WrappedException) thrown;
				prefix = wrapped.message + " | ";
				thrown = wrapped.original;
			} else {
				prefix = "";
			}

			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			thrown.printStackTrace(printWriter);
			printWriter.close();

			String trace = stringWriter.toString();
			BufferedReader reader = new BufferedReader(new StringReader(trace));

			// The first line is the exception's own description; it goes last in the result, after
			// the frames.
			String firstLine = reader.readLine();
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}

				int openParen = line.indexOf(40);
				int closeParen = line.indexOf(41, openParen + 1);

				String stripped;
				if (openParen != -1) {
					stripped = line.substring(0, openParen);
				} else {
					stripped = line;
				}

				stripped = stripped.trim();
				// Keeps only the text after the last space and then after the last tab, so "\tat
				// a.b.c(Foo.java:12)" becomes "a.b.c".
				stripped = stripped.substring(stripped.lastIndexOf(32) + 1);
				stripped = stripped.substring(stripped.lastIndexOf(9) + 1);
				prefix = prefix + stripped;

				if (openParen != -1 && -1 != closeParen) {
					int javaIndex = line.indexOf(".java:", openParen);
					if (javaIndex >= 0) {
						// Starting five characters into ".java:" lands on the colon, so the
						// example above adds ":12", giving "a.b.c:12 ".
						prefix = prefix + line.substring(javaIndex + 5, closeParen);
					}
				}

				prefix = prefix + ' ';
			}

			return prefix + "| " + firstLine;
		} catch (RuntimeException runtimeexception) {
			throw ErrorTracer.wrap(runtimeexception, "sy.h(" + ')');
		}
	}
}
