/*
 * Three fixed instances, ZERO, ONE and TWO, each pair a code with a value, and the Ordered
 * accessors all return the stored value through one multiplier. allValues, copyValues and
 * cloneValues each return a new array in code order. Static helpers also show a message with empty
 * sender fields, send a social message built from script stack values, push whether the connection
 * is up, and decode base64 text into a byte array whose size is computed before decoding.
 */
package unnamed;

public class ValueKind implements Ordered {

   public static final ValueKind TWO;
   final int code;
   final int value;
   public static final ValueKind ZERO;
   public static final ValueKind ONE;

   static {
      ZERO = new ValueKind(0, 0);
      // TWO gets value 1 and ONE value 2, so code order and value order differ: the value arrays
      // list ZERO, ONE, TWO, whose values read 0, 2, 1.
      TWO = new ValueKind(2, 1);
      ONE = new ValueKind(1, 2);
   }

   public static ValueKind[] allValues() {
      return new ValueKind[]{ZERO, ONE, TWO};
   }

   ValueKind(int code, int value) {
      try {
         this.code = 1020184813 * code;
         this.value = value * -2003434829;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.<init>(" + ')');
      }
   }

   @Override
   public int getValue() {
      return this.value * 1172995195;
   }

   @Override
   public int getId() {
      return this.value * 1172995195;
   }

   public static ValueKind[] copyValues() {
      return new ValueKind[]{ZERO, ONE, TWO};
   }

   @Override
   public int getIndex() {
      return this.value * 1172995195;
   }

   public static ValueKind[] cloneValues(int dummy) {
      try {
         return new ValueKind[]{ZERO, ONE, TWO};
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.y(" + ')');
      }
   }

   @Override
   public int getValueFor(int dummy) {
      try {
         return this.value * 1172995195;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.s(" + ')');
      }
   }

   public static void showMessage(int type, String message, byte dummy) {
      try {
         // The three empty strings and the 0 fill the other message fields, leaving only the type
         // and text set.
         InputState.showMessage(type, 0, "", "", "", message, (byte)4);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.h(" + ')');
      }
   }

   static final void openLinkFromStack(ScriptStack stack, int dummy) {
      try {
         // The pointer is lowered first, then the strings are read at the new pointer and the slot
         // above it; the popped int gives a flag that is true only when it equals 1.
         stack.localPtr -= -338706742;
         PacketWriter.sendSocialMessage((String)stack.objStack[stack.localPtr * -1728759187], (String)stack.objStack[1 + stack.localPtr * -1728759187], "", stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1, false, 1465197311);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.aie(" + ')');
      }
   }

   static final void pushIsConnected(ScriptStack stack, byte dummy) {
      try {
         // Pushes 1 only when connected and the connection has not been lost; otherwise 0.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.connected && !client.connectionLost?1:0;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.asj(" + ')');
      }
   }

   public static byte[] decodeBase64(String text, byte dummy) {
      try {
         int length = text.length();
         // An empty string returns a zero-length array without calling the decoder.
         if(length == 0) {
            return new byte[0];
         } else {
            // The length is rounded up to a multiple of 4 with three output bytes per group: 7
            // characters give 8 and 6 bytes, then the last character is absent so one is dropped,
            // giving 5; 6 characters fail the first test and give 6 - 2 = 4.
            int paddedLength = length + 3 & -4;
            int outputLength = paddedLength / 4 * 3;
            // Missing or padding characters in the last group shorten the output
            if(paddedLength - 2 < length && MiscUtil.charToIndex(text.charAt(paddedLength - 2), (byte)-71) != -1) {
               if(paddedLength - 1 >= length || MiscUtil.charToIndex(text.charAt(paddedLength - 1), (byte)7) == -1) {
                  --outputLength;
               }
            } else {
               outputLength -= 2;
            }

            byte[] output = new byte[outputLength];
            // The output is already sized, so decodeInto writes into it from offset 0.
            TextureKind.decodeInto(text, output, 0, 34346346);
            return output;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fz.d(" + ')');
      }
   }

   /** The id (Identifiable), as getValueFor gives it. */
   @Override
   public int getId(int dummy) {
      return getValueFor(dummy);
   }
}
