/*
 * Opens web addresses from the client in one of four ways, and carries several script-stack
 * handlers that push world, variable and message data or draw the click cross. openUrl is the
 * dispatcher, with launch as an alias; each branch turns its own failures into a false result,
 * while an unknown mode raises an IllegalArgumentException that the outer catch wraps like any
 * other RuntimeException. The script handlers read their arguments from a ScriptStack and write
 * results back onto its int, long or object stacks, and every method rethrows runtime failures
 * through ExceptionWrapper with a tag naming it.
 */
package unnamed;

import java.net.URL;

public class BrowserLauncher {

    static final BrowserLauncher defaultHandler = new BrowserLauncher();

    static final BrowserLauncher alternateHandler = new BrowserLauncher();

    static final BrowserLauncher fallbackHandler = new BrowserLauncher();

    /**
     * Creates a new browser launcher.
     */
    BrowserLauncher() {
        try {
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.<init>(" + ')');
        }
    }

    static PlatformMode[] getPlatformModes(int dummy) {
        try {
            // Builds a fresh array on each call holding the fifteen PlatformMode constants from
            // FIRST to FIFTEENTH in that order, so a caller may change it without touching any
            // other caller's copy.
            return new PlatformMode[]{PlatformMode.FIRST, PlatformMode.SECOND, PlatformMode.THIRD, PlatformMode.FOURTH, PlatformMode.FIFTH, PlatformMode.SIXTH, PlatformMode.SEVENTH, PlatformMode.EIGHTH, PlatformMode.NINTH, PlatformMode.TENTH, PlatformMode.ELEVENTH, PlatformMode.TWELFTH, PlatformMode.THIRTEENTH, PlatformMode.FOURTEENTH, PlatformMode.FIFTEENTH};
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.y(" + ')');
        }
    }

    /** openUrl under the name the link opener uses. */
    public static boolean launch(String url, int mode, String scriptFunction, int dummy) {
        return openUrl(url, mode, scriptFunction, dummy);
    }

    /**
     * Opens the given address: 0 starts the Windows shell, 1 calls a page script,
     * 2 opens a new browser window, 3 logs out and replaces the current page.
     */
    public static boolean openUrl(String url, int mode, String scriptFunction, int dummy) {
        try {
            // Mode 0 succeeds only when the os name begins with "win" and only for http or https
            // addresses; each failed check throws to the catch below, so the caller gets false
            // without a reason.
            if (mode == 0) {
                try {
                    if (!SystemInfo.osName.startsWith("win")) {
                        throw new Exception();
                    }

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        throw new Exception();
                    }

                    String allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789?&=,.%+-_#:/*";

                    // Reject anything outside the allowed set before handing it to the system URL handler.
                    for (int index = 0; index < url.length(); ++index) {
                        if (allowedChars.indexOf(url.charAt(index)) == -1) {
                            throw new Exception();
                        }
                    }

                    // Passing the command as an array keeps the address a single argument; if exec
                    // throws, the Throwable catch turns that into false.
                    Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
                    return true;
                } catch (Throwable e) {
                    return false;
                }
            } else if (1 == mode) {
                try {
                    // The address is resolved against the applet code base, so relative paths
                    // work; the result is true only when the script call returns a non-null value.
                    return null != ScriptBridge.callWithArgs(HostEnvironment.applet, scriptFunction, new Object[]{(new URL(HostEnvironment.applet.getCodeBase(), url)).toString()}, (byte) 21);
                } catch (Throwable e) {
                    return false;
                }
            } else if (2 == mode) {
                try {
                    // A malformed address throws while the URL is built, which yields false before
                    // any window opens.
                    HostEnvironment.applet.getAppletContext().showDocument(new URL(HostEnvironment.applet.getCodeBase(), url), "_blank");
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else if (mode == 3) {
                try {
                    // A failure to notify the page script is swallowed so the page replacement
                    // below still runs.
                    ScriptBridge.call(HostEnvironment.applet, "loggedout", 2091536894);
                } catch (Throwable e) {
                }

                try {
                    HostEnvironment.applet.getAppletContext().showDocument(new URL(HostEnvironment.applet.getCodeBase(), url), "_top");
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                // IllegalArgumentException is a RuntimeException, so the outer catch wraps it
                // before it reaches the caller; mode 4, for example, ends here.
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.d(" + ')');
        }
    }

    static final void pushWorldIndex(ScriptStack stack, int dummy) {
        try {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = TileSprite.sharedCache.getCurrentIndex((byte) 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.ws(" + ')');
        }
    }

    static final void pushVarValue(ScriptStack stack, byte dummy) {
        try {
            // Moves the pointer back to the arguments, then reads three consecutive ints: holder
            // id, a flag that counts as direct only when exactly 1, and a variable id.
            stack.stackPtr -= 640768491;
            int holderId = stack.intStack[stack.stackPtr * -638249911];
            boolean direct = 1 == stack.intStack[1 + -638249911 * stack.stackPtr];
            int varId = stack.intStack[stack.stackPtr * -638249911 + 2];
            SceneObject3 holder = Task.sharedCache.getEntry(holderId, (byte) -118);
            // The holder's model is created on first use from client.clanVarTypes, so the reads
            // below never see a missing model.
            if (holder.getModel((byte) 3) == null) {
                holder.initModel(client.clanVarTypes);
            }

            if (direct) {
                ScriptCommand reference = Services.variables.get(varId, -2003310893);
                // The value type decides which stack receives the result.
                switch (1965584145 * reference.owner.base.code) {
                    case 0:
                        stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = holder.getModel((byte) 3).getInt(-218194555 * reference.id, -1580275837);
                        break;
                    case 2:
                        stack.longValues[(stack.subDepth += 2089740381) * 1069820917 - 1] = holder.getModel((byte) 3).getLong(-218194555 * reference.id, (byte) 82);
                        break;
                    default:
                        stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = holder.getModel((byte) 3).getObject(-218194555 * reference.id, 1354826268);
                }
            } else {
                // In the indirect case the entry's command id selects a base int on the holder;
                // getValue turns that int into the result, which always lands on the int stack.
                ColorDecoder varbit = CalendarHolder.locationCache.lookup(varId, 2020697303);
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = varbit.getValue(holder.getModel((byte) 3).getInt(varbit.command.id * -218194555, -2069751115), (byte) 55);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.zc(" + ')');
        }
    }

    static final void drawDestinationFlag(int x, int y, int width, int height, int dummy) {
        try {
            int crossX = -737542605 * client.clickX;
            int crossY = 1797617033 * client.clickY;
            // Click type 1 indexes the cross sprites by the click cycle over 100, so a cycle of
            // 250 shows sprite 2; the sprite is drawn 8 pixels up and left of the click point.
            if (-1193500175 * client.clickType == 1) {
                Sprites.crossSprites[1906514953 * client.clickCycle / 100].draw(crossX - 8, crossY - 8);
            }

            if (client.clickType * -1193500175 == 2) {
                // Type 2 uses the same index shifted by 4, so a cycle of 250 shows sprite 6; any
                // other click type draws nothing.
                Sprites.crossSprites[4 + client.clickCycle * 1906514953 / 100].draw(crossX - 8, crossY - 8);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.jc(" + ')');
        }
    }

    static final void sendPrivateMessage(ScriptStack stack, int dummy) {
        try {
            stack.localPtr -= -338706742;
            String target = (String) stack.objStack[-1728759187 * stack.localPtr];
            String message = (String) stack.objStack[stack.localPtr * -1728759187 + 1];
            stack.stackPtr -= 427178994;
            int optionIndex = stack.intStack[-638249911 * stack.stackPtr];
            int value = stack.intStack[1 + -638249911 * stack.stackPtr];
            if (message == null) {
                message = "";
            }

            // Longer messages are cut to their first 80 characters, so a 100-character text sends
            // only 80.
            if (message.length() > 80) {
                message = message.substring(0, 80);
            }

            Connection2 connection = GameStateHandler.getActiveTarget(370255165);
            OutgoingPacket packet = PacketBuilder.create(PacketType.privateMessage, connection.cipher, (byte) 97);
            // The size byte covers both encoded strings plus 2 for the two single bytes written
            // between them.
            packet.buffer.writeByte(ResourceCache2.textLength(target, (short) 128) + 2 + ResourceCache2.textLength(message, (short) 128), -395675866);
            packet.buffer.writeString(target, (byte) 9);
            // The option index goes out one lower than it arrives, so option 1 is sent as 0.
            packet.buffer.writeByte(optionIndex - 1, -390241144);
            packet.buffer.writeByte(value, 1158707933);
            packet.buffer.writeString(message, (byte) 43);
            connection.send(packet, -1903733573);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "el.aen(" + ')');
        }
    }
}
