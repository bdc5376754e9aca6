package unnamed;

/**
 * A renderer (toolkit) could not be created or failed in a way that is specific to its
 * configuration, such as multisampling or the buffer setting.
 */
public class RendererException extends RuntimeException {

	public RendererException(String message) {
		super(message);
	}
}
