/*
 * Defines five minimap modes, each with an ordinal and a width; fromOrdinal finds one by scanning
 * listAllValues, and each listModes method returns the same five constants in the same order.
 * Static helpers load sprite group ids from a ResourceCache2 into static fields, map codes to
 * PointerMode constants, replace the shared CollisionPool stack, and run a script op that applies
 * a setting, reloads the scene and saves preferences.
 */
package unnamed;

import java.util.Stack;

public class MinimapMode {

    public static final MinimapMode  AUTO   = new MinimapMode(0, 104);
    static final MinimapMode         NORMAL = new MinimapMode(1, 120);
    static final MinimapMode         LARGE  = new MinimapMode(2, 136);
    static final MinimapMode         HUGE   = new MinimapMode(3, 168);
    static final MinimapMode         SMALL  = new MinimapMode(4, 72);
    public final int                 ordinal;
    public final int                 width;
    static String[]                  names;

    MinimapMode(int ordinal, int width) {
        try {
            this.ordinal = 251131179 * ordinal;
            this.width = 931868363 * width;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.<init>(" + ')');
        }
    }

    /**
     * Builds a new array on each call and returns the first mode whose scaled ordinal equals the
     * argument, or null.
     */
    public static MinimapMode fromOrdinal(int ordinal) {
        MinimapMode[] modes = listAllValues(-1045325985);

        for (int index = 0; index < modes.length; ++index) {
            MinimapMode mode = modes[index];
            if (ordinal == 1175003523 * mode.ordinal) {
                return mode;
            }
        }

        return null;
    }

    /**
     * Each lookup result is scaled by its own constant before being stored. Lookups run in
     * sequence, so a failure in one stops the rest, leaving earlier fields updated and later ones
     * at their old values.
     */
    public static void loadSettings(ResourceCache2 cache, int unused) {
        try {
            Config.keyA = cache.findGroup("hint_headicons", -1071444153) * -223283401;
            Config.keyB = cache.findGroup("hint_mapmarkers", -1071444153) * 1431141037;
            Config.keyC = cache.findGroup("mapflag", -1071444153) * -1484537951;
            CrossMarker.spriteGroup = cache.findGroup("cross", -1071444153) * -1503452485;
            Config.keyD = cache.findGroup("mapdots", -1071444153) * 613118227;
            NameIcons.spriteGroup = cache.findGroup("name_icons", -1071444153) * 250408683;
            SpriteIds.floorShadows = cache.findGroup("floorshadows", -1071444153) * -1253479793;
            Config.keyE = cache.findGroup("compass", -1071444153) * 1755309121;
            LevelMarkers.otherLevelGroup = cache.findGroup("otherlevel", -1071444153) * -104954227;
            MapEdge.spriteGroup = cache.findGroup("hint_mapedge", -1071444153) * 272113699;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.s(" + ')');
        }
    }

    /**
     * Each call returns a new array, so a caller can modify it without affecting other callers.
     */
    static MinimapMode[] listModesA() {
        return new MinimapMode[] { NORMAL, SMALL, AUTO, HUGE, LARGE };
    }

    static MinimapMode[] listModesB() {
        return new MinimapMode[] { NORMAL, SMALL, AUTO, HUGE, LARGE };
    }

    static MinimapMode[] listModesC() {
        return new MinimapMode[] { NORMAL, SMALL, AUTO, HUGE, LARGE };
    }

    static MinimapMode[] listModesD() {
        return new MinimapMode[] { NORMAL, SMALL, AUTO, HUGE, LARGE };
    }

    /**
     * Tests ZERO, ONE and TWO in turn against their scaled ids and returns null for any other
     * code.
     */
    static PointerMode fromCode(int code, int unused) {
        try {
            if (-790772705 * PointerMode.ZERO.id == code) {
                return PointerMode.ZERO;
            } else if (code == -790772705 * PointerMode.ONE.id) {
                return PointerMode.ONE;
            } else {
                return -790772705 * PointerMode.TWO.id == code ? PointerMode.TWO : null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.y(" + ')');
        }
    }

    static MinimapMode[] listAllValues(int unused) {
        try {
            return new MinimapMode[] { NORMAL, SMALL, AUTO, HUGE, LARGE };
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.y(" + ')');
        }
    }

    public static void resetPending(byte unused) {
        try {
            // The lock is taken on the old stack object; code that synchronizes on
            // CollisionPool.pool afterwards locks the new stack instead.
            synchronized (CollisionPool.pool) {
                CollisionPool.pool = new Stack<>();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.h(" + ')');
        }
    }

    /** resetPending under the name the session reset uses. */
    public static void reset(byte unused) {
        resetPending(unused);
    }

    /**
     * Pops one int into the interface manager's selected setting, then reloads the scene, saves
     * preferences and clears settingsPending, in that order.
     */
    static final void opLogout(ScriptStack state, byte unused) {
        try {
            PlayerData.interfaceManager.set(PlayerData.interfaceManager.selectedSetting, state.intStack[(state.stackPtr -= 213589497) * -638249911], 512436257);
            client.scene.reload(-2033625055);
            PreferenceStore.save(1459828719);
            client.settingsPending = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.anf(" + ')');
        }
    }
}
