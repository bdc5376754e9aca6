/*
 * Parses id-keyed parameters from a Buffer and answers typed lookups against them. The stream
 * readers consume opcode bytes until a 0 and pass each to readEntry. Opcode 249 carries a count
 * byte, then entries that each hold a type flag, an int key and either a string or an unsigned
 * short. Entries go into a NodeHashTable created on the first 249 block, as CacheNode for strings
 * and ConfigEntry2 for integers. The getters return the caller's default when no table exists or
 * the key is absent, otherwise the stored value.
 */
package unnamed;

public class ParamTable extends Resource {

   /**
    * Null until a 249 block is read; created once and reused by later blocks, so its bucket count
    * comes from the first block's entry count.
    */
   NodeHashTable	entries;

   /**
    * Stops at opcode 0; a stream that starts with 0 leaves entries null and every getter returning
    * its default.
    */
   void readAllOps(Buffer var1, byte var2) {
      try {
         while(true) {
            int var3 = var1.readUnsignedByte(275397242);
            if(var3 == 0) {
               return;
            }

            this.readEntry(var1, var3, 1642386939);
         }
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrapException(var4, "anb.y(" + ')');
      }
   }

   /**
    * Parses a single opcode with the same 249 layout as readEntry, without exception wrapping.
    */
   void readLegacyEntries(Buffer var1, int var2) {
      if(249 == var2) {
         int var3 = var1.readUnsignedByte(275397242);
         if(null == this.entries) {
            // Bucket count is derived from the entry count through TweenOwner.nextPowerOfTwo.
            int var4 = TweenOwner.nextPowerOfTwo(var3, -243642686);
            this.entries = new NodeHashTable(var4);
         }

         for(int var6 = 0; var6 < var3; ++var6) {
            boolean var5 = var1.readUnsignedByte(275397242) == 1;
            int var7 = var1.readInt(-1037642833);
            Object var8;
            if(var5) {
               var8 = new CacheNode(var1.readString(-1377205580));
            } else {
               var8 = new ConfigEntry2(var1.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)var8, var7);
         }
      }

   }

   /**
    * Parses a single opcode with the same 249 layout as readEntry, without exception wrapping.
    */
   void readNamedEntries(Buffer var1, int var2) {
      if(249 == var2) {
         int var3 = var1.readUnsignedByte(275397242);
         if(null == this.entries) {
            int var4 = TweenOwner.nextPowerOfTwo(var3, 276434656);
            this.entries = new NodeHashTable(var4);
         }

         for(int var6 = 0; var6 < var3; ++var6) {
            boolean var5 = var1.readUnsignedByte(275397242) == 1;
            int var7 = var1.readInt(-99712660);
            Object var8;
            if(var5) {
               var8 = new CacheNode(var1.readString(-1377205580));
            } else {
               var8 = new ConfigEntry2(var1.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)var8, var7);
         }
      }

   }

   /**
    * Looks up key var1 and returns var2 when there is no table or no node for that key, otherwise
    * the integer held in the ConfigEntry2's delay field.
    */
   public int getIntOrDefault(int var1, int var2, int var3) {
      try {
         if(null == this.entries) {
            return var2;
         } else {
            ConfigEntry2 var4 = (ConfigEntry2)this.entries.findNode(var1);
            return null == var4?var2:var4.delay * 1255006649;
         }
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "anb.h(" + ')');
      }
   }

   ParamTable() {
      try {
         ;
      } catch (RuntimeException var2) {
         throw ExceptionWrapper.wrapException(var2, "anb.<init>(" + ')');
      }
   }

   /**
    * Any opcode other than 249 reads no further bytes from the buffer.
    */
   void readEntry(Buffer var1, int var2, int var3) {
      try {
         // opcode 249: a table of id-keyed entries, each either a string or an integer
         if(249 == var2) {
            // The count is one unsigned byte, so a block holds 0 to 255 entries; even a count of 0
            // creates the table when it is absent.
            int var4 = var1.readUnsignedByte(275397242);
            if(null == this.entries) {
               int var5 = TweenOwner.nextPowerOfTwo(var4, 1210822817);
               this.entries = new NodeHashTable(var5);
            }

            for(int var7 = 0; var7 < var4; ++var7) {
               // A flag of 1 selects a string value; every other flag value reads an unsigned
               // short instead.
               boolean var6 = var1.readUnsignedByte(275397242) == 1;
               int var8 = var1.readInt(-675451123);
               Object var9;
               if(var6) {
                  var9 = new CacheNode(var1.readString(-1377205580));
               } else {
                  var9 = new ConfigEntry2(var1.readUnsignedShort((short)255));
               }

               // Each node is stored under the int key read just before its value.
               this.entries.addNode((LinkedNode2)var9, var8);
            }
         }

      } catch (RuntimeException var10) {
         throw ExceptionWrapper.wrapException(var10, "anb.s(" + ')');
      }
   }

   /**
    * Same loop as readAllOps: opcodes are handed to readEntry until a 0 byte.
    */
   void readAllEntries(Buffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte(275397242);
         if(var2 == 0) {
            return;
         }

         this.readEntry(var1, var2, 1642386939);
      }
   }

   /**
    * Parses a single opcode with the same 249 layout as readEntry, without exception wrapping.
    */
   void readTypedEntries(Buffer var1, int var2) {
      if(249 == var2) {
         int var3 = var1.readUnsignedByte(275397242);
         if(null == this.entries) {
            int var4 = TweenOwner.nextPowerOfTwo(var3, 1796622977);
            this.entries = new NodeHashTable(var4);
         }

         for(int var6 = 0; var6 < var3; ++var6) {
            boolean var5 = var1.readUnsignedByte(275397242) == 1;
            int var7 = var1.readInt(760225419);
            Object var8;
            if(var5) {
               var8 = new CacheNode(var1.readString(-1377205580));
            } else {
               var8 = new ConfigEntry2(var1.readUnsignedShort((short)255));
            }

            this.entries.addNode((LinkedNode2)var8, var7);
         }
      }

   }

   /**
    * Same loop as readAllOps: opcodes are handed to readEntry until a 0 byte.
    */
   void readEntryStream(Buffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte(275397242);
         if(var2 == 0) {
            return;
         }

         this.readEntry(var1, var2, 1642386939);
      }
   }

   /**
    * Returns var2 when no table exists or the key is missing, otherwise the CacheNode's value cast
    * to String.
    */
   public String getStringOrDefault(int var1, String var2) {
      if(null == this.entries) {
         return var2;
      } else {
         CacheNode var3 = (CacheNode)this.entries.findNode(var1);
         return null == var3?var2:(String)var3.value;
      }
   }

   /**
    * Same lookup and defaulting as getIntOrDefault, without exception wrapping.
    */
   public int getIntValue(int var1, int var2) {
      if(null == this.entries) {
         return var2;
      } else {
         ConfigEntry2 var3 = (ConfigEntry2)this.entries.findNode(var1);
         return null == var3?var2:var3.delay * 1255006649;
      }
   }

   /**
    * Same lookup and defaulting as getIntOrDefault, without exception wrapping.
    */
   public int getIntValueAlt(int var1, int var2) {
      if(null == this.entries) {
         return var2;
      } else {
         ConfigEntry2 var3 = (ConfigEntry2)this.entries.findNode(var1);
         return null == var3?var2:var3.delay * 1255006649;
      }
   }

   /**
    * Same lookup and defaulting as getIntOrDefault, without exception wrapping.
    */
   public int getIntValueSecond(int var1, int var2) {
      if(null == this.entries) {
         return var2;
      } else {
         ConfigEntry2 var3 = (ConfigEntry2)this.entries.findNode(var1);
         return null == var3?var2:var3.delay * 1255006649;
      }
   }

   /**
    * Same lookup and defaulting as getStringOrDefault.
    */
   public String getStringValue(int var1, String var2) {
      if(null == this.entries) {
         return var2;
      } else {
         CacheNode var3 = (CacheNode)this.entries.findNode(var1);
         return null == var3?var2:(String)var3.value;
      }
   }

   /**
    * Same lookup and defaulting as getStringOrDefault, with exception wrapping.
    */
   public String getStringValueChecked(int var1, String var2, byte var3) {
      try {
         if(null == this.entries) {
            return var2;
         } else {
            CacheNode var4 = (CacheNode)this.entries.findNode(var1);
            return null == var4?var2:(String)var4.value;
         }
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "anb.k(" + ')');
      }
   }
}
