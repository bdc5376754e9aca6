package unnamed;

/**
 * Change records of a clan record (Widget), applied to it. apply and applyDefault are given the
 * same effect by the implementations shown.
 */
public interface FrameHandler {
    void apply(Widget target, byte unused);
    void applyDefault(Widget target);

    /** A set-hook op's setter: SpareHooks.setEighth. */
    static void handleFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
        SpareHooks.setEighth(component, stack);
    }
}
