package unnamed;

import jaggl.OpenGL;

/**
 * The GL toolkit's state shared with its passes and surfaces: the GL binding, the texture unit
 * and combiner setters, the lightmap parameters and the animation clock of the water and
 * lightmap effects.
 */
public abstract class GraphicsContext2 extends RenderContext {

	/** The GL binding the toolkit draws with. */
	OpenGL gl;
	/** Size of one lightmap step in world units; 0 when lightmaps are off. */
	int lightmapScale;
	/** Offset of the lightmap from the world origin, in world units. */
	int lightmapOffset;
	/** Milliseconds of the texture animation clock. */
	int animTime;


	/** The combine functions of the active unit's colour and alpha (GL enums). */
	abstract void setTexEnv(int colorFunction, int alphaFunction);

	/** Source and operand (GL enums) of the active unit's colour input number index. */
	abstract void setCombineSource(int index, int source, int operand);

	/** Scale and offset of the active unit's texture coordinates. */
	abstract void setTexScale(float scale, float offset);

	/** The surface that drawing currently goes to. */
	abstract GraphicsSurface getCurrentSurface(int unused);

	/** Fits the viewport to the current surface's size. */
	abstract void updateViewport();

	/** Called after a surface became the current one. */
	abstract void onSurfaceBound();
}
