/*
 * Fifteen shared NumberFlag constants, one for each power of two from 1 to 16384, created once in
 * the static block. Alongside them sit a number formatter with configurable separators, a
 * ScriptRunner pool lookup and debug console input submission. There is also a script handler that
 * opens a Cache2 entry on GameContext.camera.
 */
package unnamed;

public class NumberFlag {
   public static final NumberFlag flagValue2;
   static final NumberFlag flagValue2048;
   public static final NumberFlag flagValue4;
   public static final NumberFlag flagValue32;
   public static final NumberFlag flagValue16;
   public static final NumberFlag flagValue64;
   public static final NumberFlag flagValue1;
   public static final NumberFlag flagValue128;
   static final NumberFlag flagValue256;
   public static final NumberFlag flagValue8;
   static final NumberFlag flagValue1024;
   static final NumberFlag flagValue512;
   static final NumberFlag flagValue4096;
   static final NumberFlag flagValue8192;
   static final NumberFlag flagValue16384;
   public final int value;

   static {
      flagValue1 = new NumberFlag(1);
      flagValue2 = new NumberFlag(2);
      flagValue4 = new NumberFlag(4);
      flagValue8 = new NumberFlag(8);
      flagValue16 = new NumberFlag(16);
      flagValue32 = new NumberFlag(32);
      flagValue64 = new NumberFlag(64);
      flagValue128 = new NumberFlag(128);
      flagValue256 = new NumberFlag(256);
      flagValue512 = new NumberFlag(512);
      flagValue1024 = new NumberFlag(1024);
      flagValue2048 = new NumberFlag(2048);
      flagValue4096 = new NumberFlag(4096);
      flagValue8192 = new NumberFlag(8192);
      flagValue16384 = new NumberFlag(16384);
   }

   NumberFlag(int decimals) {
      try {
         // Stores the argument multiplied by 149807463 rather than as given.
         this.value = 149807463 * decimals;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ve.<init>(" + ')');
      }
   }

   // Digits are appended least significant first and the result is reversed at the end.
   public static String formatNumber(long value, int decimals, boolean grouped, ConfigSource config, int unused) {
      try {
         // By default ',' (44) marks decimals and '.' (46) groups digits. periodDecimal swaps
         // them, and spaceGrouping replaces only the group character with a no-break space (160).
         int decimalChar = 44;
         int groupChar = 46;
         if (ConfigSource.periodDecimal == config) {
            decimalChar = 46;
            groupChar = 44;
         }

         if (ConfigSource.spaceGrouping == config) {
            groupChar = 160;
         }

         int negative = 0;
         if (value < 0L) {
            negative = 1;
            value = -value;
         }

         StringBuilder builder = new StringBuilder(26);
         int previous;
         if (decimals > 0) {
            // Each pass appends the lowest digit as previous - 10 × (value / 10). The int casts
            // still give the right digit beyond int range, because the difference is taken modulo
            // 2^32 and the true digit is 0 to 9. With 12345 and 2 decimals, '5', '4' and the
            // decimal character are appended, leaving 123.
            for (int index = 0; index < decimals; ++index) {
               previous = (int)value;
               value /= 10L;
               builder.append((char)(previous + 48 - 10 * (int)value));
            }

            builder.append((char)decimalChar);
         }

         int digitCount = 0;

         // A separator is added after every third integer digit only when more digits remain,
         // because the zero test comes first. So 1234567 grouped builds "765.432.1" and reverses
         // to "1.234.567". 5 with 2 decimals gives "0,05", and 0 gives "0".
         while (true) {
            previous = (int)value;
            value /= 10L;
            builder.append((char)(48 + previous - (int)value * 10));
            if (0L == value) {
               // The sign is appended last so the reversal puts it in front.
               if (negative != 0) {
                  builder.append('-');
               }

               return builder.reverse().toString();
            }

            if (grouped) {
               ++digitCount;
               if (digitCount % 3 == 0) {
                  builder.append((char)groupChar);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ve.d(" + ')');
      }
   }

   public static ScriptRunner obtainPooled(ScriptRunner source, int unused) {
      try {
         // The emptiness check and the take happen under the pool's lock, so the count cannot
         // change between them.
         synchronized(ScriptRunner.pool) {
            // With an empty pool a new ScriptRunner is built from source. Otherwise the entry at
            // the lowered count is overwritten with source's contents via copyFrom and returned.
            if (91272075 * ScriptRunner.poolCount == 0) {
               return new ScriptRunner(source);
            } else {
               ScriptRunner.pool[(ScriptRunner.poolCount -= 1868880931) * 91272075].copyFrom(source, 2010531588);
               return ScriptRunner.pool[ScriptRunner.poolCount * 91272075];
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ve.w(" + ')');
      }
   }

   static void submitInput(boolean keepText, int unused) {
      try {
         // Trimming first means input of only spaces counts as empty: it just zeroes inputLength
         // without echoing or running anything. historyPosition is reset in both cases.
         DebugConsole.inputBuffer = DebugConsole.inputBuffer.trim();
         DebugConsole.historyPosition = 0;
         if (DebugConsole.inputBuffer.length() == 0) {
            DebugConsole.inputLength = 0;
         } else {
            DebugConsole.appendConsoleText("--> " + DebugConsole.inputBuffer);
            EventFactory.runCommand(DebugConsole.inputBuffer, false, keepText, -102013513);
            // When keepText is true the text stays and inputLength is set to its scaled length;
            // when false both buffer and length are cleared.
            if (!keepText) {
               DebugConsole.inputLength = 0;
               DebugConsole.inputBuffer = "";
            } else {
               DebugConsole.inputLength = DebugConsole.inputBuffer.length() * -1718366009;
            }

         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ve.x(" + ')');
      }
   }

   static final void requestLogout(ScriptStack stack, int unused) throws LogoutException {
      try {
         // Pops one id, opens the Cache2 entry for it on GameContext.camera, then sets
         // client.pendingUpdate.
         int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         GameContext.camera.open(Cache2.get(id, (byte)59), true, (byte)103);
         client.pendingUpdate = true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ve.akl(" + ')');
      }
   }
}
