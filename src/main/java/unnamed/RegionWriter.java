/*
 * Reads an unsigned short into pointX and an unsigned byte into pointY from a Buffer, and when
 * applied to a Widget stores pointY under key pointX and marks that entry changed; applyDefault
 * and apply do the same work. The class also holds static script-stack handlers that push a clan
 * entry's highlighted flag, run a component op or push the count of supported display modes, plus
 * helpers that sort keys together with values, map a key to one of three flags and send a chat
 * message.
 */
package unnamed;

public class RegionWriter implements FrameHandler {

   final int pointY;

   final int pointX;

   final EventHelper owner;

   @Override
   public void applyDefault(Widget widget) {
      widget.setInt(this.pointX * 49106911, this.pointY * 1265291285, -1408538002);
      // The entry is fetched and marked after the write, so the mark follows the value just
      // stored.
      widget.getEntry(this.pointX * 49106911, (byte)-70).markChanged((byte)-59);
   }

   @Override
   public void apply(Widget widget, byte dummy) {
      try {
         widget.setInt(this.pointX * 49106911, this.pointY * 1265291285, -1408538002);
         widget.getEntry(this.pointX * 49106911, (byte)-68).markChanged((byte)-25);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.y(" + ')');
      }
   }

   RegionWriter(EventHelper owner, Buffer buffer) {
      try {
         this.owner = owner;
         // The buffer must hold the short before the byte: pointX ranges over 0 to 65535 and
         // pointY over 0 to 255.
         this.pointX = buffer.readUnsignedShort(1306450019) * 563555359;
         this.pointY = buffer.readUnsignedByte(275397242) * 596279101;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.<init>(" + ')');
      }
   }

   public static void quickSort(long[] keys, Object[] values, int dummy) {
      try {
         // Sorts the whole array, from index 0 to keys.length - 1, passing values alongside keys;
         // an empty array gives an upper bound of -1.
         ArraySorter4.quickSort(keys, values, 0, keys.length - 1, -147929887);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.l(" + ')');
      }
   }

   static final void pushPlayerFlag(ScriptStack stack, byte dummy) {
      try {
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // The popped index is replaced by one result, so the stack depth is unchanged; 1 is
         // pushed only in mode 2 with the index below the clan count and a highlighted entry, else
         // 0.
         if(2 == client.selectedMode * 2096110063 && index < client.clanCount * -1023281093) {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.clanEntries[index].highlighted?1:0;
         } else {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.yd(" + ')');
      }
   }

   static final void dispatchOp(ScriptStack stack, int dummy) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // The high 16 bits of the id select the group, so id 0x00050003 reads groupCache[5].
         ScriptRunner3.runComponentOp(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -622738596);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.oe(" + ')');
      }
   }

   public static int settingState(int key, byte dummy) {
      try {
         // Keys are tested in the order A, B, C and the first match returns its flag as 1 or 0, so
         // if two keys are equal A wins; a key that matches none gives -1.
         return -571452297 * FlagSet.keyA == key?(FlagSet.flagA?1:0):(-13485389 * FlagSet.keyB == key?(FlagSet.flagB?1:0):(-1996293719 * FlagSet.keyC == key?(FlagSet.flagC?1:0):-1));
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.eh(" + ')');
      }
   }

   static final void pushCacheCount(ScriptStack stack, byte dummy) {
      try {
         // Without display mode support the count is pushed as 0, so the handler always pushes
         // exactly one int.
         if(Settings.displayModesAvailable) {
            IntQuad[] modes = MiscUtil.getSupportedDisplayModes(2058448443);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = modes.length;
         } else {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.aik(" + ')');
      }
   }

   public static final void sendChatMessage(String message, int dummy) {
      try {
         // An empty message is dropped before any packet is built.
         if(message.equals("")) {
            return;
         }

         Connection2 writer = GameStateHandler.getActiveTarget(370255165);
         OutgoingPacket packet = PacketBuilder.create(ActionType.chatMessage, writer.cipher, (byte)70);
         // As with friend removal, the body is a length byte followed by the text.
         packet.buffer.writeByte(ResourceCache2.textLength(message, (short)128), 1158599368);
         packet.buffer.writeString(message, (byte)49);
         writer.queueChecked(packet, -1903733573);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fw.mw(" + ')');
      }
   }
}
