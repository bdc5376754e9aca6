/*
 * Reads a projectile command from a Buffer and launches it into the scene. The constructor reads a
 * source and a target, each either a packed position or a spawn index depending on its mode. It
 * then reads a height byte only when both are positions, followed by a fixed run of definition and
 * timing fields. Each perform method turns the source and target into start and end coordinates,
 * builds a SceneProjectile timed from client.currentCycle, sets its destination, and appends it to
 * client.projectiles. The four boolean checks all require the sequence definition for mapId to
 * have its model loaded and its animation ready in the shared store.
 */
package unnamed;

public class MapRegionAction extends RenderFlags {

    final int frameCount;
    final int widthBase;
    final int layerCount;
    final int targetIndexA;
    final int originFlag;
    final int sizeFlag;
    final int mapId;
    final int targetIndexB;
    final int widthFlag;
    final int yOffset;
    final int heightFlags;
    static final int CONST_ONE = 1;
    final int xOffset;
    static final int CONST_ZERO = 0;
    final int extraFlag;

    MapRegionAction(Buffer buffer, int sourceMode, int targetMode) {
        super(buffer);
        try {
            // mode 0 reads a packed position, any other mode reads an actor index
            if (sourceMode == 0) {
                int packed = buffer.readInt((short) 255);
                // The upper 16 bits of the packed int become the source's x field (originFlag) and
                // the lower 16 bits its y field (sizeFlag). For example, 0x00120034 splits into
                // 0x12 and 0x34 before scaling.
                originFlag = (packed >>> 16) * -1240283247;
                sizeFlag = (packed & 0xFFFF) * -706172877;
                targetIndexA = 702085221;
            } else {
                // No position is read in this mode, so both coordinate fields take fixed values.
                // The perform methods test originFlag to pick between the position branch and the
                // spawn branch.
                originFlag = 1240283247;
                sizeFlag = 706172877;
                targetIndexA = buffer.readUnsignedShort(997520340) * -702085221;
            }
            if (targetMode == 0) {
                int packed = buffer.readInt((short) 255);
                // Same split for the target: the upper half goes to widthFlag and the lower half
                // to widthBase.
                widthFlag = (packed >>> 16) * 59533599;
                widthBase = 15823045 * (packed & 0xFFFF);
                targetIndexB = -666073127;
            } else {
                // Fixed values here send the perform methods to the target spawn branch, keyed on
                // widthFlag.
                widthFlag = -59533599;
                widthBase = -15823045;
                targetIndexB = buffer.readUnsignedShort(179183455) * 666073127;
            }
            if (0 == sourceMode && 0 == targetMode) {
                // The height byte is present only when both ends are positions. In every other
                // case extraFlag takes a fixed value and no byte is consumed.
                extraFlag = buffer.readUnsignedByte(275397242) * 473393587;
            } else {
                extraFlag = -473393587;
            }
            // After the endpoints, the buffer layout is fixed: an unsigned short, two unsigned
            // bytes, a signed short, an unsigned short and a byte. yOffset is the only signed
            // field.
            mapId = buffer.readUnsignedShort(489198904) * -676186853;
            layerCount = buffer.readUnsignedByte(275397242) * 2054146489;
            heightFlags = buffer.readUnsignedByte(275397242) * 656302921;
            yOffset = buffer.readShort(589558712) * 1577566659;
            xOffset = buffer.readUnsignedShort(719751029) * 243302915;
            frameCount = buffer.readUnsignedByte(275397242) * 1723986869;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.<init>(" + ')');
        }
    }

    /**
     * All four perform methods share this body. It resolves the start, resolves the end, then
     * creates and queues the projectile.
     */
    @Override
    public void performThird() {
        int startX;
        int startY;
        int startHeight;
        if (1070389617 * originFlag >= 0) {
            // In the position branch, 256 is added to each scaled coordinate, and the start height
            // comes from extraFlag.
            startX = originFlag * -1716329984 + 256;
            startY = 256 + sizeFlag * 1696986624;
            startHeight = -475697797 * extraFlag;
        } else {
            // In the spawn branch, the start is the source actor's placement bounds truncated to
            // int, and its plane is the start height.
            Actor source = RenderConstants.spawns[1498089107 * targetIndexA].getActor((byte) -66);
            Bounds sourceBounds = source.getPlacement().bounds;
            startX = (int) sourceBounds.x;
            startY = (int) sourceBounds.y;
            startHeight = source.plane;
        }
        int endX;
        int endY;
        if (1709953759 * widthFlag >= 0) {
            endX = 256 + -677003776 * widthFlag;
            endY = -518252032 * widthBase + 256;
        } else {
            Actor target = RenderConstants.spawns[698775447 * targetIndexB].getActor((byte) -68);
            Bounds targetBounds = target.getPlacement().bounds;
            endX = (int) targetBounds.x;
            endY = (int) targetBounds.y;
            // A start height that is still negative is replaced by the target actor's plane. This
            // can only happen when the start was a position and the end is a spawn.
            if (startHeight < 0) {
                startHeight = target.plane;
            }
        }
        // Multiplication binds tighter than the shift, so the scaled frameCount is multiplied by
        // 4. A product of 10 becomes 40. layerCount and heightFlags are treated the same way
        // below.
        int slope = 1386324637 * frameCount << 2;
        // The start height is passed twice. The start cycle is currentCycle, and the end cycle is
        // currentCycle plus the scaled yOffset. Both spawn-index values are passed plus one.
        SceneProjectile projectile = new SceneProjectile(client.sceneHolder.getScene(-449266157), 1063656723 * mapId, startHeight, startHeight, startX, startY, 1730899081 * layerCount << 2, client.currentCycle, this.yOffset * 1909864171 + client.currentCycle, xOffset * -1472350037, slope, 1 + targetIndexA * 1498089107, 1 + 698775447 * targetIndexB, heightFlags * 1987575545 << 2, false, 0, 0);
        // The destination reuses the end cycle and the heightFlags value times 4 that the
        // constructor also received, so both calls agree on timing and height.
        projectile.moveTo(endX, endY, heightFlags * 1987575545 << 2, this.yOffset * 1909864171 + client.currentCycle, 1219641721);
        // Each perform adds a new node, so performing the same command twice launches two
        // projectiles.
        client.projectiles.addNode(new CacheNode(projectile), (byte) -34);
    }

    @Override
    boolean isBlocked(int padding) {
        try {
            // The definition is fetched by mapId, the same id the projectile is built with.
            SequenceDefinition definition = DefinitionRegistry.sequences.getDefinition(1063656723 * mapId, 2116878260);
            // The non-short-circuit & evaluates both operands even when the model is not loaded,
            // so the store lookup always runs.
            return definition.isModelLoadedAt(-1219741736) & Actor.sequenceStore.lookup(definition.animationId * 808300199, -712599749).isReady(822499198);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.k(" + ')');
        }
    }

    @Override
    public void performFirst(int padding) {
        try {
            int startX;
            int startY;
            int startHeight;
            if (1070389617 * originFlag >= 0) {
                startX = originFlag * -1716329984 + 256;
                startY = 256 + sizeFlag * 1696986624;
                startHeight = -475697797 * extraFlag;
            } else {
                Actor source = RenderConstants.spawns[1498089107 * targetIndexA].getActor((byte) -122);
                Bounds sourceBounds = source.getPlacement().bounds;
                startX = (int) sourceBounds.x;
                startY = (int) sourceBounds.y;
                startHeight = source.plane;
            }
            int endX;
            int endY;
            if (1709953759 * widthFlag >= 0) {
                endX = 256 + -677003776 * widthFlag;
                endY = -518252032 * widthBase + 256;
            } else {
                Actor target = RenderConstants.spawns[698775447 * targetIndexB].getActor((byte) -115);
                Bounds targetBounds = target.getPlacement().bounds;
                endX = (int) targetBounds.x;
                endY = (int) targetBounds.y;
                if (startHeight < 0) {
                    startHeight = target.plane;
                }
            }
            int slope = 1386324637 * frameCount << 2;
            // Same construction as in performThird; only the getScene and trailing call arguments
            // differ, and any RuntimeException is wrapped with this method's tag.
            SceneProjectile projectile = new SceneProjectile(client.sceneHolder.getScene(1746540121), 1063656723 * mapId, startHeight, startHeight, startX, startY, 1730899081 * layerCount << 2, client.currentCycle, this.yOffset * 1909864171 + client.currentCycle, this.xOffset * -1472350037, slope, 1 + targetIndexA * 1498089107, 1 + 698775447 * targetIndexB, heightFlags * 1987575545 << 2, false, 0, 0);
            projectile.moveTo(endX, endY, heightFlags * 1987575545 << 2, this.yOffset * 1909864171 + client.currentCycle, -1636376721);
            client.projectiles.addNode(new CacheNode(projectile), (byte) 104);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.s(" + ')');
        }
    }

    @Override
    boolean isEnabled() {
        // Same test as isBlocked, without the exception wrapping.
        SequenceDefinition definition = DefinitionRegistry.sequences.getDefinition(1063656723 * mapId, 2139903614);
        return definition.isModelLoadedAt(-1520827608) & Actor.sequenceStore.lookup(definition.animationId * 808300199, -1773701685).isReady(822499198);
    }

    @Override
    public void performFourth() {
        int startX;
        int startY;
        int startHeight;
        if (1070389617 * originFlag >= 0) {
            startX = originFlag * -1716329984 + 256;
            startY = 256 + sizeFlag * 1696986624;
            startHeight = -475697797 * extraFlag;
        } else {
            Actor source = RenderConstants.spawns[1498089107 * targetIndexA].getActor((byte) -100);
            Bounds sourceBounds = source.getPlacement().bounds;
            startX = (int) sourceBounds.x;
            startY = (int) sourceBounds.y;
            startHeight = source.plane;
        }
        int endX;
        int endY;
        if (1709953759 * widthFlag >= 0) {
            endX = 256 + -677003776 * widthFlag;
            endY = -518252032 * widthBase + 256;
        } else {
            Actor target = RenderConstants.spawns[698775447 * targetIndexB].getActor((byte) -45);
            Bounds targetBounds = target.getPlacement().bounds;
            endX = (int) targetBounds.x;
            endY = (int) targetBounds.y;
            if (startHeight < 0) {
                startHeight = target.plane;
            }
        }
        int slope = 1386324637 * frameCount << 2;
        // Identical to performThird apart from the fixed trailing arguments.
        SceneProjectile projectile = new SceneProjectile(client.sceneHolder.getScene(1436389595), 1063656723 * mapId, startHeight, startHeight, startX, startY, 1730899081 * layerCount << 2, client.currentCycle, this.yOffset * 1909864171 + client.currentCycle, xOffset * -1472350037, slope, 1 + targetIndexA * 1498089107, 1 + 698775447 * targetIndexB, heightFlags * 1987575545 << 2, false, 0, 0);
        projectile.moveTo(endX, endY, heightFlags * 1987575545 << 2, this.yOffset * 1909864171 + client.currentCycle, 1027308150);
        client.projectiles.addNode(new CacheNode(projectile), (byte) -27);
    }

    @Override
    public void performSecond() {
        int startX;
        int startY;
        int startHeight;
        if (1070389617 * originFlag >= 0) {
            startX = originFlag * -1716329984 + 256;
            startY = 256 + sizeFlag * 1696986624;
            startHeight = -475697797 * extraFlag;
        } else {
            Actor source = RenderConstants.spawns[1498089107 * targetIndexA].getActor((byte) -112);
            Bounds sourceBounds = source.getPlacement().bounds;
            startX = (int) sourceBounds.x;
            startY = (int) sourceBounds.y;
            startHeight = source.plane;
        }
        int endX;
        int endY;
        if (1709953759 * widthFlag >= 0) {
            endX = 256 + -677003776 * widthFlag;
            endY = -518252032 * widthBase + 256;
        } else {
            Actor target = RenderConstants.spawns[698775447 * targetIndexB].getActor((byte) -23);
            Bounds targetBounds = target.getPlacement().bounds;
            endX = (int) targetBounds.x;
            endY = (int) targetBounds.y;
            if (startHeight < 0) {
                startHeight = target.plane;
            }
        }
        int slope = 1386324637 * frameCount << 2;
        // Identical to performThird apart from the fixed trailing arguments.
        SceneProjectile projectile = new SceneProjectile(client.sceneHolder.getScene(70834340), 1063656723 * mapId, startHeight, startHeight, startX, startY, 1730899081 * layerCount << 2, client.currentCycle, this.yOffset * 1909864171 + client.currentCycle, xOffset * -1472350037, slope, 1 + targetIndexA * 1498089107, 1 + 698775447 * targetIndexB, heightFlags * 1987575545 << 2, false, 0, 0);
        projectile.moveTo(endX, endY, heightFlags * 1987575545 << 2, this.yOffset * 1909864171 + client.currentCycle, 1337557802);
        client.projectiles.addNode(new CacheNode(projectile), (byte) 54);
    }

    @Override
    boolean isVisible() {
        SequenceDefinition definition = DefinitionRegistry.sequences.getDefinition(1063656723 * mapId, 2127334783);
        return definition.isModelLoadedAt(-1141106902) & Actor.sequenceStore.lookup(definition.animationId * 808300199, -497341518).isReady(822499198);
    }

    @Override
    boolean isAvailable() {
        SequenceDefinition definition = DefinitionRegistry.sequences.getDefinition(1063656723 * mapId, 2134722443);
        return definition.isModelLoadedAt(1663919438) & Actor.sequenceStore.lookup(definition.animationId * 808300199, -1328129437).isReady(822499198);
    }

    static final void runScriptFromStack(ScriptStack stack, int padding) {
        try {
            // When flagBool is set, the component comes from secondaryData; otherwise it comes
            // from primaryData. The stack itself is passed along so the opcode can read and write
            // it.
            ScriptOpcodes4.invokeOp((stack.flagBool ? stack.secondaryData : stack.primaryData).component, stack, -1340813491);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.kw(" + ')');
        }
    }

    static final void applyStackOp(ScriptStack stack, byte padding) {
        try {
            // pops one value and pushes the resolved result
            int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // The pointer moves down and back up by the same amount, so the stack depth after this
            // call equals the depth before it.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ObjectNodePool.cacheRef.resolve(value, -519958110);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.uh(" + ')');
        }
    }

    static boolean isLoginPending(int padding) {
        try {
            // With no shared reference, there is nothing pending and the method returns false.
            if (ComponentSpec.sharedRef == null) {
                return false;
            }
            // A count that has reached 2000 after scaling is reduced by a fixed step before the
            // comparison.
            if (ComponentSpec.sharedRef.count * 642285985 >= 2000) {
                ComponentSpec.sharedRef.count -= 388273616;
            }
            // Only a count of exactly 1007 reports a pending login. Every other value returns
            // false.
            if (642285985 * ComponentSpec.sharedRef.count == 1007) {
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adx.m(" + ')');
        }
    }
}
