/*
 * Defines seven fixed modes, each pairing a code with a flag, plus three identical reverse lookups
 * from a value to its mode. The lookups compare the value with each mode's stored code times
 * 1690514207 and return null when none matches. The remaining static methods pop values from a
 * ScriptStack or forward to texture, rendering and packet code.
 */
package unnamed;

public class FlagMode {
   /**
    * Holds the constructor's code times -579696417; readers multiply it by 1690514207 before
    * comparing.
    */
   public final int code;
    public static SlotY layoutRef;
   /**
    * true for MODE_2 and for MODE_4 to MODE_6, false for MODE_0, MODE_1 and MODE_3.
    */
   final boolean flagged;
   public static final FlagMode MODE_0 = new FlagMode(0, false);
   public static final FlagMode MODE_1 = new FlagMode(1, false);
   static final FlagMode MODE_2 = new FlagMode(2, true);
   public static final FlagMode MODE_3 = new FlagMode(3, false);
   static final FlagMode MODE_4 = new FlagMode(4, true);
   static final FlagMode MODE_5 = new FlagMode(5, true);
   static final FlagMode MODE_6 = new FlagMode(6, true);

   /**
    * Returns the flag; the argument is not read.
    */
   public boolean isFlaggedFor(int unused) {
      try {
         return this.flagged;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.s(" + ')');
      }
   }

   /**
    * Tests MODE_0 to MODE_6 in order and returns the first whose stored code times 1690514207
    * equals value, or null if none does.
    */
   public static FlagMode byIndex(int value) {
      return value == MODE_0.code * 1690514207?MODE_0:(value == 1690514207 * MODE_1.code?MODE_1:(MODE_2.code * 1690514207 == value?MODE_2:(value == 1690514207 * MODE_3.code?MODE_3:(value == MODE_4.code * 1690514207?MODE_4:(value == MODE_5.code * 1690514207?MODE_5:(value == MODE_6.code * 1690514207?MODE_6:null))))));
   }

    FlagMode(int code, boolean flagged) {
      try {
         this.code = code * -579696417;
         this.flagged = flagged;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.<init>(" + ')');
      }
   }

   /**
    * Same lookup as byIndex, as is byCode.
    */
   public static FlagMode byValue(int value) {
      return value == MODE_0.code * 1690514207?MODE_0:(value == 1690514207 * MODE_1.code?MODE_1:(MODE_2.code * 1690514207 == value?MODE_2:(value == 1690514207 * MODE_3.code?MODE_3:(value == MODE_4.code * 1690514207?MODE_4:(value == MODE_5.code * 1690514207?MODE_5:(value == MODE_6.code * 1690514207?MODE_6:null))))));
   }

   public static FlagMode byCode(int value) {
      return value == MODE_0.code * 1690514207?MODE_0:(value == 1690514207 * MODE_1.code?MODE_1:(MODE_2.code * 1690514207 == value?MODE_2:(value == 1690514207 * MODE_3.code?MODE_3:(value == MODE_4.code * 1690514207?MODE_4:(value == MODE_5.code * 1690514207?MODE_5:(value == MODE_6.code * 1690514207?MODE_6:null))))));
   }

   public boolean getFlag() {
      return this.flagged;
   }

   /**
    * Builds the noise table with fixed arguments and stores it in WaveTables.noise, replacing any
    * earlier table.
    */
   static void initTexturePixels(int unused) {
      try {
         WaveTables.noise = LocationSpawn.buildTexturePixels(2048, 35, 8, 8, 4, 0.4F, true, 911104011);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.d(" + ')');
      }
   }

   /**
    * Pops one value, and anything outside 0..1 is treated as 0, so only 1 turns the toggle on.
    * Example: 2 and -1 both become 0, and applyToggle receives false.
    */
   static final void applyToggleFromStack(ScriptStack stack, int unused) {
      try {
         int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         if(value < 0 || value > 1) {
            value = 0;
         }

         ServerUtil.applyToggle(1 == value, (byte) -34);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.aox(" + ')');
      }
   }

   /**
    * Pops a packed component id. getDef resolves the component itself, and componentId >> 16 picks
    * its group in groupCache. Example: id 0x00020007 uses group 2.
    */
   static final void runMenuActionFromStack(ScriptStack stack, byte unused) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         Component renderer = Component.getDef(componentId);
         ComponentSpec group = Component.groupCache[componentId >> 16];
         MenuAction.run(renderer, group, stack, -117964287);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.de(" + ')');
      }
   }

   /**
    * Where the point height units above the actor's tile falls in the 3D view, as
    * Registry2.drawMarkerAt works it out, copied to client.screenPos (both -1 when it cannot be
    * drawn). absolute is not read.
    */
   static void computeScreenPosition(Actor actor, int height, boolean absolute, int dummy) {
      // The casts drop any fractional part of the placement's x and z.
      Bounds position = actor.getPlacement().stats;
      Registry2.drawMarkerAt(actor.plane, (int) position.x, (int) position.z, 0, height, absolute, false, dummy);
      client.screenPos[0] = client.markerOffsets[0];
      client.screenPos[1] = client.markerOffsets[1];
   }

   /**
    * Forwards to EntryHeader.process with the third argument fixed to false.
    */
   static final void processBatch(RenderBatch batch, int value, boolean enabled, byte unused) {
      try {
         EntryHeader.process(batch, value, false, enabled, (byte) 93);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.jb(" + ')');
      }
   }

   /**
    * The packet layout is this write order: source id, source componentId, target shapeKey, source
    * shapeKey in the alternate short form, target componentId, then target id. Each value is first
    * multiplied by its field's factor. Changing the order or a width changes the bytes sent.
    */
   static void sendLinkPacket(Component source, Component target, int unused) {
      try {
         OutgoingPacket packet = PacketBuilder.create(PacketType.LINK_COMPONENTS, Client.connection.cipher, (byte) 79);
         packet.buffer.putShort(1195253761 * source.id, -2108987387);
         packet.buffer.putInt(source.componentId * 987248831, -160899000);
         packet.buffer.putShort(413723477 * target.shapeKey, -2122685910);
         packet.buffer.putShortAlt(source.shapeKey * 413723477, -638249911);
         packet.buffer.putInt(target.componentId * 987248831, 2116615868);
         packet.buffer.putShort(target.id * 1195253761, -2116011530);
         Client.connection.send(packet, -1903733573);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "hc.kt(" + ')');
      }
   }
}
