package unnamed;

/**
 * Loads the ObjectDefinition6 records (the elements drawn on the world map) from their group of
 * the config archive, keeps the decoded ones and the sprites they draw with, and gives each
 * definition itself so that it can load its sprites and its transforms. The map view makes both
 * caches larger while it is open and smaller again when it closes.
 */
public class Cache3 {

   /** The config archive group holding one file per definition. */
   static final GameConstants GROUP = GameConstants.BitField_36;

   final ResourceCache2 configArchive;
   /** The sprite archive the definitions' sprites come from. */
   final ResourceCache2 archive;
   HashCache definitions = new HashCache(64);
   /** Sprites already made, keyed by sprite id and renderer. */
   HashCache modelCache = new HashCache(64);

   public Cache3(Bits game, ConfigSource language, ResourceCache2 configArchive, ResourceCache2 spriteArchive) {
      this.configArchive = configArchive;
      this.archive = spriteArchive;
      this.configArchive.getFileCountOf(GROUP.code * 1870690309, -1825834617);
   }

   /**
    * The definition with this id, decoded on first use. Missing data gives a definition with its
    * defaults, which is kept like a decoded one.
    */
   public ObjectDefinition6 getDefinition(int id, int dummy) {
      ObjectDefinition6 definition;
      synchronized(this.definitions) {
         definition = (ObjectDefinition6)this.definitions.take(id);
      }
      if(definition != null) {
         return definition;
      }
      byte[] data;
      synchronized(this.configArchive) {
         data = this.configArchive.getFileDataFor(GROUP.code * 1870690309, id, (byte)-4);
      }
      definition = new ObjectDefinition6();
      definition.cache = this;
      if(data != null) {
         definition.decode(new Buffer(data), 0);
      }
      definition.refreshBounds();
      synchronized(this.definitions) {
         this.definitions.add(definition, id);
      }
      return definition;
   }

   /** The same as getDefinition. */
   public ObjectDefinition6 get(int id, int dummy) {
      return this.getDefinition(id, dummy);
   }

   /** The same as getDefinition. */
   public ObjectDefinition6 lookup(int id, int dummy) {
      return this.getDefinition(id, dummy);
   }

   /** Starts both caches again empty, with room for this many definitions and sprites. */
   public void setCacheSize(int definitionCount, int spriteCount, int dummy) {
      synchronized(this.definitions) {
         this.definitions = new HashCache(definitionCount);
      }
      synchronized(this.modelCache) {
         this.modelCache = new HashCache(spriteCount);
      }
   }

   /** The same as setCacheSize. */
   public void resize(int definitionCount, int spriteCount, int dummy) {
      this.setCacheSize(definitionCount, spriteCount, dummy);
   }

   /** Drops the sprites made; the definitions stay. */
   public void clearCache(int dummy) {
      synchronized(this.modelCache) {
         this.modelCache.clear(0);
      }
   }

   /** Drops every decoded definition and every sprite made. */
   public void reset(int dummy) {
      synchronized(this.definitions) {
         this.definitions.clear(0);
      }
      this.clearCache(dummy);
   }

   /** The same as reset. */
   public void resetEntries(int dummy) {
      this.reset(dummy);
   }

   /** getDefinition under the name the map element pass uses. */
   public ObjectDefinition6 load(int id, int dummy) {
      return this.getDefinition(id, dummy);
   }

   /**
    * The line style of map element id (ArchiveTable.cache): its three style values rotX, rotY and
    * rotZ as the map draws its outlines with them.
    */
   static int[] lineStyle(int id, int dummy) {
      ObjectDefinition6 definition = ArchiveTable.cache.getDefinition(id, dummy);
      return new int[] { definition.rotX * -557432389, definition.rotY * 2020459033, definition.rotZ * 1221878971 };
   }

   /** Whether the map element definitions' archive (ArchiveTable.cache) is open and fully loaded. */
   static boolean isLoaded(int dummy) {
      return ArchiveTable.cache != null && ArchiveTable.cache.configArchive.isComplete(dummy);
   }
}
