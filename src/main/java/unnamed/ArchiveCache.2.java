package unnamed;

/**
 * Loads CharIndex records by index from two archives and keeps each result in a HashCache.
 */
public class ArchiveCache {

    static final int ZERO = 0;
    final ResourceCache2 mainArchive;
    final HashCache cache;
    final ResourceCache2 highArchive;
    static final int LARGE_INDEX_OFFSET = 32768;
    public static int tickStamp = 0;
    static TypeDescriptor sharedContext;

    /**
     * Either archive may be null here. loadEntry dereferences the archive an index maps to, so
     * that one must be present.
     */
    public ArchiveCache(ArchiveSource source, ResourceCache2 main_file_idx, ResourceCache2 high_file_idx) {
        try {
            this.cache = new HashCache(64);
            this.mainArchive = main_file_idx;
            this.highArchive = high_file_idx;
            if(null != this.mainArchive) {
                this.mainArchive.getFileCountOf(0, -2089820941);
            }

            if(null != this.highArchive) {
                this.highArchive.getFileCountOf(0, -1297575663);
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.<init>(").append(')').toString());
        }
    }

    /**
     * A cache hit returns the same instance, so callers share it. A missing file still yields an
     * empty CharIndex, which is cached, so that index is not read again.
     */
    public CharIndex loadEntry(int idx, int guard) {
        try {
            CharIndex cached = (CharIndex) this.cache.get(idx);
            if(null != cached) {
                return cached;
            } else {
                byte[] data;
                // indices from 32768 up live in the second archive
                if(idx >= LARGE_INDEX_OFFSET) {
                    // Only the low 15 bits go to the second archive: 32770 reads file 2.
                    data = this.highArchive.getFile(0, idx & 0x7fff, (byte) -57);
                } else {
                    data = this.mainArchive.getFile(ZERO, idx, (byte) 57);
                }

                CharIndex created = new CharIndex();
                if(null != data) {
                    created.readRecords(new Buffer(data), -711241479);
                }

                // Applied to every entry from the second archive, even an empty one, before it is
                // cached.
                if(idx >= LARGE_INDEX_OFFSET) {
                    created.applyHighBits(1403068642);
                }

                this.cache.add(created, idx);
                return created;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.y(").append(')').toString());
        }
    }

    /**
     * Same as loadEntry, without the exception wrapping.
     */
    public CharIndex loadEntryDefault(int idx) {
        CharIndex cached = (CharIndex) this.cache.get(idx);
        if(null != cached) {
            return cached;
        } else {
            byte[] data;
            if(idx >= LARGE_INDEX_OFFSET) {
                data = this.highArchive.getFile(0, idx & 0x7fff, (byte) 110);
            } else {
                data = this.mainArchive.getFile(ZERO, idx, (byte) 48);
            }

            CharIndex created = new CharIndex();
            if(null != data) {
                created.readRecords(new Buffer(data), 803271664);
            }

            if(idx >= LARGE_INDEX_OFFSET) {
                created.applyHighBits(789545036);
            }

            this.cache.add(created, idx);
            return created;
        }
    }

    static final void isFlagSet(ScriptStack stack, short guard) {
        try {
            int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            ComponentDef definition = DefinitionCache.componentDefs.get(id, 1557647059);
            // Replaces the id on top of the stack with 1 or 0.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = definition.hasAmbientSound?1:0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aeb(").append(')').toString());
        }
    }

    static final void getIntProp(ScriptStack stack, int guard) {
        try {
            int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            ComponentDef definition = DefinitionCache.componentDefs.get(id, 128998553);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 866646257 * definition.scale;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aei(").append(')').toString());
        }
    }

    static final void clearCaches(ScriptStack stack, int guard) {
        try {
            Interpreter3.resetCaches(897035663);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.ajy(").append(')').toString());
        }
    }

    static final void renderObject(ScriptStack stack, Actor actor, byte guard) {
        try {
            // Reads seven ints: position, pitch, yaw, a flag and a mode. Throws unless the toolkit
            // mode is ON.
            stack.stackPtr -= 1495126479;
            int x = stack.intStack[stack.stackPtr * -638249911];
            int y = stack.intStack[stack.stackPtr * -638249911 + 1];
            int z = stack.intStack[stack.stackPtr * -638249911 + 2];
            int pitch = stack.intStack[3 + -638249911 * stack.stackPtr];
            int yaw = stack.intStack[-638249911 * stack.stackPtr + 4];
            boolean enabled = 1 == stack.intStack[-638249911 * stack.stackPtr + 5];
            int mode = stack.intStack[-638249911 * stack.stackPtr + 6];
            if(GameContext.toolkit.getMode((byte) 17) != DisplayMode.ON) {
                throw new RuntimeException();
            } else {
                SceneRenderer renderer = (SceneRenderer)GameContext.toolkit.getSceneRenderer(870965977);
                Matrix4 rotation = new Matrix4();
                Matrix4 tilt = new Matrix4();
                // angles are in units of 1/16384 of a full turn
                rotation.setAxisAngle(0.0F, 1.0F, 0.0F, (float)(yaw * 3.141592653589793 * 2.0 / 16384.0));
                Bounds axis = new Bounds(1.0F, 0.0F, 0.0F);
                axis.transform(rotation);
                axis.normalize();
                // Pitch turns about the X axis as rotated by yaw, so it tilts relative to the
                // facing. 4096 is a quarter turn.
                tilt.setAxisAngleVector(axis, (float)(2.0 * (pitch * 3.141592653589793) / 16384.0));
                rotation.multiply(tilt);
                InterfaceUpdater base = client.scene.getBase(1483129142);
                int baseX = 1782707565 * base.baseX << 9;
                int baseY = 195346945 * base.baseY << 9;
                // With no actor nothing is placed, but sceneUpdated is still set.
                if(null != actor) {
                    renderer.placeModel(actor, new Bounds(x, y, z), rotation, enabled, mode, client.scene.getLighting(492820491).intensity, client.scene.getFlags((byte) -42), baseX, baseY, 2134116696);
                }

                client.sceneUpdated = true;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aka(").append(')').toString());
        }
    }
}
