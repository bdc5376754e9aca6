/*
 * Defines five fixed constants, each holding an order and a code, and exposes the code through the
 * CodedValue methods. getOrder returns the code, not the order field, so all four getters return
 * the same number. The static helpers that follow work on script stacks, component text, tile
 * flags and the client's current selection.
 */
package unnamed;

public class WidgetRenderer implements CodedValue {

   final int code;
   public final int order;
   public static final WidgetRenderer DELTA;
   public static final WidgetRenderer EPSILON;
   public static final WidgetRenderer BETA;
   public static final WidgetRenderer GAMMA;
   public static final WidgetRenderer ALPHA;
   /** The mode (ALPHA, code 0) the fixed-mode component op sets, where the other op picks BETA or GAMMA. */
   public static final WidgetRenderer instance;


   @Override
   public int getOrder() {
      return this.code * 794565871;
   }

   @Override
   public int getValueFor(int dummy) {
      try {
         return this.code * 794565871;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.s(" + ')');
      }
   }

   static {
      // Constructor arguments are (order, code). ALPHA has order 1 and code 0, BETA 2 and 1, GAMMA
      // 4 and 2, DELTA 0 and 3, and EPSILON 3 and 4. Codes therefore run 0 to 4 in this order,
      // while orders do not.
      ALPHA = new WidgetRenderer(1, 0);
      BETA = new WidgetRenderer(2, 1);
      GAMMA = new WidgetRenderer(4, 2);
      DELTA = new WidgetRenderer(0, 3);
      EPSILON = new WidgetRenderer(3, 4);
      instance = ALPHA;
   }

   WidgetRenderer(int order, int code) {
      try {
         this.order = order * 634979509;
         this.code = code * 881234447;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.<init>(" + ')');
      }
   }

   @Override
   public int getCode() {
      return this.code * 794565871;
   }

   @Override
   public int getCodeAlt() {
      return this.code * 794565871;
   }

   /**
    * Passes the current frame's component and spec, taken from the secondary frame when flagBool
    * is set, to Interpreter.applyStringArgument along with the stack.
    */
   static final void applyMenuState(ScriptStack state, int dummy) {
      try {
         StackFrame frame = state.flagBool?state.secondaryData:state.primaryData;
         Interpreter.applyStringArgument(frame.component, frame.spec, state, -2008805491);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.lv(" + ')');
      }
   }

   static final void pushBuildNumber(ScriptStack state, int dummy) {
      try {
         // Pushes the action data's currentSeqId onto the int stack.
         state.intStack[(state.stackPtr += 213589497)* -638249911 - 1] = -540105709 * state.actionData.currentSeqId;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.auk(" + ')');
      }
   }

   static final void setTextOwner(Component component, ComponentSpec spec, ScriptStack state, int dummy) {
      try {
         // Pops a string. When Context.readIntArray returns non-null, its last character is
         // dropped before buildArgumentArray turns it into formatArguments, and parsed is set only
         // after that succeeds.
         String text = (String)state.objStack[(state.localPtr -= -169353371)* -1728759187];
         if(Context.readIntArray(text, state, 909079923) != null) {
            text = text.substring(0, text.length() - 1);
         }

         component.formatArguments = StringFormat.buildArgumentArray(text, state, 1738848271);
         component.parsed = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.mb(" + ')');
      }
   }

   static final void fillTileFlags(byte value, int dummy) {
      try {
         // Creates the flags array on first use with 4 planes of getSizeY by getSizeX and stores
         // it back. Every entry of all four planes is then set to value.
         byte[][][] flags = client.tileMap.getFlagsArray((byte)10);
         if(flags == null) {
            flags = new byte[4][client.tileMap.getSizeY(1854209088)][client.tileMap.getSizeX(-1651645867)];
            client.tileMap.setFlagsArray(flags, -405100966);
         }

         for(int plane = 0; plane < 4; ++plane) {
            for(int x = 0; x < client.tileMap.getSizeY(1564315119); ++x) {
               for(int y = 0; y < client.tileMap.getSizeX(-1616644714); ++y) {
                  flags[plane][x][y] = value;
               }
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.iq(" + ')');
      }
   }

   public static final void setMenuTarget(Component component, int x, int y, byte dummy) {
      try {
         // This only takes effect when nothing is selected and Constants.disabled is false. A null
         // component, or one for which needsRefresh is false, is ignored.
         if(null == client.selectedComponent && !Constants.disabled) {
            if(null != component && MapTileFetcher.needsRefresh(component, (byte)-18)) {
               // Records the component, its resolved root and the x and y it was given, then
               // resets queueLength and selectionActive for the new selection.
               client.selectedComponent = component;
               client.rootInterfaceId = Cache2.resolveTarget(component, 707143392);
               client.dragOffsetX = -2035978111 * x;
               client.selectedY = y * 1039037533;
               CircularListIterator.queueLength = 0;
               client.selectionActive = false;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gw.lc(" + ')');
      }
   }

   /**
    * Starts targeting ("use on") from component with the popped op mask and param:
    * ArraySorter2.applyComponentState, as the menu does when such an option is chosen.
    */
   static void runOp(Component component, int opMask, int param, int dummy) {
      ArraySorter2.applyComponentState(component, opMask, param, dummy);
   }
}
