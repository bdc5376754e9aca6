package unnamed;

/**
 * A block's header: its length, read as a smart by ScriptBlockCodec.readHeader. The static
 * method is the walk flag callers reach through this class after sending an action.
 */
public class Header {

   final int length;

   Header(int length) {
      this.length = length;
   }

   /** The same as MapMarker.set: the walk destination flag goes to local tile x, y. */
   static void onActionSent(int x, int y, int dummy) {
      MapMarker.set(x, y, dummy);
   }
}
