/*
 * Loads DefinitionData records by id from the store's model index, keeping decoded ones in a
 * 64-entry HashCache. The three load methods share one path: look up the cache under its lock,
 * read the store under the store's own lock on a miss, decode with neither lock held, then add the
 * result under the cache lock again.
 */
package unnamed;

public class ModelCache implements ModelSource {

   final HashCache cache;
   /** The menu entry of op 1006, rebuilt with the current language's text at login. */
   static NetEvent sharedFactory;
   final ResourceCache2 store;

   /**
    * A record is created and cached even when the store returns no data, so an absent id yields an
    * empty record that later calls get from the cache without rereading the store.
    */
   public DefinitionData loadModel(int id) {
      DefinitionData model;
      synchronized (cache) {
         model = (DefinitionData) cache.take(id);
      }
      if (model != null) {
         return model;
      }
      byte[] data;
      synchronized (store) {
         data = store.getFileDataFor(1870690309 * GameConstants.modelIndex.id, id, (byte) 14);
      }
      model = new DefinitionData();
      if (null != data) {
         model.readRecordsChecked(new Buffer(data), 1748985304);
      }
      synchronized (cache) {
         cache.add(model, id);
      }
      return model;
   }

   public DefinitionData loadModelAlt(int id) {
      DefinitionData model;
      synchronized (cache) {
         model = (DefinitionData) cache.take(id);
      }
      if (model != null) {
         return model;
      }
      byte[] data;
      synchronized (store) {
         data = store.getFileDataFor(1870690309 * GameConstants.modelIndex.id, id, (byte) 31);
      }
      model = new DefinitionData();
      if (null != data) {
         model.readRecordsChecked(new Buffer(data), 2004121028);
      }
      synchronized (cache) {
         cache.add(model, id);
      }
      return model;
   }

   public DefinitionData loadModelWithFlag(int id, int flag) {
      try {
         DefinitionData model;
         synchronized (cache) {
            model = (DefinitionData) cache.take(id);
         }
         if (model != null) {
            return model;
         }
         byte[] data;
         synchronized (store) {
            data = store.getFileDataFor(1870690309 * GameConstants.modelIndex.id, id, (byte) 64);
         }
         model = new DefinitionData();
         if (null != data) {
            model.readRecordsChecked(new Buffer(data), 604938902);
         }
         synchronized (cache) {
            cache.add(model, id);
         }
         return model;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aaw.y(" + ')');
      }
   }

   /**
    * store must be non-null, since it is dereferenced here.
    */
   public ModelCache(Bits lookup, ConfigSource config, ResourceCache2 store) {
      try {
         this.cache = new HashCache(64);
         this.store = store;
         this.store.getFileCountOf(1870690309 * GameConstants.modelIndex.id, -1705117930);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aaw.<init>(" + ')');
      }
   }

   /**
    * Script op that pops a component id and passes its definition, the group picked by the id's
    * upper 16 bits, and the stack to ScriptRunner2.setHiddenFlag; for id 10682373, which is 163 <<
    * 16 plus 5, the group is groupCache[163].
    */
   static final void dispatchOpcode(ScriptStack stack, int dummy) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         ScriptRunner2.setHiddenFlag(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte) 35);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aaw.fj(" + ')');
      }
   }
}
