/*
 * Decompresses gzip data into byte arrays through one raw-deflate Inflater that each instance
 * creates lazily, and also holds static client routines. The gunzip variants read the output
 * length from the data's trailer, allocate that array, rewind the buffer and pass it to
 * inflateGzip. The inflate methods check the gzip magic, feed only the deflate body to the shared
 * Inflater, and reset it after every call, whether it succeeds or fails. The static helpers close
 * an interaction and its nested children, pop a string from a script stack into a component, and
 * move live scene projectiles toward their targets once per cycle.
 */
package unnamed;

import java.util.zip.Inflater;

public class GzipInflater {
    /**
     * Created on first use and reused by every inflate call on this instance, so its state lives
     * between calls and each call resets it before returning or throwing.
     */
    Inflater inflater;

    public byte[] gunzip(byte[] data) {
        // The position is first moved onto the four-byte size field and then rewound to 0, because
        // inflateGzip looks for the magic bytes at the current position; data shorter than four
        // bytes gives a negative position and the size read fails.
        Buffer buffer = new Buffer(data);
        // the uncompressed size is stored in the last four bytes
        buffer.position = (data.length - 4) * 273987609;
        // The array length is exactly the stored size, and Inflater.inflate writes at most
        // output.length bytes into it.
        byte[] output = new byte[buffer.readInt(1028280885)];
        buffer.position = 0;
        inflateGzip(buffer, output, (byte) -86);
        return output;
    }

    /**
     * Passes all three arguments straight to setup.
     */
    GzipInflater(int width, int height, int depth) {
        this.setup(width, height, depth);
    }

    /**
     * Works like gunzip, but any RuntimeException from sizing or inflating is rethrown through
     * ErrorWrapper.wrapException with this method's tag.
     */
    public byte[] gunzipChecked(byte[] data, int dummy) {
        try {
            Buffer buffer = new Buffer(data);
            buffer.position = (data.length - 4) * 273987609;
            byte[] output = new byte[buffer.readInt(1957536019)];
            buffer.position = 0;
            inflateGzip(buffer, output, (byte) -38);
            return output;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.y(" + ')');
        }
    }

    /**
     * The same as inflateGzip, under the name the archive reader uses for the shared scratch
     * decompressor (ResourceCache2.scratchBuffer).
     */
    public void decompress(Buffer buffer, byte[] output, int dummy) {
        this.inflateGzip(buffer, output, (byte) 0);
    }

    /**
     * Requires the buffer position to sit on the gzip magic. It decompresses into output, which
     * the caller sizes, and on any failure throws a RuntimeException wrapped by ErrorWrapper.
     */
    public void inflateGzip(Buffer buffer, byte[] output, byte dummy) {
        try {
            // gzip magic bytes 0x1f 0x8b
            if (buffer.data[-633134039 * buffer.position] == 31 && -117 == buffer.data[1 + -633134039 * buffer.position]) {
                // The true argument selects raw deflate with no zlib wrapper, which is why the
                // gzip header and trailer are cut off by hand below.
                if (null == inflater) {
                    inflater = new Inflater(true);
                }

                // For 100 bytes at position 0, the input starts at offset 10 and has 100 - (8 + 10
                // + 0) = 82 bytes, which are bytes 10 through 91.
                try {
                    // skip the 10-byte header and the 8-byte trailer
                    inflater.setInput(buffer.data, -633134039 * buffer.position + 10, buffer.data.length - (8 + (10 + buffer.position * -633134039)));
                    inflater.inflate(output);
                } catch (Exception exception) {
                    // The reset comes before the throw so the shared Inflater does not carry a
                    // half-read stream into the next call.
                    inflater.reset();
                    throw new RuntimeException("");
                }

                // Resetting after success too lets every call start a fresh stream on the same
                // Inflater.
                inflater.reset();
            } else {
                // Input without the magic fails here, and the outer catch wraps the exception like
                // any inflate failure.
                throw new RuntimeException("");
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.s(" + ')');
        }
    }

    /**
     * Has the same checks, lazy creation and reset steps as inflateGzip, but lets the
     * RuntimeException through unwrapped.
     */
    public void inflateInto(Buffer buffer, byte[] output) {
        if (buffer.data[-633134039 * buffer.position] == 31 && -117 == buffer.data[1 + -633134039 * buffer.position]) {
            if (null == inflater) {
                inflater = new Inflater(true);
            }

            try {
                inflater.setInput(buffer.data, -633134039 * buffer.position + 10, buffer.data.length - (8 + (10 + buffer.position * -633134039)));
                inflater.inflate(output);
            } catch (Exception exception) {
                inflater.reset();
                throw new RuntimeException("");
            }

            inflater.reset();
        } else {
            throw new RuntimeException("");
        }
    }

    /**
     * Delegates to setupDefaults, which calls setup with fixed arguments.
     */
    public GzipInflater() {
        this.setupDefaults();
    }

    /**
     * Sizes, rewinds and inflates the same way gunzip does.
     */
    public byte[] gunzipSized(byte[] data) {
        Buffer buffer = new Buffer(data);
        buffer.position = (data.length - 4) * 273987609;
        byte[] output = new byte[buffer.readInt(2103367087)];
        buffer.position = 0;
        inflateGzip(buffer, output, (byte) -26);
        return output;
    }

    /**
     * Has the same steps as inflateInto: magic check, header and trailer skip, and a reset on both
     * paths.
     */
    public void inflateBuffer(Buffer buffer, byte[] output) {
        if (buffer.data[-633134039 * buffer.position] == 31 && -117 == buffer.data[1 + -633134039 * buffer.position]) {
            if (null == inflater) {
                inflater = new Inflater(true);
            }

            try {
                inflater.setInput(buffer.data, -633134039 * buffer.position + 10, buffer.data.length - (8 + (10 + buffer.position * -633134039)));
                inflater.inflate(output);
            } catch (Exception exception) {
                inflater.reset();
                throw new RuntimeException("");
            }

            inflater.reset();
        } else {
            throw new RuntimeException("");
        }
    }

    /**
     * Behaves exactly like inflateInto and inflateBuffer.
     */
    public void inflateSegment(Buffer buffer, byte[] output) {
        if (buffer.data[-633134039 * buffer.position] == 31 && -117 == buffer.data[1 + -633134039 * buffer.position]) {
            if (null == inflater) {
                inflater = new Inflater(true);
            }

            try {
                inflater.setInput(buffer.data, -633134039 * buffer.position + 10, buffer.data.length - (8 + (10 + buffer.position * -633134039)));
                inflater.inflate(output);
            } catch (Exception exception) {
                inflater.reset();
                throw new RuntimeException("");
            }

            inflater.reset();
        } else {
            throw new RuntimeException("");
        }
    }

    /**
     * Follows the same size-then-rewind-then-inflate sequence as gunzip.
     */
    public byte[] gunzipRaw(byte[] data) {
        Buffer buffer = new Buffer(data);
        buffer.position = (data.length - 4) * 273987609;
        byte[] output = new byte[buffer.readInt(1271204428)];
        buffer.position = 0;
        inflateGzip(buffer, output, (byte) -67);
        return output;
    }

    /**
     * Returns true only for 4, 7, 10, 13 and 19; for example, 7 gives true and 8 gives false.
     */
    static boolean isFlagged(int value, int dummy) {
        try {
            return value == 19 || value == 4 || 7 == value || value == 10 || 13 == value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.fm(" + ')');
        }
    }

    /**
     * Unlinks the given interaction and runs its close steps, then recursively does the same for
     * every linked interaction of type 3 whose key's upper 16 bits match this one's interfaceId.
     */
    public static final void propagateChildren(LinkedNode interaction, boolean notifyClose, boolean keepActive, int dummy) {
        try {
            // Both ids are read before unlink, so they stay usable after the node leaves its list.
            int interfaceId = interaction.groupId * 213285205;
            int parentId = (int) ((interaction.key * 7270181650415791801L));
            // Unlinking first keeps this node out of the scan of client.interactions below.
            interaction.unlink((byte) -80);
            if (notifyClose) {
                ReflectionCache.onClose(interfaceId, (byte) 7);
            }
            Input.closeGroup(interfaceId, 1075466331);
            Component component = Component.getDef(parentId);
            if (component != null) {
                NetworkWriter.refresh(component, -2137515434);
            }
            InputHandler2.reset(-1007019953);
            // The root interface script runs only when keepActive is false and a root interface is
            // set, meaning the decoded id is not -1.
            if (!keepActive && -1 != client.rootInterfaceId * -321158605) {
                ScriptCommands.invoke(-321158605 * client.rootInterfaceId, 1, 1561584847);
            }
            // A recursive call can unlink entries of this list during the scan, which is why a
            // removed current entry sends the loop back to the head.
            NodeIterator2 deques = new NodeIterator2(client.interactions);
            for (Interaction child = ((Interaction) deques.takeFirst(65535)); child != null; child = ((Interaction) deques.next())) {
                // restart from the head if the current entry was removed by a recursive call
                if (!child.isLinked(-529823108)) {
                    child = ((Interaction) deques.takeFirst(65535));
                    if (null == child) {
                        break;
                    }
                }
                // If the decoded key is 0x00050003, shifting it right by 16 gives 5, so that child
                // matches an interfaceId of 5.
                if (1558061191 * child.type == 3 && (int) (child.key * 7270181650415791801L) >>> 16 == interfaceId) {
                    // Children always get notifyClose set to true, while keepActive passes down
                    // unchanged.
                    GzipInflater.propagateChildren(child, true, keepActive, 1318230022);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.ml(" + ')');
        }
    }

    /**
     * Pops a string from the script object stack, may trim its last character, and stores the
     * resolved result on the component, marking its name as changed.
     */
    static final void setNameFromStack(Component component, ComponentSpec blurspec, ScriptStack clientscriptstate, int dummy) {
        try {
            // The stack pointer is decremented before indexing, so this reads and consumes the top
            // entry.
            String text = (String) (clientscriptstate.objStack[(clientscriptstate.localPtr -= -169353371) * -1728759187]);
            if (ElementQueue.lookup(text, clientscriptstate, 909079923) != null) {
                // A non-null lookup drops one character, so "abc" becomes "ab"; an empty string
                // here would make substring throw, and the catch wraps that exception.
                text = text.substring(0, text.length() - 1);
            }
            component.opListener = GameConstants.resolve(text, clientscriptstate, 594048965);
            component.nameChanged = true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.ls(" + ')');
        }
    }

    /**
     * Walks client.sceneObjects once per call. Each entry either expires, waits for its start
     * cycle, or is retargeted, advanced and added to the scene view.
     */
    static final void updateEntities(int dummy) {
        try {
            for (CacheNode expirablenode = ((CacheNode) client.sceneObjects.head(-446030515)); null != expirablenode; expirablenode = ((CacheNode) client.sceneObjects.nextNode(1620180653))) {
                SceneProjectile objecttile = (SceneProjectile) expirablenode.value;
                // Entries past their end cycle are unlinked and destroyed, so they are neither
                // advanced nor drawn again.
                if (client.cycle > -1185476631 * objecttile.endCycle) {
                    expirablenode.unlink((byte) 18);
                    objecttile.destroy(213589497);
                } else if (client.cycle >= objecttile.startCycle * -395924665) {
                    objecttile.prepare(268752025);
                    // positive target index refers to an npc, negative to a player
                    if (-1394580749 * objecttile.targetIndex > 0) {
                        // For a positive index, varSource decides the lookup: 1 uses the
                        // RenderConstants.spawns array, and any other value uses client.npcTable.
                        if (client.varSource * 826262731 == 1) {
                            // The stored index is offset by one, so a targetIndex of 5 reads
                            // spawns[4], and the npcTable branch below looks up key 4.
                            Actor playable = (RenderConstants.spawns[-1394580749 * objecttile.targetIndex - 1].getActor((byte) -65));
                            if (playable != null) {
                                Bounds coordgrid = playable.getTransform().position;
                                // The target is used only while its position is inside the scene,
                                // so with a width of 104 an x must lie in 0 to 53247; otherwise
                                // the previous target stays.
                                if ((int) coordgrid.x >= 0 && (int) coordgrid.x < client.scene.getWidth(895659301) * 512 && (int) coordgrid.y >= 0 && (int) coordgrid.y < client.scene.getLength(-2012846272) * 512) {
                                    // The target height is the tile height at the actor's position
                                    // minus the projectile's heightOffset, stamped with the
                                    // current cycle.
                                    objecttile.setTarget((int) coordgrid.x, (int) coordgrid.y, (CollisionUtil.getTileHeight((int) coordgrid.x, (int) coordgrid.y, playable.plane, (byte) -40) - 1486588103 * objecttile.heightOffset), client.cycle, -129208991);
                                }
                            }
                        } else {
                            CacheNode node = ((CacheNode) client.npcTable.get(-1394580749 * objecttile.targetIndex - 1));
                            if (null != node) {
                                Bounds coordgrid = ((Npc) node.value).getTransform().position;
                                if ((int) coordgrid.x >= 0 && (int) coordgrid.x < client.scene.getWidth(1995501829) * 512 && (int) coordgrid.y >= 0 && (int) coordgrid.y < client.scene.getLength(-1746738937) * 512) {
                                    objecttile.setTarget((int) coordgrid.x, (int) coordgrid.y, (CollisionUtil.getTileHeight((int) coordgrid.x, (int) coordgrid.y, objecttile.plane, (byte) 14) - objecttile.heightOffset * 1486588103), client.cycle, 1027365362);
                                }
                            }
                        }
                    }
                    if (-1394580749 * objecttile.targetIndex < 0) {
                        // A negative index maps back to a player slot, so -3 gives playerIndex 2.
                        int playerIndex = (-(objecttile.targetIndex * -1394580749) - 1);
                        PlayerEntity playerentity;
                        // The local player's slot is read from Globals.localPlayer instead of the
                        // client.players array.
                        if (playerIndex == client.localPlayerIndex * 1018485129) {
                            playerentity = Globals.localPlayer;
                        } else {
                            playerentity = client.players[playerIndex];
                        }
                        if (null != playerentity) {
                            Bounds coordgrid = playerentity.getTransform().position;
                            if ((int) coordgrid.x >= 0 && (int) coordgrid.x < client.scene.getWidth(2090101088) * 512 && (int) coordgrid.y >= 0 && (int) coordgrid.y < client.scene.getLength(-1616106139) * 512) {
                                objecttile.setTarget((int) coordgrid.x, (int) coordgrid.y, (CollisionUtil.getTileHeight((int) coordgrid.x, (int) coordgrid.y, objecttile.plane, (byte) -54) - 1486588103 * objecttile.heightOffset), client.cycle, -2069829525);
                            }
                        }
                    }
                    // Every started entry that has not expired is advanced by the cycle delta and
                    // added to the scene view, whether or not its target was found.
                    objecttile.advance(client.cycleDelta * -514755705, 662914493);
                    client.scene.getView(-225850516).add(objecttile, true, 1711948809);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.jz(" + ')');
        }
    }

    /**
     * Constructor helper that does its work inside the ErrorWrapper try, like the other methods
     * here.
     */
    private void setup(int width, int height, int stepMasklen) {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.<init>(" + ')');
        }
    }

    private void setupDefaults() {
        try {
            // Gives setup the fixed values -1, 1000000 and 1000000 for the no-argument
            // constructor.
            this.setup(-1, 1000000, 1000000);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aaz.<init>(" + ')');
        }
    }
}
