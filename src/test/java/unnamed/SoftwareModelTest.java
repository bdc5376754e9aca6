package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The software toolkit's models: drawn into its pixels, and posed by animation frames; a paletted
 * sprite file's palette entries read as 3 bytes each.
 */
class SoftwareModelTest {

	/** A triangle of label 1 around the origin, built by the software toolkit. */
	static AnimSequence triangle(CanvasGraphicsContext context) {
		ModelBuilder builder = new ModelBuilder(3, 1, 0);
		builder.addFace(builder.addVertex(-100, -100, 0), builder.addVertex(100, -100, 0), builder.addVertex(0, 100, 0),
				(byte) 0, (byte) 0, (short) 127, (byte) 0, (short) -1);
		builder.vertexLabel[0] = builder.vertexLabel[1] = builder.vertexLabel[2] = 1;
		return context.createModel(builder, 0, 0, 64, 768);
	}

	/** The draw fills the pixels under the model and records its pick area there. */
	@Test
	void drawnModelChangesPixelsAndCanBePicked() {
		CanvasGraphicsContext context = new CanvasGraphicsContext(null, 64, 64);
		Matrix projection = new Matrix();
		projection.setPerspective(32, 32, 64, 64, 50, 10000, 64, 64);
		context.setProjection(projection);
		Matrix transform = new Matrix();
		transform.translate(0, 0, 500);
		ModelDrawState pickArea = new ModelDrawState();
		triangle(context).render(transform, pickArea, 0);
		assertNotEquals(0, context.pixels[32 * 64 + 32]);
		assertTrue(pickArea.contains(32, 32));
		assertFalse(pickArea.contains(2, 60));
	}

	/** An axis with one end behind the near plane is cut where it crosses that plane (z = -w). */
	@Test
	void pickAreaIsClippedAtTheNearPlane() {
		Matrix clip = new Matrix();
		clip.values[6] = 1.0F; // z follows y: y -3 lies behind the plane, y 1 in front of it
		ProjectedBox area = new ProjectedBox();
		area.updateBounds(new BoundingBox(0, 0, -3, 1, 0, 0), new Matrix(), clip, 100, 100, 10, 10);
		assertEquals(90, area.y1);
		assertEquals(110, area.y2);
	}

	/** A frame transform moves the vertices of the labels it names. */
	@Test
	void frameMovesItsLabelsVertices() {
		// One frame, one transform: type 1 (translate) of label 1 by (30, 0, 0).
		FrameSet frames = new FrameSet(0, new byte[][] {{0, 1, 1, 1, 1, 0, 30, 0, 0, 0, 0}});
		AnimSequence model = triangle(new CanvasGraphicsContext(null, 1, 1));
		model.setFrame(frames, 0);
		assertEquals(-70, model.getMinX());
		assertEquals(130, model.getMaxX());
	}

	/** A 1 by 2 paletted sprite of entries 1 and 2, its two stored entries 3 bytes each before the trailer. */
	@Test
	void palettedSpriteReadsEachEntryFromThreeBytes() {
		byte[] file = { 0, 1, 2, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0, 1, 0, 2, 2, 0, 0, 0, 0, 0, 1, 0, 2, 0, 1 };
		ScriptListener sprite = (ScriptListener) ModelLoader2.decodeModels(file)[0];
		assertArrayEquals(new int[] { 0, 0x112233, 0x445566 }, sprite.palette);
		assertArrayEquals(new byte[] { 1, 2 }, sprite.pixels);
	}
}
