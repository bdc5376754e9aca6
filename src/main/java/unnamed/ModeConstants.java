/*
 * Holds seven int mode constants with values 0 to 7, 5 being absent; the class cannot be
 * instantiated.
 */
package unnamed;

public class ModeConstants {
    final static int MODE_MAX = 7;
    final static int MODE_READ = 1;
    final static int MODE_WRITE = 2;
    final static int MODE_APPEND = 4;
    final static int MODE_NONE = 0;
    final static int MODE_SYNC = 6;
    final static int MODE_DELETE = 3;

    /**
     * Error is not a RuntimeException, so the catch never runs and every construction throws
     * Error.
     */
    ModeConstants() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oj.<init>(").append(')').toString());
        }
    }
}
