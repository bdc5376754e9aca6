/*
 * Collects static helpers that map coordinates under a quarter-turn rotation, plus several
 * script-stack handlers and a client reset routine. The rotation helpers mask the rotation to 0..3
 * and pick one of four formulas, mirroring within 0..7 or 0..4095. The handlers pop operands from
 * a ScriptStack's int and object stacks and push results back. resetClientState tears down
 * interface state when asked, then rebuilds the local player and camera at the middle of the
 * current scene. The class itself cannot be instantiated.
 */
package unnamed;

public class StackOps {
    /**
     * The low bit of flip swaps the two sizes, which only matters for rotations 2 and 3, the ones
     * that subtract a size; for example, x 2, sizeX 3 and rotation 2 give 7 - 2 - 2 = 3.
     */
    public static int rotateTileFlip(int x, int y, int rotation, int sizeX, int sizeY, int flip) {
        if ((flip & 1) == 1) {
            int swap = sizeX;
            sizeX = sizeY;
            sizeY = swap;
        }

        // Masking with 3 maps any int into 0..3, including negatives: -1 becomes 3.
        rotation &= 3;
        if (0 == rotation) {
            return x;
        } else if (rotation == 1) {
            return y;
        } else if (2 == rotation) {
            return 7 - x - (sizeX - 1);
        } else {
            return 7 - y - (sizeY - 1);
        }
    }

    /**
     * Rotations 0 to 3 give y, 7 - x, 7 - y and x; for x 1, y 2 and rotation 1 the result is 6.
     */
    public static int rotateTileY(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return y;
        } else if (1 == rotation) {
            return 7 - x;
        } else {
            return rotation == 2 ? 7 - y : x;
        }
    }

    /**
     * Rotations 0 to 3 give x, y, 7 - x and 7 - y; rotateTileXAlt computes exactly the same.
     */
    public static int rotateTileX(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return x;
        } else if (rotation == 1) {
            return y;
        } else {
            return 2 == rotation?7 - x:7 - y;
        }
    }

    public static int rotateTileXAlt(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return x;
        } else if (rotation == 1) {
            return y;
        } else {
            return 2 == rotation?7 - x:7 - y;
        }
    }

    /**
     * Follows the same pattern as rotateTileY but mirrors within 0..4095, so rotation 1 with x 100
     * gives 3995; rotateSizeXAlt and rotateSizeY compute identically.
     */
    public static int rotateSizeX(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return y;
        } else if (rotation == 1) {
            return 4095 - x;
        } else {
            return rotation == 2?4095 - y:x;
        }
    }

    public static int rotateSizeXAlt(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return y;
        } else if (rotation == 1) {
            return 4095 - x;
        } else {
            return rotation == 2?4095 - y:x;
        }
    }

    /**
     * Error is not a RuntimeException, so the catch never runs and every construction fails with
     * Error.
     */
    StackOps() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.<init>(").append(')').toString());
        }
    }

    public static int rotateSizeY(int x, int y, int rotation) {
        rotation &= 3;
        if (0 == rotation) {
            return y;
        } else if (rotation == 1) {
            return 4095 - x;
        } else {
            return rotation == 2?4095 - y:x;
        }
    }

    /**
     * Does nothing and leaves the stack unchanged.
     */
    static final void noopScript(ScriptStack stack, int guard) {
        try {
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.agb(").append(')').toString());
        }
    }

    static final void pushFlagCheck(ScriptStack stack, int guard) {
        try {
            // Pushes one value with no pop, so the stack grows by one.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.type73.isEnabled(575899528)?1:0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.aum(").append(')').toString());
        }
    }

    static final void scriptLookupArray(ScriptStack stack, int guard) {
        try {
            // 640768491 is three times the 213589497 step a single pop uses, so this drops three
            // ints at once, read back as deepest, middle and top.
            stack.stackPtr -= 640768491;
            int expectedId = stack.intStack[-638249911 * stack.stackPtr];
            int definitionId = stack.intStack[stack.stackPtr * -638249911 + 1];
            int index = stack.intStack[stack.stackPtr * -638249911 + 2];
            // The name comes from the object stack, which is adjusted separately through localPtr.
            String name = (String)stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
            if(-1 == definitionId) {
                throw new RuntimeException();
            } else {
                EnumDefinition definition = Registry.definitions.get(definitionId, -1798248393);
                if(definition.id != expectedId) {
                    throw new RuntimeException();
                } else if(definition.type != 115) {
                    throw new RuntimeException();
                } else {
                    // For example, ints 5, 42, 1 with definition 42 having id 5, type 115 and
                    // values 10, 20 push 20, while an index of 2 or -1 throws instead; the net
                    // effect is three ints popped and one pushed.
                    int[] values = definition.getValues(name, 1439578915);
                    if(index >= 0 && values != null && values.length > index) {
                        stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = values[index];
                    } else {
                        throw new RuntimeException();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.xr(").append(')').toString());
        }
    }

    public static void resetClientState(boolean reload, byte guard) {
        try {
            if(reload) {
                if(client.rootInterfaceId * -321158605 != -1) {
                    ReflectionCache.closeInterface(client.rootInterfaceId * -321158605, (byte)7);
                }

                // When the current entry is invalid, the walk starts over from the beginning, and
                // an empty table ends it.
                for(Interaction model = (Interaction)client.interfaceNodes.beginIteration(1087101832); null != model; model = (Interaction)client.interfaceNodes.advanceIteration((byte) -7)) {
                    // restart the iteration when the current entry is no longer active
                    if(!model.isValid(-49112740)) {
                        model = (Interaction)client.interfaceNodes.beginIteration(1087101832);
                        if(null == model) {
                            break;
                        }
                    }

                    GzipInflater.propagateChildren(model, true, false, -1188454049);
                }

                client.rootInterfaceId = 2009904901;
                // All five fields now share one new table, so a change made through any of them is
                // seen through all.
                client.interfaceNodes = client.subInterfaces = client.linkedNodes = client.interactions = client.pendingList = new NodeHashTable(8);
                ByteSource.reset(1702479394);
                // The root is re-read from the shared hook and reopened only when the stored id,
                // read back through its multiplier, is not -1.
                client.rootInterfaceId = 299027879 * SlotSynchronizer.sharedHook.frameSpeed;
                if(client.rootInterfaceId * -321158605 != -1) {
                    ItemActionSlot.sendAccountFlag(false, 813904939);
                    WidgetDescriptor.enableAllRightsClicked(-1315122210);
                    InterfaceLoader.open(client.rootInterfaceId * -321158605, null, 1259999280);
                }
            }

            CalendarHolder.clear(1289591155);
            GameContext.camera.reset(true, (byte) -1);
            ClientFlags.active = false;
            RingIterator.initLoginState(-1382353680);
            client.menuSelection = -1036665979;
            ColorDecoder.update(-1719138133 * client.currentPlane, -691285274);
            Globals.localPlayer = new PlayerEntity(null);
            // The position uses width * 512 / 2 while the path entry uses width / 2, so a width of
            // 104 gives 26624 and 52.
            Globals.localPlayer.setPosition(client.scene.getWidth(778788242) * 512 / 2, 0.0F, client.scene.getLength(-1750496973) * 512 / 2);
            Globals.localPlayer.pathX[0] = client.scene.getWidth(2081176065) / 2;
            Globals.localPlayer.pathY[0] = client.scene.getLength(-1450688770) / 2;
            Position.cameraZ = 0;
            MenuOps.cameraX = 0;
            // Only camera type 2 sets the camera from the base values shifted left by 9; every
            // other type is recalculated.
            if(2 == -1264898611 * CameraSettings.cameraType) {
                MenuOps.cameraX = (2108484685 * ScriptDispatcher2.tileBaseX << 9) * -2052408683;
                Position.cameraZ = (867108291 * WorldTile.totalCount << 9) * 1339454713;
            } else {
                OriginUpdater.recalculate((byte) -71);
            }

            client.scene.getRegion(-1798556339).refresh(1583773022);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.fq(").append(')').toString());
        }
    }

    public static void sendInterfaceKey(int key, int guard) {
        try {
            // Outside game state 14 the key is dropped silently and nothing is sent.
            if(1539617199 * client.gameState != 14) {
                return;
            }

            // The packet is built with the connection's cipher before the key int is written.
            OutgoingPacket packet = PacketBuilder.create(ActionType.interfaceInput, client.connection.cipher, (byte) 61);
            packet.buffer.writeInt(key, -292184283);
            client.connection.send(packet, -1903733573);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.n(").append(')').toString());
        }
    }

    static final void scriptSetState(ScriptStack stack, int guard) {
        try {
            int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(componentId);
            // The upper 16 bits of the id pick the group, so id 0x00050003 uses group 5.
            ClientSession.runScriptOp(component, Component.groupCache[componentId >> 16], stack, (byte)0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("og.fw(").append(')').toString());
        }
    }
}
