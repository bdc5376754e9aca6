/*
 * Makes an interaction run the script held by its owning WidgetLayer. Each activate method asks
 * the owner for its script entry. If one exists, it runs through ActionPacketSender.runScript with
 * this interaction's id and the owner, and the method returns true; otherwise the method returns
 * false and nothing runs.
 */
package unnamed;

public class ScriptInteraction extends Interaction {

   @Override
   public boolean tryActivate(short unused) {
      try {
         ScriptContext script = this.owner.getScriptEntry(-92195115);
         if(script != null) {
            ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, script, -454839419);
            return true;
         } else {
            return false;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "and.y(" + ')');
      }
   }

   /**
    * Same steps as tryActivate without the exception wrapping; activateAlt and activateHeld are
    * copies.
    */
   @Override
   public boolean activateDefault() {
      ScriptContext script = this.owner.getScriptEntry(-955591099);
      if(script != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, script, -454839419);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Set once in the constructor and asked for its script entry on every activation.
    */
   final WidgetLayer owner;


   @Override
   public boolean activateAlt() {
      ScriptContext script = this.owner.getScriptEntry(1890399421);
      if(script != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, script, -454839419);
         return true;
      } else {
         return false;
      }
   }

   public ScriptInteraction(int id, int type, WidgetLayer owner) {
      super(id, type);
      try {
         this.owner = owner;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "and.<init>(" + ')');
      }
   }

   @Override
   public boolean activateHeld() {
      ScriptContext script = this.owner.getScriptEntry(2130218792);
      if(script != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, script, -454839419);
         return true;
      } else {
         return false;
      }
   }
}
