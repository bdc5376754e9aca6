package unnamed;

/**
 * Holds the camera's x position in scene units (512 a tile), read * -1806483267 and written
 * * -2052408683; Position.cameraZ and ConstantsHolder.cameraY hold the other two axes.
 */
public class MenuOps {

	static int cameraX;
}
