package unnamed;

/**
 * A vertex declaration of the hardware toolkits: how the vertices of a pass's bound streams are
 * laid out (ViewBase.tooltip, bound with RenderContext.setVertexDeclaration). The toolkit that
 * draws with it makes it; it is passed around as a handle.
 */
public class Tooltip {
}
