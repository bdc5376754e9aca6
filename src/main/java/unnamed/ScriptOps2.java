/*
 * Defines shared ScriptOps2 constants, each created once during class initialization and carrying
 * an integer code that is stored multiplied by a fixed constant. Alongside them are static
 * routines that act on client state. The script helpers pop an index from a ScriptStack, read
 * client data such as listEntries or slots, and push an integer back. resetSession rebuilds the
 * interface tables, sendSelectEntry builds and queues an outgoing packet for a member of the
 * player's own clan channel, and initClient installs the archives and sizes caches from them. Each
 * method and the constructor rethrow a RuntimeException through ExceptionWrapper with a tag naming
 * the method.
 */
package unnamed;

public class ScriptOps2 {
    static final ScriptOps2 OP_27;
    static final ScriptOps2 OP_105;
    public static final ScriptOps2 OP_15;
    static final ScriptOps2 OP_81;
    static final ScriptOps2 OP_75;
    static final ScriptOps2 OP_29;
    static final ScriptOps2 OP_40;
    static final ScriptOps2 OP_38;
    static final ScriptOps2 OP_42;
    static final ScriptOps2 OP_41;
    static final ScriptOps2 OP_51;
    static final ScriptOps2 OP_61;
    static final ScriptOps2 OP_36;
    static final ScriptOps2 OP_45;
    static final ScriptOps2 OP_106;
    static final ScriptOps2 OP_16;
    static final ScriptOps2 OP_10;
    static final ScriptOps2 OP_113;
    static final ScriptOps2 OP_26;
    static final ScriptOps2 OP_71;
    static final ScriptOps2 OP_14;
    static final ScriptOps2 OP_59;
    static final ScriptOps2 OP_30;
    static final ScriptOps2 OP_39;
    static final ScriptOps2 OP_0;
    public static final ScriptOps2 OP_6;
    public static final ScriptOps2 OP_13;
    public static final ScriptOps2 OP_57;
    static final ScriptOps2 OP_103;
    static final ScriptOps2 OP_102;
    static final ScriptOps2 OP_60;
    static final ScriptOps2 OP_37;
    static final ScriptOps2 OP_77;
    static final ScriptOps2 OP_100;
    static final ScriptOps2 OP_5;
    static final ScriptOps2 OP_111;
    static final ScriptOps2 OP_116;
    static final ScriptOps2 OP_85;
    static final ScriptOps2 OP_73;
    static final ScriptOps2 OP_33;
    static final ScriptOps2 OP_53;
    public static final ScriptOps2 OP_66;
    static final ScriptOps2 OP_46;
    public static final ScriptOps2 OP_124;
    static final ScriptOps2 OP_1;
    static final ScriptOps2 OP_104;
    static final ScriptOps2 OP_34;
    static final ScriptOps2 OP_115;
    static final ScriptOps2 OP_25;
    static final ScriptOps2 OP_11;
    static final ScriptOps2 OP_12;
    static final ScriptOps2 OP_70;
    static final ScriptOps2 OP_79;
    static final ScriptOps2 OP_54;
    static final ScriptOps2 OP_47;
    static final ScriptOps2 OP_88;
    static final ScriptOps2 OP_107;
    static final ScriptOps2 OP_72;
    static final ScriptOps2 OP_65;
    static final ScriptOps2 OP_7;
    static final ScriptOps2 OP_96;
    static final ScriptOps2 OP_55;
    static final ScriptOps2 OP_69;
    static final ScriptOps2 OP_32;
    static final ScriptOps2 OP_114;
    static final ScriptOps2 OP_44;
    static final ScriptOps2 OP_78;
    static final ScriptOps2 OP_8;
    static final ScriptOps2 OP_31;
    static final ScriptOps2 OP_76;
    static final ScriptOps2 OP_52;
    static final ScriptOps2 OP_118;
    static final ScriptOps2 OP_49;
    static final ScriptOps2 OP_9;
    static final ScriptOps2 OP_120;
    static final ScriptOps2 OP_80;
    public static final ScriptOps2 OP_50;
    static final ScriptOps2 OP_84;
    static final ScriptOps2 OP_56;
    static final ScriptOps2 OP_95;
    static final ScriptOps2 OP_64;
    static final ScriptOps2 OP_68;
    static final ScriptOps2 OP_74;
    static final ScriptOps2 OP_4;
    static final ScriptOps2 OP_101;
    /**
     * Holds the constructor argument times 109977883, not the argument itself, so any code
     * comparing codes must scale the same way.
     */
    public final int code;
    static final ScriptOps2 OP_43;
    static final ScriptOps2 OP_91;
    static final ScriptOps2 OP_92;
    /**
     * Created by its own initializer, which runs before the static block below because Java runs
     * static initializers in textual order. Every other constant is assigned only in that block.
     */
    static final ScriptOps2 OP_22 = new ScriptOps2(22);
    static final ScriptOps2 OP_28;
    static final ScriptOps2 OP_17;
    static final ScriptOps2 OP_86;
    static final ScriptOps2 OP_63;
    static final ScriptOps2 OP_97;
    static final ScriptOps2 OP_117;
    static final ScriptOps2 OP_67;
    static final ScriptOps2 OP_110;
    static final ScriptOps2 OP_112;
    static final ScriptOps2 OP_94;
    static final ScriptOps2 OP_58;
    static final ScriptOps2 OP_98;
    public static final ScriptOps2 OP_87;
    static final ScriptOps2 OP_99;
    static final ScriptOps2 OP_109;
    static final ScriptOps2 OP_62;
    static final ScriptOps2 OP_48;
    static final ScriptOps2 OP_89;
    static final ScriptOps2 OP_35;
    static final ScriptOps2 OP_2;
    static final ScriptOps2 OP_19;
    static final ScriptOps2 OP_93;
    static final ScriptOps2 OP_108;
    static final ScriptOps2 OP_90;
    static final ScriptOps2 OP_20;
    static final ScriptOps2 OP_23;
    static final ScriptOps2 OP_123;
    static final ScriptOps2 OP_21;
    static final ScriptOps2 OP_24;
    static final ScriptOps2 OP_18;
    static final ScriptOps2 OP_3;
    static final ScriptOps2 OP_119;
    static final ScriptOps2 OP_122;
    static final ScriptOps2 OP_83;
    static final ScriptOps2 OP_121;
    static final ScriptOps2 OP_82;

    /**
     * For example, OP_1 stores 109977883 and OP_0 stores 0.
     */
    ScriptOps2(int i) {
        try {
            this.code = 109977883 * i;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.<init>(" + ')');
        }
    }

    static {
        // The assignment order here differs from the declaration order, but each constant still
        // gets the code matching the number in its name.
        OP_105 = new ScriptOps2(105);
        OP_15 = new ScriptOps2(15);
        OP_81 = new ScriptOps2(81);
        OP_100 = new ScriptOps2(100);
        OP_29 = new ScriptOps2(29);
        OP_40 = new ScriptOps2(40);
        OP_38 = new ScriptOps2(38);
        OP_52 = new ScriptOps2(52);
        OP_41 = new ScriptOps2(41);
        OP_86 = new ScriptOps2(86);
        OP_61 = new ScriptOps2(61);
        OP_5 = new ScriptOps2(5);
        OP_45 = new ScriptOps2(45);
        OP_4 = new ScriptOps2(4);
        OP_16 = new ScriptOps2(16);
        OP_10 = new ScriptOps2(10);
        OP_113 = new ScriptOps2(113);
        OP_26 = new ScriptOps2(26);
        OP_71 = new ScriptOps2(71);
        OP_14 = new ScriptOps2(14);
        OP_59 = new ScriptOps2(59);
        OP_60 = new ScriptOps2(60);
        OP_25 = new ScriptOps2(25);
        OP_6 = new ScriptOps2(6);
        OP_87 = new ScriptOps2(87);
        OP_13 = new ScriptOps2(13);
        OP_57 = new ScriptOps2(57);
        OP_103 = new ScriptOps2(103);
        OP_102 = new ScriptOps2(102);
        OP_21 = new ScriptOps2(21);
        OP_37 = new ScriptOps2(37);
        OP_77 = new ScriptOps2(77);
        OP_32 = new ScriptOps2(32);
        OP_56 = new ScriptOps2(56);
        OP_97 = new ScriptOps2(97);
        OP_116 = new ScriptOps2(116);
        OP_19 = new ScriptOps2(19);
        OP_111 = new ScriptOps2(111);
        OP_33 = new ScriptOps2(33);
        OP_53 = new ScriptOps2(53);
        OP_66 = new ScriptOps2(66);
        OP_46 = new ScriptOps2(46);
        OP_124 = new ScriptOps2(124);
        OP_1 = new ScriptOps2(1);
        OP_104 = new ScriptOps2(104);
        OP_34 = new ScriptOps2(34);
        OP_115 = new ScriptOps2(115);
        OP_114 = new ScriptOps2(114);
        OP_11 = new ScriptOps2(11);
        OP_91 = new ScriptOps2(91);
        OP_70 = new ScriptOps2(70);
        OP_79 = new ScriptOps2(79);
        OP_54 = new ScriptOps2(54);
        OP_47 = new ScriptOps2(47);
        OP_88 = new ScriptOps2(88);
        OP_107 = new ScriptOps2(107);
        OP_72 = new ScriptOps2(72);
        OP_69 = new ScriptOps2(69);
        OP_7 = new ScriptOps2(7);
        OP_96 = new ScriptOps2(96);
        OP_55 = new ScriptOps2(55);
        OP_27 = new ScriptOps2(27);
        OP_0 = new ScriptOps2(0);
        OP_42 = new ScriptOps2(42);
        OP_8 = new ScriptOps2(8);
        OP_78 = new ScriptOps2(78);
        OP_3 = new ScriptOps2(3);
        OP_31 = new ScriptOps2(31);
        OP_76 = new ScriptOps2(76);
        OP_50 = new ScriptOps2(50);
        OP_118 = new ScriptOps2(118);
        OP_49 = new ScriptOps2(49);
        OP_110 = new ScriptOps2(110);
        OP_120 = new ScriptOps2(120);
        OP_80 = new ScriptOps2(80);
        OP_39 = new ScriptOps2(39);
        OP_28 = new ScriptOps2(28);
        OP_44 = new ScriptOps2(44);
        OP_9 = new ScriptOps2(9);
        OP_64 = new ScriptOps2(64);
        OP_68 = new ScriptOps2(68);
        OP_74 = new ScriptOps2(74);
        OP_73 = new ScriptOps2(73);
        OP_122 = new ScriptOps2(122);
        OP_2 = new ScriptOps2(2);
        OP_43 = new ScriptOps2(43);
        OP_65 = new ScriptOps2(65);
        OP_92 = new ScriptOps2(92);
        OP_75 = new ScriptOps2(75);
        OP_89 = new ScriptOps2(89);
        OP_17 = new ScriptOps2(17);
        OP_95 = new ScriptOps2(95);
        OP_63 = new ScriptOps2(63);
        OP_85 = new ScriptOps2(85);
        OP_117 = new ScriptOps2(117);
        OP_67 = new ScriptOps2(67);
        OP_106 = new ScriptOps2(106);
        OP_112 = new ScriptOps2(112);
        OP_94 = new ScriptOps2(94);
        OP_58 = new ScriptOps2(58);
        OP_98 = new ScriptOps2(98);
        OP_82 = new ScriptOps2(82);
        OP_99 = new ScriptOps2(99);
        OP_109 = new ScriptOps2(109);
        OP_62 = new ScriptOps2(62);
        OP_48 = new ScriptOps2(48);
        OP_84 = new ScriptOps2(84);
        OP_35 = new ScriptOps2(35);
        OP_101 = new ScriptOps2(101);
        OP_119 = new ScriptOps2(119);
        OP_93 = new ScriptOps2(93);
        OP_108 = new ScriptOps2(108);
        OP_90 = new ScriptOps2(90);
        OP_20 = new ScriptOps2(20);
        OP_23 = new ScriptOps2(23);
        OP_123 = new ScriptOps2(123);
        OP_30 = new ScriptOps2(30);
        OP_24 = new ScriptOps2(24);
        OP_18 = new ScriptOps2(18);
        OP_12 = new ScriptOps2(12);
        OP_51 = new ScriptOps2(51);
        OP_36 = new ScriptOps2(36);
        OP_83 = new ScriptOps2(83);
        OP_121 = new ScriptOps2(121);
    }

    /**
     * Returns a new twelve-element array of Kind constants, in FIRST-to-TWELFTH order, on every
     * call. A caller may therefore reorder or overwrite it without affecting other callers'
     * copies.
     */
    static Kind[] defaultKinds(byte i) {
        try {
            return new Kind[] { Kind.FIRST, Kind.SECOND, Kind.THIRD, Kind.FOURTH, Kind.FIFTH, Kind.SIXTH, Kind.SEVENTH, Kind.EIGHTH, Kind.NINTH, Kind.TENTH, Kind.ELEVENTH, Kind.TWELFTH };
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.y(" + ')');
        }
    }

    static final void pushNpcStat(ScriptStack reflectionState, int dummy) {
        try {
            int index = reflectionState.intStack[(reflectionState.stackPtr -= 213589497) * -638249911];
            // Pushes 0 unless selectedMode, after scaling, equals 2 and the index is below the
            // scaled clanCount; otherwise it pushes the entry's world multiplied by a constant.
            // With mode 2 and a count of 3, index 2 pushes that entry's world, while index 3
            // pushes 0.
            if (client.selectedMode * 2096110063 != 2 || index >= client.clanCount * -1023281093) {
                // The push mirrors the pop: the pointer goes up one step and the value lands just
                // below it, restoring the depth the caller had.
                reflectionState.intStack[(reflectionState.stackPtr += 213589497) * -638249911 - 1] = 0;
            } else {
                reflectionState.intStack[(reflectionState.stackPtr += 213589497) * -638249911 - 1] = -121593785 * client.listEntries[index].world;
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.xs(" + ')');
        }
    }

    static final void pushSlotState(ScriptStack reflectionState, byte dummy) {
        try {
            // The popped index goes straight into client.slots, so it must be a valid slot index.
            int index = reflectionState.intStack[(reflectionState.stackPtr -= 213589497) * -638249911];
            int state = client.slots[index].getState(1658758252);
            // The result is a flag, 1 only when getState returns exactly 5, never the state
            // itself.
            reflectionState.intStack[(reflectionState.stackPtr += 213589497) * -638249911 - 1] = 5 == state ? 1 : 0;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.abe(" + ')');
        }
    }

    /**
     * Only the world-hop path tears down interfaces; needsRefresh is set on both paths.
     */
    static void resetSession(boolean isWorldHop, int flags) {
        try {
            if (isWorldHop) {
                // The current root interface is unloaded and every node is passed to
                // propagateChildren while the old table is still installed, before it is replaced
                // below.
                if (-1 != client.rootInterfaceId * -321158605) {
                    ReflectionCache.unload(client.rootInterfaceId * -321158605, (byte) 7);
                }
                for (Interaction interaction = (Interaction) client.interfaceNodes.beginIteration(1087101832); null != interaction; interaction = (Interaction) client.interfaceNodes.advanceIteration((byte) -29)) {
                    // the table changed under the iteration, so start again from the first node
                    if (!interaction.isValid(-821587631)) {
                        interaction = (Interaction) client.interfaceNodes.beginIteration(1087101832);
                        // If the restart finds the table empty, the walk ends without touching any
                        // further node.
                        if (null == interaction) {
                            break;
                        }
                    }
                    GzipInflater.propagateChildren(interaction, true, false, 132772303);
                }
                // rootInterfaceId is set to a fixed stored value before the tables are rebuilt,
                // then overwritten from sharedHook further down.
                client.rootInterfaceId = 2009904901;
                // The old table is dropped rather than cleared, under each of the names it is read
                // by, so anything still holding it keeps the old nodes.
                client.interfaceNodes = client.subInterfaces = client.linkedNodes = client.interactions = client.pendingList = new NodeHashTable(8);
                ByteSource.reset(1466056507);
                // The new root is read from sharedHook.rotationSpeed multiplied by a constant. The
                // account flag, rights setup and open below run only when it is not -1 after
                // scaling.
                client.rootInterfaceId = SlotSynchronizer.sharedHook.rotationSpeed * 1717616361;
                if (-1 != client.rootInterfaceId * -321158605) {
                    ItemActionSlot.sendAccountFlag(false, 1993238604);
                    WidgetDescriptor.enableAllRightsClicked(-1800526304);
                    InterfaceOpener.open(client.rootInterfaceId * -321158605, null, -1746756260);
                }
            }
            // Set whether or not a hop happened, so a refresh follows every call.
            ClientFlags.needsRefresh = true;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.fo(" + ')');
        }
    }

    public static final void sendSelectEntry(int entryIndex, int flags) {
        try {
            if (ArchiveManager.ownChannel == null) { // the player's own clan channel
                return;
            }
            // Returns silently when there is no own channel, when the index is outside 0 to count
            // minus 1, or when the entry's linkedId is not -1. Only an unlinked entry produces a
            // packet.
            if (entryIndex < 0 || entryIndex >= 2114082395 * ArchiveManager.ownChannel.count) {
                return;
            }
            ClanMember entry = ArchiveManager.ownChannel.entries[entryIndex];
            if (-1 != entry.linkedId) {
                return;
            }
            // The writer supplies both the cipher used to create the packet and the queue the
            // finished packet goes to.
            Connection2 writer = GameStateHandler.getActiveTarget(370255165);
            OutgoingPacket packet = PacketBuilder.create(ActionType.SELECT_ENTRY, writer.cipher, (byte) 58);
            // The size byte is 2 plus the name's textLength and comes before the index and the
            // name. For example, a name measured at 6 gives a size of 8.
            packet.buffer.writeByte(2 + ResourceCache2.textLength(entry.name, (short) 128), 524149260);
            packet.buffer.writeShort(entryIndex, -1087048696);
            packet.buffer.writeString(entry.name, (byte) 19);
            // The packet is queued only after all three fields are written.
            writer.queueChecked(packet, -1903733573);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.mz(" + ')');
        }
    }

    public static void initClient(ResourceCache2 primaryArchive, ResourceCache2 secondaryArchive, ResourceCache2 tertiaryArchive, ResourceCache2 extraArchive, int gameBuild) {
        try {
            // The same archive object backs both Platform.archive and Platform.store, so reads
            // through either name see the same groups.
            Platform.archive = primaryArchive;
            Platform.store = primaryArchive;
            Component.contextStore = secondaryArchive;
            ScriptRunner.template = tertiaryArchive;
            // Both arrays are sized from the primary archive's group count, one slot per group, so
            // they must be created after Platform.archive is set. A later call replaces them and
            // discards whatever the earlier arrays held.
            Component.groupCache = new ComponentSpec[Platform.archive.groupCount(-1270965868)];
            IntSlotNode.flagTable = new boolean[Platform.archive.groupCount(-1536115018)];
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "gf.y(" + ')');
        }
    }
}
