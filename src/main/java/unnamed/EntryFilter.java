package unnamed;

/**
 * Supplies the current value of a variable: a varp (the ScriptCommand that the loader's
 * createSpriteO looks up) or a varbit (the ColorDecoder that its getTexture looks up). Definitions
 * use it to pick their variant and to test requirements. The callers' other names for the two
 * reads lead to resolveVarp and resolveVarbit.
 */
public interface EntryFilter {

    /** Value of the varbit; the dummy is unused. */
    int resolveVarbit(ColorDecoder varbit, int dummy);

    /** Value of the varp; the dummy is unused. */
    int resolveVarp(ScriptCommand varp, byte dummy);

    default int getSpriteValue(ScriptCommand varp, byte dummy) {
        return resolveVarp(varp, dummy);
    }

    default int readValue(ScriptCommand varp, byte dummy) {
        return resolveVarp(varp, dummy);
    }

    default int getTextureValue(ColorDecoder varbit, int dummy) {
        return resolveVarbit(varbit, dummy);
    }

    default int readValueAlt(ColorDecoder varbit, int dummy) {
        return resolveVarbit(varbit, dummy);
    }
}
