/*
 * Reads a whole InputStream into one byte array when constructed and appends the request's padding
 * as zero bytes. It then clears request.pending and calls the fetcher's releasePending. The
 * getters all return that array, which stays null when no stream is given.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class StreamBuffer {

    final MapTileFetcher owner;
    byte[] data;

    StreamBuffer(MapTileFetcher fetcher, InputStream stream, CacheBuffer request, URL url) {
        try {
            this.owner = fetcher;
            this.data = null;
            if(null != stream) {
                Buffer buffer = new Buffer(10240, true);
                int read = 0;
                byte[] chunk = ByteArrayUtil.allocate(1024, -1560955319);

                while(read >= 0) {
                    try {
                        // An IOException is treated as end of stream, so whatever was read before
                        // it is kept.
                        read = stream.read(chunk);
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        read = -1;
                    }

                    if(read > 0) {
                        // Grows the array by 10240 bytes before a write would reach capacity.
                        // Example: with a 10240-byte array at position 9500, a 1024-byte read
                        // gives 10524, which is not below capacity, so the array grows to 20480.
                        if(read + -633134039 * buffer.position >= buffer.data.length) {
                            byte[] grown = ByteArrayUtil.grow(10240 + buffer.data.length, true, -1268312502);
                            System.arraycopy(buffer.data, 0, grown, 0, -633134039 * buffer.position);
                            ByteArrayUtil.clear(buffer.data, (short)17841);
                            buffer.data = grown;
                        }

                        buffer.writeBytes(chunk, 0, read, 547660394);
                    }
                }

                for(int index = 0; index < -307630727 * request.padding; ++index) {
                    buffer.writeByte(0, -432944739);
                }

                // Copies exactly position bytes, so the result length is the bytes read plus
                // request.padding.
                byte[] result = new byte[buffer.position * -633134039];
                System.arraycopy(buffer.data, 0, result, 0, -633134039 * buffer.position);
                buffer.release((short)4622);
                ByteArrayUtil.clear(chunk, (short)-5289);
                this.data = result;

                try {
                    stream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

            // Runs whether or not a stream was supplied, so the fetcher is released in either
            // case.
            request.pending = false;
            fetcher.releasePending(1338416508);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "om.<init>(" + ')');
        }
    }

    byte[] getData(int dummy) {
        try {
            return this.data;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "om.y(" + ')');
        }
    }

    byte[] getBytes() {
        return this.data;
    }

    byte[] getPayload() {
        return this.data;
    }

    byte[] getContent() {
        return this.data;
    }

    static final void flushQueue(ScriptStack state, int dummy) {
        try {
            ArraySorter2.flush(-1695138687);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "om.ajm(" + ')');
        }
    }

    /**
     * Integer.toHexString is lowercase and has no leading zeros: 0xFF0000 gives "<col=ff0000>",
     * 0x00FF00 gives "<col=ff00>", and a negative color yields eight hex digits.
     */
    static String colorTag(int color, int dummy) {
        try {
            return "<col=" + Integer.toHexString(color) + ">";
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "om.e(" + ')');
        }
    }
}
