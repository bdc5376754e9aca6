/*
 * Builds an animated effect from a buffer record and drives it through its lifetime. The
 * constructor reads the record, asks the video driver to create the effect and evaluates its
 * state. Each of the four run hooks plays the effect, and dispose or release stops it, removes it
 * from the driver and clears the field.
 */
package unnamed;

public class AnimationHolderAction extends InitTasks {

   @Override void dispose(int dummy) {
      try {
         if(null != this.animation) {
            // Stopping happens before removal, and the field is nulled afterwards, so a second
            // dispose or a later release finds null and does nothing.
            this.animation.stop(50, 915895451);
            Services.videoDriver.removeEffect(this.animation, -1193537703);
            this.animation = null;
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adl.h(" + ')');
      }
   }

   @Override public void execute(int dummy) {
      try {
         if(this.animation != null) {
            this.animation.play((byte)2);
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adl.s(" + ')');
      }
   }

   AnimationHolderAction(Buffer b) {
      super(b);
      try {
         // Fields are read in this order: an unsigned short slot, then one byte each for tileY,
         // level and tileX, so changing the order misreads the record. Each stored value is the
         // read value times a constant, and every use multiplies it by another constant.
         this.slotIndex = b.readUnsignedShort(1809124758) * -2031477799;
         this.tileY = b.readUnsignedByte(275397242) * -1286764917;
         this.level = b.readUnsignedByte(275397242) * -611749143;
         this.tileX = b.readUnsignedByte(275397242) * -656234965;
         // createEffect may return null, and every later method checks for that, so a missing
         // effect makes them do nothing.
         this.animation = Services.videoDriver.createEffect(ModelRef.defaultModel, this, -1613319063 * this.slotIndex, this.tileX * 1061873795, this.tileY * 1806840099, ComponentType.TYPE_THREE.getId(736627532), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, null, 0, 1709475161 * this.level, false, -1237266311);
         if(null != this.animation) {
            this.animation.evaluateState((byte)27);
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adl.<init>(" + ')');
      }
   }

   @Override public void trigger() {
      if(this.animation != null) {
         this.animation.play((byte)2);
      }
   }

   @Override public void perform() {
      if(this.animation != null) {
         this.animation.play((byte)2);
      }
   }

   @Override public void activate() {
      if(this.animation != null) {
         this.animation.play((byte)2);
      }
   }

   @Override void release() {
      if(null != this.animation) {
         this.animation.stop(50, -378552165);
         Services.videoDriver.removeEffect(this.animation, 674323884);
         this.animation = null;
      }
   }

   final int tileX;
   final int tileY;
   final int level;
   final int slotIndex;
   ActionController animation;
}
