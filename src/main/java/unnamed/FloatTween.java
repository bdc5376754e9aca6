package unnamed;

/**
 * A fade value kept between 0 and 1 that moves toward a target over time, either set directly or
 * following a driver, and may be scaled by a chain of parents.
 */
public class FloatTween {

	FloatTween parent;

	TweenDriver driver;

	float value;

	float baseValue;

	long startTime;

	long endTime;

	float startValue;

	float targetValue;

	FloatTween(int owner, float value, Object unused, TweenOwner consumer, TweenDriver driver, FloatTween parent) {
		try {
			// Starts fully on; a negative target means no transition is running.
			this.value = 1.0F;
			this.startValue = -1.0F;
			this.startTime = 2431922623328923679L;
			this.endTime = 8488606775179296995L;
			this.parent = parent;
			this.driver = driver;
			// The base value is separate from the animated value and only feeds the accumulated
			// product.
			this.baseValue = value;
			this.targetValue = -1.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.<init>(" + ')');
		}
	}

	/**
	 * Updates the tween's internal state based on its driver and timing.
	 * Handles value changes from the driver and smooth interpolation to target values.
	 */
	void updateTween() {
		if (null != this.driver) {
			float driverValue = this.driver.read((short) 890);
			// A new driver value starts a transition only when none is running, so changes made
			// mid-transition wait until the current one ends.
			if (driverValue != this.value && this.targetValue < 0.0F) {
				this.startValue = this.value;
				this.targetValue = driverValue;
				this.startTime = Clock.now((byte) 23) * -2431922623328923679L;
				// The end time is derived from the start time, so every transition lasts a fixed
				// duration.
				this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
			}
		}

		if (this.targetValue >= 0.0F) {
			long currentTime = Clock.now((byte) -31);
			// After the end time the value jumps to the target and the transition ends, so a late
			// tick never overshoots.
			if (currentTime > -5151549806449132747L * this.endTime) {
				this.value = this.targetValue;
				this.targetValue = -1.0F;
			} else {
				// Linear interpolation: from 0 toward 1 with half the time gone gives 0.5.
				this.value = (this.targetValue - this.startValue) / (-5151549806449132747L * this.endTime
						- this.startTime * -6685877755353091039L)
						* (currentTime - -6685877755353091039L * this.startTime) + this.startValue;
				// Ends the transition early if interpolation already reached the target exactly.
				if (this.value == this.targetValue) {
					this.targetValue = -1.0F;
				}
			}
		}

		// Clamping happens after every update, so a target outside 0 to 1 still yields a value
		// inside it.
		this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
	}

	/**
	 * Gets this tween's own value.
	 *
	 * @param dummy
	 * @return the value
	 */
	public float getOwnValue(int dummy) {
		try {
			return this.value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.d(" + ')');
		}
	}

	/**
	 * Gets the parent.
	 */
	public FloatTween getParentNode() {
		return this.parent;
	}

	/**
	 * Gets the parent.
	 */
	public FloatTween getParentTween() {
		return this.parent;
	}

	/**
	 * Gets the parent.
	 *
	 * @param dummy
	 * @return the parent
	 */
	public FloatTween getParentChain(int dummy) {
		try {
			return this.parent;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.u(" + ')');
		}
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public float getValue() {
		return this.value;
	}

	/**
	 * Updates the tween.
	 */
	void advanceTween() {
		//Add an update to our internal tween state. i.e change our value
		if (null != this.driver) {
			float driverValue = this.driver.read((short) 890);
			if (driverValue != this.value && this.targetValue < 0.0F) {
				this.startValue = this.value;
				this.targetValue = driverValue;
				this.startTime = Clock.now((byte) 79) * -2431922623328923679L;
				this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
			}
		}

		if (this.targetValue >= 0.0F) {
			long currentTime = Clock.now((byte) -9);
			if (currentTime > -5151549806449132747L * this.endTime) {
				this.value = this.targetValue;
				this.targetValue = -1.0F;
			} else {
				this.value = (this.targetValue - this.startValue) / (-5151549806449132747L * this.endTime
						- this.startTime * -6685877755353091039L)
						* (currentTime - -6685877755353091039L * this.startTime) + this.startValue;
				if (this.value == this.targetValue) {
					this.targetValue = -1.0F;
				}
			}
		}

		this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
	}

	/**
	 * Gets the value.
	 *
	 * @return the raw value
	 */
	public float getRawValue() {
		return this.value;
	}

	/**
	 * Gets the value multiplied by all parent values, clamped to [0, 1].
	 *
	 * @param dummy
	 * @return the clamped value
	 */
	public float getEffectiveValue(int dummy) {
		try {
			// The values along the parent chain are multiplied, e.g. 0.5 under a parent of 0.4
			// gives 0.2; the chain must not loop.
			float cumulative = this.value;

			for(FloatTween node = this.parent; null != node; node = node.getParentChain(-623878200))
				cumulative *= node.getOwnValue(1888947425);

			// Clamps the product in case any factor lies outside the range.
			return Math.min(Math.max(cumulative, 0.0F), 1.0F);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.k(" + ')');
		}
	}

	/**
	 * Gets the clamped value including all parent values.
	 *
	 * @return the clamped value
	 */
	public float getClampedValue() {
		float cumulative = this.value;

		for(FloatTween node = this.parent; null != node; node = node.getParentChain(-1819001180))
			cumulative *= node.getOwnValue(1910998654);

		return Math.min(Math.max(cumulative, 0.0F), 1.0F);
	}

	/**
	 * Gets the clamped value including all parent values.
	 *
	 * @return the clamped value
	 */
	public float getWeightedValue() {
		float cumulative = this.value;

		for(FloatTween node = this.parent; null != node; node = node.getParentChain(-113546059))
			cumulative *= node.getOwnValue(2051206505);

		return Math.min(Math.max(cumulative, 0.0F), 1.0F);
	}

	/**
	 * Updates the tween.
	 *
	 * @param dummy
	 */
	void tickTween(byte dummy) {
		try {
			if (null != this.driver) {
				float driverValue = this.driver.read((short) 890);
				if (driverValue != this.value && this.targetValue < 0.0F) {
					this.startValue = this.value;
					this.targetValue = driverValue;
					this.startTime = Clock.now((byte) -1) * -2431922623328923679L;
					this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
				}
			}

			if (this.targetValue >= 0.0F) {
				long currentTime = Clock.now((byte) -84);
				if (currentTime > -5151549806449132747L * this.endTime) {
					this.value = this.targetValue;
					this.targetValue = -1.0F;
				} else {
					this.value = (this.targetValue - this.startValue) / (-5151549806449132747L * this.endTime
							- this.startTime * -6685877755353091039L)
							* (currentTime - -6685877755353091039L * this.startTime) + this.startValue;
					if (this.value == this.targetValue) {
						this.targetValue = -1.0F;
					}
				}
			}

			this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.h(" + ')');
		}
	}

	/**
	 * Starts a new worker thread if a current game state is set.
	 */
	static void startUpdateThread(int dummy) {
		try {
			// Without a current game state no worker is created and any earlier one is kept.
			if (null == GameState.mouseHandlerHolder) {
				return;
			}

			Strings.loadingScreen = new TickRunnable();
			Strings.loadingScreen.init(OverlayHandler.lastAccessTime * 7752843018707550795L,
					GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507), GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507),
					GameState.mouseHandlerHolder.startPercent * 1383683395, GameState.mouseHandlerHolder, (byte) 43);
			// The worker is stored before its thread starts so other code can reach it while it
			// runs.
			HashCache.cleanerThread = new Thread(Strings.loadingScreen, "");
			HashCache.cleanerThread.start();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.k(" + ')');
		}
	}

	/**
	 * Gets the base value.
	 *
	 * @param dummy
	 * @return the base value
	 */
	float getBaseValue(int dummy) {
		try {
			return this.baseValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.y(" + ')');
		}
	}

	/**
	 * Gets the product of the base values of this tween and all its parents.
	 *
	 * @param dummy
	 * @return the accumulated value
	 */
	public float computeAccumulatedValue(int dummy) {
		try {
			// Unlike the effective value, this product includes this tween's own base value and is
			// not clamped.
			float acc = 1.0F;

			for(FloatTween pp = this; pp != null; pp = pp.getParentChain(-1834474444))
				acc *= pp.getBaseValue(-1539986040);

			return acc;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.s(" + ')');
		}
	}

	/**
	 * The fade a sound plays at: the clamped product of the values along the parent chain.
	 */
	public float getFade(int dummy) {
		return getEffectiveValue(dummy);
	}

	/**
	 * The base volume a sound plays at: the product of the base values along the parent chain.
	 */
	public float getBaseVolume(int dummy) {
		return computeAccumulatedValue(dummy);
	}

	/**
	 * Gets the product of the base values of this tween and all its parents.
	 *
	 * @return the accumulated value
	 */
	public float getAccumulatedValue() {
		float acc = 1.0F;

		for(FloatTween pp = this; pp != null; pp = pp.getParentChain(288617404))
			acc *= pp.getBaseValue(-1234998349);

		return acc;
	}

	/**
	 * Gets the clamped value including all parent values.
	 *
	 * @return the clamped value
	 */
	public float getScaledValue() {
		float cumulative = this.value;

		for(FloatTween node = this.parent; null != node; node = node.getParentChain(-1149188018))
			cumulative *= node.getOwnValue(1795570031);

		return Math.min(Math.max(cumulative, 0.0F), 1.0F);
	}

	/**
	 * Gets the clamped value including all parent values.
	 *
	 * @return the clamped value
	 */
	public float getBlendedValue() {
		float cumulative = this.value;

		for(FloatTween node = this.parent; null != node; node = node.getParentChain(227722409))
			cumulative *= node.getOwnValue(2059745733);

		return Math.min(Math.max(cumulative, 0.0F), 1.0F);
	}

	/**
	 * Starts moving toward the target value, unless a driver controls this tween.
	 *  @param target The target value
	 */
	public void setTargetValue(float target) {
		// Tweens that follow a driver ignore manual targets; the driver alone sets where they
		// move.
		if(null == this.driver) {
			// A target set mid-transition restarts it from the current value with a fresh time
			// window.
			this.targetValue = target;
			this.startValue = this.value;
			this.startTime = Clock.now((byte) 35) * -2431922623328923679L;
			this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
		}
	}

	/**
	 * Sets the target value of the tween.
	 *
	 * @param target
	 * @param dummy
	 */
	public void setTargetValueTimed(float target, int dummy) {
		try {
			if (null == this.driver) {
				this.targetValue = target;
				this.startValue = this.value;
				this.startTime = Clock.now((byte) 112) * -2431922623328923679L;
				this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.o(" + ')');
		}
	}

	/**
	 * Starts moving toward the target value, unless a driver controls this tween.
	 */
	public void setTargetImmediate(float target) {
		if(null == this.driver) {
			this.targetValue = target;
			this.startValue = this.value;
			this.startTime = Clock.now((byte) -36) * -2431922623328923679L;
			this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
		}
	}

	/**
	 * Starts moving toward the target value, unless a driver controls this tween.
	 *
	 * @param target The target value
	 */
	public void setTargetDirect(float target) {
		if(null == this.driver) {
			this.targetValue = target;
			this.startValue = this.value;
			this.startTime = Clock.now((byte) -40) * -2431922623328923679L;
			this.endTime = this.startTime * -7691451060536834371L + -310450127290325164L;
		}
	}

	/**
	 * Pops a definition id and pushes 1 if its kind is 2, else 0.
	 */
	static final void checkTypeFlag(ScriptStack stack, int v) {
		try {
			stack.stackPtr -= 213589497;
			int widgetId = stack.intStack[stack.stackPtr * -638249911];
			ComponentDef widgetConfig = DefinitionCache.itemDefinitions.getDefinition(widgetId, -410231390);
			// Pushes a 0 or 1 flag in place of the popped id, so the stack height is unchanged.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 2 == widgetConfig.renderMode * -225070943 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.aef(" + ')');
		}
	}

	/**
	 * Pops one int and ignores it.
	 */
	static final void discardInt(ScriptStack stack, int v) {
		try {
			stack.stackPtr -= 213589497;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.aoo(" + ')');
		}
	}

	static final void pushPlayerStat(ScriptStack stack, int v) {
		try {
			// Pushes one int; nothing is popped first.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Globals.localPlayer.counter.getCount(-1426840111);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.apu(" + ')');
		}
	}

	static final void pushLookupResult(ScriptStack stack, int v) {
		try {
			stack.stackPtr -= 213589497;
			int searchId = stack.intStack[stack.stackPtr * -638249911];
			// The result of the search replaces the popped id.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Globals.localPlayer.table.find(searchId, (byte) -97);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "lt.aur(" + ')');
		}
	}

}
