package unnamed;

/**
 * Script instructions on ints: each pops its operands, the first pushed lowest, and pushes one
 * result.
 */
public final class ScriptMathOps {

	/**
	 * Pops a base and an exponent and pushes base raised to the exponent, truncated to int.
	 */
	static final void power(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int base = stack.intStack[stack.stackPtr * -638249911];
		int exponent = stack.intStack[stack.stackPtr * -638249911 + 1];
		// A zero base gives 0 whatever the exponent.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = base == 0 ? 0 : (int) Math.pow((double) base, (double) exponent);
	}

	/**
	 * Pops a packed coordinate and pushes its low 14-bit field.
	 */
	static final void coordLow(ScriptStack stack, int dummy) {
		int coord = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		// The low 14 bits; bits 14 to 27 and the level above bit 28 have their own instructions.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = coord & 0x3FFF;
	}

	static final void subtract(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int first = stack.intStack[stack.stackPtr * -638249911];
		int second = stack.intStack[stack.stackPtr * -638249911 + 1];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = first - second;
	}

	/**
	 * Pops a value and a bit index and pushes the value with that bit set.
	 */
	static final void setBit(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int first = stack.intStack[stack.stackPtr * -638249911];
		int second = stack.intStack[stack.stackPtr * -638249911 + 1];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = first | 1 << second;
	}

	/**
	 * Pops a bound and pushes a random int from 0 to the bound inclusive.
	 */
	static final void randomInclusive(ScriptStack stack, int dummy) {
		int bound = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int) (Math.random() * (double) (bound + 1));
	}

	static final void min(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int first = stack.intStack[stack.stackPtr * -638249911];
		int second = stack.intStack[stack.stackPtr * -638249911 + 1];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = first < second ? first : second;
	}

	static final void or(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int first = stack.intStack[stack.stackPtr * -638249911];
		int second = stack.intStack[stack.stackPtr * -638249911 + 1];
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = first | second;
	}

	/**
	 * Pops a value, a divisor and a multiplier and pushes value * multiplier / divisor.
	 */
	static final void scale(ScriptStack stack, int dummy) {
		stack.stackPtr -= 640768491;
		long value = stack.intStack[stack.stackPtr * -638249911];
		long divisor = stack.intStack[stack.stackPtr * -638249911 + 1];
		long multiplier = stack.intStack[stack.stackPtr * -638249911 + 2];
		// Widened to long so value * multiplier cannot overflow before the division.
		stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int) (value * multiplier / divisor);
	}

	/**
	 * Pops a value and a degree and pushes the degree-th root of the value, the inverse of power.
	 */
	static final void root(ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int value = stack.intStack[stack.stackPtr * -638249911];
		int degree = stack.intStack[stack.stackPtr * -638249911 + 1];
		if (value == 0) {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
		} else if (degree == 0) {
			// The zeroth root has no finite value; the largest int stands for it.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Integer.MAX_VALUE;
		} else {
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int) Math.pow((double) value, 1.0 / (double) degree);
		}
	}


	private ScriptMathOps() {
	}
}
