/*
 * Builds a LayeredTexture from six image layers named by a definition looked up by textureId, and
 * caches it once built. Each load method copies the definition's six pathPoints into the static
 * indices array and rejects any negative entry or any layer not yet ready in the context's image
 * store. It then fetches each layer's pixels into the static layerData array, requiring a square
 * of the definition's size, and hands them to the render context to create the texture. Any failed
 * check returns null without caching, so a later call retries from the start.
 */
package unnamed;

public class TextureLoader extends LayeredTextureSource {

    /**
     * Provides the definition table, the image store and the factory that creates the finished
     * texture.
     */
    final RenderContext context;
    /**
     * Static, so every TextureLoader reuses the same six slots and refills them on each load.
     */
    static final int[] indices = new int[6];
    /**
     * Shared across instances; a failed load may leave some slots filled, and the next attempt
     * rewrites all six before creating a texture.
     */
    static final int[][] layerData = new int[6][];
    final int textureId;
    /**
     * Null until a load succeeds, then returned directly by all four load methods.
     */
    LayeredTexture texture;

    // Builds the texture once all six layers exist and are ready; until then returns null.
    @Override
    LayeredTexture loadTexture() {
        if (texture == null) {
            ImageStore audio = context.images;
            // A missing definition, or one without pathPoints, returns null so the load can be
            // tried again later.
            PlayerState2 state = context.definitions.lookup(textureId, -311097435);
            if (state == null)
                return null;
            if (state.pathPoints == null)
                return null;
            // pathPoints needs at least six entries or these reads throw
            // ArrayIndexOutOfBoundsException.
            indices[0] = state.pathPoints[0];
            indices[1] = state.pathPoints[1];
            indices[2] = state.pathPoints[2];
            indices[3] = state.pathPoints[3];
            indices[4] = state.pathPoints[4];
            indices[5] = state.pathPoints[5];
            for (int index = 0; index < 6; index++) {
                // A negative entry ends this attempt with null.
                if (indices[index] < 0)
                    return null;
                // All six layers must be ready before any pixels are read; both dimensions are the
                // definition's energy times a fixed constant.
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 1952618481))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                // Each layer must be exactly size*size long; a size of 32, for example, needs 1024
                // values, and anything else returns null.
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            // Created through the render context rather than a constructor, from the size, the
            // blended int turned into a boolean, and the shared layerData array.
            texture = context.createLayeredTexture(state.energy * -1369021445, state.blended != 0, layerData);
        }
        return texture;
    }

    @Override
    LayeredTexture loadTextureLod1() {
        // Same steps as loadTexture; only the trailing int given to lookup and isReady differs.
        if (texture == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(textureId, -1509021552);
            if (state == null)
                return null;
            if (state.pathPoints == null)
                return null;
            indices[0] = state.pathPoints[0];
            indices[1] = state.pathPoints[1];
            indices[2] = state.pathPoints[2];
            indices[3] = state.pathPoints[3];
            indices[4] = state.pathPoints[4];
            indices[5] = state.pathPoints[5];
            for (int index = 0; index < 6; index++) {
                if (indices[index] < 0)
                    return null;
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 1570904182))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            texture = context.createLayeredTexture(state.energy * -1369021445, state.blended != 0, layerData);
        }
        return texture;
    }

    @Override
    LayeredTexture loadTextureLod2() {
        // Same steps as loadTexture, differing only in the trailing int passed to lookup and
        // isReady.
        if (texture == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(textureId, -1315359995);
            if (state == null)
                return null;
            if (state.pathPoints == null)
                return null;
            indices[0] = state.pathPoints[0];
            indices[1] = state.pathPoints[1];
            indices[2] = state.pathPoints[2];
            indices[3] = state.pathPoints[3];
            indices[4] = state.pathPoints[4];
            indices[5] = state.pathPoints[5];
            for (int index = 0; index < 6; index++) {
                if (indices[index] < 0)
                    return null;
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 1288065176))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            texture = context.createLayeredTexture(state.energy * -1369021445, state.blended != 0, layerData);
        }
        return texture;
    }

    TextureLoader(RenderContext context, int textureId) {
        this.context = context;
        this.textureId = textureId;
    }

    @Override
    LayeredTexture loadTextureLod3() {
        // Same steps as loadTexture, again differing only in the trailing int passed to lookup and
        // isReady.
        if (texture == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(textureId, -1897768734);
            if (state == null)
                return null;
            if (state.pathPoints == null)
                return null;
            indices[0] = state.pathPoints[0];
            indices[1] = state.pathPoints[1];
            indices[2] = state.pathPoints[2];
            indices[3] = state.pathPoints[3];
            indices[4] = state.pathPoints[4];
            indices[5] = state.pathPoints[5];
            for (int index = 0; index < 6; index++) {
                if (indices[index] < 0)
                    return null;
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 358859380))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            texture = context.createLayeredTexture(state.energy * -1369021445, state.blended != 0, layerData);
        }
        return texture;
    }
}
