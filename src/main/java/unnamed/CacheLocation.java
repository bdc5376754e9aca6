/*
 * Runs store reads and writes on one low-priority daemon worker thread that is fed by a locked
 * queue. Callers build a CompressedEntry holding a key, a store and, for writes, the data, and
 * append it to queue. The worker, started by the constructor, takes entries from the head,
 * performs the write or read on the entry's store outside the lock, and then clears the entry's
 * pending flag. The queue object is the single lock and wait/notify monitor guarding both queue
 * and pendingCount. findOrFetch answers a read from a matching queued write, or else reads the
 * store directly on the caller's thread.
 */
package unnamed;

public class CacheLocation implements Runnable {
   /** Whether the last kick notice said the account is a member (ClientOpRunner's KICK). */
   static boolean membersFlag;
   /**
    * Entries are appended at the tail and taken from the head, so the worker handles them in
    * submission order.
    */
   NodeList queue;
   /**
    * Submit and the worker change this by the same step in opposite directions, so getPending's
    * product returns to its start once every submitted entry has been taken.
    */
   int pendingCount;
   /**
    * Checked only at the top of each worker pass, so an entry already taken is still finished
    * before the loop ends.
    */
   boolean stopped;
   Thread thread;
   public static boolean enabled = false;

   /**
    * The key is stored multiplied by one constant and read back by multiplying by another, as the
    * worker and findOrFetch do; the returned entry is the same object the worker later updates.
    */
   CompressedEntry queueWrite(int key, byte[] data, Position store) {
      CompressedEntry entry = new CompressedEntry();
      // queueWriteChecked, queueWriteCopy and queueWriteNoWait use this same type value, and all
      // of them carry data.
      entry.type = -595308498;
      entry.key = key * -5832193759489278115L;
      entry.data = data;
      entry.store = store;
      entry.dirty = false;
      this.submit(entry, 213589497);
      return entry;
   }

   /**
    * Appends like submit but without error wrapping; resubmitLater and resubmitFront do the same,
    * each at the tail.
    */
   void resubmit(CompressedEntry entry) {
      synchronized(this.queue) {
         this.queue.addTail(entry, (byte)8);
         this.pendingCount -= 1886290847;
         this.queue.notifyAll();
      }
   }

   void submit(CompressedEntry entry, int guard) {
      try {
         synchronized(this.queue) {
            this.queue.addTail(entry, (byte)-62);
            this.pendingCount -= 1886290847;
            // notifyAll wakes a worker blocked in wait on an empty queue, and it has to run while
            // the lock is held.
            this.queue.notifyAll();
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.k(").append(')').toString());
      }
   }

   CompressedEntry queueWriteChecked(int key, byte[] data, Position store, short guard) {
      try {
         CompressedEntry entry = new CompressedEntry();
         entry.type = -595308498;
         entry.key = key * -5832193759489278115L;
         entry.data = data;
         entry.store = store;
         entry.dirty = false;
         this.submit(entry, 213589497);
         return entry;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.s(").append(')').toString());
      }
   }

   CompressedEntry queueWriteCopy(int key, byte[] data, Position store) {
      CompressedEntry entry = new CompressedEntry();
      entry.type = -595308498;
      entry.key = key * -5832193759489278115L;
      entry.data = data;
      entry.store = store;
      entry.dirty = false;
      this.submit(entry, 213589497);
      return entry;
   }

   @Override
   public void run() {
      try {
         while(!this.stopped) {
            CompressedEntry entry;
            synchronized(this.queue) {
               // Taking an entry and counting it happen under one lock, so getPending never sees
               // an entry that is neither queued nor counted.
               entry = (CompressedEntry)this.queue.removeFirst(872560890);
               if(entry == null) {
                  try {
                     // An empty queue parks the thread until a submit or shutdown notifies; an
                     // interrupt is ignored, and continue re-checks stopped before trying again.
                     this.queue.wait();
                  } catch (InterruptedException e) {
                     ;
                  }
                  continue;
               }

               this.pendingCount -= -1886290847;
            }

            // the decoded type is 2 for a write and 3 for a read
            try {
               if(entry.type * -1710911577 == 2) {
                  entry.store.write((int)(entry.key * -8013638103220417291L), entry.data, entry.data.length, (byte)-20);
               } else if(3 == entry.type * -1710911577) {
                  entry.data = entry.store.read((int)(-8013638103220417291L * entry.key), 1965380982);
               }
            } catch (Exception e) {
               // A failing store call is reported and the loop keeps running; for a failed read,
               // entry.data keeps its earlier value.
               MessageHistory.reportClientError(null, e, (byte)-2);
            }

            // This is set whether the store call succeeded or failed, so a caller polling pending
            // always sees the entry finish.
            entry.pending = false;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.run(").append(')').toString());
      }
   }

   public int getPending(int guard) {
      try {
         synchronized(this.queue) {
            return 1716397985 * this.pendingCount;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.d(").append(')').toString());
      }
   }

   /** getPending under the names the error reports read it by. */
   public int snapshot(int guard) {
      return this.getPending(guard);
   }

   public int lookupHook(int guard) {
      return this.getPending(guard);
   }

   /**
    * Setting stopped and then notifying under the lock wakes a waiting worker so it sees the flag
    * and exits, and join blocks until it has. Entries still queued at that point are not
    * processed. stopAndJoin does the same without wrapping.
    */
   public void shutdown(int guard) {
      try {
         this.stopped = true;
         synchronized(this.queue) {
            this.queue.notifyAll();
         }

         try {
            this.thread.join();
         } catch (InterruptedException e) {
            ;
         }

         this.thread = null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.o(").append(')').toString());
      }
   }

   /**
    * Runs the same loop as run, but on the caller's thread; it competes with the worker for
    * entries and returns only once stopped is set.
    */
   public void drain() {
      while(!this.stopped) {
         CompressedEntry entry;
         synchronized(this.queue) {
            entry = (CompressedEntry)this.queue.removeFirst(1484235237);
            if(entry == null) {
               try {
                  this.queue.wait();
               } catch (InterruptedException e) {
                  ;
               }
               continue;
            }

            this.pendingCount -= -1886290847;
         }

         try {
            if(entry.type * -1710911577 == 2) {
               entry.store.write((int)(entry.key * -8013638103220417291L), entry.data, entry.data.length, (byte)34);
            } else if(3 == entry.type * -1710911577) {
               entry.data = entry.store.read((int)(-8013638103220417291L * entry.key), -249952385);
            }
         } catch (Exception e) {
            MessageHistory.reportClientError(null, e, (byte)20);
         }

         entry.pending = false;
      }

   }

   /**
    * Scans from the head, so when several queued writes match, the earliest queued one supplies
    * the data; the store is compared by reference, not with equals.
    */
   CompressedEntry findOrFetch(int key, Position store) {
      CompressedEntry result = new CompressedEntry();
      // This result is never queued, so its type never routes it through the worker.
      result.type = -297654249;
      synchronized(this.queue) {
         CompressedEntry queued = (CompressedEntry)this.queue.getFirst((byte)-49);

         while(null != queued) {
            // a queued write for the same key already holds the data
            if(queued.key * -8013638103220417291L == key && store == queued.store && 2 == queued.type * -1710911577) {
               result.data = queued.data;
               result.pending = false;
               return result;
            }

            queued = (CompressedEntry)this.queue.cursorNext((byte)-91);
         }
      }

      // This read happens after the lock is released, so it holds up neither the worker nor
      // submitters. dirty marks a result served without queueing.
      result.data = store.read(key, -205502002);
      result.pending = false;
      result.dirty = true;
      return result;
   }

   /**
    * A read entry carries no data; the worker fills entry.data from the store when it reaches the
    * entry, and then clears pending.
    */
   CompressedEntry queueRead(int key, Position store, int guard) {
      try {
         CompressedEntry entry = new CompressedEntry();
         entry.type = -892962747;
         entry.key = key * -5832193759489278115L;
         entry.store = store;
         entry.dirty = false;
         this.submit(entry, 213589497);
         return entry;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.h(").append(')').toString());
      }
   }

   CompressedEntry queueWriteNoWait(int key, byte[] data, Position store) {
      CompressedEntry entry = new CompressedEntry();
      entry.type = -595308498;
      entry.key = key * -5832193759489278115L;
      entry.data = data;
      entry.store = store;
      entry.dirty = false;
      this.submit(entry, 213589497);
      return entry;
   }

   /**
    * Daemon status lets the JVM exit without shutdown being called; the lower priority is set
    * after start.
    */
   public CacheLocation() {
      try {
         this.queue = new NodeList();
         this.pendingCount = 0;
         this.stopped = false;
         this.thread = new Thread(this);
         this.thread.setDaemon(true);
         this.thread.start();
         this.thread.setPriority(1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.<init>(").append(')').toString());
      }
   }

   /**
    * queueSeek and queueFetch build the same read entry as queueRead, without error wrapping.
    */
   CompressedEntry queueSeek(int key, Position store) {
      CompressedEntry entry = new CompressedEntry();
      entry.type = -892962747;
      entry.key = key * -5832193759489278115L;
      entry.store = store;
      entry.dirty = false;
      this.submit(entry, 213589497);
      return entry;
   }

   CompressedEntry queueFetch(int key, Position store) {
      CompressedEntry entry = new CompressedEntry();
      entry.type = -892962747;
      entry.key = key * -5832193759489278115L;
      entry.store = store;
      entry.dirty = false;
      this.submit(entry, 213589497);
      return entry;
   }

   CompressedEntry findOrFetchChecked(int key, Position store, byte guard) {
      try {
         CompressedEntry result = new CompressedEntry();
         result.type = -297654249;
         synchronized(this.queue) {
            CompressedEntry queued = (CompressedEntry)this.queue.getFirst((byte)-104);

            while(null != queued) {
               if(queued.key * -8013638103220417291L == key && store == queued.store && 2 == queued.type * -1710911577) {
                  result.data = queued.data;
                  result.pending = false;
                  return result;
               }

               queued = (CompressedEntry)this.queue.cursorNext((byte)-73);
            }
         }

         result.data = store.read(key, 1330891380);
         result.pending = false;
         result.dirty = true;
         return result;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.y(").append(')').toString());
      }
   }

   void resubmitLater(CompressedEntry entry) {
      synchronized(this.queue) {
         this.queue.addTail(entry, (byte)-59);
         this.pendingCount -= 1886290847;
         this.queue.notifyAll();
      }
   }

   void resubmitFront(CompressedEntry entry) {
      synchronized(this.queue) {
         this.queue.addTail(entry, (byte)-60);
         this.pendingCount -= 1886290847;
         this.queue.notifyAll();
      }
   }

   public int getPendingCount() {
      synchronized(this.queue) {
         return 1716397985 * this.pendingCount;
      }
   }

   public void stopAndJoin() {
      this.stopped = true;
      synchronized(this.queue) {
         this.queue.notifyAll();
      }

      try {
         this.thread.join();
      } catch (InterruptedException e) {
         ;
      }

      this.thread = null;
   }

   static final void handleCommand(ScriptStack stack, int guard) {
      try {
         // Ignores the stack and sets the tick rate from FlagSet.defaultEntryTtl.
         ThreadReleaser.setTickRate(1887653339 * FlagSet.defaultEntryTtl, (byte)124);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.awy(").append(')').toString());
      }
   }

   /**
    * Objects are cached under (kind << 56) | id; for example, kind 3 and id 10 give
    * 0x030000000000000A, so id must fit in the low 56 bits for different kinds to stay apart.
    */
   static CachedObject getCached(int kind, long id) {
      try {
         // wasCreated is a shared static that is reset on every call and set only when a new
         // object is added, so it must be read right after the call it describes.
         CachedObject.wasCreated = false;
         CachedObject object = (CachedObject)CachedObject.objectCache.findNode((long)kind << 56 | id);
         if(null == object) {
            object = new CachedObject(kind, id);
            CachedObject.objectCache.addNode(object, 7270181650415791801L * object.key);
            CachedObject.wasCreated = true;
         }

         return object;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oc.y(").append(')').toString());
      }
   }
}
