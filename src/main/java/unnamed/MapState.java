package unnamed;

/**
 * World map state outside FlagSet: the element selected on the map (null for none; dropped when the
 * map is reset) and the plane of the position the client reports (read plane * 1163033025).
 */
public class MapState {

	static SceneEntity selection;

	static int plane;
}
