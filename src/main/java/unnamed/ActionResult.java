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
}
