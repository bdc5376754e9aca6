package unnamed;

/**
 * A shader's source was rejected by the compiler; the message holds the compiler's log.
 */
public class ShaderCompileException extends ShaderException {

	public ShaderCompileException(String message) {
		super(message);
	}
}
