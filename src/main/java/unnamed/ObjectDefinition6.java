/*
 * Holds one decoded definition record. decode reads opcode bytes until a zero and hands each one
 * to decodeField, which reads that opcode's payload into fields kept in multiplied form. After
 * decoding, the match methods get a value through SpriteLoader and EntryFilter and test it in two
 * stages: first against the transforms table or the minIndex..maxIndex range, then against
 * minValueB..maxValueB. transform and its resolve variants use the same kind of value to pick
 * another definition from cache. The load methods build WidgetComponents from cache.archive and
 * memoise them in cache.modelCache, so cache must be assigned before either group runs.
 */
package unnamed;

// Numeric fields are stored multiplied by fixed constants and decoded on every read.
public class ObjectDefinition6 {
   /**
    * The MODE_* constants and instanceCount are plain statics and are not stored in the encoded form
    * the instance fields use.
    */
   public static int instanceCount;
   public static final int MODE_NORMAL = 0;
   public static final int MODE_ALT = 1;
   public static final int MODE_EXTENDED = 2;
   /**
    * Encoded file id from opcode 18, read as a big smart. The loaders that set bit 17 in their
    * keys read it back with 110889435. It starts as the encoded form of -1.
    */
   int modelId;
   /** This element's own id, set by the cache that decodes it; read as typeId * 13401341. */
   int typeId;
   /**
    * Text from opcode 17; it stays null when that opcode never appears.
    */
   public String label;
   /**
    * Text from opcode 3; it stays null without it.
    */
   public String name;
   /**
    * Five slots, filled by opcodes 10 to 14 at index opcode - 10. Slots never named by an opcode
    * stay null.
    */
   public String[] options;
   /**
    * Raw ints read by opcode 15 after sizeOffset. Their own count byte sizes the array, so the
    * length is 0 to 255.
    */
   public int[] extras;
   /**
    * Owning cache. transform, the resolve methods and every model loader dereference it for
    * getDefinition, archive and modelCache, so it must be assigned before any of them runs.
    */
   Cache3 cache;
   /**
    * One signed byte per coordinate pair from opcode 15, so its length is half of
    * rangePairs.length.
    */
   public byte[] data;
   /**
    * Encoded id from opcode 25. getSecondarySprite and loadModelById read it back with 1029568571.
    * It uses the same modelCache key shape as spriteId and hoverSpriteId images.
    */
   public int secondarySpriteId;
   /**
    * Replaced by opcode 29 through LoginScreen.findById over WallEdgeRenderer.getSupportedModes;
    * otherwise it keeps the ABSOLUTE default.
    */
   public TransformMode horizontalAlign;
   /**
    * Replaced by opcode 30 through LoginScreen.findById over Opcode.getSlotKinds; otherwise it
    * keeps FIRST.
    */
   public SlotKind verticalAlign;
   /**
    * After opcode 26 or 27 this holds count + 1 target definition ids, each -1 where 65535 was
    * read, followed by one fallback slot at the end. Null means no table, and the match methods
    * then fall back to the plain minIndex..maxIndex range.
    */
   public int[] transforms;
   /**
    * Flat x, y pairs of signed shorts from opcode 15. The bounds passes read even indices as x and
    * odd indices as y.
    */
   public int[] rangePairs;
   /**
    * Encoded unsigned byte from opcode 6; 0 until that opcode runs.
    */
   public int labelSize;
   /**
    * Encoded inclusive range for the first-stage value, from opcode 9. Both ends start as encoded
    * -1. The table branch of the match methods treats -1 at either end as no range.
    */
   int minIndex;
   int maxIndex;
   /**
    * Encoded sprite lookup id set by opcode 9, 26 or 27; -1 means none. The match methods try it
    * before secondaryLookup, while transform and the resolve methods try it second.
    */
   int primaryLookup;
   /**
    * Encoded texture lookup id set by the same opcodes as primaryLookup; -1 means none.
    */
   int secondaryLookup;
   /**
    * Encoded inclusive range for the second-stage value, set only by opcode 20. Without that
    * opcode both second lookups stay -1, so the match methods return before this range is ever
    * read.
    */
   int minValueB;
   int maxValueB;
   /**
    * Second-stage texture lookup id, used only when secondaryKey is -1. It comes from opcode 20,
    * with 65535 mapped to -1.
    */
   int secondaryMinKey;
   /**
    * Second-stage sprite lookup id, tried before secondaryMinKey; -1 means none.
    */
   int secondaryKey;
   /**
    * Parameter table built by opcode 249, keyed by 3-byte ids and holding CacheNode strings and
    * ConfigEntry2 ints. It stays null without that opcode, and every getter then returns its
    * default.
    */
   NodeHashTable params;
   /**
    * Encoded bounds of rangePairs, widened by the bounds passes. areaMaxX and areaMaxY start at
    * Integer.MIN_VALUE, so the first x or y that is not below its minimum raises them.
    */
   public int areaMinX;
   public int areaMinY;
   public int areaMaxX;
   public int areaMaxY;
   /**
    * Encoded int that opcode 15 reads between the pairs and the extras.
    */
   public int sizeOffset;
   /**
    * Encoded 3-byte colour from opcode 5; it starts as encoded -1.
    */
   public int hoverTextColour;
   /**
    * Encoded big-smart id from opcode 2. loadModelTyped and getSprite use it when alternate is
    * true.
    */
   public int hoverSpriteId;
   /**
    * Encoded 3-byte colour from opcode 4; it is 0 until then because it has no initializer.
    */
   public int textColour;
   /**
    * rotZ, rotX and rotY take three unsigned bytes from opcode 23, read in X, Y, Z order; all
    * three start as encoded -1.
    */
   public int rotZ;
   public int rotX;
   public int rotY;
   /**
    * labelOffsetX and labelOffsetY are signed shorts from opcode 24, stored encoded.
    */
   public int labelOffsetY;
   /**
    * Encoded big-smart id from opcode 1. loadModelTyped and getSprite use it when alternate is
    * false.
    */
   public int spriteId;
   /**
    * Encoded unsigned byte from opcode 28; it starts as encoded -1.
    */
   public int minimapLevel;
   /**
    * True until opcode 16 clears it; no opcode sets it back.
    */
   public boolean solid;
   /**
    * Encoded unsigned short from opcode 19, kept as read. Unlike the lookup ids, 65535 is not
    * mapped to -1 here.
    */
   public int category;
   public int labelOffsetX;
   /**
    * Opcode 7 can only clear this, when bit 0 of its flags byte is clear. It can only set
    * targetable, when bit 1 is set. No decoder reverses either change.
    */
   public boolean enabled;
   public boolean targetable;
   /**
    * backgroundColour and borderColour are raw ints from opcodes 22 and 21, stored encoded; both
    * are 0 by default.
    */
   public int backgroundColour;
   public int borderColour;
   public int reserved;

   /**
    * Sets the defaults before decode runs. Most constants here are the negated wire multiplier of
    * their field, so they store the encoded form of -1. For example, opcode 1 writes readBigSmart
    * * 1603376533, so -1 is stored as -1603376533.
    */
   ObjectDefinition6() {
      try {
         this.spriteId = -1603376533;
         this.hoverSpriteId = -954940365;
         this.hoverTextColour = -1600072017;
         this.labelSize = 0;
         this.enabled = true;
         this.targetable = false;
         // Exactly five slots, matching opcodes 10 to 14; an opcode index outside that span is
         // never produced by the decoders.
         this.options = new String[5];
         this.modelId = 1450784173;
         this.minIndex = 146040451;
         this.maxIndex = 562460647;
         this.primaryLookup = 1057985219;
         this.secondaryLookup = -678285333;
         this.secondaryMinKey = -870965977;
         this.secondaryKey = -1115081461;
         // With no table, the match methods use the minIndex..maxIndex range and transform cannot
         // run.
         this.transforms = null;
         this.areaMinX = 251043377;
         this.areaMinY = 747303953;
         // Integer.MIN_VALUE times any odd multiplier is Integer.MIN_VALUE again, so the decoded
         // maxima start at the lowest int.
         this.areaMaxX = Integer.MIN_VALUE;
         this.areaMaxY = Integer.MIN_VALUE;
         this.rotX = -738810739;
         this.rotY = -483162665;
         this.rotZ = -1270366323;
         this.horizontalAlign = TransformMode.ABSOLUTE;
         this.verticalAlign = SlotKind.FIRST;
         this.minimapLevel = -1590874841;
         // Stays true unless opcode 16 is read.
         this.solid = true;
         this.category = -1642251671;
         this.secondarySpriteId = -2079465715;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.<init>(" + ')');
      }
   }

   /**
    * Returns the string stored under key, or defaultValue when the table or the entry is missing.
    * An int entry under the key fails the cast to CacheNode and throws ClassCastException.
    */
   public String getStringParamDefault(int key, String defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         CacheNode node = (CacheNode)this.params.findNode(key);
         if(null == node) {
            return defaultValue;
         } else {
            return (String)node.value;
         }
      }
   }

   /**
    * Same lookup as getStringParamDefault, entry for entry.
    */
   public String getStringParam(int key, String defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         CacheNode node = (CacheNode)this.params.findNode(key);
         if(null == node) {
            return defaultValue;
         } else {
            return (String)node.value;
         }
      }
   }

   /**
    * Same lookup, but any runtime failure, such as a wrong entry type, is rethrown through
    * ErrorWrapper tagged with this method.
    */
   public String getStringParamSafe(int key, String defaultValue, byte unused) {
      try {
         if(null == this.params) {
            return defaultValue;
         } else {
            CacheNode node = (CacheNode)this.params.findNode(key);
            if(null == node) {
               return defaultValue;
            } else {
               return (String)node.value;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.m(" + ')');
      }
   }

   /**
    * Returns defaultValue when there is no table or no entry for the key. A string entry under the
    * key fails the cast to ConfigEntry2. The stored int is read back through its decode multiplier.
    */
   public int getIntParamWithDefault(int key, int defaultValue, int unused) {
      try {
         if(this.params == null) {
            return defaultValue;
         } else {
            ConfigEntry2 node = (ConfigEntry2)this.params.findNode(key);
            if(node == null) {
               return defaultValue;
            } else {
               return node.delay * 1255006649;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.n(" + ')');
      }
   }

   /**
    * Runs a two-stage test. Stage one takes a value from the primaryLookup sprite via
    * getSpriteValue, or else from the secondaryLookup texture via getTextureValue, and returns
    * true at once when both ids are -1. The value must pass the transforms table, or the inclusive
    * minIndex..maxIndex range when there is no table. Stage two takes a value the same way from
    * secondaryKey, or else secondaryMinKey, returns true when both are -1, and requires minValueB
    * <= value <= maxValueB.
    */
   public boolean matchesPosition(SpriteLoader loader, EntryFilter filter) {
      int value = -1;
      if(this.primaryLookup * 772264469 != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, this.primaryLookup * 772264469, -1081999576);
         value = filter.getSpriteValue(sprite, (byte)36);
      } else {
         // A definition with no first lookup matches outright; stage two is skipped as well.
         if(-1 == this.secondaryLookup * 552566589) {
            return true;
         }

         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         value = filter.getTextureValue(texture, 462222695);
      }

      if(null == this.transforms) {
         // Inclusive bounds. For example, minIndex 2 and maxIndex 5 accept 2 through 5 and reject
         // 1 and 6. With both left at -1, only -1 passes.
         if(value < this.minIndex * 1077438421 || value > this.maxIndex * -49720279) {
            return false;
         }
      } else {
         // A value outside the table is rejected in two cases: the fallback slot is -1, or opcode
         // 9 gave both bounds and the value lies outside them. Otherwise it takes the fallback,
         // which is not -1, and passes this stage.
         if((value < 0 || value >= this.transforms.length - 1) && (this.transforms[this.transforms.length - 1] == -1 || this.minIndex * 1077438421 != -1 && -1 != -49720279 * this.maxIndex && (value < this.minIndex * 1077438421 || value > -49720279 * this.maxIndex))) {
            return false;
         }

         // An entry of -1 (65535 on the wire) rejects a value inside the table.
         if(value >= 0 && value < this.transforms.length && this.transforms[value] == -1) {
            return false;
         }
      }

      // Reaching here means stage one passed, whichever branch supplied the value.
      int secondValue = 0;
      if(-1 != 455479645 * this.secondaryKey) {
         ScriptCommand secondSprite = loader.createSpriteO(EventTag.DEFAULT, this.secondaryKey * 455479645, -1081999576);
         secondValue = filter.getSpriteValue(secondSprite, (byte)13);
      } else {
         // With no second lookup, a stage-one pass is enough.
         if(519994729 * this.secondaryMinKey == -1) {
            return true;
         }

         ColorDecoder secondTexture = loader.getTexture(this.secondaryMinKey * 519994729, -1464182247);
         secondValue = filter.getTextureValue(secondTexture, 543930646);
      }

      // Both ends are inclusive. For example, minValueB 10 and maxValueB 20 accept 10 and 20 and
      // reject 21.
      if(secondValue >= 1252417647 * this.minValueB && secondValue <= this.maxValueB * -775708785) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Reads one opcode's payload from buffer and stores each number multiplied by its field's
    * encode constant. Opcode 249 adds to a single table across repeats; every other opcode
    * overwrites its fields, so the last occurrence wins. Opcodes above 30 other than 249 read
    * nothing.
    */
   void decodeField(Buffer buffer, int opcode, int unused) {
      try {
         if(1 == opcode) {
            // Big smart id; loadModelTyped and getSprite read it back with -2042884675.
            this.spriteId = buffer.readBigSmart((byte) -71) * 1603376533;
         } else if(2 == opcode) {
            this.hoverSpriteId = buffer.readBigSmart((byte) -112) * 954940365;
         } else if(3 == opcode) {
            this.name = buffer.readString(-1377205580);
         } else if(opcode == 4) {
            this.textColour = buffer.readMedium(1388958133) * -1136494033;
         } else if(5 == opcode) {
            this.hoverTextColour = buffer.readMedium(-1788401787) * 1600072017;
         } else if(opcode == 6) {
            this.labelSize = buffer.readUnsignedByte(275397242) * 676620635;
         } else if(7 == opcode) {
            // Example flag values: 0 disables the record; 1 changes nothing; 2 disables it and
            // makes it targetable; 3 only makes it targetable.
            int flags = buffer.readUnsignedByte(275397242);
            if((flags & 1) == 0) {
               this.enabled = false;
            }

            if((flags & 2) == 2) {
               this.targetable = true;
            }
         } else if(opcode == 8) {
            // The byte is read only to move past it; no field takes it.
            buffer.readUnsignedByte(275397242);
         } else if(opcode == 9) {
            // 65535 on the wire means none. The check decodes the value just stored and, on a
            // match, replaces it with encoded -1.
            this.secondaryLookup = buffer.readUnsignedShort(1473031392) * 678285333;
            if(this.secondaryLookup * 552566589 == 65535) {
               this.secondaryLookup = -678285333;
            }

            this.primaryLookup = buffer.readUnsignedShort(1921671616) * -1057985219;
            if(this.primaryLookup * 772264469 == 65535) {
               this.primaryLookup = 1057985219;
            }

            // Signed ints, so the range may be negative. The table branch treats -1 at either end
            // as unset.
            this.minIndex = buffer.readInt((short) 255) * -146040451;
            this.maxIndex = buffer.readInt((short) 255) * -562460647;
         } else if(opcode >= 10 && opcode <= 14) {
            // Opcode 10 fills options[0] and opcode 14 fills options[4].
            this.options[opcode - 10] = buffer.readString(-1377205580);
         } else if(opcode == 15) {
            // Payload layout: a count byte n, then 2n signed shorts, one int, a count byte m, m
            // ints, and finally n bytes. For example, n = 2 and m = 1 read 4 shorts, 2 ints and 2
            // bytes after the counts.
            int pairCount = buffer.readUnsignedByte(275397242);
            this.rangePairs = new int[pairCount * 2];

            int i;
            for(i = 0; i < pairCount * 2; ++i) {
               this.rangePairs[i] = buffer.readShort((byte) -115);
            }

            this.sizeOffset = buffer.readInt((short) 255) * 2082499991;
            // The count byte becomes the array size directly, so a count of 0 still replaces
            // extras with an empty array.
            this.extras = new int[buffer.readUnsignedByte(275397242)];

            for(i = 0; i < this.extras.length; ++i) {
               this.extras[i] = buffer.readInt((short) 255);
            }

            this.data = new byte[pairCount];

            for(i = 0; i < pairCount; ++i) {
               this.data[i] = buffer.readByte((byte) 8);
            }
         } else if(16 == opcode) {
            // Opcode 16 has no payload.
            this.solid = false;
         } else if(opcode == 17) {
            this.label = buffer.readString(-1377205580);
         } else if(18 == opcode) {
            this.modelId = buffer.readBigSmart((byte) -92) * -1450784173;
         } else if(opcode == 19) {
            this.category = buffer.readUnsignedShort(-17880729) * 1642251671;
         } else if(opcode == 20) {
            // Opcode 20 sets both second-stage lookups and then the second range, in that order.
            // It uses the same 65535-to-(-1) mapping as opcode 9.
            this.secondaryMinKey = buffer.readUnsignedShort(341998611) * 870965977;
            if(65535 == this.secondaryMinKey * 519994729) {
               this.secondaryMinKey = -870965977;
            }

            this.secondaryKey = buffer.readUnsignedShort(75184679) * 1115081461;
            if(this.secondaryKey * 455479645 == 65535) {
               this.secondaryKey = -1115081461;
            }

            this.minValueB = buffer.readInt((short) 255) * 1237253775;
            this.maxValueB = buffer.readInt((short) 255) * 682401647;
         } else if(21 == opcode) {
            this.borderColour = buffer.readInt((short) 255) * -897829595;
         } else if(opcode == 22) {
            this.backgroundColour = buffer.readInt((short) 255) * 913766355;
         } else if(opcode == 23) {
            // Three unsigned bytes, 0 to 255 each before encoding.
            this.rotX = buffer.readUnsignedByte(275397242) * 738810739;
            this.rotY = buffer.readUnsignedByte(275397242) * 483162665;
            this.rotZ = buffer.readUnsignedByte(275397242) * 1270366323;
         } else if(opcode == 24) {
            // Signed shorts, so the offsets range from -32768 to 32767.
            this.labelOffsetX = buffer.readShort((byte) -95) * 49950189;
            this.labelOffsetY = buffer.readShort((byte) -33) * -1575448549;
         } else if(25 == opcode) {
            this.secondarySpriteId = buffer.readBigSmart((byte) -93) * 2079465715;
         } else if(26 != opcode && 27 != opcode) {
            if(28 == opcode) {
               this.minimapLevel = buffer.readUnsignedByte(275397242) * 1590874841;
            } else if(29 == opcode) {
               // The byte read here is the id that findById matches against the supported modes.
               this.horizontalAlign = LoginScreen.findById(WallEdgeRenderer.getSupportedModes(1073748650), buffer.readUnsignedByte(275397242), 1845733330);
            } else if(opcode == 30) {
               this.verticalAlign = LoginScreen.findById(Opcode.getSlotKinds((byte) 1), buffer.readUnsignedByte(275397242), 1738029264);
            } else if(opcode == 249) {
               // Opcode 249 payload: a count byte, then for each entry a type byte (1 means
               // string, anything else means int), a 3-byte key and the value. The table is sized
               // once, from the first block's count, and later 249 blocks add to it.
               int paramCount = buffer.readUnsignedByte(275397242);
               if(null == this.params) {
                  int size = Power2Util.nextPowerOfTwo(paramCount, 66684309);
                  this.params = new NodeHashTable(size);
               }

               for(int i = 0; i < paramCount; ++i) {
                  // Only exactly 1 selects a string; 0 or any other byte reads a 4-byte int.
                  boolean isString = buffer.readUnsignedByte(275397242) == 1;
                  int key = buffer.readMedium(660296718);
                  LinkedNode2 node;
                  if(isString) {
                     node = new CacheNode(buffer.readString(-1377205580));
                  } else {
                     node = new ConfigEntry2(buffer.readInt((short) 255));
                  }

                  this.params.addNode(node, key);
               }
            }
         } else {
            // Opcodes 26 and 27 read both lookup ids as opcode 9 does, but leave minIndex and
            // maxIndex as they were.
            this.secondaryLookup = buffer.readUnsignedShort(828235898) * 678285333;
            if(65535 == this.secondaryLookup * 552566589) {
               this.secondaryLookup = -678285333;
            }

            this.primaryLookup = buffer.readUnsignedShort(1859960216) * -1057985219;
            if(this.primaryLookup * 772264469 == 65535) {
               this.primaryLookup = 1057985219;
            }

            int fallback = -1;
            // Only opcode 27 carries an explicit fallback short. Opcode 26 leaves the fallback at
            // -1, so values outside the table resolve to nothing.
            if(27 == opcode) {
               fallback = buffer.readUnsignedShort(398693788);
               if(65535 == fallback) {
                  fallback = -1;
               }
            }

            // Reads count + 1 ids, at indices 0 through count, and keeps one more slot for the
            // fallback. For example, count 2 fills slots 0 to 2 and puts the fallback in slot 3,
            // giving length 4.
            int transitionCount = buffer.readUnsignedByte(275397242);
            this.transforms = new int[transitionCount + 2];

            for(int i = 0; i <= transitionCount; ++i) {
               this.transforms[i] = buffer.readUnsignedShort(1833346322);
               if(65535 == this.transforms[i]) {
                  this.transforms[i] = -1;
               }
            }

            this.transforms[transitionCount + 1] = fallback;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.s(" + ')');
      }
   }

   // Reads opcodes until the terminating zero.
   void decode(Buffer buffer, int unused) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(275397242);
            // A zero opcode ends the record and leaves the buffer just past it.
            if(opcode == 0) {
               return;
            }

            // decodeField consumes the listed opcodes' payloads, so the next byte this loop reads
            // is the following opcode.
            this.decodeField(buffer, opcode, -2004235438);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.y(" + ')');
      }
   }

   /**
    * Widens the area bounds to cover rangePairs, re-encoding each new bound. The maximum test sits
    * in the else branch, so a value that lowers a minimum is not compared with the maximum in the
    * same step. For example, with decoded x bounds 0..10, x = -5 sets the minimum to -5 and x = 12
    * sets the maximum to 12. It does nothing until opcode 15 has run.
    */
   void refreshBounds() {
      if(this.rangePairs != null) {
         for(int i = 0; i < this.rangePairs.length; i += 2) {
            if(this.rangePairs[i] < -683539153 * this.areaMinX) {
               // The value is stored with the encode partner of the decode constant used just
               // above, so later comparisons see the raw x.
               this.areaMinX = this.rangePairs[i] * 1896440271;
            } else if(this.rangePairs[i] > this.areaMaxX * 1945468953) {
               this.areaMaxX = this.rangePairs[i] * -8266711;
            }

            // The y coordinate of the same pair, at odd index i + 1, updates the y bounds
            // independently of x.
            if(this.rangePairs[i + 1] < -729316593 * this.areaMinY) {
               this.areaMinY = this.rangePairs[i + 1] * 1400179695;
            } else if(this.rangePairs[i + 1] > this.areaMaxY * 970118603) {
               this.areaMaxY = this.rangePairs[i + 1] * 1193256931;
            }
         }

      }
   }

   /**
    * Same two-stage test and early returns as matchesPosition; only the constant arguments passed
    * to the filter differ.
    */
   public boolean matchesSequence(SpriteLoader loader, EntryFilter filter) {
      int value = -1;
      if(this.primaryLookup * 772264469 != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, this.primaryLookup * 772264469, -1081999576);
         value = filter.getSpriteValue(sprite, (byte)64);
      } else {
         if(-1 == this.secondaryLookup * 552566589) {
            return true;
         }

         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         value = filter.getTextureValue(texture, -1425038117);
      }

      // With no table, stage one is the plain inclusive index range.
      if(null == this.transforms) {
         if(value < this.minIndex * 1077438421 || value > this.maxIndex * -49720279) {
            return false;
         }
      } else {
         // An out-of-table value fails when the fallback slot is -1. It also fails when both range
         // ends are set and the value lies outside them.
         if((value < 0 || value >= this.transforms.length - 1) && (this.transforms[this.transforms.length - 1] == -1 || this.minIndex * 1077438421 != -1 && -1 != -49720279 * this.maxIndex && (value < this.minIndex * 1077438421 || value > -49720279 * this.maxIndex))) {
            return false;
         }

         if(value >= 0 && value < this.transforms.length && this.transforms[value] == -1) {
            return false;
         }
      }

      int secondValue = 0;
      // Stage two prefers the sprite key over the texture key, just as stage one does.
      if(-1 != 455479645 * this.secondaryKey) {
         ScriptCommand secondSprite = loader.createSpriteO(EventTag.DEFAULT, this.secondaryKey * 455479645, -1081999576);
         secondValue = filter.getSpriteValue(secondSprite, (byte)15);
      } else {
         if(519994729 * this.secondaryMinKey == -1) {
            return true;
         }

         ColorDecoder secondTexture = loader.getTexture(this.secondaryMinKey * 519994729, -1464182247);
         secondValue = filter.getTextureValue(secondTexture, 849123235);
      }

      if(secondValue >= 1252417647 * this.minValueB && secondValue <= this.maxValueB * -775708785) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same two-stage test and early returns as matchesPosition; only the constant arguments passed
    * to the filter differ.
    */
   public boolean matchesLocation(SpriteLoader loader, EntryFilter filter) {
      int value = -1;
      if(this.primaryLookup * 772264469 != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, this.primaryLookup * 772264469, -1081999576);
         value = filter.getSpriteValue(sprite, (byte)98);
      } else {
         if(-1 == this.secondaryLookup * 552566589) {
            return true;
         }

         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         value = filter.getTextureValue(texture, 202978627);
      }

      // With no table, stage one is the plain inclusive index range.
      if(null == this.transforms) {
         if(value < this.minIndex * 1077438421 || value > this.maxIndex * -49720279) {
            return false;
         }
      } else {
         if((value < 0 || value >= this.transforms.length - 1) && (this.transforms[this.transforms.length - 1] == -1 || this.minIndex * 1077438421 != -1 && -1 != -49720279 * this.maxIndex && (value < this.minIndex * 1077438421 || value > -49720279 * this.maxIndex))) {
            return false;
         }

         // An index whose table entry is -1 is rejected even though it lies inside the table.
         if(value >= 0 && value < this.transforms.length && this.transforms[value] == -1) {
            return false;
         }
      }

      int secondValue = 0;
      if(-1 != 455479645 * this.secondaryKey) {
         ScriptCommand secondSprite = loader.createSpriteO(EventTag.DEFAULT, this.secondaryKey * 455479645, -1081999576);
         secondValue = filter.getSpriteValue(secondSprite, (byte)109);
      } else {
         // With no second lookup, a stage-one pass is enough.
         if(519994729 * this.secondaryMinKey == -1) {
            return true;
         }

         ColorDecoder secondTexture = loader.getTexture(this.secondaryMinKey * 519994729, -1464182247);
         secondValue = filter.getTextureValue(secondTexture, -1168551802);
      }

      if(secondValue >= 1252417647 * this.minValueB && secondValue <= this.maxValueB * -775708785) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns the definition chosen by the current lookup value, or null. transforms must be
    * non-null, which only opcodes 26 and 27 guarantee; otherwise the table access fails. Unlike
    * the match methods, the texture lookup is tried before the sprite lookup.
    */
   public final ObjectDefinition6 transform(SpriteLoader loader, EntryFilter filter, byte unused) {
      try {
         int index = -1;
         int fallback;
         // The texture lookup is tried first. A null texture leaves index at -1, which sends the
         // choice to the fallback slot.
         if(552566589 * this.secondaryLookup != -1) {
            ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
            if(texture != null) {
               index = filter.getTextureValue(texture, 1696625592);
            }
         } else if(772264469 * this.primaryLookup != -1) {
            ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, 772264469 * this.primaryLookup, -1081999576);
            if(sprite != null) {
               index = filter.getSpriteValue(sprite, (byte)5);
            }
         }

         // Valid indices stop before the final slot, which holds the fallback. Example: with
         // transforms {5, -1, 9, 12}, index 0 gives definition 5, index 1 gives null, and index 7
         // or -1 gives definition 12.
         if(index >= 0 && index < this.transforms.length - 1) {
            if(-1 == this.transforms[index]) {
               return null;
            } else {
               // A table entry is a definition id resolved through cache; an entry of 5 returns
               // cache.getDefinition for id 5.
               return this.cache.getDefinition(this.transforms[index], (byte)121);
            }
         } else {
            fallback = this.transforms[this.transforms.length - 1];
            return fallback != -1?this.cache.getDefinition(fallback, (byte)59):null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.w(" + ')');
      }
   }

   /**
    * Same selection as transform, without the ErrorWrapper wrapping.
    */
   public final ObjectDefinition6 resolveFromLookup(SpriteLoader loader, EntryFilter filter) {
      int index = -1;
      int fallback;
      // The same texture-first order as transform applies, and a null lookup result again leaves
      // index at -1.
      if(552566589 * this.secondaryLookup != -1) {
         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         if(texture != null) {
            index = filter.getTextureValue(texture, 1311034848);
         }
      } else if(772264469 * this.primaryLookup != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, 772264469 * this.primaryLookup, -1081999576);
         if(sprite != null) {
            index = filter.getSpriteValue(sprite, (byte)51);
         }
      }

      // The last slot is never chosen by index, only as the fallback.
      if(index >= 0 && index < this.transforms.length - 1) {
         if(-1 == this.transforms[index]) {
            return null;
         } else {
            return this.cache.getDefinition(this.transforms[index], (byte)120);
         }
      } else {
         fallback = this.transforms[this.transforms.length - 1];
         return fallback != -1?this.cache.getDefinition(fallback, (byte)121):null;
      }
   }

   /**
    * Same selection as transform.
    */
   public final ObjectDefinition6 resolveFromLookupB(SpriteLoader loader, EntryFilter filter) {
      int index = -1;
      int fallback;
      if(552566589 * this.secondaryLookup != -1) {
         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         if(texture != null) {
            index = filter.getTextureValue(texture, 47619510);
         }
      } else if(772264469 * this.primaryLookup != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, 772264469 * this.primaryLookup, -1081999576);
         if(sprite != null) {
            index = filter.getSpriteValue(sprite, (byte)71);
         }
      }

      // An index equal to transforms.length - 1 counts as outside the table and takes the fallback
      // path.
      if(index >= 0 && index < this.transforms.length - 1) {
         if(-1 == this.transforms[index]) {
            return null;
         } else {
            return this.cache.getDefinition(this.transforms[index], (byte)31);
         }
      } else {
         fallback = this.transforms[this.transforms.length - 1];
         return fallback != -1?this.cache.getDefinition(fallback, (byte)93):null;
      }
   }

   /**
    * Same selection as transform.
    */
   public final ObjectDefinition6 resolveFromLookupC(SpriteLoader loader, EntryFilter filter) {
      int index = -1;
      int fallback;
      if(552566589 * this.secondaryLookup != -1) {
         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         if(texture != null) {
            index = filter.getTextureValue(texture, -228226420);
         }
      } else if(772264469 * this.primaryLookup != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, 772264469 * this.primaryLookup, -1081999576);
         if(sprite != null) {
            index = filter.getSpriteValue(sprite, (byte)61);
         }
      }

      // For example, with four slots, indices 0 to 2 read the table and every other index,
      // including -1, reads slot 3.
      if(index >= 0 && index < this.transforms.length - 1) {
         if(-1 == this.transforms[index]) {
            return null;
         } else {
            return this.cache.getDefinition(this.transforms[index], (byte)82);
         }
      } else {
         fallback = this.transforms[this.transforms.length - 1];
         return fallback != -1?this.cache.getDefinition(fallback, (byte)127):null;
      }
   }

   /**
    * Same selection as transform.
    */
   public final ObjectDefinition6 resolveFromLookupD(SpriteLoader loader, EntryFilter filter) {
      int index = -1;
      int fallback;
      if(552566589 * this.secondaryLookup != -1) {
         ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
         if(texture != null) {
            index = filter.getTextureValue(texture, 1546185763);
         }
      } else if(772264469 * this.primaryLookup != -1) {
         ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, 772264469 * this.primaryLookup, -1081999576);
         if(sprite != null) {
            index = filter.getSpriteValue(sprite, (byte)41);
         }
      }

      // A null return means either a -1 table entry or a -1 fallback; the caller cannot tell
      // which.
      if(index >= 0 && index < this.transforms.length - 1) {
         if(-1 == this.transforms[index]) {
            return null;
         } else {
            return this.cache.getDefinition(this.transforms[index], (byte)7);
         }
      } else {
         fallback = this.transforms[this.transforms.length - 1];
         return fallback != -1?this.cache.getDefinition(fallback, (byte)78):null;
      }
   }

   /**
    * Same widening pass as refreshBounds, with the same else-branch rule.
    */
   void recalcBounds() {
      if(this.rangePairs != null) {
         for(int i = 0; i < this.rangePairs.length; i += 2) {
            if(this.rangePairs[i] < -683539153 * this.areaMinX) {
               this.areaMinX = this.rangePairs[i] * 1896440271;
            } else if(this.rangePairs[i] > this.areaMaxX * 1945468953) {
               this.areaMaxX = this.rangePairs[i] * -8266711;
            }

            if(this.rangePairs[i + 1] < -729316593 * this.areaMinY) {
               this.areaMinY = this.rangePairs[i + 1] * 1400179695;
            } else if(this.rangePairs[i + 1] > this.areaMaxY * 970118603) {
               this.areaMaxY = this.rangePairs[i + 1] * 1193256931;
            }
         }

      }
   }

   /**
    * Same widening pass as refreshBounds.
    */
   void updateBounds() {
      if(this.rangePairs != null) {
         for(int i = 0; i < this.rangePairs.length; i += 2) {
            if(this.rangePairs[i] < -683539153 * this.areaMinX) {
               this.areaMinX = this.rangePairs[i] * 1896440271;
            } else if(this.rangePairs[i] > this.areaMaxX * 1945468953) {
               this.areaMaxX = this.rangePairs[i] * -8266711;
            }

            if(this.rangePairs[i + 1] < -729316593 * this.areaMinY) {
               this.areaMinY = this.rangePairs[i + 1] * 1400179695;
            } else if(this.rangePairs[i + 1] > this.areaMaxY * 970118603) {
               this.areaMaxY = this.rangePairs[i + 1] * 1193256931;
            }
         }

      }
   }

   /**
    * Same widening pass as refreshBounds, with failures rethrown through ErrorWrapper.
    */
   void updateBoundsShort(short unused) {
      try {
         if(this.rangePairs != null) {
            for(int i = 0; i < this.rangePairs.length; i += 2) {
               if(this.rangePairs[i] < -683539153 * this.areaMinX) {
                  this.areaMinX = this.rangePairs[i] * 1896440271;
               } else if(this.rangePairs[i] > this.areaMaxX * 1945468953) {
                  this.areaMaxX = this.rangePairs[i] * -8266711;
               }

               if(this.rangePairs[i + 1] < -729316593 * this.areaMinY) {
                  this.areaMinY = this.rangePairs[i + 1] * 1400179695;
               } else if(this.rangePairs[i + 1] > this.areaMaxY * 970118603) {
                  this.areaMaxY = this.rangePairs[i + 1] * 1193256931;
               }
            }

         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.h(" + ')');
      }
   }

   /** Same two-stage test as matchesTrigger; the world map's element filter uses this name. */
   public boolean isVisible(SpriteLoader loader, EntryFilter filter, int dummy) {
      return matchesTrigger(loader, filter, dummy);
   }

   /**
    * Same two stages and early returns as matchesPosition. It reuses value for stage two and
    * rethrows failures through ErrorWrapper. isVisible delegates here.
    */
   public boolean matchesTrigger(SpriteLoader loader, EntryFilter filter, int unused) {
      try {
         int value = -1;
         if(this.primaryLookup * 772264469 != -1) {
            ScriptCommand sprite = loader.createSpriteO(EventTag.DEFAULT, this.primaryLookup * 772264469, -1081999576);
            value = filter.getSpriteValue(sprite, (byte)117);
         } else {
            if(-1 == this.secondaryLookup * 552566589) {
               return true;
            }

            ColorDecoder texture = loader.getTexture(this.secondaryLookup * 552566589, -1464182247);
            value = filter.getTextureValue(texture, 1675132156);
         }

         if(null == this.transforms) {
            if(value < this.minIndex * 1077438421 || value > this.maxIndex * -49720279) {
               return false;
            }
         } else {
            // Out-of-table values pass only through a fallback that is not -1, and then only if
            // any range set by opcode 9 also holds.
            if((value < 0 || value >= this.transforms.length - 1) && (this.transforms[this.transforms.length - 1] == -1 || this.minIndex * 1077438421 != -1 && -1 != -49720279 * this.maxIndex && (value < this.minIndex * 1077438421 || value > -49720279 * this.maxIndex))) {
               return false;
            }

            if(value >= 0 && value < this.transforms.length && this.transforms[value] == -1) {
               return false;
            }
         }

         // Stage two overwrites the stage-one value, which is no longer needed once stage one has
         // passed.
         if(-1 != 455479645 * this.secondaryKey) {
            ScriptCommand secondSprite = loader.createSpriteO(EventTag.DEFAULT, this.secondaryKey * 455479645, -1081999576);
            value = filter.getSpriteValue(secondSprite, (byte)9);
         } else {
            if(519994729 * this.secondaryMinKey == -1) {
               return true;
            }

            ColorDecoder secondTexture = loader.getTexture(this.secondaryMinKey * 519994729, -1464182247);
            value = filter.getTextureValue(secondTexture, -119015714);
         }

         // The inclusive second range decides the result, for example 10..20 accepts 15.
         return value >= 1252417647 * this.minValueB && value <= this.maxValueB * -775708785;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.k(" + ')');
      }
   }

   /**
    * Returns the component for secondarySpriteId in this graphics context, loading it from
    * cache.archive on a miss. A false tryLoadFile returns null without caching, so a later call
    * tries again. A null from ComponentLoader.load is also returned uncached. Only built
    * components are stored, under the same key used for the lookup.
    */
   public WidgetComponent loadModelById(GraphicsContext ctx) {
      // The key is the id ORed with the decoded context id shifted left 29, so the context lands
      // in bits 29 to 31 and only its low three bits survive. For example, id 7 and context 2 give
      // 7 | 1073741824 = 1073741831.
      int key = this.secondarySpriteId * 1029568571 | ctx.contextId * -1329256953 << 29;
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
      if(null != component) {
         return component;
      } else if(!this.cache.archive.tryLoadFile(this.secondarySpriteId * 1029568571, -1439079481)) {
         return null;
      } else {
         // The file index passed is 0, so only file 0 of the archive group for this id is loaded.
         StreamReader def = ComponentLoader.load(this.cache.archive, this.secondarySpriteId * 1029568571, 0);
         if(null != def) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, key);
         }

         return component;
      }
   }

   /**
    * Same lookup, load and caching as loadModelById.
    */
   public WidgetComponent loadModelByIdAlt(GraphicsContext ctx) {
      int key = this.secondarySpriteId * 1029568571 | ctx.contextId * -1329256953 << 29;
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
      if(null != component) {
         return component;
      } else if(!this.cache.archive.tryLoadFile(this.secondarySpriteId * 1029568571, -1439079481)) {
         return null;
      } else {
         StreamReader def = ComponentLoader.load(this.cache.archive, this.secondarySpriteId * 1029568571, 0);
         if(null != def) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, key);
         }

         return component;
      }
   }

   /**
    * Bit 17 (0x20000) keeps these keys apart from secondarySpriteId and spriteId keys, as long as those ids stay
    * below 0x20000. Example: modelId 5 with typeId 1 gives 5 | 0x20000 | 1 << 29 = 537001989.
    */
   public WidgetComponent loadModelByFile(GraphicsContext ctx) {
      int key = this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29;
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
      if(null != component) {
         return component;
      } else {
         // The tryLoadFile result is not checked here. ComponentLoader.load runs either way, and a
         // null result is returned uncached.
         this.cache.archive.tryLoadFile(this.modelId * 110889435, -1439079481);
         StreamReader def = ComponentLoader.load(this.cache.archive, this.modelId * 110889435, 0);
         if(def != null) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, key);
         }

         return component;
      }
   }

   /**
    * Same as loadModelByFile, with the key expression written out at both the get and the put.
    */
   public WidgetComponent loadModelForFileAlt(GraphicsContext ctx) {
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
      if(null != component) {
         return component;
      } else {
         this.cache.archive.tryLoadFile(this.modelId * 110889435, -1439079481);
         StreamReader def = ComponentLoader.load(this.cache.archive, this.modelId * 110889435, 0);
         if(def != null) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
         }

         return component;
      }
   }

   /**
    * Same as loadModelByFile; the key computed at the put matches the one used for the get.
    */
   public WidgetComponent loadModelForFile(GraphicsContext ctx) {
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
      if(null != component) {
         return component;
      } else {
         this.cache.archive.tryLoadFile(this.modelId * 110889435, -1439079481);
         StreamReader def = ComponentLoader.load(this.cache.archive, this.modelId * 110889435, 0);
         if(def != null) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
         }

         return component;
      }
   }

   /**
    * The same opcode reader as decodeField, but with 26 and 27 as their own branch and no
    * ErrorWrapper. Keys it does not list read nothing.
    */
   void readFieldLegacy(Buffer buf, int key) {
      if(1 == key) {
         this.spriteId = buf.readBigSmart((byte) -29) * 1603376533;
      } else if(2 == key) {
         this.hoverSpriteId = buf.readBigSmart((byte) -83) * 954940365;
      } else if(3 == key) {
         this.name = buf.readString(-1377205580);
      } else if(key == 4) {
         this.textColour = buf.readMedium(-224594879) * -1136494033;
      } else if(5 == key) {
         this.hoverTextColour = buf.readMedium(-1947910785) * 1600072017;
      } else if(key == 6) {
         this.labelSize = buf.readUnsignedByte(275397242) * 676620635;
      } else if(7 == key) {
         // Same flag rules as opcode 7 in decodeField: bit 0 clear disables, bit 1 set makes the
         // record targetable.
         int flags = buf.readUnsignedByte(275397242);
         if((flags & 1) == 0) {
            this.enabled = false;
         }
         if((flags & 2) == 2) {
            this.targetable = true;
         }
      } else if(key == 8) {
         buf.readUnsignedByte(275397242);
      } else if(key == 9) {
         this.secondaryLookup = buf.readUnsignedShort(1772369740) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = buf.readUnsignedShort(-444362028) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         this.minIndex = buf.readInt((short) 255) * -146040451;
         this.maxIndex = buf.readInt((short) 255) * -562460647;
      } else if(key >= 10 && key <= 14) {
         this.options[key - 10] = buf.readString(-1377205580);
      } else if(key == 15) {
         int cnt = buf.readUnsignedByte(275397242);
         this.rangePairs = new int[cnt * 2];
         for(int i = 0; i < cnt * 2; i++) {
            this.rangePairs[i] = buf.readShort((byte) -23);
         }
         this.sizeOffset = buf.readInt((short) 255) * 2082499991;
         this.extras = new int[buf.readUnsignedByte(275397242)];
         for(int i = 0; i < this.extras.length; i++) {
            this.extras[i] = buf.readInt((short) 255);
         }
         this.data = new byte[cnt];
         for(int i = 0; i < cnt; i++) {
            this.data[i] = buf.readByte((byte) 8);
         }
      } else if(16 == key) {
         this.solid = false;
      } else if(key == 17) {
         this.label = buf.readString(-1377205580);
      } else if(18 == key) {
         this.modelId = buf.readBigSmart((byte) -76) * -1450784173;
      } else if(key == 19) {
         this.category = buf.readUnsignedShort(976193485) * 1642251671;
      } else if(key == 20) {
         this.secondaryMinKey = buf.readUnsignedShort(1327421833) * 870965977;
         if(65535 == this.secondaryMinKey * 519994729) {
            this.secondaryMinKey = -870965977;
         }
         this.secondaryKey = buf.readUnsignedShort(1303970350) * 1115081461;
         if(this.secondaryKey * 455479645 == 65535) {
            this.secondaryKey = -1115081461;
         }
         this.minValueB = buf.readInt((short) 255) * 1237253775;
         this.maxValueB = buf.readInt((short) 255) * 682401647;
      } else if(21 == key) {
         this.borderColour = buf.readInt((short) 255) * -897829595;
      } else if(key == 22) {
         this.backgroundColour = buf.readInt((short) 255) * 913766355;
      } else if(key == 23) {
         this.rotX = buf.readUnsignedByte(275397242) * 738810739;
         this.rotY = buf.readUnsignedByte(275397242) * 483162665;
         this.rotZ = buf.readUnsignedByte(275397242) * 1270366323;
      } else if(key == 24) {
         this.labelOffsetX = buf.readShort((byte) -74) * 49950189;
         this.labelOffsetY = buf.readShort((byte) -63) * -1575448549;
      } else if(25 == key) {
         this.secondarySpriteId = buf.readBigSmart((byte) -103) * 2079465715;
      } else if(26 == key || 27 == key) {
         this.secondaryLookup = buf.readUnsignedShort(-29932578) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = buf.readUnsignedShort(482224178) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         int mode = -1;
         if(27 == key) {
            mode = buf.readUnsignedShort(852510157);
            if(65535 == mode) {
               mode = -1;
            }
         }
         int cnt = buf.readUnsignedByte(275397242);
         this.transforms = new int[cnt + 2];
         // i runs up to cnt inclusive, filling cnt + 1 slots and leaving the final slot for mode.
         for(int i = 0; i <= cnt; i++) {
            this.transforms[i] = buf.readUnsignedShort(36130042);
            if(65535 == this.transforms[i]) {
               this.transforms[i] = -1;
            }
         }
         this.transforms[cnt + 1] = mode;
      } else if(28 == key) {
         this.minimapLevel = buf.readUnsignedByte(275397242) * 1590874841;
      } else if(key == 29) {
         this.horizontalAlign = LoginScreen.findById(WallEdgeRenderer.getSupportedModes(1073748650), buf.readUnsignedByte(275397242), 1900745321);
      } else if(key == 30) {
         this.verticalAlign = LoginScreen.findById(Opcode.getSlotKinds((byte) 1), buf.readUnsignedByte(275397242), 1221773597);
      } else if(key == 249) {
         int cnt = buf.readUnsignedByte(275397242);
         // A second 249 block reuses the existing table, whatever size the first count gave it.
         if(null == this.params) {
            int sz = Power2Util.nextPowerOfTwo(cnt, 450776172);
            this.params = new NodeHashTable(sz);
         }
         for(int i = 0; i < cnt; i++) {
            boolean isStr = buf.readUnsignedByte(275397242) == 1;
            int id = buf.readMedium(-1842278393);
            LinkedNode2 node;
            if(isStr) {
               node = new CacheNode(buf.readString(-1377205580));
            } else {
               node = new ConfigEntry2(buf.readInt((short) 255));
            }
            this.params.addNode(node, id);
         }
      }
   }

   /**
    * Another copy of the same opcode reader, unwrapped, with 26 and 27 handled in their own
    * branch.
    */
   void readField(Buffer buffer, int tag) {
      if(1 == tag) {
         this.spriteId = buffer.readBigSmart((byte) -90) * 1603376533;
      } else if(2 == tag) {
         this.hoverSpriteId = buffer.readBigSmart((byte) -121) * 954940365;
      } else if(3 == tag) {
         this.name = buffer.readString(-1377205580);
      } else if(tag == 4) {
         this.textColour = buffer.readMedium(-1578733110) * -1136494033;
      } else if(5 == tag) {
         this.hoverTextColour = buffer.readMedium(1584128339) * 1600072017;
      } else if(tag == 6) {
         this.labelSize = buffer.readUnsignedByte(275397242) * 676620635;
      } else if(7 == tag) {
         int flag = buffer.readUnsignedByte(275397242);
         if((flag & 1) == 0) {
            this.enabled = false;
         }
         if((flag & 2) == 2) {
            this.targetable = true;
         }
      } else if(tag == 8) {
         buffer.readUnsignedByte(275397242);
      } else if(tag == 9) {
         this.secondaryLookup = buffer.readUnsignedShort(59155244) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = buffer.readUnsignedShort(913134437) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         this.minIndex = buffer.readInt((short) 255) * -146040451;
         this.maxIndex = buffer.readInt((short) 255) * -562460647;
      } else if(tag >= 10 && tag <= 14) {
         this.options[tag - 10] = buffer.readString(-1377205580);
      } else if(tag == 15) {
         // Same opcode 15 layout: count pairs of shorts, one int, counted extras, then count
         // bytes.
         int count = buffer.readUnsignedByte(275397242);
         this.rangePairs = new int[count * 2];
         for(int i = 0; i < count * 2; i++) {
            this.rangePairs[i] = buffer.readShort((byte) -6);
         }
         this.sizeOffset = buffer.readInt((short) 255) * 2082499991;
         this.extras = new int[buffer.readUnsignedByte(275397242)];
         for(int i = 0; i < this.extras.length; i++) {
            this.extras[i] = buffer.readInt((short) 255);
         }
         this.data = new byte[count];
         for(int i = 0; i < count; i++) {
            this.data[i] = buffer.readByte((byte) 8);
         }
      } else if(16 == tag) {
         this.solid = false;
      } else if(tag == 17) {
         this.label = buffer.readString(-1377205580);
      } else if(18 == tag) {
         this.modelId = buffer.readBigSmart((byte) -2) * -1450784173;
      } else if(tag == 19) {
         this.category = buffer.readUnsignedShort(896265693) * 1642251671;
      } else if(tag == 20) {
         this.secondaryMinKey = buffer.readUnsignedShort(33633950) * 870965977;
         if(65535 == this.secondaryMinKey * 519994729) {
            this.secondaryMinKey = -870965977;
         }
         this.secondaryKey = buffer.readUnsignedShort(1320159490) * 1115081461;
         if(this.secondaryKey * 455479645 == 65535) {
            this.secondaryKey = -1115081461;
         }
         this.minValueB = buffer.readInt((short) 255) * 1237253775;
         this.maxValueB = buffer.readInt((short) 255) * 682401647;
      } else if(21 == tag) {
         this.borderColour = buffer.readInt((short) 255) * -897829595;
      } else if(tag == 22) {
         this.backgroundColour = buffer.readInt((short) 255) * 913766355;
      } else if(tag == 23) {
         this.rotX = buffer.readUnsignedByte(275397242) * 738810739;
         this.rotY = buffer.readUnsignedByte(275397242) * 483162665;
         this.rotZ = buffer.readUnsignedByte(275397242) * 1270366323;
      } else if(tag == 24) {
         this.labelOffsetX = buffer.readShort((byte) -24) * 49950189;
         this.labelOffsetY = buffer.readShort((byte) -37) * -1575448549;
      } else if(25 == tag) {
         this.secondarySpriteId = buffer.readBigSmart((byte) -54) * 2079465715;
      } else if(26 == tag || 27 == tag) {
         this.secondaryLookup = buffer.readUnsignedShort(1658041688) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = buffer.readUnsignedShort(858478231) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         int mode = -1;
         if(27 == tag) {
            mode = buffer.readUnsignedShort(1040432306);
            if(65535 == mode) {
               mode = -1;
            }
         }
         int count = buffer.readUnsignedByte(275397242);
         this.transforms = new int[count + 2];
         // count + 1 ids are read; slot count + 1 then receives mode, which stays -1 for tag 26.
         for(int i = 0; i <= count; i++) {
            this.transforms[i] = buffer.readUnsignedShort(1060347880);
            if(65535 == this.transforms[i]) {
               this.transforms[i] = -1;
            }
         }
         this.transforms[count + 1] = mode;
      } else if(28 == tag) {
         this.minimapLevel = buffer.readUnsignedByte(275397242) * 1590874841;
      } else if(tag == 29) {
         this.horizontalAlign = LoginScreen.findById(WallEdgeRenderer.getSupportedModes(1073748650), buffer.readUnsignedByte(275397242), 1924692009);
      } else if(tag == 30) {
         this.verticalAlign = LoginScreen.findById(Opcode.getSlotKinds((byte) 1), buffer.readUnsignedByte(275397242), 1907960522);
      } else if(tag == 249) {
         int count = buffer.readUnsignedByte(275397242);
         if(null == this.params) {
            int sz = Power2Util.nextPowerOfTwo(count, 617586529);
            this.params = new NodeHashTable(sz);
         }
         // Each entry is added under its 3-byte id, as in decodeField.
         for(int i = 0; i < count; i++) {
            boolean isStr = buffer.readUnsignedByte(275397242) == 1;
            int id = buffer.readMedium(-1136729819);
            LinkedNode2 node;
            if(isStr) {
               node = new CacheNode(buffer.readString(-1377205580));
            } else {
               node = new ConfigEntry2(buffer.readInt((short) 255));
            }
            this.params.addNode(node, id);
         }
      }
   }

   /**
    * Another copy of the same opcode reader, unwrapped.
    */
   void readFieldV2(Buffer b, int f) {
      if(1 == f) {
         this.spriteId = b.readBigSmart((byte) -27) * 1603376533;
      } else if(2 == f) {
         this.hoverSpriteId = b.readBigSmart((byte) -26) * 954940365;
      } else if(3 == f) {
         this.name = b.readString(-1377205580);
      } else if(f == 4) {
         this.textColour = b.readMedium(1848562317) * -1136494033;
      } else if(5 == f) {
         this.hoverTextColour = b.readMedium(-274953389) * 1600072017;
      } else if(f == 6) {
         this.labelSize = b.readUnsignedByte(275397242) * 676620635;
      } else if(7 == f) {
         int p = b.readUnsignedByte(275397242);
         if((p & 1) == 0) {
            this.enabled = false;
         }
         if((p & 2) == 2) {
            this.targetable = true;
         }
      } else if(f == 8) {
         b.readUnsignedByte(275397242);
      } else if(f == 9) {
         this.secondaryLookup = b.readUnsignedShort(896797115) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = b.readUnsignedShort(-359927493) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         this.minIndex = b.readInt((short) 255) * -146040451;
         this.maxIndex = b.readInt((short) 255) * -562460647;
      } else if(f >= 10 && f <= 14) {
         this.options[f - 10] = b.readString(-1377205580);
      } else if(f == 15) {
         int sz = b.readUnsignedByte(275397242);
         this.rangePairs = new int[sz * 2];
         for(int i = 0; i < sz * 2; i++) {
            this.rangePairs[i] = b.readShort((byte) -126);
         }
         this.sizeOffset = b.readInt((short) 255) * 2082499991;
         this.extras = new int[b.readUnsignedByte(275397242)];
         for(int i = 0; i < this.extras.length; i++) {
            this.extras[i] = b.readInt((short) 255);
         }
         this.data = new byte[sz];
         for(int i = 0; i < sz; i++) {
            this.data[i] = b.readByte((byte) 8);
         }
      } else if(16 == f) {
         this.solid = false;
      } else if(f == 17) {
         this.label = b.readString(-1377205580);
      } else if(18 == f) {
         this.modelId = b.readBigSmart((byte) -78) * -1450784173;
      } else if(f == 19) {
         this.category = b.readUnsignedShort(1302865989) * 1642251671;
      } else if(f == 20) {
         this.secondaryMinKey = b.readUnsignedShort(674548170) * 870965977;
         if(65535 == this.secondaryMinKey * 519994729) {
            this.secondaryMinKey = -870965977;
         }
         this.secondaryKey = b.readUnsignedShort(32492681) * 1115081461;
         if(this.secondaryKey * 455479645 == 65535) {
            this.secondaryKey = -1115081461;
         }
         this.minValueB = b.readInt((short) 255) * 1237253775;
         this.maxValueB = b.readInt((short) 255) * 682401647;
      } else if(21 == f) {
         this.borderColour = b.readInt((short) 255) * -897829595;
      } else if(f == 22) {
         this.backgroundColour = b.readInt((short) 255) * 913766355;
      } else if(f == 23) {
         this.rotX = b.readUnsignedByte(275397242) * 738810739;
         this.rotY = b.readUnsignedByte(275397242) * 483162665;
         this.rotZ = b.readUnsignedByte(275397242) * 1270366323;
      } else if(f == 24) {
         this.labelOffsetX = b.readShort((byte) -125) * 49950189;
         this.labelOffsetY = b.readShort((byte) -39) * -1575448549;
      } else if(25 == f) {
         this.secondarySpriteId = b.readBigSmart((byte) -86) * 2079465715;
      } else if(26 == f || 27 == f) {
         this.secondaryLookup = b.readUnsignedShort(517719675) * 678285333;
         if(this.secondaryLookup * 552566589 == 65535) {
            this.secondaryLookup = -678285333;
         }
         this.primaryLookup = b.readUnsignedShort(685184939) * -1057985219;
         if(this.primaryLookup * 772264469 == 65535) {
            this.primaryLookup = 1057985219;
         }
         // e is the fallback id. It is -1 for tag 26, or when 65535 was read for tag 27.
         int e = -1;
         if(27 == f) {
            e = b.readUnsignedShort(122996130);
            if(65535 == e) {
               e = -1;
            }
         }
         int sz = b.readUnsignedByte(275397242);
         this.transforms = new int[sz + 2];
         for(int i = 0; i <= sz; i++) {
            this.transforms[i] = b.readUnsignedShort(597287710);
            if(65535 == this.transforms[i]) {
               this.transforms[i] = -1;
            }
         }
         this.transforms[sz + 1] = e;
      } else if(28 == f) {
         this.minimapLevel = b.readUnsignedByte(275397242) * 1590874841;
      } else if(f == 29) {
         this.horizontalAlign = LoginScreen.findById(WallEdgeRenderer.getSupportedModes(1073748650), b.readUnsignedByte(275397242), 1704726420);
      } else if(f == 30) {
         this.verticalAlign = LoginScreen.findById(Opcode.getSlotKinds((byte) 1), b.readUnsignedByte(275397242), 2054897092);
      } else if(f == 249) {
         // sz2 sizes the table only when none exists yet; later blocks keep the first size.
         int sz = b.readUnsignedByte(275397242);
         if(null == this.params) {
            int sz2 = Power2Util.nextPowerOfTwo(sz, 1856893338);
            this.params = new NodeHashTable(sz2);
         }
         for(int i = 0; i < sz; i++) {
            boolean isStr = b.readUnsignedByte(275397242) == 1;
            int id = b.readMedium(-980857679);
            LinkedNode2 node;
            if(isStr) {
               node = new CacheNode(b.readString(-1377205580));
            } else {
               node = new ConfigEntry2(b.readInt((short) 255));
            }
            this.params.addNode(node, id);
         }
      }
   }

   /**
    * Unwrapped form of getIntParamWithDefault. A string entry under key fails the ConfigEntry2
    * cast.
    */
   public int getIntParam(int key, int defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         ConfigEntry2 node = (ConfigEntry2)this.params.findNode(key);
         if(node == null) {
            return defaultValue;
         } else {
            return node.delay * 1255006649;
         }
      }
   }

   /**
    * Identical to getIntParam, including the ClassCastException on a string entry.
    */
   public int getIntParamAlt(int key, int defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         ConfigEntry2 node = (ConfigEntry2)this.params.findNode(key);
         if(node == null) {
            return defaultValue;
         } else {
            return node.delay * 1255006649;
         }
      }
   }

   /**
    * alternate selects the opcode 2 id, otherwise the opcode 1 id. Both share the key space of
    * secondarySpriteId models, so equal ids with the same typeId return the same cached component.
    */
   public WidgetComponent loadModelTyped(GraphicsContext ctx, boolean alternate) {
      int id = alternate?this.hoverSpriteId * 103033093:this.spriteId * -2042884675;
      int key = id | ctx.contextId * -1329256953 << 29;
      WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
      if(component != null) {
         return component;
      } else if(!this.cache.archive.tryLoadFile(id, -1439079481)) {
         return null;
      } else {
         StreamReader def = ComponentLoader.load(this.cache.archive, id, 0);
         if(null != def) {
            component = ctx.createSprite(def, true);
            this.cache.modelCache.put(component, key);
         }

         return component;
      }
   }

   /**
    * Wrapped form of loadModelTyped: alternate picks hoverSpriteId, otherwise spriteId, with the
    * same modelCache key.
    */
   public WidgetComponent getSprite(GraphicsContext ctx, boolean alternate, int unused) {
      try {
         // For example, alternate false with spriteId 12 looks up key 12 | contextId << 29.
         int id = alternate?this.hoverSpriteId * 103033093:this.spriteId * -2042884675;
         int key = id | ctx.contextId * -1329256953 << 29;
         WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
         if(component != null) {
            return component;
         } else if(!this.cache.archive.tryLoadFile(id, -1439079481)) {
            return null;
         } else {
            StreamReader def = ComponentLoader.load(this.cache.archive, id, 0);
            if(null != def) {
               component = ctx.createSprite(def, true);
               this.cache.modelCache.put(component, key);
            }

            return component;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.d(" + ')');
      }
   }

   /**
    * Wrapped form of loadModelByFile, keyed with bit 17 set. Like it, it calls
    * ComponentLoader.load whatever tryLoadFile reports.
    */
   public WidgetComponent getArrowSprite(GraphicsContext ctx, byte unused) {
      try {
         WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
         if(null != component) {
            return component;
         } else {
            this.cache.archive.tryLoadFile(this.modelId * 110889435, -1439079481);
            StreamReader def = ComponentLoader.load(this.cache.archive, this.modelId * 110889435, 0);
            if(def != null) {
               component = ctx.createSprite(def, true);
               this.cache.modelCache.put(component, this.modelId * 110889435 | 0x20000 | -1329256953 * ctx.contextId << 29);
            }

            return component;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.u(" + ')');
      }
   }

   /**
    * Wrapped form of loadModelById, with the same key and the same null-without-caching cases.
    */
   public WidgetComponent getSecondarySprite(GraphicsContext ctx, int unused) {
      try {
         int key = this.secondarySpriteId * 1029568571 | ctx.contextId * -1329256953 << 29;
         WidgetComponent component = (WidgetComponent)this.cache.modelCache.get(key);
         if(null != component) {
            return component;
         } else if(!this.cache.archive.tryLoadFile(this.secondarySpriteId * 1029568571, -1439079481)) {
            return null;
         } else {
            StreamReader def = ComponentLoader.load(this.cache.archive, this.secondarySpriteId * 1029568571, 0);
            if(null != def) {
               component = ctx.createSprite(def, true);
               this.cache.modelCache.put(component, key);
            }

            return component;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.o(" + ')');
      }
   }

   /**
    * Decodes URL-style text. A '+' becomes a space, and %XX with hex digits in either case becomes
    * one byte mapped through CharCodec.decodeChar. A malformed escape keeps its '%', and the
    * following characters are then processed as ordinary text. A decoded byte of 0, or one that
    * ScriptOpcodes2.isValidChar rejects, is dropped together with its escape.
    */
   public static String decodePercentEncoding(String text, short unused) {
      try {
         StringBuilder builder = new StringBuilder();
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            char current = text.charAt(index);
            // 37 is '%'. An escape needs two more characters, so a '%' in either of the last two
            // positions is copied literally; for example "ab%4" stays "ab%4".
            if(current == 37 && length > 2 + index) {
               char high = text.charAt(1 + index);
               int highValue;
               if(high >= 48 && high <= 57) {
                  // 48 to 57 are '0' to '9', 97 to 102 are 'a' to 'f', and 65 to 70 are 'A' to
                  // 'F'. The high digit is scaled by 16, so '4' gives 64.
                  highValue = (high - 48) * 16;
               } else if(high >= 97 && high <= 102) {
                  highValue = (10 + high - 97) * 16;
               } else {
                  if(high < 65 || high > 70) {
                     // For an invalid high digit, emit '%' and continue. The next iteration then
                     // reads the bad digit as plain text, so "%G1" becomes "%G1".
                     builder.append('%');
                     continue;
                  }

                  highValue = (10 + high - 65) * 16;
               }

               char low = text.charAt(2 + index);
               int decoded;
               if(low >= 48 && low <= 57) {
                  // The low digit adds 0 to 15. For example, "%41" gives 64 + 1 = 65 and "%7e"
                  // gives 112 + 14 = 126.
                  decoded = highValue + (low - 48);
               } else if(low >= 97 && low <= 102) {
                  decoded = highValue + (10 + low - 97);
               } else {
                  if(low < 65 || low > 70) {
                     builder.append('%');
                     continue;
                  }

                  decoded = highValue + (10 + low - 65);
               }

               // The cast keeps the low 8 bits, so escapes 80 to FF give negative bytes.
               if(0 != decoded && ScriptOpcodes2.isValidChar((byte)decoded, (byte) -27)) {
                  builder.append(CharCodec.decodeChar((byte)decoded, -2049491952));
               }

               // Skips the two hex digits; the loop's own increment then moves past the second
               // one.
               index += 2;
            } else if(current == 43) {
               builder.append(' ');
            } else {
               builder.append(current);
            }
         }

         return builder.toString();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.y(" + ')');
      }
   }

   /**
    * Pops one int from the script stack, a packed widget id. It passes the id's component, its
    * group from Component.groupCache and the stack to ModelSprite.setSelectedTarget.
    */
   static final void executeModelOp(ScriptStack state, byte unused) {
      try {
         // The pointer is lowered by one encoded step first, and the popped slot is read at the
         // new decoded pointer. widgetId >> 16 picks the group; for example, 0x00050003 selects
         // groupCache[5].
         int widgetId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         ModelSprite.setSelectedTarget(Bits.getComponent(widgetId, -277323770), Component.groupCache[widgetId >> 16], state, (byte) -20);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.ik(" + ')');
      }
   }

   static final void executeStackPush(ScriptStack state, int unused) {
      try {
         // Pushes 0. It adds one encoded step to the pointer and writes at the new decoded pointer
         // minus one, which is the slot just claimed.
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.aqp(" + ')');
      }
   }

   /**
    * Pushes 1 when FlagSet.suppressDraw is set, otherwise 0, raising the pointer the same way.
    */
   static final void executePushBool(ScriptStack state, int unused) {
      try {
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = FlagSet.suppressDraw?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.ahg(" + ')');
      }
   }

   public static WidgetLoader[] getWidgetLoaders(int unused) {
      try {
         // A fresh three-element array in FIRST, SECOND, THIRD order is built on every call, so
         // callers never share one.
         return new WidgetLoader[]{WidgetLoader.FIRST, WidgetLoader.SECOND, WidgetLoader.THIRD};
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tc.y(" + ')');
      }
   }

   /** getStringParamSafe under the form the script ops call it with an int dummy. */
   public String getStringParam(int key, String defaultValue, int unused) {
      return this.getStringParamDefault(key, defaultValue);
   }

   /** getIntParamWithDefault under the name the script ops use. */
   public int getIntParam(int key, int defaultValue, int unused) {
      return this.getIntParamWithDefault(key, defaultValue, unused);
   }
}
