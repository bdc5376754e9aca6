/*
 * Four fixed orders, each built from a key and an ordinal. Every interface method returns the same
 * value, ordinalValue times 1554149333. The values methods build a new array of the four constants
 * on each call, so a caller can change its array without affecting others. Two static handlers pop
 * ScriptStack values, one for a video setting and one that queues a camera animation and pushes
 * its id.
 */
package unnamed;

public class SortOrder implements Ordered, Identifiable {
   /**
    * Key times 1361363197. FIRST to FOURTH use keys 0 to 3 in declaration order, while their
    * ordinals run 3, 0, 2, 1.
    */
   final int sortKey;
    final int ordinalValue;
    public static int counter;

   static final SortOrder FIRST = new SortOrder(0, 3);
   static final SortOrder SECOND = new SortOrder(1, 0);
   static final SortOrder THIRD = new SortOrder(2, 2);
   static final SortOrder FOURTH = new SortOrder(3, 1);

    SortOrder(int key, int ordinal) {
      try {
         this.sortKey = key * 1361363197;
         this.ordinalValue = -442936963 * ordinal;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gz.<init>(" + ')');
      }
   }

   @Override
   public int getKey() {
      return 1554149333 * this.ordinalValue;
   }

   /**
    * New array on each call, ordered FIRST to FOURTH; the argument is not read.
    */
   static SortOrder[] values(byte unused) {
      try {
         return new SortOrder[]{FIRST, SECOND, THIRD, FOURTH};
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gz.y(" + ')');
      }
   }

   @Override
   public int getOrder() {
      return 1554149333 * this.ordinalValue;
   }

   @Override
   public int getRankFor(int unused) {
      try {
         return 1554149333 * this.ordinalValue;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gz.s(" + ')');
      }
   }

   @Override
   public int getRank() {
      return 1554149333 * this.ordinalValue;
   }

    static SortOrder[] valuesCopy() {
      return new SortOrder[]{FIRST, SECOND, THIRD, FOURTH};
   }

    static SortOrder[] valuesList() {
      return new SortOrder[]{FIRST, SECOND, THIRD, FOURTH};
   }

    static SortOrder[] valuesClone() {
      return new SortOrder[]{FIRST, SECOND, THIRD, FOURTH};
   }

   static final void applyVideoSetting(ScriptStack stack, int unused) {
      try {
         int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         Services.videoDriver.applySetting(value, (byte) 16);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gz.ti(" + ')');
      }
   }

   /**
    * Pops three slots, lowest first: the type id, the raw value and the duration.
    */
   static final void createSpotAnimation(ScriptStack stack, int unused) {
      try {
         stack.stackPtr -= 640768491;
         int typeId = stack.intStack[stack.stackPtr * -638249911];
         int rawValue = stack.intStack[1 + -638249911 * stack.stackPtr];
         int duration = stack.intStack[2 + -638249911 * stack.stackPtr];
         AnimType type = AnimTypeLookup.forId(typeId, -1992732989);
         // Types other than the three listed below keep the raw integer, widened to float.
         float value = rawValue;
         // these types take a converted value instead of the raw one
         if (type == AnimType.FIRST_SCALED || AnimType.SECOND_SCALED == type || AnimType.THIRD_SCALED == type) {
            value = ScaleConverter.toRadians(rawValue);
         }

         // The duration is divided by 1000, so 1500 becomes 1.5F. The camera supplies the new id
         // and registers the op, and that id is then pushed so the script can refer to it.
         AnimationOp operation = new AnimationOp(GameContext.camera.nextId(-1048269507), type, value, duration / 1000.0F);
         GameContext.camera.add(operation, -1113430149);
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = operation.id * 465562703;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "gz.alj(" + ')');
      }
   }

   /** The rank, the id the server sends for this order. */
   @Override
   public int getId(int unused) {
      return 1554149333 * this.ordinalValue;
   }
}
