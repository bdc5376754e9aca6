/*
 * Holds a table of integer and string parameters keyed by int id, filled from a Buffer and read
 * back with caller-supplied defaults. The stream readers take opcodes one unsigned byte at a time
 * until opcode 0 and pass each one to readEntry, which acts only on opcode 249. That opcode
 * carries a count, then for each entry a type flag byte, an int key and either a string or an
 * unsigned short. The getters return the default when no table was ever read or the key is
 * missing.
 */
package unnamed;

public class ParamTable extends Resource {

   /**
    * Stays null until the first opcode 249 is read, which is why every getter tests it for null
    * first.
    */
   NodeHashTable	entries;

   /**
    * The opcode byte is consumed here before readEntry sees it. The loop ends only at opcode 0, so
    * a stream holding just 0 leaves entries null.
    */
   void readAllOps(Buffer buffer, byte unused) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(275397242);
            if(opcode == 0) {
               return;
            }

            this.readEntry(buffer, opcode, 1642386939);
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anb.y(" + ')');
      }
   }

   /**
    * Same parsing as readEntry without the exception wrapping; readNamedEntries and
    * readTypedEntries repeat it.
    */
   void readLegacyEntries(Buffer buffer, int opcode) {
      if(249 == opcode) {
         int count = buffer.readUnsignedByte(275397242);
         if(null == this.entries) {
            int size = TweenOwner.nextPowerOfTwo(count, -243642686);
            this.entries = new NodeHashTable(size);
         }

         for(int i = 0; i < count; ++i) {
            boolean isString = buffer.readUnsignedByte(275397242) == 1;
            int key = buffer.readInt(-1037642833);
            Object value;
            if(isString) {
               value = new CacheNode(buffer.readString(-1377205580));
            } else {
               value = new ConfigEntry2(buffer.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)value, key);
         }
      }

   }

   void readNamedEntries(Buffer buffer, int opcode) {
      if(249 == opcode) {
         int count = buffer.readUnsignedByte(275397242);
         if(null == this.entries) {
            int size = TweenOwner.nextPowerOfTwo(count, 276434656);
            this.entries = new NodeHashTable(size);
         }

         for(int i = 0; i < count; ++i) {
            boolean isString = buffer.readUnsignedByte(275397242) == 1;
            int key = buffer.readInt(-99712660);
            Object value;
            if(isString) {
               value = new CacheNode(buffer.readString(-1377205580));
            } else {
               value = new ConfigEntry2(buffer.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)value, key);
         }
      }

   }

   /**
    * Returns defaultValue when no table exists or the key is absent. The key must hold
    * an integer entry, because a string entry makes the cast throw ClassCastException.
    */
   public int getIntOrDefault(int key, int defaultValue, int unused) {
      try {
         if(null == this.entries) {
            return defaultValue;
         } else {
            ConfigEntry2 entry = (ConfigEntry2)this.entries.findNode(key);
            return null == entry?defaultValue:entry.delay * 1255006649;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anb.h(" + ')');
      }
   }

   ParamTable() {
      try {
         ;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anb.<init>(" + ')');
      }
   }

   void readEntry(Buffer buffer, int opcode, int unused) {
      try {
         // opcode 249: a table of id-keyed entries, each either a string or an integer
         if(249 == opcode) {
            int count = buffer.readUnsignedByte(275397242);
            // The table is sized only when first created, from TweenOwner.nextPowerOfTwo of the
            // first block's count; later 249 blocks add into that same table.
            if(null == this.entries) {
               int size = TweenOwner.nextPowerOfTwo(count, 1210822817);
               this.entries = new NodeHashTable(size);
            }

            for(int i = 0; i < count; ++i) {
               // A flag of exactly 1 marks a string; any other flag value makes the entry read an
               // unsigned short instead.
               boolean isString = buffer.readUnsignedByte(275397242) == 1;
               // The key is read after the flag and before the value, so the byte order for each
               // entry is flag, int key, value.
               int key = buffer.readInt(-675451123);
               Object value;
               if(isString) {
                  value = new CacheNode(buffer.readString(-1377205580));
               } else {
                  value = new ConfigEntry2(buffer.readUnsignedShort((short)255));
               }

               // Both value kinds share one table, so a caller must use the getter that matches
               // the kind stored under a key.
               this.entries.addNode((LinkedNode2)value, key);
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anb.s(" + ')');
      }
   }

   /**
    * Same loop as readAllOps without the exception wrapping; readEntryStream is another copy.
    */
   void readAllEntries(Buffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buffer, opcode, 1642386939);
      }
   }

   void readTypedEntries(Buffer buffer, int opcode) {
      if(249 == opcode) {
         int count = buffer.readUnsignedByte(275397242);
         if(null == this.entries) {
            int size = TweenOwner.nextPowerOfTwo(count, 1796622977);
            this.entries = new NodeHashTable(size);
         }

         for(int i = 0; i < count; ++i) {
            boolean isString = buffer.readUnsignedByte(275397242) == 1;
            int key = buffer.readInt(760225419);
            Object value;
            if(isString) {
               value = new CacheNode(buffer.readString(-1377205580));
            } else {
               value = new ConfigEntry2(buffer.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)value, key);
         }
      }

   }

   void readEntryStream(Buffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buffer, opcode, 1642386939);
      }
   }

   /**
    * Mirrors getIntOrDefault for string entries: a key holding an integer entry makes the
    * CacheNode cast throw ClassCastException, and the stored value is cast to String.
    */
   public String getStringOrDefault(int key, String defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         CacheNode entry = (CacheNode)this.entries.findNode(key);
         return null == entry?defaultValue:(String)entry.value;
      }
   }

   /**
    * Same lookup as getIntOrDefault; getIntValueAlt and getIntValueSecond are copies of it.
    */
   public int getIntValue(int key, int defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         ConfigEntry2 entry = (ConfigEntry2)this.entries.findNode(key);
         return null == entry?defaultValue:entry.delay * 1255006649;
      }
   }

   public int getIntValueAlt(int key, int defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         ConfigEntry2 entry = (ConfigEntry2)this.entries.findNode(key);
         return null == entry?defaultValue:entry.delay * 1255006649;
      }
   }

   public int getIntValueSecond(int key, int defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         ConfigEntry2 entry = (ConfigEntry2)this.entries.findNode(key);
         return null == entry?defaultValue:entry.delay * 1255006649;
      }
   }

   /**
    * Same lookup as getStringOrDefault; getStringValueChecked adds the exception wrapping.
    */
   public String getStringValue(int key, String defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         CacheNode entry = (CacheNode)this.entries.findNode(key);
         return null == entry?defaultValue:(String)entry.value;
      }
   }

   public String getStringValueChecked(int key, String defaultValue, byte unused) {
      try {
         if(null == this.entries) {
            return defaultValue;
         } else {
            CacheNode entry = (CacheNode)this.entries.findNode(key);
            return null == entry?defaultValue:(String)entry.value;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anb.k(" + ')');
      }
   }
}
