/*
 * Interface for a byte buffer with offset-based reads and writes, int reads, and position, length,
 * size and timestamp queries.
 */
package unnamed;

public interface DataBuffer {

    int getLength();

    long getPosition();

    void writeBytes(int offset, byte[] data, int length);

    void readBytes(int offset, byte[] data, int length);

    int readInt();

    int getAvailable();

    void writeBytesAt(int offset, byte[] data, int length);

    long getTimestamp();

    long getSize();
}
