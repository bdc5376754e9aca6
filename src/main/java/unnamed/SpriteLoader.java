package unnamed;

/**
 * Looks up the definitions of the player's variables: a varbit (the ColorDecoder naming a bit
 * range of a variable) by id, and a variable (the ScriptCommand) by its kind and id.
 * CacheFileProvider implements it; the callers' other names for the two lookups lead to
 * getTexture and loadSprite.
 */
public interface SpriteLoader {

    ColorDecoder getTexture(int id, int param);

    /** The variable of this kind and id; the last argument is unused. */
    ScriptCommand loadSprite(EventTag tag, int id, int param);

    default ScriptCommand createSpriteA(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ScriptCommand createSpriteO(EventTag tag, int id, int index) {
        return loadSprite(tag, id, index);
    }

    default ColorDecoder getTextureAw(int id) {
        return getTexture(id, 0);
    }

    default ScriptCommand createSpriteQ(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ScriptCommand createSpriteF(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ColorDecoder getTextureAf(int id) {
        return getTexture(id, 0);
    }

    default ColorDecoder getTextureG(int id) {
        return getTexture(id, 0);
    }

    default ColorDecoder getTextureAp(int id) {
        return getTexture(id, 0);
    }

    default ScriptCommand createSprite(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ColorDecoder getDecoder(int id) {
        return getTexture(id, 0);
    }

    default ScriptCommand loadIcon(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ScriptCommand loadImage(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ColorDecoder getColorDecoder(int id) {
        return getTexture(id, 0);
    }

    default ScriptCommand createPalette(EventTag tag, int id) {
        return loadSprite(tag, id, 0);
    }

    default ColorDecoder lookupDecoder(int id) {
        return getTexture(id, 0);
    }

    default ColorDecoder findDecoder(int id) {
        return getTexture(id, 0);
    }
}
