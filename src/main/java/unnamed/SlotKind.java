/*
 * Three fixed SlotKind instances each hold a code and a weight, and every Comparable method
 * returns the scaled weight, not the code. Two script handlers replace the top int-stack value,
 * one with a random number and one with its bitwise complement. removeFromList unlinks the first
 * player projectile aimed at a given npc.
 */
package unnamed;

public class SlotKind implements Comparable {

	public final int code;

	final int weight;

	public static final SlotKind FIRST;

	static final SlotKind THIRD;

	@Override
	public int ordinalValue() {
		return 2133916439 * weight;
	}

	SlotKind(final int n, final int n2) {
		try {
			code = -253565753 * n;
			weight = 1558572199 * n2;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tk.<init>(").append(')').toString());
		}
	}

	@Override
	public int indexValue() {
		return 2133916439 * weight;
	}

	@Override
	public int keyValue() {
		return 2133916439 * weight;
	}

	@Override
	public int rsOrdinal(final int arg0) {
		try {
			return 2133916439 * weight;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tk.s(").append(')').toString());
		}
	}

	static final void pushRandom(ScriptStack stack, int arg1) {
		try {
			int bound = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// Math.random() lies in [0,1), so a positive bound gives 0 to bound-1 and a bound of 0
			// gives 0. A negative bound gives bound+1 to 0 after truncation toward zero; for
			// example -5 gives -4 to 0.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int)(Math.random() * bound);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tk.abt(").append(')').toString());
		}
	}

	static final void pushBitwiseNot(ScriptStack stack, int arg1) {
		try {
			int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			// ~value equals -value-1; for example 5 becomes -6 and -1 becomes 0.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ~value;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tk.acw(").append(')').toString());
		}
	}

	public static void removeFromList(Npc npc, int ignored) {
		try {
			for(Projectile projectile = (Projectile) Projectile.playerProjectiles.first(-1525409032); null != projectile; projectile = (Projectile)Projectile.playerProjectiles.next(1438794513)) {
				// Only the first matching projectile is handled, because break ends the loop. Its
				// animation is stopped and released before the projectile is unlinked.
				if (npc == projectile.targetNpc) {
					if(null != projectile.primaryAnimation) {
						projectile.primaryAnimation.stop(100, 395957823);
						Services.videoDriver.release(projectile.primaryAnimation, 1299582243);
						projectile.primaryAnimation = null;
					}

					projectile.unlink((byte) -60);
					break;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("tk.o(").append(')').toString());
		}

	}

	static final SlotKind NONE;

	static {
		// The weights are 1 for FIRST, 2 for THIRD and 0 for NONE; the Comparable methods report
		// these weights rather than the codes 0, 1 and 2.
		FIRST = new SlotKind(0, 1);
		THIRD = new SlotKind(1, 2);
		NONE = new SlotKind(2, 0);
	}
}
