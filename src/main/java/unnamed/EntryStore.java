package unnamed;

/**
 * The antialiasing setting of a ConfigStore: 0 (off), 1 or 2, and the renderer is created with
 * twice the value as its multisample count. The store keeps two of them, the one saved in the
 * record (variableTable) and the one in use (flagsMirror, seeded from the saved one), and a
 * renderer that fails to start sets both back to 0. A value out of range falls back to 0.
 */
public class EntryStore extends RangedSetting {

   public EntryStore(ConfigStore store) {
      super(store, 2);
   }

   public EntryStore(int value, ConfigStore store) {
      super(value, store, 2);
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

   @Override
   int readValue(int unused) {
      return 0;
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
