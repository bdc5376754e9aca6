/*
 * Defines load-state markers compared by identity, with LOADED as a second name for STATE_LOADED,
 * plus a static script helper that renders a model part.
 */
package unnamed;

public class PathResult {
  static final PathResult STATE_NEW = new PathResult(0);
  static final PathResult STATE_LOADING = new PathResult(1);
  public static final PathResult STATE_LOADED = new PathResult(2);
  /** The same marker as STATE_LOADED. */
  public static final PathResult LOADED = STATE_LOADED;
  public static WidgetComponent sharedContext;

  /**
   * The id is not stored, so markers differ only by identity.
   */
  PathResult(int id) {
    try {
      ;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "uu.<init>(" + ')');
    }
  }

   static final void drawModelPart(ScriptStack stack, int ignored) {
      try {
         // Moves the stack pointer back once and reads five consecutive ints from the new base;
         // the fourth value is passed to render before the third.
         stack.stackPtr -= 1067947485;
         int firstArg = stack.intStack[stack.stackPtr * -638249911];
         int secondArg = stack.intStack[1 + stack.stackPtr * -638249911];
         int thirdArg = stack.intStack[2 + stack.stackPtr * -638249911];
         int fourthArg = stack.intStack[3 + stack.stackPtr * -638249911];
         int fifthArg = stack.intStack[4 + stack.stackPtr * -638249911];
         int flagMask = ComponentType.TYPE_THREE.getId(-490644205);
         Services.videoDriver.render(ModelRef.primary, firstArg, secondArg, fourthArg, flagMask, EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, null, 0, fifthArg, thirdArg, -138311904);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uu.ty(" + ')');
      }
   }

}
