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

   /** The component under the mouse for the tooltip, and the mouse point; set each frame, cleared by the client loop. */
   static Component hoverComponent;
   static int hoverX = -1;
   static int hoverY = -1;

   /** Sets the tooltip's component and mouse point (null, -1, -1 clears them at the start of a game frame). */
   static void setHover(Component component, int x, int y, int dummy) {
      hoverComponent = component;
      hoverX = x;
      hoverY = y;
   }
}
