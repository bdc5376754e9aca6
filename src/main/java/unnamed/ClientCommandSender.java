/*
 * Queues a host command packet whose payload comes from a RequestData, and groups static
 * script-engine handlers with a key-sorting routine. send and sendGuarded both build an
 * ActionType.hostCommand packet with the connection cipher, write hostContext's value and queue
 * it; the guarded form rewraps RuntimeExceptions. sortByKey reorders a String array in place while
 * keeping a parallel int array aligned with it. The script handlers pop their arguments from the
 * ScriptStack and hand them to component, buffer or frame operations.
 */
package unnamed;

public class ClientCommandSender implements CommandAction {
	/** The interfaces' file requests, made once the archive is open (GameFlow). */
	static RequestCache cachedRequest;

    final RequestData hostContext;
    public static ResourceHandle resourceHandle;

    @Override
    public void send() {
      OutgoingPacket packet = PacketBuilder.create(ActionType.hostCommand, client.gameConnection.cipher, (byte)87);
      packet.buffer.putValue(this.hostContext.getValue(473041777), -154787638);
      client.gameConnection.queuePacket(packet, -1903733573);
   }

    @Override
    public void sendGuarded(int check) {
      try {
         OutgoingPacket packet = PacketBuilder.create(ActionType.hostCommand, client.gameConnection.cipher, (byte)72);
         packet.buffer.putValue(this.hostContext.getValue(-490334120), 34670621);
         client.gameConnection.queuePacket(packet, -1903733573);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.y(" + ')');
      }
   }

   ClientCommandSender(RequestData hostContext) {
      try {
         // Kept by reference; each send calls getValue on it again, so the packet carries whatever
         // it returns at send time.
         this.hostContext = hostContext;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.<init>(" + ')');
      }
   }

   // quicksort of keys with values moved alongside
   static void sortByKey(String[] keys, int[] values, int low, int high, byte check) {
      try {
         // Sorts the inclusive range low..high, so a full sort passes 0 and length - 1. The middle
         // element is the pivot and is parked at high while partitioning, e.g. low 0 and high 5
         // give middle 2, swapped with index 5. Every key swap is mirrored in values so each value
         // stays paired with its key, and a null pivot sends every element of the range to the
         // left side.
         if(low < high) {
            int middle = (high + low) / 2;
            int store = low;
            String pivotKey = keys[middle];
            keys[middle] = keys[high];
            keys[high] = pivotKey;
            int pivotValue = values[middle];
            values[middle] = values[high];
            values[high] = pivotValue;

            for(int index = low; index < high; ++index) {
               if(pivotKey == null || keys[index] != null && keys[index].compareTo(pivotKey) < (index & 1)) {
                  String swapKey = keys[index];
                  keys[index] = keys[store];
                  keys[store] = swapKey;
                  int swapValue = values[index];
                  values[index] = values[store];
                  values[store++] = swapValue;
               }
            }

            // Moves the pivot from high into store, its final sorted slot, before recursing on the
            // parts either side of it; store itself is left out of both recursive calls.
            keys[high] = keys[store];
            keys[store] = pivotKey;
            values[high] = values[store];
            values[store] = pivotValue;
            sortByKey(keys, values, low, store - 1, (byte)0);
            sortByKey(keys, values, 1 + store, high, (byte)0);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.k(" + ')');
      }
   }

   // stack pointers are stored multiplied by an encoding constant
   static final void scriptSendMessage(ScriptStack stack, byte check) {
      try {
         // The group cache is indexed by the id's upper 16 bits, e.g. componentId 65541 (1 << 16 |
         // 5) selects group 1, while getDef receives the full id.
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         CharIndex.popStackTask(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, (byte)-82);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.cu(" + ')');
      }
   }

   static final void scriptSendCommand(ScriptStack stack, byte check) {
      try {
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         WindowState.opSetText(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, WidgetRenderer.instance, (byte)16);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.hu(" + ')');
      }
   }

   static final void scriptPushMembershipFlag(ScriptStack stack, int check) {
      try {
         // Pushes 0 when the memory size, read through its multiplier, is at least 512 and neither
         // fixedMode nor smallMode is set, and 1 in every other case.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = SystemInfo.specs.memoryMb * 339511229 >= 512 && !client.fixedMode && !client.smallMode?0:1;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.aqb(" + ')');
      }
   }

   static final void scriptFlushBuffer(ScriptStack stack, int check) {
      try {
         BufferControl.flush(1543803302);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.amf(" + ')');
      }
   }

   static final void scriptRunWidget(ScriptStack stack, int check) {
      try {
         // Uses whichever frame is active, the secondary one while stack.flagBool is set.
         StackFrame frame = stack.flagBool ?stack.secondaryData:stack.primaryData;
         FrameOps.runFrame(frame.component, frame.spec, stack, 1553522146);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "se.ey(" + ')');
      }
   }
}
