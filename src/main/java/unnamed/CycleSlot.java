/*
 * A ScriptOperand with a 0/1 state held in the inherited offset, written scaled by 189003995 and
 * read through 235881299. readStatus and readIndex share one ranking: a nonzero value gives 3 when
 * the emote table reports status 2, else 2 when the prayer table reports anything but 1, else 1.
 * clampState turns the state off under those same table conditions. When the state falls outside
 * 0..1 it resets it to readValue, which returns 1 here.
 */
package unnamed;

public class CycleSlot extends ScriptOperand {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    @Override
    public int readStatus(int value, byte unused) {
      try {
         if(value != 0 && this.buffer.emoteTable.getStatus((short) 195) == 2) {
            return 3;
         } else if(value != 0 && this.buffer.prayerTable.getStatus((byte) 9) != 1) {
            return 2;
         } else {
            return 1;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.s(" + ')');
      }
   }

    /**
     * Order matters: the two table checks can only zero a nonzero state, and the range check then
     * repairs the rest. A stored 5 with both tables passive becomes 1, while a 1 with prayer
     * status 0 becomes 0.
     */
    public void clampState(int unused) {
      try {
         if(0 != this.offset * 235881299) {
            if(this.buffer.prayerTable.getStatus((byte) 9) != 1) {
               this.offset = 0;
            }
         }

         if(235881299 * this.offset != 0) {
            if(this.buffer.emoteTable.getStatus((short) 195) == 2) {
               this.offset = 0;
            }
         }

         if(235881299 * this.offset < 0 || this.offset * 235881299 > 1) {
            this.offset = this.readValue(65280) * 189003995;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.l(" + ')');
      }

   }

    public boolean isEnabled() {
      return true;
   }

    @Override
    int getOffset() {
      return 1;
   }

    /**
     * Reads through the same factor as getStateValue, so both return the same state.
     */
    public int getValue(int unused) {
      try {
         return 235881299 * this.offset;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.e(" + ')');
      }
   }

    @Override
    int getLength() {
      return 1;
   }

    public boolean isAvailable() {
      return true;
   }

    @Override
    void writeValue(int value) {
      // Uses the same write factor as applyResult and clampState; every read in this class goes
      // through 235881299, so the pair must change together.
      this.offset = value * 189003995;
   }

    public int getStateValue() {
      return 235881299 * this.offset;
   }

    public CycleSlot(int value, ConfigStore store) {
      super(value, store);
   }

    public CycleSlot(ConfigStore store) {
      super(store);
   }

    public boolean isUsable(int unused) {
      try {
         return true;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.i(" + ')');
      }
   }

    @Override
    public int readIndex(int value) {
      // Same ranking as readStatus in nested conditional form; keep the two in step.
      return value != 0 && this.buffer.emoteTable.getStatus((short) 195) == 2?3:(value != 0 && this.buffer.prayerTable.getStatus((byte) 9) != 1?2:1);
   }

    @Override
    void applyResult(int value, int unused) {
      try {
         // Same scaling as writeValue, so a result applied here reads back like a written value.
         this.offset = 189003995 * value;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.k(" + ')');
      }
   }

    @Override
    int readValue(int unused) {
      try {
         return 1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "aid.y(" + ')');
      }
   }

}
