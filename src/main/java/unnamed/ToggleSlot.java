/*
 * Provides a ScriptOperand whose value lives in the inherited offset field in scaled form and is
 * meant to be STATE_OFF or STATE_ON. validateState, normalizeState and reset pull any other stored
 * value back to readValue, which returns 1. applyResult and writeValue store any int unchecked.
 * The overrides for length, offset, status, index and value return the constant 1, and the is-
 * checks return true. The class also carries one script instruction, pushIntersect.
 */
package unnamed;

public class ToggleSlot extends ScriptOperand {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public ToggleSlot(ConfigStore store) {
      super(store);
   }

    @Override
    int getOffset() {
      return 1;
   }

    public void validateState() {
      // Any stored value other than 0 or 1 is replaced by readValue's 1, so 5 becomes 1 while 0
      // and 1 stay. normalizeState and reset do the same.
      if(this.offset * 235881299 != 1 && 235881299 * this.offset != 0) {
         this.offset = this.readValue(65280) * 189003995;
      }

   }

    @Override
    int getLength() {
      return 1;
   }

    public void normalizeState(int unused) {
      try {
         if(this.offset * 235881299 != 1 && 235881299 * this.offset != 0) {
            this.offset = this.readValue(65280) * 189003995;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.l(" + ')');
      }

   }

    @Override
    void applyResult(int value, int unused) {
      try {
         // Stores the value with no range check; a 2 stays until validateState, normalizeState or
         // reset replaces it with 1.
         this.offset = 189003995 * value;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.k(" + ')');
      }
   }

    public boolean isInteractive() {
      return true;
   }

    public boolean isReady() {
      return true;
   }

    public boolean isVisible() {
      return true;
   }

    public boolean isActive(byte unused) {
      try {
         return true;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.i(" + ')');
      }
   }

    public int getStateValue(byte unused) {
      try {
         // getStateCode, readState, peekState and getValue all return this same value.
         return this.offset * 235881299;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.e(" + ')');
      }
   }

    public int getStateCode() {
      return this.offset * 235881299;
   }

    public int readState() {
      return this.offset * 235881299;
   }

    public int peekState() {
      return this.offset * 235881299;
   }

    @Override
    void writeValue(int value) {
      // Like applyResult, stores any int as given.
      this.offset = value * 189003995;
   }

    @Override
    public int readStatus(int value, byte unused) {
      try {
         // The status is 1 whatever the value; readIndex and readValue also return 1.
         return 1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.s(" + ')');
      }
   }

    public void reset() {
      if(this.offset * 235881299 != 1 && 235881299 * this.offset != 0) {
         this.offset = this.readValue(65280) * 189003995;
      }

   }

    @Override
    public int readIndex(int value) {
      return 1;
   }

    public ToggleSlot(int value, ConfigStore store) {
      super(value, store);
   }

    @Override
    int readValue(int unused) {
      try {
         return 1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.y(" + ')');
      }
   }

   static final void pushIntersect(ScriptStack state, int unused) {
      try {
         // Two ints are read from the lowered pointer, first then second. The result of
         // ByteSource.compareValues on them, with true, is pushed back.
         state.stackPtr -= 427178994;
         int first = state.intStack[-638249911 * state.stackPtr];
         int second = state.intStack[1 + -638249911 * state.stackPtr];
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = ByteSource.compareValues(first, second, true, 1144848876);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aib.vs(" + ')');
      }
   }

   public int getValue(int unused) {
      // Narrows the int argument to a byte and returns getStateValue.
      return this.getStateValue((byte) unused);
   }

    /** isActive with an int dummy, as the membership op calls it. */
    public boolean isActive(int unused) {
        return this.isActive((byte) 0);
    }
}
