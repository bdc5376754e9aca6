/*
 * A fixed set of KindType instances, each pairing a value with an index, plus two static helpers
 * that work on Component objects. fromIndex scans the array from KindRegistry.all and returns the
 * first instance whose index matches. values, copyValues, listValues and cloneValues each build a
 * fresh array of the same 31 instances in one fixed order that is not sorted by index.
 * adjustDimensions resolves a component's width and height from its sizing modes and the parent's
 * size, then may set the client's focused component and queue a resize event; sendEntityUpdate may
 * dispatch a script event and then sends one outgoing packet.
 */
package unnamed;

public class KindType {

   /**
    * The constructor stores value and index each multiplied by a constant, and fromIndex
    * multiplies the stored index by a second constant before comparing it.
    */
   public final int value;
   static final KindType kind1 = new KindType(10, 1);
   static final KindType kind2 = new KindType(21, 2);
   static final KindType kind3 = new KindType(6, 3);
   static final KindType kind51;
   static final KindType kind11;
   static final KindType kind61;
   static final KindType kind13;
   static final KindType kind41;
   int index;
   static final KindType kind16;
   static final KindType kind17;
   static final KindType kind20;
   static final KindType kind40;
   static final KindType kind22;
   static final KindType kind30;
   static final KindType kind31;
   static final KindType kind32;
   static final KindType kind33;
   static final KindType kind0 = new KindType(22, 0);
   static final KindType kind14;
   static final KindType kind42;
   static final KindType kind43;
   static final KindType kind50;
   static final KindType kind21;
   static final KindType kind52;
   static final KindType kind53;
   static final KindType kind60;
   static final KindType kind10;
   static final KindType kind70;
   static final KindType kind255;
   static final KindType kind15;
   static final KindType kind12;

   /**
    * Returns null when no instance matches id, and the first match in registry order when several
    * do.
    */
   public static KindType fromIndex(int id) {
      KindType[] all = KindRegistry.all(-1222692607);
      KindType[] kinds = all;
      for(int i = 0; i < kinds.length; ++i) {
         KindType kind = kinds[i];
         if(id == kind.index * -1144196295) {
            return kind;
         }
      }
      return null;
   }

   /**
    * A RuntimeException from the field stores is rethrown through ExceptionWrapper.wrap with a
    * fixed tag, the same pattern the other wrapped methods here use.
    */
   KindType(int value, int index) {
      try {
         this.value = 1904051187 * value;
         this.index = index * 437783305;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aax.<init>(" + ')');
      }
   }

   /**
    * Each call allocates a new array, so a caller may reorder or overwrite entries without
    * affecting other callers; copyValues, listValues and cloneValues return the same contents in
    * the same order.
    */
   static KindType[] values() {
      return new KindType[] { kind70, kind255, kind16, kind21, kind2, kind15, kind20, kind40, kind10, kind50, kind33, kind12, kind14, kind31, kind30, kind52, kind22, kind41, kind11, kind51, kind0, kind43, kind53, kind42, kind61, kind60, kind13, kind3, kind1, kind32, kind17 };
   }

   static KindType[] copyValues() {
      return new KindType[] { kind70, kind255, kind16, kind21, kind2, kind15, kind20, kind40, kind10, kind50, kind33, kind12, kind14, kind31, kind30, kind52, kind22, kind41, kind11, kind51, kind0, kind43, kind53, kind42, kind61, kind60, kind13, kind3, kind1, kind32, kind17 };
   }

   static KindType[] listValues() {
      return new KindType[] { kind70, kind255, kind16, kind21, kind2, kind15, kind20, kind40, kind10, kind50, kind33, kind12, kind14, kind31, kind30, kind52, kind22, kind41, kind11, kind51, kind0, kind43, kind53, kind42, kind61, kind60, kind13, kind3, kind1, kind32, kind17 };
   }

   static KindType[] cloneValues() {
      return new KindType[] { kind70, kind255, kind16, kind21, kind2, kind15, kind20, kind40, kind10, kind50, kind33, kind12, kind14, kind31, kind30, kind52, kind22, kind41, kind11, kind51, kind0, kind43, kind53, kind42, kind61, kind60, kind13, kind3, kind1, kind32, kind17 };
   }

   static {
      // kind0 to kind3 are created in their declarations and the rest here; being final, each is
      // assigned exactly once during class initialization, before fromIndex or values can run.
      kind10 = new KindType(12, 10);
      kind11 = new KindType(14, 11);
      kind12 = new KindType(24, 12);
      kind13 = new KindType(27, 13);
      kind14 = new KindType(1, 14);
      kind15 = new KindType(28, 15);
      kind16 = new KindType(0, 16);
      kind17 = new KindType(9, 17);
      kind20 = new KindType(3, 20);
      kind21 = new KindType(4, 21);
      kind22 = new KindType(25, 22);
      kind30 = new KindType(23, 30);
      kind31 = new KindType(26, 31);
      kind32 = new KindType(29, 32);
      kind33 = new KindType(13, 33);
      kind40 = new KindType(2, 40);
      kind41 = new KindType(17, 41);
      kind42 = new KindType(8, 42);
      kind43 = new KindType(19, 43);
      kind50 = new KindType(16, 50);
      kind51 = new KindType(18, 51);
      kind52 = new KindType(11, 52);
      kind53 = new KindType(15, 53);
      kind60 = new KindType(7, 60);
      kind61 = new KindType(5, 61);
      kind70 = new KindType(20, 70);
      kind255 = new KindType(30, 255);
   }

   /**
    * Each side is resolved by its mode: 0 takes the stored offset or layer as an absolute size, 1
    * subtracts it from the parent size, 2 treats it as a fraction of the parent in units of
    * 1/16384, and 4 derives one side from the other through the widthDivisor/heightDivisor ratio.
    * A zero divisor in mode 4 raises ArithmeticException, which is wrapped and rethrown.
    */
   static void adjustDimensions(Component component, int parentWidth, int parentHeight, boolean notify, int dummy) {
      try {
         // The sizes before any change are captured here so the event step at the end can tell
         // whether either side changed.
         int oldWidth = 1081406103 * component.width;
         int oldHeight = 456184243 * component.height;
         if(0 == component.kindFlag) {
            component.width = -1770604249 * component.blockOffset;
         } else if(1 == component.kindFlag) {
            component.width = (parentWidth - -1598417919 * component.blockOffset) * 1721347367;
         } else if(2 == component.kindFlag) {
            // The shift by 14 divides by 16384, so a parent width of 512 with a stored offset of
            // 8192 gives 512 * 8192 >> 14 = 256; the product is formed before the shift, so it
            // must fit in an int.
            component.width = (parentWidth * (component.blockOffset * -1598417919) >> 14) * 1721347367;
         }
         if(0 == component.tileFlag) {
            component.height = -1833957557 * component.blockLayer;
         } else if(1 == component.tileFlag) {
            component.height = 1038239099 * (parentHeight - component.blockLayer * -1910942607);
         } else if(component.tileFlag == 2) {
            component.height = (component.blockLayer * -1910942607 * parentHeight >> 14) * 1038239099;
         }
         // Width mode 4 runs after the height step and uses the height just resolved, and height
         // mode 4 then uses this new width; if both modes are 4, the width comes from the height
         // as it stood on entry, since the height step assigned nothing.
         if(component.kindFlag == 4) {
            component.width = 1721347367 * (component.height * 456184243 * (747542211 * component.widthDivisor) / (component.heightDivisor * 1209071011));
         }
         if(component.tileFlag == 4) {
            component.height = 1038239099 * (component.width * 1081406103 * (1209071011 * component.heightDivisor) / (component.widthDivisor * 747542211));
         }
         // Only under dynamic layout, and when the settings report a nonzero primary value or the
         // category is zero, sizes are kept positive: if both sides are below 5 both get fixed
         // defaults, otherwise any side that is zero or negative is replaced on its own.
         if(client.dynamicLayout && (client.getComponentSettings(component).primary * 2109501953 != 0 || component.category * -1959794305 == 0)) {
            if(456184243 * component.height < 5 && component.width * 1081406103 < 5) {
               component.height = 896228199;
               component.width = 16802243;
            } else {
               if(component.height * 456184243 <= 0) {
                  component.height = 896228199;
               }
               if(1081406103 * component.width <= 0) {
                  component.width = 16802243;
               }
            }
         }
         // Nothing here clears the focus when the header value does not match.
         if(component.headerValue * 1782713395 == 1824697015 * Component.orderSalt) {
            client.focusedComponent = component;
         }
         // Repeated calls with unchanged sizes queue nothing, because the event needs a size that
         // differs from the one captured at entry.
         if(notify && component.scriptHook != null && (component.width * 1081406103 != oldWidth || component.height * 456184243 != oldHeight)) {
            ComponentEvent event = new ComponentEvent();
            event.component = component;
            event.data = component.scriptHook;
            client.eventQueue.add(event, (byte) -14);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aax.lf(" + ')');
      }
   }

   /**
    * Does nothing when client updates are disabled; otherwise it first runs the component's
    * scriptData against the selected child, then always sends the update packet.
    */
   static void sendEntityUpdate(Component component, int dummy) {
      try {
         if(!client.updatesEnabled) {
            return;
         }
         // The event is dispatched at once rather than queued, and is skipped when no child exists
         // for the selected component and item id, while the packet below is still sent.
         if (null != component.scriptData) {
            Component target = Component.getChild(SelectionState.selectedComponent * 783069049, client.selectedItemId * 1714577121);
            if (null != target) {
               ComponentEvent event = new ComponentEvent();
               event.component = component;
               event.source = target;
               event.data = component.scriptData;
               WidgetProfileTable.dispatchEvent(event, (byte) 0);
            }
         }

         // The write order and widths below are the message layout, so moving a write changes what
         // the receiver reads; component.id is sent twice, once as an int and once as a byte
         // through a different multiplier.
         OutgoingPacket packet = PacketBuilder.build(ActionType.ENTITY_UPDATE, client.connection.cipher, (byte) 97);
         packet.buffer.writeInt(413723477 * component.id, -2106001423);
         packet.buffer.writeShort(-221281681 * client.selectedSlot, -638249911);
         packet.buffer.writeIntAlt(987248831 * component.componentId, 508025110);
         packet.buffer.writeByteValue(component.id * 1195253761, (byte) 1);
         packet.buffer.writeShort(client.selectedItemId * 1714577121, -638249911);
         packet.buffer.writeIntAlt(SelectionState.selectedComponent * 783069049, 1347700889);
         client.connection.send(packet, -1903733573);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aax.kg(" + ')');
      }
   }

}
