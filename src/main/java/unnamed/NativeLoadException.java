package unnamed;

/**
 * A native library failed to load or start. detail says what was being done; errorCode is read as
 * errorCode * 1698184995.
 */
public class NativeLoadException extends RuntimeException {
	public String detail;
	public int errorCode;

	public NativeLoadException(String detail, int errorCode, Throwable cause) {
		super(detail, cause);
		this.detail = detail;
		this.errorCode = errorCode * -1934956405;
	}
}
