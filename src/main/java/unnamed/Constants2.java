package unnamed;

public class Constants2 {
   static SceneNode2 lastState;
   public static ConfigSource collator = ConfigSource.ENGLISH;
   /** The game this client is for; the login requests send its id (ClientGame). */
   static ClientGame settings = ClientGame.MAIN;
   static int zoneY;
   /** The sky model a frame takes when it reads none of its own; none (null) until one is set. */
   static Model defaultModel;
   static int cornerSpriteId;

   /**
    * Wraps System.nanoTime() and ignores guard. Only differences between two readings are
    * meaningful.
    */
   public long nanoTime(int guard) {
      try {
         return System.nanoTime();
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yy.y(" + ')');
      }
   }

   public Constants2() {
      try {
         System.nanoTime();
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yy.<init>(" + ')');
      }
   }

   /** The component item op (ScriptDispatcher2.dispatch) under the name its popped-id plain form uses. */
   static void dispatch(Component component, ComponentSpec spec, boolean wear, int countMode, ScriptStack stack, int dummy) {
      ScriptDispatcher2.dispatch(component, spec, wear, countMode, stack, dummy);
   }

   /** The language values are formatted for (the collator's). */
   static ConfigSource defaultContext = collator;
}
