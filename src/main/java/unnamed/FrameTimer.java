package unnamed;

/**
 * A ConfigStore setting (flagsTable) whose value is 0 or 1, default 1: the same rules as
 * FlagChecker. Callers elsewhere also reach two statics through this name (restart and reset,
 * around the world map's loading and the canvas being re-attached); those are not written here.
 */
public class FrameTimer extends FlagChecker {

   public FrameTimer(ConfigStore store) {
      super(store);
   }

   public FrameTimer(int value, ConfigStore store) {
      super(value, store);
   }
}
