package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

public class Mode implements CodedConstant {
   static final Mode NONE = new Mode(0);
   final int value;
   static final Mode ALPHA = new Mode(1);
   static final Mode BETA = new Mode(2);

   @Override
   public int codeFor(int arg) {
      try {
         return this.value * -977330617;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.s(" + ')');
      }
   }

   @Override
   public int getIndex() {
      return this.value * -977330617;
   }

   @Override
   public int getWeight() {
      return this.value * -977330617;
   }

   Mode(int code) {
      try {
         this.value = 1876241271 * code;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.<init>(" + ')');
      }
   }

   @Override
   public int getLevel() {
      return -977330617 * this.value;
   }

   static final void readCameraPacket(Component component, ComponentSpec spec, ScriptStack state, short arg) {
      try {
         state.stackPtr -= 2135894970;
         component.customLighting = true;
         component.dhValue = Math.max(Math.min(state.intStack[state.stackPtr * -638249911], 2816), 0) * -1922692559;
         component.cmValue = 1751422821 * Math.max(Math.min(state.intStack[1 + -638249911 * state.stackPtr], 2816), 0);
         component.dwValue = Math.max(Math.min(state.intStack[state.stackPtr * -638249911 + 2], 2816), 0) * -1400212763;
         // packs three clamped channels into one RGB value
         component.lightIntensity = (Math.max(Math.min(state.intStack[3 + -638249911 * state.stackPtr], 255), 0) << 16 | Math.max(Math.min(state.intStack[4 + -638249911 * state.stackPtr], 255), 0) << 8 | Math.max(Math.min(state.intStack[-638249911 * state.stackPtr + 5], 255), 0)) * 1686841935;
         component.cbValue = 782487085 * state.intStack[-638249911 * state.stackPtr + 6];
         component.cvValue = state.intStack[state.stackPtr * -638249911 + 7] * 878067685;
         component.ciValue = state.intStack[8 + -638249911 * state.stackPtr] * 1792587081;
         component.djValue = 800429985 * state.intStack[9 + -638249911 * state.stackPtr];
         SceneHelper.updateComponent(component, -2123248459);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.du(" + ')');
      }
   }

   public static Mode[] values() {
      return new Mode[]{BETA, NONE, ALPHA};
   }

   static final void pushItemValid(ScriptStack state, int arg) {
      try {
         int itemId = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.get(itemId, (byte)-119).isValid(688472153)?1:0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.zk(" + ')');
      }
   }

   static final void sendSessionInfo(ScriptStack state, short arg) {
      try {
         state.stackPtr -= 640768491;
         client.sessionParam = state.intStack[state.stackPtr * -638249911] * -288624955;
         EntityCache.staticSet = SizeKind.findByCode(state.intStack[state.stackPtr * -638249911 + 1], -732808213);
         if(null == EntityCache.staticSet) {
            EntityCache.staticSet = StaticRegistry.defaultKind;
         }

         client.sessionOption = state.intStack[2 + -638249911 * state.stackPtr] * 831839737;
         Connection2 connection = GameStateHandler.getActiveTarget(370255165);
         OutgoingPacket packet = PacketBuilder.create(ActionType.sessionInfo, connection.cipher, (byte)100);
         packet.buffer.put(1331650573 * client.sessionParam, 9639213);
         packet.buffer.put(1566482375 * EntityCache.staticSet.code, 1725086053);
         packet.buffer.put(456086601 * client.sessionOption, 498366657);
         connection.send(packet, -1903733573);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.aet(" + ')');
      }
   }

   static final void applyCameraTransform(ScriptStack state, int arg) throws LogoutException {
      try {
         state.stackPtr -= 854357988;
         float x = state.intStack[state.stackPtr * -638249911];
         float y = state.intStack[1 + -638249911 * state.stackPtr];
         float z = state.intStack[-638249911 * state.stackPtr + 2];
         float duration = state.intStack[3 + -638249911 * state.stackPtr] / 1000.0F;
         Logger.camera.moveTo(Bounds.of(x, y, z), duration, -2113738374);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.ale(" + ')');
      }
   }

   static final void pushItemCount(ScriptStack state, int arg) {
      try {
         state.stackPtr -= 427178994;
         int groupId = state.intStack[state.stackPtr * -638249911];
         int index = state.intStack[state.stackPtr * -638249911 + 1];
         if(Component.groupCache[groupId] == null) {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
         } else {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Component.groupCache[groupId].items[index].flags * 1888339813;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.arj(" + ')');
      }
   }

   public static int[] getPixels2(BufferedImage image, int arg) {
      try {
         int[] pixels;
         if(image.getType() == 10 || image.getType() == 0) {
            pixels = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[])null);
            int[] result = new int[image.getWidth() * image.getHeight()];
            if(image.getType() == 10) {
               // grey level spread into RGB with opaque alpha
               for(int i = 0; i < result.length; ++i) {
                  result[i] = pixels[i] + ((pixels[i] << 8) + (pixels[i] << 16)) - 16777216;
               }
            } else {
               // grey and alpha samples interleaved
               for(int i = 0; i < result.length; ++i) {
                  result[i] = ((pixels[i * 2 + 1] << 24) + pixels[i * 2] + (pixels[i * 2] << 16) + (pixels[i * 2] << 8));
               }
            }

            return result;
         } else {
            pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            return pixels;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.w(" + ')');
      }
   }

   public static void setActiveSource(DefinitionCache2 source, byte arg) {
      try {
         SoundEngine.backend = SoundEngine.activeSource = source;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.y(" + ')');
      }
   }

   static void processKeyboardInput(short arg) {
      try {
         if(1109337153 * DebugConsole.historyIndex < 102) {
            DebugConsole.historyIndex -= 193362298;
         }

         if(-1 != -514535665 * DebugConsole.pauseTicks && CommandTimer.resumeAt * -3648241816771194985L < Clock.currentTimeAdjusted((byte)14)) {
            for(int i = DebugConsole.pauseTicks * -514535665; i < MinimapMode.names.length; ++i) {
               if(MinimapMode.names[i].startsWith("pause")) {
                  int seconds = 5;

                  try {
                     seconds = Integer.parseInt(MinimapMode.names[i].substring(6));
                  } catch (Exception e) {
                     ;
                  }

                  DebugConsole.appendConsoleText("Pausing for " + seconds + " seconds...");
                  DebugConsole.pauseTicks = -1891483665 * (i + 1);
                  CommandTimer.resumeAt = (Clock.currentTimeAdjusted((byte)-35) + 1000 * seconds) * -6589208678181969881L;
                  return;
               }

               DebugConsole.inputBuffer = MinimapMode.names[i];
               FrameFlags.submitInput(false, -879041441);
            }

            DebugConsole.pauseTicks = 1891483665;
         }

         if(client.levelOffset * -1471562315 != 0) {
            DebugConsole.scrollOffset -= -1524485737 * client.wheelRotation;
            if(-1858023713 * DebugConsole.scrollOffset >= -1576770049 * DebugConsole.lineCount) {
               DebugConsole.scrollOffset = DebugConsole.lineCount * -691540767 - -80843489;
            }

            if(-1858023713 * DebugConsole.scrollOffset < 0) {
               DebugConsole.scrollOffset = 0;
            }

            client.wheelRotation = 0;
         }

         for(int i = 0; i < -1364073721 * client.keyEventCount; ++i) {
            KeyInput event = client.keyEvents[i];
            int keyCode = event.readIntAlt(-1049321261);
            char keyChar = event.readCharAt(767558079);
            int modifiers = event.readIntSkip(-568120823);
            if(84 == keyCode) {
               FrameFlags.submitInput(false, -879041441);
            }

            if(keyCode == 80) {
               FrameFlags.submitInput(true, -879041441);
            } else {
               String text;
               if(keyCode == 66 && 0 != (modifiers & AwtRenderer.CTRL)) {
                  if(CharMapper.clipboard != null) {
                     text = "";

                     for(int line = DebugConsole.consoleLines.length - 1; line >= 0; --line) {
                        if(DebugConsole.consoleLines[line] != null && DebugConsole.consoleLines[line].length() > 0) {
                           text = text + DebugConsole.consoleLines[line] + '\n';
                        }
                     }

                     CharMapper.clipboard.setContents(new StringSelection(text), null);
                  }
               } else if(keyCode == 67 && 0 != (modifiers & AwtRenderer.CTRL)) {
                  if(CharMapper.clipboard != null) {
                     try {
                        Transferable contents = CharMapper.clipboard.getContents(null);
                        if(contents != null) {
                           text = (String)contents.getTransferData(DataFlavor.stringFlavor);
                           if(null != text) {
                              PasteHandler.paste(StringSplitter.split(text, '\n', 689341862), 1922976764);
                           }
                        }
                     } catch (Exception e) {
                        ;
                     }
                  }
               } else if(keyCode == 85 && DebugConsole.inputLength * 52556023 > 0) {
                  DebugConsole.inputBuffer = DebugConsole.inputBuffer.substring(0, 52556023 * DebugConsole.inputLength - 1) + DebugConsole.inputBuffer.substring(DebugConsole.inputLength * 52556023);
                  DebugConsole.inputLength -= -1718366009;
               } else if(keyCode == 101 && 52556023 * DebugConsole.inputLength < DebugConsole.inputBuffer.length()) {
                  DebugConsole.inputBuffer = DebugConsole.inputBuffer.substring(0, 52556023 * DebugConsole.inputLength) + DebugConsole.inputBuffer.substring(1 + DebugConsole.inputLength * 52556023);
               } else if(96 == keyCode && DebugConsole.inputLength * 52556023 > 0) {
                  DebugConsole.inputLength -= -1718366009;
               } else if(keyCode == 97 && DebugConsole.inputLength * 52556023 < DebugConsole.inputBuffer.length()) {
                  DebugConsole.inputLength -= 1718366009;
               } else if(keyCode == 102) {
                  DebugConsole.inputLength = 0;
               } else if(keyCode == 103) {
                  DebugConsole.inputLength = DebugConsole.inputBuffer.length() * -1718366009;
               } else if(keyCode == 104 && 224860473 * DebugConsole.historyPosition < DebugConsole.consoleLines.length) {
                  DebugConsole.historyPosition += 217187593;
                  TimeUtil.applyHistory((byte)63);
                  DebugConsole.inputLength = DebugConsole.inputBuffer.length() * -1718366009;
               } else if(105 == keyCode && 224860473 * DebugConsole.historyPosition > 0) {
                  DebugConsole.historyPosition -= 217187593;
                  TimeUtil.applyHistory((byte)63);
                  DebugConsole.inputLength = DebugConsole.inputBuffer.length() * -1718366009;
               } else if(CharUtil.isAlphanumeric(keyChar, (byte)-97) || "\\/.:, _-+[]~@".indexOf(keyChar) != -1) {
                  DebugConsole.inputBuffer = DebugConsole.inputBuffer.substring(0, DebugConsole.inputLength * 52556023) + client.keyEvents[i].readCharAt(-231964116) + DebugConsole.inputBuffer.substring(DebugConsole.inputLength * 52556023);
                  DebugConsole.inputLength -= 1718366009;
               }
            }
         }

         client.keyEventCount = 0;
         client.keyEventCursor = 0;
         WidgetDescriptor.enableAllRightsClicked(-1590798875);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.n(" + ')');
      }
   }

   static final void pushStringOption(ScriptStack state, byte arg) {
      try {
         int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.settings.get(id, (byte)13);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.auj(" + ')');
      }
   }

   static boolean canOpenBrowser(byte arg) {
      try {
         try {
            byte[] data = (new GzipInflater()).gunzipChecked(InputHandler3.payload, -2073419031);
            SettingHolderK.load(data, (byte)106);
            return true;
         } catch (Exception e) {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.k(" + ')');
      }
   }

   static char foldLatinChar(char c, byte arg) {
      try {
         return '\u00c6' == c?'E':(c == '\u00e6'?'e':('\u00df' == c?'s':('\u0152' == c?'E':(c == '\u0153'?'e':'\u0000'))));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "tm.h(" + ')');
      }
   }
}
