/*
 * Keeps two int arrays indexed by a scaled command id: values, which the getters read, and stamps,
 * which holds staged ints. Each write also files a LongNode in expiryQueue. Value writes give it a
 * deadline 500 after the adjusted clock, and stamp writes mark it with the TIME_FLAG_SET bit.
 * takeExpiredIndex walks that table and, for a flagged node whose deadline has passed, copies the
 * stamp into the value and returns the index, so staged stamps land only after the delay. reset
 * zeroes the slots that uiStateHolder holds and drops every pending node; long and object access
 * is not supported.
 */
package unnamed;

public final class ExpiringIntCache implements FieldAccessor {
   /**
    * Holds one LongNode per id with a pending deadline, keyed by the same scaled id that indexes
    * the arrays.
    */
   NodeHashTable expiryQueue;
   /**
    * Staged ints, copied into values by takeExpiredIndex once a flagged deadline passes.
    */
   int[] stamps;
   static final long TIME_FLAG_SET = 4611686018427387904L;
   static final long MIN_TICKS = 1L;
   static final long TIME_MASK = 4611686018427387903L;
   public static ObjectDefinitionLoader sharedStore;
   /**
    * Current ints returned by the getters and written at once by the value setters.
    */
   int[] values;
   /**
    * Matches the 500 added to the clock for each deadline.
    */
   static final long TICK_DELAY = 500L;

   @Override
   public void storeLong(ScriptCommand transform, long value) {
      try {
         // Only int slots are kept; every long and object accessor throws, the wrapped ones
         // through wrapException.
         throw new UnsupportedOperationException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.h(" + ')');
      }
   }

   // Returns the next index whose flagged expiry has passed, after copying its stamp into its value; -1 when none.
   public int takeExpiredIndex(boolean restart, int arg) {
      try {
         long now = Clock.currentTimeAdjusted((byte)100);
         // When restart is true a new pass over expiryQueue begins; false continues from the
         // cursor held by expiryQueue. Callers start with true and repeat with false until -1
         // comes back.
         LongNode node = (LongNode)(restart?this.expiryQueue.beginIteration(1087101832):this.expiryQueue.advanceIteration((byte)50));

         while(null != node) {
            // The node value times the constant is masked with the literal equal to TIME_MASK and
            // compared with now: a masked 1500 passes when now is 1600 and waits when now is 1400.
            if((node.value * -4420400623104218085L & 4611686018427387903L) < now) {
               // Only nodes carrying the TIME_FLAG_SET bit, set by the stamp writers, copy a
               // stamp; unflagged ones from plain value writes just expire.
               if((-4420400623104218085L * node.value & 4611686018427387904L) != 0L) {
                  int index = (int)(node.key * 7270181650415791801L);
                  this.values[index] = this.stamps[index];
                  // Unlinking before returning keeps the next call from handing back the same
                  // index.
                  node.unlink((byte)-7);
                  return index;
               }

               // An expired unflagged node is dropped and the walk goes on, so one call can remove
               // several nodes.
               node.unlink((byte)91);
            }

            node = (LongNode)this.expiryQueue.advanceIteration((byte)-8);
         }

         return -1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.e(" + ')');
      }
   }

   /** reset under the name the logout reset uses. */
   public void purge(int arg) {
      // The int is narrowed to byte; reset does not read its argument.
      reset((byte) arg);
   }

   public void reset(byte arg) {
      try {
         // Only slots for which uiStateHolder returns a non-null entry are zeroed; the arrays were
         // sized from the same size() in the constructor.
         for(int i = 0; i < Services.uiStateHolder.size(1639491415); ++i) {
            if(Services.uiStateHolder.get(i, -2078157146) != null) {
               this.stamps[i] = 0;
               this.values[i] = 0;
            }
         }

         // A new table discards every pending deadline, so no stale stamp is copied after the
         // reset.
         this.expiryQueue = new NodeHashTable(128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.r(" + ')');
      }
   }

   public void markFresh(ScriptCommand transform, int stamp) {
      this.stamps[transform.id * -218194555] = stamp;
      LongNode node = (LongNode)this.expiryQueue.findNode(-218194555 * transform.id);
      if(node != null) {
         // A node whose scaled value equals TIME_FLAG_SET plus one is left unchanged. Any other
         // gets a flagged deadline: with now at 2000, the value before scaling is 2500 with the
         // TIME_FLAG_SET bit.
         if(4611686018427387905L != -4420400623104218085L * node.value) {
            node.value = (Clock.currentTimeAdjusted((byte)33) + 500L | 4611686018427387904L) * 3979760423199100435L;
         }
      } else {
         // A new id gets a node built from TIME_FLAG_SET plus one rather than a timed deadline.
         node = new LongNode(4611686018427387905L);
         this.expiryQueue.addNode(node, -218194555 * transform.id);
      }

   }

   @Override
   public void setWithExpiry(ScriptCommand transform, int value, int arg) {
      try {
         this.values[-218194555 * transform.id] = value;
         LongNode node = (LongNode)this.expiryQueue.findNode(transform.id * -218194555);
         if(null != node) {
            // Re-arming without the TIME_FLAG_SET bit cancels any pending stamp copy for this id;
            // takeExpiredIndex will only unlink the node.
            node.value = (Clock.currentTimeAdjusted((byte)-1) + 500L) * 3979760423199100435L;
         } else {
            // A new node is unflagged as well, so this write never triggers a stamp copy.
            node = new LongNode(Clock.currentTimeAdjusted((byte)104) + 500L);
            this.expiryQueue.addNode(node, -218194555 * transform.id);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.y(" + ')');
      }
   }

   /** The name the server's varp packets use for setWithExpiry; the varp goes into client.changedVarps. */
   public void setVarp(ScriptCommand transform, int value, int arg) {
      this.setWithExpiry(transform, value, arg);
      // The slot is masked to 0..31 while changedVarpCount keeps counting, so a count of 32 writes
      // slot 0 again.
      client.changedVarps[client.changedVarpCount++ & 0x1f] = transform.id * -218194555;
   }

   /** The name the server's varbit packets use for updateValue; its varp goes into client.changedVarps. */
   public void setVarbit(ColorDecoder table, int bits, int arg) {
      this.updateValue(table, bits, (byte)arg);
      // Records the varp id of the table's command, not the bits, using the same wrapping slot as
      // setVarp.
      client.changedVarps[client.changedVarpCount++ & 0x1f] = table.command.id * -218194555;
   }

   /**
    * Same steps as markFresh, wrapped so runtime failures pass through wrapException with this
    * method's tag.
    */
   public void setStamped(ScriptCommand transform, int stamp, int arg) {
      try {
         this.stamps[transform.id * -218194555] = stamp;
         LongNode node = (LongNode)this.expiryQueue.findNode(-218194555 * transform.id);
         if(node != null) {
            if(4611686018427387905L != -4420400623104218085L * node.value) {
               node.value = (Clock.currentTimeAdjusted((byte)-26) + 500L | 4611686018427387904L) * 3979760423199100435L;
            }
         } else {
            node = new LongNode(4611686018427387905L);
            this.expiryQueue.addNode(node, transform.id * -218194555);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.z(" + ')');
      }
   }

   @Override
   public int getValueFor(ColorDecoder table, int arg) {
      try {
         // table.getValue derives the result from the stored int; getInt and getCount follow the
         // same path.
         return table.getValue(this.values[table.command.id * -218194555], (byte)100);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.m(" + ')');
      }
   }

   @Override
   public void updateValue(ColorDecoder table, int bits, byte arg) {
      try {
         try {
            // setValueChecked builds the new int from the current one and bits. A RangeException
            // skips both the array write and the expiry update.
            int value = table.setValueChecked(this.values[table.command.id * -218194555], bits, 1864744785);
            this.setWithExpiry(table.command, value, 1988987602);
         } catch (RangeException e) {
            ;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.o(" + ')');
      }
   }

   public void updateStamp(ColorDecoder table, int bits, int arg) {
      try {
         try {
            // Same as updateValue but on stamps, so the result is staged and reaches values only
            // through takeExpiredIndex.
            int stamp = table.setValueChecked(this.stamps[table.command.id * -218194555], bits, -1602916239);
            this.setStamped(table.command, stamp, -836447050);
         } catch (RangeException e) {
            ;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.f(" + ')');
      }
   }

   @Override
   public long getLong(ScriptCommand transform, short arg) {
      try {
         throw new UnsupportedOperationException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.s(" + ')');
      }
   }

   @Override
   public int getInt(ColorDecoder table) {
      return table.getValue(this.values[-218194555 * table.command.id], (byte)31);
   }

   @Override
   public int getRawValue(ScriptCommand transform, byte arg) {
      try {
         return this.values[-218194555 * transform.id];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.n(" + ')');
      }
   }

   @Override
   public void setObject(ScriptCommand transform, Object value, int arg) {
      try {
         throw new UnsupportedOperationException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.d(" + ')');
      }
   }

   @Override
   public int getStamp(ScriptCommand transform) {
      return this.values[transform.id * -218194555];
   }

   @Override
   public int getFlags(ScriptCommand transform) {
      return this.values[transform.id * -218194555];
   }

   @Override
   public void setRaw(ScriptCommand transform, long value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int getCount(ColorDecoder table) {
      return table.getValue(this.values[table.command.id * -218194555], (byte)44);
   }

   @Override
   public void setValueExpiring(ScriptCommand transform, int value) {
      // Same steps as setWithExpiry without the exception wrapper.
      this.values[-218194555 * transform.id] = value;
      LongNode node = (LongNode)this.expiryQueue.findNode(-218194555 * transform.id);
      if(null != node) {
         node.value = (Clock.currentTimeAdjusted((byte)-58) + 500L) * 3979760423199100435L;
      } else {
         node = new LongNode(Clock.currentTimeAdjusted((byte)-2) + 500L);
         this.expiryQueue.addNode(node, -218194555 * transform.id);
      }

   }

   @Override
   public long getTimestamp(ScriptCommand transform) {
      throw new UnsupportedOperationException();
   }

   public ExpiringIntCache() {
      try {
         // Every id used as an index must be below uiStateHolder's size at construction, or array
         // access throws.
         this.expiryQueue = new NodeHashTable(128);
         this.stamps = new int[Services.uiStateHolder.size(1773492733)];
         this.values = new int[Services.uiStateHolder.size(1082233762)];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.<init>(" + ')');
      }
   }

   @Override
   public Object getObject(ScriptCommand transform) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setRef(ScriptCommand transform, Object value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void updateValueAt(ColorDecoder table, int bits) {
      try {
         // Unwrapped twin of updateValue; a RangeException skips the write.
         int value = table.setValueChecked(this.values[table.command.id * -218194555], bits, -1220547470);
         this.setWithExpiry(table.command, value, 1988987602);
      } catch (RangeException e) {
         ;
      }

   }

   @Override
   public Object getRef(ScriptCommand transform, int arg) {
      try {
         throw new UnsupportedOperationException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tn.k(" + ')');
      }
   }

   public void updateStampAt(ColorDecoder table, int bits) {
      try {
         // Unwrapped twin of updateStamp; the result is staged through setStamped.
         int stamp = table.setValueChecked(this.stamps[table.command.id * -218194555], bits, -1702107959);
         this.setStamped(table.command, stamp, -987718174);
      } catch (RangeException e) {
         ;
      }

   }

   public void refreshStamp(ColorDecoder table, int bits) {
      try {
         // Identical to updateStampAt; both stage through setStamped.
         int stamp = table.setValueChecked(this.stamps[table.command.id * -218194555], bits, 1211922755);
         this.setStamped(table.command, stamp, -717370966);
      } catch (RangeException e) {
         ;
      }

   }

   /**
    * Repeats markFresh without the wrapper; the three stamp writers must keep the same flag rule
    * or takeExpiredIndex will treat their nodes differently.
    */
   public void markFreshAt(ScriptCommand transform, int stamp) {
      this.stamps[transform.id * -218194555] = stamp;
      LongNode node = (LongNode)this.expiryQueue.findNode(-218194555 * transform.id);
      if(node != null) {
         if(4611686018427387905L != -4420400623104218085L * node.value) {
            node.value = (Clock.currentTimeAdjusted((byte)-33) + 500L | 4611686018427387904L) * 3979760423199100435L;
         }
      } else {
         node = new LongNode(4611686018427387905L);
         this.expiryQueue.addNode(node, -218194555 * transform.id);
      }

   }
}
