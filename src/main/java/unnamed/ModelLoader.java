/*
 * Builds a LayeredModel from six image layers named by a definition looked up by modelId, and
 * caches it once built. Each load method looks up the definition and copies its six pathPoints
 * into the static indices array. It then checks that every entry is non-negative and ready in the
 * context's image store, fetches each layer's pixels into the static layerData array, and checks
 * that each layer is a square of the definition's size. Any failed check returns null without
 * caching, so callers can poll until the layers are available. A static helper passes sound
 * creation on to EngineFacade.
 */
package unnamed;

public class ModelLoader extends LayeredModelSource {

    /**
     * Supplies both the definition table and the image store used by every load.
     */
    final GraphicsContext2 context;
    /**
     * Static, so every ModelLoader reuses the same six slots; each load rewrites them from the
     * definition before reading them.
     */
    static final int[] indices = new int[6];
    /**
     * Also shared across instances. A failed load can leave earlier slots filled, but the next
     * attempt overwrites all six before any model is built.
     */
    static final int[][] layerData = new int[6][];
    final int modelId;
    /**
     * Null until a load succeeds; after that, every load method returns it without reading the
     * definition again.
     */
    LayeredModel model;

    // Builds the model once all six layers exist and are ready; until then returns null.
    @Override
    LayeredModel loadModel() {
        if (model == null) {
            ImageStore audio = context.images;
            // A missing definition, or one without pathPoints, means nothing can be built yet, so
            // null is returned and model stays null for the next attempt.
            PlayerState2 state = context.definitions.lookup(modelId, -1824970596);
            if (state == null)
                return null;
            if (state.pathPoints == null)
                return null;
            // pathPoints must hold at least six entries, otherwise these reads throw
            // ArrayIndexOutOfBoundsException.
            indices[0] = state.pathPoints[0];
            indices[1] = state.pathPoints[1];
            indices[2] = state.pathPoints[2];
            indices[3] = state.pathPoints[3];
            indices[4] = state.pathPoints[4];
            indices[5] = state.pathPoints[5];
            for (int index = 0; index < 6; index++) {
                // A negative entry stops the load, which keeps returning null until all six
                // entries in the definition are non-negative.
                if (indices[index] < 0)
                    return null;
                // Readiness is checked for all six before any pixels are fetched, so getPixels
                // runs only once every layer reports ready. Width and height are both the
                // definition's energy times a fixed constant.
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 447597048))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                // Each layer must hold exactly size*size ints. For example, a size of 64 needs
                // 4096 values; a null or differently sized array aborts the load.
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            // blended is an int in the definition and becomes a boolean here, and the shared
            // static layerData array is what gets passed in.
            model = new LayeredModel(context, CombatStance.DEFAULT, CameraMode.LOCKED, state.energy * -1369021445, state.blended != 0, layerData);
        }
        return model;
    }

    ModelLoader(GraphicsContext2 context, int modelId) {
        this.context = context;
        this.modelId = modelId;
    }

    @Override
    LayeredModel loadModelLod1() {
        // Same steps as loadModel; only the trailing int given to lookup and isReady differs.
        if (model == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(modelId, -2023398410);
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
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 960033669))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            model = new LayeredModel(context, CombatStance.DEFAULT, CameraMode.LOCKED, state.energy * -1369021445, state.blended != 0, layerData);
        }
        return model;
    }

    @Override
    LayeredModel loadModelLod2() {
        // Same steps as loadModel, differing only in the trailing int passed to lookup and
        // isReady.
        if (model == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(modelId, -1222271687);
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
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 1626860407))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            model = new LayeredModel(context, CombatStance.DEFAULT, CameraMode.LOCKED, state.energy * -1369021445, state.blended != 0, layerData);
        }
        return model;
    }

    @Override
    LayeredModel loadModelLod3() {
        // Same steps as loadModel, again differing only in the trailing int passed to lookup and
        // isReady.
        if (model == null) {
            ImageStore audio = context.images;
            PlayerState2 state = context.definitions.lookup(modelId, -323345633);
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
                if (!audio.isReady(indices[index], CombatStance.DEFAULT, 1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 992823050))
                    return null;
            }
            for (int index = 0; index < 6; index++) {
                layerData[index] = audio.getPixels(indices[index],
                        1.0F, state.energy * -1369021445, state.energy * -1369021445, false, 2089625764);
                if (layerData[index] == null
                        || layerData[index].length != (state.energy * -1369021445) * (state.energy * -1369021445))
                    return null;
            }
            model = new LayeredModel(context, CombatStance.DEFAULT, CameraMode.LOCKED, state.energy * -1369021445, state.blended != 0, layerData);
        }
        return model;
    }

    /**
     * A sound of the archive for the effect manager (EngineFacade.createModel): whole-file when
     * simple, else streamed with its fragments kept in store; null while no audio engine runs.
     */
    static Path load(ResourceCache2 archive, int key, LoadListener listener, boolean simple, HashCache store, int dummy) {
        // Forwards archive, key, listener, simple and store to EngineFacade.createModel and
        // returns its result as is.
        return EngineFacade.createModel(archive, key, listener, simple, store);
    }
}
