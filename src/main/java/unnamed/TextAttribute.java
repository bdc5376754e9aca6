/*
 * Holds one string state entry. Every read method takes a string from the buffer and then skips
 * its terminator; exportTo, exportToC and apply copy the string into the VarSet's label.
 * stateBlock is set once in the constructor and not read here.
 */
package unnamed;

public class TextAttribute extends StateEntry {
   String text;
   final StateBlock stateBlock;

   @Override
   void exportTo(VarSet vars) {
      vars.label = this.text;
   }

   @Override
   void decode(Buffer buffer, byte unused) {
      try {
         this.text = buffer.readString(-1377205580);
         // The terminator is skipped after the string so the buffer is left past this entry; every
         // read variant keeps this order.
         buffer.skipTerminator((short)255);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amj.y(" + ')');
      }
   }

   @Override
   void apply(VarSet vars, byte unused) {
      try {
         vars.label = this.text;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amj.s(" + ')');
      }
   }

   @Override
   void readFromB(Buffer buffer) {
      this.text = buffer.readString(-1377205580);
      buffer.skipTerminator((short)255);
   }

   @Override
   void readFromC(Buffer buffer) {
      this.text = buffer.readString(-1377205580);
      buffer.skipTerminator((short)255);
   }

   @Override
   void readFromD(Buffer buffer) {
      this.text = buffer.readString(-1377205580);
      buffer.skipTerminator((short)255);
   }

   @Override
   void readFromE(Buffer buffer) {
      this.text = buffer.readString(-1377205580);
      buffer.skipTerminator((short)255);
   }

   @Override
   void exportToC(VarSet vars) {
      vars.label = this.text;
   }

   TextAttribute(StateBlock stateBlock) {
      try {
         this.stateBlock = stateBlock;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "amj.<init>(" + ')');
      }
   }
}
