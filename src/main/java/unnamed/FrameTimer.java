package unnamed;

/**
 * A ConfigStore setting (flagsTable) whose value is 0 or 1, default 1: the same rules as
 * FlagChecker. The statics reset and restart restart the main loop's tick clock.
 */
public class FrameTimer extends FlagChecker {

   /**
    * Restarts the main loop's tick clock (client.nextTick) at now, so the time a long step took
    * (a map load, the canvas re-attached) is not made up with extra ticks.
    */
   static void reset(int dummy) {
      client.nextTick = System.currentTimeMillis();
   }

   /** reset under the name the map loader uses. */
   static void restart(int dummy) {
      reset(dummy);
   }

   public FrameTimer(ConfigStore store) {
      super(store);
   }

   public FrameTimer(int value, ConfigStore store) {
      super(value, store);
   }
}
