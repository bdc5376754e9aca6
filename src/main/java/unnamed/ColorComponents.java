package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * Supplies tween colour channels read from the display tint, each scaled to the range 0 to 1.
 */
class ColorComponents implements TweenDriver {
	
	/** The number the error report sends as cs= (read encoded there); nothing sets it yet, so 0. */
	static int frameTicks;

	final EffectManager owner;
	@Override
	public float getRed() {
		// Dividing by 255 maps a channel value of 255 to 1.0, for example 128 to about 0.502.
		return (float) PlayerData.interfaceManager.tint.channel(2130762349) / 255.0F;
	}

    /**
     * Returns the alpha component of the current color divided by 255.
     *
     * @return alpha component divided by 255
     */
    @Override
    public float read(short unused) {
        try {
            return (float) PlayerData.interfaceManager.tint.channel(867221690) / 255.0F;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fb.y(" + ')');
        }
    }

	ColorComponents(EffectManager ownerRef) {
		this.owner = ownerRef;
	}
	@Override
	public float getGreen() {
		return (float) PlayerData.interfaceManager.tint.channel(-1084792130) / 255.0F;
	}
	static int sceneCounter;
	public static int storedValue;
	@Override
	public float getBlue() {
		return (float) PlayerData.interfaceManager.tint.channel(715316744) / 255.0F;
	}

	/**
	 * The toolkit of the given mode for the canvas at its current size. settings and inputState
	 * are the resources the hardware toolkits take (their texture source and event handler); the
	 * software toolkit does not use them.
	 */
	public static GraphicsContext createScene(int mode, Canvas canvas, Object settings, Object inputState, ResourceCache2 cache, int option, int unused) {
		try {
  int width = 0;
		int height = 0;

		// A null canvas is allowed, and the context is then created with a size of 0 by 0.
		if (null != canvas) {
			Dimension dimension = canvas.getSize();
			width = dimension.width;
			height = dimension.height;
		}

		return GraphicsContext.create(mode, canvas, settings, inputState, cache, option, width, height, (byte) -32);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "fb.y(" + ')');
		}
	}

	/** The same as createScene, under the name some callers use. */
	public static GraphicsContext create(int mode, Canvas canvas, Object settings, Object inputState, ResourceCache2 cache, int option, int unused) {
		return createScene(mode, canvas, settings, inputState, cache, option, unused);
	}

	/**
	 * Passes the active frame's player and key to ScriptDispatcher.invoke.
	 */
	static final void opInvokeScript(ScriptStack frame, byte unused) {
		try {
			StackFrame scriptFrame = frame.flagBool ? frame.secondaryData : frame.primaryData;
			ScaledCounter.executeStringCompare(scriptFrame.component, scriptFrame.spec, frame, 1599283937);
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "fb.fk(" + ')');
		}
	}

}
