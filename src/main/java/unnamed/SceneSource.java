package unnamed;

/** A loaded map as the environment manager (IntParser) sees it: its size in tiles. */
public interface SceneSource {

	int getSizeX(int dummy);

	int getSizeY(int dummy);
}
