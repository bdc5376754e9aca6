package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScriptCommands {

    public int timer;
    public final int plane;
    public int index;
    public int flags;
    public final int depth;
    public ScriptCommands next;
    public Matrix target;

    public Definition resolveDepth() {
        return DefinitionCache.get(this.plane * -1599998795, 849905468);
    }

    ScriptCommands(int plane, int depth) {
        try {
            this.plane = plane * 510810525;
            this.depth = depth * 1472184105;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.<init>(" + ')');
        }
    }

    ScriptCommands fork(int depth, int unused) {
        try {
            return new ScriptCommands(this.plane * -1599998795, depth);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.s(" + ')');
        }
    }

    public Definition resolvePlane(int plane) {
        try {
            return DefinitionCache.get(this.plane * -1599998795, 874553301);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.y(" + ')');
        }
    }

    public Definition resolveTimer() {
        return DefinitionCache.get(this.plane * -1599998795, 2093111568);
    }

    static final void executeCommand(ScriptStack state, int unused) {
        try {
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            ComponentScripts.opSetText(Component.getDef(value), Component.groupCache[value >> 16], state, -867622928);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.mc(" + ')');
        }
    }

    // Maps a character to its Windows-1252 byte, '?' when it has none
    public static byte encodeCp1252Char(char c, int unused) {
        try {
            byte encoded;
            if(c > '\u0000' && c < '\u0080' || c >= '\u00a0' && c <= '\u00ff') {
                encoded = (byte) c;
            } else if(c == '\u20ac') {
                encoded = -128;
            } else if('\u201a' == c) {
                encoded = -126;
            } else if(c == '\u0192') {
                encoded = -125;
            } else if('\u201e' == c) {
                encoded = -124;
            } else if('\u2026' == c) {
                encoded = -123;
            } else if('\u2020' == c) {
                encoded = -122;
            } else if('\u2021' == c) {
                encoded = -121;
            } else if(c == '\u02c6') {
                encoded = -120;
            } else if(c == '\u2030') {
                encoded = -119;
            } else if('\u0160' == c) {
                encoded = -118;
            } else if('\u2039' == c) {
                encoded = -117;
            } else if('\u0152' == c) {
                encoded = -116;
            } else if('\u017d' == c) {
                encoded = -114;
            } else if(c == '\u2018') {
                encoded = -111;
            } else if(c == '\u2019') {
                encoded = -110;
            } else if('\u201c' == c) {
                encoded = -109;
            } else if('\u201d' == c) {
                encoded = -108;
            } else if('\u2022' == c) {
                encoded = -107;
            } else if('\u2013' == c) {
                encoded = -106;
            } else if('\u2014' == c) {
                encoded = -105;
            } else if(c == '\u02dc') {
                encoded = -104;
            } else if('\u2122' == c) {
                encoded = -103;
            } else if('\u0161' == c) {
                encoded = -102;
            } else if('\u203a' == c) {
                encoded = -101;
            } else if(c == '\u0153') {
                encoded = -100;
            } else if(c == '\u017e') {
                encoded = -98;
            } else if('\u0178' == c) {
                encoded = -97;
            } else {
                encoded = 63;
            }

            return encoded;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.y(" + ')');
        }
    }

    static final void openPanel(ScriptStack state, int unused) {
        try {
            state.stackPtr -= 427178994;
            int panelId = state.intStack[state.stackPtr * -638249911];
            int panelArg = state.intStack[1 + state.stackPtr * -638249911];
            InterfaceOpener.open(panelId, new InterfaceSlot(panelArg, 3), null, true, -210247898);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.tt(" + ')');
        }
    }

    static final void resetLoginState(ScriptStack state, int unused) {
        try {
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if (value != PlayerData.interfaceManager.petTable.getValue(1268435149)) {
                PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.petTable, value, 729459537);
                PreferenceStore.save(-1960428076);
                client.settingsPending = false;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.aoh(" + ')');
        }
    }

    static final void sendUpdate(int index, int value, int unused) {
        try {
            if (!InterfaceLoader.load(index, null, (byte) 67)) {
                return;
            }

            ComponentUpdater.update(Component.groupCache[index].items, value, 1104878714);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.lm(" + ')');
        }
    }

    /** sendUpdate under the name the interface close uses (the open calls ClickController.sendUpdate). */
    static void invoke(int index, int value, int unused) {
        sendUpdate(index, value, unused);
    }

    static final void runComponentCommand(Component component, ComponentSpec spec, ScriptStack state, int unused) {
        try {
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if (value != Component.defaultOffsetZ * -1830144883 && value != Component.sizeSalt * -1993080865 && value != Component.hashSeed * -1229994675 && value != Component.keySeed * 2017841903) {
                return;
            }

            component.offsetZ = 1756074587 * value;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.iq(" + ')');
        }
    }

    // Queues a text over a tile (TILE_TEXT: level, tile x and y, height, cycles, colour) until
    // "offset" cycles after the current game cycle; StreamFlusher.drawSprites draws it.
    public static void queueMessage(int type, int value, int group, int slot, int offset, int count, String text, int unused) {
        try {
            OverheadText message = new OverheadText();
            message.plane = -1586021769 * type;
            message.tileX = value * 535271255;
            message.tileY = group * 1188703635;
            message.endCycle = (client.gameCycle + offset) * 488719167;
            message.height = slot * -818457085;
            message.text = text;
            message.color = count * 105623489;
            client.overheadTexts.add(message, -90203709);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.nc(" + ')');
        }
    }

    public static Map indexByName(NamedEntry[] entries, int unused) {
        try {
            if(null != entries && 0 != entries.length) {
                Map map = new HashMap();
                NamedEntry[] items = entries;
                for(int i = 0; i < items.length; ++i) {
                    NamedEntry entry = items[i];
                    map.put(entry.name, entry);
                }

                return map;
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "cj.o(" + ')');
        }
    }

    /**
     * Sets the flag whose key is code (ConfigEntry2.setSettingByCode, as the twin op SizeKind.assertValid
     * pops the same two values); an unknown code changes nothing here instead of failing.
     */
    static void applySetting(int code, boolean enabled, int dummy) {
        ConfigEntry2.setSettingByCode(code, enabled, dummy);
    }
}
