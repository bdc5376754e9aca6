package unnamed;

/**
 * Change records of a clan record (Widget), applied to it. apply and applyDefault are given the
 * same effect by the implementations shown.
 */
public interface FrameHandler {
    void apply(Widget target, byte unused);
    void applyDefault(Widget target);

    /** Active-component set-hook op (a.gh): the tenth spare hook, SpareHooks.setTenth. */
    static void handle(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
        SpareHooks.setTenth(component, stack);
    }

    /** Active-component set-hook op (sh.mv): the eleventh spare hook, SpareHooks.setEleventh. */
    static void handleFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
        SpareHooks.setEleventh(component, stack);
    }
}
