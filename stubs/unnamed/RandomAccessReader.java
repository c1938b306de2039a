// Stand-in for Okio's FileHandle source under the name the code uses.
package unnamed;

public final class RandomAccessReader {
    public final RandomAccessFileSource source;
    public long position;

    public RandomAccessReader(RandomAccessFileSource source, long position) {
        this.source = source;
        this.position = position;
    }
}
