package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ScriptStack {

	VarSet frameData;
	Loadable clientRef;
	Object[] objectLocals;
	VmOperations[] intStacks;
	long[] longValues;
	StackFrame primaryData;
	int gapCount;
	boolean flagBool;
	ModeState scriptMeta;
	int[] intLocals;
	StackFrame secondaryData;
	Object[] objStack;
	ScriptOwner streamRef;
	int[] depthArr;
	Map namedMap;
	int[][] tableArr;
	int subDepth;
	long[] longStack;
	ClanChannel handlerData;
	int[] auxIntStack;
	int frameSeed;
	// stack pointers are kept multiplied by an obfuscation constant
	int stackPtr;
	int[] intStack;
	OutgoingPacket packetState;
	Actor actionData;
	int jumpCount;
	ScriptState recordRef;
	ObjectKind[] blockStack;
	Map cacheMap;
	int localPtr;
	int callDepth;
	/** The global variables the scripts share (one table for every stack). */
	final ScriptGlobals script = ScriptGlobals.shared;
	/** The context the script was started in from an opened interface (ActionPacketSender.runScript), or null. */
	ScriptContext context;
	/** The object the running script works on (a ValueGrid for the pair-values op), or null. */
	Object activeObject;
	/** The entry this script's subject is linked to, whose name the linked-name op pushes. */
	final LinkedSubject subject = new LinkedSubject();

	/**
	 * The operand stacks hold 1000 ints, objects and longs, and a push past that throws
	 * ArrayIndexOutOfBoundsException. Both pointers start at 0, meaning empty.
	 */
	ScriptStack() {
		try {
			this.depthArr = new int[5];
			this.tableArr = new int[5][5000];
			this.intStack = new int[1000];
			this.stackPtr = 0;
			this.objStack = new Object[1000];
			this.localPtr = 0;
			this.longStack = new long[1000];
			// The long operand stack, moved by subDepth; longStack holds the long locals.
			this.longValues = new long[1000];
			this.callDepth = 0;
			this.subDepth = 0;
			this.intStacks = new VmOperations[50];
			this.primaryData = new StackFrame();
			this.secondaryData = new StackFrame();
			this.namedMap = new HashMap();
			this.cacheMap = new HashMap();
			this.jumpCount = 0;
			this.frameSeed = -1790177005;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "wa.<init>(" + ')');
		}
	}

	public static byte[] readFileBytes(File file, int unusedArg) {
		try {
			// File.length() returns 0 for a missing file. The length is cast to int before the
			// read.
			long length = file.length();
			return Cache2.readAll(file, (int)length, -1162666529);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "wa.h(" + ')');
		}
	}
}
