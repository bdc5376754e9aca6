package unnamed;

/**
 * The GL toolkit's LayeredTextureSource (ModelLoader): builds one LayeredModel on demand, null
 * until its layers can be had.
 */
public abstract class LayeredModelSource {

	abstract LayeredModel loadModel();

	abstract LayeredModel loadModelLod1();

	abstract LayeredModel loadModelLod2();

	abstract LayeredModel loadModelLod3();
}
