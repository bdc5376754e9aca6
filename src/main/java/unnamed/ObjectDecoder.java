/*
 * Declares three ways to decode a byte array into an object, each given a ResultProvider and a
 * flag.
 */
package unnamed;

public interface ObjectDecoder {
    Object decodeSingle(byte[] data, ResultProvider provider, boolean flag);

    Object decodeHeader(byte[] data, ResultProvider provider, boolean flag);

    Object decodeWithFlag(byte[] data, ResultProvider provider, boolean flag, byte check);
}
