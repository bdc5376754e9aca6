package unnamed;

/**
 * Another name for ErrorWrapper, whose wrap and wrapException methods it shares.
 */
public class ExceptionTracer extends ErrorWrapper {
}
