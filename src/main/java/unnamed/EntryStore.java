package unnamed;

/**
 * The antialiasing setting of a ConfigStore: 0 (off), 1 or 2, and the renderer is created with
 * twice the value as its multisample count. The store keeps two of them, the one saved in the
 * record (variableTable) and the one in use (flagsMirror, seeded from the saved one), and a
 * renderer that fails to start sets both back to 0. A value out of range falls back to 0.
 */
public class EntryStore extends ScriptOperand {

   public EntryStore(ConfigStore store) {
      super(store);
   }

   public EntryStore(int value, ConfigStore store) {
      super(value, store);
   }

   public int getValue(int unused) {
      return this.offset * 235881299;
   }

   /** The same as getValue. */
   public int getAmount(int unused) {
      return this.offset * 235881299;
   }

   /** The same as getValue. */
   public int read(int unused) {
      return this.offset * 235881299;
   }

   /** Stores the value as it is; the next validate brings it back in range. */
   public void setLevel(int value, int unused) {
      this.offset = value * 189003995;
   }

   /** Puts the default back when the value is out of range. */
   public void validate(int unused) {
      if(this.offset * 235881299 < 0 || this.offset * 235881299 > 2) {
         this.offset = this.readValue(65280) * 189003995;
      }
   }

   @Override
   int readValue(int unused) {
      return 0;
   }

   @Override
   int readStatus(int value, byte unused) {
      return 1;
   }

   @Override
   int readIndex(int value) {
      return 1;
   }

   @Override
   void applyResult(int value, int unused) {
      this.offset = value * 189003995;
   }

   @Override
   void writeValue(int value) {
      this.offset = value * 189003995;
   }

   @Override
   int getOffset() {
      return 0;
   }

   @Override
   int getLength() {
      return 0;
   }
}
