/*
 * Shares one RandomAccessFile among readers created by openReader. The ReentrantLock guards the
 * closed flag and the openReaders count. The object's monitor serialises file access, so that seek
 * and read from different threads cannot interleave. While readers are counted as open, close only
 * marks the source closed; the file is closed only when that count is zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessFileSource implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int openReaders;
    public boolean closed;

    public RandomAccessFileSource(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * Reads up to {@code length} bytes at {@code position}. Returns -1 if the end of the file is reached
     * before any byte is read.
     */
    public synchronized int readAt(long position, byte[] dst, int off, int length) {
        try {
            // Seek and read both run under the monitor, so no other thread can move the file
            // pointer between them.
            file.seek(position);
            int total = 0;
            while (total < length) {
                int read = file.read(dst, off + total, length - total);
                // Reading 10 bytes with 4 left returns 4; a later call at the end returns -1.
                if (read == -1) {
                    return total == 0 ? -1 : total;
                }
                total += read;
            }
            return total;
        } catch (IOException e) {
            // The IOException escapes unchanged and undeclared, because sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        lock.lock();
        try {
            if (closed) {
                return;
            }
            closed = true;
            // Readers still counted keep the file open. A repeated close stops at the flag check
            // above.
            if (openReaders != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        try {
            // The close takes the monitor so it cannot run in the middle of a readAt or a size
            // call.
            synchronized (this) {
                file.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public RandomAccessReader openReader(long startOffset) {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            // The count rises only after the closed check, under the same lock that close uses, so
            // close cannot miss a reader being registered.
            openReaders++;
        } finally {
            lock.unlock();
        }
        return new RandomAccessReader(this, startOffset);
    }

    public long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        // The closed check and the length call use different locks, so close may run between them.
        synchronized (this) {
            return file.length();
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
