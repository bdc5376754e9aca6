package unnamed;

/**
 * Something that builds one LayeredTexture on demand (TextureLoader): each level's load gives the
 * texture once its layers can be had, null until then.
 */
public abstract class LayeredTextureSource {

	abstract LayeredTexture loadTexture();

	abstract LayeredTexture loadTextureLod1();

	abstract LayeredTexture loadTextureLod2();

	abstract LayeredTexture loadTextureLod3();
}
