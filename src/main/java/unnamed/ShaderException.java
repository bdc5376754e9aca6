package unnamed;

/**
 * A shader program or effect could not be loaded, compiled or linked.
 */
public class ShaderException extends Exception {

	public ShaderException(String message) {
		super(message);
	}
}
