/*
 * Holds mostly final event fields, with the numeric ones stored multiplied by per-field constants;
 * only count and label can change after construction. getTime, getDeadline and their copies
 * multiply by a second constant to read timeValue and deadline back. spawnEntity returns early
 * when InterfaceRenderer reports the component as not visible, and otherwise either propagates an
 * interaction or dispatches a client event.
 */
package unnamed;

public class NetEvent extends Resource {
   final int tag;
   final long timeValue;
   final long deadline;
   final int extent;
   final String title;
   final int cols;
   final int height;
   final boolean visible;
   final boolean enabled;
   final String name;
   final boolean locked;
   int count;
   String label;

   /** Takes the entry out of the menu list it is in (as unlink does). */
   public void markUsed(int unused) {
      unlink(unused);
   }

   /** Takes the entry out of the menu list it is in (as unlink does). */
   public void refreshCount(int unused) {
      unlink(unused);
   }

   /** Takes the entry out of the menu list it is in (as unlink does). */
   public void markHandled(int unused) {
      unlink(unused);
   }

   public long getDeadline(int unused) {
      try {
         return 3762602883376521041L * this.deadline;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ami.s(" + ')');
      }
   }

   NetEvent(String name, String title, int cols, int count, int extent, long timeValue, int tag, int height, boolean visible, boolean enabled, long deadline, boolean locked) {
      try {
         this.title = title;
         this.name = name;
         this.cols = cols * -1107906203;
         // count is stored multiplied by -1440767391 and is not final, unlike the other numeric
         // fields.
         this.count = count * -1440767391;
         this.extent = extent * -528280211;
         this.timeValue = timeValue * -7813387228676043031L;
         this.tag = -1986473977 * tag;
         this.height = height * 738435029;
         this.visible = visible;
         this.enabled = enabled;
         // deadline is read back by the getters multiplying by 3762602883376521041L.
         this.deadline = deadline * 2246895228469643697L;
         this.locked = locked;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ami.<init>(" + ')');
      }
   }

   public long getDeadlineCopy() {
      return 3762602883376521041L * this.deadline;
   }

   public long getTime() {
      return this.timeValue * 308859166507067737L;
   }

   public long getTimeCopy() {
      return this.timeValue * 308859166507067737L;
   }

   public long getDeadlineAlt() {
      return 3762602883376521041L * this.deadline;
   }

   public long getTimeAlt(byte unused) {
      try {
         return this.timeValue * 308859166507067737L;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ami.y(" + ')');
      }
   }

   /**
    * componentIndex indexes Component.groupCache; the last parameter is not read.
    */
   static final void spawnEntity(Interaction interaction, int componentIndex, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int unused) {
      try {
         if(!InterfaceRenderer.isVisible(componentIndex, null, (byte)-37)) {
            return;
         }

         // An unfinished interaction is propagated instead of dispatching the event.
         if(null != interaction && !interaction.isDone((short)255)) {
            GzipInflater.propagateChildren(interaction, true, false, 721339233);
         } else {
            // Reached with a null or finished interaction; the event is dispatched with -1 and the
            // eight args in order.
            ComponentSpec component = Component.groupCache[componentIndex];
            client.dispatchEvent(component, component.getActiveItems((byte)0), -1, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ami.lg(" + ')');
      }
   }
}
