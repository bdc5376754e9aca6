/*
 * Interface for getting Texture objects by id and creating Sprite objects, where each sprite
 * creator takes an EventTag and an id.
 */
package unnamed;

public interface SpriteLoader {

    Texture getTexture(int id, int param);

    Sprite createSpriteA(EventTag tag, int id);

    Sprite createSpriteO(EventTag tag, int id, int index);

    Texture getTextureAw(int id);

    Sprite createSpriteQ(EventTag tag, int id);

    Sprite createSpriteF(EventTag tag, int id);

    Texture getTextureAf(int id);

    Texture getTextureG(int id);

    Texture getTextureAp(int id);

    Sprite createSprite(EventTag tag, int id);
}
