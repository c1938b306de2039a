/*
 * Serves a MediaDataSource from a SeekableStream, reading forward from a tracked position and
 * seeking only when a request starts somewhere else.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * The stream offset that the next read will start from, or -1 after a failed read, which
     * forces a seek on the next request.
     */
    public long position;
    public final SeekableStream stream;

    public StreamMediaDataSource(SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // -1 tells the media framework that the size is unknown.
        return -1;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        SeekableStream seekableStream = stream;
        InputStream inputStream = seekableStream.input;
        // A zero-size request returns 0 without touching the stream, even when the position is
        // invalid.
        if (size == 0) {
            return 0;
        }
        try {
            if (position < 0) {
                return -1;
            }
            if (this.position != position) {
                // A target at or beyond the current position plus the bytes still available is
                // treated as end of data. For example, at position 100 with 50 available, a
                // request at 200 returns -1, while one at 120 seeks. When the position is -1, this
                // check is skipped and the code always seeks.
                if (this.position >= 0 && position >= this.position + inputStream.available()) {
                    return -1;
                }
                seekableStream.seek(position);
                this.position = position;
            }
            // Reads are capped at the bytes available, so a request for 4096 bytes with 1000
            // available reads at most 1000.
            int available = size > inputStream.available() ? inputStream.available() : size;
            int read = seekableStream.read(buffer, offset, available);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        // Reached after an IOException or a negative read count: the position is marked unknown
        // and the caller sees end of data.
        this.position = -1;
        return -1;
    }
}
