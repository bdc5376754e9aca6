package unnamed;

/**
 * Something a shader program can bind to a texture unit, such as a texture or a render target.
 */
public interface RenderHook {
}
