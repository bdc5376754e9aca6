/*
 * Percent-encodes text for URLs with four methods that run the same loop and differ only in the
 * argument passed to the character encoder. The file also holds a script handler that stores a
 * flag and resets several client systems. The class cannot be instantiated, because its
 * constructor always throws an Error.
 */
package unnamed;

public class UrlEncoder {

   // Form-style percent encoding: letters, digits and ".-*_" pass through, space becomes '+'.
   public static String encode(CharSequence text) {
      // The builder starts at the input length; each escaped character adds three characters, and
      // the builder grows as needed.
      int length = text.length();
      StringBuilder builder = new StringBuilder(length);

      for(int i = 0; i < length; ++i) {
         char c = text.charAt(i);
         // The test passes through a to z, A to Z, 0 to 9 and '.', '-', '*', '_'; every other
         // character goes to the escape branches.
         if((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) && c != 46 && c != 45 && 42 != c && 95 != c) {
            if(32 == c) {
               builder.append('+');
            } else {
               byte encoded = ScriptCommands.encodeCp1252Char(c, -1588428197);
               builder.append('%');
               // The shift and mask give two uppercase hex digits even for a negative byte: -23
               // shifts to -2 and masks to 14, so 55 + 14 appends 'E'; the low nibble 9 gives 48 +
               // 9, which is '9', for %E9.
               int high = encoded >> 4 & 15;
               if(high >= 10) {
                  builder.append((char)(55 + high));
               } else {
                  builder.append((char)(high + 48));
               }

               int low = encoded & 15;
               if(low >= 10) {
                  builder.append((char)(55 + low));
               } else {
                  builder.append((char)(low + 48));
               }
            }
         } else {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   public static String encodeComponent(CharSequence text) {
      // Same mapping as encode; only the argument passed to encodeCp1252Char differs.
      int length = text.length();
      StringBuilder builder = new StringBuilder(length);
      for(int i = 0; i < length; ++i) {
         char c = text.charAt(i);
         if((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) && c != 46 && c != 45 && 42 != c && 95 != c) {
            if(32 == c) {
               builder.append('+');
            } else {
               byte encoded = ScriptCommands.encodeCp1252Char(c, 575310310);
               builder.append('%');
               int high = encoded >> 4 & 15;
               if(high >= 10) {
                  builder.append((char)(55 + high));
               } else {
                  builder.append((char)(high + 48));
               }

               int low = encoded & 15;
               if(low >= 10) {
                  builder.append((char)(55 + low));
               } else {
                  builder.append((char)(low + 48));
               }
            }
         } else {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   public static String encodeParameter(CharSequence text) {
      // Same mapping as encode, with a different argument to encodeCp1252Char.
      int length = text.length();
      StringBuilder builder = new StringBuilder(length);
      for(int i = 0; i < length; ++i) {
         char c = text.charAt(i);
         if((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) && c != 46 && c != 45 && 42 != c && 95 != c) {
            if(32 == c) {
               builder.append('+');
            } else {
               byte encoded = ScriptCommands.encodeCp1252Char(c, -850740835);
               builder.append('%');
               int high = encoded >> 4 & 15;
               if(high >= 10) {
                  builder.append((char)(55 + high));
               } else {
                  builder.append((char)(high + 48));
               }

               int low = encoded & 15;
               if(low >= 10) {
                  builder.append((char)(55 + low));
               } else {
                  builder.append((char)(low + 48));
               }
            }
         } else {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   public static String encodeValue(CharSequence text) {
      // Same mapping as encode, with a different argument to encodeCp1252Char.
      int length = text.length();
      StringBuilder builder = new StringBuilder(length);
      for(int i = 0; i < length; ++i) {
         char c = text.charAt(i);
         if((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) && c != 46 && c != 45 && 42 != c && 95 != c) {
            if(32 == c) {
               builder.append('+');
            } else {
               byte encoded = ScriptCommands.encodeCp1252Char(c, 1043866801);
               builder.append('%');
               int high = encoded >> 4 & 15;
               if(high >= 10) {
                  builder.append((char)(55 + high));
               } else {
                  builder.append((char)(high + 48));
               }

               int low = encoded & 15;
               if(low >= 10) {
                  builder.append((char)(55 + low));
               } else {
                  builder.append((char)(low + 48));
               }
            }
         } else {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   UrlEncoder() throws Throwable {
      try {
         // Error is not a RuntimeException, so the catch never takes it and every attempt to
         // construct the class fails with the Error itself.
         throw new Error();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aav.<init>(" + ')');
      }
   }

   static final void resetClientState(ScriptStack stack, int dummy) {
      try {
         // Pops one int and writes 1 if it was 1, and 0 otherwise, into the interface manager's
         // current slot, before refreshing the world, resetting timers and clearing ready.
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.slot, stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1 ? 1 : 0, -703903127);
         client.world.refresh(-2033625055);
         TimeUtil.resetTimers(579160600);
         client.ready = false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "aav.anr(" + ')');
      }
   }
}
