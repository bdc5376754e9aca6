/*
 * Describes an area loaded from an archive file, with a name, a description, an origin, a flip
 * flag, a frame, a list of StringSplitter entries and a bounding box over those entries. The
 * loaders read the header fields into the constructor, add each entry, then call recalculateBounds
 * so the box matches the list. The lookup methods walk the entries in list order and stop at the
 * first one that matches a point. The contains family tests the point and may call collect, the
 * hit family calls apply, and the depth variants test with hitDepth before calling collect.
 */
package unnamed;

public class SceneNode extends Resource {

   /**
    * The four bounds fields start at the same values recalculateBounds resets them to, so a node
    * with no entries keeps this starting box.
    */
   public int	boundsTop = 230943232;
   public int	groupId;
   public String	description;
   /**
    * Created empty in the constructor and filled by the loaders, so lookups on a node built
    * directly find nothing until entries are added.
    */
   EntryRegistry	entries;
   public int	originX;
   public int	boundsRight = 0;
   boolean	flipped = true;
   public int	boundsLeft = -88871424;
   public String	name;
   public int	frame = -707115391;
   public int	boundsBottom = 0;
   int	originY = 1131666333;


   /**
    * groupId becomes the group id. checkByte is only passed to Validator.requireValid, not stored.
    * The entry list starts empty.
    */
   SceneNode(int groupId, String name, String description, int originX, int originY, boolean flipped, int frame, int checkByte) {
      try {
         // When built by the loaders, groupId comes from the archive file id.
         this.groupId = -1997188499 * groupId;
         this.name = name;
         this.description = description;
         this.originX = originX * -937510535;
         this.originY = -1131666333 * originY;
         this.flipped = flipped;
         this.frame = 707115391 * frame;
         // The stored frame is tested through its scaled reading, and a reading of 255 resets it
         // to 0.
         if(this.frame * -485489025 == 255) {
            this.frame = 0;
         }

         Validator.requireValid(checkByte, 2068829256);
         this.entries = new EntryRegistry();
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.<init>(" + ')');
      }
   }

   /**
    * Returns true as soon as any entry contains the point; an empty list gives false. hasHit and
    * hasHitAt are copies without the exception wrapping.
    */
   boolean containsPoint(int x, int y, int unused) {
      try {
         for(StringSplitter entry = (StringSplitter)this.entries.getHead(1128275620); entry != null; entry = (StringSplitter)this.entries.getNext(1819939508)) {
            if(entry.contains(x, y, -1218691406)) {
               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.y(" + ')');
      }
   }

   /**
    * Only the first containing entry, in list order, collects into out, and later overlapping
    * entries are skipped.
    */
   public boolean forEachHit(int x, int y, int[] out, int unused) {
      try {
         for(StringSplitter entry = (StringSplitter)this.entries.getHead(613615611); null != entry; entry = (StringSplitter)this.entries.getNext(1592116313)) {
            if(entry.contains(x, y, -1218691406)) {
               entry.collect(x, y, out, (byte)9);
               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.h(" + ')');
      }
   }

   /**
    * Same as forEachHit(x, y, out, unused) without the exception wrapping; collectAt and
    * collectAtAlt repeat it.
    */
   public boolean collectHit(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-994111942); null != entry; entry = (StringSplitter)this.entries.getNext(1688657704)) {
         if(entry.contains(x, y, -1218691406)) {
            entry.collect(x, y, out, (byte)13);
            return true;
         }
      }

      return false;
   }

   boolean hasHit(int x, int y) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1458902093); entry != null; entry = (StringSplitter)this.entries.getNext(1546700842)) {
         if(entry.contains(x, y, -1218691406)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Each pass starts again from the fixed reset values, so the box reflects only the entries
    * present now. Left and top keep the smallest entry reading, and right and bottom keep the
    * largest, each compared against the current bound. For entry right readings of 40 and 70 in
    * either order, boundsRight ends reading 70. Entries whose right reading is not above 0 leave
    * boundsRight at 0.
    */
   void recalculateBounds(byte unused) {
      try {
         // reset the bounds, then widen them to cover every entry
         this.boundsLeft = -88871424;
         this.boundsRight = 0;
         this.boundsTop = 230943232;
         this.boundsBottom = 0;

         // An empty list skips the loop and leaves all four bounds at the reset values.
         for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1280850425); null != entry; entry = (StringSplitter)this.entries.getNext(1602343817)) {
            if(-152094599 * entry.left < 622490223 * this.boundsLeft) {
               this.boundsLeft = -1330751593 * entry.left;
            }

            if(entry.right * -1672286473 > -1584372189 * this.boundsRight) {
               this.boundsRight = 2034532125 * entry.right;
            }

            if(entry.top * 327442539 < -571720939 * this.boundsTop) {
               this.boundsTop = entry.top * -1815671425;
            }

            if(entry.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
               this.boundsBottom = entry.bottom * 1511613613;
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.d(" + ')');
      }
   }

   boolean hasHitAt(int x, int y) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1116900635); entry != null; entry = (StringSplitter)this.entries.getNext(516679974)) {
         if(entry.contains(x, y, -1218691406)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Chooses the entry with hit and acts on it with apply, unlike the contains and collect pair.
    * The first hitting entry in list order wins, and the rest are skipped. applyAtAlt,
    * applyAtSecond, applyAtThird and applyAtChecked are copies.
    */
   public boolean applyAt(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(1320817949); entry != null; entry = (StringSplitter)this.entries.getNext(422879859)) {
         if(entry.hit(x, y, 683334802)) {
            entry.apply(x, y, out, (byte)-91);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtAlt(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(1297470877); entry != null; entry = (StringSplitter)this.entries.getNext(865036804)) {
         if(entry.hit(x, y, -976808715)) {
            entry.apply(x, y, out, (byte)-45);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtSecond(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1367143387); entry != null; entry = (StringSplitter)this.entries.getNext(599351755)) {
         if(entry.hit(x, y, -1427673593)) {
            entry.apply(x, y, out, (byte)-54);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtThird(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1662226668); entry != null; entry = (StringSplitter)this.entries.getNext(1633442336)) {
         if(entry.hit(x, y, -99016508)) {
            entry.apply(x, y, out, (byte)-45);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtChecked(int x, int y, int[] out, int unused) {
      try {
         for(StringSplitter entry = (StringSplitter)this.entries.getHead(953175202); entry != null; entry = (StringSplitter)this.entries.getNext(216853396)) {
            if(entry.hit(x, y, -1181975369)) {
               entry.apply(x, y, out, (byte)-17);
               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.s(" + ')');
      }
   }

   public boolean collectAt(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1401096800); null != entry; entry = (StringSplitter)this.entries.getNext(440140585)) {
         if(entry.contains(x, y, -1218691406)) {
            entry.collect(x, y, out, (byte)-53);
            return true;
         }
      }

      return false;
   }

   /**
    * Java evaluates arguments left to right, so the constructor arguments are read from the buffer
    * in parameter order. That order is name, description, originX and originY as unsigned shorts,
    * a flag byte where only 1 means flipped, frame, and then the check byte. The file id becomes
    * groupId, while group only selects the archive data.
    */
   static SceneNode loadFromArchive(ResourceCache2 archive, int group, int file) {
      Buffer buffer = new Buffer(archive.getFileDataFor(group, file, (byte)53));
      SceneNode area = new SceneNode(file, buffer.readString(-1377205580), buffer.readString(-1377205580), buffer.readUnsignedShort((short)255), buffer.readUnsignedShort((short)255), buffer.readUnsignedByte(275397242) == 1, buffer.readUnsignedByte(275397242), buffer.readUnsignedByte(275397242));

      // A single unsigned byte gives the entry count, so at most 255 entries are read. Each entry
      // is an unsigned byte followed by eight signed ints, read in constructor argument order.
      for(int remaining = buffer.readUnsignedByte(275397242); remaining > 0; --remaining) {
         area.entries.add(new StringSplitter(buffer.readUnsignedByte(275397242), buffer.readSignedInt(1450824012), buffer.readSignedInt(301408602), buffer.readSignedInt(1827210822), buffer.readSignedInt(1627820650), buffer.readSignedInt(1600315406), buffer.readSignedInt(346019863), buffer.readSignedInt(1907642469), buffer.readSignedInt(-130321708)), (byte)-35);
      }

      // Bounds are computed only after every entry is added; without this call the node would keep
      // the starting box.
      area.recalculateBounds((byte)67);
      return area;
   }

   public boolean collectAtAlt(int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1303755162); null != entry; entry = (StringSplitter)this.entries.getNext(1253580761)) {
         if(entry.contains(x, y, -1218691406)) {
            entry.collect(x, y, out, (byte)-85);
            return true;
         }
      }

      return false;
   }

   /**
    * level is only tested by hitDepth. collect receives only x and y.
    */
   public boolean collectAtWithDepth(int level, int x, int y, int[] out) {
      for(StringSplitter entry = (StringSplitter)this.entries.getHead(173019469); entry != null; entry = (StringSplitter)this.entries.getNext(1422851894)) {
         if(entry.hitDepth(level, x, y, -805345630)) {
            entry.collect(x, y, out, (byte)-83);
            return true;
         }
      }

      return false;
   }

   /** Same as collectAtWithDepth: level, world x and y, then the output. */
   public boolean forEachHit(int level, int x, int y, int[] out, byte unused) {
      return collectAtWithDepth(level, x, y, out);
   }

   /**
    * Same steps as recalculateBounds without the exception wrapping; updateBounds is another copy.
    */
   void resetBounds() {
      this.boundsLeft = -88871424;
      this.boundsRight = 0;
      this.boundsTop = 230943232;
      this.boundsBottom = 0;

      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1330832652); null != entry; entry = (StringSplitter)this.entries.getNext(1711444309)) {
         if(-152094599 * entry.left < 622490223 * this.boundsLeft) {
            this.boundsLeft = -1330751593 * entry.left;
         }

         if(entry.right * -1672286473 > -1584372189 * this.boundsRight) {
            this.boundsRight = 2034532125 * entry.right;
         }

         if(entry.top * 327442539 < -571720939 * this.boundsTop) {
            this.boundsTop = entry.top * -1815671425;
         }

         if(entry.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
            this.boundsBottom = entry.bottom * 1511613613;
         }
      }

   }

   void updateBounds() {
      this.boundsLeft = -88871424;
      this.boundsRight = 0;
      this.boundsTop = 230943232;
      this.boundsBottom = 0;

      for(StringSplitter entry = (StringSplitter)this.entries.getHead(-174136615); null != entry; entry = (StringSplitter)this.entries.getNext(1250913455)) {
         if(-152094599 * entry.left < 622490223 * this.boundsLeft) {
            this.boundsLeft = -1330751593 * entry.left;
         }

         if(entry.right * -1672286473 > -1584372189 * this.boundsRight) {
            this.boundsRight = 2034532125 * entry.right;
         }

         if(entry.top * 327442539 < -571720939 * this.boundsTop) {
            this.boundsTop = entry.top * -1815671425;
         }

         if(entry.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
            this.boundsBottom = entry.bottom * 1511613613;
         }
      }

   }

   /**
    * Calls collect after a hitDepth match, so it gives the same result as collectAtWithDepth, with
    * exception wrapping added.
    */
   public boolean applyAtWithDepth(int level, int x, int y, int[] out, byte unused) {
      try {
         for(StringSplitter entry = (StringSplitter)this.entries.getHead(-1439693920); entry != null; entry = (StringSplitter)this.entries.getNext(2123615512)) {
            if(entry.hitDepth(level, x, y, -1657301118)) {
               entry.collect(x, y, out, (byte)5);
               return true;
            }
         }

         return false;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.k(" + ')');
      }
   }

   /**
    * Same format and steps as loadFromArchive; loadFromArchiveC is another copy.
    */
   static SceneNode loadFromArchiveB(ResourceCache2 archive, int group, int file) {
      Buffer buffer = new Buffer(archive.getFileDataFor(group, file, (byte)32));
      SceneNode area = new SceneNode(file, buffer.readString(-1377205580), buffer.readString(-1377205580), buffer.readUnsignedShort((short)255), buffer.readUnsignedShort((short)255), buffer.readUnsignedByte(275397242) == 1, buffer.readUnsignedByte(275397242), buffer.readUnsignedByte(275397242));

      for(int remaining = buffer.readUnsignedByte(275397242); remaining > 0; --remaining) {
         area.entries.add(new StringSplitter(buffer.readUnsignedByte(275397242), buffer.readSignedInt(1968632614), buffer.readSignedInt(-37659505), buffer.readSignedInt(325480848), buffer.readSignedInt(1260827439), buffer.readSignedInt(1594009812), buffer.readSignedInt(1069942712), buffer.readSignedInt(905926784), buffer.readSignedInt(-429718991)), (byte)11);
      }

      area.recalculateBounds((byte)66);
      return area;
   }

   static SceneNode loadFromArchiveC(ResourceCache2 archive, int group, int file) {
      Buffer buffer = new Buffer(archive.getFileDataFor(group, file, (byte)62));
      SceneNode area = new SceneNode(file, buffer.readString(-1377205580), buffer.readString(-1377205580), buffer.readUnsignedShort((short)255), buffer.readUnsignedShort((short)255), buffer.readUnsignedByte(275397242) == 1, buffer.readUnsignedByte(275397242), buffer.readUnsignedByte(275397242));

      for(int remaining = buffer.readUnsignedByte(275397242); remaining > 0; --remaining) {
         area.entries.add(new StringSplitter(buffer.readUnsignedByte(275397242), buffer.readSignedInt(-75956234), buffer.readSignedInt(1472443659), buffer.readSignedInt(-335168368), buffer.readSignedInt(1542284190), buffer.readSignedInt(2121773785), buffer.readSignedInt(1730742624), buffer.readSignedInt(1264238675), buffer.readSignedInt(-224363772)), (byte)9);
      }

      area.recalculateBounds((byte)82);
      return area;
   }

   /**
    * Pops one component id from the int stack. It passes the id's definition, the group cache
    * entry for its upper bits and the same stack on to LocationOffset.applyOffset.
    */
   static final void executeCommand(ScriptStack stack, int unused) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // the upper 16 bits of the component id select its group
         LocationOffset.applyOffset(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1219620760);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "anc.of(" + ')');
      }
   }

}
