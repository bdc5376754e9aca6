package unnamed;

/**
 * A named area whose entries each carry left, right, top and bottom, with cached bounds that cover
 * all of its entries.
 */
public class SceneNode extends Resource {

   public int	boundsTop = 230943232;
   public int	groupId;
   public String	description;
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
    * var1 becomes the group id. var8 is only passed to Validator.requireValid and is not stored.
    * The entry list starts empty.
    */
   SceneNode(int var1, String var2, String var3, int var4, int var5, boolean var6, int var7, int var8) {
      try {
         this.groupId = -1997188499 * var1;
         this.name = var2;
         this.description = var3;
         this.originX = var4 * -937510535;
         this.originY = -1131666333 * var5;
         this.flipped = var6;
         this.frame = 707115391 * var7;
         // A frame byte of 255 is stored as 0, so 255 never survives as a frame.
         if(this.frame * -485489025 == 255) {
            this.frame = 0;
         }

         Validator.requireValid(var8, 2068829256);
         this.entries = new EntryRegistry();
      } catch (RuntimeException var9) {
         throw ExceptionWrapper.wrapException(var9, "anc.<init>(" + ')');
      }
   }

   /**
    * Returns true if any entry contains the point. An empty list gives false.
    */
   boolean containsPoint(int var1, int var2, int var3) {
      try {
         for(StringSplitter var4 = (StringSplitter)this.entries.getHead(1128275620); var4 != null; var4 = (StringSplitter)this.entries.getNext(1819939508)) {
            if(var4.contains(var1, var2, -1218691406)) {
               return true;
            }
         }

         return false;
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "anc.y(" + ')');
      }
   }

   /**
    * Only the first containing entry, in list order, collects into var3, and later overlapping
    * entries are skipped. var4 is not used.
    */
   public boolean forEachHit(int var1, int var2, int[] var3, int var4) {
      try {
         for(StringSplitter var5 = (StringSplitter)this.entries.getHead(613615611); null != var5; var5 = (StringSplitter)this.entries.getNext(1592116313)) {
            if(var5.contains(var1, var2, -1218691406)) {
               var5.collect(var1, var2, var3, (byte)9);
               return true;
            }
         }

         return false;
      } catch (RuntimeException var6) {
         throw ExceptionWrapper.wrapException(var6, "anc.h(" + ')');
      }
   }

   public boolean collectHit(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(-994111942); null != var4; var4 = (StringSplitter)this.entries.getNext(1688657704)) {
         if(var4.contains(var1, var2, -1218691406)) {
            var4.collect(var1, var2, var3, (byte)13);
            return true;
         }
      }

      return false;
   }

   boolean hasHit(int var1, int var2) {
      for(StringSplitter var3 = (StringSplitter)this.entries.getHead(-1458902093); var3 != null; var3 = (StringSplitter)this.entries.getNext(1546700842)) {
         if(var3.contains(var1, var2, -1218691406)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Bounds restart from fixed seeds. Right and bottom start at 0 and only grow, so they never end
    * below 0. Left and top only shrink. With no entries the seeds remain. This must run after the
    * last entry is added, or the bounds miss the later entries.
    */
   void recalculateBounds(byte var1) {
      try {
         // reset the bounds, then widen them to cover every entry
         this.boundsLeft = -88871424;
         this.boundsRight = 0;
         this.boundsTop = 230943232;
         this.boundsBottom = 0;

         for(StringSplitter var2 = (StringSplitter)this.entries.getHead(-1280850425); null != var2; var2 = (StringSplitter)this.entries.getNext(1602343817)) {
            if(-152094599 * var2.left < 622490223 * this.boundsLeft) {
               this.boundsLeft = -1330751593 * var2.left;
            }

            if(var2.right * -1672286473 > -1584372189 * this.boundsRight) {
               this.boundsRight = 2034532125 * var2.right;
            }

            if(var2.top * 327442539 < -571720939 * this.boundsTop) {
               this.boundsTop = var2.top * -1815671425;
            }

            if(var2.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
               this.boundsBottom = var2.bottom * 1511613613;
            }
         }

      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrapException(var3, "anc.d(" + ')');
      }
   }

   boolean hasHitAt(int var1, int var2) {
      for(StringSplitter var3 = (StringSplitter)this.entries.getHead(-1116900635); var3 != null; var3 = (StringSplitter)this.entries.getNext(516679974)) {
         if(var3.contains(var1, var2, -1218691406)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Matching uses hit rather than contains, so this can pick a different entry than the collect
    * methods do.
    */
   public boolean applyAt(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(1320817949); var4 != null; var4 = (StringSplitter)this.entries.getNext(422879859)) {
         if(var4.hit(var1, var2, 683334802)) {
            var4.apply(var1, var2, var3, (byte)-91);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtAlt(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(1297470877); var4 != null; var4 = (StringSplitter)this.entries.getNext(865036804)) {
         if(var4.hit(var1, var2, -976808715)) {
            var4.apply(var1, var2, var3, (byte)-45);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtSecond(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(-1367143387); var4 != null; var4 = (StringSplitter)this.entries.getNext(599351755)) {
         if(var4.hit(var1, var2, -1427673593)) {
            var4.apply(var1, var2, var3, (byte)-54);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtThird(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(-1662226668); var4 != null; var4 = (StringSplitter)this.entries.getNext(1633442336)) {
         if(var4.hit(var1, var2, -99016508)) {
            var4.apply(var1, var2, var3, (byte)-45);
            return true;
         }
      }

      return false;
   }

   public boolean applyAtChecked(int var1, int var2, int[] var3, int var4) {
      try {
         for(StringSplitter var5 = (StringSplitter)this.entries.getHead(953175202); var5 != null; var5 = (StringSplitter)this.entries.getNext(216853396)) {
            if(var5.hit(var1, var2, -1181975369)) {
               var5.apply(var1, var2, var3, (byte)-17);
               return true;
            }
         }

         return false;
      } catch (RuntimeException var6) {
         throw ExceptionWrapper.wrapException(var6, "anc.s(" + ')');
      }
   }

   public boolean collectAt(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(-1401096800); null != var4; var4 = (StringSplitter)this.entries.getNext(440140585)) {
         if(var4.contains(var1, var2, -1218691406)) {
            var4.collect(var1, var2, var3, (byte)-53);
            return true;
         }
      }

      return false;
   }

   /**
    * The record holds a name string, a description string, two unsigned shorts for the origin, a
    * flag byte (1 means flipped), a frame byte, a byte passed to validation, and then an entry
    * count byte. Java evaluates arguments left to right, so the argument order must match the byte
    * order.
    */
   static SceneNode loadFromArchive(ResourceCache2 var0, int var1, int var2) {
      Buffer var3 = new Buffer(var0.getFileDataFor(var1, var2, (byte)53));
      SceneNode var4 = new SceneNode(var2, var3.readString(-1377205580), var3.readString(-1377205580), var3.readUnsignedShort((short)255), var3.readUnsignedShort((short)255), var3.readUnsignedByte(275397242) == 1, var3.readUnsignedByte(275397242), var3.readUnsignedByte(275397242));

      // Each entry is one unsigned byte followed by eight signed ints. The count byte allows up to
      // 255 entries.
      for(int var5 = var3.readUnsignedByte(275397242); var5 > 0; --var5) {
         var4.entries.add(new StringSplitter(var3.readUnsignedByte(275397242), var3.readSignedInt(1450824012), var3.readSignedInt(301408602), var3.readSignedInt(1827210822), var3.readSignedInt(1627820650), var3.readSignedInt(1600315406), var3.readSignedInt(346019863), var3.readSignedInt(1907642469), var3.readSignedInt(-130321708)), (byte)-35);
      }

      // Bounds are computed once, only after every entry has been added.
      var4.recalculateBounds((byte)67);
      return var4;
   }

   public boolean collectAtAlt(int var1, int var2, int[] var3) {
      for(StringSplitter var4 = (StringSplitter)this.entries.getHead(-1303755162); null != var4; var4 = (StringSplitter)this.entries.getNext(1253580761)) {
         if(var4.contains(var1, var2, -1218691406)) {
            var4.collect(var1, var2, var3, (byte)-85);
            return true;
         }
      }

      return false;
   }

   /**
    * var1 is only tested by hitDepth. collect receives only var2 and var3.
    */
   public boolean collectAtWithDepth(int var1, int var2, int var3, int[] var4) {
      for(StringSplitter var5 = (StringSplitter)this.entries.getHead(173019469); var5 != null; var5 = (StringSplitter)this.entries.getNext(1422851894)) {
         if(var5.hitDepth(var1, var2, var3, -805345630)) {
            var5.collect(var2, var3, var4, (byte)-83);
            return true;
         }
      }

      return false;
   }

   /** Same as collectAtWithDepth: level, world x and y, then the output. */
   public boolean forEachHit(int level, int x, int y, int[] out, byte unused) {
      return collectAtWithDepth(level, x, y, out);
   }

   void resetBounds() {
      this.boundsLeft = -88871424;
      this.boundsRight = 0;
      this.boundsTop = 230943232;
      this.boundsBottom = 0;

      for(StringSplitter var1 = (StringSplitter)this.entries.getHead(-1330832652); null != var1; var1 = (StringSplitter)this.entries.getNext(1711444309)) {
         if(-152094599 * var1.left < 622490223 * this.boundsLeft) {
            this.boundsLeft = -1330751593 * var1.left;
         }

         if(var1.right * -1672286473 > -1584372189 * this.boundsRight) {
            this.boundsRight = 2034532125 * var1.right;
         }

         if(var1.top * 327442539 < -571720939 * this.boundsTop) {
            this.boundsTop = var1.top * -1815671425;
         }

         if(var1.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
            this.boundsBottom = var1.bottom * 1511613613;
         }
      }

   }

   void updateBounds() {
      this.boundsLeft = -88871424;
      this.boundsRight = 0;
      this.boundsTop = 230943232;
      this.boundsBottom = 0;

      for(StringSplitter var1 = (StringSplitter)this.entries.getHead(-174136615); null != var1; var1 = (StringSplitter)this.entries.getNext(1250913455)) {
         if(-152094599 * var1.left < 622490223 * this.boundsLeft) {
            this.boundsLeft = -1330751593 * var1.left;
         }

         if(var1.right * -1672286473 > -1584372189 * this.boundsRight) {
            this.boundsRight = 2034532125 * var1.right;
         }

         if(var1.top * 327442539 < -571720939 * this.boundsTop) {
            this.boundsTop = var1.top * -1815671425;
         }

         if(var1.bottom * 1776756551 > 1064617539 * this.boundsBottom) {
            this.boundsBottom = var1.bottom * 1511613613;
         }
      }

   }

   public boolean applyAtWithDepth(int var1, int var2, int var3, int[] var4, byte var5) {
      try {
         for(StringSplitter var6 = (StringSplitter)this.entries.getHead(-1439693920); var6 != null; var6 = (StringSplitter)this.entries.getNext(2123615512)) {
            if(var6.hitDepth(var1, var2, var3, -1657301118)) {
               var6.collect(var2, var3, var4, (byte)5);
               return true;
            }
         }

         return false;
      } catch (RuntimeException var7) {
         throw ExceptionWrapper.wrapException(var7, "anc.k(" + ')');
      }
   }

   static SceneNode loadFromArchiveB(ResourceCache2 var0, int var1, int var2) {
      Buffer var3 = new Buffer(var0.getFileDataFor(var1, var2, (byte)32));
      SceneNode var4 = new SceneNode(var2, var3.readString(-1377205580), var3.readString(-1377205580), var3.readUnsignedShort((short)255), var3.readUnsignedShort((short)255), var3.readUnsignedByte(275397242) == 1, var3.readUnsignedByte(275397242), var3.readUnsignedByte(275397242));

      for(int var5 = var3.readUnsignedByte(275397242); var5 > 0; --var5) {
         var4.entries.add(new StringSplitter(var3.readUnsignedByte(275397242), var3.readSignedInt(1968632614), var3.readSignedInt(-37659505), var3.readSignedInt(325480848), var3.readSignedInt(1260827439), var3.readSignedInt(1594009812), var3.readSignedInt(1069942712), var3.readSignedInt(905926784), var3.readSignedInt(-429718991)), (byte)11);
      }

      var4.recalculateBounds((byte)66);
      return var4;
   }

   static SceneNode loadFromArchiveC(ResourceCache2 var0, int var1, int var2) {
      Buffer var3 = new Buffer(var0.getFileDataFor(var1, var2, (byte)62));
      SceneNode var4 = new SceneNode(var2, var3.readString(-1377205580), var3.readString(-1377205580), var3.readUnsignedShort((short)255), var3.readUnsignedShort((short)255), var3.readUnsignedByte(275397242) == 1, var3.readUnsignedByte(275397242), var3.readUnsignedByte(275397242));

      for(int var5 = var3.readUnsignedByte(275397242); var5 > 0; --var5) {
         var4.entries.add(new StringSplitter(var3.readUnsignedByte(275397242), var3.readSignedInt(-75956234), var3.readSignedInt(1472443659), var3.readSignedInt(-335168368), var3.readSignedInt(1542284190), var3.readSignedInt(2121773785), var3.readSignedInt(1730742624), var3.readSignedInt(1264238675), var3.readSignedInt(-224363772)), (byte)9);
      }

      var4.recalculateBounds((byte)82);
      return var4;
   }

   static final void executeCommand(ScriptStack var0, int var1) {
      try {
         // Pops one int, the component id, from the script stack. The pointer is moved down before
         // the read.
         int var2 = var0.intStack[(var0.stackPtr -= 213589497) * -638249911];
         // the upper 16 bits of the component id select its group
         LocationOffset.applyOffset(Component.getDef(var2), Component.groupCache[var2 >> 16], var0, 1219620760);
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrapException(var4, "anc.of(" + ')');
      }
   }

}
