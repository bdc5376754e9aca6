/*
 * Implements NameHasher by handing each string to Camera.hashCore, and holds script helpers. These
 * push a component field or a file-exists flag, pop values into interface settings or the cycle
 * rate, and test held keys. Each script helper reads and writes the ScriptStack passed to it.
 */
package unnamed;

import java.io.File;
import java.lang.management.GarbageCollectorMXBean;

final class GcMonitor implements NameHasher {
   static GarbageCollectorMXBean bean;

   /**
    * All four hash methods pass the name straight to Camera.hashCore, each with its own fixed
    * second argument.
    */
   @Override
   public long hashUpper(String name) {
      return Camera.hashCore(name, 1594560021);
   }

   @Override
   public long hashWithSeed(String name, int seed) {
      try {
         return Camera.hashCore(name, 529630376);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.y(" + ')');
      }
   }

   @Override
   public long hashLower(String name) {
      return Camera.hashCore(name, 1254838219);
   }

   @Override
   public long hashPlain(String name) {
      return Camera.hashCore(name, 1604236554);
   }

   /**
    * Pushes the rotation of the secondary frame's component when flagBool is set, or of the
    * primary frame's component otherwise.
    */
   static final void pushFieldValue(ScriptStack state, int dummy) {
      try {
         Component component = state.flagBool ? state.secondaryData.component : state.primaryData.component;
         state.intStack[(state.stackPtr += 213589497)* -638249911 - 1] = component.rotation * -758997727;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.pg(" + ')');
      }
   }

   /**
    * Pops a path string from the object stack by lowering localPtr. It then pushes 1 if
    * TabManager.owner reports that the file exists, else 0.
    */
   static final void pushFileExists(ScriptStack state, int dummy) {
      try {
         String path = (String)state.objStack[(state.localPtr -= -169353371)* -1728759187];
         boolean exists = TabManager.owner.exists(new File(path), 1546827322);
         state.intStack[(state.stackPtr += 213589497)* -638249911 - 1] = exists ? 1 : 0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.ajt(" + ')');
      }
   }

   /**
    * Pops one int into the activeState setting and then sends a request, in the same order
    * sendLogoutSignal uses.
    */
   static final void sendSystemCall(ScriptStack state, short dummy) {
      try {
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.activeState, state.intStack[(state.stackPtr -= 213589497)* -638249911], -221986905);
         ClientUtil.sendRequest(-1449379222);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.aow(" + ')');
      }
   }

   static final void dispatchValue(ScriptStack state, byte dummy) {
      try {
         // Pops one int and hands it to UpdateTask.setCycleRate.
         UpdateTask.setCycleRate(state.intStack[(state.stackPtr -= 213589497)* -638249911], 485531558);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.awp(" + ')');
      }
   }

   static boolean isWorldFlagged(byte dummy) {
      try {
         // Checks the entry of the world table through DateUtil.checkEntry.
         return DateUtil.checkEntry(StatTable.worldTable.entry, -516603159);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gs.h(" + ')');
      }
   }

   /**
    * True while both control (82) and shift (81) are held: a staff click with them teleports or
    * walks locally instead of sending the normal action, as the level-change keys in ClientLoop do.
    */
   static boolean isEnabled(int dummy) {
      return KeyHandler.keyboard.isKeyDown(82, dummy) && KeyHandler.keyboard.isKeyDown(81, dummy);
   }

   /**
    * Gives the same answer as isEnabled: both keys must be held.
    */
   static boolean isActive(int dummy) {
      return isEnabled(dummy);
   }
}
