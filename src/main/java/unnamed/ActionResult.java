package unnamed;

/**
 * The states of an Action, in the order they are passed through. Callers compare states by order,
 * so a state later in the list counts as "at or past" every state before it.
 */
public class ActionResult {

   public final int order;
   public static final ActionResult IDLE = new ActionResult(0);
   public static final ActionResult READY = new ActionResult(1);
   public static final ActionResult BUFFERING = new ActionResult(2);
   public static final ActionResult PENDING = new ActionResult(3);
   public static final ActionResult PLAYING = new ActionResult(4);
   public static final ActionResult FADING = new ActionResult(5);
   public static final ActionResult FINISHED = new ActionResult(6);
   public static final ActionResult STOPPED = new ActionResult(7);
   public static final ActionResult RELEASED = new ActionResult(8);
   /** Given to an action whose start was refused. */
   public static final ActionResult REJECTED = new ActionResult(9);

   ActionResult(int order) {
      this.order = order * -687600507;
   }

   /**
    * Opens interface interfaceId as a sub-interface of kind type in child of group (the op that
    * pops a component and two values, like ScriptCommands.openPanel), carrying the running
    * script's context on to the scripts the interface starts (ScriptInteraction).
    */
   static void apply(ComponentSpec group, int child, int interfaceId, int type, ScriptContext context, ScriptStack stack, int dummy) {
      Component parent = group.getItemsView()[child];
      InterfaceOpener.open(parent.componentId * 987248831, new ScriptInteraction(interfaceId, type, new WidgetLayer(context)), null, true, dummy);
   }
}
