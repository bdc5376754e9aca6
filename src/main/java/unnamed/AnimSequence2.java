/*
 * Parses a packed byte array into per-transform values for the transforms of a TileData2 that
 * carry a nonzero flag byte. One reader walks the flag bytes while a second reads variable-length
 * values from the region after them. Entries collect in static 500-entry scratch arrays and are
 * then copied into instance arrays sized to the number of flagged transforms. The scratch arrays
 * are shared statics, so two constructions running at once would overwrite each other's entries.
 * Any of these leaves count at 0: a read past the end, a type table shorter than the transform
 * count, more than 500 flagged entries, or a length mismatch.
 */
package unnamed;

public class AnimSequence2 {

   short[] ys;
   short[] ids;
   short[] links;
   static short[] offsetsA;
   static short[] sizesB;
   static short[] sizesA;
   /**
    * Scratch slots are indexed by flagged-entry order, not by transform number, and every
    * construction overwrites them.
    */
   static short[] indexes = new short[500];
   int count;
   static byte[] kinds;
   byte[] types;
   short[] zs;
   boolean hasType8To10;
   boolean hasType5;
   short[] xs;
   static short[] offsetsB;
   static final int FORMAT_BASIC = 1;
   boolean hasType7;
   static final int FORMAT_EXTENDED = 2;
   TileData2 tileData;
   static final int FORMAT_CURRENT = 2;

   static {
      sizesA = new short[500];
      sizesB = new short[500];
      offsetsB = new short[500];
      offsetsA = new short[500];
      kinds = new byte[500];
   }

   AnimSequence2(byte[] data, TileData2 tileData) {
      this.tileData = null;
      this.count = 0;
      this.hasType5 = false;
      this.hasType7 = false;
      this.hasType8To10 = false;
      this.tileData = tileData;

      try {
         Buffer header = new Buffer(data);
         Buffer values = new Buffer(data);
         int version = header.readUnsignedByte(275397242);
         header.position += 547975218;
         int transformCount = header.readUnsignedShort(432401741);
         int found = 0;
         int lastOrigin = -1;
         int lastLinkedOrigin = -1;
         // Places the value reader past the flag bytes, one per transform, that the header reader
         // is about to walk.
         values.position = (header.position * -633134039 + transformCount) * 273987609;

         for(int transform = 0; transform < transformCount; ++transform) {
            int type = this.tileData.tileTypes[transform];
            if(type == 0) {
               // lastOrigin tracks the latest type-0 transform, flagged or not. A flagged type-0
               // transform also becomes lastLinkedOrigin, so later entries never link to it.
               lastOrigin = transform;
            }

            int flags = header.readUnsignedByte(275397242);
            if(flags > 0) {
               if(type == 0) {
                  lastLinkedOrigin = transform;
               }

               indexes[found] = (short)transform;
               int defaultValue = 0;
               // Absent values default to 128 for types 3 and 10, and to 0 for every other type.
               if(type == 3 || type == 10) {
                  defaultValue = 128;
               }

               // From format 2 on, type-7 values come in pairs and only the first value of each
               // pair is kept.
               if(version >= 2 && type == 7) {
                  if((flags & 1) != 0) {
                     sizesA[found] = (short)values.readShortSmart(1731546315);
                     values.readShortSmart(-749558470);
                  } else {
                     sizesA[found] = (short)defaultValue;
                  }

                  if((flags & 2) != 0) {
                     sizesB[found] = (short)values.readShortSmart(211210627);
                     values.readShortSmart(-1252739492);
                  } else {
                     sizesB[found] = (short)defaultValue;
                  }

                  if((flags & 4) != 0) {
                     offsetsB[found] = (short)values.readShortSmart(1619318066);
                     values.readShortSmart(1775464309);
                  } else {
                     offsetsB[found] = (short)defaultValue;
                  }
               } else {
                  if((flags & 1) != 0) {
                     sizesA[found] = (short)values.readShortSmart(1639798097);
                  } else {
                     sizesA[found] = (short)defaultValue;
                  }

                  if((flags & 2) != 0) {
                     sizesB[found] = (short)values.readShortSmart(-986423379);
                  } else {
                     sizesB[found] = (short)defaultValue;
                  }

                  if((flags & 4) != 0) {
                     offsetsB[found] = (short)values.readShortSmart(-1319165470);
                  } else {
                     offsetsB[found] = (short)defaultValue;
                  }
               }

               // Bits 3 and 4 of the flags give the kind, so flags 25 (binary 11001) yield 3.
               kinds[found] = (byte)(flags >>> 3 & 3);
               if(type == 2 || type == 9) {
                  // For types 2 and 9 all three values are multiplied by 4 and wrapped to 14 bits,
                  // so 5000 becomes 20000 & 16383 = 3616.
                  sizesA[found] = (short)(sizesA[found] << 2 & 16383);
                  sizesB[found] = (short)(sizesB[found] << 2 & 16383);
                  offsetsB[found] = (short)(offsetsB[found] << 2 & 16383);
               }

               offsetsA[found] = -1;
               if(type == 1 || type == 2 || type == 3) {
                  // Only the first flagged type 1–3 entry after an unflagged origin gets a link.
                  // With types [0,1,1] and transform 0 unflagged, transform 1 links to 0 (0 > -1)
                  // and transform 2 gets -1.
                  if(lastOrigin > lastLinkedOrigin) {
                     offsetsA[found] = (short)lastOrigin;
                     lastLinkedOrigin = lastOrigin;
                  }
               } else if(type == 5) {
                  this.hasType5 = true;
               } else if(type == 7) {
                  this.hasType7 = true;
               } else if(type == 9 || type == 10 || type == 8) {
                  this.hasType8To10 = true;
               }

               ++found;
            }
         }

         // The values must end exactly at the end of the data; a mismatch throws into the catch
         // below.
         if(values.position * -633134039 != data.length) {
            throw new RuntimeException();
         }

         // count and the instance arrays are set only after the whole parse has succeeded.
         this.count = found;
         this.ids = new short[found];
         this.xs = new short[found];
         this.ys = new short[found];
         this.zs = new short[found];
         this.links = new short[found];
         this.types = new byte[found];

         for(int index = 0; index < found; ++index) {
            this.ids[index] = indexes[index];
            this.xs[index] = sizesA[index];
            this.ys[index] = sizesB[index];
            this.zs[index] = offsetsB[index];
            this.links[index] = offsetsA[index];
            this.types[index] = kinds[index];
         }
      } catch (Exception e) {
         // After a failure the instance arrays may remain null, so count being 0 is what guards
         // against reading them.
         this.count = 0;
         this.hasType5 = false;
         this.hasType7 = false;
      }

   }
}
