/*
 * Runs a script for a polled target when this interaction is tried. Each of the four try methods
 * polls the owner's queue, and a non-null target triggers a script run with the action id, then a
 * true return. The static notifyIfEnabled is a separate script handler for the window mode.
 */
package unnamed;

public class ObjectInteraction extends Interaction {
	/**
	 * Must be non-null, because every try method calls poll on it without a check.
	 */
	final EventQueue2 ownerWidget;

	@Override
	public boolean tryInteract() {
		// A null result means nothing is queued, so no script runs and the caller gets false.
		Loadable target = ownerWidget.poll(-33775396);
		if (null != target) {
			PooledAgr.runScript(PlayerData.type26, actionId * 213285205, -1,
					target, 1141341678);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean tryInteractTimed(short timeout) {
		try {
			Loadable target = ownerWidget.poll(183889329);
			if (null != target) {
				PooledAgr.runScript(PlayerData.type26, actionId * 213285205, -1,
						target, -567383195);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			// The rethrown error carries this method's tag, so a report shows which try path
			// failed.
			throw ErrorReporter.wrap(e, "anx.y(" + ')');
		}
	}

	@Override
	public boolean tryInteractAlt() {
		Loadable target = ownerWidget.poll(-960363566);
		if (null != target) {
			PooledAgr.runScript(PlayerData.type26, actionId * 213285205, -1,
					target, 2047620926);
			return true;
		} else {
			return false;
		}
	}

	public ObjectInteraction(int actionId, int argument, EventQueue2 ownerWidget) {
		// The superclass stores the action id and argument before the queue is kept.
		super(actionId, argument);
		try {
			this.ownerWidget = ownerWidget;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anx.<init>(" + ')');
		}
	}

	@Override
	public boolean tryInteractOnce() {
		Loadable target = ownerWidget.poll(-1933404021);
		if (null != target) {
			PooledAgr.runScript(PlayerData.type26, actionId * 213285205, -1,
					target, 1956067863);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Leaves full screen for the window setting (header is another name for it), when full screen
	 * is supported and the full-screen frame exists.
	 */
	static final void notifyIfEnabled(ScriptStack stack, int index) {
		try {
			if (Settings.enabled && client.frame != null) {
				WindowMode.set(
						PlayerData.interfaceManager.header.getText(1092931380),
						-1, -1, false, -1751248015);
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "anx.aii(" + ')');
		}
	}
}
