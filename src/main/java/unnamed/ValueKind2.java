/*
 * Fifteen fixed kinds with codes 0 to 14, each stored as code times 1123230883. Four static
 * ScriptStack handlers pass the default mode, the current mode's value or a component on to other
 * code.
 */
package unnamed;

public class ValueKind2 {
   /**
    * Constructor code times 1123230883; it is not read within this class.
    */
   final int code;
   static final ValueKind2 VALUE_0 = new ValueKind2(0);
   static final ValueKind2 VALUE_1 = new ValueKind2(1);
   static final ValueKind2 VALUE_2 = new ValueKind2(2);
   static final ValueKind2 VALUE_3 = new ValueKind2(3);
   static final ValueKind2 VALUE_4 = new ValueKind2(4);
   static final ValueKind2 VALUE_5 = new ValueKind2(5);
   static final ValueKind2 VALUE_6 = new ValueKind2(6);
   static final ValueKind2 VALUE_7 = new ValueKind2(7);
   static final ValueKind2 VALUE_8 = new ValueKind2(8);
   static final ValueKind2 VALUE_9 = new ValueKind2(9);
   static final ValueKind2 VALUE_10 = new ValueKind2(10);
   static final ValueKind2 VALUE_11 = new ValueKind2(11);
   static final ValueKind2 VALUE_12 = new ValueKind2(12);
   static final ValueKind2 VALUE_13 = new ValueKind2(13);
   static final ValueKind2 VALUE_14 = new ValueKind2(14);

   ValueKind2(int code) {
      try {
         this.code = code * 1123230883;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "ha.<init>(" + ')');
      }
   }

   /**
    * Does not touch the stack itself; CharEncoder.handle works on it together with the default
    * mode.
    */
   static final void applyDefaultMode(ScriptStack stack, int unused) {
      try {
         CharEncoder.handle(Tree.getDefaultMode((byte) -70), stack, 1514116492);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "ha.wz(" + ')');
      }
   }

   /**
    * Pushes the current mode's value, growing the stack by one.
    */
   static final void pushCurrentModeValue(ScriptStack stack, int unused) {
      try {
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ScriptOpcodes3.getCurrentMode((byte) 1).getValue(1267901091);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "ha.amq(" + ')');
      }
   }

   /**
    * Uses secondaryData when flagBool is set, otherwise primaryData, and hands that frame's
    * component with the stack to WidgetActions.
    */
   static final void handleActiveComponent(ScriptStack stack, short unused) {
      try {
         StackFrame event = stack.flagBool?stack.secondaryData:stack.primaryData;
         Component component = event.component;
         WidgetActions.handle(component, stack, 533514788);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "ha.rn(" + ')');
      }
   }

   /**
    * Pops a packed component id. getDef finds the component, its upper 16 bits pick the group in
    * groupCache, and both are passed on with the stack.
    */
   static final void runComponentScript(ScriptStack stack, int unused) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         Component renderer = Component.getDef(componentId);
         ComponentSpec group = Component.groupCache[componentId >> 16];
         ComponentScripts.run(renderer, group, stack, (byte) -79);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "ha.oa(" + ')');
      }
   }
}
