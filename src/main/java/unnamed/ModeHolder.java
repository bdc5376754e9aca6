package unnamed;

/**
 * A ConfigStore setting whose value is 0 or 1, default 1: the same rules as FlagChecker.
 */
public class ModeHolder extends FlagChecker {

   /** The client mode now set; null while none is, when ValueType3.defaultMode stands. */
   static ValueType3 currentMode;

   public ModeHolder(ConfigStore store) {
      super(store);
   }

   public ModeHolder(int value, ConfigStore store) {
      super(value, store);
   }

   /** getValue under the name the transparent-colour script op uses. */
   public int getColor(int unused) {
      return getValue(unused);
   }

   /** Chooses the client mode by its place in TextUtil.getValueTypes (the mode parameter); out of range leaves none chosen. */
   static void selectMode(int index) {
      ValueType3[] modes = TextUtil.getValueTypes(0);
      currentMode = index >= 0 && index < modes.length ? modes[index] : null;
   }
}
