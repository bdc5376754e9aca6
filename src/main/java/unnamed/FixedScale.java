/*
 * Abstract linked-node base that supplies fixed-scale constants: 4096 is 1 << SHIFT_BITS, and MASK
 * keeps the low 12 bits.
 */
package unnamed;

public abstract class FixedScale extends LinkedNode2 {

   protected static final int FULL_SCALE = 4096;
   public static final float FULL_SCALE_F = 4096.0F;
   protected static final int HALF_SCALE = 2048;
   protected static final int SHIFT_BITS = 12;
   protected static final int MASK = 4095;
   protected static final int DOUBLE_SCALE = 8192;

   FixedScale(int value, boolean flag) {
   }

}
