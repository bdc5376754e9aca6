/*
 * Holds a slot value and a packed four-byte colour word read from a buffer, and applies them to
 * the client's shared colour state when any of its four perform methods runs. Each perform method
 * sets a start cycle at the current cycle and an end cycle slot cycles later. It then copies the
 * client's current alpha, red, green and blue into static fields of other classes, and overwrites
 * those four client channels with the bytes of the packed word. The four perform bodies are
 * identical, so the result does not depend on which one the caller picks. Two static helpers stand
 * apart from the instance state: one maps an id and flag bits to a mode byte, the other pops a
 * script value into the interface manager.
 */
package unnamed;

public class ClientStateSync extends RenderFlags {

    final int slot;
    final int stateFlags;
    static int sharedCount;

    ClientStateSync(Buffer buffer) {
        super(buffer);
        try {
            // The slot is read before the packed word, and the two reads must keep this order to
            // match the order of the bytes in the buffer.
            slot = buffer.readUnsignedShort(-306541249) * -2043149315;
            stateFlags = buffer.readInt((short) 255) * -275092917;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adt.<init>(" + ')');
        }
    }

    @Override
    public void performFirst(int padding) {
        try {
            // The end cycle is the current cycle plus the slot-derived term, so slot works as a
            // length in cycles: with current cycle 1000 and a slot term of 50, the window runs
            // from 1000 to 1050.
            client.colourStartCycle = -943592197 * client.currentCycle;
            client.colourEndCycle = -1840913881 * (client.currentCycle + -1284214443 * slot);
            // The old channels are copied out before they are overwritten below. Moving these four
            // lines after the next four would save the new colour instead of the previous one.
            NodeHashTable.instanceTotal = 378029179 * client.colourAlpha;
            InterfaceRenderer.previousRed = 720406809 * client.colourRed;
            SlotType.frameCount = 1243956831 * client.colourGreen;
            Widget.instanceCount = 1445006791 * client.colourBlue;
            // split the packed value into its four bytes
            client.colourAlpha = (stateFlags * -1608806557 >>> 24) * 1637673511;
            // For a product of 0x80FF4020 this yields alpha 0x80, red 0xFF, green 0x40 and blue
            // 0x20. The unsigned shift keeps alpha at 128 rather than sign-extending it to a
            // negative value, so only the lower three channels need the 0xFF mask.
            client.colourRed = -904858741 * (stateFlags * -1608806557 >>> 16 & 0xFF);
            client.colourGreen = (stateFlags * -1608806557 >>> 8 & 0xFF) * -629736159;
            client.colourBlue = (-1608806557 * stateFlags & 0xFF) * 976374335;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adt.s(" + ')');
        }
    }

    @Override
    public void performSecond() {
        // Same steps as performFirst: set the cycle window, save the old channels, then unpack
        // stateFlags into them.
        client.colourStartCycle = -943592197 * client.currentCycle;
        client.colourEndCycle = -1840913881 * (client.currentCycle + -1284214443 * slot);
        NodeHashTable.instanceTotal = 378029179 * client.colourAlpha;
        InterfaceRenderer.previousRed = 720406809 * client.colourRed;
        SlotType.frameCount = 1243956831 * client.colourGreen;
        Widget.instanceCount = 1445006791 * client.colourBlue;
        client.colourAlpha = (stateFlags * -1608806557 >>> 24) * 1637673511;
        client.colourRed = -904858741 * (stateFlags * -1608806557 >>> 16 & 0xFF);
        client.colourGreen = (stateFlags * -1608806557 >>> 8 & 0xFF) * -629736159;
        client.colourBlue = (-1608806557 * stateFlags & 0xFF) * 976374335;
    }

    @Override
    public void performThird() {
        client.colourStartCycle = -943592197 * client.currentCycle;
        client.colourEndCycle = -1840913881 * (client.currentCycle + -1284214443 * slot);
        NodeHashTable.instanceTotal = 378029179 * client.colourAlpha;
        InterfaceRenderer.previousRed = 720406809 * client.colourRed;
        SlotType.frameCount = 1243956831 * client.colourGreen;
        Widget.instanceCount = 1445006791 * client.colourBlue;
        client.colourAlpha = (stateFlags * -1608806557 >>> 24) * 1637673511;
        client.colourRed = -904858741 * (stateFlags * -1608806557 >>> 16 & 0xFF);
        client.colourGreen = (stateFlags * -1608806557 >>> 8 & 0xFF) * -629736159;
        client.colourBlue = (-1608806557 * stateFlags & 0xFF) * 976374335;
    }

    @Override
    public void performFourth() {
        client.colourStartCycle = -943592197 * client.currentCycle;
        client.colourEndCycle = -1840913881 * (client.currentCycle + -1284214443 * slot);
        NodeHashTable.instanceTotal = 378029179 * client.colourAlpha;
        InterfaceRenderer.previousRed = 720406809 * client.colourRed;
        SlotType.frameCount = 1243956831 * client.colourGreen;
        Widget.instanceCount = 1445006791 * client.colourBlue;
        client.colourAlpha = (stateFlags * -1608806557 >>> 24) * 1637673511;
        client.colourRed = -904858741 * (stateFlags * -1608806557 >>> 16 & 0xFF);
        client.colourGreen = (stateFlags * -1608806557 >>> 8 & 0xFF) * -629736159;
        client.colourBlue = (-1608806557 * stateFlags & 0xFF) * 976374335;
    }

    /**
     * Returns 0 when value differs from the primary type's id term; otherwise it picks by bit 0 of
     * flags, so flags 2 gives 1 and flags 3 gives 2. padding is not read.
     */
    static byte resolveTargetMode(int value, int flags, int padding) {
        try {
            if (value != ConstantsHolder.primaryType.id * -145363503) {
                return 0;
            }
            if ((flags & 0x1) == 0) {
                return 1;
            }
            return 2;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adt.bq(" + ')');
        }
    }

    static final void closeInterface(ScriptStack stack, int padding) {
        try {
            // stackPtr is lowered first and then used as the index, so this pops the top int and
            // stores it at the manager's active index. The request is sent only after that store,
            // and pendingUpdate is cleared last.
            PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.activeIndex, stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -2086902973);
            TransformMode.sendRequest(1402930088);
            client.pendingUpdate = false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adt.aok(" + ')');
        }
    }
}
