package unnamed;

/**
 * A cube-map texture: made current on its target (uploadCube and the names that do the same),
 * prepared for sampling with default state (prepareCube), or given a sampling state.
 */
public interface CubeHandle {

	void refreshCube();

	void uploadCube();

	void syncCube();

	void rebindCube();

	void rebuildCube();

	void prepareCube();

	void prepareCubeLazy();

	void uploadCubeWith(TexturePayload payload);

	void uploadCubeFrom(TexturePayload payload);

	void applyCubeState(TexturePayload payload);

	void setCubeState(TexturePayload payload);
}
