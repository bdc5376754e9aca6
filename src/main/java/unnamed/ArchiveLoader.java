/*
 * Decodes one scene archive into static tables, tracks how far that load has got across repeated
 * calls, and tears the scene down again. loadArchive (or loadArchiveAlt) is polled: the first call
 * for an id resets the scene and sets LoadProgress.stage to started, the call that finds the file
 * decodes six blocks in a fixed order and sets decoded, and later calls return true once the
 * entries, groups and tile sprites all report loaded. prepare saves the client's four view scales
 * and sets resetPending, and reset or resetAlt clears the tables and restores those scales. The
 * disconnect methods release the groups and the archive and send the leave-scene packet.
 */
package unnamed;

public class ArchiveLoader {

    /**
     * Filled from the archive's first block while decoding; reset and resetAlt clear it so a new
     * archive does not add onto the last one's records.
     */
    public static EntryRegistry defs = new EntryRegistry();
    static TerrainData2[] terrainData;
    /**
     * Scene entries in block order, each built with its own index; loading is not complete until
     * every one reports isLoaded.
     */
    public static SceneEntry[] entries;
    /** The scene the client loop starts once this archive is in. */
    public static final ScenePlayback current = new ScenePlayback();
    /**
     * Assigned in the same statement as RenderConstants.slots on decode and on reset, so both
     * names always refer to the same array or are both null.
     */
    static TileSprite[] tileSprites;
    public static GroupDef[] groupDefs;

    /**
     * Reset by reset and resetAlt along with the decoded tables.
     */
    public static NodeCache cache = new NodeCache(32);
    static int baseSeed = -475242019;
    /**
     * prepare rescales the view only while both sizeA and sizeB read non-zero; reset puts both
     * back to 0.
     */
    static int sizeA = 0;
    static int sizeB = 0;
    /**
     * Set by prepare after it saves the view scales; reset restores the scales only while this is
     * true and then clears it, so a reset with no prepare before it leaves the client's scales as
     * they are.
     */
    static boolean resetPending = false;
    /**
     * Video driver key captured by prepare; the disconnect methods reselect that effect unless it
     * reads as -1, and reset returns it to its initial value.
     */
    static int handle = -456969779;

    public static final CacheFilterPlaceholder entryFilter;

    protected static ConnectionState[] states;
    /**
     * Archive id the current LoadProgress.stage belongs to; a request for any other id restarts
     * loading.
     */
    static int loadedId = -628149125;

    static {
        entryFilter = new DefaultCacheFilter();
    }

    /**
     * The variable values locations and NPCs pick their variant by while a scene plays
     * (client.varSource 1), apart from the player's own; the scene's commands set them.
     * altVarProvider is the name Projectile uses.
     */
    public static Cache altVars = new Cache();
    public static Cache altVarProvider = altVars;

    /**
     * Whether a menu action code is a player entry's: 15 uses the selected item or spell on the
     * player and 44 to 53 are the player options (the codes the menu sends ACTION_15 and
     * ACTION_44 to ACTION_53 for). Constants.getItemCategory puts these in category 7.
     */
    static boolean matches(int code, int dummy) {
        return code == 15 || (code >= 44 && code <= 53);
    }

    ArchiveLoader() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ei.<init>(" + ')');
        }
    }

    /**
     * Returns false while the file is still missing or any decoded item is not yet loaded, and
     * each call advances as far as it can. Example: the first call for id 7 resets the scene and
     * sets stage to started; if getFile then gives null it returns false, and the next call for 7
     * skips the reset because that id is now recorded, and simply retries the fetch.
     */
    public static boolean loadArchive(int id) {
        // A different id, or a stage cleared to null by reset, restarts the load: the scene loader
        // is reset before anything is decoded.
        if (id != loadedId * 1334015309 || null == LoadProgress.stage) {
            SceneLoader.reset((byte) -98);
            LoadProgress.stage = LoadStage.started;
            loadedId = id * 628149125;
        }
        if (LoadProgress.stage == LoadStage.started) {
            byte[] rawData = ObjectList.resources.getFile(id, (short) -5117);
            // Stage stays started, so the next call fetches again instead of decoding a missing
            // file.
            if (rawData == null) {
                return false;
            }
            Buffer buffer = new Buffer(rawData);
            // Header bytes are skipped first; the six blocks after it must be read in exactly this
            // order, because each count is read from where the previous block ended.
            ArchiveHeader.skip(buffer, (byte) 3);

            // GameDefs
            int count = buffer.readExtendedCount(275397242);
            // Only this block reads its count through readExtendedCount, and its records go into
            // defs instead of a new array.
            for (int n = 0; n < count; n++) {
                defs.add(new PacketBuilder(buffer), (byte) 70);
            }

            // TerrainData2s
            count = buffer.readCount((byte) 36);
            terrainData = new TerrainData2[count];
            for (int n = 0; n < count; n++) {
                terrainData[n] = new TerrainData2(buffer);
            }

            // SceneEntry
            count = buffer.readCount((byte) 34);
            entries = new SceneEntry[count];
            for (int n = 0; n < count; n++) {
                entries[n] = new SceneEntry(buffer, n);
            }

            // TileSprite
            count = buffer.readCount((byte) 74);
            tileSprites = RenderConstants.slots = new TileSprite[count];
            for (int n = 0; n < count; n++) {
                tileSprites[n] = new TileSprite(buffer);
            }

            // SceneElement
            count = buffer.readCount((byte) 67);
            SceneHelper.elements = new SceneElement[count];
            for (int n = 0; n < count; n++) {
                SceneHelper.elements[n] = new SceneElement(buffer);
            }

            // GroupDef
            count = buffer.readCount((byte) 78);
            groupDefs = new GroupDef[count];

            for (int n = 0; n < count; n++) {
                groupDefs[n] = GroupDefDecoder.decode(buffer, -1896806045);
            }
            // Stage moves on only after all six blocks are read, so the readiness checks below
            // never run against a table that is still being built.
            LoadProgress.stage = LoadStage.decoded;
        }
        if (LoadProgress.stage == LoadStage.decoded) {
            // Only entries, groupDefs and tileSprites are polled; terrainData and the scene
            // elements count as ready once decoded. Each loop calls isLoaded on every item even
            // after one fails, and the result is the AND of all of them.
            boolean loaded = true;
            for (int n = 0; n < entries.length; n++) {
                if (!entries[n].isLoaded((byte) 1)) {
                    loaded = false;
                }
            }
            for (int n = 0; n < groupDefs.length; n++) {
                if (!groupDefs[n].isLoaded(-1919219402)) {
                    loaded = false;
                }
            }

            for (int n = 0; n < tileSprites.length; n++) {
                if (!tileSprites[n].isLoaded(317296020)) {
                    loaded = false;
                }
            }
            if (!loaded) {
                // Stage stays decoded, so the next call skips decoding and only repeats these
                // checks.
                return false;
            }
            LoadProgress.stage = LoadStage.complete;
        }
        // Also reached when stage is already complete, so later calls for the same id return true
        // straight away.
        return true;
    }

    /**
     * Clears every decoded table and sets the stage back to null, so the next loadArchive call
     * starts over; then, if prepare ran before, it copies the four saved scales back into the
     * client.
     */
    public static void reset() {
        cache.reset(-194398321);
        defs.clear((byte) 2);
        terrainData = null;
        entries = null;
        tileSprites = RenderConstants.slots = null;
        SceneHelper.elements = null;
        groupDefs = null;
        baseSeed = -475242019;
        sizeA = 0;
        sizeB = 0;
        LoadProgress.stage = null;
        loadedId = -628149125;
        handle = -456969779;
        if (resetPending) {
            client.viewScaleA = SceneEntry.savedViewScaleA;
            client.viewScaleB = ViewCache.savedViewScaleB;
            client.viewScaleC = ResourceCache2.savedViewScaleC;
            client.viewScaleD = ViewStore.savedViewScaleD;
            resetPending = false;
        }
    }

    /**
     * Same steps as reset, with a different argument to cache.reset.
     */
    public static void resetAlt() {
        cache.reset(-1044291328);
        defs.clear((byte) 2);
        terrainData = null;
        entries = null;
        tileSprites = RenderConstants.slots = null;
        SceneHelper.elements = null;
        groupDefs = null;
        baseSeed = -475242019;
        sizeA = 0;
        sizeB = 0;
        LoadProgress.stage = null;
        loadedId = -628149125;
        handle = -456969779;
        if (resetPending) {
            client.viewScaleA = SceneEntry.savedViewScaleA;
            client.viewScaleB = ViewCache.savedViewScaleB;
            client.viewScaleC = ResourceCache2.savedViewScaleC;
            client.viewScaleD = ViewStore.savedViewScaleD;
            resetPending = false;
        }
    }

    /**
     * Does nothing while client.varSource reads as 3 or 4. Otherwise, unless musicFadeout is set,
     * it first releases every group definition and reselects the effect recorded in handle with
     * 255. It then clears the selection and the scene-ready flag, releases the archive if the
     * recorded id reads above zero, resets the scene loader and sends the leave-scene packet
     * carrying musicFadeout as one byte, 1 or 0.
     */
    public static void disconnectScene(boolean musicFadeout) {
        if (3 != 826262731 * client.varSource && 4 != 826262731 * client.varSource) {
            if (!musicFadeout) {
                if (null != groupDefs) {
                    GroupDef[] groupDefs = ArchiveLoader.groupDefs;
                    for (int i = 0; i < groupDefs.length; i++) {
                        groupDefs[i].release(288889436);
                    }
                }
                // Skipped when handle reads as -1.
                if (-1 != handle * -2095391493) {
                    Services.videoDriver.selectEffectChecked(-2095391493 * handle, 255, -1891781894);
                }
            }
            client.varSource = -370638167;
            SelectionState.selected = null;
            client.sceneReady = false;
            // Release is skipped unless the recorded archive id reads above zero.
            if (1334015309 * loadedId > 0) {
                ArchiveRequests.release(ObjectList.resources, loadedId * 1334015309, -1, (byte) 45);
            }
            SceneLoader.reset((byte) -23);
            // The packet is sent only after the local teardown above, encrypted with the
            // connection's cipher.
            OutgoingPacket packet = PacketBuilder.create(ActionType.leaveScene, client.connection.cipher, (byte) 110);
            packet.buffer.writeByte(musicFadeout ? 1 : 0, 1416153506);
            client.connection.send(packet, -1903733573);
        }
    }

    /**
     * Same steps as disconnectScene.
     */
    public static void disconnectSceneVariant(boolean musicFadeout) {
        if (3 != 826262731 * client.varSource && 4 != 826262731 * client.varSource) {
            if (!musicFadeout) {
                if (null != groupDefs) {
                    GroupDef[] groups = ArchiveLoader.groupDefs;
                    for (int i = 0; i < groups.length; i++) {
                        groups[i].release(1152446957);
                    }
                }
                if (-1 != handle * -2095391493) {
                    Services.videoDriver.selectEffectChecked(-2095391493 * handle, 255, -1891781894);
                }
            }
            client.varSource = -370638167;
            SelectionState.selected = null;
            client.sceneReady = false;
            if (1334015309 * loadedId > 0) {
                ArchiveRequests.release(ObjectList.resources, loadedId * 1334015309, -1, (byte) 69);
            }
            SceneLoader.reset((byte) -85);
            OutgoingPacket packet = PacketBuilder.create(ActionType.leaveScene, client.connection.cipher, (byte) 85);
            packet.buffer.writeByte(musicFadeout ? 1 : 0, 481488670);
            client.connection.send(packet, -1903733573);
        }
    }

    /**
     * Same stages and checks as loadArchive.
     */
    public static boolean loadArchiveAlt(int id) {
        if (id != loadedId * 1334015309 || null == LoadProgress.stage) {
            SceneLoader.reset((byte) -28);
            LoadProgress.stage = LoadStage.started;
            loadedId = id * 628149125;
        }
        if (LoadProgress.stage == LoadStage.started) {
            byte[] rawData = ObjectList.resources.getFile(id, (short) -10582);
            if (rawData == null) {
                return false;
            }
            Buffer buffer = new Buffer(rawData);
            ArchiveHeader.skip(buffer, (byte) 3);

            // GameDefs
            int count = buffer.readExtendedCount(275397242);
            for (int n = 0; n < count; n++) {
                defs.add(new PacketBuilder(buffer), (byte) 77);
            }

            // TerrainData2s
            count = buffer.readCount((byte) 19);
            terrainData = new TerrainData2[count];
            for (int n = 0; n < count; n++) {
                terrainData[n] = new TerrainData2(buffer);
            }

            // SceneEntry
            count = buffer.readCount((byte) 64);
            entries = new SceneEntry[count];
            for (int n = 0; n < count; n++) {
                entries[n] = new SceneEntry(buffer, n);
            }

            // TileSprite
            count = buffer.readCount((byte) 52);
            tileSprites = RenderConstants.slots = new TileSprite[count];
            for (int n = 0; n < count; n++) {
                tileSprites[n] = new TileSprite(buffer);
            }

            // SceneElement
            count = buffer.readCount((byte) 116);
            SceneHelper.elements = new SceneElement[count];
            for (int n = 0; n < count; n++) {
                SceneHelper.elements[n] = new SceneElement(buffer);
            }

            // GroupDef
            count = buffer.readCount((byte) 37);
            groupDefs = new GroupDef[count];

            for (int n = 0; n < count; n++) {
                groupDefs[n] = GroupDefDecoder.decode(buffer, -2028099883);
            }
            LoadProgress.stage = LoadStage.decoded;
        }
        if (LoadProgress.stage == LoadStage.decoded) {
            boolean loaded = true;
            for (int n = 0; n < entries.length; n++) {
                if (!entries[n].isLoaded((byte) 1)) {
                    loaded = false;
                }
            }
            for (int n = 0; n < groupDefs.length; n++) {
                if (!groupDefs[n].isLoaded(-1919219402)) {
                    loaded = false;
                }
            }

            for (int n = 0; n < tileSprites.length; n++) {
                if (!tileSprites[n].isLoaded(577085116)) {
                    loaded = false;
                }
            }
            if (!loaded) {
                return false;
            }
            LoadProgress.stage = LoadStage.complete;
        }
        return true;
    }

    /**
     * Same steps as disconnectScene.
     */
    public static void disconnectSceneAlt(boolean musicFadeout) {
        if (3 != 826262731 * client.varSource && 4 != 826262731 * client.varSource) {
            if (!musicFadeout) {
                if (null != groupDefs) {
                    GroupDef[] groups = ArchiveLoader.groupDefs;
                    for (int i = 0; i < groups.length; i++) {
                        groups[i].release(-1819152909);
                    }
                }
                if (-1 != handle * -2095391493) {
                    Services.videoDriver.selectEffectChecked(-2095391493 * handle, 255, -1891781894);
                }
            }
            client.varSource = -370638167;
            SelectionState.selected = null;
            client.sceneReady = false;
            if (1334015309 * loadedId > 0) {
                ArchiveRequests.release(ObjectList.resources, loadedId * 1334015309, -1, (byte) 32);
            }
            SceneLoader.reset((byte) -73);
            OutgoingPacket packet = PacketBuilder.create(ActionType.leaveScene, client.connection.cipher, (byte) 110);
            packet.buffer.writeByte(musicFadeout ? 1 : 0, 1508446600);
            client.connection.send(packet, -1903733573);
        }
    }

    /**
     * Saves the client's four view scales into the holders that reset reads back, records the
     * active video key in handle and sets resetPending. When sizeA and sizeB both read non-zero it
     * also sets scales C and D to 334 and sets A and B to a ratio of the two sizes, cast to short.
     */
    public static void prepare() {
        SceneEntry.savedViewScaleA = client.viewScaleA;
        ViewCache.savedViewScaleB = client.viewScaleB;
        ResourceCache2.savedViewScaleC = client.viewScaleC;
        ViewStore.savedViewScaleD = client.viewScaleD;
        resetPending = true;
        handle = Services.videoDriver.getActiveKey(1047908890) * 456969779;
        if (232556101 * sizeA != 0 && -1155935073 * sizeB != 0) {
            client.viewScaleC = 334;
            client.viewScaleD = 334;
            // The sizeB factor here is the same expression checked non-zero above, so this never
            // divides by zero; the short cast drops bits above 16.
            client.viewScaleB = client.viewScaleA = (short) (sizeA * -1190360576 / (-1155935073 * sizeB));
        }
    }

    /**
     * Moves rayOrigin one step toward rayDirection and steers velocity on the way. velocity is
     * taken into the axes of the transposed matrix, normalized, pushed along the transformed
     * direction weighted per axis by weights and scaled by baseX, clamped to maxLength and rebuilt
     * along those axes; rayOrigin then moves by velocity times baseX. If the target distance falls
     * outside minDepth to maxDepth, weights.x is positive infinity or rayOrigin.x is NaN, the
     * origin jumps to the target and velocity is zeroed.
     */
    public static void projectRay(float baseX, Bounds rayOrigin, Matrix inverseMatrix, Bounds rayDirection, Bounds velocity, Bounds weights, float maxLength, float maxDepth, float minDepth, int i) {
        try {

            // Already at the target: nothing moves and velocity keeps its value.
            if (rayDirection.matches(rayOrigin)) {
                return;
            }

            // diff is the zero vector, so depthVec below equals the transformed direction.
            Bounds diff = Bounds.of(0.0F, 0.0F, 0.0F);
            Bounds negStart = Bounds.normalized(Bounds.subtract(rayDirection, rayOrigin));
            negStart.multiply(inverseMatrix);

            Bounds depthVec = Bounds.subtract(negStart, diff);
            // Distance to the target, used only for the range test.
            float depth = Bounds.subtract(rayDirection, rayOrigin).length();
            if (!(Float.POSITIVE_INFINITY == weights.x) && !Float.isNaN(rayOrigin.x) && !(depth > maxDepth) && !(depth < minDepth)) {
                // Transposes the caller's matrix in place and leaves it transposed after return;
                // only this branch does so, and the three axes below come from the transposed
                // form.
                inverseMatrix.transpose();

                Bounds unitX = Bounds.of(1.0F, 0.0F, 0.0F);
                Bounds unitY = Bounds.of(0.0F, 1.0F, 0.0F);
                Bounds unitZ = Bounds.of(0.0F, 0.0F, 1.0F);

                unitX.multiply(inverseMatrix);
                unitY.multiply(inverseMatrix);
                unitZ.multiply(inverseMatrix);

                Bounds angles = Bounds.normalized(Bounds.of(Bounds.dot(unitX, velocity), Bounds.dot(unitY, velocity), Bounds.dot(unitZ, velocity)));
                Bounds scale = Bounds.of(depthVec.x * weights.x, depthVec.y * weights.y, depthVec.z * weights.z);
                angles.addScaled(scale, baseX);
                // Caps the adjusted local vector at maxLength before it is turned back into
                // velocity.
                angles.clampLength(maxLength);

                // Rebuilds a vector from the three local components along the same transformed
                // axes.
                Bounds axisX = Bounds.scaled(unitX, angles.x);
                axisX.addScaled(unitY, angles.y);
                axisX.addScaled(unitZ, angles.z);

                velocity.set(axisX);
                rayOrigin.add(Bounds.scaled(velocity, baseX));

            } else {
                rayOrigin.set(rayDirection);
                velocity.zero();
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ei.y(" + ')');
        }
    }

    /**
     * stackPtr is advanced before the write, so the options value lands in the new top slot.
     */
    static final void pushField(ScriptStack runnable, int i) {
        try {
            runnable.intStack[(runnable.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.getOptions((byte) 20).getValue(1775832672);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ei.ug(" + ')');
        }
    }

    /**
     * The group index is the high 16 bits of i; for example, i = 0x00050003 selects entry 5. An
     * index outside groupCache throws, and the exception is wrapped with this method's tag.
     */
    public static ScriptInstruction lookup(int i, byte c) {
        try {
            return Component.groupCache[i >> 16];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ei.h(" + ')');
        }
    }

    /**
     * Accepts the same codes as matches: 15 and 44 through 53.
     */
    static boolean isOpcodeRange(int instOpcode, int i) {
        try {
            return instOpcode == 44 || instOpcode == 45 || instOpcode == 46 || 47 == instOpcode || 48 == instOpcode || 49 == instOpcode || instOpcode == 50 || instOpcode == 51
                    || 52 == instOpcode || instOpcode == 53 || 15 == instOpcode;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "ei.bt(" + ')');
        }
    }
}
