/*
 * Compares two identities, each given as an id and a name, and holds two client helpers. One opens
 * a web page from a popped path, and the other positions a component inside its parent. The five
 * match methods share one body, so they give identical results for the same arguments.
 */
package unnamed;

public final class NameMatcher2 {

   static final String PREFIX_MARKER = "#";


   /**
    * A null id never matches. When neither id starts with "#", the names are compared; when either
    * one does, the ids are compared instead. Example: ids "a" and "b" with names "Bo" and "Bo"
    * match, while ids "#7" and "x" fail even with equal names. nameA is not checked for null, so a
    * null nameA with two unmarked ids throws NullPointerException.
    */
   public static final boolean matchesPattern(String idA, String nameA, String idB, String nameB) {
      return null != idA && null != idB?(!idA.startsWith("#") && !idB.startsWith("#")?nameA.equals(nameB):idA.equals(idB)):false;
   }

   /**
    * Same rule and result as matchesPattern.
    */
   public static final boolean matchesStrict(String idA, String nameA, String idB, String nameB) {
      return null != idA && null != idB?(!idA.startsWith("#") && !idB.startsWith("#")?nameA.equals(nameB):idA.equals(idB)):false;
   }

   /**
    * Same rule and result as matchesPattern.
    */
   public static final boolean matchesHash(String idA, String nameA, String idB, String nameB) {
      return null != idA && null != idB?(!idA.startsWith("#") && !idB.startsWith("#")?nameA.equals(nameB):idA.equals(idB)):false;
   }

   /**
    * Same rule and result as matchesPattern.
    */
   public static final boolean matchesOrdered(String idA, String nameA, String idB, String nameB) {
      return null != idA && null != idB?(!idA.startsWith("#") && !idB.startsWith("#")?nameA.equals(nameB):idA.equals(idB)):false;
   }

   /**
    * Same rule and result as matchesPattern.
    */
   public static final boolean matchesDefault(String idA, String nameA, String idB, String nameB) {
      return null != idA && null != idB?(!idA.startsWith("#") && !idB.startsWith("#")?nameA.equals(nameB):idA.equals(idB)):false;
   }

   /**
    * Always throws an Error, which the catch does not wrap, so no instance is ever made.
    */
   NameMatcher2() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gu.<init>(" + ')');
      }
   }

   static final void sendChatCommand(ScriptStack state, int dummy) {
      try {
         // Full screen is left (back to the window mode setting) before either stack is popped.
         if(ClientFlags.enabled && null != client.frame) {
            WindowMode.set(PlayerData.interfaceManager.currentView.getView(1747839620), -1, -1, false, -1751248015);
         }

         // The object stack is popped for the path before the int stack is popped for the flag.
         // The URL passed on is the web host followed directly by that path.
         String path = (String)state.objStack[(state.localPtr -= -169353371)* -1728759187];
         boolean flag = state.intStack[(state.stackPtr -= 213589497)* -638249911] == 1;
         Constants.openBrowserUrl(LocationDefinition.getWebHost(1604643956) + path, flag, client.webBrowserAllowed, (byte)15);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gu.ail(" + ')');
      }
   }

   // Positions the component by its alignment modes; modes 3 and 4 scale by a 1/16384 fraction.
   static void computeLayout(Component component, int parentWidth, int parentHeight, byte dummy) {
      try {
         // For the horizontal position, type 0 uses the offset as it is and 1 centres the
         // component then adds the offset. Type 2 measures the offset from the right edge, and 3
         // takes it as a fraction of parentWidth. Type 4 centres and adds that fraction, and any
         // other type measures the fraction from the right. Example for type 3 with offset 8192
         // and parentWidth 400: 400 * 8192 >> 14 = 200.
         if(0 == component.interactType) {
            component.rotation = component.sizeZ * 7666501;
         } else if(component.interactType == 1) {
            component.rotation = ((parentWidth - component.width * 1081406103) / 2 + component.sizeZ * -780684059)* 1921066721;
         } else if(2 == component.interactType) {
            component.rotation = (parentWidth - component.width * 1081406103 - component.sizeZ * -780684059)* 1921066721;
         } else if(3 == component.interactType) {
            component.rotation = (parentWidth * (component.sizeZ * -780684059) >> 14) * 1921066721;
         } else if(component.interactType == 4) {
            component.rotation = ((parentWidth - component.width * 1081406103) / 2 + (-780684059 * component.sizeZ * parentWidth >> 14)) * 1921066721;
         } else {
            component.rotation = (parentWidth - component.width * 1081406103 - (parentWidth * (-780684059 * component.sizeZ) >> 14)) * 1921066721;
         }

         // The vertical position follows the same six cases, using wallFlag, wallKind, height and
         // parentHeight.
         if(0 == component.wallFlag) {
            component.lightLevel = component.wallKind * 503978155;
         } else if(1 == component.wallFlag) {
            component.lightLevel = (394414257 * component.wallKind + (parentHeight - component.height * 456184243) / 2)* -852570597;
         } else if(component.wallFlag == 2) {
            component.lightLevel = (parentHeight - component.height * 456184243 - 394414257 * component.wallKind)* -852570597;
         } else if(component.wallFlag == 3) {
            component.lightLevel = -852570597 * (394414257 * component.wallKind * parentHeight >> 14);
         } else if(component.wallFlag == 4) {
            component.lightLevel = -852570597 * ((parentHeight - 456184243 * component.height) / 2 + (parentHeight * (394414257 * component.wallKind) >> 14));
         } else {
            component.lightLevel = -852570597 * (parentHeight - component.height * 456184243 - (394414257 * component.wallKind * parentHeight >> 14));
         }

         // Applies when pathingEnabled is true and either the component's settings have a nonzero
         // primary or its category is 0. A negative position becomes 0, and one whose far edge
         // passes the parent is moved back to parent size minus component size. When a component
         // is wider than its parent, that result is negative.
         if(client.pathingEnabled && (client.getComponentSettings(component).primary * 2109501953 != 0 || 0 == component.category * -1959794305)) {
            if(component.rotation * -758997727 < 0) {
               component.rotation = 0;
            } else if(component.rotation * -758997727 + component.width * 1081406103 > parentWidth) {
               component.rotation = (parentWidth - component.width * 1081406103)* 1921066721;
            }

            if(component.lightLevel * 498031635 < 0) {
               component.lightLevel = 0;
            } else if(component.lightLevel * 498031635 + component.height * 456184243 > parentHeight) {
               component.lightLevel = (parentHeight - 456184243 * component.height)* -852570597;
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gu.li(" + ')');
      }
   }
}
