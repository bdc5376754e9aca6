/*
 * Keeps a grid of per-tile flag bytes, indexed as flags[plane][x][z], and answers bit tests on it.
 * Bit 2 on plane 3 drives the floor and elevation tests, and bit 2 on plane 1 drives the bridge
 * tests. Out-of-range x or z makes these tests return false. The plane resolvers turn a plane into
 * the level to draw: bit 8 gives 0, and bit 2 on plane 1 lowers the plane by one. isVisible
 * combines these rules, and the clear methods zero every cell. Static helpers pop their arguments
 * off a ScriptStack.
 */
package unnamed;

public class CollisionMap {
	public final static int FLAG_BLOCKED = 2;
	final static int FLAG_PASSABLE = 2;
	public final static int FLAG_OCCUPIED = 8;
	public final static int FLAG_CUT = 4;
	/**
	 * The constructor's first argument sets the number of planes. The plane-3 and plane-1 tests
	 * need those planes to exist.
	 */
	public byte[][][] flags;
	final static int FLAG_ROOF = 16;
	final static int FLAG_WALL = 2;

	public boolean isElevated(int localX, int localZ, int physFlags) {
		try {
			// With fewer than four planes, reading flags[3] throws, and ExceptionWrapper rethrows
			// the exception.
			if(localX >= 0 && localZ >= 0 && localX < flags[3].length && localZ < flags[3][localX].length) return (flags[3][localX][localZ] & FLAG_WALL) != 0;
			else return false;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.s(" + ')');
		}
	}

	public void clearFlags(int unused) {
		try {
			// Every plane uses plane 0's sizes, which works because the constructor builds a
			// rectangular array. An array with no planes skips the loop.
			for(int elevation = 0; elevation < flags.length; elevation++) {
				for(int x = 0; x < flags[0].length; x++) {
					for(int z = 0; z < flags[0][0].length; z++) {
						flags[elevation][x][z] = 0;
					}
				}
			}
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.y(" + ')');
		}
	}

	int resolvePlane(int plane, int x, int z) {
		// Worked case: plane 2 with bit 8 clear and flags[1][x][z] = 2 gives 1. With bit 8 set the
		// result is 0 whatever plane 1 holds. There is no bounds check, so bad indices throw.
		if((flags[plane][x][z] & FLAG_OCCUPIED) != 0) return 0;
		// A flagged tile on plane 1 shifts the plane down by one
		else if(plane > 0 && 0 != (flags[1][x][z] & FLAG_BLOCKED)) return plane - 1;
		else return plane;
	}

	public boolean isBridgeTile(int worldX, int z, int elev) {
		try {
			if(worldX >= 0 && z >= 0 && worldX < flags[1].length && z < flags[1][worldX].length) {
				if((flags[1][worldX][z] & FLAG_WALL) != 0) return true;
				else return false;
			} else return false;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.h(" + ')');
		}
	}

	public boolean isVisible(int level, int plane, int x, int z, int unused) {
		try {
			// Order matters. Bit 2 on plane 0 makes the tile visible before roof bit 16 is
			// checked, and the roof bit hides it before the resolved plane is compared with level.
			if(0 != (flags[0][x][z] & FLAG_WALL)) return true;
			else if((flags[plane][x][z] & FLAG_ROOF) != 0) return false;
			else if(resolvePlaneAt(plane, x, z, -1533019899) == level) return true;
			else return false;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.k(" + ')');
		}
	}

	/** Same as isVisible, under the minimap builder's name. */
	public boolean isPlaneVisible(int level, int plane, int x, int z, int unused) {
		return isVisible(level, plane, x, z, unused);
	}

	/** Whether the tile is a bridge (flag 2 on plane 1): the same test as isBridgeTile. */
	public boolean hasFlagAt(int x, int z, int unused) {
		return isBridgeTile(x, z, unused);
	}

	/** Whether the tile is a bridge, so what stands on it is drawn a plane lower: as isBridgeTile. */
	public boolean isLowered(int x, int z, int unused) {
		return isBridgeTile(x, z, unused);
	}

	int resolvePlaneAt(int plane, int x, int z, int unused) {
		try {
			// Same rule as resolvePlane, except that failures are rethrown through
			// ExceptionWrapper. isVisible uses this version.
			if((flags[plane][x][z] & FLAG_OCCUPIED) != 0) return 0;
			else if(plane > 0 && 0 != (flags[1][x][z] & FLAG_BLOCKED)) return plane - 1;
			else return plane;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.d(" + ')');
		}
	}

	public void clearAll() {
		for(int elevation = 0; elevation < flags.length; elevation++) {
			for(int x = 0; x < flags[0].length; x++) {
				for(int z = 0; z < flags[0][0].length; z++) {
					flags[elevation][x][z] = 0;
				}
			}
		}
	}

	public boolean isFloorBlocked(int localX, int localZ) {
		if(localX >= 0 && localZ >= 0 && localX < flags[3].length && localZ < flags[3][localX].length) return (flags[3][localX][localZ] & FLAG_WALL) != 0;
		else return false;
	}

	public boolean isFloorOpen(int localX, int localZ) {
		// Gives the same result as isFloorBlocked: true when bit 2 is set on plane 3.
		if(localX >= 0 && localZ >= 0 && localX < flags[3].length && localZ < flags[3][localX].length) return (flags[3][localX][localZ] & FLAG_WALL) != 0;
		else return false;
	}

	public CollisionMap(int width, int depth, int height) {
		try {
			// Java zero-fills the new array, so every tile starts with no flags set.
			flags = new byte[width][depth][height];
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.<init>(" + ')');
		}
	}

	public boolean isFloorClear(int localX, int localZ) {
		if(localX >= 0 && localZ >= 0 && localX < flags[3].length && localZ < flags[3][localX].length) return (flags[3][localX][localZ] & FLAG_WALL) != 0;
		else return false;
	}

	public void clearFlagsAll() {
		for(int elevation = 0; elevation < flags.length; elevation++) {
			for(int x = 0; x < flags[0].length; x++) {
				for(int z = 0; z < flags[0][0].length; z++) {
					flags[elevation][x][z] = 0;
				}
			}
		}
	}

	public boolean isBridgeAt(int localX, int localZ) {
		if(localX >= 0 && localZ >= 0 && localX < flags[1].length && localZ < flags[1][localX].length) {
			if((flags[1][localX][localZ] & FLAG_WALL) != 0) return true;
			else return false;
		} else return false;
	}

	public boolean isBridge(int localX, int localZ, int unused) {
		if(localX >= 0 && localZ >= 0 && localX < flags[1].length && localZ < flags[1][localX].length) {
			if((flags[1][localX][localZ] & FLAG_WALL) != 0) return true;
			else return false;
		} else return false;
	}

	int resolveLevel(int plane, int x, int z) {
		if((flags[plane][x][z] & FLAG_OCCUPIED) != 0) return 0;
		else if(plane > 0 && 0 != (flags[1][x][z] & FLAG_BLOCKED)) return plane - 1;
		else return plane;
	}

	public void resetFlags() {
		for(int i = 0; i < flags.length; i++) {
			for(int j = 0; j < flags[0].length; j++) {
				for(int k = 0; k < flags[0][0].length; k++) {
					flags[i][j][k] = 0;
				}
			}
		}
	}

	static final void pushModelId(ScriptStack stack, int unused) {
		try {
			// Drops one object slot and casts it to ScriptRunner. Any other type throws
			// ClassCastException, which is rethrown through ExceptionWrapper.
			ScriptRunner runner = (ScriptRunner) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = runner.x * 1172558139;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.vm(" + ')');
		}
	}

	static final void discardStack(ScriptStack stack, int unused) {
		try {
			// The step is twice the one-int push step used in pushModelId, so two ints are
			// discarded unread.
			stack.stackPtr -= 427178994;
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.agi(" + ')');
		}
	}

	static final void runDialogue(ScriptStack stack, int unused) {
		try {
			// The step is three times pushModelId's one-slot step, so three strings are taken. One
			// int is then popped and passed as true only when it equals 1.
			stack.localPtr -= -508060113;
			PacketWriter.sendSocialMessage((String) stack.objStack[stack.localPtr * -1728759187], (String) stack.objStack[1 + -1728759187 * stack.localPtr], (String) stack.objStack[2 + -1728759187 * stack.localPtr], stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1, true, -115347177);
		} catch(RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ou.ajl(" + ')');
		}
	}
}
