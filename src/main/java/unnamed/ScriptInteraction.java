package unnamed;

/**
 * Runs its owner's script entry when activated. All four activation methods behave the same: when
 * the owner has no script entry, they return false and nothing runs.
 */
public class ScriptInteraction extends Interaction {

   @Override
   public boolean tryActivate(short var1) {
      try {
         ScriptContext var2 = this.owner.getScriptEntry(-92195115);
         if(var2 != null) {
            ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, var2, -454839419);
            return true;
         } else {
            return false;
         }
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrapException(var3, "and.y(" + ')');
      }
   }

   @Override
   public boolean activateDefault() {
      ScriptContext var1 = this.owner.getScriptEntry(-955591099);
      if(var1 != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, var1, -454839419);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Set once in the constructor and never reassigned.
    */
   final WidgetLayer owner;


   @Override
   public boolean activateAlt() {
      ScriptContext var1 = this.owner.getScriptEntry(1890399421);
      if(var1 != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, var1, -454839419);
         return true;
      } else {
         return false;
      }
   }

   public ScriptInteraction(int var1, int var2, WidgetLayer var3) {
      super(var1, var2);
      try {
         this.owner = var3;
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "and.<init>(" + ')');
      }
   }

   @Override
   public boolean activateHeld() {
      ScriptContext var1 = this.owner.getScriptEntry(2130218792);
      if(var1 != null) {
         ActionPacketSender.runScript(PlayerData.type27, this.id * 213285205, -1, this.owner, var1, -454839419);
         return true;
      } else {
         return false;
      }
   }
}
