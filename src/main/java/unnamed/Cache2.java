package unnamed;

import java.io.File;

/**
 * The particle definition store the renderers are given, and statics that callers reach through
 * this name: reading a whole file and turning a tile inside an 8 by 8 chunk.
 */
public class Cache2 {

   /**
    * The particle archive, as GameFlow opens this store over it (ThreadReleaser.particleStore) and hands
    * it to the renderers.
    */
   final ResourceCache2 archive;

   public Cache2(ResourceCache2 archive) {
      this.archive = archive;
   }

   /** The texture definitions by texture id (SceneNode2.drawNode reads a node's texture from it). */
   final TextureDefinitionTable definitions = new TextureDefinitionTable();

   /**
    * The definition of texture id; an id with none yet gets a definition with the defaults
    * PlayerState2 starts with, kept for it, so a node can always draw its background.
    */
   PlayerState2 getEntry(int id, int dummy) {
      synchronized (this.definitions) {
         PlayerState2 entry = this.definitions.lookup(id, dummy);
         if (entry == null) {
            entry = new PlayerState2();
            this.definitions.put(id, entry);
         }
         return entry;
      }
   }

   /** The same as FileUtil.readFileBytes: the first length bytes of the file, or null. */
   static byte[] readAll(File file, int length, int dummy) {
      return FileUtil.readFileBytes(file, length);
   }

   /** The same as StackOps.rotateTileY: the y of tile x, y after rotation quarter turns. */
   static int rotateIndexY(int x, int y, int rotation, int dummy) {
      return StackOps.rotateTileY(x, y, rotation);
   }

   /**
    * Opens url in the browser: first through the page's script function (BrowserLauncher mode
    * 1) when scriptAllowed is set, and when that is not allowed or fails, in a new browser window
    * (mode 2) when newWindow is set, else in place of the page (mode 3). Addresses relative to the
    * page are resolved against it.
    */
   static void openUrl(String url, boolean newWindow, String function, boolean scriptAllowed, int dummy) {
      if (scriptAllowed && BrowserLauncher.openUrl(url, 1, function, dummy)) {
         return;
      }
      BrowserLauncher.openUrl(url, newWindow ? 2 : 3, function, dummy);
   }

   /** openUrl under the name the login reply opens the server's message address by. */
   static void h(String url, boolean newWindow, String function, boolean scriptAllowed, int dummy) {
      openUrl(url, newWindow, function, scriptAllowed, dummy);
   }

   /**
    * The interface the component belongs to (the high 16 bits of its id), encoded the way
    * client.rootInterfaceId is stored (read back * -321158605).
    */
   static int resolveTarget(Component component, int dummy) {
      return ((component.id * 1195253761) >>> 16) * -2009904901;
   }

   /**
    * The camera controller kind with this id (FlagMode.byIndex), for the script op that switches
    * the scripted camera's controller; null for an unknown id.
    */
   static FlagMode get(int id, int dummy) {
      return FlagMode.byIndex(id);
   }
}
