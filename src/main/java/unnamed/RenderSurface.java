package unnamed;

/**
 * A colour or depth buffer that a RenderBuffer draws into (attachColor, attachDepth): a surface
 * sprite's pixels (WidgetComponent.getTexture) or a depth buffer of the toolkit
 * (GraphicsContext.createDepthBuffer).
 */
public abstract class RenderSurface {

	/** Width in pixels. */
	abstract int getWidth();

	/** Height in pixels. */
	abstract int getHeight();
}
